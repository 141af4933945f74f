/*
 * Converts AddressBook records to and from the protobuf binary wire format. The record has three
 * fields: a round number, an optional next node id message and a repeated list of address
 * messages. parse walks the input tag by tag and hands nested messages to the NodeId and Address
 * codecs with one less level of depth allowed. write and measureRecord visit the same three fields
 * in the same order, so the measured size matches the bytes written. measure and fastEquals both
 * run a full parse, so each one consumes the input it is given.
 */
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
 * Binary codec for AddressBook.
 */
public final class AddressBookProtoCodec implements Codec<AddressBook> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public AddressBook parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth budget drops by one for each nested message. A chain of nested messages deeper
        // than the starting maxDepth is refused here, before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these defaults: round 0, no next node id (null)
            // and an empty address list.
            long temp_round = 0L;
            NodeId temp_next_node_id = null;
            List<Address> temp_addresses = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Each tag holds the field number in its upper bits and the wire type in its
                    // low three bits. Running out of bytes while reading a tag ends the loop
                    // instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = AddressBookSchema.getField(field);
                // Switching on the whole tag checks the field number and the wire type at once:
                // 0x8 is field 1 as a varint, and 0x12 and 0x1a are fields 2 and 3, both
                // length-delimited.
                switch (tag) {
                    case 0x8 -> {
                        final long value = ProtoParserTools.readInt64(input);
                        // If round appears more than once, each occurrence overwrites the earlier
                        // value, so the last one wins.
                        temp_round = value;
                    }
                    case 0x12 -> {
                        final NodeId value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length stands for an empty nested message and maps to the shared
                        // default instance without calling the nested codec.
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            // Lengths above 2,097,152 bytes are rejected before the limit is
                            // moved.
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("next_node_id size " + messageLength
                                        + " is greater than max " + 2 * 1024 * 1024);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit means the message is
                                // cut short.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of this message keeps the nested
                                // parser from reading into the fields that follow it.
                                input.limit(startPos + messageLength);
                                value = NodeId.PROTOBUF.parse((ReadableSequentialData) input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at the declared end. Stopping
                                // early means the declared length and the contents disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally lets the outer loop go on reading
                                // the remaining fields, and it also runs when the nested parse
                                // throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A second next_node_id occurrence replaces the first one rather than
                        // merging into it.
                        temp_next_node_id = value;
                    }
                    case 0x1a -> {
                        final Address value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Address.DEFAULT;
                        } else {
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("addresses size " + messageLength
                                        + " is greater than max " + 2 * 1024 * 1024);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Address.PROTOBUF.parse((ReadableSequentialData) input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before the add, so at most 2,097,152 addresses are
                        // accepted. Each occurrence of this tag appends one element, in input
                        // order.
                        if (temp_addresses.size() >= 2 * 1024 * 1024) {
                            throw new ParseException("addresses size " + temp_addresses.size()
                                    + " is greater than max " + 2 * 1024 * 1024);
                        }
                        // The list returned by addToList replaces the local one, so later
                        // additions build on it.
                        temp_addresses = ProtoParserTools.addToList(temp_addresses, value);
                    }
                    default -> {
                        // Worked example: tag 0x0a gives field 0x0a >>> 3 = 1 and wire type 0x0a &
                        // 7 = 2. No case matches it, so it ends up here.
                        final int wireType = tag & 7;
                        // Field 0 means the tag was below 8, and no valid field has that number.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are not defined in the protobuf encoding.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // In lenient mode, a field number the schema does not know is skipped, up
                        // to 2,097,152 bytes; in strict mode it is rejected. A known field with an
                        // unexpected wire type is always an error.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2 * 1024 * 1024);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new AddressBook(temp_round, temp_next_node_id, temp_addresses);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Every other failure, including the buffer
            // and IO exceptions above, is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final AddressBook data, @NonNull final WritableSequentialData out) throws IOException {
        // The field order here matches measureRecord, whose sum must equal the number of bytes
        // this method writes.
        ProtoWriterTools.writeLong(out, AddressBookSchema.ROUND, data.round());
        // The nested codec's measureRecord is passed in because a length-delimited field needs its
        // byte count.
        ProtoWriterTools.writeMessage(
                out,
                AddressBookSchema.NEXT_NODE_ID,
                data.nextNodeId(),
                NodeId.PROTOBUF::write,
                NodeId.PROTOBUF::measureRecord);
        // The list is written through the Address codec's write and measureRecord, which mirrors
        // the repeated read in parse.
        ProtoWriterTools.writeMessageList(
                out,
                AddressBookSchema.ADDRESSES,
                data.addresses(),
                Address.PROTOBUF::write,
                Address.PROTOBUF::measureRecord);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is how far the position moves during one full parse. The whole message is
        // decoded just to count it, and the input is left positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(AddressBook item) {
        // Adds up the encoded size of each field using the sizeOf helpers that match the write
        // calls.
        int size = 0;
        size += ProtoWriterTools.sizeOfLong(AddressBookSchema.ROUND, item.round());
        size += ProtoWriterTools.sizeOfMessage(
                AddressBookSchema.NEXT_NODE_ID, item.nextNodeId(), NodeId.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                AddressBookSchema.ADDRESSES, item.addresses(), Address.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final AddressBook item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by fully parsing the input and comparing records. The input is
        // consumed, and malformed input throws instead of returning false.
        return item.equals(parse(input));
    }
}
