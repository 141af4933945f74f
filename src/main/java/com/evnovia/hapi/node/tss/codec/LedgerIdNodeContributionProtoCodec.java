package com.evnovia.hapi.node.tss.codec;

import com.evnovia.hapi.node.tss.LedgerIdNodeContribution;
import com.evnovia.hapi.node.tss.schema.LedgerIdNodeContributionSchema;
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
 * Protobuf codec for reading and writing a LedgerIdNodeContribution object.
 */
public final class LedgerIdNodeContributionProtoCodec extends Codec<LedgerIdNodeContribution> {
    /**
     * Shared by all parses. It grows to the largest unknown-field count seen so far, so later
     * lists start with enough room.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parse from protobuf encoded data to object
     *
     * @param input to read the object from
     * @param strictMode If true, we will throw upon encountering an unknown field.
     * @param parseUnknownFields If true, we will keep unknown fields, otherwise they will be dropped.
     * @param maxDepth A limit on the maximum levels of nesting to parse for a object's sub-messages
     * @param maxSize The maximum size of the object to parse in protobuf encoded data.
     * @return a constructed object
     * @throws com.evnovia.pbj.runtime.ParseException If parsing fails.
     */
    @Override
    @NonNull
    protected final LedgerIdNodeContribution parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all field defaults
            long temp_node_id = 0;
            long temp_weight = 0;
            Bytes temp_history_proof_key = Bytes.EMPTY;

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // If we reach EOF, then we are done parsing.
                    break;
                }
                // The low 3 bits of the tag are the wire type; the remaining bits are the field
                // number.
                final int field = tag >>> 3;
                final FieldDefinition f = LedgerIdNodeContributionSchema.getField(field);
                // Switching on the whole tag accepts a known field only with its expected wire
                // type. 8 is field 1 as a varint, 16 is field 2 as a varint, and 26 is field 3
                // length-delimited ((3 << 3) | 2). Any other tag goes to defaultCase.
                switch (tag) {
                    case 8:
                        {
                            final long value = ProtoParserTools.readUint64(input);
                            temp_node_id = value;
                            break;
                        }
                    case 16:
                        {
                            final long value = ProtoParserTools.readUint64(input);
                            temp_weight = value;
                            break;
                        }
                    case 26:
                        {
                            // maxSize bounds the number of bytes this field may read.
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_history_proof_key = value;
                            break;
                        }

                    default:
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                }
            }
            if ($unknownFields != null) {
                // The writers emit unknown fields in list order, so sorting fixes the order in
                // which they are written back.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new LedgerIdNodeContribution(temp_node_id, temp_weight, temp_history_proof_key, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; any other exception is wrapped exactly
            // once.
            if (anyException instanceof ParseException p) {
                throw p;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // Only wire types 0 to 5 exist; 6 and 7 are rejected below.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so it means corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // The list is created lazily, so messages without unknown fields keep null.
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // The value is consumed even when it is discarded, so the next read starts at
                    // a tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // A known field arrived with an unexpected wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Write the content to the supplied WritableStreamingData. All fields will be written
     * in field number order.
     *
     * @param data The data to write.
     * @param out The output stream to write to.
     */
    @Override
    protected final void writeImpl(@NonNull final LedgerIdNodeContribution data, @NonNull final WritableSequentialData out)
            throws IOException {
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, LedgerIdNodeContributionSchema.NODE_ID, data.nodeId(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, LedgerIdNodeContributionSchema.WEIGHT, data.weight(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(out, LedgerIdNodeContributionSchema.HISTORY_PROOF_KEY, data.historyProofKey(), true);
        // Unknown fields follow the known ones. Each is written as its rebuilt tag followed by the
        // raw value bytes kept at parse time.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the supplied byte array. All fields will be written
     * in field number order.
     *
     * @param data The data to write.
     * @param output The byte array to write to.
     * @param startOffset The offset in the array to start writing at.
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final LedgerIdNodeContribution data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, LedgerIdNodeContributionSchema.NODE_ID, data.nodeId(), true);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, LedgerIdNodeContributionSchema.WEIGHT, data.weight(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, LedgerIdNodeContributionSchema.HISTORY_PROOF_KEY, data.historyProofKey(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes needed to write the {@link LedgerIdNodeContribution} to protobuf encoded data.
     *
     * @param data The data.
     * @return the size of given data if written to protobuf
     */
    @Override
    public int measureRecord(LedgerIdNodeContribution data) {
        // Uses the size cached on the object rather than recomputing it.
        return data.protobufSize();
    }

    /**
     * Gets the default instance for use as a default value.
     */
    @Override
    public LedgerIdNodeContribution getDefaultInstance() {
        return LedgerIdNodeContribution.DEFAULT;
    }
}
