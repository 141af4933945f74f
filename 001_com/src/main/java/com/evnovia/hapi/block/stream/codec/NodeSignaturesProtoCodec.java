package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.NodeSignature;
import com.evnovia.hapi.block.stream.NodeSignatures;
import com.evnovia.hapi.block.stream.schema.NodeSignaturesSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link NodeSignatures}
 */
public final class NodeSignaturesProtoCodec extends Codec<NodeSignatures> {

    /** Initial size of unknownFields buffer for object being read */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse bytes to NodeSignatures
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
    public NodeSignatures parse(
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
            // The result of addToList is reassigned each time, because the starting
            // Collections.emptyList() cannot be added to.
            List<NodeSignature> nodeSignatures = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // If the tag read hits end of input, the loop ends and the elements read so
                    // far are returned.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // end of input reached
                    break;
                }
                // The tag is (field << 3) | wireType, and the low three bits are the wire type.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = NodeSignaturesSchema.getField(field);
                switch (tag) {
                    // 0xa is (1 << 3) | 2: field 1, length-delimited. Each occurrence adds one
                    // NodeSignature.
                    case 0xa -> {
                        final NodeSignature value;
                        // A zero length prefix gives the default instance without calling the
                        // nested parser.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NodeSignature.DEFAULT;
                        } else {
                            // A message length above 2097152 bytes is rejected before the limit is
                            // changed.
                            if (messageLength > 2097152L) {
                                throw new ParseException(
                                        "node_signatures size " + messageLength + " is greater than max 2097152");
                            }
                            // The limit is narrowed to the end of the element, so the nested
                            // parser cannot read past it. The finally block restores the limit
                            // even when the parse fails.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit is rejected. For
                                // example, start 10, length 20 and limit 25 gives 30 > 25, which
                                // is an underflow.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The nested parse gets maxDepth - 1, so deep nesting uses up the
                                // budget.
                                value = NodeSignature.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes. A
                                // shorter read is rejected as well.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so the list never holds more than
                        // 2097152 elements.
                        if (nodeSignatures.size() >= 2097152L) {
                            throw new ParseException(
                                    "node_signatures size %d is greater than max 2097152".formatted(nodeSignatures.size()));
                        }
                        nodeSignatures = ProtoParserTools.addToList(nodeSignatures, value);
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
                            // A known field number with a wire type other than length-delimited is
                            // an error and is not skipped.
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
            return new NodeSignatures(nodeSignatures, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. The buffer exceptions and IOExceptions
            // thrown above are wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes the NodeSignatures to output
     *
     * @param data the object to write
     * @param out the output stream to write to
     * @throws IOException if there is a problem writing the bytes
     */
    @Override
    public void write(@NonNull final NodeSignatures data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each element is written under field 1, encoded with NodeSignature.PROTOBUF.
        ProtoWriterTools.writeMessageList(
                out,
                NodeSignaturesSchema.NODE_SIGNATURES,
                data.nodeSignatures(),
                NodeSignature.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Unknown fields are written after the list, with the tag rebuilt from field
                // number and wire-type ordinal. Field 3 with wire type 0 gives 24.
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
     * Get the measure size of a NodeSignatures object in bytes
     *
     * @param data the Object to get size of
     * @return size of the NodeSignatures in bytes
     */
    @Override
    public int measureRecord(NodeSignatures data) {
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
    public boolean fastEquals(@NonNull NodeSignatures item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // The whole input is parsed and compared, so the input position moves past the record.
        return item.equals(parse(input));
    }

    /**
     * Return the default instance of NodeSignatures.
     *
     * @return Default instance of NodeSignatures
     */
    @Override
    public NodeSignatures getDefaultInstance() {
        return NodeSignatures.DEFAULT;
    }
}
