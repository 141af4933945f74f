/*
 * Reads and writes FilteredMerkleSubTree messages in protobuf wire format. parse decodes
 * subtree_root_hash, the tree enum and filtered_leaf_count from a tag loop. Every other tag goes
 * through defaultCase, which throws, keeps or skips it. The write methods emit the known fields in
 * field-number order and then replay kept unknown fields. measure and fastEquals reuse parse, and
 * a static counter shared across parses sizes new unknown-field lists.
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

public final class FilteredMerkleSubTreeProtoCodec implements Codec<FilteredMerkleSubTree> {
    /**
     * Static and shared by every parse; it only grows, to the largest unknown-field count seen,
     * and presizes later lists.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    public FilteredMerkleSubTree parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget fails before any input is consumed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes subtreeRootHash = Bytes.EMPTY;
            // Declared as Object because it holds either a SubMerkleTree constant or, for an
            // ordinal this build does not know, a raw Integer.
            Object tree = SubMerkleTree.fromProtobufOrdinal(0);
            int filteredLeafCount = 0;
            // Stays null unless an unknown field is actually kept, avoiding an allocation for
            // ordinary messages.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of input exactly at a tag boundary ends the message rather than
                    // being treated as an error.
                    break;
                }
                // The low three bits of the tag are the wire type; tags 10, 16 and 24 are fields
                // 1, 2 and 3 with wire types 2, 0 and 0.
                final int field = tag >>> 3;
                final FieldDefinition f = FilteredMerkleSubTreeSchema.getField(field);
                // Matching the full tag sends a known field with the wrong wire type to default,
                // where defaultCase throws a bad-tag IOException because f is non-null.
                switch (tag) {
                    case 10: { // subtree_root_hash
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        subtreeRootHash = value;
                        break;
                    }
                    case 16: { // tree
                        // For example, ordinal 99, if SubMerkleTree has no constant for it, maps
                        // to UNRECOGNIZED and is stored as Integer 99 rather than lost.
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final SubMerkleTree value = SubMerkleTree.fromProtobufOrdinal(enumOrdinal);
                        // unrecognized ordinals are kept as raw integers
                        tree = value != SubMerkleTree.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                        break;
                    }
                    case 24: { // filtered_leaf_count
                        // A uint32 is held in a Java int, so values above Integer.MAX_VALUE read
                        // back as negative numbers.
                        final int value = ProtoParserTools.readUint32(input);
                        filteredLeafCount = value;
                        break;
                    }
                    default:
                        unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                }
            }
            if (unknownFields != null) {
                // Sorting gives the kept fields a deterministic order regardless of the order they
                // arrived in.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new FilteredMerkleSubTree(subtreeRootHash, tree, filteredLeafCount, unknownFields);
        } catch (final Exception anyException) {
            // Existing ParseExceptions are rethrown as is; anything else is wrapped, so parse only
            // throws ParseException.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Rejects field 0 and wire types above 5 first. A null schema entry then means an unknown
     * field: it throws in strict mode, is captured as raw bytes if parseUnknownFields is set, and
     * is otherwise skipped. A non-null entry reaching here is a known field with a mismatched wire
     * type. The caller must keep the returned list, because it may be newly created.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    public void write(@NonNull final FilteredMerkleSubTree data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBytes(out, FilteredMerkleSubTreeSchema.SUBTREE_ROOT_HASH, data.subtreeRootHash(), true);
        // Writes the ordinal through treeProtoOrdinal rather than tree(), since the stored value
        // may be a raw Integer instead of an enum constant.
        ProtoWriterTools.writeEnumProtoOrdinal(out, FilteredMerkleSubTreeSchema.TREE, data.treeProtoOrdinal());
        ProtoWriterTools.writeInteger(out, FilteredMerkleSubTreeSchema.FILTERED_LEAF_COUNT, data.filteredLeafCount(), true);
        if (!data.getUnknownFields().isEmpty()) {
            //noinspection DataFlowIssue
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type ordinal, the inverse of the split
                // done during parsing.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull FilteredMerkleSubTree data, @NonNull byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, FilteredMerkleSubTreeSchema.SUBTREE_ROOT_HASH, data.subtreeRootHash(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, FilteredMerkleSubTreeSchema.TREE, data.treeProtoOrdinal());
        // The count is written as an unsigned 32-bit varint, matching how parse reads it with
        // readUint32.
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, FilteredMerkleSubTreeSchema.FILTERED_LEAF_COUNT, data.filteredLeafCount(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written from startOffset, not the new offset.
        return offset - startOffset;
    }

    /**
     * The encoded length is found by running a full parse and taking the difference in position;
     * the input stays advanced past the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final FilteredMerkleSubTree data) {
        // Uses the record's own size calculation; nothing is encoded.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull FilteredMerkleSubTree item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by parsing the whole input and calling equals, not by comparing
        // bytes.
        return (item.equals(parse(input)));
    }

    @Override
    public FilteredMerkleSubTree getDefaultInstance() {
        return FilteredMerkleSubTree.DEFAULT;
    }
}
