/*
 * Reads and writes ServerStatusRequest as JSON, with no fields handled. parse only checks the keys
 * it is given, and toJSON always produces an empty object.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.ServerStatusRequest;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for ServerStatusRequest
 */
public final class ServerStatusRequestJsonCodec extends JsonCodec<ServerStatusRequest> {

    /** {@inheritDoc} */
    @NonNull
    @Override
    public ServerStatusRequest parse(@Nullable final JSONParser.ObjContext obj, boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check still runs even though nothing nested is parsed, so a negative maxDepth
        // fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {

            for (JSONParser.PairContext pair : obj.pair()) {
                // No key has its own case, so every pair falls into default. Strict mode rejects
                // the first key it sees, and lenient mode ignores all of them.
                switch (pair.STRING().getText()) {
                        // unknown fields are ignored unless in strict mode
                    default -> {
                        if (strictMode) throw new UnknownFieldException(pair.STRING().getText());
                    }
                }
            }
            return new ServerStatusRequest();
        } catch (Exception ex) {
            // Every exception from the loop, including UnknownFieldException, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final ServerStatusRequest data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace gets no indent. For example, indent "  " and inline
        // false give "  {\n  }", while inline true gives "{\n  }".
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldStrings = new ArrayList<>();
        if (!fieldStrings.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldStrings));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
