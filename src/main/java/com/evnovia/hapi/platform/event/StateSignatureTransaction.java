package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.schema.StateSignatureTransactionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * See StateSignatureTransaction.proto
 * </p>
 * <p>
 * A transaction that contains a system-generated signature over the
 * entire state that existed at a specific "round", together witht the
 * hash of that state (generated deterministically on every node, but
 * attended by and timestamped by consensus to place it in context.)
 * </p>
 */
public final class StateSignatureTransaction {
    /** Codec for reading and writing this message in protobuf format */
    public static final Codec<StateSignatureTransaction> PROTOBUF = new com.evnovia.hapi.platform.event.codec.StateSignatureTransactionProtoCodec();
    /** Codec for reading and writing this message in JSON format */
    public static final JsonCodec<StateSignatureTransaction> JSON = new com.evnovia.hapi.platform.event.codec.StateSignatureTransactionJsonCodec();
    /**
     * Use this for default value of this message.
     */
    public static final StateSignatureTransaction DEFAULT = newBuilder().build();
    /**
     * <p>
     * This is the round at which the state was hashed, and the signature
     * is valid. It is _possible_ that a new signature from this account,
     * for this round, exists in the freeze, subsequent to this signature.
     * That may occur, with a well-formed system, only when the node
     * produces the _same_ state hash for two rounds or more in a row.
     * </p>
     * <p>
     * This is the "round number"
     * </p>
     */
    private final long round;
    /**
     * <p>
     * This signature is the producer's signature over this round's
     * hash value.
     * </p>
     */
    private final @NonNull Bytes signature;
    /**
     * <p>
     * This byte buffer content is the hash of the state genereated during
     * the round specified.
     * </p>
     */
    private final @NonNull Bytes hash;
    // Hidden field to cache hashCode
    private int $hashCode = -1;
    // Hidden field to cache protobuf encoded size
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;
    /**
     * Create a new instance of this message, normally only called from the Builder or a Codec. This constructor is
     * intended for use by parsers and other internal methods.
     *
     * @param round This is the round number
     * @param signature This parameter is optional (will default to Bytes.EMPTY)
     * @param hash This parameter is optional (will default to Bytes.EMPTY)
     */
    public StateSignatureTransaction(
            final long round, @NonNull final Bytes signature, @NonNull final Bytes hash) {
        this(round, signature, hash, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public StateSignatureTransaction(
            final long round, @NonNull final Bytes signature, @NonNull final Bytes hash,
            final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // round accepts any long, including negatives and zero. Zero is also the default.
        this.round = round;
        // Null signature and hash become Bytes.EMPTY, so their accessors never return null.
        if (signature == null) {
            this.signature = Bytes.EMPTY;
        } else {
            this.signature = signature;
        }
        if (hash == null) {
            this.hash = Bytes.EMPTY;
        } else {
            this.hash = hash;
        }
    }

    /**
     * Return field round. This is the round at which the state was hashed, and the signature is valid. It is _possible_
     * that a new signature from this account, for this round, exists in the freeze, subsequent to this signature. That
     * may occur, with a well-formed system, only when the node produces the _same_ state hash for two rounds or more in
     * a row. This is the "round number" assigned the value 0L if omitted.
     */
    public long round() {
        return round;
    }

    /**
     * Return field signature. This signature is the producer's signature over this round's hash value. assigned the
     * value Bytes.EMPTY if omitted.
     */
    public Bytes signature() {
        return signature;
    }

    /**
     * Return field hash. This byte buffer content is the hash of the state genereated during the round specified.
     * assigned the value Bytes.EMPTY if omitted.
     */
    public Bytes hash() {
        return hash;
    }

    /**
     * Gets the unknown fields from parsing this {@code StateSignatureTransaction}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes this object will take when serialized to the protobuf binary format. The result is
     * computed once and cached.
     *
     * @return The number of bytes required to write this object to protobuf
     */
    public int protobufSize() {
        // -1 means "not yet computed". All fields are final, so the stored size stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The three fields are sized in field order and summed.
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(StateSignatureTransactionSchema.ROUND, round, true);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(StateSignatureTransactionSchema.SIGNATURE, signature, true);
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(StateSignatureTransactionSchema.HASH, hash, true);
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

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A round of 0, the default, adds nothing. Long.hashCode folds both 32-bit halves.
            // Example: round 5 with empty signature and hash gives result 31 * 1 + 5 = 36.
            if (round != DEFAULT.round) {
                result = 31 * result + Long.hashCode(round);
            }
            // signature and hash are skipped when they equal Bytes.EMPTY, the default, which keeps
            // the hash consistent with equals.
            if (signature != null && !signature.equals(DEFAULT.signature)) {
                result = 31 * result + signature.hashCode();
            }
            if (hash != null && !hash.equals(DEFAULT.hash)) {
                result = 31 * result + hash.hashCode();
            }
            // Same mixing as the other messages. It is done in long so high bits are folded back
            // before the cast keeps the low 32.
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
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            final StateSignatureTransaction thatObj = (StateSignatureTransaction) that;
            // round is a primitive, so it is compared by value with no null handling.
            if (this.round != thatObj.round) {
                return false;
            }
            if (this.signature == null && thatObj.signature != null) {
                return false;
            }
            if (this.signature != null && !this.signature.equals(thatObj.signature)) {
                return false;
            }
            if (this.hash == null && thatObj.hash != null) {
                return false;
            }
            if (this.hash != null && !this.hash.equals(thatObj.hash)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StateSignatureTransaction[");
        sb.append("round=").append(round).append(", ");
        sb.append("signature=").append(signature).append(", ");
        sb.append("hash=").append(hash).append(']');
        return sb.toString();
    }
    /**
     * Return a builder containing a copy of this structures data.
     *
     * @return A builder containing a copy of this structures data
     */
    public Builder copyBuilder() {
        // The builder receives the same Bytes references, not copies.
        return new Builder(round, signature, hash);
    }

    /**
     * Creates a new builder
     * @return a new instance of this builder to be configured and then built
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * These defaults match DEFAULT, so build() on a fresh builder equals it.
         */
        private long round = 0L;
        private @NonNull Bytes signature = Bytes.EMPTY;
        private @NonNull Bytes hash = Bytes.EMPTY;
        /**
         * Create an empty builder
         */
        public Builder() {}
        /**
         * Create a builder pre-populated with the given values
         * @param round the round to copy
         * @param signature the signature to copy, defaults to Bytes.EMPTY if null
         * @param hash the hash to copy, defaults to Bytes.EMPTY if null
         */
        public Builder(
                final long round, @NonNull final Bytes signature, @NonNull final Bytes hash) {
            this.round = round;
            // Same null handling as the constructor; the builder never holds a null signature or
            // hash.
            if (signature == null) {
                this.signature = Bytes.EMPTY;
            } else {
                this.signature = signature;
            }
            if (hash == null) {
                this.hash = Bytes.EMPTY;
            } else {
                this.hash = hash;
            }
        }
        /**
         * Build a StateSignatureTransaction object instance from this builder
         * @return a new built instance of this builder
         */
        public StateSignatureTransaction build() {
            return new StateSignatureTransaction(round, signature, hash);
        }
        /**
         * <p>
         * This is the round at which the state was hashed, and the signature
         * is valid. It is _possible_ that a new signature from this account,
         * for this round, exists in the freeze, subsequent to this signature.
         * That may occur, with a well-formed system, only when the node
         * produces the _same_ state hash for two rounds or more in a row.
         * </p>
         * <p>
         * This is the "round number"
         * </p>
         *
         * @param round This is the round number
         * @return the builder instance with field value updated
         */
        public Builder round(final long round) {
            this.round = round;
            return this;
        }
        /**
         * <p>
         * This signature is the producer's signature over this round's
         * hash value.
         * </p>
         *
         * @param signature This signature is the producer's signature over this round's hash value.
         * @return the builder instance with field value updated
         */
        public Builder signature(@NonNull final Bytes signature) {
            // Null becomes Bytes.EMPTY despite the @NonNull annotation, matching the constructor.
            this.signature = signature != null ? signature : Bytes.EMPTY;
            return this;
        }
        /**
         * <p>
         * This byte buffer content is the hash of the state genereated during
         * the round specified.
         * </p>
         *
         * @param hash This byte buffer content is the hash of the state genereated during the round specified.
         * @return the builder instance with field value updated
         */
        public Builder hash(@NonNull final Bytes hash) {
            // Null becomes Bytes.EMPTY, the same as the signature setter.
            this.hash = hash != null ? hash : Bytes.EMPTY;
            return this;
        }
    }
}
