package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.codec.RecordedHistorySignatureJsonCodec;
import com.evnovia.hapi.node.state.history.codec.RecordedHistorySignatureProtoCodec;
import com.evnovia.hapi.node.state.history.schema.RecordedHistorySignatureSchema;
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
 * A {@link HistorySignature} recorded together with the time of the signature.
 */
public final class RecordedHistorySignature {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<RecordedHistorySignature> PROTOBUF = new RecordedHistorySignatureProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<RecordedHistorySignature> JSON = new RecordedHistorySignatureJsonCodec();
    /**
     * A default instance of the RecordedHistorySignature message type. All fields will be
     * defaulted.
     */
    public static final RecordedHistorySignature DEFAULT = newBuilder().build();

    /** The time of the signature. */
    @Nullable
    private final Timestamp signingTime;
    /** The recorded signature. */
    @Nullable
    private final HistorySignature historySignature;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /** Fields read from protobuf that are not known to this type, or null. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance without unknown fields.
     *
     * @param signingTime the time of the signature
     * @param historySignature the signature
     */
    public RecordedHistorySignature(Timestamp signingTime, HistorySignature historySignature) {
        // Either field may be null. Null means the field is absent, and
        // hasSigningTime/hasHistorySignature report exactly that.
        $unknownFields = null;
        this.signingTime = signingTime;
        this.historySignature = historySignature;
    }

    /**
     * Create a new instance with the given unknown fields.
     *
     * @param signingTime the time of the signature
     * @param historySignature the signature
     * @param $unknownFields fields not known to this type, may be null
     */
    public RecordedHistorySignature(Timestamp signingTime, HistorySignature historySignature,
            List<UnknownField> $unknownFields) {
        // Wrapping gives a read-only view, not a copy, so later changes to the caller's list still
        // show through.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.signingTime = signingTime;
        this.historySignature = historySignature;
    }

    public Timestamp signingTime() {
        return signingTime;
    }

    public HistorySignature historySignature() {
        return historySignature;
    }

    /**
     * Get the unknown fields of this message.
     *
     * @return the unknown fields, never null
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Compute (and cache) the size of this message in protobuf encoding.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // The fields are final, so the size is computed once and cached. -1 marks "not computed".
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(RecordedHistorySignatureSchema.SIGNING_TIME, signingTime,
                    Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(RecordedHistorySignatureSchema.HISTORY_SIGNATURE, historySignature,
                    HistorySignature.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, OR-ed with the wire
                    // type. Field 5 with wire type 2 gives 42, one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // If a field's byte length does not fit in an int, this throws
                    // ArithmeticException instead of wrapping.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * The hash is cached like the size. A hash that happens to equal -1 is recomputed on each
     * call, with the same result.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT is built from an empty builder whose fields start as null. So a present
            // field contributes here, and an absent field adds nothing.
            if (signingTime != null && !signingTime.equals(DEFAULT.signingTime)) {
                result = 31 * result + signingTime.hashCode();
            }
            if (historySignature != null && !historySignature.equals(DEFAULT.historySignature)) {
                result = 31 * result + historySignature.hashCode();
            }
            // A null list and an empty list both add nothing. This matches equals, which treats
            // them as equal.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the result
            long hashCode = result;
            // The mixing runs in a long, and the final cast keeps only the low 32 bits.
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
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            RecordedHistorySignature thatObj = (RecordedHistorySignature) that;
            // This shortcut applies only when both hashes are already cached. Differing hashes
            // prove inequality; equal hashes prove nothing.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            // A field that is null on one side only makes the two unequal. Two nulls count as
            // equal.
            if (signingTime == null && thatObj.signingTime != null) {
                return false;
            }
            if (signingTime != null && !signingTime.equals(thatObj.signingTime)) {
                return false;
            }
            if (historySignature == null && thatObj.historySignature != null) {
                return false;
            }
            if (historySignature != null && !historySignature.equals(thatObj.historySignature)) {
                return false;
            }
            // A null list and an empty list count as equal, whichever side holds which.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "RecordedHistorySignature[signingTime=" + signingTime + ", historySignature=" + historySignature
                + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenience method to check if the {@code signingTime} field is present.
     * @return {@code true} if signingTime is set, {@code false} otherwise
     */
    public boolean hasSigningTime() {
        // Presence means non-null; there is no separate presence flag.
        return signingTime != null;
    }

    /**
     * Convenience method to get the {@code signingTime} field, or else a default value.
     * @param defaultValue a default value to return if signingTime is not set
     * @return Value of signingTime, if not set then the {@code defaultValue}
     */
    public Timestamp signingTimeOrElse(@NonNull final Timestamp defaultValue) { return hasSigningTime() ? signingTime : defaultValue; }

    /**
     * Convenience method to get the {@code signingTime} field, or throw an exception is it has not been set.
     * @return Value of signingTime, if not set then throws an exception
     * @throws NullPointerException if the signingTime field is not set
     */
    @NonNull
    public Timestamp signingTimeOrThrow() { return Objects.requireNonNull(signingTime, "Field signingTime is null"); }

    /**
     * Convenience method to execute a {@code Consumer} operation on the {@code signingTime} value if present.
     * @param ifPresent a consumer whose method, e.g. {@code doSomething(v)}, would be called
     *                  with the {@link RecordedHistorySignature#signingTime} value
     */
    public void ifSigningTime(@NonNull final Consumer<Timestamp> ifPresent) {
        // The consumer is not called at all when signingTime is absent.
        if (hasSigningTime()) {
            ifPresent.accept(signingTime);
        }
    }

