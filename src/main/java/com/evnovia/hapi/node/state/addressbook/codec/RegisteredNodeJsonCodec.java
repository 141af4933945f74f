/*
 * Converts RegisteredNode records to and from JSON. parse walks the key/value pairs of an already
 * parsed JSON object and matches camelCase field names. The nested key and the endpoint array go
 * to their own JSON codecs with depth - 1. toJSON writes only the fields that are not at their
 * default, one per indented line, separated by commas.
 */
package com.evnovia.hapi.node.state.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.state.addressbook.RegisteredNode;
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
 * JSON codec for {@link RegisteredNode}
 */
public final class RegisteredNodeJsonCodec extends JsonCodec<RegisteredNode> {
    /**
     * Unrecognized names are ignored unless strictMode is set. The depth check sits outside the
     * try, so it throws directly, while every failure inside is wrapped in a new ParseException.
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    public RegisteredNode parse(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int depth,
            final int maxSize)
            throws ParseException {
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        long registeredNodeId = 0L;
        Key adminKey = null;
        String description = "";
        List<RegisteredServiceEndpoint> serviceEndpoint = Collections.emptyList();
        try {
            for (JSONParser.PairContext kvPair : objectContext.pair()) {
                // The key text is normalized by toJsonFieldName before matching, so the cases use
                // camelCase names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "registeredNodeId" -> // field registered_node_id of type uint64
                        registeredNodeId = JsonTools.parseLong(kvPair.value());
                    case "adminKey" -> // field admin_key of type message Key
                        adminKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize);
                    case "description" -> // field description of type string
                        description = JsonTools.unescape(JsonTools.checkSize(
                                "description", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    case "serviceEndpoint" -> // field service_endpoint of type message RegisteredServiceEndpoint
                        serviceEndpoint = JsonTools.parseObjArray(JsonTools.checkSize("service_endpoint", kvPair.value().arr().value(), maxSize), RegisteredServiceEndpoint.JSON, depth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RegisteredNode(
                    registeredNodeId,
                    adminKey,
                    description,
                    serviceEndpoint);
        } catch (Exception ex) {
            // Wrapping every exception, an UnknownFieldException included, means callers only need
            // to catch ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Fields holding their default value (0, null, an empty string or an empty list) are left out.
     * inline drops the indent prefix before the opening brace.
     */
    @Override
    public String toJSON(@NonNull final RegisteredNode data, final String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set the indent before the opening brace is left out, but the closing brace
        // still uses indent.
        sb.append(inline ? "{\n" : (indent + "{\n"));
        final String childIndent = indent + "  ";
        final List<String> items = new ArrayList<>();
        if (data.registeredNodeId() != 0L) items.add(JsonTools.field("registeredNodeId", data.registeredNodeId()));
        if (data.adminKey() != null) items.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        if (data.description() != null && !data.description().isEmpty())
            items.add(JsonTools.field("description", data.description()));
        if (!data.serviceEndpoint().isEmpty())
            items.add(JsonTools.arrayField(childIndent, "serviceEndpoint", RegisteredServiceEndpoint.JSON, data.serviceEndpoint()));
        // With no non-default fields the result is just the opening brace line followed by
        // indent and the closing brace.
        if (!items.isEmpty()) {
            sb.append(childIndent);
            // Items are joined so that each sits on its own line at childIndent. With indent ""
            // and two items a and b, the result is "{\n  a,\n  b\n}".
            sb.append(String.join(",\n" + childIndent, items));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
