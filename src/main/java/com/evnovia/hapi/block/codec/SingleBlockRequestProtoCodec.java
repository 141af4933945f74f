/*
 * Converts a SingleBlockRequest, a uint64 block number plus two boolean flags, to and from
 * protobuf wire format. parse reads tags until the input runs out, keeps the last value seen for
 * each known field and builds the record only at the end. write emits the three fields in
 * field-number order through ProtoWriterTools. measure and fastEquals both reuse parse, so each
 * costs a full decode and moves the input position.
 */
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
 * Protobuf codec for {@link SingleBlockRequest}.
 */
public final class SingleBlockRequestProtoCodec extends Codec<SingleBlockRequest> {
    @NonNull
    @Override
    public SingleBlockRequest parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested parses receive a reduced depth, so a negative value means the nesting budget is
        // already spent.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long blockNumber = 0L;
            boolean allowUnverified = false;
            boolean retrieveLatest = false;

            // An EOFException while reading a tag ends the loop rather than failing, so the fields
            // decoded before the cut are returned.
            While:
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break While;
                }

                // A tag packs the field number above a 3-bit wire type: tag 24 gives 24 >>> 3 =
                // field 3 and 24 & 7 = wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = SingleBlockRequestSchema.getField(field);

                // Tags: block_number = 8, allow_unverified = 16, retrieve_latest = 24
                if (tag == 8) {
                    // Tag 8 is field 1 as a varint. A field that appears twice overwrites the
                    // local, so the later value wins; absent fields keep the defaults set above.
                    blockNumber = ProtoParserTools.readUint64(input);
                    continue;
                } else if (tag == 16) {
                    allowUnverified = ProtoParserTools.readBool(input);
                    continue;
                } else if (tag == 24) {
                    retrieveLatest = ProtoParserTools.readBool(input);
                    continue;
                }

                // Unexpected tag: validate it, then skip the unknown field's value
                final int wireType = tag & 7;
                // Reached only by tags not matched above. Field 0 is illegal, wire types 6 and 7
                // are undefined, and a field the schema knows arriving with another wire type,
                // such as tag 10 (field 1, length-delimited), is an error rather than skipped.
                if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                if (fieldDefinition != null)
                    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");

                if (strictMode) {
                    throw new UnknownFieldException(field);
                }

                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
            }

            // Build the object
            return new SingleBlockRequest(blockNumber, allowUnverified, retrieveLatest);
        } catch (final Exception anyException) {
            // ParseExceptions propagate as they are and every other exception, including the
            // IOExceptions above, is wrapped, so callers see only ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final SingleBlockRequest data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, SingleBlockRequestSchema.BLOCK_NUMBER, data.blockNumber(), true);
        ProtoWriterTools.writeBoolean(out, SingleBlockRequestSchema.ALLOW_UNVERIFIED, data.allowUnverified(), true);
        ProtoWriterTools.writeBoolean(out, SingleBlockRequestSchema.RETRIEVE_LATEST, data.retrieveLatest(), true);
    }

    /**
     * Bytes one message occupies, found by parsing it and subtracting positions; the input is left
     * just past the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final SingleBlockRequest item) {
        return item.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final SingleBlockRequest item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @NonNull
    @Override
    public SingleBlockRequest getDefaultInstance() {
        return SingleBlockRequest.DEFAULT;
    }
}
