package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UtilPrngOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UtilPrngOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.UtilPrngOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The processing results of a UtilPrng operation.<br/>
 * The `oneof` entropy field of this message contains the results of the
 * unified pseudo-random generation system transaction. Since that
 * transaction can *either* produce a vector of random bytes, *or* a random
 * integer in a specified range, that field value will be set to one or the
 * other as required.
 */
public final class UtilPrngOutput {
    /**
     * Protobuf Codec for reading and writing in protobuf format.
     */
    public static final Codec<UtilPrngOutput> PROTOBUF = new UtilPrngOutputProtoCodec();
    /**
     * JSON Codec for reading and writing in JSON format.
     */
    public static final JsonCodec<UtilPrngOutput> JSON = new UtilPrngOutputJsonCodec();
    /**
     * Default instance
     */
    public static final UtilPrngOutput DEFAULT = newBuilder().build();

    /**
     * Never null once constructed, because both constructors reject a null entropy. An unset value
     * is a non-null OneOf of kind UNSET.
     */
    private final OneOf<EntropyOneOfType> entropy;
    // Cached hash code, -1 until computed
    private int $hashCode = -1;
    // Cached protobuf encoded size, -1 until computed
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance without unknown fields.
     *
     * @param entropy OneOf type, MUST be set
     */
    public UtilPrngOutput(OneOf<EntropyOneOfType> entropy) {
        // Unknown fields stay null here. getUnknownFields reports them as an empty list, and
        // equals and hashCode treat null and empty the same.
        $unknownFields = null;
        if (entropy == null) {
            throw new NullPointerException("Parameter 'entropy' must be supplied and can not be null");
        }
        this.entropy = entropy;
    }

