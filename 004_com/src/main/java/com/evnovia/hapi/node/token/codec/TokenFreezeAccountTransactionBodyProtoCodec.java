/*
 * Decodes and encodes a freeze-account body made of two singular nested messages: a TokenID in
 * field 1 and an AccountID in field 2. parse loops over the tags until the input ends. It parses
 * each nested message inside a read limit narrowed to its declared length, restores the limit
 * afterwards, and builds the record from whatever was seen. write emits the token and then the
 * account through the schema definitions. measure and fastEquals run a full parse and so consume
 * the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenFreezeAccountTransactionBodySchema;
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

/**
 * Codec for de/serializing {@link TokenFreezeAccountTransactionBody} model object
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class TokenFreezeAccountTransactionBodyProtoCodec implements Codec<TokenFreezeAccountTransactionBody> {
    @Override
    @NonNull
    public TokenFreezeAccountTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws com.evnovia.pbj.runtime.ParseException {
        // Nested messages are parsed with maxDepth - 1, so too deep a nesting is rejected here
        // before any input is read.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each field stays null unless its tag appears, so an input carrying only the account
            // yields a record with a null token.
            com.evnovia.hapi.node.base.TokenID token = null;
            com.evnovia.hapi.node.base.AccountID account = null;
            int tag = 0;

            // The loop exits when the input is exhausted or when reading a tag reports end of
            // stream.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // The field number is the tag shifted past its three wire-type bits: tag 10 is
                // field 1 and tag 18 is field 2, both length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenFreezeAccountTransactionBodySchema.getField(field);
                switch (tag) {
                    // A repeated token entry replaces the earlier value, so the last occurrence
                    // wins.
                    case 10 -> {
                        // Parse com.evnovia.hapi.node.base.TokenID
                        final int tokenLength = input.readVarInt(false);
                        TokenID tmp;
                        // A zero length stands for an empty message and maps straight to the
                        // default without calling the TokenID parser.
                        if (tokenLength == 0) {
                            tmp = TokenID.DEFAULT;
                        } else {
                            if (tokenLength > 2097152) {
                                throw new ParseException("token size " + tokenLength
                                        + " is greater than max 2097152");
                            }
                            // The saved limit is restored in finally even when the nested parse
                            // throws. Example: at position 12, a length of 6 and a limit of 16
                            // give 18 > 16, so the underflow fires before narrowing.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // keep the nested parse inside the declared message length
                                if (startPos + tokenLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + tokenLength);
                                tmp = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly the declared bytes;
                                // ending early means the entry's length and contents disagree.
                                if (startPos + tokenLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        token = tmp;
                    }
                    // The account follows the same pattern; a later account entry overwrites an
                    // earlier one.
                    case 18 -> {
                        // Parse com.evnovia.hapi.node.base.AccountID
                        final int accountLength = input.readVarInt(false);
                        AccountID tmp;
                        if (accountLength == 0) {
                            // An empty account entry becomes the AccountID default.
                            tmp = AccountID.DEFAULT;
                        } else {
                            if (accountLength > 2097152) {
                                throw new ParseException("account size " + accountLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + accountLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + accountLength);
                                // The strict flag and reduced depth are passed on, so the
                                // account's own unknown fields and nesting obey the same rules.
                                tmp = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + accountLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        account = tmp;
                    }
                    default -> {
                        // Field 0 and wire types above 5 are malformed. An unknown number throws
                        // only in strict mode and is skipped otherwise. A known number with the
                        // wrong wire type, such as tag 16, which is field 2 as a varint, always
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
            return new com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody(token, account);
        } catch (final Exception anyException) {
            // ParseExceptions propagate unchanged; IO and buffer exceptions raised above are
            // wrapped, so callers only see ParseException.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException cause) {
                throw cause;
            } else {
                throw new com.evnovia.pbj.runtime.ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final TokenFreezeAccountTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The token is written before the account, in field-number order.
        ProtoWriterTools.writeMessage(out, TokenFreezeAccountTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenFreezeAccountTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF);
    }

    // Returns how many bytes one parse consumes from the current position; the input is left past
    // the message.
    public int measure(@NonNull final ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TokenFreezeAccountTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull TokenFreezeAccountTransactionBody item, @NonNull ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // Decodes fully and then uses record equality, so the input position advances and the cost
        // equals a parse.
        return item.equals(parse(input));
    }

    @Override
    public TokenFreezeAccountTransactionBody getDefaultInstance() {
        return TokenFreezeAccountTransactionBody.DEFAULT;
    }
}
