/*
 * Immutable record describing one signature: its algorithm type, two ints named length and
 * checksum, the signature bytes and an optional hash object, with protobuf and JSON codec
 * constants. Only hashObject is nullable, so it alone gets has, OrElse, OrThrow and if accessors;
 * the other components are read through the plain record accessors. Builders start from fixed
 * defaults, and copyBuilder seeds one from an existing record.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SignatureObjectJsonCodec;
import com.evnovia.hapi.streams.codec.SignatureObjectProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record SignatureObject(
    SignatureType type,
    int length,
    int checksum,
    Bytes signature,
    @Nullable HashObject hashObject
) {
    public static final Codec<SignatureObject> PROTOBUF = new SignatureObjectProtoCodec();
    public static final JsonCodec<SignatureObject> JSON = new SignatureObjectJsonCodec();
    /**
     * Takes the builder defaults: type SIGNATURE_TYPE_UNKNOWN, length and checksum 0, empty
     * signature bytes and a null hash object.
     */
    public static final SignatureObject DEFAULT = newBuilder().build();

    public boolean hasHashObject() {
        return hashObject != null;
    }

    public HashObject hashObjectOrElse(@NonNull final HashObject def) {
        return hasHashObject() ? hashObject : def;
    }

    @NonNull
    public HashObject hashObjectOrThrow() {
        return Objects.requireNonNull(hashObject, "Field hashObject is null");
    }

    public void ifHashObject(@NonNull final Consumer<HashObject> action) {
        if (hasHashObject()) {
            action.accept(hashObject);
        }
    }

    /**
     * Hands all five current values to the builder's full constructor in declaration order.
     * Swapping two arguments of the same type, such as length and checksum, would still compile
     * but would mix the values up.
     */
    public Builder copyBuilder() {
        return new Builder(
            type,
            length,
            checksum,
            signature,
            hashObject
        );
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * values()[0] is the first declared constant, SIGNATURE_TYPE_UNKNOWN, so reordering
         * SignatureType changes this default.
         */
        private SignatureType type = SignatureType.values()[0];
        private int length = 0;
        private int checksum = 0;
        /**
         * Bytes.EMPTY rather than null keeps signature non-null unless a caller passes null
         * explicitly.
         */
        private Bytes signature = Bytes.EMPTY;
        private HashObject hashObject = null;

        public Builder() {
        }

        public Builder(final SignatureType type, final int length, final int checksum, final Bytes signature,
                final HashObject hashObject) {
            this.type = type;
            this.length = length;
            this.checksum = checksum;
            this.signature = signature;
            this.hashObject = hashObject;
        }

        public SignatureObject build() {
            return new SignatureObject(
                type,
                length,
                checksum,
                signature,
                hashObject
            );
        }

        public Builder type(final SignatureType val) {
            type = val;
            return this;
        }

        public Builder length(final int val) {
            length = val;
            return this;
        }

        public Builder checksum(final int val) {
            checksum = val;
            return this;
        }

        public Builder signature(final Bytes val) {
            signature = val;
            return this;
        }

        public Builder hashObject(final HashObject val) {
            hashObject = val;
            return this;
        }

        public Builder hashObject(final HashObject.Builder builder) {
            hashObject = builder.build();
            return this;
        }
    }
}
