/*
 * Holds an immutable request made of the last received message id, a channel status, trust-anchor
 * bytes and a manifest version, plus any unknown protobuf fields kept from parsing so they can be
 * written back out. The status is stored as an Object that is either a ClprChannelStatus or a raw
 * Integer, so an ordinal the enum does not define is kept as is; the accessors convert it through
 * ClprChannelStatus. The Builder collects values starting from the same defaults as DEFAULT, and
 * build() passes them, with its unknown fields, to the five-argument Object constructor.
 * protobufSize and hashCode are computed on first call and cached, and equals uses both cached
 * hashes, when present, to reject unequal objects early.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprBundleRequestJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprBundleRequestProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprBundleRequestSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The fields that define the shape of the request for a {@link ClprMessageBundle}
 */
public final class ClprBundleRequest {

    /**
     * The {@link com.evnovia.pbj.runtime.Codec} for parsing and writing in the protobuf binary
     * format.
     */
    public static final Codec<ClprBundleRequest> PROTOBUF =
            new ClprBundleRequestProtoCodec();

    /**
     * The {@link JsonCodec} for parsing and writing in the JSON
     * format.
     */
    public static final JsonCodec<ClprBundleRequest> JSON =
            new ClprBundleRequestJsonCodec();

    /**
     * The default instance of {@link ClprBundleRequest}.
     */
    public static final com.evnovia.hapi.node.state.clpr.ClprBundleRequest DEFAULT =
            newBuilder().build();

    /** The latest message ID from the remote ledger */
    private final long currentReceivedMessageId;

    /** The current status of the channel, either a {@link ClprChannelStatus} or an {@link Integer} */
    private final Object currentStatus;

    /** The shared trust anchor (board root) being used */
    @NonNull
    private final Bytes currentTrustAnchorId;

    /** The current manifest version being used */
    private final long currentEndpointManifestVersion;

    /**
     * Both caches use -1 to mean "not computed yet"; a hash that actually comes out as -1 is
     * simply recomputed on every call, which still gives the same value because every field is
     * final.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /**
     * Null when there were no unknown fields; getUnknownFields turns that into an empty list, and
     * equals treats null and empty alike.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * A null trust anchor is replaced with Bytes.EMPTY here and in every other constructor, so
     * that field is never null. The status may be null; currentStatus() then reads it as the
     * ordinal-0 value PENDING.
     */
    public ClprBundleRequest(
            final long currentReceivedMessageId,
            final ClprChannelStatus currentStatus,
            final Bytes currentTrustAnchorId,
            final long currentEndpointManifestVersion) {

        $unknownFields = null;

        this.currentReceivedMessageId = currentReceivedMessageId;
        this.currentStatus = currentStatus;
        this.currentTrustAnchorId = (currentTrustAnchorId != null) ? currentTrustAnchorId : Bytes.EMPTY;
        this.currentEndpointManifestVersion = currentEndpointManifestVersion;
    }

    /**
     * Takes the status as an Object so a parsed Integer ordinal the enum does not know, for
     * example 7, can be stored unchanged. No type check is made here: a value of any other type is
     * stored, after which currentStatus() returns UNRECOGNIZED and currentStatusProtoOrdinal()
     * throws IllegalArgumentException.
     */
    public ClprBundleRequest(
            final long currentReceivedMessageId,
            final Object currentStatus,
            final Bytes currentTrustAnchorId,
            final long currentEndpointManifestVersion) {

        $unknownFields = null;

        this.currentReceivedMessageId = currentReceivedMessageId;
        this.currentStatus = currentStatus;
        this.currentTrustAnchorId = (currentTrustAnchorId != null) ? currentTrustAnchorId : Bytes.EMPTY;
        this.currentEndpointManifestVersion = currentEndpointManifestVersion;
    }

    /**
     * Constructor that also takes the unknown fields found while parsing.
     */
    public ClprBundleRequest(
            final long currentReceivedMessageId,
            final ClprChannelStatus currentStatus,
            final Bytes currentTrustAnchorId,
            final long currentEndpointManifestVersion,
            final List<UnknownField> $unknownFields) {

        // The list is wrapped so it cannot be modified through this object or through
        // getUnknownFields.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);

        this.currentReceivedMessageId = currentReceivedMessageId;
        this.currentStatus = currentStatus;
        this.currentTrustAnchorId = (currentTrustAnchorId != null) ? currentTrustAnchorId : Bytes.EMPTY;
        this.currentEndpointManifestVersion = currentEndpointManifestVersion;
    }

