package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.BlockNodeConnectionInfo;
import com.evnovia.node.internal.network.schema.BlockNodeConnectionInfoSchema;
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

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec to read, write, or measure BlockNodeConnectionInfo model objects.
 */
public final class BlockNodeConnectionInfoProtoCodec implements Codec<BlockNodeConnectionInfo> {
    /**
     * Capacity hint for new unknown-field lists. It is shared by every parse call on this class
     * and only ever grows, to the largest unknown-field count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /*
     * Parse a BlockNodeConnectionInfo object from a protobuf streaming data.
     *
     * @param input source input for the records
     * @param strictMode indicates whether we parse using strict mode,
     * throwing UnknownFieldException, or parsing unknown fields in an
     * UnknownField container.
     * @param parseUnknownFields when false Unknown fields are just ignored.
     * @param maxDepth A recursion depth. If an object being parsed has a
     * depth of more than this, a ParseException will be thrown.
     * @param maxSize The maximum size (in bytes) to read for this object. If
     * the object to be parsed has a size greater than this value, a
     * ParseException will be thrown.
     * @return parsed BlockNodeConnectionInfo object.
     * @throws ParseException If a parsing error occurs.
     */
    @Override
    @NonNull
    public BlockNodeConnectionInfo parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the input
        // nests deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the empty list, so input with no nodes field yields an empty list, never
            // null. It is only replaced through addToList's return value.
            List<BlockNodeConfig> temp_nodes = Collections.emptyList();

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // If the input ends exactly where a tag would start, parsing stops normally
                    // with the fields read so far.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }

                // A tag holds the field number above the low 3 bits and the wire type in them. For
                // example, tag 10 is field 1 with wire type 2.
                final var field = tag >>> 3;
                final var f = BlockNodeConnectionInfoSchema.getField(field);

                // The switch matches the full tag, not just the field number, so field 1 with any
                // wire type other than 2 falls to the default case. There it is rejected as a bad
                // tag.
                switch (tag) {
                    case 10 /* nodes */: {
                        final BlockNodeConfig value;
                        final var messageLength = input.readVarInt(false);
                        // A zero-length entry is an all-default message; it is still appended to
                        // the list.
                        if (messageLength == 0) {
                            value = BlockNodeConfig.DEFAULT;
                        } else if (maxSize < messageLength) {
                            throw new ParseException("nodes size " + messageLength + " is greater than max " + maxSize);
                        } else {
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The nested message must fit inside the current limit. Narrowing
                                // the limit without this check could let it reach past the
                                // enclosing message.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The temporary limit stops the nested parser at the end of this
                                // entry, so it cannot read the outer message's fields.
                                input.limit(startPos + messageLength);
                                value = BlockNodeConfig.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must use exactly messageLength bytes. If it
                                // stops early, the entry is rejected instead of leaving bytes
                                // behind for the outer loop to read.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Whatever happens, we MUST reset things like limit when we are done.
                                input.limit(limitBefore);
                            }
                        }

                        // maxSize also caps how many nodes may be collected. For example, with
                        // maxSize 100, the 101st entry fails.
                        if (temp_nodes.size() >= maxSize) {
                            throw new ParseException(
                                    "nodes size %d is greater than max maxSize".formatted(temp_nodes.size()));
                        }
                        temp_nodes = ProtoParserTools.addToList(temp_nodes, value);
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // The list is sealed before it is stored in the record, so the parsed result cannot be
            // changed through it.
            if (temp_nodes instanceof final UnmodifiableArrayList<BlockNodeConfig> ual) ual.makeReadOnly();

            if ($unknownFields != null) {
                // Sorting puts unknown fields in UnknownField's natural order whatever order they
                // arrived in. Equal content then gives equal records and the same write order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new BlockNodeConnectionInfo(temp_nodes, $unknownFields);
        } catch (final Exception anyException) {
            // Callers only ever see ParseException. Buffer, IO and other exceptions are wrapped,
            // and an existing ParseException is passed on unchanged.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the unknown-field list, which is
     * created here on first use and stays null when no unknown field is kept.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final var wireType = tag & 7;
        // catch a rare case where field is 0, which is invalid
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 to 5 are accepted; 6 and 7 fail here.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A non-null f means a known field number arrived with the wrong wire type, which is
        // always an error.
        if (f == null) {
            // Strict mode rejects unknown fields before parseUnknownFields is even looked at.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>(
                            $initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The field's bytes must still be consumed so the next read starts on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return $unknownFields;
    }

    /**
     * Write a BlockNodeConnectionInfo model to the protobuf output stream.
     *
     * @param data The BlockNodeConnectionInfo to write. Cannot be null.
     * @param out The output stream. Cannot be null.
     * @throws IOException If an I/O error occurs.
     */
    @Override
    public void write(@NonNull final BlockNodeConnectionInfo data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessageList(out, BlockNodeConnectionInfoSchema.NODES, data.nodes(), BlockNodeConfig.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag from the field number and wire type. For example, field 7
                // with wire type 2 gives 7 << 3 | 2 = 58. Unknown fields are always written after
                // the known ones, in their stored order.
                final var tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a BlockNodeConnectionInfo model to the protobuf output stream.
     *
     * @param data The data to write.
     * @param output The output stream.
     */
    @Override
    public int write(@NonNull final BlockNodeConnectionInfo data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, BlockNodeConnectionInfoSchema.NODES, data.nodes(), BlockNodeConfig.PROTOBUF);

        for (final var uf : data.getUnknownFields()) {
            final var tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the ending offset.
        return offset - startOffset;
    }
    /**
     * Measure the number of bytes the BlockNodeConnectionInfo model would take if written to a protobuf
     * output stream.
     *
     * @param input The protobuf input to read.
     * @return The number of bytes required.
     * @throws ParseException If parsing fails.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measure by doing a full parse and counting the number of bytes read.
        final long start = input.position();
        // This consumes the message: input is left positioned after it.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measure the number of bytes the BlockNodeConnectionInfo model would take if written to a protobuf
     * output stream.
     *
     * @param data The data to measure.
     * @return The number of bytes required.
     */
    @Override
    public int measureRecord(final BlockNodeConnectionInfo data) {
        return data.protobufSize();
    }

    /**
     * Tests if the next data byte in the given {@link ReadableSequentialData readableSequentialData} is equal to the
     * already parsed BlockNodeConnectionInfo.
     *
     * @param item The already parsed value to compare.
     * @param input The input data to read the transaction bytes from.
     * @return {@code true} if the serializable next encoded transaction is equal to the passed already parsed value.
     */
    @Override
    public boolean fastEquals(@NonNull final BlockNodeConnectionInfo item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Does a full parse, so it costs as much as parsing and advances input past the message.
        return item.equals(parse(input));
    }

    @Override
    public BlockNodeConnectionInfo getDefaultInstance() {
        return BlockNodeConnectionInfo.DEFAULT;
    }
}
