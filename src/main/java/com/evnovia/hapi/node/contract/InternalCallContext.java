/*
 * Holds an immutable record of three fields, two longs and a byte buffer, plus any unknown fields
 * kept from parsing, with static PROTOBUF and JSON codecs and a DEFAULT instance built from an
 * empty Builder. Records come from the Builder or from either constructor, and the longer
 * constructor also takes unknown fields. protobufSize and hashCode each compute once and cache
 * their result in an int field that starts at -1. equals uses both cached hashes, when present, to
 * reject early before comparing field by field.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.contract.codec.InternalCallContextJsonCodec;
import com.evnovia.hapi.node.contract.codec.InternalCallContextProtoCodec;
import com.evnovia.hapi.node.contract.schema.InternalCallContextSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The context of an internal call made by a contract: the gas, the value sent and the call data.
 */
public final class InternalCallContext {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<InternalCallContext> PROTOBUF = new InternalCallContextProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<InternalCallContext> JSON = new InternalCallContextJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * InternalCallContext objects that are just the default value.
     */
    public static final InternalCallContext DEFAULT = newBuilder().build();
    /**
     * The gas.
     */
    private final long gas;
    /**
     * The value.
     */
    private final long value;
    /**
     * The call data.
     */
    private final Bytes callData;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param gas the gas.
     * @param value the value.
     * @param callData the call data.
     */
    public InternalCallContext(
        final long gas,
        final long value,
        final Bytes callData) {
        // No unknown fields are kept. callData is stored as given, so it may be null when this
        // constructor is called directly, even though the Builder default is Bytes.EMPTY.
        $unknownFields = null;
        this.gas = gas;
        this.value = value;
        this.callData = callData;
    }

    /**
     * Full constructor for this record.
     *
     * @param gas the gas.
     * @param value the value.
     * @param callData the call data.
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public InternalCallContext(
        final long gas,
        final long value,
        final Bytes callData,
        final List<UnknownField> $unknownFields) {
        // Null stays null; otherwise the list is wrapped in an unmodifiable view that still reads
        // through to the caller's list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.gas = gas;
        this.value = value;
        this.callData = callData;
    }

    /**
     * The gas.
     */
    public long gas() {
        return gas;
    }

    /**
     * The value.
     */
    public long value() {
        return value;
    }

    /**
     * The call data.
     */
    public Bytes callData() {
        return callData;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null is reported as an empty list so callers need no null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Computed on the first call and cached, and since the fields are final the cache can't go
        // stale. The two longs and callData are sized through their InternalCallContextSchema
        // field definitions, then each unknown field adds its tag varint and its byte length.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(InternalCallContextSchema.GAS, gas, true);
            _size += ProtoWriterTools.sizeOfLong(InternalCallContextSchema.VALUE, value, true);
            _size += ProtoWriterTools.sizeOfBytes(InternalCallContextSchema.CALL_DATA, callData, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left by three and ORed with the wire
                    // type's ordinal; for field 5 and ordinal 0 that is 40, which fits in one
                    // varint byte. Math.toIntExact throws if a length is beyond the int range.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // Computed once and cached, though a hash that comes out as -1 is recomputed on every
        // call. Fields equal to DEFAULT's value, 0 for the longs and Bytes.EMPTY for callData, are
        // skipped, so a default record hashes from result 1 alone.
        if ($hashCode == -1) {
            int result = 1;
            if (gas != DEFAULT.gas) {
                result = 31 * result + Long.hashCode(gas);
            }
            if (value != DEFAULT.value) {
                result = 31 * result + Long.hashCode(value);
            }
            if (callData != null && !callData.equals(DEFAULT.callData)) {
                result = 31 * result + callData.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The sum is widened to long, mixed by alternating shift-add and shift-xor steps, and
            // cut to its low 32 bits. With only gas set to 1, result is 31 * 1 + 1 = 32 before
            // mixing.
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
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final InternalCallContext thatObj = (InternalCallContext) that;
        // Differing cached hashes prove the records are not equal; if either hash is not yet
        // cached, every field is compared.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (gas != thatObj.gas) {
            return false;
        }
        if (value != thatObj.value) {
            return false;
        }
        // Null callData is equal only to null callData.
        if (callData == null && (thatObj.callData != null)) {
            return false;
        } else if (callData != null && !callData.equals(thatObj.callData)) {
            return false;
        }
        // Null and empty unknown-field lists count as the same; otherwise the sizes and the
        // elements must match in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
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
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // Unknown fields are appended after callData, separated by commas, only when there is at
        // least one.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "InternalCallContext[" + "gas=" + gas + ", " + "value=" + value + ", " + "callData=" + callData
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are left out, so copyBuilder().build() has no unknown fields even if this
        // record had some.
        return new Builder(gas, value, callData);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // Each call returns a fresh Builder with gas and value at 0 and callData at Bytes.EMPTY;
        // DEFAULT is built this way.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see InternalCallContext#copyBuilder()
     * @see InternalCallContext#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: gas
         */
        private long gas = 0L;
        /**
         * Returns the builder data for field: value
         */
        private long value = 0L;
        /**
         * Returns the builder data for field: callData
         */
        private Bytes callData = Bytes.EMPTY;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long gas,
            final long value,
            final Bytes callData) {
            this.gas = gas;
            this.value = value;
            this.callData = callData;
        }

        /**
         * Build a new InternalCallContext using the fields set in this builder.
         *
         * @return A new InternalCallContext built from the fields set in this builder.
         */
        public InternalCallContext build() {
            // Always uses the constructor without unknown fields.
            return new InternalCallContext(gas, value, callData);
        }

        /**
         * Set the the gas.
         *
         * @param gas the value to set for field gas
         * @return builder to continue using.
         */
        public Builder gas(final long gas) {
            this.gas = gas;
            return this;
        }

        /**
         * Set the the value.
         *
         * @param value the value to set for field value
         * @return builder to continue using.
         */
        public Builder value(final long value) {
            this.value = value;
            return this;
        }

        /**
         * Set the the call data.
         *
         * @param callData the value to set for field callData
         * @return builder to continue using.
         */
        public Builder callData(final Bytes callData) {
            // Null is stored as given rather than being replaced by the Bytes.EMPTY default.
            this.callData = callData;
            return this;
        }
    }
}
