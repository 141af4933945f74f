package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.HookEntityIdJsonCodec;
import com.evnovia.hapi.node.base.codec.HookEntityIdProtoCodec;
import com.evnovia.hapi.node.base.schema.HookEntityIdSchema;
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

/**
 * Identifies an entity by one of:
 * <ul>
 *     <li>an account id; or</li>
 *     <li>a contract id.</li>
 * </ul>
 */
public final class HookEntityId {

    /**
     * Protobuf codec for {@link HookEntityId}.
     */
    public static final Codec<HookEntityId> PROTOBUF = new HookEntityIdProtoCodec();

    /**
     * Json codec for {@link HookEntityId}.
     */
    public static final JsonCodec<HookEntityId> JSON = new HookEntityIdJsonCodec();

    /**
     * Pre-defined default instance.
     */
    public static final HookEntityId DEFAULT = newBuilder().build();

    @NonNull
    private final OneOf<EntityIdOneOfType> entityId;

    /**
     * The oneof holding either the account id or the contract id.
     */
    @NonNull
    public OneOf<EntityIdOneOfType> entityId() { return entityId; }

    /**
     * Cache of last value returned from {@link #hashCode()} method. This is a "benign
     * data race", so we do not need to do anything fancy.
     */
    private int cachedHashCode = -1;

    /**
     * Cache of last value returned from {@link #protobufSize()} method. This is a "benign
     * data race", so we do not need to do anything fancy.
     */
    private int protobufEncodedSize = -1;

    /**
     * Original bytes in the stream that came from a newer version of the protocol.
     */
    @Nullable
    private final List<UnknownField> unknownFields;

    /**
     * Protobuf oneof type
     * <p>
     * Represents all the possible oneof values of entityId.
     */
    public enum EntityIdOneOfType implements EnumWithProtoMetadata {
        /** 
         * Used to indicate that this oneof is unset, it has no value
         */
        UNSET(-1,"UNSET"),
        /**
         * These ordinals are the protobuf field numbers used by the codec and by
         * fromProtobufOrdinal. Changing them changes the wire format.
         */
        ACCOUNT_ID(1,"account_id"),
        CONTRACT_ID(2,"contract_id");


        /** Protobuf Ordinal of the oneof in the protobuf spec */
        private final int protoOrdinal;
        /** Protobuf Name of the oneof in the protobuf spec */
        private final String protoName;

        /**
         * Constructor for the enum, initializing the protobuf ordinal and name.
         *
         * @param protoOrdinal the protobuf ordinal of the oneof in the protobuf spec
         * @param protoName the protobuf name of the oneof in the protobuf spec
         */
        EntityIdOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Gets the protobuf ordinal of the oneof value.
         *
         * @return The protobuf ordinal
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the protobuf name of the oneof value.
         *
         * @return The protobuf name
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Gets the {@link EntityIdOneOfType} for the given protobuf ordinal/field number.
         *
         * @param ordinal The protobuf ordinal
         * @return {@link EntityIdOneOfType}
         */
        public static EntityIdOneOfType fromProtobufOrdinal(int ordinal) {
            // Any field number other than 1 or 2, including 0 and negatives, yields UNSET rather
            // than an error.
            return switch (ordinal) {
                case 1  -> ACCOUNT_ID;
                case 2  -> CONTRACT_ID;
                default -> UNSET;
            };
        }

