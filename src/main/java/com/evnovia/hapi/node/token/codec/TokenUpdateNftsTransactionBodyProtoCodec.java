package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUpdateNftsTransactionBodySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// spotless:off
@SuppressWarnings("DuplicatedCode")
public final class TokenUpdateNftsTransactionBodyProtoCodec extends Codec<TokenUpdateNftsTransactionBody> {

    /**
        Tracks the initial size to allocate in an ArrayList when collecting unknown fields
    */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
         * Parse data from a {@link ReadableSequentialData} into a new instance
         *
         * @param input A {@link ReadableSequentialData} to parse from.
         * @param maxDepth A limit on the maximum level of depth of nested protobuf messages. This is used
         *                  to prevent malicious payloads that would result in stack overflow errors.
         * @param parseUnknownFields whether unknown fields should be parsed into
         *                     {@link TokenUpdateNftsTransactionBody#getUnknownFields()}.
         * @param strictMode If true, strict mode is enabled which validates the message to ensure
         *            only valid protobuf is parsed. In case of unknown fields, and in case of known fields
         *            appearing with incorrect wire type, parsing is stopped with ParseException.
         * @return A parsed instance of the PBJ Object Model class.
         * @throws ParseException If the parser encountered invalid protobuf that could not be parsed.
         */
        @NonNull
        @Override
        protected final TokenUpdateNftsTransactionBody parseImpl(
                @NonNull final ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth, final int maxSize) throws ParseException {
            // Each nested message is parsed with maxDepth - 1, so a negative value means the
            // nesting went one level past the allowed depth.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                TokenID temp_token = null;
                List<Long> temp_serial_numbers = Collections.emptyList();
                Bytes temp_metadata = null;
                List<UnknownField> $unknownFields = null;

                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                     }
                    final int field = tag >>> 3;
                    final FieldDefinition f = TokenUpdateNftsTransactionBodySchema.getField(field);
                    // Field 2 is accepted in both encodings: tag 16 (varint, one value per tag)
                    // and tag 18 (packed run). Tag 26 is field 3, length-delimited.
                    switch (tag) {
                        case 10: {
                            // In strict mode a repeated token is rejected. Otherwise the later
                            // occurrence replaces the earlier one.
                            if (strictMode && temp_token != null) {
                                throw new ParseException("A non-repeated token encountered more than once");
                            }
                            int messageLength = input.readVarInt(false);
                            // A zero-length message still marks the token as present, holding
                            // TokenID.DEFAULT rather than null.
                            temp_token = TokenID.DEFAULT;
                            if (messageLength != 0) {
                                if (messageLength > maxSize) {
                                    throw new ParseException("token" + " size " + messageLength + " is greater than max " + maxSize);
                                }
                                // limit the input to this message's bytes while parsing it
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // The declared length must fit inside the current limit, so a
                                    // nested message can never read past its enclosing message.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // The narrowed limit stops the nested parser at this message's
                                    // end. The finally block restores the outer limit.
                                    input.limit(startPos + messageLength);
                                    temp_token = TokenID.PROTOBUF.parse(input,strictMode,parseUnknownFields, maxDepth - 1, maxSize);
                                    // fail if parsing did not end at the expected position
                                    if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            break;
                        }
                        case 16: {
                            final long value = ProtoParserTools.readInt64(input);
                            // The count is checked before adding, so at most maxSize values arrive
                            // one by one. With maxSize 3, the fourth value is rejected.
                            if (temp_serial_numbers.size() >= maxSize){
                                    throw new ParseException("serial_numbers size %d is greater than max maxSize".formatted(temp_serial_numbers.size()));
                            }
                            temp_serial_numbers = ProtoParserTools.addToList(temp_serial_numbers, value);
                            break;
                        }
                        // Each packed run appends to the values already collected, and single and
                        // packed values may be mixed. The packed path caps the run's byte length,
                        // not the number of values.
                        case 18: {
                            // reading packed encoded field
                            temp_serial_numbers = readSerialNumbers(input, maxSize, temp_serial_numbers);
                            break;
                        }
                        case 26: {
                            // optional bytes are wrapped in a message holding a single bytes field
                            int valueTypeMessageSize = input.readVarInt(false);
                            Bytes value = Bytes.EMPTY;
                            if (valueTypeMessageSize > 0) {
                                final long beforeLimit = input.limit();
                                // The limit is narrowed to the wrapper so readBytes cannot cross
                                // into the next field. The old limit is put back afterwards.
                                input.limit(input.position() + valueTypeMessageSize);
                                int valueFieldTag = input.readVarInt(false);
                                assert (valueFieldTag >>> 3) == 1;
                                assert (valueFieldTag & 7) == 2;
                                value = ProtoParserTools.readBytes(input, maxSize);
                                input.limit(beforeLimit);
                            }
                            temp_metadata = value;
                            break;
                        }

                        default:
                            $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                            break;
                    }
                }
                // The list built during parsing is frozen, so the returned body cannot be changed
                // through it.
                if (temp_serial_numbers instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // Unknown fields are sorted before they are stored. The largest count seen so far
            // becomes the starting capacity for later lists.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenUpdateNftsTransactionBody(
                temp_token,
                temp_serial_numbers,
                temp_metadata,
                $unknownFields);
            } catch(Exception anyException) {
                // A ParseException passes through unchanged. Every other failure is wrapped in
                // one.
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }

            }
        }

    /**
     * Field 0 and wire types above 5 are invalid protobuf. A known field that reaches here came
     * with the wrong wire type and is always rejected. An unknown field throws in strict mode.
     * Otherwise it is kept when parseUnknownFields is set, or skipped when it is not.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0){
              throw new IOException("Bad protobuf encoding. We read a field value of "+ field);
        } else {
            if (wireType > 5){
                 throw new IOException("Cannot understand wire_type of " + wireType);
            } else {
                if (f == null) {
                    if (strictMode) {
                        throw new UnknownFieldException(field);
                    } else {
                        if (parseUnknownFields){
                             // The list is created only on the first unknown field, so it stays
                             // null when there are none.
                             if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                             final UnknownField unknownField = new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize));
                             $unknownFields.add(unknownField);
                        } else {
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                        }
                    }
                } else {
                    throw new IOException("Bad tag ["+ tag +"], field ["+ field +"] wireType ["+ wireType+"]");
                }
            }
        }
        return $unknownFields;
    }
    /**
     * Write an instance of the PBJ object to a {@link  WritableSequentialData}. This method
     * is symmetrical with {@link #parse(ReadableSequentialData)}.
     *
     * @param data The object to write. Cannot be null.
     * @param output The {@link  WritableSequentialData} to write to. Cannot be null
     * @throws IOException If writing to the {@link WritableSequentialData} throws an IO
     * exception it will be propagated through.
     */
    @Override
    protected final void writeImpl(
        @NonNull final TokenUpdateNftsTransactionBody data,
        @NonNull final WritableSequentialData output)
        throws IOException {

        // Fields are written in field-number order 1, 2, 3, then the unknown fields. Metadata is
        // written in the same wrapper form that parsing expects for tag 26.
        ProtoWriterTools.writeMessage(output, TokenUpdateNftsTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        ProtoWriterTools.writeLongList(output, TokenUpdateNftsTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
        ProtoWriterTools.writeOptionalBytes(output, TokenUpdateNftsTransactionBodySchema.METADATA, data.metadata());
        if (!data.getUnknownFields().isEmpty()){
              data.getUnknownFields().forEach(uf -> {
                   // The tag is rebuilt as field << 3 | wire type ordinal. For example, field 7
                   // with wire type 0 gives 56.
                   final int tag = uf.field() << 3 | uf.wireType().ordinal();
                   output.writeVarInt(tag, false);
                   uf.bytes().writeTo(output);
               });
        }
    }
    /**
     * Write an instance of the PBJ object to a byte array.
     *
     * @param data The object to write. Cannot be null.
     * @return total number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final TokenUpdateNftsTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // Writes from startOffset and returns the byte count written. The output must already be
        // large enough, for example as sized by measureRecord.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateNftsTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64List(output, offset, TokenUpdateNftsTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers());
        offset += ProtoArrayWriterTools.writeOptionalBytes(output, offset, TokenUpdateNftsTransactionBodySchema.METADATA, data.metadata());
        for (UnknownField uf: data.getUnknownFields()){
               final int tag = uf.field() << 3 | uf.wireType().ordinal();
               offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
               offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }
    /**
    * Gets size of serialized object in bytes
    *
    * @param data The data object to be serialized.
    * @return Number of bytes that will be in final serialized form
    */
    @Override
    public int measureRecord(final TokenUpdateNftsTransactionBody data) {
        return data.protobufSize();
    }
    /**
    * Gets the default instance of this
    *
    * @return default instance
    */
    @Override
    public TokenUpdateNftsTransactionBody getDefaultInstance() { return TokenUpdateNftsTransactionBody.DEFAULT; }

    /**
     * Reads one packed run of int64 varints. The length counts bytes, not values; it is capped by
     * maxSize and must fit in the remaining input. The limit is narrowed so reading stops at the
     * run's end, then the outer limit is restored.
     */
    List<Long> readSerialNumbers(ReadableSequentialData input, int maxSize, List<Long> temp_serial_numbers) throws ParseException, IOException {
            final long length = input.readVarInt(false);
            if (length > maxSize) {
                   throw new ParseException("serial_numbers size "+ length +" is greater than max " + maxSize);
            } else {
                if (input.remaining() < length){
                    throw new BufferUnderflowException();
                }
                final long beforeLimit = input.limit();
                final long beforePosition = input.position();
                input.limit(input.position() + length);
                while(input.hasRemaining()) {
                    temp_serial_numbers = ProtoParserTools.addToList(temp_serial_numbers, ProtoParserTools.readInt64(input));
                }
                input.limit(beforeLimit);
                // The run must end exactly at its declared byte length.
                if (input.position() != (beforePosition + length)){
                    throw new BufferUnderflowException();
                }
            }
            return temp_serial_numbers;
        }
}
// spotless:on
