package com.evnovia.hapi.node.util;

import com.evnovia.hapi.node.util.codec.UtilPrngTransactionBodyJsonCodec;
import com.evnovia.hapi.node.util.codec.UtilPrngTransactionBodyProtoCodec;
import com.evnovia.hapi.node.util.schema.UtilPrngTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A message for PRNG utility transactions, carrying an optional {@code range}.
 */
public final class UtilPrngTransactionBody {
    public static final Codec<UtilPrngTransactionBody> PROTOBUF = new UtilPrngTransactionBodyProtoCodec();
    public static final JsonCodec<UtilPrngTransactionBody> JSON = new UtilPrngTransactionBodyJsonCodec();
    /**
     * This is equal to any body whose range is 0.
     */
    public static final UtilPrngTransactionBody DEFAULT = newBuilder().build();
    private final int range;
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    public UtilPrngTransactionBody(int range) {
        this.range = range;
    }

    public int range() {
        return range;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfInteger(UtilPrngTransactionBodySchema.RANGE, range, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A range of 0 leaves result at 1, the same as an empty body. For example, range 5
            // gives 31 * 1 + 5 = 36 before mixing.
            if (range != DEFAULT.range) {
                result = 31 * result + Integer.hashCode(range);
            }
            // Bits are mixed in 64-bit arithmetic and then truncated to int, to spread the
            // single-field hash.
            long hashCode = (long) result;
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

    public boolean equals(final Object that) {
        if (that != null && this.getClass() == that.getClass()) {
            UtilPrngTransactionBody thatObj = (UtilPrngTransactionBody) that;
            // Only range is compared, so equality agrees with hashCode.
            return this.range == thatObj.range;
        } else {
            return false;
        }
    }

    @NonNull
    public String toString() {
        return "UtilPrngTransactionBody[range=" + this.range + "]";
    }

    public Builder copyBuilder() {
        return new Builder(this.range);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int range;

        public Builder() {
            // 0 matches DEFAULT and the starting value in the codec's parse.
            this.range = 0;
        }

        public Builder(int range) {
            this.range = 0;
            this.range = range;
        }

        @NonNull
        public UtilPrngTransactionBody build() {
            return new UtilPrngTransactionBody(this.range);
        }

        @NonNull
        public Builder range(int range) {
            this.range = range;
            return this;
        }
    }
}
