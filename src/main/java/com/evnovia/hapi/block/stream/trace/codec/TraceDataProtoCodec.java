package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.EvmTraceData;
import com.evnovia.hapi.block.stream.trace.SubmitMessageTraceData;
import com.evnovia.hapi.block.stream.trace.TraceData;
import com.evnovia.hapi.block.stream.trace.schema.TraceDataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
import java.util.List;

/**
 * Serializes and deserializes {@link TraceData} model objects in protobuf format.
 */
public final class TraceDataProtoCodec extends Codec<TraceData> {
    /** The expected size of unknown fields, used as the initial size of the unknown fields collection. */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /** The empty oneOf representing the field being unset */
    public static final OneOf<TraceData.DataOneOfType> DATA_UNSET = new OneOf<>(TraceData.DataOneOfType.UNSET, null);
    /**
     * Parses an object from binary format
     *
     * @param input     The input data that is in PBJ binary encoding format
     * @param strictMode When true, strict parsing mode is enabled
     * @param parseUnknownFields When true, unknown fields will be parsed
     * @param maxDepth The maximum depth of nested messages
     * @return Parsed data object
     * @throws ParseException if parsing fails due to a bad data format
     */
    @Override
    @NonNull
    protected final TraceData parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested message is parsed with one less depth; a negative value means the allowed
        // nesting is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<TraceData.DataOneOfType> data;
            // Stays UNSET if no member of the oneof appears in the input.
            OneOf<TraceData.DataOneOfType> temp_data = DATA_UNSET;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = TraceDataSchema.getField(field);
                // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2
                // (length-delimited). Any other wire type for these fields goes to the default
                // case and fails.
                switch (tag) {
                    case 10: // evm_trace_data, length-delimited
                        // In strict mode a second member of the oneof is rejected, whichever
                        // member came first. Outside strict mode the later member replaces the
                        // earlier one.
                        if (strictMode) {
                            // make sure this oneof is being set for the first time
                            if (!temp_data.equals(DATA_UNSET)) {
                                // in strict mode a oneof may only be set once
                                throw new ParseException(
                                        "A non-repeated data encountered more than once");
                            }
                        }
                        EvmTraceData value;
                        // Length prefix of the nested message, in bytes.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message stands for the default instance, and the input
                        // limit is left untouched.
                        if (messageLength == 0) {
                            value = EvmTraceData.DEFAULT;
                        } else {
                            // Checked before any byte of the nested message is read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "evm_trace_data size " + messageLength + " is greater than max " + maxSize);
                            } else {
                                // Saves the outer limit so it can be restored after the nested
                                // parse narrows it.
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // The declared length must fit within the bytes the outer
                                    // limit still allows.
                                    if ((startPos + messageLength) > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Narrowing the limit keeps the nested parser from reading
                                    // past its own bytes. With position 100 and length 20, the
                                    // limit becomes 120.
                                    input.limit(startPos + messageLength);
                                    value = EvmTraceData.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parser must consume exactly the declared length.
                                    // Stopping short means the length prefix and the content
                                    // disagree.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restored in finally so the outer loop resumes with its own
                                    // bounds, even when the nested parse throws.
                                    input.limit(limitBefore);
                                }
                            }
                        }
                        // The oneof is replaced only after the nested parse succeeds.
                        temp_data = new OneOf<>(
                                TraceData.DataOneOfType.EVM_TRACE_DATA,
                                value);
                        break;
                    case 18: // submit_message_trace_data, length-delimited
                        if (strictMode) {
                            // make sure this oneof is being set for the first time
                            if (!temp_data.equals(DATA_UNSET)) {
                                // in strict mode a oneof may only be set once
                                throw new ParseException(
                                        "A non-repeated data encountered more than once");
                            }
                        }
                        SubmitMessageTraceData value2;
                        // Uses the same length-prefixed framing, size check and limit handling as
                        // evm_trace_data above.
                        final int messageLength2 = input.readVarInt(false);
                        if (messageLength2 == 0) {
                            value2 = SubmitMessageTraceData.DEFAULT;
                        } else {
                            if (messageLength2 > maxSize) {
                                throw new ParseException(
                                        "submit_message_trace_data size " + messageLength2 + " is greater than max " + maxSize);
                            } else {
                                final long limitBefore2 = input.limit();
                                final long startPos2 = input.position();
                                try {
                                    if ((startPos2 + messageLength2) > limitBefore2) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos2 + messageLength2);
                                    value2 = SubmitMessageTraceData.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos2 + messageLength2 != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore2);
                                }
                            }
                        }
                        temp_data = new OneOf<>(
                                TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA,
                                value2);
                        break;
                    default:
                        // defaultCase may create the list, so its result must be assigned back
                        // here.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorted into natural order so the stored list does not depend on the order in
                // which the unknown fields appeared.
                $unknownFields.sort(null);
                // Keeps the largest count seen so later lists start large enough. This value only
                // ever grows.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            data = temp_data;
            return new TraceData(data, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, including the buffer
            // exceptions thrown above, is wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the unknown-field list, which may be
     * newly created here or may still be null.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf encoding.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 through 5 are defined. This check runs before the value is passed to
        // ProtoConstants.get.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // An unknown field is either kept as raw bytes, to be written back out later, or
            // skipped. Either way the input moves past the field.
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number only reaches this point with the wrong wire type, which is an
            // error even outside strict mode.
            throw new IOException("Bad tag [" + tag + "], field [" + field
                    + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }
    
    /**
     * Writes an object to streaming binary protobuf format.
     *
     * @param data The object to write. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     * @throws IOException If there is an I/O error during the write operation
     */
    @Override
    protected final void writeImpl(@NonNull TraceData data, @NonNull WritableSequentialData out) throws IOException {
        // Only the member matching the oneof's kind is written, so an unset oneof writes no field.
        if (data.data().kind() == TraceData.DataOneOfType.EVM_TRACE_DATA)
            ProtoWriterTools.writeMessage(
                    out, TraceDataSchema.EVM_TRACE_DATA, data.data().as(), EvmTraceData.PROTOBUF);
        if (data.data().kind() == TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA)
            ProtoWriterTools.writeMessage(
                    out, TraceDataSchema.SUBMIT_MESSAGE_TRACE_DATA, data.data().as(), SubmitMessageTraceData.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal; for example,
                // field 3 with wire type 0 gives 24. The stored bytes hold only the payload, so
                // the tag has to be written first.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    
    /**
     * Writes an object to a byte array output in protobuf format.
     *
     * @param data The object to write to the byte array output
     * @param output The output byte array to write to. Must be large enough to hold the entire object.
     */
    @Override
    protected final int writeImpl(@NonNull TraceData data, @NonNull byte[] output, int startOffset) {
        // Returns the number of bytes written from startOffset. The array must already have room
        // for them.
        int offset = startOffset;
        if (data.data().kind() == TraceData.DataOneOfType.EVM_TRACE_DATA) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    TraceDataSchema.EVM_TRACE_DATA, data.data().as(), EvmTraceData.PROTOBUF);
        }
        if (data.data().kind() == TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    TraceDataSchema.SUBMIT_MESSAGE_TRACE_DATA, data.data().as(), SubmitMessageTraceData.PROTOBUF);
        }
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Return the number of bytes required to write this record to a protobuf binary stream
     *
     * @param data The object to check number of bytes required for serialization. Cannot be null.
     * @return Number of bytes this object will take when serialized to bytes
     */
    @Override
    public int measureRecord(TraceData data) {
        return data.protobufSize();
    }
    /**
     * Get the default instance of the object this codec is for.
     *
     * @return default instance
     */
    @Override
    public TraceData getDefaultInstance() {
        return TraceData.DEFAULT;
    }
}
