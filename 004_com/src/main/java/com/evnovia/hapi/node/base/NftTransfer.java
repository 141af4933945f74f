package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NftTransferJsonCodec;
import com.evnovia.hapi.node.base.codec.NftTransferProtoCodec;
import com.evnovia.hapi.node.base.schema.NftTransferSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A transfer of a single NFT from one account to another account, or the representation of a proposed (or granted)
 * allowance to transfer a single NFT from one account to another account.
 */
public final class NftTransfer {
    /**
     * Codec for fast access
     */
    public static final Codec<NftTransfer> PROTOBUF = new NftTransferProtoCodec();

    /**
     * Json codec for converting to and from JSON
     */
    public static final JsonCodec<NftTransfer> JSON = new NftTransferJsonCodec();

    /**
     * A NftTransfer DEFAULT, used to avoid the expense of rebuilding one all the time
     */
    public static final NftTransfer DEFAULT = newBuilder().build();

    /**
     * The account the NFT is transferred from, or null if not set.
     */
    @Nullable
    private final AccountID senderAccountID;
    /**
     * The account to receive the NFT, or null if not set.
     */
    @Nullable
    private final AccountID receiverAccountID;
    /**
     * The serial number of the NFT being transferred.
     */
    private final long serialNumber;
    /**
     * A flag if this NFT transfer is authorizing a future transfer.
     * <p>
     * The default value for this is `false`.
     */
    private final boolean isApproval;
    // Cached hash code, always derived from the other PBJ model object fields.
    private int $hashCode = -1;

    // Cached protobuf encoded size, always derived from the other model object fields.
    private int $protobufEncodedSize = -1;

    /**
     * Create a new NftTransfer from given field data
     */
    public NftTransfer(
            final AccountID senderAccountID,
            final AccountID receiverAccountID,
            final long serialNumber,
            final boolean isApproval) {
        // Either account ID may be null, meaning "not set"; nothing is replaced with a default
        // here, so the has, OrElse and OrThrow methods are how callers detect an unset account.
        // serialNumber is stored as given, including zero or negative values.
        this.senderAccountID = senderAccountID;
        this.receiverAccountID = receiverAccountID;
        this.serialNumber = serialNumber;
        this.isApproval = isApproval;
    }

    /**
     * <b>(1)</b> The sender of this transfer.
     * @return the value of the field, or null if it has not been set
     */
    public AccountID senderAccountID() {
        return senderAccountID;
    }

    /**
     * <b>(2)</b> The receiver of this transfer.
     * @return the value of the field, or null if it has not been set
     */
    public AccountID receiverAccountID() {
        return receiverAccountID;
    }

    /**
     * <b>(3)</b> The id (serial number) of the non-fungible / unique token
     * being transferred.
     * @return the value of the field
     */
    public long serialNumber() {
        return serialNumber;
    }

    /**
     * <b>(4)</b> The flag that determines if this NFT transfer
     * is authorizing a future transfer.
     * The value of this field defaults to false.
     * @return the value of the field
     */
    public boolean isApproval() {
        return isApproval;
    }

