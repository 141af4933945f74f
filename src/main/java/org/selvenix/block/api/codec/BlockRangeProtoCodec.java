/*
 * Converts BlockRange records to and from protobuf binary. parseImpl reads tags in a loop and
 * decodes fields 1 and 2 as unsigned 64-bit varints into the start and end values. Every other tag
 * goes to defaultCase, which rejects it, skips it or keeps it as an UnknownField. The two
 * writeImpl methods produce the same bytes, one into a sequential stream and one into a byte array
 * at an offset: both known fields first, then each stored unknown field behind a rebuilt tag. A
 * static capacity hint is shared by all parses and grows to the largest unknown-field count seen.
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

import org.selvenix.block.api.BlockRange;
import org.selvenix.block.api.schema.BlockRangeSchema;

/**
 * Protobuf codec for the {@link BlockRange} data model object. Provides serialization and deserialization logic for
 * Protobuf binary format of the {@link BlockRange} record, including support for unknown fields.
 * <p>
 * This codec extends the base {@link Codec} interface, offering methods for parsing and writing
 * {@link BlockRange} objects to and from their Protobuf binary representation.
 */
public final class BlockRangeProtoCodec extends Codec<BlockRange> {

    /** Initial capacity for unknown fields array. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses one message from the remaining input, and a field that is absent keeps the value 0. A
     * repeated tag overwrites the earlier value, so the last occurrence wins. Any failure that is
     * not already a ParseException, including IOExceptions from defaultCase, is wrapped in a
     * ParseException.
     */
    @Override
    @NonNull
    protected final BlockRange parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit is used up, and this is checked before any byte
        // is read.
        if (maxDepth < 0) {
            throw new ParseException(
                    "Reached maximum allowed depth of nested messages");
        }
        try {
            // initialise to default values
            long temp_range_start = 0;
            long temp_range_end = 0;
            // initialize unknownFields array as null
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {

                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop normally, and the fields
                    // read so far are returned.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The tag holds the field number above a 3-bit wire type: tag 8 is field 1 with
                // wire type 0 (varint), and tag 16 is field 2 with wire type 0.
                final int field = tag >>> 3;
                // Used only by defaultCase. A non-null definition there marks a known field that
                // arrived with a wire type other than varint.
                final FieldDefinition f = BlockRangeSchema.getField(field);

                switch (tag) {
                    // field 1, varint
                    case 8 -> {
                        // Stored in a signed long, so a uint64 above Long.MAX_VALUE shows up as a
                        // negative number.
                        long value = ProtoParserTools.readUint64(input);
                        temp_range_start = value;
                    }
                    // field 2, varint
                    case 16 -> {
                        long value = ProtoParserTools.readUint64(input);
                        temp_range_end = value;
                    }
                    default -> {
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
            }
            if ($unknownFields != null) {
                // Sorts by UnknownField's natural ordering, so the record holds the unknown fields
                // in that order rather than the order they arrived in.
                Collections.sort($unknownFields);
                // Only ever raises the shared hint: if the hint was 1 and this parse kept 3
                // unknown fields, later lists start with capacity 3.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is still null here when no unknown field was recorded.
            return new BlockRange(temp_range_start, temp_range_end, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown unchanged so they are not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag other than 8 and 16. It returns the unknown-field list, which may be newly
     * created here, so the caller must keep the returned reference.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits are the wire type: tag 26 gives field 3 with wire type 2.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0)
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Protobuf defines no wire types 6 or 7, so only 0 to 5 reach ProtoConstants.get.
        if (wireType > 5)
            throw new IOException("Cannot understand wire_type of " + wireType);
        // f is null when the schema lacks the field number. A known field lands in the final else,
        // for example tag 10 (field 1, wire type 2).
        if (f == null) {
            // we can just ignore and skip the unknown field but in strict mode we should throw a
            // parse exception
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // otherwise record them in the unknownFields list if requested
            if (parseUnknownFields) {
                // create list if needed
                if ($unknownFields == null) {
                    // The list is created only when the first unknown field is kept, and it is
                    // sized by the shared hint.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // In this branch and in skipField the payload is consumed from input, bounded by
                // maxSize, so the next loop pass starts on a tag.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return $unknownFields;
    }

    /**
     * Writes field 1, then field 2, then each unknown field in the list's order as a tag followed
     * by its stored bytes.
     */
    @Override
    protected final void writeImpl(@NonNull final BlockRange data, @NonNull final WritableSequentialData out)
            throws IOException {

        ProtoWriterTools.writeLong(out, BlockRangeSchema.RANGE_START, data.rangeStart(), true);
        ProtoWriterTools.writeLong(out, BlockRangeSchema.RANGE_END, data.rangeEnd(), true);

        // Write out any unknown fields in this data item
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // write the tag
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag is field << 3 | wire-type ordinal, so field 5 with wire type 2 gives 42.
            // This relies on ProtoConstants ordinals matching protobuf wire-type numbers, just as
            // ProtoConstants.get(wireType) does when parsing.
            out.writeVarInt(tag, false);
            // The payload bytes kept at parse time are written after the tag without change.
            uf.bytes().writeTo(out);
        });
    }

    /**
     * Writes the same bytes as the stream version into output from startOffset and returns the
     * count written. output must already have room for the whole encoding.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final int writeImpl(@NonNull final BlockRange data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;

        // Each writer returns how many bytes it wrote, so offset keeps pointing at the next free
        // byte.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockRangeSchema.RANGE_START, data.rangeStart(), true);

        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockRangeSchema.RANGE_END, data.rangeEnd(), true);

        // Write out any unknown fields in this data item
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // For example, starting at 10 and ending at offset 14 returns 4.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(BlockRange data) {
        // The size comes from the record itself rather than from encoding it here.
        return data.protobufSize();
    }

    @Override
    public BlockRange getDefaultInstance() {
        return BlockRange.DEFAULT;
    }
}
