/*
 * Immutable value holding a signature's type, length, checksum and signature bytes plus an
 * optional HashObject, with shared protobuf and JSON codecs. The bytes are never null, because
 * both the constructor and the Builder replace null with Bytes.EMPTY; type and hashObject may be
 * null. protobufSize sums the encoded size of each field, and hashCode mixes every field that
 * differs from DEFAULT. Each caches its result on the first call. The nested Builder starts from
 * the same defaults as DEFAULT, and copyBuilder seeds one from an existing instance.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SignatureObjectJsonCodec;
import com.evnovia.hapi.streams.codec.SignatureObjectProtoCodec;
import com.evnovia.hapi.streams.schema.SignatureObjectSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * This object holds a signature and states its type, length, checksum and hash object.
 */
public final class SignatureObject {
    public static final Codec<SignatureObject> PROTOBUF = new SignatureObjectProtoCodec();

    public static final JsonCodec<SignatureObject> JSON = new SignatureObjectJsonCodec();

    /**
     * Holds the SignatureType with protobuf ordinal 0, length and checksum 0, empty bytes and no
     * hashObject.
     */
    public static final SignatureObject DEFAULT = newBuilder().build();

    private final SignatureType type;
    private final int length;
    private final int checksum;
    @NonNull
    private final Bytes signature;
    private final HashObject hashObject;
    private int $hashCode = -1;
    /**
     * -1 marks a value that has not been computed; the caches are never reset.
     */
    private int $protobufEncodedSize = -1;

    public SignatureObject(
            final SignatureType type,
            final int length,
            final int checksum,
            final Bytes signature,
            final HashObject hashObject) {
        this.type = type;
        this.length = length;
        this.checksum = checksum;
        // Null bytes become Bytes.EMPTY, so signature() never returns null.
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.hashObject = hashObject;
    }

    public SignatureType type() {
        return type;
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
     * Sums the sizes of the enum, the two integers, the bytes and the nested hashObject message,
     * each computed by ProtoWriterTools for its schema field, then caches the total; hashObject is
     * sized with HashObject.PROTOBUF.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(SignatureObjectSchema.TYPE, this.type);
            _size += ProtoWriterTools.sizeOfInteger(SignatureObjectSchema.LENGTH, this.length, true);
            _size += ProtoWriterTools.sizeOfInteger(SignatureObjectSchema.CHECKSUM, this.checksum, true);
            _size += ProtoWriterTools.sizeOfBytes(SignatureObjectSchema.SIGNATURE, this.signature, true);
            _size +=
                    ProtoWriterTools.sizeOfMessage(
                            SignatureObjectSchema.HASH_OBJECT, this.hashObject, HashObject.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // The type contributes its protoOrdinal; a type equal to DEFAULT's adds nothing.
            if (type != null && !type.equals(DEFAULT.type)) {
                result = 31 * result + Integer.hashCode(type.protoOrdinal());
            }
            // Zero length and checksum are skipped. For example, the default type, length 64,
            // checksum 0, empty bytes and no hashObject give result 31 * 1 + 64 = 95 before
            // mixing.
            if (length != DEFAULT.length) {
                result = 31 * result + Integer.hashCode(length);
            }
            if (checksum != DEFAULT.checksum) {
                result = 31 * result + Integer.hashCode(checksum);
            }
            // DEFAULT.signature is Bytes.EMPTY, so empty bytes add nothing and any other bytes
            // fold in their hash code.
            if (signature != null && !signature.equals(DEFAULT.signature)) {
                result = 31 * result + signature.hashCode();
            }
            if (hashObject != null && !hashObject.equals(DEFAULT.hashObject)) {
                result = 31 * result + hashObject.hashCode();
            }
            // Shift-add and shift-xor rounds spread the bits across a long, and the cast keeps the
            // low 32 bits; a final value of -1 is never cached and is recomputed on each call.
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
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        SignatureObject thatObj = (SignatureObject) that;
        // Length and checksum are compared as ints, and the other fields through their own equals,
        // with two nulls counted as equal.
        if (type == null && thatObj.type != null) {
            return false;
        }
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
        return true;
    }

    @Override
    public String toString() {
        return "SignatureObject["
                + "type="
                + type
                + ", "
                + "length="
                + length
                + ", "
                + "checksum="
                + checksum
                + ", "
                + "signature="
                + signature
                + ", "
                + "hashObject="
                + hashObject
                + ']';
    }

    public boolean hasHashObject() {
        return hashObject != null;
    }

    /**
     * Falls back to defaultValue only when hashObject is null.
     */
    public HashObject hashObjectOrElse(@NonNull final HashObject defaultValue) {
        return hasHashObject() ? hashObject : defaultValue;
    }

    @NonNull
    public HashObject hashObjectOrThrow() {
        // Throws NullPointerException carrying the given message when no hashObject is set.
        return Objects.requireNonNull(hashObject, "Field hashObject is null");
    }

    public void ifHashObject(@NonNull final Consumer<HashObject> ifPresent) {
        if (hasHashObject()) {
            ifPresent.accept(hashObject);
        }
    }

    public Builder copyBuilder() {
        // Passes all five current values, and the Builder constructor again turns null bytes into
        // Bytes.EMPTY.
        return new Builder(type, length, checksum, signature, hashObject);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Starts from the SignatureType whose protobuf ordinal is 0, which matches DEFAULT.type.
         */
        private SignatureType type = SignatureType.fromProtobufOrdinal(0);
        private int length = 0;
        private int checksum = 0;
        @NonNull
        private Bytes signature = Bytes.EMPTY;
        private @Nullable HashObject hashObject = null;

        public Builder() {}

        public Builder(
                final SignatureType type,
                final int length,
                final int checksum,
                final Bytes signature,
                final HashObject hashObject) {
            this.type = type;
            this.length = length;
            this.checksum = checksum;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.hashObject = hashObject;
        }

        public SignatureObject build() {
            return new SignatureObject(type, length, checksum, signature, hashObject);
        }

        public Builder type(final SignatureType type) {
            // Accepts null; equals and hashCode both handle a null type.
            this.type = type;
            return this;
        }

        public Builder length(final int length) {
            this.length = length;
            return this;
        }

        public Builder checksum(final int checksum) {
            this.checksum = checksum;
            return this;
        }

        public Builder signature(@NonNull final Bytes signature) {
            // A null argument still becomes Bytes.EMPTY despite the NonNull annotation, which
            // keeps the never-null rule for built instances.
            this.signature = signature != null ? signature : Bytes.EMPTY;
            return this;
        }

        public Builder hashObject(@Nullable final HashObject hashObject) {
            this.hashObject = hashObject;
            return this;
        }

        public Builder hashObject(final HashObject.Builder builder) {
            // The given builder is built immediately, so later edits to it are not seen; a null
            // builder throws NullPointerException.
            this.hashObject = builder.build();
            return this;
        }
    }
}
