package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.CryptoDeleteLiveHashTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoDeleteLiveHashTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoDeleteLiveHashTransactionBodySchema;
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
 * Transaction body that deletes a live hash attached to an account.
 */
public final class CryptoDeleteLiveHashTransactionBody {
    /**
     * Protobuf codec for parsing and serializing to protobuf
     */
    public static final Codec<CryptoDeleteLiveHashTransactionBody> PROTOBUF = new CryptoDeleteLiveHashTransactionBodyProtoCodec();

    /**
     * JSON codec for parsing and serializing to json
     */
    public static final JsonCodec<CryptoDeleteLiveHashTransactionBody> JSON = new CryptoDeleteLiveHashTransactionBodyJsonCodec();

    /**
     * A default "empty" instance of CryptoDeleteLiveHashTransactionBody
     */
    public static final CryptoDeleteLiveHashTransactionBody DEFAULT = newBuilder().build();

    // The account owner of a live hash.
    @Nullable
    private final AccountID accountOfLiveHash;

    // The hash value of the live entry to delete.
    @NonNull
    private final Bytes liveHashToDelete;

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
     * Create a new CryptoDeleteLiveHashTransactionBody
     * @param accountOfLiveHash The account owner of a live hash.
     * @param liveHashToDelete The hash value of the live entry to delete.
     */
    public CryptoDeleteLiveHashTransactionBody(final AccountID accountOfLiveHash, final Bytes liveHashToDelete) {
        this(accountOfLiveHash, liveHashToDelete, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoDeleteLiveHashTransactionBody(final AccountID accountOfLiveHash, final Bytes liveHashToDelete, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.accountOfLiveHash = accountOfLiveHash;
        // A null hash becomes Bytes.EMPTY, so liveHashToDelete is never null. accountOfLiveHash
        // stays null when unset.
        this.liveHashToDelete = liveHashToDelete != null? liveHashToDelete : Bytes.EMPTY;
    }

    /**
     * The account owner of a live hash.
     */
    public AccountID accountOfLiveHash() {return accountOfLiveHash;}

    /**
     * The hash value of the live entry to delete.
     */
    public Bytes liveHashToDelete() {return liveHashToDelete;}

    /**
     * Gets the unknown fields from parsing this {@code CryptoDeleteLiveHashTransactionBody}.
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
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoDeleteLiveHashTransactionBodySchema.ACCOUNT_OF_LIVE_HASH,
                    accountOfLiveHash, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(CryptoDeleteLiveHashTransactionBodySchema.LIVE_HASH_TO_DELETE,
                    liveHashToDelete, true);
            // The field sizes are summed in field order. The total is cached because a real size
            // is never -1.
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
            // A field adds to the hash only when it is set and differs from DEFAULT's value, so a
            // field left at its default hashes as if absent. This stays consistent with equals,
            // since equal objects skip the same fields. With both fields at their defaults, result
            // stays 1.
            if (accountOfLiveHash != null && !accountOfLiveHash.equals(DEFAULT.accountOfLiveHash)) {
                result = 31 * result + (accountOfLiveHash != null ? accountOfLiveHash.hashCode() : 0);
            }
            // DEFAULT holds Bytes.EMPTY here, so an empty hash adds nothing. A non-empty hash h,
            // with the account left unset, gives result 31 * 1 + h.
            if (liveHashToDelete != null && !liveHashToDelete.equals(DEFAULT.liveHashToDelete)) {
                result = 31 * result + (liveHashToDelete != null ? liveHashToDelete.hashCode() : 0);
            }
            // The mixing matches the other bodies: shift-add and shift-xor steps in 64 bits, after
            // which only the low 32 bits are kept.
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
        final CryptoDeleteLiveHashTransactionBody thatObj = (CryptoDeleteLiveHashTransactionBody)that;
        // Unlike hashCode, equals compares every field directly, with no skipping of default
        // values.
        if (accountOfLiveHash == null && thatObj.accountOfLiveHash != null) return false;
        else if (accountOfLiveHash != null && !accountOfLiveHash.equals(thatObj.accountOfLiveHash)) return false;
        if (liveHashToDelete == null && thatObj.liveHashToDelete != null) return false;
        else if (liveHashToDelete != null && !liveHashToDelete.equals(thatObj.liveHashToDelete)) return false;
        return true;
    }

    /**
     * String representation of the object.
     * @return A string representation of the CryptoDeleteLiveHashTransactionBody object
     */
    @Override
    public String toString() {
        return "CryptoDeleteLiveHashTransactionBody[" +
            "accountOfLiveHash=" + accountOfLiveHash + ", " +
            "liveHashToDelete=" + liveHashToDelete +
            ']';
    }

    /**
     * Whether the field accountOfLiveHash is set.
     * @return true if the field accountOfLiveHash is not null, otherwise false
     */
    public boolean hasAccountOfLiveHash() {
        // Set means non-null only. An account equal to a default one still counts as set.
        return accountOfLiveHash != null;
    }

    /**
     * Get or default
     * @param defaultValue value to return when field is null
     * @return the value of the field OR defaultValue when not set
     */
    public AccountID accountOfLiveHashOrElse(@NonNull final AccountID defaultValue) {return hasAccountOfLiveHash() ? accountOfLiveHash : defaultValue;}

    /**
     * Get or throw
     * @return the non-null value of the field
     * @throws NullPointerException when the field is not set
     */
    @NonNull
    public AccountID accountOfLiveHashOrThrow() {return Objects.requireNonNull(accountOfLiveHash, "Field accountOfLiveHash is null");}

    /**
     * Passes the value of accountOfLiveHash to the consumer if the field is set.
     * @param ifPresent consumer called with the field value
     */
    public void ifAccountOfLiveHash(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer is called only when the field is set. A null consumer therefore throws only
        // in that case.
        if (hasAccountOfLiveHash())  ifPresent.accept(accountOfLiveHash);
    }

    /**
     * Create a builder pre-filled with the fields of this object.
     * @return a Builder with fields copied from this CryptoDeleteLiveHashTransactionBody
     */
    public Builder copyBuilder() {
        // The builder receives the same references, not copies.
        return new Builder(accountOfLiveHash, liveHashToDelete);
    }

    /**
     * Create a new instance of Builder which consumers can add values to.
     * @return A new instance of Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for CryptoDeleteLiveHashTransactionBody
     */
    public static final class Builder {
        /**
         * The account owner of a live hash.
         */
        @Nullable
        private AccountID accountOfLiveHash = null;

        /**
         * The hash value of the live entry to delete.
         */
        @NonNull
        private Bytes liveHashToDelete = Bytes.EMPTY;

        /**
         * Empty constructor.
         */
        public Builder() {
        }

        /**
         * Construct a builder with the given initial field values.
         * @param accountOfLiveHash The account owner of a live hash.
         * @param liveHashToDelete The hash value of the live entry to delete.
         */
        public Builder(final AccountID accountOfLiveHash, final Bytes liveHashToDelete) {
            this.accountOfLiveHash = accountOfLiveHash;
            // This follows the same null rule as the constructor, so a builder never holds a null
            // hash.
            this.liveHashToDelete = liveHashToDelete != null? liveHashToDelete : Bytes.EMPTY;
        }

        /**
         * Return a built CryptoDeleteLiveHashTransactionBody object
         * @return built CryptoDeleteLiveHashTransactionBody object
         */
        public CryptoDeleteLiveHashTransactionBody build() {
            return new CryptoDeleteLiveHashTransactionBody(accountOfLiveHash, liveHashToDelete);
        }

        /**
         * The account owner of a live hash.
         * @param accountOfLiveHash value to set
         * @return builder
         */
        public Builder accountOfLiveHash(@Nullable final AccountID accountOfLiveHash) {
            // Passing null clears the field back to unset.
            this.accountOfLiveHash = accountOfLiveHash;
            return this;
        }

        /**
         * The account owner of a live hash.
         * @param builder builder whose built value is set
         * @return builder
         */
        public Builder accountOfLiveHash(final AccountID.Builder builder) {
            // The passed builder is built right away. A null builder throws NullPointerException.
            this.accountOfLiveHash = builder.build();
            return this;
        }

        /**
         * The hash value of the live entry to delete.
         * @param liveHashToDelete value to set
         * @return builder
         */
        public Builder liveHashToDelete(@NonNull final Bytes liveHashToDelete) {
            // Despite the annotation, null is accepted and stored as Bytes.EMPTY, which is the
            // same as never setting the field.
            this.liveHashToDelete = liveHashToDelete != null? liveHashToDelete : Bytes.EMPTY;
            return this;
        }
    }
}
