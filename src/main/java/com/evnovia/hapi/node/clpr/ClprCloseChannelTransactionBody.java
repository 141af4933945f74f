/*
 * Holds the two byte fields of a request to close a channel, a channel id and an ownership
 * commitment, as an immutable record with protobuf and JSON codecs. Records come either from the
 * Builder, whose fields start as empty bytes, or from a constructor that also keeps unknown fields
 * read during parsing. protobufSize and hashCode each compute once and cache the result in a field
 * that holds -1 until first use, which works because every value field is final. Equality compares
 * both fields and the unknown fields, treating a null and an empty unknown list alike.
 */
package com.evnovia.hapi.node.clpr;

import com.evnovia.hapi.node.clpr.codec.ClprCloseChannelTransactionBodyJsonCodec;
import com.evnovia.hapi.node.clpr.codec.ClprCloseChannelTransactionBodyProtoCodec;
import com.evnovia.hapi.node.clpr.schema.ClprCloseChannelTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A transaction body to close a CLPR channel.
 */
public final class ClprCloseChannelTransactionBody {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<ClprCloseChannelTransactionBody> PROTOBUF = new ClprCloseChannelTransactionBodyProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<ClprCloseChannelTransactionBody> JSON = new ClprCloseChannelTransactionBodyJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * ClprCloseChannelTransactionBody objects that are just the default value.
     */
    public static final ClprCloseChannelTransactionBody DEFAULT = newBuilder().build();
    /**
     * The channel id.
     */
    private final Bytes channelId;
    /**
     * The ownership commitment.
     */
    private final Bytes ownershipCommitment;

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
     * @param channelId the channel id.
     * @param ownershipCommitment the ownership commitment.
     */
    public ClprCloseChannelTransactionBody(
        final Bytes channelId,
        final Bytes ownershipCommitment) {
        // Records built here carry no unknown fields. getUnknownFields still returns an empty
        // list, and equals treats this record like one with an empty list.
        $unknownFields = null;
        this.channelId = channelId;
        this.ownershipCommitment = ownershipCommitment;
    }

    /**
     * Full constructor for this record.
     *
     * @param channelId the channel id.
     * @param ownershipCommitment the ownership commitment.
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public ClprCloseChannelTransactionBody(
        final Bytes channelId,
        final Bytes ownershipCommitment,
        final List<UnknownField> $unknownFields) {
        // Wrapping the list in an unmodifiable view keeps callers from changing it through
        // getUnknownFields; a null list is kept as null rather than wrapped.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.channelId = channelId;
        this.ownershipCommitment = ownershipCommitment;
    }

    /**
     * The channel id.
     */
    public Bytes channelId() {
        return channelId;
    }

    /**
     * The ownership commitment.
     */
    public Bytes ownershipCommitment() {
        return ownershipCommitment;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers never get null here, so they can iterate without a check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 means not yet computed; since the fields are final, the size is worked out once and
        // reused by later calls.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(ClprCloseChannelTransactionBodySchema.CHANNEL_ID, channelId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprCloseChannelTransactionBodySchema.OWNERSHIP_COMMITMENT, ownershipCommitment, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag: the field number shifted left three bits
                    // and joined with the wire type ordinal, written as a varint. For example,
                    // field 9 with ordinal 2 gives 74, which takes one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The payload length is added as held; toIntExact throws ArithmeticException
                    // if it does not fit in an int.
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
        // The hash is computed once and cached. A result that happens to equal -1 cannot be told
        // apart from the not-yet-computed mark, so it is recomputed on each call.
        if ($hashCode == -1) {
            int result = 1;
            // Fields that are null or equal to the default instance's value, empty bytes, add
            // nothing, so such records share the base hash. Equal records still hash alike because
            // equals is stricter.
            if (channelId != null && !channelId.equals(DEFAULT.channelId)) {
                result = 31 * result + channelId.hashCode();
            }
            if (ownershipCommitment != null && !ownershipCommitment.equals(DEFAULT.ownershipCommitment)) {
                result = 31 * result + ownershipCommitment.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens the result to long and mixes it with shift-add and shift-xor steps, so that
            // nearby results spread across the bits before truncation to int.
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
        // Requires the exact same class, so null or any other type is unequal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ClprCloseChannelTransactionBody thatObj = (ClprCloseChannelTransactionBody) that;
        // This shortcut applies only when both hashes are cached: differing hashes prove
        // inequality, while equal or uncached hashes fall through to the field checks.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Null equals only null, so a null channelId and an empty one are unequal even though they
        // hash the same.
        if (channelId == null && (thatObj.channelId != null)) {
            return false;
        } else if (channelId != null && !channelId.equals(thatObj.channelId)) {
            return false;
        }
        if (ownershipCommitment == null && (thatObj.ownershipCommitment != null)) {
            return false;
        } else if (ownershipCommitment != null && !ownershipCommitment.equals(thatObj.ownershipCommitment)) {
            return false;
        }
        // An empty list and a null list count as the same, so a parsed record with no unknown
        // fields equals one built without them.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // The size check gives a quick false before the element-by-element comparison of
            // List.equals.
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
        // Unknown fields are printed only if present, each by its own printToString, separated by
        // commas.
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
        // Null fields print as null through string concatenation.
        return "ClprCloseChannelTransactionBody[" + "channelId=" + channelId + ", " + "ownershipCommitment=" + ownershipCommitment
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder takes only the two value fields, so a record built from it drops any unknown
        // fields this one had.
        return new Builder(channelId, ownershipCommitment);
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
     * @see ClprCloseChannelTransactionBody#copyBuilder()
     * @see ClprCloseChannelTransactionBody#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: channelId
         */
        private Bytes channelId = Bytes.EMPTY;
        /**
         * Returns the builder data for field: ownershipCommitment
         */
        private Bytes ownershipCommitment = Bytes.EMPTY;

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
            final Bytes ownershipCommitment) {
            // Values are stored as given, including null; nothing here replaces null with empty
            // bytes.
            this.channelId = channelId;
            this.ownershipCommitment = ownershipCommitment;
        }

        /**
         * Build a new ClprCloseChannelTransactionBody using the fields set in this builder.
         *
         * @return A new ClprCloseChannelTransactionBody built from the fields set in this builder.
         */
        public ClprCloseChannelTransactionBody build() {
            // Uses the constructor without unknown fields, so every built record has none.
            return new ClprCloseChannelTransactionBody(channelId, ownershipCommitment);
        }

        /**
         * Set the the channel id.
         *
         * @param channelId the value to set for field channelId
         * @return builder to continue using.
         */
        public Builder channelId(final Bytes channelId) {
            // Returns the same builder to allow chained calls; a null is accepted and passed
            // through to the record.
            this.channelId = channelId;
            return this;
        }

        /**
         * Set the the ownership commitment.
         *
         * @param ownershipCommitment the value to set for field ownershipCommitment
         * @return builder to continue using.
         */
        public Builder ownershipCommitment(final Bytes ownershipCommitment) {
            // Chains the same way as channelId, and the last value set before build wins.
            this.ownershipCommitment = ownershipCommitment;
            return this;
        }
    }
}
