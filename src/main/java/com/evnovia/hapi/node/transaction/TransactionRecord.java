/*
 * Holds one transaction record as an immutable value and turns it into a protobuf size, a hash, an
 * equality check and a text form. A Builder collects values through chainable setters. build()
 * hands every value to the constructor that takes unknown fields, which replaces null Bytes,
 * strings and lists with empty values and rejects a null body or entropy OneOf. The body and
 * entropy oneof groups are read through kind checks, and the two nested enums map those kinds to
 * and from protobuf field numbers, names and Integers. hashCode measures each field against
 * DEFAULT, so static initialisation must build DEFAULT before any hash is taken.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.transaction.codec.TransactionRecordJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionRecordProtoCodec;
import com.evnovia.hapi.node.transaction.schema.TransactionRecordSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Immutable value holding one transaction record, with protobuf and JSON codecs, two oneof groups
 * (body, entropy), preserved unknown fields, and a lazily cached hash and encoded size. Optional
 * message fields may be null; bytes, strings and lists are never null after construction.
 */
public final class TransactionRecord {
    /**
     * Static fields initialise in textual order, so both codec instances exist before DEFAULT is
     * built just below. Nested message types expose their codecs under the same PROTOBUF name, and
     * protobufSize passes those codecs when it sizes sub-messages and lists.
     */
    public static final Codec<TransactionRecord> PROTOBUF = new TransactionRecordProtoCodec();
    public static final JsonCodec<TransactionRecord> JSON = new TransactionRecordJsonCodec();
    /**
     * Reference instance built from an empty builder. hashCode compares each field against it, so
     * its field values define what counts as "unset" for hashing.
     */
    public static final TransactionRecord DEFAULT = newBuilder().build();
    /**
     * Optional message where null means absent. hasReceipt, receiptOrElse, receiptOrThrow and
     * ifReceipt all test exactly this null, and toString prints it as "null".
     */
    @Nullable
    private final TransactionReceipt receipt;
    /**
     * A null argument is stored as Bytes.EMPTY, so an omitted hash and an explicitly empty one are
     * equal in equals and identical in hashCode.
     */
    @NonNull
    private final Bytes transactionHash;
    @Nullable
    private final Timestamp consensusTimestamp;
    @Nullable
    private final TransactionID transactionID;
    @NonNull
    private final String memo;
    /**
     * Plain long with builder default 0. A fee of 0 matches DEFAULT and adds nothing to hashCode,
     * but equals still compares it directly.
     */
    private final long transactionFee;
    /**
     * Holds both the kind and the value of the body oneof. Both constructors reject null here. Its
     * kind alone decides which of contractCallResult and contractCreateResult returns a value and
     * which one protobufSize counts.
     */
    private final OneOf<BodyOneOfType> body;
    @Nullable
    private final TransferList transferList;
    /**
     * Kept by the reference that was passed in, or Collections.emptyList() when null was given, so
     * its mutability depends on the caller's list.
     */
    @NonNull
    private final List<TokenTransferList> tokenTransferLists;
    @Nullable
    private final ScheduleID scheduleRef;
    @NonNull
    private final List<AssessedCustomFee> assessedCustomFees;
    @NonNull
    private final List<TokenAssociation> automaticTokenAssociations;
    @Nullable
    private final Timestamp parentConsensusTimestamp;
    @NonNull
    private final Bytes alias;
    @NonNull
    private final Bytes ethereumHash;
    @NonNull
    private final List<AccountAmount> paidStakingRewards;
    /**
     * Holds the kind and value of the entropy oneof, which is bytes under PRNG_BYTES and a boxed
     * Integer under PRNG_NUMBER. Like body it is never null once the record exists.
     */
    private final OneOf<EntropyOneOfType> entropy;
    @NonNull
    private final Bytes evmAddress;
    @NonNull
    private final List<PendingAirdropRecord> newPendingAirdrops;
    /**
     * Plain long with builder default 0. It is the last known field sized, hashed and compared,
     * right before the unknown fields.
     */
    private final long highVolumePricingMultiplier;
    /**
     * Filled lazily by hashCode(), so it cannot be final. equals() also reads it, but only to
     * reject early when both sides already hold a cached value.
     */
    private int $hashCode = -1;
    /**
     * Filled lazily by protobufSize(). Later calls return this value without walking the fields
     * again.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null when none were supplied. getUnknownFields, equals, hashCode, toString and protobufSize
     * each treat a null list and an empty list the same way, as no unknown fields.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Builds a record that has no unknown fields. Its normalisation and null checks match the
     * 21-argument constructor below step for step, so a field added to one must be handled in the
     * other as well.
     */
    public TransactionRecord(
            TransactionReceipt receipt,
            Bytes transactionHash,
            Timestamp consensusTimestamp,
            TransactionID transactionID,
            String memo,
            long transactionFee,
            OneOf<BodyOneOfType> body,
            TransferList transferList,
            List<TokenTransferList> tokenTransferLists,
            ScheduleID scheduleRef,
            List<AssessedCustomFee> assessedCustomFees,
            List<TokenAssociation> automaticTokenAssociations,
            Timestamp parentConsensusTimestamp,
            Bytes alias,
            Bytes ethereumHash,
            List<AccountAmount> paidStakingRewards,
            OneOf<EntropyOneOfType> entropy,
            Bytes evmAddress,
            List<PendingAirdropRecord> newPendingAirdrops,
            long highVolumePricingMultiplier) {
        // Records built through this constructor carry no unknown fields. getUnknownFields then
        // reports an empty list.
        this.$unknownFields = null;
        this.receipt = receipt;
        // Bytes.EMPTY is also the builder's starting value, so a null passed here produces the
        // same field as a builder that never set the hash.
        this.transactionHash = transactionHash != null ? transactionHash : Bytes.EMPTY;
        this.consensusTimestamp = consensusTimestamp;
        this.transactionID = transactionID;
        // The empty string replaces null. memo() therefore never needs a null check, and toString
        // prints an empty memo rather than "null".
        this.memo = memo != null ? memo : "";
        this.transactionFee = transactionFee;
        // body and entropy are the only parameters that may not be null; every other reference is
        // either nullable or replaced by an empty value. An unset oneof must be passed as the
        // UNSET OneOf, not null.
        if (body == null) {
            // The exception escapes before any later field is assigned, and no instance is
            // returned to the caller.
            throw new NullPointerException("Parameter 'body' must be supplied and can not be null");
        } else {
            this.body = body;
            // Optional message, stored as given. A null transferList means absent for
            // hasTransferList and the other presence helpers.
            this.transferList = transferList;
            // The list reference is kept as given, not copied. A caller that changes the list
            // after construction would make the cached size and hash stale.
            this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
            this.scheduleRef = scheduleRef;
            // The same null-to-emptyList rule as tokenTransferLists. The list is stored by
            // reference, not copied.
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
            this.automaticTokenAssociations =
                    automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            // alias and ethereumHash use the Bytes.EMPTY replacement that transactionHash uses, so
            // none of the three Bytes fields is ever null.
            this.alias = alias != null ? alias : Bytes.EMPTY;
            this.ethereumHash = ethereumHash != null ? ethereumHash : Bytes.EMPTY;
            this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
            // Checked after the optional fields are assigned. A null entropy still aborts
            // construction, so no partly built record escapes.
            if (entropy == null) {
                // Mirrors the body check. Entropy must be a OneOf, using the UNSET one when no
                // value applies.
                throw new NullPointerException("Parameter 'entropy' must be supplied and can not be null");
            } else {
                this.entropy = entropy;
                // evmAddress follows the same Bytes.EMPTY replacement as the other Bytes fields.
                this.evmAddress = evmAddress != null ? evmAddress : Bytes.EMPTY;
                this.newPendingAirdrops = newPendingAirdrops == null ? Collections.emptyList() : newPendingAirdrops;
                this.highVolumePricingMultiplier = highVolumePricingMultiplier;
            }
        }
    }

    /**
     * The constructor build() calls. It normalises exactly as the constructor above does and also
     * keeps the unknown fields that the decoder or a copied builder supplies.
     */
    public TransactionRecord(
            TransactionReceipt receipt,
            Bytes transactionHash,
            Timestamp consensusTimestamp,
            TransactionID transactionID,
            String memo,
            long transactionFee,
            OneOf<BodyOneOfType> body,
            TransferList transferList,
            List<TokenTransferList> tokenTransferLists,
            ScheduleID scheduleRef,
            List<AssessedCustomFee> assessedCustomFees,
            List<TokenAssociation> automaticTokenAssociations,
            Timestamp parentConsensusTimestamp,
            Bytes alias,
            Bytes ethereumHash,
            List<AccountAmount> paidStakingRewards,
            OneOf<EntropyOneOfType> entropy,
            Bytes evmAddress,
            List<PendingAirdropRecord> newPendingAirdrops,
            long highVolumePricingMultiplier,
            List<UnknownField> $unknownFields) {
        // Wraps the list in an unmodifiable view. Writes through this record are blocked, but
        // changes the caller makes to the original list remain visible.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.receipt = receipt;
        this.transactionHash = transactionHash != null ? transactionHash : Bytes.EMPTY;
        this.consensusTimestamp = consensusTimestamp;
        this.transactionID = transactionID;
        this.memo = memo != null ? memo : "";
        this.transactionFee = transactionFee;
        // Same body check as the first constructor. Although $unknownFields is already assigned at
        // this point, the throw prevents the partly filled object from being returned.
        if (body == null) {
            throw new NullPointerException("Parameter 'body' must be supplied and can not be null");
        } else {
            this.body = body;
            this.transferList = transferList;
            this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
            this.scheduleRef = scheduleRef;
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
            this.automaticTokenAssociations =
                    automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            this.alias = alias != null ? alias : Bytes.EMPTY;
            this.ethereumHash = ethereumHash != null ? ethereumHash : Bytes.EMPTY;
            this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
            // A null entropy throws here as well. Builders that were given a null entropy OneOf
            // fail at this check inside build().
            if (entropy == null) {
                throw new NullPointerException("Parameter 'entropy' must be supplied and can not be null");
            } else {
                this.entropy = entropy;
                this.evmAddress = evmAddress != null ? evmAddress : Bytes.EMPTY;
                this.newPendingAirdrops = newPendingAirdrops == null ? Collections.emptyList() : newPendingAirdrops;
                this.highVolumePricingMultiplier = highVolumePricingMultiplier;
            }
        }
    }

