/*
 * Converts FeeSchedule to and from JSON: parseImpl walks the keys of an already-parsed JSON object
 * and hands each known key's value to the matching nested type's JSON codec, or for the two arrays
 * to JsonTools.parseObjArray, while toJSONImpl renders the record back as indented text. Absent
 * keys leave singular fields null and lists empty, and the writer omits exactly those values. Each
 * nested parse receives maxDepth minus one.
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

/** JSON codec for {@link FeeSchedule}. */
public final class FeeScheduleJsonCodec extends JsonCodec<FeeSchedule> {

    @Override
    @NonNull
    protected final FeeSchedule parseImpl(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {

        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Singular message fields stay null and lists stay empty when their key is absent.
            org.selvenix.hapi.support.fees.NodeFee temp_node = null;
            org.selvenix.hapi.support.fees.NetworkFee temp_network = null;
            org.selvenix.hapi.support.fees.UnreadableTransactionFee temp_unreadable = null;
            List<ExtraFeeDefinition> temp_extras = Collections.emptyList();
            List<ServiceFeeSchedule> temp_services = Collections.emptyList();

            for (var kvPair : root.pair()) {
                // The case labels are compared against the result of toJsonFieldName, not the raw
                // key text.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Nested objects are parsed with strict mode fixed to false, not the caller's
                    // strictMode, from the first object child of the value.
                    case "node" ->
                        temp_node = NodeFee.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "network" ->
                        temp_network = NetworkFee.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "unreadable" ->
                        temp_unreadable = UnreadableTransactionFee.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The raw element list goes through JsonTools.checkSize with maxSize before
                    // parseObjArray turns each element into an ExtraFeeDefinition.
                    case "extras" ->
                        temp_extras = JsonTools.parseObjArray(
                                JsonTools.checkSize("extras", kvPair.value().arr().value(), maxSize),
                                ExtraFeeDefinition.JSON,
                                maxDepth - 1,
                                maxSize);
                    case "services" ->
                        temp_services = JsonTools.parseObjArray(
                                JsonTools.checkSize("services", kvPair.value().arr().value(), maxSize),
                                ServiceFeeSchedule.JSON,
                                maxDepth - 1,
                                maxSize);
                    // Unrecognized keys are ignored unless strictMode is set, in which case the
                    // raw key text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new FeeSchedule(
                    temp_node, temp_network, temp_unreadable, temp_extras, temp_services);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested codec, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull final FeeSchedule data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set the opening brace follows whatever precedes it on the line, so indent is
        // left off; the closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null singular fields and empty lists are left out, matching what parseImpl produces for
        // absent keys.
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
        // Fields are joined by a comma, newline and childIndent; with indent empty and only node
        // set the result is an opening brace line, two spaces, the node field, a newline and a
        // closing brace, and with no fields it is just the two braces on separate lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
