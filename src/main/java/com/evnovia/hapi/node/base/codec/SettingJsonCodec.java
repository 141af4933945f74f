/*
 * Converts Setting records to and from JSON. parseImpl walks the key/value pairs of an already
 * parsed JSON object, normalizes each key with JsonTools.toJsonFieldName, and fills the name,
 * value and data fields, leaving any missing field at its empty default. toJSONImpl writes back
 * only the fields that differ from those defaults, using the same three field names, so text it
 * produces is read back by parseImpl into an equal record.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Setting;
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
 * JSON codec for {@link Setting}.
 */
public final class SettingJsonCodec extends JsonCodec<Setting> {

    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final Setting parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // maxDepth is the remaining nesting budget, so a negative value refuses the object before
        // any pair is looked at.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The empty defaults mean a key missing from the JSON leaves its field empty rather
            // than null; if a key appears twice, the later pair overwrites the earlier one.
            String name = "";
            String value = "";
            Bytes data = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // Field 1 of type string (chars in UTF-8)
                    case "name":
                        // When the value carries no STRING token, null is handed to checkSize;
                        // otherwise the raw text is checked against maxSize before unescape turns
                        // the JSON escapes back into characters.
                        name = JsonTools.unescape(JsonTools.checkSize(
                                "name",
                                kvPair.value().STRING() == null
                                        ? null
                                        : kvPair.value().STRING().getText(),
                                maxSize));
                        break;
                        // Field 2 of type string (chars in UTF-8)
                    case "value":
                        value = JsonTools.unescape(JsonTools.checkSize(
                                "value",
                                kvPair.value().STRING() == null
                                        ? null
                                        : kvPair.value().STRING().getText(),
                                maxSize));
                        break;
                        // Field 3 of type bytes, base64 encoded, so twice the size limit is allowed
                    case "data":
                        // Base64 text is longer than the bytes it encodes, so the limit is
                        // doubled, and the comparison stops the doubling from overflowing int:
                        // maxSize 1000 allows 2000 characters, while any maxSize of 1073741823 or
                        // more allows Integer.MAX_VALUE.
                        data = Bytes.fromBase64(JsonTools.checkSize(
                                "data",
                                kvPair.value().STRING().getText(),
                                maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    default:
                        // An unknown key stops parsing only in strict mode; otherwise the pair is
                        // skipped and the loop goes on.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // else we are non-strict, and must ignore unknown fields.
                }
            }
            return new Setting(name, value, data);
        } catch (Exception ex) {
            // Any exception raised in the loop, including the UnknownFieldException above, comes
            // out wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull final Setting data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline leaves off the indent before the opening brace so the object can follow a key on
        // the same line; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Field 1 is a string (chars in UTF-8)
        if (data.name() != null && !data.name().isEmpty()) {
            fieldLines.add(JsonTools.field("name", data.name()));
        }

        // Field 2 is a string (chars in UTF-8)
        if (data.value() != null && !data.value().isEmpty()) {
            fieldLines.add(JsonTools.field("value", data.value()));
        }

        // Field 3 is a bytes value
        if (data.data() != Bytes.EMPTY && data.data() != null && data.data().length() > 0) {
            fieldLines.add(JsonTools.field("data", data.data()));
        }
        // Some fields were written
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