    /**
     * Returns null when the receipt is absent. receiptOrElse and receiptOrThrow offer a default or
     * an exception instead.
     */
    public TransactionReceipt receipt() {
        return this.receipt;
    }

    public Bytes transactionHash() {
        return this.transactionHash;
    }

    public Timestamp consensusTimestamp() {
        return this.consensusTimestamp;
    }

    public TransactionID transactionID() {
        return this.transactionID;
    }

    public String memo() {
        return this.memo;
    }

    public long transactionFee() {
        return this.transactionFee;
    }

    /**
     * Returns the OneOf itself, never null. Callers can switch on kind() instead of calling the
     * separate has* methods.
     */
    public OneOf<BodyOneOfType> body() {
        return this.body;
    }

    public TransferList transferList() {
        return this.transferList;
    }

    /**
     * Returns the stored list itself, not a copy. It is Collections.emptyList() when nothing was
     * set.
     */
    public List<TokenTransferList> tokenTransferLists() {
        return this.tokenTransferLists;
    }

    public ScheduleID scheduleRef() {
        return this.scheduleRef;
    }

    public List<AssessedCustomFee> assessedCustomFees() {
        return this.assessedCustomFees;
    }

    public List<TokenAssociation> automaticTokenAssociations() {
        return this.automaticTokenAssociations;
    }

    public Timestamp parentConsensusTimestamp() {
        return this.parentConsensusTimestamp;
    }

    public Bytes alias() {
        return this.alias;
    }

    public Bytes ethereumHash() {
        return this.ethereumHash;
    }

    public List<AccountAmount> paidStakingRewards() {
        return this.paidStakingRewards;
    }

    /**
     * Never null. Its kind is UNSET, PRNG_BYTES or PRNG_NUMBER, and prngBytes and prngNumber
     * decode it by that kind.
     */
    public OneOf<EntropyOneOfType> entropy() {
        return this.entropy;
    }

    public Bytes evmAddress() {
        return this.evmAddress;
    }

    public List<PendingAirdropRecord> newPendingAirdrops() {
        return this.newPendingAirdrops;
    }

    public long highVolumePricingMultiplier() {
        return this.highVolumePricingMultiplier;
    }

