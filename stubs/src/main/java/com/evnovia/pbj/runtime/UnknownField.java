// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * A field that the schema does not know, kept so that it can be written back unchanged.
 *
 * @param field the field number
 * @param wireType the wire type it was read with
 * @param bytes its encoded value, including the length prefix of a length delimited value
 */
public record UnknownField(int field, ProtoConstants wireType, Bytes bytes) implements Comparable<UnknownField> {

    /** Orders by field number; the sort is stable, so repeated values keep their order. */
    @Override
    public int compareTo(final UnknownField other) {
        return Integer.compare(field, other.field);
    }

    /** @param sb receives a description of this field */
    public void printToString(final StringBuilder sb) {
        sb.append("UnknownField[field=").append(field).append(", wireType=").append(wireType)
                .append(", bytes=").append(bytes).append(']');
    }
}
