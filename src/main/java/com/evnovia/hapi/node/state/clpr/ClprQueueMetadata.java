package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprQueueMetadataJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprQueueMetadataProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprQueueMetadataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Metadata for an ordered message queue channel
 *
 * <p>ClprQueueMetadata contains the current state of an ordered message queue. It tracks
 * message ordering, integrity hashing, and delivery acknowledgments to ensure reliable,
 * tamper-evident message delivery.
 *
 * <p>Running hash chain:<br/>
 * sentRunningHash and receivedRunningHash maintain cryptographic integrity of the message
 * sequence. Each new message updates the hash chain, making tampering with past messages
 * computationally infeasible. Recipients verify hash continuity when receiving messages.
 *
 * <p>Acknowledgment tracking:<br/>
 * receivedMessageId tracks the last message successfully received and processed by the remote
 * node. This enables reliable delivery protocols like sliding window acknowledgments and
 * detects gaps requiring retransmission.
 */
public final class ClprQueueMetadata {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<ClprQueueMetadata> PROTOBUF =
            new ClprQueueMetadataProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<ClprQueueMetadata> JSON =
            new ClprQueueMetadataJsonCodec();

    /** DEFAULT instance of ClprQueueMetadata. */
    public static final ClprQueueMetadata DEFAULT =
            newBuilder().build();

    /**
     * Cached {@link #hashCode()}.
     */
    private int $hashCode = -1;
    /**
     * Cached result of serializing the fields of this message. A value of -1 implies the
     * serialized value has not yet been computed.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields detected while parsing, or null if there were none.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * The next sequence number to be assigned to a newly queued message.
     * <p>This monotonically increasing value ensures unique message ordering within this channel.
     */
    private final long nextMessageId;
    /**
     * Running hash of all messages sent through this channel.
     * <p>Updated with each new message, providing cryptographic verification of message history.
     */
    @NonNull
    private final Bytes sentRunningHash;
    /**
     * The last nextMessageId acknowledged by the remote ledger in a bundle.
     * <p>This value indicates successful processing by the remote ledger.
     */
    private final long receivedMessageId;
    /**
     * Running hash of all messages received through this channel.
     * <p>Used to verify integrity and ordering of received message streams.
     */
    @NonNull
    private final Bytes receivedRunningHash;
    /**
     * Current channel status.
     * <p>Tracks the operational state of this channel.
     */
    private final Object status;
    /**
     * Trust anchor ID of this channel.
     * <p>Identifier matching the trust anchor that was established during channel creation.
     */
    @NonNull
    private final Bytes trustAnchorId;
    /**
     * Version of the most recently adopted endpoint manifest.
     */
    private final long endpointManifestVersion;

    /**
     * Constructor.
     *
     * @param nextMessageId The next sequence number to be assigned to a newly queued message.
     * @param sentRunningHash Running hash of all messages sent through this channel.
     * @param receivedMessageId The last nextMessageId acknowledged by the remote ledger in a bundle.
     * @param receivedRunningHash Running hash of all messages received through this channel.
     * @param status Current channel status.
     * @param trustAnchorId Trust anchor ID of this channel.
     * @param endpointManifestVersion Version of the most recently adopted endpoint manifest.
     */
    public ClprQueueMetadata(
            final long nextMessageId,
            @NonNull final Bytes sentRunningHash,
            final long receivedMessageId,
            @NonNull final Bytes receivedRunningHash,
            final com.evnovia.hapi.node.state.clpr.ClprChannelStatus status,
            @NonNull final Bytes trustAnchorId,
            final long endpointManifestVersion) {
        // This overload records no unknown fields. A null Bytes argument is replaced with
        // Bytes.EMPTY, so the byte fields are never null, and a null argument and an empty one
        // build equal objects. Status is kept as passed, null included.
        this.$unknownFields = null;
        this.nextMessageId = nextMessageId;
        this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
        this.receivedMessageId = receivedMessageId;
        this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
        this.status = status;
        this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
        this.endpointManifestVersion = endpointManifestVersion;
    }

