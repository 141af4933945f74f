package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SignatureObjectJsonCodec;
import com.evnovia.hapi.streams.codec.SignatureObjectProtoCodec;
import com.evnovia.hapi.streams.schema.SignatureObjectSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * A signature together with its type, length, checksum and hash object.
 */
public final class SignatureObject {

    // ==================================================================================================================
    // Static Fields

    /** Protobuf codec for reading and writing data */
    public static final Codec<SignatureObject> PROTOBUF = new SignatureObjectProtoCodec();
    /** JSON codec for reading and writing data */
    public static final JsonCodec<SignatureObject> JSON = new SignatureObjectJsonCodec();

    /** Instance with all fields at their default values */
    public static final SignatureObject DEFAULT = newBuilder().build();

    // ==================================================================================================================
    // Instance Fields

    /** Either a {@link SignatureType} or an Integer proto ordinal */
    private final Object type;
    private final int length;
    private final int checksum;
    @NonNull
    private final Bytes signature;
    /**
     * hashObject is the only field here that may stay null; hasHashObject reports whether it is
     * set.
     */
    @Nullable
    private final HashObject hashObject;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf size, -1 until computed */
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    // ==================================================================================================================
    // Instance Methods
    /**
     * Create an instance without unknown fields. A {@code null} signature becomes empty bytes.
     */
    public SignatureObject(
            final SignatureType type,
            final int length,
            final int checksum,
            final Bytes signature,
            final HashObject hashObject) {
        $unknownFields = null;
        this.type = type;
        this.length = length;
        this.checksum = checksum;
        // signature is never null after construction. Null becomes Bytes.EMPTY, so an unset
        // signature and an empty one are the same value.
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.hashObject = hashObject;
    }

    /**
     * Create an instance without unknown fields. A {@code null} signature becomes empty bytes.
     */
    public SignatureObject(
            final Object type,
            final int length,
            final int checksum,
            final Bytes signature,
            final HashObject hashObject) {
        $unknownFields = null;
        // This overload stores any object as type. typeProtoOrdinal works only for a SignatureType
        // or an Integer; null or any other class throws there.
        this.type = type;
        this.length = length;
        this.checksum = checksum;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.hashObject = hashObject;
    }

    /**
     * Create an instance keeping the given unknown fields. A {@code null} signature becomes empty bytes.
     */
    public SignatureObject(
            final SignatureType type,
            final int length,
            final int checksum,
            final Bytes signature,
            final HashObject hashObject,
            final List<UnknownField> $unknownFields) {
        // unmodifiableList wraps the caller's list without copying it, so the caller must not
        // change that list afterward, or the cached hash code and size go stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.type = type;
        this.length = length;
        this.checksum = checksum;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.hashObject = hashObject;
    }

    /**
     * Create an instance keeping the given unknown fields. A {@code null} signature becomes empty bytes.
     */
    public SignatureObject(
            final Object type,
            final int length,
            final int checksum,
            final Bytes signature,
            final HashObject hashObject,
            final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.type = type;
        this.length = length;
        this.checksum = checksum;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.hashObject = hashObject;
    }

    public SignatureType type() {
        // Null maps to SIGNATURE_TYPE_UNKNOWN, and any Integer, even 0 or 1, maps to UNRECOGNIZED.
        // Use typeProtoOrdinal to keep the raw number.
        return SignatureType.fromObject(type);
    }

    public int typeProtoOrdinal() {
        // Throws when type is null or is neither a SignatureType nor an Integer.
        return SignatureType.toProtoOrdinal(type);
    }

    public int length() {
        return length;
    }

    public int checksum() {
        return checksum;
    }

    public Bytes signature() {
        return signature;
    }

