/*
 * Converts a ContractFunctionResult to and from JSON. parse matches each key of a parsed JSON
 * object against the known field names. It decodes byte fields from base64, text through
 * JsonTools.unescape, numbers through JsonTools.parseLong, and nested objects and arrays through
 * the matching codecs with one less level of depth. It then builds the result from the collected
 * values. toJSON writes a line only for fields that differ from their default and joins the lines
 * inside braces. A null evmAddress or signerNonce counts as absent, not as empty or zero.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.contract.ContractLoginfo;
import com.evnovia.hapi.node.contract.ContractNonceInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for ContractFunctionResult
 */
public final class ContractFunctionResultJsonCodec extends JsonCodec<ContractFunctionResult> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ContractFunctionResult parse(@Nullable final ObjContext root, boolean strictMode, int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each local starts at the value an absent key should produce: empty bytes, an empty
            // string, zero or an empty list. The optional evmAddress and signerNonce start as
            // null, so absent and explicitly empty or zero can be told apart.
            var temp_contractID = (ContractID) null;
            var temp_contractCallResult = Bytes.EMPTY;
            var temp_errorMessage = "";
            var temp_bloom = Bytes.EMPTY;
            var temp_gasUsed = 0L;
            var temp_logInfo = Collections.<ContractLoginfo>emptyList();
            var temp_createdContractIDs = Collections.<ContractID>emptyList();
            var temp_evm_address = (Bytes) null;
            var temp_gas = 0L;
            var temp_amount = 0L;
            var temp_functionParameters = Bytes.EMPTY;
            var temp_sender_id = (AccountID) null;
            var temp_contract_nonces = Collections.<ContractNonceInfo>emptyList();
            var temp_signer_nonce = (Long) null;

            for (final PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "contractID" -> temp_contractID = ContractID.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0),
                            false,
                            maxDepth - 1);
                    // Byte fields arrive as base64 text in a JSON string and are decoded straight
                    // to Bytes.
                    case "contractCallResult" -> temp_contractCallResult = Bytes.fromBase64(
                            kvPair.value().STRING().getText());
                    // The raw JSON string text goes through JsonTools.unescape before it is
                    // stored.
                    case "errorMessage" -> temp_errorMessage =
                            JsonTools.unescape(kvPair.value().STRING().getText());
                    case "bloom" -> temp_bloom =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "gasUsed" -> temp_gasUsed =
                            JsonTools.parseLong(kvPair.value());
                    // Array items are parsed one by one with the element codec, each at maxDepth -
                    // 1, so items count as one level deeper than this object.
                    case "logInfo" -> temp_logInfo = JsonTools.parseObjArray(
                            kvPair.value().arr(),
                            ContractLoginfo.JSON,
                            maxDepth - 1);
                    case "createdContractIDs" -> temp_createdContractIDs =
                            JsonTools.parseObjArray(kvPair.value().arr(), ContractID.JSON, maxDepth - 1);
                    case "evmAddress" -> temp_evm_address =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "gas" -> temp_gas = JsonTools.parseLong(kvPair.value());
                    case "amount" -> temp_amount =
                            JsonTools.parseLong(kvPair.value());
                    case "functionParameters" -> temp_functionParameters = Bytes.fromBase64(
                            kvPair.value().STRING().getText());
                    case "senderId" -> temp_sender_id = AccountID.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0),
                            false,
                            maxDepth - 1);
                    case "contractNonces" -> temp_contract_nonces = JsonTools.parseObjArray(
                            kvPair.value().arr(),
                            ContractNonceInfo.JSON,
                            maxDepth - 1);
                    // parseLong's long result is boxed here, so a present signerNonce is stored as
                    // non-null even when it is 0.
                    case "signerNonce" -> temp_signer_nonce = JsonTools.parseLong(kvPair.value());
                    // Unknown keys are rejected only in strict mode; otherwise they are ignored
                    // and not kept.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ContractFunctionResult(
                    temp_contractID,
                    temp_contractCallResult,
                    temp_errorMessage,
                    temp_bloom,
                    temp_gasUsed,
                    temp_logInfo,
                    temp_createdContractIDs,
                    temp_evm_address,
                    temp_gas,
                    temp_amount,
                    temp_functionParameters,
                    temp_sender_id,
                    temp_contract_nonces,
                    temp_signer_nonce);
        } catch (Exception ex) {
            // Any failure inside the loop, including a bad base64 string or a bad number, is
            // wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final ContractFunctionResult data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace follows a key on the same line, so it gets no
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.contractID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        }
        // Byte fields are written only when they hold at least one byte, so null, Bytes.EMPTY and
        // other zero-length values are all left out.
        if (data.contractCallResult() != Bytes.EMPTY
                && data.contractCallResult() != null
                && data.contractCallResult().length() > 0) {
            fieldLines.add(JsonTools.field("contractCallResult", data.contractCallResult()));
        }
        if (data.errorMessage() != "") {
            fieldLines.add(JsonTools.field("errorMessage", data.errorMessage()));
        }
        if (data.bloom() != Bytes.EMPTY && data.bloom() != null && data.bloom().length() > 0) {
            fieldLines.add(JsonTools.field("bloom", data.bloom()));
        }
        if (data.gasUsed() != 0L) {
            fieldLines.add(JsonTools.field("gasUsed", data.gasUsed()));
        }
        if (!data.logInfo().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "logInfo", ContractLoginfo.JSON, data.logInfo()));
        }
        if (!data.createdContractIDs().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "createdContractIDs", ContractID.JSON, data.createdContractIDs()));
        }
        // evmAddress is written whenever it is non-null, even if it has zero length, because null
        // is its only absent state.
        if (data.evmAddress() != null) {
            fieldLines.add(JsonTools.field("evmAddress", data.evmAddress()));
        }
        if (data.gas() != 0L) {
            fieldLines.add(JsonTools.field("gas", data.gas()));
        }
        if (data.amount() != 0L) {
            fieldLines.add(JsonTools.field("amount", data.amount()));
        }
        if (data.functionParameters() != Bytes.EMPTY
                && data.functionParameters() != null
                && data.functionParameters().length() > 0) {
            fieldLines.add(JsonTools.field("functionParameters", data.functionParameters()));
        }
        if (data.senderId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "senderId", AccountID.JSON, data.senderId()));
        }
        if (!data.contractNonces().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "contractNonces", ContractNonceInfo.JSON, data.contractNonces()));
        }
        // signerNonce is written whenever it is set, so a value of 0 still appears. In contrast,
        // gas or gasUsed of 0 is left out by the checks above.
        if (data.signerNonce() != null) {
            fieldLines.add(JsonTools.field("signerNonce", data.signerNonce(), true));
        }
        // With no non-default fields the output is just "{\n" followed by indent and "}".
        // Otherwise each line is joined with a comma, a newline and the child indent, so no comma
        // follows the last field.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
