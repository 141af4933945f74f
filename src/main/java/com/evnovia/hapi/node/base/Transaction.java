package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TransactionJsonCodec;
import com.evnovia.hapi.node.base.codec.TransactionProtoCodec;
import com.evnovia.hapi.node.base.schema.TransactionSchema;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.pbj.runtime.Codec;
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
 * A transaction, holding its body, signatures and serialized bytes.
 */
public final class Transaction {
    /** Constant codec for this class */
    public static final Codec<Transaction> PROTOBUF = new TransactionProtoCodec();

    /** Constant JSON codec for this class */
    public static final JsonCodec<Transaction> JSON = new TransactionJsonCodec();

    /** Constant DEFAULT instance of this class */
    public static final Transaction DEFAULT = newBuilder().build();

    /**
     * A signature block and the serialized body of the transaction to be signed.
     */
    @NonNull
    private final Bytes signedTransactionBytes;
    /**
     * The transaction body details.
     */
    @Nullable
    private final TransactionBody body;
    /**
     * A set of signatures.
     */
    @Nullable
    private final SignatureList sigs;
    /**
     * A map of signatures.
     */
    @Nullable
    private final SignatureMap sigMap;
    /**
     * The serialized body of the transaction to be signed.
     */
    @NonNull
    private final Bytes bodyBytes;

    // Custom cache for hash code.
    private int $hashCode = -1;

