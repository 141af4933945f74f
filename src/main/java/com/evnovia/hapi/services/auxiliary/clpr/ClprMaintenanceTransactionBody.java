/*
 * Holds a CLPR maintenance body in final fields: one reason value plus any unknown protobuf
 * fields. The reason is kept as a plain Object and turned into a ClprMaintenanceReason or a
 * protobuf ordinal only when read, through reason() and reasonProtoOrdinal(). DEFAULT is built
 * from Builder's default reason and is what hashCode compares against. protobufSize and hashCode
 * cache their results in fields where -1 means not yet computed.
 */
package com.evnovia.hapi.services.auxiliary.clpr;

import com.evnovia.hapi.services.auxiliary.clpr.codec.ClprMaintenanceTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.clpr.codec.ClprMaintenanceTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.clpr.schema.ClprMaintenanceTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A transaction body that starts CLPR maintenance, with its reason.
 */
public final class ClprMaintenanceTransactionBody {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<ClprMaintenanceTransactionBody> PROTOBUF = new ClprMaintenanceTransactionBodyProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<ClprMaintenanceTransactionBody> JSON = new ClprMaintenanceTransactionBodyJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * ClprMaintenanceTransactionBody objects that are just the default value.
     */
    public static final ClprMaintenanceTransactionBody DEFAULT = newBuilder().build();
    /**
     * Typed as Object, so the constructors and Builder(Object) accept any value; only the
     * reason(ClprMaintenanceReason) setter restricts the type. It is null when a constructor is
     * given null.
     */
    private final Object reason;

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
    public ClprMaintenanceTransactionBody(
        final Object reason) {
        // Null rather than an empty list; every reader below treats null as meaning no unknown
        // fields.
        $unknownFields = null;
        this.reason = reason;
    }

    /**
     * Full constructor, with the unknown fields found while parsing.
     */
    public ClprMaintenanceTransactionBody(
        final Object reason,
        final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.reason = reason;
    }

    public ClprMaintenanceReason reason() {
        // Converts the stored Object through ClprMaintenanceReason.fromObject on every call.
        return ClprMaintenanceReason.fromObject(reason);
    }

    public int reasonProtoOrdinal() {
        // Delegates to EnumWithProtoMetadata.protoOrdinal on the raw stored value, the same value
        // that protobufSize sizes.
        return EnumWithProtoMetadata.protoOrdinal(reason);
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Computed once on the first call; both inputs are final fields, so the cached size is
        // reused afterwards.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Sizes the reason as an enum field under REASON, taken from the raw Object rather
            // than the converted reason().
            _size += ProtoWriterTools.sizeOfEnum(ClprMaintenanceTransactionBodySchema.REASON, reason);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // For each unknown field, adds the varint size of its tag (the field number
                    // shifted left 3, ORed with the wire type ordinal) plus its raw bytes. Field
                    // 20 with ordinal 0 gives tag 160, which needs two varint bytes.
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
        // A computed hash of exactly -1 is stored but still reads as uncomputed, so it is
        // recalculated on later calls with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // A reason equal to DEFAULT's, which is the value of
            // ClprMaintenanceReason.fromProtobufOrdinal(0), adds nothing. Setting that value
            // explicitly therefore hashes the same as leaving the default.
            if (reason != null && !reason.equals(DEFAULT.reason)) {
                result = 31 * result + reason.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widened to long and mixed by alternating shift-add and shift-xor steps, then
            // truncated to int for the cache.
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
        final ClprMaintenanceTransactionBody thatObj = (ClprMaintenanceTransactionBody) that;
        // Unequal cached hashes prove inequality early. If either hash is uncomputed, or the two
        // match, the fields are still compared.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Both null counts as equal; otherwise the stored reason's own equals decides, comparing
        // the raw Objects.
        if (reason == null && (thatObj.reason != null)) {
            return false;
        } else if (reason != null && !reason.equals(thatObj.reason)) {
            return false;
        }
        // A null list and an empty one compare equal, consistent with hashCode adding nothing for
        // either.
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
        // Prints the raw stored reason, not the result of reason(), and appends unknown fields
        // only when there are some.
        return "ClprMaintenanceTransactionBody[" + "reason=" + reason
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are not copied, so calling build() on the result yields an instance
        // without them.
        return new Builder(reason);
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
     * @see ClprMaintenanceTransactionBody#copyBuilder()
     * @see ClprMaintenanceTransactionBody#newBuilder()
     */
    public static final class Builder {
        /**
         * The default reason is the value for protobuf ordinal 0, which also makes it DEFAULT's
         * reason.
         */
        private Object reason = ClprMaintenanceReason.fromProtobufOrdinal(0);

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final Object reason) {
            // Accepts any Object, so copyBuilder can pass the stored value through unchanged.
            this.reason = reason;
        }

        /**
         * Build a new ClprMaintenanceTransactionBody using the fields set in this builder.
         *
         * @return A new ClprMaintenanceTransactionBody built from the fields set in this builder.
         */
        public ClprMaintenanceTransactionBody build() {
            return new ClprMaintenanceTransactionBody(reason);
        }

        public Builder reason(final ClprMaintenanceReason reason) {
            this.reason = reason;
            return this;
        }
    }
}
