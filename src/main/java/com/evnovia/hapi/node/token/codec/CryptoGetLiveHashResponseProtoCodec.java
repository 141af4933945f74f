package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.CryptoGetLiveHashResponse;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.token.schema.CryptoGetLiveHashResponseSchema;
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
 * Protobuf parser and writer for type CryptoGetLiveHashResponse.
 */
@SuppressWarnings({"DuplicatedCode","OptionalUsedAsFieldOrParameterType","SingleStatementInBlock"})
final public class CryptoGetLiveHashResponseProtoCodec extends Codec<CryptoGetLiveHashResponse> {
    // Static and shared by all parses of this type, and it never shrinks. It holds the largest
    // count of unknown fields kept from one message.
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parsing function that reads from a ReadableSequentialData and creates an object of type CryptoGetLiveHashResponse.
     * The CryptoGetLiveHashResponse object is parsed from (protobuf) well formed data matching this objects schema.
     *
     * @param input A {@link ReadableSequentialData} containing well formed and complete data for this object of type CryptoGetLiveHashResponse
     * @param strictMode if true we are strict about unknown fields. If false we ignore unknown fields
     * @param parseUnknownFields if true unknown fields will be parsed into object, otherwise they will be ignored
     * @param maxDepth The maximum depth of nested objects. Decrements with each level. When the depth
     * drops below zero we throw a ParseException.
     * @param maxSize The maximum number of bytes to parse. On reaching this limit we throw a ParseException
     * @return An instance of CryptoGetLiveHashResponse with the fields set to the values parsed from the input.
     * @throws ParseException If the input is not well formed protobuf, does not match the schema for this object or
     * the input ends before the object is fully read.
     */
    @NonNull
    @Override
    protected final CryptoGetLiveHashResponse parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Checked before reading. Nested messages get maxDepth - 1, so the budget drops by one per
        // level.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
        ResponseHeader temp_header = null;
        LiveHash temp_liveHash = null;
            // Created only when the first unknown field is kept.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input exactly at a tag ends the message without error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // the upper bits of the tag hold the field number
                final var field = tag >>> 3;
                final var f = CryptoGetLiveHashResponseSchema.getField(field);
                // Matching the whole tag checks field number and wire type together: 10 is field 1
                // and 18 is field 2, both with wire type 2. Any other combination goes to
                // defaultCase.
                switch (tag) {
                    case 10 -> {
                        // Outside strict mode, a second header overwrites the first; nothing is
                        // merged.
                        if (strictMode && temp_header != null) throw new ParseException("A non-repeated header encountered more than once");
                            ResponseHeader value;
                            final var len = input.readVarInt(false);
                            // An empty header becomes DEFAULT, so an encoded-but-empty header is
                            // not mistaken for a missing one.
                            if(len == 0) value = ResponseHeader.DEFAULT;
                            else if (len > maxSize) throw new ParseException("header size " + len + " is greater than max " + maxSize);
                            else {
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                            // Fails if len would run past the enclosing limit, before the limit is
                            // narrowed to the sub-message.
                            if (startPos + len > limitBefore) throw new BufferUnderflowException();
                            input.limit(startPos + len);
                            value = ResponseHeader.PROTOBUF.parse(input, strictMode,parseUnknownFields, maxDepth - 1,maxSize);
                            // Leftover bytes inside the sub-message are an error.
                            if ((startPos + len) != input.position()) throw new BufferOverflowException();
                            } finally {
                            // The outer limit is restored on every path, including a failed nested
                            // parse.
                            input.limit(limitBefore);
                            }
                            }
                        temp_header = value;
                    }
                    case 18 -> {
                        // liveHash follows the same duplicate, empty and bounds rules as header.
                        if (strictMode && temp_liveHash != null) throw new ParseException("A non-repeated liveHash encountered more than once");
                            LiveHash value;
                            final var len = input.readVarInt(false);
                            if(len == 0) value = LiveHash.DEFAULT;
                            else if (len > maxSize) throw new ParseException("liveHash size " + len + " is greater than max " + maxSize);
                            else {
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                            if (startPos + len > limitBefore) throw new BufferUnderflowException();
                            input.limit(startPos + len);
                            value = LiveHash.PROTOBUF.parse(input, strictMode,parseUnknownFields, maxDepth - 1,maxSize);
                            if ((startPos + len) != input.position()) throw new BufferOverflowException();
                            } finally {
                            input.limit(limitBefore);
                            }
                            }
                        temp_liveHash = value;
                    }
                    default -> $unknownFields=defaultCase(tag,field,f,strictMode,parseUnknownFields,$unknownFields,input,maxSize);
                }
            }
            if($unknownFields != null) {
                // sort and remember the largest size for future allocations
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CryptoGetLiveHashResponse(
            temp_header,
            temp_liveHash,$unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown as it is, so it is never wrapped twice.
            if(anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    // Returns the unknown-field list, which may be newly allocated here, so the caller reassigns
    // it.
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields,  List<UnknownField> $unknownFields, ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of a tag are the wire type.
        final var wireType = tag & 7;
        if(field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        // Protobuf defines wire types 0 through 5 only.
        if(wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null) {
            // Strict mode rejects field numbers that are not in the schema.
            if(strictMode) throw new UnknownFieldException(field);
            else if(parseUnknownFields) {
                // The initial capacity comes from the largest count seen so far, to avoid
                // regrowing the list.
                if($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType), ProtoParserTools.extractField(input,ProtoConstants.get(wireType),maxSize)));
            } else {
                // The value is skipped rather than kept, and the read position still lands on the
                // next tag.
                ProtoParserTools.skipField(input,ProtoConstants.get(wireType),maxSize);
            }
        } else {
            // Reached only for a schema field that arrived with an unexpected wire type.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * Write this POJO out to the output stream
     *
     * @param data The data to write
     * @param out The output stream to write the protobuf bytes to
     * @throws IOException propagated from stream
     */
    @Override
    protected final void writeImpl(@NonNull final CryptoGetLiveHashResponse data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out,CryptoGetLiveHashResponseSchema.HEADER ,data.header(), ResponseHeader.PROTOBUF);
        // Known fields are written first in field order, followed by any unknown fields.
        ProtoWriterTools.writeMessage(out,CryptoGetLiveHashResponseSchema.LIVE_HASH ,data.liveHash(), LiveHash.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
        // For example, field 5 with wire type 0 gives tag 40. The stored bytes are written right
        // after this rebuilt tag.
        final int tag = uf.field() << 3 | uf.wireType().ordinal();
        out.writeVarInt(tag,false);
        uf.bytes().writeTo(out);
        });
        }
    }

    /**
     * Write this POJO out to a byte array
     *
     * @param data The data to write
     * @param output The array to write the protobuf bytes to
     * @param startOffset offset index to start writing at
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final CryptoGetLiveHashResponse data, @NonNull final byte[] output, final int startOffset){
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset,CryptoGetLiveHashResponseSchema.HEADER,data.header(), ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset,CryptoGetLiveHashResponseSchema.LIVE_HASH,data.liveHash(), LiveHash.PROTOBUF);
        // write unknown fields
        for(var uf:data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset,tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        // The result is the number of bytes written from startOffset.
        return offset - startOffset;
    }

    /**
     * Measure the number of bytes it would take to write this object in protobuf format.
     *
     * @param data The data to measure the size of
     * @return The number of bytes the data would take when written in protobuf format.
     */
    @Override
    public int measureRecord(final CryptoGetLiveHashResponse data) {
        return data.protobufSize();
    }

    /**
     * Return the default instance of the object parsed by this codec.
     *
     * @return The default instance of CryptoGetLiveHashResponse which typically has no fields set.
     */
    @Override
    public CryptoGetLiveHashResponse getDefaultInstance() {
        return CryptoGetLiveHashResponse.DEFAULT;
    }
}
