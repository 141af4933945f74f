package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.SubmitMessageTraceData;
import com.evnovia.hapi.block.stream.trace.schema.SubmitMessageTraceDataSchema;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Serializes and deserializes {@link SubmitMessageTraceData} model objects in protobuf format.
 */
public final class SubmitMessageTraceDataProtoCodec extends Codec<SubmitMessageTraceData> {
    /** The expected size of unknown fields, used as the initial size of the unknown fields collection. */
    private static int $initialSizeOfUnknownFieldsArray = 1;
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
    protected final SubmitMessageTraceData parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget passed down from enclosing messages is used
        // up, so parsing stops before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long sequenceNumber;
            Bytes runningHash;
            // Fields absent from the input keep these defaults. An empty input therefore yields
            // sequence number 0 and an empty running hash.
            long temp_sequence_number = 0L;
            Bytes temp_running_hash = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // If the bytes run out exactly where a tag would start, the message ends
                    // normally instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = SubmitMessageTraceDataSchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field that arrives
                // with an unexpected wire type falls to the default case and is rejected there.
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); tag 18 is field 2 with wire type
                // 2 (2 << 3 | 2).
                switch (tag) {
                    case 8: // sequence_number, varint
                        long value = ProtoParserTools.readInt64(input);
                        // A repeated occurrence overwrites the earlier one, so the last value on
                        // the wire wins.
                        temp_sequence_number = value;
                        break;
                    case 18: // running_hash, length-delimited
                        // maxSize bounds how many bytes the hash may take.
                        Bytes value2 = ProtoParserTools.readBytes(input, maxSize);
                        temp_running_hash = value2;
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
            sequenceNumber = temp_sequence_number;
            runningHash = temp_running_hash;
            return new SubmitMessageTraceData(sequenceNumber, runningHash, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, including I/O and
            // buffer errors, is wrapped, so callers only ever see ParseException.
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
    protected final void writeImpl(@NonNull SubmitMessageTraceData data, @NonNull WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, SubmitMessageTraceDataSchema.SEQUENCE_NUMBER, data.sequenceNumber(), true);
        ProtoWriterTools.writeBytes(out, SubmitMessageTraceDataSchema.RUNNING_HASH,
                data.runningHash(), true);
        // Unknown fields are written after the known ones, in the order stored.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal; for example,
                // field 5 with wire type 2 gives 42. The stored bytes hold only the payload, so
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
    protected final int writeImpl(@NonNull SubmitMessageTraceData data, @NonNull byte[] output, int startOffset) {
        // Returns the number of bytes written from startOffset. The array must already have room
        // for them.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, SubmitMessageTraceDataSchema.SEQUENCE_NUMBER,
                data.sequenceNumber(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SubmitMessageTraceDataSchema.RUNNING_HASH,
                data.runningHash(), true);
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
    public int measureRecord(SubmitMessageTraceData data) {
        return data.protobufSize();
    }
    /**
     * Get the default instance of the object this codec is for.
     *
     * @return default instance
     */
    @Override
    public SubmitMessageTraceData getDefaultInstance() {
        return SubmitMessageTraceData.DEFAULT;
    }
}
