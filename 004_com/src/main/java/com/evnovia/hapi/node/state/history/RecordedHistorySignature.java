package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.codec.RecordedHistorySignatureJsonCodec;
import com.evnovia.hapi.node.state.history.codec.RecordedHistorySignatureProtoCodec;
import com.evnovia.hapi.node.state.history.schema.RecordedHistorySignatureSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A {@link HistorySignature} recorded together with the time it was signed.
 */
public final class RecordedHistorySignature {
    /**
     * The {@link com.evnovia.pbj.runtime.Codec} for serializing objects of this class.
     */
    public static final Codec<RecordedHistorySignature> PROTOBUF = new RecordedHistorySignatureProtoCodec();

    /**
     * The {@link com.evnovia.pbj.runtime.JsonCodec} for serializing objects of this class.
     */
    public static final JsonCodec<RecordedHistorySignature> JSON = new RecordedHistorySignatureJsonCodec();

    /**
     * A constant for the default value of the object
     */
    public static final RecordedHistorySignature DEFAULT = newBuilder().build();

    /**
     * The time of the signature.
     */
    @Nullable private final Timestamp signingTime;

    /**
     * The signature over the {@link com.evnovia.hapi.node.state.history.History}.
     */
    @Nullable private final HistorySignature historySignature;

    /**
     * Constructor of {@code RecordedHistorySignature}
     */
    public RecordedHistorySignature(final Timestamp signingTime, final HistorySignature historySignature) {
        this.signingTime = signingTime;
        // Neither field is normalized. Both are optional messages and stay null when unset.
        this.historySignature = historySignature;
    }

    /**
     * Gets the time of the signature.
     */
    public Timestamp signingTime() {
        return signingTime;
    }

    /**
     * Gets the signature over the {@link com.evnovia.hapi.node.state.history.History}.
     */
    public HistorySignature historySignature() {
        return historySignature;
    }

