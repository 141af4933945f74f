package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.History;
import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.hapi.node.state.history.schema.HistorySignatureSchema;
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
 * Protobuf codec for {@link HistorySignature}.
 */
public final class HistorySignatureProtoCodec extends Codec<HistorySignature> {
    /**
     * Starting capacity for unknown-field lists, shared by all parses in this class. It only
     * grows, to the largest count seen.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * A later field replaces an earlier one, except that strict mode rejects a second history.
     * Absent fields stay null or Bytes.EMPTY.
     */
    @NonNull
    @Override
    protected final HistorySignature parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            History temp_history = null;
            Bytes temp_signature = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // If we reach the end of the input, we break out of the loop and return the object.
                    break;
                }
                // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2
                // (length-delimited). Any other wire type on these fields reaches defaultCase and
                // fails.
                final int field = tag >>> 3;
                FieldDefinition f = HistorySignatureSchema.getField(field);
                switch (tag) {
                    case 10 -> { /* 1 MESSAGE */
                        // An empty first history still sets History.DEFAULT, so a second
                        // occurrence is caught even then.
                        if (strictMode && temp_history != null) {
                            throw new ParseException("A non-repeated history encountered more than once");
                        }
                        int messageLength = input.readVarInt(false);
                        History value;
                        // A zero-length message yields History.DEFAULT with no nested parse, so
                        // position and limit stay untouched.
                        if (messageLength == 0) {
                            value = History.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before the limit is
                            // changed.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "history size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length running past the current limit is refused, because
                                // setting it would widen the limit beyond the enclosing data.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse stop at the end of
                                // its own bytes, since its loop ends when hasRemaining turns
                                // false.
                                input.limit(startPos + messageLength);
                                value =
                                        History.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1 /* SUBMESSAGE */, maxSize /* SUBMESSAGE */);
                                // The nested loop can stop early on an EOF while reading a tag.
                                // Any unread bytes inside the declared length are rejected.
                                if ((startPos + messageLength) != input.position()) {
                                    // If we didn't consume the entire message, we should throw an exception
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so a failed nested parse still
                                // leaves the outer limit as it was.
                                input.limit(limitBefore);
                            }
                        }
                        // Outside strict mode, a later history replaces an earlier one instead of
                        // merging with it.
                        temp_history = value;
                    }
                    case 18 -> { /* 2 BYTES */
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_signature = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are stored sorted, and the writers emit them in that order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new HistorySignature(temp_history, temp_signature, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Anything else, including the buffer
            // exceptions above, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case handling for unknown or unexpected field/tag parsed.
     *
     * @param tag The tag value
     * @param field The field parsed
     * @param f The field definition
     * @param strictMode The strict mode
     * @param parseUnknownFields True if client code wants to keep the bytes for unknown fields
     * @param $unknownFields The list of unknown fields, if parseUnknownFields is true and list has been preallocated
     * @param input The input stream
     * @param maxSize The max message size allowed for this field
     * @return The list of unknown fields, only if parseUnknownFields is true.
     * @throws ParseException For protobuf ill-formed or any error during parsing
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
        final int wireType = tag & 7;
        // Check if we have a zero field
        if (field == 0) {
            // Tags 0 to 7 carry field number 0, which protobuf never assigns.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Check if we have an unknown wire type, which is a big problem
        if (wireType > 5) {
            // Only wire types 0 to 5 are handled; with 6 or 7 the field length could not be worked
            // out.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Check if we have an unknown field, which is normal when new states are sent over the network, or be can be an
        // indication of error or attack
        if (f == null) {
            // An unknown field is rejected in strict mode, kept as raw bytes when requested, or
            // skipped so parsing resumes at the next tag.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // Reached only for a known field number whose wire type matched no case.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    @Override
    protected final void writeImpl(@NonNull HistorySignature data, @NonNull WritableSequentialData out)
            throws IOException {
        // #3.1 Writing "history"
        ProtoWriterTools.writeMessage(out, HistorySignatureSchema.HISTORY, data.history(), History.PROTOBUF);
        // #3.2 Writing "signature"
        ProtoWriterTools.writeBytes(out, HistorySignatureSchema.SIGNATURE, data.signature(), true /* NON DEFAULT ONLY */);
        if (!data.getUnknownFields().isEmpty()) {
            // preserve the ordering just as we read and parsed them
            data.getUnknownFields().forEach(uf -> {
                // Field 5 with wire type 2 rebuilds tag 42. This relies on the wire-type ordinal
                // equalling its protobuf number.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final HistorySignature data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        // #3.1 Writing "history"
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HistorySignatureSchema.HISTORY, data.history(), History.PROTOBUF);
        // #3.2 Writing "signature"
        offset += ProtoArrayWriterTools.writeBytes(output, offset, HistorySignatureSchema.SIGNATURE, data.signature(), true);
        for (var uf : data.getUnknownFields()) { // preserve the ordering just as we read and parsed them
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns bytes written after startOffset, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(HistorySignature data) {
        return data.protobufSize();
    }

    @Override
    public HistorySignature getDefaultInstance() {
        return HistorySignature.DEFAULT;
    }
}
