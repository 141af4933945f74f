package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The three top-level fields pass true as the fifth argument, putting them in one oneof group. A
 * request carries at most one of block items, end-stream or end-of-block.
 */
final public class PublishStreamRequestSchema implements Schema {

  /**
   * Never instantiated. Callers use the static definitions and lookups directly.
   */
  private PublishStreamRequestSchema() {}

  // List of all fields
  public static final FieldDefinition BLOCK_ITEMS =
      new FieldDefinition("block_items", FieldType.MESSAGE, false, false, true, 1);

  public static final FieldDefinition END_STREAM =
      new FieldDefinition("end_stream", FieldType.MESSAGE, false, false, true, 2);

  public static final FieldDefinition END_OF_BLOCK =
      new FieldDefinition("end_of_block", FieldType.MESSAGE, false, false, true, 3);

  // True if the field is one of this schema's own definitions
  public static boolean valid(final FieldDefinition field) {
      return field != null && getField(field.number()) == field;
  }

  // Get field by field number, null if unknown
  public static FieldDefinition getField(final int fieldNumber) {
    return switch (fieldNumber) {
        case 1 -> BLOCK_ITEMS;
        case 2 -> END_STREAM;
        case 3 -> END_OF_BLOCK;
        default -> null;
    };
  }

  /**
   * Message schema for {@code EndStream} message.
   */
  public static final class EndStreamSchema implements Schema {

    private EndStreamSchema() {}

    /**
     * Numbers restart at 1 inside this message. These fields are not in a oneof, so each may be
     * set alongside the others.
     */
    public static final FieldDefinition END_CODE =
        new FieldDefinition("end_code", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition EARLIEST_BLOCK_NUMBER =
        new FieldDefinition("earliest_block_number", FieldType.UINT64, false, false, false, 2);
    public static final FieldDefinition LATEST_BLOCK_NUMBER =
        new FieldDefinition("latest_block_number", FieldType.UINT64, false, false, false, 3);

    // True if the field is one of this schema's own definitions
    public static boolean valid(final FieldDefinition field) {
      return field != null && getField(field.number()) == field;
    }

    // Get field by field number, null if unknown
    public static FieldDefinition getField(final int fieldNumber) {
      return switch (fieldNumber) {
        case 1 -> END_CODE;
        case 2 -> EARLIEST_BLOCK_NUMBER;
        case 3 -> LATEST_BLOCK_NUMBER;
        default -> null;
      };
    }
  }
}
