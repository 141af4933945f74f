package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.streams.codec.SingleAccountBalancesJsonCodec;
import com.evnovia.hapi.streams.codec.SingleAccountBalancesProtoCodec;
import com.evnovia.hapi.streams.schema.SingleAccountBalancesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Immutable holder of one account's hbar balance and its per-token balances, with protobuf and
 * JSON codecs and a fluent builder. The hash code and encoded size are computed on first use and
 * cached, so the list passed in must not be changed afterwards.
 */
public final class SingleAccountBalances {
    /**
     * The PBJ Codec for reading and writing a SingleAccountBalances.
     */
    public static final Codec<SingleAccountBalances> PROTOBUF = new SingleAccountBalancesProtoCodec();

    /**
     * The PBJ JSON Codec for reading and writing a SingleAccountBalances.
     */
    public static final JsonCodec<SingleAccountBalances> JSON = new SingleAccountBalancesJsonCodec();

    /**
     * A handy constant representing a default, empty, all field unset SingleAccountBalances.
     */
    public static final SingleAccountBalances DEFAULT = newBuilder().build();

    /**
     * Null means unset; hasAccountID and the OrElse, OrThrow and if accessors all branch on it.
     */
    @Nullable
    private final AccountID accountID;

    private final long hbarBalance;

    @NonNull
    private final List<TokenUnitBalance> tokenUnitBalances;

