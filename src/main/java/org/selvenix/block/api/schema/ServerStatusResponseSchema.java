package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

final public class ServerStatusResponseSchema implements Schema {

  private ServerStatusResponseSchema() {}

  // List of all fields
  public static final FieldDefinition FIRST_AVAILABLE_BLOCK =
      new FieldDefinition("first_available_block", FieldType.UINT64, false, false, false, 1);
  public static final FieldDefinition LAST_AVAILABLE_BLOCK =
      new FieldDefinition("last_available_block", FieldType.UINT64, false, false, false, 2);
  /**
   * Not flagged optional (fourth argument false), so an unset flag and an explicit false cannot be
   * told apart.
   */
  public static final FieldDefinition ONLY_LATEST_STATE =
      new FieldDefinition("only_latest_state", FieldType.BOOL, false, false, false, 3);
  public static final FieldDefinition NEXT_EXPECTED_BLOCK =
      new FieldDefinition("next_expected_block", FieldType.UINT64, false, false, false, 4);

  // True if the field is one of this schema's own definitions
  public static boolean valid(final FieldDefinition field) {
      return field != null && getField(field.number()) == field;
  }

  // Get field by field number, null if unknown
  public static FieldDefinition getField(final int fieldNumber) {
      // Returns null for any number outside 1 to 4, including 0.
      return switch (fieldNumber) {
          case 1 -> FIRST_AVAILABLE_BLOCK;
          case 2 -> LAST_AVAILABLE_BLOCK;
          case 3 -> ONLY_LATEST_STATE;
          case 4 -> NEXT_EXPECTED_BLOCK;
          default -> null;
      };
  }
}
