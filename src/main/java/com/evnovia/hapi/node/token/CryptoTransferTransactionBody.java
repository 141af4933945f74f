package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.token.codec.CryptoTransferTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoTransferTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoTransferTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Cryptocurrency transfer transaction body, holding a transfer list for HBAR transfers and a list of
 * token transfer lists, one per token to be transferred.
 */
@SuppressWarnings({"unused", "jol"})
public final class CryptoTransferTransactionBody {

    /**
     * The protobuf encoder/decoder used for parsing and writing bytes to wire for type
     * {@link CryptoTransferTransactionBody}.
     */
    public static final Codec<CryptoTransferTransactionBody> PROTOBUF = new CryptoTransferTransactionBodyProtoCodec();

    /**
     * The JSON encoder/decoder used to parse and write bytes to JSON for type
     * {@link CryptoTransferTransactionBody}.
     */
    public static final JsonCodec<CryptoTransferTransactionBody> JSON = new CryptoTransferTransactionBodyJsonCodec();

    /**
     * The default instance of {@link CryptoTransferTransactionBody}.
     */
    public static final CryptoTransferTransactionBody DEFAULT = newBuilder().build();

    /**
     * Transfer list for crypto (non-token) transfers data.
     */
    @Nullable
    private final TransferList transfers;

    /**
     * Transfer list for token transfers data.
     */
    @NonNull()
    private final List<TokenTransferList> tokenTransfers;

