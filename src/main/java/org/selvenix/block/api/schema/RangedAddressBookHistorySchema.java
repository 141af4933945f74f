/*
 * Maps the only field number of the RangedAddressBookHistory message, 1, to the definition of its
 * address book messages.
 */
package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the RangedAddressBookHistory message: the history of the node address book, one book for each range of blocks.
 */
public final class RangedAddressBookHistorySchema implements Schema {
    /**
     * Field "address_books" (number 1), the address books, each with its block range.
     */
    public static final FieldDefinition ADDRESS_BOOKS = new FieldDefinition("address_books", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 give null.
        return switch (fieldNumber) {
            case 1 -> ADDRESS_BOOKS;
            default -> null;
        };
    }

    /**
     * Determine if the given field definition is valid in this schema.
     *
     * @param field The field to check
     * @return True if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // Uses == rather than equals, so only the ADDRESS_BOOKS instance passes; for example,
        // BlockItemSetSchema.BLOCK_ITEMS also has number 1 but fails.
        return field != null && getField(field.number()) == field;
    }
}
