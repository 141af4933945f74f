package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CreateAccountOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CreateAccountOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.CreateAccountOutputSchema;
import com.evnovia.hapi.node.base.AccountID;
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
 * Describes the format for the results from a {@code createAccount} transaction.
 *
 */
public final class CreateAccountOutput {
    // Fields
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    @NonNull
    public static final Codec<CreateAccountOutput> PROTOBUF = new CreateAccountOutputProtoCodec();

    /**
     * JSON codec for reading and writing in ProtoJSON format
     */
    @NonNull
    public static final JsonCodec<CreateAccountOutput> JSON = new CreateAccountOutputJsonCodec();

    /**
     * Default instance
     */
    @NonNull
    public static final CreateAccountOutput DEFAULT = newBuilder().build();

    /**
     * Null means no account id. DEFAULT holds null, and every has, OrElse, OrThrow and if accessor
     * tests for null.
     */
    @Nullable
    private final AccountID createdAccountId;

    // Cache of Object methods
    private int $hashCode = -1;
    /**
     * Both caches use -1 to mean "not computed yet". A hash that really comes out as -1 is
     * recomputed on each call, with the same value.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;
    

    /**
     * Create a CreateAccountOutput object.
     * <p>
     * This is an immutable object. After creation the contents cannot be changed.
     * <p>
     * Use {@link #copyBuilder()} and {@link Builder#build()} to create a new instance
     * with different contents.
     *
     * @param createdAccountId
     */
    public CreateAccountOutput(final AccountID createdAccountId) {
        this(createdAccountId, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CreateAccountOutput(final AccountID createdAccountId, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    // Stored as given. Null is kept, not replaced by a default.
    this.createdAccountId = createdAccountId;
    }

    @Nullable
    public AccountID createdAccountId() {
        return createdAccountId;
    }
    
    /**
     * Gets the unknown fields from parsing this {@code CreateAccountOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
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
        // Computed once and cached, including a total of 0.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CreateAccountOutputSchema.CREATED_ACCOUNT_ID, createdAccountId, AccountID.PROTOBUF);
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
     * Override hashCode to generate an appropriate hash value for this object.
     */
    @Override
    public int hashCode() {
        // With an id present, the value before mixing is 31 + id.hashCode(). Without one it stays
        // 1.
        if ($hashCode == -1) {
            int result = 1;
        
            // DEFAULT's id is null, and equals(null) is false under the Object contract, so any
            // non-null id is mixed in.
            if (createdAccountId != null && !createdAccountId.equals(DEFAULT.createdAccountId)) result = 31 * result + createdAccountId.hashCode();

            // Once the hash code is computed, always return the same value. Hash code collisions
        // are expected for unequal objects.
            long hashCode = result;
            // Spreads the bits of the small 31-based value across the long before the low 32 bits
            // are kept. For example, 1 becomes 1073741825 after this first step.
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

    @Override
    public boolean equals(final Object that) {
        // The class is final, so comparing getClass rejects only null and other types.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final CreateAccountOutput thatObj = (CreateAccountOutput) that;
        if (this.createdAccountId == null && thatObj.createdAccountId != null) return false;
        // Ids are compared with AccountID.equals, so two equal ids in different objects count as
        // the same.
        if (this.createdAccountId != null && !this.createdAccountId.equals(thatObj.createdAccountId)) return false;
        return true;
    }
    
    /*
     * Override toString to return a readable representation of this object.
     */
    @Override
    @NonNull
    public String toString() {
      return "CreateAccountOutput[createdAccountId=" + createdAccountId + "]";
    }
    
    /**
     * Method returns if createdAccountId is not null. As this field is not a simple field its null value represents
     * its absent value.
     *
     * @return true if createdAccountId is not null
     */
    public boolean hasCreatedAccountId() {
        return createdAccountId != null;
    }

    /**
     * Get a AccountID value if set, otherwise return the defaultValue.
     * <p>
     * This method is a shortcut for:<br>
     * {@code hasCreatedAccountId() ? createdAccountId() : defaultValue}
     * </p>
     *
     * @param defaultValue a AccountID object to return if this optional
     * AccountID object doesn't have a value
     * @return a AccountID field value, else the default
     */
    @NonNull
    public AccountID createdAccountIdOrElse(@NonNull final AccountID defaultValue) {
        // defaultValue is returned exactly as passed, without a null check.
        return hasCreatedAccountId() ? createdAccountId : defaultValue;
    }

    /**
     * Get a AccountID value, or throw a NullPointerException.
     * <p>
     * <strong>Only</strong> call this method when you <strong>know</strong> that a value is
     * non-null. If the value is null the null pointer exception is thrown.
     * </p>
     * <p>
     * This method is a shortcut for:<br>
     * {@code Objects.requireNonNull(createdAccountId());}
     *
     * @throws NullPointerException if the AccountID object is null
     * @return a AccountID value or throws an exception
     */
    @NonNull
    public AccountID createdAccountIdOrThrow() {
        return Objects.requireNonNull(createdAccountId, "Field createdAccountId is null");
    }

    /**
     * Pass a AccountID field value to a consumer if it is set.
     * <p>
     * This method is a shortcut for:<br>
     * {@code if(hasCreatedAccountId()) ifPresent.accept(createdAccountId())}
     * @param ifPresent the consumer to receive the value if it is not null
     */
    public void ifCreatedAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasCreatedAccountId()) ifPresent.accept(createdAccountId);
    }

    // Builder
    /**
     * Return a new builder that is pre-filled with the values contained in this object.
     * @return A new CreateAccountOutput builder that contains the values from this object.
     */
    @NonNull
    public Builder copyBuilder() {
        // Passes the current id, so build() on an unchanged builder gives an equal object.
        return new Builder(createdAccountId);
    }

    /**
     * No id is set, so build() right away equals DEFAULT.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for <b>CreateAccountOutput</b>
     */
    public static final class Builder {
        // Fields
        @Nullable
        private AccountID createdAccountId = null;

        /**
         * Create an empty CreateAccountOutput Builder.
         */
        public Builder() {
        }

        /**
         * Create a CreateAccountOutput Builder pre-filled with the given value.
         * @param createdAccountId
         */
        public Builder(final AccountID createdAccountId) {
            this.createdAccountId = createdAccountId;
        }

        /**
         * Build a CreateAccountOutput instance.
         *
         * @return A new CreateAccountOutput instance
         */
        @NonNull
        public CreateAccountOutput build() {
            return new CreateAccountOutput(this.createdAccountId);
        }
    
        /**
         * Passing null clears the id. A bare null argument matches both overloads and does not
         * compile, so it needs a typed null.
         */
        @NonNull
        public Builder createdAccountId(@Nullable final AccountID createdAccountId) {
            this.createdAccountId = createdAccountId;
            return this;
        }

        @NonNull
        public Builder createdAccountId(final AccountID.Builder builder) {
            // Built immediately, so later changes to the builder are not reflected. A null builder
            // throws NullPointerException.
            this.createdAccountId = builder.build();
            return this;
        }
    }
}
