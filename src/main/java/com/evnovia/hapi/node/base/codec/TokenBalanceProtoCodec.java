/*
 * Reads and writes TokenBalance in protobuf wire format: one submessage and two unsigned varint
 * scalars. parseImpl walks the tags and parses tokenId through TokenID.PROTOBUF within a limit
 * narrowed to its declared length. It reads balance and decimals directly and sends every other
 * tag to defaultCase, which rejects, keeps or skips it. The two writeImpl methods emit the known
 * fields in field order and then the kept unknown fields, either to a stream or into a byte array.
 * Unknown-field lists start at a static capacity that all parses of this class share and only
 * raise.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.schema.TokenBalanceSchema;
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
 * Codec for reading and writing a TokenBalance object in protobuf format.
 */
public final class TokenBalanceProtoCodec extends Codec<TokenBalance> {
    /**
     * The initial size for the array of unknown fields is 1, but we adjust it based on the actual number of unknown fields seen in practice.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings({"DuplicatedCode", "UnnecessaryLocalVariable", "StatementWithEmptyBody"})
    @NonNull
    @Override
    protected final TokenBalance parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested tokenId is parsed with maxDepth - 1; a zero-length tokenId bypasses the nested
        // parser and so its depth check.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            TokenID temp_tokenId = null;
            // Absent scalars stay 0, the same value an explicit zero on the wire would give.
            long temp_balance = 0;
            int temp_decimals = 0;
            int field;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                field = tag >>> 3;
                FieldDefinition f = TokenBalanceSchema.getField(field);
                switch (tag) {
                    // 10 is 1 << 3 | 2 (field 1, length-delimited), 16 is 2 << 3 | 0 and 24 is 3
                    // << 3 | 0 (fields 2 and 3, varint). A known field sent with any other wire
                    // type reaches default and is rejected.
                    case 10: // tokenId, field 1, length-delimited
                        {
                            // Verify that this is not a repeated field that already contains a value
                            if (strictMode && temp_tokenId != null) {
                                throw new ParseException("A non-repeated tokenId encountered more than once");
                            }
                            // start reading submessage tokenId
                            int tokenId_len = input.readVarInt(false);
                            TokenID tokenId_obj;
                            // An empty tokenId becomes TokenID.DEFAULT without calling the nested
                            // codec.
                            if (tokenId_len == 0) {
                                tokenId_obj = TokenID.DEFAULT;
                            } else {
                                // Rejects an oversized declared length before the limit is
                                // changed.
                                if (tokenId_len > maxSize) {
                                    throw new ParseException("tokenId size " + tokenId_len + " is greater than max "
                                            + maxSize);
                                }
                                // The outer limit is saved so the finally block can restore it on
                                // success or failure.
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A length past the current limit cannot be satisfied;
                                    // position 40, length 8 and limit 45 throws here.
                                    if ((startPos + tokenId_len) > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // The nested parser can read only up to startPos + tokenId_len
                                    // and must end exactly there.
                                    input.limit(startPos + tokenId_len);
                                    tokenId_obj = TokenID.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // the submessage must be consumed completely
                                    if ((startPos + tokenId_len) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restoring the limit lets the loop continue with balance,
                                    // decimals or unknown fields.
                                    input.limit(limitBefore);
                                }
                            }
                            // Outside strict mode a repeated tokenId overwrites the earlier one.
                            temp_tokenId = tokenId_obj;
                            // done reading submessage tokenId object
                        }
                        break;
                    case 16: // balance, field 2, varint
                        {
                            // field: uint64 balance
                            long value = ProtoParserTools.readUint64(input); // read as java type long
                            // The unsigned 64-bit value lands in a signed long, so values above
                            // Long.MAX_VALUE read back negative; 2^64 - 1 becomes -1. A repeated
                            // balance overwrites the earlier value even in strict mode, since no
                            // duplicate check is made.
                            temp_balance = value; // store the java type value (which is a long)
                        }
                        break;
                    case 24: // decimals, field 3, varint
                        {
                            // field: uint32 decimals
                            int value = ProtoParserTools.readUint32(input); // read as java type int
                            // Likewise uint32 values above Integer.MAX_VALUE appear negative in
                            // the int, and a later decimals replaces an earlier one.
                            temp_decimals = value; // store the java type value (which is a int)
                        }
                        break;
                    default:
                        // Reassigned because defaultCase may create the list on first use.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // We may have encountered unknown fields, if so, sort them and adjust the size of the initial array if
            // needed.
            if ($unknownFields != null) {
                // Stored in UnknownField's natural order rather than wire order, which is also the
                // order they are written back in.
                Collections.sort($unknownFields);
                // Grows the shared starting capacity to the largest count seen; it never
                // decreases.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Create the instance
            return new TokenBalance(
                    temp_tokenId,
                    temp_balance,
                    temp_decimals,
                    $unknownFields);
        } catch (Exception anyException) {
            // Rethrows ParseException unchanged and wraps IOExceptions, buffer exceptions and
            // anything else.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Resolves a tag that no case matched: it throws on malformed or disallowed input, or keeps or
     * skips the field and returns the possibly new list.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // Tag 26, for example, splits into field 3 and wire type 2, which is field 3's number with
        // the wrong wire type and is refused below.
        final int wireType = tag & 0x07;
        // A zero field number means a tag below 8, which is invalid protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 can be extracted or skipped.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // a known field with an unexpected tag is an error, otherwise this is an unknown field
        if (f != null) {
            throw new IOException("Bad tag [" + tag + "], " + "field [" + field + "] wireType [" + wireType + "]");
        } else {
            // Strict mode rejects every unknown field regardless of parseUnknownFields.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // Extracting consumes the payload, bounded by maxSize, so the next read starts at
                // a tag.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipped fields are still consumed from input but are lost on re-encoding.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TokenBalance data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, then unknown fields follow.
        ProtoWriterTools.writeMessage(out, TokenBalanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeLong(out, TokenBalanceSchema.BALANCE, data.balance(), true);
        ProtoWriterTools.writeInteger(out, TokenBalanceSchema.DECIMALS, data.decimals(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The enum ordinal serves as the wire-type bits, mirroring the tag & 0x07 split
                // done when parsing.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final TokenBalance data, @NonNull final byte[] output, int startOffset) {
        // Each helper returns its byte count, which advances offset through the array.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TokenBalanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, TokenBalanceSchema.BALANCE, data.balance(), true);
        offset += ProtoArrayWriterTools.writeUInt32(
                output, offset, TokenBalanceSchema.DECIMALS, data.decimals(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Reports only the bytes written from startOffset onward.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenBalance data) {
        // Delegates to the record's own size computation.
        return data.protobufSize();
    }

    /**
     * Get the default instance of this record type.
     *
     * @return The default instance of this PBJ record type.
     */
    @Override
    public TokenBalance getDefaultInstance() {
        return TokenBalance.DEFAULT;
    }
}
