/*
 * Converts a NodeMetadata to and from protobuf bytes. The message holds two optional nested
 * messages, a RosterEntry in field 1 and a Node in field 2. Each is parsed by that type's own
 * PROTOBUF codec inside a limit narrowed to the declared message length, with maxDepth lowered by
 * one. A field missing from the input leaves null in the built NodeMetadata, while a present but
 * empty one yields the type's DEFAULT. write emits field 1 then field 2, and measure and
 * fastEquals both run a full parse.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.node.internal.network.NodeMetadata;
import com.evnovia.node.internal.network.schema.NodeMetadataSchema;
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

/**
 * PBJ protobuf {@link Codec} for {@link NodeMetadata}.
 */
public final class NodeMetadataProtoCodec implements Codec<NodeMetadata> {

    @Override
    @NonNull
    public NodeMetadata parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested RosterEntry and Node parses receive maxDepth - 1. A call with 0 can therefore
        // read this message but not a non-empty nested one.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            RosterEntry temp_roster_entry = null;
            Node temp_node = null;

            // Read all input fields
            while (input.hasRemaining()) {
                int tag;
                try {
                    // The loop ends quietly when the input ends before a full tag varint. A
                    // cut-off message then returns with the fields seen so far.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // For example, 18 >>> 3 = 2 and 18 & 7 = 2, so tag 18 is field 2,
                // length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = NodeMetadataSchema.getField(field);

                // Read the next field and update the correct temp_ variable
                // This switch uses pre-computed numbers from PBJ FieldDefinition (tag) to identify the
                // correct field and parser depending on the wire type.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2. If roster_entry appears more than once,
                    // the last occurrence wins, because each one replaces temp_roster_entry.
                    case 10: {
                        // ---- roster_entry Field ----
                        final int messageLength = input.readVarInt(false);
                        final RosterEntry value;
                        // Length 0 means an empty submessage, which maps to RosterEntry.DEFAULT.
                        // This differs from an absent field, which stays null.
                        if (messageLength == 0) {
                            value = RosterEntry.DEFAULT;
                        } else {
                            // Lengths over 2097152 bytes are rejected before the limit is changed.
                            if (messageLength > 2097152) {
                                throw new ParseException("roster_entry size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Confining the input to [startPos, startPos + messageLength) makes
                            // the nested parser treat the end of this submessage as the end of
                            // input. For startPos 40 and length 30 the limit becomes 70.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RosterEntry.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must have consumed exactly messageLength
                                // bytes; stopping short is reported as an overflow.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // This runs on success and on every exception, so the caller's
                                // original limit is restored either way.
                                input.limit(limitBefore);
                            }
                        }
                        temp_roster_entry = value;
                    } // END roster_entry Field
                    break;
                    // Tag 18 is field 2 (node) with wire type 2. It is handled the same way as
                    // roster_entry, but with Node's codec and Node.DEFAULT.
                    case 18: {
                        // ---- node Field ----
                        final int messageLength = input.readVarInt(false);
                        final Node value;
                        if (messageLength == 0) {
                            value = Node.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("node size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Node.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_node = value;
                    } // END node Field
                    break;
                    // Any tag other than 10 or 18 lands here. Bad field numbers and wire types
                    // fail, and unknown fields are skipped unless strictMode is set. Field 1 or 2
                    // under a wrong wire type fails as a bad tag; for example, tag 8 is field 1 as
                    // a varint.
                    default: {
                        // This is not one of the fields we expect to find. Parse as an "unknown" field
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Skipping reads past the value according to its wire type, with
                            // 2097152 as the size cap for length-delimited values.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // ---- Create final object if read successfully ----
            return new NodeMetadata(temp_roster_entry, temp_node);
        } catch (Exception anyException) {
            // Every failure is turned into a ParseException: existing ones are rethrown as they
            // are, and others become the cause of a new one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final NodeMetadata data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field order, roster_entry then node, each through its type's own
        // codec.
        ProtoWriterTools.writeMessage(out, NodeMetadataSchema.ROSTER_ENTRY, data.rosterEntry(), RosterEntry.PROTOBUF);
        ProtoWriterTools.writeMessage(out, NodeMetadataSchema.NODE, data.node(), Node.PROTOBUF);
    }

    /**
     * Measure how many bytes would be read if parsing from the provided {@link ReadableSequentialData}.
     *
     * @param input The input which has the pbj data to measure
     * @return size of data in input
     * @throws ParseException If parsing fails due to incomplete or malformed data
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the input fully and reports how far the position advanced, so the bytes are
        // consumed.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final NodeMetadata data) {
        // Sizes an in-memory record rather than reading encoded bytes.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final NodeMetadata item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is decided on the parsed object, not on the raw bytes, so the input is advanced
        // past the message.
        return item.equals(parse(input));
    }

    @Override
    public NodeMetadata getDefaultInstance() {
        return NodeMetadata.DEFAULT;
    }
}
