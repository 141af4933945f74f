/*
 * Holds an immutable message with a channel id, a bundle payload, an endpoint node id and an
 * endpoint signature, plus any protobuf fields that a parser kept without recognising them. The
 * PROTOBUF and JSON codecs convert it to and from bytes or text. The nested Builder is the mutable
 * way to create one or to copy one with changes. Every entry point replaces a null Bytes value
 * with Bytes.EMPTY, so the byte accessors return non-null values. The hash code and the encoded
 * size are computed on first use and cached, which works because the data fields are final.
 */
package com.evnovia.hapi.node.clpr;

import com.evnovia.hapi.node.clpr.codec.ClprSubmitBundleTransactionBodyJsonCodec;
import com.evnovia.hapi.node.clpr.codec.ClprSubmitBundleTransactionBodyProtoCodec;
import com.evnovia.hapi.node.clpr.schema.ClprSubmitBundleTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

public final class ClprSubmitBundleTransactionBody {
    /**
     * Shared codec instances. Static initialisers run in source order, so both codecs exist before
     * DEFAULT is built.
     */
    public static final Codec<ClprSubmitBundleTransactionBody> PROTOBUF = new ClprSubmitBundleTransactionBodyProtoCodec();
    public static final JsonCodec<ClprSubmitBundleTransactionBody> JSON = new ClprSubmitBundleTransactionBodyJsonCodec();
    /**
     * The all-default message: the three byte fields are Bytes.EMPTY, the node id is 0 and there
     * are no unknown fields. hashCode compares each field against it to decide what contributes to
     * the hash.
     */
    public static final ClprSubmitBundleTransactionBody DEFAULT = newBuilder().build();
    @NonNull
    private final Bytes channelId;
    @NonNull
    private final Bytes bundlePayload;
    private final long endpointNodeId;
    @NonNull
    private final Bytes endpointSignature;
    /**
     * -1 means the hash has not been computed yet. hashCode fills it in and equals reads it as a
     * shortcut.
     */
    private int $hashCode = -1;
    /**
     * -1 means the size has not been computed yet. protobufSize fills it in on its first call.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null when no unknown fields were supplied. getUnknownFields returns an empty list in that
     * case, and equals treats null and empty as the same.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Creates a message with no unknown fields. Each null byte argument becomes Bytes.EMPTY.
     */
    public ClprSubmitBundleTransactionBody(Bytes channelId, Bytes bundlePayload, long endpointNodeId, Bytes endpointSignature) {
        this.$unknownFields = null;
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.bundlePayload = bundlePayload != null ? bundlePayload : Bytes.EMPTY;
        this.endpointNodeId = endpointNodeId;
        this.endpointSignature = endpointSignature != null ? endpointSignature : Bytes.EMPTY;
    }

    public ClprSubmitBundleTransactionBody(Bytes channelId, Bytes bundlePayload, long endpointNodeId, Bytes endpointSignature, List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList is a read-only view, not a copy, so callers cannot change
        // the list through this object.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.bundlePayload = bundlePayload != null ? bundlePayload : Bytes.EMPTY;
        this.endpointNodeId = endpointNodeId;
        this.endpointSignature = endpointSignature != null ? endpointSignature : Bytes.EMPTY;
    }

    public Bytes channelId() {
        return this.channelId;
    }

    public Bytes bundlePayload() {
        return this.bundlePayload;
    }

    public long endpointNodeId() {
        return this.endpointNodeId;
    }

    public Bytes endpointSignature() {
        return this.endpointSignature;
    }

    public @NonNull List<UnknownField> getUnknownFields() {
        // Gives callers an empty list instead of null, so they can iterate without a null check.
        return this.$unknownFields == null ? Collections.EMPTY_LIST : this.$unknownFields;
    }

    /**
     * Sums the encoded size of the four fields. For each unknown field it adds the varint size of
     * its rebuilt tag plus its raw byte length. For example, field 5 with wire-type ordinal 2
     * gives tag 42, which takes one varint byte. Math.toIntExact throws ArithmeticException if a
     * length does not fit in an int. The sum is cached after the first call.
     */
    public int protobufSize() {
        if (this.$protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(ClprSubmitBundleTransactionBodySchema.CHANNEL_ID, this.channelId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprSubmitBundleTransactionBodySchema.BUNDLE_PAYLOAD, this.bundlePayload, true);
            _size += ProtoWriterTools.sizeOfLong(ClprSubmitBundleTransactionBodySchema.ENDPOINT_NODE_ID, this.endpointNodeId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprSubmitBundleTransactionBodySchema.ENDPOINT_SIGNATURE, this.endpointSignature, true);
            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); ++i) {
                    UnknownField uf = this.$unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            this.$protobufEncodedSize = _size;
        }

