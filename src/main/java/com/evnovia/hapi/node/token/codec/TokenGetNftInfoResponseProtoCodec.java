/*
 * Reads and writes TokenGetNftInfoResponse in protobuf wire format. parseImpl reads tags until the
 * input ends and parses the two length-delimited message fields by temporarily narrowing the
 * input's limit to each field's declared length. Every other tag goes to defaultCase, which
 * rejects malformed tags and either stores, skips or rejects unknown fields. Both writeImpl
 * variants emit the known fields in field-number order and then replay any stored unknown fields:
 * one writes to a stream, the other into a byte array and returns the byte count. A static counter
 * updated by each parse sizes later unknown-field lists.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.TokenGetNftInfoResponse;
import com.evnovia.hapi.node.token.TokenNftInfo;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfoResponseSchema;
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
 * Auto-generated Protobuf codec class for parsing and generating bytes for TokenGetNftInfoResponse objects.
 */
@SuppressWarnings({"unused","DuplicatedCode","StatementWithEmptyBody"})
public final class TokenGetNftInfoResponseProtoCodec extends Codec<TokenGetNftInfoResponse> {

    // Largest number of unknown fields kept by any single parse so far, used as the starting
    // capacity of the next unknown-field list. It only ever grows, and being static it is shared
    // by every parse through this class.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final TokenGetNftInfoResponse parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // A negative budget means nesting went deeper than allowed; nested messages below are
        // parsed with maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader temp_header = null;
            TokenNftInfo temp_nft = null;
            List<UnknownField> $unknownFields = null;

