package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.hapi.platform.event.schema.EventDescriptorSchema;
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
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Protobuf codec for the EventDescriptor object.
 */
public final class EventDescriptorProtoCodec extends Codec<EventDescriptor> {

    /**
     * Shared by every parse of this type and only ever grows, to the largest unknown-field count
     * seen so far. New unknown-field lists start at that capacity.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a EventDescriptor object from the input.
     *
     * @param input Input to read the PBJ object from
     * @param strictMode When true, the parser will be strict and fail if the input contains an unknown field.
     * @param parseUnknownFields When true, the parser will save the unknown fields in the model,
     *                           otherwise they are skipped.
     * @param maxDepth Specifies how deep the input process should traverse into the inner objects.
     * @param maxSize Maximum size allowed for a single field value.
     * @return A parsed EventDescriptor object.
     * @throws ParseException If an unknown field or illegal value is encountered.
     */
    @NonNull
    @Override
    protected final EventDescriptor parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the nesting
        // went one level too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the protobuf defaults. A field that is absent from the input keeps its
            // default.
            Bytes hash = Bytes.EMPTY;
            long creatorNodeId = 0L;
            long birthRound = 0L;
            @Nullable List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                // Read the next field tag
                final int tag;
                try {
                    // The tag is read as an unsigned varint, not zigzag.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We hit the end of the input stream
                    break;
                }
                // the field number
                final int field = tag >>> 3;
                // Find field info, null if unknown field
                final FieldDefinition f = EventDescriptorSchema.getField(field);
                // The switch is on the whole tag, not the field number, so a known field sent with
                // the wrong wire type falls to the default case and is rejected there. Tag = field
                // << 3 | wire type: 10 is field 1 length-delimited, 16 is field 2 varint, 24 is
                // field 3 varint.
                switch (tag) {
                    // Parse every simple field
                    case 10 /* hash */ -> hash = ProtoParserTools.readBytes(input, maxSize);
                    case 16 /* creator_node_id */ -> creatorNodeId = ProtoParserTools.readInt64(input);
                    case 24 /* birth_round */ -> birthRound = ProtoParserTools.readInt64(input);
                    default -> {
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // Sorting keeps unknown fields in field-number order however they arrived. The list is
            // only created when parseUnknownFields is set.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new EventDescriptor(hash, creatorNodeId, birthRound, unknownFields);
        } catch (Exception anyException) {
            // Invalid data in stream
            if (anyException instanceof ParseException parseException) {
                // A ParseException is rethrown as is and any other failure is wrapped, so callers
                // only ever see ParseException.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the list to keep using: the one passed in, or a new one when the first unknown field
     * is stored. The caller must assign the result.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, final List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The wire type is the low 3 bits of the tag.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined, so 6 and 7 are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // Unknown field: fail in strict mode, otherwise store it as bytes when parseUnknownFields
            // is set, or skip it.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    final List<UnknownField> uf =
                            (unknownFields == null) ? new ArrayList<>(initialSizeOfUnknownFieldsArray) : unknownFields;
                    uf.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                    return uf;
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // A known field number reached the default case, so its wire type did not match. For
            // example, tag 8 is field 1 as a varint, while field 1 is only accepted as tag 10.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the contents of the supplied object to the WritableSequentialData output stream in protobuf
     * encoded format.
     *
     * @param data The object to write. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     */
    @Override
    protected final void writeImpl(@NonNull EventDescriptor data, @NonNull WritableSequentialData out)
            throws IOException {
        // write all simple fields
        ProtoWriterTools.writeBytes(out, EventDescriptorSchema.HASH, data.hash(), true);
        // Known fields are written in field-number order, and stored unknown fields are written
        // after them in list order.
        ProtoWriterTools.writeLong(out, EventDescriptorSchema.CREATOR_NODE_ID, data.creatorNodeId(), true);
        ProtoWriterTools.writeLong(out, EventDescriptorSchema.BIRTH_ROUND, data.birthRound(), true);
        // write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // write the tag
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // write the field data
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes into a caller-supplied array starting at startOffset and returns the number of bytes
     * written.
     */
    @Override
    protected final int writeImpl(@NonNull EventDescriptor data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        // write all simple fields
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EventDescriptorSchema.HASH, data.hash(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EventDescriptorSchema.CREATOR_NODE_ID, data.creatorNodeId(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EventDescriptorSchema.BIRTH_ROUND, data.birthRound(), true);
        // write any unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            // write the tag
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // write the field data
            offset += uf.bytes().writeTo(output, offset);
        }
        // Bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Return the number of bytes required to write this record to protobuf encoding.
     *
     * @param data The object to measure. Cannot be null.
     */
    @Override
    public int measureRecord(EventDescriptor data) {
        return data.protobufSize();
    }

    /**
     * Gets a default instance, only safe to use as a fall back value when an instance is unknown.
     *
     * @return A default instance of this type of object
     */
    @Override
    public EventDescriptor getDefaultInstance() {
        return EventDescriptor.DEFAULT;
    }
}
