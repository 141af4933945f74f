package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FeeComponentsJsonCodec;
import com.evnovia.hapi.node.base.codec.FeeComponentsProtoCodec;
import com.evnovia.hapi.node.base.schema.FeeComponentsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A set of per-unit fees according to a fee schedule.
 *
 * @param min Represents the lowest fee that can be charged for work completed.
 * @param max Represents the highest fee that can be charged for work completed.
 * @param constant Represents the constant factor that will be applied as a fee for work completed.
 * @param bpt Represents the fee for bytes used in a transaction.
 * @param vpt Represents the fee for signature verifications required to complete work.
 * @param rbh Represents rent fee, in Hbars per hour, for a transaction.
 * @param sbh Represents the fee, in Hbars per slot-hour, measured once per block.
 * @param gas Represents the fee in Hbars per second per transaction.
 * @param tv Determines state TTL
 * @param bpr Represents the bytes per response.
 * @param sbpr Represents the storage bytes per response.
 */
public final class FeeComponents {
    /**
     * A reusable protobuf codec for serializing/parsing a {@link FeeComponents}
     * to and from protobuf binary.
     */
    public static final Codec<FeeComponents> PROTOBUF = new FeeComponentsProtoCodec();

    /**
     * A reusable JSON codec for serializing/parsing a {@link FeeComponents}
     * to and from JSON. Do not use this codec to bridge between binary protobuf and JSON.
     */
    public static final JsonCodec<FeeComponents> JSON = new FeeComponentsJsonCodec();

    /**
     * A reusable default instance of a {@link FeeComponents}, pre-populated with default
     * values for all fields. This may be used a convenience as the default value for any field or
     * property of type {@link FeeComponents}, or when working with any field of type
     * {@link FeeComponents} to see if it matches the default value.
     */
    public static final FeeComponents DEFAULT = newBuilder().build();

    /**
     * Represents the lowest fee that can be charged for work completed.
     */
    private final long min;

    /**
     * Represents the highest fee that can be charged for work completed.
     */
    private final long max;

    /**
     * Represents the constant factor that will be applied as a fee for work completed.
     */
    private final long constant;

    /**
     * Represents the fee for bytes used in a transaction.
     */
    private final long bpt;

    /**
     * Represents the fee for signature verifications required to complete work.
     */
    private final long vpt;

    /**
     * Represents rent fee, in Hbars per hour, for a transaction.
     */
    private final long rbh;

    /**
     * Represents the fee, in Hbars per slot-hour, measured once per block.
     */
    private final long sbh;

    /**
     * Represents the fee in Hbars per second per transaction.
     */
    private final long gas;

    /**
     * Determines state TTL
     */
    private final long tv;

    /**
     * Represents the bytes per response.
     */
    private final long bpr;

    /**
     * Represents the storage bytes per response.
     */
    private final long sbpr;

