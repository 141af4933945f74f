// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

/**
 * One field of a message.
 *
 * @param name the field name in the proto file
 * @param type the field type
 * @param repeated true for a repeated field
 * @param optional true for a wrapper type field, which may be absent
 * @param oneOf true for a member of a oneof, which is written even when it holds a default value
 * @param number the protobuf field number
 */
public record FieldDefinition(String name, FieldType type, boolean repeated, boolean optional, boolean oneOf, int number) {}
