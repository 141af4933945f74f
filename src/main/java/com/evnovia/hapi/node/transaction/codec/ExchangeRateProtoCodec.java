package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.hapi.node.transaction.schema.ExchangeRateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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
 * Protobuf codec for ExchangeRate with two int32 fields and one TimestampSeconds sub-message;
 * fields absent from the input stay 0 or null.
 */
public final class ExchangeRateProtoCodec extends Codec<ExchangeRate> {
    /**
     * Capacity hint shared by all instances, raised after each parse to the largest unknown-field
     * count seen.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a ExchangeRate from a ReadableSequentialData stream
     *
     * @param input The input stream to read from
     * @return The parsed ExchangeRate
     */
    @Override
    public @NonNull ExchangeRate parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth)
            throws ParseException {
        // Each nested sub-message is parsed with maxDepth - 1, so a negative value means nesting
        // exceeded the caller's limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int hbarEquiv = 0;
            int centEquiv = 0;
            TimestampSeconds expirationTime = null;
            List<UnknownField> unknownFields = null;
            int tag;
            int field;
            int wireType;
            FieldDefinition f;
            // Reads tag-value pairs until the input or an enclosing limit runs out; a missing byte
            // where a tag should start ends the message.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                field = tag >>> 3;
                f = ExchangeRateSchema.getField(field);
                // Tags are field << 3 | wireType: 8 and 16 are fields 1 and 2 as varints (wire
                // type 0), and 26 is field 3, length-delimited (wire type 2).
                switch (tag) {
                    case 8: {
                        // A repeated field overwrites the earlier value.
                        hbarEquiv = ProtoParserTools.readInt32(input);
                        break;
                    }
                    case 16: {
                        centEquiv = ProtoParserTools.readInt32(input);
                        break;
                    }
                    case 26: {
                        // Read the length of the sub-message
                        final var sizeOfObject = input.readVarInt(false);
                        TimestampSeconds value;
                        // An empty sub-message yields DEFAULT rather than null, so a present but
                        // empty expirationTime stays distinct from an absent one.
                        if (sizeOfObject == 0) {
                            value = TimestampSeconds.DEFAULT;
                        } else {
                            // 2097152 = 2 × 1024 × 1024 bytes is the largest sub-message accepted.
                            if(sizeOfObject > 2097152) {
                                throw new ParseException("expirationTime size " +  sizeOfObject +" is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Only allow the input to read the size of the sub-message
                                if (startPos + sizeOfObject > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser must end exactly at start + length; e.g. start
                                // 40 and length 6 must leave position 46.
                                input.limit(startPos + sizeOfObject);
                                value = TimestampSeconds.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // Verify that the sub-message was not too large
                                if (startPos + sizeOfObject != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit on both success and failure.
                                input.limit(oldLimit);
                            }
                        }
                        expirationTime = value;
                        break;
                    }
                        
                    default: {
                        // consider this to be unknown bytes and add it to unknownFields
                        wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException(
                                    "Cannot understand wire_type of " + wireType);
                        }
                        // A known field number reaching default has an unexpected wire type and is
                        // always rejected. Only unknown numbers are kept, skipped or, in strict
                        // mode, refused.
                        if (f == null) {
                            if(strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields){
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        break;
                    }
                }
            }
            if (unknownFields != null) {
                // Stored in UnknownField's natural order rather than arrival order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ExchangeRate(hbarEquiv, centEquiv, expirationTime,unknownFields);
        } catch (final Exception ex) {
            // ParseException passes through unwrapped; every other failure is wrapped once.
            if (ex instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(ex);
        }
    }

    
    
    /**
     * Writes a ExchangeRate to a WritableSequentialData output stream.
     *
     * @param data The ExchangeRate to be written
     * @param out The WritableSequentialData to write to
     */
    @Override
    public void write(@NonNull final ExchangeRate data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeInteger(out,ExchangeRateSchema.HBAR_EQUIV,data.hbarEquiv(),true);
        ProtoWriterTools.writeInteger(out,ExchangeRateSchema.CENT_EQUIV,data.centEquiv(),true);
        ProtoWriterTools.writeMessage(out, ExchangeRateSchema.EXPIRATION_TIME, data.expirationTime(), TimestampSeconds.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type ordinal, matching how parse splits
                // it.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }
    
    /**
     * Measures the number of bytes of the next message in the input stream by parsing it.
     *
     * @param input The input stream to read from
     * @return The size of the parsed protobuf field in input stream
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        
        //Just parsing the byte stream as we don't know the fields beforehand.
        long startPosition = input.position();
        // Position moves over the whole message, so the difference is its encoded size.
        parse(input);
        long endPosition = input.position();
        return (int)(endPosition-startPosition);
    }
    
    /**
     * Returns the protobuf encoded size of the given record.
     *
     * @param val The record to measure
     */
    @Override
    public int measureRecord(ExchangeRate val) {
        return val.protobufSize();
    }
    
    /**
     * Equality check that parses the input and compares the result with the given item.
     *
     * @param item The item to compare
     * @param input The input stream to parse
     * @return True if items are equal
     */
    @Override
    public boolean fastEquals(@NonNull final ExchangeRate item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(this.parse(input));
    }
    
    @Override
    public ExchangeRate getDefaultInstance() {
        return ExchangeRate.DEFAULT;
    }
}
