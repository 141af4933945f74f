/*
 * Converts ContractStateChange records to and from protobuf wire bytes. parseImpl reads tags until
 * input runs out. Tag 10 (field 1, length-delimited) is parsed as a nested ContractID, each tag 18
 * (field 2, length-delimited) adds one StorageChange, and any other tag goes to defaultCase, which
 * rejects the field, keeps its raw bytes or skips it. Both writeImpl overloads emit contract_id
 * first, then the storage changes, then any kept unknown fields, so those come back out after the
 * known fields. The static $initialSizeOfUnknownFieldsArray is shared by every parse and only
 * grows.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.ContractStateChange;
import com.evnovia.hapi.streams.StorageChange;
import com.evnovia.hapi.streams.schema.ContractStateChangeSchema;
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
 * Define protobuf codec for reading and writing a ContractStateChange object from/to protobuf
 */
public final class ContractStateChangeProtoCodec extends Codec<ContractStateChange> {
    /**
     * Initial capacity for the unknown-field list made in defaultCase. It is static, so every
     * parse in the process shares it, and it is raised with Math.max after any parse that kept
     * unknown fields. It never shrinks below the largest count seen.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final ContractStateChange parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse receives maxDepth - 1, so this rejects messages nested too deeply. For
        // example, with maxDepth 0 this message is read, but a non-empty contract_id calls
        // ContractID's parser with -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Stays null when contract_id is absent. Strict mode also uses null to detect a second
            // occurrence.
            ContractID temp_contract_id = null;
            // addToList's result is always reassigned, so the list held here may be replaced
            // rather than changed in place.
            List<com.evnovia.hapi.streams.StorageChange> temp_storage_changes = Collections.emptyList();

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException here means the data ended between fields, so the loop stops
                    // and the fields read so far are kept.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag without its low three wire-type bits. For example,
                // tag 18 gives field 2 and wire type 2.
                final int field = tag >>> 3;
                // f is null for field numbers the schema does not define. defaultCase uses this to
                // tell unknown fields from badly encoded known ones.
                final FieldDefinition f = ContractStateChangeSchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field sent with
                // another wire type, such as tag 8 (field 1, varint), misses both cases and fails
                // in defaultCase.
                switch (tag) {
                    case 10 /*contract_id field */:
                        {
                            // In lenient mode a repeated contract_id is accepted, and the last one
                            // read wins.
                            if (strictMode && temp_contract_id != null) {
                                throw new ParseException("A non-repeated contract_id encountered more than once");
                            }

                            final ContractID value;
                            {
                                final int messageLength = input.readVarInt(false);
                                // A zero-length message becomes ContractID.DEFAULT without calling
                                // the nested parser or touching the limit.
                                if (messageLength == 0) {
                                    value = ContractID.DEFAULT;
                                } else {
                                    // maxSize caps the byte length of a single nested message
                                    // before any of it is read.
                                    if (messageLength > maxSize) {
                                        throw new ParseException("contract_id size " + messageLength
                                                + " is greater than max " + maxSize);
                                    }
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        // The length must fit inside the current limit, which may
                                        // already be an outer message's end. For example, startPos
                                        // 10, length 20 and limit 25 give 30 > 25, so this throws.
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        // Narrowing the limit makes the nested parser stop at this
                                        // submessage's end instead of reading into the next field.
                                        input.limit(startPos + messageLength);
                                        value = ContractID.PROTOBUF.parse(
                                                input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                        // The nested parse must consume exactly messageLength
                                        // bytes. Ending early breaks the framing and raises an
                                        // overflow.
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // The outer limit is restored in finally, so it is back in
                                        // place even when the nested parse throws.
                                        input.limit(limitBefore);
                                    }
                                }
                            }

                            temp_contract_id = value;
                            break;
                        }
                    // Every tag-18 occurrence adds one element, in the order read. A zero-length
                    // occurrence adds StorageChange.DEFAULT.
                    case 18 /*storage_changes field */:
                        {
                            final com.evnovia.hapi.streams.StorageChange value;
                            {
                                final int messageLength = input.readVarInt(false);
                                if (messageLength == 0) {
                                    value = StorageChange.DEFAULT;
                                } else {
                                    if (messageLength > maxSize) {
                                        throw new ParseException("storage_changes size " + messageLength
                                                + " is greater than max " + maxSize);
                                    }
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = StorageChange.PROTOBUF.parse(
                                                input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        input.limit(limitBefore);
                                    }
                                }
                            }

                            // maxSize also caps the number of elements, checked before each add.
                            // With maxSize 3, the fourth element throws while the size is 3.
                            if (temp_storage_changes.size() >= maxSize) {
                                throw new ParseException(
                                        ("storage_changes size %d is greater than max maxSize")
                                                .formatted(temp_storage_changes.size()));
                            }
                            temp_storage_changes = ProtoParserTools.addToList(temp_storage_changes, value);
                            break;
                        }
                    default: // fall back to default due to unknown field
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Freezes the list when it is an UnmodifiableArrayList, so the record's list cannot be
            // changed after parsing.
            if (temp_storage_changes instanceof UnmodifiableArrayList<?> ual) {
                ual.makeReadOnly();
            }
            // $unknownFields is still null when nothing was kept, and it is passed to the
            // constructor as null.
            if ($unknownFields != null) {
                // Sort the unknown fields into their natural order
                Collections.sort($unknownFields);
                // Remember the largest count seen so the next parse can size its list up front
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ContractStateChange(
                    temp_contract_id, temp_storage_changes, $unknownFields);

        } catch (Exception anyException) {
            // A ParseException is rethrown as is. IOExceptions from defaultCase and the buffer
            // exceptions above are wrapped, so callers only ever see ParseException.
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
        // The wire type is the low three bits of the tag.
        final int wireType = tag & 0x7;
        // Field number 0 is invalid in protobuf, so it is rejected even in lenient mode.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                // The field's raw bytes are kept with its number and wire type so the writers can
                // emit it again.
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is created only when the first unknown field is kept, so
                        // messages without unknown fields allocate nothing.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping still advances the input past the value, so the next tag read
                    // starts in the right place.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // Reached when the schema knows the field number but the tag matched no case, meaning
            // the wire type is wrong for that field.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // The list may be newly created, so the caller must store the returned reference.
        return $unknownFields;
    }