    /**
     * Indicates the total number of bytes used to represent this data in Protocol Buffers format.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Indicates the hash code for this instance.
     */
    private int $hashCode = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create an instance of {@link CryptoTransferTransactionBody} to hold data.
     *
     * @param transfers The contained data. Will default to {@code null}, if value not provided.
     * @param tokenTransfers The contained data. Will default to {@link
     * 	Collections#emptyList}, if a value not provided.
     */
    public CryptoTransferTransactionBody(
        final TransferList transfers,
        final List<TokenTransferList> tokenTransfers) {
        this(transfers, tokenTransfers, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoTransferTransactionBody(
        final TransferList transfers,
        final List<TokenTransferList> tokenTransfers,
        @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

        this.transfers = transfers;
        // A null list is replaced by an empty one, so tokenTransfers is never null on an instance.
        // The list is stored as given, not copied, and mutating it afterwards would leave the
        // cached size and hash stale.
        this.tokenTransfers = tokenTransfers == null ? Collections.emptyList() : tokenTransfers;
    }

    /**
     * Gets the contained data. If not set, will be {@code null}.
     *
     * @return The contained data, may be {@code null}.
     */
    public TransferList transfers() {
        return transfers;
    }

    /**
     * Gets the contained data. If not set, will be {@link Collections#emptyList}.
     *
     * @return The contained data, which may be empty.
     */
    public List<TokenTransferList> tokenTransfers() {
        return tokenTransfers;
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoTransferTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the encoded size of this message in bytes. Suitable for
     * use in Protocol Buffers to determine the number of bytes required to encode the data. This value
     * is cached to prevent repeated recomputation.
     *
     * @return The size of the encoded data, or (0) if empty.
     */
    public int protobufSize() {
        // -1 marks "not yet computed". An empty body yields 0, which is cached like any other
        // size. The cache is unsynchronized, but racing threads compute the same value, so at
        // worst the work is repeated.
        int size = $protobufEncodedSize;
        if (size == -1) {
            size = 0;
            size += ProtoWriterTools.sizeOfMessage(CryptoTransferTransactionBodySchema.TRANSFERS, transfers,
                    TransferList.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessageList(CryptoTransferTransactionBodySchema.TOKEN_TRANSFERS,
                    tokenTransfers, TokenTransferList.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return size;
    }

    // =========================================================================================================
    // Standard Override Methods

    /**
     * Gets the hash code for this instance.
     *
     * @return The hash code for this instance.
     */
    @Override()
    public int hashCode() {
        // -1 marks "not yet computed". A mixed result that happens to equal -1 is simply
        // recomputed on each call and still gives the same value.
        int h = $hashCode;
        if (h == -1) {
            h = 1;
            // A null transfers adds nothing, so a body with no transfers and no token transfers
            // keeps h at 1 before mixing.
            if (transfers != null && !transfers.equals(DEFAULT.transfers)) {
                h = 31 * h + transfers.hashCode();
            }
            for (final var element : tokenTransfers) {
                 // Element order matters, and a null element counts as 0. Example: a single
                 // element hashing to 7 gives h = 31 * 1 + 7 = 38.
                 h = 31 * h + (element != null ? element.hashCode() : 0);
            }
            // mix the bits of the accumulated value
            long mixed = h;
            // Working in a long lets bits pushed above position 31 by the left shifts be folded
            // back down by the right shifts before the final cast. This spreads small differences
            // in h across all bits.
            mixed += mixed << 30;
            mixed ^= mixed >>> 27;
            mixed += mixed << 16;
            mixed ^= mixed >>> 20;
            mixed += mixed << 5;
            mixed ^= mixed >>> 18;
            mixed += mixed << 10;
            mixed ^= mixed >>> 24;
            mixed += mixed << 30;
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = h = (int) mixed;
        }
        return h;
    }

    /**
     * Provides equality checking against another instance. If the other object is {@code null}, or is
     * not the same class as this object, then {@code false} is returned. Otherwise the data in each
     * is compared.
     *
     * @return {@code true} if the given instance contains data that is the same as the data within
     * 	this instance.
     */
    @Override()
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final var thatObj = (CryptoTransferTransactionBody) that;
        if (this.transfers == null && thatObj.transfers != null) {
            return false;
        } else if (this.transfers != null && !this.transfers.equals(thatObj.transfers)) {
            return false;
        }
        // List equality compares element by element in order, which matches the order-sensitive
        // hash above.
        if (this.tokenTransfers == null && thatObj.tokenTransfers != null) {
            return false;
        } else if (this.tokenTransfers != null && !this.tokenTransfers.equals(thatObj.tokenTransfers)) {
            return false;
        }
        return true;
    }

    /**
     * Provides a human-readable string, suitable for log files.
     *
     * @return A string representing this instance.
     */
    @Override()
    public String toString() {
        final StringBuilder sb = new StringBuilder("CryptoTransferTransactionBody[");
        sb.append("transfers=").append(transfers).append(", ");
        sb.append("tokenTransfers=").append(tokenTransfers).append("]");
        return sb.toString();
    }

    /**
     * Determines whether the field 'transfers' is present.
     *
     * @return true if the field is present
     */
    public boolean hasTransfers() {
        return transfers != null;
    }

    /**
     * Gets the contained {@code TransferList} value of the 'transfers' field. Or if the field is not set will
     * return the value of the provided defaultValue parameter.
     *
     * @return If the field is set, returns the value of the 'transfers' field, otherwise returns the provided
     * 	defaultValue.
     */
    public TransferList transfersOrElse(@NonNull final TransferList defaultValue) {
        // defaultValue is returned as is and is never stored in this instance.
        return hasTransfers() ? transfers : defaultValue;
    }

    /**
     * Gets the contained {@code TransferList} value of the 'transfers' field. Or if the field is not set will
     * throw a {@link NullPointerException}.
     *
     * @return The value of the 'transfers' field.
     */
    @NonNull()
    public TransferList transfersOrThrow() {
        return Objects.requireNonNull(transfers, "Field transfers is null");
    }

    /**
     * If the field is set, run the provided function.
     *
     * @param ifPresent the lambda that will be called if the field is set
     */
    public void ifTransfers(@NonNull final Consumer<TransferList> ifPresent) {
        if (hasTransfers()) {
            ifPresent.accept(transfers);
        }
    }

    /**
     * Create a new {@link Builder} based on the value of this record
     * instance.
     *
     * @return A new {@link Builder} that is initialized with the value of
     * 	this record instance
     */
    public Builder copyBuilder() {
        // The new builder shares this instance's list reference. Assigning a new list on the
        // builder leaves this instance untouched.
        return new Builder(transfers, tokenTransfers);
    }

    /**
     * A new pre-initialized {@link Builder} for use in creating
     * instances of {@link CryptoTransferTransactionBody}.
     *
     * @return A new and empty {@link Builder}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable builder class for building instances of {@link CryptoTransferTransactionBody}.
     *
     */
    public static final class Builder {

        /**
         * Transfer list for crypto (non-token) transfers data.
         */
        @Nullable
        private TransferList transfers = null;

        /**
         * Transfer list for token transfers data.
         */
        @NonNull()
        private List<TokenTransferList> tokenTransfers = Collections.emptyList();

        /**
         * Create an empty pre-initialized builder.
         */
        public Builder() {
        }

        /**
         * Create a pre-initialized builder instance.
         *
         * @param transfers The original field value to initialize this builder.
         * @param tokenTransfers The original field value to initialize this builder.
         */
        public Builder(
            final TransferList transfers,
            final List<TokenTransferList> tokenTransfers) {

            this.transfers = transfers;
            this.tokenTransfers = tokenTransfers == null ? Collections.emptyList() : tokenTransfers;
        }

        /**
         * Build a record based on the state of this builder.
         *
         * @return the new {@link CryptoTransferTransactionBody} built based on the state of
         * 	this builder.
         */
        public CryptoTransferTransactionBody build() {
            // The builder's list is passed by reference, so instances built from the same builder
            // share it.
            return new CryptoTransferTransactionBody(
                transfers,
                tokenTransfers);
        }

        /**
         * Set the value for the 'transfers' field in this builder.
         *
         * @param transfers the value to set.
         * @return this builder.
         */
        public Builder transfers(@Nullable final TransferList transfers) {
            this.transfers = transfers;
            return this;
        }

        /**
         * Set the value for the 'transfers' field in this builder.
         *
         * @param builder the builder with data to set.
         * @return this builder.
         */
        public Builder transfers(final TransferList.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // field. A null builder throws NullPointerException.
            this.transfers = builder.build();
            return this;
        }

        /**
         * Set the value for the 'tokenTransfers' field in this builder.
         *
         * @param tokenTransfers the value to set.
         * @return this builder.
         */
        public Builder tokenTransfers(@NonNull final List<TokenTransferList> tokenTransfers) {
            // A null argument is accepted despite the annotation and becomes an empty list.
            this.tokenTransfers = tokenTransfers != null ? tokenTransfers : Collections.emptyList();
            return this;
        }

        /**
         * Set the value for the 'tokenTransfers' field in this builder.
         *
         * @param values the values to set.
         * @return this builder.
         */
        public Builder tokenTransfers(final TokenTransferList... values) {
            // List.of copies the array into an immutable list and throws NullPointerException on a
            // null element. The List overload instead stores the list as given. Passing no
            // arguments yields an empty list.
            this.tokenTransfers = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }

}
