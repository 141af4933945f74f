package com.evnovia.hapi.services.auxiliary.history;

import com.evnovia.hapi.services.auxiliary.history.codec.HistoryProofKeyPublicationTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.history.codec.HistoryProofKeyPublicationTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofKeyPublicationTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Publish the key associated with a specific construction.
 *
 * @param proofKey The proof key being published.
 */
public final class HistoryProofKeyPublicationTransactionBody {
    /**
     * The cached parser codec for protobuf serialized data.
     */
    public static final Codec<HistoryProofKeyPublicationTransactionBody> PROTOBUF = new HistoryProofKeyPublicationTransactionBodyProtoCodec();
    /**
     * The cached codec for JSON serialized data.
     */
    public static final JsonCodec<HistoryProofKeyPublicationTransactionBody> JSON = new HistoryProofKeyPublicationTransactionBodyJsonCodec();
    /**
     * A pre-built object with default values for all fields. Can be used as a shortcut
     * for "clear" or "delete" operations.
     */
    public static final HistoryProofKeyPublicationTransactionBody DEFAULT = newBuilder().build();
    /**
     * The proof key being published.
     */
    @NonNull
    private final Bytes proofKey;
    // @Generated Fields
    private int $hashCode = -1;

    private int $protobufEncodedSize = -1;

    /**
     * Public constructor of immutable data object.
     *
     * @param proofKey The proof key being published.
     */
    public HistoryProofKeyPublicationTransactionBody(Bytes proofKey) {
        this.proofKey = (proofKey != null ? proofKey : Bytes.EMPTY);
    }

    /**
     * Getter for the field <b>proofKey</b><br>
     * - The proof key being published.
     *
     * @return the value of the field.
     */
    public Bytes proofKey() {
        return proofKey;
    }

    /**
     * Returns the number of bytes that it will take to serialize this object to PBJ.
     *
     * @return the size, in bytes, of this object when serialized to PBJ.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(HistoryProofKeyPublicationTransactionBodySchema.PROOF_KEY, proofKey, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * The hash code.
     * <p>
     * This method overrides the method <code>Object.hashCode()</code>. Note that no
     * guarantee is made that this method will compute the identical hash code between
     * different versions or revisions of the PBJ compiler, the PBJ runtime, or the protocol
     * buffer schema, even for the same field values.
     * </p>
     * @return the hash code value for this object.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            if (this.proofKey != null && !this.proofKey.equals(DEFAULT.proofKey)) {
                result = 31 * result + this.proofKey.hashCode();
            }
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
     * Standard equals implementation.
     *
     * @param that The object to compare to.
     * @return true if and only if <b>this</b> and <b>that</b> should be considered "equal".
     */
    @Override
    public boolean equals(Object that) {
        if ((that == null) || (this.getClass() != that.getClass())) {
            return false;
        }
        HistoryProofKeyPublicationTransactionBody thatObj = (HistoryProofKeyPublicationTransactionBody) that;
        if (this.proofKey == null && thatObj.proofKey != null) {
            return false;
        }
        if (this.proofKey != null && !proofKey.equals(thatObj.proofKey)) {
            return false;
        }
        return true;
    }

    /**
     * Converts this POJO object to a readable string.
     *
     * @return This object as a readable string.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("HistoryProofKeyPublicationTransactionBody[");
        buffer.append("proofKey=").append(proofKey).append(']');
        return buffer.toString();
    }

    /**
     * Converts this POJO object to a builder that can be used to modify fields and
     * build a new item.
     *
     * @return A {@link Builder} object that is pre-filled with the values from this object.
     */
    public HistoryProofKeyPublicationTransactionBody.Builder copyBuilder() {
        return new HistoryProofKeyPublicationTransactionBody.Builder(proofKey);
    }

    /**
     * Create a new {@link Builder} object.
     *
     * @return A new, empty {@link Builder} object.
     */
    public static HistoryProofKeyPublicationTransactionBody.Builder newBuilder() {
        return new HistoryProofKeyPublicationTransactionBody.Builder();
    }

    /**
     * A standard builder for creation or modification of an immutable data object.
     */
    public static final class Builder {
        @NonNull
        private Bytes proofKey = Bytes.EMPTY;

        public Builder() {
        }

        public Builder(Bytes proofKey) {
            this.proofKey = (proofKey != null ? proofKey : Bytes.EMPTY);
        }

        /**
         * Builds the immutable data object. This may be invoked repeatedly, but is
         * not thread safe.
         *
         * @return A complete and immutable data object built from this builder.
         */
        public HistoryProofKeyPublicationTransactionBody build() {
            return new HistoryProofKeyPublicationTransactionBody(this.proofKey);
        }

        /**
         * Setter for field <b>proofKey</b> of this builder.<br>
         * - The proof key being published.
         *
         * @param proofKey A value for the field.
         * @return This builder so method calls can be chained.
         */
        public HistoryProofKeyPublicationTransactionBody.Builder proofKey(@NonNull Bytes proofKey) {
            this.proofKey = (proofKey != null ? proofKey : Bytes.EMPTY);
            return this;
        }
    }
}
