package com.evnovia.hapi.services.auxiliary.history;

import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.services.auxiliary.history.codec.HistoryProofVoteTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.history.codec.HistoryProofVoteTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofVoteTransactionBodySchema;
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
 * Publish a vote to add a node to the new history proof construction.
 *
 * @param constructionId The constructionId this Vote applies to. This allows differantiation between multiple requests of the same type.
 * @param vote The `HistoryProofVote` being submitted.
 */
public final class HistoryProofVoteTransactionBody {
    /**
     * The cached parser codec for protobuf serialized data.
     */
    public static final Codec<HistoryProofVoteTransactionBody> PROTOBUF = new HistoryProofVoteTransactionBodyProtoCodec();
    /**
     * The cached codec for JSON serialized data.
     */
    public static final JsonCodec<HistoryProofVoteTransactionBody> JSON = new HistoryProofVoteTransactionBodyJsonCodec();
    /**
     * A pre-built object with default values for all fields. Can be used as a shortcut
     * for "clear" or "delete" operations.
     */
    public static final HistoryProofVoteTransactionBody DEFAULT = newBuilder().build();
    /**
     * The constructionId this Vote applies to. This allows differantiation between
     * multiple requests of the same type.
     */
    private final long constructionId;
    /**
     * The `HistoryProofVote` being submitted.
     */
    @Nullable
    private final HistoryProofVote vote;
    // @Generated Fields
    private int $hashCode = -1;

    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;

