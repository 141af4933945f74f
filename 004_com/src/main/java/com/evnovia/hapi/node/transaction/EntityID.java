/*
 * Holds one of four identifier kinds (account, live hash, file or contract) inside a single one-of
 * value, or the unset marker, and gives typed views of it. Builders set the one-of, and each
 * setter replaces whatever kind was set before. build() passes the one-of to the constructor,
 * which rejects null. hashCode and protobufSize each cache their first result in a field that
 * starts at -1, and hashCode compares against DEFAULT, whose one-of is the codec's unset marker.
 * EntityOneOfType maps each kind to its protobuf field number and name, and back again.
 */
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

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * Marked deprecated for every caller; the class is final, so the getClass() test in equals can
 * only match other EntityID instances.
 */
@Deprecated
public final class EntityID {
    public static final Codec<EntityID> PROTOBUF = new EntityIDProtoCodec();

    public static final JsonCodec<EntityID> JSON = new EntityIDJsonCodec();

    /**
     * Built with no setter called, so its one-of is EntityIDProtoCodec.ENTITY_UNSET; hashCode
     * measures every instance's one-of against this one.
     */
    public static final EntityID DEFAULT = newBuilder().build();

    /**
     * Entity ID type.
     *
     * This value MUST be set and will never be null
     */
    private final OneOf<EntityOneOfType> entity;

    /**
     * Cache for hashCode, where -1 means not yet computed, so an object whose mixed hash happens
     * to be -1 recomputes it on every call.
     */
    private int $hashCode = -1;

    /**
     * Holds the size computed by protobufSize, with -1 meaning not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Throws NullPointerException on a null one-of, which keeps entity non-null for every accessor
     * below; a one-of of kind UNSET is accepted.
     */
    public EntityID(OneOf<EntityOneOfType> entity) {
        if (entity == null) {
            throw new NullPointerException("Parameter 'entity' must be supplied and can not be null");
        }
        this.entity = entity;
    }

    @SuppressWarnings("unchecked")
    public OneOf<EntityOneOfType> entity() {
        return entity;
    }

    /**
     * Adds the encoded size of whichever value the one-of holds. At most one branch matches
     * because kind() returns a single constant, and an UNSET one-of adds nothing, giving 0. The
     * sum is stored so later calls skip the work.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            if (entity.kind() == EntityOneOfType.ACCOUNT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.ACCOUNT_ID, (AccountID) entity.as(), AccountID.PROTOBUF);
            }
            if (entity.kind() == EntityOneOfType.LIVE_HASH) {
                _size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.LIVE_HASH, (LiveHash) entity.as(), LiveHash.PROTOBUF);
            }
            if (entity.kind() == EntityOneOfType.FILE_ID) {
                _size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.FILE_ID, (FileID) entity.as(), FileID.PROTOBUF);
            }
            if (entity.kind() == EntityOneOfType.CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(EntityIDSchema.CONTRACT_ID, (ContractID) entity.as(), ContractID.PROTOBUF);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A one-of equal to DEFAULT's unset marker is skipped, so DEFAULT and every other
            // unset EntityID keep result 1; otherwise result becomes 31 + the one-of's hash.
            if (entity != null && !entity.equals(DEFAULT.entity)) result = 31 * result + entity.hashCode();
            long hashCode = result;
            // These shift-add and shift-xor steps spread the bits of result across the long before
            // the cast keeps its low 32 bits.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // Requires an exact class match, then lets OneOf.equals decide, so both the kind and the
        // value must agree.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final EntityID thatObj = (EntityID) that;

        if (entity == null && thatObj.entity != null) return false;
        else if (entity != null && !entity.equals(thatObj.entity)) return false;
        return true;
    }

    @Override
    @SuppressWarnings("StringBuilderReplaceableByString")
    public String toString() {
        final StringBuilder sb = new StringBuilder("EntityID[");
        sb.append("entity=").append(entity);
        return sb.append(']').toString();
    }

    /**
     * Returns the value only when the kind is ACCOUNT_ID; any other kind, including UNSET, gives
     * null. liveHash, fileID and contractID follow the same pattern.
     */
    @Nullable
    public AccountID accountID() {
        return entity.kind() == EntityOneOfType.ACCOUNT_ID ? (AccountID)entity.value() : null;
    }

    /**
     * Checks only the kind, so after a builder call of accountID(null) this is true while
     * accountID() returns null.
     */
    public boolean hasAccountID() {
        return entity.kind() == EntityOneOfType.ACCOUNT_ID;
    }

