/*
 * Reads and writes CryptoTransferTransactionBody in protobuf wire format. parseImpl loops over
 * tags and decodes field 1 as a single TransferList and field 2 as repeated TokenTransferList
 * entries. For each, it narrows the input limit to the nested message's declared length before
 * handing the input to that message's codec. Other tags go to defaultCase, which rejects malformed
 * tags and either keeps or skips unknown fields. Both writeImpl overloads write the known fields
 * and then any kept unknown fields, one to a stream and one to a byte array. A static counter
 * shared by every parse sets the starting capacity of the unknown-field list.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoTransferTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for CryptoTransferTransactionBody
 */
public final class CryptoTransferTransactionBodyProtoCodec extends Codec<CryptoTransferTransactionBody> {
    /**
     * Stores how many unknown fields to start with in the unknownFields buffer stored for each parsing operation. This
     * number gets updated with every finished parsing operation to the largest observed size. Buffer is allowed to
     * grow beyond this size if necessary.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final CryptoTransferTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Same depth guard as the nested parses use: each level passes maxDepth - 1, so negative
        // means too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TransferList temp_transfers = null;
            List<TokenTransferList> temp_tokenTransfers = Collections.emptyList();
            // This list stays null unless defaultCase keeps an unknown field, and it is allocated
            // lazily on the first one.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input while reading a tag is treated as the normal end of the
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // A tag packs the field number above the low three bits that hold the wire type.
                // Tag 10 is field 1 with wire type 2 (length-delimited), and tag 18 is field 2
                // with wire type 2. A known field sent with any other wire type therefore falls to
                // the default case.
                final int field = tag >>> 3;
                final FieldDefinition f = CryptoTransferTransactionBodySchema.getField(field);
                switch (tag) {
                    case 10: { // FIELD 1
                        // In strict mode a second transfers field is rejected. Otherwise the later
                        // occurrence overwrites the earlier one.
                        if (strictMode && temp_transfers != null) {
                            throw new ParseException("A non-repeated transfers encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TransferList value;
                        // A zero-length nested message becomes the DEFAULT instance without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = TransferList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("transfers size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, position 100, declared length 20 and limit 110 give
                                // 120 > 110, so the message would run past the available data.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this message instead of reading into the fields that follow it.
                                input.limit(startPos + messageLength);
                                value = TransferList.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The original limit is restored even when the nested parse fails,
                                // so the outer loop never runs with the narrowed limit.
                                input.limit(limitBefore);
                            }
                        }
                        temp_transfers = value;
                        break;
                    }
                    // tokenTransfers is repeated, so there is no duplicate check: each occurrence
                    // appends one element.
                    case 18: { // FIELD 2
                        final int messageLength = input.readVarInt(false);
                        final TokenTransferList value;
                        if (messageLength == 0) {
                            value = TokenTransferList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenTransfers size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenTransferList.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending. With maxSize 3, the fourth
                        // element throws because the size is already 3.
                        if (temp_tokenTransfers.size() >= maxSize) {
                            throw new ParseException("tokenTransfers size %d is greater than max maxSize"
                                    .formatted(temp_tokenTransfers.size()));
                        }
                        // The returned list replaces the local one, because the starting
                        // Collections.emptyList() cannot take elements.
                        temp_tokenTransfers = ProtoParserTools.addToList(temp_tokenTransfers, value);
                        break;
                    }
                    default: // Either an unknown field or an unexpected tag
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            // Make the list read-only
            if (temp_tokenTransfers instanceof final UnmodifiableArrayList ual) {
                // The list is frozen only after the loop, once every element has been appended.
                ual.makeReadOnly();
            }
            // The size of this array only ever increases until the parser allocates a bit more than it actually needs
            if ($unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order rather than arrival
                // order, and the write methods emit them in that order.
                Collections.sort($unknownFields);
                // The shared starting capacity grows to the largest count seen so far, so later
                // parses with as many unknown fields avoid resizing.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CryptoTransferTransactionBody(temp_transfers, temp_tokenTransfers, $unknownFields);
        } catch (final Exception anyException) {
            // Wrap everything except ParseException in a ParseException.
            if (anyException instanceof final ParseException parseException) {
                // A ParseException is rethrown unchanged so it is not wrapped a second time.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag that did not match an expected field-and-wire-type case. It validates the
     * tag, then throws, stores the field, or skips its bytes. It returns the possibly newly
     * allocated list, which the caller must assign back.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag hold the wire type.
        final int wireType = tag & 7;
        // If field is zero, or the wire type is invalid, then we have a problem.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 0 to 5 are accepted, and 6 and 7 are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no such field number. A known number arriving
        // here had an unexpected wire type and is handled by the else branch.
        if (f == null) {
            // Unknown field is a special case that should not be allowed in strictMode
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                //noinspection DataFlowIssue
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip this field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // For example, tag 8 is field 1 with wire type 0. The schema knows field 1, but only
            // tag 10 is accepted for it, so the tag is rejected.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final CryptoTransferTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Known fields are written in field-number order before any unknown fields.
        ProtoWriterTools.writeMessage(out, CryptoTransferTransactionBodySchema.TRANSFERS, data.transfers(), TransferList.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out,
                CryptoTransferTransactionBodySchema.TOKEN_TRANSFERS,
                data.tokenTransfers(),
                TokenTransferList.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. For
                // example, field 5 with wire type 2 gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final CryptoTransferTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, and that count advances offset for the
        // next write.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoTransferTransactionBodySchema.TRANSFERS, data.transfers(), TransferList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                CryptoTransferTransactionBodySchema.TOKEN_TRANSFERS,
                data.tokenTransfers(),
                TokenTransferList.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(CryptoTransferTransactionBody data) {
        // The size comes from the record's own protobufSize, not from this codec.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoTransferTransactionBody getDefaultInstance() {
        return CryptoTransferTransactionBody.DEFAULT;
    }
}
