/*
 * Holds one transaction's outcome as an immutable value. It carries a status, optional timestamps,
 * a schedule reference and a transfer list, a fee, two pricing longs, four lists, and any unknown
 * protobuf fields handed to it. Instances come from the nested Builder or the public constructors,
 * and copyBuilder turns an instance back into a Builder so a changed copy can be built. The
 * protobuf encoded size and the hash code are computed on first request and cached in fields, and
 * equals reads the cached hashes to reject unequal pairs early. DEFAULT, built from an untouched
 * Builder, is the baseline that hashCode compares each field against.
 */
package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.TransactionResultJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.TransactionResultProtoCodec;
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
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Immutable apart from the two cache fields. List fields are never null after construction,
 * because every constructor replaces null with an empty list. Lists are stored as passed, not
 * copied, so callers must not mutate a list after handing it over, or the cached hash and size
 * stop matching the contents.
 */
public final class TransactionResult {

    /**
     * Shared codec instances for the protobuf binary and JSON forms, created once when the class
     * loads.
     */
    public static final Codec<TransactionResult> PROTOBUF = new TransactionResultProtoCodec();
    public static final JsonCodec<TransactionResult> JSON = new TransactionResultJsonCodec();
    /**
     * Declared after the codecs and built from a fresh Builder, so every field holds its Builder
     * default. hashCode skips any scalar or message field equal to the matching DEFAULT field, so
     * an all-default instance hashes only its lists and unknown fields.
     */
    public static final TransactionResult DEFAULT = newBuilder().build();
    /**
     * Typed Object so it can hold either a ResponseCodeEnum or another value passed to the
     * Object-taking constructors. status() converts it with ResponseCodeEnum.fromObject on every
     * call rather than storing a converted copy.
     */
    private final Object status;
    @Nullable private final Timestamp consensusTimestamp;
    @Nullable private final Timestamp parentConsensusTimestamp;
    @Nullable private final ScheduleID scheduleRef;
    private final long transactionFeeCharged;
    @Nullable private final TransferList transferList;
    /**
     * This and the other three list fields are never null, since each constructor substitutes
     * Collections.emptyList() for a null argument.
     */
    @NonNull private final List<TokenTransferList> tokenTransferLists;
    @NonNull private final List<TokenAssociation> automaticTokenAssociations;
    @NonNull private final List<AccountAmount> paidStakingRewards;
    private final long congestionPricingMultiplier;
    @NonNull private final List<AssessedCustomFee> assessedCustomFees;
    private final long highVolumePricingMultiplier;
    /**
     * $hashCode and $protobufEncodedSize use -1 to mean not yet computed and are filled by the
     * first call to hashCode or protobufSize. A computed hash that happens to equal -1 is
     * recomputed on each call and gives the same answer. Neither field is volatile, so concurrent
     * first calls may each compute, but from the same final inputs they write the same value.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Null when none were supplied, otherwise an unmodifiable view of the caller's list.
     * getUnknownFields, equals and toString treat null and an empty list alike.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Takes the status as the enum and leaves $unknownFields null. Apart from the status parameter
     * type it matches the next constructor line for line.
     */
    public TransactionResult(ResponseCodeEnum status,Timestamp consensusTimestamp,Timestamp parentConsensusTimestamp,ScheduleID scheduleRef,long transactionFeeCharged,TransferList transferList,List<TokenTransferList> tokenTransferLists,List<TokenAssociation> automaticTokenAssociations,List<AccountAmount> paidStakingRewards,long congestionPricingMultiplier,List<AssessedCustomFee> assessedCustomFees,long highVolumePricingMultiplier) {
        $unknownFields = null;
        this.status = status;
        this.consensusTimestamp = consensusTimestamp;
        this.parentConsensusTimestamp = parentConsensusTimestamp;
        this.scheduleRef = scheduleRef;
        this.transactionFeeCharged = transactionFeeCharged;
        this.transferList = transferList;
        this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
        this.automaticTokenAssociations = automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
        this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
        this.congestionPricingMultiplier = congestionPricingMultiplier;
        this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
        this.highVolumePricingMultiplier = highVolumePricingMultiplier;
    }

