/*
 * Holds an immutable pair of a hook id and key bytes, plus any unknown fields kept from parsing so
 * they can be written back out. Instances come from the constructors or from the mutable Builder,
 * while the protobuf and JSON codecs and the schema constants support encoding. Size and hash code
 * are computed lazily on first request and cached in fields that use -1 as the not-yet-computed
 * marker, which stays correct because every other field is final.
 */
package com.evnovia.hapi.node.state.hooks;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.state.hooks.codec.EvmHookSlotKeyJsonCodec;
import com.evnovia.hapi.node.state.hooks.codec.EvmHookSlotKeyProtoCodec;
import com.evnovia.hapi.node.state.hooks.schema.EvmHookSlotKeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The key of a storage slot of an EVM hook: the hook id and the slot key.
 */
public final class EvmHookSlotKey {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<EvmHookSlotKey> PROTOBUF = new EvmHookSlotKeyProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<EvmHookSlotKey> JSON = new EvmHookSlotKeyJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * EvmHookSlotKey objects that are just the default value.
     */
    public static final EvmHookSlotKey DEFAULT = newBuilder().build();
    /**
     * Field {@code hook_id}.
     */
    @Nullable
    private final HookId hookId;
    /**
     * Field {@code key}.
     */
    private final Bytes key;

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
     * @param hookId field {@code hook_id}
     * @param key field {@code key}
     */
    public EvmHookSlotKey(
        final HookId hookId,
        final Bytes key) {
        // Passes null for unknown fields, so getUnknownFields returns an empty list and equals
        // treats the record like one parsed without extras.
        this(hookId, key, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param hookId field {@code hook_id}
     * @param key field {@code key}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public EvmHookSlotKey(
        final HookId hookId,
        final Bytes key,
        final List<UnknownField> $unknownFields) {
        // The list is wrapped in a read-only view, not copied, so callers cannot change it through
        // this record but must not mutate the original afterwards, since the cached size and hash
        // would then be stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.hookId = hookId;
        this.key = key;
    }

    /**
     * @return field {@code hook_id}
     */
    public HookId hookId() {
        return hookId;
    }

    /**
     * @return field {@code key}
     */
    public Bytes key() {
        return key;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null: a record built without unknown fields reports an empty immutable
        // list.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Computed once; the fields are final, so the cached value stays correct, and concurrent
        // first calls just compute the same total.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(EvmHookSlotKeySchema.HOOK_ID, hookId, HookId.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(EvmHookSlotKeySchema.KEY, key, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag, the field number shifted left three bits OR
                    // the wire type ordinal, as a varint, plus its raw bytes; field 5 with ordinal
                    // 2 gives tag 42, one byte, while field 20 gives 162, two bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping if a length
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
            // Fields equal to DEFAULT's value are skipped, so a null hook id, or a key equal to
            // Bytes.EMPTY, leaves the result at its starting 1.
            if (hookId != null && !hookId.equals(DEFAULT.hookId)) {
                result = 31 * result + hookId.hashCode();
            }
            if (key != null && !key.equals(DEFAULT.key)) {
                result = 31 * result + key.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift and xor steps spread the bits of the 31-based result over the whole word
            // before truncating to int; if the outcome happens to be -1 it is never cached and is
            // recomputed on each call, still giving the same value.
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
        final EvmHookSlotKey thatObj = (EvmHookSlotKey) that;
        // A quick reject when both hash codes are already cached and differ, which holds because
        // equal records always hash alike.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Null-safe field comparison: two nulls match, and a null on only one side is unequal.
        if (hookId == null && (thatObj.hookId != null)) {
            return false;
        } else if (hookId != null && !hookId.equals(thatObj.hookId)) {
            return false;
        }
        if (key == null && (thatObj.key != null)) {
            return false;
        } else if (key != null && !key.equals(thatObj.key)) {
            return false;
        }
        // A null and an empty unknown-field list count as equal on either side; the size check is
        // a cheap reject before the element-by-element list comparison.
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
        // Unknown fields are printed only when present, so a record without them prints just
        // hookId and key.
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
        return "EvmHookSlotKey[" + "hookId=" + hookId + ", " + "key=" + key
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The copy carries only hookId and key; unknown fields are dropped, so a record rebuilt
        // from it has none.
        return new Builder(hookId, key);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // A fresh builder starts with a null hook id and an empty key, the same values DEFAULT is
        // built from.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see EvmHookSlotKey#copyBuilder()
     * @see EvmHookSlotKey#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: hookId
         */
        private @Nullable HookId hookId = null;
        /**
         * Returns the builder data for field: key
         */
        private Bytes key = Bytes.EMPTY;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final HookId hookId,
            final Bytes key) {
            // Values are stored as given, including null, with no validation.
            this.hookId = hookId;
            this.key = key;
        }

        /**
         * Build a new EvmHookSlotKey using the fields set in this builder.
         *
         * @return A new EvmHookSlotKey built from the fields set in this builder.
         */
        public EvmHookSlotKey build() {
            // Uses the two-argument constructor, so built records never carry unknown fields, and
            // each call returns a new instance even when the values are unchanged.
            return new EvmHookSlotKey(hookId, key);
        }

        /**
         * Set field {@code hook_id}.
         *
         * @param hookId the value to set for field hookId
         * @return builder to continue using.
         */
        public Builder hookId(@Nullable final HookId hookId) {
            // Mutates this builder and returns it for chaining; records already built are
            // unaffected.
            this.hookId = hookId;
            return this;
        }

        /**
         * Set field {@code key}.
         *
         * @param key the value to set for field key
         * @return builder to continue using.
         */
        public Builder key(final Bytes key) {
            // Accepts any value, including null; equals treats a null key as different from
            // Bytes.EMPTY, although both leave the hash code unchanged.
            this.key = key;
            return this;
        }
    }
}
