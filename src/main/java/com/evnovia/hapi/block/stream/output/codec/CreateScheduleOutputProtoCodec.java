/*
 * Converts CreateScheduleOutput records to and from protobuf wire form. parseImpl reads tags until
 * the input runs out. Tag 10 (field 1) is parsed as a ScheduleID and tag 18 (field 2) as a
 * TransactionID: the input limit is narrowed to each nested message and the work is handed to that
 * type's PROTOBUF codec. Any other tag goes to defaultCase, which rejects it, keeps its raw bytes
 * as an unknown field, or skips it. The two writeImpl methods emit the same two fields in the same
 * order, then the stored unknown fields, to a stream or into a byte array. The static
 * initialSizeOfUnknownFieldsArray is shared by all parses.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateScheduleOutput;
import com.evnovia.hapi.block.stream.output.schema.CreateScheduleOutputSchema;
import com.evnovia.hapi.node.base.ScheduleID;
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
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link CreateScheduleOutput}.
 */
public final class CreateScheduleOutputProtoCodec extends Codec<CreateScheduleOutput> {
    /**
     * Starting capacity for the unknown-field list. parseImpl raises it to the largest list size
     * seen so far, so later lists of similar size start large enough. It is a plain static field,
     * shared by every instance and every call.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    @Override
    @NonNull
    protected final CreateScheduleOutput parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the nesting
        // limit has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            @Nullable
            com.evnovia.hapi.node.base.ScheduleID temp_schedule_id = null;
            @Nullable
            com.evnovia.hapi.node.base.TransactionID temp_scheduled_transaction_id = null;
            // Created only when defaultCase keeps an unknown field, so it stays null for input
            // that has none.
            @Nullable List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A tag is an unsigned varint. An EOFException here means the input ended
                    // between fields, which is treated as normal termination.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // We are at the end of the input, terminate the reading loop
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For tag 18 that is field 18 >>> 3 = 2 and wire type 18 & 7 = 2
                // (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = CreateScheduleOutputSchema.getField(field);
                // The switch matches the whole tag, not only the field number. A known field that
                // arrives with a different wire type therefore falls to the default case, where a
                // non-null f ends in a "Bad tag" error.
                switch (tag) {
                    case (10) -> {
                        // Only allowed one of a given field, so if already set throw
                        if (strictMode && temp_schedule_id != null) {
                            throw new ParseException("A non-repeated schedule_id encountered more than once");
                        }
                        // Read the bytes to parse
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ScheduleID value;
                        // A zero-length body encodes a message with every field at its default, so
                        // the shared DEFAULT instance is used and the nested parser is not called.
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            // Oversized nested messages are rejected before any of their bytes are
                            // read.
                            if (messageLength > maxSize) {
                                throw new ParseException("schedule_id size "+ messageLength + " is greater than max "+ maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checks that the declared length fits inside the current limit
                                // before narrowing it. For example, position 40 with length 10 and
                                // limit 45 fails here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser reads until hasRemaining is false, so
                                // narrowing the limit stops it at the end of this message.
                                input.limit(startPos + messageLength);
                                value = ScheduleID.PROTOBUF.parse(input,strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes. Any
                                // other count means the length prefix and the content disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when parsing throws, so the
                                // caller's view of the input is not left narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        // When strictMode is off, a repeated occurrence replaces the earlier
                        // value, so the last one wins.
                        temp_schedule_id = value;
                    }
                    // Field 2 with wire type 2 follows the same steps as schedule_id, using
                    // TransactionID and its codec.
                    case (18) -> {
                        // Only allowed one of a given field, so if already set throw
                        if (strictMode && temp_scheduled_transaction_id != null) {
                            throw new ParseException("A non-repeated scheduled_transaction_id encountered more than once");
                        }
                        // Read the bytes to parse
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.TransactionID value;
                        if (messageLength == 0) {
                            value = TransactionID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("scheduled_transaction_id size "+ messageLength + " is greater than max "+ maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionID.PROTOBUF.parse(input,strictMode, parseUnknownFields,maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_scheduled_transaction_id = value;
                    }
                    default -> {
                            // defaultCase may create the list on first use, so its return value
                            // has to be stored back here.
                            unknownFields = defaultCase(tag,field,f,strictMode,parseUnknownFields,unknownFields,input,maxSize);
                    }
                }
            }
            if (unknownFields != null) {
                // Unknown fields are kept sorted by UnknownField's natural ordering rather than in
                // arrival order.
                Collections.sort(unknownFields);
                // Grows the shared size hint so the next parse allocates at least this many slots
                // up front.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new CreateScheduleOutput(temp_schedule_id,temp_scheduled_transaction_id,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as the buffer
            // exceptions above or an IOException from defaultCase, is wrapped so callers see a
            // single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag parseImpl did not match and returns the unknown-field list, possibly newly
     * created. Field 0 and wire types above 5 are rejected as malformed. If the schema knows the
     * field number (f non-null), the tag only reached here with the wrong wire type and is
     * rejected as well. A truly unknown field throws in strictMode; otherwise it is kept as raw
     * bytes when parseUnknownFields is set, or skipped.
     */
    private List<UnknownField> defaultCase(int tag,int field,
            @Nullable FieldDefinition f,boolean strictMode,
            boolean parseUnknownFields,@Nullable List<UnknownField> unknownFields,
            @NonNull ReadableSequentialData input, int maxSize) throws ParseException,IOException {
        // Example: tag 13 gives field 13 >>> 3 = 1 and wire type 13 & 7 = 5.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        // Protobuf wire types are numbered 0 through 5, so anything larger cannot be decoded or
        // skipped.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }
        if (f == null) {
            // we found an unknown field.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Capacity comes from the size hint shared by all parses.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The extracted payload is stored with its field number and wire type so the
                // writers can emit it again after the known fields.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the payload, so the next loop iteration starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached for a known field number with a wire type its case does not match. For
            // example, tag 8 is field 1 with wire type 0 (varint).
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
    }
        return unknownFields;
    }

