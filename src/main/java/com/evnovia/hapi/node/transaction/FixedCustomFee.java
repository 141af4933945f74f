package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.schema.FixedCustomFeeSchema;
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
 * A fixed fee together with the account that collects it.
 *
 * @see #PROTOBUF
 */
public final class FixedCustomFee {
    
    /**
     * Protobuf codec for parsing and writing FixedCustomFee objects in the protobuf binary format.
     */
    public static final Codec<FixedCustomFee> PROTOBUF = new com.evnovia.hapi.node.transaction.codec.FixedCustomFeeProtoCodec();
    
    /**
     * JSON codec for parsing and writing FixedCustomFee objects in the protobuf **JSON** format.
     */
    public static final JsonCodec<FixedCustomFee> JSON = new com.evnovia.hapi.node.transaction.codec.FixedCustomFeeJsonCodec();
    
    /**
     * FixedCustomFee DEFAULT instance, representing the default, empty state.
     */
    public static final FixedCustomFee DEFAULT = newBuilder().build();
    
    /**
     * Either field may be null, meaning unset. DEFAULT has both unset.
     */
    @Nullable
    private final com.evnovia.hapi.node.transaction.FixedFee fixedFee;
    @Nullable
    private final com.evnovia.hapi.node.base.AccountID feeCollectorAccountId;
    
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
     * Creates a new FixedCustomFee.
     * @param fixedFee The fixed fee.
     * @param feeCollectorAccountId An account ID to be sent the fees collected for this custom fee.
     */
    public FixedCustomFee(com.evnovia.hapi.node.transaction.FixedFee fixedFee, com.evnovia.hapi.node.base.AccountID feeCollectorAccountId) {
        this(fixedFee, feeCollectorAccountId, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FixedCustomFee(com.evnovia.hapi.node.transaction.FixedFee fixedFee, com.evnovia.hapi.node.base.AccountID feeCollectorAccountId, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No checks are made, so a fee without a collector account, or the reverse, is accepted.
        this.fixedFee = fixedFee;
        this.feeCollectorAccountId = feeCollectorAccountId;
    }
    
    /**
     * @return The fixed fee.
     */
    public com.evnovia.hapi.node.transaction.FixedFee fixedFee() {
        return fixedFee;
    }
    
    /**
     * @return An account ID to be sent the fees collected for this custom fee.
     */
    public com.evnovia.hapi.node.base.AccountID feeCollectorAccountId() {
        return feeCollectorAccountId;
    }
    
    /**
     * Builder factory.
     * @return a new builder instance to create a new FixedCustomFee object.
     */
    public static Builder newBuilder() {
    	return new Builder();
    }
    
    /**
     * Fluent style builder, used for constructing an immutable FixedCustomFee object.
     */
    public static final class Builder {
        private com.evnovia.hapi.node.transaction.FixedFee fixedFee;
        private com.evnovia.hapi.node.base.AccountID feeCollectorAccountId;
        
        /**
         * Both fields start unset; DEFAULT is built from this state.
         */
        public Builder() {
            fixedFee = null;
            feeCollectorAccountId = null;
        }
        
        /**
         * copyBuilder uses this constructor to carry over an existing instance's values.
         */
        public Builder(com.evnovia.hapi.node.transaction.FixedFee fixedFee, com.evnovia.hapi.node.base.AccountID feeCollectorAccountId) {
            this.fixedFee = fixedFee;
            this.feeCollectorAccountId = feeCollectorAccountId;
        }
        
        /**
         * Builds a new {@link com.evnovia.hapi.node.transaction.FixedCustomFee} object, using the 
         * values previously set in this builder.
         * @return An instance of com.evnovia.hapi.node.transaction.FixedCustomFee.
         */
        public FixedCustomFee build() {
        	return new FixedCustomFee(this.fixedFee, this.feeCollectorAccountId);
        }
        
        /**
         * Sets the value for a new <tt>fixedFee</tt> field in the FixedCustomFee object being built.
         * @param value A fixed fee.
         * @return this builder
         */
        public Builder fixedFee(@Nullable com.evnovia.hapi.node.transaction.FixedFee value) {
        	this.fixedFee = value;
        	return this;
        }
        
        /**
         * Sets the value for the <tt>fixedFee</tt> field in the objects being built, using
         * a builder to construct an instance of the <tt>FixedFee</tt> object.
         * @param builder An <tt>FixedFee.Builder</tt> where build() returns an <tt>FixedFee</tt> object.
         * @return this builder
         */
        public Builder fixedFee(com.evnovia.hapi.node.transaction.FixedFee.Builder builder) {
        	// The FixedFee builder is built at this call, so later edits to it have no effect
        	// here. A null builder throws NullPointerException.
        	this.fixedFee = builder.build();
        	return this;
        }
        
        /**
         * Sets the value for a new <tt>feeCollectorAccountId</tt> field in the FixedCustomFee object being built.
         * @param value An account ID to be sent the fees collected for this custom fee.
         * @return this builder
         */
        public Builder feeCollectorAccountId(@Nullable com.evnovia.hapi.node.base.AccountID value) {
        	this.feeCollectorAccountId = value;
        	return this;
        }
        
        /**
         * Sets the value for the <tt>feeCollectorAccountId</tt> field in the objects being built, using
         * a builder to construct an instance of the <tt>AccountID</tt> object.
         * @param builder An <tt>AccountID.Builder</tt> where build() returns an <tt>AccountID</tt> object.
         * @return this builder
         */
        public Builder feeCollectorAccountId(com.evnovia.hapi.node.base.AccountID.Builder builder) {
        	// The AccountID builder is built immediately and later edits to it are ignored. A null
        	// builder throws NullPointerException.
        	this.feeCollectorAccountId = builder.build();
        	return this;
        }
        
    }
    
    /**
     * Create a <tt>Builder</tt> that can be used to build a new immutable object instance,
     * with all the same values set for each field as this instance.
     * @return a <tt>Builder</tt> with the same values for all fields.
     */
    public FixedCustomFee.Builder copyBuilder(){
        // The new builder holds the same fee and account objects as this instance.
        return new Builder(fixedFee, feeCollectorAccountId);
    }
    
    /**
     * Gets the unknown fields from parsing this {@code FixedCustomFee}.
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
        // Cached after the first call, since neither field can change. -1 is only the "not yet
        // computed" marker.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(FixedCustomFeeSchema.FIXED_FEE, fixedFee, com.evnovia.hapi.node.transaction.FixedFee.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(FixedCustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, feeCollectorAccountId, com.evnovia.hapi.node.base.AccountID.PROTOBUF);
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
        // Same caching rule as the size: -1 means not computed. A mixed result that happens to
        // equal -1 is recomputed on each call without changing the answer.
        if ($hashCode == -1) {
            int result = 1;
            // A field adds to the hash only when it is set and differs from DEFAULT's unset value.
            // An instance with both fields unset keeps result at 1.
            if (fixedFee != null && (!fixedFee.equals(DEFAULT.fixedFee))) result = 31 * result + fixedFee.hashCode();
            if (feeCollectorAccountId != null && (!feeCollectorAccountId.equals(DEFAULT.feeCollectorAccountId))) result = 31 * result + feeCollectorAccountId.hashCode();
            
        	// The value is widened to long for mixing. The final cast keeps the low 32 bits, so
        	// overflow in the steps is harmless.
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
        // The class is final, so requiring the exact class only turns away null and other types.
        if (that == null || getClass() != that.getClass()) return false;
        FixedCustomFee thatObj = (FixedCustomFee) that;
        // Unset fields compare equal to each other, and a set field never equals an unset one.
        if (fixedFee == null) { if (thatObj.fixedFee != null) return false; }
        else if (!fixedFee.equals(thatObj.fixedFee)) return false;
        if (feeCollectorAccountId == null) { if (thatObj.feeCollectorAccountId != null) return false; }
        else if (!feeCollectorAccountId.equals(thatObj.feeCollectorAccountId)) return false;
        
        return true;
    }
    
    /**
     * Overrides Object.toString() for this class.
     * @return A String representation of this object.
     * @see Object#toString
     */
    @Override
    public String toString(){
        // String concatenation prints an unset field as "null".
        String result = "FixedCustomFee[";
        result += "fixedFee=" + fixedFee;
        result += ", feeCollectorAccountId=" + feeCollectorAccountId;
        result += "]";
        return result;
    }
    
    /**
     * Return a boolean value equivalent to <tt>fixedFee != null</tt>.
     * @return true if the <tt>FixedCustomFee</tt>.<tt>fixedFee</tt> field is set.
     */
    public boolean hasFixedFee(){
        return fixedFee != null;
    }
    
    /**
     * Gets the value of the "fixedFee" field, if set.
     * @param defaultValue The value to return if the field is not set.
     * @return The value of the field, or a default.
     */
    
    public com.evnovia.hapi.node.transaction.FixedFee fixedFeeOrElse(@NonNull com.evnovia.hapi.node.transaction.FixedFee defaultValue) {
        // defaultValue is returned as passed when the fee is unset; nothing here checks it for
        // null.
        return hasFixedFee() ? fixedFee : defaultValue;
    }
    
    /**
     * Gets the value of the "fixedFee" field.
     * If not set, will throw a NullPointerException.
     * @return The field's value.
     */
    @NonNull
    public com.evnovia.hapi.node.transaction.FixedFee fixedFeeOrThrow() {
        // Throws NullPointerException naming fixedFee when the fee is unset.
        return Objects.requireNonNull(this.fixedFee, "Field fixedFee is null");
    }
    
    /**
     * Functional style accessor method for the "fixedFee" field.
     * If the value is set, the provided consumer is invoked with the field's value.
     * @param ifPresent A consumer to be invoked if the field value is present.
     */
    public void ifFixedFee(@NonNull Consumer<com.evnovia.hapi.node.transaction.FixedFee> ifPresent){
        // The consumer is called only when a fee is set.
        if (hasFixedFee()) {
        	ifPresent.accept(fixedFee);
        }
    }
    
    /**
     * Return a boolean value equivalent to <tt>feeCollectorAccountId != null</tt>.
     * @return true if the <tt>FixedCustomFee</tt>.<tt>feeCollectorAccountId</tt> field is set.
     */
    public boolean hasFeeCollectorAccountId(){
        return feeCollectorAccountId != null;
    }
    
    /**
     * Gets the value of the "feeCollectorAccountId" field, if set.
     * @param defaultValue The value to return if the field is not set.
     * @return The value of the field, or a default.
     */
    
    public com.evnovia.hapi.node.base.AccountID feeCollectorAccountIdOrElse(@NonNull com.evnovia.hapi.node.base.AccountID defaultValue) {
        // When no collector account is set, defaultValue is returned unchanged.
        return hasFeeCollectorAccountId() ? feeCollectorAccountId : defaultValue;
    }
    
    /**
     * Gets the value of the "feeCollectorAccountId" field.
     * If not set, will throw a NullPointerException.
     * @return The field's value.
     */
    @NonNull
    public com.evnovia.hapi.node.base.AccountID feeCollectorAccountIdOrThrow() {
        // Throws NullPointerException naming feeCollectorAccountId when no collector account is
        // set.
        return Objects.requireNonNull(this.feeCollectorAccountId, "Field feeCollectorAccountId is null");
    }
    
    /**
     * Functional style accessor method for the "feeCollectorAccountId" field.
     * If the value is set, the provided consumer is invoked with the field's value.
     * @param ifPresent A consumer to be invoked if the field value is present.
     */
    public void ifFeeCollectorAccountId(@NonNull Consumer<com.evnovia.hapi.node.base.AccountID> ifPresent){
        // The consumer runs only when a collector account is set; otherwise it is not called at
        // all.
        if (hasFeeCollectorAccountId()) {
        	ifPresent.accept(feeCollectorAccountId);
        }
    }
    
}
