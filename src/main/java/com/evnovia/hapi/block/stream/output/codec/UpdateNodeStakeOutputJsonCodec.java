/*
 * Maps UpdateNodeStakeOutput to and from JSON; the record holds no fields. The parser checks how
 * much nesting depth remains, walks the keys so that strict mode can throw on any of them, and
 * then returns an empty record. The writer emits only a pair of braces, spaced according to the
 * caller's indent and inline flag.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UpdateNodeStakeOutput;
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
 * JSON codec class for record type(s): UpdateNodeStakeOutput
 */
public final class UpdateNodeStakeOutputJsonCodec extends JsonCodec<UpdateNodeStakeOutput> {

    @Override
    @NonNull
    protected final UpdateNodeStakeOutput parseImpl(@Nullable final JSONParser.ObjContext root,
        final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // A depth below zero means the nesting limit was passed, so nothing is parsed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Each key reaches the default branch because no field names are matched.
            for(JSONParser.PairContext kvPair: root.pair()) {
                final String fieldJsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                switch (fieldJsonName) {
                    default:
                        // Only strict mode turns a present key into an error; otherwise the
                        // object's contents are dropped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }

            return new UpdateNodeStakeOutput();
        } catch (Exception ex) {
            // All exceptions, including the UnknownFieldException above, leave this method wrapped
            // as ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final UpdateNodeStakeOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // The indent goes before the brace only when the output is not inline.
        sb.append(inline?"{\n":indent+"{\n");
        final String newIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        // Nothing is ever added to fieldLines, so this block is skipped and the braces close with
        // nothing between them.
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
