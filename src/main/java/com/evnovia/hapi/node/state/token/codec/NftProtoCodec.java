/*
 * Reads and writes the protobuf wire form of an Nft. parseImpl loops over tags and sends each
 * known field to a block that reads a length prefix, narrows the input limit to that length and
 * delegates to the nested type's PROTOBUF codec. Anything unmatched goes to defaultCase, which
 * rejects, keeps or skips it. The two writeImpl methods emit the seven known fields in
 * field-number order, followed by any retained unknown fields; one writes to a stream, the other
 * to a byte array. The static unknown-field size hint is shared by every parse in the process.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.schema.NftSchema;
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

/** Protobuf codec for Nft */
public final class NftProtoCodec extends Codec<Nft> {
    /** Track initial size of UnknownFields array field */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final Nft parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Every nested parse below receives maxDepth - 1, so a negative value here means the
        // message nesting went deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            NftID temp_nft_id = null;
            AccountID temp_owner_id = null;
            AccountID temp_spender_id = null;
            Timestamp temp_mint_time = null;
            Bytes temp_metadata = Bytes.EMPTY;
            NftID temp_owner_previous_nft_id = null;
            NftID temp_owner_next_nft_id = null;
            // Stays null unless an unknown field is actually kept, so a message with only known
            // fields allocates no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the loop normally, so a
                    // message that ends cleanly between fields parses without error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of input reached while reading the next tag
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example, tag 0x22 (34) is field 4 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = NftSchema.getField(field);
                // The switch is on the whole tag, not the field number, so a known field arriving
                // with an unexpected wire type matches no case and falls through to defaultCase.
                switch (tag) {
                    // 0x0a is field 1 shifted left three bits, ORed with wire type 2
                    // (length-delimited): 1 << 3 | 2 = 10. Each message case below follows the
                    // same read steps.
                    case 0x0a: // NftID field 1 of type MESSAGE
                    {
                        // In strict mode a second occurrence of this singular field is an error;
                        // otherwise the later value simply replaces the earlier one.
                        if (strictMode && (temp_nft_id != null)) {
                            throw new ParseException("A non-repeated nft_id encountered more than once");
                        }

                        final NftID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length means an empty nested message, so the default instance is
                        // used without calling the nested parser at all.
                        if (messageLength == 0) {
                            value = NftID.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any bytes are
                            // read, so an oversized prefix fails before any work is done.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "nft_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved so the nested parser can be confined to
                            // exactly messageLength bytes, and the outer limit restored
                            // afterwards.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means the
                                // data is truncated. For example, position 10 with length 8 and
                                // limit 15 fails, because 18 exceeds 15.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NftID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                // After the nested parse, the position must sit exactly at the end
                                // of the declared span; anything else means the nested parser did
                                // not consume exactly those bytes.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally, on both success and failure,
                                // lets the loop go on reading the remaining fields of this
                                // message.
                                input.limit(limitBefore);
                            }
                        }
                        temp_nft_id = value;
                        break;
                    }
                    // Tag 0x12 is field 2 with wire type 2, the owner account; it goes through the
                    // same length, limit and position checks as field 1.
                    case 0x12: // AccountID field 2 of type MESSAGE
                    {
                        if (strictMode && (temp_owner_id != null)) {
                            throw new ParseException("A non-repeated owner_id encountered more than once");
                        }

                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "owner_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_owner_id = value;
                        break;
                    }
                    // Tag 0x1a is field 3 with wire type 2, the spender account; 3 << 3 | 2 = 26.
                    case 0x1a: // AccountID field 3 of type MESSAGE
                    {
                        if (strictMode && (temp_spender_id != null)) {
                            throw new ParseException("A non-repeated spender_id encountered more than once");
                        }

                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "spender_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_spender_id = value;
                        break;
                    }
                    // Tag 0x22 is field 4 with wire type 2, the mint time, parsed by the Timestamp
                    // codec.
                    case 0x22: // Timestamp field 4 of type MESSAGE
                    {
                        if (strictMode && (temp_mint_time != null)) {
                            throw new ParseException("A non-repeated mint_time encountered more than once");
                        }

                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "mint_time size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_mint_time = value;
                        break;
                    }
                    // Tag 0x2a is field 5 with wire type 2. ProtoParserTools.readBytes reads the
                    // length prefix and the bytes, bounded by maxSize; a repeated occurrence
                    // overwrites the earlier value.
                    case 0x2a: // Bytes field 5 of type BYTES
                    {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_metadata = value;
                        break;
                    }
                    // Tags 0x32 and 0x3a are fields 6 and 7, the previous and next NftID links,
                    // parsed the same way as field 1.
                    case 0x32: // NftID field 6 of type MESSAGE
                    {
                        if (strictMode && (temp_owner_previous_nft_id != null)) {
                            throw new ParseException(
                                    "A non-repeated owner_previous_nft_id encountered more than once");
                        }

                        final NftID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NftID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("owner_previous_nft_id size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NftID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_owner_previous_nft_id = value;
                        break;
                    }
                    case 0x3a: // NftID field 7 of type MESSAGE
                    {
                        if (strictMode && (temp_owner_next_nft_id != null)) {
                            throw new ParseException("A non-repeated owner_next_nft_id encountered more than once");
                        }

                        final NftID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NftID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "owner_next_nft_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NftID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_owner_next_nft_id = value;
                        break;
                    }
                    default: // Default case for unknown fields
                        // Handles every tag that matched no case above. The list is passed in and
                        // returned because defaultCase may create it on the first unknown field.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting uses UnknownField's own ordering, so the stored list does not depend on
                // the order in which unknown fields appeared in the input.
                Collections.sort($unknownFields);
                // Track the greatest UnknownFields size to use when constructing new UnknownFields arrays
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Absent message fields come through as null, absent metadata as Bytes.EMPTY, and the
            // unknown-field list may be null.
            return new Nft(
                    temp_nft_id,
                    temp_owner_id,
                    temp_spender_id,
                    temp_mint_time,
                    temp_metadata,
                    temp_owner_previous_nft_id,
                    temp_owner_next_nft_id,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions raised inside, such as the depth, size and duplicate errors, pass
            // through unchanged. Any other exception, such as a buffer underflow or overflow or an
            // IOException from defaultCase, is wrapped in a new ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handle unknown or unsupported field.
     *
     * @param tag the parsed tag
     * @param field the field id for the field
     * @param f the field definition (could be null)
     * @param strictMode if the parser is running on the strict mode
     * @param parseUnknownFields if the parser should parse unknown fields, or skip them instead
     * @param $unknownFields the array of unknown field objects (could be shared among different
     *                       invocations of this method)
     * @param input the input to read from
     * @param maxSize the maximum allowed size of the field data
     * @return the updated $unknownFields array, with the unknown field added if it was parsed
     * @throws ParseException if the field is unknown and the parser is in strict mode
     * @throws IOException if the tag, field or wire type is invalid
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            @NonNull ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag give the wire type, as in parseImpl.
        int wireType = tag & 7;
        // handle reserved fields and invalid field '0'
        if (field == 0) {
            // Field number zero is never valid in protobuf, so it is treated as corrupt input.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Wire types run from 0 to 5, so a 6 or 7 in the low bits means the tag itself is
            // corrupt.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // This branch is reached only when the schema has no definition for this field number,
            // and strict mode refuses such fields outright.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is sized from the largest unknown-field count any parse has seen so
                    // far, which reduces regrowth.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw field data is kept together with its number and wire type, so writeImpl
                // can emit it again later.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Even when a field is dropped, its bytes must be consumed, so that the next tag
                // is read at the right position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema has a definition for this field number, but the tag matched no case in
            // parseImpl, so the wire type does not fit the field.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final Nft data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, one through seven, and any unknown
        // fields come after them.
        ProtoWriterTools.writeMessage(out, NftSchema.NFT_ID, data.nftId(), NftID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, NftSchema.OWNER_ID, data.ownerId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, NftSchema.SPENDER_ID, data.spenderId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, NftSchema.MINT_TIME, data.mintTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(out, NftSchema.METADATA, data.metadata(), true);
        ProtoWriterTools.writeMessage(out, NftSchema.OWNER_PREVIOUS_NFT_ID, data.ownerPreviousNftId(), NftID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, NftSchema.OWNER_NEXT_NFT_ID, data.ownerNextNftId(), NftID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as the field number shifted left three bits, ORed with the
                // wire type's ordinal, mirroring ProtoConstants.get(wireType) in defaultCase; for
                // example, field 9 with wire type 2 gives 74.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final Nft data, @NonNull final byte[] output, final int startOffset) {
        // Each helper writes at offset and returns the number of bytes it wrote, which advances
        // offset. The method returns the total written: starting at 10 and ending at 25 gives 15.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftSchema.NFT_ID, data.nftId(), NftID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftSchema.OWNER_ID, data.ownerId(),
                AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftSchema.SPENDER_ID, data.spenderId(),
                AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftSchema.MINT_TIME, data.mintTime(),
                Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NftSchema.METADATA, data.metadata(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftSchema.OWNER_PREVIOUS_NFT_ID,
                data.ownerPreviousNftId(), NftID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftSchema.OWNER_NEXT_NFT_ID,
                data.ownerNextNftId(), NftID.PROTOBUF);
        // Unknown fields are appended in their stored order, with tags built the same way as in
        // the stream writer.
        for (var uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(Nft data) {
        // The size comes from the Nft's own protobufSize rather than from a trial encode.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Nft getDefaultInstance() {
        // Parsers and callers use this shared instance as the empty Nft.
        return Nft.DEFAULT;
    }
}
