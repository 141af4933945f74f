/*
 * Decodes and encodes a fee-schedule update body made of one TokenID (field 1) and a repeated list
 * of CustomFee messages (field 2). parse walks the tags until the input is exhausted. It decodes
 * each nested message within a limit narrowed to its declared length and appends every field-2
 * entry to custom_fees in arrival order. write emits the token id and then the fee list using the
 * schema definitions and the nested codecs. measure and fastEquals are built on parse and consume
 * the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenFeeScheduleUpdateTransactionBodySchema;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Codec for de/serializing {@link TokenFeeScheduleUpdateTransactionBody} model object
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class TokenFeeScheduleUpdateTransactionBodyProtoCodec
        implements Codec<TokenFeeScheduleUpdateTransactionBody> {
    @Override
    @NonNull
    public TokenFeeScheduleUpdateTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws com.evnovia.pbj.runtime.ParseException {
        // Nested parses pass maxDepth - 1 down, so this rejects input whose nesting exceeds the
        // caller's budget before any byte is read.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.TokenID token_id = null;
            // The fee list begins as the empty list and is passed on as is when no tag 18 appears;
            // token_id stays null if field 1 never arrives.
            List<CustomFee> custom_fees = Collections.emptyList();
            int tag = 0;

            // Reading ends when no bytes remain or when fetching the next tag reports end of
            // stream.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // tag 10 is field 1 and tag 18 is field 2, both length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenFeeScheduleUpdateTransactionBodySchema.getField(field);
                switch (tag) {
                    // A second token_id entry replaces the first, so the last one read is kept.
                    case 10 -> {
                        // Parse com.evnovia.hapi.node.base.TokenID
                        final int token_idLength = input.readVarInt(false);
                        TokenID tmp;
                        // A zero-length entry is an empty message, mapped straight to the default
                        // without running the TokenID parser.
                        if (token_idLength == 0) {
                            tmp = TokenID.DEFAULT;
                        } else {
                            if (token_idLength > 2097152) {
                                throw new ParseException("token_id size " + token_idLength
                                        + " is greater than max 2097152");
                            }
                            // The outer limit is kept for the finally block. Example: at position
                            // 40, a length of 30 and a limit of 64 give 70 > 64, so the underflow
                            // is thrown before narrowing.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // keep the nested parse inside the declared message length
                                if (startPos + token_idLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + token_idLength);
                                tmp = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // A nested parser that stops before the declared end means the
                                // entry's length does not match its contents.
                                if (startPos + token_idLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        token_id = tmp;
                    }
                    // Each tag 18 holds a single fee, so a list of two fees arrives as two
                    // length-delimited entries appended in order.
                    case 18 -> {
                        // Parse com.evnovia.hapi.node.transaction.CustomFee
                        final int custom_feesLength = input.readVarInt(false);
                        CustomFee tmp;
                        if (custom_feesLength == 0) {
                            // An empty entry contributes the CustomFee default rather than being
                            // dropped.
                            tmp = CustomFee.DEFAULT;
                        } else {
                            if (custom_feesLength > 2097152) {
                                throw new ParseException("custom_fees size " + custom_feesLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + custom_feesLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + custom_feesLength);
                                // CustomFee parsing receives the same strict flag, so an unknown
                                // field deep inside a fee also fails in strict mode.
                                tmp = CustomFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + custom_feesLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending, so custom_fees never holds more
                        // than 2097152 entries.
                        if (custom_fees.size() >= 2097152) {
                            throw new ParseException("custom_fees size %d is greater than max 2097152"
                                    .formatted(custom_fees.size()));
                        }
                        // The list returned by ProtoParserTools.addToList is kept as the current
                        // list.
                        custom_fees = ProtoParserTools.addToList(custom_fees, tmp);
                    }
                    default -> {
                        // Field 0 and wire types above 5 are malformed. Unknown field numbers
                        // throw in strict mode and are otherwise skipped. A known number with the
                        // wrong wire type, for example tag 8, which is field 1 as a varint, always
                        // throws.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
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
            return new com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody(
                    token_id, custom_fees);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged; any other exception from the checks above is
            // wrapped, so only ParseException leaves this method.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException cause) {
                throw cause;
            } else {
                throw new com.evnovia.pbj.runtime.ParseException(anyException);
            }
        }
    }

    @Override
    public void write(
            @NonNull final TokenFeeScheduleUpdateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The token id is written first and the fees after it, in field-number order.
        ProtoWriterTools.writeMessage(out, TokenFeeScheduleUpdateTransactionBodySchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TokenFeeScheduleUpdateTransactionBodySchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF);
    }

    // Reports the bytes one parse consumes from the current position, leaving the input advanced
    // past the message.
    public int measure(@NonNull final ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TokenFeeScheduleUpdateTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull TokenFeeScheduleUpdateTransactionBody item, @NonNull ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // Equality here means a full decode followed by record equals, so it moves the input and
        // costs a complete parse.
        return item.equals(parse(input));
    }

    @Override
    public TokenFeeScheduleUpdateTransactionBody getDefaultInstance() {
        return TokenFeeScheduleUpdateTransactionBody.DEFAULT;
    }
}
