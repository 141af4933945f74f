/*
 * Reads and writes a StateItem in protobuf wire format with two optional length-delimited
 * messages: key as field 2 and value as field 3. parseImpl loops over tags, parses each message
 * inside an input limit narrowed to its declared length, and hands every other tag to defaultCase,
 * which throws, records or skips it. The write methods emit key, then value, then kept unknown
 * fields, either to a stream or into a byte array at an offset. The static capacity hint is shared
 * by all parses and only grows.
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

public final class StateItemProtoCodec extends Codec<StateItem> {
    /**
     * Initial capacity for unknown-field lists, raised after each parse to the largest number kept
     * so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final StateItem parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth, final int maxSize) throws ParseException {
        // Key and value are parsed with maxDepth - 1, so depth runs out one level per nested
        // message.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Both stay null when absent from the input.
            StateKey parsedKey = null;
            StateValue parsedValue = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // READ_UINT32
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of data where a tag would start ends the message without error.
                    break;
                }

                final int field = tag >>> 3;
                // Null for a field number outside the schema; defaultCase depends on this
                // distinction.
                final FieldDefinition fieldDefinition = StateItemSchema.getField(field);
                switch (tag) {
                    // 18 is (2 << 3) | 2: field 2, length-delimited.
                    case 18:
                        // In strict mode a second key is an error; otherwise the later key
                        // replaces the earlier one at the assignment below.
                        if (strictMode && parsedKey != null) throw new ParseException("A non-repeated key encountered more than once");
                        // Non-repeating message "key"
                        StateKey value;
                        final int valueLen = input.readVarInt(false);
                        if (valueLen == 0) {
                            // An empty body means the default key; the nested parser is not
                            // called.
                            value = StateKey.DEFAULT;
                        } else {
                            // Rejects a declared length over maxSize before touching the buffer.
                            if (valueLen > maxSize) throw new ParseException("key size " +  valueLen + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Fails if the declared length runs past the current limit.
                                if (startPos + valueLen > oldLimit) throw new BufferUnderflowException();
                                // The narrowed limit stops StateKey's parser at the end of this
                                // field.
                                input.limit(startPos + valueLen);

                                value = StateKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // make sure we are where we should be
                                if (startPos + valueLen != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Runs even on failure so later reads see the original limit.
                                input.limit(oldLimit);
                            }
                        }

                        parsedKey = value;
                        break;
                    // 26 is (3 << 3) | 2: field 3, length-delimited.
                    case 26:
                        // Same duplicate rule as for key: an error in strict mode, last one wins
                        // otherwise.
                        if (strictMode && parsedValue != null) throw new ParseException("A non-repeated value encountered more than once");
                        // Non-repeating message "value"
                        StateValue value1;
                        final int valueLen1 = input.readVarInt(false);
                        if (valueLen1 == 0) {
                            // An empty body yields the default value without a nested parse.
                            value1 = StateValue.DEFAULT;
                        } else {
                            // The length check happens before any limit change.
                            if (valueLen1 > maxSize) throw new ParseException("value size " +  valueLen1 + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueLen1 > oldLimit) throw new BufferUnderflowException();
                                // Confines StateValue's parser to exactly valueLen1 bytes.
                                input.limit(startPos + valueLen1);

                                value1 = StateValue.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // make sure we are where we should be
                                if (startPos + valueLen1 != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so a failed nested parse leaves the outer
                                // limit intact.
                                input.limit(oldLimit);
                            }
                        }

                        parsedValue = value1;
                        break;
                    default:
                        $unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            // Sorting fixes the order the unknown fields are written back in, and the size hint is
            // raised for later parses.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new StateItem(parsedKey, parsedValue, $unknownFields);
        } catch (Exception anyException) {
            // Only non-ParseException failures are wrapped, so errors from nested parsers arrive
            // as they were thrown.
            if (anyException instanceof ParseException parseEx) throw parseEx;
            else throw new ParseException(anyException);
        }
    }

    /**
     * Returns the list, created here on the first kept field, so parseImpl can keep accumulating
     * into it.
     */
    private List<UnknownField> defaultCase( final int tag, final int field, final FieldDefinition fieldDefinition,
            final boolean strictMode, final boolean parseUnknownFields, final List<UnknownField> $unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // Tag 16, for example, splits into field 2 with wire type 0.
        final int wireType = tag & 7;
        List<UnknownField> unknownFields = $unknownFields;
        // Field number 0 is never valid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 are undefined.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (fieldDefinition == null) {
            // Strict mode rejects any field number the schema lacks.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw bytes are kept so writeImpl can emit the field again unchanged.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Otherwise the field is read past and discarded.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field that arrived under a tag other than 18 or 26, such as field 2 as tag
            // 16, means the wire type is wrong.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final StateItem data, @NonNull final WritableSequentialData out) throws IOException {
        // Write key (field 2 - non-repeating message)
        ProtoWriterTools.writeMessage(out,StateItemSchema.KEY,data.key(),StateKey.PROTOBUF);
        // Write value (field 3 - non-repeating message)
        ProtoWriterTools.writeMessage(out,StateItemSchema.VALUE,data.value(),StateValue.PROTOBUF);
        // Write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type enum's ordinal, relying
                // on that ordinal equalling the wire-type number.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                // WRITE_INT32
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final StateItem data, @NonNull final byte[] output, final int startOffset) {
        // offset advances past each write; the return is the byte count from startOffset.
        int offset = startOffset;
        // Write key (field 2 - non-repeating message)
        offset += ProtoArrayWriterTools.writeMessage(output,offset,StateItemSchema.KEY,data.key(),StateKey.PROTOBUF);
        // Write value (field 3 - non-repeating message)
        offset += ProtoArrayWriterTools.writeMessage(output,offset,StateItemSchema.VALUE,data.value(),StateValue.PROTOBUF);
        // Write unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            // Same tag rebuild as the stream writer, so both outputs carry identical bytes.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // WRITE_INT32
            offset+= ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset+=uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final StateItem data) {
        // Uses the record's own size calculation.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StateItem getDefaultInstance() {
        // Returns the shared default instance, the same object on every call.
        return StateItem.DEFAULT;
    }
}
