/*
 * Converts a TransactionOutput between its JSON object form and the model, where the model holds a
 * single transaction kind as a OneOf. Parsing walks the object's key/value pairs and hands each
 * recognised key's object value to that kind's own JSON codec, one nesting level deeper. It then
 * builds the model from whichever kind was seen last. Writing checks the held kind and emits only
 * that one field, using JsonTools.field with the matching nested codec. The shared
 * TRANSACTION_UNSET constant is where parsing starts, so an object with no recognised key yields
 * an unset transaction.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CallContractOutput;
import com.evnovia.hapi.block.stream.output.CreateAccountOutput;
import com.evnovia.hapi.block.stream.output.CreateContractOutput;
import com.evnovia.hapi.block.stream.output.CreateScheduleOutput;
import com.evnovia.hapi.block.stream.output.EthereumOutput;
import com.evnovia.hapi.block.stream.output.SignScheduleOutput;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.TransactionOutput.TransactionOneOfType;
import com.evnovia.hapi.block.stream.output.UtilPrngOutput;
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
 * Generated JSON parser for TransactionOutput model object.
 * 
 * @see TransactionOutput
 */
public final class TransactionOutputJsonCodec extends JsonCodec<TransactionOutput> {

    /**
     * Starting value for the parsed choice: one shared instance with kind UNSET and no value. It
     * is kept when no recognised key appears, for example for "{}".
     */
    public static final OneOf<TransactionOneOfType> TRANSACTION_UNSET = new OneOf<>(TransactionOneOfType.UNSET, null);

    /**
     * Parse a TransactionOutput object from JSON.
     *
     * @param input the {@link JSONParser.ObjContext} with object data
     * @param strictMode if {@code true}, {@link #parse} will fail on unknown
     *                   fields, otherwise unknown fields will be ignored.
     * @param maxDepth the maximum depth to allow parsing nested message fields
     *                 If the depth of nested fields exceeds this value a
     *                 ParseException will be thrown
     * @return A new TransactionOutput parsed from the JSON
     * @throws ParseException if the JSON cannot be parsed
     */
    @NonNull
    @Override
    public TransactionOutput parse(@Nullable final JSONParser.ObjContext input, final boolean strictMode, final int maxDepth)
        throws ParseException {
        // The depth check comes first, so even an empty object fails at a negative depth. Each
        // nested parse below is given maxDepth - 1, so a call with maxDepth 0 hands -1 to any
        // child codec.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each recognised key overwrites this, so with duplicate keys or several different
            // transaction keys, the last pair in the object decides the result.
            OneOf<TransactionOneOfType> temp_transaction = TRANSACTION_UNSET;
            // A null input throws NullPointerException here, which the catch below turns into a
            // ParseException.
            List<JSONParser.PairContext> kvPairs = input.pair();
            for (JSONParser.PairContext kvPair : kvPairs) {
                switch (kvPair.STRING().getText()) {
                    // Nested codecs are always called with strictMode false, so unknown keys
                    // inside a child object are ignored even when this call is strict.
                    case "utilPrng" -> temp_transaction = new OneOf<>(TransactionOneOfType.UTIL_PRNG,
                        UtilPrngOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "contractCall" -> temp_transaction = new OneOf<>(TransactionOneOfType.CONTRACT_CALL,
                        CallContractOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "ethereumCall" -> temp_transaction = new OneOf<>(TransactionOneOfType.ETHEREUM_CALL,
                        EthereumOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "contractCreate" -> temp_transaction = new OneOf<>(TransactionOneOfType.CONTRACT_CREATE,
                        CreateContractOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "createSchedule" -> temp_transaction = new OneOf<>(TransactionOneOfType.CREATE_SCHEDULE,
                        CreateScheduleOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "signSchedule" -> temp_transaction = new OneOf<>(TransactionOneOfType.SIGN_SCHEDULE,
                        SignScheduleOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "accountCreate" -> temp_transaction = new OneOf<>(TransactionOneOfType.ACCOUNT_CREATE,
                        CreateAccountOutput.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    default -> {
                        // skip unknown fields
                        if (strictMode) {
                            // In strict mode an unrecognised key stops parsing; the exception is
                            // caught below and rethrown wrapped in a ParseException.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The model is built from the final choice only; in non-strict mode, unknown keys
            // leave no trace in it.
            return new TransactionOutput(temp_transaction);
        } catch (Exception e) {
            // Every failure inside the try reaches callers as a ParseException, including failures
            // from nested codecs and the strict-mode check.
            throw new ParseException(e);
        }
    }

    /**
     * Write a TransactionOutput object to JSON.
     *
     * @param data The object to write
     * @param indent The indent to use for the object
     * @param inline if {@code true}, the opening brace is written without indent
     * @return The JSON text for the object
     */
    @Override
    public String toJSON(@NonNull final TransactionOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace carries no indent, while the closing brace below
        // always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The kind is a single value, so at most one of these branches adds a line, and for UNSET
        // none do.
        if (data.transaction().kind() == TransactionOneOfType.UTIL_PRNG) {
            fieldLines.add(JsonTools.field(childIndent, "utilPrng", UtilPrngOutput.JSON, data.utilPrng()));
        }
        if (data.transaction().kind() == TransactionOneOfType.CONTRACT_CALL) {
            fieldLines.add(JsonTools.field(childIndent, "contractCall", CallContractOutput.JSON, data.contractCall()));
        }
        if (data.transaction().kind() == TransactionOneOfType.ETHEREUM_CALL) {
            fieldLines.add(JsonTools.field(childIndent, "ethereumCall", EthereumOutput.JSON, data.ethereumCall()));
        }
        if (data.transaction().kind() == TransactionOneOfType.CONTRACT_CREATE) {
            fieldLines.add(JsonTools.field(childIndent, "contractCreate", CreateContractOutput.JSON, data.contractCreate()));
        }
        if (data.transaction().kind() == TransactionOneOfType.CREATE_SCHEDULE) {
            fieldLines.add(JsonTools.field(childIndent, "createSchedule", CreateScheduleOutput.JSON, data.createSchedule()));
        }
        if (data.transaction().kind() == TransactionOneOfType.SIGN_SCHEDULE) {
            fieldLines.add(JsonTools.field(childIndent, "signSchedule", SignScheduleOutput.JSON, data.signSchedule()));
        }
        if (data.transaction().kind() == TransactionOneOfType.ACCOUNT_CREATE) {
            fieldLines.add(JsonTools.field(childIndent, "accountCreate", CreateAccountOutput.JSON, data.accountCreate()));
        }
        // With no field lines, such as an unset transaction at indent "", the result is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The comma, newline and child indent would separate several lines, but at most one
            // exists here. At indent "" the result is "{\n  <field line>\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
