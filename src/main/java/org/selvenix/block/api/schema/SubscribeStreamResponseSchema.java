package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * All three fields are flagged oneof. A response carries at most one of a status, a batch of block
 * items or an end-of-block marker.
 */
final public class SubscribeStreamResponseSchema implements Schema {

  private SubscribeStreamResponseSchema() {}

  // List of all fields
  public static final FieldDefinition STATUS =
      new FieldDefinition("status", FieldType.ENUM, false, false, true, 1);
  public static final FieldDefinition BLOCK_ITEMS =
      new FieldDefinition("block_items", FieldType.MESSAGE, false, false, true, 2);
  public static final FieldDefinition END_OF_BLOCK =
      new FieldDefinition("end_of_block", FieldType.MESSAGE, false, false, true, 3);

  // True if the field is one of this schema's own definitions
  public static boolean valid(final FieldDefinition field) {
      return field != null && getField(field.number()) == field;
  }

  // Get field by field number, null if unknown
  public static FieldDefinition getField(final int fieldNumber) {
    // Unknown numbers return null, which makes valid() return false.
    return switch (fieldNumber) {
        case 1 -> STATUS;
        case 2 -> BLOCK_ITEMS;
        case 3 -> END_OF_BLOCK;
        default -> null;
    };
  }
}
