/*
 * Decodes and encodes a token-delete body whose only field is a nested TokenID message, carried as
 * protobuf field 1. parse reads tags until the input ends. It hands the nested bytes to
 * TokenID.PROTOBUF inside a temporarily narrowed read limit, then builds the record. write emits
 * the same field through the schema definition. measure and fastEquals both run a full parse, so
 * they consume the input as a real parse does.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenDeleteTransactionBodySchema;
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
 * Codec for de/serializing {@link TokenDeleteTransactionBody} model object
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class TokenDeleteTransactionBodyProtoCodec implements Codec<TokenDeleteTransactionBody> {
    @Override
    @NonNull
    public TokenDeleteTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws com.evnovia.pbj.runtime.ParseException {
        // Nested parses receive maxDepth - 1, so a chain of nested messages deeper than the
        // starting budget fails here before any byte is read.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.TokenID token = null;
            int tag = 0;

            // The message ends when the input runs out or when reading the next tag signals end of
            // stream.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // A tag holds the field number in its upper bits and the wire type in the low
                // three bits; tag 10 is field 1 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = TokenDeleteTransactionBodySchema.getField(field);
                switch (tag) {
                    // If tag 10 appears more than once, the later value replaces the earlier one;
                    // if it never appears, token stays null.
                    case 10 -> {
                        // Parse com.evnovia.hapi.node.base.TokenID
                        final int tokenLength = input.readVarInt(false);
                        TokenID tmp;
                        if (tokenLength == 0) {
                            // A zero length is an empty nested message, so the default instance is
                            // used and the TokenID parser is not called.
                            tmp = TokenID.DEFAULT;
                        } else {
                            if (tokenLength > 2097152) {
                                throw new ParseException("token size " + tokenLength
                                        + " is greater than max 2097152");
                            }
                            // The outer limit is saved for the finally block. Example: at position
                            // 5, a length of 10 and a limit of 12 give 15 > 12, so an underflow is
                            // thrown before any nested read.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // keep the nested parse inside the declared message length
                                if (startPos + tokenLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + tokenLength);
                                tmp = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must stop exactly at the declared end;
                                // stopping short means the bytes did not fill the stated length.
                                if (startPos + tokenLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        token = tmp;
                    }
                    default -> {
                        // Field 0 and wire types above 5 are malformed. An unknown field number
                        // fails only in strict mode. A known number with the wrong wire type
                        // always fails, such as tag 8, which is field 1 as a varint.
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
            return new TokenDeleteTransactionBody(token);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, while IO and buffer exceptions from the
            // checks above are wrapped, so callers only ever see ParseException.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException cause) {
                throw cause;
            } else {
                throw new com.evnovia.pbj.runtime.ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final TokenDeleteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, TokenDeleteTransactionBodySchema.TOKEN, data.token(), com.evnovia.hapi.node.base.TokenID.PROTOBUF);
    }

    // Returns how many bytes one parse consumes from the current position and leaves the input
    // advanced past the message.
    public int measure(@NonNull final ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TokenDeleteTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull TokenDeleteTransactionBody item, @NonNull ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // Decodes the whole message and compares with record equality, so it costs a full parse
        // and moves the input position.
        return item.equals(parse(input));
    }

    @Override
    public TokenDeleteTransactionBody getDefaultInstance() {
        return TokenDeleteTransactionBody.DEFAULT;
    }
}