    // Custom cache for pbj serialized object size.
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a Transaction, and initialize all fields.
     * @param body See {@link #body}
     * @param sigs See {@link #sigs}
     * @param sigMap See {@link #sigMap}
     * @param bodyBytes See {@link #bodyBytes}
     * @param signedTransactionBytes See {@link #signedTransactionBytes}
     */
    public Transaction(
            final TransactionBody body,
            final SignatureList sigs,
            final SignatureMap sigMap,
            final Bytes bodyBytes,
            final Bytes signedTransactionBytes) {
        this(body, sigs, sigMap, bodyBytes, signedTransactionBytes, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public Transaction(
            final TransactionBody body,
            final SignatureList sigs,
            final SignatureMap sigMap,
            final Bytes bodyBytes,
            final Bytes signedTransactionBytes,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.body = body;
        this.sigs = sigs;
        this.sigMap = sigMap;
        // Null bytes become Bytes.EMPTY, so a missing value and an empty one build equal objects
        // with the same hash and size. The three message fields keep null, which marks them as
        // absent.
        this.bodyBytes = bodyBytes != null ? bodyBytes : Bytes.EMPTY;
        this.signedTransactionBytes = signedTransactionBytes != null ? signedTransactionBytes : Bytes.EMPTY;
    }

    /**
     * Get body. See {@link #body}.
     * @return value for body
     */
    public TransactionBody body() {
        return body;
    }

    /**
     * Get sigs. See {@link #sigs}.
     * @return value for sigs
     */
    public SignatureList sigs() {
        return sigs;
    }

    /**
     * Get sigMap. See {@link #sigMap}.
     * @return value for sigMap
     */
    public SignatureMap sigMap() {
        return sigMap;
    }

    /**
     * Get bodyBytes. See {@link #bodyBytes}.
     * @return value for bodyBytes
     */
    public Bytes bodyBytes() {
        return bodyBytes;
    }

    /**
     * Get signedTransactionBytes. See {@link #signedTransactionBytes}.
     * @return value for signedTransactionBytes
     */
    public Bytes signedTransactionBytes() {
        return signedTransactionBytes;
    }

    /**
     * Gets the unknown fields from parsing this {@code Transaction}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of the protobuf encoding. It is computed once and cached, and -1
     * means not yet computed, since no real size is negative. The fields are final, so the cached
     * value always matches what would be computed again.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionSchema.BODY, body, TransactionBody.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionSchema.SIGS, sigs, SignatureList.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionSchema.SIG_MAP, sigMap, SignatureMap.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(
                    TransactionSchema.BODY_BYTES, bodyBytes, true);
            _size += ProtoWriterTools.sizeOfBytes(
                    TransactionSchema.SIGNED_TRANSACTION_BYTES,
                    signedTransactionBytes,
                    true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /** Computes the hash code for the object  */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. All fields are final, so a computed value stays
        // valid for the life of the object. Concurrent callers may each compute it, but they all
        // store the same number.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the value in DEFAULT are skipped and add nothing to the hash, so an
            // object whose fields all match DEFAULT hashes the same as DEFAULT. equals compares
            // the same five fields, so equal objects still get equal hashes. With only body set,
            // and body hashing to h, result is 31 * 1 + h = 31 + h before mixing.
            if (body != null && !body.equals(DEFAULT.body)) {
                result = 31 * result + body.hashCode();
            }
            if (sigs != null && !sigs.equals(DEFAULT.sigs)) {
                result = 31 * result + sigs.hashCode();
            }
            if (sigMap != null && !sigMap.equals(DEFAULT.sigMap)) {
                result = 31 * result + sigMap.hashCode();
            }
            if (bodyBytes != null && !bodyBytes.equals(DEFAULT.bodyBytes)) {
                result = 31 * result + bodyBytes.hashCode();
            }
            if (signedTransactionBytes != null && !signedTransactionBytes.equals(DEFAULT.signedTransactionBytes)) {
                result = 31 * result + signedTransactionBytes.hashCode();
            }
            // The shift-and-add and shift-and-xor rounds spread the bits of result across the long
            // before it is cut back to int. Inputs that differ only in a few low bits therefore
            // end far apart. Changing any round changes every stored or compared hash value.
            long hashCode = (long) result;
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

    /**
     * Transaction Object equality
     * @param that The other Transaction to compare to
     * @return true if the requested object is equal to this one
     */
    @Override
    public boolean equals(final Object that) {
        // Any other class, and null, is never equal.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final Transaction thatObj = (Transaction) that;
        // A null field equals only a null field; otherwise the field's own equals decides. All
        // five fields must match, the same fields hashCode reads.
        if (body == null && thatObj.body != null) {
            return false;
        } else if (body != null && !body.equals(thatObj.body)) {
            return false;
        }
        if (sigs == null && thatObj.sigs != null) {
            return false;
        } else if (sigs != null && !sigs.equals(thatObj.sigs)) {
            return false;
        }
        if (sigMap == null && thatObj.sigMap != null) {
            return false;
        } else if (sigMap != null && !sigMap.equals(thatObj.sigMap)) {
            return false;
        }
        if (bodyBytes == null && thatObj.bodyBytes != null) {
            return false;
        } else if (bodyBytes != null && !bodyBytes.equals(thatObj.bodyBytes)) {
            return false;
        }
        if (signedTransactionBytes == null && thatObj.signedTransactionBytes != null) {
            return false;
        } else if (signedTransactionBytes != null && !signedTransactionBytes.equals(thatObj.signedTransactionBytes)) {
            return false;
        }
        return true;
    }

    /**
     * Converts an object of type Transaction to a String.
     * @return The String representation of the Transaction
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Transaction[");
        sb.append("body=").append(body);
        sb.append(", sigs=").append(sigs);
        sb.append(", sigMap=").append(sigMap);
        sb.append(", bodyBytes=").append(bodyBytes);
        sb.append(", signedTransactionBytes=").append(signedTransactionBytes);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Convenience method to check if the field body has non-default value.
     * @return true if the field has non-default value
     */
    public boolean hasBody() {
        // Only null counts as absent. A body that equals an empty TransactionBody is still
        // reported as present.
        return body != null;
    }

    /**
     * Convenience method to get the body if it has been set. If it wasn't set, provide the default value.
     * @param defaultValue a default value to return, if this field is not set
     * @return the value of the field, or the default value, if this field was not set
     */
    public TransactionBody bodyOrElse(@NonNull TransactionBody defaultValue) {
        return hasBody() ? body : defaultValue;
    }

    /**
     * Convenience method to get the body if it has been set. Throws if it wasn't set.
     * @return the value of the field body
     * @throws NullPointerException if body is null
     */
    @NonNull
    public TransactionBody bodyOrThrow() {
        return Objects.requireNonNull(body, "Field body is null");
    }

    /**
     * Execute an action with the object if it present. Nothing is done if it is absent.
     * @param ifPresent a function to apply to the field, if present.
     */
    public void ifBody(@NonNull Consumer<TransactionBody> ifPresent) {
        if (hasBody()) {
            ifPresent.accept(body);
        }
    }

    /**
     * Convenience method to check if the field sigs has non-default value.
     * @return true if the field has non-default value
     */
    public boolean hasSigs() {
        return sigs != null;
    }

    /**
     * Convenience method to get the sigs if it has been set. If it wasn't set, provide the default value.
     * @param defaultValue a default value to return, if this field is not set
     * @return the value of the field, or the default value, if this field was not set
     */
    public SignatureList sigsOrElse(@NonNull SignatureList defaultValue) {
        return hasSigs() ? sigs : defaultValue;
    }

    /**
     * Convenience method to get the sigs if it has been set. Throws if it wasn't set.
     * @return the value of the field sigs
     * @throws NullPointerException if sigs is null
     */
    @NonNull
    public SignatureList sigsOrThrow() {
        return Objects.requireNonNull(sigs, "Field sigs is null");
    }

    /**
     * Execute an action with the object if it present. Nothing is done if it is absent.
     * @param ifPresent a function to apply to the field, if present.
     */
    public void ifSigs(@NonNull Consumer<SignatureList> ifPresent) {
        if (hasSigs()) {
            ifPresent.accept(sigs);
        }
    }

    /**
     * Convenience method to check if the field sigMap has non-default value.
     * @return true if the field has non-default value
     */
    public boolean hasSigMap() {
        return sigMap != null;
    }

    /**
     * Convenience method to get the sigMap if it has been set. If it wasn't set, provide the default value.
     * @param defaultValue a default value to return, if this field is not set
     * @return the value of the field, or the default value, if this field was not set
     */
    public SignatureMap sigMapOrElse(@NonNull SignatureMap defaultValue) {
        return hasSigMap() ? sigMap : defaultValue;
    }

    /**
     * Convenience method to get the sigMap if it has been set. Throws if it wasn't set.
     * @return the value of the field sigMap
     * @throws NullPointerException if sigMap is null
     */
    @NonNull
    public SignatureMap sigMapOrThrow() {
        return Objects.requireNonNull(sigMap, "Field sigMap is null");
    }

    /**
     * Execute an action with the object if it present. Nothing is done if it is absent.
     * @param ifPresent a function to apply to the field, if present.
     */
    public void ifSigMap(@NonNull Consumer<SignatureMap> ifPresent) {
        if (hasSigMap()) {
            ifPresent.accept(sigMap);
        }
    }

    /**
     * Return a builder initialized from values in this object.
     * @return a builder initialized with values from this object.
     */
    public Builder copyBuilder() {
        // The builder gets the same references. Its setters replace fields rather than change
        // them, so building from it never alters this object.
        return new Builder(body, sigs, sigMap, bodyBytes, signedTransactionBytes);
    }

    /**
     * Create a new Builder, ready to create a Transaction.
     * @return a new Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * These defaults match how the constructor treats null: messages absent, bytes empty. A
         * fresh builder therefore builds an object equal to DEFAULT.
         */
        @Nullable
        private TransactionBody body = null;
        @Nullable
        private SignatureList sigs = null;
        @Nullable
        private SignatureMap sigMap = null;
        @NonNull
        private Bytes bodyBytes = Bytes.EMPTY;
        @NonNull
        private Bytes signedTransactionBytes = Bytes.EMPTY;

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Create a Builder, and populate all fields on this builder.
         *
         * @param body See {@link #body}
         * @param sigs See {@link #sigs}
         * @param sigMap See {@link #sigMap}
         * @param bodyBytes See {@link #bodyBytes}
         * @param signedTransactionBytes See {@link #signedTransactionBytes}
         */
        public Builder(
                final TransactionBody body,
                final SignatureList sigs,
                final SignatureMap sigMap,
                final Bytes bodyBytes,
                final Bytes signedTransactionBytes) {
            this.body = body;
            this.sigs = sigs;
            this.sigMap = sigMap;
            this.bodyBytes = bodyBytes != null ? bodyBytes : Bytes.EMPTY;
            this.signedTransactionBytes = signedTransactionBytes != null ? signedTransactionBytes : Bytes.EMPTY;
        }

        /**
         * Build a Transaction from fields in this builder.
         *
         * @return a fully initialized Transaction
         */
        public Transaction build() {
            // Each call makes a new instance, so one builder can produce several objects. Later
            // setter calls do not reach objects already built.
            return new Transaction(body, sigs, sigMap, bodyBytes, signedTransactionBytes);
        }

        /**
         * Set the value for the body field in the builder.
         * @param body field value
         * @return this builder
         */
        public Builder body(@Nullable TransactionBody body) {
            this.body = body;
            return this;
        }

        /**
         * Set the value for the body field in the builder.
         * @param builder field value
         * @return this builder
         */
        public Builder body(TransactionBody.Builder builder) {
            // The nested builder is built at once, so changes made to it after this call are not
            // picked up.
            this.body = builder.build();
            return this;
        }

        /**
         * Set the value for the sigs field in the builder.
         * @param sigs field value
         * @return this builder
         */
        public Builder sigs(@Nullable SignatureList sigs) {
            this.sigs = sigs;
            return this;
        }

        /**
         * Set the value for the sigs field in the builder.
         * @param builder field value
         * @return this builder
         */
        public Builder sigs(SignatureList.Builder builder) {
            // The nested builder is built at once, so changes made to it after this call are not
            // picked up.
            this.sigs = builder.build();
            return this;
        }

        /**
         * Set the value for the sigMap field in the builder.
         * @param sigMap field value
         * @return this builder
         */
        public Builder sigMap(@Nullable SignatureMap sigMap) {
            this.sigMap = sigMap;
            return this;
        }

        /**
         * Set the value for the sigMap field in the builder.
         * @param builder field value
         * @return this builder
         */
        public Builder sigMap(SignatureMap.Builder builder) {
            // The nested builder is built at once, so changes made to it after this call are not
            // picked up.
            this.sigMap = builder.build();
            return this;
        }

        /**
         * Set the value for the bodyBytes field in the builder.
         * @param bodyBytes field value
         * @return this builder
         */
        public Builder bodyBytes(@NonNull Bytes bodyBytes) {
            // Null is mapped to Bytes.EMPTY in spite of the annotation, matching the constructor,
            // so this field is never null.
            this.bodyBytes = bodyBytes != null ? bodyBytes : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value for the signedTransactionBytes field in the builder.
         * @param signedTransactionBytes field value
         * @return this builder
         */
        public Builder signedTransactionBytes(@NonNull Bytes signedTransactionBytes) {
            // Null is mapped to Bytes.EMPTY here as well, so a built object never holds null
            // bytes.
            this.signedTransactionBytes = signedTransactionBytes != null ? signedTransactionBytes : Bytes.EMPTY;
            return this;
        }
    }
}
