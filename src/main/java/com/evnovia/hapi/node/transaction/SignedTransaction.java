package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.transaction.codec.SignedTransactionJsonCodec;
import com.evnovia.hapi.node.transaction.codec.SignedTransactionProtoCodec;
import com.evnovia.hapi.node.transaction.schema.SignedTransactionSchema;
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
 * A serialized transaction body together with the signature map signing it.
 */
public final class SignedTransaction {
    /**
     * PBJ Protobuf Codec to parse and write this object
     */
    public static final Codec<SignedTransaction> PROTOBUF = new SignedTransactionProtoCodec();

    /**
     * JSON Codec to parse and write this object.
     */
    public static final JsonCodec<SignedTransaction> JSON = new SignedTransactionJsonCodec();

    /**
     * A default instance where all fields are set to the default value for the
     * type. This may be used as a placeholder for comparison, or as a "base"
     * instance for use with modifying copies, such as via the
     * {@link #copyBuilder()} method, or as the object returned when getting
     * field values that are not set for a record.
     */
    public static final SignedTransaction DEFAULT = newBuilder().build();

    /**
     * The serialized bytes of the TransactionBody message
     */
    @NonNull
    private final Bytes bodyBytes;
    /**
     * The signatures for this transaction.
     */
    @Nullable
    private final SignatureMap sigMap;
    /**
     * Whether the signatures are over the hash of the serialized transaction message instead of the body bytes.
     */
    private final boolean useSerializedTxMessageHashAlgorithm;

    /**
     * The memorized (cached) hashCode for this object.
     */
    private int $hashCode = -1;

