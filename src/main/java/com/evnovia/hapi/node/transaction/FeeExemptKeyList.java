package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.schema.FeeExemptKeyListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * List of keys for which fee collection should be bypassed.
 *
 * @see #PROTOBUF
 */
public final class FeeExemptKeyList {
    
    /**
     * Protobuf codec for parsing and writing FeeExemptKeyList objects in the protobuf binary format.
     */
    public static final Codec<FeeExemptKeyList> PROTOBUF = new com.evnovia.hapi.node.transaction.codec.FeeExemptKeyListProtoCodec();
    
    /**
     * JSON codec for parsing and writing FeeExemptKeyList objects in the protobuf **JSON** format.
     */
    public static final JsonCodec<FeeExemptKeyList> JSON = new com.evnovia.hapi.node.transaction.codec.FeeExemptKeyListJsonCodec();
    
    /**
     * FeeExemptKeyList DEFAULT instance, representing the default, empty state.
     */
    public static final FeeExemptKeyList DEFAULT = newBuilder().build();
    
    /**
     * This field is never null, because every constructor and builder path replaces null with an
     * empty list.
     */
    @NonNull
    private final List<com.evnovia.hapi.node.base.Key> keys;
    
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
     * Creates a new FeeExemptKeyList.
     * @param keys A list of keys for which fee collection should be bypassed; null is treated as empty.
     */
    public FeeExemptKeyList(List<com.evnovia.hapi.node.base.Key> keys) {
        this(keys, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FeeExemptKeyList(List<com.evnovia.hapi.node.base.Key> keys, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // The list is kept as passed, not copied. The caller must not change it afterwards, or the
        // cached hash and size would no longer match. Passing null or an empty list gives equal
        // objects.
        this.keys = keys == null ? Collections.emptyList() : keys;
    }
    
    /**
     * @return A list of keys for which fee collection should be bypassed.
     */
    public List<com.evnovia.hapi.node.base.Key> keys() {
        return keys;
    }
    
    /**
     * Builder factory.
     * @return a new builder instance to create a new FeeExemptKeyList object.
     */
    public static Builder newBuilder() {
    	return new Builder();
    }
    
    /**
     * Fluent style builder, used for constructing an immutable FeeExemptKeyList object.
     */
    public static final class Builder {
        @NonNull
        private List<com.evnovia.hapi.node.base.Key> keys = Collections.emptyList();
        
        public Builder() {
            keys = Collections.emptyList();
        }
        
        public Builder(List<com.evnovia.hapi.node.base.Key> keys) {
            this.keys = keys == null ? Collections.emptyList() : keys;
        }
        
        /**
         * Builds a new {@link com.evnovia.hapi.node.transaction.FeeExemptKeyList} object, using the 
         * values previously set in this builder.
         * @return An instance of com.evnovia.hapi.node.transaction.FeeExemptKeyList.
         */
        public FeeExemptKeyList build() {
        	return new FeeExemptKeyList(this.keys);
        }
        
        /**
         * Sets the value for a new <tt>keys</tt> field in the FeeExemptKeyList object being built.
         * @param value A list of keys.
         * @return this builder
         */
        public Builder keys(@NonNull List<com.evnovia.hapi.node.base.Key> value) {
        	// Passing null resets the field to empty rather than storing null.
        	this.keys = value != null ? value : Collections.emptyList();
        	return this;
        }
        
        /**
         * Sets the value for a new <tt>keys</tt> field in the FeeExemptKeyList object being built.
         * @param value A list of keys.
         * @return this builder
         */
        public Builder keys(com.evnovia.hapi.node.base.Key... value) {
        	// List.of returns an unmodifiable list and throws NullPointerException if any element
        	// is null. A null array gives an empty list.
        	this.keys = value == null? Collections.emptyList() : List.of(value);
        	return this;
        }
        
    }
    
    /**
     * Create a <tt>Builder</tt> that can be used to build a new immutable object instance,
     * with all the same values set for each field as this instance.
     * @return a <tt>Builder</tt> with the same values for all fields.
     */
    public FeeExemptKeyList.Builder copyBuilder(){
        // The builder receives this same list instance, not a copy.
        return new Builder(keys);
    }
    
    /**
     * Gets the unknown fields from parsing this {@code FeeExemptKeyList}.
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
        // The field is never reassigned, so the size is computed once; -1 only marks "not yet
        // computed".
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(FeeExemptKeyListSchema.KEYS, keys, com.evnovia.hapi.node.base.Key.PROTOBUF);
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
            if (keys != null) {
            	for (com.evnovia.hapi.node.base.Key i : keys) {
                    // Order matters: each element shifts the running value by 31, so [a, b] and
                    // [b, a] usually differ. A null element still multiplies by 31, so it changes
                    // the result. An empty list leaves result at 1.
                    if (i != null) result = 31 * result + i.hashCode();
            	    else result = 31 * result;
            	}
            }
            
        	// Mixes bits the same way as the other message types here; the final cast keeps the
        	// low 32 bits.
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
        FeeExemptKeyList thatObj = (FeeExemptKeyList) that;
        // List.equals compares elements in order. An empty list that replaced null equals one
        // built from List.of().
        if (keys == null) { if (thatObj.keys != null) return false; }
        else if (!keys.equals(thatObj.keys)) return false;
        
        return true;
    }
    
    /**
     * Overrides Object.toString() for this class.
     * @return A String representation of this object.
     * @see Object#toString
     */
    @Override
    public String toString(){
        String result = "FeeExemptKeyList[";
        result += "keys=" + keys;
        result += "]";
        return result;
    }
    
}