    /**
     * Create a new instance with the given unknown fields.
     *
     * @param entropy OneOf type, MUST be set
     * @param $unknownFields unknown fields read while parsing, may be null
     */
    public UtilPrngOutput(OneOf<EntropyOneOfType> entropy, List<UnknownField> $unknownFields) {
        // This is a read-only view, not a copy, so later changes to the caller's list still show
        // through. That would make the cached size and hash stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (entropy == null) {
            throw new NullPointerException("Parameter 'entropy' must be supplied and can not be null");
        }
        this.entropy = entropy;
    }

    /**
     * Gets the entropy OneOf value.
     */
    public OneOf<EntropyOneOfType> entropy() {
        return entropy;
    }

    /**
     * Gets the unknown fields, or an empty list if there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes, and caches, the size of this object in protobuf encoding.
     */
    public int protobufSize() {
        // -1 means not yet computed. Two threads racing here compute the same value from the final
        // fields, so no lock is taken.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // A OneOf holds exactly one kind, so at most one of these two branches adds to the
            // size. UNSET adds nothing.
            if (entropy.kind() == EntropyOneOfType.PRNG_BYTES) {
                _size += ProtoWriterTools.sizeOfBytes(UtilPrngOutputSchema.PRNG_BYTES, (RandomAccessData) entropy.as(),
                        true);
            }
            if (entropy.kind() == EntropyOneOfType.PRNG_NUMBER) {
                _size += ProtoWriterTools.sizeOfInteger(UtilPrngOutputSchema.PRNG_NUMBER, (Integer) entropy.as(), true);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left 3, OR the wire type ordinal. For
                    // example, field 5 with ordinal 2 gives 42, which takes one varint byte. It
                    // must match the tag the writers emit.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // This throws ArithmeticException rather than wrapping if a stored field is
                    // longer than an int can hold.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // If the mixed result itself comes out as -1, it is recomputed on every call. The value is
        // still correct, just not cached.
        if ($hashCode == -1) {
            int result = 1;
            // An entropy equal to the default's adds nothing, so every default-valued record
            // hashes from the same seed of 1.
            if (entropy != null && !entropy.equals(DEFAULT.entropy)) {
                result = 31 * result + entropy.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits to spread the hash value
            long hashCode = result;
            // The shifts are done in a long so no bits are lost before the final truncation to
            // int.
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
            UtilPrngOutput thatObj = (UtilPrngOutput) that;
            // A shortcut that applies only when both hashes are cached. Equal objects must have
            // equal hashes, so differing hashes prove inequality.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (entropy == null && thatObj.entropy != null) {
                return false;
            }
            if (entropy != null && !entropy.equals(thatObj.entropy)) {
                return false;
            }
            // Null and empty unknown-field lists count as equal, which keeps equals consistent
            // with hashCode.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                // The size check rejects most mismatches before the element-by-element list
                // comparison.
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
        // The unknown-field text is appended only when there is at least one unknown field.
        // Otherwise the output shows entropy alone.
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
        return "UtilPrngOutput[entropy=" + entropy + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Gets a reference to one of the possible values for entropy. The kind of the value
     * is specified by {@link UtilPrngOutput.EntropyOneOfType}.
     */
    public @Nullable Bytes prngBytes() {
        // This returns null both when the number kind is set and when entropy is unset.
        return entropy.kind() == EntropyOneOfType.PRNG_BYTES ? (Bytes)entropy.value() : null;
    }
    /**
     * Test for presence of entropy value as {@link UtilPrngOutput#prngBytes}.
     */
    public boolean hasPrngBytes() {
        return entropy.kind() == EntropyOneOfType.PRNG_BYTES;
    }
    /**
     * Getter for field `entropy` as {@link UtilPrngOutput#prngBytes}, or the provided default value if not set.
     */
    public Bytes prngBytesOrElse(@NonNull Bytes defaultValue) {
        // The default is also returned when entropy is UNSET, not only when it holds a number.
        return hasPrngBytes() ? prngBytes() : defaultValue;
    }
    /**
     * Getter for field `entropy` as {@link UtilPrngOutput#prngBytes}, or else throw an exception
     */
    public @NonNull Bytes prngBytesOrThrow() {
        // This throws NullPointerException whenever the kind is not PRNG_BYTES.
        return Objects.requireNonNull(prngBytes(), "Field prngBytes is null");
    }
    /**
     * Gets a reference to one of the possible values for entropy. The kind of the value
     * is specified by {@link UtilPrngOutput.EntropyOneOfType}.
     */
    public @Nullable Integer prngNumber() {
        // The builder stores the number boxed as Integer, so this cast matches.
        return entropy.kind() == EntropyOneOfType.PRNG_NUMBER ? (Integer)entropy.value() : null;
    }
    /**
     * Test for presence of entropy value as {@link UtilPrngOutput#prngNumber}.
     */
    public boolean hasPrngNumber() {
        return entropy.kind() == EntropyOneOfType.PRNG_NUMBER;
    }
    /**
     * Getter for field `entropy` as {@link UtilPrngOutput#prngNumber}, or the provided default value if not set.
     */
    public Integer prngNumberOrElse(@NonNull Integer defaultValue) {
        // The default is also returned when entropy is UNSET.
        return hasPrngNumber() ? prngNumber() : defaultValue;
    }
    /**
     * Getter for field `entropy` as {@link UtilPrngOutput#prngNumber}, or else throw an exception
     */
    public @NonNull Integer prngNumberOrThrow() {
        // This throws NullPointerException whenever the kind is not PRNG_NUMBER.
        return Objects.requireNonNull(prngNumber(), "Field prngNumber is null");
    }
    /**
     * Return a builder for building a copy of this record type.
     */
    public @NonNull Builder copyBuilder() {
        return new Builder(entropy, $unknownFields);
    }
    /**
     * Return a new builder for building a record of this type.
     */
    public static @NonNull Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a record of type {@link UtilPrngOutput}.
     */
    public static final class Builder {
        /**
         * DEFAULT is built from this starting value, so it must be a non-null OneOf or this class
         * would fail to initialize.
         */
        private OneOf<EntropyOneOfType> entropy = UtilPrngOutputProtoCodec.ENTROPY_UNSET;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }
        /**
         * A null passed here is not checked until build, which then throws NullPointerException.
         */
        public Builder(OneOf<EntropyOneOfType> entropy) {
            $unknownFields = null;
            this.entropy = entropy;
        }
        public Builder(OneOf<EntropyOneOfType> entropy, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.entropy = entropy;
        }

        /**
         * Build a {@link UtilPrngOutput} from the populated values in this Builder
         *
         * @throws NullPointerException if any required field is not set
         * @return A new record built from the values set on this Builder
         */
        public UtilPrngOutput build() {
            // The constructor's null check is what makes build throw for a null entropy.
            return new UtilPrngOutput(entropy, $unknownFields);
        }

        /**
         * Clear the entropy value, leaving it "unset" within the record upon {@link #build}.
         */
        public void clearEntropy() {
            // This restores the same value a fresh Builder starts with.
            entropy = UtilPrngOutputProtoCodec.ENTROPY_UNSET;
        }

        /**
         * Set the value for the prng_bytes of the entropy field.<br/>
         * The value supplied will be wrapped in a OneOf record.
         * @param prngBytes The Builder input value for the `prng_bytes` field of `entropy`
         */
        public Builder prngBytes(@NonNull Bytes prngBytes) {
            // This replaces any number set earlier. The last setter called wins.
            entropy = new OneOf<>(EntropyOneOfType.PRNG_BYTES, prngBytes);
            return this;
        }

        /**
         * Set the value for the prng_number of the entropy field.<br/>
         * The value supplied will be wrapped in a OneOf record.
         * @param prngNumber The Builder input value for the `prng_number` field of `entropy`
         */
        public Builder prngNumber(int prngNumber) {
            // The int is autoboxed to Integer, which is the type protobufSize and prngNumber cast
            // to.
            entropy = new OneOf<>(EntropyOneOfType.PRNG_NUMBER, prngNumber);
            return this;
        }

        /**
         * Gets a reference to one of the possible values for entropy. The kind of the value
         * is specified by {@link UtilPrngOutput.EntropyOneOfType}.
         */
        public OneOf<EntropyOneOfType> entropy() {
            return entropy;
        }
    }

    /**
     * The possible types for the entropy field.
     */
    public enum EntropyOneOfType
        implements EnumWithProtoMetadata
    {
        /**
         * -1 is not a protobuf field number. fromProtobufOrdinal maps every ordinal other than 1
         * and 2 to this constant.
         */
        UNSET(-1, "UNSET"),
        /**
         * Entropy payload in bytes format.<br/>
         * This contains the bytes requested as output of a
         * `TransactionBody.util_prng` transaction with the `range` field unset
         * or zero.
         */
        PRNG_BYTES(1, "prng_bytes"),
        /**
         * Entropy payload as an integer value.<br/>
         * This contains the signed integer result of a
         * `TransactionBody.util_prng` transaction with a non-zero `range` field
         * value.
         */
        PRNG_NUMBER(2, "prng_number");

        private final int protoOrdinal;
        private final String protoName;

        EntropyOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Gets the protobuf spec ordinal for this type
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
        * Gets the protobuf spec name, exactly as defined in the protobuf schema.
        */
        public String protoName() {
            return protoName;
        }

        /**
         * Ordinals 1 and 2 are the field numbers of prng_bytes and prng_number. Anything else,
         * including 0, yields UNSET rather than an error.
         */
        public static EntropyOneOfType fromProtobufOrdinal(int ordinal) {
            return switch(ordinal){
                case 1 -> PRNG_BYTES;
                case 2 -> PRNG_NUMBER;
                default -> UNSET;
            };
        }

        public static EntropyOneOfType fromString(String name) {
            // Both the schema name and the constant name are accepted. "UNSET" is not accepted,
            // and a null name throws NullPointerException from the switch.
            return switch(name){
                case "prng_bytes", "PRNG_BYTES" -> PRNG_BYTES;
                case "prng_number", "PRNG_NUMBER" -> PRNG_NUMBER;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        public static EntropyOneOfType fromObject(Object obj) {
            if (obj == null) {
                // Null goes through ordinal 0, which gives UNSET.
                return fromProtobufOrdinal(0);
            }
            // Any object that is not an EntropyOneOfType, including an Integer, becomes UNSET.
            return obj instanceof EntropyOneOfType pbjEnum ? pbjEnum : EntropyOneOfType.UNSET;
        }

        public static List<EntropyOneOfType> fromObjects(List<?> list) {
            return list.stream().map(EntropyOneOfType::fromObject).toList();
        }

        public static int toProtoOrdinal(Object obj) {
            // An Integer is returned unchecked, so ordinals with no constant pass through. A null
            // argument throws NullPointerException from getClass.
            if (obj instanceof EntropyOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                return i;
            } else {
                throw new IllegalArgumentException("Neither EntropyOneOfType, nor Integer, but: " + obj.getClass().getName());
            }
        }

        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(EntropyOneOfType::toProtoOrdinal).toList();
        }

        public static int compare(Object o1, Object o2) {
            // Straight comparison of enum values, then null checking
            if (o1 instanceof EntropyOneOfType lhs && o2 instanceof EntropyOneOfType rhs) {
                // Declaration order (UNSET, PRNG_BYTES, PRNG_NUMBER) follows protoOrdinal order
                // (-1, 1, 2). Pure-enum and mixed comparisons therefore agree.
                return lhs.compareTo(rhs);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            }

            // Mixed comparison by proto ordinal
            final int ordinal1;
            // An enum is compared with an Integer by protoOrdinal. For example, PRNG_BYTES against
            // 2 compares 1 with 2 and returns a negative value.
            if (o1 instanceof EntropyOneOfType pbjEnum1) {
                ordinal1 = pbjEnum1.protoOrdinal();
            } else if (o1 instanceof Integer i1) {
                ordinal1 = i1;
            } else {
                throw new IllegalArgumentException("o1 is neither EntropyOneOfType, nor Integer. It's: "
                        + o1.getClass().getName());
            }
            final int ordinal2;
            if (o2 instanceof EntropyOneOfType pbjEnum2) {
                ordinal2 = pbjEnum2.protoOrdinal();
            } else if (o2 instanceof Integer i2) {
                ordinal2 = i2;
            } else {
                throw new IllegalArgumentException("o2 is neither EntropyOneOfType, nor Integer. It's: "
                        + o2.getClass().getName());
            }
            return Integer.compare(ordinal1, ordinal2);
        }
    }
}
