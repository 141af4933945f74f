/*
 * Decodes and encodes TransactionGetFastRecordQuery in protobuf wire format; its two fields are
 * nested messages, a QueryHeader and a TransactionID. For each field, parse reads a byte length,
 * narrows the input limit to that body and hands it to that type's PROTOBUF codec one depth lower.
 * defaultCase takes every other tag: it rejects malformed tags and, depending on the mode flags,
 * keeps, skips or refuses unknown fields. The write methods emit the header, then the
 * transactionID, then any kept unknown fields, to a stream or to a byte array.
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
 * Codec responsible for serialization and de-serialization of object {@link TransactionGetFastRecordQuery}
 */
public final class TransactionGetFastRecordQueryProtoCodec implements Codec<TransactionGetFastRecordQuery> {

    /**
     * Shared starting capacity for the unknown-field list; it only grows, to the largest count one
     * parse has kept.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Fields absent from the input stay null. A ParseException from this parse or a nested one
     * passes through unchanged, and any other failure is wrapped in one.
     */
    @NonNull
    @Override
    public TransactionGetFastRecordQuery parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse gets maxDepth minus one, so a chain of nested messages stops once the
        // budget goes negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader header = null;
            TransactionID transactionID = null;
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }

                // Dropping the three wire-type bits gives the field number; tag 18 gives field 2.
                @SuppressWarnings("unused")
                final int field = tag >>> 3;
                final var f = TransactionGetFastRecordQuerySchema.getField(field);
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; either field
                // with any other wire type falls to defaultCase.
                switch (tag) {
                    case 10 -> {
                        final var length = input.readVarInt(false);
                        // An empty body means the default header, and no nested parse runs.
                        if (length == 0) {
                            header = QueryHeader.DEFAULT;
                        } else if (length > maxSize) {
                            throw new ParseException("header size " + length + " is greater than max " + maxSize);
                        } else {
                            final var beforeLimit = input.limit();
                            final var beforePosition = input.position();
                            try {
                                // A body longer than what is left before the current limit is
                                // refused; with position 5, length 12 and limit 10 this throws.
                                if (beforePosition + length > beforeLimit) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at the end of
                                // the body; with position 5 and length 12 it sees bytes up to 17.
                                input.limit(beforePosition + length);
                                header = QueryHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must use exactly the declared bytes, or the
                                // field fails.
                                if (beforePosition + length != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally, so the outer limit comes back even when the
                                // nested parse throws.
                                input.limit(beforeLimit);
                            }
                        }
                    }
                    // Follows the same steps as the header. A later occurrence of either field
                    // replaces the earlier value instead of merging with it.
                    case 18 -> {
                        final var length = input.readVarInt(false);
                        if (length == 0) {
                            transactionID = TransactionID.DEFAULT;
                        } else if (length > maxSize) {
                            throw new ParseException(
                                    "transactionID size " + length + " is greater than max " + maxSize);
                        } else {
                            final var beforeLimit = input.limit();
                            final var beforePosition = input.position();
                            try {
                                if (beforePosition + length > beforeLimit) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(beforePosition + length);
                                transactionID = TransactionID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (beforePosition + length != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(beforeLimit);
                            }
                        }
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Unknown fields are sorted before they are stored, and the shared capacity rises to
            // this message's count.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new TransactionGetFastRecordQuery(header, transactionID, unknownFields);
        } catch (ParseException px) {
            throw px;
        } catch (Exception anyException) {
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match and returns the unknown-field list, which it may
     * create. An unknown field number throws in strict mode. Otherwise it is kept with its raw
     * bytes when parseUnknownFields is set, or skipped.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final var wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached only for a field number the schema knows with a wire type the switch does
            // not accept; for example, tag 8 would be field 1 sent as a varint.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the content to the WritableSequentialData. The content must be complete
     * and valid.
     *
     * @param data The data to be written. Cannot be null.
     * @param out  The output to write to. Cannot be null.
     */
    @Override
    public void write(@NonNull final TransactionGetFastRecordQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, TransactionGetFastRecordQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionGetFastRecordQuerySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal; field 3 with
                // ordinal 2 gives 3 << 3 | 2 = 26. The stored bytes follow unchanged.
                final var fieldNum = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(fieldNum, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the byte array. The content must be complete and valid.
     *
     * @param data        The data to be written. Cannot be null.
     * @param output      The output to write to. Cannot be null and length must be sufficient to hold the data
     * @param startOffset The offset for the writing to start at, inclusive
     * @return the number of bytes written
     */
    @Override
    public int write(@NonNull final TransactionGetFastRecordQuery data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns its byte count, so offset moves to the next free index and the
        // method returns the total.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionGetFastRecordQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionGetFastRecordQuerySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        for (final var uf : data.getUnknownFields()) {
            final int fieldNum = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, fieldNum);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size comes from a full parse, measured by how far the position moved, so the input
        // ends just past the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the record value
     * @param record the record to be measured
     * @return the size of the record
     */
    @Override
    public int measureRecord(TransactionGetFastRecordQuery record) {
        return record.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final TransactionGetFastRecordQuery item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses fully and then compares with equals, so it costs as much as a parse.
        return item.equals(parse(input));
    }

    /** {@inheritDoc} */
    @Override
    public TransactionGetFastRecordQuery getDefaultInstance() {
        return TransactionGetFastRecordQuery.DEFAULT;
    }
}
