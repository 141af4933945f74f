/*
 * Converts NodeSignature records, a node id and a byte signature, to and from protobuf wire
 * format. parse loops over tags and keeps each recognized field in a local that starts at 0 or
 * empty bytes, then builds the record when the input runs out; write emits the two fields in
 * field-number order. There are no nested messages, so maxDepth is only checked, never passed on.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.NodeSignature;
import com.evnovia.hapi.node.state.roster.schema.NodeSignatureSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec for the record {@link NodeSignature}
 */
public final class NodeSignatureProtoCodec implements Codec<NodeSignature> {
    /**
     * Empty input yields node id 0 and empty signature bytes; a field seen twice keeps its last
     * value.
     */
    @NonNull
    @Override
    public NodeSignature parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // We must guard against going deeper into a poisoned data structure, so we track the remaining safe depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_node_id = 0L;
            Bytes temp_node_signature = Bytes.EMPTY;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting the end of data while reading a tag is treated as the end of the
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException eofException) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = NodeSignatureSchema.getField(field);
                // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited; these fields
                // arriving with any other wire type fall to the default branch.
                switch (tag) {
                    case 8 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }
                    case 18 -> {
                        // Signature bytes are limited to 2097152 bytes (2 MiB), the same bound
                        // used when skipping fields.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_node_signature = value;
                    }
                    default -> {
                        // Unknown field, based on strictMode we either throw an exception to fail the parsing or we
                        // skip the unknown field.
                        final int wireType = tag & 7;
                        // corner case where field is zero
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not defined by protobuf, so skipField would not
                        // know how far to move.
                        if (wireType > 5) {
                            // we can't know the size of the field so we throw
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Skipping is allowed only for field numbers NodeSignatureSchema does not
                        // define, and only outside strictMode; a defined field with an unexpected
                        // wire type is rejected as a bad tag.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // we can skip this field safely
                                ProtoParserTools.skipField(
                                        input,
                                        ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new NodeSignature(temp_node_id, temp_node_signature);
        } catch (Exception anyException) {
            // Anything other than a ParseException, including the IOExceptions above, is wrapped
            // so callers catch one type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final NodeSignature data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, NodeSignatureSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeBytes(out, NodeSignatureSchema.NODE_SIGNATURE, data.nodeSignature(), true);
    }

    /**
     * Returns the bytes consumed by one parse as the change in position; the input ends up past
     * the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPosition = input.position();
        parse(input);
        final long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    @Override
    public int measureRecord(final NodeSignature data) {
        // Computed from the record's protobufSize rather than by encoding.
        return data.protobufSize();
    }

    /**
     * Parses the whole message and compares with equals, so malformed input throws ParseException
     * rather than returning false.
     */
    @Override
    public boolean fastEquals(@NonNull final NodeSignature item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public NodeSignature getDefaultInstance() {
        return NodeSignature.DEFAULT;
    }
}
