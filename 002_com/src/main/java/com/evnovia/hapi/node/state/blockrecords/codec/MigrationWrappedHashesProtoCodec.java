/*
 * Encodes and decodes MigrationWrappedHashes in protobuf wire format. parse reads one tag after
 * another until the input runs out, stores the three known fields, and hands every other tag to
 * defaultCase, which rejects, keeps or skips it according to the strict and unknown-field flags.
 * Both write methods emit the known fields in field-number order and then any kept unknown fields,
 * so unknown data that parse kept is written back. measure and fastEquals reuse parse, and a
 * static capacity hint is shared by all parse calls.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.MigrationWrappedHashes;
import com.evnovia.hapi.node.state.blockrecords.schema.MigrationWrappedHashesSchema;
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

/** Protobuf Codec for {@link MigrationWrappedHashes} */
public final class MigrationWrappedHashesProtoCodec implements Codec<MigrationWrappedHashes> {
    /**
     * Initial capacity for unknown-field lists. It is shared by every parse call on this class and
     * is only ever raised, to the largest unknown-field count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    public MigrationWrappedHashes parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested codecs receive maxDepth - 1, so this bounds how deep the messages may nest.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields absent from the input keep these defaults; when a field repeats, the later
            // value replaces the earlier one.
            long temp_block_number = 0;
            Bytes temp_consensus_timestamp_hash = Bytes.EMPTY;
            Bytes temp_output_items_tree_root_hash = Bytes.EMPTY;

            // Stays null unless an unknown field is kept, so input with only known fields
            // allocates no list.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag cut off at the end of input ends the loop instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // ran out of bytes
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example, tag 18 is field 2 (2 << 3) with wire type 2.
                final int field = tag >>> 3;
                FieldDefinition f = MigrationWrappedHashesSchema.getField(field);
                // The switch matches the whole tag, so a known field number sent with another wire
                // type falls to the default branch.
                switch (tag) {
                    case 8 /* field 1, varint */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_block_number = value;
                    }
                    case 18 /* field 2, length-delimited */ -> {
                        // maxSize is passed to readBytes as the length limit for the value.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_consensus_timestamp_hash = value;
                    }
                    case 26 /* field 3, length-delimited */ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_output_items_tree_root_hash = value;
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
                // The list is sorted into the natural order of UnknownField before it is stored in
                // the record, whatever order the fields arrived in.
                Collections.sort($unknownFields);
                // Raising the shared hint lets later parses size their lists up front for as many
                // unknown fields as have been seen.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new MigrationWrappedHashes(
                    temp_block_number,
                    temp_consensus_timestamp_hash,
                    temp_output_items_tree_root_hash,
                    $unknownFields);
        } catch (Exception anyException) {
            // rethrow
            if (anyException instanceof ParseException ex) throw ex;
            // A ParseException passes through unchanged, while IO, buffer and any other failures
            // are wrapped in one.
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that parse did not match and returns the unknown-field list, which may have
     * just been created here; the caller must store the return value back, since a null list can
     * be replaced.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final @NonNull ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid, so tags 0 through 7 are rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 through 5 are accepted.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        //
        // at this point we have an unknown field, so handle according to
        // strict mode and parse unknown fields settings.
        //

        if (f == null) {
            // Reached only when the schema has no field with this number; in strict mode that is
            // an error.
            if (strictMode) throw new UnknownFieldException(field);

            if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // Each kept entry holds the field number, its wire type, and the bytes
                // extractField returns (capped by maxSize); write later emits these right after a
                // rebuilt tag.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the value, so the next read starts on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number with an unexpected wire type ends here; for example, tag 10 is
            // field 1 with wire type 2, where field 1 is expected as tag 8.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    public void write(@NonNull final MigrationWrappedHashes data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Fields are written in field-number order: block number, then the two hashes.
        ProtoWriterTools.writeLong(out, MigrationWrappedHashesSchema.BLOCK_NUMBER, data.blockNumber(), true);

        ProtoWriterTools.writeBytes(
                out,
                MigrationWrappedHashesSchema.CONSENSUS_TIMESTAMP_HASH,
                data.consensusTimestampHash(),
                true);

        ProtoWriterTools.writeBytes(
                out,
                MigrationWrappedHashesSchema.OUTPUT_ITEMS_TREE_ROOT_HASH,
                data.outputItemsTreeRootHash(),
                true);

        // Each kept field's tag is rebuilt from its field number and the ordinal of its wire type,
        // so that ordinal must equal the protobuf wire type number.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull final MigrationWrappedHashes data, @NonNull final byte[] output, int startOffset) {
        // The method returns the count of bytes written, not the end offset; for example,
        // startOffset 4 with 30 bytes written returns 30.
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, MigrationWrappedHashesSchema.BLOCK_NUMBER, data.blockNumber(), true);

        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                MigrationWrappedHashesSchema.CONSENSUS_TIMESTAMP_HASH,
                data.consensusTimestampHash(),
                true);

        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                MigrationWrappedHashesSchema.OUTPUT_ITEMS_TREE_ROOT_HASH,
                data.outputItemsTreeRootHash(),
                true);

        // Unknown fields come after the known ones, in the order the record holds them.
        for (final UnknownField unknownFields : data.getUnknownFields()) {
            int tag = unknownFields.field() << 3 | unknownFields.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownFields.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Parses the message only to advance the input, and returns how many bytes were consumed; the
     * parsed value is discarded.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(MigrationWrappedHashes data) {
        // The size comes from the record itself, with no encoding done here.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull MigrationWrappedHashes item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Decodes the input in full and compares the result with equals, so the input position
        // ends past the message.
        return item.equals(parse(input));
    }

    @Override
    public MigrationWrappedHashes getDefaultInstance() {
        return MigrationWrappedHashes.DEFAULT;
    }
}
