/*
 * Converts TransactionResult records to and from protobuf wire bytes. parseImpl reads tags in a
 * loop and switches on the whole tag, so each known field is accepted only with its expected wire
 * type. It parses nested messages inside a temporarily narrowed input limit, and it hands every
 * other tag to defaultCase, which rejects, keeps or skips it. Two writeImpl overloads emit the
 * known fields in ascending field number, followed by any kept unknown fields; one writes to a
 * stream and one writes into a byte array at an offset. A static counter shared by all parses
 * sizes the unknown-field list.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.block.stream.output.schema.TransactionResultSchema;
import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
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

/**
 * Protobuf codec for {@link TransactionResult}.
 */
public final class TransactionResultProtoCodec extends Codec<TransactionResult> {
    /**
     * Starting capacity for each newly created unknown-field list. After any parse that kept
     * unknown fields, it rises to the largest count seen. It never shrinks and is shared by every
     * parse through this class.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads fields until the input is exhausted, collecting each into a local, then builds one
     * TransactionResult. Message fields that never appear stay null, repeated fields that never
     * appear stay empty lists, and scalars stay 0. Each nested parse receives maxDepth minus one
     * and the same maxSize.
     */
    @NonNull
    @Override
    protected final TransactionResult parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Checked first, so an over-deep message fails before any bytes are consumed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            /* Initialize fields to default values */
            Object temp_status = ResponseCodeEnum.fromProtobufOrdinal(0);
            // Message fields start null so that a missing field is told apart from one sent with
            // zero length, which becomes DEFAULT. Strict mode also relies on this null to detect a
            // second occurrence.
            Timestamp temp_consensus_timestamp = null;
            Timestamp temp_parent_consensus_timestamp = null;
            ScheduleID temp_schedule_ref = null;
            long temp_transaction_fee_charged = 0L;
            TransferList temp_transfer_list = null;
            // Repeated fields start as the shared empty list. The result of addToList is assigned
            // back for every element, so the local always holds the latest list.
            List<TokenTransferList> temp_token_transfer_lists = Collections.emptyList();
            List<TokenAssociation> temp_automatic_token_associations = Collections.emptyList();
            List<AccountAmount> temp_paid_staking_rewards = Collections.emptyList();
            long temp_congestion_pricing_multiplier = 0L;
            List<AssessedCustomFee> temp_assessed_custom_fees = Collections.emptyList();
            long temp_high_volume_pricing_multiplier = 0L;

