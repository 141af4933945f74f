package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * # Token KYC Status
 * Whether the corresponding account has been granted KYC for the corresponding token.
 */
public enum TokenKycStatus implements EnumWithProtoMetadata {
    /** 
     * # KYC Not Applicable
     * The default value; KYC does not apply.
     */
    KYC_NOT_APPLICABLE(0, "KycNotApplicable"),
    /** 
     * # Granted
     * KYC has been granted for this account.
     */
    GRANTED(1, "Granted"),
    /** 
     * # Revoked
     * KYC has been revoked for this account.
     */
    REVOKED(2, "Revoked"),
    /** 
     * # Unrecognized Value
     * The value is unspecified or unknown.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** The Protocol Buffers ordinal used to identify this enum value when serialized. */
    private final int protoOrdinal;
    /** The coded Protoc Buffers name used to identify this enum value when serialized. */
    private final String protoName;

    /**
     * The wire ordinal is stored apart from Java's ordinal(). UNRECOGNIZED is declared last yet
     * serializes as -1.
     */
    TokenKycStatus(final int protoOrdinal, String protoName) {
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
     * Return the enum value from ordinal value.
     *
     * @param ordinal Protocol Buffers ordinal for desired value
     * @return The instance corresponding to the provided ordinal value
     */
    public static TokenKycStatus fromProtobufOrdinal(final int ordinal) {
       // Only 0 to 2 are known. Any other ordinal, including -1, gives UNRECOGNIZED.
       return switch(ordinal) {
            case 0 -> KYC_NOT_APPLICABLE;
            case 1 -> GRANTED;
            case 2 -> REVOKED;
            default -> UNRECOGNIZED;
        };
    }

    /** Construct the enum value instance from a field name string. */
    public static TokenKycStatus fromString(final String name) {
        return switch(name) {
            // The proto name and the constant name are both accepted, and matching is
            // case-sensitive, so "granted" throws. UNRECOGNIZED has no string form, and a null
            // name throws NullPointerException.
            case "KycNotApplicable", "KYC_NOT_APPLICABLE" -> KYC_NOT_APPLICABLE;
            case "Granted", "GRANTED" -> GRANTED;
            case "Revoked", "REVOKED" -> REVOKED;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Converts an enum data element of unknown type to the enum instance.
     *
     * @param obj Object representing an enum value; null yields the ordinal 0 value
     * @return Enum instance corresponding to the value, or UNRECOGNIZED for any other object
    */
    public static TokenKycStatus fromObject(final Object obj) {
        // Null becomes KYC_NOT_APPLICABLE, the wire default, rather than UNRECOGNIZED.
        if(obj == null) return fromProtobufOrdinal(0);
        // An Integer is not decoded: fromObject(1) gives UNRECOGNIZED, not GRANTED.
        return (obj instanceof TokenKycStatus pbjEnum) ?
            pbjEnum : UNRECOGNIZED;
    }

    /**
     * Converts a list of enum elements of unknown types to a list of enum instances.
     *
     * @param list List of Objects representing enum values
     * @return Enum instance list corresponding to the values
    */
    public static List<TokenKycStatus> fromObjects(final List<?> list) {
        // Null elements become KYC_NOT_APPLICABLE. The result from Stream.toList is unmodifiable.
        return list.stream()
            .map(obj -> TokenKycStatus.fromObject(obj))
            .toList();
    }

    /**
     * Gets the Protocol Buffers ordinal value for an enum instance or Integer.
     *
     * @param obj Object value representing an enum instance or an ordinal
     * @return Corresponding Protocol Buffers ordinal
    */
    public static int toProtoOrdinal(final Object obj) {
        if(obj instanceof TokenKycStatus pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if(obj instanceof Integer i) {
            // The Integer is passed through unchecked; an unknown value like 9 stays 9.
            return i;
        }
        throw new IllegalArgumentException("Neither TokenKycStatus, nor Integer, but: " +
            obj.getClass().getName());
    }

    /**
     * Converts a list of objects to a list of Protocol Buffers ordinal values.
     *
     * @param list List of Objects representing an enum instance
     * @return Corresponding list of Protocol Buffers ordinal
    */
    public static List<Integer> toProtoOrdinals(List<?> list) {
        // Stops with an exception at the first element of any other type.
        return list.stream()
            .map(obj -> TokenKycStatus.toProtoOrdinal(obj))
            .toList();
    }

    /**
     * Compares two token kyc status values given as enum instances or ordinals
     *
     * @param o1 First object to be compared (either Integer or TokenKycStatus)
     * @param o2 Second object to be compared (either Integer or TokenKycStatus)
     * @return Integer corresponding to relative order of o1 and o2
    */
    public static int compare(Object o1, Object o2) {
        // Special instance TokenKycStatus comparison.
        if(o1 instanceof TokenKycStatus e1 && o2 instanceof TokenKycStatus e2) {
            // Two enum values compare by declaration order, which puts UNRECOGNIZED after REVOKED.
            return (e1.compareTo(e2));
        }

        // Special handling instance for nulls.
        if(o1 == null && o2 == null) return 0;
        if(o1 == null && o2 != null) return -1;
        // A null ranks before any non-null value.
        if(o1 != null && o2 == null) return +1;

        // Use ordinals.
        int i1, i2;
        if(o1 instanceof TokenKycStatus e1) {
            i1 = e1.protoOrdinal();
        } else if(o1 instanceof Integer ii1) {
            i1 = ii1;
        } else {
            throw new IllegalArgumentException("o1 is neither TokenKycStatus, nor Integer. " +
                "It's: " + o1.getClass().getName());
        }
        if(o2 instanceof TokenKycStatus e2) {
            i2 = e2.protoOrdinal();
        } else if(o2 instanceof Integer ii2) {
            i2 = ii2;
        } else {
            throw new IllegalArgumentException("o2 is neither TokenKycStatus, nor Integer. " +
                    "It's: " + o2.getClass().getName());
        }

        // Mixed inputs compare by wire ordinal, where UNRECOGNIZED is -1 and sorts first.
        // compare(UNRECOGNIZED, 2) is negative, while compare(UNRECOGNIZED, REVOKED) is positive.
        return Integer.compare(i1, i2);
    }
}
