package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprMessageReplyJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprMessageReplyProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprMessageReplySchema;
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
 * Encapsulates the non-key fields for a reply to an earlier message.
 */
public final class ClprMessageReply {
    /**
     * A compiled <a target="_blank"
     * href="https://protobuf.dev/programming-guides/proto3/">protocol buffers v3</a> codec for message
     * ClprMessageReply.
     */
    public static final Codec<ClprMessageReply> PROTOBUF = new ClprMessageReplyProtoCodec();

    /**
     *  A compiled <a target="_blank"
     *  href="https://protobuf.dev/programming-guides/proto3/">JSON</a> codec for message ClprMessageReply.
     */
    public static final JsonCodec<ClprMessageReply> JSON = new ClprMessageReplyJsonCodec();

    /**
     * A default instance of ClprMessageReply with all fields set to their default values.
     *
     * <p>This instance represents the "zero" or "empty" state of the message, where all fields are at their default values:
     * <ul>
     *   <li>messageId: 0</li>
     *   <li>status: SUCCESS (protoOrdinal 0)</li>
     *   <li>messageReplyData: empty bytes</li>
     * </ul>
     */
    public static final ClprMessageReply DEFAULT = newBuilder().build();
    /**
     * Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
     * <p>
     * <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node.
     */
    private final long messageId;
    /**
     * The reply status, indicating whether the message was processed successfully or an error occurred.
     * <p>
     * <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
     * <p>
     * <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
     * the messageReplyData field may optionally contain important error information (e.g., error message, error code).
     */
    private final Object status;
    /**
     * Bytes containing the response from the service contract of destination network for the message. This optional field contains important reply data that can be sent back to the source service contract. For example, the response data from the execution of the message on a destination service contract.
     * <p>
     * <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message.
     */
    @NonNull
    private final Bytes messageReplyData;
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
     * Create a ClprMessageReply Record
     *
     * @param messageId Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
     *
     *     <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
     * @param status The reply status, indicating whether the message was processed successfully or an error occurred.
     *
     *     <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
     *
     *     <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
     *     the messageReplyData field may optionally contain important error information (e.g., error message, error code).
     * @param messageReplyData (StateProof, Receipt, etc.) that can be sent back to the source service contract. For example, the response of data from the execution of the message on a destination service contract.
     *
     *     <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
     */
    public ClprMessageReply(final long messageId, final ClprMessageReplyStatus status, final Bytes messageReplyData) {
        // Typed status constructor for values built in code: it carries no unknown fields. A null
        // reply data argument is stored as Bytes.EMPTY, so the field is never null and a null
        // argument compares equal to an empty one.
        this.$unknownFields = null;
        this.messageId = messageId;
        this.status = status;
        this.messageReplyData = messageReplyData != null ? messageReplyData : Bytes.EMPTY;
    }

    /**
     * Create a ClprMessageReply Record
     *
     * @param messageId Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
     *
     *     <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
     * @param status The reply status, indicating whether the message was processed successfully or an error occurred.
     *
     *     <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
     *
     *     <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
     *     the messageReplyData field may optionally contain important error information (e.g., error message, error code).
     * @param messageReplyData (StateProof, Receipt, etc.) that can be sent back to the source service contract. For example, the response of data from the execution of the message on a destination service contract.
     *
     *     <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
     */
    public ClprMessageReply(final long messageId, final Object status, final Bytes messageReplyData) {
        // Accepts the status as either a ClprMessageReplyStatus or a raw Integer proto ordinal,
        // and stores it without conversion. A number this enum does not list is therefore kept as
        // a number. status() reports it as UNRECOGNIZED, while statusProtoOrdinal() still returns
        // the original value.
        this.$unknownFields = null;
        this.messageId = messageId;
        this.status = status;
        this.messageReplyData = messageReplyData != null ? messageReplyData : Bytes.EMPTY;
    }

    /**
     * Create a ClprMessageReply Record
     *
     * @param messageId Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
     *
     *     <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
     * @param status The reply status, indicating whether the message was processed successfully or an error occurred.
     *
     *     <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
     *
     *     <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
     *     the messageReplyData field may optionally contain important error information (e.g., error message, error code).
     * @param messageReplyData (StateProof, Receipt, etc.) that can be sent back to the source service contract. For example, the response of data from the execution of the message on a destination service contract.
     *
     *     <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
     * @param $unknownFields A set of unknown fields, found whilst parsing this message
     *      that were not defined in the schema.
     */
    public ClprMessageReply(
            final long messageId,
            final ClprMessageReplyStatus status,
            final Bytes messageReplyData,
            final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the caller's list without copying it. The caller must
        // not change that list afterwards, because the cached hash code and encoded size would no
        // longer match its contents.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.messageId = messageId;
        this.status = status;
        this.messageReplyData = messageReplyData != null ? messageReplyData : Bytes.EMPTY;
    }

