package com.evnovia.hapi.services.auxiliary.tss;

import com.evnovia.hapi.services.auxiliary.tss.codec.TssEncryptionKeyTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.tss.codec.TssEncryptionKeyTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.tss.schema.TssEncryptionKeyTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A transaction body carrying a public TSS encryption key.
 */
public final class TssEncryptionKeyTransactionBody {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TssEncryptionKeyTransactionBody> PROTOBUF = new TssEncryptionKeyTransactionBodyProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TssEncryptionKeyTransactionBody> JSON = new TssEncryptionKeyTransactionBodyJsonCodec();
    /**
     * Default instance
     */
    public static final TssEncryptionKeyTransactionBody DEFAULT = newBuilder().build();
    /**
     * The public TSS encryption key
     */
    @NonNull
    private final Bytes publicTssEncryptionKey;
    /**
     * Backing field for the hash code for this object
     */
    private int $hashCode = -1;
    /**
     * Backing field for {@link #protobufSize()} method
     */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance
     *
     * @param publicTssEncryptionKey the public TSS encryption key, null is treated as empty
     */
    public TssEncryptionKeyTransactionBody(final Bytes publicTssEncryptionKey) {
        this(publicTssEncryptionKey, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TssEncryptionKeyTransactionBody(final Bytes publicTssEncryptionKey, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null key is stored as Bytes.EMPTY, so this field is never null after construction. An
        // instance built with null therefore equals, and hashes like, one built with an empty key.
        this.publicTssEncryptionKey = publicTssEncryptionKey != null ? publicTssEncryptionKey : Bytes.EMPTY;
    }

    /**
     * @return the public TSS encryption key
     */
    public Bytes publicTssEncryptionKey() {
        return publicTssEncryptionKey;
    }

    // =================================================================================================================
    // Builder Methods

    /**
     * Create a new Builder by copying the fields in this object into a new Builder.
     *
     * @return the builder
     */
    public TssEncryptionKeyTransactionBody.Builder copyBuilder() {
        // The builder receives the same Bytes reference this object holds, not a new buffer.
        return new TssEncryptionKeyTransactionBody.Builder(publicTssEncryptionKey);
    }

    // =================================================================================================================
    // Standard Methods

    /**
     * Gets the unknown fields from parsing this {@code TssEncryptionKeyTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Calculates how many bytes the object would take in protobuf binary format.
     * The result is cached.
     *
     * @return size in bytes
     */
    public int protobufSize() {
        // -1 marks a size not yet computed, since a byte count is never negative. The field is
        // final, so the cached value stays valid for the object's life. Two threads making the
        // first call at once may both compute it, but they store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(TssEncryptionKeyTransactionBodySchema.PUBLIC_TSS_ENCRYPTION_KEY, publicTssEncryptionKey,true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override toString to give more useful text
     */
    @Override
    public String toString() {
        return "TssEncryptionKeyTransactionBody["+
                "publicTssEncryptionKey="+publicTssEncryptionKey+ ']';
    }

    /**
     * Override equals for more control over comparison
     */
    @Override
    public boolean equals(final Object that) {
        // Exact class comparison instead of instanceof; because the class is final the two checks
        // agree.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TssEncryptionKeyTransactionBody thatObj = (TssEncryptionKeyTransactionBody) that;
        if (this.publicTssEncryptionKey == null && thatObj.publicTssEncryptionKey != null) {
            return false;
        } else {
            if (this.publicTssEncryptionKey != null
                    && !this.publicTssEncryptionKey.equals(thatObj.publicTssEncryptionKey)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Override hashCode for better performance
     */
    @Override
    public int hashCode() {
        // -1 doubles as the "not computed" marker, so an object whose mixed hash happens to be -1
        // recomputes it on every call, getting the same answer each time.
        if ($hashCode == -1) {
            int result = 1;
            // A key equal to the default empty key adds nothing, so DEFAULT and any instance with
            // an empty key start mixing from result 1. With a key whose hash is h, result becomes
            // 31 * 1 + h = 31 + h.
            if (publicTssEncryptionKey != null && !publicTssEncryptionKey.equals(DEFAULT.publicTssEncryptionKey)) {
                result = 31 * result + publicTssEncryptionKey.hashCode();
            }
            // spread out the bits of hash
            long hashCode = result;
            // The mixing runs on a long so bits pushed above bit 31 by the left shifts come back
            // down through the later unsigned right shifts; the final cast keeps only the low 32
            // bits.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Create a new Builder
     *
     * @return the builder
     */
    public static TssEncryptionKeyTransactionBody.Builder newBuilder() {
        return new TssEncryptionKeyTransactionBody.Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where performance is not critical.
     */
    public static final class Builder {

        /**
         * The public TSS encryption key
         */
        @NonNull
        private Bytes publicTssEncryptionKey = Bytes.EMPTY;

        /**
         * Create an empty builder
         */
        public Builder() {
        }

        /**
         * Create a builder by copying values from individual values
         *
         * @param publicTssEncryptionKey value for field
         */
        public Builder(final Bytes publicTssEncryptionKey) {
            this.publicTssEncryptionKey = publicTssEncryptionKey != null ? publicTssEncryptionKey : Bytes.EMPTY;
        }

        /**
         * Create a new instance from this builder
         *
         * @return new instance
         */
        public TssEncryptionKeyTransactionBody build() {
            return new TssEncryptionKeyTransactionBody(publicTssEncryptionKey);
        }

        /**
         * The public TSS encryption key
         *
         * @param publicTssEncryptionKey new value for field
         * @return builder to continue using
         */
        public TssEncryptionKeyTransactionBody.Builder publicTssEncryptionKey(@NonNull Bytes publicTssEncryptionKey) {
            // The parameter is annotated non-null, yet null is still accepted here and turned into
            // Bytes.EMPTY, matching the constructor.
            this.publicTssEncryptionKey = publicTssEncryptionKey != null ? publicTssEncryptionKey : Bytes.EMPTY;
            return this;
        }
    }
}
