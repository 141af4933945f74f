/*
 * Parses a JSON object into a RegisteredNodeDeleteTransactionBody and writes one back as indented
 * JSON text. The parser recognises only registeredNodeId. Other keys throw in strict mode and are
 * ignored otherwise, so no unknown fields are kept. The writer omits the id when it is zero.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody;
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
 * JSON codec for parsing/writing RegisteredNodeDeleteTransactionBody objects.
 */
public final class RegisteredNodeDeleteTransactionBodyJsonCodec
        extends JsonCodec<RegisteredNodeDeleteTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final RegisteredNodeDeleteTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext jsonObject,
            final boolean strictMode,
            final int depth,
            final int size)
            throws ParseException {
        // no more depth allowed
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Every exception in this block is wrapped in a ParseException, including the
        // UnknownFieldException raised in strict mode.
        try {
            long registeredNodeId = 0;
            for (final var kvPair : jsonObject.pair()) {
                // Keys are matched after conversion by toJsonFieldName, but the strict-mode error
                // reports the raw key text.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "registeredNodeId" -> {
                        // If the key appears more than once, the last value wins.
                        registeredNodeId = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RegisteredNodeDeleteTransactionBody(registeredNodeId);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final RegisteredNodeDeleteTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline only decides whether the opening brace is indented. The closing brace always gets
        // the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // A zero id is omitted, so a default object writes as an opening brace, a newline, the
        // indent and a closing brace.
        if (data.registeredNodeId() != 0) {
            fields.add(JsonTools.field("registeredNodeId", data.registeredNodeId()));
        }
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined with a comma, a newline and the child indent, so the last field
            // gets no trailing comma.
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
