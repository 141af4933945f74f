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

import org.selvenix.block.api.BlockEnd;
import org.selvenix.block.api.schema.BlockEndSchema;

/**
 * PROTO codec for reading and writing Protobuf objects in PROTO format.
 */
public final class BlockEndProtoCodec implements Codec<BlockEnd> {

    /**
     * Initial capacity of the unknown fields list, grown to the largest count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    /**
     * No args Constructor for BlockEndProtoCodec.
     */
    public BlockEndProtoCodec() {
        super();
    }

    /**
     * <p>Parses a BlockEnd from the {@link ReadableSequentialData}.</p>
     *
     * @param input The data to parse the BlockEnd from. Cannot be null.
     * @param strictMode When true, unknown fields in the input MUST cause a parse
     *                   exception. When false, unknown fields may be ignored, or
     *                   may be preserved, in a manner dependent on the second
     *                   "parseUnknownFields" argument.
     * @param parseUnknownFields When true, unknown fields will be preserved in a
     *                           manner dependent on the codec implementation.
     *                           When false, unknown fields are dropped. Unknown
     *                           fields are fields found that do not have a
     *                           corresponding schema definition.
     * @param maxDepth The maximum level that we allow parsing of nested messages.
     * @param maxSize Maximum size allowed for any length delimited field.
     * @return A newly parsed BlockEnd.
     * @throws ParseException If parsing fails.
     */
    @SuppressWarnings({"DuplicatedCode", "DataFlowIssue", "StatementWithEmptyBody"})
    @NonNull
    public BlockEnd parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Fail Fast - maxDepth must be >= 0
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            long temp_block_number = 0;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A truncated input that ends partway through a tag is treated as the end of
                    // the message, not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = BlockEndSchema.getField(field);
                // noinspection EnhancedSwitchMigration
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (varint). Field 1 arriving with any other
                    // wire type falls to the default branch and fails as a bad tag.
                    case 8 /*block_number*/:
                        final long value = ProtoParserTools.readUint64(input);
                        temp_block_number = value;
                        break;

                    default: { // Unknown field, or a known field with an unexpected wire type
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a zero tag is rejected.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Only wire types 0 to 5 are defined. Values 6 and 7 cannot be skipped
                        // safely, so they are rejected.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field);

                            if (parseUnknownFields) {
                                // This capacity hint is shared by all parses and threads without
                                // synchronization. It only sizes the list and never affects the
                                // result.
                                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                $unknownFields.add(new UnknownField(
                                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            // The field is known to the schema but arrived with a wire type this
                            // codec does not expect.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order, so write() emits them
                // in that order, not in their arrival order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new BlockEnd(temp_block_number, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unwrapped. IOException, UnknownFieldException and
            // runtime errors are wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Write the content to the specified {@link WritableSequentialData}. Fields with
     * default values are skipped; unknown fields are written after the known fields.
     *
     * @param data The data to write.
     * @param out The output stream to write to. Cannot be null.
     * @throws IOException If an I/O error occurs.
     */
    @Override
    @SuppressWarnings({"DuplicatedCode", "DataFlowIssue"})
    public void write(
            @NonNull final BlockEnd data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Write out field in the order of fields.
        ProtoWriterTools.writeLong(out, BlockEndSchema.BLOCK_NUMBER, data.blockNumber(), true);
        // Each unknown field is written back as its tag followed by its raw payload bytes, after
        // the known field.
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    /**
     * Write this object as PROTOBUF bytes to a byte array.
     * The byte array must be large enough to hold the PROTOBUF serialized object.
     *
     * @param data   The data to write
     * @param output The bytes representation of the object
     * @param startOffset Position into the output buffer to write at
     * @return Number of bytes written
     */
    @Override
    public int write(
            @NonNull BlockEnd data,
            final @NonNull byte[] output,
            final int startOffset) {
        // No bounds check is made. The caller must size output from measureRecord(data) plus
        // startOffset.
        int offset = startOffset;
        // Uint64 and int64 share the same varint encoding, so writing with writeInt64 matches the
        // readUint64 used in parse.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockEndSchema.BLOCK_NUMBER, data.blockNumber(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes consumed by parsing one BlockEnd from the input.
     *
     * @param input The input to measure.
     * @return The number of bytes consumed.
     * @throws ParseException Thrown if parsing data from the input would fail.
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // This parses a full message to find its length, so input is left positioned just after
        // it.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the number of bytes that the {@code data} record will take up when written as PROTOBUF to a byte array.
     *
     * @param data object to measure.
     * @return number of bytes
     */
    @Override
    public int measureRecord(BlockEnd data) {
        return data.protobufSize();
    }

    /**
     * Equality check between a model object and its binary encoding, done by parsing the input.
     *
     * @param item The data to compare equality with. Cannot be null. <strong>Do not
     *             modify this model object</strong>, as hash codes are cached.
     * @param input The binary stream contents to compare equality with. Cannot be
     *              null. <strong>The position of both streams MUST be at the
     *              beginning of the object being parsed!</strong> If equal, the
     *              position of the binary stream is advanced to just after the
     *              object being parsed. If this method returns {@code false},
     *              then the position of the binary stream is undefined.
     * @return true if the binary stream represents the same state as represented
     *      by the BlockEnd model object. Returns false if the contents are
     *      not equal.
     * @throws ParseException if parsing fails
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public boolean fastEquals(@NonNull final BlockEnd item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This parses in full, with no streaming comparison, and advances input past the message.
        return item.equals(parse(input));
    }

    /**
     * Get the default instance of the message handled by this codec
     * @return the default BlockEnd instance
     */
    @Override
    public BlockEnd getDefaultInstance() {
        return BlockEnd.DEFAULT;
    }
}
