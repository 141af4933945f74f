/*
 * Decodes and encodes a dissociate body holding one AccountID message (field 1) and a repeated
 * list of TokenID messages (field 2). parse reads tags until the input ends. Each nested message
 * is parsed inside a read limit narrowed to its declared length, and every field-2 entry is
 * appended to the list in input order. write emits the account and then the tokens through the
 * schema definitions. measure and fastEquals reuse parse and so consume input, while measureRecord
 * and getDefaultInstance defer to the record type.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenDissociateTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenDissociateTransactionBodySchema;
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
 * Codec for de/serializing {@link TokenDissociateTransactionBody} model object
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class TokenDissociateTransactionBodyProtoCodec implements Codec<TokenDissociateTransactionBody> {
    @Override
    @NonNull
    public TokenDissociateTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws com.evnovia.pbj.runtime.ParseException {
        // Each nested parse receives maxDepth - 1, so input nested deeper than the starting budget
        // fails here before reading anything.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.AccountID account = null;
            // The list starts as the empty list and reaches the record unchanged when no tag 18
            // occurs; account instead stays null when field 1 is absent.
            List<TokenID> tokens = Collections.emptyList();
            int tag = 0;

            // The loop stops when no bytes remain or when reading a tag signals end of stream.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // The field number is the tag without its low three wire-type bits. Tag 10 is
                // field 1 and tag 18 is field 2, both length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenDissociateTransactionBodySchema.getField(field);
                switch (tag) {
                    // A repeated account entry overwrites the earlier one, so the last occurrence
                    // wins.
                    case 10 -> {
                        // Parse com.evnovia.hapi.node.base.AccountID
                        final int accountLength = input.readVarInt(false);
                        AccountID tmp;
                        if (accountLength == 0) {
                            // A zero length means an empty nested message, so the default is taken
                            // without calling the AccountID parser.
                            tmp = AccountID.DEFAULT;
                        } else {
                            if (accountLength > 2097152) {
                                throw new ParseException("account size " + accountLength
                                        + " is greater than max 2097152");
                            }
                            // The saved limit is restored in finally. Example: at position 20, a
                            // length of 8 and a limit of 25 give 28 > 25, so the underflow fires
                            // before the limit is narrowed.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // keep the nested parse inside the declared message length
                                if (startPos + accountLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + accountLength);
                                tmp = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must end exactly at the declared boundary; a
                                // mismatch means the entry's bytes and its stated length disagree.
                                if (startPos + accountLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        account = tmp;
                    }
                    // Each tag 18 carries a single token, so three tokens arrive as three separate
                    // length-delimited entries and are appended in that order.
                    case 18 -> {
                        // Parse com.evnovia.hapi.node.base.TokenID
                        final int tokensLength = input.readVarInt(false);
                        TokenID tmp;
                        if (tokensLength == 0) {
                            // An empty entry still adds an element: the TokenID default.
                            tmp = TokenID.DEFAULT;
                        } else {
                            if (tokensLength > 2097152) {
                                throw new ParseException("tokens size " + tokensLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + tokensLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + tokensLength);
                                tmp = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + tokensLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The size is checked before adding, so the list can never grow past
                        // 2097152 entries.
                        if (tokens.size() >= 2097152) {
                            throw new ParseException("tokens size %d is greater than max 2097152"
                                    .formatted(tokens.size()));
                        }
                        // Appends through ProtoParserTools and keeps the list that call returns.
                        tokens = ProtoParserTools.addToList(tokens, tmp);
                    }
                    default -> {
                        // Field 0 and wire types above 5 are malformed. Unknown numbers fail only
                        // in strict mode and are otherwise skipped. A known number with the wrong
                        // wire type always fails, such as tag 16, which is field 2 as a varint.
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
            return new com.evnovia.hapi.node.token.TokenDissociateTransactionBody(account, tokens);
        } catch (final Exception anyException) {
            // ParseExceptions are rethrown as they are; IO and buffer exceptions raised above are
            // wrapped, so callers deal with one exception type.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException cause) {
                throw cause;
            } else {
                throw new com.evnovia.pbj.runtime.ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final TokenDissociateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The account is written before the token list, following the field-number order that
        // parse accepts in any order.
        ProtoWriterTools.writeMessage(out, TokenDissociateTransactionBodySchema.ACCOUNT, data.account(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TokenDissociateTransactionBodySchema.TOKENS, data.tokens(), TokenID.PROTOBUF);
    }

    // Gives the number of bytes one parse consumes from the current position; the input ends up
    // past the message.
    public int measure(@NonNull final ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TokenDissociateTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull TokenDissociateTransactionBody item, @NonNull ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // Performs a full decode and record comparison, so it advances the input and costs as much
        // as parse.
        return item.equals(parse(input));
    }

    @Override
    public TokenDissociateTransactionBody getDefaultInstance() {
        return TokenDissociateTransactionBody.DEFAULT;
    }
}
