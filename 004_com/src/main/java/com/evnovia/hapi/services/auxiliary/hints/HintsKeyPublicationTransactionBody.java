package com.evnovia.hapi.services.auxiliary.hints;

import com.evnovia.hapi.services.auxiliary.hints.codec.HintsKeyPublicationTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.hints.codec.HintsKeyPublicationTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsKeyPublicationTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * The body of a transaction to publish a hinTS key.
 */
public final class HintsKeyPublicationTransactionBody {

  /** The protoBuf codec for this object */
  public static final Codec<HintsKeyPublicationTransactionBody> PROTOBUF = new HintsKeyPublicationTransactionBodyProtoCodec();

  /** The json codec for this object */
  public static final JsonCodec<HintsKeyPublicationTransactionBody> JSON = new HintsKeyPublicationTransactionBodyJsonCodec();

  /** The default instance of this class */
  public static final HintsKeyPublicationTransactionBody DEFAULT = newBuilder().build();

  /**
   * The party ID of the node for which the hinTS key is published.
   */
  private final int partyId;

  /**
   * The total number of parties.
   */
  private final int numParties;

  /**
   * The hinTS key for the node.
   */
  @NonNull
  private final Bytes hintsKey;

  /** the memorized hashCode value */
  private int $hashCode = -1;

  /** the memorized protobuf encoded size */
  private int $protobufEncodedSize = -1;

  /**
   * Constructor of {@code HintsKeyPublicationTransactionBody}.
   *
   * @param partyId The party ID of the node for which the hinTS key is published.
   * @param numParties The total number of parties.
   * @param hintsKey The hinTS key for the node; {@code null} is replaced by {@code Bytes.EMPTY}.
   */
  public HintsKeyPublicationTransactionBody(int partyId, int numParties, Bytes hintsKey) {
    // partyId and numParties are stored as given. No range check or check between the two is done
    // here.
    this.partyId = partyId;
    this.numParties = numParties;
    // Null becomes Bytes.EMPTY, so hintsKey is never null after construction.
    this.hintsKey = hintsKey != null ? hintsKey : Bytes.EMPTY;
  }

  /**
   * Gets the partyId field.
   *
   * @return the value of the partyId field
   */
  public int partyId() {
    return partyId;
  }

  /**
   * Gets the numParties field.
   *
   * @return the value of the numParties field
   */
  public int numParties() {
    return numParties;
  }

  /**
   * Gets the hintsKey field.
   *
   * @return the value of the hintsKey field
   */
  public @NonNull Bytes hintsKey() {
    return hintsKey;
  }

  /**
   * Return the protobuf encoded size of this object.
   *
   * @return size, in bytes, required to encode this object into protobuf
   */
  public int protobufSize() {
    // The size is computed once and cached, with -1 meaning "not yet computed". The fields are
    // final, so the cache stays valid, and racing first calls store the same value.
    if ($protobufEncodedSize == -1) {
      int _size = 0;
      // The int fields are sized as integers and the key as bytes, and the three parts are summed.
      _size += ProtoWriterTools.sizeOfInteger(
          HintsKeyPublicationTransactionBodySchema.PARTY_ID,
          partyId,
          true);
      _size += ProtoWriterTools.sizeOfInteger(
          HintsKeyPublicationTransactionBodySchema.NUM_PARTIES,
          numParties,
          true);
      _size += ProtoWriterTools.sizeOfBytes(
          HintsKeyPublicationTransactionBodySchema.HINTS_KEY,
          hintsKey,
          true);
      $protobufEncodedSize = _size;
    }

    return $protobufEncodedSize;
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    // If the mixed hash happens to equal the -1 sentinel, it is recomputed on each call with the
    // same result.
    if ($hashCode == -1) {
      int result = 1;
      // An int equal to DEFAULT (0) adds nothing. So partyId 5 with numParties 0 and partyId 0
      // with numParties 5 both reach result = 31 * 1 + 5 = 36 and hash alike. equals still tells
      // them apart.
      if (partyId != DEFAULT.partyId) {
        result = 31 * result + Integer.hashCode(partyId);
      }
      if (numParties != DEFAULT.numParties) {
        result = 31 * result + Integer.hashCode(numParties);
      }
      // Only a non-empty key contributes, since DEFAULT.hintsKey is empty bytes.
      if (hintsKey != null && !hintsKey.equals(DEFAULT.hintsKey)) {
        result = 31 * result + hintsKey.hashCode();
      }
      // This mixes in a long and then keeps the low 32 bits. For example, the all-default instance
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
      final HintsKeyPublicationTransactionBody thatObj = (HintsKeyPublicationTransactionBody) that;
      // The primitive fields are compared by value. The key is compared with Bytes.equals, which
      // always receives a non-null argument here because the constructor replaces null.
      if (this.partyId != thatObj.partyId) {
        return false;
      }
      if (this.numParties != thatObj.numParties) {
        return false;
      }
      if (this.hintsKey == null && thatObj.hintsKey != null) {
        return false;
      } else if (this.hintsKey != null && !this.hintsKey.equals(thatObj.hintsKey)) {
        return false;
      }
      return true;
    }
  }

