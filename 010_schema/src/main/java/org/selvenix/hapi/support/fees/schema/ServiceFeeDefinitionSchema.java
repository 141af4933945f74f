package org.selvenix.hapi.support.fees.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * <p>
 * Schema for ServiceFeeDefinition, which consists of a <strong>base fee</strong> and a list of
 * <strong>extra fee definitions</strong>.
 * </p>
 */
public final class ServiceFeeDefinitionSchema implements Schema {

	/**
	 * no-arg constructor
	 */
	private ServiceFeeDefinitionSchema() {}

	/**
	 * <p>
	 * ServiceFeeDefinitionSchema's 'name' field, an enum value.
	 * </p>
	 */
	public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.ENUM, false, false, false, 1); // Field 1 name

	/**
	 * <p>
	 * ServiceFeeDefinitionSchema's 'base_fee' field indicates the definition of the base fee.
	 * </p>
	 */
	public static final FieldDefinition BASE_FEE = new FieldDefinition("base_fee", FieldType.UINT64, false, false, false, 2); // Field 2 baseFee

	/**
	 * <p>
	 * ServiceFeeDefinitionSchema's 'extras' field indicates the definition of the other fees.
	 * </p>
	 */
	public static final FieldDefinition EXTRAS = new FieldDefinition("extras", FieldType.MESSAGE, true, false, false, 3); // Field 3 extras

	/**
	 * <p>
	 * ServiceFeeDefinitionSchema's 'free' field, a boolean flag.
	 * </p>
	 */
	public static final FieldDefinition FREE = new FieldDefinition("free", FieldType.BOOL, false, false, false, 4); // Field 4 free

	/**
	 * Return if the given <code>FieldDefinition</code> is valid. A valid <code>FieldDefinition</code> is the same
	 * instance as this schema's <code>FieldDefinition</code> with the same field number.
	 *
	 * @param field the field to check validity, {@code null} will return {@code false}
	 * @return true if the above conditions are met
	 */
	public static boolean valid(final FieldDefinition field) {
		// The null check comes first so field.number() is never called on null. The == compares
		// references, so only the constants declared here pass; a separately built definition with
		// the same number and contents is rejected.
		return field != null && getField(field.number()) == field;
	}

	/**
	 * Return a <code>FieldDefinition</code> with the given field number if exist.
	 *
	 * @param fieldNumber the field number to get the field definition
	 * @return a field definition with the given field number if exist, {@code null} otherwise
	 */
	public static FieldDefinition getField(final int fieldNumber) {
		// Each case must match the number given to its constant. A new field needs a case here
		// too, or valid() returns false for it.
		return switch (fieldNumber) {
			case 1 -> NAME;
			case 2 -> BASE_FEE;
			case 3 -> EXTRAS;
			case 4 -> FREE;
			// Unknown numbers, including zero and negatives, give null.
			default -> null;
		};
	}
}
