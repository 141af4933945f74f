/*
 * Reads and writes CryptoGetStakersQuery in protobuf wire format, both to a sequential stream and
 * to a byte array. parseImpl reads tags until the input runs out. It decodes field 1 (header) and
 * field 2 (accountID) as length-delimited nested messages, narrowing the input's limit around each
 * one, and routes every other tag to defaultCase, which rejects, keeps or skips it. Kept unknown
 * fields are carried in the record, and both writeImpl variants write them back after the known
 * fields, so they survive a parse-and-write round trip. A static counter shared by every parse in
 * this class sets the starting capacity of the unknown-field list.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetStakersQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetStakersQuerySchema;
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

/** Implements the PROTOBUF parser, measurement, and writer for CryptoGetStakersQuery */
public final class CryptoGetStakersQueryProtoCodec extends Codec<CryptoGetStakersQuery> {

    
    /** Optimization value, tracks the largest number of unknown field seen to use for array size */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Each nested message is parsed with maxDepth minus one, and a negative value fails before any
     * input is read.
     */
    @Override @NonNull
    protected final CryptoGetStakersQuery parseImpl(@NonNull final ReadableSequentialData input,
                                                    final boolean strictMode,
                                                    final boolean parseUnknownFields,
                                                    int maxDepth,
                                                    final int maxSize) throws ParseException {
        // check for max depth reached for nested messages
        if(maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            QueryHeader temp_header = null;
            AccountID temp_accountID = null;
            List<UnknownField> $unknownFields = null;
            // A message has no end marker. The loop stops when the stream, or the limit a parent
            // message set around this one, has no bytes left.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag packs the field number above three bits of wire type. Reaching the
                    // end of the stream while reading it ends the message instead of raising an
                    // error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                // The schema lookup result is used only by defaultCase. There it separates a field
                // number the schema lacks from a known number sent with an unexpected wire type.
                final FieldDefinition f = CryptoGetStakersQuerySchema.getField(field);
                // The switch matches the whole tag rather than the field number, so a known field
                // takes its case only when it also has wire type 2 (length-delimited): 1 << 3 | 2
                // = 10 for header.
                switch (tag) {
                    case /* 1 : header*/ 10 -> {
                        // Outside strict mode a repeated header is accepted and the last one wins.
                        if (strictMode && temp_header != null) throw new ParseException("A non-repeated header encountered more than once");
                        final int size = input.readVarInt(false);
                        // A zero length means an empty nested message, so the shared default
                        // instance is used without calling the nested parser.
                        if (size == 0) {
                            temp_header = QueryHeader.DEFAULT;
                        } else {
                            if (size > maxSize) throw new ParseException("header size " + size + " is greater than max " + maxSize);
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The nested bytes must fit inside the current limit. With
                                // position 20, size 30 and limit 40, the end at 50 overshoots and
                                // the parse fails. Setting the limit to the end makes the nested
                                // parser stop there.
                                if ((startPos + size) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + size);
                                temp_header = QueryHeader.PROTOBUF.parse(input, strictMode,parseUnknownFields, maxDepth-1,maxSize);
                                // The nested parser must have consumed exactly size bytes.
                                // Stopping short would leave the remainder to be misread as tags
                                // of this message.
                                if ((startPos + size) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally keeps the outer message's bounds
                                // intact even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Handled the same way as header. Tag 18 is field 2 with wire type 2.
                    case /* 2 : accountID */ 18 -> {
                        if (strictMode && temp_accountID != null) throw new ParseException("A non-repeated accountID encountered more than once");
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            temp_accountID = AccountID.DEFAULT;
                        } else {
                            if (size > maxSize) throw new ParseException("accountID size " + size + " is greater than max " + maxSize);
                            // restrict the input to the nested message while parsing it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + size) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + size);
                                temp_accountID = AccountID.PROTOBUF.parse(input, strictMode,parseUnknownFields, maxDepth-1,maxSize);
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
                // The shared capacity only ever grows, up to the largest unknown-field count seen
                // in any message of this type. Later lists of that size therefore start big
                // enough.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
            }

            // Unset fields are passed as null, and the list is null when no unknown field was
            // kept.
            return new CryptoGetStakersQuery(temp_header,
                    temp_accountID,
                    $unknownFields);
        } catch (final ParseException pe) {
            // A ParseException passes through unchanged so its message is kept. Any other
            // exception is wrapped, such as the buffer checks above or an IOException from
            // defaultCase.
            throw pe;
        } catch (final Exception anyException) {
            throw new ParseException(anyException);
        }

    }


    /**
     * Handles any tag not matched above and returns the unknown-field list. A null list may be
     * replaced by a new one here, so the caller must store the return value. Field 0 and wire
     * types 6 and 7 are invalid encodings. A field number absent from the schema fails in strict
     * mode. Otherwise its raw value is kept when parseUnknownFields is set, or skipped when it is
     * not; either way the input moves past the value.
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
        // Reaching here means the field number is in the schema but its tag matched no case, so it
        // arrived with an unexpected wire type. For example, header sent as a varint gives tag 8.
        throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+ wireType+"]");
    }

    /**
     * Writes header and then accountID in field-number order. Each value is handed to
     * ProtoWriterTools as it is, so how an unset value is written is decided there.
     */
    @Override
    protected final void writeImpl(@NonNull final CryptoGetStakersQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // field 1: #1 header
        ProtoWriterTools.writeMessage(out, CryptoGetStakersQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        // field 2: #2 accountID
        ProtoWriterTools.writeMessage(out, CryptoGetStakersQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);

        // write out any unknown field data we are holding
        if(!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt from the stored field number and the wire type's ordinal.
            // ProtoConstants' order must therefore match the wire type numbers for the bytes to
            // read back the same. For example, field 5 with wire type 2 gives 5 << 3 | 2 = 42.
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    /**
     * Array form of the writer. Each helper returns the number of bytes it wrote, which advances
     * offset, and the method returns the total written. The caller must supply an array with
     * enough room from startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull final CryptoGetStakersQuery data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // field 1: #1 header
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetStakersQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        // field 2: #2 accountID
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetStakersQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);

        // write out any unknown field data we are holding
        for(UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        return offset - startOffset;
    }

    @Override
    public int measureRecord(CryptoGetStakersQuery data) {
        // The size is taken from the record's own protobufSize instead of being measured by this
        // codec.
        return data.protobufSize();
    }

    @Override
    public CryptoGetStakersQuery getDefaultInstance() {
        // Returns the shared DEFAULT record instead of building a new one.
        return CryptoGetStakersQuery.DEFAULT;
    }

}
