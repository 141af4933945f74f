package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUnpauseTransactionBodySchema;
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

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// spotless:off
@SuppressWarnings("DuplicatedCode")
public final class TokenUnpauseTransactionBodyProtoCodec extends Codec<TokenUnpauseTransactionBody> {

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
         *                     {@link TokenUnpauseTransactionBody#getUnknownFields()}.
         * @param strictMode If true, strict mode is enabled which validates the message to ensure
         *            only valid protobuf is parsed. In case of unknown fields, and in case of known fields
         *            appearing with incorrect wire type, parsing is stopped with ParseException.
         * @return A parsed instance of the PBJ Object Model class.
         * @throws ParseException If the parser encountered invalid protobuf that could not be parsed.
         */
        @NonNull
        @Override
        protected final TokenUnpauseTransactionBody parseImpl(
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
                List<UnknownField> $unknownFields = null;

                // Reads tag and value pairs until the input runs out. An end of stream while
                // reading a tag also ends the message.
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                     }
                    // A tag is the field number shifted left by 3, with the wire type in the low 3
                    // bits. Tag 10 is field 1 with wire type 2 (length-delimited).
                    final int field = tag >>> 3;
                    final FieldDefinition f = TokenUnpauseTransactionBodySchema.getField(field);
                    // The switch is on the whole tag, so a known field with an unexpected wire
                    // type falls through to defaultCase, which rejects it.
                    switch (tag) {
                        case 10: {
                            // In strict mode a repeated token is rejected. Otherwise the later
                            // occurrence replaces the earlier one.
                            if (strictMode && temp_token != null) {
                                throw new ParseException("A non-repeated token encountered more than once");
                            }
                            int messageLength = input.readVarInt(false);
                            // A zero-length message still marks the field as present, holding
                            // TokenID.DEFAULT rather than null.
                            temp_token = TokenID.DEFAULT;
                            if (messageLength != 0) {
                                // The declared length is capped by maxSize before any of its bytes
                                // are read.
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
                                    // Narrowing the limit stops the nested parser at this
                                    // message's end. The finally block restores the outer limit
                                    // even when parsing throws.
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


                        default:
                            // Every tag not matched above is stored, skipped or rejected by
                            // defaultCase.
                            $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                            break;
                    }
                }
            // Unknown fields are sorted before they are stored. The largest count seen so far
            // becomes the starting capacity for later lists.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenUnpauseTransactionBody(
                temp_token,
                $unknownFields);
            } catch(Exception anyException) {
                // A ParseException passes through unchanged. Every other failure, including buffer
                // underflow and overflow, is wrapped in one.
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }

            }
        }

    /**
     * Field 0 and wire types 6 and 7 are invalid protobuf. A known field that reaches here came
     * with the wrong wire type, which is an error even outside strict mode. An unknown field
     * throws in strict mode. Otherwise its raw bytes are kept when parseUnknownFields is set, or
     * skipped when it is not.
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
        @NonNull final TokenUnpauseTransactionBody data,
        @NonNull final WritableSequentialData output)
        throws IOException {

        // The token is written first, then each unknown field as a rebuilt tag followed by the
        // bytes captured at parse time.
        ProtoWriterTools.writeMessage(output, TokenUnpauseTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()){
              data.getUnknownFields().forEach(uf -> {
                   // For example, field 5 with wire type 2 gives 5 << 3 | 2 = 42. This round-trips
                   // only if the wire type ordinal equals the protobuf wire type number that
                   // parsing passed to ProtoConstants.get.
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
    protected final int writeImpl(@NonNull final TokenUnpauseTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // Writes from startOffset and returns the byte count written. The caller must size the
        // array, for example from measureRecord.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUnpauseTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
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
    public int measureRecord(final TokenUnpauseTransactionBody data) {
        // Delegates to the model's own size computation, which must agree with what writeImpl
        // emits.
        return data.protobufSize();
    }
    /**
    * Gets the default instance of this
    *
    * @return default instance
    */
    @Override
    public TokenUnpauseTransactionBody getDefaultInstance() { return TokenUnpauseTransactionBody.DEFAULT; }
}
// spotless:on
