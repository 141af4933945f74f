/*
 * Reads and writes RedactedItem in protobuf binary form. parseImpl reads tags until the input runs
 * out, handles the three known field tags directly and passes every other tag to defaultCase,
 * which throws, skips the value, or keeps it as an UnknownField. The two writeImpl overloads emit
 * the same layout, one to a stream and one into a byte array, and both finish with any kept
 * unknown fields so they survive a round trip. The static $initialSizeOfUnknownFieldsArray is
 * shared by all parses and only grows; it sizes the next unknown-field list after the largest one
 * seen so far.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RedactedItem;
import com.evnovia.hapi.block.stream.SubMerkleTree;
import com.evnovia.hapi.block.stream.schema.RedactedItemSchema;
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

@SuppressWarnings("DuplicatedCode")
public final class RedactedItemProtoCodec extends Codec<RedactedItem> {
    /**
     * Starting capacity for unknown-field lists. It is raised after each parse that kept unknown
     * fields, and it never shrinks.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final RedactedItem parseImpl(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        int maxDepth,
        final int maxSize)
        throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes temp_item_hash = Bytes.EMPTY;
            Bytes temp_signed_transaction_hash = Bytes.EMPTY;
            // Declared as Object so it can hold either a SubMerkleTree or, when the enum does not
            // know an ordinal, the raw int, which is passed to RedactedItem as is.
            Object temp_tree = SubMerkleTree.fromProtobufOrdinal(0);
            // Stays null unless at least one unknown field is kept, so most parses allocate no
            // list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // If we hit here, then there were no more bytes to read the tag varint. That's ok
                    break;
                }
                // The field number is the tag without its low three bits; those bits are the wire
                // type, which defaultCase extracts.
                final int field = tag >>> 3;
                final FieldDefinition f = RedactedItemSchema.getField(field);
                // The switch is on the whole tag, so field and wire type must both match. 10 is
                // field 1 with wire type 2 (length-delimited), 18 is field 2 with wire type 2, and
                // 24 is field 3 with wire type 0 (varint). Field 3 sent as length-delimited gives
                // tag 26, which falls to defaultCase and fails there because the schema knows
                // field 3.
                switch (tag) {
                    case 10 -> {
                        // The byte length read from the input is limited by maxSize.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_item_hash = value;
                    }
                    case 18 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_signed_transaction_hash = value;
                    }
                    case 24 -> {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final SubMerkleTree value = SubMerkleTree.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal that fromProtobufOrdinal maps to UNRECOGNIZED is kept as the
                        // raw int, so it is not replaced by the enum's catch-all value.
                        temp_tree = value != SubMerkleTree.UNRECOGNIZED ? value : enumOrdinal;
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            if ($unknownFields != null) {
                // Sorting by UnknownField's natural order makes the kept fields, and the bytes
                // later written from them, independent of the order in which they arrived.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new RedactedItem(temp_item_hash, temp_signed_transaction_hash, temp_tree, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice; any other
            // exception is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /** Fall through to handle an unknown/unrecognized field in the protobuf tag */
    private List<UnknownField> defaultCase(
        final int tag,
        final int field,
        final FieldDefinition f,
        final boolean strictMode,
        final boolean parseUnknownFields,
        List<UnknownField> $unknownFields,
        final ReadableSequentialData input,
        final int maxSize) throws ParseException, IOException {
        // The low three bits of the tag give the wire type, e.g. tag 26 gives 26 & 7 = 2.
        final int wireType = tag & 7;
        // Protobuf reserves field number 0, so a zero here means the tag bytes are corrupt.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Only wire types 0 to 5 are defined, and ProtoConstants.get is looked up with this value
        // below.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // Only fields absent from the schema are accepted here. A known field that reaches this
        // method arrived with the wrong wire type and drops through to the Bad tag exception at
        // the end.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is created lazily, with the capacity learned from earlier parses.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // extractField consumes the field's value from the input, so the next tag read
                // starts after it.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value must still be consumed, or the next loop iteration would read its
                // bytes as a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // Returned so that the caller's variable picks up a list created in this call.
            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final RedactedItem data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, RedactedItemSchema.ITEM_HASH, data.itemHash(), true);
        ProtoWriterTools.writeBytes(out, RedactedItemSchema.SIGNED_TRANSACTION_HASH, data.signedTransactionHash(), true);
        // Uses the proto ordinal rather than the enum, so a raw unrecognized ordinal kept during
        // parsing is written back unchanged.
        ProtoWriterTools.writeEnumProtoOrdinal(out, RedactedItemSchema.TREE, data.treeProtoOrdinal());

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from its parts, e.g. field 7 with wire type 2 gives (7 << 3) |
                // 2 = 58. The stored bytes follow the tag directly.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final RedactedItem data, @NonNull final byte[] output, final int startOffset) {
        // Offsets are accumulated from the byte count each writer returns.
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeBytes(output, offset, RedactedItemSchema.ITEM_HASH, data.itemHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, RedactedItemSchema.SIGNED_TRANSACTION_HASH, data.signedTransactionHash(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, RedactedItemSchema.TREE, data.treeProtoOrdinal());
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final RedactedItem data) {
        // The size is computed by the record itself.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RedactedItem getDefaultInstance() {
        return RedactedItem.DEFAULT;
    }
}