    /**
     * Both caches use -1 for "not computed". All fields are final, so once set, neither cache
     * changes.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor for {@code FeeComponents}.
     */
    public FeeComponents(
            final long min,
            final long max,
            final long constant,
            final long bpt,
            final long vpt,
            final long rbh,
            final long sbh,
            final long gas,
            final long tv,
            final long bpr,
            final long sbpr) {
        this(min, max, constant, bpt, vpt, rbh, sbh, gas, tv, bpr, sbpr, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FeeComponents(
            final long min,
            final long max,
            final long constant,
            final long bpt,
            final long vpt,
            final long rbh,
            final long sbh,
            final long gas,
            final long tv,
            final long bpr,
            final long sbpr,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // All eleven parameters are long, so a swapped argument order still compiles and goes
        // unnoticed. The builder's named setters avoid that risk. Nothing is validated here: min
        // is not compared with max, and negative values are stored as given.
        this.min = min;
        this.max = max;
        this.constant = constant;
        this.bpt = bpt;
        this.vpt = vpt;
        this.rbh = rbh;
        this.sbh = sbh;
        this.gas = gas;
        this.tv = tv;
        this.bpr = bpr;
        this.sbpr = sbpr;
    }

    /**
     * Represents the lowest fee that can be charged for work completed.
     */
    public long min() {
        return min;
    }

    /**
     * Represents the highest fee that can be charged for work completed.
     */
    public long max() {
        return max;
    }

    /**
     * Represents the constant factor that will be applied as a fee for work completed.
     */
    public long constant() {
        return constant;
    }

    /**
     * Represents the fee for bytes used in a transaction.
     */
    public long bpt() {
        return bpt;
    }

    /**
     * Represents the fee for signature verifications required to complete work.
     */
    public long vpt() {
        return vpt;
    }

    /**
     * Represents rent fee, in Hbars per hour, for a transaction.
     */
    public long rbh() {
        return rbh;
    }

    /**
     * Represents the fee, in Hbars per slot-hour, measured once per block.
     */
    public long sbh() {
        return sbh;
    }

    /**
     * Represents the fee in Hbars per second per transaction.
     */
    public long gas() {
        return gas;
    }

    /**
     * Determines state TTL
     */
    public long tv() {
        return tv;
    }

    /**
     * Represents the bytes per response.
     */
    public long bpr() {
        return bpr;
    }

    /**
     * Represents the storage bytes per response.
     */
    public long sbpr() {
        return sbpr;
    }

    /**
     * Gets the unknown fields from parsing this {@code FeeComponents}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this FeeComponents in protobuf format, computed once and cached.
     */
    public int protobufSize() {
        // Computed on first use as the sum of the eleven per-field sizes, in field order, and
        // reused afterwards.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.MIN, min, true);
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.MAX, max, true);
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.CONSTANT, constant, true);
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.BPT, bpt, true);
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.VPT, vpt, true);
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.RBH, rbh, true);
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.SBH, sbh, true);
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.GAS, gas, true);
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.TV, tv, true);
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.BPR, bpr, true);
            _size += ProtoWriterTools.sizeOfLong(FeeComponentsSchema.SBPR, sbpr, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Each field adds to the hash only when it differs from DEFAULT's value, which is 0
            // for every field because builder fields start at 0. An all-zero instance keeps result
            // at 1. Skipped fields do not multiply result, so min = 10 alone and max = 10 alone
            // both give 31 + 10 = 41 and hash the same. equals still tells them apart.
            if (min != FeeComponents.DEFAULT.min) result = 31 * result + Long.hashCode(min);
            if (max != FeeComponents.DEFAULT.max) result = 31 * result + Long.hashCode(max);
            if (constant != FeeComponents.DEFAULT.constant) result = 31 * result + Long.hashCode(constant);
            if (bpt != FeeComponents.DEFAULT.bpt) result = 31 * result + Long.hashCode(bpt);
            if (vpt != FeeComponents.DEFAULT.vpt) result = 31 * result + Long.hashCode(vpt);
            if (rbh != FeeComponents.DEFAULT.rbh) result = 31 * result + Long.hashCode(rbh);
            if (sbh != FeeComponents.DEFAULT.sbh) result = 31 * result + Long.hashCode(sbh);
            if (gas != FeeComponents.DEFAULT.gas) result = 31 * result + Long.hashCode(gas);
            if (tv != FeeComponents.DEFAULT.tv) result = 31 * result + Long.hashCode(tv);
            if (bpr != FeeComponents.DEFAULT.bpr) result = 31 * result + Long.hashCode(bpr);
            if (sbpr != FeeComponents.DEFAULT.sbpr) result = 31 * result + Long.hashCode(sbpr);
            // The result is widened to long for the shift-add and shift-xor rounds, and the cast
            // at the end keeps the low 32 bits. Equal instances always yield equal hashes because
            // equal fields feed the same steps.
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
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object that) {
        // This compares exact classes. The class is final, so for non-null input this behaves like
        // instanceof.
        if (that == null || this.getClass() != that.getClass()) return false;
        final FeeComponents thatObj = (FeeComponents) that;
        // All eleven fields must match. The first mismatch returns false without checking the
        // rest.
        if (min != thatObj.min) {
            return false;
        }
        if (max != thatObj.max) {
            return false;
        }
        if (constant != thatObj.constant) {
            return false;
        }
        if (bpt != thatObj.bpt) {
            return false;
        }
        if (vpt != thatObj.vpt) {
            return false;
        }
        if (rbh != thatObj.rbh) {
            return false;
        }
        if (sbh != thatObj.sbh) {
            return false;
        }
        if (gas != thatObj.gas) {
            return false;
        }
        if (tv != thatObj.tv) {
            return false;
        }
        if (bpr != thatObj.bpr) {
            return false;
        }
        if (sbpr != thatObj.sbpr) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FeeComponents[");
        sb.append("min=").append(min).append(", ");
        sb.append("max=").append(max).append(", ");
        sb.append("constant=").append(constant).append(", ");
        sb.append("bpt=").append(bpt).append(", ");
        sb.append("vpt=").append(vpt).append(", ");
        sb.append("rbh=").append(rbh).append(", ");
        sb.append("sbh=").append(sbh).append(", ");
        sb.append("gas=").append(gas).append(", ");
        sb.append("tv=").append(tv).append(", ");
        sb.append("bpr=").append(bpr).append(", ");
        sb.append("sbpr=").append(sbpr);
        return sb.append("]").toString();
    }

    /**
     * Create a new {@link FeeComponents.Builder} pre-filled with this FeeComponents' values.
     *
     * @return new builder that contains this FeeComponents values for modifications
     */
    public Builder copyBuilder() {
        // The builder starts with every current value, so building it unchanged gives an instance
        // equal to this one.
        return new Builder(
                min,
                max,
                constant,
                bpt,
                vpt,
                rbh,
                sbh,
                gas,
                tv,
                bpr,
                sbpr);
    }

    /**
     * Create a new {@link FeeComponents.Builder}
     *
     * @return new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link FeeComponents} which can complete in linear time.
     */
    public static final class Builder {
        /**
         * Represents the lowest fee that can be charged for work completed.
         */
        private long min;
        /**
         * Represents the highest fee that can be charged for work completed.
         */
        private long max;
        /**
         * Represents the constant factor that will be applied as a fee for work completed.
         */
        private long constant;
        /**
         * Represents the fee for bytes used in a transaction.
         */
        private long bpt;
        /**
         * Represents the fee for signature verifications required to complete work.
         */
        private long vpt;
        /**
         * Represents rent fee, in Hbars per hour, for a transaction.
         */
        private long rbh;
        /**
         * Represents the fee, in Hbars per slot-hour, measured once per block.
         */
        private long sbh;
        /**
         * Represents the fee in Hbars per second per transaction.
         */
        private long gas;
        /**
         * Determines state TTL
         */
        private long tv;
        /**
         * Represents the bytes per response.
         */
        private long bpr;
        /**
         * Represents the storage bytes per response.
         */
        private long sbpr;

        /** Creates a builder with all fields at their defaults. */
        public Builder() {
        }

        /** Creates a builder pre-filled with the given values. */
        public Builder(
                final long min,
                final long max,
                final long constant,
                final long bpt,
                final long vpt,
                final long rbh,
                final long sbh,
                final long gas,
                final long tv,
                final long bpr,
                final long sbpr) {
            // Values are copied in the same parameter order as the main constructor. A swapped
            // argument compiles without warning here too.
            this.min = min;
            this.max = max;
            this.constant = constant;
            this.bpt = bpt;
            this.vpt = vpt;
            this.rbh = rbh;
            this.sbh = sbh;
            this.gas = gas;
            this.tv = tv;
            this.bpr = bpr;
            this.sbpr = sbpr;
        }

        /**
         * Build a new {@link FeeComponents} from values provide in this builder.
         *
         * @return a new valid {@link FeeComponents} object
         */
        public FeeComponents build() {
            // Each call returns a new instance, and the builder can keep being changed and built
            // again.
            return new FeeComponents(
                    min,
                    max,
                    constant,
                    bpt,
                    vpt,
                    rbh,
                    sbh,
                    gas,
                    tv,
                    bpr,
                    sbpr);
        }

        /**
         * Represents the lowest fee that can be charged for work completed.
         *
         * @param min the min to set
         * @return builder, for chaining.
         */
        public Builder min(final long min) {
            this.min = min;
            return this;
        }

        /**
         * Represents the highest fee that can be charged for work completed.
         *
         * @param max the max to set
         * @return builder, for chaining.
         */
        public Builder max(final long max) {
            this.max = max;
            return this;
        }

        /**
         * Represents the constant factor that will be applied as a fee for work completed.
         *
         * @param constant the constant to set
         * @return builder, for chaining.
         */
        public Builder constant(final long constant) {
            this.constant = constant;
            return this;
        }

        /**
         * Represents the fee for bytes used in a transaction.
         *
         * @param bpt the bpt to set
         * @return builder, for chaining.
         */
        public Builder bpt(final long bpt) {
            this.bpt = bpt;
            return this;
        }

        /**
         * Represents the fee for signature verifications required to complete work.
         *
         * @param vpt the vpt to set
         * @return builder, for chaining.
         */
        public Builder vpt(final long vpt) {
            this.vpt = vpt;
            return this;
        }

        /**
         * Represents rent fee, in Hbars per hour, for a transaction.
         *
         * @param rbh the rbh to set
         * @return builder, for chaining.
         */
        public Builder rbh(final long rbh) {
            this.rbh = rbh;
            return this;
        }

        /**
         * Represents the fee, in Hbars per slot-hour, measured once per block.
         *
         * @param sbh the sbh to set
         * @return builder, for chaining.
         */
        public Builder sbh(final long sbh) {
            this.sbh = sbh;
            return this;
        }

        /**
         * Represents the fee in Hbars per second per transaction.
         *
         * @param gas the gas to set
         * @return builder, for chaining.
         */
        public Builder gas(final long gas) {
            this.gas = gas;
            return this;
        }

        /**
         * Determines state TTL
         *
         * @param tv the tv to set
         * @return builder, for chaining.
         */
        public Builder tv(final long tv) {
            this.tv = tv;
            return this;
        }

        /**
         * Represents the bytes per response.
         *
         * @param bpr the bpr to set
         * @return builder, for chaining.
         */
        public Builder bpr(final long bpr) {
            this.bpr = bpr;
            return this;
        }

        /**
         * Represents the storage bytes per response.
         *
         * @param sbpr the sbpr to set
         * @return builder, for chaining.
         */
        public Builder sbpr(final long sbpr) {
            this.sbpr = sbpr;
            return this;
        }
    }
}
