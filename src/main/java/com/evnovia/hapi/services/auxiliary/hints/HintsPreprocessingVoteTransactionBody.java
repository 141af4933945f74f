package com.evnovia.hapi.services.auxiliary.hints;

import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.services.auxiliary.hints.codec.HintsPreprocessingVoteTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.hints.codec.HintsPreprocessingVoteTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsPreprocessingVoteTransactionBodySchema;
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
 * The body of a transaction to submit the sender's preprocessing vote for a given hinTS construction.
 */
public final class HintsPreprocessingVoteTransactionBody {

  /** The protoBuf codec for this object */
  public static final Codec<HintsPreprocessingVoteTransactionBody> PROTOBUF = new HintsPreprocessingVoteTransactionBodyProtoCodec();

  /** The json codec for this object */
  public static final JsonCodec<HintsPreprocessingVoteTransactionBody> JSON = new HintsPreprocessingVoteTransactionBodyJsonCodec();

  /** The default instance of this class */
  public static final HintsPreprocessingVoteTransactionBody DEFAULT = newBuilder().build();

  /**
   * The hinTS construction ID for which the party is submitting the vote.
   */
  private final long constructionId;

  /**
   * The vote cast for the construction.
   */
  @Nullable
  private final PreprocessingVote vote;

  /** the memorized hashCode value */
  private int $hashCode = -1;

  /** the memorized protobuf encoded size */
  private int $protobufEncodedSize = -1;
  /** Bytes for unknown fields. */
  @Nullable private final List<UnknownField> $unknownFields;

  /**
   * Constructor of {@code HintsPreprocessingVoteTransactionBody}.
   *
   * @param constructionId The hinTS construction ID for which the party is submitting the vote.
   * @param vote The vote cast for the construction.
   */
  public HintsPreprocessingVoteTransactionBody(long constructionId, PreprocessingVote vote) {
      this(constructionId, vote, null);
  }

  /**
   * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
   * list means none; a non-null list is wrapped in a read-only view, not copied.
   */
  public HintsPreprocessingVoteTransactionBody(long constructionId, PreprocessingVote vote, @Nullable final List<UnknownField> $unknownFields) {
      this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    // vote is stored as given, including null. Unlike the Bytes fields elsewhere, null is kept and
    // means "not set", which hasVote, voteOrElse, voteOrThrow and ifVote all test.
    this.constructionId = constructionId;
    this.vote = vote;
  }

  /**
   * Gets the constructionId field.
   *
   * @return the value of the constructionId field
   */
  public long constructionId() {
    return constructionId;
  }

  /**
   * Gets the vote field.
   *
   * @return the value of the vote field
   */
  public @Nullable PreprocessingVote vote() {
    // This may return null. Use voteOrElse or voteOrThrow when a non-null value is required.
    return vote;
  }

  /**
   * Gets the unknown fields from parsing this {@code HintsPreprocessingVoteTransactionBody}.
   *
   * @return The unknown fields. Never null; empty when there are none.
   */
  @NonNull
  public List<UnknownField> getUnknownFields() {
      return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
  }

