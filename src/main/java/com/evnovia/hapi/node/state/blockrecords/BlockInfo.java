package com.evnovia.hapi.node.state.blockrecords;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.codec.BlockInfoJsonCodec;
import com.evnovia.hapi.node.state.blockrecords.codec.BlockInfoProtoCodec;
import com.evnovia.hapi.node.state.blockrecords.schema.BlockInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The data stream information for the most recently finished block.
 */
public final class BlockInfo {
    /**
     * Singleton Protocol Buffer {@link com.evnovia.pbj.runtime.Codec} for parsing and writing
     * instances of this data class.
     */
    public static final Codec<BlockInfo> PROTOBUF = new BlockInfoProtoCodec();

    /**
     * Singleton {@link com.evnovia.pbj.runtime.JsonCodec} for parsing and writing
     * instances of this data class.
     */
    public static final JsonCodec<BlockInfo> JSON = new BlockInfoJsonCodec();

    /**
     * An instance of {@link BlockInfo} where all fields are set to their default value.
     */
    public static final BlockInfo DEFAULT = newBuilder().build();

    /**
     * The block number of the last completed block.
     */
    private final long lastBlockNumber;
    /**
     * The earliest consensus time of the last completed block.
     */
    @Nullable
    private final Timestamp firstConsTimeOfLastBlock;
    /**
     * Hashes of previous blocks, including the last block.
     */
    @NonNull
    private final Bytes blockHashes;
    /**
     * Consensus time of the most recently handled transaction.
     */
    @Nullable
    private final Timestamp consTimeOfLastHandledTxn;
    /**
     * Whether the migration records have been streamed.
     */
    private final boolean migrationRecordsStreamed;
    /**
     * The earliest consensus time of the current block.
     */
    @Nullable
    private final Timestamp firstConsTimeOfCurrentBlock;
    /**
     * The most recently used consensus time.
     */
    @Nullable
    private final Timestamp lastUsedConsTime;
    /**
     * Consensus time of the last time interval process.
     */
    @Nullable
    private final Timestamp lastIntervalProcessTime;
    /**
     * Root hash of the previous wrapped record block.
     */
    @NonNull
    private final Bytes previousWrappedRecordBlockRootHash;
    /**
     * Intermediate root hashes of the previous wrapped record blocks.
     */
    @NonNull
    private final List<Bytes> wrappedIntermediatePreviousBlockRootHashes;
    /**
     * Number of leaves covered by the wrapped intermediate block roots.
     */
    private final long wrappedIntermediateBlockRootsLeafCount;
    /**
     * Whether the root hash voting is complete.
     */
    private final boolean votingComplete;
    /**
     * Block number by which the root hash voting must complete.
     */
    private final long votingCompletionDeadlineBlockNumber;
    /**
     * Root hash votes of the nodes for the migration.
     */
    @NonNull
    private final List<NodeMigrationRootHashVote> migrationRootHashVotes;
    /**
     * Wrapped record hashes for the migration.
     */
    @NonNull
    private final List<MigrationWrappedHashes> migrationWrappedHashes;
    /**
     * Whether the preview stream has been overwritten.
     */
    private final boolean previewStreamOverwritten;

    /** Cache of the hash code for the {@link BlockInfo}. */
    private int $hashCode = -1;
    /** Cache of the size of the serialized {@link BlockInfo}, in bytes. */
    private int $protobufEncodedSize = -1;
    /** Storage of any fields that were in the protobuf serialized object but not a known field. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a BlockInfo without unknown fields. Usually you should use the
     * BlockInfo.Builder.
     */
    public BlockInfo(
            final long lastBlockNumber,
            final Timestamp firstConsTimeOfLastBlock,
            final Bytes blockHashes,
            final Timestamp consTimeOfLastHandledTxn,
            final boolean migrationRecordsStreamed,
            final Timestamp firstConsTimeOfCurrentBlock,
            final Timestamp lastUsedConsTime,
            final Timestamp lastIntervalProcessTime,
            final Bytes previousWrappedRecordBlockRootHash,
            final List<Bytes> wrappedIntermediatePreviousBlockRootHashes,
            final long wrappedIntermediateBlockRootsLeafCount,
            final boolean votingComplete,
            final long votingCompletionDeadlineBlockNumber,
            final List<NodeMigrationRootHashVote> migrationRootHashVotes,
            final List<MigrationWrappedHashes> migrationWrappedHashes,
            final boolean previewStreamOverwritten) {
        // Instances made through this constructor carry no unknown fields. getUnknownFields then
        // reports an empty list, and equals treats this the same as an empty list passed to the
        // other constructor.
        this.$unknownFields = null;
        this.lastBlockNumber = lastBlockNumber;
        this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlock;
        // Bytes fields are normalised so that a null argument and Bytes.EMPTY give equal objects
        // and the accessor never returns null. Timestamp fields below stay null, because null is
        // how absence is reported by the has methods.
        this.blockHashes = (blockHashes != null) ? blockHashes : Bytes.EMPTY;
        this.consTimeOfLastHandledTxn = consTimeOfLastHandledTxn;
        this.migrationRecordsStreamed = migrationRecordsStreamed;
        this.firstConsTimeOfCurrentBlock = firstConsTimeOfCurrentBlock;
        this.lastUsedConsTime = lastUsedConsTime;
        this.lastIntervalProcessTime = lastIntervalProcessTime;
        this.previousWrappedRecordBlockRootHash =
                (previousWrappedRecordBlockRootHash != null) ? previousWrappedRecordBlockRootHash : Bytes.EMPTY;
        // Lists are stored by reference, not copied. The caller must not change them afterwards,
        // or the cached hash code and encoded size would no longer match the contents.
        this.wrappedIntermediatePreviousBlockRootHashes =
                (wrappedIntermediatePreviousBlockRootHashes != null) ? wrappedIntermediatePreviousBlockRootHashes
                        : Collections.emptyList();
        this.wrappedIntermediateBlockRootsLeafCount = wrappedIntermediateBlockRootsLeafCount;
        this.votingComplete = votingComplete;
        this.votingCompletionDeadlineBlockNumber = votingCompletionDeadlineBlockNumber;
        // The same null-to-empty rule as the other list applies, so none of the repeated-field
        // accessors returns null.
        this.migrationRootHashVotes = migrationRootHashVotes == null ? Collections.emptyList() : migrationRootHashVotes;
        this.migrationWrappedHashes = migrationWrappedHashes == null ? Collections.emptyList() : migrationWrappedHashes;
        this.previewStreamOverwritten = previewStreamOverwritten;
    }

