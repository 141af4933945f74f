/*
 * Converts RecordStreamItem values to and from protobuf binary. parseImpl reads tags until the
 * input runs out. It decodes the two embedded messages, transaction (field 1) and record (field
 * 2), by narrowing the input limit to each message's declared length and handing off to the nested
 * codec. Every other tag goes to defaultCase, which rejects malformed tags and then throws on,
 * skips or collects unknown fields. Both writeImpl overloads emit transaction, then record, then
 * any stored unknown fields, so unknown data kept during parsing is written back out. The static
 * initialSizeOfUnknownFieldsArray is shared by every parse and only ever grows.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.streams.RecordStreamItem;
import com.evnovia.hapi.streams.schema.RecordStreamItemSchema;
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
 * Codec to parse from, or write to, Protobuf binary format for the {@link RecordStreamItem} model object.
 */
public final class RecordStreamItemProtoCodec extends Codec<RecordStreamItem> {
    /**
     * Capacity for a new unknown-field list. After each parse that kept unknown fields it is
     * raised to that parse's count, so later lists start large enough. It never shrinks.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**{@inheritDoc}*/
    @NonNull
    @Override
    protected final RecordStreamItem parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // maxDepth drops by one for each nested message. With maxDepth 1, the item parses at 1 and
        // the transaction at 0, and any message inside the transaction gets -1 and fails here
        // before reading a byte.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null if the field never appears, and null is what reaches the RecordStreamItem
            // constructor.
            Transaction transaction = null;

            TransactionRecord record = null;

            // Stays null until the first unknown field is kept, so input with no unknown fields
            // allocates no list.
            List<UnknownField> unknownFields = null;

            int tag;
            while (input.hasRemaining()) {
                try {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag without its low three wire-type bits. For example,
                // tag 18 is binary 10010, which gives field 2 and wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = RecordStreamItemSchema.getField(field);
                // The switch matches the whole tag, so a field matches only with its expected wire
                // type. Tag 10 is (1 << 3) | 2, field 1 length delimited. Field 1 sent with any
                // other wire type falls through to default.
                switch (tag) {
                    // transaction: field 1, length delimited
                    case 10: {
                        // Outside strict mode a repeated transaction is accepted, and the later
                        // value replaces the earlier one.
                        if (strictMode && transaction != null) {
                            throw new ParseException("A non-repeated transaction encountered more than once");
                        }
                        Transaction value;
                        int len = input.readVarInt(false);
                        // A zero-length embedded message maps to the shared DEFAULT without
                        // calling the nested parser.
                        if (len == 0) {
                            value = Transaction.DEFAULT;
                        } else {
                            // Rejects an oversized declared length before any limit is changed.
                            if (len > maxSize) {
                                throw new ParseException("transaction size " + len + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved so it can be restored. The limit is then
                            // moved to the end of this message, so the nested parser's
                            // hasRemaining loop stops exactly there.
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // A declared length that runs past the current limit fails. For
                                // example, position 5 with len 10 against limit 12 gives 15 > 12.
                                // The resulting BufferUnderflowException is wrapped as a
                                // ParseException by the outer catch.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = Transaction.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must use exactly len bytes. If it stops early,
                                // for example on an end-of-input break, the position falls short
                                // and the message is rejected.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on success and on failure, so the input always gets its
                                // outer limit back.
                                input.limit(limitBefore);
                            }
                        }
                        transaction = value;
                        continue;
                    }
                    // record: field 2, length delimited
                    case 18: {
                        // Same duplicate rule as transaction, for field 2 (tag 18 = (2 << 3) | 2).
                        if (strictMode && record != null) {
                            throw new ParseException("A non-repeated record encountered more than once");
                        }
                        TransactionRecord value;
                        int len = input.readVarInt(false);
                        if (len == 0) {
                            value = TransactionRecord.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("record size " + len + " is greater than max " + maxSize);
                            }
                            // Same limit narrowing and exact-length check as the transaction case,
                            // with TransactionRecord as the nested codec.
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = TransactionRecord.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        record = value;
                        continue;
                    }
                    default:
                        // Handles every other tag, including known fields with an unexpected wire
                        // type. defaultCase may create the list, so its return value replaces the
                        // local.
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Sorts by UnknownField's natural order, so the writers emit unknown fields in
                // that order and not in the order they were read.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray =Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            return new RecordStreamItem(transaction, record, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Everything else is wrapped, such as the
            // buffer exceptions from the length checks or the IOExceptions from defaultCase.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Validates a tag no case matched. It returns the unknown-field list, which may be newly
     * created, or throws.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // Wire type is the low three bits. For example, tag 13 gives field 1 and wire type 5.
        final int wireType  = tag & 7;
        // Field number 0 is never valid, so any tag from 0 to 7 fails here.
        if(field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // if wire type is larger than 5 then it can not be a valid protobuf message
        if(wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // if fieldDefinition is null then we have an unknown field
        if(fieldDefinition == null) {
            // if in strict mode, then we fail parsing with UnknownFieldException
            if(strictMode) {
                throw new UnknownFieldException(field);
            }
            // if not in strict mode, then we either skip or store the field based on parseUnknownFields value
            if(parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField reads the raw value bytes for the wire type, bounded by maxSize.
                // The same wire type is stored so the writers can rebuild the tag.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }

        // a known field whose tag matched no case has a wire type that does not fit its definition
        throw new IOException("Bad tag ["+ tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**{@inheritDoc}*/
    @Override
    protected final void writeImpl(@NonNull RecordStreamItem data, @NonNull WritableSequentialData out) throws IOException {
        // Writes transaction, then record, then unknown fields. This order does not depend on the
        // order read by parseImpl.
        ProtoWriterTools.writeMessage(out, RecordStreamItemSchema.TRANSACTION, data.transaction(), Transaction.PROTOBUF);
        ProtoWriterTools.writeMessage(out, RecordStreamItemSchema.RECORD, data.record(), TransactionRecord.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire-type ordinal, mirroring
                // ProtoConstants.get(wireType) in parsing. For example, field 7 with wire type 2
                // gives (7 << 3) | 2 = 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                // The stored bytes are exactly what extractField took after the tag, so they are
                // written back verbatim.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**{@inheritDoc}*/
    @Override
    protected final int writeImpl(@NonNull RecordStreamItem data, @NonNull byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, and the offset advances by that
        // amount. Starting at 10 and ending at 42 returns 32. The method writes directly into
        // output at the given offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, RecordStreamItemSchema.TRANSACTION, data.transaction(), Transaction.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, RecordStreamItemSchema.RECORD, data.record(), TransactionRecord.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset-startOffset;
    }

    /**
     * Return the size of a RecordStreamItem record after writing.
     * @param data to be measured for wiring
     * @return size of a RecordStreamItem record after writing
     */
    @Override
    public int measureRecord(RecordStreamItem data) {
        // Delegates to the model's own size calculation.
        return data.protobufSize();
    }

    /**
     * Get the default value for RecordStreamItem
     * @return default value
     */
    @Override
    public RecordStreamItem getDefaultInstance() {
        // Returns the shared DEFAULT instance, not a new object.
        return RecordStreamItem.DEFAULT;
    }
}
