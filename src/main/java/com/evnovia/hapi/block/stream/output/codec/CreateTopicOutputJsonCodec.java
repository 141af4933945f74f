/*
 * Reads and writes CreateTopicOutput as JSON; the message has no fields. parseImpl looks at the
 * object's keys only to throw on them in strictMode or skip them otherwise, then returns a new
 * empty instance. toJSONImpl writes a pair of braces at the requested indent.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateTopicOutput;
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
 * JSON codec for {@link CreateTopicOutput}.
 */
public final class CreateTopicOutputJsonCodec extends JsonCodec<CreateTopicOutput> {
    @Override
    @NonNull
    protected final CreateTopicOutput parseImpl(@Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Each nesting level lowers maxDepth by one, so a negative value means the depth limit was
        // passed.
        if (maxDepth < 0)
        {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each key of the object is visited; its value is never read.
            for (JSONParser.PairContext child : root.pair()) {
                //noinspection DataFlowIssue
                final String fieldName = JsonTools.toJsonFieldName(child.STRING().getText());
                // the message has no fields, so every key is unknown
                switch (fieldName) {
                    default -> {
                        // Outside strictMode, unknown keys are skipped, so {"x": true} yields an
                        // empty instance.
                        if (strictMode) {
                            //noinspection DataFlowIssue
                            throw new UnknownFieldException(child.STRING().getText());
                        }
                    }
                }
            }
            // No input data is carried over, so every accepted object produces an equal result.
            return new CreateTopicOutput();
        } catch (Exception ex) {
            // All failures, including the UnknownFieldException above, are rethrown as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(final @NonNull CreateTopicOutput data, final String currentIndent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline the opening brace gets no indent.
        sb.append((inline)? "{\n" : currentIndent + "{\n");
        // Field lines would be indented two spaces past the braces.
        final String newIndent = currentIndent + "  ";
        List<String> fieldBuffer = new ArrayList<>();
        // fieldBuffer stays empty, so only braces are produced. For example, indent "  " with
        // inline false gives "  {\n  }".
        if (!fieldBuffer.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n"+newIndent, fieldBuffer));
            sb.append("\n");
        }
        // The closing brace always uses currentIndent, even when inline leaves the opening brace
        // unindented.
        sb.append(currentIndent + "}");
        return sb.toString();
    }
}
