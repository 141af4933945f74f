package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SubmitMessageOutput;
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
 * JSON codec for reading and writing a SubmitMessageOutput to and from JSON format.
 */
public final class SubmitMessageOutputJsonCodec extends JsonCodec<SubmitMessageOutput> {

    @Override
    @NonNull
    protected final SubmitMessageOutput parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // This check sits before the try block, so this exception reaches the caller unwrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // read all the fields we can see till we get to end of input
            for (var kvPair : root.pair()) {
                var jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                // SubmitMessageOutput declares no fields, so every key lands in default. Strict
                // mode rejects the key by its raw JSON name, and lenient mode ignores it.
                switch (jsonName) {
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // construct the record from parsed data
            return new SubmitMessageOutput();
        } catch (final Exception anyException) {
            // Every failure inside the loop, including UnknownFieldException, is rethrown wrapped
            // in ParseException.
            throw new ParseException(anyException);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final SubmitMessageOutput data, final String indent, final boolean inline) {
        // write open curly bracket
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";

        // Nothing is ever added, so only the braces are written. With indent "  " and inline false
        // the output is "  {\n  }".
        final List<String> fields = new ArrayList<>();

        // write fields
        if (!fields.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
        }

        // write close curly bracket
        sb.append(indent + "}");
        return sb.toString();
    }

}
