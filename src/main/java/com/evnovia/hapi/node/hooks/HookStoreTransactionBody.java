package com.evnovia.hapi.node.hooks;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.hooks.codec.HookStoreTransactionBodyJsonCodec;
import com.evnovia.hapi.node.hooks.codec.HookStoreTransactionBodyProtoCodec;
import com.evnovia.hapi.node.hooks.schema.HookStoreTransactionBodySchema;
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
 * Contents of a transaction that applies storage updates to a hook
 *
 * @param hookId Id of the account-bound hook
 * @param storageUpdates A list of mappings from slot keys to storage values
 */
@SuppressWarnings("jol")
public final class HookStoreTransactionBody {

    /**
     * The corresponding {@link Codec} for parsing {@link HookStoreTransactionBody} from input data
     * as a protocol buffer ({@link com.evnovia.pbj.runtime.Codec.parse}) and writing
     * {@link HookStoreTransactionBody} to output data as a protocol buffer
     * ({@link com.evnovia.pbj.runtime.Codec.write}.
     */
    public static final Codec<HookStoreTransactionBody> PROTOBUF =
            new HookStoreTransactionBodyProtoCodec();

    /**
     * The corresponding {@link JsonCodec} for converting {@link HookStoreTransactionBody} to/from JSON.
     */
    public static final JsonCodec<HookStoreTransactionBody> JSON =
            new HookStoreTransactionBodyJsonCodec();

    /**
     * A constant with the default value of {@link HookStoreTransactionBody}, where all fields are
     * set to their default values. See {@link Builder} for default field values.
     */
    public static final HookStoreTransactionBody DEFAULT = newBuilder().build();

    /**
     * Id of the account-bound hook
     */
    @Nullable
    private final HookId hookId;
    /**
     * A list of mappings from slot keys to storage values
     */
    @NonNull
    private final List<EvmHookStorageUpdate> storageUpdates;
    /**
     * -1 means "not yet computed" for both caches. A real hash of -1 is simply recomputed on every
     * call and stays correct. The caches are unsynchronized; racing threads recompute the same
     * value.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Preset {@link List} of unknown fields not defined in the schema.
     * This {@link List} is unmodifiable.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor used ONLY for initial parsing. Builder should be used for
     * creating object modules. DO NOT USE! Use the Builder instead!
     *
     * @param hookId Id of the account-bound hook
     * @param storageUpdates A list of mappings from slot keys to storage values
     */
    public HookStoreTransactionBody(
            @Nullable final HookId hookId,
            @Nullable final List<EvmHookStorageUpdate> storageUpdates) {
        // Unknown fields stay null here. getUnknownFields, equals and hashCode all treat null the
        // same as an empty list.
        $unknownFields = null;
        this.hookId = hookId;
        // A null list becomes an empty list, so storageUpdates() never returns null. A non-null
        // list is kept by reference, not copied.
        this.storageUpdates = storageUpdates == null ? Collections.emptyList() : storageUpdates;
    }

    /**
     * Constructor used ONLY for initial parsing. Builder should be used for
     * creating object modules. DO NOT USE! Use the Builder instead!
     *
     * @param hookId Id of the account-bound hook
     * @param storageUpdates A list of mappings from slot keys to storage values
     * @param $unknownFields A preset {@link List} of unknown fields not defined in the schema.
     *     Fields parsed from bytes that are not defined in the schema are tracked as {@link UnknownField}s
     *     when bytes are parsed to {@link HookStoreTransactionBody}. Then added to output fields upon
     *     calls to {@link HookStoreTransactionBody#PROTOBUF}.{@link com.evnovia.pbj.runtime.Codec#write}.
     *     This list is unmodifiable.
     */
    @SuppressWarnings("unused")
    public HookStoreTransactionBody(
            @Nullable final HookId hookId,
            @Nullable final List<EvmHookStorageUpdate> storageUpdates,
            @Nullable final List<UnknownField> $unknownFields) {
        // The read-only view still reads through to the caller's list, so later changes to that
        // list show up here.
        this.$unknownFields = $unknownFields == null
                ? null
                : Collections.unmodifiableList($unknownFields);
        this.hookId = hookId;
        this.storageUpdates = storageUpdates == null ? Collections.emptyList() : storageUpdates;
    }

    /**
     * Id of the account-bound hook
     *
     * @return value for the {@code hookId} field.
     */
    @Nullable
    public HookId hookId() {
        return hookId;
    }

    /**
     * A list of mappings from slot keys to storage values
     *
     * @return value for the {@code storageUpdates} field.
     */
    @NonNull
    public List<EvmHookStorageUpdate> storageUpdates() {
        return storageUpdates;
    }

