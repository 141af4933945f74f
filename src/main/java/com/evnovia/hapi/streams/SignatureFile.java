package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SignatureFileJsonCodec;
import com.evnovia.hapi.streams.codec.SignatureFileProtoCodec;
import com.evnovia.hapi.streams.schema.SignatureFileSchema;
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
 * Signature file holding the file signature and the metadata signature.
 */
public final class SignatureFile {

    // ==================================================================================================================
    // Static Fields

    /** Protobuf codec for reading and writing data */
    public static final Codec<SignatureFile> PROTOBUF = new SignatureFileProtoCodec();
    /** JSON codec for reading and writing data */
    public static final JsonCodec<SignatureFile> JSON = new SignatureFileJsonCodec();

    /** Instance with all fields unset */
    public static final SignatureFile DEFAULT = newBuilder().build();

    // ==================================================================================================================
    // Instance Fields

    @Nullable
    private final SignatureObject fileSignature;
    @Nullable
    private final SignatureObject metadataSignature;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf size, -1 until computed */
    private int $protobufEncodedSize = -1;
    /**
     * Fields read but not recognized. Null when none were kept; getUnknownFields turns null into
     * an empty list, and equals treats null and empty alike.
     */
    private final List<UnknownField> $unknownFields;

    // ==================================================================================================================
    // Instance Methods
    /**
     * Create an instance without unknown fields.
     */
    public SignatureFile(final SignatureObject fileSignature, final SignatureObject metadataSignature) {
        $unknownFields = null;
        this.fileSignature = fileSignature;
        this.metadataSignature = metadataSignature;
    }

    /**
     * Create an instance keeping the given unknown fields.
     */
    public SignatureFile(final SignatureObject fileSignature, final SignatureObject metadataSignature,
            final List<UnknownField> $unknownFields) {
        // unmodifiableList wraps the caller's list without copying it, so the caller must not
        // change that list afterward, or the cached hash code and size go stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.fileSignature = fileSignature;
        this.metadataSignature = metadataSignature;
    }

    /**
     * Getter for the field {@code fileSignature}.
     *
     * <p>file signature
     *
     * @return The value for the field {@code fileSignature}
     */
    public SignatureObject fileSignature() {
        return fileSignature;
    }

    /**
     * Getter for the field {@code metadataSignature}.
     *
     * <p>metadata signature
     *
     * @return The value for the field {@code metadataSignature}
     */
    public SignatureObject metadataSignature() {
        return metadataSignature;
    }

    /**
     * Fields that were read but not recognized.
     *
     * @return the unknown fields, never {@code null}
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Size of this object encoded as protobuf, computed once and cached.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // -1 marks "not computed yet". All fields are final, so two threads racing here compute
        // and store the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(SignatureFileSchema.FILE_SIGNATURE, fileSignature,
                    SignatureObject.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(SignatureFileSchema.METADATA_SIGNATURE, metadataSignature,
                    SignatureObject.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag of an unknown field is its number shifted left 3, ORed with the wire
                    // type ordinal. For example, field 3 with ordinal 2 gives 26, which fits in
                    // one varint byte; its stored bytes are then counted as they are.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException for a length beyond int range
                    // instead of letting the size wrap.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // A hash that comes out as exactly -1 matches the sentinel, so it is recomputed on every
        // call; the result is still the same value.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT's fields are null, so any set field contributes here, while an unset one
            // leaves result unchanged.
            if (fileSignature != null && !fileSignature.equals(DEFAULT.fileSignature)) {
                result = 31 * result + fileSignature.hashCode();
            }
            if (metadataSignature != null && !metadataSignature.equals(DEFAULT.metadataSignature)) {
                result = 31 * result + metadataSignature.hashCode();
            }
            // Unknown fields are folded in list order, so the same fields in another order hash
            // differently.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the accumulated hash
            long hashCode = result;
            // Mixed in 64 bits so the right shifts bring high bits back into the low 32 bits that
            // the final cast keeps.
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
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            SignatureFile thatObj = (SignatureFile) that;
            // Unequal cached hashes prove inequality, but only when both sides have computed
            // theirs. Equal hashes prove nothing, so the fields are still compared.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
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
            // A null list and an empty list count as equal. The size check is a cheap early exit
            // before the element-wise comparison.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when present, so an instance without them prints just
        // the two signature fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "SignatureFile[fileSignature=" + fileSignature + ", metadataSignature=" + metadataSignature
                + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Indicates whether the field {@code fileSignature} is set.
     *
     * @return False if the field is {@code null}
     */
    public boolean hasFileSignature() {
        return fileSignature != null;
    }

    /**
     * Getter for the field {@code fileSignature}, or the given default if it is not set.
     *
     * @param defaultValue value returned when the field is not set
     * @return The value for the field {@code fileSignature} or {@code defaultValue}
     */
    public SignatureObject fileSignatureOrElse(@NonNull final SignatureObject defaultValue) {
        return hasFileSignature() ? fileSignature : defaultValue;
    }

