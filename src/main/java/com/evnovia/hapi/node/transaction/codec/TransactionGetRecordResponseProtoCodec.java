/*
 * Converts TransactionGetRecordResponse values to and from the protobuf wire format. parse reads
 * the input tag by tag. Field 1 becomes the header message, field 3 becomes a single record, and
 * fields 4 and 5 become repeated records. Each nested message is confined to its declared length
 * and parsed with one less level of depth allowed. Unrecognised fields are rejected, kept or
 * skipped depending on the strict and unknown-field flags. write emits fields 1, 3, 4 and 5 in
 * that order, then any kept unknown fields. measure and fastEquals both run a full parse and so
 * advance the input, and the static capacity hint is shared by every parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.TransactionGetRecordResponse;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.node.transaction.schema.TransactionGetRecordResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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
 * Handles parsing and writing of binary encoded PBJ objects for type
 * {@link TransactionGetRecordResponse} in a protobuf format defined for this type.
 */
public final class TransactionGetRecordResponseProtoCodec extends Codec<TransactionGetRecordResponse> {
    /** largest number of unknown fields seen in a previous parse, used as the initial list capacity */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public TransactionGetRecordResponse parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // A negative budget means the nesting is already too deep. Each nested message below is
        // parsed with maxDepth - 1, so a call with maxDepth 0 succeeds only if every header or
        // record it holds has length zero, since those take the default without recursing.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent singular fields stay null and absent repeated fields stay empty lists. A
            // later occurrence of a singular field replaces the earlier value.
            ResponseHeader header = null;
            TransactionRecord transactionRecord = null;
            List<TransactionRecord> duplicateTransactionRecords = Collections.emptyList();
            List<TransactionRecord> childTransactionRecords = Collections.emptyList();
            // Created only when the first unknown field is kept, so a message without any passes
            // null to the constructor.
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the loop rather than failing,
                    // and the message is built from what was read so far.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // The low three bits of the tag are the wire type and the rest is the field
                // number. The switch matches whole tags, so a known field matches only when it
                // also carries the expected wire type.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TransactionGetRecordResponseSchema.getField(field);
                // wire types: 0=VARINT, 1=FIXED64, 2=LENGTH_DELIMITED, 5=FIXED32
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-prefixed nested
                    // message.
                    case 10 -> {
                        // field 1: header
                        final int messageLength = input.readVarInt(false);
                        // A zero length means an empty submessage, represented by the shared
                        // default instead of a parse.
                        if (messageLength == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            // 2 << 20 is 2,097,152 bytes, the cap on any single nested message.
                            if (messageLength > (2 << 20)) {
                                throw new ParseException("header size " + messageLength + " is greater than max "
                                        + (2 << 20));
                            }
                            // The limit is narrowed to the end of this submessage so the nested
                            // parser cannot read past it. The finally block restores it, so the
                            // outer loop sees the rest of the input even when the nested parse
                            // throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a declared length that runs beyond the current limit;
                                // for example, startPos 100, length 50 and limit 120 fail here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes.
                                // Stopping short leaves the position mismatched, and that is
                                // reported as an overflow.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 26 is field 3 (3 << 3 | 2), using the same bounded submessage handling
                    // as the header.
                    case 26 -> {
                        // field 3: transactionRecord
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            transactionRecord = TransactionRecord.DEFAULT;
                        } else {
                            if (messageLength > (2 << 20)) {
                                throw new ParseException("transactionRecord size " + messageLength
                                        + " is greater than max " + (2 << 20));
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                transactionRecord = TransactionRecord.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 34 is field 4 (4 << 3 | 2). Each occurrence carries one record, which is
                    // appended, so the list keeps wire order.
                    case 34 -> {
                        // field 4: repeated duplicateTransactionRecords
                        final int messageLength = input.readVarInt(false);
                        TransactionRecord item;
                        if (messageLength == 0) {
                            item = TransactionRecord.DEFAULT;
                        } else {
                            if (messageLength > (2 << 20)) {
                                throw new ParseException("duplicateTransactionRecords size " + messageLength
                                        + " is greater than max " + (2 << 20));
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                item = TransactionRecord.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so the list can hold at most 2 << 20 items; the
                        // 2,097,153rd occurrence fails.
                        if (duplicateTransactionRecords.size() >= (2 << 20)) {
                            throw new ParseException(
                                    "duplicateTransactionRecords size %d is greater than max %d"
                                            .formatted(duplicateTransactionRecords.size(), (2 << 20)));
                        }
                        duplicateTransactionRecords = ProtoParserTools.addToList(duplicateTransactionRecords, item);
                    }
                    // Tag 42 is field 5 (5 << 3 | 2), handled the same way as field 4.
                    case 42 -> {
                        // field 5: repeated childTransactionRecords
                        final int messageLength = input.readVarInt(false);
                        TransactionRecord item;
                        if (messageLength == 0) {
                            item = TransactionRecord.DEFAULT;
                        } else {
                            if (messageLength > (2 << 20)) {
                                throw new ParseException("child_transaction_records size " + messageLength
                                        + " is greater than max " + (2 << 20));
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                item = TransactionRecord.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (childTransactionRecords.size() >= (2 << 20)) {
                            throw new ParseException("child_transaction_records size %d is greater than max %d"
                                    .formatted(childTransactionRecords.size(), (2 << 20)));
                        }
                        childTransactionRecords = ProtoParserTools.addToList(childTransactionRecords, item);
                    }
                    // Reached by any tag not matched above: either an unknown field, or a known
                    // field number arriving with an unexpected wire type.
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid protobuf. The IOException is turned into a
                        // ParseException by the outer catch.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Protobuf defines no wire type above 5, so 6 and 7 are rejected.
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // A null schema entry means this type does not know the field number. A
                        // known number that reaches this branch had the wrong wire type and is
                        // rejected by the else below.
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Kept fields store their raw bytes, capped at 2097152 bytes (the same
                            // as 2 << 20), so that write can emit them again.
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input,
                                                ProtoConstants.get(wireType),
                                                2097152L)));
                            } else {
                                // Otherwise the value is read past and dropped so parsing
                                // continues with the next tag.
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                    }
                }
            }

            // Build the final object
            if (unknownFields != null) {
                // Orders the kept fields by UnknownField's natural ordering rather than by their
                // position in the input.
                Collections.sort(unknownFields);
                // The static hint only grows, so later parses start with a list as large as the
                // most unknown fields seen in any earlier parse.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new TransactionGetRecordResponse(
                    header,
                    transactionRecord,
                    duplicateTransactionRecords,
                    childTransactionRecords,
                    unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions, including those from nested parsers, pass through unchanged.
            // Anything else, such as the buffer exceptions and IOExceptions above, is wrapped so
            // that callers only ever see a ParseException.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TransactionGetRecordResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write field 1: header
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetRecordResponseSchema.HEADER,
                data.header(),
                ResponseHeader.PROTOBUF);

        // write field 3: transactionRecord
        ProtoWriterTools.writeMessage(
                out,
                TransactionGetRecordResponseSchema.TRANSACTION_RECORD,
                data.transactionRecord(),
                TransactionRecord.PROTOBUF);

        // write field 4: repeated duplicateTransactionRecords
        ProtoWriterTools.writeMessageList(
                out,
                TransactionGetRecordResponseSchema.DUPLICATE_TRANSACTION_RECORDS,
                data.duplicateTransactionRecords(),
                TransactionRecord.PROTOBUF);

        // write field 5: repeated childTransactionRecords
        ProtoWriterTools.writeMessageList(
                out,
                TransactionGetRecordResponseSchema.CHILD_TRANSACTION_RECORDS,
                data.childTransactionRecords(),
                TransactionRecord.PROTOBUF);
        // Unknown fields kept by parse are written after all known fields, in their stored list
        // order.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the ordinal of the stored wire type
                // constant, and the stored bytes follow unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // the size is found by parsing the message and comparing positions
        final long start = input.position();
        // parse advances the input, so the position difference is the number of bytes the whole
        // message occupies; the input is left positioned just after it.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final TransactionGetRecordResponse data) {
        // Uses the size the record computes for itself, without encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final TransactionGetRecordResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Not a byte comparison: the input is fully parsed, which advances it, and the result is
        // compared with equals.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionGetRecordResponse getDefaultInstance() {
        return TransactionGetRecordResponse.DEFAULT;
    }
}
