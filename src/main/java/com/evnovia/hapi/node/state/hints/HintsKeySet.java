package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.codec.HintsKeySetJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.HintsKeySetProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.HintsKeySetSchema;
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
 * A pair of hinTS keys for a node in a party: the node id, the time the key was adopted,
 * the current key and the next key.
 */
public final class HintsKeySet {
    /**
     * Protobuf codec for {@link HintsKeySet}
     */
    public static final Codec<HintsKeySet> PROTOBUF = new HintsKeySetProtoCodec();

    /**
     * JSON codec for {@link HintsKeySet}
     */
    public static final JsonCodec<HintsKeySet> JSON = new HintsKeySetJsonCodec();

    /**
     * The default instance of {@link HintsKeySet}
     */
    public static final HintsKeySet DEFAULT = newBuilder().build();

    /**
     * The node id of the node
     */
    private final long nodeId;

    /**
     * The consensus time when the node adopted the key
     */
     @Nullable
    private final Timestamp adoptionTime;

    /**
     * The public key for the node
     */
     @NonNull
    private final Bytes key;

    /**
     * The next public key for the node
     */
     @NonNull
    private final Bytes nextKey;

    /** Cached result of {@link #hashCode()}, or -1 if not yet computed */
    private int $hashCode = -1;

