package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.hapi.streams.ContractActions;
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
 * JSON Codec for the message {@link ContractActions} model object.
 * A JSON/PBJ Codec for reading, and writing ContractActions data to/from
 * JSON Object Notation data streams.
 */
public final class ContractActionsJsonCodec extends JsonCodec<ContractActions> {
    /**
     * Default empty constructor
     */
    public ContractActionsJsonCodec() {}

    /**
     * Parse a ContractActions object from {@link ObjContext}.
     *
     * @param root The ObjContext to parse from
     * @param strictMode if true then unknown fields will cause a ParseException to
     *      be thrown.
     * @param maxDepth Maximum depth of nested sub messages to parse
     * @param maxSize Maximum size of data to parse
     * @return Instance of parsed data from root
     * @throws ParseException If parsing failed due to bad data, too deep
     *      recursion, or data size being too large.
     */
    @NonNull
    @Override
    protected final ContractActions parseImpl(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Array elements are parsed with maxDepth - 1, so the depth limit shrinks one level per
        // nested object.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // An absent key leaves the list empty, matching the proto default for a repeated
            // field.
            List<ContractAction> contractActions = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                // The key goes through toJsonFieldName before matching, so the case label is
                // written in that converted form.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "contractActions" -> {
                        // checkSize limits the raw array against maxSize before any element is
                        // parsed.
                        contractActions = JsonTools.parseObjArray(JsonTools.checkSize("contract_actions", kvPair.value().arr().value(), maxSize), ContractAction.JSON, maxDepth-1, maxSize);
                    }
                    default -> {
                        // Loose mode drops unknown keys. Unlike the protobuf codec, nothing is
                        // kept for re-emitting.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The wrapping catch turns every failure, including UnknownFieldException, into a
            // ParseException.
            return new ContractActions(contractActions);
        } catch (Exception ex) {
            // make sure any failure while reading the data is always reported as a parse exception
            throw new ParseException(ex);
        }
    }

    /**
     * This method returns the current object as a JSON string.
     *
     * @param data the object data to write
     * @param indent the indentation prefix for each line of the JSON
     * @param inline If true then this object will appear inline in a line,
     *                    otherwise an indented new line will be used. A comma and new line should not
     *                    be written here as another field has already done it.
     * @return the JSON text of the object
     */
    @Override
    protected String toJSONImpl(@NonNull ContractActions data, String indent, boolean inline) {
        // produce standard indent
        StringBuilder sb = new StringBuilder();
        // Inline objects continue the caller's line, so their opening brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String localIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // An empty list is omitted entirely. With indent "" and inline true, an empty object
        // renders as "{\n}".
        if (!data.contractActions().isEmpty()) {
            fields.add(JsonTools.arrayField(localIndent, "contractActions", ContractAction.JSON, data.contractActions()));
        }
        if (!fields.isEmpty()) {
            sb.append(localIndent);
            // Fields are joined with a comma at the end of every line but the last. This keeps the
            // JSON valid without a trailing comma.
            sb.append(String.join(",\n" + localIndent, fields));
            sb.append("\n");
        }
        sb.append(indent+ "}");
        return sb.toString();
    }
}
