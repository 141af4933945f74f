// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.BufferedData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads protobuf field values. Each read starts after the field's tag.
 */
public final class ProtoParserTools {

    /** Number of bits the field number is shifted by in a tag */
    public static final int TAG_FIELD_OFFSET = ProtoConstants.TAG_FIELD_OFFSET;
    /** Mask of the wire type bits of a tag */
    public static final int TAG_WIRE_TYPE_MASK = ProtoConstants.TAG_WIRE_TYPE_MASK;

    private ProtoParserTools() {}

    /**
     * Adds a value to a list being parsed. The first value replaces the immutable empty list by an
     * {@link UnmodifiableArrayList}, which the parser makes read only when it is done.
     *
     * @param list the list so far
     * @param value the value to add
     * @return the list to use from now on
     * @param <T> the element type
     */
    public static <T> List<T> addToList(final List<T> list, final T value) {
        final UnmodifiableArrayList<T> result = list instanceof UnmodifiableArrayList<T> u && !u.isReadOnly()
                ? u : new UnmodifiableArrayList<>(list);
        result.add(value);
        return result;
    }

    /** @return an int32 varint; negative values come as ten bytes */
    public static int readInt32(final ReadableSequentialData input) {
        return input.readVarInt(false);
    }

    /** @return a uint32 varint */
    public static int readUint32(final ReadableSequentialData input) {
        return input.readVarInt(false);
    }

    /** @return an enum's protobuf number */
    public static int readEnum(final ReadableSequentialData input) {
        return input.readVarInt(false);
    }

    /** @return an int64 varint */
    public static long readInt64(final ReadableSequentialData input) {
        return input.readVarLong(false);
    }

    /** @return a uint64 varint */
    public static long readUint64(final ReadableSequentialData input) {
        return input.readVarLong(false);
    }

    /** @return a zigzag encoded sint64 varint */
    public static long readSignedInt64(final ReadableSequentialData input) {
        return input.readVarLong(true);
    }

    /** @return a bool varint */
    public static boolean readBool(final ReadableSequentialData input) {
        return input.readVarLong(false) != 0;
    }

    /**
     * @param input the input
     * @param maxSize the largest length accepted
     * @return a length delimited UTF-8 string
     * @throws ParseException if the length is negative or above maxSize
     */
    public static String readString(final ReadableSequentialData input, final long maxSize) throws ParseException {
        return new String(readDelimited(input, maxSize), StandardCharsets.UTF_8);
    }

    /** @return a length delimited UTF-8 string of any size */
    public static String readString(final ReadableSequentialData input) throws ParseException {
        return readString(input, Integer.MAX_VALUE);
    }

    /**
     * @param input the input
     * @param maxSize the largest length accepted
     * @return length delimited bytes
     * @throws ParseException if the length is negative or above maxSize
     */
    public static Bytes readBytes(final ReadableSequentialData input, final long maxSize) throws ParseException {
        return Bytes.wrap(readDelimited(input, maxSize));
    }

    /** @return length delimited bytes of any size */
    public static Bytes readBytes(final ReadableSequentialData input) throws ParseException {
        return readBytes(input, Integer.MAX_VALUE);
    }

    private static byte[] readDelimited(final ReadableSequentialData input, final long maxSize) throws ParseException {
        final int length = input.readVarInt(false);
        if (length < 0 || length > maxSize) {
            throw new ParseException("Length " + length + " is negative or greater than max " + maxSize);
        }
        return input.readBytes(length);
    }

    /**
     * Reads the encoded value of a field, as it is on the wire: the varint, the fixed bytes, or the length
     * prefix with the bytes it counts.
     *
     * @param input the input, after the tag
     * @param wireType the field's wire type
     * @param maxSize the largest length accepted for a delimited value
     * @return the encoded value
     * @throws ParseException for groups, or a length that is negative or above maxSize
     */
    public static Bytes extractField(final ReadableSequentialData input, final ProtoConstants wireType, final long maxSize)
            throws ParseException {
        final BufferedData copy = BufferedData.allocate(16);
        switch (wireType) {
            case WIRE_TYPE_VARINT_OR_ZIGZAG -> copy.writeVarLong(input.readVarLong(false), false);
            case WIRE_TYPE_FIXED_64_BIT -> copy.writeBytes(input.readBytes(8));
            case WIRE_TYPE_FIXED_32_BIT -> copy.writeBytes(input.readBytes(4));
            case WIRE_TYPE_DELIMITED -> {
                final byte[] value = readDelimited(input, maxSize);
                copy.writeVarInt(value.length, false);
                copy.writeBytes(value);
            }
            default -> throw new ParseException("Unsupported wire type " + wireType);
        }
        return copy.toBytes();
    }

    /**
     * Skips the value of a field.
     *
     * @param input the input, after the tag
     * @param wireType the field's wire type
     * @param maxSize the largest length accepted for a delimited value
     * @throws ParseException for groups, or a length that is negative or above maxSize
     */
    public static void skipField(final ReadableSequentialData input, final ProtoConstants wireType, final long maxSize)
            throws ParseException {
        switch (wireType) {
            case WIRE_TYPE_VARINT_OR_ZIGZAG -> input.readVarLong(false);
            case WIRE_TYPE_FIXED_64_BIT -> skip(input, 8);
            case WIRE_TYPE_FIXED_32_BIT -> skip(input, 4);
            case WIRE_TYPE_DELIMITED -> {
                final int length = input.readVarInt(false);
                if (length < 0 || length > maxSize) {
                    throw new ParseException("Length " + length + " is negative or greater than max " + maxSize);
                }
                skip(input, length);
            }
            default -> throw new ParseException("Unsupported wire type " + wireType);
        }
    }

    /** Skips a field of any size. */
    public static void skipField(final ReadableSequentialData input, final ProtoConstants wireType) throws ParseException {
        skipField(input, wireType, Integer.MAX_VALUE);
    }

    /** Skips a field given its wire type number. */
    public static void skipField(final ReadableSequentialData input, final int wireType) throws ParseException {
        skipField(input, ProtoConstants.get(wireType));
    }

    private static void skip(final ReadableSequentialData input, final int length) {
        if (length > input.remaining()) {
            throw new EOFException();
        }
        for (int i = 0; i < length; i++) {
            input.readByte();
        }
    }
}
