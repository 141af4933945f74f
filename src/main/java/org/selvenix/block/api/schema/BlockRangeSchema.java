package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

final public class BlockRangeSchema implements Schema {

  private BlockRangeSchema() {}

  // List of all fields
  public static final FieldDefinition RANGE_START = new FieldDefinition("range_start", FieldType.UINT64, false, false, false, 1);
  /**
   * Field numbers are wire tags. Renumbering either constant breaks decoding of data already
   * encoded with these numbers.
   */
  public static final FieldDefinition RANGE_END = new FieldDefinition("range_end", FieldType.UINT64, false, false, false, 2);

  // True if the field is one of this schema's own definitions
  public static boolean valid(final FieldDefinition field) {
      return field != null && getField(field.number()) == field;
  }

  // Get field by field number, null if unknown
  public static FieldDefinition getField(final int fieldNumber) {
      // Zero, negative numbers and anything above 2 return null.
      return switch (fieldNumber) {
          case 1 -> RANGE_START;
          case 2 -> RANGE_END;
          default -> null;
      };
  }
}
