/*
 * Converts BlockInfo records to and from protobuf wire format. parseImpl reads tags in a loop
 * until the input runs out and dispatches on each full tag value to a per-field branch. Nested
 * messages go through their own codecs inside a narrowed read limit, and anything unmatched goes
 * to defaultCase, which rejects, collects or skips it. The two writeImpl methods emit the same
 * fields in ascending field-number order, one to a sequential stream and one into a byte array at
 * an offset, then append any kept unknown fields. The static sizing hint for unknown fields is
 * shared by all parses, which read it when allocating and raise it afterward.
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
 * Protobuf codec for {@link BlockInfo}.
 */
public final class BlockInfoProtoCodec extends Codec<BlockInfo> {
    /**
     * The initial size of the array for unknown fields. Once we finish the loop we may adjust this value.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds a BlockInfo from whatever fields appear in input, starting from defaults so that
     * absent scalar fields read as zero, false or empty and absent message fields stay null.
     * strictMode rejects a repeated singular message field and any unknown field;
     * parseUnknownFields keeps unknown fields instead of skipping them. maxDepth is the remaining
     * nesting budget, and maxSize caps each length-prefixed value and the element count of each
     * repeated field. Every failure reaches the caller as ParseException.
     */
    @NonNull
    @Override
    protected final BlockInfo parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // A negative budget means enclosing messages have used up the allowed nesting. Nested
        // parses below receive maxDepth - 1, so a call with maxDepth 0 still reads its own fields
        // but hands -1 to each nested codec.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Wrapping the whole body lets the catch at the end turn buffer underflow or overflow and
        // the IOExceptions from defaultCase into ParseException.
        try {
            // Initialize values to defaults
            long lastBlockNumber = 0L;
            // Message fields start as null rather than a default instance, so strict mode can
            // detect a second occurrence and an absent field stays distinct from an empty one.
            Timestamp firstConsTimeOfLastBlock = null;
            Bytes blockHashes = Bytes.EMPTY;
            Timestamp consTimeOfLastHandledTxn = null;
            boolean migrationRecordsStreamed = false;
            Timestamp firstConsTimeOfCurrentBlock = null;
            Timestamp lastUsedConsTime = null;
            Timestamp lastIntervalProcessTime = null;
            Bytes previousWrappedRecordBlockRootHash = Bytes.EMPTY;
            // Repeated fields start as an empty list and are replaced by whatever addToList
            // returns for each element.
            List<Bytes> wrappedIntermediatePreviousBlockRootHashes = Collections.emptyList();
            long wrappedIntermediateBlockRootsLeafCount = 0L;
            boolean votingComplete = false;
            long votingCompletionDeadlineBlockNumber = 0L;
            List<NodeMigrationRootHashVote> migrationRootHashVotes = Collections.emptyList();
            List<MigrationWrappedHashes> migrationWrappedHashes = Collections.emptyList();
            boolean previewStreamOverwritten = false;
            // Stays null unless defaultCase keeps an unknown field, so a message with none
            // allocates no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is read as a plain varint; running out of data exactly here is
                    // treated as a normal end of message.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // end of input is okay :-/
                    break;
                }
                // Shifting off the low three wire-type bits leaves the field number, so tag 130
                // gives field 16. The schema lookup runs for every tag but is only used in the
                // default branch.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = BlockInfoSchema.getField(field);

