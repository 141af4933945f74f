package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusDeleteTopicTransactionBodyJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusDeleteTopicTransactionBodyProtoCodec;
import com.evnovia.hapi.node.consensus.schema.ConsensusDeleteTopicTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Allows the deletion of a topic's instance from the ledger.
 */
public final class ConsensusDeleteTopicTransactionBody {
    public static final Codec<ConsensusDeleteTopicTransactionBody> PROTOBUF = new ConsensusDeleteTopicTransactionBodyProtoCodec();
    public static final JsonCodec<ConsensusDeleteTopicTransactionBody> JSON = new ConsensusDeleteTopicTransactionBodyJsonCodec();
    /**
     * Built from an empty builder, so its topicID is null. hashCode compares the field against
     * this instance.
     */
    public static final ConsensusDeleteTopicTransactionBody DEFAULT = newBuilder().build();

    // fields
    @Nullable
    private final TopicID topicID;

    // cached values, -1 means not yet computed
    private int $hashCode = -1;
    /**
     * Both caches are filled on first use and never reset, which relies on the final field. A size
     * or hash that happens to equal -1 is just recomputed on every call.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor accepting all fields
     */
    public ConsensusDeleteTopicTransactionBody(final TopicID topicID) {
        this(topicID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ConsensusDeleteTopicTransactionBody(final TopicID topicID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.topicID = topicID;
    }

    /**
     * A topic id
     */
    public TopicID topicID() {
        return topicID;
    }

    /**
     * Gets the unknown fields from parsing this {@code ConsensusDeleteTopicTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the size of this object in protobuf form
     */
    public int protobufSize() {
        // Unsynchronized. Racing threads each compute and store the same int, so the only cost is
        // repeated work.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    ConsensusDeleteTopicTransactionBodySchema.TOPIC_ID, topicID, TopicID.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Return the hashcode of the object
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to the DEFAULT value adds nothing, so it hashes like an unset one.
            // With topicID set, result becomes 31 + topicID.hashCode().
            if (topicID != null && !topicID.equals(DEFAULT.topicID)) {
                result = 31 * result + topicID.hashCode();
            }
            long hashCode = result;
            // Alternating shift-add and shift-xor rounds spread the bits of result across the
            // long. The cast below keeps only the low 32 bits.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }

    /**
     * Return a true if this object and the other object are equal in value
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final ConsensusDeleteTopicTransactionBody thatObj = (ConsensusDeleteTopicTransactionBody) that;
        // Two nulls count as equal and fall through. Null here against a set field fails at once.
        // A set field against null is left to TopicID.equals below.
        if (this.topicID == null && thatObj.topicID != null) return false;
        if (this.topicID != null && !this.topicID.equals(thatObj.topicID)) {
            return false;
        }
        return true;
    }

    /**
     * Return the object in string form for debugging
     */
    @Override
    public String toString() {
        return "ConsensusDeleteTopicTransactionBody[" + "topicID=" + topicID + ']';
    }

    /**
     * Does this instance have a topicID set?
     */
    public boolean hasTopicID() {
        return topicID != null;
    }

    /**
     * Returns the field topicID or the given default value
     */
    public TopicID topicIDOrElse(@NonNull final TopicID defaultValue) {
        // The default is returned as given. Its @NonNull is not checked at runtime.
        return hasTopicID() ? topicID : defaultValue;
    }

    /**
     * Returns the field topicID or throws an exception
     */
    @NonNull
    public TopicID topicIDOrThrow() {
        return Objects.requireNonNull(topicID, "Field topicID is null");
    }

    /**
     * Invoke the given consumer with the value of topicID if present
     */
    public void ifTopicID(@NonNull final Consumer<TopicID> ifPresent) {
        if (hasTopicID()) {
            // The consumer is used only when the field is set, so a null consumer fails only then.
            ifPresent.accept(topicID);
        }
    }

    /**
     * Return a builder instance based on this instance
     */
    public Builder copyBuilder() {
        // The new builder holds the same TopicID reference as this instance.
        return new Builder(topicID);
    }

    /**
     * Return a fresh builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class to support provide a fluent API for constructing instances of this class.
     */
    public static final class Builder {
        @Nullable
        private TopicID topicID = null;

        public Builder() {}

        public Builder(final TopicID topicID) {
            this.topicID = topicID;
        }

        /**
         * Build a new instance from the values in this builder
         */
        public ConsensusDeleteTopicTransactionBody build() {
            return new ConsensusDeleteTopicTransactionBody(topicID);
        }

        /**
         * Set the field topicID
         */
        public Builder topicID(@Nullable final TopicID topicID) {
            this.topicID = topicID;
            return this;
        }

        /**
         * Set the field topicID with a builder
         */
        public Builder topicID(final TopicID.Builder builder) {
            // The value is taken when this is called. A null builder throws NullPointerException.
            this.topicID = builder.build();
            return this;
        }
    }
}
