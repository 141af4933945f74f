// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

import static com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_DELIMITED;
import static com.evnovia.pbj.runtime.ProtoConstants.WIRE_TYPE_VARINT_OR_ZIGZAG;

import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.ToIntFunction;

/**
 * Writes protobuf fields, tag first, and computes their encoded sizes. A field holding its default value is
 * skipped when {@code skipDefault} is set, unless it is a member of a oneof, whose presence has to show.
 */
public final class ProtoWriterTools {

    /**
     * Writes a message to an output.
     *
     * @param <T> the message type
     */
    @FunctionalInterface
    public interface ProtoWriter<T> {
        /**
         * @param item the message
         * @param output where to write it
         * @throws IOException if writing fails
         */
        void write(T item, WritableSequentialData output) throws IOException;
    }

    private ProtoWriterTools() {}

    // ---- tags and varints

    private static void writeTag(final WritableSequentialData out, final FieldDefinition field, final ProtoConstants wireType) {
        out.writeVarInt((field.number() << ProtoConstants.TAG_TYPE_BITS) | wireType.ordinal(), false);
    }

    private static int sizeOfTag(final FieldDefinition field) {
        return sizeOfVarInt32(field.number() << ProtoConstants.TAG_TYPE_BITS);
    }

    /**
     * @param value a value written as a varint; negative values take ten bytes
     * @return its encoded size
     */
    public static int sizeOfVarInt32(final int value) {
        return value < 0 ? 10 : sizeOfVarInt64(value);
    }

    private static int sizeOfVarInt64(final long value) {
        return value == 0 ? 1 : (63 - Long.numberOfLeadingZeros(value)) / 7 + 1;
    }

    private static boolean skip(final FieldDefinition field, final boolean skipDefault, final boolean isDefault) {
        return skipDefault && isDefault && !field.oneOf();
    }

    // ---- integers

    private static long encodeLong(final FieldDefinition field, final long value) {
        return field.type() == FieldType.SINT64 ? (value << 1) ^ (value >> 63) : value;
    }

    private static long encodeInt(final FieldDefinition field, final int value) {
        return field.type() == FieldType.UINT32 ? value & 0xFFFFFFFFL : value;
    }

    /** Writes an int64, uint64 or sint64 field, as its schema type says. */
    public static void writeLong(final WritableSequentialData out, final FieldDefinition field, final long value,
            final boolean skipDefault) {
        if (!skip(field, skipDefault, value == 0)) {
            writeTag(out, field, WIRE_TYPE_VARINT_OR_ZIGZAG);
            out.writeVarLong(encodeLong(field, value), false);
        }
    }

    /** Writes a 64 bit integer field unless it is zero. */
    public static void writeLong(final WritableSequentialData out, final FieldDefinition field, final long value) {
        writeLong(out, field, value, true);
    }

    /** @return the size {@link #writeLong(WritableSequentialData, FieldDefinition, long, boolean)} writes */
    public static int sizeOfLong(final FieldDefinition field, final long value, final boolean skipDefault) {
        return skip(field, skipDefault, value == 0) ? 0 : sizeOfTag(field) + sizeOfVarInt64(encodeLong(field, value));
    }

    /** @return the size of a 64 bit integer field that is skipped when zero */
    public static int sizeOfLong(final FieldDefinition field, final long value) {
        return sizeOfLong(field, value, true);
    }

    /** Writes an int32 or uint32 field, as its schema type says. */
    public static void writeInteger(final WritableSequentialData out, final FieldDefinition field, final int value,
            final boolean skipDefault) {
        if (!skip(field, skipDefault, value == 0)) {
            writeTag(out, field, WIRE_TYPE_VARINT_OR_ZIGZAG);
            out.writeVarLong(encodeInt(field, value), false);
        }
    }

    /** Writes a 32 bit integer field unless it is zero. */
    public static void writeInteger(final WritableSequentialData out, final FieldDefinition field, final int value) {
        writeInteger(out, field, value, true);
    }

    /** @return the size {@link #writeInteger(WritableSequentialData, FieldDefinition, int, boolean)} writes */
    public static int sizeOfInteger(final FieldDefinition field, final int value, final boolean skipDefault) {
        return skip(field, skipDefault, value == 0) ? 0 : sizeOfTag(field) + sizeOfVarInt64(encodeInt(field, value));
    }

    /** @return the size of a 32 bit integer field that is skipped when zero */
    public static int sizeOfInteger(final FieldDefinition field, final int value) {
        return sizeOfInteger(field, value, true);
    }

    /** Writes a bool field. */
    public static void writeBoolean(final WritableSequentialData out, final FieldDefinition field, final boolean value,
            final boolean skipDefault) {
        writeInteger(out, field, value ? 1 : 0, skipDefault);
    }

