package com.evnovia.hapi.block.stream;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.List;

/**
 * <p>
 * Identifies the sub-tree where a merkle path begins to allow the
 * consumer of a merkle path to determine the origin of a merkle path.
 */
public enum SubMerkleTree implements EnumWithProtoMetadata {
    /**
     * <p>
     * An unspecified item type, should never be encountered.
     */
    ITEM_TYPE_UNSPECIFIED(0, "ITEM_TYPE_UNSPECIFIED"),
    /**
     * <p>
     * The pre-image of this leaf node is the root hash of the previous block.
     */
    PREVIOUS_BLOCK_ROOT(1, "PREVIOUS_BLOCK_ROOT"),
    /**
     * <p>
     * The pre-image of this leaf node is the root hash of the previous roots tree.
     */
    PREVIOUS_ROOTS_TREE(2, "PREVIOUS_ROOTS_TREE"),
    /**
     * <p>
     * The pre-image of this leaf node is the root hash of the state at the start of the previous block.
     */
    PREVIOUS_BLOCK_START_STATE(3, "PREVIOUS_BLOCK_START_STATE"),
    /**
     * <p>
     * A magic ID to indicate that the path is for the consensus header items.
     */
    CONSENSUS_HEADER_ITEMS(4, "CONSENSUS_HEADER_ITEMS"),
    /**
     * <p>
     * The pre-image of this leaf node is the root hash of the input items tree for the block.
     * </p>
     */
    INPUT_ITEMS_TREE(5, "INPUT_ITEMS_TREE"),
    /**
     * <p>
     * The pre-image of this leaf node is the root hash of the output items tree for the block.
     * </p>
     */
    OUTPUT_ITEMS_TREE(6, "OUTPUT_ITEMS_TREE"),
    /**
     * <p>
     * The pre-image of this leaf node is the root hash of the state change items tree for the block.
     * </p>
     */
    STATE_CHANGE_ITEMS_TREE(7, "STATE_CHANGE_ITEMS_TREE"),
    /**
     * <p>
     * The pre-image of this leaf node is the root hash of the trace data items tree for the block.
     * </p>
     */
    TRACE_DATA_ITEMS_TREE(8, "TRACE_DATA_ITEMS_TREE"),
    /**
     * <p>
     * Other sub-merkle tree (future-proofing)
     */
    FUTURE_1(9, "FUTURE_1"),
    /**
     * <p>
     * Other sub-merkle tree (future-proofing)
     */
    FUTURE_2(10, "FUTURE_2"),
    /**
     * <p>
     * Other sub-merkle tree (future-proofing)
     */
    FUTURE_3(11, "FUTURE_3"),
    /**
     * <p>
     * Other sub-merkle tree (future-proofing)
     */
    FUTURE_4(12, "FUTURE_4"),
    /**
     * <p>
     * Other sub-merkle tree (future-proofing)
     */
    FUTURE_5(13, "FUTURE_5"),
    /**
     * <p>
     * Other sub-merkle tree (future-proofing)
     */
    FUTURE_6(14, "FUTURE_6"),
    /**
     * <p>
     * Other sub-merkle tree (future-proofing)
     */
    FUTURE_7(15, "FUTURE_7"),
    /**
     * <p>
     * Other sub-merkle tree (future-proofing)
     */
    FUTURE_8(16, "FUTURE_8"),
    /**
     * An enum value not (yet) recognized by the runtime.
     * This may be caused by running older protocol buffer definitions with newer serialized data,
     * and this {@link Enum} does not yet support what was at one time a valid value.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** The ordinal value as defined in the protobuf schema */
    private final int protoOrdinal;
    /** The protobuf schema field name */
    private final String protoName;

    /**
     * Enum constructor with ordinal and protobuf text.
     *
     * @param ordinal for this enum value
     * @param protoText protobuf text
     */
    private SubMerkleTree(final int ordinal, @NonNull final String protoText) {
        // Ordinals must stay unique. fromProtobufOrdinal and fromString list each constant by
        // hand, so adding a constant means adding a case to both.
        protoOrdinal = ordinal;
        protoName = protoText;
    }

    /**
     * Get the ordinal for this enum instance.
     *
     * @return enum ordinal
     */
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * Get the name as defined in the protobuf schema.
     *
     * @return protobuf name
     */
    public String protoName() {
        return protoName;
    }

