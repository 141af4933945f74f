package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.NodeAddress;
import com.evnovia.hapi.node.base.NodeAddressBook;
import com.evnovia.hapi.node.base.schema.NodeAddressBookSchema;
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

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Protobuf codec for {@link NodeAddressBook}. */
public final class NodeAddressBookProtoCodec extends Codec<NodeAddressBook> {
    /**
     * Stores the initial size of the unknownFieldsList array. This is used to initialize the array size when a
     * new unknownFieldsList is created. This est adjusted based on the maximum number of unknown fields
     * observed in a single message.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final NodeAddressBook parseImpl(@NonNull final ReadableSequentialData input,
            final boolean strictMode, final boolean parseUnknownFields, final int depth,
            final int maxSize) throws ParseException {
        // Limit depth of the parsing of nested messages.
        if(depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<NodeAddress> nodeAddress = Collections.emptyList();
            List<UnknownField> unknownFieldsList = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e){
                    // End of input stream reached, no more field to parse
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = NodeAddressBookSchema.getField(field);
                // The switch matches the whole tag, not the field number. Tag 10 is field 1 (10
                // >>> 3) with wire type 2, length-delimited (10 & 7). Field 1 sent with any other
                // wire type falls to the default branch and is rejected there as a bad tag.
                switch (tag) {
                    // FIELD 1 nodeAddress
                    case 10 -> {
                        final NodeAddress value;
                        final var msgLen = input.readVarInt(false);
                        // A zero-length entry is not parsed but still adds a DEFAULT element to
                        // the list.
                        if (msgLen == 0) {
                            value = NodeAddress.DEFAULT;
                        } else {
                            if (msgLen > maxSize) {
                                throw new ParseException("nodeAddress size " + msgLen + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the nested message so the nested parser
                            // cannot read past it. The finally block restores the outer limit even
                            // when parsing throws.
                            final var oldLimit = input.limit();
                            var startPos = input.position();
                            try {
                                // Checked before the limit is set. For example, position 100,
                                // msgLen 20 and limit 110 would run 10 bytes past the end.
                                if (startPos + msgLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + msgLen);
                                value = NodeAddress.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1,
                                        maxSize);
                                // The nested parser must consume exactly msgLen bytes. Any bytes
                                // it leaves unread are treated as an encoding error.
                                if (startPos + msgLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Checked before adding, so the list holds at most maxSize entries.
                        // Zero-length entries count too.
                        if (nodeAddress.size() >= maxSize) {
                            throw new ParseException("nodeAddress size %d is greater than max maxSize".formatted(nodeAddress.size()));
                        }
                        // The result must be reassigned: the initial empty list cannot take
                        // elements.
                        nodeAddress = ProtoParserTools.addToList(nodeAddress, value);
                    }
                    default -> unknownFieldsList = defaultCase(tag, field, fieldDef, strictMode, parseUnknownFields,
                            unknownFieldsList, input, maxSize);
                }
            }
            // Freezes the collected list before it goes into the record. The shared empty list is
            // left as it is.
            if(nodeAddress instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if (unknownFieldsList != null) {
                // sort the unknown fields by field_number, wire_type
                Collections.sort(unknownFieldsList);
                // update the initial size of the unknownFieldsList if a single message has more unknown fields
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFieldsList.size());
            }
            return new NodeAddressBook(nodeAddress,
                    unknownFieldsList);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag without a dedicated case: rejects bad encodings, then collects or skips unknown fields.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition fieldDef,
                                    final boolean strictMode, final boolean parseUnknownFields,
                                   List<UnknownField> unknownFieldsList, final ReadableSequentialData input,
                                    final int maxSize)
            throws ParseException, java.io.IOException {
        // The wire type is the low 3 bits of the tag. Values 6 and 7 are rejected below.
        final int wireType = tag & 7;
        // Based on wire type skip bytes depending on the wire type
        if (field == 0) {
            throw new java.io.IOException("Bad protobuf encoding. We read a field value of "
                    + field);
        } else if (wireType > 5) {
            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDef == null) {
            if (strictMode) {
                // If we are in strict mode, then we want to throw an exception if we find a field
                // that is not in the schema.
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFieldsList == null) {
                        // Created lazily, so messages without unknown fields keep a null list.
                        unknownFieldsList = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // parse the field's value as UnknownField and add this object to the unknown fields list
                    unknownFieldsList.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input,
                                    ProtoConstants.get(wireType), maxSize)));
                } else {
                    // skip unknown field
                    ProtoParserTools.skipField(input,
                            ProtoConstants.get(wireType), maxSize);
                }
            }
            // The caller must keep this return value, since the list may have been created in this
            // call.
            return unknownFieldsList;
        } else {
            // Reached when the field is in the schema but its tag had no matching case, such as a
            // known field with the wrong wire type.
            throw new java.io.IOException("Bad tag ["+ tag +"], field ["+ field +"] wireType ["+wireType+"]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final NodeAddressBook data, @NonNull final WritableSequentialData out)
            throws java.io.IOException {
        // field 1: nodeAddress
        ProtoWriterTools.writeMessageList(out, NodeAddressBookSchema.NODE_ADDRESS,
                data.nodeAddress(), NodeAddress.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal, the reverse
                // of ProtoConstants.get(wireType) on parse. Unknown fields are written after all
                // known fields.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final NodeAddressBook data, @NonNull final byte[] output, int offset) {
        final int startingOffset = offset;
        // field 1: nodeAddress
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, NodeAddressBookSchema.NODE_ADDRESS,
                data.nodeAddress(), NodeAddress.PROTOBUF);

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end offset.
        return offset - startingOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final NodeAddressBook data) {
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public NodeAddressBook getDefaultInstance() {
        return NodeAddressBook.DEFAULT;
    }
}
