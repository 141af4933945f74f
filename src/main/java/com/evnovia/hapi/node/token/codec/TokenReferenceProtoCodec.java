/*
 * Reads and writes TokenReference in protobuf binary form, where the record holds one of two
 * length-delimited nested messages: field 1 a TokenID, field 2 an NftID. parseImpl loops over
 * tags, parses each nested message inside a narrowed input limit, and sends any other tag to
 * defaultCase. defaultCase rejects malformed or mistyped tags and either keeps or skips unknown
 * fields. The two writeImpl methods emit the set member and then replay the kept unknown fields,
 * one onto a stream and one into a byte array. A static capacity hint for unknown-field lists is
 * shared by every parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenReference;
import com.evnovia.hapi.node.token.TokenReference.TokenIdentifierOneOfType;
import com.evnovia.hapi.node.token.schema.TokenReferenceSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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

public final class TokenReferenceProtoCodec extends Codec<TokenReference> {

    @Override
    @NonNull
    protected final TokenReference parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
        final int maxDepth,
        final int maxSize)
        throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so deep nesting stops here once the budget
        // goes negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<TokenIdentifierOneOfType> temp_token_identifier = TOKEN_IDENTIFIER_UNSET;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // A tag varint cut short by the end of input ends the loop as if the message
                    // had finished, rather than failing the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException eof){
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // The switch matches whole tags, so a known field number with the wrong wire type
                // falls through to defaultCase.
                final int field = tag >>> 3;
                final FieldDefinition f = TokenReferenceSchema.getField(field);
                //noinspection SwitchIntDef
                switch (tag) {
                    // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
                    case 10:
                        // In strict mode, a second token_identifier member of either kind is
                        // rejected. Otherwise the last member read wins.
                        if (strictMode && !temp_token_identifier.equals(TOKEN_IDENTIFIER_UNSET))
                            throw new ParseException(
                                    "A non-repeated token_identifier encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        TokenID value;
                        // A zero length means an empty nested message, which becomes
                        // TokenID.DEFAULT without reading any bytes.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any of its
                            // bytes are consumed.
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "fungible_token size " + messageLength
                                                + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Narrowing the limit to the nested length keeps the inner parse
                                // from reading into the next field. For example, at position 5
                                // with length 12 the limit becomes 17, and the inner parse must
                                // end exactly at 17 or a BufferOverflowException is raised.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the inner parse throws, so
                                // the caller's view of the input is left as it was.
                                input.limit(limitBefore);
                            }
                        }
                        temp_token_identifier = new OneOf<>(
                                TokenReference.TokenIdentifierOneOfType.FUNGIBLE_TOKEN, value);
                        break;

                    // Tag 18 is (2 << 3) | 2, the NftID member, handled the same way as field 1
                    // including the strict duplicate check.
                    case 18:
                        if (strictMode && !temp_token_identifier.equals(TOKEN_IDENTIFIER_UNSET))
                            throw new ParseException(
                                    "A non-repeated token_identifier encountered more than once");
                        final int messageLength0 = input.readVarInt(false);
                        NftID value0;
                        if (messageLength0 == 0) {
                            value0 = NftID.DEFAULT;
                        } else {
                            if (messageLength0 > maxSize)
                                throw new ParseException(
                                        "nft size " + messageLength0 + " is greater than max "
                                                + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength0 > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength0);
                                value0 = NftID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength0 != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_token_identifier = new OneOf<>(
                                TokenReference.TokenIdentifierOneOfType.NFT, value0);
                        break;

                    default: {
                        // Every other tag goes through defaultCase, including field 1 or 2 sent
                        // with a wire type that is not length-delimited. defaultCase returns the
                        // unknown-field list, created on first use.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            if ($unknownFields != null) {
                // Kept unknown fields are sorted by UnknownField's own ordering. The largest count
                // seen so far becomes the starting capacity for later parses.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            //noinspection ConstantConditions
            return new TokenReference(temp_token_identifier, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged so their messages survive. Any other
            // exception, such as a BufferUnderflowException from a nested length running past the
            // limit, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    // private method used in the default case for the switch statement in parseImpl
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, final boolean strictMode,
           final boolean parseUnknownFields, List<UnknownField> $unknownFields, @NonNull final ReadableSequentialData input,
           final int maxSize) throws ParseException, IOException {
        // else we read a field that we don't understand
        final int wireType = tag & 7;
        // Handles a tag the switch did not match. Field 0 is never valid, and wire types above 5
        // are not understood. A field number the schema does know means the wire type was wrong:
        // tag 8 is field 1 with wire type 0 and ends in the Bad tag error.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        //noinspection MagicConstant
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Only field numbers absent from the schema count as unknown. Strict mode rejects them.
        // Otherwise their raw bytes are kept when parseUnknownFields is set, or skipped so parsing
        // can continue.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created only on the first kept field, so a message with none
                    // keeps null and allocates nothing.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                //noinspection MagicConstant
                $unknownFields
                        .add(new UnknownField(field, ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                                        maxSize)));
            } else {
                //noinspection MagicConstant
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            //noinspection DataFlowIssue
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Only the member whose kind matches is written, so an UNSET identifier writes no field at
     * all.
     */
    @Override
    protected final void writeImpl(
            @NonNull final TokenReference data, @NonNull final WritableSequentialData out)
            throws IOException {
        //noinspection ConstantConditions,StatementWithEmptyBody,ConstantConditions,StatementWithEmptyBody,StatementWithEmptyBody
        if (data.tokenIdentifier().kind() == TokenIdentifierOneOfType.FUNGIBLE_TOKEN)
            ProtoWriterTools.writeMessage(
                    out,
                    TokenReferenceSchema.FUNGIBLE_TOKEN,
                    (TokenID) data.tokenIdentifier().as(), TokenID.PROTOBUF);
        //noinspection ConstantConditions,StatementWithEmptyBody,ConstantConditions,StatementWithEmptyBody,StatementWithEmptyBody
        if (data.tokenIdentifier().kind() == TokenIdentifierOneOfType.NFT)
            ProtoWriterTools.writeMessage(
                    out, TokenReferenceSchema.NFT, (NftID) data.tokenIdentifier().as(), NftID.PROTOBUF);
        // Kept unknown fields are written after the known ones. Each is preceded by a tag rebuilt
        // from its field number and the wire type constant's ordinal; field 5 with ordinal 2 gives
        // tag 42.
        if (!data.getUnknownFields().isEmpty()) {
            //noinspection DataFlowIssue
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Produces the same bytes as the stream writer, placed into output from startOffset. The
     * return value is the count of bytes written, not the end offset.
     */
    @Override
    protected final int writeImpl(@NonNull final TokenReference data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        //noinspection ConstantConditions,StatementWithEmptyBody,ConstantConditions,StatementWithEmptyBody,StatementWithEmptyBody
        if (data.tokenIdentifier().kind() == TokenIdentifierOneOfType.FUNGIBLE_TOKEN)
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    TokenReferenceSchema.FUNGIBLE_TOKEN,
                    (TokenID) data.tokenIdentifier().as(), TokenID.PROTOBUF);
        //noinspection ConstantConditions,StatementWithEmptyBody,ConstantConditions,StatementWithEmptyBody,StatementWithEmptyBody
        if (data.tokenIdentifier().kind() == TokenIdentifierOneOfType.NFT)
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    TokenReferenceSchema.NFT, (NftID) data.tokenIdentifier().as(), NftID.PROTOBUF);
        //noinspection DataFlowIssue
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The rebuilt tag goes out as an unsigned varint, followed by the field's stored
            // bytes.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * The size comes from the record itself rather than from a trial encoding.
     */
    @Override
    public int measureRecord(TokenReference data) {
        return data.protobufSize();
    }

    @Override
    public TokenReference getDefaultInstance() {
        return TokenReference.DEFAULT;
    }

    /**
     * Static and shared by every parse in this codec. It only grows, tracking the most unknown
     * fields any one message has held, and sets the starting capacity of new unknown-field lists.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Sentinel for an unset oneof; parseImpl compares against it with equals to spot a repeated
     * member in strict mode.
     */
    public static final OneOf<TokenIdentifierOneOfType> TOKEN_IDENTIFIER_UNSET =
            new OneOf<>(TokenReference.TokenIdentifierOneOfType.UNSET, null);
}
