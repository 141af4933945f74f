/*
 * Reads and writes EventConsensusData in protobuf wire format. parseImpl reads tags in a loop and
 * matches the whole tag, so a known field is taken only when it arrives with its expected wire
 * type. Other tags go to defaultCase, which rejects malformed tags and either fails on, keeps or
 * skips fields the schema does not define. Kept unknown fields are stored on the record, and both
 * writeImpl variants emit them again after the known fields. A static list-size hint is shared by
 * every parse made through this class.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.EventConsensusData;
import com.evnovia.hapi.platform.event.schema.EventConsensusDataSchema;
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
 * Protobuf Codec for EventConsensusData.
 *
 * This Codec can parse and write any object of type EventConsensusData.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "CStyleArrayDeclaration", "ConstantConditions", "OptionalUsedAsFieldOrParameterType", "DefaultAnnotationParam"})
public final class EventConsensusDataProtoCodec extends Codec<EventConsensusData> {
    /**
     * The starting size for the unknown fields list
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final EventConsensusData parseImpl(@NonNull final ReadableSequentialData input,
            final boolean strictMode, final boolean parseUnknownFields,
            final int depth, final int maxSize) throws ParseException {
        // Depth shrinks by one per nested message, so a negative value stops runaway nesting
        // before any byte is read.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Timestamp temp_consensus_timestamp = null;
            long temp_consensus_order = 0L;
            // The list stays null until the first kept unknown field, so a message without unknown
            // fields allocates no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    fieldTag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // upper bits of the tag hold the field number
                final int field = fieldTag >>> 3;
                // The field is looked up for every tag, but the result is used only by
                // defaultCase. It tells fields the schema does not define apart from known fields
                // sent with the wrong wire type.
                final FieldDefinition f = EventConsensusDataSchema.getField(field);
                //noinspection EnhancedSwitchMigration
                switch (fieldTag) {
                    // consensus_timestamp
                    case 10: {
                        // Tag 10 is field 1 with wire type 2 (10 >>> 3 = 1, 10 & 7 = 2), a
                        // length-prefixed message. Strict mode rejects a second copy; otherwise
                        // the later copy replaces the earlier one.
                        if (strictMode && temp_consensus_timestamp != null) throw new ParseException("A non-repeated consensus_timestamp encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        Timestamp value;
                        // A zero length yields Timestamp.DEFAULT, not null. This keeps a timestamp
                        // that is present but empty apart from an absent one.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("consensus_timestamp size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the end of the nested message so the
                            // Timestamp parser cannot read past it. A length that runs beyond the
                            // current limit fails first with BufferUnderflowException. Example: at
                            // position 20 with length 6, the temporary limit is 26.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // The nested parser must stop exactly at the end. Stopping short,
                                // for example at 24 when the end is 26, raises
                                // BufferOverflowException.
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored in finally, so the stream keeps its
                                // original bounds even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_consensus_timestamp = value;
                        break;
                    }
                    // consensus_order
                    case 16:
                        // Tag 16 is field 2 with wire type 0 (varint). A repeat overwrites the
                        // earlier value in any mode.
                        temp_consensus_order = ProtoParserTools.readUint64(input);
                        break;
                    case 0:
                    default: {
                        // Tag 0, known fields with the wrong wire type and fields the schema does
                        // not define all land here. The returned list may have been newly created,
                        // so it is stored back.
                        $unknownFields = defaultCase(fieldTag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorting puts the kept unknown fields in order before they are stored on the
                // record and later written back.
                Collections.sort($unknownFields);
                // The hint only grows, up to the largest unknown-field count any parse has seen.
                // Being static, it is shared by all users of this class.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new EventConsensusData(temp_consensus_timestamp, temp_consensus_order, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged. Anything else, such as the buffer exceptions
            // from the nested bounds checks, is wrapped.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    // Splits the tag into the wire type (low 3 bits) and the field number, and rejects field 0 or
    // wire types above 5. For a field the schema does not define, it throws in strict mode;
    // otherwise it stores the raw value as an UnknownField or skips past it, and returns the
    // possibly new list. A defined field that reaches this method came with an unexpected wire
    // type and is rejected as a bad tag. Example: tag 8 reads as field 1 with wire type 0.
    private List<UnknownField> defaultCase(int fieldTag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = fieldTag & 7;
        //noinspection ConstantConditions,MagicConstant
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        //noinspection MagicConstant
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                //noinspection MagicConstant
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                //noinspection MagicConstant
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        throw new IOException("Bad tag ["+fieldTag+"], field ["+field+"] wireType ["+wireType+"]");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final EventConsensusData data,
            @NonNull final WritableSequentialData output) throws IOException {
        // Known fields are written first, in field-number order, and then any unknown fields kept
        // from parsing.
        ProtoWriterTools.writeMessage(output, EventConsensusDataSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(),Timestamp.PROTOBUF);
        ProtoWriterTools.writeLong(output, EventConsensusDataSchema.CONSENSUS_ORDER, data.consensusOrder(), true);
        if (!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire-type ordinal. This relies on the
                // wire-type constant's ordinal matching the number ProtoConstants.get mapped it
                // from. The stored raw bytes follow the tag unchanged.
                final int bits = (uf.field() << 3) | uf.wireType().ordinal();
                output.writeVarInt(bits, false);
                uf.bytes().writeTo(output);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final EventConsensusData data,
            @NonNull final byte[] arr,
            final int arrOffset)
    {
        // Each write starts at arrOffset + bytesWritten and returns its own length. The running
        // sum is therefore both the next write position and the method's result.
        int bytesWritten = 0;
        bytesWritten += ProtoArrayWriterTools.writeMessage(arr, arrOffset+bytesWritten, EventConsensusDataSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(),Timestamp.PROTOBUF);
        bytesWritten += ProtoArrayWriterTools.writeInt64(arr, arrOffset+bytesWritten, EventConsensusDataSchema.CONSENSUS_ORDER, data.consensusOrder(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int bits = (uf.field() << 3) | uf.wireType().ordinal();
            bytesWritten += ProtoArrayWriterTools.writeUnsignedVarInt(arr, arrOffset+bytesWritten, bits);
            bytesWritten += uf.bytes().writeTo(arr, arrOffset+bytesWritten);
        }
        return bytesWritten;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EventConsensusData data) {
        // Returns the record's own protobuf size, which can be used to size the array passed to
        // the writer above.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EventConsensusData getDefaultInstance() {
        return EventConsensusData.DEFAULT;
    }
}
