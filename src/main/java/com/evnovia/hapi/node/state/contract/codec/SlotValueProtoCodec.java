/*
 * Converts SlotValue records to and from protobuf wire format. parse reads tags in a loop and
 * fills three byte fields (value, previousKey, nextKey), which stay empty when absent; fields the
 * schema does not know are rejected, collected or skipped depending on the strictMode and
 * parseUnknownFields flags. write emits the three fields in order, then replays any stored unknown
 * fields. measure and fastEquals both work by running parse over the input, and a static counter
 * shared by every parse call sizes the unknown-field list.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.contract.schema.SlotValueSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for reading and parsing SlotValue objects
 */
public final class SlotValueProtoCodec extends Codec<SlotValue> {
    /** Initial size of unknown fields array, grown to the largest count seen so far */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    public SlotValue parse(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth)
            throws ParseException {
        // A negative depth is rejected before any byte is read; zero still parses, because no
        // nested message is read here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes value = Bytes.EMPTY;
            Bytes previousKey = Bytes.EMPTY;
            Bytes nextKey = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data exactly at a tag boundary ends the message normally
                    // rather than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // The tag packs the field number above a three-bit wire type: tag 18 is binary
                // 10010, giving field 2 and wire type 2 (length-delimited); 10 and 26 give fields
                // 1 and 3.
                final int field = tag >>> 3;
                FieldDefinition f = SlotValueSchema.getField(field);
                // The switch matches the whole tag, so a known field number arriving with any
                // other wire type falls through to the default branch.
                switch (tag) {
                    case 10: { // value
                        final var tmp = ProtoParserTools.readBytes(input, 2097152L);
                        // If a field repeats, the later occurrence overwrites the earlier one.
                        value = tmp;
                        break;
                    }
                    case 18: { // previousKey
                        final var tmp = ProtoParserTools.readBytes(input, 2097152L);
                        previousKey = tmp;
                        break;
                    }
                    case 26: { // nextKey
                        final var tmp = ProtoParserTools.readBytes(input, 2097152L);
                        nextKey = tmp;
                        break;
                    }
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf, so a tag below 8 means corrupt
                        // input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines wire types only up to 5.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the field number is not in the schema; a known
                        // number with an unexpected wire type goes to the bad-tag error instead.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    // The list is created lazily, so a message with no unknown
                                    // fields keeps null.
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // Skipping still consumes the field's bytes so the next read lands
                                // on a tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural ordering before being
                // stored.
                Collections.sort(unknownFields);
                // The sizing hint only grows, to the largest unknown-field count seen in any parse
                // so far.
                initialSizeOfUnknownFieldsArray =
                        Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new SlotValue(value, previousKey, nextKey, unknownFields);
        } catch (Exception anyException) {
            // ParseException is rethrown unchanged so it is not wrapped twice; every other
            // exception is wrapped in a new ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final SlotValue data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, SlotValueSchema.VALUE, data.value(), true);
        ProtoWriterTools.writeBytes(out, SlotValueSchema.PREVIOUS_KEY, data.previousKey(), true);
        ProtoWriterTools.writeBytes(out, SlotValueSchema.NEXT_KEY, data.nextKey(), true);
        if (!data.getUnknownFields().isEmpty()) {
            // Write the unknown fields we read from the stream
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal: field 5
                // with ordinal 2 gives 5 << 3 | 2 = 42. The raw bytes captured during parse follow
                // it.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring consumes the message, leaving the input positioned after it.
        final long start = input.position();
        parse(input);
        final long end = input.position();

        // The byte distance is narrowed from long to int.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final SlotValue data) {
        // The size comes from the record itself, with no encoding step.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final SlotValue item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This performs a full parse followed by equals, so it costs as much as parsing.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SlotValue getDefaultInstance() {
        return SlotValue.DEFAULT;
    }
}
