package com.evnovia.hapi.node.hooks;

import com.evnovia.hapi.node.base.HookCall;
import com.evnovia.hapi.node.base.HookEntityId;
import com.evnovia.hapi.node.hooks.codec.HookExecutionJsonCodec;
import com.evnovia.hapi.node.hooks.codec.HookExecutionProtoCodec;
import com.evnovia.hapi.node.hooks.schema.HookExecutionSchema;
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
 * A message to dispatch a call to the hook being used, with the necessary metdata.
 */
public final class HookExecution {
    /** The protobuf codec for {@link HookExecution}. */
    public static final Codec<HookExecution> PROTOBUF = new HookExecutionProtoCodec();

    /** The JSON codec for {@link HookExecution}. */
    public static final JsonCodec<HookExecution> JSON = new HookExecutionJsonCodec();

    /** The default instance for {@link HookExecution}. */
    public static final HookExecution DEFAULT = newBuilder().build();

    /** The metadata required for dispatching to the hook */
    @Nullable
    private final HookEntityId hookEntityId;
    /** The call required for dispatching to the hook */
    @Nullable
    private final HookCall call;

    /** Cache of the hashcode for this class */
    private int $hashCode = -1;

    /** Cached protobuf encoded size */
    private int $protobufEncodedSize = -1;

    /**
     * {@link Codec} based serialized form of {@link UnknownField}
     * <p>
     * This list may be empty, as it will be for most users.
     * </p>
     * <p>
     * If parsing data from any source (i.e. the network, files, or from legacy state)
     * using a {@link ReadableSequentialData} and the parser encounters data that it does not
     * recognize in a context where it would validate that no fields remain unread then it
     * will record all those fields as {@link UnknownField} objects in order to throw an
     * {@link IOException}.
     * </p>
     * <p>
     * During serialization, if this list is nonempty then these extra fields will be serialized
     * as well, even if the model object has different values for those fields. However during
     * deserialization, this field exists if any unknown data was encountered, even if the user
     * has set this field to something else.
     * </p>
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructs a new {@link HookExecution} with the given fields.
     *
     * @param hookEntityId metadata about the hook being used
     * @param call call to be passed to the hook
     */
    public HookExecution(
        @Nullable final HookEntityId hookEntityId,
        @Nullable final HookCall call
    ) {
        // Both fields may be null. A null field means "not set", which hasHookEntityId and hasCall
        // report.
        this.$unknownFields = null;

        this.hookEntityId = hookEntityId;
        this.call = call;
    }

    /**
     * Constructs a new {@link HookExecution} with the given fields and unknown fields.
     *
     * @param hookEntityId metadata about the hook being used
     * @param call call to be passed to the hook
     * @param $unknownFields Serialized unknown fields to include when writing this object, usually in future version
     * of the protobuf contract. These are preserved when parsing data and writing them out again later.
     */
    public HookExecution(
        @Nullable final HookEntityId hookEntityId,
        @Nullable final HookCall call,
        @Nullable final List<UnknownField> $unknownFields
    ) {
        // The list is wrapped, not copied, so this object cannot change it. A null list stays null
        // and reads back as empty.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

        this.hookEntityId = hookEntityId;
        this.call = call;
    }

    /**
     * metadata about the hook being used<br/>
     *
     * @return the value for the hookEntityId field
     */
    @Nullable
    public HookEntityId hookEntityId() {
        return hookEntityId;
    }

    /**
     * call to be passed to the hook<br/>
     *
     * @return the value for the call field
     */
    @Nullable
    public HookCall call() {
        return call;
    }

