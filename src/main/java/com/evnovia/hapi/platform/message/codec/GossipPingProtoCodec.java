package com.evnovia.hapi.platform.message.codec;

import com.evnovia.hapi.platform.message.GossipPing;
import com.evnovia.hapi.platform.message.schema.GossipPingSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
  * Generated Protocol Buffers codec for the message "GossipPing" object defined in input proto file.
  */
public final class GossipPingProtoCodec extends Codec<GossipPing> {
    /**
     * Capacity hint for the unknown-field list, shared by every parse through this class. It
     * starts at 1 and only grows, to the largest unknown-field count seen in one message.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
      * Parses an object of "GossipPing" type from the input ReadableSequentialData.
      * @param input The bytes representation of the protobuf message "GossipPing" to parse
      * @param strictMode Whether to do strict parsing, returning error on unknown field
      * @param parseUnknownFields Whether to parse unknown fields
      * @param maxDepth A guard against malicious data. We only parse to this depth.
      * @return The parsed object of type GossipPing 
    */
    @Override
    @NonNull
    public GossipPing parse(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        final int maxDepth) throws ParseException {
        // Each nested message is parsed with one less depth, so a negative value means the nesting
        // limit was passed. The check runs before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any failure below, whether an IOException or a runtime buffer error, reaches the caller
        // as a ParseException.
        try {
            // Absent fields keep these proto defaults. A field that repeats is simply reassigned,
            // so the last occurrence wins.
            long timestamp = 0L;
            long correlationId = 0L;
            List<UnknownField> unknownFields = null;
            // read fields until we reach the end of the input i.e. input.hasRemaining() returns false
            while(input.hasRemaining()) {
                final int field;
                try {
                    // Running out of input while reading a tag ends the message normally rather
                    // than failing.
                    field = input.readVarInt(false);
                } catch (EOFException e) {
                    // no further tag could be read
                    break;
                }
                // A tag packs the field number and the wire type. For tag 16, which is (2 << 3) |
                // 0, 16 >>> 3 gives field 2 and 16 & 7 gives wire type 0.
                final int fieldNumber = field >>> 3;
                FieldDefinition f = GossipPingSchema.getField(fieldNumber);
                // Only the exact tag of a known field with its declared wire type takes this path.
                // Every other tag falls to the default branch.
                switch (field) { // <--- Note: this switch is the fast path for parsing fields
                    case 8 /* field number 1, wire type 0 (VARINT) */:
                        timestamp = ProtoParserTools.readInt64(input);
                        break;
                    case 16 /* field number 2, wire type 0 (VARINT) */:
                        correlationId = ProtoParserTools.readInt64(input);
                        break;
                    default:
                        // read the wire type from the bottom 3 bits of the final byte
                        final int wireType = field & 7;
                        // Field number 0 is not valid in protobuf, so any tag below 8 is rejected.
                        if (fieldNumber == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
                        }
                        // here we check if the wire type is valid
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are either kept as raw bytes, capped at 2097152 bytes
                        // each, or skipped. Either way the input moves past their value.
                        if (f == null) {
                            // if we are in strict mode, we throw an exception
                            if(strictMode) {
                                // Strict mode rejects an unknown field even when
                                // parseUnknownFields is set.
                                throw new UnknownFieldException(fieldNumber);
                            }
                            // here we parse the unknown fields
                            if (parseUnknownFields) {
                                // If we have not yet setup the unknown fields list, we do so
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                // we parse the unknown fields and add them to the list
                                unknownFields.add(new UnknownField(fieldNumber,ProtoConstants.get(wireType),ProtoParserTools.extractField(input,ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // here skip all data as we are not parsing unknown fields
                                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field number with an unexpected wire type fails instead of
                            // being skipped. For example, tag 10 is field 1 with wire type 2.
                            throw new IOException("Bad tag [" + field + "], field [" + fieldNumber + "] wireType [" + wireType + "]");
                        }
                }
            };
            // Sort the collected unknown fields before storing them in the object.
            if(unknownFields != null) {
                // Sorting stores the fields in UnknownField's own order instead of arrival order.
                Collections.sort(unknownFields);
                // Update initialSizeOfUnknownFieldsArray if higher
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // return the parsed object
            return new GossipPing(
                timestamp,
                correlationId,
                unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions are rethrown unchanged
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            // wrap and re-throw
            throw new ParseException(anyException);
        }
    }

    /**
      * Writes a "GossipPing" object to the protobuf output stream.
      * @param data The "GossipPing" object to write according to protobuf rules
      * @param out The writable output stream to write protobuf bytes to
      * @throws IOException If an I/O error occurs during writing
    */
    @Override
    public void write(
        @NonNull final GossipPing data, 
        @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, then the unknown fields.
        ProtoWriterTools.writeLong(out,GossipPingSchema.TIMESTAMP, data.timestamp(), true);
        ProtoWriterTools.writeLong(out,GossipPingSchema.CORRELATION_ID, data.correlationId(), true);
        // write unknown fields into stream so they are included in serialized data
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag from the field number and the wire type's ordinal, the
                // inverse of the parse-side >>> 3 and & 7. Field 5 with wire type 2 gives 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
      * Calculates the number of bytes taken by an encoded "GossipPing" in the input
      * @param input the input positioned at the encoded object
      * @return number of bytes consumed when parsing the object
    */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // measure it with brute force by parsing the object, then measure how many bytes we have read.
        final long start = input.position();
        // Parsing advances the input, so the caller's position ends after the message. The result
        // is the distance moved.
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
      * Calculated the number of bytes needed when encoding data type "GossipPing" to protobuf bytes
      * @param data the data to measure the number of bytes for
      * @return size of the protobuf bytes array if data would be encoded into protobuf bytes
    */
    @Override
    public int measureRecord(GossipPing data) {
        // The size comes from the record itself, without encoding it.
        return data.protobufSize();
    }

    /**
      * Equality test that parses the input and compares it with the given object. The input must hold a protobuf encoded record of type "GossipPing".
      *
      * @param item data of type GossipPing which is the "expected" model object as first parameter
      * @param input a buffer containing a protobuf serialised object of same type to compare. The second parameter is "actual" bits
      * @return true if the parsed object equals item, false other wise
    */
    @Override
    public boolean fastEquals(@NonNull final GossipPing item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This parses and consumes the whole input. It takes no shortcut over a full parse.
        return item.equals(this.parse(input));
    }

    /**
      * Return the default instance of the "GossipPing".
      * @return The default instance of the "GossipPing"
    */
    @Override
    public GossipPing getDefaultInstance() {
        return GossipPing.DEFAULT;
    }
}