    /**
     * Accepts the status as any Object and stores it without conversion or check; status()
     * converts it later via ResponseCodeEnum.fromObject.
     */
    public TransactionResult(Object status,Timestamp consensusTimestamp,Timestamp parentConsensusTimestamp,ScheduleID scheduleRef,long transactionFeeCharged,TransferList transferList,List<TokenTransferList> tokenTransferLists,List<TokenAssociation> automaticTokenAssociations,List<AccountAmount> paidStakingRewards,long congestionPricingMultiplier,List<AssessedCustomFee> assessedCustomFees,long highVolumePricingMultiplier) {
        $unknownFields = null;
        this.status = status;
        this.consensusTimestamp = consensusTimestamp;
        this.parentConsensusTimestamp = parentConsensusTimestamp;
        this.scheduleRef = scheduleRef;
        this.transactionFeeCharged = transactionFeeCharged;
        this.transferList = transferList;
        this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
        this.automaticTokenAssociations = automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
        this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
        this.congestionPricingMultiplier = congestionPricingMultiplier;
        this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
        this.highVolumePricingMultiplier = highVolumePricingMultiplier;
    }

    /**
     * Same as the enum-status constructor but also keeps unknown fields. A non-null list is
     * wrapped in Collections.unmodifiableList, a read-only view, so later changes to the caller's
     * original list still show through.
     */
    public TransactionResult(ResponseCodeEnum status,Timestamp consensusTimestamp,Timestamp parentConsensusTimestamp,ScheduleID scheduleRef,long transactionFeeCharged,TransferList transferList,List<TokenTransferList> tokenTransferLists,List<TokenAssociation> automaticTokenAssociations,List<AccountAmount> paidStakingRewards,long congestionPricingMultiplier,List<AssessedCustomFee> assessedCustomFees,long highVolumePricingMultiplier,List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.status = status;
        this.consensusTimestamp = consensusTimestamp;
        this.parentConsensusTimestamp = parentConsensusTimestamp;
        this.scheduleRef = scheduleRef;
        this.transactionFeeCharged = transactionFeeCharged;
        this.transferList = transferList;
        this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
        this.automaticTokenAssociations = automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
        this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
        this.congestionPricingMultiplier = congestionPricingMultiplier;
        this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
        this.highVolumePricingMultiplier = highVolumePricingMultiplier;
    }

    /**
     * This is the constructor Builder.build calls, because the Builder stores status as Object. A
     * Builder's already-wrapped unknown-field list gets wrapped once more here.
     */
    public TransactionResult(Object status,Timestamp consensusTimestamp,Timestamp parentConsensusTimestamp,ScheduleID scheduleRef,long transactionFeeCharged,TransferList transferList,List<TokenTransferList> tokenTransferLists,List<TokenAssociation> automaticTokenAssociations,List<AccountAmount> paidStakingRewards,long congestionPricingMultiplier,List<AssessedCustomFee> assessedCustomFees,long highVolumePricingMultiplier,List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.status = status;
        this.consensusTimestamp = consensusTimestamp;
        this.parentConsensusTimestamp = parentConsensusTimestamp;
        this.scheduleRef = scheduleRef;
        this.transactionFeeCharged = transactionFeeCharged;
        this.transferList = transferList;
        this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
        this.automaticTokenAssociations = automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
        this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
        this.congestionPricingMultiplier = congestionPricingMultiplier;
        this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
        this.highVolumePricingMultiplier = highVolumePricingMultiplier;
    }

    /**
     * Converts the stored Object on each call, so repeated calls repeat the conversion.
     */
    public ResponseCodeEnum status() {
        return ResponseCodeEnum.fromObject(status);
    }

    /**
     * Computes the protobuf number directly from the stored Object rather than going through
     * status().
     */
    public int statusProtoOrdinal() {
        return ResponseCodeEnum.toProtoOrdinal(status);
    }

    /**
     * Returns null when absent; hasConsensusTimestamp and the OrElse, OrThrow and if helpers below
     * tell absence apart from a value.
     */
    public Timestamp consensusTimestamp() {
        return consensusTimestamp;
    }

    public Timestamp parentConsensusTimestamp() {
        return parentConsensusTimestamp;
    }

    public ScheduleID scheduleRef() {
        return scheduleRef;
    }

    public long transactionFeeCharged() {
        return transactionFeeCharged;
    }

    public TransferList transferList() {
        return transferList;
    }

