// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

/**
 * Thrown in strict mode when the input holds a field that the schema does not know.
 */
public class UnknownFieldException extends ParseException {

    /** @param fieldNumber the protobuf field number that is not known */
    public UnknownFieldException(final int fieldNumber) {
        super("Unknown field number " + fieldNumber);
    }

    /** @param fieldName the JSON field name that is not known */
    public UnknownFieldException(final String fieldName) {
        super("Unknown field " + fieldName);
    }
}
