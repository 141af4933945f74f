package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.schema.FixedFeeSchema;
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
 * A fee amount, optionally denominated in a specific token.
 *
 * @see #PROTOBUF
 */
public final class FixedFee {
    
    /**
     * Protobuf codec for parsing and writing FixedFee objects in the protobuf binary format.
     */
    public static final Codec<FixedFee> PROTOBUF = new com.evnovia.hapi.node.transaction.codec.FixedFeeProtoCodec();
    
    /**
     * JSON codec for parsing and writing FixedFee objects in the protobuf **JSON** format.
     */
    public static final JsonCodec<FixedFee> JSON = new com.evnovia.hapi.node.transaction.codec.FixedFeeJsonCodec();
    
    /**
     * FixedFee DEFAULT instance, representing the default, empty state.
     */
    public static final FixedFee DEFAULT = newBuilder().build();
    
    /**
     * A primitive, so unlike the token it cannot be unset. Zero is both the builder default and
     * DEFAULT's value.
     */
    private final long amount;
    @Nullable
    private final com.evnovia.hapi.node.base.TokenID denominatingTokenId;
    
    // Cached hash code, -1 until computed
    private int $hashCode = -1;
    
    // Cached encoded size, for efficiency
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;
    
    /**
     * Creates a new FixedFee.
     * @param amount The fee amount.
     * @param denominatingTokenId The token the amount is denominated in, if set.
     */
    public FixedFee(long amount, com.evnovia.hapi.node.base.TokenID denominatingTokenId) {
        this(amount, denominatingTokenId, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FixedFee(long amount, com.evnovia.hapi.node.base.TokenID denominatingTokenId, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Any long is accepted, including zero and negative amounts.
        this.amount = amount;
        this.denominatingTokenId = denominatingTokenId;
    }
    
    /**
     * @return The fee amount.
     */
    public long amount() {
        return amount;
    }
    
    /**
     * @return The token the amount is denominated in, or null if not set.
     */
    public com.evnovia.hapi.node.base.TokenID denominatingTokenId() {
        return denominatingTokenId;
    }
    
    /**
     * Builder factory.
     * @return a new builder instance to create a new FixedFee object.
     */
    public static Builder newBuilder() {
    	return new Builder();
    }
    
    /**
     * Fluent style builder, used for constructing an immutable FixedFee object.
     */
    public static final class Builder {
        private long amount;
        private com.evnovia.hapi.node.base.TokenID denominatingTokenId;
        
        public Builder() {
            // Zero amount and no token: the state DEFAULT is built from.
            amount = 0L;
            denominatingTokenId = null;
        }
        
        public Builder(long amount, com.evnovia.hapi.node.base.TokenID denominatingTokenId) {
            this.amount = amount;
            this.denominatingTokenId = denominatingTokenId;
        }
        
        /**
         * Builds a new {@link com.evnovia.hapi.node.transaction.FixedFee} object, using the 
         * values previously set in this builder.
         * @return An instance of com.evnovia.hapi.node.transaction.FixedFee.
         */
        public FixedFee build() {
        	return new FixedFee(this.amount, this.denominatingTokenId);
        }
        
        /**
         * Sets the value for a new <tt>amount</tt> field in the FixedFee object being built.
         * @param value The fee amount.
         * @return this builder
         */
        public Builder amount(long value) {
        	this.amount = value;
        	return this;
        }
        
        /**
         * Sets the value for a new <tt>denominatingTokenId</tt> field in the FixedFee object being built.
         * @param value The token the amount is denominated in, or null.
         * @return this builder
         */
        public Builder denominatingTokenId(@Nullable com.evnovia.hapi.node.base.TokenID value) {
        	this.denominatingTokenId = value;
        	return this;
        }
        
        /**
         * Sets the value for the <tt>denominatingTokenId</tt> field in the objects being built, using
         * a builder to construct an instance of the <tt>TokenID</tt> object.
         * @param builder An <tt>TokenID.Builder</tt> where build() returns an <tt>TokenID</tt> object.
         * @return this builder
         */
        public Builder denominatingTokenId(com.evnovia.hapi.node.base.TokenID.Builder builder) {
        	// The TokenID builder is built at this call, so later edits to it are not seen. A null
        	// builder throws NullPointerException.
        	this.denominatingTokenId = builder.build();
        	return this;
        }
        
    }
    
    /**
     * Create a <tt>Builder</tt> that can be used to build a new immutable object instance,
     * with all the same values set for each field as this instance.
     * @return a <tt>Builder</tt> with the same values for all fields.
     */
    public FixedFee.Builder copyBuilder(){
        // The new builder starts with this amount and the same token object.
        return new Builder(amount, denominatingTokenId);
    }
    
    /**
     * Gets the unknown fields from parsing this {@code FixedFee}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the encoded size of this object.
     * @return the size in bytes needed to encoded this object.
     */
    public int protobufSize() {
        // The fields never change, so the size is computed once; -1 only means "not yet computed".
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(FixedFeeSchema.AMOUNT, amount, true);
            _size += ProtoWriterTools.sizeOfMessage(FixedFeeSchema.DENOMINATING_TOKEN_ID, denominatingTokenId, com.evnovia.hapi.node.base.TokenID.PROTOBUF);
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
     * Overrides Object.hashCode() for this class, returning a hashcode integer value
     * derived from the values of fields in this object.
     * @return A hashcode for this instance.
     * @see Object#hashCode
     */
    @Override
    public int hashCode(){
        if ($hashCode == -1) {
            int result = 1;
            // The amount adds to the hash only when it differs from DEFAULT's 0, so a zero amount
            // with no token hashes like DEFAULT. For an amount of 5, Long.hashCode gives 5 and
            // result becomes 31 + 5 = 36.
            if (amount != DEFAULT.amount) result = 31 * result + Long.hashCode(amount);
            // The token adds to the hash only when it is set and differs from DEFAULT's unset
            // value.
            if (denominatingTokenId != null && (!denominatingTokenId.equals(DEFAULT.denominatingTokenId))) result = 31 * result + denominatingTokenId.hashCode();
            
        	// The value is widened to long for the mixing steps; the cast at the end keeps the low
        	// 32 bits.
        	long hashCode = result;
        	hashCode += hashCode << 30;
        	hashCode ^= hashCode >>> 27;
        	hashCode += hashCode << 16;
        	hashCode ^= hashCode >>> 20;
        	hashCode += hashCode << 5;
        	hashCode ^= hashCode >>> 18;
        	hashCode += hashCode << 10;
        	hashCode ^= hashCode >>> 24;
        	hashCode += hashCode << 30;
        	$hashCode = (int) hashCode;
        }
        return $hashCode;
    }
    
    /**
     * Overrides Object.equals() for this class.
     * @param that The object to compare to, as an Object.
     * @return True if the objects are equal.
     * @see Object#equals
     */
    @Override
    public boolean equals(final Object that){
        if (that == null || getClass() != that.getClass()) return false;
        FixedFee thatObj = (FixedFee) that;
        // The amount is compared as a plain number first; the token is then compared null-safely.
        if (amount != thatObj.amount) return false;
        if (denominatingTokenId == null) { if (thatObj.denominatingTokenId != null) return false; }
        else if (!denominatingTokenId.equals(thatObj.denominatingTokenId)) return false;
        
        return true;
    }
    
    /**
     * Overrides Object.toString() for this class.
     * @return A String representation of this object.
     * @see Object#toString
     */
    @Override
    public String toString(){
        String result = "FixedFee[";
        result += "amount=" + amount;
        result += ", denominatingTokenId=" + denominatingTokenId;
        result += "]";
        return result;
    }
    
    /**
     * Return a boolean value equivalent to <tt>denominatingTokenId != null</tt>.
     * @return true if the <tt>FixedFee</tt>.<tt>denominatingTokenId</tt> field is set.
     */
    public boolean hasDenominatingTokenId(){
        return denominatingTokenId != null;
    }
    
    /**
     * Gets the value of the "denominatingTokenId" field, if set.
     * @param defaultValue The value to return if the field is not set.
     * @return The value of the field, or a default.
     */
    
    public com.evnovia.hapi.node.base.TokenID denominatingTokenIdOrElse(@NonNull com.evnovia.hapi.node.base.TokenID defaultValue) {
        // defaultValue is returned as passed when no token is set.
        return hasDenominatingTokenId() ? denominatingTokenId : defaultValue;
    }
    
    /**
     * Gets the value of the "denominatingTokenId" field.
     * If not set, will throw a NullPointerException.
     * @return The field's value.
     */
    @NonNull
    public com.evnovia.hapi.node.base.TokenID denominatingTokenIdOrThrow() {
        // Throws NullPointerException naming denominatingTokenId when no token is set.
        return Objects.requireNonNull(this.denominatingTokenId, "Field denominatingTokenId is null");
    }
    
    /**
     * Functional style accessor method for the "denominatingTokenId" field.
     * If the value is set, the provided consumer is invoked with the field's value.
     * @param ifPresent A consumer to be invoked if the field value is present.
     */
    public void ifDenominatingTokenId(@NonNull Consumer<com.evnovia.hapi.node.base.TokenID> ifPresent){
        // The consumer is invoked only when a token is set.
        if (hasDenominatingTokenId()) {
        	ifPresent.accept(denominatingTokenId);
        }
    }
    
}
