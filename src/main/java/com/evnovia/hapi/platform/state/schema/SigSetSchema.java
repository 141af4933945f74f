/*
 * Declares the one MESSAGE-typed field of the SigSet message, number 1. getField returns it for 1
 * and null for every other number, and valid accepts only that exact instance.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the SigSet message.
 */
public final class SigSetSchema implements Schema {

  private SigSetSchema() { }

  /**
   * nodeIdSignaturePairs field
   */
  public static final FieldDefinition NODE_ID_SIGNATURE_PAIRS = new FieldDefinition("nodeIdSignaturePairs", FieldType.MESSAGE, true, false, false, 1);

  public static boolean valid(FieldDefinition f) {
    return f != null && getField(f.number()) == f;
  }

  public static FieldDefinition getField(int fieldNumber) {
    switch (fieldNumber) {
      case 1: return NODE_ID_SIGNATURE_PAIRS;
      // Every number except 1 lands here, including 0 and negatives.
      default: return null;
    }
  }
}
