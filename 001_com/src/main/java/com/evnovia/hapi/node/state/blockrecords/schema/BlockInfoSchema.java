package com.evnovia.hapi.node.state.blockrecords.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions for the BlockInfo message.
 */
public final class BlockInfoSchema implements Schema {
  /**
   * The number of the last block.
   */
  public static final FieldDefinition LAST_BLOCK_NO = new FieldDefinition("last_block_no", FieldType.INT64, false, false, false, 1);
  /**
   * The first consensus time of the last block.
   */
  public static final FieldDefinition FIRST_CONS_TIME_OF_LAST_BLOCK = new FieldDefinition("first_cons_time_of_last_block", FieldType.MESSAGE, false,false, false, 2);
  /**
   * The hashes of recent blocks.
   */
  public static final FieldDefinition BLOCK_HASHES = new FieldDefinition("block_hashes", FieldType.BYTES, false, false, false, 3);
  /**
   * Validates a field definition for this schema.
   *
   * @param fieldDefinition the field definition to validate
   * @return true if the field definition is valid, false otherwise
   */
  public static boolean valid(final FieldDefinition fieldDefinition) {
        // Compares by identity, so only the exact constant instances above pass. A null
        // definition, or an equal but separately built one, returns false.
        return fieldDefinition != null && getField(fieldDefinition.number()) == fieldDefinition;
  }
  /**
   * Get the field definition for a field based on the field number.
   *
   * @param fieldNumber the field number
   * @return the field definition, or null if the number is unknown
   */
  public static FieldDefinition getField(final int fieldNumber) {
        // Any number without a case, including 0 and negatives, maps to null. A null result is how
        // callers can tell that a field number is unknown.
        FieldDefinition returnValue;
        switch (fieldNumber) {
            case 1:
                returnValue = LAST_BLOCK_NO;
                break;
            case 2:
                returnValue = FIRST_CONS_TIME_OF_LAST_BLOCK;
                break;
            case 3:
                returnValue = BLOCK_HASHES;
                break;
            default:
                returnValue = null;
        }
        return returnValue;
    }
}
