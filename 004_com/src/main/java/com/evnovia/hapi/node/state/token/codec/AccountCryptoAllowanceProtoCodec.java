package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.token.AccountCryptoAllowance;
import com.evnovia.hapi.node.state.token.schema.AccountCryptoAllowanceSchema;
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

/**
 * Protocol Buffers codec for {@link com.evnovia.hapi.node.state.token.AccountCryptoAllowance} model object
 * compliant with the
 * <a href="https://developers.google.com/protocol-buffers/docs/encoding">Protocol Buffers encoding</a> specification.
 */
public final class AccountCryptoAllowanceProtoCodec
        implements Codec<AccountCryptoAllowance> {

    /**
     * Parses bytes into a {@link AccountCryptoAllowance} record.
     *
     * @param input The input to read from
     * @param strictMode true to fail on fields that are not known to the schema; if false, such
     *                   fields are skipped.
     * @param maxDepth the maximum depth to allow for nested structures; a negative value fails the parse
     * @return the parsed {@link AccountCryptoAllowance}
     * @throws ParseException if the bytes cannot be parsed
     */
    @Override
    @NonNull
    public AccountCryptoAllowance parse(
            @NonNull ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before any byte is read. The nested spender parse gets maxDepth - 1, so each
        // nesting level uses up one unit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // The spender stays null when absent, while an empty embedded message yields
            // AccountID.DEFAULT. The amount is 0 when absent.
            AccountID temp_spender_id = null;
            long temp_amount = 0L;



            // Loop through all the bytes until the input stream is exhausted
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes exactly at a tag boundary ends the record normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }

                // The field number is stored above the 3 wire type bits
                final int field = tag >>> 3;

                // Used only in the default branch, to separate unknown fields from known fields
                // with the wrong wire type.
                final FieldDefinition fieldDefinition = AccountCryptoAllowanceSchema.getField(field);

                // We found an item
                switch(tag) {
                    // Tag 10 is field 1 with wire type 2. A later occurrence replaces an earlier
                    // one.
                    case (10) -> {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            temp_spender_id = AccountID.DEFAULT;
                        } else {
                            // Rejects length prefixes over 2097152 bytes (2 MiB) before the limit
                            // is changed.
                            if (messageLength > 2097152) {
                                throw new ParseException("spender_id size " + messageLength + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message bytes while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit. For
                                // example, position 5 with length 10 and limit 12 gives 15 > 12,
                                // which throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Bounds the nested parser to exactly the embedded message.
                                input.limit(startPos + messageLength);
                                temp_spender_id = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at startPos + messageLength,
                                // or the outer loop would read from mid-field.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the caller's limit survives a failed
                                // nested parse.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 16 is field 2 with wire type 0 (varint). As int64, a negative amount
                    // takes 10 bytes on the wire.
                    case (16) -> temp_amount = ProtoParserTools.readInt64(input);
                    default -> {
                        // The wire type is needed to skip the unknown field
                        final int wiretype = tag & 7;

                        // Anything else is unknown
                        if (field == 0) {
                            // Field number 0 is never valid in protobuf.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wiretype > 5) {
                            // Only wire types 0 to 5 exist, so 6 and 7 cannot be skipped.
                            throw new IOException("Cannot understand wire_type of " + wiretype);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                // The field ID was not recognized in the schema
                                throw new UnknownFieldException(field);
                            } else {
                                // Unknown fields are dropped, not kept, so rewriting the record
                                // loses them.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wiretype), 2097152L);
                            }
                        } else {
                            // A known field number with an unexpected wire type. For example,
                            // field 2 sent length-delimited gives tag 18.
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wiretype+"]");
                        }
                    }
                }
            }

            return new AccountCryptoAllowance(temp_spender_id,temp_amount);
        } catch (final Exception anyException) {
            // Wraps any other exception so parse only ever throws ParseException.
            if (anyException instanceof ParseException pe) {
                // Just rethrow it
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes the given model object as protobuf bytes.
     *
     * @param data An instance of type {@link AccountCryptoAllowance} to write out.
     * @param out The {@link WritableSequentialData} to write the bytes to.
     * @throws IOException Thrown if there are issues with IO.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    public void write(@NonNull AccountCryptoAllowance data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, AccountCryptoAllowanceSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, AccountCryptoAllowanceSchema.AMOUNT, data.amount(), true);

    }

    /**
     * Returns the number of bytes consumed by parsing one record from the given input.
     *
     * @param input The input to measure
     */
    @SuppressWarnings({"ExceptionThrowInFinallyBlock"})
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();

        parse(input);

        // Consumes the input. The result is the position advance, narrowed to int.
        return (int) (input.position() - start);
    }

    /**
     * This method returns the exact number of bytes that will eventually be produced when
     * the given data is serialized. This can be used to fail-fast serialization.
     *
     * @param item The item to measure
     */
    @Override
    public int measureRecord(AccountCryptoAllowance item) {
        return item.protobufSize();
    }

    /**
     * Checks whether the given object equals the record parsed from the given bytes.
     *
     * @param item The object to compare
     * @param input The bytes to compare with
     * @return True if they are equal
     * @throws ParseException If there is a problem parsing the bytes
     */
    @Override
    public boolean fastEquals(@NonNull AccountCryptoAllowance item, @NonNull ReadableSequentialData input) throws ParseException {
        // Costs a full parse and advances the input.
        return item.equals(parse(input));
    }

    /**
     * Gets a default instance, as required by the interface
     */
    @Override
    public AccountCryptoAllowance getDefaultInstance() {
        return AccountCryptoAllowance.DEFAULT;
    }
}
