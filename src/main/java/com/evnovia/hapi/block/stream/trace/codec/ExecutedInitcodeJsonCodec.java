/*
 * Converts ExecutedInitcode records to and from JSON. parseImpl walks the key/value pairs of an
 * already parsed JSON object and fills the contract id and the initcode one-of. One of its keys
 * gives a nested bookends object and the other gives base64 bytes. Nested objects are handed to
 * the JSON codecs of their own types with one less level of depth. toJSONImpl builds one text line
 * per set field and joins them inside braces.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.ExecutedInitcode;
import com.evnovia.hapi.block.stream.trace.InitcodeBookends;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * JSON codec for the {@link ExecutedInitcode} type.
 */
public final class ExecutedInitcodeJsonCodec extends JsonCodec<ExecutedInitcode> {
    /**
     * This is the UNSET one-of a parse starts from, so a record with neither initcode key reports
     * kind UNSET.
     */
    public static final OneOf<ExecutedInitcode.InitcodeOneOfType> INITCODE_UNSET =
            new OneOf<>(ExecutedInitcode.InitcodeOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ExecutedInitcode parseImpl(
            @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse lowers maxDepth by one, so overly deep nesting fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ContractID temp_contract_id = null;
            OneOf<ExecutedInitcode.InitcodeOneOfType> temp_initcode = INITCODE_UNSET;

            // Pairs are handled in the order they appear. If both initcode keys are present, the
            // later pair wins because each one replaces the whole one-of.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "contractId" -> {
                        temp_contract_id = ContractID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, // ignore unknown fields to be forward compatible
                                maxDepth - 1,
                                maxSize); // F=MESSAGE
                    }
                    case "initcodeBookends" -> {
                        temp_initcode = new OneOf<>(
                                ExecutedInitcode.InitcodeOneOfType.INITCODE_BOOKENDS,
                                InitcodeBookends.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, // ignore unknown fields to be forward compatible
                                        maxDepth - 1,
                                        maxSize)); // F=MESSAGE
                    }
                    case "explicitInitcode" -> {
                        // The limit applies to the base64 text, so it is twice maxSize, which
                        // leaves room for base64's growth of about four characters per three
                        // bytes. The guard avoids int overflow: 1073741823 * 2 = 2147483646 still
                        // fits, while any larger maxSize uses Integer.MAX_VALUE. For example,
                        // maxSize 1000 allows up to 2000 characters.
                        temp_initcode = new OneOf<>(
                                ExecutedInitcode.InitcodeOneOfType.EXPLICIT_INITCODE,
                                Bytes.fromBase64(JsonTools.checkSize(
                                        "explicit_initcode",
                                        kvPair.value().STRING().getText(),
                                        maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE))); // F=BYTES
                    }
                    default -> {
                        // Unknown keys fail only in strict mode. Nested objects are always parsed
                        // non-strictly.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // else ignore unknown field
                    }
                }
            }
            return new ExecutedInitcode(temp_contract_id, temp_initcode);
        } catch (Exception ex) {
            // Every failure, including a ParseException, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ExecutedInitcode data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline, the opening brace continues the current line without indentation. The
        // closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";

        // Only set fields produce lines: a null contract id is left out, and the one-of produces
        // at most one key, chosen by its kind.
        java.util.List<String> fieldLines = new java.util.ArrayList<>();
        if (data.contractId() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "contractId", com.evnovia.hapi.node.base.ContractID.JSON, data.contractId()));
        }
        if (data.initcode().kind() == ExecutedInitcode.InitcodeOneOfType.INITCODE_BOOKENDS) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "initcodeBookends",
                    com.evnovia.hapi.block.stream.trace.InitcodeBookends.JSON,
                    data.initcodeBookends()));
        }
        if (data.initcode().kind() == ExecutedInitcode.InitcodeOneOfType.EXPLICIT_INITCODE) {
            fieldLines.add(JsonTools.field("explicitInitcode", data.explicitInitcode()));
        }

        // Lines are joined with a comma and a newline. With no set fields the result is "{\n"
        // followed by the indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
