/*
 * Holds an immutable record of one endpoint manifest construction: an id, the target node ids, the
 * publication entries gathered so far, an optional grace-period end time and a count of grace
 * extensions used, plus any unknown protobuf fields carried along. Instances are made through the
 * nested Builder, either fresh from newBuilder or seeded from an existing record by copyBuilder.
 * hashCode and protobufSize are computed on first call and cached in two mutable fields, since
 * every value field is final. equals and hashCode both treat a null unknown-field list and an
 * empty one as the same.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.codec.ClprEndpointManifestConstructionJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprEndpointManifestConstructionProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprEndpointManifestConstructionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class ClprEndpointManifestConstruction {
    /**
     * Shared codec instance for the binary protobuf form, typed to this record and created once
     * with the class.
     */
    public static final Codec<ClprEndpointManifestConstruction> PROTOBUF = new ClprEndpointManifestConstructionProtoCodec();

    public static final JsonCodec<ClprEndpointManifestConstruction> JSON = new ClprEndpointManifestConstructionJsonCodec();

    /**
     * Built with every builder default: id 0, empty lists, no grace-period end time and zero
     * extensions. hashCode compares fields against this instance to decide which ones to skip.
     */
    public static final ClprEndpointManifestConstruction DEFAULT = newBuilder().build();

    private final long constructionId;

    @NonNull
    private final List<Long> targetNodeIds;

    @NonNull
    private final List<ClprEndpointPublicationEntry> gatheredPublications;

    @Nullable
    private final Timestamp gracePeriodEndTime;

    private final int graceExtensionsUsed;

    /**
     * Cache for hashCode. The value -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache for protobufSize. The value -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Stays null when no unknown fields were given. getUnknownFields turns that null into an empty
     * list for callers.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Leaves unknown fields null. Null lists become empty lists, so both list fields are never
     * null after construction. Non-null lists are stored as given, without a copy.
     */
    public ClprEndpointManifestConstruction(
            long constructionId,
            List<Long> targetNodeIds,
            List<ClprEndpointPublicationEntry> gatheredPublications,
            Timestamp gracePeriodEndTime,
            int graceExtensionsUsed) {
        this.$unknownFields = null;
        this.constructionId = constructionId;
        this.targetNodeIds = targetNodeIds == null ? Collections.emptyList() : targetNodeIds;
        this.gatheredPublications = gatheredPublications == null ? Collections.emptyList() : gatheredPublications;
        this.gracePeriodEndTime = gracePeriodEndTime;
        this.graceExtensionsUsed = graceExtensionsUsed;
    }

    public ClprEndpointManifestConstruction(
            long constructionId,
            List<Long> targetNodeIds,
            List<ClprEndpointPublicationEntry> gatheredPublications,
            Timestamp gracePeriodEndTime,
            int graceExtensionsUsed,
            List<UnknownField> $unknownFields) {
        // The unknown-field list is wrapped read-only, so callers cannot change it through this
        // record. The other two lists are stored as passed.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.constructionId = constructionId;
        this.targetNodeIds = targetNodeIds == null ? Collections.emptyList() : targetNodeIds;
        this.gatheredPublications = gatheredPublications == null ? Collections.emptyList() : gatheredPublications;
        this.gracePeriodEndTime = gracePeriodEndTime;
        this.graceExtensionsUsed = graceExtensionsUsed;
    }

    public long constructionId() {
        return constructionId;
    }

    public List<Long> targetNodeIds() {
        return targetNodeIds;
    }

    public List<ClprEndpointPublicationEntry> gatheredPublications() {
        return gatheredPublications;
    }

    public Timestamp gracePeriodEndTime() {
        return gracePeriodEndTime;
    }

    public int graceExtensionsUsed() {
        return graceExtensionsUsed;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns the raw untyped empty list when no unknown fields are held.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Sums the encoded size of each field, then of each unknown field, and stores the total. Later
     * calls return the cached number without recomputing.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The id and the extension count pass true as the last argument, unlike the list and
            // message fields.
            _size += ProtoWriterTools.sizeOfLong(ClprEndpointManifestConstructionSchema.CONSTRUCTION_ID, constructionId, true);
            _size += ProtoWriterTools.sizeOfLongList(ClprEndpointManifestConstructionSchema.TARGET_NODE_IDS, targetNodeIds);
            _size += ProtoWriterTools.sizeOfMessageList(ClprEndpointManifestConstructionSchema.GATHERED_PUBLICATIONS, gatheredPublications, ClprEndpointPublicationEntry.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ClprEndpointManifestConstructionSchema.GRACE_PERIOD_END_TIME, gracePeriodEndTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfInteger(ClprEndpointManifestConstructionSchema.GRACE_EXTENSIONS_USED, graceExtensionsUsed, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i ++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field's key is its field number shifted left three bits and
                    // joined with the wire type's ordinal. For example, field 7 with ordinal 2
                    // gives (7 << 3) | 2 = 58, which is one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a payload length does not fit
                    // in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Computed once and cached. Scalar and message fields equal to DEFAULT's value add
        // nothing, so an all-default record hashes only its list elements and unknown fields.
        if ($hashCode == -1) {
            int result = 1;
            // An id of 0 matches DEFAULT and is skipped. An id of 5 gives result = 31 * 1 + 5 =
            // 36.
            if (constructionId != DEFAULT.constructionId) result = 31 * result + Long.hashCode(constructionId);
            // Each list element is folded in order, with a null element adding 0. Two records with
            // the same elements in a different order therefore hash differently.
            List targetNodeIdList = targetNodeIds;
            if (targetNodeIdList != null) {
                for (Object o : targetNodeIdList) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            List gatheredPublicationList = gatheredPublications;
            if (gatheredPublicationList != null) {
                for (Object o : gatheredPublicationList) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // DEFAULT has no grace-period end time, so a present timestamp is always folded in.
            if (gracePeriodEndTime != null && !gracePeriodEndTime.equals(DEFAULT.gracePeriodEndTime)) result = 31 * result + gracePeriodEndTime.hashCode();
            // Zero extensions match DEFAULT and are skipped.
            if (graceExtensionsUsed != DEFAULT.graceExtensionsUsed) result = 31 * result + Integer.hashCode(graceExtensionsUsed);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i ++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Non-trivial hash-step to help avoid collisions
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

    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        ClprEndpointManifestConstruction thatObj = (ClprEndpointManifestConstruction) that;
        // If both records already cached their hashes and the hashes differ, the records cannot be
        // equal. This returns early before any field-by-field comparison.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.constructionId != thatObj.constructionId) return false;
        // Both lists are non-null after construction, so the null checks here only guard the
        // general case. List equality compares the elements in order.
        if (this.targetNodeIds == null && thatObj.targetNodeIds != null) return false;
        if (this.targetNodeIds != null && !this.targetNodeIds.equals(thatObj.targetNodeIds)) return false;
        if (this.gatheredPublications == null && thatObj.gatheredPublications != null) return false;
        if (this.gatheredPublications != null && !this.gatheredPublications.equals(thatObj.gatheredPublications)) return false;
        if (this.gracePeriodEndTime == null && thatObj.gracePeriodEndTime != null) return false;
        if (this.gracePeriodEndTime != null && !this.gracePeriodEndTime.equals(thatObj.gracePeriodEndTime)) return false;
        if (this.graceExtensionsUsed != thatObj.graceExtensionsUsed) return false;
        // A null and an empty unknown-field list count as equal here, which matches hashCode
        // adding nothing for either.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null) return false;
            if (this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Unknown fields are printed only when at least one is present. Otherwise the text ends
        // right after graceExtensionsUsed.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i ++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprEndpointManifestConstruction["
                + "constructionId=" + constructionId
                + ", targetNodeIds=" + targetNodeIds
                + ", gatheredPublications=" + gatheredPublications
                + ", gracePeriodEndTime=" + gracePeriodEndTime
                + ", graceExtensionsUsed=" + graceExtensionsUsed
                + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    public boolean hasGracePeriodEndTime() {
        return gracePeriodEndTime != null;
    }

    /**
     * Returns defaultValue only when the timestamp is null. It does not check defaultValue itself.
     */
    public Timestamp gracePeriodEndTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasGracePeriodEndTime() ? gracePeriodEndTime : defaultValue;
    }

    @NonNull
    public Timestamp gracePeriodEndTimeOrThrow() {
        // Throws NullPointerException with this message when no grace-period end time is set.
        return Objects.requireNonNull(gracePeriodEndTime, "Field gracePeriodEndTime is null");
    }

    /**
     * Calls the consumer at most once, and only when the timestamp is present.
     */
    public void ifGracePeriodEndTime(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasGracePeriodEndTime()) {
            ifPresent.accept(gracePeriodEndTime);
        }
    }

    /**
     * Seeds a builder with this record's current values, including unknown fields. Setting a field
     * on the builder and calling build gives a changed copy without altering this record.
     */
    public Builder copyBuilder() {
        return new Builder(constructionId, targetNodeIds, gatheredPublications, gracePeriodEndTime, graceExtensionsUsed, $unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Collects field values through chained setters. The builder starts from the same defaults as
     * DEFAULT.
     */
    public static final class Builder {
        private long constructionId = 0L;

        @NonNull
        private List<Long> targetNodeIds = Collections.emptyList();

        @NonNull
        private List<ClprEndpointPublicationEntry> gatheredPublications = Collections.emptyList();

        @Nullable
        private Timestamp gracePeriodEndTime = null;

        private int graceExtensionsUsed = 0;

        /**
         * Final, so a builder made by newBuilder never carries unknown fields. Only the
         * six-argument constructor, which copyBuilder uses, can set them.
         */
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        public Builder(
                long constructionId,
                List<Long> targetNodeIds,
                List<ClprEndpointPublicationEntry> gatheredPublications,
                Timestamp gracePeriodEndTime,
                int graceExtensionsUsed) {
            this.$unknownFields = null;
            this.constructionId = constructionId;
            this.targetNodeIds = targetNodeIds == null ? Collections.emptyList() : targetNodeIds;
            this.gatheredPublications = gatheredPublications == null ? Collections.emptyList() : gatheredPublications;
            this.gracePeriodEndTime = gracePeriodEndTime;
            this.graceExtensionsUsed = graceExtensionsUsed;
        }

        public Builder(
                long constructionId,
                List<Long> targetNodeIds,
                List<ClprEndpointPublicationEntry> gatheredPublications,
                Timestamp gracePeriodEndTime,
                int graceExtensionsUsed,
                List<UnknownField> $unknownFields) {
            // The list is wrapped read-only again here. The record constructor then wraps it once
            // more.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.constructionId = constructionId;
            this.targetNodeIds = targetNodeIds == null ? Collections.emptyList() : targetNodeIds;
            this.gatheredPublications = gatheredPublications == null ? Collections.emptyList() : gatheredPublications;
            this.gracePeriodEndTime = gracePeriodEndTime;
            this.graceExtensionsUsed = graceExtensionsUsed;
        }

        /**
         * Each call makes a new record that shares this builder's list references. Later setter
         * calls replace those references rather than changing a record already built.
         */
        public ClprEndpointManifestConstruction build() {
            return new ClprEndpointManifestConstruction(constructionId, targetNodeIds, gatheredPublications, gracePeriodEndTime, graceExtensionsUsed, $unknownFields);
        }

        public Builder constructionId(long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        public Builder targetNodeIds(@NonNull List<Long> targetNodeIds) {
            // A null list is replaced by an empty one despite the NonNull annotation, keeping the
            // field non-null.
            this.targetNodeIds = targetNodeIds != null ? targetNodeIds : Collections.emptyList();
            return this;
        }

        public Builder targetNodeIds(Long... values) {
            // List.of copies the varargs array into an unmodifiable list. It throws
            // NullPointerException if any element is null.
            this.targetNodeIds = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public Builder gatheredPublications(@NonNull List<ClprEndpointPublicationEntry> gatheredPublications) {
            this.gatheredPublications = gatheredPublications != null ? gatheredPublications : Collections.emptyList();
            return this;
        }

        public Builder gatheredPublications(ClprEndpointPublicationEntry... values) {
            // Same rule as the Long varargs form: the entries are copied into an unmodifiable
            // list, and any null entry throws.
            this.gatheredPublications = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public Builder gracePeriodEndTime(@Nullable Timestamp gracePeriodEndTime) {
            this.gracePeriodEndTime = gracePeriodEndTime;
            return this;
        }

        public Builder gracePeriodEndTime(Timestamp.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            this.gracePeriodEndTime = builder.build();
            return this;
        }

        public Builder graceExtensionsUsed(int graceExtensionsUsed) {
            this.graceExtensionsUsed = graceExtensionsUsed;
            return this;
        }

        public long constructionId() {
            return constructionId;
        }

        public List<Long> targetNodeIds() {
            return targetNodeIds;
        }

        public List<ClprEndpointPublicationEntry> gatheredPublications() {
            return gatheredPublications;
        }

        public Timestamp gracePeriodEndTime() {
            return gracePeriodEndTime;
        }

        public int graceExtensionsUsed() {
            return graceExtensionsUsed;
        }
    }
}
