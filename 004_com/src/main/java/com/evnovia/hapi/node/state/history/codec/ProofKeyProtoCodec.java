/*
 * Converts ProofKey, a node id plus key bytes, to and from protobuf. parse reads each tag,
 * overwrites the matching local so the last occurrence wins, and skips or rejects unknown fields.
 * It builds the ProofKey at the end, while write emits the node id and then the key.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.ProofKey;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec for a {@link  ProofKey }
 *
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "unused", "EnhancedSwitchMigration"})
public final class ProofKeyProtoCodec implements Codec<ProofKey> {

    // There are no nested messages here, so maxDepth is only checked, never lowered.
    @Override
    @NonNull
    public ProofKey parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // final state to use for the parsed value
            long temp_node_id = 0L;
            // Absent fields leave node id 0 and empty key bytes.
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_key = Bytes.EMPTY;

            // The loop ends on an empty input or an end of stream while reading a tag.
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    fieldTag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // Tag 8 is field 1 as a varint (wire type 0), and tag 18 is field 2
                // length-delimited (wire type 2). Either number sent with another wire type falls
                // to the default branch.
                final int fieldNum = fieldTag >>> 3;
                final com.evnovia.pbj.runtime.FieldDefinition field =
                        com.evnovia.hapi.node.state.history.schema.ProofKeySchema.getField(fieldNum);
                switch (fieldTag) {
                    // The node id is read with readUint64, and a repeated occurrence replaces the
                    // earlier value.
                    case 8 -> {
                        // node_id
                        final long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }

                    // Key bytes are limited to 2097152, and the last occurrence wins.
                    case 18 -> {
                        // key
                        temp_key = ProtoParserTools.readBytes(input, 2097152);
                    }

                    default -> {
                        final int wireType = fieldTag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown numbers are skipped unless strictMode is set. A known number
                        // with an unmatched wire type is rejected.
                        switch (field) {
                            case null -> {
                                // we have encountered an unknown field, so we skip it
                                if (strictMode) {
                                    throw new com.evnovia.pbj.runtime.UnknownFieldException(fieldNum);
                                } else {
                                    ProtoParserTools.skipField(
                                            input,
                                            com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                                            2097152L);
                                }
                            }
                            default ->
                                throw new IOException("Bad tag [" + fieldTag + "], field [" + fieldNum + "] wireType ["
                                        + wireType + "]");
                        }
                    }
                }
            }
            return new ProofKey(temp_node_id, temp_key);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                // Do not re-wrap ParseException and throw it as it is
                throw parseException;
            }
            // Wrapping keeps ParseException as the only error callers handle.
            throw new ParseException(anyException);
        }
    }

    // Writes the node id as field 1 with writeLong and the key as field 2, the tags parse reads
    // back.
    @Override
    public void write(@NonNull final ProofKey data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, com.evnovia.hapi.node.state.history.schema.ProofKeySchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeBytes(out, com.evnovia.hapi.node.state.history.schema.ProofKeySchema.KEY, data.key(), true);
    }

    // Returns the bytes one parse consumes and leaves the input advanced past them.
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();

        return (int) (end - start);
    }

    @Override
    public int measureRecord(ProofKey data) {
        return data.protobufSize();
    }

    // Does a full parse and then equals, so malformed input throws rather than returning false.
    @Override
    public boolean fastEquals(@NonNull final ProofKey item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public ProofKey getDefaultInstance() {
        return ProofKey.DEFAULT;
    }
}
