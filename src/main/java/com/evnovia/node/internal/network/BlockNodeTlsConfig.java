/*
 * Holds immutable TLS settings for a block-node connection: an enabled flag, an optional
 * certificateSha384 string, and any unknown protobuf fields kept from parsing. Records come from
 * the constructors or from Builder, and the PROTOBUF and JSON codecs serialize them. protobufSize
 * and hashCode are computed on first use and cached in mutable fields, with -1 meaning not yet
 * computed. equals reuses those caches for a quick mismatch test. DEFAULT has enabled false and a
 * null certificate, and hashCode skips any field still at that default.
 */
package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.BlockNodeTlsConfigJsonCodec;
import com.evnovia.node.internal.network.codec.BlockNodeTlsConfigProtoCodec;
import com.evnovia.node.internal.network.schema.BlockNodeTlsConfigSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The TLS settings of a connection to a block node.
 */
public final class BlockNodeTlsConfig {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<BlockNodeTlsConfig> PROTOBUF = new BlockNodeTlsConfigProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<BlockNodeTlsConfig> JSON = new BlockNodeTlsConfigJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * BlockNodeTlsConfig objects that are just the default value.
     */
    public static final BlockNodeTlsConfig DEFAULT = newBuilder().build();
    /**
     * False in a fresh Builder and therefore in DEFAULT, so hashCode counts it only when it is
     * true.
     */
    private final boolean enabled;
    /**
     * May be null. A null value equals only another null in equals and adds nothing to hashCode.
     */
    @Nullable private final String certificateSha384;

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
     */
    public BlockNodeTlsConfig(
        final boolean enabled,
        final String certificateSha384) {
        // Stores null rather than an empty list, so getUnknownFields and the size, hash and
        // equality code take their no-unknown-fields path.
        $unknownFields = null;
        this.enabled = enabled;
        this.certificateSha384 = certificateSha384;
    }

    /**
     * Full constructor, with the unknown fields found while parsing.
     */
    public BlockNodeTlsConfig(
        final boolean enabled,
        final String certificateSha384,
        final List<UnknownField> $unknownFields) {
        // Wrapped read-only so callers of getUnknownFields cannot change it; a null argument stays
        // null.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.enabled = enabled;
        this.certificateSha384 = certificateSha384;
    }

    public boolean enabled() {
        return enabled;
    }

    public String certificateSha384() {
        return certificateSha384;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null: an absent list becomes an empty one.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The record never changes, so the first computed size stays correct for every later call.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBoolean(BlockNodeTlsConfigSchema.ENABLED, enabled, true);
            _size += ProtoWriterTools.sizeOfOptionalString(BlockNodeTlsConfigSchema.CERTIFICATE_SHA384, certificateSha384);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint plus its stored bytes. The tag puts
                    // the field number above three bits that hold the wire type ordinal. For
                    // example, field 5 with ordinal 2 gives 5<<3|2 = 42, which takes one varint
                    // byte, while field 16 with ordinal 0 gives 128, which takes two.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping when a length
                    // exceeds the int range.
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
            // Fields equal to DEFAULT's values are skipped, so an all-default record keeps result
            // 1. For example, enabled true alone gives 31*1 + Boolean.hashCode(true) = 31 + 1231 =
            // 1262 before mixing.
            if (enabled != DEFAULT.enabled) {
                result = 31 * result + Boolean.hashCode(enabled);
            }
            // DEFAULT's certificate is null, so the equals test is false for any non-null string,
            // and every non-null certificate is added.
            if (certificateSha384 != null && !certificateSha384.equals(DEFAULT.certificateSha384)) {
                result = 31 * result + certificateSha384.hashCode();
            }
            // A null list and an empty list both add nothing, which matches equals treating them
            // as the same.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Shift-add and shift-xor steps on a 64-bit copy spread result's bits before the value
            // is cut back to int. If the mixed value happens to be -1, it is recomputed on each
            // call and still comes out the same.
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
        final BlockNodeTlsConfig thatObj = (BlockNodeTlsConfig) that;
        // Cached hashes can only prove inequality, and only when both records have computed
        // theirs. Equal or missing caches fall through to the field checks.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (enabled != thatObj.enabled) {
            return false;
        }
        if (certificateSha384 == null && (thatObj.certificateSha384 != null)) {
            return false;
        } else if (certificateSha384 != null && !certificateSha384.equals(thatObj.certificateSha384)) {
            return false;
        }
        // A null list and an empty list count as equal. Otherwise the lists must hold equal
        // elements in the same order.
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
        // Unknown fields are printed only when present, after the known fields and separated by
        // commas.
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
        return "BlockNodeTlsConfig[" + "enabled=" + enabled + ", " + "certificateSha384=" + certificateSha384
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder carries no unknown fields, so copyBuilder().build() returns a record without
        // any that this one had.
        return new Builder(enabled, certificateSha384);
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
     * @see BlockNodeTlsConfig#copyBuilder()
     * @see BlockNodeTlsConfig#newBuilder()
     */
    public static final class Builder {
        /**
         * These starting values are what DEFAULT holds and what hashCode treats as unset.
         */
        private boolean enabled = false;
        private String certificateSha384 = null;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final boolean enabled,
            final String certificateSha384) {
            this.enabled = enabled;
            this.certificateSha384 = certificateSha384;
        }

        /**
         * Build a new BlockNodeTlsConfig using the fields set in this builder.
         *
         * @return A new BlockNodeTlsConfig built from the fields set in this builder.
         */
        public BlockNodeTlsConfig build() {
            // Uses the constructor without unknown fields, so every built record has none.
            return new BlockNodeTlsConfig(enabled, certificateSha384);
        }

        /**
         * Returns the same builder so setter calls can be chained before build.
         */
        public Builder enabled(final boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder certificateSha384(final String certificateSha384) {
            this.certificateSha384 = certificateSha384;
            return this;
        }
    }
}
