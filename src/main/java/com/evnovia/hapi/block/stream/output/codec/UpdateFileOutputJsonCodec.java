/*
 * Handles JSON for UpdateFileOutput, a record with no fields. On input it checks the depth budget,
 * lets strict mode throw on any key and otherwise ignores the keys, then constructs an empty
 * record. On output it writes only an opening and a closing brace, laid out with the caller's
 * indent and inline choice.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UpdateFileOutput;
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
 * JSON codec class for record type(s): UpdateFileOutput
 */
public final class UpdateFileOutputJsonCodec extends JsonCodec<UpdateFileOutput> {

    @Override
    @NonNull
    protected final UpdateFileOutput parseImpl(@Nullable final JSONParser.ObjContext root,
        final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // A negative maxDepth ends parsing before the object is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            for(JSONParser.PairContext kvPair: root.pair()) {
                // Key names are converted to their JSON form before the switch, though only the
                // default case exists.
                final String fieldJsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                switch (fieldJsonName) {
                    default:
                        // Lenient parsing ignores the key; strict parsing throws with the key's
                        // original text.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }

            return new UpdateFileOutput();
        } catch (Exception ex) {
            // Errors thrown inside the loop, including one from a null root, are rewrapped as
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final UpdateFileOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // Inline objects open with no indent before the brace.
        sb.append(inline?"{\n":indent+"{\n");
        final String newIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }

        // The object is always empty here, so the closing brace follows the opening line directly,
        // at the same indent.
        sb.append(indent + "}");
        return sb.toString();
    }
}
