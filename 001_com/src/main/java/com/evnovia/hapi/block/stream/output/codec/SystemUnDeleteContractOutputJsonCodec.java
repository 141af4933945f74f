/*
 * Maps JSON to and from a SystemUnDeleteContractOutput that carries no fields. The parser only
 * checks the depth budget and, in strict mode, refuses any key, then builds an empty record. The
 * writer produces a brace pair indented by the given prefix.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SystemUnDeleteContractOutput;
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
 * JSON codec for reading and writing a SystemUnDeleteContractOutput to and from JSON format.
 */
public final class SystemUnDeleteContractOutputJsonCodec extends JsonCodec<SystemUnDeleteContractOutput> {

    @Override
    @NonNull
    protected final SystemUnDeleteContractOutput parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The depth budget is checked first. It goes negative only once nested parsing has gone
        // past the permitted depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // read all the fields we can see till we get to end of input
            for (var kvPair : root.pair()) {
                var jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // Only the default branch exists, so any key is unknown here. Under strict
                    // mode it aborts the parse, and otherwise it is dropped and the loop moves on
                    // to the next pair.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // construct the record from parsed data
            return new SystemUnDeleteContractOutput();
        } catch (final Exception anyException) {
            // The catch covers the whole loop, so an UnknownFieldException from strict mode also
            // leaves this method wrapped in a ParseException.
            throw new ParseException(anyException);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final SystemUnDeleteContractOutput data, final String indent, final boolean inline) {
        // write open curly bracket
        final StringBuilder sb = new StringBuilder();
        // Inline output starts the brace without a prefix, so a caller embedding this object after
        // a key gets "{" directly. Standalone output starts it at the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";

        final List<String> fields = new ArrayList<>();

        // write fields
        if (!fields.isEmpty()) {
            // The join puts a comma, a newline and indent2 between entries, so two entries a and b
            // would become a, comma, newline, indent2, b.
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
        }

        // write close curly bracket
        sb.append(indent + "}");
        return sb.toString();
    }

}