    /**
     * -1 marks "not yet computed" for both caches. A hash that happens to mix to -1 looks the same
     * as the marker, so it is recomputed on every call and gives the same result each time.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;

    /**
     * Create a new SingleAccountBalances from given field values.
     * @param accountID the field value for {@code accountID}
     * @param hbarBalance the field value for {@code hbarBalance}
     * @param tokenUnitBalances the field value for {@code tokenUnitBalances}
     */
    public SingleAccountBalances(AccountID accountID, long hbarBalance, List<TokenUnitBalance> tokenUnitBalances) {
        this(accountID, hbarBalance, tokenUnitBalances, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public SingleAccountBalances(AccountID accountID, long hbarBalance, List<TokenUnitBalance> tokenUnitBalances, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.accountID = accountID;
        this.hbarBalance = hbarBalance;
        // A null list becomes an empty list, so tokenUnitBalances is never null in an instance,
        // and the null checks in hashCode and equals never fire for objects built here. A non-null
        // list is kept as given, not copied.
        this.tokenUnitBalances = tokenUnitBalances == null? Collections.emptyList() : tokenUnitBalances;
    }

    /**
     * Returns the value of the "accountID" field for this instance of SingleAccountBalances. This is an account ID associated
     * with this set of balances.
     * @return value of "accountID" field or null if not set
     */
    public AccountID accountID() {
        return accountID;
    }

    /**
     * Returns the value of the "hbarBalance" field for this instance of SingleAccountBalances. This is the hbar balance for
     * the account represented by the accountID.
     * @return value of "hbarBalance" field or 0 if not set
     */
    public long hbarBalance() {
        return hbarBalance;
    }

    /**
     * Returns the value of the "tokenUnitBalances" field for this instance of SingleAccountBalances. This is the list of
     * token unit balances for the accounts represented by the accountID.
     * @return value of "tokenUnitBalances" field or an empty list if not set
     */
    public List<TokenUnitBalance> tokenUnitBalances() {
        return tokenUnitBalances;
    }

    /**
     * Gets the unknown fields from parsing this {@code SingleAccountBalances}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the number of bytes used to store this object as protobuf bytes, computed once and then cached.
     * @return The number of bytes used to write this item to Protocol Buffers binary format.
     */
    public int protobufSize() {
        // The size is cached on the first call. It only stays right if the token list is not
        // mutated after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(SingleAccountBalancesSchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(SingleAccountBalancesSchema.HBAR_BALANCE, hbarBalance, true);
            _size += ProtoWriterTools.sizeOfMessageList(SingleAccountBalancesSchema.TOKEN_UNIT_BALANCES, tokenUnitBalances, TokenUnitBalance.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes a hash code from the fields, with extra bit mixing, and caches it.
     *
     * @return A strongly decoupled hash for this.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value are skipped, so an all-default instance keeps
            // result at 1 before mixing. Equal objects still hash equally because equals compares
            // the same fields.
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result =  31 * result + accountID.hashCode();
            }
            if (hbarBalance != DEFAULT.hbarBalance) {
                result =  31 * result + Long.hashCode(hbarBalance);
            }
            if (tokenUnitBalances != null) {
                // Elements are folded in list order, so the same balances in a different order
                // hash differently, matching List.equals. A null element still multiplies by 31,
                // so its position counts.
                for (final Object o : tokenUnitBalances) {
                    if (o != null) {
                        result =  31 * result + o.hashCode();
                    } else {
                        result =  31 * result;
                    }
                }
            }

            // simple algo to limit worst case
            long hash = result;
            hash += hash << 30;
            hash ^= hash >>> 27;
            hash += hash << 16;
            hash ^= hash >>> 20;
            hash += hash << 5;
            hash ^= hash >>> 18;
            hash += hash << 10;
            hash ^= hash >>> 24;
            hash += hash << 30;
            $hashCode = (int)hash;
        }
        return $hashCode;
    }

    /**
     * Compares all fields of this object with those of another instance of the same class.
     *
     * @param that The object to compare to.
     * @return true if that is exactly like this, false otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // Only an exact class match can be equal; the class is final, so no subclass exists.
        if (that == null || that.getClass() != this.getClass()) {
            return false;
        }
        SingleAccountBalances thatObj = (SingleAccountBalances)that;
        if(accountID == null && thatObj.accountID != null) return false;
        if(accountID != null && !this.accountID.equals(thatObj.accountID)) return false;
        if(hbarBalance != thatObj.hbarBalance) return false;
        if(tokenUnitBalances == null && thatObj.tokenUnitBalances != null) return false;
        // List.equals compares element by element in order, so both order and duplicates matter.
        return (tokenUnitBalances == null || this.tokenUnitBalances.equals(thatObj.tokenUnitBalances));
    }

    /**
     * Converts this instance of the SingleAccountBalances model object to a {@code String}.
     *
     * <p>The {@code String} format is subject to change, and should not be considered an API.
     * <p>This is <b>not</b> a valid Protobuf JSON format.
     *
     * @return A {@code String} representing the contents of this object.
     */
    @Override
    public String toString() {
        return "SingleAccountBalances[" + "accountID=" + accountID + ", " + "hbarBalance=" + hbarBalance + ", " + "tokenUnitBalances=" + tokenUnitBalances + ']';
    }

    /**
     * Convenience method to check if the field "accountID" is set.
     * @return true if accountID is not null
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Convenience method to safely get the value of the field "accountID",
     * returning a default instance if accountID is null
     * @param defaultValue the non-null default to return if accountID is null
     * @return the non-null "accountID" value for this object
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountID() ? this.accountID : defaultValue;
    }

    /**
     * Convenience method to safely get accountID for this object,
     * throwing NullPointerException if accountID is null
     * @return the non-null "accountID" value for this object
     */
    @NonNull
    // NOTE: consider use of accountIDOrElse for dealing with code optionality
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Convenience method which performs an action on the value of "accountID" if it is set
     * @param ifPresent the consumer action to perform if value set
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(this.accountID);
        }
    }
    /**
     * Return a builder which is preloaded with the values from this
     * instance of SingleAccountBalances.
     *
     * @return A Builder with all values copied from this instance.
     */
    public Builder copyBuilder() {
        // The builder receives the same list reference, not a copy.
        return new Builder(accountID, hbarBalance, tokenUnitBalances);
    }

    /**
     * Return a new, empty builder for building a SingleAccountBalances.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        @Nullable
        private AccountID accountID = null;

        private long hbarBalance = 0L;

        @NonNull
        private List<TokenUnitBalance> tokenUnitBalances = Collections.emptyList();

        /**
         * Create a new builder for building instances of a SingleAccountBalances.
         */
        public Builder() {
        }

        /**
         * Create a new builder for building instances of a SingleAccountBalances preloaded with the given field values.
         * @param accountID the initial value for {@code accountID}
         * @param hbarBalance the initial value for {@code hbarBalance}
         * @param tokenUnitBalances the initial value for {@code tokenUnitBalances}
         */
        public Builder(AccountID accountID,long hbarBalance,List<TokenUnitBalance> tokenUnitBalances) {
            this.accountID = accountID;
            this.hbarBalance = hbarBalance;
            this.tokenUnitBalances = tokenUnitBalances == null ? Collections.emptyList() : tokenUnitBalances;
        }

        /**
         * @return A pointer to the built, immutable SingleAccountBalances
         */
        public SingleAccountBalances build() {
            return new SingleAccountBalances(accountID,hbarBalance,tokenUnitBalances);
        }

        /**
         * Set the value for the accountID field
         * @param accountID An AccountID instance.
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder accountID(@Nullable final AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
         * Set the value for the accountID field by building the given builder
         * @param builder An {@link AccountID.Builder} whose built value is used
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder accountID(final AccountID.Builder builder) {
            // The given builder must be non-null. It is built immediately, so later changes to it
            // do not reach this builder.
            this.accountID = builder.build();
            return this;
        }

        /**
         * Set the value for the hbarBalance field
         * @param hbarBalance The hbar balance.
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder hbarBalance(long hbarBalance) {
            this.hbarBalance = hbarBalance;
            return this;
        }

        /**
         * Set the value for the tokenUnitBalances field
         * @param tokenUnitBalances A zero or more list of token unit balances.
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder tokenUnitBalances(@NonNull final List<TokenUnitBalance> tokenUnitBalances) {
            // Despite the NonNull annotation, a null argument is accepted and stored as an empty
            // list.
            this.tokenUnitBalances = tokenUnitBalances != null? tokenUnitBalances : Collections.emptyList();
            return this;
        }

        /**
         * Set the value for the tokenUnitBalances field
         * @param values Zero or more token unit balances.
         * @return a pointer to this {@link Builder} to support fluent builder pattern
         */
        public Builder tokenUnitBalances(final TokenUnitBalance... values) {
            // A null array and an empty argument list both give an empty list. List.of yields an
            // unmodifiable list and throws NullPointerException if any element is null.
            tokenUnitBalances = values == null? Collections.emptyList() : List.of(values);
            return this;
        }

    }
}
