/*
 * Converts EthereumOutput to and from JSON. The message holds a single oneof whose two branches,
 * an EVM call result and an EVM create result, each carry an EvmTransactionResult. parseImpl maps
 * the JSON key to a branch and hands the value to EvmTransactionResult.JSON, while toJSONImpl
 * checks the oneof's kind and writes at most one key through JsonTools.field.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.EthereumOutput;
import com.evnovia.hapi.block.stream.output.EthereumOutput.TransactionResultOneOfType;
import com.evnovia.hapi.node.contract.EvmTransactionResult;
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
 * JSON Definitions for the EthereumOutput toJSON and parse methods.
 */
public final class EthereumOutputJsonCodec extends JsonCodec<EthereumOutput> {
    /**
     * Shared marker for an empty oneof, used as the starting value of a parse, so an object with
     * neither key still builds a record whose kind is UNSET.
     */
    public static final OneOf<TransactionResultOneOfType> TRANSACTION_RESULT_UNSET =
        new OneOf<>(TransactionResultOneOfType.UNSET, null);

    @Override
    @NonNull
    protected final EthereumOutput parseImpl(@Nullable final JSONParser.ObjContext objContext, final boolean strict, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<TransactionResultOneOfType> temp_transaction_result = TRANSACTION_RESULT_UNSET;
            for (var pairContext: objContext.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(pairContext.STRING().getText());
                switch (fieldName) {
                    // Each branch parses the child object non-strictly, with one less depth level;
                    // every match overwrites the temporary, so if both keys appear, the last one
                    // in the input wins.
                    case "evmCallTransactionResult" -> temp_transaction_result = new OneOf<>(
                        TransactionResultOneOfType.EVM_CALL_TRANSACTION_RESULT,
                        EvmTransactionResult.JSON.parse(pairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "evmCreateTransactionResult" -> temp_transaction_result = new OneOf<>(
                        TransactionResultOneOfType.EVM_CREATE_TRANSACTION_RESULT,
                        EvmTransactionResult.JSON.parse(pairContext.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    default -> {
                        if (strict) {
                            throw new UnknownFieldException(pairContext.STRING().getText());
                        }
                    }
                }
            }
            // Built inside the try, so a failure in a nested parse reaches the caller wrapped in a
            // ParseException like every other error.
            return new EthereumOutput(temp_transaction_result);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final EthereumOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var nextIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // The two kind checks exclude each other, so fields holds zero or one entry and the join
        // never adds a comma; an UNSET result prints as an empty object.
        if (data.transactionResult().kind() == TransactionResultOneOfType.EVM_CALL_TRANSACTION_RESULT) {
            fields.add(JsonTools.field(nextIndent, "evmCallTransactionResult", EvmTransactionResult.JSON, data.evmCallTransactionResult()));
        }
        if (data.transactionResult().kind() == TransactionResultOneOfType.EVM_CREATE_TRANSACTION_RESULT) {
            fields.add(JsonTools.field(nextIndent, "evmCreateTransactionResult", EvmTransactionResult.JSON, data.evmCreateTransactionResult()));
        }
        if (!fields.isEmpty()) {
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }


}
