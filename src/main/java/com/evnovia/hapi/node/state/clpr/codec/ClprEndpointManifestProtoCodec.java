package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpoint;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.hapi.node.state.clpr.schema.ClprEndpointManifestSchema;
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
import java.util.List;

/**
 * A custom implementation of the Codec interface.
 */
public final class ClprEndpointManifestProtoCodec extends Codec<ClprEndpointManifest> {
    /** Used to track how big to make the unknown fields array as we read and write unknown fields. */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from a {@link ReadableSequentialData} input.
     *
     * @param input The input to read from
     * @param strictMode If strict mode is enabled, an exception will be thrown if
     * the input contains a field that is unknown or invalid for this object.
     * @param parseUnknownFields If unknown fields should be parsed into {@link ClprEndpointManifest#getUnknownFields()}
     * @param maxDepth use this to limit parsing to handle recursive structures
     * @param maxSize used to determine if a maximum size to ensure is not exceeded while parsing the input
     * stream
     * @return Fully parsed object
     * @throws ParseException If the input cannot be parsed for any reason
     */
    @Override
    @NonNull
    protected final ClprEndpointManifest parseImpl(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Every nested message is parsed with maxDepth - 1, so a chain of nested messages fails
        // here once the budget drops below zero, before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These start at the proto3 defaults (0, empty bytes, empty list), so a field absent
            // from the input takes its default value.
            long tempVersion = 0;
            Bytes tempServiceAddress = Bytes.EMPTY;
            List<ClprEndpoint> tempEndpoints = Collections.emptyList();
            // Unknown fields, created lazily when the first one is found
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // If the stream ends where a tag should begin, this is treated as the normal
                    // end of the message rather than an error.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // the field number is stored above the 3 wire type bits
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ClprEndpointManifestSchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field
                // arriving with an unexpected wire type therefore falls to default and is rejected
                // there.
                switch (tag) {
                    // A tag is (field << 3) | wireType: field 1 as varint is (1 << 3) | 0 = 8,
                    // field 2 delimited is (2 << 3) | 2 = 18, and field 3 delimited is 26.
                    case 8 /*VERSION — uint64 field 1 WIRE_TYPE_VARINT */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        // If the field repeats, the last value read wins.
                        tempVersion = value;
                    }
                    case 18 /*SERVICE_ADDRESS — bytes field 2 WIRE_TYPE_DELIMITED */ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        tempServiceAddress = value;
                    }
                    case 26 /* ENDPOINTS — repeated message field 3 */ -> {
                        final ClprEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length entry becomes ClprEndpoint.DEFAULT without calling the
                        // nested parser, but it still counts toward the list size below.
                        if (messageLength == 0) {
                            value = ClprEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "endpoints size " + messageLength + " is greater than max " + maxSize);
                            }
                            // A sub object is a new nested message
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before the limit is narrowed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this entry instead of reading into the
                                // following fields.
                                input.limit(startPos + messageLength);
                                value = ClprEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Stopping short would leave the outer parser misaligned on the
                                // next tag.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // This caps the number of entries, not their bytes. The check runs before
                        // adding, so the list never holds more than maxSize entries.
                        if (tempEndpoints.size() >= maxSize) {
                            throw new ParseException(
                                    "endpoints size %d is greater than max maxSize".formatted(tempEndpoints.size()));
                        }
                        // The returned list is kept, because the starting Collections.emptyList()
                        // is immutable.
                        tempEndpoints = ProtoParserTools.addToList(tempEndpoints, value);
                    }
                    default -> {
                        // We don't know how to parse this field, so we will handle it as an unknown field. But first
                        // we
                        // will do some sanity checks to make sure we can handle it.
                        final int wireType = (tag & 7);
                        // Field number 0 is not valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 are defined; 6 and 7 have no meaning.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A non-null definition here means the field number is known but its wire
                        // type did not match any case above.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                // lazy init the list
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                // this is an unknown field, store it
                                unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                // The field's bytes must still be consumed so the next read starts
                                // on a tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] " + "wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Handle immutability of collections. It might be that we didn't parse strictly in the right order, so
            // we need to make sure that we make immutable if that was not all done earlier.

            if (tempEndpoints instanceof UnmodifiableArrayList<ClprEndpoint> ual) {
                // Only UnmodifiableArrayList can be frozen; the empty list is already immutable.
                ual.makeReadOnly();
            }

            // sort the unknown fields list
            if (unknownFields != null) {
                // Unknown fields are kept sorted, so the writers emit them in this order.
                Collections.sort(unknownFields);
                // update the size of the unknown fields array, so we can better initialize the list next time
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // unknownFields stays null when none were found.
            return new ClprEndpointManifest(tempVersion, tempServiceAddress, tempEndpoints, unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged. Anything else, including IOException,
            // buffer exceptions and UnknownFieldException, is wrapped in a ParseException.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes an object to a {@link WritableSequentialData} output.
     *
     * @param data Object to write
     * @param out The output to write to
     * @throws IOException If there is an I/O problem during the write
     */
    @Override
    protected final void writeImpl(@NonNull final ClprEndpointManifest data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in ascending field number, followed by any unknown fields.
        ProtoWriterTools.writeLong(out, ClprEndpointManifestSchema.VERSION, data.version(), true);
        ProtoWriterTools.writeBytes(out, ClprEndpointManifestSchema.SERVICE_ADDRESS, data.serviceAddress(), true);
        ProtoWriterTools.writeMessageList(out, ClprEndpointManifestSchema.ENDPOINTS, data.endpoints(), ClprEndpoint.PROTOBUF);
        // if we have unknown fields then write them to the output stream. DO NOT SORT THEM! Order is important.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // write out the field tag
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // write out the field bytes
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final ClprEndpointManifest data, @NonNull final byte[] output, int i) {
        final int start = i;
        // Each call returns the number of bytes it wrote, and that count advances i.
        i += ProtoArrayWriterTools.writeInt64(output, i, ClprEndpointManifestSchema.VERSION, data.version(), true);
        i += ProtoArrayWriterTools.writeBytes(output, i, ClprEndpointManifestSchema.SERVICE_ADDRESS, data.serviceAddress(), true);
        i += ProtoArrayWriterTools.writeMessageList(output, i, ClprEndpointManifestSchema.ENDPOINTS, data.endpoints(), ClprEndpoint.PROTOBUF);
        // if we have unknown fields then write them to the output stream. DO NOT SORT THEM! Order is important.
        for (UnknownField uf : data.getUnknownFields()) {
            // write out the field tag
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            i += ProtoArrayWriterTools.writeUnsignedVarInt(output, i, tag);
            // write out the field bytes
            i += uf.bytes().writeTo(output, i);
        }
        // This returns the byte count written, not the final offset.
        return i - start;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ClprEndpointManifest data) {
        // The size must match what writeImpl produces for the same record.
        return data.protobufSize();
    }

    @Override
    public ClprEndpointManifest getDefaultInstance() {
        return ClprEndpointManifest.DEFAULT;
    }
}
