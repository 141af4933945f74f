package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenRelationshipJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenRelationshipProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
* Represents the relationship between an account and a token.<br/>
* This includes balance information for _transferable_ tokens, status
* information for all tokens which may in the future have been associated to
* an account.
*
* @param tokenId The unique token identifier<br/>
* This MUST have a valid value and MUST NOT be omitted.
* @param symbol The token ticker symbol.<br/>
* The symbol SHALL be between 1 and 100 Unicode characters, but SHOULD be
* a short abbreviation suitable for end-user identification.<br/>
* This does not enforce _uniqueness_, and it is possible for multiple tokens
* to share the same symbol, or for a token to have the same symbol as a unique
* abbreviation for a different token.<br/>
* While this MAY be set for tokens hidden from disclosure in the relationship
* for privacy reasons, in cases where the symbol for a token has desired
* confidentialiy, this value MAY be omitted instead.
* @param balance The account balance.<br/>
* This value SHOULD be omitted for any non-transferable token that is not
* up to date in relation to current consensus time.
* @param kycStatus If present, the account's KYC status for this token.<br/>
* A status that MUST be either `KYC Not Applicable` (KYC is not required for
* the token) or the KYC status of the account.<br/>
* A value of {@code null} indicates that the status of the KYC should not
* be disclosed for this token, and a user wishing insight into the KYC status
* of this token / account pair SHOULD consult a relavant KYC provider.
* @param freezeStatus If present, the account's Frozen status for this token.<br/>
* A status that MUST be either `Freeze Not Applicable` (freeze is not used for
* the token) or the frozen status of the account.<br/>
* A value of {@code null} indicates the account is not associated to the token.<br/>
* This value MUST be set for all tokens<br/>
* <p>
* This value is `Frozen` for all tokens that have a `freeze_key`, for which the
* account has been frozen.<br/>
* This value is `Unfrozen` for all tokens that have a `freeze_key`, for which the
* account has NOT been frozen.<br/>
* This value is `Not Applicable` for all tokens that have no `freeze_key`.<br/>
* This value is {@code null} for all tokens the account has been dissociated
* from.
* @param decimals The number of decimals for this token.<br/>
* This value SHOULD be omitted for any token to which the account has been
* dissociated.
* @param automaticAssociation Whether or not the account will be automatically associated for
* this token.
*/
@SuppressWarnings("DuplicatedCode")
public record TokenRelationship(
    @Nullable
    TokenID tokenId,
    String symbol,
    long balance,
    TokenKycStatus kycStatus,
    TokenFreezeStatus freezeStatus,
    int decimals,
    boolean automaticAssociation
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TokenRelationship> PROTOBUF = new TokenRelationshipProtoCodec();
    /** JSON codec for reading and writing as JSON format */
    public static final JsonCodec<TokenRelationship> JSON = new TokenRelationshipJsonCodec();
    /** Default instance containing all default values */
    public static final TokenRelationship DEFAULT = newBuilder().build();

    /**
     * Convenience method to check if the tokenId has a value
     *
     * @return true of the tokenId has a value
     */
    public boolean hasTokenId() {
        // tokenId is the only field with a presence check. The builder default is null, so DEFAULT
        // returns false here.
        return tokenId != null;
    }

    /**
     * Gets the value for tokenId if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if tokenId is null
     * @return the value for tokenId if it has a value, or else returns the default value
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // defaultValue is returned only when tokenId is null. A present tokenId such as 0.0.0 is
        // returned as it is.
        return hasTokenId() ? tokenId : defaultValue;
    }

    /**
     * Gets the value for tokenId if it has a value, or else throws an NPE.
     *
     * @return the value for tokenId if it has a value
     * @throws NullPointerException if tokenId is null
     */
    @NonNull
    public TokenID tokenIdOrThrow() {
        // Use this where a relationship without a token id is an error.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the tokenId has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }

    /**
     * Gets the token id field.
     *
     * @return The value, or {@code null} when this field was not set
     */
    @Nullable
    public TokenID tokenId() {
        return tokenId;
    }

    /**
     * Create a new builder, initialized from the values in this record
     *
     * @return a new builder with the values of this builder
     */
    public Builder copyBuilder() {
        // Every component is passed on, including a null tokenId or null statuses, so build() on
        // the copy equals this record.
        return new Builder(
            tokenId,
            symbol,
            balance,
            kycStatus,
            freezeStatus,
            decimals,
            automaticAssociation
        );
    }

    /**
     * Create a new builder to create a new instance of this record.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        // The builder's kycStatus and freezeStatus defaults come from values()[0]. Each enum must
        // therefore keep its NOT_APPLICABLE constant declared first, or the defaults change.
        return new Builder();
    }

    /**
     * A builder to create instances of TokenRelationship
     */
    public static final class Builder {
        /** The backing data field. Defaults to null. */
        private TokenID tokenId = null;
        /** The backing data field. Defaults to empty. */
        private String symbol = "";
        /** The backing data field. Defaults to 0. */
        private long balance = 0L;
        /** The backing data field. Defaults to TokenKycStatus::KYC_NOT_APPLICABLE. */
        private TokenKycStatus kycStatus = TokenKycStatus.values()[0];
        /** The backing data field. Defaults to TokenFreezeStatus::FREEZE_NOT_APPLICABLE. */
        private TokenFreezeStatus freezeStatus = TokenFreezeStatus.values()[0];
        /** The backing data field. Defaults to 0. */
        private int decimals = 0;
        /** The backing data field. Defaults to false. */
        private boolean automaticAssociation = false;

        /** Constructor to support creation and initialization through a "copy builder" pattern */
        public Builder(
            final TokenID tokenId,
            final String symbol,
            final long balance,
            final TokenKycStatus kycStatus,
            final TokenFreezeStatus freezeStatus,
            final int decimals,
            final boolean automaticAssociation
        ){
            // Values are stored as given. A null symbol, kycStatus or freezeStatus passes without
            // a check.
            this.tokenId = tokenId;
            this.symbol = symbol;
            this.balance = balance;
            this.kycStatus = kycStatus;
            this.freezeStatus = freezeStatus;
            this.decimals = decimals;
            this.automaticAssociation = automaticAssociation;
        }

        /** Public constructor */
        public Builder(){
        }

        /** Build a new instance with the values set to this builder */
        @SuppressWarnings("DuplicatedCode")
        public TokenRelationship build() {
            // No validation happens at build time. Symbol length, balance sign and decimals range
            // are not checked here.
            return new TokenRelationship(
                tokenId, symbol, balance, kycStatus, freezeStatus, decimals, automaticAssociation);
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param tokenId the token id, may be null
         * @return {@code this}
         */
        public Builder tokenId(final TokenID tokenId) {
            // Null is accepted and makes hasTokenId false on the built record.
            this.tokenId = tokenId;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value built by the builder provided.
         *
         * @param builder the builder of the token id
         * @return {@code this}
         */
        public Builder tokenId(final TokenID.Builder builder) {
            // The TokenID is built at this point, so later changes to the passed builder are not
            // seen. A null builder throws NullPointerException.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param symbol the token symbol
         * @return {@code this}
         */
        public Builder symbol(final String symbol) {
            this.symbol = symbol;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param balance the account balance
         * @return {@code this}
         */
        public Builder balance(final long balance) {
            this.balance = balance;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param kycStatus the KYC status
         * @return {@code this}
         */
        public Builder kycStatus(final TokenKycStatus kycStatus) {
            // Null is accepted and replaces the KYC_NOT_APPLICABLE default. Per the record doc,
            // null means the status is not disclosed.
            this.kycStatus = kycStatus;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param freezeStatus the freeze status
         * @return {@code this}
         */
        public Builder freezeStatus(final TokenFreezeStatus freezeStatus) {
            // Null is accepted. Per the record doc, null means the account is not associated,
            // which is different from the FREEZE_NOT_APPLICABLE default.
            this.freezeStatus = freezeStatus;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param decimals the number of decimals
         * @return {@code this}
         */
        public Builder decimals(final int decimals) {
            this.decimals = decimals;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param automaticAssociation whether the association is automatic
         * @return {@code this}
         */
        public Builder automaticAssociation(final boolean automaticAssociation) {
            this.automaticAssociation = automaticAssociation;
            return this;
        }
    }
}