  /** {@inheritDoc} */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("HintsKeyPublicationTransactionBody[");
    sb.append("partyId=").append(partyId).append(", ");
    sb.append("numParties=").append(numParties).append(", ");
    sb.append("hintsKey=").append(hintsKey).append(']');
    return sb.toString();
  }

  /**
   * Create a new {@link Builder} initialized with the values of this object.
   *
   * @return a {@code Builder} containing all field values of this object.
   */
  public Builder copyBuilder() {
    // The builder gets this object's values. Changes to the builder leave this instance untouched.
    return new Builder(partyId, numParties, hintsKey);
  }

  /**
   * Create a new Builder for building a {@code HintsKeyPublicationTransactionBody}
   *
   * @return a new {@code Builder} instance.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builder class for building {@code HintsKeyPublicationTransactionBody} */
  public static final class Builder {
    /**
     * These defaults (0, 0, empty) are the values DEFAULT holds.
     */
    private int partyId = 0;
    private int numParties = 0;

    @NonNull
    private Bytes hintsKey = Bytes.EMPTY;

    /** Create a new {@code Builder} instance. */
    public Builder() {}

    /**
     * Creates a new Builder initialized with the given values. This is meant to be called by {@link
     * HintsKeyPublicationTransactionBody#copyBuilder()}
     *
     * @param partyId the initial partyId value
     * @param numParties the initial numParties value
     * @param hintsKey the initial hintsKey value
     */
    public Builder(final int partyId, final int numParties, final Bytes hintsKey) {
      this.partyId = partyId;
      this.numParties = numParties;
      this.hintsKey = hintsKey != null ? hintsKey : Bytes.EMPTY;
    }

    /**
     * Based on the contents of this {@code Builder} build a new {@code HintsKeyPublicationTransactionBody} immutable
     * instance.
     *
     * @return a new {@link HintsKeyPublicationTransactionBody} instance.
     */
    public HintsKeyPublicationTransactionBody build() {
      return new HintsKeyPublicationTransactionBody(partyId, numParties, hintsKey);
    }

    /**
     * Use the provided Int value for the partyId field of this Builder
     *
     * @param partyId the new Int value for this field.
     * @return this {@code Builder} instance. This allows method chaining.
     */
    public Builder partyId(int partyId) {
      this.partyId = partyId;
      return this;
    }

    /**
     * Use the provided Int value for the numParties field of this Builder
     *
     * @param numParties the new Int value for this field.
     * @return this {@code Builder} instance. This allows method chaining.
     */
    public Builder numParties(int numParties) {
      this.numParties = numParties;
      return this;
    }

    /**
     * Use the provided Bytes value for the hintsKey field of this Builder
     *
     * @param hintsKey the new Bytes value for this field. Is set to {@code Bytes.EMPTY}, if this value is {@code
     * null}.
     * @return this {@code Builder} instance. This allows method chaining.
     */
    public Builder hintsKey(@NonNull Bytes hintsKey) {
      // Null resets the key to empty instead of throwing.
      this.hintsKey = hintsKey != null ? hintsKey : Bytes.EMPTY;
      return this;
    }
  }
}
