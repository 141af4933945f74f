package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.token.LiveHash;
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
 * JsonCodec for LiveHash
 */
public final class LiveHashJsonCodec extends JsonCodec<LiveHash> {

    /**
     * Parse from a "ConvertedObj" object instance
     * @param root The root parsed json object to populate
     * @param strictMode should parsing run in strict mode checking for unknown fields etc.
     * @param maxDepth The maximum depth to try and parse, anything deeper will cause a {@link ParseException}
     * @param maxSize The maximum size in bytes for String and byte array fields, anything larger will throw a {@link ParseException}
     * @return parsed object
     */
    @NonNull
    @Override
    protected final LiveHash parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // check the depth to make sure we do not exceed the maximum call stack depth on deep structures
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.AccountID temp_accountId = null;
            // hash defaults to Bytes.EMPTY rather than null, while absent message fields stay
            // null.
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_hash = Bytes.EMPTY;
            com.evnovia.hapi.node.base.KeyList temp_keys = null;
            com.evnovia.hapi.node.base.Duration temp_duration = null;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys go through toJsonFieldName before matching. If a key repeats, the later
                // value replaces the earlier one. The hash limit doubles maxSize only below
                // 1073741823, because doubling anything larger would overflow int. For example, a
                // maxSize of 1000 allows 2000 base64 characters, and larger values are capped at
                // Integer.MAX_VALUE.
                switch (com.evnovia.pbj.runtime.JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are always parsed with strictMode false, so unknown keys
                    // inside them are ignored even when strictMode is true here.
                    case "accountId" -> temp_accountId = com.evnovia.hapi.node.base.AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // base64 text is longer than the bytes it encodes, so allow twice the byte limit
                    case "hash" -> temp_hash = Bytes.fromBase64(com.evnovia.pbj.runtime.JsonTools.checkSize(
                            "hash", kvPair.value().STRING().getText(),
                            maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "keys" -> temp_keys = com.evnovia.hapi.node.base.KeyList.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "duration" -> temp_duration = com.evnovia.hapi.node.base.Duration.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    } // ignore unknown field
                }
            }

            return new LiveHash(temp_accountId, temp_hash, temp_keys, temp_duration);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including a ParseException thrown
            // by a nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * Write as json to a string
     *
     * @param data The data to write as json
     * @param indent A common indent applied to all content (typically spaces)
     * @param inline If true, the opening brace is written without the indent
     * @return the json text
     */
    @Override
    protected String toJSONImpl(@NonNull LiveHash data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline, the caller has already positioned the opening brace, so only the closing
        // brace carries the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.accountId() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "accountId", com.evnovia.hapi.node.base.AccountID.JSON, data.accountId()));
        }
        // An empty or null hash is left out of the output entirely, like a null message field.
        if (data.hash() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY && data.hash() != null && data.hash().length() > 0L) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("hash", data.hash()));
        }
        if (data.keys() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "keys", com.evnovia.hapi.node.base.KeyList.JSON, data.keys()));
        }
        if (data.duration() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "duration", com.evnovia.hapi.node.base.Duration.JSON, data.duration()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a separator avoids a trailing comma. With no fields at all, the result
            // is just the two braces.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
