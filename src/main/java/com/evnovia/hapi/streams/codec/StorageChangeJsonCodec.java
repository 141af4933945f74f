/*
 * Converts StorageChange values to and from JSON. Parsing walks the key/value pairs of an
 * already-parsed JSON object, decodes each known Base64 field into Bytes, and builds the model
 * once every pair has been read. Writing emits only the fields that hold a value, one per line,
 * inside braces. valueWritten is kept distinct from the other two fields: it is null when absent
 * and is written whenever it is non-null, even if empty.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.StorageChange;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for StorageChange model object.
 */
public final class StorageChangeJsonCodec extends JsonCodec<StorageChange> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final StorageChange parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
            final int maxDepth, final int maxSize) throws ParseException {
        // A negative depth budget is rejected before any input is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // slot and valueRead default to empty Bytes, but valueWritten starts null so that an
            // absent value can be told apart from an empty one.
            Bytes temp_slot = Bytes.EMPTY;
            Bytes temp_value_read = Bytes.EMPTY;
            Bytes temp_value_written = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys pass through JsonTools.toJsonFieldName before they are matched against the
                // camel-case names below. A repeated key overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    //== Each non-skipped field needs a case here:
                    case "slot" -> temp_slot = Bytes.fromBase64(JsonTools.checkSize(
                            "slot", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE >>> 1) ? maxSize << 1
                                    : Integer.MAX_VALUE));
                    // As for slot, the size limit applies to the Base64 text, which is longer than
                    // the bytes it decodes to, so the limit is maxSize doubled. It is capped at
                    // Integer.MAX_VALUE once maxSize reaches Integer.MAX_VALUE >>> 1, so the shift
                    // cannot overflow. For example, maxSize 1000 allows 2000 characters.
                    case "valueRead" -> temp_value_read = Bytes.fromBase64(JsonTools.checkSize(
                            "value_read",
                            kvPair.value().STRING().getText(),
                            maxSize < (Integer.MAX_VALUE >>> 1) ? maxSize << 1 : Integer.MAX_VALUE));
                    case "valueWritten" -> temp_value_written = Bytes.fromBase64(JsonTools.checkSize(
                            "value_written",
                            kvPair.value().STRING().getText(),
                            maxSize < (Integer.MAX_VALUE >>> 1) ? maxSize << 1 : Integer.MAX_VALUE));
                    // Unknown keys are ignored unless strictMode is set, in which case the raw key
                    // text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new StorageChange(temp_slot, temp_value_read, temp_value_written);
        } catch (final Exception ex) {
            // Every failure leaves as a ParseException wrapping the cause, including a null root,
            // which fails at root.pair().
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final StorageChange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // When inline is set, the caller has already placed the indent, so the opening brace goes
        // out bare.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // slot and valueRead are omitted when they are null or have zero length, so empty and
        // absent produce the same output.
        if ((data.slot() != Bytes.EMPTY) && (data.slot() != null) && (data.slot().length() > 0)) {
            fieldLines.add(JsonTools.field("slot", data.slot()));
        }
        if ((data.valueRead() != Bytes.EMPTY) && (data.valueRead() != null) && (data.valueRead().length() > 0)) {
            fieldLines.add(JsonTools.field("valueRead", data.valueRead()));
        }
        // valueWritten is written whenever it is non-null, even with zero length, which matches
        // the parser's null default for it.
        if (data.valueWritten() != null) {
            fieldLines.add(JsonTools.field("valueWritten", data.valueWritten()));
        }
        // Field lines are joined with a comma, a newline and childIndent, so each field sits two
        // spaces deeper than the braces. With no fields, the output is only the two braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
