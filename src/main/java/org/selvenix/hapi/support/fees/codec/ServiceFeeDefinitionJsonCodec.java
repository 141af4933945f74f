/*
 * Converts ServiceFeeDefinition to and from JSON. parseImpl starts every field at its proto
 * default, overwrites each field whose key appears in the parsed object, and builds the record at
 * the end. toJSONImpl goes the other way, emitting only fields that differ from those defaults.
 * Nested extras and highVolumeRates are handed to their own types' JSON codecs, one depth level
 * lower.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.ServiceFeeDefinition;
import org.selvenix.hapi.support.fees.VariableRateDefinition;

public final class ServiceFeeDefinitionJsonCodec extends com.evnovia.pbj.runtime.JsonCodec<ServiceFeeDefinition> {
    public ServiceFeeDefinitionJsonCodec() {}
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ServiceFeeDefinition parseImpl(
            @Nullable final com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        // Nested values are parsed with maxDepth - 1, so a negative depth means the nesting limit
        // was exceeded.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults are enum ordinal 0, zero, an empty list, false and null, so keys missing
            // from the JSON leave these values in the record.
            EvnoviaFunctionality temp_name = EvnoviaFunctionality.fromProtobufOrdinal(0);

            long temp_base_fee = 0L;

            List<ExtraFeeReference> temp_extras = Collections.emptyList();

            boolean temp_free = false;

            VariableRateDefinition temp_high_volume_rates = null;

            boolean temp_node_network_fee_exempt = false;

            for (final com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext kvPair : root.pair()) {
                // Keys pass through JsonTools.toJsonFieldName before matching the camelCase names
                // below. A repeated key overwrites the earlier value, and a second extras array
                // replaces the first.
                switch (com.evnovia.pbj.runtime.JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "name":
                        // The name is looked up by EvnoviaFunctionality.fromString from the JSON
                        // string token's text.
                        temp_name = EvnoviaFunctionality.fromString(
                                kvPair.value().STRING().getText());
                        break;
                    case "baseFee":
                        temp_base_fee = com.evnovia.pbj.runtime.JsonTools.parseLong(kvPair.value());
                        break;
                    case "extras":
                        // The array length is checked against maxSize before any element is
                        // parsed.
                        temp_extras = com.evnovia.pbj.runtime.JsonTools.parseObjArray(
                                com.evnovia.pbj.runtime.JsonTools.checkSize(
                                        "extras", kvPair.value().arr().value(), maxSize),
                                ExtraFeeReference.JSON,
                                (maxDepth - 1),
                                maxSize);
                        break;
                    case "free":
                        temp_free = com.evnovia.pbj.runtime.JsonTools.parseBoolean(kvPair.value());
                        break;
                    case "highVolumeRates":
                        // The nested definition is read from the value's first child, which must
                        // be an object.
                        temp_high_volume_rates = VariableRateDefinition.JSON.parse(
                                kvPair.value().getChild(com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext.class, 0),
                                false,
                                (maxDepth - 1),
                                maxSize);
                        break;
                    case "nodeNetworkFeeExempt":
                        temp_node_network_fee_exempt = com.evnovia.pbj.runtime.JsonTools.parseBoolean(kvPair.value());
                        break;
                    default:
                        // Unknown keys are ignored outside strict mode.
                        if (strictMode) {
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new ServiceFeeDefinition(
                    temp_name,
                    temp_base_fee,
                    temp_extras,
                    temp_free,
                    temp_high_volume_rates,
                    temp_node_network_fee_exempt);
        } catch (final Exception ex) {
            // Every exception, including a ParseException from a nested codec, is wrapped in a new
            // ParseException.
            throw new com.evnovia.pbj.runtime.ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ServiceFeeDefinition data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace follows the caller's text directly, so the indent is
        // left off.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Each check skips a field at its default, which parseImpl would restore anyway when the
        // key is absent.
        if (data.name() != EvnoviaFunctionality.fromProtobufOrdinal(0)) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("name", data.name().protoName()));
        }
        if (data.baseFee() != 0L) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("baseFee", data.baseFee()));
        }
        if (!data.extras().isEmpty()) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.arrayField(
                    newIndent, "extras", ExtraFeeReference.JSON, data.extras()));
        }
        if (data.free()) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("free", data.free()));
        }
        if (data.highVolumeRates() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(
                    newIndent, "highVolumeRates", VariableRateDefinition.JSON, data.highVolumeRates()));
        }
        if (data.nodeNetworkFeeExempt()) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(
                    "nodeNetworkFeeExempt", data.nodeNetworkFeeExempt()));
        }
        // Fields are joined by a comma, a newline and the deeper indent. With indent "" and only
        // baseFee set, the result is "{", a newline, two spaces, the baseFee line, a newline and
        // "}". With nothing set, only the two brace lines remain.
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
