/*
 * Converts EVMTraceData records to and from the protobuf wire format. The parse method reads tags
 * until the input runs out, sends each tag to one branch per known field, and then builds an
 * immutable record from the lists and string it collected. Nested messages are read inside a
 * narrowed input limit that is restored afterwards. The write method emits fields one to five in
 * order and then any unknown fields that were kept. The measure and fastEquals methods both rely
 * on parse, and one static counter is shared by every parse call.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.ContractInitcode;
import com.evnovia.hapi.block.stream.trace.ContractSlotUsage;
import com.evnovia.hapi.block.stream.trace.EVMTraceData;
import com.evnovia.hapi.block.stream.trace.EvmTransactionLog;
import com.evnovia.hapi.block.stream.trace.schema.EVMTraceDataSchema;
import com.evnovia.hapi.streams.ContractAction;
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
 * ProtoCodec for the record type {@link EVMTraceData}.
 */
public final class EVMTraceDataProtoCodec extends Codec<EVMTraceData> {
    /**
     * Static and mutable, so it is shared by every parse on every thread. It starts at 1 and only
     * grows, to the largest count of unknown fields seen in one message, and later parses use it
     * as the starting capacity of their unknown-field list.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public EVMTraceData parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a call with maxDepth 0 still parses
        // this message but hands -1 to any submessage codec.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // The lists start as the immutable empty list, so each addToList result is assigned
            // back instead of adding in place.
            List<ContractInitcode> temp_initcodes = Collections.emptyList();
            List<ContractAction> temp_contract_actions = Collections.emptyList();
            List<ContractSlotUsage> temp_contract_slot_usages = Collections.emptyList();
            List<EvmTransactionLog> temp_logs = Collections.emptyList();
            // Missing fields keep protobuf defaults: repeated fields stay empty and the string
            // stays empty.
            String temp_error_details = "";
            // Stays null unless an unknown field is actually kept, so messages without unknown
            // fields allocate no list here.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reading the tag is the only place where running out of input ends the
                    // message normally; an end of input anywhere else is wrapped as a
                    // ParseException below.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // low 3 bits hold the wire type, the rest the field number
                final int field = tag >>> 3;
                // Looked up for every tag but only read in the default branch, to tell an unknown
                // field number from a known one with the wrong wire type.
                final FieldDefinition f = EVMTraceDataSchema.getField(field);
                // Matches the whole tag, so both the field number and the wire type must match.
                // For example, 10 is field 1 shifted left by 3 OR wire type 2 (length-delimited),
                // and 18, 26, 34 and 42 are fields 2 to 5 with that same wire type.
                switch (tag) {
                        // Parse field: EVMTraceData.initcodes
                    case 10 -> {
                        final ContractInitcode value;
                        final int messageLength = input.readVarInt(false);
                        // An empty embedded message decodes to the shared default without calling
                        // the nested codec.
                        if (messageLength == 0) {
                            value = ContractInitcode.DEFAULT;
                        } else {
                            // Caps the declared byte length of one embedded message at 2097152
                            // before any bytes are read.
                            if (messageLength > 2097152) {
                                throw new ParseException("initcodes size " + messageLength + " is greater than max "
                                        + 2097152);
                            }
                            // The outer limit and start are saved so the input can be narrowed to
                            // this submessage and widened again.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit before the current limit. For
                                // example, at position 100 with length 20 and limit 110, the end
                                // would be 120, so an underflow is thrown.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this submessage instead of reading into the outer fields.
                                input.limit(startPos + messageLength);
                                value = ContractInitcode.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes;
                                // stopping early counts as a malformed submessage.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs even when the nested parse throws, so the caller's view of
                                // the input is never left narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so each list holds at most 2097152 elements; the
                        // next one fails.
                        if (temp_initcodes.size() >= 2097152) {
                            throw new ParseException("initcodes size %d is greater than max %d"
                                    .formatted(temp_initcodes.size(), 2097152));
                        }
                        temp_initcodes = ProtoParserTools.addToList(temp_initcodes, value);
                    }
                        // Parse field: EVMTraceData.contract_actions
                    case 18 -> {
                        // Same steps as the initcodes branch, with ContractAction as the element
                        // type and its own default and codec.
                        final ContractAction value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ContractAction.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("contract_actions size " + messageLength
                                        + " is greater than " + "max " + 2097152);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractAction.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_contract_actions.size() >= 2097152) {
                            throw new ParseException("contract_actions size %d is greater than max %d"
                                    .formatted(temp_contract_actions.size(), 2097152));
                        }
                        temp_contract_actions = ProtoParserTools.addToList(temp_contract_actions, value);
                    }
                        // Parse field: EVMTraceData.contract_slot_usages
                    case 26 -> {
                        // Same steps as the initcodes branch, with ContractSlotUsage as the
                        // element type.
                        final ContractSlotUsage value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ContractSlotUsage.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("contract_slot_usages size " + messageLength
                                        + " is greater than max " + 2097152);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractSlotUsage.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_contract_slot_usages.size() >= 2097152) {
                            throw new ParseException("contract_slot_usages size %d is greater than max %d"
                                    .formatted(temp_contract_slot_usages.size(), 2097152));
                        }
                        temp_contract_slot_usages = ProtoParserTools.addToList(temp_contract_slot_usages, value);
                    }
                        // Parse field: EVMTraceData.logs
                    case 34 -> {
                        // Same steps as the initcodes branch, with EvmTransactionLog as the
                        // element type.
                        final EvmTransactionLog value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = EvmTransactionLog.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("logs size " + messageLength + " is greater than " + "max "
                                        + 2097152);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EvmTransactionLog.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_logs.size() >= 2097152) {
                            throw new ParseException("logs size %d is greater than max %d"
                                    .formatted(temp_logs.size(), 2097152));
                        }
                        temp_logs = ProtoParserTools.addToList(temp_logs, value);
                    }
                        // Parse field: EVMTraceData.error_details
                    case 42 -> {
                        // The string is capped at 2097152 by the same limit passed for the other
                        // fields.
                        final String value = ProtoParserTools.readString(input, 2097152);
                        // A field that appears more than once is overwritten, so the last value in
                        // the input is kept.
                        temp_error_details = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a tag below 8 is rejected
                        // here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 exist, so values 6 and 7 in the low three bits
                        // are rejected.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means this field number is not in the schema at all.
                        if (f == null) {
                            // Strict mode rejects any unknown field; otherwise it is either kept
                            // or skipped.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                // The list is created only when the first kept unknown field
                                // appears, sized by the shared counter.
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                // The raw field bytes are kept with the field number and wire
                                // type, so write can emit them again.
                                unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152)));
                            } else {
                                // Without strict mode or unknown-field parsing, the field is read
                                // past and dropped.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // A known field number with an unexpected wire type ends up here. For
                            // example, tag 8 is field 1 with wire type 0, while initcodes only
                            // accepts tag 10.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // Sorting by UnknownField's natural order makes the kept fields, and so their
                // write order, independent of input order.
                Collections.sort(unknownFields);
                // Raises the shared starting capacity used for later parses; it never shrinks.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new EVMTraceData(
                    temp_initcodes,
                    temp_contract_actions,
                    temp_contract_slot_usages,
                    temp_logs,
                    temp_error_details,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged, while any other exception, such as an
            // IOException or a buffer underflow or overflow, is wrapped in a new ParseException.
            if (anyException instanceof ParseException p) {
                throw p;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final EVMTraceData data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, 1 through 5.
        ProtoWriterTools.writeMessageList(out, EVMTraceDataSchema.INITCODES, data.initcodes(), ContractInitcode.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, EVMTraceDataSchema.CONTRACT_ACTIONS, data.contractActions(), ContractAction.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, EVMTraceDataSchema.CONTRACT_SLOT_USAGES, data.contractSlotUsages(), ContractSlotUsage.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, EVMTraceDataSchema.LOGS, data.logs(), EvmTransactionLog.PROTOBUF);
        ProtoWriterTools.writeString(out, EVMTraceDataSchema.ERROR_DETAILS, data.errorDetails(), true);
        // Unknown fields are written after all known ones, in the order stored on the record.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type ordinal, the reverse of
                // ProtoConstants.get(wireType) in parse. For example, field 7 with wire type 0
                // gives 56.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The kept bytes are copied as they were stored, after the tag, with nothing added
                // by this method.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the number of bytes taken by one message read from the input.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing, so the input is left positioned after the message and the cost is a
        // full decode.
        final long start = input.position();
        final EVMTraceData ignored = this.parse(input);
        final long end = input.position();
        // The distance between the two positions is the number of bytes the parse consumed.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final EVMTraceData data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final EVMTraceData item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is found by decoding the input in full and comparing it with equals; the input
        // is advanced past the message.
        return item.equals(this.parse(input));
    }

    @Override
    public EVMTraceData getDefaultInstance() {
        return EVMTraceData.DEFAULT;
    }
}
