package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.schema.NodeDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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
 * Protobuf codec for {@link NodeDeleteTransactionBody}
 */
public final class NodeDeleteTransactionBodyProtoCodec extends Codec<NodeDeleteTransactionBody> {
    /**
     * Capacity hint for the unknown-field list. It is shared by every parse, is raised at the end
     * of parse to the largest count seen so far, and is never lowered.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     *  Parse bytes into data item.
     *  If any unknown field data is encountered then the strict mode flag is checked.
     *      If strictMode is true then throw UnknownFieldException
     *      If parseUnknownFields is false then skip the unknown field
     *      If parseUnknownFields is true then add the tag, wireType and field bytes to the $unknownFields list.
     *
     * @param input The buffer to read from. Can't be null
     * @param strictMode if fields not in schema should throw UnknownFieldException
     * @param parseUnknownFields if unknown fields should be preserved, might cause allocation of list
     * @param maxDepth The maximum depth of the input structure
     * @return parsed item
     * @throws ParseException If some error in the schema happened during parsing.
     */
    @Override
    @NonNull
    public NodeDeleteTransactionBody parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // This message has no nested messages, so depth is only checked once, here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_node_id = 0L;
            List<UnknownField> $unknownFields = null;
            int tag;
            while (input.hasRemaining()) {
                try {
                    // An EOFException while reading a tag is treated as the end of the message,
                    // not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, tag 8 is field 1 with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition f = NodeDeleteTransactionBodySchema.getField(field);
                switch (tag) {
                    // The switch matches the whole tag. If field 1 arrives with any other wire
                    // type, such as tag 10, it falls to default, finds a schema entry and is
                    // rejected as a bad tag.
                    case 8 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        // If the field repeats, the last value read wins.
                        temp_node_id = value;
                    } // uint64
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // This only rejects wire types 6 and 7. Types 0 to 5 pass on to the checks
                        // below.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input,
                                                ProtoConstants.get(wireType),
                                                2097152L)));
                            } else {
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are kept in sorted order, not input order, so write may emit them
                // in a different order than they were read.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new NodeDeleteTransactionBody(temp_node_id, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is. Any other exception, including the IOExceptions
            // above, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     *  Write a data item to bytes
     *
     * @param data The data item to write. Can't be null
     * @param out The output stream to write to. Cannot be null
     */
    @Override
    public void write(@NonNull final NodeDeleteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, NodeDeleteTransactionBodySchema.NODE_ID, data.nodeId(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal. This mirrors
                // ProtoConstants.get(wireType) in parse. The unknown fields' bytes always follow
                // node_id.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     *  MEASURE data item
     *
     * @param input Data input to measure size of. Can't be null
     * @return size of item written in bytes
     * @throws ParseException If some error in parsing the schema happened in the Codec
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses in order to find the length, so it advances the input past one full message.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measure the protobuf size of a data item.
     *
     * @param data data we are calculating the size of
     * @return size of data item
     */
    @Override
    public int measureRecord(NodeDeleteTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * FastEquals two data items
     *
     * @param item The first data item. Can't be null
     * @param input  The serialized bytes of the second item to compare with. Can't be null
     * @return true if the two items are equal, else false
     * @throws ParseException If the input data is corrupted, or not compatible
     */
    @Override
    public boolean fastEquals(@NonNull final NodeDeleteTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input, so this costs as much as a parse plus equals.
        return item.equals(parse(input));
    }

    @Override
    public NodeDeleteTransactionBody getDefaultInstance() {
        return NodeDeleteTransactionBody.DEFAULT;
    }
}
