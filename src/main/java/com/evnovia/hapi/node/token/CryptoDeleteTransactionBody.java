package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.CryptoDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoDeleteTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoDeleteTransactionBodySchema;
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
 * Transaction body that deletes an account, naming the account that receives
 * its remaining hbars.
 */
public final class CryptoDeleteTransactionBody {
    /**
     * Protobuf codec for parsing and serializing to protobuf
     */
    public static final Codec<CryptoDeleteTransactionBody> PROTOBUF = new CryptoDeleteTransactionBodyProtoCodec();

    /**
     * JSON codec for parsing and serializing to json
     */
    public static final JsonCodec<CryptoDeleteTransactionBody> JSON = new CryptoDeleteTransactionBodyJsonCodec();

    /**
     * A default "empty" instance of CryptoDeleteTransactionBody
     */
    public static final CryptoDeleteTransactionBody DEFAULT = newBuilder().build();

    // The account ID which will receive all remaining hbars. This is optional.
    @Nullable
    private final AccountID transferAccountID;

    // The ID of the account which will be deleted.
    @Nullable
    private final AccountID deleteAccountID;

    // Cached hash code to avoid re-computation
    private int $hashCode = -1;

    // Cached protobuf encoded size to avoid re-computation
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new CryptoDeleteTransactionBody
     * @param transferAccountID The account ID which will receive all remaining hbars. This is optional.
     * @param deleteAccountID The ID of the account which will be deleted.
     */
    public CryptoDeleteTransactionBody(final AccountID transferAccountID, final AccountID deleteAccountID) {
        this(transferAccountID, deleteAccountID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoDeleteTransactionBody(final AccountID transferAccountID, final AccountID deleteAccountID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Both IDs are stored as given and stay null when unset. Nothing here requires either ID
        // to be set, or the two to differ.
        this.transferAccountID = transferAccountID;
        this.deleteAccountID = deleteAccountID;
    }

    /**
     * The account ID which will receive all remaining hbars. This is optional.
     */
    public AccountID transferAccountID() {return transferAccountID;}

    /**
     * The ID of the account which will be deleted.
     */
    public AccountID deleteAccountID() {return deleteAccountID;}

    /**
     * Gets the unknown fields from parsing this {@code CryptoDeleteTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Size of this object when encoded as protobuf.
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // Computed once and cached
        if ($protobufEncodedSize == -1) {
            // The two field sizes are summed in field order. The total is cached because a real
            // size is never -1.
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID,
                    transferAccountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoDeleteTransactionBodySchema.DELETE_ACCOUNT_ID,
                    deleteAccountID, AccountID.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Hash code based on the non-default fields, cached after the first call.
     * @return A hashcode for the whole object
     */
    @Override
    public int hashCode() {
        // -1 marks "not computed". A mixed hash that equals -1 is recomputed on each call, with
        // the same result.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT leaves both IDs null, and by the equals contract x.equals(null) is false, so
            // every set ID contributes here.
            if (transferAccountID != null && !transferAccountID.equals(DEFAULT.transferAccountID)) {
                result = 31 * result + (transferAccountID != null ? transferAccountID.hashCode() : 0);
            }
            // Order matters. With transfer hash t and delete hash d, result is 31 * (31 + t) + d =
            // 961 + 31t + d, so swapping the two IDs usually changes the hash. With only one ID
            // set, hash h gives 31 + h whichever field holds it. Those two bodies therefore share
            // a hash, though equals tells them apart.
            if (deleteAccountID != null && !deleteAccountID.equals(DEFAULT.deleteAccountID)) {
                result = 31 * result + (deleteAccountID != null ? deleteAccountID.hashCode() : 0);
            }
            // Shift-add and shift-xor steps in 64 bits spread the bits of result, and the cast
            // below keeps only the low 32 bits.
            long longHash = result;
            longHash += longHash << 30;
            longHash ^= longHash >>> 27;
            longHash += longHash << 16;
            longHash ^= longHash >>> 20;
            longHash += longHash << 5;
            longHash ^= longHash >>> 18;
            longHash += longHash << 10;
            longHash ^= longHash >>> 24;
            longHash += longHash << 30;

            $hashCode = (int)longHash;
        }
        return $hashCode;
    }

    /**
     * Compares the fields of this and the passed object.
     * @return true when this and the passed objects have same contents, otherwise false
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final CryptoDeleteTransactionBody thatObj = (CryptoDeleteTransactionBody)that;
        // Each ID is compared on its own. A body with only transferAccountID set never equals one
        // with only deleteAccountID set, even for the same account.
        if (transferAccountID == null && thatObj.transferAccountID != null) return false;
        else if (transferAccountID != null && !transferAccountID.equals(thatObj.transferAccountID)) return false;
        if (deleteAccountID == null && thatObj.deleteAccountID != null) return false;
        else if (deleteAccountID != null && !deleteAccountID.equals(thatObj.deleteAccountID)) return false;
        return true;
    }

    /**
     * String representation of the object.
     * @return A string representation of the CryptoDeleteTransactionBody object
     */
    @Override
    public String toString() {
        return "CryptoDeleteTransactionBody[" +
            "transferAccountID=" + transferAccountID + ", " +
            "deleteAccountID=" + deleteAccountID +
            ']';
    }

    /**
     * Whether the field transferAccountID is set.
     * @return true if the field transferAccountID is not null, otherwise false
     */
    public boolean hasTransferAccountID() {
        // Set means non-null only. An ID equal to a default one still counts as set.
        return transferAccountID != null;
    }

    /**
     * Get or default
     * @param defaultValue value to return when field is null
     * @return the value of the field OR defaultValue when not set
     */
    public AccountID transferAccountIDOrElse(@NonNull final AccountID defaultValue) {return hasTransferAccountID() ? transferAccountID : defaultValue;}

    /**
     * Get or throw
     * @return the non-null value of the field
     * @throws NullPointerException when the field is not set
     */
    @NonNull
    public AccountID transferAccountIDOrThrow() {return Objects.requireNonNull(transferAccountID, "Field transferAccountID is null");}

    /**
     * Passes the value of transferAccountID to the consumer if the field is set.
     * @param ifPresent consumer called with the field value
     */
    public void ifTransferAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer is called only when the field is set, so a null consumer throws only in
        // that case.
        if (hasTransferAccountID())  ifPresent.accept(transferAccountID);
    }

