/*
 * Reads and writes NodeTssMetadata in protobuf binary form. parse loops over tagged fields until
 * the input runs out and keeps the last value seen for each of the seven known fields. Fields the
 * schema does not define are rejected, collected or skipped, depending on the flags. The two write
 * methods emit the known fields in field-number order, then any collected unknown fields, either
 * to a sequential stream or into a byte array that reports its byte count. measure and fastEquals
 * reuse parse. The only shared state is a static sizing hint for the unknown-field list.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.NodeTssMetadata;
import com.evnovia.node.internal.network.schema.NodeTssMetadataSchema;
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

public final class NodeTssMetadataProtoCodec extends Codec<NodeTssMetadata> {
    // Grows to the largest number of unknown fields seen in a parsed message
    private static int initialSizeOfUnknownFieldsArray = 1;

    @NonNull @Override
    public NodeTssMetadata parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Refused before reading so that a negative depth budget fails even on empty input.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long tempNodeId = 0L;
            int tempPartyId = 0;
            long tempTssWeight = 0L;
            Bytes tempHintsKey = Bytes.EMPTY;
            Bytes tempBlsPrivateKey = Bytes.EMPTY;
            Bytes tempSchnorrPublicKey = Bytes.EMPTY;
            Bytes tempSchnorrPrivateKey = Bytes.EMPTY;
            // Stays null until the first unknown field is kept, so a message without unknown
            // fields allocates no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the message just as exhausted input
                    // would.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs the field number and the wire type: tag >>> 3 is the field number
                // and tag & 7 is the wire type. Example: 34 gives field 4 with wire type 2
                // (length-delimited).
                final int fieldNum = tag >>> 3;
                final FieldDefinition fieldDefinition = NodeTssMetadataSchema.getField(fieldNum);
                // Cases match the whole tag, so a known field is accepted only with its expected
                // wire type. 8, 16 and 24 are fields 1 to 3 as varints, and 34 to 58 are fields 4
                // to 7 as length-delimited bytes. A repeated field overwrites the earlier value.
                switch (tag) {
                    case 8 -> tempNodeId = ProtoParserTools.readUint64(input);
                    case 16 -> tempPartyId = ProtoParserTools.readUint32(input);
                    case 24 -> tempTssWeight = ProtoParserTools.readUint64(input);
                    // Byte fields are read with maxSize as their length limit.
                    case 34 -> tempHintsKey = ProtoParserTools.readBytes(input, maxSize);
                    case 42 -> tempBlsPrivateKey = ProtoParserTools.readBytes(input, maxSize);
                    case 50 -> tempSchnorrPublicKey = ProtoParserTools.readBytes(input, maxSize);
                    case 58 -> tempSchnorrPrivateKey = ProtoParserTools.readBytes(input, maxSize);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so a tag below 8 is rejected
                        // here.
                        if (fieldNum == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        // Wire types above 5 are undefined in protobuf.
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            // Field was not expected, so put it in place as an unknown field (or skip it)
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    // Pre-sized from the largest unknown-field count seen by
                                    // earlier parses.
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                // The wire-type number is mapped to its enum through
                                // ProtoConstants.get, and the field content is kept as bytes so
                                // the write methods can emit it again after the known fields.
                                unknownFields.add(new UnknownField(
                                        fieldNum,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                // Skipping advances the input past the field's content without
                                // keeping it.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            // Reaching here means the schema knows this field number but the tag
                            // matched no case above, that is, the wire type is wrong. Such a field
                            // is rejected rather than stored as unknown.
                            throw new IOException("Bad tag [" + tag + "], field ["
                                    + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // When fastEquals comparison is done this list must always be in same order
                Collections.sort(unknownFields);
                // Raises the shared hint so later parses start with a list big enough for this
                // many unknown fields.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new NodeTssMetadata(
                    tempNodeId,
                    tempPartyId,
                    tempTssWeight,
                    tempHintsKey,
                    tempBlsPrivateKey,
                    tempSchnorrPublicKey,
                    tempSchnorrPrivateKey,
                    unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through as is; any other exception is wrapped exactly once.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Known fields go out in field-number order, followed by unknown fields in the sorted order
     * parse left them in.
     */
    public void write(@NonNull final NodeTssMetadata data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, NodeTssMetadataSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeInteger(out, NodeTssMetadataSchema.PARTY_ID, data.partyId(), true);
        ProtoWriterTools.writeLong(out, NodeTssMetadataSchema.TSS_WEIGHT, data.tssWeight(), true);
        ProtoWriterTools.writeBytes(out, NodeTssMetadataSchema.HINTS_KEY, data.hintsKey(), true);
        ProtoWriterTools.writeBytes(out, NodeTssMetadataSchema.BLS_PRIVATE_KEY, data.blsPrivateKey(), true);
        ProtoWriterTools.writeBytes(out, NodeTssMetadataSchema.SCHNORR_PUBLIC_KEY, data.schnorrPublicKey(), true);
        ProtoWriterTools.writeBytes(out, NodeTssMetadataSchema.SCHNORR_PRIVATE_KEY, data.schnorrPrivateKey(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type enum's ordinal, so
                // that ordinal has to equal the protobuf wire-type number that ProtoConstants.get
                // maps from during parse. Example: field 9 with wire type 2 gives (9 << 3) | 2 =
                // 74.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull final NodeTssMetadata data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote. offset advances by that amount, and
        // the method returns the total written since startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeTssMetadataSchema.NODE_ID, data.nodeId(),true);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, NodeTssMetadataSchema.PARTY_ID, data.partyId(),true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeTssMetadataSchema.TSS_WEIGHT, data.tssWeight(),true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NodeTssMetadataSchema.HINTS_KEY, data.hintsKey(),true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NodeTssMetadataSchema.BLS_PRIVATE_KEY, data.blsPrivateKey(),true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NodeTssMetadataSchema.SCHNORR_PUBLIC_KEY, data.schnorrPublicKey(),true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NodeTssMetadataSchema.SCHNORR_PRIVATE_KEY, data.schnorrPrivateKey(),true);
        for (final var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // Each unknown field is written as its tag in unsigned varint form, followed by its
            // stored bytes.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Finds one message's encoded length by fully parsing it and taking the difference in
     * position. The input is consumed and left just past the message, and the long difference is
     * narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(NodeTssMetadata nodeTssMetadata) {
        // Uses the record's own size computation instead of encoding it.
        return nodeTssMetadata.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull NodeTssMetadata item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality here costs a full parse and advances the input; it is not a byte-by-byte
        // comparison.
        return item.equals(parse(input));
    }

    @Override
    public NodeTssMetadata getDefaultInstance() {
        return NodeTssMetadata.DEFAULT;
    }
}
