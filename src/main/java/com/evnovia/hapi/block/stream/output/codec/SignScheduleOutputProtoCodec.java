package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SignScheduleOutput;
import com.evnovia.hapi.block.stream.output.schema.SignScheduleOutputSchema;
import com.evnovia.hapi.node.base.TransactionID;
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
 * Adapter class that maps the SignScheduleOutput pojo object to com.evnovia.pbj.runtime.io.ReadableSequentialData
 */
public final class SignScheduleOutputProtoCodec extends Codec<SignScheduleOutput> {
    /** To keep track of the initial size of the unknown fields array */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data from a ReadableSequentialData into an object
     * @param input The ReadableSequentialData to parse
     * @param strictMode If true, fail on unknown fields
     * @param parseUnknownFields If true, parse and save off unknown fields. If false, ignore contents.
     * @param maxDepth The maximum depth of nested messages. This is decremented as we go deeper.
     * @param maxSize The maximum size to parse.
     * @return The parsed SignScheduleOutput object.
     * @throws ParseException If the bytes could not be parsed.
     */
    @Override
    @NonNull
    @SuppressWarnings({"UnnecessaryLocalVariable", "DuplicatedCode", "SameParameterValue"})
    protected final SignScheduleOutput parseImpl(@NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
    	// maxDepth is decremented for child messages, to correctly check depth limits
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // declare all the fields
            TransactionID temp_scheduled_transaction_id = null;
      
            // This stays null until an unknown field is kept, so a message without unknown fields
            // never allocates a list.
            List<UnknownField> unknownFields = null;

            // read all fields from the input stream in a loop
            while (input.hasRemaining()) {
                int tag;
                try {
                    // read the tag which contains field number and wire type
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // normal end of data stream
                }
                // decode field number from the tag
                final int field = tag >>> 3;
                // look up the schema definition for this field, null if unknown
                FieldDefinition fieldDefinition = SignScheduleOutputSchema.getField(field);

                // The switch is on the whole tag, so only field 1 with wire type 2 (1 << 3 | 2 =
                // 10) reaches the case. The same field number with another wire type falls to the
                // default and is rejected there.
                switch(tag) {
                    case 10: { // field SignScheduleOutput#scheduled_transaction_id
                        // In strict mode a second occurrence fails; otherwise the last one wins. A
                        // zero-length occurrence stores DEFAULT, not null, so it still counts as
                        // seen.
                        if (strictMode && temp_scheduled_transaction_id != null) {
                            throw new ParseException("A non-repeated scheduled_transaction_id encountered more than once");
                        }
              
                        final int messageLength = input.readVarInt(false);
                        final TransactionID value;
                        if (messageLength == 0) {
                            // An empty sub-message yields DEFAULT rather than null, so "present
                            // but empty" stays distinct from "absent".
                            value = TransactionID.DEFAULT;
                        } else {
                            // This size check runs before the limit is narrowed, so an oversized
                            // length never reaches the nested parser.
                            if (messageLength > maxSize) {
                                throw new ParseException("scheduled_transaction_id size " + messageLength + " is greater than max "+maxSize);
                            }
                            // save current limit
                            long limitBefore = input.limit();
                            // The finally block puts limitBefore back even when the nested parse
                            // throws, so the outer loop keeps reading within its own bounds.
                            long startPos = input.position();
                            try {
                                // A length reaching past the current limit fails here, before the
                                // limit could be widened beyond the enclosing message.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // update limit to just the data size of the sub message
                                input.limit(startPos + messageLength);
                                // do the parsing
                                value = TransactionID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Ending anywhere else means the sub-message was malformed.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // restore old limit
                                input.limit(limitBefore);
                            }
                        }

                        temp_scheduled_transaction_id = value;
                      
                        break;
                    }
                    default:
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }
            // Store final object from local fields, and copy over unknown fields
            if (unknownFields != null) {
                // Sorted by UnknownField's natural ordering; both write methods emit unknown
                // fields in this stored order.
                Collections.sort(unknownFields);
                // This static hint only grows, to the largest count any parse has seen, and it
                // sets the starting capacity of lists in every later parse.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new SignScheduleOutput(temp_scheduled_transaction_id, unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged, so it is never wrapped twice; any other
            // exception is wrapped once.
            if(anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the list, possibly newly created,
     * which the caller must keep using.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition fieldDefinition, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // figure out wire type
        final int wireType = tag & 7;

        // field number zero is never valid
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        // Wire types 6 and 7 are undefined, so they are rejected before ProtoConstants.get sees
        // them.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
  
        // the field is not part of the schema
        if (fieldDefinition == null) {
            if (strictMode) {
                // strict mode does not allow unknown fields
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // read field into unknown fields
                if (unknownFields == null) {
                    // Presized from the largest unknown-field count seen so far, to avoid regrowth
                    // on typical inputs.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Read the field data and append an Unknown Field to the list
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // known field with an unexpected wire type, so the data is malformed
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the tuple to the WritableSequentialData
     * @param data The object to write
     * @param out The WritableSequentialData to write to
     */
    @SuppressWarnings({"unused", "DuplicatedCode"})
    @Override
    protected final void writeImpl(@NonNull final SignScheduleOutput data, @NonNull final WritableSequentialData out) throws IOException {
        // write non null or non zero fields
        ProtoWriterTools.writeMessage(out, SignScheduleOutputSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionId(), TransactionID.PROTOBUF);

        // Write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the wireType ordinal, mirroring
                // ProtoConstants.get(wireType) at parse time. The enum order must therefore keep
                // matching the wire-type numbers. Unknown fields always follow the known field.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes go out unchanged right after the tag, so they must hold
                // everything that follows the tag on the wire.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the tuple to a byte array
     * @param data The object to write
     * @param output The byte[] to write to
     * @param startOffset offset to start writing at
     * @return number of bytes written
     */
    @SuppressWarnings({"unused", "DuplicatedCode"})
    @Override
    protected final int writeImpl(@NonNull SignScheduleOutput data, @NonNull byte[] output, int startOffset) {
        // Must produce the same bytes as the stream writer above. The return value counts only the
        // bytes written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, SignScheduleOutputSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionId(), TransactionID.PROTOBUF);

        // Write unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The offset advances by the count each writer reports, so each entry lands directly
            // after the previous one.
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset - startOffset);
    }

    /**
     * Measures the number of bytes that would be written for the given data item.
     *
     * @param data The data to measure.
     * @return the number of bytes that would be written
     */
    @Override
    public int measureRecord(final SignScheduleOutput data) {
        // Must equal the number of bytes either writeImpl produces, since callers size buffers
        // from it.
        return data.protobufSize();
    }

    @Override
    public SignScheduleOutput getDefaultInstance() {
        return SignScheduleOutput.DEFAULT;
    }
}
