// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.BufferedData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;

/**
 * Reads and writes objects of one model type.
 *
 * <p>Codecs of the newest generation implement {@link #parseImpl}, {@link #writeImpl(Object, WritableSequentialData)}
 * and {@link #writeImpl(Object, byte[], int)}. Codecs of older generations override one of the public {@code parse}
 * overloads and {@link #write(Object, WritableSequentialData)} instead; every public method reaches the one that a
 * codec overrides.
 *
 * @param <T> the model type
 */
public abstract class Codec<T> {

    /** Nesting depth allowed when the caller gives none */
    public static final int DEFAULT_MAX_DEPTH = 512;
    /** Largest length of a field's value allowed when the caller gives none */
    public static final int DEFAULT_MAX_SIZE = 2 * 1024 * 1024;

    /** Parameter count of the {@code parse} overload that an older codec overrides, 0 if none */
    private final int overriddenParse = overriddenParse(getClass(), Codec.class, ReadableSequentialData.class);

    /**
     * @param type a codec class
     * @param base the runtime class that declares the parse overloads
     * @param input the type of their first parameter
     * @return the parameter count of the parse overload that the class or a superclass below base declares, or 0
     */
    static int overriddenParse(final Class<?> type, final Class<?> base, final Class<?> input) {
        for (Class<?> c = type; c != base; c = c.getSuperclass()) {
            for (final Method m : c.getDeclaredMethods()) {
                if (m.getName().equals("parse") && m.getParameterCount() > 0 && m.getParameterTypes()[0] == input) {
                    return m.getParameterCount();
                }
            }
        }
        return 0;
    }

    /**
     * Parses an object.
     *
     * @param input the data, read up to its limit
     * @param strictMode true to throw {@link UnknownFieldException} on a field the schema does not know
     * @param parseUnknownFields true to keep unknown fields in the object, false to skip them
     * @param maxDepth how many levels of nested messages may follow
     * @param maxSize the largest length allowed for any field's value
     * @return the object
     * @throws ParseException if the data is malformed or breaks a limit
     */
    protected T parseImpl(final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth, final int maxSize) throws ParseException {
        // In this stub, older codecs get no maxSize, and the three- and one-argument overloads
        // also get no parseUnknownFields. In PBJ, each generated codec implements the
        // five-argument parse itself and so receives every argument.
        return switch (overriddenParse) {
            case 4 -> parse(input, strictMode, parseUnknownFields, maxDepth);
            case 3 -> parse(input, strictMode, maxDepth);
            case 1 -> strictMode ? parseStrict(input) : parse(input);
            // In this stub, a codec that overrides no parse fails only at run time, while in PBJ
            // parse is abstract and must be implemented.
            default -> throw new UnsupportedOperationException(getClass().getName() + " implements no parse method");
        };
    }

    /** See {@link #parseImpl}. */
    public T parse(final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth, final int maxSize) throws ParseException {
        return parseImpl(input, strictMode, parseUnknownFields, maxDepth, maxSize);
    }

    /** Parses with the default size limit. */
    public T parse(final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth) throws ParseException {
        return parse(input, strictMode, parseUnknownFields, maxDepth, DEFAULT_MAX_SIZE);
    }

    /** Parses skipping unknown fields, with the default size limit. */
    public T parse(final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        return parse(input, strictMode, false, maxDepth);
    }

    /** Parses leniently, skipping unknown fields, with the default limits. */
    public T parse(final ReadableSequentialData input) throws ParseException {
        return parse(input, false, false, DEFAULT_MAX_DEPTH, DEFAULT_MAX_SIZE);
    }

    /** Parses rejecting unknown fields, with the default limits. */
    public T parseStrict(final ReadableSequentialData input) throws ParseException {
        return parse(input, true, false, DEFAULT_MAX_DEPTH, DEFAULT_MAX_SIZE);
    }

    /**
     * Writes an object.
     *
     * @param item the object
     * @param output where to write it
     * @throws IOException if writing fails
     */
    protected void writeImpl(final T item, final WritableSequentialData output) throws IOException {
        // In this stub, write likewise fails only at run time, where PBJ declares it abstract.
        throw new UnsupportedOperationException(getClass().getName() + " implements no write method");
    }

    /** See {@link #writeImpl(Object, WritableSequentialData)}. */
    public void write(final T item, final WritableSequentialData output) throws IOException {
        writeImpl(item, output);
    }

    /**
     * Writes an object into an array that has room for {@link #measureRecord} bytes from the offset.
     *
     * @param item the object
     * @param output the array
     * @param startOffset where to start
     * @return the number of bytes written
     */
    protected int writeImpl(final T item, final byte[] output, final int startOffset) {
        return toBytes(item).writeTo(output, startOffset);
    }

    /** See {@link #writeImpl(Object, byte[], int)}. */
    public int write(final T item, final byte[] output, final int startOffset) {
        return writeImpl(item, output, startOffset);
    }

    /**
     * @param item an object
     * @return the number of bytes that writing it takes
     */
    public abstract int measureRecord(T item);

    /**
     * Reads one object and tells how many bytes it took.
     *
     * @param input the data
     * @return the number of bytes read
     * @throws ParseException if the data is malformed
     */
    public int measure(final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        return (int) (input.position() - start);
    }

    /**
     * @param item an object
     * @param input data holding another
     * @return true if the data parses to an object equal to the item
     * @throws ParseException if the data is malformed
     */
    public boolean fastEquals(final T item, final ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }

    /** @return the object that empty data parses to */
    public T getDefaultInstance() {
        try {
            return parse(BufferedData.wrap(new byte[0]));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param item an object
     * @return the bytes it is written as
     */
    public Bytes toBytes(final T item) {
        final BufferedData output = BufferedData.allocate(measureRecord(item));
        try {
            write(item, output);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return output.toBytes();
    }
}
