/*
 * Reads and writes NodeMetadata in protobuf wire format, where field 1 holds a roster entry and
 * field 2 a node. Each is a length-prefixed nested message that its own codec parses inside a
 * narrowed input limit. parse loops over tags until the input ends and keeps the last value of
 * each field. It routes every other tag to defaultCase, which rejects it, skips it or records it
 * as an unknown field. The write methods emit the roster entry, then the node, then unknown
 * fields, while measure, measureRecord and fastEquals build on parse or on the record's size.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.node.internal.network.NodeMetadata;
import com.evnovia.node.internal.network.schema.NodeMetadataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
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
 * Protobuf codec for the {@link NodeMetadata} data record.
 */
public final class NodeMetadataProtoCodec implements Codec<NodeMetadata> {
    /**
     * This is a static starting capacity for unknown-field lists, shared by every parse here. It
     * only grows, to the largest count of unknown fields seen in one message.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NodeMetadata parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            @SuppressWarnings("unused") final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so recursion ends here once the depth budget is
        // spent.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field missing from the input stays null, while a field present with an empty body
            // becomes the child's DEFAULT.
            RosterEntry rosterEntry = null;
            Node node = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Read the tag. This throws EOFException if we are at the end of the stream
                    //noinspection UnusedAssignment
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // The field number is the tag without its low three bits; for example, tag 18 is 2
                // << 3 | 2, giving field 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = NodeMetadataSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2. A repeated roster_entry replaces the
                    // earlier one rather than merging with it.
                    case 10: {
                        // populate roster_entry
                        final RosterEntry value;
                        final int messageLength = input.readVarInt(false);
                        // Zero length means every nested field is at its default, so the shared
                        // DEFAULT is used and no bytes are read.
                        if (messageLength == 0) {
                            value = RosterEntry.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("roster_entry size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit means the body is cut
                                // off. The exception is turned into a ParseException below.
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the child parser stop at the end of
                                // this body instead of reading the node field that may follow.
                                input.limit(startPos + messageLength);
                                value = RosterEntry.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1
                                        , maxSize);
                                // The child must end exactly at the declared length; stopping
                                // early is rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally so that the outer loop can read
                                // the remaining fields even after a child failure.
                                input.limit(oldLimit);
                            }
                        }
                        rosterEntry = value;
                    }
                    break;
                    // Tag 18 is field 2 with wire type 2, the nested node, handled with the same
                    // length, limit and position checks.
                    case 18: {
                        // populate node
                        final Node value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Node.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("node size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Node.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1
                                        , maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        node = value;
                    }
                    break;
                    default: {
                        // defaultCase may create the unknown-field list, so its return value
                        // replaces the local reference.
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // Create record
            if (unknownFields != null) {
                // sort unknownFields so that they are in ascending field order
                Collections.sort(unknownFields);
                // find the new best guess size for the list of values, if we previously guessed too small, the is now
                // a good guess, to avoid lots of array copies.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            // unknownFields is null here when nothing was kept, either because no unknown field
            // appeared or because parseUnknownFields was off.
            return new NodeMetadata(
                rosterEntry,
                node,
                unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, while anything else, such as an
            // IOException from defaultCase or a buffer exception, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles tags outside the switch and returns the unknown-field list, creating it on first
     * use. Field 0 and wire types above 5 are invalid, and a field the schema defines but whose
     * tag did not match has the wrong wire type. An undefined field throws in strict mode, is
     * stored as raw bytes when parseUnknownFields is set, and is otherwise skipped.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The wire type is the low three bits of the tag.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException(
                    "Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "
                    + wireType);
        } else {
            if (fieldDefinition == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)
                    ));
                } else {
                    // Skipping still consumes the field's bytes, so the next loop pass starts on a
                    // tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                        + wireType + "]");
            }
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final NodeMetadata item, @NonNull WritableSequentialData out)
            throws IOException {
        // The roster entry (field 1) is written before the node (field 2), and stored unknown
        // fields follow after both.
        ProtoWriterTools.writeMessage(
                out, NodeMetadataSchema.ROSTER_ENTRY, item.rosterEntry(), RosterEntry.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, NodeMetadataSchema.NODE, item.node(), Node.PROTOBUF);
        if (!item.getUnknownFields().isEmpty()) {
            item.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | ordinal, so the wire-type ordinal must equal
                // the protobuf wire-type number; field 7 with wire type 0, for example, gives tag
                // 56.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final NodeMetadata item, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the bytes it wrote, so the result is the encoded length. Starting at
        // 0 and ending at 25, for instance, returns 25.
        int offset = startOffset;
        offset = offset + ProtoArrayWriterTools.writeMessage(
                output, offset, NodeMetadataSchema.ROSTER_ENTRY, item.rosterEntry(), RosterEntry.PROTOBUF);
        offset = offset + ProtoArrayWriterTools.writeMessage(
                output, offset, NodeMetadataSchema.NODE, item.node(), Node.PROTOBUF);
        for (UnknownField uf: item.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset = offset + ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset = offset + uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing and taking the distance the position moved. The record is discarded,
        // and the long length is narrowed to int.
        long size = input.position();
        parse(input);
        size = input.position() - size;
        return (int) size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final NodeMetadata item) {
        // The size is taken from the record itself without encoding it.
        return item.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull NodeMetadata item, @NonNull ReadableSequentialData input) throws ParseException {
        // The input is parsed in full and compared with equals, so it is consumed and malformed
        // bytes raise ParseException.
        return item.equals(parse(input));
    }

    @Override
    public NodeMetadata getDefaultInstance() {
        return NodeMetadata.DEFAULT;
    }
}
