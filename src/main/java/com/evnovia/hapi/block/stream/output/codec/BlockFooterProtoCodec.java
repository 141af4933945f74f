/*
 * Reads and writes BlockFooter in protobuf binary form. parseImpl reads tag after tag until the
 * input ends, fills the three hash fields from their length-delimited tags, and hands every other
 * tag to defaultCase, which rejects, keeps or skips it. The two writeImpl methods emit the same
 * fields in field-number order, one to a stream and one to a byte array, then append any unknown
 * fields kept from parsing. A static capacity counter is shared by all parses through this class
 * and only grows.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BlockFooter;
import com.evnovia.hapi.block.stream.output.schema.BlockFooterSchema;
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
 * Protobuf codec for {@link BlockFooter}.
 */
@SuppressWarnings("DuplicatedCode")
public final class BlockFooterProtoCodec extends Codec<BlockFooter> {

    /**
     * This is the starting capacity for unknown-field lists. After each parse that kept unknown
     * fields, it is raised to the largest count seen so far, so later lists begin large enough.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final BlockFooter parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
			// Each hash defaults to Bytes.EMPTY, so a field absent from the input parses as an
			// empty hash.
			Bytes temp_previous_block_root_hash = Bytes.EMPTY;
			Bytes temp_root_hash_of_all_block_hashes_tree = Bytes.EMPTY;
			Bytes temp_start_of_block_state_root_hash = Bytes.EMPTY;
            // lazily created when the first unknown field is seen
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end-of-data error while reading a tag stops the loop instead of failing,
                    // and the fields read so far are returned.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Reached the end of the data, suppress exception and return what we have
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number. For example, tag 10 is field 1 with wire type 2 (length-delimited), and
                // 18 and 26 are fields 2 and 3.
                final int field = tag >>> 3;
                final FieldDefinition f = BlockFooterSchema.getField(field);
                // The switch matches the whole tag, not the field number, so a known field
                // arriving with a different wire type goes to the default branch and is rejected
                // there.
                switch (tag) {
                    case /* 1 : BYTES [ ]*/ 10 -> {
                    	// previousBlockRootHash - Hash of the previous block
                    	final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // readBytes caps the length at maxSize. If the field occurs again, its
                        // later value replaces this one.
                        temp_previous_block_root_hash = value;
                    }
                    case /* 2 : BYTES [ ]*/ 18 -> {
                    	// rootHashOfAllBlockHashesTree - Root hash of all previous block hashes Merkle tree
                    	final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_root_hash_of_all_block_hashes_tree = value;
                    }
                    case /* 3 : BYTES [ ]*/ 26 -> {
                    	// startOfBlockStateRootHash - Root hash of the state MT at the beginning of this block
                    	final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_start_of_block_state_root_hash = value;
                    }
                    // defaultCase may create the list, so its return value must be stored back
                    // here.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Kept unknown fields are sorted into UnknownField's natural order, so the stored
            // list, and the order writeImpl emits, does not depend on input order. When none were
            // kept, null is passed to the constructor.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new BlockFooter (
                    temp_previous_block_root_hash,
                    temp_root_hash_of_all_block_hashes_tree,
                    temp_start_of_block_state_root_hash,
                    $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice. IOExceptions from
            // defaultCase and all other exceptions are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Returns the unknown-field list, possibly newly created here on first need. A null list stays
     * null when the field is skipped.
     */
    private List<UnknownField> defaultCase(int tag, int field,FieldDefinition f,boolean strictMode,boolean parseUnknownFields,List<UnknownField> $unknownFields,ReadableSequentialData input,int maxSize)throws ParseException,
    IOException{
        // Unrecognized field found. Save it in the unknown fields set if needed.
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so tags 0 through 7 are rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 through 5 only; 6 and 7 are refused.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no such field number. Strict mode rejects it.
        // parseUnknownFields keeps its raw value with its field number and wire type. Otherwise
        // the value is skipped so that reading resumes at the next tag.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(
                        input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field number but its tag matched no case, so the wire type
            // differs from the schema's. If field 1 is known, tag 8 (field 1 as a varint) ends
            // here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            @NonNull BlockFooter data,
            @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, BlockFooterSchema.PREVIOUS_BLOCK_ROOT_HASH, data.previousBlockRootHash(), true);
        ProtoWriterTools.writeBytes(out, BlockFooterSchema.ROOT_HASH_OF_ALL_BLOCK_HASHES_TREE, data.rootHashOfAllBlockHashesTree(), true);
        ProtoWriterTools.writeBytes(out, BlockFooterSchema.START_OF_BLOCK_STATE_ROOT_HASH, data.startOfBlockStateRootHash(), true);

        // Unknown fields are written after the known ones, each as a varint tag rebuilt from its
        // field number and wire-type ordinal, followed by its saved raw bytes. The ordinal is used
        // as the wire-type number, so field 7 with ordinal 2 gives tag 58.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull BlockFooter data, @NonNull final byte[] output, final int startOffset) {
        // The offset advances by each helper's returned byte count, and the result is the total
        // written past startOffset. Output must have room for all these bytes.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockFooterSchema.PREVIOUS_BLOCK_ROOT_HASH, data.previousBlockRootHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockFooterSchema.ROOT_HASH_OF_ALL_BLOCK_HASHES_TREE, data.rootHashOfAllBlockHashesTree(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockFooterSchema.START_OF_BLOCK_STATE_ROOT_HASH, data.startOfBlockStateRootHash(), true);

        for (UnknownField uf: data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        return offset - startOffset;
    }

    @Override
    public int measureRecord(BlockFooter data) {
        // The size comes from the message itself and must match the bytes both writeImpl methods
        // produce.
        return data.protobufSize();
    }

    @Override
    public BlockFooter getDefaultInstance() {
        return BlockFooter.DEFAULT;
    }
}
