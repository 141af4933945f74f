package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprMessageValueJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprMessageValueProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprMessageValueSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR
 * Message.
 */
public final class ClprMessageValue {
    /**
     * A compiled <a target="_blank"
     * href="https://protobuf.dev/programming-guides/proto3/">protocol buffers v3</a> codec for message
     * ClprMessageValue.
     */
    public static final Codec<ClprMessageValue> PROTOBUF = new ClprMessageValueProtoCodec();

    /**
     *  A compiled <a target="_blank"
     *  href="https://protobuf.dev/programming-guides/proto3/">JSON</a> codec for message ClprMessageValue.
     */
    public static final JsonCodec<ClprMessageValue> JSON = new ClprMessageValueJsonCodec();

    /**
     * A default instance of ClprMessageValue with all fields set to their default values.
     *
     * <p>This instance represents the "zero" or "empty" state of the message, where all fields are at their default values:
     * <ul>
     *   <li>payload: not set (null)</li>
     *   <li>runningHashAfterProcessing: empty bytes</li>
     * </ul>
     */
    public static final ClprMessageValue DEFAULT = newBuilder().build();
    /**
     * Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR Message.
     */
    @Nullable
    private final com.evnovia.hapi.node.state.clpr.ClprMessagePayload payload;
    /**
     * A running hash that incrementally tracks all messages processed by this entity. This hash transitively encodes the message metadata and service contract call data for every message received by this entity.
     * <p>
     * This hash allows auditing the complete message history without needing to store every message.
     */
    @NonNull
    private final Bytes runningHashAfterProcessing;
    /**
     * Cached value of the hash-code of this object
     */
    private int $hashCode = -1;
    /**
     * Cached result of the protobuf encoded size of this object
     */
    private int $protobufEncodedSize = -1;
    /**
     * A set of unknown fields, found whilst parsing this message, that were not defined in the schema.
     * The list is included in <code>hashCode</code>, <code>equals</code> and <code>toString</code>, and its
     * size is counted in the protobuf encoded size. The list itself should only contain UnknownField objects.
     * <p>
     * This is 'null' by default.
     */
    private final List<UnknownField> $unknownFields;
    /**
     * Create a ClprMessageValue Record
     *
     * @param payload Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR Message.
     * @param runningHashAfterProcessing A running hash that incrementally tracks all messages processed by this entity. This hash transitively encodes the message metadata and service contract call data for every message received by this entity.
     *
     *     This hash allows auditing the complete message history without needing to store every message.
     */
    public ClprMessageValue(
            final ClprMessagePayload payload, final Bytes runningHashAfterProcessing) {
        // A null payload means the field is absent, and it stays null. A null running hash is
        // stored as Bytes.EMPTY, so that field is never null.
        this.$unknownFields = null;
        this.payload = payload;
        this.runningHashAfterProcessing = runningHashAfterProcessing != null ? runningHashAfterProcessing : Bytes.EMPTY;
    }

    /**
     * Create a ClprMessageValue Record
     *
     * @param payload Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR Message.
     * @param runningHashAfterProcessing A running hash that incrementally tracks all messages processed by this entity. This hash transitively encodes the message metadata and service contract call data for every message received by this entity.
     *
     *     This hash allows auditing the complete message history without needing to store every message.
     * @param $unknownFields A set of unknown fields, found whilst parsing this message
     *      that were not defined in the schema.
     */
    public ClprMessageValue(
            final ClprMessagePayload payload,
            final Bytes runningHashAfterProcessing,
            final List<UnknownField> $unknownFields) {
        // The unknown-field list is a read-only view of the caller's list, not a copy. The caller
        // must not change it afterwards, or the cached size and hash would be stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.payload = payload;
        this.runningHashAfterProcessing = runningHashAfterProcessing != null ? runningHashAfterProcessing : Bytes.EMPTY;
    }

    /**
     * Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR
     * Message.
     *
     * @return value for the payload field
     */
    public com.evnovia.hapi.node.state.clpr.ClprMessagePayload payload() {
        // May return null; use hasPayload or payloadOrThrow when the payload must be present.
        return payload;
    }

    /**
     * A running hash that incrementally tracks all messages processed by this entity. This hash transitively encodes
     * the message metadata and service contract call data for every message received by this entity.
     * <p>
     * This hash allows auditing the complete message history without needing to store every message.
     *
     * @return value for the runningHashAfterProcessing field
     */
    public Bytes runningHashAfterProcessing() {
        return runningHashAfterProcessing;
    }

