package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.BlockItemJsonCodec;
import com.evnovia.hapi.block.stream.codec.BlockItemProtoCodec;
import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.block.stream.schema.BlockItemSchema;
import com.evnovia.hapi.platform.event.EventTransaction;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A single message of the entire block format. Each Block will have 1 or more of this message.
 *
 * @param item the item type.
 *
 */
public final class BlockItem {

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<BlockItem> PROTOBUF = new BlockItemProtoCodec();
    /** Json codec for reading and writing in json format */
    public static final JsonCodec<BlockItem> JSON = new BlockItemJsonCodec();
    /** Default empty instance, safe for use as a default value. */
    public static final BlockItem DEFAULT = newBuilder().build();

    /**
     * An enum defining the possible values for the item OneOf type
     */
    public static enum ItemOneOfType implements EnumWithProtoMetadata {
        /** Unset/undefined type */
        UNSET(-1,"UNSET"),

        /** The header of the entire block, the first message in a block.*/
        BLOCK_HEADER(1,"block_header"),
        /** The header of a single event the first message in each event. */
        EVENT_HEADER(2,"event_header"),
        /** The header of a single round. */
        ROUND_HEADER(3,"round_header"),
        /** A single transaction, or a single chunk of a transaction if the transaction bytes must be split
         *  across multiple messages.*/
        EVENT_TRANSACTION(4,"event_transaction"),
        /** The final result of a single transaction. */
        TRANSACTION_RESULT(5,"transaction_result"),
        /** All auxiliary output from transaction processing.
         *  This should contain data that only exists outside state,
         *  which was NOT already recorded in the transaction_result. */
        TRANSACTION_OUTPUT(6,"transaction_output"),
        /** State changes that are NOT already recorded in the transaction_output.*/
        STATE_CHANGES(7,"state_changes"),
        /** A filtered item that has been filtered out of the block. Only the hash of the
         *  item has been calculated and needs to be used when calculating the block hash. */
        FILTERED_ITEM_HASH(8,"filtered_item_hash"),
        /** It is anticipated that each block will contain several proofs, each formatted for a
            different audience and use case. This is the first such proof.
            The format, semantics, and context of this message are all TBD.
            This includes the first data from which the end-block hash can be calculated. */
        BLOCK_PROOF(9,"block_proof"),
        /**
         * Ordinal 10. fromProtobufOrdinal and fromString list each case by hand, so a new case
         * must be added to both.
         */
        RECORD_FILE(10,"record_file");

        /**
         * Protobuf ordinal of this case. UNSET uses -1, which fromProtobufOrdinal does not accept.
         */
        private final int protoOrdinal;
        private final String protoName;

        ItemOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return protoOrdinal;
        }
        /**
         * {@inheritDoc}
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Get ItemOneOfType matching a protobuf ordinal value
         *
         * @param ordinal protobuf ordinal
         * @return enum instance
         */
        public static ItemOneOfType fromProtobufOrdinal(int ordinal) {
             // Must stay in step with the ordinals given to the constants above. UNSET is never
             // returned: -1 and any number outside 1 to 10 throw IllegalArgumentException.
             return switch(ordinal) {
             case 1 -> BLOCK_HEADER;
             case 2 -> EVENT_HEADER;
             case 3 -> ROUND_HEADER;
             case 4 -> EVENT_TRANSACTION;
             case 5 -> TRANSACTION_RESULT;
             case 6 -> TRANSACTION_OUTPUT;
             case 7 -> STATE_CHANGES;
             case 8 -> FILTERED_ITEM_HASH;
             case 9 -> BLOCK_PROOF;
             case 10 -> RECORD_FILE;
                 default -> throw new IllegalArgumentException("Unknown protobuf ordinal "+ordinal);
            };
        }
        /**
         * Get ItemOneOfType matching a name
         *
         * @param name enum name string
         * @return enum instance
         */
        public static ItemOneOfType fromString(String name) {
             // Accepts both the protobuf field name and the constant name, for example
             // "block_header" or "BLOCK_HEADER". Other spellings and UNSET throw
             // IllegalArgumentException. A null name throws NullPointerException, as any switch on
             // a String does.
             return switch(name) {
             case "block_header", "BLOCK_HEADER" -> BLOCK_HEADER;
             case "event_header", "EVENT_HEADER" -> EVENT_HEADER;
             case "round_header", "ROUND_HEADER" -> ROUND_HEADER;
             case "event_transaction", "EVENT_TRANSACTION" -> EVENT_TRANSACTION;
             case "transaction_result", "TRANSACTION_RESULT" -> TRANSACTION_RESULT;
             case "transaction_output", "TRANSACTION_OUTPUT" -> TRANSACTION_OUTPUT;
             case "state_changes", "STATE_CHANGES" -> STATE_CHANGES;
             case "filtered_item_hash", "FILTERED_ITEM_HASH" -> FILTERED_ITEM_HASH;
             case "block_proof", "BLOCK_PROOF" -> BLOCK_PROOF;
             case "record_file", "RECORD_FILE" -> RECORD_FILE;
                 default -> throw new IllegalArgumentException("Unknown token kyc status "+name);
            };
        }
    }

    /**
     * Holds both the kind and its value. Never null; an unset item carries the builder's unset
     * oneof instead.
     */
    private final @NonNull OneOf<ItemOneOfType> item;

    /**
     * A single message of the entire block format. Each Block will have 1 or more of this message.
     * @param item the item type.
     */
    public BlockItem(@NonNull OneOf<ItemOneOfType> item) {
        super();
        // Rejecting null here lets every accessor below call item.kind() without its own check.
        this.item = Objects.requireNonNull(item, "Parameter 'item' must be supplied and can not be null");
    }

    /**
     * A single message of the entire block format. Each Block will have 1 or more of this message.
     *
     * @return the item type.
     */
    public @NonNull OneOf<ItemOneOfType> item() {return item;}

    /**
     * Get the number of bytes needed to write the protobuf format bytes for this message. This will include the cost all
     * required bytes to encode the message but no wrapper bytes needed when embedding in an object.
     *
     * @return Number of bytes
     */
    public int protobufSize() {
        // Cached, with -1 meaning not yet computed. An unset item matches no branch and sizes to
        // 0.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one branch can match, since kind holds one value. Each cast relies on the
            // stored value having the type that goes with its kind.
            if (item.kind() == ItemOneOfType.BLOCK_HEADER) _size += ProtoWriterTools.sizeOfMessage(BlockItemSchema.BLOCK_HEADER, (BlockHeader)item.as(), BlockHeader.PROTOBUF);
            if (item.kind() == ItemOneOfType.EVENT_HEADER) _size += ProtoWriterTools.sizeOfMessage(BlockItemSchema.EVENT_HEADER, (EventHeader)item.as(), EventHeader.PROTOBUF);
            if (item.kind() == ItemOneOfType.ROUND_HEADER) _size += ProtoWriterTools.sizeOfMessage(BlockItemSchema.ROUND_HEADER, (RoundHeader)item.as(), RoundHeader.PROTOBUF);
            if (item.kind() == ItemOneOfType.EVENT_TRANSACTION) _size += ProtoWriterTools.sizeOfMessage(BlockItemSchema.EVENT_TRANSACTION, (EventTransaction)item.as(), EventTransaction.PROTOBUF);
            if (item.kind() == ItemOneOfType.TRANSACTION_RESULT) _size += ProtoWriterTools.sizeOfMessage(BlockItemSchema.TRANSACTION_RESULT, (TransactionResult)item.as(), TransactionResult.PROTOBUF);
            if (item.kind() == ItemOneOfType.TRANSACTION_OUTPUT) _size += ProtoWriterTools.sizeOfMessage(BlockItemSchema.TRANSACTION_OUTPUT, (TransactionOutput)item.as(), TransactionOutput.PROTOBUF);
            if (item.kind() == ItemOneOfType.STATE_CHANGES) _size += ProtoWriterTools.sizeOfMessage(BlockItemSchema.STATE_CHANGES, (StateChanges)item.as(), StateChanges.PROTOBUF);
            if (item.kind() == ItemOneOfType.FILTERED_ITEM_HASH) _size += ProtoWriterTools.sizeOfMessage(BlockItemSchema.FILTERED_ITEM_HASH, (FilteredItemHash)item.as(), FilteredItemHash.PROTOBUF);
            if (item.kind() == ItemOneOfType.BLOCK_PROOF) _size += ProtoWriterTools.sizeOfMessage(BlockItemSchema.BLOCK_PROOF, (BlockProof)item.as(), BlockProof.PROTOBUF);
            if (item.kind() == ItemOneOfType.RECORD_FILE) _size += ProtoWriterTools.sizeOfMessage(BlockItemSchema.RECORD_FILE, (RecordFileItem)item.as(), RecordFileItem.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }
    private int $protobufEncodedSize = -1;

    /**{@inheritDoc} */
    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Same -1 sentinel as the size cache. A hash that equals -1 is recomputed on each call,
        // with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // An item equal to the default's item adds nothing, so an unset BlockItem hashes from
            // result 1. Equal items take the same path, which keeps hashCode consistent with
            // equals.
            if (item != null && !item.equals(DEFAULT.item)) {
                result = 31 * result + item.hashCode();
            }
            // Same bit mixing as in Block.hashCode. The final cast keeps the low 32 bits.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }
    private int $hashCode = -1;

    /**{@inheritDoc} */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
            final BlockItem thatObj = (BlockItem)that;
        if (this.item == null && thatObj.item != null) return false;
        // Equality is left to the oneof, which holds both kind and value.
        if (this.item != null && !this.item.equals(thatObj.item)) return false;
        return true;
    }

    /**{@inheritDoc} */
    @Override
    public String toString() {
        return "BlockItem[" + ("item=" + item) +']';
    }

    /**
     *  The header of the entire block, the first message in a block.
     *
     * @return the value or null if this field is unset
     */
    @edu.umd.cs.findbugs.annotations.Nullable
    public BlockHeader blockHeader() {
        // The kind is checked before the cast, so asking for the wrong case returns null instead
        // of throwing ClassCastException.
        return item.kind() == ItemOneOfType.BLOCK_HEADER ? (BlockHeader)item.value() : null;
    }

    /**
     * Check if blockHeader is set. If it is then {@link #blockHeader()} will return its value. When the oneof field is unset
     * this methods will return false.
     *
     * @return if this oneof field is set.
     */
    public boolean hasBlockHeader() {
        // Tests only the kind, so this can be true while blockHeader() returns null, if a null
        // value was stored.
        return item.kind() == ItemOneOfType.BLOCK_HEADER;
    }

    /**
     * Returns defaultValue only when another kind is set. If this kind holds a null value, null is
     * returned, not defaultValue.
     */
    public BlockHeader blockHeaderOrElse(@NonNull BlockHeader defaultValue) {
        return  hasBlockHeader() ? blockHeader() : defaultValue;
    }

    /**
     * Throws NullPointerException both when another kind is set and when this kind holds a null
     * value.
     */
    public @NonNull BlockHeader blockHeaderOrThrow() {
        return Objects.requireNonNull(blockHeader(), "Field blockHeader is null");
    }

    /**
     *  The header of a single event the first message in each event.
     *
     * @return the value or null if this field is unset
     */
    @edu.umd.cs.findbugs.annotations.Nullable
    public EventHeader eventHeader() {
        // Same pattern as blockHeader(): null whenever the kind is not EVENT_HEADER.
        return item.kind() == ItemOneOfType.EVENT_HEADER ? (EventHeader)item.value() : null;
    }

    /**
     * Check if eventHeader is set. If it is then {@link #eventHeader()} will return its value. When the oneof field is unset
     * this methods will return false.
     *
     * @return if this oneof field is set.
     */
    public boolean hasEventHeader() {
        // True from the kind alone, even if the stored value is null.
        return item.kind() == ItemOneOfType.EVENT_HEADER;
    }

    /**
     * defaultValue is used only when another kind is set.
     */
    public EventHeader eventHeaderOrElse(@NonNull EventHeader defaultValue) {
        return  hasEventHeader() ? eventHeader() : defaultValue;
    }

    /**
     * Also throws when EVENT_HEADER is set with a null value.
     */
    public @NonNull EventHeader eventHeaderOrThrow() {
        return Objects.requireNonNull(eventHeader(), "Field eventHeader is null");
    }

    /**
     *  The header of a single round.
     *
     * @return the value or null if this field is unset
     */
    @edu.umd.cs.findbugs.annotations.Nullable
    public RoundHeader roundHeader() {
        // Returns null whenever the kind is not ROUND_HEADER.
        return item.kind() == ItemOneOfType.ROUND_HEADER ? (RoundHeader)item.value() : null;
    }

    /**
     * Check if roundHeader is set. If it is then {@link #roundHeader()} will return its value. When the oneof field is unset
     * this methods will return false.
     *
     * @return if this oneof field is set.
     */
    public boolean hasRoundHeader() {
        // True from the kind alone, even if the stored value is null.
        return item.kind() == ItemOneOfType.ROUND_HEADER;
    }

    public RoundHeader roundHeaderOrElse(@NonNull RoundHeader defaultValue) {
        return  hasRoundHeader() ? roundHeader() : defaultValue;
    }

    /**
     * Also throws when ROUND_HEADER is set with a null value.
     */
    public @NonNull RoundHeader roundHeaderOrThrow() {
        return Objects.requireNonNull(roundHeader(), "Field roundHeader is null");
    }

    /**
     *  A single transaction, or a single chunk of a transaction if the transaction bytes must be split
     *       across multiple messages.
     *
     * @return the value or null if this field is unset
     */
    @edu.umd.cs.findbugs.annotations.Nullable
    public EventTransaction eventTransaction() {
        // One chunk of a split transaction is still one item of this kind. Returns null for any
        // other kind.
        return item.kind() == ItemOneOfType.EVENT_TRANSACTION ? (EventTransaction)item.value() : null;
    }

    /**
     * Check if eventTransaction is set. If it is then {@link #eventTransaction()} will return its value. When the oneof field is unset
     * this methods will return false.
     *
     * @return if this oneof field is set.
     */
    public boolean hasEventTransaction() {
        // True from the kind alone, even if the stored value is null.
        return item.kind() == ItemOneOfType.EVENT_TRANSACTION;
    }

    public EventTransaction eventTransactionOrElse(@NonNull EventTransaction defaultValue) {
        return  hasEventTransaction() ? eventTransaction() : defaultValue;
    }

    /**
     * Also throws when EVENT_TRANSACTION is set with a null value.
     */
    public @NonNull EventTransaction eventTransactionOrThrow() {
        return Objects.requireNonNull(eventTransaction(), "Field eventTransaction is null");
    }

    /**
     *  The final result of a single transaction.
     *
     * @return the value or null if this field is unset
     */
    @edu.umd.cs.findbugs.annotations.Nullable
    public TransactionResult transactionResult() {
        // Returns null whenever the kind is not TRANSACTION_RESULT.
        return item.kind() == ItemOneOfType.TRANSACTION_RESULT ? (TransactionResult)item.value() : null;
    }

    /**
     * Check if transactionResult is set. If it is then {@link #transactionResult()} will return its value. When the oneof field is unset
     * this methods will return false.
     *
     * @return if this oneof field is set.
     */
    public boolean hasTransactionResult() {
        // True from the kind alone, even if the stored value is null.
        return item.kind() == ItemOneOfType.TRANSACTION_RESULT;
    }

    public TransactionResult transactionResultOrElse(@NonNull TransactionResult defaultValue) {
        return  hasTransactionResult() ? transactionResult() : defaultValue;
    }

    public @NonNull TransactionResult transactionResultOrThrow() {
        // Also throws when TRANSACTION_RESULT is set with a null value.
        return Objects.requireNonNull(transactionResult(), "Field transactionResult is null");
    }

    /**
     *  All auxiliary output from transaction processing.
     *       This should contain data that only exists outside state,
     *       which was NOT already recorded in the transaction_result.
     *
     * @return the value or null if this field is unset
     */
    @edu.umd.cs.findbugs.annotations.Nullable
    public TransactionOutput transactionOutput() {
        // Returns null whenever the kind is not TRANSACTION_OUTPUT.
        return item.kind() == ItemOneOfType.TRANSACTION_OUTPUT ? (TransactionOutput)item.value() : null;
    }

    /**
     * Check if transactionOutput is set. If it is then {@link #transactionOutput()} will return its value. When the oneof field is unset
     * this methods will return false.
     *
     * @return if this oneof field is set.
     */
    public boolean hasTransactionOutput() {
        return item.kind() == ItemOneOfType.TRANSACTION_OUTPUT;
    }

    public TransactionOutput transactionOutputOrElse(@NonNull TransactionOutput defaultValue) {
        return  hasTransactionOutput() ? transactionOutput() : defaultValue;
    }

    /**
     * Also throws when TRANSACTION_OUTPUT is set with a null value.
     */
    public @NonNull TransactionOutput transactionOutputOrThrow() {
        return Objects.requireNonNull(transactionOutput(), "Field transactionOutput is null");
    }

    /**
     *  State changes that are NOT already recorded in the transaction_output.
     *
     * @return the value or null if this field is unset
     */
    @edu.umd.cs.findbugs.annotations.Nullable
    public StateChanges stateChanges() {
        // Returns null whenever the kind is not STATE_CHANGES.
        return item.kind() == ItemOneOfType.STATE_CHANGES ? (StateChanges)item.value() : null;
    }

    /**
     * Check if stateChanges is set. If it is then {@link #stateChanges()} will return its value. When the oneof field is unset
     * this methods will return false.
     *
     * @return if this oneof field is set.
     */
    public boolean hasStateChanges() {
        return item.kind() == ItemOneOfType.STATE_CHANGES;
    }

    public StateChanges stateChangesOrElse(@NonNull StateChanges defaultValue) {
        return  hasStateChanges() ? stateChanges() : defaultValue;
    }

    /**
     * Also throws when STATE_CHANGES is set with a null value.
     */
    public @NonNull StateChanges stateChangesOrThrow() {
        return Objects.requireNonNull(stateChanges(), "Field stateChanges is null");
    }

    /**
     *  A filtered item that has been filtered out of the block. Only the hash of the
     *       item has been calculated and needs to be used when calculating the block hash.
     *
     * @return the value or null if this field is unset
     */
    @edu.umd.cs.findbugs.annotations.Nullable
    public FilteredItemHash filteredItemHash() {
        // Returns null whenever the kind is not FILTERED_ITEM_HASH.
        return item.kind() == ItemOneOfType.FILTERED_ITEM_HASH ? (FilteredItemHash)item.value() : null;
    }

    /**
     * Check if filteredItemHash is set. If it is then {@link #filteredItemHash()} will return its value. When the oneof field is unset
     * this methods will return false.
     *
     * @return if this oneof field is set.
     */
    public boolean hasFilteredItemHash() {
        return item.kind() == ItemOneOfType.FILTERED_ITEM_HASH;
    }

    public FilteredItemHash filteredItemHashOrElse(@NonNull FilteredItemHash defaultValue) {
        return  hasFilteredItemHash() ? filteredItemHash() : defaultValue;
    }

    /**
     * Also throws when FILTERED_ITEM_HASH is set with a null value.
     */
    public @NonNull FilteredItemHash filteredItemHashOrThrow() {
        return Objects.requireNonNull(filteredItemHash(), "Field filteredItemHash is null");
    }

    /**
     *  It is anticipated that each block will contain several proofs, each formatted for a
     *       different audience and use case. This is the first such proof.
     *       The format, semantics, and context of this message are all TBD.
     *       This includes the first data from which the end-block hash can be calculated.
     *
     * @return the value or null if this field is unset
     */
    @edu.umd.cs.findbugs.annotations.Nullable
    public BlockProof blockProof() {
        // Returns null whenever the kind is not BLOCK_PROOF.
        return item.kind() == ItemOneOfType.BLOCK_PROOF ? (BlockProof)item.value() : null;
    }

    /**
     * Check if blockProof is set. If it is then {@link #blockProof()} will return its value. When the oneof field is unset
     * this methods will return false.
     *
     * @return if this oneof field is set.
     */
    public boolean hasBlockProof() {
        return item.kind() == ItemOneOfType.BLOCK_PROOF;
    }

    public BlockProof blockProofOrElse(@NonNull BlockProof defaultValue) {
        return  hasBlockProof() ? blockProof() : defaultValue;
    }

    /**
     * Also throws when BLOCK_PROOF is set with a null value.
     */
    public @NonNull BlockProof blockProofOrThrow() {
        return Objects.requireNonNull(blockProof(), "Field blockProof is null");
    }

    /**
     *  A file data item stored in record format.
     *
     * @return the value or null if this field is unset
     */
    @edu.umd.cs.findbugs.annotations.Nullable
    public RecordFileItem recordFile() {
        // Returns null whenever the kind is not RECORD_FILE.
        return item.kind() == ItemOneOfType.RECORD_FILE ? (RecordFileItem)item.value() : null;
    }

    /**
     * Check if recordFile is set. If it is then {@link #recordFile()} will return its value. When the oneof field is unset
     * this methods will return false.
     *
     * @return if this oneof field is set.
     */
    public boolean hasRecordFile() {
        return item.kind() == ItemOneOfType.RECORD_FILE;
    }

    public RecordFileItem recordFileOrElse(@NonNull RecordFileItem defaultValue) {
        return  hasRecordFile() ? recordFile() : defaultValue;
    }

    /**
     * Also throws when RECORD_FILE is set with a null value.
     */
    public @NonNull RecordFileItem recordFileOrThrow() {
        return Objects.requireNonNull(recordFile(), "Field recordFile is null");
    }

    /**
     * Create a {@link Builder} initialized with the data from this BlockItem.
     *
     * @return A {@link Builder} initialized with the data from this BlockItem.
     */
    public Builder copyBuilder() {return new Builder(item);}

    /**
     * Return a new builder for building a model object.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** A builder to create instances of BlockItem, which we recommend using instead of constructor. */
    public static final class Builder {
        /**
         * Starts unset. Calling build() with no setter gives an item of kind UNSET whose protobuf
         * size is 0.
         */
        private OneOf<ItemOneOfType> item = BlockItemProtoCodec.ITEM_UNSET;

        /**
         * Create a new Builder, empty and ready for you to set values, you can set all or some values and then call
         * build().
         */
        public Builder() {}

        /**
         * Create a Builder with the initial values of the provided blockItem. 
         * @param item the initial value for field
         */
        public Builder(OneOf<ItemOneOfType> item) {
            // Kept as given. A null here is only caught when build() reaches the BlockItem
            // constructor.
            this.item = item;
        }

        /**
         * Create a new instance of {@link BlockItem} built from the data in this Builder instance.
         *
         * @return a newly created BlockItem object.
         */
        public BlockItem build() {
            // Wraps the current oneof. The builder can be reused, and later setter calls do not
            // change items already built.
            return new BlockItem(item);
        }

        /**
         *  The header of the entire block, the first message in a block.
         *
         * @param blockHeader Data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder blockHeader(@Nullable BlockHeader blockHeader) {
            // Every setter replaces the whole oneof, so only the last one called before build()
            // takes effect. A null value is passed on with kind BLOCK_HEADER.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_HEADER, blockHeader);
            return this;
        }

        /**
         *  The header of the entire block, the first message in a block.
         *
         * @param blockHeaderBuilder Builder of data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder blockHeader(BlockHeader.Builder blockHeaderBuilder) {
            // Builds the nested message at once, so later changes to that builder are not seen. A
            // null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_HEADER, blockHeaderBuilder.build());
            return this;
        }

        /**
         *  The header of a single event the first message in each event.
         *
         * @param eventHeader Data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder eventHeader(@Nullable EventHeader eventHeader) {
            // Replaces whatever case was set before.
            this.item = new OneOf<>(ItemOneOfType.EVENT_HEADER, eventHeader);
            return this;
        }

        /**
         *  The header of a single event the first message in each event.
         *
         * @param eventHeaderBuilder Builder of data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder eventHeader(EventHeader.Builder eventHeaderBuilder) {
            // The nested builder is built at once; a null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.EVENT_HEADER, eventHeaderBuilder.build());
            return this;
        }

        /**
         *  The header of a single round.
         *
         * @param roundHeader Data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder roundHeader(@Nullable RoundHeader roundHeader) {
            // Replaces whatever case was set before.
            this.item = new OneOf<>(ItemOneOfType.ROUND_HEADER, roundHeader);
            return this;
        }

        /**
         *  The header of a single round.
         *
         * @param roundHeaderBuilder Builder of data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder roundHeader(RoundHeader.Builder roundHeaderBuilder) {
            // The nested builder is built at once; a null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.ROUND_HEADER, roundHeaderBuilder.build());
            return this;
        }

        /**
         *  A single transaction, or a single chunk of a transaction if the transaction bytes must be split
         *       across multiple messages.
         *
         * @param eventTransaction Data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder eventTransaction(@Nullable EventTransaction eventTransaction) {
            // Replaces whatever case was set before.
            this.item = new OneOf<>(ItemOneOfType.EVENT_TRANSACTION, eventTransaction);
            return this;
        }

        /**
         *  A single transaction, or a single chunk of a transaction if the transaction bytes must be split
         *       across multiple messages.
         *
         * @param eventTransactionBuilder Builder of data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder eventTransaction(EventTransaction.Builder eventTransactionBuilder) {
            // The nested builder is built at once; a null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.EVENT_TRANSACTION, eventTransactionBuilder.build());
            return this;
        }

        /**
         *  The final result of a single transaction.
         *
         * @param transactionResult Data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder transactionResult(@Nullable TransactionResult transactionResult) {
            // Replaces whatever case was set before.
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_RESULT, transactionResult);
            return this;
        }

        /**
         *  The final result of a single transaction.
         *
         * @param transactionResultBuilder Builder of data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder transactionResult(TransactionResult.Builder transactionResultBuilder) {
            // The nested builder is built at once; a null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_RESULT, transactionResultBuilder.build());
            return this;
        }

        /**
         *  All auxiliary output from transaction processing.
         *       This should contain data that only exists outside state,
         *       which was NOT already recorded in the transaction_result.
         *
         * @param transactionOutput Data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder transactionOutput(@Nullable TransactionOutput transactionOutput) {
            // Replaces whatever case was set before.
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_OUTPUT, transactionOutput);
            return this;
        }

        /**
         *  All auxiliary output from transaction processing.
         *       This should contain data that only exists outside state,
         *       which was NOT already recorded in the transaction_result.
         *
         * @param transactionOutputBuilder Builder of data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder transactionOutput(TransactionOutput.Builder transactionOutputBuilder) {
            // The nested builder is built at once; a null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_OUTPUT, transactionOutputBuilder.build());
            return this;
        }

        /**
         *  State changes that are NOT already recorded in the transaction_output.
         *
         * @param stateChanges Data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder stateChanges(@Nullable StateChanges stateChanges) {
            // Replaces whatever case was set before.
            this.item = new OneOf<>(ItemOneOfType.STATE_CHANGES, stateChanges);
            return this;
        }

        /**
         *  State changes that are NOT already recorded in the transaction_output.
         *
         * @param stateChangesBuilder Builder of data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder stateChanges(StateChanges.Builder stateChangesBuilder) {
            // The nested builder is built at once; a null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.STATE_CHANGES, stateChangesBuilder.build());
            return this;
        }

        /**
         *  A filtered item that has been filtered out of the block. Only the hash of the
         *       item has been calculated and needs to be used when calculating the block hash.
         *
         * @param filteredItemHash Data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder filteredItemHash(@Nullable FilteredItemHash filteredItemHash) {
            // Replaces whatever case was set before.
            this.item = new OneOf<>(ItemOneOfType.FILTERED_ITEM_HASH, filteredItemHash);
            return this;
        }

        /**
         *  A filtered item that has been filtered out of the block. Only the hash of the
         *       item has been calculated and needs to be used when calculating the block hash.
         *
         * @param filteredItemHashBuilder Builder of data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder filteredItemHash(FilteredItemHash.Builder filteredItemHashBuilder) {
            // The nested builder is built at once; a null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.FILTERED_ITEM_HASH, filteredItemHashBuilder.build());
            return this;
        }

        /**
         *  It is anticipated that each block will contain several proofs, each formatted for a
         *       different audience and use case. This is the first such proof.
         *       The format, semantics, and context of this message are all TBD.
         *       This includes the first data from which the end-block hash can be calculated.
         *
         * @param blockProof Data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder blockProof(@Nullable BlockProof blockProof) {
            // Replaces whatever case was set before.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_PROOF, blockProof);
            return this;
        }

        /**
         *  It is anticipated that each block will contain several proofs, each formatted for a
         *       different audience and use case. This is the first such proof.
         *       The format, semantics, and context of this message are all TBD.
         *       This includes the first data from which the end-block hash can be calculated.
         *
         * @param blockProofBuilder Builder of data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder blockProof(BlockProof.Builder blockProofBuilder) {
            // The nested builder is built at once; a null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_PROOF, blockProofBuilder.build());
            return this;
        }

        /**
         *  A file data item stored in record format.
         *
         * @param recordFile Data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder recordFile(@Nullable RecordFileItem recordFile) {
            // Replaces whatever case was set before.
            this.item = new OneOf<>(ItemOneOfType.RECORD_FILE, recordFile);
            return this;
        }

        /**
         *  A file data item stored in record format.
         *
         * @param recordFileBuilder Builder of data for oneOf field, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder recordFile(RecordFileItem.Builder recordFileBuilder) {
            // The nested builder is built at once; a null builder throws NullPointerException.
            this.item = new OneOf<>(ItemOneOfType.RECORD_FILE, recordFileBuilder.build());
            return this;
        }
    }
}
