/*
 * Encodes and decodes NetworkGetVersionInfoResponse in protobuf wire format. Parsing reads
 * tag/value pairs and dispatches the three length-delimited message fields to the nested types'
 * PROTOBUF codecs, each confined to its declared length by temporarily narrowing the input limit.
 * Every other tag is handled by defaultCase, which rejects malformed tags and, depending on the
 * mode flags, either fails, keeps the field as an UnknownField, or skips it. Writing emits fields
 * 1 to 3 in order, then any retained unknown fields, either to a stream or into a byte array at an
 * offset.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse;
import com.evnovia.hapi.node.network.schema.NetworkGetVersionInfoResponseSchema;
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
 * PROTO Codec for NetworkGetVersionInfoResponse.
 */
public final class NetworkGetVersionInfoResponseProtoCodec extends Codec<NetworkGetVersionInfoResponse> {
    /**
     * This is the starting capacity of a newly created unknown-field list. It is static, so every
     * parse in the process shares it, and it only grows, tracking the largest unknown-field count
     * seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final NetworkGetVersionInfoResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A value of 0 still parses this message, but any nested message gets -1 and is rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            SemanticVersion hapiProtoVersion = null;
            SemanticVersion evnoviaServicesVersion = null;
            List<UnknownField> unknownFields = null;
            // The loop runs to the input's current limit. A caller that narrows that limit, as the
            // nested cases below do, therefore stops the loop at the message boundary.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Reaching end of stream while reading a tag ends the record normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // For example, tag 26 gives field 26 >>> 3 = 3, and its wire type 26 & 7 = 2 is
                // checked later.
                final int field = tag >>> 3;
                final FieldDefinition f = NetworkGetVersionInfoResponseSchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field arriving
                // with any wire type other than 2 (length-delimited) therefore falls to the
                // default case, where the non-null schema entry f makes it an error.
                switch (tag) {
                    // 0xA is 10: field 10 >>> 3 = 1 with wire type 10 & 7 = 2.
                    case 0xA /*field 1 of type message*/ -> {
                        // Only strict mode rejects a repeated singular field; otherwise the later
                        // value replaces the earlier one.
                        if (strictMode) {
                            if (header != null) {
                                throw new ParseException("A non-repeated header encountered more than once");
                            }
                        }
                        final int messageLength = input.readVarInt(false);
                        final ResponseHeader newValue;
                        // A zero-length body yields the default instance without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            newValue = ResponseHeader.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before anything is
                            // read, so an oversized length fails early.
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // The limit is narrowed to this field's body so the nested parser
                            // cannot read into the following fields, and the old value is kept for
                            // restoring.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, with startPos 100, messageLength 20 and oldLimit
                                // 110, the end 120 lies beyond the available data, so the parse
                                // fails before reading.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                newValue = ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The body must be consumed exactly. If the nested parser stopped
                                // before startPos + messageLength, the remaining bytes would be
                                // misread as tags of this message.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the rest of this
                                // record readable, and leaves the input's limit as it was even
                                // when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        header = newValue;
                    }
                    // 0x12 is 18: field 2, wire type 2. It is handled exactly like field 1.
                    case 0x12 /*field 2 of type message*/ -> {
                        if (strictMode) {
                            if (hapiProtoVersion != null) {
                                throw new ParseException("A non-repeated hapiProtoVersion encountered more than once");
                            }
                        }
                        final int messageLength = input.readVarInt(false);
                        final SemanticVersion newValue;
                        if (messageLength == 0) {
                            newValue = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("hapiProtoVersion size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                newValue = SemanticVersion.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        hapiProtoVersion = newValue;
                    }
                    // 0x1A is 26: field 3, wire type 2.
                    case 0x1A /*field 3 of type message*/ -> {
                        if (strictMode) {
                            if (evnoviaServicesVersion != null) {
                                throw new ParseException(
                                        "A non-repeated evnoviaServicesVersion encountered more than once");
                            }
                        }
                        final int messageLength = input.readVarInt(false);
                        final SemanticVersion newValue;
                        if (messageLength == 0) {
                            newValue = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("evnoviaServicesVersion size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                newValue = SemanticVersion.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        evnoviaServicesVersion = newValue;
                    }
                    // defaultCase may create the list on first use, so its return value must be
                    // assigned back here.
                    default -> unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Unknown fields are stored in the order defined by UnknownField's comparison
                // rather than in arrival order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new NetworkGetVersionInfoResponse(
                    header, hapiProtoVersion, evnoviaServicesVersion, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions, including those from nested codecs, pass through unchanged; any
            // other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * defaultCase handles a tag the switch did not match. The checks run in order: malformed field
     * number, impossible wire type, known field with the wrong wire type, strict mode, then keep
     * or skip. It returns the possibly newly created list.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag hold the wire type, and the remaining bits hold the field
        // number.
        final int wireType = (tag & 7);
        // If we failed to parse 'tag' to determine 'field', then all we know is that field = 0.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Three bits allow values up to 7, but only 0 through 5 are accepted, so 6 and 7 end
            // the parse.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f != null) {
            // The schema knows this field number, so it reached here only with an unexpected wire
            // type; for example, tag 0x8 is field 1 with wire type 0.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        } else if (strictMode) {
            // In strict mode, any field number absent from the schema is fatal.
            throw new UnknownFieldException(field);
        } else if (parseUnknownFields) {
            if (unknownFields == null) {
                // The list is created only when the first unknown field is kept, so a message
                // without unknown fields carries null into the record constructor.
                unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            }
            // The field's raw value is extracted, bounded by maxSize, and stored with its number
            // and wire type for later re-encoding.
            unknownFields.add(new UnknownField(
                    field,
                    ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
        } else {
            // When unknown fields are neither rejected nor kept, the value is consumed so that the
            // next tag lines up.
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final NetworkGetVersionInfoResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order 1, 2, 3 using their schema definitions,
        // followed by any retained unknown fields.
        ProtoWriterTools.writeMessage(
                out, NetworkGetVersionInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                NetworkGetVersionInfoResponseSchema.HAPI_PROTO_VERSION,
                data.hapiProtoVersion(),
                SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                NetworkGetVersionInfoResponseSchema.EVNOVIA_SERVICES_VERSION,
                data.evnoviaServicesVersion(),
                SemanticVersion.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal; for
                // example, field 5 with ordinal 2 gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored value bytes follow the tag exactly as they were captured.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final NetworkGetVersionInfoResponse data, @NonNull final byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, and offset advances by that amount so
        // the next write starts right after it.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, NetworkGetVersionInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                NetworkGetVersionInfoResponseSchema.HAPI_PROTO_VERSION,
                data.hapiProtoVersion(),
                SemanticVersion.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                NetworkGetVersionInfoResponseSchema.EVNOVIA_SERVICES_VERSION,
                data.evnoviaServicesVersion(),
                SemanticVersion.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the total byte count written from startOffset, not the final offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NetworkGetVersionInfoResponse data) {
        // The size comes from the record's own protobufSize rather than from encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NetworkGetVersionInfoResponse getDefaultInstance() {
        return NetworkGetVersionInfoResponse.DEFAULT;
    }
}
