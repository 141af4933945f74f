package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusGetTopicInfoResponseJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusGetTopicInfoResponseProtoCodec;
import com.evnovia.hapi.node.consensus.schema.ConsensusGetTopicInfoResponseSchema;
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
 * Response when the client sends the query ConsensusGetTopicInfoQuery
 */
public final class ConsensusGetTopicInfoResponse {
    public static final Codec<ConsensusGetTopicInfoResponse> PROTOBUF = new ConsensusGetTopicInfoResponseProtoCodec();
    public static final JsonCodec<ConsensusGetTopicInfoResponse> JSON = new ConsensusGetTopicInfoResponseJsonCodec();
    /**
     * Built from an empty builder, so header, topicID and topicInfo are all null. hashCode
     * compares each field against this instance.
     */
    public static final ConsensusGetTopicInfoResponse DEFAULT = newBuilder().build();

    // fields
    @Nullable
    private final ResponseHeader header;

    @Nullable
    private final TopicID topicID;

    @Nullable
    private final ConsensusTopicInfo topicInfo;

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
    public ConsensusGetTopicInfoResponse(
            final ResponseHeader header,
            final TopicID topicID,
            final ConsensusTopicInfo topicInfo) {
        this(header, topicID, topicInfo, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ConsensusGetTopicInfoResponse(
            final ResponseHeader header,
            final TopicID topicID,
            final ConsensusTopicInfo topicInfo,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.topicID = topicID;
        this.topicInfo = topicInfo;
    }

    /**
     * Standard response header from node to client.
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * The ID for the requested Consensus Topic
     */
    public TopicID topicID() {
        return topicID;
    }

    /**
     * The metadata of the requested Consensus Topic
     */
    public ConsensusTopicInfo topicInfo() {
        return topicInfo;
    }

    /**
     * Gets the unknown fields from parsing this {@code ConsensusGetTopicInfoResponse}.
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
            // One sized entry per field, in the order header, topicID, topicInfo. The total is the
            // sum of the three.
            _size += ProtoWriterTools.sizeOfMessage(ConsensusGetTopicInfoResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ConsensusGetTopicInfoResponseSchema.TOPIC_ID, topicID, TopicID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ConsensusGetTopicInfoResponseSchema.TOPIC_INFO, topicInfo, ConsensusTopicInfo.PROTOBUF);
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
            // all three set, result = 31 * (31 * (31 + h) + t) + i = 29791 + 961h + 31t + i,
            // wrapping on int overflow. The block order is part of the hash.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (topicID != null && !topicID.equals(DEFAULT.topicID)) {
                result = 31 * result + topicID.hashCode();
            }
            if (topicInfo != null && !topicInfo.equals(DEFAULT.topicInfo)) {
                result = 31 * result + topicInfo.hashCode();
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
        final ConsensusGetTopicInfoResponse thatObj = (ConsensusGetTopicInfoResponse) that;
        // For each field, two nulls count as equal and fall through. Null here against a set field
        // fails at once. A set field against null is left to that field's equals. The first
        // mismatch returns without checking the rest.
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) {
            return false;
        }
        if (this.topicID == null && thatObj.topicID != null) return false;
        if (this.topicID != null && !this.topicID.equals(thatObj.topicID)) {
            return false;
        }
        if (this.topicInfo == null && thatObj.topicInfo != null) return false;
        if (this.topicInfo != null && !this.topicInfo.equals(thatObj.topicInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Return the object in string form for debugging
     */
    @Override
    public String toString() {
        // Unset fields print as "null". topicInfo prints through its own toString.
        return "ConsensusGetTopicInfoResponse[" + "header=" + header + ", " + "topicID=" + topicID + ", " + "topicInfo="
                + topicInfo + ']';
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
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The default is returned as given. Its @NonNull is not checked at runtime.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Returns the field header or throws an exception
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Invoke the given consumer with the value of header if present
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        // Each if-method calls its consumer only when the field is set, so a null consumer fails
        // only then.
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
     * Does this instance have a topicInfo set?
     */
    public boolean hasTopicInfo() {
        return topicInfo != null;
    }

    /**
     * Returns the field topicInfo or the given default value
     */
    public ConsensusTopicInfo topicInfoOrElse(@NonNull final ConsensusTopicInfo defaultValue) {
        return hasTopicInfo() ? topicInfo : defaultValue;
    }

    /**
     * Returns the field topicInfo or throws an exception
     */
    @NonNull
    public ConsensusTopicInfo topicInfoOrThrow() {
        return Objects.requireNonNull(topicInfo, "Field topicInfo is null");
    }

    /**
     * Invoke the given consumer with the value of topicInfo if present
     */
    public void ifTopicInfo(@NonNull final Consumer<ConsensusTopicInfo> ifPresent) {
        if (hasTopicInfo()) {
            ifPresent.accept(topicInfo);
        }
    }

    /**
     * Return a builder instance based on this instance
     */
    public Builder copyBuilder() {
        // The builder receives the same three nested references as this instance.
        return new Builder(header, topicID, topicInfo);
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
        private ResponseHeader header = null;

        @Nullable
        private TopicID topicID = null;

        @Nullable
        private ConsensusTopicInfo topicInfo = null;

        public Builder() {}

        public Builder(final ResponseHeader header, final TopicID topicID, final ConsensusTopicInfo topicInfo) {
            this.header = header;
            this.topicID = topicID;
            this.topicInfo = topicInfo;
        }

        /**
         * Build a new instance from the values in this builder
         */
        public ConsensusGetTopicInfoResponse build() {
            return new ConsensusGetTopicInfoResponse(header, topicID, topicInfo);
        }

        /**
         * Set the field header
         */
        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Set the field header with a builder
         */
        public Builder header(final ResponseHeader.Builder builder) {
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

        /**
         * Set the field topicInfo
         */
        public Builder topicInfo(@Nullable final ConsensusTopicInfo topicInfo) {
            this.topicInfo = topicInfo;
            return this;
        }

        /**
         * Set the field topicInfo with a builder
         */
        public Builder topicInfo(final ConsensusTopicInfo.Builder builder) {
            // The value is taken when this is called. A null builder throws NullPointerException.
            this.topicInfo = builder.build();
            return this;
        }
    }
}
