/*
 * Reads and writes AssociatedRegisteredNodeList in protobuf wire format. Its only known field is
 * field 1, a repeated uint64 that may arrive as single varints (tag 8) or as a packed
 * length-delimited block (tag 10). parse reads tags until the input runs out, handles tag 8
 * inline, sends tag 10 to case10 and every other tag to defaultCase, which rejects, keeps or skips
 * the field. Both write methods emit the list and then any kept unknown fields with their original
 * field numbers and wire types. measure and fastEquals work by running a full parse. A static
 * counter holds the largest unknown-field count seen so far and sizes later unknown-field lists.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList;
import com.evnovia.hapi.node.addressbook.schema.AssociatedRegisteredNodeListSchema;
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
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for parsing and writing AssociatedRegisteredNodeList in protobuf format
 */
public final class AssociatedRegisteredNodeListProtoCodec extends Codec<AssociatedRegisteredNodeList> {
    /**
     * Static, so every parse shares it; it only ever grows, and it becomes the initial capacity of
     * the next unknown-field list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public AssociatedRegisteredNodeList parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<Long> associatedRegisteredNode = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException here means the data ended cleanly between fields, so the
                    // loop stops without failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits are the wire type and the rest is the field number; tag 10 is
                // 0b1010, which gives field 1 with wire type 2.
                final int field = tag >>> 3;
                // Looked up so defaultCase can tell an unknown field number (null) apart from a
                // known field arriving with an unexpected wire type.
                final FieldDefinition f = AssociatedRegisteredNodeListSchema.getField(field);

                switch (tag) {
                    // Tag 8 is field 1 with wire type 0: one unpacked element.
                    case 8 -> { // reading an individual element
                        final long value = ProtoParserTools.readUint64(input);
                        // The check runs before each add, so unpacked elements stop at maxSize;
                        // with maxSize 2, the third element throws.
                        if (associatedRegisteredNode.size() >= maxSize) {
                            throw new ParseException("associated_registered_node size %d is greater than max maxSize"
                                    .formatted(associatedRegisteredNode.size()));
                        }
                        // The returned list is assigned back, so the code depends on addToList's
                        // result and not on changes to the current list.
                        associatedRegisteredNode = ProtoParserTools.addToList(associatedRegisteredNode, value);
                    }
                    case 10 -> associatedRegisteredNode = case10(input, maxSize, associatedRegisteredNode);
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Only a list that addToList built can be an UnmodifiableArrayList; locking it hands
            // the record a read-only list, and the empty default passes through unchanged.
            if (associatedRegisteredNode instanceof UnmodifiableArrayList wrapperList) {
                wrapperList.makeReadOnly();
            }

            // Sorting and the capacity update happen only when at least one unknown field was
            // kept; otherwise null reaches the constructor.
            if ($unknownFields != null) {
                // sort $unknownFields
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new AssociatedRegisteredNodeList(associatedRegisteredNode, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions are rethrown as they are so they do not get wrapped twice;
            // IOException, BufferUnderflowException and anything else become ParseException.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the unknown-field list, which may be newly created, because the caller's local
     * cannot be reassigned from here; the caller has to store the result.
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
        final int wireType = tag & 7;
        // Protobuf does not allow field number 0, so such a tag is treated as corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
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
        } else {
            // Reached when the schema knows the field number but the tag was neither 8 nor 10, for
            // example field 1 sent with wire type 1.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final AssociatedRegisteredNodeList data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLongList(
                out,
                AssociatedRegisteredNodeListSchema.ASSOCIATED_REGISTERED_NODE,
                data.associatedRegisteredNode());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type ordinal, the reverse of
                // ProtoConstants.get(wireType) in defaultCase; field 5 with wire type 2 gives 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final AssociatedRegisteredNodeList data, @NonNull final byte[] output, int startOffset) {
        // Keeps an absolute offset and returns its distance from startOffset, which is the number
        // of bytes written.
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeInt64List(
                output,
                offset,
                AssociatedRegisteredNodeListSchema.ASSOCIATED_REGISTERED_NODE,
                data.associatedRegisteredNode());
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses from the current position and counts the bytes consumed; the parsed record is
        // discarded and the input is left after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final AssociatedRegisteredNodeList data) {
        // Uses the record's own protobufSize instead of encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(final @NonNull AssociatedRegisteredNodeList item, final @NonNull ReadableSequentialData input)
            throws ParseException {
        // Parses the input in full, so it advances the input and throws if the bytes are not a
        // valid message.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AssociatedRegisteredNodeList getDefaultInstance() {
        return AssociatedRegisteredNodeList.DEFAULT;
    }

    /**
     * Reads a packed block: a varint byte length followed by uint64 varints placed back to back.
     */
    List<Long> case10(
            final ReadableSequentialData input, final int maxSize, List<Long> associatedRegisteredNode)
            throws ParseException, IOException {
        final long length = input.readVarInt(false);
        // Here maxSize limits the byte length of the block; each varint takes at least one byte,
        // so one block yields at most maxSize elements.
        if (length > maxSize) {
            throw new ParseException("associated_registered_node size " + length + " is greater than max " + maxSize);
        }
        // A declared length longer than what remains fails before the limit is narrowed.
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        // Narrowing the limit makes hasRemaining stop at the end of the block, so element reads
        // cannot run into the next field.
        input.limit(input.position() + length);
        while (input.hasRemaining()) {
            associatedRegisteredNode = ProtoParserTools.addToList(associatedRegisteredNode, ProtoParserTools.readUint64(input));
        }
        // The original limit has to be restored before returning so the outer loop can read the
        // rest of the message.
        input.limit(beforeLimit);
        // The elements must use up exactly length bytes; any other end position is reported as
        // underflow.
        if (input.position() != beforePosition + length) {
            throw new BufferUnderflowException();
        }
        return associatedRegisteredNode;
    }
}
