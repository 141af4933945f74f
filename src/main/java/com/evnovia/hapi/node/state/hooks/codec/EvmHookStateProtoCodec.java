/*
 * Reads and writes EvmHookState in protobuf wire format. parseImpl reads tags until the input runs
 * out and switches on the whole tag (field number shifted left three bits, OR the wire type). Each
 * known field is decoded into a local that starts at its default, and every other tag goes to
 * defaultCase, which rejects, collects or skips it. The two writeImpl overloads emit the fields in
 * field-number order, one to a stream and one into a byte array, and then append any unknown
 * fields the record carries. The static initialSizeOfUnknownFieldsArray is shared by every parse;
 * it only grows and sets the starting capacity of the next unknown-field list.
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
 * Protobuf codec for {@link EvmHookState} objects.
 */
public final class EvmHookStateProtoCodec extends Codec<EvmHookState> {

    /** Initial size of unknown fields array, if non-null. */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * maxDepth bounds how deeply messages may nest, and maxSize bounds the length of any single
     * nested message or bytes value.
     */
    @NonNull
    @Override
    protected final EvmHookState parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // type and extension point are held as Object so that each can be either an enum
            // constant or, for an ordinal this code does not know, the raw int.
            HookId temp_hook_id = null;
            Object temp_type = HookType.fromProtobufOrdinal(0);
            Object temp_extension_point = HookExtensionPoint.fromProtobufOrdinal(0);
            ContractID temp_hook_contract_id = null;
            Key temp_admin_key = null;
            Bytes temp_first_contract_storage_key = Bytes.EMPTY;
            Long temp_previous_hook_id = null;
            Long temp_next_hook_id = null;
            int temp_num_storage_slots = 0;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the loop normally, so input
                    // that stops exactly at a field boundary parses fine.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We are at the end of the input, so we can break out of the loop
                    break;
                }
                // The field number is the tag without its low three wire-type bits; for example,
                // tag 42 gives field 5 (admin_key) with wire type 2.
                final int field = tag >>> 3;
                // The schema lookup is used only in defaultCase, to tell an unknown field number
                // from a known field that arrived with the wrong wire type.
                final FieldDefinition f = EvmHookStateSchema.getField(field);
                // The switch matches the full tag, so a known field encoded with an unexpected
                // wire type misses its case and falls to default.
                switch (tag) {
                    case 10 -> {
                        // Parse field hook_id (1, MESSAGE, message)
                        if (strictMode && temp_hook_id != null) {
                            throw new ParseException("A non-repeated hook_id encountered more than once");
                        }
                        final HookId value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message decodes to HookId.DEFAULT rather than null, so an
                        // empty field that was present differs from an absent one.
                        if (messageLength == 0) {
                            value = HookId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "hook_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The input limit is narrowed to the end of this message so the nested
                            // parser cannot read past it. The nested parser must then end exactly
                            // there: with startPos 20 and length 5 the limit is 25, and stopping
                            // at 24 throws. The finally block restores the outer limit even when
                            // parsing fails.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = HookId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_hook_id = value;
                    }
                    // Tag 16 is field 2 with wire type 0 (varint).
                    case 16 -> {
                        // Parse field type (2, ENUM, enumType)
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final HookType value = HookType.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal this enum does not recognise is kept as an Integer instead of
                        // UNRECOGNIZED; for example, an unknown 7 is stored as 7.
                        temp_type = (value != HookType.UNRECOGNIZED) ? value : enumOrdinal;
                    }
                    case 24 -> {
                        // Parse field extension_point (3, ENUM, enumType)
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final HookExtensionPoint value = HookExtensionPoint.fromProtobufOrdinal(enumOrdinal);
                        temp_extension_point = (value != HookExtensionPoint.UNRECOGNIZED) ? value : enumOrdinal;
                    }
                    // This field uses the same length check, limit narrowing and exact-end check
                    // as hook_id, under tag 34 (field 4, length-delimited).
                    case 34 -> {
                        // Parse field hook_contract_id (4, MESSAGE, message)
                        if (strictMode && temp_hook_contract_id != null) {
                            throw new ParseException("A non-repeated hook_contract_id encountered more than once");
                        }
                        final ContractID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "hook_contract_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_hook_contract_id = value;
                    }
                    // This field also follows the hook_id pattern, under tag 42 (field 5).
                    case 42 -> {
                        // Parse field admin_key (5, MESSAGE, message)
                        if (strictMode && temp_admin_key != null) {
                            throw new ParseException("A non-repeated admin_key encountered more than once");
                        }
                        final Key value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                    }
                    // Tag 50 is field 6, length-delimited; readBytes bounds the byte count by
                    // maxSize.
                    case 50 -> {
                        // Parse field first_contract_storage_key (6, BYTES, bytes)
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_first_contract_storage_key = value;
                    }
                    // Tag 58 is field 7, encoded as a wrapper message whose only content is an
                    // int64 in field 1.
                    case 58 -> {
                        // Parse field previous_hook_id (7, boxed int64 value type)

                        // Read size of values type message
                        final int valueTypeMessageSize = input.readVarInt(false);
                        // If all bytes of value type were written then valueTypeMessageSize is greater than zero
                        final Long value;
                        // A zero-size wrapper still counts as present and decodes to 0L, not null.
                        if (valueTypeMessageSize > 0) {
                            // Read into value type message POJO
                            final long beforeLimit = input.limit();
                            // The limit is narrowed to the wrapper so the int64 read stays inside
                            // it, and it is restored afterwards.
                            input.limit(input.position() + valueTypeMessageSize);
                            // Read value type message field tag
                            final int valueFieldTag = input.readVarInt(false);
                            // These asserts expect the inner tag 8 (field 1, varint) and run only
                            // when assertions are enabled.
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readInt64(input);
                            input.limit(beforeLimit);
                        } else {
                            // If all bytes of value type not written, then we know the value is zero
                            value = 0L;
                        }

                        temp_previous_hook_id = value;
                    }
                    // Tag 66 is field 8, decoded exactly like previous_hook_id.
                    case 66 -> {
                        // Parse field next_hook_id (8, boxed int64 value type)

                        // Read size of values type message
                        final int valueTypeMessageSize = input.readVarInt(false);
                        // If all bytes of value type were written then valueTypeMessageSize is greater than zero
                        final Long value;
                        if (valueTypeMessageSize > 0) {
                            // Read into value type message POJO
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            // Read value type message field tag
                            final int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readInt64(input);
                            input.limit(beforeLimit);
                        } else {
                            // If all bytes of value type not written, then we know the value is zero
                            value = 0L;
                        }

                        temp_next_hook_id = value;
                    }
                    // Tag 72 is field 9, a varint read as an unsigned 32-bit value into an int.
                    case 72 -> {
                        // Parse field num_storage_slots (9, UINT32, uint32)
                        final int value = ProtoParserTools.readUint32(input);
                        temp_num_storage_slots = value;
                    }
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Unknown fields are sorted before the record is built. The largest list seen becomes
            // the starting capacity for later parses; for example, a parse that collects 3 unknown
            // fields raises it from 1 to 3.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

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
                    unknownFields);
        } catch (final Exception anyException) {
            // Exceptions that are already ParseException pass through unchanged and all others are
            // wrapped. Errors such as a failed assert are not Exceptions and propagate as they
            // are.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * defaultCase returns the possibly new unknown-field list, which the caller stores back into
     * its local.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf and is rejected before anything else.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Wire types above 5 are rejected; for example, tag 14 decodes to field 1 with wire type
        // 6.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                List<UnknownField> temp_unknownFields = unknownFields;
                if (temp_unknownFields == null) {
                    temp_unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                temp_unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                return temp_unknownFields;
            } else {
                // Skipping consumes the value so the loop resumes at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A field number found in the schema only reaches this point when its tag did not
            // match any case, meaning the wire type was wrong.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Fields are written in field-number order, and the enums go out through their ordinal
     * accessors rather than as enum values.
     */
    @Override
    protected final void writeImpl(@NonNull final EvmHookState data, @NonNull final WritableSequentialData out)
            throws IOException {

        ProtoWriterTools.writeMessage(out, EvmHookStateSchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        ProtoWriterTools.writeEnumProtoOrdinal(out, EvmHookStateSchema.TYPE, data.typeProtoOrdinal());
        ProtoWriterTools.writeEnumProtoOrdinal(out, EvmHookStateSchema.EXTENSION_POINT, data.extensionPointProtoOrdinal());
        ProtoWriterTools.writeMessage(out, EvmHookStateSchema.HOOK_CONTRACT_ID, data.hookContractId(), ContractID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, EvmHookStateSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeBytes(out, EvmHookStateSchema.FIRST_CONTRACT_STORAGE_KEY, data.firstContractStorageKey(), true);
        ProtoWriterTools.writeOptionalLong(out, EvmHookStateSchema.PREVIOUS_HOOK_ID, data.previousHookId());
        ProtoWriterTools.writeOptionalLong(out, EvmHookStateSchema.NEXT_HOOK_ID, data.nextHookId());
        ProtoWriterTools.writeInteger(out, EvmHookStateSchema.NUM_STORAGE_SLOTS, data.numStorageSlots(), true);
        // Unknown fields come after the known ones, each with a tag rebuilt from its field number
        // and wire-type ordinal; for example, field 12 with wire type 2 gives tag 98.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Each helper returns the number of bytes it wrote, and the offset advances by that amount.
     * output must have room from startOffset on, and measureRecord gives the size needed.
     */
    @Override
    protected final int writeImpl(@NonNull final EvmHookState data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EvmHookStateSchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, EvmHookStateSchema.TYPE, data.typeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, EvmHookStateSchema.EXTENSION_POINT, data.extensionPointProtoOrdinal());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EvmHookStateSchema.HOOK_CONTRACT_ID, data.hookContractId(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EvmHookStateSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmHookStateSchema.FIRST_CONTRACT_STORAGE_KEY, data.firstContractStorageKey(), true);
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, EvmHookStateSchema.PREVIOUS_HOOK_ID, data.previousHookId());
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, EvmHookStateSchema.NEXT_HOOK_ID, data.nextHookId());
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, EvmHookStateSchema.NUM_STORAGE_SLOTS, data.numStorageSlots(), true);
        for(UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The method returns the number of bytes written, not the final offset.
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(EvmHookState data) {
        // The size is whatever the record reports from its own protobufSize.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EvmHookState getDefaultInstance() {
        return EvmHookState.DEFAULT;
    }
}