    /**
     * Computes the size of the serialized protobuf, caching it after the first call.
     *
     * @return Get size of serialized protobuf
     */
    public int protobufSize() {
        // The cache fields are declared further down. All instance field initializers still run
        // before the constructor body, so both already hold -1 when any method first runs.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Both fields are nested messages and may be null here.
            _size += ProtoWriterTools.sizeOfMessage(RecordedHistorySignatureSchema.SIGNING_TIME, signingTime, Timestamp.PROTOBUF);
            // The nested signature's own size counts toward this message's size.
            _size += ProtoWriterTools.sizeOfMessage(RecordedHistorySignatureSchema.HISTORY_SIGNATURE, historySignature, HistorySignature.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Hashes the non-default fields and mixes the bits; cached after the first call.
     */
    @Override
    public int hashCode() {
        // Concurrent callers may both compute the hash. Each gets the same value because the
        // fields are final.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.signingTime is null, so any set timestamp is hashed. Only an unset time is
            // skipped.
            if (signingTime != null && !signingTime.equals(DEFAULT.signingTime)) {
                result = 31*result + signingTime.hashCode();
            }
            // DEFAULT.historySignature is null, and equals(null) is false, so any set value is
            // hashed. This includes a value equal to HistorySignature.DEFAULT. The nested hashCode
            // is cached inside that object.
            if (historySignature != null && !historySignature.equals(DEFAULT.historySignature)) {
                result = 31*result + historySignature.hashCode();
            }
            // When both fields are unset, result stays 1, the same as DEFAULT. The mixing below
            // then spreads its bits.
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
            // The cast keeps only the low 32 bits of the mixed long.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // This requires the exact same class, not a subtype match.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final RecordedHistorySignature thatObj = (RecordedHistorySignature) that;
        // Two unset signing times pass both checks and compare equal.
        if (this.signingTime == null && thatObj.signingTime != null) {
            return false;
        }
        if (this.signingTime != null && !this.signingTime.equals(thatObj.signingTime)) {
            return false;
        }
        // An unset historySignature never equals a set one, even one equal to
        // HistorySignature.DEFAULT.
        if (this.historySignature == null && thatObj.historySignature != null) {
            return false;
        }
        // The nested signature is compared field by field through HistorySignature.equals.
        if (this.historySignature != null && !this.historySignature.equals(thatObj.historySignature)) {
            return false;
        }
        return true;
    }

    /**
     * Cached serialized size, -1 until computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Cached hash code, -1 until computed.
     */
    private int $hashCode = -1;

    @Override
    public String toString() {
        // Unset fields print as "null". The nested signature prints through its own toString.
        final StringBuilder sb = new StringBuilder();
        sb.append("RecordedHistorySignature[");
        sb.append("signingTime=").append(signingTime).append(", ");
        sb.append("historySignature=").append(historySignature);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Return true if the field signingTime has a value.
     *
     * @return true if the field signingTime has a value, else false
     */
    public boolean hasSigningTime() {
        return signingTime != null;
    }

    /**
     * Field getter for optional field signingTime.
     *
     * @param defaultValue A default value to return if the 'signingTime' field is unset.
     * @return The value of the 'signingTime' field if it is set, or the given default if not.
     */
    public Timestamp signingTimeOrElse(@NonNull final Timestamp defaultValue) {
        // When signingTime is unset, this returns the caller's default instead of null.
        return hasSigningTime() ? this.signingTime : defaultValue;
    }

    /**
     * Field getter for optional field signingTime.
     *
     * @return The value of the 'signingTime' field if it is set; otherwise a {@code NullPointerException} is thrown.
     * @throws NullPointerException if the 'signingTime' field is unset.
     */
    @NonNull
    public Timestamp signingTimeOrThrow() {
        // When signingTime is unset, this throws NullPointerException with this message.
        return Objects.requireNonNull(signingTime, "Field signingTime is null");
    }

    /**
     * If the field signingTime is set, apply the supplied action to the value of the field.
     *
     * @param ifPresent action to apply
     */
    public void ifSigningTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasSigningTime()) {
            // The action runs only when signingTime is set.
            ifPresent.accept(signingTime);
        }
    }

    /**
     * Return true if the field historySignature has a value.
     *
     * @return true if the field historySignature has a value, else false
     */
    public boolean hasHistorySignature() {
        return historySignature != null;
    }

    /**
     * Field getter for optional field historySignature.
     *
     * @param defaultValue A default value to return if the 'historySignature' field is unset.
     * @return The value of the 'historySignature' field if it is set, or the given default if not.
     */
    public HistorySignature historySignatureOrElse(@NonNull final HistorySignature defaultValue) {
        // When historySignature is unset, this returns the caller's default instead of null.
        return hasHistorySignature() ? this.historySignature : defaultValue;
    }

    /**
     * Field getter for optional field historySignature.
     *
     * @return The value of the 'historySignature' field if it is set; otherwise a {@code NullPointerException} is thrown.
     * @throws NullPointerException if the 'historySignature' field is unset.
     */
    @NonNull
    public HistorySignature historySignatureOrThrow() {
        // When historySignature is unset, this throws NullPointerException with this message.
        return Objects.requireNonNull(historySignature, "Field historySignature is null");
    }

    /**
     * If the field historySignature is set, apply the supplied action to the value of the field.
     *
     * @param ifPresent action to apply
     */
    public void ifHistorySignature(@NonNull final Consumer<HistorySignature> ifPresent) {
        if (hasHistorySignature()) {
            // The action runs only when historySignature is set. Otherwise it is never called.
            ifPresent.accept(historySignature);
        }
    }

    /**
     * Returns a Builder initialized with the values of this object.
     *
     * @return A {@link Builder} initialized with this object.
     */
    public Builder copyBuilder() {
        // The builder holds the same two references, so an unchanged build equals this object.
        return new Builder(signingTime, historySignature);
    }

    /**
     * Returns a new Builder ready to deserialize values into.
     * @return a new {@link Builder} ready to deserialize values into
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Custom Builder for {@link RecordedHistorySignature}.
     */
    public static final class Builder {
        /**
         * Both fields start unset, so a fresh build() equals DEFAULT.
         */
        private @Nullable Timestamp signingTime = null;
        private @Nullable HistorySignature historySignature = null;

        public Builder() {
        }

        /**
         * Initialize a Builder with the given field values.
         *
         * @param signingTime the time of the signature.
         * @param historySignature the signature over the {@link com.evnovia.hapi.node.state.history.History}.
         */
        public Builder(final Timestamp signingTime, final HistorySignature historySignature) {
            this.signingTime = signingTime;
            this.historySignature = historySignature;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param signingTime The value to set
         * @return This custom Builder
         */
        public Builder signingTime(@Nullable final Timestamp signingTime) {
            this.signingTime = signingTime;
            return this;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param signingTime The value to set
         * @return This custom Builder
         */
        public Builder signingTime(final Timestamp.Builder signingTime) {
            // The nested builder is built right away. A null argument throws NullPointerException.
            this.signingTime = signingTime.build();
            return this;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param historySignature The value to set
         * @return This custom Builder
         */
        public Builder historySignature(@Nullable final HistorySignature historySignature) {
            this.historySignature = historySignature;
            return this;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param historySignature The value to set
         * @return This custom Builder
         */
        public Builder historySignature(final HistorySignature.Builder historySignature) {
            // This builds the nested HistorySignature immediately. A null builder throws
            // NullPointerException.
            this.historySignature = historySignature.build();
            return this;
        }

        /**
         * Return a new instance of a {@link RecordedHistorySignature} built from all the field values
         * that have been set on this Builder.
         */
        public RecordedHistorySignature build() {
            // Null fields pass through as unset. The constructor does not replace them.
            return new RecordedHistorySignature(signingTime, historySignature);
        }
    }
}
