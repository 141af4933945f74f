/*
 * Immutable record of one account's balances: an optional account id, a long balance and a list of
 * token balances, with protobuf and JSON codec constants. Both accountID and tokenUnitBalances
 * have has, OrElse, OrThrow and if accessors that test for null. Records are produced through the
 * nested builder, either fresh via newBuilder or seeded from an existing record via copyBuilder.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.streams.codec.SingleAccountBalancesJsonCodec;
import com.evnovia.hapi.streams.codec.SingleAccountBalancesProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public record SingleAccountBalances(
    @Nullable AccountID accountID,
    long hbarBalance,
    @Nullable List<TokenUnitBalance> tokenUnitBalances
) {
    public static final Codec<SingleAccountBalances> PROTOBUF = new SingleAccountBalancesProtoCodec();
    public static final JsonCodec<SingleAccountBalances> JSON = new SingleAccountBalancesJsonCodec();
    /**
     * Its accountID is null but its token list is an empty list rather than null, so hasAccountID
     * returns false while hasTokenUnitBalances returns true.
     */
    public static final SingleAccountBalances DEFAULT = newBuilder().build();

    public boolean hasAccountID() {
        return accountID != null;
    }

    public AccountID accountIDOrElse(@NonNull final AccountID def) {
        return hasAccountID() ? accountID : def;
    }

    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    public void ifAccountID(@NonNull final Consumer<AccountID> action) {
        if (hasAccountID()) {
            action.accept(accountID);
        }
    }

    /**
     * Tests only for null, so an empty list counts as present; a record built without setting the
     * list returns true here.
     */
    public boolean hasTokenUnitBalances() {
        return tokenUnitBalances != null;
    }

    /**
     * def is returned only when the list is null, never when it is merely empty.
     */
    public List<TokenUnitBalance> tokenUnitBalancesOrElse(@NonNull final List<TokenUnitBalance> def) {
        return hasTokenUnitBalances() ? tokenUnitBalances : def;
    }

    @NonNull
    public List<TokenUnitBalance> tokenUnitBalancesOrThrow() {
        return Objects.requireNonNull(tokenUnitBalances, "Field tokenUnitBalances is null");
    }

    /**
     * Passes the list itself to the action, so the action also runs on an empty list.
     */
    public void ifTokenUnitBalances(@NonNull final Consumer<List<TokenUnitBalance>> action) {
        if (hasTokenUnitBalances()) {
            action.accept(tokenUnitBalances);
        }
    }

    /**
     * The list reference passes unchanged into the builder, so both share the same list object
     * until the builder's list is replaced.
     */
    public Builder copyBuilder() {
        return new Builder(
            accountID,
            hbarBalance,
            tokenUnitBalances
        );
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private AccountID accountID = null;
        /**
         * hbarBalance is a plain long with no range check, so negative values are kept as given.
         */
        private long hbarBalance = 0L;
        private List<TokenUnitBalance> tokenUnitBalances = Collections.emptyList();

        public Builder() {
        }

        public Builder(final AccountID accountID, final long hbarBalance,
                final List<TokenUnitBalance> tokenUnitBalances) {
            this.accountID = accountID;
            this.hbarBalance = hbarBalance;
            this.tokenUnitBalances = tokenUnitBalances;
        }

        public SingleAccountBalances build() {
            return new SingleAccountBalances(
                accountID,
                hbarBalance,
                tokenUnitBalances
            );
        }

        public Builder accountID(final AccountID val) {
            accountID = val;
            return this;
        }

        public Builder accountID(final AccountID.Builder builder) {
            accountID = builder.build();
            return this;
        }

        public Builder hbarBalance(final long val) {
            hbarBalance = val;
            return this;
        }

        public Builder tokenUnitBalances(final List<TokenUnitBalance> val) {
            tokenUnitBalances = val;
            return this;
        }

        /**
         * List.of makes an unmodifiable list and throws NullPointerException on a null element;
         * calling with no arguments yields an empty list.
         */
        public Builder tokenUnitBalances(final TokenUnitBalance... val) {
            tokenUnitBalances = List.of(val);
            return this;
        }
    }
}
