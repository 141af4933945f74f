/*
 * Reads and writes TokenUnitBalance in protobuf wire format. Parsing loops over tags: tag 10
 * carries a length-prefixed nested TokenID, parsed by TokenID.PROTOBUF inside a narrowed input
 * limit, and tag 16 carries the balance as a varint. Any other tag goes to defaultCase to be
 * rejected, kept or skipped. Kept unknown fields are sorted and stored on the model, and both
 * write paths replay them after the known fields. The static capacity hint is shared by every
 * parse this class performs.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.streams.TokenUnitBalance;
import com.evnovia.hapi.streams.schema.TokenUnitBalanceSchema;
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
 * Protobuf Codec for TokenUnitBalance model object. Methods for reading and writing TokenUnitBalance model objects to
 * bytes using the PBJ protobuf library.
 */
public final class TokenUnitBalanceProtoCodec extends Codec<TokenUnitBalance> {
    /**
     * Initial capacity for lists of unknown fields, raised to the largest number of unknown fields seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final TokenUnitBalance parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A nested TokenID is parsed with maxDepth - 1. So at depth 0 the nested call receives -1
        // and fails here before reading anything.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            TokenID temp_tokenId = null;
            long temp_balance = 0L;
            // The unknown-field list is created only if a kept unknown field appears; otherwise
            // null is passed to the model.
            List<UnknownField> $unknownFields = null;
            // Read all the fields from the input until we reach the end of the input.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the data ended between fields, so
                    // the loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = TokenUnitBalanceSchema.getField(field);
                // The cases match the whole tag (field number << 3 | wire type). 10 is field 1
                // length-delimited, and 16 is field 2 varint, since 2 << 3 | 0 = 16.
                switch (tag) {
                    case 10 -> {
                        // In strict mode a second tokenId is an error. Otherwise the later one
                        // replaces the earlier, without merging.
                        if (strictMode && temp_tokenId != null)
                            throw new ParseException("A non-repeated tokenId encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        // A zero-length message yields TokenID.DEFAULT rather than null, so a
                        // present but empty tokenId differs from an absent one.
                        if (messageLength == 0) value = TokenID.DEFAULT;
                        else {
                            // A declared length above maxSize is rejected before any of the
                            // message is read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "tokenId size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The message must end within the current limit. For example, at
                                // position 100 with limit 110, a length of 20 would end at 120 and
                                // fails here.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser's loop end exactly
                                // at the end of the message.
                                input.limit(startPos + messageLength);
                                value =
                                        TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes;
                                // stopping short raises BufferOverflowException.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_tokenId = value;
                    }
                    case 16 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        // A repeated balance field overwrites the earlier value.
                        temp_balance = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // Sorting puts the kept fields in UnknownField's natural order. The capacity hint
            // grows to the largest count seen, so later lists start large enough.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new TokenUnitBalance(temp_tokenId, temp_balance, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions, including those from the nested TokenID parse, pass through
            // unchanged. Anything else is wrapped.
            if (anyException instanceof final ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case and returns the unknown-field list, which may be created
     * here. The caller must store the returned value.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The wire type is the tag's low three bits. Field number 0 and wire types above 5 are
        // invalid encodings.
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // An unknown field number is rejected in strict mode, kept as raw bytes when
        // parseUnknownFields is set, or otherwise skipped. A known number reaching this point has
        // an unexpected wire type (tag 18, for example, is field 2 length-delimited) and fails
        // with an IOException.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TokenUnitBalance data, @NonNull final WritableSequentialData out)
            throws IOException {
        // tokenId is written as a nested message through TokenID.PROTOBUF, then balance, following
        // field-number order.
        ProtoWriterTools.writeMessage(out, TokenUnitBalanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeLong(out, TokenUnitBalanceSchema.BALANCE, data.balance(), true);

        // Unknown fields follow the known ones. Each tag is rebuilt from the field number and the
        // wire type's ordinal, and the saved bytes come after it.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag =
                        (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final TokenUnitBalance data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns the number of bytes it placed in the array, so the offset advances
        // field by field and the final difference is the total length written. The array must have
        // room from startOffset onward.
        final int startingOffset = startOffset;
        startOffset += ProtoArrayWriterTools.writeMessage(
                output, startOffset, TokenUnitBalanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        startOffset +=
                ProtoArrayWriterTools.writeInt64(output, startOffset, TokenUnitBalanceSchema.BALANCE, data.balance(), true);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            startOffset += ProtoArrayWriterTools.writeUnsignedVarInt(output, startOffset, tag);
            startOffset += uf.bytes().writeTo(output, startOffset);
        }

        return startOffset - startingOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenUnitBalance data) {
        // The size comes from the model's own protobufSize.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TokenUnitBalance getDefaultInstance() {
        // Returns the shared DEFAULT instance, not a new object.
        return TokenUnitBalance.DEFAULT;
    }
}
