package org.selvenix.block.api;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.codec.ServerStatusResponseJsonCodec;
import org.selvenix.block.api.codec.ServerStatusResponseProtoCodec;
import org.selvenix.block.api.schema.ServerStatusResponseSchema;

/**
 * Response for ServerStatusRequest
 * @param firstAvailableBlock The first available block this server is
 *     currently serving.
 * @param lastAvailableBlock The last available block this server is
 *     currently serving.
 * @param onlyLatestState If true, the server is configured to ONLY serve the
 *     latest state, and will not serve past blocks at all.
 * @param nextExpectedBlock The next block expected to be received by server.
 */
@SuppressWarnings({
    "DataFlowIssue",
    "InnerClassMayBeStatic",
    "StringConcatenationInLoop",
    "removal",
    "UnnecessaryImplicitNullability"
})
public final class ServerStatusResponse {
    /**
     * Protobuf codec for reading and writing ServerStatusResponse objects.
     */
    public static final Codec<ServerStatusResponse> PROTOBUF =
            new ServerStatusResponseProtoCodec();

    /**
     * JSON codec for reading and writing ServerStatusResponse objects.
     */
    public static final JsonCodec<ServerStatusResponse> JSON =
            new ServerStatusResponseJsonCodec();

    /**
     * Protobuf default instance. This instance has all fields set to their default value.
     */
    public static final ServerStatusResponse DEFAULT = newBuilder().build();

    /**
     * The first available block this server is currently serving.
     */
    private final long firstAvailableBlock;
    /**
     * The last available block this server is currently serving.
     */
    private final long lastAvailableBlock;
    /**
     * If true, the server is configured to ONLY serve the latest state, and
     * will not serve past blocks at all.
     */
    private final boolean onlyLatestState;
    /**
     * The next block expected to be received by server.
     */
    private final long nextExpectedBlock;

    /** The cached hash code for this object. -1 means not yet calculated. */
    private int $hashCode = -1;
    /** The cached result of protobufSize() */
    private int $protobufEncodedSize = -1;
    /**
     * A list of raw fields in this object which we did not understand. In
     * general, this is expected to be `null`, unless the object was created
     * from parsing bytes containing a later version of this object, in which
     * case the fields of that later version which we do not understand are
     * stored here. Then, if we ever re-serialize them, we can write them back
     * into the binary to ensure that we do not lose any data. For tests and
     * unit test classes this may be provided as either `null` or empty list.
     */
    private final List<UnknownField> $unknownFields;

    /**
      * This constructor can be used to create an immutable ServerStatusResponse object, use
      * this in preference to the Builder when you are <b>not</b> going to
      * make a copy using {@link #copyBuilder()} of the resulting object.
      *
      * @param firstAvailableBlock Value for the field {@link #firstAvailableBlock}
      * @param lastAvailableBlock Value for the field {@link #lastAvailableBlock}
      * @param onlyLatestState Value for the field {@link #onlyLatestState}
      * @param nextExpectedBlock Value for the field {@link #nextExpectedBlock}
      */
    public ServerStatusResponse(
        final long firstAvailableBlock,
        final long lastAvailableBlock,
        final boolean onlyLatestState,
        final long nextExpectedBlock) {
        // No unknown fields are kept. getUnknownFields() still returns an empty list rather than
        // null, and equals() and hashCode() treat this like an empty list.
        $unknownFields = null;
        this.firstAvailableBlock = firstAvailableBlock;
        this.lastAvailableBlock = lastAvailableBlock;
        this.onlyLatestState = onlyLatestState;
        this.nextExpectedBlock = nextExpectedBlock;
    }

