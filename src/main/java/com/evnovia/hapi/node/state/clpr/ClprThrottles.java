/*
 * Holds seven numeric CLPR throttle limits, fixed at construction, together with any unknown
 * protobuf fields, and exposes protobuf and JSON codecs for them. Instances come from a
 * constructor or from the nested Builder. The Builder starts from zeros through newBuilder or from
 * an existing instance through copyBuilder, and build() hands every value to the full constructor.
 * The encoded size and hash code are computed on first call and cached in mutable fields that use
 * -1 to mean "not yet computed". equals, hashCode and toString cover the same seven limits and the
 * unknown-field list, and equals treats a null list and an empty list alike.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprThrottlesJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprThrottlesProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprThrottlesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Effective CLPR throttle settings.
 */
public final class ClprThrottles {
    /** Protobuf codec for this type. */
    public static final Codec<ClprThrottles> PROTOBUF = new ClprThrottlesProtoCodec();

    /** JSON codec for this type. */
    public static final JsonCodec<ClprThrottles> JSON = new ClprThrottlesJsonCodec();

    /** Instance with all fields at their defaults; used for default comparisons. */
    public static final ClprThrottles DEFAULT = newBuilder().build();

    /**
     Maximum number of {@code ClprMessage} envelopes allowed in a bundle.
     */
    private final int maxMessagesPerBundle;

    /**
     Maximum serialized size of a single CLPR payload.
     */
    private final int maxMessagePayloadBytes;

    /**
     Hard ceiling on declared gas for any single message.
     */
    private final long maxGasPerMessage;

    /**
     Queue depth limit.
     */
    private final int maxQueueDepth;

    /**
     Byte limit for a sync.
     */
    private final long maxSyncBytes;

    /**
     * Limit with no field documentation; like the other limits it is included in protobufSize,
     * hashCode, equals, toString and the Builder round trip.
     */
    private final int maxLocalEndpoints;

    /**
     * Handled the same way as maxLocalEndpoints: set once in a constructor, copied by copyBuilder
     * and compared by equals.
     */
    private final int maxPeerEndpoints;

    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;

    /** Cached protobuf size, -1 until computed. */
    private int $protobufEncodedSize = -1;

    /**
     * Fields that have no matching member here. Null stands for none, and otherwise the list is a
     * read-only view. getUnknownFields, protobufSize, hashCode, equals and toString all treat null
     * as an empty list.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Leaves the unknown-field list null. An instance from this constructor therefore equals, and
     * hashes like, one from the eight-argument constructor given the same limits and an empty
     * list.
     */
    public ClprThrottles(
            final int maxMessagesPerBundle,
            final int maxMessagePayloadBytes,
            final long maxGasPerMessage,
            final int maxQueueDepth,
            final long maxSyncBytes,
            final int maxLocalEndpoints,
            final int maxPeerEndpoints) {
        $unknownFields = null;
        this.maxMessagesPerBundle = maxMessagesPerBundle;
        this.maxMessagePayloadBytes = maxMessagePayloadBytes;
        this.maxGasPerMessage = maxGasPerMessage;
        this.maxQueueDepth = maxQueueDepth;
        this.maxSyncBytes = maxSyncBytes;
        this.maxLocalEndpoints = maxLocalEndpoints;
        this.maxPeerEndpoints = maxPeerEndpoints;
    }

    /**
     * A non-null list is wrapped with Collections.unmodifiableList so it cannot be changed through
     * this instance; a null list stays null.
     */
    public ClprThrottles(
            final int maxMessagesPerBundle,
            final int maxMessagePayloadBytes,
            final long maxGasPerMessage,
            final int maxQueueDepth,
            final long maxSyncBytes,
            final int maxLocalEndpoints,
            final int maxPeerEndpoints,
            final List<UnknownField> $unknownFields) {
        this.$unknownFields =
                $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.maxMessagesPerBundle = maxMessagesPerBundle;
        this.maxMessagePayloadBytes = maxMessagePayloadBytes;
        this.maxGasPerMessage = maxGasPerMessage;
        this.maxQueueDepth = maxQueueDepth;
        this.maxSyncBytes = maxSyncBytes;
        this.maxLocalEndpoints = maxLocalEndpoints;
        this.maxPeerEndpoints = maxPeerEndpoints;
    }

    /**
     Getter for the field {@code maxMessagesPerBundle}.
     Maximum number of {@code ClprMessage} envelopes allowed in a bundle.
     */
    public int maxMessagesPerBundle() {
        return maxMessagesPerBundle;
    }

