/*
 * Encodes UpdateTokenFeeScheduleOutput as JSON and decodes it again, for a record with no fields.
 * Decoding first checks the depth budget, then loops over the keys so strict mode can throw on any
 * key, and finally returns an empty record. Encoding writes just the opening and closing braces,
 * positioned by the caller's indent and inline arguments.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UpdateTokenFeeScheduleOutput;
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
 * JSON codec class for record type(s): UpdateTokenFeeScheduleOutput
 */
public final class UpdateTokenFeeScheduleOutputJsonCodec extends JsonCodec<UpdateTokenFeeScheduleOutput> {

    @Override
    @NonNull
    protected final UpdateTokenFeeScheduleOutput parseImpl(@Nullable final JSONParser.ObjContext root,
        final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The depth guard runs before the keys are read and fails on any negative budget.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // In lenient mode the loop only reads keys and stores nothing, since no case matches.
            for(JSONParser.PairContext kvPair: root.pair()) {
                final String fieldJsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                switch (fieldJsonName) {
                    default:
                        // In strict mode the first key causes a failure, and the exception names
                        // that key's raw text.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }

            return new UpdateTokenFeeScheduleOutput();
        } catch (Exception ex) {
            // The catch covers all exceptions, so a strict-mode rejection or a null root reaches
            // the caller as a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final UpdateTokenFeeScheduleOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // Inline output starts with a bare brace; nested non-inline output starts at the indent.
        sb.append(inline?"{\n":indent+"{\n");
        final String newIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }

        // With inline true and an indent of four spaces the result is an open brace, a newline,
        // four spaces and a close brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
