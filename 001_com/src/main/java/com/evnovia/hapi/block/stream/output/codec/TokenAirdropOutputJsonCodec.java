package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.TokenAirdropOutput;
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
 * JSON codec for reading and writing a TokenAirdropOutput to and from JSON format.
 */
public final class TokenAirdropOutputJsonCodec extends JsonCodec<TokenAirdropOutput> {

    @Override
    @NonNull
    protected final TokenAirdropOutput parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // This check happens before the try block, so its ParseException is not wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // read all the fields we can see till we get to end of input
            for (var kvPair : root.pair()) {
                var jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                // TokenAirdropOutput has no fields, so each key goes to default. Strict mode
                // rejects it with the raw key text, and lenient mode skips it.
                switch (jsonName) {
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // construct the record from parsed data
            return new TokenAirdropOutput();
        } catch (final Exception anyException) {
            // All failures inside the loop, including UnknownFieldException, are rethrown as
            // ParseException.
            throw new ParseException(anyException);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final TokenAirdropOutput data, final String indent, final boolean inline) {
        // write open curly bracket
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";

        // The list is always empty, so the output holds just the braces, for example "  {\n  }"
        // for indent "  ".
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