    /**
     * Create a BlockInfo if you need to set the unknown fields. Usually you should use the
     * BlockInfo.Builder.
     *
     * @param $unknownFields New unknown fields after deserialization or non-empty to add to final object.
     */
    public BlockInfo(
            final long lastBlockNumber,
            final Timestamp firstConsTimeOfLastBlock,
            final Bytes blockHashes,
            final Timestamp consTimeOfLastHandledTxn,
            final boolean migrationRecordsStreamed,
            final Timestamp firstConsTimeOfCurrentBlock,
            final Timestamp lastUsedConsTime,
            final Timestamp lastIntervalProcessTime,
            final Bytes previousWrappedRecordBlockRootHash,
            final List<Bytes> wrappedIntermediatePreviousBlockRootHashes,
            final long wrappedIntermediateBlockRootsLeafCount,
            final boolean votingComplete,
            final long votingCompletionDeadlineBlockNumber,
            final List<NodeMigrationRootHashVote> migrationRootHashVotes,
            final List<MigrationWrappedHashes> migrationWrappedHashes,
            final boolean previewStreamOverwritten,
            final List<UnknownField> $unknownFields) {
        // unmodifiableList wraps rather than copies. Nobody can change the list through this
        // object, but later changes to the passed list remain visible here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.lastBlockNumber = lastBlockNumber;
        this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlock;
        this.blockHashes = (blockHashes != null) ? blockHashes : Bytes.EMPTY;
        this.consTimeOfLastHandledTxn = consTimeOfLastHandledTxn;
        this.migrationRecordsStreamed = migrationRecordsStreamed;
        this.firstConsTimeOfCurrentBlock = firstConsTimeOfCurrentBlock;
        this.lastUsedConsTime = lastUsedConsTime;
        this.lastIntervalProcessTime = lastIntervalProcessTime;
        this.previousWrappedRecordBlockRootHash =
                (previousWrappedRecordBlockRootHash != null) ? previousWrappedRecordBlockRootHash : Bytes.EMPTY;
        this.wrappedIntermediatePreviousBlockRootHashes =
                (wrappedIntermediatePreviousBlockRootHashes != null) ? wrappedIntermediatePreviousBlockRootHashes
                        : Collections.emptyList();
        this.wrappedIntermediateBlockRootsLeafCount = wrappedIntermediateBlockRootsLeafCount;
        this.votingComplete = votingComplete;
        this.votingCompletionDeadlineBlockNumber = votingCompletionDeadlineBlockNumber;
        this.migrationRootHashVotes = migrationRootHashVotes == null ? Collections.emptyList() : migrationRootHashVotes;
        this.migrationWrappedHashes = migrationWrappedHashes == null ? Collections.emptyList() : migrationWrappedHashes;
        this.previewStreamOverwritten = previewStreamOverwritten;
    }

    /**
     * The block number of the last completed block.
     * <p>
     * This value is a {@code long} and can never be {@code null}. Its default value is {@code 0}.
     *
     * @return the value of the {@code lastBlockNumber} field.
     */
    public long lastBlockNumber() {
        return lastBlockNumber;
    }

    /**
     * The earliest consensus time of the last completed block.
     * <p>
     * If this field is not set, its value is {@code null}.
     *
     * @see #hasFirstConsTimeOfLastBlock()
     * @see #firstConsTimeOfLastBlockOrElse(Timestamp)
     * @see #firstConsTimeOfLastBlockOrThrow()
     * @see #ifFirstConsTimeOfLastBlock(Consumer)
     * @return the value of the {@code firstConsTimeOfLastBlock} field.
     */
    public Timestamp firstConsTimeOfLastBlock() {
        return firstConsTimeOfLastBlock;
    }

    /**
     * Hashes of previous blocks, including the last block.
     * <p>
     * This value is never {@code null}. Its default value is {@link Bytes#EMPTY}.
     *
     * @return the value of the {@code blockHashes} field.
     */
    public Bytes blockHashes() {
        return blockHashes;
    }

    /**
     * Consensus time of the most recently handled transaction.
     * <p>
     * If this field is not set, its value is {@code null}.
     *
     * @see #hasConsTimeOfLastHandledTxn()
     * @see #consTimeOfLastHandledTxnOrElse(Timestamp)
     * @see #consTimeOfLastHandledTxnOrThrow()
     * @see #ifConsTimeOfLastHandledTxn(Consumer)
     * @return the value of the {@code consTimeOfLastHandledTxn} field.
     */
    public Timestamp consTimeOfLastHandledTxn() {
        return consTimeOfLastHandledTxn;
    }

    /**
     * Whether the migration records have been streamed.
     * <p>
     * This value is a {@code boolean} and can never be {@code null}. Its default value is {@code false}.
     *
     * @return the value of the {@code migrationRecordsStreamed} field.
     */
    public boolean migrationRecordsStreamed() {
        return migrationRecordsStreamed;
    }

    /**
     * The earliest consensus time of the current block.
     * <p>
     * If this field is not set, its value is {@code null}.
     *
     * @see #hasFirstConsTimeOfCurrentBlock()
     * @see #firstConsTimeOfCurrentBlockOrElse(Timestamp)
     * @see #firstConsTimeOfCurrentBlockOrThrow()
     * @see #ifFirstConsTimeOfCurrentBlock(Consumer)
     * @return the value of the {@code firstConsTimeOfCurrentBlock} field.
     */
    public Timestamp firstConsTimeOfCurrentBlock() {
        return firstConsTimeOfCurrentBlock;
    }

    /**
     * The most recently used consensus time.
     * <p>
     * If this field is not set, its value is {@code null}.
     *
     * @see #hasLastUsedConsTime()
     * @see #lastUsedConsTimeOrElse(Timestamp)
     * @see #lastUsedConsTimeOrThrow()
     * @see #ifLastUsedConsTime(Consumer)
     * @return the value of the {@code lastUsedConsTime} field.
     */
    public Timestamp lastUsedConsTime() {
        return lastUsedConsTime;
    }

    /**
     * Consensus time of the last time interval process.
     * <p>
     * If this field is not set, its value is {@code null}.
     *
     * @see #hasLastIntervalProcessTime()
     * @see #lastIntervalProcessTimeOrElse(Timestamp)
     * @see #lastIntervalProcessTimeOrThrow()
     * @see #ifLastIntervalProcessTime(Consumer)
     * @return the value of the {@code lastIntervalProcessTime} field.
     */
    public Timestamp lastIntervalProcessTime() {
        return lastIntervalProcessTime;
    }

    /**
     * Root hash of the previous wrapped record block.
     * <p>
     * This value is never {@code null}. Its default value is {@link Bytes#EMPTY}.
     *
     * @return the value of the {@code previousWrappedRecordBlockRootHash} field.
     */
    public Bytes previousWrappedRecordBlockRootHash() {
        return previousWrappedRecordBlockRootHash;
    }

    /**
     * Intermediate root hashes of the previous wrapped record blocks.
     * <p>
     * If a list is not set, its default value is an <b>immutable</b> and empty
     * {@link java.util.List}.
     *
     * @return the value of the {@code wrappedIntermediatePreviousBlockRootHashes} field.
     */
    public List<Bytes> wrappedIntermediatePreviousBlockRootHashes() {
        return wrappedIntermediatePreviousBlockRootHashes;
    }

    /**
     * Number of leaves covered by the wrapped intermediate block roots.
     * <p>
     * This value is a {@code long} and can never be {@code null}. Its default value is {@code 0}.
     *
     * @return the value of the {@code wrappedIntermediateBlockRootsLeafCount} field.
     */
    public long wrappedIntermediateBlockRootsLeafCount() {
        return wrappedIntermediateBlockRootsLeafCount;
    }

    /**
     * Whether the root hash voting is complete.
     * <p>
     * This value is a {@code boolean} and can never be {@code null}. Its default value is {@code false}.
     *
     * @return the value of the {@code votingComplete} field.
     */
    public boolean votingComplete() {
        return votingComplete;
    }

    /**
     * Block number by which the root hash voting must complete.
     * <p>
     * This value is a {@code long} and can never be {@code null}. Its default value is {@code 0}.
     *
     * @return the value of the {@code votingCompletionDeadlineBlockNumber} field.
     */
    public long votingCompletionDeadlineBlockNumber() {
        return votingCompletionDeadlineBlockNumber;
    }

    /**
     * Root hash votes of the nodes for the migration.
     * <p>
     * If a list is not set, its default value is an <b>immutable</b> and empty
     * {@link java.util.List}.
     *
     * @return the value of the {@code migrationRootHashVotes} field.
     */
    public List<NodeMigrationRootHashVote> migrationRootHashVotes() {
        return migrationRootHashVotes;
    }

    /**
     * Wrapped record hashes for the migration.
     * <p>
     * If a list is not set, its default value is an <b>immutable</b> and empty
     * {@link java.util.List}.
     *
     * @return the value of the {@code migrationWrappedHashes} field.
     */
    public List<MigrationWrappedHashes> migrationWrappedHashes() {
        return migrationWrappedHashes;
    }

    /**
     * Whether the preview stream has been overwritten.
     * <p>
     * This value is a {@code boolean} and can never be {@code null}. Its default value is {@code false}.
     *
     * @return the value of the {@code previewStreamOverwritten} field.
     */
    public boolean previewStreamOverwritten() {
        return previewStreamOverwritten;
    }