    /** Cached size of this object in bytes when serialized into protobuf format, or -1 if not yet computed */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Convenience constructor for an immutable {@link HintsKeySet}.
     * See the {@link HintsKeySet.Builder} for parameter definitions.
     * A null key or nextKey is replaced by {@link Bytes#EMPTY}.
     */
    public HintsKeySet(final long nodeId, final Timestamp adoptionTime, final Bytes key, final Bytes nextKey) {
        this(nodeId, adoptionTime, key, nextKey, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public HintsKeySet(final long nodeId, final Timestamp adoptionTime, final Bytes key, final Bytes nextKey,
            @Nullable final List<UnknownField> $unknownFields) {
        this.nodeId = nodeId;
        this.adoptionTime = adoptionTime;
        // A null key or nextKey is stored as Bytes.EMPTY, so key() and nextKey() never return
        // null. A null adoptionTime is kept as null, which hasAdoptionTime() reads as unset.
        this.key = (key != null) ? key : Bytes.EMPTY;
        this.nextKey = (nextKey != null) ? nextKey : Bytes.EMPTY;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The node id of the node
     */
    public long nodeId() {
        return this.nodeId;
    }

    /**
     * The consensus time when the node adopted the key
     */
     @Nullable
    public Timestamp adoptionTime() {
        return this.adoptionTime;
    }

    /**
     * The public key for the node
     */
     @NonNull
    public Bytes key() {
        return this.key;
    }

    /**
     * The next public key for the node
     */
     @NonNull
    public Bytes nextKey() {
        return this.nextKey;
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
     * @return the size of this object in bytes when serialized into protobuf format,
     * computed on first call and cached afterwards.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. Every field is final, so the size cannot change.
        // Two threads racing here write the same value, which is why no lock is used.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfLong(HintsKeySetSchema.NODE_ID, nodeId, true);
            size += ProtoWriterTools.sizeOfMessage(HintsKeySetSchema.ADOPTION_TIME, adoptionTime, Timestamp.PROTOBUF);
            size += ProtoWriterTools.sizeOfBytes(HintsKeySetSchema.KEY, key, true);
            size += ProtoWriterTools.sizeOfBytes(HintsKeySetSchema.NEXT_KEY, nextKey, true);

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Hash code over the fields that differ from the default instance, mixed and cached.
     *
     * @return The hash code value for this object
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. A hash that comes out exactly -1 is recomputed on
        // every call, with the same result each time. Equal objects skip the same default-valued
        // fields, so the hash stays consistent with equals.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to the default's value adds nothing, so the default instance leaves
            // result at 1. With nodeId 3 and the other fields at their defaults, result is 31 * 1
            // + Long.hashCode(3) = 34 before mixing.
            if (this.nodeId != DEFAULT.nodeId) result = 31 * result + Long.hashCode(this.nodeId);
            if (this.adoptionTime != null && !this.adoptionTime.equals(DEFAULT.adoptionTime)) {
                result = 31 * result + this.adoptionTime.hashCode();
            }
            if (this.key != null && !this.key.equals(DEFAULT.key)) {
                result = 31 * result + this.key.hashCode();
            }
            if (this.nextKey != null && !this.nextKey.equals(DEFAULT.nextKey)) result = 31 * result + this.nextKey.hashCode();
            // The shift-add and shift-xor steps run on a long, so bits carried out of the left
            // shifts can still feed the later right shifts. The cast then keeps only the low 32
            // bits.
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
     * <p>Standard implementation of {@link Object#equals(Object)} for this type.</p>
     *
     * <p>This method compares every field in this object against the corresponding field
     * in the given object. If all fields match (according to {@code .equals()} for the
     * field type) then the two objects are considered to be equal.</p>
     *
     * @param that The object to compare {@code this} to.
     * @return {@code true} if {@code that} is equal to {@code this}; {@code false} otherwise.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public boolean equals(final Object that) {
        // The class is final, so for a non-null argument this test matches instanceof, and no
        // subclass instance can compare equal.
        if (that == null || that.getClass() != this.getClass()) {
            return false;
        }
        final HintsKeySet other = (HintsKeySet) that;
        // adoptionTime may be null on either side, and Objects.equals treats two nulls as equal.
        return this.nodeId == other.nodeId &&
               Objects.equals(this.adoptionTime, other.adoptionTime) &&
               Objects.equals(this.key, other.key) &&
               Objects.equals(this.nextKey, other.nextKey);
    }

    /**
     * Converts this object into a {@link String}, primarily for debug purposes.
     *
     * <p>The string representation includes nodeId, adoptionTime, key and nextKey.
     *
     * @return This object as a {@link String}.
     */
    @Override
    public String toString() {
        return "HintsKeySet[" +
            "nodeId=" + this.nodeId + ", " +
            "adoptionTime=" + this.adoptionTime + ", " +
            "key=" + this.key + ", " +
            "nextKey=" + this.nextKey + ']' ;
    }

    // ================================= Getters for optional and default value fields ===================================
    /**
     * Does this message have an "optional" {@code adoptionTime} field;
     * @return {@code true} if {@code adoptionTime} field is set
     */
    public boolean hasAdoptionTime() {
        return adoptionTime != null;
    }


    /**
     * Gets the {@code adoptionTime} field; if unset, returns the provided default instead
     * @param defaultValue The value to return if this message does not have an "optional" {@code adoptionTime} field,
     *   typically a message-type default instance (i.e. {@code Foo.DEFAULT}).
     * @return The value of this message's "optional" {@code adoptionTime} field if it is set; otherwise {@code defaultValue}
     */
    public Timestamp adoptionTimeOrElse(@NonNull final Timestamp defaultValue) {
        // defaultValue is returned exactly as given, even when it is null. The annotation is not
        // checked here.
        return hasAdoptionTime() ? adoptionTime : defaultValue;
    }

    /**
     * Gets the {@code adoptionTime} field; if unset, throws a {@link NullPointerException} instead
     * @return The value of this message's "optional" {@code adoptionTime} field if it is set; otherwise an NPE
     * @throws NullPointerException if the field is unset
     */
     @NonNull
    public Timestamp adoptionTimeOrThrow() {
        return Objects.requireNonNull(adoptionTime, "Field adoptionTime is null");
    }

    /**
     * The consumer runs only when adoptionTime is set. A null consumer fails only in that case.
     */
    public void ifAdoptionTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasAdoptionTime()) {
            ifPresent.accept(adoptionTime);
        }
    }

    // ================================= Builder Interface ===================================
    @NonNull
    public Builder copyBuilder() {
        // The builder receives the same Timestamp and Bytes references, not copies. Building from
        // it unchanged gives an object equal to this one.
        return new Builder(
            nodeId,
            adoptionTime,
            key,
            nextKey);
    }

    /**
     * A builder to create a new, or to modify a copy of an immutable {@link HintsKeySet}.
     */
     @SuppressWarnings("DuplicatedCode")
    public static final class Builder {
        /**
         * The node id of the node
         */
        private long nodeId = 0L;

        /**
         * The consensus time when the node adopted the key
         */
         @Nullable
        private Timestamp adoptionTime = null;

        /**
         * The public key for the node
         */
         @NonNull
        private Bytes key = Bytes.EMPTY;

        /**
         * The next public key for the node
         */
         @NonNull
        private Bytes nextKey = Bytes.EMPTY;

        /**
         * Create a builder with all fields at their default values.
         */
        public Builder() {}

        /**
         * Create a builder, initialized with the values from a previously
         * built instance of {@link HintsKeySet}.
         */
        public Builder(
            final long nodeId,
            final Timestamp adoptionTime,
            final Bytes key,
            final Bytes nextKey) {
            this.nodeId = nodeId;
            this.adoptionTime = adoptionTime;
            // This applies the same null-to-empty rule as the HintsKeySet constructor, so a
            // builder never holds a null key.
            this.key = (key != null) ? key : Bytes.EMPTY;
            this.nextKey = (nextKey != null) ? nextKey : Bytes.EMPTY;
        }

        /**
         * Build an immutable {@link HintsKeySet}
         * based on the current values set on this builder.
         * @return a new {@link HintsKeySet}
         */
        public HintsKeySet build() {
            return new HintsKeySet(
                nodeId,
                adoptionTime,
                key,
                nextKey);
        }

        /**
         * The node id of the node
         * @param nodeId the value for {@link HintsKeySet#nodeId} field
         * @return this {@link Builder} object
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * The consensus time when the node adopted the key
         * @param adoptionTime the value for {@link HintsKeySet#adoptionTime} field
         * @return this {@link Builder} object
         */
        public Builder adoptionTime(@Nullable final Timestamp adoptionTime) {
            this.adoptionTime = adoptionTime;
            return this;
        }

        /**
         * The consensus time when the node adopted the key
         * @param builder the builder for value for {@link HintsKeySet#adoptionTime} field
         * @return this {@link Builder} object
         */
        public Builder adoptionTime(final Timestamp.Builder builder) {
            // The given builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            this.adoptionTime = builder.build();
            return this;
        }

        /**
         * The public key for the node
         * @param key the value for {@link HintsKeySet#key} field
         * @return this {@link Builder} object
         */
        public Builder key(@NonNull final Bytes key) {
            // Despite the annotation, null is accepted here and stored as Bytes.EMPTY.
            this.key = (key != null) ? key : Bytes.EMPTY;
            return this;
        }

        /**
         * The next public key for the node
         * @param nextKey the value for {@link HintsKeySet#nextKey} field
         * @return this {@link Builder} object
         */
        public Builder nextKey(@NonNull final Bytes nextKey) {
            this.nextKey = (nextKey != null) ? nextKey : Bytes.EMPTY;
            return this;
        }
    }

    /**
     * A new builder instance, initialized to default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
