/*
 * Converts LambdaStorageUpdate values to and from protobuf bytes. parse reads tags until the input
 * runs out, hands field 1 or field 2 to the matching nested codec inside a temporarily narrowed
 * read limit, and keeps whichever of the two appears last as the oneof value. Unknown fields are
 * rejected, kept or skipped depending on the strictMode and parseUnknownFields flags. write emits
 * the chosen oneof case and then any kept unknown fields. fastEquals and measure both reuse parse,
 * and a static sizing hint is shared by all parses.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.LambdaMappingEntries;
import com.evnovia.hapi.node.hooks.LambdaStorageSlot;
import com.evnovia.hapi.node.hooks.LambdaStorageUpdate;
import com.evnovia.hapi.node.hooks.schema.LambdaStorageUpdateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for a {@link LambdaStorageUpdate}.
 */
public final class LambdaStorageUpdateProtoCodec implements Codec<LambdaStorageUpdate> {
    /**
     * Static and shared across all parses. It grows to the largest count of unknown fields seen so
     * far and never shrinks, so later lists start large enough to avoid resizing.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Starting value for the oneof in parse, and the result when neither field 1 nor field 2 is
     * present.
     */
    public static final OneOf<LambdaStorageUpdate.UpdateOneOfType> UPDATE_UNSET =
            new OneOf<>(LambdaStorageUpdate.UpdateOneOfType.UNSET, null);

    @Override
    @NonNull
    public LambdaStorageUpdate parse(@NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the nesting
        // has gone deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<LambdaStorageUpdate.UpdateOneOfType> update = UPDATE_UNSET;

            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()){
                final int tag;
                try {
                    // The tag is read as a plain varint, not zigzag, and holds the field number
                    // shifted left by three with the wire type in the low three bits.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // Normal end of stream, so we can quit the loop.
                    break;
                }
                // For example, tag 10 gives field 1 with wire type 2, and tag 18 gives field 2
                // with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = LambdaStorageUpdateSchema.getField(field);
                // The switch matches the whole tag, so a known field sent with the wrong wire type
                // falls to default and is reported as a bad tag.
                switch (tag) {
                    // storage_slot: field 1, length-delimited
                    case 10 -> {
                        // Length prefix of the nested message. A zero length yields the DEFAULT
                        // slot without calling the nested parser.
                        final int messageLength = input.readVarInt(false);
                        LambdaStorageSlot value = null;
                        if (messageLength == 0) {
                            value = LambdaStorageSlot.DEFAULT;
                        } else {
                            // The length is capped at 2097152 bytes before the limit is narrowed.
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "storage_slot size " + messageLength + " is greater than max 2097152");
                            }
                            final long curLimit = input.limit();
                            // Despite its name, this is the end position of the nested message.
                            // For example, position 5 with length 20 gives 25, and if the current
                            // limit is 22 the read underflows.
                            final long oldLimit = input.position() + messageLength;
                            try {
                                if (oldLimit > curLimit) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this submessage.
                                input.limit(oldLimit);
                                value = LambdaStorageSlot.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes, or
                                // the message is rejected.
                                if (oldLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(curLimit);
                            }
                        }
                        // A later storage_slot or mapping_entries replaces any earlier one, so the
                        // last occurrence wins.
                        update = new OneOf<>(LambdaStorageUpdate.UpdateOneOfType.STORAGE_SLOT, value);
                    }
                    // mapping_entries: field 2, length-delimited
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        LambdaMappingEntries value = null;
                        if (messageLength == 0) {
                            value = LambdaMappingEntries.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "mapping_entries size " + messageLength + " is greater than max 2097152");
                            }
                            final long curLimit = input.limit();
                            final long oldLimit = input.position() + messageLength;
                            try {
                                if (oldLimit > curLimit) throw new BufferUnderflowException();
                                // Same narrowing as for storage_slot, here bounding the
                                // mapping_entries submessage.
                                input.limit(oldLimit);
                                value = LambdaMappingEntries.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (oldLimit != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(curLimit);
                            }
                        }
                        update = new OneOf<>(LambdaStorageUpdate.UpdateOneOfType.MAPPING_ENTRIES, value);
                    }
                    default -> {
                        // Wire type is the low three bits of the tag.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Kept fields store their raw value bytes, read with the same
                            // 2097152-byte cap used for skipping.
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Reached when the schema knows the field number but the tag was not
                            // one of the two expected cases.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            if (unknownFields != null) {
                // Sorted using UnknownField's own ordering before the list is stored in the model.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new LambdaStorageUpdate(
                    update
                    , unknownFields
            );
        } catch (Exception anyException) {
            // ParseException passes through unchanged, and everything else, including IOException
            // and buffer underflow or overflow, is wrapped so callers see one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Write the contents with no tag information or redundant length information.
     *
     * @param data The object for which to write the contents.
     * @param out The output stream to which to write the data.
     */
    @Override
    public void write(@NonNull final LambdaStorageUpdate data, @NonNull final WritableSequentialData out) throws IOException {
        // The oneof holds one kind, so at most one of these two writes runs, and nothing is
        // written when it is UNSET.
        if (data.update().kind() == LambdaStorageUpdate.UpdateOneOfType.STORAGE_SLOT) {
            ProtoWriterTools.writeMessage(out, LambdaStorageUpdateSchema.STORAGE_SLOT, (LambdaStorageSlot) data.update().as(), LambdaStorageSlot.PROTOBUF);
        }
        if (data.update().kind() == LambdaStorageUpdate.UpdateOneOfType.MAPPING_ENTRIES) {
            ProtoWriterTools.writeMessage(out, LambdaStorageUpdateSchema.MAPPING_ENTRIES, (LambdaMappingEntries) data.update().as(), LambdaMappingEntries.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type constant's ordinal,
                // reversing the ProtoConstants.get lookup used in parse.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The bytes captured by extractField during parsing are written back after the
                // tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Fast equality check, if possible.
     *
     * @param item The non-null item to be compared
     * @param input the input bytes to be compared
     * @return {@code true}, if this item is equal to the serialized bytes; otherwise {@code false}
     */
    @Override
    public boolean fastEquals(@NonNull final LambdaStorageUpdate item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Not a shortcut: it parses the entire input, consuming it, and compares with the model's
        // equals.
        return item.equals(this.parse(input));
    }

    /**
     * Returns the size of the given model instance if serialized to protobuf bytes
     *
     * @param data The non-null model instance to measure.
     * @return The number of bytes required to write the protobuf-bytes form of the given model.
     */
    @Override
    public int measureRecord(final LambdaStorageUpdate data) {
        // Delegates to the size the model itself computes.
        return data.protobufSize();
    }

    /**
     * Measures the number of bytes to read for the data within the {@link ReadableSequentialData input}.
     * Assumes that the message has not been tagged, and that the next bytes from
     * the data input {@link ReadableSequentialData#readByte()} comprise the object to measure.
     *
     * @param input The input data to measure into a bytes value.
     * @throws ParseException if parsing fails.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring consumes the input, because parse advances the position to the end of the
        // message.
        final var start = input.position();
        this.parse(input);
        final var end = input.position();
        // For example, a start position of 10 and an end position of 42 gives 32 bytes.
        return (int)(end-start);
    }

    @Override
    public LambdaStorageUpdate getDefaultInstance() {
        // Same DEFAULT instance that parse is compared against for empty messages.
        return LambdaStorageUpdate.DEFAULT;
    }
}
