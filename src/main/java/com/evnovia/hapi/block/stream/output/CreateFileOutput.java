package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CreateFileOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CreateFileOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Describes the format for the results from a {@code createFile} transaction.
 *
 */
public final class CreateFileOutput {
    // Fields
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    @NonNull
    public static final Codec<CreateFileOutput> PROTOBUF = new CreateFileOutputProtoCodec();

    /**
     * JSON codec for reading and writing in ProtoJSON format
     */
    @NonNull
    public static final JsonCodec<CreateFileOutput> JSON = new CreateFileOutputJsonCodec();

    /**
     * Default instance
     */
    @NonNull
    public static final CreateFileOutput DEFAULT = newBuilder().build();


    // Cache of Object methods
    private int $hashCode = -1;
    /**
     * -1 means "not computed". Both values are fixed, since there are no fields.
     */
    private int $protobufEncodedSize = -1;
    

    /**
     * Create a CreateFileOutput object.
     * <p>
     * This is an immutable object. After creation the contents cannot be changed.
     * <p>
     * Use {@link #copyBuilder()} and {@link Builder#build()} to create a new instance
     * with different contents.
     */
    public CreateFileOutput() {
    }
    
    // Object Methods
    /**
     * Get the number of bytes this object takes when written as protobuf.
     * The value is computed once and then cached.
     *
     * @return the size in bytes for this message when written as
     * protobuf.
     */
    public int protobufSize() {
        // With no fields the size is always 0, and 0 is cached.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }


    /**
     * Override hashCode to generate an appropriate hash value for this object.
     */
    @Override
    public int hashCode() {
        // The value before mixing is always 1, so every instance has the same hash.
        if ($hashCode == -1) {
            int result = 1;
        

            // Once the hash code is computed, always return the same value. Hash code collisions
        // are expected for unequal objects.
            long hashCode = result;
            // The same mixing as the other outputs is applied to the constant 1. For example, this
            // first step gives 1073741825.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }

    /**
     * With no fields, any two instances are equal. Only null and other types compare unequal.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final CreateFileOutput thatObj = (CreateFileOutput) that;
        return true;
    }
    
    /*
     * Override toString to return a readable representation of this object.
     */
    @Override
    @NonNull
    public String toString() {
      return "CreateFileOutput[]";
    }
    

    // Builder
    /**
     * Return a new builder that is pre-filled with the values contained in this object.
     * @return A new CreateFileOutput builder that contains the values from this object.
     */
    @NonNull
    public Builder copyBuilder() {
        // There is no state to carry over, so this is the same as newBuilder().
        return new Builder();
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for <b>CreateFileOutput</b>
     */
    public static final class Builder {

        /**
         * Create an empty CreateFileOutput Builder.
         */
        public Builder() {
        }

        /**
         * Build a CreateFileOutput instance.
         *
         * @return A new CreateFileOutput instance
         */
        @NonNull
        public CreateFileOutput build() {
            // Every instance built here equals DEFAULT.
            return new CreateFileOutput();
        }
    }
}
