package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.Address;
import com.evnovia.hapi.platform.state.AddressBook;
import com.evnovia.hapi.platform.state.NodeId;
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
 * JSON Codec for {@link AddressBook} model object.
 */
public final class AddressBookJsonCodec extends JsonCodec<AddressBook> {

    /**
     * Parse from a JSON object.
     *
     * @param json The json object to parse
     * @param strictMode if true then an exception is throw on unknown fields
     * @param maxDepth maximum allowed depth of nested sub messages
     * @return Parsed data object
     * @throws ParseException If there is a problem parsing
     */
    @Override
    public @NonNull AddressBook parse(
            final @Nullable JSONParser.ObjContext json, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Every nested parse receives maxDepth - 1, so a chain of nested messages deeper than the
        // starting maxDepth fails here.
        if (maxDepth < 0) {
            // If you want to protect against too deeply nested messages you should set a max depth value.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults apply when a key is absent, and they match the Builder's defaults.
            long temp_round = 0L;
            NodeId temp_next_node_id = null;
            List<Address> temp_addresses = Collections.emptyList();
            // If a key appears twice, the later pair overwrites the earlier one.
            for (final JSONParser.PairContext kvPair : json.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "round" -> temp_round = JsonTools.parseLong(kvPair.value());
                    // The nested NodeId is always parsed in non-strict mode, whatever strictMode
                    // is for this object.
                    case "nextNodeId" -> temp_next_node_id = NodeId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // A second "addresses" key replaces the list rather than appending to it.
                    case "addresses" -> temp_addresses = JsonTools.parseObjArray(
                            kvPair.value().arr(), Address.JSON, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new AddressBook(temp_round, temp_next_node_id, temp_addresses);
        } catch (Exception ex) {
            // Every failure is wrapped, including UnknownFieldException and the
            // NullPointerException raised when json is null.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a AddressBook to a JSON string.
     *
     * @param data The AddressBook object to write
     * @param indent The indentation of the output
     * @param inline should writer inline fields
     * @return the String of json
     */
    @Override
    public String toJSON(final @NonNull AddressBook data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the leading indent is left out, because the opening brace follows text
        // already on the line.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String childIndent = indent+"  ";
        List<String> fieldLines = new ArrayList<>();
        // Fields at their default value are not written. An all-default book gives "{\n" + indent
        // + "}".
        if (data.round() != 0L) fieldLines.add(JsonTools.field("round",data.round()));
        if (data.nextNodeId() != null) fieldLines.add(JsonTools.field(childIndent, "nextNodeId", NodeId.JSON, data.nextNodeId()));
        if (!data.addresses().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "addresses", Address.JSON, data.addresses()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
