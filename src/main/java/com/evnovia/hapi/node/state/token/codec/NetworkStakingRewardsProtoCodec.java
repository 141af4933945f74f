/*
 * Converts NetworkStakingRewards records to and from protobuf wire bytes. parseImpl reads tags
 * until the input ends. It decodes the four varint fields directly and the field-5 timestamp
 * through Timestamp.PROTOBUF inside a narrowed limit. All other tags go to defaultCase, which
 * rejects them, keeps them or skips them. The stream and byte-array writeImpl methods emit the
 * five fields in field order and then any retained unknown fields, and a static capacity hint is
 * shared by every parse.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.state.token.schema.NetworkStakingRewardsSchema;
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

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for the {@link NetworkStakingRewards} model object. Delegates to PBJ.
 */
@SuppressWarnings({"unused", "DeprecatedIsStillUsed"})
public final class NetworkStakingRewardsProtoCodec extends Codec<NetworkStakingRewards> {
    // Shared by every parse; it grows to the most unknown fields any one record has held and sets
    // the starting size of new unknown-field lists.
    private static int initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final NetworkStakingRewards parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Scalars start at the protobuf defaults, so a missing field reads as false or 0; only
            // the timestamp can be null, meaning absent.
            boolean stakingRewardsActivated = false;
            long totalStakedRewardStart = 0L;
            long totalStakedStart = 0L;
            long pendingRewards = 0L;
            Timestamp lastNodeRewardPaymentsTime = null;
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reaching the end of input at a tag boundary ends parsing normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // Process the field by field number, only 5 fields are defined
                final int field = tag >>> 3;
                final FieldDefinition f = NetworkStakingRewardsSchema.getField(field);
                // Tags combine field and wire type: 8 is 1 << 3 | 0 (varint), 16, 24 and 32 cover
                // fields 2 to 4 the same way, and 42 is 5 << 3 | 2 (length-delimited). Any other
                // pairing goes to default.
                switch (tag) {
                    // parses stakingRewardsActivated field (field 1, varint)
                    case 8:
                        // The scalar fields have no duplicate check, even in strict mode; a
                        // repeated tag simply overwrites the value.
                        stakingRewardsActivated = ProtoParserTools.readBool(input);
                        break;
                    // parses totalStakedRewardStart field (field 2, varint)
                    case 16:
                        totalStakedRewardStart = ProtoParserTools.readInt64(input);
                        break;
                    // parses totalStakedStart field (field 3, varint)
                    case 24:
                        totalStakedStart = ProtoParserTools.readInt64(input);
                        break;
                    // parses pendingRewards field (field 4, varint)
                    case 32:
                        pendingRewards = ProtoParserTools.readInt64(input);
                        break;
                    // parses lastNodeRewardPaymentsTime field (field 5, length-delimited)
                    case 42: {
                        // Unlike the scalars, a second timestamp is an error in strict mode.
                        if (strictMode && lastNodeRewardPaymentsTime != null) {
                            throw new ParseException("A non-repeated last_node_reward_payments_time encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        // An empty body yields Timestamp.DEFAULT, so a present but empty timestamp
                        // stays distinct from an absent (null) one.
                        if (messageLength == 0) {
                            lastNodeRewardPaymentsTime = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("last_node_reward_payments_time size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The body must fit within the current limit: position 50 with
                                // length 12 needs a limit of at least 62, and a limit of 60
                                // underflows.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parse reads until no bytes remain, so the limit is
                                // cut to the body's end and checked afterwards; in that example
                                // the position must be exactly 62.
                                input.limit(startPos + messageLength);
                                lastNodeRewardPaymentsTime = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally lets the outer loop read the
                                // following tags and leaves the caller's limit intact after an
                                // error.
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    default:
                        // defaultCase may create the list, so its return value replaces the local.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                // Sorted before storing, so unknown fields are written back in their natural
                // order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray  = unknownFields.size() > initialSizeOfUnknownFieldsArray ? unknownFields.size() : initialSizeOfUnknownFieldsArray;
            }

            return new NetworkStakingRewards(stakingRewardsActivated, totalStakedRewardStart, totalStakedStart, pendingRewards, lastNodeRewardPaymentsTime, unknownFields);
        }
        // Wrap the parsing of all fields into a central try/catch
        catch (Exception anyException) {
            // Callers only see ParseException: those raised here or in nested parses pass through,
            // and others, such as an underflow or an IOException, are wrapped.
            throw (anyException instanceof ParseException parseException) ? parseException : new ParseException(anyException);
        }
    }

    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // Splits the tag: tag 45 is field 5 with wire type 5. Only 42 is handled for field 5, so
        // it lands here and fails as a known field with the wrong wire type.
        final var wireType = tag & 7;

        if (field == 0) {
            // Field number 0 cannot occur in valid protobuf input.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        if (f == null) {
            // Unknown field
            if (strictMode) {
                // Strict mode allows no field number the schema does not define.
                throw new UnknownFieldException(field);
            }

            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }

                // Keeps the raw bytes so the record can be encoded again without losing the field.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Consumes the body so the next read lands on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // This is a known field, but it is for the wrong wire type
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /** Write a NetworkStakingRewards object to the output */
    @Override
    protected final void writeImpl(@NonNull final NetworkStakingRewards data, @NonNull final WritableSequentialData out) throws IOException {
        // write stakingRewardsActivated field
        ProtoWriterTools.writeBoolean(out, NetworkStakingRewardsSchema.STAKING_REWARDS_ACTIVATED, data.stakingRewardsActivated(), true);

        // write totalStakedRewardStart field
        ProtoWriterTools.writeLong(out, NetworkStakingRewardsSchema.TOTAL_STAKED_REWARD_START, data.totalStakedRewardStart(), true);

        // write totalStakedStart field
        ProtoWriterTools.writeLong(out, NetworkStakingRewardsSchema.TOTAL_STAKED_START, data.totalStakedStart(), true);

        // write pendingRewards field
        ProtoWriterTools.writeLong(out, NetworkStakingRewardsSchema.PENDING_REWARDS, data.pendingRewards(), true);

        // write lastNodeRewardPaymentsTime field
        ProtoWriterTools.writeMessage(out, NetworkStakingRewardsSchema.LAST_NODE_REWARD_PAYMENTS_TIME, data.lastNodeRewardPaymentsTime(), Timestamp.PROTOBUF);

        // Unknown fields follow the known ones, written as a varint tag and then the stored bytes;
        // the tag takes the wire type's ordinal as its low three bits.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Write Tag. Field Number and wire type
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull NetworkStakingRewards data, @NonNull byte[] output, int startOffset) {
        // Offset advances by each helper's byte count, and the method returns the number of bytes
        // written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, NetworkStakingRewardsSchema.STAKING_REWARDS_ACTIVATED, data.stakingRewardsActivated(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NetworkStakingRewardsSchema.TOTAL_STAKED_REWARD_START, data.totalStakedRewardStart(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NetworkStakingRewardsSchema.TOTAL_STAKED_START, data.totalStakedStart(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NetworkStakingRewardsSchema.PENDING_REWARDS, data.pendingRewards(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NetworkStakingRewardsSchema.LAST_NODE_REWARD_PAYMENTS_TIME, data.lastNodeRewardPaymentsTime(), Timestamp.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            final var tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        return offset - startOffset;
    }

    /**
     * Returns the protobuf-encoded size of the data.
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Override
    public int measureRecord(NetworkStakingRewards data) {
        // The size comes from the record's own protobufSize, not from a trial encoding.
        return data.protobufSize();
    }

    @Override
    public NetworkStakingRewards getDefaultInstance() {
        return NetworkStakingRewards.DEFAULT;
    }
}
