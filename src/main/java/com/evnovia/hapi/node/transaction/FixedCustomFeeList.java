package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.schema.FixedCustomFeeListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * List of {@code FixedCustomFee}s
 *
 * @see #PROTOBUF
 */
public final class FixedCustomFeeList {
    
    /**
     * Protobuf codec for parsing and writing FixedCustomFeeList objects in the protobuf binary format.
     */
    public static final Codec<FixedCustomFeeList> PROTOBUF = new com.evnovia.hapi.node.transaction.codec.FixedCustomFeeListProtoCodec();
    
    /**
     * JSON codec for parsing and writing FixedCustomFeeList objects in the protobuf **JSON** format.
     */
    public static final JsonCodec<FixedCustomFeeList> JSON = new com.evnovia.hapi.node.transaction.codec.FixedCustomFeeListJsonCodec();
    
    /**
     * FixedCustomFeeList DEFAULT instance, representing the default, empty state.
     */
    public static final FixedCustomFeeList DEFAULT = newBuilder().build();
    
    /**
     * This field is never null: the constructor and every builder setter turn null into an empty
     * list.
     */
    @NonNull
    private final List<com.evnovia.hapi.node.transaction.FixedCustomFee> fees;
    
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
     * Creates a new FixedCustomFeeList.
     * @param fees A list of fees; null is treated as empty.
     */
    public FixedCustomFeeList(List<com.evnovia.hapi.node.transaction.FixedCustomFee> fees) {
        this(fees, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FixedCustomFeeList(List<com.evnovia.hapi.node.transaction.FixedCustomFee> fees, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // The list is stored without copying. The caller must leave it unchanged, or the cached
        // hash and size go stale. Null and an empty list produce equal objects.
        this.fees = fees == null ? Collections.emptyList() : fees;
    }
    
    /**
     * @return A list of fees.
     */
    public List<com.evnovia.hapi.node.transaction.FixedCustomFee> fees() {
        return fees;
    }
    
    /**
     * Builder factory.
     * @return a new builder instance to create a new FixedCustomFeeList object.
     */
    public static Builder newBuilder() {
    	return new Builder();
    }
    
    /**
     * Fluent style builder, used for constructing an immutable FixedCustomFeeList object.
     */
    public static final class Builder {
        @NonNull
        private List<com.evnovia.hapi.node.transaction.FixedCustomFee> fees = Collections.emptyList();
        
        public Builder() {
            fees = Collections.emptyList();
        }
        
        public Builder(List<com.evnovia.hapi.node.transaction.FixedCustomFee> fees) {
            this.fees = fees == null ? Collections.emptyList() : fees;
        }
        
        /**
         * Builds a new {@link com.evnovia.hapi.node.transaction.FixedCustomFeeList} object, using the 
         * values previously set in this builder.
         * @return An instance of com.evnovia.hapi.node.transaction.FixedCustomFeeList.
         */
        public FixedCustomFeeList build() {
        	return new FixedCustomFeeList(this.fees);
        }
        
        /**
         * Sets the value for a new <tt>fees</tt> field in the FixedCustomFeeList object being built.
         * @param value A list of fees.
         * @return this builder
         */
        public Builder fees(@NonNull List<com.evnovia.hapi.node.transaction.FixedCustomFee> value) {
        	// null is replaced by an empty list instead of being stored.
        	this.fees = value != null ? value : Collections.emptyList();
        	return this;
        }
        
        /**
         * Sets the value for a new <tt>fees</tt> field in the FixedCustomFeeList object being built.
         * @param value A list of fees.
         * @return this builder
         */
        public Builder fees(com.evnovia.hapi.node.transaction.FixedCustomFee... value) {
        	// List.of returns an unmodifiable list and rejects null elements with
        	// NullPointerException. A null array yields an empty list.
        	this.fees = value == null? Collections.emptyList() : List.of(value);
        	return this;
        }
        
    }
    
    /**
     * Create a <tt>Builder</tt> that can be used to build a new immutable object instance,
     * with all the same values set for each field as this instance.
     * @return a <tt>Builder</tt> with the same values for all fields.
     */
    public FixedCustomFeeList.Builder copyBuilder(){
        // The builder gets this same list instance rather than a copy.
        return new Builder(fees);
    }
    
    /**
     * Gets the unknown fields from parsing this {@code FixedCustomFeeList}.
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
        // Computed once because the list reference never changes; -1 just marks "not yet
        // computed".
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(FixedCustomFeeListSchema.FEES, fees, com.evnovia.hapi.node.transaction.FixedCustomFee.PROTOBUF);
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
            if (fees != null) {
            	for (com.evnovia.hapi.node.transaction.FixedCustomFee i : fees) {
                    // Position matters: reordering the fees usually changes the hash. A null entry
                    // still multiplies the running value by 31. An empty list leaves result at 1.
                    if (i != null) result = 31 * result + i.hashCode();
            	    else result = 31 * result;
            	}
            }
            
        	// Same bit mixing as the other message types here; the cast keeps the low 32 bits.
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
        FixedCustomFeeList thatObj = (FixedCustomFeeList) that;
        // List.equals compares element by element in order, so the same fees in a different order
        // are not equal.
        if (fees == null) { if (thatObj.fees != null) return false; }
        else if (!fees.equals(thatObj.fees)) return false;
        
        return true;
    }
    
    /**
     * Overrides Object.toString() for this class.
     * @return A String representation of this object.
     * @see Object#toString
     */
    @Override
    public String toString(){
        String result = "FixedCustomFeeList[";
        result += "fees=" + fees;
        result += "]";
        return result;
    }
    
}
