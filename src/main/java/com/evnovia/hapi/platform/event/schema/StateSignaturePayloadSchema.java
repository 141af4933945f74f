package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Defines the state signature payload.
 */
public final class StateSignaturePayloadSchema implements Schema {
	public static final FieldDefinition ROUND =
		new FieldDefinition("round", FieldType.INT64, false, false, false, 1);
	public static final FieldDefinition SIGNATURE =
		new FieldDefinition("signature", FieldType.BYTES, false, false, false, 2);
	public static final FieldDefinition HASH =
		new FieldDefinition("hash", FieldType.BYTES, false, false, false, 3);

	/**
	 * Validates that the provided field is valid for this message type.
	 *
	 * @param field the field to check
	 * @return {@code true} if the field is valid for this message type.
	 */
	public static boolean valid(final FieldDefinition field) {
		// Compares by reference, so only ROUND, SIGNATURE or HASH themselves pass. A null field
		// returns false without a lookup.
		return field != null && getField(field.number()) == field;
	}

	/**
	 * Returns the field definition for the given field number, or {@code null} if there is none.
	 */
	public static FieldDefinition getField(final int number) {
		return switch (number) {
			// Cases must mirror the constants' field numbers, or valid() fails for them. Unknown
			// numbers give null.
			case 1 -> ROUND;
			case 2 -> SIGNATURE;
			case 3 -> HASH;
			default -> null;
		};
	}
}
