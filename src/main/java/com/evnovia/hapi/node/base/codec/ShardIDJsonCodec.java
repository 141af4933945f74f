/*
 * Converts ShardID records to and from JSON. parseImpl reads the shardNum key from an already
 * parsed JSON object and leaves it at 0 when the key is absent. toJSONImpl writes shardNum only
 * when it is non-zero, so a zero shard number and a missing key round-trip to the same record.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ShardID;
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
 * JSON codec for {@link ShardID}.
 */
public final class ShardIDJsonCodec extends JsonCodec<ShardID> {

    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final ShardID parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative nesting budget refuses the object before any pair is examined.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long shardNum = 0;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // Field 1 of type int64
                    case "shardNum":
                        // parseLong takes the whole value node, so it can handle both number and
                        // string forms; a repeated key overwrites the earlier value.
                        shardNum = JsonTools.parseLong(kvPair.value());
                        break;
                    default:
                        // Unknown keys fail only in strict mode; otherwise the pair is ignored and
                        // the loop continues.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // else we are non-strict, and must ignore unknown fields.
                }
            }
            return new ShardID(shardNum);
        } catch (Exception ex) {
            // Every exception from the loop, including UnknownFieldException and parsing failures,
            // is wrapped in one ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull final ShardID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline leaves off the indent before the opening brace; the closing brace always gets the
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Field 1 is an int64
        if (data.shardNum() != 0) {
            fieldLines.add(JsonTools.field("shardNum", data.shardNum()));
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
