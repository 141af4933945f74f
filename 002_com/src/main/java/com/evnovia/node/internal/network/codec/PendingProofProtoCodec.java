package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.node.internal.network.PendingProof;
import com.evnovia.node.internal.network.schema.PendingProofSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for PendingProof. Both write methods emit known fields in field-number order (1
 * to 6), followed by any retained unknown fields.
 */
public final class PendingProofProtoCodec implements Codec<PendingProof> {
    /** Dynamic tracker of what is the next size of the unknown fields array when we spill into it. */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Implementation of Codec for parsing.
     *
     * @param input The input stream to read from
     * @param strictMode If true, unknown fields cause an exception
     * @param parseUnknownFields If true, will parse and keep unknown fields, if false will skip them.
     * @param maxDepth Protection against a stack overflow attack. The maximum depth of sub message reads we will
     *     attempt to do recursively
     * @param maxSize Used to stop malicious payloads from being too large to process.
     * @return The parsed object
     * @throws ParseException If for any reason the bytes cannot be parsed
     */
    @NonNull
    @Override
    public PendingProof parse(@NonNull final ReadableSequentialData input,
            boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize
            ) throws ParseException{
        // Checked before any bytes are read. Each nested message is parsed with maxDepth - 1, so
        // nesting deeper than maxDepth fails instead of recursing further.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize local working vars for parsing
            long block = 0;
            // Absent scalar and bytes fields keep these proto3 defaults. The timestamp stays null
            // when absent, and the list stays the shared immutable empty list until the first
            // element arrives.
            Bytes blockHash = Bytes.EMPTY;
            Bytes startOfBlockStateRootHash = Bytes.EMPTY;
            Bytes previousBlockHash = Bytes.EMPTY;
            Timestamp blockTimestamp = null;
            List<MerkleSiblingHash> siblingHashesFromPrevBlockRoot = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            int tag;
            // Read all fields until there are no more bytes to read
            while(input.hasRemaining()) {
                // READ THE FIELD TAG (aka field def num then wire type encoded)
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag counts as a normal end of message,
                    // not an error.
                    break; // we hit the end of the stream
                }
                // The low 3 bits hold the wire type. For example, tag 42 is field 5 with wire type
                // 2 (length-delimited).
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = PendingProofSchema.getField(fieldNum);
                // Based on the tag, we choose which field to parse (or jump to handling unknown fields)
                switch (tag) {
                    // Cases match the whole tag, so a known field number arriving with an
                    // unexpected wire type falls to defaultCase. Tags used here: 8 = field 1
                    // varint, 18/26/34 = fields 2-4 length-delimited.
                    case 8 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        block = value;
                    }
                    case 18 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        blockHash = value;
                    }
                    case 26 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        startOfBlockStateRootHash = value;
                    }
                    case 34 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        previousBlockHash = value;
                    }
                    case 42 -> {
                        final int len = input.readVarInt(false);
                        final Timestamp value;
                        // A present but zero-length timestamp becomes Timestamp.DEFAULT, so it
                        // stays distinguishable from an absent one (null).
                        if (len == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("block_timestamp size "+len+" is greater than max "+maxSize);
                            }
                            // The limit is narrowed to the declared length so the nested parser
                            // cannot read into following fields. The finally block restores it
                            // even when the nested parse throws.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a declared length that runs past the current limit,
                                // before that limit is changed.
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested message must consume exactly len bytes. Stopping
                                // short also fails.
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        blockTimestamp = value;
                    }
                    case 50 -> {
                        final int len = input.readVarInt(false);
                        final MerkleSiblingHash value;
                        // A zero-length element still adds MerkleSiblingHash.DEFAULT to the list.
                        if (len == 0) {
                            value = MerkleSiblingHash.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("sibling_hashes_from_prev_block_root size "+len+" is greater than max "+maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = MerkleSiblingHash.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Checked before adding, so the list never holds more than maxSize
                        // elements.
                        if (siblingHashesFromPrevBlockRoot.size() >= maxSize) {
                            throw new ParseException("sibling_hashes_from_prev_block_root size %d is greater than max maxSize".formatted(siblingHashesFromPrevBlockRoot.size()));
                        }
                        siblingHashesFromPrevBlockRoot = ProtoParserTools.addToList(siblingHashesFromPrevBlockRoot, value);
                    }
                    default -> unknownFields = defaultCase(tag, fieldNum, field, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Make the repeated field read-only
            if (siblingHashesFromPrevBlockRoot instanceof UnmodifiableArrayList<MerkleSiblingHash> unmodifiableList) {
                // Freezes the list built by addToList. The initial empty list is already immutable
                // and needs no action.
                unmodifiableList.makeReadOnly();
            }
            // Sort the unknown fields
            if (unknownFields != null) {
                // Sorted by UnknownField's natural ordering. The shared static capacity below only
                // grows and only sets the initial capacity of later lists.
                Collections.sort(unknownFields);
                // if unknownFields is bigger than the existing array lets expand the array
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // build the object
            return new PendingProof(
                block,
                blockHash,
                startOfBlockStateRootHash,
                previousBlockHash,
                blockTimestamp,
                siblingHashesFromPrevBlockRoot,
                unknownFields);
       } catch (Exception anyException) {
            // ParseException passes through unchanged. Every other failure, such as IOException or
            // buffer under- or overflow, is wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Handles every tag not matched above. It returns the possibly newly created unknown-field
     * list, which the caller must keep.
     */
    private List<UnknownField> defaultCase(final int tag,
            final int fieldNum,
            final FieldDefinition field,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Wire types 6 and 7 are rejected below.
        final int wireType = tag & 7;
        // Reject the end field tag (all zeros)
        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+fieldNum);
        // CHECK THAT THE WIRE TYPE WAS OK
        if (wireType > 5) { // 5 is the max accepted wireType
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Check for null field, this is for unknown fields
        if (field == null) {
            // In strict mode any unknown field number is an error, whatever its wire type.
            if (strictMode) {
                throw new UnknownFieldException(fieldNum);
            } else if (parseUnknownFields) {
                // this is an unknown field, so lets extract the bytes and track it
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // Raw field bytes are kept so the write methods can re-emit them after the known
                // fields.
                unknownFields.add(new UnknownField(fieldNum, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are neither kept nor rejected, their bytes are still
                // consumed so parsing continues at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }
        // Reached only for a known field number with a mismatched wire type. For example, tag 10
        // is field 1 as length-delimited.
        throw new IOException("Bad tag ["+tag+"], field ["+fieldNum+"] wireType ["+wireType+"]");
    }
    /**
     * Write out to the output stream the protobuf serialization of the object.
     *
     * @param data The object to write
     * @param output The output stream to write the bytes to. It is assumed not to be null and ready for writing at
     *     start.
     * @throws IOException If there was a problem writing to the output stream
     */
    @Override
    public void write(@NonNull final PendingProof data, @NonNull final WritableSequentialData output)
    throws IOException{
        ProtoWriterTools.writeLong(output, PendingProofSchema.BLOCK, data.block(), true);
        ProtoWriterTools.writeBytes(output, PendingProofSchema.BLOCK_HASH, data.blockHash(), true);
        ProtoWriterTools.writeBytes(output,
        PendingProofSchema.START_OF_BLOCK_STATE_ROOT_HASH,
        data.startOfBlockStateRootHash(), true);
        ProtoWriterTools.writeBytes(output,
        PendingProofSchema.PREVIOUS_BLOCK_HASH,
        data.previousBlockHash(), true);
        ProtoWriterTools.writeMessage(output, PendingProofSchema.BLOCK_TIMESTAMP, data.blockTimestamp(),
            Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessageList(output, PendingProofSchema.SIBLING_HASHES_FROM_PREV_BLOCK_ROOT,
            data.siblingHashesFromPrevBlockRoot(),
            MerkleSiblingHash.PROTOBUF);
        // Write out any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // the tag combines the field number and the wire type ordinal
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                output.writeVarInt(tag, false);
                uf.bytes().writeTo(output);
            });
        }
    }
    /**
     * Writes out the object and returns the number of bytes written.
     *
     * @param data The object to write
     * @param outputBytes A byte array to write the data into
     * @param startOffset The offset into output to start writing.
     * @return The number of bytes written
     */
    @Override
    public int write(@NonNull final PendingProof data, @NonNull final byte[] outputBytes,
            final int startOffset) {
        int offset = startOffset;
        // Each helper returns the bytes it wrote, which advances offset to the next field.
        offset += ProtoArrayWriterTools.writeInt64(outputBytes, offset, PendingProofSchema.BLOCK, data.block(), true);
        offset += ProtoArrayWriterTools.writeBytes(outputBytes, offset, PendingProofSchema.BLOCK_HASH, data.blockHash(),
        true);
        offset += ProtoArrayWriterTools.writeBytes(outputBytes,
        offset,
        PendingProofSchema.START_OF_BLOCK_STATE_ROOT_HASH,
        data.startOfBlockStateRootHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(outputBytes,
        offset,
        PendingProofSchema.PREVIOUS_BLOCK_HASH,
        data.previousBlockHash(), true);
        offset += ProtoArrayWriterTools.writeMessage(outputBytes,
        offset,
        PendingProofSchema.BLOCK_TIMESTAMP,
        data.blockTimestamp(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(outputBytes,
        offset,
        PendingProofSchema.SIBLING_HASHES_FROM_PREV_BLOCK_ROOT,
        data.siblingHashesFromPrevBlockRoot(), MerkleSiblingHash.PROTOBUF);
        // Write out any unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            // the tag combines the field number and the wire type ordinal
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(outputBytes, offset, tag);
            offset += uf.bytes().writeTo(outputBytes, offset);
        }
        // The count is relative to startOffset, not the absolute end position.
        return offset - startOffset;
    }
    /**
     * Get the size in bytes of the protobuf serialization of the object by parsing it.
     *
     * @param input The input stream to read from. On exit its position will have advanced the bytes in this object
     * @return Number of bytes consumed
     * @throws ParseException If for any reason the bytes cannot be parsed
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException{
        final long start = input.position();
        // Measures by fully parsing, so the cost equals a parse and any parse error propagates.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }
    /**
     * Get the size in bytes of the protobuf serialization of this object.
     *
     * @param data The object to get size of
     * @return Number of bytes of the object
     */
    @Override
    public int measureRecord(PendingProof data) {
        // Uses the record's own size computation; no serialization takes place.
        return data.protobufSize();
    }
    /**
     * Compare bytes for an instance of this object with this parser by parsing the bytes and comparing the
     * resulting objects.
     *
     * @param object The object to compare with
     * @param input The input stream to read from. On exit the position will have advanced after object, whether the
     *     object matches or not.
     * @return true if the bytes in the input stream and the object represent equal objects.
     * @throws ParseException If for any reason the bytes cannot be parsed
     */
    @Override
    public boolean fastEquals(@NonNull final PendingProof object, @NonNull final ReadableSequentialData input)
    throws ParseException {
        // Parses the bytes in full and compares with equals, so unknown fields take part in the
        // comparison only to the extent equals includes them.
        return object.equals(parse(input));
    }
    /**
     * Returns the default instance of PendingProof.
     *
     * @return the default instance of PendingProof
     */
    @Override
    public PendingProof getDefaultInstance() {
        return PendingProof.DEFAULT;
    }
}
