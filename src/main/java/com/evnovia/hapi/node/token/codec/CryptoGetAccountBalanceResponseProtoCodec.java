/*
 * Encodes and decodes CryptoGetAccountBalanceResponse in protobuf binary form. parseImpl walks the
 * input tag by tag. It hands each length-delimited sub-message to its own codec inside a narrowed
 * input limit, reads the balance as a varint and collects token balances into a list. Every other
 * tag goes through defaultCase, which rejects it, skips it or keeps it as an unknown field. The
 * two writeImpl overloads emit the same fields in field-number order, to a stream or into a byte
 * array, followed by any kept unknown fields. The static unknown-field size hint is shared by
 * every parse made through this class.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceResponse;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountBalanceResponseSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tags parseImpl accepts are fixed in its case labels, while the writers take their field
 * definitions from CryptoGetAccountBalanceResponseSchema, so a change to one side must be matched
 * on the other.
 */
public final class CryptoGetAccountBalanceResponseProtoCodec extends Codec<CryptoGetAccountBalanceResponse> {
    /**
     * Starting capacity for each parse's unknown-field list; it only grows, to the largest count
     * any earlier parse kept, and being static it is shared by all instances and threads using
     * this codec.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parse data from a {@link ReadableSequentialData} to create a object of CryptoGetAccountBalanceResponse.
     * @param input to read data from
     * @param strictMode if true, an exception is thrown if unknown fields are encountered
     * @param parseUnknownFields if true, unknown fields are parsed
     * @param maxDepth of sub messages
     * @param maxSize limit on the size of sub messages and repeated fields
     */
    @NonNull
    @Override
    protected final CryptoGetAccountBalanceResponse parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Each nested parse is passed maxDepth - 1, so a negative value means nesting went too
        // deep; with maxDepth 0 this message still parses, but any sub-message parser is handed
        // -1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Init all fields to their default values
            ResponseHeader temp_header = null;
            AccountID temp_accountID = null;
            // Absent fields keep these defaults: null for the two messages, 0 for balance and an
            // empty list for token balances.
            long temp_balance = 0;
            List<TokenBalance> temp_tokenBalances = Collections.emptyList();
            // Stays null unless an unknown field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop quietly and keeps the
                    // fields read so far, instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // Dropping the three wire-type bits gives the field number, e.g. tag 34 gives
                // field 4; f is only consulted by defaultCase.
                final int field = tag >>> 3;
                final FieldDefinition f = CryptoGetAccountBalanceResponseSchema.getField(field);
                // Cases match the whole tag, so a known field number must also carry its expected
                // wire type: 10, 18 and 34 are fields 1, 2 and 4 as length-delimited values, and
                // 24 is field 3 as a varint; any other pairing falls to default.
                switch (tag) {
                    // Outside strict mode a repeated header silently replaces the earlier one;
                    // accountID below behaves the same way.
                    case 10: {
                        // ResponseHeader header
                        if (strictMode && temp_header != null)
                                throw new ParseException("A non-repeated header encountered more than once");
                        final ResponseHeader value;
                        // Length prefix of the sub-message, in bytes.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length header decodes to ResponseHeader.DEFAULT without calling
                        // the nested parser, so a header that is present is never null.
                        if (messageLength == 0) value = ResponseHeader.DEFAULT;
                        else {
                            // Rejected before the input limit is touched.
                            if (messageLength > maxSize) throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sub-message must end inside the current limit, e.g. startPos
                                // 5 with length 10 under a limit of 12 would end at 15 and
                                // underflows; this also keeps a nested message inside its parent's
                                // bytes.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at the end of this sub-message.
                                input.limit(startPos + messageLength);
                                value = ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Any end position other than startPos + messageLength means the
                                // nested parser did not consume exactly the declared bytes, and is
                                // rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop resumes under its own
                                // limit even after a failed nested parse.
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
                    case 24: {
                        // uint64 balance
                        final long value = ProtoParserTools.readUint64(input);
                        temp_balance = value;
                        break;
                    }
                    // Repeated field: each occurrence parses one TokenBalance and appends it in
                    // input order, and repeats are never rejected, even in strict mode.
                    case 34: {
                        // List<TokenBalance> tokenBalances
                        final TokenBalance value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) value = TokenBalance.DEFAULT;
                        else {
                            if (messageLength > maxSize) throw new ParseException("tokenBalances size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenBalance.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The element count is capped by maxSize as well as each element's byte
                        // length, and it is checked before appending, so with maxSize 3 the fourth
                        // element fails.
                        if (temp_tokenBalances.size() >= maxSize) throw new ParseException("tokenBalances size %d is greater than max maxSize".formatted(temp_tokenBalances.size()));
                        // addToList's result is reassigned because it may be a different list from
                        // the one passed in.
                        temp_tokenBalances = ProtoParserTools.addToList(temp_tokenBalances, value);
                        break;
                    }
                    default: {
                            // defaultCase may create the unknown-field list on first use, so its
                            // return value replaces the local reference.
                            $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Freezes the accumulated list once parsing ends; when no token balances arrived, the
            // list is still the empty one from the defaults and is left as is.
            if (temp_tokenBalances instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // Keep unknown fields ordered and remember the largest count seen for future allocations
            if ($unknownFields != null) {
                // Sorting makes the stored order of unknown fields independent of their order in
                // the input.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CryptoGetAccountBalanceResponse(
            temp_header,
            temp_accountID,
            temp_balance,
            temp_tokenBalances,
            $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; anything else, such as the buffer checks
            // or IOExceptions from defaultCase, is wrapped so callers see one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Resolves a tag parseImpl did not match and returns the unknown-field list, which may be
     * newly created. Field 0 and wire types 6 and 7 are malformed, and a field number missing from
     * the schema is unknown. A field number the schema does define reached this point with the
     * wrong wire type, e.g. tag 8 (field 1 as a varint) gives the bad-tag error when the schema
     * defines field 1.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType =  (tag & 7);
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode rejects unknown fields before parseUnknownFields is consulted.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                        if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                        // Keeps the field number, wire type and raw value bytes so the writers can
                        // re-emit the field unchanged.
                        $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                        // Skipping the value leaves the read position on the next tag.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            throw new IOException("Bad tag ["+ tag +"], field ["+ field +"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
        * Write the contents of a CryptoGetAccountBalanceResponse object to a WritableSequentialData.
        * @param data to write
        * @param out to write to
        */
    @Override
    protected final void writeImpl(@NonNull CryptoGetAccountBalanceResponse data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order, the same order as the cases in
        // parseImpl, with unknown fields appended last.
        ProtoWriterTools.writeMessage(
            out,
            CryptoGetAccountBalanceResponseSchema.HEADER,
            data.header(),
            ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(
            out,
            CryptoGetAccountBalanceResponseSchema.ACCOUNT_ID,
            data.accountID(),
            AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(
            out,
            CryptoGetAccountBalanceResponseSchema.BALANCE,
                data.balance(),
            true);
        ProtoWriterTools.writeMessageList(
            out,
            CryptoGetAccountBalanceResponseSchema.TOKEN_BALANCES,
            data.tokenBalances(),
            TokenBalance.PROTOBUF);
        // Unknown fields go after all known fields, in their sorted order rather than at their
        // original input positions.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal, e.g. field 7
                // with ordinal 2 gives (7 << 3) | 2 = 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Writes the value bytes exactly as extractField captured them.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
        * Writes the contents of a CryptoGetAccountBalanceResponse object to a byte array.
        * @param data to write
        * @param output array to write to
        * @param startOffset to start at
        * @return the number of bytes written
        */
    @Override
    protected final int writeImpl(@NonNull CryptoGetAccountBalanceResponse data, @NonNull byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, which advances offset; the array must
        // already have room, e.g. sized from measureRecord.
        int offset = startOffset;
         offset += ProtoArrayWriterTools.writeMessage(
            output,
            offset,
            CryptoGetAccountBalanceResponseSchema.HEADER,
            data.header(),
            ResponseHeader.PROTOBUF);
         offset += ProtoArrayWriterTools.writeMessage(
            output,
            offset,
            CryptoGetAccountBalanceResponseSchema.ACCOUNT_ID,
            data.accountID(),
            AccountID.PROTOBUF);
         offset += ProtoArrayWriterTools.writeInt64(
            output,
            offset,
            CryptoGetAccountBalanceResponseSchema.BALANCE,
                data.balance(),
            true);
         offset += ProtoArrayWriterTools.writeMessageList(
            output,
            offset,
            CryptoGetAccountBalanceResponseSchema.TOKEN_BALANCES,
            data.tokenBalances(),
            TokenBalance.PROTOBUF);
        for (UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns only this call's byte count, not the end offset.
        return (offset - startOffset);
    }

    /**
     * Returns the number of bytes required to write the {@link CryptoGetAccountBalanceResponse} to protobuf.
     * @param data The data to measure
     * @return The number of bytes required to write the {@link CryptoGetAccountBalanceResponse} to protobuf.
     */
    @Override
    public int measureRecord(CryptoGetAccountBalanceResponse data) {
        // The size comes from the record itself, not from running a writer.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoGetAccountBalanceResponse getDefaultInstance() { return CryptoGetAccountBalanceResponse.DEFAULT; }
}
