/*
 * Encodes and decodes CryptoGetAccountRecordsQuery in protobuf binary form, with the header as
 * field 1 and accountID as field 2, both length-delimited sub-messages. parseImpl reads tags until
 * the input ends and parses each sub-message with its own codec inside a narrowed input limit. Any
 * other tag goes to defaultCase, which rejects it, skips it or keeps it as an unknown field. The
 * two writeImpl overloads write the known fields and then the kept unknown fields, to a stream or
 * into a byte array. A static size hint for the unknown-field list is shared by every parse
 * through this class.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountRecordsQuerySchema;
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
 * The case labels in parseImpl fix the accepted tags, while the writers take field definitions
 * from CryptoGetAccountRecordsQuerySchema, so both must change together.
 */
public final class CryptoGetAccountRecordsQueryProtoCodec extends Codec<CryptoGetAccountRecordsQuery> {
    /**
     * Starting capacity for the unknown-field list; it grows to the largest count any parse has
     * kept and never shrinks, and being static it is shared across all uses of this codec.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parse data from a {@link ReadableSequentialData} to create a object of CryptoGetAccountRecordsQuery.
     * @param input to read data from
     * @param strictMode if true, an exception is thrown if unknown fields are encountered
     * @param parseUnknownFields if true, unknown fields are parsed
     * @param maxDepth of sub messages
     * @param maxSize limit on the size of sub messages
     */
    @NonNull
    @Override
    protected final CryptoGetAccountRecordsQuery parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Nested parses get maxDepth - 1, so with maxDepth 0 this query still parses but its
        // header and accountID parsers are handed -1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Init all fields to their default values
            QueryHeader temp_header = null;
            AccountID temp_accountID = null;
            // Null until the first unknown field is kept.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag cut off by the end of input stops the loop and returns what was read
                    // so far.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // E.g. tag 18 gives field 2.
                final int field = tag >>> 3;
                final FieldDefinition f = CryptoGetAccountRecordsQuerySchema.getField(field);
                // Because whole tags are matched, field 1 or 2 sent with any wire type other than
                // length-delimited ends up in defaultCase.
                switch (tag) {
                    // Outside strict mode a second header replaces the first; accountID below
                    // behaves the same way.
                    case 10: {
                        // QueryHeader header
                        if (strictMode && temp_header != null)
                                throw new ParseException("A non-repeated header encountered more than once");
                        final QueryHeader value;
                        final int messageLength = input.readVarInt(false);
                        // An empty sub-message becomes QueryHeader.DEFAULT without a nested parse.
                        if (messageLength == 0) value = QueryHeader.DEFAULT;
                        else {
                            // Checked before any limit change.
                            if (messageLength > maxSize) throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit, e.g. 20 bytes
                                // from position 100 under a limit of 110.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Confines the nested parser to exactly this sub-message's bytes.
                                input.limit(startPos + messageLength);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Any end position other than startPos + messageLength is
                                // rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit whether or not the nested parse
                                // succeeded.
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                        break;
                    }
                    case 18: {
                        // AccountID accountID
                        if (strictMode && temp_accountID != null)
                                throw new ParseException("A non-repeated accountID encountered more than once");
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        // Same handling as the header: an empty value gives AccountID.DEFAULT,
                        // otherwise a bounded nested parse follows.
                        if (messageLength == 0) value = AccountID.DEFAULT;
                        else {
                            if (messageLength > maxSize) throw new ParseException("accountID size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_accountID = value;
                        break;
                    }
                    default: {
                            // Reassigned because defaultCase may create the list.
                            $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Keep unknown fields ordered and remember the largest count seen for future allocations
            if ($unknownFields != null) {
                // Sorting makes the kept order independent of the input order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CryptoGetAccountRecordsQuery(
            temp_header,
            temp_accountID,
            $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; other exceptions, including IOExceptions
            // from defaultCase and the buffer checks, are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Resolves a tag parseImpl did not match. Field 0 and wire types 6 and 7 are malformed, a
     * field missing from the schema is unknown, and a field the schema defines that arrives here
     * had an unexpected wire type. The caller must use the returned list, which may be new.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType =  (tag & 7);
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                // Strict mode rejects unknown fields before parseUnknownFields is consulted.
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                        if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                        // The raw bytes are kept with the field number and wire type so writeImpl
                        // can emit them back.
                        $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                        // Skipping keeps the read position on the next tag.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            throw new IOException("Bad tag ["+ tag +"], field ["+ field +"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
        * Write the contents of a CryptoGetAccountRecordsQuery object to a WritableSequentialData.
        * @param data to write
        * @param out to write to
        */
    @Override
    protected final void writeImpl(@NonNull CryptoGetAccountRecordsQuery data, @NonNull WritableSequentialData out) throws IOException {
        // Header, then accountID, in field-number order, followed by unknown fields.
        ProtoWriterTools.writeMessage(
            out,
            CryptoGetAccountRecordsQuerySchema.HEADER,
            data.header(),
            QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(
            out,
            CryptoGetAccountRecordsQuerySchema.ACCOUNT_ID,
            data.accountID(),
            AccountID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is the field number shifted left three bits, OR-ed with the wire-type
                // ordinal, e.g. field 5 with ordinal 0 gives 40.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
        * Writes the contents of a CryptoGetAccountRecordsQuery object to a byte array.
        * @param data to write
        * @param output array to write to
        * @param startOffset to start at
        * @return the number of bytes written
        */
    @Override
    protected final int writeImpl(@NonNull CryptoGetAccountRecordsQuery data, @NonNull byte[] output, int startOffset) {
        // Offsets advance by each helper's returned byte count; the array must have room, e.g.
        // sized via measureRecord.
        int offset = startOffset;
         offset += ProtoArrayWriterTools.writeMessage(
            output,
            offset,
            CryptoGetAccountRecordsQuerySchema.HEADER,
            data.header(),
            QueryHeader.PROTOBUF);
         offset += ProtoArrayWriterTools.writeMessage(
            output,
            offset,
            CryptoGetAccountRecordsQuerySchema.ACCOUNT_ID,
            data.accountID(),
            AccountID.PROTOBUF);
        for (UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final offset.
        return (offset - startOffset);
    }

    /**
     * Returns the number of bytes required to write the {@link CryptoGetAccountRecordsQuery} to protobuf.
     * @param data The data to measure
     * @return The number of bytes required to write the {@link CryptoGetAccountRecordsQuery} to protobuf.
     */
    @Override
    public int measureRecord(CryptoGetAccountRecordsQuery data) {
        // Delegates to the record's own protobufSize rather than running a writer.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoGetAccountRecordsQuery getDefaultInstance() { return CryptoGetAccountRecordsQuery.DEFAULT; }
}
