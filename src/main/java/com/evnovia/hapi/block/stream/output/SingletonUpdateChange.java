package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.SingletonUpdateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.SingletonUpdateChangeProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.SingletonUpdateChangeSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifestConstruction;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.entity.EntityCounts;
import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.state.token.NodePayments;
import com.evnovia.hapi.node.state.token.NodeRewards;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.PlatformState;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A change to a singleton piece of state.<br/>
 * The new value is held in a PBJ OneOf that covers all possible singleton value types.
 */
public final class SingletonUpdateChange {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<SingletonUpdateChange> PROTOBUF = new SingletonUpdateChangeProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<SingletonUpdateChange> JSON = new SingletonUpdateChangeJsonCodec();

    /**
     * A {@link SingletonUpdateChange} object with <strong>all</strong> fields set
     * to their respective default value.
     */
    public static final SingletonUpdateChange DEFAULT = newBuilder().build();

    /**
     * New singleton value
     */
    @NonNull
    private final OneOf<NewValueOneOfType> newValue;

    /**
     * Cached hash code
     */
    private int $hashCode = -1;

    /**
     * Cached size in bytes
     */
    private int $protobufEncodedSize = -1;

    /**
     * List of all unknown encodable elements found while parsing this object.
     * <p>
     * This list is unmodifiable, or null if there are none.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Bean constructor.
     *
     * @param newValue New singleton value
     */
    public SingletonUpdateChange(@NonNull OneOf<NewValueOneOfType> newValue) {
        // Initialize reserved unknown fields
        this.$unknownFields = null;

        // Enforce PBJ invariants
        if (newValue == null) {
            // This check comes first because every later line calls newValue.kind().
            throw new NullPointerException("Parameter 'newValue' must be supplied and can not be null");
        }
        // Check primitives and special types
        if (newValue.kind() == NewValueOneOfType.ENTITY_NUMBER_VALUE && newValue.value() == null) {
            // A null value under ENTITY_NUMBER_VALUE, BYTES_VALUE or STRING_VALUE is rewritten to
            // UNSET, so for these three scalar kinds hasX() being true always means the value is
            // non-null. Message kinds get no such rewrite. With blockInfoValue((BlockInfo) null)
            // the kind stays BLOCK_INFO_VALUE and the value stays null, so hasBlockInfoValue() is
            // true while blockInfoValue() returns null.
            newValue = new OneOf<>(NewValueOneOfType.UNSET, null);
        }
        if (newValue.kind() == NewValueOneOfType.BYTES_VALUE && newValue.value() == null) {
            newValue = new OneOf<>(NewValueOneOfType.UNSET, null);
        }
        if (newValue.kind() == NewValueOneOfType.STRING_VALUE && newValue.value() == null) {
            newValue = new OneOf<>(NewValueOneOfType.UNSET, null);
        }

        // Normalize the immutable fields
        this.newValue = newValue;
    }

    /**
     * Protobuf friendly constructor.
     *
     * @param newValue New singleton value
     * @param $unknownFields All unknown fields collected while parsing protobuf
     */
    public SingletonUpdateChange(
            @NonNull OneOf<NewValueOneOfType> newValue, @Nullable final List<UnknownField> $unknownFields) {
        // Create/assign reserved unknown fields
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

        // Enforce PBJ invariants
        if (newValue == null) {
            // Same rule as the bean constructor: a null OneOf is rejected, not replaced by UNSET.
            throw new NullPointerException("Parameter 'newValue' must be supplied and can not be null");
        }
        // Check primitives and special types
        if (newValue.kind() == NewValueOneOfType.ENTITY_NUMBER_VALUE && newValue.value() == null) {
            // Same null-to-UNSET rewrite as the bean constructor. The two constructors must apply
            // the same rules, because only this one keeps unknown fields.
            newValue = new OneOf<>(NewValueOneOfType.UNSET, null);
        }
        if (newValue.kind() == NewValueOneOfType.BYTES_VALUE && newValue.value() == null) {
            newValue = new OneOf<>(NewValueOneOfType.UNSET, null);
        }
        if (newValue.kind() == NewValueOneOfType.STRING_VALUE && newValue.value() == null) {
            newValue = new OneOf<>(NewValueOneOfType.UNSET, null);
        }

        // Normalize the immutable fields
        this.newValue = newValue;
    }

    /**
     * Record accessor for field newValue
     *
     * @return Value for field 'newValue'
     */
    @NonNull
    public OneOf<NewValueOneOfType> newValue() {
        // After a null entity number, bytes or string is passed at construction, this returns the
        // UNSET OneOf, not the one that was passed in.
        return newValue;
    }

