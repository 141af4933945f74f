/*
 * Converts HookId values to and from protobuf wire bytes: field 1 is a nested HookEntityId and
 * field 2 is a 64-bit hook number. parseImpl reads tags until the input ends, parses the nested
 * entity id inside a narrowed read limit through HookEntityId.PROTOBUF, and passes other tags to
 * defaultCase to be kept, skipped or rejected. The two writeImpl overloads write field 1, field 2
 * and then the unknown fields, to a stream or to a byte array. A static counter shared across
 * parses sets the first capacity of the unknown-field list.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.HookEntityId;
import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.base.schema.HookIdSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec to parse and write the protobuf representation of {@link com.evnovia.hapi.node.base.HookId} instances.
 */
public final class HookIdProtoCodec extends Codec<HookId> {

    /** No-args constructor */
    public HookIdProtoCodec() {

    }

    /**
     * Dynamic variable to hold the initial size of the array to hold the unknown fields.
     * This will be the max size of all the unknown field sizes we have seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses one HookId from input up to its current limit, passing maxDepth - 1 and the same
     * flags to the nested entity id parse.
     */
    @NonNull
    @Override
    protected final HookId parseImpl(@NonNull final ReadableSequentialData input,
                                             final boolean strictMode,
                                             final boolean parseUnknownFields,
                                             final int maxDepth,
                                             final int maxSize)
            throws ParseException {
        // The depth check stops unbounded recursion through nested messages.
        if(maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Null marks an entity id not yet read. A zero-length entity id sets DEFAULT, which is
            // not null, so a later duplicate is still caught in strict mode.
            HookEntityId tempEntityId = null;
            long tempHookId = 0L;
            List<UnknownField> unknownFields = null;

            // Loops until the limit set by the caller, which is narrowed when this message is
            // itself nested.
            while(input.hasRemaining()){
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException endOfFile) {
                    break;
                }
                // the field number sits above the three wire type bits of the tag
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = HookIdSchema.getField(field);
                // Tags combine field number and wire type: 10 is (1 << 3) | 2 for the
                // length-delimited entity id, and 16 is (2 << 3) | 0 for the varint hook id.
                switch (tag) {
                    // entity_id: field 1, length-delimited
                    // ParseException thrown here as 'entity_id' field has already been parsed once
                    case 10: {
                        if (strictMode && tempEntityId != null) {
                            throw new ParseException("A non-repeated entity_id encountered more than once");
                        }
                        final HookEntityId value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = HookEntityId.DEFAULT;
                        } else {
                            // Rejects an oversize length before the read limit is changed.
                            if(len > maxSize) throw new ParseException("entity_id size " + len + " is greater than max" + " " + maxSize);
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // The submessage must fit within the current limit; if not, the
                                // outer catch wraps the error.
                                if (startPos + len > oldLimit)  throw new BufferUnderflowException();
                                // The narrowed limit stops the nested parser at the end of the
                                // entity id bytes.
                                input.limit(startPos + len);
                                value = HookEntityId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must end exactly at startPos + len, or the
                                // message is treated as malformed.
                                if ((startPos + len) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even if the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }

                        tempEntityId = value;
                        break;
                    }

                    // hook_id: field 2, varint
                    case 16: {
                        // hook_id has no duplicate check, so a repeated value overwrites the
                        // earlier one even in strict mode.
                        final long value = ProtoParserTools.readInt64(input);
                        tempHookId = value;
                        break;
                    }

                    default:
                        // Reassigned because defaultCase may create the list.
                        unknownFields = defaultCase(tag,field,fieldDefinition,strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }

            if (unknownFields != null){
                // Sorted once here so the writers can emit unknown fields in list order.
                Collections.sort(unknownFields);
                // Raises the shared starting capacity; it never shrinks.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new HookId(
                    tempEntityId,
                    tempHookId,
                    unknownFields);
        } catch (final Exception anyException) {
            // Rethrows ParseExceptions unchanged and wraps any other failure.
            if(anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    private List<UnknownField> defaultCase(int tag,
                                           int field,
                                           FieldDefinition fieldDefinition,
                                           final boolean strictMode,
                                           final boolean parseUnknownFields,
                                           List<UnknownField> unknownFields,
                                           @NonNull final ReadableSequentialData input,
                                           final int maxSize) throws ParseException, IOException {
        // Splits off the wire type; for example, tag 34 gives field 4 and wire type 2.
        final int wireType =  tag & 7;
        if(field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if(wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        // A known field reaching here had the wrong wire type, and it is rejected with an
        // IOException.
        if (fieldDefinition == null) {
            if (strictMode) throw new UnknownFieldException(field);
            else if (parseUnknownFields) {
                if(unknownFields == null) {
                    // The list is made only for the first kept field.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(
                        new UnknownField(
                                field,
                                ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            }
            else{
                // Skipped fields are still consumed so the next tag lines up.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        }
        else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]" );
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final HookId data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields go in number order, entity id then hook id, followed by the unknown fields.
        ProtoWriterTools.writeMessage(out, HookIdSchema.ENTITY_ID, data.entityId(), HookEntityId.PROTOBUF);
        ProtoWriterTools.writeLong(out, HookIdSchema.HOOK_ID, data.hookId(), true);

        // write unknown fields in their tag order
        if(!data.getUnknownFields().isEmpty()){
            // the list is sorted by tag order, so write them directly
            data.getUnknownFields().forEach( uf -> {
                // Tag is field << 3 | wire-type ordinal; for example, field 7 with wire type 0
                // gives 56.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final HookId data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Each write returns its byte count, which moves the offset for the next field.
        offset+= ProtoArrayWriterTools.writeMessage(output, offset, HookIdSchema.ENTITY_ID, data.entityId(), HookEntityId.PROTOBUF);
        offset+= ProtoArrayWriterTools.writeInt64(output, offset, HookIdSchema.HOOK_ID, data.hookId(), true);

        // write unknown fields in their tag order
        for(UnknownField uf: data.getUnknownFields()){
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset, tag);
                offset += uf.bytes().writeTo(output, offset);
        }
        // Returns total bytes written from startOffset.
        return offset - startOffset;

    }

    @Override
    public int measureRecord(final HookId data) {
        // Size comes from the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public HookId getDefaultInstance() {
        return HookId.DEFAULT;
    }
}
