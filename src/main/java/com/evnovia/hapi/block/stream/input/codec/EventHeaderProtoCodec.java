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

/**
 * ProtoCodec for the EventHeader class.
 */
public final class EventHeaderProtoCodec extends Codec<EventHeader> {
    /**
     * Shared by every parse with this codec. It only grows, to the largest unknown-field count
     * seen, so later lists start large enough.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    public EventHeaderProtoCodec() { }

    /**
     * Parses an instance of EventHeader from the specified
     * input stream.
     *
     * @param input The input stream
     * @param strictMode When true, unknown fields are not allowed.
     * @param parseUnknownFields When true, unknown fields are parsed into
     *                           "UnknownFields".
     * @param maxDepth The maximum depth allowed for the input protobuf.
     * @param maxSize The maximum size in bytes that can be read.
     * @return An instance of `EventHeader`
     * @throws ParseException if parsing fails.
     */
    @NonNull
    @Override
    protected final EventHeader parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the nesting
        // is too deep.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            EventCore temp_event_core = null;
            List<ParentEventReference> temp_parents = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                	// if we came to the end of the input and not found what we are looking for, then just end.
                    break;
                }

                // the field number sits above the 3 wire type bits of the tag
                final int field = tag >>> 3;
                final FieldDefinition f = EventHeaderSchema.getField(field);

                switch (tag) {
                    // Tag 10 is (1 << 3) | 2: field 1, length-delimited.
                    case 10: {
                        // We must read field event_core
                        if (strictMode && temp_event_core != null) {
                            throw new ParseException("A non-repeated event_core encountered more than once");
                        }
                        final EventCore value;
                        final int size = input.readVarInt(false);
                        // A zero length gives the DEFAULT instance without calling the nested
                        // parser.
                        if (size == 0) {
                            value = EventCore.DEFAULT;
                        } else {
                            if (size > maxSize) throw new ParseException("event_core size " + size + " is greater " +
                            		"than max " + maxSize);
                            // To ensure we don't parse beyond the nested object
                            // we apply stream limits and then reset when we're done.
                            final long oldLimit = input.limit();
                            // This limit is absolute, not relative. For example, position 20 with
                            // size 15 gives a limit of 35.
                            final long nestedAbsoluteLimit = input.position() + size;
                            try {
                                // The declared length runs past the current limit, which may
                                // itself be an enclosing message's limit.
                                if (nestedAbsoluteLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(nestedAbsoluteLimit);
                                value = EventCore.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                // The nested parser must stop exactly at the limit, or the length
                                // prefix and content disagree.
                                if (nestedAbsoluteLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Ensure that the input stream limit is reset before propagating any exceptions.
                                input.limit(oldLimit);
                            }
                        }

                        temp_event_core = value;
                        break;
                    }
                    // Tag 18 is (2 << 3) | 2: field 2, length-delimited, one entry per occurrence.
                    case 18: {
                        // Read a single field value of parents
                        final ParentEventReference value;
                        final int size = input.readVarInt(false);
                        if (size == 0) {
                            value = ParentEventReference.DEFAULT;
                        } else {
                            if (size > maxSize) throw new ParseException("parents size " + size + " is greater " +
                            		"than max " + maxSize);
                            // To ensure we don't parse beyond the nested object
                            // we apply stream limits and then reset when we're done.
                            final long oldLimit = input.limit();
                            final long nestedAbsoluteLimit = input.position() + size;
                            try {
                                if (nestedAbsoluteLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(nestedAbsoluteLimit);
                                value = ParentEventReference.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if (nestedAbsoluteLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Ensure that the input stream limit is reset before propagating any exceptions.
                                input.limit(oldLimit);
                            }
                        }

                        // Add the parsed item to the repeating field parents
                        if (temp_parents.size() >= maxSize) throw new ParseException(
                        		"parents size %d is greater than max maxSize"
                        		.formatted(temp_parents.size()));
                        // The returned list is kept because temp_parents starts as the immutable
                        // empty list.
                        temp_parents = ProtoParserTools.addToList(
                        		temp_parents, value);
                        break;
                    }
                    default: $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }

            // The list is made read-only only after the loop, because entries are added during
            // parsing.
            if (temp_parents instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max(
                        $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new EventHeader (
                    temp_event_core,
                        temp_parents, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is. Anything else is wrapped, so callers only see
            // ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new  ParseException(anyException);
        }
    }

    // Default Case
    private java.util.List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)  throws ParseException, IOException {
        // The low 3 bits of the tag are the wire type.
        final int wireType = tag & 7;

        // Protobuf has no field 0.
        if (field == 0) throw new IOException(
                "Bad protobuf encoding. We read a field value of " + field);

        // Wire types above 5 are not defined by protobuf.
        if (wireType > 5) throw new IOException(
                "Cannot understand wire_type of " + wireType);

        // A non-null f here means a known field came with an unexpected wire type, which is
        // rejected below.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
            	if ($unknownFields == null) {
            		// The list is created lazily, so a message without unknown fields keeps null.
            		$unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
            	}

                $unknownFields.add(new UnknownField(field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value must be consumed so the next read lands on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return $unknownFields;
    }
    /**
     * Writes the `EventHeader` model object to the
     * WritableSequentialData output stream.
     *
     * @param data The `EventHeader` model object to write.
     * @param out The WritableSequentialData output stream to write
     *            to.
     */
    @Override
    protected final void writeImpl(
            @NonNull final EventHeader data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, and unknown fields come after them.
        ProtoWriterTools.writeMessage(
                out, EventHeaderSchema.EVENT_CORE, data.eventCore(), EventCore.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, EventHeaderSchema.PARENTS, data.parents(), ParentEventReference.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
        	data.getUnknownFields().forEach(uf -> {
        		// The ordinal of the wire type must equal its protobuf number for this tag to
        		// match the one parsed.
        		final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
        	});
        }
    }

    /**
     * Writes the `EventHeader` model object to the
     * specified byte array (as a PBJ byte buffer) starting at the given
     * offset.
     *
     * @param data The `EventHeader` model object to write.
     * @param output The byte array to write into.
     * @param startOffset The offset in the byte array to start writing.
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(
            @NonNull final EventHeader data,
            @NonNull final byte[] output,
            int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, EventHeaderSchema.EVENT_CORE, data.eventCore(),
                    EventCore.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, EventHeaderSchema.PARENTS, data.parents(),
                    ParentEventReference.PROTOBUF);
        for (var uf : data.getUnknownFields()) {
        	final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        	offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
        	offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Return the exact number of bytes required to write the given value.
     *
     * @param data The model object to measure.
     * @return The exact size needed to write the object.
     */
    @Override
    public int measureRecord(final EventHeader data) {
        return data.protobufSize();
    }

    /**
     * Gets the default instance of `EventHeader`.
     */
    @Override
    public EventHeader getDefaultInstance() {
        return EventHeader.DEFAULT;
    }
}
