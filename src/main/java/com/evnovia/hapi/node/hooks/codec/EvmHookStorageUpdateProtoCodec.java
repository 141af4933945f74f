package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookMappingEntries;
import com.evnovia.hapi.node.hooks.EvmHookStorageSlot;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate.UpdateOneOfType;
import com.evnovia.hapi.node.hooks.schema.EvmHookStorageUpdateSchema;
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
 * Protobuf codec for EvmHookStorageUpdate. Its only declared fields are the two members of the
 * "update" oneof; every other tag goes through defaultCase.
 */
public final class EvmHookStorageUpdateProtoCodec extends Codec<EvmHookStorageUpdate> {
/**
 * This static field is shared by every parse. It only grows, to the largest unknown-field count
 * seen so far, and is used as the starting capacity of later lists.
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
    protected final EvmHookStorageUpdate parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Starts unset. Outside strict mode the last oneof member read wins, so a storage slot
            // followed by mapping entries yields mapping entries.
            OneOf<UpdateOneOfType> temp_update = UPDATE_UNSET;
            int tag = 0;

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                try {
                    // false selects a plain unsigned varint. An EOF while reading a tag ends the
                    // message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    // We are done reading
                    break;
                }
                // Parse the next field and its value
                final int field = tag >>> 3;
                final FieldDefinition f = EvmHookStorageUpdateSchema.getField(field);
                // The switch matches the whole tag, not the field number. Tag 10 is field 1 with
                // wire type 2 (1 << 3 | 2), and 18 is field 2 with wire type 2. A known field
                // number arriving with any other wire type falls to default, where f is non-null
                // and the tag is rejected.
                switch (tag) {
                    case 10 -> {
                        // #/storageSlot
                        if (strictMode && !temp_update.equals(UPDATE_UNSET)) {
                            throw new ParseException("A non-repeated update encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final EvmHookStorageSlot value;
                        // A zero length is an empty nested message. The default instance is used
                        // without touching the limit.
                        if (messageLength == 0) {
                            value = EvmHookStorageSlot.DEFAULT;
                        } else {
                            // This caps a single nested message before any limit change. A field
                            // longer than maxSize fails even if the buffer holds it.
                            if (messageLength > maxSize) {
                                throw new ParseException("storage_slot size " + messageLength + " is greater than max "+ maxSize);
                            }

                            // The outer limit is saved here so the finally block can restore it
                            // after the child has parsed under a narrower one.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means the
                                // data is truncated.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is narrowed to the end of the nested message so the
                                // child parser cannot read past it. For example, startPos 5 and
                                // length 12 give a limit of 17.
                                input.limit(startPos + messageLength);
                                // Each nesting level passes maxDepth - 1, so parsing fails once
                                // the depth drops below zero.
                                value = EvmHookStorageSlot.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The child must consume exactly messageLength bytes. Stopping
                                // short is treated as malformed, not skipped.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally means a failing child never
                                // leaves the caller's view of the buffer truncated.
                                input.limit(limitBefore);
                            }
                        }

                        temp_update = new OneOf<>(UpdateOneOfType.STORAGE_SLOT, value);
                    }
                    case 18 -> {
                        // #/mappingEntries
                        if (strictMode && !temp_update.equals(UPDATE_UNSET)) {
                            throw new ParseException("A non-repeated update encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final EvmHookMappingEntries value;
                        if (messageLength == 0) {
                            value = EvmHookMappingEntries.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("mapping_entries size " + messageLength + " is greater than max "+ maxSize);
                            }

                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EvmHookMappingEntries.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_update = new OneOf<>(UpdateOneOfType.MAPPING_ENTRIES, value);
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
                // Collected unknown fields are stored in UnknownField's natural ordering, not
                // arrival order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
            }

            // The unknown-field list is null when none were collected.
            return new EvmHookStorageUpdate(temp_update, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException propagates unchanged. Any other failure, such as the buffer under-
            // or overflow thrown above or an IOException from defaultCase, is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag the switch did not match. It may create the list, so the caller must keep
     * the returned reference.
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

        // The low three bits are the wire type and the rest is the field number. For example, tag
        // 58 is field 7 with wire type 2.
        int wireType = tag & 7;
        if (field == 0) {
            // The field number cannot be zero, so this indicates malformed protobuf data.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Values 6 and 7 are not defined protobuf wire types.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A non-null f means a known field number arrived with a wire type the switch does not
        // accept.
        if (f == null) {
            // This is an unknown field: reject it, collect it or skip it.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // We are keeping track of unknown fields.
                    // We create a list of unknown fields.
                    if ($unknownFields==null) {
                        // The list is created lazily, so messages without unknown fields carry
                        // null.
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
    protected final void writeImpl(@NonNull EvmHookStorageUpdate data, @NonNull final WritableSequentialData out)
            throws IOException {
        // At most one of these two branches writes, chosen by the oneof kind. An unset oneof
        // writes nothing.
        if (data.update().kind()==UpdateOneOfType.STORAGE_SLOT) {
            ProtoWriterTools.writeMessage(
                    out,
                    EvmHookStorageUpdateSchema.STORAGE_SLOT,
                    (EvmHookStorageSlot)data.update().as(),
                    EvmHookStorageSlot.PROTOBUF);
        }
        if (data.update().kind()==UpdateOneOfType.MAPPING_ENTRIES) {
            ProtoWriterTools.writeMessage(
                    out,
                    EvmHookStorageUpdateSchema.MAPPING_ENTRIES,
                    (EvmHookMappingEntries)data.update().as(),
                    EvmHookMappingEntries.PROTOBUF);
        }
        // Unknown fields are written after all known fields, in the list's sorted order.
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
    protected final int writeImpl(@NonNull EvmHookStorageUpdate data, @NonNull final byte[] output, final int startOffset) {
        // The caller must size output with measureRecord before calling this.
        int offset = startOffset;
        if (data.update().kind()==UpdateOneOfType.STORAGE_SLOT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    EvmHookStorageUpdateSchema.STORAGE_SLOT,
                    (EvmHookStorageSlot)data.update().as(),
                    EvmHookStorageSlot.PROTOBUF);
        }
        if (data.update().kind()==UpdateOneOfType.MAPPING_ENTRIES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    EvmHookStorageUpdateSchema.MAPPING_ENTRIES,
                    (EvmHookMappingEntries)data.update().as(),
                    EvmHookMappingEntries.PROTOBUF);
        }
        for (UnknownField uf : data.getUnknownFields()) {
            // Write the tag
            final int tag = (uf.field() << 3) |
                    uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset, tag);
	    offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written, not the end offset.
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
    public int measureRecord(EvmHookStorageUpdate data) {
        // Delegates to the model's size, which must match what writeImpl emits, or the array
        // variant overruns or leaves slack.
        return data.protobufSize();
    }

    @Override
    public EvmHookStorageUpdate getDefaultInstance() {
        return EvmHookStorageUpdate.DEFAULT;
    }

    /**
     * Sentinel for an absent oneof. The strict-mode duplicate check compares against it with
     * equals.
     */
    public static final OneOf<UpdateOneOfType> UPDATE_UNSET = new OneOf<>(UpdateOneOfType.UNSET, null);

}
