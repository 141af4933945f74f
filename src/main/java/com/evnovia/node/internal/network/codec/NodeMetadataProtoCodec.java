/*
 * Turns a NodeMetadata record, made of a roster entry plus a node, into protobuf bytes and back.
 * parseImpl reads tags until the input ends and parses each of the two known submessages inside a
 * limit set to its declared length. Every other tag goes to defaultCase, which throws, keeps it as
 * an UnknownField or skips it. Both writeImpl methods emit roster_entry and then node, and append
 * stored unknown fields. All parses share the static $initialSizeOfUnknownFieldsArray hint.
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

public final class NodeMetadataProtoCodec extends Codec<NodeMetadata> {

    @Override
    public int measureRecord(NodeMetadata data) {
        return data.protobufSize();
    }

    @Override
    public NodeMetadata getDefaultInstance() {
        return NodeMetadata.DEFAULT;
    }

    @Override
    @NonNull
    protected final NodeMetadata parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one per nested message, so a negative value means the nesting exceeded
        // what the caller allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent fields stay null, so the record can hold a null roster entry or a null node.
            RosterEntry temp_roster_entry = null;
            Node temp_node = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of input simply ends the message.
                    break;
                }
                // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2
                // (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = NodeMetadataSchema.getField(field);
                // Because the switch is on the full tag, a known field arriving with another wire
                // type reaches defaultCase and fails there.
                switch (tag) {
                    case 10 /*roster_entry*/:
                        {
                            // Strict mode rejects a second roster_entry; otherwise the last
                            // occurrence wins.
                            if (strictMode && temp_roster_entry != null)
                                throw new ParseException(
                                        "A non-repeated roster_entry encountered more than once");
                            final int messageLength = input.readVarInt(false);
                            final RosterEntry value;
                            // A zero length yields the default instance without reading or
                            // changing the limit.
                            if (messageLength == 0) value = RosterEntry.DEFAULT;
                            else {
                                // Lengths above maxSize are refused before any limit is set.
                                if (messageLength > maxSize)
                                    throw new ParseException(
                                            "roster_entry size " + messageLength + " is greater than max " + maxSize);
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A length that runs past the current limit means the
                                    // submessage is cut off; the outer catch wraps the underflow
                                    // into a ParseException.
                                    if ((startPos + messageLength) > limitBefore)
                                        throw new BufferUnderflowException();
                                    // Position 40 with length 12 sets the limit to 52, so
                                    // RosterEntry.PROTOBUF sees end of input exactly where the
                                    // submessage ends.
                                    input.limit(startPos + messageLength);
                                    value = RosterEntry.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The child parse must consume exactly the declared length;
                                    // ending anywhere else is reported as an overflow.
                                    if ((startPos + messageLength) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    // The finally block puts the outer limit back even if the
                                    // child parse throws, so the fields after this one stay
                                    // readable.
                                    input.limit(limitBefore);
                                }
                            }
                            temp_roster_entry = value;
                            continue;
                        }
                    case 18 /*node*/:
                        {
                            // The same duplicate rule as roster_entry applies to node.
                            if (strictMode && temp_node != null)
                                throw new ParseException("A non-repeated node encountered more than once");
                            final int messageLength = input.readVarInt(false);
                            final Node value;
                            if (messageLength == 0) value = Node.DEFAULT;
                            else {
                                if (messageLength > maxSize)
                                    throw new ParseException(
                                            "node size " + messageLength + " is greater than max " + maxSize);
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if ((startPos + messageLength) > limitBefore)
                                        throw new BufferUnderflowException();
                                    input.limit(startPos + messageLength);
                                    value = Node.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + messageLength) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_node = value;
                            continue;
                        }
                    default:
                        // The returned list replaces the local one because defaultCase creates it
                        // on the first kept unknown field.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting uses UnknownField's natural order, which is the order the writers replay
                // them in.
                Collections.sort($unknownFields);
                // The shared hint only grows, to the largest unknown-field count seen in any
                // parse.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new NodeMetadata(temp_roster_entry, temp_node, $unknownFields);
        } catch (Exception anyException) {
            // Existing ParseExceptions are rethrown as is; IOExceptions and buffer exceptions are
            // wrapped into one.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case handling for tags that don't match any known field.
     *
     * @param tag the tag that was read from the input. It hasn't been validated to anything at all yet.
     * @param strictMode whether we're in strict mode or not
     * @param parseUnknownFields if true, we preserve any unknown fields in the model (if applicable), otherwise we
     *     discard any unknown fields
     * @param maxSize the max size any child submessages are allowed to be
     * @throws IOException if the tag is malformed or an I/O error occurs reading from the input.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The wire type is the low three bits, and the field number was already taken from the
        // remaining bits by the caller.
        final int wireType = tag & 7;
        // A tag below 8 decodes to field 0, which is invalid.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 are refused here.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A field the schema knows is an error here, because reaching this method means its tag
        // matched no case.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            else {
                // The kept bytes let the writers emit the field again; skipping only advances the
                // input past it.
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final NodeMetadata data, @NonNull final WritableSequentialData out)
            throws IOException {
        // roster_entry is written before node, matching their field numbers 1 and 2.
        ProtoWriterTools.writeMessage(
                out, NodeMetadataSchema.ROSTER_ENTRY, data.rosterEntry(), RosterEntry.PROTOBUF);
        ProtoWriterTools.writeMessage(out, NodeMetadataSchema.NODE, data.node(), Node.PROTOBUF);
        // Each unknown field is written as a tag built from its number and wire type ordinal
        // (field 3 with ordinal 0 gives 24), followed by its stored bytes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final NodeMetadata data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns how many bytes it wrote; the sum from startOffset is the method's
        // result.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, NodeMetadataSchema.ROSTER_ENTRY, data.rosterEntry(), RosterEntry.PROTOBUF);
        offset +=
                ProtoArrayWriterTools.writeMessage(output, offset, NodeMetadataSchema.NODE, data.node(), Node.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /** The initial expected size of the unknown fields array when parsing unknown fields. */
    private static int $initialSizeOfUnknownFieldsArray = 1;
}