    /**
     * Both branches give a list that cannot be changed through this record. One is the
     * unmodifiable view made in the constructor, the other is the raw immutable
     * Collections.EMPTY_LIST, which needs the unchecked cast.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null: a missing list is reported as an empty list.
        return (List<UnknownField>) (this.$unknownFields == null ? Collections.EMPTY_LIST : this.$unknownFields);
    }

    /**
     * Adds the size that ProtoWriterTools reports for each field under its TransactionRecordSchema
     * definition. Nested messages and list elements are sized through their own PROTOBUF codecs.
     * The unknown fields' tags and raw bytes are added last.
     */
    public int protobufSize() {
        // -1 marks "not computed yet". The size is computed once and reused. This is correct only
        // because every field is final and the stored lists are expected not to change after
        // construction.
        if (this.$protobufEncodedSize == -1) {
            // The total is an int. Each unknown field's length goes through Math.toIntExact below,
            // but the running sum itself is not overflow-checked.
            int _size = 0;
            // Sized through the receipt type's own codec, so a change to how TransactionReceipt
            // encodes changes this total too.
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionRecordSchema.RECEIPT, this.receipt, TransactionReceipt.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(TransactionRecordSchema.TRANSACTION_HASH, this.transactionHash, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionRecordSchema.CONSENSUS_TIMESTAMP, this.consensusTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionRecordSchema.TRANSACTION_ID, this.transactionID, TransactionID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(TransactionRecordSchema.MEMO, this.memo, true);
            // The boolean passed with scalar and bytes fields is given the same value (true) for
            // every such call in this method.
            _size += ProtoWriterTools.sizeOfLong(TransactionRecordSchema.TRANSACTION_FEE, this.transactionFee, true);
            // Only the active oneof branch is sized. An UNSET body adds zero bytes, and
            // CONTRACT_CALL_RESULT and CONTRACT_CREATE_RESULT never both count.
            if (this.body.kind() == TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT) {
                // The stored value is cast to ContractFunctionResult. A value of another type
                // stored under this kind would throw ClassCastException here.
                _size += ProtoWriterTools.sizeOfMessage(
                        TransactionRecordSchema.CONTRACT_CALL_RESULT,
                        (ContractFunctionResult) this.body.as(),
                        ContractFunctionResult.PROTOBUF);
            }

            // Same message type as the call result but a different schema field, so a decoder can
            // tell call and create results apart by field number (7 versus 8).
            if (this.body.kind() == TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT) {
                _size += ProtoWriterTools.sizeOfMessage(
                        TransactionRecordSchema.CONTRACT_CREATE_RESULT,
                        (ContractFunctionResult) this.body.as(),
                        ContractFunctionResult.PROTOBUF);
            }

            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionRecordSchema.TRANSFER_LIST, this.transferList, TransferList.PROTOBUF);
            // Sized as a repeated message field. An empty list is passed as is, since the
            // constructor never stores null lists.
            _size += ProtoWriterTools.sizeOfMessageList(
                    TransactionRecordSchema.TOKEN_TRANSFER_LISTS, this.tokenTransferLists, TokenTransferList.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionRecordSchema.SCHEDULE_REF, this.scheduleRef, ScheduleID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(
                    TransactionRecordSchema.ASSESSED_CUSTOM_FEES, this.assessedCustomFees, AssessedCustomFee.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(
                    TransactionRecordSchema.AUTOMATIC_TOKEN_ASSOCIATIONS,
                    this.automaticTokenAssociations,
                    TokenAssociation.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionRecordSchema.PARENT_CONSENSUS_TIMESTAMP,
                    this.parentConsensusTimestamp,
                    Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(TransactionRecordSchema.ALIAS, this.alias, true);
            _size += ProtoWriterTools.sizeOfBytes(TransactionRecordSchema.ETHEREUM_HASH, this.ethereumHash, true);
            _size += ProtoWriterTools.sizeOfMessageList(
                    TransactionRecordSchema.PAID_STAKING_REWARDS, this.paidStakingRewards, AccountAmount.PROTOBUF);
            // Same rule for entropy: at most one of PRNG_BYTES or PRNG_NUMBER contributes, and
            // UNSET contributes nothing.
            if (this.entropy.kind() == TransactionRecord.EntropyOneOfType.PRNG_BYTES) {
                // The entropy value is sized as a bytes field under PRNG_BYTES, with the same
                // boolean flag as the other bytes fields.
                _size += ProtoWriterTools.sizeOfBytes(
                        TransactionRecordSchema.PRNG_BYTES, (RandomAccessData) this.entropy.as(), true);
            }

            if (this.entropy.kind() == TransactionRecord.EntropyOneOfType.PRNG_NUMBER) {
                // The value is cast back to Integer, the type that prngNumber(int) boxes into when
                // it sets this kind.
                _size += ProtoWriterTools.sizeOfInteger(
                        TransactionRecordSchema.PRNG_NUMBER, (Integer) this.entropy.as(), true);
            }

            _size += ProtoWriterTools.sizeOfBytes(TransactionRecordSchema.EVM_ADDRESS, this.evmAddress, true);
            _size += ProtoWriterTools.sizeOfMessageList(
                    TransactionRecordSchema.NEW_PENDING_AIRDROPS, this.newPendingAirdrops, PendingAirdropRecord.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(
                    TransactionRecordSchema.HIGH_VOLUME_PRICING_MULTIPLIER, this.highVolumePricingMultiplier, true);
            // Known fields are summed first and unknown fields last, in list order; the order of
            // additions does not change the sum.
            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    UnknownField uf = this.$unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its raw bytes. For example,
                    // field 25 with wire type ordinal 0 gives tag 25 << 3 | 0 = 200, which needs
                    // two varint bytes because it is at least 128.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException if a single unknown field's byte length exceeds
                    // Integer.MAX_VALUE, instead of wrapping to a negative size.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            // Stored only after the whole sum is done, so the cache holds either -1 or a completed
            // total.
            this.$protobufEncodedSize = _size;
        }

        return this.$protobufEncodedSize;
    }

    /**
     * Combines the fields in declaration order with the usual 31 multiplier, skips fields that
     * equal DEFAULT's, folds in each unknown field, and then scrambles the 32-bit result.
     */
    public int hashCode() {
        // -1 marks "not computed yet". The field is not volatile, so concurrent first calls may
        // each compute the hash, but they all write the same value. A record whose mixed hash
        // happens to be -1 is recomputed on every call. The answer stays the same; only the cache
        // is bypassed.
        if (this.$hashCode == -1) {
            // Starting at 1 means that a record equal to DEFAULT, with no unknown fields, reaches
            // the mixing step with result still 1.
            int result = 1;
            // Scalar and message fields that equal the DEFAULT value add nothing to the hash. A
            // field explicitly set to its default hashes the same as one left unset, which matches
            // equals treating them as identical.
            if (this.receipt != null && !this.receipt.equals(DEFAULT.receipt)) {
                // DEFAULT.receipt is null because the builder leaves it unset, so the equals test
                // here compares against null.
                result = 31 * result + this.receipt.hashCode();
            }

            if (this.transactionHash != null && !this.transactionHash.equals(DEFAULT.transactionHash)) {
                result = 31 * result + this.transactionHash.hashCode();
            }

            if (this.consensusTimestamp != null && !this.consensusTimestamp.equals(DEFAULT.consensusTimestamp)) {
                result = 31 * result + this.consensusTimestamp.hashCode();
            }

            if (this.transactionID != null && !this.transactionID.equals(DEFAULT.transactionID)) {
                result = 31 * result + this.transactionID.hashCode();
            }

            if (this.memo != null && !this.memo.equals(DEFAULT.memo)) {
                result = 31 * result + this.memo.hashCode();
            }

            // A worked step: for a fee of 5 with result still 1, this gives 31 * 1 +
            // Long.hashCode(5) = 36, because the upper 32 bits of 5 are zero.
            if (this.transactionFee != DEFAULT.transactionFee) {
                result = 31 * result + Long.hashCode(this.transactionFee);
            }

            // DEFAULT.body is the codec's BODY_UNSET, so a body left unset contributes nothing
            // here. A body set to a null call result still differs by kind and does contribute.
            if (this.body != null && !this.body.equals(DEFAULT.body)) {
                result = 31 * result + this.body.hashCode();
            }

            if (this.transferList != null && !this.transferList.equals(DEFAULT.transferList)) {
                result = 31 * result + this.transferList.hashCode();
            }

            // Lists are always walked, never compared against DEFAULT; an empty list adds nothing.
            // The hash depends on element order, and a null element still multiplies by 31, so
            // [null, x] and [x] hash differently.
            List<TokenTransferList> list$tokenTransferLists = this.tokenTransferLists;
            // The constructors replace null lists with Collections.emptyList(), so this walk
            // normally starts from a non-null list.
            if (list$tokenTransferLists != null) {
                Iterator<TokenTransferList> tokenTransferListsIterator = list$tokenTransferLists.iterator();

                while (tokenTransferListsIterator.hasNext()) {
                    TokenTransferList o = tokenTransferListsIterator.next();
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            if (this.scheduleRef != null && !this.scheduleRef.equals(DEFAULT.scheduleRef)) {
                result = 31 * result + this.scheduleRef.hashCode();
            }

            List<AssessedCustomFee> list$assessedCustomFees = this.assessedCustomFees;
            if (list$assessedCustomFees != null) {
                Iterator<AssessedCustomFee> assessedCustomFeesIterator = list$assessedCustomFees.iterator();

                while (assessedCustomFeesIterator.hasNext()) {
                    AssessedCustomFee o = assessedCustomFeesIterator.next();
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            List<TokenAssociation> list$automaticTokenAssociations = this.automaticTokenAssociations;
            if (list$automaticTokenAssociations != null) {
                Iterator<TokenAssociation> automaticTokenAssociationsIterator =
                        list$automaticTokenAssociations.iterator();

                while (automaticTokenAssociationsIterator.hasNext()) {
                    TokenAssociation o = automaticTokenAssociationsIterator.next();
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            if (this.parentConsensusTimestamp != null
                    && !this.parentConsensusTimestamp.equals(DEFAULT.parentConsensusTimestamp)) {
                result = 31 * result + this.parentConsensusTimestamp.hashCode();
            }

            if (this.alias != null && !this.alias.equals(DEFAULT.alias)) {
                result = 31 * result + this.alias.hashCode();
            }

            if (this.ethereumHash != null && !this.ethereumHash.equals(DEFAULT.ethereumHash)) {
                result = 31 * result + this.ethereumHash.hashCode();
            }

            List<AccountAmount> list$paidStakingRewards = this.paidStakingRewards;
            if (list$paidStakingRewards != null) {
                Iterator<AccountAmount> paidStakingRewardsIterator = list$paidStakingRewards.iterator();

                while (paidStakingRewardsIterator.hasNext()) {
                    AccountAmount o = paidStakingRewardsIterator.next();
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            // DEFAULT.entropy is ENTROPY_UNSET, so unset entropy adds nothing, while a PRNG_NUMBER
            // of 0 still differs by kind and is mixed in.
            if (this.entropy != null && !this.entropy.equals(DEFAULT.entropy)) {
                result = 31 * result + this.entropy.hashCode();
            }

            if (this.evmAddress != null && !this.evmAddress.equals(DEFAULT.evmAddress)) {
                result = 31 * result + this.evmAddress.hashCode();
            }

            List<PendingAirdropRecord> list$newPendingAirdrops = this.newPendingAirdrops;
            if (list$newPendingAirdrops != null) {
                Iterator<PendingAirdropRecord> newPendingAirdropsIterator = list$newPendingAirdrops.iterator();

                while (newPendingAirdropsIterator.hasNext()) {
                    PendingAirdropRecord o = newPendingAirdropsIterator.next();
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            // The last known field. Like transactionFee, it is skipped when it is 0, its default.
            if (this.highVolumePricingMultiplier != DEFAULT.highVolumePricingMultiplier) {
                result = 31 * result + Long.hashCode(this.highVolumePricingMultiplier);
            }

            // Unknown fields are folded in list order with no DEFAULT check. Two records that
            // differ only in the order of their unknown fields hash differently, which matches the
            // order-sensitive List.equals in equals.
            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    result = 31 * result + this.$unknownFields.get(i).hashCode();
                }
            }

            // Spreads the bits of the 31-based sum with alternating shift-adds and shift-xors in
            // 64-bit arithmetic, then keeps the low 32 bits. Records that differ only in one low
            // field value therefore don't land in neighbouring hash buckets. For example, with
            // result 1 the first step gives 1 + 2^30 = 1073741825, and xoring in that value
            // shifted right by 27 (which is 8) gives 1073741833. The steps are deterministic, so
            // reordering or dropping any of them changes every stored hash.
            long hashCode = (long) result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // Written without synchronisation. Each caller computes the same int from the same
            // final fields, so a second writer stores an identical value.
            this.$hashCode = (int) hashCode;
        }

        return this.$hashCode;
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference. Bytes,
     * messages, OneOfs and lists use their own equals, so lists compare element by element and in
     * order.
     */
    public boolean equals(Object that) {
        // Requires the exact same class, so a value of any other type, including null, is never
        // equal.
        if (that != null && this.getClass() == that.getClass()) {
            // The cast cannot fail, because the getClass check above guarantees the exact type.
            TransactionRecord thatObj = (TransactionRecord) that;
            // Uses cached hashes only when both sides have already computed one, and only to
            // reject. This shortcut is sound only while hashCode and equals agree: any field added
            // to one must be added to the other.
            if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
                // A cached -1 on either side skips this shortcut and falls through to the
                // field-by-field comparison.
                return false;
            } else if (this.receipt == null && thatObj.receipt != null) {
                return false;
            } else if (this.receipt != null && !this.receipt.equals(thatObj.receipt)) {
                return false;
            } else if (this.transactionHash == null && thatObj.transactionHash != null) {
                return false;
            } else if (this.transactionHash != null
                    && !this.transactionHash.equals(thatObj.transactionHash)) {
                return false;
            } else if (this.consensusTimestamp == null && thatObj.consensusTimestamp != null) {
                return false;
            } else if (this.consensusTimestamp != null
                    && !this.consensusTimestamp.equals(thatObj.consensusTimestamp)) {
                return false;
            } else if (this.transactionID == null && thatObj.transactionID != null) {
                return false;
            } else if (this.transactionID != null && !this.transactionID.equals(thatObj.transactionID)) {
                return false;
            } else if (this.memo == null && thatObj.memo != null) {
                return false;
            } else if (this.memo != null && !this.memo.equals(thatObj.memo)) {
                return false;
            } else if (this.transactionFee != thatObj.transactionFee) {
                // Primitive comparison. Unlike hashCode, equals does not consult DEFAULT, so it
                // compares fee values directly.
                return false;
            } else if (this.body == null && thatObj.body != null) {
                return false;
            } else if (this.body != null && !this.body.equals(thatObj.body)) {
                // OneOf equality decides whether both kind and value match. A call result and a
                // create result holding equal values therefore differ by kind.
                return false;
            } else if (this.transferList == null && thatObj.transferList != null) {
                return false;
            } else if (this.transferList != null
                    && !this.transferList.equals(thatObj.transferList)) {
                return false;
            } else if (this.tokenTransferLists == null && thatObj.tokenTransferLists != null) {
                return false;
            } else if (this.tokenTransferLists != null
                    && !this.tokenTransferLists.equals(thatObj.tokenTransferLists)) {
                // List.equals compares elements pairwise, so Collections.emptyList() and an empty
                // ArrayList are equal, and [a, b] differs from [b, a].
                return false;
            } else if (this.scheduleRef == null && thatObj.scheduleRef != null) {
                return false;
            } else if (this.scheduleRef != null && !this.scheduleRef.equals(thatObj.scheduleRef)) {
                return false;
            } else if (this.assessedCustomFees == null && thatObj.assessedCustomFees != null) {
                return false;
            } else if (this.assessedCustomFees != null
                    && !this.assessedCustomFees.equals(thatObj.assessedCustomFees)) {
                return false;
            } else if (this.automaticTokenAssociations == null
                    && thatObj.automaticTokenAssociations != null) {
                return false;
            } else if (this.automaticTokenAssociations != null
                    && !this.automaticTokenAssociations.equals(thatObj.automaticTokenAssociations)) {
                return false;
            } else if (this.parentConsensusTimestamp == null
                    && thatObj.parentConsensusTimestamp != null) {
                return false;
            } else if (this.parentConsensusTimestamp != null
                    && !this.parentConsensusTimestamp.equals(thatObj.parentConsensusTimestamp)) {
                return false;
            } else if (this.alias == null && thatObj.alias != null) {
                return false;
            } else if (this.alias != null && !this.alias.equals(thatObj.alias)) {
                return false;
            } else if (this.ethereumHash == null && thatObj.ethereumHash != null) {
                return false;
            } else if (this.ethereumHash != null
                    && !this.ethereumHash.equals(thatObj.ethereumHash)) {
                return false;
            } else if (this.paidStakingRewards == null && thatObj.paidStakingRewards != null) {
                return false;
            } else if (this.paidStakingRewards != null
                    && !this.paidStakingRewards.equals(thatObj.paidStakingRewards)) {
                return false;
            } else if (this.entropy == null && thatObj.entropy != null) {
                return false;
            } else if (this.entropy != null && !this.entropy.equals(thatObj.entropy)) {
                return false;
            } else if (this.evmAddress == null && thatObj.evmAddress != null) {
                return false;
            } else if (this.evmAddress != null && !this.evmAddress.equals(thatObj.evmAddress)) {
                return false;
            } else if (this.newPendingAirdrops == null && thatObj.newPendingAirdrops != null) {
                return false;
            } else if (this.newPendingAirdrops != null
                    && !this.newPendingAirdrops.equals(thatObj.newPendingAirdrops)) {
                return false;
            } else if (this.highVolumePricingMultiplier != thatObj.highVolumePricingMultiplier) {
                // The last known field. After this only unknown fields can still make the records
                // differ.
                return false;
            } else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null
                        || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                    // Comparing sizes first rejects cheaply before the element-by-element
                    // List.equals.
                    return false;
                } else {
                    // Element order matters, matching hashCode, which folds unknown fields in list
                    // order.
                    return this.$unknownFields.equals(thatObj.$unknownFields);
                }
            } else {
                // Reached when this side has no unknown fields, so the other side must also have
                // none (null or empty).
                return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
            }
        } else {
            // Reached for null and for any object whose runtime class is not exactly
            // TransactionRecord.
            return false;
        }
    }

    /**
     * Unknown fields are appended after the known fields only when there is at least one,
     * separated by ", ".
     */
    public String toString() {
        // Stays null when there are no unknown fields, so no trailing ", " is added before the
        // closing bracket.
        String $ufstr = null;
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < this.$unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }

                // Each unknown field appends its own text to the shared builder instead of
                // returning a string.
                this.$unknownFields.get(i).printToString(sb);
            }

            $ufstr = sb.toString();
        }

        // Fields appear in declaration order. Null messages print as "null" through string
        // concatenation, and lists, Bytes and OneOfs use their own toString.
        return "TransactionRecord["
                + "receipt="
                + this.receipt + ", "
                + "transactionHash="
                + this.transactionHash + ", "
                + "consensusTimestamp="
                + this.consensusTimestamp + ", "
                + "transactionID="
                + this.transactionID + ", "
                + "memo="
                + this.memo + ", "
                + "transactionFee="
                + this.transactionFee + ", "
                + "body="
                + this.body + ", "
                + "transferList="
                + this.transferList + ", "
                + "tokenTransferLists="
                + this.tokenTransferLists + ", "
                + "scheduleRef="
                + this.scheduleRef + ", "
                + "assessedCustomFees="
                + this.assessedCustomFees + ", "
                + "automaticTokenAssociations="
                + this.automaticTokenAssociations + ", "
                + "parentConsensusTimestamp="
                + this.parentConsensusTimestamp + ", "
                + "alias="
                + this.alias + ", "
                + "ethereumHash="
                + this.ethereumHash + ", "
                + "paidStakingRewards="
                + this.paidStakingRewards + ", "
                + "entropy="
                + this.entropy + ", "
                + "evmAddress="
                + this.evmAddress + ", "
                + "newPendingAirdrops="
                + this.newPendingAirdrops + ", "
                + "highVolumePricingMultiplier="
                + this.highVolumePricingMultiplier + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Presence means non-null. Any receipt that was set counts as present, whatever its contents.
     */
    public boolean hasReceipt() {
        return this.receipt != null;
    }

    /**
     * Returns the default only when the field is null; a present value is returned even if it
     * equals DEFAULT's.
     */
    public TransactionReceipt receiptOrElse(@NonNull TransactionReceipt defaultValue) {
        return this.hasReceipt() ? this.receipt : defaultValue;
    }

    @NonNull
    public TransactionReceipt receiptOrThrow() {
        // Throws NullPointerException with the field name when the optional message is absent.
        return Objects.requireNonNull(this.receipt, "Field receipt is null");
    }

    /**
     * The consumer runs once when the receipt is present and is not called at all when it is
     * absent.
     */
    public void ifReceipt(@NonNull Consumer<TransactionReceipt> ifPresent) {
        if (this.hasReceipt()) {
            ifPresent.accept(this.receipt);
        }
    }

    /**
     * Same presence rule as receipt: non-null means present. DEFAULT leaves it null.
     */
    public boolean hasConsensusTimestamp() {
        return this.consensusTimestamp != null;
    }

    public Timestamp consensusTimestampOrElse(@NonNull Timestamp defaultValue) {
        return this.hasConsensusTimestamp() ? this.consensusTimestamp : defaultValue;
    }

    /**
     * Throws NullPointerException with the message "Field consensusTimestamp is null" when absent,
     * and returns the stored instance otherwise.
     */
    @NonNull
    public Timestamp consensusTimestampOrThrow() {
        return Objects.requireNonNull(this.consensusTimestamp, "Field consensusTimestamp is null");
    }

    public void ifConsensusTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (this.hasConsensusTimestamp()) {
            ifPresent.accept(this.consensusTimestamp);
        }
    }

    /**
     * transactionID follows the receipt pattern: null means absent, and the OrElse, OrThrow and if
     * variants all depend on this test.
     */
    public boolean hasTransactionID() {
        return this.transactionID != null;
    }

    public TransactionID transactionIDOrElse(@NonNull TransactionID defaultValue) {
        return this.hasTransactionID() ? this.transactionID : defaultValue;
    }

    @NonNull
    public TransactionID transactionIDOrThrow() {
        return Objects.requireNonNull(this.transactionID, "Field transactionID is null");
    }

    public void ifTransactionID(@NonNull Consumer<TransactionID> ifPresent) {
        if (this.hasTransactionID()) {
            ifPresent.accept(this.transactionID);
        }
    }

    /**
     * transferList follows the same pattern. An empty TransferList that was set still counts as
     * present here.
     */
    public boolean hasTransferList() {
        return this.transferList != null;
    }

    public TransferList transferListOrElse(@NonNull TransferList defaultValue) {
        return this.hasTransferList() ? this.transferList : defaultValue;
    }

    @NonNull
    public TransferList transferListOrThrow() {
        return Objects.requireNonNull(this.transferList, "Field transferList is null");
    }

    public void ifTransferList(@NonNull Consumer<TransferList> ifPresent) {
        if (this.hasTransferList()) {
            ifPresent.accept(this.transferList);
        }
    }

    /**
     * scheduleRef follows the same null-means-absent pattern as the other optional messages.
     */
    public boolean hasScheduleRef() {
        return this.scheduleRef != null;
    }

    public ScheduleID scheduleRefOrElse(@NonNull ScheduleID defaultValue) {
        return this.hasScheduleRef() ? this.scheduleRef : defaultValue;
    }

    @NonNull
    public ScheduleID scheduleRefOrThrow() {
        return Objects.requireNonNull(this.scheduleRef, "Field scheduleRef is null");
    }

    public void ifScheduleRef(@NonNull Consumer<ScheduleID> ifPresent) {
        if (this.hasScheduleRef()) {
            ifPresent.accept(this.scheduleRef);
        }
    }

    /**
     * parentConsensusTimestamp is independent of consensusTimestamp. Either one can be present
     * without the other.
     */
    public boolean hasParentConsensusTimestamp() {
        return this.parentConsensusTimestamp != null;
    }

    public Timestamp parentConsensusTimestampOrElse(@NonNull Timestamp defaultValue) {
        return this.hasParentConsensusTimestamp() ? this.parentConsensusTimestamp : defaultValue;
    }

    @NonNull
    public Timestamp parentConsensusTimestampOrThrow() {
        return Objects.requireNonNull(this.parentConsensusTimestamp, "Field parentConsensusTimestamp is null");
    }

    public void ifParentConsensusTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (this.hasParentConsensusTimestamp()) {
            ifPresent.accept(this.parentConsensusTimestamp);
        }
    }

    @Nullable
    public ContractFunctionResult contractCallResult() {
        // Looks only at the oneof kind. When the body holds the other kind or is UNSET, this
        // returns null rather than throwing.
        return this.body.kind() == TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT
                ? (ContractFunctionResult) this.body.value()
                : null;
    }

    /**
     * True for at most one of the two body kinds at a time, and false for both when the body is
     * UNSET.
     */
    public boolean hasContractCallResult() {
        return this.body.kind() == TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT;
    }

    public ContractFunctionResult contractCallResultOrElse(@NonNull ContractFunctionResult defaultValue) {
        // has* checks the kind only, so a value stored under this kind is returned even when it is
        // null.
        return this.hasContractCallResult() ? this.contractCallResult() : defaultValue;
    }

    @NonNull
    public ContractFunctionResult contractCallResultOrThrow() {
        // Throws NullPointerException when the body is UNSET, when it holds a create result, or
        // when it holds a null call result.
        return Objects.requireNonNull(this.contractCallResult(), "Field contractCallResult is null");
    }

    /**
     * Mirror of contractCallResult for the other body kind. It returns null when the body is UNSET
     * or holds a call result.
     */
    @Nullable
    public ContractFunctionResult contractCreateResult() {
        return this.body.kind() == TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT
                ? (ContractFunctionResult) this.body.value()
                : null;
    }

    /**
     * Checks the kind only, so it is true even when a null create result was stored through the
     * builder.
     */
    public boolean hasContractCreateResult() {
        return this.body.kind() == TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT;
    }

    /**
     * The default is returned only when the kind differs. A stored null create result is returned
     * as null.
     */
    public ContractFunctionResult contractCreateResultOrElse(@NonNull ContractFunctionResult defaultValue) {
        return this.hasContractCreateResult() ? this.contractCreateResult() : defaultValue;
    }

    @NonNull
    public ContractFunctionResult contractCreateResultOrThrow() {
        // The field name in the message tells whether the create or the call accessor failed.
        return Objects.requireNonNull(this.contractCreateResult(), "Field contractCreateResult is null");
    }

    @Nullable
    public Bytes prngBytes() {
        // Returns null unless entropy is PRNG_BYTES; it is null even when entropy holds
        // PRNG_NUMBER.
        return this.entropy.kind() == TransactionRecord.EntropyOneOfType.PRNG_BYTES ? (Bytes) this.entropy.value() : null;
    }

    /**
     * Checks only the entropy kind. It is true after prngBytes(null) on the builder, even though
     * prngBytes() then returns null.
     */
    public boolean hasPrngBytes() {
        return this.entropy.kind() == TransactionRecord.EntropyOneOfType.PRNG_BYTES;
    }

    /**
     * The default is returned only when the kind is not PRNG_BYTES. A stored null under that kind
     * comes back as null.
     */
    public Bytes prngBytesOrElse(@NonNull Bytes defaultValue) {
        return this.hasPrngBytes() ? this.prngBytes() : defaultValue;
    }

    @NonNull
    public Bytes prngBytesOrThrow() {
        // Throws NullPointerException when entropy is UNSET, holds a number, or holds null bytes.
        return Objects.requireNonNull(this.prngBytes(), "Field prngBytes is null");
    }

    @Nullable
    public Integer prngNumber() {
        // Returns null when entropy is unset or holds bytes, so callers unboxing the result must
        // check hasPrngNumber() first.
        return this.entropy.kind() == TransactionRecord.EntropyOneOfType.PRNG_NUMBER
                ? (Integer) this.entropy.value()
                : null;
    }

    /**
     * True only for PRNG_NUMBER, so it is false both for UNSET and for PRNG_BYTES.
     */
    public boolean hasPrngNumber() {
        return this.entropy.kind() == TransactionRecord.EntropyOneOfType.PRNG_NUMBER;
    }

    /**
     * Returns the stored Integer itself. For example, after prngNumber(42) this returns 42
     * whatever default is passed.
     */
    public Integer prngNumberOrElse(@NonNull Integer defaultValue) {
        return this.hasPrngNumber() ? this.prngNumber() : defaultValue;
    }

    @NonNull
    public Integer prngNumberOrThrow() {
        // Because prngNumber(int) always boxes a real int, this throws only when the kind is not
        // PRNG_NUMBER, or when a OneOf holding null was supplied directly.
        return Objects.requireNonNull(this.prngNumber(), "Field prngNumber is null");
    }

    /**
     * The new builder shares this record's list, Bytes and message references; nothing is copied.
     */
    public TransactionRecord.Builder copyBuilder() {
        // The unknown fields are passed on as well, so a record rebuilt from this builder keeps
        // them and stays equal to this one until a setter changes something.
        return new TransactionRecord.Builder(
                this.receipt,
                this.transactionHash,
                this.consensusTimestamp,
                this.transactionID,
                this.memo,
                this.transactionFee,
                this.body,
                this.transferList,
                this.tokenTransferLists,
                this.scheduleRef,
                this.assessedCustomFees,
                this.automaticTokenAssociations,
                this.parentConsensusTimestamp,
                this.alias,
                this.ethereumHash,
                this.paidStakingRewards,
                this.entropy,
                this.evmAddress,
                this.newPendingAirdrops,
                this.highVolumePricingMultiplier,
                this.$unknownFields);
    }

    /**
     * Each call returns a fresh builder with default values. DEFAULT is exactly what such a
     * builder builds when nothing is changed.
     */
    public static TransactionRecord.Builder newBuilder() {
        return new TransactionRecord.Builder();
    }

    /**
     * Mutable companion of the record. Every setter replaces one value and returns this, except
     * clearBody and clearEntropy. The null checks on body and entropy run only in build().
     */
    public static final class Builder {
        /**
         * The no-argument constructor does not assign receipt, so this initialiser is what makes a
         * fresh builder start without one.
         */
        @Nullable
        private TransactionReceipt receipt = null;
        @NonNull
        private Bytes transactionHash;
        @Nullable
        private Timestamp consensusTimestamp;
        @Nullable
        private TransactionID transactionID;
        @NonNull
        private String memo;
        private long transactionFee;
        /**
         * Normally a OneOf. The argument constructors store a null body as given, and build() then
         * throws.
         */
        private OneOf<BodyOneOfType> body;
        @Nullable
        private TransferList transferList;
        @NonNull
        private List<TokenTransferList> tokenTransferLists;
        @Nullable
        private ScheduleID scheduleRef;
        @NonNull
        private List<AssessedCustomFee> assessedCustomFees;
        @NonNull
        private List<TokenAssociation> automaticTokenAssociations;
        @Nullable
        private Timestamp parentConsensusTimestamp;
        @NonNull
        private Bytes alias;
        @NonNull
        private Bytes ethereumHash;
        @NonNull
        private List<AccountAmount> paidStakingRewards;
        private OneOf<EntropyOneOfType> entropy;
        @NonNull
        private Bytes evmAddress;
        @NonNull
        private List<PendingAirdropRecord> newPendingAirdrops;
        private long highVolumePricingMultiplier;
        /**
         * Final, so unknown fields are fixed when the builder is created. No setter changes them,
         * and builders from newBuilder() never carry any.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Starts from the same values the record constructor would substitute for nulls, plus the
         * UNSET OneOfs for both groups. build() on a fresh builder therefore succeeds and equals
         * DEFAULT.
         */
        public Builder() {
            this.transactionHash = Bytes.EMPTY;
            this.consensusTimestamp = null;
            this.transactionID = null;
            this.memo = "";
            this.transactionFee = 0L;
            // BODY_UNSET is the codec's shared UNSET OneOf. DEFAULT.body is this same value, so an
            // untouched body adds nothing to hashCode.
            this.body = TransactionRecordProtoCodec.BODY_UNSET;
            this.transferList = null;
            this.tokenTransferLists = Collections.emptyList();
            this.scheduleRef = null;
            this.assessedCustomFees = Collections.emptyList();
            this.automaticTokenAssociations = Collections.emptyList();
            this.parentConsensusTimestamp = null;
            this.alias = Bytes.EMPTY;
            this.ethereumHash = Bytes.EMPTY;
            this.paidStakingRewards = Collections.emptyList();
            // ENTROPY_UNSET plays the same role for entropy: an untouched entropy equals DEFAULT's
            // and is skipped by hashCode.
            this.entropy = TransactionRecordProtoCodec.ENTROPY_UNSET;
            this.evmAddress = Bytes.EMPTY;
            this.newPendingAirdrops = Collections.emptyList();
            this.highVolumePricingMultiplier = 0L;
            // Builders made this way carry no unknown fields, and the records they build report an
            // empty getUnknownFields().
            this.$unknownFields = null;
        }

        public Builder(
                TransactionReceipt receipt,
                Bytes transactionHash,
                Timestamp consensusTimestamp,
                TransactionID transactionID,
                String memo,
                long transactionFee,
                OneOf<BodyOneOfType> body,
                TransferList transferList,
                List<TokenTransferList> tokenTransferLists,
                ScheduleID scheduleRef,
                List<AssessedCustomFee> assessedCustomFees,
                List<TokenAssociation> automaticTokenAssociations,
                Timestamp parentConsensusTimestamp,
                Bytes alias,
                Bytes ethereumHash,
                List<AccountAmount> paidStakingRewards,
                OneOf<EntropyOneOfType> entropy,
                Bytes evmAddress,
                List<PendingAirdropRecord> newPendingAirdrops,
                long highVolumePricingMultiplier) {
            // Every field is first reset to its default and then overwritten from the arguments.
            // The defaults matter only for the fields whose argument is null and gets normalised
            // below.
            this.transactionHash = Bytes.EMPTY;
            this.consensusTimestamp = null;
            this.transactionID = null;
            this.memo = "";
            this.transactionFee = 0L;
            this.body = TransactionRecordProtoCodec.BODY_UNSET;
            this.transferList = null;
            this.tokenTransferLists = Collections.emptyList();
            this.scheduleRef = null;
            this.assessedCustomFees = Collections.emptyList();
            this.automaticTokenAssociations = Collections.emptyList();
            this.parentConsensusTimestamp = null;
            this.alias = Bytes.EMPTY;
            this.ethereumHash = Bytes.EMPTY;
            this.paidStakingRewards = Collections.emptyList();
            this.entropy = TransactionRecordProtoCodec.ENTROPY_UNSET;
            this.evmAddress = Bytes.EMPTY;
            this.newPendingAirdrops = Collections.emptyList();
            this.highVolumePricingMultiplier = 0L;
            this.$unknownFields = null;
            // receipt is assigned only from the argument, since the reset block above does not
            // touch it and the field initialiser already made it null.
            this.receipt = receipt;
            this.transactionHash = transactionHash != null ? transactionHash : Bytes.EMPTY;
            this.consensusTimestamp = consensusTimestamp;
            this.transactionID = transactionID;
            this.memo = memo != null ? memo : "";
            this.transactionFee = transactionFee;
            // Unlike the record constructor, the builder accepts a null body here without
            // complaint. build() then throws NullPointerException, so callers must pass a OneOf,
            // using the UNSET one if no body applies.
            this.body = body;
            this.transferList = transferList;
            this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
            this.scheduleRef = scheduleRef;
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
            this.automaticTokenAssociations =
                    automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            this.alias = alias != null ? alias : Bytes.EMPTY;
            this.ethereumHash = ethereumHash != null ? ethereumHash : Bytes.EMPTY;
            this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
            // Same as body: a null entropy is stored as is, and build() rejects it.
            this.entropy = entropy;
            this.evmAddress = evmAddress != null ? evmAddress : Bytes.EMPTY;
            this.newPendingAirdrops = newPendingAirdrops == null ? Collections.emptyList() : newPendingAirdrops;
            this.highVolumePricingMultiplier = highVolumePricingMultiplier;
        }

        /**
         * copyBuilder uses this overload. It resets every field like the constructor above, but
         * also keeps the unknown fields for the next build().
         */
        public Builder(
                TransactionReceipt receipt,
                Bytes transactionHash,
                Timestamp consensusTimestamp,
                TransactionID transactionID,
                String memo,
                long transactionFee,
                OneOf<BodyOneOfType> body,
                TransferList transferList,
                List<TokenTransferList> tokenTransferLists,
                ScheduleID scheduleRef,
                List<AssessedCustomFee> assessedCustomFees,
                List<TokenAssociation> automaticTokenAssociations,
                Timestamp parentConsensusTimestamp,
                Bytes alias,
                Bytes ethereumHash,
                List<AccountAmount> paidStakingRewards,
                OneOf<EntropyOneOfType> entropy,
                Bytes evmAddress,
                List<PendingAirdropRecord> newPendingAirdrops,
                long highVolumePricingMultiplier,
                List<UnknownField> $unknownFields) {
            this.transactionHash = Bytes.EMPTY;
            this.consensusTimestamp = null;
            this.transactionID = null;
            this.memo = "";
            this.transactionFee = 0L;
            this.body = TransactionRecordProtoCodec.BODY_UNSET;
            this.transferList = null;
            this.tokenTransferLists = Collections.emptyList();
            this.scheduleRef = null;
            this.assessedCustomFees = Collections.emptyList();
            this.automaticTokenAssociations = Collections.emptyList();
            this.parentConsensusTimestamp = null;
            this.alias = Bytes.EMPTY;
            this.ethereumHash = Bytes.EMPTY;
            this.paidStakingRewards = Collections.emptyList();
            this.entropy = TransactionRecordProtoCodec.ENTROPY_UNSET;
            this.evmAddress = Bytes.EMPTY;
            this.newPendingAirdrops = Collections.emptyList();
            this.highVolumePricingMultiplier = 0L;
            // The same unmodifiable-view wrapping as in the record constructor, applied before the
            // remaining fields are set.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.receipt = receipt;
            this.transactionHash = transactionHash != null ? transactionHash : Bytes.EMPTY;
            this.consensusTimestamp = consensusTimestamp;
            this.transactionID = transactionID;
            this.memo = memo != null ? memo : "";
            this.transactionFee = transactionFee;
            this.body = body;
            this.transferList = transferList;
            this.tokenTransferLists = tokenTransferLists == null ? Collections.emptyList() : tokenTransferLists;
            this.scheduleRef = scheduleRef;
            this.assessedCustomFees = assessedCustomFees == null ? Collections.emptyList() : assessedCustomFees;
            this.automaticTokenAssociations =
                    automaticTokenAssociations == null ? Collections.emptyList() : automaticTokenAssociations;
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            this.alias = alias != null ? alias : Bytes.EMPTY;
            this.ethereumHash = ethereumHash != null ? ethereumHash : Bytes.EMPTY;
            this.paidStakingRewards = paidStakingRewards == null ? Collections.emptyList() : paidStakingRewards;
            // Stored without a check, like body. A null here makes build() throw
            // NullPointerException.
            this.entropy = entropy;
            this.evmAddress = evmAddress != null ? evmAddress : Bytes.EMPTY;
            this.newPendingAirdrops = newPendingAirdrops == null ? Collections.emptyList() : newPendingAirdrops;
            this.highVolumePricingMultiplier = highVolumePricingMultiplier;
        }

        /**
         * Delegates to the constructor that takes the unknown fields, so the record gets them along
         * with its null and empty-value normalisation and its checks on body and entropy.
         */
        public TransactionRecord build() {
            // Each call builds a new record from the current values, so one builder can produce
            // several records. Those records share the list and Bytes references the builder holds
            // at that moment.
            return new TransactionRecord(
                    this.receipt,
                    this.transactionHash,
                    this.consensusTimestamp,
                    this.transactionID,
                    this.memo,
                    this.transactionFee,
                    this.body,
                    this.transferList,
                    this.tokenTransferLists,
                    this.scheduleRef,
                    this.assessedCustomFees,
                    this.automaticTokenAssociations,
                    this.parentConsensusTimestamp,
                    this.alias,
                    this.ethereumHash,
                    this.paidStakingRewards,
                    this.entropy,
                    this.evmAddress,
                    this.newPendingAirdrops,
                    this.highVolumePricingMultiplier,
                    this.$unknownFields);
        }

        /**
         * Accepts null, which makes the built record report no receipt.
         */
        public TransactionRecord.Builder receipt(@Nullable TransactionReceipt receipt) {
            this.receipt = receipt;
            return this;
        }

        /**
         * The nested builder is built immediately. Later changes to that builder do not reach this
         * record builder.
         */
        public TransactionRecord.Builder receipt(TransactionReceipt.Builder builder) {
            this.receipt = builder.build();
            return this;
        }

        public TransactionRecord.Builder transactionHash(@NonNull Bytes transactionHash) {
            // A null argument becomes Bytes.EMPTY, even though the parameter is marked NonNull.
            this.transactionHash = transactionHash != null ? transactionHash : Bytes.EMPTY;
            return this;
        }

        public TransactionRecord.Builder consensusTimestamp(@Nullable Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }

        /**
         * Same immediate build as receipt(Builder). Calling it with a null builder throws before
         * the field changes.
         */
        public TransactionRecord.Builder consensusTimestamp(Timestamp.Builder builder) {
            this.consensusTimestamp = builder.build();
            return this;
        }

        public TransactionRecord.Builder transactionID(@Nullable TransactionID transactionID) {
            this.transactionID = transactionID;
            return this;
        }

        public TransactionRecord.Builder transactionID(TransactionID.Builder builder) {
            // The nested build() runs before the assignment, so a failing nested build leaves this
            // builder's transactionID as it was.
            this.transactionID = builder.build();
            return this;
        }

        public TransactionRecord.Builder memo(@NonNull String memo) {
            // A null memo becomes the empty string, so the record never holds a null memo.
            this.memo = memo != null ? memo : "";
            return this;
        }

        /**
         * No range check. Negative fees are stored and encoded as given.
         */
        public TransactionRecord.Builder transactionFee(long transactionFee) {
            this.transactionFee = transactionFee;
            return this;
        }

        /**
         * Returns void, so unlike the setters it cannot be chained.
         */
        public void clearBody() {
            this.body = TransactionRecordProtoCodec.BODY_UNSET;
        }

        public TransactionRecord.Builder contractCallResult(@Nullable ContractFunctionResult contractCallResult) {
            // A null result is stored with kind CONTRACT_CALL_RESULT. After that,
            // hasContractCallResult() is true while contractCallResult() returns null and
            // contractCallResultOrThrow() throws.
            this.body = new OneOf(TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT, contractCallResult);
            return this;
        }

        /**
         * builder.build() runs first, so a null builder throws NullPointerException and the
         * earlier body stays in place.
         */
        public TransactionRecord.Builder contractCallResult(ContractFunctionResult.Builder builder) {
            this.body =
                    new OneOf(TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT, builder.build());
            return this;
        }

        public TransactionRecord.Builder contractCreateResult(@Nullable ContractFunctionResult contractCreateResult) {
            // Replaces whatever body was set before. Setting a create result drops any call
            // result, because both share the one oneof slot.
            this.body =
                    new OneOf(TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT, contractCreateResult);
            return this;
        }

        public TransactionRecord.Builder contractCreateResult(ContractFunctionResult.Builder builder) {
            // Same as the call-result overload: the nested builder is built now, and the result
            // replaces any body set earlier.
            this.body =
                    new OneOf(TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT, builder.build());
            return this;
        }

        public TransactionRecord.Builder transferList(@Nullable TransferList transferList) {
            // Accepts null, which means absent on the built record.
            this.transferList = transferList;
            return this;
        }

        public TransactionRecord.Builder transferList(TransferList.Builder builder) {
            this.transferList = builder.build();
            return this;
        }

        public TransactionRecord.Builder tokenTransferLists(@NonNull List<TokenTransferList> tokenTransferLists) {
            // A null list becomes an empty immutable list; a non-null list is kept by reference.
            this.tokenTransferLists = tokenTransferLists != null ? tokenTransferLists : Collections.emptyList();
            return this;
        }

        public TransactionRecord.Builder tokenTransferLists(TokenTransferList... values) {
            // List.of copies the array and throws NullPointerException if any element is null. The
            // List overload above accepts lists with null elements and keeps them as given.
            this.tokenTransferLists = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public TransactionRecord.Builder scheduleRef(@Nullable ScheduleID scheduleRef) {
            this.scheduleRef = scheduleRef;
            return this;
        }

        public TransactionRecord.Builder scheduleRef(ScheduleID.Builder builder) {
            this.scheduleRef = builder.build();
            return this;
        }

        public TransactionRecord.Builder assessedCustomFees(@NonNull List<AssessedCustomFee> assessedCustomFees) {
            // A null list becomes an empty immutable list, and a non-null list is stored by
            // reference, as in tokenTransferLists(List).
            this.assessedCustomFees = assessedCustomFees != null ? assessedCustomFees : Collections.emptyList();
            return this;
        }

        public TransactionRecord.Builder assessedCustomFees(AssessedCustomFee... values) {
            // Same List.of rules: the array is copied, and a null element is rejected.
            this.assessedCustomFees = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public TransactionRecord.Builder automaticTokenAssociations(
                @NonNull List<TokenAssociation> automaticTokenAssociations) {
            // Same reference-keeping rule: the caller's list ends up inside the record unless null
            // was passed.
            this.automaticTokenAssociations =
                    automaticTokenAssociations != null ? automaticTokenAssociations : Collections.emptyList();
            return this;
        }

        public TransactionRecord.Builder automaticTokenAssociations(TokenAssociation... values) {
            // Same List.of rules: the array is copied, and a null element is rejected.
            this.automaticTokenAssociations = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Accepts null. parentConsensusTimestamp is set independently of consensusTimestamp.
         */
        public TransactionRecord.Builder parentConsensusTimestamp(@Nullable Timestamp parentConsensusTimestamp) {
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            return this;
        }

        public TransactionRecord.Builder parentConsensusTimestamp(Timestamp.Builder builder) {
            this.parentConsensusTimestamp = builder.build();
            return this;
        }

        public TransactionRecord.Builder alias(@NonNull Bytes alias) {
            // A null alias becomes Bytes.EMPTY, matching what the record constructor would do with
            // it.
            this.alias = alias != null ? alias : Bytes.EMPTY;
            return this;
        }

        public TransactionRecord.Builder ethereumHash(@NonNull Bytes ethereumHash) {
            this.ethereumHash = ethereumHash != null ? ethereumHash : Bytes.EMPTY;
            return this;
        }

        public TransactionRecord.Builder paidStakingRewards(@NonNull List<AccountAmount> paidStakingRewards) {
            // Stored by reference. A null element inside the list is kept and later counts in
            // hashCode as a bare multiply by 31.
            this.paidStakingRewards = paidStakingRewards != null ? paidStakingRewards : Collections.emptyList();
            return this;
        }

        public TransactionRecord.Builder paidStakingRewards(AccountAmount... values) {
            // Same List.of rules: the array is copied, and a null element is rejected.
            this.paidStakingRewards = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Returns void, so it cannot be chained; entropy goes back to the UNSET OneOf.
         */
        public void clearEntropy() {
            // After this, the record's hasPrngBytes and hasPrngNumber both return false, and
            // protobufSize adds nothing for entropy.
            this.entropy = TransactionRecordProtoCodec.ENTROPY_UNSET;
        }

        /**
         * Unlike alias and the other Bytes setters, a null argument is not replaced with
         * Bytes.EMPTY. It is stored under kind PRNG_BYTES.
         */
        public TransactionRecord.Builder prngBytes(@NonNull Bytes prngBytes) {
            // Replaces any PRNG_NUMBER already set, since both share the entropy oneof.
            this.entropy = new OneOf(TransactionRecord.EntropyOneOfType.PRNG_BYTES, prngBytes);
            return this;
        }

        public TransactionRecord.Builder prngNumber(int prngNumber) {
            // The int is boxed to Integer, which is why prngNumber() on the record casts the value
            // back to Integer.
            this.entropy = new OneOf(TransactionRecord.EntropyOneOfType.PRNG_NUMBER, prngNumber);
            return this;
        }

        public TransactionRecord.Builder evmAddress(@NonNull Bytes evmAddress) {
            // Same Bytes.EMPTY replacement for null as alias and ethereumHash.
            this.evmAddress = evmAddress != null ? evmAddress : Bytes.EMPTY;
            return this;
        }

        public TransactionRecord.Builder newPendingAirdrops(@NonNull List<PendingAirdropRecord> newPendingAirdrops) {
            // Stored by reference, like the other List setters, so later changes by the caller
            // show up in records built afterwards.
            this.newPendingAirdrops = newPendingAirdrops != null ? newPendingAirdrops : Collections.emptyList();
            return this;
        }

        public TransactionRecord.Builder newPendingAirdrops(PendingAirdropRecord... values) {
            // A null array becomes an empty immutable list.
            this.newPendingAirdrops = values == null ? Collections.emptyList() : List.of(values);
            // Same List.of rules: the array is copied, and a null element is rejected.
            return this;
        }

        public TransactionRecord.Builder highVolumePricingMultiplier(long highVolumePricingMultiplier) {
            // No range check. Any long is stored, and only 0 matches the default that hashCode
            // skips.
            this.highVolumePricingMultiplier = highVolumePricingMultiplier;
            return this;
        }

        /**
         * Returns the builder's current value. These getters have no presence helpers, so callers
         * test for null themselves.
         */
        public TransactionReceipt receipt() {
            return this.receipt;
        }

        public Bytes transactionHash() {
            return this.transactionHash;
        }

        public Timestamp consensusTimestamp() {
            return this.consensusTimestamp;
        }

        public TransactionID transactionID() {
            return this.transactionID;
        }

        public String memo() {
            return this.memo;
        }

        public long transactionFee() {
            return this.transactionFee;
        }

        /**
         * May return null if null was passed to one of the argument constructors. Otherwise it
         * holds BODY_UNSET or a OneOf made by a body setter.
         */
        public OneOf<BodyOneOfType> body() {
            return this.body;
        }

        public TransferList transferList() {
            return this.transferList;
        }

        public List<TokenTransferList> tokenTransferLists() {
            // Returns the stored reference, so changes made through it also reach records built
            // afterwards.
            return this.tokenTransferLists;
        }

        public ScheduleID scheduleRef() {
            return this.scheduleRef;
        }

        public List<AssessedCustomFee> assessedCustomFees() {
            return this.assessedCustomFees;
        }

        public List<TokenAssociation> automaticTokenAssociations() {
            return this.automaticTokenAssociations;
        }

        public Timestamp parentConsensusTimestamp() {
            return this.parentConsensusTimestamp;
        }

        public Bytes alias() {
            return this.alias;
        }

        public Bytes ethereumHash() {
            return this.ethereumHash;
        }

        public List<AccountAmount> paidStakingRewards() {
            return this.paidStakingRewards;
        }

        public OneOf<EntropyOneOfType> entropy() {
            // May return null if null was passed to one of the argument constructors. Otherwise it
            // holds ENTROPY_UNSET or a OneOf made by prngBytes or prngNumber.
            return this.entropy;
        }

        public Bytes evmAddress() {
            return this.evmAddress;
        }

        public List<PendingAirdropRecord> newPendingAirdrops() {
            return this.newPendingAirdrops;
        }

        public long highVolumePricingMultiplier() {
            return this.highVolumePricingMultiplier;
        }
    }

    /**
     * Kinds of the body oneof. Each constant carries its protobuf field number and name, and the
     * static helpers convert between constants, numbers, strings and Integers.
     */
    public static enum BodyOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1, a value no protobuf field number can take, so it never collides with a
         * real field.
         */
        UNSET(-1, "UNSET"),
        /**
         * The protoName values are the camel-case field names that fromString accepts alongside
         * the constant names.
         */
        CONTRACT_CALL_RESULT(7, "contractCallResult"),
        CONTRACT_CREATE_RESULT(8, "contractCreateResult");

        private final int protoOrdinal;
        private final String protoName;

        private BodyOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Returns the field number: -1 for UNSET, 7 or 8 otherwise. toProtoOrdinal and compare
         * rely on this value.
         */
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        public String protoName() {
            return this.protoName;
        }

        /**
         * Any number other than 7 or 8 maps to UNSET instead of throwing, so an unrecognised field
         * number reads as "no body".
         */
        public static TransactionRecord.BodyOneOfType fromProtobufOrdinal(int ordinal) {
            TransactionRecord.BodyOneOfType type;
            switch (ordinal) {
                case 7:
                    type = CONTRACT_CALL_RESULT;
                    break;
                case 8:
                    type = CONTRACT_CREATE_RESULT;
                    break;
                default:
                    // For example 0, 9 and -1 all give UNSET. -1 is UNSET's own number, so UNSET
                    // round-trips through protoOrdinal and this method.
                    type = UNSET;
            }

            return type;
        }

        /**
         * Accepts either the protobuf field name or the enum constant name. Any other string
         * throws IllegalArgumentException, and a null name throws NullPointerException from the
         * switch.
         */
        public static TransactionRecord.BodyOneOfType fromString(String name) {
            TransactionRecord.BodyOneOfType type;
            switch (name) {
                case "contractCallResult":
                case "CONTRACT_CALL_RESULT":
                    type = CONTRACT_CALL_RESULT;
                    break;
                case "contractCreateResult":
                case "CONTRACT_CREATE_RESULT":
                    type = CONTRACT_CREATE_RESULT;
                    break;
                // UNSET is not accepted by name, so fromString("UNSET") throws, although
                // protoName() of UNSET returns "UNSET".
                default:
                    throw new IllegalArgumentException("Unknown token kyc status " + name);
            }

            return type;
        }

        public static TransactionRecord.BodyOneOfType fromObject(Object obj) {
            if (obj == null) {
                // 0 is neither 7 nor 8, so null always maps to UNSET.
                return fromProtobufOrdinal(0);
            } else {
                // Any object that is not already a BodyOneOfType, an Integer included, maps to
                // UNSET; it is not looked up by number.
                return obj instanceof TransactionRecord.BodyOneOfType pbjEnum ? pbjEnum : UNSET;
            }
        }

        /**
         * Maps each element through fromObject, so nulls and objects of other types become UNSET.
         * The result from toList() cannot be modified, and a null list throws
         * NullPointerException.
         */
        public static List<TransactionRecord.BodyOneOfType> fromObjects(List<?> list) {
            return list.stream()
                    .map(TransactionRecord.BodyOneOfType::fromObject)
                    .toList();
        }

        /**
         * An Integer is passed through unchecked, so numbers that match no constant are returned
         * as they are.
         */
        public static int toProtoOrdinal(Object obj) {
            // A null obj fails both instanceof tests and reaches the throw, where obj.getClass()
            // raises NullPointerException instead of the IllegalArgumentException.
            if (obj instanceof TransactionRecord.BodyOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                return i;
            } else {
                throw new IllegalArgumentException(
                        "Neither BodyOneOfType, nor Integer, but: " + obj.getClass().getName());
            }
        }

        /**
         * A null element or an object of another type stops the whole mapping with the exception
         * toProtoOrdinal throws.
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream()
                    .map(TransactionRecord.BodyOneOfType::toProtoOrdinal)
                    .toList();
        }

        /**
         * Orders values by protobuf number. Nulls sort before non-null values, and an enum
         * constant and an Integer may be compared against each other.
         */
        public static int compare(Object o1, Object o2) {
            if (o1 instanceof TransactionRecord.BodyOneOfType e1
                    && o2 instanceof TransactionRecord.BodyOneOfType e2) {
                // Two enum constants compare by declaration order. That matches protobuf number
                // order only because the constants are declared in ascending order (-1, 7, 8), so
                // reordering them changes the result.
                return e1.compareTo(e2);
            } else if ((o1 == null) && (o2 == null)) {
                // Two nulls are equal, which keeps the ordering consistent when a list holds
                // several nulls.
                return 0;
            } else if ((o1 == null) && (o2 != null)) {
                // Nulls first: compare(null, UNSET) returns -1, even though UNSET's number is -1.
                return -1;
            } else if ((o1 != null) && (o2 == null)) {
                return 1;
            } else {
                // Mixed case: CONTRACT_CALL_RESULT against Integer 8 compares 7 with 8 and returns
                // a negative value.
                int i1;
                // Reached only when both arguments are non-null and not both enum constants, for
                // example two Integers, or one Integer and one constant.
                if (o1 instanceof TransactionRecord.BodyOneOfType e) {
                    i1 = e.protoOrdinal();
                } else if (o1 instanceof Integer i) {
                    i1 = i;
                } else {
                    throw new IllegalArgumentException("o1 is neither BodyOneOfType, nor Integer. It's: "
                            + o1.getClass().getName());
                }

                int i2;
                if (o2 instanceof TransactionRecord.BodyOneOfType e) {
                    i2 = e.protoOrdinal();
                } else if (o2 instanceof Integer i) {
                    i2 = i;
                } else {
                    throw new IllegalArgumentException("o2 is neither BodyOneOfType, nor Integer. It's: "
                            + o2.getClass().getName());
                }

                // Integer.compare cannot overflow the way subtracting the two numbers could.
                // Comparing Integer.MIN_VALUE with 1 still gives a negative result.
                return Integer.compare(i1, i2);
            }
        }
    }

    /**
     * Kinds of the entropy oneof, with the same conversion helpers as BodyOneOfType but numbers 19
     * and 20.
     */
    public static enum EntropyOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET again uses -1, so its number cannot clash with 19 or 20.
         */
        UNSET(-1, "UNSET"),
        /**
         * These numbers are the ones fromProtobufOrdinal maps back, so changing one here means
         * changing it there as well.
         */
        PRNG_BYTES(19, "prng_bytes"),
        /**
         * These protoNames use underscores, unlike the body kinds' camel-case names. fromString
         * accepts exactly these spellings and the constant names.
         */
        PRNG_NUMBER(20, "prng_number");

        private final int protoOrdinal;
        private final String protoName;

        private EntropyOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        public String protoName() {
            return this.protoName;
        }

        /**
         * Any number other than 19 or 20 maps to UNSET instead of throwing.
         */
        public static TransactionRecord.EntropyOneOfType fromProtobufOrdinal(int ordinal) {
            TransactionRecord.EntropyOneOfType type;
            switch (ordinal) {
                case 19:
                    type = PRNG_BYTES;
                    break;
                case 20:
                    type = PRNG_NUMBER;
                    break;
                default:
                    // So fromProtobufOrdinal(7) on this enum gives UNSET, even though 7 is a body
                    // field number.
                    type = UNSET;
            }

            return type;
        }

        /**
         * Accepts either the protobuf field name or the enum constant name. Any other string
         * throws IllegalArgumentException, and null throws NullPointerException.
         */
        public static TransactionRecord.EntropyOneOfType fromString(String name) {
            TransactionRecord.EntropyOneOfType type;
            switch (name) {
                case "prng_bytes":
                case "PRNG_BYTES":
                    type = PRNG_BYTES;
                    break;
                case "prng_number":
                case "PRNG_NUMBER":
                    type = PRNG_NUMBER;
                    break;
                // UNSET, and a body name such as contractCallResult, are both rejected here with
                // IllegalArgumentException.
                default:
                    throw new IllegalArgumentException("Unknown token kyc status " + name);
            }

            return type;
        }

        public static TransactionRecord.EntropyOneOfType fromObject(Object obj) {
            if (obj == null) {
                // 0 matches neither 19 nor 20, so null always maps to UNSET.
                return fromProtobufOrdinal(0);
            } else {
                // Objects that are not an EntropyOneOfType, an Integer included, map to UNSET.
                return obj instanceof TransactionRecord.EntropyOneOfType pbjEnum ? pbjEnum : UNSET;
            }
        }

        /**
         * Each element goes through fromObject, so nulls and objects of other types become UNSET.
         * A null list throws NullPointerException.
         */
        public static List<TransactionRecord.EntropyOneOfType> fromObjects(List<?> list) {
            return list.stream()
                    .map(TransactionRecord.EntropyOneOfType::fromObject)
                    .toList();
        }

        /**
         * An Integer is passed through unchecked, even if no constant uses that number.
         */
        public static int toProtoOrdinal(Object obj) {
            // As in the body enum, a null argument reaches the throw below and fails on
            // obj.getClass() with NullPointerException.
            if (obj instanceof TransactionRecord.EntropyOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                return i;
            } else {
                throw new IllegalArgumentException(
                        "Neither EntropyOneOfType, nor Integer, but: " + obj.getClass().getName());
            }
        }

        /**
         * One bad element aborts the whole list with the exception from toProtoOrdinal.
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream()
                    .map(TransactionRecord.EntropyOneOfType::toProtoOrdinal)
                    .toList();
        }

        /**
         * Same ordering rules as the body enum: nulls sort first, and enum constants and Integers
         * compare by protobuf number.
         */
        public static int compare(Object o1, Object o2) {
            if (o1 instanceof TransactionRecord.EntropyOneOfType e1
                    && o2 instanceof TransactionRecord.EntropyOneOfType e2) {
                // Declaration order (-1, 19, 20) matches protobuf number order, so two constants
                // compare consistently with the mixed case below.
                return e1.compareTo(e2);
            } else if ((o1 == null) && (o2 == null)) {
                return 0;
            } else if ((o1 == null) && (o2 != null)) {
                // Nulls sort before every non-null value, including Integers smaller than -1.
                return -1;
            } else if ((o1 != null) && (o2 == null)) {
                return 1;
            } else {
                // Mixed case: PRNG_BYTES against Integer 20 compares 19 with 20 and returns a
                // negative value.
                int i1;
                if (o1 instanceof TransactionRecord.EntropyOneOfType e) {
                    i1 = e.protoOrdinal();
                } else if (o1 instanceof Integer i) {
                    i1 = i;
                } else {
                    throw new IllegalArgumentException("o1 is neither EntropyOneOfType, nor Integer. It's: "
                            + o1.getClass().getName());
                }

                int i2;
                if (o2 instanceof TransactionRecord.EntropyOneOfType e) {
                    i2 = e.protoOrdinal();
                } else if (o2 instanceof Integer i) {
                    i2 = i;
                } else {
                    throw new IllegalArgumentException("o2 is neither EntropyOneOfType, nor Integer. It's: "
                            + o2.getClass().getName());
                }

                // Integer.compare avoids overflow for extreme Integer inputs, just as in the body
                // enum.
                return Integer.compare(i1, i2);
            }
        }
    }
}
