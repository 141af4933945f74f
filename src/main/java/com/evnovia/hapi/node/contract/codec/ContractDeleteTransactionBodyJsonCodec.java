/*
 * Converts a ContractDeleteTransactionBody to and from JSON. parse walks the key/value pairs of a
 * parsed JSON object and fills local defaults, handing nested objects to the ContractID and
 * AccountID JSON codecs with one less level of allowed depth. It then builds the body from those
 * values. toJSON does the reverse: it collects one text line per field that differs from its
 * default, then joins them inside braces at the given indent.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody.ObtainersOneOfType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for ContractDeleteTransactionBody
 */
public final class ContractDeleteTransactionBodyJsonCodec extends JsonCodec<ContractDeleteTransactionBody> {
    /**
     * Shared value for a one-of with nothing chosen, so parse can start from it without allocating
     * a new OneOf.
     */
    public static final OneOf<ObtainersOneOfType> OBTAINERS_UNSET = new OneOf<>(ObtainersOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ContractDeleteTransactionBody parse(
            @Nullable final ObjContext root, boolean strictMode, int maxDepth) throws ParseException {
        // Each nested message lowers maxDepth by one, so input nested deeper than the caller
        // allowed fails here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            var temp_contractID = (ContractID) null;
            // Defaults match an empty JSON object: no contract ID, no obtainer chosen, and
            // permanent removal off.
            var temp_obtainers = OBTAINERS_UNSET;
            var temp_permanent_removal = false;

            for (final PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "contractID" -> temp_contractID = ContractID.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0),
                            false,
                            maxDepth - 1);
                    // Both transfer keys write the same one-of, so when an object holds
                    // transferAccountID and transferContractID, whichever pair comes later in the
                    // object wins.
                    case "transferAccountID" -> temp_obtainers = new OneOf<>(
                            ObtainersOneOfType.TRANSFER_ACCOUNT_ID,
                            AccountID.JSON.parse(kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "transferContractID" -> temp_obtainers = new OneOf<>(
                            ObtainersOneOfType.TRANSFER_CONTRACT_ID,
                            ContractID.JSON.parse(
                                    kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "permanentRemoval" -> temp_permanent_removal =
                            JsonTools.parseBoolean(kvPair.value());
                    // An unrecognised key is an error only in strict mode; otherwise it is dropped
                    // and is not kept anywhere in the result.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ContractDeleteTransactionBody(temp_contractID, temp_obtainers, temp_permanent_removal);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and errors from the nested codecs,
            // reaches the caller wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final ContractDeleteTransactionBody data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the object sits after a key on an existing line, so its opening
        // brace gets no indent; the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.contractID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        }
        // Only the chosen arm of the one-of is written, under its own key, so an unset obtainer
        // adds no line.
        if (data.obtainers().kind() == ObtainersOneOfType.TRANSFER_ACCOUNT_ID) {
            fieldLines.add(JsonTools.field(
                    childIndent, "transferAccountID", AccountID.JSON, data.transferAccountID()));
        }
        if (data.obtainers().kind() == ObtainersOneOfType.TRANSFER_CONTRACT_ID) {
            fieldLines.add(JsonTools.field(
                    childIndent, "transferContractID", ContractID.JSON, data.transferContractID()));
        }
        if (data.permanentRemoval()) {
            fieldLines.add(JsonTools.field("permanentRemoval", data.permanentRemoval()));
        }
        // Lines are joined with a comma, a newline and the child indent; with indent "" and only
        // permanentRemoval set, the output is "{", then that one line indented two spaces, then
        // "}". With no fields set, the output is just "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
