/*
 * Reads and writes ClprPeerEndpointsEntry records in protobuf wire format. The record has a
 * channel id as field 1 (length-delimited bytes) and a repeated ClprEndpoint message as field 2.
 * parseImpl reads tags until the input runs out, hands each endpoint to ClprEndpoint.PROTOBUF
 * inside a narrowed read limit, and passes every other tag to defaultCase, which rejects, keeps or
 * skips it. The two writeImpl overloads write the same fields in the same order, one to a stream
 * and one into a byte array, and then write back any kept unknown fields. Every parse through this
 * class shares the static unknown-field capacity hint.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpoint;
import com.evnovia.hapi.node.state.clpr.ClprPeerEndpointsEntry;
import com.evnovia.hapi.node.state.clpr.schema.ClprPeerEndpointsEntrySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;

public final class ClprPeerEndpointsEntryProtoCodec extends Codec<ClprPeerEndpointsEntry> {
    /**
     * Starting capacity for the unknown-field list. After each parse that kept unknown fields it
     * is raised to the largest count seen, so it only grows, and being static it is shared by all
     * instances.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ClprPeerEndpointsEntry parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message, so a chain deeper than the caller's
        // budget fails here before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults stand when a field is absent: an empty channel id and an immutable
            // empty endpoint list. The unknown-field list stays null until one is kept.
            Bytes temp_channel_id = Bytes.EMPTY;
            java.util.List<ClprEndpoint> temp_endpoints = Collections.emptyList();
            java.util.List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag cut off by end of stream is treated as the end of the message, so the
                    // loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits are the wire type. The schema is looked up by field number
                // alone so defaultCase can tell an unknown field from a known one sent with the
                // wrong wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprPeerEndpointsEntrySchema.getField(field);
                // Cases match the whole tag, field number and wire type 2 together: 0x0A is (1 <<
                // 3) | 2, the channel id, and 0x12 is (2 << 3) | 2, an endpoint.
                switch (tag) {
                    case 0x0A -> {
                        // maxSize caps the length of the channel id bytes.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_channel_id = value;
                    }
                    case 0x12 -> {
                        final int messageLength = input.readVarInt(false);
                        final ClprEndpoint value;
                        // A zero-length endpoint becomes the default instance without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = ClprEndpoint.DEFAULT;
                        } else {
                            // A declared length above maxSize is rejected before the read limit is
                            // touched.
                            if (messageLength > maxSize) {
                                throw new ParseException("endpoints size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // Save the current limit
                            final long limitBefore = input.limit();
                            // Now update the limit and parse the data
                            final long startPos = input.position();
                            // The finally block puts the outer limit back both on success and on
                            // any exception, so the caller's view of the input is never left
                            // shrunk.
                            try {
                                // Example: at position 10 with a limit of 12, a declared length of
                                // 5 ends at 15, which is past the limit. The endpoint is reported
                                // as truncated instead of being read from bytes beyond it.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser inside this
                                // endpoint's bytes, because its own loop stops when hasRemaining
                                // turns false.
                                input.limit(startPos + messageLength);
                                value = ClprEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes. If it
                                // stopped short, the next tag would be read from inside the
                                // endpoint.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restore the current limit
                                input.limit(limitBefore);
                            }
                        }
                        // This is checked before adding, so at most maxSize endpoints are
                        // accepted. With maxSize 2, the third endpoint throws while two are held.
                        if (temp_endpoints.size() >= maxSize) {
                            throw new ParseException(
                                    "endpoints size %d is greater than max maxSize".formatted(temp_endpoints.size()));
                        }
                        // The returned list replaces the local one, because the starting
                        // Collections.emptyList cannot be added to.
                        temp_endpoints = ProtoParserTools.addToList(temp_endpoints, value);
                    }
                    default -> {
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // Only an UnmodifiableArrayList needs freezing here. When there are no endpoints, the
            // list is still the immutable empty list.
            if (temp_endpoints instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Sorting by UnknownField's natural order makes the writers emit kept fields in
                // that order, whatever their order in the input.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprPeerEndpointsEntry(temp_channel_id, temp_endpoints, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }

            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It may create the unknown-field list, so the
     * caller must store the returned reference.
     */
    private java.util.List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            java.util.List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 and wire types above 5 are not valid protobuf encodings.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema does not know this field number. Strict mode rejects
        // it. Otherwise its raw bytes are kept when parseUnknownFields is set, or skipped, and in
        // both cases the loop resumes at the next tag.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field gets here only with the wrong wire type. For example, field 1 sent as
            // a varint has tag 0x08, which matches no case, yet getField(1) is non-null.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final ClprPeerEndpointsEntry data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Writes the channel id and then each endpoint through ClprEndpoint.PROTOBUF, in
        // field-number order.
        ProtoWriterTools.writeBytes(out, ClprPeerEndpointsEntrySchema.CHANNEL_ID, data.channelId(), true);
        ProtoWriterTools.writeMessageList(
                out, ClprPeerEndpointsEntrySchema.ENDPOINTS, data.endpoints(), ClprEndpoint.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((final UnknownField uf) -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, the
                // reverse of ProtoConstants.get on the read side. Field 5 with wire type 2 gives
                // 42. The bytes kept by extractField follow the tag unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull ClprPeerEndpointsEntry data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, ClprPeerEndpointsEntrySchema.CHANNEL_ID, data.channelId(), true);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, ClprPeerEndpointsEntrySchema.ENDPOINTS, data.endpoints(), ClprEndpoint.PROTOBUF);
        // write unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset. Starting at 100 and ending at
        // 130 returns 30.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprPeerEndpointsEntry data) {
        // The size is delegated to the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public ClprPeerEndpointsEntry getDefaultInstance() {
        return ClprPeerEndpointsEntry.DEFAULT;
    }
}
