package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * The level of detail requested for response information from queries and transactions.
 */
public enum ResponseType implements EnumWithProtoMetadata {

	/**
	 * The response should include requested information only.
	 */
	ANSWER_ONLY(0, "ANSWER_ONLY"),

	/**
	 * The response should include requested information and a proof of state.
	 */
	ANSWER_STATE_PROOF(1, "ANSWER_STATE_PROOF"),

	/**
	 * The response should include what the cost would be, and no other information.
	 */
	COST_ANSWER(2, "COST_ANSWER"),

	/**
	 * The response should include only the cost and a proof of state.
	 */
	COST_ANSWER_STATE_PROOF(3, "COST_ANSWER_STATE_PROOF"),

	/**
	 * Unrecognized response type.
	 */
	UNRECOGNIZED(-1, "UNRECOGNIZED"),
	;

	/**
	 * protoOrdinal is the number on the wire and differs from ordinal(). UNRECOGNIZED has proto
	 * ordinal -1 but ordinal() 4.
	 */
	private final int protoOrdinal;
	private final String protoName;
	ResponseType(final int protoOrdinal, String protoName) {
		this.protoOrdinal = protoOrdinal;
		this.protoName = protoName;
	}

	/**
	 * {@inheritDoc}
	 */
	public int protoOrdinal() {
		return this.protoOrdinal;
	}

	/**
	 * {@inheritDoc}
	 */
	public String protoName() {
		return this.protoName;
	}

	/**
	 * Returns the constant for a protobuf ordinal, or UNRECOGNIZED if there is none.
	 */
	public static ResponseType fromProtobufOrdinal(int ordinal) {
		// Every number without a constant, negatives included, maps to UNRECOGNIZED, so the
		// original number is lost. Callers that must keep it store the raw Integer instead.
		return switch(ordinal) {
			case 0 -> ANSWER_ONLY;
			case 1 -> ANSWER_STATE_PROOF;
			case 2 -> COST_ANSWER;
			case 3 -> COST_ANSWER_STATE_PROOF;
			default -> UNRECOGNIZED;
		};
	}

	/**
	 * Returns the constant for a proto name.
	 */
	public static ResponseType fromString(final String name) {
		// Only the four known names are accepted. "UNRECOGNIZED" and any other name throw
		// IllegalArgumentException, and a null name throws NullPointerException from the switch.
		return switch(name) {
			case "ANSWER_ONLY" -> ANSWER_ONLY;
			case "ANSWER_STATE_PROOF" -> ANSWER_STATE_PROOF;
			case "COST_ANSWER" -> COST_ANSWER;
			case "COST_ANSWER_STATE_PROOF" -> COST_ANSWER_STATE_PROOF;
			default -> throw new IllegalArgumentException("Unknown token kyc status "+name);
		};
	}

	/**
	 * Converts a stored value to a constant; null gives the default, other non-enum values give UNRECOGNIZED.
	 */
	public static ResponseType fromObject(final Object obj) {
		// Any Integer gives UNRECOGNIZED even when it matches a known ordinal. For example,
		// Integer 2 yields UNRECOGNIZED, not COST_ANSWER.
		return obj == null ? fromProtobufOrdinal(0) : obj instanceof ResponseType pbjEnum ? pbjEnum : UNRECOGNIZED;
	}

	/**
	 * Converts a list of stored values to constants.
	 */
	public static List<ResponseType> fromObjects(final List<?> list) {
		// Null elements become ANSWER_ONLY, and the returned list is unmodifiable.
		return list.stream().map(ResponseType::fromObject).toList();
	}

	/**
	 * Returns the protobuf ordinal of a constant or of a raw Integer value.
	 */
	public static int toProtoOrdinal(final Object obj) {
		// A null argument reaches getClass() below and throws NullPointerException.
		if (obj instanceof ResponseType pbjEnum) {
			return pbjEnum.protoOrdinal();
		} else if (obj instanceof Integer i) {
			return i;
		}
		throw new IllegalArgumentException("Neither ResponseType, nor Integer, but: "+obj.getClass().getName());
	}

	/**
	 * Returns the protobuf ordinals of a list of stored values.
	 */
	public static List<Integer> toProtoOrdinals(final List<?> list) {
		return list.stream().map(ResponseType::toProtoOrdinal).toList();
	}

	/**
	 * Compares two stored values, each a constant or a raw Integer value.
	 */
	public static int compare(final Object o1, final Object o2) {
		// Two constants compare by declaration order, which puts UNRECOGNIZED last. Any comparison
		// involving an Integer uses proto ordinals, where UNRECOGNIZED is -1 and sorts first.
		if (o1 instanceof ResponseType pbjEnum1 && o2 instanceof ResponseType pbjEnum2) {
			return pbjEnum1.compareTo(pbjEnum2);
		} else if (o1 == null && o2 == null) {
			return 0;
		} else if (o1 == null && o2 != null) {
			return  -1;
		} else if (o1 != null && o2 == null) {
			return  1;
		} else {
			int ordinal1;
			if(o1 instanceof ResponseType pbjEnum) {
				ordinal1 = pbjEnum.protoOrdinal();
			} else if (o1 instanceof Integer i) {
				ordinal1 = i;
			} else {
				throw new IllegalArgumentException("o1 is neither ResponseType, nor Integer. It's: "+o1.getClass().getName());
			}
			int ordinal2;
			if(o2 instanceof ResponseType pbjEnum) {
				ordinal2 = pbjEnum.protoOrdinal();
			} else if (o2 instanceof Integer i) {
				ordinal2 = i;
			} else {
				throw new IllegalArgumentException("o2 is neither ResponseType, nor Integer. It's: "+o2.getClass().getName());
			}
			return Integer.compare(ordinal1, ordinal2);
		}
	}
}
