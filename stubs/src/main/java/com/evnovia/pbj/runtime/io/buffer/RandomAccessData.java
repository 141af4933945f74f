// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.io.buffer;

import com.evnovia.pbj.runtime.io.WritableSequentialData;

/**
 * Bytes that can be read at any offset.
 */
public interface RandomAccessData {

    /** @return the number of bytes */
    long length();

    /**
     * @param offset the index of the byte
     * @return the byte at that index
     */
    byte getByte(long offset);

    /**
     * Writes all bytes to the output.
     *
     * @param out the output
     */
    default void writeTo(final WritableSequentialData out) {
        for (long i = 0; i < length(); i++) {
            out.writeByte(getByte(i));
        }
    }

    /**
     * Copies all bytes into an array.
     *
     * @param out the array
     * @param offset the index of the first byte written
     * @return the number of bytes written
     */
    default int writeTo(final byte[] out, final int offset) {
        final int length = Math.toIntExact(length());
        for (int i = 0; i < length; i++) {
            out[offset + i] = getByte(i);
        }
        return length;
    }
}
