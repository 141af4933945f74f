/*
 * Encodes and decodes ServerStatusResponse in protobuf wire format: parse reads tagged fields into
 * local temporaries and builds the record at the end, while write, measureRecord and measure
 * handle output and sizing. The nested version information is delegated to the BlockNodeVersions
 * codec, both when parsing inside a temporarily narrowed read limit and when writing as a
 * length-delimited message. measureRecord must add up the same fields that write emits, or length
 * prefixes computed from it will not match the bytes written.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockNodeVersions;
import com.evnovia.hapi.block.ServerStatusResponse;
import com.evnovia.hapi.block.schema.ServerStatusResponseSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Objects;

/**
 * PBJ codec for model object `ServerStatusResponse`.
 */
public final class ServerStatusResponseProtoCodec extends Codec<ServerStatusResponse> {
    /**
     * Codec constructor
     */
    public ServerStatusResponseProtoCodec() {}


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
    public ServerStatusResponse parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // If we reached the maximum depth of nesting, throw an exception.
        if (maxDepth < 0) {
            // Each nested message is parsed with maxDepth - 1, so a chain of nesting deeper than
            // the starting depth ends here.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Create mutable variables for parsing
            long temp_first_available_block = 0L;
            // Fields absent from the input keep these proto3 defaults: zero, false and null for
            // the nested message.
            long temp_last_available_block = 0L;
            boolean temp_only_latest_state = false;
            BlockNodeVersions temp_version_information = null;

            while (input.hasRemaining()) {
                // read the tag
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes while reading a tag is treated as a clean end of
                    // message rather than an error.
                    break; // end of stream
                }

                final int field_number = tag >>> 3;
                final FieldDefinition fieldDefinition = ServerStatusResponseSchema.getField(field_number);

                // Cases match whole tags, which are field number shifted left by three OR wire
                // type: 8, 16 and 24 are fields 1 to 3 as varints, and 34 is field 4 with wire
                // type 2, length-delimited.
                switch (tag) {
                    case 8 -> temp_first_available_block = ProtoParserTools.readUint64(input);
                    case 16 -> temp_last_available_block = ProtoParserTools.readUint64(input);
                    case 24 -> temp_only_latest_state = ProtoParserTools.readBool(input);
                    case 34 -> {
                        final int messageLength = input.readVarInt(false);
                        // A zero length gives the DEFAULT instance instead of null, so an empty
                        // but present sub-message is distinguishable from an absent one.
                        if (messageLength == 0) {
                            temp_version_information = BlockNodeVersions.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("version_information size " + messageLength + " is greater than max 2097152");
                            }
                            // The outer limit is saved so the finally block can restore it whether
                            // the nested parse succeeds or throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, startPos 10, length 5 and limit 100 narrows the
                                // limit to 15; a length reaching beyond the outer limit is
                                // rejected before narrowing.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                temp_version_information = BlockNodeVersions.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length;
                                // stopping early leaves the position short of the end and fails
                                // here.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Reached for unknown field numbers and for known fields whose tag did not
                    // match a case above, such as a mismatched wire type.
                    default -> {
                        final int wireType = tag & 7;
                        if (field_number == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field_number);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDefinition == null) {
                            if (strictMode) throw new UnknownFieldException(field_number);
                            // Unknown fields are skipped when not strict, with the same 2097152
                            // byte cap used for nested messages.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field_number + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Create and return the object
            return new ServerStatusResponse(temp_first_available_block, temp_last_available_block, temp_only_latest_state, temp_version_information);
        } catch(final Exception anyException) {
            // ParseExceptions pass through unchanged, while every other failure, including the
            // IOExceptions and buffer exceptions thrown above, is wrapped in one.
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
    public void write(@NonNull final ServerStatusResponse data, @NonNull final WritableSequentialData output)
            throws IOException {
        // Fields are written in field number order 1 to 4, matching the tags the parser expects.
        ProtoWriterTools.writeLong(output, ServerStatusResponseSchema.FIRST_AVAILABLE_BLOCK, data.firstAvailableBlock(), true);
        ProtoWriterTools.writeLong(output, ServerStatusResponseSchema.LAST_AVAILABLE_BLOCK, data.lastAvailableBlock(), true);
        ProtoWriterTools.writeBoolean(output, ServerStatusResponseSchema.ONLY_LATEST_STATE, data.onlyLatestState(), true);
        final Codec<BlockNodeVersions> codec = BlockNodeVersions.PROTOBUF;
        Objects.requireNonNull(codec);
        // Both the nested write function and its size function are supplied because a
        // length-delimited field needs its byte length before its contents.
        ProtoWriterTools.writeMessage(output, ServerStatusResponseSchema.VERSION_INFORMATION, data.versionInformation(), codec::write, BlockNodeVersions.PROTOBUF::measureRecord);
    }

    /**
     * The size comes from actually parsing, so the input position is advanced past the message and
     * the input is consumed.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing the message and counting the bytes consumed.
        long startPosition = input.position();
        parse(input);
        long endPosition = input.position();
        return (int)(endPosition - startPosition);
    }

    @Override
    public int measureRecord(final ServerStatusResponse data) {
        // Each term mirrors one write call; adding or changing a field in write needs the same
        // change here.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(ServerStatusResponseSchema.FIRST_AVAILABLE_BLOCK, data.firstAvailableBlock(), true);
        size += ProtoWriterTools.sizeOfLong(ServerStatusResponseSchema.LAST_AVAILABLE_BLOCK, data.lastAvailableBlock(), true);
        size += ProtoWriterTools.sizeOfBoolean(ServerStatusResponseSchema.ONLY_LATEST_STATE, data.onlyLatestState(), true);
        size += ProtoWriterTools.sizeOfMessage(ServerStatusResponseSchema.VERSION_INFORMATION, data.versionInformation(),
                BlockNodeVersions.PROTOBUF::measureRecord);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull final ServerStatusResponse object, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Compares by fully parsing the input and using record equality, so the input is consumed
        // and any parse error propagates as an exception rather than false.
        final ServerStatusResponse parsedObject = parse(input);
        return object.equals(parsedObject);
    }
}
