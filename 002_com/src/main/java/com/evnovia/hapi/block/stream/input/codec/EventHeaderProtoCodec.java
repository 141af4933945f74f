/*
 * Reads and writes EventHeader in protobuf binary form. parse reads tags until the input runs out
 * and handles field 1 (event core) and the repeated field 2 (parents) as length-delimited nested
 * messages. Each nested message is parsed inside a temporarily narrowed read limit. Every other
 * tag goes to defaultCase, which throws, keeps the raw bytes or skips them. The write methods emit
 * the known fields through the schema definitions and then replay any kept unknown fields
 * verbatim. The static capacity hint is shared by every parse in the process and only grows.
 */
package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.ParentEventReference;
import com.evnovia.hapi.block.stream.input.schema.EventHeaderSchema;
import com.evnovia.hapi.platform.event.EventCore;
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

public final class EventHeaderProtoCodec implements Codec<EventHeader> {
    /**
     * This is the initial capacity for unknown-field lists. It is raised to the largest count seen
     * in any parse so far and is never lowered.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;


    @Override
    public @NonNull EventHeader parse(@NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            
            EventCore temp_event_core = null;
            List<ParentEventReference> temp_parents = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                
                // the lower 3 bits of the tag hold the wire type, the rest the field number
                final int field = tag >>> 3;
                final FieldDefinition f = EventHeaderSchema.getField(field);
                
                // The switch matches the whole tag, so the field number and the wire type must
                // both agree. 10 is (1 << 3) | 2 and 18 is (2 << 3) | 2. Field 1 sent with any
                // other wire type falls to defaultCase and fails there as a bad tag.
                switch (tag) {
                    case 10 -> {
                        // field 1: event_core
                        final EventCore value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length means an empty nested message, so the default instance is
                        // used without calling the nested parser.
                        if (messageLength == 0) {
                            value = EventCore.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("event_core size "+messageLength+" is greater than max "+maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length may not run past the current limit, which
                                // may itself be an enclosing message's narrowed limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                        
                                // For example, with startPos 5, length 3 and limitBefore 20, the
                                // limit becomes 8. The nested parser stops at 8 and must have
                                // consumed exactly 3 bytes, or the check below throws.
                                input.limit(startPos + messageLength);
                                value = (EventCore)EventCore.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse fails, so
                                // the input is never left narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        // If field 1 occurs more than once, the last occurrence wins.
                        temp_event_core = value;
                    }
                    case 18 -> {
                        // field 2: parents
                        final ParentEventReference value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ParentEventReference.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("parents size "+messageLength+" is greater than max "+maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                        
                                input.limit(startPos + messageLength);
                                value = (ParentEventReference)ParentEventReference.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The parents count is checked before adding, so once the list holds
                        // maxSize entries the next one is rejected.
                        if (temp_parents.size() >= maxSize) throw new ParseException("parents size %d is greater than max maxSize".formatted(temp_parents.size()));
                        // The returned list is kept because addToList returns the list to use from
                        // now on.
                        temp_parents = ProtoParserTools.addToList(temp_parents,value);
                    }
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // An UnmodifiableArrayList is built up mutably during parsing and is frozen only after
            // the loop ends.
            if (temp_parents instanceof UnmodifiableArrayList ual) { ual.makeReadOnly(); }
            
            if (unknownFields != null) {
                // Unknown fields are sorted by their natural order before being stored in the
                // header.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new EventHeader(temp_event_core,temp_parents,unknownFields);
        } catch (
        final Exception anyException) {
            // A ParseException passes through unchanged, while any other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits hold the wire type. For example, tag 26 gives field 3 and wire type
        // 2.
        final int wireType = tag & 7;
        if (field == 0) {
            // field number 0 is not a valid protobuf field
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // f is null only for field numbers the schema does not define. A known field arriving here
        // came with an unexpected wire type.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created only when the first kept unknown field appears, so
                    // headers without unknown fields keep null.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField captures the field's raw bytes for later rewriting, whereas
                // skipField only advances past them.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // The list is returned because it may have been created here, and the caller stores
            // the result.
            return unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }


    @Override
    public void write(@NonNull final EventHeader data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, 1 then 2, followed by any unknown fields in
        // their stored order.
        ProtoWriterTools.writeMessage(out, EventHeaderSchema.EVENT_CORE, data.eventCore(), EventCore.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, EventHeaderSchema.PARENTS, data.parents(), ParentEventReference.PROTOBUF);
        // write unknown fields if there are any
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, matching
                // the ProtoConstants.get(wireType) lookup used when parsing. For example, field 5
                // with wire type 0 gives tag 40.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }


    @Override
    public int write(@NonNull final EventHeader data, @NonNull final byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, so the offset advances by that amount
        // and the total is returned at the end.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, EventHeaderSchema.EVENT_CORE, data.eventCore(), EventCore.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, EventHeaderSchema.PARENTS, data.parents(), ParentEventReference.PROTOBUF);
        // write unknown fields if there are any
        for(UnknownField uf:data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }


    /**
     * The message is measured by parsing all of it. The result is discarded, and the input
     * position is left at the end of the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }


    @Override
    public int measureRecord(final EventHeader data) {
        // This uses the record's own cached encoded size instead of re-encoding it.
        return data.protobufSize();
    }


    @Override
    public boolean fastEquals(@NonNull final EventHeader item, @NonNull final ReadableSequentialData input) throws ParseException {
        // The input is decoded in full and compared using EventHeader.equals, which consumes the
        // input.
        return item.equals(parse(input));
    }


    @Override
    public EventHeader getDefaultInstance() { return EventHeader.DEFAULT; }
}
