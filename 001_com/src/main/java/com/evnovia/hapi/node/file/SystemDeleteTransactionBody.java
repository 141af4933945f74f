/*
 * Carries the fields of a system delete as an immutable record: an identifier that holds either a
 * file ID or a contract ID, and an optional expiration time in seconds. The identifier is a OneOf
 * tagged with IdOneOfType, so one kind is stored at a time, and the fileID and contractID
 * accessors read the value back only when the tag matches. The nested Builder swaps the OneOf
 * whenever either identifier setter is called, and the compact constructor rejects a null OneOf.
 */
package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.file.codec.SystemDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.SystemDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record SystemDeleteTransactionBody(
        OneOf<SystemDeleteTransactionBody.IdOneOfType> id, @Nullable TimestampSeconds expirationTime) {
    public static final Codec<SystemDeleteTransactionBody> PROTOBUF = new SystemDeleteTransactionBodyProtoCodec();

    public static final JsonCodec<SystemDeleteTransactionBody> JSON = new SystemDeleteTransactionBodyJsonCodec();

    public static final SystemDeleteTransactionBody DEFAULT = newBuilder().build();

    /**
     * Tags which identifier the OneOf holds; each constant carries a protobuf ordinal and name,
     * with UNSET using -1.
     */
    public enum IdOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        FILE_ID(1, "fileID"),
        CONTRACT_ID(2, "contractID");

        private final int protoOrdinal;
        private final String protoName;

        IdOneOfType(final int protoOrdinal, final String protoName) {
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
         * Maps only 1 and 2; any other ordinal, including UNSET's -1, throws
         * IllegalArgumentException, so UNSET never comes back from here.
         */
        public static IdOneOfType fromProtobufOrdinal(final int ordinal) {
            return switch (ordinal) {
                case 1 -> FILE_ID;
                case 2 -> CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Accepts either the constant name or the protobuf name, so "FILE_ID" and "fileID" both
         * give FILE_ID; "UNSET" and any other text throw IllegalArgumentException.
         */
        public static IdOneOfType fromString(final String name) {
            return switch (name) {
                case "FILE_ID", "fileID" -> FILE_ID;
                case "CONTRACT_ID", "contractID" -> CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Runs on every construction, including build, so a builder holding a null OneOf fails with
     * NullPointerException at build time.
     */
    public SystemDeleteTransactionBody {
        Objects.requireNonNull(id, "Parameter 'id' must be supplied and can not be null");
    }

    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    public TimestampSeconds expirationTimeOrElse(@NonNull final TimestampSeconds defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    @NonNull
    public TimestampSeconds expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    public void ifExpirationTime(@NonNull final Consumer<TimestampSeconds> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    @Nullable
    public FileID fileID() {
        // The cast depends on the tag matching the stored value's type, which the builder's fileID
        // setters keep by pairing FILE_ID with a FileID.
        return id.kind() == IdOneOfType.FILE_ID ? (FileID) id.value() : null;
    }

    /**
     * Checks only the tag, so after fileID(null) on the builder this returns true while fileID()
     * and fileIDOrElse still give null.
     */
    public boolean hasFileID() {
        return id.kind() == IdOneOfType.FILE_ID;
    }

    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        return hasFileID() ? fileID() : defaultValue;
    }

    /**
     * Throws NullPointerException both when another kind is set and when the FILE_ID case holds a
     * null value.
     */
    @NonNull
    public FileID fileIDOrThrow() {
        return Objects.requireNonNull(fileID(), "Field fileID is null");
    }

    @Nullable
    public ContractID contractID() {
        return id.kind() == IdOneOfType.CONTRACT_ID ? (ContractID) id.value() : null;
    }

    public boolean hasContractID() {
        return id.kind() == IdOneOfType.CONTRACT_ID;
    }

    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        return hasContractID() ? contractID() : defaultValue;
    }

    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID(), "Field contractID is null");
    }

    /**
     * Shares the same OneOf object with the new builder; the builder's setters replace it rather
     * than change it, so this record is unaffected.
     */
    public Builder copyBuilder() {
        return new Builder(id, expirationTime);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public TimestampSeconds expirationTime() {
        return expirationTime;
    }

    public static final class Builder {
        /**
         * Starts from the codec's ID_UNSET value; DEFAULT and any builder that never sets an
         * identifier carry this value.
         */
        private OneOf<IdOneOfType> id = SystemDeleteTransactionBodyProtoCodec.ID_UNSET;
        private TimestampSeconds expirationTime = null;

        public Builder() {}

        public Builder(final OneOf<IdOneOfType> id, final TimestampSeconds expirationTime) {
            this.id = id;
            this.expirationTime = expirationTime;
        }

        public SystemDeleteTransactionBody build() {
            return new SystemDeleteTransactionBody(id, expirationTime);
        }

        /**
         * Setting an identifier replaces whichever kind was stored before: fileID(f) then
         * contractID(c) leaves only the contract ID, and hasFileID turns false.
         */
        public Builder fileID(final FileID fileID) {
            id = new OneOf<IdOneOfType>(IdOneOfType.FILE_ID, fileID);
            return this;
        }

        public Builder fileID(final FileID.Builder builder) {
            id = new OneOf<IdOneOfType>(IdOneOfType.FILE_ID, builder.build());
            return this;
        }

        public Builder contractID(final ContractID contractID) {
            id = new OneOf<IdOneOfType>(IdOneOfType.CONTRACT_ID, contractID);
            return this;
        }

        public Builder contractID(final ContractID.Builder builder) {
            id = new OneOf<IdOneOfType>(IdOneOfType.CONTRACT_ID, builder.build());
            return this;
        }

        public Builder expirationTime(final TimestampSeconds expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        public Builder expirationTime(final TimestampSeconds.Builder builder) {
            expirationTime = builder.build();
            return this;
        }
    }
}
