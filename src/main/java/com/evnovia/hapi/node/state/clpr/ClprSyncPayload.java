/*
 * Holds an immutable message of two byte-string fields, a channel id and a bundle payload, with
 * protobuf and JSON codecs as static constants and any unrecognized wire fields retained for
 * re-encoding. Records are created directly or through a Builder whose fields start as
 * Bytes.EMPTY, matching DEFAULT, which hashCode uses to ignore unset fields. The encoded size and
 * hash code are worked out on first request and cached, relying on all data fields being final.
 * The Bytes values are stored by reference as passed in, with no null checks on the way from
 * builder to record.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprSyncPayloadJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprSyncPayloadProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprSyncPayloadSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A CLPR sync payload: the channel id and the bundle payload.
 */
public final class ClprSyncPayload {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<ClprSyncPayload> PROTOBUF = new ClprSyncPayloadProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<ClprSyncPayload> JSON = new ClprSyncPayloadJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * ClprSyncPayload objects that are just the default value.
     */
    public static final ClprSyncPayload DEFAULT = newBuilder().build();
    /**
     * Field {@code channel_id}.
     */
    private final Bytes channelId;
    /**
     * Field {@code bundle_payload}.
     */
    private final Bytes bundlePayload;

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
     * @param bundlePayload field {@code bundle_payload}
     */
    public ClprSyncPayload(
        final Bytes channelId,
        final Bytes bundlePayload) {
        // Supplies null unknown fields; every record made by the Builder goes through here.
        this(channelId, bundlePayload, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param channelId field {@code channel_id}
     * @param bundlePayload field {@code bundle_payload}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public ClprSyncPayload(
        final Bytes channelId,
        final Bytes bundlePayload,
        final List<UnknownField> $unknownFields) {
        // The unmodifiable wrapper keeps this record's list from being altered through
        // getUnknownFields; a null argument stays null and is read as no unknown fields by every
        // method below.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Neither Bytes argument is checked; a null here is tolerated by equals, hashCode and
        // toString, which all test for null.
        this.channelId = channelId;
        this.bundlePayload = bundlePayload;
    }

    /**
     * @return field {@code channel_id}
     */
    public Bytes channelId() {
        return channelId;
    }

    /**
     * @return field {@code bundle_payload}
     */
    public Bytes bundlePayload() {
        return bundlePayload;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate the result directly.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The size is cached after the first call; -1 cannot be a real byte count, so it can mark
        // the not-yet-computed state.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Both byte fields are sized through the shared writer helper using their schema
            // entries; the unknown fields below are added on top.
            _size += ProtoWriterTools.sizeOfBytes(ClprSyncPayloadSchema.CHANNEL_ID, channelId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprSyncPayloadSchema.BUNDLE_PAYLOAD, bundlePayload, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Tag size for one unknown field: the field number shifted left three bits OR
                    // the wire-type ordinal, as a varint; field 20 with ordinal 0 gives 160, which
                    // needs two varint bytes since it exceeds 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The stored bytes are added as they are; toIntExact throws if their long
                    // length exceeds the int range.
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
        // A hash that mixes to exactly -1 is not recognised as cached and is recomputed on each
        // call.
        if ($hashCode == -1) {
            int result = 1;
            // Skipping values equal to DEFAULT's Bytes.EMPTY means an empty channel id and a null
            // one contribute nothing alike; each remaining field folds in as 31 * result + its
            // hash in declaration order, so swapping the two values changes the result.
            if (channelId != null && !channelId.equals(DEFAULT.channelId)) {
                result = 31 * result + channelId.hashCode();
            }
            if (bundlePayload != null && !bundlePayload.equals(DEFAULT.bundlePayload)) {
                result = 31 * result + bundlePayload.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Spreads the bits of the 31-based sum through long-width shift and xor rounds before
            // the cast keeps the low 32 bits.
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
        final ClprSyncPayload thatObj = (ClprSyncPayload) that;
        // Differing cached hashes prove inequality; matching or uncached hashes fall through to
        // the field-by-field comparison.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Fields compare with Bytes.equals; a null field equals only a null field, whereas
        // hashCode treats null and empty the same.
        if (channelId == null && (thatObj.channelId != null)) {
            return false;
        } else if (channelId != null && !channelId.equals(thatObj.channelId)) {
            return false;
        }
        if (bundlePayload == null && (thatObj.bundlePayload != null)) {
            return false;
        } else if (bundlePayload != null && !bundlePayload.equals(thatObj.bundlePayload)) {
            return false;
        }
        // Unknown fields decide equality too: two records with the same channel id and payload
        // differ if one carries unknown fields and the other does not, but a null list matches an
        // empty one.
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
        // $ufstr stays null when there are no unknown fields, which drops the trailing separator;
        // each UnknownField writes itself into the shared StringBuilder.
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
        // The Bytes fields appear through their own toString, and a null field prints as the text
        // null.
        return "ClprSyncPayload[" + "channelId=" + channelId + ", " + "bundlePayload=" + bundlePayload
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are not passed to the builder, so copyBuilder().build() yields a record
        // without them.
        return new Builder(channelId, bundlePayload);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // Starts from Bytes.EMPTY for both fields, giving a record equal to DEFAULT if built
        // unchanged.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see ClprSyncPayload#copyBuilder()
     * @see ClprSyncPayload#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: channelId
         */
        private Bytes channelId = Bytes.EMPTY;
        /**
         * Returns the builder data for field: bundlePayload
         */
        private Bytes bundlePayload = Bytes.EMPTY;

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
            final Bytes bundlePayload) {
            // Values are taken as given, including null.
            this.channelId = channelId;
            this.bundlePayload = bundlePayload;
        }

        /**
         * Build a new ClprSyncPayload using the fields set in this builder.
         *
         * @return A new ClprSyncPayload built from the fields set in this builder.
         */
        public ClprSyncPayload build() {
            // Builds via the constructor without unknown fields; repeated calls give separate but
            // equal records.
            return new ClprSyncPayload(channelId, bundlePayload);
        }

        /**
         * Set field {@code channel_id}.
         *
         * @param channelId the value to set for field channelId
         * @return builder to continue using.
         */
        public Builder channelId(final Bytes channelId) {
            // Returns this builder so calls can be chained, e.g.
            // newBuilder().channelId(a).bundlePayload(b).build().
            this.channelId = channelId;
            return this;
        }

        /**
         * Set field {@code bundle_payload}.
         *
         * @param bundlePayload the value to set for field bundlePayload
         * @return builder to continue using.
         */
        public Builder bundlePayload(final Bytes bundlePayload) {
            this.bundlePayload = bundlePayload;
            return this;
        }
    }
}
