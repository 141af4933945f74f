/*
 * Converts FileCreateTransactionBody to and from JSON. parseImpl walks the key/value pairs of an
 * already parsed JSON object and fills one local per field, handing nested messages to their own
 * JSON codecs with one less depth. It then builds the record from those locals. toJSONImpl goes
 * the other way: it collects a line for each field that holds a non-default value and joins them
 * inside braces at the given indent.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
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

/** JSON Codec for FileCreateTransactionBody */
@SuppressWarnings("DuplicatedCode")
public final class FileCreateTransactionBodyJsonCodec extends JsonCodec<FileCreateTransactionBody> {

    /**
     * Parse from a JSON object.
     *
     * @param json The JSON object to parse from
     * @param strictMode If true, fail on unknown fields.
     * @param maxDepth The maximum depth of the JSON object to parse
     * @param maxSize The maximum size of the JSON object to parse
     * @return Parsed data object
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    protected final FileCreateTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext json, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested message call passes maxDepth - 1, so too deep a chain fails here. With
        // maxDepth 0 this object still parses, but any nested message gets -1 and is rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys that are absent leave these defaults in the record: null for messages, empty
            // bytes for contents and "" for memo.
            Timestamp temp_expirationTime = null;
            KeyList temp_keys = null;
            Bytes temp_contents = Bytes.EMPTY;
            ShardID temp_shardID = null;
            RealmID temp_realmID = null;
            Key temp_newRealmAdminKey = null;
            String temp_memo = "";
            // iterate children
            for (final JSONParser.PairContext kvPair : json.pair()) {
                // Keys are normalized by toJsonFieldName before matching. Each case only assigns,
                // so if a key repeats, the last pair wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are always parsed with strictMode false, whatever the caller
                    // passed, so unknown keys inside them are ignored. Only the first object child
                    // of the value is used.
                    case "expirationTime" -> temp_expirationTime = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "keys" -> temp_keys = KeyList.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    // The base64 text may be up to twice maxSize, capped at Integer.MAX_VALUE. For
                    // example, maxSize 1000 allows 2000 characters before decoding.
                    case "contents" -> temp_contents = Bytes.fromBase64(JsonTools.checkSize(
                            "contents",
                            kvPair.value().STRING().getText(),
                            (int) (maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2L : Integer.MAX_VALUE)));
                    case "shardID" -> temp_shardID = ShardID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "realmID" -> temp_realmID = RealmID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "newRealmAdminKey" -> temp_newRealmAdminKey = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    // A value with no string token passes null into checkSize. Otherwise the raw
                    // text is limited to maxSize characters before unescaping.
                    case "memo" -> temp_memo = JsonTools.unescape(JsonTools.checkSize(
                            "memo",
                            kvPair.value().STRING() == null
                                    ? null
                                    : kvPair.value().STRING().getText(),
                            maxSize));
                    // Unrecognized keys are skipped unless strictMode is set.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new FileCreateTransactionBody(
                    temp_expirationTime,
                    temp_keys,
                    temp_contents,
                    temp_shardID,
                    temp_realmID,
                    temp_newRealmAdminKey,
                    temp_memo);
        } catch (Exception ex) {
            // Every failure, including an UnknownFieldException or a ParseException from a nested
            // codec, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert to a JSON string
     *
     * @param data the object to convert
     * @param indent the indent to use
     * @param inline if true, the object should be written inline
     * @return JSON string representing the object
     */
    @Override
    protected String toJSONImpl(@NonNull final FileCreateTransactionBody data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline output leaves the opening brace unindented, so it can follow a key on the same
        // line. The closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.expirationTime() != null)
            fieldLines.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        if (data.keys() != null) fieldLines.add(JsonTools.field(childIndent, "keys", KeyList.JSON, data.keys()));
        // Contents is written only when non-null and non-empty; the identity check against
        // Bytes.EMPTY catches the parse default first.
        if (Bytes.EMPTY != data.contents() && null != data.contents() && data.contents().length() > 0)
            fieldLines.add(JsonTools.field("contents", data.contents()));
        if (data.shardID() != null) fieldLines.add(JsonTools.field(childIndent, "shardID", ShardID.JSON, data.shardID()));
        if (data.realmID() != null) fieldLines.add(JsonTools.field(childIndent, "realmID", RealmID.JSON, data.realmID()));
        if (data.newRealmAdminKey() != null)
            fieldLines.add(JsonTools.field(childIndent, "newRealmAdminKey", Key.JSON, data.newRealmAdminKey()));
        // An empty memo is omitted, matching the "" that parsing produces when the key is absent.
        if (data.memo() != null && !data.memo().isEmpty())
            fieldLines.add(JsonTools.field("memo", data.memo()));
        // Lines are joined with a comma, a newline and childIndent. With indent "" and two fields
        // a and b, the result is "{\n  a,\n  b\n}". With no fields it is just "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