    /**
     * Whether the field deleteAccountID is set.
     * @return true if the field deleteAccountID is not null, otherwise false
     */
    public boolean hasDeleteAccountID() {
        // Set means non-null only. An ID equal to a default one still counts as set.
        return deleteAccountID != null;
    }

    /**
     * Get or default
     * @param defaultValue value to return when field is null
     * @return the value of the field OR defaultValue when not set
     */
    public AccountID deleteAccountIDOrElse(@NonNull final AccountID defaultValue) {return hasDeleteAccountID() ? deleteAccountID : defaultValue;}

    /**
     * Get or throw
     * @return the non-null value of the field
     * @throws NullPointerException when the field is not set
     */
    @NonNull
    public AccountID deleteAccountIDOrThrow() {return Objects.requireNonNull(deleteAccountID, "Field deleteAccountID is null");}

    /**
     * Passes the value of deleteAccountID to the consumer if the field is set.
     * @param ifPresent consumer called with the field value
     */
    public void ifDeleteAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer is called only when the field is set, so a null consumer throws only in
        // that case.
        if (hasDeleteAccountID())  ifPresent.accept(deleteAccountID);
    }

    /**
     * Create a builder pre-filled with the fields of this object.
     * @return a Builder with fields copied from this CryptoDeleteTransactionBody
     */
    public Builder copyBuilder() {
        // The builder receives the same references, not copies.
        return new Builder(transferAccountID, deleteAccountID);
    }

    /**
     * Create a new instance of Builder which consumers can add values to.
     * @return A new instance of Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for CryptoDeleteTransactionBody
     */
    public static final class Builder {
        /**
         * The account ID which will receive all remaining hbars. This is optional.
         */
        @Nullable
        private AccountID transferAccountID = null;

        /**
         * The ID of the account which will be deleted.
         */
        @Nullable
        private AccountID deleteAccountID = null;

        /**
         * Empty constructor.
         */
        public Builder() {
        }

        /**
         * Construct a builder with the given initial field values.
         * @param transferAccountID The account ID which will receive all remaining hbars.
         * @param deleteAccountID The ID of the account which will be deleted.
         */
        public Builder(final AccountID transferAccountID, final AccountID deleteAccountID) {
            // Unlike the byte and list fields elsewhere, there is no null substitution here, so a
            // null ID stays unset.
            this.transferAccountID = transferAccountID;
            this.deleteAccountID = deleteAccountID;
        }

        /**
         * Return a built CryptoDeleteTransactionBody object
         * @return built CryptoDeleteTransactionBody object
         */
        public CryptoDeleteTransactionBody build() {
            // build reads the current values without resetting them, so the builder can be changed
            // and built again.
            return new CryptoDeleteTransactionBody(transferAccountID, deleteAccountID);
        }

        /**
         * The account ID which will receive all remaining hbars. This is optional.
         * @param transferAccountID value to set
         * @return builder
         */
        public Builder transferAccountID(@Nullable final AccountID transferAccountID) {
            // Passing null clears the field back to unset.
            this.transferAccountID = transferAccountID;
            return this;
        }

        /**
         * The account ID which will receive all remaining hbars. This is optional.
         * @param builder builder whose built value is set
         * @return builder
         */
        public Builder transferAccountID(final AccountID.Builder builder) {
            // The passed builder is built right away. A null builder throws NullPointerException.
            this.transferAccountID = builder.build();
            return this;
        }

        /**
         * The ID of the account which will be deleted.
         * @param deleteAccountID value to set
         * @return builder
         */
        public Builder deleteAccountID(@Nullable final AccountID deleteAccountID) {
            // Passing null clears the field back to unset.
            this.deleteAccountID = deleteAccountID;
            return this;
        }

        /**
         * The ID of the account which will be deleted.
         * @param builder builder whose built value is set
         * @return builder
         */
        public Builder deleteAccountID(final AccountID.Builder builder) {
            // The passed builder is built right away. A null builder throws NullPointerException.
            this.deleteAccountID = builder.build();
            return this;
        }
    }
}
