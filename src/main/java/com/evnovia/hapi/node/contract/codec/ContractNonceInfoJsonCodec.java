package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractNonceInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

// spotless:off
/** Specialized JSON codec for the {@link ContractNonceInfo} record type. */
public final class ContractNonceInfoJsonCodec extends JsonCodec<ContractNonceInfo> {

    /** Constructor. */
    public ContractNonceInfoJsonCodec() {}

    /**
     * Parse method for JSON format. If we get an IO exception or unexpectedly encounter a field that we do not
     * know how to parse we should throw a ParseException and fail parsing the whole record.
     *
     * @param root The parsed JSON tree structure
     * @param strictMode If true, throw a ParseException when encountering unknown fields. If false, ignore unknown fields.
     * @param maxDepth A watchdog parameter. This is decremented each time we descend a level in the object tree. If it drops below 0
     * a ParseException will be thrown, only to prevent stack overflow due to deeply nested or even cyclic payload.
     * @param maxSize The maximum size of any collection or type.
     * @return Parsed object.
     * @throws ParseException If parsing fails.
     */
    @NonNull
    @Override
    protected final ContractNonceInfo parseImpl(
                    @Nullable JSONParser.ObjContext root,
                    boolean strictMode,
                    int maxDepth,
                    final int maxSize)
            throws ParseException {
        // The depth budget drops by one for each nested message, so an over-deep payload fails
        // before recursing.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Optional fields
            ContractID temp_contract_id = null;
            // An absent nonce reads as 0, which matches toJSONImpl omitting a zero nonce.
            long temp_nonce = 0L;

            // Process all elements in the object
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested ID is parsed with strictMode false, so unknown keys inside it are
                    // ignored regardless of this call's strictMode.
                    case "contractId" -> temp_contract_id = ContractID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // A value JsonTools.parseLong cannot read throws, and the catch below turns
                    // that into a ParseException.
                    case "nonce" -> temp_nonce =  JsonTools.parseLong(kvPair.value());
                    // Unknown field
                    default -> {
                        // With strictMode false, unknown keys are dropped and not kept anywhere.
                        if (strictMode)
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ContractNonceInfo(
                    temp_contract_id,
                    temp_nonce);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Converts an object to a JSON string.
     *
     * @param data The data object to be converted to JSON.
     * @param indent A String of spaces, to be inserted before each line in this object.
     * @param inline Whether the opening brace is written without the leading indent.
     *
     * @return A String of JSON corresponding to the given object.
     */
    @Override
    protected String toJSONImpl(@NonNull ContractNonceInfo data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is set, the caller has already positioned the brace after a key, so no
        // indent is added.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";

        java.util.List<String> fieldLines = new java.util.ArrayList<>();

        // Add only fields that hold non-default values
        if (data.contractId() != null)
            fieldLines.add(JsonTools.field(childIndent, "contractId", ContractID.JSON, data.contractId()));
        // A zero nonce is left out, and parsing restores 0 when the key is absent.
        if (data.nonce() != 0L)
            fieldLines.add(JsonTools.field("nonce", data.nonce()));

        // Only append fields if there is content
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // With no fields, the result is "{\n" followed by indent and "}".
        sb.append(indent + "}");
        return sb.toString();
    }
}
