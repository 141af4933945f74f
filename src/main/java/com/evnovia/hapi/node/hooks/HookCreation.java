package com.evnovia.hapi.node.hooks;

import com.evnovia.hapi.node.base.HookEntityId;
import com.evnovia.hapi.node.hooks.codec.HookCreationJsonCodec;
import com.evnovia.hapi.node.hooks.codec.HookCreationProtoCodec;
import com.evnovia.hapi.node.hooks.schema.HookCreationSchema;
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

/**
 * The details of a hook creation, including the hook's entity ID.
 */
public final class HookCreation {
    /**
     * The protobuf codec for serialization and deserialization.
     */
    public static final @NonNull Codec<HookCreation> PROTOBUF = new HookCreationProtoCodec();

    /**
     * The JSON codec for serialization and deserialization.
     */
    public static final @NonNull JsonCodec<HookCreation> JSON = new HookCreationJsonCodec();

    /**
     * A DEFAULT instance of a {@link HookCreation}.
     */
    public static final HookCreation DEFAULT =
            newBuilder().build();

    /**
     * All three fields are optional, and null means the field is absent.
     */
    @Nullable
    private final HookEntityId entityId;
    @Nullable
    private final HookCreationDetails details;
    /**
     * A boxed Long is used so that an absent id (null) stays distinct from an id of 0.
     */
    @Nullable
    private final Long nextHookId;
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     * @param entityId field. This value MAY be null
     * @param details field. This value MAY be null
     * @param nextHookId field. This value MAY be null
     */
    public HookCreation(final @Nullable HookEntityId entityId, final @Nullable HookCreationDetails details, final @Nullable Long nextHookId) {
        this.$unknownFields = null;
        this.entityId = entityId;
        this.details = details;
        this.nextHookId = nextHookId;
    }

    /**
     * Constructor for an instance with protobuf-parsed unknown fields.
     * @param entityId field. This value MAY be null
     * @param details field. This value MAY be null
     * @param nextHookId field. This value MAY be null
     * @param unknownFields The protobuf-parsed unknown fields. This value MAY be null
     */
    public HookCreation(
            final @Nullable HookEntityId entityId,
            final @Nullable HookCreationDetails details,
            final @Nullable Long nextHookId,
            final @Nullable List<UnknownField> unknownFields) {
        // The unmodifiable wrapper is a read-only view, so later changes the caller makes to the
        // original list still show through here.
        this.$unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.entityId = entityId;
        this.details = details;
        this.nextHookId = nextHookId;
    }

    /**
     * The hook metadata.
     */
    public @Nullable HookEntityId entityId() {
        return entityId;
    }

    /**
     * The hook configuration.
     */
    public @Nullable HookCreationDetails details() {
        return details;
    }

    /**
     * The next hook ID.
     */
    public @Nullable Long nextHookId() {
        return nextHookId;
    }

