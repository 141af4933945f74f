package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.state.hints.codec.HintsSchemeJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.HintsSchemeProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.HintsSchemeSchema;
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
 * A hinTS signature scheme: its preprocessed keys and the node ids with their party ids.
 */
public final class HintsScheme {
    /**
     * Protobuf codec for {@link HintsScheme}
     */
    public static final Codec<HintsScheme> PROTOBUF = new HintsSchemeProtoCodec();

    /**
     * JSON codec for {@link HintsScheme}
     */
    public static final JsonCodec<HintsScheme> JSON = new HintsSchemeJsonCodec();

    /**
     * The default instance of {@link HintsScheme}
     */
    public static final HintsScheme DEFAULT = newBuilder().build();

    /**
     * The preprocessed keys of the scheme
     */
     @Nullable
    private final PreprocessedKeys preprocessedKeys;

    /**
     * The node ids and their party ids
     */
     @NonNull
    private final List<NodePartyId> nodePartyIds;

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
     * Convenience constructor for an immutable {@link HintsScheme}.
     * See the {@link HintsScheme.Builder} for parameter definitions.
     * A null nodePartyIds is replaced by an empty list.
     */
    public HintsScheme(final PreprocessedKeys preprocessedKeys, final List<NodePartyId> nodePartyIds) {
        this(preprocessedKeys, nodePartyIds, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public HintsScheme(final PreprocessedKeys preprocessedKeys, final List<NodePartyId> nodePartyIds,
            @Nullable final List<UnknownField> $unknownFields) {
        this.preprocessedKeys = preprocessedKeys;
        // The list is stored as given, not copied. It must not change after building: hashCode and
        // protobufSize keep their first result, while equals reads the live list. A null list
        // becomes an empty list, so nodePartyIds() never returns null.
        this.nodePartyIds = (nodePartyIds == null) ? Collections.emptyList() : nodePartyIds;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The preprocessed keys of the scheme
     */
     @Nullable
    public PreprocessedKeys preprocessedKeys() {
        return this.preprocessedKeys;
    }

    /**
     * The node ids and their party ids
     */
     @NonNull
    public List<NodePartyId> nodePartyIds() {
        return this.nodePartyIds;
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
        // -1 marks the size as not yet computed. The cached value holds only while the list stays
        // unchanged.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(HintsSchemeSchema.PREPROCESSED_KEYS, preprocessedKeys, PreprocessedKeys.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessageList(HintsSchemeSchema.NODE_PARTY_IDS, nodePartyIds, NodePartyId.PROTOBUF);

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
     * Hash code over the fields that differ from the default instance and every list element, mixed and cached.
     *
     * @return The hash code value for this object
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. A hash that is exactly -1 is recomputed on each
        // call.
        if ($hashCode == -1) {
            int result = 1;
            // A null preprocessedKeys adds nothing, just as in the default instance.
            if (this.preprocessedKeys != null && !this.preprocessedKeys.equals(DEFAULT.preprocessedKeys)) {
                result = 31 * result + this.preprocessedKeys.hashCode();
            }
            if (this.nodePartyIds != null) {
                // Every element counts, in order, so the same entries in another order generally
                // hash differently. An empty list leaves result at 1, matching the default.
                for (final Object value: this.nodePartyIds) {
                    if (value != null) {
                        result = 31 * result + value.hashCode();
                    } else {
                        // A null element adds 0 but still multiplies by 31. So a list holding one
                        // null gives 31, while an empty list gives 1.
                        result = 31 * result;
                    }
                }
            }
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
        if (that == null || that.getClass() != this.getClass()) {
            return false;
        }
        final HintsScheme other = (HintsScheme) that;
        // The lists compare with List.equals: same size, and equal elements in the same order.
        return Objects.equals(this.preprocessedKeys, other.preprocessedKeys) &&
               Objects.equals(this.nodePartyIds, other.nodePartyIds);
    }

    /**
     * Converts this object into a {@link String}, primarily for debug purposes.
     *
     * <p>The string representation includes preprocessedKeys and nodePartyIds.
     *
     * @return This object as a {@link String}.
     */
    @Override
    public String toString() {
        return "HintsScheme[" +
            "preprocessedKeys=" + this.preprocessedKeys + ", " +
            "nodePartyIds=" + this.nodePartyIds + ']' ;
    }

    // ================================= Getters for optional and default value fields ===================================
    /**
     * Does this message have an "optional" {@code preprocessedKeys} field;
     * @return {@code true} if {@code preprocessedKeys} field is set
     */
    public boolean hasPreprocessedKeys() {
        return preprocessedKeys != null;
    }


    /**
     * Gets the {@code preprocessedKeys} field; if unset, returns the provided default instead
     * @param defaultValue The value to return if this message does not have an "optional" {@code preprocessedKeys} field,
     *   typically a message-type default instance (i.e. {@code Foo.DEFAULT}).
     * @return The value of this message's "optional" {@code preprocessedKeys} field if it is set; otherwise {@code defaultValue}
     */
    public PreprocessedKeys preprocessedKeysOrElse(@NonNull final PreprocessedKeys defaultValue) {
        // defaultValue is returned exactly as given, even when it is null.
        return hasPreprocessedKeys() ? preprocessedKeys : defaultValue;
    }

    /**
     * Gets the {@code preprocessedKeys} field; if unset, throws a {@link NullPointerException} instead
     * @return The value of this message's "optional" {@code preprocessedKeys} field if it is set; otherwise an NPE
     * @throws NullPointerException if the field is unset
     */
     @NonNull
    public PreprocessedKeys preprocessedKeysOrThrow() {
        return Objects.requireNonNull(preprocessedKeys, "Field preprocessedKeys is null");
    }

    public void ifPreprocessedKeys(@NonNull final Consumer<PreprocessedKeys> ifPresent) {
        if (hasPreprocessedKeys()) {
            ifPresent.accept(preprocessedKeys);
        }
    }

    // ================================= Builder Interface ===================================
    @NonNull
    public Builder copyBuilder() {
        // The builder shares this object's list and preprocessedKeys references. Changing that
        // list through the builder also changes this object.
        return new Builder(
            preprocessedKeys,
            nodePartyIds);
    }

    /**
     * A builder to create a new, or to modify a copy of an immutable {@link HintsScheme}.
     */
     @SuppressWarnings("DuplicatedCode")
    public static final class Builder {
        /**
         * The preprocessed keys of the scheme
         */
         @Nullable
        private PreprocessedKeys preprocessedKeys = null;

        /**
         * The node ids and their party ids
         */
         @NonNull
        private List<NodePartyId> nodePartyIds = Collections.emptyList();

        /**
         * Create a builder with all fields at their default values.
         */
        public Builder() {}

        /**
         * Create a builder, initialized with the values from a previously
         * built instance of {@link HintsScheme}.
         */
        public Builder(
            final PreprocessedKeys preprocessedKeys,
            final List<NodePartyId> nodePartyIds) {
            this.preprocessedKeys = preprocessedKeys;
            // A null list becomes an empty list, so build() never passes null on.
            this.nodePartyIds = (nodePartyIds == null) ? Collections.emptyList() : nodePartyIds;
        }

        /**
         * Build an immutable {@link HintsScheme}
         * based on the current values set on this builder.
         * @return a new {@link HintsScheme}
         */
        public HintsScheme build() {
            return new HintsScheme(
                preprocessedKeys,
                nodePartyIds);
        }

        /**
         * The preprocessed keys of the scheme
         * @param preprocessedKeys the value for {@link HintsScheme#preprocessedKeys} field
         * @return this {@link Builder} object
         */
        public Builder preprocessedKeys(@Nullable final PreprocessedKeys preprocessedKeys) {
            this.preprocessedKeys = preprocessedKeys;
            return this;
        }

        /**
         * The preprocessed keys of the scheme
         * @param builder the builder for value for {@link HintsScheme#preprocessedKeys} field
         * @return this {@link Builder} object
         */
        public Builder preprocessedKeys(final PreprocessedKeys.Builder builder) {
            this.preprocessedKeys = builder.build();
            return this;
        }

        /**
         * The node ids and their party ids
         * @param nodePartyIds the value for {@link HintsScheme#nodePartyIds} field
         * @return this {@link Builder} object
         */
        public Builder nodePartyIds(@NonNull final List<NodePartyId> nodePartyIds) {
            // Despite the annotation, null becomes an empty list. Any other list is stored as
            // given, not copied.
            this.nodePartyIds = (nodePartyIds != null) ? nodePartyIds : Collections.emptyList();
            return this;
        }

        /**
         * The node ids and their party ids
         * @param nodePartyIds the value for {@link HintsScheme#nodePartyIds} field
         * @return this {@link Builder} object
         */
        public Builder nodePartyIds(final NodePartyId... nodePartyIds) {
            // List.of makes an unmodifiable list and throws NullPointerException on any null
            // element. Passing no arguments, or a null array, gives an empty list.
            this.nodePartyIds = (nodePartyIds == null) ? Collections.emptyList() : List.of(nodePartyIds);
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
