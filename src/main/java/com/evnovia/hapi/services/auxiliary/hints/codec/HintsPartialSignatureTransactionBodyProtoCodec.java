package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.services.auxiliary.hints.HintsPartialSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsPartialSignatureTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf definitions for the record "HintsPartialSignatureTransactionBody"
 */
public final class HintsPartialSignatureTransactionBodyProtoCodec extends Codec<HintsPartialSignatureTransactionBody> {
    /**
     * This is static and shared by every parse. It only grows, up to the largest unknown-field
     * count seen so far, and is used as the starting list capacity.
     */
    @SuppressWarnings("all")
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses the record from the input, reading one tag at a time until the input is exhausted.
     *
     * @param input the stream to parse primitive data from, assumes input is ready for reading
     * @param strictMode when true, unknown fields will be reported via an exception
     * @param parseUnknownFields if true, unknown fields will be parsed and available via getUnknownFields()
     * @param maxDepth the maximum depth of nested messages
     * @param maxSize  The max size of sub messages
     * @return new instance parsed from the stream
     * @throws ParseException if the input data is unprocessable, or breaching maxDepth or maxSize
     */
    @Override
    @NonNull
    @SuppressWarnings("unused")
    protected final HintsPartialSignatureTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth is checked before any input is read, so the input position is left unchanged
        // on this failure.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long temp_construction_id = 0;
            Bytes temp_message = Bytes.EMPTY;
            Bytes temp_partial_signature = Bytes.EMPTY;
            List<com.evnovia.pbj.runtime.UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A tag that cannot be read because the input has ended ends the message
                    // cleanly and is not treated as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // the field number is stored above the 3 wire type bits
                final int field = tag >>> 3;
                final FieldDefinition f = HintsPartialSignatureTransactionBodySchema.getField(field);
                // The switch is on the whole tag, so a case matches only when both the field
                // number and the wire type are right. 0x8 = 1<<3|0 (field 1, varint). 0x12 =
                // 2<<3|2 and 0x1a = 3<<3|2 (fields 2 and 3, length-delimited).
                switch (tag) {
                    case 0x8 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                    }
                    case 0x12 -> {
                        // Each bytes field is limited to maxSize.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_message = value;
                    }
                    case 0x1a -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_partial_signature = value;
                    }

                // This handles unknown field numbers and known fields sent with the wrong wire
                // type.
                default -> {
                    // catch all for processing unknown fields
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
                }
            }
            if($unknownFields != null){
                // Unknown fields are stored in UnknownField's natural order, not the order they
                // arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
            }
            return new HintsPartialSignatureTransactionBody(
                    temp_construction_id,
                    temp_message,
                    temp_partial_signature,
                    $unknownFields);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown as it is, so it is not wrapped twice. Any
            // other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case catch all to process unknown fields
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final @NonNull ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of the tag hold the wire type.
        final int wireType = tag & 7;

        // Field number 0 is never valid.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        // If we can't understand the wire type, give up.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+ wireType);

        // Depending on the configuration of the codec, either parse the unknown field or skip it.
        // if strictMode is set then we throw an error instead
        if(f == null) {
            // In strict mode, any field number that is not in the schema is rejected.
            if(strictMode) throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            if(parseUnknownFields) {
                if($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The raw field bytes are kept so that writeImpl can send them out again
                // unchanged.
                $unknownFields.add(new com.evnovia.pbj.runtime.UnknownField(field, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), com.evnovia.pbj.runtime.ProtoParserTools.extractField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
            } else {
                com.evnovia.pbj.runtime.ProtoParserTools.skipField(input,  com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // If the field number is known but the tag matched no case, the wire type was wrong.
            // For example, field 1 sent length-delimited gives tag 0x0a.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final HintsPartialSignatureTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, HintsPartialSignatureTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeBytes(out, HintsPartialSignatureTransactionBodySchema.MESSAGE, data.message(), true);
        ProtoWriterTools.writeBytes(out, HintsPartialSignatureTransactionBodySchema.PARTIAL_SIGNATURE, data.partialSignature(), true);
        // write the unknown fields that we read in to memory and store on the object
        if(!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf ->{
                // The tag is rebuilt as field << 3 | wire type, which depends on the wireType
                // ordinal matching the protobuf wire-type number. For example, field 5 with wire
                // type 2 gives 42.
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
    protected final int writeImpl(@NonNull final HintsPartialSignatureTransactionBody data,
                                  @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset; // offset in the byte array
        // For a uint64 value, the int64 varint encoding produces the same bytes.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, HintsPartialSignatureTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, HintsPartialSignatureTransactionBodySchema.MESSAGE, data.message(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, HintsPartialSignatureTransactionBodySchema.PARTIAL_SIGNATURE, data.partialSignature(), true);
        // write the unknown fields that we read in to memory and store on the object
        for(final com.evnovia.pbj.runtime.UnknownField uf: data.getUnknownFields()){
            // This must match the tag layout used by the stream writer above, so both writers give
            // the same bytes.
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final HintsPartialSignatureTransactionBody data) {
        // The size comes from the record itself, so it must agree with what both writeImpl methods
        // produce.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HintsPartialSignatureTransactionBody getDefaultInstance() {
        return HintsPartialSignatureTransactionBody.DEFAULT;
    }
}