    /**
     * The memorized (cached) protobuf encoded size.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Construct a new <code>SignedTransaction</code> from all its required values.
     *
     * @param bodyBytes from which to construct a new record
     * @param sigMap from which to construct a new record
     */
    public SignedTransaction(
            Bytes bodyBytes,
            SignatureMap sigMap, final boolean useSerializedTxMessageHashAlgorithm) {
        this(bodyBytes, sigMap, useSerializedTxMessageHashAlgorithm, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public SignedTransaction(
            Bytes bodyBytes,
            SignatureMap sigMap, final boolean useSerializedTxMessageHashAlgorithm,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Null is replaced by Bytes.EMPTY, so bodyBytes is never null after construction. That is
        // why this field has no has/OrElse/OrThrow accessors, and why the null branches for it in
        // equals and hashCode never apply.
        this.bodyBytes = bodyBytes != null ? bodyBytes : Bytes.EMPTY;
        this.sigMap = sigMap;
        this.useSerializedTxMessageHashAlgorithm = useSerializedTxMessageHashAlgorithm;
    }

    /**
     * Gets the field 'bodyBytes'.
     * The serialized bytes of the TransactionBody message.<br/>
     * This field contains a serialized <code>TransactionBody</code>. No
     * additional wrapping is necessary for this field.
     * <p>
     * <b>This is a required field</b>; though it may contain the default value if
     * not set, storage and network bandwidth may be conserved by omitting
     * this field.
     *
     * @return the value of the field
     */
    public Bytes bodyBytes() {
        return bodyBytes;
    }

    /**
     * Gets the field 'sigMap'.
     * Collection of cryptographic signature for a Transactions.
     * <p>
     * <b>This is a required field</b>; though it may contain the default value if
     * not set, storage and network bandwidth may be conserved by omitting
     * this field.
     *
     * @return the value of the field
     */
    public SignatureMap sigMap() {
        // Null when no signature map was set.
        return sigMap;
    }

    /**
     * Whether the signatures are over the hash of the serialized transaction message instead of the body bytes.
     */
    public boolean useSerializedTxMessageHashAlgorithm() {
        return useSerializedTxMessageHashAlgorithm;
    }

    /**
     * Gets the unknown fields from parsing this {@code SignedTransaction}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that this object would require when using
     * protobuf serialization. The value is computed the first time this method
     * is called, and then memorized.
     *
     * @return The exact number of bytes required to write this object to
     *     protobuf
     */
    public int protobufSize() {
        // Cached on first use. This holds only while the Bytes content and the signature map stay
        // as they were when first measured.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Adds the tagged, length-prefixed body bytes; the signature map's message size
            // follows.
            _size += ProtoWriterTools.sizeOfBytes(SignedTransactionSchema.BODY_BYTES, bodyBytes, true);
            _size += ProtoWriterTools.sizeOfMessage(SignedTransactionSchema.SIG_MAP, sigMap, SignatureMap.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(SignedTransactionSchema.USE_SERIALIZED_TX_MESSAGE_HASH_ALGORITHM, useSerializedTxMessageHashAlgorithm, true);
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

    /**
     * Returns the integer hash code for this object. The value is computed
     * the first time this method is called, and then memorized.
     *
     * @return An integer hash code for this object
     */
    @Override
    public int hashCode() {
        // -1 means "not computed", so a hash that mixes to exactly -1 is recomputed on each call,
        // always to the same value.
        if ($hashCode == -1) {
            int result = 1;
            // A body equal to DEFAULT's Bytes.EMPTY is skipped. An instance with an empty body and
            // no sigMap therefore keeps result = 1. sigMap is null in DEFAULT, so any set map is
            // mixed in.
            if (bodyBytes != null && !bodyBytes.equals(SignedTransaction.DEFAULT.bodyBytes)) {
                result = 31 * result + bodyBytes.hashCode();
            }
            if (sigMap != null && !sigMap.equals(SignedTransaction.DEFAULT.sigMap)) {
                result = 31 * result + sigMap.hashCode();
            }
            // Scrambles the sum in 64 bits and keeps the low 32. From result = 1, the first two
            // rounds give 1073741825 and then 1073741833.
            result = 31 * result + Boolean.hashCode(useSerializedTxMessageHashAlgorithm);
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

    /**
     * Compares this object for equality with the specified object. If the
     * argument is null, or not an <code>SignedTransaction</code> then this method
     * will return <code>false</code>. Otherwise, all fields are checked for equality.
     * If all fields are equal, this method returns <code>true</code>.
     *
     * @param that the object with which to compare for equality
     * @return True if the argument represents the same data as this object
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        SignedTransaction thatObj = (SignedTransaction) that;
        // bodyBytes is never null here because of the constructor, so in practice only the Bytes
        // equals comparison decides.
        if (this.bodyBytes == null && thatObj.bodyBytes != null) {
            return false;
        } else if (this.bodyBytes != null && !this.bodyBytes.equals(thatObj.bodyBytes)) {
            return false;
        }
        // Two unset maps are equal; one unset and one set are not.
        if (this.sigMap == null && thatObj.sigMap != null) {
            return false;
        } else if (this.sigMap != null && !this.sigMap.equals(thatObj.sigMap)) {
            return false;
        }
        if (useSerializedTxMessageHashAlgorithm != thatObj.useSerializedTxMessageHashAlgorithm) {
            return false;
        }
        return true;
    }

    /**
     * Returns a "pretty" string for this object, suitable for logging or other
     * human-readable output.
     *
     * @return a "pretty" string for this object.
     */
    @Override
    public String toString() {
        return "SignedTransaction[bodyBytes=" + bodyBytes + ", sigMap=" + sigMap + ", useSerializedTxMessageHashAlgorithm=" + useSerializedTxMessageHashAlgorithm + "]";
    }

    /**
     * Determines if the field 'sigMap' has been set.
     *
     * @return true if 'sigMap' is set, false otherwise
     */
    public boolean hasSigMap() {
        return sigMap != null;
    }

    /**
     * The accessor for field 'sigMap'.
     * @param defaultValue a non-null default value to use when the field is
     *     not set
     * @return The value of the field, or the provided default when not set
     */
    public SignatureMap sigMapOrElse(@NonNull final SignatureMap defaultValue) {
        // The default is used only for a null map and is not itself checked.
        return hasSigMap() ? sigMap : defaultValue;
    }

    /**
     * The accessor for field 'sigMap'.
     * @return The value of the field, or throws a NullPointerException if the field is not set.
     * @throws java.lang.NullPointerException If the field is not set
     */
    @NonNull
    public SignatureMap sigMapOrThrow() {
        // Throws NullPointerException naming sigMap when it is unset.
        return Objects.requireNonNull(sigMap, "Field sigMap is null");
    }

    /**
     * Execute the provided action when field 'sigMap' is set.
     * @param ifPresent A non-null consumer that accepts the value when the field is set.
     */
    public void ifSigMap(@NonNull final Consumer<SignatureMap> ifPresent) {
        // The consumer runs only when a map is present.
        if (hasSigMap()) ifPresent.accept(sigMap);
    }

    /**
     * Provides a builder initialized with all the data from this object.
     *
     * @return a <strong>NEW</strong> builder initialized from this object
     */
    public Builder copyBuilder() {
        // Hands the same Bytes and SignatureMap objects to the new builder.
        return new Builder(bodyBytes, sigMap, useSerializedTxMessageHashAlgorithm);
    }

    /**
     * Provides a new builder instance, with no data copied from any other object.
     *
     * @return a builder initialized with no data by default
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable builder for creating instances of {@link SignedTransaction}.
     * Builders are not thread-safe.
     * <p>
     * A builder is used to accumulate field values for an instance, allowing
     * for different sets of fields to be set on a new instance before finally
     * building the instance. The builder can be re-used after building an
     * instance, but it is not thread safe, and does not synchronize the
     * values between the builder state and the built instances. Modifying a
     * built instance <strong>will not</strong> modify any builders used to
     * create that instance. Conversely, modifying a builder <strong>will
     * not</strong> modify any instance built with that builder.
     */
    public static final class Builder {

        /**
         * The backing data for {@link #bodyBytes()}.
         */
        @NonNull
        private Bytes bodyBytes = Bytes.EMPTY;

        /**
         * The backing data for {@link #sigMap()}.
         */
        @Nullable
        private SignatureMap sigMap = null;
        private boolean useSerializedTxMessageHashAlgorithm = false;

        /**
         * Empty ctor
         */
        public Builder() {}

        /**
         * Create a builder with all values initialized from the provided values.
         *
         * @param bodyBytes initial value for 'bodyBytes'
         * @param sigMap initial value for 'sigMap'
         */
        public Builder(Bytes bodyBytes, SignatureMap sigMap, final boolean useSerializedTxMessageHashAlgorithm) {
            // Applies the same null-to-EMPTY rule as the constructor, so a builder never holds a
            // null body.
            this.bodyBytes = bodyBytes != null ? bodyBytes : Bytes.EMPTY;
            this.sigMap = sigMap;
            this.useSerializedTxMessageHashAlgorithm = useSerializedTxMessageHashAlgorithm;
        }

        /**
         * Build a {@link SignedTransaction} object based on the data added
         * to this builder.
         *
         * @return a newly built SignedTransaction from this builder.
         */
        public SignedTransaction build() {
            return new SignedTransaction(bodyBytes, sigMap, useSerializedTxMessageHashAlgorithm);
        }

        /**
         * The serialized bytes of the TransactionBody message.<br/>
         * This field contains a serialized <code>TransactionBody</code>. No
         * additional wrapping is necessary for this field.
         * <p>
         * This field is required.
         *
         * @param bodyBytes value to set
         * @return builder
         */
        public Builder bodyBytes(@NonNull final Bytes bodyBytes) {
            // The parameter is annotated non-null, but a null still maps to Bytes.EMPTY rather
            // than failing.
            this.bodyBytes = bodyBytes != null ? bodyBytes : Bytes.EMPTY;
            return this;
        }

        /**
         * Collection of cryptographic signature for a Transactions.
         * <p>
         * This field is required.
         *
         * @param sigMap value to set
         * @return builder
         */
        public Builder sigMap(@Nullable final SignatureMap sigMap) {
            // Null clears the signature map, and hasSigMap() then reports false.
            this.sigMap = sigMap;
            return this;
        }

        /**
         * Collection of cryptographic signature for a Transactions.
         * This method will <strong>REPLACE</strong> any previous value set for
         * this field.
         * <p>
         * This is a convenience method to replace the value for
         * this field with the values from a {@link SignatureMap.Builder}.
         * <p>
         * This field is required.
         *
         * @param builder containing the the value to set
         * @return builder
         */
        public Builder sigMap(final SignatureMap.Builder builder) {
            // The nested builder is built now, so later edits to it are ignored. A null builder
            // throws NullPointerException.
            this.sigMap = builder.build();
            return this;
        }

        /**
         * Set the useSerializedTxMessageHashAlgorithm field.
         *
         * @param useSerializedTxMessageHashAlgorithm the value to set
         * @return builder to continue using.
         */
        public Builder useSerializedTxMessageHashAlgorithm(final boolean useSerializedTxMessageHashAlgorithm) {
            this.useSerializedTxMessageHashAlgorithm = useSerializedTxMessageHashAlgorithm;
            return this;
        }
    }
}
