package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.schema.ExchangeRateSetSchema;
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
 * A set of exchange rates, consisting of the exchange rate in effect right now, and
 * the next one scheduled to take effect.
 *
 * @see #PROTOBUF
 */
public final class ExchangeRateSet {
    
    /**
     * Protobuf codec for parsing and writing ExchangeRateSet objects in the protobuf binary format.
     */
    public static final Codec<ExchangeRateSet> PROTOBUF = new com.evnovia.hapi.node.transaction.codec.ExchangeRateSetProtoCodec();
    
    /**
     * JSON codec for parsing and writing ExchangeRateSet objects in the protobuf **JSON** format.
     */
    public static final JsonCodec<ExchangeRateSet> JSON = new com.evnovia.hapi.node.transaction.codec.ExchangeRateSetJsonCodec();
    
    /**
     * ExchangeRateSet DEFAULT instance, representing the default, empty state.
     */
    public static final ExchangeRateSet DEFAULT = newBuilder().build();
    
    /**
     * Both rates may be null, which means the field is unset. DEFAULT has both rates unset.
     */
    @Nullable
    private final com.evnovia.hapi.node.transaction.ExchangeRate currentRate;
    @Nullable
    private final com.evnovia.hapi.node.transaction.ExchangeRate nextRate;
    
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
     * Creates a new ExchangeRateSet.
     * @param currentRate The current exchange rate.
     * @param nextRate The next exchange rate.
     */
    public ExchangeRateSet(com.evnovia.hapi.node.transaction.ExchangeRate currentRate, com.evnovia.hapi.node.transaction.ExchangeRate nextRate) {
        this(currentRate, nextRate, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ExchangeRateSet(com.evnovia.hapi.node.transaction.ExchangeRate currentRate, com.evnovia.hapi.node.transaction.ExchangeRate nextRate, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Both arguments are stored as given with no checks, so either one may be null.
        this.currentRate = currentRate;
        this.nextRate = nextRate;
    }
    
    /**
     * @return The current exchange rate.
     */
    public com.evnovia.hapi.node.transaction.ExchangeRate currentRate() {
        return currentRate;
    }
    
    /**
     * @return The next exchange rate.
     */
    public com.evnovia.hapi.node.transaction.ExchangeRate nextRate() {
        return nextRate;
    }
    
    /**
     * Builder factory.
     * @return a new builder instance to create a new ExchangeRateSet object.
     */
    public static Builder newBuilder() {
    	return new Builder();
    }
    
    /**
     * Fluent style builder, used for constructing an immutable ExchangeRateSet object.
     */
    public static final class Builder {
        /**
         * Both fields start unset. A field set to null stays unset in the built object.
         */
        private com.evnovia.hapi.node.transaction.ExchangeRate currentRate;
        private com.evnovia.hapi.node.transaction.ExchangeRate nextRate;
        
        public Builder() {
            currentRate = null;
            nextRate = null;
        }
        
        /**
         * copyBuilder uses this constructor to start a builder from an existing instance's values.
         */
        public Builder(com.evnovia.hapi.node.transaction.ExchangeRate currentRate, com.evnovia.hapi.node.transaction.ExchangeRate nextRate) {
            this.currentRate = currentRate;
            this.nextRate = nextRate;
        }
        
        /**
         * Builds a new {@link com.evnovia.hapi.node.transaction.ExchangeRateSet} object, using the 
         * values previously set in this builder.
         * @return An instance of com.evnovia.hapi.node.transaction.ExchangeRateSet.
         */
        public ExchangeRateSet build() {
        	return new ExchangeRateSet(this.currentRate, this.nextRate);
        }
        
        /**
         * Sets the value for a new <tt>currentRate</tt> field in the ExchangeRateSet object being built.
         * @param value An <tt>ExchangeRate</tt> object instance.
         * @return this builder
         */
        public Builder currentRate(@Nullable com.evnovia.hapi.node.transaction.ExchangeRate value) {
        	this.currentRate = value;
        	return this;
        }
        
        /**
         * Sets the value for the <tt>currentRate</tt> field in the objects being built, using
         * a builder to construct an instance of the <tt>ExchangeRate</tt> object.
         * @param builder An <tt>ExchangeRate.Builder</tt> where build() returns an <tt>ExchangeRate</tt> object.
         * @return this builder
         */
        public Builder currentRate(com.evnovia.hapi.node.transaction.ExchangeRate.Builder builder) {
        	// The nested builder is built now, so changes made to it after this call are not seen.
        	// A null builder throws NullPointerException here.
        	this.currentRate = builder.build();
        	return this;
        }
        
        /**
         * Sets the value for a new <tt>nextRate</tt> field in the ExchangeRateSet object being built.
         * @param value An <tt>ExchangeRate</tt> object instance.
         * @return this builder
         */
        public Builder nextRate(@Nullable com.evnovia.hapi.node.transaction.ExchangeRate value) {
        	this.nextRate = value;
        	return this;
        }
        
        /**
         * Sets the value for the <tt>nextRate</tt> field in the objects being built, using
         * a builder to construct an instance of the <tt>ExchangeRate</tt> object.
         * @param builder An <tt>ExchangeRate.Builder</tt> where build() returns an <tt>ExchangeRate</tt> object.
         * @return this builder
         */
        public Builder nextRate(com.evnovia.hapi.node.transaction.ExchangeRate.Builder builder) {
        	// The nested builder is built at this call and later changes to it are ignored. A null
        	// builder throws NullPointerException.
        	this.nextRate = builder.build();
        	return this;
        }
        
    }
    
    /**
     * Create a <tt>Builder</tt> that can be used to build a new immutable object instance,
     * with all the same values set for each field as this instance.
     * @return a <tt>Builder</tt> with the same values for all fields.
     */
    public ExchangeRateSet.Builder copyBuilder(){
        // The builder shares this instance's rate objects. Building it without changes gives an
        // object equal to this one.
        return new Builder(currentRate, nextRate);
    }
    
    /**
     * Gets the unknown fields from parsing this {@code ExchangeRateSet}.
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
        // -1 means the size has not been computed yet. The fields never change, so the size is
        // worked out once and then reused. Threads that race here compute the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ExchangeRateSetSchema.CURRENT_RATE, currentRate, com.evnovia.hapi.node.transaction.ExchangeRate.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ExchangeRateSetSchema.NEXT_RATE, nextRate, com.evnovia.hapi.node.transaction.ExchangeRate.PROTOBUF);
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
        // -1 means the hash has not been computed yet. If the mixed hash itself comes out as -1,
        // it is recomputed on every call, which gives the same answer but loses the cache. Racing
        // threads all write the same int, and an int write is atomic.
        if ($hashCode == -1) {
            int result = 1;
            // A rate adds to the hash only when it is set and differs from DEFAULT's value, which
            // is unset. With both rates unset, result stays 1. Equal objects still hash alike,
            // because equals treats unset fields the same way.
            if (currentRate != null && (!currentRate.equals(DEFAULT.currentRate))) result = 31 * result + currentRate.hashCode();
            if (nextRate != null && (!nextRate.equals(DEFAULT.nextRate))) result = 31 * result + nextRate.hashCode();
            
        	// The value is widened to long so the shifts and adds below spread bits before the
        	// cast keeps the low 32. For example, result 1 becomes 1 + 2^30 = 1073741825 after the
        	// first step.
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
        // The class is final, so requiring the exact class rejects only null and other types.
        if (that == null || getClass() != that.getClass()) return false;
        ExchangeRateSet thatObj = (ExchangeRateSet) that;
        // The comparison is null-safe: two unset rates are equal, and an unset rate never equals a
        // set one.
        if (currentRate == null) { if (thatObj.currentRate != null) return false; }
        else if (!currentRate.equals(thatObj.currentRate)) return false;
        if (nextRate == null) { if (thatObj.nextRate != null) return false; }
        else if (!nextRate.equals(thatObj.nextRate)) return false;
        
        return true;
    }
    
    /**
     * Overrides Object.toString() for this class.
     * @return A String representation of this object.
     * @see Object#toString
     */
    @Override
    public String toString(){
        // String concatenation prints an unset rate as "null".
        String result = "ExchangeRateSet[";
        result += "currentRate=" + currentRate;
        result += ", nextRate=" + nextRate;
        result += "]";
        return result;
    }
    
    /**
     * Return a boolean value equivalent to <tt>currentRate != null</tt>.
     * @return true if the <tt>ExchangeRateSet</tt>.<tt>currentRate</tt> field is set.
     */
    public boolean hasCurrentRate(){
        return currentRate != null;
    }
    
    /**
     * Gets the value of the "currentRate" field, if set.
     * @param defaultValue The value to return if the field is not set.
     * @return The value of the field, or a default.
     */
    
    public com.evnovia.hapi.node.transaction.ExchangeRate currentRateOrElse(@NonNull com.evnovia.hapi.node.transaction.ExchangeRate defaultValue) {
        // When the field is unset, defaultValue is returned exactly as passed. This method does
        // not check it for null.
        return hasCurrentRate() ? currentRate : defaultValue;
    }
    
    /**
     * Gets the value of the "currentRate" field.
     * If not set, will throw a NullPointerException.
     * @return The field's value.
     */
    @NonNull
    public com.evnovia.hapi.node.transaction.ExchangeRate currentRateOrThrow() {
        // Throws NullPointerException with a message naming the field when currentRate is unset.
        return Objects.requireNonNull(this.currentRate, "Field currentRate is null");
    }
    
    /**
     * Functional style accessor method for the "currentRate" field.
     * If the value is set, the provided consumer is invoked with the field's value.
     * @param ifPresent A consumer to be invoked if the field value is present.
     */
    public void ifCurrentRate(@NonNull Consumer<com.evnovia.hapi.node.transaction.ExchangeRate> ifPresent){
        // The consumer runs only when the rate is set. When it is unset the consumer is never
        // touched, so a null consumer goes unnoticed.
        if (hasCurrentRate()) {
        	ifPresent.accept(currentRate);
        }
    }
    
    /**
     * Return a boolean value equivalent to <tt>nextRate != null</tt>.
     * @return true if the <tt>ExchangeRateSet</tt>.<tt>nextRate</tt> field is set.
     */
    public boolean hasNextRate(){
        return nextRate != null;
    }
    
    /**
     * Gets the value of the "nextRate" field, if set.
     * @param defaultValue The value to return if the field is not set.
     * @return The value of the field, or a default.
     */
    
    public com.evnovia.hapi.node.transaction.ExchangeRate nextRateOrElse(@NonNull com.evnovia.hapi.node.transaction.ExchangeRate defaultValue) {
        return hasNextRate() ? nextRate : defaultValue;
    }
    
    /**
     * Gets the value of the "nextRate" field.
     * If not set, will throw a NullPointerException.
     * @return The field's value.
     */
    @NonNull
    public com.evnovia.hapi.node.transaction.ExchangeRate nextRateOrThrow() {
        // Throws NullPointerException naming nextRate when that field is unset.
        return Objects.requireNonNull(this.nextRate, "Field nextRate is null");
    }
    
    /**
     * Functional style accessor method for the "nextRate" field.
     * If the value is set, the provided consumer is invoked with the field's value.
     * @param ifPresent A consumer to be invoked if the field value is present.
     */
    public void ifNextRate(@NonNull Consumer<com.evnovia.hapi.node.transaction.ExchangeRate> ifPresent){
        // The consumer is skipped entirely when nextRate is unset.
        if (hasNextRate()) {
        	ifPresent.accept(nextRate);
        }
    }
    
}
