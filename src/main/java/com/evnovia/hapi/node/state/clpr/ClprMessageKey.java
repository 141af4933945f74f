/*
 * Keys one message in a CLPR channel by the channel id bytes and a numeric message id, as an
 * immutable record that also keeps unknown protobuf fields from parsing. The PROTOBUF and JSON
 * codecs read and write it, and protobufSize gives the encoded length used when this key is nested
 * or written. The Builder starts from an empty channel id and message id 0, and records it builds
 * carry no unknown fields. hashCode and protobufSize are cached after first use, so the wrapped
 * Bytes and the unknown-field list must not change once the record exists.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprMessageKeyJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprMessageKeyProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprMessageKeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The key of a message in a CLPR channel: the channel id and the message id.
 */
public final class ClprMessageKey {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<ClprMessageKey> PROTOBUF = new ClprMessageKeyProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<ClprMessageKey> JSON = new ClprMessageKeyJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * ClprMessageKey objects that are just the default value.
     */
    public static final ClprMessageKey DEFAULT = newBuilder().build();
    /**
     * Field {@code channel_id}.
     */
    private final Bytes channelId;
    /**
     * Field {@code message_id}.
     */
    private final long messageId;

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
     * @param channelId field {@code channel_id}
     * @param messageId field {@code message_id}
     */
    public ClprMessageKey(
        final Bytes channelId,
        final long messageId) {
        // Null unknown fields mean none; getUnknownFields then hands back an empty list.
        this(channelId, messageId, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param channelId field {@code channel_id}
     * @param messageId field {@code message_id}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public ClprMessageKey(
        final Bytes channelId,
        final long messageId,
        final List<UnknownField> $unknownFields) {
        // A read-only view over the caller's list, not a copy; the caller must not change that
        // list later or the cached size and hash go stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.channelId = channelId;
        this.messageId = messageId;
    }

    /**
     * @return field {@code channel_id}
     */
    public Bytes channelId() {
        return channelId;
    }

    /**
     * @return field {@code message_id}
     */
    public long messageId() {
        return messageId;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers can always iterate the result without a null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The total is computed once, stored, and returned on later calls; -1 stays the "unknown"
        // marker.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Both known fields add their tag plus value size through the library helpers, in
            // schema order: channel id first, then message id.
            _size += ProtoWriterTools.sizeOfBytes(ClprMessageKeySchema.CHANNEL_ID, channelId, true);
            _size += ProtoWriterTools.sizeOfLong(ClprMessageKeySchema.MESSAGE_ID, messageId, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field's tag packs the field number above a three-bit wire type
                    // (field 3 with ordinal 0 gives 24), then its raw byte length is added; a
                    // length beyond int range makes toIntExact throw.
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
        // Cached on first call; a computed -1 is not kept, so that case is recomputed every time.
        if ($hashCode == -1) {
            int result = 1;
            // Fields that match DEFAULT are skipped, so a key with an empty channel id and message
            // id 0 hashes from a starting value of 1; messageId 7 alone would give 31 * 1 + 7 =
            // 38.
            if (channelId != null && !channelId.equals(DEFAULT.channelId)) {
                result = 31 * result + channelId.hashCode();
            }
            if (messageId != DEFAULT.messageId) {
                result = 31 * result + Long.hashCode(messageId);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift-add and shift-xor rounds on a long spread the few input bits before the
            // cast keeps the low 32 bits.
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
        final ClprMessageKey thatObj = (ClprMessageKey) that;
        // Two cached, differing hashes prove inequality at once; when either hash is uncached the
        // fields are compared in full.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // A null channel id only equals a null one; otherwise Bytes equality decides.
        if (channelId == null && (thatObj.channelId != null)) {
            return false;
        } else if (channelId != null && !channelId.equals(thatObj.channelId)) {
            return false;
        }
        if (messageId != thatObj.messageId) {
            return false;
        }
        // An empty and a null unknown-field list compare as equal, while any non-empty list must
        // match element by element in order.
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
        // Unknown fields are printed only when present, joined by ", " after the two named fields.
        return "ClprMessageKey[" + "channelId=" + channelId + ", " + "messageId=" + messageId
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are not passed to the Builder, so a rebuilt key loses them.
        return new Builder(channelId, messageId);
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
     * @see ClprMessageKey#copyBuilder()
     * @see ClprMessageKey#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: channelId
         */
        private Bytes channelId = Bytes.EMPTY;
        /**
         * Returns the builder data for field: messageId
         */
        private long messageId = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final Bytes channelId,
            final long messageId) {
            this.channelId = channelId;
            this.messageId = messageId;
        }

        /**
         * Build a new ClprMessageKey using the fields set in this builder.
         *
         * @return A new ClprMessageKey built from the fields set in this builder.
         */
        public ClprMessageKey build() {
            return new ClprMessageKey(channelId, messageId);
        }

        /**
         * Set field {@code channel_id}.
         *
         * @param channelId the value to set for field channelId
         * @return builder to continue using.
         */
        public Builder channelId(final Bytes channelId) {
            // The given Bytes is stored as is; null is not rejected here.
            this.channelId = channelId;
            return this;
        }

        /**
         * Set field {@code message_id}.
         *
         * @param messageId the value to set for field messageId
         * @return builder to continue using.
         */
        public Builder messageId(final long messageId) {
            this.messageId = messageId;
            return this;
        }
    }
}