    /**
     * Create a ClprMessageReply Record
     *
     * @param messageId Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
     *
     *     <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
     * @param status The reply status, indicating whether the message was processed successfully or an error occurred.
     *
     *     <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
     *
     *     <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
     *     the messageReplyData field may optionally contain important error information (e.g., error message, error code).
     * @param messageReplyData (StateProof, Receipt, etc.) that can be sent back to the source service contract. For example, the response of data from the execution of the message on a destination service contract.
     *
     *     <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
     * @param $unknownFields A set of unknown fields, found whilst parsing this message
     *      that were not defined in the schema.
     */
    public ClprMessageReply(
            final long messageId,
            final Object status,
            final Bytes messageReplyData,
            final List<UnknownField> $unknownFields) {
        // Same wrapping rule as the typed overload: the unknown-field list is a read-only view of
        // the caller's list, and null stays null rather than becoming an empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.messageId = messageId;
        this.status = status;
        this.messageReplyData = messageReplyData != null ? messageReplyData : Bytes.EMPTY;
    }

    /**
     * Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
     * <p>
     * <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
     *
     * @return value for the messageId field
     */
    public long messageId() {
        return messageId;
    }

    /**
     * The reply status, indicating whether the message was processed successfully or an error occurred.
     * <p>
     * <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
     * <p>
     * <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
     * the messageReplyData field may optionally contain important error information (e.g., error message, error code).
     *
     * @return value for the status field
     *
     * @see #statusProtoOrdinal to get protoOrdinal of generated enum status() value.
     */
    public ClprMessageReplyStatus status() {
        // Maps through fromObject. A null status reads as SUCCESS, the proto3 default with ordinal
        // 0. A stored Integer always reads as UNRECOGNIZED, even a known one: Integer 1 gives
        // UNRECOGNIZED here, not APPLICATION_ERROR. Use statusProtoOrdinal() to get the raw
        // number.
        return ClprMessageReplyStatus.fromObject(status);
    }

    /**
     * Return the proto ordinal for the status field.
     *
     * @return proto ordinal for the enum field.
     */
    public int statusProtoOrdinal() {
        // Returns a stored Integer unchanged and an enum constant's protoOrdinal. A null status
        // reaches obj.getClass() in toProtoOrdinal and throws NullPointerException instead of
        // returning 0.
        return ClprMessageReplyStatus.toProtoOrdinal(status);
    }

