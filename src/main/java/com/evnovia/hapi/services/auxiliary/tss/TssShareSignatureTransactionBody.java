package com.evnovia.hapi.services.auxiliary.tss;

import com.evnovia.hapi.services.auxiliary.tss.codec.TssShareSignatureTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.tss.codec.TssShareSignatureTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Data class for the main transaction body of a `TssShareSignatureTransaction`
 *
 * @param rosterHash The hash of the Roster corresponding to the context in which this share signature exists
 * @param shareIndex The index of the "owned" share that was used to sign the message
 * @param messageHash The hash of the message that was signed
 * @param shareSignature The partial signature itself
 */
public record TssShareSignatureTransactionBody(
        @NonNull Bytes rosterHash,

        long shareIndex,

        @NonNull Bytes messageHash,

        @NonNull Bytes shareSignature) {

    /**
     * Constant defined as the default instance of TssShareSignatureTransactionBody, in which all fields are set to
     * their default value.
     */
    public static final TssShareSignatureTransactionBody DEFAULT = newBuilder().build();

    /**
     * A protobuf codec to parse/write this object to/from protobuf.
     */
    public static final Codec<TssShareSignatureTransactionBody> PROTOBUF =
            new TssShareSignatureTransactionBodyProtoCodec();

    /**
     * A JSON codec to parse/write this object to/from JSON.
     */
    public static final JsonCodec<TssShareSignatureTransactionBody> JSON =
            new TssShareSignatureTransactionBodyJsonCodec();

    /**
     * Replaces any null bytes field with {@link Bytes#EMPTY}.
     */
    public TssShareSignatureTransactionBody {
        // Nulls become Bytes.EMPTY, so accessors, equals and hashCode never see null bytes. A null
        // passed in ends up equal to an explicitly empty value.
        rosterHash = rosterHash != null ? rosterHash : Bytes.EMPTY;
        messageHash = messageHash != null ? messageHash : Bytes.EMPTY;
        shareSignature = shareSignature != null ? shareSignature : Bytes.EMPTY;
    }

    /**
     * Calculates the derived {@code hashCode} for this immutable POJO data object.
     *
     * @return A hash code built from the non-default fields, then mixed with shifts and xors
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int hashCode() {
        // Fields still at their default are left out of the hash. DEFAULT therefore hashes from 1
        // alone, and a field set back to its default hashes as if it was never set, which matches
        // equals.
        int result = 1;
        //noinspection ConstantConditions
        if (rosterHash != null && !rosterHash.equals(DEFAULT.rosterHash)) result = 31 * result + rosterHash.hashCode();
        // Boxing to Long hashes the 64-bit value as the xor of its upper and lower halves.
        if (shareIndex != DEFAULT.shareIndex) result = 31 * result + ((Long) shareIndex).hashCode();
        //noinspection ConstantConditions
        if (messageHash != null && !messageHash.equals(DEFAULT.messageHash)) result = 31 * result + messageHash.hashCode();
        //noinspection ConstantConditions
        if (shareSignature != null && !shareSignature.equals(DEFAULT.shareSignature))
            result = 31 * result + shareSignature.hashCode();
        // The value is widened to long so the shifts and xors spread the 31-based result across
        // all bits. The final cast keeps only the low 32 bits.
        long version = result;
        version += version << 30;
        version ^= version >>> 27;
        version += version << 16;
        version ^= version >>> 20;
        version += version << 5;
        version ^= version >>> 18;
        version += version << 10;
        version ^= version >>> 24;
        version += version << 30;
        return (int) version;
    }

    /**
     * Performs a deep comparison of all fields (and nested fields) with this object,
     * and returns {@code true} if all fields have identical values.
     *
     * @param that The object to compare with this object. MUST be of type this object, else false is returned.
     * @return true if, and only if, all fields have identical values.
     */
    @Override
    public boolean equals(final Object that) {
        // Only an exact class match can be equal; null or any other type returns false.
        if (that == null || getClass() != that.getClass()) return false;
        final TssShareSignatureTransactionBody thatObj = (TssShareSignatureTransactionBody) that;
        //noinspection ConstantConditions
        if (rosterHash == null && thatObj.rosterHash != null) return false;
        if (rosterHash != null && !rosterHash.equals(thatObj.rosterHash)) return false;
        if (shareIndex != thatObj.shareIndex) return false;
        //noinspection ConstantConditions
        if (messageHash == null && thatObj.messageHash != null) return false;
        if (messageHash != null && !messageHash.equals(thatObj.messageHash)) return false;
        //noinspection ConstantConditions
        if (shareSignature == null && thatObj.shareSignature != null) return false;
        if (shareSignature != null && !shareSignature.equals(thatObj.shareSignature)) return false;
        return true;
    }

    /**
     * Creates a new {@link Builder} initialized with the values of this record.
     *
     * @return A Builder initialized with the values from this record
     */
    public Builder copyBuilder() {
        // The current values are carried over, so changing the builder never touches this record.
        return new Builder(rosterHash, shareIndex, messageHash, shareSignature);
    }

    /**
     * Creates a new {@link TssShareSignatureTransactionBody.Builder Builder}.
     *
     * @return A new builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, directly or via {@link #copyBuilder()}.
     *
     * During building, fields may be set to null, but the final record instance
     * cannot have null values. Any null value will result in the default value
     * for the appropriate field type.
     */
    public static final class Builder {
        /**
         * These starting values match DEFAULT, so build() with no setters gives an instance equal
         * to DEFAULT.
         */
        private @NonNull Bytes rosterHash = Bytes.EMPTY;
        private long shareIndex = 0L;
        private @NonNull Bytes messageHash = Bytes.EMPTY;
        private @NonNull Bytes shareSignature = Bytes.EMPTY;

        /**
         * Construct a Builder with default values.
         */
        public Builder() {}

        public Builder(
                @NonNull final Bytes rosterHash,
                final long shareIndex,
                @NonNull final Bytes messageHash,
                @NonNull final Bytes shareSignature) {
            // This is the same null-to-empty rule as the record constructor, so the builder itself
            // never holds null.
            this.rosterHash = rosterHash != null ? rosterHash : Bytes.EMPTY;
            this.shareIndex = shareIndex;
            this.messageHash = messageHash != null ? messageHash : Bytes.EMPTY;
            this.shareSignature = shareSignature != null ? shareSignature : Bytes.EMPTY;
        }

        /**
         * Build a new TssShareSignatureTransactionBody object from the current state of this builder.
         *
         * @return A new TssShareSignatureTransactionBody object
         */
        @NonNull
        public TssShareSignatureTransactionBody build() {
            // Each call makes a new record. The builder stays usable, and later setter calls do
            // not alter records already built.
            return new TssShareSignatureTransactionBody(
                    rosterHash,
                    shareIndex,
                    messageHash,
                    shareSignature);
        }

        /**
         * Set the value of the {@link TssShareSignatureTransactionBody#rosterHash()} field.
         * @param value the field value
         * @return this builder
         */
        public Builder rosterHash(@NonNull final Bytes value) {
            // Passing null resets the field to its default instead of throwing.
            this.rosterHash = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value of the {@link TssShareSignatureTransactionBody#shareIndex()} field.
         * @param value the field value
         * @return this builder
         */
        public Builder shareIndex(final long value) {
            this.shareIndex = value;
            return this;
        }

        /**
         * Set the value of the {@link TssShareSignatureTransactionBody#messageHash()} field.
         * @param value the field value
         * @return this builder
         */
        public Builder messageHash(@NonNull final Bytes value) {
            this.messageHash = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value of the {@link TssShareSignatureTransactionBody#shareSignature()} field.
         * @param value the field value
         * @return this builder
         */
        public Builder shareSignature(@NonNull final Bytes value) {
            this.shareSignature = value != null ? value : Bytes.EMPTY;
            return this;
        }
    }
}
