package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.hapi.block.stream.schema.MerkleSiblingHashSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading and writing value object MerkleSiblingHash
 * to/from protobuf object data.
 */
public final class MerkleSiblingHashProtoCodec extends Codec<MerkleSiblingHash> {
    /**
     * This is static, so all parses share it. It grows to the largest unknown-field count seen, so
     * later lists start big enough.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     * Parse MerkleSiblingHash using protoc parser
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final MerkleSiblingHash parseImpl(@NonNull final ReadableSequentialData input, boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Nested parses lower maxDepth, so a negative value means the nesting limit has been
        // passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing fields keep these defaults. A field that appears more than once ends with
            // its last value.
            boolean temp_is_first = false;
            Bytes temp_sibling_hash = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data while reading a tag is treated as the normal end of the
                    // message, not an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                // The low 3 bits of the tag are the wire type and the rest is the field number.
                // For example, 0x12 = (2 << 3) | 2 is field 2, length-delimited.
                int field = tag >>> 3;
                FieldDefinition f = MerkleSiblingHashSchema.getField(field);
                // The switch matches the whole tag, not just the field. A known field sent with
                // the wrong wire type falls to the default case and is rejected there.
                switch (tag){
                    // 0x8 = (1 << 3) | 0, which is field 1 as a varint.
                    case 0x8 /* field 1 of type BOOL - is_first */ -> temp_is_first = ProtoParserTools.readBool(input);
                    case 0x12 /* field 2 of type BYTES - sibling_hash */ -> temp_sibling_hash = ProtoParserTools.readBytes(input, maxSize);
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Unknown fields are sorted by UnknownField's ordering so the record holds them in a
            // stable order.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new MerkleSiblingHash(
                temp_is_first
                ,temp_sibling_hash
                , unknownFields
            );
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is, so it is not wrapped a second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default Case Always ran when none of the hardcoded cases match
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize)
            throws ParseException, IOException{
        // Protobuf defines wire types 0 to 5 only, so anything above 5 is rejected.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf encoding.
        if (field == 0){
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }else if (wireType > 5){
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A non-null f means the field is known but came with an unexpected wire type, which is
        // rejected at the else branch.
        if (f == null) {
            if (strictMode) {  // If in strictMode and unknownField then throw a unknownFieldException
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {  // Else if we are saving unknown Fields then put them into unknownFields list
                if (unknownFields == null) {
                    // The list is created only when the first unknown field is kept, so it stays
                    // null when there are none.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize) ));
            } else { // Else if not in strict mode and not storing then just skip field
                // Skipping still consumes the field's bytes, so the next read starts at the next
                // tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     * Write MerkleSiblingHash using protoc writer
     */
    @Override
    protected final void writeImpl(@NonNull final MerkleSiblingHash data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, then any unknown fields after them.
        ProtoWriterTools.writeBoolean(out, MerkleSiblingHashSchema.IS_FIRST, data.isFirst(), true);
        ProtoWriterTools.writeBytes(out, MerkleSiblingHashSchema.SIBLING_HASH, data.siblingHash(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt from the stored field and wire type, using the ordinal as the
                // wire-type number, the same mapping ProtoConstants.get applies on read.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     * Write MerkleSiblingHash into the given byte array starting at the given offset, returning the number of bytes written.
     */
    @Override
    protected final int writeImpl(@NonNull final MerkleSiblingHash data, @NonNull final byte[] outputBytes, final int initialOffset) {
        // The caller must supply an array with room from initialOffset for measureRecord(data)
        // bytes.
        int offset = initialOffset;
        offset += ProtoArrayWriterTools.writeBoolean(outputBytes, offset, MerkleSiblingHashSchema.IS_FIRST, data.isFirst(), true);
        offset += ProtoArrayWriterTools.writeBytes(outputBytes, offset, MerkleSiblingHashSchema.SIBLING_HASH, data.siblingHash(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(outputBytes, offset, tag);
            offset += uf.bytes().writeTo(outputBytes, offset);
        }
        // This returns the number of bytes written, not the end offset.
        return offset - initialOffset;
    }


    /**
     * Measure how long data will be using protoc wire format.
     *
     * @param data The value to measure size of
     * @return The protobuf size of the data
     */
    @Override
    public int measureRecord(MerkleSiblingHash data) {return data.protobufSize();}

    /**
     * Gets the default instance of the record.
     *
     * @return The default instance of the record
     */
    @Override
    public MerkleSiblingHash getDefaultInstance(){return MerkleSiblingHash.DEFAULT;}


}
