/*
 * Converts ContractBytecode to and from JSON text. parseImpl walks the key/value pairs of an
 * already parsed JSON object, sets the contract id, initcode and runtime bytecode from matching
 * keys, and builds the record from them. toJSONImpl writes only the fields that are set, one per
 * indented line.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractBytecode;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link ContractBytecode} model object.
 */
public final class ContractBytecodeJsonCodec extends JsonCodec<ContractBytecode> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ContractBytecode parseImpl(
        @Nullable final JSONParser.ObjContext objContext,
        final boolean strictMode,
        final int maxDepth,
        final int maxSize) throws ParseException {
        if (maxDepth < 0) { throw new ParseException("Reached maximum allowed depth of nested messages"); }
        try {
        // Unset fields keep these values: null for the id and Bytes.EMPTY for the two byte fields.
        com.evnovia.hapi.node.base.ContractID temp_contract_id = null;
        Bytes temp_initcode = Bytes.EMPTY;
        Bytes temp_runtime_bytecode = Bytes.EMPTY;
        // Iterate through all deserialized pairs and dispatch on the field name
        for (JSONParser.PairContext kvPair: objContext.pair()) {
            // Keys pass through toJsonFieldName before matching, so the cases compare against the
            // converted names.
            switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
            // The nested id is always parsed with strict mode off, so unknown keys inside it are
            // ignored even when strictMode is set here.
            case "contractId" -> temp_contract_id = com.evnovia.hapi.node.base.ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
            // The base64 text is checked against twice maxSize, so maxSize 1000 allows 2000
            // characters. From Integer.MAX_VALUE >> 1 upward the limit is Integer.MAX_VALUE, so
            // the shift can't overflow.
            case "initcode" -> temp_initcode = Bytes.fromBase64(JsonTools.checkSize("initcode",kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE >> 1) ? maxSize << 1 : Integer.MAX_VALUE));
            case "runtimeBytecode" -> temp_runtime_bytecode = Bytes.fromBase64(JsonTools.checkSize("runtime_bytecode",kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE >> 1) ? maxSize << 1 : Integer.MAX_VALUE));
            // Unknown keys are ignored unless strictMode is set.
            default -> {if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
            }
        }

            return new ContractBytecode(
                temp_contract_id,
                temp_initcode,
                temp_runtime_bytecode
            );
        } catch (final Exception ex) {
            // Every failure, including an UnknownFieldException from strict mode, is rethrown
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull ContractBytecode data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text directly, so no indent goes
        // before it; the closing brace is always indented.
        sb.append((inline) ? "{\n" : indent +"{\n");
        final String childIndent =  indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.contractId() != null) {
            fieldLines.add(JsonTools.field(childIndent,"contractId", com.evnovia.hapi.node.base.ContractID.JSON, data.contractId()));
        }
        // Null and empty byte fields are left out of the output.
        if (data.initcode() != Bytes.EMPTY && (data.initcode() != null && data.initcode().length() > 0)) {
            fieldLines.add(JsonTools.field("initcode", data.initcode()));
        }
        if (data.runtimeBytecode() != Bytes.EMPTY && (data.runtimeBytecode() != null && data.runtimeBytecode().length() > 0)) {
            fieldLines.add(JsonTools.field("runtimeBytecode", data.runtimeBytecode()));
        }
        // With no fields the output is only the braces. Otherwise the first line gets childIndent,
        // and the rest are joined with a comma, a newline and childIndent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
               sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