    /**
     * Never null, but it may be the very list the caller passed to a constructor or Builder.
     */
    public List<TokenTransferList> tokenTransferLists() {
        return tokenTransferLists;
    }

    public List<TokenAssociation> automaticTokenAssociations() {
        return automaticTokenAssociations;
    }

    public List<AccountAmount> paidStakingRewards() {
        return paidStakingRewards;
    }

    public long congestionPricingMultiplier() {
        return congestionPricingMultiplier;
    }

    public List<AssessedCustomFee> assessedCustomFees() {
        return assessedCustomFees;
    }

    public long highVolumePricingMultiplier() {
        return highVolumePricingMultiplier;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null field reads as the shared immutable empty list, so callers need no null check.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Sums the encoded bytes of every field once and caches the total in $protobufEncodedSize. The
     * ProtoWriterTools helpers decide how each value and its tag are counted. The total stays
     * valid because the fields are final, as long as no caller mutates a list it passed in.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(TransactionResultSchema.STATUS, status);
            _size += ProtoWriterTools.sizeOfMessage(TransactionResultSchema.CONSENSUS_TIMESTAMP, consensusTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionResultSchema.PARENT_CONSENSUS_TIMESTAMP, parentConsensusTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionResultSchema.SCHEDULE_REF, scheduleRef, ScheduleID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TransactionResultSchema.TRANSACTION_FEE_CHARGED, transactionFeeCharged, true);
            _size += ProtoWriterTools.sizeOfMessage(TransactionResultSchema.TRANSFER_LIST, transferList, TransferList.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TransactionResultSchema.TOKEN_TRANSFER_LISTS, tokenTransferLists, TokenTransferList.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TransactionResultSchema.AUTOMATIC_TOKEN_ASSOCIATIONS, automaticTokenAssociations, TokenAssociation.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TransactionResultSchema.PAID_STAKING_REWARDS, paidStakingRewards, AccountAmount.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TransactionResultSchema.CONGESTION_PRICING_MULTIPLIER, congestionPricingMultiplier, true);
            _size += ProtoWriterTools.sizeOfMessageList(TransactionResultSchema.ASSESSED_CUSTOM_FEES, assessedCustomFees, AssessedCustomFee.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TransactionResultSchema.HIGH_VOLUME_PRICING_MULTIPLIER, highVolumePricingMultiplier, true);
            // Unknown fields are counted as their tag plus their stored bytes. The tag packs the
            // field number above three wire-type bits: field 20 with wire type ordinal 2 gives 20
            // << 3 | 2 = 162. That value exceeds 127, so it takes two bytes as a varint, and a
            // stored byte run of length 5 adds 7 in all.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException when a byte length does not fit
                    // in an int, instead of letting the total wrap.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Each scalar or message field is folded in only when it is non-null and differs from
        // DEFAULT, so default-valued fields leave the running value untouched. The value starts at
        // 1 and each contribution h becomes 31 * result + h.
        if ($hashCode == -1) {
            int result = 1;
            // The status is hashed through its protobuf ordinal, not through the stored Object's
            // own hashCode.
            if (status != null && !status.equals(DEFAULT.status)) {
                result = (31 * result) + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(status));
            }
            if (consensusTimestamp != null && !consensusTimestamp.equals(DEFAULT.consensusTimestamp)) {
                result = (31 * result) + consensusTimestamp.hashCode();
            }
            if (parentConsensusTimestamp != null && !parentConsensusTimestamp.equals(DEFAULT.parentConsensusTimestamp)) {
                result = (31 * result) + parentConsensusTimestamp.hashCode();
            }
            if (scheduleRef != null && !scheduleRef.equals(DEFAULT.scheduleRef)) {
                result = (31 * result) + scheduleRef.hashCode();
            }
            // Primitive longs are compared to DEFAULT's value (0 from the Builder) and hashed with
            // Long.hashCode, which folds the high and low 32 bits together.
            if (transactionFeeCharged != DEFAULT.transactionFeeCharged) {
                result = (31 * result) + Long.hashCode(transactionFeeCharged);
            }
            if (transferList != null && !transferList.equals(DEFAULT.transferList)) {
                result = (31 * result) + transferList.hashCode();
            }
            // Lists are always walked, with no default check, so an empty list adds nothing. A
            // null element still multiplies by 31 without adding, so position matters: with
            // running value r, [a] gives 31r + h(a) while [null, a] gives 961r + h(a).
            List list$tokenTransferLists = tokenTransferLists;
            if (list$tokenTransferLists != null) {
                for (Object o : list$tokenTransferLists) {
                    if (o != null) {
                        result = (31 * result) + o.hashCode();
                    } else {
                        result = (31 * result);
                    }
                }
            }
            // Same element-by-element fold as the token transfer lists, so element order changes
            // the hash.
            List list$automaticTokenAssociations = automaticTokenAssociations;
            if (list$automaticTokenAssociations != null) {
                for (Object o : list$automaticTokenAssociations) {
                    if (o != null) {
                        result = (31 * result) + o.hashCode();
                    } else {
                        result = (31 * result);
                    }
                }
            }
            List list$paidStakingRewards = paidStakingRewards;
            if (list$paidStakingRewards != null) {
                for (Object o : list$paidStakingRewards) {
                    if (o != null) {
                        result = (31 * result) + o.hashCode();
                    } else {
                        result = (31 * result);
                    }
                }
            }
            // Skipped when equal to DEFAULT's 0; a non-zero multiplier such as 3 adds
            // Long.hashCode(3) = 3 after the multiply by 31.
            if (congestionPricingMultiplier != DEFAULT.congestionPricingMultiplier) {
                result = (31 * result) + Long.hashCode(congestionPricingMultiplier);
            }
            // Folded the same way as the other lists; an empty fee list leaves the value as it
            // was.
            List list$assessedCustomFees = assessedCustomFees;
            if (list$assessedCustomFees != null) {
                for (Object o : list$assessedCustomFees) {
                    if (o != null) {
                        result = (31 * result) + o.hashCode();
                    } else {
                        result = (31 * result);
                    }
                }
            }
            if (highVolumePricingMultiplier != DEFAULT.highVolumePricingMultiplier) {
                result = (31 * result) + Long.hashCode(highVolumePricingMultiplier);
            }
            // Unknown fields are folded in list order with no null check on elements.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = (31 * result) + $unknownFields.get(i).hashCode();
                }
            }

            // Mix the bits of the accumulated hash
            long hashCode = result;
            // The int result was sign-extended into the long, then these shift-add and shift-xor
            // rounds spread it. The final cast keeps only the low 32 bits.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object that) {
        // Requires the exact same runtime class, then compares field by field in declaration order
        // and returns at the first difference.
        if (that != null && getClass() == that.getClass()) {
            TransactionResult thatObj = (TransactionResult)that;
            // Only when both hashes are already cached does a mismatch prove inequality. Equal or
            // uncached hashes fall through to the full comparison.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            // Each reference field is checked in two steps. The first catches null here against
            // non-null there; the second calls equals from this side, which also returns false
            // when only the other side is null.
            if (status == null && thatObj.status != null) {
                return false;
            }
            if (status != null && !status.equals(thatObj.status)) {
                return false;
            }
            if (consensusTimestamp == null && thatObj.consensusTimestamp != null) {
                return false;
            }
            if (consensusTimestamp != null && !consensusTimestamp.equals(thatObj.consensusTimestamp)) {
                return false;
            }
            if (parentConsensusTimestamp == null && thatObj.parentConsensusTimestamp != null) {
                return false;
            }
            if (parentConsensusTimestamp != null && !parentConsensusTimestamp.equals(thatObj.parentConsensusTimestamp)) {
                return false;
            }
            if (scheduleRef == null && thatObj.scheduleRef != null) {
                return false;
            }
            if (scheduleRef != null && !scheduleRef.equals(thatObj.scheduleRef)) {
                return false;
            }
            // Longs compare by exact value, with no default handling, unlike hashCode.
            if (transactionFeeCharged != thatObj.transactionFeeCharged) {
                return false;
            }
            if (transferList == null && thatObj.transferList != null) {
                return false;
            }
            if (transferList != null && !transferList.equals(thatObj.transferList)) {
                return false;
            }
            if (tokenTransferLists == null && thatObj.tokenTransferLists != null) {
                return false;
            }
            // List.equals requires the same size and equal elements in the same order, whatever
            // the list implementation.
            if (tokenTransferLists != null && !tokenTransferLists.equals(thatObj.tokenTransferLists)) {
                return false;
            }
            if (automaticTokenAssociations == null && thatObj.automaticTokenAssociations != null) {
                return false;
            }
            if (automaticTokenAssociations != null && !automaticTokenAssociations.equals(thatObj.automaticTokenAssociations)) {
                return false;
            }
            if (paidStakingRewards == null && thatObj.paidStakingRewards != null) {
                return false;
            }
            if (paidStakingRewards != null && !paidStakingRewards.equals(thatObj.paidStakingRewards)) {
                return false;
            }
            // Compared directly like the fee: 0 and any non-zero multiplier are simply unequal.
            if (congestionPricingMultiplier != thatObj.congestionPricingMultiplier) {
                return false;
            }
            if (assessedCustomFees == null && thatObj.assessedCustomFees != null) {
                return false;
            }
            if (assessedCustomFees != null && !assessedCustomFees.equals(thatObj.assessedCustomFees)) {
                return false;
            }
            if (highVolumePricingMultiplier != thatObj.highVolumePricingMultiplier) {
                return false;
            }
            // Null and empty unknown-field lists count as equal. Otherwise the sizes are checked
            // first as a cheap test before the element-wise equals.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else {
                if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order. Unknown fields, joined by commas through each
        // one's printToString, are appended only when at least one is present, so an instance
        // without them prints no trailing entry.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // The status prints through the stored Object's own toString, not through status().
        return "TransactionResult[" + "status=" + status + ", consensusTimestamp=" + consensusTimestamp + ", parentConsensusTimestamp=" + parentConsensusTimestamp + ", scheduleRef=" + scheduleRef + ", transactionFeeCharged=" + transactionFeeCharged + ", transferList=" + transferList + ", tokenTransferLists=" + tokenTransferLists + ", automaticTokenAssociations=" + automaticTokenAssociations + ", paidStakingRewards=" + paidStakingRewards + ", congestionPricingMultiplier=" + congestionPricingMultiplier + ", assessedCustomFees=" + assessedCustomFees + ", highVolumePricingMultiplier=" + highVolumePricingMultiplier + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Reports presence, not value: a non-null Timestamp equal to a default one still counts as
     * present.
     */
    public boolean hasConsensusTimestamp() {
        return consensusTimestamp != null;
    }

    /**
     * Returns defaultValue only when the field is null; defaultValue itself is returned as given,
     * unchecked.
     */
    public Timestamp consensusTimestampOrElse(@NonNull Timestamp defaultValue) {
        return hasConsensusTimestamp() ? consensusTimestamp : defaultValue;
    }

    @NonNull
    public Timestamp consensusTimestampOrThrow() {
        // Throws NullPointerException with the field name in its message when the field is absent.
        return Objects.requireNonNull(consensusTimestamp, "Field consensusTimestamp is null");
    }

    /**
     * Calls ifPresent at most once, and only when the field is present; otherwise nothing happens.
     */
    public void ifConsensusTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasConsensusTimestamp()) {
            ifPresent.accept(consensusTimestamp);
        }
    }

    /**
     * Same presence, fallback, throw and callback pattern as consensusTimestamp, applied to the
     * parent timestamp.
     */
    public boolean hasParentConsensusTimestamp() {
        return parentConsensusTimestamp != null;
    }

    public Timestamp parentConsensusTimestampOrElse(@NonNull Timestamp defaultValue) {
        return hasParentConsensusTimestamp() ? parentConsensusTimestamp : defaultValue;
    }

    @NonNull
    public Timestamp parentConsensusTimestampOrThrow() {
        return Objects.requireNonNull(parentConsensusTimestamp, "Field parentConsensusTimestamp is null");
    }

    public void ifParentConsensusTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasParentConsensusTimestamp()) {
            ifPresent.accept(parentConsensusTimestamp);
        }
    }

    /**
     * Same four-method pattern for scheduleRef; absence here means the field was left null on
     * construction.
     */
    public boolean hasScheduleRef() {
        return scheduleRef != null;
    }

    public ScheduleID scheduleRefOrElse(@NonNull ScheduleID defaultValue) {
        return hasScheduleRef() ? scheduleRef : defaultValue;
    }

    @NonNull
    public ScheduleID scheduleRefOrThrow() {
        return Objects.requireNonNull(scheduleRef, "Field scheduleRef is null");
    }

    public void ifScheduleRef(@NonNull Consumer<ScheduleID> ifPresent) {
        if (hasScheduleRef()) {
            ifPresent.accept(scheduleRef);
        }
    }

    /**
     * Same pattern for transferList; a null set through the Builder makes hasTransferList return
     * false on the built result.
     */
    public boolean hasTransferList() {
        return transferList != null;
    }

    public TransferList transferListOrElse(@NonNull TransferList defaultValue) {
        return hasTransferList() ? transferList : defaultValue;
    }

    @NonNull
    public TransferList transferListOrThrow() {
        return Objects.requireNonNull(transferList, "Field transferList is null");
    }

    public void ifTransferList(@NonNull Consumer<TransferList> ifPresent) {
        if (hasTransferList()) {
            ifPresent.accept(transferList);
        }
    }

    /**
     * Hands every field, including $unknownFields, to the Object-status Builder constructor, so
     * unknown fields survive a copy, change and build round trip. Lists pass by reference, not by
     * copy, and the Builder's list setters replace them rather than edit them.
     */
    public Builder copyBuilder() {
        return new Builder(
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
            $unknownFields);
    }

    /**
     * The new Builder starts from the defaults in its field initializers and has no unknown
     * fields.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable and chainable, with every setter returning this. It holds the same fields as
     * TransactionResult except the two caches. build() may be called repeatedly, and each call
     * creates a new instance from the current values.
     */
    public static final class Builder {
        /**
         * Starts at the status whose protobuf ordinal is 0, looked up through
         * ResponseCodeEnum.fromProtobufOrdinal; DEFAULT takes this value.
         */
        private Object status = ResponseCodeEnum.fromProtobufOrdinal(0);
        @Nullable private Timestamp consensusTimestamp = null;
        @Nullable private Timestamp parentConsensusTimestamp = null;
        @Nullable private ScheduleID scheduleRef = null;
        private long transactionFeeCharged = 0L;
        @Nullable private TransferList transferList = null;
        @NonNull private List<TokenTransferList> tokenTransferLists = Collections.emptyList();
        @NonNull private List<TokenAssociation> automaticTokenAssociations = Collections.emptyList();
        @NonNull private List<AccountAmount> paidStakingRewards = Collections.emptyList();
        private long congestionPricingMultiplier = 0L;
        @NonNull private List<AssessedCustomFee> assessedCustomFees = Collections.emptyList();
        private long highVolumePricingMultiplier = 0L;
        /**
         * Final and set only by constructors, since no setter adds or clears unknown fields. A
         * Builder from newBuilder builds with none, and one from copyBuilder keeps the source's.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Leaves every other field at its initializer.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Overloaded like the TransactionResult constructors, with enum or Object status and with
         * or without unknown fields. Null list arguments become empty lists.
         */
        public Builder(ResponseCodeEnum status,Timestamp consensusTimestamp,Timestamp parentConsensusTimestamp,ScheduleID scheduleRef,long transactionFeeCharged,TransferList transferList,List<TokenTransferList> tokenTransferLists,List<TokenAssociation> automaticTokenAssociations,List<AccountAmount> paidStakingRewards,long congestionPricingMultiplier,List<AssessedCustomFee> assessedCustomFees,long highVolumePricingMultiplier) {
            this.$unknownFields = null;
            this.status = status;
            this.consensusTimestamp = consensusTimestamp;
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            this.scheduleRef = scheduleRef;
            this.transactionFeeCharged = transactionFeeCharged;
            this.transferList = transferList;
            this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
            this.automaticTokenAssociations = automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
            this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
            this.congestionPricingMultiplier = congestionPricingMultiplier;
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
            this.highVolumePricingMultiplier = highVolumePricingMultiplier;
        }
        /**
         * Used when the status is already held as an Object, as in copyBuilder, so no conversion
         * happens here.
         */
        public Builder(Object status,Timestamp consensusTimestamp,Timestamp parentConsensusTimestamp,ScheduleID scheduleRef,long transactionFeeCharged,TransferList transferList,List<TokenTransferList> tokenTransferLists,List<TokenAssociation> automaticTokenAssociations,List<AccountAmount> paidStakingRewards,long congestionPricingMultiplier,List<AssessedCustomFee> assessedCustomFees,long highVolumePricingMultiplier) {
            this.$unknownFields = null;
            this.status = status;
            this.consensusTimestamp = consensusTimestamp;
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            this.scheduleRef = scheduleRef;
            this.transactionFeeCharged = transactionFeeCharged;
            this.transferList = transferList;
            this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
            this.automaticTokenAssociations = automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
            this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
            this.congestionPricingMultiplier = congestionPricingMultiplier;
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
            this.highVolumePricingMultiplier = highVolumePricingMultiplier;
        }
        /**
         * A non-null unknown-field list is wrapped in an unmodifiable view here, and again by the
         * TransactionResult constructor at build time.
         */
        public Builder(ResponseCodeEnum status,Timestamp consensusTimestamp,Timestamp parentConsensusTimestamp,ScheduleID scheduleRef,long transactionFeeCharged,TransferList transferList,List<TokenTransferList> tokenTransferLists,List<TokenAssociation> automaticTokenAssociations,List<AccountAmount> paidStakingRewards,long congestionPricingMultiplier,List<AssessedCustomFee> assessedCustomFees,long highVolumePricingMultiplier,List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.status = status;
            this.consensusTimestamp = consensusTimestamp;
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            this.scheduleRef = scheduleRef;
            this.transactionFeeCharged = transactionFeeCharged;
            this.transferList = transferList;
            this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
            this.automaticTokenAssociations = automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
            this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
            this.congestionPricingMultiplier = congestionPricingMultiplier;
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
            this.highVolumePricingMultiplier = highVolumePricingMultiplier;
        }
        public Builder(Object status,Timestamp consensusTimestamp,Timestamp parentConsensusTimestamp,ScheduleID scheduleRef,long transactionFeeCharged,TransferList transferList,List<TokenTransferList> tokenTransferLists,List<TokenAssociation> automaticTokenAssociations,List<AccountAmount> paidStakingRewards,long congestionPricingMultiplier,List<AssessedCustomFee> assessedCustomFees,long highVolumePricingMultiplier,List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.status = status;
            this.consensusTimestamp = consensusTimestamp;
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            this.scheduleRef = scheduleRef;
            this.transactionFeeCharged = transactionFeeCharged;
            this.transferList = transferList;
            this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
            this.automaticTokenAssociations = automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
            this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
            this.congestionPricingMultiplier = congestionPricingMultiplier;
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
            this.highVolumePricingMultiplier = highVolumePricingMultiplier;
        }

        /**
         * Passes status as the stored Object, which selects the Object-status constructor that
         * takes unknown fields. The Builder stays usable afterward and shares its lists with the
         * built instance.
         */
        public TransactionResult build() {
            return new TransactionResult(status,consensusTimestamp,parentConsensusTimestamp,scheduleRef,transactionFeeCharged,transferList,tokenTransferLists,automaticTokenAssociations,paidStakingRewards,congestionPricingMultiplier,assessedCustomFees,highVolumePricingMultiplier,$unknownFields);
        }

        /**
         * Accepts only the enum; an Object status reaches a Builder only through its Object-taking
         * constructors.
         */
        public Builder status(ResponseCodeEnum status) {
            this.status = status;
            return this;
        }

        /**
         * Null is allowed and marks the timestamp absent in the built result.
         */
        public Builder consensusTimestamp(@Nullable Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }

        /**
         * Calls build() on the given sub-builder now and stores the resulting Timestamp.
         */
        public Builder consensusTimestamp(Timestamp.Builder builder) {
            this.consensusTimestamp = builder.build();
            return this;
        }

        public Builder parentConsensusTimestamp(@Nullable Timestamp parentConsensusTimestamp) {
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            return this;
        }

        public Builder parentConsensusTimestamp(Timestamp.Builder builder) {
            this.parentConsensusTimestamp = builder.build();
            return this;
        }

        public Builder scheduleRef(@Nullable ScheduleID scheduleRef) {
            this.scheduleRef = scheduleRef;
            return this;
        }

        public Builder scheduleRef(ScheduleID.Builder builder) {
            this.scheduleRef = builder.build();
            return this;
        }

        public Builder transactionFeeCharged(long transactionFeeCharged) {
            this.transactionFeeCharged = transactionFeeCharged;
            return this;
        }

        /**
         * Passing null clears the field, so hasTransferList reports false on the built result.
         */
        public Builder transferList(@Nullable TransferList transferList) {
            this.transferList = transferList;
            return this;
        }

        public Builder transferList(TransferList.Builder builder) {
            this.transferList = builder.build();
            return this;
        }

        /**
         * A null list is accepted despite the annotation and stored as an empty list; a non-null
         * list is stored as is.
         */
        public Builder tokenTransferLists(@NonNull List<TokenTransferList> tokenTransferLists) {
            this.tokenTransferLists = tokenTransferLists != null ? tokenTransferLists : Collections.emptyList();
            return this;
        }

        /**
         * Varargs form. A null array gives an empty list, and no arguments gives an empty list
         * too. Otherwise List.of copies the array into an immutable list and throws
         * NullPointerException if any element is null.
         */
        public Builder tokenTransferLists(TokenTransferList... values) {
            this.tokenTransferLists = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public Builder automaticTokenAssociations(@NonNull List<TokenAssociation> automaticTokenAssociations) {
            this.automaticTokenAssociations = automaticTokenAssociations != null ? automaticTokenAssociations : Collections.emptyList();
            return this;
        }

        public Builder automaticTokenAssociations(TokenAssociation... values) {
            this.automaticTokenAssociations = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Same null handling as tokenTransferLists: a null list becomes empty, and a given list is
         * kept by reference.
         */
        public Builder paidStakingRewards(@NonNull List<AccountAmount> paidStakingRewards) {
            this.paidStakingRewards = paidStakingRewards != null ? paidStakingRewards : Collections.emptyList();
            return this;
        }

        /**
         * Like the other varargs setters, this builds an immutable copy that rejects null
         * elements.
         */
        public Builder paidStakingRewards(AccountAmount... values) {
            this.paidStakingRewards = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Stored as given; any long, including a negative one, is accepted with no range check.
         */
        public Builder congestionPricingMultiplier(long congestionPricingMultiplier) {
            this.congestionPricingMultiplier = congestionPricingMultiplier;
            return this;
        }

        public Builder assessedCustomFees(@NonNull List<AssessedCustomFee> assessedCustomFees) {
            this.assessedCustomFees = assessedCustomFees != null ? assessedCustomFees : Collections.emptyList();
            return this;
        }

        public Builder assessedCustomFees(AssessedCustomFee... values) {
            this.assessedCustomFees = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public Builder highVolumePricingMultiplier(long highVolumePricingMultiplier) {
            this.highVolumePricingMultiplier = highVolumePricingMultiplier;
            return this;
        }

        /**
         * Converts on every call, like the instance accessor, so it reflects whatever Object the
         * Builder currently holds.
         */
        public ResponseCodeEnum status() {
            return ResponseCodeEnum.fromObject(status);
        }

        public int statusProtoOrdinal() {
            return ResponseCodeEnum.toProtoOrdinal(status);
        }

        /**
         * These read-only accessors mirror the built type's, so callers can inspect a Builder
         * before build(); nullable fields return null when unset.
         */
        public Timestamp consensusTimestamp() {
            return consensusTimestamp;
        }

        public Timestamp parentConsensusTimestamp() {
            return parentConsensusTimestamp;
        }

        public ScheduleID scheduleRef() {
            return scheduleRef;
        }

        public long transactionFeeCharged() {
            return transactionFeeCharged;
        }

        public TransferList transferList() {
            return transferList;
        }

        /**
         * Returns the list the Builder holds now, which may be shared with the source of
         * copyBuilder or with an instance already built.
         */
        public List<TokenTransferList> tokenTransferLists() {
            return tokenTransferLists;
        }

        public List<TokenAssociation> automaticTokenAssociations() {
            return automaticTokenAssociations;
        }

        public List<AccountAmount> paidStakingRewards() {
            return paidStakingRewards;
        }

        public long congestionPricingMultiplier() {
            return congestionPricingMultiplier;
        }

        public List<AssessedCustomFee> assessedCustomFees() {
            return assessedCustomFees;
        }

        public long highVolumePricingMultiplier() {
            return highVolumePricingMultiplier;
        }
    }
}
