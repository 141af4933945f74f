/*
 * Reads and writes NodeIdSignaturePair in protobuf wire format. parse reads tags until the input
 * runs out and handles the three known tags itself. It passes any other tag to defaultCase, which
 * throws, keeps the field or skips it. Both write methods emit the known fields in field-number
 * order, followed by any kept unknown fields. One writes to a sequential stream and the other into
 * a byte array at an offset. A static counter shared by all instances sets the starting capacity
 * of the unknown-field list.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.NodeIdSignaturePair;
import com.evnovia.hapi.platform.state.schema.NodeIdSignaturePairSchema;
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
 * Protobuf codec to read and write bytes for NodeIdSignaturePair
 */
public final class NodeIdSignaturePairProtoCodec implements Codec<NodeIdSignaturePair> {
    /**
     * Grows to the largest number of unknown fields any parse has kept, so later lists start with
     * that capacity.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public NodeIdSignaturePair parse(
            @NonNull ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            //noinspection DuplicatedCode
            long temp_nodeId = 0L;
            int temp_signatureType = 0;
            Bytes temp_signatureBytes = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;

                try {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // we are done
                }

                // The low three bits of a tag are the wire type and the rest is the field number;
                // tag 26 is 3 << 3 | 2, field 3 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = NodeIdSignaturePairSchema.getField(field);

                // The switch matches the whole tag, so a known field number sent with another wire
                // type (tag 10 for field 1, say) reaches defaultCase, where the non-null schema
                // entry makes it throw.
                switch (tag) {
                    // field 1 (node_id), varint
                    case 8 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_nodeId = value;
                    }
                    // field 2 (signature_type), varint
                    case 16 -> {
                        final int value = ProtoParserTools.readInt32(input);
                        temp_signatureType = value;
                    }
                    // field 3 (signature_bytes), length-delimited
                    case 26 -> {
                        // The byte length is checked against maxSize; a repeated tag replaces the
                        // earlier value.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_signatureBytes = value;
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // Kept unknown fields are sorted before the record is built, so their order does not
            // depend on the order in the input.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new NodeIdSignaturePair(
                    temp_nodeId,
                    temp_signatureType,
                    temp_signatureBytes,
                    $unknownFields);
        } catch (Exception anyException) {
            // Existing ParseExceptions pass through unchanged; anything else, including the
            // IOExceptions from defaultCase, is wrapped once.
            if (anyException instanceof ParseException parseException) {
                // rethrow parse exceptions as they are
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the list it was given, or a new one if it had to create it, so the caller must store
     * the result.
     */
    private List<UnknownField> defaultCase(
            final int tag, final int field, final FieldDefinition f,
            final boolean strictMode, final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = (tag & 7);
        // Field number 0 never appears in a valid encoding.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created on the first unknown field, sized from the shared counter.
                $unknownFields = ($unknownFields == null ? new ArrayList<>($initialSizeOfUnknownFieldsArray)
                        : $unknownFields);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the value so the loop resumes at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final NodeIdSignaturePair data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write out all the fields to the output `out`
        ProtoWriterTools.writeLong(out, NodeIdSignaturePairSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeInteger(out, NodeIdSignaturePairSchema.SIGNATURE_TYPE, data.signatureType(), true);
        ProtoWriterTools.writeBytes(out, NodeIdSignaturePairSchema.SIGNATURE_BYTES, data.signatureBytes(), true);
        // Unknown fields follow the known ones, each as a tag rebuilt from its field number and
        // wire-type ordinal, then its stored bytes.
        if (!data.getUnknownFields().isEmpty()) {
            // write out the unknown fields
            data.getUnknownFields().forEach(uf -> {
                // write field tag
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
    public int write(@NonNull final NodeIdSignaturePair data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns how many bytes it wrote, so the offset moves forward and the method
        // returns the total bytes written.
        int offset = startOffset;
        // write out all the fields to the output `output`
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeIdSignaturePairSchema.NODE_ID, data.nodeId(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, NodeIdSignaturePairSchema.SIGNATURE_TYPE, data.signatureType(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NodeIdSignaturePairSchema.SIGNATURE_BYTES, data.signatureBytes(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            // write field tag
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes the next object in the input occupies.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is the position difference across a full parse; the input is consumed and not
        // rewound.
        final long start = input.position();
        parse(input); // parse all the bytes the object has
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final NodeIdSignaturePair data) {
        // Delegates to the record's own size calculation rather than encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final NodeIdSignaturePair item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole next object from the input and compares it with equals, consuming the
        // input as it goes.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeIdSignaturePair getDefaultInstance() {
        return NodeIdSignaturePair.DEFAULT;
    }
}
