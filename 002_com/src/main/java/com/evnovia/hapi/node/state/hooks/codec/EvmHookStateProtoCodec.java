/*
 * Converts EvmHookState records to and from protobuf wire bytes. Parsing reads one tag at a time
 * and keeps each known field in a local variable. A later occurrence of the same field overwrites
 * an earlier one. The record is built only once the input is used up. Nested messages are parsed
 * by narrowing the input limit to their declared length and calling the nested type's codec with
 * one less depth. The two write methods emit fields 1 through 9 in order, to a stream or to a byte
 * array, and then append any kept unknown fields. The measure and equality helpers rely on a full
 * parse.
 */
package com.evnovia.hapi.node.state.hooks.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.hooks.HookExtensionPoint;
import com.evnovia.hapi.node.state.hooks.EvmHookState;
import com.evnovia.hapi.node.state.hooks.HookType;
import com.evnovia.hapi.node.state.hooks.schema.EvmHookStateSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for EvmHookState.
 */
public final class EvmHookStateProtoCodec implements Codec<EvmHookState> {
    /**
     * Initial capacity for unknown field lists, raised to the largest count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Default constructor
     */
    public EvmHookStateProtoCodec() {
    }

    /**
     * Parses one EvmHookState from the input's current position up to its limit. maxDepth is
     * reduced by one for each nested message, so a chain of nested messages deeper than the
     * starting maxDepth fails. maxSize caps the declared length of each nested message and bytes
     * field. Any failure, whether a ParseException, an IOException or a buffer exception, reaches
     * the caller as a ParseException.
     */
    @Override
    @NonNull
    public EvmHookState parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // This check runs before any bytes are read, so a nested call that receives maxDepth - 1 =
        // -1 fails at once instead of parsing deeper.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // A null message field means the field never appeared. This is kept separate from an
            // empty message, which parses to that type's DEFAULT.
            HookId temp_hook_id = null;
            // Enum fields hold either the enum constant or the raw ordinal when unrecognized
            Object temp_type = HookType.fromProtobufOrdinal(0);
            // Both enum fields start at the constant for ordinal 0, so an absent enum field parses
            // the same as an explicit zero.
            Object temp_extension_point = HookExtensionPoint.fromProtobufOrdinal(0);
            ContractID temp_hook_contract_id = null;
            Key temp_admin_key = null;
            // An absent bytes field becomes Bytes.EMPTY rather than null.
            Bytes temp_first_contract_storage_key = Bytes.EMPTY;
            // The wrapped longs stay null when absent. When the field is present they get a value,
            // even if that value is 0.
            Long temp_previous_hook_id = null;
            Long temp_next_hook_id = null;
            // An absent num_storage_slots reads as 0.
            int temp_num_storage_slots = 0;

