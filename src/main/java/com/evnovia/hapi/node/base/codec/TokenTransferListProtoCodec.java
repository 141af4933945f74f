/*
 * Decodes and encodes a TokenTransferList message in protobuf wire format. The message holds an
 * optional token message, two repeated message lists and an optional wrapped integer, plus any
 * fields the schema does not know. parseImpl reads tags until the input runs out and bounds each
 * nested message by narrowing the input limit for a while. It hands each nested message to that
 * type's codec with one less depth, and sends any unmatched tag to defaultCase. Both writeImpl
 * overloads emit the known fields in field-number order and then re-emit the kept unknown fields.
 * The static capacity hint is shared by every parse.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.NftTransfer;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.schema.TokenTransferListSchema;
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

public final class TokenTransferListProtoCodec extends Codec<TokenTransferList> {
    /**
     * Starting capacity for unknown-field lists. After each parse that kept unknown fields it
     * rises to the largest count seen: a message with 4 unknown fields makes later lists start at
     * capacity 4. Being static, it is shared by all instances and parses.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    /**
     * maxDepth drops by one per nested message, so nesting deeper than the starting value ends in
     * a ParseException. maxSize caps each nested message length and also the element count of each
     * repeated list.
     */
    @NonNull
    @Override
    protected final TokenTransferList parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
              throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object with default values
            TokenID temp_token = null;
            // Repeated fields start as the shared empty list and only become real lists once
            // ProtoParserTools.addToList receives a first element.
            List<AccountAmount> temp_transfers = Collections.emptyList();
            List<NftTransfer> temp_nftTransfers = Collections.emptyList();
            // Stays null when field 4 never appears, which keeps an absent expected_decimals apart
            // from a present zero.
            Integer temp_expected_decimals = null;
            List<UnknownField> $unknownFields = null;
            // For every field that is encoded
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException here means no tag bytes remain, and it is treated as the
                    // clean end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Normal end of object - no more fields to read
                    break;
                }
                // The low three bits hold the wire type, so tag 34 gives field 4 with wire type 2.
                final int field = tag >>> 3;

                // Based on the field we part, we parse it into the object or skip over it if unknown field
                var f = TokenTransferListSchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field
                // arriving with the wrong wire type falls to default, where defaultCase finds a
                // schema entry and throws.
                switch (tag) {
                    case 10/*Field 1, ending with 2, of type MESSAGE*/ -> {
                        // Strict mode rejects a second token. Otherwise each later token simply
                        // replaces the earlier one.
                        if (strictMode && temp_token != null) {
                            throw new ParseException("A non-repeated token encountered more than once");
                        }
                        TokenID value;
                        // Parse the message bytes into object
                        final var messageLength = input.readVarInt(false);
                        // A zero-length body is the empty message and maps to the DEFAULT instance
                        // without calling the nested parser.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("token size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit before
                                // narrowing, so the nested parser cannot read beyond its enclosing
                                // message.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser see end of input
                                // exactly at the body's end: position 20 with length 6 sets the
                                // limit to 26.
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length, and
                                // stopping short leaves the position before the end.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Runs in finally so the outer limit comes back even when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_token = value;
                    }
                    case 18/*Field 2, ending with 2, of type MESSAGE*/ -> {
                        AccountAmount value;
                        // Parse the message bytes into object
                        final var messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountAmount.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("transfers size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = AccountAmount.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked after the element is parsed. With maxSize 3, the
                        // fourth element fails because the size is already 3.
                        if (temp_transfers.size() >= maxSize)
                            throw new ParseException("transfers size %d is greater than max maxSize".formatted(temp_transfers.size()));
                        // addToList may return a different list than it was given, so the result
                        // is reassigned.
                        temp_transfers = ProtoParserTools.addToList(temp_transfers, value);
                    }
                    case 26/*Field 3, ending with 2, of type MESSAGE*/ -> {
                        NftTransfer value;
                        // Parse the message bytes into object
                        final var messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NftTransfer.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("nftTransfers size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = NftTransfer.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_nftTransfers.size() >= maxSize)
                            throw new ParseException("nftTransfers size %d is greater than max maxSize".formatted(temp_nftTransfers.size()));
                        // Reassigned for the same reason as the transfers list, under the same
                        // count limit.
                        temp_nftTransfers = ProtoParserTools.addToList(temp_nftTransfers, value);
                    }
                    case 34/*Field 4, ending with 2, of type MESSAGE*/ -> {
                        Integer value;
                        // Parse the message bytes into object
                        final var valueTypeMessageSize = input.readVarInt(false);
                        // The wrapper is a small message expected to hold only field 1 as a
                        // varint. A zero-size wrapper yields 0, not null, so the field still
                        // counts as present.
                        if (valueTypeMessageSize > 0) {
                            final var beforeLimit = input.limit();
                            // Narrowing to the wrapper's end keeps readUint32 inside it. The outer
                            // limit is restored once the value is read.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These checks that the inner tag is field 1 with wire type 0 run only
                            // when Java assertions are enabled.
                            assert (valueFieldTag >>> 3 == 1);
                            assert ((valueFieldTag & 7) == 0);
                            value = ProtoParserTools.readUint32(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0;
                        }
                        temp_expected_decimals = value;
                    }
                    default -> {
                        // unknown field
                        $unknownFields=defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Make all repeated fields read-only
            if (temp_transfers instanceof UnmodifiableArrayList readOnlyTransfers) {
                  // Freezes lists built by addToList so the record's lists cannot be changed
                  // afterwards. The empty list from Collections.emptyList is not an
                  // UnmodifiableArrayList and is skipped.
                  readOnlyTransfers.makeReadOnly();
            }
            if (temp_nftTransfers instanceof UnmodifiableArrayList readOnlyNftTransfers) {
                  readOnlyNftTransfers.makeReadOnly();
            }
            // Return the final object
            if ($unknownFields != null) {
                      // Sorts the kept unknown fields by UnknownField's natural ordering before
                      // they enter the record, so writeImpl later emits them in that order.
                      Collections.sort($unknownFields);
                      $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is still null here when no unknown field was kept.
            return new TokenTransferList(temp_token, temp_transfers, temp_nftTransfers, temp_expected_decimals, $unknownFields);
        } catch (Exception anyException){
            // catch and rethrow in the compatible type of exception
            if (anyException instanceof ParseException parseException) {
                // A ParseException passes through unchanged. Any other exception, such as buffer
                // underflow or overflow from the bounds checks or an IOException from defaultCase,
                // is wrapped.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case and returns the unknown-field list, which may be newly
     * created, so the caller must reassign it.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 0x07;
        // Field number 0 is invalid; tag 2, for example, decodes to field 0.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are rejected, so only 0 through 5 reach ProtoConstants.get.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null f means the schema has no field with this number.
        if (f == null) {
            if (strictMode) {
               throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field number but its wire type matched no case in the parser.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TokenTransferList data, @NonNull final WritableSequentialData out) throws IOException {
        // Write the non-default fields to output stream
        ProtoWriterTools.writeMessage(out, TokenTransferListSchema.TOKEN, data.token(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TokenTransferListSchema.TRANSFERS, data.transfers(), AccountAmount.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TokenTransferListSchema.NFT_TRANSFERS, data.nftTransfers(), NftTransfer.PROTOBUF);
        // Field 4 is written last among the known fields, matching its field number.
        ProtoWriterTools.writeOptionalInteger(out, TokenTransferListSchema.EXPECTED_DECIMALS, data.expectedDecimals());
        // Unknown fields come after the known ones. Each tag is rebuilt as field << 3 | wire type
        // ordinal (field 7 with ordinal 2 gives 58), then the kept bytes are copied as they are.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final TokenTransferList data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the bytes it wrote, which advances offset. The result is the total
        // written: starting at 10 and ending at 42 returns 32.
        int offset = startOffset;
        // Write the non-default fields to output stream
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenTransferListSchema.TOKEN, data.token(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TokenTransferListSchema.TRANSFERS, data.transfers(), AccountAmount.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TokenTransferListSchema.NFT_TRANSFERS, data.nftTransfers(), NftTransfer.PROTOBUF);
        // Uses the uint32 wrapper writer, matching the wrapped uint32 that parseImpl reads for
        // field 4.
        offset += ProtoArrayWriterTools.writeOptionalUInt32Value(output, offset, TokenTransferListSchema.EXPECTED_DECIMALS, data.expectedDecimals());
        for(final UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Method that calculates the size in bytes of the encoded object
     *
     * @param data The object to measure the size of
     * @return size of ProtoBuf serialized object
     */
    @Override
    public int measureRecord(TokenTransferList data) {
        // The size comes from the record itself rather than from walking the fields here.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TokenTransferList getDefaultInstance(){
      // Returns the record's shared DEFAULT constant instead of building a new empty instance.
      return TokenTransferList.DEFAULT;
    }
}
