/*
 * Decodes and encodes the body of an unfreeze-account token transaction in protobuf wire form,
 * holding a token ID message in field 1 and an account ID message in field 2. parse consumes tags
 * until the input runs out, delegating each nested message to its codec within a limit cut to its
 * declared length. write emits the token and then the account. measure and fastEquals reuse parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUnfreezeAccountTransactionBodySchema;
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

public final class TokenUnfreezeAccountTransactionBodyProtoCodec implements Codec<TokenUnfreezeAccountTransactionBody> {
    @NonNull
    @Override
    public TokenUnfreezeAccountTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // A negative depth is rejected here and nested codecs get maxDepth minus one, so maxDepth
        // 0 still admits this body.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object to default values
            TokenID token = null;
            // Unset fields remain null in the built body; an empty input gives both null.
            AccountID account = null;

            // Loop, read and parse and exit when no more data
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // An end of input at a tag boundary ends parsing normally.
                    break;
                }

                // For tag 10, 10 >>> 3 is field 1, and the low bits 10 & 7 give wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TokenUnfreezeAccountTransactionBodySchema.getField(field);

                // Cases match the full tag, so the field number and the wire type must both agree.
                switch (tag) {
                    case 10 -> {
                        // message TokenID, parsed within a limit set to its declared length
                        final int messageLength = input.readVarInt(false);
                        final TokenID message;
                        // An empty nested message maps to the default token ID without a nested
                        // parse.
                        if (messageLength == 0) {
                            message = TokenID.DEFAULT;
                        } else {
                            // Nested messages over 2097152 bytes are refused up front.
                            if (messageLength > 2097152) {
                                throw new ParseException("token size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared end must lie within the current limit; otherwise
                                // the message is rejected before the limit moves.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Limiting the input keeps the token codec inside its own bytes.
                                input.limit(startPos + messageLength);
                                message = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Any difference between the declared end and where parsing
                                // stopped is an error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring in finally keeps the outer limit intact on failure.
                                input.limit(limitBefore);
                            }
                        }
                        // Later occurrences of field 1 replace earlier ones.
                        token = message;
                    }
                    case 18 -> {
                        // message AccountID, parsed within a limit set to its declared length
                        final int messageLength = input.readVarInt(false);
                        final AccountID message;
                        if (messageLength == 0) {
                            message = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("account size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                message = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Likewise, the last account in the input wins.
                        account = message;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 cannot occur in valid protobuf, so tags 0 to 7 fail.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 can be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // fieldDef should only be `null` for UNKNOWN field
                        if (fieldDef == null) {
                            // Strict mode rejects a field the schema lacks; lenient mode skips its
                            // bytes, up to 2097152, and keeps reading.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field with an unexpected wire type lands here and stops
                            // parsing.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            } // End of while(input.hasRemaining())

            // Built only after the whole input is read.
            return new TokenUnfreezeAccountTransactionBody( // create new object
                    token,
                    account);
        } catch (Exception anyException) {
            // Wrapping any other exception keeps ParseException the sole failure type thrown by
            // parse.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    } // End of parse

    @Override
    public void write(@NonNull final TokenUnfreezeAccountTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage( // write message
                out,
                TokenUnfreezeAccountTransactionBodySchema.TOKEN,
                data.token(),
                TokenID.PROTOBUF);

        ProtoWriterTools.writeMessage( // write message
                out,
                TokenUnfreezeAccountTransactionBodySchema.ACCOUNT,
                data.account(),
                AccountID.PROTOBUF);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // Parsing consumes the message, so the count is how far the position moved.
        parse(input);
        long end  = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TokenUnfreezeAccountTransactionBody data) {
        // The size comes from the record's own protobufSize method; no input is read.
        return data.protobufSize();
    }

    /**
     * Compares the given item to the object parsed from the input for equality.
     * @return true if equal, false otherwise.
     */
    @Override
    public boolean fastEquals(@NonNull TokenUnfreezeAccountTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is fully parsed and advanced before the comparison.
        return item.equals(parse(input));
    }

    @Override
    public TokenUnfreezeAccountTransactionBody getDefaultInstance() {
        return TokenUnfreezeAccountTransactionBody.DEFAULT;
    }
}
