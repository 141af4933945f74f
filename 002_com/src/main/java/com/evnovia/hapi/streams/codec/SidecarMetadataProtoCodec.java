/*
 * Converts SidecarMetadata records to and from protobuf wire bytes: a nested hash message, an
 * int32 id and a repeated list of sidecar type enums. parse reads tags in a loop and switches on
 * the whole tag, so each known field is only accepted with its expected wire type. Nested hash
 * bytes go to parseMessage, which fences the input with a temporary limit and parses one level
 * deeper. Both write methods emit the known fields in field-number order and then replay any
 * unknown fields that were kept. measure and fastEquals both reuse parse, and a static counter
 * shared by every parse sets the starting capacity of the unknown-field list.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.SidecarType;
import com.evnovia.hapi.streams.schema.SidecarMetadataSchema;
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

/** Protobuf codec for SidecarMetadata. */
public final class SidecarMetadataProtoCodec
        implements Codec<com.evnovia.hapi.streams.SidecarMetadata> {
    /**
     * Starting capacity for the unknown-field list. It is static, so every instance and every
     * parse call shares it. It only ever grows, to the largest number of unknown fields one parsed
     * message has had.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /** {@inheritDoc} */
    @Override
    public @NonNull com.evnovia.hapi.streams.SidecarMetadata parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means nesting went
        // one level too deep; this is checked before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Values used for fields that never appear in the input: a null hash, id 0 and an
            // empty types list.
            com.evnovia.hapi.streams.HashObject temp_hash = null;
            int temp_id = 0;
            // Holds SidecarType values, or raw ordinals for values this version does not know
            List temp_types = Collections.emptyList();
            // Unknown fields, collected in wire order and sorted at the end
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag varint packs the field number and the wire type. An EOFException
                    // here means the input ended between fields, so the loop stops and the message
                    // is built from what was read.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // We hit the end of the input. No more interesting fields but we are done
                }
                // Example: tag 26 gives 26 >>> 3 = 3 (field 3) and 26 & 7 = 2 (length-delimited).
                // The schema lookup is only used in the default branch, to tell unknown fields
                // apart from known fields sent with the wrong wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = SidecarMetadataSchema.getField(field);
                // Cases by tag: 10 is field 1 length-delimited, 16 is field 2 varint, 24 is field
                // 3 as a single varint enum, and 26 is field 3 as a packed block.
                switch (tag) {
                    case 10:
                        {
                            // Read the bytes of the Protobuf. That takes care of the heavy lifting
                            // for some complicated nested cases. Then we can parse the bytes.
                            final int length = input.readVarInt(false);
                            // A zero-length hash becomes the shared DEFAULT instance without
                            // calling parseMessage, so it uses no depth. If field 1 appears twice,
                            // the later value replaces the earlier one.
                            final var value =
                                    length == 0
                                            ? com.evnovia.hapi.streams.HashObject.DEFAULT
                                            : parseMessage(input, strictMode, parseUnknownFields, maxDepth, maxSize, "hash", length);
                            temp_hash = value;
                        }
                        break;
                    case 16:
                        {
                            final var value = ProtoParserTools.readInt32(input);
                            // A repeated id field also overwrites, so the last one read wins.
                            temp_id = value;
                            break;
                        }
                    case 24:
                        {
                            final int enumOrdinal = ProtoParserTools.readEnum(input);
                            // An ordinal this version does not know is stored as an Integer
                            // instead of UNRECOGNIZED, so the list mixes SidecarType and Integer
                            // values and write can emit the same number back.
                            Object value = com.evnovia.hapi.streams.SidecarType.fromProtobufOrdinal(enumOrdinal);
                            // Keep the raw ordinal for values this version does not know
                            if (value == SidecarType.UNRECOGNIZED) {
                                value = enumOrdinal;
                            }
                            // Protect against an attacker making us read in a list that is too large
                            if (temp_types.size() >= maxSize) {
                                throw new ParseException(
                                    "types size %d is greater than max maxSize".formatted(temp_types.size()));
                            }
                            // The result is assigned back because the starting list is the
                            // immutable Collections.emptyList().
                            temp_types = ProtoParserTools.addToList(temp_types, value);
                            break;
                        }
                    case 26:
                        {
                            // A packed block is a byte length followed by enum varints back to
                            // back. The length is checked against maxSize and against the bytes
                            // left before anything is read.
                            final long length = input.readVarInt(false);
                            if (length > maxSize) {
                                throw new ParseException(
                                        "types size " + length + " is greater than max " + maxSize);
                            }
                            // The packed list must fit into the remaining input
                            if (input.remaining() < length) {
                                throw new BufferUnderflowException();
                            }
                            final var beforeLimit = input.limit();
                            final var beforePosition = input.position();
                            // Narrowing the limit to the block's end makes the inner hasRemaining
                            // stop there. For example, position 40 and length 3 give limit 43, so
                            // three one-byte ordinals are read.
                            input.limit(input.position() + length);
                            while (input.hasRemaining()) {
                                final int enumOrdinal = ProtoParserTools.readEnum(input);
                                Object value = com.evnovia.hapi.streams.SidecarType.fromProtobufOrdinal(enumOrdinal);
                                // Keep the raw ordinal for values this version does not know
                                if (value == SidecarType.UNRECOGNIZED) {
                                    value = enumOrdinal;
                                }
                                temp_types = ProtoParserTools.addToList(temp_types, value);
                            }
                            // Restoring the outer limit lets the main loop go on to the next
                            // field. The position check then confirms the block was read to its
                            // exact end.
                            input.limit(beforeLimit);
                            if (input.position() != (beforePosition + length)) {
                                throw new BufferUnderflowException();
                            }
                            break;
                        }
                    default:
                        {
                            // The low three bits are the wire type. Values 6 and 7 are not defined
                            // by protobuf, so they are rejected before ProtoConstants.get is
                            // called.
                            final var wireType = tag & 7;
                            // Protobuf never uses field number 0, so a zero here means corrupt
                            // input.
                            if (field == 0) {
                                throw new IOException(
                                        "Bad protobuf encoding. We read a field value of " + field);
                            }
                            if (wireType > 5) {
                                throw new IOException(
                                        "Cannot understand wire_type of " + wireType);
                            }
                            // The field number is absent from the schema. Strict mode rejects it.
                            // Otherwise its payload is kept when parseUnknownFields is set or
                            // skipped when it is not, and both paths pass maxSize.
                            if (f == null) {
                                // We don't recognize this field at all.
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }
                                if (parseUnknownFields) {
                                    if ($unknownFields == null) {
                                        $unknownFields =
                                                new ArrayList<>(
                                                        $initialSizeOfUnknownFieldsArray);
                                    }
                                    $unknownFields.add(
                                            new UnknownField(
                                                    field,
                                                    ProtoConstants.get(wireType),
                                                    ProtoParserTools.extractField(
                                                            input,
                                                            ProtoConstants.get(wireType),
                                                            maxSize)));
                                } else {
                                    ProtoParserTools.skipField(
                                            input, ProtoConstants.get(wireType), maxSize);
                                }
                            } else {
                                // The field number is known but its tag matched no case above, so
                                // the wire type does not fit the field; this fails even outside
                                // strict mode.
                                throw new IOException(
                                        "Bad tag ["
                                                + tag
                                                + "], field ["
                                                + field
                                                + "] wireType ["
                                                + wireType
                                                + "]");
                            }
                        }
                }
            }
            // Make immutable
            if (temp_types instanceof UnmodifiableArrayList<?> ual) {
                // When the types list is an UnmodifiableArrayList, it is switched to read-only so
                // the record's list cannot change after parse returns.
                ual.makeReadOnly();
            }

            // Sort unknown fields and remember the largest count seen
            if ($unknownFields != null) {
                // Sorting puts unknown fields in UnknownField's natural order instead of wire
                // order. The static capacity then grows to this count for later parses.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // When no unknown fields were kept, the record gets null for them.
            return new com.evnovia.hapi.streams.SidecarMetadata(temp_hash, temp_id, temp_types, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException, such as a depth, size or nested failure, passes through unchanged.
            // IOExceptions, buffer exceptions and other exceptions are wrapped in a new
            // ParseException.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Parses a nested HashObject message of the given length.
     *
     * @param input the input data
     * @param fieldName the field name used in error messages
     * @param length the length of the nested message in bytes
     * @return The parsed message
     */
    private static com.evnovia.hapi.streams.HashObject parseMessage(
            final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize,
            final String fieldName,
            final int length)
            throws ParseException {
        // Protect against an attacker making us read in too much data
        if (length > maxSize) {
            // The size bound is checked before the limit is touched, so an oversized length fails
            // with the input left unchanged.
            throw new ParseException(
                    fieldName + " size " + length + " is greater than max " + maxSize);
        }
        // Get in position for reading this field
        final long limitBefore = input.limit();
        final long startPos = input.position();
        try {
            // The nested bytes must fit inside the current limit, which may already be an
            // enclosing message's fence. For example, position 100, limit 110 and length 20 give
            // 120 > 110, which underflows.
            if ((startPos + length) > limitBefore) {
                throw new BufferUnderflowException();
            }
            // Fencing the input at startPos + length makes the nested parser's loop stop at the
            // end of this message instead of reading the parent's later fields.
            input.limit(input.position() + length);
            final com.evnovia.hapi.streams.HashObject value =
                    com.evnovia.hapi.streams.HashObject.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            // The nested message must consume exactly its declared length
            if ((startPos + length) != input.position()) {
                throw new BufferOverflowException();
            }
            return value;
        } finally {
            // Restoring the limit in finally runs on success and on every exception, so a failed
            // nested parse never leaves the input fenced.
            input.limit(limitBefore);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(
            @NonNull final com.evnovia.hapi.streams.SidecarMetadata data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order (hash, id, types), and the kept unknown fields
        // come after them.
        ProtoWriterTools.writeMessage(
                out, SidecarMetadataSchema.HASH, data.hash(), HashObject.PROTOBUF);
        ProtoWriterTools.writeInteger(out, SidecarMetadataSchema.ID, data.id(), true);
        // Writing proto ordinals instead of SidecarType values also emits the raw Integer ordinals
        // that parse stored for unknown values.
        ProtoWriterTools.writeEnumListProtoOrdinals(out, SidecarMetadataSchema.TYPES, data.typesProtoOrdinals());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields()
                    .forEach(
                            uf -> {
                                // This rebuilds the tag as field << 3 | wire type, the reverse of
                                // the split in parse, using the wire-type constant's ordinal as
                                // its wire number. The stored bytes are the payload read after the
                                // original tag.
                                final int tag =
                                        (uf.field() << 3) | uf.wireType().ordinal();
                                out.writeVarInt(tag, false);
                                uf.bytes().writeTo(out);
                            });
        }
    }

    /** {@inheritDoc} */
    @Override
    public int write(
            @NonNull final com.evnovia.hapi.streams.SidecarMetadata data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each helper returns how many bytes it wrote at offset. The sum, offset - startOffset, is
        // returned as the total length written.
        int offset = startOffset;
        offset +=
                ProtoArrayWriterTools.writeMessage(
                        output, offset, SidecarMetadataSchema.HASH, data.hash(), HashObject.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, SidecarMetadataSchema.ID, data.id(), true);
        offset += ProtoArrayWriterTools.writeEnumListProtoOrdinals(output, offset, SidecarMetadataSchema.TYPES,
                data.typesProtoOrdinals());
        for (UnknownField unknownField : data.getUnknownFields()) {
            final int tag =
                    (unknownField.field() << 3)
                            | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /** Returns the number of bytes one message takes in the input, found by parsing it. */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The whole message is parsed and thrown away just to see how far the position moved, so
        // this costs a full parse. The int cast assumes the message is shorter than 2^31 bytes.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(com.evnovia.hapi.streams.SidecarMetadata data) {
        // The size comes from the record itself instead of from encoding it.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(
            @NonNull final com.evnovia.hapi.streams.SidecarMetadata item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This does not compare bytes: the input is fully parsed, advancing its position, and
        // compared with the record's equals.
        return item.equals(parse(input));
    }

    @Override
    public com.evnovia.hapi.streams.SidecarMetadata getDefaultInstance() {
        return com.evnovia.hapi.streams.SidecarMetadata.DEFAULT;
    }
}
