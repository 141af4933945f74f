package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.schema.StakingInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Defines a Protoc parser and serializer for {@link StakingInfo}.
 */
public final class StakingInfoProtoCodec extends Codec<StakingInfo> {
    /** Initial capacity for unknown field lists, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /** OneOf representation for the empty {@link StakingInfo.StakedIdOneOfType#UNSET} */
    public static final OneOf<StakingInfo.StakedIdOneOfType> STAKED_ID_UNSET
            = new OneOf<>(StakingInfo.StakedIdOneOfType.UNSET, null);

    /**
    * Parse from binary format
     *
     * @param input - Binary format data input stream
     * @param strictMode - if true an exception should be thrown on any data issues such as unknown field
     * @param parseUnknownFields - if true any unknown fields should be parsed and added to the unknown fields list in
     *      the model object
     * @param maxDepth - max depth of nested sub messages. This a countdown that is decremented as you
     *                       parse a sub message. If it goes below zero it will throw a parse exception
     * @param maxSize - max size in bytes that this message can be. This is a count down as bytes are read. Should this
     *                counter go less than zero you are too big and a parse exception will be thrown.
     * @return Parsed message
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final StakingInfo parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Checked before any byte is read. Each nested message is parsed with maxDepth - 1, so a
        // chain deeper than the starting value fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize values for all fields we read to their default values
            boolean temp_decline_reward = false;
            Timestamp temp_stake_period_start = null;
            long temp_pending_reward = 0L;
            long temp_staked_to_me = 0L;
            OneOf<StakingInfo.StakedIdOneOfType> temp_staked_id = STAKED_ID_UNSET;

            // Optimization for reading unknown fields. We initialize this object only if we encounter unknown fields.
            // The size of the UnknownField list will be based on what we load. But we want to specify it the first time
            // to avoid resizing and wasted space.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Unsigned varint tag holding the field number and the 3-bit wire type.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the message instead of
                    // failing, so input that simply stops after its last field parses normally.
                    break;
                }
                // the field number sits above the 3 wire type bits
                final int field = tag >>> 3;
                final FieldDefinition f = StakingInfoSchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field sent with an
                // unexpected wire type matches no case and is rejected in defaultCase. For
                // example, 8 is field 1 with wire type 0 (varint) and 18 is field 2 with wire type
                // 2 (length-delimited).
                switch(tag) {
                    case 8 /*DECLINE_REWARD*/ : {
                        // bool decline_reward:1
    
                        final boolean value = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                        // A scalar may repeat on the wire; the last value read wins, even in
                        // strict mode.
                        temp_decline_reward = value;
                    } continue;
                    case 18 /*STAKE_PERIOD_START*/ : {
                        // .proto.Timestamp stake_period_start:2
                        if (strictMode && temp_stake_period_start != null) {
                            // Only strict mode rejects a repeated message field. Otherwise the
                            // later one replaces the earlier one, with no merging.
                            throw new ParseException("A non-repeated stake_period_start encountered more than once");
                        }
                        @SuppressWarnings("UnusedAssignment")
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length body stands for the default Timestamp, and nothing further
                        // is read.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (messageLength > maxSize) {
                            // Rejected before the limit is narrowed, so an oversized declared
                            // length never reaches the nested parser.
                            throw new ParseException("stake_period_start size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length may not run past the current limit, which
                                // may itself be the end of an enclosing message.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop exactly at the
                                // end of this message.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume the whole declared length.
                                // Stopping short means the body and its length prefix disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer limit survives a failed nested
                                // parse.
                                input.limit(limitBefore);
                            }
                        }
                        temp_stake_period_start = value;
                    } continue;
                    case 24 /*PENDING_REWARD*/ : {
                        // int64 pending_reward:3
    
                        final long value = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                        temp_pending_reward = value;
                    } continue;
                    case 32 /*STAKED_TO_ME*/ : {
                        // int64 staked_to_me:4
    
                        final long value = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                        temp_staked_to_me = value;
                    } continue;
                    case 42 /*STAKED_ACCOUNT_ID*/ : {
                        // .proto.AccountID staked_account_id:5
                        if (strictMode && !temp_staked_id.equals(STAKED_ID_UNSET)) {
                            throw new ParseException("A non-repeated staked_id encountered more than once");
                        }
                        @SuppressWarnings("UnusedAssignment")
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else if (messageLength > maxSize) {
                            throw new ParseException("staked_account_id size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // staked_id is a oneof, so this replaces whatever member was set before;
                        // the last one on the wire wins.
                        temp_staked_id = new OneOf<>(StakingInfo.StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
                    } continue;
                    case 48 /*STAKED_NODE_ID*/ : {
                        // int64 staked_node_id:6
    
                        final long value = ProtoParserTools.readInt64(input);
                        // Replaces any earlier staked_id member, including an account ID.
                        temp_staked_id = new OneOf<>(StakingInfo.StakedIdOneOfType.STAKED_NODE_ID, value);
                    } continue;
                    default: {
                        // Throws if strict or the tag is malformed; otherwise the unknown field is skipped or kept.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields,
                                input, maxSize);
                    }
                }
            }
            if($unknownFields != null) {
                // Gives unknown fields a fixed order, by UnknownField's own ordering, which
                // writeImpl then follows.
                Collections.sort($unknownFields);
                // Shared by every parse of this type and only ever grows, sizing later lists to
                // the largest count seen.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new StakingInfo(
                temp_decline_reward,
                temp_stake_period_start,
                temp_pending_reward,
                temp_staked_to_me,
                temp_staked_id,
                $unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged. Anything else, such as a buffer under- or
            // overflow, is wrapped so callers see one exception type.
            if(anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Helper method called during parse() when an unknown tag is encountered. If strict parsing is being performed
     * then this method will throw a {@link ParseException}. If strict parsing is not being performed then tne
     * encountered unknown tag will be consumed and added to a list of {@link com.evnovia.pbj.runtime.UnknownField}
     * objects.
     *
     * @param tag the tag encountered while parsing from input stream
     * @param field the field index from the tag
     * @param f The {@link FieldDefinition} associated with the tag. This may be null if the data format evolved in a
     * newer version since the message schema being used is previous to that change.
     * @param strictMode if true then any validation errors encountered should result in a {@link ParseException} being
     * thrown.
     * @param parseUnknownFields if true then any unknown fields should be parsed and added to the unknown fields list in
     * the model object
     * @param $unknownFields The list of {@link UnknownField}s currently built. An instance will be created if the list
     * is currently {@code null}.
     * @param input the binary input stream being parsed from
     * @param maxSize the maximum number of bytes to be parsed before a {@link ParseException} will be thrown. This is a
     * countdown, and as bytes are consumed it decrements.
     * @throws IOException if thrown by methods called on the input stream
     * @throws ParseException Throw on data validation errors
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
            final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low 3 bits of the tag; e.g. tag 42 gives wire type 2 and field 5.
        final var wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are not defined.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means this schema does not know the field number. A known number lands
        // here only with the wrong wire type.
        if(f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // The raw field body is kept so writeImpl can emit it again.
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Consumes the field body so parsing resumes at the next tag.
                    com.evnovia.pbj.runtime.ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
            return $unknownFields;
        } else {
            // This schema knows the field, but its wire type matched no case.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Write a {@link StakingInfo} object to an output stream. This will write in protobuf binary format.
     *
     * @param data The StakingInfo object to write. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     * @throws IOException If there is a problem writing
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final StakingInfo data, @NonNull final WritableSequentialData out) throws IOException {
        // bool decline_reward:1
        ProtoWriterTools.writeBoolean(out, StakingInfoSchema.DECLINE_REWARD, data.declineReward(), true);
    
        // .proto.Timestamp stake_period_start:2
        ProtoWriterTools.writeMessage(out, StakingInfoSchema.STAKE_PERIOD_START, data.stakePeriodStart(), Timestamp.PROTOBUF);
    
        // int64 pending_reward:3
        ProtoWriterTools.writeLong(out, StakingInfoSchema.PENDING_REWARD, data.pendingReward(), true);
    
        // int64 staked_to_me:4
        ProtoWriterTools.writeLong(out, StakingInfoSchema.STAKED_TO_ME, data.stakedToMe(), true);
    
        // .proto.AccountID staked_account_id:5
        if (data.stakedId().kind() == StakingInfo.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            // Only the member named by kind() is written, so the cast always matches the stored
            // value.
            ProtoWriterTools.writeMessage(out, StakingInfoSchema.STAKED_ACCOUNT_ID, (AccountID)data.stakedId().as(), AccountID.PROTOBUF);
        }
    
        // int64 staked_node_id:6
        if (data.stakedId().kind() == StakingInfo.StakedIdOneOfType.STAKED_NODE_ID) {
            ProtoWriterTools.writeLong(out, StakingInfoSchema.STAKED_NODE_ID, (Long)data.stakedId().as(), true);
        }
    
        // Unknown fields go last, after every known field.
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
           // Relies on the wire type's ordinal equalling its protobuf wire type number, the same
           // mapping ProtoConstants.get uses when parsing; e.g. field 7 with wire type 2 gives tag
           // 58.
           final int tag = uf.field() << 3 | uf.wireType().ordinal();
           out.writeVarInt(tag,false);
           uf.bytes().writeTo(out);
        });
    }

    /**
     * Write a {@link StakingInfo} object to a byte array. This will write in protobuf binary format.
     *
     * @param data The StakingInfo object to write. Cannot be null.
     * @param output The byte array to write to. Cannot be null.
     * @param outputOffset The offset in the array to start writing at.
     * @return number of bytes written
     * @throws ArrayIndexOutOfBoundsException If there is a problem writing
     */
    @Override
    protected final int writeImpl(@NonNull final StakingInfo data, @NonNull final byte[] output, final int outputOffset) {
        // offset walks forward from outputOffset as each field is written.
        int offset = outputOffset;
        
        // bool decline_reward:1
        offset += ProtoArrayWriterTools.writeBoolean(output,offset, StakingInfoSchema.DECLINE_REWARD, data.declineReward(), true);
    
        // .proto.Timestamp stake_period_start:2
        offset += ProtoArrayWriterTools.writeMessage(output, offset, StakingInfoSchema.STAKE_PERIOD_START, data.stakePeriodStart(), Timestamp.PROTOBUF);
    
        // int64 pending_reward:3
        offset += ProtoArrayWriterTools.writeInt64(output, offset, StakingInfoSchema.PENDING_REWARD, data.pendingReward(), true);
    
        // int64 staked_to_me:4
        offset += ProtoArrayWriterTools.writeInt64(output, offset, StakingInfoSchema.STAKED_TO_ME, data.stakedToMe(), true);
    
        // .proto.AccountID staked_account_id:5
        if (data.stakedId().kind() == StakingInfo.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, StakingInfoSchema.STAKED_ACCOUNT_ID, (AccountID)data.stakedId().as(), AccountID.PROTOBUF);
        }
    
        // int64 staked_node_id:6
        if (data.stakedId().kind() == StakingInfo.StakedIdOneOfType.STAKED_NODE_ID) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, StakingInfoSchema.STAKED_NODE_ID, (Long)data.stakedId().as(), true);
        }
    
        for (final var uf: data.getUnknownFields()) {
           final int tag = uf.field() << 3 | uf.wireType().ordinal();
           offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
           offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final index.
        return (offset - outputOffset);
    }


    /**
     * Return the exact size of the data type when written. This must exactly match the actual size, or things might
     * mysteriously fail, producing very hard to track down bugs.
     *
     * @param data The data item to get the size of in bytes. Cannot be null.
     * @return The exact number of bytes the item will take to write.
     */
    @Override
    public int measureRecord(StakingInfo data) {
        // Must agree with what both writeImpl methods produce.
        return data.protobufSize();
    }

    /**
     * The default instance of this object.
     *
     * @return The instance. Cannot be null.
     */
    @NonNull
    @Override
    public StakingInfo getDefaultInstance() { return StakingInfo.DEFAULT; }
}
