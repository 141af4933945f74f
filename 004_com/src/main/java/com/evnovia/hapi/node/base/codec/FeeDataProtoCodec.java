/*
 * Converts a FeeData to and from protobuf bytes. parse reads tags until the input is used up:
 * three length-delimited FeeComponents sub-messages each go to FeeComponents.PROTOBUF inside a
 * narrowed limit with depth reduced by one, and one varint field is mapped through SubType. write
 * emits the four fields in order. measure and fastEquals rely on a full parse and so advance the
 * input, while measureRecord and getDefaultInstance defer to the record.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeComponents;
import com.evnovia.hapi.node.base.FeeData;
import com.evnovia.hapi.node.base.SubType;
import com.evnovia.hapi.node.base.schema.FeeDataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/** Protobuf codec for {@link FeeData}. */
public final class FeeDataProtoCodec implements Codec<FeeData> {
    @NonNull
    @Override
    public FeeData parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse gets maxDepth - 1, so a parent calling with 0 parses this FeeData, but
        // any non-empty FeeComponents inside it arrives with -1 and is rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            FeeComponents temp_nodedata = null;
            FeeComponents temp_networkdata = null;
            FeeComponents temp_servicedata = null;
            // With no field 4 in the input, subType is whatever SubType.fromProtobufOrdinal
            // returns for ordinal 0.
            SubType temp_subType = SubType.fromProtobufOrdinal(0);
            // Read all tags and data from the ReadableSequentialData
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // End of stream while reading a tag means the message is complete, the same as
                    // hasRemaining going false.
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException eof) {
                    // we reached the end of the object
                    break;
                }
                final int field = tag >>> 3;
                final var fieldDefinition = FeeDataSchema.getField(field);
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited),
                // and 32 is field 4 with wire type 0 (varint). Any other pairing of a known field
                // and wire type reaches default and fails.
                switch (tag) {
                    case 10: // field 1 message FeeComponents
                    {
                        final FeeComponents value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length reads no more bytes and runs no nested parse, so no depth
                        // is spent.
                        if (messageLength == 0) {
                            value = FeeComponents.DEFAULT;
                        } else {
                            // Lengths above 2097152 are refused before any limit is changed.
                            if (messageLength > 2097152)
                                throw new ParseException(
                                        "nodedata size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 40 with length 30 and an outer limit of
                                // 200, the limit becomes 70, so the FeeComponents loop stops
                                // there. A start of 180 would need 210 and is rejected as
                                // underflow.
                                if (startPos + messageLength > limitBefore)
                                    throw new java.nio.BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                // message FeeComponents
                                value = FeeComponents.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must finish exactly at the sub-message end; a
                                // shortfall means trailing bytes were left inside it.
                                if (startPos + messageLength != input.position())
                                    throw new java.nio.BufferOverflowException();
                            } finally {
                                // Restoring the saved limit in finally keeps the outer loop
                                // bounded correctly even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_nodedata = value;
                        break;
                    }
                    case 18: // field 2 message FeeComponents
                    {
                        final FeeComponents value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = FeeComponents.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException(
                                        "networkdata size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore)
                                    throw new java.nio.BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                // message FeeComponents
                                value = FeeComponents.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position())
                                    throw new java.nio.BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_networkdata = value;
                        break;
                    }
                    case 26: // field 3 message FeeComponents
                    {
                        final FeeComponents value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = FeeComponents.DEFAULT;
                        } else {
                            if (messageLength > 2097152)
                                throw new ParseException(
                                        "servicedata size " + messageLength + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore)
                                    throw new java.nio.BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                // message FeeComponents
                                value = FeeComponents.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position())
                                    throw new java.nio.BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_servicedata = value;
                        break;
                    }
                    case 32: // field 4 SubType subType
                    {
                        // readEnum yields the raw ordinal, and fromProtobufOrdinal turns it into
                        // the SubType constant stored in the record.
                        final SubType value = SubType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        temp_subType = value;
                        break;
                    }
                    default: {
                        final int wireType = tag & 0b111;
                        // Tags 0 to 7 carry field number 0, which is never a real field.
                        if (field == 0) {
                            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are undefined, so the field's length cannot be
                        // determined.
                        if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are skipped; a known field with an unexpected wire type is an error.
                        if (fieldDefinition == null) {
                            // Unknown fields abort in strict mode. Otherwise they are skipped by
                            // wire type, with 2097152 passed as the cap, and parsing resumes.
                            if (strictMode) {
                                // If we are in strict mode, we will throw an exception if we encounter an unknown field.
                                throw new UnknownFieldException(field);
                            } else {
                                // Otherwise the value of the unknown field is discarded silently
                                ProtoParserTools.skipField(
                                        input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // A field the schema defines arrived with a wire type that has no
                            // case, e.g. tag 8 for field 1.
                            throw new java.io.IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // build the object
            return new FeeData(temp_nodedata, temp_networkdata, temp_servicedata, temp_subType);
        } catch (final Exception anyException) {
            // Any Exception other than ParseException, such as the buffer exceptions from the
            // limit checks, is wrapped, so callers see one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes fields 1 to 3 as nested FeeComponents messages, then field 4 as an enum, all through
     * ProtoWriterTools.
     */
    @Override
    public void write(@NonNull final FeeData data, @NonNull final WritableSequentialData out) throws IOException {
        //  field 1 - nodedata
        ProtoWriterTools.writeMessage(out, FeeDataSchema.NODEDATA, data.nodedata(), FeeComponents.PROTOBUF);
        //  field 2 - networkdata
        ProtoWriterTools.writeMessage(out, FeeDataSchema.NETWORKDATA, data.networkdata(), FeeComponents.PROTOBUF);
        //  field 3 - servicedata
        ProtoWriterTools.writeMessage(out, FeeDataSchema.SERVICEDATA, data.servicedata(), FeeComponents.PROTOBUF);
        //  field 4 - subType
        ProtoWriterTools.writeEnum(out, FeeDataSchema.SUB_TYPE, data.subType());
    }

    /**
     * Parses fully and returns the bytes the position moved, cast to int; the input is not
     * rewound.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(FeeData data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final FeeData item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Builds a complete FeeData from the input and compares it with equals, consuming the
        // bytes either way.
        return item.equals(parse(input));
    }

    @Override
    public FeeData getDefaultInstance() {
        return FeeData.DEFAULT;
    }
}