  /**
   * Return the protobuf encoded size of this object.
   *
   * @return size, in bytes, required to encode this object into protobuf
   */
  public int protobufSize() {
    // The size is cached after the first call, with -1 meaning "not computed". The final fields
    // keep it valid.
    if ($protobufEncodedSize == -1) {
      int _size = 0;
      _size += ProtoWriterTools.sizeOfLong(
          HintsPreprocessingVoteTransactionBodySchema.CONSTRUCTION_ID,
          constructionId,
          true);
      // The nested vote is sized through its own PROTOBUF codec.
      _size += ProtoWriterTools.sizeOfMessage(
          HintsPreprocessingVoteTransactionBodySchema.VOTE,
          vote,
          PreprocessingVote.PROTOBUF);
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

  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    // A mixed hash equal to -1 is recomputed on each call, with the same value.
    if ($hashCode == -1) {
      int result = 1;
      // A constructionId of 0 matches DEFAULT and adds nothing.
      if (constructionId != DEFAULT.constructionId) {
        result = 31 * result + Long.hashCode(constructionId);
      }
      // A null vote adds nothing. Since DEFAULT.vote is null, any set vote contributes its own
      // hash.
      if (vote != null && !vote.equals(DEFAULT.vote)) {
        result = 31 * result + vote.hashCode();
      }
      // This mixes in a long and keeps the low 32 bits. For example, an all-default instance
      // starts from result = 1, and the first step gives 1073741825.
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

  /** {@inheritDoc} */
  @Override
  public boolean equals(final Object that) {
    if (that == null || this.getClass() != that.getClass()) {
      return false;
    } else {
      final HintsPreprocessingVoteTransactionBody thatObj = (HintsPreprocessingVoteTransactionBody) that;
      if (this.constructionId != thatObj.constructionId) {
        return false;
      }
      // Two null votes are equal. A null vote and a set vote are not.
      if (this.vote == null && thatObj.vote != null) {
        return false;
      } else if (this.vote != null && !this.vote.equals(thatObj.vote)) {
        return false;
      }
      return true;
    }
  }

  /** {@inheritDoc} */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("HintsPreprocessingVoteTransactionBody[");
    sb.append("constructionId=").append(constructionId).append(", ");
    sb.append("vote=").append(vote).append(']');
    return sb.toString();
  }

  /**
   * Returns true if the {@code vote} field is set (not {@code null}.)
   *
   * @return true if the {@code vote} field is set (not {@code null}.)
   */
  public boolean hasVote() {
    return vote != null;
  }

  /**
   * Returns the contents of the {@code vote} field if it is set, otherwise returns {@code defaultValue}.
   * @param defaultValue value to return if vote field is null
   * @return the contents of the {@code vote} field if it is set, otherwise returns {@code defaultValue}.
   */
  public @NonNull PreprocessingVote voteOrElse(@NonNull PreprocessingVote defaultValue) {
    // defaultValue is returned only when vote is null. A set vote is always returned over it.
    return hasVote() ? vote : defaultValue;
  }

  /**
   * Returns the contents of the {@code vote} field if it is set, otherwise throw an NullPointerException.
   * @return the contents of the {@code vote} field if it is set, otherwise throw an NullPointerException.
   * @throws NullPointerException if the value is read before it is set
   */
  public @NonNull PreprocessingVote voteOrThrow() {
    // This throws NullPointerException with the message "Field vote is null" when the vote is
    // unset.
    return Objects.requireNonNull(vote, "Field vote is null");
  }

  /**
   * If the field is set (not null), consume the field data.
   * @param ifPresent consume vote field data if set
   */
  public void ifVote(@NonNull Consumer<PreprocessingVote> ifPresent) {
    // The consumer is never called when the vote is unset.
    if (hasVote()) {
      ifPresent.accept(vote);
    }
  }

  /**
   * Create a new {@link Builder} initialized with the values of this object.
   *
   * @return a {@code Builder} containing all field values of this object.
   */
  public Builder copyBuilder() {
    // The builder receives the same vote reference. Changes to the builder do not alter this
    // instance.
    return new Builder(constructionId, vote);
  }

  /**
   * Create a new Builder for building a {@code HintsPreprocessingVoteTransactionBody}
   *
   * @return a new {@code Builder} instance.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builder class for building {@code HintsPreprocessingVoteTransactionBody} */
  public static final class Builder {
    /**
     * Builder defaults (0L and a null vote) match DEFAULT.
     */
    private long constructionId = 0L;

    @Nullable
    private PreprocessingVote vote = null;

    /** Create a new {@code Builder} instance. */
    public Builder() {}

    /**
     * Creates a new Builder initialized with the given values. This is meant to be called by {@link
     * HintsPreprocessingVoteTransactionBody#copyBuilder()}
     *
     * @param constructionId the initial constructionId value
     * @param vote the initial vote value
     */
    public Builder(final long constructionId, final PreprocessingVote vote) {
      this.constructionId = constructionId;
      this.vote = vote;
    }

    /**
     * Based on the contents of this {@code Builder} build a new {@code HintsPreprocessingVoteTransactionBody}
     * immutable instance.
     *
     * @return a new {@link HintsPreprocessingVoteTransactionBody} instance.
     */
    public HintsPreprocessingVoteTransactionBody build() {
      return new HintsPreprocessingVoteTransactionBody(constructionId, vote);
    }

    /**
     * Use the provided Long value for the constructionId field of this Builder
     *
     * @param constructionId the new Long value for this field.
     * @return this {@code Builder} instance. This allows method chaining.
     */
    public Builder constructionId(long constructionId) {
      this.constructionId = constructionId;
      return this;
    }

    /**
     * Use the provided PreprocessingVote value for the vote field of this Builder
     *
     * @param vote the new PreprocessingVote value for this field.
     * @return this {@code Builder} instance. This allows method chaining.
     */
    public Builder vote(@Nullable PreprocessingVote vote) {
      // Passing null clears the vote, so hasVote is false on the built object.
      this.vote = vote;
      return this;
    }

    /**
     * Set the vote field using the contents of a Builder of type PreprocessingVote.
     *
     * @param builder the builder which contains data for the new value for the vote field.
     * @return this {@code Builder} instance. This allows method chaining.
     */
    public Builder vote(PreprocessingVote.Builder builder) {
      // The nested builder is built at the time of this call. A null builder throws
      // NullPointerException here.
      this.vote = builder.build();
      return this;
    }
  }
}
