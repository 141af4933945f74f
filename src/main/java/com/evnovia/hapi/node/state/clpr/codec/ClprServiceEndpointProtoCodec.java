package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprServiceEndpoint;
import com.evnovia.hapi.node.state.clpr.schema.ClprServiceEndpointSchema;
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
 * Protobuf codec for ClprServiceEndpoint. Parses and writes protobuf data.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class ClprServiceEndpointProtoCodec extends Codec<ClprServiceEndpoint> {

    // Sizing hint shared by every parse in this JVM. It only grows, to the largest unknown-field
    // count seen so far, and affects only list capacity.
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}.
     */
    @Override
    @NonNull
    protected final ClprServiceEndpoint parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nesting level, and a negative value means the limit was
        // exceeded.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These are the values kept when a field is absent from the input.
            String temp_ip_address = "";
            int temp_port = 0;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                // loop through fields until there are none left
                int tag;
                try {
                    // note: this could be EOFException when we expect data or it might be expected.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // An EOF while reading a tag is treated as a normal end of message.
                    break;
                }
                // extract field number and wire type from tag varint (tag = (field_num << 3) | wire_type)
                final int field = tag >>> 3;
                final FieldDefinition f = ClprServiceEndpointSchema.getField(field);
                // The switch matches the whole tag. 10 is field 1 length-delimited and 16 is field
                // 2 varint. A known field with the wrong wire type falls to defaultCase and
                // throws.
                switch (tag) {
                    // maxSize is passed to readString to bound the string read.
                    case 10 -> temp_ip_address = ProtoParserTools.readString(input, maxSize);
                    // The value is read as uint32 into a Java int, so values above
                    // Integer.MAX_VALUE come out negative.
                    case 16 -> temp_port = ProtoParserTools.readUint32(input);
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order, not in arrival order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ClprServiceEndpoint(
                    temp_ip_address, temp_port, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged, and any other exception is wrapped.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Parsing logic for a PBJ field in protoBuf format
     *
     * @param tag Tag bytes for value
     * @param field the field index
     * @param f The parsed field definition
     * @param strictMode Whether expected to use strict parsing (fail if unknown fields encountered)
     * @param parseUnknownFields Whether to preserve unknown fields
     * @param unknownFields Any previously encountered unknown fields
     * @param input The input data
     * @param maxSize The maximum "size"
     * @return The new list of unknown fields
     * @throws ParseException if the unknown field is unexpected
     * @throws IOException when the incoming data is not proto properly encoded
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            @NonNull ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            // Field number 0 is never valid.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 have no defined length and cannot be skipped.
        if (wireType > 5) {
            // This is an illegal wire type, so the incoming data is just wrong, we can't really skip it
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A non-null definition means a known field arrived with an unexpected wire type.
        if (f == null) {
            // Unknown field.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Raw bytes are kept so that writeImpl can re-emit the field.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // NOSONAR - Should never happen in correctly generated PBJ Java code
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return unknownFields;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected final void writeImpl(
            @NonNull final ClprServiceEndpoint data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeString(out, ClprServiceEndpointSchema.IP_ADDRESS, data.ipAddress(), true);
        ProtoWriterTools.writeInteger(out, ClprServiceEndpointSchema.PORT, data.port(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Tag is field number shifted left three, ORed with the wire-type ordinal. For
                // example, field 3 with wire type 0 gives 24.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    @SuppressWarnings("DataFlowIssue")
    protected final int writeImpl(
            @NonNull final ClprServiceEndpoint data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns its byte count, and that count advances the offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeString(output, offset, ClprServiceEndpointSchema.IP_ADDRESS, data.ipAddress(), true);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, ClprServiceEndpointSchema.PORT, data.port(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public int measureRecord(ClprServiceEndpoint data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public ClprServiceEndpoint getDefaultInstance() {
        return ClprServiceEndpoint.DEFAULT;
    }
}
