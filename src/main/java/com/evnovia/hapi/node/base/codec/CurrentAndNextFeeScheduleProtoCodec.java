package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.CurrentAndNextFeeSchedule;
import com.evnovia.hapi.node.base.FeeSchedule;
import com.evnovia.hapi.node.base.schema.CurrentAndNextFeeScheduleSchema;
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
 * Protobuf Codec for the {@link CurrentAndNextFeeSchedule} model object. Provides
 * parsing and writing.
 */
public final class CurrentAndNextFeeScheduleProtoCodec extends Codec<CurrentAndNextFeeSchedule> {
    /**
     * Shared by every parse in this process. It only ever grows, to the largest number of unknown
     * fields seen, and sets the starting capacity of later lists.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses a CurrentAndNextFeeSchedule object.
     *
     * @param input The input data
     * @param strictMode if {@code true}, parsing is done in strict mode.
     * @param parseUnknownFields if {@code true}, unknown fields are stored in
     *     {@link CurrentAndNextFeeSchedule#getUnknownFields()}. Otherwise they are skipped.
     * @param maxDepth The maximum depth of nested messages permitted. This
     *      includes skipped messages and messages in repeated fields.
     * @param maxSize The maximum size of the field this object is parsed from
     *      in bytes.
     * @return The parsed {@link CurrentAndNextFeeSchedule} object.
     * @throws ParseException If parsing fails, is too deep, or is too large
     */
    @Override
    @NonNull
    protected final CurrentAndNextFeeSchedule parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Ensure we haven't exceeded max depth
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Loop through all bytes until we reach end, or hit a throw/catch special
        try {
            FeeSchedule temp_currentFeeSchedule = null;
            FeeSchedule temp_nextFeeSchedule = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // EOF throw ends loop
                    break;
                }

                // the field number is stored above the 3 wire type bits
                final int field = tag >>> 3;
                final FieldDefinition f = CurrentAndNextFeeScheduleSchema.getField(field);
                // Both cases are length-delimited (wire type 2): 10 is field 1 << 3 | 2, and 18 is
                // field 2 << 3 | 2.
                switch (tag) {
                    case 10: // FIELD 1 - CURRENT_FEE_SCHEDULE
                        {
                            // Strict mode rejects a second occurrence. Otherwise the later message
                            // replaces the earlier one rather than merging with it.
                            if (strictMode && temp_currentFeeSchedule != null) {
                                throw new ParseException(
                                        "A non-repeated " + "currentFeeSchedule" + " encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            final FeeSchedule value;
                            // A zero-length message becomes FeeSchedule.DEFAULT, not null, so
                            // present-but-empty stays distinct from absent.
                            if (messageLength == 0) {
                                value = FeeSchedule.DEFAULT;
                            } else {
                                // Checked before the limit is narrowed, so an oversized length is
                                // rejected without touching the buffer.
                                if (messageLength > maxSize) {
                                    throw new ParseException("currentFeeSchedule size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                // parse the nested message within a limit covering only its bytes
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A length that runs past the current limit becomes
                                    // BufferUnderflowException, which the outer catch wraps as a
                                    // ParseException.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // The narrowed limit makes the nested parse stop at this
                                    // message's end, because its loop runs only while input has
                                    // remaining bytes.
                                    input.limit(startPos + messageLength);
                                    value = FeeSchedule.PROTOBUF.parse(input, strictMode,
                                            parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parse must use exactly messageLength bytes. For
                                    // example, a start of 5 and a length of 20 must leave the
                                    // position at 25.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The outer limit is restored even when the nested parse
                                    // throws.
                                    input.limit(limitBefore);
                                }
                            }
                            temp_currentFeeSchedule = value;
                            break;
                        }
                    case 18: // FIELD 2 - NEXT_FEE_SCHEDULE
                        {
                            if (strictMode && temp_nextFeeSchedule != null) {
                                throw new ParseException(
                                        "A non-repeated " + "nextFeeSchedule" + " encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            final FeeSchedule value;
                            if (messageLength == 0) {
                                value = FeeSchedule.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("nextFeeSchedule size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                // parse the nested message within a limit covering only its bytes
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Same length checks and limit narrowing as for
                                    // currentFeeSchedule.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = FeeSchedule.PROTOBUF.parse(input, strictMode,
                                            parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_nextFeeSchedule = value;
                            break;
                        }
                    default:
                        $unknownFields = defaultCase(tag,field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // Sorted into UnknownField's natural order, which the writers then follow.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CurrentAndNextFeeSchedule(temp_currentFeeSchedule, temp_nextFeeSchedule, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag the switch did not match. A known field here has the wrong wire type. An
     * unknown field throws in strict mode, and otherwise is stored or skipped. The caller must
     * keep the returned list.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // the wire type is stored in the lowest 3 bits of the tag
        final int wireType  = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null){
            // Unknown field, we might need to parse it or store it
            if (strictMode) {
                // Unknown field, and we are in strict mode, we throw up
                throw new UnknownFieldException(field);
            } else if(parseUnknownFields) {
                // parsing unknown fields requested, ensure there is an ArrayList to hold these
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>( $initialSizeOfUnknownFieldsArray );
                }

                $unknownFields.add(
                        new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(
                        input,ProtoConstants.get(wireType),maxSize )));
            } else {
                // not strict mode, meaning discard unknown fields.
                // seek past the bytes we don't understand
                ProtoParserTools.skipField(input,ProtoConstants.get(wireType),maxSize  );
            }
        } else {
            // A known field number arrived with a wire type other than 2.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + (wireType) + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes a {@link CurrentAndNextFeeSchedule} to the {@link WritableSequentialData}, ignoring any default or {@code null}
     * field.
     *
     * @param data The data to serialize
     * @param out The output to write to
     * @throws IOException If an I/O error occurs while writing
     */
    @Override
    protected final void writeImpl(
            @NonNull final CurrentAndNextFeeSchedule data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields go in field-number order, with unknown fields last.
        ProtoWriterTools.writeMessage(out, CurrentAndNextFeeScheduleSchema.CURRENT_FEE_SCHEDULE, data.currentFeeSchedule(), FeeSchedule.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CurrentAndNextFeeScheduleSchema.NEXT_FEE_SCHEDULE, data.nextFeeSchedule(), FeeSchedule.PROTOBUF);
        // write out the unknown fields
        if( ! data.getUnknownFields().isEmpty() ) {
            data.getUnknownFields().forEach( uf ->{
                // The tag is field << 3 | wire type ordinal. For example, field 3 with wire type 0
                // gives 24.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(
            @NonNull final CurrentAndNextFeeSchedule data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        // Same order as the stream writer, so both produce the same bytes.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CurrentAndNextFeeScheduleSchema.CURRENT_FEE_SCHEDULE, data.currentFeeSchedule(), FeeSchedule.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CurrentAndNextFeeScheduleSchema.NEXT_FEE_SCHEDULE, data.nextFeeSchedule(), FeeSchedule.PROTOBUF);
        // write out the unknown fields
        for(UnknownField uf: data.getUnknownFields()){
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset,tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(CurrentAndNextFeeSchedule data) {
        return data.protobufSize();
    }

    /**
     * Access the default instance for {@link CurrentAndNextFeeSchedule}, which
     * has all default values - typically the "zero bytes" object.
     */
    @Override
    public CurrentAndNextFeeSchedule getDefaultInstance() {
        return CurrentAndNextFeeSchedule.DEFAULT;
    }

}
