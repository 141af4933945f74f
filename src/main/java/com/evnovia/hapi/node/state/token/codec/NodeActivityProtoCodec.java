/*
 * Converts a NodeActivity record to and from protobuf wire bytes. parseImpl reads tag and value
 * pairs until the input runs out, keeping the node id and the missed-judge-round count in locals.
 * Any other tag goes to defaultCase, which rejects malformed tags, throws on unknown fields in
 * strict mode, and otherwise keeps or skips them. The two writeImpl overloads emit both known
 * fields in field-number order and then any kept unknown fields, either to a stream or into a byte
 * array at an offset. A static counter, shared by every parse, sizes new unknown-field lists from
 * the largest count seen so far.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NodeActivity;
import com.evnovia.hapi.node.state.token.schema.NodeActivitySchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a codec for parsing and writing bytes to a {@link NodeActivity}.
 */
public final class NodeActivityProtoCodec extends Codec<NodeActivity> {
    /**
     * Unknown fields always stored in NodeActivity data item, we adjust size of the array up
     * whenever we encounter a larger number of unknown fields than previously encountered
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final NodeActivity parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Callers pass maxDepth minus one for each nested level, so a negative value means nesting
        // went past the allowed depth; this is checked before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the input keep the value zero.
            long temp_node_id = 0;
            long temp_num_missed_judge_rounds = 0;
            // Stays null unless an unknown field is kept, so a message with only known fields
            // allocates no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // readVarInt throws EOFException if it is ran at the end of the input buffer
                    tag = input.readVarInt(false);
                } catch (final EOFException unused) {
                    // Running out of bytes where a tag would start ends the message, so empty
                    // input yields a record with both fields at zero.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for example, tag 16 >>> 3 gives field 2 with wire type 0.
                final int field = tag >>> 3;
                final FieldDefinition f = NodeActivitySchema.getField(field);
                // The switch matches the whole tag rather than the field number. A known field
                // sent with the wrong wire type therefore reaches default, where f is non-null and
                // the tag is rejected; for example, tag 9 is field 1 with wire type 1.
                switch (tag) {
                    case 8 /*NODE_ID - 1*/: {
                        final long value = ProtoParserTools.readUint64(input);
                        // If the field repeats, each later value overwrites the earlier one, so
                        // the last occurrence wins.
                        temp_node_id = value;
                        break;
                    }
                    case 16 /*NUM_MISSED_JUDGE_ROUNDS - 2*/: {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_num_missed_judge_rounds = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Kept unknown fields are sorted using UnknownField's own ordering, and the shared
            // size hint only grows; after a parse that kept 3, later lists start with capacity 3.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new NodeActivity(
                temp_node_id,temp_num_missed_judge_rounds,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged, and any other failure, such as an
            // IOException from defaultCase, is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException p) {
                throw p;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag without its own case. It returns the list, which may have just been
     * created, so the caller must reassign its variable.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "
                    + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "
                    + wireType );
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // extractField consumes the value's bytes as well as capturing them, so the loop
                // resumes at the next tag.
                $unknownFields.add(new UnknownField(field,
                    ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value must still be consumed, otherwise its bytes would be read as the next
                // tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag ["
                    + tag
                    + "], "
                    + "field ["
                    + field
                    + "] wireType ["
                    + wireType
                    + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final NodeActivity data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in ascending field-number order, followed by the unknown
        // fields, which parseImpl stored already sorted.
        ProtoWriterTools.writeLong(out, NodeActivitySchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeLong(out, NodeActivitySchema.NUM_MISSED_JUDGE_ROUNDS, data.numMissedJudgeRounds(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the wire tag from the field number and the wire type's ordinal, the
                // reverse of ProtoConstants.get(wireType) during parsing; field 5 with wire type 2
                // gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The value bytes are written exactly as they were extracted at parse time.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final NodeActivity data,
            @NonNull final byte[] output,
            int startOffset) {
        // Each array helper returns the number of bytes it wrote, which advances offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeActivitySchema.NODE_ID, data.nodeId(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeActivitySchema.NUM_MISSED_JUDGE_ROUNDS, data.numMissedJudgeRounds(), true);
        for(UnknownField unknownField : data.getUnknownFields()) {
            final int tag = unknownField.field() << 3 | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, not the end position; a start of 10 and an end of 25
        // returns 15.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NodeActivity data) {
        // The size comes from the record itself.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeActivity getDefaultInstance() { return NodeActivity.DEFAULT; }
}