                // tag = field number << 3 | wire type
                switch (tag) {
                    // Matching on the whole tag also checks the wire type: 8 is field 1 with wire
                    // type 0, a varint. A field 1 value sent with another wire type, such as tag
                    // 10, misses every case and reaches defaultCase, which rejects it because the
                    // field is known. Scalar fields have no duplicate check, so a repeat
                    // overwrites the earlier value in either mode.
                    case 8 /* last_block_number */ -> {
                        long value = ProtoParserTools.readInt64(input);
                        lastBlockNumber = value;
                    }
                    // Tag 18 is field 2 with wire type 2, length-delimited. In non-strict mode a
                    // second occurrence replaces the first value as a whole; the two are not
                    // merged.
                    case 18 /* first_cons_time_of_last_block */ -> {
                        if (strictMode && firstConsTimeOfLastBlock != null) {
                            throw new ParseException(
                                    "A non-repeated first_cons_time_of_last_block encountered more than once");
                        }
                        Timestamp value;
                        // The length prefix comes first. Zero means an empty submessage, which
                        // becomes Timestamp.DEFAULT without calling the nested parser, so the
                        // field counts as set rather than null.
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("first_cons_time_of_last_block size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            // The read limit is narrowed to the end of the submessage so the
                            // nested parser cannot consume bytes of later fields. With startPos 10
                            // and messageLength 6 the limit becomes 16; if the old limit were 12,
                            // the check below throws underflow before anything is read.
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must stop exactly at the narrowed limit;
                                // stopping at 14 of 16 means the declared bytes were not all
                                // consumed, and the field is rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop keeps its original limit
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        firstConsTimeOfLastBlock = value;
                    }
                    // Tag 26 is field 3, length-delimited bytes; maxSize is passed through as the
                    // cap on the value's length.
                    case 26 /* block_hashes */ -> {
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        blockHashes = value;
                    }
                    // Tag 34 is field 4, decoded exactly like field 2, with the same strict
                    // duplicate check, empty-length default and limit handling.
                    case 34 /* cons_time_of_last_handled_txn */ -> {
                        if (strictMode && consTimeOfLastHandledTxn != null) {
                            throw new ParseException(
                                    "A non-repeated cons_time_of_last_handled_txn encountered more than once");
                        }
                        Timestamp value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("cons_time_of_last_handled_txn size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        consTimeOfLastHandledTxn = value;
                    }
                    // Tag 40 is field 5, a varint boolean; a repeat overwrites the earlier value.
                    case 40 /* migration_records_streamed */ -> {
                        boolean value = ProtoParserTools.readBool(input);
                        migrationRecordsStreamed = value;
                    }
                    // Tag 50 is field 6, a length-delimited Timestamp handled like field 2.
                    case 50 /* first_cons_time_of_current_block */ -> {
                        if (strictMode && firstConsTimeOfCurrentBlock != null) {
                            throw new ParseException(
                                    "A non-repeated first_cons_time_of_current_block encountered more than once");
                        }
                        Timestamp value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("first_cons_time_of_current_block size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        firstConsTimeOfCurrentBlock = value;
                    }
                    // Tag 58 is field 7, a length-delimited Timestamp handled like field 2.
                    case 58 /* last_used_cons_time */ -> {
                        if (strictMode && lastUsedConsTime != null) {
                            throw new ParseException("A non-repeated last_used_cons_time encountered more than once");
                        }
                        Timestamp value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("last_used_cons_time size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        lastUsedConsTime = value;
                    }
                    // Tag 66 is field 8, a length-delimited Timestamp handled like field 2.
                    case 66 /* last_interval_process_time */ -> {
                        if (strictMode && lastIntervalProcessTime != null) {
                            throw new ParseException("A non-repeated last_interval_process_time encountered more than once");
                        }
                        Timestamp value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("last_interval_process_time size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        lastIntervalProcessTime = value;
                    }
                    // Tag 82 is field 10, length-delimited bytes; a later occurrence replaces the
                    // earlier one.
                    case 82 /* previous_wrapped_record_block_root_hash */ -> {
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        previousWrappedRecordBlockRootHash = value;
                    }
                    // Tag 90 is field 11, a repeated bytes field where each occurrence adds one
                    // element. The element is read before the count check, and the list may hold
                    // at most maxSize elements: with maxSize 3, the fourth occurrence finds size 3
                    // and throws.
                    case 90 /* wrapped_intermediate_previous_block_root_hashes */ -> {
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        if (wrappedIntermediatePreviousBlockRootHashes.size() >= maxSize) {
                            throw new ParseException(
                                    "wrapped_intermediate_previous_block_root_hashes size %d is greater than max maxSize"
                                            .formatted(wrappedIntermediatePreviousBlockRootHashes.size()));
                        }
                        // The result is reassigned because the starting list from
                        // Collections.emptyList cannot be added to; the list addToList returns is
                        // the one kept.
                        wrappedIntermediatePreviousBlockRootHashes = ProtoParserTools.addToList(
                                wrappedIntermediatePreviousBlockRootHashes, value);
                    }
                    // Tag 96 is field 12, read as uint64; a value above Long.MAX_VALUE appears in
                    // the long as a negative number.
                    case 96 /* wrapped_intermediate_block_roots_leaf_count */ -> {
                        long value = ProtoParserTools.readUint64(input);
                        wrappedIntermediateBlockRootsLeafCount = value;
                    }
                    // Tag 104 is field 13, a varint boolean.
                    case 104 /* voting_complete */ -> {
                        boolean value = ProtoParserTools.readBool(input);
                        votingComplete = value;
                    }
                    // Tag 112 is field 14, read as uint64 into a long like field 12.
                    case 112 /* voting_completion_deadline_block_number */ -> {
                        long value = ProtoParserTools.readUint64(input);
                        votingCompletionDeadlineBlockNumber = value;
                    }
                    // Tag 122 is field 15, a repeated message. Each occurrence is parsed on its
                    // own, an empty one as the DEFAULT vote, and then appended.
                    case 122 /* migration_root_hash_votes */ -> {
                        NodeMigrationRootHashVote value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NodeMigrationRootHashVote.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("migration_root_hash_votes size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeMigrationRootHashVote.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count check comes after the element is parsed, so an element over
                        // the limit is fully read before the list is rejected.
                        if (migrationRootHashVotes.size() >= maxSize) {
                            throw new ParseException("migration_root_hash_votes size %d is greater than max maxSize"
                                    .formatted(migrationRootHashVotes.size()));
                        }
                        migrationRootHashVotes = ProtoParserTools.addToList(migrationRootHashVotes, value);
                    }
                    // Tag 130 is field 16. Tags above 127 take two varint bytes on the wire, but
                    // the switch compares decoded values, so that makes no difference here.
                    case 130 /* migration_wrapped_hashes */ -> {
                        MigrationWrappedHashes value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = MigrationWrappedHashes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("migration_wrapped_hashes size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = MigrationWrappedHashes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Same element-count rule as field 15, using maxSize as the largest
                        // allowed number of elements.
                        if (migrationWrappedHashes.size() >= maxSize) {
                            throw new ParseException(
                                    "migration_wrapped_hashes size %d is greater than max maxSize"
                                            .formatted(migrationWrappedHashes.size()));
                        }
                        migrationWrappedHashes = ProtoParserTools.addToList(migrationWrappedHashes, value);
                    }
                    // Tag 136 is field 17, a varint boolean.
                    case 136 /* preview_stream_overwritten */ -> {
                        boolean value = ProtoParserTools.readBool(input);
                        previewStreamOverwritten = value;
                    }
                    // Everything else, including a known field with an unexpected wire type, goes
                    // to defaultCase. Its return value replaces unknownFields because it may
                    // create the list on first use.
                    default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Lists built as UnmodifiableArrayList are switched to read-only before they go into
            // the record; the starting empty lists are not of that type and are passed on as they
            // are.
            if (wrappedIntermediatePreviousBlockRootHashes instanceof UnmodifiableArrayList<Bytes> unmodifiable) {
                unmodifiable.makeReadOnly();
            }
            if (migrationRootHashVotes instanceof UnmodifiableArrayList<NodeMigrationRootHashVote> unmodifiable) {
                unmodifiable.makeReadOnly();
            }
            if (migrationWrappedHashes instanceof UnmodifiableArrayList<MigrationWrappedHashes> unmodifiable) {
                unmodifiable.makeReadOnly();
            }

            // Unknown fields are sorted so their order does not depend on arrival order. The
            // shared sizing hint grows to the largest count seen, so 1 becomes 4 after a message
            // with four unknown fields, and Math.max keeps it from shrinking.
            if (unknownFields != null) {
                unknownFields.sort(UnknownField::compareTo);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Values are passed by position in field order; unknownFields may still be null here
            // when none were kept.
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
                    unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions from nested codecs or the checks above pass through unchanged.
            // Anything else, such as BufferUnderflowException or an IOException from defaultCase,
            // is wrapped so callers only deal with ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag the switch did not match and returns the unknown-field list, which may have
     * just been created. Field number 0 and wire types above 5 are rejected first; tag 7, for
     * example, decodes to field 0. A field missing from the schema throws UnknownFieldException in
     * strict mode, is stored with its wire type and raw data when parseUnknownFields is set, and
     * is skipped otherwise. A field that is in the schema only reaches this point with a wire type
     * no case accepts, and is rejected as a bad tag.
     */
    private List<UnknownField>  defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type, so tag 90 gives 2.
        int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        if (fieldDefinition == null) {
            // unknown field
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created lazily and sized from the shared hint, so a message with as
                // many unknown fields as any earlier one does not need to regrow it.
                if (unknownFields == null) {
                    unknownFields =
                            new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the value, so the next tag is read from the
                // right place.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }

        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Writes every field in ascending field-number order through ProtoWriterTools, giving each
     * helper that field's schema definition. Singular and repeated messages are written through
     * their own codecs. Unknown fields are appended after all known fields in list order, which is
     * sorted order when the record came from parseImpl.
     */
    @Override
    protected final void writeImpl(
            @NonNull final BlockInfo data,
            @NonNull final WritableSequentialData out)
            throws IOException {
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
                out, BlockInfoSchema.LAST_INTERVAL_PROCESS_TIME, data.lastIntervalProcessTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(
                out,
                BlockInfoSchema.PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH,
                data.previousWrappedRecordBlockRootHash(),
                true);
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
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type, using the enum ordinal as the
                // wire-type number, so field 20 with wire type 2 gives 162.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes follow the tag unchanged, so an unknown field survives a parse
                // and write cycle.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Uses the same field order and unknown-field handling as the stream writer, but writes into
     * output starting at curPos. Each helper returns the number of bytes it wrote, and offset
     * advances by that amount. The method returns the total, so starting at 100 and ending at 137
     * yields 37. The array must already have room for the whole record.
     */
    @Override
    protected final int writeImpl(@NonNull BlockInfo data, @NonNull byte[] output, int curPos) {
        int offset = curPos;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockInfoSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockInfoSchema.FIRST_CONS_TIME_OF_LAST_BLOCK, data.firstConsTimeOfLastBlock(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockInfoSchema.BLOCK_HASHES, data.blockHashes(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockInfoSchema.CONS_TIME_OF_LAST_HANDLED_TXN, data.consTimeOfLastHandledTxn(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, BlockInfoSchema.MIGRATION_RECORDS_STREAMED, data.migrationRecordsStreamed(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockInfoSchema.FIRST_CONS_TIME_OF_CURRENT_BLOCK, data.firstConsTimeOfCurrentBlock(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockInfoSchema.LAST_USED_CONS_TIME, data.lastUsedConsTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockInfoSchema.LAST_INTERVAL_PROCESS_TIME, data.lastIntervalProcessTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockInfoSchema.PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH, data.previousWrappedRecordBlockRootHash(), true);
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, BlockInfoSchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.wrappedIntermediatePreviousBlockRootHashes());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockInfoSchema.WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT, data.wrappedIntermediateBlockRootsLeafCount(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, BlockInfoSchema.VOTING_COMPLETE, data.votingComplete(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockInfoSchema.VOTING_COMPLETION_DEADLINE_BLOCK_NUMBER, data.votingCompletionDeadlineBlockNumber(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, BlockInfoSchema.MIGRATION_ROOT_HASH_VOTES, data.migrationRootHashVotes(), NodeMigrationRootHashVote.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, BlockInfoSchema.MIGRATION_WRAPPED_HASHES, data.migrationWrappedHashes(), MigrationWrappedHashes.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, BlockInfoSchema.PREVIEW_STREAM_OVERWRITTEN, data.previewStreamOverwritten(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            // Tags are written as unsigned varints, which matches how parseImpl reads them.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - curPos;
    }

    /**
     * The size comes from the record's own protobufSize, so it has to match what both writeImpl
     * methods produce for the same record.
     */
    @Override
    public int measureRecord(BlockInfo data) {
        return data.protobufSize();
    }

    /**
     * Returns the same instance the record type exposes as DEFAULT, the value with every field at
     * its default.
     */
    @Override
    public BlockInfo getDefaultInstance() {
        return BlockInfo.DEFAULT;
    }
}
