/*
 * Converts a query holding an optional query header (field 1) and an optional account ID (field 2)
 * to and from protobuf wire bytes. parse reads tags until the input runs out, hands each nested
 * message to that type's own PROTOBUF codec inside a temporarily narrowed read limit, and turns
 * any failure into a ParseException. write emits the header and then the account ID through
 * ProtoWriterTools. measure and fastEquals both parse the input, so they move its position just as
 * parse does.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetInfoQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetInfoQuerySchema;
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
 * Codec implementation for {@link CryptoGetInfoQuery}
 */
public final class CryptoGetInfoQueryProtoCodec implements Codec<CryptoGetInfoQuery> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    public CryptoGetInfoQuery parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested message, so with 0 this message is read but a
        // non-empty nested header gets -1 and throws here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field that never appears stays null; if a field appears twice, the later value
            // overwrites the earlier one.
            QueryHeader header = null;
            AccountID accountID = null;
            // Iterate over fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }

                // The low three bits of a tag hold the wire type and the rest hold the field
                // number, so tag 18 gives field 18 >>> 3 = 2 and wire type 18 & 7 = 2.
                final int field = tag >>> 3;

                final FieldDefinition fieldDefinition = CryptoGetInfoQuerySchema.getField(field);

                // Matching the whole tag means a known field sent with the wrong wire type, such
                // as tag 8 for field 1, falls to default and is rejected there.
                switch (tag) {
                    // field 1 (header), length-delimited
                    case 10: {
                        final int messageLength = input.readVarInt(false);
                        QueryHeader value;
                        // A zero-length nested message becomes the default instance without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            // Nested messages larger than 2097152 bytes are refused before any
                            // limit is changed.
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "header size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checking first keeps the narrowed limit from reaching past the
                                // outer limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser loops while bytes remain, so narrowing the
                                // limit stops it at the end of this submessage.
                                input.limit(startPos + messageLength);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must use up exactly the declared length, or
                                // the data is treated as malformed.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps it correct even when
                                // the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        header = value;
                        break;
                    }
                    // field 2 (accountID), length-delimited
                    case 18: {
                        // Same bounded nested read as the header case, applied to the account ID.
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "accountID size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        accountID = value;
                        break;
                    }
                    default:
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf encoding.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Protobuf defines wire types only up to 5.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            // Outside strict mode, unknown fields are skipped according to their
                            // wire type, with the same 2097152-byte cap.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            return new CryptoGetInfoQuery(header, accountID);
            } catch (final Exception anyException) {
            // Parse errors are rethrown unchanged; IO, buffer and other exceptions are wrapped so
            // callers only see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final CryptoGetInfoQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(
                out, CryptoGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, CryptoGetInfoQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is the number of bytes the parse consumed, measured from the starting
        // position.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(CryptoGetInfoQuery data) {
        // The size comes from the record itself, with no parsing.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(
            @NonNull final CryptoGetInfoQuery item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by fully parsing the input and comparing records, so the input
        // position advances.
        return item.equals(parse(input));
    }

    @Override
    public CryptoGetInfoQuery getDefaultInstance() {
        return CryptoGetInfoQuery.DEFAULT;
    }
}
