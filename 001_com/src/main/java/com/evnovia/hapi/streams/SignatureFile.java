/*
 * Immutable record holding two optional signature objects, one for a file and one for its
 * metadata, plus protobuf and JSON codec constants. Each field has its own has, OrElse, OrThrow
 * and if accessors that test only that field against null, so either signature can be present
 * without the other. New values come from newBuilder, where both fields start null, or from
 * copyBuilder, which seeds a builder from this record; the record itself never changes.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SignatureFileJsonCodec;
import com.evnovia.hapi.streams.codec.SignatureFileProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record SignatureFile(
    @Nullable SignatureObject fileSignature,
    @Nullable SignatureObject metadataSignature
) {
    public static final Codec<SignatureFile> PROTOBUF = new SignatureFileProtoCodec();
    public static final JsonCodec<SignatureFile> JSON = new SignatureFileJsonCodec();
    /**
     * Built after the codec constants are initialised, with both signatures null, so both
     * has-methods return false on it.
     */
    public static final SignatureFile DEFAULT = newBuilder().build();

    public boolean hasFileSignature() {
        return fileSignature != null;
    }

    /**
     * Returns def only when fileSignature is null; def is passed back unchecked.
     */
    public SignatureObject fileSignatureOrElse(@NonNull final SignatureObject def) {
        return hasFileSignature() ? fileSignature : def;
    }

    @NonNull
    public SignatureObject fileSignatureOrThrow() {
        return Objects.requireNonNull(fileSignature, "Field fileSignature is null");
    }

    /**
     * Runs the action at most once, and not at all when the field is null.
     */
    public void ifFileSignature(@NonNull final Consumer<SignatureObject> action) {
        if (hasFileSignature()) {
            action.accept(fileSignature);
        }
    }

    public boolean hasMetadataSignature() {
        return metadataSignature != null;
    }

    public SignatureObject metadataSignatureOrElse(@NonNull final SignatureObject def) {
        return hasMetadataSignature() ? metadataSignature : def;
    }

    @NonNull
    public SignatureObject metadataSignatureOrThrow() {
        return Objects.requireNonNull(metadataSignature, "Field metadataSignature is null");
    }

    public void ifMetadataSignature(@NonNull final Consumer<SignatureObject> action) {
        if (hasMetadataSignature()) {
            action.accept(metadataSignature);
        }
    }

    /**
     * Carries both current values into a new builder; setting fields there leaves this record
     * untouched.
     */
    public Builder copyBuilder() {
        return new Builder(
            fileSignature,
            metadataSignature
        );
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SignatureObject fileSignature = null;
        private SignatureObject metadataSignature = null;

        public Builder() {
        }

        public Builder(final SignatureObject fileSignature, final SignatureObject metadataSignature) {
            this.fileSignature = fileSignature;
            this.metadataSignature = metadataSignature;
        }

        public SignatureFile build() {
            return new SignatureFile(
                fileSignature,
                metadataSignature
            );
        }

        public Builder fileSignature(final SignatureObject val) {
            fileSignature = val;
            return this;
        }

        /**
         * Calls build() on the nested builder at once and stores the result.
         */
        public Builder fileSignature(final SignatureObject.Builder builder) {
            fileSignature = builder.build();
            return this;
        }

        public Builder metadataSignature(final SignatureObject val) {
            metadataSignature = val;
            return this;
        }

        public Builder metadataSignature(final SignatureObject.Builder builder) {
            metadataSignature = builder.build();
            return this;
        }
    }
}
