/*
 * Reads and writes UpdateAccountOutput as JSON, for a record that has no fields. The parser
 * enforces the nesting limit, rejects keys when strict mode is on and otherwise ignores them, then
 * returns a fresh empty record. The writer produces an empty pair of braces, indented according to
 * the caller's indent and inline arguments.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UpdateAccountOutput;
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
 * JSON codec class for record type(s): UpdateAccountOutput
 */
public final class UpdateAccountOutputJsonCodec extends JsonCodec<UpdateAccountOutput> {

    @Override
    @NonNull
    protected final UpdateAccountOutput parseImpl(@Nullable final JSONParser.ObjContext root,
        final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The depth budget drops below zero only when nesting is too deep, and that check runs
        // before the keys are touched.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // No key is recognised here, so each one goes to the default branch.
            for(JSONParser.PairContext kvPair: root.pair()) {
                final String fieldJsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                switch (fieldJsonName) {
                    default:
                        // The raw key text, not the converted JSON name, is reported in the
                        // exception.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }

            return new UpdateAccountOutput();
        } catch (Exception ex) {
            // A strict-mode rejection or a null root is rethrown wrapped in ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final UpdateAccountOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // With inline true the brace carries no leading indent.
        sb.append(inline?"{\n":indent+"{\n");
        final String newIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        // The list stays empty, so this block is skipped and only the braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
