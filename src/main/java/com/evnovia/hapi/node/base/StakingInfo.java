package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.StakingInfoJsonCodec;
import com.evnovia.hapi.node.base.codec.StakingInfoProtoCodec;
import com.evnovia.hapi.node.base.schema.StakingInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Staking information of an account or node.
 */
public final class StakingInfo {
    /**
     * Protobuf codec for reading and writing in PBJ format.
     */
    public static final Codec<StakingInfo> PROTOBUF = new StakingInfoProtoCodec();

    /**
     * JSON codec for reading and writing JSON format.
     */
    public static final JsonCodec<StakingInfo> JSON = new StakingInfoJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final StakingInfo DEFAULT = newBuilder().build();

    private final boolean declineReward;
    @Nullable
    private final Timestamp stakePeriodStart;
    private final long pendingReward;
    private final long stakedToMe;
    private final OneOf<StakedIdOneOfType> stakedId;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    /**
     * The contained OneOf type
     */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /** The enum constant representing no value is set to the oneof*/
        UNSET(-1, "UNSET"),
        /** Indicates that the kind of the value is staked_account_id */
        STAKED_ACCOUNT_ID(5, "staked_account_id"),
        /** Indicates that the kind of the value is staked_node_id */
        STAKED_NODE_ID(6, "staked_node_id");

        /** The protocol buffer ordinal of this element. */
        private final int protoOrdinal;
    
        /** The protocol buffer name of this element. */
        private final String protoName;
    
        /**
         * Constructor.
         *
         * @param protoOrdinal The enum `protoOrdinal`.
         * @param protoName The enum `protoName`.
         */
        StakedIdOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
    
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    
        /**
         * Get enum for ordinal or UNSET if unknown ordinal
         *
         * @param ordinal Ordinal to get field for
         * @return Enum for ordinal
         */
        public static StakedIdOneOfType fromProtobufOrdinal(final int ordinal) {
            // 5 and 6 are the oneof field numbers. Every other ordinal, 0 included, maps to UNSET
            // rather than throwing.
            return switch (ordinal) {
                case 5 -> STAKED_ACCOUNT_ID;
                case 6 -> STAKED_NODE_ID;
                default -> UNSET;
            };
        }

