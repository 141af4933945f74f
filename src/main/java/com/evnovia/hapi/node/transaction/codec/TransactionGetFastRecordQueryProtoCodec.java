/*
 * Encodes and decodes TransactionGetFastRecordQuery as protobuf bytes, holding two nested
 * messages, header and transactionID. parseImpl reads tags until the input ends. Each nested
 * message is parsed by its own codec inside a limit narrowed to its declared length. Tags without
 * a case go to defaultCase, which rejects, keeps or skips them. Both writeImpl overloads emit
 * header, then transactionID, then retained unknown fields, either to a stream or into a byte
 * array. The static initialSizeOfUnknownFieldsArray is shared by every parse and only grows.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordQuery;
import com.evnovia.hapi.node.transaction.schema.TransactionGetFastRecordQuerySchema;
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
 * Protobuf Codec for TransactionGetFastRecordQuery.
 */
public final class TransactionGetFastRecordQueryProtoCodec extends Codec<TransactionGetFastRecordQuery> {
    /**
     * Initial capacity for unknown field lists. Starts at 1 and grows to the largest number
     * of unknown fields seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Starts both fields as null and fills them as their tags arrive. Any failure is reported as a
     * ParseException.
     */
    @NonNull
    @Override
    protected final TransactionGetFastRecordQuery parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int depth, final int maxSize)
            throws ParseException {
            // Each nested message is parsed with depth - 1, so this check bounds how deep nesting
            // can go.
            if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // initialise to schema default values
            QueryHeader header = null;
            // Both fields remain null if their tags never appear.
            TransactionID transactionID = null;
            // Null until an unknown field is kept, so most parses allocate no list.
            List<UnknownField> unknownFields = null;
            // initialise temp for field
            int tag = 0;
            while (input.hasRemaining()) {
                try {
                    // Running out of bytes while reading a tag ends the loop as a normal end of
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // Tag 18 gives field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = TransactionGetFastRecordQuerySchema.getField(field);
                // Cases match the full tag, so a known field with a different wire type goes to
                // default.
                switch (tag) {
                default:
                    unknownFields = defaultCase(tag, field, f,strictMode,parseUnknownFields, unknownFields,
                    input, maxSize);
                    break;

// Tag 10 is field 1, length-delimited.
case 10: // QueryHeader header
    // In non-strict mode a second header simply replaces the first.
    if (strictMode && header != null) {
        throw new ParseException("A non-repeated header encountered more than once");
    }
    {
    // Parse Message from data stream
    final int messageLength = input.readVarInt(false);
    QueryHeader value;
    // A zero-length body maps to QueryHeader.DEFAULT without calling the nested parser.
    if (messageLength == 0) { // Optimisation of parsing default Messages
        value = QueryHeader.DEFAULT;
    } else {
        // Checked before the limit is touched, so an oversized length fails without reading the
        // body.
        if (messageLength > maxSize) {
            throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
        }
        final long limitBefore = input.limit();
        final long startPos = input.position();
        try {
            // A body longer than the current limit allows is rejected; for position 20, length 10
            // and limit 25, this throws.
            if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
            // Limiting the input to the body stops the nested parser from reading the outer
            // message's following fields.
            input.limit(startPos+messageLength);
            value = QueryHeader.PROTOBUF.parse(input,strictMode, parseUnknownFields, depth - 1,maxSize);
            // The nested parser must consume exactly the declared length.
            if(startPos + messageLength != input.position())
                throw new BufferOverflowException();
        } finally {
            // Restored in finally so the outer limit comes back even when the nested parse throws.
            input.limit(limitBefore);
        }
    }
    header = value;
    }
    break;

// Tag 18 is field 2, length-delimited. The steps mirror the header case, using TransactionID's
// codec and default.
case 18: // TransactionID transactionID
    // In non-strict mode a later transactionID replaces the earlier one.
    if (strictMode && transactionID != null) {
        throw new ParseException("A non-repeated transactionID encountered more than once");
    }
    {
    // Parse Message from data stream
    final int messageLength = input.readVarInt(false);
    TransactionID value;
    if (messageLength == 0) { // Optimisation of parsing default Messages
        value = TransactionID.DEFAULT;
    } else {
        if (messageLength > maxSize) {
            throw new ParseException("transactionID size " + messageLength + " is greater than max " + maxSize);
        }
        final long limitBefore = input.limit();
        final long startPos = input.position();
        try {
            if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
            input.limit(startPos+messageLength);
            // Also gets depth - 1 and the same maxSize, so each nested level is bounded
            // independently.
            value = TransactionID.PROTOBUF.parse(input,strictMode, parseUnknownFields, depth - 1,maxSize);
            if(startPos + messageLength != input.position())
                throw new BufferOverflowException();
        } finally {
            input.limit(limitBefore);
        }
    }
    transactionID = value;
    }
    break;
                }
            }
            if (unknownFields != null) {
                // Sorted into UnknownField's natural order before being stored in the record.
                Collections.sort(unknownFields);
                // Raises the shared starting capacity so later parses that keep as many unknown
                // fields avoid regrowing the list.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
			return new TransactionGetFastRecordQuery(header,transactionID,unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions from the size, duplicate or nested checks pass through unwrapped;
            // everything else is wrapped.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag without a case. It returns the list, possibly created here, so the caller
     * must keep the result.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition f, final boolean strictMode,
        final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input,
        final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 are outside what this decoder handles.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is not in the schema. Strict mode rejects it;
        // otherwise it is kept with its raw payload when parseUnknownFields is set, or skipped.
        if (f == null) {
            if(strictMode){
                throw new UnknownFieldException(field);
            } else
            if(parseUnknownFields) {
            if (unknownFields  == null) unknownFields  = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            unknownFields .add(new UnknownField(field, ProtoConstants.get(wireType),
                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        // Reached for a known field with a wrong wire type, for example field 1 sent as a varint
        // with tag 8.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+ wireType +"]");
    }

    @Override
    protected final void writeImpl(@NonNull final TransactionGetFastRecordQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // header is written before transactionID, matching field-number order, and unknown fields
        // come last.
        ProtoWriterTools.writeMessage(out, TransactionGetFastRecordQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionGetFastRecordQuerySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
            // Rebuilds the tag as the field number shifted left three bits, OR the wire type;
            // field 7 with wire type 0 gives 56.
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final TransactionGetFastRecordQuery data, @NonNull final byte[] output, int startOffset) {
        // offset advances by each write's byte count, so the return value is the total number of
        // bytes written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionGetFastRecordQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionGetFastRecordQuerySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset, tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TransactionGetFastRecordQuery data) {
        // The size comes from the record itself rather than being computed here.
        return data.protobufSize();
    }

    @Override
    public TransactionGetFastRecordQuery getDefaultInstance(){
        // Returns the shared default instance rather than building a new one.
        return TransactionGetFastRecordQuery.DEFAULT;
    }

}
