package com.evnovia.hapi.services.auxiliary.history;

import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.hapi.services.auxiliary.history.codec.HistoryProofSignatureTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.history.codec.HistoryProofSignatureTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofSignatureTransactionBodySchema;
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
 * Submit a signature for a given construction.
 *
 * @param constructionId The constructionId for the proof key used in signing. This allows differantiation between multiple requests of the same type.
 * @param signature The `HistorySignature` being submitted on behalf of a node.
 */
public final class HistoryProofSignatureTransactionBody {
    /**
     * The cached parser codec for protobuf serialized data.
     */
    public static final Codec<HistoryProofSignatureTransactionBody> PROTOBUF = new HistoryProofSignatureTransactionBodyProtoCodec();
    /**
     * The cached codec for JSON serialized data.
     */
    public static final JsonCodec<HistoryProofSignatureTransactionBody> JSON = new HistoryProofSignatureTransactionBodyJsonCodec();
    /**
     * A pre-built object with default values for all fields. Can be used as a shortcut
     * for "clear" or "delete" operations.
     */
    public static final HistoryProofSignatureTransactionBody DEFAULT = newBuilder().build();
    /**
     * The constructionId for the proof key used in signing. This allows differantiation
     * between multiple requests of the same type.
     */
    private final long constructionId;
    /**
     * The `HistorySignature` being submitted on behalf of a node.
     */
    @Nullable
    private final HistorySignature signature;
    // @Generated Fields
    private int $hashCode = -1;

    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;

    /**
     * Public constructor of immutable data object.
     *
     * @param constructionId The constructionId for the proof key used in signing. This allows differantiation between multiple requests of the same type.
     * @param signature The `HistorySignature` being submitted on behalf of a node.
     */
    public HistoryProofSignatureTransactionBody(long constructionId, HistorySignature signature) {
        this(constructionId, signature, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public HistoryProofSignatureTransactionBody(long constructionId, HistorySignature signature, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.constructionId = constructionId;
        this.signature = signature;
    }

    /**
     * Getter for the field <b>constructionId</b><br>
     * - The constructionId for the proof key used in signing. This allows differantiation
     * between multiple requests of the same type.
     *
     * @return the value of the field.
     */
    public long constructionId() {
        return constructionId;
    }

    /**
     * Getter for the field <b>signature</b><br>
     * - The `HistorySignature` being submitted on behalf of a node.
     *
     * @return the value of the field.
     */
    public HistorySignature signature() {
        return signature;
    }

    /**
     * Gets the unknown fields from parsing this {@code HistoryProofSignatureTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that it will take to serialize this object to PBJ.
     *
     * @return the size, in bytes, of this object when serialized to PBJ.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(HistoryProofSignatureTransactionBodySchema.CONSTRUCTION_ID, constructionId, true);
            _size += ProtoWriterTools.sizeOfMessage(HistoryProofSignatureTransactionBodySchema.SIGNATURE, signature, HistorySignature.PROTOBUF);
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
            if (this.constructionId != DEFAULT.constructionId) {
                result = 31 * result + Long.hashCode(this.constructionId);
            }
            if (this.signature != null && !this.signature.equals(DEFAULT.signature)) {
                result = 31 * result + this.signature.hashCode();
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
        HistoryProofSignatureTransactionBody thatObj = (HistoryProofSignatureTransactionBody) that;
        if (this.constructionId != thatObj.constructionId) {
            return false;
        }
        if (this.signature == null && thatObj.signature != null) {
            return false;
        }
        if (this.signature != null && !signature.equals(thatObj.signature)) {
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
        StringBuilder buffer = new StringBuilder("HistoryProofSignatureTransactionBody[");
        buffer.append("constructionId=").append(constructionId).append(", ");
        buffer.append("signature=").append(signature).append(']');
        return buffer.toString();
    }

    /**
     * Getter for the field <b>signature</b><br>
     * - The `HistorySignature` being submitted on behalf of a node.
     *
     * @return true if the field is set to a value, otherwise false.
     */
    public boolean hasSignature() {
        return signature != null;
    }

    /**
     * Getter for the field <b>signature</b><br>
     * - The `HistorySignature` being submitted on behalf of a node.
     *
     * @param defaultValue A default value to return if the field is not set.
     * @return the value of the field, or the default value if the field is not
     * 		set.
     */
    public HistorySignature signatureOrElse(@NonNull HistorySignature defaultValue) {
        return hasSignature() ? signature : defaultValue;
    }

    /**
     * Getter for the field <b>signature</b>.<br>
     * - The `HistorySignature` being submitted on behalf of a node.
     *
     * @return the value of the field.
     * @throws NullPointerException if the field does not have a value set.
     */
    @NonNull
    public HistorySignature signatureOrThrow() {
        return Objects.requireNonNull(signature, "Field signature is null");
    }

    /**
     * Getter for the field <b>signature</b><br>
     * - The `HistorySignature` being submitted on behalf of a node.
     *
     * @param ifPresent a Consumer to be performed using the field, if it has a set
     * 		value.
     */
    public void ifSignature(@NonNull Consumer<HistorySignature> ifPresent) {
        if (hasSignature()) {
            ifPresent.accept(signature);
        }
    }

    /**
     * Converts this POJO object to a builder that can be used to modify fields and
     * build a new item.
     *
     * @return A {@link Builder} object that is pre-filled with the values from this object.
     */
    public HistoryProofSignatureTransactionBody.Builder copyBuilder() {
        return new HistoryProofSignatureTransactionBody.Builder(constructionId, signature);
    }

    /**
     * Create a new {@link Builder} object.
     *
     * @return A new, empty {@link Builder} object.
     */
    public static HistoryProofSignatureTransactionBody.Builder newBuilder() {
        return new HistoryProofSignatureTransactionBody.Builder();
    }

    /**
     * A standard builder for creation or modification of an immutable data object.
     */
    public static final class Builder {
        private long constructionId = 0L;
        @Nullable
        private HistorySignature signature = null;

        public Builder() {
        }

        public Builder(long constructionId, HistorySignature signature) {
            this.constructionId = constructionId;
            this.signature = signature;
        }

        /**
         * Builds the immutable data object. This may be invoked repeatedly, but is
         * not thread safe.
         *
         * @return A complete and immutable data object built from this builder.
         */
        public HistoryProofSignatureTransactionBody build() {
            return new HistoryProofSignatureTransactionBody(this.constructionId, this.signature);
        }

        /**
         * Setter for field <b>constructionId</b> of this builder.<br>
         * - The constructionId for the proof key used in signing. This allows differantiation
         * between multiple requests of the same type.
         *
         * @param constructionId A value for the field.
         * @return This builder so method calls can be chained.
         */
        public HistoryProofSignatureTransactionBody.Builder constructionId(long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        /**
         * Setter for optional field <b>signature</b> of this builder.<br>
         * - The `HistorySignature` being submitted on behalf of a node.
         *
         * @param signature A value for the field.
         * @return This builder so method calls can be chained.
         */
        public HistoryProofSignatureTransactionBody.Builder signature(@Nullable HistorySignature signature) {
            this.signature = signature;
            return this;
        }

        /**
         * Setter for optional field <b>signature</b> of this builder.<br>
         * - The `HistorySignature` being submitted on behalf of a node.
         * <p>
         * This is a helper overload that permits setting the field as a builder.
         *
         * @param builder A builder to use for setting the field value.
         * @return This builder so method calls can be chained.
         */
        public HistoryProofSignatureTransactionBody.Builder signature(HistorySignature.Builder builder) {
            this.signature = builder.build();
            return this;
        }
    }
}
