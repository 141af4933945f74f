/*
 * Converts NftTransfer records to and from protobuf wire bytes. parseImpl reads tags in a loop and
 * dispatches on the whole tag, meaning field number plus wire type. It decodes two nested
 * AccountID messages, a serial-number varint, a boolean, and two one-of groups, each offering two
 * HookCall alternatives. Any other tag goes to defaultCase, which rejects, keeps or skips it. The
 * two writeImpl overloads emit the same field order, to a stream or to a byte array, followed by
 * any kept unknown fields. A static counter shared by every parse sets the starting capacity of
 * the unknown-field list.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.HookCall;
import com.evnovia.hapi.node.base.NftTransfer;
import com.evnovia.hapi.node.base.schema.NftTransferSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for reading and writing a NftTransfer object.
 */
public final class NftTransferProtoCodec extends Codec<NftTransfer> {
    /**
     * Starting capacity for the unknown-field list. After each parse that kept unknown fields it
     * is raised to the largest count seen so far, and it is never lowered, so later messages with
     * many unknown fields need fewer list resizes.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Constant for the Sender allowance hook call "one of" field type with value null and kind UNSET
     */
    public static final OneOf<NftTransfer.SenderAllowanceHookCallOneOfType> SENDER_ALLOWANCE_HOOK_CALL_UNSET = new OneOf<>(NftTransfer.SenderAllowanceHookCallOneOfType.UNSET, null);

    /**
     * Constant for the Receiver allowance hook call "one of" field type with value null and kind UNSET
     */
    public static final OneOf<NftTransfer.ReceiverAllowanceHookCallOneOfType> RECEIVER_ALLOWANCE_HOOK_CALL_UNSET = new OneOf<>(NftTransfer.ReceiverAllowanceHookCallOneOfType.UNSET, null);

