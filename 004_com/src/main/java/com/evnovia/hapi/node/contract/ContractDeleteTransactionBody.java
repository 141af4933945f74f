package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractDeleteTransactionBodyProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Delete a smart contract.
 * <p>
 * The remaining balance goes to either a transfer account ID or a transfer contract ID, chosen through
 * the oneof field {@code obtainers}. The {@code permanentRemoval} flag requests removal of the contract
 * from state.
 * </p>
 */
public final class ContractDeleteTransactionBody {
    /**
     * <p>
     * ProtoBuf codec for reading and writing a {@link ContractDeleteTransactionBody} in protobuf binary format
     */
    public static final Codec<ContractDeleteTransactionBody> PROTOBUF = new ContractDeleteTransactionBodyProtoCodec();

    /**
     * <p>
     * JSON codec for reading and writing an {@link ContractDeleteTransactionBody} in JSON format
     */
    public static final JsonCodec<ContractDeleteTransactionBody> JSON = new ContractDeleteTransactionBodyJsonCodec();

    /**
     * Default instance of {@link ContractDeleteTransactionBody}, useful when building this type.
     */
    public static final ContractDeleteTransactionBody DEFAULT =
            newBuilder().build();

    /**
     * The contract ID to be deleted.
     */
    @Nullable
    private final ContractID contractID;

    /**
     * One of.
     * <p>
     * This field is <b>REQUIRED</b>.
     */
    private final OneOf<ObtainersOneOfType> obtainers;

    /**
     * If provided, <b>must</b> be set to {@code true} to remove the contract permanently from state.
     * <p>
     * If not provided or set to {@code false}, the contract will be marked as deleted but not removed
     * from state.
     */
    private final boolean permanentRemoval;

    // Cached hash code, -1 means not yet computed.
    @SuppressWarnings("FieldMayBeFinal")
    private int $hashCode = -1;

    // Cached protobuf encoded size, -1 means not yet computed.
    @SuppressWarnings("FieldMayBeFinal")
    private int $protobufEncodedSize = -1;

    /**
     * Create a new immutable ContractDeleteTransactionBody instance.
     *
     * @param contractID
     * 	The contract ID to be deleted
     * @param obtainers
     * 	One of
     * @param permanentRemoval
     * 	If provided, <b>must</b> be set to {@code true} to remove the
     * 	contract permanently from state
     */
    public ContractDeleteTransactionBody(
            final ContractID contractID, final OneOf<ObtainersOneOfType> obtainers, final boolean permanentRemoval) {
        // contractID may be null. Null means "not set", and hasContractID and the OrElse/OrThrow
        // accessors read it that way.
        this.contractID = contractID;
        // A missing choice must be passed as the UNSET OneOf, not as null. The no-argument Builder
        // starts from that UNSET value, so build() on it succeeds.
        if (obtainers == null) {
            throw new NullPointerException("Parameter 'obtainers' must be supplied and can not be null");
        } else {
            this.obtainers = obtainers;
        }
        this.permanentRemoval = permanentRemoval;
    }

    /**
     * Getter for the field {@code contractID}.
     * @return the value of the field; null if the field is not set.
     */
    public ContractID contractID() {
        return contractID;
    }

    /**
     * Getter for the oneof field {@code obtainers}.
     * @return the value of the field
     */
    public OneOf<ObtainersOneOfType> obtainers() {
        return obtainers;
    }

    /**
     * Getter for the field {@code permanentRemoval}.
     * @return the value of the field
     */
    public boolean permanentRemoval() {
        return permanentRemoval;
    }

