package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.SiblingNode;
import com.evnovia.hapi.block.stream.schema.SiblingNodeSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for the SiblingNode message.
 * Protobuf encoding:
 * <pre>
 * message SiblingNode {
 *   bool is_left = 1;
 *   bytes hash = 2;
 * }
 * </pre>
 */
public final class SiblingNodeProtoCodec implements Codec<SiblingNode> {

    
    /**
     * Initial capacity of the list of parsed unknown fields. It grows to the largest number of
     * unknown fields seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from an input data stream
     *
     * @param input The input data to read from
     * @param strictMode if True, strict parsing is used (unknown fields cause an error)
     * @param parseUnknownFields if True, parse unknown fields
     * @param maxDepth the maximum depth of nested messages
     * @param maxSize the maximum size of the message
     * @return an instance of the type T parsed from the input
     * @throws ParseException If the parsing fails
     */
    @NonNull
    @Override
    public SiblingNode parse(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth budget means the caller has already nested too deeply, so parsing stops
        // before reading any tag.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
        boolean temp_is_left = false;
        Bytes temp_hash = Bytes.EMPTY;
        List<UnknownField> $unknownFields = null;
        while (input.hasRemaining()) {
            final int tag;
            try {
                // Running out of input while reading a tag ends the message instead of failing,
                // because every field is optional.
                tag = input.readVarInt(false);
            } catch (EOFException e) {
                break;
            }

            // The field number is the tag without its low 3 bits, which hold the wire type.
            final int field = tag >>> 3;
            final FieldDefinition f = SiblingNodeSchema.getField(field);
            // The switch uses the whole tag, so a known field with the wrong wire type reaches the
            // default case and is rejected.
            switch (tag) {
                // 8 = (1 << 3) | 0.
                case 8: { // field number = 1 => is_left | wire type => VARINT
                    final boolean value = ProtoParserTools.readBool(input);
                    temp_is_left = value;

                    break;
                }
                // 18 = (2 << 3) | 2, meaning field 2 is length-delimited.
                case 18: { // field number = 2 => hash
                    final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                    temp_hash = value;

                    break;
                }
                default: {
                    // The list may be newly created inside defaultCase, so it must be reassigned
                    // from the return value.
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
        }

        if ($unknownFields != null) {
            // Unknown fields are stored in their natural sort order, not in the order they were
            // read.
            Collections.sort($unknownFields);
            // remember the size so that the next time the list is allocated it is big enough
            $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
        }
        return new SiblingNode(temp_is_left, temp_hash, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unwrapped; any other exception is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    
    }

    /**
     * This handles a tag that matches no known field and wire type. It rejects malformed tags,
     * fails in strictMode, and otherwise keeps or skips the value. It returns the list, which may
     * be newly created.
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
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A non-null definition here means a known field arrived with the wrong wire type.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the value, so the next tag is read at the right
                // position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes an object to the output stream
     *
     * @param data The object to write
     * @param out The output stream to write the bytes to
     * @throws IOException If the write fails
     */
    @Override
    public void write(@NonNull SiblingNode data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBoolean(
                out,
                SiblingNodeSchema.IS_LEFT,
                data.isLeft(),
                true);
        ProtoWriterTools.writeBytes(
                out,
                SiblingNodeSchema.HASH,
                data.hash(),
                true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal, which is the
                // inverse of ProtoConstants.get(wireType).
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes an object to a byte array
     *
     * @param data The object to write
     * @param output The output byte array to write the protobuf bytes to
     * @param startOffset The offset in the output byte array to start writing at
     * @return The number of bytes written
     */
    @Override
    public int write(@NonNull SiblingNode data, @NonNull byte[] output, int startOffset) {
        // The method returns the number of bytes written, not the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBoolean(
                output,
                offset,
                SiblingNodeSchema.IS_LEFT,
                data.isLeft(),
                true);
        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                SiblingNodeSchema.HASH,
                data.hash(),
                true);

                // Unknown fields go after the known fields, in the same form as the stream writer
                // produces.
                for (final UnknownField uf : data.getUnknownFields()) {
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                    offset += uf.bytes().writeTo(output, offset);
                }
        return offset - startOffset;
    }

    /**
     * Get the number of bytes taken by the next serialized object in the input, by parsing it
     *
     * @param input The input data to read from
     * @return The number of bytes the serialized object takes
     * @throws ParseException If the parse fails
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Parsing advances the input and nothing rewinds it, so the input is left positioned after
        // the message.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Get the number of bytes that would be required to write the given object to a byte array.
     *
     * @param data The object to measure
     * @return The number of bytes required to store the serialized object
     */
    @Override
    public int measureRecord(SiblingNode data) {
        return data.protobufSize();
    }


    /**
     * Equality check for a serialized object compared to a deserialized object, done by parsing
     * the input and calling equals().
     *
     * @param item The object to compare to
     * @param input The input data to read from
     * @return True if the serialized object is equal to the given object
     * @throws ParseException If the parse fails
     */
    @Override
    public boolean fastEquals(@NonNull SiblingNode item, @NonNull ReadableSequentialData input) throws ParseException {
        // The whole message is parsed, and the input is consumed, before the comparison.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SiblingNode getDefaultInstance() {
        return SiblingNode.DEFAULT;
    }
}
