/*
 * Converts StateItem messages between protobuf wire bytes and objects. parse loops over tags and
 * decodes field 2 as a StateKey and field 3 as a StateValue, each inside a temporary input limit
 * that covers only its bytes. Any other tag goes to defaultCase, which rejects it, skips it, or
 * keeps it as an unknown field depending on strictMode and parseUnknownFields. The write methods
 * emit key, value and then the unknown fields, to a stream or into a byte array, while measure and
 * fastEquals reuse parse. A static capacity hint for the unknown-field list is shared by every
 * parse in the process.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.StateItem;
import com.evnovia.hapi.platform.state.StateKey;
import com.evnovia.hapi.platform.state.StateValue;
import com.evnovia.hapi.platform.state.schema.StateItemSchema;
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
 * Codec class to parse/write wire bytes for objects of type {@link StateItem}.
 */
public final class StateItemProtoCodec implements Codec<StateItem> {

    /** Largest number of unknown fields seen so far, used as the initial list capacity in later parses */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds a StateItem from the input's remaining bytes. A field that never appears stays null,
     * and if a field appears more than once, its last occurrence wins.
     */
    @Override
    @NonNull
    public StateItem parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth stops parsing before any byte is read, which bounds recursion through
        // nested messages.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // StateItem field 2: key
            StateKey key = null;
            // StateItem field 3: value
            StateValue value = null;
            // Set up for unknown fields
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag ends the loop instead of failing, so the
                    // fields read so far are returned.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // If we were in the middle of a tag, then we are all done parsing
                    // So this is not an error
                    break;
                }
                // Shifting right by three drops the wire-type bits; tag 18 gives field 2 and tag
                // 26 gives field 3.
                int field = tag >>> 3;
                // Continue parsing the object
                FieldDefinition fieldDefinition = StateItemSchema.getField(field);
                switch (tag) {
                    // 18 is field 2 shifted left by three, ORed with wire type 2
                    // (length-delimited); the same field with another wire type goes to
                    // defaultCase.
                    case 18: { // StateItem.key (2)[WIRE_DELIMITED]
                        final int messageLength = input.readVarInt(false);
                        final StateKey value2;
                        // A zero-length key becomes the default key rather than null, which keeps
                        // it distinct from an absent key.
                        if (messageLength == 0) {
                            value2 = StateKey.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before the limit is
                            // touched.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, at position 40 with length 30 and limit 60, the key
                                // would end at 70, past the available bytes, so it is rejected.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser stops at the key's last byte because that byte
                                // becomes the input's limit.
                                input.limit(startPos + messageLength);
                                value2 = StateKey.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The key must use exactly its declared length, otherwise the
                                // message is treated as malformed.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit comes back in finally, so a failed nested parse
                                // does not leave the input cut short.
                                input.limit(limitBefore);
                            }
                        }
                        key = value2;
                        break;
                    }
                    // 26 is field 3 shifted left by three, ORed with wire type 2; the steps below
                    // mirror the key case with StateValue.
                    case 26: { // StateItem.value (3)[WIRE_DELIMITED]
                        final int messageLength = input.readVarInt(false);
                        final StateValue value2;
                        if (messageLength == 0) {
                            value2 = StateValue.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "value size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a value that claims more bytes than remain before the
                                // current limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value2 = StateValue.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the value's declared end.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        value = value2;
                        break;
                    }
                    default:
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDefinition,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                        break;
                }
            }
            // The list exists only if at least one unknown field was kept; sorting makes the
            // stored order independent of the input order.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Save largest known number of unknown fields for next call
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new StateItem(key, value, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, and other failures, such as buffer
            // underflow, are wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag not matched above, and returns the unknown-field list, which is created the
     * first time a field is kept.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        int wireType = tag & 7;
        // Field number 0 is invalid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 fit in three bits but are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // For a field number not in the schema, strict mode fails, and otherwise the raw bytes are
        // either kept as an UnknownField or skipped.
        if (fieldDefinition == null) { // we do not know this field number
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // Reaching here means the schema knows the field but it arrived with an unexpected
            // wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    public void write(@NonNull final StateItem data, @NonNull final WritableSequentialData out) throws IOException {
        // Key and value are written in field-number order, followed by any unknown fields that
        // were kept.
        ProtoWriterTools.writeMessage(out, StateItemSchema.KEY, data.key(), StateKey.PROTOBUF);
        ProtoWriterTools.writeMessage(out, StateItemSchema.VALUE, data.value(), StateValue.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal; field 7
                // with ordinal 0 gives 56.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull final StateItem data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Each call returns the bytes it wrote, which moves offset forward for the next write.
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, StateItemSchema.KEY, data.key(), StateKey.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, StateItemSchema.VALUE, data.value(), StateValue.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written from startOffset, not the final offset.
        return offset - startOffset;
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // The message is fully parsed only to move the position; the distance moved is the encoded
        // length.
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(StateItem data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull StateItem item, @NonNull ReadableSequentialData input) throws ParseException {
        // This parses the input in full and then compares the result with equals.
        return item.equals(parse(input));
    }

    @Override
    public StateItem getDefaultInstance() {
        return StateItem.DEFAULT;
    }
}
