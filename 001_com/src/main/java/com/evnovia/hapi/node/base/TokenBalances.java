package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenBalancesJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenBalancesProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
* A set of token balances for a given account.
* <p>
* This message contains a list of `TokenBalance`(s) which contains the balances
* for tokens held by a given account.<br/>
* The token balances list MUST be allowed to be empty.<br/>
* If empty, it signals that this account is not associated to any tokens.
*
* @param tokenBalances the balances of the tokens held by the account
*/
public record TokenBalances(
    @Nullable
    List<TokenBalance> tokenBalances
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TokenBalances> PROTOBUF = new TokenBalancesProtoCodec();
    /** JSON codec for reading and writing as JSON format */
    public static final JsonCodec<TokenBalances> JSON = new TokenBalancesJsonCodec();
    /** Default instance containing all default values */
    public static final TokenBalances DEFAULT = newBuilder().build();

    /**
     * Convenience method to check if the tokenBalances has a value
     *
     * @return true of the tokenBalances has a value
     */
    public boolean hasTokenBalances() {
        // A null list means the field is absent. An empty list counts as present, so this returns
        // true for it. A builder that never sets the list holds an empty list, so DEFAULT also
        // returns true here.
        return tokenBalances != null;
    }

    /**
     * Gets the value for tokenBalances if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if tokenBalances is null
     * @return the value for tokenBalances if it has a value, or else returns the default value
     */
    public List<TokenBalance> tokenBalancesOrElse(@NonNull final List<TokenBalance> defaultValue) {
        // The stored list is returned as it is, even when empty. defaultValue is used only when
        // the field is null.
        return hasTokenBalances() ? tokenBalances : defaultValue;
    }

    /**
     * Gets the value for tokenBalances if it has a value, or else throws an NPE.
     *
     * @return the value for tokenBalances if it has a value
     * @throws NullPointerException if tokenBalances is null
     */
    @NonNull
    public List<TokenBalance> tokenBalancesOrThrow() {
        // Use this only where a missing list is an error. An empty list passes without throwing.
        return Objects.requireNonNull(tokenBalances, "Field tokenBalances is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the tokenBalances has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifTokenBalances(@NonNull final Consumer<List<TokenBalance>> ifPresent) {
        if (hasTokenBalances()) {
            ifPresent.accept(tokenBalances);
        }
    }

    /**
     * Gets the token balances field.
     *
     * @return The value, or {@code null} when this field was not set
     */
    @Nullable
    public List<TokenBalance> tokenBalances() {
        return tokenBalances;
    }

    /**
     * Create a new builder, initialized from the values in this record
     *
     * @return a new builder with the values of this builder
     */
    public Builder copyBuilder() {
        // The new builder receives this record's list reference rather than a copy. Setting a list
        // on that builder replaces the reference; it does not change this record.
        return new Builder(tokenBalances);
    }

    /**
     * Create a new builder to create a new instance of this record.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder to create instances of TokenBalances
     */
    public static final class Builder {
        /** The backing data field. Defaults to empty. */
        private List<TokenBalance> tokenBalances = Collections.emptyList();

        /** Constructor to support creation and initialization through a "copy builder" pattern */
        public Builder(final List<TokenBalance> tokenBalances){
            // Null is stored as given, so copying a record that has no list builds a record that
            // again has no list.
            this.tokenBalances = tokenBalances;
        }

        /** Public constructor */
        public Builder(){
        }

        /** Build a new instance with the values set to this builder */
        @SuppressWarnings("DuplicatedCode")
        public TokenBalances build() {
            return new TokenBalances(tokenBalances);
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param tokenBalances the value to set this field to
         * @return {@code this}
         */
        public Builder tokenBalances(final List<TokenBalance> tokenBalances) {
            // Passing null here makes the built record report no list.
            this.tokenBalances = tokenBalances;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the elements in the list provided.
         * This method will overwrite the current list with the elements provided; it does NOT append.
         *
         * @param values varargs TokenBalance values to set this field to
         * @return {@code this}
         */
        public Builder tokenBalances(final TokenBalance... values) {
            // List.of yields an immutable list and throws NullPointerException on a null element
            // or a null array. Calling with no arguments sets an empty list, not null.
            this.tokenBalances = List.of(values);
            return this;
        }
    }
}