    /**
     * Getter for storing unknown fields
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Protobuf Native Codec - get the serialized size of this object
     */
    public int protobufSize() {
        // Computed once and then served from the cache, which is sound only because every input
        // field is final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(HookCreationSchema.ENTITY_ID, entityId, HookEntityId.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(HookCreationSchema.DETAILS, details, HookCreationDetails.PROTOBUF);

            _size += ProtoWriterTools.sizeOfOptionalLong(HookCreationSchema.NEXT_HOOK_ID, nextHookId);
            // Add in the unknown field lengths (if any)
            if (this.$unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final var uf = $unknownFields.get(i);
                    // The tag is the field number shifted left 3 bits, OR'd with the wire type's
                    // ordinal. For example, field 3 with ordinal 0 gives 24, which is one varint
                    // byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than wrapping on an oversized
                    // length.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override hashCode to match equals.
     */
    @SuppressWarnings("CheckForNull")
    @Override
    public int hashCode() {
        // Lazily cached. A computed hash of -1 is indistinguishable from "not computed" and is
        // simply recomputed.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT has every field null, so in effect each non-null field is mixed in and each
            // null one is skipped.
            if (entityId != null && !entityId.equals(DEFAULT.entityId)) result = 31 * result + entityId.hashCode();
            if (details != null && !details.equals(DEFAULT.details)) result = 31 * result + details.hashCode();
            // Long.hashCode folds the high and low halves, so an id of 5 contributes 5.
            if (nextHookId != null && !nextHookId.equals(DEFAULT.nextHookId))
                result = 31 * result + Long.hashCode(nextHookId);
            if (this.$unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widened to long for the mixing shifts. The final cast keeps the low 32 bits.
            long hash = result;
            hash = hash + (hash << 30);          // Extra scrambling of the bits
            hash = hash ^ (hash >>> 27);
            hash = hash + (hash << 16);
            hash = hash ^ (hash >>> 20);
            hash = hash + (hash << 5);
            hash = hash ^ (hash >>> 18);
            hash = hash + (hash << 10);
            hash = hash ^ (hash >>> 24);
            hash = hash + (hash << 30);
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    /**
     * Override equals for a correct equality test.
     */
    public boolean equals(final Object that) {
        if (that instanceof HookCreation other) {
            // This quick rejection only applies when both hashes are already cached.
            if ($hashCode != -1 && other.$hashCode != -1 && $hashCode != other.$hashCode) return false; // If we have cached hashcodes and they are NOT equal, then the objects are not equal
            if (entityId == null && other.entityId != null) return false;
            else if (entityId != null && !entityId.equals(other.entityId)) return false;
            if (details == null && other.details != null) return false;
            else if (details != null && !details.equals(other.details)) return false;
            // A null nextHookId and an id of 0 are unequal.
            if (nextHookId == null && other.nextHookId != null) return false;
            else if (nextHookId != null && !nextHookId.equals(other.nextHookId)) return false;
            // A null list and an empty list count as equal, consistent with hashCode.
            if (this.$unknownFields != null && !$unknownFields.isEmpty()) {
                if (other.$unknownFields == null || $unknownFields.size() != other.$unknownFields.size()) return false;
                if (!this.$unknownFields.equals(other.$unknownFields)) return false;
            }
            else if (other.$unknownFields != null && !other.$unknownFields.isEmpty()) return false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Override toString for pretty printing
     */
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()){
            var sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Absent fields print as "null".
        return "HookCreation" + "[entityId=" + entityId + ", details=" + details + ", nextHookId=" + nextHookId + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * Returns true if the field entityId exists.
     */
    public boolean hasEntityId() {
        return entityId != null;
    }

    /**
     * Returns the field entityId if it exists, otherwise returns the defaultValue.
     */
    public HookEntityId entityIdOrElse(@NonNull final HookEntityId defaultValue) {
        // The default is returned only when entityId is null.
        return hasEntityId() ? entityId : defaultValue;
    }

    /**
     * Returns the field entityId. If it does not exist, it will throw a NullPointerException.
     */
    @NonNull
    public HookEntityId entityIdOrThrow() {
        return Objects.requireNonNull(entityId, "Field entityId is null");
    }

    /**
     * Runs a consumer on the field entityId if was set. If it was not set this is a noop.
     */
    public void ifEntityId(@NonNull final Consumer<HookEntityId> ifPresent) {
        // The consumer is never called with null; it is skipped when the field is absent.
        if (hasEntityId()) {
            ifPresent.accept(entityId);
        }
    }

    /**
     * Returns true if the field details exists.
     */
    public boolean hasDetails() {
        return details != null;
    }

    /**
     * Returns the field details if it exists, otherwise returns the defaultValue.
     */
    public HookCreationDetails detailsOrElse(@NonNull final HookCreationDetails defaultValue) {
        // The default is returned only when details is null.
        return hasDetails() ? details : defaultValue;
    }

    /**
     * Returns the field details. If it does not exist, it will throw a NullPointerException.
     */
    @NonNull
    public HookCreationDetails detailsOrThrow() {
        return Objects.requireNonNull(details, "Field details is null");
    }

    /**
     * Runs a consumer on the field details if was set. If it was not set this is a noop.
     */
    public void ifDetails(@NonNull final Consumer<HookCreationDetails> ifPresent) {
        // The consumer runs only when details is present, never with null.
        if (hasDetails()) {
            ifPresent.accept(details);
        }
    }

    /**
     * Returns true if the field nextHookId exists.
     */
    public boolean hasNextHookId() {
        return nextHookId != null;
    }

    /**
     * Returns the field nextHookId if it exists, otherwise returns the defaultValue.
     */
    public Long nextHookIdOrElse(@NonNull final Long defaultValue) {
        // The default is returned only when nextHookId is null; a stored 0 is returned as is.
        return hasNextHookId() ? nextHookId : defaultValue;
    }

    /**
     * Returns the field nextHookId. If it does not exist, it will throw a NullPointerException.
     */
    @NonNull
    public Long nextHookIdOrThrow() {
        return Objects.requireNonNull(nextHookId, "Field nextHookId is null");
    }

    /**
     * Runs a consumer on the field nextHookId if was set. If it was not set this is a noop.
     */
    public void ifNextHookId(@NonNull final Consumer<Long> ifPresent) {
        // The consumer runs only when the id is present, so it never receives null.
        if (hasNextHookId()) {
            ifPresent.accept(nextHookId);
        }
    }

    /**
     * Create a builder to build a new instance of {@link HookCreation} with values
     * copied from this instance.
     */
    public Builder copyBuilder() {
        // The builder carries this instance's unknown fields along with the three values.
        return new Builder(entityId, details, nextHookId, this.$unknownFields);
    }

    /**
     * Create a new builder for building instances of {@link HookCreation}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * All fields start as null, matching DEFAULT.
         */
        private @Nullable HookEntityId entityId = null;
        private @Nullable HookCreationDetails details = null;
        private @Nullable Long nextHookId = null;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(@Nullable HookEntityId entityId, @Nullable HookCreationDetails details, @Nullable Long nextHookId) {
            this.$unknownFields = null;
            this.entityId = entityId;
            this.details = details;
            this.nextHookId = nextHookId;
        }

        public Builder(@Nullable HookEntityId entityId, @Nullable HookCreationDetails details, @Nullable Long nextHookId, List<UnknownField> unknownFields) {
            this.$unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.entityId = entityId;
            this.details = details;
            this.nextHookId = nextHookId;
        }
        
        public HookCreation build() {
            return new HookCreation(entityId, details, nextHookId, $unknownFields);
        }

        /**
         * The hook metadata.
         */
        public Builder entityId(@Nullable HookEntityId entityId) {
            this.entityId = entityId;
            return this;
        }

        /**
         * The hook metadata.
         */
        public Builder entityId(HookEntityId.Builder builder) {
            // The nested builder is built right away, so later changes to it are not seen.
            this.entityId = builder.build();
            return this;
        }

        /**
         * The hook configuration.
         */
        public Builder details(@Nullable HookCreationDetails details) {
            this.details = details;
            return this;
        }

        /**
         * The hook configuration.
         */
        public Builder details(HookCreationDetails.Builder builder) {
            // The nested builder is built right away, so later changes to it are not seen.
            this.details = builder.build();
            return this;
        }

        /**
         * The next hook ID.
         */
        public Builder nextHookId(@Nullable Long nextHookId) {
            this.nextHookId = nextHookId;
            return this;
        }

        /**
         * This is the no-argument overload of the setter above: it reads the current value and may
         * return null.
         */
        public HookEntityId entityId(){
            return this.entityId;
        }

        public HookCreationDetails details(){
            return this.details;
        }

        public Long nextHookId(){
            return this.nextHookId;
        }
    }
}