        /**
         * Gets the StakedIdOneOfType for a given field name.
         * @param name The field name
         * @return The staked id one of type.
         * @throws IllegalArgumentException if the name is unknown
         */
        public static StakedIdOneOfType fromString(String name) {
            // Matches either the proto field name or the constant name, exactly and
            // case-sensitively. UNSET is not accepted by name, and a null name throws
            // NullPointerException from the string switch.
            return switch (name) {
                case "staked_account_id", "STAKED_ACCOUNT_ID" -> STAKED_ACCOUNT_ID;
                case "staked_node_id", "STAKED_NODE_ID" -> STAKED_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Return the OneOf type for the given object.
         * @param obj The object. If the object is a PBJ enum, then it will be handled; otherwise UNSET will be returned.
         * @return either the OneOf type or UNSET.
        */
        public static StakedIdOneOfType fromObject(Object obj) {
            // Null goes through ordinal 0, which has no case and therefore yields UNSET.
            if (obj == null) return fromProtobufOrdinal(0);
            if (obj instanceof StakedIdOneOfType pbjEnum) return pbjEnum;
            // bad input
            return StakedIdOneOfType.UNSET;
        }

        /**
         * Return the List of the OneOf type from the given list of objects.
         * @param list The list of objects. If the object is a PBJ enum, then it will be handled; otherwise UNSET will be returned.
         * @return a List of StakedIdOneOfTypes representing either the OneOf type or UNSET.
        */
         public static List<StakedIdOneOfType> fromObjects(List<?> list) {
            // Elements convert one by one, so null or foreign elements become UNSET. The list from
            // Stream.toList is unmodifiable.
            return list.stream().map(StakedIdOneOfType::fromObject).toList();
        }

        /**
         * Return the proto ordinal for the given object, which is the ordinal by which proto identifies the oneof type.
         * If the input is already an Integer then it will be returned. For any other object an exception shall be thrown.
        * @param obj The object. If the object is a PBJ enum, then the ordinal will be returned. 
         * @return The proto ordinal
         */
         public static int toProtoOrdinal(Object obj) {
            // UNSET passes through as -1.
            if (obj instanceof StakedIdOneOfType pbjEnum) {
                // handle e.g. StakedIdOneOfType.UNSET
                return pbjEnum.protoOrdinal();
            } 
            if (obj instanceof Integer i) {
                return i;
            }
            // A null obj reaches this line and throws NullPointerException from getClass.
            throw new IllegalArgumentException("Neither StakedIdOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        /**
         * Return the proto ordinals for the given objects. If the input is already an Integer then it will be returned. 
         * If the object is a PBJ enum, then the ordinal will be returned. For any other object an exception shall be thrown.
         * @param objects The list of objects.
         * @return The ordered list of proto ordinals.
         */
        public static List<Integer> toProtoOrdinals(List<?> objects) {
            return objects.stream().map(StakedIdOneOfType::toProtoOrdinal).toList();
        }

        /**
         * A utility method to compare two objects, each holding either a StakedIdOneOfType or an ordinal number (Integer).
         * If both are enums, we use compareTo() of enums in this class; otherwise, we compare the proto ordinals numerically.
         * @param o1 First object
         * @param o2 Second object
         * @return a negative, zero or positive value as o1 is less than, equal to or greater than o2
         */
        public static int compare(Object o1, Object o2) {
            // if both are enums, we can use compareTo() of enums in this class
            if (o1 instanceof StakedIdOneOfType e1 && o2 instanceof StakedIdOneOfType e2) {
                // The declaration order UNSET, STAKED_ACCOUNT_ID, STAKED_NODE_ID matches the
                // ordinals -1, 5, 6, so enum comparison and ordinal comparison rank them alike.
                return e1.compareTo(e2);
            } 
            // a null is smaller than a non-null
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null && o2 != null) {
                return -1;
            }
            if (o1 != null && o2 == null) {
                return 1;
            }
            // at least one is an ordinal; find inner integer values and compare those
            int i1;
            // Mixed input compares by proto ordinal; for example, STAKED_ACCOUNT_ID against
            // Integer 6 compares 5 with 6 and gives a negative result.
            if (o1 instanceof StakedIdOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither StakedIdOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }
            int i2;
            if (o2 instanceof StakedIdOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither StakedIdOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }
            // compare the integers
            return Integer.compare(i1, i2);
        }
    }

    /**
     * @param declineReward A whether reward is declined.
     * @param stakePeriodStart A the period during which the node or account started staking.
     * @param pendingReward A value for reward.
     * @param stakedToMe A stakedToMe value.
     * @param stakedId One of the OneOf values.
     */
    public StakingInfo(boolean declineReward, Timestamp stakePeriodStart, long pendingReward, long stakedToMe,
            OneOf<StakedIdOneOfType> stakedId) {
        // This constructor records no unknown fields, so getUnknownFields returns an empty list
        // for such an instance.
        this.$unknownFields = null;
        this.declineReward = declineReward;
        this.stakePeriodStart = stakePeriodStart;
        this.pendingReward = pendingReward;
        this.stakedToMe = stakedToMe;
        // stakedId must be a OneOf even when nothing is chosen. The accessors below call
        // stakedId.kind() without a null check, so rejecting null here keeps them from failing
        // later.
        if (stakedId == null) {
            throw new NullPointerException("Parameter 'stakedId' must be supplied and can not be null");
        }
        this.stakedId = stakedId;
    }

    /**
     * @param declineReward A whether reward is declined.
     * @param stakePeriodStart A the period during which the node or account started staking.
     * @param pendingReward A value for reward.
     * @param stakedToMe A stakedToMe value.
     * @param stakedId One of the OneOf values.
     * @param $unknownFields Fields not known to this schema, may be null
     */
    public StakingInfo(boolean declineReward, Timestamp stakePeriodStart, long pendingReward, long stakedToMe,
            OneOf<StakedIdOneOfType> stakedId, List<UnknownField> $unknownFields) {
        // The list is wrapped in a read-only view, not copied. Callers cannot change it through
        // this object, but changes the caller makes to its own list show through and leave the
        // cached size and hash stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.declineReward = declineReward;
        this.stakePeriodStart = stakePeriodStart;
        this.pendingReward = pendingReward;
        this.stakedToMe = stakedToMe;
        if (stakedId == null) {
            throw new NullPointerException("Parameter 'stakedId' must be supplied and can not be null");
        }
        this.stakedId = stakedId;
    }

    /**
     * @return A whether reward is declined.
     */
    public boolean declineReward() {
        return declineReward;
    }

    /**
     * @return A the period during which the node or account started staking.
     */
    public Timestamp stakePeriodStart() {
        return stakePeriodStart;
    }

    /**
     * @return A value for reward.
     */
    public long pendingReward() {
        return pendingReward;
    }

    /**
     * @return A stakedToMe value.
     */
    public long stakedToMe() {
        return stakedToMe;
    }

    /**
     * @return One of the OneOf values.
     */
    public OneOf<StakedIdOneOfType> stakedId() {
        return stakedId;
    }

    /**
     * @return the fields not known to this schema, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null; a missing list and an empty list look the same to callers.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the protobuf encoded size of this object, caching the result.
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // The fields are final, so the size is computed once and reused. -1 marks "not yet
        // computed" because a real encoded size is never negative.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBoolean(StakingInfoSchema.DECLINE_REWARD, declineReward, true);
            _size += ProtoWriterTools.sizeOfMessage(StakingInfoSchema.STAKE_PERIOD_START, stakePeriodStart,
                    Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(StakingInfoSchema.PENDING_REWARD, pendingReward, true);
            _size += ProtoWriterTools.sizeOfLong(StakingInfoSchema.STAKED_TO_ME, stakedToMe, true);
            // Only the branch that matches the oneof kind adds bytes, and an UNSET kind adds
            // nothing. The cast expects an AccountID under STAKED_ACCOUNT_ID and a Long under
            // STAKED_NODE_ID, which is what the builder stores.
            if (stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(StakingInfoSchema.STAKED_ACCOUNT_ID, (AccountID) stakedId.as(),
                        AccountID.PROTOBUF);
            }
            if (stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID) {
                _size += ProtoWriterTools.sizeOfLong(StakingInfoSchema.STAKED_NODE_ID, (Long) stakedId.as(), true);
            }
            // A null unknown-field list adds nothing to the size.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // tag of the unknown field plus its raw bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException when a length is outside the int
                    // range, so an oversized field fails here instead of wrapping to a negative
                    // size.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes a hash code over the non-default fields, caching the result.
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // -1 doubles as the "not yet computed" marker. The fields are final, so a cached value
        // stays valid for the life of the object.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value are skipped and leave result unchanged, so an
            // all-default instance hashes from result 1 alone. equals still compares every field,
            // and equal objects skip the same fields, so the equals/hashCode contract holds.
            if (declineReward != DEFAULT.declineReward) {
                result = 31 * result + Boolean.hashCode(declineReward);
            }
            // A null stakePeriodStart is skipped, just like one equal to the default.
            if (stakePeriodStart != null && !stakePeriodStart.equals(DEFAULT.stakePeriodStart)) {
                result = 31 * result + stakePeriodStart.hashCode();
            }
            if (pendingReward != DEFAULT.pendingReward) {
                result = 31 * result + Long.hashCode(pendingReward);
            }
            if (stakedToMe != DEFAULT.stakedToMe) {
                result = 31 * result + Long.hashCode(stakedToMe);
            }
            if (stakedId != null && !stakedId.equals(DEFAULT.stakedId)) {
                result = 31 * result + stakedId.hashCode();
            }
            // Unknown fields are mixed in list order, so the same fields in another order give a
            // different hash. List equality in equals is order-sensitive too.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the hash
            long hashCode = result;
            // The rounds run on a long so the added high bits can be shifted back down by the >>>
            // steps. The final cast keeps only the low 32 bits.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // Comparing getClass rather than using instanceof gives the same answer here, because the
        // class is final.
        if (that != null && getClass() == that.getClass()) {
            StakingInfo thatObj = (StakingInfo) that;
            // differing cached hash codes mean the objects differ
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (declineReward != thatObj.declineReward) {
                return false;
            }
            // Two null stakePeriodStart values count as equal; a null against a non-null does not.
            if (stakePeriodStart == null && thatObj.stakePeriodStart != null) {
                return false;
            }
            if (stakePeriodStart != null && !stakePeriodStart.equals(thatObj.stakePeriodStart)) {
                return false;
            }
            if (pendingReward != thatObj.pendingReward) {
                return false;
            }
            if (stakedToMe != thatObj.stakedToMe) {
                return false;
            }
            if (stakedId == null && thatObj.stakedId != null) {
                return false;
            }
            if (stakedId != null && !stakedId.equals(thatObj.stakedId)) {
                return false;
            }
            // A null unknown-field list and an empty one are treated alike, which matches
            // getUnknownFields returning an empty list for null.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                // The cheap size check returns early before the element-by-element list
                // comparison.
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Override toString to provide a human-readable representation of this object.
     * @return a string representation of this object.
     */
    @Override
    public
    @NonNull
    String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when there is at least one, so the usual output lists
        // just the five schema fields.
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
        // everything should be on one line, prefixed with the class name
        return "StakingInfo[" + "declineReward=" + declineReward + ", " + "stakePeriodStart=" + stakePeriodStart + ", " + "pendingReward=" + pendingReward + ", " + "stakedToMe=" + stakedToMe + ", " + "stakedId=" + stakedId + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenience method to check if stakePeriodStart has been set
     * 
     * @return true if stakePeriodStart is set (not null)
     */
    public boolean hasStakePeriodStart() {
        return this.stakePeriodStart != null;
    }

    /**
     * Convenience method to get stakePeriodStart or else a default value.
     * 
     * @param defaultValue The default value to be returned if stakePeriodStart is null
     * @return the value of the stakePeriodStart or the provided default value if stakePeriodStart is null
     */
    public Timestamp stakePeriodStartOrElse(@NonNull final Timestamp defaultValue) {
        return hasStakePeriodStart() ? this.stakePeriodStart : defaultValue;
    }

    /**
     * Convenience method to get stakePeriodStart or else throw a NullPointerException.
     * 
     * @return the value of stakePeriodStart
     * @throws NullPointerException if stakePeriodStart is null
     */
    public @NonNull Timestamp stakePeriodStartOrThrow() {
        return Objects.requireNonNull(this.stakePeriodStart, "Field stakePeriodStart is null");
    }

    /**
     * consumer method to execute the given code if stakePeriodStart is not null
     * 
     * @param ifPresent The consumer to execute if the stakePeriodStart has been set
     */
    public void ifStakePeriodStart(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasStakePeriodStart()) {
            ifPresent.accept(this.stakePeriodStart);
        }
    }

    /**
     * A the Account to be staked to. 
     * @return the stakedId OneOf value, or null if not set to that type
     */
    public @Nullable AccountID stakedAccountId() {
        // The kind decides the result. Under STAKED_NODE_ID this returns null, and so does a
        // STAKED_ACCOUNT_ID kind holding a null value set through the builder.
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID ? (AccountID) stakedId.value() : null;
    }

    /**
     * Check if stakedId is of kind STAKED_ACCOUNT_ID
     * 
     * @return true if stakedId is set to the proper OneOf value
     */
    public boolean hasStakedAccountId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID;
    }

