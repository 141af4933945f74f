/*
 * Reads and writes ContractSlotUsage in protobuf wire format. parseImpl loops over tags until the
 * input ends and matches whole tags for contract_id (field 1), written_slot_keys (field 3) and
 * slot_reads (field 4). Each of these is a length-delimited nested message, parsed by its own
 * codec inside a temporarily narrowed input limit. Every other tag goes to defaultCase, which
 * rejects, keeps or skips it. Kept unknown fields are sorted and stored on the record, and both
 * writeImpl overloads write the known fields first and then replay those unknown fields. A static
 * capacity hint, shared by all parses, sizes the unknown-field list.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.ContractSlotUsage;
import com.evnovia.hapi.block.stream.trace.SlotRead;
import com.evnovia.hapi.block.stream.trace.schema.ContractSlotUsageSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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

/** Protobuf Codec for ContractSlotUsage */
public final class ContractSlotUsageProtoCodec extends Codec<ContractSlotUsage> {

    /**
     * Initial capacity for the UnknownFields array, raised to the largest number of unknown fields seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected final ContractSlotUsage parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // The check runs before any input is read, so a message nested too deep fails without
        // consuming its bytes.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.ContractID temp_contract_id = null;
            com.evnovia.hapi.block.stream.trace.WrittenSlotKeys temp_written_slot_keys = null;
            List<com.evnovia.hapi.block.stream.trace.SlotRead> temp_slot_reads = Collections.emptyList();
            // Stays null unless an unknown field is kept, and is passed to the record as null in
            // that case.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Tags are unsigned varints; reaching end of stream while reading one ends the
                    // loop instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // Protobuf tags pack the field number above three wire-type bits: 0xA is field 1,
                // 0x1A is field 3 and 0x22 is field 4, all with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                // f is non-null when the schema knows this field number, which lets defaultCase
                // tell a wrong wire type apart from a truly unknown field.
                final FieldDefinition f = ContractSlotUsageSchema.getField(field);
                // The switch matches the whole tag, so a known field number arriving with an
                // unexpected wire type falls through to default.
                switch (tag) {
                    case 0xA -> {
                        // Outside strict mode a second contract_id silently replaces the first;
                        // strict mode rejects it.
                        if (strictMode && temp_contract_id != null) {
                            throw new ParseException("A non-repeated contract_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ContractID value;
                        // A zero-length message becomes the default instance, and no nested parse
                        // is run.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contract_id size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // Narrowing the limit confines the nested parser to exactly
                            // messageLength bytes. At position 10 with limit 50 and length 8, the
                            // limit becomes 18 and the parser must stop exactly there, else
                            // BufferOverflowException; a length of 45 would pass 50 and throw
                            // BufferUnderflowException before the limit moves.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Bounds check here before setting the limit
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // We always reset the limit to what it was before we started
                                input.limit(limitBefore);
                            }
                        }
                        temp_contract_id = value;
                    }
                    case 0x1A -> {
                        // Same duplicate rule, zero-length default and bounded nested parse as
                        // contract_id, applied to field 3.
                        if (strictMode && temp_written_slot_keys != null) {
                            throw new ParseException("A non-repeated written_slot_keys encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.block.stream.trace.WrittenSlotKeys value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.block.stream.trace.WrittenSlotKeys.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("written_slot_keys size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Bounds check here before setting the limit
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.block.stream.trace.WrittenSlotKeys.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // We always reset the limit to what it was before we started
                                input.limit(limitBefore);
                            }
                        }
                        temp_written_slot_keys = value;
                    }
                    case 0x22 -> {
                        // slot_reads is repeated, so each occurrence appends one element and there
                        // is no duplicate check.
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.block.stream.trace.SlotRead value;
                        if (messageLength == 0) {
                            value = SlotRead.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "slot_reads size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Bounds check here before setting the limit
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SlotRead.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // We always reset the limit to what it was before we started
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending, so with maxSize 3 the fourth slot
                        // read is rejected.
                        if (temp_slot_reads.size() >= maxSize) {
                            throw new ParseException(
                                    "slot_reads size %d is greater than max maxSize".formatted(temp_slot_reads.size()));
                        }
                        // addToList may return a different list from the one it was given, so its
                        // result replaces temp_slot_reads; the shared empty list is replaced on
                        // the first element.
                        temp_slot_reads = ProtoParserTools.addToList(temp_slot_reads, value);
                    }
                    default -> {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // If the elements were collected into an UnmodifiableArrayList, it is sealed here,
            // after the last append, so the record holds a read-only list.
            if (temp_slot_reads instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Sorting stores the kept unknown fields in UnknownField's natural order, whatever
                // their order of arrival.
                Collections.sort($unknownFields);
                // The hint only grows: after a parse that kept 5 unknown fields, every later list
                // starts with a capacity of at least 5.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ContractSlotUsage(temp_contract_id, temp_written_slot_keys, temp_slot_reads, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions from nested parses pass through unchanged, while IOExceptions,
            // buffer exceptions and all others are wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /** Handles a tag that matches none of the known fields, returning the possibly created unknown fields list. */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type; for example, tag 41 gives field 5 with
        // wire type 1.
        final int wireType = tag & 7;
        // Field 0 is never valid in protobuf, and wire types 6 and 7 are undefined, so either one
        // marks corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // If we reach this code, then we have an invalid or unknown field.
        // Based on configuration we either ignore the field, or if strict mode, we throw an exception.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily on the first kept field, sized from the shared
                    // hint.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        // Reaching here means a schema field arrived with the wrong wire type, such as field 1
        // sent as a varint (tag 8), and that is always treated as an encoding error.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                + "]");
    }

    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(@NonNull ContractSlotUsage data, @NonNull WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order; each helper receives the record's value as is,
        // including a null message or an empty list.
        ProtoWriterTools.writeMessage(out, ContractSlotUsageSchema.CONTRACT_ID, data.contractId(), com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractSlotUsageSchema.WRITTEN_SLOT_KEYS, data.writtenSlotKeys(), com.evnovia.hapi.block.stream.trace.WrittenSlotKeys.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, ContractSlotUsageSchema.SLOT_READS, data.slotReads(), com.evnovia.hapi.block.stream.trace.SlotRead.PROTOBUF);
        // Unknown fields are replayed after the known ones. Each tag is rebuilt from the field
        // number and the wire-type ordinal, so field 7 with ordinal 2 gives 58, and the stored
        // bytes follow it.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(@NonNull ContractSlotUsage data, @NonNull byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset advances through the array,
        // and the difference from startOffset is the total length returned.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractSlotUsageSchema.CONTRACT_ID, data.contractId(), com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractSlotUsageSchema.WRITTEN_SLOT_KEYS, data.writtenSlotKeys(), com.evnovia.hapi.block.stream.trace.WrittenSlotKeys.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ContractSlotUsageSchema.SLOT_READS, data.slotReads(), com.evnovia.hapi.block.stream.trace.SlotRead.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(ContractSlotUsage data) {
        // Delegates to the record's own protobufSize rather than measuring the fields here.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public ContractSlotUsage getDefaultInstance() {
        return ContractSlotUsage.DEFAULT;
    }
}
