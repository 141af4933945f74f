package com.evnovia.hapi.node.hooks;

import com.evnovia.hapi.node.hooks.codec.EvmHookJsonCodec;
import com.evnovia.hapi.node.hooks.codec.EvmHookProtoCodec;
import com.evnovia.hapi.node.hooks.schema.EvmHookSchema;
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
 * A single smart contract (i.e. EVM) hook, with its definition and any storage updates it requires.
 */
public final class EvmHook {
    public static final Codec<EvmHook> PROTOBUF = new EvmHookProtoCodec();

    public static final JsonCodec<EvmHook> JSON = new EvmHookJsonCodec();

    /**
     * Built with no spec and an empty update list. hashCode compares spec against this instance's
     * spec, so an unset spec adds nothing to the hash.
     */
    public static final EvmHook DEFAULT = newBuilder().build();

    /**
     * The definition of this hook.
     */
    @Nullable
    private final EvmHookSpec spec;

    /**
     * Any updates to storage slots or mapping entries that this hook requires.
     */
    @NonNull
    private final List<EvmHookStorageUpdate> storageUpdates;

    /**
     * cached value of hashCode
     */
    private int $hashCode = -1;

    /**
     * cached value of protobufSize in bytes
     */
    private int $protobufEncodedSize = -1;

    /**
     * If parsed from protobuf binary then may contain additional fields we did not recognize.  We store these in case
     * we write this object out to protobuf it will need to be included as per protobuf- 3 spec
     */
    private final List<UnknownField> $unknownFields;

    /**
     * The list is stored as passed, not copied. Size and hash are cached on first use, so the
     * caller must not change the list afterwards. A null list becomes an empty one, so
     * storageUpdates() never returns null.
     */
    public EvmHook(EvmHookSpec spec, List<EvmHookStorageUpdate> storageUpdates) {
        this.$unknownFields = null;
        this.spec = spec;
        this.storageUpdates = storageUpdates == null ? Collections.emptyList() : storageUpdates;
    }

    // Constructor that also keeps the preserved unknown fields
    public EvmHook(EvmHookSpec spec, List<EvmHookStorageUpdate> storageUpdates, List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped read-only but stay backed by the caller's list. Null stays
        // null, and equals and toString treat it the same as empty.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.spec = spec;
        this.storageUpdates = storageUpdates == null ? Collections.emptyList() : storageUpdates;
    }

    /**
     * The definition of this hook.
     */
    public EvmHookSpec spec() {
        return spec;
    }

