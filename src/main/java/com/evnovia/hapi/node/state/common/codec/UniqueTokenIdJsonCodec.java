package com.evnovia.hapi.node.state.common.codec;

import com.evnovia.hapi.node.state.common.UniqueTokenId;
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
 * JSON codec for reading and writing an object of type {@link UniqueTokenId}.
 */
public final class UniqueTokenIdJsonCodec extends JsonCodec<UniqueTokenId> {

    /**
     * Parses an object from a ObjContext.
     *
     * @param root Root object context
     * @param strictMode If true then strict mode is enabled. If strictMode is
     * true, then any unknown json keys will cause a parse failure. If false,
     * then unknown json keys are skipped. Strict mode should always be
     * used when parsing untrusted input.
     * @return parsed object
     * @throws ParseException If there was a problem reading the stream
     */
    @Override
    @NonNull
    public UniqueTokenId parse(@Nullable final com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext root, final boolean strictMode) throws ParseException {
        // Keys missing from the input leave a null tokenId and a serial of 0.
        com.evnovia.hapi.node.base.TokenID temp_token_id = null;
        long temp_serial_number = 0L;
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        for (final var kvPair: root.pair()) {
            switch (kvPair.STRING().getText()) {
                // The first child of the value is parsed as a nested JSON object.
                case "tokenId" -> temp_token_id = com.evnovia.hapi.node.base.TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false);
                // The serial is read as a long, matching the record's field type.
                case "serialNumber" -> temp_serial_number = JsonTools.parseLong(kvPair.value());
                default -> {
                    if (strictMode) {
                        // Only unknown keys are rejected, and only in strict mode.
                        throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                    // skip the unknown field
                }
            }
        }
        return new UniqueTokenId(
            temp_token_id,
            temp_serial_number);
    }

    /**
     * Converts an object to JSON.
     *
     * @param data The object to convert
     * @param indent The amount of indent to apply to each line
     * @param inline If the object should be written inline with the prior json element
     * @return JSON string representation of the object
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public String toJSON(@NonNull final UniqueTokenId data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent+"  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null tokenId is omitted, which matches parse reading a missing key as null.
        if (data.tokenId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenId", com.evnovia.hapi.node.base.TokenID.JSON, data.tokenId()));
        }
        // A serial of 0 is omitted, so it round-trips through parse's default of 0.
        if (data.serialNumber() != 0) {
            fieldLines.add(JsonTools.field("serialNumber", data.serialNumber()));
        }
        // With neither field set, the output is just the braces, e.g. "{\n}" for an empty indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
