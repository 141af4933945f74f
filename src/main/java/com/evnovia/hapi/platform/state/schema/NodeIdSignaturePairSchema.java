/*
 * Declares the three fields of the NodeIdSignaturePair message, numbered 1 to 3 as INT64, INT32
 * and BYTES. getField maps a number back to its constant, and valid accepts a definition only when
 * that lookup returns the same instance.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the NodeIdSignaturePair message.
 */
public final class NodeIdSignaturePairSchema implements Schema {

  private NodeIdSignaturePairSchema() { }

  /**
   * nodeId field
   */
  public static final FieldDefinition NODE_ID = new FieldDefinition("nodeId", FieldType.INT64, false, false, false, 1);

  /**
   * signatureType field
   */
  public static final FieldDefinition SIGNATURE_TYPE = new FieldDefinition("signatureType", FieldType.INT32, false, false, false, 2);

  /**
   * signatureBytes field
   */
  public static final FieldDefinition SIGNATURE_BYTES = new FieldDefinition("signatureBytes", FieldType.BYTES, false, false, false, 3);

  public static boolean valid(FieldDefinition f) {
    // Identity, not equality, decides the result: StateKeySchema.TOKENSERVICE_I_ALIASES has number
    // 3, but getField(3) returns SIGNATURE_BYTES, so valid is false for it.
    return f != null && getField(f.number()) == f;
  }

  public static FieldDefinition getField(int fieldNumber) {
    switch (fieldNumber) {
      case 1: return NODE_ID;
      case 2: return SIGNATURE_TYPE;
      case 3: return SIGNATURE_BYTES;
      // Any number other than 1, 2 or 3 returns null.
      default: return null;
    }
  }
}
