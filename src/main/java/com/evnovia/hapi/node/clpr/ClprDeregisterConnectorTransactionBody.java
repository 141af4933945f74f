package com.evnovia.hapi.node.clpr;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.clpr.codec.ClprDeregisterConnectorTransactionBodyJsonCodec;
import com.evnovia.hapi.node.clpr.codec.ClprDeregisterConnectorTransactionBodyProtoCodec;
import com.evnovia.hapi.node.clpr.schema.ClprDeregisterConnectorTransactionBodySchema;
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
 * A transaction body to deregister a connector from a connector channel.
 */
public final class ClprDeregisterConnectorTransactionBody {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ClprDeregisterConnectorTransactionBody> PROTOBUF =
            new ClprDeregisterConnectorTransactionBodyProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<ClprDeregisterConnectorTransactionBody> JSON =
            new ClprDeregisterConnectorTransactionBodyJsonCodec();
    /**
     * A default instance to use as needed.
     */
    public static final ClprDeregisterConnectorTransactionBody DEFAULT = newBuilder().build();
    /**
     * The identifier of the connector channel.
     */
    @NonNull
    private final Bytes channelId;
    /**
     * The identifier of the connector to deregister.
     */
    @NonNull
    private final Bytes connectorId;
    /**
     * The account that receives the stake, if set.
     */
    @Nullable
    private final AccountID stakeRecipient;

    /**
     * Constructor having all fields as nullable; null byte fields become empty.
     */
    public ClprDeregisterConnectorTransactionBody(
            @Nullable final Bytes channelId,
            @Nullable final Bytes connectorId,
            @Nullable final AccountID stakeRecipient) {
        // This constructor records no unknown fields. It stores null rather than an empty list,
        // and getUnknownFields turns that null into an empty list.
        $unknownFields = null;
        // Null bytes become Bytes.EMPTY, so channelId() and connectorId() never return null and an
        // absent id reads the same as an empty one.
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
        // A null stakeRecipient means unset. hasStakeRecipient and the OrElse, OrThrow and if
        // accessors test exactly that.
        this.stakeRecipient = stakeRecipient;
    }

    /**
     * Constructor that also keeps the unknown fields.
     */
    public ClprDeregisterConnectorTransactionBody(
            @Nullable final Bytes channelId,
            @Nullable final Bytes connectorId,
            @Nullable final AccountID stakeRecipient,
            @Nullable final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList gives a read-only view of the caller's list, not a copy.
        // The caller must not change that list afterwards, or equals, hashCode, toString and the
        // cached size can disagree.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
        this.stakeRecipient = stakeRecipient;
    }

    // *** Object Methods ***