    /**
     * Returns the number of bytes, which the object would use if serialized to protobuf.
     * @return the number of bytes necessary to serialize this object in its protobuf form
     */
    public int protobufSize() {
        // The size is computed on the first call and cached, with -1 meaning "not yet computed".
        // Only final fields feed it, so the cached value stays correct as long as the referenced
        // AccountID objects do not change. Two threads racing here may both compute it, and both
        // store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(NftTransferSchema.SENDER_ACCOUNT_ID, this.senderAccountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NftTransferSchema.RECEIVER_ACCOUNT_ID, this.receiverAccountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(NftTransferSchema.SERIAL_NUMBER, this.serialNumber, true);
            _size += ProtoWriterTools.sizeOfBoolean(NftTransferSchema.IS_APPROVAL, this.isApproval, true);

            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
    * This method is used to calculate a hash code for the object.
    * @return an int containing the hash code for this object.
    */
    @Override
    public int hashCode() {
        // The hash is computed lazily and cached, with -1 as the "not computed" marker. If the
        // mixed result happens to be -1 it is recomputed on every call, and it comes out the same
        // each time.
        if ($hashCode == -1) {
            int result = 1; // Non-zero value just in case all fields are default
            // A field equal to its DEFAULT value adds nothing, so an instance with every field at
            // its default leaves result at 1. The order of these checks sets each field's 31-based
            // position, so reordering them changes every hash.
            if (senderAccountID != null && !senderAccountID.equals(DEFAULT.senderAccountID)) {
                result = (31 * result) + senderAccountID.hashCode();
            }
            if (receiverAccountID != null && !receiverAccountID.equals(DEFAULT.receiverAccountID)) {
                result = (31 * result) + receiverAccountID.hashCode();
            }
            if (serialNumber != DEFAULT.serialNumber) result = (31 * result) + Long.hashCode(this.serialNumber);
            if (isApproval != DEFAULT.isApproval) result = (31 * result) + Boolean.hashCode(this.isApproval);
            // Widening to long lets the left shifts carry low bits upward and the xor steps fold
            // high bits back down before the cast keeps the bottom 32 bits. For result 1 the first
            // step gives 1 + 2^30 = 1073741825, and the next step xors in 1073741825 >>> 27 = 8.
            long hashCode = result; // Make enough room so we can use java long logic
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            $hashCode = (int) hashCode; // keep bottom 32 bits
        }
        return $hashCode;
    }

    /**
    * A method to perform equality and type check
    * @return true if the objects are the same type and have the same data values
    */
    @Override
    public boolean equals(final Object that) {
        // Every field is compared, including null account IDs, so two transfers are equal only
        // when all four fields match. This agrees with hashCode because equal fields always take
        // the same skip-or-add path there.
        if (that == null || getClass() != that.getClass()) return false;
        NftTransfer thatObj = (NftTransfer) that;
        if (this.senderAccountID == null && thatObj.senderAccountID != null) {
            // Fail! They are not both null
            return false;
        } else if (this.senderAccountID != null && !senderAccountID.equals(thatObj.senderAccountID)) {
            // Fail! They are not both null and not equal
            return false;
        }
        if (this.receiverAccountID == null && thatObj.receiverAccountID != null) {
            // Fail! They are not both null
            return false;
        } else if (this.receiverAccountID != null && !receiverAccountID.equals(thatObj.receiverAccountID)) {
            // Fail! They are not both null and not equal
            return false;
        }
        if (this.serialNumber != thatObj.serialNumber) {
            // Fail! Simple field did not match
            return false;
        }
        if (this.isApproval != thatObj.isApproval) {
            // Fail! Simple field did not match
            return false;
        }
        return true;
    }

    /**
     * Returns a human-readable string representation of the contents of the object.
     */
    @Override
    public String toString() {
        return "NftTransfer["
            + "senderAccountID=" + senderAccountID
            + ", receiverAccountID=" + receiverAccountID
            + ", serialNumber=" + serialNumber
            + ", isApproval=" + isApproval
            + ']';
    }

    /**
     * Convenience method to check if the sender_account_id had a value.
     * @return if the value was set
     */
    public boolean hasSenderAccountID() {
        return this.senderAccountID != null;
    }

    /**
     * Convenience method to get the sender_account_id, or a default value if not set.
     * @param defaultValue if no value was set, will be returned instead
     * @return the value of the field, or the default value if not set
     */
    public AccountID senderAccountIDOrElse(@NonNull final AccountID defaultValue) {
        // The default is returned exactly as passed, even if null; the stored field is only read,
        // never replaced.
        return hasSenderAccountID() ? this.senderAccountID : defaultValue;
    }

    /**
     * Convenience method to get the sender_account_id.
     * @return the value of the field
     * @throws NullPointerException if the field has not been set
     */
    @NonNull
    public AccountID senderAccountIDOrThrow() {
        return Objects.requireNonNull(this.senderAccountID, "Field senderAccountID is null");
    }

    /**
     * Will apply the AccountID to the consumer of
     * sender_account_id if that value is not null.
     *
     * Convenience method to handle field if set.
     *
     * @param ifPresent consumer to handle field if set
     */
    public void ifSenderAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSenderAccountID()) {
            ifPresent.accept(this.senderAccountID);
        }
    }

    /**
     * Convenience method to check if the receiver_account_id had a value.
     * @return if the value was set
     */
    public boolean hasReceiverAccountID() {
        return this.receiverAccountID != null;
    }

    /**
     * Convenience method to get the receiver_account_id, or a default value if not set.
     * @param defaultValue if no value was set, will be returned instead
     * @return the value of the field, or the default value if not set
     */
    public AccountID receiverAccountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasReceiverAccountID() ? this.receiverAccountID : defaultValue;
    }

    /**
     * Convenience method to get the receiver_account_id.
     * @return the value of the field
     * @throws NullPointerException if the field has not been set
     */
    @NonNull
    public AccountID receiverAccountIDOrThrow() {
        return Objects.requireNonNull(this.receiverAccountID, "Field receiverAccountID is null");
    }

    /**
     * Will apply the AccountID to the consumer of
     * receiver_account_id if that value is not null.
     *
     * Convenience method to handle field if set.
     *
     * @param ifPresent consumer to handle field if set
     */
    public void ifReceiverAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasReceiverAccountID()) {
            ifPresent.accept(this.receiverAccountID);
        }
    }

    /**
     * Converts an instance of NftTransfer to a builder, which can then be used to create new object instances.
     * This is useful when you need to modify an existing object.
     * @return A builder with all of the values of this object.
     */
    public Builder copyBuilder() {
        // The new builder starts from the same field values, and the AccountID objects are shared
        // with this instance rather than copied.
        return new Builder(senderAccountID, receiverAccountID, serialNumber, isApproval);
    }

    /**
     * Creates a new builder instance.
     * This is useful when you need to create a new object from scratch.
     *
     * @return A new builder instance, with all values defaulted.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * <p>This is an inner class for NftTransfer to build instances.
     * It is used to create new instances of the enclosing object.
     */
    public static final class Builder {
        /**
         * The account the NFT is transferred from, or null if not set.
         */
        @Nullable private AccountID senderAccountID = null;
        /**
         * The account to receive the NFT, or null if not set.
         */
        @Nullable private AccountID receiverAccountID = null;
        /**
         * The serial number of the NFT being transferred.
         */
        private long serialNumber = 0L;
        /**
         * A flag if this NFT transfer is authorizing a future transfer.
         * <p>
         * The default value for this is `false`.
         */
        private boolean isApproval = false;
        /**
         * Constructor
         */
        public Builder() {}
        
        /**
         * Constructor that populates all fields in builder
         */
        public Builder(
                final AccountID senderAccountID,
                final AccountID receiverAccountID,
                final long serialNumber,
                final boolean isApproval) {
            this.senderAccountID = senderAccountID;
            this.receiverAccountID = receiverAccountID;
            this.serialNumber = serialNumber;
            this.isApproval = isApproval;
        }
        
        /**
         * Build a NftTransfer from the fields set in this builder
         */
        public NftTransfer build() {
            // Each call creates a new instance, so the builder can be changed and reused without
            // affecting instances already built.
            return new NftTransfer(
                this.senderAccountID,
                this.receiverAccountID,
                this.serialNumber,
                this.isApproval);
        }
        /**
         * <b>(1)</b> The sender of this transfer.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder senderAccountID(@Nullable final AccountID value) {
            this.senderAccountID = value;
            return this;
        }

        /**
         * <b>(1)</b> The sender of this transfer.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder senderAccountID(final AccountID.Builder value) {
          // The nested builder is built immediately and only its result is kept, so later changes
          // to that builder do not reach this one. A null builder throws NullPointerException
          // here.
          this.senderAccountID = value.build();
          return this;
        }
        /**
         * <b>(2)</b> The receiver of this transfer.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder receiverAccountID(@Nullable final AccountID value) {
            this.receiverAccountID = value;
            return this;
        }

        /**
         * <b>(2)</b> The receiver of this transfer.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder receiverAccountID(final AccountID.Builder value) {
          // As with the sender overload, only the built result is kept, and a null builder throws
          // NullPointerException.
          this.receiverAccountID = value.build();
          return this;
        }
        /**
         * <b>(3)</b> The id (serial number) of the non-fungible / unique token
         * being transferred.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder serialNumber(final long value) {
            this.serialNumber = value;
            return this;
        }
        /**
         * <b>(4)</b> The flag that determines if this NFT transfer
         * is authorizing a future transfer.
         * The value of this field defaults to false.
         * @param value the value to use
         * @return a builder with the field updated
         */
        public Builder isApproval(final boolean value) {
            this.isApproval = value;
            return this;
        }
    }
}
