package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpoint;
import com.evnovia.hapi.node.state.clpr.ClprServiceEndpoint;
import com.evnovia.hapi.node.state.clpr.schema.ClprEndpointSchema;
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
 * A custom implementation of the Codec interface.
 */
public final class ClprEndpointProtoCodec extends Codec<ClprEndpoint> {
    /** Used to track how big to make the unknown fields array as we read and write unknown fields. */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from a {@link ReadableSequentialData} input.
     *
     * @param input The input to read from
     * @param strictMode If strict mode is enabled, an exception will be thrown if
     * the input contains a field that is unknown or invalid for this object.
     * @param parseUnknownFields If unknown fields should be parsed into {@link ClprEndpoint#getUnknownFields()}
     * @param maxDepth use this to limit parsing to handle recursive structures
     * @param maxSize used to determine if a maximum size to ensure is not exceeded while parsing the input
     * stream
     * @return Fully parsed object
     * @throws ParseException If the input cannot be parsed for any reason
     */
    @Override
    @NonNull
    protected final ClprEndpoint parseImpl(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so excessive nesting fails here before any
        // input is consumed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Unlike the bytes fields, an absent service_endpoint stays null rather than taking a
            // default instance.
            ClprServiceEndpoint tempServiceEndpoint = null;
            Bytes tempTlsCertificate = Bytes.EMPTY;
            Bytes tempAccountId = Bytes.EMPTY;
            // Unknown fields, created lazily when the first one is found
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // If the stream ends where a tag should begin, parsing finishes normally.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // the field number is stored above the 3 wire type bits
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ClprEndpointSchema.getField(field);
                // The switch matches the full tag, so a known field with the wrong wire type drops
                // to default and is rejected.
                switch (tag) {
                    // Tag 10 is (1 << 3) | 2, meaning field 1, length-delimited.
                    case 10 /*SERVICE_ENDPOINT — message field 1 */ -> {
                        // In strict mode a second occurrence is an error. Otherwise the later
                        // value replaces the earlier one.
                        if (strictMode && tempServiceEndpoint != null)
                            throw new ParseException("A non-repeated service_endpoint encountered more than once");
                        final ClprServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // A zero-length message becomes ClprServiceEndpoint.DEFAULT, which is
                            // distinct from null (absent).
                            value = ClprServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "service_endpoint size " + messageLength + " is greater than max " + maxSize);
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
                                // The narrowed limit stops the nested parser at the end of this
                                // message.
                                input.limit(startPos + messageLength);
                                value = ClprServiceEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes, or
                                // later tags would be read from the wrong offset.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even if the nested parse fails.
                                input.limit(limitBefore);
                            }
                        }
                        tempServiceEndpoint = value;
                    }
                    // Tags 18 and 26 are fields 2 and 3, length-delimited. A repeated occurrence
                    // overwrites the earlier value.
                    case 18 /*TLS_CERTIFICATE — bytes field 2 WIRE_TYPE_DELIMITED */ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        tempTlsCertificate = value;
                    }
                    case 26 /*ACCOUNT_ID — bytes field 3 WIRE_TYPE_DELIMITED */ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        tempAccountId = value;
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
                        // Only wire types 0 to 5 are defined.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A non-null definition means the field is known but its wire type did not
                        // match any case above.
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
                                // The field's bytes are consumed so the next read lands on a tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] " + "wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // sort the unknown fields list
            if (unknownFields != null) {
                // Unknown fields are stored sorted, and the writers emit them in this stored
                // order.
                Collections.sort(unknownFields);
                // update the size of the unknown fields array, so we can better initialize the list next time
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new ClprEndpoint(tempServiceEndpoint, tempTlsCertificate, tempAccountId, unknownFields);
        } catch (Exception anyException) {
            // ParseException propagates unchanged; every other exception is wrapped.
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
    protected final void writeImpl(@NonNull final ClprEndpoint data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields go out in ascending field number, then unknown fields after them.
        ProtoWriterTools.writeMessage(out, ClprEndpointSchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ClprServiceEndpoint.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ClprEndpointSchema.TLS_CERTIFICATE, data.tlsCertificate(), true);
        ProtoWriterTools.writeBytes(out, ClprEndpointSchema.ACCOUNT_ID, data.accountId(), true);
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
    protected final int writeImpl(@NonNull final ClprEndpoint data, @NonNull final byte[] output, int i) {
        // Each writer returns the bytes it wrote, and that count advances i.
        final int start = i;
        i += ProtoArrayWriterTools.writeMessage(output, i, ClprEndpointSchema.SERVICE_ENDPOINT, data.serviceEndpoint(), ClprServiceEndpoint.PROTOBUF);
        i += ProtoArrayWriterTools.writeBytes(output, i, ClprEndpointSchema.TLS_CERTIFICATE, data.tlsCertificate(), true);
        i += ProtoArrayWriterTools.writeBytes(output, i, ClprEndpointSchema.ACCOUNT_ID, data.accountId(), true);
        // if we have unknown fields then write them to the output stream. DO NOT SORT THEM! Order is important.
        for (UnknownField uf : data.getUnknownFields()) {
            // write out the field tag
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            i += ProtoArrayWriterTools.writeUnsignedVarInt(output, i, tag);
            // write out the field bytes
            i += uf.bytes().writeTo(output, i);
        }
        // This is the number of bytes written, not the end offset.
        return i - start;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ClprEndpoint data) {
        // This must equal the length writeImpl produces.
        return data.protobufSize();
    }

    @Override
    public ClprEndpoint getDefaultInstance() {
        return ClprEndpoint.DEFAULT;
    }
}
