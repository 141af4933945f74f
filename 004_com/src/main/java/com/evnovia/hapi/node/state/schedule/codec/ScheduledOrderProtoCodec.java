package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.state.schedule.ScheduledOrder;
import com.evnovia.hapi.node.state.schedule.schema.ScheduledOrderSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf codec for ScheduledOrder: expiry_second is a uint64 varint (field 1, tag 8) and
 * order_number is a uint32 varint (field 2, tag 16). A field repeated on the wire keeps its last
 * value.
 */
public final class ScheduledOrderProtoCodec implements Codec<ScheduledOrder> {

    /**
     * Parses a {@link ScheduledOrder} object from the input data.
     *
     * @param input The input to read from.
     * @param strictMode Whether to parse in strict mode.
     * @param maxDepth the maximum depth of nested messages allowed.
     * @return A parsed {@link ScheduledOrder} object.
     * @throws ParseException if the data is malformed or cannot be parsed.
     */
    @NonNull
    @Override
    public ScheduledOrder parse(@NonNull final ReadableSequentialData input, boolean strictMode, final int maxDepth)
            throws ParseException {
        // Rejects calls once the nesting budget is spent, before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields decode as 0. Reading stops at the limit, or at end of data while
            // reading a tag.
            long temp_expiry_second = 0L;
            int temp_order_number = 0;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                final var field = tag >>> 3;
                final var f = ScheduledOrderSchema.getField(field);
                switch (tag) {
                    case 8 -> {
                        // A uint64 is held in a Java long, so values of 2^63 or more read back as
                        // negative numbers.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_expiry_second = value;
                    }
                    case 16 -> {
                        // A uint32 is held in a Java int, so values of 2^31 or more read back as
                        // negative numbers.
                        final int value = ProtoParserTools.readUint32(input);
                        temp_order_number = value;
                    }
                    // Reached for unknown fields and for fields 1 or 2 sent with a non-varint wire
                    // type. The latter are rejected even outside strict mode.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Outside strict mode, unknown fields are skipped with a 2097152
                                // cap passed to skipField.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            return new ScheduledOrder(
                    temp_expiry_second,
                    temp_order_number);

        } catch (Exception anyException) {
            // Every failure leaves as a ParseException, and other exceptions are wrapped.
            if (anyException instanceof ParseException p) {
                throw p;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a {@link ScheduledOrder} object to the output stream in PBJ format.
     *
     * @param data The data object to write.
     * @param out The output stream to write to.
     * @throws IOException if the data cannot be written.
     */
    @Override
    public void write(@NonNull final ScheduledOrder data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, ScheduledOrderSchema.EXPIRY_SECOND, data.expirySecond(), true);
        ProtoWriterTools.writeInteger(out, ScheduledOrderSchema.ORDER_NUMBER, data.orderNumber(), true);
    }

    /**
     * Measures the number of bytes the next record will be by parsing it.
     *
     * @param input The buffer to read the data from. The buffer's position & offset must be set to the beginning
     * of the record to measure. The buffer's position will be modified.
     * @return The number of bytes in the record.
     * @throws ParseException if the data cannot be parsed.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // Size is found by a full parse, leaving the position after the parsed bytes.
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the size of the data when written to PBJ format.
     *
     * @param data the data whose size is to be measured.
     * @return The measured size.
     */
    @Override
    public int measureRecord(final ScheduledOrder data) {
        return data.protobufSize();
    }

    /**
     * Decodes the whole record and compares with equals, so malformed input throws instead of
     * returning false.
     */
    @Override
    public boolean fastEquals(@NonNull ScheduledOrder item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the {@link ScheduledOrder} type.
     *
     * @return The default instance of the {@link ScheduledOrder} type.
     */
    @Override
    public ScheduledOrder getDefaultInstance() {
        return ScheduledOrder.DEFAULT;
    }
}
