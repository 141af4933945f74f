/*
 * Converts RecordStreamFile messages to and from protobuf wire format. parseImpl reads tags in a
 * loop and switches on the full tag to decode each field. Nested messages go to their own PROTOBUF
 * codecs inside a temporarily narrowed input limit, and every other tag goes to defaultCase, which
 * rejects, keeps or skips it. The two writeImpl variants emit the six fields in field-number
 * order, followed by any retained unknown fields, to a stream or to a byte array. The only shared
 * state is a static sizing hint for unknown-field lists, which parseImpl raises after any parse
 * that kept unknown fields.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.RecordStreamFile;
import com.evnovia.hapi.streams.RecordStreamItem;
import com.evnovia.hapi.streams.SidecarMetadata;
import com.evnovia.hapi.streams.schema.RecordStreamFileSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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
 * Stateless apart from the static sizing hint below, so one instance can serve every
 * RecordStreamFile encode and decode.
 */
public final class RecordStreamFileProtoCodec extends Codec<RecordStreamFile> {
    /**
     * Shared by every instance and every parse as the starting capacity for a new unknown-field
     * list; it only grows, to the largest unknown-field count any parse has kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Fields absent from the input keep their defaults: null messages, empty lists and a block
     * number of 0. Decoding stops when the input has no bytes left or runs out exactly at a tag
     * boundary.
     */
    @Override
    @NonNull
    protected final RecordStreamFile parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,final int maxDepth, int maxSize) throws ParseException {
        // Each nested parse receives maxDepth - 1, so every nesting level uses one unit of the
        // depth budget; with maxDepth 0 here, nested messages get -1, which this check rejects at
        // entry.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to null values to model protobuf defaults.
            com.evnovia.hapi.node.base.SemanticVersion temp_hapi_proto_version = null;
            com.evnovia.hapi.streams.HashObject temp_start_object_running_hash = null;
            List<com.evnovia.hapi.streams.RecordStreamItem> temp_record_stream_items = Collections.emptyList();
            com.evnovia.hapi.streams.HashObject temp_end_object_running_hash = null;
            long temp_block_number = 0L;
            List<com.evnovia.hapi.streams.SidecarMetadata> temp_sidecars = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch(EOFException e) {
                    // We also treat the situation where we ran out of bytes exactly when trying to read
                    // a new tag the same way too meaning that it's "time to stop". The difference
                    // with an EOFException thrown anytime after that is that we will be re-throwing
                    // that EOFException in order to communicate the fact some parsing code along
                    // the line tried to read bytes where they weren't available.
                    break;
                }
                // The field number sits above the 3 wire type bits of the tag
                final int field = tag >>> 3;

                // Null when the field number is not in the schema; only defaultCase uses it, to
                // tell unknown fields from known ones sent with an unexpected wire type.
                final FieldDefinition f = RecordStreamFileSchema.getField(field);
                // Matching on the whole tag means both field number and wire type must fit, e.g.
                // 10 is field 1 with wire type 2 (1<<3 | 2 = 10); a known field with any other
                // wire type falls to default.
                switch (tag) {
                    // In strict mode a second occurrence is an error; otherwise each later
                    // occurrence simply replaces the earlier value.
                    case 10: {
                        // Field: hapi_proto_version
                        if (strictMode && temp_hapi_proto_version != null)
                            throw new ParseException("A non-repeated hapi_proto_version encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.SemanticVersion value;
                        // A zero-length sub-message becomes the DEFAULT instance without calling
                        // the nested parser.
                        if (messageLength == 0) value = com.evnovia.hapi.node.base.SemanticVersion.DEFAULT;
                        else {
                            // The declared length is checked against maxSize before any bytes are
                            // read, so an oversized length prefix fails early.
                            if (messageLength > maxSize)
                                throw new ParseException("hapi_proto_version size " + messageLength + " is greater than max " + maxSize);
                            // The limit is narrowed to the sub-message's end so the nested parser
                            // cannot read past it, e.g. startPos 100 and length 20 give limit 120;
                            // if the old limit were 110, the underflow check throws before
                            // narrowing.
                            long oldLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.SemanticVersion.PROTOBUF.parse(
                                    input, //
                                    strictMode, // <-- Strict Mode
                                    parseUnknownFields, //
                                    maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes;
                                // stopping short leaves the input misaligned for the next tag, so
                                // that case throws.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally keeps the outer loop's view of
                                // the buffer intact even when the nested parse fails.
                                input.limit(oldLimit);
                            }
                        }

                        temp_hapi_proto_version = value;

                        break;
                    }

                    // Same decoding pattern as field 1, for field 2 with tag 18 (2<<3 | 2).
                    case 18: {
                        // Field: start_object_running_hash
                        if (strictMode && temp_start_object_running_hash != null)
                            throw new ParseException("A non-repeated start_object_running_hash encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.streams.HashObject value;
                        if (messageLength == 0) value = com.evnovia.hapi.streams.HashObject.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException("start_object_running_hash size " + messageLength + " is greater than max " + maxSize);
                            long oldLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.streams.HashObject.PROTOBUF.parse(
                                    input, //
                                    strictMode, // <-- Strict Mode
                                    parseUnknownFields, //
                                    maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        temp_start_object_running_hash = value;

                        break;
                    }

                    // Repeated field with tag 26 (3<<3 | 2): there is no duplicate check, and
                    // every occurrence appends one item in input order.
                    case 26: {
                        // Field: record_stream_items
                        final int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.streams.RecordStreamItem value;
                        if (messageLength == 0) value = com.evnovia.hapi.streams.RecordStreamItem.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException("record_stream_items size " + messageLength + " is greater than max " + maxSize);
                            long oldLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.streams.RecordStreamItem.PROTOBUF.parse(
                                    input, //
                                    strictMode, // <-- Strict Mode
                                    parseUnknownFields, //
                                    maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        // The element count is checked before adding, so the list holds at most
                        // maxSize items; with maxSize 3, the fourth item throws.
                        if (temp_record_stream_items.size() >= maxSize) {
                            throw new ParseException("record_stream_items size %d is greater than max maxSize".formatted(temp_record_stream_items.size()));
                        }
                        temp_record_stream_items = ProtoParserTools.addToList(temp_record_stream_items, value);

                        break;
                    }

                    // Same decoding pattern as field 1, for field 4 with tag 34 (4<<3 | 2).
                    case 34: {
                        // Field: end_object_running_hash
                        if (strictMode && temp_end_object_running_hash != null)
                            throw new ParseException("A non-repeated end_object_running_hash encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.streams.HashObject value;
                        if (messageLength == 0) value = com.evnovia.hapi.streams.HashObject.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException("end_object_running_hash size " + messageLength + " is greater than max " + maxSize);
                            long oldLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.streams.HashObject.PROTOBUF.parse(
                                    input, //
                                    strictMode, // <-- Strict Mode
                                    parseUnknownFields, //
                                    maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        temp_end_object_running_hash = value;

                        break;
                    }

                    // Field 5 with wire type 0 (varint), so 5<<3 | 0 = 40; there is no duplicate
                    // check, and the last occurrence wins even in strict mode.
                    case 40: {
                        // Field: block_number
                        final long value = ProtoParserTools.readInt64(input);

                        temp_block_number = value;

                        break;
                    }

                    // Repeated field 6 with tag 50 (6<<3 | 2), decoded and capped like field 3.
                    case 50: {
                        // Field: sidecars
                        final int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.streams.SidecarMetadata value;
                        if (messageLength == 0) value = com.evnovia.hapi.streams.SidecarMetadata.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException("sidecars size " + messageLength + " is greater than max " + maxSize);
                            long oldLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.streams.SidecarMetadata.PROTOBUF.parse(
                                    input, //
                                    strictMode, // <-- Strict Mode
                                    parseUnknownFields, //
                                    maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        if (temp_sidecars.size() >= maxSize) {
                            throw new ParseException("sidecars size %d is greater than max maxSize".formatted(temp_sidecars.size()));
                        }
                        temp_sidecars = ProtoParserTools.addToList(temp_sidecars, value);

                        break;
                    }

                    default: {
                        // The returned list may be newly created, so it is assigned back on every
                        // call.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }

            // Make all repeated fields read-only
            if (temp_record_stream_items instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // Only lists of this type are frozen; a field never seen keeps the
            // Collections.emptyList value it started with.
            if (temp_sidecars instanceof UnmodifiableArrayList ual) ual.makeReadOnly();

            // Sort the $unknownFields (they could come in any order)
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // Recording the largest count lets later parses preallocate enough room for their
                // unknown fields.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new RecordStreamFile(
                temp_hapi_proto_version,
                temp_start_object_running_hash,
                temp_record_stream_items,
                temp_end_object_running_hash,
                temp_block_number,
                temp_sidecars,
                $unknownFields);
        } catch(Exception anyException) {
            // ParseExceptions pass through unchanged; any other failure, such as the buffer
            // exceptions from the length checks or the IOExceptions from defaultCase, is wrapped
            // in one.
            if(anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the possibly new unknown-field list
     * and consumes the field's bytes unless it throws.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The wire type is held in the low 3 bits of the tag
        final int wireType = tag & 7;
        // Field number 0 is never valid, so tags 0 to 7 are rejected.
        if (field == 0) {
            throw new IOException ("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException ("Cannot understand wire_type of " + wireType);
        }
        
        // Unknown field number: strict mode rejects it, parseUnknownFields keeps it, and otherwise
        // its bytes are skipped so the next tag lines up.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The list is created lazily with the shared capacity hint, and the field's raw
                // bytes are stored so they can be written back later.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached for a known field number with an unexpected wire type, e.g. tag 8 (field 1,
            // wire type 0), which the switch does not match.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        
        return $unknownFields;
    }

    
    /**
     * Writes the six known fields in field-number order through ProtoWriterTools, each helper
     * receiving the field's schema definition and value.
     */
    @Override
    protected final void writeImpl(@NonNull final RecordStreamFile data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, RecordStreamFileSchema.HAPI_PROTO_VERSION, data.hapiProtoVersion(), com.evnovia.hapi.node.base.SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeMessage(out, RecordStreamFileSchema.START_OBJECT_RUNNING_HASH, data.startObjectRunningHash(), com.evnovia.hapi.streams.HashObject.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, RecordStreamFileSchema.RECORD_STREAM_ITEMS, data.recordStreamItems(), com.evnovia.hapi.streams.RecordStreamItem.PROTOBUF);
        ProtoWriterTools.writeMessage(out, RecordStreamFileSchema.END_OBJECT_RUNNING_HASH, data.endObjectRunningHash(), com.evnovia.hapi.streams.HashObject.PROTOBUF);
        ProtoWriterTools.writeLong(out, RecordStreamFileSchema.BLOCK_NUMBER, data.blockNumber(), true);
        ProtoWriterTools.writeMessageList(out, RecordStreamFileSchema.SIDECARS, data.sidecars(), com.evnovia.hapi.streams.SidecarMetadata.PROTOBUF);
        // Unknown fields follow the known ones, in the sorted order the parser left them.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and wire-type ordinal, e.g. field 9
                // with ordinal 2 gives 9<<3 | 2 = 74, followed by the raw bytes kept at parse
                // time.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    
    /**
     * Same field order as the stream version, but each helper returns the number of bytes it
     * wrote, and offset advances by that amount.
     */
    @Override
    protected final int writeImpl(@NonNull final RecordStreamFile data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, RecordStreamFileSchema.HAPI_PROTO_VERSION, data.hapiProtoVersion(), com.evnovia.hapi.node.base.SemanticVersion.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, RecordStreamFileSchema.START_OBJECT_RUNNING_HASH, data.startObjectRunningHash(), com.evnovia.hapi.streams.HashObject.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, RecordStreamFileSchema.RECORD_STREAM_ITEMS, data.recordStreamItems(), com.evnovia.hapi.streams.RecordStreamItem.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, RecordStreamFileSchema.END_OBJECT_RUNNING_HASH, data.endObjectRunningHash(), com.evnovia.hapi.streams.HashObject.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, RecordStreamFileSchema.BLOCK_NUMBER, data.blockNumber(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, RecordStreamFileSchema.SIDECARS, data.sidecars(), com.evnovia.hapi.streams.SidecarMetadata.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the total bytes written, not the end offset, e.g. startOffset 10 and final
        // offset 52 give 42.
        return offset - startOffset;
    }
    
    @Override
    public int measureRecord(RecordStreamFile data) {
        // Delegates sizing to the message's own protobufSize rather than encoding it.
        return data.protobufSize();
    }
    
    @Override
    public RecordStreamFile getDefaultInstance() { return RecordStreamFile.DEFAULT; }
}