    /**
     * Gets a list of {@link UnknownField}, there may be zero entries.
     *
     * <p>This list might not be empty, when this object was produced by a parser
     * reading {@link Bytes}, data from file, or any other data form, and there were
     * entries in the message that the data did not recognize. These may be data elements
     * from a future version, an incompatible data format (or corrupt?).</p>
     *
     * <p>If this is the case, those unknown fields may be written back when serialized.</p>
     *
     * @return a list of unknown fields (or an empty list)
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Getting the EXACT size in bytes of this object if it were to be written to protobuf bytes.
     * The size is computed once and cached.
     *
     * @return size in bytes when serialized by a protobuf codec
     */
    public int protobufSize() {
        // Read the cached value from the last time we computed size.
        int cachedSize = $protobufEncodedSize;
        // If cachedSize == -1 then we do not have one so we need to compute it.
        if (cachedSize == -1) {
            cachedSize = 0;
            // Both fields are sized unconditionally, including when null. The null case is handled
            // by ProtoWriterTools.sizeOfMessage rather than skipped here.
            cachedSize += ProtoWriterTools.sizeOfMessage(HookExecutionSchema.HOOK_ENTITY_ID, hookEntityId, HookEntityId.PROTOBUF);
            cachedSize += ProtoWriterTools.sizeOfMessage(HookExecutionSchema.CALL, call, HookCall.PROTOBUF);

            // Unknown fields are included so that the cached size matches the bytes written when
            // they are re-serialised.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each entry costs its tag varint plus its stored bytes. Field 20 with wire
                    // type ordinal 0 gives a tag of 160, which needs two varint bytes.
                    cachedSize += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    cachedSize += Math.toIntExact(uf.bytes().length());
                }
            }
            // Now we have computed it, store the computed value in the cache field.
            $protobufEncodedSize = cachedSize;
        }
        // return the size!
        return cachedSize;
    }

    /**
     * The hash is cached without volatile, which is harmless because it is deterministic. A mixed
     * hash equal to -1 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields that are null or equal to the default are skipped. DEFAULT has both fields
            // null, so only non-null values contribute, and unset objects all hash to the mixed
            // value of 1.
            if (hookEntityId != null && !hookEntityId.equals(DEFAULT.hookEntityId)) {
                result = 31 * result + hookEntityId.hashCode();
            }
            // Each contributing field multiplies the running result by 31 first, so the order of
            // hookEntityId and call affects the hash.
            if (call != null && !call.equals(DEFAULT.call)) {
                result = 31 * result + call.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

            // Mix the bits to spread the hash
            long hashCode = result;
            // These shift-and-add and xor-shift rounds in long spread the bits of the small
            // 31-based sum before truncation to int.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;

            // This narrowing keeps only the low 32 bits of the mixed long.
            $hashCode = (int)hashCode;
        }

        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // if incorrect type or null, return false
        if (that == null || getClass() != that.getClass()) return false;
        // Cast to correct type
        final HookExecution thatObj = (HookExecution) that;
        // This shortcut is used only when both hashes are already cached, and it is used only to
        // prove inequality.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;

        // compare all fields
        if (hookEntityId == null && thatObj.hookEntityId != null) {
            // A null field equals only another null field. The else branch handles a non-null
            // value on this side.
            return false;
        } else if (hookEntityId != null && !hookEntityId.equals(thatObj.hookEntityId)) {
            return false;
        }
        // The call field follows the same null-aware rule as hookEntityId.
        if (call == null && thatObj.call != null) {
            return false;
        } else if (call != null && !call.equals(thatObj.call)) {
            return false;
        }

        // Null and empty unknown-field lists count as equal. Non-empty lists must match element by
        // element, in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            } else if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Converts this POJO object to a readable string.
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final var sb = new StringBuilder();
            for(int i=0; i<$unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Null fields print as "null", because string concatenation renders them that way.
        return "HookExecution["
                + "hookEntityId=" + hookEntityId + ", "
                + "call=" + call
                + ($ufstr == null ? "" : (", " + $ufstr)) + "]";
    }

    /**
     * Query whether a non-null value has been set for field <i>hookEntityId</i>.
     *
     * @return true if {@link #hookEntityId hookEntityId} is non-null
     */
    public boolean hasHookEntityId() {
        return hookEntityId != null;
    }

    /**
     * Getter for the field <i>hookEntityId</i>.
     * <p>
     * If the hookEntityId field for this record has been set,
     * return the value of <i>hookEntityId</i>,
     * otherwise return the default value for <i>hookEntityId</i>.
     *
     * @param defaultValue The value to return if the hookEntityId field for this
     * record has not been set.
     * @return The value of field <i>hookEntityId</i> if it has been set,
     * otherwise the default value.
     */
    public HookEntityId hookEntityIdOrElse(@NonNull HookEntityId defaultValue) {
        // The field itself is returned, never the default, when it is non-null.
        return hasHookEntityId() ? hookEntityId : defaultValue;
    }

    /**
     * Getter for the field <i>hookEntityId</i>.
     * <p>
     * If the hookEntityId field for this record has been set,
     * return the value of <i>hookEntityId</i>,
     * otherwise throw a NullPointerException.
     *
     * @return The value of field <i>hookEntityId</i> if it has been set,
     * otherwise throw a NullPointerException.
     */
    @NonNull
    public HookEntityId hookEntityIdOrThrow() {
        // This throws NullPointerException when hookEntityId is null, including on DEFAULT.
        return Objects.requireNonNull(hookEntityId, "Field hookEntityId is null");
    }

    /**
     * Run a given consumer with the value for the <i>hookEntityId</i> field,
     * if the field is non-null.
     *
     * @param ifPresent A <i>{@link Consumer}</i> to run with
     * the value for hookEntityId, if a non-null value exists.
     */
    public void ifHookEntityId(@NonNull Consumer<HookEntityId> ifPresent) {
        if (hasHookEntityId()) {
            // The consumer never runs for a null field, so it needs no null check of its own.
            ifPresent.accept(hookEntityId);
        }
    }
    /**
     * Query whether a non-null value has been set for field <i>call</i>.
     *
     * @return true if {@link #call call} is non-null
     */
    public boolean hasCall() {
        return call != null;
    }

    /**
     * Getter for the field <i>call</i>.
     * <p>
     * If the call field for this record has been set,
     * return the value of <i>call</i>,
     * otherwise return the default value for <i>call</i>.
     *
     * @param defaultValue The value to return if the call field for this
     * record has not been set.
     * @return The value of field <i>call</i> if it has been set,
     * otherwise the default value.
     */
    public HookCall callOrElse(@NonNull HookCall defaultValue) {
        return hasCall() ? call : defaultValue;
    }

    /**
     * Getter for the field <i>call</i>.
     * <p>
     * If the call field for this record has been set,
     * return the value of <i>call</i>,
     * otherwise throw a NullPointerException.
     *
     * @return The value of field <i>call</i> if it has been set,
     * otherwise throw a NullPointerException.
     */
    @NonNull
    public HookCall callOrThrow() {
        return Objects.requireNonNull(call, "Field call is null");
    }

    /**
     * Run a given consumer with the value for the <i>call</i> field,
     * if the field is non-null.
     *
     * @param ifPresent A <i>{@link Consumer}</i> to run with
     * the value for call, if a non-null value exists.
     */
    public void ifCall(@NonNull Consumer<HookCall> ifPresent) {
        if (hasCall()) {
            ifPresent.accept(call);
        }
    }

    /**
     * Return a builder which is preset with all values from this object.
     *
     * @return A {@link Builder} pre-initialized with the contents of this object.
     */
    public Builder copyBuilder() {
        // Unknown fields are passed to the builder along with the two known fields.
        return new Builder(hookEntityId, call, $unknownFields);
    }

    /**
     * Return a builder for building a {@link HookExecution}.
     *
     * @return A {@link Builder} for creating new {@link HookExecution} records.
     */
    public static HookExecution.Builder newBuilder() {
        return new HookExecution.Builder();
    }

    /**
     * A Builder class for building a {@link HookExecution}.
     * <p>
     * Builders are data carriers, used to incrementally set data and then
     * "build" a new record. Builders are NOT THREAD SAFE!
     */
    public static final class Builder {
        /** metadata about the hook being used */
        @Nullable
        private HookEntityId hookEntityId = null;
        /** call to be passed to the hook */
        @Nullable
        private HookCall call = null;
        /** unknown fields carried over from a copied object, or null */
        private final List<UnknownField> $unknownFields;

        /**
         * A Builder class for building a {@link HookExecution}.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * A Builder class for building a {@link HookExecution}.
         *
         * @param hookEntityId Fill in the hookEntityId field of the object being build, or leave as null to clear it
         * @param call Fill in the call field of the object being build, or leave as null to clear it
         */
        public Builder(HookEntityId hookEntityId, HookCall call) {
            // The fields can be null. Passing null here leaves that field unset in the built
            // object.
            $unknownFields = null;

            this.hookEntityId = hookEntityId;
            this.call = call;
        }

        /**
         * A Builder class for building a {@link HookExecution}.
         *
         * @param hookEntityId Fill in the hookEntityId field of the object being build, or leave as null to clear it
         * @param call Fill in the call field of the object being build, or leave as null to clear it
         * @param $unknownFields The set of unknown fields leftover from a parsed schema, or null to leave them out
         */
        public Builder(HookEntityId hookEntityId, HookCall call, List<UnknownField> $unknownFields) {
            // This wraps the caller's list as a read-only view rather than a copy, and keeps null
            // as null.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

            this.hookEntityId = hookEntityId;
            this.call = call;
        }

        /**
         * Create a new {@link HookExecution} to return, using the values previously applied to
         * this builder.
         * @return a new created object with all the previously set values
         */
        public HookExecution build() {

            // Both fields may be null. The constructor applies no validation, so any builder state
            // builds successfully.
            return new HookExecution(hookEntityId, call, $unknownFields);
        }

        /**
         * Sets the new value for <i>hookEntityId</i> field into the builder.
         * @param hookEntityId The new value for <i>hookEntityId</i>
         * @return a builder, with the value set, for chaining
         */
        public Builder hookEntityId(@Nullable HookEntityId hookEntityId) {
            // Passing null clears the field. Unlike the oneof setters on
            // HookDispatchTransactionBody, this does not mark anything as set.
            this.hookEntityId = hookEntityId;
            return this;
        }

        /**
         * Sets the new value for <i>hookEntityId</i> field into the builder.
         * @param builder the builder with the values for hookEntityId
         * @return a builder, with the value set, for chaining
         */
        public Builder hookEntityId(HookEntityId.Builder builder) {
            // The nested builder is built at this point. Changes made to it afterwards are not
            // reflected here.
            this.hookEntityId = builder.build();
            return this;
        }

        /**
         * Sets the new value for <i>call</i> field into the builder.
         * @param call The new value for <i>call</i>
         * @return a builder, with the value set, for chaining
         */
        public Builder call(@Nullable HookCall call) {
            this.call = call;
            return this;
        }

        /**
         * Sets the new value for <i>call</i> field into the builder.
         * @param builder the builder with the values for call
         * @return a builder, with the value set, for chaining
         */
        public Builder call(HookCall.Builder builder) {
            // The nested builder is built immediately. Reusing that builder later does not affect
            // this call value.
            this.call = builder.build();
            return this;
        }

        /**
         * Getter for the <i>hookEntityId</i> for this builder, which could be null
         *
         * @return value for the <i>hookEntityId</i>
         */
        public HookEntityId hookEntityId() {
            return hookEntityId;
        }

        /**
         * Getter for the <i>call</i> for this builder, which could be null
         *
         * @return value for the <i>call</i>
         */
        public HookCall call() {
            return call;
        }
    }
}
