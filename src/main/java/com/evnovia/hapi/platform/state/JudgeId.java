package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.codec.JudgeIdJsonCodec;
import com.evnovia.hapi.platform.state.codec.JudgeIdProtoCodec;
import com.evnovia.hapi.platform.state.schema.JudgeIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Identifies a judge event by its creator and hash.
 *
 * Instance Fields:
 * creatorId - The creator ID of a judge event.
 * 
 * 
 * judgeHash - The hash of the judge event.
 */
public final class JudgeId {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final @NonNull Codec<JudgeId> PROTOBUF = new JudgeIdProtoCodec();

    /**
     * JSON codec for reading and writing to JSON.
     */
    public static final @NonNull JsonCodec<JudgeId> JSON = new JudgeIdJsonCodec();

    /**
     * Default instance of this class. Can be used as a placeholder
     * or default value.
     */
    public static final JudgeId DEFAULT = newBuilder().build();

    /**
     * <p>
     * The creator ID of a judge event.
     */
    private final long creatorId;

    /**
     * <p>
     * The hash of the judge event.
     */
    private final @NonNull Bytes judgeHash;

    /** cached value, see {@link #hashCode()} */
    private int $hashCode = -1;

    /** cached value, see {@link #protobufSize()} */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a "frozen" instance of JudgeId which
     * will retain references to the given arguments.
     */
    public JudgeId(
        final long creatorId,
        final @NonNull Bytes judgeHash) {
        this(creatorId, judgeHash, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public JudgeId(
        final long creatorId,
        final @NonNull Bytes judgeHash,
        final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

        // A null judgeHash is stored as Bytes.EMPTY, so the hash field is never null after
        // construction.
        this.creatorId = creatorId;
        this.judgeHash = (judgeHash != null) ? judgeHash : Bytes.EMPTY;
    }

    /**
     * <p>
     * The creator ID of a judge event.
     *
     * @return value for the {@link #creatorId} field, or 0
     * if unset
     */
    public long creatorId() {
        return creatorId;
    }

    /**
     * <p>
     * The hash of the judge event.
     *
     * @return value for the {@link #judgeHash} field, or
     * {@link Bytes#EMPTY} if unset
     */
    public Bytes judgeHash() {
        return judgeHash;
    }

    /**
     * Gets the unknown fields from parsing this {@code JudgeId}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of the protobuf encoding, computed once and cached.
     */
    public int protobufSize() {
        // A value of -1 means the size has not been computed yet. It is cached because both fields
        // are final, and a race between threads only repeats the same work.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(JudgeIdSchema.CREATOR_ID, creatorId, true);
            _size += ProtoWriterTools.sizeOfBytes(JudgeIdSchema.JUDGE_HASH, judgeHash, true);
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
     * Provides a deterministic hash-code value for this object.
     */
    @Override
    public int hashCode() {
        // A value of -1 means the hash has not been computed yet. A real hash of -1 is recomputed
        // on each call but stays correct.
        if ($hashCode == -1) {
            int result = 1;
            // A creatorId of 0 and an empty judgeHash add nothing, so DEFAULT gets result 1 before
            // mixing.
            if (creatorId != DEFAULT.creatorId) result = 31 * result + Long.hashCode(creatorId);
            if (judgeHash != null && !judgeHash.equals(DEFAULT.judgeHash)) result = 31 * result + judgeHash.hashCode();
            // The same long mixing as in ConsensusSnapshot. Result 1 becomes 1073741825 after the
            // first step, and the value is truncated to an int at the end.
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
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compares this instance field by field with another of the same class.
     */
    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "SimplifiableIfStatement"})
    @Override
    public boolean equals(final Object that) {
        // Only exact JudgeId instances can be equal; null and other classes are rejected.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        JudgeId thatObj = (JudgeId) that;
        if (creatorId != thatObj.creatorId) return false;
        // The constructor never stores null, so only the equals branch below is reached.
        if (this.judgeHash == null && thatObj.judgeHash != null) return false;
        if (this.judgeHash != null && !judgeHash.equals(thatObj.judgeHash)) return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("JudgeId[");
        builder.append("creatorId=").append(creatorId).append(", ");
        builder.append("judgeHash=").append(judgeHash);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Convert this instance of the JudgeId class to the builder class for the same type. 
     */
    public Builder copyBuilder() {
        // The builder starts from this instance's values, and the Bytes reference is shared.
        return new Builder(creatorId, judgeHash);
    }

    /**
     * Create a new builder for building instances of the JudgeId class. 
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of {@link JudgeId}
     */
    public static final class Builder {
        private long creatorId;

        private @NonNull Bytes judgeHash;

        /**
         * Constructs an empty, mutable Builder for this type.
         */
        public Builder() {
            creatorId = 0L;
            // Matches the value a null judgeHash is replaced with, so an unset hash and a null
            // hash compare equal.
            judgeHash = Bytes.EMPTY;
        }

        /**
         * Constructs a Builder, initialized using the given field values
         */
        public Builder(final long creatorId, final @NonNull Bytes judgeHash) {
            this.creatorId = creatorId;
            // A null judgeHash becomes Bytes.EMPTY, the same as in the JudgeId constructor.
            this.judgeHash = (judgeHash != null) ? judgeHash : Bytes.EMPTY;
        }

        /**
         * Build a {@link JudgeId} (frozen) object instance from this builder.
         * The builder is still usable after calling this method.
         *
         * @return built instance of JudgeId
         */
        public JudgeId build() {
            return new JudgeId(creatorId, judgeHash);
        }

        /**
         * Setter for the field {@link #creatorId}.
         *
         * @return a builder instance bound to this setter
         */
        public Builder creatorId(final long value) {
            this.creatorId = value;
            return this;
        }

        /**
         * Setter for the field {@link #judgeHash}.
         *
         * @return a builder instance bound to this setter
         */
        public Builder judgeHash(@NonNull final Bytes value) {
            // Null is accepted despite @NonNull and stored as Bytes.EMPTY.
            this.judgeHash = (value != null) ? value : Bytes.EMPTY;
            return this;
        }
    }
}
