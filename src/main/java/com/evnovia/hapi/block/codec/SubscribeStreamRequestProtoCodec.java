/*
 * Converts a SubscribeStreamRequest, a start and an end block number (uint64) plus a boolean flag,
 * to and from protobuf wire format. parse reads tags until the input ends, keeps the last value
 * seen for each known field and builds the record at the end; it does not compare the start and
 * end numbers, so any pair is accepted. write emits the fields in field-number order. measure and
 * fastEquals each perform a full parse and advance the input.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.SubscribeStreamRequest;
import com.evnovia.hapi.block.schema.SubscribeStreamRequestSchema;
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
 * Protobuf codec for {@link SubscribeStreamRequest}.
 */
public final class SubscribeStreamRequestProtoCodec extends Codec<SubscribeStreamRequest> {
    @NonNull
    @Override
    public SubscribeStreamRequest parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth means the nesting budget passed down by an enclosing parser is spent.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields leave these defaults in the record: 0, 0 and false.
            long startBlockNumber = 0L;
            long endBlockNumber = 0L;
            boolean allowUnverified = false;

            While:
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    // Running out of bytes while reading a tag ends the loop rather than failing,
                    // keeping the fields decoded so far.
                    break While;
                }

                // Tag 16 gives 16 >>> 3 = field 2 and 16 & 7 = wire type 0; the branches below
                // match whole tags, so field and wire type must both agree.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = SubscribeStreamRequestSchema.getField(field);

                // Tags: start_block_number = 8, end_block_number = 16, allow_unverified = 24
                if (tag == 8) {
                    // Tag 8 is field 1 as a varint; if the field appears more than once the later
                    // value replaces the earlier one.
                    startBlockNumber = ProtoParserTools.readUint64(input);
                    continue;
                } else if (tag == 16) {
                    endBlockNumber = ProtoParserTools.readUint64(input);
                    continue;
                } else if (tag == 24) {
                    allowUnverified = ProtoParserTools.readBool(input);
                    continue;
                }

                // Unexpected tag: validate it, then skip the unknown field's value
                final int wireType = tag & 7;
                // Field 0 and wire types 6 or 7 are invalid; a known field arriving with another
                // wire type, such as tag 10 (field 1, length-delimited), is rejected rather than
                // skipped.
                if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                if (fieldDefinition != null)
                    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");

                // Only fields the schema has no definition for reach here; strict mode refuses
                // them.
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }

                // Moves past the unknown value according to its wire type so the loop resumes at
                // the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
            }

            // Build the object
            return new SubscribeStreamRequest(startBlockNumber, endBlockNumber, allowUnverified);
        } catch (final Exception anyException) {
            // Non-ParseException failures, including the IOExceptions above, are wrapped so
            // callers handle a single exception type.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final SubscribeStreamRequest data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Start, end and flag are written in field-number order, matching the tags parse
        // recognizes.
        ProtoWriterTools.writeLong(out, SubscribeStreamRequestSchema.START_BLOCK_NUMBER, data.startBlockNumber(), true);
        ProtoWriterTools.writeLong(out, SubscribeStreamRequestSchema.END_BLOCK_NUMBER, data.endBlockNumber(), true);
        ProtoWriterTools.writeBoolean(
                out, SubscribeStreamRequestSchema.ALLOW_UNVERIFIED, data.allowUnverified(), true);
    }

    /**
     * Bytes one message occupies, measured by parsing and subtracting positions, then narrowed to
     * int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final SubscribeStreamRequest item) {
        return item.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final SubscribeStreamRequest item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the full message and compares with equals, so it costs a complete parse.
        return item.equals(parse(input));
    }

    @NonNull
    @Override
    public SubscribeStreamRequest getDefaultInstance() {
        return SubscribeStreamRequest.DEFAULT;
    }
}