    /** Writes a bool field unless it is false. */
    public static void writeBoolean(final WritableSequentialData out, final FieldDefinition field, final boolean value) {
        writeBoolean(out, field, value, true);
    }

    /** @return the size {@link #writeBoolean(WritableSequentialData, FieldDefinition, boolean, boolean)} writes */
    public static int sizeOfBoolean(final FieldDefinition field, final boolean value, final boolean skipDefault) {
        return sizeOfInteger(field, value ? 1 : 0, skipDefault);
    }

    /** @return the size of a bool field that is skipped when false */
    public static int sizeOfBoolean(final FieldDefinition field, final boolean value) {
        return sizeOfBoolean(field, value, true);
    }

    // ---- enums

    /** Writes an enum field given its protobuf number, unless it is zero. */
    public static void writeEnumProtoOrdinal(final WritableSequentialData out, final FieldDefinition field, final int ordinal) {
        writeInteger(out, field, ordinal, true);
    }

    /** Writes an enum field unless it is null or its number is zero. */
    public static void writeEnum(final WritableSequentialData out, final FieldDefinition field,
            final EnumWithProtoMetadata value) {
        if (value != null) {
            writeEnumProtoOrdinal(out, field, value.protoOrdinal());
        }
    }

    /**
     * @param field the field
     * @param value an enum value or the number of one, see {@link EnumWithProtoMetadata#protoOrdinal(Object)}
     * @return the size the enum writers write
     */
    public static int sizeOfEnum(final FieldDefinition field, final Object value) {
        return value == null ? 0 : sizeOfInteger(field, EnumWithProtoMetadata.protoOrdinal(value), true);
    }

    // ---- strings and bytes

    private static void writeDelimited(final WritableSequentialData out, final FieldDefinition field, final byte[] bytes) {
        writeTag(out, field, WIRE_TYPE_DELIMITED);
        out.writeVarInt(bytes.length, false);
        out.writeBytes(bytes);
    }

    private static int sizeOfDelimited(final FieldDefinition field, final long length) {
        return sizeOfTag(field) + sizeOfVarInt32(Math.toIntExact(length)) + Math.toIntExact(length);
    }

