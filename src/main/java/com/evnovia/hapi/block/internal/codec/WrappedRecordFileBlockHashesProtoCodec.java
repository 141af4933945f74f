package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.WrappedRecordFileBlockHashes;
import com.evnovia.hapi.block.internal.schema.WrappedRecordFileBlockHashesSchema;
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
 * Protocol Buffers codec for {@link WrappedRecordFileBlockHashes} model objects.
 */
@SuppressWarnings("DuplicatedCode")
public final class WrappedRecordFileBlockHashesProtoCodec extends Codec<WrappedRecordFileBlockHashes> {

    /**
     * Shared by every parse on this codec and only ever grows, so later unknown-field lists start
     * at the largest size seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a {@link  WrappedRecordFileBlockHashes} object from the input.
     * @param input The input containing the binary representation of the object.
     *              The input must not be null and must be positioned at the start of the object.
     * @param strictMode if strict mode is in use. Strict mode fails fast on any unknown fields, while
     *               forward compatible mode does not.
     * @param parseUnknownFields if unknown fields should be added to UnknownFields or not
     * @param maxDepth The maximum depth allowed for embedded messages. All calls into a child parse method must be
     *                 called with maxDepth = parent_maxDepth - 1.  Calling a message parse method with a maxDepth less
     *                 than 0 should lead to throwing a ParseException("Reached maximum allowed depth of nested messages").
     * @param maxSize The maximum size allowed for a message. If the actual size is bigger, the parsing should be
     *                interrupted with a ParseException.
     * @return The parsed {@link  WrappedRecordFileBlockHashes} model object.
     * @throws ParseException If the parsing fails.
     */
    @NonNull
    @Override
    protected final WrappedRecordFileBlockHashes parseImpl(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        final int maxDepth,
        final int maxSize)
            throws ParseException {
        // Checked before any bytes are read, so excessive nesting fails immediately.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // If a field is absent from the input, it keeps these values: 0 and empty bytes.
            long temp_block_number = 0L;
            Bytes temp_consensus_timestamp_hash = Bytes.EMPTY;
            Bytes temp_output_items_tree_root_hash = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = WrappedRecordFileBlockHashesSchema.getField(field);
                // 8 = field 1 as a varint, 18 = field 2 length-delimited, 26 = field 3
                // length-delimited. Any other wire type for these fields goes to defaultCase and
                // is rejected.
                switch (tag) {
                    case 8 -> { // Field block_number of type int64
                        long value;
                        value = ProtoParserTools.readInt64(input);
                        // If the field appears more than once, the last value read wins.
                        temp_block_number = value;
                    }
                    case 18 -> { // Field consensus_timestamp_hash of type bytes
                        Bytes value;
                        // The length of the bytes value is bounded by maxSize.
                        value = ProtoParserTools.readBytes(input, maxSize);
                        temp_consensus_timestamp_hash = value;
                    }
                    case 26 -> { // Field output_items_tree_root_hash of type bytes
                        Bytes value;
                        value = ProtoParserTools.readBytes(input, maxSize);
                        temp_output_items_tree_root_hash = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are sorted so they are written back in a fixed order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new WrappedRecordFileBlockHashes(
                    temp_block_number,
                    temp_consensus_timestamp_hash,
                    temp_output_items_tree_root_hash,
                    $unknownFields);
        } catch (final Exception anyException) {
            // Keeps an existing ParseException as it is and wraps anything else, so callers see a
            // single exception type.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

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
        // The low 3 bits of a tag are the wire type.
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A null f means the field number is unknown. A known field arriving here had the wrong
        // wire type and is rejected.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // Capture the unknown data here and add it to the unknownFields list
                if ($unknownFields == null) {
                    // Created only when the first unknown field appears.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The field's bytes must still be consumed so the next read starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Write this {@link  WrappedRecordFileBlockHashes} object to the output.
     * @param data The {@link  WrappedRecordFileBlockHashes} to write
     * @param out The output to write to
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final WrappedRecordFileBlockHashes data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order: 1, 2, 3.
        ProtoWriterTools.writeLong(out, WrappedRecordFileBlockHashesSchema.BLOCK_NUMBER, data.blockNumber(), true);
        ProtoWriterTools.writeBytes(
                out,
                WrappedRecordFileBlockHashesSchema.CONSENSUS_TIMESTAMP_HASH,
                data.consensusTimestampHash(),
                true);
        ProtoWriterTools.writeBytes(
                out,
                WrappedRecordFileBlockHashesSchema.OUTPUT_ITEMS_TREE_ROOT_HASH,
                data.outputItemsTreeRootHash(),
                true);
        if (!data.getUnknownFields().isEmpty())
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. For
                // example, field 4 with wire type 0 gives 32.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Only the value bytes are stored, because the tag was written just above.
                uf.bytes().writeTo(out);
            });
    }

    /**
     * Write this {@link  WrappedRecordFileBlockHashes} object to the byte array output.
     * @param data The {@link  WrappedRecordFileBlockHashes} model object to write. Must not be null.
     * @param output The byte array to write to. Must not be null.
     * @param startOffset The offset to start writing at. This must be positive.
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(@NonNull final WrappedRecordFileBlockHashes data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, WrappedRecordFileBlockHashesSchema.BLOCK_NUMBER, data.blockNumber(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                WrappedRecordFileBlockHashesSchema.CONSENSUS_TIMESTAMP_HASH,
                data.consensusTimestampHash(),
                true);
        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                WrappedRecordFileBlockHashesSchema.OUTPUT_ITEMS_TREE_ROOT_HASH,
                data.outputItemsTreeRootHash(),
                true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Returns the size of the object when it is serialized.
     * @param data The object. Cannot be null.
     * @return the measure of the given data.
     */
    @Override
    public int measureRecord(WrappedRecordFileBlockHashes data) {
        return data.protobufSize();
    }

    /**
     * Returns the default instance for the {@link WrappedRecordFileBlockHashes}.
     * @return The default instance.
     */
    @Override
    public WrappedRecordFileBlockHashes getDefaultInstance() {
        return WrappedRecordFileBlockHashes.DEFAULT;
    }
}
