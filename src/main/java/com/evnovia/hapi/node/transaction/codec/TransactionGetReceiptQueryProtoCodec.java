/*
 * Converts a TransactionGetReceiptQuery to and from protobuf wire bytes. parseImpl reads tags
 * until the input runs out and sends known tags to nested message parsers or boolean reads. Any
 * other tag goes to defaultCase, which rejects, collects or skips the field. Both writeImpl
 * overloads emit the same order (header, transaction ID, the two flags, then retained unknown
 * fields), one to a stream and one to a byte array. The static unknown-field array size is shared
 * by every parse through this class.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptQuery;
import com.evnovia.hapi.node.transaction.schema.TransactionGetReceiptQuerySchema;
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

@SuppressWarnings("DuplicatedCode")
public final class TransactionGetReceiptQueryProtoCodec extends Codec<TransactionGetReceiptQuery> {
    /**
     *  Initial size of unknown field array when first encountered. Grows to the largest count seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final TransactionGetReceiptQuery parseImpl(@NonNull ReadableSequentialData input,
            boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message, so nesting deeper than the starting limit
        // fails here before any byte is read.
        if(maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields that never appear keep these values: null messages, false flags, and a null
            // unknown-field list that defaultCase creates on first use.
            QueryHeader header = null;
            TransactionID transactionID = null;
            boolean includeDuplicates = false;
            boolean includeChildReceipts = false;
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop instead of failing
                    // the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // A tag holds the field number above its low three bits and the wire type in them,
                // so tag 18 gives field 2 and wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = TransactionGetReceiptQuerySchema.getField(field);
                // The switch matches whole tags, not field numbers, so a known field with the
                // wrong wire type falls to default. For example, field 1 sent as a varint has tag
                // 8, not 10.
                switch (tag) {
                    case 10 /* HEADER. Field Number 1 of type message */:
                        // Outside strict mode a repeated header is accepted, and the later value
                        // replaces the earlier one.
                        if (strictMode && header != null) throw new ParseException("A non-repeated header encountered more than once");
                        final QueryHeader value;
                        final int length = input.readVarInt(false);
                        // An empty sub-message becomes the default instance without calling the
                        // nested parser.
                        if (length == 0){
                            value = QueryHeader.DEFAULT;
                        } else {
                            if (length > maxSize) throw new ParseException("header size "+ length +" is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sub-message must fit inside the current limit; position 5,
                                // length 10 and limit 12 fails because 15 > 12.
                                if (startPos + length > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit keeps the nested parser from reading past
                                // this field's bytes.
                                input.limit(startPos + length);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly length bytes, or the
                                // field framing is wrong.
                                if (startPos + length != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        header = value;
                        break;
                    case 18 /* TRANSACTIONID. Field Number 2 of type message */:
                        if (strictMode && transactionID != null) throw new ParseException("A non-repeated transactionID encountered more than once");
                        final TransactionID value1;
                        final int length1 = input.readVarInt(false);
                        if (length1 == 0){
                            value1 = TransactionID.DEFAULT;
                        } else {
                            if (length1 > maxSize) throw new ParseException("transactionID size "+ length1 +" is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length1 > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + length1);
                                value1 = TransactionID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + length1 != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        transactionID = value1;
                        break;
                    // Tag 24 is field 3 with wire type 0 (varint).
                    case 24 /* INCLUDE_DUPLICATES. Field Number 3 of type boolean */:
                        final boolean value2 = ProtoParserTools.readBool(input);
                        includeDuplicates = value2;
                        break;
                    case 32 /* INCLUDE_CHILD_RECEIPTS. Field Number 4 of type boolean */:
                        final boolean value3 = ProtoParserTools.readBool(input);
                        includeChildReceipts = value3;
                        break;
                    default: {
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            if (unknownFields != null) {
                // Sorting uses UnknownField's natural order, so the list order does not depend on
                // the order fields arrived in.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new TransactionGetReceiptQuery(header, transactionID, includeDuplicates, includeChildReceipts, unknownFields);
        } catch (Exception anyException) {
            // Existing ParseExceptions pass through unchanged; anything else, such as a buffer
            // underflow or overflow from the checks above, is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * The returned list may be newly created, so the caller must store it back into its own
     * variable.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, final List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 cannot appear in valid protobuf.
        if(field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        // The three wire-type bits allow up to 7, but only 0 through 5 are accepted here.
        if(wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        // A null definition means the schema has no field with this number.
        if(f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                final List<UnknownField> unknownFieldsList;
                if (unknownFields == null) {
                    // The list is pre-sized from the largest unknown-field count seen in earlier
                    // parses.
                    unknownFieldsList = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                } else {
                    unknownFieldsList = unknownFields;
                }
                unknownFieldsList.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                return unknownFieldsList;
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number reaches here only with a wire type its tag case does not
            // expect.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final TransactionGetReceiptQuery data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, TransactionGetReceiptQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionGetReceiptQuerySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, TransactionGetReceiptQuerySchema.INCLUDE_DUPLICATES, data.includeDuplicates(), true);
        ProtoWriterTools.writeBoolean(out, TransactionGetReceiptQuerySchema.INCLUDE_CHILD_RECEIPTS, data.includeChildReceipts(), true);
        if(!data. getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag split apart in parseImpl; field 7 with wire type ordinal 2
                // gives (7 << 3) | 2 = 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written back raw, after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final TransactionGetReceiptQuery data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionGetReceiptQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionGetReceiptQuerySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TransactionGetReceiptQuerySchema.INCLUDE_DUPLICATES, data.includeDuplicates(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TransactionGetReceiptQuerySchema.INCLUDE_CHILD_RECEIPTS, data.includeChildReceipts(), true);
        if(!data. getUnknownFields().isEmpty()){
            for(UnknownField uf: data.getUnknownFields()) {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TransactionGetReceiptQuery data) {
        // The size comes from the record itself rather than from encoding it.
        return data.protobufSize();
    }

    @Override
    public TransactionGetReceiptQuery getDefaultInstance() {
        return TransactionGetReceiptQuery.DEFAULT;
    }
}
