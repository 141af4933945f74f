/*
 * Encodes and decodes NodeMigrationRootHashVote, whose two fields are nested messages, in protobuf
 * wire format. parse reads tags until the input ends. For each nested field it reads a length
 * prefix, narrows the input limit to that length, lets the nested type's codec parse inside it,
 * checks that exactly that many bytes were used, and restores the limit. Other tags go to
 * defaultCase, which rejects, keeps or skips them. Both write methods emit the two nested messages
 * and then any kept unknown fields, and a static capacity hint for unknown-field lists is shared
 * by all parse calls.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.NodeMigrationRootHashVote;
import com.evnovia.hapi.node.state.blockrecords.schema.NodeMigrationRootHashVoteSchema;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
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

/** Protobuf Codec for {@link NodeMigrationRootHashVote} */
public final class NodeMigrationRootHashVoteProtoCodec implements Codec<NodeMigrationRootHashVote> {
    /**
     * Initial capacity for unknown-field lists. It is shared by every parse call on this class and
     * is only ever raised, to the largest unknown-field count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    public NodeMigrationRootHashVote parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so this check stops input that nests too deeply.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent fields stay null, but a zero-length field yields the nested type's DEFAULT,
            // so an empty message and a missing one parse differently.
            NodeId temp_node_id = null;
            MigrationRootHashVoteTransactionBody temp_vote = null;

            // Stays null unless an unknown field is kept.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // A tag cut off at the end of input ends the loop instead of failing.
                    break; // ran out of bytes
                }
                // For example, tag 10 is field 1 (1 << 3) with wire type 2, and tag 18 is field 2
                // with wire type 2.
                final int field = tag >>> 3;
                FieldDefinition f = NodeMigrationRootHashVoteSchema.getField(field);
                // The switch matches the whole tag, so a known field number with another wire type
                // falls to the default branch.
                switch (tag) {
                    case 10 /* field 1, length-delimited */ -> {
                        final int messageLength = input.readVarInt(false);
                        final NodeId value;
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            // A declared length above maxSize is rejected before any of its bytes
                            // are read.
                            if (messageLength > maxSize)
                                throw new ParseException("node_id size " + messageLength + " is greater than max " + maxSize);
                            // limitBefore is restored in the finally block, so the outer loop sees
                            // the full input again even when nested parsing throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit fails here rather than
                                // reading into data that follows.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser's loop stop at the
                                // end of this field; for example, position 10, length 20 and limit
                                // 100 set the limit to 30.
                                input.limit(startPos + messageLength);
                                value = (NodeId) NodeId.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must use exactly the declared length; stopping
                                // short, for example on a tag cut off at the end, fails here.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Set the limit back.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated field replaces the earlier message; the two are not merged.
                        temp_node_id = value;
                    }
                    case 18 /* field 2, length-delimited */ -> {
                        // Same steps as field 1, applied to the vote message.
                        final int messageLength = input.readVarInt(false);
                        final MigrationRootHashVoteTransactionBody value;
                        if (messageLength == 0) {
                            value = MigrationRootHashVoteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("vote size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = (MigrationRootHashVoteTransactionBody) MigrationRootHashVoteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Set the limit back.
                                input.limit(limitBefore);
                            }
                        }
                        temp_vote = value;
                    }
                    default -> {
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            if ($unknownFields != null) {
                // The list is sorted into the natural order of UnknownField before it is stored in
                // the record.
                Collections.sort($unknownFields);
                // Raising the shared hint lets later parses size their lists up front.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new NodeMigrationRootHashVote(
                    temp_node_id,
                    temp_vote,
                    $unknownFields);
        } catch (Exception anyException) {
            // rethrow
            if (anyException instanceof ParseException ex) throw ex;
            // A ParseException passes through unchanged, while buffer underflow or overflow, IO
            // and other failures are wrapped in one.
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that parse did not match and returns the unknown-field list, which may have
     * just been created here; the caller stores the return value back.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final @NonNull ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid, so tags 0 through 7 are rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 through 5 are accepted.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        //
        // at this point we have an unknown field, so handle according to
        // strict mode and parse unknown fields settings.
        //

        if (f == null) {
            // Reached only when the schema has no field with this number; in strict mode that is
            // an error.
            if (strictMode) throw new UnknownFieldException(field);

            if (parseUnknownFields) {
                // A kept entry holds the field number, its wire type and the bytes extractField
                // returns, which write emits after a rebuilt tag.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping moves the input past the value so the next read starts on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number with the wrong wire type ends here; for example, tag 8 is field
            // 1 with wire type 0, where field 1 is expected as tag 10.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    public void write(@NonNull final NodeMigrationRootHashVote data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Nested messages are written through their own PROTOBUF codecs, in field-number order.
        ProtoWriterTools.writeMessage(
                out, NodeMigrationRootHashVoteSchema.NODE_ID, data.nodeId(), NodeId.PROTOBUF);

        ProtoWriterTools.writeMessage(
                out, NodeMigrationRootHashVoteSchema.VOTE, data.vote(), MigrationRootHashVoteTransactionBody.PROTOBUF);

        // Each tag is rebuilt from the field number and the wire type's ordinal, so that ordinal
        // must equal the protobuf wire type number.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull final NodeMigrationRootHashVote data, @NonNull final byte[] output, int startOffset) {
        // The method returns the count of bytes written, not the end offset.
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                NodeMigrationRootHashVoteSchema.NODE_ID,
                data.nodeId(),
                NodeId.PROTOBUF);

        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                NodeMigrationRootHashVoteSchema.VOTE,
                data.vote(),
                MigrationRootHashVoteTransactionBody.PROTOBUF);

        // Unknown fields follow the known ones, in the order the record holds them.
        for (final UnknownField unknownFields : data.getUnknownFields()) {
            int tag = unknownFields.field() << 3 | unknownFields.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownFields.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Parses the message only to advance the input, and returns the bytes consumed; the parsed
     * value is discarded.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(NodeMigrationRootHashVote data) {
        // The size comes from the record itself, with no encoding done here.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull NodeMigrationRootHashVote item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input, nested messages included, and compares with equals; the input
        // position ends past the message.
        return item.equals(parse(input));
    }

    @Override
    public NodeMigrationRootHashVote getDefaultInstance() {
        return NodeMigrationRootHashVote.DEFAULT;
    }
}
