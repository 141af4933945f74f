/*
 * Immutable value pairing two optional SignatureObject messages, one for the file contents and one
 * for the file metadata, with shared protobuf and JSON codecs. Either field may be null, and the
 * has, OrElse, OrThrow and if methods let callers deal with absence without writing null checks.
 * Builders create instances and copy them for editing. protobufSize and hashCode cache their
 * results on the first call in fields that hold -1 until then.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SignatureFileJsonCodec;
import com.evnovia.hapi.streams.codec.SignatureFileProtoCodec;
import com.evnovia.hapi.streams.schema.SignatureFileSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 *  This object holds two signatures: {@code fileSignature} for the file contents, and
 *  {@code metadataSignature} for the file metadata.
 */
public final class SignatureFile {
    public static final Codec<SignatureFile> PROTOBUF = new SignatureFileProtoCodec();

    public static final JsonCodec<SignatureFile> JSON = new SignatureFileJsonCodec();

    /**
     * Both signatures are null here, since the Builder fields start as null.
     */
    public static final SignatureFile DEFAULT = newBuilder().build();

    private final SignatureObject fileSignature;
    private final SignatureObject metadataSignature;
    /**
     * -1 marks a value that has not been computed; neither cache is ever reset.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    public SignatureFile(final SignatureObject fileSignature, final SignatureObject metadataSignature) {
        this.fileSignature = fileSignature;
        this.metadataSignature = metadataSignature;
    }

    public SignatureObject fileSignature() {
        return fileSignature;
    }

    public SignatureObject metadataSignature() {
        return metadataSignature;
    }

    /**
     * Adds the nested-message sizes of both signatures, each sized with SignatureObject.PROTOBUF
     * for its schema field, then caches the sum.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size +=
                    ProtoWriterTools.sizeOfMessage(
                            SignatureFileSchema.FILE_SIGNATURE, this.fileSignature, SignatureObject.PROTOBUF);
            _size +=
                    ProtoWriterTools.sizeOfMessage(
                            SignatureFileSchema.METADATA_SIGNATURE,
                            this.metadataSignature,
                            SignatureObject.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.fileSignature is null and SignatureObject.equals returns false for null, so
            // any non-null signature is folded in. With both fields null, result stays 1, the same
            // as DEFAULT; with only fileSignature set, it becomes 31 + its hash code.
            if (fileSignature != null && !fileSignature.equals(DEFAULT.fileSignature)) {
                result = 31 * result + fileSignature.hashCode();
            }
            if (metadataSignature != null && !metadataSignature.equals(DEFAULT.metadataSignature)) {
                result = 31 * result + metadataSignature.hashCode();
            }
            // Mixes the 32-bit result through shift-add and shift-xor rounds on a long and keeps
            // the low 32 bits. A mixed value of -1 is not cached and is recomputed on every call.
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
        // The class is final, so the getClass check accepts only SignatureFile instances.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        SignatureFile thatObj = (SignatureFile) that;
        // Two nulls count as equal; a null on only one side does not.
        if (fileSignature == null && thatObj.fileSignature != null) {
            return false;
        }
        if (fileSignature != null && !fileSignature.equals(thatObj.fileSignature)) {
            return false;
        }
        if (metadataSignature == null && thatObj.metadataSignature != null) {
            return false;
        }
        if (metadataSignature != null && !metadataSignature.equals(thatObj.metadataSignature)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SignatureFile["
                + "fileSignature="
                + fileSignature
                + ", "
                + "metadataSignature="
                + metadataSignature
                + ']';
    }

    public boolean hasFileSignature() {
        return fileSignature != null;
    }

    /**
     * Returns defaultValue only when fileSignature is null; the argument itself is not checked for
     * null.
     */
    public SignatureObject fileSignatureOrElse(@NonNull final SignatureObject defaultValue) {
        return hasFileSignature() ? fileSignature : defaultValue;
    }

    @NonNull
    public SignatureObject fileSignatureOrThrow() {
        // Throws NullPointerException carrying the given message when no file signature is set.
        return Objects.requireNonNull(fileSignature, "Field fileSignature is null");
    }

    /**
     * The consumer runs only when a file signature is present; otherwise the call does nothing.
     */
    public void ifFileSignature(@NonNull final Consumer<SignatureObject> ifPresent) {
        if (hasFileSignature()) {
            ifPresent.accept(fileSignature);
        }
    }

    public boolean hasMetadataSignature() {
        return metadataSignature != null;
    }

    public SignatureObject metadataSignatureOrElse(@NonNull final SignatureObject defaultValue) {
        return hasMetadataSignature() ? metadataSignature : defaultValue;
    }

    @NonNull
    public SignatureObject metadataSignatureOrThrow() {
        // Throws NullPointerException carrying the given message when no metadata signature is
        // set.
        return Objects.requireNonNull(metadataSignature, "Field metadataSignature is null");
    }

    public void ifMetadataSignature(@NonNull final Consumer<SignatureObject> ifPresent) {
        if (hasMetadataSignature()) {
            ifPresent.accept(metadataSignature);
        }
    }

    /**
     * Copies both references into a new Builder, so the SignatureObject instances are shared, not
     * duplicated.
     */
    public Builder copyBuilder() {
        return new Builder(fileSignature, metadataSignature);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private @Nullable SignatureObject fileSignature = null;
        private @Nullable SignatureObject metadataSignature = null;

        public Builder() {}

        public Builder(final SignatureObject fileSignature, final SignatureObject metadataSignature) {
            this.fileSignature = fileSignature;
            this.metadataSignature = metadataSignature;
        }

        public SignatureFile build() {
            return new SignatureFile(fileSignature, metadataSignature);
        }

        public Builder fileSignature(@Nullable final SignatureObject fileSignature) {
            this.fileSignature = fileSignature;
            return this;
        }

        /**
         * Builds the given SignatureObject.Builder immediately, so later edits to it are not seen;
         * a null builder throws NullPointerException.
         */
        public Builder fileSignature(final SignatureObject.Builder builder) {
            this.fileSignature = builder.build();
            return this;
        }

        public Builder metadataSignature(@Nullable final SignatureObject metadataSignature) {
            this.metadataSignature = metadataSignature;
            return this;
        }

        /**
         * As with fileSignature, the builder is built at this call, not when build() runs.
         */
        public Builder metadataSignature(final SignatureObject.Builder builder) {
            this.metadataSignature = builder.build();
            return this;
        }
    }
}
