package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * <p>
 * ProtoEnum <strong>SidecarType</strong> / record_stream_file.proto
 */
public enum SidecarType implements EnumWithProtoMetadata {
    /**
     * <p>
     * ProtoEnum <strong>SIDECAR_TYPE_UNKNOWN</strong> = <strong>0</strong>;
     */
    SIDECAR_TYPE_UNKNOWN(0,"SIDECAR_TYPE_UNKNOWN"),
    /**
     * <p>
     * ProtoEnum <strong>CONTRACT_STATE_CHANGE</strong> = <strong>1</strong>;
     */
    CONTRACT_STATE_CHANGE(1,"CONTRACT_STATE_CHANGE"),
    /**
     * <p>
     * ProtoEnum <strong>CONTRACT_ACTION</strong> = <strong>2</strong>;
     */
    CONTRACT_ACTION(2,"CONTRACT_ACTION"),
    /**
     * <p>
     * ProtoEnum <strong>CONTRACT_BYTECODE</strong> = <strong>3</strong>;
     */
    CONTRACT_BYTECODE(3,"CONTRACT_BYTECODE"),
    /**
     * The Field for unknown fields, will be ignored when parsing as not part of
     * the protocol buffers spec.
     * <p>
     * ProtoEnum <strong>UNRECOGNIZED</strong> = <strong>-1</strong>;
     */
    UNRECOGNIZED(-1,"UNRECOGNIZED");
    /** The ordinal of the enum in protobuf */
    private final int protoOrdinal;
    /** The name used in the proto file */
    private final String protoName;

    /**
     * protoOrdinal is independent of Java's ordinal(). For example, UNRECOGNIZED has proto ordinal
     * -1 but is declared fifth.
     */
    SidecarType(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }
    /**
     * The ordinal of the enum in protobuf, common practice with protoc enum is to
     * start at zero and have an un-used zero enum value called UNKNOWN, this is
     * preserved in this java enum.
     *
     * @return protoc compatible positive ordinal index
     */
    public int protoOrdinal() {
        return protoOrdinal;
    }
    /**
     * The name used in the proto file
     *
     * @return Raw proto enum field name
     */
    public String protoName() {
        return protoName;
    }
    /**
     * Get enum from protobuf ordinal
     * @return The enum with the same protobuf ordinal, or UNRECOGNIZED
     */
    public static SidecarType fromProtobufOrdinal(int ordinal){
        // Any ordinal outside 0 to 3, including negative values, maps to UNRECOGNIZED. Decoding
        // therefore never throws on a value added to the proto later.
        return switch (ordinal) {
            case 0 -> SidecarType.SIDECAR_TYPE_UNKNOWN;
            case 1 -> SidecarType.CONTRACT_STATE_CHANGE;
            case 2 -> SidecarType.CONTRACT_ACTION;
            case 3 -> SidecarType.CONTRACT_BYTECODE;
            default -> SidecarType.UNRECOGNIZED;
        };
    }
    /**
     * Get enum from protobuf java name, throwing IllegalArgumentException for unknown names
     * @return The enum with the same protobuf java name
     */
    public static SidecarType fromString(String name){
        // The match is exact and case-sensitive. "UNRECOGNIZED" is not accepted, and a null name
        // throws NullPointerException from the switch.
        return switch (name) {
            case "SIDECAR_TYPE_UNKNOWN" -> SidecarType.SIDECAR_TYPE_UNKNOWN;
            case "CONTRACT_STATE_CHANGE" -> SidecarType.CONTRACT_STATE_CHANGE;
            case "CONTRACT_ACTION" -> SidecarType.CONTRACT_ACTION;
            case "CONTRACT_BYTECODE" -> SidecarType.CONTRACT_BYTECODE;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }
    /**
     * Converts an object to a PBJ SidecarType enum. Null maps to the zero-ordinal value,
     * a SidecarType passes through and anything else maps to UNRECOGNIZED.
     * @param obj object to convert
     * @return Pbj type SidecarType
     */
    public static SidecarType fromObject(Object obj) {
        // An Integer, even a known ordinal such as 1, is not looked up and maps to UNRECOGNIZED.
        return switch (obj) {
            case null -> SidecarType.fromProtobufOrdinal(0); // default for nulls
            case SidecarType pbjEnum -> pbjEnum; // pass through
            default -> SidecarType.UNRECOGNIZED;
        };
    }
    /**
     * Converts a list of objects to PBJ SidecarType enums, element by element as {@link #fromObject(Object)}.
     * @param list list of objects to convert
     * @return list of Pbj type SidecarType
     */
    public static List<SidecarType> fromObjects(List<?> list) {
        // Stream.toList returns an unmodifiable list. A null list throws NullPointerException.
        return list.stream().map(SidecarType::fromObject).toList();
    }
    /**
     * Converts an object, of SidecarType or Integer type, to int ordinal.
     * @param obj SidecarType enum instance or Integer
     * @return int ordinal of protobuf enum
     */
    public static int toProtoOrdinal(Object obj) {
        // There is no null case, so a null argument makes the switch throw NullPointerException.
        return switch (obj) {
            case SidecarType pbjEnum -> pbjEnum.protoOrdinal();
            case Integer i -> i;
            default -> throw new IllegalArgumentException(
                    "Neither SidecarType, nor Integer, but: " + obj.getClass().getName());
        };
    }
    /**
     * Converts a list of SidecarType or Integer objects to protobuf ordinals.
     * @param list list of SidecarType enum instances or Integers
     * @return list of protobuf ordinals
     */
    public static List<Integer> toProtoOrdinals(List<?> list) {
        return list.stream().map(SidecarType::toProtoOrdinal).toList();
    }
    /**
     * Compares two objects of PBJ enum type SidecarType or raw protobuf ordinal (int)
     * @param o1 object of PBJ enum type SidecarType or raw protobuf ordinal (int)
     * @param o2 object of PBJ enum type SidecarType or raw protobuf ordinal (int)
     * @return a negative value, zero or a positive value
     */
    public static int compare(Object o1, Object o2) {
        // Two enum values compare by declaration order, which puts UNRECOGNIZED after
        // CONTRACT_BYTECODE. Mixed or Integer pairs fall through and compare by proto ordinal,
        // where UNRECOGNIZED is -1.
        if (o1 instanceof SidecarType e1 && o2 instanceof SidecarType e2) return e1.compareTo(e2);
        // A null sorts before any non-null value.
        if (o1 == null && o2 == null) return 0;
        if (o1 == null && o2 != null) return -1;
        if (o1 != null && o2 == null) return  1;
        int ordinal1;
        if (o1 instanceof SidecarType pbjEnum1){
            ordinal1 = pbjEnum1.protoOrdinal();
        } else if (o1 instanceof Integer integer1) {
            ordinal1 = integer1;
        } else {
            throw new IllegalArgumentException("o1 is neither SidecarType, nor Integer. It's: " + o1.getClass().getName());
        }
        int ordinal2;
        if (o2 instanceof SidecarType pbjEnum2){
            ordinal2 = pbjEnum2.protoOrdinal();
        } else if (o2 instanceof Integer integer2) {
            ordinal2 = integer2;
        } else {
            throw new IllegalArgumentException("o2 is neither SidecarType, nor Integer. It's: " + o2.getClass().getName());
        }
        // Integer.compare avoids the overflow that subtracting ordinals could cause.
        return Integer.compare(ordinal1,ordinal2);
    }
};
