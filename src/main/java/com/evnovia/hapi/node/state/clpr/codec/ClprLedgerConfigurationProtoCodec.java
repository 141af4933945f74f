/*
 * Converts ClprLedgerConfiguration records to and from protobuf wire bytes. parseImpl reads tags
 * in a loop and fills one local per field, each starting from its default. The nested timestamp
 * and throttles messages go to their own PROTOBUF codecs inside a narrowed read limit, and every
 * other tag goes through defaultCase, which rejects, stores or skips it. The two writeImpl methods
 * emit the same known fields in field-number order, one to a sequential stream and one into a byte
 * array at an offset, then append any unknown fields kept from parsing. A static size hint, shared
 * by all parses, presizes the unknown-field list.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.hapi.node.state.clpr.ClprThrottles;
import com.evnovia.hapi.node.state.clpr.schema.ClprLedgerConfigurationSchema;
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
 * Has no per-instance fields; its only state is the static hint below, shared by every instance of
 * this codec.
 */
public final class ClprLedgerConfigurationProtoCodec extends Codec<ClprLedgerConfiguration> {
    // Largest number of unknown fields seen so far, used to size the next list
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ClprLedgerConfiguration parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested message parses below receive maxDepth - 1, so this guard stops recursion once
        // nesting exceeds what the caller allowed; with maxDepth 0 this message is still parsed,
        // but its timestamp and throttles are handed -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each local starts at the value an absent field decodes to (0, empty string, empty
            // bytes, and null for the two message fields), so a field missing from the input keeps
            // that value in the built record.
            int temp_protocol_version = 0;
            String temp_chain_id = "";
            Bytes temp_service_address = Bytes.EMPTY;
            Timestamp temp_timestamp = null;
            ClprThrottles temp_throttles = null;
            Bytes temp_initial_trust_anchor = Bytes.EMPTY;
            Bytes temp_initial_trust_anchor_id = Bytes.EMPTY;

            // Stays null unless an unknown field is actually kept, so a parse with no kept unknown
            // fields allocates no list.
            List<UnknownField> unknownFields = null;
            // Reading ends at the input's current limit; for the timestamp and throttles cases
            // below, that limit is narrowed to the embedded message's length before the nested
            // codec runs.
            while (input.hasRemaining()) {
                int tag;

                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of input while reading a tag ends the loop quietly, and the
                    // record is built from what was read so far.
                    break;
                }

                // A tag packs field number and wire type as field << 3 | wireType, so dropping the
                // low three bits leaves the field number; tag 0x22 is 34, and 34 >>> 3 = 4.
                final int field = tag >>> 3;
                // The schema entry is used only in defaultCase, to tell an unknown field number
                // from a known one sent with an unexpected wire type.
                final FieldDefinition f = ClprLedgerConfigurationSchema.getField(field);

