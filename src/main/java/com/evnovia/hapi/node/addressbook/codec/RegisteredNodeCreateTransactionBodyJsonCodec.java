/*
 * Converts RegisteredNodeCreateTransactionBody records to and from JSON. parseImpl walks the
 * key/value pairs of an already parsed JSON object and fills three fields, passing the admin key
 * and each service endpoint to their own JSON codecs. toJSONImpl writes the same three fields
 * back, leaving out any that are null or empty.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody;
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

public final class RegisteredNodeCreateTransactionBodyJsonCodec extends JsonCodec<RegisteredNodeCreateTransactionBody> {
    @Override
    @NonNull
    protected final RegisteredNodeCreateTransactionBody parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Nested adminKey and serviceEndpoint parses pass maxDepth - 1, so deep nesting stops
        // here. This check sits before the try, so its ParseException is not wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The catch wraps every exception in a new ParseException, including a ParseException from
        // a nested codec; a null root also ends up there.
        try {
            Key temp_admin_key = null;
            // Absent fields keep these starting values: adminKey stays null, description is the
            // empty string and serviceEndpoint is the shared empty list. A repeated key simply
            // overwrites the earlier value.
            String temp_description = "";
            List<RegisteredServiceEndpoint> temp_service_endpoint = Collections.emptyList();

            // parse values from pairs
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalised with toJsonFieldName before being matched against the
                // camelCase names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested key is always parsed with strictMode false, whatever strictMode
                    // this parse was given.
                    case "adminKey" -> temp_admin_key = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // A non-string value passes null to checkSize, and the text is checked against
                    // maxSize before it is unescaped.
                    case "description" -> temp_description = JsonTools.unescape(JsonTools.checkSize(
                            "description", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    // The array is size-checked against maxSize before its elements are parsed
                    // with the endpoint codec, one level deeper.
                    case "serviceEndpoint" -> temp_service_endpoint = JsonTools.parseObjArray(
                            JsonTools.checkSize("service_endpoint", kvPair.value().arr().value(), maxSize),
                            RegisteredServiceEndpoint.JSON,
                            maxDepth - 1,
                            maxSize);
                    // Unknown keys are ignored unless strict mode is on.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new RegisteredNodeCreateTransactionBody(
                    temp_admin_key,
                    temp_description,
                    temp_service_endpoint);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final RegisteredNodeCreateTransactionBody data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace follows whatever text precedes it; otherwise it
        // starts at the current indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit one level, two spaces, deeper than the braces.
        indent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(indent, "adminKey", Key.JSON, data.adminKey()));
        }
        // An empty description is left out just like a null one, matching the empty-string default
        // that parseImpl uses.
        if (data.description() != null && !data.description().isEmpty()) {
             fieldLines.add(JsonTools.field("description", data.description()));
        }
        if (!data.serviceEndpoint().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    indent,
                    "serviceEndpoint",
                    RegisteredServiceEndpoint.JSON,
                    data.serviceEndpoint()));
        }
        // Fields are joined with a comma, a newline and the indent. With no fields, the output is
        // just the opening brace, a newline and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(indent);
            sb.append(String.join(",\n" + indent, fieldLines));
            sb.append("\n");
        }
        // Removing the two added spaces restores the caller's indent for the closing brace.
        // Example: an indent of two spaces puts the fields at four spaces and the brace at two.
        sb.append(indent.substring(2) + "}");
        return sb.toString();
    }
}
