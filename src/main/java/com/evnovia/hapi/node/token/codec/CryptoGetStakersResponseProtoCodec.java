/*
 * Reads and writes CryptoGetStakersResponse in protobuf wire format, to a sequential stream or
 * into a byte array. parseImpl reads tags until the input is used up. It decodes field 1 (header)
 * and field 3 (stakers) as length-delimited nested messages inside a temporarily narrowed limit,
 * and passes every other tag to defaultCase, which rejects, keeps or skips it. Unknown fields that
 * are kept are stored in the record, and both writeImpl variants emit them after the known fields,
 * so a parse followed by a write preserves them. A static capacity hint shared by all parses in
 * this class sizes the unknown-field list.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.AllProxyStakers;
import com.evnovia.hapi.node.token.CryptoGetStakersResponse;
import com.evnovia.hapi.node.token.schema.CryptoGetStakersResponseSchema;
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

/** Implements the PROTOBUF parser, measurement, and writer for CryptoGetStakersResponse */
public final class CryptoGetStakersResponseProtoCodec extends Codec<CryptoGetStakersResponse> {

    
    /** Optimization value, tracks the largest number of unknown field seen to use for array size */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Nested messages are parsed with maxDepth reduced by one, and a negative value fails before
     * any byte is read.
     */
    @Override @NonNull
    protected final CryptoGetStakersResponse parseImpl(@NonNull final ReadableSequentialData input,
                                                    final boolean strictMode,
                                                    final boolean parseUnknownFields,
                                                    int maxDepth,
                                                    final int maxSize) throws ParseException {
        // check for max depth reached for nested messages
        if(maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            ResponseHeader temp_header = null;
            AllProxyStakers temp_stakers = null;
            List<UnknownField> $unknownFields = null;
            // The loop has no end marker to look for. It runs until the stream, or the limit set
            // by an enclosing message, is exhausted.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The low three bits of the tag are the wire type and the rest is the field
                    // number. Hitting the end of the stream here is treated as the normal end of
                    // the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                // The schema lookup is used only in defaultCase, to tell a field the schema does
                // not define apart from a defined field with an unexpected wire type.
                final FieldDefinition f = CryptoGetStakersResponseSchema.getField(field);
                // Cases match whole tags, so a field takes its case only with wire type 2
                // (length-delimited). Stakers is field 3, giving 3 << 3 | 2 = 26.
                switch (tag) {
                    case /* 1 : header*/ 10 -> {
                        // Without strict mode a second header is accepted and replaces the first.
                        if (strictMode && temp_header != null) throw new ParseException("A non-repeated header encountered more than once");
                        final int size = input.readVarInt(false);
                        // An empty nested message is encoded with length 0 and maps to the shared
                        // default instance without calling the nested parser.
                        if (size == 0) {
                            temp_header = ResponseHeader.DEFAULT;
                        } else {
                            if (size > maxSize) throw new ParseException("header size " + size + " is greater than max " + maxSize);
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The nested message must end within the current limit. At
                                // position 100 with size 10 and limit 105, the end at 110 is past
                                // the limit and the parse fails. The narrowed limit then stops the
                                // nested parser at the message's end.
                                if ((startPos + size) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + size);
                                temp_header = ResponseHeader.PROTOBUF.parse(input, strictMode,parseUnknownFields, maxDepth-1,maxSize);
                                // Exactly size bytes must have been consumed. Leftover bytes would
                                // otherwise be read as tags of this response.
                                if ((startPos + size) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is put back in finally, so it is restored even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Same steps as header, applied to the AllProxyStakers message in field 3.
                    case /* 3 : stakers */ 26 -> {
                        if (strictMode && temp_stakers != null) throw new ParseException("A non-repeated stakers encountered more than once");
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            temp_stakers = AllProxyStakers.DEFAULT;
                        } else {
                            if (size > maxSize) throw new ParseException("stakers size " + size + " is greater than max " + maxSize);
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + size) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + size);
                                temp_stakers = AllProxyStakers.PROTOBUF.parse(input, strictMode,parseUnknownFields, maxDepth-1,maxSize);
                                if ((startPos + size) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input,maxSize);
                }
            }
            // if we found any unknown fields, sort them into field order
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // The shared capacity only grows, tracking the largest unknown-field count seen
                // across all messages parsed by this class.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
            }

            // Fields never seen are passed as null, and the unknown-field list is null when
            // nothing was kept.
            return new CryptoGetStakersResponse(temp_header,
                    temp_stakers,
                    $unknownFields);
        } catch (final ParseException pe) {
            // A ParseException is rethrown as it is. Any other exception, including the buffer
            // checks and an IOException from defaultCase, becomes a ParseException.
            throw pe;
        } catch (final Exception anyException) {
            throw new ParseException(anyException);
        }

    }


    /**
     * Handles tags the switch did not match and returns the unknown-field list, which may be newly
     * created here, so the caller must keep the returned value. Field 0 and wire types above 5 are
     * rejected as bad encoding. For a field number the schema does not define, strict mode fails.
     * Otherwise the value is stored as an UnknownField when parseUnknownFields is true, or skipped
     * when it is false, and the input is left past the value in both cases.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // A field not in the schema is stored as an unknown field, so it is preserved when written again
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields){
                if($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input,ProtoConstants.get(wireType),maxSize)));
            } else { // skip field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            } // if
            return $unknownFields;
        }
        // Only a field the schema defines can get here, meaning it came with an unexpected wire
        // type. For example, stakers sent with wire type 0 gives tag 24.
        throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+ wireType+"]");
    }

    /**
     * Writes header and then stakers in field-number order through ProtoWriterTools. The values
     * are passed as they are, so that helper decides how an unset field is written.
     */
    @Override
    protected final void writeImpl(@NonNull final CryptoGetStakersResponse data, @NonNull final WritableSequentialData out) throws IOException {
        // field 1: #1 header
        ProtoWriterTools.writeMessage(out, CryptoGetStakersResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        // field 3: #3 stakers
        ProtoWriterTools.writeMessage(out, CryptoGetStakersResponseSchema.STAKERS, data.stakers(), AllProxyStakers.PROTOBUF);

        // write out any unknown field data we are holding
        if(!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt as field << 3 | wireType ordinal, which reads back correctly only
            // while ProtoConstants' order matches the wire type numbers. For example, field 7 with
            // wire type 0 gives 56.
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    /**
     * Writes into the array starting at startOffset, adding each helper's byte count to offset,
     * and returns the number of bytes written. The array must have room for the whole record from
     * startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull final CryptoGetStakersResponse data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // field 1: #1 header
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetStakersResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        // field 3: #3 stakers
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetStakersResponseSchema.STAKERS, data.stakers(), AllProxyStakers.PROTOBUF);

        // write out any unknown field data we are holding
        for(UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        return offset - startOffset;
    }

    @Override
    public int measureRecord(CryptoGetStakersResponse data) {
        // Delegates to the record's own protobufSize rather than measuring here.
        return data.protobufSize();
    }

    @Override
    public CryptoGetStakersResponse getDefaultInstance() {
        // Returns the shared DEFAULT response instead of creating one.
        return CryptoGetStakersResponse.DEFAULT;
    }

}
