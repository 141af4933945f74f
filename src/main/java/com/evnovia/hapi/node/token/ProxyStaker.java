package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.ProxyStakerJsonCodec;
import com.evnovia.hapi.node.token.codec.ProxyStakerProtoCodec;
import com.evnovia.hapi.node.token.schema.ProxyStakerSchema;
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
 * Deprecated value holding an account ID and an amount. The account may be absent, and the amount
 * is a plain long that is kept exactly as given, negative values included. Once built it is
 * immutable, and its hash and encoded size are cached on first use.
 */
@Deprecated
public final class ProxyStaker {
    /**
     * Represents the data format for the Protobuf codec.
     */
    public static final Codec<ProxyStaker> PROTOBUF = new ProxyStakerProtoCodec();

    /**
     * Represents the data format for the JSON codec.
     */
    public static final JsonCodec<ProxyStaker> JSON = new ProxyStakerJsonCodec();

    /**
     * Represents a default or initial value for a {@link ProxyStaker}, useful for comparisons and initializing
     * default values in the reader.
     */
    public static final ProxyStaker DEFAULT = newBuilder().build();

    /**
     * <p>
     * The account ID staking on behalf of the proxy.
     * </p>
     */
    @Nullable private final AccountID accountID;
    /**
     * <p>
     * The amount the staker is staking with this proxy.
     * </p>
     */
    private final long amount;

