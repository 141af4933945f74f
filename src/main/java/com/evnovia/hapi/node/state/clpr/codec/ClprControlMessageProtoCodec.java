package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprConfigUpdate;
import com.evnovia.hapi.node.state.clpr.ClprControlMessage;
import com.evnovia.hapi.node.state.clpr.ClprControlMessage.PayloadOneOfType;
import com.evnovia.hapi.node.state.clpr.schema.ClprControlMessageSchema;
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

/** Protobuf codec for {@link ClprControlMessage}. */
public final class ClprControlMessageProtoCodec extends com.evnovia.pbj.runtime.Codec<ClprControlMessage> {
    /**
     * Initial capacity for new unknown-field lists. It grows to the largest count any parse has
     * seen and is shared by every call.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Sentinel for an unset payload. The strict duplicate check compares the current payload
     * against it.
     */
    public static final OneOf<PayloadOneOfType> PAYLOAD_UNSET = new OneOf<>(PayloadOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ClprControlMessage parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, final boolean parseUnknownFields,
        final int maxDepth, final int maxSize) throws ParseException {
        // Nested parses pass maxDepth - 1, so a negative value means the nesting limit was
        // exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<PayloadOneOfType> temp_payload = PAYLOAD_UNSET;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOF while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // The low three bits are the wire type. The only matched tag, 10, is 1 << 3 | 2:
                // field 1, length-delimited.
                int field = tag >>> 3;
                com.evnovia.pbj.runtime.FieldDefinition f = ClprControlMessageSchema.getField(field);
                // CHECKSTYLE:OFF
                switch (tag) {
// CHECKSTYLE:ON
                    case 10: { // ClprControlMessageSchema.CONFIG_UPDATE
                        // The payload is a oneof, so any value already set counts as a duplicate.
                        // Strict mode rejects it; otherwise the later value replaces the earlier
                        // one.
                        if (strictMode) {
                            if (!temp_payload.equals(PAYLOAD_UNSET)) {
                                throw new ParseException("A non-repeated payload encountered more than once");
                            }
                        }
                        ClprConfigUpdate value = null;
                        final int messageLength = input.readVarInt(false);
                        // Zero length yields DEFAULT rather than null, keeping an empty config
                        // update distinct from an unset payload.
                        if (messageLength == 0) {
                            value = ClprConfigUpdate.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("config_update size " +
                                    messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Reject a length that runs past the current limit before
                                // narrowing the limit to it.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrow the limit so the nested parser cannot read beyond this
                                // field.
                                input.limit(startPos + messageLength);
                                value = ClprConfigUpdate.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                    maxDepth - 1, maxSize);
                                // The nested parser must end exactly at the field's end.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restore the outer limit even when the nested parse fails.
                                input.limit(limitBefore);
                            }
                        }
                        temp_payload = new OneOf<>(PayloadOneOfType.CONFIG_UPDATE, value);
                        break;
                    }
                    // Reached for unknown field numbers and for field 1 with a wire type other
                    // than 2.
                    default: { // Default case for fields not found or switch skipped
                        // fall back to the slower parser that doesn't use switch
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprControlMessage(temp_payload, $unknownFields);
        } catch (Exception anyException) {
            // ParseException is rethrown as is; anything else is wrapped, so callers only see
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles an unmatched tag and returns the unknown-field list, which may be newly created; the
     * caller must keep the returned list.
     */
    private List<UnknownField> defaultCase(final int tag, int field, com.evnovia.pbj.runtime.FieldDefinition f, boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
        throws ParseException, IOException {
        // the low three bits of the tag hold the wire type
        int wireType = tag & 0x07;

        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // we cannot understand this wire_type
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode rejects unknown fields. Otherwise they are kept when parseUnknownFields
            // is set, or skipped.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // keep the unknown field so it can be written back out
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // fail parsing the whole structure because it's corrupted
            throw new IOException("Bad tag [" + tag + "], field [" + field + "]" +
                " wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * The main method to write a POJO object in a protobuf format to the output stream {@link WritableSequentialData}.
     *
     * @param data {@link ClprControlMessage} to write in proto format, SHALL NOT be NULL
     * @param out {@link WritableSequentialData} to write to, SHALL NOT be NULL, sequential data interface
     * @throws IOException propagated if an I/O error occurs
     */
    @Override
    protected final void writeImpl(
            @NonNull final ClprControlMessage data, @NonNull final WritableSequentialData out) throws IOException {
        // An unset payload writes nothing; the cast holds because the kind was checked first.
        if (data.payload().kind() == PayloadOneOfType.CONFIG_UPDATE) {
            ProtoWriterTools.writeMessage(
                    out,
                    ClprControlMessageSchema.CONFIG_UPDATE,
                    (ClprConfigUpdate) data.payload().as(),
                    ClprConfigUpdate.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Tag is field << 3 | wire type, relying on the enum ordinal equalling the
                // protobuf wire type number.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * The main method to write a POJO to a byte array. The supplied byte array SHALL be large enough to hold the
     * entire PBJ object being written. It is the user's responsibility to make sure it is adequate in size. The
     * preferred method is to use the {@link #measureRecord(ClprControlMessage)} method call.
     *
     * @param data The POJO data to write
     * @param output The output byte array to write to
     * @param startOffset The starting offset to write to in the byte array
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(
            @NonNull final ClprControlMessage data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Same rule as the stream writer: only a CONFIG_UPDATE payload produces bytes.
        if (data.payload().kind() == PayloadOneOfType.CONFIG_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    ClprControlMessageSchema.CONFIG_UPDATE,
                    (ClprConfigUpdate) data.payload().as(),
                    ClprConfigUpdate.PROTOBUF);
        }
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Get the number of bytes required to write this POJO object in protobuf format.
     *
     * @param data The object to get the size needed for
     * @return The number of bytes required to represent this POJO object in protobuf format.
     */
    @Override
    public int measureRecord(ClprControlMessage data) {
        // Callers size the output array from this, so it has to match what writeImpl produces.
        return data.protobufSize();
    }

    /**
     * Gets the default instance of the {@link ClprControlMessage} class
     *
     * @return Default instance
     */
    @Override
    public ClprControlMessage getDefaultInstance() {
        return ClprControlMessage.DEFAULT;
    }
}
