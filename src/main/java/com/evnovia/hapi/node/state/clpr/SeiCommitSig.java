package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.codec.SeiCommitSigJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.SeiCommitSigProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.SeiCommitSigSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Represents a single signature entry of a {@link SeiCommit}.
 */
public final class SeiCommitSig {
    /** PBJ Codec for reading and writing SeiCommitSig as protobuf binary */
    public static final Codec<SeiCommitSig> PROTOBUF = new SeiCommitSigProtoCodec();

    /** PBJ Codec for reading and writing SeiCommitSig as json */
    public static final JsonCodec<SeiCommitSig> JSON = new SeiCommitSigJsonCodec();

    /** Default instance for SeiCommitSig, constructed using {@link Builder} */
    public static final SeiCommitSig DEFAULT = newBuilder().build();

    /**
     * The timestamp of the signature.
     * Corresponds to the field in the protobuf message.
     */
    @Nullable
    private final Timestamp timestamp;

    /**
     * The signature bytes.
     * Corresponds to the field in the protobuf message.
     */
    @NonNull
    private final Bytes signature;

    /** Cache of the value of .hashCode() method. */
    private int $hashCode = -1;
    /** Cache of the value of .protobufSize() method. */
    private int $protobufEncodedSize = -1;
    /** Unknown fields that we retain without parsing */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a SeiCommitSig.
     * @param timestamp The timestamp of the signature.
     * @param signature The signature bytes.
     */
    public SeiCommitSig(final Timestamp timestamp, final Bytes signature) {
        // This constructor keeps no unknown fields; getUnknownFields() then returns an empty list.
        this.$unknownFields = null;
        // The timestamp is stored as given and may stay null. Null means the field is absent,
        // which hasTimestamp() reports.
        this.timestamp = timestamp;
        // Only the signature gets a substitute for null, so a null and an empty signature build
        // equal objects.
        this.signature = signature != null ? signature : Bytes.EMPTY;
    }

    /**
     * Create a SeiCommitSig.
     * @param timestamp The timestamp of the signature.
     * @param signature The signature bytes.
     * @param $unknownFields Unknown fields that we retain without parsing
     */
    public SeiCommitSig(final Timestamp timestamp, final Bytes signature, final List<UnknownField> $unknownFields) {
        // Null is kept to mean no unknown fields. A non-null list is exposed only through a
        // read-only view.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.timestamp = timestamp;
        this.signature = signature != null ? signature : Bytes.EMPTY;
    }

    /**
     * Gets the timestamp of the signature.
     *
     * Corresponds to the field in the protobuf message.
     *
     * @return the value that was set for the timestamp field
     */
    public Timestamp timestamp() {
        return timestamp;
    }

    /**
     * Gets the signature bytes.
     *
     * Corresponds to the field in the protobuf message.
     *
     * @return the value that was set for the signature field
     */
    public Bytes signature() {
        return signature;
    }

    /**
     * Gets a read-only list of unknown fields found during parsing.
     *
     * @return an unmodifiable list of unknown fields, or an empty list if none were preserved
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // The null case maps to an empty list, so callers never get null.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Computes the protobuf encoded size for this object.
     *
     * @return The number of bytes for this object when encoded as a protobuf.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. Since the fields are final, the computed size is
        // cached for the object's lifetime.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(SeiCommitSigSchema.TIMESTAMP, timestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(SeiCommitSigSchema.SIGNATURE, signature, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left by three, OR-ed with the wire
                    // type's ordinal; for example, field 3 with wire type 0 gives 24, which is one
                    // varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes the hash code for this object.
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT has a null timestamp, so any timestamp that is present, even an all-default
            // one, adds to the hash.
            if (timestamp != null && !timestamp.equals(DEFAULT.timestamp)) {
                result = 31 * result + timestamp.hashCode();
            }
            // An empty signature equals DEFAULT's and adds nothing, matching the constructor's
            // mapping of null to empty.
            if (signature != null && !signature.equals(DEFAULT.signature)) {
                result = 31 * result + signature.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The result is mixed in a long with shifts and xors and then truncated to an int. The
            // same inputs always give the same hash.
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
     * Compares this object to the other object.
     *
     * @param that The other object to compare with this for equality.
     * @return `true` if this is the same as `that`, and `false` otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SeiCommitSig thatObj = (SeiCommitSig) that;
        // The hashes reject a match only when both were already computed and differ. Otherwise the
        // full comparison below decides.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        // Two absent timestamps are equal. A present timestamp never equals an absent one.
        if (this.timestamp == null && thatObj.timestamp != null) {
            return false;
        }
        if (this.timestamp != null && !this.timestamp.equals(thatObj.timestamp)) {
            return false;
        }
        if (this.signature == null && thatObj.signature != null) {
            return false;
        }
        if (this.signature != null && !this.signature.equals(thatObj.signature)) {
            return false;
        }
        // A null list of unknown fields and an empty one are treated as the same. A mismatch
        // arises only when one side holds entries.
        if (this.$unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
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
     * A debug style string output of this object. This should include all values making up the object.
     *
     * @return A debug style string.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "SeiCommitSig["
                + "timestamp="
                + this.timestamp + ", "
                + "signature="
                + this.signature
                + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Return a Builder to be able to modify this object.
     *
     * @return a new builder that has been initialized with values copied from this object.
     */
    public Builder copyBuilder() {
        // The retained unknown fields are carried into the builder along with the two known
        // fields.
        return new Builder(timestamp, signature, $unknownFields);
    }

