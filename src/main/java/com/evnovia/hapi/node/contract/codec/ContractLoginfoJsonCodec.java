package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractLoginfo;
import com.evnovia.hapi.node.contract.schema.ContractLoginfoSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;

// spotless:off
/** Specialized JSON codec for the {@link ContractLoginfo} record type. */
public final class ContractLoginfoJsonCodec extends JsonCodec<ContractLoginfo> {

    /** Constructor. */
    public ContractLoginfoJsonCodec() {}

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
    protected final ContractLoginfo parseImpl(
                    @Nullable JSONParser.ObjContext root,
                    boolean strictMode,
                    int maxDepth,
                    final int maxSize)
            throws ParseException {
        // The depth budget drops by one for each nested message, so a payload nested deeper than
        // maxDepth fails here before any recursion.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Optional fields
            ContractID temp_contractID = null;
            // An absent bloom or data key gives Bytes.EMPTY rather than null, and an absent topic
            // key gives an empty list. Only contractID stays null when missing.
            Bytes temp_bloom = Bytes.EMPTY;
            java.util.List<Bytes> temp_topic = Collections.emptyList();
            Bytes temp_data = Bytes.EMPTY;

            // Process all elements in the object
            for (JSONParser.PairContext kvPair : root.pair()) {
                // root is dereferenced without a null check. A null root throws here, and the
                // catch below rethrows that as a ParseException.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested ID is parsed with strictMode false, so unknown keys inside it are
                    // ignored even when this object is parsed strictly.
                    case "contractID" -> temp_contractID = ContractID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The limit is applied to the Base64 text, so it allows twice maxSize
                    // characters (maxSize 1000 allows 2000). The 1073741823 guard keeps maxSize *
                    // 2 from overflowing int; larger values use Integer.MAX_VALUE.
                    case "bloom" -> temp_bloom = Bytes.fromBase64(JsonTools.checkSize(
                            "bloom", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "topic" -> temp_topic = JsonTools.checkSize(
                            "topic",
                                    kvPair.value().arr().value(), maxSize).stream()
                            .map(v -> Bytes.fromBase64(JsonTools.checkSize(
                                    "topic",
                                            v.STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE)))
                            .toList();
                    case "data" -> temp_data = Bytes.fromBase64(JsonTools.checkSize(
                            "data", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unknown field
                    default -> {
                        // With strictMode false, unknown keys are dropped silently and are not
                        // kept anywhere.
                        if (strictMode)
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ContractLoginfo(
                    temp_contractID,
                    temp_bloom,
                    temp_topic,
                    temp_data);
        } catch (Exception ex) {
            // Every failure is wrapped, including a ParseException from the nested parse or an
            // UnknownFieldException, so callers only ever see ParseException.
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
    protected String toJSONImpl(@NonNull ContractLoginfo data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is set, the caller has already placed the brace after a key, so the opening
        // brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";

        java.util.List<String> fieldLines = new java.util.ArrayList<>();

        // Add only fields that hold non-default values
        if (data.contractID() != null)
            fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        // An empty bloom is omitted, the same as an absent one. Parsing gives Bytes.EMPTY either
        // way, so the omission round-trips.
        if (data.bloom() != Bytes.EMPTY && data.bloom() != null && data.bloom().length() > 0)
            fieldLines.add(JsonTools.field("bloom", data.bloom()));
        if (!data.topic().isEmpty())
            fieldLines.add(JsonTools.arrayField("topic", ContractLoginfoSchema.TOPIC, data.topic()));
        if (data.data() != Bytes.EMPTY && data.data() != null && data.data().length() > 0)
            fieldLines.add(JsonTools.field("data", data.data()));

        // Only append fields if there is content
        if (!fieldLines.isEmpty()) {
            // The first field gets childIndent here. Each later field gets it from the join
            // separator, so no trailing comma is written.
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // With no fields, the output is "{\n" followed by indent and "}", for example "{\n}" at
        // top level.
        sb.append(indent + "}");
        return sb.toString();
    }
}