    /**
     * Override equals.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ClprDeregisterConnectorTransactionBody thatObj = (ClprDeregisterConnectorTransactionBody) that;
        // Hashes are compared only when both sides have already cached one. Equal records always
        // hash alike, so two different cached hashes prove the records differ without checking any
        // field.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (channelId == null) {
            if (thatObj.channelId != null) {
                return false;
            }
        } else if (!channelId.equals(thatObj.channelId)) {
            return false;
        }
        if (connectorId == null) {
            if (thatObj.connectorId != null) {
                return false;
            }
        } else if (!connectorId.equals(thatObj.connectorId)) {
            return false;
        }
        if (stakeRecipient == null) {
            if (thatObj.stakeRecipient != null) {
                return false;
            }
        } else if (!stakeRecipient.equals(thatObj.stakeRecipient)) {
            return false;
        }
        // Compare the unknown fields
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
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
     * Override toString for easier debugging.
     */
    @Override
    public String toString() {
        // Loop through all the unknown fields
        String $ufstr = null;
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            // Entries are joined with ", ", and the unknown-field text is appended only when at
            // least one such field exists.
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                this.$unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprDeregisterConnectorTransactionBody[" + "channelId="
                + channelId + ", " + "connectorId="
                + connectorId + ", " + "stakeRecipient="
                + stakeRecipient + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * -1 means "not yet computed". A record whose mixed hash happens to be -1 is recomputed on
     * every call, with the same result. Caching is sound only because every field is final.
     */
    private int $hashCode = -1;

    /**
     * Override hashCode.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the DEFAULT value are skipped, so an empty id adds nothing. For a
            // record with every field unset, result stays 1 before mixing.
            if (channelId != null && !channelId.equals(DEFAULT.channelId)) {
                result = 31 * result + channelId.hashCode();
            }
            if (connectorId != null && !connectorId.equals(DEFAULT.connectorId)) {
                result = 31 * result + connectorId.hashCode();
            }
            if (stakeRecipient != null && !stakeRecipient.equals(DEFAULT.stakeRecipient)) {
                result = 31 * result + stakeRecipient.hashCode();
            }
            // Hash in all the unknown fields
            if (this.$unknownFields != null) {
                // Unknown fields are hashed in list order, so the same fields in another order
                // give a different hash. This matches the ordered comparison in equals.
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits in 64-bit arithmetic
            long hashCode = result;
            // These steps spread the bits of the 31-based sum across the whole long before it is
            // cut down to an int. Overflow in the int sum and in these steps wraps silently, which
            // is harmless for a hash.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // Only the low 32 bits of the mixed value are kept.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Unknown fields preserved from parsing, or null if there were none.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Returns the unknown fields, or an empty list if there are none.
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * The identifier of the connector channel.
     */
    public @NonNull Bytes channelId() {
        return channelId;
    }

    /**
     * The identifier of the connector to deregister.
     */
    public @NonNull Bytes connectorId() {
        return connectorId;
    }

    /**
     * The account that receives the stake, if set.
     */
    public @Nullable AccountID stakeRecipient() {
        return stakeRecipient;
    }

    /**
     * Convenience method to check if the stakeRecipient has a value
     */
    public boolean hasStakeRecipient() {
        return stakeRecipient != null;
    }

    /**
     * Gets the value for stakeRecipient if it has a value, or else returns the default value.
     */
    public AccountID stakeRecipientOrElse(@NonNull final AccountID defaultValue) {
        // defaultValue is returned as given, without a null check.
        return hasStakeRecipient() ? stakeRecipient : defaultValue;
    }

    /**
     * Gets the value for stakeRecipient if it has a value, or else throws a NullPointerException.
     */
    public @NonNull AccountID stakeRecipientOrThrow() {
        return Objects.requireNonNull(stakeRecipient, "Field stakeRecipient is null");
    }

    /**
     * Executes the supplied consumer if the stakeRecipient has a value
     */
    public void ifStakeRecipient(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasStakeRecipient()) {
            ifPresent.accept(stakeRecipient);
        }
    }

    /**
     * Return the protobuf serialized size for this object
     */
    public int protobufSize() {
        // This uses the same -1 sentinel as the hash. The size is computed once and then reused,
        // because the record's fields are final.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfBytes(
                    ClprDeregisterConnectorTransactionBodySchema.CHANNEL_ID, channelId, true);
            size += ProtoWriterTools.sizeOfBytes(
                    ClprDeregisterConnectorTransactionBodySchema.CONNECTOR_ID, connectorId, true);
            size += ProtoWriterTools.sizeOfMessage(
                    ClprDeregisterConnectorTransactionBodySchema.STAKE_RECIPIENT,
                    stakeRecipient,
                    AccountID.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint plus its stored bytes. The tag is the
                    // field number shifted left by 3, ORed with the wire type ordinal. For
                    // example, field 1 with wire type 0 gives tag 8 (1 byte), and field 16 with
                    // wire type 2 gives tag 130 (2 bytes).
                    size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping if a stored
                    // length exceeds int range.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    private int $protobufEncodedSize = -1;

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     */
    public Builder copyBuilder() {
        // This copies the current values, including the unknown fields, into a new builder. The
        // record itself is not changed.
        return new Builder(channelId, connectorId, stakeRecipient, $unknownFields);
    }

    /**
     * Create a new {@link Builder}.
     *
     * @return A {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for the {@link ClprDeregisterConnectorTransactionBody} record.
     */
    public static final class Builder {
        /**
         * A new builder starts from the same values as DEFAULT: empty ids and no stake recipient.
         */
        private @NonNull Bytes channelId = Bytes.EMPTY;
        private @NonNull Bytes connectorId = Bytes.EMPTY;
        private @Nullable AccountID stakeRecipient = null;

        /**
         * Unknown fields carried over from a record, or null.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Create a new {@link Builder}.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Create a new {@link Builder}.
         */
        public Builder(
                @Nullable final Bytes channelId,
                @Nullable final Bytes connectorId,
                @Nullable final AccountID stakeRecipient) {
            this.$unknownFields = null;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            this.stakeRecipient = stakeRecipient;
        }

        /**
         * Create a new {@link Builder} populated with all values in the provided {@link
         * ClprDeregisterConnectorTransactionBody} record.
         */
        public Builder(
                @Nullable final Bytes channelId,
                @Nullable final Bytes connectorId,
                @Nullable final AccountID stakeRecipient,
                @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            this.stakeRecipient = stakeRecipient;
        }

        /**
         * Builds a {@link ClprDeregisterConnectorTransactionBody} record.
         *
         * @return The newly created {@link ClprDeregisterConnectorTransactionBody} record
         */
        public ClprDeregisterConnectorTransactionBody build() {
            return new ClprDeregisterConnectorTransactionBody(channelId, connectorId, stakeRecipient, $unknownFields);
        }

        /**
         * The identifier of the connector channel.
         *
         * @param channelId the channelId to use
         * @return this builder
         */
        public Builder channelId(@NonNull final Bytes channelId) {
            // A null argument still yields Bytes.EMPTY, never a null field, even though the
            // parameter is marked @NonNull.
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            return this;
        }

        /**
         * The identifier of the connector to deregister.
         *
         * @param connectorId the connectorId to use
         * @return this builder
         */
        public Builder connectorId(@NonNull final Bytes connectorId) {
            this.connectorId = connectorId != null ? connectorId : Bytes.EMPTY;
            return this;
        }

        /**
         * The account that receives the stake.
         *
         * @param stakeRecipient the stakeRecipient to use
         * @return this builder
         */
        public Builder stakeRecipient(@Nullable final AccountID stakeRecipient) {
            this.stakeRecipient = stakeRecipient;
            return this;
        }

        /**
         * The account that receives the stake.
         *
         * @param builder a builder which is built and used as the value for this field
         * @return this builder
         */
        public Builder stakeRecipient(final AccountID.Builder builder) {
            // The given builder is built at call time. A null builder throws NullPointerException.
            this.stakeRecipient = builder.build();
            return this;
        }

        /**
         * Getter for the field "channelId"
         */
        public Bytes channelId() {
            return channelId;
        }

        /**
         * Getter for the field "connectorId"
         */
        public Bytes connectorId() {
            return connectorId;
        }

        /**
         * Getter for the field "stakeRecipient"
         */
        public AccountID stakeRecipient() {
            return stakeRecipient;
        }
    }
}