        /**
         * Gets the {@link EntityIdOneOfType} for the given protobuf name.
         *
         * @param name The protobuf name of the oneof value
         * @return {@link EntityIdOneOfType}
         */
        public static EntityIdOneOfType fromString(final String name) {
            // Both the proto name and the constant name are accepted. UNSET has no accepted
            // spelling, so any other string, including "UNSET", throws IllegalArgumentException.
            return switch (name) {
                case "account_id", "ACCOUNT_ID" -> ACCOUNT_ID;
                case "contract_id", "CONTRACT_ID" -> CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Gets the {@link EntityIdOneOfType} for the given object. A null object maps to
         * the value for ordinal 0, and any other object that is not an
         * {@link EntityIdOneOfType} maps to UNSET.
         *
         * @param object an object, which should be {@link EntityIdOneOfType}, a Java enum of the
         *               right kind.
         * @return {@link EntityIdOneOfType}
         */
        public static EntityIdOneOfType fromObject(Object object) {
            return switch (object) {
                // Ordinal 0 matches no case in fromProtobufOrdinal, so null maps to UNSET.
                case null -> EntityIdOneOfType.fromProtobufOrdinal(0);
                case EntityIdOneOfType pbjEnum -> pbjEnum;
                default -> UNSET;
            };
        }

        /**
         * Maps a list of objects to a list of {@link EntityIdOneOfType} values.
         *
         * @param list a list of objects
         * @return a {@link List} of oneof values
         */
        public static List<EntityIdOneOfType> fromObjects(List<?> list) {
            // Each element goes through fromObject, so null elements become UNSET. The returned
            // list is unmodifiable.
            return list.stream().map(EntityIdOneOfType::fromObject).toList();
        }

        /**
         * For the given oneof-value object, returns the corresponding proto ordinal (which is also field number,
         * in this case, although sometimes the minimum protobuf field number may not match up with the proto ordinal.
         *
         * @param object  given oneof value object
         * @return proto ordinal
         */
        public static int toProtoOrdinal(Object object) {
            // An Integer passes through unchecked, even if it names no constant. A null argument
            // throws NullPointerException, because this switch has no null case.
            return switch (object) {
                case EntityIdOneOfType pbjEnum -> pbjEnum.protoOrdinal();
                case Integer integer -> integer;
                default -> throw new IllegalArgumentException("Neither EntityIdOneOfType, nor Integer, but: " + object.getClass().getName());
            };
        }

        /**
         * For the list of oneof-value objects, returns a list of corresponding proto ordinals (which
         * are also field numbers, inthis case, although sometimes the minimum protobuf field number
         * may not match up with the proto ordinal.
         *
         * @param objects  given list of objects
         * @return list of corresponding proto ordinals
         */
        public static List<Integer> toProtoOrdinals(List<?> objects) {
            return objects.stream().map(EntityIdOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Two enum values compare by declaration order, which matches their proto ordinals -1, 1,
         * 2. Mixed enum and Integer inputs compare by ordinal, so ACCOUNT_ID against Integer 2
         * gives -1.
         */
        public static int compare(Object o1, Object o2) {
            if (o1 instanceof EntityIdOneOfType e1 && o2 instanceof EntityIdOneOfType e2) {
                return e1.compareTo(e2);
            }
            // A single null sorts before any non-null value.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;

            int i1;
            if (o1 instanceof EntityIdOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer in1) {
                i1 = in1;
            } else {
                throw new IllegalArgumentException("o1 is neither EntityIdOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }

            int i2;
            if (o2 instanceof EntityIdOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer in2) {
                i2 = in2;
            } else {
                throw new IllegalArgumentException("o2 is neither EntityIdOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }

            return Integer.compare(i1, i2);
        }
    }

    /**
     * Create a pre-populated HookEntityId.
     * <p>
     * Note that this constructor does not make any defensive copies of mutable
     * data members. Do NOT mutate the contents of any arrays
     * or collections passed to this constructor.
     */
    public HookEntityId(
        @NonNull final OneOf<EntityIdOneOfType> entityId) {
        unknownFields = null;
        // A null oneof is rejected here, so entityId is never null after construction. An unset
        // value must be passed as a OneOf of kind UNSET instead.
        if (entityId == null) {
            throw new NullPointerException("Parameter 'entityId' must be supplied and can not be null");
        }
        this.entityId = entityId;
    }

    /**
     * Create a pre-populated HookEntityId.
     * <p>
     * This constructor SHOULD NOT be called by user code. This constructor
     * is used to create an instance including any "un-known" fields.
     *
     * <p>
     * Note that this constructor does not make any defensive copies of mutable
     * data members. Do NOT mutate the contents of any arrays
     * or collections passed to this constructor.
     */
    public HookEntityId(
        @NonNull final OneOf<EntityIdOneOfType> entityId,
        @Nullable final List<UnknownField> unknownFields) {
        // The wrapper blocks changes made through this object, but the caller's list is not
        // copied. Changes the caller makes to that list show through here.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        if (entityId == null) {
            throw new NullPointerException("Parameter 'entityId' must be supplied and can not be null");
        }
        this.entityId = entityId;
    }

    /**
     * Return any unknown fields found during parsing, or an empty list if no
     * unknown fields were found.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers always get a non-null list, whether the field was given as null or as an empty
        // list.
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    /**
    * Get the computed protobuf size.
    * <p>
    * This method will compute the size of the protobuf before return it. If the size
    * has been previously calculated and cached then the cached value is immediately
    * returned. If the size is not cached, then it is computed using the ProtoWriterTools
    * class and cached to avoid repeating the work.
     *
     * @return The number of bytes this object will occupy when serialized to a protobuf.
    */
    public int protobufSize() {
        // -1 marks "not yet computed", and a real size is never negative. Two threads racing here
        // compute the same value, so the unsynchronised cache stays consistent.
        if (protobufEncodedSize == -1) {
            int size = 0;
            // The oneof holds a single kind, so at most one of these two branches adds to the
            // size. An UNSET oneof adds nothing.
            if (entityId.kind() == EntityIdOneOfType.ACCOUNT_ID) {
                size += ProtoWriterTools.sizeOfMessage(HookEntityIdSchema.ACCOUNT_ID, entityId.as(), AccountID.PROTOBUF);
            }
            if (entityId.kind() == EntityIdOneOfType.CONTRACT_ID) {
                size += ProtoWriterTools.sizeOfMessage(HookEntityIdSchema.CONTRACT_ID, entityId.as(), ContractID.PROTOBUF);
            }
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    final UnknownField uf = unknownFields.get(i);
                    // The tag is the field number shifted left three bits, with the wire type's
                    // ordinal in the low bits. Field 5 with ordinal 2 gives (5 << 3) | 2 = 42,
                    // which fits in one varint byte. Field 16 with ordinal 0 gives 128, which
                    // needs two bytes.
                    size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // The stored bytes are counted as they are, after the tag. Math.toIntExact
                    // throws ArithmeticException if the length does not fit in an int.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }
        return protobufEncodedSize;
    }

    /**
     * Override toString to make a human-readable string version of this Object.
     */
    @Override
    public String toString() {
        String unknownFieldsStr = null;
        // Unknown fields are appended only when there are some. They are joined with ", " after
        // the entityId part.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder unknownFieldsBuilder = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) unknownFieldsBuilder.append(", ");
                unknownFields.get(i).printToString(unknownFieldsBuilder);
            }
            unknownFieldsStr = unknownFieldsBuilder.toString();
        }
        return "HookEntityId[" +
            "entityId=" + entityId + (unknownFieldsStr == null ? "" : ", " + unknownFieldsStr) +
        "]";
    }

    /**
     * Gets the account id if the oneof has the ACCOUNT_ID kind, otherwise null.
     */
    @Nullable
    public AccountID accountId() {
        // entityId.as() is only read when the kind is ACCOUNT_ID, so the unchecked cast cannot
        // meet a ContractID.
        return entityId.kind() == EntityIdOneOfType.ACCOUNT_ID ? entityId.as() : null;
    }

    /**
     * Check the value of the oneof to see if it is the ACCOUNT_ID kind. Returns true if so,
     * false otherwise.
     *
     * @return True if the oneof has this kind, false otherwise.
     */
    public boolean hasAccountId() {
        return entityId.kind() == EntityIdOneOfType.ACCOUNT_ID;
    }

    /**
     * Getter the oneof field if it has ACCOUNT_ID kind, returning
     * the given default value it isn't.
     *
     * @param  defaultValue Value to return if this oneof doesn't have the ACCOUNT_ID type
     * @return The value of the ACCOUNT_ID field if this
     * oneof has this type. Otherwise, return the default value.
     */
    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        // When the kind is ACCOUNT_ID but the stored value is null, this returns null rather than
        // defaultValue.
        return hasAccountId() ? entityId.as(): defaultValue;
    }

    /**
     * Getter for the ACCOUNT_ID oneof field, if it is set. If the oneof
     * has this kind, return the value. Otherwise, a NullPointerException is thrown.
     *
     * @return The value of the ACCOUNT_ID field.
     */
    @NonNull
    public AccountID accountIdOrThrow() {
        // This throws NullPointerException both when the kind is not ACCOUNT_ID and when it is
        // ACCOUNT_ID with a null value.
        return Objects.requireNonNull(accountId(), "Field accountId is null");
    }

    /**
     * Gets the contract id if the oneof has the CONTRACT_ID kind, otherwise null.
     */
    @Nullable
    public ContractID contractId() {
        // entityId.as() is only read when the kind is CONTRACT_ID, so the unchecked cast cannot
        // meet an AccountID.
        return entityId.kind() == EntityIdOneOfType.CONTRACT_ID ? entityId.as() : null;
    }

    /**
     * Check the value of the oneof to see if it is the CONTRACT_ID kind. Returns true if so,
     * false otherwise.
     *
     * @return True if the oneof has this kind, false otherwise.
     */
    public boolean hasContractId() {
        return entityId.kind() == EntityIdOneOfType.CONTRACT_ID;
    }

    /**
     * Getter the oneof field if it has CONTRACT_ID kind, returning
     * the given default value it isn't.
     *
     * @param  defaultValue Value to return if this oneof doesn't have the CONTRACT_ID type
     * @return The value of the CONTRACT_ID field if this
     * oneof has this type. Otherwise, return the default value.
     */
    public ContractID contractIdOrElse(@NonNull final ContractID defaultValue) {
        // When the kind is CONTRACT_ID but the stored value is null, this returns null rather than
        // defaultValue.
        return hasContractId() ? entityId.as(): defaultValue;
    }

    /**
     * Getter for the CONTRACT_ID oneof field, if it is set. If the oneof
     * has this kind, return the value. Otherwise, a NullPointerException is thrown.
     *
     * @return The value of the CONTRACT_ID field.
     */
    @NonNull
    public ContractID contractIdOrThrow() {
        // This throws NullPointerException both when the kind is not CONTRACT_ID and when it is
        // CONTRACT_ID with a null value.
        return Objects.requireNonNull(contractId(), "Field contractId is null");
    }

    /**
     * The equals contract for java requires us to implement this method such that it
     * returns true if and only if the passed object is "equal to" this object. For
     * protobufs, that means we need to perform a recursive deep equality test, including
     * any "unknown fields" that may be present.
     */
    @Override
    public boolean equals(final Object that) {
        // The exact class is compared rather than using instanceof. The class is final, so this
        // matches only HookEntityId.
        if (that == null || this.getClass() != that.getClass()) return false;
        final HookEntityId thatObj = (HookEntityId)that;
        // This shortcut applies only when both hashes are already cached. Equal objects always
        // hash equally, so differing cached hashes prove inequality without the deep comparison.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) return false;
        if (entityId == null && thatObj.entityId != null) return false;
        if (entityId != null && !entityId.equals(thatObj.entityId)) return false;
        // A null list and an empty list of unknown fields count as equal. The else branch rejects
        // only when the other side actually has entries.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        return true;
    }

    /**
     * Override {@link Object#hashCode()} to ensure that this object generates a
     * proper hash code. Since this object is immutable, the hash code is computed
     * lazily and cached, so do not use this method if you intend to mutate the object,
     * which you should not be doing.
     */
    @Override
    public int hashCode() {
        if (cachedHashCode == -1) {
            int result = 1;
            // An entityId equal to DEFAULT's leaves result at 1. The default instance therefore
            // hashes from the same seed as an object with no fields.
            if (entityId != null && !entityId.equals(DEFAULT.entityId))
                result = 31 * result + entityId.hashCode();
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++)
                    result = 31 * result + unknownFields.get(i).hashCode();
            }
            // These shift-add and xor-shift rounds spread the 31-multiplier result across the
            // 64-bit value before it is truncated to int.
            long hash = result;
            hash += (hash << 30);
            hash ^= (hash >>> 27);
            hash += (hash << 16);
            hash ^= (hash >>> 20);
            hash += (hash << 5);
            hash ^= (hash >>> 18);
            hash += (hash << 10);
            hash ^= (hash >>> 24);
            hash += (hash << 30);
            // -1 doubles as the "not computed" marker. An object whose mixed hash is exactly -1 is
            // recomputed on every call, with the same result each time.
            cachedHashCode = (int)hash;
        }
        return cachedHashCode;
    }

    /**
     * Converts an instance of this class to a builder that is primed with the
     * current values. This allows easy updates to the values.
     *
     * <p>
     * This affects a one-time "copy" of the current state of this instance to
     * the new builder. If the fields of this object are later modified, those modifications
     * are not propagated to the builder. Similarly, changes to fields of the builder
     * do not propagate to this instance.
     *
     * @return The builder primed with values from this instance
     */
    public HookEntityId.Builder copyBuilder() {
        // The builder gets the same oneof instance and the same unknown-field list. Only the
        // wrapper around the list is new, not its elements.
        return new HookEntityId.Builder(entityId, unknownFields);
    }

    /**
     * Creates a new empty builder with all default values.
     *
     * @return The new builder
     */
    @NonNull
    public static HookEntityId.Builder newBuilder() {
        return new HookEntityId.Builder();
    }

    // ================================================================================================================
    // Builder Class

    /**
     * Custom builder for {@link com.evnovia.hapi.node.base.HookEntityId HookEntityId} records that
     * allows for changing and setting properties and building new records.
     * <p>
     * This builder is a mutable object and is not thread safe. It is intended to be
     * used in a single thread to build a single immutable HookEntityId object.
     */
    public static final class Builder {
        @NonNull
        private OneOf<EntityIdOneOfType> entityId;

        // --- Constructors ---
        public Builder() {
            // A new builder starts from the codec's ENTITY_ID_UNSET value. DEFAULT is built from
            // this same value.
            this.entityId = HookEntityIdProtoCodec.ENTITY_ID_UNSET;
            this.unknownFields = null;
        }

        /**
         * No null check is done here. A null oneof is only rejected when build() calls the
         * HookEntityId constructor.
         */
        public Builder(@NonNull final OneOf<EntityIdOneOfType> entityId) {
            this.unknownFields = null;
            this.entityId = entityId;
        }

        public Builder(
            @NonNull final OneOf<EntityIdOneOfType> entityId,
            @Nullable final List<UnknownField> unknownFields) {
            // The list is wrapped, not copied, as in the matching HookEntityId constructor.
            this.unknownFields  = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.entityId = entityId;
        }

        // --- Field Setters ---

        /**
         * Build a HookEntityId object instance from the contents of this Builder.
         *
         * @return A new HookEntityId instance assembled from the contents of this
         * Builder.
         */
        public HookEntityId build() {
            return new HookEntityId(entityId, unknownFields);
        }

        /**
         * Clear the oneof value entityId.
         */
        public void clearEntityId() {
            // This resets to the same value a fresh builder starts with, not to null.
            this.entityId = HookEntityIdProtoCodec.ENTITY_ID_UNSET;
        }

        /**
         * A mutator method called to set the value for oneof entityId which is an
         * internal type used to represent an oneof of types.
         * <p>
         * This oneof field is of the following types: AccountID.
         *
         * @param accountId
         * The value to set
         * @return A reference to this Builder
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            // A null argument still sets the kind to ACCOUNT_ID. After that, hasAccountId() is
            // true while accountId() returns null and accountIdOrThrow() throws.
            this.entityId = new OneOf<>(HookEntityId.EntityIdOneOfType.ACCOUNT_ID, accountId);
            return this;
        }

        /**
         * A mutator method called for a oneof with a known type to set the value without
         * needing to first construct a OneOf object first.
         * <p>
         * This oneof field is of the following types: AccountID.
         *
         * @param builder
         * The value to set
         * @return A reference to this Builder
         */
        public Builder accountId(AccountID.Builder builder) {
            // The nested builder is built at once. Later changes to it do not reach this oneof.
            this.entityId = new OneOf<>(HookEntityId.EntityIdOneOfType.ACCOUNT_ID, builder.build());
            return this;
        }
        /**
         * A mutator method called to set the value for oneof entityId which is an
         * internal type used to represent an oneof of types.
         * <p>
         * This oneof field is of the following types: ContractID.
         *
         * @param contractId
         * The value to set
         * @return A reference to this Builder
         */
        public Builder contractId(@Nullable final ContractID contractId) {
            // A null argument still sets the kind to CONTRACT_ID. After that, hasContractId() is
            // true while contractId() returns null and contractIdOrThrow() throws.
            this.entityId = new OneOf<>(HookEntityId.EntityIdOneOfType.CONTRACT_ID, contractId);
            return this;
        }

        /**
         * A mutator method called for a oneof with a known type to set the value without
         * needing to first construct a OneOf object first.
         * <p>
         * This oneof field is of the following types: ContractID.
         *
         * @param builder
         * The value to set
         * @return A reference to this Builder
         */
        public Builder contractId(ContractID.Builder builder) {
            // The nested builder is built at once. Later changes to it do not reach this oneof.
            this.entityId = new OneOf<>(HookEntityId.EntityIdOneOfType.CONTRACT_ID, builder.build());
            return this;
        }
        /**
         * Getter for the oneof field entityId
         * @return the current entityId
         */
        @NonNull public OneOf<EntityIdOneOfType> entityId() { return entityId; }

        /**
         * This is set once by each constructor, and no setter replaces it.
         */
        private final List<UnknownField> unknownFields;
    }
}
