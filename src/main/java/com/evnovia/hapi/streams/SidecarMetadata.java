package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SidecarMetadataJsonCodec;
import com.evnovia.hapi.streams.codec.SidecarMetadataProtoCodec;
import com.evnovia.hapi.streams.schema.SidecarMetadataSchema;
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
 * A object that stores metadata for a sidecar file.
 * @param hash The hash of a sidecar file.
 * @param id The id of a sidecar file.
 * @param types A set of sidecar types that the sidecar file might contain.
 */
public final class SidecarMetadata {
    /**
     * A protobuf codec for {@link SidecarMetadata} records.
     */
    public static final Codec<SidecarMetadata> PROTOBUF = new SidecarMetadataProtoCodec();

    /**
     * A json codec for {@link SidecarMetadata} records.
     */
    public static final JsonCodec<SidecarMetadata> JSON = new SidecarMetadataJsonCodec();

    /**
     * Default instance of {@link SidecarMetadata }. Can be used as a safe non-null value.
     */
    public static final SidecarMetadata DEFAULT = newBuilder().build();

    /**
     * The hash of a sidecar file.
     */
    @Nullable
    private final HashObject hash;

    /**
     * The id of a sidecar file.
     */
    private final int id;

    /**
     * A set of sidecar types that the sidecar file might contain.
     * <p>
     * This field is never null.
     */
    @NonNull
    private final List<?> types;

    /** The cached hash code, so we don't need to keep recomputing */
    private int cachedHashCode = -1;

    /** The cached protobuf encoded size, so we don't need to keep recomputing */
    private int protobufEncodedSize = -1;

    /** The unknown fields encountered when parsing this object or null if none. */
    private final List<UnknownField> unknownFields;

    /**
     * Create a "pbjTest" instance of SidecarMetadata.
     * @param hash `hash` constructor parameter
     * @param id `id` constructor parameter
     * @param types `types` constructor parameter
     */
    public SidecarMetadata(HashObject hash, int id, List<?> types) {
        // Without unknown fields the list stays null. getUnknownFields reports null as an empty
        // list.
        this.unknownFields = null;
        this.hash = hash;
        this.id = id;
        // A null types list becomes an empty list, so the field is never null. Elements may be
        // SidecarType values or raw Integer ordinals.
        this.types = types == null ? Collections.emptyList() : types;
    }

    /**
     * Create a pbj representation of SidecarMetadata, including unknown fields.
     * @param hash `hash` constructor parameter
     * @param id `id` constructor parameter
     * @param types `types` constructor parameter
     * @param unknownFields The list of unknown fields if any were encountered when parsing or null
     */
    public SidecarMetadata(HashObject hash, int id, List<?> types, List<UnknownField> unknownFields) {
        // The unmodifiable wrapper is a view over the caller's list, not a copy.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.hash = hash;
        this.id = id;
        this.types = types == null ? Collections.emptyList() : types;
    }

    /**
     * The hash of a sidecar file.
     * @return The hash of a sidecar file.
     */
    public HashObject hash() {
        return hash;
    }

    /**
     * The id of a sidecar file.
     * @return The id of a sidecar file.
     */
    public int id() {
        return id;
    }

    /**
     * A set of sidecar types that the sidecar file might contain.
     * @return A set of sidecar types that the sidecar file might contain.
     */
    public List<SidecarType> types() {
        // A new list is built on every call. Each element goes through fromObject: a null element
        // becomes SIDECAR_TYPE_UNKNOWN, and anything that is not a SidecarType, including an
        // Integer, becomes UNRECOGNIZED.
        return SidecarType.fromObjects(types);
    }

    /**
     * A set of sidecar types that the sidecar file might contain.
     * @return The protobuf ordinals of the sidecar types that the sidecar file might contain.
     */
    public List<Integer> typesProtoOrdinals() {
        // Integer elements pass through unchanged, so ordinals with no enum constant survive. For
        // example, [CONTRACT_BYTECODE, 9] gives [3, 9]. A null element or any other type throws.
        return SidecarType.toProtoOrdinals(types);
    }