    /**
     * Convenience method to check if the {@code historySignature} field is present.
     * @return {@code true} if historySignature is set, {@code false} otherwise
     */
    public boolean hasHistorySignature() {
        return historySignature != null;
    }

    /**
     * Convenience method to get the {@code historySignature} field, or else a default value.
     * @param defaultValue a default value to return if historySignature is not set
     * @return Value of historySignature, if not set then the {@code defaultValue}
     */
    public HistorySignature historySignatureOrElse(@NonNull final HistorySignature defaultValue) { return hasHistorySignature() ? historySignature : defaultValue; }

    /**
     * Convenience method to get the {@code historySignature} field, or throw an exception is it has not been set.
     * @return Value of historySignature, if not set then throws an exception
     * @throws NullPointerException if the historySignature field is not set
     */
    @NonNull
    public HistorySignature historySignatureOrThrow() { return Objects.requireNonNull(historySignature, "Field historySignature is null"); }

    /**
     * Convenience method to execute a {@code Consumer} operation on the {@code historySignature} value if present.
     * @param ifPresent a consumer whose method, e.g. {@code doSomething(v)}, would be called
     *                  with the {@link RecordedHistorySignature#historySignature} value
     */
    public void ifHistorySignature(@NonNull final Consumer<HistorySignature> ifPresent) {
        // The consumer is not called at all when historySignature is absent.
        if (hasHistorySignature()) {
            ifPresent.accept(historySignature);
        }
    }

    /**
     * Return a builder for building a new item replacing the values in this RecordedHistorySignature.
     *
     * @return A new Builder that can be used to modify values in this RecordedHistorySignature.
     */
    public Builder copyBuilder() {
        // The unknown fields go to the builder as well as both values.
        return new Builder(signingTime, historySignature, $unknownFields);
    }

    /**
     * Return a builder for building a new empty RecordedHistorySignature.
     *
     * @return A new Builder that can be used to build a new RecordedHistorySignature.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class that allows for easy creation and modification of instances.
     */
    @SuppressWarnings("DuplicatedCode")
    public static final class Builder {

        /**
         * Both fields start absent, so an empty builder yields an instance equal to DEFAULT.
         */
        @Nullable private Timestamp signingTime = null;
        @Nullable private HistorySignature historySignature = null;
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Pre-populate this builder with the given values of signingTime and historySignature
         */
        public Builder(Timestamp signingTime, HistorySignature historySignature) {
            $unknownFields = null;
            this.signingTime = signingTime;
            this.historySignature = historySignature;
        }

        /**
         * Pre-populate this builder with the given values of signingTime and historySignature
         * and the given unknown fields
         */
        public Builder(Timestamp signingTime, HistorySignature historySignature, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.signingTime = signingTime;
            this.historySignature = historySignature;
        }

        /**
         * Build a RecordedHistorySignature.
         * @return The built RecordedHistorySignature
         */
        public RecordedHistorySignature build() {
            return new RecordedHistorySignature(signingTime,historySignature,$unknownFields);
        }

        /**
         * Sets the value of the {@link RecordedHistorySignature#signingTime signingTime} field.
         * @param signingTime A com.evnovia.hapi.node.base.Timestamp value
         * @return Reference to this Builder for chaining
         */
        public Builder signingTime(@Nullable final Timestamp signingTime) {
            this.signingTime = signingTime;
            return this;
        }

        /**
         * Sets the value of the {@link RecordedHistorySignature#signingTime signingTime} field.
         * This overload allows for a builder to be used to set the value.
         * @param builder A com.evnovia.hapi.node.base.Timestamp.Builder to build the value.
         * @return Reference to this Builder for chaining
         */
        public Builder signingTime(final Timestamp.Builder builder) {
            // The nested builder is built right away, and later changes to it have no effect here.
            // A null builder throws NullPointerException.
            signingTime = builder.build();
            return this;
        }

        /**
         * Sets the value of the {@link RecordedHistorySignature#historySignature historySignature} field.
         * @param historySignature A com.evnovia.hapi.node.state.history.HistorySignature value
         * @return Reference to this Builder for chaining
         */
        public Builder historySignature(@Nullable final HistorySignature historySignature) {
            this.historySignature = historySignature;
            return this;
        }

        /**
         * Sets the value of the {@link RecordedHistorySignature#historySignature historySignature} field.
         * This overload allows for a builder to be used to set the value.
         * @param builder A com.evnovia.hapi.node.state.history.HistorySignature.Builder to build the value.
         * @return Reference to this Builder for chaining
         */
        public Builder historySignature(final HistorySignature.Builder builder) {
            // The nested builder is built right away, and later changes to it have no effect here.
            // A null builder throws NullPointerException.
            historySignature = builder.build();
            return this;
        }

        /**
         * Getter for the field {@link RecordedHistorySignature#signingTime}
         * @return The value of the field or null if it has not been set.
         */
        public Timestamp signingTime(){
            return signingTime;
        }

        /**
         * Getter for the field {@link RecordedHistorySignature#historySignature}
         * @return The value of the field or null if it has not been set.
         */
        public HistorySignature historySignature(){
            return historySignature;
        }
    }
}
