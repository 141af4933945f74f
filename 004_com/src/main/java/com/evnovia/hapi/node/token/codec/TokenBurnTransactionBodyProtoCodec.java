/*
 * Converts TokenBurnTransactionBody records to and from protobuf bytes. parse loops over tags and
 * dispatches on the whole tag, so field number and wire type are checked together. It gathers the
 * token, amount and serial numbers in locals and builds the record after the loop. write emits the
 * three fields through ProtoWriterTools. measure and fastEquals both run a full parse and so
 * advance the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenBurnTransactionBodySchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Codec for de/serializing {@link TokenBurnTransactionBody}.
 */
public final class TokenBurnTransactionBodyProtoCodec implements Codec<TokenBurnTransactionBody> {
    /**
     * maxDepth counts the nesting levels still allowed. The nested token parse receives maxDepth -
     * 1, so a call with maxDepth 0 parses this body but passes -1 to the TokenID codec.
     */
    @NonNull
    @Override
    public TokenBurnTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode,
            final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any exception thrown in this block, including IOException and the java.nio buffer
        // exceptions, leaves the method as a ParseException.
        try {
            // Initialize object to read into
            TokenID temp_token = null;
            // Fields absent from the input keep these values: a null token, an amount of 0 and an
            // empty serial list.
            long temp_amount = 0L;
            List<Long> temp_serialNumbers = Collections.emptyList();
            // Loop until we reach an end of stream
            while (input.hasRemaining()) {
                // Read the field tag
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break; // we reached an end of stream, so let's stop looping and parse what we got
                }
                // Based on the tag we read, let's find the field we are reading
                final int field = tag >>> 3;
                final FieldDefinition f = TokenBurnTransactionBodySchema.getField(field);
                // Parse the field based on the tag we read
                switch (tag) {
                    // Tag 0x0a is field 1 with wire type 2, a length-prefixed message. A zero
                    // length yields TokenID.DEFAULT without calling the nested codec.
                    case 0x0a -> {
                        // Parse field "token"
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("token size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The nested bytes must fit inside the current limit. For example,
                                // at position 10 with limit 20, a length of 15 would end at 25 and
                                // is rejected.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit stops the nested parse at the message
                                // boundary, and the check below rejects a parse that did not end
                                // exactly there.
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Make sure the whole nested message was consumed
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer limit comes back even when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_token = value;
                    }
                    // Tag 0x10 is field 2 as a varint; a repeated occurrence overwrites the
                    // earlier amount.
                    case 0x10 -> {
                        // Parse field "amount"
                        final var value = ProtoParserTools.readUint64(input);
                        temp_amount = value;
                    }
                    // Tag 0x18 is field 3 as one unpacked varint. The count check before appending
                    // caps the list at 2097152 entries along this path.
                    case 0x18 -> {
                        // Parse field "serialNumbers"
                        final var value = ProtoParserTools.readInt64(input);
                        if (temp_serialNumbers.size() >= 2097152) {
                            throw new ParseException(
                                    "serialNumbers size %d is greater than max 2097152".formatted(temp_serialNumbers.size()));
                        }
                        // Reassigned because the starting Collections.emptyList() cannot be added
                        // to in place.
                        temp_serialNumbers = ProtoParserTools.addToList(temp_serialNumbers, value);
                    }
                    // Tag 0x1a is field 3 in packed form: a byte length, then back-to-back
                    // varints, appended to the same list as the unpacked form. Example: length 3
                    // with bytes 01 02 03 appends 1, 2 and 3.
                    case 0x1a -> {
                        // Parse field "serialNumbers"
                        long length = input.readVarInt(false);
                        // This bounds the packed byte length, not the number of entries.
                        if (length > 2097152) {
                            throw new ParseException("serialNumbers size " + length + " is greater than max 2097152");
                        }
                        if (input.remaining() < length) {
                            throw new BufferUnderflowException();
                        }
                        var beforeLimit = input.limit();
                        var beforePosition = input.position();
                        // With this limit, hasRemaining turns false at the end of the packed run,
                        // which ends the loop below.
                        input.limit(input.position() + length); // set limit to the end of the property in the
                        // stream
                        while (input.hasRemaining()) {
                            temp_serialNumbers = ProtoParserTools.addToList(temp_serialNumbers,
                                    ProtoParserTools.readInt64(input));
                        }
                        input.limit(beforeLimit);
                        // Once the outer limit is back, the position must land exactly at the end
                        // of the packed run or the field is rejected.
                        if (input.position() != beforePosition + length) {
                            throw new BufferUnderflowException();
                        }
                    }
                    // Field 0 and wire types 6 and 7 are malformed. An unknown field number is
                    // rejected in strict mode and skipped otherwise. A known field under an
                    // unhandled tag is an error, for example 0x08 (field 1 as a varint) if the
                    // schema knows field 1.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Built once after the loop from the last token and amount seen and the serial numbers
            // in input order.
            return new TokenBurnTransactionBody(temp_token, temp_amount, temp_serialNumbers);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; any other exception becomes the cause of
            // a new one.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final TokenBurnTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write field "token"
        ProtoWriterTools.writeMessage(out, TokenBurnTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        // Write field "amount"
        ProtoWriterTools.writeLong(out, TokenBurnTransactionBodySchema.AMOUNT, data.amount(), true);
        // Write field "serialNumbers"
        ProtoWriterTools.writeLongList(out, TokenBurnTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // The size is how far a full parse moves the position, so the input is consumed and a
        // malformed message throws instead of returning a size.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenBurnTransactionBody data) {
        // Computed from the record without serializing it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final TokenBurnTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // True only when a full parse of the input equals item through equals.
        return item.equals(parse(input));
    }

    @Override
    public TokenBurnTransactionBody getDefaultInstance() {
        return TokenBurnTransactionBody.DEFAULT;
    }
}
