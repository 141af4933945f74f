package com.evnovia.hapi.node.state.blockrecords;

import com.evnovia.hapi.node.state.blockrecords.codec.RunningHashesJsonCodec;
import com.evnovia.hapi.node.state.blockrecords.codec.RunningHashesProtoCodec;
import com.evnovia.hapi.node.state.blockrecords.schema.RunningHashesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Immutable value with four hash fields that are never null; constructors and builder setters turn
 * null into Bytes.EMPTY.
 */
public final class RunningHashes {
  public static final Codec<RunningHashes> PROTOBUF = new RunningHashesProtoCodec();

  public static final JsonCodec<RunningHashes> JSON = new RunningHashesJsonCodec();

  /**
   * All fields are empty with no unknown fields. hashCode compares against these values, and
   * protobufSize and hashCode cache lazily using -1 as the "not computed" marker.
   */
  public static final RunningHashes DEFAULT = newBuilder().build();

  @NonNull
  private final Bytes runningHash;

  @NonNull
  private final Bytes nMinus1RunningHash;

  @NonNull
  private final Bytes nMinus2RunningHash;

  @NonNull
  private final Bytes nMinus3RunningHash;

  // Cache of the hash code for this instance
  private int cachedHashCode = -1;

  // Cache of the protobuf serialized size of this instance
  private int cachedProtobufSize = -1;

  private final List<UnknownField> unknownFields;

  public RunningHashes(Bytes runningHash, Bytes nMinus1RunningHash, Bytes nMinus2RunningHash, Bytes nMinus3RunningHash) {
    unknownFields = null;
    this.runningHash = (runningHash != null) ? runningHash : Bytes.EMPTY;
    this.nMinus1RunningHash = (nMinus1RunningHash != null) ? nMinus1RunningHash : Bytes.EMPTY;
    this.nMinus2RunningHash = (nMinus2RunningHash != null) ? nMinus2RunningHash : Bytes.EMPTY;
    this.nMinus3RunningHash = (nMinus3RunningHash != null) ? nMinus3RunningHash : Bytes.EMPTY;
  }

  public RunningHashes(Bytes runningHash, Bytes nMinus1RunningHash, Bytes nMinus2RunningHash,  Bytes nMinus3RunningHash, List<UnknownField> unknownFields) {
    // Collections.unmodifiableList gives a read-only view, not a copy. A null list stays null and
    // is later treated as empty.
    this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
    this.runningHash = (runningHash != null) ? runningHash : Bytes.EMPTY;
    this.nMinus1RunningHash = (nMinus1RunningHash != null) ? nMinus1RunningHash : Bytes.EMPTY;
    this.nMinus2RunningHash = (nMinus2RunningHash != null) ? nMinus2RunningHash : Bytes.EMPTY;
    this.nMinus3RunningHash = (nMinus3RunningHash != null) ? nMinus3RunningHash : Bytes.EMPTY;
  }

  /**
   * Running hash of record stream
   */
  public Bytes runningHash() {
    return runningHash;
  }

  /**
   * Running hash n minus 1
   */
  public Bytes nMinus1RunningHash() {
    return nMinus1RunningHash;
  }

  /**
   * Running hash n minus 2
   */
  public Bytes nMinus2RunningHash() {
    return nMinus2RunningHash;
  }

  /**
   * Running hash n minus 3
   */
  public Bytes nMinus3RunningHash() {
    return nMinus3RunningHash;
  }

  /**
   * Get all the fields that were in the serialized form but not recognized by this
   * version of the protocol.
   *
   * <p><strong>Please Note:</strong> The unknown fields will ALSO BE included in the {@link #toString}
   * representation.</p>
   */
  @NonNull
  public List<UnknownField> getUnknownFields() {
    // A null list is reported as an immutable empty list.
    return unknownFields == null ? Collections.EMPTY_LIST : unknownFields;
  }

