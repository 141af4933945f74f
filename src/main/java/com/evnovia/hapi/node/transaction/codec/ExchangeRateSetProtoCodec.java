/*
 * Converts ExchangeRateSet records to and from protobuf wire bytes. parse loops over tags, decodes
 * fields 1 and 2 as length-delimited nested ExchangeRate messages inside a temporarily narrowed
 * input limit, and rejects, collects or skips any other field. write emits the two rates and then
 * any retained unknown fields as raw bytes. measure and fastEquals both run a full parse, so they
 * advance the input just as parse does. The static initialSizeOfUnknownFieldsArray is shared by
 * every parse on every instance and only ever grows.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.node.transaction.schema.ExchangeRateSetSchema;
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
 * Defines the supported codec for {@link ExchangeRateSet}
 */
public final class ExchangeRateSetProtoCodec extends Codec<ExchangeRateSet> {

    /**
     * A static variable to track the initial size of the unknownFields array when parsing an object.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * A negative maxDepth fails at once, and each nested ExchangeRate parse receives maxDepth - 1,
     * so a nesting chain deeper than the starting value is rejected.
     */
    @Override
    @NonNull
    public ExchangeRateSet parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth) throws ParseException{
        if (maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        ExchangeRate currentRate = null;
        ExchangeRate nextRate = null;
        List<UnknownField> unknownFields = null;
        try{
            while (input.hasRemaining()){
                final int tag;
                try{
                    // A clean end of stream while reading a tag ends the loop normally rather than
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // We've exhausted the input stream
                    break;
                }
                // The field number is the tag without its low three wire-type bits, e.g. tag 10
                // gives field 1 and tag 18 gives field 2, both with wire type 2.
                final int field = tag >>> 3;
                FieldDefinition fieldDef = ExchangeRateSetSchema.getField(field);
                // Matching on the whole tag means field 1 or 2 sent with any wire type other than
                // length-delimited falls to default and fails there as a bad tag.
                switch(tag){
                    // If the field appears more than once, the last occurrence replaces the
                    // earlier value.
                    case 10 -> {
                        final int len = input.readVarInt(false);
                        // A zero length yields ExchangeRate.DEFAULT without calling the nested
                        // parser.
                        if (len == 0) {
                            currentRate = ExchangeRate.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes are rejected before any bytes are read.
                            if (len > 2097152) {
                                throw new ParseException("currentRate size " + len + " is greater than max " + 2097152);
                            }
                            long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                // The nested message must fit within the current limit, e.g.
                                // position 5, length 10 and limit 12 gives 15 > 12 and underflows.
                                if (startPosition + len > oldLimit){
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser at the end of this
                                // field's bytes instead of reading into the following fields.
                                input.limit(startPosition+len);
                                var message = ExchangeRate.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parser must consume exactly len bytes, otherwise the
                                // field is rejected.
                                if(startPosition+len != input.position()){
                                    throw new BufferOverflowException();
                                }
                                currentRate = message;
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's input is not left truncated.
                                input.limit(oldLimit);
                            }
                        }
                    }
                    // Same handling as field 1, for the next rate.
                    case 18 -> {
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            nextRate = ExchangeRate.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("nextRate size " + len + " is greater than max " + 2097152);
                            }
                            long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + len > oldLimit){
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition+len);
                                var message = ExchangeRate.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if(startPosition+len != input.position()){
                                    throw new BufferOverflowException();
                                }
                                nextRate = message;
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not a valid protobuf field.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined in protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the field number is not in the schema; strict
                        // mode rejects it, otherwise it is kept as raw bytes or skipped.
                        if (fieldDef == null) {
                            if (strictMode){
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields){
                                if(unknownFields == null){
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // Reached for a schema field whose tag was not matched above, meaning
                            // the wire type is wrong for it.
                            throw new IOException("Bad tag ["+ tag +"], field [" + field + "] wireType ["+ wireType  + "]");
                        }
                    }
                }
            }
            // Unknown fields are sorted by their natural order, and the shared starting capacity
            // is raised to the largest count seen.
            if(unknownFields != null){
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // A rate absent from the input stays null, and unknownFields stays null when none were
            // kept.
            return new ExchangeRateSet(currentRate, nextRate, unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged; every other exception, including
            // IOException, is wrapped in one.
            if(anyException instanceof ParseException parseException){
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull ExchangeRateSet data, @NonNull WritableSequentialData out) throws IOException {
        // Unknown fields are written after both rates, each with a tag rebuilt as field << 3 |
        // wire type ordinal, e.g. field 7 with wire type 0 gives tag 56.
        ProtoWriterTools.writeMessage(out, ExchangeRateSetSchema.CURRENT_RATE, data.currentRate(), ExchangeRate.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ExchangeRateSetSchema.NEXT_RATE, data.nextRate(), ExchangeRate.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the number of bytes one full parse consumes and leaves the input positioned after
     * them.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException  {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ExchangeRateSet data) {
        return data.protobufSize();
    }

    /**
     * Parses the input completely and compares the result with equals, so it costs a full parse.
     */
    @Override
    public boolean fastEquals(@NonNull ExchangeRateSet item, @NonNull ReadableSequentialData input) throws ParseException{
        return item.equals(parse(input));
    }

    @Override
    public ExchangeRateSet getDefaultInstance(){
        return ExchangeRateSet.DEFAULT;
    }
}
