/*
 * Reads and writes NetworkGetVersionInfoQuery in protobuf wire format. parseImpl reads tags until
 * the input runs out. Tag 10 is the header, parsed by QueryHeader.PROTOBUF inside a read limit
 * narrowed to the header's length. Every other tag goes to defaultCase, which rejects malformed
 * tags and keeps or skips unknown fields. Both writeImpl overloads write the header and then the
 * kept unknown fields. The static array-size hint is shared across parses and only grows.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoQuery;
import com.evnovia.hapi.node.network.schema.NetworkGetVersionInfoQuerySchema;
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

public final class NetworkGetVersionInfoQueryProtoCodec extends Codec<NetworkGetVersionInfoQuery> {
    /**
     * This property specifies the initial size for the array of unknown fields.
     * It grows to the largest number of unknown fields seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final NetworkGetVersionInfoQuery parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            List<UnknownField> $unknownFields = null;
            // The loop ends when no bytes remain, or quietly when a tag read hits end of stream.
            while (input.hasRemaining()) {
                // Read the field tag. If we get an EOFException here, we are reading past the end of
                // the input stream
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of the tag are the wire type. Tag 10 is field 1 with wire
                // type 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = NetworkGetVersionInfoQuerySchema.getField(field);
                // The switch matches the whole tag, so field 1 with any other wire type reaches
                // default.
                switch (tag) {
                        // 1: Object
                    case 10 -> {
                        // In strict mode a repeated header is rejected; otherwise the last one
                        // read is kept.
                        if (strictMode && (temp_header != null)) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final QueryHeader value;
                        int length = input.readVarInt(false);
                        // A zero-length header gives DEFAULT and consumes no bytes.
                        if (length == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException("header size " + length + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                // This ensures we cap the length to something the underlying input can handle.
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // For example, pos 8 and length 12 give a limit of 20, so the
                                // nested parser cannot read past the header.
                                input.limit(pos + length);
                                value = QueryHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Exactly length bytes must be consumed.
                                if (pos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The caller's limit is restored even if the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        temp_header = value;
                    }
                    default -> {
                        // Capture the unknown field in the response payload.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // If we have unknown fields, sort them by field number.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // Later parses start their unknown-field lists at this size. The value only ever
                // rises.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The unknown-field list is null when none was kept.
            return new NetworkGetVersionInfoQuery(temp_header, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is; every other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the unknown-field list, which is created on first use. Field 0 and wire types above
     * 5 fail first. A field the schema defines but that reached here has the wrong wire type and
     * fails at the end. An undefined field throws in strict mode and otherwise is kept as raw
     * bytes or skipped.
     */
    @SuppressWarnings("DataFlowIssue")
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
        // Handle unknown field
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // Keeping the raw bytes lets writeImpl write the field back unchanged.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping leaves the input at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    @Override
    protected final void writeImpl(
            @NonNull NetworkGetVersionInfoQuery data, @NonNull WritableSequentialData out)
            throws IOException {

        ProtoWriterTools.writeMessage(out, NetworkGetVersionInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type ordinal. For example, field 4 with
                // ordinal 0 gives 32.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final NetworkGetVersionInfoQuery data, @NonNull final byte[] output, int startOffset) {
        var offset = startOffset;
        // Each writer returns the bytes it wrote, which moves offset forward.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NetworkGetVersionInfoQuerySchema.HEADER,
                data.header(), QueryHeader.PROTOBUF);

        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the byte count: an end offset of 30 from a start of 5 returns 25.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(NetworkGetVersionInfoQuery data) {
        // The size is delegated to the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public NetworkGetVersionInfoQuery getDefaultInstance() {
        return NetworkGetVersionInfoQuery.DEFAULT;
    }
}
