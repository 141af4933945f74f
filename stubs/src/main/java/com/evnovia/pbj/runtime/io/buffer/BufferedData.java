// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.io.buffer;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;
import java.util.Arrays;

/**
 * A byte array read or written sequentially. Reads stop at the limit; writes grow the array as needed.
 */
public final class BufferedData implements ReadableSequentialData, WritableSequentialData {

    private byte[] array;
    private int position;
    private int limit;

    private BufferedData(final byte[] array, final int limit) {
        this.array = array;
        this.limit = limit;
    }

    /**
     * @param array the bytes to read; not copied
     * @return data reading the whole array
     */
    public static BufferedData wrap(final byte[] array) {
        return new BufferedData(array, array.length);
    }

    /**
     * @param capacity the initial capacity
     * @return empty data to write into
     */
    public static BufferedData allocate(final int capacity) {
        // Unlike the PBJ allocate, whose limit starts at the capacity, the limit here starts at 0
        // and rises as bytes are written.
        return new BufferedData(new byte[capacity], 0);
    }

    @Override
    public long position() {
        return position;
    }

    @Override
    public long limit() {
        return limit;
    }

    @Override
    public void limit(final long limit) {
        this.limit = (int) Math.max(position, Math.min(limit, array.length));
    }

    @Override
    public byte readByte() {
        if (position >= limit) {
            throw new EOFException();
        }
        return array[position++];
    }

    @Override
    public byte[] readBytes(final int length) {
        if (length < 0 || length > limit - position) {
            throw new EOFException();
        }
        position += length;
        return Arrays.copyOfRange(array, position - length, position);
    }

    @Override
    public void writeByte(final byte b) {
        ensureCapacity(1);
        array[position++] = b;
        limit = Math.max(limit, position);
    }

    @Override
    public void writeBytes(final byte[] bytes, final int offset, final int length) {
        ensureCapacity(length);
        System.arraycopy(bytes, offset, array, position, length);
        position += length;
        limit = Math.max(limit, position);
    }

    private void ensureCapacity(final int more) {
        // Here, writing past the end grows the array to at least double its size, while the PBJ
        // BufferedData keeps a fixed capacity and throws BufferOverflowException.
        if (position + more > array.length) {
            array = Arrays.copyOf(array, Math.max(position + more, array.length * 2));
        }
    }

    /** @return a copy of the bytes written, from the start to the limit */
    public Bytes toBytes() {
        return Bytes.wrap(Arrays.copyOf(array, limit));
    }
}
