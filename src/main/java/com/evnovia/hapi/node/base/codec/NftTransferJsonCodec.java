/*
 * Converts NftTransfer values to and from JSON text. parse walks the key/value pairs of an already
 * parsed JSON object, hands nested account and hook-call objects to their own codecs with one less
 * level of depth, and builds the record once every pair has been read. toJSON writes only the
 * fields that differ from their defaults, one per line, with nested objects indented two spaces
 * deeper. The sender hook call and the receiver hook call are each a oneof group, so each holds at
 * most one member, and the shared UNSET constants stand for an empty group.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.HookCall;
import com.evnovia.hapi.node.base.NftTransfer;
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
 * JSON codec for NftTransfer.
 */
public final class NftTransferJsonCodec extends JsonCodec<NftTransfer> {
    /**
     * Empty sender group with a null value; parse starts from it, so a message with no sender hook
     * key keeps this kind.
     */
    public static final OneOf<NftTransfer.SenderAllowanceHookCallOneOfType> SENDER_ALLOWANCE_HOOK_CALL_UNSET =
            new OneOf<>(NftTransfer.SenderAllowanceHookCallOneOfType.UNSET, null);
    public static final OneOf<NftTransfer.ReceiverAllowanceHookCallOneOfType> RECEIVER_ALLOWANCE_HOOK_CALL_UNSET =
            new OneOf<>(NftTransfer.ReceiverAllowanceHookCallOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NftTransfer parse(@Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, so a budget of 0 still accepts a flat object, but
        // a senderAccountID inside it reaches -1 and fails there.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults match what toJSON leaves out (null messages, zero serial, false flag,
            // UNSET groups), so a key that is absent and a field that was omitted read back the
            // same.
            AccountID senderAccountID = null;
            AccountID receiverAccountID = null;
            long serialNumber = 0L;
            boolean isApproval = false;
            OneOf<NftTransfer.SenderAllowanceHookCallOneOfType> senderAllowanceHookCall =
                    SENDER_ALLOWANCE_HOOK_CALL_UNSET;
            OneOf<NftTransfer.ReceiverAllowanceHookCallOneOfType> receiverAllowanceHookCall =
                    RECEIVER_ALLOWANCE_HOOK_CALL_UNSET;

            // A repeated key overwrites the earlier value. Within one oneof group the last hook
            // key wins: preTxSenderAllowanceHook followed by prePostTxSenderAllowanceHook leaves
            // the pre-post kind set.
            for (final JSONParser.PairContext kvPair : obj.pair()) {
                String fieldName = kvPair.STRING().getText();
                switch (fieldName) {
                    // Nested objects are always parsed with strictMode false, so unknown keys
                    // inside them are ignored even when this level is strict.
                    case "senderAccountID" -> senderAccountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "receiverAccountID" -> receiverAccountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "serialNumber" -> serialNumber = JsonTools.parseLong(kvPair.value());
                    case "isApproval" -> isApproval = JsonTools.parseBoolean(kvPair.value());
                    case "preTxSenderAllowanceHook" -> senderAllowanceHookCall = new OneOf<>(
                            NftTransfer.SenderAllowanceHookCallOneOfType.PRE_TX_SENDER_ALLOWANCE_HOOK,
                            HookCall.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "prePostTxSenderAllowanceHook" -> senderAllowanceHookCall = new OneOf<>(
                            NftTransfer.SenderAllowanceHookCallOneOfType.PRE_POST_TX_SENDER_ALLOWANCE_HOOK,
                            HookCall.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "preTxReceiverAllowanceHook" -> receiverAllowanceHookCall = new OneOf<>(
                            NftTransfer.ReceiverAllowanceHookCallOneOfType.PRE_TX_RECEIVER_ALLOWANCE_HOOK,
                            HookCall.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "prePostTxReceiverAllowanceHook" -> receiverAllowanceHookCall = new OneOf<>(
                            NftTransfer.ReceiverAllowanceHookCallOneOfType.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK,
                            HookCall.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // Unrecognised keys are skipped silently unless strict mode is on.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The record is built only after the loop, so the order of keys in the input does not
            // matter.
            return new NftTransfer(
                    senderAccountID,
                    receiverAccountID,
                    serialNumber,
                    isApproval,
                    senderAllowanceHookCall,
                    receiverAllowanceHookCall);
        } catch (final Exception ex) {
            // Wraps every failure in a ParseException, including UnknownFieldException and errors
            // from nested codecs. The depth error above is thrown before the try, so it is not
            // wrapped.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final NftTransfer nftTransfer, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // With inline set, the brace follows the caller's key on the same line, so no indent is
        // written before it. The closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String innerIndent = indent + "  ";
        final List<String> parts = new ArrayList<>();
        if (nftTransfer.senderAccountID() != null) {
            parts.add(JsonTools.field(
                    innerIndent, "senderAccountID", AccountID.JSON, nftTransfer.senderAccountID()));
        }
        if (nftTransfer.receiverAccountID() != null) {
            parts.add(JsonTools.field(
                    innerIndent, "receiverAccountID", AccountID.JSON, nftTransfer.receiverAccountID()));
        }
        // Zero and false are defaults and are left out. Scalars take no indent argument because
        // they fit on one line.
        if (nftTransfer.serialNumber() != 0) {
            parts.add(JsonTools.field("serialNumber", nftTransfer.serialNumber()));
        }
        if (nftTransfer.isApproval()) {
            parts.add(JsonTools.field("isApproval", nftTransfer.isApproval()));
        }
        // kind() holds a single value, so at most one of the two sender branches writes a field,
        // and UNSET writes none.
        if (nftTransfer.senderAllowanceHookCall().kind()
                == NftTransfer.SenderAllowanceHookCallOneOfType.PRE_TX_SENDER_ALLOWANCE_HOOK) {
            parts.add(JsonTools.field(
                    innerIndent,
                    "preTxSenderAllowanceHook",
                    HookCall.JSON,
                    nftTransfer.preTxSenderAllowanceHook()));
        }
        if (nftTransfer.senderAllowanceHookCall().kind()
                == NftTransfer.SenderAllowanceHookCallOneOfType.PRE_POST_TX_SENDER_ALLOWANCE_HOOK) {
            parts.add(JsonTools.field(
                    innerIndent,
                    "prePostTxSenderAllowanceHook",
                    HookCall.JSON,
                    nftTransfer.prePostTxSenderAllowanceHook()));
        }
        if (nftTransfer.receiverAllowanceHookCall().kind()
                == NftTransfer.ReceiverAllowanceHookCallOneOfType.PRE_TX_RECEIVER_ALLOWANCE_HOOK) {
            parts.add(JsonTools.field(
                    innerIndent,
                    "preTxReceiverAllowanceHook",
                    HookCall.JSON,
                    nftTransfer.preTxReceiverAllowanceHook()));
        }
        if (nftTransfer.receiverAllowanceHookCall().kind()
                == NftTransfer.ReceiverAllowanceHookCallOneOfType.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK) {
            parts.add(JsonTools.field(
                    innerIndent,
                    "prePostTxReceiverAllowanceHook",
                    HookCall.JSON,
                    nftTransfer.prePostTxReceiverAllowanceHook()));
        }
        // Parts are joined with a comma, a newline and innerIndent, so the last part has no
        // trailing comma. When indent is empty, two parts give "{\n  A,\n  B\n}", and a transfer
        // where every field is default gives "{\n}".
        if (!parts.isEmpty()) {
            sb.append(innerIndent);
            sb.append(String.join(",\n" + innerIndent, parts));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
