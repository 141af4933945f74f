package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.NewStateType;
import com.evnovia.hapi.block.stream.output.schema.NewStateChangeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for {@link NewStateChange} model object.
 */
public final class NewStateChangeProtoCodec extends Codec<NewStateChange> {

    /** Initial capacity for the unknown fields list, grown to the largest number of unknown fields seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads fields until the input runs out. The state type starts at protobuf ordinal 0. Fields
     * not in the schema are rejected in strict mode; otherwise they are kept or skipped, depending
     * on parseUnknownFields.
     */
    @Override
    @NonNull
    protected final NewStateChange parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // Every nested parse lowers maxDepth by one, so a negative value means the nesting limit
        // has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // With ordinal 0 as the start value, a message without field 1 parses to the enum's
            // default value instead of null.
            Object stateType = NewStateType.fromProtobufOrdinal(0);
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the message cleanly instead of
                    // failing the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET;
                final FieldDefinition f = NewStateChangeSchema.getField(field);
                // The switch matches the whole tag, not just the field number. Tag 0x8 is field 1
                // with wire type 0 (varint). Field 1 sent with any other wire type goes to
                // defaultCase and is rejected there as a bad tag.
                switch (tag) {
                    case 0x8 -> {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final NewStateType value = NewStateType.fromProtobufOrdinal(enumOrdinal);
                        // unrecognized enum values are kept as their raw ordinal
                        stateType = value != NewStateType.UNRECOGNIZED ? value : enumOrdinal;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // The unknown fields are sorted once here, so both writers emit them in this
                // order.
                Collections.sort($unknownFields);
                // This static hint is shared by every parse on this class. It only ever grows, so
                // later lists start large enough for the most unknown fields seen so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new NewStateChange(stateType, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as it is so it is not wrapped twice. Any other
            // exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag the switch did not match. Field 0 and wire types above 5 are invalid protobuf.
     * A field the schema knows but that arrived with the wrong wire type is a bad tag. A field the
     * schema does not know fails in strict mode; otherwise it is kept or skipped. Returns the
     * list, which may have just been created.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        int wireType = tag & com.evnovia.pbj.runtime.ProtoConstants.TAG_WIRE_TYPE_MASK;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is created only when the first unknown field is kept, so most
                        // messages keep a null list.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(
                                    input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes the given data item to the output stream. The data items fields are written out in protobuf field order.
     *
     * @param data The data item to write out
     * @param out The stream to write to.
     */
    @Override
    protected final void writeImpl(@NonNull final NewStateChange data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeEnumProtoOrdinal(out, NewStateChangeSchema.STATE_TYPE, data.stateTypeProtoOrdinal());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the wire tag from field number and wire type. With the usual 3-bit
                // shift, field 5 with wire type 2 gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET
                        | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes hold only the field payload, so the tag has to be written
                // first.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the given data item to the output data. The data items fields are written out in protobuf field order.
     *
     * @param data The data to write out
     * @param output The output data.
     * @param startOffset The offset in the output data to start writing at
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final NewStateChange data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, NewStateChangeSchema.STATE_TYPE, data.stateTypeProtoOrdinal());
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag =
                    uf.field() << com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes needed to hold the given data item in protobuf form.
     *
     * @param data The data to be measured.
     * @return number of bytes needed to hold the record.
     */
    @Override
    public int measureRecord(NewStateChange data) {
        return data.protobufSize();
    }

    @Override
    public NewStateChange getDefaultInstance() {
        return NewStateChange.DEFAULT;
    }
}
