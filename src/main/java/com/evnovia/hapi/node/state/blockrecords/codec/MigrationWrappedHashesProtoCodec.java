package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.MigrationWrappedHashes;
import com.evnovia.hapi.node.state.blockrecords.schema.MigrationWrappedHashesSchema;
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
 * Protobuf codec for MigrationWrappedHashes. Field 1 is a uint64 block number; fields 2 and 3 are
 * length-delimited bytes.
 */
public final class MigrationWrappedHashesProtoCodec extends Codec<MigrationWrappedHashes> {
    /**
     * Stores the largest number of unknown fields seen in an object read so far.
     * This is used to size the unknown fields array up front.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data from a {@link ReadableSequentialData} source to create an instance of
     * {@link MigrationWrappedHashes}. <b>This is an internal method and should not
     * be used by client code.</b>
     *
     * @param input the input to read from
     * @param strictMode whether to parse in strict mode, where it will throw UnknownFieldException if an unknown field
     * is encountered. If false, unknown fields will be skipped and ignored, unless parseUnknownFields is true.
     * @param parseUnknownFields  true means we parse unknown fields and add them to the returned object. false means we
     * ignore and do not parse nor add them to the returned object.
     * @param maxDepth the remaining depth of nested messages allowed; parsing fails when it is below 0
     * @param maxSize the maximum number of bytes to read for this object. If the object turns out bigger, an
     * exception is thrown
     * @return A parsed instance of {@link MigrationWrappedHashes}
     * @throws ParseException If the parse of the bytes fails, or it encounters content that does not fit the schema.
     */
    @NonNull
    @Override
    protected final MigrationWrappedHashes parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth counts the nesting levels still allowed; a negative value rejects the message
        // before anything is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Fields absent from the input keep these protobuf defaults. A field that appears more
            // than once keeps its last value.
            long temp_block_number = 0L;
            Bytes temp_consensus_timestamp_hash = Bytes.EMPTY;
            Bytes temp_output_items_tree_root_hash = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the message instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                // The low 3 bits of the tag are the wire type and the rest is the field number.
                // For example, 0x12 is field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = MigrationWrappedHashesSchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field
                // arriving with an unexpected wire type therefore falls to defaultCase, which
                // rejects it.
                switch (tag) {
                    // 0x8 is field 1 with wire type 0 (varint).
                    case 0x8 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_block_number = value;
                    }

                    // 0x12 is field 2 with wire type 2 (length-delimited). The read is bounded by
                    // maxSize.
                    case 0x12 -> {
                        final Bytes value = ProtoParserTools.readBytes(input,maxSize);
                        temp_consensus_timestamp_hash = value;
                    }

                    // 0x1a is field 3 with wire type 2.
                    case 0x1a -> {
                        final Bytes value = ProtoParserTools.readBytes(input,maxSize);
                        temp_output_items_tree_root_hash = value;
                    }

                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,unknownFields,input,maxSize);
                }
            }
            // Sorting makes the stored order independent of the order fields arrived in. The
            // static hint only tracks the largest count seen, to size later lists.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            return new MigrationWrappedHashes(temp_block_number,temp_consensus_timestamp_hash,temp_output_items_tree_root_hash,unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through as is so it is not wrapped twice; every other
            // exception is wrapped.
            if (anyException instanceof final ParseException parseException){
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag not matched above. It may create the list, so the caller must store the
     * returned value.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // Unknown field
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined; 6 and 7 are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no field with this number.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null)
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // The raw payload is kept so writeImpl can emit it again unchanged.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),ProtoParserTools.extractField(input,ProtoConstants.get(wireType),maxSize)));
            } else {
                ProtoParserTools.skipField(input,ProtoConstants.get(wireType),maxSize);
            }
        } else {
            // The field number is known, but it came with a wire type that matched no case.
            throw new IOException("Bad tag [" + tag + "], field [" + field
                    + "] wireType [" + wireType
                    + "]");
        }
        return unknownFields;
    }

    /**
     * Writes an object to output stream in protobuf format.
     *
     * @param data the item to write
     * @param out the output stream to write to
     * @throws IOException if there was a problem writing
     */
    @Override
    protected final void writeImpl(@NonNull final MigrationWrappedHashes data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, with unknown fields after them.
        ProtoWriterTools.writeLong(out, MigrationWrappedHashesSchema.BLOCK_NUMBER, data.blockNumber(), true);
        ProtoWriterTools.writeBytes(out, MigrationWrappedHashesSchema.CONSENSUS_TIMESTAMP_HASH, data.consensusTimestampHash(), true);
        ProtoWriterTools.writeBytes(out, MigrationWrappedHashesSchema.OUTPUT_ITEMS_TREE_ROOT_HASH, data.outputItemsTreeRootHash(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
               // The tag is rebuilt from the field number and the wire type ordinal. For example,
               // field 5 with wire type 2 gives 5 << 3 | 2 = 42.
               int tag = uf.field() << 3 | uf.wireType().ordinal();
               out.writeVarInt(tag, false);
               uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes an object to an output byte[] in protobuf format.
     *
     * @param data the item to write
     * @param output the output array to write to
     * @param startOffset the offset in the array to start writing at
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final MigrationWrappedHashes data, @NonNull final byte[] output, int startOffset)  {
        // offset advances by each write's byte count; the difference from startOffset is the total
        // written.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output,offset, MigrationWrappedHashesSchema.BLOCK_NUMBER, data.blockNumber(), true);
        offset += ProtoArrayWriterTools.writeBytes(output,offset, MigrationWrappedHashesSchema.CONSENSUS_TIMESTAMP_HASH, data.consensusTimestampHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output,offset, MigrationWrappedHashesSchema.OUTPUT_ITEMS_TREE_ROOT_HASH, data.outputItemsTreeRootHash(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset,tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        return (offset - startOffset);
    }

    /**
     * Gets the size of the item in bytes when written as protobuf bytes.
     *
     * @param data the item to measure
     * @return the size in bytes
     */
    @Override
    public int measureRecord(MigrationWrappedHashes data) {
        // The size comes from the model, not from a trial write.
        return data.protobufSize();
    }

    /**
     * Gets the default instance of the item.
     *
     * @return the default instance
     */
    @Override
    public MigrationWrappedHashes getDefaultInstance() {
        return MigrationWrappedHashes.DEFAULT;
    }

}
