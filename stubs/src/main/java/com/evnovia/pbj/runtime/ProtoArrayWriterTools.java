// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

/**
 * Writes protobuf fields straight into a byte array, with the encoding of {@link ProtoWriterTools}. Every method
 * returns the number of bytes it wrote; the caller makes sure the array has room.
 */
public final class ProtoArrayWriterTools {

    private ProtoArrayWriterTools() {}

    /** Writes into an array from an offset and counts what it wrote. */
    private static final class ArrayOutput implements WritableSequentialData {
        private final byte[] array;
        private final int start;
        private int position;

        private ArrayOutput(final byte[] array, final int offset) {
            this.array = array;
            this.start = offset;
            this.position = offset;
        }

        @Override
        public void writeByte(final byte b) {
            array[position++] = b;
        }

        @Override
        public void writeBytes(final byte[] bytes, final int offset, final int length) {
            System.arraycopy(bytes, offset, array, position, length);
            position += length;
        }
    }

    @FunctionalInterface
    private interface Write {
        void to(WritableSequentialData out) throws IOException;
    }

    private static int write(final byte[] output, final int offset, final Write write) {
        final ArrayOutput out = new ArrayOutput(output, offset);
        try {
            write.to(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.position - out.start;
    }

    /** Writes an unsigned varint without a tag. */
    public static int writeUnsignedVarInt(final byte[] output, final int offset, final int value) {
        return write(output, offset, out -> out.writeVarLong(value & 0xFFFFFFFFL, false));
    }

    /** Writes an int64 or uint64 field. */
    public static int writeInt64(final byte[] output, final int offset, final FieldDefinition field, final long value,
            final boolean skipDefault) {
        return write(output, offset, out -> ProtoWriterTools.writeLong(out, field, value, skipDefault));
    }

    /** Writes a sint64 field. */
    public static int writeSInt64(final byte[] output, final int offset, final FieldDefinition field, final long value,
            final boolean skipDefault) {
        return writeInt64(output, offset, field, value, skipDefault);
    }

    /** Writes an int32 field. */
    public static int writeInt32(final byte[] output, final int offset, final FieldDefinition field, final int value,
            final boolean skipDefault) {
        return write(output, offset, out -> ProtoWriterTools.writeInteger(out, field, value, skipDefault));
    }

    /** Writes a uint32 field. */
    public static int writeUInt32(final byte[] output, final int offset, final FieldDefinition field, final int value,
            final boolean skipDefault) {
        return writeInt32(output, offset, field, value, skipDefault);
    }

    /** Writes a bool field. */
    public static int writeBoolean(final byte[] output, final int offset, final FieldDefinition field,
            final boolean value, final boolean skipDefault) {
        return write(output, offset, out -> ProtoWriterTools.writeBoolean(out, field, value, skipDefault));
    }

    /** Writes an enum field given its protobuf number. */
    public static int writeEnumProtoOrdinal(final byte[] output, final int offset, final FieldDefinition field,
            final int ordinal) {
        return write(output, offset, out -> ProtoWriterTools.writeEnumProtoOrdinal(out, field, ordinal));
    }

    /** Writes an enum field. */
    public static int writeEnum(final byte[] output, final int offset, final FieldDefinition field,
            final EnumWithProtoMetadata value) {
        return write(output, offset, out -> ProtoWriterTools.writeEnum(out, field, value));
    }

    /** Writes a string field. */
    public static int writeString(final byte[] output, final int offset, final FieldDefinition field, final String value,
            final boolean skipDefault) {
        return write(output, offset, out -> ProtoWriterTools.writeString(out, field, value, skipDefault));
    }

    /** Writes a bytes field. */
    public static int writeBytes(final byte[] output, final int offset, final FieldDefinition field,
            final RandomAccessData value, final boolean skipDefault) {
        return write(output, offset, out -> ProtoWriterTools.writeBytes(out, field, value, skipDefault));
    }

    /** Writes a message field. */
    public static <T> int writeMessage(final byte[] output, final int offset, final FieldDefinition field,
            final T message, final Codec<T> codec) {
        return write(output, offset, out -> ProtoWriterTools.writeMessage(out, field, message, codec));
    }

    /** Writes a repeated message field. */
    public static <T> int writeMessageList(final byte[] output, final int offset, final FieldDefinition field,
            final List<T> list, final Codec<T> codec) {
        return write(output, offset, out -> ProtoWriterTools.writeMessageList(out, field, list, codec));
    }

    /** Writes a wrapped string. */
    public static int writeOptionalString(final byte[] output, final int offset, final FieldDefinition field,
            final String value) {
        return write(output, offset, out -> ProtoWriterTools.writeOptionalString(out, field, value));
    }

    /** Writes a wrapped 64 bit integer. */
    public static int writeOptionalInt64Value(final byte[] output, final int offset, final FieldDefinition field,
            final Long value) {
        return write(output, offset, out -> ProtoWriterTools.writeOptionalLong(out, field, value));
    }

    /** Writes a wrapped int32. */
    public static int writeOptionalInt32Value(final byte[] output, final int offset, final FieldDefinition field,
            final Integer value) {
        return write(output, offset, out -> ProtoWriterTools.writeOptionalInteger(out, field, value));
    }

    /** Writes a wrapped uint32. */
    public static int writeOptionalUInt32Value(final byte[] output, final int offset, final FieldDefinition field,
            final Integer value) {
        return writeOptionalInt32Value(output, offset, field, value);
    }

    /** Writes a wrapped bool. */
    public static int writeOptionalBoolean(final byte[] output, final int offset, final FieldDefinition field,
            final Boolean value) {
        return write(output, offset, out -> ProtoWriterTools.writeOptionalBoolean(out, field, value));
    }

    /** Writes wrapped bytes. */
    public static int writeOptionalBytes(final byte[] output, final int offset, final FieldDefinition field,
            final RandomAccessData value) {
        return write(output, offset, out -> ProtoWriterTools.writeOptionalBytes(out, field, value));
    }

    /** Writes a repeated bytes field. */
    public static int writeBytesList(final byte[] output, final int offset, final FieldDefinition field,
            final List<? extends RandomAccessData> list) {
        return write(output, offset, out -> ProtoWriterTools.writeBytesList(out, field, list));
    }

    /** Writes a repeated 64 bit integer field, packed. */
    public static int writeInt64List(final byte[] output, final int offset, final FieldDefinition field,
            final List<Long> list) {
        return write(output, offset, out -> ProtoWriterTools.writeLongList(out, field, list));
    }

    /** Writes a repeated string field. */
    public static int writeStringList(final byte[] output, final int offset, final FieldDefinition field,
            final List<String> list) {
        return write(output, offset, out -> ProtoWriterTools.writeStringList(out, field, list));
    }

    /** Writes a repeated enum field given the protobuf numbers, packed. */
    public static int writeEnumListProtoOrdinals(final byte[] output, final int offset, final FieldDefinition field,
            final List<Integer> list) {
        return write(output, offset, out -> ProtoWriterTools.writeEnumListProtoOrdinals(out, field, list));
    }
}
