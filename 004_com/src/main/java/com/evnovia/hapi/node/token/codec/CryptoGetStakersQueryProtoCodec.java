/*
 * Converts a CryptoGetStakersQuery to and from protobuf wire bytes. parse reads tags until the
 * input runs out, decoding a QueryHeader in field 1 and an AccountID in field 2. It does so
 * through their own codecs, under a read limit narrowed to each message and one less unit of
 * depth. Unknown fields are skipped or rejected depending on strictMode. write emits the two
 * fields in order, measure and fastEquals reuse a full parse, and measureRecord reads the size off
 * the record.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetStakersQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetStakersQuerySchema;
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
 * Codec for processing {@link CryptoGetStakersQuery} objects.
 */
public final class CryptoGetStakersQueryProtoCodec implements Codec<CryptoGetStakersQuery> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public CryptoGetStakersQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // The depth budget drops by one per nested message. A negative value means the nesting
        // went deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Missing fields remain null. Zero-length ones become the DEFAULT of their type.
            QueryHeader header = null;
            AccountID accountID = null;
            int tag;
            while (input.hasRemaining()) {
                try {
                    // An EOFException on the tag read means no more fields, so the loop stops
                    // without error.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // Tag 10 yields field 1 and tag 18 yields field 2, both length-delimited (wire
                // type 2 in the low three bits).
                final int field = tag >>> 3;
                final FieldDefinition f = CryptoGetStakersQuerySchema.getField(field);
                // Because whole tags are matched, a header or accountID with a
                // non-length-delimited wire type goes to default.
                switch (tag) {
                    case 10 -> {
                        // field 1 (header)
                        final int len = input.readVarInt(false);
                        // An empty embedded header maps straight to QueryHeader.DEFAULT with no
                        // recursion.
                        if (len == 0) {
                            header = QueryHeader.DEFAULT;
                        } else if (len > 2097152) {
                            throw new ParseException("header size " + len + " is greater than max 2097152");
                        } else {
                            // Position and limit are captured so the limit can be narrowed for the
                            // nested parse and restored afterwards.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();

                            try {
                                // Rejects a length that would push the limit past the data this
                                // parse was given.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                header = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Checks that the header parser used up exactly len bytes. For
                                // example, len 8 from position 10 must end at 18.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on success and failure alike, so the outer limit is never
                                // left narrowed.
                                input.limit(oldLimit);
                            }
                        }
                    }

                    case 18 -> {
                        // field 2 (accountID)
                        final int len = input.readVarInt(false);
                        // As with the header, zero length gives the AccountID default. A repeated
                        // field overwrites the earlier value.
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

                    default -> {
                        final int wireType = tag & 7;
                        // Tags 0 through 7 carry field number 0, which protobuf never uses.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are undefined, so the field's length cannot be worked
                        // out to skip it.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // An unknown field fails in strict mode. Otherwise it is skipped by wire
                        // type, with lengths capped at 2097152.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // The schema has this field number, but its wire type does not match
                            // the cases above.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            // With empty input both fields are null in the returned query.
            return new CryptoGetStakersQuery(header, accountID);
        } catch (final Exception anyException) {
            // Keeps ParseException as is and wraps anything else in one, so callers handle a
            // single exception type.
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
    public void write(@NonNull final CryptoGetStakersQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Header is written before accountID, in field-number order.
        ProtoWriterTools.writeMessage(out, CryptoGetStakersQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CryptoGetStakersQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The message size is the distance parse advances the position. The input is left after
        // the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(CryptoGetStakersQuery data) {
        // Size comes from the record, with no parsing.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final CryptoGetStakersQuery item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the full message and then compares, so the input position moves past it.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoGetStakersQuery getDefaultInstance() {
        // Returns the shared DEFAULT query.
        return CryptoGetStakersQuery.DEFAULT;
    }
}
