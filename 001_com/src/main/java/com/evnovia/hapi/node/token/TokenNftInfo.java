package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.token.codec.TokenNftInfoJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenNftInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Encapsulates an NFT.
 * @param nftID Unique ID of the NFT
 * @param accountID Current owner of the NFT
 * @param creationTime The time at which this NFT was created
 * @param metadata The metadata of the NFT
 * @param ledgerId The ID of the network's ledger
 * @param spenderId The ID of the spender of the NFT.
 */
public record TokenNftInfo(
        @Nullable NftID nftID,
        @Nullable AccountID accountID,
        @Nullable Timestamp creationTime,
        Bytes metadata,
        Bytes ledgerId,
        @Nullable AccountID spenderId)
{
    /**
     * Protobuf encoder for {@link TokenNftInfo}
     */
    public static final Codec<TokenNftInfo> PROTOBUF = new TokenNftInfoProtoCodec();

    /**
     * JSON encoder for {@link TokenNftInfo}
     */
    public static final JsonCodec<TokenNftInfo> JSON = new TokenNftInfoJsonCodec();

    /**
     * A default instance constructed by the builder with default values for all fields.
     */
    public static final TokenNftInfo DEFAULT = newBuilder().build();

    /**
     * Returns true if the {@code nftID} field is set (not null).
     *
     * @return True if the field is set, false otherwise.
     */
    public boolean hasNftID() {
        // Presence is decided only by null. An NftID whose own fields are all defaults still
        // counts as set.
        return nftID != null;
    }

    /**
     * Returns the value of the {@code nftID} field, or the provided default if the field is not set.
     *
     * @param defaultValue The default value to return if the field is not set.
     * @return The value of the field, or the provided default if the field is not set.
     */
    public NftID nftIDOrElse(@NonNull final NftID defaultValue) {
        // The fallback is returned unchanged and is not checked here, so passing null gives null
        // when nftID is unset.
        return hasNftID() ? nftID : defaultValue;
    }

    /**
     * Returns the value of the {@code nftID} field, or throws a {@link NullPointerException} if the field is not set.
     *
     * @return The value of the field, or throws a {@link NullPointerException} if the field is not set.
     */
    @NonNull
    public NftID nftIDOrThrow() {
        // Use this where an unset nftID is a caller error. The message names the field, so the
        // failure can be traced to it.
        return Objects.requireNonNull(nftID, "Field nftID is null");
    }
    /**
     * If the {@code nftID} field is set then the provided consumer is called with it, otherwise no-op.
     *
     * @param ifPresent The consumer to call if the field is set.
     */
    public void ifNftID(@NonNull final Consumer<NftID> ifPresent) {
        // When nftID is unset the consumer is never touched, so a null consumer fails only once
        // the field is set.
        if (hasNftID()) {
            ifPresent.accept(nftID);
        }
    }
    /**
     * Returns true if the {@code accountID} field is set (not null).
     *
     * @return True if the field is set, false otherwise.
     */
    public boolean hasAccountID() {
        // Same rule as nftID: null is the only unset state, and any non-null AccountID counts as
        // set.
        return accountID != null;
    }

    /**
     * Returns the value of the {@code accountID} field, or the provided default if the field is not set.
     *
     * @param defaultValue The default value to return if the field is not set.
     * @return The value of the field, or the provided default if the field is not set.
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        // The fallback is handed back as given, with no null check and no copy.
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Returns the value of the {@code accountID} field, or throws a {@link NullPointerException} if the field is not set.
     *
     * @return The value of the field, or throws a {@link NullPointerException} if the field is not set.
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        // Throws NullPointerException naming accountID when the record carries no owner account.
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }
    /**
     * If the {@code accountID} field is set then the provided consumer is called with it, otherwise no-op.
     *
     * @param ifPresent The consumer to call if the field is set.
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }
    /**
     * Returns true if the {@code creationTime} field is set (not null).
     *
     * @return True if the field is set, false otherwise.
     */
    public boolean hasCreationTime() {
        // Only null means unset. A Timestamp holding zero values is still set and is returned as
        // is.
        return creationTime != null;
    }

    /**
     * Returns the value of the {@code creationTime} field, or the provided default if the field is not set.
     *
     * @param defaultValue The default value to return if the field is not set.
     * @return The value of the field, or the provided default if the field is not set.
     */
    public Timestamp creationTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasCreationTime() ? creationTime : defaultValue;
    }

    /**
     * Returns the value of the {@code creationTime} field, or throws a {@link NullPointerException} if the field is not set.
     *
     * @return The value of the field, or throws a {@link NullPointerException} if the field is not set.
     */
    @NonNull
    public Timestamp creationTimeOrThrow() {
        return Objects.requireNonNull(creationTime, "Field creationTime is null");
    }
    /**
     * If the {@code creationTime} field is set then the provided consumer is called with it, otherwise no-op.
     *
     * @param ifPresent The consumer to call if the field is set.
     */
    public void ifCreationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasCreationTime()) {
            ifPresent.accept(creationTime);
        }
    }
    /**
     * Returns true if the {@code spenderId} field is set (not null).
     *
     * @return True if the field is set, false otherwise.
     */
    public boolean hasSpenderId() {
        // Only null means unset, so any non-null AccountID counts as set here, even one with
        // default values.
        return spenderId != null;
    }

    /**
     * Returns the value of the {@code spenderId} field, or the provided default if the field is not set.
     *
     * @param defaultValue The default value to return if the field is not set.
     * @return The value of the field, or the provided default if the field is not set.
     */
    public AccountID spenderIdOrElse(@NonNull final AccountID defaultValue) {
        return hasSpenderId() ? spenderId : defaultValue;
    }

    /**
     * Returns the value of the {@code spenderId} field, or throws a {@link NullPointerException} if the field is not set.
     *
     * @return The value of the field, or throws a {@link NullPointerException} if the field is not set.
     */
    @NonNull
    public AccountID spenderIdOrThrow() {
        return Objects.requireNonNull(spenderId, "Field spenderId is null");
    }
    /**
     * If the {@code spenderId} field is set then the provided consumer is called with it, otherwise no-op.
     *
     * @param ifPresent The consumer to call if the field is set.
     */
    public void ifSpenderId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSpenderId()) {
            // Called at most once, and only with a non-null spenderId.
            ifPresent.accept(spenderId);
        }
    }
    /**
     * Return a new, empty builder for {@link TokenNftInfo}.
     *
     * @return A new {@link Builder} with default values
     */
    public static Builder newBuilder() {
        // Each call returns a separate builder, so setters on one never reach another builder or
        // DEFAULT.
        return new Builder();
    }

    /**
     * A builder for {@link TokenNftInfo}.
     *
     */
    public static final class Builder {
        /**
         * Message-typed fields start as null, the unset marker that the has-methods test for.
         */
        private NftID nftID = null;
        private AccountID accountID = null;
        private Timestamp creationTime = null;
        /**
         * The byte fields start empty rather than null, so DEFAULT and a bare build carry
         * Bytes.EMPTY. These fields have no has-method, and empty is their unset form.
         */
        private Bytes metadata = Bytes.EMPTY;
        private Bytes ledgerId = Bytes.EMPTY;
        private AccountID spenderId = null;
        /**
         * Create a {@link Builder} that is pre-filled with the provided values for the {@link TokenNftInfo#nftID},
         * {@link TokenNftInfo#accountID}, {@link TokenNftInfo#creationTime}, {@link TokenNftInfo#metadata},
         * {@link TokenNftInfo#ledgerId}, and {@link TokenNftInfo#spenderId} fields.
         *
         * @param nftID A value for the {@link TokenNftInfo#nftID} field
         * @param accountID A value for the {@link TokenNftInfo#accountID} field
         * @param creationTime A value for the {@link TokenNftInfo#creationTime} field
         * @param metadata A value for the {@link TokenNftInfo#metadata} field
         * @param ledgerId A value for the {@link TokenNftInfo#ledgerId} field
         * @param spenderId A value for the {@link TokenNftInfo#spenderId} field
         */
        public Builder(
                final NftID nftID,
                final AccountID accountID,
                final Timestamp creationTime,
                final Bytes metadata,
                final Bytes ledgerId,
                final AccountID spenderId) {
            // Values are stored as given, nulls included. This constructor does not fall back to
            // Bytes.EMPTY for metadata or ledgerId.
            this.nftID = nftID;
            this.accountID = accountID;
            this.creationTime = creationTime;
            this.metadata = metadata;
            this.ledgerId = ledgerId;
            this.spenderId = spenderId;
        }

        /**
         * Create a {@link Builder} with default values for all fields.
         */
        public Builder() {}

        /**
         * Build a new {@link TokenNftInfo} instance using the provided values.
         *
         * @return a new {@link TokenNftInfo} object
         */
        public TokenNftInfo build() {
            // Each call makes a new record from the current fields. The builder can keep being
            // changed and built again without altering records already returned.
            return new TokenNftInfo(

                    nftID,
                    accountID,
                    creationTime,
                    metadata,
                    ledgerId,
                    spenderId);
        }

        /**
         * Sets the value of {@link TokenNftInfo#nftID}.
         *
         * @param nftID the value to use for this field
         * @return this builder
         */
        public Builder nftID(NftID nftID) {
            this.nftID = nftID;
            return this;
        }
        /**
         * Sets the value of {@link TokenNftInfo#nftID}.
         *
         * @param nftID the value to use for this field, provided as a {@link NftID.Builder}
         * @return this builder
         */
        public Builder nftID(@NonNull final NftID.Builder nftID) {
            // The nested builder is built right away, so later edits to it are not seen here. A
            // null builder throws NullPointerException.
            this.nftID = nftID.build();
            return this;
        }
        /**
         * Sets the value of {@link TokenNftInfo#accountID}.
         *
         * @param accountID the value to use for this field
         * @return this builder
         */
        public Builder accountID(AccountID accountID) {
            this.accountID = accountID;
            return this;
        }
        /**
         * Sets the value of {@link TokenNftInfo#accountID}.
         *
         * @param accountID the value to use for this field, provided as a {@link AccountID.Builder}
         * @return this builder
         */
        public Builder accountID(@NonNull final AccountID.Builder accountID) {
            this.accountID = accountID.build();
            return this;
        }
        /**
         * Sets the value of {@link TokenNftInfo#creationTime}.
         *
         * @param creationTime the value to use for this field
         * @return this builder
         */
        public Builder creationTime(Timestamp creationTime) {
            this.creationTime = creationTime;
            return this;
        }
        /**
         * Sets the value of {@link TokenNftInfo#creationTime}.
         *
         * @param creationTime the value to use for this field, provided as a {@link Timestamp.Builder}
         * @return this builder
         */
        public Builder creationTime(@NonNull final Timestamp.Builder creationTime) {
            this.creationTime = creationTime.build();
            return this;
        }
        /**
         * Sets the value of {@link TokenNftInfo#metadata}.
         *
         * @param metadata the value to use for this field
         * @return this builder
         */
        public Builder metadata(Bytes metadata) {
            // A null argument is kept as null and replaces the Bytes.EMPTY default.
            this.metadata = metadata;
            return this;
        }
        /**
         * Sets the value of {@link TokenNftInfo#ledgerId}.
         *
         * @param ledgerId the value to use for this field
         * @return this builder
         */
        public Builder ledgerId(Bytes ledgerId) {
            this.ledgerId = ledgerId;
            return this;
        }
        /**
         * Sets the value of {@link TokenNftInfo#spenderId}.
         *
         * @param spenderId the value to use for this field
         * @return this builder
         */
        public Builder spenderId(AccountID spenderId) {
            this.spenderId = spenderId;
            return this;
        }
        /**
         * Sets the value of {@link TokenNftInfo#spenderId}.
         *
         * @param spenderId the value to use for this field, provided as a {@link AccountID.Builder}
         * @return this builder
         */
        public Builder spenderId(@NonNull final AccountID.Builder spenderId) {
            this.spenderId = spenderId.build();
            return this;
        }
    }

    /**
     * Return a builder which is initialized with all the fields in this TokenNftInfo.
     *
     * @return A {@link Builder} initialized with the values of this instance
     */
    public Builder copyBuilder() {
        // Passes all six current values, nulls included, so building straight away gives a record
        // equal to this one.
        return new Builder(
                nftID,
                accountID,
                creationTime,
                metadata,
                ledgerId,
                spenderId);
    }

    /**
     * Getter for the field {@link TokenNftInfo#nftID}.
     *
     * @return The current value, or null if the value is unset
     */
    @Nullable
    public NftID nftID() {
        // Returns null, not a default, when unset. Use nftIDOrElse or nftIDOrThrow to avoid a null
        // check.
        return nftID;
    }
    /**
     * Getter for the field {@link TokenNftInfo#accountID}.
     *
     * @return The current value, or null if the value is unset
     */
    @Nullable
    public AccountID accountID() {
        return accountID;
    }
    /**
     * Getter for the field {@link TokenNftInfo#creationTime}.
     *
     * @return The current value, or null if the value is unset
     */
    @Nullable
    public Timestamp creationTime() {
        return creationTime;
    }
    /**
     * Getter for the field {@link TokenNftInfo#spenderId}.
     *
     * @return The current value, or null if the value is unset
     */
    @Nullable
    public AccountID spenderId() {
        return spenderId;
    }
}
