package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.hints.HintsScheme;
import com.evnovia.hapi.node.state.hints.schema.HintsConstructionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Specialized codec for parsing {@link HintsConstruction} objects from various inputs.
 */
@SuppressWarnings({"rawtypes","unchecked","unused","DuplicatedCode"})
public final class HintsConstructionProtoCodec implements Codec<HintsConstruction> {
    /** OneOf for field preprocessing_state */
    public static final OneOf<HintsConstruction.PreprocessingStateOneOfType> PREPROCESSING_STATE_UNSET = new OneOf<>(HintsConstruction.PreprocessingStateOneOfType.UNSET, null);

    /**
     * As per the {@link Codec} specification, this method parses an object
     * from the bytes in the {@link ReadableSequentialData} input. Supported field
     * numbers are 1,2,3,4,5,6.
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
    public HintsConstruction parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Stack overflow safety
        if (maxDepth < 0) {
            // A negative depth means the nesting budget is used up; each sub-message is parsed
            // with one less.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // initialize object
            long temp_construction_id = 0L;
            Bytes temp_source_roster_hash = Bytes.EMPTY;
            Bytes temp_target_roster_hash = Bytes.EMPTY;
            // The shared UNSET constant means that none of fields 4, 5 or 6 appeared.
            OneOf<HintsConstruction.PreprocessingStateOneOfType> temp_preprocessing_state = PREPROCESSING_STATE_UNSET;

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
                final FieldDefinition f = HintsConstructionSchema.getField(field);

                // The case labels are (field << 3) | wire type. For example, construction_id is 1
                // << 3 | 0 = 8 and hints_scheme is 6 << 3 | 2 = 50. A known field with another
                // wire type falls through to default.
                switch (tag) {
                    case 8: // 1: construction_id, uint64 field
                    {
                        // A uint64 at or above 2^63 comes back as a negative long.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                        break;
                    }
                    case 18: // 2: source_roster_hash
                    {
                        // Hash byte fields are capped at 2097152 bytes (2 MiB).
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_source_roster_hash = value;
                        break;
                    }
                    case 26: // 3: target_roster_hash
                    {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_target_roster_hash = value;
                        break;
                    }
                    case 34: // 4: grace_period_end_time
                    {
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message gives Timestamp.DEFAULT, so the oneof is still set
                        // to this kind.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Using a buffer length provides a bounds limit on parsing; parsers need not check limits.
                            if (messageLength > 2097152) {
                                throw new ParseException("grace_period_end_time size " + messageLength + " is greater than max 2097152");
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
                                // Each nested parse spends one depth level, so with maxDepth 0 it
                                // gets -1 and fails.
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
                        // Fields 4, 5 and 6 share one oneof slot, so whichever appears last in the
                        // input wins and earlier ones are dropped.
                        temp_preprocessing_state = new OneOf<>(HintsConstruction.PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME, value);
                        break;
                    }
                    case 42: // 5: preprocessing_start_time
                    {
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Using a buffer length provides a bounds limit on parsing; parsers need not check limits.
                            if (messageLength > 2097152) {
                                throw new ParseException("preprocessing_start_time size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBeforeMessage = input.limit();
                            final long startPosition = input.position();
                            Timestamp result;
                            try {
                                if (startPosition + messageLength > limitBeforeMessage) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + messageLength);
                                result = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // We must have consumed all bytes
                                if (startPosition + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBeforeMessage);
                            }
                            value = result;
                        }
                        // This overwrites any grace_period_end_time or hints_scheme read earlier.
                        temp_preprocessing_state = new OneOf<>(HintsConstruction.PreprocessingStateOneOfType.PREPROCESSING_START_TIME, value);
                        break;
                    }
                    case 50: // 6: hints_scheme
                    {
                        final HintsScheme value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty hints_scheme gives HintsScheme.DEFAULT, and the oneof kind
                            // is still HINTS_SCHEME.
                            value = HintsScheme.DEFAULT;
                        } else {
                            // Using a buffer length provides a bounds limit on parsing; parsers need not check limits.
                            if (messageLength > 2097152) {
                                throw new ParseException("hints_scheme size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBeforeMessage = input.limit();
                            final long startPosition = input.position();
                            HintsScheme result;
                            try {
                                if (startPosition + messageLength > limitBeforeMessage) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + messageLength);
                                // The nested scheme is parsed under the same strictMode, so an
                                // unknown field inside it also fails in strict mode.
                                result = HintsScheme.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // We must have consumed all bytes
                                if (startPosition + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBeforeMessage);
                            }
                            value = result;
                        }
                        // This overwrites any earlier timestamp kind in the oneof.
                        temp_preprocessing_state = new OneOf<>(HintsConstruction.PreprocessingStateOneOfType.HINTS_SCHEME, value);
                        break;
                    }
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid, so a tag below 8 is corrupt input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Only wire types 0 to 5 exist; 6 and 7 cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // A schema field can only reach here with the wrong wire type, which is
                        // corruption rather than an unknown field.
                        if (f != null) {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        } else {
                            // Skip the field, since it is not in the schema.
                            // If we are in strict mode, then we throw UnknownFieldException.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }

                            // Non-strict mode drops unknown fields, so a later write does not
                            // re-emit them.
                            ProtoParserTools.skipField(
                                    input, ProtoConstants.get(wireType), 2097152L);
                        }
                    }
                }
            }
            // Build the final object and return it
            return new HintsConstruction(
                temp_construction_id,
                temp_source_roster_hash,
                temp_target_roster_hash,
                temp_preprocessing_state);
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
    public void write(@NonNull final HintsConstruction data, @NonNull final WritableSequentialData out) throws IOException {
        // The scalar fields are written in field order before the oneof.
        ProtoWriterTools.writeLong(out, HintsConstructionSchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeBytes(out, HintsConstructionSchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(), true);
        ProtoWriterTools.writeBytes(out, HintsConstructionSchema.TARGET_ROSTER_HASH, data.targetRosterHash(), true);
        // Only the branch matching the current kind writes, so at most one of fields 4 to 6 is
        // emitted, and UNSET writes none. The cast depends on each kind always holding the
        // matching type, which parse keeps.
        if (data.preprocessingState().kind() == HintsConstruction.PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME) {
            ProtoWriterTools.writeMessage(out, HintsConstructionSchema.GRACE_PERIOD_END_TIME, (Timestamp) data.preprocessingState().as(), Timestamp.PROTOBUF);
        }
        if (data.preprocessingState().kind() == HintsConstruction.PreprocessingStateOneOfType.PREPROCESSING_START_TIME) {
            ProtoWriterTools.writeMessage(out, HintsConstructionSchema.PREPROCESSING_START_TIME, (Timestamp) data.preprocessingState().as(), Timestamp.PROTOBUF);
        }
        if (data.preprocessingState().kind() == HintsConstruction.PreprocessingStateOneOfType.HINTS_SCHEME) {
            ProtoWriterTools.writeMessage(out, HintsConstructionSchema.HINTS_SCHEME, (HintsScheme) data.preprocessingState().as(), HintsScheme.PROTOBUF);
        }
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
    public int measureRecord(HintsConstruction data) {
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
    public boolean fastEquals(@NonNull final HintsConstruction item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This does a full parse and a value comparison, so it costs as much as parse.
        return item.equals(parse(input));
    }

    /**
     * Gets the default instance of HintsConstruction
     *
     * @return Default instance of HintsConstruction
     */
    @Override
    public HintsConstruction getDefaultInstance() {
        return HintsConstruction.DEFAULT;
    }
}