    /**
     * Writes schedule_id and then scheduled_transaction_id through ProtoWriterTools, passing each
     * field definition and nested codec. Each stored unknown field then follows as its tag varint
     * and its stored bytes.
     */
    @Override
    protected final void writeImpl(@NonNull final CreateScheduleOutput data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out,CreateScheduleOutputSchema.SCHEDULE_ID, data.scheduleId() /*com.evnovia.hapi.node.base.ScheduleID*/, ScheduleID.PROTOBUF);

        ProtoWriterTools.writeMessage(out,CreateScheduleOutputSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionId() /*com.evnovia.hapi.node.base.TransactionID*/, TransactionID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf ->{
                // Rebuilds the tag from the field number and the wire type's ordinal. For example,
                // field 5 with wire type 2 gives (5 << 3) | 2 = 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Same byte layout as the stream writer, written into output starting at startOffset. Each
     * helper returns the number of bytes it wrote, which advances offset.
     */
    @Override
    protected final int writeImpl(@NonNull final CreateScheduleOutput data, @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset,  CreateScheduleOutputSchema.SCHEDULE_ID, data.scheduleId() /*com.evnovia.hapi.node.base.ScheduleID*/, ScheduleID.PROTOBUF);

        offset += ProtoArrayWriterTools.writeMessage(output, offset,  CreateScheduleOutputSchema.SCHEDULED_TRANSACTION_ID, data.scheduledTransactionId() /*com.evnovia.hapi.node.base.TransactionID*/, TransactionID.PROTOBUF);


        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag is written as an unsigned varint, matching how parseImpl reads it with
            // readVarInt(false).
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written by this call, not the final offset in the array.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(CreateScheduleOutput data) {
        // The size is taken from the record itself, not computed by a trial write.
        return data.protobufSize();
    }

    @Override
    public CreateScheduleOutput getDefaultInstance() {
        // This shared instance is also what parseImpl uses for an empty nested message body.
        return CreateScheduleOutput.DEFAULT;
    }
}
