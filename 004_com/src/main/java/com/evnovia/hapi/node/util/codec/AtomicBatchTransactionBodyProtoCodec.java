/*
 * Decodes and encodes AtomicBatchTransactionBody in protobuf wire format, where the message holds
 * one repeated bytes field of transactions. parse reads tags until the input runs out, appends
 * each field 1 value to a list and builds the body from it. write emits that list back as field 1
 * records, and measure and fastEquals both work by running a full parse. Every failure leaves
 * parse as a ParseException.
 */
package com.evnovia.hapi.node.util.codec;

import com.evnovia.hapi.node.util.AtomicBatchTransactionBody;
import com.evnovia.hapi.node.util.schema.AtomicBatchTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class AtomicBatchTransactionBodyProtoCodec implements Codec<AtomicBatchTransactionBody> {
    @NonNull
    @Override
    public AtomicBatchTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // The message has no nested messages, so depth is checked only here; a negative depth
        // fails before any input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                // Starts as the shared empty list; the list returned by each add replaces it.
                List<Bytes> temp_transactions = Collections.emptyList();

                while (true) {
                    while (input.hasRemaining()) {
                        int tag;
                        try {
                            // Reaching end of stream while reading a tag is treated as a normal
                            // end of message and returns what was read so far.
                            tag = input.readVarInt(false);
                        } catch (EOFException e) {
                            return new AtomicBatchTransactionBody(temp_transactions);
                        }

                        // A tag packs the field number above the low three wire-type bits; for
                        // example tag 10 is 1 << 3 | 2, field 1 with the length-delimited wire
                        // type.
                        int field = tag >>> 3;
                        FieldDefinition f = AtomicBatchTransactionBodySchema.getField(field);
                        // Only the exact tag 10 is accepted for transactions; field 1 with any
                        // other wire type reaches default and fails with the bad tag error.
                        switch (tag) {
                            case 10:
                                // Each occurrence of field 1 adds one entry, so entries keep their
                                // input order; the read is capped at 2097152.
                                Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                                // Checked before adding, so the list holds at most 2097152
                                // entries.
                                if (temp_transactions.size() >= 2097152) {
                                    throw new ParseException("transactions size %d is greater than max 2097152"
                                            .formatted(temp_transactions.size()));
                                }

                                temp_transactions = ProtoParserTools.addToList(temp_transactions, value);
                                break;
                            default:
                                int wireType = tag & 7;
                                // Field number 0 is never valid in protobuf.
                                if (field == 0) {
                                    throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                                }

                                // Protobuf defines wire types 0 to 5 only.
                                if (wireType > 5) {
                                    throw new IOException("Cannot understand wire_type of " + wireType);
                                }

                                // A field not in the schema is rejected in strict mode and
                                // otherwise skipped by its wire type, so input with extra fields
                                // still parses; skipped fields are not kept.
                                if (f == null) {
                                    if (strictMode) {
                                        throw new UnknownFieldException(field);
                                    }

                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                    break;
                                }

                                throw new IOException(
                                        "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }

                    // The input ran out between fields, the normal end of a message.
                    return new AtomicBatchTransactionBody(temp_transactions);
                }
            } catch (Exception exception) {
                // Wraps anything that is not already a ParseException, such as the IOExceptions
                // above, so callers handle only ParseException.
                Exception anyException = exception;
                if (anyException instanceof ParseException) {
                    ParseException parseException = (ParseException) anyException;
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }
    }

    public void write(@NonNull AtomicBatchTransactionBody data, @NonNull WritableSequentialData out)
            throws IOException {
        // Writes each list entry as its own field 1 record, the layout parse reads back.
        ProtoWriterTools.writeBytesList(out, AtomicBatchTransactionBodySchema.TRANSACTIONS, data.transactions());
    }

    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Returns the bytes one parse consumes, from the position before to the position after;
        // this advances the input.
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(AtomicBatchTransactionBody data) {
        // Uses the size cached by the body instead of reading input.
        return data.protobufSize();
    }

    public boolean fastEquals(@NonNull AtomicBatchTransactionBody item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Does a full parse and compares with equals, so it costs as much as parse, and a parse
        // error is thrown rather than returned as false.
        return item.equals(this.parse(input));
    }

    @Override
    public AtomicBatchTransactionBody getDefaultInstance() {
        return AtomicBatchTransactionBody.DEFAULT;
    }
}
