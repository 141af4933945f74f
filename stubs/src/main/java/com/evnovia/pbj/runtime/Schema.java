// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

/**
 * Marker for the generated classes that list the fields of a message.
 */
public interface Schema {}
