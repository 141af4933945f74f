/*
 * Immutable value holding call data bytes and a gas limit, plus unknown protobuf fields kept from
 * parsing, with protobuf and JSON codecs. Every constructor and builder path replaces null data
 * with Bytes.EMPTY, so data is never null once set. protobufSize and hashCode are filled in lazily
 * and cached, with -1 meaning not yet computed, and equals checks cached hashes first. The Builder
 * carries only data and gasLimit, so records produced through copyBuilder lose their unknown
 * fields.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.EvmHookCallJsonCodec;
import com.evnovia.hapi.node.base.codec.EvmHookCallProtoCodec;
import com.evnovia.hapi.node.base.schema.EvmHookCallSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The call data and gas limit of a call to an EVM hook.
 */
public final class EvmHookCall {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<EvmHookCall> PROTOBUF = new EvmHookCallProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<EvmHookCall> JSON = new EvmHookCallJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * EvmHookCall objects that are just the default value.
     */
    public static final EvmHookCall DEFAULT = newBuilder().build();
    /**
     * The call data passed to the hook.
     */
    @NonNull
    private final Bytes data;
    /**
     * The gas limit for the call.
     */
    private final long gasLimit;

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
     * @param data the call data passed to the hook, null is stored as {@link Bytes#EMPTY}
     * @param gasLimit the gas limit for the call
     */
    public EvmHookCall(
        final Bytes data,
        final long gasLimit) {
        $unknownFields = null;
        // Substituting Bytes.EMPTY for null keeps data non-null, so the accessors and DEFAULT
        // comparisons can use it directly.
        this.data = data != null ? data : Bytes.EMPTY;
        this.gasLimit = gasLimit;
    }

    /**
     * Full constructor for this record.
     *
     * @param data the call data passed to the hook, null is stored as {@link Bytes#EMPTY}
     * @param gasLimit the gas limit for the call
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public EvmHookCall(
        final Bytes data,
        final long gasLimit,
        final List<UnknownField> $unknownFields) {
        // Wraps the list as a read-only view rather than copying it, so the caller must leave it
        // unchanged; data gets the same null-to-EMPTY rule as the short constructor.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.data = data != null ? data : Bytes.EMPTY;
        this.gasLimit = gasLimit;
    }

    /**
     * The call data passed to the hook.
     */
    public Bytes data() {
        // Never null: at worst Bytes.EMPTY.
        return data;
    }

    /**
     * The gas limit for the call.
     */
    public long gasLimit() {
        return gasLimit;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Gives an empty list instead of the null marker, so the result is never null.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Filled in on the first call and then reused; fields are final, so the stored value stays
        // valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The data field is sized first, then gas limit; what the final true argument changes
            // in each count is decided inside ProtoWriterTools.
            _size += ProtoWriterTools.sizeOfBytes(EvmHookCallSchema.DATA, data, true);
            _size += ProtoWriterTools.sizeOfLong(EvmHookCallSchema.GAS_LIMIT, gasLimit, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Recreates the tag from field number and wire type: field 9 with ordinal 2
                    // gives 9 << 3 | 2 = 74, one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException if a length cannot fit in an int.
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
        if ($hashCode == -1) {
            int result = 1;
            // data is never null here, so the null test always passes; empty data equals
            // DEFAULT.data and is skipped. For example, empty data with gasLimit 0 leaves result
            // at 1, the same as DEFAULT.
            if (data != null && !data.equals(DEFAULT.data)) {
                result = 31 * result + data.hashCode();
            }
            // A gas limit of 0 matches DEFAULT and is skipped. A limit of 100 gives 31 * 1 +
            // Long.hashCode(100) = 131 when data is empty.
            if (gasLimit != DEFAULT.gasLimit) {
                result = 31 * result + Long.hashCode(gasLimit);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift-add and shift-xor rounds on a long spread the 31-based sum across all bits
            // before it is cut back to int.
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
            // A mixed result of exactly -1 reads as uncomputed, so it is recomputed each time,
            // with the same value.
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
        final EvmHookCall thatObj = (EvmHookCall) that;
        // A difference settles the answer only when both hashes are cached; otherwise the
        // comparison continues field by field.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Because both sides always hold non-null data, only the Bytes.equals branch can reject
        // here.
        if (data == null && (thatObj.data != null)) {
            return false;
        } else if (data != null && !data.equals(thatObj.data)) {
            return false;
        }
        // The gas limits must match exactly; 0 and any other value differ even though hashCode
        // skips 0.
        if (gasLimit != thatObj.gasLimit) {
            return false;
        }
        // Treats a null list and an empty list alike; non-empty lists must have the same size and
        // equal elements in the same order.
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
        // Data is rendered by Bytes.toString, and unknown fields are appended only when at least
        // one exists.
        return "EvmHookCall[" + "data=" + data + ", " + "gasLimit=" + gasLimit
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Passes only data and gasLimit, so unknown fields are not carried into the builder.
        return new Builder(data, gasLimit);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see EvmHookCall#copyBuilder()
     * @see EvmHookCall#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: data
         */
        private @NonNull Bytes data = Bytes.EMPTY;
        /**
         * Returns the builder data for field: gasLimit
         */
        private long gasLimit = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final Bytes data,
            final long gasLimit) {
            // Applies the same null-to-EMPTY substitution as the record constructors, so build
            // never receives null data.
            this.data = data != null ? data : Bytes.EMPTY;
            this.gasLimit = gasLimit;
        }

        /**
         * Build a new EvmHookCall using the fields set in this builder.
         *
         * @return A new EvmHookCall built from the fields set in this builder.
         */
        public EvmHookCall build() {
            // Builds through the constructor without unknown fields.
            return new EvmHookCall(data, gasLimit);
        }

        /**
         * Set the call data passed to the hook.
         *
         * @param data the value to set for field data, null is stored as {@link Bytes#EMPTY}
         * @return builder to continue using.
         */
        public Builder data(@NonNull final Bytes data) {
            // Although the parameter is marked NonNull, a null still ends up as Bytes.EMPTY
            // instead of being stored.
            this.data = data != null ? data : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the gas limit for the call.
         *
         * @param gasLimit the value to set for field gasLimit
         * @return builder to continue using.
         */
        public Builder gasLimit(final long gasLimit) {
            // Any long is accepted as is; no range is enforced here.
            this.gasLimit = gasLimit;
            return this;
        }
    }
}
