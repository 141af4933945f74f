/*
 * Reads and writes ServiceFeeDefinition as JSON objects. parse starts every field at its default,
 * walks the object's key-value pairs and overwrites the matching field. It delegates extras and
 * highVolumeRates to their own JSON codecs one depth level down. toJSON emits only fields that
 * differ from those same defaults, so an all-default value becomes an empty object.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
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

import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.ServiceFeeDefinition;
import org.selvenix.hapi.support.fees.VariableRateDefinition;

/**
 * {@link JsonCodec} for {@link ServiceFeeDefinition}.
 */
public final class ServiceFeeDefinitionJsonCodec implements JsonCodec<ServiceFeeDefinition> {

    /**
     * Keys are matched on what JsonTools.toJsonFieldName returns, and a repeated key overwrites
     * the earlier value. Unmatched keys throw only in strict mode. Any exception, including that
     * one, is wrapped in a new ParseException.
     */
    @NonNull
    @Override
    public ServiceFeeDefinition parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
                                      final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults stand for absent keys: the enum constant with protobuf ordinal 0, a
            // zero fee, an empty list, false flags and no high-volume rates.
            EvnoviaFunctionality temp_name = EvnoviaFunctionality.fromProtobufOrdinal(0);
            long temp_base_fee = 0L;
            List<ExtraFeeReference> temp_extras = Collections.emptyList();
            boolean temp_free = false;
            VariableRateDefinition temp_high_volume_rates = null;
            boolean temp_node_network_fee_exempt = false;
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "name" -> temp_name = EvnoviaFunctionality.fromString(kvPair.value().STRING().getText());
                    case "baseFee" -> temp_base_fee = JsonTools.parseLong(kvPair.value());
                    // The array's size is checked against maxSize before any element is parsed.
                    // Each element then goes through ExtraFeeReference.JSON with one less depth.
                    case "extras" -> temp_extras = JsonTools.parseObjArray(
                            JsonTools.checkSize("extras", kvPair.value().arr().value(), maxSize),
                            ExtraFeeReference.JSON, maxDepth - 1, maxSize);
                    case "free" -> temp_free = JsonTools.parseBoolean(kvPair.value());
                    // The nested object is the value's first object child, parsed with strict mode
                    // off.
                    case "highVolumeRates" -> temp_high_volume_rates =
                            VariableRateDefinition.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false, maxDepth - 1, maxSize);
                    case "nodeNetworkFeeExempt" -> temp_node_network_fee_exempt = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // else ignore
                    }
                }
            }
            return new ServiceFeeDefinition(temp_name, temp_base_fee, temp_extras, temp_free, temp_high_volume_rates,
                    temp_node_network_fee_exempt);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Collects one line per non-default field and joins the lines with a comma, a newline and the
     * child indent. With indent "" and two fields, the text between the braces is two spaces, the
     * first line, ",\n", two spaces, the second line, and "\n". inline drops the indent before the
     * opening brace.
     */
    @Override
    public String toJSON(@NonNull final ServiceFeeDefinition data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Each test mirrors a default from parse, so an omitted field parses back to the same
        // value.
        if (data.name() != EvnoviaFunctionality.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("name", data.name().protoName()));
        }
        if (data.baseFee() != 0L) {
            fieldLines.add(JsonTools.field("baseFee", data.baseFee()));
        }
        if (!data.extras().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "extras", ExtraFeeReference.JSON, data.extras()));
        }
        if (data.free()) {
            fieldLines.add(JsonTools.field("free", data.free()));
        }
        if (data.highVolumeRates() != null) {
            fieldLines.add(JsonTools.field(childIndent, "highVolumeRates", VariableRateDefinition.JSON,
                    data.highVolumeRates()));
        }
        if (data.nodeNetworkFeeExempt()) {
            fieldLines.add(JsonTools.field("nodeNetworkFeeExempt", data.nodeNetworkFeeExempt()));
        }
        // With no fields, the output is just the opening brace line followed by indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent); // = we're still handling the previous JSON entity => need extra indentation
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
