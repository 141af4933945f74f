package com.evnovia.hapi.node.scheduled.codec;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.ScheduleSignTransactionBody;
import com.evnovia.hapi.node.scheduled.schema.ScheduleSignTransactionBodySchema;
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
 * Protobuf codec for ScheduleSignTransactionBody. It has one sub-message field, scheduleID (field
 * 1), and can also carry unknown fields.
 */
public final class ScheduleSignTransactionBodyProtoCodec extends Codec<ScheduleSignTransactionBody> {
    /**
     * Largest number of unknown fields seen so far, used to pre-size the unknown
     * field list on the next parse to reduce how much we spend resizing it.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ScheduleSignTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nested message parse passes maxDepth - 1, bounding recursion on hostile input.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize all fields to default values

            ScheduleID temp_scheduleID = null;

            List<UnknownField> $unknownFields = null;
            // Loop until we reach the end of the input
            while (input.hasRemaining()) {
                // Read the varInt tag (field number + wire type)
                final int tag;
                try {
                    // Running out of bytes exactly at a tag boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    // We reached the end of the input, we're done
                    break;
                }

                // The low three bits of the tag are the wire type. For example, tag 0x0a = 10
                // gives field 1 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = ScheduleSignTransactionBodySchema.getField(field);
                // Process known field numbers
                switch (tag) {
                    // Matches only field 1 with wire type 2. Field 1 with any other wire type
                    // falls to the default branch and is rejected.
                    case 0x0a /*field 1: scheduleID*/: {
                        // Parse a sub-message for field 1
                        if (strictMode && temp_scheduleID != null) throw new ParseException("A non-repeated scheduleID encountered more than once");
                        // Byte length of the embedded ScheduleID.
                        final int messageLength = input.readVarInt(false);
                        // Note: a zero length message is OK, and simply returns the default message
                        final ScheduleID value;
                        // A zero length yields the default instance without calling the nested
                        // parser.
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            // Checked before the limit is narrowed, so an oversized length fails
                            // before any nested bytes are read.
                            if (messageLength > maxSize) throw new
                                    ParseException("scheduleID size "+messageLength+" is greater than max "+maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit would let the nested
                                // parse read beyond the enclosing message.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parse at the end of the
                                // sub-message.
                                input.limit(startPos + messageLength);
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes.
                                // Otherwise the next tag would be read from the wrong position.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // In non-strict mode, a repeated field 1 keeps the last value.
                        temp_scheduleID = value;
                        continue;
                    }
                    // We reach this point either for a truly unknown field (fieldID not 1) or for a known field
                    // that arrived with a wire type we do not expect. Unknown fields are rejected, skipped or
                    // preserved depending on the parse mode; a known field with the wrong wire type is rejected.
                    default: {
                        // Returns the list, which may be newly created, so the caller's reference
                        // stays current.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Check if we turned up any unknown fields
            if ($unknownFields != null) {
                // Sorting gives unknown fields a stable order when written back.
                Collections.sort($unknownFields);
                // This value only ever grows, and it sizes the list on later parses.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ScheduleSignTransactionBody(
                    temp_scheduleID,
                    $unknownFields);
        } catch (Exception anyException) {
            // Rethrown as-is so a ParseException is not wrapped a second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Extracted from the big switch statement in order to reduce the size of the method, making it easier to
     * read and understand.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // The wire type is the low three bits of the tag.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Protobuf defines wire types 0 to 5 only.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A null definition means the field number is unknown to this schema.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // This is an unknown field - preserve for future serialization
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The raw bytes are kept so writeImpl can emit the field unchanged.
                $unknownFields.add(new UnknownField(field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping consumes the payload so the next tag read starts in the right place.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // A known field number reaching this branch arrived with the wrong wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final ScheduleSignTransactionBody data,
            @NonNull final WritableSequentialData out) throws IOException {
        // write field 1: scheduleID
        ProtoWriterTools.writeMessage(out, ScheduleSignTransactionBodySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
        // Unknown fields are written after the known ones. The tag is rebuilt as field << 3 | wire
        // type ordinal; for example, field 5 with wire type 2 gives 42.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf->{
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                //noinspection ResultOfMethodCallIgnored
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Array variant of the writer. It writes from startOffset and returns the number of bytes
     * written.
     */
    @Override
    protected final int writeImpl(@NonNull final ScheduleSignTransactionBody data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // Each writer call returns its byte count, which advances the offset.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ScheduleSignTransactionBodySchema.SCHEDULE_ID, data.scheduleID(), ScheduleID.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The total byte count, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ScheduleSignTransactionBody data) {
        // The size comes from the model, so it must match what writeImpl produces.
        return data.protobufSize();
    }

    @Override
    public ScheduleSignTransactionBody getDefaultInstance() {
        // Returned for an empty input.
        return ScheduleSignTransactionBody.DEFAULT;
    }
}
