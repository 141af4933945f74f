/*
 * Immutable record pairing an optional hash with an integer id and a list of sidecar types, with
 * protobuf and JSON codec instances attached as constants. New values come from the nested
 * builder: newBuilder starts from defaults (null hash, id 0, empty list), and copyBuilder starts
 * from an existing record, so callers derive changed copies instead of mutating one. The has,
 * OrElse, OrThrow and if accessors all test the hash against null.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SidecarMetadataJsonCodec;
import com.evnovia.hapi.streams.codec.SidecarMetadataProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public record SidecarMetadata(
    @Nullable HashObject hash,
    int id,
    List<SidecarType> types
) {
    public static final Codec<SidecarMetadata> PROTOBUF = new SidecarMetadataProtoCodec();
    public static final JsonCodec<SidecarMetadata> JSON = new SidecarMetadataJsonCodec();
    /**
     * Declared after the codec constants, so static initialisation sets those first; it holds a
     * null hash, id 0 and an empty immutable list.
     */
    public static final SidecarMetadata DEFAULT = newBuilder().build();

    public boolean hasHash() {
        return hash != null;
    }

    /**
     * Falls back to def only when hash is null; def itself is returned without any check.
     */
    public HashObject hashOrElse(@NonNull final HashObject def) {
        return hasHash() ? hash : def;
    }

    @NonNull
    public HashObject hashOrThrow() {
        // Throws NullPointerException with this message when hash is absent.
        return Objects.requireNonNull(hash, "Field hash is null");
    }

    public void ifHash(@NonNull final Consumer<HashObject> action) {
        if (hasHash()) {
            action.accept(hash);
        }
    }

    /**
     * The same list reference is passed to the builder, so builder and record share that list
     * until types is replaced.
     */
    public Builder copyBuilder() {
        return new Builder(
            hash,
            id,
            types
        );
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private HashObject hash = null;
        private int id = 0;
        private List<SidecarType> types = Collections.emptyList();

        public Builder() {
        }

        public Builder(final HashObject hash, final int id, final List<SidecarType> types) {
            this.hash = hash;
            this.id = id;
            this.types = types;
        }

        public SidecarMetadata build() {
            return new SidecarMetadata(
                hash,
                id,
                types
            );
        }

        public Builder hash(final HashObject val) {
            hash = val;
            return this;
        }

        public Builder hash(final HashObject.Builder builder) {
            hash = builder.build();
            return this;
        }

        public Builder id(final int val) {
            id = val;
            return this;
        }

        public Builder types(final List<SidecarType> val) {
            types = val;
            return this;
        }

        /**
         * List.of gives an unmodifiable list and throws NullPointerException if the array or any
         * element is null.
         */
        public Builder types(final SidecarType... val) {
            types = List.of(val);
            return this;
        }
    }
}
