/*
 * Decodes and encodes the body of an unpause token transaction in protobuf wire form, whose only
 * field is a token ID message under field 1. parse reads tags until the input ends and parses the
 * token inside a limit narrowed to its declared length. It skips or rejects everything else. write
 * emits the single field.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUnpauseTransactionBodySchema;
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

public final class TokenUnpauseTransactionBodyProtoCodec implements Codec<TokenUnpauseTransactionBody> {
    @NonNull
    @Override
    public TokenUnpauseTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // The token codec below receives maxDepth minus one, so nesting depth is bounded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object to default values
            TokenID token = null;

            // Loop, read and parse and exit when no more data
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Running out of input while reading a tag ends the loop; with no field 1 the
                    // token stays null.
                    break;
                }

                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TokenUnpauseTransactionBodySchema.getField(field);

                // Only tag 10, field 1 with wire type 2, is parsed; tag 8, field 1 as a varint,
                // goes to default and fails.
                switch (tag) {
                    case 10 -> {
                        // message TokenID, parsed within a limit set to its declared length
                        final int messageLength = input.readVarInt(false);
                        final TokenID message;
                        if (messageLength == 0) {
                            // A zero length means an empty token message, replaced by the default
                            // instance.
                            message = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("token size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Guards against a declared length that reaches past the enclosing
                                // limit, which would otherwise widen it.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                message = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The token codec must stop exactly at the declared end, neither
                                // short of it nor past it.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The original limit comes back even if the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated field 1 leaves only the last token.
                        token = message;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Tags 0 to 7 carry the invalid field 0.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // fieldDef should only be `null` for UNKNOWN field
                        if (fieldDef == null) {
                            // In strict mode an unknown field is an error; otherwise it is
                            // skipped, capped at 2097152 bytes.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field whose tag matched no case has the wrong wire type.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            } // End of while(input.hasRemaining())

            return new TokenUnpauseTransactionBody( // create new object
                    token);
        } catch (Exception anyException) {
            // Every non-ParseException is wrapped, so parse fails only with ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    } // End of parse

    @Override
    public void write(@NonNull final TokenUnpauseTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage( // write message
                out,
                TokenUnpauseTransactionBodySchema.TOKEN,
                data.token(),
                TokenID.PROTOBUF);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // The full parse advances the input, and the bytes consumed become the measured size.
        parse(input);
        long end  = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TokenUnpauseTransactionBody data) {
        // The record computes its own encoded size; no input is involved.
        return data.protobufSize();
    }

    /**
     * Compares the given item to the object parsed from the input for equality.
     * @return true if equal, false otherwise.
     */
    @Override
    public boolean fastEquals(@NonNull TokenUnpauseTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parsing advances the input and throws on malformed data rather than returning false.
        return item.equals(parse(input));
    }

    @Override
    public TokenUnpauseTransactionBody getDefaultInstance() {
        return TokenUnpauseTransactionBody.DEFAULT;
    }
}
