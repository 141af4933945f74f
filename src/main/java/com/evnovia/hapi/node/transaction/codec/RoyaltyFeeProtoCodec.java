package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.RoyaltyFee;
import com.evnovia.hapi.node.transaction.schema.RoyaltyFeeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles parsing and writing of data in RoyaltyFee objects as PROTOBUF.
 */
public final class RoyaltyFeeProtoCodec extends Codec<RoyaltyFee> {
    /**
     * The initial size of the unknownFields list.
     * This field is used to keep track of the initial size of the unknownFields list.
     * This is used to initialize the size of the unknownFields list when parsing the object.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse from a {@link ReadableSequentialData}.
     *
     * @param input the input stream to read from
     * @param strictMode if unknown fields throw an exception
     * @param parseUnknownFields if unknown fields are in the object as a byte array.
     *
     * @param maxDepth The maximum depth of nested messages
     * @param maxSize The maximum size of the message
     * @return the parsed object
     * @throws ParseException if the parsing fails
     */
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "UnnecessaryLocalVariable"})
    @Override
    protected final RoyaltyFee parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Depth drops by one per nested message, so a maxDepth of 0 parses this message but
        // rejects any nested one.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // assign a temp variable for each field
            var temp_exchange_value_fraction = (Fraction)null;
            var temp_fallback_fee = (FixedFee)null;
            // define some working variables
            List<UnknownField> unknownFields = null;
            var tag = 0;
            var field = 0;
            var f = (FieldDefinition)null;
            // loop though each field in the byte stream and assign to temp variables
            while (input.hasRemaining()) {
                try {
                    // Running out of data while reading a tag ends the message instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    // we tried to read past the end of the object.
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number. For example, tag 0x12 (18) is field 2 with wire type 2.
                field = tag >>> 3;
                // The schema lookup is only used in defaultCase, to tell an unknown field from a
                // known one sent with the wrong wire type.
                f = RoyaltyFeeSchema.getField(field);
                // Switching on the whole tag, not the field number, sends a known field with an
                // unexpected wire type to defaultCase.
                switch (tag) {
                    case 0x0A: // field 1, wire type 2==LENGTH_DELIMITED (message)
                        // Outside strict mode a repeated field is accepted, and the later value
                        // replaces the earlier one.
                        if (strictMode && temp_exchange_value_fraction != null) {
                            // Only one value can be set for a normal (not repeated) field. So ensure it wasn't set already.
                            throw new ParseException("A non-repeated exchange_value_fraction encountered more than once");
                        }
                        // Read the message length
                        final int exchange_value_fraction_len = input.readVarInt(false);
                        var temp = Fraction.DEFAULT;
                        // An empty embedded message gives DEFAULT, not null, so a present but
                        // empty field stays distinct from an absent one.
                        if (exchange_value_fraction_len == 0L) {
                            temp = Fraction.DEFAULT;
                        } else {
                            // Make sure message size is <= max size
                            if (exchange_value_fraction_len > maxSize) throw new ParseException("exchange_value_fraction size "+exchange_value_fraction_len+" is greater than max "+maxSize);
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // setting the limit to the end of the message
                                if (startPos + exchange_value_fraction_len > oldLimit) throw new BufferUnderflowException();
                                // The narrowed limit stops the nested parser at the end of its own
                                // bytes.
                                input.limit(startPos + exchange_value_fraction_len);
                                temp = Fraction.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length. Any
                                // difference is reported through the exception handler below.
                                if (startPos + exchange_value_fraction_len != input.position()) {
                                    throw new BufferOverflowException(); // Jump to exception handling
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse fails.
                                input.limit(oldLimit);
                            }
                        }
                        temp_exchange_value_fraction = temp;
                        break;
                    case 0x12: // field 2, wire type 2==LENGTH_DELIMITED (message)
                        if (strictMode && temp_fallback_fee != null) {
                            // Only one value can be set for a normal (not repeated) field. So ensure it wasn't set already.
                            throw new ParseException("A non-repeated fallback_fee encountered more than once");
                        }
                        // Read the message length
                        final int fallback_fee_len = input.readVarInt(false);
                        var fallbackFee = FixedFee.DEFAULT;
                        if (fallback_fee_len == 0L) {
                            fallbackFee = FixedFee.DEFAULT;
                        } else {
                            // Make sure message size is <= max size
                            if (fallback_fee_len > maxSize) throw new ParseException("fallback_fee size "+fallback_fee_len+" is greater than max "+maxSize);
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // setting the limit to the end of the message
                                if (startPos + fallback_fee_len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + fallback_fee_len);
                                fallbackFee = FixedFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + fallback_fee_len != input.position()) {
                                    throw new BufferOverflowException(); // Jump to exception handling
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_fallback_fee = fallbackFee;
                        break;
                    default: // Default case if nothing else matched above
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }
            // Sorting gives the kept unknown fields a stable order. The static size hint only
            // grows, and it presizes the next list.
            if (unknownFields != null) {
                // sort the unknown fields and remember the largest count seen for future allocations
                Collections.sort(unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // return the constructed immutable object
            return new RoyaltyFee(temp_exchange_value_fraction, temp_fallback_fee, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Anything else, such as a buffer underflow
            // or overflow, is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. Field 0 and wire types 6 and 7 are rejected, and
     * a known field number reaching here carries the wrong wire type. A truly unknown field fails
     * in strict mode. Otherwise it is kept as raw bytes with its wire type when parseUnknownFields
     * is set, or skipped.
     */
    @SuppressWarnings("ReassignedVariable")
    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // Figure out which wire type (type of data in stream) this field/tag has. In the default case we are not sure
        // the field is valid/known and so we put the wire type with the data we store.
        final var wireType = tag & 0x7;
        // Unknown fields are rejected in strict mode, otherwise they are either kept or skipped.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // The list is created lazily, so a message with no kept unknown fields passes null
                // to the constructor.
                if (unknownFields == null) unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    /**
     * Writes a RoyaltyFee in protobuf to the WritableSequentialData output.
     *
     * @param data The object to write. Cannot be null.
     * @param out output stream to write to
     * @throws IOException if data could not be written to the stream
     */
    @Override
    protected final void writeImpl(@NonNull final RoyaltyFee data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order.
        ProtoWriterTools.writeMessage(out, RoyaltyFeeSchema.EXCHANGE_VALUE_FRACTION, data.exchangeValueFraction(), Fraction.PROTOBUF);
        ProtoWriterTools.writeMessage(out, RoyaltyFeeSchema.FALLBACK_FEE, data.fallbackFee(), FixedFee.PROTOBUF);
        // Write unknown fields, if there are any present.
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields go after the known ones. The tag is rebuilt from the field number and
            // the wire-type ordinal, e.g. field 5 with wire type 0 gives tag 40, followed by the
            // stored bytes.
            data.getUnknownFields().forEach(
                (uf) -> {
                    // make tag
                    final int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag,false);
                    // write the data we store
                    uf.bytes().writeTo(out);
                }
            );
        }
    }

    /**
     * Writes a RoyaltyFee in protobuf to the byte array output.
     *
     * @param data The object to write. Cannot be null.
     * @param buf The buffer to write to
     * @param start The offset in the buffer to start writing at
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final RoyaltyFee data, @NonNull final byte[] buf, final int start) {
        // pos advances by each writer's byte count, so pos - start is the number of bytes written.
        int pos = start;
        pos += ProtoArrayWriterTools.writeMessage(buf, pos, RoyaltyFeeSchema.EXCHANGE_VALUE_FRACTION, data.exchangeValueFraction(), Fraction.PROTOBUF);
        pos += ProtoArrayWriterTools.writeMessage(buf, pos, RoyaltyFeeSchema.FALLBACK_FEE, data.fallbackFee(), FixedFee.PROTOBUF);
        // Write unknown values, if there are any present.
        for (final UnknownField uf : data.getUnknownFields()) {
            // make tag
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            pos += ProtoArrayWriterTools.writeUnsignedVarInt(buf, pos ,tag);
            // write the data we store
            pos += uf.bytes().writeTo(buf,pos);
        }
        return pos - start;

    }

    /**
     * Measures the byte size of a data that eventually is written out to byte array output in protobuf.
     *
     * @param data The object to measure
     * @return the number of bytes
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(final RoyaltyFee data) {
        return data.protobufSize();
    }

    /**
     * Gets the default/fallback instance to use when no instance is available.
     *
     * @return the default instance
     */
    @Override
    public RoyaltyFee getDefaultInstance() {
        return RoyaltyFee.DEFAULT;
    }
}
