/*
 * Converts NodeAddressBook records to and from JSON, and its only field is the nodeAddress list.
 * Parsing walks the key/value pairs of an already-built parse tree and delegates each list element
 * to NodeAddress.JSON. Writing builds indented text and leaves out the list when it is empty.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.NodeAddress;
import com.evnovia.hapi.node.base.NodeAddressBook;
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
 * JSON codec for reading and writing a NodeAddressBook object
 */
public final class NodeAddressBookJsonCodec extends JsonCodec<NodeAddressBook> {

    /**
     * Builds the record from the pairs under root. A null root, or a failure anywhere inside, is
     * wrapped into ParseException by the catch below, including a ParseException raised by a
     * nested parse.
     */
    @Override
    @NonNull
    protected final NodeAddressBook parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // If the key is absent, the result holds an empty list.
            List<NodeAddress> temp_nodeAddress = Collections.emptyList();
            for (var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeAddress" -> {
                        // The array length is checked against maxSize before any element is
                        // parsed, and each element is parsed with one less level of depth.
                        temp_nodeAddress = JsonTools.parseObjArray(
                                JsonTools.checkSize("nodeAddress", kvPair.value().arr().value(), maxSize),
                                NodeAddress.JSON,
                                maxDepth - 1,
                                maxSize);
                    }

                    // Unknown keys are silently ignored unless strict mode is on.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeAddressBook(temp_nodeAddress);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * When inline is true, the opening brace gets no indent because it follows a key on the same
     * line. An empty list writes only braces, so an empty indent produces "{\n}".
     */
    @Override
    protected String toJSONImpl(@NonNull NodeAddressBook data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        if (!data.nodeAddress().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "nodeAddress", NodeAddress.JSON, data.nodeAddress()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Entries are joined with a comma, a newline and the child indent, so the last entry
            // has no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent).append('}');

        return sb.toString();
    }

}