    // Cache of the hash code for this object.
    private int $hashCode = -1;
    // Cache of the size of this object when encoded in Protobuf format
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a {@link ProxyStaker} record
     *
     * @param accountID
     * @param amount
     */
    public ProxyStaker(@Nullable final AccountID accountID, final long amount) {
        this(accountID, amount, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ProxyStaker(@Nullable final AccountID accountID, final long amount, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.accountID = accountID;
        // No validation is done: a null account and any long are both accepted.
        this.amount = amount;
    }

    /**
     * <p>
     * The account ID staking on behalf of the proxy.
     * </p>
     *
     * @return the value of the property. May be null.
     */
    @Nullable()
    public AccountID accountID() {
        return accountID;
    }
    /**
     * <p>
     * The amount the staker is staking with this proxy.
     * </p>
     *
     * @return the value of the property.
     */
    public long amount() {
        return amount;
    }

    /**
     * Gets the unknown fields from parsing this {@code ProxyStaker}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the size of this object when encoded in Protobuf format. This is a calculated
     * value that is cached internally, so that the cost of computing this value is viable.
     *
     * @return Size of object when encoded in Protobuf format
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. Since a size is never negative, it is computed
        // once and reused. Both fields are final, so the cached value cannot go stale.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ProxyStakerSchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(ProxyStakerSchema.AMOUNT, amount, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Compute a hash code for the data in this object.
     *
     * @return a value suitable for efficiently hashing this object.
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. If the mix yields exactly -1, it is recomputed on
        // every call with the same value.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT (no account, amount 0) are skipped. Example: no account and
            // amount 7 give result = 31 * 1 + 7 = 38. Amount 0 leaves result at 1, the same as
            // DEFAULT.
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }
            if (amount != DEFAULT.amount) {
                // Long.hashCode computes (int)(amount ^ (amount >>> 32)). So amounts 1 and
                // 4294967296 both give 1 before mixing; equals still tells them apart.
                result = 31 * result + Long.hashCode(amount);
            }
            // The int result is spread across a long by shift-add and shift-xor rounds, and then
            // the low 32 bits are kept.
            long longHash = result;
            longHash += longHash << 30;
            longHash ^= longHash >>> 27;
            longHash += longHash << 16;
            longHash ^= longHash >>> 20;
            longHash += longHash << 5;
            longHash ^= longHash >>> 18;
            longHash += longHash << 10;
            longHash ^= longHash >>> 24;
            longHash += longHash << 30;
            $hashCode = (int) longHash;
        }
        return $hashCode;
    }

    /**
     * Partial equality check with another object (may or may not be the same type). Only tests
     * objects for equality. If {@code that} is the same class and this object and all their
     * properties are <b>equal</b>, then this method returns {@code true}, otherwise {@code false}.
     *
     * @return {@code true} if and only if {@code that} is an instance of the same type,
     *         and all properties are equal. Otherwise <code>false</code>.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ProxyStaker thatObj = (ProxyStaker) that;
        if (this.accountID == null && thatObj.accountID != null) {
            return false;
        } else if (this.accountID != null && !this.accountID.equals(thatObj.accountID)) {
            return false;
        }
        // The amount is compared by value. An unset amount and an explicit 0 cannot be told apart.
        if (this.amount != thatObj.amount) {
            return false;
        }
        return true;
    }
    /**
     * Converts this <code>ProxyStaker</code> to a {@link String} representation. Primarily
     * used for debugging, not intended for API output. The format of the output is not
     * guaranteed and should not be relied on to stay the same.
     *
     * @return A {@link String} representation of this <code>ProxyStaker</code>.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ProxyStaker[");

        builder.append("accountID=").append(this.accountID).append(", ");
        // Example: DEFAULT prints as ProxyStaker[accountID=null, amount=0].
        builder.append("amount=").append(this.amount).append(']');
        return builder.toString();
    }
    /**
     * <p>
     * The account ID staking on behalf of the proxy.
     * </p>
     *
     * @return true if the value is set
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * <p>
     * The account ID staking on behalf of the proxy.
     * </p>
     *
     * @param defaultValue the value to return if a value is not
     *        yet set or if unknown
     * @return the value set on this object if set, otherwise their
     *        defaultValue
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * <p>
     * The account ID staking on behalf of the proxy.
     * </p>
     *
     * @return the value for the field
     * @throws NullPointerException if the field is not set. Guard
     *        any call to this method with a call to {@link #hasAccountID}.
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        // Throws NullPointerException with this message when no account is set. Guard the call
        // with hasAccountID().
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * <p>
     * The account ID staking on behalf of the proxy.
     * </p>
     *
     * @param ifPresent the operation to perform
     *        if the value is set.
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * Creates a builder pre-initialized with the properties of this object. If
     * {@link Builder#build()} is invoked immediately, a new copy of this object
     * will be returned, with all the same properties set. If, however, you modify some or all
     * properties on the builder before calling {@link Builder#build()}, then a new object will
     * be returned with all the same <b>unchanged</b> properties, plus all the <b>changed
     * properties</b>.
     *
     * @return a new {@link Builder} for building instances of this object type. Never null.
     */
    @NonNull
    public Builder copyBuilder() {
        // Both fields are carried over. The builder holds its own copies of the references, so
        // setting them does not change this object.
        return new Builder(accountID, amount);
    }

    /**
     * Creates a builder for building instances of this object. Once the data on the builder
     * has been set up, call {@link Builder#build()} to produce an immutable instance of the
     * {@link ProxyStaker}. A single builder can be used to build as many objects as you need.
     *
     * @return a new {@link Builder} for building instances of this object type. Never null.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of {@link ProxyStaker}. This builder implementation
     * is a "normal" builder that: (a) is NOT THREAD SAFE (b) has NO VALIDATION of the field
     * data (c) DOES NOT MAKE DEFENSIVE COPIES (d) WILL REUSE and MUTATE <b>this</b> instance.
     * This makes this builder an _efficient_ way to build immutable instances while minimizing
     * creation of unnecessary objects. In particular, {@link #build()} will create an instance
     * of the {@link ProxyStaker} but will NOT create a new <b>this</b> and will have _minimal_
     * other object creation impact.
     */
    public static final class Builder {
        /**
         * These start values match DEFAULT: no account and amount 0.
         */
        @Nullable private AccountID accountID = null;
        private long amount = 0L;

        /**
         * Create an empty builder.
         */
        public Builder() {
        }

        /**
         * Create a builder, initialized with the given values.
         *
         * @param accountID the initial accountID
         * @param amount the initial amount
         */
        public Builder(final AccountID accountID, final long amount) {
            this.accountID = accountID;
            this.amount = amount;
        }

        /**
         * Build a {@link ProxyStaker} object instance from the contents of this builder.
         * This method does NOT do any defensive copy, nor does it do _any_ data
         * validation on this data.
         *
         * @return a {@link ProxyStaker} built with the data from this builder.
         */
        @NonNull
        public ProxyStaker build() {
            return new ProxyStaker(accountID, amount);
        }

        /**
         * <p>
         * The account ID staking on behalf of the proxy.
         * </p>
         *
         * @param accountID the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder accountID(@Nullable final AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
         * <p>
         * The account ID staking on behalf of the proxy.
         * </p>
         *
         * @param builder to create accountID
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder accountID(@NonNull final AccountID.Builder builder) {
            // The nested builder is built at this call, so later edits to it are not picked up. A
            // null builder throws NullPointerException.
            this.accountID = builder.build();
            return this;
        }
        /**
         * <p>
         * The amount the staker is staking with this proxy.
         * </p>
         *
         * @param amount the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }
    }
}
