package com.evnovia.hapi.services.auxiliary.hints;

import com.evnovia.hapi.services.auxiliary.hints.codec.HintsPartialSignatureTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.hints.codec.HintsPartialSignatureTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsPartialSignatureTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Body of a transaction to contribute a hinTS partial signature.
 */
public final class HintsPartialSignatureTransactionBody {

  /** The protoBuf codec for this object */
  public static final Codec<HintsPartialSignatureTransactionBody> PROTOBUF = new HintsPartialSignatureTransactionBodyProtoCodec();

  /** The json codec for this object */
  public static final JsonCodec<HintsPartialSignatureTransactionBody> JSON = new HintsPartialSignatureTransactionBodyJsonCodec();

  /** The default instance of this class */
  public static final HintsPartialSignatureTransactionBody DEFAULT = newBuilder().build();

  /**
   * The hinTS construction ID for which the party is contributing.
   */
  private final long constructionId;

  /**
   * The message being signed.
   */
  @NonNull
  private final Bytes message;

  /**
   * The party's partial signature on the message.
   */
  @NonNull
  private final Bytes partialSignature;

  /** the memorized hashCode value */
  private int $hashCode = -1;

  /** the memorized protobuf encoded size */
  private int $protobufEncodedSize = -1;
  /** Bytes for unknown fields. */
  private final List<UnknownField> $unknownFields;

  /**
   * Constructor of {@code HintsPartialSignatureTransactionBody}.
   *
   * @param constructionId The hinTS construction ID for which the party is contributing.
   * @param message The message being signed; {@code null} is replaced by {@code Bytes.EMPTY}.
   * @param partialSignature The party's partial signature on the message; {@code null} is replaced by
   *     {@code Bytes.EMPTY}.
   */
  public HintsPartialSignatureTransactionBody(long constructionId, Bytes message, Bytes partialSignature) {
      this(constructionId, message, partialSignature, null);
  }

  /**
   * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
   * list means none; a non-null list is wrapped in a read-only view, not copied.
   */
  public HintsPartialSignatureTransactionBody(long constructionId, Bytes message, Bytes partialSignature, final List<UnknownField> $unknownFields) {
      this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    // constructionId is kept as given. The two Bytes fields turn null into Bytes.EMPTY, so they
    // are never null afterwards.
    this.constructionId = constructionId;
    this.message = message != null ? message : Bytes.EMPTY;
    this.partialSignature = partialSignature != null ? partialSignature : Bytes.EMPTY;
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
   * Gets the message field.
   *
   * @return the value of the message field
   */
  public @NonNull Bytes message() {
    return message;
  }

  /**
   * Gets the partialSignature field.
   *
   * @return the value of the partialSignature field
   */
  public @NonNull Bytes partialSignature() {
    return partialSignature;
  }

  /**
   * Gets the unknown fields from parsing this {@code HintsPartialSignatureTransactionBody}.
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
    // The size is cached after the first call, with -1 as the "not computed" marker. Final fields
    // keep the cache valid, and concurrent first callers compute the same number.
    if ($protobufEncodedSize == -1) {
      int _size = 0;
      // constructionId is a long, so it is sized as a long. The message and signature are sized as
      // bytes, and all three are summed.
      _size += ProtoWriterTools.sizeOfLong(
          HintsPartialSignatureTransactionBodySchema.CONSTRUCTION_ID,
          constructionId,
          true);
      _size += ProtoWriterTools.sizeOfBytes(
          HintsPartialSignatureTransactionBodySchema.MESSAGE,
          message,
          true);
      _size += ProtoWriterTools.sizeOfBytes(
          HintsPartialSignatureTransactionBodySchema.PARTIAL_SIGNATURE,
          partialSignature,
          true);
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
    // A mixed hash equal to -1 is never cached and is recomputed each call, with the same value.
    if ($hashCode == -1) {
      int result = 1;
      // A constructionId equal to DEFAULT's 0 adds nothing.
      if (constructionId != DEFAULT.constructionId) {
        // Long.hashCode folds the halves as (int)(v ^ (v >>> 32)). For example, constructionId
        // 4294967296 (1L << 32) yields 1, the same as constructionId 1. equals still separates
        // them.
        result = 31 * result + Long.hashCode(constructionId);
      }
      // message and partialSignature contribute only when non-empty, because DEFAULT holds empty
      // bytes for both.
      if (message != null && !message.equals(DEFAULT.message)) {
        result = 31 * result + message.hashCode();
      }
      if (partialSignature != null && !partialSignature.equals(DEFAULT.partialSignature)) {
        result = 31 * result + partialSignature.hashCode();
      }
      // Bits are spread with shift-add and shift-xor steps in a long, then cast to int. For result
      // = 1, the first step gives 1 + (1 << 30) = 1073741825.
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
      final HintsPartialSignatureTransactionBody thatObj = (HintsPartialSignatureTransactionBody) that;
      // All three fields must match. The constructionId is checked first as a plain long
      // comparison.
      if (this.constructionId != thatObj.constructionId) {
        return false;
      }
      if (this.message == null && thatObj.message != null) {
        return false;
      } else if (this.message != null && !this.message.equals(thatObj.message)) {
        return false;
      }
      if (this.partialSignature == null && thatObj.partialSignature != null) {
        return false;
      } else if (this.partialSignature != null && !this.partialSignature.equals(thatObj.partialSignature)) {
        return false;
      }
      return true;
    }
  }

  /** {@inheritDoc} */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("HintsPartialSignatureTransactionBody[");
    sb.append("constructionId=").append(constructionId).append(", ");
    sb.append("message=").append(message).append(", ");
    sb.append("partialSignature=").append(partialSignature).append(']');
    return sb.toString();
  }

