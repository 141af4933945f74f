/*
 * Maps the field-less DeleteTokenOutput message to and from JSON for the JsonCodec base. The
 * parser walks the object's keys only so that strict mode can reject them, then returns a new
 * empty instance; the writer prints braces alone.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.DeleteTokenOutput;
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
 * JSON Definitions for the DeleteTokenOutput toJSON and parse methods.
 */
public final class DeleteTokenOutputJsonCodec extends JsonCodec<DeleteTokenOutput> {

    @Override
    @NonNull
    protected final DeleteTokenOutput parseImpl(@Nullable final JSONParser.ObjContext objContext, final boolean strict, final int maxDepth, final int maxSize) throws ParseException {
        // Guards against runaway nesting, because enclosing codecs pass one less depth level for
        // each nested message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (var pairContext: objContext.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(pairContext.STRING().getText());
                // With no named cases, any key at all is unknown: strict mode throws on the first
                // key, and otherwise the whole object is accepted as empty.
                switch (fieldName) {
                    default -> {
                        if (strict) {
                            throw new UnknownFieldException(pairContext.STRING().getText());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The UnknownFieldException thrown above also surfaces here, wrapped as the cause of a
            // ParseException.
            throw new ParseException(e);
        }
        return new DeleteTokenOutput();
    }

    @Override
    protected String toJSONImpl(@NonNull final DeleteTokenOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace is unindented, while the closing brace always takes
        // the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var nextIndent = indent + "  ";
        // The list always stays empty, so no body line is produced; with inline true and an indent
        // of four spaces, the output is "{", a newline, four spaces and "}".
        List<String> fields = new ArrayList<>();
        if (!fields.isEmpty()) {
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }


}