    /**
     * This constructor can be used to create an immutable ServerStatusResponse object, use
     * this in preference to the Builder when you are <b>not</b> going to
     * make a copy using {@link #copyBuilder()} of the resulting object.
     * 
     * This is a special constructor that may be used with unknown fields. An
     * unknown field it a field that was received in the serialized format by
     * code that does not have that field in the schema. So the field is "unknown"
     * to this code. This most often occurs when one system has a newer schema
     * that contains new fields, and an older system that parses those objects.
     * The result of this is that the older code will have a copy of those fields,
     * but cannot interpret them. We then, to be "correct" preserve them as they
     * were received. Normally, these fields are dropped and ignored, but for this
     * "round tripping" of data to be correct, we need to save those unknown fields.
     *
     * @param firstAvailableBlock Value for the field {@link #firstAvailableBlock}
     * @param lastAvailableBlock Value for the field {@link #lastAvailableBlock}
     * @param onlyLatestState Value for the field {@link #onlyLatestState}
     * @param nextExpectedBlock Value for the field {@link #nextExpectedBlock}
     * @param $unknownFields A list of raw fields in this object which we did not understand. In
     *     general, this is expected to be `null`, unless the object was created
     *     from parsing bytes containing a later version of this object, in which
     *     case the fields of that later version which we do not understand are
     *     stored here. Then, if we ever re-serialize them, we can write them back
     *     into the binary to ensure that we do not lose any data. For tests and
     *     unit test classes this may be provided as either `null` or empty list.
     */
    public ServerStatusResponse(
        final long firstAvailableBlock,
        final long lastAvailableBlock,
        final boolean onlyLatestState,
        final long nextExpectedBlock,
        final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the caller's list rather than copying it. The caller
        // must not change that list afterwards, or the change shows through here and leaves the
        // cached size and hash stale.
        this.$unknownFields = $unknownFields == null? null :
            Collections.unmodifiableList($unknownFields);
        this.firstAvailableBlock = firstAvailableBlock;
        this.lastAvailableBlock = lastAvailableBlock;
        this.onlyLatestState = onlyLatestState;
        this.nextExpectedBlock = nextExpectedBlock;
    }

    /**
     * Return the first available block this server is
     * currently serving.
     * 
     */
    public long firstAvailableBlock() {
        return firstAvailableBlock;
    }
    /**
     * Return the last available block this server is
     * currently serving.
     * 
     */
    public long lastAvailableBlock() {
        return lastAvailableBlock;
    }
    /**
     * Return If true, the server is configured to ONLY serve the
     * latest state, and will not serve past blocks at all.
     * 
     */
    public boolean onlyLatestState() {
        return onlyLatestState;
    }
    /**
     * Return The next block expected to be received by server.
     * 
     */
    public long nextExpectedBlock() {
        return nextExpectedBlock;
    }

