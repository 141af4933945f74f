/*
 * Converts NodePayments records to and from canonical protobuf JSON. parse reads one JSON object's
 * pairs, hands the timestamp to Timestamp.JSON and each element of the payments array to
 * NodePayment.JSON with one less depth level, and keeps a null time and an empty list for absent
 * keys. toJSON writes the same two fields, skipping a null time or an empty list, and joins the
 * remaining field strings with commas under an indent two spaces deeper.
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
 * JSON Codec to read data that is formatted in the canonical protobuf JSON format as an object of type
 * {@link NodePayments} and to write from an object of type {@link NodePayments} to JSON.
 */
public final class NodePaymentsJsonCodec implements JsonCodec<NodePayments>{
    @Override
    @NonNull
    public NodePayments parse(@Nullable final JSONParser.ObjContext root,final boolean strictMode, final int maxDepth,
                              final int maxSize) throws ParseException {
        // A negative budget rejects this object; a budget of 0 admits it but makes any nested
        // timestamp or payment fail, since those are parsed at maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Timestamp  temp_last_node_fee_distribution_time = null;
            // Starts as Collections.emptyList rather than null, so a record built without a
            // payments key still has a list to iterate.
            List<NodePayment> temp_payments = Collections.emptyList();
            for (final var kvPair:root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The timestamp is parsed with strict mode off regardless of this call's
                    // strictMode.
                    case "lastNodeFeeDistributionTime" -> temp_last_node_fee_distribution_time = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false, maxDepth - 1, maxSize);
                    // The raw array values go through JsonTools.checkSize with maxSize before
                    // JsonTools.parseObjArray parses each element as a nested NodePayment.
                    case "payments" -> temp_payments = JsonTools.parseObjArray(
                            JsonTools.checkSize("payments",kvPair.value().arr().value(), maxSize),
                            NodePayment.JSON, maxDepth - 1, maxSize);
                    default -> {
                        // Unmatched keys are ignored unless strictMode is set; a repeated key
                        // overwrites the earlier value.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }// switch
            }// for
            return new NodePayments(temp_last_node_fee_distribution_time,temp_payments);
        }catch (final Exception ex) {
            // Any exception, including UnknownFieldException, comes out wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final NodePayments data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline?"{\n":indent+"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.lastNodeFeeDistributionTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "lastNodeFeeDistributionTime",
                    Timestamp.JSON, data.lastNodeFeeDistributionTime()));
        }
        // An empty list is omitted, which parse turns back into the empty-list default.
        if (!data.payments().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent,"payments",
                    NodePayment.JSON, data.payments()));
        }
        // For two fields and indent "", the body is two spaces, the first field, ",\n" plus two
        // spaces, the second field, and a newline before the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
