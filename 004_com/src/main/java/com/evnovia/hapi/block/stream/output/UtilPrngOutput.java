/*
 * Holds one entropy result as a protobuf oneof: either a bytes value, an int, or neither when
 * unset. Instances come from Builder, whose setters each replace the single OneOf so the last call
 * wins, and the constructor refuses a null OneOf. Every typed accessor reads the OneOf's kind and
 * returns the value only when the kind matches. protobufSize and hashCode compute once and cache
 * their result in fields where -1 means not yet computed. The nested enum maps each kind to its
 * protobuf field number and field name, for the PROTOBUF and JSON codecs.
 */
package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UtilPrngOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UtilPrngOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.UtilPrngOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

public final class UtilPrngOutput {
    public static final Codec<UtilPrngOutput> PROTOBUF =
            new UtilPrngOutputProtoCodec();

    public static final JsonCodec<UtilPrngOutput> JSON =
            new UtilPrngOutputJsonCodec();

    /**
     * Built from the builder's starting OneOf, UtilPrngOutputProtoCodec.ENTROPY_UNSET; hashCode
     * compares every instance's entropy against this one.
     */
    public static final UtilPrngOutput DEFAULT = newBuilder().build();

    // Group 'entropy' is a 'oneof' group switch.
    private final OneOf<EntropyOneOfType> entropy;

    // cached hash code and encoded size
    private int $hashCode = -1;
    /**
     * Both caches start at -1, meaning not computed; the first protobufSize or hashCode call fills
     * its own cache.
     */
    private int $protobufEncodedSize = -1;

    public UtilPrngOutput(OneOf<EntropyOneOfType> entropy) {
        // Refusing null lets every accessor call entropy.kind() without a check; an absent value
        // is a OneOf such as the builder's ENTROPY_UNSET, not null.
        if (entropy == null) {
            throw new NullPointerException("Parameter 'entropy' must be supplied and can not be null");
        }

        this.entropy = entropy;
    }

