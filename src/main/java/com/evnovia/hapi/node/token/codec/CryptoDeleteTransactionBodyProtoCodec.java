package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for CryptoDeleteTransactionBody. Fields 1 and 2 are both length-delimited account
 * messages.
 */
public final class CryptoDeleteTransactionBodyProtoCodec extends Codec<CryptoDeleteTransactionBody> {
    /**
     * This is shared by every parse. It grows to the largest unknown-field count seen so later
     * lists start big enough, and it never shrinks.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from bytes. This method expects the {@link ReadableSequentialData} to represent the object
     * in PB format. In the process of parsing, we should throw an instance of {@link ParseException}
     * rather than a different exception type.
     *
     * @param input The stream of bytes to parse. The bytes are expected to be in the PB binary format
     * @param strictMode if enabled, strict parsing is performed, meaning that an exception is
     *                   thrown if an unknown field is encountered.
     * @param parseUnknownFields When 'true', unknown field parsing will be performed,
     *                           UnknownFields instances will be created, and memory
     *                           will be allocated to store them.
     * @param maxDepth maximum allowed depth of nested messages
     * @param maxSize maximum allowed serialized size of the data
     *
     * @return a {@link CryptoDeleteTransactionBody} object
     *
     * @throws ParseException if the entry cannot be parsed successfully
     */
    @NonNull
    @Override
    protected final CryptoDeleteTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message lowers maxDepth by one, so a negative value means the nesting limit
        // is spent.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID transferAccountID = null;
            AccountID deleteAccountID = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // the field number sits above the three wire-type bits of the tag
                final int field = tag >>> 3;
                final FieldDefinition f = CryptoDeleteTransactionBodySchema.getField(field);
                // The switch matches the whole tag, so a field case is taken only with the
                // expected wire type. Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and tag 18
                // is field 2 with wire type 2. Every other tag goes to defaultCase.
                switch (tag) {
                    case 10 -> {
                        // Outside strict mode a repeated account is accepted, and the later one
                        // replaces the earlier.
                        if (strictMode && (transferAccountID != null)) {
                            throw new ParseException("A non-repeated transferAccountID encountered more than once");
                        }
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message is the default account. No nested parse runs and
                        // no depth is used.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "transferAccountID size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the message end so the nested parser stops
                            // there. A length reaching past the current limit means the input is
                            // too short.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value =
                                        AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes, or
                                // the bytes did not form one whole message.
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored even on failure, so the input keeps its
                                // outer limit.
                                input.limit(oldLimit);
                            }
                        }
                        transferAccountID = value;
                    }
                    case 18 -> {
                        // Field 2 follows the same rules as field 1: non-strict duplicates
                        // replace, and zero length gives the default.
                        if (strictMode && (deleteAccountID != null)) {
                            throw new ParseException("A non-repeated deleteAccountID encountered more than once");
                        }
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "deleteAccountID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + messageLength;
                            try {
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value =
                                        AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (newLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        deleteAccountID = value;
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // unknownFields stays null when nothing was kept. Sorting fixes the order in which
            // writeImpl emits them.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new CryptoDeleteTransactionBody(transferAccountID, deleteAccountID, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is so it is not wrapped twice. Anything else, such
            // as the buffer exceptions above, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It creates the unknown-field list on first use,
     * so messages with none keep null.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            @Nullable List<UnknownField> unknownFields,
            @NonNull ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines only wire types 0 to 5, so 6 and 7 give no way to find the value's
        // length.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A known field number that reaches here has the wrong wire type and is rejected even
        // outside strict mode. For example, tag 16 is field 2 with wire type 0.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // A kept field stores its raw bytes so writeImpl can emit it again. Otherwise the
            // value is skipped.
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes a {@link CryptoDeleteTransactionBody} to the provided {@link WritableSequentialData} output stream in PB format.
     *
     * @param data The object to write in PB format.
     * @param out The output stream to write to.
     */
    @Override
    protected final void writeImpl(
            @NonNull final CryptoDeleteTransactionBody data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, then the unknown fields.
        ProtoWriterTools.writeMessage(
                out, CryptoDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID, data.transferAccountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, CryptoDeleteTransactionBodySchema.DELETE_ACCOUNT_ID, data.deleteAccountID(), AccountID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type. This relies on the ProtoConstants
                // ordinal matching the wire-type number that ProtoConstants.get took when parsing.
                // For example, field 5 with wire type 0 gives tag 40.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link CryptoDeleteTransactionBody} to the provided byte[] output stream in PB format.
     *
     * @param data The object to write in PB format.
     * @param output The byte[] to write to.
     * @return the number of bytes written
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final int writeImpl(
            @NonNull final CryptoDeleteTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // The output array must already have room from startOffset for the whole encoding. The
        // method returns the byte count, not the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, CryptoDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID, data.transferAccountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, CryptoDeleteTransactionBodySchema.DELETE_ACCOUNT_ID, data.deleteAccountID(), AccountID.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes it would take to write the given object to PB format.
     *
     * @param data The object to measure the size of in PB format.
     * @return The number of bytes required to write the given object to PB format.
     */
    @Override
    public int measureRecord(CryptoDeleteTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Returns the default {@link CryptoDeleteTransactionBody} object.
     *
     * @return The default {@link CryptoDeleteTransactionBody} object.
     */
    @Override
    public CryptoDeleteTransactionBody getDefaultInstance() {
        return CryptoDeleteTransactionBody.DEFAULT;
    }
}
