package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.CryptoAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoAllowanceProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoAllowanceSchema;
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
 * An allowance of HBAR granted by an owner account to a spender account.
 */
public final class CryptoAllowance {
    /**
     * Represents the Protobuf codec for reading and writing a CryptoAllowance to and from protobuf binary format.
     */
    public static final Codec<CryptoAllowance> PROTOBUF = new CryptoAllowanceProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing a CryptoAllowance to and from JSON.
     */
    public static final JsonCodec<CryptoAllowance> JSON = new CryptoAllowanceJsonCodec();

    /**
     * Specifies the default CryptoAllowance message, which is a message with all fields
     * set to their default values.
     */
    public static final CryptoAllowance DEFAULT = CryptoAllowance.newBuilder().build();

    // <editor-fold desc="Fields">
    /**
     * The account granting the allowance.
     */
    private final @Nullable AccountID owner;
    /**
     * The account receiving the allowance.
     */
    private final @Nullable AccountID spender;
    /**
     * The allowance amount.
     */
    private final long amount;
    // </editor-fold>

    // <editor-fold desc="Private Rebuild Optimization State">
    /**
     * Cached hash code, -1 while not yet computed.
     */
    private int $hashCode =  -1;

    /**
     * Cached protobuf encoded size, -1 while not yet computed.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;
    // </editor-fold>

    /**
     * Constructor.
     *
     * @param owner The account granting the allowance.
     * @param spender The account receiving the allowance.
     * @param amount The allowance amount.
     */
    public CryptoAllowance(@Nullable AccountID owner, @Nullable AccountID spender, long amount) {
        this(owner, spender, amount, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoAllowance(@Nullable AccountID owner, @Nullable AccountID spender, long amount, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.owner = owner;
        this.spender = spender;
        // Any long is accepted, including negative values; no range is enforced here.
        this.amount = amount;
    }

    // <editor-fold desc="Public Methods">
    /**
     * Compares this object with another by class and field values.
     *
     * @param obj the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     *          argument; {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object obj) {
        if(obj == this) return true;
        if(obj == null || obj.getClass() != this.getClass()) return false;
        final CryptoAllowance that = (CryptoAllowance) obj;
        // All three fields take part. Owner and spender compare by AccountID.equals, and each may
        // be null on both sides.
        return (amount == that.amount) &&
            Objects.equals(owner, that.owner) &&
            Objects.equals(spender, that.spender) ;
    }

    /**
     * Computes the hash code on first use and caches it; fields equal to the default are skipped.
     *
     * @return calculated hashcode
     */
    @Override
    public int hashCode() {
        // -1 marks a hash that has not been computed yet. A mixed hash of exactly -1 is recomputed
        // on each call. The field is written without synchronization, and every thread computes
        // the same value from the unchanging fields.
        if(this.$hashCode == -1){
            int result = 1;
            // DEFAULT.owner() is null, so any set owner is mixed in and an unset one adds nothing.
            if(owner != null && !owner.equals(DEFAULT.owner())){
                result = 31 * result + owner.hashCode();
            }
            // An unset field adds nothing, so owner null with spender x gives 31 * 1 + h(x). That
            // is the same as owner x with spender null. equals still tells the two apart.
            if(spender != null && !spender.equals(DEFAULT.spender())){
                result = 31 * result + spender.hashCode();
            }
            // DEFAULT.amount() is 0, so an amount of 0 adds nothing. Long.hashCode folds the high
            // 32 bits into the low ones: amount 5 gives 5, and amount 1L << 32 gives 1.
            if(amount != DEFAULT.amount()){
                result = 31 * result + Long.hashCode(amount);
            }
            // Mix the bits of the result before it is cached.
            long hashCode = result;
            // These steps run on a long holding the sign-extended result. Only the low 32 bits
            // survive the cast when it is stored.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            this.$hashCode = (int) hashCode;
        }
        return this.$hashCode;
    }

    /**
     * Return human readable string form of the object.
     *
     * @return human readable string representation
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CryptoAllowance[");
        sb.append("owner=").append(this.owner).append(", ");
        sb.append("spender=").append(this.spender).append(", ");
        sb.append("amount=").append(this.amount);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoAllowance}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Convenience method for computing the protobuf wire encoded size of this object.
     *
     * @return The protobuf wire encoded size of this object.
     */
    public int protobufSize() {
        int size = 0;
        // The size is computed only on the first call and cached. The local size is unused after
        // that.
        if(this.$protobufEncodedSize == -1){
            size += ProtoWriterTools.sizeOfMessage(CryptoAllowanceSchema.OWNER, this.owner, AccountID.PROTOBUF);

            size += ProtoWriterTools.sizeOfMessage(CryptoAllowanceSchema.SPENDER, this.spender, AccountID.PROTOBUF);

            size += ProtoWriterTools.sizeOfLong(CryptoAllowanceSchema.AMOUNT, this.amount, true);

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            this.$protobufEncodedSize = size;
        }
        return this.$protobufEncodedSize;
    }
    // </editor-fold>

    /**
     * Gets the account granting the allowance.
     *
     * @return The owner, or {@code null} if not set.
     */
    public @Nullable AccountID owner() {
        return owner;
    }

    /**
     * Gets the account receiving the allowance.
     *
     * @return The spender, or {@code null} if not set.
     */
    public @Nullable AccountID spender() {
        return spender;
    }

    /**
     * Gets the allowance amount.
     *
     * @return The amount.
     */
    public long amount() {
        return amount;
    }

    /**
     * Checks whether the owner is set.
     *
     * @return {@code true} if the owner is not {@code null}.
     */
    public boolean hasOwner(){
        return owner != null;
    }

    /**
     * Gets the owner, or the given default value if it is not set.
     *
     * @param defaultValue The value to return when the owner is not set.
     * @return The owner or the default value.
     */
    public AccountID ownerOrElse(@NonNull final AccountID defaultValue){
        // The default is returned unchecked, so passing null yields null when the owner is unset.
        return hasOwner() ? owner : defaultValue;
    }

    /**
     * Gets the owner, throwing if it is not set.
     *
     * @return The owner.
     */
    public @NonNull AccountID ownerOrThrow(){
        // Throws NullPointerException with this message when the owner is unset.
        return Objects.requireNonNull(owner,"Field owner is null");
    }

    /**
     * Passes the owner to the given consumer if it is set.
     *
     * @param ifPresent The consumer to call with the owner.
     */
    public void ifOwner(@NonNull Consumer<AccountID> ifPresent){
        if(hasOwner()){
            ifPresent.accept(owner);
        }
    }

    /**
     * Checks whether the spender is set.
     *
     * @return {@code true} if the spender is not {@code null}.
     */
    public boolean hasSpender(){
        return spender != null;
    }

    /**
     * Gets the spender, or the given default value if it is not set.
     *
     * @param defaultValue The value to return when the spender is not set.
     * @return The spender or the default value.
     */
    public AccountID spenderOrElse(@NonNull final AccountID defaultValue){
        // The default is returned unchecked, so passing null yields null when the spender is
        // unset.
        return hasSpender() ? spender : defaultValue;
    }

    /**
     * Gets the spender, throwing if it is not set.
     *
     * @return The spender.
     */
    public @NonNull AccountID spenderOrThrow(){
        // Throws NullPointerException with this message when the spender is unset.
        return Objects.requireNonNull(spender,"Field spender is null");
    }

    /**
     * Passes the spender to the given consumer if it is set.
     *
     * @param ifPresent The consumer to call with the spender.
     */
    public void ifSpender(@NonNull Consumer<AccountID> ifPresent){
        if(hasSpender()){
            ifPresent.accept(spender);
        }
    }

    /**
     * Converts this object into a {@link Builder} instance. The builder is populated with the
     * same values as this object.
     *
     * @return A new {@link Builder} instance populated with the same values as this object.
     */
    public @NonNull Builder copyBuilder(){
        // The builder gets the same AccountID references and the same amount.
        return new Builder(owner ,spender,amount);
    }

    /**
     * Gets the static builder for this object. The builder returned by this static method is
     * exactly equivalent to invoking the default constructor of {@link Builder}. The value
     * of using this static method instead is that it is more fluent, and it is more discoverable.
     *
     * @return A new {@link Builder} instance, populated with the default values.
     */
    public static @NonNull Builder newBuilder(){
        return new Builder();
    }

   // <editor-fold desc="Builder">
    /**
     * A Builder class for building instances of the {@link CryptoAllowance} model object.
     */
    public static final class Builder {
        /**
         * The account granting the allowance.
         */
        private @Nullable AccountID owner = null;
        /**
         * The account receiving the allowance.
         */
        private @Nullable AccountID spender = null;
        /**
         * The allowance amount.
         */
        private long amount = 0L;

        /**
         * Create a new {@link Builder} instance.
         * @param builderOwner The account granting the allowance. The new builder instance is populated with the same values.
         * @param builderSpender The account receiving the allowance. The new builder instance is populated with the same values.
         * @param builderAmount The allowance amount. The new builder instance is populated with the same values.
         */
        public Builder(final @Nullable AccountID builderOwner, final @Nullable AccountID builderSpender, final long builderAmount){
            this.owner = builderOwner;
            this.spender = builderSpender;
            this.amount = builderAmount;
        }

        /**
         * Create a new {@link Builder} instance.
         *
         * Called by the {@link #newBuilder()} method.
         */
        public Builder(){
        }

        /**
         * Constructs a POJO with the populated fields from this {@link Builder}.
         *
         * @return {@link CryptoAllowance}. A new POJO instance.
         */
        public @NonNull CryptoAllowance build() {
            // Each call makes a new instance from the builder's current state, so the builder can
            // be changed and built again.
            return new CryptoAllowance(this.owner ,this.spender,this.amount);
        }

        // <editor-fold desc="Setters">
        /**
         * Sets the account granting the allowance.
         * @param owner An <b>immutable</b> {@link AccountID}.
         * @return A reference to this builder.
         */
        public @NonNull Builder owner(final @Nullable AccountID owner) {
            this.owner = owner;
            return this;
        }

        /**
         * Sets the account granting the allowance.
         * @param owner A {@link AccountID.Builder}.
         * @return A reference to this builder.
         */
        public @NonNull Builder owner(final AccountID.Builder owner) {
            // The given builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException here.
            this.owner = owner.build();
            return this;
        }

        /**
         * Sets the account receiving the allowance.
         * @param spender An <b>immutable</b> {@link AccountID}.
         * @return A reference to this builder.
         */
        public @NonNull Builder spender(final @Nullable AccountID spender) {
            this.spender = spender;
            return this;
        }

        /**
         * Sets the account receiving the allowance.
         * @param spender A {@link AccountID.Builder}.
         * @return A reference to this builder.
         */
        public @NonNull Builder spender(final AccountID.Builder spender) {
            // The given builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException here.
            this.spender = spender.build();
            return this;
        }

        /**
         * Sets the allowance amount.
         * @param amount The amount.
         * @return A reference to this builder.
         */
        public @NonNull Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }
        // </editor-fold>
    }
    // </editor-fold>
}
