package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

final public class BlockEndSchema implements Schema {

  private BlockEndSchema() {}

  // List of all fields
  public static final FieldDefinition BLOCK_NUMBER = new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);

  // True if the field is one of this schema's own definitions
  public static boolean valid(final FieldDefinition field) {
      // Compares by reference, so a definition from another schema with the same number is
      // rejected even if its contents match. A null field returns false without any lookup.
      return field != null && getField(field.number()) == field;
  }

  // Get field by field number, null if unknown
  public static FieldDefinition getField(final int fieldNumber) {
    return switch (fieldNumber) {
        case 1 -> BLOCK_NUMBER;
        default -> null;
    };
  }
}
