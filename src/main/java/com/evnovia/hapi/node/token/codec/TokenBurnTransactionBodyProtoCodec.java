/*
 * Converts a TokenBurnTransactionBody to and from protobuf wire bytes. parseImpl reads tags until
 * the input runs out and handles the token message, the amount varint, and serial numbers in both
 * unpacked and packed form. It passes every other tag to defaultCase, which rejects, records or
 * skips it. The two writeImpl overloads emit the token, amount, serial numbers and stored unknown
 * fields, one to a stream and one into a byte array. The static initialSizeOfUnknownFieldsArray is
 * shared by every parse and only ever grows.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenBurnTransactionBodySchema;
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
 * Protobuf codec for the message {@link TokenBurnTransactionBody}.
 */
public final class TokenBurnTransactionBodyProtoCodec extends Codec<TokenBurnTransactionBody> {
    /**
     * Starting capacity for new unknown-field lists, raised after each parse to the largest number
     * of unknown fields kept so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final TokenBurnTransactionBody parseImpl(
        @NonNull final ReadableSequentialData input,
        @SuppressWarnings("SameParameterValue") final boolean strictMode,
        @SuppressWarnings("SameParameterValue") final boolean parseUnknownFields,
        final int maxDepth,
        final int maxSize)
            throws ParseException {
        // Nested parses pass maxDepth - 1, so a negative value means the message is nested too
        // deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID token = null;
            long amount = 0L;
            List<Long> serialNumbers = Collections.emptyList();
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // If we encounter an EOF, then presume this is the end of the input, and break
                    // out of the loop as if EOF reached.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = TokenBurnTransactionBodySchema.getField(field);
                // Determine field number and fieldType from tag
                switch (tag) {
                // Tag 10 is field 1 with wire type 2; only strict mode rejects a second token, and
                // otherwise the last one wins.
                case 10 -> {
                    if (strictMode && token != null) {
                        throw new ParseException("A non-repeated token encountered more than once");
                    }
                    final int messageLength = input.readVarInt(false);
                    final TokenID value;
                    // A zero-length token message maps to the default TokenID without reading any
                    // bytes.
                    if (messageLength == 0) {
                        value = TokenID.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("token size " + messageLength + " is greater than max "
                                    + maxSize);
                        }
                        // The limit is narrowed to the declared length so the nested parser cannot
                        // read past the message; for example, position 50 with length 8 sets the
                        // limit to 58.
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // The nested parse must consume exactly the declared length, or the
                            // mismatch is reported as a BufferOverflowException.
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // The outer limit is restored in finally so it is reset even when the
                            // nested parse fails.
                            input.limit(limitBefore);
                        }
                    }
                    token = value;
                }
                // Tag 16 is field 2 with wire type 0, read as an unsigned 64-bit varint into a
                // long; a repeated amount simply overwrites the previous one.
                case 16 -> {
                    final long value = ProtoParserTools.readUint64(input);
                    amount = value;
                }
                // Tag 24 is field 3 with wire type 0, a single unpacked serial number; the count
                // check rejects the element that would push the list past maxSize.
                case 24 -> {
                    final var value = ProtoParserTools.readInt64(input);
                    if (serialNumbers.size() >= maxSize) {
                        throw new ParseException("serialNumbers size %d is greater than max maxSize".formatted(serialNumbers.size()));
                    }
                    serialNumbers = ProtoParserTools.addToList(serialNumbers, value);
                }
                // Tag 26 is field 3 with wire type 2, a packed run of serial numbers; packed and
                // unpacked entries may be mixed and all append to the same list.
                case 26 -> {
                    serialNumbers = parsePackedSerialNumbers(input, maxSize, serialNumbers);
                }
                // The returned list replaces the local one because defaultCase creates it on the
                // first kept unknown field.
                default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // The serial-number list is made read-only once parsing ends, if it is an
            // UnmodifiableArrayList.
            if (serialNumbers instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new TokenBurnTransactionBody(token, amount, serialNumbers, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, and any other exception is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every unmatched tag: it rejects field number 0 and wire types above 5, then throws
     * for unknown fields in strict mode, stores their raw bytes, or skips them. It returns the
     * possibly new unknown-field list.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition,
                                  boolean strictMode,
                                  boolean parseUnknownFields,
                                  List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // Wire type is tag & 0x07, which matches ProtoConstants
        final int wireType = tag & 0x07;
        // If the field was zero, then this is invalid.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // We are dealing with a field that we do not know about.
        if (fieldDefinition == null) {
            if (strictMode) {
                // If strict mode, fail and throw exception.
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // If configured to parse unknown fields, then extract and save the raw bytes of the
                // unknown field.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skip the field. We don't care what kind of field it is, nor what value was
                // attempted to be read, we simply skip it.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        // Reaching this line means the field number is known but arrived with a wire type that no
        // case handles; for example, tag 18 is field 2 with wire type 2.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    @Override
    protected final void writeImpl(@NonNull final TokenBurnTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, with unknown fields last.
        ProtoWriterTools.writeMessage(out, TokenBurnTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        ProtoWriterTools.writeLong(out, TokenBurnTransactionBodySchema.AMOUNT, data.amount(), true);
        ProtoWriterTools.writeLongList(out, TokenBurnTransactionBodySchema.SERIAL_NUMBERS,  data.serialNumbers());
        // Write any unknown fields to the output
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as (field << 3) | wire-type ordinal before the stored raw
                // bytes are copied out unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }

    }

    @Override
    protected final int writeImpl(@NonNull final TokenBurnTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // offset accumulates the byte count each helper returns, and the method returns the total
        // written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset,
                TokenBurnTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset,
               TokenBurnTransactionBodySchema.AMOUNT, data.amount(), true);
        offset += ProtoArrayWriterTools.writeInt64List(output, offset,
           TokenBurnTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
        // Write any unknown fields to the output
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;

    }

    @Override
    public int measureRecord(TokenBurnTransactionBody data) {
        // The size is taken from the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public TokenBurnTransactionBody getDefaultInstance() {
        return TokenBurnTransactionBody.DEFAULT;
    }

    /**
     * Reads one packed block of serial numbers into the existing list and returns the updated
     * list. The length it reads is a byte count, and that byte count is checked against maxSize.
     */
    List<Long> parsePackedSerialNumbers(ReadableSequentialData input, int maxSize, List<Long> serialNumbers) throws ParseException, IOException {
        long length = input.readVarInt(false);
        if (length > maxSize) {
            throw new ParseException("serialNumbers size " + length + " is greater than max " + maxSize);
        }
        // remaining() is measured against the current limit, so a block longer than the enclosing
        // data fails before the limit is changed.
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }
        long beforeLimit = input.limit();
        long beforePosition = input.position();
        // For example, at position 40 with length 6 the limit becomes 46, and varints are read
        // until position 46 is reached.
        input.limit(input.position() + length);
        while (input.hasRemaining()) {
            serialNumbers = ProtoParserTools.addToList(serialNumbers, ProtoParserTools.readInt64(input));
        }
        input.limit(beforeLimit);
        // After the outer limit is restored, the position must sit exactly at the end of the
        // block.
        if (input.position() != beforePosition + length) {
            throw new BufferUnderflowException();
        }
        return serialNumbers;
    }
}
