/*
 * Converts UpdateTokenOutput to and from JSON, for a record with no fields. On the read side it
 * checks the depth budget, throws on any key in strict mode, skips the keys otherwise, and then
 * builds an empty record. On the write side it produces a pair of empty braces, honouring the
 * caller's indent and inline flag.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UpdateTokenOutput;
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
 * JSON codec class for record type(s): UpdateTokenOutput
 */
public final class UpdateTokenOutputJsonCodec extends JsonCodec<UpdateTokenOutput> {

    @Override
    @NonNull
    protected final UpdateTokenOutput parseImpl(@Nullable final JSONParser.ObjContext root,
        final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // A negative depth signals that nesting went too far, so parsing aborts immediately.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // None of the keys match a field, so in lenient mode the loop has no effect on the
            // result.
            for(JSONParser.PairContext kvPair: root.pair()) {
                final String fieldJsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                switch (fieldJsonName) {
                    default:
                        // Strict mode reports the key's original text in the exception.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }

            return new UpdateTokenOutput();
        } catch (Exception ex) {
            // The strict-mode failure and errors such as a null root are both rewrapped as
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final UpdateTokenOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // The indent is placed before the brace only when the output is not inline.
        sb.append(inline?"{\n":indent+"{\n");
        final String newIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        // This block runs only when there are field lines, and there never are any here, so the
        // braces close around nothing.
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