    /**
     * Get all unknown fields.
     *
     * @return an unmodifiable view of all unknown fields, or an immutable empty
     * list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Collections.emptyList() is shared and immutable. A non-null list is the unmodifiable
        // view wrapped in the constructor, so later changes to the list the caller passed in show
        // through here.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes needed to represent this value as protobuf bytes.  Note that the size is cached, so
     * that subsequent calls are much faster.
     *
     * @return The number of bytes needed to represent this object as protobuf bytes
     */
    public int protobufSize() {
        // -1 means "not yet computed". A real size is a sum of non-negative byte counts, so the
        // first call fills the cache and later calls return it.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // These are separate ifs rather than else-ifs, but kind() holds a single value, so at
            // most one branch adds to the size. An UNSET value adds nothing, so DEFAULT with no
            // unknown fields has size 0.
            if (newValue.kind() == NewValueOneOfType.BLOCK_INFO_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.BLOCK_INFO_VALUE,
                        newValue.as(),
                        BlockInfo.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.CONGESTION_LEVEL_STARTS_VALUE,
                        newValue.as(),
                        CongestionLevelStarts.PROTOBUF);
            }
            // newValue.as() is non-null in this branch, because the constructor has already turned
            // a null entity number into UNSET.
            if (newValue.kind() == NewValueOneOfType.ENTITY_NUMBER_VALUE) {
                _size += ProtoWriterTools.sizeOfOptionalLong(
                        SingletonUpdateChangeSchema.ENTITY_NUMBER_VALUE,
                        newValue.as());
            }
            if (newValue.kind() == NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.EXCHANGE_RATE_SET_VALUE,
                        newValue.as(),
                        ExchangeRateSet.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.NETWORK_STAKING_REWARDS_VALUE,
                        newValue.as(),
                        NetworkStakingRewards.PROTOBUF);
            }
            // The Bytes value is non-null here for the same reason as the entity number.
            if (newValue.kind() == NewValueOneOfType.BYTES_VALUE) {
                _size += ProtoWriterTools.sizeOfOptionalBytes(
                        SingletonUpdateChangeSchema.BYTES_VALUE,
                        newValue.as());
            }
            // The String value is non-null here for the same reason as the entity number.
            if (newValue.kind() == NewValueOneOfType.STRING_VALUE) {
                _size += ProtoWriterTools.sizeOfOptionalString(
                        SingletonUpdateChangeSchema.STRING_VALUE,
                        newValue.as());
            }
            if (newValue.kind() == NewValueOneOfType.RUNNING_HASHES_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.RUNNING_HASHES_VALUE,
                        newValue.as(),
                        RunningHashes.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                        newValue.as(),
                        ThrottleUsageSnapshots.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.TIMESTAMP_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.TIMESTAMP_VALUE,
                        newValue.as(),
                        Timestamp.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.BLOCK_STREAM_INFO_VALUE,
                        newValue.as(),
                        BlockStreamInfo.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.PLATFORM_STATE_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.PLATFORM_STATE_VALUE,
                        newValue.as(),
                        PlatformState.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.ROSTER_STATE_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.ROSTER_STATE_VALUE,
                        newValue.as(),
                        RosterState.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.HINTS_CONSTRUCTION_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.HINTS_CONSTRUCTION_VALUE,
                        newValue.as(),
                        HintsConstruction.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.ENTITY_COUNTS_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.ENTITY_COUNTS_VALUE,
                        newValue.as(),
                        EntityCounts.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.HISTORY_PROOF_CONSTRUCTION_VALUE,
                        newValue.as(),
                        HistoryProofConstruction.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.CRS_STATE_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.CRS_STATE_VALUE,
                        newValue.as(),
                        CRSState.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.NODE_REWARDS_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.NODE_REWARDS_VALUE,
                        newValue.as(),
                        NodeRewards.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.NODE_PAYMENTS_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.NODE_PAYMENTS_VALUE,
                        newValue.as(),
                        NodePayments.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.NODE_ID_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.NODE_ID_VALUE,
                        newValue.as(),
                        NodeId.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.CLPR_LEDGER_CONFIGURATION_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.CLPR_LEDGER_CONFIGURATION_VALUE,
                        newValue.as(),
                        ClprLedgerConfiguration.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.CLPR_ENDPOINT_MANIFEST_VALUE,
                        newValue.as(),
                        ClprEndpointManifest.PROTOBUF);
            }
            if (newValue.kind() == NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SingletonUpdateChangeSchema.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE,
                        newValue.as(),
                        ClprEndpointManifestConstruction.PROTOBUF);
            }
            // Add any unknown fields
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is (field << 3) | wire type, with the wire type taken from the
                    // enum's ordinal. That enum's declaration order therefore has to follow the
                    // protobuf wire type numbers. For field 21 with wire type 2 the tag is 21 * 8
                    // + 2 = 170; since that is at least 128, it takes two varint bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException if a field's byte length exceeds
                    // Integer.MAX_VALUE, rather than wrapping into a negative size.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override the hashCode method.
     */
    @Override
    public int hashCode() {
        // -1 means "not yet computed". If the mixed result happens to be exactly -1, the cache
        // never holds and the hash is recomputed on each call, giving the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // An unset value leaves result at 1, so a record with no value and no unknown fields
            // hashes the same as DEFAULT. newValue is non-null after either constructor; this test
            // only guards the equals call.
            if (newValue != null && !newValue.equals(DEFAULT.newValue)) {
                result = 31 * result + this.newValue.hashCode();
            }
            // In case there are unknown fields, include them in the hashcode
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Unknown fields enter the hash in list order, which matches the
                    // order-sensitive List.equals used in equals. A null list and an empty list
                    // both add nothing.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits of the result
            long hashCode = result;
            // The mixing is done in a long so bits carried out by the left shifts survive until
            // the later right shifts fold them back down.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The narrowing cast keeps only the low 32 bits of the mixed long.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override the equality check and perform field-by-field equality comparison.
     *
     * @param that the other object to compare this instance to
     * @return {@code true} if {@code that} equals this, otherwise {@code false}
     */
    @Override
    public boolean equals(final Object that) {
        // getClass() is used rather than instanceof, so only exact SingletonUpdateChange instances
        // can be equal.
        if ((that == null) || (getClass() != that.getClass())) {
            return false;
        }
        final SingletonUpdateChange thatObj = (SingletonUpdateChange) that;

        // Check the hash code, if it is available
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }

        if (this.newValue == null && thatObj.newValue != null) {
            return false;
        }
        if (this.newValue != null && !this.newValue.equals(thatObj.newValue)) {
            return false;
        }

        // Compare unknown fields
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            // The size test is a quick exit before the element-by-element List.equals below.
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            // A null list and an empty list count as equal. This matches hashCode, where neither
            // changes the result.
            return false;
        }

        return true;
    }

    /**
     * Override toString to provide a debug friendly version.
     */
    @Override
    public String toString() {
        // $ufstr stays null when there are no unknown fields, so the output is just
        // "SingletonUpdateChange[newValue=...]" with no trailing comma.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            var sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                // The separator goes before every unknown field except the first.
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "SingletonUpdateChange[" + "newValue=" + newValue + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Getter for field newValue, AKA blockInfoValue.
     *
     * @return {@link BlockInfo} - BlockInfo (NewValueOneOfType.BLOCK_INFO_VALUE) setting, or null if unset.
     */
    @Nullable
    public BlockInfo blockInfoValue() {
        // The cast assumes the OneOf value matches its kind. The public constructors accept any
        // OneOf, so one built with kind BLOCK_INFO_VALUE and a value of another type fails here
        // with ClassCastException, not at construction.
        return newValue.kind() == NewValueOneOfType.BLOCK_INFO_VALUE ? (BlockInfo) newValue.value() : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'blockInfoValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'blockInfoValue' variant, otherwise false.
     */
    public boolean hasBlockInfoValue() {
        return newValue.kind() == NewValueOneOfType.BLOCK_INFO_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA blockInfoValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'blockInfoValue'.
     * @return {@link BlockInfo} - BlockInfo (NewValueOneOfType.BLOCK_INFO_VALUE) setting, or the
     * provided defaultValue if not set.
     */
    public BlockInfo blockInfoValueOrElse(@NonNull final BlockInfo defaultValue) {
        // The default is returned only when another kind is set. With kind BLOCK_INFO_VALUE and a
        // null value this returns null, not defaultValue.
        return hasBlockInfoValue() ? blockInfoValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA blockInfoValue.
     *
     * @return {@link BlockInfo} - BlockInfo (NewValueOneOfType.BLOCK_INFO_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'blockInfoValue'
     */
    @NonNull
    public BlockInfo blockInfoValueOrThrow() {
        // Throws NullPointerException both when another kind is set and when this kind is set with
        // a null value.
        return Objects.requireNonNull(blockInfoValue(), "Field blockInfoValue is null");
    }

    /**
     * Getter for field newValue, AKA congestionLevelStartsValue.
     *
     * @return {@link CongestionLevelStarts} - CongestionLevelStarts
     * (NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) setting, or null if unset.
     */
    @Nullable
    public CongestionLevelStarts congestionLevelStartsValue() {
        // Like every message kind, this can return null even while hasCongestionLevelStartsValue()
        // is true, if the setter was given null.
        return newValue.kind() == NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE
                ? (CongestionLevelStarts) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'congestionLevelStartsValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'congestionLevelStartsValue' variant, otherwise false.
     */
    public boolean hasCongestionLevelStartsValue() {
        // For a message kind this is true even when the kind was set with a null value; callers
        // needing a value should also check the getter's result.
        return newValue.kind() == NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA congestionLevelStartsValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'congestionLevelStartsValue'.
     * @return {@link CongestionLevelStarts} - CongestionLevelStarts
     * (NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) setting, or the provided defaultValue if not set.
     */
    public CongestionLevelStarts congestionLevelStartsValueOrElse(
            @NonNull final CongestionLevelStarts defaultValue) {
        return hasCongestionLevelStartsValue() ? congestionLevelStartsValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA congestionLevelStartsValue.
     *
     * @return {@link CongestionLevelStarts} - CongestionLevelStarts
     * (NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) setting, or a null pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'congestionLevelStartsValue'
     */
    @NonNull
    public CongestionLevelStarts congestionLevelStartsValueOrThrow() {
        return Objects.requireNonNull(congestionLevelStartsValue(),
                "Field congestionLevelStartsValue is null");
    }

    /**
     * Getter for field newValue, AKA entityNumberValue.
     *
     * @return {@link Long} - Long (NewValueOneOfType.ENTITY_NUMBER_VALUE) setting, or null if unset.
     */
    @Nullable
    public Long entityNumberValue() {
        // Non-null whenever hasEntityNumberValue() is true, because the constructor turns a null
        // entity number into UNSET.
        return newValue.kind() == NewValueOneOfType.ENTITY_NUMBER_VALUE ? (Long) newValue.value() : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'entityNumberValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'entityNumberValue' variant, otherwise false.
     */
    public boolean hasEntityNumberValue() {
        return newValue.kind() == NewValueOneOfType.ENTITY_NUMBER_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA entityNumberValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'entityNumberValue'.
     * @return {@link Long} - Long (NewValueOneOfType.ENTITY_NUMBER_VALUE) setting, or the provided
     * defaultValue if not set.
     */
    public Long entityNumberValueOrElse(@NonNull final Long defaultValue) {
        // The entity number is never null under its own kind, so this returns null only if
        // defaultValue itself is null.
        return hasEntityNumberValue() ? entityNumberValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA entityNumberValue.
     *
     * @return {@link Long} - Long (NewValueOneOfType.ENTITY_NUMBER_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'entityNumberValue'
     */
    @NonNull
    public Long entityNumberValueOrThrow() {
        return Objects.requireNonNull(entityNumberValue(), "Field entityNumberValue is null");
    }

    /**
     * Getter for field newValue, AKA exchangeRateSetValue.
     *
     * @return {@link ExchangeRateSet} - ExchangeRateSet
     * (NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) setting, or null if unset.
     */
    @Nullable
    public ExchangeRateSet exchangeRateSetValue() {
        return newValue.kind() == NewValueOneOfType.EXCHANGE_RATE_SET_VALUE
                ? (ExchangeRateSet) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'exchangeRateSetValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'exchangeRateSetValue' variant, otherwise false.
     */
    public boolean hasExchangeRateSetValue() {
        return newValue.kind() == NewValueOneOfType.EXCHANGE_RATE_SET_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA exchangeRateSetValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'exchangeRateSetValue'.
     * @return {@link ExchangeRateSet} - ExchangeRateSet
     * (NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) setting, or the provided defaultValue if not set.
     */
    public ExchangeRateSet exchangeRateSetValueOrElse(
            @NonNull final ExchangeRateSet defaultValue) {
        return hasExchangeRateSetValue() ? exchangeRateSetValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA exchangeRateSetValue.
     *
     * @return {@link ExchangeRateSet} - ExchangeRateSet
     * (NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) setting, or a null pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'exchangeRateSetValue'
     */
    @NonNull
    public ExchangeRateSet exchangeRateSetValueOrThrow() {
        return Objects.requireNonNull(exchangeRateSetValue(),
                "Field exchangeRateSetValue is null");
    }

    /**
     * Getter for field newValue, AKA networkStakingRewardsValue.
     *
     * @return {@link NetworkStakingRewards} - NetworkStakingRewards
     * (NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) setting, or null if unset.
     */
    @Nullable
    public NetworkStakingRewards networkStakingRewardsValue() {
        return newValue.kind() == NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE
                ? (NetworkStakingRewards) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'networkStakingRewardsValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'networkStakingRewardsValue' variant, otherwise false.
     */
    public boolean hasNetworkStakingRewardsValue() {
        return newValue.kind() == NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA networkStakingRewardsValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'networkStakingRewardsValue'.
     * @return {@link NetworkStakingRewards} - NetworkStakingRewards
     * (NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) setting, or the provided defaultValue if not set.
     */
    public NetworkStakingRewards networkStakingRewardsValueOrElse(
            @NonNull final NetworkStakingRewards defaultValue) {
        return hasNetworkStakingRewardsValue() ? networkStakingRewardsValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA networkStakingRewardsValue.
     *
     * @return {@link NetworkStakingRewards} - NetworkStakingRewards
     * (NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) setting, or a null pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'networkStakingRewardsValue'
     */
    @NonNull
    public NetworkStakingRewards networkStakingRewardsValueOrThrow() {
        return Objects.requireNonNull(networkStakingRewardsValue(),
                "Field networkStakingRewardsValue is null");
    }

    /**
     * Getter for field newValue, AKA bytesValue.
     *
     * @return {@link Bytes} - Bytes (NewValueOneOfType.BYTES_VALUE) setting, or null if unset.
     */
    @Nullable
    public Bytes bytesValue() {
        // As with the entity number, a Bytes value is non-null whenever BYTES_VALUE is the kind.
        return newValue.kind() == NewValueOneOfType.BYTES_VALUE ? (Bytes) newValue.value() : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'bytesValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'bytesValue' variant, otherwise false.
     */
    public boolean hasBytesValue() {
        return newValue.kind() == NewValueOneOfType.BYTES_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA bytesValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'bytesValue'.
     * @return {@link Bytes} - Bytes (NewValueOneOfType.BYTES_VALUE) setting, or the provided
     * defaultValue if not set.
     */
    public Bytes bytesValueOrElse(@NonNull final Bytes defaultValue) {
        return hasBytesValue() ? bytesValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA bytesValue.
     *
     * @return {@link Bytes} - Bytes (NewValueOneOfType.BYTES_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'bytesValue'
     */
    @NonNull
    public Bytes bytesValueOrThrow() {
        return Objects.requireNonNull(bytesValue(), "Field bytesValue is null");
    }

    /**
     * Getter for field newValue, AKA stringValue.
     *
     * @return {@link String} - String (NewValueOneOfType.STRING_VALUE) setting, or null if unset.
     */
    @Nullable
    public String stringValue() {
        // Non-null whenever STRING_VALUE is the kind. Only a null string is rewritten to UNSET;
        // other strings keep this kind.
        return newValue.kind() == NewValueOneOfType.STRING_VALUE ? (String) newValue.value() : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'stringValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'stringValue' variant, otherwise false.
     */
    public boolean hasStringValue() {
        return newValue.kind() == NewValueOneOfType.STRING_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA stringValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'stringValue'.
     * @return {@link String} - String (NewValueOneOfType.STRING_VALUE) setting, or the provided
     * defaultValue if not set.
     */
    public String stringValueOrElse(@NonNull final String defaultValue) {
        return hasStringValue() ? stringValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA stringValue.
     *
     * @return {@link String} - String (NewValueOneOfType.STRING_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'stringValue'
     */
    @NonNull
    public String stringValueOrThrow() {
        return Objects.requireNonNull(stringValue(), "Field stringValue is null");
    }

    /**
     * Getter for field newValue, AKA runningHashesValue.
     *
     * @return {@link RunningHashes} - RunningHashes
     * (NewValueOneOfType.RUNNING_HASHES_VALUE) setting, or null if unset.
     */
    @Nullable
    public RunningHashes runningHashesValue() {
        return newValue.kind() == NewValueOneOfType.RUNNING_HASHES_VALUE
                ? (RunningHashes) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'runningHashesValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'runningHashesValue' variant, otherwise false.
     */
    public boolean hasRunningHashesValue() {
        return newValue.kind() == NewValueOneOfType.RUNNING_HASHES_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA runningHashesValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'runningHashesValue'.
     * @return {@link RunningHashes} - RunningHashes
     * (NewValueOneOfType.RUNNING_HASHES_VALUE) setting, or the provided defaultValue if not set.
     */
    public RunningHashes runningHashesValueOrElse(
            @NonNull final RunningHashes defaultValue) {
        return hasRunningHashesValue() ? runningHashesValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA runningHashesValue.
     *
     * @return {@link RunningHashes} - RunningHashes
     * (NewValueOneOfType.RUNNING_HASHES_VALUE) setting, or a null pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'runningHashesValue'
     */
    @NonNull
    public RunningHashes runningHashesValueOrThrow() {
        return Objects.requireNonNull(runningHashesValue(),
                "Field runningHashesValue is null");
    }

    /**
     * Getter for field newValue, AKA throttleUsageSnapshotsValue.
     *
     * @return {@link ThrottleUsageSnapshots} - ThrottleUsageSnapshots
     * (NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) setting, or null if unset.
     */
    @Nullable
    public ThrottleUsageSnapshots throttleUsageSnapshotsValue() {
        return newValue.kind() == NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE
                ? (ThrottleUsageSnapshots) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'throttleUsageSnapshotsValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'throttleUsageSnapshotsValue' variant, otherwise false.
     */
    public boolean hasThrottleUsageSnapshotsValue() {
        return newValue.kind() == NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA throttleUsageSnapshotsValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'throttleUsageSnapshotsValue'.
     * @return {@link ThrottleUsageSnapshots} - ThrottleUsageSnapshots
     * (NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) setting, or the provided defaultValue if not set.
     */
    public ThrottleUsageSnapshots throttleUsageSnapshotsValueOrElse(
            @NonNull final ThrottleUsageSnapshots defaultValue) {
        return hasThrottleUsageSnapshotsValue() ? throttleUsageSnapshotsValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA throttleUsageSnapshotsValue.
     *
     * @return {@link ThrottleUsageSnapshots} - ThrottleUsageSnapshots
     * (NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) setting, or a null pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'throttleUsageSnapshotsValue'
     */
    @NonNull
    public ThrottleUsageSnapshots throttleUsageSnapshotsValueOrThrow() {
        return Objects.requireNonNull(throttleUsageSnapshotsValue(),
                "Field throttleUsageSnapshotsValue is null");
    }

    /**
     * Getter for field newValue, AKA timestampValue.
     *
     * @return {@link Timestamp} - Timestamp (NewValueOneOfType.TIMESTAMP_VALUE) setting, or null if unset.
     */
    @Nullable
    public Timestamp timestampValue() {
        return newValue.kind() == NewValueOneOfType.TIMESTAMP_VALUE ? (Timestamp) newValue.value() : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'timestampValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'timestampValue' variant, otherwise false.
     */
    public boolean hasTimestampValue() {
        return newValue.kind() == NewValueOneOfType.TIMESTAMP_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA timestampValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'timestampValue'.
     * @return {@link Timestamp} - Timestamp (NewValueOneOfType.TIMESTAMP_VALUE) setting, or the
     * provided defaultValue if not set.
     */
    public Timestamp timestampValueOrElse(@NonNull final Timestamp defaultValue) {
        return hasTimestampValue() ? timestampValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA timestampValue.
     *
     * @return {@link Timestamp} - Timestamp (NewValueOneOfType.TIMESTAMP_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'timestampValue'
     */
    @NonNull
    public Timestamp timestampValueOrThrow() {
        return Objects.requireNonNull(timestampValue(), "Field timestampValue is null");
    }

    /**
     * Getter for field newValue, AKA blockStreamInfoValue.
     *
     * @return {@link BlockStreamInfo} - BlockStreamInfo
     * (NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) setting, or null if unset.
     */
    @Nullable
    public BlockStreamInfo blockStreamInfoValue() {
        return newValue.kind() == NewValueOneOfType.BLOCK_STREAM_INFO_VALUE
                ? (BlockStreamInfo) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'blockStreamInfoValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'blockStreamInfoValue' variant, otherwise false.
     */
    public boolean hasBlockStreamInfoValue() {
        return newValue.kind() == NewValueOneOfType.BLOCK_STREAM_INFO_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA blockStreamInfoValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'blockStreamInfoValue'.
     * @return {@link BlockStreamInfo} - BlockStreamInfo
     * (NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) setting, or the provided defaultValue if not set.
     */
    public BlockStreamInfo blockStreamInfoValueOrElse(
            @NonNull final BlockStreamInfo defaultValue) {
        return hasBlockStreamInfoValue() ? blockStreamInfoValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA blockStreamInfoValue.
     *
     * @return {@link BlockStreamInfo} - BlockStreamInfo
     * (NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) setting, or a null pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'blockStreamInfoValue'
     */
    @NonNull
    public BlockStreamInfo blockStreamInfoValueOrThrow() {
        return Objects.requireNonNull(blockStreamInfoValue(),
                "Field blockStreamInfoValue is null");
    }

    /**
     * Getter for field newValue, AKA platformStateValue.
     *
     * @return {@link PlatformState} - PlatformState (NewValueOneOfType.PLATFORM_STATE_VALUE) setting, or null if unset.
     */
    @Nullable
    public PlatformState platformStateValue() {
        return newValue.kind() == NewValueOneOfType.PLATFORM_STATE_VALUE
                ? (PlatformState) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'platformStateValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'platformStateValue' variant, otherwise false.
     */
    public boolean hasPlatformStateValue() {
        return newValue.kind() == NewValueOneOfType.PLATFORM_STATE_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA platformStateValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'platformStateValue'.
     * @return {@link PlatformState} - PlatformState (NewValueOneOfType.PLATFORM_STATE_VALUE) setting, or
     * the provided defaultValue if not set.
     */
    public PlatformState platformStateValueOrElse(@NonNull final PlatformState defaultValue) {
        return hasPlatformStateValue() ? platformStateValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA platformStateValue.
     *
     * @return {@link PlatformState} - PlatformState (NewValueOneOfType.PLATFORM_STATE_VALUE) setting, or
     * a null pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'platformStateValue'
     */
    @NonNull
    public PlatformState platformStateValueOrThrow() {
        return Objects.requireNonNull(platformStateValue(), "Field platformStateValue is null");
    }

    /**
     * Getter for field newValue, AKA rosterStateValue.
     *
     * @return {@link RosterState} - RosterState (NewValueOneOfType.ROSTER_STATE_VALUE) setting, or null if unset.
     */
    @Nullable
    public RosterState rosterStateValue() {
        return newValue.kind() == NewValueOneOfType.ROSTER_STATE_VALUE ? (RosterState) newValue.value() : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'rosterStateValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'rosterStateValue' variant, otherwise false.
     */
    public boolean hasRosterStateValue() {
        return newValue.kind() == NewValueOneOfType.ROSTER_STATE_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA rosterStateValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'rosterStateValue'.
     * @return {@link RosterState} - RosterState (NewValueOneOfType.ROSTER_STATE_VALUE) setting, or the
     * provided defaultValue if not set.
     */
    public RosterState rosterStateValueOrElse(@NonNull final RosterState defaultValue) {
        return hasRosterStateValue() ? rosterStateValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA rosterStateValue.
     *
     * @return {@link RosterState} - RosterState (NewValueOneOfType.ROSTER_STATE_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'rosterStateValue'
     */
    @NonNull
    public RosterState rosterStateValueOrThrow() {
        return Objects.requireNonNull(rosterStateValue(), "Field rosterStateValue is null");
    }

    /**
     * Getter for field newValue, AKA hintsConstructionValue.
     *
     * @return {@link HintsConstruction} - HintsConstruction
     * (NewValueOneOfType.HINTS_CONSTRUCTION_VALUE) setting, or null if unset.
     */
    @Nullable
    public HintsConstruction hintsConstructionValue() {
        return newValue.kind() == NewValueOneOfType.HINTS_CONSTRUCTION_VALUE
                ? (HintsConstruction) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'hintsConstructionValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'hintsConstructionValue' variant, otherwise false.
     */
    public boolean hasHintsConstructionValue() {
        return newValue.kind() == NewValueOneOfType.HINTS_CONSTRUCTION_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA hintsConstructionValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'hintsConstructionValue'.
     * @return {@link HintsConstruction} - HintsConstruction
     * (NewValueOneOfType.HINTS_CONSTRUCTION_VALUE) setting, or the provided defaultValue if not set.
     */
    public HintsConstruction hintsConstructionValueOrElse(
            @NonNull final HintsConstruction defaultValue) {
        return hasHintsConstructionValue() ? hintsConstructionValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA hintsConstructionValue.
     *
     * @return {@link HintsConstruction} - HintsConstruction
     * (NewValueOneOfType.HINTS_CONSTRUCTION_VALUE) setting, or a null pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'hintsConstructionValue'
     */
    @NonNull
    public HintsConstruction hintsConstructionValueOrThrow() {
        return Objects.requireNonNull(hintsConstructionValue(),
                "Field hintsConstructionValue is null");
    }

    /**
     * Getter for field newValue, AKA entityCountsValue.
     *
     * @return {@link EntityCounts} - EntityCounts (NewValueOneOfType.ENTITY_COUNTS_VALUE) setting, or null if unset.
     */
    @Nullable
    public EntityCounts entityCountsValue() {
        return newValue.kind() == NewValueOneOfType.ENTITY_COUNTS_VALUE
                ? (EntityCounts) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'entityCountsValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'entityCountsValue' variant, otherwise false.
     */
    public boolean hasEntityCountsValue() {
        return newValue.kind() == NewValueOneOfType.ENTITY_COUNTS_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA entityCountsValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'entityCountsValue'.
     * @return {@link EntityCounts} - EntityCounts (NewValueOneOfType.ENTITY_COUNTS_VALUE) setting, or
     * the provided defaultValue if not set.
     */
    public EntityCounts entityCountsValueOrElse(@NonNull final EntityCounts defaultValue) {
        return hasEntityCountsValue() ? entityCountsValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA entityCountsValue.
     *
     * @return {@link EntityCounts} - EntityCounts (NewValueOneOfType.ENTITY_COUNTS_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'entityCountsValue'
     */
    @NonNull
    public EntityCounts entityCountsValueOrThrow() {
        return Objects.requireNonNull(entityCountsValue(), "Field entityCountsValue is null");
    }

    /**
     * Getter for field newValue, AKA historyProofConstructionValue.
     *
     * @return {@link HistoryProofConstruction} - HistoryProofConstruction
     * (NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE) setting, or null if unset.
     */
    @Nullable
    public HistoryProofConstruction historyProofConstructionValue() {
        return newValue.kind() == NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE
                ? (HistoryProofConstruction) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'historyProofConstructionValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'historyProofConstructionValue' variant, otherwise false.
     */
    public boolean hasHistoryProofConstructionValue() {
        return newValue.kind() == NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA historyProofConstructionValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'historyProofConstructionValue'.
     * @return {@link HistoryProofConstruction} - HistoryProofConstruction
     * (NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE) setting, or the provided defaultValue if not set.
     */
    public HistoryProofConstruction historyProofConstructionValueOrElse(
            @NonNull final HistoryProofConstruction defaultValue) {
        return hasHistoryProofConstructionValue() ? historyProofConstructionValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA historyProofConstructionValue.
     *
     * @return {@link HistoryProofConstruction} - HistoryProofConstruction
     * (NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE) setting, or a null pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'historyProofConstructionValue'
     */
    @NonNull
    public HistoryProofConstruction historyProofConstructionValueOrThrow() {
        return Objects.requireNonNull(historyProofConstructionValue(),
                "Field historyProofConstructionValue is null");
    }

    /**
     * Getter for field newValue, AKA crsStateValue.
     *
     * @return {@link CRSState} - CRSState (NewValueOneOfType.CRS_STATE_VALUE) setting, or null if unset.
     */
    @Nullable
    public CRSState crsStateValue() {
        return newValue.kind() == NewValueOneOfType.CRS_STATE_VALUE ? (CRSState) newValue.value() : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'crsStateValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'crsStateValue' variant, otherwise false.
     */
    public boolean hasCrsStateValue() {
        return newValue.kind() == NewValueOneOfType.CRS_STATE_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA crsStateValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'crsStateValue'.
     * @return {@link CRSState} - CRSState (NewValueOneOfType.CRS_STATE_VALUE) setting, or the
     * provided defaultValue if not set.
     */
    public CRSState crsStateValueOrElse(@NonNull final CRSState defaultValue) {
        return hasCrsStateValue() ? crsStateValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA crsStateValue.
     *
     * @return {@link CRSState} - CRSState (NewValueOneOfType.CRS_STATE_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'crsStateValue'
     */
    @NonNull
    public CRSState crsStateValueOrThrow() {
        return Objects.requireNonNull(crsStateValue(), "Field crsStateValue is null");
    }

    /**
     * Getter for field newValue, AKA nodeRewardsValue.
     *
     * @return {@link NodeRewards} - NodeRewards (NewValueOneOfType.NODE_REWARDS_VALUE) setting, or null if unset.
     */
    @Nullable
    public NodeRewards nodeRewardsValue() {
        return newValue.kind() == NewValueOneOfType.NODE_REWARDS_VALUE ? (NodeRewards) newValue.value() : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'nodeRewardsValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'nodeRewardsValue' variant, otherwise false.
     */
    public boolean hasNodeRewardsValue() {
        return newValue.kind() == NewValueOneOfType.NODE_REWARDS_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA nodeRewardsValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'nodeRewardsValue'.
     * @return {@link NodeRewards} - NodeRewards (NewValueOneOfType.NODE_REWARDS_VALUE) setting, or the
     * provided defaultValue if not set.
     */
    public NodeRewards nodeRewardsValueOrElse(@NonNull final NodeRewards defaultValue) {
        return hasNodeRewardsValue() ? nodeRewardsValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA nodeRewardsValue.
     *
     * @return {@link NodeRewards} - NodeRewards (NewValueOneOfType.NODE_REWARDS_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'nodeRewardsValue'
     */
    @NonNull
    public NodeRewards nodeRewardsValueOrThrow() {
        return Objects.requireNonNull(nodeRewardsValue(), "Field nodeRewardsValue is null");
    }

    /**
     * Getter for field newValue, AKA nodePaymentsValue.
     *
     * @return {@link NodePayments} - NodePayments (NewValueOneOfType.NODE_PAYMENTS_VALUE) setting, or null if unset.
     */
    @Nullable
    public NodePayments nodePaymentsValue() {
        return newValue.kind() == NewValueOneOfType.NODE_PAYMENTS_VALUE
                ? (NodePayments) newValue.value()
                : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'nodePaymentsValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'nodePaymentsValue' variant, otherwise false.
     */
    public boolean hasNodePaymentsValue() {
        return newValue.kind() == NewValueOneOfType.NODE_PAYMENTS_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA nodePaymentsValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'nodePaymentsValue'.
     * @return {@link NodePayments} - NodePayments (NewValueOneOfType.NODE_PAYMENTS_VALUE) setting, or the
     * provided defaultValue if not set.
     */
    public NodePayments nodePaymentsValueOrElse(@NonNull final NodePayments defaultValue) {
        return hasNodePaymentsValue() ? nodePaymentsValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA nodePaymentsValue.
     *
     * @return {@link NodePayments} - NodePayments (NewValueOneOfType.NODE_PAYMENTS_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'nodePaymentsValue'
     */
    @NonNull
    public NodePayments nodePaymentsValueOrThrow() {
        return Objects.requireNonNull(nodePaymentsValue(), "Field nodePaymentsValue is null");
    }

    /**
     * Getter for field newValue, AKA nodeIdValue.
     *
     * @return {@link NodeId} - NodeId (NewValueOneOfType.NODE_ID_VALUE) setting, or null if unset.
     */
    @Nullable
    public NodeId nodeIdValue() {
        return newValue.kind() == NewValueOneOfType.NODE_ID_VALUE ? (NodeId) newValue.value() : null;
    }

    /**
     * Query the value of the 'newValue' OneOf to see if it is the 'nodeIdValue' variant.
     *
     * @return true if the 'newValue' OneOf field is the 'nodeIdValue' variant, otherwise false.
     */
    public boolean hasNodeIdValue() {
        return newValue.kind() == NewValueOneOfType.NODE_ID_VALUE;
    }

    /**
     * Getter (with default value) for field newValue, AKA nodeIdValue.
     *
     * @param defaultValue value to return if either the 'newValue' OneOf is not set,
     * or it is set to something other than 'nodeIdValue'.
     * @return {@link NodeId} - NodeId (NewValueOneOfType.NODE_ID_VALUE) setting, or the provided
     * defaultValue if not set.
     */
    public NodeId nodeIdValueOrElse(@NonNull final NodeId defaultValue) {
        return hasNodeIdValue() ? nodeIdValue() : defaultValue;
    }

    /**
     * Getter (with guard) for field newValue, AKA nodeIdValue.
     *
     * @return {@link NodeId} - NodeId (NewValueOneOfType.NODE_ID_VALUE) setting, or a null
     * pointer exception if not set.
     * @throws NullPointerException if the 'newValue' OneOf field is not 'nodeIdValue'
     */
    @NonNull
    public NodeId nodeIdValueOrThrow() {
        return Objects.requireNonNull(nodeIdValue(), "Field nodeIdValue is null");
    }

    /**
     * Getter for field newValue, AKA clprLedgerConfigurationValue.
     *
     * @return {@link ClprLedgerConfiguration} - ClprLedgerConfiguration (NewValueOneOfType.CLPR_LEDGER_CONFIGURATION_VALUE) setting, or null if unset.
     */
    @Nullable
    public ClprLedgerConfiguration clprLedgerConfigurationValue() {
        return newValue.kind() == NewValueOneOfType.CLPR_LEDGER_CONFIGURATION_VALUE ? (ClprLedgerConfiguration) newValue.value() : null;
    }

    /**
     * Getter for field newValue, AKA clprEndpointManifestValue.
     *
     * @return {@link ClprEndpointManifest} - ClprEndpointManifest (NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_VALUE) setting, or null if unset.
     */
    @Nullable
    public ClprEndpointManifest clprEndpointManifestValue() {
        return newValue.kind() == NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_VALUE ? (ClprEndpointManifest) newValue.value() : null;
    }

    /**
     * Getter for field newValue, AKA clprEndpointManifestConstructionValue.
     *
     * @return {@link ClprEndpointManifestConstruction} - ClprEndpointManifestConstruction (NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE) setting, or null if unset.
     */
    @Nullable
    public ClprEndpointManifestConstruction clprEndpointManifestConstructionValue() {
        return newValue.kind() == NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE ? (ClprEndpointManifestConstruction) newValue.value() : null;
    }

    /**
     * Convert this instance into a builder that can be used to create a near-copy of this instance.
     *
     * @return a builder that contains the values of this instance
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder is given the unknown fields, and build() passes them on with newValue.
        return new Builder(this.newValue, this.$unknownFields);
    }

    /**
     * Build a new SingletonUpdateChange record.
     *
     * @return A new record instance
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * SingletonUpdateChange Builder class.
     */
    public static final class Builder {
        /**
         * A fresh builder starts UNSET, which is why DEFAULT, built from an untouched builder, has
         * no value.
         */
        @NonNull
        private OneOf<NewValueOneOfType> newValue = SingletonUpdateChangeProtoCodec.NEW_VALUE_UNSET;
        /**
         * Final and assigned only in the constructors; no setter or clear method touches the
         * unknown fields.
         */
        private final List<UnknownField> $unknownFields;
        /** Create an empty builder */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Builder to create mutations to an existing record
         *
         * @param newValue Current value of field newValue
         */
        public Builder(@NonNull final OneOf<NewValueOneOfType> newValue) {
            this.$unknownFields = null;
            // No null check or normalization happens here; both are done by the record constructor
            // when build() runs.
            this.newValue = newValue;
        }

        /**
         * Builder to create mutations to an existing record
         *
         * @param newValue Current value of field newValue
         * @param $unknownFields All unknown fields collected while parsing protobuf
         */
        public Builder(@NonNull final OneOf<NewValueOneOfType> newValue,
                @Nullable final List<UnknownField> $unknownFields) {
            // unmodifiableList wraps without copying, so later changes to the caller's list are
            // visible through this builder.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.newValue = newValue;
        }

        /**
         * Build a new SingletonUpdateChange record from the values in this builder.
         *
         * @return {@link SingletonUpdateChange}
         */
        @NonNull
        public SingletonUpdateChange build() {
            // newValue and the unknown fields reach the record through the protobuf friendly
            // constructor. The null-to-UNSET rewrite for scalar kinds also happens here, inside the
            // record constructor, not in the setters.
            return new SingletonUpdateChange(newValue, $unknownFields);
        }

        /** Clear the value of the {@code newValue} OneOf field. */
        public void clearNewValue() {
            // Resets to the same UNSET OneOf a fresh builder starts with. Unknown fields are left
            // as they are.
            newValue = SingletonUpdateChangeProtoCodec.NEW_VALUE_UNSET;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param blockInfoValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder blockInfoValue(@Nullable final BlockInfo blockInfoValue) {
            // Each setter replaces the whole OneOf, so only the last variant set survives;
            // blockInfoValue(b).timestampValue(t) builds a TIMESTAMP_VALUE change. A null value
            // keeps BLOCK_INFO_VALUE as the kind in the built record.
            this.newValue = new OneOf<>(NewValueOneOfType.BLOCK_INFO_VALUE, blockInfoValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link BlockInfo} for blockInfoValue to set
         * @return This builder
         */
        @NonNull
        public Builder blockInfoValue(final BlockInfo.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not seen here. A
            // null builder throws NullPointerException on this line.
            this.newValue = new OneOf<>(NewValueOneOfType.BLOCK_INFO_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param congestionLevelStartsValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder congestionLevelStartsValue(
                @Nullable final CongestionLevelStarts congestionLevelStartsValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE,
                    congestionLevelStartsValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link CongestionLevelStarts} for
         * congestionLevelStartsValue to set
         * @return This builder
         */
        @NonNull
        public Builder congestionLevelStartsValue(
                final CongestionLevelStarts.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param entityNumberValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder entityNumberValue(@Nullable final Long entityNumberValue) {
            // Stored as given. After a null entity number, this builder's newValue() reports
            // ENTITY_NUMBER_VALUE, while the built record reports UNSET.
            this.newValue = new OneOf<>(NewValueOneOfType.ENTITY_NUMBER_VALUE, entityNumberValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param exchangeRateSetValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder exchangeRateSetValue(@Nullable final ExchangeRateSet exchangeRateSetValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.EXCHANGE_RATE_SET_VALUE, exchangeRateSetValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link ExchangeRateSet} for
         * exchangeRateSetValue to set
         * @return This builder
         */
        @NonNull
        public Builder exchangeRateSetValue(final ExchangeRateSet.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.EXCHANGE_RATE_SET_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param networkStakingRewardsValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder networkStakingRewardsValue(
                @Nullable final NetworkStakingRewards networkStakingRewardsValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE,
                    networkStakingRewardsValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link NetworkStakingRewards} for
         * networkStakingRewardsValue to set
         * @return This builder
         */
        @NonNull
        public Builder networkStakingRewardsValue(
                final NetworkStakingRewards.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param bytesValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder bytesValue(@Nullable final Bytes bytesValue) {
            // A null Bytes here builds into an UNSET record, not a BYTES_VALUE record.
            this.newValue = new OneOf<>(NewValueOneOfType.BYTES_VALUE, bytesValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param stringValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder stringValue(@Nullable final String stringValue) {
            // A null String here builds into an UNSET record, not a STRING_VALUE record.
            this.newValue = new OneOf<>(NewValueOneOfType.STRING_VALUE, stringValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param runningHashesValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder runningHashesValue(@Nullable final RunningHashes runningHashesValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.RUNNING_HASHES_VALUE, runningHashesValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link RunningHashes} for
         * runningHashesValue to set
         * @return This builder
         */
        @NonNull
        public Builder runningHashesValue(final RunningHashes.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.RUNNING_HASHES_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param throttleUsageSnapshotsValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder throttleUsageSnapshotsValue(
                @Nullable final ThrottleUsageSnapshots throttleUsageSnapshotsValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                    throttleUsageSnapshotsValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link ThrottleUsageSnapshots} for
         * throttleUsageSnapshotsValue to set
         * @return This builder
         */
        @NonNull
        public Builder throttleUsageSnapshotsValue(
                final ThrottleUsageSnapshots.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param timestampValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder timestampValue(@Nullable final Timestamp timestampValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.TIMESTAMP_VALUE, timestampValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link Timestamp} for
         * timestampValue to set
         * @return This builder
         */
        @NonNull
        public Builder timestampValue(final Timestamp.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.TIMESTAMP_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param blockStreamInfoValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder blockStreamInfoValue(
                @Nullable final BlockStreamInfo blockStreamInfoValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.BLOCK_STREAM_INFO_VALUE, blockStreamInfoValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link BlockStreamInfo} for
         * blockStreamInfoValue to set
         * @return This builder
         */
        @NonNull
        public Builder blockStreamInfoValue(final BlockStreamInfo.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.BLOCK_STREAM_INFO_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param platformStateValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder platformStateValue(@Nullable final PlatformState platformStateValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.PLATFORM_STATE_VALUE, platformStateValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link PlatformState} for
         * platformStateValue to set
         * @return This builder
         */
        @NonNull
        public Builder platformStateValue(final PlatformState.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.PLATFORM_STATE_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param rosterStateValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder rosterStateValue(@Nullable final RosterState rosterStateValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.ROSTER_STATE_VALUE, rosterStateValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link RosterState} for
         * rosterStateValue to set
         * @return This builder
         */
        @NonNull
        public Builder rosterStateValue(final RosterState.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.ROSTER_STATE_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param hintsConstructionValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder hintsConstructionValue(
                @Nullable final HintsConstruction hintsConstructionValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.HINTS_CONSTRUCTION_VALUE, hintsConstructionValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link HintsConstruction} for
         * hintsConstructionValue to set
         * @return This builder
         */
        @NonNull
        public Builder hintsConstructionValue(final HintsConstruction.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.HINTS_CONSTRUCTION_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param entityCountsValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder entityCountsValue(@Nullable final EntityCounts entityCountsValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.ENTITY_COUNTS_VALUE, entityCountsValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link EntityCounts} for
         * entityCountsValue to set
         * @return This builder
         */
        @NonNull
        public Builder entityCountsValue(final EntityCounts.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.ENTITY_COUNTS_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param historyProofConstructionValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder historyProofConstructionValue(
                @Nullable final HistoryProofConstruction historyProofConstructionValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE,
                    historyProofConstructionValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link HistoryProofConstruction} for
         * historyProofConstructionValue to set
         * @return This builder
         */
        @NonNull
        public Builder historyProofConstructionValue(
                final HistoryProofConstruction.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param crsStateValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder crsStateValue(@Nullable final CRSState crsStateValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.CRS_STATE_VALUE, crsStateValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link CRSState} for
         * crsStateValue to set
         * @return This builder
         */
        @NonNull
        public Builder crsStateValue(final CRSState.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.CRS_STATE_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param nodeRewardsValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder nodeRewardsValue(@Nullable final NodeRewards nodeRewardsValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.NODE_REWARDS_VALUE, nodeRewardsValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link NodeRewards} for
         * nodeRewardsValue to set
         * @return This builder
         */
        @NonNull
        public Builder nodeRewardsValue(final NodeRewards.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.NODE_REWARDS_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param nodePaymentsValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder nodePaymentsValue(@Nullable final NodePayments nodePaymentsValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.NODE_PAYMENTS_VALUE, nodePaymentsValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link NodePayments} for
         * nodePaymentsValue to set
         * @return This builder
         */
        @NonNull
        public Builder nodePaymentsValue(final NodePayments.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.NODE_PAYMENTS_VALUE, builder.build());
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param nodeIdValue The value to set
         * @return This builder
         */
        @NonNull
        public Builder nodeIdValue(@Nullable final NodeId nodeIdValue) {
            this.newValue = new OneOf<>(NewValueOneOfType.NODE_ID_VALUE, nodeIdValue);
            return this;
        }

        /**
         * Set the value for the {@code newValue} field.
         *
         * @param builder The builder of the {@link NodeId} for
         * nodeIdValue to set
         * @return This builder
         */
        @NonNull
        public Builder nodeIdValue(final NodeId.Builder builder) {
            this.newValue = new OneOf<>(NewValueOneOfType.NODE_ID_VALUE, builder.build());
            return this;
        }

        /**
         * Getter for newValue, AKA newValue.<br/>Value to set for field newValue.
         *
         * @return The value to set
         */
        @NonNull
        public OneOf<NewValueOneOfType> newValue() {
            return newValue;
        }
    }

    /**
     * Enum for the possible kinds of the "newValue" OneOf of a singleton state change.
     */
    public enum NewValueOneOfType implements EnumWithProtoMetadata {
        // No value set for field newValue
        UNSET(-1, "UNSET"),
        /** Field 1 - singleton block_info */
        BLOCK_INFO_VALUE(1, "block_info_value"),
        /** Field 2 - singleton congestion_level_starts */
        CONGESTION_LEVEL_STARTS_VALUE(2, "congestion_level_starts_value"),
        /** Field 3 - entity number value */
        ENTITY_NUMBER_VALUE(3, "entity_number_value"),
        /** Field 4 - singleton exchange_rate_set */
        EXCHANGE_RATE_SET_VALUE(4, "exchange_rate_set_value"),
        /** Field 5 - singleton network_staking_rewards */
        NETWORK_STAKING_REWARDS_VALUE(5, "network_staking_rewards_value"),
        /** Field 6 - bytes value */
        BYTES_VALUE(6, "bytes_value"),
        /** Field 7 - string value */
        STRING_VALUE(7, "string_value"),
        /** Field 8 - singleton running_hashes */
        RUNNING_HASHES_VALUE(8, "running_hashes_value"),
        /** Field 9 - singleton throttle_usage_snapshots */
        THROTTLE_USAGE_SNAPSHOTS_VALUE(9, "throttle_usage_snapshots_value"),
        /** Field 10 - timestamp value */
        TIMESTAMP_VALUE(10, "timestamp_value"),
        /** Field 11 - singleton block_stream_info */
        BLOCK_STREAM_INFO_VALUE(11, "block_stream_info_value"),
        /** Field 12 - singleton platform_state */
        PLATFORM_STATE_VALUE(12, "platform_state_value"),
        /** Field 13 - singleton roster_state */
        ROSTER_STATE_VALUE(13, "roster_state_value"),
        /** Field 14 - singleton hints_construction */
        HINTS_CONSTRUCTION_VALUE(14, "hints_construction_value"),
        /** Field 15 - singleton entity_counts */
        ENTITY_COUNTS_VALUE(15, "entity_counts_value"),
        /** Field 16 - singleton history_proof_construction */
        HISTORY_PROOF_CONSTRUCTION_VALUE(16, "history_proof_construction_value"),
        /** Field 17 - singleton crs_state */
        CRS_STATE_VALUE(17, "crs_state_value"),
        /** Field 18 - singleton node_rewards */
        NODE_REWARDS_VALUE(18, "node_rewards_value"),
        /** Field 19 - singleton node_payments */
        NODE_PAYMENTS_VALUE(19, "node_payments_value"),
        /** Field 20 - singleton node_id */
        NODE_ID_VALUE(20, "node_id_value"),
        /** Field 21 - singleton clpr_ledger_configuration */
        CLPR_LEDGER_CONFIGURATION_VALUE(21, "clpr_ledger_configuration_value"),
        /** Field 22 - singleton clpr_endpoint_manifest */
        CLPR_ENDPOINT_MANIFEST_VALUE(22, "clpr_endpoint_manifest_value"),
        /** Field 23 - singleton clpr_endpoint_manifest_construction */
        CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE(23, "clpr_endpoint_manifest_construction_value");

        /** The Protobuf wire ordinal for the enum type, which is different from the PBJ ordinal (index). */
        private final int protoOrdinal;

        /** Lower case and formatted name to be use in Protobuf generated code. */
        private final String protoName;

        /**
         * Constructor with <ordinal, protobuf_name> pairs.
         *
         * @param protoOrdinal is the wire ordinal for the enum type, which is different from the PBJ index
         * @param protoName is the Protobuf name, in lower case
         */
        NewValueOneOfType(final int protoOrdinal, final String protoName) {
            // For every constant except UNSET, the proto ordinal equals ordinal(), because UNSET
            // is declared first at index 0 and the rest follow in field order. BLOCK_INFO_VALUE
            // has ordinal() 1 and protoOrdinal 1; UNSET has ordinal() 0 and protoOrdinal -1. Wire
            // handling must use protoOrdinal(). A new constant has to keep the ascending
            // declaration order so that the two paths in compare() still agree.
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * The Protobuf wire ordinal for the Java enum type, which is different from the PBJ index.
         *
         * @return the protodefined ordinal
         */
        @Override
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * The corresponding name defined in the Protobuf.
         *
         * @return The name in the Protobuf source
         */
        @Override
        public String protoName() {
            return this.protoName;
        }

        /**
         * Look up the type for a protobuf field ordinal.
         *
         * @return the {@link NewValueOneOfType} for the given protobuf ordinal,
         * or {@link NewValueOneOfType#UNSET} if not recognized
         */
        public static NewValueOneOfType fromProtobufOrdinal(final int ordinal) {
            // Field numbers with no constant map to UNSET instead of throwing. That covers 0,
            // negatives and anything above 20, so a field number added to the schema later reads
            // as unset here.
            return switch (ordinal) {
                case 1 -> BLOCK_INFO_VALUE;
                case 2 -> CONGESTION_LEVEL_STARTS_VALUE;
                case 3 -> ENTITY_NUMBER_VALUE;
                case 4 -> EXCHANGE_RATE_SET_VALUE;
                case 5 -> NETWORK_STAKING_REWARDS_VALUE;
                case 6 -> BYTES_VALUE;
                case 7 -> STRING_VALUE;
                case 8 -> RUNNING_HASHES_VALUE;
                case 9 -> THROTTLE_USAGE_SNAPSHOTS_VALUE;
                case 10 -> TIMESTAMP_VALUE;
                case 11 -> BLOCK_STREAM_INFO_VALUE;
                case 12 -> PLATFORM_STATE_VALUE;
                case 13 -> ROSTER_STATE_VALUE;
                case 14 -> HINTS_CONSTRUCTION_VALUE;
                case 15 -> ENTITY_COUNTS_VALUE;
                case 16 -> HISTORY_PROOF_CONSTRUCTION_VALUE;
                case 17 -> CRS_STATE_VALUE;
                case 18 -> NODE_REWARDS_VALUE;
                case 19 -> NODE_PAYMENTS_VALUE;
                case 20 -> NODE_ID_VALUE;
                case 21 -> CLPR_LEDGER_CONFIGURATION_VALUE;
                case 22 -> CLPR_ENDPOINT_MANIFEST_VALUE;
                case 23 -> CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE;
                // 0 lands here, and fromObject relies on that for a null argument.
                default -> NewValueOneOfType.UNSET;
            };
        }

        /**
         * Parse a type from its protobuf name or its enum constant name.
         *
         * @return The {@link NewValueOneOfType} for the given name
         * @throws IllegalArgumentException if the name is not recognized
         */
        public static NewValueOneOfType fromString(final String name) {
            // Accepts the protobuf name or the constant name, each only in its exact case.
            // "timestamp_value" and "TIMESTAMP_VALUE" both work; "Timestamp_Value" does not.
            return switch (name) {
                case "block_info_value", "BLOCK_INFO_VALUE" -> BLOCK_INFO_VALUE;
                case "congestion_level_starts_value", "CONGESTION_LEVEL_STARTS_VALUE" -> CONGESTION_LEVEL_STARTS_VALUE;
                case "entity_number_value", "ENTITY_NUMBER_VALUE" -> ENTITY_NUMBER_VALUE;
                case "exchange_rate_set_value", "EXCHANGE_RATE_SET_VALUE" -> EXCHANGE_RATE_SET_VALUE;
                case "network_staking_rewards_value", "NETWORK_STAKING_REWARDS_VALUE" -> NETWORK_STAKING_REWARDS_VALUE;
                case "bytes_value", "BYTES_VALUE" -> BYTES_VALUE;
                case "string_value", "STRING_VALUE" -> STRING_VALUE;
                case "running_hashes_value", "RUNNING_HASHES_VALUE" -> RUNNING_HASHES_VALUE;
                case "throttle_usage_snapshots_value", "THROTTLE_USAGE_SNAPSHOTS_VALUE" -> THROTTLE_USAGE_SNAPSHOTS_VALUE;
                case "timestamp_value", "TIMESTAMP_VALUE" -> TIMESTAMP_VALUE;
                case "block_stream_info_value", "BLOCK_STREAM_INFO_VALUE" -> BLOCK_STREAM_INFO_VALUE;
                case "platform_state_value", "PLATFORM_STATE_VALUE" -> PLATFORM_STATE_VALUE;
                case "roster_state_value", "ROSTER_STATE_VALUE" -> ROSTER_STATE_VALUE;
                case "hints_construction_value", "HINTS_CONSTRUCTION_VALUE" -> HINTS_CONSTRUCTION_VALUE;
                case "entity_counts_value", "ENTITY_COUNTS_VALUE" -> ENTITY_COUNTS_VALUE;
                case "history_proof_construction_value", "HISTORY_PROOF_CONSTRUCTION_VALUE" -> HISTORY_PROOF_CONSTRUCTION_VALUE;
                case "crs_state_value", "CRS_STATE_VALUE" -> CRS_STATE_VALUE;
                case "node_rewards_value", "NODE_REWARDS_VALUE" -> NODE_REWARDS_VALUE;
                case "node_payments_value", "NODE_PAYMENTS_VALUE" -> NODE_PAYMENTS_VALUE;
                case "node_id_value", "NODE_ID_VALUE" -> NODE_ID_VALUE;
                case "clpr_ledger_configuration_value", "CLPR_LEDGER_CONFIGURATION_VALUE" -> CLPR_LEDGER_CONFIGURATION_VALUE;
                case "clpr_endpoint_manifest_value", "CLPR_ENDPOINT_MANIFEST_VALUE" -> CLPR_ENDPOINT_MANIFEST_VALUE;
                case "clpr_endpoint_manifest_construction_value", "CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE" -> CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE;
                // UNSET, "unset" and any other unlisted text end here with
                // IllegalArgumentException. A null name throws NullPointerException from the
                // switch itself, before any arm is tried.
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Find an instance of the Pbj enum of field NewValueOneOfType corresponding to the Object o.
         *
         * @return the value corresponding to field NewValueOneOfType o, or {@link NewValueOneOfType#UNSET}
         * if o is null or not a NewValueOneOfType
         */
        public static NewValueOneOfType fromObject(final Object o) {
            // A null object goes through fromProtobufOrdinal(0), which returns UNSET via its
            // default arm. Integers are not translated, so fromObject(3) is UNSET, not
            // ENTITY_NUMBER_VALUE.
            return o == null ? NewValueOneOfType.fromProtobufOrdinal(0) : o instanceof final NewValueOneOfType readField ? readField : UNSET;
        }

        // Convert list of Objects to list of NewValueOneOfType
        public static List<NewValueOneOfType> fromObjects(final List<?> list) {
            // Null and non-enum elements become UNSET. The returned list is unmodifiable, and a
            // null list throws NullPointerException.
            return list.stream().map(NewValueOneOfType::fromObject).toList();
        }

        // Returns the protobuf ordinal for a NewValueOneOfType, given either a NewValueOneOfType value, or an Integer.
        public static int toProtoOrdinal(final Object toWhat) {
            // UNSET yields -1 here.
            if (toWhat instanceof final NewValueOneOfType readField) {
                return readField.protoOrdinal();
            }
            if (toWhat instanceof final Integer ordinal) {
                // The integer is passed through without checking that it names a known field, so
                // 99 returns 99.
                return ordinal.intValue();
            }
            // A null argument fails both instanceof tests and then throws NullPointerException
            // from getClass(), not IllegalArgumentException.
            throw new IllegalArgumentException(
                    "Neither NewValueOneOfType, nor Integer, but: " + toWhat.getClass().getName());
        }

        // Convert a list of Object to a list of ProtoOrdinals
        public static List<Integer> toProtoOrdinals(final List<?> fromList) {
            // One element that is neither a constant nor an Integer makes the whole conversion
            // throw.
            return fromList.stream().map(NewValueOneOfType::toProtoOrdinal).toList();
        }

        public static int compare(final Object a, final Object b) {
            if (a instanceof final NewValueOneOfType aType && b instanceof final NewValueOneOfType bType) {
                // Enum compareTo orders by declaration index. That matches proto ordinal order
                // only because the constants are declared in ascending field number with UNSET
                // first.
                return aType.compareTo(bType);
            }
            // null sorts before any non-null value, whether a constant or an Integer.
            if (a == null && b == null) {
                return 0;
            }
            if (a == null && b != null) {
                return -1;
            }
            if (a != null && b == null) {
                return 1;
            }
            // Mixed arguments compare by proto ordinal. compare(TIMESTAMP_VALUE, 3) compares 10
            // with 3 and is positive; compare(UNSET, 0) compares -1 with 0 and is negative.
            final int aOrdinal;
            if (a instanceof final NewValueOneOfType aType) {
                aOrdinal = aType.protoOrdinal();
            } else if (a instanceof final Integer aInt) {
                aOrdinal = aInt;
            } else {
                // Reached for any other type, for example compare("x", TIMESTAMP_VALUE).
                throw new IllegalArgumentException("o1 is neither NewValueOneOfType, nor Integer. It's: " +
                        a.getClass().getName());
            }
            final int bOrdinal;
            if (b instanceof final NewValueOneOfType bType) {
                bOrdinal = bType.protoOrdinal();
            } else if (b instanceof final Integer bInt) {
                bOrdinal = bInt;
            } else {
                throw new IllegalArgumentException("o2 is neither NewValueOneOfType, nor Integer. It's: " +
                        b.getClass().getName());
            }
            // Integer.compare avoids the overflow that subtracting two large Integer arguments
            // could cause.
            return Integer.compare(aOrdinal, bOrdinal);
        }
    }
}
