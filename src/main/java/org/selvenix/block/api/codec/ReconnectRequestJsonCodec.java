/*
 * Converts a ReconnectRequest to and from JSON, though the message has no fields of its own.
 * Parsing checks the depth budget, then walks the object's keys only to reject them in strict
 * mode, and always builds an empty message. Writing always emits a bare pair of braces.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.ReconnectRequest;

/**
 * JSON codec for ReconnectRequest
 */
public final class ReconnectRequestJsonCodec extends JsonCodec<ReconnectRequest> {


    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    public ReconnectRequest parse(@Nullable JSONParser.ObjContext objc, final boolean strictMode, int maxDepth)
            throws ParseException {
        // A negative depth means the nesting budget is used up, so this fails before objc is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (final var kvPair : objc.pair()) {
                switch (kvPair.STRING().getText()) {
                    // No schema field names exist, so every key lands here: strict mode throws on
                    // the first one, otherwise all keys and their values are ignored.
                    default -> {
                        // JSON field not in schema, if strict, throw error
                        if (strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Key values are never read, so the result is always a fresh empty message.
            return new ReconnectRequest();
        } catch (
                Exception ex) { // NOSONAR this is a parse method as is designed to capture all possible
            // exceptions
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final ReconnectRequest data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline true the brace follows the caller's text directly, and indent is applied
        // only to the closing brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // fieldLines stays empty, so this branch never runs and the output is "{\n" plus indent
        // plus "}"; an empty indent gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
