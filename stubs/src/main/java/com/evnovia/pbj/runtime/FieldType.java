// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

/**
 * The protobuf type of a field.
 */
public enum FieldType {
    /**
     * PBJ's FieldType also has DOUBLE, FLOAT, SINT32, MAP and the fixed-width kinds, which this
     * stub lacks.
     */
    MESSAGE, BYTES, STRING, BOOL, ENUM, INT32, UINT32, INT64, UINT64, SINT64
}
