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
 * Binary protobuf codec for MigrationRootHashVoteTransactionBody. Unknown fields can be kept, and
 * they are written back after the known ones.
 */
public final class MigrationRootHashVoteTransactionBodyProtoCodec implements Codec<MigrationRootHashVoteTransactionBody> {
    /** Shared initial size for unknown fields array */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses a MigrationRootHashVoteTransactionBody object using the PBJ protobuf parser.
     *
     * @param input             The data to parse protobuf binary format. Cannot be null.
     * @param strictMode        When true throws if unknown fields are seen.
     * @param parseUnknownFields When false we skip unknown fields, when true we collect them.
     * @param maxDepth The maximum depth of the data that is supported. Exceeding this results in ParseException
     * @param maxSize           The maximum number of bytes we are willing to parse
     * @return The parsed object. Cannot be null.
     * @throws ParseException if the input protobuf was invalid
     */
    @NonNull
    @Override
    public MigrationRootHashVoteTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields missing from the input keep these defaults. If a singular field appears more
            // than once, the last value is kept.
            Bytes previousWrappedRecordBlockRootHash = Bytes.EMPTY;
            List<Bytes> wrappedIntermediatePreviousBlockRootHashes = Collections.emptyList();
            long wrappedIntermediateBlockRootsLeafCount = 0L;
            List<UnknownField> unknownFields = null;

            while(input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading a tag is taken as the normal end of the
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // safe to ignore
                    break;
                }
                // A tag holds the field number shifted left three bits, with the wire type in the
                // low three bits.
                final int field = tag >>> 3;
                FieldDefinition f = MigrationRootHashVoteTransactionBodySchema.getField(field);
                // Matching the whole tag also checks the wire type. 10 is field 1 and 18 is field
                // 2, both length-delimited (type 2), and 24 is field 3 as a varint (type 0). A
                // known field with any other wire type falls to the default case and is rejected
                // there.
                switch (tag) {
                    case 10 -> { // previous_wrapped_record_block_root_hash
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        previousWrappedRecordBlockRootHash = value;
                    }
                    case 18 -> { // wrapped_intermediate_previous_block_root_hashes
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // Checked before adding, so at most maxSize entries are accepted and the
                        // next one throws.
                        if (wrappedIntermediatePreviousBlockRootHashes.size() >= maxSize) {
                            throw new ParseException("wrapped_intermediate_previous_block_root_hashes size %d is greater than max maxSize".formatted(wrappedIntermediatePreviousBlockRootHashes.size()));
                        }
                        wrappedIntermediatePreviousBlockRootHashes = ProtoParserTools.addToList(wrappedIntermediatePreviousBlockRootHashes, value);
                    }
                    case 24 -> { // wrapped_intermediate_block_roots_leaf_count
                        final long value = ProtoParserTools.readUint64(input);
                        wrappedIntermediateBlockRootsLeafCount = value;
                    }
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Freezes the list once parsing is done, so the returned object cannot be changed
            // through it.
            if (wrappedIntermediatePreviousBlockRootHashes instanceof UnmodifiableArrayList unmodifiableList) unmodifiableList.makeReadOnly();
            if (unknownFields != null) {
                // Sorted in UnknownField's natural order, so the stored order does not depend on
                // the input order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new MigrationRootHashVoteTransactionBody(previousWrappedRecordBlockRootHash, wrappedIntermediatePreviousBlockRootHashes, wrappedIntermediateBlockRootsLeafCount, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /** Special case for unknown tags so we preserve them */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode,
                                           final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize)
                throws ParseException, IOException {
        // These are the low three bits. Values 6 and 7 are not protobuf wire types.
        final int wireType = tag & 7;
        // field number zero is invalid
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // check valid WireTypes
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // Only field numbers absent from the schema count as unknown. A schema field that reaches
        // here had an unexpected wire type.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // Created lazily, so messages without unknown fields allocate no list.
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Even when unknown fields are not collected, their bytes are still consumed so
                // parsing resumes at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write this MigrationRootHashVoteTransactionBody object to the output stream using PBJ protobuf writer.
     *
     * @param data      The data. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     * @throws IOException if there was a problem writing to output stream
     */
    @Override
    public void write(@NonNull final MigrationRootHashVoteTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, MigrationRootHashVoteTransactionBodySchema.PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH, data.previousWrappedRecordBlockRootHash(), true);
        ProtoWriterTools.writeBytesList(out, MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.wrappedIntermediatePreviousBlockRootHashes());
        ProtoWriterTools.writeLong(out, MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT, data.wrappedIntermediateBlockRootsLeafCount(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and wire type. This relies on the
                // wire-type enum ordinals equalling protobuf's wire-type numbers.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                // This is tricky, we need to keep wire types the same
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes this MigrationRootHashVoteTransactionBody object to a byte array using the PBJ Protobuf to byte array codec.
     *
     * @param data      The object to write. Cannot be null.
     * @param output     The output array we are writing to
     * @param startOffset The byte array offset to write to
     * @return Number of bytes written
     */
    @Override
    public int write(@NonNull final MigrationRootHashVoteTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, MigrationRootHashVoteTransactionBodySchema.PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH, data.previousWrappedRecordBlockRootHash(), true);
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.wrappedIntermediatePreviousBlockRootHashes());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT, data.wrappedIntermediateBlockRootsLeafCount(), true);
        // Same layout as the stream writer: known fields in field-number order, then the unknown
        // fields.
        for (UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Computes the exact size for the given PBJ data item.
     *
     * @param input The data to measure
     * @return The exact number of bytes it would take to parse this object
     * @throws ParseException if there was a problem measuring the record
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing, so the input is consumed and left positioned after the message.
        // Malformed input throws instead of returning a size.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Gives a strict upper bound for the serialized size of the given object. The end result may be larger than the
     * actual serialized size, but by no more than 25%.
     *
     * @param data      The object to measure
     * @return The number of bytes it would take to write this object
     */
    @Override
    public int measureRecord(MigrationRootHashVoteTransactionBody data) {
        // Delegates to the object's own size computation.
        return data.protobufSize();
    }

    /**
     * Fast equality check that the given data inputStream contains the contents of the given object
     *
     * @param item      The java object with parsed data to compare against. Cannot be null.
     * @param input      The inputStream with bytes to compare against. Cannot be null.
     * @return True if and only if the input equals the given data
     * @throws ParseException if byte inputStream cannot be parsed, which can happen if inputStream does not contain the
     *     equivalent body or if the input is malformed
     */
    @Override
    public boolean fastEquals(@NonNull final MigrationRootHashVoteTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the whole input, so malformed data throws ParseException rather than returning
        // false.
        return item.equals(parse(input));
    }

    /** {@inheritDoc} */
    @Override
    public MigrationRootHashVoteTransactionBody getDefaultInstance() {
        return MigrationRootHashVoteTransactionBody.DEFAULT;
    }
}
