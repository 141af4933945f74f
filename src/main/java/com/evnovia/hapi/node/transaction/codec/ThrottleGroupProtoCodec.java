/*
 * Encodes and decodes ThrottleGroup as protobuf bytes. parseImpl reads tags until the input ends
 * and routes each full tag to a case: a single unpacked operation value, a packed run handled by
 * parseOperations, or milliOpsPerSec. Every other tag goes to defaultCase, which rejects, keeps or
 * skips it. Both writeImpl overloads emit operations, then milliOpsPerSec, then any retained
 * unknown fields; one writes to a stream and the other into a byte array. The static
 * initialSizeOfUnknownFieldsArray is shared by all parses and only grows.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.transaction.ThrottleGroup;
import com.evnovia.hapi.node.transaction.schema.ThrottleGroupSchema;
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
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for ThrottleGroup.
 */
public final class ThrottleGroupProtoCodec extends Codec<ThrottleGroup> {
    /**
     * Initial capacity for unknown field lists. Starts at 1 and grows to the largest number
     * of unknown fields seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Starts each field at its default, then overwrites or appends as tags arrive. Any failure
     * surfaces as a ParseException.
     */
    @NonNull
    @Override
    protected final ThrottleGroup parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int depth, final int maxSize)
            throws ParseException {
            // Checked before any byte is read, so a negative depth fails even on empty input.
            if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // initialise to schema default values
            List operations = Collections.emptyList();
            // Stays 0 when field 2 never appears.
            long milliOpsPerSec = 0;
            // Left null unless an unknown field is kept, so parses with no unknown fields allocate
            // no list.
            List<UnknownField> unknownFields = null;
            // initialise temp for field
            int tag = 0;
            while (input.hasRemaining()) {
                try {
                    // Running out of bytes while reading a tag ends the loop as a normal end of
                    // message rather than an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // The low three bits hold the wire type, so tag 16 gives field 2 and tag 10 gives
                // field 1.
                final int field = tag >>> 3;
                final FieldDefinition f = ThrottleGroupSchema.getField(field);
                // Cases match the whole tag, not just the field number, so a known field arriving
                // with an unexpected wire type falls to default.
                switch (tag) {
                default:
                    unknownFields = defaultCase(tag, field, f,strictMode,parseUnknownFields, unknownFields,
                    input, maxSize);
                    break;

// Tag 8 is field 1 with the varint wire type: one operation sent outside a packed run.
case 8: { // EvnoviaFunctionality operations value
    final int enumOrdinal = ProtoParserTools.readEnum(input);
    Object value = com.evnovia.hapi.node.base.EvnoviaFunctionality.fromProtobufOrdinal(enumOrdinal);
    // keep the raw ordinal for values this version does not know
    if (value == com.evnovia.hapi.node.base.EvnoviaFunctionality.UNRECOGNIZED) {
        // An ordinal with no matching constant is stored as its Integer rather than collapsed to
        // UNRECOGNIZED.
        value = enumOrdinal;
    }
    // Create bounds checked mutable list
    if (operations.size() >= maxSize) {
        // Tested before appending, so with maxSize 3 a fourth unpacked value is rejected.
        throw new ParseException(("operations size %d is greater than max maxSize").formatted(operations.size()));
    }
    operations = ProtoParserTools.addToList(operations, value);
    break;
}
case 10: { // EvnoviaFunctionality operations
    // Tag 10 is field 1, length-delimited. The run is appended to whatever operations already
    // holds, so packed and unpacked entries can mix.
    operations = parseOperations(input, maxSize, operations);
    break;
}

case 16: { // uint64 milliOpsPerSec value
    final var value = ProtoParserTools.readUint64(input);
    // A repeated field 2 overwrites the earlier value, so the last one wins.
    milliOpsPerSec = value;
    break;
}
                }
            }
            // convert any lists seen to read only lists
            if (operations instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if (unknownFields != null) {
                // Sorted into UnknownField's natural order before being stored in the record.
                Collections.sort(unknownFields);
                // Raises the shared starting capacity so later parses that keep as many unknown
                // fields avoid growing the list.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
			return new ThrottleGroup(operations,milliOpsPerSec,unknownFields);
        } catch (final Exception anyException) {
            // Rethrown unchanged so ParseExceptions from the size check or defaultCase are not
            // wrapped a second time.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag without a case. It returns the list, which may be newly created here, so the
     * caller must store the result.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition f, final boolean strictMode,
        final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input,
        final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 are outside the range this decoder handles.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is absent from the schema. Strict mode rejects
        // it; otherwise it is kept with its wire type and raw payload when parseUnknownFields is
        // set, or skipped.
        if (f == null) {
            if(strictMode){
                throw new UnknownFieldException(field);
            } else
            if(parseUnknownFields) {
            if (unknownFields  == null) unknownFields  = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            unknownFields .add(new UnknownField(field, ProtoConstants.get(wireType),
                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        // Reached for a known field with the wrong wire type, for example field 2 sent
        // length-delimited as tag 18. The caller wraps this IOException in a ParseException.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+ wireType +"]");
    }

    @Override
    protected final void writeImpl(@NonNull final ThrottleGroup data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, followed by the unknown fields kept during
        // parsing.
        ProtoWriterTools.writeEnumListProtoOrdinals(out, ThrottleGroupSchema.OPERATIONS , data.operationsProtoOrdinals());
        ProtoWriterTools.writeLong(out, ThrottleGroupSchema.MILLI_OPS_PER_SEC , data.milliOpsPerSec(),true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
            // Rebuilds the tag from field number and wire type, the inverse of the split in
            // parseImpl; field 5 with wire type 2 gives 42.
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final ThrottleGroup data, @NonNull final byte[] output, int startOffset) {
        // offset advances by each write's returned byte count, so the result is the total number
        // of bytes written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumListProtoOrdinals(output, offset, ThrottleGroupSchema.OPERATIONS , data.operationsProtoOrdinals());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ThrottleGroupSchema.MILLI_OPS_PER_SEC , data.milliOpsPerSec(),true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset, tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ThrottleGroup data) {
        // Delegates to the record's own size calculation.
        return data.protobufSize();
    }

    @Override
    public ThrottleGroup getDefaultInstance(){
        return ThrottleGroup.DEFAULT;
    }

/**
 * Reads one packed run. Ordinals this version does not know are kept as Integer, so the list can
 * mix EvnoviaFunctionality and Integer values and is typed raw.
 */
List parseOperations(final ReadableSequentialData input, final int maxSize, List operations)
    throws ParseException, IOException {
    // The varint is the run's length in bytes, not its element count, so maxSize here bounds
    // bytes.
    final long length = input.readVarInt(false);
    if (length > maxSize) throw new ParseException("operations size " + length + " is greater than max " + maxSize);
    // A run that claims more bytes than remain is rejected before the limit is narrowed.
    if (input.remaining() < length) throw new BufferUnderflowException();
    final long beforeLimit = input.limit();
    final long beforePosition = input.position();
    // Narrowing the limit makes hasRemaining false at the run's end, so the loop reads only this
    // field's varints.
    input.limit(input.position() + length);
    while (input.hasRemaining()) {
    final int enumOrdinal = ProtoParserTools.readEnum(input);
    Object value = com.evnovia.hapi.node.base.EvnoviaFunctionality.fromProtobufOrdinal(enumOrdinal);
    // keep the raw ordinal for values this version does not know
    if (value == com.evnovia.hapi.node.base.EvnoviaFunctionality.UNRECOGNIZED) {
        value = enumOrdinal;
    }
    operations = ProtoParserTools.addToList(operations, value);
    }
    // Restores the caller's limit so parsing continues past the run.
    input.limit(beforeLimit);
    // Confirms the loop consumed exactly length bytes; for length 3 starting at position 10, the
    // position must end at 13.
    if (input.position() != beforePosition + length) {
        throw new BufferUnderflowException();
    }
    return operations;
}

}
