/*
 * Converts the fast-record response between protobuf binary form and its model object. parseImpl
 * reads tags until the input runs out. Fields 1 and 2 are read as length-delimited nested
 * messages: the input limit is narrowed to the declared length, the nested codec parses inside it,
 * and the limit is then restored. Any other tag goes to defaultCase, which rejects, stores or
 * skips it. The two writeImpl overloads emit header, transaction record, then stored unknown
 * fields, one to a stream and one into a byte array. The static initialSizeOfUnknownFieldsArray is
 * shared by every parse and only grows.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordResponse;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.node.transaction.schema.TransactionGetFastRecordResponseSchema;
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
 * Codec for reading and writing fast record responses. Used for parsing and serializing messages to/from binary format.
 */
@SuppressWarnings({"DuplicatedCode", "Java9ReflectionClassVisibility", "rawtypes"})
public final class TransactionGetFastRecordResponseProtoCodec extends Codec<TransactionGetFastRecordResponse> {
    /**
     * Initial size of unknown fields array to be created. Starts at 1 and grows to the largest number of unknown
     * fields seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final TransactionGetFastRecordResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // Each nested parse passes maxDepth - 1, so a negative value means nesting went too deep;
        // it is checked before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        // Any failure inside is reported as a ParseException; one that already is a ParseException
        // is rethrown unchanged by the catch below.
        try {
            // Values of the fields read so far
            ResponseHeader responseHeader = null;
            // Null marks a field that never appeared, and null is what the constructor then
            // receives.
            TransactionRecord transactionRecord = null;

            // Unknown fields, created on first use
            List<UnknownField> unknownFields = null;

            // Fields may arrive in any order and may repeat, so the loop runs until the input has
            // no bytes left.
            while (input.hasRemaining()) {
                // read the tag
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    break; // input is done
                }

                // the field number is the tag without its 3 wire type bits
                final int field = tag >>> 3;
                // f is null when the schema defines no field with this number; defaultCase relies
                // on that to tell unknown fields from wrongly typed ones.
                final FieldDefinition f = TransactionGetFastRecordResponseSchema.getField(field);

                // case on the tag we just read
                switch (tag) {
                    // 0b1010 is 10, which is (1 << 3) | 2: field 1 with the length-delimited wire
                    // type. Field 1 sent with any other wire type does not match here and falls to
                    // default.
                    case 0b1010: // field 1 - header (message)
                        // Outside strict mode a repeated header is accepted, and the later value
                        // replaces the earlier one.
                        if (strictMode && responseHeader != null)
                            throw new ParseException("A non-repeated header encountered more than once");
                        // read the value
                        final int responseHeaderLength = input.readVarInt(false);
                        ResponseHeader responseHeaderResult;
                        // A zero length yields the DEFAULT instance, so a present but empty header
                        // differs from an absent one (null).
                        if (responseHeaderLength == 0) {
                            responseHeaderResult = ResponseHeader.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before the limit is
                            // touched.
                            if (responseHeaderLength > maxSize)
                                throw new ParseException(
                                        "header size " + responseHeaderLength + " is greater than max " + maxSize);
                            // The old limit and start position are kept so the nested read can be
                            // fenced off and the limit put back afterwards.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit under the current limit; for
                                // example, start 100, length 50 and limit 120 fail here.
                                if (startPos + responseHeaderLength > oldLimit)
                                    throw new BufferUnderflowException();
                                // With the narrowed limit, the nested parser's own hasRemaining
                                // loop stops exactly at the end of this submessage.
                                input.limit(startPos + responseHeaderLength);
                                responseHeaderResult = ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length; with
                                // start 100 and length 20, the position must now be 120.
                                if (startPos + responseHeaderLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // This runs even when the nested parse throws, so the outer loop
                                // still sees the rest of the input.
                                input.limit(oldLimit);
                            }
                        }
                        responseHeader = responseHeaderResult;
                        break;
                    // 0b10010 is 18, which is (2 << 3) | 2: field 2, length-delimited, read with
                    // the same bounded steps as the header.
                    case 0b10010: // field 2 - transactionRecord (message)
                        if (strictMode && transactionRecord != null)
                            throw new ParseException("A non-repeated transactionRecord encountered more than once");
                        // read the value
                        final int transactionRecordLength = input.readVarInt(false);
                        TransactionRecord transactionRecordResult;
                        // As with the header, a zero length gives DEFAULT, not null.
                        if (transactionRecordLength == 0) {
                            transactionRecordResult = TransactionRecord.DEFAULT;
                        } else {
                            if (transactionRecordLength > maxSize)
                                throw new ParseException("transactionRecord size " + transactionRecordLength
                                        + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + transactionRecordLength > oldLimit)
                                    throw new BufferUnderflowException();
                                // The limit is narrowed for the same reason as for the header, and
                                // it is restored in the finally block below.
                                input.limit(startPos + transactionRecordLength);
                                transactionRecordResult = TransactionRecord.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + transactionRecordLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        transactionRecord = transactionRecordResult;
                        break;
                    // Unknown field numbers and known fields with an unexpected wire type both end
                    // up here.
                    default:
                        // Capture unknown fields
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        // The list may be created inside defaultCase, so the returned reference
                        // must replace the local one.
                        break;
                }
            }
            // set all the unknown fields
            if (unknownFields != null) {
                // Sort collected unknown fields
                Collections.sort(unknownFields);
                // update the size of the list if we found more unknown fields than the previous max
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Build the object
            return new TransactionGetFastRecordResponse(responseHeader, transactionRecord, unknownFields);
        } catch (Exception anyException) {
            // ParseException is rethrown as is so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    // Checks the field number and wire type first. For a field the schema does not know, it throws
    // in strict mode, otherwise stores or skips the value. The list is created lazily and returned
    // so the caller keeps the reference.
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // the wire type is held in the low 3 bits of the tag
        int wireType = tag & 7;
        // Field number 0 cannot appear in valid protobuf, so a tag below 8 is rejected.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 to 5 are accepted before ProtoConstants.get maps the number.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A known field reaching the default branch had a wire type other than the one its case
        // expects, which is reported as a bad tag.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Store only the actual data for the unknown field
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // Only the field number, wire type and value bytes are kept; the tag is rebuilt
                // from them when writing. extractField bounds the value by maxSize.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        // This is still null if no unknown field has been stored during this parse.
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull TransactionGetFastRecordResponse data, @NonNull WritableSequentialData out)
            throws IOException {
        // Write field 1 (header) of type message
        ProtoWriterTools.writeMessage(
                out, TransactionGetFastRecordResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);

        // Write field 2 (transactionRecord) of type message
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetFastRecordResponseSchema.TRANSACTION_RECORD,
                data.transactionRecord(),
                TransactionRecord.PROTOBUF);

        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty())
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and wire type, the reverse of the split
                // done while parsing; field 5 with ordinal 2 gives 42.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the value exactly as extracted, written right after their
                // tag.
                uf.bytes().writeTo(out);
            });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final TransactionGetFastRecordResponse data, @NonNull final byte[] output, final int startOffset) {
        // offset moves forward by the byte count each helper returns.
        int offset = startOffset;
        // Write field 1 (header) of type message
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionGetFastRecordResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);

        // Write field 2 (transactionRecord) of type message
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionGetFastRecordResponseSchema.TRANSACTION_RECORD,
                data.transactionRecord(),
                TransactionRecord.PROTOBUF);

        // Write any unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            // The rebuilt tag is written as an unsigned varint, followed by the stored value
            // bytes.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns only the bytes written by this call, not the final offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TransactionGetFastRecordResponse data) {
        // The size is worked out by the model itself rather than by encoding the message.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionGetFastRecordResponse getDefaultInstance() {
        // Returns the model's shared DEFAULT instance, the same one used for empty nested
        // messages.
        return TransactionGetFastRecordResponse.DEFAULT;
    }
}
