/*
 * Reads and writes NodeStake in protobuf wire format, where the record is seven int64 fields
 * numbered 1 to 7, all sent as varints. parseImpl reads tags until the input is exhausted, stores
 * each recognised value in a local that defaults to 0, and hands other tags to defaultCase.
 * defaultCase rejects the tag, captures it as an unknown field or skips it. The two writeImpl
 * overloads write the seven fields in schema order and then any captured unknown fields, one to a
 * stream and one into a byte array. A static counter shared by all parses sets the starting
 * capacity of unknown-field lists.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.NodeStake;
import com.evnovia.hapi.node.transaction.schema.NodeStakeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NodeStakeProtoCodec extends Codec<NodeStake> {
    // grows to the largest number of unknown fields seen so far
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * maxDepth is checked even though no nested messages are read here, and maxSize only limits
     * the unknown fields handled in defaultCase.
     */
    @Override
    @NonNull
    protected final NodeStake parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // All fields start at 0, so a field missing from the input decodes as 0.
            long temp_max_stake = 0L;
            long temp_min_stake = 0L;
            long temp_node_id = 0L;
            long temp_reward_rate = 0L;
            long temp_stake = 0L;
            long temp_stake_not_rewarded = 0L;
            long temp_stake_rewarded = 0L;
            @Nullable List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We are ok with an EOF here. It means that the field we were looking for was at the end
                    // part of the stream and we encountered and EOF at the right spot.
                    break;
                }

                // Tag without its wire-type bits; tag 40 gives field 5.
                final int field = tag >>> 3;
                final FieldDefinition f = NodeStakeSchema.getField(field);

                // Each case is field << 3 with wire type 0, so 8 is field 1 and 56 is field 7; a
                // known field sent with another wire type falls to default and is rejected there.
                switch (tag) {
                    case 8: {
                        // Reads a varint as a signed 64-bit value; if the same tag repeats, the
                        // last value wins.
                        final var value = ProtoParserTools.readInt64(input);
                        temp_max_stake = value;
                        break;
                    }
                    case 16: {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_min_stake = value;
                        break;
                    }
                    case 24: {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_node_id = value;
                        break;
                    }
                    case 32: {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_reward_rate = value;
                        break;
                    }
                    case 40: {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_stake = value;
                        break;
                    }
                    case 48: {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_stake_not_rewarded = value;
                        break;
                    }
                    case 56: {
                        final var value = ProtoParserTools.readInt64(input);
                        temp_stake_rewarded = value;
                        break;
                    }
                    default: {
                        // The returned list may have been created by this call, so it replaces the
                        // local reference.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }

            if ($unknownFields != null) {
                // Captured unknown fields are sorted by UnknownField's natural ordering before
                // being stored.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // A null unknown-field list is passed through when nothing was captured.
            return new NodeStake(
                    temp_max_stake,
                    temp_min_stake,
                    temp_node_id,
                    temp_reward_rate,
                    temp_stake,
                    temp_stake_not_rewarded,
                    temp_stake_rewarded,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException keeps its own message, and any other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Checks field number 0, then a wire type above 5, then whether the schema knows the field; a
     * known field reaching here had a tag no case matched.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag; tag 42 gives wire type 2.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }

            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // Created only when the first unknown field is captured, with the shared
                    // capacity.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }

                // The raw value bytes are kept so the field can be written back out later.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value is consumed anyway so the next loop iteration reads a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }

            return $unknownFields;
        }

        // For example tag 10 is field 1 with wire type 2, which this schema does not allow for
        // field 1.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    @Override
    protected final void writeImpl(@NonNull final NodeStake data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Fields are written in field-number order, then unknown fields, matching the array
        // variant byte for byte.
        ProtoWriterTools.writeLong(out, NodeStakeSchema.MAX_STAKE, data.maxStake(), true);

        ProtoWriterTools.writeLong(out, NodeStakeSchema.MIN_STAKE, data.minStake(), true);

        ProtoWriterTools.writeLong(out, NodeStakeSchema.NODE_ID, data.nodeId(), true);

        ProtoWriterTools.writeLong(out, NodeStakeSchema.REWARD_RATE, data.rewardRate(), true);

        ProtoWriterTools.writeLong(out, NodeStakeSchema.STAKE, data.stake(), true);

        ProtoWriterTools.writeLong(out, NodeStakeSchema.STAKE_NOT_REWARDED, data.stakeNotRewarded(), true);

        ProtoWriterTools.writeLong(out, NodeStakeSchema.STAKE_REWARDED, data.stakeRewarded(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The field number is shifted left three bits and combined with the wire type's
                // ordinal; field 9 with ordinal 0 gives 72.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Each writer returns its byte count, so offset always points just past the last byte written.
     */
    @Override
    protected final int writeImpl(@NonNull final NodeStake data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeStakeSchema.MAX_STAKE, data.maxStake(), true);

        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeStakeSchema.MIN_STAKE, data.minStake(), true);

        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeStakeSchema.NODE_ID, data.nodeId(), true);

        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, NodeStakeSchema.REWARD_RATE, data.rewardRate(), true);

        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeStakeSchema.STAKE, data.stake(), true);

        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, NodeStakeSchema.STAKE_NOT_REWARDED, data.stakeNotRewarded(), true);

        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, NodeStakeSchema.STAKE_REWARDED, data.stakeRewarded(), true);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Total bytes written by this call, not the final offset.
        return offset - startOffset;
    }

    /**
     * Returns the protobuf encoded size of the given record.
     * @param data the record to measure
     * @return protobuf size of the record
     */
    @Override
    public int measureRecord(NodeStake data) {
        // Delegates to the record's own size computation.
        return data.protobufSize();
    }

    @Override
    public NodeStake getDefaultInstance() {
        // Shared default instance whose seven fields are all 0.
        return NodeStake.DEFAULT;
    }
}
