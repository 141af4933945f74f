package com.evnovia.hapi.node.hooks;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.hooks.codec.EvmHookSpecJsonCodec;
import com.evnovia.hapi.node.hooks.codec.EvmHookSpecProtoCodec;
import com.evnovia.hapi.node.hooks.schema.EvmHookSpecSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Identifies the executable bytecode for an EVM hook.
 */
public final class EvmHookSpec {

    /** Protocol buffer codec to parse/write this object to/from protobuf bytes */
    public static final Codec<EvmHookSpec> PROTOBUF = new EvmHookSpecProtoCodec();

    /** Json codec to parse/write this object to/from Json string */
    public static final JsonCodec<EvmHookSpec> JSON = new EvmHookSpecJsonCodec();

    /** The default instance of this message type, used primarily for default values in a builder. */
    public static final EvmHookSpec DEFAULT = newBuilder().build();

    /** The oneof holding the source of the bytecode */
    private final OneOf<BytecodeSourceOneOfType> bytecodeSource;

    // Cached results; -1 means not yet computed
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /** Unknown fields found while parsing, or null if there were none */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance without unknown fields.
     *
     * @param bytecodeSource the bytecode source oneof, must not be null
     */
    public EvmHookSpec(OneOf<BytecodeSourceOneOfType> bytecodeSource) {
        $unknownFields = null;
        // The source oneof is required. An unset source must be passed as the UNSET OneOf, as the
        // builder does, never as null.
        if (bytecodeSource == null) {
            throw new NullPointerException("Parameter 'bytecodeSource' must be supplied and can not be null");
        }
        this.bytecodeSource = bytecodeSource;
    }

