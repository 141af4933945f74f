/*
 * Converts the field-less GrantTokenKycOutput message to and from JSON. Parsing checks the nesting
 * budget, then visits every key of the object; strict mode fails on the first key and lenient mode
 * skips them all, since none is recognised. Every failure becomes a ParseException, and success
 * returns a fresh empty instance. Writing always yields just a pair of braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.GrantTokenKycOutput;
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
 * JsonCodec implementation for the {@link GrantTokenKycOutput} data type.
 */
public final class GrantTokenKycOutputJsonCodec extends JsonCodec<GrantTokenKycOutput> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final GrantTokenKycOutput parseImpl(@Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The caller lowers maxDepth at each nested message, so a negative value marks too deep a
        // nesting; zero is still allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            for (var kvPair: root.pair()) {
                // The switch has no named cases, so each normalised key falls into the default
                // branch.
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                //noinspection DefaultLabelNotLastInSwitch
                switch (fieldName) {
                    default -> {
                        // This handles unknown fields
                        if (strictMode) {
                            // The raw key text, not the normalised name, goes into the error.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new GrantTokenKycOutput();
        } catch (Exception ex) {
            // The UnknownFieldException thrown above is caught here too and wrapped.
            throw new ParseException(ex);
        }

    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final GrantTokenKycOutput data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline output skips the leading indent because the caller has already placed the brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String subIndent = indent + "  ";
        List<String> fieldRows = new ArrayList<>();

        if (!fieldRows.isEmpty()) {
            sb.append(subIndent);
            sb.append(String.join(",\n" + subIndent, fieldRows));
            sb.append("\n");
        }
        sb.append(indent+ "}");
        return sb.toString();
    }
}
