package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance;
import com.evnovia.hapi.node.state.token.schema.AccountApprovalForAllAllowanceSchema;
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
 * Protocol Buffers codec for {@link com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance} model object
 * compliant with the
 * <a href="https://developers.google.com/protocol-buffers/docs/encoding">Protocol Buffers encoding</a> specification.
 */
public final class AccountApprovalForAllAllowanceProtoCodec
        implements Codec<AccountApprovalForAllAllowance> {

    /**
     * Parses bytes into a {@link AccountApprovalForAllAllowance} record.
     *
     * @param input The input to read from
     * @param strictMode true to fail on fields that are not known to the schema; if false, such
     *                   fields are skipped.
     * @param maxDepth the maximum depth to allow for nested structures; a negative value fails the parse
     * @return the parsed {@link AccountApprovalForAllAllowance}
     * @throws ParseException if the bytes cannot be parsed
     */
    @Override
    @NonNull
    public AccountApprovalForAllAllowance parse(
            @NonNull ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before any byte is read. Nested messages are parsed with maxDepth - 1, so each
        // level of nesting uses up one unit and a chain deeper than the starting value fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Both fields stay null when absent from the input. A present but empty message
            // becomes the DEFAULT instance instead, so absent and empty can be told apart.
            TokenID temp_token_id = null;
            AccountID temp_spender_id = null;



            // Loop through all the bytes until the input stream is exhausted
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes exactly at a tag boundary ends the record normally
                    // rather than failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }

                // The field number is stored above the 3 wire type bits
                final int field = tag >>> 3;

                // Looked up before the switch but used only in the default branch, to tell an
                // unknown field from a known field sent with the wrong wire type.
                final FieldDefinition fieldDefinition = AccountApprovalForAllAllowanceSchema.getField(field);

                // We found an item
                switch(tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10). A repeated occurrence
                    // overwrites the earlier value.
                    case (10) -> {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            temp_token_id = TokenID.DEFAULT;
                        } else {
                            // Caps the length prefix at 2097152 bytes (2 MiB) before the input
                            // limit is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("token_id size " + messageLength + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message bytes while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length running past the current limit means truncated data.
                                // For example, position 5 with length 10 and limit 12 gives 15 >
                                // 12, which throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of the embedded message.
                                input.limit(startPos + messageLength);
                                temp_token_id = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly messageLength bytes,
                                // otherwise the outer loop would resume in the middle of a field.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so a failed nested parse never leaves the
                                // caller's input truncated.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18).
                    case (18) -> {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            temp_spender_id = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("spender_id size " + messageLength + " is greater than max 2097152");
                            }
                            // Restrict the input to the nested message bytes while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                temp_spender_id = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> {
                        // The wire type is needed to skip the unknown field
                        final int wiretype = tag & 7;

                        // Anything else is unknown
                        if (field == 0) {
                            // Field number 0 is never valid in protobuf.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wiretype > 5) {
                            // Protobuf defines wire types 0 to 5 only, so 6 and 7 cannot be
                            // skipped.
                            throw new IOException("Cannot understand wire_type of " + wiretype);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                // The field ID was not recognized in the schema
                                throw new UnknownFieldException(field);
                            } else {
                                // Skipped bytes are discarded, so writing this record back will
                                // not reproduce them. Length-delimited skips use the same 2 MiB
                                // cap.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wiretype), 2097152L);
                            }
                        } else {
                            // Reached for a known field number with an unexpected wire type. For
                            // example, field 1 sent as a varint gives tag 8.
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wiretype+"]");
                        }
                    }
                }
            }

            return new AccountApprovalForAllAllowance(temp_token_id,temp_spender_id);
        } catch (final Exception anyException) {
            // Callers see only ParseException. Buffer and IO failures raised above are wrapped,
            // and a ParseException passes through unchanged.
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
     * @param data An instance of type {@link AccountApprovalForAllAllowance} to write out.
     * @param out The {@link WritableSequentialData} to write the bytes to.
     * @throws IOException Thrown if there are issues with IO.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    public void write(@NonNull AccountApprovalForAllAllowance data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order.
        ProtoWriterTools.writeMessage(out, AccountApprovalForAllAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, AccountApprovalForAllAllowanceSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF);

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

        // Consumes the input. The result is how far the position advanced, narrowed to int.
        return (int) (input.position() - start);
    }

    /**
     * This method returns the exact number of bytes that will eventually be produced when
     * the given data is serialized. This can be used to fail-fast serialization.
     *
     * @param item The item to measure
     */
    @Override
    public int measureRecord(AccountApprovalForAllAllowance item) {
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
    public boolean fastEquals(@NonNull AccountApprovalForAllAllowance item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the whole input and compares with equals, so it costs a full parse and advances
        // the input.
        return item.equals(parse(input));
    }

    /**
     * Gets a default instance, as required by the interface
     */
    @Override
    public AccountApprovalForAllAllowance getDefaultInstance() {
        return AccountApprovalForAllAllowance.DEFAULT;
    }
}
