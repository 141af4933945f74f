package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.HintsKeySet;
import com.evnovia.hapi.node.state.hints.schema.HintsKeySetSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Specialized codec for parsing {@link HintsKeySet} objects from various inputs.
 */
@SuppressWarnings({"rawtypes","unchecked","unused","DuplicatedCode"})
public final class HintsKeySetProtoCodec implements Codec<HintsKeySet> {
    /**
     * As per the {@link Codec} specification, this method parses an object
     * from the bytes in the {@link ReadableSequentialData} input. Supported field
     * numbers are 1,2,3,4.
     *
     * @param input The {@link ReadableSequentialData} to parse bytes from. Cannot
     *     be null.
     * @param strictMode If true:
     * <ul>
     *     <li>Throw a {@link ParseException} on the occurrance of any field not in the schema.</li>
     * </ul>
     * If false:
     * <ul>
     *     <li>Fields not in the schema are skipped.</li>
     * </ul>
     * In both modes only the <i>last</i> value is kept for non-repeated fields.
     * @param maxDepth A recursion depth limit on sub-messages being attempted to be read.
     * @return The parsed data. Cannot be null.
     * @throws ParseException If the input is malformed, too deeply nested, or contains
     *     an unknown field while in strict mode.
     */
    @Override
    @NonNull
    public HintsKeySet parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Stack overflow safety
        if (maxDepth < 0) {
            // A negative depth means the nesting budget is used up; each sub-message is parsed
            // with one less.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // initialize object
            long temp_node_id = 0L;
            // adoption_time stays null unless field 2 appears; the two keys default to empty bytes
            // instead.
            Timestamp temp_adoption_time = null;
            Bytes temp_key = Bytes.EMPTY;
            Bytes temp_next_key = Bytes.EMPTY;

            // Read loop: while we have more data to read; read it!
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Input that ends exactly where a tag would start is a normal end of message.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = HintsKeySetSchema.getField(field);

                // The case labels are (field << 3) | wire type. For example, adoption_time is 2 <<
                // 3 | 2 = 18. A known field with another wire type falls through to default.
                switch (tag) {
                    case 8: // 1: node_id, uint64 field
                    {
                        // A uint64 node id at or above 2^63 comes back as a negative long.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                        break;
                    }
                    case 18: // 2: adoption_time
                    {
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length adoption_time gives Timestamp.DEFAULT, so present but
                        // empty differs from absent (null).
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Using a buffer length provides a bounds limit on parsing; parsers need not check limits.
                            if (messageLength > 2097152) {
                                throw new ParseException("adoption_time size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBeforeMessage = input.limit();
                            final long startPosition = input.position();
                            Timestamp result;
                            try {
                                // A declared length past the current limit means the message is
                                // cut short; it fails before the limit is moved.
                                if (startPosition + messageLength > limitBeforeMessage) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + messageLength);
                                // With maxDepth 0 this nested call gets -1 and fails.
                                result = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // We must have consumed all bytes
                                if (startPosition + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring in finally gives the outer loop its own bound back
                                // whether or not the nested parse threw.
                                input.limit(limitBeforeMessage);
                            }
                            value = result;
                        }
                        temp_adoption_time = value;
                        break;
                    }
                    case 26: // 3: key
                    {
                        // Each key is capped at 2097152 bytes (2 MiB); longer input fails the
                        // parse.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_key = value;
                        break;
                    }
                    case 34: // 4: next_key
                    {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_next_key = value;
                        break;
                    }
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid, so a tag below 8 is corrupt input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Only wire types 0 to 5 exist.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // A schema field can only reach here with the wrong wire type.
                        if (f != null) {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        } else {
                            // Skip the field, since it is not in the schema.
                            // If we are in strict mode, then we throw UnknownFieldException.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }

                            ProtoParserTools.skipField(
                                    input, ProtoConstants.get(wireType), 2097152L);
                        }
                    }
                }
            }
            // Build the final object and return it
            return new HintsKeySet(
                temp_node_id,
                temp_adoption_time,
                temp_key,
                temp_next_key);
        } catch (Exception anyException) {
            // Any other exception is wrapped so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * As per the {@link Codec} specification, this method writes an object into the given
     * {@link WritableSequentialData} in the protobuf format.
     *
     * @param data The object to write. Cannot be null.
     * @param out The output stream to write into. Cannot be null.
     */
    @Override
    public void write(@NonNull final HintsKeySet data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order; parse accepts any order and keeps
        // the last value.
        ProtoWriterTools.writeLong(out, HintsKeySetSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeMessage(out, HintsKeySetSchema.ADOPTION_TIME, data.adoptionTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(out, HintsKeySetSchema.KEY, data.key(), true);
        ProtoWriterTools.writeBytes(out, HintsKeySetSchema.NEXT_KEY, data.nextKey(), true);
    }

    /**
     * Measures how many bytes one encoded object takes in the input by parsing it.
     * The input's position is advanced past the parsed object.
     *
     * @param input The {@link ReadableSequentialData} to compute the size of
     * @return The number of bytes consumed by the parsed object.
     *
     * @throws ParseException if the input cannot be parsed
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // The count is the position change across a full parse. It matches one object only when
        // the input is bounded to that object.
        parse(input);
        final long end = input.position();

        return (int) (end - start);
    }

    /**
     * Gets the byte size of this record
     *
     * @param data the record to measure
     * @return the byte size of the record in bytes
     */
    @Override
    public int measureRecord(HintsKeySet data) {
        return data.protobufSize();
    }

    /**
     * Compute if two objects are the same using this codec. This codec deserializes the
     * input and compares the result with the item for equality.
     *
     * @param item An object created by this codec
     * @param input Binary PBJ data to compare to item
     * @return true if the item and data are the same
     * @throws ParseException if input becomes corrupt
     */
    @Override
    public boolean fastEquals(@NonNull final HintsKeySet item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This does a full parse and a value comparison, so it costs as much as parse.
        return item.equals(parse(input));
    }

    /**
     * Gets the default instance of HintsKeySet
     *
     * @return Default instance of HintsKeySet
     */
    @Override
    public HintsKeySet getDefaultInstance() {
        return HintsKeySet.DEFAULT;
    }
}
