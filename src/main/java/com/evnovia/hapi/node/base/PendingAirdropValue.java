package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.PendingAirdropValueJsonCodec;
import com.evnovia.hapi.node.base.codec.PendingAirdropValueProtoCodec;
import com.evnovia.hapi.node.base.schema.PendingAirdropValueSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * An amount of currency units (for HBAR or any fungible token type)
 * that is associated with a "pending airdrop".
 */
public final class PendingAirdropValue {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<PendingAirdropValue> PROTOBUF = new PendingAirdropValueProtoCodec();

    /**
     * JsonCodec for reading and writing as JSON.
     */
    public static final JsonCodec<PendingAirdropValue> JSON = new PendingAirdropValueJsonCodec();

    /**
     * Default instance with all the default values set.
     */
    public static final PendingAirdropValue DEFAULT = newBuilder().build();

    /**
     * The amount of distinct units
     * of currency associated with a "pending airdrop".
     */
    private final long amount;

    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a PendingAirdropValue object
     * Normally, you should use the {@link #newBuilder() builder} which makes
     * it easy to fill in the values and defaults for missing values.
     */
    public PendingAirdropValue(final long amount) {
        this(amount, null);
    }

    /**
     * Create a PendingAirdropValue object
     * Normally, you should use the {@link #newBuilder() builder} which makes
     * it easy to fill in the values and defaults for missing values.
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public PendingAirdropValue(final long amount, @Nullable final List<UnknownField> $unknownFields) {
        // Any long is stored, zero and negative values included. No range is enforced.
        this.amount = amount;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The amount of distinct units
     * of currency associated with a "pending airdrop".
     */
    public long amount() {
        return amount;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computed size of this object in protobuf form. This is an expensive operation
     * as it has to compute the size, so it should be avoided.
     *
     * @return Computed size of this object in protobuf form
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. amount is final, so a cached size stays
        // valid for the life of the instance.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(PendingAirdropValueSchema.AMOUNT, amount, true);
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
     * This method returns a hash code based on the values of the field in the
     * object. It is used to hash the key to a value in a dictionary.
     *
     * @return hash for the key values in this object
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // The default amount 0 contributes nothing, so amount 0 hashes exactly like DEFAULT.
            // For amount 5, Long.hashCode gives 5 and result becomes 31 + 5 = 36 before mixing.
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            // The same bit mixing as the other types here. The final cast keeps the low 32 bits.
            long hashCode = result;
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
     * Compare with another object and see if it is equivalent.
     *
     * @param that Other object to compare to
     * @return True if this and other are equal in value, otherwise false
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final PendingAirdropValue thatObj = (PendingAirdropValue) that;
        // Equality rests on amount alone, which matches hashCode using only amount.
        if (amount != thatObj.amount) return false;
        return true;
    }

    /**
     * Generates a single line string representation of this object.
     *
     * @return A string representation of this object
     */
    @Override
    public String toString() {
        return "PendingAirdropValue[" + "amount=" + amount + ']';
    }

    /**
     * This method returns a builder which is pre-filled with values from this
     * object.
     *
     * @return A builder pre-filled with the values from this object
     */
    public Builder copyBuilder() {
        return new Builder(amount);
    }

    /**
     * Utility method for quickly creating a "factory" like object, the builder,
     * that can be used to create a new instance of PendingAirdropValue. This
     * is generally used by code and not humans.
     *
     * @return A new instance of the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, supports fluent style.
     */
    public static final class Builder {
        /**
         * 0 is also the amount DEFAULT carries, so a builder with nothing set builds a value equal
         * to DEFAULT.
         */
        private long amount = 0L;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a builder pre-filled with values from an object.
         *
         * @param amount The amount of the "pending airdrop".
         */
        public Builder(final long amount) {
            this.amount = amount;
        }

        /**
         * Build a PendingAirdropValue object from the fields in this builder.
         *
         * @return A new PendingAirdropValue built from the fields in this builder
         */
        public PendingAirdropValue build() {
            return new PendingAirdropValue(amount);
        }

        /**
         * The amount of distinct units
         * of currency associated with a "pending airdrop".
         *
         * @param amount the field value to use
         * @return builder to continue working with
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }
    }
}