    /**
     * Get an instance of this enum for a protobuf ordinal value.
     *
     * @param ordinal for an enum instance
     * @return enum instance
     */
    @NonNull
    public static SubMerkleTree fromProtobufOrdinal(final int ordinal) {
        // Ordinals 0–16 equal each constant's declaration position. Anything else, such as 17 or
        // any negative value including -1, maps to UNRECOGNIZED.
        return switch (ordinal) {
            case 0 -> ITEM_TYPE_UNSPECIFIED;
            case 1 -> PREVIOUS_BLOCK_ROOT;
            case 2 -> PREVIOUS_ROOTS_TREE;
            case 3 -> PREVIOUS_BLOCK_START_STATE;
            case 4 -> CONSENSUS_HEADER_ITEMS;
            case 5 -> INPUT_ITEMS_TREE;
            case 6 -> OUTPUT_ITEMS_TREE;
            case 7 -> STATE_CHANGE_ITEMS_TREE;
            case 8 -> TRACE_DATA_ITEMS_TREE;
            case 9 -> FUTURE_1;
            case 10 -> FUTURE_2;
            case 11 -> FUTURE_3;
            case 12 -> FUTURE_4;
            case 13 -> FUTURE_5;
            case 14 -> FUTURE_6;
            case 15 -> FUTURE_7;
            case 16 -> FUTURE_8;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Get an instance of this enum for a protobuf schema name string.
     *
     * @param name for an enum instance
     * @return enum instance
     * @throws IllegalArgumentException if the provided name does not match the name of any enum instance
     */
    @NonNull
    public static SubMerkleTree fromString(@NonNull final String name) {
        // Matching is case-sensitive and needs the exact schema name. "UNRECOGNIZED" is not
        // accepted and throws, as does a lowercase name. A null name throws NullPointerException
        // from the switch.
        return switch (name) {
            case "ITEM_TYPE_UNSPECIFIED" -> ITEM_TYPE_UNSPECIFIED;
            case "PREVIOUS_BLOCK_ROOT" -> PREVIOUS_BLOCK_ROOT;
            case "PREVIOUS_ROOTS_TREE" -> PREVIOUS_ROOTS_TREE;
            case "PREVIOUS_BLOCK_START_STATE" -> PREVIOUS_BLOCK_START_STATE;
            case "CONSENSUS_HEADER_ITEMS" -> CONSENSUS_HEADER_ITEMS;
            case "INPUT_ITEMS_TREE" -> INPUT_ITEMS_TREE;
            case "OUTPUT_ITEMS_TREE" -> OUTPUT_ITEMS_TREE;
            case "STATE_CHANGE_ITEMS_TREE" -> STATE_CHANGE_ITEMS_TREE;
            case "TRACE_DATA_ITEMS_TREE" -> TRACE_DATA_ITEMS_TREE;
            case "FUTURE_1" -> FUTURE_1;
            case "FUTURE_2" -> FUTURE_2;
            case "FUTURE_3" -> FUTURE_3;
            case "FUTURE_4" -> FUTURE_4;
            case "FUTURE_5" -> FUTURE_5;
            case "FUTURE_6" -> FUTURE_6;
            case "FUTURE_7" -> FUTURE_7;
            case "FUTURE_8" -> FUTURE_8;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Create a <code>SubMerkleTree</code> from a PBJ Enum or OIC Enum
     * object.  This is intended to assist with conversion from OIC Mock enum
     * instances and other alike enumerations to PBJ enum instances.
     * <p>
     * A null object maps to the instance for ordinal 0; any other object that is not a
     * SubMerkleTree maps to {@link #UNRECOGNIZED}.
     *
     * @param object Object Object to convert
     * @return SubMerkleTree instance
     */
    @Nullable
    public static SubMerkleTree fromObject(@Nullable Object object) {
        // A null object maps to ITEM_TYPE_UNSPECIFIED through ordinal 0. So, despite the
        // annotation, this method never returns null.
        if (object == null) {
            return fromProtobufOrdinal(0);
        }
        // Any object that is not a SubMerkleTree, such as an Integer, becomes UNRECOGNIZED and is
        // not looked up by ordinal.
        return ((object instanceof SubMerkleTree pbjEnum) ? pbjEnum : UNRECOGNIZED);
    }

    /**
     * Create an Enum List of <code>SubMerkleTree</code> from a List of PBJ Enums or OIC Enum
     * object.  This is intended to assist with conversion from OIC Mock enum
     * instances and other alike enumerations to PBJ enum instances.
     *
     * @param list List to convert
     * @return Enum List of SubMerkleTree instances
     */
    public static List<SubMerkleTree> fromObjects(List<?> list) {
        // Null elements become ITEM_TYPE_UNSPECIFIED. A null list throws NullPointerException. The
        // returned list cannot be modified.
        return list.stream().map(SubMerkleTree::fromObject).toList();
    }

    /**
     * Get a proto integer ordinal from a PBJ or OIC enum object, this method converts the OIC
     * or PBJ Enum to the Enum ordinal, the Enum ordinal is usually the same thing as the Wire
     * Ordinal, but not always, depending on the enum design.
     *
     * @param object Object to convert
     * @return protobuf ordinal for the provided enum
     * @throws IllegalArgumentException if the provided object not a pbj or oic enum object
     */
    public static int toProtoOrdinal(Object object) {
        // An Integer is passed through unchecked. For example, 99 is returned even though no
        // constant has that ordinal. A null object throws NullPointerException from getClass.
        if (object instanceof SubMerkleTree pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if (object instanceof Integer i) {
            return i;
        } else {
            throw new IllegalArgumentException(
                    "Neither SubMerkleTree, nor Integer, but: " + object.getClass().getName());
        }
    }

    /**
     * Get an integer List of ordinals from a List of PBJ or OIC enums, this method converts the OIC
     * or PBJ Enum to the Enum ordinal, the Enum ordinal is usually the same thing as the Wire
     * Ordinal, but not always, depending on the enum design.
     *
     * @param list List to convert
     * @return protobuf ordinals for the provided enum list
     * @throws IllegalArgumentException if the provided object not a pbj or oic list of enum objects
     */
    public static List<Integer> toProtoOrdinals(List<?> list) {
        // A null element throws NullPointerException, and any other non-enum, non-Integer element
        // throws IllegalArgumentException.
        return list.stream().map(SubMerkleTree::toProtoOrdinal).toList();
    }

    /**
     * A compare function to directly compare two object values. The objects either must be a PBJ Enum
     * or OIC integer ordinal values.
     *
     * @param a left object to compare
     * @param b right object to compare
     * @return standard compare results
     * @throws IllegalArgumentException if the provided object not a pbj or oic enum objects or Integers
     */
    public static int compare(Object a, Object b) {
        // Two constants compare by declaration order. So UNRECOGNIZED sorts after FUTURE_8, even
        // though its proto ordinal is -1.
        if ((a instanceof SubMerkleTree aEnum) && (b instanceof SubMerkleTree bEnum)) {
            return aEnum.compareTo(bEnum);
        }
        // A single null sorts before any non-null value.
        if ((a == null) && (b == null)) {
            return 0;
        }
        if ((a == null) && (b != null)) {
            return -1;
        } else if ((a != null) && (b == null)) {
            return 1;
        }

        int aOrdinal;
        if (a instanceof SubMerkleTree aEnum) {
            aOrdinal = aEnum.protoOrdinal();
        } else if (a instanceof Integer aInt) {
            aOrdinal = aInt;
        } else {
            throw new IllegalArgumentException("o1 is neither SubMerkleTree, nor Integer. It's: "
                    + a.getClass().getName());
        }

        int bOrdinal;
        if (b instanceof SubMerkleTree bEnum) {
            bOrdinal = bEnum.protoOrdinal();
        } else if (b instanceof Integer bInt) {
            bOrdinal = bInt;
        } else {
            throw new IllegalArgumentException("o2 is neither SubMerkleTree, nor Integer. It's: "
                    + b.getClass().getName());
        }

        // Pairs that mix a constant and an Integer compare by proto ordinal. For example,
        // INPUT_ITEMS_TREE against 3 compares 5 with 3 and gives a positive result, while
        // UNRECOGNIZED against 0 gives a negative one.
        return Integer.compare(aOrdinal, bOrdinal);
    }
}
