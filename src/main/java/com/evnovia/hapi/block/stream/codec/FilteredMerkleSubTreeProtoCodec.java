/*
 * Converts FilteredMerkleSubTree records to and from protobuf wire bytes. parseImpl decodes field
 * 1 as bytes, field 2 as an enum and field 3 as an unsigned 32-bit varint, and passes every other
 * tag to defaultCase. The two writeImpl overloads emit the same layout to a stream or into a byte
 * array. The enum is written through the record's treeProtoOrdinal, and an unrecognized ordinal
 * read in is kept as a raw number. A static capacity hint for unknown-field lists is shared by all
 * parses in this class and only grows.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.FilteredMerkleSubTree;
import com.evnovia.hapi.block.stream.SubMerkleTree;
import com.evnovia.hapi.block.stream.schema.FilteredMerkleSubTreeSchema;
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

/** Codec for parsing and writing FilteredMerkleSubTree objects in protobuf format. */
public final class FilteredMerkleSubTreeProtoCodec extends Codec<FilteredMerkleSubTree> {
    /** Keeps track of unknown field arrays initial size */
    private static int initialSizeOfUnknownFieldsArray = 1;

    public FilteredMerkleSubTreeProtoCodec() {}

    /**
     * Fields missing from the input keep the defaults below, and a repeated field overwrites its
     * earlier value. A negative maxDepth fails before any byte is read.
     */
    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "ConstantConditions"})
    protected final FilteredMerkleSubTree parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object with default values
            Bytes subtreeRootHash = Bytes.EMPTY;
            // holds either a known SubMerkleTree or the raw ordinal of an unrecognized value
            Object tree = SubMerkleTree.fromProtobufOrdinal(0);
            int filteredLeafCount = 0;
            // Stays null until an unknown field is kept, so most messages allocate no list.
            List<UnknownField> unknownFields = null;
            // read all the fields in a loop, till we reach end of input data (or exception)
            while (input.hasRemaining()) {
                final int tag;
                // An EOFException on a tag ends the loop, and the record is built from what was
                // read.
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag shifted right three bits; tag 16 gives 2.
                @SuppressWarnings("unused")
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = FilteredMerkleSubTreeSchema.getField(field);
                // The cases match whole tags. 10 is field 1 with wire type 2, 16 is field 2 with
                // wire type 0, and 24 is field 3 with wire type 0. A known field with another wire
                // type reaches the default branch.
                switch (tag) {
                    case 10 -> { // FIELD subtree_root_hash [ WIRE LENGTH_DELIMITED ]
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        subtreeRootHash = value;
                    }
                    case 16 -> { // FIELD tree [ WIRE VARINT ]
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final SubMerkleTree value = SubMerkleTree.fromProtobufOrdinal(enumOrdinal);
                        // If the ordinal has no known constant it maps to UNRECOGNIZED. The boxed
                        // int is then stored instead, so an ordinal such as 42 is not lost.
                        tree = (value != SubMerkleTree.UNRECOGNIZED) ? value : enumOrdinal;
                    }
                    case 24 -> { // FIELD filtered_leaf_count [ WIRE VARINT ]
                        final int value = ProtoParserTools.readUint32(input);
                        filteredLeafCount = value;
                    }
                    default -> { // ALL OTHER FIELDS
                        // The list may be created inside defaultCase, so it is reassigned on every
                        // call.
                        unknownFields = defaultCase(tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // The list is sorted by UnknownField's natural order, and the shared hint grows to
            // this count, e.g. from 1 to 4.
            if (unknownFields != null) {
                // Sort the array
                Collections.sort(unknownFields);
                // calculate initial capacity to use for next object between this and initial
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // build resulting object from what we have read
            return new FilteredMerkleSubTree(
                    subtreeRootHash,
                    tree,
                    filteredLeafCount,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is. Everything else, including IOExceptions from
            // defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Field 0 and wire types 6 and 7 are rejected. A field not in the schema throws in strict
     * mode, is kept when parseUnknownFields is set, and is skipped otherwise. A schema field
     * arriving here had the wrong wire type and hits the final IOException.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException
    {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (fieldDef == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                return unknownFields;
            } else {
                // Skipping moves input past the payload so the next loop reads a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                return unknownFields;
            }
        }
        throw new IOException("Bad tag [" + tag + "]" + ", field [" + field + "]" + " wireType [" + wireType + "]");
    }

    /**
     * Writes fields 1, 2 and 3 in order, then each unknown field as a rebuilt tag followed by its
     * stored bytes.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final FilteredMerkleSubTree data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write field 1 (subtree_root_hash)
        ProtoWriterTools.writeBytes(out, FilteredMerkleSubTreeSchema.SUBTREE_ROOT_HASH, data.subtreeRootHash(), true);
        // write field 2 (tree)
        ProtoWriterTools.writeEnumProtoOrdinal(out, FilteredMerkleSubTreeSchema.TREE, data.treeProtoOrdinal());
        // write field 3 (filtered_leaf_count)
        ProtoWriterTools.writeInteger(out, FilteredMerkleSubTreeSchema.FILTERED_LEAF_COUNT, data.filteredLeafCount(), true);
        // write unknown fields if any
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This is the inverse of the tag split in parseImpl: field 6 with ordinal 0 gives
                // 48.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the count of bytes written from startOffset; starting at 10 and ending at 30 returns
     * 20. Each helper's return value moves offset forward.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final int writeImpl(
            @NonNull final FilteredMerkleSubTree data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // write field 1 (subtree_root_hash)
        offset += ProtoArrayWriterTools.writeBytes(output, offset, FilteredMerkleSubTreeSchema.SUBTREE_ROOT_HASH, data.subtreeRootHash(), true);
        // write field 2 (tree)
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, FilteredMerkleSubTreeSchema.TREE, data.treeProtoOrdinal());
        // write field 3 (filtered_leaf_count)
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, FilteredMerkleSubTreeSchema.FILTERED_LEAF_COUNT, data.filteredLeafCount(), true);
        // write unknown fields if any
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Uses the record's protobufSize rather than encoding the record.
     */
    @Override
    public int measureRecord(final FilteredMerkleSubTree data) {
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public FilteredMerkleSubTree getDefaultInstance() {
        return FilteredMerkleSubTree.DEFAULT;
    }
}
