package com.evnovia.hapi.node.state.hints;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Proto ordinals are separate from Java ordinals: UNRECOGNIZED carries proto ordinal -1 but is
 * declared last. Any code that orders by Java ordinal therefore places it after COMPLETED.
 */
public enum CRSStage implements EnumWithProtoMetadata {
    /**
     * The computation of the CRS has not yet started
     */
    GATHERING_CONTRIBUTIONS(0, "GATHERING_CONTRIBUTIONS"),/**
     * Waiting for most weighted roster nodes to adopt the final CRS
     */
    WAITING_FOR_ADOPTING_FINAL_CRS(1, "WAITING_FOR_ADOPTING_FINAL_CRS"),/**
     * The CRS is ready to be used by the hinTS library
     */
    COMPLETED(2, "COMPLETED"),

    /**
     * An unknown enum value, returned for ordinals and objects that match no other constant.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** The protobuf ordinal value for the enum value */
    private final int protoOrdinal;

    /**
     * Creates a constant with its ordinal and name as given in the .proto file.
     */
    CRSStage(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }
    /** For protobuf compatibility, return the ordinal value of this value. */
    @Override
    public int protoOrdinal(){
    return protoOrdinal;
    }

    /** The name, given in the .proto file. */
    private final String protoName;

    /** For protobuf compatibility, return the name of this value given in the .proto file. */
    @Override
    public String protoName(){
    return protoName;
    }

    /**
     * Get CRSStage value of an enum from its .proto number. If no constant
     * is found UNRECOGNIZED is returned.
     * @param ordinal number in .proto file of the enum constant
     * @return a supported CRSStage or UNRECOGNIZED if not supported
     */
    public static CRSStage fromProtobufOrdinal(final int ordinal) {

        // Any number outside 0 to 2, negative ones included, yields UNRECOGNIZED rather than an
        // exception.
        return switch(ordinal) {
            case 0 -> GATHERING_CONTRIBUTIONS;
            case 1 -> WAITING_FOR_ADOPTING_FINAL_CRS;
            case 2 -> COMPLETED;
            default -> UNRECOGNIZED;
        };

    }

    /**
     * Get CRSStage value of an enum from its protobuf JSON name. If no constant
     * is found an IllegalArgumentException is thrown.
     * @param name the name of the constant to return. Must be uppercase.
     * @return the matching constant
     * @throws IllegalArgumentException if name is unknown
     */
    public static CRSStage fromString(final String name) {

        // Matching is exact and case-sensitive. "UNRECOGNIZED" is not accepted and throws, and a
        // null name throws NullPointerException from the switch.
        return switch (name){
            case "GATHERING_CONTRIBUTIONS" -> GATHERING_CONTRIBUTIONS;
            case "WAITING_FOR_ADOPTING_FINAL_CRS" -> WAITING_FOR_ADOPTING_FINAL_CRS;
            case "COMPLETED" -> COMPLETED;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };

    }

    /**
     * Null maps to the ordinal-0 constant, GATHERING_CONTRIBUTIONS. An Integer is looked up as a
     * protobuf ordinal. Anything else that is not a CRSStage becomes UNRECOGNIZED.
     */
    public static CRSStage fromObject(final Object object){

        if(object == null) {
            return fromProtobufOrdinal(0);
        }

        if(object instanceof CRSStage pbjEnum) {
            return pbjEnum;
        }

        if(object instanceof Integer i) {
            return fromProtobufOrdinal(i);
        }

        return UNRECOGNIZED;

    }

    /**
     * Null elements become GATHERING_CONTRIBUTIONS. The returned list is unmodifiable.
     */
    public static List<CRSStage> fromObjects(final List<?> objects){

        return objects.stream().
                map(obj -> fromObject(obj)).
                toList();

    }

    /**
     * An Integer passes through with no range check, so an ordinal with no constant keeps its
     * number.
     */
    public static int toProtoOrdinal(final Object object){

        if(object instanceof CRSStage pbjEnum) {

            return pbjEnum.protoOrdinal();

        }

        if(object instanceof Integer i) {

            return i;

        }

         throw new IllegalArgumentException("Neither CRSStage, nor Integer, but: " + object.getClass().getName());

    }

    public static List<Integer> toProtoOrdinals(final List<?> objects){

        return objects.stream().
                map(obj -> toProtoOrdinal(obj)).
                toList();

    }

    /**
     * Null sorts before any non-null value.
     */
    public static int compare(final Object object1, final Object object2){

        if((object1 instanceof CRSStage pbjEnum1) && (object2 instanceof CRSStage pbjEnum2)) {

            // When both operands are constants they are ordered by declaration, so UNRECOGNIZED
            // compares greater than COMPLETED here.
            return pbjEnum1.compareTo(pbjEnum2);

        }

        if((object1 == null) && (object2 == null)) {

            return 0;

        }

        if((object1 == null) && (object2 != null)) {

            return -1;

        }

        if((object1 != null) && (object2 == null)) {

            return 1;

        }

        // When either side is an Integer, both sides are compared by proto ordinal. For example,
        // COMPLETED against Integer 1 compares 2 with 1 and returns a positive value.
        int i1 = 0;

        if(object1 instanceof CRSStage pbjEnum1) {

            i1 = pbjEnum1.protoOrdinal();

        } else if(object1 instanceof Integer ii1) {

            i1 = ii1.intValue();

        } else {

             throw new IllegalArgumentException("o1 is neither CRSStage, nor Integer. It's: "
                + object1.getClass().getName());

        }

        int i2 = 0;

        if(object2 instanceof CRSStage pbjEnum2) {

            i2 = pbjEnum2.protoOrdinal();

        } else if(object2 instanceof Integer ii2) {

            i2 = ii2.intValue();

        } else {

             throw new IllegalArgumentException("o2 is neither CRSStage, nor Integer. It's: "
                + object2.getClass().getName());

        }

        return Integer.compare(i1, i2);

    }

}