    /**
     * Constructor taking the status as its raw stored value.
     *
     * @param nextMessageId The next sequence number to be assigned to a newly queued message.
     * @param sentRunningHash Running hash of all messages sent through this channel.
     * @param receivedMessageId The last nextMessageId acknowledged by the remote ledger in a bundle.
     * @param receivedRunningHash Running hash of all messages received through this channel.
     * @param status Current channel status.
     * @param trustAnchorId Trust anchor ID of this channel.
     * @param endpointManifestVersion Version of the most recently adopted endpoint manifest.
     */
    public ClprQueueMetadata(
            final long nextMessageId,
            @NonNull final Bytes sentRunningHash,
            final long receivedMessageId,
            @NonNull final Bytes receivedRunningHash,
            final Object status,
            @NonNull final Bytes trustAnchorId,
            final long endpointManifestVersion) {
        // Same as the enum overload, except status arrives as its raw stored value. It is kept as
        // given and converted only by status() and statusProtoOrdinal().
        this.$unknownFields = null;
        this.nextMessageId = nextMessageId;
        this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
        this.receivedMessageId = receivedMessageId;
        this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
        this.status = status;
        this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
        this.endpointManifestVersion = endpointManifestVersion;
    }

    /**
     * Constructor, keeping unknown fields (if any).
     *
     * @param nextMessageId The next sequence number to be assigned to a newly queued message.
     * @param sentRunningHash Running hash of all messages sent through this channel.
     * @param receivedMessageId The last nextMessageId acknowledged by the remote ledger in a bundle.
     * @param receivedRunningHash Running hash of all messages received through this channel.
     * @param status Current channel status.
     * @param trustAnchorId Trust anchor ID of this channel.
     * @param endpointManifestVersion Version of the most recently adopted endpoint manifest.
     * @param $unknownFields Unknown fields detected in the parsed object, or null.
     */
    public ClprQueueMetadata(
            final long nextMessageId,
            @NonNull final Bytes sentRunningHash,
            final long receivedMessageId,
            @NonNull final Bytes receivedRunningHash,
            final com.evnovia.hapi.node.state.clpr.ClprChannelStatus status,
            @NonNull final Bytes trustAnchorId,
            final long endpointManifestVersion,
            @Nullable final List<UnknownField> $unknownFields) {
        // The list is wrapped, not copied, so later changes the caller makes to it show through
        // here. Such changes would disagree with any hash code or size already cached, so a caller
        // must not change the list after passing it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nextMessageId = nextMessageId;
        this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
        this.receivedMessageId = receivedMessageId;
        this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
        this.status = status;
        this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
        this.endpointManifestVersion = endpointManifestVersion;
    }

    /**
     * Constructor taking the status as its raw stored value, keeping unknown fields (if any).
     *
     * @param nextMessageId The next sequence number to be assigned to a newly queued message.
     * @param sentRunningHash Running hash of all messages sent through this channel.
     * @param receivedMessageId The last nextMessageId acknowledged by the remote ledger in a bundle.
     * @param receivedRunningHash Running hash of all messages received through this channel.
     * @param status Current channel status.
     * @param trustAnchorId Trust anchor ID of this channel.
     * @param endpointManifestVersion Version of the most recently adopted endpoint manifest.
     * @param $unknownFields Unknown fields detected in the parsed object, or null.
     */
    public ClprQueueMetadata(
            final long nextMessageId,
            @NonNull final Bytes sentRunningHash,
            final long receivedMessageId,
            @NonNull final Bytes receivedRunningHash,
            final Object status,
            @NonNull final Bytes trustAnchorId,
            final long endpointManifestVersion,
            @Nullable final List<UnknownField> $unknownFields) {
        // The unknown-field list is wrapped, not copied, so the caller must not change it
        // afterwards.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nextMessageId = nextMessageId;
        this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
        this.receivedMessageId = receivedMessageId;
        this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
        this.status = status;
        this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
        this.endpointManifestVersion = endpointManifestVersion;
    }

    /**
     * The next sequence number to be assigned to a newly queued message.
     *
     * @return the value of the nextMessageId field or 0 (zero) if the field is not set.
     */
    public long nextMessageId() {
        return nextMessageId;
    }

