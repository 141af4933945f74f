package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.hapi.platform.event.GossipEvent;
import com.evnovia.hapi.platform.event.schema.GossipEventSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Protobuf codec for the GossipEvent object.
 */
public final class GossipEventProtoCodec extends Codec<GossipEvent> {

    /**
     * Shared by every parse of this type and only ever grows, to the largest unknown-field count
     * seen. New unknown-field lists start at that capacity.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a GossipEvent object from the input.
     *
     * @param input Input to read the PBJ object from
     * @param strictMode When true, the parser will be strict and fail if the input contains an unknown field
     *                   or a non-repeated message field more than once.
     * @param parseUnknownFields When true, the parser will save the unknown fields in the model,
     *                           otherwise they are skipped.
     * @param maxDepth Specifies how deep the input process should traverse into the inner objects.
     * @param maxSize Maximum size allowed for a single field value or list.
     * @return A parsed GossipEvent object.
     * @throws ParseException If an unknown field or illegal value is encountered.
     */
    @NonNull
    @Override
    protected final GossipEvent parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Nested messages are parsed with maxDepth - 1. A negative value means the nesting is too
        // deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // eventCore stays null when absent, while the lists start as immutable empty lists.
            EventCore eventCore = null;
            Bytes signature = Bytes.EMPTY;
            List<Bytes> transactions = Collections.emptyList();
            List<EventDescriptor> parents = Collections.emptyList();
            @Nullable List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                // Read the next field tag
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We hit the end of the input stream
                    break;
                }
                // the field number
                final int field = tag >>> 3;
                // Find field info, null if unknown field
                final FieldDefinition f = GossipEventSchema.getField(field);
                // The switch is on the whole tag, so a wrong wire type goes to the default case.
                // 10, 18, 34 and 42 are fields 1, 2, 4 and 5, all length-delimited (wire type 2).
                switch (tag) {
                    // event_core
                    case 10 -> {
                    // When not strict, a repeated event_core replaces the earlier one rather than
                    // merging with it.
                    if (strictMode && eventCore != null) {
                        throw new ParseException("A non-repeated event_core encountered more than once");
                    }
                    final int messageLength = input.readVarInt(false);
                    // A zero-length message yields the default instance without reading anything.
                    if (messageLength == 0) {
                        eventCore = EventCore.DEFAULT;
                    } else if (messageLength > maxSize) {
                        throw new ParseException("event_core size " + messageLength + " is greater than max " + maxSize);
                    } else {
                        // The limit is narrowed to the message so the nested parse cannot read
                        // past it. The finally block restores it even when the parse throws.
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            // A declared length longer than the remaining input fails here, before
                            // the limit is moved.
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            eventCore = EventCore.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // The nested parse must consume exactly messageLength bytes. Stopping
                            // short is rejected.
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }
                }
                    // signature
                    case 18 -> signature = ProtoParserTools.readBytes(input, maxSize);
                    // transactions
                    case 34 -> {
                        // Each element is read before the count is checked. maxSize bounds both
                        // each element's byte length and the number of elements.
                        final Bytes message = ProtoParserTools.readBytes(input, maxSize);
                        // Rejects the element that would make the count exceed maxSize, so at most
                        // maxSize elements are kept.
                        if (transactions.size() >= maxSize) {
                            throw new ParseException(
                                    "transactions size %d is greater than max maxSize".formatted(transactions.size()));
                        }
                        // The returned list must replace the old one, since it starts as an
                        // immutable empty list.
                        transactions = ProtoParserTools.addToList(transactions, message);
                    }
                    // parents
                    case 42 -> {
                    // Same bounded nested parse as event_core, but every occurrence is appended
                    // rather than rejected in strict mode.
                    final int messageLength = input.readVarInt(false);
                    EventDescriptor message = null;
                    if (messageLength == 0) {
                        message = EventDescriptor.DEFAULT;
                    } else if (messageLength > maxSize) {
                        throw new ParseException("parents size " + messageLength + " is greater than max " + maxSize);
                    } else {
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            message = EventDescriptor.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }
                    // Checked after the element is parsed, so parents are capped at maxSize
                    // elements.
                    if (parents.size() >= maxSize) {
                        throw new ParseException(
                                "parents size %d is greater than max maxSize".formatted(parents.size()));
                    }
                    parents = ProtoParserTools.addToList(parents, message);
                }
                    default -> {
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // make the repeated fields read-only
            if (transactions instanceof UnmodifiableArrayList<Bytes> unmodifiableTransactions) {
                unmodifiableTransactions.makeReadOnly();
            }
            if (parents instanceof UnmodifiableArrayList<EventDescriptor> unmodifiableParents) {
                unmodifiableParents.makeReadOnly();
            }
            // Sorting keeps unknown fields in field-number order however they arrived.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new GossipEvent(eventCore, signature, transactions, parents, unknownFields);
        } catch (Exception anyException) {
            // Invalid data in stream
            if (anyException instanceof ParseException parseException) {
                // A ParseException passes through unchanged and anything else is wrapped, so
                // callers only see ParseException.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the list to keep using: the one passed in, or a new one when the first unknown field
     * is stored. The caller must assign the result.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, final List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types above 5 are undefined.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // Unknown field: fail in strict mode, otherwise store it as bytes when parseUnknownFields
            // is set, or skip it.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    final List<UnknownField> uf =
                            (unknownFields == null) ? new ArrayList<>(initialSizeOfUnknownFieldsArray) : unknownFields;
                    uf.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                    return uf;
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // A known field number with a wire type other than the one its case accepts.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the contents of the supplied object to the WritableSequentialData output stream in protobuf
     * encoded format.
     *
     * @param data The object to write. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     */
    @Override
    protected final void writeImpl(@NonNull GossipEvent data, @NonNull WritableSequentialData out)
            throws IOException {
        // write all fields
        ProtoWriterTools.writeMessage(out, GossipEventSchema.EVENT_CORE, data.eventCore(), EventCore.PROTOBUF);
        ProtoWriterTools.writeBytes(out, GossipEventSchema.SIGNATURE, data.signature(), true);
        ProtoWriterTools.writeBytesList(out, GossipEventSchema.TRANSACTIONS, data.transactions());
        ProtoWriterTools.writeMessageList(out, GossipEventSchema.PARENTS, data.parents(), EventDescriptor.PROTOBUF);
        // write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // write the tag
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // write the field data
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull GossipEvent data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        // write all fields
        offset += ProtoArrayWriterTools.writeMessage(output, offset, GossipEventSchema.EVENT_CORE, data.eventCore(), EventCore.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, GossipEventSchema.SIGNATURE, data.signature(), true);
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, GossipEventSchema.TRANSACTIONS, data.transactions());
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, GossipEventSchema.PARENTS, data.parents(), EventDescriptor.PROTOBUF);
        // write any unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            // write the tag
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // write the field data
            offset += uf.bytes().writeTo(output, offset);
        }
        // Bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Return the number of bytes required to write this record to protobuf encoding.
     *
     * @param data The object to measure. Cannot be null.
     */
    @Override
    public int measureRecord(GossipEvent data) {
        return data.protobufSize();
    }

    /**
     * Gets a default instance, only safe to use as a fall back value when an instance is unknown.
     *
     * @return A default instance of this type of object
     */
    @Override
    public GossipEvent getDefaultInstance() {
        return GossipEvent.DEFAULT;
    }
}