    public OneOf<EntropyOneOfType> entropy() {
        return entropy;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            // At most one branch below matches, since kind() has a single value; an unset oneof
            // adds nothing and the size stays 0. Caching is sound because entropy is final.
            int _size = 0;
            if (entropy.kind() == UtilPrngOutput.EntropyOneOfType.PRNG_BYTES) {
                _size += ProtoWriterTools.sizeOfBytes(
                        UtilPrngOutputSchema.PRNG_BYTES,
                        (RandomAccessData) entropy.as(),
                        true);
            }
            if (entropy.kind() == UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER) {
                _size += ProtoWriterTools.sizeOfInteger(
                        UtilPrngOutputSchema.PRNG_NUMBER,
                        (Integer) entropy.as(),
                        true);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // The entropy contributes only when it differs from DEFAULT's, so an instance equal to
            // DEFAULT hashes from result 1 alone. The null test can't fire for a constructed
            // instance.
            if (entropy != null && !entropy.equals(DEFAULT.entropy)) {
                result = 31 * result + entropy.hashCode();
            }
            {
                // Spread the bits of the hash with shift/xor mixing.
                long hashCode = result;
                // The mixing runs in a long so shifted bits can rise above 32 before the int cast
                // keeps the low 32 bits.
                hashCode += hashCode << 30;
                hashCode ^= hashCode >>> 27;
                hashCode += hashCode << 16;
                hashCode ^= hashCode >>> 20;
                hashCode += hashCode << 5;
                hashCode ^= hashCode >>> 18;
                hashCode += hashCode << 10;
                hashCode ^= hashCode >>> 24;
                hashCode += hashCode << 30;
                result = (int) hashCode;
            }
            // A result that happens to be -1 is stored but still reads as not computed, so it is
            // recomputed on each call with the same value.
            $hashCode = result;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // Only entropy decides equality, the same field hashCode reads, so equal instances hash
        // alike.
        if (that == null || getClass() != that.getClass()) return false;
        final UtilPrngOutput thatObj = (UtilPrngOutput) that;
        if (entropy == null && thatObj.entropy != null) return false;
        if (entropy != null && !entropy.equals(thatObj.entropy)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "UtilPrngOutput" + "[entropy=" + entropy + "]";
    }

    @Nullable
    public Bytes prngBytes() {
        // Returns null for both an unset oneof and one holding a number, so null alone doesn't say
        // which.
        return entropy.kind() == UtilPrngOutput.EntropyOneOfType.PRNG_BYTES ? (Bytes) entropy.value() : null;
    }

    public boolean hasPrngBytes() {
        return entropy.kind() == UtilPrngOutput.EntropyOneOfType.PRNG_BYTES;
    }

    public Bytes prngBytesOrElse(@NonNull Bytes defaultValue) {
        return hasPrngBytes() ? prngBytes() : defaultValue;
    }

    @NonNull
    public Bytes prngBytesOrThrow() {
        // Throws NullPointerException with this message whenever the oneof holds no bytes.
        return Objects.requireNonNull(prngBytes(), "Field prngBytes is null");
    }

    @Nullable
    public Integer prngNumber() {
        // The stored value is the Integer boxed by Builder.prngNumber(int); null means no number
        // is set.
        return entropy.kind() == UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER ? (Integer) entropy.value() : null;
    }

    public boolean hasPrngNumber() {
        return entropy.kind() == UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER;
    }

    public Integer prngNumberOrElse(@NonNull Integer defaultValue) {
        return hasPrngNumber() ? prngNumber() : defaultValue;
    }

    @NonNull
    public Integer prngNumberOrThrow() {
        return Objects.requireNonNull(prngNumber(), "Field prngNumber is null");
    }

    public Builder copyBuilder() {
        // The new builder gets this same OneOf reference; its setters replace that reference and
        // leave this instance unchanged.
        return new UtilPrngOutput.Builder(entropy);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        @NonNull
        private OneOf<EntropyOneOfType> entropy = UtilPrngOutputProtoCodec.ENTROPY_UNSET;

        public Builder() {}

        public Builder(OneOf<EntropyOneOfType> entropy) {
            // No null check here; a null is refused by the constructor when build() runs.
            this.entropy = entropy;
        }

        public UtilPrngOutput build() {
            return new UtilPrngOutput(entropy);
        }

        public Builder prngBytes(@NonNull Bytes prngBytes) {
            // Replaces any earlier choice, including a number, because the oneof holds one kind at
            // a time.
            entropy = new OneOf<>(UtilPrngOutput.EntropyOneOfType.PRNG_BYTES, prngBytes);
            return this;
        }

        public Builder prngNumber(int prngNumber) {
            entropy = new OneOf<>(UtilPrngOutput.EntropyOneOfType.PRNG_NUMBER, prngNumber);
            return this;
        }
    }

    public enum EntropyOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET carries -1, which no field uses, so fromProtobufOrdinal never returns it.
         */
        UNSET(-1, "UNSET"),
        PRNG_BYTES(1, "prng_bytes"),
        PRNG_NUMBER(2, "prng_number");

        private final int protoOrdinal;
        private final String protoName;

        EntropyOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        public String protoName() {
            return protoName;
        }

        public static UtilPrngOutput.EntropyOneOfType fromProtobufOrdinal(int ordinal) {
            // Field number 1 gives PRNG_BYTES and 2 gives PRNG_NUMBER; any other value, including
            // -1, throws IllegalArgumentException.
            return switch (ordinal) {
                case 1 -> PRNG_BYTES;
                case 2 -> PRNG_NUMBER;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        public static UtilPrngOutput.EntropyOneOfType fromString(String name) {
            // Accepts both the constant name and the protobuf field name, so "PRNG_NUMBER" and
            // "prng_number" give the same kind; "UNSET" or any other string throws
            // IllegalArgumentException, and a null name throws NullPointerException from the
            // string switch.
            return switch (name) {
                case "PRNG_BYTES", "prng_bytes" -> PRNG_BYTES;
                case "PRNG_NUMBER", "prng_number" -> PRNG_NUMBER;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }
}
