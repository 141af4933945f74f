package com.evnovia.hapi.node.state.hooks;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.List;

/**
 * An enumeration of types of hooks.
 */
public enum HookType implements com.evnovia.pbj.runtime.EnumWithProtoMetadata {
    /**
     * A hook executed on the EVM.
     */
    EVM_HOOK(0, "EVM_HOOK"),
    /**
     * Represents an invalid or indeterminate value.
     * This enum value does not correspond to a valid state or type
     * within the system and is used to handle undefined, unsupported,
     * or unrecognized input.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED"),
    ;

        /** The ordinal corresponding to the protobuf value, distinct from internal ordinal defined by Java */
    private final int protoOrdinal;

    /** The official proto name. Case-sensitive. */
    @NonNull
    private final String protoName;

    /**
     * Create a new instance
     *
     * @param protoOrdinal the "true" ordinal, corresponding to the protobuf/json wire format, NOT the "internal" one defined by java
     * @param protoName the "true" name, corresponding tot he protobuf/json wire format, NOT the "internal" one defined by java
     */
    HookType(final int protoOrdinal, @NonNull final String protoName) {
        // Proto ordinals are independent of Java's ordinal(). UNRECOGNIZED has ordinal() 1 but
        // protoOrdinal -1, so wire conversions must use protoOrdinal.
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Get the "true" ordinal, corresponding to the protobuf/json wire format, NOT
     * the "internal" one defined by java.
     *
     * @return the protobuf ordinal corresponding to value.
     */
    @Override
    public int protoOrdinal() {
        return this.protoOrdinal;
    }

    /**
     * Get the "true" name, corresponding tot he protobuf/json wire format, NOT
     * the "internal" one defined by java.
     *
     * @return the protobuf name of the enumerated value.
     */
    @NonNull
    public String protoName() {
        return this.protoName;
    }

    /**
     * Convert from protobuf encoding number to HookType enumerated type.
     *
     * @param ordinal the wire-format ordinal
     * @return the enum value for the ordinal given
     */
    @NonNull
    public static HookType fromProtobufOrdinal(final int ordinal) {
        // Never throws. Every ordinal other than 0 maps to UNRECOGNIZED, including -1 and values
        // this enum does not list.
        return switch (ordinal) {
            case 0 -> EVM_HOOK;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Convert from ProtoName string to HookType enumerated type.
     *
     * @param name the string name value
     * @return the enum value for the string given
     */
    @NonNull
    public static HookType fromString(@NonNull final String name) {
        // Matching is exact and case-sensitive, and only "EVM_HOOK" is accepted. Even
        // "UNRECOGNIZED", the protoName of a real constant, throws IllegalArgumentException.
        return switch (name) {
            case "EVM_HOOK" -> EVM_HOOK;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Get the HookType corresponding to the given object, which
     * may be a HookType or an Integer. If the value is an
     * Integer, it is assumed to be an ordinal-format value.
     * <p>
     * <b>DANGER! MAKE SURE YOU KNOW WHICH ORDINAL YOU HAVE!</b>
     *
     * @param obj The object to convert to a HookType.
     * @return A HookType, the default value for null, or UNRECOGNIZED if the object is not a HookType.
     */
    @NonNull
    public static HookType fromObject(@Nullable final Object obj) {
        // Null maps to the proto default, the constant with ordinal 0, which is EVM_HOOK.
        if (obj == null)
            return fromProtobufOrdinal(0);
        if (obj instanceof HookType e)
            return e;
        if (obj instanceof Integer i)
            return fromProtobufOrdinal(i);
        return HookType.UNRECOGNIZED;
    }

    /**
     * Get a list of HookType corresponding to the given list of objects, which
     * may be HookType or Integer values. If values is an
     * Integer, it is assumed to be an ordinal-format value.
     * <p>
     * <b>DANGER! MAKE SURE YOU KNOW WHICH ORDINAL YOU HAVE!</b>
     *
     * @param list The list of objects to convert to HookType values.
     * @return The list of HookType values.
     */
    @NonNull
    public static List<HookType> fromObjects(@NonNull final List<?> list) {
        // Elements are mapped one by one, keeping their order. The result comes from Stream.toList
        // and is unmodifiable.
        return list.stream().map(HookType::fromObject).toList();
    }

    /**
     * Get the PROTOBUF ORDINAL corresponding to the given object, which
     * may be a HookType or an Integer. If the value is an
     * Integer, it is assumed to be an ordinal-format value.
     * <p>
     * <b>DANGER! MAKE SURE YOU KNOW WHICH ORDINAL YOU HAVE!</b>
     *
     * @param obj The object to convert to a HookType.
     * @return the ORDINAL for that enum value
     * @throws IllegalArgumentException if the object is neither a HookType nor an Integer
     */
    public static int toProtoOrdinal(@NonNull final Object obj) {
        // UNRECOGNIZED yields -1, not the wire number it was parsed from. Integers pass through
        // without a range check. A null argument reaches obj.getClass() and throws
        // NullPointerException.
        if (obj instanceof HookType e)
            return e.protoOrdinal();
        if (obj instanceof Integer i)
            return i;
        throw new IllegalArgumentException("Neither HookType, nor Integer, but: " + obj.getClass().getName());
    }

    /**
     * Get a list of ORDINALS corresponding to the given list of objects, which
     * may be HookType or Integer values. If values is an
     * Integer, it is assumed to be an ordinal-format value.
     * <p>
     * <b>DANGER! MAKE SURE YOU KNOW WHICH ORDINAL YOU HAVE!</b>
     *
     * @param list The list of objects to convert to HookType values.
     * @return The list of ordinals.
     */
    @NonNull
    public static List<Integer> toProtoOrdinals(@NonNull final List<?> list) {
        // Any element that is neither a HookType nor an Integer aborts the whole conversion.
        return list.stream().map(HookType::toProtoOrdinal).toList();
    }

    /**
     * A helper method to compare two Objects wrapping HookType enum values or plain Integers (for out of range values).
     *  If one of the objects is a HookType, the other is expected to be either null or a HookType.
     *  If one of the objects is an Integer the other is expected to be either null or an Integer.
     *  These assumptions could only be possibly violated if ordinals and/or the case used to call the constructor are not right.
     *  @param o1 one of the objects to compare
     *  @param o2 the other object to compare
     *  @return the result of comparing HookType enum value (if both o1 and o2 are of type HookType), or regular Integer.compare() of the ordinals otherwise
     */
    public static int compare(Object o1, Object o2) {
        // Two constants compare by declaration order. EVM_HOOK therefore sorts before
        // UNRECOGNIZED, even though its proto ordinal 0 is greater than -1.
        if (o1 instanceof HookType e1 && o2 instanceof HookType e2) {
            return e1.compareTo(e2);
        }
        // A null value sorts before a non-null one
        if (o1 == null && o2 == null) return 0;
        if (o1 == null && o2 != null) return -1;
        if (o1 != null && o2 == null) return 1;
        // Mixed pairs compare by proto ordinal. EVM_HOOK against Integer 3 compares 0 with 3 and
        // returns a negative number.
        final int i1;
        if (o1 instanceof HookType e) i1 = e.protoOrdinal();
        else if (o1 instanceof Integer ii) i1 = ii;
        else throw new IllegalArgumentException("o1 is neither HookType, nor Integer. It's: " + o1.getClass().getName());
        final int i2;
        if (o2 instanceof HookType e) i2 = e.protoOrdinal();
        else if (o2 instanceof Integer ii) i2 = ii;
        else throw new IllegalArgumentException("o2 is neither HookType, nor Integer. It's: " + o2.getClass().getName());
        // Compare ordinals
        return Integer.compare(i1, i2);
    }
}