    /**
     * Get the "unknown fields". This is a list of {@link UnknownField} objects. These
     * are fields that were encountered when parsing this object from bytes but were
     * not defined in the schema of fields for this object. These fields are gathered
     * here so they can be written again if this object is serialized back to bytes.
     *
     * @return The unmodifiable unknown fields, or an empty list if there were no unknown fields
     * found.
     */
    @NonNull
    @SuppressWarnings("unused")
    public List<UnknownField> getUnknownFields() {
        // Callers always get a non-null list, even when no unknown fields were parsed.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Get the number of bytes that it takes to encode this object
     *
     * @return The number of bytes that it would take to encode this object
     */
    @SuppressWarnings("jol")
    public int protobufSize() {
        // The size is computed once and cached. This relies on the fields, including the contents
        // of storageUpdates, not changing after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(HookStoreTransactionBodySchema.HOOK_ID, hookId,
                    HookId.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(HookStoreTransactionBodySchema.STORAGE_UPDATES, storageUpdates,
                    EvmHookStorageUpdate.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // the tag is the field number shifted left by 3 bits, combined with the wire type
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its raw bytes. For example,
                    // field 5 with a wire type of ordinal 2 gives tag 5 << 3 | 2 = 42, which takes
                    // one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than wrapping if the length
                    // exceeds int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overriding the hash code method.
     * <p>
     * This method's implementation must be consistent with the
     * {@link #equals(Object) equals} method, therefore if you override this method you should override
     * {@code equals} to.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A hookId equal to the default contributes nothing, so an unset field leaves the hash
            // unchanged.
            if (hookId != null && !hookId.equals(HookStoreTransactionBody.DEFAULT.hookId)) {
                result = 31 * result + hookId.hashCode();
            }
            final List list$storageUpdates = storageUpdates;
            if (list$storageUpdates != null) {
                for (Object o : (List<Object>)list$storageUpdates) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        // A null element still shifts the result, so element positions matter. [x]
                        // hashes to 31 + h while [null, x] hashes to 961 + h.
                        result = 31 * result;
                    }
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the product across all 64-bits before returning out to a 32-bit int value
            long hashCode = result;
            // These shift/xor rounds spread the 31-multiplier result across 64 bits before
            // truncating to int, so nearby inputs give widely separated hashes.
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

    /**
     * Overriding the equals method.
     * <p>
     * This method's implementation must be consistent with the
     * {@link #hashCode() hashCode} method, therefore if you override this method you should override
     * {@code hashCode} to.
     */
    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "ConstantValue"})
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final HookStoreTransactionBody thatObj = (HookStoreTransactionBody)that;
        // Two cached hashes that differ prove inequality without comparing fields. A hash still at
        // -1 is never used for this shortcut.
        if ( $hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        if (hookId == null && thatObj.hookId != null) {
            return false;
        } else if (hookId != null && !hookId.equals(thatObj.hookId)) {
            return false;
        }
        if (storageUpdates == null && thatObj.storageUpdates != null) {
            return false;
        }
        if (storageUpdates != null && !storageUpdates.equals(thatObj.storageUpdates)) {
            return false;
        }
        // A null unknown-field list and an empty one compare as equal, matching hashCode, which
        // skips both.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        } else if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
            return false;
        } else if (!$unknownFields.equals(thatObj.$unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Overriding the toString method for easy reading.
     */
    @Override
    public String toString() {
        // Unknown fields are appended only when present, so plain objects print just hookId and
        // storageUpdates.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "HookStoreTransactionBody["
                + "hookId=" + hookId + ", "
                + "storageUpdates=" + storageUpdates + ($ufstr == null ? "" : (", " + $ufstr)) + ']';
    }

    /**
     * Check if the field hookId is set
     * @return true if field hookId is set, false otherwise
     */
    public boolean hasHookId() { return hookId != null; }

    /**
     * Return the value of the "hookId" field
     * @param defaultValue default value to return
     * @return the value of the field
     */
    @NonNull
    public HookId hookIdOrElse(@NonNull final HookId defaultValue) { return hasHookId() ? hookId : defaultValue; }

    /**
     * Return the value of the "hookId" field
     * @throws NullPointerException if the field is not set
     * @return the value of the field
     */
    @NonNull
    public HookId hookIdOrThrow() {
        return Objects.requireNonNull(hookId, "Field hookId is null");
    }

    /**
     * This if block will work if value present
     * @param ifPresent Action to run if field present
     */
    public void ifHookId(@NonNull final Consumer<HookId> ifPresent) { if (hasHookId()) ifPresent.accept(hookId); }

    /**
     * Creates a builder that is populated with all the data from this {@link HookStoreTransactionBody}.
     *
     * @return A new builder pre-populated with the data from this {@link HookStoreTransactionBody}.
     */
    @NonNull
    public HookStoreTransactionBody.Builder copyBuilder() {
        return new HookStoreTransactionBody.Builder(hookId, storageUpdates, $unknownFields);
    }

    /**
     * Creates a new builder.
     *
     * @return A new builder with default field values. See {@link Builder} for details.
     */
    @NonNull
    public static HookStoreTransactionBody.Builder newBuilder() {
        return new HookStoreTransactionBody.Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by tools and "to-pbj" conversion code.
     * The builder is also the simplest way to construct {@link HookStoreTransactionBody} objects.
     */
    @SuppressWarnings("unused")
    public static final class Builder {

        /**
         * Id of the account-bound hook
         */
        @Nullable
        private HookId hookId;
        /**
         * A list of mappings from slot keys to storage values
         */
        @NonNull
        private List<EvmHookStorageUpdate> storageUpdates;
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder
         */
        public Builder() {
            this.$unknownFields = null;
            this.hookId = null;
            // Starts with an empty list rather than null, matching DEFAULT.
            this.storageUpdates = Collections.emptyList();
        }

        /**
         * Base the builder on a pre-existing object. Note that by using
         * this constructor, unknown fields will NOT be set in the Builder!
         *
         * @param hookId Id of the account-bound hook
         * @param storageUpdates A list of mappings from slot keys to storage values
         */
        public Builder(
                @Nullable final HookId hookId,
                @Nullable final List<EvmHookStorageUpdate> storageUpdates) {
            this.$unknownFields = null;
            this.hookId = hookId;
            this.storageUpdates = storageUpdates == null ? Collections.emptyList() : storageUpdates;
        }

        /**
         * Base the builder on a pre-existing object.
         *
         * @param hookId Id of the account-bound hook
         * @param storageUpdates A list of mappings from slot keys to storage values
         * @param $unknownFields A set of unknown fields, or null if there were no unknown fields
         */
        public Builder(
                @Nullable final HookId hookId,
                @Nullable final List<EvmHookStorageUpdate> storageUpdates,
                @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null
                    ? null
                    : Collections.unmodifiableList($unknownFields);
            this.hookId = hookId;
            this.storageUpdates = storageUpdates == null ? Collections.emptyList() : storageUpdates;
        }

        /**
         * Create a new {@link HookStoreTransactionBody} based on the contents of this Builder.
         * @return A {@link HookStoreTransactionBody}
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public HookStoreTransactionBody build() {
            return new HookStoreTransactionBody(
                    hookId,
                    storageUpdates,
                    $unknownFields);
        }

        /**
         * Sets the {@code hookId} field of this builder.
         *
         * @param hookId the new value of the field, may be null
         * @return a reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        @NonNull
        public HookStoreTransactionBody.Builder hookId(@Nullable final HookId hookId) {
            this.hookId = hookId;
            return this;
        }

        /**
         * Sets the field from the builder for this field
         * @param builder field builder
         * @return a reference to this Builder
         */
        @NonNull
        public HookStoreTransactionBody.Builder hookId(@NonNull final HookId.Builder builder) {
            // The nested builder is built immediately, so later changes to that builder do not
            // affect this field.
            this.hookId = builder.build();
            return this;
        }

        /**
         * Sets the {@code storageUpdates} field of this builder; null sets an empty list.
         *
         * @param storageUpdates the new list for this field
         * @return a reference to this Builder
         */
        @SuppressWarnings("DuplicatedCode")
        @NonNull
        public HookStoreTransactionBody.Builder storageUpdates(@NonNull final List<EvmHookStorageUpdate> storageUpdates) {
            // Null is still replaced with an empty list despite the @NonNull annotation.
            this.storageUpdates = storageUpdates != null ? storageUpdates : Collections.emptyList();
            return this;
        }

        /**
         * Replaces the {@code storageUpdates} field of this builder with the given values;
         * null sets an empty list.
         *
         * @param values items for this field
         * @return a reference to this Builder
         */
        @SuppressWarnings("unused")
        @NonNull
        public HookStoreTransactionBody.Builder storageUpdates(@Nullable final EvmHookStorageUpdate... values) {
            // List.of copies the array into an immutable list. It throws NullPointerException if
            // any element is null.
            this.storageUpdates = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        @SuppressWarnings("unused")
        @Nullable
        public HookId hookId() {
            return hookId;
        }

        @SuppressWarnings("unused")
        @NonNull
        public List<EvmHookStorageUpdate> storageUpdates() {
            return storageUpdates;
        }
    }
}
