package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.CRSStage;
import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.schema.CRSStateSchema;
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
 * Specialized codec for parsing {@link CRSState} objects from various inputs.
 */
@SuppressWarnings({"rawtypes","unchecked","unused","DuplicatedCode"})
public final class CRSStateProtoCodec implements Codec<CRSState> {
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
    public CRSState parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Stack overflow safety
        if (maxDepth < 0) {
            // A negative depth means the nesting budget is used up; each sub-message is parsed
            // with one less.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // initialize object
            Bytes temp_crs = Bytes.EMPTY;
            // An absent stage decodes to the constant with protobuf ordinal 0, not null.
            CRSStage temp_stage = CRSStage.fromProtobufOrdinal(0);
            // Null here means the field never appeared, which is different from a present but
            // empty value.
            Long temp_next_contributing_node_id = null;
            Timestamp temp_contribution_end_time = null;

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
                final FieldDefinition f = CRSStateSchema.getField(field);

                // The switch is on the whole tag, (field << 3) | wire type, so crs is 1 << 3 | 2 =
                // 10. A known field with any other wire type falls through to default and is
                // rejected.
                switch (tag) {
                    case 10: // 1: crs, length-delimited
                    {
                        // Byte fields are capped at 2097152 bytes (2 MiB), the same cap used for
                        // sub-messages and for skipping.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_crs = value;
                        break;
                    }
                    case 16: // 2: stage, an enum encoded as varint
                    {
                        final CRSStage value = CRSStage.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        temp_stage = value;
                        break;
                    }
                    case 26: // 3: next_contributing_node_id, a uint64 wrapper message adapted to a Long
                    {
                        // The wrapper is a length-prefixed sub-message holding a single varint field.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        final Long value;
                        // An empty wrapper still counts as present and gives 0, while an absent
                        // field leaves the value null.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // The limit ends the read at the wrapper's last byte so the uint64
                            // cannot run into the next field. The old limit is put back right
                            // after.
                            input.limit(input.position() + valueTypeMessageSize);

                            // The asserts run only when assertions are enabled; otherwise this
                            // inner tag is read and discarded.
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1; // 1st field in SubMessage
                            assert (valueFieldTag & 7) == 0; // 0 = Variable

                            value = ProtoParserTools.readUint64(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0L;
                        }
                        temp_next_contributing_node_id = value;
                        break;
                    }
                    case 34: // 4: contribution_end_time
                    {
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message gives Timestamp.DEFAULT rather than null, so it
                        // stays distinct from an absent field.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Using a buffer length provides a bounds limit on parsing; parsers need not check limits.
                            if (messageLength > 2097152) {
                                throw new ParseException("contribution_end_time size " + messageLength + " is greater than max 2097152");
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
                                // With maxDepth 0 this nested call gets -1 and fails, so depth 0
                                // allows no sub-messages.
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
                        temp_contribution_end_time = value;
                        break;
                    }
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid, so a tag below 8 is corrupt input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Only wire types 0 to 5 exist; 6 and 7 cannot be skipped because their
                        // length is unknown.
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

                            // Non-strict mode drops unknown fields, so they are not kept for a
                            // later write.
                            ProtoParserTools.skipField(
                                    input, ProtoConstants.get(wireType), 2097152L);
                        }
                    }
                }
            }
            // Build the final object and return it
            return new CRSState(
                temp_crs,
                temp_stage,
                temp_next_contributing_node_id,
                temp_contribution_end_time);
        } catch (Exception anyException) {
            // Any other exception, including IO and buffer errors, is wrapped so callers only ever
            // see ParseException.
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
    public void write(@NonNull final CRSState data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order. Parse accepts any order and keeps
        // the last value of each field.
        ProtoWriterTools.writeBytes(out, CRSStateSchema.CRS, data.crs(), true);
        ProtoWriterTools.writeEnum(out, CRSStateSchema.STAGE, data.stage());
        ProtoWriterTools.writeOptionalLong(out, CRSStateSchema.NEXT_CONTRIBUTING_NODE_ID, data.nextContributingNodeId());
        ProtoWriterTools.writeMessage(out, CRSStateSchema.CONTRIBUTION_END_TIME, data.contributionEndTime(), Timestamp.PROTOBUF);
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
    public int measureRecord(CRSState data) {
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
    public boolean fastEquals(@NonNull final CRSState item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This does a full parse and a value comparison, so it costs as much as parse.
        return item.equals(parse(input));
    }

    /**
     * Gets the default instance of CRSState
     *
     * @return Default instance of CRSState
     */
    @Override
    public CRSState getDefaultInstance() {
        return CRSState.DEFAULT;
    }
}
