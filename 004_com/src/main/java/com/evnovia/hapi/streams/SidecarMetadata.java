/*
 * Immutable value holding an optional HashObject, an int id and a list of SidecarType values, with
 * shared protobuf and JSON codecs. Instances come from the constructor or the nested Builder, and
 * copyBuilder turns an instance back into a Builder for edited copies. The protobuf size and the
 * hash code are each computed on first request and cached in a field that holds -1 until then. The
 * hash code skips any field equal to the DEFAULT instance's value, while equals compares every
 * field.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SidecarMetadataJsonCodec;
import com.evnovia.hapi.streams.codec.SidecarMetadataProtoCodec;
import com.evnovia.hapi.streams.schema.SidecarMetadataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class SidecarMetadata {
    public static final Codec<SidecarMetadata> PROTOBUF = new SidecarMetadataProtoCodec();

    public static final JsonCodec<SidecarMetadata> JSON = new SidecarMetadataJsonCodec();

    /**
     * Built from the Builder defaults: null hash, id 0 and an empty types list. hashCode compares
     * each field against these values.
     */
    public static final SidecarMetadata DEFAULT = newBuilder().build();

    private final HashObject hash;
    private final int id;
    @NonNull private final List<SidecarType> types;
    /**
     * Both caches use -1 to mean not yet computed and are never reset, so each keeps what its
     * method computed on the first call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    public SidecarMetadata(final HashObject hash, final int id, final List<SidecarType> types) {
        this.hash = hash;
        this.id = id;
        // A null list is replaced by an empty one, so types() never returns null; a non-null list
        // is kept as passed, without a copy.
        this.types = types == null ? Collections.emptyList() : types;
    }

    public HashObject hash() {
        return hash;
    }

    public int id() {
        return id;
    }

    public List<SidecarType> types() {
        return types;
    }

    /**
     * Sums the encoded sizes of the hash message, the id integer and the repeated enum types, each
     * sized by ProtoWriterTools against its schema field, then caches the total.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(SidecarMetadataSchema.HASH, this.hash, HashObject.PROTOBUF);
            _size += ProtoWriterTools.sizeOfInteger(SidecarMetadataSchema.ID, this.id, true);
            _size += ProtoWriterTools.sizeOfEnumList(SidecarMetadataSchema.TYPES, this.types);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A hash that is absent or equal to DEFAULT's hash adds nothing to the result.
            if (hash != null && !hash.equals(DEFAULT.hash)) {
                result = 31 * result + hash.hashCode();
            }
            // Id 0 is skipped. For example, id 5 with no hash and no types gives result 31 * 1 + 5
            // = 36 before mixing.
            if (id != DEFAULT.id) {
                result = 31 * result + Integer.hashCode(id);
            }
            {
                // Elements are folded in list order, so order changes the result; a null element
                // only multiplies by 31, and an empty list leaves result unchanged. With default
                // hash and id, types [a, b] give 31 * (31 + a.hashCode()) + b.hashCode().
                final List typesList = types;
                if (typesList != null) {
                    for (Object o : typesList) {
                        if (o != null) {
                            result = 31 * result + o.hashCode();
                        } else {
                            result = 31 * result;
                        }
                    }
                }
            }
            // Shift-add and shift-xor rounds spread the bits of result across a long, and the cast
            // keeps the low 32 bits. If the mixed value happens to be -1, it is never cached and
            // is recomputed on each call, with the same result.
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

    @Override
    public boolean equals(Object that) {
        // Requires exactly the same class before comparing fields one by one.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        SidecarMetadata thatObj = (SidecarMetadata) that;
        if (hash == null && thatObj.hash != null) {
            return false;
        }
        if (hash != null && !hash.equals(thatObj.hash)) {
            return false;
        }
        if (id != thatObj.id) {
            return false;
        }
        if (types == null && thatObj.types != null) {
            return false;
        }
        if (types != null && !types.equals(thatObj.types)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SidecarMetadata["
                + "hash="
                + hash
                + ", "
                + "id="
                + id
                + ", "
                + "types="
                + types
                + ']';
    }

    public boolean hasHash() {
        return hash != null;
    }

    public HashObject hashOrElse(@NonNull final HashObject defaultValue) {
        return hasHash() ? hash : defaultValue;
    }

    @NonNull
    public HashObject hashOrThrow() {
        return Objects.requireNonNull(hash, "Field hash is null");
    }

    public void ifHash(@NonNull final Consumer<HashObject> ifPresent) {
        if (hasHash()) {
            ifPresent.accept(hash);
        }
    }

    /**
     * The new Builder starts from this instance's values and shares its types list.
     */
    public Builder copyBuilder() {
        return new Builder(hash, id, types);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private @Nullable HashObject hash = null;
        private int id = 0;
        @NonNull private List<SidecarType> types = Collections.emptyList();

        public Builder() {}

        public Builder(final HashObject hash, final int id, final List<SidecarType> types) {
            this.hash = hash;
            this.id = id;
            this.types = types == null ? Collections.emptyList() : types;
        }

        public SidecarMetadata build() {
            return new SidecarMetadata(hash, id, types);
        }

        public Builder hash(@Nullable final HashObject hash) {
            this.hash = hash;
            return this;
        }

        public Builder hash(final HashObject.Builder builder) {
            // The given builder is built at once, so later changes to it do not reach this
            // Builder; a null builder throws NullPointerException.
            this.hash = builder.build();
            return this;
        }

        public Builder id(final int id) {
            this.id = id;
            return this;
        }

        public Builder types(@NonNull final List<SidecarType> types) {
            this.types = types != null ? types : Collections.emptyList();
            return this;
        }

        public Builder types(SidecarType... values) {
            if (values == null) {
                this.types = Collections.emptyList();
            } else {
                // List.of makes an unmodifiable list from the array and throws
                // NullPointerException if any value is null.
                this.types = List.of(values);
            }
            return this;
        }
    }
}