    /**
     * Running hash of all messages sent through this channel.
     *
     * @return the value of the sentRunningHash field or Bytes.EMPTY if the field is not set.
     */
    public Bytes sentRunningHash() {
        return sentRunningHash;
    }

    /**
     * The last nextMessageId acknowledged by the remote ledger in a bundle.
     *
     * @return the value of the receivedMessageId field or 0 (zero) if the field is not set.
     */
    public long receivedMessageId() {
        return receivedMessageId;
    }

    /**
     * Running hash of all messages received through this channel.
     *
     * @return the value of the receivedRunningHash field or Bytes.EMPTY if the field is not set.
     */
    public Bytes receivedRunningHash() {
        return receivedRunningHash;
    }

    /**
     * Current channel status.
     *
     * @return the value of the status field.
     */
    public com.evnovia.hapi.node.state.clpr.ClprChannelStatus status() {
        // Status is held as an Object, so every call converts it again.
        return ClprChannelStatus.fromObject(status);
    }

    /**
     * Current channel status as its protobuf ordinal.
     *
     * @return the field ordinal.
     */
    public int statusProtoOrdinal() {
        // Converts the stored status on every call rather than reading a cached ordinal.
        return ClprChannelStatus.toProtoOrdinal(status);
    }
    /**
     * Trust anchor ID of this channel.
     *
     * @return the value of the trustAnchorId field or Bytes.EMPTY if the field is not set.
     */
    public Bytes trustAnchorId() {
        return trustAnchorId;
    }

    /**
     * Version of the most recently adopted endpoint manifest.
     *
     * @return the value of the endpointManifestVersion field or 0 (zero) if the field is not set.
     */
    public long endpointManifestVersion() {
        return endpointManifestVersion;
    }

