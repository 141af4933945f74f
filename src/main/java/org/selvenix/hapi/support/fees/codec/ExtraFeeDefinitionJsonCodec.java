/*
 * Converts ExtraFeeDefinition records to and from JSON. The name is read as an Extra constant from
 * its string form, and the fee is read as a long. Absent keys take default values, and default
 * values are left out of the output.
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
import java.util.List;

import org.selvenix.hapi.support.fees.Extra;
import org.selvenix.hapi.support.fees.ExtraFeeDefinition;

public final class ExtraFeeDefinitionJsonCodec extends JsonCodec<ExtraFeeDefinition> {
    @Override
    @NonNull
    public ExtraFeeDefinition parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Thrown as is, because it comes before the try.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults for absent keys: the ordinal-0 Extra constant and a zero fee.
            Extra temp_name = Extra.fromProtobufOrdinal(0);
            long temp_fee = 0L;
            for (var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "name":
                        // The value must be a JSON string. Any exception from fromString ends up
                        // wrapped in ParseException by the catch below.
                        temp_name = Extra.fromString(kvPair.value().STRING().getText());
                        break;
                    case "fee":
                        temp_fee = JsonTools.parseLong(kvPair.value());
                        break;
                    default:
                        // Unknown keys are skipped silently unless strictMode is on.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }

            return new ExtraFeeDefinition(temp_name, temp_fee);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ExtraFeeDefinition data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Enum constants are compared by identity. An ordinal-0 name and a zero fee are omitted,
        // so a default definition prints as an empty object.
        if (data.name() != Extra.fromProtobufOrdinal(0)) {
            // The constant's protoName is written, not its Java name.
            fieldLines.add(JsonTools.field("name", data.name().protoName()));
        }
        if (data.fee() != 0L) {
            fieldLines.add(JsonTools.field("fee", data.fee()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joined with a comma, a newline and the child indent, so only lines between fields
            // carry commas.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
