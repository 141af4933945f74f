/*
 * Converts ConstructionNodeId records to and from protobuf bytes that hold two uint64 fields:
 * field 1 is the construction id and field 2 is the node id. parse reads tags until the input runs
 * out, keeps the last value seen for each field, and leaves an absent field at 0. write emits
 * field 1 and then field 2. measure and fastEquals both run a full parse, so they advance the
 * input exactly as parse does.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.ConstructionNodeId;
import com.evnovia.hapi.node.state.history.schema.ConstructionNodeIdSchema;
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
 * Codec for {@link ConstructionNodeId}
 */
public final class ConstructionNodeIdProtoCodec implements Codec<ConstructionNodeId> {
    /**
     * Rejects a negative depth budget before reading anything, then decodes field by field. A
     * ParseException passes through unchanged, while any other exception is wrapped in a
     * ParseException; this includes the IOExceptions thrown below for bad tags.
     */
    @NonNull
    @Override
    public ConstructionNodeId parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to defaults
            long constructionId = 0;
            long nodeId = 0;

            // Read all the fields from the input stream
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag is the field number shifted left three bits, with the wire type in the
                    // low three bits. Running out of bytes while reading a tag ends the loop, and
                    // the fields read so far are kept.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We've run out of bytes
                    break;
                }
                final int fieldNum = tag >>> 3;
                FieldDefinition field = ConstructionNodeIdSchema.getField(fieldNum);
                // Matching on the whole tag rather than on the field number also checks the wire
                // type. Tag 8 is field 1 and tag 16 is field 2, both as varint (wire type 0).
                switch (tag) {
                    case 8 -> { // field 1 of type uint64
                        // When a field appears more than once, each occurrence overwrites the
                        // earlier value, so the last one wins.
                        long newValue = ProtoParserTools.readUint64(input);
                        constructionId = newValue;
                    }
                    case 16 -> { // field 2 of type uint64
                        long newValue = ProtoParserTools.readUint64(input);
                        nodeId = newValue;
                    }
                    // Reached for unknown field numbers and for known fields sent with another
                    // wire type. For example, field 1 sent as tag 10 (1 << 3 | 2) is a known
                    // field, so it falls through to the Bad tag error below.
                    default -> {
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // An unknown field number fails in strict mode. Otherwise its payload is
                        // skipped, with the skip capped at 2097152 bytes.
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                // We will just skip this field, as we don't know what it is
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            return new ConstructionNodeId(constructionId, nodeId);
        } catch (final ParseException ex) {
            throw ex;
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public void write(@NonNull final ConstructionNodeId data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, ConstructionNodeIdSchema.CONSTRUCTION_ID, data.constructionId(), true);
        ProtoWriterTools.writeLong(out, ConstructionNodeIdSchema.NODE_ID, data.nodeId(), true);
    }

    /**
     * Returns the number of bytes one message occupies by parsing it and subtracting the start
     * position from the end position. The input is left positioned after the message, and the long
     * difference is narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPos = input.position();
        parse(input);
        final long endPos = input.position();
        return (int) (endPos - startPos);
    }

    /**
     * Delegates to the record's own size computation without reading any bytes.
     */
    @Override
    public int measureRecord(ConstructionNodeId item) {
        return item.protobufSize();
    }

    /**
     * Decodes the whole message and compares the records, so it costs a full parse and consumes
     * the input.
     */
    @Override
    public boolean fastEquals(@NonNull final ConstructionNodeId item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public ConstructionNodeId getDefaultInstance() {
        return ConstructionNodeId.DEFAULT;
    }
}
