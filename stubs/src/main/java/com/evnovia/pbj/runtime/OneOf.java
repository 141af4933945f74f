// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

/**
 * The value of a oneof field: which member is set, and its value.
 *
 * @param kind the member that is set
 * @param value the member's value, null when none is set
 * @param <E> the enum of the oneof's members
 */
public record OneOf<E extends Enum<E>>(E kind, Object value) {

    /**
     * @return the value, cast to the type the caller expects
     * @param <V> the expected type
     */
    @SuppressWarnings("unchecked")
    public <V> V as() {
        return (V) value;
    }
}
