/*
 * Converts GossipEvent records to and from protobuf wire bytes. parse loops over tags, decoding an
 * EventCore message, a signature, a repeated list of transaction byte blobs and a repeated list of
 * EventDescriptor parents, then constructs the record when the input runs out. write emits the
 * four fields in field-number order. Nested messages are decoded by their own PROTOBUF codecs
 * inside a temporarily narrowed read limit, with the depth budget lowered by one. measure and
 * fastEquals each run a full parse.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.hapi.platform.event.GossipEvent;
import com.evnovia.hapi.platform.event.schema.GossipEventSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

public final class GossipEventProtoCodec implements Codec<GossipEvent> {

    @NonNull
    @Override
    public GossipEvent parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
                throws ParseException {
        // Nested EventCore and EventDescriptor parses get maxDepth - 1, so a budget of 0 still
        // accepts this message but passes -1 to any non-empty nested message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            
            // new object will be constructed from fields
            EventCore eventCore = null;
            // A message with no field 1 leaves eventCore null, while a missing signature,
            // transaction list or parent list leaves an empty value or an empty list.
            Bytes signature = Bytes.EMPTY;
            List<Bytes> transactions = Collections.emptyList();
            List<EventDescriptor> parents = Collections.emptyList();
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An end of stream while reading a tag ends the loop, treating the bytes read
                    // so far as the whole message.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex){
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = GossipEventSchema.getField(field);
                // Cases match the full tag, field number times eight plus wire type, so 10, 18, 34
                // and 42 are fields 1, 2, 4 and 5 in length-delimited form; any other wire type
                // for those fields goes to default.
                switch (tag) {
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        EventCore value;
                        // A zero length gives EventCore.DEFAULT directly, skipping the nested
                        // parser and its depth check.
                        if (messageLength == 0) {
                            value = EventCore.DEFAULT;
                        } else {
                            if (messageLength > /* MAX_SIZE */ 2_097_152) {
                                throw new ParseException("event_core size " + messageLength + " is greater than max " + /* MAX_SIZE */ 2_097_152);
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                // Checked before narrowing, so a length pointing past the
                                // enclosing limit fails instead of widening what the nested parser
                                // may read.
                                if (startPosition + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser sees only its own bytes; e.g. starting at 40
                                // with length 30 the limit becomes 70, and afterwards the position
                                // must be exactly 70 or the message is rejected.
                                input.limit(startPosition + messageLength);
                                value = EventCore.PROTOBUF.parse(
                                    input,
                                    strictMode, maxDepth - 1);
                                if (startPosition + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on both success and failure, so the outer loop continues
                                // under the enclosing limit.
                                input.limit(oldLimit);
                            }
                        }
                        // A repeated field 1 replaces the earlier core, so the last one read wins.
                        eventCore = value;
                    }
                    case 18 -> signature = ProtoParserTools.readBytes(input,  /* MAX_SIZE */ 2_097_152);
                    case 34 -> {
                        final Bytes value = ProtoParserTools.readBytes(input,  /* MAX_SIZE */ 2_097_152);
                        // The count is checked before adding, so the list holds at most MAX_SIZE
                        // entries; the entry that would exceed it fails the parse after its bytes
                        // have already been read.
                        if (transactions.size() >= /* MAX_SIZE */ 2_097_152) {
                            throw new ParseException("transactions size %d is greater than max %d".formatted(transactions.size(), /* MAX_SIZE */ 2_097_152));
                        }
                        transactions = ProtoParserTools.addToList(transactions, value);
                    }
                    case 42 -> {
                        final int messageLength = input.readVarInt(false);
                        EventDescriptor value;
                        // An empty parent entry still becomes a list element, as
                        // EventDescriptor.DEFAULT.
                        if (messageLength == 0) {
                            value = EventDescriptor.DEFAULT;
                        } else {
                            if (messageLength > /* MAX_SIZE */ 2_097_152) {
                                throw new ParseException("parents size " + messageLength + " is greater than max " + /* MAX_SIZE */ 2_097_152);
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + messageLength);
                                value = EventDescriptor.PROTOBUF.parse(
                                    input,
                                    strictMode, maxDepth - 1);
                                if (startPosition + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Applies the same cap as for transactions, here to the parents list.
                        if (parents.size() >= /* MAX_SIZE */ 2_097_152) {
                            throw new ParseException("parents size %d is greater than max %d".formatted(parents.size(), /* MAX_SIZE */ 2_097_152));
                        }
                        parents = ProtoParserTools.addToList(parents, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Field numbers the schema lacks fail in strict mode and are otherwise
                        // skipped by wire type; a known field number arriving here had an
                        // unexpected wire type and is rejected.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                final ProtoConstants wireTypeObj = ProtoConstants.get(wireType);
                                ProtoParserTools.skipField(input, wireTypeObj,  /* MAX_SIZE */ 2_097_152);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // build the result object
            return new GossipEvent(eventCore, signature, transactions, parents);
        } catch (Exception anyException) {
            // Underflow, overflow and I/O errors from the loop are wrapped, and existing
            // ParseExceptions are rethrown unchanged, so callers see only ParseException.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    @Override
    public void write(@NonNull final GossipEvent data, @NonNull final WritableSequentialData out)
            throws IOException {
            // Fields go out in field-number order; parse matches each tag on its own and does not
            // depend on order.
            ProtoWriterTools.writeMessage(out, GossipEventSchema.EVENT_CORE, data.eventCore(), EventCore.PROTOBUF);
            ProtoWriterTools.writeBytes(out, GossipEventSchema.SIGNATURE, data.signature(),  /* OMIT_DEFAULT */ true);
            ProtoWriterTools.writeBytesList(out, GossipEventSchema.TRANSACTIONS, data.transactions());
            ProtoWriterTools.writeMessageList(out, GossipEventSchema.PARENTS, data.parents(), EventDescriptor.PROTOBUF);
    }

    /**
     * Counts the bytes one full parse consumes from the current position, leaving the input after
     * the message.
     */
    public int measure(@NonNull final ReadableSequentialData input)
            throws ParseException {
        long startPos = input.position();
        parse(input);
        long endPos = input.position();
        return (int)(endPos - startPos);
    }

    @Override
    public int measureRecord(GossipEvent data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull GossipEvent item, @NonNull ReadableSequentialData input)
            throws ParseException {
            // Equality is judged by fully decoding the input and comparing the result with equals.
            return item.equals(parse(input));
    }

    @Override
    public GossipEvent getDefaultInstance() { return GossipEvent.DEFAULT; }
}
