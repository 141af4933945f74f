package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.BlockJsonCodec;
import com.evnovia.hapi.block.stream.codec.BlockProtoCodec;
import com.evnovia.hapi.block.stream.schema.BlockSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * This message define a block, comprised of a series of block items
 *
 * @param items A list of items representing a series of transactions.
 *              Should have a specific ordering:
 *              - block_header: 1 instance at the beginning
 *              - event_header: 1 per event, at the beginning of each event
 *              - round_header/event_transaction pair: 1 per transaction
 *              - transaction_result + any auxiliary output: 1 or more, follows transaction
 *              - state_changes: 0 or more following transactions
 *              - block_footer and block_proof: 1, but not until after the last transaction
 *              See block_item.proto for further details om what is included in each item.
 */
public final class Block {

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<Block> PROTOBUF = new BlockProtoCodec();
    /** Json codec for reading and writing in json format */
    public static final JsonCodec<Block> JSON = new BlockJsonCodec();
    /** Default empty instance, safe for use as a default value. */
    public static final Block DEFAULT = newBuilder().build();


    /**
     * Never null: both the constructor and the builder replace a null list with an empty one.
     */
    private final @NonNull List<BlockItem> items;

    // Unknown fields read by the parser, or null when there are none.
    private final List<UnknownField> $unknownFields;

    /**
     * This message define a block, comprised of a series of block items
     * @param items A list of items representing a series of transactions.
     *              Should have a specific ordering:
     *              - block_header: 1 instance at the beginning
     *              - event_header: 1 per event, at the beginning of each event
     *              - round_header/event_transaction pair: 1 per transaction
     *              - transaction_result + any auxiliary output: 1 or more, follows transaction
     *              - state_changes: 0 or more following transactions
     *              - block_footer and block_proof: 1, but not until after the last transaction
     *              See block_item.proto for further details om what is included in each item.
     */
    public Block(List<BlockItem> items) {
        this(items, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public Block(List<BlockItem> items, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // The list is kept as given, not copied, so the cached size and hash stay correct only if
        // nobody changes the list after this point.
        this.items = items == null ? Collections.emptyList() : items;
    }

    /**
     * This message define a block, comprised of a series of block items
     *
     * @return A list of items representing a series of transactions.
     *     Should have a specific ordering:
     *     - block_header: 1 instance at the beginning
     *     - event_header: 1 per event, at the beginning of each event
     *     - round_header/event_transaction pair: 1 per transaction
     *     - transaction_result + any auxiliary output: 1 or more, follows transaction
     *     - state_changes: 0 or more following transactions
     *     - block_footer and block_proof: 1, but not until after the last transaction
     *     See block_item.proto for further details om what is included in each item.
     */
    public @NonNull List<BlockItem> items() {return items;}

    /**
     * Gets the unknown fields from parsing this {@code Block}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the number of bytes needed to write the protobuf format bytes for this message. This will include the cost all
     * required bytes to encode the message but no wrapper bytes needed when embedding in an object.
     *
     * @return Number of bytes
     */
    public int protobufSize() {
        // A value of -1 means not yet computed. Concurrent callers may both compute it, but they
        // store the same int, and int writes are atomic.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(BlockSchema.ITEMS, items, BlockItem.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**{@inheritDoc} */
    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Same -1 sentinel as the size cache. A hash that really comes out as -1 is recomputed on
        // each call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            if (items != null) {
                // Order matters. For items a and b the result is 31 * (31 * 1 + hash(a)) +
                // hash(b), which is 961 + 31 * hash(a) + hash(b).
                for (BlockItem item : items) {
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                    } else {
                        // A null element adds nothing but still multiplies by 31, so it keeps its
                        // position in the hash.
                        result = 31 * result;
                    }
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Spreads the bits of result so that close inputs differ in many bits. The work is
            // done in a long so the right shifts can fold high bits back down before the cast
            // keeps the low 32.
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
        // Block is final, so the class check accepts only another Block.
        if (that == null || this.getClass() != that.getClass()) return false;
            final Block thatObj = (Block)that;
        if (this.items == null && thatObj.items != null) return false;
        // List equality compares elements pairwise in order, so the same items in another order
        // are not equal.
        if (this.items != null && !this.items.equals(thatObj.items)) return false;
        return getUnknownFields().equals(thatObj.getUnknownFields());
    }

    /**{@inheritDoc} */
    @Override
    public String toString() {
        return "Block[" + ("items=" + items) +']';
    }

    private int $protobufEncodedSize = -1;

    /**
     * Create a {@link Builder} initialized with the data from this Block.
     *
     * @return A {@link Builder} initialized with the data from this Block.
     */
    public Builder copyBuilder() {return new Builder(items);}

    /**
     * Return a new builder for building a model object.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** A builder to create instances of Block, which we recommend using instead of constructor. */
    public static final class Builder {
        /**
         * Starts as the immutable empty list, matching what Block stores for a null list.
         */
        private @NonNull List<BlockItem> items = Collections.emptyList();

        /**
         * Create a new Builder, empty and ready for you to set values, you can set all or some values and then call
         * build().
         */
        public Builder() {}

        /**
         * Create a Builder with the initial values of the provided block. 
         * @param items the initial list of values
         */
        public Builder(List<BlockItem> items) {
            this.items = items == null ? Collections.emptyList() : items;
        }

        /**
         * Create a new instance of {@link Block} built from the data in this Builder instance.
         *
         * @return a newly created Block object.
         */
        public Block build() {
            return new Block(items);
        }

        /**
         *  This message define a block, comprised of a series of block items
         *
         * @param items Data for field: items, can be null
         * @return a Builder instance, so you can chain methods calls. 
         */
        public Builder items(@NonNull List<BlockItem> items) {
            // A null list becomes the empty list. A non-null list is kept without copying.
            this.items = items != null ? items : Collections.emptyList();
            return this;
        }

        /**
         * Convenience varargs helper method for building items.
         * @param values varargs that will be added automatically to a new list inside this builder
         * @return this builder 
         */
        public Builder items(BlockItem ... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null.
            this.items = values == null ? Collections.emptyList(): List.of(values);
            return this;
        }
    }
}
