/*
 * Converts NodePayment records to and from canonical protobuf JSON. parse walks the key/value
 * pairs of one JSON object, starts each field at its default and overwrites it for each matching
 * key, then builds the record. toJSON emits only fields that differ from those defaults, so a
 * default record becomes an empty object. The nested account id goes through AccountID.JSON in
 * both directions, and parsing it uses one less level of depth.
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
 * JSON Codec to read data that is formatted in the canonical protobuf JSON format as an object of type
 * {@link NodePayment} and to write from an object of type {@link NodePayment} to JSON.
 */
public final class NodePaymentJsonCodec implements JsonCodec<NodePayment>{
    @Override
    @NonNull
    public NodePayment parse(@Nullable final JSONParser.ObjContext root,final boolean strictMode, final int maxDepth,
                             final int maxSize) throws ParseException {
        // A negative budget means nesting went too deep; each nested parse passes maxDepth - 1, so
        // a budget of 0 still admits this object but makes a nested account id fail.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID  temp_node_account_id = null;
            long temp_fees = 0;
            for (final var kvPair:root.pair()) {
                // Keys pass through JsonTools.toJsonFieldName before being matched against the
                // camelCase case labels.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested object is parsed with strict mode off whatever this call's
                    // strictMode is, so unknown keys inside the account id do not fail the parse.
                    case "nodeAccountId" -> temp_node_account_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false, maxDepth - 1, maxSize);
                    case "fees" -> temp_fees = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Unmatched keys are ignored unless strictMode is set; a repeated known
                        // key simply overwrites the earlier value.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }// switch
            }// for
            return new NodePayment(temp_node_account_id,temp_fees);
        }catch (final Exception ex) {
            // Every exception reaching here, including the UnknownFieldException above and the
            // NullPointerException from a null root, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final NodePayment data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline?"{\n":indent+"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.nodeAccountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "nodeAccountId",
                    AccountID.JSON, data.nodeAccountId()));
        }
        // Zero fees are left out, matching the 0 default that parse keeps when the key is absent.
        if (data.fees() != 0L) {
            fieldLines.add(JsonTools.field("fees", data.fees()));
        }
        // With no fields the result is just the opening and closing braces, e.g. "{\n}" for an
        // empty indent; inline only drops the indent before the opening brace, never before the
        // closing one.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