            // The loop ends when no bytes remain, or earlier when reading a tag hits end of
            // stream.
            while (input.hasRemaining()) {
                // Read the tag
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // An end of stream while reading a tag counts as the normal end of the message
                    // rather than an error.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, tag 10 is field 1 with wire type 2 (length-delimited), and tag 18
                // is field 2 with wire type 2.
                final int field = tag >>> 3;
                // Looked up for every tag but only used by defaultCase, to tell unknown field
                // numbers from known ones that arrived with the wrong wire type.
                final FieldDefinition f = TokenGetNftInfoResponseSchema.getField(field);
                switch(tag){
                  case 10: {
                    // In non-strict mode a repeated header simply replaces the earlier value.
                    if (strictMode && temp_header != null) {
                      throw new ParseException("A non-repeated header encountered more than once");
                    }
                    // Parse the nested message, limiting the input to its declared length
                    final int messageLength = input.readVarInt(false);
                    final ResponseHeader value;
                    // A zero length yields the shared default instance without running the nested
                    // parser.
                    if (messageLength == 0) {
                        value = ResponseHeader.DEFAULT;
                    } else {
                        // The declared length is checked against maxSize before any of its bytes
                        // are read.
                        if (messageLength > maxSize) throw new ParseException("header size "+messageLength+" is greater than max "+maxSize);
                        final long oldLimit = input.limit();
                        final long startPos = input.position();
                        try {
                            // A declared length reaching past the current limit means the nested
                            // message is truncated.
                            if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                            // Narrowing the limit keeps the nested parser from reading into the
                            // following fields. For example, at position 20 with length 5 it sees
                            // only bytes 20 to 24.
                            input.limit(startPos + messageLength);
                            value = ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // The nested parser must consume exactly the declared bytes; stopping
                            // short means the length and the contents disagree.
                            if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                        } finally {
                            // Restoring the old limit in finally leaves the outer input bounded by
                            // its original limit even when the nested parse throws.
                            input.limit(oldLimit);
                        }
                    }
                    temp_header = value;
                } continue;
                case 18: {
                    if (strictMode && temp_nft != null) {
                      throw new ParseException("A non-repeated nft encountered more than once");
                    }
                    // Parse the nested message, limiting the input to its declared length
                    final int messageLength = input.readVarInt(false);
                    final TokenNftInfo value;
                    if (messageLength == 0) {
                        value = TokenNftInfo.DEFAULT;
                    } else {
                        if (messageLength > maxSize) throw new ParseException("nft size "+messageLength+" is greater than max "+maxSize);
                        final long oldLimit = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                            input.limit(startPos + messageLength);
                            value = TokenNftInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                        } finally {
                            input.limit(oldLimit);
                        }
                    }
                    temp_nft = value;
                } continue;
                  default:
                      // Any other tag lands here, including a known field number sent with an
                      // unexpected wire type. The list is reassigned because defaultCase may
                      // create it.
                      $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                      break;

                }
            }

        if ($unknownFields != null) {
            // Keep unknown fields ordered and remember the largest count seen for future list sizing
            Collections.sort($unknownFields);
            // Growing the shared capacity lets later parses with as many unknown fields avoid
            // resizing their lists.
            $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
        }
            return new TokenGetNftInfoResponse(
                temp_header,
                temp_nft,
                $unknownFields
             );
        } catch(Exception anyException) {
            // ParseExceptions pass through unchanged so their message is kept. Anything else is
            // wrapped, such as the buffer exceptions from the length checks or the IOExceptions
            // from defaultCase.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // Handles a tag that no case in parseImpl matched. It returns the unknown-field list, possibly
    // created here, so the caller keeps it across loop iterations.
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition fd, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
            final int wireType = tag & 7;
            // Field number 0 is never valid in protobuf, so the tag is malformed.
            if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            // Wire types 6 and 7 are not defined by protobuf, so the tag cannot be decoded.
            if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
            // No case label in parse matched. If the field is unknown, store or skip it.
            if (fd == null) {
                // strict mode fails on any unknown field, regardless of whether unknown fields are stored
                if (strictMode) throw new UnknownFieldException(field);
                // if we are storing unknown fields, then lets do that
                if (parseUnknownFields) {
                    // Created lazily, so the list stays null unless an unknown field is actually
                    // kept.
                    if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)
                    ));
                } else {
                    // otherwise just skip
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                // Returning here means only a known field number with a mismatched wire type
                // reaches the throw below.
                return $unknownFields;
            }
            // The field is known but its wire type doesn't match, so the tag is corrupted.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TokenGetNftInfoResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are serialized in field index order.
        // Serialize field #1 (TokenGetNftInfoResponseSchema.HEADER) with tag: 10
        ProtoWriterTools.writeMessage(out, TokenGetNftInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        // Serialize field #2 (TokenGetNftInfoResponseSchema.NFT) with tag: 18
        ProtoWriterTools.writeMessage(out, TokenGetNftInfoResponseSchema.NFT, data.nft(), TokenNftInfo.PROTOBUF);
        // Unknown fields are written after all known fields, in the order stored, which parseImpl
        // sorted.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number shifted left three bits, with the wire
                // type's ordinal in the low bits. For example, field 5 with ordinal 2 gives (5 <<
                // 3) | 2 = 42.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // After the tag only the field's stored bytes are written, as captured by
                // extractField during parsing.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final int writeImpl(@NonNull final TokenGetNftInfoResponse data, @NonNull final byte[] output, final int startOffset) {
        // Fields are written in field index order.
        int offset = startOffset;
            // Write field #1 (TokenGetNftInfoResponseSchema.HEADER) with tag: 10
            offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenGetNftInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
            // Write field #2 (TokenGetNftInfoResponseSchema.NFT) with tag: 18
            offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenGetNftInfoResponseSchema.NFT, data.nft(), TokenNftInfo.PROTOBUF);
            // Same unknown-field replay as the stream writer, with each step advancing offset by
            // the bytes it wrote.
            for (UnknownField uf : data.getUnknownFields()) {
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TokenGetNftInfoResponse data) {
        // The size comes from the record itself rather than being computed by this codec.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TokenGetNftInfoResponse getDefaultInstance() { return TokenGetNftInfoResponse.DEFAULT; }    
}