    public ClprBundleRequest(
            final long currentReceivedMessageId,
            final Object currentStatus,
            final Bytes currentTrustAnchorId,
            final long currentEndpointManifestVersion,
            final List<UnknownField> $unknownFields) {

        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);

        this.currentReceivedMessageId = currentReceivedMessageId;
        this.currentStatus = currentStatus;
        this.currentTrustAnchorId = (currentTrustAnchorId != null) ? currentTrustAnchorId : Bytes.EMPTY;
        this.currentEndpointManifestVersion = currentEndpointManifestVersion;
    }

    /**
     * The latest message ID from the remote ledger
     */
    public long currentReceivedMessageId() {
        return currentReceivedMessageId;
    }

    /**
     * The current status of the channel
     */
    public ClprChannelStatus currentStatus() {
        // Conversion examples: a stored PAUSED is returned as is, an Integer 2 also gives PAUSED,
        // an Integer 7 gives UNRECOGNIZED, and null gives PENDING.
        return ClprChannelStatus.fromObject(currentStatus);
    }

    /**
     * The protobuf ordinal of the {@link #currentStatus} value, which may be an ordinal
     * not known to {@link ClprChannelStatus}.
     */
    public int currentStatusProtoOrdinal() {
        // Unlike currentStatus(), this keeps an unknown Integer ordinal: a stored 7 returns 7
        // rather than the -1 of UNRECOGNIZED, so that value is not lost.
        return ClprChannelStatus.toProtoOrdinal(currentStatus);
    }

    /**
     * The shared trust anchor (board root) being used
     */
    public Bytes currentTrustAnchorId() {
        return currentTrustAnchorId;
    }

    /**
     * The current manifest version being used
     */
    public long currentEndpointManifestVersion() {
        return currentEndpointManifestVersion;
    }

    /**
     * This method returns a list of all unknown fields detected while parsing the protobuf binary
     * format. This allows us to roundtrip unknown fields, even though we will not be able to parse
     * them or do anything with them in Java.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate without a check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Getter for the protobuf-encoded size.
     * <p>
     * This will return the number of bytes required to write this object to a
     * protobuf binary format. The size is computed on first access and cached.
     */
    public int protobufSize() {
        // The cache is safe to keep because nothing in the object can change after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(ClprBundleRequestSchema.CURRENT_RECEIVED_MESSAGE_ID,currentReceivedMessageId, true);
            _size += ProtoWriterTools.sizeOfEnum(ClprBundleRequestSchema.CURRENT_STATUS,currentStatus);
            _size += ProtoWriterTools.sizeOfBytes(ClprBundleRequestSchema.CURRENT_TRUST_ANCHOR_ID,currentTrustAnchorId, true);
            _size += ProtoWriterTools.sizeOfLong(ClprBundleRequestSchema.CURRENT_ENDPOINT_MANIFEST_VERSION,currentEndpointManifestVersion, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds the varint size of its tag (field number shifted
                    // left by three, OR the wire type ordinal) plus its raw bytes. For example,
                    // field 9 with wire type ordinal 2 gives tag 74, which is one varint byte, and
                    // a 3-byte payload makes 4 bytes in total.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal() );
                    // Math.toIntExact throws ArithmeticException if a payload is longer than an
                    // int can count.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // A field adds to the hash only when it differs from DEFAULT, so DEFAULT itself reaches
        // the mixing step with result 1. A raw Integer 0 status is not equal to the PENDING
        // default, so it does add to the hash, just as equals also treats Integer 0 and PENDING as
        // different.
        if ($hashCode == -1) {
            int result = 1;
            if (currentReceivedMessageId != DEFAULT.currentReceivedMessageId) {
                result = 31 * result + Long.hashCode(currentReceivedMessageId);
            }
            if (currentStatus != null
                    && !currentStatus.equals(DEFAULT.currentStatus)) {
                // The status is hashed through its proto ordinal rather than through the object's
                // own hashCode.
                result = (31 * result) + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(currentStatus));
            }
            // The null check never fires for instances built by the constructors, since they all
            // replace null with Bytes.EMPTY.
            if (currentTrustAnchorId != null && !currentTrustAnchorId.equals(DEFAULT.currentTrustAnchorId)) {
                result = 31 * result + currentTrustAnchorId.hashCode();
            }
            if (currentEndpointManifestVersion != DEFAULT.currentEndpointManifestVersion) {
                result = 31 * result + Long.hashCode(currentEndpointManifestVersion);
            }
            // An empty list adds nothing here, which matches equals treating a null list and an
            // empty list as the same.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the field hash over the whole int
            long hashCode = result;
            // The long is used for the shifts and adds, and only the low 32 bits are kept by the
            // cast at the end.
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
     * Compares all field values and unknown fields. Cached hash codes, when both are already
     * computed, are used to reject unequal objects early.
     */
    @Override
    public boolean equals(final Object that) {
        // Requires the exact same class; a subclass could not be equal, although the class is
        // final anyway.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final ClprBundleRequest thatObj = (ClprBundleRequest) that;
        // The shortcut only applies when both objects have already computed their hashes;
        // otherwise every field is compared.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }

        if (this.currentReceivedMessageId != (thatObj.currentReceivedMessageId)) {
            return false;
        }
        // The status is compared with Object.equals, so the stored enum and Integer forms of the
        // same ordinal are not equal.
        if (currentStatus == null && thatObj.currentStatus != null) {
            return false;
        } else if (currentStatus != null
                && !currentStatus.equals(thatObj.currentStatus)) {
            return false;
        }
        if (currentTrustAnchorId == null && thatObj.currentTrustAnchorId != null) {
            return false;
        } else if (currentTrustAnchorId != null
                && !currentTrustAnchorId.equals(thatObj.currentTrustAnchorId)) {
            return false;
        }

        if (this.currentEndpointManifestVersion != (thatObj.currentEndpointManifestVersion)) {
            return false;
        }

        // A null list and an empty list count as equal on either side, matching how they are
        // hashed.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        } else {
            if (thatObj.$unknownFields == null) return false;
            // The size check only saves time before the full element-by-element list comparison.
            if ($unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        }
        return true;
    }

    /**
     * Create a string representation of this object.
     */
    @Override
    public String toString() {
        // The unknown-fields part is added only when there is at least one unknown field, so a
        // plain object prints just its four values.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // The status is printed through its own toString, so a raw Integer status shows as a bare
        // number rather than an enum name.
        return "ClprBundleRequest[" + "currentReceivedMessageId=" + currentReceivedMessageId + ", "
                + "currentStatus="
                + currentStatus + ", " + "currentTrustAnchorId=" + currentTrustAnchorId + ", "
                + "currentEndpointManifestVersion="
                + currentEndpointManifestVersion
                + (($ufstr == null) ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Create a new Builder initialized with the value held by this object.
     */
    public Builder copyBuilder() {
        // Passes the raw Object status and the already-wrapped unknown-field list, so an unknown
        // Integer ordinal and any parsed unknown fields carry over into the new builder and into
        // what it builds.
        return new Builder(
                currentReceivedMessageId, currentStatus, currentTrustAnchorId, currentEndpointManifestVersion,
                $unknownFields);
    }

    /**
     * Create a new {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for {@link ClprBundleRequest}
     */
    public static final class Builder {
        /**
         * The defaults here (0, PENDING, empty bytes, 0) are the values DEFAULT is built from,
         * which hashCode compares fields against.
         */
        private long currentReceivedMessageId = 0L;

        /**
         * fromProtobufOrdinal(0) resolves to PENDING.
         */
        private Object currentStatus = ClprChannelStatus.fromProtobufOrdinal(0);

        @NonNull
        private Bytes currentTrustAnchorId = Bytes.EMPTY;

        private long currentEndpointManifestVersion = 0L;

        /**
         * This is final and no setter exists, so only the copying constructors can supply unknown
         * fields; newBuilder() always builds with none.
         */
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        /**
         * Same null-to-empty rule for the trust anchor as the record constructors.
         */
        public Builder(
                long currentReceivedMessageId,
                ClprChannelStatus currentStatus,
                Bytes currentTrustAnchorId,
                long currentEndpointManifestVersion) {

            $unknownFields = null;

            this.currentReceivedMessageId = currentReceivedMessageId;
            this.currentStatus = currentStatus;
            this.currentTrustAnchorId = (currentTrustAnchorId != null) ? currentTrustAnchorId : Bytes.EMPTY;
            this.currentEndpointManifestVersion = currentEndpointManifestVersion;
        }

        /**
         * Accepts an Integer ordinal for the status, which copyBuilder relies on to keep unknown
         * values.
         */
        public Builder(
                long currentReceivedMessageId,
                Object currentStatus,
                Bytes currentTrustAnchorId,
                long currentEndpointManifestVersion) {
            $unknownFields = null;

            this.currentReceivedMessageId = currentReceivedMessageId;
            this.currentStatus = currentStatus;
            this.currentTrustAnchorId = (currentTrustAnchorId != null) ? currentTrustAnchorId : Bytes.EMPTY;
            this.currentEndpointManifestVersion = currentEndpointManifestVersion;
        }

        public Builder(
                long currentReceivedMessageId,
                ClprChannelStatus currentStatus,
                Bytes currentTrustAnchorId,
                long currentEndpointManifestVersion,
                List<UnknownField> $unknownFields) {

            // Wrapping again is harmless when the list has already been wrapped by the record's
            // constructor.
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);

            this.currentReceivedMessageId = currentReceivedMessageId;
            this.currentStatus = currentStatus;
            this.currentTrustAnchorId = (currentTrustAnchorId != null) ? currentTrustAnchorId : Bytes.EMPTY;
            this.currentEndpointManifestVersion = currentEndpointManifestVersion;
        }

        public Builder(
                long currentReceivedMessageId,
                Object currentStatus,
                Bytes currentTrustAnchorId,
                long currentEndpointManifestVersion,
                List<UnknownField> $unknownFields) {

            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);

            this.currentReceivedMessageId = currentReceivedMessageId;
            this.currentStatus = currentStatus;
            this.currentTrustAnchorId = (currentTrustAnchorId != null) ? currentTrustAnchorId : Bytes.EMPTY;
            this.currentEndpointManifestVersion = currentEndpointManifestVersion;
        }

        public ClprBundleRequest build() {
            // Because currentStatus is declared as Object here, this call resolves to the
            // Object-typed five-argument constructor, so the status passes through unchanged.
            return new ClprBundleRequest(
                    currentReceivedMessageId, currentStatus, currentTrustAnchorId, currentEndpointManifestVersion,
                    $unknownFields);
        }

        /**
         * The latest message ID from the remote ledger
         */
        public Builder currentReceivedMessageId(final long currentReceivedMessageId) {
            this.currentReceivedMessageId = currentReceivedMessageId;
            return this;
        }

        /**
         * The current status of the channel
         */
        public Builder currentStatus(final ClprChannelStatus currentStatus) {
            // Null is accepted here and will read back as PENDING through currentStatus().
            this.currentStatus = currentStatus;
            return this;
        }

        /**
         * The shared trust anchor (board root) being used
         */
        public Builder currentTrustAnchorId(@NonNull final Bytes currentTrustAnchorId) {
            // A null argument is stored as Bytes.EMPTY, so the trust anchor never becomes null in
            // the builder either.
            this.currentTrustAnchorId = (currentTrustAnchorId != null) ? currentTrustAnchorId : Bytes.EMPTY;
            return this;
        }

        /**
         * The current manifest version being used
         */
        public Builder currentEndpointManifestVersion(final long currentEndpointManifestVersion) {
            this.currentEndpointManifestVersion = currentEndpointManifestVersion;
            return this;
        }

        public long currentReceivedMessageId() {
            return currentReceivedMessageId;
        }

        public ClprChannelStatus currentStatus() {
            // Uses the same conversion as the record: null gives PENDING and an unknown Integer
            // gives UNRECOGNIZED.
            return ClprChannelStatus.fromObject(currentStatus);
        }

        public int currentStatusProtoOrdinal() {
            // Throws IllegalArgumentException if the status was set through the Object constructor
            // to something that is neither an enum value nor an Integer.
            return ClprChannelStatus.toProtoOrdinal(currentStatus);
        }

        public Bytes currentTrustAnchorId() {
            return currentTrustAnchorId;
        }

        public long currentEndpointManifestVersion() {
            return currentEndpointManifestVersion;
        }
    }
}
