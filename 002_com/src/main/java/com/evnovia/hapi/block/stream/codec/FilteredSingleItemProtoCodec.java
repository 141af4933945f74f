/*
 * Converts FilteredSingleItem records to and from protobuf wire bytes, with an item hash in field
 * 1 and a tree enum in field 2. parse walks the tags until the input ends. It stores the two known
 * fields and sends every other tag to defaultCase, which rejects, keeps or skips it. Both write
 * methods emit the known fields and then the kept unknown fields, each with its tag rebuilt.
 * measure and fastEquals both rely on a full parse. The static initialSizeOfUnknownFieldsArray is
 * shared by every parse call and only grows.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.FilteredSingleItem;
import com.evnovia.hapi.block.stream.SubMerkleTree;
import com.evnovia.hapi.block.stream.schema.FilteredSingleItemSchema;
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
 * Protobuf codec for {@link FilteredSingleItem}.
 */
public final class FilteredSingleItemProtoCodec implements Codec<FilteredSingleItem> {
    /** Cache field - initial size (number of elements) of unknown fields list when not previously encountered */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** {@inheritDoc} */
    @Override
    @NonNull
    public FilteredSingleItem parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, int maxDepth, final int maxSize)
            throws ParseException {
        // Nested parsers in this package are called with maxDepth - 1, so a negative value means
        // the nesting limit has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields decode as empty bytes and as the tree constant with protobuf ordinal
            // 0.
            Bytes tempItemHash = Bytes.EMPTY;
            // Held as Object because it ends up as either a SubMerkleTree constant or a raw
            // Integer ordinal; see the tree case below.
            Object tempTree = SubMerkleTree.fromProtobufOrdinal(0);
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag ends the message at that point instead
                    // of failing; the loop also stops once no bytes remain.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // The field number is the tag without its three wire-type bits. It is looked up in
                // the schema so defaultCase can tell a truly unknown field from a known field sent
                // with the wrong wire type.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = FilteredSingleItemSchema.getField(field);

                // Switching on the whole tag matches field and wire type together: 10 is field 1
                // with wire type 2 (length-delimited), and 16 is field 2 with wire type 0
                // (varint). A repeated field replaces the earlier value.
                switch (tag) {
                    case 10: { // FilteredSingleItem.itemHash
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        tempItemHash = value;
                        break;
                    }
                    case 16: { // FilteredSingleItem.tree
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final SubMerkleTree value = SubMerkleTree.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal with no matching constant comes back as UNRECOGNIZED, so the
                        // raw int is kept instead and the number is not lost; ordinal 99, for
                        // example, is stored as Integer 99.
                        tempTree = value != SubMerkleTree.UNRECOGNIZED ? value : enumOrdinal;
                        break;
                    }
                    default:
                        // Any other tag goes to defaultCase, which returns the unknown-field list,
                        // possibly newly created.
                        unknownFields = defaultCase(tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural order before being stored.
                // The pre-size used by later parses only grows: after a message with 3 unknown
                // fields, new lists start with capacity 3.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new FilteredSingleItem(tempItemHash, tempTree, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as an IOException
            // from defaultCase, is wrapped, so callers see only ParseException.
            if (anyException instanceof ParseException ex) {
                throw ex;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that is neither known case. The list is created lazily on the first kept
     * field; otherwise it is returned as given, possibly null.
     */
    private List<UnknownField> defaultCase(final int tag,
                                    final int field,
                                    final FieldDefinition fieldDef,
                                    final boolean strictMode,
                                    final boolean parseUnknownFields,
                                    final List<UnknownField> unknownFields,
                                    final ReadableSequentialData input,
                                    final int maxSize) throws ParseException, IOException {
        List<UnknownField> unknownFieldList = unknownFields;
        // the lowest three bits of the tag hold the wire type
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so any tag below 8 is rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined; only 0 to 5 reach ProtoConstants.get.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A missing schema entry marks an unknown field. Strict mode fails. Otherwise the field is
        // kept as raw bytes or skipped, and either way the read position moves past it.
        if (fieldDef == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFieldList == null) {
                    unknownFieldList = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFieldList.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known, but its wire type matched no case label; tag 8, for
            // example, is field 1 sent as a varint instead of as length-delimited bytes.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFieldList;
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final FilteredSingleItem data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write the itemHash.
        ProtoWriterTools.writeBytes(out, FilteredSingleItemSchema.ITEM_HASH, data.itemHash(), true);

        // Write the tree.
        ProtoWriterTools.writeEnumProtoOrdinal(out, FilteredSingleItemSchema.TREE, data.treeProtoOrdinal());
        // Unknown fields are appended after the known ones. Each tag is rebuilt from field number
        // and wire-type ordinal, so field 7 with ordinal 2 gives (7 << 3) | 2 = 58, and the stored
        // bytes follow it.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    public int write(@NonNull final FilteredSingleItem data, @NonNull final byte[] output, final int startOffset) {
        // Produces the same bytes as the stream write, but into the given array from startOffset.
        // Each helper returns the count it wrote, so offset advances and the return value is the
        // total length.
        int offset = startOffset;
        // Write the itemHash.
        offset += ProtoArrayWriterTools.writeBytes(output, offset, FilteredSingleItemSchema.ITEM_HASH, data.itemHash(), true);

        // Write the tree.
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, FilteredSingleItemSchema.TREE, data.treeProtoOrdinal());
        for (final var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures encoded length by parsing from the current position to the end and taking the
        // position difference; the input is consumed in the process.
        final long start = input.position();
        parse(input);
        final long end = input.position();

        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final FilteredSingleItem data) {
        // The size comes from the record itself, without encoding it.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final FilteredSingleItem item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This is not a byte comparison: the input is fully parsed and compared with equals, and
        // the input is advanced.
        return item.equals(parse(input));
    }

    /** {@inheritDoc} */
    @Override
    public FilteredSingleItem getDefaultInstance() {
        return FilteredSingleItem.DEFAULT;
    }
}
