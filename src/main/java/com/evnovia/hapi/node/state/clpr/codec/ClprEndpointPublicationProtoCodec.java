/*
 * Converts ClprEndpointPublication records to and from the protobuf wire format. parseImpl reads
 * tags up to the input's limit. It treats the endpoint as a length-delimited nested message, which
 * it parses with ClprEndpoint.PROTOBUF inside a narrowed limit. defaultCase rejects, keeps or
 * skips every other tag. The writeImpl overloads emit the endpoint followed by any kept unknown
 * fields, to a stream or into a byte array, and a static capacity hint is shared by all parse
 * calls.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpoint;
import com.evnovia.hapi.node.state.clpr.ClprEndpointPublication;
import com.evnovia.hapi.node.state.clpr.schema.ClprEndpointPublicationSchema;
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
 * Protobuf codec for {@link ClprEndpointPublication}.
 */
public final class ClprEndpointPublicationProtoCodec extends Codec<ClprEndpointPublication> {
    /**
     * Size hint for the parser of unknown fields. Once the size is seen, the field can be sized usually.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ClprEndpointPublication parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // A negative depth means the caller already descended past the allowed nesting; nothing is
        // read from input in that case.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ClprEndpoint endpoint = null;

            // Left null when no unknown field is kept; the record is then built with null.
            List<UnknownField> $unknownFields = null;
            // The loop ends at the current limit, which a parent parser may have narrowed to this
            // message's length.
            while (input.hasRemaining()) {

                int tag;
                try {
                    // Hitting EOF while reading a tag stops parsing, and the fields collected so
                    // far are returned.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Shifting right by three drops the wire-type bits; tag 10 gives field 1.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprEndpointPublicationSchema.getField(field);
                // Matching the full tag means endpoint is accepted only with wire type 2; tag 10
                // is field 1 with wire type 2.
                switch (tag) {
                    case 10: {
                        // Parse message ClprEndpoint endpoint
                        if (strictMode && endpoint != null) {
                            throw new ParseException("A non-repeated endpoint encountered more than once");
                        }
                        final ClprEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        // An empty nested message maps to ClprEndpoint.DEFAULT without invoking
                        // the nested parser.
                        if (messageLength == 0) {
                            value = ClprEndpoint.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit
                            // change, so an oversized length fails without touching the buffer.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "endpoint size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The saved limit is restored in finally, so a nested failure cannot
                            // leave the input truncated to the inner message.
                            long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, a declared length of 30 with startPos 10 and a
                                // limit of 35 would end at 40, past the limit, so it is rejected.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ClprEndpoint.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // Any mismatch between the bytes consumed and the declared length
                                // is treated as malformed input.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        endpoint = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorting uses UnknownField's natural ordering, so the stored order can differ
                // from the wire order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprEndpointPublication(endpoint, $unknownFields);
        } catch (Exception anyException) {
            // Parse errors are rethrown as is; other exceptions, including IOExceptions from
            // defaultCase, become the cause of a new ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Applies to every tag without a case. Field 0 and wire types above 5 are rejected. A schema
     * field reaching here has the wrong wire type. An unknown field throws in strict mode, or is
     * kept or skipped depending on parseUnknownFields. The possibly new list is returned.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,

            @NonNull ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 0x07;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Field not in the schema: reject in strict mode, otherwise retain or skip it.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily, sized by the shared hint.
                    $unknownFields = new ArrayList<UnknownField>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping consumes the field's bytes so the next tag read starts at the right
                // position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // For example, tag 8 is field 1 with wire type 0, which the schema knows but which
            // does not match the expected tag 10.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final ClprEndpointPublication data, @NonNull final WritableSequentialData out)
            throws IOException {

        // After the endpoint, any unknown fields kept from parsing are appended so they survive a
        // round trip.
        ProtoWriterTools.writeMessage(
                out, ClprEndpointPublicationSchema.ENDPOINT, data.endpoint(), ClprEndpoint.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is the field number shifted left three bits with the wire type's ordinal
                // in the low bits; field 3 with ordinal 0 gives 24.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final ClprEndpointPublication data, @NonNull final byte[] output, int startOffset) {
        // Offsets accumulate from each helper's returned byte count, and the method returns the
        // number of bytes written from startOffset.
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ClprEndpointPublicationSchema.ENDPOINT, data.endpoint(), ClprEndpoint.PROTOBUF);

        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ClprEndpointPublication data) {
        // The record supplies its own encoded size.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClprEndpointPublication getDefaultInstance() {
        // The shared DEFAULT instance is returned.
        return ClprEndpointPublication.DEFAULT;
    }
}
