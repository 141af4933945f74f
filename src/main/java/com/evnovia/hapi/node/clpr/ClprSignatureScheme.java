package com.evnovia.hapi.node.clpr;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Signature schemes with their protobuf numbers. protoOrdinal is the wire number and is separate
 * from Java's ordinal(). UNRECOGNIZED's -1 is never a valid wire value.
 */
public enum ClprSignatureScheme implements EnumWithProtoMetadata {
    ECDSA_SECP256K1(0, "ECDSA_SECP256K1"),
    ED25519(1, "ED25519"),
    /**
     * Constant for unknown enum values
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    
    private final int protoOrdinal;
    private final String protoName;
    
    ClprSignatureScheme(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Get the ordinal defined in protobuf for this enum.
     *
     * @return the protobuf ordinal for this enum
     */
    public int protoOrdinal(){
        return this.protoOrdinal;
    }

    /**
     * Get the name defined in protobuf for this enum.
     *
     * @return the protobuf name for this enum
     */
    public String protoName(){
        return protoName;
    }
    
    /**
     * Get the enum for a specific protobuf value
     *
     * @param ordinal The protobuf enum ordinal for the enum
     * @return The enum represented by the ordinal, or UNRECOGNIZED if no enum is defined for the ordinal
     */
    public static ClprSignatureScheme fromProtobufOrdinal(int ordinal) {
        ClprSignatureScheme value;
        switch (ordinal) {
            case 0: value = ECDSA_SECP256K1; break;
            case 1: value = ED25519; break;
            // Any number other than 0 or 1 maps to UNRECOGNIZED instead of throwing, so reading
            // can go on past values this enum does not know.
            default: value = UNRECOGNIZED;
        }
        return value;
    }

    /**
     * A convenience method to convert a String variable to an enum. 
     * Important Note, the string value is case-sensitive.
     *
     * @param name a string that has the exact case-sensitive name of a given enum value.
     * @return The enum represented by the name
     */
    public static ClprSignatureScheme fromString(String name) {
        ClprSignatureScheme result;
        // Matches the two schemes exactly and case-sensitively. "UNRECOGNIZED" is rejected as
        // well, and a null name throws NullPointerException from the switch.
        switch (name) {
            case "ECDSA_SECP256K1": result=ECDSA_SECP256K1; break;
            case "ED25519": result=ED25519; break;
            default: throw new IllegalArgumentException("Unknown token kyc status " + name);
        }
        return result;
    }

    /**
     * Get the enum for a specific object
     *
     * @param obj The object to get the enum from. If it is a ClprSignatureScheme it is returned directly.
     * If it is null then the default value of ECDSA_SECP256K1 is returned.
     * Any other object returns UNRECOGNIZED.
     * @return The enum represented by the object
     */
    public static ClprSignatureScheme fromObject(Object obj) {
        // Null maps to ordinal 0, ECDSA_SECP256K1, the protobuf default for an enum field.
        if (obj == null) return fromProtobufOrdinal(0);
        if(obj instanceof ClprSignatureScheme pbjEnum) return pbjEnum;
        return UNRECOGNIZED;
    }

    /**
     * Get the list of enums for a specific list of objects
     *
     * @param obj The list of objects to get the enum from. The objects must be instances of ClprSignatureScheme
     * @return The list of enums
     */
    public static List<ClprSignatureScheme> fromObjects(List<?> obj) {
        return obj.stream().map(ClprSignatureScheme::fromObject).toList();
    }

    /**
     * Get the protobuf ordinal of the enum for a specific object
     *
     * @param obj The object to get the ordinal from. If it is a ClprSignatureScheme then the protobuf ordinal is returned,
     * if it is an Integer then its value is the ordinal, otherwise an exception is thrown.
     * @return The protobuf ordinal.
     */
    public static int toProtoOrdinal(Object obj) {
        if(obj instanceof ClprSignatureScheme pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if(obj instanceof Integer i) {
            // Integers pass through unchecked: 7 comes back as 7, though no constant has that
            // number.
            return i;
        } else {
            // A null argument fails here with NullPointerException from getClass(), not
            // IllegalArgumentException.
            throw new IllegalArgumentException("Neither ClprSignatureScheme, nor Integer, but: " + obj.getClass().getName());
        }
    }

    /**
     * Get the protobuf ordinals of the enums for a specific list of objects
     *
     * @param obj The list of objects to get the ordinals from. The objects must be instances of ClprSignatureScheme
     * or Integers (otherwise an exception is thrown).
     * @return The list of protobuf ordinals
     */
    public static List<Integer> toProtoOrdinals(List<?> obj){
        return obj.stream().map(ClprSignatureScheme::toProtoOrdinal).toList();
    }

    /**
     * Compare the given two objects. Two ClprSignatureScheme values are compared as enums; otherwise
     * the protobuf ordinals are compared. A null object sorts before a non-null one.
     * The objects can be instances of ClprSignatureScheme, or Integer, otherwise IllegalArgumentException is thrown.
     *
     * @param o1 The first object, an instance of ClprSignatureScheme or Integer
     * @param o2 The second object, an instance of ClprSignatureScheme or Integer
     * @return a negative number, zero, or a positive number if the first is less than, equal to, or greater than the second
     */
    public static int compare(Object o1, Object o2){
        // Two enum values compare by declaration order, while mixed pairs compare by protobuf
        // number. These differ for UNRECOGNIZED: against another enum it sorts after ED25519, but
        // as -1 it sorts before 0 against an Integer.
        if(o1 instanceof ClprSignatureScheme e1 && (o2 instanceof ClprSignatureScheme e2)) return e1.compareTo(e2);
        if(o1==null && o2==null) return 0;
        if(o1==null && o2!=null) return -1;
        if(o1!=null && o2==null) return 1;
        final int i1;
        if(o1 instanceof ClprSignatureScheme e1) i1=e1.protoOrdinal();
        else if(o1 instanceof Integer ii1) i1=ii1;
        else throw new IllegalArgumentException("o1 is neither ClprSignatureScheme, nor Integer. It's: " + o1.getClass().getName());
        final int i2;
        if(o2 instanceof ClprSignatureScheme e2) i2=e2.protoOrdinal();
        else if(o2 instanceof Integer ii2) i2=ii2;
        else throw new IllegalArgumentException("o2 is neither ClprSignatureScheme, nor Integer. It's: " + o2.getClass().getName());
        return Integer.compare(i1,i2);
    }
}
