package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.codec.ProofKeySetJsonCodec;
import com.evnovia.hapi.node.state.history.codec.ProofKeySetProtoCodec;
import com.evnovia.hapi.node.state.history.schema.ProofKeySetSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A proof key with its adoption time and the key to be used next.
 */
public final class ProofKeySet {
    /**
     * The {@link com.evnovia.pbj.runtime.Codec} for serializing objects of this class.
     */
    public static final Codec<ProofKeySet> PROTOBUF = new ProofKeySetProtoCodec();

    /**
     * The {@link com.evnovia.pbj.runtime.JsonCodec} for serializing objects of this class.
     */
    public static final JsonCodec<ProofKeySet> JSON = new ProofKeySetJsonCodec();

    /**
     * A constant for the default value of the object
     */
    public static final ProofKeySet DEFAULT = newBuilder().build();

    /**
     * The adoption time.
     */
    @Nullable private final Timestamp adoptionTime;

    /**
     * The current key.
     */
    @NonNull private final Bytes key;

    /**
     * The next key.
     */
    @NonNull private final Bytes nextKey;
    /**
     * Cached hash code, -1 until computed. Because all fields are final, the cached value never
     * goes stale.
     */
    private int $hashCode = -1;
    /**
     * Cached encoded size, -1 until computed. It holds the sum of all three field sizes.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code ProofKeySet}; null keys are stored as {@link Bytes#EMPTY}.
     */
    public ProofKeySet(final Timestamp adoptionTime, final Bytes key, final Bytes nextKey) {
        this(adoptionTime, key, nextKey, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ProofKeySet(final Timestamp adoptionTime, final Bytes key, final Bytes nextKey,
            @Nullable final List<UnknownField> $unknownFields) {
        this.adoptionTime = adoptionTime;
        this.key = key != null ? key : Bytes.EMPTY;
        // Both key fields turn null into empty bytes. Only adoptionTime can be null after
        // construction.
        this.nextKey = nextKey != null ? nextKey : Bytes.EMPTY;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the adoption time.
     */
    public Timestamp adoptionTime() {
        return adoptionTime;
    }

    /**
     * Gets the current key.
     */
    public Bytes key() {
        return key;
    }

    /**
     * Gets the next key.
     */
    public Bytes nextKey() {
        return nextKey;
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
     * Computes the size of the serialized protobuf, caching it after the first call.
     *
     * @return Get size of serialized protobuf
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // adoptionTime is an optional nested message and may be null here. Both keys are
            // always non-null.
            _size += ProtoWriterTools.sizeOfMessage(ProofKeySetSchema.ADOPTION_TIME, adoptionTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ProofKeySetSchema.KEY, key, true);
            _size += ProtoWriterTools.sizeOfBytes(ProofKeySetSchema.NEXT_KEY, nextKey, true);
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
     * Hashes the non-default fields and mixes the bits; cached after the first call.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.adoptionTime is null, so any set timestamp is hashed, even one equal to
            // Timestamp.DEFAULT. Only an unset time is skipped.
            if (adoptionTime != null && !adoptionTime.equals(DEFAULT.adoptionTime)) {
                result = 31 * result + adoptionTime.hashCode();
            }
            // An empty key equals the default and adds nothing to the hash.
            if (key != null && !key.equals(DEFAULT.key)) {
                result = 31 * result + key.hashCode();
            }
            // The same holds for nextKey. A set with no time and two empty keys hashes from result
            // 1, like DEFAULT.
            if (nextKey != null && !nextKey.equals(DEFAULT.nextKey)) {
                result = 31 * result + nextKey.hashCode();
            }
            // The mixing steps match those of the other history types. The cast to int drops the
            // upper 32 bits.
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

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ProofKeySet thatObj = (ProofKeySet) that;
        // An unset adoptionTime equals only another unset one. A set Timestamp equal to
        // Timestamp.DEFAULT is not equal to an unset time.
        if (this.adoptionTime == null && thatObj.adoptionTime != null) {
            return false;
        }
        if (this.adoptionTime != null && !this.adoptionTime.equals(thatObj.adoptionTime)) {
            return false;
        }
        if (this.key == null && thatObj.key != null) {
            return false;
        }
        // The keys are compared by content with Bytes.equals.
        if (this.key != null && !this.key.equals(thatObj.key)) {
            return false;
        }
        if (this.nextKey == null && thatObj.nextKey != null) {
            return false;
        }
        // key and nextKey are compared separately. Swapping them gives an unequal object unless
        // both are the same bytes.
        if (this.nextKey != null && !this.nextKey.equals(thatObj.nextKey)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ProofKeySet[");
        // An unset adoptionTime prints as "null".
        sb.append("adoptionTime=").append(adoptionTime).append(", ");
        sb.append("key=").append(key).append(", ");
        sb.append("nextKey=").append(nextKey);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Return true if the field adoptionTime has a value.
     *
     * @return true if the field adoptionTime has a value, else false
     */
    public boolean hasAdoptionTime() {
        return adoptionTime != null;
    }

    /**
     * Field getter for optional field adoptionTime.
     *
     * @param defaultValue A default value to return if the 'adoptionTime' field is unset.
     * @return The value of the 'adoptionTime' field if it is set, or the given default if not.
     */
    public Timestamp adoptionTimeOrElse(@NonNull final Timestamp defaultValue) {
        // When adoptionTime is unset, this returns the caller's default instead of null.
        return hasAdoptionTime() ? this.adoptionTime : defaultValue;
    }

    /**
     * Field getter for optional field adoptionTime.
     *
     * @return The value of the 'adoptionTime' field if it is set; otherwise a {@code NullPointerException} is thrown.
     * @throws NullPointerException if the 'adoptionTime' field is unset.
     */
    @NonNull
    public Timestamp adoptionTimeOrThrow() {
        // When adoptionTime is unset, this throws NullPointerException with this message.
        return Objects.requireNonNull(adoptionTime, "Field adoptionTime is null");
    }

    /**
     * If the field adoptionTime is set, apply the supplied action to the value of the field.
     *
     * @param ifPresent action to apply
     */
    public void ifAdoptionTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasAdoptionTime()) {
            // The action runs only when adoptionTime is set. Otherwise it is never called.
            ifPresent.accept(adoptionTime);
        }
    }

    /**
     * Returns a Builder initialized with the values of this object.
     *
     * @return A {@link Builder} initialized with this object.
     */
    public Builder copyBuilder() {
        // The builder holds the same three references, so an unchanged build equals this object.
        return new Builder(adoptionTime, key, nextKey);
    }

    /**
     * Returns a new Builder ready to deserialize values into.
     * @return a new {@link Builder} ready to deserialize values into
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Custom Builder for {@link ProofKeySet}.
     */
    public static final class Builder {
        /**
         * adoptionTime starts unset, and both keys start empty. A fresh build() equals DEFAULT.
         */
        private @Nullable Timestamp adoptionTime = null;
        private @NonNull Bytes key = Bytes.EMPTY;
        private @NonNull Bytes nextKey = Bytes.EMPTY;

        public Builder() {}

        /**
         * Initialize a Builder with the given field values.
         *
         * @param adoptionTime the adoption time
         * @param key the current key
         * @param nextKey the next key
         */
        public Builder(final Timestamp adoptionTime, final Bytes key, final Bytes nextKey) {
            this.adoptionTime = adoptionTime;
            this.key = key != null ? key : Bytes.EMPTY;
            // Null keys passed here are also stored as empty bytes, the same as in the object
            // constructor.
            this.nextKey = nextKey != null ? nextKey : Bytes.EMPTY;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param adoptionTime The value to set
         * @return This custom Builder
         */
        public Builder adoptionTime(@Nullable final Timestamp adoptionTime) {
            this.adoptionTime = adoptionTime;
            return this;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param adoptionTime The value to set
         * @return This custom Builder
         */
        public Builder adoptionTime(final Timestamp.Builder adoptionTime) {
            // The nested builder is built right away. A null argument throws NullPointerException.
            this.adoptionTime = adoptionTime.build();
            return this;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param key The value to set
         * @return This custom Builder
         */
        public Builder key(@NonNull final Bytes key) {
            this.key = key != null ? key : Bytes.EMPTY;
            return this;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param nextKey The value to set
         * @return This custom Builder
         */
        public Builder nextKey(@NonNull final Bytes nextKey) {
            // Despite the NonNull annotation, a null argument is stored as empty bytes.
            this.nextKey = nextKey != null ? nextKey : Bytes.EMPTY;
            return this;
        }

        /**
         * Return a new instance of a {@link ProofKeySet} built from all the field values
         * that have been set on this Builder.
         */
        public ProofKeySet build() {
            // The constructor normalizes null keys again, so the built object always has non-null
            // keys.
            return new ProofKeySet(adoptionTime, key, nextKey);
        }
    }
}