    /**
     * Gets the list of unknown fields if any were encountered when parsing this object.
     * @return The list of unknown fields or an empty list if none encountered.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate without a null check.
        return unknownFields == null ? Collections.EMPTY_LIST : unknownFields;
    }

    /**
     * Gets the number of bytes that this message requires for encoding.
     * The value is cached after the first access.
     * @return The number of bytes that this message requires for encoding.
     */
    public int protobufSize() {
        // The value -1 means not yet computed. Every input is final, so the stored size never
        // changes once set.
        if (protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(SidecarMetadataSchema.HASH, hash, HashObject.PROTOBUF);
            // The id is sized as an integer field under its schema entry.
            size += ProtoWriterTools.sizeOfInteger(SidecarMetadataSchema.ID, id, true);
            size += ProtoWriterTools.sizeOfEnumList(SidecarMetadataSchema.TYPES, types);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    UnknownField uf = unknownFields.get(i);
                    // The tag is the field number shifted left three bits, OR'd with the wire type
                    // ordinal. For example, field 4 with ordinal 0 gives 32, which is one byte.
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than wrapping if a length does
                    // not fit in an int.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }
        return protobufEncodedSize;
    }

    /**
     * Return the hash code for this object
     * @return A suitable hash code
     */
    @Override
    public int hashCode(){
        // The value -1 marks an uncached hash. A real hash of -1 is just recomputed on each call.
        if (cachedHashCode == -1) {
            int result = 1;
            if (hash != null && !hash.equals(DEFAULT.hash)) {
                result = 31 * result + hash.hashCode();
            }
            // DEFAULT has id 0, the builder default, so an id of 0 contributes nothing to the
            // hash.
            if (id != DEFAULT.id) {
                result = 31 * result + Integer.hashCode(id);
            }
            // Constructors replace a null list with an empty one. A null element still multiplies
            // by 31, so its position matters: [null, X] and [X] hash differently.
            if (types != null) {
                for (Object item : types) {
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // hash unknown fields
            if (unknownFields != null) for (int i =0; i < unknownFields.size(); i++) result = 31 * result + unknownFields.get(i).hashCode();
            // mix the bits of the combined result
            long hashCode = result;
            // These rounds spread the 31-based combination across all bits before truncation to an
            // int.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed value.
            cachedHashCode = (int)hashCode;
        }
        return cachedHashCode;
    }

    /**
     * Standard pbjTest equals, notice that it compares the cached hash code for a
     * fast path true not equal. Will only be true if both objects have already had
     * their hash code's cached and at-least one of the objects got a different hash code.
     * Failing that will make a field without field value comparison.
     *
     * @param that the other object to compare to
     * @return true if equal in value
     */
    @Override
    public boolean equals(final Object that){
        // The exact class is required, so an instance is never equal to null or to any other type.
        if (that == null || this.getClass() != that.getClass()) return false;
        SidecarMetadata thatObj = (SidecarMetadata)that;
        // Differing cached hashes prove the objects are unequal. Otherwise the comparison falls
        // through to the fields.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) return false;
        if (hash == null && thatObj.hash != null) return false;
        if (hash != null && !hash.equals(thatObj.hash)) return false;
        if (id != thatObj.id) return false;
        if  (types == null && thatObj.types != null) return false;
        // List equality compares elements with equals, so an element's class matters as well as
        // its ordinal.
        if  (types != null && !types.equals(thatObj.types)) return false;
        // A null and an empty unknown-field list count as equal, matching hashCode.
        if (unknownFields != null && !unknownFields.isEmpty()){
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Standard pbjTest toString, not using reflection but looping through field array.
     * @return "ModelClassName [field=value, ...]"
     */
    @Override
    public String toString() {
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i =0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        // The raw types list is printed, so Integer elements appear as plain numbers.
        return "SidecarMetadata[" +"hash=" + hash +", " +"id=" + id +", " +"types=" + types + (unknownFieldsString ==null ? "" : ", " +unknownFieldsString) + "]";
    }

    /**
     * The hash of a sidecar file.
     * @return true if this record field has a value
     */
    public boolean hasHash() {
        return hash != null;
    }

    /**
     * The hash of a sidecar file.
     * @param defaultValue a value to be returned if this record field is not set
     * @return if this record field is set its value, else defaultValue
     */
    public HashObject hashOrElse(@NonNull final HashObject defaultValue) {
        // defaultValue is returned only when hash is null.
        return hasHash() ? hash : defaultValue;
    }

    /**
     * The hash of a sidecar file.
     * @return value of field hash if it is set or throw NullPointerException
     */
    @NonNull
    public HashObject hashOrThrow() {
        return Objects.requireNonNull(hash, "Field hash is null");
    }

    public void ifHash(@NonNull final Consumer<HashObject> ifPresent) {
        // The consumer is not called when hash is null.
        if (hasHash()) ifPresent.accept(hash);
    }

    /**
     * Returns a Builder which can be used for building records and reading them.
     * @return A new builder instance
     */
    public Builder copyBuilder() {
        // The raw types list is passed on unconverted, so Integer elements are kept in the copy.
        return new Builder(hash,id,types,unknownFields);
    }

    /**
     * Returns a Builder which can be used for building records and reading them.
     * @return A new builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A object that stores metadata for a sidecar file.
     * <p>
     * A builder can be obtained from {@link SidecarMetadata} by calling {@code copyBuilder()} and most fields and be
     * set / changed and then a new record instance built by calling {@code build()}.
     */
    public static final class Builder {
        /**
         * The hash of a sidecar file.
         */
        @Nullable
        private HashObject hash = null;

        /**
         * The id of a sidecar file.
         */
        private int id = 0;

        /**
         * A set of sidecar types that the sidecar file might contain.
         * <p>
         * This field is never null.
         */
        @NonNull
        private List<?> types = Collections.emptyList();

        /** The unknown fields encountered when parsing this object or null if none. */
        private final List<UnknownField> unknownFields;

        /**
         * Create an empty builder
         */
        public Builder() {
            this.unknownFields = null;
        }

        /**
         * Create a pbjTest builder with a initial value. Intended only to be called by codec parser.
         * @param hash `hash` builder parameter
         * @param id `id` builder parameter
         * @param types `types` builder parameter
         */
        public Builder(HashObject hash, int id, List<?> types) {
            this.unknownFields = null;
            this.hash = hash;
            this.id = id;
            // A null types list becomes an empty list, keeping the builder field non-null.
            this.types = types == null ? Collections.emptyList() : types;
        }

        /**
         * Create a pbjTest builder with a initial value. Intended only to be called by codec parser.
         * @param hash `hash` builder parameter
         * @param id `id` builder parameter
         * @param types `types` builder parameter
         * @param unknownFields List of unknown fields if any were encountered when parsing, otherwise null
         */
        public Builder(HashObject hash, int id, List<?> types, List<UnknownField> unknownFields) {
            // The unmodifiable wrapper is a view over the given list, not a copy.
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.hash = hash;
            this.id = id;
            this.types = types == null ? Collections.emptyList() : types;
        }

        /**
         * Create a SidecarMetadata from current builder values.
         * @return New SidecarMetadata instance
         */
        public SidecarMetadata build() {
            return new SidecarMetadata(hash, id, types, unknownFields);
        }

        /**
         * The hash of a sidecar file.
         * @param hash `hash` builder parameter
         * @return builder for chaining
         */
        public Builder hash(@Nullable final HashObject hash) {
            this.hash = hash;
            return this;
        }

        /**
         * The hash of a sidecar file.
         * @param builder `hash` builder to get final value from
         * @return builder for chaining
         */
        public Builder hash(final HashObject.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder.
            this.hash = builder.build();
            return this;
        }

        /**
         * The id of a sidecar file.
         * @param id `id` builder parameter
         * @return builder for chaining
         */
        public Builder id(final int id) {
            this.id = id;
            return this;
        }

        /**
         * A set of sidecar types that the sidecar file might contain.
         * @param types `types` builder parameter, null sets an empty list
         * @return builder for chaining
         */
        public Builder types(@NonNull final List<SidecarType> types) {
            // null is still accepted despite the annotation and becomes an empty list.
            this.types = types != null ? types : Collections.emptyList();
            return this;
        }

        /**
         * A set of sidecar types that the sidecar file might contain.
         * @param values `types` varags values to stream into list. If value is null set list to empty list.
         * @return builder for chaining
         */
        public Builder types(SidecarType... values) {
            // List.of gives an immutable list and throws NullPointerException if any element is
            // null. Passing no values gives an empty list.
            this.types = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Getter for current value of `hash` builder parameter
         * @return `hash` builder parameter or null if not set
         */
        public HashObject hash() {
            return hash;
        }

        /**
         * Getter for current value of `id` builder parameter
         * @return `id` builder parameter
         */
        public int id() {
            return id;
        }

        /**
         * Getter for current value of `types` builder parameter
         * @return `types` builder parameter
         */
        public List<SidecarType> types() {
            // A new converted list is built on each call.
            return SidecarType.fromObjects(types);
        }

        /**
         * Getter for current value of `types` builder parameter as protobuf ordinals
         * @return protobuf ordinals of the `types` builder parameter
         */
        public List<Integer> typesProtoOrdinals() {
            return SidecarType.toProtoOrdinals(types);
        }

    }
}
