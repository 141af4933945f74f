package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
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
 * JSON Codec for model com.evnovia.hapi.platform.state.MinimumJudgeInfo
 */
public final class MinimumJudgeInfoJsonCodec extends JsonCodec<MinimumJudgeInfo> {
    /**
     * Parse JSON ObjContext to object.
     *
     * @param root ObjContext to parse.
     * @param strictMode Is strict mode required.
     * @param maxDepth The maximum allowed depth of nested messages.
     * @param maxSize The maximum size to parse.
     * @return Parsed object if it could be parsed.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    protected final MinimumJudgeInfo parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit was already exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Define temporaries for fields
            long temp_round = 0;
            long temp_minimum_judge_birth_round = 0;
            // Parse values from JSON
            for (final var kvPair : root.pair()) {
                // Each key goes through toJsonFieldName before it is compared with the camel-case
                // names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // If a key is repeated, the last value wins.
                    case "round" -> temp_round = JsonTools.parseLong(kvPair.value());
                    case "minimumJudgeBirthRound" -> temp_minimum_judge_birth_round = JsonTools.parseLong(kvPair.value());

                    // Outside strict mode unknown keys are dropped, since JSON parsing keeps no
                    // unknown fields.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // build the object from parsed values
            return new MinimumJudgeInfo(temp_round, temp_minimum_judge_birth_round);
        } catch (final Exception ex) {
            // Every failure is wrapped in a new ParseException, including a strict-mode unknown
            // key and an existing ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write an object out as a JSON string.
     *
     * @param data the object to write.
     * @return the JSON text.
     */
    @Override
    protected String toJSONImpl(@NonNull final MinimumJudgeInfo data, final String indent,final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output leaves out the leading indent, so the opening brace continues the caller's
        // line.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Zero values are left out; a missing key parses back to 0, so a round trip keeps the
        // value.
        if (data.round() != 0L) {
            fields.add(JsonTools.field("round", data.round()));
        }
        if (data.minimumJudgeBirthRound() != 0L) {
            fields.add(JsonTools.field("minimumJudgeBirthRound", data.minimumJudgeBirthRound()));
        }
        // With no non-zero fields the output is just the braces, e.g. "{\n}" for an empty indent.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
