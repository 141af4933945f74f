package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
import com.evnovia.hapi.node.state.history.schema.RecordedHistorySignatureSchema;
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
 * RecordedHistorySignature protobuf codec.
 */
public final class RecordedHistorySignatureProtoCodec implements Codec<RecordedHistorySignature> {
    /** Size guess for the unknown fields array. It will be increased every time the parser finds a larger array. */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RecordedHistorySignature parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a chain of nested messages deeper
        // than the caller's starting depth fails here instead of recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Timestamp signingTime = null;
            HistorySignature historySignature = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message between fields, so
                    // the loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number. Tag 10 is field 1 with wire type 2 (length-delimited), and tag 18 is
                // field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = RecordedHistorySignatureSchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field sent
                // with another wire type drops to the default branch and is rejected there.
                switch (tag) {
                    case 10 -> { // 1: [Timestamp] signing_time
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length nested message yields the DEFAULT instance, so a present
                        // but empty signing_time differs from an absent one, which stays null.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("signing_time size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit, otherwise
                                // the input is truncated.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser, which reads until
                                // no bytes remain, from running into the fields that follow.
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
                        // If the field appears more than once, the last occurrence wins.
                        signingTime = value;
                    }
                    case 18 -> { // 2: [HistorySignature] history_signature
                        final HistorySignature value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HistorySignature.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("history_signature size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HistorySignature.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        historySignature = value;
                    }
                    default -> {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDefinition,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            if (unknownFields != null) {
                // Sorting gives unknown fields a fixed order whatever order they arrived in. The
                // presizing hint only grows, to the largest count seen so far.
                Collections.sort(unknownFields);
                //noinspection UnusedAssignment
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new RecordedHistorySignature(
                    signingTime,
                    historySignature,
                    unknownFields);
        } catch (Exception anyException) {
            // Callers only ever see ParseException. One already thrown passes through unchanged,
            // and any other failure (IOException, buffer underflow or overflow) is wrapped.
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
        // Protobuf reserves field number 0 and defines wire types 0 to 5 only, so either check
        // failing means the input is not valid protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // Unknown fields are kept only on request. Otherwise their bytes are skipped so
            // parsing can continue past them.
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created on the first unknown field, so messages without any keep
                    // a null list.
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
            // This is reached when the field number is known but the tag matched no case, meaning
            // the wire type is wrong for that field.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final RecordedHistorySignature data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, RecordedHistorySignatureSchema.SIGNING_TIME, data.signingTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, RecordedHistorySignatureSchema.HISTORY_SIGNATURE, data.historySignature(), HistorySignature.PROTOBUF);
        // preserve old unknown fields at the end, this will allow forward and backward compatibility
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from field number and wire type. Parsing stored the type via
                // ProtoConstants.get(wireType), so its ordinal is the original wire-type number.
                // For example, field 5 with wire type 2 gives tag 42.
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
    public int write(@NonNull final RecordedHistorySignature data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Each array writer returns the number of bytes it wrote, which advances the offset. The
        // method returns the total written from startOffset.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, RecordedHistorySignatureSchema.SIGNING_TIME, data.signingTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, RecordedHistorySignatureSchema.HISTORY_SIGNATURE, data.historySignature(), HistorySignature.PROTOBUF);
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
        // The size is found by parsing and measuring how far the position moved, so the input is
        // left positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RecordedHistorySignature data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final RecordedHistorySignature item,
            @NonNull final ReadableSequentialData input)
            throws ParseException {
        // FUTURE: consider writing a faster implementation using raw bytes
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RecordedHistorySignature getDefaultInstance() {
        return RecordedHistorySignature.DEFAULT;
    }
}
