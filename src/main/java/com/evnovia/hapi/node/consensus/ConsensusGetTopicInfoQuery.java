package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusGetTopicInfoQueryJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusGetTopicInfoQueryProtoCodec;
import com.evnovia.hapi.node.consensus.schema.ConsensusGetTopicInfoQuerySchema;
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
 * A Query for the metadata of the instance of a Consensus Service Topic.
 */
public final class ConsensusGetTopicInfoQuery {
    public static final Codec<ConsensusGetTopicInfoQuery> PROTOBUF = new ConsensusGetTopicInfoQueryProtoCodec();
    public static final JsonCodec<ConsensusGetTopicInfoQuery> JSON = new ConsensusGetTopicInfoQueryJsonCodec();
    /**
     * Built from an empty builder, so header and topicID are both null. hashCode compares each
     * field against this instance.
     */
    public static final ConsensusGetTopicInfoQuery DEFAULT = newBuilder().build();

    // fields
    @Nullable
    private final QueryHeader header;

    @Nullable
    private final TopicID topicID;

    // cached values, -1 means not yet computed
    private int $hashCode = -1;
    /**
     * Both caches are filled on first use and never reset, which relies on the final fields. A
     * size or hash that happens to equal -1 is just recomputed on every call.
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
    public ConsensusGetTopicInfoQuery(final QueryHeader header, final TopicID topicID) {
        this(header, topicID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ConsensusGetTopicInfoQuery(final QueryHeader header, final TopicID topicID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.topicID = topicID;
    }

    /**
     * Standard information sent with the query.
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * The ID of the Consensus Service topic about which information is requested.
     */
    public TopicID topicID() {
        return topicID;
    }

    /**
     * Gets the unknown fields from parsing this {@code ConsensusGetTopicInfoQuery}.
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
            // One sized entry per field, header then topicID, each under its own schema field.
            _size += ProtoWriterTools.sizeOfMessage(ConsensusGetTopicInfoQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ConsensusGetTopicInfoQuerySchema.TOPIC_ID, topicID, TopicID.PROTOBUF);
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
            // Fields equal to the DEFAULT value add nothing, so they hash like unset ones. With
            // both set, result = 31 * (31 + h) + t = 961 + 31h + t, wrapping on int overflow.
            // Reordering these blocks changes every hash.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (topicID != null && !topicID.equals(DEFAULT.topicID)) {
                result = 31 * result + topicID.hashCode();
            }
            // Alternating shift-add and shift-xor rounds spread the bits of result across the
            // long. The cast below keeps only the low 32 bits.
            long hashCode = result;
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
        final ConsensusGetTopicInfoQuery thatObj = (ConsensusGetTopicInfoQuery) that;
        // For each field, two nulls count as equal and fall through. Null here against a set field
        // fails at once. A set field against null is left to that field's equals.
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) {
            return false;
        }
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
        return "ConsensusGetTopicInfoQuery[" + "header=" + header + ", " + "topicID=" + topicID + ']';
    }

    /**
     * Does this instance have a header set?
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Returns the field header or the given default value
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // The default is returned as given. Its @NonNull is not checked at runtime.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Returns the field header or throws an exception
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Invoke the given consumer with the value of header if present
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        // The consumer is used only when header is set, so a null consumer fails only then.
        if (hasHeader()) {
            ifPresent.accept(header);
        }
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
            ifPresent.accept(topicID);
        }
    }

    /**
     * Return a builder instance based on this instance
     */
    public Builder copyBuilder() {
        // The builder receives the same nested references as this instance.
        return new Builder(header, topicID);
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
        private QueryHeader header = null;

        @Nullable
        private TopicID topicID = null;

        public Builder() {}

        public Builder(final QueryHeader header, final TopicID topicID) {
            this.header = header;
            this.topicID = topicID;
        }

        /**
         * Build a new instance from the values in this builder
         */
        public ConsensusGetTopicInfoQuery build() {
            return new ConsensusGetTopicInfoQuery(header, topicID);
        }

        /**
         * Set the field header
         */
        public Builder header(@Nullable final QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Set the field header with a builder
         */
        public Builder header(final QueryHeader.Builder builder) {
            // The value is taken when this is called. A null builder throws NullPointerException.
            this.header = builder.build();
            return this;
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
            this.topicID = builder.build();
            return this;
        }
    }
}
