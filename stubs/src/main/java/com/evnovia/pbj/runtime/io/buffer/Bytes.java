// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.io.buffer;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * An immutable sequence of bytes with value equality.
 */
public final class Bytes implements RandomAccessData {

    /** The empty sequence */
    public static final Bytes EMPTY = new Bytes(new byte[0]);

    private final byte[] bytes;

    private Bytes(final byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * @param bytes the bytes, copied so later changes to the array do not show
     * @return bytes holding a copy of the array
     */
    public static Bytes wrap(final byte[] bytes) {
        // The array is copied here, unlike the PBJ Bytes.wrap, which wraps it without copying, so
        // that later changes to the array show through.
        return bytes.length == 0 ? EMPTY : new Bytes(bytes.clone());
    }

    /**
     * @param text the text
     * @return the UTF-8 encoding of the text
     */
    public static Bytes wrap(final String text) {
        return wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * @param base64 standard base64 text
     * @return the decoded bytes
     */
    public static Bytes fromBase64(final String base64) {
        return wrap(Base64.getDecoder().decode(base64));
    }

    /** @return the bytes as standard base64 text */
    public String toBase64() {
        return Base64.getEncoder().encodeToString(bytes);
    }

    @Override
    public long length() {
        return bytes.length;
    }

    @Override
    public byte getByte(final long offset) {
        return bytes[Math.toIntExact(offset)];
    }

    @Override
    public void writeTo(final WritableSequentialData out) {
        out.writeBytes(bytes);
    }

    @Override
    public int writeTo(final byte[] out, final int offset) {
        System.arraycopy(bytes, 0, out, offset, bytes.length);
        return bytes.length;
    }

    /** @return a reader over these bytes, from the first to the last */
    public ReadableSequentialData toReadableSequentialData() {
        return BufferedData.wrap(bytes);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Bytes other && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "Bytes[" + toBase64() + "]";
    }
}
