package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerklePath;
import com.evnovia.hapi.block.stream.MerklePath.ContentOneOfType;
import com.evnovia.hapi.block.stream.SiblingNode;
import com.evnovia.hapi.block.stream.schema.MerklePathSchema;
import com.evnovia.hapi.node.state.blockstream.MerkleLeaf;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for reading and writing instances of {@link MerklePath} to and from the protobuf binary
 * format.
 */
@SuppressWarnings("DuplicatedCode")
public final class MerklePathProtoCodec implements Codec<MerklePath> {
    /**
     * Shared by every parse call on this class. It only grows, to the largest unknown-field count
     * seen in one message.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Shared marker for "no content set", used as the default when neither field 1 nor field 2
     * appears.
     */
    public static final OneOf<ContentOneOfType> CONTENT_UNSET = new OneOf<>(ContentOneOfType.UNSET, null);

    /**
     * Parses an instance of MerklePath from a ReadableSequentialData input stream.
     *
     * @param input the ReadableSequentialData input stream to read from
     * @param strictMode  If true, any tag in the input stream outside of the tags known in the schema will result in an
     *                    exception. If false, the value will be silently ignored.
     * @param parseUnknownFields If true, any tag in the input stream that is not in the schema for this object will be
     *                           parsed as an {@link UnknownField} and included in the return.
     * @param maxDepth A guard against a stack overflow from a input which might be deeply nested
     * @param maxSize the maximum size of the object. If the object exceeds this size, a ParseException is thrown.
     * @return the parsed MerklePath
     * @throws ParseException If the parsing fails or the object size exceeds the maxSize.
     */
    @Override
    @NonNull
    public MerklePath parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so a negative value means the nesting limit was
        // passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // struct object holding the incremental state as we parse,
            // initialized at default values, and object references, if any, are null
            OneOf<ContentOneOfType> temp_content = CONTENT_UNSET;
            // An immutable empty default. The first sibling replaces it through addToList.
            List<SiblingNode> temp_siblings = Collections.emptyList();
            int temp_nextPathIndex = 0;
            // unknown field processing
            List<UnknownField> $unknownFields = null;
            // loop until the input is exhausted or EOF is hit
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Input stream is closed, or EOF, we are done here, move on to check and exit
                    break;
                }
                // A tag is field << 3 | wireType: 10, 18 and 26 are fields 1 to 3 with wire type
                // 2, and 32 is field 4 with wire type 0.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = MerklePathSchema.getField(field);
                // The switch matches the whole tag, so a known field number with the wrong wire
                // type ends up in the "Bad tag" branch.
                switch (tag) {
                    case 10 -> { // field 1 of type MESSAGE
                        // READ MESSAGE FIELD FROM STREAM
                        final int messageLength = input.readVarInt(false);
                        final MerkleLeaf value;
                        // A zero-length leaf becomes MerkleLeaf.DEFAULT without the limit being
                        // touched.
                        if (messageLength == 0) {
                            // an empty message is the default instance
                            value = MerkleLeaf.DEFAULT;
                        } else {
                            // fail if we are going to parse this message and it is too large
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "leaf size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved so the finally block restores it even if
                            // the nested parse throws. Without that, the caller would keep reading
                            // against the leaf's end.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // check we are not going to read off the end of the buffer, or over the limit of this
                                // sub message
                                if (startPos + messageLength > limitBefore) {
                                    // The length prefix claims more bytes than the current limit
                                    // allows, e.g. length 50 with only 20 bytes left.
                                    throw new BufferUnderflowException();
                                }
                                // now we set the limit to the end of the message, so it will guard limit inside parse
                                // method
                                input.limit(startPos + messageLength);
                                // call down to the codec to parse the message data
                                value = MerkleLeaf.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // check that we are at the end of the sub message
                                if (startPos + messageLength != input.position()) {
                                    // The nested parser must stop exactly at startPos +
                                    // messageLength. Ending short of it is treated as a malformed
                                    // message.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // restore the limit
                                input.limit(limitBefore);
                            }
                        }
                        // A leaf replaces any hash read earlier, so whichever of fields 1 and 2
                        // comes last decides the content.
                        temp_content = new OneOf<>(ContentOneOfType.LEAF,value);
                    }
                    case 18 -> { // field 2 of type BYTES
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // Likewise, a hash replaces any leaf read earlier.
                        temp_content = new OneOf<>(ContentOneOfType.HASH,value);
                    }
                    // This is a repeated field: each occurrence appends one SiblingNode, in input
                    // order.
                    case 26 -> { // field 3 of type MESSAGE
                        // READ MESSAGE FIELD FROM STREAM
                        final int messageLength = input.readVarInt(false);
                        final SiblingNode value;
                        // A zero-length sibling is still added to the list, as
                        // SiblingNode.DEFAULT.
                        if (messageLength == 0) {
                            // an empty message is the default instance
                            value = SiblingNode.DEFAULT;
                        } else {
                            // fail if we are going to parse this message and it is too large
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "siblings size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // check we are not going to read off the end of the buffer, or over the limit of this
                                // sub message
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // now we set the limit to the end of the message, so it will guard limit inside parse
                                // method
                                input.limit(startPos + messageLength);
                                // call down to the codec to parse the message data
                                value = SiblingNode.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // check that we are at the end of the sub message
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // restore the limit
                                input.limit(limitBefore);
                            }
                        }
                        // add it to the list
                        if (temp_siblings.size() >= maxSize) {
                            throw new ParseException("siblings size %d is greater than max maxSize"
                                    .formatted(temp_siblings.size()));
                        } else {
                            // addToList may return a different list, since the initial one is
                            // immutable, so the result must be reassigned.
                            temp_siblings = ProtoParserTools.addToList(temp_siblings, value);
                        }
                    }
                    case 32 -> { // field 4 of type UINT32
                        final int value = ProtoParserTools.readUint32(input);
                                                temp_nextPathIndex = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(
                                        field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            // The list is frozen only after every sibling is added, so the returned model cannot
            // be changed through it. The empty default list is left as is.
            if (temp_siblings instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Sort any unknown fields
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // build result object just passing in the fields
            return new MerklePath(temp_content, temp_siblings, temp_nextPathIndex, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException from this level or a nested parse passes through unwrapped;
            // anything else is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes a MerklePath object to a WritableSequentialData stream.
     *
     * @param data the instance to write
     * @param out the WritableSequentialData target
     * @throws IOException If an I/O error occurs during writing
     */
    @Override
    public void write(@NonNull final MerklePath data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only the active oneof alternative is written, and UNSET writes neither field 1 nor field
        // 2.
        if (data.content().kind() == ContentOneOfType.LEAF)
            ProtoWriterTools.writeMessage(out, MerklePathSchema.LEAF, (MerkleLeaf)data.content().as(), MerkleLeaf.PROTOBUF);
        if (data.content().kind() == ContentOneOfType.HASH)
            ProtoWriterTools.writeBytes(out, MerklePathSchema.HASH, (RandomAccessData)data.content().as(), true);
        // Fields go out in field-number order (1 or 2, then 3, then 4), and unknown fields always
        // follow them.
        ProtoWriterTools.writeMessageList(out, MerklePathSchema.SIBLINGS, data.siblings(), SiblingNode.PROTOBUF);
        ProtoWriterTools.writeInteger(out, MerklePathSchema.NEXT_PATH_INDEX, data.nextPathIndex(), true);
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // For example, field 7 with wire type 0 gives 7 << 3 | 0 = 56.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a MerklePath object to a byte array using direct byte array methods.
     *
     * @param data the MerklePath object to write to bytes
     * @param output the byte array to write to
     * @param startOffset the offset in the byte array to start writing from
     * @return the number of bytes written
     */
    @Override
    public int write(@NonNull final MerklePath data, @NonNull final byte[] output, final int startOffset) {
        // No bounds are checked here. The offset advances by each writer's return value.
        int offset = startOffset;
        if (data.content().kind() == ContentOneOfType.LEAF)
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MerklePathSchema.LEAF,
                    (MerkleLeaf)data.content().as(), MerkleLeaf.PROTOBUF);
        if (data.content().kind() == ContentOneOfType.HASH)
            offset += ProtoArrayWriterTools.writeBytes(output, offset, MerklePathSchema.HASH,
                    (Bytes)data.content().as(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, MerklePathSchema.SIBLINGS, data.siblings(),
                SiblingNode.PROTOBUF);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, MerklePathSchema.NEXT_PATH_INDEX,
                data.nextPathIndex(), true);
        // write unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This is the count of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes the next object in the input takes, found by parsing it.
     *
     * @param input the ReadableSequentialData containing the data to measure
     * @return the size in bytes
     * @throws ParseException if an error occurs while parsing
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is how far the position moves while parsing. The input is left positioned
        // after the parsed bytes.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes of protobuf encoding of the data.
     *
     * @param data the data object to measure
     * @return size in bytes of the protobuf encoding of the given data item
     */
    @Override
    public int measureRecord(MerklePath data) {
        return data.protobufSize();
    }

    /**
     * Fast equality check for an instance of MerklePath with the serialized form of this object.
     * @param item the instance to compare
     * @param input the data containing the serialized form to compare with
     * @return true if the models are equal, false otherwise
     * @throws ParseException if parsing fails
     */
    @Override
    public boolean fastEquals(@NonNull final MerklePath item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is checked by fully parsing the input and calling the model's equals.
        return item.equals(parse(input));
    }

    /**
     * The default instance of the MerklePath model object.
     */
    @Override
    public MerklePath getDefaultInstance() {
        return MerklePath.DEFAULT;
    }
}
