/*
 * Converts ClprConnector records to and from protobuf wire bytes. parseImpl reads tag varints in a
 * loop and dispatches on the whole tag to a reader for each field. The readers keep values in
 * local variables, and the record is built once the input runs out. Tags that match no case go to
 * defaultCase, which rejects them, skips them or keeps them as unknown fields. Both writeImpl
 * overloads emit fields in field-number order and then append the kept unknown fields. A static
 * counter shared by every parse sizes the unknown-field list.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.state.clpr.ClprConnector;
import com.evnovia.hapi.node.state.clpr.schema.ClprConnectorSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Protobuf codec for {@link ClprConnector}. */
public final class ClprConnectorProtoCodec extends com.evnovia.pbj.runtime.Codec<ClprConnector> {
    /**
     * Capacity hint for new unknown-field lists, shared across all parses; it only grows, to the
     * largest unknown-field count seen so far, and affects allocation size, not results.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ClprConnector parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, final boolean parseUnknownFields,
        final int maxDepth, final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so with maxDepth 0 this message still
        // parses, but a nested connector_contract or admin_key is parsed with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starting values are what a field gets when it is absent from the input: empty bytes,
            // null for the two message fields, and zero for the numbers.
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_connector_id = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_channel_id = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            ContractID temp_connector_contract = null;
            Key temp_admin_key = null;
            long temp_locked_stake = 0L;
            int temp_slash_count = 0;
            long temp_in_flight_message_count = 0L;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is a plain varint, not zigzag; hitting end of stream while reading a
                    // tag is treated as the normal end of the message.
                    tag = input.readVarInt(false);
                } catch (com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // The low three bits are the wire type, so tag 26 (binary 11010) gives field 3
                // with wire type 2.
                int field = tag >>> 3;
                // The schema lookup is only used by defaultCase, to tell an unknown field number
                // apart from a known field that arrived with an unexpected wire type.
                com.evnovia.pbj.runtime.FieldDefinition f = ClprConnectorSchema.getField(field);
                // CHECKSTYLE:OFF
                switch (tag) {
// CHECKSTYLE:ON
                    case 10: { // ClprConnectorSchema.CONNECTOR_ID
                        // The length is bounded by maxSize; a repeated occurrence of this field
                        // simply overwrites the earlier value, even in strict mode.
                        com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_connector_id = value;
                        break;
                    }
                    case 18: { // ClprConnectorSchema.CHANNEL_ID
                        com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_channel_id = value;
                        break;
                    }
                    case 26: { // ClprConnectorSchema.CONNECTOR_CONTRACT
                        // Strict mode rejects a second occurrence of this message field; otherwise
                        // the later occurrence replaces the earlier one rather than merging with
                        // it.
                        if (strictMode) {
                            if (temp_connector_contract != null) {
                                throw new ParseException("A non-repeated connector_contract encountered more than once");
                            }
                        }
                        ContractID value = null;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length submessage yields the DEFAULT instance, so a
                        // present-but-empty field stays distinguishable from an absent one, which
                        // remains null.
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("connector_contract size " +
                                    messageLength + " is greater than max " + maxSize);
                            }
                            // The input limit is narrowed to the submessage end so the nested
                            // parser's hasRemaining loop stops at the boundary; the finally block
                            // restores the outer limit even when parsing throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length running past the current limit is rejected, for example
                                // start 100 with length 50 against a limit of 120.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                    maxDepth - 1, maxSize);
                                // The nested parser must end exactly at the submessage boundary,
                                // otherwise the bytes are treated as malformed.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_connector_contract = value;
                        break;
                    }
                    case 34: { // ClprConnectorSchema.ADMIN_KEY
                        if (strictMode) {
                            if (temp_admin_key != null) {
                                throw new ParseException("A non-repeated admin_key encountered more than once");
                            }
                        }
                        // Same bounded, limit-narrowing submessage parse as connector_contract,
                        // applied to the admin key.
                        Key value = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("admin_key size " +
                                    messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                        break;
                    }
                    case 40: { // ClprConnectorSchema.LOCKED_STAKE
                        // Read as an unsigned varint into a long, so values above Long.MAX_VALUE
                        // come out negative.
                        long value = ProtoParserTools.readUint64(input);
                        temp_locked_stake = value;
                        break;
                    }
                    case 48: { // ClprConnectorSchema.SLASH_COUNT
                        // Unsigned 32-bit varint stored in an int.
                        int value = ProtoParserTools.readUint32(input);
                        temp_slash_count = value;
                        break;
                    }
                    case 56: { // ClprConnectorSchema.IN_FLIGHT_MESSAGE_COUNT
                        long value = ProtoParserTools.readUint64(input);
                        temp_in_flight_message_count = value;
                        break;
                    }
                    default: { // Default case for fields not found or switch skipped
                        // fall back to the slower parser that doesn't use switch
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorting by UnknownField's natural ordering makes the written-back order
                // independent of the order the fields arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The unknown-field list is passed as null when none were kept.
            return new ClprConnector(temp_connector_id, temp_channel_id, temp_connector_contract, temp_admin_key, temp_locked_stake, temp_slash_count, temp_in_flight_message_count, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; any other failure, such as I/O errors or
            // buffer under- or overflow, is wrapped so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match, checking in order: field number 0, wire types
     * above 5, unknown field numbers, and finally known fields with the wrong wire type. For
     * example, tag 8 (field 1 with varint wire type) reaches the last branch, because field 1 is
     * known but only tag 10 is accepted for it. It returns the possibly newly created
     * unknown-field list.
     */
    private List<UnknownField> defaultCase(final int tag, int field, com.evnovia.pbj.runtime.FieldDefinition f, boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
        throws ParseException, IOException {
        // the low three bits of the tag hold the wire type
        int wireType = tag & 0x07;

        // Field number 0 is never valid in protobuf encoding.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // we cannot understand this wire_type
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode treats any unknown field number as an error.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // keep the unknown field so it can be written back out
                if ($unknownFields == null) {
                    // Allocated lazily so that messages without unknown fields never create a
                    // list.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField keeps the field's raw encoded value so writeImpl can re-emit it
                // after rebuilding the tag.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without retention the value is consumed and discarded, bounded by maxSize.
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
     * @param data {@link ClprConnector} to write in proto format, SHALL NOT be NULL
     * @param out {@link WritableSequentialData} to write to, SHALL NOT be NULL, sequential data interface
     * @throws IOException propagated if an I/O error occurs
     */
    @Override
    protected final void writeImpl(@NonNull final ClprConnector data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, 1 through 7, matching the tags the parser
        // expects.
        ProtoWriterTools.writeBytes(out, ClprConnectorSchema.CONNECTOR_ID, data.connectorId(), true);
        ProtoWriterTools.writeBytes(out, ClprConnectorSchema.CHANNEL_ID, data.channelId(), true);
        ProtoWriterTools.writeMessage(out, ClprConnectorSchema.CONNECTOR_CONTRACT, data.connectorContract(), ContractID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ClprConnectorSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeLong(out, ClprConnectorSchema.LOCKED_STAKE, data.lockedStake(), true);
        ProtoWriterTools.writeInteger(out, ClprConnectorSchema.SLASH_COUNT, data.slashCount(), true);
        ProtoWriterTools.writeLong(out, ClprConnectorSchema.IN_FLIGHT_MESSAGE_COUNT, data.inFlightMessageCount(), true);
        // Unknown fields are appended after all known fields; the tag is rebuilt as field << 3 |
        // wire type ordinal, so field 9 with wire type 2 gives 74.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * The main method to write a POJO to a byte array. The supplied byte array SHALL be large enough to hold the
     * entire PBJ object being written. It is the user's responsibility to make sure it is adequate in size. The
     * preferred method is to use the {@link #measureRecord(ClprConnector)} method call.
     *
     * @param data The POJO data to write
     * @param output The output byte array to write to
     * @param startOffset The starting offset to write to in the byte array
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(@NonNull final ClprConnector data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each writer returns the number of bytes it wrote, which advances offset for the next
        // field.
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprConnectorSchema.CONNECTOR_ID, data.connectorId(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprConnectorSchema.CHANNEL_ID, data.channelId(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprConnectorSchema.CONNECTOR_CONTRACT, data.connectorContract(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprConnectorSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ClprConnectorSchema.LOCKED_STAKE, data.lockedStake(), true);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, ClprConnectorSchema.SLASH_COUNT, data.slashCount(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ClprConnectorSchema.IN_FLIGHT_MESSAGE_COUNT, data.inFlightMessageCount(), true);
        // Same unknown-field tag rebuilding as the stream writer, encoded as an unsigned varint.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, not the final offset.
        return offset - startOffset;
    }

    /**
     * Get the number of bytes required to write this POJO object in protobuf format.
     *
     * @param data The object to get the size needed for
     * @return The number of bytes required to represent this POJO object in protobuf format.
     */
    @Override
    public int measureRecord(ClprConnector data) {
        // Callers size the byte array for the array writeImpl from this value, which the record
        // computes itself.
        return data.protobufSize();
    }

    /**
     * Gets the default instance of the {@link ClprConnector} class
     *
     * @return Default instance
     */
    @Override
    public ClprConnector getDefaultInstance() {
        return ClprConnector.DEFAULT;
    }
}
