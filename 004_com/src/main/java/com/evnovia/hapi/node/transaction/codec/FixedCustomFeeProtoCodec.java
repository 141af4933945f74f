/*
 * Converts a FixedCustomFee to and from protobuf wire bytes, for a record with two singular nested
 * messages: a FixedFee in field 1 and an AccountID in field 2. parse reads tags in a loop and
 * decodes each nested field with that type's own PROTOBUF codec. Each nested parse runs under a
 * read limit equal to the field's declared length and with one less level of depth. After the
 * loop, parse builds the record from whatever fields were seen. write emits the same two fields in
 * field order, and measure and fastEquals both run parse, so any change to parse changes them too.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.FixedCustomFee;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.schema.FixedCustomFeeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

public final class FixedCustomFeeProtoCodec implements Codec<FixedCustomFee> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull
    FixedCustomFee parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested field is parsed with maxDepth - 1. With maxDepth 0, an empty fixed_fee still
        // parses, but a non-empty one fails when the nested call gets -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field that never appears stays null in the record. If a field appears more than
            // once, the last occurrence wins.
            FixedFee fixedFee = null;
            AccountID feeCollectorAccountId = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we reached the end of the object inside the message
                    break;
                }
                // The field number is the tag without its low three bits, and those three bits are
                // the wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = FixedCustomFeeSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited), since 1 << 3 | 2 =
                    // 10.
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message maps to FixedFee.DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            fixedFee = FixedFee.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("fixed_fee size " + messageLength + " is greater than max 2097152");
                            }
                            // bound reads to the nested message's length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that overruns the current limit. For example,
                                // position 200 with length 64 against a limit of 250 fails before
                                // anything is read.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit makes FixedFee's parse loop end at this
                                // field's last byte instead of going on into field 2's tag.
                                input.limit(startPos + messageLength);
                                fixedFee = FixedFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If the nested parse returns before reaching the declared end,
                                // the field is rejected so its leftover bytes are not read as
                                // outer tags.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit even after a failure, so the outer loop
                                // keeps its original bound.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18). It is decoded as an
                    // AccountID with the same bound and exact-end checks as fixed_fee.
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            feeCollectorAccountId = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("fee_collector_account_id size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                feeCollectorAccountId = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Any tag other than 10 or 18 comes here, including field 1 or 2 sent with a
                    // wire type other than 2. Such a tag has a schema entry, so it ends in the
                    // bad-tag error rather than being skipped.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines no wire types 6 or 7, so the length of such a field
                        // cannot be worked out.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only field numbers missing from the schema reach this branch. strictMode
                        // turns them into UnknownFieldException, and otherwise skipField passes
                        // over them with a 2097152 cap.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip the unknown field
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new FixedCustomFee(fixedFee, feeCollectorAccountId);
        } catch (Exception anyException) {
            // Keeps a ParseException as it is and wraps every other exception, so callers face one
            // exception type.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final FixedCustomFee data, @NonNull final WritableSequentialData out) throws IOException {
        // Writes fixed_fee as field 1 and then fee_collector_account_id as field 2. parse accepts
        // either order.
        ProtoWriterTools.writeMessage(out, FixedCustomFeeSchema.FIXED_FEE, data.fixedFee(), FixedFee.PROTOBUF); //write message
        ProtoWriterTools.writeMessage(out, FixedCustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, data.feeCollectorAccountId(), AccountID.PROTOBUF); //write message
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is the number of bytes parse advanced the input, and the input is left just
        // past the message.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(FixedCustomFee data) {
        // Taken from the record's own protobufSize, without writing any bytes.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FixedCustomFee item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Costs a full decode of the input, and malformed bytes throw rather than compare unequal.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FixedCustomFee getDefaultInstance() {
        return FixedCustomFee.DEFAULT;
    }
}
