/*
 * Converts a CryptoGetLiveHashQuery to and from protobuf wire bytes. parse reads the input one tag
 * at a time and fills a header, an account ID and a hash. For the nested QueryHeader and AccountID
 * it calls their codecs with the read limit narrowed to that message and one less unit of depth,
 * then builds the record from the fields it saw. write emits the three fields in field-number
 * order. measure and fastEquals both run a full parse, so they advance the input, while
 * measureRecord asks the record for its size without touching any bytes.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetLiveHashQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetLiveHashQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for processing {@link CryptoGetLiveHashQuery} objects.
 */
public final class CryptoGetLiveHashQueryProtoCodec implements Codec<CryptoGetLiveHashQuery> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public CryptoGetLiveHashQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so the budget shrinks by one per level.
        // With maxDepth 0 this level still parses, but a non-empty header or accountID would
        // recurse with -1 and fail at this check.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Absent message fields stay null, while an absent hash becomes empty bytes. A header
            // sent with zero length is different from a missing one: it yields QueryHeader.DEFAULT
            // below rather than null.
            QueryHeader header = null;
            AccountID accountID = null;
            Bytes hash = Bytes.EMPTY;
            int tag;
            while (input.hasRemaining()) {
                try {
                    // An EOFException while reading a tag is taken as the end of the message, not
                    // as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // The field number sits above the low three bits, which hold the wire type. Tag 10
                // is field 1, 18 is field 2 and 26 is field 3, all with wire type 2
                // (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = CryptoGetLiveHashQuerySchema.getField(field);
                // The switch matches the whole tag, so a known field that arrives with any other
                // wire type skips its case and lands in default.
                switch (tag) {
                    case 10 -> {
                        // field 1 (header)
                        final int len = input.readVarInt(false);
                        // A zero length means the nested message is present but empty, so the
                        // shared default is used and no nested parse runs.
                        if (len == 0) {
                            header = QueryHeader.DEFAULT;
                        } else if (len > 2097152) {
                            throw new ParseException("header size " + len + " is greater than max 2097152");
                        } else {
                            // The limit is narrowed to the end of this nested message so the
                            // header parser cannot read into the fields that follow. For example,
                            // len 5 at position 100 with limit 300 sets the limit to 105.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();

                            try {
                                // A length that runs past the current limit would widen the bounds
                                // beyond the enclosing data, so it is rejected before the limit is
                                // changed.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must stop exactly at the narrowed limit. In
                                // the example above, ending anywhere but position 105 makes the
                                // parse fail.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the caller's bounds
                                // even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                    }

                    case 18 -> {
                        // field 2 (accountID)
                        final int len = input.readVarInt(false);
                        // Same narrowing scheme as the header case, here for AccountID. A later
                        // occurrence of the field replaces the earlier value rather than merging
                        // with it.
                        if (len == 0) {
                            accountID = AccountID.DEFAULT;
                        } else if (len > 2097152) {
                            throw new ParseException("accountID size " + len + " is greater than max 2097152");
                        } else {
                            final long oldLimit = input.limit();
                            final long startPos = input.position();

                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                accountID = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }

                    case 26 -> {
                        // field 3 (hash)
                        hash = ProtoParserTools.readBytes(input, 2097152L);
                    }

                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is invalid in protobuf, so any tag from 0 to 7 is
                        // rejected here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 have no defined encoding, so there is no way to know
                        // how many bytes to skip.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number the schema does not know is rejected in strict mode.
                        // Otherwise its bytes are skipped according to the wire type, with lengths
                        // capped at 2097152.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // The schema knows this field but it came with an unexpected wire
                            // type. For example, tag 8 is field 1 with wire type 0 instead of a
                            // length-delimited header.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            // Fields never seen keep their starting values, so empty input yields a null header, a
            // null accountID and an empty hash.
            return new CryptoGetLiveHashQuery(header, accountID, hash);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Every other exception from the loop, such
            // as the IOExceptions and buffer exceptions above, is wrapped, so callers only ever
            // see ParseException.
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
    public void write(@NonNull final CryptoGetLiveHashQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields go out in ascending field-number order (header, accountID, then hash), matching
        // the tags parse reads.
        ProtoWriterTools.writeMessage(out, CryptoGetLiveHashQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CryptoGetLiveHashQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, CryptoGetLiveHashQuerySchema.HASH, data.hash(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing, so the input position ends just past the message; a caller
        // that wants to read it again must reposition first. The long difference is narrowed to
        // int on return.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(CryptoGetLiveHashQuery data) {
        // Computed from the record itself, so no bytes are read.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final CryptoGetLiveHashQuery item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The whole message is decoded and compared with equals, and the input is consumed whether
        // or not they match.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoGetLiveHashQuery getDefaultInstance() {
        // Returns the shared default record, not a new instance.
        return CryptoGetLiveHashQuery.DEFAULT;
    }
}
