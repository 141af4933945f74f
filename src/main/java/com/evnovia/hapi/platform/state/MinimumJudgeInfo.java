package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.schema.MinimumJudgeInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import java.util.Collections;
import java.util.List;

/**
 * Minimum judge information used to determine the minimum judge ancient indicator for an event.
 * <p>
 * This always represents the minimum judge threshold in the first state snapshot round that contains
 * all non-ancient judges when this object is loaded.
 */
public final class MinimumJudgeInfo {
    /**
     * The PBJ Protobuf Codec for reading and writing as Protobuf bytes.
     */
    public static final Codec<com.evnovia.hapi.platform.state.MinimumJudgeInfo> PROTOBUF = new com.evnovia.hapi.platform.state.codec.MinimumJudgeInfoProtoCodec();
    /**
     * The PBJ JSON Codec for reading and writing as JSON bytes. Depending on your serialization format, this might not
     * be suitable. Do not use this codec if you need to ensure backwards compatibility. It is impossible to make schema
     * evolution safe in this format because it encodes field names directly. If the field name changes, then this codec
     * will no longer be able to read prior serialized versions.
     */
    public static final JsonCodec<com.evnovia.hapi.platform.state.MinimumJudgeInfo> JSON = new com.evnovia.hapi.platform.state.codec.MinimumJudgeInfoJsonCodec();
    /**
     * The default instance of {@link com.evnovia.hapi.platform.state.MinimumJudgeInfo}.
     */
    public static final com.evnovia.hapi.platform.state.MinimumJudgeInfo DEFAULT = MinimumJudgeInfo.newBuilder().build();

    // Member Variables
    private final long round;
    private final long minimumJudgeBirthRound;
    /**
     * -1 marks the hash as not yet computed. Both fields are final, so threads racing on the first
     * call compute and store the same value. A hash that really comes out as -1 is simply
     * recomputed on every call.
     */
    private int $hashCode = -1;
    /**
     * Same -1 sentinel for the encoded size. A real size is never negative, so once computed it is
     * always kept.
     */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;

    // Constructor
    public MinimumJudgeInfo(final long round, final long minimumJudgeBirthRound) {
        this(round, minimumJudgeBirthRound, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public MinimumJudgeInfo(final long round, final long minimumJudgeBirthRound, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.round = round;
        this.minimumJudgeBirthRound = minimumJudgeBirthRound;
    }

    /**
     * The round in which this object is valid from. That is, in all rounds up to and including this round, all judges
     * will be non-ancient.
     *
     * @return a long
     */
    public long round() {
        return round;
    }

    /**
     * The minimum judge birth round for the round
     *
     * @return a long
     */
    public long minimumJudgeBirthRound() {
        return minimumJudgeBirthRound;
    }

    /**
     * Gets the unknown fields from parsing this {@code MinimumJudgeInfo}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of this object when encoded as Protobuf bytes. This method is thread safe, and will
     * cache the serialized size, so the first time this method is called, it may be a bit slow, but subsequent
     * calls will be much faster. You should call this method immediately prior to attempting to serialize an
     * object, so that it caches the correct value.
     *
     * @return The number of bytes required to serialize this object as Protobuf bytes.
     */
    public int protobufSize() {
        // Check-then-set without locking: concurrent first calls may each compute the size, but
        // they write identical values.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            //noinspection PointlessArithmeticExpression
            _size += ProtoWriterTools.sizeOfLong(MinimumJudgeInfoSchema.ROUND, round, true);
            _size += ProtoWriterTools.sizeOfLong(MinimumJudgeInfoSchema.MINIMUM_JUDGE_BIRTH_ROUND, minimumJudgeBirthRound, true);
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

    @Override
    @SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
    public int hashCode() {
        // Fields equal to DEFAULT's values (0) are skipped, so an instance with both fields 0
        // hashes from result = 1 alone. Equal instances skip the same fields, so they still get
        // equal hashes.
        if ($hashCode == -1) {
            int result = 1;
            if (round != DEFAULT.round) result = 31 * result + Long.hashCode(round);
            if (minimumJudgeBirthRound != DEFAULT.minimumJudgeBirthRound) result = 31 * result + Long.hashCode(minimumJudgeBirthRound);
            // spread the bits around so that they're better clustered in lower byte values.
            long hashCode = (long)result;
            // Shift, add and xor rounds run on a long and may overflow freely; only the low 32
            // bits survive the cast below. The literal 05 is octal, which is still a shift by 5.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 05);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "NonFinalFieldReferenceInEquals"})
    public boolean equals(final Object that) {
        // Comparing getClass() also rejects null. For this final class it accepts exactly what
        // instanceof would accept.
        if (that == null || this.getClass() != that.getClass()) return false;
        final MinimumJudgeInfo thatObj = (MinimumJudgeInfo)that;

        if (round != thatObj.round) return false;
        if (minimumJudgeBirthRound != thatObj.minimumJudgeBirthRound) return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("MinimumJudgeInfo[");
        b.append("round=").append(round).append(", ");
        b.append("minimumJudgeBirthRound=").append(minimumJudgeBirthRound);
        b.append("]");
        return b.toString();
    }

    /**
     * A builder will always "copy" the data from an existing object to a new object.
     * That is to say, changes to a builder will not propagate to the constructed
     * object, and vice-versa.
     */
    public Builder copyBuilder() {
        // Both fields are primitives, so the builder gets independent copies and later setter
        // calls never touch this instance.
        return new Builder(this.round, this.minimumJudgeBirthRound);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for MinimumJudgeInfo
     */
    public static final class Builder {
        /**
         * These zero initializers define DEFAULT, because DEFAULT comes from newBuilder().build().
         * hashCode skips fields equal to DEFAULT's, so changing a default here changes the hash of
         * existing values.
         */
        private long round = 0L;
        private long minimumJudgeBirthRound = 0L;

        public Builder() {}

        public Builder(final long round, final long minimumJudgeBirthRound) {
            this.round = round;
            this.minimumJudgeBirthRound = minimumJudgeBirthRound;
        }

        /**
         * Builds an instance of MinimumJudgeInfo from the data supplied to this builder.
         */
        public MinimumJudgeInfo build() {
            return new MinimumJudgeInfo(round, minimumJudgeBirthRound);
        }


        /**
         * Sets the value to be used in building a MinimumJudgeInfo
         *
         * @param round
         *      The round in which this object is valid from. That is, in all rounds up to and including this round, 
         *      all judges will be non-ancient.
         */
        public Builder round(long round) {
            this.round = round;
            return this;
        }

        /**
         * Sets the value to be used in building a MinimumJudgeInfo
         *
         * @param minimumJudgeBirthRound
         *      The minimum judge birth round for the round
         */
        public Builder minimumJudgeBirthRound(long minimumJudgeBirthRound) {
            this.minimumJudgeBirthRound = minimumJudgeBirthRound;
            return this;
        }
    }
}
