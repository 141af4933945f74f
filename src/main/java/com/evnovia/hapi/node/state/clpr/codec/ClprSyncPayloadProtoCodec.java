/*
 * Converts ClprSyncPayload records to and from protobuf wire format, with channel_id and
 * bundle_payload as length-delimited byte fields. parseImpl loops over tags until the input ends,
 * reads the two known tags directly and sends every other tag to defaultCase, which rejects, keeps
 * or skips it. The writeImpl methods emit the two fields and then any kept unknown fields, to a
 * stream or into a byte array.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprSyncPayload;
import com.evnovia.hapi.node.state.clpr.schema.ClprSyncPayloadSchema;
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
 * Protobuf codec for ClprSyncPayload.
 */
public final class ClprSyncPayloadProtoCodec extends Codec<ClprSyncPayload> {
    /**
     * Static starting capacity for unknown-field lists. Every parse shares it, and it is raised to
     * the largest unknown-field count seen in one message.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final ClprSyncPayload parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nesting level lowers maxDepth by one, so a negative value means the input is nested
        // too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Init all fields to their default values.
            Bytes temp_channel_id = Bytes.EMPTY;
            Bytes temp_bundle_payload = Bytes.EMPTY;
            // Created by defaultCase only when an unknown field is kept.
            List<UnknownField> $unknownFields = null;
            // Loop through all the input stream.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reaching the end of input while reading a tag ends the message normally
                    // rather than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of input ends the message.
                    break;
                }
                // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2. The same field
                // numbers with another wire type miss these cases and, because they have a schema
                // definition, fail in defaultCase.
                final int field = tag >>> 3;
                FieldDefinition f = ClprSyncPayloadSchema.getField(field);
                switch (tag) {
                    // channel_id: field 1, length-delimited
                    case 10 -> {
                        // maxSize is passed as the read limit. A repeated field overwrites the
                        // earlier value, so the last occurrence wins.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_channel_id = value;
                    }
                    // bundle_payload: field 2, length-delimited
                    case 18 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_bundle_payload = value;
                    }
                    default -> $unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Kept unknown fields are sorted into natural order before being stored, and the
            // capacity hint grows for later parses.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Create object once fully parsed.
            return new ClprSyncPayload(temp_channel_id, temp_bundle_payload, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions propagate as they are. IOExceptions and any other failure are
            // wrapped, so callers handle one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Returns the possibly new unknown-field list so parseImpl keeps adding to the same list.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field 0 and wire types 6 and 7 are not valid protobuf and fail as malformed.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + (wireType));
        }
        // Unknown field numbers fail in strict mode and are kept as raw bytes when
        // parseUnknownFields is set. Otherwise they are skipped, so reading resumes at the next
        // tag.
        if (f == null) {
            if (strictMode) {
                // In strict mode, we throw an exception here.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number with an unexpected wire type fails in every mode.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            @NonNull final ClprSyncPayload data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Write all fields.
        //noinspection ConstantValue
        ProtoWriterTools.writeBytes(out, ClprSyncPayloadSchema.CHANNEL_ID, data.channelId(), true);
        //noinspection ConstantValue
        ProtoWriterTools.writeBytes(out, ClprSyncPayloadSchema.BUNDLE_PAYLOAD, data.bundlePayload(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields()
                    .forEach(uf -> {
                        // The tag is rebuilt as field << 3 | wire-type ordinal, so field 5 with
                        // wire type 0 gives 40. The raw bytes follow unchanged.
                        int tag = uf.field() << 3 | uf.wireType().ordinal();
                        out.writeVarInt(tag, false);
                        uf.bytes().writeTo(out);
                    });
        }
    }

    /**
     * Same encoding as the stream writer, placed into output from startOffset. The returned value
     * is the number of bytes written, offset minus startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull final ClprSyncPayload data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Write all fields.
        //noinspection ConstantValue
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprSyncPayloadSchema.CHANNEL_ID, data.channelId(), true);
        //noinspection ConstantValue
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprSyncPayloadSchema.BUNDLE_PAYLOAD, data.bundlePayload(), true);
        // Write unknownFields
        for (UnknownField unknownField : data.getUnknownFields()) {
            final int tag = unknownField.field() << 3 | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprSyncPayload data) {
        return data.protobufSize();
    }

    @Override
    public ClprSyncPayload getDefaultInstance() {
        return ClprSyncPayload.DEFAULT;
    }
}
