/*
 * Reads and writes TokenGetNftInfosResponse in protobuf wire format. parseImpl reads tags until
 * the input runs out. It parses field 1 (header), field 2 (tokenID) and each field 3 entry (one
 * nfts element) through the nested types' codecs, confining each to its declared length by
 * temporarily narrowing the input limit. Any other tag goes to defaultCase, which rejects it,
 * keeps it as an UnknownField, or skips it. The two writeImpl overloads write the same fields in
 * the same order, to a stream or to a byte array, followed by any retained unknown fields. The
 * static size hint for the unknown-field list is shared by every parse in the process.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGetNftInfosResponse;
import com.evnovia.hapi.node.token.TokenNftInfo;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfosResponseSchema;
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
 * Protobuf Codec for TokenGetNftInfosResponse
 */
public final class TokenGetNftInfosResponseProtoCodec extends Codec<TokenGetNftInfosResponse> {
    /** keep track of real initialSizeOfUnknownFields as we read, useful for inserting quick right sized array */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final TokenGetNftInfosResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so this check caps how deep message
        // nesting may go.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.ResponseHeader temp_header = null;
            com.evnovia.hapi.node.base.TokenID temp_tokenID = null;
            List<TokenNftInfo> temp_nfts = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop normally instead of
                    // failing the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // The top bits of a tag hold the field number and the low three bits hold the wire
                // type. For example, tag 0xA (10) is field 1 with wire type 2, which is
                // length-delimited.
                final int field = tag >>> 3;
                // The schema lookup is only used by defaultCase, to tell an unknown field number
                // from a known one with an unexpected tag.
                FieldDefinition f = TokenGetNftInfosResponseSchema.getField(field);
                // The switch matches the whole tag rather than the field number, so a known field
                // sent with a different wire type misses every case. For example, field 1 with
                // wire type 0 is tag 8, and it goes to the default branch.
                switch (tag) {
                    case 0xA -> {
                        // field header: com.evnovia.hapi.node.base.ResponseHeader
                        if (strictMode && temp_header != null) {
                            // Only strict mode rejects a repeated singular field; otherwise the
                            // later occurrence replaces the earlier one.
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ResponseHeader value;
                        // A zero-length message becomes the DEFAULT instance without calling the
                        // nested parser, so the field is non-null even though no bytes followed.
                        if (messageLength == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any bytes are
                            // read, so an oversized length prefix fails early.
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBeforeChange = input.limit();
                            final long startPos = input.position();
                            try {
                                // This rejects a length that runs past the current limit. For
                                // example, at position 10 with length 20 and limit 25, the end
                                // would be 30, which is greater than 25.
                                if (startPos + messageLength > limitBeforeChange) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to exactly this message's bytes stops the
                                // nested parser from reading into the fields that follow.
                                input.limit(startPos + messageLength);
                                value = ResponseHeader.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // The nested parse must consume exactly messageLength bytes;
                                // stopping short would leave the outer loop misaligned on the next
                                // tag.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so it comes back on both
                                // success and failure.
                                input.limit(limitBeforeChange);
                            }
                        }
                        temp_header = value;
                    }
                    // Field 2 follows the same length, bound and limit steps as the header case.
                    case 0x12 -> {
                        // field tokenID: com.evnovia.hapi.node.base.TokenID
                        if (strictMode && temp_tokenID != null) {
                            throw new ParseException("A non-repeated tokenID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenID size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBeforeChange = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBeforeChange) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBeforeChange);
                            }
                        }
                        temp_tokenID = value;
                    }
                    // Field 3 is repeated, so there is no duplicate check, and each occurrence
                    // contributes exactly one list element.
                    case 0x1A -> {
                        // field nfts: repeated TokenNftInfo
                        final int messageLength = input.readVarInt(false);
                        final TokenNftInfo value;
                        if (messageLength == 0) {
                            value = TokenNftInfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("nfts size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBeforeChange = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBeforeChange) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenNftInfo.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBeforeChange);
                            }
                        }
                        // The count is checked before adding, so the list can hold at most maxSize
                        // elements; the check fails once that many are already present.
                        if (temp_nfts.size() >= maxSize) {
                            throw new ParseException("nfts size %d is greater than max maxSize"
                                    .formatted(temp_nfts.size()));
                        }
                        // The result is assigned back instead of added in place, because the list
                        // starts as Collections.emptyList(), which cannot be added to.
                        temp_nfts = ProtoParserTools.addToList(temp_nfts, value);
                    }
                    default -> {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // When the accumulated list is an UnmodifiableArrayList, it is switched to read-only
            // before it is stored in the record.
            if (temp_nfts instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if ($unknownFields != null) {
                // Unknown fields are sorted by their natural ordering. The shared hint then grows
                // to the largest count seen; for example, a message carrying 3 unknown fields
                // raises it from 1 to 3 for later parses.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenGetNftInfosResponse(
                    temp_header,
                    temp_tokenID,
                    temp_nfts,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, while I/O and buffer errors are wrapped, so
            // callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * defaultCase handles every tag the switch did not match. It returns the unknown-field list,
     * which may be newly created here, so the caller must store the return value.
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
        // The low three bits give the wire type, so 0x1A would yield 2.
        int wireType = tag & 7;
        // field number 0 is never valid
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // anything that is an unknown wire type is bad and we error out
        if (wireType > 5) {
            // Protobuf defines wire types 0 through 5, so 6 and 7 cannot be decoded or skipped.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no field with this number.
        if (f == null) {
            // means we should just skip these bytes or fail in strict mode
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created only when the first unknown field is kept, with the shared
                // hint as its initial capacity.
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping consumes this field's bytes so the next loop iteration starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // A known field number arriving here carried a tag that matched none of the switch
            // cases, which means an unexpected wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    @Override
    protected final void writeImpl(
            @NonNull final TokenGetNftInfosResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order (1, 2, 3), and the retained unknown fields are
        // written after them.
        ProtoWriterTools.writeMessage(out, TokenGetNftInfosResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenGetNftInfosResponseSchema.TOKEN_ID, data.tokenID(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TokenGetNftInfosResponseSchema.NFTS, data.nfts(), TokenNftInfo.PROTOBUF);
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((@NonNull final UnknownField uf) -> {
                // The tag is rebuilt as field number shifted left by 3, ORed with the wire type's
                // ordinal. For example, field 5 with ordinal 2 gives 42, and the stored value
                // bytes are written right after it.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final TokenGetNftInfosResponse data,
            @NonNull final byte[] output,
            final int startOffset) {
        // offset advances by each write's returned byte count, and the method returns the total,
        // offset - startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenGetNftInfosResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenGetNftInfosResponseSchema.TOKEN_ID, data.tokenID(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TokenGetNftInfosResponseSchema.NFTS, data.nfts(), TokenNftInfo.PROTOBUF);
        // write unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TokenGetNftInfosResponse data) {
        // The size comes from the record's own protobufSize() rather than from a trial encoding.
        return data.protobufSize();
    }

    @Override
    public TokenGetNftInfosResponse getDefaultInstance() {
        // This is the instance that parsing substitutes for a zero-length message of this type.
        return TokenGetNftInfosResponse.DEFAULT;
    }
}
