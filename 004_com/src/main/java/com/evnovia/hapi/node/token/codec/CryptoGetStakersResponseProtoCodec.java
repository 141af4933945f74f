/*
 * Converts a CryptoGetStakersResponse to and from protobuf wire bytes. parse reads a
 * ResponseHeader from field 1 and an AllProxyStakers from field 3, and has no case for field 2.
 * Each nested message is decoded by its own codec with the input limit narrowed to its length and
 * the depth budget reduced by one. write emits the same two fields, measure and fastEquals rely on
 * a full parse, and measureRecord uses the record's own size.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.AllProxyStakers;
import com.evnovia.hapi.node.token.CryptoGetStakersResponse;
import com.evnovia.hapi.node.token.schema.CryptoGetStakersResponseSchema;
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
 * Codec for processing {@link CryptoGetStakersResponse} objects.
 */
public final class CryptoGetStakersResponseProtoCodec implements Codec<CryptoGetStakersResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public CryptoGetStakersResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Fails once nesting has used up the depth budget; each nested parse below passes maxDepth
        // - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Unseen fields stay null. A zero-length field yields the DEFAULT of its type.
            ResponseHeader header = null;
            AllProxyStakers stakers = null;
            int tag;
            while (input.hasRemaining()) {
                try {
                    // End of stream while reading a tag is treated as the end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // Tag 10 is field 1 and tag 26 is field 3, both with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = CryptoGetStakersResponseSchema.getField(field);
                // Only tags 10 and 26 have cases. A tag 18 (field 2) goes to default and is judged
                // by the schema lookup like any other.
                switch (tag) {
                    case 10 -> {
                        // field 1 (header)
                        final int len = input.readVarInt(false);
                        // Zero length means an empty header, so the default is used and nothing is
                        // parsed.
                        if (len == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else if (len > 2097152) {
                            throw new ParseException("header size " + len + " is greater than max 2097152");
                        } else {
                            // Saves the bounds so the limit can be cut to startPos + len and the
                            // header parser kept inside its own bytes.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();

                            try {
                                // A length that reaches past the current limit means truncated
                                // data and is rejected.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at startPos + len. For
                                // example, len 6 from 20 must stop at 26.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the caller's limit in every case, including when the
                                // nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                    }

                    case 26 -> {
                        // field 3 (stakers)
                        final int len = input.readVarInt(false);
                        // An empty stakers message maps to AllProxyStakers.DEFAULT without
                        // recursing.
                        if (len == 0) {
                            stakers = AllProxyStakers.DEFAULT;
                        } else if (len > 2097152) {
                            throw new ParseException("stakers size " + len + " is greater than max 2097152");
                        } else {
                            // Same narrowing as for the header. A second stakers field replaces
                            // the first.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();

                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                stakers = AllProxyStakers.PROTOBUF.parse(input, strictMode, maxDepth - 1);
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
                        // A tag below 8 means field 0, which protobuf does not allow.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined, so the bytes to skip cannot be worked
                        // out.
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
                            // The field number is in the schema but the tag did not match a case,
                            // for example field 1 with wire type 0 (tag 8).
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            // Empty input returns a response whose header and stakers are both null.
            return new CryptoGetStakersResponse(header, stakers);
        } catch (final Exception anyException) {
            // ParseException is rethrown; anything else is wrapped so only ParseException leaves
            // this method.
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
    public void write(@NonNull final CryptoGetStakersResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Writes header and then stakers, in ascending field-number order (1, then 3).
        ProtoWriterTools.writeMessage(out, CryptoGetStakersResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CryptoGetStakersResponseSchema.STAKERS, data.stakers(), AllProxyStakers.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses to find the size, leaving the input positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(CryptoGetStakersResponse data) {
        // Reads the size from the record, with no bytes involved.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final CryptoGetStakersResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses in full before calling equals, so this consumes the input and costs as much as
        // parse.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoGetStakersResponse getDefaultInstance() {
        // Returns the shared DEFAULT response.
        return CryptoGetStakersResponse.DEFAULT;
    }
}
