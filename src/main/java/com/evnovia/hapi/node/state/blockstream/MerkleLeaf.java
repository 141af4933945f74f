package com.evnovia.hapi.node.state.blockstream;

import com.evnovia.hapi.node.state.blockstream.codec.MerkleLeafJsonCodec;
import com.evnovia.hapi.node.state.blockstream.codec.MerkleLeafProtoCodec;
import com.evnovia.hapi.node.state.blockstream.schema.MerkleLeafSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Wrapper message type describing an entry in the block's Merkle tree.
 */
public final class MerkleLeaf {

    /**
     * Protobuf encoding.
     */
    public static final Codec<MerkleLeaf> PROTOBUF = new MerkleLeafProtoCodec();

    /**
     * JSON encoding.
     */
    public static final JsonCodec<MerkleLeaf> JSON = new MerkleLeafJsonCodec();

    /**
     * Default instance.
     */
    public static final MerkleLeaf DEFAULT = newBuilder().build();

    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;
    /** All the unknown fields, or null if there are none */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a MerkleLeaf with the given content and no unknown fields
     * @param content leaf content, must not be null
     */
    public MerkleLeaf(final OneOf<ContentOneOfType> content) {
        // Delegates with null unknown fields, so getUnknownFields returns an empty list.
        this(content,null);
    }

    /**
     * Create a MerkleLeaf with the given content and unknown fields, the unknown fields are wrapped in an unmodifiable list
     * @param content leaf content, must not be null
     * @param $unknownFields unknown fields, or null
     */
    public MerkleLeaf(final OneOf<ContentOneOfType> content, final @Nullable List<UnknownField> $unknownFields) {
        // An unmodifiable view wraps the caller's list rather than copying it. Callers must not
        // change that list afterwards.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // An unset oneof is a OneOf of kind UNSET, never null. A null content is rejected here.
        if (content == null) {
            throw new NullPointerException("Parameter 'content' must be supplied and can not be null");
        }
        this.content = content;
    }

    /**
     * Get the content oneof
     * @return content
     */
    public OneOf<ContentOneOfType> content() {
        return content;
    }

