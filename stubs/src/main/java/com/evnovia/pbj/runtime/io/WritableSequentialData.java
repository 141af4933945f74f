// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.io;

/**
 * A sequence of bytes written one after the other.
 */
public interface WritableSequentialData {

    /**
     * Writes one byte.
     *
     * @param b the byte
     */
    void writeByte(byte b);

    /**
     * Writes part of an array.
     *
     * @param bytes the source
     * @param offset the first index to write
     * @param length the number of bytes to write
     */
    default void writeBytes(final byte[] bytes, final int offset, final int length) {
        for (int i = 0; i < length; i++) {
            writeByte(bytes[offset + i]);
        }
    }

    /**
     * Writes a whole array.
     *
     * @param bytes the source
     */
    default void writeBytes(final byte[] bytes) {
        writeBytes(bytes, 0, bytes.length);
    }

    /**
     * Writes a base 128 varint. Negative values take ten bytes, as protobuf encodes int32.
     *
     * @param value the value
     * @param zigZag true to zigzag encode a signed value
     */
    default void writeVarInt(final int value, final boolean zigZag) {
        writeVarLong(zigZag ? ((value << 1) ^ (value >> 31)) & 0xFFFFFFFFL : value, false);
    }

    /**
     * Writes a base 128 varint of up to 64 bits.
     *
     * @param value the value
     * @param zigZag true to zigzag encode a signed value
     */
    default void writeVarLong(final long value, final boolean zigZag) {
        long v = zigZag ? (value << 1) ^ (value >> 63) : value;
        while ((v & ~0x7FL) != 0) {
            writeByte((byte) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        writeByte((byte) v);
    }
}
