/*
 * Converts ContractStateChanges to and from protobuf wire bytes. The message has one known field,
 * tag 10 (field 1, length-delimited), and each occurrence is parsed by ContractStateChange's own
 * protobuf codec and added to a list. Any other tag goes to defaultCase, which rejects it, keeps
 * its raw bytes for re-emission or skips it. Both writers emit the list first and any kept unknown
 * fields after it. A static capacity hint is shared by every parse.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractStateChange;
import com.evnovia.hapi.streams.ContractStateChanges;
import com.evnovia.hapi.streams.schema.ContractStateChangesSchema;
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

/**
 * Define protobuf codec for reading and writing a ContractStateChanges object from/to protobuf
 */
public final class ContractStateChangesProtoCodec extends Codec<ContractStateChanges> {
    /**
     * Starting capacity for the unknown-field list. It is shared by all parses in the process and
     * raised with Math.max after any parse that kept unknown fields.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final ContractStateChanges parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested ContractStateChange parses receive maxDepth - 1. A value below zero means the
        // caller's nesting limit is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // The list starts as an immutable empty list, and addToList's returned list is
            // reassigned after each element.
            List<com.evnovia.hapi.streams.ContractStateChange> temp_contract_state_changes = Collections.emptyList();

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading a tag ends the loop normally instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Shifting off the three wire-type bits gives the field number. For example, tag
                // 10 gives field 1 and wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ContractStateChangesSchema.getField(field);
                // Matching the whole tag means field 1 with any wire type other than
                // length-delimited falls through to defaultCase and fails there as a bad tag.
                switch (tag) {
                    case 10 /*contract_state_changes field */:
                        {
                            final com.evnovia.hapi.streams.ContractStateChange value;
                            {
                                final int messageLength = input.readVarInt(false);
                                // An empty submessage is stored as ContractStateChange.DEFAULT
                                // without calling the nested parser.
                                if (messageLength == 0) {
                                    value = ContractStateChange.DEFAULT;
                                } else {
                                    // A single element's encoded length may not exceed maxSize
                                    // bytes.
                                    if (messageLength > maxSize) {
                                        throw new ParseException("contract_state_changes size " + messageLength
                                                + " is greater than max " + maxSize);
                                    }
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        // The declared length must lie inside the current limit.
                                        // For example, position 4, length 10 and limit 12 give 14
                                        // > 12, so this throws.
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        // The limit is narrowed so the nested codec sees only this
                                        // element's bytes.
                                        input.limit(startPos + messageLength);
                                        value = ContractStateChange.PROTOBUF.parse(
                                                input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                        // If the nested parse stops short of the declared length,
                                        // the framing no longer lines up and this throws.
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // The original limit is put back even on failure, so the
                                        // outer loop keeps its bound.
                                        input.limit(limitBefore);
                                    }
                                }
                            }

                            // maxSize also caps how many elements are accepted, checked before
                            // adding. With maxSize 2, a third element throws.
                            if (temp_contract_state_changes.size() >= maxSize) {
                                throw new ParseException(
                                        ("contract_state_changes size %d is greater than max maxSize")
                                                .formatted(temp_contract_state_changes.size()));
                            }
                            temp_contract_state_changes = ProtoParserTools.addToList(temp_contract_state_changes, value);
                            break;
                        }
                    default: // fall back to default due to unknown field
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // The finished list is made read-only when it is an UnmodifiableArrayList.
            if (temp_contract_state_changes instanceof UnmodifiableArrayList<?> ual) {
                ual.makeReadOnly();
            }
            // Sorting puts the kept unknown fields into their natural order before they are stored
            // in the record.
            if ($unknownFields != null) {
                // Sort the unknown fields into their natural order
                Collections.sort($unknownFields);
                // Remember the largest count seen so the next parse can size its list up front
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ContractStateChanges(
                    temp_contract_state_changes, $unknownFields);

        } catch (Exception anyException) {
            // Any non-ParseException, such as the buffer exceptions above, is wrapped, so only
            // ParseException leaves this method.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    // ================================================================================================================
    // Default Case Handler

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
        // The low three bits of the tag are the wire type.
        final int wireType = tag & 0x7;
        // Protobuf has no field 0, so this is treated as corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode fails on any field number the schema does not define.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is allocated lazily, with the shared capacity hint.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Without a kept list, the value is still consumed so parsing stays aligned.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // Only a known field number with an unexpected wire type reaches here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    // ================================================================================================================
    // Write Methods

    @Override
    protected final void writeImpl(
            @NonNull final ContractStateChanges data, @NonNull final WritableSequentialData out)
            throws IOException {

        // The list is written first, and unknown fields are appended after it.
        ProtoWriterTools.writeMessageList(out, ContractStateChangesSchema.CONTRACT_STATE_CHANGES, data.contractStateChanges(), ContractStateChange.PROTOBUF);
        if (!data.getUnknownFields().isEmpty())
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds each tag as (field << 3) | wire-type ordinal. For example, field 3 with
                // wire type 0 gives 24.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
    }

    @Override
    protected final int writeImpl(
            @NonNull final ContractStateChanges data, @NonNull final byte[] output, final int startOffset) {
        // offset accumulates each helper's reported byte count, so each write starts where the
        // last one ended.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ContractStateChangesSchema.CONTRACT_STATE_CHANGES, data.contractStateChanges(), ContractStateChange.PROTOBUF);
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the count of bytes written from startOffset.
        return (offset - startOffset);
    }

    // ================================================================================================================
    // Sizing Calculations

    /**
     * Returns the number of bytes that would be needed to encode this {@link ContractStateChanges}.
     *
     * @param data The data to measure.
     * @return the size that this object will be when written.
     */
    @Override
    public int measureRecord(ContractStateChanges data) {
        // Delegates to the record's protobufSize.
        return data.protobufSize();
    }

    /**
     * Return the default instance for this codec.
     *
     * @return the default instance for this codec
     */
    @Override
    public ContractStateChanges getDefaultInstance() {
        return ContractStateChanges.DEFAULT;
    }
}
