/*
 * Converts a StateSnapshotResponse, a status code, a uint64 last block number and a string
 * reference, to and from protobuf wire format. parse walks the tags until the input ends,
 * overwriting a local per known field, and builds the record only after the loop. Unknown fields
 * are skipped unless strict mode is on. write emits status, block number and reference in
 * field-number order, and measure and fastEquals both decode the full message.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.StateSnapshotResponse;
import com.evnovia.hapi.block.StateSnapshotResponseCode;
import com.evnovia.hapi.block.schema.StateSnapshotResponseSchema;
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
 * Protobuf codec for {@link StateSnapshotResponse}.
 */
public final class StateSnapshotResponseProtoCodec extends Codec<StateSnapshotResponse> {
    @NonNull
    @Override
    public StateSnapshotResponse parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so a negative value means the allowed nesting is
        // exhausted.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults for absent fields: the code with protobuf ordinal 0, block number 0 and an
            // empty reference.
            var status = StateSnapshotResponseCode.fromProtobufOrdinal(0);
            long lastBlockNumber = 0L;
            String snapshotReference = "";

            While:
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    // An EOFException on a tag read ends the loop quietly, so truncated input
                    // still yields the fields read so far.
                    break While;
                }

                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = StateSnapshotResponseSchema.getField(field);

                // Tags: status = 8, last_block_number = 16, snapshot_reference = 26
                if (tag == 8) {
                    // Tag 8 is field 1 as a varint; the number read is mapped to a response code
                    // by protobuf ordinal.
                    status = StateSnapshotResponseCode.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    continue;
                } else if (tag == 16) {
                    lastBlockNumber = ProtoParserTools.readUint64(input);
                    continue;
                } else if (tag == 26) {
                    // Tag 26 is field 3, length-delimited (26 >>> 3 = 3, 26 & 7 = 2); readString
                    // consumes the length prefix and the text, with 2097152 passed as its limit
                    // argument.
                    snapshotReference = ProtoParserTools.readString(input, 2097152L);
                    continue;
                }

                // Unexpected tag: validate it, then skip the unknown field's value
                final int wireType = tag & 7;
                // Unmatched tags are validated first: field 0 and wire types 6 or 7 are invalid,
                // and a known field with an unexpected wire type is an error rather than something
                // to skip.
                if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                if (fieldDefinition != null)
                    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");

                // Fields missing from the schema fail here in strict mode and are skipped
                // otherwise.
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }

                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
            }

            // Build the object
            return new StateSnapshotResponse(status, lastBlockNumber, snapshotReference);
        } catch (final Exception anyException) {
            // Every failure, including the IOExceptions above, leaves as a ParseException, either
            // rethrown or wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final StateSnapshotResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeEnum(out, StateSnapshotResponseSchema.STATUS, data.status());
        // Fields are written in ascending field-number order, matching the tags parse expects.
        ProtoWriterTools.writeLong(out, StateSnapshotResponseSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        ProtoWriterTools.writeString(
                out, StateSnapshotResponseSchema.SNAPSHOT_REFERENCE, data.snapshotReference(), true);
    }

    /**
     * Length of one encoded message, found by parsing it and subtracting positions; the input is
     * left just past it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final StateSnapshotResponse item) {
        return item.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final StateSnapshotResponse item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @NonNull
    @Override
    public StateSnapshotResponse getDefaultInstance() {
        return StateSnapshotResponse.DEFAULT;
    }
}
