package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.Address;
import com.evnovia.hapi.platform.state.AddressBook;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.schema.AddressBookSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for {@link AddressBook} model object.
 */
public final class AddressBookProtoCodec extends Codec<AddressBook> {
    /**
     * Parse from a ReadableSequentialData bytes buffer of protobuf bytes.
     *
     * @param input The bytes buffer encoded in protobuf
     * @param strictMode if true then an exception is throw on unknown fields
     * @param maxDepth maximum allowed depth of nested sub messages
     * @return Parsed data object
     * @throws ParseException If there is a problem parsing
     */
    @Override
    public @NonNull AddressBook parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so nesting deeper than the starting value
        // fails here.
        if (maxDepth < 0) {
            // If you want to protect against too deeply nested messages you should set a max depth value.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_round = 0L;
            NodeId temp_next_node_id = null;
            List<Address> temp_addresses = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than raising an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // The low 3 bits of the tag are the wire type and the rest is the field number.
                // For example, 8 is field 1 varint, 18 is field 2 length-delimited, and 26 is
                // field 3 length-delimited.
                int field = tag >>> 3;
                final FieldDefinition f = AddressBookSchema.getField(field);
                // The switch matches the whole tag. A known field number arriving with an
                // unexpected wire type falls to default, and because f is non-null it ends in the
                // "Bad tag" error.
                switch (tag) {
                    case 8 -> temp_round = ProtoParserTools.readInt64(input);
                    case 18 -> {
                        // nested message, parsed within a limit set to its declared length
                        final int messageLength = input.readVarInt(false);
                        NodeId value;
                        // A zero-length nested message yields the shared DEFAULT instance without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            // A nested message is capped at 2097152 bytes (2 MiB) before any of it
                            // is read.
                            if (messageLength > 2097152) {
                                throw new ParseException("next_node_id size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit fails before
                                // the limit is changed.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the declared length stops the nested
                                // parser from reading into the following fields.
                                input.limit(startPos + messageLength);
                                value = NodeId.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly the declared length.
                                // Stopping short is treated as an error.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // If field 2 appears more than once, the last occurrence wins.
                        temp_next_node_id = value;
                    }
                    case 26 -> {
                        // repeated nested message, each element parsed within a limit set to its declared length
                        final int messageLength = input.readVarInt(false);
                        Address value;
                        if (messageLength == 0) {
                            value = Address.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("addresses size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Address.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The element count is checked before adding, so the list never holds more
                        // than 2097152 entries.
                        if (temp_addresses.size() >= 2097152) {
                            throw new ParseException("addresses size " + temp_addresses.size() + " is greater than max 2097152");
                        }
                        // The result is assigned back because the starting value is an immutable
                        // empty list.
                        temp_addresses = ProtoParserTools.addToList(temp_addresses, value);
                    }
                    default -> {
                        int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) throw new UnknownFieldException(field);
                            // Unknown fields are skipped in non-strict mode, with the skip bounded
                            // at 2097152 bytes.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field ["+field+"] wireType ["+wireType+"]");
                        }
                    }
                }
            }
            return new AddressBook(temp_round, temp_next_node_id, temp_addresses);
        } catch (ParseException parseException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice. Any other
            // exception is wrapped below.
            throw parseException;
        } catch (Exception anyException) {
            throw new ParseException(anyException);
        }
    }

    /**
     * Write a AddressBook object to the output stream of protobuf data
     *
     * @param data The AddressBook object to write
     * @param out The stream to write to
     * @throws IOException If there was a problem writing
     */
    @Override
    public void write(@NonNull final AddressBook data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order. measureRecord must make matching size calls so
        // the measured size equals the bytes written.
        ProtoWriterTools.writeLong(out, AddressBookSchema.ROUND, data.round(), true);
        ProtoWriterTools.writeMessage(out, AddressBookSchema.NEXT_NODE_ID, data.nextNodeId(), NodeId.PROTOBUF::write, NodeId.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessageList(out, AddressBookSchema.ADDRESSES, data.addresses(), Address.PROTOBUF::write, Address.PROTOBUF::measureRecord);
    }

    /**
     * Reads the object from binary protobuf stream and determines how many bytes the object use in the stream.
     *
     * @param input The buffer with the bytes
     * @return Number of bytes the object used
     * @throws ParseException If there is a problem parsing
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // This parses and discards the whole object and leaves input positioned after it.
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Get the number of bytes that will be needed to write the given AddressBook object to an output stream in protobuf
     * format.
     *
     * @param data The AddressBook object to measure
     * @return the size in bytes
     */
    @Override
    public int measureRecord(final AddressBook data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(AddressBookSchema.ROUND, data.round(), true);
        size += ProtoWriterTools.sizeOfMessage(AddressBookSchema.NEXT_NODE_ID, data.nextNodeId(), NodeId.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(AddressBookSchema.ADDRESSES, data.addresses(), Address.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Check if an item equals the object parsed from the given bytes.
     *
     * @param item The item to compare
     * @param bytes The bytes to parse the second object from
     * @return true if they are equal
     * @throws ParseException If there is a problem parsing
     */
    @Override
    public boolean fastEquals(@NonNull final AddressBook item, @NonNull final ReadableSequentialData bytes)
            throws ParseException {
        // This performs a full parse of bytes and consumes them; there is no shortcut comparison.
        return item.equals(parse(bytes));
    }
}
