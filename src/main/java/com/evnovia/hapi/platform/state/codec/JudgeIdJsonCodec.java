/*
 * Converts a judge identifier, made of a creator number and a hash, to and from JSON. parse reads
 * keys from a parsed JSON object and decodes the hash from base64. toJSON writes only non-default
 * fields, using the same brace-and-indent layout as the snapshot codec.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.JudgeId;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

public final class JudgeIdJsonCodec extends JsonCodec<JudgeId> {

    @NonNull
    @Override
    public JudgeId parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            var creatorId = 0L;
            var judgeHash = Bytes.EMPTY;
            // Missing keys leave creatorId at 0 and the hash empty, and a repeated key overwrites
            // the earlier value. Unknown keys fail only in strict mode.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "creatorId" -> creatorId = JsonTools.parseLong(kvPair.value());
                    // The hash is decoded from base64 using the text of the value's string token.
                    case "judgeHash" -> judgeHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        // ignore the value of keys we don't accept
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new JudgeId(creatorId, judgeHash);
        } catch (Exception ex) {
            // Every failure comes back as a ParseException, including a string that is not valid
            // base64.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final JudgeId data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        if (data.creatorId() != 0L) {
            fieldLines.add(JsonTools.field("creatorId", data.creatorId()));
        }
        // The hash is written only when it is not the shared empty instance, not null and not zero
        // length. A hash that is empty in any of these ways produces no judgeHash line.
        if ((data.judgeHash() != Bytes.EMPTY) && (data.judgeHash() != null) && (data.judgeHash().length() > 0)) {
            fieldLines.add(JsonTools.field("judgeHash", data.judgeHash()));
        }
        // With neither field set, the output is just the two braces: "{\n}" at an empty indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