    /**
     * Any updates to storage slots or mapping entries that this hook requires.
     */
    public List<EvmHookStorageUpdate> storageUpdates() {
        return storageUpdates;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. The raw empty list stands in when no unknown fields were kept.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * <b>This is an internal method intended for use by the PBJ code.</b><br>
     * Gets the number of bytes this object would need if encoded as PROTOBUF.
     *
     * @return size in bytes when encoded as PROTOBUF
     */
    public int protobufSize() {
        // -1 marks a size that is not yet computed. All inputs are final, so a racing second
        // computation stores the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(EvmHookSchema.SPEC, spec, EvmHookSpec.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(
                    EvmHookSchema.STORAGE_UPDATES, storageUpdates, EvmHookStorageUpdate.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes. The tag
                    // assumes the wire type's ordinal equals its protobuf wire type number: field
                    // 3 with ordinal 2 gives 3 << 3 | 2 = 26, a one-byte varint.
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

    @Override
    public int hashCode() {
        // A hash that comes out as exactly -1 looks the same as one not yet computed, so it is
        // recomputed on every call.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.spec is null, so spec is mixed in only when it is set.
            if (spec != null && !spec.equals(EvmHook.DEFAULT.spec)) {
                result = 31 * result + spec.hashCode();
            }
            if (storageUpdates != null) {
                for (var value : storageUpdates) {
                    // A null element still shifts the result, so the position of each element
                    // affects the hash.
                    if (value != null) result = 31 * result + value.hashCode();
                    else result = 31 * result;
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

            // Mixes the 31-based result through shifts on a long so that close inputs spread
            // across all bits before it is cut to an int.
            long longHash = result;
            longHash += longHash << 30;
            longHash ^= longHash >>> 27;
            longHash += longHash << 16;
            longHash ^= longHash >>> 20;
            longHash += longHash << 5;
            longHash ^= longHash >>> 18;
            longHash += longHash << 10;
            longHash ^= longHash >>> 24;
            longHash += longHash << 30;
            $hashCode = (int) longHash;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final EvmHook thatObj = (EvmHook) that;

        // Equal objects always hash the same, so two cached hashes that differ prove the objects
        // unequal without a field comparison. Hashes not yet computed are not computed here.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.spec == null && thatObj.spec != null) {
            return false;
        }
        if (this.spec != null && !this.spec.equals(thatObj.spec)) {
            return false;
        }
        if (this.storageUpdates == null && thatObj.storageUpdates != null) {
            return false;
        }
        if (this.storageUpdates != null && !this.storageUpdates.equals(thatObj.storageUpdates)) {
            return false;
        }
        // A null list and an empty list of unknown fields count as equal.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null
                    || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            } else if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "EvmHook[" + "spec="
                + spec + ", storageUpdates="
                + storageUpdates + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * Return true if field spec is set.
     *
     * @return true if field spec is not null
     */
    public boolean hasSpec() {
        return spec != null;
    }

    /**
     * Get field spec or if null return the given default value.
     *
     * @return field spec or if null return the given default value
     */
    public EvmHookSpec specOrElse(@NonNull final EvmHookSpec defaultValue) {
        return hasSpec() ? spec : defaultValue;
    }

    /**
     * Get field spec or else throw a null pointer exception.
     *
     * @return field spec
     * @throws NullPointerException if field spec is null
     */
    @NonNull
    public EvmHookSpec specOrThrow() {
        return Objects.requireNonNull(spec, "Field spec is null");
    }

    /**
     * If field spec is set, run the given consumer method on the value.
     *
     * @param ifPresent action to run if value is present
     */
    public void ifSpec(@NonNull final Consumer<EvmHookSpec> ifPresent) {
        if (hasSpec()) {
            ifPresent.accept(spec);
        }
    }

    /**
     * Return a builder for building a copy of this immutable object.
     *
     * @return a builder
     */
    public Builder copyBuilder() {
        // The builder keeps the unknown fields, and build() passes them on.
        return new Builder(spec, storageUpdates, $unknownFields);
    }

    /**
     * Return a builder for building a new item.
     *
     * @return a builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The definition of this hook.
         */
        @Nullable
        private EvmHookSpec spec = null;

        /**
         * Any updates to storage slots or mapping entries that this hook requires.
         */
        @NonNull
        private List<EvmHookStorageUpdate> storageUpdates = Collections.emptyList();

        private final List<UnknownField> $unknownFields;

        /**
         * Create a new Builder with empty values.
         */
        public Builder() {
            $unknownFields = null;
        }
        /**
         * Create a Builder with values.
         *
         * @param spec The definition of this hook.
         * @param storageUpdates Any updates to storage slots or mapping entries that this hook requires.
         */
        public Builder(EvmHookSpec spec, List<EvmHookStorageUpdate> storageUpdates) {
            $unknownFields = null;
            this.spec = spec;
            this.storageUpdates = storageUpdates == null ? Collections.emptyList() : storageUpdates;
        }
        /**
         * Create a Builder with values.
         *
         * @param spec The definition of this hook.
         * @param storageUpdates Any updates to storage slots or mapping entries that this hook requires.
         * @param $unknownFields If parsed from protobuf binary then may contain additional fields we did not recognize.
         *                       We store these in case we write this object out to protobuf it will need to be
         *                       included as per protobuf- 3 spec
         */
        public Builder(EvmHookSpec spec, List<EvmHookStorageUpdate> storageUpdates, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.spec = spec;
            this.storageUpdates = storageUpdates == null ? Collections.emptyList() : storageUpdates;
        }

        /**
         * Build a EvmHook object from the field values in this builder.
         *
         * @return a EvmHook built from the field values in this
         *     builder
         */
        public EvmHook build() {
            // Passes on any unknown fields held by the builder, so the result encodes, hashes and
            // compares with them.
            return new EvmHook(spec, storageUpdates, $unknownFields);
        }

        /**
         * The definition of this hook.
         *
         * @param spec The field value to set
         * @return {@code this} builder
         */
        public Builder spec(@Nullable final EvmHookSpec spec) {
            this.spec = spec;
            return this;
        }
        /**
         * Constructs a EvmHookSpec object from a builder that will be stored in the spec field
         *
         * @param builder A builder that will create the object set into this field
         * @return {@code this} builder
         */
        public Builder spec(EvmHookSpec.Builder builder) {
            // Builds the nested spec right away, so later changes to that builder do not reach
            // this one. A null builder throws NullPointerException.
            this.spec = builder.build();
            return this;
        }
        /**
         * Any updates to storage slots or mapping entries that this hook requires.
         *
         * @param storageUpdates The field value to set; null sets an empty list
         * @return {@code this} builder
         */
        public Builder storageUpdates(@NonNull final List<EvmHookStorageUpdate> storageUpdates) {
            this.storageUpdates = storageUpdates != null ? storageUpdates : Collections.emptyList();
            return this;
        }

        public Builder storageUpdates(EvmHookStorageUpdate... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null.
            this.storageUpdates = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * The definition of this hook.
         */
        public EvmHookSpec spec() {
            return spec;
        }

        /**
         * Any updates to storage slots or mapping entries that this hook requires.
         */
        public List<EvmHookStorageUpdate> storageUpdates() {
            return storageUpdates;
        }
    }
}