            // Stays null unless an unknown field is actually kept, so a parse with no kept
            // unknowns allocates no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is read as a plain varint, not zigzag. An EOFException here ends the
                    // loop normally and is treated as the end of the message rather than as an
                    // error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits are the wire type and the rest is the field number. For tag
                // 18, 18 >>> 3 = 2 and 18 & 7 = 2.
                final int field = tag >>> 3;
                // f is null when the schema has no field with this number. defaultCase uses that
                // to tell truly unknown fields from known ones sent with the wrong wire type.
                final FieldDefinition f = TransactionResultSchema.getField(field);
                // Matching the whole tag means each case also fixes the wire type. Tag 8 is field
                // 1 as a varint (1<<3|0), and tag 18 is field 2 length-delimited (2<<3|2). A field
                // 2 arriving as a varint, tag 16, falls to default instead.
                switch (tag) {
                    case 8: { // Field 1: status
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final var value = ResponseCodeEnum.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal that the enum maps to UNRECOGNIZED is stored as the bare int,
                        // so the original number is kept instead of being collapsed. Status has no
                        // duplicate check, so the last occurrence wins.
                        temp_status = value != ResponseCodeEnum.UNRECOGNIZED ? value : enumOrdinal;
                        break;
                    }
                    case 18: { // Field 2: consensus_timestamp
                        // Strict mode rejects a second occurrence of a singular message field.
                        // Otherwise the later occurrence simply replaces the earlier one.
                        if (strictMode && temp_consensus_timestamp != null) {
                            throw new ParseException(
                                    "A non-repeated consensus_timestamp encountered more than once");
                        }
                        final int size = input.readVarInt(false);
                        final Timestamp value;
                        // A zero-length body is taken as the DEFAULT message, and no nested parse
                        // runs.
                        if (size == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // The declared length is bounded by maxSize before any nested parse or
                            // limit change uses it.
                            if (size > maxSize) {
                                throw new ParseException("consensus_timestamp size " + size + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 10, size 5 and limit 100 give a window ending
                                // at 15. A size of 95 would end at 105, beyond the limit, and is
                                // rejected as underflow before anything is read.
                                if (startPos + size > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the body keeps the nested
                                // codec from reading into the bytes of the following fields.
                                input.limit(startPos + size);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must stop exactly at startPos + size. Ending at
                                // 14 in the example above means the body and its length prefix
                                // disagree, and this is reported as overflow.
                                if (startPos + size != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally, so the outer limit is back in place even
                                // when the nested parse or the length check throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_consensus_timestamp = value;
                        break;
                    }
                    // Tag 26 is 3<<3|2. It follows the same length-prefixed steps as
                    // consensus_timestamp: strict duplicate check, DEFAULT for zero length, and a
                    // narrowed and then restored limit.
                    case 26: { // Field 3: parent_consensus_timestamp
                        if (strictMode && temp_parent_consensus_timestamp != null) {
                            throw new ParseException(
                                    "A non-repeated parent_consensus_timestamp encountered more than once");
                        }
                        final int size = input.readVarInt(false);
                        final Timestamp value;
                        if (size == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (size > maxSize) {
                                throw new ParseException(
                                        "parent_consensus_timestamp size " + size + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + size > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + size != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_parent_consensus_timestamp = value;
                        break;
                    }
                    // Tag 42 is 5<<3|2. Field number 4 has no case here, so it reaches
                    // defaultCase, where the schema lookup decides whether it is unknown or a bad
                    // tag.
                    case 42: { // Field 5: schedule_ref
                        if (strictMode && temp_schedule_ref != null) {
                            throw new ParseException("A non-repeated schedule_ref encountered more than once");
                        }
                        final int size = input.readVarInt(false);
                        final ScheduleID value;
                        if (size == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            if (size > maxSize) {
                                throw new ParseException(
                                        "schedule_ref size " + size + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + size > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = ScheduleID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + size != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_schedule_ref = value;
                        break;
                    }
                    // Tag 48 is field 6 as a varint. Scalar fields have no duplicate check, even
                    // in strict mode; the last value read wins.
                    case 48: { // Field 6: transaction_fee_charged
                        final long value = ProtoParserTools.readUint64(input);
                        temp_transaction_fee_charged = value;
                        break;
                    }
                    // Tag 58 is 7<<3|2 and is parsed exactly like the other singular message
                    // fields.
                    case 58: { // Field 7: transfer_list
                        if (strictMode && temp_transfer_list != null) {
                            throw new ParseException("A non-repeated transfer_list encountered more than once");
                        }
                        final int size = input.readVarInt(false);
                        final TransferList value;
                        if (size == 0) {
                            value = TransferList.DEFAULT;
                        } else {
                            if (size > maxSize) {
                                throw new ParseException("transfer_list size " + size + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + size > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = TransferList.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + size != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_transfer_list = value;
                        break;
                    }
                    // Repeated message field: each occurrence of tag 66 adds one element, so there
                    // is no duplicate check. Each element body uses the same bounded, narrowed
                    // window as a singular message.
                    case 66: { // Field 8: token_transfer_lists
                        final int size = input.readVarInt(false);
                        final TokenTransferList value;
                        if (size == 0) {
                            value = TokenTransferList.DEFAULT;
                        } else {
                            if (size > maxSize) {
                                throw new ParseException("token_transfer_lists size " + size + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + size > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = TokenTransferList.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + size != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so a list never holds more than maxSize elements.
                        // With maxSize 3, the fourth element sees a size of 3 and fails, after its
                        // body has already been parsed.
                        if (temp_token_transfer_lists.size() >= maxSize) {
                            throw new ParseException(
                                    ("token_transfer_lists size %d is greater than max maxSize").formatted(
                                            temp_token_transfer_lists.size()));
                        }
                        temp_token_transfer_lists = ProtoParserTools.addToList(temp_token_transfer_lists, value);
                        break;
                    }
                    // Tag 74 is 9<<3|2. It has the same per-element parsing and the same maxSize
                    // cap on element count as token_transfer_lists.
                    case 74: { // Field 9: automatic_token_associations
                        final int size = input.readVarInt(false);
                        final TokenAssociation value;
                        if (size == 0) {
                            value = TokenAssociation.DEFAULT;
                        } else {
                            if (size > maxSize) {
                                throw new ParseException("automatic_token_associations size " + size
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + size > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = TokenAssociation.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + size != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_automatic_token_associations.size() >= maxSize) {
                            throw new ParseException(
                                    ("automatic_token_associations size %d is greater than max maxSize").formatted(
                                            temp_automatic_token_associations.size()));
                        }
                        temp_automatic_token_associations = ProtoParserTools.addToList(
                                temp_automatic_token_associations, value);
                        break;
                    }
                    // Tag 82 is 10<<3|2 and is handled the same way as the other repeated message
                    // fields.
                    case 82: { // Field 10: paid_staking_rewards
                        final int size = input.readVarInt(false);
                        final AccountAmount value;
                        if (size == 0) {
                            value = AccountAmount.DEFAULT;
                        } else {
                            if (size > maxSize) {
                                throw new ParseException(
                                        "paid_staking_rewards size " + size + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + size > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = AccountAmount.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + size != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_paid_staking_rewards.size() >= maxSize) {
                            throw new ParseException(
                                    ("paid_staking_rewards size %d is greater than max maxSize").formatted(
                                            temp_paid_staking_rewards.size()));
                        }
                        temp_paid_staking_rewards = ProtoParserTools.addToList(temp_paid_staking_rewards, value);
                        break;
                    }
                    // Tag 88 is 11<<3|0, a varint, and the last occurrence wins.
                    case 88: { // Field 11: congestion_pricing_multiplier
                        final long value = ProtoParserTools.readUint64(input);
                        temp_congestion_pricing_multiplier = value;
                        break;
                    }
                    // Tag 98 is 12<<3|2, the last repeated message field, capped at maxSize
                    // elements like the others.
                    case 98: { // Field 12: assessed_custom_fees
                        final int size = input.readVarInt(false);
                        final AssessedCustomFee value;
                        if (size == 0) {
                            value = AssessedCustomFee.DEFAULT;
                        } else {
                            if (size > maxSize) {
                                throw new ParseException(
                                        "assessed_custom_fees size " + size + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + size > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + size);
                                value = AssessedCustomFee.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + size != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_assessed_custom_fees.size() >= maxSize) {
                            throw new ParseException(
                                    ("assessed_custom_fees size %d is greater than max maxSize").formatted(
                                            temp_assessed_custom_fees.size()));
                        }
                        temp_assessed_custom_fees = ProtoParserTools.addToList(temp_assessed_custom_fees, value);
                        break;
                    }
                    // Tag 104 is 13<<3|0 and is read like the other multiplier.
                    case 104: { // Field 13: high_volume_pricing_multiplier
                        final long value = ProtoParserTools.readUint64(input);
                        temp_high_volume_pricing_multiplier = value;
                        break;
                    }
                    default:
                        // defaultCase may create the unknown-field list, so its return value must
                        // be stored back. Otherwise the first kept field would be lost.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Any list that turned out to be an UnmodifiableArrayList is made read-only before it
            // goes into the record. A field never seen still holds the empty list and is left as
            // it is.
            if (temp_token_transfer_lists instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (temp_automatic_token_associations instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (temp_paid_staking_rewards instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (temp_assessed_custom_fees instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Sorting fixes the order of the unknown fields by their natural ordering rather
                // than by arrival order.
                Collections.sort($unknownFields);
                // Raises the shared starting capacity. For example, a parse that kept 4 unknown
                // fields makes later lists start with room for 4.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TransactionResult(
                    temp_status,
                    temp_consensus_timestamp,
                    temp_parent_consensus_timestamp,
                    temp_schedule_ref,
                    temp_transaction_fee_charged,
                    temp_transfer_list,
                    temp_token_transfer_lists,
                    temp_automatic_token_associations,
                    temp_paid_staking_rewards,
                    temp_congestion_pricing_multiplier,
                    temp_assessed_custom_fees,
                    temp_high_volume_pricing_multiplier,
                    $unknownFields);
        } catch (java.lang.Exception anyException) {
            // ParseExceptions from this method or from nested codecs pass through unchanged.
            // Anything else, such as the buffer underflow or overflow from the length checks or an
            // IOException from defaultCase, is wrapped once in a ParseException.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles each tag that has no matching case. It validates the tag, then rejects, keeps or
     * skips the field, and returns the unknown-field list, which may have been created here.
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

        // Values 0 to 5 are accepted; 6 and 7 are refused below.
        final int wireType = tag & 7;
        // Field number 0 is refused, for example from a tag of 0 or 2.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Created lazily, using the shared starting capacity.
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw bytes are extracted, bounded by maxSize, and stored with the field
                // number and wire type so that both writeImpl overloads can re-emit them.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When the field is neither rejected nor kept, its bytes are still consumed so
                // that the next tag read starts at the right position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number reaches this branch only with a wire type that no case accepts.
            // For example, tag 10 is field 1 with wire type 2, while status only matches varint
            // tag 8.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes every known field in ascending field number, then each kept unknown field. Each
     * ProtoWriterTools helper receives the schema definition and decides the encoding from it.
     */
    @Override
    protected final void writeImpl(@NonNull TransactionResult data, @NonNull WritableSequentialData out)
            throws IOException {
        // The status is written from its protobuf ordinal rather than from an enum value.
        ProtoWriterTools.writeEnumProtoOrdinal(out, TransactionResultSchema.STATUS, data.statusProtoOrdinal());
        ProtoWriterTools.writeMessage(
                out, TransactionResultSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                TransactionResultSchema.PARENT_CONSENSUS_TIMESTAMP,
                data.parentConsensusTimestamp(),
                Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, TransactionResultSchema.SCHEDULE_REF, data.scheduleRef(), ScheduleID.PROTOBUF);
        ProtoWriterTools.writeLong(
                out, TransactionResultSchema.TRANSACTION_FEE_CHARGED, data.transactionFeeCharged(), true);
        ProtoWriterTools.writeMessage(
                out, TransactionResultSchema.TRANSFER_LIST, data.transferList(), TransferList.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out,
                TransactionResultSchema.TOKEN_TRANSFER_LISTS,
                data.tokenTransferLists(),
                TokenTransferList.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out,
                TransactionResultSchema.AUTOMATIC_TOKEN_ASSOCIATIONS,
                data.automaticTokenAssociations(),
                TokenAssociation.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, TransactionResultSchema.PAID_STAKING_REWARDS, data.paidStakingRewards(), AccountAmount.PROTOBUF);
        ProtoWriterTools.writeLong(
                out, TransactionResultSchema.CONGESTION_PRICING_MULTIPLIER, data.congestionPricingMultiplier(), true);
        ProtoWriterTools.writeMessageList(
                out,
                TransactionResultSchema.ASSESSED_CUSTOM_FEES,
                data.assessedCustomFees(),
                AssessedCustomFee.PROTOBUF);
        ProtoWriterTools.writeLong(
                out,
                TransactionResultSchema.HIGH_VOLUME_PRICING_MULTIPLIER,
                data.highVolumePricingMultiplier(),
                true);
        // Unknown fields follow all known ones. Each is preceded by a tag rebuilt as field << 3 |
        // the ordinal of its wire-type constant; field 20 with ordinal 2 gives 162.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                // Written as a plain varint, matching how parseImpl reads tags with
                // readVarInt(false).
                out.writeVarInt(tag, false);
                // The stored bytes are copied after the tag as they are, with no re-encoding.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same sequence as the stream overload directly into output, starting at
     * startOffset. Each helper returns how many bytes it wrote, which advances offset. output must
     * already have room for every byte written from startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull TransactionResult data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, TransactionResultSchema.STATUS, data.statusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionResultSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionResultSchema.PARENT_CONSENSUS_TIMESTAMP,
                data.parentConsensusTimestamp(),
                Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionResultSchema.SCHEDULE_REF, data.scheduleRef(), ScheduleID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, TransactionResultSchema.TRANSACTION_FEE_CHARGED, data.transactionFeeCharged(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionResultSchema.TRANSFER_LIST, data.transferList(), TransferList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                TransactionResultSchema.TOKEN_TRANSFER_LISTS,
                data.tokenTransferLists(),
                TokenTransferList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                TransactionResultSchema.AUTOMATIC_TOKEN_ASSOCIATIONS,
                data.automaticTokenAssociations(),
                TokenAssociation.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, TransactionResultSchema.PAID_STAKING_REWARDS, data.paidStakingRewards(), AccountAmount.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, TransactionResultSchema.CONGESTION_PRICING_MULTIPLIER, data.congestionPricingMultiplier(), true);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                TransactionResultSchema.ASSESSED_CUSTOM_FEES,
                data.assessedCustomFees(),
                AssessedCustomFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                TransactionResultSchema.HIGH_VOLUME_PRICING_MULTIPLIER,
                data.highVolumePricingMultiplier(),
                true);
        // There is no isEmpty guard here; with no unknown fields the loop simply runs zero times.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // writeUnsignedVarInt plays the same role as writeVarInt(tag, false) in the stream
            // overload.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written, not the end offset. Starting at 10 and ending at 42
        // returns 32.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TransactionResult data) {
        // The size is taken from the record's own protobufSize rather than from a trial write.
        return data.protobufSize();
    }

    @Override
    public TransactionResult getDefaultInstance() {
        // Returns the shared TransactionResult.DEFAULT instance.
        return TransactionResult.DEFAULT;
    }
}
