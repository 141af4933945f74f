/*
 * Converts ClprMessageKey records to and from protobuf wire bytes. parseImpl loops over tags,
 * keeping the last channel id and message id it sees, and sends every other tag to defaultCase,
 * which rejects, stores or skips it. The two writeImpl methods write both known fields in
 * field-number order, to a stream or into a byte array, then append any unknown fields kept from
 * parsing. A static size hint shared by all parses presizes the unknown-field list.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprMessageKey;
import com.evnovia.hapi.node.state.clpr.schema.ClprMessageKeySchema;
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
 * Has no per-instance fields; its only state is the static hint below, shared by every instance of
 * this codec.
 */
public final class ClprMessageKeyProtoCodec extends Codec<ClprMessageKey> {
    // Largest number of unknown fields seen so far, used to size the next list
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ClprMessageKey parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // There are no nested messages to parse here, so maxDepth matters only for this guard.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep an empty channel id and message id 0.
            Bytes temp_channel_id = Bytes.EMPTY;
            long temp_message_id = 0L;

            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;

                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of input while reading a tag ends the loop, and the record is
                    // built from what was read.
                    break;
                }

                // Dropping the tag's low three wire-type bits leaves the field number; tag 0x10 is
                // 16, and 16 >>> 3 = 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprMessageKeySchema.getField(field);

                // Matching on the full tag (0xa is field 1 with wire type 2, 0x10 is field 2 with
                // wire type 0) means a channel id sent as a varint, tag 0x8, falls to default and
                // fails there as a known field with the wrong wire type.
                switch (tag) {

                        /**
                         * Field 1 <bytes> - CHANNEL_ID
                         */
                    case 0xa: {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_channel_id = value;
                        continue;
                    }

                        /**
                         * Field 2 <uint64> - MESSAGE_ID
                         */
                    case 0x10: {
                        // A repeated occurrence overwrites the earlier value, so the last one
                        // wins.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_message_id = value;
                        continue;
                    }

                        // Any other tag is an unknown field or a known field with an unexpected wire type
                    default:
                        // defaultCase may allocate the list on first use and returns it, so it
                        // must be assigned back here.
                        unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                }
            } // End of while loop
            if (unknownFields != null) {
                // Kept unknown fields are stored sorted by their natural order, and the hint grows
                // to the largest count kept by any parse with this codec.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Build the final object and return the built object!
            return new ClprMessageKey(temp_channel_id, temp_message_id, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, and any other exception is wrapped so
            // callers only see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }

            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match: field 0 and wire types above 5 fail, fields
     * missing from the schema are rejected, kept or skipped depending on the two flags, and a
     * known field with an unexpected wire type throws.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Figure out if we can understand this field.
        final int wireType = tag & 7;

        // Any tag below 8 decodes to field number 0 and fails here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Only wire types 0 to 5 pass on to ProtoConstants.get; 6 and 7 are rejected here.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        if (f == null) {
            // The field did not match in the schema.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) { // Setup the array and allocate the initial size
                    // The list is created lazily and presized from the static hint.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The tag has already been read, so the stored bytes are the field body that
                // follows it; the writers later prefix it with a rebuilt tag.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping consumes the field body, so the loop resumes at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field is recognized, but it is not the expected type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final ClprMessageKey data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Channel id then message id, in field-number order, with unknown fields appended after
        // both.
        ProtoWriterTools.writeBytes(out, ClprMessageKeySchema.CHANNEL_ID, data.channelId(), true);
        ProtoWriterTools.writeLong(out, ClprMessageKeySchema.MESSAGE_ID, data.messageId(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type ordinal, so the enum's ordinals
                // must equal protobuf wire-type numbers; field 5 with wire type 0 gives 40.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final ClprMessageKey data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote; output's length is not checked here,
        // so the array must already have room from startOffset on.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, ClprMessageKeySchema.CHANNEL_ID, data.channelId(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ClprMessageKeySchema.MESSAGE_ID, data.messageId(), true);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprMessageKey data) {
        // The size comes from the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public ClprMessageKey getDefaultInstance() {
        return ClprMessageKey.DEFAULT;
    }
}
