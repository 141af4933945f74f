/*
 * Converts TransactionResult values to and from the protobuf wire format. parse reads tags until
 * the input runs out and sends each expected tag to its own decoder. Nested messages are decoded
 * inside a temporarily narrowed read limit, and any other tag goes to defaultCase, which rejects,
 * keeps or skips it. The collected values then build one TransactionResult. The two write methods
 * emit the known fields in ascending field-number order, followed by any kept unknown fields, one
 * to a stream and one into a byte array at an offset. measure and fastEquals both call parse, so
 * both consume the input they examine.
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
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec to parse and write objects of type {@link TransactionResult}.
 */
public final class TransactionResultProtoCodec implements Codec<TransactionResult> {
    /**
     * Static, so it is shared by every instance and every parse call. It starts at 1 and is raised
     * after each parse that kept unknown fields, to the largest count seen so far; it is never
     * lowered. defaultCase uses it as the initial capacity of a new unknown-field list. Example: a
     * parse keeping 3 unknown fields sets it to 3, and a later parse keeping 2 leaves it at 3.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    public TransactionResult parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message parse is called with maxDepth - 1, so this check limits nesting.
        // With maxDepth 0 this message itself parses, but the first embedded Timestamp or other
        // message is parsed with -1 and fails here before reading anything.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the values of fields absent from the input: status ordinal 0, null
            // messages, zero numbers and empty lists. unknownFields stays null until the first
            // unknown field is kept. status is typed Object because it may end up holding a raw
            // Integer instead of an enum constant.
            Object status = ResponseCodeEnum.fromProtobufOrdinal(0);
            Timestamp consensusTimestamp = null;
            Timestamp parentConsensusTimestamp = null;
            ScheduleID scheduleRef = null;
            long transactionFeeCharged = 0L;
            TransferList transferList = null;
            List<TokenTransferList> tokenTransferLists = Collections.emptyList();
            List<TokenAssociation> automaticTokenAssociations = Collections.emptyList();
            List<AccountAmount> paidStakingRewards = Collections.emptyList();
            long congestionPricingMultiplier = 0L;
            List<AssessedCustomFee> assessedCustomFees = Collections.emptyList();
            long highVolumePricingMultiplier = 0L;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // We are at the end, we can just stop looking at fields.
                    break;
                }
                // The low 3 bits of a protobuf tag are the wire type and the rest is the field
                // number. Example: tag 18 is field 2 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = TransactionResultSchema.getField(field);
                // The switch matches whole tags, so a case fires only when the wire type is also
                // the expected one. The tags are: 8 for field 1 (varint); 18, 26, 42 and 58 for
                // fields 2, 3, 5 and 7 (length-delimited); 48 for field 6 (varint); 66, 74 and 82
                // for fields 8 to 10 (length-delimited); 88 for field 11 (varint); 98 for field 12
                // (length-delimited); and 104 for field 13 (varint).
                switch (tag) {
                    case 8 -> {
                        int enumOrdinal = ProtoParserTools.readEnum(input);
                        final ResponseCodeEnum value = ResponseCodeEnum.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal the enum does not know is stored as the boxed Integer instead
                        // of UNRECOGNIZED, so the number that was read is not lost.
                        status = (value != ResponseCodeEnum.UNRECOGNIZED)
                                ? value
                                : Integer.valueOf(enumOrdinal);
                    }
                    case 18 -> {
                        int messageLength = input.readVarInt(false);
                        Timestamp value;
                        // A zero-length embedded message is present but empty, so it becomes the
                        // DEFAULT instance rather than null. This keeps it distinct from a field
                        // that never appeared.
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any of its
                            // bytes are read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "consensus_timestamp size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The embedded message must end within the current limit. Example:
                                // position 10, length 20 and limit 25 give an end of 30, which is
                                // past 25 and throws. The outer catch turns this into a
                                // ParseException.
                                if (((startPos + messageLength) > limitBefore)) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the embedded bytes stops the
                                // nested parse from running on into the following sibling fields.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Stopping short or overrunning is treated as corrupt input.
                                if (((startPos + messageLength) != input.position())) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally means the outer limit is back in
                                // place even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A singular field that appears more than once keeps its last value,
                        // because each occurrence overwrites the variable. The same holds for the
                        // other singular fields.
                        consensusTimestamp = value;
                    }
                    case 26 -> {
                        int messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("parent_consensus_timestamp size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (((startPos + messageLength) > limitBefore)) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (((startPos + messageLength) != input.position())) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        parentConsensusTimestamp = value;
                    }
                    case 42 -> {
                        int messageLength = input.readVarInt(false);
                        ScheduleID value;
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "schedule_ref size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (((startPos + messageLength) > limitBefore)) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ScheduleID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (((startPos + messageLength) != input.position())) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        scheduleRef = value;
                    }
                    case 48 -> {
                        // A uint64 is held in a signed long, so any value above Long.MAX_VALUE
                        // reads as negative.
                        long value = ProtoParserTools.readUint64(input);
                        transactionFeeCharged = value;
                    }
                    case 58 -> {
                        int messageLength = input.readVarInt(false);
                        TransferList value;
                        if (messageLength == 0) {
                            value = TransferList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "transfer_list size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (((startPos + messageLength) > limitBefore)) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransferList.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (((startPos + messageLength) != input.position())) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        transferList = value;
                    }
                    case 66 -> {
                        int messageLength = input.readVarInt(false);
                        TokenTransferList value;
                        if (messageLength == 0) {
                            value = TokenTransferList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token_transfer_lists size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (((startPos + messageLength) > limitBefore)) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenTransferList.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (((startPos + messageLength) != input.position())) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The size check runs before the add, so the list never holds more than
                        // maxSize elements. Example: with maxSize 2, the third
                        // token_transfer_lists entry throws. The other repeated fields below
                        // follow the same rule.
                        if (tokenTransferLists.size() >= maxSize) {
                            throw new ParseException(
                                    "token_transfer_lists size %d is greater than max maxSize".formatted(tokenTransferLists.size()));
                        }
                        // The result is reassigned because the list starts as
                        // Collections.emptyList(), which cannot take elements. The list to keep
                        // using is the one addToList returns.
                        tokenTransferLists = ProtoParserTools.addToList(
                                tokenTransferLists,
                                value);
                    }
                    case 74 -> {
                        int messageLength = input.readVarInt(false);
                        TokenAssociation value;
                        if (messageLength == 0) {
                            value = TokenAssociation.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("automatic_token_associations size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (((startPos + messageLength) > limitBefore)) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenAssociation.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (((startPos + messageLength) != input.position())) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Same cap as above for automatic_token_associations.
                        if (automaticTokenAssociations.size() >= maxSize) {
                            throw new ParseException(
                                    "automatic_token_associations size %d is greater than max maxSize".formatted(automaticTokenAssociations.size()));
                        }
                        automaticTokenAssociations = ProtoParserTools.addToList(
                                automaticTokenAssociations,
                                value);
                    }
                    case 82 -> {
                        int messageLength = input.readVarInt(false);
                        AccountAmount value;
                        if (messageLength == 0) {
                            value = AccountAmount.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "paid_staking_rewards size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (((startPos + messageLength) > limitBefore)) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountAmount.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (((startPos + messageLength) != input.position())) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Same cap for paid_staking_rewards.
                        if (paidStakingRewards.size() >= maxSize) {
                            throw new ParseException(
                                    "paid_staking_rewards size %d is greater than max maxSize".formatted(paidStakingRewards.size()));
                        }
                        paidStakingRewards = ProtoParserTools.addToList(
                                paidStakingRewards,
                                value);
                    }
                    case 88 -> {
                        long value = ProtoParserTools.readUint64(input);
                        // Last occurrence wins, as with the other scalar fields.
                        congestionPricingMultiplier = value;
                    }
                    case 98 -> {
                        int messageLength = input.readVarInt(false);
                        AssessedCustomFee value;
                        if (messageLength == 0) {
                            value = AssessedCustomFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("assessed_custom_fees size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (((startPos + messageLength) > limitBefore)) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AssessedCustomFee.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (((startPos + messageLength) != input.position())) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Same cap for assessed_custom_fees.
                        if (assessedCustomFees.size() >= maxSize) {
                            throw new ParseException(
                                    "assessed_custom_fees size %d is greater than max maxSize".formatted(assessedCustomFees.size()));
                        }
                        assessedCustomFees = ProtoParserTools.addToList(
                                assessedCustomFees,
                                value);
                    }
                    case 104 -> {
                        long value = ProtoParserTools.readUint64(input);
                        highVolumePricingMultiplier = value;
                    }
                    // Reached by any tag not matched above. This includes a known field number
                    // arriving with an unexpected wire type, which defaultCase rejects.
                    default -> unknownFields = defaultCase(
                            tag,
                            field,
                            fieldDef,
                            strictMode,
                            parseUnknownFields,
                            unknownFields,
                            input,
                            maxSize);
                }
            }
            // Lists that received elements during the parse are switched to read-only before they
            // are handed to the record. A list still equal to Collections.emptyList() fails the
            // instanceof test and is left as it is.
            if (tokenTransferLists instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList unmodifiableTokenTransferLists) {
                (unmodifiableTokenTransferLists).makeReadOnly();
            }
            if (automaticTokenAssociations instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList unmodifiableAutomaticTokenAssociations) {
                (unmodifiableAutomaticTokenAssociations).makeReadOnly();
            }
            if (paidStakingRewards instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList unmodifiablePaidStakingRewards) {
                (unmodifiablePaidStakingRewards).makeReadOnly();
            }
            if (assessedCustomFees instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList unmodifiableAssessedCustomFees) {
                (unmodifiableAssessedCustomFees).makeReadOnly();
            }
            if (unknownFields != null) {
                // Sort unknowns by field number and optimize size accordingly.
                Collections.sort(unknownFields);
                // Records the largest unknown-field count seen so that later lists start large
                // enough.
                initialSizeOfUnknownFieldsArray =
                        Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The constructor arguments follow field-number order, with the unknown fields
            // (possibly null) last.
            return new TransactionResult(
                    status,
                    consensusTimestamp,
                    parentConsensusTimestamp,
                    scheduleRef,
                    transactionFeeCharged,
                    transferList,
                    tokenTransferLists,
                    automaticTokenAssociations,
                    paidStakingRewards,
                    congestionPricingMultiplier,
                    assessedCustomFees,
                    highVolumePricingMultiplier,
                    unknownFields);
        } catch (Exception anyException) {
            // Callers only ever see ParseException. One thrown directly passes through unchanged,
            // while buffer underflow or overflow, IOException from defaultCase and any other
            // exception are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /*
     * Default case handler for parsing. Determines if we need to handle the field for known field
     * types or observe unknown types based on provided schema and
     * running mode setting (strict - test/dev or performance - prod)
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDef,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // Example: tag 16 gives field 2 and wire type 0. If the schema defines field 2, none of
        // the checks below match it, so it reaches the final branch and throws because the wire
        // type is wrong for that field.
        int wireType = tag & 7;
        // Field number 0 is not valid in protobuf. Tags 0 to 7 all decode to it.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // 6 and 7 are invalid
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDef == null) {
            // This is not in schema. Throw or skip depending on mode.
            // Catch all wildcard, we are going to trust the parsing process we have
            // no information on the field content
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                // Keep the unknown data for round-tripping or ignore
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // This was NOT created using an unmodifiable list factory,
                        // so it is safe to add data to it later.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // Each kept field records its number, wire type and raw bytes.
                    // ProtoParserTools.extractField reads those bytes subject to maxSize.
                    unknownFields.add(new UnknownField(
                            field, ProtoConstants.get(wireType), ProtoParserTools.extractField(
                            input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Advances past the field's bytes without keeping them, so parsing resumes at
                    // the next tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
            // Returned so the caller can reassign its variable, since a new list may have been
            // created just above.
            return unknownFields;
        } else {
            // This is for when the wire type is not matching for a known field.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    @Override
    public void write(@NonNull final TransactionResult data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field-number order (1, 2, 3, 5 through 13), the same
        // numbering the parse switch decodes.
        ProtoWriterTools.writeEnumProtoOrdinal(out, TransactionResultSchema.STATUS, data.statusProtoOrdinal());
        ProtoWriterTools.writeMessage(
                out, TransactionResultSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                TransactionResultSchema.PARENT_CONSENSUS_TIMESTAMP,
                data.parentConsensusTimestamp(),
                Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionResultSchema.SCHEDULE_REF, data.scheduleRef(), ScheduleID.PROTOBUF);
        ProtoWriterTools.writeLong(
                out, TransactionResultSchema.TRANSACTION_FEE_CHARGED, data.transactionFeeCharged(), true);
        ProtoWriterTools.writeMessage(out, TransactionResultSchema.TRANSFER_LIST, data.transferList(), TransferList.PROTOBUF);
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
        // Unknown fields go after all known fields, in list order. Lists produced by parse are
        // sorted by field number.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type, which relies on the ordinal of the
                // wire-type constant equalling the wire-type number parse read. Example: field 20
                // with wire type 2 gives 160 | 2 = 162.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written out exactly as kept, with no re-encoding.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(
            @NonNull final TransactionResult data, @NonNull final byte[] output, final int startOffset) {
        // Each ProtoArrayWriterTools call writes at offset and returns the number of bytes it
        // wrote. Adding that return value moves offset to where the next field starts.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output,
                offset,
                TransactionResultSchema.STATUS,
                data.statusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionResultSchema.CONSENSUS_TIMESTAMP,
                data.consensusTimestamp(),
                Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionResultSchema.PARENT_CONSENSUS_TIMESTAMP,
                data.parentConsensusTimestamp(),
                Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionResultSchema.SCHEDULE_REF,
                data.scheduleRef(),
                ScheduleID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                TransactionResultSchema.TRANSACTION_FEE_CHARGED,
                data.transactionFeeCharged(),
                true
        );
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionResultSchema.TRANSFER_LIST,
                data.transferList(),
                TransferList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                TransactionResultSchema.TOKEN_TRANSFER_LISTS,
                data.tokenTransferLists(),
                TokenTransferList.PROTOBUF
        );
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                TransactionResultSchema.AUTOMATIC_TOKEN_ASSOCIATIONS,
                data.automaticTokenAssociations(),
                TokenAssociation.PROTOBUF
        );
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                TransactionResultSchema.PAID_STAKING_REWARDS,
                data.paidStakingRewards(),
                AccountAmount.PROTOBUF
        );
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                TransactionResultSchema.CONGESTION_PRICING_MULTIPLIER,
                data.congestionPricingMultiplier(),
                true
        );
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                TransactionResultSchema.ASSESSED_CUSTOM_FEES,
                data.assessedCustomFees(),
                AssessedCustomFee.PROTOBUF
        );
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                TransactionResultSchema.HIGH_VOLUME_PRICING_MULTIPLIER,
                data.highVolumePricingMultiplier(),
                true
        );
        // Unknown fields use the same tag formula as the stream write. An empty list writes
        // nothing.
        for (final UnknownField uf : data.getUnknownFields()) {
           final int tag = (uf.field() << 3) | uf.wireType().ordinal();
           offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
           offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset. Example: starting at 10 and
        // ending at 47 returns 37.
        return offset - startOffset;
    }
    /**
     * Finds a message's encoded length by fully parsing it from the current position. The input is
     * left positioned after the message, and the parsed value is discarded.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TransactionResult data) {
        // Computed from the record itself, with no input read.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull TransactionResult item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Not a shortcut: it does a full parse and then calls equals. The input is consumed, and a
        // ParseException propagates instead of returning false.
        return item.equals(parse(input));
    }

    @Override
    public TransactionResult getDefaultInstance() {
        return TransactionResult.DEFAULT;
    }
}
