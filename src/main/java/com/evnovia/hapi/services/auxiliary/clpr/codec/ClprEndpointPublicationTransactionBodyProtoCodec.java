/*
 * Reads and writes a ClprEndpointPublicationTransactionBody in protobuf wire format. parseImpl
 * reads tags until the input runs out. It parses field 1 as a length-delimited ClprEndpoint by
 * narrowing the input limit to the declared size, and it hands every other tag to defaultCase,
 * which rejects, keeps or skips it. Both writeImpl methods, one writing to a stream and one to a
 * byte array, write the endpoint and then any kept unknown fields. The static capacity hint is
 * shared by every parse in this class and only grows.
 */
package com.evnovia.hapi.services.auxiliary.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpoint;
import com.evnovia.hapi.services.auxiliary.clpr.ClprEndpointPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.clpr.schema.ClprEndpointPublicationTransactionBodySchema;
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
 * Protobuf codec for {@link ClprEndpointPublicationTransactionBody}.
 */
public final class ClprEndpointPublicationTransactionBodyProtoCodec
        extends Codec<ClprEndpointPublicationTransactionBody> {

    /**
     * Initial capacity of the list used to store unknown fields, raised to the
     * largest number of unknown fields seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Returns a body whose endpoint is null when field 1 never appears; its unknown-field list is
     * sorted, or null when no field was kept.
     */
    @NonNull
    @Override
    @SuppressWarnings({"DuplicatedCode", "UnnecessaryLocalVariable"})
    protected final ClprEndpointPublicationTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ClprEndpoint endpoint = null;
            List<com.evnovia.pbj.runtime.UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;

                try {
                    // Hitting end of stream while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // A tag packs the field number and the wire type: 0x0a >>> 3 gives field 1, and
                // 0x0a & 7 gives wire type 2, length-delimited.
                final int field = tag >>> 3;
                final var f = ClprEndpointPublicationTransactionBodySchema.getField(field);
                // The switch matches the whole tag, so field 1 sent with any other wire type falls
                // to the default case.
                switch (tag) {
                    case 0x0a -> {
                        // Only strict mode rejects a second endpoint; otherwise the later one
                        // replaces the earlier.
                        if (strictMode && endpoint != null) {
                            throw new ParseException("A non-repeated endpoint encountered more than once");
                        }
                        final int endpointSizeInBytes = input.readVarInt(false);
                        final ClprEndpoint value;
                        // A zero length means an empty nested message, which maps to
                        // ClprEndpoint.DEFAULT without parsing.
                        if (endpointSizeInBytes == 0) {
                            value = ClprEndpoint.DEFAULT;
                        } else {
                            if (endpointSizeInBytes > maxSize) {
                                throw new ParseException(
                                        "endpoint size " + endpointSizeInBytes + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed so the nested parser sees only the endpoint
                            // bytes. With position 10 and size 20 the limit becomes 30; if the old
                            // limit is 25, the check below throws BufferUnderflowException first.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + endpointSizeInBytes > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + endpointSizeInBytes);
                                value = ClprEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared length;
                                // stopping short throws BufferOverflowException.
                                if (startPos + endpointSizeInBytes != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored on every path, success or failure.
                                input.limit(oldLimit);
                            }
                        }
                        endpoint = value;
                    }

                    default -> {
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // sort any unknown fields as they must be serialized in ascending order
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // The capacity hint grows to the largest count seen, so later parses start their
                // list at that size.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ClprEndpointPublicationTransactionBody(endpoint, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, and any other exception, such as a buffer
            // error or an IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException e) {
                throw e;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no switch case matched and returns the unknown-field list, which may be
     * newly created, so the caller must keep the result.
     */
    @SuppressWarnings("DuplicatedCode")
    private List<com.evnovia.pbj.runtime.UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<com.evnovia.pbj.runtime.UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;

        // Field number 0 is not valid in protobuf, and wire types 6 and 7 are undefined, so either
        // one aborts the parse.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // if unknown field is not known to us, handle it according to unknown field policy
        if (f == null) {
            if (strictMode) {
                // in strict mode we don't accept unknown fields
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // lazily create the list of unknown fields
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // A kept field stores its number, wire type and raw value bytes, so it can be
                // written back unchanged.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the value, which keeps the loop aligned on
                // the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A field the schema knows but whose tag matched no case, such as field 1 with the
            // wrong wire type, is treated as an encoding error.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final ClprEndpointPublicationTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The endpoint goes out as field 1 before any unknown field.
        ProtoWriterTools.writeMessage(
                out,
                ClprEndpointPublicationTransactionBodySchema.ENDPOINT,
                data.endpoint(),
                ClprEndpoint.PROTOBUF);
        // write out the unknown fields in ascending order
        if (!data.getUnknownFields().isEmpty()) {
            // unknownFields were sorted when parsed
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt from the field number and the wire type's ordinal: field 5
                // with wire type 2 gives (5 << 3) | 2 = 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes come from after the tag was read, so the tag is written ahead
                // of them.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final ClprEndpointPublicationTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ClprEndpointPublicationTransactionBodySchema.ENDPOINT,
                data.endpoint(),
                ClprEndpoint.PROTOBUF);
        // write out the unknown fields in ascending order
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written from startOffset, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprEndpointPublicationTransactionBody data) {
        // The size comes from the record's own protobufSize instead of a trial write.
        return data.protobufSize();
    }

    @Override
    public ClprEndpointPublicationTransactionBody getDefaultInstance() {
        return ClprEndpointPublicationTransactionBody.DEFAULT;
    }
}
