/*
 * Reads and writes a MigrationRootHashVoteTransactionBody in protobuf wire format. parseImpl loops
 * over tags until the input runs out. It routes the three known tags to their fields and hands
 * anything else to defaultCase, which rejects the tag, keeps it as an unknown field or skips it.
 * The two writeImpl overloads emit the same field sequence, one to a stream and one into a byte
 * array at an offset, and both append any kept unknown fields after the known ones. A static
 * counter, shared by every parse, sizes the list that holds unknown fields.
 */
package com.evnovia.hapi.services.auxiliary.blockrecords.codec;

import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.blockrecords.schema.MigrationRootHashVoteTransactionBodySchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading and writing a {@link MigrationRootHashVoteTransactionBody} object plus its contained objects in protobuf
 * format
 */
@SuppressWarnings({"StatementWithEmptyBody", "ReassignedVariable"}) // to ignore harmless warnings in generated code
public final class MigrationRootHashVoteTransactionBodyProtoCodec extends Codec<MigrationRootHashVoteTransactionBody> {

    /**
     * The initial size of the `UnknownFields` list is only used if unknown fields are being parsed.
     * It is updated to the maximum number of unknown fields seen so far, thus avoiding wasted space in many cases.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected final MigrationRootHashVoteTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative maxDepth means the nesting allowance has been spent by enclosing messages, so
        // parsing is refused before any bytes are read.
        if(maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_previous_wrapped_record_block_root_hash = Bytes.EMPTY;
            List<Bytes> temp_wrapped_intermediate_previous_block_root_hashes = Collections.emptyList();
            long temp_wrapped_intermediate_block_roots_leaf_count = 0;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag is the field number shifted left by three with the wire type in the low
                // three bits; for example, tag 18 gives field 2 and wire type 2.
                final int field = tag >>> 3;
                FieldDefinition f = MigrationRootHashVoteTransactionBodySchema.getField(field);
        
                // Matching on the whole tag rather than the field number means a known field
                // arriving with the wrong wire type falls through to defaultCase.
                switch (tag) {

                    // field 1, length-delimited
                    case 10 -> {
                final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                temp_previous_wrapped_record_block_root_hash = value;
                    }
                    // field 2, length-delimited
                    case 18 -> {
                final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                // The element count is checked before each append, so the list can hold at most
                // maxSize hashes before the next one is rejected.
                if( temp_wrapped_intermediate_previous_block_root_hashes.size() >= maxSize) throw new ParseException("wrapped_intermediate_previous_block_root_hashes size %d is greater than max maxSize".formatted(temp_wrapped_intermediate_previous_block_root_hashes.size()));
                temp_wrapped_intermediate_previous_block_root_hashes = ProtoParserTools.addToList(temp_wrapped_intermediate_previous_block_root_hashes, value);
                    }
                    // field 3, varint
                    case 24 -> {
                final long value = ProtoParserTools.readUint64(input);
                temp_wrapped_intermediate_block_roots_leaf_count = value;
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // The list built up by addToList is frozen here so that the returned object cannot be
            // changed through it.
            if(temp_wrapped_intermediate_previous_block_root_hashes instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if($unknownFields != null) {
                // Unknown fields are sorted before they are stored, and the largest count seen so
                // far becomes the starting capacity for later parses.
                java.util.Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new MigrationRootHashVoteTransactionBody(
                        temp_previous_wrapped_record_block_root_hash, temp_wrapped_intermediate_previous_block_root_hashes, temp_wrapped_intermediate_block_roots_leaf_count, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so that it is not wrapped twice; any other
            // exception, such as an IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    // Handles every tag the switch did not match and returns the unknown-field list, which is
    // created the first time an unknown field is kept. The order of checks matters: corrupt tags
    // are rejected before schema lookups, and a field the schema knows but with an unexpected wire
    // type is an error in every mode.
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
            final int wireType = tag & 0x7;
            if (field == 0) {
                // Field 0 is an illegal field, so if we see that, it means the bytes are corrupted.
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            } else if(wireType > 5) {
                // Wire type 6 and 7 are not valid, so if we see one of those, then we cannot parse the field because
                // we do not know how many bytes to read. This likely indicates a corrupt bit of data somewhere, so
                // we have to throw an exception.
                throw new IOException("Cannot understand wire_type of " + wireType);
            } else if (f == null) {
                // Strict mode rejects an unknown field before any of its bytes are consumed.
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if(parseUnknownFields) {
                    if($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // If neither strict mode nor parseUnknownFields is set, the field's bytes are
                    // read past so that the next tag is still aligned.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                // Reached when the schema knows the field but the tag's wire type does not match
                // its case; for example, tag 8 is field 1 with wire type 0.
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType  + "]");
            }
            return $unknownFields;
    }

    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(@NonNull final MigrationRootHashVoteTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, which matches the order parseImpl expects and
        // the order the array overload uses.
        ProtoWriterTools.writeBytes(out, MigrationRootHashVoteTransactionBodySchema.PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH, data.previousWrappedRecordBlockRootHash(), true);
        ProtoWriterTools.writeBytesList(out, MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.wrappedIntermediatePreviousBlockRootHashes());
        ProtoWriterTools.writeLong(out, MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT, data.wrappedIntermediateBlockRootsLeafCount(), true);
        // Each kept unknown field is written back with its tag rebuilt from the field number and
        // the wire type's ordinal, followed by its stored bytes, after all known fields.
        if(!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            int tag = (uf.field() << 3 | uf.wireType().ordinal());
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(@NonNull final MigrationRootHashVoteTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns the number of bytes it placed at the current offset, so offset moves
        // past each field in turn.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, MigrationRootHashVoteTransactionBodySchema.PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH, data.previousWrappedRecordBlockRootHash(), true);
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.wrappedIntermediatePreviousBlockRootHashes());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT, data.wrappedIntermediateBlockRootsLeafCount(), true);
        for(UnknownField uf: data.getUnknownFields()) {
            int tag = (uf.field() << 3 | uf.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        };
        // Returns the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(MigrationRootHashVoteTransactionBody data) {
        // The size comes from the model object itself, not from a separate measuring pass, so it
        // has to stay in step with what writeImpl emits.
        return data.protobufSize();
    }

    // Returns the shared DEFAULT instance rather than creating a new object.
    @Override
    public MigrationRootHashVoteTransactionBody getDefaultInstance() {
        return MigrationRootHashVoteTransactionBody.DEFAULT;
    }
}