    /**
     * Returns a list of encountered but unknown fields. Only used when the object is
     * parsed by the protobuf codec.
     *
     * @return a list of {@link UnknownField}s, or an empty list if no unknown fields were
     * detected or they were ignored during parsing.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null list and an empty one look the same here. equals and hashCode treat them alike as
        // well.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes in the encoded protobuf form. For performance reasons, this value
     * is cached.
     *
     * @return The size required for storing this object as protobuf bytes. Calculating this value
     * can be expensive the first time it is requested, but future calls will be cached
     * and return far more quickly than the first time.
     */
    public int protobufSize() {
        // A value of -1 means the size has not been computed yet. A real encoded size is never
        // negative, so it cannot be mistaken for the marker. Every field is final, so once stored
        // the value stays correct. Concurrent first calls may each compute the size, but they
        // store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(ClprQueueMetadataSchema.NEXT_MESSAGE_ID, nextMessageId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprQueueMetadataSchema.SENT_RUNNING_HASH, sentRunningHash, true);
            _size += ProtoWriterTools.sizeOfLong(ClprQueueMetadataSchema.RECEIVED_MESSAGE_ID, receivedMessageId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprQueueMetadataSchema.RECEIVED_RUNNING_HASH, receivedRunningHash, true);
            _size += ProtoWriterTools.sizeOfEnum(ClprQueueMetadataSchema.STATUS, status);
            _size += ProtoWriterTools.sizeOfBytes(ClprQueueMetadataSchema.TRUST_ANCHOR_ID, trustAnchorId, true);
            _size += ProtoWriterTools.sizeOfLong(ClprQueueMetadataSchema.ENDPOINT_MANIFEST_VERSION, endpointManifestVersion, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // tag = field number shifted past the 3 wire type bits
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if an unknown field's byte length
                    // is outside the int range, rather than letting the size wrap.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Compares this object to the provided object to determine if they are equal.
     * <p>
     * Note that hash codes are used as a "quick" indication of equality. If both hash
     * codes have already been computed and are not equal, then we know the results of
     * the equals operation will be <code>false</code>.
     * </p>
     *
     * @param that The other object to compare to
     * @return <code>true</code> if this object and <b>that</b> object are equal.
     */
    @Override
    @SuppressWarnings({"SimplifiableIfStatement", "EqualsWhichDoesntCheckParameterClass", "PatternVariableCanBeUsed"})
    public boolean equals(final Object that) {
        // The classes must match exactly. The class is final, so no subclass instance can reach
        // the field checks.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final ClprQueueMetadata thatObj = (ClprQueueMetadata) that;
        // This shortcut is taken only when both hash codes have already been cached. Equal objects
        // always hash alike, so differing cached codes prove inequality. If either code is still
        // -1, the full field comparison runs.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.nextMessageId != thatObj.nextMessageId) {
            return false;
        }
        if (this.sentRunningHash == null && thatObj.sentRunningHash != null) {
            return false;
        }
        if (this.sentRunningHash != null && !this.sentRunningHash.equals(thatObj.sentRunningHash)) {
            return false;
        }
        if (this.receivedMessageId != thatObj.receivedMessageId) {
            return false;
        }
        if (this.receivedRunningHash == null && thatObj.receivedRunningHash != null) {
            return false;
        }
        if (this.receivedRunningHash != null && !this.receivedRunningHash.equals(thatObj.receivedRunningHash)) {
            return false;
        }
        // Status may be null, because every constructor stores it exactly as passed. A null status
        // equals only another null status.
        if (this.status == null && thatObj.status != null) {
            return false;
        }
        // The raw stored status values are compared with their own equals, not the converted
        // ClprChannelStatus.
        if (this.status != null && !this.status.equals(thatObj.status)) {
            return false;
        }
        if (this.trustAnchorId == null && thatObj.trustAnchorId != null) {
            return false;
        }
        if (this.trustAnchorId != null && !this.trustAnchorId.equals(thatObj.trustAnchorId)) {
            return false;
        }
        if (this.endpointManifestVersion != thatObj.endpointManifestVersion) {
            return false;
        }
        // A null list and an empty list of unknown fields count as equal. Otherwise both lists
        // must match element by element, in order.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            // The size check rejects lists of different length before the full list comparison.
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Generates a hash code for this object. If the hash code has not yet been
     * calculated for this object, then the hash code is computed and cached for
     * future requests.
     *
     * @return An integer hash based on the data in the fields of this object.
     */
    @Override
    @SuppressWarnings({"PointlessArithmeticExpression", "StatementWithEmptyBody", "ConstantConditions"})
    public int hashCode() {
        // A value of -1 means the hash code has not been computed yet. If a computed hash code
        // happens to be -1, it is recomputed on every call, but the result is still the same.
        if ($hashCode == -1) {
            int result = 1;
            // Each field is skipped when it equals the DEFAULT value. An object with every field
            // at its default therefore mixes only the starting value 1. Equal objects skip the
            // same fields, which keeps this consistent with equals. This reads DEFAULT, so it must
            // not run before DEFAULT is assigned during class initialisation.
            if (this.nextMessageId != DEFAULT.nextMessageId) {
                result = 31 * result + Long.hashCode(this.nextMessageId);
            }
            if (this.sentRunningHash != null && !this.sentRunningHash.equals(DEFAULT.sentRunningHash)) {
                result = 31 * result + this.sentRunningHash.hashCode();
            }
            if (this.receivedMessageId != DEFAULT.receivedMessageId) {
                result = 31 * result + Long.hashCode(this.receivedMessageId);
            }
            if (this.receivedRunningHash != null && !this.receivedRunningHash.equals(DEFAULT.receivedRunningHash)) {
                result = 31 * result + this.receivedRunningHash.hashCode();
            }
            if (this.status != null && !this.status.equals(DEFAULT.status)) {
                // The proto ordinal is hashed, not the raw object's own hashCode. To stay
                // consistent with equals, stored values that are equal must map to the same
                // ordinal.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(this.status));
            }
            if (this.trustAnchorId != null && !this.trustAnchorId.equals(DEFAULT.trustAnchorId)) {
                result = 31 * result + this.trustAnchorId.hashCode();
            }
            if (this.endpointManifestVersion != DEFAULT.endpointManifestVersion) {
                result = 31 * result + Long.hashCode(this.endpointManifestVersion);
            }
            // A null list and an empty list add nothing, which matches equals, where both count as
            // no unknown fields.
            if (this.$unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) result = 31 * result + this.$unknownFields.get(i).hashCode();
            }

            // Improve distribution
            long hashCode = result;
            // The int result is widened to long and put through alternating shift-add and
            // shift-xor rounds, so high and low bits mix. Inputs that differ only in a few bits
            // then spread out before the cast keeps the low 32 bits.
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
     * A string representation of this object.
     *
     * <p>
     * This method is for diagnostic purposes only. The string representation may change at any
     * time in an arbitrary manner.
     * </p>
     *
     * @return A string representation of this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when the list is present and not empty. They come after
        // the named fields, separated by commas.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprQueueMetadata["
                + "nextMessageId="
                + this.nextMessageId
                + ", sentRunningHash="
                + this.sentRunningHash
                + ", receivedMessageId="
                + this.receivedMessageId
                + ", receivedRunningHash="
                + this.receivedRunningHash
                + ", status="
                + this.status
                + ", trustAnchorId="
                + this.trustAnchorId
                + ", endpointManifestVersion="
                + this.endpointManifestVersion
                + ($ufstr == null ? "" : (", " + $ufstr)) + "]";
    }

    /**
     * Create a "builder" that contains the same values as this object. This is a mutable object that can be modified
     * to values of your choosing before a new (immutable) object is constructed with the new values.
     * <p>
     * For example:<br/>
     * {@code var myObject = new MyObject(5, 6, "7");} <br/>
     * {@code var newObject = myObject.copyBuilder().someField(newValue).build();}
     * </p>
     *
     * @return a builder object
     */
    public Builder copyBuilder() {

        // The raw status object and the unknown fields are passed on, so the builder starts from
        // exactly the stored values.
        return new Builder(nextMessageId, sentRunningHash, receivedMessageId, receivedRunningHash, status, trustAnchorId, endpointManifestVersion, $unknownFields);
    }

    /**
     * Create a new "builder" object for a ClprQueueMetadata.
     *
     * @return a new instance of a builder for creating an immutable ClprQueueMetadata object
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable builder for an immutable ClprQueueMetadata object.
     */
    public static final class Builder {
        private long nextMessageId = 0L;
        @NonNull
        private Bytes sentRunningHash = Bytes.EMPTY;
        private long receivedMessageId = 0L;
        @NonNull
        private Bytes receivedRunningHash = Bytes.EMPTY;
        /**
         * The default status is whatever ClprChannelStatus maps protobuf ordinal 0 to. This
         * matches how an unset enum field reads on the wire.
         */
        private Object status = ClprChannelStatus.fromProtobufOrdinal(0);
        @NonNull
        private Bytes trustAnchorId = Bytes.EMPTY;
        private long endpointManifestVersion = 0L;
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Create a builder, initialized with the given values.
         *
         * @param nextMessageId The next sequence number to be assigned to a newly queued message.
         * @param sentRunningHash Running hash of all messages sent through this channel.
         * @param receivedMessageId The last nextMessageId acknowledged by the remote ledger in a bundle.
         * @param receivedRunningHash Running hash of all messages received through this channel.
         * @param status Current channel status.
         * @param trustAnchorId Trust anchor ID of this channel.
         * @param endpointManifestVersion Version of the most recently adopted endpoint manifest.
         */
        public Builder(
                final long nextMessageId,
                @NonNull final Bytes sentRunningHash,
                final long receivedMessageId,
                @NonNull final Bytes receivedRunningHash,
                final com.evnovia.hapi.node.state.clpr.ClprChannelStatus status,
                @NonNull final Bytes trustAnchorId,
                final long endpointManifestVersion) {
            this.$unknownFields = null;
            this.nextMessageId = nextMessageId;
            this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
            this.receivedMessageId = receivedMessageId;
            this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
            this.status = status;
            this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
            this.endpointManifestVersion = endpointManifestVersion;
        }

        /**
         * Create a builder, initialized with the given values, taking the status as its raw stored value.
         *
         * @param nextMessageId The next sequence number to be assigned to a newly queued message.
         * @param sentRunningHash Running hash of all messages sent through this channel.
         * @param receivedMessageId The last nextMessageId acknowledged by the remote ledger in a bundle.
         * @param receivedRunningHash Running hash of all messages received through this channel.
         * @param status Current channel status.
         * @param trustAnchorId Trust anchor ID of this channel.
         * @param endpointManifestVersion Version of the most recently adopted endpoint manifest.
         */
        public Builder(
                final long nextMessageId,
                @NonNull final Bytes sentRunningHash,
                final long receivedMessageId,
                @NonNull final Bytes receivedRunningHash,
                final Object status,
                @NonNull final Bytes trustAnchorId,
                final long endpointManifestVersion) {
            this.$unknownFields = null;
            this.nextMessageId = nextMessageId;
            this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
            this.receivedMessageId = receivedMessageId;
            this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
            this.status = status;
            this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
            this.endpointManifestVersion = endpointManifestVersion;
        }

        /**
         * Create a builder, initialized with the given values, including keeping unknown fields (if any).
         *
         * @param nextMessageId The next sequence number to be assigned to a newly queued message.
         * @param sentRunningHash Running hash of all messages sent through this channel.
         * @param receivedMessageId The last nextMessageId acknowledged by the remote ledger in a bundle.
         * @param receivedRunningHash Running hash of all messages received through this channel.
         * @param status Current channel status.
         * @param trustAnchorId Trust anchor ID of this channel.
         * @param endpointManifestVersion Version of the most recently adopted endpoint manifest.
         * @param $unknownFields Unknown fields detected in the parsed object, or null.
         */
        public Builder(
                final long nextMessageId,
                @NonNull final Bytes sentRunningHash,
                final long receivedMessageId,
                @NonNull final Bytes receivedRunningHash,
                final com.evnovia.hapi.node.state.clpr.ClprChannelStatus status,
                @NonNull final Bytes trustAnchorId,
                final long endpointManifestVersion,
                @Nullable final List<UnknownField> $unknownFields) {
            // The unknown-field list is wrapped, not copied, so the caller must not change it
            // after passing it.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.nextMessageId = nextMessageId;
            this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
            this.receivedMessageId = receivedMessageId;
            this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
            this.status = status;
            this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
            this.endpointManifestVersion = endpointManifestVersion;
        }

        /**
         * Create a builder, initialized with the given values, taking the status as its raw stored value and
         * keeping unknown fields (if any).
         *
         * @param nextMessageId The next sequence number to be assigned to a newly queued message.
         * @param sentRunningHash Running hash of all messages sent through this channel.
         * @param receivedMessageId The last nextMessageId acknowledged by the remote ledger in a bundle.
         * @param receivedRunningHash Running hash of all messages received through this channel.
         * @param status Current channel status.
         * @param trustAnchorId Trust anchor ID of this channel.
         * @param endpointManifestVersion Version of the most recently adopted endpoint manifest.
         * @param $unknownFields Unknown fields detected in the parsed object, or null.
         */
        public Builder(
                final long nextMessageId,
                @NonNull final Bytes sentRunningHash,
                final long receivedMessageId,
                @NonNull final Bytes receivedRunningHash,
                final Object status,
                @NonNull final Bytes trustAnchorId,
                final long endpointManifestVersion,
                @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.nextMessageId = nextMessageId;
            this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
            this.receivedMessageId = receivedMessageId;
            this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
            this.status = status;
            this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
            this.endpointManifestVersion = endpointManifestVersion;
        }

        /**
         * Build a new ClprQueueMetadata object that is immutable.
         * @return an immutable ClprQueueMetadata object built from the values in this builder
         */
        public ClprQueueMetadata build() {

            // The builder's unknown fields are passed on, so an object built from copyBuilder()
            // keeps the ones it was parsed with.
            return new ClprQueueMetadata(nextMessageId, sentRunningHash, receivedMessageId, receivedRunningHash, status, trustAnchorId, endpointManifestVersion, $unknownFields);
        }

        /**
         * Set the value of the "nextMessageId" field.
         *
         * @param nextMessageId The next sequence number to be assigned to a newly queued message.
         * @return a builder for further modification
         */
        public Builder nextMessageId(final long nextMessageId) {
            this.nextMessageId = nextMessageId;
            return this;
        }

        /**
         * Set the value of the "sentRunningHash" field.
         *
         * @param sentRunningHash Running hash of all messages sent through this channel.
         * @return a builder for further modification
         */
        public Builder sentRunningHash(@NonNull final Bytes sentRunningHash) {
            // A null argument falls back to Bytes.EMPTY, so build() never receives a null hash.
            this.sentRunningHash = sentRunningHash != null ? sentRunningHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value of the "receivedMessageId" field.
         *
         * @param receivedMessageId The last nextMessageId acknowledged by the remote ledger in a bundle.
         * @return a builder for further modification
         */
        public Builder receivedMessageId(final long receivedMessageId) {
            this.receivedMessageId = receivedMessageId;
            return this;
        }

        /**
         * Set the value of the "receivedRunningHash" field.
         *
         * @param receivedRunningHash Running hash of all messages received through this channel.
         * @return a builder for further modification
         */
        public Builder receivedRunningHash(@NonNull final Bytes receivedRunningHash) {
            this.receivedRunningHash = receivedRunningHash != null ? receivedRunningHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value of the "status" field.
         *
         * @param status Current channel status.
         * @return a builder for further modification
         */
        public Builder status(final com.evnovia.hapi.node.state.clpr.ClprChannelStatus status) {
            // A null status is stored as given here, unlike the Bytes setters, which fall back to
            // Bytes.EMPTY.
            this.status = status;
            return this;
        }

        /**
         * Set the value of the "trustAnchorId" field.
         *
         * @param trustAnchorId Trust anchor ID of this channel.
         * @return a builder for further modification
         */
        public Builder trustAnchorId(@NonNull final Bytes trustAnchorId) {
            this.trustAnchorId = trustAnchorId != null ? trustAnchorId : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value of the "endpointManifestVersion" field.
         *
         * @param endpointManifestVersion Version of the most recently adopted endpoint manifest.
         * @return a builder for further modification
         */
        public Builder endpointManifestVersion(final long endpointManifestVersion) {
            this.endpointManifestVersion = endpointManifestVersion;
            return this;
        }

        /**
         * The next sequence number to be assigned to a newly queued message.
         *
         * @return the value of the nextMessageId field or 0 (zero) if the field is not set.
         */
        public long nextMessageId() {
            return nextMessageId;
        }

        /**
         * Running hash of all messages sent through this channel.
         *
         * @return the value of the sentRunningHash field or Bytes.EMPTY if the field is not set.
         */
        public Bytes sentRunningHash() {
            return sentRunningHash;
        }

        /**
         * The last nextMessageId acknowledged by the remote ledger in a bundle.
         *
         * @return the value of the receivedMessageId field or 0 (zero) if the field is not set.
         */
        public long receivedMessageId() {
            return receivedMessageId;
        }

        /**
         * Running hash of all messages received through this channel.
         *
         * @return the value of the receivedRunningHash field or Bytes.EMPTY if the field is not set.
         */
        public Bytes receivedRunningHash() {
            return receivedRunningHash;
        }

        /**
         * Current channel status.
         *
         * @return the value of the status field.
         */
        public com.evnovia.hapi.node.state.clpr.ClprChannelStatus status() {
            // Converts the raw stored status on every call.
            return ClprChannelStatus.fromObject(status);
        }

        /**
         * Current channel status as its protobuf ordinal.
         *
         * @return the field ordinal.
         */
        public int statusProtoOrdinal() {
            return ClprChannelStatus.toProtoOrdinal(status);
        }
        /**
         * Trust anchor ID of this channel.
         *
         * @return the value of the trustAnchorId field or Bytes.EMPTY if the field is not set.
         */
        public Bytes trustAnchorId() {
            return trustAnchorId;
        }

        /**
         * Version of the most recently adopted endpoint manifest.
         *
         * @return the value of the endpointManifestVersion field or 0 (zero) if the field is not set.
         */
        public long endpointManifestVersion() {
            return endpointManifestVersion;
        }
    }

}
