package com.evnovia.hapi.block.stream.trace;

import static java.util.Objects.requireNonNull;

import com.evnovia.hapi.block.stream.trace.codec.ExecutedInitcodeJsonCodec;
import com.evnovia.hapi.block.stream.trace.codec.ExecutedInitcodeProtoCodec;
import com.evnovia.hapi.block.stream.trace.schema.ExecutedInitcodeSchema;
import com.evnovia.hapi.node.base.ContractID;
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
import java.util.function.Consumer;

/**
 * The initcode executed by a contract creation.
 *
 * @param contractId The id of the contract being created.
 * @param initcode The initcode used for this contract creation.
 *
 * @see com.evnovia.hapi.block.stream.trace.schema.ExecutedInitcodeSchema
 */
public final class ExecutedInitcode {

    public static final Codec<ExecutedInitcode> PROTOBUF = new ExecutedInitcodeProtoCodec();

    public static final JsonCodec<ExecutedInitcode> JSON = new ExecutedInitcodeJsonCodec();

    public static final ExecutedInitcode DEFAULT = newBuilder().build();

    private final @Nullable ContractID contractId;

    /**
     * Never null, because both constructors reject null. The kind tells which member of the oneof,
     * if any, is set.
     */
    private final OneOf<InitcodeOneOfType> initcode;

    private int cachedHashCode = -1;

    private int protobufEncodedSize = -1;

    private final List<UnknownField> unknownFields;

    /**
     * An unset initcode must be passed as ExecutedInitcodeProtoCodec.INITCODE_UNSET, not as null;
     * null throws NullPointerException here.
     */
    public ExecutedInitcode(final ContractID contractId, final OneOf<InitcodeOneOfType> initcode) {
        unknownFields = null;
        this.contractId = contractId;
        this.initcode = requireNonNull(
                initcode, "Parameter 'initcode' must be supplied and can not be null");
    }

    public ExecutedInitcode(
            final ContractID contractId,
            final OneOf<InitcodeOneOfType> initcode,
            @Nullable final List<UnknownField> unknownFields) {
        // Read-only view of the given list. getUnknownFields turns null into an empty list.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.contractId = contractId;
        this.initcode = requireNonNull(
                initcode, "Parameter 'initcode' must be supplied and can not be null");
    }

    /**
     * The id of the contract being created.
     */
    public ContractID contractId() {
        return contractId;
    }

