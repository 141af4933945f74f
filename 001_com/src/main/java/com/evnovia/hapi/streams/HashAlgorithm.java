package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * <p>
 * This enum defines the hashing algorithm to be used.
 * </p>
 *
 * <p>
 * Value of 1 indicates SHA-384 hashing algorithm.
 * </p>
 */
public enum HashAlgorithm implements EnumWithProtoMetadata {
   /**
    * Hash algorithm not assigned.
    */
   HASH_ALGORITHM_UNKNOWN(0, "HASH_ALGORITHM_UNKNOWN"),
   /**
    * SHA2-384 hash algorithm.
    */
   SHA_384(1, "SHA_384");


    /**
     * This is the number used on the wire. It is kept apart from the Java ordinal, so reordering
     * constants does not change encoding.
     */
    private final int protoOrdinal;
    private final String protoName;

    /**
    * Creates an entry with its proto ordinal and proto name.
    */
   HashAlgorithm(final int protoOrdinal, final String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int protoOrdinal() {
         return protoOrdinal;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String protoName() {
         return protoName;
   }

   /**
    * Get the {@link HashAlgorithm} value from a proto ordinal.
    *
    * @param ordinal the ordinal value from the proto enum
    * @return the corresponding Java enum entry
    * @throws java.lang.IllegalArgumentException if the ordinal does not match any
    *     mappable values
    */
   public static HashAlgorithm fromProtobufOrdinal(final int ordinal) {
         // Only 0 and 1 map to constants and any other number throws. A new constant needs its own
         // case here.
         return switch (ordinal) {
               case 0 -> HASH_ALGORITHM_UNKNOWN;
               case 1 -> SHA_384;
               default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
         };
   }

   /**
    * Get the {@link HashAlgorithm} value from a string value.
    *
    * <p>
    * If no match is found, then an IllegalArgumentException is thrown.
    *
    * @param name the string value to convert from proto name to enum entry
    * @return the corresponding Java enum entry
    * @throws java.lang.IllegalArgumentException if the name does not match any mappable values
    */
   public static HashAlgorithm fromString(final String name) {
         // Matching is exact and case-sensitive against the proto names. A null name throws
         // NullPointerException from the String switch.
         return switch (name) {
               case "HASH_ALGORITHM_UNKNOWN" -> HASH_ALGORITHM_UNKNOWN;
               case "SHA_384" -> SHA_384;
               default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
         };
   }
}
