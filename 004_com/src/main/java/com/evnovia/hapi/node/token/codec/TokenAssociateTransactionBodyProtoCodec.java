package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenAssociateTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenAssociateTransactionBodySchema;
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
 * Codec for parsing and writing {@link TokenAssociateTransactionBody} objects to and from PBJ protobuf format.
 */
public final class TokenAssociateTransactionBodyProtoCodec implements Codec<TokenAssociateTransactionBody> {

    /**
    * Parses a {@link TokenAssociateTransactionBody} from the input.
    *
    * @param input        The input to read from.
    * @param strictMode   If true, throw when encountering unknown fields; otherwise skip them.
    * @param maxDepth  The maximum depth of nested messages.
    * @return             The parsed {@link TokenAssociateTransactionBody}.
    * @throws ParseException If parsing fails.
    */
    @Override
    @NonNull
    public TokenAssociateTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested parse passes maxDepth - 1, so a negative value means nesting went deeper
        // than allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize the object
            AccountID account = null;
            // A missing account stays null, while missing tokens give an empty list rather than
            // null.
            List<TokenID> tokens = Collections.emptyList();

            // For every field
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // End of data where a tag would start is the normal end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // indicates end of stream
                }

                // The field number sits above the three wire-type bits: tag 10 is field 1 and tag
                // 18 is field 2, both with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TokenAssociateTransactionBodySchema.getField(field);
                switch (tag) {
                    // field 1 (account), length-delimited
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        // A zero-length account becomes the default AccountID without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("account size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the enclosing limit before
                                // the limit is narrowed to it.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // With the limit narrowed, the nested parser must consume exactly
                                // messageLength bytes, or the position check rejects the field.
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so a failed nested parse can't leave the
                                // outer limit shrunk.
                                input.limit(limitBefore);
                            }
                        }
                        // If account appears more than once, the last occurrence wins.
                        account = value;
                    }
                    // field 2 (tokens), repeated length-delimited
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        TokenID value;
                        // An empty tokens entry still appends an element, the default TokenID.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("tokens size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, which caps the list at 2097152 entries.
                        if (tokens.size() >= 2097152) {
                            throw new ParseException("tokens size %d is greater than max 2097152"
                                    .formatted(tokens.size()));
                        }
                        // Tokens keep the order in which they appear in the input.
                        tokens = ProtoParserTools.addToList(tokens, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " +field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are skipped only outside strict mode; a known field with
                        // the wrong wire type is rejected in every mode.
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

            return new TokenAssociateTransactionBody(account, tokens);
        } catch (Exception anyException) {
            // Non-ParseException failures, such as buffer underflow or overflow, are wrapped so
            // callers only handle ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
    * Writes a {@link TokenAssociateTransactionBody} to the output.
    *
    * @param data The {@link TokenAssociateTransactionBody} to write.
    * @param out     The output to write to.
    * @throws IOException If writing fails.
    */
    @Override
    public void write(@NonNull final TokenAssociateTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, TokenAssociateTransactionBodySchema.ACCOUNT, data.account(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TokenAssociateTransactionBodySchema.TOKENS, data.tokens(), TokenID.PROTOBUF);
    }

    /**
    * Measures the size of the {@link TokenAssociateTransactionBody} in the input.
    *
    * @param input The input to measure.
    * @return      The size of the {@link  TokenAssociateTransactionBody}.
    * @throws ParseException 
    * If measuring fails.
    */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long pos = input.position();
        // Consumes the input from its current position; the byte count is how far the position
        // moved.
        parse(input);
        final long bytesRead = input.position() - pos;
        return (int)bytesRead;
    }

    /**
    * Measures the size of the {@link TokenAssociateTransactionBody}.
    *
    * @param data The {@link TokenAssociateTransactionBody} to measure.
    * @return      The size of the {@link TokenAssociateTransactionBody}.
    */
    @Override
    public int measureRecord(final TokenAssociateTransactionBody data) {
        return data.protobufSize();
    }

    /**
    * Compares the {@link  TokenAssociateTransactionBody} to the input.
    *
    * @param item  The {@link  TokenAssociateTransactionBody} to compare with.
    * @param input The input to compare with.
    * @return      true if the {@link TokenAssociateTransactionBody} matches the input; false otherwise.
    * @throws ParseException If parsing fails.
    */
    @Override
    public boolean fastEquals(@NonNull final TokenAssociateTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the entire input, so its position ends after the message whether or not the items
        // match.
        return item.equals(parse(input));
    }

    /**
    * Gets the default instance of the {@link TokenAssociateTransactionBody}.
    *
    * @return The default instance.
    */
    @Override
    public TokenAssociateTransactionBody getDefaultInstance() {
        return TokenAssociateTransactionBody.DEFAULT;
    }
}
