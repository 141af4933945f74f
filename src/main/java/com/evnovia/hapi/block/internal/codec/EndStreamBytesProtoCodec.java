package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.EndStreamBytes;
import com.evnovia.hapi.block.internal.schema.EndStreamBytesSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.PublishStreamRequest;

/**
 * Protocol Buffers codec for the record {@link EndStreamBytes}.
 */
public final class EndStreamBytesProtoCodec extends Codec<EndStreamBytes> {
    /**
    * A suggested initial size for the array of unknown fields
    * we create if we need to read any.
    */
    private static int initialSizeOfUnknownFieldsArray = 1;

/**
 * Raw protocol buffer codec parse method.
 */
@Override
@NonNull
@SuppressWarnings("UnnecessaryLocalVariable")
protected final EndStreamBytes parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
    // Rejected before any byte is read. This message has no nested message fields, so the depth is
    // never lowered here.
    if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
    try {
        // holds either a known enum constant or the raw ordinal of an unrecognized value
        Object endCode = PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0);
        long earliestBlockNumber = 0L;
        long latestBlockNumber = 0L;
        // go through until the end of the stream
        List<UnknownField> unknownFields = null;
        while (input.hasRemaining()) {
            final int tag;
            try {
                // Read the tag, but notice that tag = (field_num << 3) | wire_type
                tag = input.readVarInt(false);
            } catch (EOFException ex) {
                // we reached the end of the stream.
                break;
            }
            final int field = tag >>> 3;
            final var f = EndStreamBytesSchema.getField(field);

            switch (tag) {
                // Tag 0x08 is field 1 with wire type 0.
                case 0x8 -> {
                    int enumFieldNumber = ProtoParserTools.readEnum(input);
                    PublishStreamRequest.EndStream.Code value;
                    // An ordinal with no matching constant is kept as an Integer, so the raw
                    // number is not lost. For example, 42 stays 42 instead of collapsing to
                    // UNRECOGNIZED.
                    endCode = ((value = PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(enumFieldNumber)) == PublishStreamRequest.EndStream.Code.UNRECOGNIZED) ? Integer.valueOf(enumFieldNumber) : value;
                }
                // Tag 0x10 is field 2 with wire type 0. The uint64 is held in a signed long, so
                // values of 2^63 and above read as negative.
                case 0x10-> earliestBlockNumber = ProtoParserTools.readUint64(input); // field 2 of type uint64
                // Tag 0x18 is field 3 with wire type 0, held in a signed long like field 2.
                case 0x18-> latestBlockNumber = ProtoParserTools.readUint64(input); // field 3 of type uint64
                // The helper may create the list on first use, so its return value must be
                // assigned back.
                default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
            }
        }
        // sort unknown fields so that we always write them back in order
        if (unknownFields != null)  {
            Collections.sort(unknownFields);
            // Remembers the largest unknown-field count seen through this class, so later lists
            // start large enough. The value only grows.
            initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
        }
        // If reached end of all fields
        return new EndStreamBytes(
            endCode,
            earliestBlockNumber,
            latestBlockNumber,
            unknownFields);
    } catch (Exception anyException){
        // if we caught an exception, and it is not a ParseException, wrap it in a ParseException
        //noinspection ConstantValue
        if(anyException instanceof ParseException pe) {
            throw pe;
        }
        // Anything else, such as an IOException from the default branch, is reported as a
        // ParseException with the cause kept.
        throw new ParseException(anyException);
    }
}

/**
 * Handles every tag no case matched. Returns the unknown-field list, which may be newly created,
 * or is returned unchanged when the field is skipped.
 */
private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,  final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
    final int wireType = tag & 7;
    // invalid tag, 0 is not a valid value.
    if (field == 0) {
        // A tag below 8 has field number 0, which protobuf never assigns.
        throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    }
    // Don't support anything above the normal 5 protobuf wire types.
    if (wireType > 5) {
        throw new IOException("Cannot understand wire_type of " + wireType);
    }
    // Unknown field
    if (f == null) {
        // Strict mode rejects a field missing from the schema before any of its bytes are
        // consumed.
        if (strictMode) throw new UnknownFieldException(field);
        if(parseUnknownFields) {
            // Ensure the unknown fields array is initialized
            if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            // Add the unknown field to the unknown fields list
            unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
        } else {
            // The bytes must still be consumed so the next read starts at a tag.
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
    } else {
        // This is a schema field with an unexpected wire type. For example, tag 0x0a is field 1 as
        // length-delimited, while field 1 is only accepted as 0x08.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
    return unknownFields;
}

/**
 * Writes known fields in ascending number order, then any kept unknown fields, which parsing left
 * sorted.
 */
@Override
@SuppressWarnings("DuplicatedCode")
protected final void writeImpl(@NonNull final EndStreamBytes data, @NonNull final WritableSequentialData out) throws IOException {

    // write field 1 [type = enum]
    ProtoWriterTools.writeEnumProtoOrdinal(out, EndStreamBytesSchema.END_CODE, data.endCodeProtoOrdinal());

    // write field 2 [type = uint64]
    ProtoWriterTools.writeLong(out, EndStreamBytesSchema.EARLIEST_BLOCK_NUMBER, data.earliestBlockNumber(), true);

    // write field 3 [type = uint64]
    ProtoWriterTools.writeLong(out, EndStreamBytesSchema.LATEST_BLOCK_NUMBER, data.latestBlockNumber(), true);

    // Write Unknown Fields
    if (!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
            // Rebuilds the tag from field and wire type, e.g. field 9 with wire type 2 gives 74.
            // This relies on the wire-type constant's ordinal equalling its protobuf number.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out); // bytes contains all the data for the field; length delimited types will include the length
        });
    }
}

@Override
@SuppressWarnings({"DuplicatedCode", "UnusedAssignment"})
protected final int writeImpl(@NonNull final EndStreamBytes data, @NonNull final byte[] output, int startOffset) {
    // The method returns the count of bytes written from startOffset, not the end offset. For
    // example, a start of 10 and an end of 25 returns 15.
    int offset = startOffset;
    // write field 1 [type = enum]
    offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
        output, offset, EndStreamBytesSchema.END_CODE, data.endCodeProtoOrdinal());
    // write field 2 [type = uint64]
    offset += ProtoArrayWriterTools.writeInt64(
        output, offset, EndStreamBytesSchema.EARLIEST_BLOCK_NUMBER, data.earliestBlockNumber(), true);
    // write field 3 [type = uint64]
    offset += ProtoArrayWriterTools.writeInt64(
        output, offset, EndStreamBytesSchema.LATEST_BLOCK_NUMBER, data.latestBlockNumber(), true);
    // write unknown fields
    for (final UnknownField uf: data.getUnknownFields()) {
        final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
        offset += uf.bytes().writeTo(output, offset);
    }
    return offset - startOffset;
}

@SuppressWarnings({"DuplicatedCode", "UnusedAssignment"})
@Override
public int measureRecord(EndStreamBytes data) {
    return data.protobufSize();
}

@Override
public EndStreamBytes getDefaultInstance() {
    return EndStreamBytes.DEFAULT;
}
}
