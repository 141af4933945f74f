package com.evnovia.hapi.node.state.clpr;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;

/**
 * Metadata for an application-layer CLPR message carried between ledgers.
 */
public final class ClprMessage {
    /**
     * The PROTOBUF and JSON codecs are created once per class and shared by every instance.
     */
    public static final Codec<ClprMessage> PROTOBUF = new com.evnovia.hapi.node.state.clpr.codec.ClprMessageProtoCodec();
    public static final JsonCodec<ClprMessage> JSON = new com.evnovia.hapi.node.state.clpr.codec.ClprMessageJsonCodec();
    /**
     * DEFAULT holds Bytes.EMPTY in every field and has no unknown fields. hashCode leaves out any
     * field equal to its value here.
     */
    public static final ClprMessage DEFAULT = newBuilder().build();
    /**
     * Identifier of the connector that produced the message.
     */
    @NonNull
    private final Bytes connectorId;
    /**
     * Application that should receive the message.
     */
    @NonNull
    private final Bytes targetApplication;
    /**
     * Endpoint of the sender.
     */
    @NonNull
    private final Bytes sender;
    /**
     * Opaque application payload encoded by the sending application.
     */
    @NonNull
    private final Bytes messageData;
    /**
     * Both caches use -1 to mean "not yet computed". They derive only from final fields, so
     * threads that race here only repeat the work and store the same value. A real hash of -1 is
     * recomputed on every call. A size can never be -1.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    private final java.util.List<UnknownField> $unknownFields;

    /**
     * Creates a new instance of ClprMessage.
     * <p>
     * When used in the context of a Builder, parameters can be assumed
     * to be deeply immutable.
     *
     * @param connectorId
     * Identifier of the connector that produced the message.
     * @param targetApplication
     * Application that should receive the message.
     * @param sender
     * Endpoint of the sender.
     * @param messageData
     * Opaque application payload encoded by the sending application.
     */
    public ClprMessage(
            final Bytes connectorId,
            final Bytes targetApplication,
            final Bytes sender,
            final Bytes messageData) {
        // Null arguments become Bytes.EMPTY, so the four Bytes fields are never null after
        // construction. An instance made here carries no unknown fields.
        this.$unknownFields = null;
        this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
        this.targetApplication = targetApplication != null ? targetApplication : Bytes.EMPTY;
        this.sender = sender != null ? sender : Bytes.EMPTY;
        this.messageData = messageData != null ? messageData : Bytes.EMPTY;
    }

    /**
     * Creates a new instance of ClprMessage.
     * <p>
     * When used in the context of a Builder, parameters can be assumed
     * to be deeply immutable.
     *
     * @param connectorId
     * Identifier of the connector that produced the message.
     * @param targetApplication
     * Application that should receive the message.
     * @param sender
     * Endpoint of the sender.
     * @param messageData
     * Opaque application payload encoded by the sending application.
     */
    public ClprMessage(
            final Bytes connectorId,
            final Bytes targetApplication,
            final Bytes sender,
            final Bytes messageData,
            final java.util.List<UnknownField> $unknownFields) {
        // The list is wrapped, not copied. The caller must not change it afterwards, or this
        // object's contents could disagree with its cached hash and size.
        this.$unknownFields = $unknownFields == null ? null : java.util.Collections.unmodifiableList($unknownFields);
        this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
        this.targetApplication = targetApplication != null ? targetApplication : Bytes.EMPTY;
        this.sender = sender != null ? sender : Bytes.EMPTY;
        this.messageData = messageData != null ? messageData : Bytes.EMPTY;
    }

    /**
     * Gets the field 'connectorId'.
     * <p>
     * Identifier of the connector that produced the message.
     *
     * @return the value of the field.
     */
    public Bytes connectorId() {
        return connectorId;
    }

    /**
     * Gets the field 'targetApplication'.
     * <p>
     * Application that should receive the message.
     *
     * @return the value of the field.
     */
    public Bytes targetApplication() {
        return targetApplication;
    }

    /**
     * Gets the field 'sender'.
     * Endpoint of the sender.
     *
     * @return the value of the field.
     */
    public Bytes sender() {
        return sender;
    }

    /**
     * Gets the field 'messageData'.
     * Opaque application payload encoded by the sending application.
     *
     * @return the value of the field.
     */
    public Bytes messageData() {
        return messageData;
    }

