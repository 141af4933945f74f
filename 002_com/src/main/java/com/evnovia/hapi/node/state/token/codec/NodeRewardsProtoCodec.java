/*
 * Converts NodeRewards values to and from the protobuf wire format. parse reads one tag after
 * another until the input runs out, decoding two varint counters directly and reading repeated
 * NodeActivity messages through that type's codec inside a narrowed input limit. Every other tag
 * goes to defaultCase, which rejects it, keeps it or skips it according to strictMode and
 * parseUnknownFields. The two write methods emit the known fields and then replay kept unknown
 * fields, one into a stream and one into a byte array. measure and fastEquals reuse a full parse.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NodeActivity;
import com.evnovia.hapi.node.state.token.NodeRewards;
import com.evnovia.hapi.node.state.token.schema.NodeRewardsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NodeRewardsProtoCodec implements Codec<NodeRewards> {
    /**
     * Static capacity hint shared by every instance; it only grows, to the most unknown fields any
     * one parse has kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    public @NonNull NodeRewards parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message lowers maxDepth by one, so below zero the allowed nesting was
        // exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields that never appear keep zero or an empty immutable list.
            long temp_numRoundsInStakingPeriod = 0L;
            long temp_nodeFeesCollected = 0L;
            List<NodeActivity> temp_nodeActivities = Collections.emptyList();
            // Create a list for any unknown fields
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag means the message is complete and
                    // only ends the loop.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // If we reached the end of the object, then we are done.
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest the field number;
                // tag 26 is field 3 with wire type 2.
                final var field = tag >>> 3;
                final var f = NodeRewardsSchema.getField(field);
                // Cases match the whole tag, so a known field with the wrong wire type reaches
                // defaultCase and is rejected there.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0, a varint; a later occurrence overwrites
                    // the earlier value.
                    case 8 -> { // Field num_rounds_in_staking_period type (UINT64)
                        final long value;
                        value = ProtoParserTools.readUint64(input);
                        temp_numRoundsInStakingPeriod = value;
                    }
                    // Tag 16 is field 2 with wire type 0, read the same way as field 1.
                    case 16 -> { // Field node_fees_collected type (UINT64)
                        final long value;
                        value = ProtoParserTools.readUint64(input);
                        temp_nodeFeesCollected = value;
                    }
                    // Tag 26 is field 3 with wire type 2, and each occurrence appends one
                    // length-prefixed NodeActivity.
                    case 26 -> { // Field node_activities type (N_MESSAGE)
                        final NodeActivity value;
                        final var messageLength = input.readVarInt(false);
                        // A zero length is an empty message and becomes the default NodeActivity
                        // without further reading.
                        if (messageLength == 0) value = NodeActivity.DEFAULT;
                        else {
                            // maxSize bounds each nested message's byte length before any of it is
                            // read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "node_activities size " + messageLength + " is greater than max" + " "
                                                + maxSize);
                            }
                            // No fast path, just read it
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The nested message must fit inside the current limit; at
                                // position 4 with length 20 and limit 16, the end of 24 fails
                                // here.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // The nested parser reads until no bytes remain, so narrowing the
                                // limit stops it at this message's end.
                                input.limit(startPos + messageLength);
                                value = NodeActivity.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the declared boundary, or
                                // the length prefix and the content disagree.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the outer limit in finally keeps the remaining fields
                                // readable even after a failed nested parse.
                                input.limit(limitBefore);
                            }
                        }
                        // Checking before adding caps the list at maxSize entries; with maxSize 2
                        // the third activity throws.
                        if (temp_nodeActivities.size() >= maxSize) {
                            throw new ParseException("node_activities size %d is greater than max maxSize"
                                    .formatted(temp_nodeActivities.size()));
                        }
                        // The returned list replaces the previous one, since the starting empty
                        // list cannot be added to.
                        temp_nodeActivities = ProtoParserTools.addToList(temp_nodeActivities, value);
                    }
                    // defaultCase may allocate the unknown-field list on first use, so its result
                    // is stored back.
                    default -> $unknownFields = defaultCase(
                            tag,
                            field,
                            f,
                            strictMode,
                            parseUnknownFields,
                            $unknownFields,
                            input,
                            maxSize);
                }
            }

            // Freezing the list after the loop keeps the returned record from being changed
            // through it.
            if (temp_nodeActivities instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Sort the unknown fields to be idempotent on serialization
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // Update the initial size for next time
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // The unknown-field argument is still null here when nothing was kept.
            return new NodeRewards(
                    temp_numRoundsInStakingPeriod,
                    temp_nodeFeesCollected,
                    temp_nodeActivities,
                    $unknownFields);

        } catch (final Exception anyException) {
            // ParseExceptions are rethrown as they are, and other failures such as IOException or
            // buffer exceptions are wrapped in one.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * Deals with each tag that no case matched and returns the unknown-field list, possibly newly
     * created. It throws, keeps the field's raw bytes, or skips them, so on every return path the
     * input has moved past the field.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        var $unknownFields1 = $unknownFields;
        final var wireType = tag & 7;
        // Field number 0 does not exist in protobuf, so the input is corrupt.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types above 5 are undefined, so they are rejected before ProtoConstants.get is
        // called.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no field with this number.
        if (f == null) {
            // we don't know this field, so skip it
            if (strictMode) {
                // If we are in strict mode, then we don't allow unknown fields, so throw an exception
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // If we are in preserve unknown fields mode, then we need to preserve the unknown fields
                if ($unknownFields1 == null) {
                    // Created lazily, so a message without unknown fields allocates no list.
                    $unknownFields1 = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw encoded bytes, limited by maxSize, are kept with the field number and
                // wire type so write can emit them again.
                $unknownFields1.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(
                                input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Otherwise we will just skip over the field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field number but its tag matched no case, so the wire type is
            // wrong and the input is treated as corrupt.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields1;
    }

    @Override
    public void write(@NonNull NodeRewards data, @NonNull WritableSequentialData out) throws IOException {
        // The two counters are written through the shared long writer, each under its schema
        // definition.
        ProtoWriterTools.writeLong(out, NodeRewardsSchema.NUM_ROUNDS_IN_STAKING_PERIOD, data.numRoundsInStakingPeriod(), true);
        ProtoWriterTools.writeLong(out, NodeRewardsSchema.NODE_FEES_COLLECTED, data.nodeFeesCollected(), true);
        ProtoWriterTools.writeMessageList(
                out, NodeRewardsSchema.NODE_ACTIVITIES, data.nodeActivities(), NodeActivity.PROTOBUF);
        // Write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from field number and wire type; field 7 with wire type 0
                // gives 7 << 3 | 0 = 56.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are already wire-encoded and are copied as they are, after all
                // known fields.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull NodeRewards data, @NonNull byte[] output, int startOffset) {
        // Each array helper returns how many bytes it wrote, which moves offset forward for the
        // next field.
        int offset = startOffset;
        offset = offset + ProtoArrayWriterTools.writeInt64(output, offset, NodeRewardsSchema.NUM_ROUNDS_IN_STAKING_PERIOD, data.numRoundsInStakingPeriod(), true);
        offset = offset + ProtoArrayWriterTools.writeInt64(output, offset, NodeRewardsSchema.NODE_FEES_COLLECTED, data.nodeFeesCollected(), true);
        offset = offset + ProtoArrayWriterTools.writeMessageList(
                output, offset, NodeRewardsSchema.NODE_ACTIVITIES, data.nodeActivities(), NodeActivity.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset = offset + ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset = offset + uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written; starting at 0 and ending at 18 returns 18.
        return offset - startOffset;
    }

    /**
     * Finds a message's encoded length by parsing it fully and taking the position difference; the
     * parsed value is thrown away.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(NodeRewards record) {
        return record.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull NodeRewards item, @NonNull ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public NodeRewards getDefaultInstance() {
        return NodeRewards.DEFAULT;
    }
}
