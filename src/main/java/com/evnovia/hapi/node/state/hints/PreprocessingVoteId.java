package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.state.hints.codec.PreprocessingVoteIdJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.PreprocessingVoteIdProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.PreprocessingVoteIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A key to identify a vote for preprocessing the hinTS components.
 */
public final class PreprocessingVoteId {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<PreprocessingVoteId> PROTOBUF = new PreprocessingVoteIdProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<PreprocessingVoteId> JSON = new PreprocessingVoteIdJsonCodec();

    /** Default instance of {@link PreprocessingVoteId} */
    public static final PreprocessingVoteId DEFAULT = newBuilder().build();

    /** The id of the construction this vote belongs to. */
    private final long constructionId;

    /** The node id of the voting node. */
    private final long nodeId;

    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Creates an instance.
     *
     * @param constructionId The id of the construction this vote belongs to.
     * @param nodeId The node id of the voting node.
     */
    public PreprocessingVoteId(long constructionId, long nodeId) {
        this(constructionId, nodeId, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public PreprocessingVoteId(long constructionId, long nodeId,
            @Nullable final List<UnknownField> $unknownFields) {
        // Any long is accepted, including negative and zero ids. No range check is made.
        this.constructionId = constructionId;
        this.nodeId = nodeId;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public long constructionId() {
        return constructionId;
    }

    public long nodeId() {
        return nodeId;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of this object in protobuf encoding, computed once and cached.
     *
     * @return the protobuf encoded size in bytes
     */
    public int protobufSize() {
        // -1 marks "not yet computed". Both ids are final, so the cached size never goes stale,
        // and racing threads store the same int.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(PreprocessingVoteIdSchema.CONSTRUCTION_ID, constructionId, true);
            _size += ProtoWriterTools.sizeOfLong(PreprocessingVoteIdSchema.NODE_ID, nodeId, true);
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

    /**
     * Compares both ids with those of another instance.
     *
     * @param that Object to compare to
     * @return True if the objects are equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final PreprocessingVoteId thatObj = (PreprocessingVoteId) that;
        if (this.constructionId != thatObj.constructionId) return false;
        if (this.nodeId != thatObj.nodeId) return false;
        return true;
    }

    /**
     * Hash code over the fields that differ from the default value, computed once and cached.
     *
     * @return the hash code for this object
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Zero ids are skipped. Example: constructionId 5 and nodeId 0 give 31*1+5 = 36;
            // adding nodeId 3 gives 31*36+3 = 1119 before mixing. (0, 5) also gives 36 and hashes
            // like (5, 0), but equals still tells them apart.
            if (constructionId != PreprocessingVoteId.DEFAULT.constructionId) {
                result = 31 * result + Long.hashCode(constructionId);
            }

            if (nodeId != PreprocessingVoteId.DEFAULT.nodeId) {
                result = 31 * result + Long.hashCode(nodeId);
            }

            // Finalize bits of result int getting best distribution of bits to buckets and hashcodes
            long bits = result;
            // The int is sign-extended into a long. The shift-add and xor-shift rounds fold high
            // bits back into the low 32 bits, which the cast keeps.
            bits += bits << 30;
            bits ^= bits >>> 27;
            bits += bits << 16;
            bits ^= bits >>> 20;
            bits += bits << 5;
            bits ^= bits >>> 18;
            bits += bits << 10;
            bits ^= bits >>> 24;
            bits += bits << 30;
            $hashCode = (int) bits;
        }
        return $hashCode;
    }

    @Override
    public String toString() {
        return "PreprocessingVoteId[constructionId=" + constructionId + ", nodeId=" + nodeId + "]";
    }

    /** A builder for {@link PreprocessingVoteId}. */
    public static final class Builder {
        /**
         * These defaults of 0 mean newBuilder().build() equals DEFAULT and hashes from result 1.
         */
        private long constructionId = 0L;
        private long nodeId = 0L;

        public Builder() {}

        /**
         * Builder constructor to initialize fields from a list of field values
         */
        public Builder(long constructionId, long nodeId) {
            this.constructionId = constructionId;
            this.nodeId = nodeId;
        }

        /** Build the PreprocessingVoteId instance */
        public PreprocessingVoteId build() {
            return new PreprocessingVoteId(constructionId, nodeId);
        }

        /**
         * Set the value of "construction_id"
         *
         * @param constructionId The id of the construction this vote belongs to.
         */
        public Builder constructionId(long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        /**
         * Set the value of "node_id"
         *
         * @param nodeId The node id of the voting node.
         */
        public Builder nodeId(long nodeId) {
            this.nodeId = nodeId;
            return this;
        }
    }

    /** Returns a builder instance initialized with values from this instance. */
    public Builder copyBuilder() {
        // Only primitive values are copied, so changing the builder never affects this instance.
        return new Builder(constructionId, nodeId);
    }

    /** Returns a new default builder instance. */
    public static Builder newBuilder() {
        return new Builder();
    }
}
