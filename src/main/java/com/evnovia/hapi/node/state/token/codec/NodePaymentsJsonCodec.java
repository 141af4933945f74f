/*
 * Converts NodePayments, a timestamp plus a list of NodePayment entries, to and from JSON.
 * parseImpl reads the keys of an already parsed object, sends the timestamp to Timestamp's JSON
 * codec and each array element to NodePayment's, in both cases one nesting level deeper.
 * toJSONImpl writes only the fields that are set, using those same nested codecs.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.NodePayment;
import com.evnovia.hapi.node.state.token.NodePayments;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a codec for parsing and writing json bytes to a {@link NodePayments}.
 */
public final class NodePaymentsJsonCodec extends JsonCodec<NodePayments> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final NodePayments parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative maxDepth means the nesting limit was passed before this object.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Timestamp temp_last_node_fee_distribution_time = null;
            // An absent payments key leaves an empty list rather than null, so the isEmpty check
            // in toJSONImpl is safe for parsed records.
            List<NodePayment> temp_payments = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested timestamp is parsed non-strictly, even when strictMode is set.
                    case "lastNodeFeeDistributionTime" -> temp_last_node_fee_distribution_time =
                            Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // checkSize bounds the array length by maxSize before any element is parsed;
                    // each element then goes through NodePayment.JSON at maxDepth - 1.
                    case "payments" -> temp_payments = JsonTools.parseObjArray(
                            JsonTools.checkSize("payments", kvPair.value().arr().value(), maxSize),
                            NodePayment.JSON, maxDepth - 1, maxSize);
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodePayments(temp_last_node_fee_distribution_time, temp_payments);
        } catch (Exception ex) {
            // Every failure, including a nested ParseException, comes out wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final NodePayments data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output continues the caller's line; otherwise the brace gets the current indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null timestamp is omitted.
        if (data.lastNodeFeeDistributionTime() != null) {
            fieldLines.add(JsonTools.field(newIndent, "lastNodeFeeDistributionTime", Timestamp.JSON, data.lastNodeFeeDistributionTime()));
        }
        // An empty payment list is omitted, just as it would be absent when parsed back.
        if (!data.payments().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(newIndent, "payments", NodePayment.JSON, data.payments()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            // Fields are separated by a comma and a new indented line, with no trailing comma.
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace uses the outer indent, one level less than the fields.
        sb.append(indent + "}");
        return sb.toString();
    }

}