    /**
     * Getter for the field {@code fileSignature}, throwing if it is not set.
     *
     * <p>file signature
     *
     * @return The value for the field {@code fileSignature}
     */
    @NonNull
    public SignatureObject fileSignatureOrThrow() {
        // An unset field throws NullPointerException with a message naming the field.
        return Objects.requireNonNull(fileSignature, "Field fileSignature is null");
    }

    /**
     * Executes the {@code ifPresent} if a value is present.
     *
     * @param ifPresent a consumer of the field value if it is present.
     */
    public void ifFileSignature(@NonNull final Consumer<SignatureObject> ifPresent) {
        if (hasFileSignature()) {
            ifPresent.accept(fileSignature);
        }
    }

    /**
     * Indicates whether the field {@code metadataSignature} is set.
     *
     * @return False if the field is {@code null}
     */
    public boolean hasMetadataSignature() {
        return metadataSignature != null;
    }

    /**
     * Getter for the field {@code metadataSignature}, or the given default if it is not set.
     *
     * @param defaultValue value returned when the field is not set
     * @return The value for the field {@code metadataSignature} or {@code defaultValue}
     */
    public SignatureObject metadataSignatureOrElse(@NonNull final SignatureObject defaultValue) {
        return hasMetadataSignature() ? metadataSignature : defaultValue;
    }

    /**
     * Getter for the field {@code metadataSignature}, throwing if it is not set.
     *
     * <p>metadata signature
     *
     * @return The value for the field {@code metadataSignature}
     */
    @NonNull
    public SignatureObject metadataSignatureOrThrow() {
        return Objects.requireNonNull(metadataSignature, "Field metadataSignature is null");
    }

    /**
     * Executes the {@code ifPresent} if a value is present.
     *
     * @param ifPresent a consumer of the field value if it is present.
     */
    public void ifMetadataSignature(@NonNull final Consumer<SignatureObject> ifPresent) {
        if (hasMetadataSignature()) {
            ifPresent.accept(metadataSignature);
        }
    }

    /** Deconstruct the {@code SignatureFile} into a {@link Builder} for easy manipulation and rebuild. */
    public Builder copyBuilder() {
        return new Builder(fileSignature, metadataSignature, $unknownFields);
    }

    /**
     * A new builder starts with both fields null, the same state as DEFAULT.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    // ==================================================================================================================
    // Inner Classes
    public static final class Builder {
        @Nullable
        private SignatureObject fileSignature = null;
        @Nullable
        private SignatureObject metadataSignature = null;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(final SignatureObject fileSignature, final SignatureObject metadataSignature) {
            $unknownFields = null;
            this.fileSignature = fileSignature;
            this.metadataSignature = metadataSignature;
        }

        public Builder(final SignatureObject fileSignature, final SignatureObject metadataSignature,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.fileSignature = fileSignature;
            this.metadataSignature = metadataSignature;
        }

        /**
         * Build a {@link SignatureFile} from data configured in this builder.
         */
        public SignatureFile build() {
            return new SignatureFile(fileSignature, metadataSignature, $unknownFields);
        }

        /**
         * Configure a builder for the field {@code fileSignature}. If the field was already present,
         * its value is replaced.
         *
         * <p>file signature
         *
         * @param fileSignature value to set
         * @return this builder for use in a chained expression
         */
        public Builder fileSignature(@Nullable final SignatureObject fileSignature) {
            this.fileSignature = fileSignature;
            return this;
        }

        /**
         * Set the field {@code fileSignature} to the result of building the given builder.
         *
         * <p>file signature
         *
         * @param builder builder of the value to set
         * @return this builder for use in a chained expression
         */
        public Builder fileSignature(final SignatureObject.Builder builder) {
            // The given builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            fileSignature = builder.build();
            return this;
        }

        /**
         * Configure a builder for the field {@code metadataSignature}. If the field was already present,
         * its value is replaced.
         *
         * <p>metadata signature
         *
         * @param metadataSignature value to set
         * @return this builder for use in a chained expression
         */
        public Builder metadataSignature(@Nullable final SignatureObject metadataSignature) {
            this.metadataSignature = metadataSignature;
            return this;
        }

        /**
         * Set the field {@code metadataSignature} to the result of building the given builder.
         *
         * <p>metadata signature
         *
         * @param builder builder of the value to set
         * @return this builder for use in a chained expression
         */
        public Builder metadataSignature(final SignatureObject.Builder builder) {
            // The given builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            metadataSignature = builder.build();
            return this;
        }

        public SignatureObject fileSignature() { return fileSignature; }
        public SignatureObject metadataSignature() { return metadataSignature; }
    }
}
