package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.transaction.codec.EntityIDJsonCodec;
import com.evnovia.hapi.node.transaction.codec.EntityIDProtoCodec;
import com.evnovia.hapi.node.transaction.schema.EntityIDSchema;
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
 * An entity ID for Evnovia entities.
 * <p>
 * An entity ID is an abstraction for any one Evnovia entity.
 *
 * @param entity One of the allowed Evnovia entities that this entity id can reference.
 * @deprecated Note this message is deprecated.
 */
@Deprecated
public final class EntityID {
    /** Use for fast equality checks */
    private int $hashCode = -1;

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<EntityID> PROTOBUF = new EntityIDProtoCodec();
    public static final JsonCodec<EntityID> JSON = new EntityIDJsonCodec();

    /** Use for variable length records to cache serialized size after first access */
    private int $protobufEncodedSize = -1;

    /** OneOf of entity */
    private final OneOf<EntityOneOfType> entity;

    /** Default instance */
    public static final EntityID DEFAULT = newBuilder().build();

    /**
     * Raw unknown fields found in the protobuf stream and stored here for lossless de/ser.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Create fully constructed EntityID object
     */
    public EntityID(@NonNull final OneOf<EntityOneOfType> entity) {
        // Unknown fields stay null here. getUnknownFields() reports that as an empty list, and
        // equals() treats it the same as an empty list.
        this.$unknownFields = null;
        // The null check runs before the final field is assigned, so no instance ever holds a null
        // entity. "No value" is expressed with the UNSET kind instead, which is what Builder
        // starts with.
        if (entity == null) {
            throw new NullPointerException("Parameter 'entity' must be supplied and can not be null");
        }
        this.entity = entity;
    }