    /**
     * Return the size of this object in bytes when serialized to protobuf format.
     * @return The protobuf format size of this object
     */
    public int protobufSize() {
        // Every field is final, so the cached size never goes stale. Concurrent first callers may
        // each compute it, but they store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    ContractDeleteTransactionBodySchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
            // kind() holds a single value, so at most one of these two branches adds bytes for
            // obtainers. UNSET adds none.
            if (obtainers.kind() == ObtainersOneOfType.TRANSFER_ACCOUNT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(
                        ContractDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID,
                        (AccountID) obtainers.as(),
                        AccountID.PROTOBUF);
            }
            if (obtainers.kind() == ObtainersOneOfType.TRANSFER_CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(
                        ContractDeleteTransactionBodySchema.TRANSFER_CONTRACT_ID,
                        (ContractID) obtainers.as(),
                        ContractID.PROTOBUF);
            }
            // The third argument is passed straight through to ProtoWriterTools, which decides how
            // it affects the size counted for this boolean.
            _size += ProtoWriterTools.sizeOfBoolean(
                    ContractDeleteTransactionBodySchema.PERMANENT_REMOVAL, permanentRemoval, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * @inheritDoc
     */
    @Override
    public int hashCode() {
        // -1 marks "not computed". A hash that mixes to exactly -1 is recomputed on each call,
        // with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its value in DEFAULT adds nothing to the hash, so a body with only
            // default fields hashes from result = 1 alone. Equal bodies still hash equally,
            // because equals compares the same three fields.
            if (contractID != null && !contractID.equals(ContractDeleteTransactionBody.DEFAULT.contractID)) {
                result = 31 * result + contractID.hashCode();
            }
            // The constructor rejects a null obtainers, so only the comparison with the unset
            // DEFAULT value decides whether this step runs.
            if (obtainers != null && !obtainers.equals(ContractDeleteTransactionBody.DEFAULT.obtainers)) {
                result = 31 * result + obtainers.hashCode();
            }
            // DEFAULT holds false, so only true contributes. With permanentRemoval true and
            // nothing else set, result = 31 * 1 + 1231 = 1262 before mixing.
            if (permanentRemoval != ContractDeleteTransactionBody.DEFAULT.permanentRemoval) {
                result = 31 * result + Boolean.hashCode(permanentRemoval);
            }
            // The value is widened to long so the shifts below mix 64 bits. The cast at the end
            // keeps only the low 32 bits.
            long hashCode = result;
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

    /**
     * @inheritDoc
     */
    @Override
    public boolean equals(final Object that) {
        // Comparing getClass keeps equals symmetric. An object of any other class is never equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        ContractDeleteTransactionBody thatObj = (ContractDeleteTransactionBody) that;
        // When both contractIDs are null this check and the next one both pass, so two unset
        // values compare equal.
        if (this.contractID == null && thatObj.contractID != null) {
            return false;
        }
        if (this.contractID != null && !this.contractID.equals(thatObj.contractID)) {
            return false;
        }
        if (this.obtainers == null && thatObj.obtainers != null) {
            return false;
        }
        if (this.obtainers != null && !this.obtainers.equals(thatObj.obtainers)) {
            return false;
        }
        // permanentRemoval is compared by value, so false and "not set" count as the same.
        if (this.permanentRemoval != thatObj.permanentRemoval) {
            return false;
        }
        return true;
    }

    /**
     * Converts this instance of {@link ContractDeleteTransactionBody} to a nicely formatted string. Useful
     * for debugging and logging.
     * @return A nicely formatted string
     */
    @Override
    public String toString() {
        return "ContractDeleteTransactionBody["
                + "contractID=" + contractID + ", "
                + "obtainers=" + obtainers + ", "
                + "permanentRemoval=" + permanentRemoval + ']';
    }

    /**
     * Return true if this message has the field {@code contractID}.
     * @return true if field value was set (or deserialized)
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * Get the value of field {@code contractID} if set, or the given default value if NOT set.
     * @param defaultValue A non-null value to return if field is not set.
     * @return The value of the field if set, or the supplied default value if NOT set.
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        // The field itself is returned when set. defaultValue is used only when contractID is
        // null.
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Get the value of field {@code contractID} if set, or throw an exception if NOT set.
     * @return The value of the field if set, or NEVER return normally if NOT set.
     *
     * @throws NullPointerException The value of field was not set
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Run the supplied task on (or with) the field value if and <b>only</b> if the field value is set.
     * @param ifPresent A non-null task, run if field value is set
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        // The task runs at most once, and never when contractID is null.
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    /**
     * Getter for the oneof field {@code obtainers}.
     * @return the value of the field, or null if the oneof is not set to TransferAccountID
     */
    @Nullable
    public AccountID transferAccountID() {
        // The kind is checked before the cast, so a OneOf whose kind matches its value's type
        // never fails the cast.
        return obtainers.kind() == ObtainersOneOfType.TRANSFER_ACCOUNT_ID ? (AccountID) obtainers.value() : null;
    }

    /**
     * Return true if this message has the oneof field {@code obtainers}, and it is set to Transfer_Account_ID
     * @return true if field value was set (or deserialized)
     */
    public boolean hasTransferAccountID() {
        return obtainers.kind() == ObtainersOneOfType.TRANSFER_ACCOUNT_ID;
    }

    /**
     * Get the value of field {@code obtainers}, when (and only when) set to Transfer_Account_ID.
     * @param defaultValue A non-null value to return if field is not set.
     * @return The value of the field, or the supplied default value if NOT set.
     */
    public AccountID transferAccountIDOrElse(@NonNull final AccountID defaultValue) {
        // hasTransferAccountID checks only the kind. A oneof set through transferAccountID(null)
        // therefore returns null here, not defaultValue.
        return hasTransferAccountID() ? transferAccountID() : defaultValue;
    }

    /**
     * Get the value of field {@code obtainers}, when (and only when) set to Transfer_Account_ID.
     * @throws NullPointerException if the field does not have Transfer_Account_ID set.
     * @return The value of the field
     */
    @NonNull
    public AccountID transferAccountIDOrThrow() {
        // This throws both when obtainers holds another kind and when it holds this kind with a
        // null value.
        return Objects.requireNonNull(transferAccountID(), "Field transferAccountID is null");
    }

    /**
     * Getter for the oneof field {@code obtainers}.
     * @return the value of the field, or null if the oneof is not set to TransferContractID
     */
    @Nullable
    public ContractID transferContractID() {
        return obtainers.kind() == ObtainersOneOfType.TRANSFER_CONTRACT_ID ? (ContractID) obtainers.value() : null;
    }

    /**
     * Return true if this message has the oneof field {@code obtainers}, and it is set to Transfer_Contract_ID
     * @return true if field value was set (or deserialized)
     */
    public boolean hasTransferContractID() {
        return obtainers.kind() == ObtainersOneOfType.TRANSFER_CONTRACT_ID;
    }

    /**
     * Get the value of field {@code obtainers}, when (and only when) set to Transfer_Contract_ID.
     * @param defaultValue A non-null value to return if field is not set.
     * @return The value of the field, or the supplied default value if NOT set.
     */
    public ContractID transferContractIDOrElse(@NonNull final ContractID defaultValue) {
        // As with the account variant, a oneof set to this kind with a null value returns null
        // rather than defaultValue.
        return hasTransferContractID() ? transferContractID() : defaultValue;
    }

    /**
     * Get the value of field {@code obtainers}, when (and only when) set to Transfer_Contract_ID.
     * @throws NullPointerException if the field does not have Transfer_Contract_ID set.
     * @return The value of the field
     */
    @NonNull
    public ContractID transferContractIDOrThrow() {
        // This throws both when obtainers holds another kind and when it holds this kind with a
        // null value.
        return Objects.requireNonNull(transferContractID(), "Field transferContractID is null");
    }

    /**
     * Return a builder that is initialise with the field values from this object.
     * <p>
     * In some cases, it may be preferable to use the fluent {@link Builder}
     * interface to create a new {@link ContractDeleteTransactionBody}, rather
     * that creating a new instance via the {@link #ContractDeleteTransactionBody} constructor.
     *
     * @return A new Builder initialized with the data for this {@link ContractDeleteTransactionBody}
     */
    public Builder copyBuilder() {
        // The new builder starts with this body's current values. Setters on it do not change this
        // instance.
        return new Builder(contractID, obtainers, permanentRemoval);
    }

    /**
     * Return a builder for building ContractDeleteTransactionBody.
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building ContractDeleteTransactionBody.
     */
    @SuppressWarnings("unused") // suppress unused variable warnings on builder setters
    public static final class Builder {
        /**
         * The contract ID to be deleted
         */
        @Nullable
        private ContractID contractID = null;

        /**
         * One of
         * <p>
         * This field is <b>REQUIRED</b>
         */
        private OneOf<ObtainersOneOfType> obtainers = ContractDeleteTransactionBodyProtoCodec.OBTAINERS_UNSET;

        /**
         * If provided, <b>must</b> be set to {@code true} to remove the contract
         * permanently from state
         */
        private boolean permanentRemoval = false;

        public Builder() {}

        public Builder(
                final ContractID contractID, final OneOf<ObtainersOneOfType> obtainers, final boolean permanentRemoval) {
            this.contractID = contractID;
            // No null check happens here. A null obtainers passed in only fails later, when
            // build() reaches the constructor.
            this.obtainers = obtainers;
            this.permanentRemoval = permanentRemoval;
        }

        /**
         * Return an immutable ContractDeleteTransactionBody built from this builder.
         * @return An immutable ContractDeleteTransactionBody
         */
        public ContractDeleteTransactionBody build() {
            // Each call builds a new instance from the builder's current values, so one builder
            // can produce several bodies.
            return new ContractDeleteTransactionBody(contractID, obtainers, permanentRemoval);
        }

        /**
         * Setter for the field {@code contractID}.
         *
         * @param contractID A contract ID
         *
         * @return This builder
         */
        public Builder contractID(@Nullable final ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * Setter for the field {@code contractID}.
         * <p>
         * The contract ID to be deleted
         *
         * @param builder a ContractID Builder
         * @return This builder
         */
        public Builder contractID(final ContractID.Builder builder) {
            // The nested builder is built at once. Later changes to that builder do not reach this
            // one.
            this.contractID = builder.build();
            return this;
        }

        /**
         * Setter for the oneof field {@code obtainers}.
         *
         * @param obtainersValue One of
         * @return This builder
         */
        public Builder transferAccountID(@Nullable final AccountID obtainersValue) {
            // Both oneof setters overwrite the same field, so the setter called last wins. A null
            // value is kept with this kind rather than clearing the choice.
            this.obtainers = new OneOf<>(ObtainersOneOfType.TRANSFER_ACCOUNT_ID, obtainersValue);
            return this;
        }

        /**
         * Setter for the field {@code obtainers}.
         * <p>
         * One of
         * <p>
         * This field is <b>REQUIRED</b>
         *
         * @param builder a AccountID Builder
         * @return This builder
         */
        public Builder transferAccountID(final AccountID.Builder builder) {
            // The nested builder is built at once. Later changes to it are not seen here.
            this.obtainers = new OneOf<>(ObtainersOneOfType.TRANSFER_ACCOUNT_ID, builder.build());
            return this;
        }

        /**
         * Setter for the oneof field {@code obtainers}.
         *
         * @param obtainersValue One of
         * @return This builder
         */
        public Builder transferContractID(@Nullable final ContractID obtainersValue) {
            // This replaces any earlier transferAccountID choice.
            this.obtainers = new OneOf<>(ObtainersOneOfType.TRANSFER_CONTRACT_ID, obtainersValue);
            return this;
        }

        /**
         * Setter for the field {@code obtainers}.
         * <p>
         * One of
         * <p>
         * This field is <b>REQUIRED</b>
         *
         * @param builder a ContractID Builder
         * @return This builder
         */
        public Builder transferContractID(final ContractID.Builder builder) {
            this.obtainers = new OneOf<>(ObtainersOneOfType.TRANSFER_CONTRACT_ID, builder.build());
            return this;
        }

        /**
         * Setter for the field {@code permanentRemoval}.
         * If provided, <b>must</b> be set to {@code true} to remove the contract
         * permanently from state
         * <p>
         * If not provided or set to {@code false}, the contract will be marked as
         * deleted but not removed from state
         * @param permanentRemoval If provided, <b>must</b> be set to {@code true} to remove the
         * contract permanently from state
         * <p>
         * If not provided or set to {@code false}, the contract will be marked as
         * deleted but not removed from state
         * @return this builder
         */
        public Builder permanentRemoval(final boolean permanentRemoval) {
            this.permanentRemoval = permanentRemoval;
            return this;
        }
    }

    /**
     * Enumeration defining the type choices for the oneof field {@code obtainers}.
     */
    public enum ObtainersOneOfType implements EnumWithProtoMetadata {
        // enum constants
        UNSET(-1, "UNSET"),
        /**
         * The numbers are the protobuf field numbers of the oneof members. They must match the
         * schema used by the codecs.
         */
        TRANSFER_ACCOUNT_ID(2, "transferAccountID"),
        TRANSFER_CONTRACT_ID(3, "transferContractID");

        // Ordinal of this enum
        private final int protoOrdinal;
        private final String protoName;

        ObtainersOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the ordinal for thie proto object, this matches the field field_name in the oneof
         * @return the proto ordinal for this object
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the name of this enum value as defined in the protobuf schema
         * @return the name in the protobuf schema
         */
        @Override
        @NonNull
        public String protoName() {
            return protoName;
        }

        /**
         * Get the ObtainersOneOfType type from the proto field ordinal.
         *
         * @param ordinal of the protobuf field for this enum
         * @return the corresponding ObtainersOneOfType type
         */
        public static ObtainersOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only field numbers 2 and 3 map to a kind. UNSET's -1 has no field number, so it is
            // rejected like any other unknown value.
            return switch (ordinal) {
                case 2 -> TRANSFER_ACCOUNT_ID;
                case 3 -> TRANSFER_CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Get the ObtainersOneOfType type from its proto name.
         *
         * @param name of the protobuf enum for this ObtainersOneOfType
         * @return the corresponding ObtainersOneOfType type
         */
        public static ObtainersOneOfType fromString(final String name) {
            // Both the protobuf field name and the enum constant name are accepted. "UNSET" is
            // not, and any other text throws.
            return switch (name) {
                case "transferAccountID", "TRANSFER_ACCOUNT_ID" -> TRANSFER_ACCOUNT_ID;
                case "transferContractID", "TRANSFER_CONTRACT_ID" -> TRANSFER_CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }
}
