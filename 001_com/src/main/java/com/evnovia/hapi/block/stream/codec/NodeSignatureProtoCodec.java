package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.NodeSignature;
import com.evnovia.hapi.block.stream.schema.NodeSignatureSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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
 * Protobuf codec for {@link NodeSignature}
 */
public final class NodeSignatureProtoCodec extends Codec<NodeSignature> {

    /** Initial size of unknownFields buffer for object being read */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse bytes to NodeSignature
     *
     * @param input the data to parse from
     * @param strictMode if true, unknown fields cause parse error
     * @param parseUnknownFields if true, unknown fields are parsed to individual elements, otherwise skipped
     * @param maxDepth maximum depth of nested messages
     * @return the parsed object
     * @throws ParseException if the input data could not be parsed
     */
    @NonNull
    @Override
    public NodeSignature parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // The depth check comes before any byte is read, so a negative budget fails even on empty
        // input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long nodeId = 0;
            Bytes signature = Bytes.EMPTY;
            // The list stays null until an unknown field is kept, so the usual parse allocates no
            // list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // If the tag read hits end of input, the loop ends and the fields read so far
                    // are returned.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // end of input reached
                    break;
                }
                // The tag is (field << 3) | wireType. For example, 0x12 gives field 2 and wire
                // type 2.
                final int field = tag >>> 3;
                // fieldDef is only used in the default branch. There it tells an unknown field
                // apart from a known field with an unexpected tag.
                final FieldDefinition fieldDef = NodeSignatureSchema.getField(field);
                switch (tag) {
                    // 0x8 is (1 << 3) | 0: field 1 (nodeId) as a varint. If the field repeats, the
                    // last value wins.
                    case 0x8 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        nodeId = value;
                    }
                    // 0x12 is (2 << 3) | 2: field 2 (signature) length-delimited. Its length is
                    // capped at 2097152 bytes.
                    case 0x12 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        signature = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so such a tag is rejected.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined and are rejected before
                        // ProtoConstants.get is called.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDef == null) {
                            // Strict mode rejects any field number the schema does not define.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Otherwise the unknown field is kept as raw bytes or skipped. Both
                            // paths use the same 2097152-byte cap.
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field number with a wire type other than the ones matched
                            // above is an error and is not skipped.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // Unknown fields are sorted before they are stored. The shared start capacity only
                // grows, up to the most unknown fields seen in one parse.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is null here when no unknown field was kept.
            return new NodeSignature(nodeId, signature, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Anything else, such as the IOExceptions
            // above, is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes the NodeSignature to output
     *
     * @param data the object to write
     * @param out the output stream to write to
     * @throws IOException if there is a problem writing the bytes
     */
    @Override
    public void write(@NonNull final NodeSignature data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order.
        ProtoWriterTools.writeLong(out, NodeSignatureSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeBytes(out, NodeSignatureSchema.SIGNATURE, data.signature(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Unknown fields are written after the known ones, with the tag rebuilt from field
                // number and wire-type ordinal. Field 5 with wire type 2 gives (5 << 3) | 2 = 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Measures the record size at the current position in an input stream by parsing it.
     *
     * @param input the {@link ReadableSequentialData} to measure
     * @return the size of the record at the current position of input data
     * @throws ParseException if the input data could not be parsed
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // measure consumes the record: afterwards the input position is past it. The result is the
        // byte span cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Get the measure size of a NodeSignature object in bytes
     *
     * @param data the Object to get size of
     * @return size of the NodeSignature in bytes
     */
    @Override
    public int measureRecord(NodeSignature data) {
        // The size comes from the object itself, with no re-encoding.
        return data.protobufSize();
    }

    /**
     * Fast equality check for value object and raw data. An example, if value object is fully parsed out and has
     * reference to a byte array that is original source of the data this could do a very fast equals of that byte array
     * verses serializing the object into bytes and doing equals.
     *
     * @param item value item object
     * @param input bytes to compare for equality
     * @return true if item and bytes represent the same object
     * @throws ParseException if the input data could not be parsed
     */
    @Override
    public boolean fastEquals(@NonNull NodeSignature item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // The whole input is parsed and compared, so the input position moves past the record.
        return item.equals(parse(input));
    }

    /**
     * Return the default instance of NodeSignature.
     *
     * @return Default instance of NodeSignature
     */
    @Override
    public NodeSignature getDefaultInstance() {
        return NodeSignature.DEFAULT;
    }
}
