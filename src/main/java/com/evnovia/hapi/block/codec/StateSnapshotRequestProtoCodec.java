/*
 * Converts a StateSnapshotRequest, a uint64 last block number and a boolean flag, to and from
 * protobuf wire format. parse reads tags until the input is exhausted, keeps the last value seen
 * for each known field and builds the record at the end, returning 0 and false for absent fields.
 * write emits the two fields in field-number order. measure and fastEquals each run a full parse,
 * advancing the input.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.StateSnapshotRequest;
import com.evnovia.hapi.block.schema.StateSnapshotRequestSchema;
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
 * Protobuf codec for {@link StateSnapshotRequest}.
 */
public final class StateSnapshotRequestProtoCodec extends Codec<StateSnapshotRequest> {
    @NonNull
    @Override
    public StateSnapshotRequest parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth means the nesting budget handed down by an enclosing parser is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long lastBlockNumber = 0L;
            boolean retrieveLatest = false;

            While:
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    // A tag cut off at the end of the input ends the loop, returning whatever was
                    // decoded so far.
                    break While;
                }

                // Tag 16 gives 16 >>> 3 = field 2 and 16 & 7 = wire type 0, the pair matched below
                // for the last block number.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = StateSnapshotRequestSchema.getField(field);

                // Tags: last_block_number = 16, retrieve_latest = 24
                if (tag == 16) {
                    // Only fields 2 and 3 are matched here; each occurrence overwrites the local,
                    // so the last one in the input wins.
                    lastBlockNumber = ProtoParserTools.readUint64(input);
                    continue;
                } else if (tag == 24) {
                    retrieveLatest = ProtoParserTools.readBool(input);
                    continue;
                }

                // Unexpected tag: validate it, then skip the unknown field's value
                final int wireType = tag & 7;
                // Field 0 and wire types 6 or 7 are never valid; a field the schema does define
                // but with a wire type other than the one matched above is rejected instead of
                // skipped.
                if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                if (fieldDefinition != null)
                    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");

                // Only fields without a schema definition get this far; strict mode refuses them.
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }

                // Advances past the unknown value according to its wire type so the next iteration
                // starts on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
            }

            // Build the object
            return new StateSnapshotRequest(lastBlockNumber, retrieveLatest);
        } catch (final Exception anyException) {
            // Callers see only ParseException: existing ones propagate unchanged, other exceptions
            // are wrapped.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final StateSnapshotRequest data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, StateSnapshotRequestSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        ProtoWriterTools.writeBoolean(
                out, StateSnapshotRequestSchema.RETRIEVE_LATEST, data.retrieveLatest(), true);
    }

    /**
     * Bytes consumed by one parse, narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final StateSnapshotRequest item) {
        return item.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final StateSnapshotRequest item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Performs a full decode before comparing with equals, so it is no cheaper than parse.
        return item.equals(parse(input));
    }

    @NonNull
    @Override
    public StateSnapshotRequest getDefaultInstance() {
        return StateSnapshotRequest.DEFAULT;
    }
}
