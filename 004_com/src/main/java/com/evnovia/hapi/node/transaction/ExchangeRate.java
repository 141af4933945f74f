/*
 * Holds an hbar-to-cent conversion as two int counts plus an optional expiry timestamp, with
 * protobuf and JSON codecs exposed as constants. All fields are final. The Builder gathers the
 * three values and build() hands them to the constructor, while copyBuilder goes the other way.
 * protobufSize and hashCode each compute once and keep the result in a field where -1 marks it
 * unset. hashCode measures each field against DEFAULT, which holds 0, 0 and no expiry.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.transaction.codec.ExchangeRateJsonCodec;
import com.evnovia.hapi.node.transaction.codec.ExchangeRateProtoCodec;
import com.evnovia.hapi.node.transaction.schema.ExchangeRateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A representation of the conversion rate between hbar and US cents.
 */
public final class ExchangeRate {
    public static final Codec<ExchangeRate> PROTOBUF = new ExchangeRateProtoCodec();

    public static final JsonCodec<ExchangeRate> JSON = new ExchangeRateJsonCodec();

    public static final ExchangeRate DEFAULT = newBuilder().build();

    /**
     * Number representing hbar.
     */
    private final int hbarEquiv;

    /**
     * Number of US Cent equivalent to {@code hbarEquiv} hbar in {@code expirationTime}.
     */
    private final int centEquiv;

    /**
     * A {@link TimestampSeconds} for the <i>end</i> of the current exchange rate.
     */
    @Nullable
    private final TimestampSeconds expirationTime;

    private int $hashCode = -1;

    private int $protobufEncodedSize = -1;

    /**
     * Stores the values as given with no checks, so zero or negative counts and a null
     * expirationTime are all accepted.
     */
    public ExchangeRate(int hbarEquiv, int centEquiv, TimestampSeconds expirationTime) {
        this.hbarEquiv = hbarEquiv;
        this.centEquiv = centEquiv;
        this.expirationTime = expirationTime;
    }

    public int hbarEquiv() {
        return hbarEquiv;
    }

    public int centEquiv() {
        return centEquiv;
    }

    public TimestampSeconds expirationTime() {
        return expirationTime;
    }

    /**
     * Sums the encoded size of each of the three fields, using the field entries in
     * ExchangeRateSchema, and caches the total on the first call.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfInteger(ExchangeRateSchema.HBAR_EQUIV, hbarEquiv, true);
            _size += ProtoWriterTools.sizeOfInteger(ExchangeRateSchema.CENT_EQUIV, centEquiv, true);
            _size += ProtoWriterTools.sizeOfMessage(ExchangeRateSchema.EXPIRATION_TIME, expirationTime, TimestampSeconds.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields at their default value are skipped, so DEFAULT keeps result 1. For example,
            // hbarEquiv 0 with centEquiv 5 gives 31 * 1 + 5 = 36, and hbarEquiv 5 with centEquiv 0
            // also gives 36, which leaves equals to tell the two apart.
            if (hbarEquiv != DEFAULT.hbarEquiv) result = 31 * result + Integer.hashCode(hbarEquiv);
            if (centEquiv != DEFAULT.centEquiv) result = 31 * result + Integer.hashCode(centEquiv);
            // A null expiry adds nothing; a non-null one is folded in through its own hashCode.
            if (expirationTime != null && !expirationTime.equals(DEFAULT.expirationTime)) result = 31 * result + expirationTime.hashCode();
            long hashCode = result;
            // The mixing steps spread the bits of result over the long before the cast keeps its
            // low 32 bits.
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

    @Override
    public boolean equals(final Object that) {
        // Compares both counts first, then expirationTime, where two nulls count as equal.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final ExchangeRate thatObj = (ExchangeRate) that;
        if (hbarEquiv != thatObj.hbarEquiv) return false;
        if (centEquiv != thatObj.centEquiv) return false;

        if (expirationTime == null && thatObj.expirationTime != null) return false;
        else if (expirationTime != null && !expirationTime.equals(thatObj.expirationTime)) return false;
        return true;
    }

    @Override
    @SuppressWarnings("StringBuilderReplaceableByString")
    public String toString() {
        final StringBuilder sb = new StringBuilder("ExchangeRate[");
        sb.append("hbarEquiv=").append(hbarEquiv).append(", ");
        sb.append("centEquiv=").append(centEquiv).append(", ");
        sb.append("expirationTime=").append(expirationTime);
        return sb.append(']').toString();
    }

    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    /**
     * Returns defaultValue only when no expiry is set.
     */
    public TimestampSeconds expirationTimeOrElse(@NonNull TimestampSeconds defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    @NonNull
    public TimestampSeconds expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * Runs the consumer only when an expiry is set, so a null consumer throws only in that case.
     */
    public void ifExpirationTime(@NonNull final Consumer<TimestampSeconds> ifPresent) {
        if (hasExpirationTime()) ifPresent.accept(expirationTime);
    }

    /**
     * Carries all three current values into a new builder.
     */
    public Builder copyBuilder() {
        return new Builder(hbarEquiv, centEquiv, expirationTime);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {
        /**
         * The builder starts from the same values as DEFAULT: 0, 0 and no expiry.
         */
        private int hbarEquiv = 0;

        private int centEquiv = 0;

        @Nullable
        private TimestampSeconds expirationTime = null;

        public Builder() {
        }

        public Builder(int hbarEquiv, int centEquiv, TimestampSeconds expirationTime) {
            this.hbarEquiv = hbarEquiv;
            this.centEquiv = centEquiv;
            this.expirationTime = expirationTime;
        }

        public ExchangeRate build() {
            return new ExchangeRate(hbarEquiv, centEquiv, expirationTime);
        }

        public Builder hbarEquiv(int hbarEquiv) {
            this.hbarEquiv = hbarEquiv;
            return this;
        }

        public Builder centEquiv(int centEquiv) {
            this.centEquiv = centEquiv;
            return this;
        }

        public Builder expirationTime(@Nullable TimestampSeconds expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * Builds the given nested builder right away; a null builder throws NullPointerException.
         */
        public Builder expirationTime(final TimestampSeconds.Builder builder) {
            this.expirationTime = builder.build();
            return this;
        }
    }
}
