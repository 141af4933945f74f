package com.evnovia.hapi.services.auxiliary.clpr;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.List;

/**
 * Describing the reason for a maintenance execution.
 */
public enum ClprMaintenanceReason implements EnumWithProtoMetadata {
    /**
     * Unknown reason.
     */
    CLPR_MAINTENANCE_REASON_UNSPECIFIED(0, "CLPR_MAINTENANCE_REASON_UNSPECIFIED"),
    /**
     * Initialized genesis ledger configuration and endpoint manifest.
     */
    GENESIS_INITIALIZATION(1, "GENESIS_INITIALIZATION"),
    /**
     * Initialization performed on upgrade.
     */
    UPGRADE_INITIALIZATION(2, "UPGRADE_INITIALIZATION"),
    /**
     * Reconciled active roster for this node with the CLPR state.
     */
    UPGRADE_ROSTER_RECONCILIATION(3, "UPGRADE_ROSTER_RECONCILIATION"),
    /**
     * Reconciled the endpoint manifest entries for this node with the CLPR state.
     */
    ENDPOINT_MANIFEST_RECONCILIATION(4, "ENDPOINT_MANIFEST_RECONCILIATION"),
    /**
     * An enum value that is not specified in this version of the schema.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED")            ;

    /**
     * The protobuf number is stored separately because Java's ordinal() follows declaration order.
     * UNRECOGNIZED has Java ordinal 5 but proto ordinal -1.
     */
    private final int protoOrdinal;
    private final String protoName;

