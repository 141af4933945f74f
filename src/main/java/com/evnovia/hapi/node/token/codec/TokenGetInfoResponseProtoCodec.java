/*
 * Reads and writes TokenGetInfoResponse in protobuf binary form. Field 1 holds header and field 2
 * holds tokenInfo, both as length-delimited nested messages. parseImpl loops over tags until input
 * is exhausted, parses each nested message inside a temporarily narrowed read limit, and routes
 * any other tag to defaultCase. defaultCase rejects the tag, skips it, or keeps it as an
 * UnknownField. The two writeImpl overloads emit the known fields and then the kept unknown
 * fields, one to a stream and one to a byte array, while measureRecord and getDefaultInstance
 * defer to the record itself.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.TokenGetInfoResponse;
import com.evnovia.hapi.node.token.TokenInfo;
import com.evnovia.hapi.node.token.schema.TokenGetInfoResponseSchema;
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

public final class TokenGetInfoResponseProtoCodec extends Codec<TokenGetInfoResponse> {

    /**
     * This capacity hint is shared by every parse on this class. It grows to the largest count of
     * unknown fields any single message has produced, so later lists start large enough.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final TokenGetInfoResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // A nested message parse passes maxDepth - 1, so this check bounds how deeply messages can
        // nest.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            TokenInfo tokenInfo = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // The tag varint packs the field number in its upper bits and the wire type in
                    // its low three bits.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes while reading a tag is treated as a normal end of
                    // message, not an error.
                    break;
                }
                final int field = tag >>> 3;
                // The schema lookup uses only the field number. defaultCase relies on it to tell a
                // known field with the wrong wire type apart from a truly unknown field.
                final FieldDefinition f = TokenGetInfoResponseSchema.getField(field);
                // Switching on the whole tag matches both field number and wire type. For example,
                // 0x0A is 1 << 3 | 2 and 0x12 is 2 << 3 | 2.
                switch (tag) {
                    case 0x0A -> {
                        // header
                        if (strictMode && header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        ResponseHeader value;
                        // A zero length yields the shared DEFAULT instance without calling the
                        // nested parser, so neither the size nor the depth check applies.
                        if (messageLength == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The length must fit within the current limit. For example,
                                // position 10, length 5 and limit 12 give 15 > 12, which is an
                                // underflow.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to startPos + messageLength stops the nested
                                // parser at the end of this message. For example, position 10 and
                                // length 5 give limit 15.
                                input.limit(startPos + messageLength);
                                value = ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes. Any
                                // shortfall means the declared length and the content disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when nested parsing throws, so
                                // the caller's view of input stays intact.
                                input.limit(limitBefore);
                            }
                        }
                        header = value;
                    }
                    case 0x12 -> {
                        // tokenInfo
                        if (strictMode && tokenInfo != null) {
                            throw new ParseException("A non-repeated tokenInfo encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        TokenInfo value;
                        // As with header, an empty body maps to DEFAULT with no nested parse.
                        if (messageLength == 0) {
                            value = TokenInfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenInfo size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The same limit narrowing and exact-consumption check as for
                                // header confine TokenInfo.PROTOBUF to its own bytes.
                                input.limit(startPos + messageLength);
                                value = TokenInfo.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        tokenInfo = value;
                    }
                    default -> {
                        // Every tag other than the two exact ones ends up here, including a known
                        // field number sent with an unexpected wire type.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorting puts kept unknown fields in a canonical order, which is the order
                // writeImpl later emits them in.
                Collections.sort($unknownFields); // Canonical Sorting order
                $initialSizeOfUnknownFieldsArray = Math.max(
                        $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // When no unknown field was kept, null is passed for the list.
            return new TokenGetInfoResponse(
                    header,
                    tokenInfo,
                    $unknownFields);
         } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so its message survives. Any other exception,
            // such as the buffer or I/O ones above, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Decides the fate of a tag that matched neither case. Failures, in order: field number 0, an
     * undefined wire type, and a known field arriving with the wrong wire type. Otherwise strict
     * mode rejects the unknown field. With parseUnknownFields set, its bytes are extracted and
     * kept; otherwise they are skipped. It returns the possibly newly created list, which the
     * caller must store back.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            @NonNull ReadableSequentialData input,
            int maxSize
            ) throws ParseException, IOException {
        // For example, tag 0x08 gives wire type 0 and field 1; field 1 exists in the schema, so it
        // is reported as a bad tag.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types above 5 are not defined by protobuf
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        if (f != null) {
            throw new IOException(
                "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        } else {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily on the first kept unknown field, so messages
                    // without any keep a null list.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(
                    new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)
                    )
                );
            } else {
                // Skipping still advances input past the field's bytes, so the loop resumes at the
                // next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        }
        return $unknownFields;
    }

    /**
     * Writes header, then tokenInfo, then any kept unknown fields, in that order. This matches
     * field-number order for the known fields.
     */
    @Override
    protected final void writeImpl(@NonNull final TokenGetInfoResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, TokenGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenGetInfoResponseSchema.TOKEN_INFO, data.tokenInfo(), TokenInfo.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The wire-type ordinal is used as its numeric code, the inverse of
                // ProtoConstants.get in defaultCase. For example, field 5 with ordinal 2 gives tag
                // 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Same layout as the stream writer, but into out from startOffset. Each helper returns how
     * many bytes it wrote, so offset advances by that amount.
     */
    @Override
    protected final int writeImpl(@NonNull final TokenGetInfoResponse data, @NonNull final byte[] out, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(out, offset, TokenGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(out, offset, TokenGetInfoResponseSchema.TOKEN_INFO, data.tokenInfo(), TokenInfo.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(out, offset, tag);
            offset += uf.bytes().writeTo(out, offset);
        }
        // The result is the byte count written, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TokenGetInfoResponse data) {
        // The size comes from the record's own protobufSize, which covers whatever the writers
        // above emit.
        return data.protobufSize();
    }

    @Override
    public TokenGetInfoResponse getDefaultInstance() {
        return TokenGetInfoResponse.DEFAULT;
    }
}