                // Switching on the whole tag rather than the field number means a known field with
                // the wrong wire type misses its case; for example, field 1 sent length-delimited
                // has tag 0xa, so it falls to default and fails there.
                switch (tag) {

                        /**
                         * Field 1 <uint32> - PROTOCOL_VERSION
                         */
                    case 0x8: {
                        final int value = ProtoParserTools.readUint32(input);
                        // A repeated scalar field simply overwrites the earlier value, so the last
                        // occurrence wins; the string and bytes cases below behave the same way.
                        temp_protocol_version = value;
                        continue;
                    }

                        /**
                         * Field 2 <string> - CHAIN_ID
                         */
                    case 0x12: {
                        final String value = ProtoParserTools.readString(input, maxSize);
                        temp_chain_id = value;
                        continue;
                    }

                        /**
                         * Field 3 <bytes> - SERVICE_ADDRESS
                         */
                    case 0x1a: {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_service_address = value;
                        continue;
                    }

                        /**
                         * Field 4 <message> TIMESTAMP
                         * In strict mode a repeated occurrence is rejected
                         */
                    case 0x22: {
                        // Outside strict mode, a second timestamp replaces the first further down,
                        // with no merging of the two.
                        if (strictMode && temp_timestamp != null) {
                            throw new ParseException("A non-repeated timestamp encountered more than once");
                        }
                        final Timestamp value;
                        // Reads the length prefix of the embedded message before its body.
                        final int messageLength = input.readVarInt(false);
                        // An empty body yields Timestamp.DEFAULT rather than null, so a present
                        // but empty timestamp stays distinguishable from an absent one, which
                        // stays null.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // The declared length is checked before any limit is changed, so an
                            // oversized message is rejected without reading its body.
                            if (messageLength > maxSize) {
                                throw new ParseException("timestamp size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit; for example,
                                // position 10, length 8 and limit 15 give 18 > 15, and the
                                // resulting BufferUnderflowException becomes a ParseException in
                                // the outer catch.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the message's end keeps the nested
                                // parser, whose loop runs while input remains, from reading into
                                // the fields that follow.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at startPos + messageLength;
                                // with startPos 10 and length 6, any final position other than 16
                                // throws.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the rest of this
                                // parse reading the full input, even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_timestamp = value;
                        continue;
                    }

                        /**
                         * Field 5 <message> THROTTLES
                         * In strict mode a repeated occurrence is rejected
                         */
                    case 0x2a: {
                        // Same duplicate, length, limit and end-position handling as the timestamp
                        // case, here using ClprThrottles.PROTOBUF and ClprThrottles.DEFAULT.
                        if (strictMode && temp_throttles != null) {
                            throw new ParseException("A non-repeated throttles encountered more than once");
                        }
                        final ClprThrottles value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ClprThrottles.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("throttles size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ClprThrottles.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_throttles = value;
                        continue;
                    }

                        /**
                         * Field 7 <bytes> - INITIAL_TRUST_ANCHOR
                         */
                    case 0x3a: {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_initial_trust_anchor = value;
                        continue;
                    }

                        /**
                         * Field 8 <bytes> - INITIAL_TRUST_ANCHOR_ID
                         */
                    case 0x42: {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_initial_trust_anchor_id = value;
                        continue;
                    }

                        // Any other tag is an unknown field or a known field with an unexpected wire type
                    default:
                        // defaultCase may allocate the list on first use and returns it, so the
                        // result must be assigned back here or a newly created list would be lost.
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
                // Kept unknown fields are stored in UnknownField's natural order rather than input
                // order, and both writers emit them in that stored order.
                Collections.sort(unknownFields);
                // The hint only grows, to the largest unknown-field count any parse with this
                // codec has kept, so later lists start large enough for that count.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Build the final object and return the built object!
            return new ClprLedgerConfiguration(
                    temp_protocol_version,
                    temp_chain_id,
                    temp_service_address,
                    temp_timestamp,
                    temp_throttles,
                    temp_initial_trust_anchor,
                    temp_initial_trust_anchor_id,
                    unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions raised here, in defaultCase or in a nested codec pass through
            // unchanged; anything else, such as an IOException or a buffer under- or overflow, is
            // wrapped, so callers only see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }

            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It fails on field number 0 or a wire type above
     * 5, then either rejects, keeps or skips a field the schema lacks, and throws for a known
     * field with an unexpected wire type. It returns the unknown-field list, which may have been
     * allocated here.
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

        // The wire type is the tag's low three bits (tag 74 gives 74 & 7 = 2 and field 9), and a
        // tag below 8 has field number 0, which fails here.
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
                // The list is created lazily and presized from the static hint.
                if (unknownFields == null) { // Setup the array and allocate the initial size
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The tag has already been consumed, so what is extracted and stored is the field
                // body after it; the writers later put a rebuilt tag back in front of it.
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
    protected final void writeImpl(
            @NonNull final ClprLedgerConfiguration data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order and unknown fields after them, so unknown
        // fields that sat between known ones in the input end up at the end.
        ProtoWriterTools.writeInteger(out, ClprLedgerConfigurationSchema.PROTOCOL_VERSION, data.protocolVersion(), true);
        ProtoWriterTools.writeString(out, ClprLedgerConfigurationSchema.CHAIN_ID, data.chainId(), true);
        ProtoWriterTools.writeBytes(out, ClprLedgerConfigurationSchema.SERVICE_ADDRESS, data.serviceAddress(), true);
        ProtoWriterTools.writeMessage(out, ClprLedgerConfigurationSchema.TIMESTAMP, data.timestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ClprLedgerConfigurationSchema.THROTTLES, data.throttles(), ClprThrottles.PROTOBUF);
        ProtoWriterTools.writeBytes(
                out, ClprLedgerConfigurationSchema.INITIAL_TRUST_ANCHOR, data.initialTrustAnchor(), true);
        ProtoWriterTools.writeBytes(
                out, ClprLedgerConfigurationSchema.INITIAL_TRUST_ANCHOR_ID, data.initialTrustAnchorId(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type enum's ordinal, which
                // must equal the protobuf wire-type number; field 9 with wire type 2 gives 9 << 3
                // | 2 = 74.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final ClprLedgerConfiguration data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, which advances offset; nothing here
        // checks output's length, so the array must already have room from startOffset on.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeUInt32(
                output, offset, ClprLedgerConfigurationSchema.PROTOCOL_VERSION, data.protocolVersion(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, ClprLedgerConfigurationSchema.CHAIN_ID, data.chainId(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprLedgerConfigurationSchema.SERVICE_ADDRESS, data.serviceAddress(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ClprLedgerConfigurationSchema.TIMESTAMP, data.timestamp(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ClprLedgerConfigurationSchema.THROTTLES, data.throttles(), ClprThrottles.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, ClprLedgerConfigurationSchema.INITIAL_TRUST_ANCHOR, data.initialTrustAnchor(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, ClprLedgerConfigurationSchema.INITIAL_TRUST_ANCHOR_ID, data.initialTrustAnchorId(), true);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written, not the end offset; starting at 5 and ending at 25
        // returns 20.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprLedgerConfiguration data) {
        // The size comes from the record's own protobufSize rather than from a trial encoding.
        return data.protobufSize();
    }

    @Override
    public ClprLedgerConfiguration getDefaultInstance() {
        return ClprLedgerConfiguration.DEFAULT;
    }
}
