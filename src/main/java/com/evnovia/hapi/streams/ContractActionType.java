package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * A type of the contract action.
 */
public enum ContractActionType implements EnumWithProtoMetadata {
	/**
	 * Empty value.
	 */
	NO_ACTION(0, "NO_ACTION"),
	/**
	 * Regular contract call.
	 */
	CALL(1, "CALL"),
	/**
	 * Contract creation.
	 */
	CREATE(2, "CREATE"),
	/**
	 * Contract call that targets a pre-compiled contract.
	 */
	PRECOMPILE(3, "PRECOMPILE"),
	/**
	 * Transfer from System account.
	 */
	SYSTEM(4, "SYSTEM"),
	/**
	 * For forward compatibility.
	 */
	UNRECOGNIZED(-1, "UNRECOGNIZED");

	private final int protoOrdinal;
	private final String protoName;

	ContractActionType(final int protoOrdinal, String protoName) {
		this.protoOrdinal = protoOrdinal;
		this.protoName = protoName;
	}

	/**
	 * Get the ordinal value of the enum as defined in the protobuf schema.
	 *
	 * @return the enum value.
	 */
	@Override
	public int protoOrdinal() {
		return protoOrdinal;
	}

	/**
	 * Get the name of the enum value as defined in the protobuf schema.
	 *
	 * @return the enum name.
	 */
	@Override
	public String protoName() {
		return protoName;
	}

	/**
	 * Parse a enum value from its protobuf ordinal value.
	 *
	 * @param ordinal ordinal value for enum
	 * @return corresponding enum
	 */
	public static ContractActionType fromProtobufOrdinal(int ordinal) {
		// Any unlisted number, including negatives, maps to UNRECOGNIZED instead of throwing, so
		// values added to the schema later still parse.
		return switch(ordinal) {
			case 0 -> NO_ACTION;
			case 1 -> CALL;
			case 2 -> CREATE;
			case 3 -> PRECOMPILE;
			case 4 -> SYSTEM;
			default -> UNRECOGNIZED;
		};
	}

	/**
	 * Parse a enum value from its protobuf name.
	 *
	 * @param name name for the enum
	 * @return corresponding enum
	 */
	public static ContractActionType fromString(String name) {
		// An unknown name throws rather than falling back. "UNRECOGNIZED" has no case here, and a
		// null name makes the switch throw NullPointerException.
		return switch(name) {
			case "NO_ACTION" -> NO_ACTION;
			case "CALL" -> CALL;
			case "CREATE" -> CREATE;
			case "PRECOMPILE" -> PRECOMPILE;
			case "SYSTEM" -> SYSTEM;
			default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
		};
	}

	/**
	 * Parse a enum value from an object; null gives the default value, a ContractActionType is returned as is
	 * and anything else gives UNRECOGNIZED.
	 *
	 * @param obj a ContractActionType, null or any other object
	 * @return corresponding enum
	 */
	public static ContractActionType fromObject(Object obj) {
		// Null maps to ordinal 0, which is NO_ACTION.
		if (obj == null) return ContractActionType.fromProtobufOrdinal(0);
		if (obj instanceof ContractActionType pbjEnum) return pbjEnum;
		return ContractActionType.UNRECOGNIZED;
	}

	/**
	 * Parse a list of enum values from objects, each handled as in {@link #fromObject(Object)}
	 *
	 * @param list objects to parse
	 * @return corresponding enum list
	 */
	public static List<ContractActionType> fromObjects(List<?> list) {
		return list.stream().map(ContractActionType::fromObject).toList();
	}

	/**
	 * accepts a ContractActionType or its ordinal, then returns the ordinal as int
	 * @param obj an be a ContractActionType or can be converted to an int
	 * @return int ordinal
	 */
	public static int toProtoOrdinal(final Object obj) {
		if (obj instanceof ContractActionType pbjEnum) return pbjEnum.protoOrdinal();
		// An Integer is returned without checking that this enum lists it.
		if (obj instanceof Integer i) return i;
		throw new IllegalArgumentException("Neither ContractActionType, nor Integer, but: " + obj.getClass().getName());
	}

	/**
	 * accepts a list of ContractActionType or of their ordinals as int, then returns the ordinals as int list
	 * @param list objects that can either be a ContractActionType or can be converted to an int
	 * @return int ordinals list
	 */
	public static List<Integer> toProtoOrdinals(final List<?> list) {
		return list.stream().map(ContractActionType::toProtoOrdinal).toList();
	}

	/**
	 * compare two objects that can be either ContractActionType or can be converted to an int. Accepts all combinations.
	 * @param o1 object that can be either ContractActionType or can be converted to an int
	 * @param o2 object that can be either ContractActionType or can be converted to an int
	 * @return the value 0 if x == y; a value less than 0 if x < y; and a value greater than 0 if x > y
	 */
	public static int compare(final Object o1, final Object o2) {
		// Two enum values compare by declaration order, which puts UNRECOGNIZED last. Mixed enum
		// and Integer pairs compare by protoOrdinal, where UNRECOGNIZED is -1 and sorts first.
		if (o1 instanceof ContractActionType e1 && o2 instanceof ContractActionType e2) return e1.compareTo(e2);
		// A null argument sorts before any non-null one.
		if (o1 == null && o2 == null) return 0;
		if (o1 == null && o2 != null) return -1;
		if (o1 != null && o2 == null) return 1;
		// otherwise convert both to int, then compare.
		final int ordinal1;
		if (o1 instanceof ContractActionType enum1) {
			ordinal1 = enum1.protoOrdinal();
		} else if (o1 instanceof Integer int1) {
			ordinal1 = int1;
		} else {
			throw new IllegalArgumentException("o1 is neither ContractActionType, nor Integer. It's: " + o1.getClass().getName());
		}
		final int ordinal2;
		if (o2 instanceof ContractActionType enum2) {
			ordinal2 = enum2.protoOrdinal();
		} else if (o2 instanceof Integer int2) {
			ordinal2 = int2;
		} else {
			throw new IllegalArgumentException("o2 is neither ContractActionType, nor Integer. It's: " + o2.getClass().getName());
		}
		return Integer.compare(ordinal1, ordinal2);
	}
}
