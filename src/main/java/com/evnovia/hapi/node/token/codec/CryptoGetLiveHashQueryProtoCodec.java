package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetLiveHashQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetLiveHashQuerySchema;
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

/**
 * Protobuf parser and writer for type CryptoGetLiveHashQuery.
 */
@SuppressWarnings({"DuplicatedCode","OptionalUsedAsFieldOrParameterType","SingleStatementInBlock"})
final public class CryptoGetLiveHashQueryProtoCodec extends Codec<CryptoGetLiveHashQuery> {
    // Shared by every parse through this class, and it only grows. It holds the most unknown
    // fields kept from one message, so later lists start large enough.
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parsing function that reads from a ReadableSequentialData and creates an object of type CryptoGetLiveHashQuery.
     * The CryptoGetLiveHashQuery object is parsed from (protobuf) well formed data matching this objects schema.
     *
     * @param input A {@link ReadableSequentialData} containing well formed and complete data for this object of type CryptoGetLiveHashQuery
     * @param strictMode if true we are strict about unknown fields. If false we ignore unknown fields
     * @param parseUnknownFields if true unknown fields will be parsed into object, otherwise they will be ignored
     * @param maxDepth The maximum depth of nested objects. Decrements with each level. When the depth
     * drops below zero we throw a ParseException.
     * @param maxSize The maximum number of bytes to parse. On reaching this limit we throw a ParseException
     * @return An instance of CryptoGetLiveHashQuery with the fields set to the values parsed from the input.
     * @throws ParseException If the input is not well formed protobuf, does not match the schema for this object or
     * the input ends before the object is fully read.
     */
    @NonNull
    @Override
    protected final CryptoGetLiveHashQuery parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Checked before reading. Each nested message is parsed with maxDepth - 1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
        QueryHeader temp_header = null;
        AccountID temp_accountID = null;
        Bytes temp_hash = Bytes.EMPTY;
            // Stays null unless an unknown field is kept, so messages without any allocate no
            // list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input exactly at a tag boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // the upper bits of the tag hold the field number
                final var field = tag >>> 3;
                final var f = CryptoGetLiveHashQuerySchema.getField(field);
                // The switch is on the full tag, so field number and wire type must both match: 10
                // is field 1 length-delimited (1 << 3 | 2), 18 is field 2 and 26 is field 3. A
                // known field with any other wire type falls to defaultCase and is rejected there.
                switch (tag) {
                    case 10 -> {
                        // Outside strict mode, a repeated header replaces the earlier one; the two
                        // are not merged.
                        if (strictMode && temp_header != null) throw new ParseException("A non-repeated header encountered more than once");
                            QueryHeader value;
                            final var len = input.readVarInt(false);
                            // A zero-length header yields DEFAULT, not null, so a
                            // present-but-empty header stays distinct from an absent one.
                            if(len == 0) value = QueryHeader.DEFAULT;
                            else if (len > maxSize) throw new ParseException("header size " + len + " is greater than max " + maxSize);
                            else {
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                            // The sub-message must fit inside the current limit. The limit is then
                            // narrowed so the nested parser cannot read past its own bytes.
                            if (startPos + len > limitBefore) throw new BufferUnderflowException();
                            input.limit(startPos + len);
                            value = QueryHeader.PROTOBUF.parse(input, strictMode,parseUnknownFields, maxDepth - 1,maxSize);
                            // The nested parser must consume exactly len bytes.
                            if ((startPos + len) != input.position()) throw new BufferOverflowException();
                            } finally {
                            // Restored even when parsing fails, so the caller sees the outer limit
                            // again.
                            input.limit(limitBefore);
                            }
                            }
                        temp_header = value;
                    }
                    case 18 -> {
                        // Same duplicate, empty and bounds rules as header.
                        if (strictMode && temp_accountID != null) throw new ParseException("A non-repeated accountID encountered more than once");
                            AccountID value;
                            final var len = input.readVarInt(false);
                            if(len == 0) value = AccountID.DEFAULT;
                            else if (len > maxSize) throw new ParseException("accountID size " + len + " is greater than max " + maxSize);
                            else {
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                            if (startPos + len > limitBefore) throw new BufferUnderflowException();
                            input.limit(startPos + len);
                            value = AccountID.PROTOBUF.parse(input, strictMode,parseUnknownFields, maxDepth - 1,maxSize);
                            if ((startPos + len) != input.position()) throw new BufferOverflowException();
                            } finally {
                            input.limit(limitBefore);
                            }
                            }
                        temp_accountID = value;
                    }
                    // There is no duplicate check here, so a repeated hash replaces the earlier
                    // one even in strict mode.
                    case 26 -> {Bytes value = ProtoParserTools.readBytes(input,maxSize);
                temp_hash = value;}
                    default -> $unknownFields=defaultCase(tag,field,f,strictMode,parseUnknownFields,$unknownFields,input,maxSize);
                }
            }
            if($unknownFields != null) {
                // sort and remember the largest size for future allocations
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CryptoGetLiveHashQuery(
            temp_header,
            temp_accountID,
            temp_hash,$unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; anything else is wrapped once.
            if(anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    // Handles every tag not matched above. It returns the list, which may be newly created, so the
    // caller must keep the result.
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields,  List<UnknownField> $unknownFields, ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final var wireType = tag & 7;
        // Field number 0 never occurs in valid protobuf.
        if(field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        // Only wire types 0 to 5 exist, so 6 and 7 are rejected.
        if(wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        // A null f means the field number is not in the schema. A non-null f means a known field
        // arrived with the wrong wire type.
        if (f == null) {
            if(strictMode) throw new UnknownFieldException(field);
            else if(parseUnknownFields) {
                if($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The raw value is kept so the field can be written back on output.
                $unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType), ProtoParserTools.extractField(input,ProtoConstants.get(wireType),maxSize)));
            } else {
                // Skipping still consumes the value, so the next read starts on a tag.
                ProtoParserTools.skipField(input,ProtoConstants.get(wireType),maxSize);
            }
        } else {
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
    protected final void writeImpl(@NonNull final CryptoGetLiveHashQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields go out in field-number order, with unknown fields after them.
        ProtoWriterTools.writeMessage(out,CryptoGetLiveHashQuerySchema.HEADER ,data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out,CryptoGetLiveHashQuerySchema.ACCOUNT_ID ,data.accountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeBytes(out,CryptoGetLiveHashQuerySchema.HASH ,data.hash(),true);
        if (!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
        // Rebuilds the tag as field << 3 | wire type, which relies on the ordinal matching the
        // number that ProtoConstants.get(wireType) took on parse. For example, field 7 with wire
        // type 2 gives 58.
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
    protected final int writeImpl(@NonNull final CryptoGetLiveHashQuery data, @NonNull final byte[] output, final int startOffset){
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset,CryptoGetLiveHashQuerySchema.HEADER,data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset,CryptoGetLiveHashQuerySchema.ACCOUNT_ID,data.accountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset,CryptoGetLiveHashQuerySchema.HASH,data.hash(),true);
        // write unknown fields
        for(var uf:data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset,tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Measure the number of bytes it would take to write this object in protobuf format.
     *
     * @param data The data to measure the size of
     * @return The number of bytes the data would take when written in protobuf format.
     */
    @Override
    public int measureRecord(final CryptoGetLiveHashQuery data) {
        return data.protobufSize();
    }

    /**
     * Return the default instance of the object parsed by this codec.
     *
     * @return The default instance of CryptoGetLiveHashQuery which typically has no fields set.
     */
    @Override
    public CryptoGetLiveHashQuery getDefaultInstance() {
        return CryptoGetLiveHashQuery.DEFAULT;
    }
}