    /**
     * Chooses by kind, not by value: with kind ACCOUNT_ID and a null value it returns null rather
     * than defaultValue.
     */
    public AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
        return hasAccountID() ? accountID() : defaultValue;
    }

    /**
     * Throws NullPointerException with this message when the kind differs or the stored value is
     * null.
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID(), "Field accountID is null");
    }

    @Nullable
    public LiveHash liveHash() {
        return entity.kind() == EntityOneOfType.LIVE_HASH ? (LiveHash)entity.value() : null;
    }

    public boolean hasLiveHash() {
        return entity.kind() == EntityOneOfType.LIVE_HASH;
    }

    public LiveHash liveHashOrElse(@NonNull LiveHash defaultValue) {
        return hasLiveHash() ? liveHash() : defaultValue;
    }

    @NonNull
    public LiveHash liveHashOrThrow() {
        return Objects.requireNonNull(liveHash(), "Field liveHash is null");
    }

    @Nullable
    public FileID fileID() {
        return entity.kind() == EntityOneOfType.FILE_ID ? (FileID)entity.value() : null;
    }

    public boolean hasFileID() {
        return entity.kind() == EntityOneOfType.FILE_ID;
    }

    public FileID fileIDOrElse(@NonNull FileID defaultValue) {
        return hasFileID() ? fileID() : defaultValue;
    }

    @NonNull
    public FileID fileIDOrThrow() {
        return Objects.requireNonNull(fileID(), "Field fileID is null");
    }

    @Nullable
    public ContractID contractID() {
        return entity.kind() == EntityOneOfType.CONTRACT_ID ? (ContractID)entity.value() : null;
    }

    public boolean hasContractID() {
        return entity.kind() == EntityOneOfType.CONTRACT_ID;
    }

    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        return hasContractID() ? contractID() : defaultValue;
    }

    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID(), "Field contractID is null");
    }

    /**
     * Starts a builder from the current one-of; any single setter call on it replaces the kind
     * entirely.
     */
    public Builder copyBuilder() {
        return new Builder(entity);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {
        /**
         * Starts as the codec's unset marker, so build() with no setter call yields an EntityID
         * equal to DEFAULT.
         */
        private OneOf<EntityOneOfType> entity = EntityIDProtoCodec.ENTITY_UNSET;

        public Builder() {
        }

        public Builder(OneOf<EntityOneOfType> entity) {
            this.entity = entity;
        }

        public EntityID build() {
            return new EntityID(entity);
        }

        /**
         * Replaces any kind chosen before; a null argument still sets kind ACCOUNT_ID, with a null
         * value.
         */
        public Builder accountID(@Nullable AccountID accountID) {
            this.entity = new OneOf<>(EntityOneOfType.ACCOUNT_ID,accountID);
            return this;
        }

        /**
         * Calls build() on the given builder right away and stores the result as the ACCOUNT_ID
         * value; a null builder throws NullPointerException.
         */
        public Builder accountID(final AccountID.Builder builder) {
            this.entity = new OneOf<>(EntityOneOfType.ACCOUNT_ID,builder.build());
            return this;
        }

        public Builder liveHash(@Nullable LiveHash liveHash) {
            this.entity = new OneOf<>(EntityOneOfType.LIVE_HASH,liveHash);
            return this;
        }

        public Builder liveHash(final LiveHash.Builder builder) {
            this.entity = new OneOf<>(EntityOneOfType.LIVE_HASH,builder.build());
            return this;
        }

        public Builder fileID(@Nullable FileID fileID) {
            this.entity = new OneOf<>(EntityOneOfType.FILE_ID,fileID);
            return this;
        }

        public Builder fileID(final FileID.Builder builder) {
            this.entity = new OneOf<>(EntityOneOfType.FILE_ID,builder.build());
            return this;
        }

        public Builder contractID(@Nullable ContractID contractID) {
            this.entity = new OneOf<>(EntityOneOfType.CONTRACT_ID,contractID);
            return this;
        }

        public Builder contractID(final ContractID.Builder builder) {
            this.entity = new OneOf<>(EntityOneOfType.CONTRACT_ID,builder.build());
            return this;
        }
    }

    /**
     * The kinds of value the {@code entity} one-of can hold.
     */
    public enum EntityOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET carries -1, which is not a valid protobuf field number, so fromProtobufOrdinal
         * never returns it.
         */
        UNSET(-1,"UNSET"),
        ACCOUNT_ID(1,"accountID"),
        LIVE_HASH(2,"liveHash"),
        FILE_ID(3,"fileID"),
        CONTRACT_ID(4,"contractID");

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
         * Maps field numbers 1 to 4 back to their kinds; any other value, including -1, throws
         * IllegalArgumentException.
         */
        public static EntityOneOfType fromProtobufOrdinal(int ordinal) {
            return switch (ordinal) {
                case 1 -> ACCOUNT_ID;
                case 2 -> LIVE_HASH;
                case 3 -> FILE_ID;
                case 4 -> CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Accepts either the proto name or the constant name; for example, both "fileID" and
         * "FILE_ID" give FILE_ID. "UNSET" and any other string throw IllegalArgumentException, and
         * a null name throws NullPointerException from the switch.
         */
        public static EntityOneOfType fromString(final String name) {
            return switch (name) {
                case "accountID", "ACCOUNT_ID" -> ACCOUNT_ID;
                case "liveHash", "LIVE_HASH" -> LIVE_HASH;
                case "fileID", "FILE_ID" -> FILE_ID;
                case "contractID", "CONTRACT_ID" -> CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }
}
