// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.io.stream;

import java.nio.BufferUnderflowException;

/**
 * Thrown when a read goes past the end of the readable data. It is unchecked, so parsers can catch it around a
 * tag read to find the end of a message.
 */
public class EOFException extends BufferUnderflowException {}
