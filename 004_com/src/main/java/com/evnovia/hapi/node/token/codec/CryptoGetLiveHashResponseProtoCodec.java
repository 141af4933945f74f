/*
 * Converts a CryptoGetLiveHashResponse to and from protobuf wire bytes. parse loops over tags and
 * hands the two nested messages, a ResponseHeader and a LiveHash, to their own codecs. During each
 * nested parse the input limit is cut to that message's declared length and the depth budget drops
 * by one. write emits both fields in field-number order, measure and fastEquals work by parsing
 * the input in full, and measureRecord takes the size from the record.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.CryptoGetLiveHashResponse;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.token.schema.CryptoGetLiveHashResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for processing {@link CryptoGetLiveHashResponse} objects.
 */
public final class CryptoGetLiveHashResponseProtoCodec implements Codec<CryptoGetLiveHashResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public CryptoGetLiveHashResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Guards recursion: nested parses below pass maxDepth - 1, so a chain of non-empty nested
        // messages deeper than the starting budget ends here with a ParseException.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Both fields start null and stay null if their tags never appear. A zero-length
            // occurrence gives the type's DEFAULT instead.
            ResponseHeader header = null;
            LiveHash liveHash = null;
            int tag;
            while (input.hasRemaining()) {
                try {
                    // Reaching end of stream while reading a tag ends the loop normally.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // Shifting out the three wire-type bits leaves the field number. Tag 10 gives
                // field 1 and tag 18 gives field 2, each with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = CryptoGetLiveHashResponseSchema.getField(field);
                // Cases match full tags, so header or liveHash sent with a wire type other than 2
                // is handled by default.
                switch (tag) {
                    case 10 -> {
                        // field 1 (header)
                        final int len = input.readVarInt(false);
                        // Zero length is an empty embedded message, so the default header is used
                        // without recursing.
                        if (len == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else if (len > 2097152) {
                            throw new ParseException("header size " + len + " is greater than max 2097152");
                        } else {
                            // The old limit is saved so it can be put back. The new limit is
                            // startPos + len, so the ResponseHeader parser sees only its own
                            // bytes.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();

                            try {
                                // If the declared length overruns the current limit the data is
                                // truncated, so this fails before the limit would be raised.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly len bytes. For example,
                                // starting at 40 with len 12, it has to finish at 52.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The finally block puts the outer limit back even on failure, so
                                // the enclosing parser keeps its bounds.
                                input.limit(oldLimit);
                            }
                        }
                    }

                    case 18 -> {
                        // field 2 (liveHash)
                        final int len = input.readVarInt(false);
                        // Same pattern as the header, with the LiveHash codec. If the field
                        // appears twice, the last value wins.
                        if (len == 0) {
                            liveHash = LiveHash.DEFAULT;
                        } else if (len > 2097152) {
                            throw new ParseException("liveHash size " + len + " is greater than max 2097152");
                        } else {
                            final long oldLimit = input.limit();
                            final long startPos = input.position();

                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                liveHash = LiveHash.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }

                    default -> {
                        final int wireType = tag & 7;
                        // A tag under 8 decodes to field 0, which protobuf never uses, so it is
                        // rejected.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 are defined, and the skip logic needs one of them
                        // to know the field's length.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // An unknown field number fails in strict mode and is otherwise skipped,
                        // with lengths capped at 2097152.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // The field is known to the schema but carries the wrong wire type,
                            // for example tag 16 (field 2, wire type 0).
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            // Builds the record from whatever was read; empty input gives null for both fields.
            return new CryptoGetLiveHashResponse(header, liveHash);
        } catch (final Exception anyException) {
            // Rethrows ParseException as is and wraps any other exception, so the method only
            // fails with ParseException.
            if (anyException instanceof ParseException p) {
                throw p;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final CryptoGetLiveHashResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Writes field 1 then field 2, the same numbering parse accepts.
        ProtoWriterTools.writeMessage(out, CryptoGetLiveHashResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CryptoGetLiveHashResponseSchema.LIVE_HASH, data.liveHash(), LiveHash.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing, which moves the input position forward by the message size. That
        // size is returned as an int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(CryptoGetLiveHashResponse data) {
        // Uses the record's own size calculation and reads no bytes.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final CryptoGetLiveHashResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // A full decode followed by equals, so it costs as much as parse and advances the input.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoGetLiveHashResponse getDefaultInstance() {
        // Hands back the shared DEFAULT record.
        return CryptoGetLiveHashResponse.DEFAULT;
    }
}
