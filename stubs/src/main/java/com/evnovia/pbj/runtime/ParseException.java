// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

import java.io.IOException;

/**
 * Thrown when data cannot be parsed into a model object.
 */
public class ParseException extends IOException {

    /** @param message what went wrong */
    public ParseException(final String message) {
        super(message);
    }

    /** @param cause the failure that stopped parsing */
    public ParseException(final Throwable cause) {
        super(cause);
    }
}