        return this.$protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if (this.$hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value is skipped, so it contributes nothing to the
            // hash. For an all-default message with no unknown fields, result stays 1 before
            // mixing.
            if (this.channelId != null && !this.channelId.equals(DEFAULT.channelId)) {
                result = 31 * result + this.channelId.hashCode();
            }

            if (this.bundlePayload != null && !this.bundlePayload.equals(DEFAULT.bundlePayload)) {
                result = 31 * result + this.bundlePayload.hashCode();
            }

            if (this.endpointNodeId != DEFAULT.endpointNodeId) {
                result = 31 * result + Long.hashCode(this.endpointNodeId);
            }

            if (this.endpointSignature != null && !this.endpointSignature.equals(DEFAULT.endpointSignature)) {
                result = 31 * result + this.endpointSignature.hashCode();
            }

            // Unknown fields are folded in one by one in list order.
            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); ++i) {
                    result = 31 * result + this.$unknownFields.get(i).hashCode();
                }
            }

            // Widens to long and mixes the bits with shifts and adds before truncating to int.
            // This spreads the effect of every input bit across the result.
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
            this.$hashCode = (int)hashCode;
        }

        return this.$hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that != null && this.getClass() == that.getClass()) {
            ClprSubmitBundleTransactionBody thatObj = (ClprSubmitBundleTransactionBody)that;
            // If both hashes are already cached and they differ, the objects cannot be equal, so
            // the field comparisons are skipped.
            if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
                return false;
            } else if (this.channelId == null && thatObj.channelId != null) {
                return false;
            } else if (this.channelId != null && !this.channelId.equals(thatObj.channelId)) {
                return false;
            } else if (this.bundlePayload == null && thatObj.bundlePayload != null) {
                return false;
            } else if (this.bundlePayload != null && !this.bundlePayload.equals(thatObj.bundlePayload)) {
                return false;
            } else if (this.endpointNodeId != thatObj.endpointNodeId) {
                return false;
            } else if (this.endpointSignature == null && thatObj.endpointSignature != null) {
                return false;
            } else if (this.endpointSignature != null && !this.endpointSignature.equals(thatObj.endpointSignature)) {
                return false;
            } else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields != null && this.$unknownFields.size() == thatObj.$unknownFields.size()) {
                    return this.$unknownFields.equals(thatObj.$unknownFields);
                } else {
                    return false;
                }
            } else {
                // When this side has no unknown fields, the other side's list must be null or
                // empty for the two to be equal.
                return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
            }
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed comma-separated, and appended only when at least one exists.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < this.$unknownFields.size(); ++i) {
                if (i > 0) {
                    sb.append(", ");
                }

                this.$unknownFields.get(i).printToString(sb);
            }

            $ufstr = sb.toString();
        }

        return "ClprSubmitBundleTransactionBody[channelId=" + String.valueOf(this.channelId) + ", bundlePayload=" + String.valueOf(this.bundlePayload) + ", endpointNodeId=" + this.endpointNodeId + ", endpointSignature=" + String.valueOf(this.endpointSignature) + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    public Builder copyBuilder() {
        // Passes the current unknown fields along, so a message built from this builder keeps
        // them.
        return new Builder(this.channelId, this.bundlePayload, this.endpointNodeId, this.endpointSignature, this.$unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The mutable counterpart used to assemble a message. Its unknown-field list is final, so only
     * the five-argument constructor can set it. The setters change only the four known fields.
     */
    public static final class Builder {
        @NonNull
        private Bytes channelId;
        @NonNull
        private Bytes bundlePayload;
        private long endpointNodeId;
        @NonNull
        private Bytes endpointSignature;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.channelId = Bytes.EMPTY;
            this.bundlePayload = Bytes.EMPTY;
            this.endpointNodeId = 0L;
            this.endpointSignature = Bytes.EMPTY;
            this.$unknownFields = null;
        }

        /**
         * Starts from the given values with no unknown fields. Null byte arguments become
         * Bytes.EMPTY.
         */
        public Builder(Bytes channelId, Bytes bundlePayload, long endpointNodeId, Bytes endpointSignature) {
            this.channelId = Bytes.EMPTY;
            this.bundlePayload = Bytes.EMPTY;
            this.endpointNodeId = 0L;
            this.endpointSignature = Bytes.EMPTY;
            this.$unknownFields = null;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.bundlePayload = bundlePayload != null ? bundlePayload : Bytes.EMPTY;
            this.endpointNodeId = endpointNodeId;
            this.endpointSignature = endpointSignature != null ? endpointSignature : Bytes.EMPTY;
        }

        public Builder(Bytes channelId, Bytes bundlePayload, long endpointNodeId, Bytes endpointSignature, List<UnknownField> $unknownFields) {
            this.channelId = Bytes.EMPTY;
            this.bundlePayload = Bytes.EMPTY;
            this.endpointNodeId = 0L;
            this.endpointSignature = Bytes.EMPTY;
            // Stored as a read-only view. build passes it to the message constructor, which wraps
            // it again.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.bundlePayload = bundlePayload != null ? bundlePayload : Bytes.EMPTY;
            this.endpointNodeId = endpointNodeId;
            this.endpointSignature = endpointSignature != null ? endpointSignature : Bytes.EMPTY;
        }

        public ClprSubmitBundleTransactionBody build() {
            // Each call creates a new message from the current builder state, so one builder can
            // produce several messages.
            return new ClprSubmitBundleTransactionBody(this.channelId, this.bundlePayload, this.endpointNodeId, this.endpointSignature, this.$unknownFields);
        }

        public Builder channelId(@NonNull Bytes channelId) {
            // A null argument still becomes Bytes.EMPTY even though the parameter is marked
            // @NonNull.
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            return this;
        }

        public Builder bundlePayload(@NonNull Bytes bundlePayload) {
            this.bundlePayload = bundlePayload != null ? bundlePayload : Bytes.EMPTY;
            return this;
        }

        public Builder endpointNodeId(long endpointNodeId) {
            this.endpointNodeId = endpointNodeId;
            return this;
        }

        public Builder endpointSignature(@NonNull Bytes endpointSignature) {
            this.endpointSignature = endpointSignature != null ? endpointSignature : Bytes.EMPTY;
            return this;
        }

        public Bytes channelId() {
            return this.channelId;
        }

        public Bytes bundlePayload() {
            return this.bundlePayload;
        }

        public long endpointNodeId() {
            return this.endpointNodeId;
        }

        public Bytes endpointSignature() {
            return this.endpointSignature;
        }
    }
}
