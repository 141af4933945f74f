package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.state.history.codec.HistorySignatureJsonCodec;
import com.evnovia.hapi.node.state.history.codec.HistorySignatureProtoCodec;
import com.evnovia.hapi.node.state.history.schema.HistorySignatureSchema;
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
 * A node's signature on a {@link History}, together with the history it signs.
 */
public final class HistorySignature {
    /**
     * The {@link com.evnovia.pbj.runtime.Codec} for serializing objects of this class.
     */
    public static final Codec<HistorySignature> PROTOBUF = new HistorySignatureProtoCodec();

    /**
     * The {@link com.evnovia.pbj.runtime.JsonCodec} for serializing objects of this class.
     */
    public static final JsonCodec<HistorySignature> JSON = new HistorySignatureJsonCodec();

    /**
     * A constant for the default value of the object
     */
    public static final HistorySignature DEFAULT = newBuilder().build();

    /**
     * The signed history.
     */
    @Nullable private final History history;

    /**
     * The signature on {@code history}.
     */
    @NonNull private final Bytes signature;
    /**
     * Cached hash code; -1 means it has not been computed yet. If the mixed hash happens to be -1,
     * it is recomputed on every call, which is slower but still correct.
     */
    private int $hashCode = -1;
    /**
     * Cached encoded size. It stays valid because every field is final and cannot change after
     * construction.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code HistorySignature}; a null signature is stored as {@link Bytes#EMPTY}.
     */
    public HistorySignature(final History history, final Bytes signature) {
        this(history, signature, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public HistorySignature(final History history, final Bytes signature,
            @Nullable final List<UnknownField> $unknownFields) {
        this.history = history;
        // A null signature is stored as empty bytes, so this field is never null after
        // construction.
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the signed history.
     */
    public History history() {
        return history;
    }

    /**
     * Gets the signature on {@code history}.
     */
    public Bytes signature() {
        return signature;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the size of the serialized protobuf, caching it after the first call.
     *
     * @return Get size of serialized protobuf
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // History is an optional nested message and may be null here.
            _size += ProtoWriterTools.sizeOfMessage(HistorySignatureSchema.HISTORY, history, History.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(HistorySignatureSchema.SIGNATURE, signature, true);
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
     * Hashes the non-default fields and mixes the bits; cached after the first call.
     */
    @Override
    public int hashCode() {
        // Two threads may both compute the hash at once. Both get the same value because every
        // input is final.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.history is null, and equals(null) is false, so any set history is hashed.
            // Only an unset history is skipped.
            if (history != null && !history.equals(DEFAULT.history)) {
                result = 31 * result + history.hashCode();
            }
            // DEFAULT.signature is empty bytes, so an empty signature adds nothing. An instance
            // with every field at its default keeps result at 1.
            if (signature != null && !signature.equals(DEFAULT.signature)) {
                result = 31 * result + signature.hashCode();
            }
            // The shift-add and xor-shift steps spread the bits across a long. The cast then keeps
            // only the low 32 bits.
            long hashCode = result;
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
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final HistorySignature thatObj = (HistorySignature) that;
        // Two null histories pass both checks and compare equal. A null history never equals a set
        // one.
        if (this.history == null && thatObj.history != null) {
            return false;
        }
        if (this.history != null && !this.history.equals(thatObj.history)) {
            return false;
        }
        if (this.signature == null && thatObj.signature != null) {
            return false;
        }
        if (this.signature != null && !this.signature.equals(thatObj.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("HistorySignature[");
        // An unset history prints as "null".
        sb.append("history=").append(history).append(", ");
        sb.append("signature=").append(signature);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Return true if the field history has a value.
     *
     * @return true if the field history has a value, else false
     */
    public boolean hasHistory() {
        return history != null;
    }

    /**
     * Field getter for optional field history.
     *
     * @param defaultValue A default value to return if the 'history' field is unset.
     * @return The value of the 'history' field if it is set, or the given default if not.
     */
    public History historyOrElse(@NonNull final History defaultValue) {
        // When history is unset, this returns the caller's default instead of null.
        return hasHistory() ? this.history : defaultValue;
    }

    /**
     * Field getter for optional field history.
     *
     * @return The value of the 'history' field if it is set; otherwise a {@code NullPointerException} is thrown.
     * @throws NullPointerException if the 'history' field is unset.
     */
    @NonNull
    public History historyOrThrow() {
        // When history is unset, this throws NullPointerException with this message.
        return Objects.requireNonNull(history, "Field history is null");
    }

    /**
     * If the field history is set, apply the supplied action to the value of the field.
     *
     * @param ifPresent action to apply
     */
    public void ifHistory(@NonNull final Consumer<History> ifPresent) {
        if (hasHistory()) {
            ifPresent.accept(history);
        }
    }

    /**
     * Returns a Builder initialized with the values of this object.
     *
     * @return A {@link Builder} initialized with this object.
     */
    public Builder copyBuilder() {
        // The builder holds the same references, so building it unchanged yields an object equal
        // to this one.
        return new Builder(history, signature);
    }

    /**
     * Returns a new Builder ready to deserialize values into.
     * @return a new {@link Builder} ready to deserialize values into
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Custom Builder for {@link HistorySignature}.
     */
    public static final class Builder {
        /**
         * Starts unset, so build() on a fresh builder gives an object equal to DEFAULT.
         */
        private @Nullable History history = null;
        private @NonNull Bytes signature = Bytes.EMPTY;

        public Builder() {}

        /**
         * Initialize a Builder with the given field values.
         *
         * @param history the history
         * @param signature the signature on {@code history}
         */
        public Builder(final History history, final Bytes signature) {
            this.history = history;
            this.signature = signature != null ? signature : Bytes.EMPTY;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param history The value to set
         * @return This custom Builder
         */
        public Builder history(@Nullable final History history) {
            this.history = history;
            return this;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param history The value to set
         * @return This custom Builder
         */
        public Builder history(final History.Builder history) {
            // The nested builder is built right away. A null argument throws NullPointerException.
            this.history = history.build();
            return this;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param signature The value to set
         * @return This custom Builder
         */
        public Builder signature(@NonNull final Bytes signature) {
            // Despite the NonNull annotation, a null argument is accepted and stored as empty
            // bytes.
            this.signature = signature != null ? signature : Bytes.EMPTY;
            return this;
        }

        /**
         * Return a new instance of a {@link HistorySignature} built from all the field values
         * that have been set on this Builder.
         */
        public HistorySignature build() {
            return new HistorySignature(history, signature);
        }
    }
}
