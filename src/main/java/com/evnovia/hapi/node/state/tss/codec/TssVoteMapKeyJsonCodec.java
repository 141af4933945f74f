/*
 * Converts TssVoteMapKey records to and from JSON, with rosterHash as base64 text and nodeId as a
 * number parsed by JsonTools.parseLong. parseImpl reads the pairs of an already parsed object and
 * keeps Bytes.EMPTY or 0 for keys that are absent. toJSONImpl drops an empty hash and a zero node
 * id, so that parsing its output yields the same values.
 */
package com.evnovia.hapi.node.state.tss.codec;

import com.evnovia.hapi.node.state.tss.TssVoteMapKey;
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
 * TssVoteMapKeyJsonCodec JSON parser
 */
public final class TssVoteMapKeyJsonCodec extends JsonCodec<TssVoteMapKey> {

    @Override
    @NonNull
    protected final TssVoteMapKey parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth budget fails the parse before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_roster_hash = Bytes.EMPTY;
            long temp_node_id = 0;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // With maxSize 1024 the hash text may be 2048 characters long. At 0x3fffffff
                    // or more, Integer.MAX_VALUE replaces the doubled value, which would overflow.
                    case "rosterHash" ->
                        temp_roster_hash = Bytes.fromBase64(JsonTools.checkSize(
                                "roster_hash",
                                kvPair.value().STRING().getText(),
                                // allow twice maxSize characters, capped at Integer.MAX_VALUE
                                maxSize < 0x3fffffff ? maxSize * 2 : Integer.MAX_VALUE));
                    // A repeated nodeId key keeps its last parsed value.
                    case "nodeId" -> temp_node_id = JsonTools.parseLong(kvPair.value());
                    // Unknown keys pass silently unless strictMode is set, which throws with the
                    // raw key text.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TssVoteMapKey(temp_roster_hash, temp_node_id);
        } catch (Exception ex) {
            // Every failure in the loop, decoding included, is wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(final @NonNull TssVoteMapKey data, final String indent, final boolean inline) {

        // Build the JSON object string
        final StringBuilder sb = new StringBuilder();
        // Inline output omits the indent before the opening brace; the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");

        // add fields
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.rosterHash() != null && data.rosterHash() != Bytes.EMPTY &&     data.rosterHash().length() > 0) {
            fieldLines.add(JsonTools.field("rosterHash",data.rosterHash()));
        }
        // Node id 0 is omitted, so with an empty hash the output is "{\n" + indent + "}".
        if (data.nodeId() != 0) {

            fieldLines.add(JsonTools.field("nodeId",data.nodeId()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Two fields at indent "" render as "{\n  a,\n  b\n}".
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
