package com.evnovia.hapi.node.state.congestion;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.congestion.codec.CongestionLevelStartsJsonCodec;
import com.evnovia.hapi.node.state.congestion.codec.CongestionLevelStartsProtoCodec;
import com.evnovia.hapi.node.state.congestion.schema.CongestionLevelStartsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Congestion level start times for the generic and the gas throttles.
 */
public final class CongestionLevelStarts {
    /**
     * Use this for general serialization across application and tests.
     */
    public static final Codec<CongestionLevelStarts> PROTOBUF = new CongestionLevelStartsProtoCodec();
    /**
     * Use this for JSON serialization across application and tests.
     */
    public static final JsonCodec<CongestionLevelStarts> JSON = new CongestionLevelStartsJsonCodec();
    /**
     * Use this when you need a default instance
     */
    public static final CongestionLevelStarts DEFAULT = newBuilder().build();

    /**
     * Level starts for the generic throttles.
     */
    @NonNull
    private final List<Timestamp> genericLevelStarts;

    /**
     * Level starts for the gas throttle.
     */
    @NonNull
    private final List<Timestamp> gasLevelStarts;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Normal constructor, all fields.
     *
     * @param genericLevelStarts List of a variable length, with elements [NULLABLE]
     * @param gasLevelStarts List of a variable length, with elements [NULLABLE]
     */
    public CongestionLevelStarts(
            final List<Timestamp> genericLevelStarts, final List<Timestamp> gasLevelStarts) {
        this(genericLevelStarts, gasLevelStarts, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public CongestionLevelStarts(
            final List<Timestamp> genericLevelStarts, final List<Timestamp> gasLevelStarts,
            @Nullable final List<UnknownField> $unknownFields) {
        // A null list becomes an immutable empty list, so the fields are never null after
        // construction. A non-null list is kept as the same reference, and changing it afterwards
        // would make the cached size and hash stale.
        this.genericLevelStarts = genericLevelStarts == null ? Collections.emptyList() : genericLevelStarts;
        this.gasLevelStarts = gasLevelStarts == null ? Collections.emptyList() : gasLevelStarts;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    // Getters

    public List<Timestamp> genericLevelStarts() {
        // Returns the stored list itself. Callers must not change it, because protobufSize and
        // hashCode cache results on first use.
        return genericLevelStarts;
    }

    public List<Timestamp> gasLevelStarts() {
        return gasLevelStarts;
    }

    /** Cached size of this object in protobuf form. It is only safe to use
    * this when this object is immutable. */
    private int cachedProtobufSize = -1;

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
     * Returns the size of this object if it were written into a protobuf
     *
     * @return size of this object in protobuf serialized form
     */
    public int protobufSize() {
        // The size is computed once and then reused. This assumes neither list changes after the
        // first call.
        if (cachedProtobufSize == -1) {
            int size = 0;
            // FIELD 1, repeated message
            size += ProtoWriterTools.sizeOfMessageList(
                    CongestionLevelStartsSchema.GENERIC_LEVEL_STARTS, genericLevelStarts, Timestamp.PROTOBUF);
            // FIELD 2, repeated message
            size += ProtoWriterTools.sizeOfMessageList(
                    CongestionLevelStartsSchema.GAS_LEVEL_STARTS, gasLevelStarts, Timestamp.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = size;
        }
        return cachedProtobufSize;
    }

    // Object methods

    /**
     * Standard hash Method.
     *
     * @return A hash code value for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". If the real mixed hash happens to be -1, it is recomputed
        // on every call, which is still correct.
        if (cachedHashCode == -1) {
            int result = 1;
            if (genericLevelStarts != null) {
                for (Object element : genericLevelStarts) {
                    if (element != null) {
                        // Both lists feed one running value, with the same 31-multiplier scheme as
                        // List.hashCode. So generic [a], gas [] and generic [], gas [a] hash the
                        // same while equals tells them apart.
                        result = 31 * result + element.hashCode();
                    } else {
                        // A null element counts as 0, so a list holding one null and an empty list
                        // differ only through the extra multiply by 31.
                        result = 31 * result;
                    }
                }
            }
            if (gasLevelStarts != null) {
                for (Object element : gasLevelStarts) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // Mix the bits of the combined hash to spread the values.
            long hashCode = result;
            // These shift-add and xor-shift rounds run on a long so high bits feed back into low
            // ones. The cast below keeps only the low 32 bits.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            cachedHashCode = (int) hashCode;
        }
        return cachedHashCode;
    }

    /**
     * Cached hash code value. This is only safe to use if the object is immutable.
     * The initial value of -1 is the hash code not set value.
     */
    private int cachedHashCode = -1;

    /**
     * Standard equals Method.
     *
     * @param that Other object to compare to.
     * @return True if this and that are equivalent.
     */
    @SuppressWarnings({
        "SimplifiableIfStatement",
        "EqualsWhichDoesntCheckParameterClass",
        "EqualsDoesntCheckParameterClass"
    })
    @Override
    public boolean equals(final Object that) {
        // An exact class match is required. The class is final, so this behaves like an instanceof
        // check.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final CongestionLevelStarts thatObj = (CongestionLevelStarts) that;
        if (this.genericLevelStarts == null && thatObj.genericLevelStarts != null) return false;
        // This uses List.equals, so order and count matter, and different List implementations
        // with the same elements compare equal.
        if (this.genericLevelStarts != null && !this.genericLevelStarts.equals(thatObj.genericLevelStarts)) {
            return false;
        }
        if (this.gasLevelStarts == null && thatObj.gasLevelStarts != null) return false;
        if (this.gasLevelStarts != null && !this.gasLevelStarts.equals(thatObj.gasLevelStarts)) {
            return false;
        }
        return true;
    }

    /**
     * Standard toString Method.
     *
     * @return A pretty-printed string for this class.
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CongestionLevelStarts[");
        // Prints each Timestamp through the lists' own toString, for example "[a, b]", or "[]" for
        // an empty field.
        builder.append("genericLevelStarts=").append(genericLevelStarts).append(", ");
        builder.append("gasLevelStarts=").append(gasLevelStarts);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Create a copy builder using this objects values as defaults.
     */
    public Builder copyBuilder() {
        // The builder starts with the same list references as this object. It does not copy them.
        return new Builder(
                this.genericLevelStarts, this.gasLevelStarts);
    }

    /**
     * Create a builder object for this type.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where
     * extra performance is not required.
     */
    public static final class Builder {
        /**
         * Level starts for the generic throttles.
         */
        @NonNull
        private List<Timestamp> genericLevelStarts = Collections.emptyList();

        /**
         * Level starts for the gas throttle.
         */
        @NonNull
        private List<Timestamp> gasLevelStarts = Collections.emptyList();

        // Constructors

        /**
         * Create a default builder.
         */
        public Builder() {}

        /**
         * Normal constructor, all fields, for fast copy constructor.
         *
         * @param genericLevelStarts List of a variable length, with elements [NULLABLE]
         * @param gasLevelStarts List of a variable length, with elements [NULLABLE]
         */
        public Builder(final List<Timestamp> genericLevelStarts, final List<Timestamp> gasLevelStarts) {
            // Same null-to-empty rule as the main constructor, so a builder made from a null list
            // still builds a valid object.
            this.genericLevelStarts = genericLevelStarts == null ? Collections.emptyList() : genericLevelStarts;
            this.gasLevelStarts = gasLevelStarts == null ? Collections.emptyList() : gasLevelStarts;
        }

        // Builder methods

        /**
         * Build a CongestionLevelStarts object from values in this Builder.
         */
        public CongestionLevelStarts build() {
            // Hands the builder's current lists to the new object by reference. Later setter calls
            // replace the builder's reference and do not affect objects already built.
            return new CongestionLevelStarts(genericLevelStarts, gasLevelStarts);
        }

        /**
         * Sets the value of the {@code genericLevelStarts} field
         * using a list of Timestamp objects.
         *
         * @param genericLevelStarts Level starts for the generic throttles.
         * @return a reference to this Builder
         */
        public Builder genericLevelStarts(@NonNull final List<Timestamp> genericLevelStarts) {
            // Although the parameter is marked @NonNull, null is still tolerated here and stored
            // as an empty list.
            this.genericLevelStarts = genericLevelStarts != null ? genericLevelStarts : Collections.emptyList();
            return this;
        }

        /**
         * Sets the value of the {@code genericLevelStarts} field
         * using zero or more Timestamp objects.
         *
         * @param genericLevelStarts Level starts for the generic throttles.
         * @return a reference to this Builder
         */
        public Builder genericLevelStarts(final Timestamp... genericLevelStarts) {
            // A null array gives an empty list. List.of makes an immutable copy and throws
            // NullPointerException if any element is null.
            this.genericLevelStarts = genericLevelStarts == null ? Collections.emptyList() : List.of(genericLevelStarts);
            return this;
        }

        /**
         * Sets the value of the {@code gasLevelStarts} field
         * using a list of Timestamp objects.
         *
         * @param gasLevelStarts Level starts for the gas throttle.
         * @return a reference to this Builder
         */
        public Builder gasLevelStarts(@NonNull final List<Timestamp> gasLevelStarts) {
            // Same null handling as the generic list setter.
            this.gasLevelStarts = gasLevelStarts != null ? gasLevelStarts : Collections.emptyList();
            return this;
        }

        /**
         * Sets the value of the {@code gasLevelStarts} field
         * using zero or more Timestamp objects.
         *
         * @param gasLevelStarts Level starts for the gas throttle.
         * @return a reference to this Builder
         */
        public Builder gasLevelStarts(final Timestamp... gasLevelStarts) {
            // Same null handling as the generic varargs setter: List.of rejects null elements.
            this.gasLevelStarts = gasLevelStarts == null ? Collections.emptyList() : List.of(gasLevelStarts);
            return this;
        }
    }
}
