package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.codec.AssessedCustomFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.AssessedCustomFeeProtoCodec;
import com.evnovia.hapi.node.transaction.schema.AssessedCustomFeeSchema;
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
 * A token transfer that was automatically executed to collect a custom fee.
 */
public final class AssessedCustomFee {

    /** Protobuf Codec */
    public static final Codec<AssessedCustomFee> PROTOBUF = new AssessedCustomFeeProtoCodec();
    /** JSON Codec */
    public static final JsonCodec<AssessedCustomFee> JSON = new AssessedCustomFeeJsonCodec();
    /** Default instance */
    public static final AssessedCustomFee DEFAULT = newBuilder().build();

    /** An amount of this custom fee assessed to a payer. */
    private final long amount;
    /** The token to which the amount applies, may be <tt>null</tt>. */
    @Nullable
    private final TokenID tokenId;
    /** The fee collector account for this custom fee. */
    @Nullable
    private final AccountID feeCollectorAccountId;
    /** The account ids of all effective payers for this fee. */
    @NonNull
    private final List<AccountID> effectivePayerAccountId;

    /** Cached memoized hashCode value, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new AssessedCustomFee. A <tt>null</tt> list of effective payers is stored as an empty list.
     *
     * @param amount An amount of this custom fee assessed to a payer.
     * @param tokenId The token to which the amount applies, may be <tt>null</tt>.
     * @param feeCollectorAccountId The fee collector account for this custom fee.
     * @param effectivePayerAccountId The account ids of all effective payers for this fee.
     */
    public AssessedCustomFee(long amount, TokenID tokenId, AccountID feeCollectorAccountId,
            List<AccountID> effectivePayerAccountId) {
        this(amount, tokenId, feeCollectorAccountId, effectivePayerAccountId, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public AssessedCustomFee(long amount, TokenID tokenId, AccountID feeCollectorAccountId,
            List<AccountID> effectivePayerAccountId,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.amount = amount;
        this.tokenId = tokenId;
        this.feeCollectorAccountId = feeCollectorAccountId;
        // The list is kept by reference, not copied, so callers must not change it after
        // construction: equals would see the change but the cached hash code and protobuf size
        // would not.
        this.effectivePayerAccountId = effectivePayerAccountId == null ? Collections.emptyList() : effectivePayerAccountId;
    }

    /**
     * <p>Getter for the field <code>amount</code>. If not set, the default value is <code>0</code></p>
     *
     * @return the <code>long</code> field value
     */
    public long amount() {
        return amount;
    }

    /**
     * <p>Getter for the field <code>tokenId</code>.</p>
     *
     * @return the field value, may be <code>null</code>
     */
    public TokenID tokenId() {
        return tokenId;
    }

    /**
     * <p>Getter for the field <code>feeCollectorAccountId</code>.</p>
     *
     * @return the field value, may be <code>null</code>
     */
    public AccountID feeCollectorAccountId() {
        return feeCollectorAccountId;
    }

    /**
     * <p>Getter for the field <code>effectivePayerAccountId</code>.</p>
     *
     * @return field value
     */
    public List<AccountID> effectivePayerAccountId() {
        // Never null: the constructor and every builder setter turn a null list into an empty one.
        return effectivePayerAccountId;
    }

    /**
     * Gets the unknown fields from parsing this {@code AssessedCustomFee}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the size of in bytes of this object when serialized to protoBuf format
     *
     * @return The number of bytes required to serialize this object
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed, since a real encoded size is never negative. The
        // cache is written without locking; threads racing here each compute the same sum, so a
        // lost write only repeats work.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfLong(AssessedCustomFeeSchema.AMOUNT, amount, true);
            size += ProtoWriterTools.sizeOfMessage(AssessedCustomFeeSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessage(AssessedCustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID,
                    feeCollectorAccountId, AccountID.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessageList(AssessedCustomFeeSchema.EFFECTIVE_PAYER_ACCOUNT_ID,
                    effectivePayerAccountId, AccountID.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Compares this AssessedCustomFee to the specified object. The result is {@code true} if and only if the argument
     * is not {@code null} and is a {@code AssessedCustomFee} object that contains the same values as this object.
     *
     * @param o
     * 		the object to compare this with
     * @return {@code true} if this object is the same as the obj argument; {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object o) {
        // The class is final, so the getClass check is the same as an instanceof test.
        if (o == null || getClass() != o.getClass()) return false;

        final AssessedCustomFee that = (AssessedCustomFee) o;
        // deepEquals boxes the long and compares the list with List.equals, so payer order and
        // duplicate payers both count: [a, b] differs from [b, a] and from [a, a, b].
        return Objects.deepEquals(amount, that.amount)
                && Objects.deepEquals(tokenId, that.tokenId)
                && Objects.deepEquals(feeCollectorAccountId, that.feeCollectorAccountId)
                && Objects.deepEquals(effectivePayerAccountId, that.effectivePayerAccountId);
    }

    /**
     * Returns a hash code value for the object. This method is supported for the benefit of hash tables.
     *
     * @return a hash code value for this object
     */
    @Override
    public int hashCode() {
        // -1 means not yet cached. If the mixed result itself is -1 the value is recomputed on
        // every call; it stays correct, only the caching is lost.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value are skipped, so the default instance hashes from
            // result = 1. With only amount = 5 set, result is 31 * 1 + Long.hashCode(5) = 36
            // before the mixing steps.
            if (amount != DEFAULT.amount) result = 31 * result + Long.hashCode(amount);
            // DEFAULT.tokenId is null, so for a present token this test is always true and any
            // present token contributes.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) result = 31 * result + tokenId.hashCode();
            if (feeCollectorAccountId != null && !feeCollectorAccountId.equals(DEFAULT.feeCollectorAccountId))
                result = 31 * result + feeCollectorAccountId.hashCode();
            // Elements are folded in order, matching the order sensitivity of List.equals. Null
            // elements count as 0, and an empty list adds nothing, so it hashes like the default.
            if (effectivePayerAccountId != null) {
                for (AccountID item : effectivePayerAccountId) {
                    result = 31 * result + (item != null ? item.hashCode() : 0);
                }
            }
            // spread the bits of the combined hash
            long hashCode = result;
            // The mixing runs on a long so bits pushed past bit 31 by left shifts are kept for the
            // later right shifts to fold back down. For result = 1, the first step gives 1 + 2^30
            // = 1073741825 and the second XORs in 1073741825 >>> 27 = 8, giving 1073741833.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Overridable <code>toString</code> implementation.
     *
     * @return {@link String} representation of this {@link AssessedCustomFee}
     */
    @Override
    public String toString() {
        // Absent fields print as null and the payer list uses its own toString.
        return "AssessedCustomFee[" + "amount="
                + amount + ", "
                + "tokenId="
                + tokenId + ", "
                + "feeCollectorAccountId="
                + feeCollectorAccountId + ", "
                + "effectivePayerAccountId="
                + effectivePayerAccountId + ']';
    }

    /**
     * Convenience method to check if the tokenId has a value
     *
     * @return true of the tokenId has a value
     */
    public boolean hasTokenId() {
        return tokenId != null;
    }

    /**
     * Gets the value for tokenId if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if tokenId is null
     * @return the value for tokenId if it has a value, or else returns the default value
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // The default is returned as given, without a null check.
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
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the tokenId has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        // When tokenId is absent the consumer is never touched, so a null consumer only fails when
        // a token is present.
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }

    /**
     * Convenience method to check if the feeCollectorAccountId has a value
     *
     * @return true of the feeCollectorAccountId has a value
     */
    public boolean hasFeeCollectorAccountId() {
        return feeCollectorAccountId != null;
    }

    /**
     * Gets the value for feeCollectorAccountId if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if feeCollectorAccountId is null
     * @return the value for feeCollectorAccountId if it has a value, or else returns the default value
     */
    public AccountID feeCollectorAccountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasFeeCollectorAccountId() ? feeCollectorAccountId : defaultValue;
    }

    /**
     * Gets the value for feeCollectorAccountId if it has a value, or else throws an NPE.
     *
     * @return the value for feeCollectorAccountId if it has a value
     * @throws NullPointerException if feeCollectorAccountId is null
     */
    @NonNull
    public AccountID feeCollectorAccountIdOrThrow() {
        return Objects.requireNonNull(feeCollectorAccountId, "Field feeCollectorAccountId is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the feeCollectorAccountId has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifFeeCollectorAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasFeeCollectorAccountId()) {
            ifPresent.accept(feeCollectorAccountId);
        }
    }

    /**
     * Converts this POJO object to a {@link Builder Builder} that is already
     * populated with all of the data from this object. Changes made to the builder
     * will not be reflected in this POJO instance.
     *
     * @return A new {@link Builder Builder} instance
     */
    public Builder copyBuilder() {
        // The builder gets the same list reference; its setters replace the list instead of
        // changing it, so building from the copy leaves this instance as it was.
        return new Builder(
                amount,
                tokenId,
                feeCollectorAccountId,
                effectivePayerAccountId
        );
    }

    /**
     * Returns a new {@link Builder Builder} for creating instances
     * of {@link AssessedCustomFee}.
     * @return A new {@link Builder Builder} for this object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where
     * fields are being set one at a time.
     */
    public static final class Builder {
        /**
         * These initial values define DEFAULT, and hashCode compares each field against DEFAULT,
         * so changing one changes which values the hash treats as default.
         */
        private long amount = 0L;
        private @Nullable TokenID tokenId = null;
        private @Nullable AccountID feeCollectorAccountId = null;
        private @NonNull List<AccountID> effectivePayerAccountId = Collections.emptyList();

        /**
         * Constructor pre-populated with all field values, used by {@link AssessedCustomFee#copyBuilder()}.
         *
         * @param amount An amount of this custom fee assessed to a payer.
         * @param tokenId The token to which the amount applies, may be <tt>null</tt>.
         * @param feeCollectorAccountId The fee collector account for this custom fee.
         * @param effectivePayerAccountId The account ids of all effective payers for this fee.
         */
        public Builder(long amount, TokenID tokenId, AccountID feeCollectorAccountId, List<AccountID> effectivePayerAccountId) {
            this.amount = amount;
            this.tokenId = tokenId;
            this.feeCollectorAccountId = feeCollectorAccountId;
            this.effectivePayerAccountId = effectivePayerAccountId == null ? Collections.emptyList() : effectivePayerAccountId;
        }

        /**
         * Constructor, use <code>AssessedCustomFee.newBuilder()</code> to access this.
         */
        public Builder() {
        }

        /**
         * Build a AssessedCustomFee object instance from this builder.
         * @return AssessedCustomFee build from this builder
         */
        public AssessedCustomFee build() {
            // Each call builds a new instance that shares the builder's current list reference.
            return new AssessedCustomFee(amount, tokenId, feeCollectorAccountId, effectivePayerAccountId);
        }

        /**
         * <p>amount.</p>
         * <p> An amount of this custom fee assessed to a payer. </p>
         * @param amount new value to be set
         * @return builder to continue work with
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * <p>tokenId.</p>
         * <p> The token to which the amount applies, may be <tt>null</tt>. </p>
         * @param tokenId new value to be set
         * @return builder to continue work with
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }
        /**
         * Sets the new value for tokenId using a builder callback.
         * @param builderOp callback function that will be provided with a builder instance
         *                  ready to save the value for this field.
         * @return builder to continue work with
         */
        public AssessedCustomFee.Builder tokenId(final TokenID.Builder builderOp) {
            // A bare null argument to tokenId does not compile, since it matches both this
            // overload and the TokenID one; cast it to choose. A null builderOp throws
            // NullPointerException here.
            this.tokenId = builderOp.build();
            return this;
        }

        /**
         * <p>feeCollectorAccountId.</p>
         * <p> The fee collector account for this custom fee. </p>
         * @param feeCollectorAccountId new value to be set
         * @return builder to continue work with
         */
        public Builder feeCollectorAccountId(@Nullable final AccountID feeCollectorAccountId) {
            this.feeCollectorAccountId = feeCollectorAccountId;
            return this;
        }
        /**
         * Sets the new value for feeCollectorAccountId using a builder callback.
         * @param builderOp callback function that will be provided with a builder instance
         *                  ready to save the value for this field.
         * @return builder to continue work with
         */
        public AssessedCustomFee.Builder feeCollectorAccountId(final AccountID.Builder builderOp) {
            this.feeCollectorAccountId = builderOp.build();
            return this;
        }

        /**
         * <p>effectivePayerAccountId.</p>
         * <p> The account ids of all effective payers for this fee. </p>
         * @param effectivePayerAccountId new value to be set
         * @return builder to continue work with
         */
        public Builder effectivePayerAccountId(@NonNull final List<AccountID> effectivePayerAccountId) {
            // A null list is tolerated despite the annotation and becomes an empty list; a
            // non-null list is stored by reference.
            this.effectivePayerAccountId = effectivePayerAccountId != null ? effectivePayerAccountId : Collections.emptyList();
            return this;
        }

        /**
         * Set the new value for effectivePayerAccountId as a varags.
         * Convenience method to avoid having to create an array in code calling this builder.
         * @param values new var arg values to be set
         * @return builder to continue work with
         */
        public AssessedCustomFee.Builder effectivePayerAccountId(AccountID... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null, unlike the List overload. With no arguments the result is an
            // empty list. A bare null argument does not compile, as it matches both overloads.
            this.effectivePayerAccountId =  values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
