package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.token.TokenAirdropTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenAirdropTransactionBodySchema;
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
 * Codec for parsing and writing {@link TokenAirdropTransactionBody} objects to and from PBJ protobuf format.
 */
public final class TokenAirdropTransactionBodyProtoCodec implements Codec<TokenAirdropTransactionBody> {

    /**
    * Parses a {@link TokenAirdropTransactionBody} from the input.
    *
    * @param input        The input to read from.
    * @param strictMode   If true, throw when encountering unknown fields; otherwise skip them.
    * @param maxDepth  The maximum depth of nested messages.
    * @return             The parsed {@link TokenAirdropTransactionBody}.
    * @throws ParseException If parsing fails.
    */
    @Override
    @NonNull
    public TokenAirdropTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested entries are parsed with maxDepth - 1, so a negative depth here means the nesting
        // limit was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize the object
            List<TokenTransferList> tokenTransfers = Collections.emptyList();

            // For every field
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // End of data where a tag would start ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // indicates end of stream
                }

                // Tag 10 is field 1 (10 >>> 3) with wire type 2 (10 & 7), the only tag this
                // message accepts.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TokenAirdropTransactionBodySchema.getField(field);
                switch (tag) {
                    // field 1 (token_transfers), repeated length-delimited
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        TokenTransferList value;
                        // An empty entry still adds an element: the default TokenTransferList.
                        if (messageLength == 0) {
                            value = TokenTransferList.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("token_transfers size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checked before narrowing so a declared length can't reach past
                                // the enclosing message's bytes.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // With the limit narrowed, the nested parser stops at this entry's
                                // end; it must land exactly on startPos + messageLength or the
                                // entry is rejected.
                                input.limit(startPos + messageLength);
                                value = TokenTransferList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so the list never grows beyond 2097152 entries.
                        if (tokenTransfers.size() >= 2097152) {
                            throw new ParseException("token_transfers size %d is greater than max 2097152"
                                    .formatted(tokenTransfers.size()));
                        }
                        // Entries keep the order in which they appear in the input.
                        tokenTransfers = ProtoParserTools.addToList(tokenTransfers, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never a valid protobuf field.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " +field);
                        }
                        // Only wire types 0 to 5 are defined.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are skipped only when strictMode is false; a known field
                        // arriving with the wrong wire type is always an error.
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

            return new TokenAirdropTransactionBody(tokenTransfers);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown unchanged, and anything else is wrapped so
            // callers handle a single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
    * Writes a {@link TokenAirdropTransactionBody} to the output.
    *
    * @param data The {@link TokenAirdropTransactionBody} to write.
    * @param out     The output to write to.
    * @throws IOException If writing fails.
    */
    @Override
    public void write(@NonNull final TokenAirdropTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessageList(out, TokenAirdropTransactionBodySchema.TOKEN_TRANSFERS, data.tokenTransfers(), TokenTransferList.PROTOBUF);
    }

    /**
    * Measures the size of the {@link TokenAirdropTransactionBody} in the input.
    *
    * @param input The input to measure.
    * @return      The size of the {@link  TokenAirdropTransactionBody}.
    * @throws ParseException 
    * If measuring fails.
    */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long pos = input.position();
        // Consumes the input from its current position; the returned size is the distance the
        // position moved.
        parse(input);
        final long bytesRead = input.position() - pos;
        return (int)bytesRead;
    }

    /**
    * Measures the size of the {@link TokenAirdropTransactionBody}.
    *
    * @param data The {@link TokenAirdropTransactionBody} to measure.
    * @return      The size of the {@link TokenAirdropTransactionBody}.
    */
    @Override
    public int measureRecord(final TokenAirdropTransactionBody data) {
        return data.protobufSize();
    }

    /**
    * Compares the {@link  TokenAirdropTransactionBody} to the input.
    *
    * @param item  The {@link  TokenAirdropTransactionBody} to compare with.
    * @param input The input to compare with.
    * @return      true if the {@link TokenAirdropTransactionBody} matches the input; false otherwise.
    * @throws ParseException If parsing fails.
    */
    @Override
    public boolean fastEquals(@NonNull final TokenAirdropTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the whole input and advances its position, so the input can't be compared again
        // without resetting it.
        return item.equals(parse(input));
    }

    /**
    * Gets the default instance of the {@link TokenAirdropTransactionBody}.
    *
    * @return The default instance.
    */
    @Override
    public TokenAirdropTransactionBody getDefaultInstance() {
        return TokenAirdropTransactionBody.DEFAULT;
    }
}