    /**
     * The initcode used for this contract creation.
     */
    public OneOf<InitcodeOneOfType> initcode() {
        return initcode;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    public int protobufSize() {
        // Encoded length in bytes, computed on the first call and cached. Every field it reads is
        // final.
        if (protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(ExecutedInitcodeSchema.CONTRACT_ID, contractId, ContractID.PROTOBUF);
            // At most one oneof member is sized. An UNSET initcode adds no bytes.
            if (initcode.kind() == InitcodeOneOfType.INITCODE_BOOKENDS)
                size += ProtoWriterTools.sizeOfMessage(
                        ExecutedInitcodeSchema.INITCODE_BOOKENDS,
                        (InitcodeBookends) initcode.as(),
                        InitcodeBookends.PROTOBUF);
            if (initcode.kind() == InitcodeOneOfType.EXPLICIT_INITCODE)
                size += ProtoWriterTools.sizeOfBytes(
                        ExecutedInitcodeSchema.EXPLICIT_INITCODE, (RandomAccessData) initcode.as(), true);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    // Unknown fields are re-encoded as tag plus raw bytes. For example, field 4
                    // with wire-type ordinal 0 gives tag 32, which is one varint byte.
                    UnknownField uf = unknownFields.get(i);
                    // tag: field number above the 3 wire type bits
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException if a field's length does not fit in an int.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }
        return protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 means not yet computed. A hash that itself equals -1 is recomputed on each call.
        if (cachedHashCode == -1) {
            int result = 1;
            if (contractId != null && !contractId.equals(DEFAULT.contractId)) result = 31 * result + contractId.hashCode();
            // An unset initcode equals DEFAULT.initcode and so adds nothing, the same as a null
            // contractId.
            if (initcode != null && !initcode.equals(DEFAULT.initcode)) result = 31 * result + initcode.hashCode();
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // Spreads the 31-multiplier sum across all bits before truncation to int.
            long mixed = result;
            mixed += mixed << 30;
            mixed ^= mixed >>> 27;
            mixed += mixed << 16;
            mixed ^= mixed >>> 20;
            mixed += mixed << 5;
            mixed ^= mixed >>> 18;
            mixed += mixed << 10;
            mixed ^= mixed >>> 24;
            mixed += mixed << 30;
            cachedHashCode = (int) mixed;
        }
        return cachedHashCode;
    }

    /**
     * The kinds of value the {@code initcode} OneOf can hold.
     */
    public enum InitcodeOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET takes -1 so that it matches none of the real proto ordinals, 2 and 3.
         */
        UNSET(-1, "UNSET"),
        INITCODE_BOOKENDS(2, "initcode_bookends"),
        EXPLICIT_INITCODE(3, "explicit_initcode");

        private final int protoOrdinal;
        private final String protoName;

        InitcodeOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the Enum value that corresponds to the specified value from protobuf.
         * This should be the implementation for protobuf fromProtobufOrdinal.
         *
         * @param ordinal A value received from protoOrdinal()
         * @return The corresponding enum value, or UNSET if value is unknown.
         */
        public static InitcodeOneOfType fromProtobufOrdinal(final int ordinal) {
            // Any ordinal other than 2 or 3 gives UNSET, so unknown values never throw here.
            return switch (ordinal) {
                case -1 -> UNSET;
                case 2 -> INITCODE_BOOKENDS;
                case 3 -> EXPLICIT_INITCODE;
                default -> UNSET;
            };
        }

        /**
         * Get the Enum value that corresponds to the specified value from JSON.
         * This should be the implementation for JSON fromString.
         *
         * @param name A value received from protoName() or the enum constant name
         * @return The corresponding enum value.
         * @throws IllegalArgumentException if the name is unknown
         */
        public static InitcodeOneOfType fromString(final String name) {
            // Accepts either the constant name or the proto name. Anything else throws, and that
            // includes "UNSET".
            return switch (name) {
                case "INITCODE_BOOKENDS", "initcode_bookends" -> INITCODE_BOOKENDS;
                case "EXPLICIT_INITCODE", "explicit_initcode" -> EXPLICIT_INITCODE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Get the Enum value that corresponds to the specified Object.
         * This is the implementation for converter fromObject.
         *
         * @param object A representation of this Enum, given by PBJ core
         *               runtime. Will be an InitcodeOneOfType, or Integer.
         * @return The corresponding enum value, or UNSET if value is unknown.
         */
        public static InitcodeOneOfType fromObject(final Object object) {
            // Null looks up ordinal 0. No constant has that ordinal, so the result is UNSET. An
            // Integer is looked up by field number, and any other object gives UNSET.
            if (object == null) return fromProtobufOrdinal(0);
            if (object instanceof InitcodeOneOfType pbjEnum) return pbjEnum;
            if (object instanceof Integer i) return fromProtobufOrdinal(i);
            return UNSET;
        }

        /**
         * Get the Enum values that corresponds to the specified Objects.
         * This is the implementation for converter fromObjects.
         *
         * @param objects A list of representation of this Enum, given by PBJ
         *                core runtime. In <b>some</b> cases, Object[] will be
         *                InitcodeOneOfType[] or Integer[].
         * @return The corresponding enum values, or UNSET if value is unknown.
         */
        public static List<InitcodeOneOfType> fromObjects(final List<?> objects) {
            // Converts element by element. Stream.toList returns an unmodifiable list.
            return objects.stream().map(o -> fromObject(o)).toList();
        }

        /**
         * Get the protoOrdinal of the given representation of this Enum.
         * This is the implementation for converter toProtoOrdinal.
         *
         * @param object A representation of this Enum, given by PBJ core
         *               runtime. Will be an InitcodeOneOfType, or Integer.
         * @return The corresponding protoOrdinal value.
         * @throws IllegalArgumentException if the object is neither an InitcodeOneOfType nor an Integer
         */
        public static int toProtoOrdinal(final Object object) {
            // An Integer passes through unchecked, even one that no constant uses.
            if (object instanceof InitcodeOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (object instanceof Integer i) return i;
            throw new IllegalArgumentException("Neither InitcodeOneOfType, nor Integer, but: "
                    + object.getClass().getName());
        }

        /**
         * Get the protoOrdinal of all specified Enum values.
         * This is the implementation for converter toProtoOrdinals.
         *
         * @param objects A list of representations of this Enum, given by PBJ
         *                core runtime. In <b>some</b> cases, Object[] will be
         *                InitcodeOneOfType[] or Integer[].
         * @return The corresponding protoOrdinal values.
         */
        public static List<Integer> toProtoOrdinals(final List<?> objects) {
            return objects.stream().map(o -> toProtoOrdinal(o)).toList();
        }

        /**
         * Compare the two given representations of an Enum.
         * This is the implementation for converter compare.
         *
         * @param o1 A representation of InitcodeOneOfType, given by PBJ core
         *           runtime or tests. Will be an InitcodeOneOfType, or Integer.
         * @param o2 A representation of InitcodeOneOfType, given by PBJ core
         *           runtime or tests. Will be an InitcodeOneOfType, or Integer.
         * @return A negative number, zero, or positive number if o1 is less
         * than, equal to, or greater than o2.
         */
        public static int compare(final Object o1, final Object o2) {
            // The declaration order UNSET, INITCODE_BOOKENDS, EXPLICIT_INITCODE follows the proto
            // ordinals -1, 2, 3. Comparing two constants therefore agrees with comparing their
            // ordinals. A null argument sorts first.
            if (o1 instanceof InitcodeOneOfType e1 && o2 instanceof InitcodeOneOfType e2) {
                // BOTH enums
                return e1.compareTo(e2);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                // o1 is null
                return -1;
            } else if (o1 != null && o2 == null) {
                // o2 is null
                return 1;
            }
            // Otherwise compare by proto ordinal
            final int i1;
            // Mixed inputs compare by proto ordinal. For example, INITCODE_BOOKENDS against
            // Integer 3 compares 2 with 3, which is negative.
            if (o1 instanceof InitcodeOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither InitcodeOneOfType, nor Integer. It's: "
                        + o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof InitcodeOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither InitcodeOneOfType, nor Integer. It's: "
                        + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        ExecutedInitcode thatObj = (ExecutedInitcode) that;
        // Two differing cached hashes prove inequality. The shortcut applies only when both sides
        // have already computed their hash.
        if (this.cachedHashCode != -1
                && thatObj.cachedHashCode != -1
                && this.cachedHashCode != thatObj.cachedHashCode) return false;
        if (this.contractId == null && thatObj.contractId != null) {
            return false;
        } else if (this.contractId != null && !this.contractId.equals(thatObj.contractId)) return false;
        else if (this.initcode == null && thatObj.initcode != null) {
            return false;
        } else if (this.initcode != null && !this.initcode.equals(thatObj.initcode)) return false;
        else if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null
                    || this.unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!this.unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        return true;
    }

    @Override
    public String toString() {
        String unknownFieldsText = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsText = sb.toString();
        }
        return "ExecutedInitcode[" + "contractId="
                + contractId + ", " + "initcode="
                + initcode + (unknownFieldsText == null ? "" : ", " + unknownFieldsText) + "]";
    }

    /**
     * Convenience method to determine if {@code contractId} has a value.
     *
     * @return true if {@code contractId} is set
     */
    public boolean hasContractId() {
        return contractId != null;
    }

    /**
     * Convenience method to return the value of {@code contractId} if set, or a default value
     *
     * @param defaultValue The default value
     * @return The value of {@code contractId} if set or default if {@code contractId} is not set.
     */
    public ContractID contractIdOrElse(@NonNull final ContractID defaultValue) {
        return hasContractId() ? contractId : defaultValue;
    }

    /**
     * Convenience method to return the value of {@code contractId} if set, or throw if not set
     *
     * @return The value of {@code contractId} if set to a non-default value
     * @throws NullPointerException if {@code contractId} is not set
     */
    @NonNull
    public ContractID contractIdOrThrow() {
        return requireNonNull(contractId, "Field contractId is null");
    }

    /**
     * Convenience method for conditional processing based on whether {@code contractId} has a value.
     *
     * @param ifPresent This consumer will be called with the value of the {@code contractId} field, if that field has
     *                  a non-default value
     */
    public void ifContractId(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractId()) {
            ifPresent.accept(contractId);
        }
    }

    /**
     * Returns the value of {@code OneOf initcode} if it has the
     * kind of {@link InitcodeBookends}.
     *
     * @return the {@link InitcodeBookends} value, or null if {@link #initcode}
     * has another kind
     */
    @Nullable
    public InitcodeBookends initcodeBookends() {
        // The cast relies on the builder pairing INITCODE_BOOKENDS only with an InitcodeBookends
        // value.
        return initcode.kind() == InitcodeOneOfType.INITCODE_BOOKENDS ? (InitcodeBookends) initcode.value() : null;
    }

    /**
     * Convenience method to determine if {@code OneOf initcode} has the
     * kind of {@link InitcodeBookends}.
     *
     * @return true if {@link #initcode} has the kind
     * {@link InitcodeBookends}, else false
     */
    public boolean hasInitcodeBookends() {
        return initcode.kind() == InitcodeOneOfType.INITCODE_BOOKENDS;
    }

    /**
     * Convenience method to return the value {@code OneOf initcode} if
     * it has the sub-type of {@link InitcodeBookends}, otherwise
     * returns the provided default value.
     *
     * @param defaultValue value to return if this {@code OneOf initcode}
     * does not have the sub-type of {@link InitcodeBookends}
     *
     * @return value of sub-type {@link InitcodeBookends} or the default
     * value
     */
    public InitcodeBookends initcodeBookendsOrElse(@NonNull final InitcodeBookends defaultValue) {
        // Tests the kind, not the value. A bookends kind holding null therefore returns null
        // rather than defaultValue.
        return hasInitcodeBookends() ? initcodeBookends() : defaultValue;
    }

    /**
     * Convenience method to evaluate the value of the {@code OneOf initcode}
     * or throw if it is not {@link InitcodeBookends}.
     *
     * @return The value of {@link InitcodeBookends} in the
     * {@code OneOf initcode}
     *
     * @throws NullPointerException if {@link #initcode} does not have the sub-type
     * {@link InitcodeBookends}
     */
    @NonNull
    public InitcodeBookends initcodeBookendsOrThrow() {
        // Throws when another kind is set, and also when the bookends value itself is null.
        return requireNonNull(initcodeBookends(), "Field initcodeBookends is null");
    }

    /**
     * Returns the value of {@code OneOf initcode} if it has the
     * kind of {@link Bytes}.
     *
     * @return the {@link Bytes} value, or null if {@link #initcode}
     * has another kind
     */
    @Nullable
    public Bytes explicitInitcode() {
        // The cast relies on the builder pairing EXPLICIT_INITCODE only with a Bytes value.
        return initcode.kind() == InitcodeOneOfType.EXPLICIT_INITCODE ? (Bytes) initcode.value() : null;
    }

    /**
     * Convenience method to determine if {@code OneOf initcode} has the
     * kind of {@link Bytes}.
     *
     * @return true if {@link #initcode} has the kind
     * {@link Bytes}, else false
     */
    public boolean hasExplicitInitcode() {
        return initcode.kind() == InitcodeOneOfType.EXPLICIT_INITCODE;
    }

    /**
     * Convenience method to return the value {@code OneOf initcode} if
     * it has the sub-type of {@link Bytes}, otherwise
     * returns the provided default value.
     *
     * @param defaultValue value to return if this {@code OneOf initcode}
     * does not have the sub-type of {@link Bytes}
     *
     * @return value of sub-type {@link Bytes} or the default
     * value
     */
    public Bytes explicitInitcodeOrElse(@NonNull final Bytes defaultValue) {
        // Tests the kind, not the value. An explicit kind holding null therefore returns null
        // rather than defaultValue.
        return hasExplicitInitcode() ? explicitInitcode() : defaultValue;
    }

    /**
     * Convenience method to evaluate the value of the {@code OneOf initcode}
     * or throw if it is not {@link Bytes}.
     *
     * @return The value of {@link Bytes} in the
     * {@code OneOf initcode}
     *
     * @throws NullPointerException if {@link #initcode} does not have the sub-type
     * {@link Bytes}
     */
    @NonNull
    public Bytes explicitInitcodeOrThrow() {
        return requireNonNull(explicitInitcode(), "Field explicitInitcode is null");
    }

    /**
     * Return a builder initialized with the field values of this record.
     */
    public Builder copyBuilder() {
        return new Builder(contractId, initcode, unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        private @Nullable ContractID contractId = null;
        /**
         * Starts unset, not null, so that build() passes the constructor's non-null check.
         */
        private OneOf<InitcodeOneOfType> initcode = ExecutedInitcodeProtoCodec.INITCODE_UNSET;
        private final List<UnknownField> unknownFields;

        public Builder() {
            unknownFields = null;
        }

        public Builder(final ContractID contractId, final OneOf<InitcodeOneOfType> initcode) {
            unknownFields = null;
            this.contractId = contractId;
            // Not checked for null here. A null initcode fails only later, when build() calls the
            // constructor.
            this.initcode = initcode;
        }

        public Builder(
                final ContractID contractId,
                final OneOf<InitcodeOneOfType> initcode,
                final List<UnknownField> unknownFields) {
            this.unknownFields =
                    unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.contractId = contractId;
            this.initcode = initcode;
        }

        public ExecutedInitcode build() {
            // The result carries contractId, initcode and any unknown fields.
            return new ExecutedInitcode(contractId, initcode, unknownFields);
        }

        /**
         * The id of the contract being created.
         */
        public Builder contractId(@Nullable final ContractID value) {
            this.contractId = value;
            return this;
        }

        /**
         * The id of the contract being created.
         */
        public Builder contractId(@NonNull final ContractID.Builder builder) {
            contractId = builder.build();
            return this;
        }

        /**
         * Clear {@code OneOf initcode} and remove any set kind/value.
         */
        public void clearInitcode() {
            // Resets to the shared unset instance, which equals DEFAULT.initcode. Unlike the
            // setters, this method cannot be chained.
            initcode = ExecutedInitcodeProtoCodec.INITCODE_UNSET;
        }

        /**
         * Set the {@code OneOf initcode} of type {@link InitcodeBookends}.
         */
        public Builder initcodeBookends(@Nullable final InitcodeBookends value) {
            // Replaces whatever member was set before, because the oneof keeps only one. A null
            // value is stored with the bookends kind.
            initcode = new OneOf<>(InitcodeOneOfType.INITCODE_BOOKENDS, value);
            return this;
        }

        /**
         * Set the {@code OneOf initcode} of type {@link InitcodeBookends}.
         */
        public Builder initcodeBookends(@NonNull final InitcodeBookends.Builder builder) {
            initcode = new OneOf<>(InitcodeOneOfType.INITCODE_BOOKENDS, builder.build());
            return this;
        }

        /**
         * Set the {@code OneOf initcode} of type {@link Bytes}.
         */
        public Builder explicitInitcode(@NonNull final Bytes value) {
            // Replaces any bookends value that was set before; only the explicit bytes remain.
            initcode = new OneOf<>(InitcodeOneOfType.EXPLICIT_INITCODE, value);
            return this;
        }

        /**
         * The id of the contract being created.
         *
         * @returns the {@code contractId} field.
         */
        public ContractID contractId() {
            return contractId;
        }

        /**
         * The initcode used for this contract creation.
         *
         * @returns the {@code initcode} field.
         */
        public OneOf<InitcodeOneOfType> initcode() {
            return initcode;
        }
    }
}
