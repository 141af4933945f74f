package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.BlockItemSetJsonCodec;
import com.evnovia.hapi.block.codec.BlockItemSetProtoCodec;
import com.evnovia.hapi.block.schema.BlockItemSetSchema;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A collection of block items.
 * <p>
 * This message defines an ordered collection of BlockItems as a list
 * without additional structure or context.
 */
public final class BlockItemSet {
    /** Protobuf codec for parsing and writing */
    public static final Codec<BlockItemSet> PROTOBUF = new BlockItemSetProtoCodec();
    /** JSON codec for parsing and writing */
    public static final JsonCodec<BlockItemSet> JSON = new BlockItemSetJsonCodec();
    /** Constant DEFAULT instance with all fields set to their default values */
    public static final BlockItemSet DEFAULT = newBuilder().build();

    /**
     * A collection of block items.
     */
    @NonNull
    private final List<BlockItem> blockItems;

    /**
     * Constructor parameterized on each individual field
     */
    public BlockItemSet(final List<BlockItem> blockItems) {
        // A null list becomes an empty list, so blockItems() never returns null. A non-null list
        // is stored as given, not copied.
        this.blockItems = (blockItems == null) ? Collections.emptyList() : blockItems;
    }

    /**
     * A collection of block items.
     */
    public List<BlockItem> blockItems() {
        return blockItems;
    }

    // Protobuf member variables
    private int $protobufEncodedSize = -1;
    /**
     * -1 marks a value not yet computed. A hash that itself comes out as -1 is recomputed on every
     * call.
     */
    private int $hashCode = -1;

    // Protobuf size method
    public int protobufSize() {
        // The size is computed on the first call and cached in $protobufEncodedSize.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(BlockItemSetSchema.BLOCK_ITEMS, blockItems, BlockItem.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    // Protobuf hashCode method
    @SuppressWarnings({"OverlyLongMethod","OverlyComplexMethod"})
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            if (blockItems != null) {
                for(final BlockItem item : blockItems) {
                    // A null element folds in as 0. For example, items with hashes a and b give
                    // 31*(31*1 + a) + b = 961 + 31a + b, while an empty list leaves 1.
                    if (item != null) result = 31 * result + item.hashCode();
                    else result = 31 * result;
                }
            }
            // The shifts, adds and xors spread the 31-based sum across all bits before the value
            // is narrowed to int and cached.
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
            this.$hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    // Protobuf equals method
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final BlockItemSet thatObj = (BlockItemSet) that;
        if (this.blockItems == null && thatObj.blockItems != null) return false;
        // List.equals compares element by element in order, so the same items in a different order
        // are not equal.
        if (this.blockItems != null && !this.blockItems.equals(thatObj.blockItems)) return false;
        return true;
    }

    // Protobuf toString method
    @Override
    public String toString() {
        return "BlockItemSet[" +
            "blockItems=" + blockItems +
        ']';
    }

    /**
     * Create a new Builder initialized with the values in this BlockItemSet object.
     *
     * @return A Builder initialized with the values in this object.
     */
    public BlockItemSet.Builder copyBuilder() {
        return new BlockItemSet.Builder(
                blockItems
        );
    }

    /**
     * Create a new Builder for creating BlockItemSet instances.
     * @return A new Builder instance.
     */
    public static BlockItemSet.Builder newBuilder() {
        return new BlockItemSet.Builder();
    }

    /**
     * BlockItemSet Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        @NonNull
        private List<BlockItem> blockItems = Collections.emptyList();

        /**
         * Empty constructor.
         */
        public Builder() {
        }

        /**
         * Initializing constructor in order to create a new Builder
         * object using existing field values as a starting point.
         *
         * Note: This does not do a deep copy of the underlying PBJ objects.
         *
         * @param blockItems The block items to start with.
         */
        public Builder(final List<BlockItem> blockItems) {
            // Null becomes an empty list. Otherwise the list is shared with the caller, not
            // copied.
            this.blockItems = (blockItems == null) ? Collections.emptyList() : blockItems;
        }

        /**
         * Create an instance based on the values in this Builder.
         * @return A new BlockItemSet instance.
         */
        public BlockItemSet build() {
            return new BlockItemSet(
                blockItems
            );
        }

        /**
         * A collection of block items.
         */
        public Builder blockItems(@NonNull final List<BlockItem> blockItems) {
            // A null argument still falls back to an empty list, despite the @NonNull annotation.
            this.blockItems = ((blockItems != null) ? blockItems : Collections.emptyList());
            return this;
        }

        /**
         * A collection of block items.
         */
        public Builder blockItems(final BlockItem... values) {
            // A null array gives an empty list. List.of returns an unmodifiable list and throws
            // NullPointerException if any element is null.
            this.blockItems = ((values == null) ? Collections.emptyList() : List.of(values));
            return this;
        }
    }
}
