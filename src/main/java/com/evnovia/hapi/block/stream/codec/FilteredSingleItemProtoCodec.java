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
 * Protobuf codec for reading and writing instances of {@link FilteredSingleItem} to and from the protobuf binary
 * format.
 */
@SuppressWarnings("DuplicatedCode")
public final class FilteredSingleItemProtoCodec extends Codec<FilteredSingleItem> {
    /**
     * Shared by every parse call on this class. It starts at 1 and only grows, to the largest
     * number of unknown fields seen in one message, so later lists are presized for that count.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an instance of FilteredSingleItem from a ReadableSequentialData input stream.
     *
     * @param input the ReadableSequentialData input stream to read from
     * @param strictMode  If true, any tag in the input stream outside of the tags known in the schema will result in an
     *                    exception. If false, the value will be silently ignored.
     * @param parseUnknownFields If true, any tag in the input stream that is not in the schema for this object will be
     *                           parsed as an {@link UnknownField} and included in the return.
     * @param maxDepth A guard against a stack overflow from a input which might be deeply nested
     * @param maxSize the maximum size of the object. If the object exceeds this size, a ParseException is thrown.
     * @return the parsed FilteredSingleItem
     * @throws ParseException If the parsing fails or the object size exceeds the maxSize.
     */
    @Override
    @NonNull
    public FilteredSingleItem parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses are called with maxDepth - 1, so a negative value means the nesting limit
        // was passed. It is checked before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // struct object holding the incremental state as we parse,
            // initialized at default values, and object references, if any, are null
            Bytes temp_item_hash = Bytes.EMPTY;
            // When field 2 is absent, the tree is the enum value with protobuf ordinal 0.
            SubMerkleTree temp_tree = SubMerkleTree.fromProtobufOrdinal(0);
            // unknown field processing
            List<UnknownField> $unknownFields = null;
            // loop until the input is exhausted or EOF is hit
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Tags are plain unsigned varints with no zigzag. Running out of bytes while
                    // reading one ends the loop instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Input stream is closed, or EOF, we are done here, move on to check and exit
                    break;
                }
                // A tag packs field << 3 | wireType. Tag 10 is field 1 with wire type 2
                // (length-delimited), and tag 16 is field 2 with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = FilteredSingleItemSchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field with
                // an unexpected wire type therefore falls to the default branch.
                switch (tag) {
                    case 10 -> { // field 1 of type BYTES
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // If the field repeats, the last value read wins.
                        temp_item_hash = value;
                    }
                    case 16 -> { // field 2 of type ENUM
                        final SubMerkleTree value = SubMerkleTree.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        temp_tree = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // Strict mode rejects unknown fields even when parseUnknownFields is
                            // true.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                // The list is allocated only on the first unknown field, so
                                // messages without any keep a null list.
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(
                                        field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                // Skipping still consumes the field's bytes, which keeps the next
                                // read on a tag boundary.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            // This is reached only for a schema field number whose wire type does
                            // not match its case, e.g. tag 8 (field 1 sent as a varint).
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            // Sort any unknown fields
            if ($unknownFields != null) {
                // Sorting by UnknownField's natural order means the model, and what write emits,
                // do not depend on the order of fields in the input.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // build result object just passing in the fields
            return new FilteredSingleItem(temp_item_hash, temp_tree, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException, such as the depth check failing inside a nested call, passes
            // through unwrapped. IOException, buffer exceptions and any other exception are
            // wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a FilteredSingleItem object to a WritableSequentialData stream.
     *
     * @param data the instance to write
     * @param out the WritableSequentialData target
     * @throws IOException If an I/O error occurs during writing
     */
    @Override
    public void write(@NonNull final FilteredSingleItem data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, and unknown fields always follow them,
        // so a round trip moves unknown fields to the end.
        ProtoWriterTools.writeBytes(out, FilteredSingleItemSchema.ITEM_HASH, data.itemHash(), true);
        ProtoWriterTools.writeEnum(out, FilteredSingleItemSchema.TREE, data.tree());
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored field number and wire type ordinal. For
                // example, field 5 with wire type 2 gives 5 << 3 | 2 = 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the field's payload after its tag, written back unchanged.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a FilteredSingleItem object to a byte array using direct byte array methods.
     *
     * @param data the FilteredSingleItem object to write to bytes
     * @param output the byte array to write to
     * @param startOffset the offset in the byte array to start writing from
     * @return the number of bytes written
     */
    @Override
    public int write(@NonNull final FilteredSingleItem data, @NonNull final byte[] output, final int startOffset) {
        // No bounds are checked here. The offset simply advances by each writer's return value.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, FilteredSingleItemSchema.ITEM_HASH, data.itemHash(),
                true);
        offset += ProtoArrayWriterTools.writeEnum(output, offset, FilteredSingleItemSchema.TREE, data.tree());
        // write unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This is the count of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes the next object in the input takes, found by parsing it.
     *
     * @param input the ReadableSequentialData containing the data to measure
     * @return the size in bytes
     * @throws ParseException if an error occurs while parsing
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is how far the position moves while parsing. The input is left positioned
        // after the parsed bytes.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The cast assumes fewer than 2^31 bytes were consumed.
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes of protobuf encoding of the data.
     *
     * @param data the data object to measure
     * @return size in bytes of the protobuf encoding of the given data item
     */
    @Override
    public int measureRecord(FilteredSingleItem data) {
        return data.protobufSize();
    }

    /**
     * Fast equality check for an instance of FilteredSingleItem with the serialized form of this object.
     * @param item the instance to compare
     * @param input the data containing the serialized form to compare with
     * @return true if the models are equal, false otherwise
     * @throws ParseException if parsing fails
     */
    @Override
    public boolean fastEquals(@NonNull final FilteredSingleItem item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by fully parsing the input and calling the model's equals, with no
        // byte-level shortcut.
        return item.equals(parse(input));
    }

    /**
     * The default instance of the FilteredSingleItem model object.
     */
    @Override
    public FilteredSingleItem getDefaultInstance() {
        return FilteredSingleItem.DEFAULT;
    }
}
