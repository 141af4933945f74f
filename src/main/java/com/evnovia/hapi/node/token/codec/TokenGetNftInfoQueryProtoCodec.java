/*
 * Encodes and decodes TokenGetNftInfoQuery in protobuf binary form. Field 1 carries header and
 * field 2 carries nftID, each as a length-delimited nested message. parseImpl reads tags until
 * input runs out and parses each nested message inside a temporarily narrowed limit. Any unmatched
 * tag goes to defaultCase, which rejects it, skips it or keeps it as an UnknownField. The two
 * writeImpl overloads write the known fields followed by kept unknown fields, one to a stream and
 * one to a byte array.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.TokenGetNftInfoQuery;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfoQuerySchema;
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

public final class TokenGetNftInfoQueryProtoCodec extends Codec<TokenGetNftInfoQuery> {

    /**
     * This capacity hint is static, so every parse through this class reads and raises it. It
     * grows to the largest unknown-field count seen in one message.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final TokenGetNftInfoQuery parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Nested parses pass maxDepth - 1, so this check limits nesting depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader header = null;
            NftID nftID = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // The varint tag combines field number (upper bits) and wire type (low three
                    // bits).
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // End of input while reading a tag ends the message normally.
                    break;
                }
                final int field = tag >>> 3;
                // The lookup uses only the field number. It lets defaultCase detect a known field
                // sent with the wrong wire type.
                final FieldDefinition f = TokenGetNftInfoQuerySchema.getField(field);
                // Matching the full tag checks both number and wire type. For example, 0x0A is 1
                // << 3 | 2 for header, and 0x12 is 2 << 3 | 2 for nftID.
                switch (tag) {
                    case 0x0A -> {
                        // header
                        if (strictMode && header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        QueryHeader value;
                        // A zero-length body becomes the shared DEFAULT instance. No nested parse
                        // happens, so size and depth are not checked.
                        if (messageLength == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, position 20, length 8 and limit 25 give 28 > 25, so
                                // the message would run past the available bytes.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit keeps the nested parser inside this message's
                                // bytes. For example, position 20 and length 8 give limit 28.
                                input.limit(startPos + messageLength);
                                value = QueryHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Parsing must end exactly at the message boundary. Stopping short
                                // means the length prefix and the body disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally keeps the outer read window
                                // correct after a nested failure too.
                                input.limit(limitBefore);
                            }
                        }
                        header = value;
                    }
                    case 0x12 -> {
                        // nftID
                        if (strictMode && nftID != null) {
                            throw new ParseException("A non-repeated nftID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        NftID value;
                        if (messageLength == 0) {
                            value = NftID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("nftID size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The same bounded parse as for header, applied to NftID.PROTOBUF.
                                input.limit(startPos + messageLength);
                                value = NftID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        nftID = value;
                    }
                    default -> {
                        // Reached for any other tag, including field 1 or 2 with an unexpected
                        // wire type.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorting gives kept unknown fields a canonical order, and writeImpl emits them in
                // that order.
                Collections.sort($unknownFields); // Canonical Sorting order
                $initialSizeOfUnknownFieldsArray = Math.max(
                        $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The unknown-field list is null when nothing was kept.
            return new TokenGetNftInfoQuery(
                    header,
                    nftID,
                    $unknownFields);
         } catch (final Exception anyException) {
            // Existing ParseExceptions pass through unchanged, while buffer, I/O and other
            // exceptions are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag matched by neither case. It throws for field number 0, for a wire type above
     * 5, or for a known field with the wrong wire type. Otherwise strict mode rejects the unknown
     * field, parseUnknownFields keeps its bytes, and the default skips them. The caller must store
     * the returned list, since it may be newly created.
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
        // For example, tag 0x10 gives wire type 0 and field 2; field 2 is in the schema, so it
        // counts as a bad tag rather than an unknown one.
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
                    // Created only on the first kept field, so most messages keep a null list.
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
                // Skipping consumes the field's bytes so the next read is a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        }
        return $unknownFields;
    }

    /**
     * Output order is header, nftID, then unknown fields. A stream parsed by parseImpl in
     * non-strict mode with parseUnknownFields set is written back with its unknown fields after
     * the known ones.
     */
    @Override
    protected final void writeImpl(@NonNull final TokenGetNftInfoQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, TokenGetNftInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenGetNftInfoQuerySchema.NFT_ID, data.nftID(), NftID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The ordinal serves as the wire-type number, mirroring ProtoConstants.get on the
                // read side. For example, field 7 with ordinal 0 gives tag 56.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same layout into out starting at startOffset, advancing offset by each helper's
     * returned byte count.
     */
    @Override
    protected final int writeImpl(@NonNull final TokenGetNftInfoQuery data, @NonNull final byte[] out, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(out, offset, TokenGetNftInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(out, offset, TokenGetNftInfoQuerySchema.NFT_ID, data.nftID(), NftID.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(out, offset, tag);
            offset += uf.bytes().writeTo(out, offset);
        }
        // Returns the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TokenGetNftInfoQuery data) {
        // Delegates sizing to the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public TokenGetNftInfoQuery getDefaultInstance() {
        return TokenGetNftInfoQuery.DEFAULT;
    }
}
