/*
 * Converts a ServerStatusRequest to and from JSON; the message has no fields, so parsing only
 * inspects keys and output is always an empty object.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.ServerStatusRequest;

/**
 * Json codec for {@link ServerStatusRequest} objects.
 */
public final class ServerStatusRequestJsonCodec extends JsonCodec<ServerStatusRequest> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ServerStatusRequest parseImpl(
            @Nullable final JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Rejects a call whose nesting budget is already used up.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // read all fields from input stream until we get to the end off the object
            for (JSONParser.PairContext kvPair : obj.pair()) {
                // Every key reaches the default branch, so strict mode rejects any key at all
                // while lenient mode ignores them all.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    default:
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            // build and return object
            return new ServerStatusRequest();

        } catch (Exception ex) {
            // Every failure, including the strict-mode unknown-field error and a null obj, is
            // rethrown wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ServerStatusRequest data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no indent, because it follows text already on the
        // line.
        sb.append((inline) ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // fieldLines is always empty, so the result is just the braces; for example, indent ""
        // gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }

}
