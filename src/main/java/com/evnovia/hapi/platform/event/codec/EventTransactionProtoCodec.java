/*
 * Reads and writes EventTransaction in protobuf wire format. parse loops over tags until the input
 * ends. It decodes field 1 as a length-delimited byte string and field 2 as a nested
 * StateSignatureTransaction read under a temporarily narrowed limit; either becomes the single set
 * alternative, and a later occurrence replaces an earlier one. Other field numbers are rejected in
 * strict mode and otherwise kept as sorted unknown fields or skipped. write emits the set
 * alternative and then re-emits the stored unknown fields, while measure and fastEquals both work
 * by running a full parse.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.platform.event.schema.EventTransactionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventTransactionProtoCodec extends Codec<EventTransaction> {
    /** Initial capacity for unknown field lists; grows to the largest count seen so far */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Starting value for parse, so a message with neither field present yields an unset
     * transaction.
     */
    public static final OneOf<EventTransaction.TransactionOneOfType> TRANSACTION_UNSET =
            new OneOf<>(EventTransaction.TransactionOneOfType.UNSET, null);

    @Override
    @NonNull
    public EventTransaction parse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<EventTransaction.TransactionOneOfType> transaction = TRANSACTION_UNSET;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A truncated tag at the end of the data ends the loop quietly instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException eofException) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest the field number:
                // tag 10 is field 1 with wire type 2 (length-delimited), and tag 18 is field 2
                // with wire type 2.
                final int field = tag >>> 3;
                // Looked up only so the default branch can tell an unknown field number apart from
                // a known field arriving with an unexpected wire type.
                final FieldDefinition fieldDefinition = EventTransactionSchema.getField(field);
                switch (tag) {
                    case 10 -> { // New field, APPLICATION_TRANSACTION: [1] -> application_transaction
                        // Byte payloads longer than 2097152 bytes are refused through the reader's
                        // size limit.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        transaction = new OneOf<>(
                                EventTransaction.TransactionOneOfType.APPLICATION_TRANSACTION, value);
                    } // inner field
                    case 18 -> { // New field, STATE_SIGNATURE_TRANSACTION: [2] -> state_signature_transaction
                        final StateSignatureTransaction value;
                        final int len = input.readVarInt(false);
                        // A zero-length submessage maps to the default instance without running a
                        // nested parse.
                        if (len == 0) {
                            value = StateSignatureTransaction.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("state_signature_transaction size " + len
                                        + " is greater than max " + 2097152);
                            }
                            // The limit is narrowed to the submessage's end so the nested parser
                            // stops there. It is restored in finally even when the nested parse
                            // throws, so the outer loop resumes right after the submessage.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is reported
                                // as underflow before the limit is narrowed.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = StateSignatureTransaction.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parser must consume exactly len bytes; ending at any
                                // other position is reported as overflow.
                                if (startPos + len != (input.position())) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // set new field
                        transaction = new OneOf<>(
                                EventTransaction.TransactionOneOfType.STATE_SIGNATURE_TRANSACTION, value);
                    } // inner field
                    default -> { // Determine field type for unknown field
                        final int wireType = (tag & 7);
                        // Field number 0 is invalid in protobuf, and wire types above 5 are
                        // undefined.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // A known field number reaching this branch arrived with the wrong wire
                        // type and falls to the bad-tag error below.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                if (parseUnknownFields) {
                                    if (unknownFields == null) {
                                        // Created lazily so messages without unknown fields keep a
                                        // null list; the capacity comes from the shared static
                                        // size hint.
                                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                    }
                                    unknownFields.add(new UnknownField(
                                            field,
                                            ProtoConstants.get(wireType),
                                            ProtoParserTools.extractField(
                                                    input, ProtoConstants.get(wireType), 2097152L)));
                                } else {
                                    // Unknown fields that are not kept are still read past, so
                                    // parsing stays aligned on the next tag.
                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                }
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // The list is sorted by UnknownField's natural ordering before storage. The static
                // hint then grows to the largest list seen: a list of 3 after a previous maximum
                // of 1 raises it to 3.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray =
                        Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new EventTransaction(transaction, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged so they are not wrapped twice; IOException,
            // buffer exceptions and the rest are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final EventTransaction data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The kind has one value, so at most one of these two branches runs, and an unset
        // transaction writes nothing here.
        if (data.transaction().kind() == EventTransaction.TransactionOneOfType.APPLICATION_TRANSACTION) {
            ProtoWriterTools.writeBytes(
                    out, EventTransactionSchema.APPLICATION_TRANSACTION, (RandomAccessData) data.transaction()
                            .as(), true);
        }
        if (data.transaction().kind() == EventTransaction.TransactionOneOfType.STATE_SIGNATURE_TRANSACTION) {
            ProtoWriterTools.writeMessage(
                    out,
                    EventTransactionSchema.STATE_SIGNATURE_TRANSACTION,
                    (StateSignatureTransaction)
                            data.transaction().as(),
                    StateSignatureTransaction.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal (field 5
                // with ordinal 2 gives 5 << 3 | 2 = 42), and the stored raw field bytes are copied
                // after it.
                int tag = uf.field() << 3;
                tag |= uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The length is the position advance made by one full parse, which leaves input positioned
        // after the consumed bytes.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(EventTransaction data) {
        // Delegates to the record's own protobufSize computation rather than encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull EventTransaction item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Compares by fully parsing input and using EventTransaction.equals, so the input is
        // consumed, and malformed input throws instead of returning false.
        return item.equals(parse(input));
    }

    @Override
    public EventTransaction getDefaultInstance() {
        return EventTransaction.DEFAULT;
    }
}
