/*
 * Converts TokenRelationship records to and from protobuf wire bytes. parseImpl reads tags in a
 * loop and sends each known tag to a typed reader that fills a local temporary. Any other tag goes
 * to defaultCase, which rejects it, keeps it as an UnknownField or skips it, depending on the
 * strict and unknown-field flags; the record is built once input runs out. Both writeImpl
 * overloads emit the seven known fields in field-number order, one to a stream and one to a byte
 * array, then write back the stored unknown fields. The static $initialSizeOfUnknownFieldsArray is
 * shared by every parse as a list-capacity hint.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenFreezeStatus;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKycStatus;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.base.schema.TokenRelationshipSchema;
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
 * Codec to read, write, and measure the bytes for an instance of {@link TokenRelationship}
 */
public final class TokenRelationshipProtoCodec extends Codec<TokenRelationship> {
    /**
     * Capacity hint for new unknown-field lists; it starts at 1 and only ever grows, to the
     * largest unknown-field count any parse has seen.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    @Override
    @NonNull
    protected final TokenRelationship parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means nesting went
        // past the limit; this is checked before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The temporaries start at proto3 defaults, so a field missing from the input keeps
            // its default; tokenId stays null when absent, not TokenID.DEFAULT.
            com.evnovia.hapi.node.base.TokenID temp_tokenId = null;
            String temp_symbol = "";
            long temp_balance = 0L;
            // holds either the enum value or the raw ordinal when unrecognized
            Object temp_kycStatus = TokenKycStatus.fromProtobufOrdinal(0);
            // Declared as Object like temp_kycStatus, so it can hold either the enum constant or a
            // raw Integer ordinal.
            Object temp_freezeStatus = TokenFreezeStatus.fromProtobufOrdinal(0);
            int temp_decimals = 0;
            boolean temp_automatic_association = false;
            List<UnknownField> $unknownFields = null;
            // The loop ends when input is exhausted, or when reading a tag hits end-of-stream
            // right at a field boundary.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    // We are done parsing at what appears to be a valid place to stop
                    break;
                }
                // The field number is the tag without its low three bits; for example tag 10
                // (binary 1010) is field 1 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = com.evnovia.hapi.node.base.schema.TokenRelationshipSchema.getField(field);
                // The switch is on the full tag rather than the field number, so a known field
                // arriving with an unexpected wire type falls to defaultCase, which then throws
                // "Bad tag".
                switch (tag) {
                    // Tag 10 is field 1, wire type 2 (length-delimited).
                    case (10) -> {
                        // parse com.evnovia.hapi.node.base.TokenID
                        if (strictMode && temp_tokenId != null) {
                            // Outside strict mode a repeated tokenId is accepted and the later
                            // value replaces the earlier one.
                            throw new ParseException("A non-repeated tokenId encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.TokenID value;
                        // A zero-length message yields TokenID.DEFAULT, so an explicitly empty
                        // tokenId is kept apart from an absent (null) one.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenId size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved and restored in finally, so parsing of
                            // later fields resumes with the original bounds even when the nested
                            // parse throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // guarantee the next parser stops at message end, and check for any underflow.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the message end keeps the TokenID parser
                                // from reading into this message's following fields.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must stop exactly at the message end; for
                                // example, start 20 and length 5 require position 25 afterwards.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_tokenId = value;
                    }
                    // Tag 18 is field 2, wire type 2; the string length is bounded by maxSize.
                    case (18) -> {
                        // parse String
                        final String value = ProtoParserTools.readString(input, maxSize);
                        temp_symbol = value;
                    }
                    // Tag 24 is field 3, wire type 0 (varint).
                    case (24) -> {
                        // parse long
                        final long value = ProtoParserTools.readUint64(input);
                        temp_balance = value;
                    }
                    // Tag 32 is field 4, a varint enum.
                    case (32) -> {
                        // parse com.evnovia.hapi.node.base.TokenKycStatus
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final com.evnovia.hapi.node.base.TokenKycStatus value = com.evnovia.hapi.node.base.TokenKycStatus.fromProtobufOrdinal(enumOrdinal);
                        // An unknown ordinal is kept as an Integer so it can be written back
                        // unchanged; for example, an unrecognized 7 is stored as 7, not as
                        // UNRECOGNIZED.
                        temp_kycStatus = value != TokenKycStatus.UNRECOGNIZED ? value : enumOrdinal;
                    }
                    // Tag 40 is field 5, handled like kycStatus.
                    case (40) -> {
                        // parse com.evnovia.hapi.node.base.TokenFreezeStatus
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final com.evnovia.hapi.node.base.TokenFreezeStatus value = com.evnovia.hapi.node.base.TokenFreezeStatus.fromProtobufOrdinal(enumOrdinal);
                        temp_freezeStatus = value != TokenFreezeStatus.UNRECOGNIZED ? value : enumOrdinal;
                    }
                    // Tag 48 is field 6, read as an unsigned 32-bit varint.
                    case (48) -> {
                        // parse int
                        final int value = ProtoParserTools.readUint32(input);
                        temp_decimals = value;
                    }
                    // Tag 56 is field 7, a varint boolean.
                    case (56) -> {
                        // parse boolean
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_automatic_association = value;
                    }
                    // defaultCase returns the list, which may be newly created, so the result must
                    // be reassigned here.
                    default -> $unknownFields = this.defaultCase(
                            tag, field, fieldDefinition, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural ordering before the record
                // is built, and the shared capacity hint is raised to this message's count.
                Collections.sort(($unknownFields));
                $initialSizeOfUnknownFieldsArray =  Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenRelationship(
                temp_tokenId,
                temp_symbol,
                temp_balance,
                temp_kycStatus,
                temp_freezeStatus,
                temp_decimals,
                temp_automatic_association,
                $unknownFields);
        } catch (Exception anyException) {
            // Existing ParseExceptions pass through unchanged; any other failure, such as buffer
            // underflow or overflow, is wrapped so callers see one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);        // caught by next level up when parsing object
        }
    }


    /**
     * Handles a tag not matched by parseImpl's switch: invalid field 0 or wire type above 5
     * throws; a field number absent from the schema is rejected in strict mode, otherwise kept or
     * skipped; a schema field with the wrong wire type throws.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition fieldDefinition, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> $unknownFields, @NonNull ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {

        // The wire type is the low three bits of the tag; only 0 to 5 are accepted.
        final int wireType = tag & 7;
        // store unknown fields
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        } else if (fieldDefinition == null) {
            // catch fields that we can't ignore when in strict mode or if we are not parsing such fields
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if(parseUnknownFields){
                // parse unknown fields
                if ($unknownFields == null) {
                    // The list is created lazily, so a message with no unknown fields keeps a null
                    // list.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip the field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // we read a field but do not know how to process it
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }

        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            @NonNull TokenRelationship data, @NonNull WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order 1 to 7, and stored unknown fields follow.
        ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.base.schema.TokenRelationshipSchema.TOKEN_ID, data.tokenId(), com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        ProtoWriterTools.writeString(out, com.evnovia.hapi.node.base.schema.TokenRelationshipSchema.SYMBOL, data.symbol(), true);
        ProtoWriterTools.writeLong(out, com.evnovia.hapi.node.base.schema.TokenRelationshipSchema.BALANCE, data.balance(), true);
        // Enums are written by proto ordinal, so an unrecognized ordinal kept during parsing
        // round-trips.
        ProtoWriterTools.writeEnumProtoOrdinal(out, com.evnovia.hapi.node.base.schema.TokenRelationshipSchema.KYC_STATUS, data.kycStatusProtoOrdinal());
        ProtoWriterTools.writeEnumProtoOrdinal(out, com.evnovia.hapi.node.base.schema.TokenRelationshipSchema.FREEZE_STATUS, data.freezeStatusProtoOrdinal());
        ProtoWriterTools.writeInteger(out, com.evnovia.hapi.node.base.schema.TokenRelationshipSchema.DECIMALS, data.decimals(), true);
        ProtoWriterTools.writeBoolean(out, com.evnovia.hapi.node.base.schema.TokenRelationshipSchema.AUTOMATIC_ASSOCIATION, data.automaticAssociation(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field number shifted left by 3 ORed with the wire type's
                // ordinal; for example, field 9 with ordinal 2 gives tag 74.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final TokenRelationship data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Each writer returns the number of bytes it wrote, which advances offset; the method
        // returns the total written from startOffset.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenRelationshipSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenRelationshipSchema.SYMBOL, data.symbol(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenRelationshipSchema.BALANCE, data.balance(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenRelationshipSchema.KYC_STATUS, data.kycStatusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenRelationshipSchema.FREEZE_STATUS, data.freezeStatusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, TokenRelationshipSchema.DECIMALS, data.decimals(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TokenRelationshipSchema.AUTOMATIC_ASSOCIATION, data.automaticAssociation(), true);
        // Unknown fields are written back after the known ones in the same tag-plus-bytes form as
        // the stream overload.
        for (UnknownField unknownField : data.getUnknownFields()) {
            final int tag = (unknownField.field() << 3) | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TokenRelationship data) {
        // The size comes from the record itself, not from a walk over the fields here.
        return data.protobufSize();
    }

    @Override
    public TokenRelationship getDefaultInstance() { return TokenRelationship.DEFAULT; }
}
