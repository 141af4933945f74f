/*
 * Converts CryptoTransferTransactionBody values to and from protobuf bytes. parse reads tags in a
 * loop. Field 1 holds one nested transfer list, field 2 holds repeated token transfer lists that
 * are appended in order, and unknown fields are skipped or, in strict mode, rejected. Each nested
 * message is parsed under a narrowed input limit, and the outer limit is restored afterward. write
 * emits the same two fields. measure and fastEquals both call parse, so they move the input
 * position just as parsing does.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoTransferTransactionBodySchema;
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
 * Protobuf Codec for the {@link CryptoTransferTransactionBody} model object.
 */
public final class CryptoTransferTransactionBodyProtoCodec implements Codec<CryptoTransferTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public CryptoTransferTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested level is parsed with maxDepth - 1, so a negative value means nesting went
        // too deep. For example, maxDepth 0 still parses this message, but any nested transfer
        // list is then parsed with -1 and fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // transfers stays null if field 1 never appears, while tokenTransfers starts as an
            // empty list.
            TransferList transfers = null;
            List<TokenTransferList> tokenTransfers = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of input reached while reading a tag: stop parsing and keep what was read.
                    break;
                }

                // The field number is in the bits above the low three, and the low three hold the
                // wire type. For example, tag 18 gives field 18 >>> 3 = 2 and wire type 18 & 7 =
                // 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = CryptoTransferTransactionBodySchema.getField(field);

                // Tag 10 is field 1 with wire type 2, meaning length-delimited. A later occurrence
                // overwrites an earlier one.
                if (tag == 10) {
                    final int length = input.readVarInt(false);
                    if (length == 0) {
                        // A zero-length message reads no bytes and yields the default instance.
                        transfers = TransferList.DEFAULT;
                    } else {
                        // The declared length is capped at 2097152 bytes before anything is read.
                        if (length > 2097152) {
                            throw new ParseException("transfers size " + length + " is greater than max 2097152");
                        }
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            // The message must fit within the current limit. For example, startPos
                            // 100 and length 50 against limit 120 gives 150 > 120, which is an
                            // underflow.
                            if (startPos + length > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            // Restrict the input to the nested message while it is parsed
                            input.limit(startPos + length);
                            transfers = TransferList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                            // The nested parse must consume exactly length bytes, no fewer.
                            if (startPos + length != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // The limit is restored even when parsing throws, so the outer loop
                            // sees the rest of the input.
                            input.limit(limitBefore);
                        }
                    }
                } else if (tag == 18) {
                    final int length = input.readVarInt(false);
                    TokenTransferList temp;
                    if (length == 0) {
                        temp = TokenTransferList.DEFAULT;
                    } else {
                        if (length > 2097152) {
                            throw new ParseException("tokenTransfers size " + length + " is greater than max 2097152");
                        }
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + length > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            // Restrict the input to the nested message while it is parsed
                            input.limit(startPos + length);
                            temp = TokenTransferList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                            if (startPos + length != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }
                    // The element count is checked before appending, which caps the list at
                    // 2097152 entries.
                    if (tokenTransfers.size() >= 2097152) {
                        throw new ParseException("tokenTransfers size %d is greater than max 2097152"
                                .formatted(tokenTransfers.size()));
                    }
                    // The result is reassigned because the starting value is the immutable
                    // Collections.emptyList().
                    tokenTransfers = ProtoParserTools.addToList(tokenTransfers, temp);
                } else {
                    // Unexpected tag: reject malformed encodings, skip unknown fields unless in strict mode.
                    final int wireType = tag & 7;
                    // Field number 0 is not valid in protobuf.
                    if (field == 0) {
                        throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                    }
                    // Wire types above 5 are undefined.
                    if (wireType > 5) {
                        throw new IOException("Cannot understand wire_type of " + wireType);
                    }
                    if (fieldDefinition == null) {
                        if (strictMode) {
                            throw new UnknownFieldException(field);
                        } else {
                            // The unknown field is skipped, with a 2097152-byte bound passed for
                            // its size.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        }
                    } else {
                        // A known field reaching this branch arrived with an unexpected wire type,
                        // so it is an error rather than something to skip.
                        throw new IOException(
                                "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                    }
                }
            }
            return new CryptoTransferTransactionBody(transfers, tokenTransfers);
        } catch (final Exception anyException) {
            // ParseException passes through unchanged. IOException, buffer exceptions and any
            // others are wrapped as ParseException.
            if (anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final CryptoTransferTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Field 1 is written first and the token transfer list second, matching the field order
        // that parse accepts.
        ProtoWriterTools.writeMessage(
                out, CryptoTransferTransactionBodySchema.TRANSFERS, data.transfers(), TransferList.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out,
                CryptoTransferTransactionBodySchema.TOKEN_TRANSFERS,
                data.tokenTransfers(),
                TokenTransferList.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is the number of bytes one parse consumes from the current position. The
        // input is left advanced past them.
        final long startPos = input.position();
        parse(input);
        final long endPos = input.position();
        return (int) (endPos - startPos);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(CryptoTransferTransactionBody record) {
        // The size comes from the record itself without encoding it.
        return record.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final CryptoTransferTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Performs a full parse and then compares with equals.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoTransferTransactionBody getDefaultInstance() {
        return CryptoTransferTransactionBody.DEFAULT;
    }
}