    /**
     * Gets the unknown fields for ServerStatusResponse. An unknown
     * field it a field that was received in the serialized format by
     * code that does not have that field in the schema. So the field is "unknown"
     * to this code. This most often occurs when one system has a newer schema
     * that contains new fields, and an older system that parses those objects.
     * The result of this is that the older code will have a copy of those fields,
     * but cannot interpret them. We then, to be "correct" preserve them as they
     * were received. Normally, these fields are dropped and ignored, but for this
     * "round tripping" of data to be correct, we need to save those unknown fields.
     * 
     * @returns a non-null immutable list of unknown fields,
     *     if there are no unknown fields then it is an empty list, never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null and empty are both presented as an empty list, so callers never need a null check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Efficiently calculates the number of bytes needed to represent this object
     * when serialized into a protobuf byte stream. This method has the side effect of 
     * caching the result inside the object, making subsequent requests for the 
     * protobuf size very cheap.
     *
     * @return The size the object takes when serialized
     */
    public int protobufSize() {
        // -1 marks "not yet computed". The object is immutable, so the size is worked out once and
        // every later call returns the cached value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(ServerStatusResponseSchema.FIRST_AVAILABLE_BLOCK, this.firstAvailableBlock, true);
            _size += ProtoWriterTools.sizeOfLong(ServerStatusResponseSchema.LAST_AVAILABLE_BLOCK, this.lastAvailableBlock, true);
            _size += ProtoWriterTools.sizeOfBoolean(ServerStatusResponseSchema.ONLY_LATEST_STATE, this.onlyLatestState, true);
            _size += ProtoWriterTools.sizeOfLong(ServerStatusResponseSchema.NEXT_EXPECTED_BLOCK, this.nextExpectedBlock, true);
            if (this.$unknownFields != null) {
                for(int i = 0; i < this.$unknownFields.size(); i++) {
                    UnknownField uf = this.$unknownFields.get(i);
                    // Each unknown field costs a varint tag plus its raw bytes. The tag packs the
                    // field number above the 3-bit wire type: field 5 with wire type 2 gives 5 <<
                    // 3 | 2 = 42, which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException when a length does not fit in an
                    // int, rather than letting the sum wrap to a wrong size.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The cache is written only after the whole sum succeeds, so a thrown
            // ArithmeticException leaves it at -1 and the next call tries again.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Method to compute the good hash code for this class.
     *
     * @return Good hash code for this object
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". A hash that really comes out as -1 is just recomputed on
        // each call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Only fields that differ from DEFAULT (0, 0, false and 0) are mixed in. This stays
            // consistent with equals(), because equal objects skip exactly the same fields.
            if (this.firstAvailableBlock != DEFAULT.firstAvailableBlock) {
                result = 31 * result + Long.hashCode(this.firstAvailableBlock);
            }
            if (this.lastAvailableBlock != DEFAULT.lastAvailableBlock) {
                result = 31 * result + Long.hashCode(this.lastAvailableBlock);
            }
            if (this.onlyLatestState != DEFAULT.onlyLatestState) {
                result = 31 * result + Boolean.hashCode(this.onlyLatestState);
            }
            if (this.nextExpectedBlock != DEFAULT.nextExpectedBlock) {
                result = 31 * result + Long.hashCode(this.nextExpectedBlock);
            }
            // Null and empty unknown-field lists both add nothing, matching equals(), which treats
            // them as equal. The list's order changes the result.
            if(this.$unknownFields != null) {
                for(int i = 0; i < this.$unknownFields.size(); i++) {
                    result = 31 * result + this.$unknownFields.get(i).hashCode();
                }
            }
            // spread bits of "result" into lower bits so when casting to int it takes the lower bits
            long hashCode = result;
            // result is a 32-bit value widened to long. The left shifts carry bits above bit 31
            // and the right shifts fold them back down before the cast.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int)hashCode;
        }

        return $hashCode;
    }

    /**
     * Standard equals method. It only returns true if this and the passed object
     * are both the same class and all fields are equal.
     *
     * @param that The other object we are comparing to
     * @return True if this and obj are equal, otherwise false.
     */
    @Override
    public boolean equals(Object that) {
        // A null argument returns false rather than throwing.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ServerStatusResponse thatObj = (ServerStatusResponse)that;
        // Cached hashes are compared only when both sides have one. Differing hashes prove
        // inequality; equal or uncomputed hashes fall through to the field checks.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.firstAvailableBlock != thatObj.firstAvailableBlock) {
            return false;
        }
        if (this.lastAvailableBlock != thatObj.lastAvailableBlock) {
            return false;
        }
        if (this.onlyLatestState != thatObj.onlyLatestState) {
            return false;
        }
        if (this.nextExpectedBlock != thatObj.nextExpectedBlock) {
            return false;
        }
        // Null and empty unknown-field lists count as equal. A non-empty list must match the other
        // one element by element, in the same order.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            // The size check is a cheap early exit before the element-wise List.equals.
            if (thatObj.$unknownFields == null || (this.$unknownFields.size() != thatObj.$unknownFields.size())) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Converts this to a pretty String, useful for test results and exceptions etc.
     *
     * @return Pretty text format for this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when there is at least one, so a message without them
        // prints just the four known fields.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.$unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                this.$unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ServerStatusResponse[" + "firstAvailableBlock=" + firstAvailableBlock + ", lastAvailableBlock=" + lastAvailableBlock + ", onlyLatestState=" + onlyLatestState + ", nextExpectedBlock=" + nextExpectedBlock + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * <p>Builder method for constructing an immutable ServerStatusResponse
     * object.</p>
     * This a copy constructor, so all the values and unknown fields are
     * copied from the current object.
     * 
     * @return A new Builder, never null.
     */
    @NonNull
    public Builder copyBuilder() {
        return new Builder(firstAvailableBlock, lastAvailableBlock, onlyLatestState, nextExpectedBlock, $unknownFields);
    }

    /**
     * Builder method for constructing an immutable ServerStatusResponse object.
     * 
     * @return A new Builder, never null.
     */
    @NonNull
    public static Builder newBuilder() {
        // Each call gives a fresh builder starting from 0, 0, false and 0, the same values DEFAULT
        // holds.
        return new Builder();
    }

    /**
     * A builder class for building immutable ServerStatusResponse
     * objects. You can create or reuse one of these by calling {@link #newBuilder()},
     * or even sometimes using {@link #copyBuilder()}.
     * <p>
     * ServerStatusResponse objects are immutable, so once they are built
     * using this builder, they cannot be changed. To change, copy the object
     * by calling {@link #copyBuilder()} and change fields as necessary.
     */
    public static final class Builder {
        /**
         * Field for the {@link #firstAvailableBlock} field.
         */
        private long firstAvailableBlock = 0L;
        /**
         * Field for the {@link #lastAvailableBlock} field.
         */
        private long lastAvailableBlock = 0L;
        /**
         * Field for the {@link #onlyLatestState} field.
         */
        private boolean onlyLatestState = false;
        /**
         * Field for the {@link #nextExpectedBlock} field.
         */
        private long nextExpectedBlock = 0L;
        /**
         * Field for the {@link #$unknownFields} field. An unknown
         * field it a field that was received in the serialized format by
         * code that does not have that field in the schema. So the field is "unknown"
         * to this code. This most often occurs when one system has a newer schema
         * that contains new fields, and an older system that parses those objects.
         * The result of this is that the older code will have a copy of those fields,
         * but cannot interpret them. We then, to be "correct" preserve them as they
         * were received. Normally, these fields are dropped and ignored, but for this
         * "round tripping" of data to be correct, we need to save those unknown fields.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Default constructor
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * This constructor can be used to build an immutable ServerStatusResponse object. Note it
         * uses the passed in object directly if it is an immutable object, otherwise it makes a
         * fresh copy. This constructor isn't very interesting, maybe use of existing object with
         * {@link #copyBuilder()} method would be better.
         *
         * @param firstAvailableBlock Value for the field {@link #firstAvailableBlock}
         * @param lastAvailableBlock Value for the field {@link #lastAvailableBlock}
         * @param onlyLatestState Value for the field {@link #onlyLatestState}
         * @param nextExpectedBlock Value for the field {@link #nextExpectedBlock}
         */
        public Builder(
            final long firstAvailableBlock,
            final long lastAvailableBlock,
            final boolean onlyLatestState,
            final long nextExpectedBlock) {
            $unknownFields = null;
            this.firstAvailableBlock = firstAvailableBlock;
            this.lastAvailableBlock = lastAvailableBlock;
            this.onlyLatestState = onlyLatestState;
            this.nextExpectedBlock = nextExpectedBlock;
        }

        /**
         * This constructor can be used to build an immutable ServerStatusResponse object. Note it
         * uses the passed in object directly if it is an immutable object, otherwise it makes a
         * fresh copy.
         * 
         * This is a special constructor that may be used with unknown fields. An
         * unknown field it a field that was received in the serialized format by
         * code that does not have that field in the schema. So the field is "unknown"
         * to this code. This most often occurs when one system has a newer schema
         * that contains new fields, and an older system that parses those objects.
         * The result of this is that the older code will have a copy of those fields,
         * but cannot interpret them. We then, to be "correct" preserve them as they
         * were received. Normally, these fields are dropped and ignored, but for this
         * "round tripping" of data to be correct, we need to save those unknown fields.
         *
         * @param firstAvailableBlock Value for the field {@link #firstAvailableBlock}
         * @param lastAvailableBlock Value for the field {@link #lastAvailableBlock}
         * @param onlyLatestState Value for the field {@link #onlyLatestState}
         * @param nextExpectedBlock Value for the field {@link #nextExpectedBlock}
         * @param $unknownFields A list of raw fields in this object which we did not understand. In
         *     general, this is expected to be `null`, unless the object was created
         *     from parsing bytes containing a later version of this object, in which
         *     case the fields of that later version which we do not understand are
         *     stored here. Then, if we ever re-serialize them, we can write them back
         *     into the binary to ensure that we do not lose any data. For tests and
         *     unit test classes this may be provided as either `null` or empty list.
         */
        public Builder(
            final long firstAvailableBlock,
            final long lastAvailableBlock,
            final boolean onlyLatestState,
            final long nextExpectedBlock,
            final List<UnknownField> $unknownFields) {
            // As in the object constructor, the list is wrapped, not copied, so the caller keeps
            // it unchanged.
            this.$unknownFields = $unknownFields == null? null :
                Collections.unmodifiableList($unknownFields);
            this.firstAvailableBlock = firstAvailableBlock;
            this.lastAvailableBlock = lastAvailableBlock;
            this.onlyLatestState = onlyLatestState;
            this.nextExpectedBlock = nextExpectedBlock;
        }

        /**
         * Create an instance of ServerStatusResponse from this builder.
         *
         * @return A new instance of ServerStatusResponse.
         */
        @NonNull
        public ServerStatusResponse build() {
            return new ServerStatusResponse(firstAvailableBlock, lastAvailableBlock, onlyLatestState, nextExpectedBlock, $unknownFields);
        }

        /**
         * Sets the new value for the field {@link #firstAvailableBlock}.
         *
         * @param firstAvailableBlock The new value for the field {@link #firstAvailableBlock}.
         * @return This builder, to allow for chaining.
         */
        @NonNull
        public Builder firstAvailableBlock(final long firstAvailableBlock) {
            // Neither the setters nor build() check ranges. Negative values, or a first block
            // above the last, are kept as given.
            this.firstAvailableBlock = firstAvailableBlock;
            return this;
        }

        /**
         * Sets the new value for the field {@link #lastAvailableBlock}.
         *
         * @param lastAvailableBlock The new value for the field {@link #lastAvailableBlock}.
         * @return This builder, to allow for chaining.
         */
        @NonNull
        public Builder lastAvailableBlock(final long lastAvailableBlock) {
            this.lastAvailableBlock = lastAvailableBlock;
            return this;
        }

        /**
         * Sets the new value for the field {@link #onlyLatestState}.
         *
         * @param onlyLatestState The new value for the field {@link #onlyLatestState}.
         * @return This builder, to allow for chaining.
         */
        @NonNull
        public Builder onlyLatestState(final boolean onlyLatestState) {
            this.onlyLatestState = onlyLatestState;
            return this;
        }

        /**
         * Sets the new value for the field {@link #nextExpectedBlock}.
         *
         * @param nextExpectedBlock The new value for the field {@link #nextExpectedBlock}.
         * @return This builder, to allow for chaining.
         */
        @NonNull
        public Builder nextExpectedBlock(final long nextExpectedBlock) {
            this.nextExpectedBlock = nextExpectedBlock;
            return this;
        }

        /**
         * Gets the field value for {@link #firstAvailableBlock}
         * @return The field value for {@link #firstAvailableBlock}
         */
        public long firstAvailableBlock() {
            return firstAvailableBlock;
        }

        /**
         * Gets the field value for {@link #lastAvailableBlock}
         * @return The field value for {@link #lastAvailableBlock}
         */
        public long lastAvailableBlock() {
            return lastAvailableBlock;
        }

        /**
         * Gets the field value for {@link #onlyLatestState}
         * @return The field value for {@link #onlyLatestState}
         */
        public boolean onlyLatestState() {
            return onlyLatestState;
        }

        /**
         * Gets the field value for {@link #nextExpectedBlock}
         * @return The field value for {@link #nextExpectedBlock}
         */
        public long nextExpectedBlock() {
            return nextExpectedBlock;
        }
    }
}