  /**
   * Create a new {@link Builder} initialized with the values of this object.
   *
   * @return a {@code Builder} containing all field values of this object.
   */
  public Builder copyBuilder() {
    // The new builder shares this object's field values. Edits to it never change this instance.
    return new Builder(constructionId, message, partialSignature);
  }

  /**
   * Create a new Builder for building a {@code HintsPartialSignatureTransactionBody}
   *
   * @return a new {@code Builder} instance.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builder class for building {@code HintsPartialSignatureTransactionBody} */
  public static final class Builder {
    /**
     * Builder defaults (0L and empty bytes) match DEFAULT, so an unset builder builds an object
     * equal to it.
     */
    private long constructionId = 0L;

    @NonNull
    private Bytes message = Bytes.EMPTY;

    @NonNull
    private Bytes partialSignature = Bytes.EMPTY;

    /** Create a new {@code Builder} instance. */
    public Builder() {}

    /**
     * Creates a new Builder initialized with the given values. This is meant to be called by {@link
     * HintsPartialSignatureTransactionBody#copyBuilder()}
     *
     * @param constructionId the initial constructionId value
     * @param message the initial message value
     * @param partialSignature the initial partialSignature value
     */
    public Builder(final long constructionId, final Bytes message, final Bytes partialSignature) {
      this.constructionId = constructionId;
      this.message = message != null ? message : Bytes.EMPTY;
      this.partialSignature = partialSignature != null ? partialSignature : Bytes.EMPTY;
    }

    /**
     * Based on the contents of this {@code Builder} build a new {@code HintsPartialSignatureTransactionBody} immutable
     * instance.
     *
     * @return a new {@link HintsPartialSignatureTransactionBody} instance.
     */
    public HintsPartialSignatureTransactionBody build() {
      return new HintsPartialSignatureTransactionBody(constructionId, message, partialSignature);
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
     * Use the provided Bytes value for the message field of this Builder
     *
     * @param message the new Bytes value for this field. Is set to {@code Bytes.EMPTY}, if this value is {@code null}.
     * @return this {@code Builder} instance. This allows method chaining.
     */
    public Builder message(@NonNull Bytes message) {
      // Null resets the message to empty instead of throwing.
      this.message = message != null ? message : Bytes.EMPTY;
      return this;
    }

    /**
     * Use the provided Bytes value for the partialSignature field of this Builder
     *
     * @param partialSignature the new Bytes value for this field. Is set to {@code Bytes.EMPTY}, if this value is
     * {@code null}.
     * @return this {@code Builder} instance. This allows method chaining.
     */
    public Builder partialSignature(@NonNull Bytes partialSignature) {
      // Null resets the signature to empty instead of throwing.
      this.partialSignature = partialSignature != null ? partialSignature : Bytes.EMPTY;
      return this;
    }
  }
}