    /**
     * Decodes one message by collecting each field into a local and building the record once the
     * input runs out. Outside strict mode, a repeated field simply overwrites its earlier value,
     * so the last occurrence wins. In strict mode, a second occurrence of either account message
     * or of either one-of group is an error. Every nested parse receives maxDepth - 1, and this is
     * how the depth check below limits recursion.
     */
    @Override
    @NonNull
    protected final NftTransfer parseImpl(final @NonNull ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // With a starting maxDepth of 2, a message nested three levels below the top arrives here
        // with -1 and fails before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
                // The account IDs stay null when their field is absent, while a zero-length field
                // yields AccountID.DEFAULT, so the record can tell absent from empty.
                AccountID temp_senderAccountID = null;
                AccountID temp_receiverAccountID = null;
                long temp_serialNumber = 0L;
                boolean temp_is_approval = false;
                // Both one-of groups start as the shared UNSET constants, and the strict duplicate
                // checks compare against these same constants.
                OneOf<NftTransfer.SenderAllowanceHookCallOneOfType> temp_sender_allowance_hook_call = SENDER_ALLOWANCE_HOOK_CALL_UNSET;
                OneOf<NftTransfer.ReceiverAllowanceHookCallOneOfType> temp_receiver_allowance_hook_call = RECEIVER_ALLOWANCE_HOOK_CALL_UNSET;
                    // The list stays null unless defaultCase keeps an unknown field, so messages
                    // without unknown fields allocate nothing for it.
                    List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
            final int tag;
            try {
                // If the input ends while a tag is being read, the loop ends normally instead of
                // failing.
                tag = input.readVarInt(false);
            } catch (EOFException e) {
                break;
            }
            // The low three bits of a tag hold the wire type and the remaining bits hold the field
            // number. For example, 0x2a is 42, which gives field 5 and wire type 2
            // (length-delimited).
            final int field = tag >>> 3;
            // The schema lookup is used only by defaultCase. It lets defaultCase tell a wholly
            // unknown field number from a known number that arrived with the wrong wire type.
            final FieldDefinition f = NftTransferSchema.getField(field);
            // Matching on the full tag means a known field number only reaches its case when it
            // carries the expected wire type. Any other combination falls through to default.
            switch (tag) {
                // 0x0a is field 1 with wire type 2, a length-prefixed nested AccountID.
                case 0x0a -> {
                    // bytes for field number 1
                    if (strictMode && (temp_senderAccountID != null)) {
                        throw new ParseException("A non-repeated senderAccountID encountered more than once");
                    }
                    // The varint length prefix gives the byte count of the nested message.
                    final int messageLength = input.readVarInt(false);
                    final AccountID value;
                    // A zero-length message is mapped to the default instance without calling the
                    // nested parser.
                    if (messageLength == 0) {
                        value = AccountID.DEFAULT;
                    } else {
                        // The declared length is checked against maxSize before the input limit is
                        // changed or any bytes are read.
                        if (messageLength > maxSize) {
                            throw new ParseException("senderAccountID size " + messageLength + " is greater than max " + maxSize);
                        }
                        // The current limit and position are saved so the limit can be narrowed to
                        // the sub-message and restored afterwards.
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            // A declared length that runs past the current limit fails at this
                            // point, before the limit is narrowed.
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            // Narrowing the limit stops the nested parser at the sub-message end.
                            // For example, at position 10 with length 5 the limit becomes 15.
                            input.limit(startPos + messageLength);
                            value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // The nested parser must consume exactly the declared bytes. Stopping
                            // short raises an overflow error, which the outer catch turns into a
                            // ParseException.
                            if ((startPos + messageLength) != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // The limit is restored in finally, so the outer loop keeps its
                            // original bound even when the nested parse throws.
                            input.limit(limitBefore);
                        }
                    }
                    // Outside strict mode this replaces any earlier sender value.
                    temp_senderAccountID = value;
                }
                // 0x12 is field 2 with wire type 2. It is handled exactly like field 1, but for
                // the receiver account.
                case 0x12 -> {
                    // bytes for field number 2
                    if (strictMode && (temp_receiverAccountID != null)) {
                        throw new ParseException("A non-repeated receiverAccountID encountered more than once");
                    }
                    final int messageLength = input.readVarInt(false);
                    final AccountID value;
                    if (messageLength == 0) {
                        value = AccountID.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("receiverAccountID size " + messageLength + " is greater than max " + maxSize);
                        }
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if ((startPos + messageLength) != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }
                    temp_receiverAccountID = value;
                }
                // 0x18 is field 3 with wire type 0 (varint). It has no duplicate check even in
                // strict mode, so the last value wins.
                case 0x18 -> {
                    // varint for field number 3
                    final long value = ProtoParserTools.readInt64(input);
                    temp_serialNumber = value;
                }
                // 0x20 is field 4 with wire type 0, read as a boolean varint. The last value wins.
                case 0x20 -> {
                    // varint for field number 4
                    final boolean value = ProtoParserTools.readBool(input);
                    temp_is_approval = value;
                }
                // Fields 5 and 6 share the sender one-of group. The strict check fails if either
                // of them has already been seen, not only field 5.
                case 0x2a -> {
                    // bytes for field number 5
                    if (strictMode && !temp_sender_allowance_hook_call.equals(SENDER_ALLOWANCE_HOOK_CALL_UNSET)) {
                        throw new ParseException("A non-repeated sender_allowance_hook_call encountered more than once");
                    }
                    final int messageLength = input.readVarInt(false);
                    final HookCall value;
                    if (messageLength == 0) {
                        value = HookCall.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("pre_tx_sender_allowance_hook size " + messageLength + " is greater than max " + maxSize);
                        }
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            value = HookCall.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if ((startPos + messageLength) != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }
                    // The kind records which alternative was read. In non-strict mode, a later
                    // field 6 replaces this value and its kind.
                    temp_sender_allowance_hook_call = new OneOf<>(NftTransfer.SenderAllowanceHookCallOneOfType.PRE_TX_SENDER_ALLOWANCE_HOOK, value);
                }
                // Field 6 is the second alternative of the sender group, so a field 5 already seen
                // also triggers the strict error here.
                case 0x32 -> {
                    // bytes for field number 6
                    if (strictMode && !temp_sender_allowance_hook_call.equals(SENDER_ALLOWANCE_HOOK_CALL_UNSET)) {
                        throw new ParseException("A non-repeated sender_allowance_hook_call encountered more than once");
                    }
                    final int messageLength = input.readVarInt(false);
                    final HookCall value;
                    if (messageLength == 0) {
                        value = HookCall.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("pre_post_tx_sender_allowance_hook size " + messageLength + " is greater than max " + maxSize);
                        }
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            value = HookCall.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if ((startPos + messageLength) != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }
                    // Storing the PRE_POST kind is what lets the writers choose field 6 rather
                    // than field 5 when re-encoding.
                    temp_sender_allowance_hook_call = new OneOf<>(NftTransfer.SenderAllowanceHookCallOneOfType.PRE_POST_TX_SENDER_ALLOWANCE_HOOK, value);
                }
                // Fields 7 and 8 form the receiver one-of group. They follow the same rules as
                // fields 5 and 6.
                case 0x3a -> {
                    // bytes for field number 7
                    if (strictMode && !temp_receiver_allowance_hook_call.equals(RECEIVER_ALLOWANCE_HOOK_CALL_UNSET)) {
                        throw new ParseException("A non-repeated receiver_allowance_hook_call encountered more than once");
                    }
                    final int messageLength = input.readVarInt(false);
                    final HookCall value;
                    if (messageLength == 0) {
                        value = HookCall.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("pre_tx_receiver_allowance_hook size " + messageLength + " is greater than max " + maxSize);
                        }
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            value = HookCall.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if ((startPos + messageLength) != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }
                    temp_receiver_allowance_hook_call = new OneOf<>(NftTransfer.ReceiverAllowanceHookCallOneOfType.PRE_TX_RECEIVER_ALLOWANCE_HOOK, value);
                }
                // Field 8 is the second receiver alternative, so it shares the duplicate check
                // with field 7.
                case 0x42 -> {
                    // bytes for field number 8
                    if (strictMode && !temp_receiver_allowance_hook_call.equals(RECEIVER_ALLOWANCE_HOOK_CALL_UNSET)) {
                        throw new ParseException("A non-repeated receiver_allowance_hook_call encountered more than once");
                    }
                    final int messageLength = input.readVarInt(false);
                    final HookCall value;
                    if (messageLength == 0) {
                        value = HookCall.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("pre_post_tx_receiver_allowance_hook size " + messageLength + " is greater than max " + maxSize);
                        }
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            value = HookCall.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if ((startPos + messageLength) != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }
                    temp_receiver_allowance_hook_call = new OneOf<>(NftTransfer.ReceiverAllowanceHookCallOneOfType.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK, value);
                }
                // Every tag not matched above, including known field numbers with an unexpected
                // wire type, goes here. The returned list must be reassigned because defaultCase
                // may create it.
                default -> {
                    unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
        }
        // Kept unknown fields are sorted by UnknownField's natural ordering before being stored in
        // the record.
        if (unknownFields != null) {
            Collections.sort(unknownFields);
            // This updates the shared starting capacity. If a message kept 4 unknown fields while
            // the counter was 1, the counter becomes 4.
            initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
        }
        // Fields that never appeared keep their starting values: null accounts, 0, false and UNSET
        // groups.
        return new NftTransfer(temp_senderAccountID, temp_receiverAccountID, temp_serialNumber, temp_is_approval, temp_sender_allowance_hook_call, temp_receiver_allowance_hook_call, unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }

            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched. Depending on the mode and the schema, it rejects the
     * tag, appends the raw field to the unknown-field list, or skips past its bytes.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields,
        List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // Wire types 0 to 5 are the values the protobuf encoding defines. Any tag ending in 6 or 7
        // is rejected below.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so a tag below 8 cannot be a real field.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }
        // A null definition means the schema has no such field number.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is created lazily, sized from the shared counter.
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // The raw field bytes are captured under their field number and wire type so the
                // writers can emit them again later.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are not kept, the input still has to move past the field's
                // bytes so the next tag can be read.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field number but the wire type did not match any case. For
            // example, tag 0x08 is field 1 with wire type 0, while field 1 is only accepted as
            // 0x0a.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        // The list is returned because it may have been created here. The caller's reference would
        // otherwise stay null.
        return unknownFields;
    }

    /**
     * Writes the fields to a stream in field-number order, then any kept unknown fields. For each
     * one-of group, at most one of its two fields is written, chosen by kind(). An UNSET group
     * writes neither field.
     */
    @Override
    protected final void writeImpl(@NonNull final NftTransfer data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, NftTransferSchema.SENDER_ACCOUNT_ID, data.senderAccountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, NftTransferSchema.RECEIVER_ACCOUNT_ID, data.receiverAccountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, NftTransferSchema.SERIAL_NUMBER, data.serialNumber(), true);
        ProtoWriterTools.writeBoolean(out, NftTransferSchema.IS_APPROVAL, data.isApproval(), true);
        if ((data.senderAllowanceHookCall().kind() == NftTransfer.SenderAllowanceHookCallOneOfType.PRE_TX_SENDER_ALLOWANCE_HOOK)) {
            ProtoWriterTools.writeMessage(out, NftTransferSchema.PRE_TX_SENDER_ALLOWANCE_HOOK, (HookCall) data.senderAllowanceHookCall().as(), HookCall.PROTOBUF);
        }
        if ((data.senderAllowanceHookCall().kind() == NftTransfer.SenderAllowanceHookCallOneOfType.PRE_POST_TX_SENDER_ALLOWANCE_HOOK)) {
            ProtoWriterTools.writeMessage(out, NftTransferSchema.PRE_POST_TX_SENDER_ALLOWANCE_HOOK, (HookCall) data.senderAllowanceHookCall().as(), HookCall.PROTOBUF);
        }
        if ((data.receiverAllowanceHookCall().kind() == NftTransfer.ReceiverAllowanceHookCallOneOfType.PRE_TX_RECEIVER_ALLOWANCE_HOOK)) {
            ProtoWriterTools.writeMessage(out, NftTransferSchema.PRE_TX_RECEIVER_ALLOWANCE_HOOK, (HookCall) data.receiverAllowanceHookCall().as(), HookCall.PROTOBUF);
        }
        if ((data.receiverAllowanceHookCall().kind() == NftTransfer.ReceiverAllowanceHookCallOneOfType.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK)) {
            ProtoWriterTools.writeMessage(out, NftTransferSchema.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK, (HookCall) data.receiverAllowanceHookCall().as(), HookCall.PROTOBUF);
        }
        // Unknown fields are written after all known fields, in the order stored in the record,
        // which parseImpl sorted.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire-type ordinal, using the ordinal as the
                // wire-type number. For example, field 20 with wire type 2 gives 162.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same byte sequence as the stream overload, but into an array starting at
     * startOffset. Each helper returns the number of bytes it wrote, and that count advances the
     * offset. The method returns the total number of bytes written.
     */
    @SuppressWarnings("DataFlowIssue")
    @Override
    protected final int writeImpl(
            @NonNull final NftTransfer data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftTransferSchema.SENDER_ACCOUNT_ID, data.senderAccountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftTransferSchema.RECEIVER_ACCOUNT_ID, data.receiverAccountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NftTransferSchema.SERIAL_NUMBER, data.serialNumber(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, NftTransferSchema.IS_APPROVAL, data.isApproval(), true);
        if ((data.senderAllowanceHookCall().kind() == NftTransfer.SenderAllowanceHookCallOneOfType.PRE_TX_SENDER_ALLOWANCE_HOOK)) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, NftTransferSchema.PRE_TX_SENDER_ALLOWANCE_HOOK, (HookCall) data.senderAllowanceHookCall().as(), HookCall.PROTOBUF);
        }
        if ((data.senderAllowanceHookCall().kind() == NftTransfer.SenderAllowanceHookCallOneOfType.PRE_POST_TX_SENDER_ALLOWANCE_HOOK)) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, NftTransferSchema.PRE_POST_TX_SENDER_ALLOWANCE_HOOK, (HookCall) data.senderAllowanceHookCall().as(), HookCall.PROTOBUF);
        }
        if ((data.receiverAllowanceHookCall().kind() == NftTransfer.ReceiverAllowanceHookCallOneOfType.PRE_TX_RECEIVER_ALLOWANCE_HOOK)) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, NftTransferSchema.PRE_TX_RECEIVER_ALLOWANCE_HOOK, (HookCall) data.receiverAllowanceHookCall().as(), HookCall.PROTOBUF);
        }
        if ((data.receiverAllowanceHookCall().kind() == NftTransfer.ReceiverAllowanceHookCallOneOfType.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK)) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, NftTransferSchema.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK, (HookCall) data.receiverAllowanceHookCall().as(), HookCall.PROTOBUF);
        }
        // Unknown fields follow the known ones, in the same order and tag layout as in the stream
        // overload.
        for (var uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is a byte count, not an end position. Starting at 100 and ending at 137
        // returns 37.
        return offset - startOffset;
    }

    /**
     * The size comes from the record's own protobufSize rather than from running either writer.
     */
    @Override
    public int measureRecord(NftTransfer data) {
        return data.protobufSize();
    }

    /**
     * This returns the shared default record, which this codec also treats as the result for an
     * empty message.
     */
    @Override
    public NftTransfer getDefaultInstance() {
        return NftTransfer.DEFAULT;
    }

}
