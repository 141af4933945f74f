/*
 * Converts SubscribeStreamRequest records to and from protobuf bytes. parse loops over tags, keeps
 * the start and end block numbers from fields 1 and 2, and passes any other tag to defaultCase,
 * which rejects, records or skips it. Recorded unknown fields are sorted and stored on the record.
 * Both write methods emit them after the two known fields. A static capacity hint for the
 * unknown-field list is shared by all parses.
 */
package org.selvenix.block.api.codec;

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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.SubscribeStreamRequest;
import org.selvenix.block.api.schema.SubscribeStreamRequestSchema;

/**
 * Protobuf codec for SubscribeStreamRequest objects.
 *
 * @see SubscribeStreamRequest
 */
public final class SubscribeStreamRequestProtoCodec implements Codec<SubscribeStreamRequest> {
    /**
     * Grows to the largest number of unknown fields seen in one message and is never lowered.
     * Being static, it is shared by every instance.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("UnnecessaryLocalVariable")
    public SubscribeStreamRequest parse(@NonNull final ReadableSequentialData in, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // A negative remaining depth ends parsing before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Both block numbers stay 0 when their fields are absent from the input.
            long temp_start_block_number = 0L;
            long temp_end_block_number = 0L;
            @SuppressWarnings("UnusedAssignment") List<UnknownField> $unknownFields = null;
            while(in.hasRemaining()) {
                final int tag;
                try {
                    // Reaching the end of data exactly at a tag boundary ends the message
                    // normally.
                    tag = in.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Tag 16 splits into field 2 (16 >>> 3) and wire type 0 (16 & 7), a varint.
                final int field = tag >>> 3;
                final FieldDefinition f = SubscribeStreamRequestSchema.getField(field);
                // Both known cases need wire type 0. Field 1 or 2 sent with another wire type,
                // such as tag 10, reaches defaultCase and is rejected there as a bad tag.
                switch (tag) {
                    case 8 -> { // FIELD SubscribeStreamRequest.start_block_number [WIRE_TYPE VARINT]
                        // uint64
                        final long value = ProtoParserTools.readUint64(in);
                        temp_start_block_number = value;
                    }
                    case 16 -> { // FIELD SubscribeStreamRequest.end_block_number [WIRE_TYPE VARINT]
                        // uint64
                        final long value = ProtoParserTools.readUint64(in);
                        temp_end_block_number = value;
                    }
                    // The returned list replaces the local one, because defaultCase creates it on
                    // the first unknown field.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, in, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting fixes the order of unknown fields whatever order they arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new SubscribeStreamRequest(temp_start_block_number, temp_end_block_number, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through as they are, and every other exception is wrapped in
            // one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** Default case for parsing */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData in, final int maxSize) throws ParseException, IOException {
        // The checks run in order: field 0 and wire types above 5 are malformed. A field missing
        // from the schema throws in strict mode, is recorded when parseUnknownFields is set, and
        // is otherwise skipped past. A schema field that reached here came with the wrong wire
        // type and is reported as a bad tag.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The field number, wire type and raw bytes are kept together so write can emit
                // the field again unchanged.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(in, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(in, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final SubscribeStreamRequest data, @NonNull final WritableSequentialData out) throws IOException {
        // Start is written before end, matching field numbers 1 and 2, and unknown fields follow
        // them.
        ProtoWriterTools.writeLong(out, SubscribeStreamRequestSchema.START_BLOCK_NUMBER, data.startBlockNumber(), true);
        ProtoWriterTools.writeLong(out, SubscribeStreamRequestSchema.END_BLOCK_NUMBER, data.endBlockNumber(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from its parts: field 7 with wire type 0 gives 7 << 3 | 0 = 56.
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
    public int write(@NonNull final SubscribeStreamRequest data, @NonNull final byte[] out, final int pos) {
        // Each writer returns the bytes it wrote, so offset advances past each field, and the
        // total since pos is returned. The array must have room for the whole encoding.
        int offset = pos;
        offset += ProtoArrayWriterTools.writeInt64(out, offset, SubscribeStreamRequestSchema.START_BLOCK_NUMBER, data.startBlockNumber(), true);
        offset += ProtoArrayWriterTools.writeInt64(out, offset, SubscribeStreamRequestSchema.END_BLOCK_NUMBER, data.endBlockNumber(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(out, offset, tag);
            offset += uf.bytes().writeTo(out,offset);
        }
        return offset - pos;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData in) throws ParseException {
        // Gets the length by parsing the whole message and comparing positions, so it consumes the
        // input and throws on malformed bytes.
        final long start = in.position();
        this.parse(in);
        final long end = in.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SubscribeStreamRequest data) {
        // The size comes from the record, without encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull SubscribeStreamRequest item, @NonNull ReadableSequentialData in) throws ParseException {
        // Parses the input fully, consuming it, and compares the result with equals rather than
        // comparing bytes.
        return item.equals(this.parse(in));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SubscribeStreamRequest getDefaultInstance() {
        return SubscribeStreamRequest.DEFAULT;
    }
}
