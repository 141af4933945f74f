/*
 * Converts BlockRequest records to and from protobuf binary. Field 1 (an unsigned 64-bit varint)
 * and field 2 (a bool varint) are the two cases of one oneof, held as a single OneOf value.
 * parseImpl reads tags in a loop and sends other tags to defaultCase, which rejects, skips or
 * keeps them as UnknownFields. The two writeImpl methods write whichever oneof case is set and
 * then each stored unknown field, one into a stream and one into a byte array at an offset. A
 * static capacity hint, shared by all parses, sizes new unknown-field lists.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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

import org.selvenix.block.api.BlockRequest;
import org.selvenix.block.api.schema.BlockRequestSchema;

/**
 * Protobuf codec for the {@link BlockRequest} data model object. Provides serialization and deserialization logic for
 * Protobuf binary format of the {@link BlockRequest} record, including support for unknown fields.
 * <p>
 * This codec extends the base {@link Codec} interface, offering methods for parsing and writing
 * {@link BlockRequest} objects to and from their Protobuf binary representation.
 */
public final class BlockRequestProtoCodec extends Codec<BlockRequest> {

    /** OneOf default instance to use when the oneof is UNSET */
    public static final OneOf<BlockRequest.BlockSpecifierOneOfType> BLOCK_SPECIFIER_UNSET =
            new OneOf<>(BlockRequest.BlockSpecifierOneOfType.UNSET, null);
    /** Initial capacity for unknown fields array. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses one message from the remaining input. With neither field present the specifier stays
     * BLOCK_SPECIFIER_UNSET. Any failure that is not already a ParseException is wrapped in a
     * ParseException.
     */
    @Override
    @NonNull
    protected final BlockRequest parseImpl(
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
            OneOf<BlockRequest.BlockSpecifierOneOfType> temp_block_specifier = BLOCK_SPECIFIER_UNSET;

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
                // Tag 8 is field 1 with wire type 0, and tag 16 is field 2 with wire type 0. The
                // field number is tag >>> 3.
                final int field = tag >>> 3;
                // Used only by defaultCase, where a non-null definition marks a known field that
                // arrived with the wrong wire type.
                final FieldDefinition f = BlockRequestSchema.getField(field);

                switch (tag) {
                    // field 1, varint
                    case 8 -> {
                        long value = ProtoParserTools.readUint64(input);
                        // Each case replaces the whole OneOf, so when fields 1 and 2 both appear,
                        // the one later in the input decides the case.
                        temp_block_specifier = new OneOf<>(BlockRequest.BlockSpecifierOneOfType.BLOCK_NUMBER, value);
                    }
                    // field 2, varint
                    case 16 -> {
                        // The boolean is stored boxed in the OneOf, and writeImpl casts it back to
                        // Boolean.
                        boolean value = ProtoParserTools.readBool(input);
                        temp_block_specifier =
                                new OneOf<>(BlockRequest.BlockSpecifierOneOfType.RETRIEVE_LATEST, value);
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
                // Sorts by UnknownField's natural ordering rather than keeping arrival order.
                Collections.sort($unknownFields);
                // Only ever raises the shared hint: a parse that keeps 4 unknown fields makes
                // later lists start with capacity 4.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is still null here when no unknown field was recorded.
            return new BlockRequest(temp_block_specifier, $unknownFields);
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
     * created here, so the caller must store the returned reference.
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
        if (field == 0)
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Protobuf defines no wire types 6 or 7, so only 0 to 5 reach ProtoConstants.get.
        if (wireType > 5)
            throw new IOException("Cannot understand wire_type of " + wireType);
        // f is null when the schema lacks the field number. A known field lands in the final else,
        // for example tag 18 (field 2, wire type 2).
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
     * Writes at most one known field, chosen by the OneOf kind, so an UNSET specifier writes only
     * the unknown fields.
     */
    @Override
    protected final void writeImpl(@NonNull final BlockRequest data, @NonNull final WritableSequentialData out)
            throws IOException {

        // The cast to Long matches the boxed value that parseImpl stores for BLOCK_NUMBER.
        if (data.blockSpecifier().kind() == BlockRequest.BlockSpecifierOneOfType.BLOCK_NUMBER)
            ProtoWriterTools.writeLong(out, BlockRequestSchema.BLOCK_NUMBER, (Long) data.blockSpecifier().as(), true);
        if (data.blockSpecifier().kind() == BlockRequest.BlockSpecifierOneOfType.RETRIEVE_LATEST)
            ProtoWriterTools.writeBoolean(out, BlockRequestSchema.RETRIEVE_LATEST, (Boolean) data.blockSpecifier().as(), true);

        // Write out any unknown fields in this data item
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // write the tag
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag is field << 3 | wire-type ordinal, so field 5 with wire type 0 gives 40.
            // This relies on the ordinals matching protobuf wire-type numbers.
            out.writeVarInt(tag, false);
            // The payload bytes kept at parse time are written after the tag without change.
            uf.bytes().writeTo(out);
        });
    }

    /**
     * Writes the same bytes as the stream version into output from startOffset and returns the
     * count written. output must already have room.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final int writeImpl(@NonNull final BlockRequest data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;

        // Each writer returns how many bytes it wrote, so offset keeps pointing at the next free
        // byte.
        if (data.blockSpecifier().kind() == BlockRequest.BlockSpecifierOneOfType.BLOCK_NUMBER)
            offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockRequestSchema.BLOCK_NUMBER, ((Long) data.blockSpecifier().as()), true);
        if (data.blockSpecifier().kind() == BlockRequest.BlockSpecifierOneOfType.RETRIEVE_LATEST)
            offset += ProtoArrayWriterTools.writeBoolean(
                    output, offset, BlockRequestSchema.RETRIEVE_LATEST, (Boolean) data.blockSpecifier().as(), true);

        // Write out any unknown fields in this data item
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // For example, starting at 0 and ending at offset 3 returns 3.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(BlockRequest data) {
        // The size comes from the record rather than from encoding it here.
        return data.protobufSize();
    }

    @Override
    public BlockRequest getDefaultInstance() {
        return BlockRequest.DEFAULT;
    }
}