    /** Writes a string field as UTF-8. */
    public static void writeString(final WritableSequentialData out, final FieldDefinition field, final String value,
            final boolean skipDefault) {
        if (value != null && !skip(field, skipDefault, value.isEmpty())) {
            writeDelimited(out, field, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Writes a string field unless it is empty. */
    public static void writeString(final WritableSequentialData out, final FieldDefinition field, final String value) {
        writeString(out, field, value, true);
    }

    /** @return the size {@link #writeString(WritableSequentialData, FieldDefinition, String, boolean)} writes */
    public static int sizeOfString(final FieldDefinition field, final String value, final boolean skipDefault) {
        return value == null || skip(field, skipDefault, value.isEmpty())
                ? 0 : sizeOfDelimited(field, value.getBytes(StandardCharsets.UTF_8).length);
    }

    /** @return the size of a string field that is skipped when empty */
    public static int sizeOfString(final FieldDefinition field, final String value) {
        return sizeOfString(field, value, true);
    }

    /** Writes a bytes field. */
    public static void writeBytes(final WritableSequentialData out, final FieldDefinition field,
            final RandomAccessData value, final boolean skipDefault) {
        if (value != null && !skip(field, skipDefault, value.length() == 0)) {
            writeTag(out, field, WIRE_TYPE_DELIMITED);
            out.writeVarInt(Math.toIntExact(value.length()), false);
            value.writeTo(out);
        }
    }

    /** Writes a bytes field unless it is empty. */
    public static void writeBytes(final WritableSequentialData out, final FieldDefinition field,
            final RandomAccessData value) {
        writeBytes(out, field, value, true);
    }

    /** @return the size {@link #writeBytes(WritableSequentialData, FieldDefinition, RandomAccessData, boolean)} writes */
    public static int sizeOfBytes(final FieldDefinition field, final RandomAccessData value, final boolean skipDefault) {
        return value == null || skip(field, skipDefault, value.length() == 0) ? 0 : sizeOfDelimited(field, value.length());
    }

    /** @return the size of a bytes field that is skipped when empty */
    public static int sizeOfBytes(final FieldDefinition field, final RandomAccessData value) {
        return sizeOfBytes(field, value, true);
    }

    // ---- messages

    /** Writes a message field unless it is null; the codec measures and writes it. */
    public static <T> void writeMessage(final WritableSequentialData out, final FieldDefinition field, final T message,
            final Codec<T> codec) throws IOException {
        writeMessage(out, field, message, codec::write, codec::measureRecord);
    }

    /** Writes a message field unless it is null. */
    public static <T> void writeMessage(final WritableSequentialData out, final FieldDefinition field, final T message,
            final ProtoWriter<T> writer, final ToIntFunction<T> sizeOf) throws IOException {
        if (message != null) {
            writeTag(out, field, WIRE_TYPE_DELIMITED);
            out.writeVarInt(sizeOf.applyAsInt(message), false);
            writer.write(message, out);
        }
    }

    /** @return the size {@link #writeMessage(WritableSequentialData, FieldDefinition, Object, Codec)} writes */
    public static <T> int sizeOfMessage(final FieldDefinition field, final T message, final Codec<T> codec) {
        return sizeOfMessage(field, message, codec::measureRecord);
    }

    /** @return the size of a message field that is skipped when null */
    public static <T> int sizeOfMessage(final FieldDefinition field, final T message, final ToIntFunction<T> sizeOf) {
        return message == null ? 0 : sizeOfDelimited(field, sizeOf.applyAsInt(message));
    }

    /** Writes each message of a repeated field. */
    public static <T> void writeMessageList(final WritableSequentialData out, final FieldDefinition field,
            final List<T> list, final Codec<T> codec) throws IOException {
        writeMessageList(out, field, list, codec::write, codec::measureRecord);
    }

    /** Writes each message of a repeated field. */
    public static <T> void writeMessageList(final WritableSequentialData out, final FieldDefinition field,
            final List<T> list, final ProtoWriter<T> writer, final ToIntFunction<T> sizeOf) throws IOException {
        for (final T message : list) {
            writeMessage(out, field, message, writer, sizeOf);
        }
    }

    /** @return the size of a repeated message field */
    public static <T> int sizeOfMessageList(final FieldDefinition field, final List<T> list, final Codec<T> codec) {
        return sizeOfMessageList(field, list, codec::measureRecord);
    }

    /** @return the size of a repeated message field */
    public static <T> int sizeOfMessageList(final FieldDefinition field, final List<T> list, final ToIntFunction<T> sizeOf) {
        int size = 0;
        for (final T message : list) {
            size += sizeOfMessage(field, message, sizeOf);
        }
        return size;
    }

    // ---- repeated scalars, packed

    private static void writePacked(final WritableSequentialData out, final FieldDefinition field, final long[] encoded) {
        if (encoded.length > 0) {
            writeTag(out, field, WIRE_TYPE_DELIMITED);
            out.writeVarInt(sizeOfPackedValues(encoded), false);
            for (final long value : encoded) {
                out.writeVarLong(value, false);
            }
        }
    }

    private static int sizeOfPacked(final FieldDefinition field, final long[] encoded) {
        return encoded.length == 0 ? 0 : sizeOfDelimited(field, sizeOfPackedValues(encoded));
    }

    private static int sizeOfPackedValues(final long[] encoded) {
        int size = 0;
        for (final long value : encoded) {
            size += sizeOfVarInt64(value);
        }
        return size;
    }

    private static long[] encodeLongs(final FieldDefinition field, final List<Long> list) {
        return list.stream().mapToLong(v -> encodeLong(field, v)).toArray();
    }

    private static long[] encodeInts(final FieldDefinition field, final List<Integer> list) {
        return list.stream().mapToLong(v -> encodeInt(field, v)).toArray();
    }

    /** Writes a repeated 64 bit integer field, packed. */
    public static void writeLongList(final WritableSequentialData out, final FieldDefinition field, final List<Long> list) {
        writePacked(out, field, encodeLongs(field, list));
    }

    /** @return the size of a packed repeated 64 bit integer field */
    public static int sizeOfLongList(final FieldDefinition field, final List<Long> list) {
        return sizeOfPacked(field, encodeLongs(field, list));
    }

    /** Writes a repeated bool field, packed. */
    public static void writeBooleanList(final WritableSequentialData out, final FieldDefinition field,
            final List<Boolean> list) {
        writePacked(out, field, list.stream().mapToLong(b -> b ? 1 : 0).toArray());
    }

    /** @return the size of a packed repeated bool field */
    public static int sizeOfBooleanList(final FieldDefinition field, final List<Boolean> list) {
        return sizeOfPacked(field, list.stream().mapToLong(b -> b ? 1 : 0).toArray());
    }

    /** Writes a repeated enum field given the protobuf numbers, packed. */
    public static void writeEnumListProtoOrdinals(final WritableSequentialData out, final FieldDefinition field,
            final List<Integer> list) {
        writePacked(out, field, encodeInts(field, list));
    }

    /** @return the size of a packed repeated enum field of enum values or their numbers */
    public static int sizeOfEnumList(final FieldDefinition field, final List<?> list) {
        return sizeOfPacked(field, encodeInts(field, list.stream().map(EnumWithProtoMetadata::protoOrdinal).toList()));
    }

    /** Writes each string of a repeated field. */
    public static void writeStringList(final WritableSequentialData out, final FieldDefinition field,
            final List<String> list) {
        for (final String value : list) {
            writeDelimited(out, field, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** @return the size of a repeated string field */
    public static int sizeOfStringList(final FieldDefinition field, final List<String> list) {
        return list.stream().mapToInt(v -> sizeOfDelimited(field, v.getBytes(StandardCharsets.UTF_8).length)).sum();
    }

    /** Writes each value of a repeated bytes field. */
    public static void writeBytesList(final WritableSequentialData out, final FieldDefinition field,
            final List<? extends RandomAccessData> list) {
        for (final RandomAccessData value : list) {
            writeBytes(out, field, value, false);
        }
    }

    /** @return the size of a repeated bytes field */
    public static int sizeOfBytesList(final FieldDefinition field, final List<? extends RandomAccessData> list) {
        return list.stream().mapToInt(v -> sizeOfBytes(field, v, false)).sum();
    }

    // ---- wrapper types (google.protobuf.*Value): a message whose field 1 holds the value

    private static FieldDefinition wrapped(final FieldDefinition field) {
        return new FieldDefinition("value", field.type(), false, false, false, 1);
    }

    private static void writeWrapper(final WritableSequentialData out, final FieldDefinition field, final int innerSize,
            final Runnable inner) {
        writeTag(out, field, WIRE_TYPE_DELIMITED);
        out.writeVarInt(innerSize, false);
        inner.run();
    }

    /** Writes a wrapped string unless it is null. */
    public static void writeOptionalString(final WritableSequentialData out, final FieldDefinition field,
            final String value) {
        if (value != null) {
            writeWrapper(out, field, sizeOfString(wrapped(field), value), () -> writeString(out, wrapped(field), value));
        }
    }

    /** @return the size of a wrapped string */
    public static int sizeOfOptionalString(final FieldDefinition field, final String value) {
        return value == null ? 0 : sizeOfDelimited(field, sizeOfString(wrapped(field), value));
    }

    /** Writes a wrapped 64 bit integer unless it is null. */
    public static void writeOptionalLong(final WritableSequentialData out, final FieldDefinition field, final Long value) {
        if (value != null) {
            writeWrapper(out, field, sizeOfLong(wrapped(field), value), () -> writeLong(out, wrapped(field), value));
        }
    }

    /** @return the size of a wrapped 64 bit integer */
    public static int sizeOfOptionalLong(final FieldDefinition field, final Long value) {
        return value == null ? 0 : sizeOfDelimited(field, sizeOfLong(wrapped(field), value));
    }

    /** Writes a wrapped 32 bit integer unless it is null. */
    public static void writeOptionalInteger(final WritableSequentialData out, final FieldDefinition field,
            final Integer value) {
        if (value != null) {
            writeWrapper(out, field, sizeOfInteger(wrapped(field), value), () -> writeInteger(out, wrapped(field), value));
        }
    }

    /** @return the size of a wrapped 32 bit integer */
    public static int sizeOfOptionalInteger(final FieldDefinition field, final Integer value) {
        return value == null ? 0 : sizeOfDelimited(field, sizeOfInteger(wrapped(field), value));
    }

    /** Writes a wrapped bool unless it is null. */
    public static void writeOptionalBoolean(final WritableSequentialData out, final FieldDefinition field,
            final Boolean value) {
        if (value != null) {
            writeWrapper(out, field, sizeOfBoolean(wrapped(field), value), () -> writeBoolean(out, wrapped(field), value));
        }
    }

    /** @return the size of a wrapped bool */
    public static int sizeOfOptionalBoolean(final FieldDefinition field, final Boolean value) {
        return value == null ? 0 : sizeOfDelimited(field, sizeOfBoolean(wrapped(field), value));
    }

    /** Writes wrapped bytes unless they are null. */
    public static void writeOptionalBytes(final WritableSequentialData out, final FieldDefinition field,
            final RandomAccessData value) {
        if (value != null) {
            writeWrapper(out, field, sizeOfBytes(wrapped(field), value), () -> writeBytes(out, wrapped(field), value));
        }
    }

    /** @return the size of wrapped bytes */
    public static int sizeOfOptionalBytes(final FieldDefinition field, final RandomAccessData value) {
        return value == null ? 0 : sizeOfDelimited(field, sizeOfBytes(wrapped(field), value));
    }
}
