/*
 * Converts BlockInfo records to and from protobuf wire bytes. parse reads tags in a loop and
 * dispatches on the full tag value to a decoder for each field. Nested Timestamp,
 * NodeMigrationRootHashVote and MigrationWrappedHashes messages are decoded by their own PROTOBUF
 * codecs inside a narrowed input limit, and anything unrecognised goes to defaultCase. The two
 * write methods emit the same fields in field-number order, one to a sequential stream and one
 * into a byte array, and then append any retained unknown fields. measure and fastEquals both run
 * a full parse. The only state shared between calls is the static starting capacity for
 * unknown-field lists.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.MigrationWrappedHashes;
import com.evnovia.hapi.node.state.blockrecords.NodeMigrationRootHashVote;
import com.evnovia.hapi.node.state.blockrecords.schema.BlockInfoSchema;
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
 * Protocol Buffers codec for reading and writing the bytes of {@link BlockInfo} records.
 */
public final class BlockInfoProtoCodec implements Codec<BlockInfo> {

    /** used for unknown fields parsing optimization */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** {@inheritDoc} */
    @Override
    @NonNull
    public BlockInfo parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Every nested message below is parsed with maxDepth - 1, so depth shrinks by one per
        // level. A call made with maxDepth 0 still parses this message, but hands -1 to any nested
        // message it contains.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Scalars start at protobuf defaults (0, false, empty bytes, empty list), so absent
            // fields decode to those values. Message fields start null instead, so an absent
            // Timestamp stays null while a present zero-length one becomes Timestamp.DEFAULT.
            long lastBlockNumber_ = 0L;
            Timestamp firstConsTimeOfLastBlock_ = null;
            Bytes blockHashes_ = Bytes.EMPTY;
            Timestamp consTimeOfLastHandledTxn_ = null;
            boolean migrationRecordsStreamed_ = false;
            Timestamp firstConsTimeOfCurrentBlock_ = null;
            Timestamp lastUsedConsTime_ = null;
            Timestamp lastIntervalProcessTime_ = null;
            Bytes previousWrappedRecordBlockRootHash_ = Bytes.EMPTY;
            // Repeated fields start as the shared, immutable Collections.emptyList(). Each
            // occurrence replaces the variable with whatever addToList returns.
            List<Bytes> wrappedIntermediatePreviousBlockRootHashes_ = Collections.emptyList();
            long wrappedIntermediateBlockRootsLeafCount_ = 0L;
            boolean votingComplete_ = false;
            long votingCompletionDeadlineBlockNumber_ = 0L;
            List<NodeMigrationRootHashVote> migrationRootHashVotes_ = Collections.emptyList();
            List<MigrationWrappedHashes> migrationWrappedHashes_ = Collections.emptyList();
            boolean previewStreamOverwritten_ = false;

