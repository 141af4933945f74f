/*
 * Decodes and encodes a reject-token transaction body in protobuf wire form: an owner account
 * message in field 1 and a repeated token reference message in field 2. parse reads tag after tag.
 * It hands each nested message to its own codec inside a read limit narrowed to that message's
 * declared length. It then builds the body from the last owner seen and every collected rejection.
 * measure and fastEquals both run parse and so advance the input.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.TokenReference;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenRejectTransactionBodySchema;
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

public final class TokenRejectTransactionBodyProtoCodec implements Codec<TokenRejectTransactionBody> {
    @NonNull
    @Override
    public TokenRejectTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // This check rejects a negative depth, and each nested codec below receives maxDepth minus
        // one. So maxDepth 0 still admits this body while its nested messages are handed -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object to default values
            AccountID owner = null;
            // Stays the empty list if no field 2 arrives, so rejections is never null, while a
            // missing owner stays null.
            List<TokenReference> rejections = Collections.emptyList();

            // Loop, read and parse and exit when no more data
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // Running out of bytes while reading a tag ends the loop and returns the
                    // fields collected so far.
                    break;
                }

                // For tag 18, 18 >>> 3 gives field 2 and 18 & 7 gives wire type 2,
                // length-delimited; tag 10 is field 1 with the same wire type.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TokenRejectTransactionBodySchema.getField(field);

                // Matching the whole tag means a known field sent with another wire type misses
                // both cases and fails in the default branch. For example, tag 8 is field 1 as a
                // varint.
                switch (tag) {
                    case 10 -> {
                        // message AccountID, parsed within a limit set to its declared length
                        final int messageLength = input.readVarInt(false);
                        final AccountID message;
                        // A zero length is an empty nested message, so the default instance is
                        // used without calling the nested codec.
                        if (messageLength == 0) {
                            message = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("owner size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Refuses a declared length that runs past the current limit
                                // rather than widening the limit beyond the enclosing message; the
                                // sum is computed in long.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit keeps the nested codec from reading past this
                                // message's bytes.
                                input.limit(startPos + messageLength);
                                message = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared bytes: a
                                // start of 5 with length 12 requires position 17 afterwards.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop keeps its limit even when
                                // the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated field 1 overwrites the earlier value, so the last owner in
                        // the input wins.
                        owner = message;
                    }
                    case 18 -> {
                        // message TokenReference, parsed within a limit set to its declared length
                        final int messageLength = input.readVarInt(false);
                        final TokenReference message;
                        if (messageLength == 0) {
                            message = TokenReference.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("rejections size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                message = TokenReference.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before each append, so at most 2097152 rejections are kept;
                        // duplicates are not filtered here.
                        if (rejections.size() >= 2097152) {
                            throw new ParseException("rejections size %d is greater than max 2097152"
                                    .formatted(rejections.size()));
                        }
                        rejections =
                            ProtoParserTools.addToList( // add
                                rejections,
                                message);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Tags 0 to 7 decode to field 0, which no message may use.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // fieldDef should only be `null` for UNKNOWN field
                        if (fieldDef == null) {
                            // Unknown fields fail in strict mode. Otherwise their bytes are
                            // skipped by wire type, with the same 2097152-byte cap, and the loop
                            // continues.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            } // End of while(input.hasRemaining())

            return new TokenRejectTransactionBody( // create new object
                    owner,
                    rejections);
        } catch (Exception anyException) {
            // Callers only ever see ParseException: one already of that type is rethrown
            // unchanged, while the IOExceptions and buffer exceptions above are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    } // End of parse

    @Override
    public void write(@NonNull final TokenRejectTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage( // write message
                out,
                TokenRejectTransactionBodySchema.OWNER,
                data.owner(),
                AccountID.PROTOBUF);

        ProtoWriterTools.writeMessageList( // write message list
                out,
                TokenRejectTransactionBodySchema.REJECTIONS,
                data.rejections(),
                TokenReference.PROTOBUF);
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // Consumes the message through parse, so the input is left after it; the count is the
        // position difference cast to int.
        parse(input);
        long end  = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TokenRejectTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Compares the given item to the object parsed from the input for equality.
     * @return true if equal, false otherwise.
     */
    @Override
    public boolean fastEquals(@NonNull TokenRejectTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input, so the position advances and malformed input throws rather than
        // returning false.
        return item.equals(parse(input));
    }

    @Override
    public TokenRejectTransactionBody getDefaultInstance() {
        return TokenRejectTransactionBody.DEFAULT;
    }
}
