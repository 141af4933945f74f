/*
 * Converts EvmHookSpec to and from JSON. parseImpl walks the object's key-value pairs and turns a
 * contractId key into the CONTRACT_ID choice of the bytecode_source oneof; other keys are ignored,
 * or rejected in strict mode. toJSONImpl prints only the choice that is set. When no key sets it,
 * the oneof stays at the shared UNSET value.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.hooks.EvmHookSpec;
import com.evnovia.hapi.node.hooks.EvmHookSpec.BytecodeSourceOneOfType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for EvmHookSpec
 */
public final class EvmHookSpecJsonCodec extends JsonCodec<EvmHookSpec> {

    /**
     * Defines oneof field for bytecode_source.
     */
    public static final OneOf<BytecodeSourceOneOfType> BYTECODE_SOURCE_UNSET =
            new OneOf<>(BytecodeSourceOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final EvmHookSpec parseImpl(
            @Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays at the shared UNSET instance unless a contractId pair appears; if that key
            // appears twice, the later pair wins.
            OneOf<BytecodeSourceOneOfType> bytecodeSource = BYTECODE_SOURCE_UNSET;
            String fieldName;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized through JsonTools.toJsonFieldName before matching, which is
                // why the case labels use camel-case spellings.
                fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Takes the value's first child object and parses it as a ContractID one level
                    // deeper.
                    case "contractId" ->
                        bytecodeSource = new OneOf<>(
                                BytecodeSourceOneOfType.CONTRACT_ID,
                                ContractID.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EvmHookSpec(bytecodeSource);
        } catch (Exception ex) {
            // Every failure, including the UnknownFieldException from strict mode, is rethrown
            // wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final EvmHookSpec data, final String indent, final boolean inline) {
        var sb = new StringBuilder();
        // Inline output omits the leading indent because the opening brace follows text already on
        // the line.
        sb.append(inline ? "{\n" : indent + "{\n");
        String internalIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Only the CONTRACT_ID kind produces a field, so an unset oneof prints an empty object:
        // the opening brace, a newline, then the indent and closing brace.
        if (data.bytecodeSource().kind() == BytecodeSourceOneOfType.CONTRACT_ID) {
            fields.add(JsonTools.field(internalIndent, "contractId", ContractID.JSON, data.contractId()));
        }
        // With one field and an empty indent, the result is "{\n  " followed by the field, then
        // "\n}".
        if (!fields.isEmpty()) {
            sb.append(internalIndent);
            sb.append(String.join(",\n" + internalIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
