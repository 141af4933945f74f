/*
 * Converts NodePayment to and from JSON. parseImpl walks the key and value pairs of an already
 * parsed JSON object, sending the account id to AccountID's JSON codec one nesting level deeper
 * and reading fees as a long. toJSONImpl builds the text by hand and leaves out fields that hold
 * their default values.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.token.NodePayment;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines a codec for parsing and writing json bytes to a {@link NodePayment}.
 */
public final class NodePaymentJsonCodec extends JsonCodec<NodePayment> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final NodePayment parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative maxDepth means the parent already used up the allowed nesting.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys that are absent leave the account null and the fees at zero.
            AccountID temp_node_account_id = null;
            long temp_fees = 0;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys pass through JsonTools.toJsonFieldName before matching, so the case labels
                // are the converted names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested account is parsed with strict mode off, whatever the outer
                    // strictMode is, and with one less level of depth.
                    case "nodeAccountId" -> temp_node_account_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "fees" -> temp_fees = JsonTools.parseLong(kvPair.value());
                    // Unrecognised keys are silently ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodePayment(temp_node_account_id, temp_fees);
        } catch (Exception ex) {
            // Every failure, including a ParseException from the nested parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final NodePayment data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace continues the caller's line; otherwise it is
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null account and zero fees are both omitted, so an all-default payment renders as an
        // opening brace, a newline, indent and a closing brace.
        if (data.nodeAccountId() != null) {
            fieldLines.add(JsonTools.field(newIndent, "nodeAccountId", AccountID.JSON, data.nodeAccountId()));
        }
        if (data.fees() != 0) {
            // No indent is passed here because the appends below place newIndent before every
            // line.
            fieldLines.add(JsonTools.field("fees", data.fees()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            // Joining puts a comma, a newline and newIndent between fields, so the last field has
            // no trailing comma.
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