    /**
     * Get the raw unknown fields so it is possible to save them back to bytes if not modified.
     *
     * @return The raw unknown fields
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Both null and an empty list mean no unknown fields, so callers always get a list and
        // never null.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }
    /**
     * Get the size of this object in bytes when encoded as protobuf. The value is computed on the
     * first call and cached.
     *
     * @return int size of this object in bytes
     */
    public int protobufSize() {
        // -1 marks a size not yet computed, and a real encoded size is never negative, so the
        // marker cannot collide with a value. The field is not volatile, so concurrent first calls
        // may each compute and store the size. They store the same number as long as the contents
        // are unchanged.
        if (this.$protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(BlockInfoSchema.LAST_BLOCK_NUMBER, lastBlockNumber, true);
            // Nested messages are sized through their own codec, so this total follows any change
            // to how Timestamp encodes.
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockInfoSchema.FIRST_CONS_TIME_OF_LAST_BLOCK, firstConsTimeOfLastBlock, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(BlockInfoSchema.BLOCK_HASHES, blockHashes, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockInfoSchema.CONS_TIME_OF_LAST_HANDLED_TXN, consTimeOfLastHandledTxn, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(
                    BlockInfoSchema.MIGRATION_RECORDS_STREAMED, migrationRecordsStreamed, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockInfoSchema.FIRST_CONS_TIME_OF_CURRENT_BLOCK, firstConsTimeOfCurrentBlock, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockInfoSchema.LAST_USED_CONS_TIME, lastUsedConsTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockInfoSchema.LAST_INTERVAL_PROCESS_TIME, lastIntervalProcessTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(
                    BlockInfoSchema.PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH, previousWrappedRecordBlockRootHash, true);
            _size += ProtoWriterTools.sizeOfBytesList(
                    BlockInfoSchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES,
                    wrappedIntermediatePreviousBlockRootHashes);
            _size += ProtoWriterTools.sizeOfLong(
                    BlockInfoSchema.WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT,
                    wrappedIntermediateBlockRootsLeafCount,
                    true);
            _size += ProtoWriterTools.sizeOfBoolean(BlockInfoSchema.VOTING_COMPLETE, votingComplete, true);
            _size += ProtoWriterTools.sizeOfLong(
                    BlockInfoSchema.VOTING_COMPLETION_DEADLINE_BLOCK_NUMBER,
                    votingCompletionDeadlineBlockNumber,
                    true);
            // Repeated message fields are sized element by element with the element type's
            // PROTOBUF codec.
            _size += ProtoWriterTools.sizeOfMessageList(
                    BlockInfoSchema.MIGRATION_ROOT_HASH_VOTES, migrationRootHashVotes, NodeMigrationRootHashVote.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(
                    BlockInfoSchema.MIGRATION_WRAPPED_HASHES, migrationWrappedHashes, MigrationWrappedHashes.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(
                    BlockInfoSchema.PREVIEW_STREAM_OVERWRITTEN, previewStreamOverwritten, true);
            // Unknown fields are counted as a tag plus their raw bytes, so the reported size
            // includes fields this class does not model.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // tag = field number shifted past the 3 wire type bits
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping when a length
                    // exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Caching is only sound while the stored fields and lists stay unchanged. Every field
            // is final, and the lists depend on the ownership rule noted in the constructor.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override hash code. Standard hashCode implementation.
     *
     * @return int hash code for object
     */
    @Override
    public int hashCode() {
        // This uses the same -1 marker as the size cache. A computed hash of exactly -1 is never
        // treated as cached, so it is recomputed on every call.
        if ($hashCode == -1) {
            // Only fields that differ from DEFAULT are folded in. An object whose fields all hold
            // defaults and whose lists are empty keeps result = 1 before mixing, as DEFAULT itself
            // does. Equal objects have equal fields, so skipping defaults keeps this consistent
            // with equals.
            int result = 1;
            // Reading DEFAULT here means hashCode must not run before the static DEFAULT has been
            // assigned during class initialisation.
            if (lastBlockNumber != DEFAULT.lastBlockNumber) {
                result = 31 * result + Long.hashCode(lastBlockNumber);
            }
            if ((firstConsTimeOfLastBlock != null) && !firstConsTimeOfLastBlock.equals(DEFAULT.firstConsTimeOfLastBlock))
                result = 31 * result + firstConsTimeOfLastBlock.hashCode();
            if ((blockHashes != null) && !blockHashes.equals(DEFAULT.blockHashes))
                result = 31 * result + blockHashes.hashCode();
            if ((consTimeOfLastHandledTxn != null)
                    && !consTimeOfLastHandledTxn.equals(DEFAULT.consTimeOfLastHandledTxn))
                result = 31 * result + consTimeOfLastHandledTxn.hashCode();
            if (migrationRecordsStreamed != DEFAULT.migrationRecordsStreamed) {
                result = 31 * result + Boolean.hashCode(migrationRecordsStreamed);
            }
            if ((firstConsTimeOfCurrentBlock != null)
                    && !firstConsTimeOfCurrentBlock.equals(DEFAULT.firstConsTimeOfCurrentBlock))
                result = 31 * result + firstConsTimeOfCurrentBlock.hashCode();
            if ((lastUsedConsTime != null) && !lastUsedConsTime.equals(DEFAULT.lastUsedConsTime))
                result = 31 * result + lastUsedConsTime.hashCode();
            if ((lastIntervalProcessTime != null)
                    && !lastIntervalProcessTime.equals(DEFAULT.lastIntervalProcessTime))
                result = 31 * result + lastIntervalProcessTime.hashCode();
            if ((previousWrappedRecordBlockRootHash != null)
                    && !previousWrappedRecordBlockRootHash.equals(DEFAULT.previousWrappedRecordBlockRootHash))
                result = 31 * result + previousWrappedRecordBlockRootHash.hashCode();
            // Lists are folded element by element whether or not they match the default. An empty
            // list adds nothing, a null element only multiplies by 31, and order matters: [a, b]
            // and [b, a] usually hash differently.
            if (wrappedIntermediatePreviousBlockRootHashes != null) {
                for (final var value : wrappedIntermediatePreviousBlockRootHashes) {
                    if (value != null) result = 31 * result + value.hashCode();
                    else result = 31 * result;
                }
            }
            if (wrappedIntermediateBlockRootsLeafCount != DEFAULT.wrappedIntermediateBlockRootsLeafCount) {
                result = 31 * result + Long.hashCode(wrappedIntermediateBlockRootsLeafCount);
            }
            if (votingComplete != DEFAULT.votingComplete) {
                result = 31 * result + Boolean.hashCode(votingComplete);
            }
            if (votingCompletionDeadlineBlockNumber != DEFAULT.votingCompletionDeadlineBlockNumber) {
                result = 31 * result + Long.hashCode(votingCompletionDeadlineBlockNumber);
            }
            if (migrationRootHashVotes != null) {
                for (final var value : migrationRootHashVotes) {
                    if (value != null) result = 31 * result + value.hashCode();
                    else result = 31 * result;
                }
            }
            if (migrationWrappedHashes != null) {
                for (final var value : migrationWrappedHashes) {
                    if (value != null) result = 31 * result + value.hashCode();
                    else result = 31 * result;
                }
            }
            if (previewStreamOverwritten != DEFAULT.previewStreamOverwritten) {
                result = 31 * result + Boolean.hashCode(previewStreamOverwritten);
            }
            // Unknown fields are hashed in list order, matching equals, which compares them with
            // List.equals.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits of the result before caching it as an int.
            long hashCode = result;
            // The mixing runs in 64 bits so that left shifts and additions carry into the high
            // word, whose bits the unsigned right shifts fold back into the low 32. With result =
            // 1, this first step gives 1 + 2^30 = 1073741825.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }
    /**
     * Override equals. Standard equals implementation.
     *
     * @param that single object to compare with
     * @return true if equal else false
     */
    @Override
    public boolean equals(final Object that) {
        // An exact class comparison rejects null and other types. The class is final, so this
        // behaves like an instanceof test.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final BlockInfo thatObj = (BlockInfo) that;
        // Cached hashes are compared only when both sides have computed one. Unequal hashes prove
        // inequality, while equal or missing hashes fall through to the field checks.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (lastBlockNumber != thatObj.lastBlockNumber) return false;
        // For each reference field, a null on one side only is unequal and two nulls are equal.
        // The non-null side's equals decides everything else.
        if (firstConsTimeOfLastBlock == null && thatObj.firstConsTimeOfLastBlock != null) {
            return false;
        }
        if (firstConsTimeOfLastBlock != null && !firstConsTimeOfLastBlock.equals(thatObj.firstConsTimeOfLastBlock)) {
            return false;
        }
        if (blockHashes == null && thatObj.blockHashes != null) {
            return false;
        }
        if (blockHashes != null && !blockHashes.equals(thatObj.blockHashes)) {
            return false;
        }
        if (consTimeOfLastHandledTxn == null && thatObj.consTimeOfLastHandledTxn != null) {
            return false;
        }
        if (consTimeOfLastHandledTxn != null && !consTimeOfLastHandledTxn.equals(thatObj.consTimeOfLastHandledTxn)) {
            return false;
        }
        if (migrationRecordsStreamed != thatObj.migrationRecordsStreamed) return false;
        if (firstConsTimeOfCurrentBlock == null && thatObj.firstConsTimeOfCurrentBlock != null) {
            return false;
        }
        if (firstConsTimeOfCurrentBlock != null
                && !firstConsTimeOfCurrentBlock.equals(thatObj.firstConsTimeOfCurrentBlock)) {
            return false;
        }
        if (lastUsedConsTime == null && thatObj.lastUsedConsTime != null) {
            return false;
        }
        if (lastUsedConsTime != null && !lastUsedConsTime.equals(thatObj.lastUsedConsTime)) {
            return false;
        }
        if (lastIntervalProcessTime == null && thatObj.lastIntervalProcessTime != null) {
            return false;
        }
        if (lastIntervalProcessTime != null && !lastIntervalProcessTime.equals(thatObj.lastIntervalProcessTime)) {
            return false;
        }
        if (previousWrappedRecordBlockRootHash == null && thatObj.previousWrappedRecordBlockRootHash != null) {
            return false;
        }
        if (previousWrappedRecordBlockRootHash != null
                && !previousWrappedRecordBlockRootHash.equals(thatObj.previousWrappedRecordBlockRootHash)) {
            return false;
        }
        if (wrappedIntermediatePreviousBlockRootHashes == null
                && thatObj.wrappedIntermediatePreviousBlockRootHashes != null) {
            return false;
        }
        // List.equals needs the same elements in the same order, so reordered lists are unequal,
        // which matches the order-sensitive hash.
        if (wrappedIntermediatePreviousBlockRootHashes != null
                && !wrappedIntermediatePreviousBlockRootHashes.equals(thatObj.wrappedIntermediatePreviousBlockRootHashes)) {
            return false;
        }
        if (wrappedIntermediateBlockRootsLeafCount != thatObj.wrappedIntermediateBlockRootsLeafCount) return false;
        if (votingComplete != thatObj.votingComplete) return false;
        if (votingCompletionDeadlineBlockNumber != thatObj.votingCompletionDeadlineBlockNumber) return false;
        if (migrationRootHashVotes == null && thatObj.migrationRootHashVotes != null) {
            return false;
        }
        if (migrationRootHashVotes != null && !migrationRootHashVotes.equals(thatObj.migrationRootHashVotes)) {
            return false;
        }
        if (migrationWrappedHashes == null && thatObj.migrationWrappedHashes != null) {
            return false;
        }
        if (migrationWrappedHashes != null && !migrationWrappedHashes.equals(thatObj.migrationWrappedHashes)) {
            return false;
        }
        if (previewStreamOverwritten != thatObj.previewStreamOverwritten) return false;
        // A null and an empty unknown-field list count as equal, as in getUnknownFields. The size
        // check ends the comparison before the element-wise equals when lengths differ.
        if (($unknownFields != null) && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null) return false;
            if ($unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if ((thatObj.$unknownFields != null) && !thatObj.$unknownFields.isEmpty()) return false;
        return true;
    }
    /**
     * Override toString. Converts object to a string.
     *
     * @return String representation of this object
     */
    @Override
    public String toString() {
        // Unknown fields are rendered only when present, appended after the known fields inside
        // the brackets.
        String $ufstr = null;
        if (($unknownFields != null) && ($unknownFields.isEmpty() == false)) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "BlockInfo[" + "lastBlockNumber=" + lastBlockNumber + ", " + "firstConsTimeOfLastBlock="
                + firstConsTimeOfLastBlock + ", " + "blockHashes=" + blockHashes + ", " + "consTimeOfLastHandledTxn="
                + consTimeOfLastHandledTxn + ", " + "migrationRecordsStreamed=" + migrationRecordsStreamed + ", "
                + "firstConsTimeOfCurrentBlock=" + firstConsTimeOfCurrentBlock + ", " + "lastUsedConsTime="
                + lastUsedConsTime + ", " + "lastIntervalProcessTime=" + lastIntervalProcessTime + ", "
                + "previousWrappedRecordBlockRootHash=" + previousWrappedRecordBlockRootHash + ", "
                + "wrappedIntermediatePreviousBlockRootHashes=" + wrappedIntermediatePreviousBlockRootHashes + ", "
                + "wrappedIntermediateBlockRootsLeafCount=" + wrappedIntermediateBlockRootsLeafCount + ", "
                + "votingComplete=" + votingComplete + ", " + "votingCompletionDeadlineBlockNumber="
                + votingCompletionDeadlineBlockNumber + ", " + "migrationRootHashVotes=" + migrationRootHashVotes + ", "
                + "migrationWrappedHashes=" + migrationWrappedHashes + ", " + "previewStreamOverwritten="
                + previewStreamOverwritten + (($ufstr == null) ? "" : (", " + $ufstr)) + ']';
    }

    /**
     * Convenience method to check the presence of the {@code firstConsTimeOfLastBlock} field.
     *
     * @return true if the {@code firstConsTimeOfLastBlock} field has a value
     */
    public boolean hasFirstConsTimeOfLastBlock() {
        return firstConsTimeOfLastBlock != null;
    }

    /**
     * Convenience method to get the value of the {@code firstConsTimeOfLastBlock} field so
     * that if it is null a default value can be provided.
     *
     * @param defaultValue the value to provide if the field is null
     * @return the value of the field or defaultValue if field is null
     */
    public Timestamp firstConsTimeOfLastBlockOrElse(@NonNull final Timestamp defaultValue) {
        // The fallback is returned exactly as given. It is not checked for null here.
        return hasFirstConsTimeOfLastBlock() ? firstConsTimeOfLastBlock : defaultValue;
    }
    /**
     * Convenience method to get the value of the {@code firstConsTimeOfLastBlock} field so
     * that if it is null an exception is thrown.
     *
     * @return the value of the field
     */
    @NonNull
    public Timestamp firstConsTimeOfLastBlockOrThrow() {
        // This throws NullPointerException, naming the field in the message, when the field is
        // unset.
        return Objects.requireNonNull(firstConsTimeOfLastBlock, "Field firstConsTimeOfLastBlock is null");
    }
    /**
     * Pass the field value to the supplied consumer if the field is present, or skip
     * if not present.
     *
     * @param ifPresent Method to be called if this field is present
     */
    public void ifFirstConsTimeOfLastBlock(@NonNull final Consumer<Timestamp> ifPresent) {
        // The consumer is not called at all when the field is unset, so it never receives null.
        if (hasFirstConsTimeOfLastBlock()) ifPresent.accept(firstConsTimeOfLastBlock);
    }
    /**
     * Convenience method to check the presence of the {@code consTimeOfLastHandledTxn} field.
     *
     * @return true if the {@code consTimeOfLastHandledTxn} field has a value
     */
    public boolean hasConsTimeOfLastHandledTxn() {
        return consTimeOfLastHandledTxn != null;
    }

    /**
     * Convenience method to get the value of the {@code consTimeOfLastHandledTxn} field so
     * that if it is null a default value can be provided.
     *
     * @param defaultValue the value to provide if the field is null
     * @return the value of the field or defaultValue if field is null
     */
    public Timestamp consTimeOfLastHandledTxnOrElse(@NonNull final Timestamp defaultValue) {
        return hasConsTimeOfLastHandledTxn() ? consTimeOfLastHandledTxn : defaultValue;
    }
    /**
     * Convenience method to get the value of the {@code consTimeOfLastHandledTxn} field so
     * that if it is null an exception is thrown.
     *
     * @return the value of the field
     */
    @NonNull
    public Timestamp consTimeOfLastHandledTxnOrThrow() {
        return Objects.requireNonNull(consTimeOfLastHandledTxn, "Field consTimeOfLastHandledTxn is null");
    }
    /**
     * Pass the field value to the supplied consumer if the field is present, or skip
     * if not present.
     *
     * @param ifPresent Method to be called if this field is present
     */
    public void ifConsTimeOfLastHandledTxn(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasConsTimeOfLastHandledTxn()) ifPresent.accept(consTimeOfLastHandledTxn);
    }
    /**
     * Convenience method to check the presence of the {@code firstConsTimeOfCurrentBlock} field.
     *
     * @return true if the {@code firstConsTimeOfCurrentBlock} field has a value
     */
    public boolean hasFirstConsTimeOfCurrentBlock() {
        return firstConsTimeOfCurrentBlock != null;
    }

    /**
     * Convenience method to get the value of the {@code firstConsTimeOfCurrentBlock} field so
     * that if it is null a default value can be provided.
     *
     * @param defaultValue the value to provide if the field is null
     * @return the value of the field or defaultValue if field is null
     */
    public Timestamp firstConsTimeOfCurrentBlockOrElse(@NonNull final Timestamp defaultValue) {
        return hasFirstConsTimeOfCurrentBlock() ? firstConsTimeOfCurrentBlock : defaultValue;
    }
    /**
     * Convenience method to get the value of the {@code firstConsTimeOfCurrentBlock} field so
     * that if it is null an exception is thrown.
     *
     * @return the value of the field
     */
    @NonNull
    public Timestamp firstConsTimeOfCurrentBlockOrThrow() {
        return Objects.requireNonNull(firstConsTimeOfCurrentBlock, "Field firstConsTimeOfCurrentBlock is null");
    }
    /**
     * Pass the field value to the supplied consumer if the field is present, or skip
     * if not present.
     *
     * @param ifPresent Method to be called if this field is present
     */
    public void ifFirstConsTimeOfCurrentBlock(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasFirstConsTimeOfCurrentBlock()) ifPresent.accept(firstConsTimeOfCurrentBlock);
    }
    /**
     * Convenience method to check the presence of the {@code lastUsedConsTime} field.
     *
     * @return true if the {@code lastUsedConsTime} field has a value
     */
    public boolean hasLastUsedConsTime() {
        return lastUsedConsTime != null;
    }

    /**
     * Convenience method to get the value of the {@code lastUsedConsTime} field so
     * that if it is null a default value can be provided.
     *
     * @param defaultValue the value to provide if the field is null
     * @return the value of the field or defaultValue if field is null
     */
    public Timestamp lastUsedConsTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasLastUsedConsTime() ? lastUsedConsTime : defaultValue;
    }
    /**
     * Convenience method to get the value of the {@code lastUsedConsTime} field so
     * that if it is null an exception is thrown.
     *
     * @return the value of the field
     */
    @NonNull
    public Timestamp lastUsedConsTimeOrThrow() {
        return Objects.requireNonNull(lastUsedConsTime, "Field lastUsedConsTime is null");
    }
    /**
     * Pass the field value to the supplied consumer if the field is present, or skip
     * if not present.
     *
     * @param ifPresent Method to be called if this field is present
     */
    public void ifLastUsedConsTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasLastUsedConsTime()) ifPresent.accept(lastUsedConsTime);
    }
    /**
     * Convenience method to check the presence of the {@code lastIntervalProcessTime} field.
     *
     * @return true if the {@code lastIntervalProcessTime} field has a value
     */
    public boolean hasLastIntervalProcessTime() {
        return lastIntervalProcessTime != null;
    }

    /**
     * Convenience method to get the value of the {@code lastIntervalProcessTime} field so
     * that if it is null a default value can be provided.
     *
     * @param defaultValue the value to provide if the field is null
     * @return the value of the field or defaultValue if field is null
     */
    public Timestamp lastIntervalProcessTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasLastIntervalProcessTime() ? lastIntervalProcessTime : defaultValue;
    }
    /**
     * Convenience method to get the value of the {@code lastIntervalProcessTime} field so
     * that if it is null an exception is thrown.
     *
     * @return the value of the field
     */
    @NonNull
    public Timestamp lastIntervalProcessTimeOrThrow() {
        return Objects.requireNonNull(lastIntervalProcessTime, "Field lastIntervalProcessTime is null");
    }
    /**
     * Pass the field value to the supplied consumer if the field is present, or skip
     * if not present.
     *
     * @param ifPresent Method to be called if this field is present
     */
    public void ifLastIntervalProcessTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasLastIntervalProcessTime()) ifPresent.accept(lastIntervalProcessTime);
    }

    /**
     * Return a builder initialised with the values of this object. This is the way to create
     * a new instance that is a copy of this one except for a small number of fields.
     *
     * @return A builder for this object.
     */
    public Builder copyBuilder() {
        // The new builder shares the lists and the unknown-field list with this object. The
        // builder's list setters replace the reference rather than modifying the shared list, so
        // setting them leaves this object unchanged.
        return new Builder(
                lastBlockNumber,
                firstConsTimeOfLastBlock,
                blockHashes,
                consTimeOfLastHandledTxn,
                migrationRecordsStreamed,
                firstConsTimeOfCurrentBlock,
                lastUsedConsTime,
                lastIntervalProcessTime,
                previousWrappedRecordBlockRootHash,
                wrappedIntermediatePreviousBlockRootHashes,
                wrappedIntermediateBlockRootsLeafCount,
                votingComplete,
                votingCompletionDeadlineBlockNumber,
                migrationRootHashVotes,
                migrationWrappedHashes,
                previewStreamOverwritten,
                $unknownFields);
    }
    /**
     * Return a new empty builder for constructing a {@link BlockInfo}.
     *
     * @return A {@link BlockInfo} builder.
     */
    public static Builder newBuilder() {
        // All fields of the returned builder hold their defaults, and DEFAULT is built from
        // exactly such a builder.
        return new Builder();
    }

    /**
     * A builder class for creating instances of the {@link BlockInfo} class.
     * <p>
     * This builder is mutable and not thread-safe. It is intended for temporary use
     * within a single thread to construct an instance of {@link BlockInfo} through method
     * chaining.
     */
    public static final class Builder {
        /**
         * These initial values define DEFAULT, which hashCode compares against. Changing one
         * changes which values hashCode skips.
         */
        private long lastBlockNumber = 0L;

        @Nullable
        private Timestamp firstConsTimeOfLastBlock = null;

        @NonNull
        private Bytes blockHashes = Bytes.EMPTY;

        @Nullable
        private Timestamp consTimeOfLastHandledTxn = null;

        private boolean migrationRecordsStreamed = false;

        @Nullable
        private Timestamp firstConsTimeOfCurrentBlock = null;

        @Nullable
        private Timestamp lastUsedConsTime = null;

        @Nullable
        private Timestamp lastIntervalProcessTime = null;

        @NonNull
        private Bytes previousWrappedRecordBlockRootHash = Bytes.EMPTY;

        @NonNull
        private List<Bytes> wrappedIntermediatePreviousBlockRootHashes = Collections.emptyList();

        private long wrappedIntermediateBlockRootsLeafCount = 0L;

        private boolean votingComplete = false;

        private long votingCompletionDeadlineBlockNumber = 0L;

        @NonNull
        private List<NodeMigrationRootHashVote> migrationRootHashVotes = Collections.emptyList();

        @NonNull
        private List<MigrationWrappedHashes> migrationWrappedHashes = Collections.emptyList();

        private boolean previewStreamOverwritten = false;

        /**
         * This is set once by the constructor. None of the setters below touches it.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            // With no unknown fields recorded, this builder starts from the same state that
            // DEFAULT is built from.
            this.$unknownFields = null;
        }
        /**
         * Create a builder. Will make a shallow copy of
         * the data passed.
         *
         * @param lastBlockNumber from old object to use in new one.
         * @param firstConsTimeOfLastBlock from old object to use in new one.
         * @param blockHashes from old object to use in new one.
         * @param consTimeOfLastHandledTxn from old object to use in new one.
         * @param migrationRecordsStreamed from old object to use in new one.
         * @param firstConsTimeOfCurrentBlock from old object to use in new one.
         * @param lastUsedConsTime from old object to use in new one.
         * @param lastIntervalProcessTime from old object to use in new one.
         * @param previousWrappedRecordBlockRootHash from old object to use in new one.
         * @param wrappedIntermediatePreviousBlockRootHashes from old object to use in new one.
         * @param wrappedIntermediateBlockRootsLeafCount from old object to use in new one.
         * @param votingComplete from old object to use in new one.
         * @param votingCompletionDeadlineBlockNumber from old object to use in new one.
         * @param migrationRootHashVotes from old object to use in new one.
         * @param migrationWrappedHashes from old object to use in new one.
         * @param previewStreamOverwritten from old object to use in new one.
         */
        public Builder(
                final long lastBlockNumber,
                final Timestamp firstConsTimeOfLastBlock,
                final Bytes blockHashes,
                final Timestamp consTimeOfLastHandledTxn,
                final boolean migrationRecordsStreamed,
                final Timestamp firstConsTimeOfCurrentBlock,
                final Timestamp lastUsedConsTime,
                final Timestamp lastIntervalProcessTime,
                final Bytes previousWrappedRecordBlockRootHash,
                final List<Bytes> wrappedIntermediatePreviousBlockRootHashes,
                final long wrappedIntermediateBlockRootsLeafCount,
                final boolean votingComplete,
                final long votingCompletionDeadlineBlockNumber,
                final List<NodeMigrationRootHashVote> migrationRootHashVotes,
                final List<MigrationWrappedHashes> migrationWrappedHashes,
                final boolean previewStreamOverwritten) {
            this.$unknownFields = null;
            this.lastBlockNumber = lastBlockNumber;
            this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlock;
            // This follows the same null-to-empty normalisation as the data class, so a builder
            // never holds a null Bytes or list field.
            this.blockHashes = (blockHashes != null) ? blockHashes : Bytes.EMPTY;
            this.consTimeOfLastHandledTxn = consTimeOfLastHandledTxn;
            this.migrationRecordsStreamed = migrationRecordsStreamed;
            this.firstConsTimeOfCurrentBlock = firstConsTimeOfCurrentBlock;
            this.lastUsedConsTime = lastUsedConsTime;
            this.lastIntervalProcessTime = lastIntervalProcessTime;
            this.previousWrappedRecordBlockRootHash =
                    (previousWrappedRecordBlockRootHash != null) ? previousWrappedRecordBlockRootHash : Bytes.EMPTY;
            this.wrappedIntermediatePreviousBlockRootHashes =
                    (wrappedIntermediatePreviousBlockRootHashes != null) ? wrappedIntermediatePreviousBlockRootHashes
                            : Collections.emptyList();
            this.wrappedIntermediateBlockRootsLeafCount = wrappedIntermediateBlockRootsLeafCount;
            this.votingComplete = votingComplete;
            this.votingCompletionDeadlineBlockNumber = votingCompletionDeadlineBlockNumber;
            this.migrationRootHashVotes =
                    migrationRootHashVotes == null ? Collections.emptyList() : migrationRootHashVotes;
            this.migrationWrappedHashes =
                    migrationWrappedHashes == null ? Collections.emptyList() : migrationWrappedHashes;
            this.previewStreamOverwritten = previewStreamOverwritten;
        }
        /**
         * Create a builder. Will make a shallow copy of
         * the data passed.
         *
         * @param lastBlockNumber from old object to use in new one.
         * @param firstConsTimeOfLastBlock from old object to use in new one.
         * @param blockHashes from old object to use in new one.
         * @param consTimeOfLastHandledTxn from old object to use in new one.
         * @param migrationRecordsStreamed from old object to use in new one.
         * @param firstConsTimeOfCurrentBlock from old object to use in new one.
         * @param lastUsedConsTime from old object to use in new one.
         * @param lastIntervalProcessTime from old object to use in new one.
         * @param previousWrappedRecordBlockRootHash from old object to use in new one.
         * @param wrappedIntermediatePreviousBlockRootHashes from old object to use in new one.
         * @param wrappedIntermediateBlockRootsLeafCount from old object to use in new one.
         * @param votingComplete from old object to use in new one.
         * @param votingCompletionDeadlineBlockNumber from old object to use in new one.
         * @param migrationRootHashVotes from old object to use in new one.
         * @param migrationWrappedHashes from old object to use in new one.
         * @param previewStreamOverwritten from old object to use in new one.
         * @param $unknownFields from old object to use in new one.
         */
        public Builder(
                final long lastBlockNumber,
                final Timestamp firstConsTimeOfLastBlock,
                final Bytes blockHashes,
                final Timestamp consTimeOfLastHandledTxn,
                final boolean migrationRecordsStreamed,
                final Timestamp firstConsTimeOfCurrentBlock,
                final Timestamp lastUsedConsTime,
                final Timestamp lastIntervalProcessTime,
                final Bytes previousWrappedRecordBlockRootHash,
                final List<Bytes> wrappedIntermediatePreviousBlockRootHashes,
                final long wrappedIntermediateBlockRootsLeafCount,
                final boolean votingComplete,
                final long votingCompletionDeadlineBlockNumber,
                final List<NodeMigrationRootHashVote> migrationRootHashVotes,
                final List<MigrationWrappedHashes> migrationWrappedHashes,
                final boolean previewStreamOverwritten,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.lastBlockNumber = lastBlockNumber;
            this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlock;
            this.blockHashes = (blockHashes != null) ? blockHashes : Bytes.EMPTY;
            this.consTimeOfLastHandledTxn = consTimeOfLastHandledTxn;
            this.migrationRecordsStreamed = migrationRecordsStreamed;
            this.firstConsTimeOfCurrentBlock = firstConsTimeOfCurrentBlock;
            this.lastUsedConsTime = lastUsedConsTime;
            this.lastIntervalProcessTime = lastIntervalProcessTime;
            this.previousWrappedRecordBlockRootHash =
                    (previousWrappedRecordBlockRootHash != null) ? previousWrappedRecordBlockRootHash : Bytes.EMPTY;
            this.wrappedIntermediatePreviousBlockRootHashes =
                    (wrappedIntermediatePreviousBlockRootHashes != null) ? wrappedIntermediatePreviousBlockRootHashes
                            : Collections.emptyList();
            this.wrappedIntermediateBlockRootsLeafCount = wrappedIntermediateBlockRootsLeafCount;
            this.votingComplete = votingComplete;
            this.votingCompletionDeadlineBlockNumber = votingCompletionDeadlineBlockNumber;
            this.migrationRootHashVotes =
                    migrationRootHashVotes == null ? Collections.emptyList() : migrationRootHashVotes;
            this.migrationWrappedHashes =
                    migrationWrappedHashes == null ? Collections.emptyList() : migrationWrappedHashes;
            this.previewStreamOverwritten = previewStreamOverwritten;
        }
        /**
         * Build a BlockInfo. Will make a shallow copy of
         * the data being used to construct the object.
         *
         * @return The newly constructed object
         */
        public BlockInfo build() {
            // Each call creates a new instance from the current values. The builder can be changed
            // and built again, but its lists are shared with every instance built from it.
            return new BlockInfo(
                    lastBlockNumber,
                    firstConsTimeOfLastBlock,
                    blockHashes,
                    consTimeOfLastHandledTxn,
                    migrationRecordsStreamed,
                    firstConsTimeOfCurrentBlock,
                    lastUsedConsTime,
                    lastIntervalProcessTime,
                    previousWrappedRecordBlockRootHash,
                    wrappedIntermediatePreviousBlockRootHashes,
                    wrappedIntermediateBlockRootsLeafCount,
                    votingComplete,
                    votingCompletionDeadlineBlockNumber,
                    migrationRootHashVotes,
                    migrationWrappedHashes,
                    previewStreamOverwritten,
                    $unknownFields);
        }

        /**
         * Set the block number of the last completed block.
         *
         * @param lastBlockNumber the value for the {@code lastBlockNumber} field.
         * @return This Builder for chaining
         */
        public Builder lastBlockNumber(final long lastBlockNumber) {
            this.lastBlockNumber = lastBlockNumber;
            return this;
        }
        /**
         * Set the earliest consensus time of the last completed block.
         *
         * @param firstConsTimeOfLastBlock the value for the {@code firstConsTimeOfLastBlock} field.
         * @return This Builder for chaining
         */
        public Builder firstConsTimeOfLastBlock(@Nullable final Timestamp firstConsTimeOfLastBlock) {
            this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlock;
            return this;
        }
        /**
         * Set the {@code firstConsTimeOfLastBlock} field to the value built by the supplied builder.
         *
         * @param builderOp the builder whose built {@link Timestamp} is used
         * @return This Builder for chaining
         */
        public Builder firstConsTimeOfLastBlock(Timestamp.Builder builderOp) {
            // The nested builder is built immediately, so later changes to it do not reach this
            // field. A null builderOp throws NullPointerException.
            this.firstConsTimeOfLastBlock = builderOp.build();
            return this;
        }
        /**
         * Set the hashes of previous blocks. A {@code null} value is stored as {@link Bytes#EMPTY}.
         *
         * @param blockHashes the value for the {@code blockHashes} field.
         * @return This Builder for chaining
         */
        public Builder blockHashes(@NonNull final Bytes blockHashes) {
            // Although the parameter is annotated NonNull, a null is still accepted here and
            // stored as Bytes.EMPTY.
            this.blockHashes = (blockHashes != null) ? blockHashes : Bytes.EMPTY;
            return this;
        }
        /**
         * Set the consensus time of the most recently handled transaction.
         *
         * @param consTimeOfLastHandledTxn the value for the {@code consTimeOfLastHandledTxn} field.
         * @return This Builder for chaining
         */
        public Builder consTimeOfLastHandledTxn(@Nullable final Timestamp consTimeOfLastHandledTxn) {
            this.consTimeOfLastHandledTxn = consTimeOfLastHandledTxn;
            return this;
        }
        /**
         * Set the {@code consTimeOfLastHandledTxn} field to the value built by the supplied builder.
         *
         * @param builderOp the builder whose built {@link Timestamp} is used
         * @return This Builder for chaining
         */
        public Builder consTimeOfLastHandledTxn(Timestamp.Builder builderOp) {
            this.consTimeOfLastHandledTxn = builderOp.build();
            return this;
        }
        /**
         * Set whether the migration records have been streamed.
         *
         * @param migrationRecordsStreamed the value for the {@code migrationRecordsStreamed} field.
         * @return This Builder for chaining
         */
        public Builder migrationRecordsStreamed(final boolean migrationRecordsStreamed) {
            this.migrationRecordsStreamed = migrationRecordsStreamed;
            return this;
        }
        /**
         * Set the earliest consensus time of the current block.
         *
         * @param firstConsTimeOfCurrentBlock the value for the {@code firstConsTimeOfCurrentBlock} field.
         * @return This Builder for chaining
         */
        public Builder firstConsTimeOfCurrentBlock(@Nullable final Timestamp firstConsTimeOfCurrentBlock) {
            this.firstConsTimeOfCurrentBlock = firstConsTimeOfCurrentBlock;
            return this;
        }
        /**
         * Set the {@code firstConsTimeOfCurrentBlock} field to the value built by the supplied builder.
         *
         * @param builderOp the builder whose built {@link Timestamp} is used
         * @return This Builder for chaining
         */
        public Builder firstConsTimeOfCurrentBlock(Timestamp.Builder builderOp) {
            this.firstConsTimeOfCurrentBlock = builderOp.build();
            return this;
        }
        /**
         * Set the most recently used consensus time.
         *
         * @param lastUsedConsTime the value for the {@code lastUsedConsTime} field.
         * @return This Builder for chaining
         */
        public Builder lastUsedConsTime(@Nullable final Timestamp lastUsedConsTime) {
            this.lastUsedConsTime = lastUsedConsTime;
            return this;
        }
        /**
         * Set the {@code lastUsedConsTime} field to the value built by the supplied builder.
         *
         * @param builderOp the builder whose built {@link Timestamp} is used
         * @return This Builder for chaining
         */
        public Builder lastUsedConsTime(Timestamp.Builder builderOp) {
            this.lastUsedConsTime = builderOp.build();
            return this;
        }
        /**
         * Set the consensus time of the last time interval process.
         *
         * @param lastIntervalProcessTime the value for the {@code lastIntervalProcessTime} field.
         * @return This Builder for chaining
         */
        public Builder lastIntervalProcessTime(@Nullable final Timestamp lastIntervalProcessTime) {
            this.lastIntervalProcessTime = lastIntervalProcessTime;
            return this;
        }
        /**
         * Set the {@code lastIntervalProcessTime} field to the value built by the supplied builder.
         *
         * @param builderOp the builder whose built {@link Timestamp} is used
         * @return This Builder for chaining
         */
        public Builder lastIntervalProcessTime(Timestamp.Builder builderOp) {
            this.lastIntervalProcessTime = builderOp.build();
            return this;
        }
        /**
         * Set the root hash of the previous wrapped record block. A {@code null} value is stored as
         * {@link Bytes#EMPTY}.
         *
         * @param previousWrappedRecordBlockRootHash the value for the {@code previousWrappedRecordBlockRootHash} field.
         * @return This Builder for chaining
         */
        public Builder previousWrappedRecordBlockRootHash(@NonNull final Bytes previousWrappedRecordBlockRootHash) {
            this.previousWrappedRecordBlockRootHash =
                    (previousWrappedRecordBlockRootHash != null) ? previousWrappedRecordBlockRootHash : Bytes.EMPTY;
            return this;
        }
        /**
         * Set the intermediate root hashes of the previous wrapped record blocks. A {@code null} value
         * is stored as an empty list.
         *
         * @param wrappedIntermediatePreviousBlockRootHashes the value for the {@code wrappedIntermediatePreviousBlockRootHashes} field.
         * @return This Builder for chaining
         */
        public Builder wrappedIntermediatePreviousBlockRootHashes(
                @NonNull final List<Bytes> wrappedIntermediatePreviousBlockRootHashes) {
            // The list is kept by reference, so later changes by the caller show through in this
            // builder and in every object built from it.
            this.wrappedIntermediatePreviousBlockRootHashes =
                    (wrappedIntermediatePreviousBlockRootHashes != null) ? wrappedIntermediatePreviousBlockRootHashes
                            : Collections.emptyList();
            return this;
        }
        /**
         * This method populates the "wrappedIntermediatePreviousBlockRootHashes" field for this builder using varargs.
         *
         * @param values the values to set in the {@link List}
         * @return This Builder for chaining
         */
        public Builder wrappedIntermediatePreviousBlockRootHashes(Bytes... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null. A null array gives an empty list.
            this.wrappedIntermediatePreviousBlockRootHashes =
                    values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Set the number of leaves covered by the wrapped intermediate block roots.
         *
         * @param wrappedIntermediateBlockRootsLeafCount the value for the {@code wrappedIntermediateBlockRootsLeafCount} field.
         * @return This Builder for chaining
         */
        public Builder wrappedIntermediateBlockRootsLeafCount(final long wrappedIntermediateBlockRootsLeafCount) {
            this.wrappedIntermediateBlockRootsLeafCount = wrappedIntermediateBlockRootsLeafCount;
            return this;
        }
        /**
         * Set whether the root hash voting is complete.
         *
         * @param votingComplete the value for the {@code votingComplete} field.
         * @return This Builder for chaining
         */
        public Builder votingComplete(final boolean votingComplete) {
            this.votingComplete = votingComplete;
            return this;
        }
        /**
         * Set the block number by which the root hash voting must complete.
         *
         * @param votingCompletionDeadlineBlockNumber the value for the {@code votingCompletionDeadlineBlockNumber} field.
         * @return This Builder for chaining
         */
        public Builder votingCompletionDeadlineBlockNumber(final long votingCompletionDeadlineBlockNumber) {
            this.votingCompletionDeadlineBlockNumber = votingCompletionDeadlineBlockNumber;
            return this;
        }
        /**
         * Set the root hash votes of the nodes for the migration. A {@code null} value is stored as
         * an empty list.
         *
         * @param migrationRootHashVotes the value for the {@code migrationRootHashVotes} field.
         * @return This Builder for chaining
         */
        public Builder migrationRootHashVotes(@NonNull final List<NodeMigrationRootHashVote> migrationRootHashVotes) {
            // The same reference-keeping rule as the other list setter applies: the list is not
            // copied.
            this.migrationRootHashVotes =
                    (migrationRootHashVotes != null) ? migrationRootHashVotes : Collections.emptyList();
            return this;
        }
        /**
         * This method populates the "migrationRootHashVotes" field for this builder using varargs.
         *
         * @param values the values to set in the {@link List}
         * @return This Builder for chaining
         */
        public Builder migrationRootHashVotes(NodeMigrationRootHashVote... values) {
            // The same List.of rules as the other varargs setter apply: it is copied, it is
            // immutable, and null elements are rejected.
            this.migrationRootHashVotes = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Set the wrapped record hashes for the migration. A {@code null} value is stored as an
         * empty list.
         *
         * @param migrationWrappedHashes the value for the {@code migrationWrappedHashes} field.
         * @return This Builder for chaining
         */
        public Builder migrationWrappedHashes(@NonNull final List<MigrationWrappedHashes> migrationWrappedHashes) {
            this.migrationWrappedHashes =
                    (migrationWrappedHashes != null) ? migrationWrappedHashes : Collections.emptyList();
            return this;
        }
        /**
         * This method populates the "migrationWrappedHashes" field for this builder using varargs.
         *
         * @param values the values to set in the {@link List}
         * @return This Builder for chaining
         */
        public Builder migrationWrappedHashes(MigrationWrappedHashes... values) {
            this.migrationWrappedHashes = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Set whether the preview stream has been overwritten.
         *
         * @param previewStreamOverwritten the value for the {@code previewStreamOverwritten} field.
         * @return This Builder for chaining
         */
        public Builder previewStreamOverwritten(final boolean previewStreamOverwritten) {
            this.previewStreamOverwritten = previewStreamOverwritten;
            return this;
        }
        /**
         * Return the most recent value set for the {@code lastBlockNumber} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code lastBlockNumber} field value
         */
        public long lastBlockNumber() {
            return this.lastBlockNumber;
        }
        /**
         * Return the most recent value set for the {@code firstConsTimeOfLastBlock} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code firstConsTimeOfLastBlock} field value
         */
        public Timestamp firstConsTimeOfLastBlock() {
            return this.firstConsTimeOfLastBlock;
        }
        /**
         * Return the most recent value set for the {@code blockHashes} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code blockHashes} field value
         */
        public Bytes blockHashes() {
            return this.blockHashes;
        }
        /**
         * Return the most recent value set for the {@code consTimeOfLastHandledTxn} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code consTimeOfLastHandledTxn} field value
         */
        public Timestamp consTimeOfLastHandledTxn() {
            return this.consTimeOfLastHandledTxn;
        }
        /**
         * Return the most recent value set for the {@code migrationRecordsStreamed} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code migrationRecordsStreamed} field value
         */
        public boolean migrationRecordsStreamed() {
            return this.migrationRecordsStreamed;
        }
        /**
         * Return the most recent value set for the {@code firstConsTimeOfCurrentBlock} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code firstConsTimeOfCurrentBlock} field value
         */
        public Timestamp firstConsTimeOfCurrentBlock() {
            return this.firstConsTimeOfCurrentBlock;
        }
        /**
         * Return the most recent value set for the {@code lastUsedConsTime} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code lastUsedConsTime} field value
         */
        public Timestamp lastUsedConsTime() {
            return this.lastUsedConsTime;
        }
        /**
         * Return the most recent value set for the {@code lastIntervalProcessTime} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code lastIntervalProcessTime} field value
         */
        public Timestamp lastIntervalProcessTime() {
            return this.lastIntervalProcessTime;
        }
        /**
         * Return the most recent value set for the {@code previousWrappedRecordBlockRootHash} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code previousWrappedRecordBlockRootHash} field value
         */
        public Bytes previousWrappedRecordBlockRootHash() {
            return this.previousWrappedRecordBlockRootHash;
        }
        /**
         * Return the most recent value set for the {@code wrappedIntermediatePreviousBlockRootHashes} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code wrappedIntermediatePreviousBlockRootHashes} field value
         */
        public List<Bytes> wrappedIntermediatePreviousBlockRootHashes() {
            // This returns the stored reference, not a copy, so changes through it reach later
            // built objects.
            return this.wrappedIntermediatePreviousBlockRootHashes;
        }
        /**
         * Return the most recent value set for the {@code wrappedIntermediateBlockRootsLeafCount} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code wrappedIntermediateBlockRootsLeafCount} field value
         */
        public long wrappedIntermediateBlockRootsLeafCount() {
            return this.wrappedIntermediateBlockRootsLeafCount;
        }
        /**
         * Return the most recent value set for the {@code votingComplete} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code votingComplete} field value
         */
        public boolean votingComplete() {
            return this.votingComplete;
        }
        /**
         * Return the most recent value set for the {@code votingCompletionDeadlineBlockNumber} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code votingCompletionDeadlineBlockNumber} field value
         */
        public long votingCompletionDeadlineBlockNumber() {
            return this.votingCompletionDeadlineBlockNumber;
        }
        /**
         * Return the most recent value set for the {@code migrationRootHashVotes} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code migrationRootHashVotes} field value
         */
        public List<NodeMigrationRootHashVote> migrationRootHashVotes() {
            return this.migrationRootHashVotes;
        }
        /**
         * Return the most recent value set for the {@code migrationWrappedHashes} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code migrationWrappedHashes} field value
         */
        public List<MigrationWrappedHashes> migrationWrappedHashes() {
            return this.migrationWrappedHashes;
        }
        /**
         * Return the most recent value set for the {@code previewStreamOverwritten} field in this builder. Note that calling this
         * method does <b>NOT</b> modify the builder.
         *
         * @return the {@code previewStreamOverwritten} field value
         */
        public boolean previewStreamOverwritten() {
            return this.previewStreamOverwritten;
        }
    }
}
