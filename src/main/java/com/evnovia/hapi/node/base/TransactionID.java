package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TransactionIDJsonCodec;
import com.evnovia.hapi.node.base.codec.TransactionIDProtoCodec;
import com.evnovia.hapi.node.base.schema.TransactionIDSchema;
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
 * A transaction identifier.
 */
public final class TransactionID {
    /** Constant codec for this class */
    public static final Codec<TransactionID> PROTOBUF = new TransactionIDProtoCodec();

    /** Constant JSON codec for this class */
    public static final JsonCodec<TransactionID> JSON = new TransactionIDJsonCodec();

    /** Constant DEFAULT instance of this class */
    public static final TransactionID DEFAULT = newBuilder().build();

    /**
     * The start time of this transaction.
     */
    @Nullable
    private final Timestamp transactionValidStart;
    /**
     * The account ID of the transaction payer.
     */
    @Nullable
    private final AccountID accountID;
    /**
     * A flag indicating this transaction is a scheduled transaction.
     */
    private final boolean scheduled;
    /**
     * A nonce.
     */
    private final int nonce;

    // Custom cache for hash code.
    private int $hashCode = -1;

    // Custom cache for pbj serialized object size.
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a TransactionID, and initialize all fields.
     * @param transactionValidStart See {@link #transactionValidStart}
     * @param accountID See {@link #accountID}
     * @param scheduled See {@link #scheduled}
     * @param nonce See {@link #nonce}
     */
    public TransactionID(
            final Timestamp transactionValidStart,
            final AccountID accountID,
            final boolean scheduled,
            final int nonce) {
        this(transactionValidStart, accountID, scheduled, nonce, null);
    }

    /**
     * Create a TransactionID, and initialize all fields.
     * @param transactionValidStart See {@link #transactionValidStart}
     * @param accountID See {@link #accountID}
     * @param scheduled See {@link #scheduled}
     * @param nonce See {@link #nonce}
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public TransactionID(
            final Timestamp transactionValidStart,
            final AccountID accountID,
            final boolean scheduled,
            final int nonce,
            @Nullable final List<UnknownField> $unknownFields) {
        // Values are stored as given, and a null message field is kept and means absent.
        this.transactionValidStart = transactionValidStart;
        this.accountID = accountID;
        this.scheduled = scheduled;
        this.nonce = nonce;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Get transactionValidStart. See {@link #transactionValidStart}.
     * @return value for transactionValidStart
     */
    public Timestamp transactionValidStart() {
        return transactionValidStart;
    }

    /**
     * Get accountID. See {@link #accountID}.
     * @return value for accountID
     */
    public AccountID accountID() {
        return accountID;
    }

    /**
     * Get scheduled. See {@link #scheduled}.
     * @return value for scheduled
     */
    public boolean scheduled() {
        return scheduled;
    }

    /**
     * Get nonce. See {@link #nonce}.
     * @return value for nonce
     */
    public int nonce() {
        return nonce;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of the protobuf encoding, cached after the first call. -1 means
     * not yet computed.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionIDSchema.TRANSACTION_VALID_START,
                    transactionValidStart,
                    Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionIDSchema.ACCOUNT_ID,
                    accountID,
                    AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(
                    TransactionIDSchema.SCHEDULED, scheduled, true);
            _size += ProtoWriterTools.sizeOfInteger(
                    TransactionIDSchema.NONCE, nonce, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /** Computes the hash code for the object  */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. All fields are final, so the cached value stays
        // valid. Concurrent callers may each compute it, but they store the same number.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT holds null for both message fields, and equals(null) is false. So any
            // non-null value here is mixed into the hash.
            if (transactionValidStart != null && !transactionValidStart.equals(DEFAULT.transactionValidStart)) {
                result = 31 * result + transactionValidStart.hashCode();
            }
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }
            // The primitives are compared with DEFAULT's false and 0 and skipped when equal. With
            // only nonce = 5 set, result = 31 + 5 = 36 before mixing. With only scheduled = true,
            // result = 31 + Boolean.hashCode(true) = 31 + 1231 = 1262.
            if (scheduled != DEFAULT.scheduled) {
                result = 31 * result + Boolean.hashCode(scheduled);
            }
            if (nonce != DEFAULT.nonce) {
                result = 31 * result + Integer.hashCode(nonce);
            }
            // The shift-and-add and shift-and-xor rounds spread the bits of result across the long
            // before it is cut back to int. Small differences such as nonce 5 versus nonce 6
            // therefore end far apart.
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
     * TransactionID Object equality
     * @param that The other TransactionID to compare to
     * @return true if the requested object is equal to this one
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final TransactionID thatObj = (TransactionID) that;
        // A null field equals only a null field; otherwise the field's own equals decides.
        if (transactionValidStart == null && thatObj.transactionValidStart != null) {
            return false;
        } else if (transactionValidStart != null && !transactionValidStart.equals(thatObj.transactionValidStart)) {
            return false;
        }
        if (accountID == null && thatObj.accountID != null) {
            return false;
        } else if (accountID != null && !accountID.equals(thatObj.accountID)) {
            return false;
        }
        // The primitives compare by value, and both must match. These are the same fields hashCode
        // reads, so equal IDs hash alike.
        if (scheduled != thatObj.scheduled) {
            return false;
        }
        if (nonce != thatObj.nonce) {
            return false;
        }
        return true;
    }

    /**
     * Converts an object of type TransactionID to a String.
     * @return The String representation of the TransactionID
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TransactionID[");
        sb.append("transactionValidStart=").append(transactionValidStart);
        sb.append(", accountID=").append(accountID);
        sb.append(", scheduled=").append(scheduled);
        sb.append(", nonce=").append(nonce);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Convenience method to check if the field transactionValidStart has non-default value.
     * @return true if the field has non-default value
     */
    public boolean hasTransactionValidStart() {
        // Only null counts as absent. A set Timestamp equal to an empty one is still reported as
        // present.
        return transactionValidStart != null;
    }

    /**
     * Convenience method to get the transactionValidStart if it has been set. If it wasn't set, provide the default value.
     * @param defaultValue a default value to return, if this field is not set
     * @return the value of the field, or the default value, if this field was not set
     */
    public Timestamp transactionValidStartOrElse(@NonNull Timestamp defaultValue) {
        return hasTransactionValidStart() ? transactionValidStart : defaultValue;
    }

    /**
     * Convenience method to get the transactionValidStart if it has been set. Throws if it wasn't set.
     * @return the value of the field transactionValidStart
     * @throws NullPointerException if transactionValidStart is null
     */
    @NonNull
    public Timestamp transactionValidStartOrThrow() {
        return Objects.requireNonNull(transactionValidStart, "Field transactionValidStart is null");
    }

    /**
     * Execute an action with the object if it present. Nothing is done if it is absent.
     * @param ifPresent a function to apply to the field, if present.
     */
    public void ifTransactionValidStart(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasTransactionValidStart()) {
            ifPresent.accept(transactionValidStart);
        }
    }

    /**
     * Convenience method to check if the field accountID has non-default value.
     * @return true if the field has non-default value
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Convenience method to get the accountID if it has been set. If it wasn't set, provide the default value.
     * @param defaultValue a default value to return, if this field is not set
     * @return the value of the field, or the default value, if this field was not set
     */
    public AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Convenience method to get the accountID if it has been set. Throws if it wasn't set.
     * @return the value of the field accountID
     * @throws NullPointerException if accountID is null
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Execute an action with the object if it present. Nothing is done if it is absent.
     * @param ifPresent a function to apply to the field, if present.
     */
    public void ifAccountID(@NonNull Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * Return a builder initialized from values in this object.
     * @return a builder initialized with values from this object.
     */
    public Builder copyBuilder() {
        // The builder gets the same references. Its setters replace fields rather than change
        // them, so this object is never altered.
        return new Builder(transactionValidStart, accountID, scheduled, nonce);
    }

    /**
     * Create a new Builder, ready to create a TransactionID.
     * @return a new Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Message fields start as null, meaning absent. hasTransactionValidStart and hasAccountID
         * report false until a value is set.
         */
        @Nullable
        private Timestamp transactionValidStart = null;
        @Nullable
        private AccountID accountID = null;
        /**
         * These defaults equal the values DEFAULT carries. An unset field therefore cannot be told
         * apart from one set to false or 0, in equals, in hashCode and in the encoded size.
         */
        private boolean scheduled = false;
        private int nonce = 0;

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Create a Builder, and populate all fields on this builder.
         *
         * @param transactionValidStart See {@link #transactionValidStart}
         * @param accountID See {@link #accountID}
         * @param scheduled See {@link #scheduled}
         * @param nonce See {@link #nonce}
         */
        public Builder(
                final Timestamp transactionValidStart,
                final AccountID accountID,
                final boolean scheduled,
                final int nonce) {
            this.transactionValidStart = transactionValidStart;
            this.accountID = accountID;
            this.scheduled = scheduled;
            this.nonce = nonce;
        }

        /**
         * Build a TransactionID from fields in this builder.
         *
         * @return a fully initialized TransactionID
         */
        public TransactionID build() {
            return new TransactionID(transactionValidStart, accountID, scheduled, nonce);
        }

        /**
         * Set the value for the transactionValidStart field in the builder.
         * @param transactionValidStart field value
         * @return this builder
         */
        public Builder transactionValidStart(@Nullable Timestamp transactionValidStart) {
            this.transactionValidStart = transactionValidStart;
            return this;
        }

        /**
         * Set the value for the transactionValidStart field in the builder.
         * @param builder field value
         * @return this builder
         */
        public Builder transactionValidStart(Timestamp.Builder builder) {
            // The nested builder is built at once, so later changes to it are not picked up.
            this.transactionValidStart = builder.build();
            return this;
        }

        /**
         * Set the value for the accountID field in the builder.
         * @param accountID field value
         * @return this builder
         */
        public Builder accountID(@Nullable AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
         * Set the value for the accountID field in the builder.
         * @param builder field value
         * @return this builder
         */
        public Builder accountID(AccountID.Builder builder) {
            // The nested builder is built at once, so later changes to it are not picked up.
            this.accountID = builder.build();
            return this;
        }

        /**
         * Set the value for the scheduled field in the builder.
         * @param scheduled field value
         * @return this builder
         */
        public Builder scheduled(boolean scheduled) {
            this.scheduled = scheduled;
            return this;
        }

        /**
         * Set the value for the nonce field in the builder.
         * @param nonce field value
         * @return this builder
         */
        public Builder nonce(int nonce) {
            // Any int is accepted, including zero and negative values. No range is checked here.
            this.nonce = nonce;
            return this;
        }
    }
}