  /**
   * Return the number of bytes it would take to represent this object in
   * protobuf format. The value is computed once and then cached.
   *
   * @return number of bytes in the serialized protobuf
   */
  public int protobufSize() {
    // Caching is safe because the fields are final.
    if (cachedProtobufSize == -1) {
      int size = 0;
      // Example: a field number below 16 holding 48 bytes costs 1 tag byte, 1 length byte and 48
      // data bytes, 50 in total.
      size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.RUNNING_HASH, runningHash, true);
      size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.N_MINUS_1_RUNNING_HASH, nMinus1RunningHash, true);
      size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.N_MINUS_2_RUNNING_HASH, nMinus2RunningHash, true);
      size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.N_MINUS_3_RUNNING_HASH, nMinus3RunningHash, true);
      // Add any unknown fields
      if (unknownFields != null) {
        for (int i = 0; i < unknownFields.size(); i++) {
           UnknownField uf = unknownFields.get(i);
           // The tag is field << 3 | wire type. For example, field 5 with wire type ordinal 2
           // gives 42, which is one varint byte. Only the tag is added on top of the stored bytes,
           // so those bytes stand for the rest of the field's encoding. toIntExact throws if a
           // length exceeds int.
           size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
           size += Math.toIntExact(uf.bytes().length());
        }
      }
      cachedProtobufSize = size;
    }
    return cachedProtobufSize;
  }

  /**
   * Calculate the hash code.
   *
   * @return The hash code for the object
   */
  @Override
  public int hashCode() {
    // If there is a cached hash code, then use that
    if (cachedHashCode == -1) {
      // Walk all the fields and compute a hash
      int result = 1;
      // A field equal to DEFAULT's (empty Bytes) adds nothing, so equal objects hash the same. The
      // null tests never pass, because constructors replace null with Bytes.EMPTY.
      if (runningHash != null && !runningHash.equals(DEFAULT.runningHash)) result = 31 * result + runningHash.hashCode();
      if (nMinus1RunningHash != null && !nMinus1RunningHash.equals(DEFAULT.nMinus1RunningHash)) result = 31 * result + nMinus1RunningHash.hashCode();
      if (nMinus2RunningHash != null && !nMinus2RunningHash.equals(DEFAULT.nMinus2RunningHash)) result = 31 * result + nMinus2RunningHash.hashCode();
      if (nMinus3RunningHash != null && !nMinus3RunningHash.equals(DEFAULT.nMinus3RunningHash)) result = 31 * result + nMinus3RunningHash.hashCode();
      if (unknownFields != null) {
        for (int i = 0; i < unknownFields.size(); i++) {
          result = 31 * result + unknownFields.get(i).hashCode();
        }
      }
      // Spread the bits to better handle hashCodes that vary little
      long hashCode = result;
      // These shift-add and xor rounds spread small differences in result across all bits before
      // truncation.
      hashCode += (hashCode << 30);
      hashCode ^= (hashCode >>> 27);
      hashCode += (hashCode << 16);
      hashCode ^= (hashCode >>> 20);
      hashCode += (hashCode << 5);
      hashCode ^= (hashCode >>> 18);
      hashCode += (hashCode << 10);
      hashCode ^= (hashCode >>> 24);
      hashCode += (hashCode << 30);
      // The cast keeps the low 32 bits of the mixed value. If that equals -1, the sentinel never
      // sticks and the hash is recomputed on each call, with the same result.
      this.cachedHashCode = (int)hashCode;
    }
    // Return the hash code.
    return cachedHashCode;
  }

  /**
   * Compares the other object to this object for equality.
   *
   * @return {@code true} if and only if the other object is an instance of
   *   this object and all fields in this object are equal to those in the other.
   */
  @Override
  public boolean equals(final Object that) {
    if (that == null || this.getClass() != that.getClass()) {
      return false;
    }
    RunningHashes thatObj = (RunningHashes) that;
    // This early exit is valid only because equal objects always hash equally. It fires only when
    // both sides have already cached a hash.
    if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) {
      return false;
    }
    // Fields are never null after construction, so in practice only the equals call decides each
    // comparison.
    if (runningHash == null && thatObj.runningHash != null) return false;
    else if (runningHash != null && !runningHash.equals(thatObj.runningHash)) return false;
    if (nMinus1RunningHash == null && thatObj.nMinus1RunningHash != null) return false;
    else if (nMinus1RunningHash != null && !nMinus1RunningHash.equals(thatObj.nMinus1RunningHash)) return false;
    if (nMinus2RunningHash == null && thatObj.nMinus2RunningHash != null) return false;
    else if (nMinus2RunningHash != null && !nMinus2RunningHash.equals(thatObj.nMinus2RunningHash)) return false;
    if (nMinus3RunningHash == null && thatObj.nMinus3RunningHash != null) return false;
    else if (nMinus3RunningHash != null && !nMinus3RunningHash.equals(thatObj.nMinus3RunningHash)) return false;
    // A null list and an empty list of unknown fields count as equal. This matches hashCode, where
    // an empty list adds nothing to the result.
    if (unknownFields != null && !unknownFields.isEmpty()) {
      if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
      if (!unknownFields.equals(thatObj.unknownFields)) return false;
    } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
    return true;
  }

  /**
   * Returns a human-readable string version of this object. This string
   * SHOULD NOT be assumed to be sufficient for parsing, nor should it be
   * assumed to be a JSON representation. It is generally for debugging purposes.
   *
   * @return A debugging string for this object's data.
   */
  @Override
  public String toString() {
    // Build a String with a list of all unknown fields (if any)
    String unknownFieldsStr = null;
    // The unknown fields part of the string is added only when at least one unknown field exists.
    if (unknownFields != null && !unknownFields.isEmpty()) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < unknownFields.size(); i++) {
        if (i > 0) sb.append(", ");
        unknownFields.get(i).printToString(sb);
      }
      unknownFieldsStr = sb.toString();
    }
    return "RunningHashes[" +
      "runningHash=" + runningHash +
      ", nMinus1RunningHash=" + nMinus1RunningHash +
      ", nMinus2RunningHash=" + nMinus2RunningHash +
      ", nMinus3RunningHash=" + nMinus3RunningHash +
      (unknownFieldsStr == null ? "" : ", " + unknownFieldsStr) +
      "]";
  }

  /**
   * Return a builder populated with the same values as this one.
   * @return a new builder
   */
  public Builder copyBuilder() {
    // Unknown fields travel into the builder and are kept by build().
    return new Builder(runningHash, nMinus1RunningHash, nMinus2RunningHash, nMinus3RunningHash, unknownFields);
  }

  /**
   * Create a new blank builder.
   * @return a new blank builder
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  // ==== Builder =================================================================================================

  /**
   * Builder class for a mutable version of this immutable class.
   * <p>
   * The Builder can be constructed either with a blank constructor, or by
   * using {@link #copyBuilder} on the main class.
   */
  public static final class Builder {

    /**
     * An untouched builder builds an instance equal to DEFAULT.
     */
    @NonNull
    private Bytes runningHash = Bytes.EMPTY;

    @NonNull
    private Bytes nMinus1RunningHash = Bytes.EMPTY;

    @NonNull
    private Bytes nMinus2RunningHash = Bytes.EMPTY;

    @NonNull
    private Bytes nMinus3RunningHash = Bytes.EMPTY;

    private final List<UnknownField> unknownFields;

    /** Create builder with default values */
    public Builder() {
      unknownFields = null;
    }

    /**
     * Create builder with all values provided.
     *
     * @param runningHash Running hash of record stream
     * @param nMinus1RunningHash Running hash n minus 1
     * @param nMinus2RunningHash Running hash n minus 2
     * @param nMinus3RunningHash Running hash n minus 3
     */
    public Builder(Bytes runningHash, Bytes nMinus1RunningHash, Bytes nMinus2RunningHash, Bytes nMinus3RunningHash) {
      unknownFields = null;
      this.runningHash = (runningHash != null) ? runningHash : Bytes.EMPTY;
      this.nMinus1RunningHash = (nMinus1RunningHash != null) ? nMinus1RunningHash : Bytes.EMPTY;
      this.nMinus2RunningHash = (nMinus2RunningHash != null) ? nMinus2RunningHash : Bytes.EMPTY;
      this.nMinus3RunningHash = (nMinus3RunningHash != null) ? nMinus3RunningHash : Bytes.EMPTY;
    }

    /**
     * Create builder with all values and unknown fields provided.
     *
     * @param runningHash Running hash of record stream
     * @param nMinus1RunningHash Running hash n minus 1
     * @param nMinus2RunningHash Running hash n minus 2
     * @param nMinus3RunningHash Running hash n minus 3
     * @param unknownFields Unknown fields that were encountered while parsing
     */
    public Builder(Bytes runningHash, Bytes nMinus1RunningHash, Bytes nMinus2RunningHash, Bytes nMinus3RunningHash, List<UnknownField> unknownFields) {
      this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
      this.runningHash = (runningHash != null) ? runningHash : Bytes.EMPTY;
      this.nMinus1RunningHash = (nMinus1RunningHash != null) ? nMinus1RunningHash : Bytes.EMPTY;
      this.nMinus2RunningHash = (nMinus2RunningHash != null) ? nMinus2RunningHash : Bytes.EMPTY;
      this.nMinus3RunningHash = (nMinus3RunningHash != null) ? nMinus3RunningHash : Bytes.EMPTY;
    }

    /**
     * Return a new instance of type {@link RunningHashes} using the values in this builder.
     *
     * @return a new instance of type {@link RunningHashes}
     */
    public RunningHashes build() {
      // The four hashes and any unknown fields carried in from copyBuilder are passed on to the
      // built instance.
      return new RunningHashes(runningHash, nMinus1RunningHash, nMinus2RunningHash, nMinus3RunningHash, unknownFields);
    }

    /**
     * Sets the value for the runningHash field.
     *
     * @param runningHash Running hash of record stream
     *
     * @return this builder
     */
    public Builder runningHash(@NonNull Bytes runningHash) {
      // Despite @NonNull, null is accepted and stored as Bytes.EMPTY.
      this.runningHash = (runningHash != null) ? runningHash : Bytes.EMPTY;
      return this;
    }

    /**
     * Sets the value for the nMinus1RunningHash field.
     *
     * @param nMinus1RunningHash Running hash n minus 1
     *
     * @return this builder
     */
    public Builder nMinus1RunningHash(@NonNull Bytes nMinus1RunningHash) {
      this.nMinus1RunningHash = (nMinus1RunningHash != null) ? nMinus1RunningHash : Bytes.EMPTY;
      return this;
    }

    /**
     * Sets the value for the nMinus2RunningHash field.
     *
     * @param nMinus2RunningHash Running hash n minus 2
     *
     * @return this builder
     */
    public Builder nMinus2RunningHash(@NonNull Bytes nMinus2RunningHash) {
      this.nMinus2RunningHash = (nMinus2RunningHash != null) ? nMinus2RunningHash : Bytes.EMPTY;
      return this;
    }

    /**
     * Sets the value for the nMinus3RunningHash field.
     *
     * @param nMinus3RunningHash Running hash n minus 3
     *
     * @return this builder
     */
    public Builder nMinus3RunningHash(@NonNull Bytes nMinus3RunningHash) {
      this.nMinus3RunningHash = (nMinus3RunningHash != null) ? nMinus3RunningHash : Bytes.EMPTY;
      return this;
    }

    /**
     * Running hash of record stream
     */
    public Bytes runningHash() {
      return runningHash;
    }

    /**
     * Running hash n minus 1
     */
    public Bytes nMinus1RunningHash() {
      return nMinus1RunningHash;
    }

    /**
     * Running hash n minus 2
     */
    public Bytes nMinus2RunningHash() {
      return nMinus2RunningHash;
    }

    /**
     * Running hash n minus 3
     */
    public Bytes nMinus3RunningHash() {
      return nMinus3RunningHash;
    }

  }
}
