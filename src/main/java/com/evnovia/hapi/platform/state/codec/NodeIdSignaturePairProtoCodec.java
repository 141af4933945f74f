/*
 * Reads and writes NodeIdSignaturePair in protobuf wire format. parseImpl reads tags until the
 * input runs out and matches the three known fields by their full tag value. Every other tag goes
 * to defaultCase, which rejects malformed tags, throws in strict mode on field numbers the schema
 * lacks, and otherwise keeps or skips the raw field. The two writeImpl overloads encode the same
 * fields, one to a stream and one into a byte array, and both append any retained unknown fields
 * after the known ones. A static counter shared by all parses sets the starting capacity of the
 * unknown-field list.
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
 * Protobuf codec for parsing and writing of NodeIdSignaturePair objects
 */
public final class NodeIdSignaturePairProtoCodec extends Codec<NodeIdSignaturePair> {

    /**
     * Shared by every parse on every instance of this codec; it only grows, through the Math.max
     * after each parse that kept unknown fields.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final NodeIdSignaturePair parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_nodeId = 0L;
            int temp_signatureType = 0;
            Bytes temp_signatureBytes = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // The tag is read as an unsigned varint. An EOFException here ends the loop as
                    // a normal end of message rather than an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break;
                }
                // A tag is the field number shifted left by 3, ORed with the wire type, so tag
                // 0x1A (26) is field 3 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = NodeIdSignaturePairSchema.getField(field);
                // The switch uses the whole tag, so a known field number arriving with an
                // unexpected wire type falls through to defaultCase.
                switch (tag) {
                    // 0x08 is field 1 with wire type 0 (varint); 0x10 below is field 2 with varint
                    // wire type.
                    case 0x08 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        temp_nodeId = value;
                    }
                    case 0x10 -> {
                        final int value = ProtoParserTools.readInt32(input);
                        temp_signatureType = value;
                    }
                    case 0x1A -> {
                        // The length-delimited bytes are read subject to the maxSize limit.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_signatureBytes = value;
                    }
                    default -> $unknownFields = defaultCase(tag,field,f,strictMode,parseUnknownFields,$unknownFields,input,maxSize);
                }
            }
            // The list is sorted, so the order of retained unknown fields does not depend on the
            // order they had in the input.
            if ($unknownFields != null) Collections.sort($unknownFields);
            if ($unknownFields != null) $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            return new NodeIdSignaturePair(temp_nodeId, temp_signatureType, temp_signatureBytes, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is, so it is not wrapped a second time; anything
            // else gets wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the unknown-field list, which may be newly created here, so the caller must store
     * the result. The method throws on field 0, on wire types above 5, and on schema fields whose
     * wire type does not match.
     */
    private List<UnknownField> defaultCase(int tag, int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 0b111;
        // Field number 0 is never valid; for example, tag 0x05 gives field 0.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
                    } else {
                        // A null f means the field number is not in the schema.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // The wire type and the raw value bytes are both kept, so the writers can put
                    // the field back unchanged.
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // When unknown fields are not being kept, the value is still consumed, so the
                    // next read starts at a tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
        } else {
            // This is reached for a schema field with the wrong wire type; for example, tag 0x0A
            // is field 1 with wire type 2, where nodeId expects a varint.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
            }
            return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final NodeIdSignaturePair data, @NonNull final WritableSequentialData out) throws IOException {
        // The known fields are written in field-number order before any unknown fields.
        ProtoWriterTools.writeLong(out, NodeIdSignaturePairSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeInteger(out, NodeIdSignaturePairSchema.SIGNATURE_TYPE, data.signatureType(), true);
        ProtoWriterTools.writeBytes(out, NodeIdSignaturePairSchema.SIGNATURE_BYTES, data.signatureBytes(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt from the field number and the wire-type ordinal, which
                // assumes the ordinal equals the wire-type code given by ProtoConstants.get during
                // parsing. For example, field 5 with ordinal 2 gives tag 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                // The tag is written as an unsigned varint, just as parseImpl reads it.
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same encoding into output, starting at startOffset; the array must have room for
     * the bytes, which measureRecord gives.
     */
    @Override
    protected final int writeImpl(@NonNull final NodeIdSignaturePair data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeIdSignaturePairSchema.NODE_ID, data.nodeId(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, NodeIdSignaturePairSchema.SIGNATURE_TYPE, data.signatureType(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NodeIdSignaturePairSchema.SIGNATURE_BYTES, data.signatureBytes(), true);
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
            }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
        }

    @Override
    public int measureRecord(NodeIdSignaturePair data) {
        // The size is computed by the record itself, not by this codec.
        return data.protobufSize();
    }

    @Override
    public NodeIdSignaturePair getDefaultInstance() {
        return NodeIdSignaturePair.DEFAULT;
        }
}
