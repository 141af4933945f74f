package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenAllowance;
import com.evnovia.hapi.node.token.schema.TokenAllowanceSchema;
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
 * Codec for parsing and writing {@link TokenAllowance} objects to and from PBJ protobuf format.
 */
public final class TokenAllowanceProtoCodec implements Codec<TokenAllowance> {

    /**
    * Parses a {@link TokenAllowance} from the input.
    *
    * @param input        The input to read from.
    * @param strictMode   If true, throw when encountering unknown fields; otherwise skip them.
    * @param maxDepth  The maximum depth of nested messages.
    * @return             The parsed {@link TokenAllowance}.
    * @throws ParseException If parsing fails.
    */
    @Override
    @NonNull
    public TokenAllowance parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested parse receives maxDepth - 1, so this stops unbounded recursion once nesting
        // runs deeper than allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize the object
            TokenID tokenId = null;
            // Any of the three message fields missing from the input stays null, and a missing
            // amount stays 0.
            AccountID owner = null;
            AccountID spender = null;
            long amount = 0L;

            // For every field
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // A clean end of data before the next tag ends the message without error.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // indicates end of stream
                }

                // The tag packs the field number above three wire-type bits: 10, 18 and 26 are
                // fields 1 to 3 with wire type 2, and 32 is field 4 with wire type 0.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TokenAllowanceSchema.getField(field);
                switch (tag) {
                    // field 1 (tokenId), length-delimited
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        TokenID value;
                        if (messageLength == 0) {
                            // A zero-length tokenId becomes the default TokenID without invoking
                            // the nested parser.
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("tokenId size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length running past the current limit is rejected
                                // before the limit is narrowed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing keeps the nested parser inside this field, and the
                                // position check after it requires exactly messageLength bytes to
                                // have been used.
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so a failing nested parse doesn't leave the
                                // input truncated.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated occurrence of the field replaces the earlier value.
                        tokenId = value;
                    }
                    // field 2 (owner), length-delimited
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            // An empty owner message yields the default AccountID, not null; only
                            // a missing field leaves owner null.
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("owner size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    // Same bounds rule as tokenId: the length must fit inside the
                                    // current limit.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The last occurrence of owner wins.
                        owner = value;
                    }
                    // field 3 (spender), length-delimited
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            // An empty spender message yields the default AccountID, not null.
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("spender size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the declared boundary.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The last occurrence of spender wins.
                        spender = value;
                    }
                    // field 4 (amount), varint
                    case 32 -> amount = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 can't be encoded by a valid writer.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " +field);
                        }
                        // Wire types 6 and 7 are undefined.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Outside strict mode unknown fields are skipped, but a known field number
                        // with an unexpected wire type, such as amount sent length-delimited,
                        // always fails.
                        if (fieldDef == null){
                            if (strictMode){
                                throw new UnknownFieldException(field);
                            } else {
                                // Otherwise, ignore and skip the field
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                            + "]");
                        }
                    }
                }
            }

            return new TokenAllowance(tokenId, owner, spender, amount);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown as is, and other failures, including buffer
            // underflow and overflow, are wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
    * Writes a {@link TokenAllowance} to the output.
    *
    * @param data The {@link TokenAllowance} to write.
    * @param out     The output to write to.
    * @throws IOException If writing fails.
    */
    @Override
    public void write(@NonNull final TokenAllowance data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order, the same order the parser's tags
        // follow.
        ProtoWriterTools.writeMessage(out, TokenAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenAllowanceSchema.OWNER, data.owner(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);
        //noinspection DataFlowIssue
        ProtoWriterTools.writeLong(out, TokenAllowanceSchema.AMOUNT, data.amount(), true);
    }

    /**
    * Measures the size of the {@link TokenAllowance} in the input.
    *
    * @param input The input to measure.
    * @return      The size of the {@link  TokenAllowance}.
    * @throws ParseException 
    * If measuring fails.
    */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long pos = input.position();
        // Parses from the current position and returns how many bytes were consumed; the position
        // stays advanced.
        parse(input);
        final long bytesRead = input.position() - pos;
        return (int)bytesRead;
    }

    /**
    * Measures the size of the {@link TokenAllowance}.
    *
    * @param data The {@link TokenAllowance} to measure.
    * @return      The size of the {@link TokenAllowance}.
    */
    @Override
    public int measureRecord(final TokenAllowance data) {
        return data.protobufSize();
    }

    /**
    * Compares the {@link  TokenAllowance} to the input.
    *
    * @param item  The {@link  TokenAllowance} to compare with.
    * @param input The input to compare with.
    * @return      true if the {@link TokenAllowance} matches the input; false otherwise.
    * @throws ParseException If parsing fails.
    */
    @Override
    public boolean fastEquals(@NonNull final TokenAllowance item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Compares by parsing the whole input, which moves its position to the end of the message.
        return item.equals(parse(input));
    }

    /**
    * Gets the default instance of the {@link TokenAllowance}.
    *
    * @return The default instance.
    */
    @Override
    public TokenAllowance getDefaultInstance() {
        return TokenAllowance.DEFAULT;
    }
}
