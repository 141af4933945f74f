package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.HookCallJsonCodec;
import com.evnovia.hapi.node.base.codec.HookCallProtoCodec;
import com.evnovia.hapi.node.base.schema.HookCallSchema;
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
 * A call to an existing hook, which may provide either custom EVM calldata, or direct encoding
 * of a built-in hook's input data.
 */
public final class HookCall {
    /** Use for fast protobuf parsing */
    public static final Codec<HookCall> PROTOBUF = new HookCallProtoCodec();

    /** Use for fast JSON parsing */
    public static final JsonCodec<HookCall> JSON = new HookCallJsonCodec();

    /** Default instance with all fields unset */
    public static final HookCall DEFAULT = newBuilder().build();

    /**
     * A one-of field that indicates the type of pre/post hook that is being targeted.
     */
    private final OneOf<IdOneOfType> id;

    /**
     * The call specification, which may be either custom EVM calldata or a direct
     * encoding of a built-in hook's input data.
     */
    private final OneOf<CallSpecOneOfType> callSpec;

    // Memoized hash code value
    private int $hashCode = -1;
    // Memoized serialized size
    private int $protobufEncodedSize = -1;
    // Memoized unknown fields
    private final List<UnknownField> $unknownFields;

    /**
     * Create a finalized HookCall.
     *
     * @param id The identifier for the hook being called
     * @param callSpec The call specification implied by the hook call
     */
    public HookCall(@NonNull final OneOf<IdOneOfType> id, @NonNull final OneOf<CallSpecOneOfType> callSpec) {
        this.$unknownFields = null; // No unknown fields since instance was created directly.
        // An unset one-of must be passed as an UNSET OneOf, as the builder does, never as null.
        this.id = Objects.requireNonNull(id, "Parameter 'id' must be supplied and can not be null");
        this.callSpec = Objects.requireNonNull(callSpec, "Parameter 'callSpec' must be supplied and can not be null");
    }

    /**
     * Create a finalized HookCall.
     *
     * @param id The identifier for the hook being called
     * @param callSpec The call specification implied by the hook call
     * @param $unknownFields If the object was parsed from protobuf stream, this represents any fields
     * that were encountered in the parse. The fields will be serialized back out if re-serialized.
     * This is not expected to ever be non-empty, but the system must preserve the original information
     * across parsing and serialization.
     */
    public HookCall(
            @NonNull final OneOf<IdOneOfType> id,
            @NonNull final OneOf<CallSpecOneOfType> callSpec,
            @Nullable final List<UnknownField> $unknownFields) {
        // unmodifiableList wraps the caller's list rather than copying it, so the caller must not
        // change that list afterwards.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.id = Objects.requireNonNull(id, "Parameter 'id' must be supplied and can not be null");
        this.callSpec = Objects.requireNonNull(callSpec, "Parameter 'callSpec' must be supplied and can not be null");
    }

    /**
     * A one-of field that indicates the type of pre/post hook that is being targeted.
     */
    public OneOf<IdOneOfType> id() {
        return id;
    }

    /**
     * The call specification, which may be either custom EVM calldata or a direct
     * encoding of a built-in hook's input data.
     */
    public OneOf<CallSpecOneOfType> callSpec() {
        return callSpec;
    }

