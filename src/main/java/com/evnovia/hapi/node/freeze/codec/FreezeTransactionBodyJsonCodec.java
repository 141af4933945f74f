/*
 * Converts FreezeTransactionBody to and from JSON text. parseImpl walks the key/value pairs of an
 * already-parsed JSON object and stores each recognized field in a local that starts at its
 * default value. It hands the nested updateFile and startTime objects to the FileID and Timestamp
 * JSON codecs with one less level of depth, then builds the record. toJSONImpl writes only fields
 * that differ from those same defaults, so a field left at its default is absent from the output
 * and comes back as the default when parsed.
 */
package com.evnovia.hapi.node.freeze.codec;

import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/** JSON codec for FreezeTransactionBody */
public final class FreezeTransactionBodyJsonCodec extends JsonCodec<FreezeTransactionBody> {
    /**
     * Parse from single ObjContext, used when parsing a FreezeTransactionBody field
     *
     * @param objContext The object parser context to parse from
     * @param strictMode If in strict mode and even the slightest problem occurs then throw
     * @param maxDepth The maximum depth of sub messages, throws ParseExceptions if reached
     * @param maxSize The maximum size of this object and subobjects
     * @return parsed data object
     * @throws ParseException If parsing fails
     */
    @NonNull
    @Override
    protected final FreezeTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, so with a starting maxDepth of 1 a nested FileID
        // is parsed at 0 and anything nested inside it would reach -1 and fail here.
        if (maxDepth < 0) {
            // make sure we are not in too deep
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any exception raised in the loop, including the strict-mode unknown-field error, is
        // caught below and rethrown wrapped in a new ParseException.
        try {
            // value variables to be parsed from JSON
            @SuppressWarnings("unchecked")
            int temp_startHour = 0;
            @SuppressWarnings("unchecked")
            int temp_startMin = 0;
            @SuppressWarnings("unchecked")
            int temp_endHour = 0;
            @SuppressWarnings("unchecked")
            int temp_endMin = 0;
            @SuppressWarnings("unchecked")
            com.evnovia.hapi.node.base.FileID temp_update_file = null;
            @SuppressWarnings("unchecked")
            Bytes temp_file_hash = Bytes.EMPTY;
            @SuppressWarnings("unchecked")
            com.evnovia.hapi.node.base.Timestamp temp_start_time = null;
            @SuppressWarnings("unchecked")
            com.evnovia.hapi.node.freeze.FreezeType temp_freeze_type =
                    com.evnovia.hapi.node.freeze.FreezeType.fromProtobufOrdinal(0);
            // collect parsed values for each field, note: later values overwrite any earlier ones
            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                // create json field name, knowing that switch uses equals not == so this will work
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "startHour" -> temp_startHour = JsonTools.parseInteger(kvPair.value());
                    case "startMin" -> temp_startMin = JsonTools.parseInteger(kvPair.value());
                    case "endHour" -> temp_endHour = JsonTools.parseInteger(kvPair.value());
                    case "endMin" -> temp_endMin = JsonTools.parseInteger(kvPair.value());
                    case "updateFile" -> {
                        // Reads the first object child of the value, and always passes strictMode
                        // false, so unknown keys inside the nested FileID are ignored even when
                        // the outer parse is strict.
                        temp_update_file = com.evnovia.hapi.node.base.FileID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "fileHash" -> {
                        // Base64 text is longer than the bytes it encodes, so the character limit
                        // is twice maxSize, for example 2000 characters for a maxSize of 1000. The
                        // ternary caps the limit at Integer.MAX_VALUE so that doubling a large
                        // maxSize cannot overflow.
                        temp_file_hash = Bytes.fromBase64(JsonTools.checkSize(
                                "file_hash", kvPair.value().STRING().getText(),
                                maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "startTime" -> {
                        temp_start_time = com.evnovia.hapi.node.base.Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "freezeType" -> {
                        // The enum is looked up by its JSON string, not by a number.
                        temp_freeze_type = com.evnovia.hapi.node.freeze.FreezeType.fromString(
                                kvPair.value().STRING().getText());
                    }
                    default -> {
                        // Outside strict mode an unrecognized key is skipped without being
                        // recorded.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Any key missing from the JSON leaves its field at the starting default: zero, null,
            // Bytes.EMPTY or the ordinal-0 FreezeType.
            return new FreezeTransactionBody(
                    temp_startHour,
                    temp_startMin,
                    temp_endHour,
                    temp_endMin,
                    temp_update_file,
                    temp_file_hash,
                    temp_start_time,
                    temp_freeze_type);
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(final @NonNull FreezeTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already placed the brace on its line, so no indent goes
        // before it. The closing brace is still indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String nextIndent = indent + "  ";
        var fieldLines = new ArrayList<String>();
        // Zero is the default, so a startHour of 0 is left out. This gives the same JSON as a
        // record that never set it.
        if (data.startHour() != 0) {
            fieldLines.add(JsonTools.field("startHour", data.startHour()));
        }
        if (data.startMin() != 0) {
            fieldLines.add(JsonTools.field("startMin", data.startMin()));
        }
        if (data.endHour() != 0) {
            fieldLines.add(JsonTools.field("endHour", data.endHour()));
        }
        if (data.endMin() != 0) {
            fieldLines.add(JsonTools.field("endMin", data.endMin()));
        }
        if (data.updateFile() != null) {
            // Nested messages are rendered by their own codec at the deeper indent.
            fieldLines.add(JsonTools.field(nextIndent, "updateFile", com.evnovia.hapi.node.base.FileID.JSON, data.updateFile()));
        }
        // The hash is left out when it is the shared empty instance, null, or of zero length.
        if (data.fileHash() != Bytes.EMPTY && data.fileHash() != null && data.fileHash().length() > 0) {
            fieldLines.add(JsonTools.field("fileHash", data.fileHash()));
        }
        if (data.startTime() != null) {
            fieldLines.add(JsonTools.field(nextIndent, "startTime", com.evnovia.hapi.node.base.Timestamp.JSON, data.startTime()));
        }
        // The field is written by its proto name only when it differs from the ordinal-0 default.
        if (data.freezeType() != com.evnovia.hapi.node.freeze.FreezeType.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("freezeType", data.freezeType().protoName()));
        }
        // With no fields and an empty indent, the result is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(nextIndent);
            // Two fields a and b give nextIndent + a + ",\n" + nextIndent + b, and the next line
            // adds the final newline.
            sb.append(String.join(",\n" + nextIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
