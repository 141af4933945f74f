package com.evnovia.hapi.services.auxiliary.hints;

import com.evnovia.hapi.services.auxiliary.hints.codec.CrsPublicationTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.hints.codec.CrsPublicationTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.hints.schema.CrsPublicationTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Transaction body to publish a new CRS, along with a proof that it is a valid update from the current CRS.
 */
public final class CrsPublicationTransactionBody {

  /** The protoBuf codec for this object */
  public static final Codec<CrsPublicationTransactionBody> PROTOBUF = new CrsPublicationTransactionBodyProtoCodec();

  /** The json codec for this object */
  public static final JsonCodec<CrsPublicationTransactionBody> JSON = new CrsPublicationTransactionBodyJsonCodec();

  /** The default instance of this class */
  public static final CrsPublicationTransactionBody DEFAULT = newBuilder().build();

  /**
   * The new CRS being published.
   */
  @NonNull
  private final Bytes newCrs;

  /**
   * Proof that the new CRS is a valid update from the current CRS.
   */
  @NonNull
  private final Bytes proof;

  /** the memorized hashCode value */
  private int $hashCode = -1;

  /** the memorized protobuf encoded size */
  private int $protobufEncodedSize = -1;

  /**
   * Constructor of {@code CrsPublicationTransactionBody}.
   *
   * @param newCrs The new CRS being published; {@code null} is replaced by {@code Bytes.EMPTY}.
   * @param proof Proof that the new CRS is a valid update from the current CRS; {@code null} is replaced by
   *     {@code Bytes.EMPTY}.
   */
  public CrsPublicationTransactionBody(Bytes newCrs, Bytes proof) {
    // The constructor maps null to Bytes.EMPTY, so newCrs and proof are never null after
    // construction. Empty bytes are also the builder default, so passing null and leaving a field
    // unset give equal objects.
    this.newCrs = newCrs != null ? newCrs : Bytes.EMPTY;
    this.proof = proof != null ? proof : Bytes.EMPTY;
  }

  /**
   * Gets the newCrs field.
   *
   * @return the value of the newCrs field
   */
  public @NonNull Bytes newCrs() {
    return newCrs;
  }

  /**
   * Gets the proof field.
   *
   * @return the value of the proof field
   */
  public @NonNull Bytes proof() {
    return proof;
  }

  /**
   * Return the protobuf encoded size of this object.
   *
   * @return size, in bytes, required to encode this object into protobuf
   */
  public int protobufSize() {
    // The size is computed once and cached, with -1 meaning "not yet computed". The fields are
    // final, so the cached value never goes stale. Concurrent first calls may each compute it, but
    // they store the same number.
    if ($protobufEncodedSize == -1) {
      int _size = 0;

      // The total is the sum of each field's encoded size, each keyed by its schema field.
      _size += ProtoWriterTools.sizeOfBytes(
          CrsPublicationTransactionBodySchema.NEW_CRS,
          newCrs,
          true);

      _size += ProtoWriterTools.sizeOfBytes(
          CrsPublicationTransactionBodySchema.PROOF,
          proof,
          true);
      $protobufEncodedSize = _size;
    }

    return $protobufEncodedSize;
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    // This uses the same -1 sentinel as the size cache. If the mixed hash itself comes out as -1,
    // it is recomputed on every call, but the returned value does not change.
    if ($hashCode == -1) {
      int result = 1;
      // A field equal to its DEFAULT value (empty bytes) adds nothing, so the default instance
      // mixes from result = 1. Equal objects still hash equally because equal fields contribute
      // equally.
      if (newCrs != null && !newCrs.equals(DEFAULT.newCrs)) {
        result = 31 * result + newCrs.hashCode();
      }
      if (proof != null && !proof.equals(DEFAULT.proof)) {
        result = 31 * result + proof.hashCode();
      }
      // Bits are spread with shift-add and shift-xor steps in a long, and the final cast keeps the
      // low 32 bits. For result = 1, the first step gives 1 + (1 << 30) = 1073741825. XOR with
      // 1073741825 >>> 27 = 8 then gives 1073741833.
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
    // An exact class match is required, so an object of any other class is never equal.
    if (that == null || this.getClass() != that.getClass()) {
      return false;
    } else {
      final CrsPublicationTransactionBody thatObj = (CrsPublicationTransactionBody) that;
      if (this.newCrs == null && thatObj.newCrs != null) {
        return false;
      } else if (this.newCrs != null && !this.newCrs.equals(thatObj.newCrs)) {
        return false;
      }
      if (this.proof == null && thatObj.proof != null) {
        return false;
      } else if (this.proof != null && !this.proof.equals(thatObj.proof)) {
        return false;
      }
      return true;
    }
  }

  /** {@inheritDoc} */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("CrsPublicationTransactionBody[");
    sb.append("newCrs=").append(newCrs).append(", ");
    sb.append("proof=").append(proof).append(']');
    return sb.toString();
  }

  /**
   * Create a new {@link Builder} initialized with the values of this object.
   *
   * @return a {@code Builder} containing all field values of this object.
   */
  public Builder copyBuilder() {
    // The builder starts from this object's values. Changing the builder never alters this
    // instance, whose fields are final.
    return new Builder(newCrs, proof);
  }

  /**
   * Create a new Builder for building a {@code CrsPublicationTransactionBody}
   *
   * @return a new {@code Builder} instance.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builder class for building {@code CrsPublicationTransactionBody} */
  public static final class Builder {
    /**
     * Builder defaults match DEFAULT, so an unset field builds as empty bytes.
     */
    @NonNull
    private Bytes newCrs = Bytes.EMPTY;

    @NonNull
    private Bytes proof = Bytes.EMPTY;

    /** Create a new {@code Builder} instance. */
    public Builder() {}

    /**
     * Creates a new Builder initialized with the given values. This is meant to be called by {@link
     * CrsPublicationTransactionBody#copyBuilder()}
     *
     * @param newCrs the initial newCrs value
     * @param proof the initial proof value
     */
    public Builder(final Bytes newCrs, final Bytes proof) {
      this.newCrs = newCrs != null ? newCrs : Bytes.EMPTY;
      this.proof = proof != null ? proof : Bytes.EMPTY;
    }

    /**
     * Based on the contents of this {@code Builder} build a new {@code CrsPublicationTransactionBody} immutable
     * instance.
     *
     * @return a new {@link CrsPublicationTransactionBody} instance.
     */
    public CrsPublicationTransactionBody build() {
      return new CrsPublicationTransactionBody(newCrs, proof);
    }

    /**
     * Use the provided Bytes value for the newCrs field of this Builder
     *
     * @param newCrs the new Bytes value for this field. Is set to {@code Bytes.EMPTY}, if this value is {@code null}.
     * @return this {@code Builder} instance. This allows method chaining.
     */
    public Builder newCrs(@NonNull Bytes newCrs) {
      // A null argument resets the field to empty instead of throwing, despite the @NonNull
      // annotation.
      this.newCrs = newCrs != null ? newCrs : Bytes.EMPTY;
      return this;
    }

    /**
     * Use the provided Bytes value for the proof field of this Builder
     *
     * @param proof the new Bytes value for this field. Is set to {@code Bytes.EMPTY}, if this value is {@code null}.
     * @return this {@code Builder} instance. This allows method chaining.
     */
    public Builder proof(@NonNull Bytes proof) {
      this.proof = proof != null ? proof : Bytes.EMPTY;
      return this;
    }
  }
}
