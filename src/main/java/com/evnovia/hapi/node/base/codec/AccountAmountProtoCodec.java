/*
 * Reads and writes AccountAmount in protobuf binary form. parseImpl loops over tags, sending the
 * five known tags to inline readers and every other tag to defaultCase. defaultCase rejects
 * malformed tags and either keeps or skips fields the schema does not define, and the collected
 * values become one AccountAmount at the end. The two writeImpl overloads emit fields in the same
 * order, one to a stream and one into a byte array, and both append kept unknown fields after the
 * known ones. A static capacity hint for unknown-field lists is shared by all parses.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.HookCall;
import com.evnovia.hapi.node.base.schema.AccountAmountSchema;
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

public final class AccountAmountProtoCodec extends Codec<AccountAmount> {
    /**
     * Capacity hint for new unknown-field lists; it only grows, to the largest count any one parse
     * has kept, and being static it is shared by every parse.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Sentinel meaning no hook field has been read yet; the strict-mode duplicate check compares
     * against it with equals.
     */
    public static final OneOf<AccountAmount.HookCallOneOfType> HOOK_CALL_UNSET = new OneOf<>(AccountAmount.HookCallOneOfType.UNSET, null);


    @NonNull
    @Override
    final protected AccountAmount parseImpl(@NonNull final ReadableSequentialData in, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value here means the allowed
        // nesting depth was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID temp_accountID = null;
            long temp_amount = 0L;
            boolean temp_is_approval = false;
            OneOf<AccountAmount.HookCallOneOfType> temp_hook_call = HOOK_CALL_UNSET;

            // final loop variables and other state variables
            int tag;
            int fieldNum;
            // Created lazily by defaultCase only when an unknown field is kept, so a record
            // without any carries null here.
            List<UnknownField> $unknownFields = null;

            // iterate over all fields
            while (in.hasRemaining()) {
                try {
                    // Reaching the end of input while reading a tag ends the message rather than
                    // failing it.
                    tag = in.readVarInt(false);
                } catch (EOFException e) {
                    // reached the end of the input
                    break;
                }
                // A tag packs fieldNum << 3 | wireType, so the shift recovers the field number:
                // tag 34 gives 34 >>> 3 = 4.
                fieldNum = tag >>> 3;
                final FieldDefinition fieldDef = AccountAmountSchema.getField(fieldNum);

                // The switch matches the whole tag, so a known field reaches its case only with
                // the expected wire type. Tags 10, 34 and 42 are fields 1, 4 and 5 with wire type
                // 2 (length-delimited), and 16 and 24 are fields 2 and 3 with wire type 0
                // (varint). Any other wire type for these fields goes to defaultCase and is
                // rejected there.
                switch(tag) {

                    // field 1 of type MESSAGE
                    case 10-> {
                        // In strict mode a second accountID is an error; otherwise the later one
                        // replaces the earlier.
                        if (strictMode && temp_accountID != null) {
                            throw new ParseException("A non-repeated accountID encountered more than once");
                        }
                        final int sizeOfValue = in.readVarInt(false);
                        // A zero-length submessage is the default AccountID, so no nested parse is
                        // run.
                        if (sizeOfValue == 0) {
                            // empty submessage, so use the default
                            temp_accountID = AccountID.DEFAULT;
                        } else {
                            // maxSize caps each declared length before any of its bytes are read.
                            if (sizeOfValue > maxSize) {
                                throw new ParseException("accountID size " + sizeOfValue + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to exactly the submessage's bytes so the
                            // nested parser cannot read past them; e.g. position 20 and size 8
                            // give newLimit 28. A length reaching past the current limit is
                            // rejected, and so is a nested parse that stops before newLimit. The
                            // finally block restores the outer limit either way, so the field loop
                            // can continue.
                            final long oldLimit = in.limit();
                            final long newLimit = in.position() + sizeOfValue;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                in.limit(newLimit);
                                temp_accountID = AccountID.PROTOBUF.parse(in, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (newLimit != in.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                in.limit(oldLimit);
                            }
                        }
                    }
                    // field 2 of type SINT64
                    case 16-> {
                        // Field 2 is sint64, so the value is read as a ZigZag-encoded varint; a
                        // repeat overwrites the earlier value without a strict-mode check.
                        final long value = ProtoParserTools.readSignedInt64(in);
                        temp_amount = value;
                    }
                    // field 3 of type BOOL
                    case 24-> {
                        // Field 3 is a bool varint; like amount, a repeat overwrites the earlier
                        // value.
                        final boolean value = ProtoParserTools.readBool(in);
                        temp_is_approval = value;
                    }
                    // oneOf hook_call
                    // field 4 of type MESSAGE
                    case 34 -> {
                        // Fields 4 and 5 share the hook_call oneof, so in strict mode a second
                        // hook of either kind is an error; otherwise the last one read wins.
                        if (strictMode && !temp_hook_call.equals(HOOK_CALL_UNSET)) {
                            throw new ParseException("A non-repeated hook_call encountered more than once");
                        }

                        final int sizeOfValue = in.readVarInt(false);
                        // An empty hook still selects its oneof kind, holding HookCall.DEFAULT.
                        if (sizeOfValue == 0) {
                            temp_hook_call =
                                new OneOf<>(AccountAmount.HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK, HookCall.DEFAULT);
                        } else {
                            if (sizeOfValue > maxSize) {
                                throw new ParseException("pre_tx_allowance_hook size " + sizeOfValue + " is greater than max " + maxSize);
                            }
                            // Same limit narrowing, bounds checks and restore as for accountID,
                            // scoped to the hook's bytes.
                            final long oldLimit = in.limit();
                            final long newLimit = in.position() + sizeOfValue;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                in.limit(newLimit);
                                temp_hook_call =
                                    new OneOf<>(
                                        AccountAmount.HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK,
                                        HookCall.PROTOBUF.parse(in, strictMode, parseUnknownFields, maxDepth - 1, maxSize)
                                    );
                                if (newLimit != in.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                in.limit(oldLimit);
                            }
                        }
                    }
                    // field 5 of type MESSAGE
                    case 42 -> {
                        // Same checks as field 4, but the result is tagged
                        // PRE_POST_TX_ALLOWANCE_HOOK.
                        if (strictMode && !temp_hook_call.equals(HOOK_CALL_UNSET)) {
                            throw new ParseException("A non-repeated hook_call encountered more than once");
                        }

                        final int sizeOfValue = in.readVarInt(false);
                        if (sizeOfValue == 0) {
                            temp_hook_call =
                                new OneOf<>(AccountAmount.HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK, HookCall.DEFAULT);
                        } else {
                            if (sizeOfValue > maxSize) {
                                throw new ParseException("pre_post_tx_allowance_hook size " + sizeOfValue + " is greater than max " + maxSize);
                            }
                            final long oldLimit = in.limit();
                            final long newLimit = in.position() + sizeOfValue;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                in.limit(newLimit);
                                temp_hook_call =
                                    new OneOf<>(
                                        AccountAmount.HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK,
                                        HookCall.PROTOBUF.parse(in, strictMode, parseUnknownFields, maxDepth - 1, maxSize)
                                    );
                                if (newLimit != in.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                in.limit(oldLimit);
                            }
                        }
                    }
                    // All other tags go to defaultCase, which may create the list, so its return
                    // value must be stored back.
                    default -> $unknownFields = defaultCase(tag, fieldNum, fieldDef, strictMode, parseUnknownFields, $unknownFields, in, maxSize);
                }
            }

            if ($unknownFields != null) {
                // Kept unknown fields are sorted by UnknownField's natural ordering before being
                // stored, whatever order they arrived in.
                Collections.sort($unknownFields);
                // Raises the shared hint so later parses with as many unknown fields start with a
                // list big enough.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new AccountAmount(
                temp_accountID,
                temp_amount,
                temp_is_approval,
                temp_hook_call,
                $unknownFields
            );
        } catch (final Exception anyException) {
            // ParseExceptions, including those from nested parses, pass through unchanged;
            // anything else, such as a buffer underflow from a bad length, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    private List<UnknownField> defaultCase(final int tag, final int fieldNum, final FieldDefinition fieldDef, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData in, final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type: tag 58 gives 58 & 7 = 2.
        final int wireTypeOrdinal = tag & 7;
        // Field number 0 is not valid protobuf, and wire types above 5 are undefined, so either
        // one means the input is corrupt.
        if (fieldNum == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        } else if (wireTypeOrdinal > 5) {
            throw new IOException("Cannot understand wire_type of " + wireTypeOrdinal);
        } else if (fieldDef == null) {
            // field is unknown
            if (strictMode) throw new UnknownFieldException(fieldNum);
            else if (parseUnknownFields) {
                // The list is created on first use with the shared hint as its capacity; later
                // calls add to the same list.
                $unknownFields = $unknownFields == null? new ArrayList<>($initialSizeOfUnknownFieldsArray) : $unknownFields;
                $unknownFields.add(new UnknownField(
                    fieldNum,
                    ProtoConstants.get(wireTypeOrdinal),
                    ProtoParserTools.extractField(in, ProtoConstants.get(wireTypeOrdinal), maxSize)
                ));
            } else {
                // Without strict mode or unknown-field retention, the value is read past and
                // discarded so the next tag lines up.
                ProtoParserTools.skipField(in, ProtoConstants.get(wireTypeOrdinal), maxSize);
            }
        } else {
            // fieldDef is non-null here, so the field number is known but arrived with a wire type
            // its case does not expect.
            throw new IOException("Bad tag [" + tag + "]" +
                ", field [" + fieldNum + "]" +
                " wireType [" + wireTypeOrdinal + "]");
        }
        // Returned so the caller keeps the list across calls, since it may have just been created.
        return $unknownFields;
    }

    /**
     * Writes fields in number order 1 to 5 through the AccountAmountSchema definitions; hookCall
     * holds a single kind, so at most one of the two hook fields is written.
     */
    @Override
    final protected void writeImpl(@NonNull final AccountAmount object, @NonNull final WritableSequentialData out) throws IOException {
        // write field 1 of type MESSAGE
        ProtoWriterTools.writeMessage(out, AccountAmountSchema.ACCOUNT_ID, object.accountID(), AccountID.PROTOBUF);
        // write field 2 of type SINT64
        ProtoWriterTools.writeLong(out, AccountAmountSchema.AMOUNT, object.amount(), true);
        // write field 3 of type BOOL
        ProtoWriterTools.writeBoolean(out, AccountAmountSchema.IS_APPROVAL, object.isApproval(), true);
        // write record field pre_tx_allowance_hook of oneof hook_call of kind MESSAGE
        if (object.hookCall().kind() == AccountAmount.HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK) {
            // write field 4 of type MESSAGE
            ProtoWriterTools.writeMessage(out, AccountAmountSchema.PRE_TX_ALLOWANCE_HOOK, object.hookCall().as(), HookCall.PROTOBUF);
        }
        // write record field pre_post_tx_allowance_hook of oneof hook_call of kind MESSAGE
        if (object.hookCall().kind() == AccountAmount.HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK) {
            // write field 5 of type MESSAGE
            ProtoWriterTools.writeMessage(out, AccountAmountSchema.PRE_POST_TX_ALLOWANCE_HOOK, object.hookCall().as(), HookCall.PROTOBUF);
        }
        // Unknown fields kept during parsing are written back after the known ones, each preceded
        // by a rebuilt tag.
        if (!object.getUnknownFields().isEmpty()) {
            object.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type ordinal: field 7 with wire type 2
                // gives 56 | 2 = 58.
                final int fullFieldNumber = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(fullFieldNumber, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Mirrors the stream writer field for field, advancing offset by the length each helper
     * returns.
     */
    @Override
    final protected int writeImpl(@NonNull final AccountAmount object, @NonNull final byte[] out, final int pos) {
        // Returns the number of bytes written from pos, so callers must size out beforehand, for
        // example with measureRecord.
        int offset = pos;
        // write field 1 of type MESSAGE
        offset += ProtoArrayWriterTools.writeMessage(out, offset, AccountAmountSchema.ACCOUNT_ID, object.accountID(), AccountID.PROTOBUF);
        // write field 2 of type SINT64
        offset += ProtoArrayWriterTools.writeSInt64(out, offset, AccountAmountSchema.AMOUNT, object.amount(), true);
        // write field 3 of type BOOL
        offset += ProtoArrayWriterTools.writeBoolean(out, offset, AccountAmountSchema.IS_APPROVAL, object.isApproval(), true);
        // write record field pre_tx_allowance_hook of oneof hook_call of kind MESSAGE
        if (object.hookCall().kind() == AccountAmount.HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK) {
            // write field 4 of type MESSAGE
            offset += ProtoArrayWriterTools.writeMessage(out, offset, AccountAmountSchema.PRE_TX_ALLOWANCE_HOOK, object.hookCall().as(), HookCall.PROTOBUF);
        }
        // write record field pre_post_tx_allowance_hook of oneof hook_call of kind MESSAGE
        if (object.hookCall().kind() == AccountAmount.HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK) {
            // write field 5 of type MESSAGE
            offset += ProtoArrayWriterTools.writeMessage(out, offset, AccountAmountSchema.PRE_POST_TX_ALLOWANCE_HOOK, object.hookCall().as(), HookCall.PROTOBUF);
        }
        for (final UnknownField uf: object.getUnknownFields()) {
            final int fullFieldNumber = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(out, offset, fullFieldNumber);
            offset += uf.bytes().writeTo(out, offset);
        }
        // Bytes written from pos: starting at pos 10 and ending at offset 25 returns 15.
        return offset - pos;
    }

    @Override
    final public int measureRecord(final AccountAmount object) {
        // The size comes from the record's own protobufSize rather than being computed here.
        return object.protobufSize();
    }

    @Override
    final public AccountAmount getDefaultInstance() {
        // Returns the shared AccountAmount.DEFAULT instance.
        return AccountAmount.DEFAULT;
    }
}
