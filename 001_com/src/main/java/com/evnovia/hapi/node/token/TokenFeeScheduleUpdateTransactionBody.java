package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenFeeScheduleUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenFeeScheduleUpdateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * Update the custom fees for a token.
 * </p>
 *
 * @param tokenId
 * <p>
 * The ID of the token to which this fee schedule will be updated.
 * </p>
 * @param customFees
 * <p>
 * Any custom fees to apply to transfers of the token.
 * </p>
 */
public record TokenFeeScheduleUpdateTransactionBody(
        @Nullable TokenID tokenId,
        @Nullable List<CustomFee> customFees
) {
    /** Control defaults for serialization parsing */
    public static final Codec<TokenFeeScheduleUpdateTransactionBody> PROTOBUF = new TokenFeeScheduleUpdateTransactionBodyProtoCodec();
    /** Control defaults for serialization parsing */
    public static final JsonCodec<TokenFeeScheduleUpdateTransactionBody> JSON = new TokenFeeScheduleUpdateTransactionBodyJsonCodec();
    /** Control defaults for serialization parsing */
    public static final TokenFeeScheduleUpdateTransactionBody DEFAULT = newBuilder().build();


    /**
     * Check if the field <i>tokenId</i> has a value<br>
     * The ID of the token to which this fee schedule will be updated.
     * @return true if the field is set
     */
    public boolean hasTokenId() {return tokenId != null;}

    /**
     * Getter for the field <i>tokenId</i><br>
     * The ID of the token to which this fee schedule will be updated.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {return hasTokenId() ? tokenId : defaultValue;}

    /**
     * Getter for the field <i>tokenId</i><br>
     * The ID of the token to which this fee schedule will be updated.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull TokenID tokenIdOrThrow() {return Objects.requireNonNull(tokenId, "Field tokenId is null");}

    /**
     * Run a task on the field <i>tokenId</i> if it is not null<br>
     * <p>
     * The ID of the token to which this fee schedule will be updated.
     * @param ifPresent task to run if field <i>tokenId</i> is not null
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {if(hasTokenId()) ifPresent.accept(tokenId);}

    /**
     * Check if the field <i>customFees</i> has a value<br>
     * Any custom fees to apply to transfers of the token.
     * @return true if the field is set
     */
    public boolean hasCustomFees() {return customFees != null;}

    /**
     * Getter for the field <i>customFees</i><br>
     * Any custom fees to apply to transfers of the token.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public List<CustomFee> customFeesOrElse(@NonNull final List<CustomFee> defaultValue) {return hasCustomFees() ? customFees : defaultValue;}

    /**
     * Getter for the field <i>customFees</i><br>
     * Any custom fees to apply to transfers of the token.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull List<CustomFee> customFeesOrThrow() {return Objects.requireNonNull(customFees, "Field customFees is null");}

    /**
     * Run a task on the field <i>customFees</i> if it is not null<br>
     * <p>
     * Any custom fees to apply to transfers of the token.
     * @param ifPresent task to run if field <i>customFees</i> is not null
     */
    public void ifCustomFees(@NonNull final Consumer<List<CustomFee>> ifPresent) {if(hasCustomFees()) ifPresent.accept(customFees);}

    /**
     * Return a builder initialized with the values of all fields in this object
     * @return builder
     */
    public Builder copyBuilder() {return new Builder(tokenId, customFees);}

    /**
     * Return a builder initialized with default values
     * @return builder
     */
    public static Builder newBuilder() {return new Builder();}

    /**
     * Getter for the field <i>tokenId</i><br>
     * The ID of the token to which this fee schedule will be updated.
     * @return the value of the field or null
     */
    public @Nullable TokenID tokenId() {return tokenId;}

    /**
     * Getter for the field <i>customFees</i><br>
     * Any custom fees to apply to transfers of the token.
     * @return the value of the field or null
     */
    public @Nullable List<CustomFee> customFees() {return customFees;}

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Left null, so an untouched builder and DEFAULT give a record where hasTokenId() is false
         * and tokenIdOrThrow() throws NullPointerException.
         */
        private TokenID tokenId = null;
        /**
         * Starts as an empty list, not null. DEFAULT and any builder that never sets this field
         * give a record where hasCustomFees() is true but the list has no elements. To tell "no
         * fees" from "not given", check for emptiness, not presence. Only an explicit null makes
         * hasCustomFees() false.
         */
        private List<CustomFee> customFees = Collections.emptyList();

        /**
         * Create a new, empty, builder.
         */
        public Builder() {}
        /**
         * Create a pre-initialized Builder.
         * @param tokenId Initializes the builder with this value.
         * @param customFees Initializes the builder with this value.
         */
        public Builder(final TokenID tokenId, final List<CustomFee> customFees) {
            this.tokenId = tokenId;
            // Both values are taken as given, nulls included. copyBuilder() relies on this: a
            // record holding a null list gives a builder holding null, not the empty-list default,
            // and building again keeps it null.
            this.customFees = customFees;
        }
        /**
         * Builds a the <code>TokenFeeScheduleUpdateTransactionBody</code> object
         * @return a new instance of TokenFeeScheduleUpdateTransactionBody
         */
        public TokenFeeScheduleUpdateTransactionBody build() {return new TokenFeeScheduleUpdateTransactionBody(tokenId,customFees);}

        /**
        * <p>
         * The ID of the token to which this fee schedule will be updated.
         * </p>
         *
        * @param tokenId the tokenId field
        * @return this builder for fluent call chaining
        */
        public Builder tokenId(TokenID tokenId) {
            // A null argument is accepted and simply unsets the token. Nothing in this builder
            // rejects it before build().
            this.tokenId = tokenId;
            return this;
        }
        /**
        * <p>
         * The ID of the token to which this fee schedule will be updated.
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder tokenId(TokenID.Builder builder) {
            // The nested builder is built once, at this call. Later changes to it do not reach
            // this builder, and a null builder throws NullPointerException.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * <p>
         * Any custom fees to apply to transfers of the token.
         * </p>
         *
         * @param customFees the customFees field
         * @return this builder for fluent call chaining
         */
        public Builder customFees(List<CustomFee> customFees) {
            // The list reference is kept as given, not copied here, so changes made to that list
            // before build() are seen. Passing null unsets the field, and hasCustomFees() then
            // returns false.
            this.customFees = customFees;
            return this;
        }

        /**
         * <p>
         * Any custom fees to apply to transfers of the token.
         * </p>
         *
         * @param values the customFees field
         * @return this builder for fluent call chaining
         */
        public Builder customFees(CustomFee... values) {
            // List.of gives an unmodifiable list and throws NullPointerException for a null array
            // or any null element. Calling this with no arguments stores an empty list, which
            // still counts as set.
            this.customFees = List.of(values);
            return this;
        }
    }
}