    /**
     * Gets the {@link UnknownField} with the specific field number.
     * <p>
     * This method will not return status or replacement fields
     * (fields starting with '$'), as they are not encoded by
     * {@link #PROTOBUF}.
     *
     * @return a non-null, possibly empty collection of {@link UnknownField} objects
     */
    @NonNull
    public java.util.List<UnknownField> getUnknownFields() {
        // Null and an empty list both read as an empty list here, and equals treats them as the
        // same.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes and returns the Protobuf size
     *
     * @return
     * The probable Protobuf size in bytes
     */
    public int protobufSize() {
        // Computed on first call and cached. The sum covers the four Bytes fields plus each
        // unknown field's tag and raw bytes.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(com.evnovia.hapi.node.state.clpr.schema.ClprMessageSchema.CONNECTOR_ID, connectorId, true);
            _size += ProtoWriterTools.sizeOfBytes(com.evnovia.hapi.node.state.clpr.schema.ClprMessageSchema.TARGET_APPLICATION, targetApplication, true);
            _size += ProtoWriterTools.sizeOfBytes(com.evnovia.hapi.node.state.clpr.schema.ClprMessageSchema.SENDER, sender, true);
            _size += ProtoWriterTools.sizeOfBytes(com.evnovia.hapi.node.state.clpr.schema.ClprMessageSchema.MESSAGE_DATA, messageData, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire type
                    // ordinal. For example, field 5 with ordinal 2 gives 42, which fits in a
                    // one-byte varint.
                    _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // If an unknown field's length exceeds the int range, Math.toIntExact throws
                    // ArithmeticException rather than wrapping.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize =_size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override the {@code hashCode()}, using the record-style
     * implementation
     *
     * @return
     * A proper {@code hashCode()} implementation
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            // Fields equal to DEFAULT add nothing. With every field empty and no unknown fields,
            // result stays 1 before mixing. Unknown fields are folded in list order, so the same
            // fields in another order hash differently.
            int result = 1;
            if (connectorId != null && !connectorId.equals(DEFAULT.connectorId)) {
                result = 31 * result + connectorId.hashCode();
            }
            if (targetApplication != null && !targetApplication.equals(DEFAULT.targetApplication)) {
                result = 31 * result + targetApplication.hashCode();
            }
            if (sender != null && !sender.equals(DEFAULT.sender)) {
                result = 31 * result + sender.hashCode();
            }
            if (messageData != null && !messageData.equals(DEFAULT.messageData)) {
                result = 31 * result + messageData.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Alternating shift-add and shift-xor rounds on a long spread small input differences
            // across the word. The cast then keeps the low 32 bits.
            long hashCode = result;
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
     * Override the {@code equals()} method, using the record-style
     * implementation
     *
     * @param that
     * The other object against which we are comparing this one
     * @return
     * {@code true} if the objects are equal; {@code false} otherwise
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ClprMessage thatObj = (ClprMessage) that;
        // Equal objects always have equal hashes, so two cached hashes that differ prove
        // inequality without comparing fields. If either hash is still -1, the shortcut is
        // skipped.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (connectorId == null && thatObj.connectorId!= null) {
            return false;
        }
        if (connectorId!= null && !connectorId.equals(thatObj.connectorId)) {
            return false;
        }
        if (targetApplication == null && thatObj.targetApplication!= null) {
            return false;
        }
        if (targetApplication!= null && !targetApplication.equals(thatObj.targetApplication)) {
            return false;
        }
        if (sender == null && thatObj.sender!= null) {
            return false;
        }
        if (sender!= null && !sender.equals(thatObj.sender)) {
            return false;
        }
        if (messageData == null && thatObj.messageData!= null) {
            return false;
        }
        if (messageData!= null && !messageData.equals(thatObj.messageData)) {
            return false;
        }
        // Null and empty unknown-field lists compare as equal. Non-empty lists must match element
        // by element, in order.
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
     * A human readable version of this object. Useful for debugging and
     * tracing. Do <b>NOT</b> rely on the format of this string, it may
     * change.
     *
     * @return
     * a non-null string of the fields of this object
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when at least one is present.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprMessage[" +
        	"connectorId=" + connectorId + ", " +
        	"targetApplication=" + targetApplication + ", " +
        	"sender=" + sender + ", " +
        	"messageData=" + messageData +
        	($ufstr == null ? "" : ", " + $ufstr) +
        	"]";
    }

    /**
     * Creates and returns a new builder
     * for this immutable object.
     *
     * @return
     * A {@link Builder} object that can be used to create a new
     * instance of this type
     */
    public Builder copyBuilder() {
        // The builder is given this instance's unknown-field list along with the four field
        // values.
        return new Builder(connectorId, targetApplication, sender, messageData, $unknownFields);
    }

    /**
     * Creates and returns a new builder
     * to create an instance of this
     * object.
     *
     * @return
     * A {@link Builder} object that can be used to create a new
     * instance of this type
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Holds plain mutable fields with no synchronization. It starts with every field set to
     * Bytes.EMPTY and no unknown fields.
     */
    public static final class Builder {
        @NonNull
        private Bytes connectorId = Bytes.EMPTY;
        @NonNull
        private Bytes targetApplication = Bytes.EMPTY;
        @NonNull
        private Bytes sender = Bytes.EMPTY;
        @NonNull
        private Bytes messageData = Bytes.EMPTY;
        private final java.util.List<UnknownField> $unknownFields;

        /**
         * Creates a Builder class.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Creates a Builder class.
         *
         * @param connectorId
         * Identifier of the connector that produced the message.
         * @param targetApplication
         * Application that should receive the message.
         * @param sender
         * Endpoint of the sender.
         * @param messageData
         * Opaque application payload encoded by the sending application.
         */
        public Builder(
                final Bytes connectorId,
                final Bytes targetApplication,
                final Bytes sender,
                final Bytes messageData) {
            this.$unknownFields = null;
            // Null arguments are replaced with Bytes.EMPTY, as in the ClprMessage constructors.
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            this.targetApplication = targetApplication != null ? targetApplication : Bytes.EMPTY;
            this.sender = sender != null ? sender : Bytes.EMPTY;
            this.messageData = messageData != null ? messageData : Bytes.EMPTY;
        }

        /**
         * Creates a Builder class.
         *
         * @param connectorId
         * Identifier of the connector that produced the message.
         * @param targetApplication
         * Application that should receive the message.
         * @param sender
         * Endpoint of the sender.
         * @param messageData
         * Opaque application payload encoded by the sending application.
         */
        public Builder(
                final Bytes connectorId,
                final Bytes targetApplication,
                final Bytes sender,
                final Bytes messageData,
                final java.util.List<UnknownField> $unknownFields) {
            // The list is wrapped, not copied, so later changes to the caller's list show through.
            this.$unknownFields = $unknownFields == null ? null : java.util.Collections.unmodifiableList($unknownFields);
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            this.targetApplication = targetApplication != null ? targetApplication : Bytes.EMPTY;
            this.sender = sender != null ? sender : Bytes.EMPTY;
            this.messageData = messageData != null ? messageData : Bytes.EMPTY;
        }

        /**
         * Builds a new instance of {@link ClprMessage}
         * using the fields set on this builder.
         *
         * @return
         * A new instance of {@link ClprMessage}
         */
        public ClprMessage build() {
            return new ClprMessage(connectorId, targetApplication, sender, messageData, $unknownFields);
        }

        /**
         * A 'builder' method to update the value of the field
         * 'connectorId'.
         *
         * @return
         * A reference to this {@link Builder}
         */
        public Builder connectorId(@NonNull final Bytes connectorId) {
            // Despite the NonNull annotation, null is accepted and stored as Bytes.EMPTY. The
            // setters below behave the same way.
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            return this;
        }

        /**
         * A 'builder' method to update the value of the field
         * 'targetApplication'.
         *
         * @return
         * A reference to this {@link Builder}
         */
        public Builder targetApplication(@NonNull final Bytes targetApplication) {
            this.targetApplication = targetApplication != null ? targetApplication : Bytes.EMPTY;
            return this;
        }

        /**
         * A 'builder' method to update the value of the field
         * 'sender'.
         *
         * @return
         * A reference to this {@link Builder}
         */
        public Builder sender(@NonNull final Bytes sender) {
            this.sender = sender != null ? sender : Bytes.EMPTY;
            return this;
        }

        /**
         * A 'builder' method to update the value of the field
         * 'messageData'.
         *
         * @return
         * A reference to this {@link Builder}
         */
        public Builder messageData(@NonNull final Bytes messageData) {
            this.messageData = messageData != null ? messageData : Bytes.EMPTY;
            return this;
        }

        /**
         * Gets the field 'connectorId'.
         * <p>
         * Identifier of the connector that produced the message.
         *
         * @return the value of the field.
         */
        public Bytes connectorId() {
            return connectorId;
        }

        /**
         * Gets the field 'targetApplication'.
         * <p>
         * Application that should receive the message.
         *
         * @return the value of the field.
         */
        public Bytes targetApplication() {
            return targetApplication;
        }

        /**
         * Gets the field 'sender'.
         * Endpoint of the sender.
         *
         * @return the value of the field.
         */
        public Bytes sender() {
            return sender;
        }

        /**
         * Gets the field 'messageData'.
         * Opaque application payload encoded by the sending application.
         *
         * @return the value of the field.
         */
        public Bytes messageData() {
            return messageData;
        }
    }
}
