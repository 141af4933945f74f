package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * All five top-level fields are flagged oneof by the fifth argument. A response carries at most
 * one of acknowledgement, end-stream, skip, resend or behind-publisher.
 */
final public class PublishStreamResponseSchema implements Schema {

  private PublishStreamResponseSchema() {}

  // List of all fields
  public static final FieldDefinition ACKNOWLEDGEMENT =
      new FieldDefinition("acknowledgement", FieldType.MESSAGE, false, false, true, 1);
  public static final FieldDefinition END_STREAM =
      new FieldDefinition("end_stream", FieldType.MESSAGE, false, false, true, 2);
  public static final FieldDefinition SKIP_BLOCK =
      new FieldDefinition("skip_block", FieldType.MESSAGE, false, false, true, 3);
  public static final FieldDefinition RESEND_BLOCK =
      new FieldDefinition("resend_block", FieldType.MESSAGE, false, false, true, 4);

  public static final FieldDefinition NODE_BEHIND_PUBLISHER =
      new FieldDefinition("node_behind_publisher", FieldType.MESSAGE, false, false, true, 5);

  // True if the field is one of this schema's own definitions
  public static boolean valid(final FieldDefinition field) {
      // A null field returns false without any lookup. A nested schema's definition numbered 1 to
      // 5 is still rejected, because the comparison is by reference.
      return field != null && getField(field.number()) == field;
  }

  // Get field by field number, null if unknown
  public static FieldDefinition getField(final int fieldNumber) {
    // A new response kind needs both a constant and a case here, with an unused number, or valid()
    // rejects it.
    return switch (fieldNumber) {
        case 1 -> ACKNOWLEDGEMENT;
        case 2 -> END_STREAM;
        case 3 -> SKIP_BLOCK;
        case 4 -> RESEND_BLOCK;
        case 5 -> NODE_BEHIND_PUBLISHER;
        default -> null;
    };
  }

  /**
   * Message schema for {@code BlockAcknowledgement} message.
   */
  public static final class BlockAcknowledgementSchema implements Schema {

    private BlockAcknowledgementSchema() {}

    /**
     * Each nested schema defines its own BLOCK_NUMBER at number 1. They look alike, but valid()
     * checks identity, so SkipBlockSchema.valid rejects BlockAcknowledgementSchema.BLOCK_NUMBER.
     */
    public static final FieldDefinition BLOCK_NUMBER =
        new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);

    // True if the field is one of this schema's own definitions
    public static boolean valid(final FieldDefinition field) {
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
  /**
   * Message schema for {@code SkipBlock} message.
   */
  public static final class SkipBlockSchema implements Schema {

    private SkipBlockSchema() {}

    public static final FieldDefinition BLOCK_NUMBER =
        new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);

    // True if the field is one of this schema's own definitions
    public static boolean valid(final FieldDefinition field) {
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
  /**
   * Message schema for {@code ResendBlock} message.
   */
  public static final class ResendBlockSchema implements Schema {

    private ResendBlockSchema() {}

    public static final FieldDefinition BLOCK_NUMBER =
        new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);

    // True if the field is one of this schema's own definitions
    public static boolean valid(final FieldDefinition field) {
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

  /**
   * Message schema for {@code BehindPublisher} message.
   */
  public static final class BehindPublisherSchema implements Schema {

    private BehindPublisherSchema() {}

    /**
     * This is the same single field as SkipBlock and ResendBlock. The outer field number (3, 4 or
     * 5) is what tells these messages apart.
     */
    public static final FieldDefinition BLOCK_NUMBER =
        new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);

    // True if the field is one of this schema's own definitions
    public static boolean valid(final FieldDefinition field) {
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

  /**
   * Message schema for {@code EndOfStream} message.
   */
  public static final class EndOfStreamSchema implements Schema {

    private EndOfStreamSchema() {}

    /**
     * The status enum takes number 1, so block_number sits at 2 here, unlike the other nested
     * messages where it is 1.
     */
    public static final FieldDefinition STATUS =
        new FieldDefinition("status", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition BLOCK_NUMBER =
        new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 2);
    public static final FieldDefinition PROXIMATE_BLOCK_NUMBER =
        new FieldDefinition("proximate_block_number", FieldType.UINT64, false, false, false, 3);

    // True if the field is one of this schema's own definitions
    public static boolean valid(final FieldDefinition field) {
      return field != null && getField(field.number()) == field;
    }

    // Get field by field number, null if unknown
    public static FieldDefinition getField(final int fieldNumber) {
      // Returns null for zero, negative numbers and numbers above 3.
      return switch (fieldNumber) {
        case 1 -> STATUS;
        case 2 -> BLOCK_NUMBER;
        case 3 -> PROXIMATE_BLOCK_NUMBER;
        default -> null;
      };
    }
  }
}
