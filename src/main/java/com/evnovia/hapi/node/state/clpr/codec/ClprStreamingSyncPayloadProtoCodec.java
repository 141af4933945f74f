/*
 * Converts ClprStreamingSyncPayload records to and from protobuf wire format. parseImpl reads tags
 * until the input ends and decodes channel_id and the bundle_request and bundle_response
 * sub-messages inline. It passes every other tag to defaultCase, which rejects, keeps or skips it.
 * Sub-messages are parsed by their own PROTOBUF codecs inside a temporarily narrowed input limit.
 * The two writeImpl methods emit the known fields and then any kept unknown fields, one to a
 * stream and one into a byte array.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprBundleRequest;
import com.evnovia.hapi.node.state.clpr.ClprBundleResponse;
import com.evnovia.hapi.node.state.clpr.ClprStreamingSyncPayload;
import com.evnovia.hapi.node.state.clpr.schema.ClprStreamingSyncPayloadSchema;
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

/**
 * Protobuf codec for ClprStreamingSyncPayload.
 */
public final class ClprStreamingSyncPayloadProtoCodec extends Codec<ClprStreamingSyncPayload> {
    /**
     * Starting capacity for new unknown-field lists. Because it is static, every parse shares it,
     * and it only grows, up to the largest unknown-field count seen in one message.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final ClprStreamingSyncPayload parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means nesting went
        // deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Init all fields to their default values.
            Bytes temp_channel_id = Bytes.EMPTY;
            // A sub-message absent from the input is passed on as null, while a zero-length one
            // becomes its DEFAULT instance, so the two cases stay distinguishable.
            ClprBundleRequest temp_bundle_request = null;
            ClprBundleResponse temp_bundle_response = null;
            List<UnknownField> $unknownFields = null;
            // Loop through all the input stream.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Tags are plain, not zigzag, varints. Running out of bytes while reading one
                    // is taken as the normal end of the message, not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of input ends the message.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number,
                // so tag 18 is field 2 with wire type 2. Because the switch matches whole tags, a
                // known field only matches with its length-delimited wire type.
                final int field = tag >>> 3;
                FieldDefinition f = ClprStreamingSyncPayloadSchema.getField(field);
                switch (tag) {
                    // channel_id: field 1, length-delimited
                    case 10 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // Repeated channel_id entries are never rejected, even in strict mode; the
                        // last one wins.
                        temp_channel_id = value;
                    }
                    // bundle_request: field 2, length-delimited
                    case 18 -> {
                        // Only strict mode rejects a second bundle_request. Otherwise the later
                        // one replaces the earlier one, with no merging.
                        if (strictMode && temp_bundle_request != null) {
                            throw new ParseException("A non-repeated bundle_request encountered more than once");
                        }
                        final ClprBundleRequest value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length has no bytes to parse, so the shared DEFAULT is used.
                        if (messageLength == 0) {
                            value = ClprBundleRequest.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("bundle_request size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            // Saving the limit and start position lets the nested parse be fenced
                            // to exactly messageLength bytes, so its own tag loop stops at the
                            // boundary. The outer limit is then restored in finally, even when
                            // parsing fails.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the available input. At position
                                // 5 with length 12 and limit 15, the end would be 17, which
                                // exceeds 15, so the parse fails instead of reading outer bytes.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ClprBundleRequest.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must stop exactly at the boundary. Ending
                                // early leaves sub-message bytes unread, and that counts as
                                // malformed input.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_bundle_request = value;
                    }
                    // bundle_response: field 3, length-delimited
                    case 26 -> {
                        if (strictMode && temp_bundle_response != null) {
                            throw new ParseException("A non-repeated bundle_response encountered more than once");
                        }
                        final ClprBundleResponse value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ClprBundleResponse.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("bundle_response size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ClprBundleResponse.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_bundle_response = value;
                    }
                    default -> $unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Kept unknown fields are sorted into their natural order before being stored. The
            // capacity hint is raised so later parses start with a list this large.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Create object once fully parsed.
            return new ClprStreamingSyncPayload(temp_channel_id, temp_bundle_request, temp_bundle_response, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Anything else, such as the IOExceptions from
            // defaultCase or the buffer exceptions from the sub-message checks, is wrapped so that
            // callers see one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles any tag parseImpl did not match. It returns the unknown-field list, possibly newly
     * created, so the caller keeps one list across calls.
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
        // Field number 0 and wire types 6 and 7 do not exist in protobuf, so such tags fail as
        // malformed.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + (wireType));
        }
        // A null definition means the field number is not in the schema. Strict mode rejects it,
        // parseUnknownFields keeps its raw bytes, and otherwise its bytes are skipped so the next
        // read starts at the following tag.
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
            // A known field number only arrives here with an unexpected wire type, and it is
            // rejected in every mode. For example, tag 8 is field 1 with wire type 0 instead of
            // tag 10.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            @NonNull final ClprStreamingSyncPayload data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Write all fields.
        //noinspection ConstantValue
        ProtoWriterTools.writeBytes(out, ClprStreamingSyncPayloadSchema.CHANNEL_ID, data.channelId(), true);
        //noinspection ConstantValue
        ProtoWriterTools.writeMessage(out, ClprStreamingSyncPayloadSchema.BUNDLE_REQUEST, data.bundleRequest(), ClprBundleRequest.PROTOBUF);
        //noinspection ConstantValue
        ProtoWriterTools.writeMessage(
                out, ClprStreamingSyncPayloadSchema.BUNDLE_RESPONSE, data.bundleResponse(), ClprBundleResponse.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields()
                    .forEach(uf -> {
                        // Rebuilds each tag from the field number and the wire-type ordinal,
                        // reversing the split done in parseImpl: field 7 with wire type 2 gives
                        // 58. The stored bytes follow the tag unchanged.
                        int tag = uf.field() << 3 | uf.wireType().ordinal();
                        out.writeVarInt(tag, false);
                        uf.bytes().writeTo(out);
                    });
        }
    }

    /**
     * Writes the same encoding into output starting at startOffset. The offset advances by each
     * helper's returned byte count, and the total is returned: starting at 10 and ending at 35
     * returns 25.
     */
    @Override
    protected final int writeImpl(@NonNull final ClprStreamingSyncPayload data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Write all fields.
        //noinspection ConstantValue
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprStreamingSyncPayloadSchema.CHANNEL_ID, data.channelId(), true);
        //noinspection ConstantValue
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprStreamingSyncPayloadSchema.BUNDLE_REQUEST, data.bundleRequest(), ClprBundleRequest.PROTOBUF);
        //noinspection ConstantValue
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ClprStreamingSyncPayloadSchema.BUNDLE_RESPONSE, data.bundleResponse(), ClprBundleResponse.PROTOBUF);
        // Write unknownFields
        for (UnknownField unknownField : data.getUnknownFields()) {
            final int tag = unknownField.field() << 3 | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprStreamingSyncPayload data) {
        return data.protobufSize();
    }

    @Override
    public ClprStreamingSyncPayload getDefaultInstance() {
        return ClprStreamingSyncPayload.DEFAULT;
    }
}
