package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.QueueState;
import com.evnovia.hapi.platform.state.schema.QueueStateSchema;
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
import java.util.ArrayList;
import java.util.List;

/** ProtoCodec for QueueState */
public final class QueueStateProtoCodec extends Codec<QueueState> {
    /** Initial capacity for the unknown fields list, grown to the largest count seen so far. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data from an input stream to create an instance of this DataType
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode A flag which is true if the parser should be operating in strict mode.
     * @param parseUnknownFields A flag which is true if unknown fields should be kept rather than
     *     skipped.
     * @param maxDepth A configurable maximum depth of nested messages.
     * @param maxSize The maximum size of the PBJ message to be parsed. If an attempt is made to
     *     read more bytes than this limit, an error is thrown.
     * @return An instance of type QueueState parsed from the Bytes
     * @throws ParseException if there is a problem parsing
     */
    @Override
    @NonNull
    protected final QueueState parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Negative maxDepth is rejected. This message has no nested fields, so the value is never
        // lowered.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            long temp_head = 0;
            long temp_tail = 0;
            List<UnknownField> $unknownFields = null;
            int tag = 0;

            // Ends at end of input. A tag read that hits EOF also ends the message instead of
            // failing it.
            while (input.hasRemaining()) {
                try {
                    // read the tag
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // determine the field being read
                final var field = tag >>> 3;
                // Null means the schema has no such field, which defaultCase treats as unknown.
                final var f = QueueStateSchema.getField(field);

                // The switch matches the whole tag, so head or tail sent with a wire type other
                // than varint is rejected in defaultCase.
                switch (tag) {
                    // Field 1 as a varint: (1 << 3) | 0 = 0x08. There is no duplicate check, so
                    // the last value wins.
                    case 0x08: {
                        long value;
                        value = ProtoParserTools.readUint64(input);
                        temp_head = value;
                        break;
                    }

                    // Field 2 as a varint: (2 << 3) | 0 = 0x10.
                    case 0x10: {
                        long value;
                        value = ProtoParserTools.readUint64(input);
                        temp_tail = value;
                        break;
                    }

                default: {
                    // defaultCase may create the list, so its result is stored back on every call.
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
                } // switch
            } // while
            // Unknown fields are put into natural order. The capacity high-watermark is static and
            // shared by every parse through this class.
            if ($unknownFields != null) {
                // Sort the tracking array
                $unknownFields.sort(null);
                // Record this size as the new high-watermark if needed.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new QueueState(
                    temp_head,
                    temp_tail,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; any other exception is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
            throw new ParseException(anyException); }
         }    }

    /**
     * Handles default cases for parsing.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of a tag are the wire type; tag 0x10 gives field 2, wire type 0.
        final var wireType = tag & 7;
        // Tags 0 through 7 yield field number 0, which protobuf does not allow.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A non-null f means a known field arrived with an unexpected wire type; the else branch
        // rejects it.
        if (f == null) {
            // Strict mode rejects any field the schema lacks, before reading its bytes.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is created on first use, sized to the largest count seen so far.
                $unknownFields = $unknownFields == null ? new ArrayList<>($initialSizeOfUnknownFieldsArray) : $unknownFields;
                $unknownFields.add(new UnknownField(field,
                        ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without parseUnknownFields the value is consumed and dropped so parsing can
                // resume at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * Write the content to the WritableStreamingData. All fields are written
     * in field number order.
     *
     * @param data The data to write.
     * @param out The output stream to write to.
     */
    @Override
    protected final void writeImpl(@NonNull final QueueState data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write field head
        ProtoWriterTools.writeLong(out, QueueStateSchema.HEAD, data.head(), true);
        // write field tail
        ProtoWriterTools.writeLong(out, QueueStateSchema.TAIL, data.tail(), true);
        // Kept unknown fields are written after head and tail, whatever their field numbers.
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach( uf -> {
                // Rebuilds the tag from the field number and the wire type ordinal: field 5 with
                // wire type 0 gives (5 << 3) | 0 = 40.
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the object to a byte array. All fields are written in field number order.
     *
     * @param data The data to write.
     * @param outputBytes The bytes to write to.
     * @param startPos The offset into the array to start writing at.
     * @return The number of bytes written.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final int writeImpl(
            @NonNull final QueueState data, @NonNull final byte[] outputBytes, final int startPos) {
        int pos = startPos;
        // write field `head`
        pos += ProtoArrayWriterTools.writeInt64(outputBytes, pos, QueueStateSchema.HEAD, data.head(), true);
        // write field `tail`
        pos += ProtoArrayWriterTools.writeInt64(outputBytes, pos, QueueStateSchema.TAIL, data.tail(), true);
        for(UnknownField uf : data.getUnknownFields()) {
            final var tag = uf.field() << 3 | uf.wireType().ordinal();
            pos += ProtoArrayWriterTools.writeUnsignedVarInt(outputBytes, pos, tag);
            pos += uf.bytes().writeTo(outputBytes, pos);
        }
        // Returns the bytes written, not the end position: startPos 10 with pos ending at 14
        // returns 4.
        return pos - startPos;
    }

    // ================================================================================================================
    // Measure Methods

    /**
     * Measure a record to be written to a streaming data output stream.
     *
     * @param data The record to be measured. Cannot be null.
     * @return The size of the data, in bytes, that this object will need.
     */
    @Override
    public int measureRecord(final QueueState data) {
        return data.protobufSize();
    }

    /**
     * Gets the default instance for this type.
     *
     * @return The default instance for this message type. This is the instance whose fields are all
     *     set to their default values.
     */
    @Override
    public QueueState getDefaultInstance() {
        return QueueState.DEFAULT;
    }
}