    /**
     * Bytes containing the response from the service contract of destination network for the message. This optional field contains important reply data that can be sent back to the source service contract. For example, the response data from the execution of the message on a destination service contract.
     * <p>
     * <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
     *
     * @return value for the messageReplyData field
     */
    public Bytes messageReplyData() {
        return messageReplyData;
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
        // -1 means "not yet computed". Every field is final, so the first computed size is reused
        // for the life of the object.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(ClprMessageReplySchema.MESSAGE_ID, messageId, true);
            _size += ProtoWriterTools.sizeOfEnum(ClprMessageReplySchema.STATUS, status);
            _size += ProtoWriterTools.sizeOfBytes(ClprMessageReplySchema.MESSAGE_REPLY_DATA, messageReplyData, true);
            // Unknown fields
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint plus its stored bytes. The tag is
                    // field number << 3 | wire type ordinal; for example, field 20 with wire type
                    // 2 gives 162, which takes two varint bytes. Math.toIntExact throws
                    // ArithmeticException if a length does not fit in an int.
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
        // -1 doubles as the "not computed" marker. A mixed result that happens to equal -1 is
        // therefore recomputed on every call, with the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value adds nothing, so an instance whose fields all
            // match DEFAULT and has no unknown fields mixes from result 1. This reads the static
            // DEFAULT, so no instance may be hashed before DEFAULT is assigned.
            if (messageId != DEFAULT.messageId) result = 31 * result + Long.hashCode(messageId);
            // Hashes a non-default status by its proto ordinal, not by the identity of the stored
            // object.
            if (status != null && !status.equals(DEFAULT.status))
                result = 31 * result + (Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(status)));
            if (messageReplyData != null && !messageReplyData.equals(DEFAULT.messageReplyData))
                result = 31 * result + messageReplyData.hashCode();
            // Unknown fields are folded in list order, so the same fields in a different order
            // give a different hash.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens to long and runs shift/add and shift/xor rounds to spread the 31-multiplier
            // result across all bits. Only the low 32 bits are kept.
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
        final ClprMessageReply thatObj = (ClprMessageReply) that;
        // This shortcut applies only when both hashes are already cached, so equals never triggers
        // a hash computation. It depends on equal objects always hashing equal.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (messageId != thatObj.messageId) return false;
        // Status objects are compared with equals, so an Integer ordinal and the enum constant
        // with the same ordinal are not equal here.
        if (status == null && thatObj.status != null) return false;
        if (status != null && !status.equals(thatObj.status)) return false;
        if (messageReplyData == null && thatObj.messageReplyData != null) return false;
        if (messageReplyData != null && !messageReplyData.equals(thatObj.messageReplyData)) return false;
        // A null unknown-field list and an empty one count as equal. This matches hashCode, where
        // neither adds anything.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        } else { // $unknownFields not null
            // The cheap size check runs before the element-wise List.equals, which is order
            // sensitive.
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
        // The unknown-field section, and its leading comma, is printed only when at least one
        // unknown field exists.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprMessageReply[" + "messageId="
                + messageId + ", status="
                + status + ", messageReplyData="
                + messageReplyData + (($ufstr == null) ? "" : (", " + $ufstr))
                + "]";
    }

    /**
     * Return a builder instance populated from this instance's data.
     *
     * @return a Builder
     */
    public ClprMessageReply.Builder copyBuilder() {
        // Passes the stored status object unchanged, so an Integer ordinal stays an Integer in the
        // builder. The already read-only unknown-field list is wrapped again.
        return new Builder(messageId, status, messageReplyData, $unknownFields);
    }

    /**
     * Return a new builder instance.
     *
     * @return a Builder
     */
    public static ClprMessageReply.Builder newBuilder() {
        return new Builder();
    }

    /**
     * Utility builder class for ClprMessageReply.
     */
    public static final class Builder {
        private long messageId = 0L;
        /**
         * Starts at SUCCESS, proto ordinal 0, so newBuilder().build() matches the documented
         * DEFAULT.
         */
        private Object status = ClprMessageReplyStatus.fromProtobufOrdinal(0);
        @NonNull
        private Bytes messageReplyData = Bytes.EMPTY;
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
         * @param messageId Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
         *
         *     <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
         * @param status The reply status, indicating whether the message was processed successfully or an error occurred.
         *
         *     <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
         *
         *     <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
         *     the messageReplyData field may optionally contain important error information (e.g., error message, error code).
         * @param messageReplyData (StateProof, Receipt, etc.) that can be sent back to the source service contract. For example, the response of data from the execution of the message on a destination service contract.
         *
         *     <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
         */
        public Builder(
                final long messageId, final ClprMessageReplyStatus status, final Bytes messageReplyData) {
            this.$unknownFields = null;
            this.messageId = messageId;
            this.status = status;
            this.messageReplyData = messageReplyData != null ? messageReplyData : Bytes.EMPTY;
        }

        /**
         * Create a Builder instance, populated from an instance.
         *
         * @param messageId Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
         *
         *     <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
         * @param status The reply status, indicating whether the message was processed successfully or an error occurred.
         *
         *     <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
         *
         *     <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
         *     the messageReplyData field may optionally contain important error information (e.g., error message, error code).
         * @param messageReplyData (StateProof, Receipt, etc.) that can be sent back to the source service contract. For example, the response of data from the execution of the message on a destination service contract.
         *
         *     <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
         */
        public Builder(final long messageId, final Object status, final Bytes messageReplyData) {
            this.$unknownFields = null;
            this.messageId = messageId;
            this.status = status;
            this.messageReplyData = messageReplyData != null ? messageReplyData : Bytes.EMPTY;
        }

        /**
         * Create a Builder instance, populated from an instance.
         *
         * @param messageId Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
         *
         *     <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
         * @param status The reply status, indicating whether the message was processed successfully or an error occurred.
         *
         *     <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
         *
         *     <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
         *     the messageReplyData field may optionally contain important error information (e.g., error message, error code).
         * @param messageReplyData (StateProof, Receipt, etc.) that can be sent back to the source service contract. For example, the response of data from the execution of the message on a destination service contract.
         *
         *     <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
         * @param $unknownFields A set of unknown fields, found whilst parsing this message
         *      that were not defined in the schema.
         */
        public Builder(
                final long messageId,
                final ClprMessageReplyStatus status,
                final Bytes messageReplyData,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.messageId = messageId;
            this.status = status;
            this.messageReplyData = messageReplyData != null ? messageReplyData : Bytes.EMPTY;
        }

        /**
         * Create a Builder instance, populated from an instance.
         *
         * @param messageId Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
         *
         *     <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
         * @param status The reply status, indicating whether the message was processed successfully or an error occurred.
         *
         *     <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
         *
         *     <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
         *     the messageReplyData field may optionally contain important error information (e.g., error message, error code).
         * @param messageReplyData (StateProof, Receipt, etc.) that can be sent back to the source service contract. For example, the response of data from the execution of the message on a destination service contract.
         *
         *     <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
         * @param $unknownFields A set of unknown fields, found whilst parsing this message
         *      that were not defined in the schema.
         */
        public Builder(
                final long messageId,
                final Object status,
                final Bytes messageReplyData,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.messageId = messageId;
            this.status = status;
            this.messageReplyData = messageReplyData != null ? messageReplyData : Bytes.EMPTY;
        }

        /**
         * Create an instance from this builder.
         *
         * @return a new instance of ClprMessageReply.
         */
        public ClprMessageReply build() {
            // Uses the four-argument constructor, so any unknown fields held by the builder are
            // passed on. An instance that has unknown fields therefore compares equal to its
            // copyBuilder().build() copy.
            return new ClprMessageReply(messageId, status, messageReplyData, $unknownFields);
        }

        /**
         * Setter for Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
         * <p>
         * <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
         *
         * @param messageId Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
         *
         *     <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
         * @return a builder
         */
        public ClprMessageReply.Builder messageId(final long messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * Setter for The reply status, indicating whether the message was processed successfully or an error occurred.
         * <p>
         * <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
         * <p>
         * <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
         * the messageReplyData field may optionally contain important error information (e.g., error message, error code).
         *
         * @param status The reply status, indicating whether the message was processed successfully or an error occurred.
         *
         *     <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
         *
         *     <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
         *     the messageReplyData field may optionally contain important error information (e.g., error message, error code).
         * @return a builder
         */
        public ClprMessageReply.Builder status(final ClprMessageReplyStatus status) {
            // Null is accepted and stored. It later reads as SUCCESS through status(), but
            // statusProtoOrdinal() throws.
            this.status = status;
            return this;
        }

        /**
         * Setter for Bytes containing the response from the service contract of destination network for the message. This optional field contains important reply data that can be sent back to the source service contract. For example, the response data from the execution of the message on a destination service contract.
         * <p>
         * <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
         *
         * @param messageReplyData (StateProof, Receipt, etc.) that can be sent back to the source service contract. For example, the response of data from the execution of the message on a destination service contract.
         *
         *     <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
         * @return a builder
         */
        public ClprMessageReply.Builder messageReplyData(@NonNull Bytes messageReplyData) {
            // Despite the @NonNull annotation, a null argument is stored as Bytes.EMPTY.
            this.messageReplyData = messageReplyData != null ? messageReplyData : Bytes.EMPTY;
            return this;
        }

        /**
         * Client provided unique identifier corresponding to the message id that the endpoint wishes to reply to.
         * <p>
         * <b>Note:</b> the reply will be routed to and the service contract will be called on the message’s source consensus node
         *
         * @return the currently set value for the messageId field
         */
        public long messageId() {
            return messageId;
        }

        /**
         * The reply status, indicating whether the message was processed successfully or an error occurred.
         * <p>
         * <b>Note:</b> on a SUCCESS reply, the messageReplyData field should contain important reply data from the application/service.
         * <p>
         * <b>Note:</b> on non-SUCCESS replies (e.g., APPLICATION_ERROR, CONNECTOR_NOT_FOUND, CONNECTOR_UNDERFUNDED),
         * the messageReplyData field may optionally contain important error information (e.g., error message, error code).
         *
         * @return the currently set value for the status field
         *
         * @see #statusProtoOrdinal to get protoOrdinal of generated enum status() value.
         */
        public ClprMessageReplyStatus status() {
            // Same mapping as the record accessor: null reads as SUCCESS, and an Integer reads as
            // UNRECOGNIZED.
            return ClprMessageReplyStatus.fromObject(status);
        }

        /**
         * Return the proto ordinal for the status field.
         *
         * @return currently set proto ordinal for the enum field.
         */
        public int statusProtoOrdinal() {
            // Same as the record method: returns a stored Integer unchanged and throws on a null
            // status.
            return ClprMessageReplyStatus.toProtoOrdinal(status);
        }

        /**
         * Bytes containing the response from the service contract of destination network for the message. This optional field contains important reply data that can be sent back to the source service contract. For example, the response data from the execution of the message on a destination service contract.
         * <p>
         * <b>Note:</b> on non-SUCCESS replies, this field may optionally contain important error information that can be sent back to the source service contract. For example, the status code or error message
         *
         * @return the currently set value for the messageReplyData field
         */
        public Bytes messageReplyData() {
            return messageReplyData;
        }
    }
}
