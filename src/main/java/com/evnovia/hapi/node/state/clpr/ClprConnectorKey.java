/*
 * Pairs two Bytes identifiers, a channel id and a connector id, into an immutable key, keeping any
 * protobuf fields the parser did not recognise. Static protobuf and JSON codecs are provided,
 * along with a shared default whose ids are both Bytes.EMPTY. protobufSize adds both ids and every
 * unknown field once and caches the total. hashCode likewise mixes the non-default ids with the
 * unknown fields and caches the result. equals checks the ids in order, then the unknown-field
 * list. Builders start from two empty ids and copy only the ids, never the unknown fields.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprConnectorKeyJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprConnectorKeyProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprConnectorKeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The key of a CLPR connector: the channel id and the connector id.
 */
public final class ClprConnectorKey {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<ClprConnectorKey> PROTOBUF = new ClprConnectorKeyProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<ClprConnectorKey> JSON = new ClprConnectorKeyJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * ClprConnectorKey objects that are just the default value.
     */
    public static final ClprConnectorKey DEFAULT = newBuilder().build();
    /**
     * Field {@code channel_id}.
     */
    private final Bytes channelId;
    /**
     * Field {@code connector_id}.
     */
    private final Bytes connectorId;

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
     * @param connectorId field {@code connector_id}
     */
    public ClprConnectorKey(
        final Bytes channelId,
        final Bytes connectorId) {
        // Delegates with no unknown fields, which the readers below treat as an empty list.
        this(channelId, connectorId, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param channelId field {@code channel_id}
     * @param connectorId field {@code connector_id}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public ClprConnectorKey(
        final Bytes channelId,
        final Bytes connectorId,
        final List<UnknownField> $unknownFields) {
        // The list is kept as a read-only view of the caller's list rather than a copy; null is
        // left as null.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Neither id is null-checked; null values are stored, compared and printed as they are.
        this.channelId = channelId;
        this.connectorId = connectorId;
    }

    /**
     * @return field {@code channel_id}
     */
    public Bytes channelId() {
        // Returns the stored Bytes reference itself.
        return channelId;
    }

    /**
     * @return field {@code connector_id}
     */
    public Bytes connectorId() {
        return connectorId;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Falls back to a shared empty list so callers never receive null.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The sizes are summed once; later calls read the cached total.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each id is sized separately by ProtoWriterTools against its own schema field,
            // channel first and connector second.
            _size += ProtoWriterTools.sizeOfBytes(ClprConnectorKeySchema.CHANNEL_ID, channelId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprConnectorKeySchema.CONNECTOR_ID, connectorId, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds a tag varint built from the field number shifted
                    // left three bits, OR'd with the wire type's ordinal. For example, field 16
                    // with ordinal 0 gives 128, which needs two varint bytes because it exceeds
                    // 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping when a stored
                    // length exceeds int range.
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
        // A hash that comes out as -1 matches the empty-cache marker and is recomputed on each
        // call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // An id equal to the default's Bytes.EMPTY, or null, adds nothing. Because skipped
            // fields leave no trace, channelId X with an empty connectorId and an empty channelId
            // with connectorId X both give 31 + X.hashCode() before mixing. equals still tells
            // such keys apart.
            if (channelId != null && !channelId.equals(DEFAULT.channelId)) {
                result = 31 * result + channelId.hashCode();
            }
            // Same rule as for channelId: only a non-null, non-empty connector id shifts the
            // running result.
            if (connectorId != null && !connectorId.equals(DEFAULT.connectorId)) {
                result = 31 * result + connectorId.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Unknown fields are folded in list order, consistent with the ordered list
                    // comparison in equals.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The sum is widened to long and mixed by alternating shift-add and shift-xor rounds,
            // then cast back to keep the low 32 bits.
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
        final ClprConnectorKey thatObj = (ClprConnectorKey) that;
        // A mismatch between two already-memoised hashes proves inequality without comparing the
        // ids; if either cache is unset, the full comparison runs.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // null matches only null; otherwise Bytes.equals decides. A channel mismatch returns
        // before connectorId is read.
        if (channelId == null && (thatObj.channelId != null)) {
            return false;
        } else if (channelId != null && !channelId.equals(thatObj.channelId)) {
            return false;
        }
        // The connector id follows the same null-safe rule as the channel id.
        if (connectorId == null && (thatObj.connectorId != null)) {
            return false;
        } else if (connectorId != null && !connectorId.equals(thatObj.connectorId)) {
            return false;
        }
        // A null and an empty unknown-field list are treated alike, so a built key equals a parsed
        // key that had no extra fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            // After the size check, List.equals compares the unknown fields element by element in
            // order.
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
        // Output reads "ClprConnectorKey[channelId=..., connectorId=...]", with the unknown fields
        // appended after a further comma only when there are any.
        return "ClprConnectorKey[" + "channelId=" + channelId + ", " + "connectorId=" + connectorId
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Both ids are carried across, but the unknown fields are not, so a rebuilt key loses
        // them.
        return new Builder(channelId, connectorId);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // The new builder starts with both ids set to Bytes.EMPTY, matching DEFAULT.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see ClprConnectorKey#copyBuilder()
     * @see ClprConnectorKey#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: channelId
         */
        private Bytes channelId = Bytes.EMPTY;
        /**
         * Returns the builder data for field: connectorId
         */
        private Bytes connectorId = Bytes.EMPTY;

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
            final Bytes connectorId) {
            // Both values are stored as given, including null.
            this.channelId = channelId;
            this.connectorId = connectorId;
        }

        /**
         * Build a new ClprConnectorKey using the fields set in this builder.
         *
         * @return A new ClprConnectorKey built from the fields set in this builder.
         */
        public ClprConnectorKey build() {
            // Builds through the two-argument constructor, so the result never has unknown fields.
            return new ClprConnectorKey(channelId, connectorId);
        }

        /**
         * Set field {@code channel_id}.
         *
         * @param channelId the value to set for field channelId
         * @return builder to continue using.
         */
        public Builder channelId(final Bytes channelId) {
            // Returns this builder so the connector id can be set in the same chain.
            this.channelId = channelId;
            return this;
        }

        /**
         * Set field {@code connector_id}.
         *
         * @param connectorId the value to set for field connectorId
         * @return builder to continue using.
         */
        public Builder connectorId(final Bytes connectorId) {
            // Accepts null as well; returns the builder for chaining into build.
            this.connectorId = connectorId;
            return this;
        }
    }
}
