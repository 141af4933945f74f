package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.HelidonHttpConfig;
import com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema;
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

/**
 * PBJ Codec for HelidonHttpConfig.
 * This class provides methods for writing and reading bytes in PROTO format.
 **/
public final class HelidonHttpConfigProtoCodec implements Codec<HelidonHttpConfig> {
    // initial size of the unknown fields list, grown to the largest count seen so far
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public HelidonHttpConfig parse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Checked before any byte is read; nested parses must pass a smaller depth so this check
        // can stop deep nesting.
        if (maxDepth
                < 0) { // we decrement this and check, make sure we decrement when recursing and passing into other
            // methods
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // declare all the fields as nullable locals
            String temp_flow_control_block_timeout = null;
            // A null here means the field's tag never appeared. An empty wrapper instead gives 0,
            // false or "".
            Integer temp_initial_window_size = null;
            Integer temp_max_frame_size = null;
            Long temp_max_header_list_size = null;
            String temp_name = null;
            Boolean temp_ping = null;
            String temp_ping_timeout = null;
            Boolean temp_prior_knowledge = null;
            // list to gather any unknown fields, initially null
            List<UnknownField> $unknownFields = null;
            // now read all the fields in a loop till there are no more
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag is treated as the normal end of the
                    // message.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // reached the end no more tags to read
                    break;
                }
                // split the tag into field_num and wire_type
                final int field = tag >>> 3;
                // lookup the field for our tag
                final FieldDefinition f = HelidonHttpConfigSchema.getField(field);
                // look at the tag
                switch (tag) {
                    // Each case label is field << 3 | 2, because every field is a length-delimited
                    // wrapper message; here 1 << 3 | 2 = 10.
                    case 10: { // HelidonHttpConfig#flow_control_block_timeout (wrapped value)
                        // it is a delimited wrapper message, so limit the input to it and read its single value field
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final String value;
                        // A zero-length wrapper marks the field as present with its default value,
                        // which is not the same as absent (null).
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // Narrowing the limit keeps the inner reads inside the wrapper's
                            // bytes; the outer limit is put back afterwards.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These checks run only with assertions enabled. The inner tag must be
                            // field 1 with wire type 2 (length-delimited).
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            // The string length is bounded by maxSize.
                            value = ProtoParserTools.readString(input, maxSize);
                            // Restoring the outer limit lets the loop carry on with the rest of
                            // the message.
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        temp_flow_control_block_timeout = value;
                        break;
                    }
                    case 18: { // HelidonHttpConfig#initial_window_size (wrapped value)
                        // it is a delimited wrapper message, so limit the input to it and read its single value field
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final Integer value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            // int32, int64 and bool wrappers carry their value as a varint (wire
                            // type 0).
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readInt32(input);
                            input.limit(beforeLimit);
                        } else {
                            // A present but empty wrapper gives 0, not null.
                            value = 0;
                        }
                        temp_initial_window_size = value;
                        break;
                    }
                    case 26: { // HelidonHttpConfig#max_frame_size (wrapped value)
                        // it is a delimited wrapper message, so limit the input to it and read its single value field
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final Integer value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readInt32(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0;
                        }
                        temp_max_frame_size = value;
                        break;
                    }
                    case 34: { // HelidonHttpConfig#max_header_list_size (wrapped value)
                        // it is a delimited wrapper message, so limit the input to it and read its single value field
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final Long value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readInt64(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0L;
                        }
                        temp_max_header_list_size = value;
                        break;
                    }
                    case 42: { // HelidonHttpConfig#name (wrapped value)
                        // it is a delimited wrapper message, so limit the input to it and read its single value field
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final String value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        temp_name = value;
                        break;
                    }
                    case 50: { // HelidonHttpConfig#ping (wrapped value)
                        // it is a delimited wrapper message, so limit the input to it and read its single value field
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final Boolean value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readBool(input);
                            input.limit(beforeLimit);
                        } else {
                            value = false;
                        }
                        temp_ping = value;
                        break;
                    }
                    case 58: { // HelidonHttpConfig#ping_timeout (wrapped value)
                        // it is a delimited wrapper message, so limit the input to it and read its single value field
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final String value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        temp_ping_timeout = value;
                        break;
                    }
                    case 66: { // HelidonHttpConfig#prior_knowledge (wrapped value)
                        // it is a delimited wrapper message, so limit the input to it and read its single value field
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final Boolean value;
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readBool(input);
                            input.limit(beforeLimit);
                        } else {
                            value = false;
                        }
                        temp_prior_knowledge = value;
                        break;
                    }
                    default: {
                        // Unmatched tags come here, including a known field number sent with an
                        // unexpected wire type.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            // sort unknown fields and remember their count for the next parse
            if (null != $unknownFields) {
                // Unknown fields are stored in UnknownField's natural order, not in the order they
                // arrived.
                Collections.sort($unknownFields);
                // This static size hint is shared by all parses and only ever grows.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new HelidonHttpConfig(
                    temp_flow_control_block_timeout,
                    temp_initial_window_size,
                    temp_max_frame_size,
                    temp_max_header_list_size,
                    temp_name,
                    temp_ping,
                    temp_ping_timeout,
                    temp_prior_knowledge,
                    $unknownFields);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown as is, so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag with no matching case. It returns the unknown-field list, which is created
     * here on first use and may still be null.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
                                           final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields,
                                           final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not a valid protobuf field, so this is treated as corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined, so anything higher cannot be skipped safely.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null f means the field number is not in the schema.
        if (f == null) {
            if (strictMode) {
                // we are in strict mode so we should throw an exception if we hit unknown fields we do not
                // understand
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created lazily, so messages with no unknown fields keep null.
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // we are instructed to not parse unknown fields, so we just skip this field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reaching here means the field number is known but the tag matched no case. For
            // example, field 2 with wire type 0 (tag 16) is rejected even when strictMode is off.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final HelidonHttpConfig data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, with any unknown fields appended after
        // them.
        ProtoWriterTools.writeOptionalString(out, HelidonHttpConfigSchema.FLOW_CONTROL_BLOCK_TIMEOUT, data.flowControlBlockTimeout());
        ProtoWriterTools.writeOptionalInteger(out, HelidonHttpConfigSchema.INITIAL_WINDOW_SIZE, data.initialWindowSize());
        ProtoWriterTools.writeOptionalInteger(out, HelidonHttpConfigSchema.MAX_FRAME_SIZE, data.maxFrameSize());
        ProtoWriterTools.writeOptionalLong(out, HelidonHttpConfigSchema.MAX_HEADER_LIST_SIZE, data.maxHeaderListSize());
        ProtoWriterTools.writeOptionalString(out, HelidonHttpConfigSchema.NAME, data.name());
        ProtoWriterTools.writeOptionalBoolean(out, HelidonHttpConfigSchema.PING, data.ping());
        ProtoWriterTools.writeOptionalString(out, HelidonHttpConfigSchema.PING_TIMEOUT, data.pingTimeout());
        ProtoWriterTools.writeOptionalBoolean(out, HelidonHttpConfigSchema.PRIOR_KNOWLEDGE, data.priorKnowledge());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The ordinal is used as the wire type number, mirroring
                // ProtoConstants.get(wireType) in parsing. For example, field 5 with wire type 2
                // gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The bytes kept at parse time follow the rebuilt tag unchanged.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final HelidonHttpConfig data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by each writer's return value; the method returns the number of bytes
        // written, not the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, HelidonHttpConfigSchema.FLOW_CONTROL_BLOCK_TIMEOUT, data.flowControlBlockTimeout());
        offset += ProtoArrayWriterTools.writeOptionalInt32Value(output, offset, HelidonHttpConfigSchema.INITIAL_WINDOW_SIZE, data.initialWindowSize());
        offset += ProtoArrayWriterTools.writeOptionalInt32Value(output, offset, HelidonHttpConfigSchema.MAX_FRAME_SIZE, data.maxFrameSize());
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, HelidonHttpConfigSchema.MAX_HEADER_LIST_SIZE, data.maxHeaderListSize());
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, HelidonHttpConfigSchema.NAME, data.name());
        offset += ProtoArrayWriterTools.writeOptionalBoolean(output, offset, HelidonHttpConfigSchema.PING, data.ping());
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, HelidonHttpConfigSchema.PING_TIMEOUT, data.pingTimeout());
        offset += ProtoArrayWriterTools.writeOptionalBoolean(output, offset, HelidonHttpConfigSchema.PRIOR_KNOWLEDGE, data.priorKnowledge());
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // For example, a start offset of 10 and a final offset of 25 returns 15.
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes one message takes in the input by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // not the most efficient implementation, but it works
        final long start = input.position();
        // parse reads until no input remains, so the measured span runs from the start position to
        // where reading stopped. The input is consumed by this call.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final HelidonHttpConfig data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final HelidonHttpConfig item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This parses a full message and consumes the input before comparing.
        return item.equals(parse(input));
    }

    @Override
    public HelidonHttpConfig getDefaultInstance() {
        return HelidonHttpConfig.DEFAULT;
    }
}
