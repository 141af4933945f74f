/*
 * Converts a FixedCustomFeeList, a record holding one repeated FixedCustomFee field, to and from
 * protobuf wire bytes. parse reads tags until the input ends and appends each field-1 entry to a
 * list, in wire order. Each entry is decoded by FixedCustomFee.PROTOBUF.parse under a read limit
 * equal to its declared length and with maxDepth lowered by one. write emits the whole list with
 * writeMessageList. measure and fastEquals both run parse over the input.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.FixedCustomFee;
import com.evnovia.hapi.node.transaction.FixedCustomFeeList;
import com.evnovia.hapi.node.transaction.schema.FixedCustomFeeListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

public final class FixedCustomFeeListProtoCodec implements Codec<FixedCustomFeeList> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull FixedCustomFeeList parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Since every nested fee is parsed at maxDepth - 1, a value below zero here means the
        // nesting has gone too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the immutable empty list, so input with no fees yields an empty list
            // rather than null. Each new element must go through the list that addToList returns.
            List<FixedCustomFee> fees = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we reached the end of the object inside the message
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = FixedCustomFeeListSchema.getField(field);
                // Tag 10 is field 1 with wire type 2, because 1 << 3 | 2 = 10. Each occurrence
                // adds one fee.
                switch (tag) {
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final FixedCustomFee value;
                        // A zero-length entry is stored as FixedCustomFee.DEFAULT without calling
                        // the nested parser.
                        if (messageLength == 0) {
                            value = FixedCustomFee.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("fees size " + messageLength + " is greater than max 2097152");
                            }
                            // bound reads to the nested message's length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Fails when the declared length runs past the current limit. For
                                // example, position 10 with length 20 against a limit of 25 throws
                                // here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at this entry's
                                // end rather than reading into the next tag.
                                input.limit(startPos + messageLength);
                                value = FixedCustomFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // An entry whose parse stops before its declared end is rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs even when the nested parse throws, so the outer loop always
                                // gets its own limit back.
                                input.limit(limitBefore);
                            }
                        }

                        // The size check comes before the add, so the list holds at most 2097152
                        // fees.
                        if (fees.size() >= 2097152) {
                            throw new ParseException("fees size %d is greater than max 2097152".formatted(fees.size()));
                        }
                        fees = ProtoParserTools.addToList(fees, value);
                    }
                    // Any other tag comes here. Field 0 and wire types above 5 are errors, and
                    // unknown fields are skipped or rejected depending on strictMode. A known
                    // field number with the wrong wire type, such as tag 9 (field 1, wire type 1),
                    // raises the bad-tag error.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip the unknown field
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new FixedCustomFeeList(fees);
        } catch (Exception anyException) {
            // Anything other than a ParseException, such as the IOExceptions and buffer exceptions
            // above, is wrapped in one.
            if(anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final FixedCustomFeeList data, @NonNull final WritableSequentialData out) throws IOException {
        // Writes each fee as its own field-1 entry, which is what parse reads back into the list.
        ProtoWriterTools.writeMessageList(out, FixedCustomFeeListSchema.FEES, data.fees(), FixedCustomFee.PROTOBUF); // write repeated message
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts the bytes a full parse uses, as the change in position cast to int.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(FixedCustomFeeList data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FixedCustomFeeList item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes everything before comparing, so it throws on malformed input instead of
        // returning false.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FixedCustomFeeList getDefaultInstance() {
        return FixedCustomFeeList.DEFAULT;
    }
}
