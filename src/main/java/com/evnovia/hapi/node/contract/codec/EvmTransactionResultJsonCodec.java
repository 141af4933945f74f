/*
 * Converts EvmTransactionResult records to and from JSON text. parseImpl walks the key/value pairs
 * of an already parsed JSON object and fills one local per field, starting from the defaults used
 * for absent keys. It builds the record once, after the last pair. toJSONImpl writes only the
 * fields that differ from those defaults, so parsing its output gives back the same values. Nested
 * messages and the nonce list go to their own types' JSON codecs with one less level of depth, so
 * the depth limit covers the whole tree.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON Codec for com.evnovia.hapi.node.contract.EvmTransactionResult.
 */
public final class EvmTransactionResultJsonCodec extends JsonCodec<com.evnovia.hapi.node.contract.EvmTransactionResult> {

    /**
     * Parse JSON object to EvmTransactionResult.
     *
     * @param objectContext The JSON to parse
     * @param strict if true then an exception is thrown where there is an unknown field, if false it is just ignored.
     * @param maxDepth we decrement on each nested Message, and throw an exception if it goes below zero.
     * @param maxSize the maximum allowed size of fields and repeated elements
     * @return fully parsed EvmTransactionResult
     */
    @Override
    @NonNull
    protected final com.evnovia.hapi.node.contract.EvmTransactionResult parseImpl(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strict,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth check runs before objectContext is read, and every nested parse gets maxDepth
        // - 1. With maxDepth 0 this object is accepted, but a nested senderId is parsed with -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent keys leave these defaults: null for the messages and for the optional signer
            // nonce, empty bytes, string and list, and zero gas. A key that appears twice
            // overwrites its earlier value.
            com.evnovia.hapi.node.base.AccountID temp_sender_id = null;
            com.evnovia.hapi.node.base.ContractID temp_contract_id = null;
            Bytes temp_result_data = Bytes.EMPTY;
            String temp_error_message = "";
            long temp_gas_used = 0L;
            com.evnovia.hapi.node.contract.InternalCallContext temp_internal_call_context = null;
            com.evnovia.hapi.node.base.HookId temp_executed_hook_id = null;
            List<com.evnovia.hapi.node.contract.ContractNonceInfo> temp_contract_nonces = Collections.emptyList();
            Long temp_signer_nonce = null;
            for (JSONParser.PairContext kvPair : objectContext.pair()) {
                // The key text passes through JsonTools.toJsonFieldName, and the result is matched
                // against the same camelCase names that toJSONImpl writes.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "senderId" -> {
                        // Nested messages here are parsed with strict fixed to false, whatever
                        // this level's strict flag is. Unknown keys inside senderId, contractId,
                        // internalCallContext and executedHookId are therefore ignored.
                        temp_sender_id = com.evnovia.hapi.node.base.AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "contractId" -> {
                        temp_contract_id = com.evnovia.hapi.node.base.ContractID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "resultData" -> {
                        // Base64 text is longer than the bytes it encodes, so the limit on the
                        // text is twice maxSize. The ternary caps the limit at Integer.MAX_VALUE
                        // where doubling would overflow. maxSize 1000 allows 2000 characters,
                        // while maxSize 2^30 allows Integer.MAX_VALUE.
                        temp_result_data = Bytes.fromBase64(
                                JsonTools.checkSize("result_data", kvPair.value().STRING().getText(), (maxSize < (Integer.MAX_VALUE / 2)) ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "errorMessage" -> {
                        // A value that is not a JSON string gives null text here, because the null
                        // test avoids calling getText on it. The text is size-checked before it is
                        // unescaped.
                        temp_error_message = JsonTools.unescape(JsonTools.checkSize("error_message", ((kvPair.value().STRING() == null) ? null : kvPair.value().STRING().getText()), maxSize));
                    }
                    case "gasUsed" -> {
                        temp_gas_used = JsonTools.parseLong(kvPair.value());
                    }
                    case "internalCallContext" -> {
                        temp_internal_call_context = com.evnovia.hapi.node.contract.InternalCallContext.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "executedHookId" -> {
                        temp_executed_hook_id = com.evnovia.hapi.node.base.HookId.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "contractNonces" -> {
                        // The element count is checked against maxSize before the elements are
                        // parsed, and each element is parsed one level deeper.
                        temp_contract_nonces = JsonTools.parseObjArray(JsonTools.checkSize("contract_nonces", kvPair.value().arr().value(), maxSize), com.evnovia.hapi.node.contract.ContractNonceInfo.JSON, maxDepth - 1, maxSize);
                    }
                    case "signerNonce" -> {
                        temp_signer_nonce = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        // Unknown keys throw only in strict mode. Otherwise they are dropped,
                        // because the record built below takes no unknown-field argument.
                        if (strict) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new com.evnovia.hapi.node.contract.EvmTransactionResult(
                    temp_sender_id,
                    temp_contract_id,
                    temp_result_data,
                    temp_error_message,
                    temp_gas_used,
                    temp_internal_call_context,
                    temp_executed_hook_id,
                    temp_contract_nonces,
                    temp_signer_nonce);
        } catch (Exception ex) {
            // Every failure inside the try is wrapped in a new ParseException, including a
            // ParseException thrown by a nested codec.
            throw new ParseException(ex);
        }
    }

    /**
     * Write EvmTransactionResult to JSON.
     *
     * @param data The data to write
     * @param indent The current indent level, number of spaces
     * @param inline true if the opening brace continues the current line without indent
     * @return JSON string for the element
     */
    @Override
    protected String toJSONImpl(@NonNull final com.evnovia.hapi.node.contract.EvmTransactionResult data, final String indent, final boolean inline) {
        // Fields are gathered in a list and joined, so commas appear only between entries. If
        // inline is true, the opening brace continues the current line.
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent1 = indent + "  ";
        List<String> fields = new ArrayList<>();
        if (data.senderId() != null) {
            fields.add(JsonTools.field(indent1, "senderId", com.evnovia.hapi.node.base.AccountID.JSON, data.senderId()));
        }
        if (data.contractId() != null) {
            fields.add(JsonTools.field(indent1, "contractId", com.evnovia.hapi.node.base.ContractID.JSON, data.contractId()));
        }
        // Empty result data is left out. The identity test against Bytes.EMPTY is a shortcut, and
        // the length test catches other empty instances.
        if (!((data.resultData() == Bytes.EMPTY) || (data.resultData() == null) || (data.resultData().length() <= 0L))) {
            fields.add(JsonTools.field("resultData",data.resultData()) );        }
        if (!((data.errorMessage() == null) || (data.errorMessage().isEmpty()))) {
            fields.add(JsonTools.field("errorMessage",data.errorMessage()) );        }
        // Zero gas is left out, and on parsing it comes back as 0 from the default.
        if (!(data.gasUsed() == 0L)) {
            fields.add(JsonTools.field("gasUsed",data.gasUsed()) );        }
        if (data.internalCallContext() != null) {
            fields.add(JsonTools.field(indent1, "internalCallContext", com.evnovia.hapi.node.contract.InternalCallContext.JSON, data.internalCallContext()));
        }
        if (data.executedHookId() != null) {
            fields.add(JsonTools.field(indent1, "executedHookId", com.evnovia.hapi.node.base.HookId.JSON, data.executedHookId()));
        }
        if (!data.contractNonces().isEmpty()) {
            fields.add(JsonTools.arrayField(indent1, "contractNonces", com.evnovia.hapi.node.contract.ContractNonceInfo.JSON, data.contractNonces()));
        }
        if (data.signerNonce() != null) {
            // signerNonce is written whenever it is non-null, including 0. This differs from
            // gasUsed, so a present zero nonce survives a round trip, and null still means absent.
            fields.add(JsonTools.field("signerNonce", data.signerNonce(), true));
        }
        // With no fields to write the result is just the braces. Example: indent "" and inline
        // false give "{\n}".
        if (!fields.isEmpty()) {
            sb.append(indent1);
            sb.append(String.join(",\n" + indent1, fields));
            sb.append("\n");
        }
        sb.append(indent +"}");
        return sb.toString();
    }
}
