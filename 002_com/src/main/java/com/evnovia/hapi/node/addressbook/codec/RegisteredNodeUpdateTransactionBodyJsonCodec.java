/*
 * Converts RegisteredNodeUpdateTransactionBody to and from JSON. parse walks the pairs of a parsed
 * JSON object and, by normalized key, reads the node id as a long. It reads the admin key and each
 * service endpoint through their own JSON codecs with one less level of depth, and the description
 * as a size-checked, unescaped string. toJSON writes back only fields that are set, treating a
 * zero id, null key, null description and empty endpoint list as absent.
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

public final class RegisteredNodeUpdateTransactionBodyJsonCodec
        implements JsonCodec<RegisteredNodeUpdateTransactionBody> {
    @NonNull
    @Override
    public RegisteredNodeUpdateTransactionBody parse(
            @Nullable JSONParser.ObjContext gen, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Checked on entry; nested adminKey and serviceEndpoint objects are parsed with maxDepth -
        // 1, so deep nesting stops here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent adminKey and description stay null, which toJSON treats as not set; endpoints
            // default to an empty list.
            long temp_registered_node_id = 0L;
            Key temp_admin_key = null;
            String temp_description = null;
            List<RegisteredServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            for (var kvPair : gen.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "registeredNodeId" -> temp_registered_node_id = JsonTools.parseLong(kvPair.value());
                    // The Key codec parses the first object child of the JSON value.
                    case "adminKey" -> temp_admin_key = (Key) Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // A value with no string token passes null on; otherwise the raw text is
                    // checked against maxSize before escape sequences are decoded.
                    case "description" -> temp_description = JsonTools.unescape(
                            JsonTools.checkSize("description", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    // checkSize bounds the array elements by maxSize before each is parsed by the
                    // endpoint codec; a repeated key replaces the whole list.
                    case "serviceEndpoint" -> temp_service_endpoint = JsonTools.parseObjArray(
                            JsonTools.checkSize(
                                    "service_endpoint",
                                    kvPair.value().arr().value(),
                                    maxSize),
                            RegisteredServiceEndpoint.JSON,
                            maxDepth - 1,
                            maxSize);
                    // Unrecognized keys are skipped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RegisteredNodeUpdateTransactionBody(
                    temp_registered_node_id, temp_admin_key, temp_description, temp_service_endpoint);
        } catch (final Exception ex) {
            // All errors, including unknown fields in strict mode, surface as a ParseException
            // wrapping the cause.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(
            @NonNull final RegisteredNodeUpdateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output leaves the opening brace unindented since it continues an existing line;
        // nested adminKey and endpoint output receive childIndent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.registeredNodeId() != 0L) {
            fieldLines.add(JsonTools.field("registeredNodeId", data.registeredNodeId()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        if (data.description() != null) {
            fieldLines.add(JsonTools.field("description", data.description()));
        }
        if (!data.serviceEndpoint().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "serviceEndpoint", RegisteredServiceEndpoint.JSON, data.serviceEndpoint()));
        }
        // Field lines are joined with a comma and newline at childIndent; with none set, the
        // result is only the two brace lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