    public HashObject hashObject() {
        return hashObject;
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
        // -1 marks "not computed yet". All fields are final, so racing threads store the same
        // value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // type is passed as stored, so it may be an Integer ordinal rather than an enum value.
            _size += ProtoWriterTools.sizeOfEnum(SignatureObjectSchema.TYPE, type);
            _size += ProtoWriterTools.sizeOfInteger(SignatureObjectSchema.LENGTH, length, true);
            _size += ProtoWriterTools.sizeOfInteger(SignatureObjectSchema.CHECKSUM, checksum, true);
            _size += ProtoWriterTools.sizeOfBytes(SignatureObjectSchema.SIGNATURE, signature, true);
            _size += ProtoWriterTools.sizeOfMessage(SignatureObjectSchema.HASH_OBJECT, hashObject, HashObject.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left 3, ORed with the wire type ordinal;
                    // for example, field 3 with ordinal 2 gives 26, one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException for a length beyond int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's are skipped: SIGNATURE_TYPE_UNKNOWN, length 0, checksum 0,
            // empty signature and null hash object. DEFAULT itself therefore mixes the untouched
            // result of 1.
            if (type != null && !type.equals(DEFAULT.type)) {
                // The proto ordinal is hashed rather than the enum's identity-based hash, so the
                // value stays the same across runs.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(type));
            }
            if (length != DEFAULT.length) {
                result = 31 * result + Integer.hashCode(length);
            }
            if (checksum != DEFAULT.checksum) {
                result = 31 * result + Integer.hashCode(checksum);
            }
            if (signature != null && !signature.equals(DEFAULT.signature)) {
                result = 31 * result + signature.hashCode();
            }
            if (hashObject != null && !hashObject.equals(DEFAULT.hashObject)) {
                result = 31 * result + hashObject.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the accumulated hash
            long hashCode = result;
            // Mixed in 64 bits so the right shifts bring high bits back into the low 32 bits the
            // cast keeps.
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
            SignatureObject thatObj = (SignatureObject) that;
            // The hash shortcut applies only when both sides have cached theirs; equal hashes
            // still fall through to the field checks.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (type == null && thatObj.type != null) {
                return false;
            }
            // Object.equals is used, so a SignatureType and an Integer holding its ordinal are not
            // equal here.
            if (type != null && !type.equals(thatObj.type)) {
                return false;
            }
            if (length != thatObj.length) {
                return false;
            }
            if (checksum != thatObj.checksum) {
                return false;
            }
            if (signature == null && thatObj.signature != null) {
                return false;
            }
            if (signature != null && !signature.equals(thatObj.signature)) {
                return false;
            }
            if (hashObject == null && thatObj.hashObject != null) {
                return false;
            }
            if (hashObject != null && !hashObject.equals(thatObj.hashObject)) {
                return false;
            }
            // A null list and an empty list of unknown fields count as equal.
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
        // type prints as stored, so an Integer ordinal shows as a bare number.
        return "SignatureObject[type=" + type + ", length=" + length + ", checksum=" + checksum + ", signature="
                + signature + ", hashObject=" + hashObject + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Indicates whether the field {@code hashObject} is set.
     *
     * @return False if the field is {@code null}
     */
    public boolean hasHashObject() {
        return hashObject != null;
    }

    /**
     * Getter for the field {@code hashObject}, or the given default if it is not set.
     *
     * @param defaultValue value returned when the field is not set
     * @return The value for the field {@code hashObject} or {@code defaultValue}
     */
    public HashObject hashObjectOrElse(@NonNull final HashObject defaultValue) {
        return hasHashObject() ? hashObject : defaultValue;
    }

    /**
     * Getter for the field {@code hashObject}, throwing if it is not set.
     *
     * @return The value for the field {@code hashObject}
     */
    @NonNull
    public HashObject hashObjectOrThrow() {
        // An unset hash object throws NullPointerException with a message naming the field.
        return Objects.requireNonNull(hashObject, "Field hashObject is null");
    }

    /**
     * Executes the {@code ifPresent} if a value is present.
     *
     * @param ifPresent a consumer of the field value if it is present.
     */
    public void ifHashObject(@NonNull final Consumer<HashObject> ifPresent) {
        if (hasHashObject()) {
            ifPresent.accept(hashObject);
        }
    }

    //==================================================================================================================
    // Builder Class - for user building.


    public Builder copyBuilder() {
        // type is statically an Object, so the Object overload is chosen and an Integer ordinal
        // survives the copy.
        return new Builder(type, length, checksum, signature, hashObject, $unknownFields);
    }
    public static Builder newBuilder() {
        return new Builder();
    }

    //==================================================================================================================
    // Builder Class - to allow codec construction of record.

    /**
     * Builder class for a builder that creates an instance field by field.
     */
    public static final class Builder {
        /** Either a {@link SignatureType} or an Integer proto ordinal */
        private Object type = SignatureType.fromProtobufOrdinal(0);
        /**
         * These defaults match DEFAULT: ordinal 0 type, zero length and checksum, empty signature,
         * no hash object.
         */
        private int length = 0;
        private int checksum = 0;
        @NonNull
        private Bytes signature = Bytes.EMPTY;
        @Nullable
        private HashObject hashObject = null;
        private final List<UnknownField> $unknownFields;

        /**
         * Create a new Builder.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create a new Builder, starting from the given field values.
         *
         * @param type signature type
         * @param length length of signature
         * @param checksum checksum
         * @param signature the signature, {@code null} becomes empty bytes
         * @param hashObject the hash object
         */
        public Builder(
                final SignatureType type,
                final int length,
                final int checksum,
                final Bytes signature,
                final HashObject hashObject) {
            $unknownFields = null;
            this.type = type;
            this.length = length;
            this.checksum = checksum;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.hashObject = hashObject;
        }

        /**
         * Create a new Builder, starting from the given field values.
         *
         * @param type signature type or its proto ordinal
         * @param length length of signature
         * @param checksum checksum
         * @param signature the signature, {@code null} becomes empty bytes
         * @param hashObject the hash object
         */
        public Builder(
                final Object type,
                final int length,
                final int checksum,
                final Bytes signature,
                final HashObject hashObject) {
            $unknownFields = null;
            this.type = type;
            this.length = length;
            this.checksum = checksum;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.hashObject = hashObject;
        }

        /**
         * Create a new Builder, starting from the given field values and unknown fields.
         */
        public Builder(
                final SignatureType type,
                final int length,
                final int checksum,
                final Bytes signature,
                final HashObject hashObject,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.type = type;
            this.length = length;
            this.checksum = checksum;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.hashObject = hashObject;
        }

        /**
         * Create a new Builder, starting from the given field values and unknown fields.
         */
        public Builder(
                final Object type,
                final int length,
                final int checksum,
                final Bytes signature,
                final HashObject hashObject,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.type = type;
            this.length = length;
            this.checksum = checksum;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.hashObject = hashObject;
        }

        /**
         * Build a {@link SignatureObject} from data configured in this builder.
         */
        public SignatureObject build() {
            return new SignatureObject(type, length, checksum, signature, hashObject, $unknownFields);
        }

        /**
         * Configure a builder for the field {@code type}. If the field was already present,
         * its value is replaced.
         *
         * <p>signature type
         *
         * @param type value to set
         * @return this builder for use in a chained expression
         */
        public Builder type(final SignatureType type) {
            // This replaces any Integer ordinal with the enum value. A null stored here makes
            // type() report SIGNATURE_TYPE_UNKNOWN and makes typeProtoOrdinal throw.
            this.type = type;
            return this;
        }

        /**
         * Configure a builder for the field {@code length}. If the field was already present,
         * its value is replaced.
         *
         * <p>length of signature
         *
         * @param length value to set
         * @return this builder for use in a chained expression
         */
        public Builder length(final int length) {
            this.length = length;
            return this;
        }

        /**
         * Configure a builder for the field {@code checksum}. If the field was already present,
         * its value is replaced.
         *
         * @param checksum value to set
         * @return this builder for use in a chained expression
         */
        public Builder checksum(final int checksum) {
            this.checksum = checksum;
            return this;
        }

        /**
         * Configure a builder for the field {@code signature}. If the field was already present,
         * its value is replaced. {@code null} becomes empty bytes.
         *
         * <p>signature
         *
         * @param signature value to set
         * @return this builder for use in a chained expression
         */
        public Builder signature(@NonNull final Bytes signature) {
            // Null still becomes Bytes.EMPTY despite the annotation, keeping the never-null rule.
            this.signature = signature != null ? signature : Bytes.EMPTY;
            return this;
        }

        /**
         * Configure a builder for the field {@code hashObject}. If the field was already present,
         * its value is replaced.
         *
         * <p>hash Object
         *
         * @param hashObject value to set
         * @return this builder for use in a chained expression
         */
        public Builder hashObject(@Nullable final HashObject hashObject) {
            this.hashObject = hashObject;
            return this;
        }

        /**
         * Set the field {@code hashObject} to the result of building the given builder.
         *
         * <p>hash Object
         *
         * @param builder builder of the value to set
         * @return this builder for use in a chained expression
         */
        public Builder hashObject(final HashObject.Builder builder) {
            // The given builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            hashObject = builder.build();
            return this;
        }

        public SignatureType type() {
            return SignatureType.fromObject(type);
        }

        public int typeProtoOrdinal() {
            return SignatureType.toProtoOrdinal(type);
        }

        public int length() {
            return length;
        }

        public int checksum() {
            return checksum;
        }

        public Bytes signature() {
            return signature;
        }

        public HashObject hashObject() {
            return hashObject;
        }
    }
}
