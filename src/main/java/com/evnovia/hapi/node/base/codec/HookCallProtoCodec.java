package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.EvmHookCall;
import com.evnovia.hapi.node.base.HookCall;
import com.evnovia.hapi.node.base.schema.HookCallSchema;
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
 * Protobuf codec for {@link HookCall}.
 */
public final class HookCallProtoCodec extends Codec<HookCall> {
    /** Initial capacity for unknown field lists, grown to the largest count seen so far */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parsing compares against these with equals to detect whether call_spec has already been
     * seen.
     */
    public static final OneOf<HookCall.IdOneOfType> ID_UNSET = new OneOf<>(HookCall.IdOneOfType.UNSET, null);
    public static final OneOf<HookCall.CallSpecOneOfType> CALL_SPEC_UNSET = new OneOf<>(HookCall.CallSpecOneOfType.UNSET, null);


    /**
     * Parse from wire type.
     *
     * @param input The input stream to parse from
     * @param strictMode When true, unknown fields will cause exceptions.
     * @param parseUnknownFields If true then unknown fields will be parsed into a List of {@link com.evnovia.pbj.runtime.UnknownField} and be made available in
     *                           {@link HookCall#getUnknownFields()}.
     * @param maxDepth The maximum depth of nested objects to parse
     * @param maxSize The maximum size of data to parse
     * @return A new instance of parsed HookCall
     * @throws ParseException When the input stream cannot be parsed because it does not obey
     * the protobuf format.
     */
    @NonNull
    @Override
    protected final HookCall parseImpl(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Nested messages are parsed with maxDepth-1, so a negative value means the nesting limit
        // was exceeded.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
                                // Both oneofs start unset, and an absent field leaves them that
                                // way.
                                OneOf<HookCall.IdOneOfType> id = ID_UNSET;
                    OneOf<HookCall.CallSpecOneOfType> callSpec = CALL_SPEC_UNSET;
                    List<UnknownField> unknownFields = null;
                    while (input.hasRemaining()) {
                        int tag;
                        try {
                            tag = input.readVarInt(false);
                        } catch (EOFException e){
                            break; // ok
                        }
                        int field = tag >>> 3;
                        FieldDefinition f = HookCallSchema.getField(field);
                        switch (tag) {
                            // 0x8 is (1 << 3) | 0, which is hook_id as a varint.
                            case 0x8: { // FIELD
                                final long value = ProtoParserTools.readInt64(input);
                                // A repeated hook_id simply overwrites the earlier one, even in
                                // strict mode.
                                id = new OneOf<>(HookCall.IdOneOfType.HOOK_ID, value);
                                break;
                            }
                            // 0x1a is (3 << 3) | 2, which is evm_hook_call as a length-delimited
                            // field.
                            case 0x1a: { // FIELD
                                // Strict mode rejects a second call_spec. Otherwise the last one
                                // wins.
                                if(strictMode && !callSpec.equals(CALL_SPEC_UNSET)) {
                                    throw new ParseException("A non-repeated call_spec encountered more than once");
                                }
            
                                // The length prefix gives the byte count of the nested message.
                                final int size = input.readVarInt(false);
                                final EvmHookCall value;
                                // A zero-length body means every field is at its default, so no
                                // nested parse runs.
                                if(size == 0) {
                                    value = EvmHookCall.DEFAULT;
                                } else {
                                    // An oversize length is rejected before the input limit is
                                    // touched.
                                    if (size > maxSize) {
                                        throw new ParseException("evm_hook_call size " + size +" is greater than max " + maxSize);
                                    }
                                    final long oldLimit = input.limit();
                                    final long start = input.position();
                                    try {
                                        // The nested message must fit inside the current limit, so
                                        // narrowing never widens the outer bound.
                                        if ((start + size) > oldLimit) {
                                            throw new BufferUnderflowException();
                                        }
                                        // Narrowing the limit makes the nested parser stop at the
                                        // end of this field.
                                        input.limit(start + size);
                                        value = EvmHookCall.PROTOBUF.parse(input,strictMode,parseUnknownFields, maxDepth-1, maxSize);
                                        // If the nested parse ended anywhere other than the
                                        // declared end, the length prefix and the content
                                        // disagree.
                                        if ((start + size) != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // The outer limit is restored even on failure, so the
                                        // outer loop is not left with a narrowed limit.
                                        input.limit(oldLimit);
                                    }
                                }
                                callSpec = new OneOf<>(HookCall.CallSpecOneOfType.EVM_HOOK_CALL, value);
                                break;
                            }
                            /* Unknown fields and known fields with an unexpected wire type. */
                            default: {
                                    unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                                }
                                break;
                        }
                    }
                // Sorting gives the unknown fields a fixed order for writing back out. The
                // capacity hint only grows.
                if (unknownFields != null) {
                    // sort the unknownFields
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
                return new HookCall(
                    id
            , callSpec
            , unknownFields
                );
        } catch (Exception anyException) {
            // A ParseException passes through as is, and other exceptions are wrapped.
            if(anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * Catch-all for the default case of the protobuf parser: stores or skips unknown fields and
     * rejects known fields that arrive with an unexpected wire type.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields,
        List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
     // Handling for fields that are unknown (or that fail to fully parse)
     final int wireType = tag & 7;
     // Field number 0 is invalid in protobuf.
     if (field == 0) { // invalid field number
         throw new IOException("Bad protobuf encoding. We read a field value of " + field);
     }
     // Wire types 6 and 7 are undefined and have no ProtoConstants entry.
     if(wireType > 5) {
         throw new IOException("Cannot understand wire_type of "+wireType);
     }
     if (f == null) { // unknown field, keep it or skip it
         if(strictMode) throw new UnknownFieldException(field);
         if (parseUnknownFields) {
        // The list is created lazily, so it stays null when there are no unknown fields.
        if(unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
        unknownFields.add( new UnknownField(field, ProtoConstants.get(wireType),
                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
    } else {
        // Skipping still consumes the field's bytes, which keeps the reader aligned on the next
        // tag.
        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
    }
     } else { // known field with an unexpected wire type
         // A known field reaching this branch arrived with the wrong wire type.
         throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+wireType+"]");
     }
    return unknownFields;
    }
    /**
     * Write to the streaming data output
     */
    @Override
    protected final void writeImpl(@NonNull HookCall data, @NonNull WritableSequentialData out) throws IOException {
            // Only the set branch of each oneof is written, in field-number order.
            if(data.id().kind() == HookCall.IdOneOfType.HOOK_ID) {
            // The OneOf value is stored untyped, so it has to be cast to the branch's type.
            ProtoWriterTools.writeLong(out, HookCallSchema.HOOK_ID, (Long)data.id().as(), true);
        }
        if(data.callSpec().kind() == HookCall.CallSpecOneOfType.EVM_HOOK_CALL) {
            ProtoWriterTools.writeMessage(out, HookCallSchema.EVM_HOOK_CALL, (EvmHookCall)data.callSpec().as(), EvmHookCall.PROTOBUF);
        }
    if (!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt from the field number and the wire-type ordinal. For example,
            // field 4 with wire type 0 gives 32.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }
    }


    /**
     * Write to a byte array following POJO to protobuf format.
     *
     * @param data The input data to write in protobuf format.
     * @param output The array to write to
     * @param startOffset The offset to start writing at
     */
    @Override
    protected final int writeImpl(@NonNull HookCall data, @NonNull byte[] output, final int startOffset) {
                int offset = startOffset;
                if(data.id().kind() == HookCall.IdOneOfType.HOOK_ID) {
                offset += ProtoArrayWriterTools.writeInt64(output, offset, HookCallSchema.HOOK_ID, (Long)data.id().as(), true);
            }
            if(data.callSpec().kind() == HookCall.CallSpecOneOfType.EVM_HOOK_CALL) {
                offset += ProtoArrayWriterTools.writeMessage(output, offset, HookCallSchema.EVM_HOOK_CALL, (EvmHookCall)data.callSpec().as(), EvmHookCall.PROTOBUF);
            }
                // Unknown fields go after the known ones, in the order kept from parsing.
                for (UnknownField uf : data.getUnknownFields()) {
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                    offset += uf.bytes().writeTo(output, offset);
                }
                // This returns the number of bytes written, not the final offset.
                return offset - startOffset;
            }
    /**
     * Estimates the size of the POJO object as it would have been serialized to protobuf bytes. This is used for
     * working out how much memory to allocate to serialize into.
     *
     * @param data
     * @return estimate number of bytes for protobuf serialization of data
     */
    @Override
    public int measureRecord(HookCall data) {
                return data.protobufSize();
    }

    /** Use the default instance from the POJO model */
    @Override
    public HookCall getDefaultInstance() {
        return HookCall.DEFAULT;
    }
}
