package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Defines the event payload.
 */
public final class EventPayloadSchema implements Schema {
	public static final FieldDefinition APPLICATION_PAYLOAD =
		new FieldDefinition("application_payload", FieldType.BYTES, false, false, true, 1);
	public static final FieldDefinition STATE_SIGNATURE_PAYLOAD =
		new FieldDefinition("state_signature_payload", FieldType.MESSAGE, false, false, true, 2);

	/**
	 * Validates that the provided field is valid for this message type.
	 *
	 * @param field the field to check
	 * @return {@code true} if the field is valid for this message type.
	 */
	public static boolean valid(final FieldDefinition field) {
		// Compares by identity, so only these exact constants pass and an equal definition built
		// elsewhere fails. A null field is rejected before the lookup.
		return field != null && getField(field.number()) == field;
	}

	/**
	 * Returns the field definition for the given field number, or {@code null} if there is none.
	 */
	public static FieldDefinition getField(final int number) {
		return switch (number) {
			// Case numbers must match each constant's field number, or valid() rejects that
			// constant.
			case 1 -> APPLICATION_PAYLOAD;
			case 2 -> STATE_SIGNATURE_PAYLOAD;
			default -> null;
		};
	}
}