    // ================================================================================================================
    // Write Methods

    @Override
    protected final void writeImpl(
            @NonNull final ContractStateChange data, @NonNull final WritableSequentialData out)
            throws IOException {

        // The write order is contract_id, then storage changes, then unknown fields, matching the
        // fixed order both writers use.
        ProtoWriterTools.writeMessage(out, ContractStateChangeSchema.CONTRACT_ID, data.contractId(), ContractID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, ContractStateChangeSchema.STORAGE_CHANGES, data.storageChanges(), StorageChange.PROTOBUF);
        // Each kept field's tag is rebuilt from its field number and wire-type ordinal, then its
        // stored bytes follow unchanged. For example, field 5 with wire type 2 gives tag 42.
        if (!data.getUnknownFields().isEmpty())
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
    }

    @Override
    protected final int writeImpl(
            @NonNull final ContractStateChange data, @NonNull final byte[] output, final int startOffset) {
        // The offset advances by the byte count each helper returns, so each write starts where
        // the previous one ended.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractStateChangeSchema.CONTRACT_ID, data.contractId(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ContractStateChangeSchema.STORAGE_CHANGES, data.storageChanges(), StorageChange.PROTOBUF);
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return (offset - startOffset);
    }

    // ================================================================================================================
    // Sizing Calculations

    /**
     * Returns the number of bytes that would be needed to encode this {@link ContractStateChange}.
     *
     * @param data The data to measure.
     * @return the size that this object will be when written.
     */
    @Override
    public int measureRecord(ContractStateChange data) {
        // The size comes from the record's own protobufSize, not from this codec.
        return data.protobufSize();
    }

    /**
     * Return the default instance for this codec.
     *
     * @return the default instance for this codec
     */
    @Override
    public ContractStateChange getDefaultInstance() {
        return ContractStateChange.DEFAULT;
    }
}
