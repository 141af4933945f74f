/*
 * Parses a JSON object into a RegisteredNodeUpdateTransactionBody and writes one back as indented
 * JSON. The parser handles four keys. Absent keys leave the id at 0, the admin key and description
 * at null, and the endpoint list empty. The writer omits each field in exactly those states, so an
 * absent field stays absent on a round trip. Nested values go through the Key and
 * RegisteredServiceEndpoint JSON codecs with depth reduced by one.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for parsing/writing RegisteredNodeUpdateTransactionBody objects.
 */
public final class RegisteredNodeUpdateTransactionBodyJsonCodec
        extends JsonCodec<RegisteredNodeUpdateTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final RegisteredNodeUpdateTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext jsonObject,
            final boolean strictMode,
            final int depth,
            final int size)
            throws ParseException {
        // no more depth allowed
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Every exception in this block, including the strict-mode UnknownFieldException, is
        // wrapped in a ParseException.
        try {
            long registeredNodeId = 0L;
            Key adminKey = null;
            // Null rather than empty, so an absent description can be told apart from one present
            // with no characters.
            String description = null;
            List<RegisteredServiceEndpoint> serviceEndpoint = Collections.emptyList();
            for (final var kvPair : jsonObject.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "registeredNodeId" -> {
                        registeredNodeId = JsonTools.parseLong(kvPair.value());
                    }
                    case "adminKey" -> {
                        // The nested Key is taken as the object inside the value and is always
                        // parsed with strict mode off, whatever the outer strictMode is.
                        adminKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, size);
                    }
                    case "description" -> {
                        // When the value is not a JSON string, null is passed to checkSize.
                        // Otherwise the text is size-checked and then unescaped.
                        description = JsonTools.unescape(JsonTools.checkSize("description",
                                kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), size));
                    }
                    case "serviceEndpoint" -> {
                        // The array's element count is checked against size before each element is
                        // parsed with depth - 1.
                        serviceEndpoint = JsonTools.parseObjArray(
                                JsonTools.checkSize("service_endpoint", kvPair.value().arr().value(), size),
                                RegisteredServiceEndpoint.JSON, depth - 1, size);
                    }
                    default -> {
                        if (strictMode) {
                            // The strict-mode error reports the raw key, not the converted field
                            // name that was matched.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RegisteredNodeUpdateTransactionBody(
                    registeredNodeId,
                    adminKey,
                    description,
                    serviceEndpoint);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final RegisteredNodeUpdateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // The opening brace is indented only when inline is false. The closing brace always gets
        // the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.registeredNodeId() != 0L) {
            fields.add(JsonTools.field("registeredNodeId", data.registeredNodeId()));
        }
        if (data.adminKey() != null) {
            // The nested key is written with the child indent, so its own lines sit one level
            // deeper.
            fields.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        // Null is omitted but an empty description is written, matching the parser's null default.
        if (data.description() != null) {
            fields.add(JsonTools.field("description", data.description()));
        }
        if (!data.serviceEndpoint().isEmpty()) {
            // An empty endpoint list is omitted. Otherwise the endpoints are written as an array,
            // each through the endpoint JSON codec.
            fields.add(JsonTools.arrayField(childIndent, "serviceEndpoint", RegisteredServiceEndpoint.JSON, data.serviceEndpoint()));
        }
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined with a comma, a newline and the child indent, so no trailing comma
            // follows the last field.
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
