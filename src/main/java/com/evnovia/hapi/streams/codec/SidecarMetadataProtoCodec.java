package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.SidecarMetadata;
import com.evnovia.hapi.streams.SidecarType;
import com.evnovia.hapi.streams.schema.SidecarMetadataSchema;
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

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading and writing a SidecarMetadata object to and from protobuf binary format
 */
public final class SidecarMetadataProtoCodec extends Codec<SidecarMetadata> {
    /*
     * Number of elements to allocate in unknown fields array, changes each time based on observed max size of unknown
     * fields.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final SidecarMetadata parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the nesting
        // is too deep.
        if (maxDepth < 0) { // Note, messages only
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object with default values
            HashObject hash = null;
            int id = 0;
            List types = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            // Loop, reading field keys until no more data
            while (input.hasRemaining()) {
                // Read the field "key" (tag type combo) or catch EOFException like end of buffer
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // The low three bits of the tag are the wire type and the rest is the field
                // number. For example, tag 26 is field 3 with wire type 2, and tag 16 is field 2
                // with wire type 0.
                final int field = tag >>> 3;
                FieldDefinition f = SidecarMetadataSchema.getField(field);
                // Check which field we are parsing, for speed break ties by available wire types
                switch (tag) {
                    case (10): { // Field hash of type message HashObject
                        // Outside strict mode a repeated hash is accepted and the last one wins.
                        if (strictMode && hash != null) {
                            throw new ParseException("A non-repeated hash encountered more than once");
                        }
                        int messageLength = input.readVarInt(false);
                        HashObject value;
                        // A zero-length hash becomes DEFAULT, not null, so an empty hash on the
                        // wire stays distinct from an absent one.
                        if (messageLength == 0) {
                            value = HashObject.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("hash size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // This is checked before narrowing, so a length that runs past the
                                // enclosing limit fails instead of widening the readable range.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parse inside its own bytes.
                                // The finally block restores the outer limit even when that parse
                                // throws.
                                input.limit(startPos + messageLength);
                                value = HashObject.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested message must use up exactly messageLength bytes.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        hash = value;
                        break;
                    }

                    case (16): { // Field id of type int32
                        final int value = ProtoParserTools.readInt32(input);
                        id = value;
                        break;
                    }
                    case (24): { // Field types of type enum - SidecarType
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        Object value = SidecarType.fromProtobufOrdinal(enumOrdinal);
                        // As in the packed form, an unknown ordinal is kept as a raw Integer.
                        if (value == SidecarType.UNRECOGNIZED) {
                            value = enumOrdinal;
                        }
                        // The limit counts elements and is checked before the add, so at most
                        // maxSize entries are taken from single encodings.
                        if (types.size() >= maxSize) {
                            throw new ParseException("types size %d is greater than max %d".formatted(types.size(), maxSize));
                        }
                        // The result is assigned back because it may be a different list from the
                        // one passed in.
                        types = ProtoParserTools.addToList(types, value);
                        break;
                    }
                    // Tag 26 is field 3 in packed form. It appends to the same list as tag 24, so
                    // a mix of packed and single entries is kept in wire order.
                    case (26): { // Field types of type enum List (packed)
                        types = readPackedTypes(input, maxSize, types);
                        break;
                    }

                    default: {
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            // Freezes the list only after every append is done.
            if (types instanceof UnmodifiableArrayList) {
                ((UnmodifiableArrayList) types).makeReadOnly();
            }
            if (unknownFields != null) {
                // Sorted here because both writers emit unknown fields in list order.
                Collections.sort(unknownFields);
                // Grows to the largest count seen and never shrinks. It is only the starting
                // capacity of later lists.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Build the object
            return new SidecarMetadata(hash, id, types, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is. Any other failure, including buffer underflow or
            // overflow, is wrapped.
            if (anyException instanceof final com.evnovia.pbj.runtime.ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles any tag not matched above. Field 0 and wire types above 5 are rejected. A field
     * missing from the schema fails in strict mode, is kept as raw bytes when parseUnknownFields
     * is set, and is skipped otherwise. Returns the list, which may be newly created here.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input,
            int maxSize) throws ParseException, IOException {
        // otherwise call out to parsers to handle default and unknown cases
        final int wireType = tag & 7;
        if (field == 0) { // Illegal Field
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Check if WireType is Eligible
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) { // Special Handling for Unknown Field
            if (strictMode) { // When conforming to strict specification, don't parse unknown.
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) { // Parsing unknown fields.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        // Reached when the field is in the schema but its wire type matches no case, for example
        // tag 11, which is field 1 with wire type 3.
        throw new IOException(
                "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final SidecarMetadata data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write the fields
        ProtoWriterTools.writeMessage(out, SidecarMetadataSchema.HASH, data.hash(), HashObject.PROTOBUF);
        ProtoWriterTools.writeInteger(out, SidecarMetadataSchema.ID, data.id(), true);
        ProtoWriterTools.writeEnumListProtoOrdinals(out, SidecarMetadataSchema.TYPES, data.typesProtoOrdinals());
        // Write unknown fields sorted
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag as the inverse of tag >>> 3 and tag & 7. For example, field 5
                // with wire type 2 gives 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }


    @Override
    protected final int writeImpl(
            @NonNull final SidecarMetadata data, @NonNull final byte[] output, int startOffset) {
        int i = startOffset;
        // Write the fields - fields are already in order so just write 1,2,3... etc.
        i += ProtoArrayWriterTools.writeMessage(output, i, SidecarMetadataSchema.HASH, data.hash(), HashObject.PROTOBUF);
        i += ProtoArrayWriterTools.writeInt32(output, i, SidecarMetadataSchema.ID, data.id(), true);
        i += ProtoArrayWriterTools.writeEnumListProtoOrdinals(output, i, SidecarMetadataSchema.TYPES, data.typesProtoOrdinals());
        // Write unknown fields sorted
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            i += ProtoArrayWriterTools.writeUnsignedVarInt(output, i, tag);
            i += uf.bytes().writeTo(output, i);
        }
        // Returns the number of bytes written, not the end offset.
        return i - startOffset;
    }

    @Override
    public int measureRecord(SidecarMetadata data) {
        // Must equal the byte count that writeImpl produces, because callers size buffers from it.
        return data.protobufSize();
    }

    @Override
    public SidecarMetadata getDefaultInstance() { return SidecarMetadata.DEFAULT; }


    /**
     * Utility method for reading Packed Data from input
     *
     * @param  input          The input stream.
     * @param  maxSize        An upper bound on the tolerated packed length in bytes. This is used to guard against
     *                        malicious streams that would expand upon deserialization to cause demand for unreasonable
     *                        amounts of memory.
     * @param  existingList   An existing list (possibly empty) to add items to.
     * @return A List containing both existing array content as well as the newly read items.
     * @throws ParseException if the packed length is greater than maxSize.
     */
    List readPackedTypes(ReadableSequentialData input, int maxSize, List existingList) throws ParseException, IOException{
        // The length is in bytes, not elements. Each enum varint can take more than one byte.
        final long length = input.readVarInt(false);
        if (length > maxSize) {
            throw new ParseException("types size " + length + " is greater than max " + maxSize);
        }
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        input.limit(input.position() + length);
        List list = existingList;
        while (input.hasRemaining()) {
            final int enumOrdinal = ProtoParserTools.readEnum(input);
            Object value = SidecarType.fromProtobufOrdinal(enumOrdinal);
            // An ordinal that SidecarType does not know is stored as a raw Integer so the number
            // survives. The list can therefore hold both SidecarType and Integer values, which is
            // why it is a raw List.
            if (value == SidecarType.UNRECOGNIZED) {
                value = enumOrdinal;
            }
            list = ProtoParserTools.addToList(list, value);
        }
        input.limit(beforeLimit);
        // The packed run must use up exactly its declared byte length.
        if (input.position() != beforePosition + length) {
            throw new BufferUnderflowException();
        }
        return list;
    }

}
