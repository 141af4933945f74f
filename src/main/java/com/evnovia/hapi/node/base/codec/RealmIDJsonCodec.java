/*
 * Converts RealmID records to and from JSON: parseImpl walks the key-value pairs of a parsed
 * object reading shardNum and realmNum as longs, and toJSONImpl writes back only the fields that
 * are not zero.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.RealmID;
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
 * JSON codec for reading and writing a object in json format
 */
public final class RealmIDJsonCodec extends JsonCodec<RealmID> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final RealmID parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one per nesting level, so a negative value means the limit was already
        // passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long shardNum = 0L;
            long realmNum = 0L;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized with JsonTools.toJsonFieldName before matching; an unknown
                // key fails only in strict mode and is otherwise ignored, and a repeated key keeps
                // its last value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "shardNum" -> shardNum = JsonTools.parseLong(kvPair.value());
                    case "realmNum" -> realmNum = JsonTools.parseLong(kvPair.value());

                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Fields absent from the JSON stay 0.
            return new RealmID(shardNum, realmNum);
        } catch (Exception ex) {
            // Every failure, including an UnknownFieldException or a malformed number, is wrapped
            // in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final RealmID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set the opening brace gets no indent, as the caller has already positioned
        // it; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.shardNum() != 0L) {
            fieldLines.add(JsonTools.field("shardNum", data.shardNum()));
        }
        if (data.realmNum() != 0L) {
            fieldLines.add(JsonTools.field("realmNum", data.realmNum()));
        }
        // When both fields are 0 the output is just the two braces; otherwise the fields are
        // joined by a comma and newline at childIndent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