    /**
     * Gets the list of unknown fields detected while parsing. This allows fidelity when parsing and then
     * serializing a message. It is not expected that this list will ever be non-empty.
     * @return An immutable list of unknown fields, or an empty list.
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate the result without a check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of this object when serialized in protobuf format.
     */
    public int protobufSize() {
        // The size is computed once and memoized with -1 as the sentinel. A one-of that is unset
        // adds no bytes, so DEFAULT has a size of 0 unless unknown fields are present.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            if (id.kind() == IdOneOfType.HOOK_ID) {
                _size += ProtoWriterTools.sizeOfLong(HookCallSchema.HOOK_ID, (Long) id.as(), true);
            }
            if (callSpec.kind() == CallSpecOneOfType.EVM_HOOK_CALL) {
                _size += ProtoWriterTools.sizeOfMessage(
                        HookCallSchema.EVM_HOOK_CALL, (com.evnovia.hapi.node.base.EvmHookCall) callSpec.as(),
                        EvmHookCall.PROTOBUF);
            }
            // Add unknown fields to the end of the serialized data to preserve them
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The key is the protobuf field number shifted left 3 with the wire type in
                    // the low bits. For example, field 5 with wire type 2 gives (5 << 3) | 2 = 42,
                    // which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The stored bytes are counted as they are, since they are written back
                    // verbatim. Math.toIntExact throws ArithmeticException if a length does not
                    // fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 marks "not yet computed". A hash that happens to mix to -1 is simply recomputed on
        // every call. Memoizing is sound because every field is final.
        if ($hashCode == -1) {
            int result = 1;
            // A one-of that equals the one in DEFAULT adds nothing, so a fully unset instance with
            // no unknown fields mixes from a result of 1.
            if (id != null && !Objects.equals(id, DEFAULT.id)) {
                result = 31 * result + id.hashCode();
            }
            if (callSpec != null && !Objects.equals(callSpec, DEFAULT.callSpec)) {
                result = 31 * result + callSpec.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The 31-based result is run through shift-add and xor-shift rounds so that nearby
            // results spread across all 32 bits. The long is narrowed back to int afterwards.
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
        final HookCall thatObj = (HookCall) that;
        // If both objects have a memoized hash and the hashes differ, the objects are not equal.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.id == null && thatObj.id != null) return false;
        if (this.id != null && !this.id.equals(thatObj.id)) {
            return false;
        }
        if (this.callSpec == null && thatObj.callSpec != null) return false;
        if (this.callSpec != null && !this.callSpec.equals(thatObj.callSpec)) {
            return false;
        }

        // A null list and an empty list of unknown fields count as equal, which matches
        // getUnknownFields returning an empty list for null.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
           return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
        } else if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
            return false;
        } else return $unknownFields.equals(thatObj.$unknownFields);
    }

    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }

        // Unknown fields are appended only when there is at least one, so ordinary instances print
        // just id and callSpec.
        return "HookCall["
                + "id=" + id + ", "
                + "callSpec=" + callSpec + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * An enumeration for the one-of field known as {@code id}.
     */
    public enum IdOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET carries -1, which never appears as a field number on the wire. It only marks an
         * empty one-of.
         */
        UNSET(-1, "UNSET"),
        HOOK_ID(1, "hook_id");

        private final int protoOrdinal;
        private final String protoName;

        IdOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        @SuppressWarnings("DuplicatedCode")
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Every ordinal other than 1, including 0 and negative values, maps to UNSET rather than
         * throwing.
         */
        public static IdOneOfType fromProtobufOrdinal(int ordinal) {
            return switch (ordinal) {
                case 1 -> HOOK_ID;
                default -> UNSET;
            };
        }

        /**
         * Both the proto name and the constant name are accepted. Any other string throws, and a
         * null name throws NullPointerException from the switch.
         */
        public static IdOneOfType fromString(String name) {
            return switch (name) {
                case "hook_id", "HOOK_ID" -> HOOK_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Utility method used by PBJ for relaxed enum parsing. Allows explicit check for null object.
         *
         * @param obj the object to check
         * @return an instance of IdOneOfType that corresponds to the provided object,
         *         or IdOneOfType.UNSET (proto ordinal -1) if null
         */
        @SuppressWarnings("unused")
        public static IdOneOfType fromObject(@Nullable final Object obj) {
            if (obj == null) {
                // A null object resolves through ordinal 0, which falls to UNSET.
                return IdOneOfType.fromProtobufOrdinal(0);
            }
            if (obj instanceof IdOneOfType pbjEnum) {
                return pbjEnum;
            }

            // If the object is not a IdOneOfType, return proper default "unset" value. Do NOT
            // throw an exception because the fromObject() method MUST NOT fail.
            return UNSET;
        }

        /**
         * Utility method used by PBJ for relaxed enum parsing.
         *
         * @param list list of IdOneOfType objects.
         * @return list of IdOneOfType instances.
         */
        @SuppressWarnings("unused")
        public static List<IdOneOfType> fromObjects(final List<?> list) {
            return list.stream().map(IdOneOfType::fromObject).toList();
        }

        /**
         * Utility method used by PBJ for relaxed enum parsing.
         *
         * @param obj the object to check
         * @return a proto ordinal of the IdOneOfType enum that corresponds to the provided object
         */
        @SuppressWarnings("unused")
        public static int toProtoOrdinal(final Object obj) {
            // An Integer passes through unchecked, so an ordinal with no matching constant is
            // returned as it is.
            if (obj instanceof IdOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                return i;
            }

            throw new IllegalArgumentException("Neither IdOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        /**
         * Utility method used by PBJ for relaxed enum parsing.
         *
         * @param list list of IdOneOfType objects or integers.
         * @return list of IdOneOfType proto ordinals.
         */
        @SuppressWarnings("unused")
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(IdOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Utility method used by PBJ for relaxed enum parsing.
         *
         * @param o1 first object to compare
         * @param o2 second object to compare
         * @return negative integer if o1 < o2, zero if o1 == o2, positive integer if o1 > o2
         */
        @SuppressWarnings("unused")
        public static int compare(final Object o1, final Object o2) {
            // For two constants, declaration order decides. Because UNSET is declared first, this
            // agrees with comparing proto ordinals (-1 before 1).
            if (o1 instanceof IdOneOfType e1 && o2 instanceof IdOneOfType e2) {
                return e1.compareTo(e2);
            }

            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null && o2 != null) {
                return -1; // null is less than any non-null value
            } else if (o1 != null && o2 == null) {
                return 1; // any non-null value is greater than null
            }

            // For a mix of constants and Integers, proto ordinals are compared. For example,
            // HOOK_ID against the Integer 2 compares 1 with 2 and returns a negative value.
            final int i1;
            if (o1 instanceof IdOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither IdOneOfType, nor Integer. It's: " +
                        o1.getClass().getName());
            }

            final int i2;
            if (o2 instanceof IdOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither IdOneOfType, nor Integer. It's: " +
                        o2.getClass().getName());
            }

            return Integer.compare(i1, i2);
        }
    }

    /**
     * An enumeration for the one-of field known as {@code callSpec}.
     */
    public enum CallSpecOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        /**
         * The call spec arm is protobuf field 3, so fromProtobufOrdinal below matches 3 and not 1.
         */
        EVM_HOOK_CALL(3, "evm_hook_call");

        private final int protoOrdinal;
        private final String protoName;

        CallSpecOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        @SuppressWarnings("DuplicatedCode")
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Every ordinal other than 3 maps to UNSET.
         */
        public static CallSpecOneOfType fromProtobufOrdinal(int ordinal) {
            return switch (ordinal) {
                case 3 -> EVM_HOOK_CALL;
                default -> UNSET;
            };
        }

        /**
         * Both spellings are accepted. Any other string throws, and a null name throws
         * NullPointerException from the switch.
         */
        public static CallSpecOneOfType fromString(String name) {
            return switch (name) {
                case "evm_hook_call", "EVM_HOOK_CALL" -> EVM_HOOK_CALL;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Utility method used by PBJ for relaxed enum parsing. Allows explicit check for null object.
         *
         * @param obj the object to check
         * @return an instance of CallSpecOneOfType that corresponds to the provided object,
         *         or CallSpecOneOfType.UNSET (proto ordinal -1) if null
         */
        @SuppressWarnings("unused")
        public static CallSpecOneOfType fromObject(@Nullable final Object obj) {
            if (obj == null) {
                // A null object resolves through ordinal 0, which falls to UNSET.
                return CallSpecOneOfType.fromProtobufOrdinal(0);
            }
            if (obj instanceof CallSpecOneOfType pbjEnum) {
                return pbjEnum;
            }

            // If the object is not a CallSpecOneOfType, return proper default "unset" value. Do NOT
            // throw an exception because the fromObject() method MUST NOT fail.
            return UNSET;
        }

        /**
         * Utility method used by PBJ for relaxed enum parsing.
         *
         * @param list list of CallSpecOneOfType objects.
         * @return list of CallSpecOneOfType instances.
         */
        @SuppressWarnings("unused")
        public static List<CallSpecOneOfType> fromObjects(final List<?> list) {
            return list.stream().map(CallSpecOneOfType::fromObject).toList();
        }

        /**
         * Utility method used by PBJ for relaxed enum parsing.
         *
         * @param obj the object to check
         * @return a proto ordinal of the CallSpecOneOfType enum that corresponds to the provided object
         */
        @SuppressWarnings("unused")
        public static int toProtoOrdinal(final Object obj) {
            // An Integer passes through unchecked, without being matched against a constant.
            if (obj instanceof CallSpecOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                return i;
            }

            throw new IllegalArgumentException("Neither CallSpecOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        /**
         * Utility method used by PBJ for relaxed enum parsing.
         *
         * @param list list of CallSpecOneOfType objects or integers.
         * @return list of CallSpecOneOfType proto ordinals.
         */
        @SuppressWarnings("unused")
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(CallSpecOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Utility method used by PBJ for relaxed enum parsing.
         *
         * @param o1 first object to compare
         * @param o2 second object to compare
         * @return negative integer if o1 < o2, zero if o1 == o2, positive integer if o1 > o2
         */
        @SuppressWarnings("unused")
        public static int compare(final Object o1, final Object o2) {
            // Declaration order puts UNSET before EVM_HOOK_CALL, which agrees with comparing their
            // proto ordinals of -1 and 3.
            if (o1 instanceof CallSpecOneOfType e1 && o2 instanceof CallSpecOneOfType e2) {
                return e1.compareTo(e2);
            }

            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null && o2 != null) {
                return -1; // null is less than any non-null value
            } else if (o1 != null && o2 == null) {
                return 1; // any non-null value is greater than null
            }

            final int i1;
            if (o1 instanceof CallSpecOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither CallSpecOneOfType, nor Integer. It's: " +
                        o1.getClass().getName());
            }

            final int i2;
            if (o2 instanceof CallSpecOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither CallSpecOneOfType, nor Integer. It's: " +
                        o2.getClass().getName());
            }

            return Integer.compare(i1, i2);
        }
    }

    /**
     * Gets the hook id if {@code id} holds one, otherwise null.
     *
     * @return The hook id or null.
     */
    public @Nullable Long hookId() {
        // The builder stores the id as a boxed Long, so this cast holds for values set through
        // hookId(long).
        return id.kind() == IdOneOfType.HOOK_ID ? (Long) id.value() : null;
    }

    /**
     * Checks whether {@code id} holds a hook id.
     */
    public boolean hasHookId() {
        return id.kind() == IdOneOfType.HOOK_ID;
    }

    /**
     * Gets the hook id if it is set. Otherwise, {@code defaultValue} is returned.
     *
     * @param defaultValue The value to return if {@code hookId} is not set.
     * @return The hook id or {@code defaultValue} if it is not set.
     */
    public Long hookIdOrElse(@NonNull Long defaultValue) {
        // A set hook id is returned even when the caller passes a different default.
        return hasHookId() ? hookId() : defaultValue;
    }

    /**
     * Gets the hook id if it is set. Otherwise, an {@code NPE} is thrown.
     *
     * @return The hook id.
     * @throws NullPointerException if {@code hookId} is not set.
     */
    public @NonNull Long hookIdOrThrow() {
        return Objects.requireNonNull(hookId(), "Field hookId is null");
    }

    /**
     * Gets the EVM hook call if {@code callSpec} holds one, otherwise null.
     *
     * @return The EVM hook call or null.
     */
    public @Nullable EvmHookCall evmHookCall() {
        // The builder accepts a null EvmHookCall. In that case hasEvmHookCall() is true while this
        // returns null.
        return callSpec.kind() == CallSpecOneOfType.EVM_HOOK_CALL ? (EvmHookCall) callSpec.value() : null;
    }

    /**
     * Checks whether {@code callSpec} holds an EVM hook call.
     */
    public boolean hasEvmHookCall() {
        return callSpec.kind() == CallSpecOneOfType.EVM_HOOK_CALL;
    }

    /**
     * Gets the EVM hook call if it is set. Otherwise, {@code defaultValue} is returned.
     *
     * @param defaultValue The value to return if {@code evmHookCall} is not set.
     * @return The EVM hook call or {@code defaultValue} if it is not set.
     */
    public EvmHookCall evmHookCallOrElse(@NonNull EvmHookCall defaultValue) {
        // When the arm is set but holds null, this returns null rather than defaultValue.
        return hasEvmHookCall() ? evmHookCall() : defaultValue;
    }

    /**
     * Gets the EVM hook call if it is set. Otherwise, an {@code NPE} is thrown.
     *
     * @return The EVM hook call.
     * @throws NullPointerException if {@code evmHookCall} is not set.
     */
    public @NonNull EvmHookCall evmHookCallOrThrow() {
        // Throws both when the arm is unset and when it is set to null.
        return Objects.requireNonNull(evmHookCall(), "Field evmHookCall is null");
    }

    /**
     * Converts this instance of {@link HookCall} to a {@link Builder}.
     * @return a {@link Builder} with all fields set to match those of this {@link HookCall}
     */
    public Builder copyBuilder() {
        // The builder carries over the unknown fields along with both one-ofs.
        return new Builder(id, callSpec, $unknownFields);
    }

    /**
     * Creates a new, empty {@link Builder}.
     * @return a new {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder that creates instances of {@link HookCall}.
     */
    public static final class Builder {
        /**
         * A new builder starts with both one-ofs unset, which is what DEFAULT is built from.
         */
        private OneOf<IdOneOfType> id = HookCallProtoCodec.ID_UNSET;
        private OneOf<CallSpecOneOfType> callSpec = HookCallProtoCodec.CALL_SPEC_UNSET;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        public Builder(
                final OneOf<IdOneOfType> id,
                final OneOf<CallSpecOneOfType> callSpec) {
            this.$unknownFields = null;
            this.id = id;
            this.callSpec = callSpec;
        }

        public Builder(
                final OneOf<IdOneOfType> id,
                final OneOf<CallSpecOneOfType> callSpec,
                @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.id = id;
            this.callSpec = callSpec;
        }

        /**
         * Builds the record.
         * @return the {@link HookCall} built from this builder
         */
        public HookCall build() {
            // The unknown fields held by this builder are passed on, so a builder from copyBuilder
            // keeps them.
            return new HookCall(id, callSpec, $unknownFields);
        }

        /**
         * Resets the {@code id} one-of to unset.
         */
        public void clearId() {
            // Returns void, so it cannot be chained like the setters.
            id = HookCallProtoCodec.ID_UNSET;
        }

        /**
         * Sets the value of the {@code id} field as a hook id.
         * @param hookId The identifier of the hook being called
         * @return This builder, for convenience
         */
        public Builder hookId(final long hookId) {
            // Setting the hook id replaces whatever the id one-of held before.
            this.id = new OneOf<>(HookCall.IdOneOfType.HOOK_ID, hookId);
            return this;
        }

        /**
         * Resets the {@code callSpec} one-of to unset.
         */
        public void clearCallSpec() {
            // Returns void, so it cannot be chained like the setters.
            callSpec = HookCallProtoCodec.CALL_SPEC_UNSET;
        }

        /**
         * Sets the value of the {@code callSpec} field as a evm hook call.
         * @param evmHookCall The call specification for custom EVM calldata
         * @return This builder, for convenience
         */
        public Builder evmHookCall(@Nullable final EvmHookCall evmHookCall) {
            // Setting this arm replaces any previous call spec, even when the value given is null.
            this.callSpec = new OneOf<>(HookCall.CallSpecOneOfType.EVM_HOOK_CALL, evmHookCall);
            return this;
        }

        public Builder evmHookCall(final @NonNull EvmHookCall.Builder builder) {
            // The nested builder is built immediately, so later changes to it do not reach this
            // builder.
            this.callSpec = new OneOf<>(HookCall.CallSpecOneOfType.EVM_HOOK_CALL, builder.build());
            return this;
        }

        /**
         * Returns the value of id, or the default value if unset.
         * @return The value of id, or the default value if unset.
         */
        public OneOf<IdOneOfType> id() {
            return id;
        }

        /**
         * Returns the value of callSpec, or the default value if unset.
         * @return The value of callSpec, or the default value if unset.
         */
        public OneOf<CallSpecOneOfType> callSpec() {
            return callSpec;
        }
    }

}
