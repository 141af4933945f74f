/*
 * Converts FeeSchedule records to and from JSON. parse goes through each key of an already-parsed
 * JSON object. It hands the node, network and unreadable objects and the extras and services
 * arrays to those types' own JSON codecs, one level deeper, then builds the record from what it
 * found. toJSON writes only the fields that are set, using the same codecs.
 */
package org.selvenix.hapi.support.fees.codec;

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

import org.selvenix.hapi.support.fees.ExtraFeeDefinition;
import org.selvenix.hapi.support.fees.FeeSchedule;
import org.selvenix.hapi.support.fees.NetworkFee;
import org.selvenix.hapi.support.fees.NodeFee;
import org.selvenix.hapi.support.fees.ServiceFeeSchedule;
import org.selvenix.hapi.support.fees.UnreadableTransactionFee;

public final class FeeScheduleJsonCodec implements JsonCodec<FeeSchedule> {
    @Override
    @NonNull
    public FeeSchedule parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Checked before the try, so this exception is thrown as is rather than wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A missing key leaves the three message fields null and the two lists empty, not
            // null.
            NodeFee temp_node = null;
            NetworkFee temp_network = null;
            UnreadableTransactionFee temp_unreadable = null;
            List<ExtraFeeDefinition> temp_extras = Collections.emptyList();
            List<ServiceFeeSchedule> temp_services = Collections.emptyList();
            for (var kvPair : root.pair()) {
                // Each key goes through JsonTools.toJsonFieldName before it is matched against the
                // labels below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "node":
                        // The nested object is the value's first child, taken as an object
                        // context. It gets maxDepth - 1, so each level of nesting uses up one unit
                        // of depth. It is passed false for strictMode, whatever this call
                        // received.
                        temp_node = NodeFee.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "network":
                        temp_network = NetworkFee.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "unreadable":
                        temp_unreadable = UnreadableTransactionFee.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "extras":
                        // The array goes through JsonTools.checkSize against maxSize, labelled
                        // "extras", before ExtraFeeDefinition.JSON parses each element.
                        temp_extras = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "extras", kvPair.value().arr().value(), maxSize),
                                ExtraFeeDefinition.JSON,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "services":
                        // Same size check and per-element parsing as extras, using
                        // ServiceFeeSchedule.JSON.
                        temp_services = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "services", kvPair.value().arr().value(), maxSize),
                                ServiceFeeSchedule.JSON,
                                maxDepth - 1,
                                maxSize);
                        break;
                    default:
                        // Unknown keys are ignored, unless strictMode is on, in which case the raw
                        // key text is reported.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }

            return new FeeSchedule(temp_node, temp_network, temp_unreadable, temp_extras, temp_services);
        } catch (Exception ex) {
            // Every exception from the try is wrapped in a new ParseException, including one
            // already thrown by a nested codec.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final FeeSchedule data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace gets no indent. The closing brace always takes
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Children sit two spaces deeper, so an indent of "  " gives "    ".
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Null message fields and empty lists are left out entirely.
        if (data.node() != null) {
            fieldLines.add(JsonTools.field(childIndent, "node", NodeFee.JSON, data.node()));
        }
        if (data.network() != null) {
            fieldLines.add(JsonTools.field(childIndent, "network", NetworkFee.JSON, data.network()));
        }
        if (data.unreadable() != null) {
            fieldLines.add(JsonTools.field(childIndent, "unreadable", UnreadableTransactionFee.JSON, data.unreadable()));
        }
        if (!data.extras().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "extras", ExtraFeeDefinition.JSON, data.extras()));
        }
        if (!data.services().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "services", ServiceFeeSchedule.JSON, data.services()));
        }
        // Lines are joined with a comma, a newline and the child indent, so the last line has no
        // trailing comma. With nothing set, the output is just the braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
