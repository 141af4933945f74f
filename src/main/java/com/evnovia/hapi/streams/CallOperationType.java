package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Contract call operation description.
 */
public enum CallOperationType implements EnumWithProtoMetadata {
	/**
	 * Unknown operation with contract.
	 */
	OP_UNKNOWN(0, "OP_UNKNOWN"),
	/**
	 * Regular `call`.
	 */
	OP_CALL(1, "OP_CALL"),
	/**
	 * `callcode`.
	 */
	OP_CALLCODE(2, "OP_CALLCODE"),
	/**
	 * `delegatecall`.
	 */
	OP_DELEGATECALL(3, "OP_DELEGATECALL"),
	/**
	 * `staticcall`.
	 */
	OP_STATICCALL(4, "OP_STATICCALL"),
	/**
	 * `create`.
	 */
	OP_CREATE(5, "OP_CREATE"),
	/**
	 * `create2`.
	 */
	OP_CREATE2(6, "OP_CREATE2"),
	/**
	 * For forward compatibility.
	 */
	UNRECOGNIZED(-1, "UNRECOGNIZED");

	/**
	 * protoOrdinal is the wire number. UNRECOGNIZED's -1 has no case in fromProtobufOrdinal and is
	 * returned there only as the fallback.
	 */
	private final int protoOrdinal;
	private final String protoName;

	CallOperationType(final int protoOrdinal, String protoName) {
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
	public static CallOperationType fromProtobufOrdinal(int ordinal) {
		// Any unlisted number, including negatives and values added to the schema later, maps to
		// UNRECOGNIZED instead of throwing, so newer data still parses.
		return switch(ordinal) {
			case 0 -> OP_UNKNOWN;
			case 1 -> OP_CALL;
			case 2 -> OP_CALLCODE;
			case 3 -> OP_DELEGATECALL;
			case 4 -> OP_STATICCALL;
			case 5 -> OP_CREATE;
			case 6 -> OP_CREATE2;
			default -> UNRECOGNIZED;
		};
	}

	/**
	 * Parse a enum value from its protobuf name.
	 *
	 * @param name name for the enum
	 * @return corresponding enum
	 */
	public static CallOperationType fromString(String name) {
		// Unlike the ordinal lookup, an unknown name throws. "UNRECOGNIZED" has no case here
		// either, and a null name makes the switch throw NullPointerException.
		return switch(name) {
			case "OP_UNKNOWN" -> OP_UNKNOWN;
			case "OP_CALL" -> OP_CALL;
			case "OP_CALLCODE" -> OP_CALLCODE;
			case "OP_DELEGATECALL" -> OP_DELEGATECALL;
			case "OP_STATICCALL" -> OP_STATICCALL;
			case "OP_CREATE" -> OP_CREATE;
			case "OP_CREATE2" -> OP_CREATE2;
			default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
		};
	}

	/**
	 * Parse a enum value from an object; null gives the default value, a CallOperationType is returned as is
	 * and anything else gives UNRECOGNIZED.
	 *
	 * @param obj a CallOperationType, null or any other object
	 * @return corresponding enum
	 */
	public static CallOperationType fromObject(Object obj) {
		// Null maps to ordinal 0, which is OP_UNKNOWN.
		if (obj == null) return CallOperationType.fromProtobufOrdinal(0);
		if (obj instanceof CallOperationType pbjEnum) return pbjEnum;
		return CallOperationType.UNRECOGNIZED;
	}

	/**
	 * Parse a list of enum values from objects, each handled as in {@link #fromObject(Object)}
	 *
	 * @param list objects to parse
	 * @return corresponding enum list
	 */
	public static List<CallOperationType> fromObjects(List<?> list) {
		return list.stream().map(CallOperationType::fromObject).toList();
	}

	/**
	 * accepts a CallOperationType or its ordinal, then returns the ordinal as int
	 * @param obj an be a CallOperationType or can be converted to an int
	 * @return int ordinal
	 */
	public static int toProtoOrdinal(final Object obj) {
		if (obj instanceof CallOperationType pbjEnum) return pbjEnum.protoOrdinal();
		// An Integer is returned unchecked, so a number this enum does not list passes through as
		// is.
		if (obj instanceof Integer i) return i;
		throw new IllegalArgumentException("Neither CallOperationType, nor Integer, but: " + obj.getClass().getName());
	}

	/**
	 * accepts a list of CallOperationType or of their ordinals as int, then returns the ordinals as int list
	 * @param list objects that can either be a CallOperationType or can be converted to an int
	 * @return int ordinals list
	 */
	public static List<Integer> toProtoOrdinals(final List<?> list) {
		return list.stream().map(CallOperationType::toProtoOrdinal).toList();
	}

	/**
	 * compare two objects that can be either CallOperationType or can be converted to an int. Accepts all combinations.
	 * @param o1 object that can be either CallOperationType or can be converted to an int
	 * @param o2 object that can be either CallOperationType or can be converted to an int
	 * @return the value 0 if x == y; a value less than 0 if x < y; and a value greater than 0 if x > y
	 */
	public static int compare(final Object o1, final Object o2) {
		// Two enum values compare by declaration order, which puts UNRECOGNIZED last. Mixed enum
		// and Integer pairs compare by protoOrdinal, where UNRECOGNIZED is -1 and sorts first.
		if (o1 instanceof CallOperationType e1 && o2 instanceof CallOperationType e2) return e1.compareTo(e2);
		// A null argument sorts before any non-null one.
		if (o1 == null && o2 == null) return 0;
		if (o1 == null && o2 != null) return -1;
		if (o1 != null && o2 == null) return 1;
		// otherwise convert both to int, then compare.
		final int ordinal1;
		if (o1 instanceof CallOperationType enum1) {
			ordinal1 = enum1.protoOrdinal();
		} else if (o1 instanceof Integer int1) {
			ordinal1 = int1;
		} else {
			throw new IllegalArgumentException("o1 is neither CallOperationType, nor Integer. It's: " + o1.getClass().getName());
		}
		final int ordinal2;
		if (o2 instanceof CallOperationType enum2) {
			ordinal2 = enum2.protoOrdinal();
		} else if (o2 instanceof Integer int2) {
			ordinal2 = int2;
		} else {
			throw new IllegalArgumentException("o2 is neither CallOperationType, nor Integer. It's: " + o2.getClass().getName());
		}
		return Integer.compare(ordinal1, ordinal2);
	}
}
