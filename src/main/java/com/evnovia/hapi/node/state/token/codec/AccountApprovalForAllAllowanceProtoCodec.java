/*
 * Reads and writes the protobuf wire form of an allowance record made of two embedded messages: a
 * token id as field 1 and a spender account id as field 2. Parsing loops over tags, parses each
 * embedded message with its own codec inside a narrowed input limit, and passes every other tag to
 * a fallback that rejects, keeps or skips it. Both writers emit field 1, then field 2, then any
 * kept unknown fields, either to a stream or into a byte array from an offset.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance;
import com.evnovia.hapi.node.state.token.schema.AccountApprovalForAllAllowanceSchema;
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
 * Protobuf codec implementation for {@link AccountApprovalForAllAllowance}
 */
public final class AccountApprovalForAllAllowanceProtoCodec extends Codec<AccountApprovalForAllAllowance>{
    /**
     * Initial capacity for a new unknown-field list. After a parse it is raised to the largest
     * number of unknown fields seen so far, and it is shared by every parse through this class.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Returns a record whose fields stay null when their tag never appears. maxDepth falls by one
     * for each embedded message and a negative value is refused before any read. maxSize caps each
     * embedded length.
     */
    @Override
    @NonNull
    protected final AccountApprovalForAllAllowance parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Any errors being thrown while trying to parse a PBJ POJO, e.g NPE due to missing required fields should be wrapped with ParseException
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_token_id = null;
            AccountID temp_spender_id = null;
            // field declarations for unknown fields
            List<UnknownField> $unknownFields = null;

            while(input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException eofException) {
                    // Running out of input in the middle of reading a tag ends the loop as if the
                    // message were complete.
                    break;
                }
                // the field number sits above the 3 wire type bits
                final int field = tag >>> 3;
                // Only the default branch uses this lookup, to tell an unknown field number from a
                // known one with the wrong wire type.
                final FieldDefinition f = AccountApprovalForAllAllowanceSchema.getField(field);

                // Tags 10 and 18 are fields 1 and 2 with wire type 2 (1 << 3 | 2 = 10, 2 << 3 | 2
                // = 18), so other wire types for these fields fall to default.
                switch(tag) {
                    case 10: { // field 1 singular token_id
                        // In strict mode a repeated token_id is refused; otherwise the last one
                        // read is kept.
                        if (strictMode && temp_token_id != null) {
                            throw new ParseException("A non-repeated token_id encountered more than once");
                        }
                        TokenID value;
                        final int messageLength = input.readVarInt(false);
                        // An empty embedded message maps straight to the default id without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit and position are saved so the nested parse can be confined
                            // to exactly messageLength bytes and the limit put back afterwards.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, position 20, length 8 and limit 25 give 28 > 25, so
                                // the embedded bytes are not all present.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Reading fewer bytes than declared is refused, which keeps the
                                // next tag read aligned with the field boundary.
                                if (startPos+messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Put back even on failure so the caller's view of the input is
                                // unchanged.
                                input.limit(limitBefore);
                            }
                        }
                        temp_token_id = value;
                        break; // case
                    } // token_id
                    case 18: { // field 2 singular spender_id
                        // Same duplicate rule as token_id: refused in strict mode, otherwise the
                        // last one wins.
                        if (strictMode && temp_spender_id != null) {
                            throw new ParseException("A non-repeated spender_id encountered more than once");
                        }
                        AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("spender_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos+messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_spender_id = value;
                        break; // case
                    } // spender_id
                    default: { // Default case for unknown fields
                        // Unmatched tags go here. The returned list replaces the local one because
                        // the helper creates it on first use.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }

            if ($unknownFields != null) {
                // Sorted before the record is built, and the size feeds the capacity hint.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new AccountApprovalForAllAllowance(temp_token_id, temp_spender_id, $unknownFields);
        } catch (Exception anyException) {
            // wrap any other exception as ParseException
            if (anyException instanceof ParseException parseException) {
                // Parse errors pass through unchanged; other exceptions, such as the buffer and IO
                // errors raised here, are wrapped.
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag neither case matched. Field 0 and wire types above 5 are refused. A schema
     * field arriving here had the wrong wire type and is an error; for example, tag 16 is field 2
     * with wire type 0. An unknown field throws in strict mode, is kept with its raw bytes when
     * parseUnknownFields is set, and is skipped otherwise.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // the wire type is held in the lowest 3 bits of the tag
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // Made only when the first unknown field is kept.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // We have found a known field, but with an unexpected wire type, so we have errored.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes token_id then spender_id, then each kept unknown field as tag plus raw bytes, so
     * fields preserved at parse time are written back.
     */
    @Override
    protected final void writeImpl(@NonNull final AccountApprovalForAllAllowance data, @NonNull final WritableSequentialData out) throws IOException {
        // ... token_id field
        ProtoWriterTools.writeMessage(out, AccountApprovalForAllAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        // ... spender_id field
        ProtoWriterTools.writeMessage(out, AccountApprovalForAllAllowanceSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Tag is field number shifted past three wire-type bits, ORed with the wire-type
                // ordinal; field 4 with ordinal 0 gives 32.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes into output from startOffset and returns the count of bytes written, summing each
     * helper's returned length. The array must have room for the whole record.
     */
    @Override
    protected final int writeImpl(@NonNull final AccountApprovalForAllAllowance data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // ... token_id field
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountApprovalForAllAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        // ... spender_id field
        offset += ProtoArrayWriterTools.writeMessage(output, offset, AccountApprovalForAllAllowanceSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Delegates to the record's protobufSize instead of encoding it.
     */
    @Override public int measureRecord(AccountApprovalForAllAllowance data) {
        return data.protobufSize();
    }

    @Override public AccountApprovalForAllAllowance getDefaultInstance() { return AccountApprovalForAllAllowance.DEFAULT; }
}
