package com.evnovia.hapi.platform.message.codec;

import com.evnovia.hapi.platform.message.GossipEventWindow;
import com.evnovia.hapi.platform.message.GossipSyncData;
import com.evnovia.hapi.platform.message.schema.GossipSyncDataSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
  * Generated Protocol Buffers codec for the message "GossipSyncData" object defined in input proto file.
  */
public final class GossipSyncDataProtoCodec extends Codec<GossipSyncData> {
    /**
     * Capacity hint for the unknown-field list, shared by every parse through this class. It
     * starts at 1 and only grows, to the largest unknown-field count seen in one message.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
      * Parses an object of "GossipSyncData" type from the input ReadableSequentialData.
      * @param input The bytes representation of the protobuf message "GossipSyncData" to parse
      * @param strictMode Whether to do strict parsing, returning error on unknown field
      * @param parseUnknownFields Whether to parse unknown fields
      * @param maxDepth A guard against malicious data. We only parse to this depth.
      * @return The parsed object of type GossipSyncData 
    */
    @Override
    @NonNull
    public GossipSyncData parse(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep these defaults: a null window, an empty tips list and false.
            GossipEventWindow window = null;
            List<Bytes> tips = Collections.emptyList();
            boolean skipSendingEvents = false;
            List<UnknownField> unknownFields = null;
            // read fields until we reach the end of the input i.e. input.hasRemaining() returns false
            while(input.hasRemaining()) {
                final int field;
                try {
                    field = input.readVarInt(false);
                } catch (EOFException e) {
                    // no further tag could be read
                    break;
                }
                // For tag 18, which is (2 << 3) | 2, 18 >>> 3 gives field 2 and 18 & 7 gives wire
                // type 2.
                final int fieldNumber = field >>> 3;
                FieldDefinition f = GossipSyncDataSchema.getField(fieldNumber);
                // The exact tags are 10 = (1 << 3) | 2, 18 = (2 << 3) | 2 and 24 = (3 << 3) | 0.
                // Any other tag falls to the default branch.
                switch (field) { // <--- Note: this switch is the fast path for parsing fields
                    case 10 /* field number 1, wire type 2 (LENGTH_DELIMITED)*/:
                        final int windowLen = input.readVarInt(false);
                        // A window that is present but has zero length becomes DEFAULT, not null,
                        // so it stays distinct from an absent one.
                        if (windowLen == 0) {
                            window = GossipEventWindow.DEFAULT;
                        } else {
                            if (windowLen > 2097152) {
                                throw new ParseException("window size " + windowLen + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit fails before
                                // the limit is narrowed.
                                if (startPos + windowLen > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // restrict the input to the nested message while it is parsed
                                input.limit(startPos + windowLen);
                                // The narrowed limit makes the nested parser stop at the end of
                                // the window's bytes. It parses one level deeper.
                                window = GossipEventWindow.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parse must consume exactly windowLen bytes. Stopping
                                // short is an error rather than leaving bytes for the outer loop.
                                if (startPos + windowLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored even when the nested parse fails, so the
                                // caller's limit is never left shrunk.
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    case 18 /* field number 2, wire type 2 (LENGTH_DELIMITED)*/:
                        // Each occurrence of field 2 adds one entry, and each entry is capped at
                        // 2097152 bytes.
                        final Bytes tipsItem = ProtoParserTools.readBytes(input, 2097152L);
                        // The count is checked before adding, so at most 2097152 entries are kept.
                        // When this fails, the item's bytes have already been read.
                        if (tips.size() >= 2097152) {
                            throw new ParseException("tips size %d is greater than max 2097152".formatted(tips.size()));
                        }
                        // The result is assigned back because the starting list is
                        // Collections.emptyList, which cannot be added to.
                        tips = ProtoParserTools.addToList(tips, tipsItem);
                        break;
                    case 24 /* field number 3, wire type 0 (VARINT) */:
                        // A repeated field 3 overwrites the earlier value, so the last occurrence
                        // wins.
                        skipSendingEvents = ProtoParserTools.readBool(input);
                        break;
                    default:
                        // read the wire type from the bottom 3 bits of the final byte
                        final int wireType = field & 7;
                        if (fieldNumber == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNumber);
                        }
                        // here we check if the wire type is valid
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields are either kept as raw bytes, capped at 2097152 bytes
                        // each, or skipped. Strict mode rejects them first.
                        if (f == null) {
                            // if we are in strict mode, we throw an exception
                            if(strictMode) {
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
                            // A known field number with an unexpected wire type fails. For
                            // example, tag 26 is field 3 with wire type 2.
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
            return new GossipSyncData(
                window,
                tips,
                skipSendingEvents,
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
      * Writes a "GossipSyncData" object to the protobuf output stream.
      * @param data The "GossipSyncData" object to write according to protobuf rules
      * @param out The writable output stream to write protobuf bytes to
      * @throws IOException If an I/O error occurs during writing
    */
    @Override
    public void write(
        @NonNull final GossipSyncData data, 
        @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, then the unknown fields.
        ProtoWriterTools.writeMessage(out,GossipSyncDataSchema.WINDOW, data.window(),GossipEventWindow.PROTOBUF);
        ProtoWriterTools.writeBytesList(out,GossipSyncDataSchema.TIPS, data.tips());
        ProtoWriterTools.writeBoolean(out,GossipSyncDataSchema.SKIP_SENDING_EVENTS, data.skipSendingEvents(), true);
        // write unknown fields into stream so they are included in serialized data
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag from the field number and the wire type's ordinal. Field 5
                // with wire type 2 gives 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
      * Calculates the number of bytes taken by an encoded "GossipSyncData" in the input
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
      * Calculated the number of bytes needed when encoding data type "GossipSyncData" to protobuf bytes
      * @param data the data to measure the number of bytes for
      * @return size of the protobuf bytes array if data would be encoded into protobuf bytes
    */
    @Override
    public int measureRecord(GossipSyncData data) {
        // The size comes from the record itself, without encoding it.
        return data.protobufSize();
    }

    /**
      * Equality test that parses the input and compares it with the given object. The input must hold a protobuf encoded record of type "GossipSyncData".
      *
      * @param item data of type GossipSyncData which is the "expected" model object as first parameter
      * @param input a buffer containing a protobuf serialised object of same type to compare. The second parameter is "actual" bits
      * @return true if the parsed object equals item, false other wise
    */
    @Override
    public boolean fastEquals(@NonNull final GossipSyncData item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This parses and consumes the whole input. It takes no shortcut over a full parse.
        return item.equals(this.parse(input));
    }

    /**
      * Return the default instance of the "GossipSyncData".
      * @return The default instance of the "GossipSyncData"
    */
    @Override
    public GossipSyncData getDefaultInstance() {
        return GossipSyncData.DEFAULT;
    }
}