    /**
     * Return a new builder to create objects.
     *
     * @return a new builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This is true whenever a Timestamp object is set, even if all of its own fields are zero.
     */
    public boolean hasTimestamp() {
        return timestamp != null;
    }

    /**
     * The default value is returned as passed, without checking it, when the timestamp is absent.
     */
    public Timestamp timestampOrElse(@NonNull Timestamp defaultValue) {
        return hasTimestamp() ? this.timestamp : defaultValue;
    }

    @NonNull
    public Timestamp timestampOrThrow() {
        // This throws NullPointerException with a fixed message when the timestamp is absent.
        return Objects.requireNonNull(timestamp, "Field timestamp is null");
    }

    /**
     * The consumer runs at most once, and only when a timestamp is present. It is never called
     * with null.
     */
    public void ifTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasTimestamp()) {
            ifPresent.accept(timestamp);
        }
    }

    /** Builder class for building immutable instances of SeiCommitSig */
    public static final class Builder {
        /**
         * In progress value for timestamp
         */
        @Nullable
        private Timestamp timestamp = null;

        /**
         * In progress value for signature
         */
        @NonNull
        private Bytes signature = Bytes.EMPTY;

        /** Field for unknown fields parsed but have been retained. */
        private final List<UnknownField> $unknownFields;

        /** Create an empty builder */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Create a pre-populated builder
         */
        public Builder(final Timestamp timestamp, final Bytes signature) {
            this.$unknownFields = null;
            this.timestamp = timestamp;
            this.signature = signature != null ? signature : Bytes.EMPTY;
        }

        /**
         * Create a pre-populated builder
         */
        public Builder(final Timestamp timestamp, final Bytes signature, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.timestamp = timestamp;
            this.signature = signature != null ? signature : Bytes.EMPTY;
        }

        /**
         * Build a SeiCommitSig
         */
        public SeiCommitSig build() {
            return new SeiCommitSig(timestamp, signature, $unknownFields);
        }

        /**
         * Update the timestamp field for this builder.
         * @param timestamp field value
         */
        public Builder timestamp(@Nullable Timestamp timestamp) {
            // Passing null clears the field, making a later build() produce an object without a
            // timestamp.
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Sets the new value for the timestamp field using a builder for the inner type.
         * @param builder type to set the field timestamp to
         */
        public Builder timestamp(Timestamp.Builder builder) {
            // The inner builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
            this.timestamp = builder.build();
            return this;
        }

        /**
         * Update the signature field for this builder.
         * @param signature field value
         */
        public Builder signature(@NonNull final Bytes signature) {
            // Null is accepted despite the annotation and is stored as Bytes.EMPTY.
            this.signature = signature != null ? signature : Bytes.EMPTY;
            return this;
        }

        /**
         * Get the timestamp field for this builder.
         * @return field value
         */
        public Timestamp timestamp() {
            return timestamp;
        }

        /**
         * Get the signature field for this builder.
         * @return field value
         */
        public Bytes signature() {
            return signature;
        }
    }
}
