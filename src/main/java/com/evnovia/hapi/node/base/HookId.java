/*
 * Holds an immutable pair of an owning entity and a numeric hook id, plus any unrecognized
 * protobuf fields kept from parsing, and exposes its protobuf and JSON codecs. The protobuf size
 * and hash code are computed on first call and cached in fields that start at -1; this works
 * because every value field is final. equals and hashCode cover the same data: hashCode skips
 * values equal to the default instance's, and both treat a null and an empty unknown-field list
 * alike. To make a changed copy, call copyBuilder, set the new values and call build.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.HookIdJsonCodec;
import com.evnovia.hapi.node.base.codec.HookIdProtoCodec;
import com.evnovia.hapi.node.base.schema.HookIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The id of a hook: the entity that owns the hook and the id of the hook within that entity.
 */
public final class HookId {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<HookId> PROTOBUF = new HookIdProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<HookId> JSON = new HookIdJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * HookId objects that are just the default value.
     */
    public static final HookId DEFAULT = newBuilder().build();
    /**
     * The entity that owns the hook.
     */
    @Nullable
    private final HookEntityId entityId;
    /**
     * The id of the hook within that entity.
     */
    private final long hookId;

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
     * @param entityId the entity that owns the hook
     * @param hookId the id of the hook within that entity
     */
    public HookId(
        final HookEntityId entityId,
        final long hookId) {
        // No unknown fields are kept, so getUnknownFields reports an empty list and equals treats
        // this record like one parsed with an empty list.
        $unknownFields = null;
        this.entityId = entityId;
        this.hookId = hookId;
    }

    /**
     * Full constructor for this record.
     *
     * @param entityId the entity that owns the hook
     * @param hookId the id of the hook within that entity
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public HookId(
        final HookEntityId entityId,
        final long hookId,
        final List<UnknownField> $unknownFields) {
        // The list is wrapped in a read-only view rather than copied, so the caller must not
        // change the original afterwards, or the cached size and hash would no longer match it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.entityId = entityId;
        this.hookId = hookId;
    }

    /**
     * The entity that owns the hook.
     */
    public HookEntityId entityId() {
        return entityId;
    }

    /**
     * The id of the hook within that entity.
     */
    public long hookId() {
        return hookId;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns an empty list instead of null, so callers never need a null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed; because the fields are final, the first result
        // stays valid for the life of the record.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(HookIdSchema.ENTITY_ID, entityId, HookEntityId.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(HookIdSchema.HOOK_ID, hookId, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag, which is the field number shifted left
                    // three bits with the wire type's ordinal in the low bits; for field 7 with
                    // ordinal 2 the tag is 7 << 3 | 2 = 58, which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of letting the total wrap if
                    // the stored bytes are longer than an int can count.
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
        // Computed once and cached; a record whose mixed hash happens to be -1 is recomputed on
        // every call, with the same result each time.
        if ($hashCode == -1) {
            int result = 1;
            // Values equal to the default instance's values add nothing, so a record with a null
            // entity and hook id 0 keeps result at 1, the same as DEFAULT.
            if (entityId != null && !entityId.equals(DEFAULT.entityId)) {
                result = 31 * result + entityId.hashCode();
            }
            if (hookId != DEFAULT.hookId) {
                result = 31 * result + Long.hashCode(hookId);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift-and-xor rounds spread the bits of the 31-based sum through the 64-bit
            // value before the cast keeps only its low 32 bits.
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
        final HookId thatObj = (HookId) that;
        // If both hashes are cached and they differ, the records cannot be equal and the field
        // comparison is skipped; this holds because hashCode covers every field that equals
        // compares.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Entities are compared with their own equals, and two nulls count as a match.
        if (entityId == null && (thatObj.entityId != null)) {
            return false;
        } else if (entityId != null && !entityId.equals(thatObj.entityId)) {
            return false;
        }
        if (hookId != thatObj.hookId) {
            return false;
        }
        // A null and an empty unknown-field list count as equal, which matches hashCode, since it
        // adds nothing for either.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // The size check rejects a mismatch quickly, before the element-by-element list
            // comparison.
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
        // Unknown fields are printed only when there are some, so a record without them prints
        // just its two named fields.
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
        return "HookId[" + "entityId=" + entityId + ", " + "hookId=" + hookId
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are not passed to the builder, so a record rebuilt from it has none.
        return new Builder(entityId, hookId);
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
     * @see HookId#copyBuilder()
     * @see HookId#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: entityId
         */
        private @Nullable HookEntityId entityId = null;
        /**
         * Returns the builder data for field: hookId
         */
        private long hookId = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final HookEntityId entityId,
            final long hookId) {
            this.entityId = entityId;
            this.hookId = hookId;
        }

        /**
         * Build a new HookId using the fields set in this builder.
         *
         * @return A new HookId built from the fields set in this builder.
         */
        public HookId build() {
            // build always uses the constructor without unknown fields.
            return new HookId(entityId, hookId);
        }

        /**
         * Set the entity that owns the hook.
         *
         * @param entityId the value to set for field entityId
         * @return builder to continue using.
         */
        public Builder entityId(@Nullable final HookEntityId entityId) {
            // Null is accepted and leaves the entity unset; hashCode treats that the same as the
            // default.
            this.entityId = entityId;
            return this;
        }

        /**
         * Set the id of the hook within that entity.
         *
         * @param hookId the value to set for field hookId
         * @return builder to continue using.
         */
        public Builder hookId(final long hookId) {
            this.hookId = hookId;
            return this;
        }
    }
}