            // Holds the unknown fields
            List<UnknownField> $unknownFields = null;
            // The loop runs until the input has no bytes left. Each pass reads one field, and for
            // a repeated field the last value read wins.
            while (input.hasRemaining()) {

                final int tag;
                try {
                    // If the input ends while a tag is being read, parsing simply stops instead of
                    // failing. The fields read so far are then used to build the record.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }

                // The field number is the tag without its low three wire-type bits. For example,
                // tag 34 gives 34 >>> 3 = 4, with wire type 34 & 7 = 2.
                final int field = tag >>> 3;

                // Determine the field in order to handle invalid protobuf data
                FieldDefinition f = EvmHookStateSchema.getField(field);

                // The switch matches the full tag, not just the field number. A known field sent
                // with the wrong wire type therefore drops to default. For example, field 2 sent
                // as length-delimited has tag 18 and takes that path.
                switch (tag) {
                    case 10: { // hook_id
                        HookId value = null;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length hook_id parses to HookId.DEFAULT, not null, so the record
                        // still shows the field as present.
                        if (messageLength == 0) {
                            value = HookId.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // changed or any nested bytes are read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "hook_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            HookId parsedValue = null;
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the declared length runs past the current limit, parsing
                                // fails here rather than reading bytes that belong to an enclosing
                                // message.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser treat the end of
                                // this submessage as the end of its input.
                                input.limit(startPos + messageLength);
                                parsedValue = HookId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes.
                                // Stopping early, for example on a truncated tag, fails here.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so it comes back whether
                                // the nested parse succeeds or throws.
                                input.limit(limitBefore);
                            }
                            value = parsedValue;
                        }
                        temp_hook_id = value;
                        break;
                    }
                    case 16: { // type
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        HookType value = HookType.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal that HookType does not recognize is kept as a boxed Integer
                        // instead of being dropped. For example, wire value 7 with no matching
                        // constant is stored as Integer 7 for the record to hold.
                        temp_type = value != HookType.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                        break;
                    }
                    case 24: { // extension_point
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        HookExtensionPoint value = HookExtensionPoint.fromProtobufOrdinal(enumOrdinal);
                        // The same rule applies as for type: an unrecognized extension point
                        // ordinal is kept as its raw Integer.
                        temp_extension_point = value != HookExtensionPoint.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                        break;
                    }
                    // Follows the same bounded nested-message steps as hook_id, using ContractID's
                    // codec and its DEFAULT for a zero length.
                    case 34: { // hook_contract_id
                        ContractID value = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "hook_contract_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            ContractID parsedValue = null;
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                parsedValue = ContractID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                            value = parsedValue;
                        }
                        temp_hook_contract_id = value;
                        break;
                    }
                    // Follows the same bounded nested-message steps, using Key's codec and
                    // Key.DEFAULT for a zero length.
                    case 42: { // admin_key
                        Key value = null;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            Key parsedValue = null;
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                parsedValue = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                            value = parsedValue;
                        }
                        temp_admin_key = value;
                        break;
                    }
                    case 50: { // first_contract_storage_key
                        // readBytes is given maxSize as the largest length it will read for this
                        // field.
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_first_contract_storage_key = value;
                        break;
                    }
                    case 58: { // previous_hook_id
                        // previous_hook_id arrives as a wrapper message holding one int64 field. A
                        // zero-length wrapper yields 0L, so an explicit zero stays distinct from
                        // absence (null).
                        int valueTypeMessageSize = input.readVarInt(false);
                        Long value = 0L;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit(); // Save limit before reading value type
                            // message
                            input.limit(input.position() + valueTypeMessageSize); // Set limit we will parse
                            final int valueFieldTag = input.readVarInt(false);
                            // The field-number and wire-type checks run only when Java assertions
                            // are enabled. Without assertions the int64 is read whatever the inner
                            // tag is.
                            assert valueFieldTag >>> 3
                                    == 1; // Assert that it is field number 1 as defined in protobuf
                            // Ensure that the wire type matches the wire type in the proto definition of 'value'
                            // field.
                            assert ((valueFieldTag & 7) == 0);
                            value = ProtoParserTools.readInt64(input);
                            // The limit is put back so the outer loop can keep reading the fields
                            // that follow.
                            input.limit(beforeLimit); // Restore the limit
                        }
                        temp_previous_hook_id = value;
                        break;
                    }
                    // next_hook_id uses the same wrapper decoding as previous_hook_id, with 0L for
                    // an empty wrapper.
                    case 66: { // next_hook_id
                        int valueTypeMessageSize = input.readVarInt(false);
                        Long value = 0L;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit(); // Save limit before reading value type
                            // message
                            input.limit(input.position() + valueTypeMessageSize); // Set limit we will parse
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3
                                    == 1; // Assert that it is field number 1 as defined in protobuf
                            // Ensure that the wire type matches the wire type in the proto definition of 'value'
                            // field.
                            assert ((valueFieldTag & 7) == 0);
                            value = ProtoParserTools.readInt64(input);
                            input.limit(beforeLimit); // Restore the limit
                        }
                        temp_next_hook_id = value;
                        break;
                    }
                    case 72: { // num_storage_slots
                        // num_storage_slots is read as an unsigned 32-bit varint into an int.
                        final int value = ProtoParserTools.readUint32(input);
                        temp_num_storage_slots = value;
                        break;
                    }
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a tag of 0 to 7 is
                        // rejected outright.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) { // only 0 to 5 wire types are defined
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // Handle unknown fields
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                if (parseUnknownFields) {
                                    if ($unknownFields == null) {
                                        // The list is created only when the first unknown field
                                        // appears. Its starting capacity is the largest
                                        // unknown-field count seen by any earlier parse.
                                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                    }

                                    // extractField reads the field's encoded value so it can be
                                    // written back later. The field number and wire type are
                                    // recorded beside it.
                                    $unknownFields.add(new UnknownField(
                                            field,
                                            ProtoConstants.get(wireType),
                                            ProtoParserTools.extractField(
                                                    input, ProtoConstants.get(wireType), maxSize)));
                                } else {
                                    // When unknown fields are not kept, their bytes are skipped so
                                    // the next tag lines up.
                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                                }
                            }

                        } else {
                            // This is reached when the field number is in the schema but the wire
                            // type does not match its case. The error names the tag, field and
                            // wire type.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }

                        break;
                    }
                }
            }

            // Sort unknown fields and remember the largest count for future allocations
            if ($unknownFields != null) {
                // Sorting makes the stored order of unknown fields follow UnknownField's natural
                // ordering rather than their arrival order.
                Collections.sort($unknownFields);

                // The static capacity only grows. For example, after a parse that kept 3 unknown
                // fields, later lists start with capacity 3.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            //  Build the object.
            return new EvmHookState(
                    temp_hook_id,
                    temp_type,
                    temp_extension_point,
                    temp_hook_contract_id,
                    temp_admin_key,
                    temp_first_contract_storage_key,
                    temp_previous_hook_id,
                    temp_next_hook_id,
                    temp_num_storage_slots,
                    $unknownFields);

        } catch (Exception anyException) {
            // A ParseException is rethrown as is. Every other exception, including the buffer
            // exceptions from the length checks, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes the fields in ascending field-number order to the stream. Absent optional values and
     * default-valued fields are handled by the ProtoWriterTools calls. The true flags on fields 6
     * and 9 are passed straight through to those calls.
     */
    @Override
    public void write(@NonNull final EvmHookState data, @NonNull final WritableSequentialData out) throws IOException {

        // Write a tag or field number for field number 1 as defined in protobuf.
        ProtoWriterTools.writeMessage(out, EvmHookStateSchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        // Write a tag or field number for field number 2 as defined in
        // protobuf.
        ProtoWriterTools.writeEnumProtoOrdinal(out, EvmHookStateSchema.TYPE, data.typeProtoOrdinal());
        // Write a tag or field number for field number 3 as defined in
        // protobuf.
        ProtoWriterTools.writeEnumProtoOrdinal(
                out, EvmHookStateSchema.EXTENSION_POINT, data.extensionPointProtoOrdinal());
        // Write a tag or field number for field number 4 as defined in protobuf.
        ProtoWriterTools.writeMessage(
                out, EvmHookStateSchema.HOOK_CONTRACT_ID, data.hookContractId(), ContractID.PROTOBUF);
        // Write a tag or field number for field number 5 as defined in protobuf.
        ProtoWriterTools.writeMessage(out, EvmHookStateSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        // Write a tag or field number for field number 6 as defined in
        // protobuf.
        ProtoWriterTools.writeBytes(
                out,
                EvmHookStateSchema.FIRST_CONTRACT_STORAGE_KEY,
                data.firstContractStorageKey(),
                true);
        // Write a tag or field number for field number 7 as defined in protobuf.
        ProtoWriterTools.writeOptionalLong(out, EvmHookStateSchema.PREVIOUS_HOOK_ID, data.previousHookId());
        // Write a tag or field number for field number 8 as defined in protobuf.
        ProtoWriterTools.writeOptionalLong(out, EvmHookStateSchema.NEXT_HOOK_ID, data.nextHookId());
        // Write a tag or field number for field number 9 as defined in protobuf.
        ProtoWriterTools.writeInteger(out, EvmHookStateSchema.NUM_STORAGE_SLOTS, data.numStorageSlots(),
                true);

        // Unknown fields go after all known fields. Each tag is rebuilt as field << 3 | wire-type
        // ordinal; for example, field 12 with wire type 2 gives 98. This assumes the wire-type
        // enum's ordinals match the numbers that ProtoConstants.get mapped from during parsing.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same encoding as the stream method into output, starting at startOffset, and
     * returns the number of bytes written. The array must already be large enough; measureRecord
     * gives the needed size.
     */
    @Override
    public int write(@NonNull final EvmHookState data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, and adding that to offset moves the
        // write position forward.
        int offset = startOffset;
        // Write field
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EvmHookStateSchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        // Write field
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, EvmHookStateSchema.TYPE, data.typeProtoOrdinal());
        // Write field
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, EvmHookStateSchema.EXTENSION_POINT, data.extensionPointProtoOrdinal());
        // Write field
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, EvmHookStateSchema.HOOK_CONTRACT_ID, data.hookContractId(), ContractID.PROTOBUF);
        // Write field
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EvmHookStateSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        // Write field
        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                EvmHookStateSchema.FIRST_CONTRACT_STORAGE_KEY,
                data.firstContractStorageKey(), true);
        // Write field
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(
                output, offset, EvmHookStateSchema.PREVIOUS_HOOK_ID, data.previousHookId());
        // Write field
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(
                output, offset, EvmHookStateSchema.NEXT_HOOK_ID, data.nextHookId());
        // Write field
        offset += ProtoArrayWriterTools.writeUInt32(
                output, offset, EvmHookStateSchema.NUM_STORAGE_SLOTS, data.numStorageSlots(),
                true);
        // Unknown fields are written the same way as in the stream method: the tag as an unsigned
        // varint, then the stored bytes.
        for (var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the length written, not the end offset. For example, startOffset 10 with offset
        // ending at 42 returns 32.
        return offset - startOffset;
    }

    /**
     * Finds the encoded length by fully parsing from the current position with Codec's
     * single-argument parse. The input position ends up after the parsed message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        // The distance between the two positions is narrowed to int for the return value.
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final EvmHookState data) {
        // The size comes from the record's own protobufSize, not from encoding it again.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final EvmHookState item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input into a new record and compares it with equals. This consumes the
        // input, and any parse failure propagates instead of returning false.
        return item.equals(parse(input));
    }

    @Override
    public EvmHookState getDefaultInstance() {
        // The shared EvmHookState.DEFAULT instance is returned.
        return EvmHookState.DEFAULT;
    }
}
