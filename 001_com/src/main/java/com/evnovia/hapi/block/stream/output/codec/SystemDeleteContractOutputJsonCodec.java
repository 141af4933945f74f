/*
 * Converts between JSON and a SystemDeleteContractOutput that has no fields. Parsing walks the
 * pairs of the parsed JSON object only to decide whether to reject them, then returns a new empty
 * record. Writing emits just an opening and a closing brace.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SystemDeleteContractOutput;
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
 * JSON codec for reading and writing a SystemDeleteContractOutput to and from JSON format.
 */
public final class SystemDeleteContractOutputJsonCodec extends JsonCodec<SystemDeleteContractOutput> {

    @Override
    @NonNull
    protected final SystemDeleteContractOutput parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // A negative remaining depth means the enclosing messages have already used up the nesting
        // limit, so parsing stops before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // read all the fields we can see till we get to end of input
            for (var kvPair : root.pair()) {
                var jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // The switch has no named cases, so every key lands here. Strict mode rejects
                    // the first key it meets, while non-strict mode skips it, so {"a":1} fails
                    // under strict mode and otherwise yields an empty record.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // construct the record from parsed data
            return new SystemDeleteContractOutput();
        } catch (final Exception anyException) {
            // Every failure reaches the caller as a ParseException, including the strict-mode
            // rejection above.
            throw new ParseException(anyException);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final SystemDeleteContractOutput data, final String indent, final boolean inline) {
        // write open curly bracket
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the brace is not prefixed by indent. With indent "  " and inline
        // false, the whole result is two spaces, a brace, a newline, two spaces and a closing
        // brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";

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
