package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.GetBySolidityIDResponseJsonCodec;
import com.evnovia.hapi.node.contract.codec.GetBySolidityIDResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A response message for a solidity ID lookup.<br/>
 * <p>
 * This message contains the entity ID, as one of an account ID, smart
 * contract ID, or file ID.
 *
 * @param header
 * A standard response header.
 * @param accountID
 * A numeric account ID.
 * @param fileID
 * A numeric file ID.
 * @param contractID
 * A numeric smart contract ID.
 */
public record GetBySolidityIDResponse(
        @Nullable
        ResponseHeader header,
        @Nullable
        AccountID accountID,
        @Nullable
        FileID fileID,
        @Nullable
        ContractID contractID
) {
    /**
     * The codec instances are shared by every caller, and the JSON codecs call these constants
     * when they handle nested messages.
     */
    public static final Codec<GetBySolidityIDResponse> PROTOBUF = new GetBySolidityIDResponseProtoCodec();
    public static final JsonCodec<GetBySolidityIDResponse> JSON = new GetBySolidityIDResponseJsonCodec();

    /**
     * Every field here is null, so all the has* checks return false on DEFAULT. Because records
     * compare by their components, newBuilder().build() equals DEFAULT.
     */
    public static final GetBySolidityIDResponse DEFAULT = newBuilder().build();

    /**
     * Does this record have a {@code header} value set?
     *
     * @return true if set
     */
    public boolean hasHeader() {
        // Presence means only "not null"; there is no separate flag. Nothing in this record or its
        // builder prevents accountID, fileID and contractID from all being set at once.
        return header != null;
    }

    /**
     * Gets the value of {@code header} or the default value.
     *
     * @param defaultValue The non-null default value to return if this optional value is not set.
     * @return The value of {@code header} or the default value if not set.
     */
    public ResponseHeader headerOrElse(@NonNull ResponseHeader defaultValue) {
        // The default is annotated but not checked, so a null passed here is returned unchanged
        // when the field is unset.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Gets the value or throws a {@link NullPointerException} if the value is not set.
     *
     * @return The value of {@code header} set on this object if present.
     * @throws NullPointerException when no value has been set on {@code header}
     */
    public @NonNull ResponseHeader headerOrThrow() {
        // This throws with the field name in the message, which tells callers which optional field
        // was missing.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * A convenience method to act on a value if present.
     *
     * @param ifPresent will be called with the present value
     */
    public void ifHeader(@NonNull Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // There is no else branch, so the consumer is never called when the field is null.
            ifPresent.accept(header);
        }
    }

    /**
     * Does this record have a {@code accountID} value set?
     *
     * @return true if set
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Gets the value of {@code accountID} or the default value.
     *
     * @param defaultValue The non-null default value to return if this optional value is not set.
     * @return The value of {@code accountID} or the default value if not set.
     */
    public AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Gets the value or throws a {@link NullPointerException} if the value is not set.
     *
     * @return The value of {@code accountID} set on this object if present.
     * @throws NullPointerException when no value has been set on {@code accountID}
     */
    public @NonNull AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * A convenience method to act on a value if present.
     *
     * @param ifPresent will be called with the present value
     */
    public void ifAccountID(@NonNull Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * Does this record have a {@code fileID} value set?
     *
     * @return true if set
     */
    public boolean hasFileID() {
        return fileID != null;
    }

    /**
     * Gets the value of {@code fileID} or the default value.
     *
     * @param defaultValue The non-null default value to return if this optional value is not set.
     * @return The value of {@code fileID} or the default value if not set.
     */
    public FileID fileIDOrElse(@NonNull FileID defaultValue) {
        return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Gets the value or throws a {@link NullPointerException} if the value is not set.
     *
     * @return The value of {@code fileID} set on this object if present.
     * @throws NullPointerException when no value has been set on {@code fileID}
     */
    public @NonNull FileID fileIDOrThrow() {
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * A convenience method to act on a value if present.
     *
     * @param ifPresent will be called with the present value
     */
    public void ifFileID(@NonNull Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            ifPresent.accept(fileID);
        }
    }

    /**
     * Does this record have a {@code contractID} value set?
     *
     * @return true if set
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * Gets the value of {@code contractID} or the default value.
     *
     * @param defaultValue The non-null default value to return if this optional value is not set.
     * @return The value of {@code contractID} or the default value if not set.
     */
    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Gets the value or throws a {@link NullPointerException} if the value is not set.
     *
     * @return The value of {@code contractID} set on this object if present.
     * @throws NullPointerException when no value has been set on {@code contractID}
     */
    public @NonNull ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * A convenience method to act on a value if present.
     *
     * @param ifPresent will be called with the present value
     */
    public void ifContractID(@NonNull Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    /**
     * This method creates a {@link GetBySolidityIDResponse.Builder} pre-configured with all values from the current
     * object.
     *
     * @return A {@link GetBySolidityIDResponse.Builder} pre-configured with all values from the current object.
     */
    public Builder copyBuilder() {
        // The builder gets its own copies of the four references. Later setter calls replace the
        // builder's fields and leave this record unchanged.
        return new Builder(header, accountID, fileID, contractID);
    }

    /**
     * <p>
     * This method creates a new fluid Builder object for constructing a immutable instance of
     * {@link GetBySolidityIDResponse}.
     *
     * @return A Fluid-Builder to construct an object of type {@link GetBySolidityIDResponse}.
     */
    public static Builder newBuilder() {
        // A fresh builder starts with all four fields null, so building it at once yields a value
        // equal to DEFAULT.
        return new GetBySolidityIDResponse.Builder();
    }

    /**
     * Fluid-Builder to help construct an immutable {@link GetBySolidityIDResponse} object. This will help create
     * large messages a bit simpler and no required fields that must be set.
     */
    public static final class Builder {
        /**
         * A null initial value means "unset", which matches the hasX checks on the record.
         */
        private ResponseHeader header = null;
        private AccountID accountID = null;
        private FileID fileID = null;
        private ContractID contractID = null;

        public Builder() {}

        /**
         * This is a fluid-style constructor of a builder for an object of type
         * {@link GetBySolidityIDResponse}.
         * @param header
         * A standard response header.
         * @param accountID
         * A numeric account ID.
         * @param fileID
         * A numeric file ID.
         * @param contractID
         * A numeric smart contract ID.
         */
        public Builder(ResponseHeader header, AccountID accountID, FileID fileID, ContractID contractID) {
            this.header = header;
            this.accountID = accountID;
            this.fileID = fileID;
            this.contractID = contractID;
        }

        /**
         * This method creates an immutable {@link GetBySolidityIDResponse} using the values provided to the builder.
         * @return an immutable object of type {@link GetBySolidityIDResponse}
         */
        public GetBySolidityIDResponse build() {
            // No validation happens here, so any combination of set and null fields is accepted,
            // including none at all.
            return new GetBySolidityIDResponse(
                header,
                accountID,
                fileID,
                contractID);
        }

        /**
         * Sets the value of the {@code header} field.
         * <p>
         * This field is <b>OPTIONAL</b>.
         * <p>
         * A standard response header.
         *
         * @param header the value to set
         * @return this {@code Builder} object
         */
        public GetBySolidityIDResponse.Builder header(ResponseHeader header) {
            // Passing null clears a value set earlier, including one copied in by copyBuilder.
            this.header = header;
            return this;
        }

        /**
         * Sets the value of the {@code header} field.
         * <p>
         * This is equivalent to calling
         * <pre>{@code
         * Builder b = ...;
         * b.header(builder.build());
         * }</pre>
         * <p>
         * This field is <b>OPTIONAL</b>.
         * <p>
         * A standard response header.
         *
         * @param builder the builder of value to set
         * @return this {@code Builder} object
         */
        public GetBySolidityIDResponse.Builder header(ResponseHeader.Builder builder) {
            // The nested builder is built immediately, so changes made to it afterwards do not
            // reach this field. A null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Sets the value of the {@code accountID} field.
         * <p>
         * This field is <b>OPTIONAL</b>.
         * <p>
         * A numeric account ID.
         *
         * @param accountID the value to set
         * @return this {@code Builder} object
         */
        public GetBySolidityIDResponse.Builder accountID(AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
         * Sets the value of the {@code accountID} field.
         * <p>
         * This is equivalent to calling
         * <pre>{@code
         * Builder b = ...;
         * b.accountID(builder.build());
         * }</pre>
         * <p>
         * This field is <b>OPTIONAL</b>.
         * <p>
         * A numeric account ID.
         *
         * @param builder the builder of value to set
         * @return this {@code Builder} object
         */
        public GetBySolidityIDResponse.Builder accountID(AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }

        /**
         * Sets the value of the {@code fileID} field.
         * <p>
         * This field is <b>OPTIONAL</b>.
         * <p>
         * A numeric file ID.
         *
         * @param fileID the value to set
         * @return this {@code Builder} object
         */
        public GetBySolidityIDResponse.Builder fileID(FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        /**
         * Sets the value of the {@code fileID} field.
         * <p>
         * This is equivalent to calling
         * <pre>{@code
         * Builder b = ...;
         * b.fileID(builder.build());
         * }</pre>
         * <p>
         * This field is <b>OPTIONAL</b>.
         * <p>
         * A numeric file ID.
         *
         * @param builder the builder of value to set
         * @return this {@code Builder} object
         */
        public GetBySolidityIDResponse.Builder fileID(FileID.Builder builder) {
            this.fileID = builder.build();
            return this;
        }

        /**
         * Sets the value of the {@code contractID} field.
         * <p>
         * This field is <b>OPTIONAL</b>.
         * <p>
         * A numeric smart contract ID.
         *
         * @param contractID the value to set
         * @return this {@code Builder} object
         */
        public GetBySolidityIDResponse.Builder contractID(ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * Sets the value of the {@code contractID} field.
         * <p>
         * This is equivalent to calling
         * <pre>{@code
         * Builder b = ...;
         * b.contractID(builder.build());
         * }</pre>
         * <p>
         * This field is <b>OPTIONAL</b>.
         * <p>
         * A numeric smart contract ID.
         *
         * @param builder the builder of value to set
         * @return this {@code Builder} object
         */
        public GetBySolidityIDResponse.Builder contractID(ContractID.Builder builder) {
            this.contractID = builder.build();
            return this;
        }
    }
}