    private ClprMaintenanceReason(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Gets the field number for this enum value, which matches the .proto
     * ordinal.
     */
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * Gets the name of this enum value exactly as it appears in the .proto
     * file.
     */
    public String protoName() {
        return protoName;
    }

    /**
     * Returns the enum represented by the specified protobuf "ordinal". This
     * is <b>not</b> the <em>java</em> ordinal. In Java, enum values are assigned ordinals
     * sequentially, in the order they appear in the enum declaration. Protobuf assigns
     * ordinals explicitly, which is useful when protocol buffers need to be extended
     * or to preserve compatibility with older versions. Rather than assuming the order
     * that values are declared in Java enums is the same order that values are declared
     * in the protobuf schema, the protobuf numeric ordinal is explicitly declared and
     * mapped. This method explicitly uses the protobuf ordinal, and should never be
     * confused with using standard Java ordinal values.
     *
     * @param value the protobuf ordinal value
     * @return the enum representing that value, or {@link #UNRECOGNIZED} if
     *         there is no associated enum.
     */
    @NonNull
    public static ClprMaintenanceReason fromProtobufOrdinal(int value) {
        // Any number without a case here, including -1 and all negatives, maps to UNRECOGNIZED.
        // That way a value added to the schema later still decodes instead of throwing.
        return switch(value) {
                case 0 -> CLPR_MAINTENANCE_REASON_UNSPECIFIED;
                case 1 -> GENESIS_INITIALIZATION;
                case 2 -> UPGRADE_INITIALIZATION;
                case 3 -> UPGRADE_ROSTER_RECONCILIATION;
                case 4 -> ENDPOINT_MANIFEST_RECONCILIATION;
                default -> UNRECOGNIZED;
        };
    }

    /**
     * Returns the enum with the same name ({@code String.equals}) as the
     * specified {@code name} parameter. The {@link #name()} matches the name as
     * given in the schema.
     *
     * @param name the protobuf name
     * @return the enum with that name
     * @throws IllegalArgumentException if there is no enum value defined with
     *     that name
     */
    @NonNull
    public static ClprMaintenanceReason fromString(@NonNull String name) {
        // Matching is exact and case-sensitive against the proto names. "UNRECOGNIZED" has no case
        // here, so it throws like any other unknown name.
        return switch(name) {
            case "CLPR_MAINTENANCE_REASON_UNSPECIFIED" -> CLPR_MAINTENANCE_REASON_UNSPECIFIED;
            case "GENESIS_INITIALIZATION" -> GENESIS_INITIALIZATION;
            case "UPGRADE_INITIALIZATION" -> UPGRADE_INITIALIZATION;
            case "UPGRADE_ROSTER_RECONCILIATION" -> UPGRADE_ROSTER_RECONCILIATION;
            case "ENDPOINT_MANIFEST_RECONCILIATION" -> ENDPOINT_MANIFEST_RECONCILIATION;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Utility method for better ergonomics from codecs. Instead of dealing with
     * {@code @Nullable Object}, {@link com.evnovia.pbj.runtime.FieldDefinition#oneOf()}
     * will simply return the corresponding enum entry directly.
     *
     * @param o the possiblyNull object to cast to an enum if it is
     *                      not null.
     * @return the enum entry corresponding to the object, {@link #fromProtobufOrdinal(int)}
     *         with value {@code 0} if the object is null, or {@link #UNRECOGNIZED}
     *         if the object is of another type.
     */
    @NonNull
    public static ClprMaintenanceReason fromObject(@Nullable Object o) {
        // A null value means the field was absent, so it decodes to the proto default, ordinal 0.
        if (o == null) return fromProtobufOrdinal(0);
        if (o instanceof ClprMaintenanceReason pbjEnum) return pbjEnum;
        // An Integer is not looked up by ordinal here. Integer 1 returns UNRECOGNIZED, not
        // GENESIS_INITIALIZATION.
        return UNRECOGNIZED;
    }

    @NonNull
    public static List<ClprMaintenanceReason> fromObjects(@NonNull List<?> objects) {
        // Each element goes through fromObject, so null elements become
        // CLPR_MAINTENANCE_REASON_UNSPECIFIED. The returned list comes from Stream.toList() and
        // cannot be modified.
        return objects.stream().map(it -> fromObject(it)).toList();
    }

    /**
     * Integers pass through without a range check, so 9 returns 9 even though no constant has that
     * ordinal.
     */
    public static int toProtoOrdinal(@NonNull Object o) {
        if (o instanceof ClprMaintenanceReason pbjEnum) return pbjEnum.protoOrdinal();
        if (o instanceof java.lang.Integer i) return i;
        throw new IllegalArgumentException("Neither ClprMaintenanceReason, nor Integer, but: " + o.getClass().getName());
    }

    @NonNull
    public static List<Integer> toProtoOrdinals(@NonNull List<?> objects) {
        return objects.stream().map(it -> toProtoOrdinal(it)).toList();
    }

    /**
     * Compare the ordinal of the enums; if both o1 and o2 are of this enum,
     * they are compared by their declaration order. Otherwise each of o1 and o2
     * may be either the enum or the integer proto ordinal; note that this is
     * <b>NOT</b> the java ordinal, but the proto ordinal, and the proto ordinals
     * are compared. A null value is less than a non-null value. If either of o1
     * and o2 is a different type, then we throw an exception.
     *
     * @param o1 one of the values being compared
     * @param o2 the other value being compared
     * @return 0 if the they are the same value, a positive value if o1 is greater
     *     than o2, or a negative value if o2 is greater than o1
     * @throws IllegalArgumentException when o1 or o2 are neither instances of
     *                                  {@link ClprMaintenanceReason} nor Integer
     */
    public static int compare(@Nullable final Object o1, @Nullable final Object o2) {
        // Two enum values compare by declaration order, where UNRECOGNIZED is last and therefore
        // greatest. In the mixed path below it compares by its proto ordinal -1 and becomes the
        // smallest.
        if (o1 instanceof ClprMaintenanceReason && o2 instanceof ClprMaintenanceReason) {
            return ((ClprMaintenanceReason)o1).compareTo(((ClprMaintenanceReason)o2));
        } else if (o1 == null && o2 != null) {
            return -1;
        } else if (o1 != null && o2 == null) {
            return 1;
        }
        final int ord1;
        if (o1 instanceof ClprMaintenanceReason i1) {
            ord1 = i1.protoOrdinal();
        } else {
            if (o1 instanceof Integer i1) {
                ord1 = i1;
            } else {
                throw new IllegalArgumentException("o1 is neither ClprMaintenanceReason, nor Integer. It's: " + o1.getClass().getName());
            }
        }
        final int ord2;
        if (o2 instanceof ClprMaintenanceReason i2) {
            ord2 = i2.protoOrdinal();
        } else {
            if (o2 instanceof Integer i2) {
                ord2 = i2;
            } else {
                throw new IllegalArgumentException("o2 is neither ClprMaintenanceReason, nor Integer. It's: " + o2.getClass().getName());
            }
        }

        // Integer.compare is used rather than subtraction, so extreme ordinals such as
        // Integer.MIN_VALUE cannot overflow the result's sign.
        return Integer.compare(ord1, ord2);
    }
}