    /**
     * Create a new instance.
     *
     * @param bytecodeSource the bytecode source oneof, must not be null
     * @param $unknownFields unknown fields found while parsing, may be null
     */
    public EvmHookSpec(OneOf<BytecodeSourceOneOfType> bytecodeSource, List<UnknownField> $unknownFields) {
        // Wrapped read-only so callers of getUnknownFields cannot add or remove entries.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (bytecodeSource == null) {
            throw new NullPointerException("Parameter 'bytecodeSource' must be supplied and can not be null");
        }
        this.bytecodeSource = bytecodeSource;
    }

    public OneOf<BytecodeSourceOneOfType> bytecodeSource() {
        return bytecodeSource;
    }

    /**
     * Get the unknown fields found while parsing.
     *
     * @return the unknown fields, or an empty list if there were none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. With no unknown fields the shared immutable empty list is returned.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Compute (and cache) the size of this object in protobuf encoding.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // The field is final and the caches are filled without locking. Racing threads derive the
        // same number from it, so whichever write lands last is still correct.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Only a CONTRACT_ID source is sized, as a nested message through ContractID's own
            // codec. An UNSET source adds nothing.
            if (bytecodeSource.kind() == BytecodeSourceOneOfType.CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(EvmHookSpecSchema.CONTRACT_ID, (ContractID) bytecodeSource.as(),
                        ContractID.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its varint tag, (field << 3 | wire type ordinal),
                    // followed by its stored bytes. For field 16 with wire type ordinal 0 the tag
                    // is 128, which needs two varint bytes because one byte holds at most 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping when a stored
                    // length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT's source is the builder's UNSET oneof, so an unset source adds nothing. In
            // that case only unknown fields move the result away from 1 before mixing.
            if (bytecodeSource != null && !bytecodeSource.equals(DEFAULT.bytecodeSource)) {
                result = 31 * result + bytecodeSource.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits to spread the hash values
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
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            EvmHookSpec thatObj = (EvmHookSpec) that;
            // Equal objects always have equal hashes, so two computed hashes that differ prove
            // inequality without comparing fields. If either hash is still -1, this shortcut is
            // skipped.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (bytecodeSource == null && thatObj.bytecodeSource != null) {
                return false;
            }
            if (bytecodeSource != null && !bytecodeSource.equals(thatObj.bytecodeSource)) {
                return false;
            }
            // A null list and an empty list count as equal here, matching hashCode, where neither
            // contributes.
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
        return "EvmHookSpec[bytecodeSource=" + bytecodeSource + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenience method to get the contractId value of the {@link #bytecodeSource} field
     *
     * @return the value of the contractId field or null if it is not set
     */
    public @Nullable ContractID contractId() {
        // Returns null whenever the source is not CONTRACT_ID, including when it is unset.
        return bytecodeSource.kind() == BytecodeSourceOneOfType.CONTRACT_ID
                ? (ContractID) bytecodeSource.value()
                : null;
    }

    /**
     * A convenience method to determine if the {@link #bytecodeSource} field is set to a contract id.
     *
     * @return true if the {@link #bytecodeSource} field holds a contract id
     */
    public boolean hasContractId() {
        return bytecodeSource.kind() == BytecodeSourceOneOfType.CONTRACT_ID;
    }

    /**
     * Convenience method to get this {@link #contractId()} field, or the supplied default if there is no contract id
     * set.
     *
     * @param defaultValue the default value to return if there is no contract id set
     * @return the contractId or the supplied default
     */
    public ContractID contractIdOrElse(@NonNull final ContractID defaultValue) {
        // The default is returned only when the source is not CONTRACT_ID.
        return hasContractId() ? contractId() : defaultValue;
    }

    /**
     * Convenience method to get this {@link #contractId()} or throw an exception if there is no value.
     *
     * @return never null
     * @throws NullPointerException when {@link #contractId()} is null
     */
    public @NonNull ContractID contractIdOrThrow() {
        return Objects.requireNonNull(contractId(), "Field contractId is null");
    }

    /**
     * Create a builder with the same properties as this object
     *
     * @return a new EvmHookSpec builder
     */
    public Builder copyBuilder() {
        return new Builder(bytecodeSource, $unknownFields);
    }

    /**
     * Create a new empty builder.
     *
     * @return an {@link com.evnovia.hapi.node.hooks.EvmHookSpec.Builder} instance, not null
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder pattern used to build instances of {@link EvmHookSpec}. */
    public static final class Builder {
        /**
         * Starting from the UNSET oneof rather than null lets build() succeed when no source was
         * ever set, since the constructor rejects null.
         */
        private OneOf<BytecodeSourceOneOfType> bytecodeSource = EvmHookSpecProtoCodec.BYTECODE_SOURCE_UNSET;

        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        /**
         * Construct this {@link com.evnovia.hapi.node.hooks.EvmHookSpec.Builder} with the given value
         *
         * @param bytecodeSource Initialize bytecodeSource with this value
         */
        public Builder(final OneOf<BytecodeSourceOneOfType> bytecodeSource) {
            $unknownFields = null;
            // Unlike the no-argument builder, a null bytecodeSource is kept here, and build() then
            // throws NullPointerException.
            this.bytecodeSource = bytecodeSource;
        }

        /**
         * Construct this {@link com.evnovia.hapi.node.hooks.EvmHookSpec.Builder} with the given values
         *
         * @param bytecodeSource Initialize bytecodeSource with this value
         * @param $unknownFields unknown fields found while parsing
         */
        public Builder(
                final OneOf<BytecodeSourceOneOfType> bytecodeSource,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.bytecodeSource = bytecodeSource;
        }

        /**
         * Turn this builder into an instance of {@link EvmHookSpec}
         *
         * @return a new instance of {@link EvmHookSpec}
         */
        public EvmHookSpec build() {
            return new EvmHookSpec(bytecodeSource, $unknownFields);
        }

        /** Clears the bytecodeSource oneof to unset. */
        public void clearBytecodeSource() {
            this.bytecodeSource = EvmHookSpecProtoCodec.BYTECODE_SOURCE_UNSET;
        }

        /**
         * Set the bytecodeSource oneof to a contract id.
         *
         * @param bytecodeSource Value to set for the contractId field
         * @return This Builder
         */
        public Builder contractId(@Nullable final ContractID bytecodeSource) {
            // Replaces whatever source was set before.
            this.bytecodeSource = new OneOf(BytecodeSourceOneOfType.CONTRACT_ID, bytecodeSource);
            return this;
        }

        /**
         * Set the bytecodeSource oneof to the contract id built by the given builder.
         *
         * @param builder Builder for the ContractID field
         * @return This Builder
         */
        public Builder contractId(final ContractID.Builder builder) {
            // The given builder is built immediately, so later changes to it do not reach this
            // oneof.
            this.bytecodeSource = new OneOf(BytecodeSourceOneOfType.CONTRACT_ID, builder.build());
            return this;
        }

        /**
         * A oneof field
         *
         * @return the oneof bytecodeSource
         */
        public OneOf<BytecodeSourceOneOfType> bytecodeSource() {
            return bytecodeSource;
        }
    }

    /** Kinds of the OneOf field bytecodeSource */
    public enum BytecodeSourceOneOfType implements EnumWithProtoMetadata {

        /** Represents an unset oneof */
        UNSET(-1, "UNSET"),

        /** Enum value CONTRACT_ID */
        CONTRACT_ID(1, "contract_id");

        /** The proto ordinal (or index) of this enum value */
        private final int protoOrdinal;
        /** The textual name as it would appear in a .proto file */
        private final String protoName;

        BytecodeSourceOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the proto ordinal (or index) of this enum value
         *
         * @return Proto ordinal
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the textual name as it would appear in a .proto file
         *
         * @return Proto name
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get an instance of this enum from its ordinal (or index)
         *
         * @param ordinal An ordinal
         * @return BytecodeSourceOneOfType instance
         */
        public static BytecodeSourceOneOfType fromProtobufOrdinal(final int ordinal) {
            // Every ordinal other than 1 maps to UNSET, including 0 and UNSET's own ordinal -1.
            return switch (ordinal) {
                case 1 -> CONTRACT_ID;
                default -> UNSET;};
        }

        /**
         * Get an instance of this enum from its name
         *
         * @param name A name
         * @return BytecodeSourceOneOfType instance
         */
        public static BytecodeSourceOneOfType fromString(String name) {
            // Matching is case-sensitive and accepts either the proto name or the constant name. A
            // null name makes the switch throw NullPointerException; any other unknown name throws
            // IllegalArgumentException.
            return switch (name) {
                case "contract_id", "CONTRACT_ID" -> CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);};
        }

        /**
         * Utility method to get an instance of this enum from any Object. If the object is a BytecodeSourceOneOfType it
         * is returned as is. If the object is null the value for ordinal 0 is returned. Any other type gives UNSET.
         *
         * @param object Object that is either null or an instance of BytecodeSourceOneOfType
         * @return BytecodeSourceOneOfType instance
         */
        public static BytecodeSourceOneOfType fromObject(final Object object) {
            // Ordinal 0 matches no case in fromProtobufOrdinal, so null yields UNSET.
            if (object == null) return fromProtobufOrdinal(0);
            if (object instanceof BytecodeSourceOneOfType pbjEnum) return pbjEnum;
            // Any other type, including an Integer ordinal, also gives UNSET.
            return UNSET;
        }

        /**
         * Converts a list of objects into a list of BytecodeSourceOneOfType using
         * {@link #fromObject(Object)}.
         *
         * @param list the objects to convert
         * @return List of BytecodeSourceOneOfType represented
         */
        public static List<BytecodeSourceOneOfType> fromObjects(List<?> list) {
            return list.stream().map(BytecodeSourceOneOfType::fromObject).toList();
        }

        /**
         * Utility method to get the proto ordinal of either a value of this enum or a plain Integer ordinal.
         *
         * @param object The object to get the ordinal from.  Either a BytecodeSourceOneOfType or an Integer.
         * @return The proto ordinal.
         */
        public static int toProtoOrdinal(final Object object) {
            if (object instanceof BytecodeSourceOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            // An Integer is returned as is, without checking that it names a declared constant.
            if (object instanceof Integer ordinal) return ordinal;
            throw new IllegalArgumentException("Neither BytecodeSourceOneOfType, nor Integer, but: "
                    + object.getClass().getName());
        }

        /**
         * Helper method for the same purpose as {@link #toProtoOrdinal(Object)}, but for lists.
         *
         * @param list The list of objects to get the ordinals from.  Each will be either a BytecodeSourceOneOfType or an
         * Integer.
         * @return The proto ordinals, where each is the proto ordinal of the BytecodeSourceOneOfType or the integer.
         */
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(BytecodeSourceOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Comparison method that handles general objects that should represent elements of this enum for the sort
         * order. It accepts values of this enum, null, and plain Integer ordinals.
         *
         * @param o1 object1, a BytecodeSourceOneOfType, an Integer or null
         * @param o2 object2, a BytecodeSourceOneOfType, an Integer or null
         * @return 0 if they are equal, a negative value if o1 is null or the ordinal of o1 is smaller than o2, a
         * positive value if o2 is null or the ordinal of o1 is larger than o2.
         */
        @SuppressWarnings("DuplicatedCode")
        public static int compare(final Object o1, final Object o2) {
            // compareTo follows declaration order, which here matches protoOrdinal order (UNSET
            // -1, CONTRACT_ID 1). Comparing two constants therefore agrees with the ordinal
            // comparison below, and reordering the constants would break that.
            if (o1 instanceof BytecodeSourceOneOfType e1 && o2 instanceof BytecodeSourceOneOfType e2)
                return e1.compareTo(e2);
            // A null sorts before any non-null value.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            final int i1;
            if (o1 instanceof BytecodeSourceOneOfType e1) i1 = e1.protoOrdinal();
            else if (o1 instanceof Integer ii) i1 = ii;
            else
                throw new IllegalArgumentException("o1 is neither BytecodeSourceOneOfType, nor Integer. It's: "
                        + o1.getClass().getName());
            final int i2;
            if (o2 instanceof BytecodeSourceOneOfType e2) i2 = e2.protoOrdinal();
            else if (o2 instanceof Integer ii) i2 = ii;
            else
                throw new IllegalArgumentException("o2 is neither BytecodeSourceOneOfType, nor Integer. It's: "
                        + o2.getClass().getName());
            // Mixed inputs compare by ordinal. For example, CONTRACT_ID against Integer 0 compares
            // 1 with 0 and returns a positive value.
            return Integer.compare(i1, i2);
        }
    }
}
