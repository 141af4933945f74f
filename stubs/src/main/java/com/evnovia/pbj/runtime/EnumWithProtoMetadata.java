// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

/**
 * Implemented by generated enums, which carry their protobuf number and name.
 */
public interface EnumWithProtoMetadata {

    /** @return the protobuf number of this value */
    int protoOrdinal();

    /** @return the name of this value in the proto file */
    String protoName();

    /**
     * Models hold an enum field either as its enum value or, for a number the enum does not know, as that number.
     *
     * @param enumOrOrdinal an {@link EnumWithProtoMetadata}, an {@link Integer}, or null for the default
     * @return the protobuf number
     */
    static int protoOrdinal(final Object enumOrOrdinal) {
        if (enumOrOrdinal == null) {
            return 0;
        } else if (enumOrOrdinal instanceof EnumWithProtoMetadata e) {
            return e.protoOrdinal();
        } else if (enumOrOrdinal instanceof Integer i) {
            return i;
        }
        throw new IllegalArgumentException("Not an enum value or number: " + enumOrOrdinal.getClass().getName());
    }
}