    /**
     * Convenience method to get the stakedId or else a default value
     * 
     * @param defaultValue The default value to be returned if the OneOf execution is null
     * @return the stakedId if set, or the default value if stakedId is null or of a different kind
     */
    public AccountID stakedAccountIdOrElse(@NonNull final AccountID defaultValue) {
        // hasStakedAccountId checks only the kind, so a STAKED_ACCOUNT_ID kind with a null value
        // returns null here, not defaultValue.
        return hasStakedAccountId() ? stakedAccountId() : defaultValue;
    }

    /**
     * Convenience method to get the stakedId or else throw a NullPointerException.
     * 
     * @return the stakedId if set
     * @throws NullPointerException if stakedId is null
     */
    public @NonNull AccountID stakedAccountIdOrThrow() {
        // Throws both when another kind is chosen and when the chosen AccountID is null.
        return Objects.requireNonNull(stakedAccountId(), "Field stakedAccountId is null");
    }

    /**
     * A the node the account is staked to
     * @return the stakedId OneOf value, or null if not set to that type
     */
    public @Nullable Long stakedNodeId() {
        // The value is a boxed Long because the builder's stakedNodeId(long) autoboxes it into the
        // OneOf.
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID ? (Long) stakedId.value() : null;
    }

    /**
     * Check if stakedId is of kind STAKED_NODE_ID
     * 
     * @return true if stakedId is set to the proper OneOf value
     */
    public boolean hasStakedNodeId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID;
    }

    /**
     * Convenience method to get the stakedId or else a default value
     * 
     * @param defaultValue The default value to be returned if the OneOf execution is null
     * @return the stakedId if set, or the default value if stakedId is null or of a different kind
     */
    public Long stakedNodeIdOrElse(@NonNull final Long defaultValue) {
        // As with the account variant, only the kind is checked before returning the value.
        return hasStakedNodeId() ? stakedNodeId() : defaultValue;
    }

    /**
     * Convenience method to get the stakedId or else throw a NullPointerException.
     * 
     * @return the stakedId if set
     * @throws NullPointerException if stakedId is null
     */
    public @NonNull Long stakedNodeIdOrThrow() {
        return Objects.requireNonNull(stakedNodeId(), "Field stakedNodeId is null");
    }

    /**
     * Return a builder populated with the values of the current object, including its unknown fields.
     * @return a builder that is equivalent to the current object
     */
    public @NonNull StakingInfo.Builder copyBuilder() {
        // The same Timestamp and OneOf instances are handed over, not copies. The builder wraps
        // the unknown-field list in its own read-only view.
        return new StakingInfo.Builder(declineReward, stakePeriodStart, pendingReward, stakedToMe, stakedId, $unknownFields);
    }

    /**
     * Create a new Builder for this type.
     *
     * @return a Builder for creating new instances
     */
    public static @NonNull StakingInfo.Builder newBuilder() {
        return new StakingInfo.Builder();
    }

    /**
     * A builder class for creating instances with optional fields.
     *
     */
    public static final class Builder {

        private boolean declineReward = false;

        private @Nullable Timestamp stakePeriodStart = null;

        private long pendingReward = 0L;

        private long stakedToMe = 0L;

        /**
         * Starts from the codec's STAKED_ID_UNSET value, so build() on a fresh builder never
         * passes a null stakedId.
         */
        private @NonNull OneOf<StakedIdOneOfType> stakedId = StakingInfoProtoCodec.STAKED_ID_UNSET;

        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create a builder with all fields populated
         *
         * @param declineReward A whether reward is declined.
         * @param stakePeriodStart A the period during which the node or account started staking.
         * @param pendingReward A value for reward.
         * @param stakedToMe A stakedToMe value.
         * @param stakedId One of the OneOf values.
         */
        public Builder(boolean declineReward, Timestamp stakePeriodStart, long pendingReward, long stakedToMe, @NonNull OneOf<StakedIdOneOfType> stakedId) {
            // No null check happens here. A null stakedId is rejected only when build() calls the
            // StakingInfo constructor, which throws NullPointerException.
            $unknownFields = null;
            this.declineReward = declineReward;
            this.stakePeriodStart = stakePeriodStart;
            this.pendingReward = pendingReward;
            this.stakedToMe = stakedToMe;
            this.stakedId = stakedId;
        }

        /**
         * Create a builder with all fields populated, including unknown fields
         *
         * @param declineReward A whether reward is declined.
         * @param stakePeriodStart A the period during which the node or account started staking.
         * @param pendingReward A value for reward.
         * @param stakedToMe A stakedToMe value.
         * @param stakedId One of the OneOf values.
         * @param $unknownFields Fields not known to this schema, may be null
         */
        public Builder(boolean declineReward, Timestamp stakePeriodStart, long pendingReward, long stakedToMe, OneOf<StakedIdOneOfType> stakedId, List<UnknownField> $unknownFields) {
            // This is the same read-only view as in StakingInfo; the list is not copied.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.declineReward = declineReward;
            this.stakePeriodStart = stakePeriodStart;
            this.pendingReward = pendingReward;
            this.stakedToMe = stakedToMe;
            this.stakedId = stakedId;
        }

        /**
         * Build the object from this builder
         *
         * @return a new StakingInfo object from this builder
         */
        public @NonNull StakingInfo build() {
            return new StakingInfo(declineReward, stakePeriodStart, pendingReward, stakedToMe, stakedId, $unknownFields);
        }
    
        /** 
         * Sets the declineReward to the provided value
         * @param declineReward A whether reward is declined.
         * @return the builder for further calls
         */
        public @NonNull StakingInfo.Builder declineReward(boolean declineReward) {
            this.declineReward = declineReward;
            return this;
        }

        /** 
         * Sets the stakePeriodStart to the provided value
         * @param stakePeriodStart A the period during which the node or account started staking.
         * @return the builder for further calls
         */
        public @NonNull StakingInfo.Builder stakePeriodStart(@Nullable Timestamp stakePeriodStart) {
            this.stakePeriodStart = stakePeriodStart;
            return this;
        }
        /** 
         * Sets the stakePeriodStart to the provided builder's value
         * @param stakePeriodStartBuilder builder with which the stakePeriodStart will be set
         * @return the builder for further calls
         */
        public @NonNull StakingInfo.Builder stakePeriodStart(@NonNull Timestamp.Builder stakePeriodStartBuilder) {
            // The Timestamp is taken from stakePeriodStartBuilder at the time of this call.
            this.stakePeriodStart = stakePeriodStartBuilder.build();
            return this;
        }

        /** 
         * Sets the pendingReward to the provided value
         * @param pendingReward A value for reward.
         * @return the builder for further calls
         */
        public @NonNull StakingInfo.Builder pendingReward(long pendingReward) {
            this.pendingReward = pendingReward;
            return this;
        }

        /** 
         * Sets the stakedToMe to the provided value
         * @param stakedToMe A stakedToMe value.
         * @return the builder for further calls
         */
        public @NonNull StakingInfo.Builder stakedToMe(long stakedToMe) {
            this.stakedToMe = stakedToMe;
            return this;
        }


        /**
         * Clear the current value of the OneOf stakedId
         * This is a safe method to call even if stakedId is already unset
         */
        public void clearStakedId() {
            // This restores the value a new builder starts with. It returns void, so unlike the
            // setters it cannot be chained.
            this.stakedId = StakingInfoProtoCodec.STAKED_ID_UNSET;
        }

        /**
         * Sets the stakedId to the provided value
         * @param stakedAccountId A the Account to be staked to. 
         * @return the builder for further calls
         */
        public @NonNull StakingInfo.Builder stakedAccountId(@Nullable AccountID stakedAccountId) {
            // Replaces whatever stakedId held before, including a node id, since only one kind is
            // kept at a time. A null argument is stored as-is under the STAKED_ACCOUNT_ID kind.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, stakedAccountId);
            return this;
        }

        /**
         * Sets the stakedId to the provided builder's value
         * @param stakedAccountIdBuilder the builder for the stakedId to be set
         * @return the builder for further calls
         */
        public @NonNull StakingInfo.Builder stakedAccountId(@NonNull AccountID.Builder stakedAccountIdBuilder) {
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, stakedAccountIdBuilder.build());
            return this;
        }

        /**
         * Sets the stakedId to the provided value
         * @param stakedNodeId A the node the account is staked to
         * @return the builder for further calls
         */
        public @NonNull StakingInfo.Builder stakedNodeId(long stakedNodeId) {
            // The long is autoboxed to Long, which stakedNodeId() casts back.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, stakedNodeId);
            return this;
        }

        // ================== Getters ============================
    /**
     * @return the current value of the declineReward field
     */
    public boolean declineReward() {
        return this.declineReward;
    }

    /**
     * @return the current value of the stakePeriodStart field
     */
    public Timestamp stakePeriodStart() {
        return this.stakePeriodStart;
    }

    /**
     * @return the current value of the pendingReward field
     */
    public long pendingReward() {
        return this.pendingReward;
    }

    /**
     * @return the current value of the stakedToMe field
     */
    public long stakedToMe() {
        return this.stakedToMe;
    }

    /**
     * @return the current value of the stakedId field
     */
    public @NonNull OneOf<StakedIdOneOfType> stakedId() {
        return this.stakedId;
    }
    }
}
