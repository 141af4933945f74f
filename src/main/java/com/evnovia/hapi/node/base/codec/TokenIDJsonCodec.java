/*
 * Maps TokenID to and from JSON objects. parseImpl walks the key/value pairs of a parsed object
 * and fills the three numeric parts, and toJSONImpl writes back only the non-zero parts, so a
 * TokenID that is all zeros becomes an empty object.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenID;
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
 * Class extending {@link JsonCodec} to provide JSON parsing and writing functionality for
 * {@link TokenID} objects.
 */
public final class TokenIDJsonCodec extends JsonCodec<TokenID> {

    /**
     * Each part starts at 0, so an absent key leaves it at 0, and a repeated key keeps its last
     * value. Unknown keys throw only in strict mode and are otherwise ignored. Any exception
     * inside the try, including UnknownFieldException, reaches the caller wrapped in a
     * ParseException.
     */
    @NonNull
    @Override
    protected final TokenID parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Check to see if the depth went too deep
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_shardNum = 0;
            long temp_realmNum = 0;
            long temp_tokenNum = 0;
            // Process all fields
            for (JSONParser.PairContext kvPair : root.pair()) {
                // The raw key text is normalized by JsonTools.toJsonFieldName before it is matched
                // against the camel-case names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "shardNum":
                        temp_shardNum = JsonTools.parseLong(kvPair.value());
                        break;
                    case "realmNum":
                        temp_realmNum = JsonTools.parseLong(kvPair.value());
                        break;
                    case "tokenNum":
                        temp_tokenNum = JsonTools.parseLong(kvPair.value());
                        break;
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            // Build the final object and return it
            return new TokenID(temp_shardNum, temp_realmNum, temp_tokenNum);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * In inline mode the opening brace is not indented, because it follows a key on the same line;
     * the closing brace always uses indent. For example, parts 0, 0 and 7 produce a single
     * tokenNum line.
     */
    @Override
    protected String toJSONImpl(@NonNull final TokenID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.shardNum() != 0) {
            fieldLines.add(JsonTools.field("shardNum", data.shardNum()));
        }
        if (data.realmNum() != 0) {
            fieldLines.add(JsonTools.field("realmNum", data.realmNum()));
        }
        if (data.tokenNum() != 0) {
            fieldLines.add(JsonTools.field("tokenNum", data.tokenNum()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma and newline puts a comma between entries only, never after the
            // last one.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
