package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.SingleBlockRequest;
import com.evnovia.hapi.block.schema.SingleBlockRequestSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * PBJ codec for model object `SingleBlockRequest`.
 */
public final class SingleBlockRequestProtoCodec implements Codec<SingleBlockRequest> {
    /**
     * Codec constructor
     */
    public SingleBlockRequestProtoCodec() {}


    /**
     * Parse data from a PBJ data source.
     *
     * @param input The data input source.
     * @param strictMode If true then an exception will be thrown if
     *                   unsupported fields are encountered.
     * @param maxDepth The maximum depth of nested items to parse.
     * @return The parsed instance.
     * @throws ParseException if parsing fails for any reason.
     */
    @NonNull
    @Override
    public SingleBlockRequest parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // If we reached the maximum depth of nesting, throw an exception.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Create mutable variables for parsing
            long temp_block_number = 0L;
            boolean temp_allow_unverified = false;
            boolean temp_retrieve_latest = false;

            // The loop ends when the input runs out or reaches a limit set by an enclosing parse.
            while (input.hasRemaining()) {
                // read the tag
                final int tag;
                try {
                    // Running out of bytes while reading a tag counts as a normal end of the
                    // message.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // end of stream
                }

                // A tag is field_number << 3 | wireType.
                final int field_number = tag >>> 3;
                final FieldDefinition fieldDefinition = SingleBlockRequestSchema.getField(field_number);

                // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (varint). A known field
                // with another wire type falls to default and is rejected.
                switch (tag) {
                    case 8 -> temp_block_number = ProtoParserTools.readUint64(input);
                    case 16 -> temp_allow_unverified = ProtoParserTools.readBool(input);
                    case 24 -> temp_retrieve_latest = ProtoParserTools.readBool(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf.
                        if (field_number == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field_number);
                        }
                        // Protobuf defines no wire types above 5.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are skipped, each up to 2097152 bytes, unless strictMode
                        // is set. A known field number here has the wrong wire type.
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field_number);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field_number + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Create and return the object
            return new SingleBlockRequest(temp_block_number, temp_allow_unverified, temp_retrieve_latest);
        } catch(final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Write an object to the Protobuf output stream using the specified schema
     * field definition.
     *
     * @param data The non-null instance of T to be written.
     * @param output The sink to where <code>data</code> is written.
     */
    @Override
    public void write(@NonNull final SingleBlockRequest data, @NonNull final WritableSequentialData output)
            throws IOException {
        ProtoWriterTools.writeLong(output, SingleBlockRequestSchema.BLOCK_NUMBER, data.blockNumber(), true);
        ProtoWriterTools.writeBoolean(output, SingleBlockRequestSchema.ALLOW_UNVERIFIED, data.allowUnverified(), true);
        ProtoWriterTools.writeBoolean(output, SingleBlockRequestSchema.RETRIEVE_LATEST, data.retrieveLatest(), true);
    }

    /**
     * This parses the message to count its bytes, so it moves the input position forward by the
     * measured length.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing the message and counting the bytes consumed.
        long startPosition = input.position();
        parse(input);
        long endPosition = input.position();
        return (int)(endPosition - startPosition);
    }

    @Override
    public int measureRecord(final SingleBlockRequest data) {
        // Must sum to exactly the bytes write produces. Keep it field-for-field in step with
        // write.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(SingleBlockRequestSchema.BLOCK_NUMBER, data.blockNumber(), true);
        size += ProtoWriterTools.sizeOfBoolean(SingleBlockRequestSchema.ALLOW_UNVERIFIED, data.allowUnverified(), true);
        size += ProtoWriterTools.sizeOfBoolean(SingleBlockRequestSchema.RETRIEVE_LATEST, data.retrieveLatest(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final SingleBlockRequest object, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is fully parsed and consumed. A malformed input throws ParseException rather
        // than returning false.
        final SingleBlockRequest parsedObject = parse(input);
        return object.equals(parsedObject);
    }
}