    /**
     * Public constructor of immutable data object.
     *
     * @param constructionId The constructionId this Vote applies to. This allows differantiation between multiple requests of the same type.
     * @param vote The `HistoryProofVote` being submitted.
     */
    public HistoryProofVoteTransactionBody(long constructionId, HistoryProofVote vote) {
        this(constructionId, vote, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public HistoryProofVoteTransactionBody(long constructionId, HistoryProofVote vote, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.constructionId = constructionId;
        this.vote = vote;
    }

    /**
     * Getter for the field <b>constructionId</b><br>
     * - The constructionId this Vote applies to. This allows differantiation between
     * multiple requests of the same type.
     *
     * @return the value of the field.
     */
    public long constructionId() {
        return constructionId;
    }

    /**
     * Getter for the field <b>vote</b><br>
     * - The `HistoryProofVote` being submitted.
     *
     * @return the value of the field.
     */
    public HistoryProofVote vote() {
        return vote;
    }

    /**
     * Gets the unknown fields from parsing this {@code HistoryProofVoteTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that it will take to serialize this object to PBJ.
     *
     * @return the size, in bytes, of this object when serialized to PBJ.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(HistoryProofVoteTransactionBodySchema.CONSTRUCTION_ID, constructionId, true);
            _size += ProtoWriterTools.sizeOfMessage(HistoryProofVoteTransactionBodySchema.VOTE, vote, HistoryProofVote.PROTOBUF);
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
     * The hash code.
     * <p>
     * This method overrides the method <code>Object.hashCode()</code>. Note that no
     * guarantee is made that this method will compute the identical hash code between
     * different versions or revisions of the PBJ compiler, the PBJ runtime, or the protocol
     * buffer schema, even for the same field values.
     * </p>
     * @return the hash code value for this object.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            if (this.constructionId != DEFAULT.constructionId) {
                result = 31 * result + Long.hashCode(this.constructionId);
            }
            if (this.vote != null && !this.vote.equals(DEFAULT.vote)) {
                result = 31 * result + this.vote.hashCode();
            }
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
     * Standard equals implementation.
     *
     * @param that The object to compare to.
     * @return true if and only if <b>this</b> and <b>that</b> should be considered "equal".
     */
    @Override
    public boolean equals(Object that) {
        if ((that == null) || (this.getClass() != that.getClass())) {
            return false;
        }
        HistoryProofVoteTransactionBody thatObj = (HistoryProofVoteTransactionBody) that;
        if (this.constructionId != thatObj.constructionId) {
            return false;
        }
        if (this.vote == null && thatObj.vote != null) {
            return false;
        }
        if (this.vote != null && !vote.equals(thatObj.vote)) {
            return false;
        }
        return true;
    }

    /**
     * Converts this POJO object to a readable string.
     *
     * @return This object as a readable string.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("HistoryProofVoteTransactionBody[");
        buffer.append("constructionId=").append(constructionId).append(", ");
        buffer.append("vote=").append(vote).append(']');
        return buffer.toString();
    }

    /**
     * Getter for the field <b>vote</b><br>
     * - The `HistoryProofVote` being submitted.
     *
     * @return true if the field is set to a value, otherwise false.
     */
    public boolean hasVote() {
        return vote != null;
    }

    /**
     * Getter for the field <b>vote</b><br>
     * - The `HistoryProofVote` being submitted.
     *
     * @param defaultValue A default value to return if the field is not set.
     * @return the value of the field, or the default value if the field is not
     * 		set.
     */
    public HistoryProofVote voteOrElse(@NonNull HistoryProofVote defaultValue) {
        return hasVote() ? vote : defaultValue;
    }

    /**
     * Getter for the field <b>vote</b>.<br>
     * - The `HistoryProofVote` being submitted.
     *
     * @return the value of the field.
     * @throws NullPointerException if the field does not have a value set.
     */
    @NonNull
    public HistoryProofVote voteOrThrow() {
        return Objects.requireNonNull(vote, "Field vote is null");
    }

    /**
     * Getter for the field <b>vote</b><br>
     * - The `HistoryProofVote` being submitted.
     *
     * @param ifPresent a Consumer to be performed using the field, if it has a set
     * 		value.
     */
    public void ifVote(@NonNull Consumer<HistoryProofVote> ifPresent) {
        if (hasVote()) {
            ifPresent.accept(vote);
        }
    }

    /**
     * Converts this POJO object to a builder that can be used to modify fields and
     * build a new item.
     *
     * @return A {@link Builder} object that is pre-filled with the values from this object.
     */
    public HistoryProofVoteTransactionBody.Builder copyBuilder() {
        return new HistoryProofVoteTransactionBody.Builder(constructionId, vote);
    }

    /**
     * Create a new {@link Builder} object.
     *
     * @return A new, empty {@link Builder} object.
     */
    public static HistoryProofVoteTransactionBody.Builder newBuilder() {
        return new HistoryProofVoteTransactionBody.Builder();
    }

    /**
     * A standard builder for creation or modification of an immutable data object.
     */
    public static final class Builder {
        private long constructionId = 0L;
        @Nullable
        private HistoryProofVote vote = null;

        public Builder() {
        }

        public Builder(long constructionId, HistoryProofVote vote) {
            this.constructionId = constructionId;
            this.vote = vote;
        }

        /**
         * Builds the immutable data object. This may be invoked repeatedly, but is
         * not thread safe.
         *
         * @return A complete and immutable data object built from this builder.
         */
        public HistoryProofVoteTransactionBody build() {
            return new HistoryProofVoteTransactionBody(this.constructionId, this.vote);
        }

        /**
         * Setter for field <b>constructionId</b> of this builder.<br>
         * - The constructionId this Vote applies to. This allows differantiation between
         * multiple requests of the same type.
         *
         * @param constructionId A value for the field.
         * @return This builder so method calls can be chained.
         */
        public HistoryProofVoteTransactionBody.Builder constructionId(long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        /**
         * Setter for optional field <b>vote</b> of this builder.<br>
         * - The `HistoryProofVote` being submitted.
         *
         * @param vote A value for the field.
         * @return This builder so method calls can be chained.
         */
        public HistoryProofVoteTransactionBody.Builder vote(@Nullable HistoryProofVote vote) {
            this.vote = vote;
            return this;
        }

        /**
         * Setter for optional field <b>vote</b> of this builder.<br>
         * - The `HistoryProofVote` being submitted.
         * <p>
         * This is a helper overload that permits setting the field as a builder.
         *
         * @param builder A builder to use for setting the field value.
         * @return This builder so method calls can be chained.
         */
        public HistoryProofVoteTransactionBody.Builder vote(HistoryProofVote.Builder builder) {
            this.vote = builder.build();
            return this;
        }
    }
}
