// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.io;

import com.evnovia.pbj.runtime.io.stream.EOFException;

/**
 * A sequence of bytes read from the current position up to a limit. Reading past the limit throws
 * {@link EOFException}.
 */
public interface ReadableSequentialData {

    /** @return the index of the next byte to read */
    long position();

    /** @return the index one past the last byte that may be read */
    long limit();

    /**
     * Sets the limit, clamped between the position and the end of the underlying data.
     *
     * @param limit the new limit
     */
    void limit(long limit);

    /** @return the number of bytes between position and limit */
    default long remaining() {
        return limit() - position();
    }

    /** @return true if at least one byte can be read */
    default boolean hasRemaining() {
        return remaining() > 0;
    }

    /**
     * Reads one byte.
     *
     * @return the byte read
     * @throws EOFException if the limit is reached
     */
    byte readByte();

    /**
     * Reads exactly {@code length} bytes.
     *
     * @param length the number of bytes to read
     * @return a new array holding them
     * @throws EOFException if fewer bytes remain
     */
    default byte[] readBytes(final int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Negative length " + length);
        }
        if (length > remaining()) {
            throw new EOFException();
        }
        final byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = readByte();
        }
        return bytes;
    }

    /**
     * Reads a base 128 varint of up to 64 bits.
     *
     * @param zigZag true to decode a zigzag encoded signed value
     * @return the value read
     */
    default long readVarLong(final boolean zigZag) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            final byte b = readByte();
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return zigZag ? (value >>> 1) ^ -(value & 1) : value;
            }
        }
        throw new IllegalStateException("Malformed varint longer than 10 bytes");
    }

    /**
     * Reads a varint and keeps its low 32 bits, as protobuf does for 32 bit fields.
     *
     * @param zigZag true to decode a zigzag encoded signed value
     * @return the value read
     */
    default int readVarInt(final boolean zigZag) {
        return (int) readVarLong(zigZag);
    }
}