    /**
     Getter for the field {@code maxMessagePayloadBytes}.
     Maximum serialized size of a single CLPR payload.
     */
    public int maxMessagePayloadBytes() {
        return maxMessagePayloadBytes;
    }

    /**
     Getter for the field {@code maxGasPerMessage}.
     Hard ceiling on declared gas for any single message.
     */
    public long maxGasPerMessage() {
        return maxGasPerMessage;
    }

    /**
     Getter for the field {@code maxQueueDepth}.
     Queue depth limit.
     */
    public int maxQueueDepth() {
        return maxQueueDepth;
    }

    /**
     Getter for the field {@code maxSyncBytes}.
     Byte limit for a sync.
     */
    public long maxSyncBytes() {
        return maxSyncBytes;
    }

    public int maxLocalEndpoints() {
        return maxLocalEndpoints;
    }

    public int maxPeerEndpoints() {
        return maxPeerEndpoints;
    }

    /** Returns the unknown fields, or an empty list if there are none. */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // An instance without unknown fields returns the shared empty list instead of null, so
        // callers can iterate without a null check.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /** Returns the protobuf-encoded size, computed once and cached. */
    public int protobufSize() {
        // -1 marks the size as not yet computed. The sum of the per-field sizes is stored on the
        // first call and returned as is on later calls.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each limit adds the size that ProtoWriterTools reports for its schema field and
            // value, and all seven calls pass the same trailing true flag.
            _size +=
                    ProtoWriterTools.sizeOfInteger(
                            ClprThrottlesSchema.MAX_MESSAGES_PER_BUNDLE, maxMessagesPerBundle, true);
            _size += ProtoWriterTools.sizeOfInteger(
                    ClprThrottlesSchema.MAX_MESSAGE_PAYLOAD_BYTES, maxMessagePayloadBytes, true);
            _size += ProtoWriterTools.sizeOfLong(ClprThrottlesSchema.MAX_GAS_PER_MESSAGE, maxGasPerMessage, true);
            _size += ProtoWriterTools.sizeOfInteger(ClprThrottlesSchema.MAX_QUEUE_DEPTH, maxQueueDepth, true);
            _size += ProtoWriterTools.sizeOfLong(ClprThrottlesSchema.MAX_SYNC_BYTES, maxSyncBytes, true);
            _size += ProtoWriterTools.sizeOfInteger(ClprThrottlesSchema.MAX_LOCAL_ENDPOINTS, maxLocalEndpoints, true);
            _size += ProtoWriterTools.sizeOfInteger(ClprThrottlesSchema.MAX_PEER_ENDPOINTS, maxPeerEndpoints, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag, built the protobuf way as the field number
                    // shifted left three bits ORed with the wire-type ordinal, and then its raw
                    // bytes. For example, field 9 with ordinal 2 gives tag 74, a one-byte varint,
                    // so 6 payload bytes add 7 in all.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3)
                            | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a byte length does not fit in
                    // an int, instead of silently truncating it.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /** Hashes only non-default fields, then mixes the bits; the result is cached. */
    @Override
    @SuppressWarnings("NonFinalFieldReferencedInHashCode")
    public int hashCode() {
        // Only limits that differ from DEFAULT, where every limit is zero, contribute. An instance
        // with all limits at zero and no unknown fields therefore reaches the mixing step with
        // result 1.
        if ($hashCode == -1) {
            int result = 1;
            // Example: maxMessagesPerBundle 10 with every other limit zero and no unknown fields
            // gives result 31 * 1 + 10 = 41 before mixing.
            if (maxMessagesPerBundle != DEFAULT.maxMessagesPerBundle) {
                result = 31 * result + Integer.hashCode(maxMessagesPerBundle);
            }
            if (maxMessagePayloadBytes != DEFAULT.maxMessagePayloadBytes) {
                result = 31 * result + Integer.hashCode(maxMessagePayloadBytes);
            }
            if (maxGasPerMessage != DEFAULT.maxGasPerMessage) {
                // Long.hashCode XORs the upper and lower 32 bits of the long, so both halves of a
                // large limit affect the hash.
                result = 31 * result + Long.hashCode(maxGasPerMessage);
            }
            if (maxQueueDepth != DEFAULT.maxQueueDepth) {
                result = 31 * result + Integer.hashCode(maxQueueDepth);
            }
            if (maxSyncBytes != DEFAULT.maxSyncBytes) {
                result = 31 * result + Long.hashCode(maxSyncBytes);
            }
            if (maxLocalEndpoints != DEFAULT.maxLocalEndpoints) {
                result = 31 * result + Integer.hashCode(maxLocalEndpoints);
            }
            if (maxPeerEndpoints != DEFAULT.maxPeerEndpoints) {
                result = 31 * result + Integer.hashCode(maxPeerEndpoints);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Unknown fields are folded in list order, so the same fields in a different
                    // order generally hash differently.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens to long and applies a fixed series of shift-add and shift-xor steps so that
            // small differences in result spread across the bits. Only the low 32 bits are kept by
            // the cast back to int.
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

    /** Compares all fields; cached hash codes allow an early mismatch. */
    @Override
    public boolean equals(final Object that) {
        // The classes must match exactly, so null and instances of any other type are never equal.
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            final ClprThrottles thatObj = (ClprThrottles) that;
            // The comparison ends early only when both sides have already cached their hash and
            // the hashes differ; otherwise every field is compared.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (maxMessagesPerBundle != thatObj.maxMessagesPerBundle) {
                return false;
            }
            if (maxMessagePayloadBytes != thatObj.maxMessagePayloadBytes) {
                return false;
            }
            if (maxGasPerMessage != thatObj.maxGasPerMessage) {
                return false;
            }
            if (maxQueueDepth != thatObj.maxQueueDepth) {
                return false;
            }
            if (maxSyncBytes != thatObj.maxSyncBytes) {
                return false;
            }
            if (maxLocalEndpoints != thatObj.maxLocalEndpoints) {
                return false;
            }
            if (maxPeerEndpoints != thatObj.maxPeerEndpoints) {
                return false;
            }
            // A null list and an empty list count as the same, in line with hashCode, which adds
            // nothing for either.
            if ($unknownFields == null || $unknownFields.isEmpty()) {
                return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
            } else {
                if (thatObj.$unknownFields == null
                        || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                // Once the sizes match, List.equals compares the entries pairwise in order.
                return $unknownFields.equals(thatObj.$unknownFields);
            }
        }
    }

    /**
     * Renders the seven limits in declaration order and appends the unknown fields,
     * comma-separated, only when there are any. An all-default instance starts with
     * ClprThrottles[maxMessagesPerBundle=0 and ends with maxPeerEndpoints=0].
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
        return "ClprThrottles["
                + "maxMessagesPerBundle="
                + maxMessagesPerBundle
                + ", "
                + "maxMessagePayloadBytes="
                + maxMessagePayloadBytes
                + ", "
                + "maxGasPerMessage="
                + maxGasPerMessage
                + ", "
                + "maxQueueDepth="
                + maxQueueDepth
                + ", "
                + "maxSyncBytes="
                + maxSyncBytes
                + ", "
                + "maxLocalEndpoints="
                + maxLocalEndpoints
                + ", "
                + "maxPeerEndpoints="
                + maxPeerEndpoints
                + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Seeds a Builder with every current limit and the current unknown-field list, so editing a
     * limit and calling build() keeps any unknown fields.
     */
    public Builder copyBuilder() {
        return new Builder(
                maxMessagesPerBundle,
                maxMessagePayloadBytes,
                maxGasPerMessage,
                maxQueueDepth,
                maxSyncBytes,
                maxLocalEndpoints,
                maxPeerEndpoints,
                $unknownFields);
    }

    /**
     * Uses the no-argument Builder, whose limits are all zero and whose unknown-field list is
     * null; DEFAULT is produced this way.
     */
    public static Builder newBuilder() {
        return new ClprThrottles.Builder();
    }

    /**
     * Mutable counterpart of ClprThrottles. Each setter changes one limit and returns the same
     * builder for chaining. build() passes all seven values and the unknown-field list to the full
     * constructor, so one builder can produce several instances. No setter changes the
     * unknown-field list; the constructor used fixes it.
     */
    public static final class Builder {
        /**
         * These zero defaults match DEFAULT, so a limit that is never set counts as default in
         * hashCode.
         */
        private int maxMessagesPerBundle = 0;

        private int maxMessagePayloadBytes = 0;

        private long maxGasPerMessage = 0L;

        private int maxQueueDepth = 0;

        private long maxSyncBytes = 0L;

        private int maxLocalEndpoints = 0;

        private int maxPeerEndpoints = 0;

        /**
         * Final and without a setter, so only the eight-argument constructor, reached through
         * copyBuilder, carries unknown fields into built instances.
         */
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(
                final int maxMessagesPerBundle,
                final int maxMessagePayloadBytes,
                final long maxGasPerMessage,
                final int maxQueueDepth,
                final long maxSyncBytes,
                final int maxLocalEndpoints,
                final int maxPeerEndpoints) {
            $unknownFields = null;
            this.maxMessagesPerBundle = maxMessagesPerBundle;
            this.maxMessagePayloadBytes = maxMessagePayloadBytes;
            this.maxGasPerMessage = maxGasPerMessage;
            this.maxQueueDepth = maxQueueDepth;
            this.maxSyncBytes = maxSyncBytes;
            this.maxLocalEndpoints = maxLocalEndpoints;
            this.maxPeerEndpoints = maxPeerEndpoints;
        }

        public Builder(
                final int maxMessagesPerBundle,
                final int maxMessagePayloadBytes,
                final long maxGasPerMessage,
                final int maxQueueDepth,
                final long maxSyncBytes,
                final int maxLocalEndpoints,
                final int maxPeerEndpoints,
                final List<UnknownField> $unknownFields) {
            // Same read-only wrapping as the outer class; when build() passes this list on, the
            // outer constructor wraps it again.
            this.$unknownFields =
                    $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.maxMessagesPerBundle = maxMessagesPerBundle;
            this.maxMessagePayloadBytes = maxMessagePayloadBytes;
            this.maxGasPerMessage = maxGasPerMessage;
            this.maxQueueDepth = maxQueueDepth;
            this.maxSyncBytes = maxSyncBytes;
            this.maxLocalEndpoints = maxLocalEndpoints;
            this.maxPeerEndpoints = maxPeerEndpoints;
        }

        /**
         * Each call creates a new instance with empty hash and size caches, built from the
         * builder's current values.
         */
        public ClprThrottles build() {
            return new ClprThrottles(
                    maxMessagesPerBundle,
                    maxMessagePayloadBytes,
                    maxGasPerMessage,
                    maxQueueDepth,
                    maxSyncBytes,
                    maxLocalEndpoints,
                    maxPeerEndpoints,
                    $unknownFields);
        }

        /**
         Setter for the field {@code maxMessagesPerBundle}.
         Maximum number of {@code ClprMessage} envelopes allowed in a bundle.
         */
        public Builder maxMessagesPerBundle(final int maxMessagesPerBundle) {
            this.maxMessagesPerBundle = maxMessagesPerBundle;
            return this;
        }

        /**
         Setter for the field {@code maxMessagePayloadBytes}.
         Maximum serialized size of a single CLPR payload.
         */
        public Builder maxMessagePayloadBytes(final int maxMessagePayloadBytes) {
            this.maxMessagePayloadBytes = maxMessagePayloadBytes;
            return this;
        }

        /**
         Setter for the field {@code maxGasPerMessage}.
         Hard ceiling on declared gas for any single message.
         */
        public Builder maxGasPerMessage(final long maxGasPerMessage) {
            this.maxGasPerMessage = maxGasPerMessage;
            return this;
        }

        /**
         Setter for the field {@code maxQueueDepth}.
         Queue depth limit.
         */
        public Builder maxQueueDepth(final int maxQueueDepth) {
            this.maxQueueDepth = maxQueueDepth;
            return this;
        }

        /**
         Setter for the field {@code maxSyncBytes}.
         Byte limit for a sync.
         */
        public Builder maxSyncBytes(final long maxSyncBytes) {
            this.maxSyncBytes = maxSyncBytes;
            return this;
        }

        public Builder maxLocalEndpoints(final int maxLocalEndpoints) {
            this.maxLocalEndpoints = maxLocalEndpoints;
            return this;
        }

        public Builder maxPeerEndpoints(final int maxPeerEndpoints) {
            this.maxPeerEndpoints = maxPeerEndpoints;
            return this;
        }

        /**
         * These read back the builder's current values, for example to check a limit before
         * calling build().
         */
        public int maxMessagesPerBundle() {
            return maxMessagesPerBundle;
        }

        public int maxMessagePayloadBytes() {
            return maxMessagePayloadBytes;
        }

        public long maxGasPerMessage() {
            return maxGasPerMessage;
        }

        public int maxQueueDepth() {
            return maxQueueDepth;
        }

        public long maxSyncBytes() {
            return maxSyncBytes;
        }

        public int maxLocalEndpoints() {
            return maxLocalEndpoints;
        }

        public int maxPeerEndpoints() {
            return maxPeerEndpoints;
        }
    }
}
