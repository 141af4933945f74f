/*
 * Converts MerklePath records to and from protobuf wire bytes: repeated sibling messages in field
 * 1, an unsigned 32-bit path index in field 2, and four byte fields (3 to 6) that share one OneOf
 * content slot. parse loops over the tags. It parses each sibling as a length-bounded nested
 * message with SiblingNode's codec at one less depth, and passes other tags to defaultCase, which
 * rejects, keeps or skips them. Both write methods emit the siblings, the index, the content field
 * that is set, and then the kept unknown fields. The static initialSizeOfUnknownFieldsArray is
 * shared by all parse calls and only grows.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerklePath;
import com.evnovia.hapi.block.stream.MerklePath.ContentOneOfType;
import com.evnovia.hapi.block.stream.SiblingNode;
import com.evnovia.hapi.block.stream.schema.MerklePathSchema;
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
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MerklePathProtoCodec extends Codec<MerklePath> {
    /** Cache field - initial size (number of elements) of unknown fields list when not previously encountered */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Starting content value in parse, kept when none of fields 3 to 6 is present.
     */
    public static final OneOf<ContentOneOfType> CONTENT_UNSET =
            new OneOf<>(ContentOneOfType.UNSET, null);
    /** {@inheritDoc} */
    @Override
    @NonNull
    public MerklePath parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, int maxDepth, final int maxSize)
            throws ParseException {
        // Nested sibling parses receive maxDepth - 1, so a negative value means the nesting limit
        // has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields leave an empty sibling list, index 0 and unset content.
            List<SiblingNode> tempSiblings = Collections.emptyList();
            int tempNextPathIndex = 0;
            OneOf<ContentOneOfType> tempContent = CONTENT_UNSET;
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag ends the message instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                final int field = tag >>> 3;
                // The schema lookup lets defaultCase tell an unknown field from a known field sent
                // with a wrong wire type.
                final FieldDefinition fieldDef = MerklePathSchema.getField(field);

                // Each tag combines field number and wire type: 10 is field 1 length-delimited, 16
                // is field 2 varint, and 26, 34, 42 and 50 are fields 3 to 6 length-delimited.
                switch (tag) {
                    case 10: { // MerklePath.siblings
                        // Each sibling is framed by a varint byte length; a length of 0 yields
                        // SiblingNode.DEFAULT without calling the nested parser.
                        final int messageLength = input.readVarInt(false);
                        final SiblingNode value;
                        if (messageLength == 0) {
                            value = SiblingNode.DEFAULT;
                        } else {
                            // maxSize bounds the byte length of a single sibling.
                            if (messageLength > maxSize) {
                                throw new ParseException("siblings size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the end of the sibling so the nested parser
                            // cannot read into later fields; at position 40 with length 12, for
                            // example, the limit becomes 52. A declared length that runs past the
                            // current limit throws BufferUnderflowException, which is wrapped
                            // later.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SiblingNode.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must stop exactly at the end of the frame;
                                // stopping anywhere else is reported as BufferOverflowException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally leaves the input positioned
                                // correctly for the enclosing message, whether or not the sibling
                                // parsed.
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so at most maxSize siblings are
                        // accepted; maxSize therefore limits the count as well as each byte
                        // length.
                        if (tempSiblings.size() >= maxSize) {
                            throw new ParseException("siblings size %d is greater than max maxSize".formatted(tempSiblings.size()));
                        }
                        // addToList returns the list to keep using, so its result is reassigned on
                        // every call.
                        tempSiblings = ProtoParserTools.addToList(tempSiblings, value);
                        break;
                    }
                    case 16: { // MerklePath.next_path_index
                        // A repeated field 2 replaces the earlier value.
                        final int value = ProtoParserTools.readUint32(input);
                        tempNextPathIndex = value;
                        break;
                    }
                    // Fields 3 to 6 all write the same content slot, so whichever appears last in
                    // the input is kept.
                    case 26: { // MerklePath.hash
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        tempContent = new OneOf<>(ContentOneOfType.HASH, value);
                        break;
                    }
                    case 34: { // MerklePath.state_item_leaf
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        tempContent = new OneOf<>(ContentOneOfType.STATE_ITEM_LEAF, value);
                        break;
                    }
                    case 42: { // MerklePath.block_item_leaf
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        tempContent = new OneOf<>(ContentOneOfType.BLOCK_ITEM_LEAF, value);
                        break;
                    }
                    case 50: { // MerklePath.timestamp_leaf
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        tempContent = new OneOf<>(ContentOneOfType.TIMESTAMP_LEAF, value);
                        break;
                    }
                    default:
                        // All other tags go to defaultCase, which returns the unknown-field list,
                        // possibly newly created.
                        unknownFields = defaultCase(tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Freeze the list of repeated SiblingNode siblings
            if (tempSiblings instanceof UnmodifiableArrayList<SiblingNode> ual) {
                // Only a list of the runtime's UnmodifiableArrayList type is frozen here; the
                // initial empty list is left as it is.
                ual.makeReadOnly();
            }
            if (unknownFields != null) {
                // Unknown fields are sorted by natural order. Later parses then pre-size their
                // lists to the largest count seen so far.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new MerklePath(tempSiblings, tempNextPathIndex, tempContent, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Other failures, including the buffer
            // exceptions thrown above, are wrapped.
            if (anyException instanceof ParseException ex) {
                throw ex;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that matched no case. The list is created lazily on the first kept field;
     * otherwise it is returned as given, possibly null.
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
        // Field number 0 is invalid, so any tag below 8 is rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined; only 0 to 5 reach ProtoConstants.get.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A missing schema entry marks an unknown field. Strict mode fails. Otherwise the field is
        // kept as raw bytes or skipped, and either way the input moves past it.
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
            // The field is known but its wire type matched no case; tag 8, for example, is field 1
            // sent as a varint rather than as a length-delimited message.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFieldList;
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final MerklePath data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write the siblings.
        ProtoWriterTools.writeMessageList(out, MerklePathSchema.SIBLINGS, data.siblings(), SiblingNode.PROTOBUF);

        // Write the nextPathIndex.
        ProtoWriterTools.writeInteger(out, MerklePathSchema.NEXT_PATH_INDEX, data.nextPathIndex(), true);
        // Only the field for the content kind that is set is written, so kind UNSET writes none of
        // fields 3 to 6. The Bytes cast matches what parse stores for these kinds.
        if (data.content().kind() == ContentOneOfType.HASH) {
            // Write the hash.
            ProtoWriterTools.writeBytes(out, MerklePathSchema.HASH, (Bytes) data.content().as(), true);
        }
        if (data.content().kind() == ContentOneOfType.STATE_ITEM_LEAF) {
            // Write the stateItemLeaf.
            ProtoWriterTools.writeBytes(out, MerklePathSchema.STATE_ITEM_LEAF, (Bytes) data.content().as(), true);
        }
        if (data.content().kind() == ContentOneOfType.BLOCK_ITEM_LEAF) {
            // Write the blockItemLeaf.
            ProtoWriterTools.writeBytes(out, MerklePathSchema.BLOCK_ITEM_LEAF, (Bytes) data.content().as(), true);
        }
        if (data.content().kind() == ContentOneOfType.TIMESTAMP_LEAF) {
            // Write the timestampLeaf.
            ProtoWriterTools.writeBytes(out, MerklePathSchema.TIMESTAMP_LEAF, (Bytes) data.content().as(), true);
        }
        // Unknown fields follow the known ones, each with its tag rebuilt from field number and
        // wire-type ordinal; field 9 with ordinal 0, for example, gives 72. The stored bytes
        // follow each tag.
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
    public int write(@NonNull final MerklePath data, @NonNull final byte[] output, final int startOffset) {
        // Produces the same layout as the stream write, but into the given array. Each helper
        // returns the bytes it wrote, so the return value is the total length from startOffset.
        int offset = startOffset;
        // Write the siblings.
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, MerklePathSchema.SIBLINGS, data.siblings(), SiblingNode.PROTOBUF);

        // Write the nextPathIndex.
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, MerklePathSchema.NEXT_PATH_INDEX, data.nextPathIndex(), true);
        if (data.content().kind() == ContentOneOfType.HASH) {
            // Write the hash.
            offset += ProtoArrayWriterTools.writeBytes(output, offset, MerklePathSchema.HASH, (Bytes) data.content().as(), true);
        }
        if (data.content().kind() == ContentOneOfType.STATE_ITEM_LEAF) {
            // Write the stateItemLeaf.
            offset += ProtoArrayWriterTools.writeBytes(output, offset, MerklePathSchema.STATE_ITEM_LEAF, (Bytes) data.content().as(), true);
        }
        if (data.content().kind() == ContentOneOfType.BLOCK_ITEM_LEAF) {
            // Write the blockItemLeaf.
            offset += ProtoArrayWriterTools.writeBytes(output, offset, MerklePathSchema.BLOCK_ITEM_LEAF, (Bytes) data.content().as(), true);
        }
        if (data.content().kind() == ContentOneOfType.TIMESTAMP_LEAF) {
            // Write the timestampLeaf.
            offset += ProtoArrayWriterTools.writeBytes(output, offset, MerklePathSchema.TIMESTAMP_LEAF, (Bytes) data.content().as(), true);
        }
        // Unknown fields are written in stored order, which after parse is sorted order.
        for (final var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing from the current position to the end; the input is consumed.
        final long start = input.position();
        parse(input);
        final long end = input.position();

        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final MerklePath data) {
        // The size comes from the record itself, without encoding it.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final MerklePath item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The whole input is parsed and compared with equals, so this costs a full parse and
        // advances the input.
        return item.equals(parse(input));
    }

    /** {@inheritDoc} */
    @Override
    public MerklePath getDefaultInstance() {
        return MerklePath.DEFAULT;
    }
}