            // initialize for lazy creation of unknownFields list
            List<UnknownField> unknownFields = null;
            // Each case overwrites its local, so a scalar field that appears twice keeps the value
            // from its last occurrence. Repeated fields append instead.
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    fieldTag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // if no more tags, finish with default parsing
                    break;
                }
                // the field number sits above the 3 wire type bits
                int field = fieldTag >>> 3;
                // The schema lookup is only used in the default branch. There it separates unknown
                // field numbers from known fields that arrived with an unexpected wire type.
                final FieldDefinition field_ = BlockInfoSchema.getField(field);
                // The switch matches the whole tag, not the field number, so a case applies only
                // when both field and wire type match. For example, 8 is field 1 with wire type 0
                // (varint) and 18 is field 2 with wire type 2 (length-delimited). A known field
                // with any other wire type falls to default.
                switch (fieldTag) {
                    // Field 1 is a varint int64.
                    case 8 -> {
                        long value = ProtoParserTools.readInt64(input);
                        lastBlockNumber_ = value;
                    }
                    // Field 2 is a length-delimited Timestamp. The other Timestamp fields below
                    // are decoded the same way.
                    case 18 -> {
                        final Timestamp value;
                        // The varint length prefix gives the size of the embedded message in
                        // bytes.
                        int length = input.readVarInt(false);
                        // A zero-length payload yields Timestamp.DEFAULT without a nested parse.
                        // This keeps a present-but-empty message distinct from an absent one,
                        // which stays null.
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (length <= maxSize) {
                            long oldLimit = input.limit();
                            long pos = input.position();
                            try {
                                // The declared payload must fit inside the current limit. For
                                // example, pos 10, length 12 and oldLimit 20 gives 22 > 20, which
                                // is an underflow.
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested codec see only this field's
                                // bytes, so it cannot read into the fields that follow.
                                input.limit(pos + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly length bytes. With pos 10
                                // and length 12 it has to stop at 22, and stopping anywhere else
                                // raises an overflow.
                                if (pos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally so that the input's limit
                                // is back to its outer value whether the nested parse returned or
                                // threw.
                                input.limit(oldLimit);
                            }
                        } else {
                            // Oversized payloads fail with a message naming the field.
                            throw new ParseException("first_cons_time_of_last_block size " + length
                                    + " is greater than max "
                                    + maxSize);
                        }
                        firstConsTimeOfLastBlock_ = value;
                    }
                    // Tag 26 is field 3, raw bytes, read with maxSize as the length bound.
                    case 26 -> {
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        blockHashes_ = value;
                    }
                    // Tag 34 is field 4, a Timestamp decoded as for field 2.
                    case 34 -> {
                        final Timestamp value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (length <= maxSize) {
                            long oldLimit = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("cons_time_of_last_handled_txn size " + length
                                    + " is greater than max "
                                    + maxSize);
                        }
                        consTimeOfLastHandledTxn_ = value;
                    }
                    // Tag 40 is field 5, a varint boolean.
                    case 40 -> {
                        boolean value = ProtoParserTools.readBool(input);
                        migrationRecordsStreamed_ = value;
                    }
                    // Tag 50 is field 6, a Timestamp decoded as for field 2.
                    case 50 -> {
                        final Timestamp value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (length <= maxSize) {
                            long oldLimit = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("first_cons_time_of_current_block size " + length
                                    + " is greater than max "
                                    + maxSize);
                        }
                        firstConsTimeOfCurrentBlock_ = value;
                    }
                    // Tag 58 is field 7, a Timestamp decoded as for field 2.
                    case 58 -> {
                        final Timestamp value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (length <= maxSize) {
                            long oldLimit = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException(
                                    "last_used_cons_time size " + length + " is greater than max " + maxSize);
                        }
                        lastUsedConsTime_ = value;
                    }
                    // Tag 66 is field 8, a Timestamp decoded as for field 2.
                    case 66 -> {
                        final Timestamp value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (length <= maxSize) {
                            long oldLimit = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("last_interval_process_time size " + length
                                    + " is greater than max "
                                    + maxSize);
                        }
                        lastIntervalProcessTime_ = value;
                    }
                    // Tag 82 is field 10, raw bytes bounded by maxSize.
                    case 82 -> {
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        previousWrappedRecordBlockRootHash_ = value;
                    }
                    // Tag 90 is field 11, repeated bytes. Each tag occurrence carries one element.
                    case 90 -> {
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // This caps the element count at maxSize. The check runs before the
                        // append, so the list can reach exactly maxSize: with maxSize 2, the third
                        // occurrence throws.
                        if (wrappedIntermediatePreviousBlockRootHashes_.size() >= maxSize) {
                            throw new ParseException(
                                    "wrapped_intermediate_previous_block_root_hashes size %d is greater than max maxSize"
                                            .formatted(wrappedIntermediatePreviousBlockRootHashes_.size()));
                        }
                        // The result must be reassigned because the starting emptyList is
                        // immutable and cannot take elements itself.
                        wrappedIntermediatePreviousBlockRootHashes_ =
                                (List<Bytes>) ProtoParserTools.addToList(wrappedIntermediatePreviousBlockRootHashes_, value);
                    }
                    // Tag 96 is field 12, an unsigned 64-bit varint.
                    case 96 -> {
                        long value = ProtoParserTools.readUint64(input);
                        wrappedIntermediateBlockRootsLeafCount_ = value;
                    }
                    // Tag 104 is field 13, a varint boolean.
                    case 104 -> {
                        boolean value = ProtoParserTools.readBool(input);
                        votingComplete_ = value;
                    }
                    // Tag 112 is field 14, an unsigned 64-bit varint.
                    case 112 -> {
                        long value = ProtoParserTools.readUint64(input);
                        votingCompletionDeadlineBlockNumber_ = value;
                    }
                    // Tag 122 is field 15, a repeated embedded message. Each element is bounded
                    // and limit-checked like the Timestamp fields. A zero-length element becomes
                    // NodeMigrationRootHashVote.DEFAULT and still counts toward the list.
                    case 122 -> {
                        final NodeMigrationRootHashVote value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = NodeMigrationRootHashVote.DEFAULT;
                        } else if (length <= maxSize) {
                            long oldLimit = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = NodeMigrationRootHashVote.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("migration_root_hash_votes size " + length
                                    + " is greater than max "
                                    + maxSize);
                        }
                        // Same element-count cap as field 11. It is checked after the element is
                        // decoded but before it is added.
                        if (migrationRootHashVotes_.size() >= maxSize) {
                            throw new ParseException("migration_root_hash_votes size %d is greater than max maxSize"
                                    .formatted(migrationRootHashVotes_.size()));
                        }
                        migrationRootHashVotes_ =
                                (List<NodeMigrationRootHashVote>) ProtoParserTools.addToList(migrationRootHashVotes_, value);
                    }
                    // Tag 130 is field 16 with wire type 2. Because the tag exceeds 127, it takes
                    // two varint bytes on the wire. Elements are decoded and capped as for field
                    // 15.
                    case 130 -> {
                        final MigrationWrappedHashes value;
                        int length = input.readVarInt(false);
                        if (length == 0) {
                            value = MigrationWrappedHashes.DEFAULT;
                        } else if (length <= maxSize) {
                            long oldLimit = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + length);
                                value = MigrationWrappedHashes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("migration_wrapped_hashes size " + length
                                    + " is greater than max "
                                    + maxSize);
                        }
                        if (migrationWrappedHashes_.size() >= maxSize) {
                            throw new ParseException("migration_wrapped_hashes size %d is greater than max maxSize"
                                    .formatted(migrationWrappedHashes_.size()));
                        }
                        migrationWrappedHashes_ =
                                (List<MigrationWrappedHashes>) ProtoParserTools.addToList(migrationWrappedHashes_, value);
                    }
                    // Tag 136 is field 17, a varint boolean.
                    case 136 -> {
                        boolean value = ProtoParserTools.readBool(input);
                        previewStreamOverwritten_ = value;
                    }
                    // defaultCase may create the unknown-field list on first use, so its return
                    // value must be kept here.
                    default -> unknownFields = defaultCase(fieldTag, field, field_, strictMode, parseUnknownFields,
                            unknownFields, input, maxSize);
                }
            }
            // wrap unmodifiable lists to make them read only
            if (wrappedIntermediatePreviousBlockRootHashes_
                    instanceof UnmodifiableArrayList unmodifiableWrappedIntermediatePreviousBlockRootHashes_) {
                // This switches lists built during parsing to read-only, so the repeated fields of
                // the returned record reject changes. Untouched fields are still
                // Collections.emptyList(), which is already immutable, so they fail the instanceof
                // test and are skipped.
                unmodifiableWrappedIntermediatePreviousBlockRootHashes_.makeReadOnly();
            }
            if (migrationRootHashVotes_
                    instanceof UnmodifiableArrayList unmodifiableMigrationRootHashVotes_) {
                unmodifiableMigrationRootHashVotes_.makeReadOnly();
            }
            if (migrationWrappedHashes_
                    instanceof UnmodifiableArrayList unmodifiableMigrationWrappedHashes_) {
                unmodifiableMigrationWrappedHashes_.makeReadOnly();
            }
            // The list is sorted by UnknownField's natural order. The static capacity hint only
            // grows and is shared by every call on every instance: after one parse collects 3
            // unknown fields, later lists start with capacity 3.
            if (unknownFields != null) {
                // always sort unknown fields
                Collections.sort(unknownFields);
                // keep track of the largest unknown fields array
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Arguments follow BlockInfo's constructor order. unknownFields is still null when
            // nothing was collected.
            return new BlockInfo(
                    lastBlockNumber_,
                    firstConsTimeOfLastBlock_,
                    blockHashes_,
                    consTimeOfLastHandledTxn_,
                    migrationRecordsStreamed_,
                    firstConsTimeOfCurrentBlock_,
                    lastUsedConsTime_,
                    lastIntervalProcessTime_,
                    previousWrappedRecordBlockRootHash_,
                    wrappedIntermediatePreviousBlockRootHashes_,
                    wrappedIntermediateBlockRootsLeafCount_,
                    votingComplete_,
                    votingCompletionDeadlineBlockNumber_,
                    migrationRootHashVotes_,
                    migrationWrappedHashes_,
                    previewStreamOverwritten_,
                    unknownFields);
        } catch (Exception e) {
            // ParseException passes through unchanged. Any other exception, including the buffer
            // underflow and overflow checks above and IOExceptions from defaultCase, is wrapped,
            // so callers only have to handle ParseException.
            if (e instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(e);
        }
    }

    /**
     * Helper function for default case when parsing, to parse unknown fields
     */
    private List<UnknownField> defaultCase(
            int fieldTag,
            int field,
            FieldDefinition field_,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input, int maxSize)
            throws com.evnovia.pbj.runtime.ParseException, IOException {
        // the low 3 bits of the tag hold the wire type
        final int wireType = fieldTag & 7;
        // Field number 0 is invalid in protobuf. For example, tag 2 decodes to field 0 with wire
        // type 2 and is rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5, so values 6 and 7 cannot be decoded.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A field the schema does not know is rejected in strict mode, kept when
        // parseUnknownFields is set, and otherwise skipped.
        if (field_ == null) {
            // unknown field
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // will lazily create unknownFields
                if (unknownFields == null) {
                    // Capacity comes from the static high-water mark so that repeated parses of
                    // similar input avoid regrowing the list.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the payload and advances the input. The stored field
                // number, wire type and bytes are what both write methods later re-emit.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping the payload is required; otherwise the next readVarInt would treat
                // payload bytes as a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // The list is returned, possibly newly created, and the caller reassigns it.
            return unknownFields;
        } else {
            // The schema knows this field but the tag matched no case, so the wire type is wrong
            // for it. For example, field 1 sent length-delimited arrives as tag 10.
            throw new IOException("Bad tag [" + fieldTag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull BlockInfo data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order, mirroring the cases in parse.
        // Unknown fields are appended after all of them.
        ProtoWriterTools.writeLong(out, BlockInfoSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        ProtoWriterTools.writeMessage(
                out, BlockInfoSchema.FIRST_CONS_TIME_OF_LAST_BLOCK, data.firstConsTimeOfLastBlock(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(out, BlockInfoSchema.BLOCK_HASHES, data.blockHashes(), true);
        ProtoWriterTools.writeMessage(
                out, BlockInfoSchema.CONS_TIME_OF_LAST_HANDLED_TXN, data.consTimeOfLastHandledTxn(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBoolean(
                out, BlockInfoSchema.MIGRATION_RECORDS_STREAMED, data.migrationRecordsStreamed(), true);
        ProtoWriterTools.writeMessage(
                out,
                BlockInfoSchema.FIRST_CONS_TIME_OF_CURRENT_BLOCK,
                data.firstConsTimeOfCurrentBlock(),
                Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, BlockInfoSchema.LAST_USED_CONS_TIME, data.lastUsedConsTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                BlockInfoSchema.LAST_INTERVAL_PROCESS_TIME,
                data.lastIntervalProcessTime(),
                Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(
                out,
                BlockInfoSchema.PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH,
                data.previousWrappedRecordBlockRootHash(),
                true);
        // Repeated bytes cannot be packed in protobuf, so parse reads back one element per tag-90
        // occurrence.
        ProtoWriterTools.writeBytesList(
                out,
                BlockInfoSchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES,
                data.wrappedIntermediatePreviousBlockRootHashes());
        ProtoWriterTools.writeLong(
                out,
                BlockInfoSchema.WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT,
                data.wrappedIntermediateBlockRootsLeafCount(),
                true);
        ProtoWriterTools.writeBoolean(out, BlockInfoSchema.VOTING_COMPLETE, data.votingComplete(), true);
        ProtoWriterTools.writeLong(
                out,
                BlockInfoSchema.VOTING_COMPLETION_DEADLINE_BLOCK_NUMBER,
                data.votingCompletionDeadlineBlockNumber(),
                true);
        // Each vote is written as its own embedded message using the element codec that parse uses
        // for tag 122.
        ProtoWriterTools.writeMessageList(
                out,
                BlockInfoSchema.MIGRATION_ROOT_HASH_VOTES,
                data.migrationRootHashVotes(),
                NodeMigrationRootHashVote.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out,
                BlockInfoSchema.MIGRATION_WRAPPED_HASHES,
                data.migrationWrappedHashes(),
                MigrationWrappedHashes.PROTOBUF);
        ProtoWriterTools.writeBoolean(
                out, BlockInfoSchema.PREVIEW_STREAM_OVERWRITTEN, data.previewStreamOverwritten(), true);
        // Unknown fields are re-emitted so that a parse followed by a write keeps data this schema
        // does not define.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type, using the enum ordinal as the
                // wire-type number, the reverse of ProtoConstants.get(wireType) in parse. For
                // example, field 20 with wire type 2 gives 162.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the payload taken by extractField, written right after the
                // tag with no extra length prefix added here.
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    public int write(@NonNull BlockInfo data, @NonNull byte[] output, int startOffset) {
        // offset_ is the next free index. Each helper returns how many bytes it wrote, and the
        // array must have room from startOffset onward for the whole encoding.
        int offset_ = startOffset;
        offset_ += ProtoArrayWriterTools.writeInt64(output, offset_, BlockInfoSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        offset_ += ProtoArrayWriterTools.writeMessage(output, offset_, BlockInfoSchema.FIRST_CONS_TIME_OF_LAST_BLOCK, data.firstConsTimeOfLastBlock(), Timestamp.PROTOBUF);
        offset_ += ProtoArrayWriterTools.writeBytes(output, offset_, BlockInfoSchema.BLOCK_HASHES, data.blockHashes(), true);
        offset_ += ProtoArrayWriterTools.writeMessage(output, offset_, BlockInfoSchema.CONS_TIME_OF_LAST_HANDLED_TXN, data.consTimeOfLastHandledTxn(), Timestamp.PROTOBUF);
        offset_ += ProtoArrayWriterTools.writeBoolean(output, offset_, BlockInfoSchema.MIGRATION_RECORDS_STREAMED, data.migrationRecordsStreamed(), true);
        offset_ += ProtoArrayWriterTools.writeMessage(output, offset_, BlockInfoSchema.FIRST_CONS_TIME_OF_CURRENT_BLOCK, data.firstConsTimeOfCurrentBlock(), Timestamp.PROTOBUF);
        offset_ += ProtoArrayWriterTools.writeMessage(output, offset_, BlockInfoSchema.LAST_USED_CONS_TIME, data.lastUsedConsTime(), Timestamp.PROTOBUF);
        offset_ += ProtoArrayWriterTools.writeMessage(output, offset_, BlockInfoSchema.LAST_INTERVAL_PROCESS_TIME, data.lastIntervalProcessTime(), Timestamp.PROTOBUF);
        offset_ += ProtoArrayWriterTools.writeBytes(output, offset_, BlockInfoSchema.PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH, data.previousWrappedRecordBlockRootHash(), true);
        offset_ += ProtoArrayWriterTools.writeBytesList(output, offset_, BlockInfoSchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.wrappedIntermediatePreviousBlockRootHashes());
        offset_ += ProtoArrayWriterTools.writeInt64(output, offset_, BlockInfoSchema.WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT, data.wrappedIntermediateBlockRootsLeafCount(), true);
        offset_ += ProtoArrayWriterTools.writeBoolean(output, offset_, BlockInfoSchema.VOTING_COMPLETE, data.votingComplete(), true);
        offset_ += ProtoArrayWriterTools.writeInt64(output, offset_, BlockInfoSchema.VOTING_COMPLETION_DEADLINE_BLOCK_NUMBER, data.votingCompletionDeadlineBlockNumber(), true);
        offset_ += ProtoArrayWriterTools.writeMessageList(output, offset_, BlockInfoSchema.MIGRATION_ROOT_HASH_VOTES, data.migrationRootHashVotes(), NodeMigrationRootHashVote.PROTOBUF);
        offset_ += ProtoArrayWriterTools.writeMessageList(output, offset_, BlockInfoSchema.MIGRATION_WRAPPED_HASHES, data.migrationWrappedHashes(), MigrationWrappedHashes.PROTOBUF);
        offset_ += ProtoArrayWriterTools.writeBoolean(output, offset_, BlockInfoSchema.PREVIEW_STREAM_OVERWRITTEN, data.previewStreamOverwritten(), true);
        // Unknown fields are appended in stored order with the same tag rebuild as the stream
        // writer.
        for(UnknownField unknownField:data.getUnknownFields()) {
            int tag = (unknownField.field() << 3) | unknownField.wireType().ordinal();
            offset_ += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset_, tag);
            offset_ += unknownField.bytes().writeTo(output, offset_);
        }
        // The result is the byte count, not the end index: starting at 5 and ending at 45 returns
        // 40.
        return (offset_ - startOffset);
    }

    /**
     * Parses one item from the input and returns how many bytes it took.
     *
     * @param input The data input that is expected to contain an encoded instance of this
     * object type.
     * @return The size in bytes of this object including all nested fields.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The input is consumed by the parse, and the size is the position difference cast to int.
        // Malformed input throws rather than returning a size.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Get the number of bytes required to write the given value object to output
     * stream.
     *
     * @param data The value object to get size of
     * @return The number of bytes required
     */
    @Override
    public int measureRecord(BlockInfo data) {
        // Delegates to the record's own size computation rather than encoding it.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull BlockInfo item, @NonNull ReadableSequentialData input) throws ParseException {
        // This does a full parse and compares with equals, so it advances the input and throws on
        // malformed bytes instead of returning false.
        return item.equals(parse(input));
    }

    /** Get the default instance of this codec */
    @Override
    public BlockInfo getDefaultInstance() {
        // Returns the shared BlockInfo.DEFAULT instance.
        return BlockInfo.DEFAULT;
    }
}
