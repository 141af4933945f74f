package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.state.hints.codec.PreprocessedKeysJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.PreprocessedKeysProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.PreprocessedKeysSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The aggregation and verification keys resulting from a preprocessing vote.
 */
public final class PreprocessedKeys {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<PreprocessedKeys> PROTOBUF = new PreprocessedKeysProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<PreprocessedKeys> JSON = new PreprocessedKeysJsonCodec();

    /** Default instance of {@link PreprocessedKeys} */
    public static final PreprocessedKeys DEFAULT = newBuilder().build();

    /** The aggregation key that results from the preprocessing vote. */
    @NonNull
    private final Bytes aggregationKey;

    /** The verification key that results from the preprocessing vote. */
    @NonNull
    private final Bytes verificationKey;

    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Creates an instance; null keys are replaced with empty bytes.
     *
     * @param aggregationKey The aggregation key that results from the preprocessing vote.
     * @param verificationKey The verification key that results from the preprocessing vote.
     */
    public PreprocessedKeys(Bytes aggregationKey, Bytes verificationKey) {
        this(aggregationKey, verificationKey, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public PreprocessedKeys(Bytes aggregationKey, Bytes verificationKey,
            @Nullable final List<UnknownField> $unknownFields) {
        // A null key becomes Bytes.EMPTY, so neither field is ever null. A null key and an empty
        // key give equal instances with the same hash.
        this.aggregationKey = (aggregationKey != null) ? aggregationKey : Bytes.EMPTY;
        this.verificationKey = (verificationKey != null) ? verificationKey : Bytes.EMPTY;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public Bytes aggregationKey() {
        return aggregationKey;
    }

    public Bytes verificationKey() {
        return verificationKey;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of this object in protobuf encoding, computed once and cached.
     *
     * @return the protobuf encoded size in bytes
     */
    public int protobufSize() {
        // -1 marks "not yet computed". Both keys are final, so the cached size cannot go stale.
        // Threads racing here each store the same int.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(PreprocessedKeysSchema.AGGREGATION_KEY, aggregationKey, true);
            _size += ProtoWriterTools.sizeOfBytes(PreprocessedKeysSchema.VERIFICATION_KEY, verificationKey, true);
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
     * Compares both keys with those of another instance.
     *
     * @param that Object to compare to
     * @return True if the objects are equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final PreprocessedKeys thatObj = (PreprocessedKeys) that;
        if (this.aggregationKey == null && thatObj.aggregationKey != null) return false;
        if (this.aggregationKey != null && !this.aggregationKey.equals(thatObj.aggregationKey)) return false;
        if (this.verificationKey == null && thatObj.verificationKey != null) return false;
        if (this.verificationKey != null && !this.verificationKey.equals(thatObj.verificationKey)) return false;
        return true;
    }

    /**
     * Hash code over the fields that differ from the default value, computed once and cached.
     *
     * @return the hash code for this object
     */
    @Override
    public int hashCode() {
        // -1 also marks "not yet computed". An instance whose final hash is exactly -1 recomputes
        // it on every call, always to the same value.
        if ($hashCode == -1) {
            int result = 1;
            // A key equal to the default (empty) key is skipped. Equal instances skip the same
            // keys and so hash alike. With both keys empty, result stays 1, the same as DEFAULT
            // before mixing.
            if ((aggregationKey != null) && !aggregationKey.equals(PreprocessedKeys.DEFAULT.aggregationKey)) {
                result = 31 * result + aggregationKey.hashCode();
            }

            if ((verificationKey != null) && !verificationKey.equals(PreprocessedKeys.DEFAULT.verificationKey)) {
                result = 31 * result + verificationKey.hashCode();
            }

            // Finalize bits of result int getting best distribution of bits to buckets and hashcodes
            long bits = result;
            // The int is sign-extended into a long. The shift-add and xor-shift rounds carry high
            // bits into the low 32 bits. The cast keeps only those low 32 bits.
            bits += bits << 30;
            bits ^= bits >>> 27;
            bits += bits << 16;
            bits ^= bits >>> 20;
            bits += bits << 5;
            bits ^= bits >>> 18;
            bits += bits << 10;
            bits ^= bits >>> 24;
            bits += bits << 30;
            $hashCode = (int) bits;
        }
        return $hashCode;
    }

    @Override
    public String toString() {
        return "PreprocessedKeys[aggregationKey=" + aggregationKey + ", verificationKey=" + verificationKey + "]";
    }

    /** A builder for {@link PreprocessedKeys}. */
    public static final class Builder {
        @NonNull
        private Bytes aggregationKey = Bytes.EMPTY;

        @NonNull
        private Bytes verificationKey = Bytes.EMPTY;

        public Builder() {}

        /**
         * Builder constructor to initialize fields from a list of field values
         */
        public Builder(Bytes aggregationKey, Bytes verificationKey) {
            // This follows the constructor's null-to-empty rule, so a builder made by
            // copyBuilder() never holds null.
            this.aggregationKey = (aggregationKey != null) ? aggregationKey : Bytes.EMPTY;
            this.verificationKey = (verificationKey != null) ? verificationKey : Bytes.EMPTY;
        }

        /** Build the PreprocessedKeys instance */
        public PreprocessedKeys build() {
            return new PreprocessedKeys(aggregationKey, verificationKey);
        }

        /**
         * Set the value of "aggregation_key"
         *
         * @param aggregationKey The aggregation key that results from the preprocessing vote.
         */
        public Builder aggregationKey(@NonNull Bytes aggregationKey) {
            // Despite @NonNull, a null argument is accepted and stored as empty bytes, as in the
            // constructor.
            this.aggregationKey = (aggregationKey != null) ? aggregationKey : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value of "verification_key"
         *
         * @param verificationKey The verification key that results from the preprocessing vote.
         */
        public Builder verificationKey(@NonNull Bytes verificationKey) {
            this.verificationKey = (verificationKey != null) ? verificationKey : Bytes.EMPTY;
            return this;
        }
    }

    /** Returns a builder instance initialized with values from this instance. */
    public Builder copyBuilder() {
        // The builder gets the same Bytes references. Its setters replace them without changing
        // this instance.
        return new Builder(aggregationKey, verificationKey);
    }

    /** Returns a new default builder instance. */
    public static Builder newBuilder() {
        return new Builder();
    }
}
