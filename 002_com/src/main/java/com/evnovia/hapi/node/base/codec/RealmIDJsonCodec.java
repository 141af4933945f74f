/*
 * Converts RealmID values between a parsed JSON object tree and indented JSON text. parse walks
 * the key/value pairs, sets shardNum and realmNum from keys that match, and ignores other keys
 * unless strictMode is on. toJSON writes only the non-zero fields, one per indented line, joined
 * with commas.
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
 * JSON codec for {@link RealmID} data model objects. Provides parsing and conversion to
 * JSON.
 */
public final class RealmIDJsonCodec implements JsonCodec<RealmID> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RealmID parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth,
            final int maxSize) throws ParseException {
        // Nested-depth guard. A negative remaining depth fails before any field is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields start at 0, so a key missing from the JSON leaves that field at its
            // protobuf default.
            long shardNum = 0;
            long realmNum = 0;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                // The key is normalized through toJsonFieldName before matching, so the cases
                // below compare against the normalized form and not the raw text.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "shardNum" -> shardNum = JsonTools.parseLong(kvPair.value());
                    case "realmNum" -> realmNum = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RealmID(shardNum, realmNum);
        } catch (final Exception ex) {
            // Every failure is wrapped here, including the UnknownFieldException thrown in strict
            // mode.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final com.evnovia.hapi.node.base.RealmID data, final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output leaves out the leading indent because the caller has already placed the
        // opening brace on its line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero values are omitted. For example, shardNum 0 and realmNum 3 produce only a realmNum
        // line, and both zero produce "{" followed by a line with just indent and "}".
        if (data.shardNum() != 0L) {
            fieldLines.add(JsonTools.field("shardNum", data.shardNum()));
        }
        if (data.realmNum() != 0L) {
            fieldLines.add(JsonTools.field("realmNum", data.realmNum()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
