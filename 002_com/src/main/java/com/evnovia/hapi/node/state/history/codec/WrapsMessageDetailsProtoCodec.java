package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.WrapsMessageDetails;
import com.evnovia.hapi.node.state.history.WrapsPhase;
import com.evnovia.hapi.node.state.history.schema.WrapsMessageDetailsSchema;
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
 * WrapsMessageDetails protobuf codec.
 */
public final class WrapsMessageDetailsProtoCodec implements Codec<WrapsMessageDetails> {
    /** Size guess for the unknown fields array. It will be increased every time the parser finds a larger array. */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public WrapsMessageDetails parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the caller's
        // starting depth fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Timestamp publicationTime = null;
            // Declared as Object because it holds either a WrapsPhase or, for an ordinal this
            // build does not recognize, the raw Integer. An absent field leaves the ordinal-0
            // phase.
            Object phase = WrapsPhase.fromProtobufOrdinal(0);
            // An absent message field yields empty bytes, never null.
            Bytes message = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = WrapsMessageDetailsSchema.getField(field);
                // Tags combine field number and wire type: 10 is field 1 length-delimited, 16 is
                // field 2 varint, 26 is field 3 length-delimited. A known field with any other
                // wire type falls to the default branch and fails.
                switch (tag) {
                    case 10 -> { // 1: [Timestamp] publication_time
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length nested message yields the DEFAULT instance, while an
                        // absent publication_time stays null.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException(
                                    "publication_time size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit, otherwise
                                // the input is truncated.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser from reading into
                                // the fields that follow.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared length.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The caller's limit is restored even when the nested parse
                                // throws.
                                input.limit(limitBefore);
                            }
                        }
                        publicationTime = value;
                    }
                    case 16 -> { // 2: [WrapsPhase] phase
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final var value = WrapsPhase.fromProtobufOrdinal(enumOrdinal);
                        // unrecognized values are kept as their raw ordinal
                        phase = value != WrapsPhase.UNRECOGNIZED ? value : enumOrdinal;
                    }
                    case 26 -> { // 3: [Bytes] message
                        // If the field appears more than once, the last occurrence wins.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        message = value;
                    }
                    default -> {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDefinition,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input, maxSize);
                    }
                }
            }
            if (unknownFields != null) {
                // Sorting gives unknown fields a fixed order regardless of arrival order. The
                // presizing hint only grows.
                Collections.sort(unknownFields);
                //noinspection UnusedAssignment
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new WrapsMessageDetails(
                    publicationTime,
                    phase,
                    message,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, and any other failure is wrapped so
            // callers see one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * The default case for the parse loop, it will handle unknown fields.
     *
     * @param tag The tag for the next field
     * @param field The field number for the next field
     * @param fieldDefinition The field definition for the next field
     * @param strictMode If in strict mode throw an exception for unknown fields
     * @param parseUnknownFields If we should store unknown fields or skip them
     * @param unknownFields The list of unknown fields found in this object, may be null if none have been found
     * @param input The stream we are parsing data from
     * @param maxSize The maximum size of an unknown object to parse
     * @return the 'unknownFields' list passed in or, if passed in as null but a field is unknown, the newly
     *       created fields list
     * @throws ParseException If in strict mode and an unknown field is found
     * @throws IOException If the field number or wire type is invalid, or a known field has an unexpected tag
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is reserved and wire types above 5 are undefined, so either means the
        // input is not valid protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // Unknown fields are stored only on request, otherwise skipped. The list is created on
            // the first one, so it stays null when there are none.
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(
                                input,
                                ProtoConstants.get(wireType),
                                maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known but the wire type matched no case.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final WrapsMessageDetails data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, WrapsMessageDetailsSchema.PUBLICATION_TIME, data.publicationTime(), Timestamp.PROTOBUF);
        // The phase is written as a protobuf ordinal, the same form parse reads back with
        // readEnum.
        ProtoWriterTools.writeEnumProtoOrdinal(out, WrapsMessageDetailsSchema.PHASE, data.phaseProtoOrdinal());
        ProtoWriterTools.writeBytes(out, WrapsMessageDetailsSchema.MESSAGE, data.message(), true);
        // preserve old unknown fields at the end, this will allow forward and backward compatibility
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Field 5 with wire type 2 rebuilds tag 42. The ordinal matches the wire-type
                // number because parsing obtained it via ProtoConstants.get(wireType).
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final WrapsMessageDetails data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Each writer returns the bytes it wrote. The method returns the total written from
        // startOffset.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, WrapsMessageDetailsSchema.PUBLICATION_TIME, data.publicationTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, WrapsMessageDetailsSchema.PHASE, data.phaseProtoOrdinal());
        offset += ProtoArrayWriterTools.writeBytes(output, offset, WrapsMessageDetailsSchema.MESSAGE, data.message(), true);
        // preserve old unknown fields at the end, this will allow forward and backward compatibility
        for (var uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is the distance the position moves during a full parse, so the input ends
        // positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(WrapsMessageDetails data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final WrapsMessageDetails item,
            @NonNull final ReadableSequentialData input)
            throws ParseException {
        // FUTURE: consider writing a faster implementation using raw bytes
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WrapsMessageDetails getDefaultInstance() {
        return WrapsMessageDetails.DEFAULT;
    }
}
