package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

final public class ServerStatusDetailResponseSchema implements Schema {

  private ServerStatusDetailResponseSchema() {}

  // List of all fields
  public static final FieldDefinition VERSION_INFORMATION =
      new FieldDefinition("version_information", FieldType.MESSAGE, false, false, false, 1);

  /**
   * This is the only repeated field here (third argument true): zero or more block ranges,
   * possibly none. The other three fields are single messages.
   */
  public static final FieldDefinition AVAILABLE_RANGES =
      new FieldDefinition("available_ranges", FieldType.MESSAGE, true, false, false, 2);

  public static final FieldDefinition TSS_DATA =
      new FieldDefinition("tss_data", FieldType.MESSAGE, false, false, false, 3);

  public static final FieldDefinition NODE_ADDRESS_BOOK =
      new FieldDefinition("node_address_book", FieldType.MESSAGE, false, false, false, 4);

  public static final FieldDefinition STORED_RANGES =
      new FieldDefinition("stored_ranges", FieldType.MESSAGE, true, false, false, 5);

  public static final FieldDefinition RANGED_ADDRESS_BOOK_HISTORY =
      new FieldDefinition("ranged_address_book_history", FieldType.MESSAGE, false, false, false, 6);

  // True if the field is one of this schema's own definitions
  public static boolean valid(final FieldDefinition field) {
      return field != null && getField(field.number()) == field;
  }

  // Get field by field number, null if unknown
  public static FieldDefinition getField(final int fieldNumber) {
    // Numbers 1 to 6 map to the constants. Zero, negative and higher numbers return null.
    return switch (fieldNumber) {
        case 1 -> VERSION_INFORMATION;
        case 2 -> AVAILABLE_RANGES;
        case 3 -> TSS_DATA;
        case 4 -> NODE_ADDRESS_BOOK;
        case 5 -> STORED_RANGES;
        case 6 -> RANGED_ADDRESS_BOOK_HISTORY;
        default -> null;
    };
  }
}
