package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookEntityId;
import com.evnovia.hapi.node.hooks.HookCreation;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.hapi.node.hooks.schema.HookCreationSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a PROTO codec for parsing a Hook Creation object.
 */
public final class HookCreationProtoCodec extends Codec<HookCreation> {
    /**
     * This is static and shared by every parse. Line 328 only raises it to the largest
     * unknown-field count seen, and it never shrinks.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse from bytes.
     *
     * @param input The ReadableSequentialData to read data from
     * @return An instance of the object
     * @throws ParseException If the parse failed
     */
    @NonNull
    @Override
    protected final HookCreation parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so this bounds recursion on deeply nested
        // input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            HookEntityId temp_entity_id = null;
            HookCreationDetails temp_details = null;
            Long temp_next_hook_id = null;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag means the message has ended. It is
                    // not an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // If we got an EOF it means we read all fields.
                    break;
                }
                // The low 3 bits of a tag are the wire type and the rest is the field number. For
                // example, tag 10 is field 1 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = HookCreationSchema.getField(field);

                // The switch matches the whole tag, not just the field number. A known field sent
                // with a different wire type falls to default and is rejected at line 319.
                switch (tag) {
                    case (1 << 3) | 2: { // entity_id
                        // If we are parsing in strict mode, then we expect that "entityId" has NEVER been set before
                        // and
                        // if it has, we throw an exception. If we aren't parsing in strict mode, then we allow
                        // overwriting
                        // and just take the later value.
                        if (strictMode && temp_entity_id != null) {
                            // Outside strict mode a repeated entity_id replaces the earlier one at
                            // line 217. The two are not merged.
                            throw new ParseException("A non-repeated entity_id encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final HookEntityId value;
                        // A zero-length message becomes the DEFAULT instance, so a
                        // present-but-empty field can be told apart from an absent one (null).
                        if (messageLength == 0) {
                            value = HookEntityId.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any bytes are
                            // read or the limit is changed.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "entity_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A nested message may not claim more bytes than the enclosing
                                // limit allows.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this sub-message instead of reading on into the outer fields.
                                input.limit(startPos + messageLength);
                                value = HookEntityId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we read the full number of bytes for the nested message
                                if ((startPos + messageLength) != input.position()) {
                                    // The nested parser must use exactly messageLength bytes.
                                    // Reading fewer would leave leftover bytes that the outer loop
                                    // would misread as fields.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_entity_id = value;
                        break;
                    }

                    // Tag 18 is field 2 with wire type 2. It follows the same length, limit and
                    // exact-consumption rules as entity_id.
                    case (2 << 3) | 2: { // details
                        // If we are parsing in strict mode, then we expect that "details" has NEVER been set before and
                        // if it has, we throw an exception. If we aren't parsing in strict mode, then we allow
                        // overwriting
                        // and just take the later value.
                        if (strictMode && temp_details != null) {
                            throw new ParseException("A non-repeated details encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final HookCreationDetails value;
                        if (messageLength == 0) {
                            value = HookCreationDetails.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "details size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HookCreationDetails.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we read the full number of bytes for the nested message
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_details = value;
                        break;
                    }

                    // Tag 74 is field 9 with wire type 2. There is no strict-mode duplicate check
                    // here, so a later occurrence always overwrites.
                    case (9 << 3) | 2: { // next_hook_id, an Int64Value wrapper message
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final Long value;
                        if (valueTypeMessageSize > 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("next_hook_id size " + valueTypeMessageSize
                                        + " is greater than max " + maxSize);
                            }
                            final long beforeLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + valueTypeMessageSize) > beforeLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                // The wrapper holds a single varint field number 1
                                final int valueFieldTag = input.readVarInt(false);
                                // Only tag 8 is accepted, which is field 1 with wire type 0
                                // (varint).
                                if ((valueFieldTag >>> 3) != 1 || (valueFieldTag & 7) != 0) {
                                    throw new ParseException(
                                            "Unexpected tag [" + valueFieldTag + "] in next_hook_id wrapper");
                                }
                                value = ProtoParserTools.readInt64(input);
                            } finally {
                                input.limit(beforeLimit);
                            }
                        } else {
                            // An empty wrapper means the value 0. That gives 0L rather than null,
                            // so it stays distinct from an absent field.
                            value = 0L;
                        }
                        temp_next_hook_id = value;
                        break;
                    }

                    default: {
                        // This is an unknown field. Do the right thing based on our settings.
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not defined, so ProtoConstants.get has nothing to
                        // map them to.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // f is null only when the schema has no field with this number.
                        if (f == null) { // It's an unknown field for the object
                            if (strictMode) { // In strict mode, that's an error!
                                throw new UnknownFieldException(field);
                            }
                            // Unknown fields are kept with their raw bytes so that writeImpl can
                            // emit them again unchanged.
                            if (parseUnknownFields) { // if we are keeping unknown fields then ...
                                if ($unknownFields == null) { // lazy list creation
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // add the new unknown field to the list of unknown fields.
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else { // Otherwise just skip the bytes in the input stream
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else { // It's a known field but with an unexpected tag, which is an error
                            // The field number is in the schema but the wire type does not match
                            // the one expected.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Sort the unknown fields so that they are in numerical order
            if ($unknownFields != null) {
                // Sorting puts unknown fields in field-number order whatever order they arrived
                // in, so re-serialized output is deterministic.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Everything is set, we just read all the bytes we needed to read and built all the keys
            // in whatever order they came and now we are free to create a record instance!
            //noinspection DataFlowIssue,ConstantConditions
            return new HookCreation(temp_entity_id, temp_details, temp_next_hook_id, $unknownFields);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown as is to avoid double wrapping. Any other
            // exception, such as an IOException or a buffer over- or underflow, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Write to a Protobuf Stream.
     *
     * @param data The object to write
     * @param out The output stream to write to
     */
    @Override
    protected final void writeImpl(@NonNull final HookCreation data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write fields of the object to the stream

        ProtoWriterTools.writeMessage(
                out,
                /* @Nullable final FieldDefinition field = */ HookCreationSchema.ENTITY_ID,
                /* @Nullable final HookEntityId entityId = */ data.entityId(),
                /* @NonNull final PbjCodec<HookEntityId> entityIdCodec = */
                HookEntityId.PROTOBUF);

        // Known fields are written in ascending field-number order (1, 2, 9), and unknown fields
        // come after them.
        ProtoWriterTools.writeMessage(
                out,
                /* @Nullable final FieldDefinition field = */ HookCreationSchema.DETAILS,
                /* @Nullable final HookCreationDetails details = */ data.details(),
                /* @NonNull final PbjCodec<HookCreationDetails> detailsCodec = */
                HookCreationDetails.PROTOBUF);

        // A null nextHookId is passed to the writer as null, kept apart from 0.
        ProtoWriterTools.writeOptionalLong(
                out,
                /* @Nullable final FieldDefinition field = */ HookCreationSchema.NEXT_HOOK_ID,
                /* @Nullable final Long value = */ data.nextHookId());

        // Write out any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            // write out the fields in order
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the wire type's ordinal. This relies on ordinals
                // matching wire-type numbers, just as ProtoConstants.get(wireType) does during
                // parsing.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes hold the field's payload as extracted after the tag, so only
                // the tag is written before them.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write to a byte array.
     *
     * @param data The object to write
     * @param output The output to write to
     * @param startOffset The offset to start writing to on the byte array.
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final HookCreation data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Write fields of the object to the stream

        offset += ProtoArrayWriterTools.writeMessage(
                output,
                /* int offset, */ offset,
                /* @Nullable final FieldDefinition field = */ HookCreationSchema.ENTITY_ID,
                /* @Nullable final HookEntityId entityId = */ data.entityId(),
                /* @NonNull final PbjCodec<HookEntityId> entityIdCodec = */
                HookEntityId.PROTOBUF);

        offset += ProtoArrayWriterTools.writeMessage(
                output,
                /* int offset, */ offset,
                /* @Nullable final FieldDefinition field = */ HookCreationSchema.DETAILS,
                /* @Nullable final HookCreationDetails details = */ data.details(),
                /* @NonNull final PbjCodec<HookCreationDetails> detailsCodec = */
                HookCreationDetails.PROTOBUF);

        offset += ProtoArrayWriterTools.writeOptionalInt64Value(
                output,
                /* int offset, */ offset,
                /* @Nullable final FieldDefinition field = */ HookCreationSchema.NEXT_HOOK_ID,
                /* @Nullable final Long value = */ data.nextHookId());

        // Write out any unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This returns the number of bytes written, not the end offset. With startOffset 5 and 12
        // bytes written, it returns 12.
        return offset - startOffset;
    }

    /**
     * Get the measured size of the record.
     *
     * @param data The object to write
     * @return Measured size in bytes
     */
    @Override
    public int measureRecord(HookCreation data) {
        // The size comes from the record itself and does not measure this codec's write paths.
        return data.protobufSize();
    }

    /** Get the default instance of this object type. */
    @Override
    public HookCreation getDefaultInstance() {
        return HookCreation.DEFAULT;
    }
}