    /**
     * Get the list of unknown fields that were found whilst parsing
     * this message. This is used during serialization to produce
     * an exact copy of this object.
     *
     * @return the set of unknown fields, found whilst parsing this message
     *      that were not defined in the schema.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. When parsing found no unknown fields, this is an empty immutable
        // list.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the number of bytes required to serialize this item in protobuf format
     *
     * @return size of the item in bytes
     */
    public int protobufSize() {
        // -1 means "not yet computed". Both fields are final, so the first computed size is
        // reused.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ClprMessageValueSchema.PAYLOAD, payload, ClprMessagePayload.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ClprMessageValueSchema.RUNNING_HASH_AFTER_PROCESSING, runningHashAfterProcessing, true);
            // Unknown fields
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint (field number << 3 | wire type
                    // ordinal) plus its stored bytes. For example, field 3 with wire type 2 gives
                    // tag 26, one byte. Math.toIntExact throws ArithmeticException if a length
                    // does not fit in an int.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes the hash code for this object based on its field values
     *
     * @return The hash code value for this instance
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A null payload and an empty running hash match DEFAULT and add nothing. With no
            // unknown fields either, the mix starts from result 1. This reads the static DEFAULT,
            // so no instance may be hashed before DEFAULT is assigned.
            if (payload != null && !payload.equals(DEFAULT.payload)) result = 31 * result + payload.hashCode();
            if (runningHashAfterProcessing != null && !runningHashAfterProcessing.equals(DEFAULT.runningHashAfterProcessing)) result = 31 * result + runningHashAfterProcessing.hashCode();
            // Unknown fields are folded in list order, so reordering them changes the hash.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens to long and runs shift/add and shift/xor rounds to spread the bits before
            // truncating to int. A result of -1 is indistinguishable from "not computed" and is
            // recomputed each call.
            long hashCode = (long) result;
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
     * Compares this instance with another object for equality.
     *
     * @param that The object to compare with this instance
     * @return true if the specified object is equal to this instance; false otherwise
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final ClprMessageValue thatObj = (ClprMessageValue) that;
        // Used only when both hashes are already cached, so equals never forces a hash
        // computation. It depends on equal objects always hashing equal.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        // An absent payload equals only another absent payload.
        if (payload == null && thatObj.payload != null) return false;
        if (payload != null && !payload.equals(thatObj.payload)) return false;
        if (runningHashAfterProcessing == null && thatObj.runningHashAfterProcessing != null) return false;
        if (runningHashAfterProcessing != null && !runningHashAfterProcessing.equals(thatObj.runningHashAfterProcessing)) return false;
        // A null unknown-field list and an empty one count as equal, matching hashCode, where
        // neither adds anything.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        } else { // $unknownFields not null
            // The size check runs before the order-sensitive List.equals.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        }
        return true;
    }

    /**
     * Returns a string representation of this object.
     *
     * @return A string representation of this object, listing its field values
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprMessageValue[" + "payload="
                + payload + ", runningHashAfterProcessing="
                + runningHashAfterProcessing + (($ufstr == null) ? "" : (", " + $ufstr))
                + "]";
    }

    /** convenience method for checking if payload has a value */
    public boolean hasPayload() {
        // Presence means non-null; a payload whose own fields are all defaults still counts as
        // present.
        return payload != null;
    }

    /**
     * Convenience method for getting payload OrElse.
     *
     * @param defaultValue - value to return if payload  is null
     * @return payload if not null otherwise returns defaultValue
     */
    public com.evnovia.hapi.node.state.clpr.ClprMessagePayload payloadOrElse(@NonNull final com.evnovia.hapi.node.state.clpr.ClprMessagePayload defaultValue) {
        // defaultValue is returned only when the payload is null and is never stored.
        return hasPayload() ? payload : defaultValue;
    }

    /**
     * Convenience method for getting a payload OrThrow.
     *
     * @return the payload value or throws a NullPointerException
     * @throws NullPointerException if the field is null
     */
    @NonNull
    public com.evnovia.hapi.node.state.clpr.ClprMessagePayload payloadOrThrow() {
        // Throws NullPointerException with the message "Field payload is null" when the payload is
        // absent.
        return Objects.requireNonNull(payload, "Field payload is null");
    }

    /**
     * Convenience method for getting payload IfPresent.
     *
     * @param ifPresent - a Consumer that takes the current non-null value and does something
     */
    public void ifPayload(@NonNull final Consumer<com.evnovia.hapi.node.state.clpr.ClprMessagePayload> ifPresent) {
        // The consumer is not called at all when the payload is absent.
        if (hasPayload()) {
            ifPresent.accept(payload);
        }
    }

    /**
     * Return a builder instance populated from this instance's data.
     *
     * @return a Builder
     */
    public ClprMessageValue.Builder copyBuilder() {
        // Passes the current unknown-field list, which Builder.build() forwards to the new
        // instance.
        return new Builder(payload, runningHashAfterProcessing, $unknownFields);
    }

    /**
     * Return a new builder instance.
     *
     * @return a Builder
     */
    public static ClprMessageValue.Builder newBuilder() {
        return new Builder();
    }

    /**
     * Utility builder class for ClprMessageValue.
     */
    public static final class Builder {
        @Nullable
        private com.evnovia.hapi.node.state.clpr.ClprMessagePayload payload = null;
        @NonNull
        private Bytes runningHashAfterProcessing = Bytes.EMPTY;
        private final List<UnknownField> $unknownFields;

        /**
         * Create a Builder instance.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Create a Builder instance, populated from an instance.
         *
         * @param payload Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR Message.
         * @param runningHashAfterProcessing A running hash that incrementally tracks all messages processed by this entity. This hash transitively encodes the message metadata and service contract call data for every message received by this entity.
         *
         *     This hash allows auditing the complete message history without needing to store every message.
         */
        public Builder(
                final com.evnovia.hapi.node.state.clpr.ClprMessagePayload payload, final Bytes runningHashAfterProcessing) {
            this.$unknownFields = null;
            this.payload = payload;
            this.runningHashAfterProcessing = runningHashAfterProcessing != null ? runningHashAfterProcessing : Bytes.EMPTY;
        }

        /**
         * Create a Builder instance, populated from an instance.
         *
         * @param payload Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR Message.
         * @param runningHashAfterProcessing A running hash that incrementally tracks all messages processed by this entity. This hash transitively encodes the message metadata and service contract call data for every message received by this entity.
         *
         *     This hash allows auditing the complete message history without needing to store every message.
         * @param $unknownFields A set of unknown fields, found whilst parsing this message
         *      that were not defined in the schema.
         */
        public Builder(
                final com.evnovia.hapi.node.state.clpr.ClprMessagePayload payload,
                final Bytes runningHashAfterProcessing,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.payload = payload;
            this.runningHashAfterProcessing = runningHashAfterProcessing != null ? runningHashAfterProcessing : Bytes.EMPTY;
        }

        /**
         * Create an instance from this builder.
         *
         * @return a new instance of ClprMessageValue.
         */
        public ClprMessageValue build() {
            // Uses the three-argument constructor, so the built instance keeps any unknown fields
            // the builder carries, such as those passed in by copyBuilder.
            return new ClprMessageValue(payload, runningHashAfterProcessing, $unknownFields);
        }

        /**
         * Setter for Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR
         * Message.
         *
         * @param payload Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR Message.
         * @return a builder
         */
        public ClprMessageValue.Builder payload(@Nullable final com.evnovia.hapi.node.state.clpr.ClprMessagePayload payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Setter builder for
         * Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR Message.
         *
         * @param builder a builder
         * @return a builder
         */
        public ClprMessageValue.Builder payload(
                final com.evnovia.hapi.node.state.clpr.ClprMessagePayload.Builder builder) {
            // The nested builder is built at this point; later changes to it do not reach this
            // value. A null builder throws NullPointerException.
            payload = builder.build();
            return this;
        }

        /**
         * Setter for A running hash that incrementally tracks all messages processed by this entity. This hash transitively encodes
         * the message metadata and service contract call data for every message received by this entity.
         * <p>
         * This hash allows auditing the complete message history without needing to store every message.
         *
         * @param runningHashAfterProcessing A running hash that incrementally tracks all messages processed by this entity. This hash transitively encodes the message metadata and service contract call data for every message received by this entity.
         *
         *     This hash allows auditing the complete message history without needing to store every message.
         * @return a builder
         */
        public ClprMessageValue.Builder runningHashAfterProcessing(@NonNull Bytes runningHashAfterProcessing) {
            // Despite the @NonNull annotation, a null argument is stored as Bytes.EMPTY.
            this.runningHashAfterProcessing = runningHashAfterProcessing != null ? runningHashAfterProcessing : Bytes.EMPTY;
            return this;
        }

        /**
         * Unique representation of CLPR message, containing only the non-key fields in a state merkle tree leaf for a CLPR
         * Message.
         *
         * @return the currently set value for the payload field
         */
        public com.evnovia.hapi.node.state.clpr.ClprMessagePayload payload() {
            return payload;
        }

        /**
         * A running hash that incrementally tracks all messages processed by this entity. This hash transitively encodes
         * the message metadata and service contract call data for every message received by this entity.
         * <p>
         * This hash allows auditing the complete message history without needing to store every message.
         *
         * @return the currently set value for the runningHashAfterProcessing field
         */
        public Bytes runningHashAfterProcessing() {
            return runningHashAfterProcessing;
        }
    }
}
