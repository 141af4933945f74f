package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.MerkleSiblingHash;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.BlockContentsProof;
import org.selvenix.block.api.schema.BlockContentsProofSchema;

/**
 * Tags 10, 18 and 26 decode as fields 1, 2 and 3, all length-delimited. For example, 10 = (1 << 3)
 * | 2.
 */
public final class BlockContentsProofProtoCodec implements Codec<BlockContentsProof> {

    /**
     * The initial size of the unknown fields array. This is used to allocate the unknown fields array
     * during parsing. It starts at 1 and grows to the largest number of unknown fields seen in past parses.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a {@link BlockContentsProof} instance from a sequence of bytes read from the {@link ReadableSequentialData} input.
     *
     * @param input The {@link ReadableSequentialData} source containing the serialized data to parse.
     * @param strictMode True if unknown fields should cause a parse failure
     * @param parseUnknownFields True if the parser should preserve unknown fields, false if they should be discarded.
     * @param maxDepth The maximum depth of nested messages to parse.
     * @return A parsed {@link BlockContentsProof} object constructed from the input data.
     * @throws ParseException If the input data is malformed, contains invalid field values, or exceeds the maximum allowed size.
     */
    @NonNull
    @Override
    public BlockContentsProof parse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Each nested message parse passes maxDepth - 1, so this guard bounds recursion on deeply
        // nested input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialized object vars with defaults
            BlockItem temp_block_item = null;
            List<MerkleSiblingHash> temp_sibling_hashes = Collections.emptyList();
            Bytes temp_block_signature = Bytes.EMPTY;
            // This list stays null unless an unknown field is kept, so the usual parse allocates
            // no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                // Read the field tag from the input stream (field number and wire type)
                final int tag;
                try {
                    // An end of input exactly at a tag boundary is the normal end of the message.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // EOFException marks the end of the input stream, indicating we've reached the end
                    // Stop parsing as we have no more data to process
                    break;
                }
                // Extract the field number from the tag
                final int field = tag >>> 3;
                // Determine the field based on the extracted field number
                final FieldDefinition f = BlockContentsProofSchema.getField(field);
                // The switch matches the full tag, not just the field number. A known field sent
                // with another wire type falls to default, where a non-null f makes it a bad tag.
                switch (tag) {
                    // BLOCK_ITEM
                    case 10: {
                        final BlockItem value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length submessage has every field at its default, so DEFAULT is
                        // used without parsing.
                        if (messageLength == 0) {
                            value = BlockItem.DEFAULT;
                        } else {
                            // The length is capped at 2097152 before the input limit is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("block_item size " + messageLength
                                        + " is greater than max " + 2097152);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit fails before
                                // any limit is changed. The sum is computed as a long.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this submessage instead of reading into later fields.
                                input.limit(startPos + messageLength);
                                value = BlockItem.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly messageLength bytes.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the rest of the message is read with its original bounds.
                                input.limit(limitBefore);
                            }
                        }
                        temp_block_item = value;
                        break;
                    }
                        // SIBLING_HASHES
                    case 18: {
                        final MerkleSiblingHash value;
                        final int messageLength = input.readVarInt(false);
                        // Each occurrence of tag 18 carries one sibling hash and is appended in
                        // input order.
                        if (messageLength == 0) {
                            value = MerkleSiblingHash.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("sibling_hashes size " + messageLength
                                        + " is greater than max " + 2097152);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = MerkleSiblingHash.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Enforce 2097152 limit on sibling_hashes (List)
                        if (temp_sibling_hashes.size() >= 2097152) {
                            throw new ParseException("sibling_hashes size %d is greater than max %d"
                                    .formatted(temp_sibling_hashes.size(), 2097152));
                        }
                        // The returned list is kept because the starting Collections.emptyList()
                        // cannot be added to.
                        temp_sibling_hashes = ProtoParserTools.addToList(temp_sibling_hashes, value);
                        break;
                    }
                        // BLOCK_SIGNATURE
                    case 26: {
                        final Bytes value;
                        // The signature length is capped at 2097152 bytes.
                        value = ProtoParserTools.readBytes(input, 2097152L);
                        // If the signature appears more than once, the last occurrence wins.
                        temp_block_signature = value;
                        break;
                    }
                    default: {
                        // We calculate the wire type by bitwise AND with the mask to isolate the
                        // last 3 bits of the tag, which represents the wire type.
                        final int wireType = tag & 7;
                        // If the field number is 0, it's invalid. Protobuf fields are numbered starting from 1.
                        // A field number of 0 indicates a malformed protobuf encoding or an error in parsing.
                        if (field == 0) {
                            // Protobuf field numbers start at 1, so a zero field means malformed
                            // input.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // If the wire type is greater than the highest known valid wire type,
                        // we throw an IOException since this indicates an invalid or corrupted message format.
                        else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null {@code f} means the field number is unknown to this schema.
                        if (f == null) {
                            // In strict mode unknown fields are an error.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Otherwise, when requested, we preserve the unknown field in the `$unknownFields`
                            // list so it can be re-serialized when writing back to the output stream.
                            else if (parseUnknownFields) {

                                if ($unknownFields == null) {
                                    // Allocate the unknown fields list with a size based on the initial array size
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }

                                // The raw bytes of the field are kept so that write() can emit
                                // them again after the known fields.
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152L)));
                            }
                            // Otherwise the unknown field is skipped.
                            else {
                                // The field's bytes are consumed so the next read starts at the
                                // following tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        }
                        // If {@code f} is not null, we encountered a known field number with an unexpected wire type.
                        else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "]" + " wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }

            // If unknown fields were encountered, sort and update the initial array size
            if ($unknownFields != null) {
                // Sorting gives the list the natural order of UnknownField before the list is
                // stored in the record.
                Collections.sort($unknownFields);
                // This static size only grows and is shared by every parse in the JVM. It only
                // sizes the first allocation.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new BlockContentsProof(temp_block_item, temp_sibling_hashes, temp_block_signature, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is. Any other exception is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes a {@link BlockContentsProof} object to the provided {@link WritableSequentialData} output stream in protobuf format.
     *
     * @param data The {@link BlockContentsProof} object to be serialized.
     * @param out The {@link WritableSequentialData} stream where the protobuf data will be written.
     * @throws IOException If an I/O error occurs during writing to the output stream.
     */
    @Override
    public void write(@NonNull final BlockContentsProof data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, and any unknown fields follow after all
        // of them.
        ProtoWriterTools.writeMessage(out, BlockContentsProofSchema.BLOCK_ITEM, data.blockItem(), BlockItem.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, BlockContentsProofSchema.SIBLING_HASHES, data.siblingHashes(), MerkleSiblingHash.PROTOBUF);
        ProtoWriterTools.writeBytes(out, BlockContentsProofSchema.BLOCK_SIGNATURE, data.blockSignature(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type, which matches how the parser split
                // it. For example, field 7 length-delimited gives (7 << 3) | 2 = 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The bytes kept at parse time are written directly after their tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Measures the size of a serialized [[BlockContentsProof]] object in bytes.
     * This operation is performed by reading the object from the provided {@link ReadableSequentialData} input stream,
     * calculating the difference between the start and end positions to determine the object's size.
     *
     * @param input The {@link ReadableSequentialData} input stream from which to measure the object.
     * @return The size of the object in bytes.
     * @throws ParseException If an I/O error occurs.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Parsing advances the input, so measure consumes the message it measures.
        parse(input);
        final long end = input.position();
        // The difference is a long and is narrowed to int here.
        return (int) (end - start);
    }

    /**
     * Measures the size of the provided [[BlockContentsProof]] object without actually writing it.
     *
     * @param data The record whose size is to be measured.
     * @return An integer representing the size of the object, in bytes.
     */
    @Override
    public int measureRecord(final BlockContentsProof data) {
        return data.protobufSize();
    }

    /**
     * Performs a fast equality check between the given {@link BlockContentsProof} object
     * and the data from the {@link ReadableSequentialData} stream.
     *
     * @param item The {@link BlockContentsProof} object to compare.
     * @param input The {@link ReadableSequentialData} containing the serialized data to compare.
     * @return {@code true} if the data matches the object, {@code false} otherwise.
     * @throws ParseException If an error occurs during parsing.
     */
    @Override
    public boolean fastEquals(@NonNull final BlockContentsProof item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This parses the whole input, consuming it, and compares the records with equals.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of {@link BlockContentsProof}.
     *
     * @return The default {@link BlockContentsProof} instance.
     */
    @Override
    public BlockContentsProof getDefaultInstance() {
        return BlockContentsProof.DEFAULT;
    }
}
