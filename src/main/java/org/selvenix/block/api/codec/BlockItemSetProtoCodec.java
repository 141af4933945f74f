package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.BlockItemSet;
import org.selvenix.block.api.schema.BlockItemSetSchema;

/**
 * Protobuf codec for parsing and writing {@link BlockItemSet} objects.
 */
public final class BlockItemSetProtoCodec extends Codec<BlockItemSet> {
    /** Start with one as we are most likely to be parsing short repeated fields */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final BlockItemSet parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so recursion stops once the budget is
        // spent.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to collect parsed values
            List<BlockItem> temp_block_items = Collections.emptyList();
            List<UnknownField> unknownFields = null;

            // read sequential fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the message normally; any
                    // other failure propagates.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // we are now at end of stream, break out of while loop
                }
                // Field number taken from the tag; tag 10 gives field 1.
                final int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition fieldDefinition = BlockItemSetSchema.getField(field);
                // The switch is on the whole tag, not the field number, so case 10 only matches
                // field 1 with wire type 2 (1 << 3 | 2 = 10). Field 1 sent with any other wire
                // type falls to the default branch and fails there as a bad tag.
                switch (tag) {
                    case 10: { // block_items
                        final BlockItem value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length carries no bytes, so the default item is used without
                        // touching the limit; it still counts toward the item cap.
                        if (messageLength == 0) {
                            value = BlockItem.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "block_items size " + messageLength + " is greater than max " + maxSize);
                            }
                            // limit, read value and reset the limit
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // Checked before narrowing the limit, so a length that runs past
                                // the enclosing limit fails instead of widening the readable
                                // window.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser sees only this message's bytes and cannot read
                                // into the fields that follow.
                                input.limit(startPos + messageLength);
                                value = BlockItem.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes; a
                                // short read would leave the rest to be read as outer tags.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop gets its original limit
                                // back even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // maxSize also caps the number of items; checking before the add keeps the
                        // list at most maxSize long.
                        if (temp_block_items.size() >= maxSize) {
                            throw new ParseException(
                                    "block_items size %d is greater than max maxSize".formatted(temp_block_items.size()));
                        }
                        temp_block_items = ProtoParserTools.addToList(temp_block_items, value);
                        break;
                    }
                    default: {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDefinition,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // call model constructor to create object
            if (temp_block_items instanceof UnmodifiableArrayList) {
                ((UnmodifiableArrayList<BlockItem>) temp_block_items).makeReadOnly();
            }
            if (unknownFields != null) {
                // Sorted so the writers, which emit unknown fields in list order, put them out by
                // field number.
                Collections.sort(unknownFields);
                // The following code will lock in the largest known size of the unknownFields array. Thus saving over
                // allocating memory when parsing next time.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new BlockItemSet(temp_block_items, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; everything else, including the buffer
            // exceptions thrown above and the IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handle the default case for the parse method.
     *
     * @param tag as read from the input stream
     * @param field as decoded from the tag
     * @param fieldDefinition as read from the schema
     * @param strictMode if true, throw an exception if an unknown field is encountered
     * @param parseUnknownFields if true, parse unknown fields
     * @param unknownFields a list in which to place the unknown fields
     * @param input the input data
     * @param maxSize maximum size of a field to read
     * @return a list of unknown fields, created if necessary.
     * @throws ParseException if strict mode is true and an unknown field is encountered
     * @throws IOException if the tag is bad
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits are the wire type; protobuf defines 0 through 5, so larger values are
        // rejected.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            // If we are in strict mode, throw an exception
            if (strictMode) throw new UnknownFieldException(field);
            // Otherwise, parse unknown fields as bytes if requested or skip it
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Created only for the first kept unknown field, so a null list means none
                    // were kept.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Extract the field and wire type from the tag, then extract the field bytes and store them.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip reading from stream, skipping unknown field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else { // This case should only be possible if the parser code has a bug
            // Reached when the schema knows the field but the tag matched no case, for example tag
            // 8, which is field 1 with wire type 0.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes a BlockItemSet object to the specified output stream.
     *
     * @param data the BlockItemSet object to write
     * @param out the WritableSequentialData output stream where the data will be written
     * @throws IOException if an I/O error occurs during writing
     */
    @Override
    protected final void writeImpl(@NonNull final BlockItemSet data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessageList(out, BlockItemSetSchema.BLOCK_ITEMS, data.blockItems(), BlockItem.PROTOBUF);
        // write unknown fields in field order
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal, the inverse
                // of ProtoConstants.get(wireType) used when parsing; the stored bytes follow the
                // tag unchanged.
                final int tag = uf.field() << ProtoParserTools.TAG_FIELD_OFFSET | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the given {@link BlockItemSet} data to the specified byte array.
     * This method handles serialization of block items and unknown fields into their byte array representation.
     *
     * @param data the {@link BlockItemSet} to write, must not be null.
     * @param output the byte array where the serialized data will be written, must not be null.
     * @param startOffset the position within the byte array where writing should begin.
     * @return the total number of bytes written to the array.
     */
    @Override
    protected final int writeImpl(@NonNull final BlockItemSet data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, BlockItemSetSchema.BLOCK_ITEMS, data.blockItems(), BlockItem.PROTOBUF);
        // write unknown fields in field order
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << ProtoParserTools.TAG_FIELD_OFFSET | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Measure the number of bytes it would take to write the given data object.
     *
     * @param data the object to make measurement for
     * @return number of bytes needed to write it
     */
    @Override
    public int measureRecord(BlockItemSet data) {
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the given schema.
     *
     * @return the default instance
     */
    @Override
    public BlockItemSet getDefaultInstance() {
        return BlockItemSet.DEFAULT;
    }
}
