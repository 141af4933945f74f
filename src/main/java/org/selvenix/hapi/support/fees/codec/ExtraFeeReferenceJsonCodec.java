/*
 * Converts ExtraFeeReference records to and from JSON. The name is an Extra constant given as a
 * string, and includedCount is an int. Keys that are absent get defaults, and default values are
 * not written back out.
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
import org.selvenix.hapi.support.fees.ExtraFeeReference;

public final class ExtraFeeReferenceJsonCodec extends JsonCodec<ExtraFeeReference> {
    @Override
    @NonNull
    public ExtraFeeReference parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Outside the try, so it is not wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults when a key is missing: the ordinal-0 Extra constant and a zero count.
            Extra temp_name = Extra.fromProtobufOrdinal(0);
            int temp_included_count = 0;
            for (var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "name":
                        // The name must be a JSON string. A failure here is wrapped in
                        // ParseException by the catch.
                        temp_name = Extra.fromString(kvPair.value().STRING().getText());
                        break;
                    case "includedCount":
                        // The JSON key is "includedCount", while the protobuf side calls the same
                        // field INCLUDED_COUNT.
                        temp_included_count = JsonTools.parseInteger(kvPair.value());
                        break;
                    default:
                        // Unknown keys fail only in strictMode. Otherwise they are dropped.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }

            return new ExtraFeeReference(temp_name, temp_included_count);
        } catch (Exception ex) {
            // Every exception from the loop or the constructor becomes a single ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ExtraFeeReference data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Identity comparison works for enum constants. A default name or a zero count is left
        // out, so a default record prints as an empty object.
        if (data.name() != Extra.fromProtobufOrdinal(0)) {
            // Written by the constant's protoName.
            fieldLines.add(JsonTools.field("name", data.name().protoName()));
        }
        if (data.includedCount() != 0) {
            fieldLines.add(JsonTools.field("includedCount", data.includedCount()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // A comma, a newline and the child indent go between lines, with nothing after the
            // last one.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