    /**
     * Return all unknown fields that we parsed but did not understand.
     * @return list of UnknownField or an empty list
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Convenience method to Get the size needed to write this record and all of its sub-records and unknown fields.
     * @return size in bytes when written
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. All fields are final, so once computed the value
        // stays correct.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one branch matches, because content has a single kind. UNSET adds nothing to
            // the size.
            if (content.kind() == ContentOneOfType.BLOCK_CONSENSUS_TIMESTAMP) {
                _size += ProtoWriterTools.sizeOfBytes(MerkleLeafSchema.BLOCK_CONSENSUS_TIMESTAMP, (RandomAccessData)content.as(), true);
            }
            if (content.kind() == ContentOneOfType.BLOCK_ITEM) {
                _size += ProtoWriterTools.sizeOfBytes(MerkleLeafSchema.BLOCK_ITEM, (RandomAccessData)content.as(), true);
            }
            if (content.kind() == ContentOneOfType.STATE_ITEM) {
                _size += ProtoWriterTools.sizeOfBytes(MerkleLeafSchema.STATE_ITEM, (RandomAccessData)content.as(), true);
            }
            if(this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    final UnknownField uf = this.$unknownFields.get(i);
                    // The tag varint is counted separately from the stored bytes. For example,
                    // field 5 with wire type 2 gives tag 42, which takes 1 byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Throws ArithmeticException if the stored length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    // ================================================================================================================
    // Standard Object Methods

    /**
     * Hash code computed from content and unknown fields, then mixed and cached.
     * @return hash code
     */
    @Override
    public int hashCode() {
        // If the mixed result is itself -1, it is recomputed on every call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Content equal to the default's adds nothing, so a leaf with unset content hashes as
            // if it had no content.
            if (content != null && !content.equals(DEFAULT.content)) {
                result = 31 * result + content.hashCode();
            }
            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    result = 31 * result + this.$unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the combined hash
            long hashCode = result;
            // Shift-add and xor-shift rounds spread the bits, so values that differ only in low
            // bits still land in different buckets.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Equality based on content and unknown fields.
     * @param that the object to compare with
     * @return true if equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final MerkleLeaf thatObj = (MerkleLeaf) that;
        // Only a mismatch of hashes that are both already cached proves inequality. A match still
        // falls through to the full comparison.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (content == null && thatObj.content != null) {
            return false;
        }
        if (content != null && !content.equals(thatObj.content)) {
            return false;
        }
        // A null unknown-field list and an empty one count as equal.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Standard toString() method for the record.
     * @return string listing content and unknown fields
     */
    @Override
    public @NonNull String toString() {
        final String $ufstr;
        // The unknown-field part of the string appears only when there is at least one unknown
        // field.
        if (this.$unknownFields == null || this.$unknownFields.isEmpty()) {
            $ufstr = null;
        } else {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.$unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                this.$unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "MerkleLeaf[" +
            "content=" + content +
            ($ufstr == null ? "" : ", " + $ufstr) +
            ']';
    }
    // ================================================================================================================
    // Fields and Oneof fields

    /**
     * All possible types for content in MerkleLeaf
     */
    public enum ContentOneOfType implements EnumWithProtoMetadata {
        /**
         * -1 is not a protobuf field number. UNSET only marks an empty oneof.
         */
        UNSET(-1, "UNSET"),
        BLOCK_CONSENSUS_TIMESTAMP(1, "block_consensus_timestamp"),
        BLOCK_ITEM(2, "block_item"),
        STATE_ITEM(3, "state_item");

        private final int protoOrdinal;
        private final String protoName;
        ContentOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
        @Override public int protoOrdinal() { return protoOrdinal; }

        @Override public String protoName() { return protoName; }

        /**
         * Get oneof content type from a protobuf ordinal value.
         * @param ordinal for oneof type
         * @return the oneof type
         * @throws IllegalArgumentException if type ordinal is not known
         */
        @NonNull
        public static ContentOneOfType fromProtobufOrdinal(final int ordinal) {
            // Ordinals match the MerkleLeaf field numbers 1-3. UNSET cannot be obtained here.
            return switch (ordinal) {
                case 1 -> BLOCK_CONSENSUS_TIMESTAMP;
                case 2 -> BLOCK_ITEM;
                case 3 -> STATE_ITEM;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Get oneof content type from a string name.
         * @param name for oneof type
         * @return the oneof type
         * @throws IllegalArgumentException if type name is not known
         */
        @NonNull
        public static ContentOneOfType fromString(final String name) {
            // Accepts both the proto name and the enum constant name. A null name makes the switch
            // throw NullPointerException.
            return switch (name) {
                case "block_consensus_timestamp", "BLOCK_CONSENSUS_TIMESTAMP" -> BLOCK_CONSENSUS_TIMESTAMP;
                case "block_item", "BLOCK_ITEM" -> BLOCK_ITEM;
                case "state_item", "STATE_ITEM" -> STATE_ITEM;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }
    /** Oneof field for content */
    private final OneOf<ContentOneOfType> content;
    /**
     * Return the block consensus timestamp bytes
     * @return content or null if not set
     */
    public @Nullable Bytes blockConsensusTimestamp() { return content.kind() == ContentOneOfType.BLOCK_CONSENSUS_TIMESTAMP ? (Bytes)content.value() : null; }
    /**
     * Check to see if content is set to blockConsensusTimestamp
     * @return true if blockConsensusTimestamp is the current value set for content
     */
    public boolean hasBlockConsensusTimestamp() { return content.kind() == ContentOneOfType.BLOCK_CONSENSUS_TIMESTAMP; }
    /**
     * Get the value of the content field if its set to blockConsensusTimestamp or the passed default value if not set to blockConsensusTimestamp
     * @return value of field content if its the set value or passed default
     */
    public Bytes blockConsensusTimestampOrElse(@NonNull Bytes defaultValue) { return hasBlockConsensusTimestamp() ? blockConsensusTimestamp() : defaultValue; }
    /**
     * Get the value of the content field if its set to blockConsensusTimestamp or throw a NullPointerException if not set to blockConsensusTimestamp
     * @return value of field content if its the set value
     * @throws NullPointerException if blockConsensusTimestamp is not the current value
     */
    public @NonNull Bytes blockConsensusTimestampOrThrow() { return Objects.requireNonNull(blockConsensusTimestamp(),"Field blockConsensusTimestamp is null"); }

    /**
     * Return the block item bytes
     * @return content or null if not set
     */
    public @Nullable Bytes blockItem() { return content.kind() == ContentOneOfType.BLOCK_ITEM ? (Bytes)content.value() : null; }
    /**
     * Check to see if content is set to blockItem
     * @return true if blockItem is the current value set for content
     */
    public boolean hasBlockItem() { return content.kind() == ContentOneOfType.BLOCK_ITEM; }
    /**
     * Get the value of the content field if its set to blockItem or the passed default value if not set to blockItem
     * @return value of field content if its the set value or passed default
     */
    public Bytes blockItemOrElse(@NonNull Bytes defaultValue) { return hasBlockItem() ? blockItem() : defaultValue; }
    /**
     * Get the value of the content field if its set to blockItem or throw a NullPointerException if not set to blockItem
     * @return value of field content if its the set value
     * @throws NullPointerException if blockItem is not the current value
     */
    public @NonNull Bytes blockItemOrThrow() { return Objects.requireNonNull(blockItem(),"Field blockItem is null"); }

    /**
     * Return the state item bytes
     * @return content or null if not set
     */
    public @Nullable Bytes stateItem() { return content.kind() == ContentOneOfType.STATE_ITEM ? (Bytes)content.value() : null; }
    /**
     * Check to see if content is set to stateItem
     * @return true if stateItem is the current value set for content
     */
    public boolean hasStateItem() { return content.kind() == ContentOneOfType.STATE_ITEM; }
    /**
     * Get the value of the content field if its set to stateItem or the passed default value if not set to stateItem
     * @return value of field content if its the set value or passed default
     */
    public Bytes stateItemOrElse(@NonNull Bytes defaultValue) { return hasStateItem() ? stateItem() : defaultValue; }
    /**
     * Get the value of the content field if its set to stateItem or throw a NullPointerException if not set to stateItem
     * @return value of field content if its the set value
     * @throws NullPointerException if stateItem is not the current value
     */
    public @NonNull Bytes stateItemOrThrow() { return Objects.requireNonNull(stateItem(),"Field stateItem is null"); }

    // ================================================================================================================
    // Builder Method

    /**
     * Return a Builder that is initialized with all the values from this record
     * @return new builder
     */
    public Builder copyBuilder() { return new Builder(content,$unknownFields); }

    /**
     * Return a Builder for creating a new object
     * @return new builder
     */
    public static Builder newBuilder() { return new Builder(); }

    /**
     * Builder that can be used to build one of these data objects
     */
    public static final class Builder {
        /**
         * Starts as the unset oneof rather than null, so build() succeeds when no setter was
         * called.
         */
        private OneOf<ContentOneOfType> content = MerkleLeafProtoCodec.CONTENT_UNSET;
        private final List<UnknownField> $unknownFields;

        /**
         * Create Builder for empty record
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
        * Create Builder initialized with existing record
        */
        public Builder(final OneOf<ContentOneOfType> content) {
            this.content = content;
            this.$unknownFields = null;
        }

        /**
        * Create Builder initialized with existing record and unknown fields
        */
        public Builder(final OneOf<ContentOneOfType> content, final List<UnknownField> $unknownFields) {
            // Wraps the given list in an unmodifiable view without copying it.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.content = content;
        }

        /**
         * Build a new MerkleLeaf with the content of this builder.
         * @return ready to use object
         */
        public MerkleLeaf build() {
            return new MerkleLeaf(content,$unknownFields);
        }

        /**
         * Clear the field content for this builder
         */
        public void clearContent() {
            // Resets to the unset oneof, not null, which the MerkleLeaf constructor would reject.
            content = MerkleLeafProtoCodec.CONTENT_UNSET;
        }

        /**
         * Set content to the given block consensus timestamp bytes
         * @param blockConsensusTimestamp value for the field
         * @return builder to chain calls to
         */
        @NonNull
        public Builder blockConsensusTimestamp(@NonNull final Bytes blockConsensusTimestamp) {
            // Each setter replaces the whole oneof, so the last setter called decides the content.
            content = new OneOf<>(ContentOneOfType.BLOCK_CONSENSUS_TIMESTAMP,blockConsensusTimestamp);
            return this;
        }

        /**
         * Set content to the given block item bytes
         * @param blockItem value for the field
         * @return builder to chain calls to
         */
        @NonNull
        public Builder blockItem(@NonNull final Bytes blockItem) {
            content = new OneOf<>(ContentOneOfType.BLOCK_ITEM,blockItem);
            return this;
        }

        /**
         * Set content to the given state item bytes
         * @param stateItem value for the field
         * @return builder to chain calls to
         */
        @NonNull
        public Builder stateItem(@NonNull final Bytes stateItem) {
            content = new OneOf<>(ContentOneOfType.STATE_ITEM,stateItem);
            return this;
        }

        /**
         * Gets the {@code content} field of the {@link Builder}.
         * @return the current value or default value if not set.
         */
        public OneOf<ContentOneOfType> content() { return content; }
    }

}