    /**
     * Create fully constructed EntityID object
     */
    public EntityID(@NonNull final OneOf<EntityOneOfType> entity, @Nullable final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList is a read-only view, not a copy. Changes made to the
        // caller's list still show through here, and would no longer match an already cached hash
        // or size.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (entity == null) {
            throw new NullPointerException("Parameter 'entity' must be supplied and can not be null");
        }
        this.entity = entity;
    }

    /** Getter for entity */
    public OneOf<EntityOneOfType> entity() {
        return entity;
    }

    /** Get any unknown fields parsed from a protobuf byte stream for this object */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /** Size of this object in protobuf encoding, cached after first access */
    public int protobufSize() {
        // -1 means "not yet computed"; a real encoded size is never negative. All inputs are
        // final, so once the size is cached it stays valid for the life of the instance.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // A OneOf holds exactly one kind, so at most one of these four branches adds a term.
            // UNSET matches none of them, so DEFAULT with no unknown fields has size 0.
            if (entity.kind() == EntityOneOfType.ACCOUNT_ID) {
                {
                    _size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.ACCOUNT_ID, (AccountID) entity.as(), AccountID.PROTOBUF);
                }
            }
            if (entity.kind() == EntityOneOfType.LIVE_HASH) {
                {
                    _size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.LIVE_HASH, (LiveHash) entity.as(), LiveHash.PROTOBUF);
                }
            }
            if (entity.kind() == EntityOneOfType.FILE_ID) {
                {
                    _size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.FILE_ID, (FileID) entity.as(), FileID.PROTOBUF);
                }
            }
            if (entity.kind() == EntityOneOfType.CONTRACT_ID) {
                {
                    _size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.CONTRACT_ID, (ContractID) entity.as(), ContractID.PROTOBUF);
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // This is the size of the protobuf tag, (field << 3) | wire type. For example,
                    // field 5 with wire type 2 gives 42, which fits in one varint byte, while
                    // field 16 with wire type 2 gives 130, which needs two. This relies on the
                    // wire type enum's ordinal matching the protobuf wire type number.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException when the byte length exceeds the int
                    // range, rather than letting the total wrap around.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /** Hash code, cached after first computation */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet cached. If a hash happens to mix to -1, it is simply
        // recomputed on each call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // An entity equal to DEFAULT's (unset) entity adds nothing, so DEFAULT with no unknown
            // fields hashes from result = 1 alone.
            if (entity != null && !entity.equals(DEFAULT.entity)) result = 31 * result + entity.hashCode();
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // These shift/add/xor steps spread the bits of the 31-based result across the long
            // before it is truncated to int. This keeps cached hashes from clustering for small
            // field values.
            long hashCode = (long) result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /** Override equals for comparison with other instances of this class */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        EntityID thatObj = (EntityID) that;
        // This shortcut applies only when both hashes are already cached. Equal objects always
        // produce equal hashes, so two cached hashes that differ prove the objects are not equal.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.entity == null && thatObj.entity != null) {
            return false;
        }
        if (this.entity != null && !this.entity.equals(thatObj.entity)) {
            return false;
        }
        // A null unknown-field list and an empty one compare as equal in either direction. This
        // matches hashCode(), where an empty list adds nothing.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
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

    /** Returns a string representation for debugging purposes */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // The unknown fields are appended only when there is at least one, so most instances print
        // just the entity.
        return "EntityID[" + "entity=" + entity + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * Getter for the field entity was set to AccountID
     *
     * @return the field value or if not set, returns null
     */
    @Nullable
    public AccountID accountID() {
        // Returns null when entity is unset or set to another kind. The cast happens only after
        // the kind check, so it cannot fail for the other kinds.
        return entity.kind() == EntityOneOfType.ACCOUNT_ID ? (AccountID) entity.value() : null;
    }

    /** Returns true if field entity is set to option ACCOUNT_ID */
    public boolean hasAccountID() {
        return entity.kind() == EntityOneOfType.ACCOUNT_ID;
    }

    /**
     * Getter for the field entity was set to AccountID, or the given default if not set
     *
     * @param defaultValue value to return if the field was not set
     * @return the field value or if not set, returns the default value
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        // The default is returned only when the kind is not ACCOUNT_ID.
        return hasAccountID() ? accountID() : defaultValue;
    }

    /**
     * Getter for the field entity was set to AccountID. If was not set, throws NullPointerException
     *
     * @throws NullPointerException in case field was not set
     * @return the field value
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        // Throws NullPointerException both when entity is unset and when it holds a different
        // kind.
        return Objects.requireNonNull(accountID(), "Field accountID is null");
    }

    /**
     * Getter for the field entity was set to LiveHash
     *
     * @return the field value or if not set, returns null
     */
    @Nullable
    public LiveHash liveHash() {
        return entity.kind() == EntityOneOfType.LIVE_HASH ? (LiveHash) entity.value() : null;
    }

    /** Returns true if field entity is set to option LIVE_HASH */
    public boolean hasLiveHash() {
        return entity.kind() == EntityOneOfType.LIVE_HASH;
    }

    /**
     * Getter for the field entity was set to LiveHash, or the given default if not set
     *
     * @param defaultValue value to return if the field was not set
     * @return the field value or if not set, returns the default value
     */
    public LiveHash liveHashOrElse(@NonNull final LiveHash defaultValue) {
        return hasLiveHash() ? liveHash() : defaultValue;
    }

    /**
     * Getter for the field entity was set to LiveHash. If was not set, throws NullPointerException
     *
     * @throws NullPointerException in case field was not set
     * @return the field value
     */
    @NonNull
    public LiveHash liveHashOrThrow() {
        return Objects.requireNonNull(liveHash(), "Field liveHash is null");
    }

    /**
     * Getter for the field entity was set to FileID
     *
     * @return the field value or if not set, returns null
     */
    @Nullable
    public FileID fileID() {
        return entity.kind() == EntityOneOfType.FILE_ID ? (FileID) entity.value() : null;
    }

    /** Returns true if field entity is set to option FILE_ID */
    public boolean hasFileID() {
        return entity.kind() == EntityOneOfType.FILE_ID;
    }

    /**
     * Getter for the field entity was set to FileID, or the given default if not set
     *
     * @param defaultValue value to return if the field was not set
     * @return the field value or if not set, returns the default value
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        return hasFileID() ? fileID() : defaultValue;
    }

    /**
     * Getter for the field entity was set to FileID. If was not set, throws NullPointerException
     *
     * @throws NullPointerException in case field was not set
     * @return the field value
     */
    @NonNull
    public FileID fileIDOrThrow() {
        return Objects.requireNonNull(fileID(), "Field fileID is null");
    }

    /**
     * Getter for the field entity was set to ContractID
     *
     * @return the field value or if not set, returns null
     */
    @Nullable
    public ContractID contractID() {
        return entity.kind() == EntityOneOfType.CONTRACT_ID ? (ContractID) entity.value() : null;
    }

    /** Returns true if field entity is set to option CONTRACT_ID */
    public boolean hasContractID() {
        return entity.kind() == EntityOneOfType.CONTRACT_ID;
    }

    /**
     * Getter for the field entity was set to ContractID, or the given default if not set
     *
     * @param defaultValue value to return if the field was not set
     * @return the field value or if not set, returns the default value
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        return hasContractID() ? contractID() : defaultValue;
    }

    /**
     * Getter for the field entity was set to ContractID. If was not set, throws NullPointerException
     *
     * @throws NullPointerException in case field was not set
     * @return the field value
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID(), "Field contractID is null");
    }

    /**
     * Converts this instance of {@link EntityID} to a new {@link Builder}.
     *
     * @return a new {@link Builder} with the same values as this instance
     */
    public Builder copyBuilder() {
        // The new builder starts from this instance's entity and unknown fields.
        return new Builder(entity, $unknownFields);
    }

    /**
     * Return a builder for building instances of EntityID
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where fields are being set over time
     */
    public static final class Builder {
        /** OneOf of entity */
        private OneOf<EntityOneOfType> entity = EntityIDProtoCodec.ENTITY_UNSET;
        /**
         * Raw unknown fields found in the protobuf stream and stored here for lossless de/ser.
         */
        private final List<UnknownField> $unknownFields;

        /** Create an empty builder */
        public Builder() {
            $unknownFields = null;
        }

        /** Create a builder initialised with data from an existing instance */
        public Builder(@Nullable final OneOf<EntityOneOfType> entity) {
            $unknownFields = null;
            // A null entity is accepted here, but build() then throws NullPointerException from
            // the EntityID constructor.
            this.entity = entity;
        }

        /** Create a builder initialised with data from an existing instance */
        public Builder(
                @Nullable final OneOf<EntityOneOfType> entity, @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.entity = entity;
        }

        /** Build a EntityID object */
        public EntityID build() {
            return new EntityID(entity, $unknownFields);
        }

        /** Clear entity to default */
        public void clearEntity() {
            // Leaves the builder in the same state as a freshly created one.
            entity = EntityIDProtoCodec.ENTITY_UNSET;
        }

        public Builder accountID(@Nullable final AccountID accountID) {
            // Replaces whatever kind was set before, so the last setter called decides the kind.
            entity = new OneOf(EntityOneOfType.ACCOUNT_ID, accountID);
            return this;
        }

        /**
         * Set the field entity with the value from a builder. A runtime exception is thrown
         * when you call build if a value for a proto object is expected and it is not set.
         *
         * @param builder the builder .build() method to use to build the proto object value
         * @return this builder to facilitate chaining
         */
        public Builder accountID(final AccountID.Builder builder) {
            // builder.build() runs now. Changes made to that builder afterwards do not reach this
            // value.
            entity = new OneOf(EntityOneOfType.ACCOUNT_ID, builder.build());
            return this;
        }

        public Builder liveHash(@Nullable final LiveHash liveHash) {
            entity = new OneOf(EntityOneOfType.LIVE_HASH, liveHash);
            return this;
        }

        /**
         * Set the field entity with the value from a builder. A runtime exception is thrown
         * when you call build if a value for a proto object is expected and it is not set.
         *
         * @param builder the builder .build() method to use to build the proto object value
         * @return this builder to facilitate chaining
         */
        public Builder liveHash(final LiveHash.Builder builder) {
            entity = new OneOf(EntityOneOfType.LIVE_HASH, builder.build());
            return this;
        }

        public Builder fileID(@Nullable final FileID fileID) {
            entity = new OneOf(EntityOneOfType.FILE_ID, fileID);
            return this;
        }

        /**
         * Set the field entity with the value from a builder. A runtime exception is thrown
         * when you call build if a value for a proto object is expected and it is not set.
         *
         * @param builder the builder .build() method to use to build the proto object value
         * @return this builder to facilitate chaining
         */
        public Builder fileID(final FileID.Builder builder) {
            entity = new OneOf(EntityOneOfType.FILE_ID, builder.build());
            return this;
        }

        public Builder contractID(@Nullable final ContractID contractID) {
            entity = new OneOf(EntityOneOfType.CONTRACT_ID, contractID);
            return this;
        }

        /**
         * Set the field entity with the value from a builder. A runtime exception is thrown
         * when you call build if a value for a proto object is expected and it is not set.
         *
         * @param builder the builder .build() method to use to build the proto object value
         * @return this builder to facilitate chaining
         */
        public Builder contractID(final ContractID.Builder builder) {
            entity = new OneOf(EntityOneOfType.CONTRACT_ID, builder.build());
            return this;
        }

        /** Getter for current value of field entity to facilitate read modify build */
        public OneOf<EntityOneOfType> entity() {
            return entity;
        }
    }

    public enum EntityOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET's ordinal -1 is never passed to fromProtobufOrdinal by this enum. Any ordinal
         * outside 1–4, including 0, maps back to UNSET.
         */
        UNSET(-1, "UNSET"),
        ACCOUNT_ID(1, "accountID"),
        LIVE_HASH(2, "liveHash"),
        FILE_ID(3, "fileID"),
        CONTRACT_ID(4, "contractID");
        private final int protoOrdinal;
        private final String protoName;

        EntityOneOfType(final int protoOrdinal, String protoName) {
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
         * 0, negative numbers and anything above 4 all fall to UNSET rather than throwing.
         */
        public static EntityOneOfType fromProtobufOrdinal(int ordinal) {
            return switch (ordinal) {
                case 1 -> ACCOUNT_ID;
                case 2 -> LIVE_HASH;
                case 3 -> FILE_ID;
                case 4 -> CONTRACT_ID;
                default -> UNSET;
            };
        }

        public static EntityOneOfType fromString(String name) {
            // Accepts either the constant name or the protoName. "UNSET" is not accepted and
            // throws IllegalArgumentException, and a null name throws NullPointerException from
            // the string switch.
            return switch (name) {
                case "ACCOUNT_ID", "accountID" -> ACCOUNT_ID;
                case "LIVE_HASH", "liveHash" -> LIVE_HASH;
                case "FILE_ID", "fileID" -> FILE_ID;
                case "CONTRACT_ID", "contractID" -> CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        public static EntityOneOfType fromObject(Object obj) {
            // A null object goes through ordinal 0, which always resolves to UNSET.
            if (obj == null) return fromProtobufOrdinal(0);
            if (obj instanceof EntityOneOfType pbjEnum) return pbjEnum;
            // Any other type, including Integer, maps to UNSET. This differs from toProtoOrdinal,
            // which accepts Integer.
            return UNSET;
        }

        public static List<EntityOneOfType> fromObjects(List<?> list) {
            return list.stream().map(EntityOneOfType::fromObject).toList();
        }

        public static int toProtoOrdinal(Object obj) {
            if (obj instanceof EntityOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            // An Integer is returned as is, even if it is outside 1–4.
            if (obj instanceof Integer i) return i;
            throw new IllegalArgumentException("Neither EntityOneOfType, nor Integer, but: "
                    + obj.getClass().getName());
        }

        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(EntityOneOfType::toProtoOrdinal).toList();
        }

        public static int compare(Object o1, Object o2) {
            // Two constants are compared by declaration order, which matches ascending
            // protoOrdinal (-1, 1, 2, 3, 4). This keeps the result consistent with the mixed
            // enum/Integer comparison below.
            if (o1 instanceof EntityOneOfType e1 && o2 instanceof EntityOneOfType e2) return e1.compareTo(e2);
            // A null sorts before any non-null value.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            final int i1;
            if (o1 instanceof EntityOneOfType e1) i1 = e1.protoOrdinal();
            else if (o1 instanceof Integer ii) i1 = ii;
            else throw new IllegalArgumentException("o1 is neither EntityOneOfType, nor Integer. It's: "
                    + o1.getClass().getName());
            final int i2;
            if (o2 instanceof EntityOneOfType e2) i2 = e2.protoOrdinal();
            else if (o2 instanceof Integer ii) i2 = ii;
            else throw new IllegalArgumentException("o2 is neither EntityOneOfType, nor Integer. It's: "
                    + o2.getClass().getName());
            return Integer.compare(i1, i2);
        }
    }
}
