package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.hooks.EvmHook;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.hapi.node.hooks.HookCreationDetails.HookOneOfType;
import com.evnovia.hapi.node.hooks.HookExtensionPoint;
import com.evnovia.hapi.node.hooks.schema.HookCreationDetailsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Protobuf codec for HookCreationDetails: enum extension point, int64 hook id, a one-member "hook"
 * oneof and a nested admin key.
 */
public final class HookCreationDetailsProtoCodec extends Codec<HookCreationDetails> {
/**
 * This static field is shared by every parse and only grows; it is the starting capacity of
 * unknown-field lists.
 */
static  private int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from bytes. This method assumes encoding according to the protobuf spec.
     *
     * @param input           The bytes to parse from
     * @param strictMode      Whether repeated singular fields and unknown fields are rejected
     * @param parseUnknownFields Whether unknown fields are collected instead of skipped
     * @param maxDepth A guard against malicious data that might cause stack overflow in parser.
     * @throws ParseException if data in the byte array is malformed according to the protobuf spec
     *                        for the object type.
     */
    @Override
    @NonNull
    protected final HookCreationDetails parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Declared as Object because it holds either the enum or, for an unrecognized ordinal,
            // the raw Integer. The raw value is written back unchanged through
            // extensionPointProtoOrdinal.
            Object temp_extension_point = HookExtensionPoint.fromProtobufOrdinal(0);
            long temp_hook_id = 0L;
            OneOf<HookOneOfType> temp_hook = HOOK_UNSET;
            Key temp_admin_key = null;
            int tag = 0;

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    // We are done reading
                    break;
                }
                // Parse the next field and its value
                final int field = tag >>> 3;
                final FieldDefinition f = HookCreationDetailsSchema.getField(field);
                // Tags: 8 is field 1 varint, 16 is field 2 varint, 26 is field 3 length-delimited,
                // 34 is field 4 length-delimited. Any other wire type for these fields is rejected
                // in defaultCase.
                switch (tag) {
                    case 8 -> {
                        // #/extensionPoint
                        final Object value;
                        int enumOrdinal = ProtoParserTools.readEnum(input);
                        HookExtensionPoint protoEnum = HookExtensionPoint.fromProtobufOrdinal(enumOrdinal);
                        // Unrecognized ordinals are kept as raw integers
                        value = (protoEnum == HookExtensionPoint.UNRECOGNIZED) ? enumOrdinal : protoEnum;

                        temp_extension_point = value;
                    }
                    // Scalar fields have no duplicate check even in strict mode. A repeated hookId
                    // just overwrites the earlier value.
                    case 16 -> {
                        // #/hookId
                        final long value = ProtoParserTools.readInt64(input);

                        temp_hook_id = value;
                    }
                    case 26 -> {
                        // #/evmHook
                        if (strictMode && !temp_hook.equals(HOOK_UNSET)) {
                            throw new ParseException("A non-repeated hook encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final EvmHook value;
                        // A zero length is an empty message, so the default instance is used.
                        if (messageLength == 0) {
                            value = EvmHook.DEFAULT;
                        } else {
                            // This caps one nested message at maxSize before any limit change.
                            if (messageLength > maxSize) {
                                throw new ParseException("evm_hook size " + messageLength + " is greater than max "+ maxSize);
                            }

                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length past the current limit means the data is
                                // truncated.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is narrowed to the end of the nested message so the
                                // child cannot read past it. For example, startPos 20 and length
                                // 30 give a limit of 50.
                                input.limit(startPos + messageLength);
                                // maxDepth - 1 charges one level per nested message.
                                value = EvmHook.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The child must consume exactly messageLength bytes.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally keeps the outer view intact when
                                // the child throws.
                                input.limit(limitBefore);
                            }
                        }

                        temp_hook = new OneOf<>(HookOneOfType.EVM_HOOK, value);
                    }
                    case 34 -> {
                        // #/adminKey
                        if (strictMode && temp_admin_key!=null) {
                            throw new ParseException("A non-repeated admin_key encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("admin_key size " + messageLength + " is greater than max "+ maxSize);
                            }

                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The same limit narrowing as for evmHook bounds the key parse to
                                // its declared length.
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_admin_key = value;
                    }
                    default -> {
                        $unknownFields=defaultCase( tag, field, f,
                                strictMode,parseUnknownFields,
                                $unknownFields, input,maxSize
                                );
                    }
                }
            }
            if($unknownFields!=null){
                // Unknown fields are kept in UnknownField's natural ordering, and the largest
                // count seen is recorded for later capacity.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
            }

            // The unknown-field list stays null when none were collected.
            return new HookCreationDetails(temp_extension_point, temp_hook_id, temp_hook, temp_admin_key, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; any other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles unmatched tags. It may create the list, so the caller must keep the returned
     * reference.
     */
    private  List<UnknownField> defaultCase( final int tag,
            final  int field,
            final  FieldDefinition f,
            final  boolean strictMode,
            final  boolean parseUnknownFields,
            List<UnknownField>$unknownFields,
             final ReadableSequentialData input,
           final int maxSize
    )
            throws ParseException, IOException {

        // For example, tag 58 is field 7 with wire type 2.
        int wireType = tag & 7;
        if (field == 0) {
            // The field number cannot be zero, so this indicates malformed protobuf data.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Values 6 and 7 are not defined protobuf wire types.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A non-null f means a known field number arrived with an unexpected wire type.
        if (f == null) {
            // This is an unknown field: reject it, collect it or skip it.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // We are keeping track of unknown fields.
                    // We create a list of unknown fields.
                    if ($unknownFields==null) {
                        $unknownFields
                        = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    maxSize)));
                } else {
                    // We are just skipping unknown fields.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // A known field should have been handled by the parser switch.
            throw new IOException("Bad tag [" + tag + "], " +
                    "field [" + field +
                    "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes an object to output stream. This method follows the spec for protobuf object
     * serialization.
     *
     * @param  data The object to serialize. Cannot be null.
     * @param  out The output stream to write to. Cannot be null.
     * @throws IOException if there is a problem writing to the output stream.
     */
    @Override
    protected final void writeImpl(@NonNull HookCreationDetails data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Writing the proto ordinal, not the enum, preserves unrecognized raw values from parsing.
        ProtoWriterTools.writeEnumProtoOrdinal(out, HookCreationDetailsSchema.EXTENSION_POINT, data.extensionPointProtoOrdinal());
        ProtoWriterTools.writeLong(out, HookCreationDetailsSchema.HOOK_ID, data.hookId(), true);
        if (data.hook().kind()==HookOneOfType.EVM_HOOK) {
            ProtoWriterTools.writeMessage(
                    out,
                    HookCreationDetailsSchema.EVM_HOOK,
                    (EvmHook)data.hook().as(),
                    EvmHook.PROTOBUF);
        }
        ProtoWriterTools.writeMessage(
                out,
                HookCreationDetailsSchema.ADMIN_KEY,
                data.adminKey(),
                Key.PROTOBUF);
        // Unknown fields always follow the known fields.
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Write the tag
                final int tag = (uf.field() << 3) |
                        uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes an object to output stream. This method follows the spec for protobuf object
     * serialization.
     * This method should be used after invoking measureRecord() to check if
     * the byte array provides enough space.
     *
     * @param  data The object to serialize. Cannot be null.
     * @param  output The output buffer to write to. Cannot be null.
     * @return bytes written
     */
    @Override
    protected final int writeImpl(@NonNull HookCreationDetails data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Same field order as the stream writer; output must be presized with measureRecord.
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, HookCreationDetailsSchema.EXTENSION_POINT, data.extensionPointProtoOrdinal());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, HookCreationDetailsSchema.HOOK_ID, data.hookId(), true);
        if (data.hook().kind()==HookOneOfType.EVM_HOOK) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    HookCreationDetailsSchema.EVM_HOOK,
                    (EvmHook)data.hook().as(),
                    EvmHook.PROTOBUF);
        }
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                HookCreationDetailsSchema.ADMIN_KEY,
                data.adminKey(),
                Key.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            // Write the tag
            final int tag = (uf.field() << 3) |
                    uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset, tag);
	    offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Returns the size of the object serialized to bytes. This method is called before {@code
     * write} as it allows sizing of a reusable buffer.
     *
     * @param data The object to determine the size of for serialization.
     * @return The number of bytes required to serialize this object.
     */
    @Override
    public int measureRecord(HookCreationDetails data) {
        // Must equal the byte count writeImpl produces, or the array writer overruns.
        return data.protobufSize();
    }

    @Override
    public HookCreationDetails getDefaultInstance() {
        return HookCreationDetails.DEFAULT;
    }

    /**
     * Sentinel for an unset hook oneof, used by the strict duplicate check.
     */
    public static final OneOf<HookOneOfType> HOOK_UNSET = new OneOf<>(HookOneOfType.UNSET, null);

}
