package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.codec.NftJsonCodec;
import com.evnovia.hapi.node.state.token.codec.NftProtoCodec;
import com.evnovia.hapi.node.state.token.schema.NftSchema;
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
 * <b>(STATE)</b> A unique token (NFT) type from the ledger's state.
 *
 * <p>This message defines the state storage for a non-fungible or unique token.
 * <ul>
 *   <li>Nfts containing identical data must be considered distinct Nfts, and clients
 *       are expected to distinguish Nfts by their ids, regardless of the data
 *       in the Nfts.</li>
 * </ul>
 *
 * @param nftId The unique identifier of this unique token.
 * @param ownerId The ID of the account that owns this unique token.
 * @param spenderId The ID of the account that has allowance to transfer this
 *     unique token.
 * @param mintTime The timestamp at which this unique token was minted.
 * @param metadata The readable metadata associated with this unique token.
 * @param ownerPreviousNftId The ID of the previous unique token in the list of  <br/>
 *                             unique tokens owned by the same account.
 * @param ownerNextNftId The ID of the subsequent unique token in the list of  <br/>
 *                         the unique tokens owned by the same account.
 */
public final class Nft {
    /**
     * A ProtoBuf codec for the {@link Nft} data type.
     */
    public static final Codec<Nft> PROTOBUF = new NftProtoCodec();

    /**
     * A JSON codec for the {@link Nft} data type.
     */
    public static final JsonCodec<Nft> JSON = new NftJsonCodec();

    /**
     * A default instance of {@link Nft}.
     */
    public static final Nft DEFAULT = newBuilder().build();

    /**
     * The unique identifier of this unique token.
     */
    @Nullable
    private final NftID nftId;
    /**
     * The ID of the account that owns this unique token.
     */
    @Nullable
    private final AccountID ownerId;
    /**
     * The ID of the account that has allowance to transfer this unique token.
     */
    @Nullable
    private final AccountID spenderId;
    /**
     * The timestamp at which this unique token was minted.
     */
    @Nullable
    private final Timestamp mintTime;
    /**
     * The readable metadata associated with this unique token.
     */
    @NonNull
    private final Bytes metadata;
    /**
     * The ID of the previous unique token in the list of the unique tokens owned by the same account.
     */
    @Nullable
    private final NftID ownerPreviousNftId;
    /**
     * The ID of the subsequent unique token in the list of the unique tokens owned by the same account.
     */
    @Nullable
    private final NftID ownerNextNftId;

    /**
     * Cached hash, with -1 meaning "not yet computed". If the mixed hash itself comes out as -1 it
     * is simply recomputed on every call, and the result is the same each time. The field is not
     * volatile, so two threads may both compute it. They store the same value because every field
     * is final.
     */
    private int $hashCode = -1;
    /**
     * Cached encoded size, with -1 meaning "not yet computed". A computed size is never negative,
     * so it cannot be mistaken for the marker. A size of 0 is stored and reused.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * No argument is validated here. Every ID and the timestamp may be null and are stored as
     * given. Only metadata is normalized.
     */
    public Nft(
            NftID nftId,
            AccountID ownerId,
            AccountID spenderId,
            Timestamp mintTime,
            Bytes metadata,
            NftID ownerPreviousNftId,
            NftID ownerNextNftId) {
        this(nftId, ownerId, spenderId, mintTime, metadata, ownerPreviousNftId, ownerNextNftId, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public Nft(
            NftID nftId,
            AccountID ownerId,
            AccountID spenderId,
            Timestamp mintTime,
            Bytes metadata,
            NftID ownerPreviousNftId,
            NftID ownerNextNftId,
            @Nullable final List<UnknownField> $unknownFields) {
        this.nftId = nftId;
        this.ownerId = ownerId;
        this.spenderId = spenderId;
        this.mintTime = mintTime;
        // A null metadata becomes Bytes.EMPTY, so this field is never null. Passing null and
        // passing Bytes.EMPTY build equal objects.
        this.metadata = metadata != null ? metadata : Bytes.EMPTY;
        this.ownerPreviousNftId = ownerPreviousNftId;
        this.ownerNextNftId = ownerNextNftId;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The unique identifier of this unique token.
     */
    public NftID nftId() {
        return nftId;
    }

    /**
     * The ID of the account that owns this unique token.
     */
    public AccountID ownerId() {
        return ownerId;
    }

    /**
     * The ID of the account that has allowance to transfer this unique token.
     */
    public AccountID spenderId() {
        return spenderId;
    }

    /**
     * The timestamp at which this unique token was minted.
     */
    public Timestamp mintTime() {
        return mintTime;
    }

    /**
     * The readable metadata associated with this unique token.
     */
    public Bytes metadata() {
        return metadata;
    }

    /**
     * The ID of the previous unique token in the list of the unique tokens owned by the same account.
     */
    public NftID ownerPreviousNftId() {
        return ownerPreviousNftId;
    }

    /**
     * The ID of the subsequent unique token in the list of the unique tokens owned by the same account.
     */
    public NftID ownerNextNftId() {
        return ownerNextNftId;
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
     * Returns the number of bytes necessary to serialize this object
     * into protobuf format.
     * @return the number of bytes necessary ro serialize this object into protobuf format.
     */
    public int protobufSize() {
        // Computed once, then served from the cache. This is only correct because every field it
        // reads is final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(NftSchema.NFT_ID, nftId, NftID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NftSchema.OWNER_ID, ownerId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NftSchema.SPENDER_ID, spenderId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NftSchema.MINT_TIME, mintTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(NftSchema.METADATA, metadata, true);
            _size += ProtoWriterTools.sizeOfMessage(NftSchema.OWNER_PREVIOUS_NFT_ID, ownerPreviousNftId, NftID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NftSchema.OWNER_NEXT_NFT_ID, ownerNextNftId, NftID.PROTOBUF);
            // Storing the sum makes later calls skip the per-field sizing.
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

    /**
     * Compute a "hash" using the values of the
     * non-default fields in a specific order.
     */
    @Override
    public int hashCode() {
        // The computation below runs at most once per instance unless the result equals the -1
        // marker.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.nftId is null (the builder default), so for the ID and timestamp fields this
            // test is just a null check. A skipped field adds nothing, not even a multiply by 31.
            // Only ownerId = X and only spenderId = X therefore both give result = 31 +
            // X.hashCode(). equals still tells them apart.
            if (nftId != null && !nftId.equals(DEFAULT.nftId)) result = 31 * result + nftId.hashCode();
            if (ownerId != null && !ownerId.equals(DEFAULT.ownerId)) result = 31 * result + ownerId.hashCode();
            if (spenderId != null && !spenderId.equals(DEFAULT.spenderId)) result = 31 * result + spenderId.hashCode();
            if (mintTime != null && !mintTime.equals(DEFAULT.mintTime)) result = 31 * result + mintTime.hashCode();
            // DEFAULT.metadata is Bytes.EMPTY, so empty metadata adds nothing and hashes the same
            // as DEFAULT's.
            if (metadata != null && !metadata.equals(DEFAULT.metadata)) result = 31 * result + metadata.hashCode();
            if (ownerPreviousNftId != null && !ownerPreviousNftId.equals(DEFAULT.ownerPreviousNftId))
                result = 31 * result + ownerPreviousNftId.hashCode();
            if (ownerNextNftId != null && !ownerNextNftId.equals(DEFAULT.ownerNextNftId))
                result = 31 * result + ownerNextNftId.hashCode();


            // Widening to long lets the left shifts keep bits above bit 31, which the unsigned
            // right shifts then fold back into the low word. This spreads the 31-based sum across
            // all bits before truncation.
            long hashCode = result;
            // For result 1 (every field unset) this step gives 1 + 2^30. The next xor then adds
            // 2^30 >>> 27 = 8.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);

            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compares the contents of this object to the contents
     * of another object.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so the getClass comparison accepts exactly Nft instances. Null or
        // any other type gives false.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final Nft thatObj = (Nft) that;
        // Each field compares null-aware: two nulls are equal, and a null never equals a set
        // value. Any mismatch returns at once.
        if (this.nftId == null) {
            if (thatObj.nftId != null) return false;
        } else if (!this.nftId.equals(thatObj.nftId)) return false;
        if (this.ownerId == null) {
            if (thatObj.ownerId != null) return false;
        } else if (!this.ownerId.equals(thatObj.ownerId)) return false;
        if (this.spenderId == null) {
            if (thatObj.spenderId != null) return false;
        } else if (!this.spenderId.equals(thatObj.spenderId)) return false;
        if (this.mintTime == null) {
            if (thatObj.mintTime != null) return false;
        } else if (!this.mintTime.equals(thatObj.mintTime)) return false;
        if (this.metadata == null) {
            if (thatObj.metadata != null) return false;
        } else if (!this.metadata.equals(thatObj.metadata)) return false;
        if (this.ownerPreviousNftId == null) {
            if (thatObj.ownerPreviousNftId != null) return false;
        } else if (!this.ownerPreviousNftId.equals(thatObj.ownerPreviousNftId)) return false;
        if (this.ownerNextNftId == null) {
            if (thatObj.ownerNextNftId != null) return false;
        } else if (!this.ownerNextNftId.equals(thatObj.ownerNextNftId)) return false;

        return true;
    }

    /**
     * Generates and returns a developer readable string describing the contents
     * of this object.
     */
    @Override
    public String toString() {
        // Unset fields print as "null". metadata prints through Bytes' own toString.
        final StringBuilder sb = new StringBuilder("Nft[");
        sb.append("nftId=").append(nftId).append(", ");
        sb.append("ownerId=").append(ownerId).append(", ");
        sb.append("spenderId=").append(spenderId).append(", ");
        sb.append("mintTime=").append(mintTime).append(", ");
        sb.append("metadata=").append(metadata).append(", ");
        sb.append("ownerPreviousNftId=").append(ownerPreviousNftId).append(", ");
        sb.append("ownerNextNftId=").append(ownerNextNftId).append(']');

        return sb.toString();
    }

    // ----- Convenience Methods --------------------------------------------------------------------------------------

    /**
     * <p>Convenience method for returning whether the {@link NftID} field in this object is present.</p>
     * <p>A null "NftID nft_id" value indicates that the field is either not set or is set to the default value.</p>
     * @return whether the NftID field has been set
     */
    public boolean hasNftId() {
        // Only a null check. For this field DEFAULT also holds null, so "unset" and "default" are
        // the same state.
        return nftId != null;
    }

    /**
     * <p>Convenience method for returning the {@link NftID} field in this object.</p>
     * <p>Instead of having to account for null, this method can return the default value.</p>
     *
     * @param defaultValue the value to return if the field is null
     * @return the value of the NftID field or the argument
     */
    public NftID nftIdOrElse(@NonNull NftID defaultValue) {
        // defaultValue is returned unchanged when the field is null. Nothing here checks it for
        // null.
        return hasNftId() ? nftId : defaultValue;
    }

    /**
     * <p>Convenience method for returning the {@link NftID} field in this object.</p>
     * <p>If there is no set value for this field, an exception is thrown.</p>
     *
     * @return a non-null value of the NftID field
     * @throws NullPointerException if the value in this object is null
     */
    @NonNull
    public NftID nftIdOrThrow() {
        // Throws NullPointerException with the field name in the message, so the failing field is
        // visible in the trace.
        return Objects.requireNonNull(nftId, "Field nftId is null");
    }

    /**
     * <p>Convenience method for performing an operation on the {@link NftID} field in this object.</p>
     * <p>Accessing this field typically requires first checking that the value is present (not null) then
     * retrieving the value and then performing some operation. The fluent calls allow development of
     * less verbose code to perform these operations. This method calls the Consumer argument with the value of the
     * field, but it does so only if the field is present (not null).</p>
     *
     * @param ifPresent a method taking a NftID value that may be called if a value corresponding
     *                  to the field is present in this object
     */
    public void ifNftId(@NonNull Consumer<NftID> ifPresent) {
        // The consumer is only dereferenced when the field is set. A null consumer fails only in
        // that case.
        if (hasNftId()) {
            ifPresent.accept(nftId);
        }
    }

    /**
     * <p>Convenience method for returning whether the {@link AccountID} field in this object is present.</p>
     * <p>A null "AccountID owner_id" value indicates that the field is either not set or is set to the default value.</p>
     * @return whether the AccountID field has been set
     */
    public boolean hasOwnerId() {
        // Null check only, matching the null held by DEFAULT.ownerId.
        return ownerId != null;
    }

    /**
     * <p>Convenience method for returning the {@link AccountID} field in this object.</p>
     * <p>Instead of having to account for null, this method can return the default value.</p>
     *
     * @param defaultValue the value to return if the field is null
     * @return the value of the AccountID field or the argument
     */
    public AccountID ownerIdOrElse(@NonNull AccountID defaultValue) {
        return hasOwnerId() ? ownerId : defaultValue;
    }

    /**
     * <p>Convenience method for returning the {@link AccountID} field in this object.</p>
     * <p>If there is no set value for this field, an exception is thrown.</p>
     *
     * @return a non-null value of the AccountID field
     * @throws NullPointerException if the value in this object is null
     */
    @NonNull
    public AccountID ownerIdOrThrow() {
        return Objects.requireNonNull(ownerId, "Field ownerId is null");
    }

    /**
     * <p>Convenience method for performing an operation on the {@link AccountID} field in this object.</p>
     * <p>Accessing this field typically requires first checking that the value is present (not null) then
     * retrieving the value and then performing some operation. The fluent calls allow development of
     * less verbose code to perform these operations. This method calls the Consumer argument with the value of the
     * field, but it does so only if the field is present (not null).</p>
     *
     * @param ifPresent a method taking a AccountID value that may be called if a value corresponding
     *                  to the field is present in this object
     */
    public void ifOwnerId(@NonNull Consumer<AccountID> ifPresent) {
        if (hasOwnerId()) {
            ifPresent.accept(ownerId);
        }
    }

    /**
     * <p>Convenience method for returning whether the {@link AccountID} field in this object is present.</p>
     * <p>A null "AccountID spender_id" value indicates that the field is either not set or is set to the default value.</p>
     * @return whether the AccountID field has been set
     */
    public boolean hasSpenderId() {
        // Null check only, matching the null held by DEFAULT.spenderId.
        return spenderId != null;
    }

    /**
     * <p>Convenience method for returning the {@link AccountID} field in this object.</p>
     * <p>Instead of having to account for null, this method can return the default value.</p>
     *
     * @param defaultValue the value to return if the field is null
     * @return the value of the AccountID field or the argument
     */
    public AccountID spenderIdOrElse(@NonNull AccountID defaultValue) {
        return hasSpenderId() ? spenderId : defaultValue;
    }

    /**
     * <p>Convenience method for returning the {@link AccountID} field in this object.</p>
     * <p>If there is no set value for this field, an exception is thrown.</p>
     *
     * @return a non-null value of the AccountID field
     * @throws NullPointerException if the value in this object is null
     */
    @NonNull
    public AccountID spenderIdOrThrow() {
        return Objects.requireNonNull(spenderId, "Field spenderId is null");
    }

    /**
     * <p>Convenience method for performing an operation on the {@link AccountID} field in this object.</p>
     * <p>Accessing this field typically requires first checking that the value is present (not null) then
     * retrieving the value and then performing some operation. The fluent calls allow development of
     * less verbose code to perform these operations. This method calls the Consumer argument with the value of the
     * field, but it does so only if the field is present (not null).</p>
     *
     * @param ifPresent a method taking a AccountID value that may be called if a value corresponding
     *                  to the field is present in this object
     */
    public void ifSpenderId(@NonNull Consumer<AccountID> ifPresent) {
        if (hasSpenderId()) {
            ifPresent.accept(spenderId);
        }
    }

    /**
     * <p>Convenience method for returning whether the {@link Timestamp} field in this object is present.</p>
     * <p>A null "Timestamp mint_time" value indicates that the field is either not set or is set to the default value.</p>
     * @return whether the Timestamp field has been set
     */
    public boolean hasMintTime() {
        // Null check only, matching the null held by DEFAULT.mintTime.
        return mintTime != null;
    }

    /**
     * <p>Convenience method for returning the {@link Timestamp} field in this object.</p>
     * <p>Instead of having to account for null, this method can return the default value.</p>
     *
     * @param defaultValue the value to return if the field is null
     * @return the value of the Timestamp field or the argument
     */
    public Timestamp mintTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasMintTime() ? mintTime : defaultValue;
    }

    /**
     * <p>Convenience method for returning the {@link Timestamp} field in this object.</p>
     * <p>If there is no set value for this field, an exception is thrown.</p>
     *
     * @return a non-null value of the Timestamp field
     * @throws NullPointerException if the value in this object is null
     */
    @NonNull
    public Timestamp mintTimeOrThrow() {
        return Objects.requireNonNull(mintTime, "Field mintTime is null");
    }

    /**
     * <p>Convenience method for performing an operation on the {@link Timestamp} field in this object.</p>
     * <p>Accessing this field typically requires first checking that the value is present (not null) then
     * retrieving the value and then performing some operation. The fluent calls allow development of
     * less verbose code to perform these operations. This method calls the Consumer argument with the value of the
     * field, but it does so only if the field is present (not null).</p>
     *
     * @param ifPresent a method taking a Timestamp value that may be called if a value corresponding
     *                  to the field is present in this object
     */
    public void ifMintTime(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasMintTime()) {
            ifPresent.accept(mintTime);
        }
    }

    /**
     * <p>Convenience method for returning whether the {@link NftID} field in this object is present.</p>
     * <p>A null "NftID owner_previous_nft_id" value indicates that the field is either not set or is set to the default value.</p>
     * @return whether the NftID field has been set
     */
    public boolean hasOwnerPreviousNftId() {
        // Null check only. A null here is the unset state for the owner list's previous link.
        return ownerPreviousNftId != null;
    }

    /**
     * <p>Convenience method for returning the {@link NftID} field in this object.</p>
     * <p>Instead of having to account for null, this method can return the default value.</p>
     *
     * @param defaultValue the value to return if the field is null
     * @return the value of the NftID field or the argument
     */
    public NftID ownerPreviousNftIdOrElse(@NonNull NftID defaultValue) {
        return hasOwnerPreviousNftId() ? ownerPreviousNftId : defaultValue;
    }

    /**
     * <p>Convenience method for returning the {@link NftID} field in this object.</p>
     * <p>If there is no set value for this field, an exception is thrown.</p>
     *
     * @return a non-null value of the NftID field
     * @throws NullPointerException if the value in this object is null
     */
    @NonNull
    public NftID ownerPreviousNftIdOrThrow() {
        return Objects.requireNonNull(ownerPreviousNftId, "Field ownerPreviousNftId is null");
    }

    /**
     * <p>Convenience method for performing an operation on the {@link NftID} field in this object.</p>
     * <p>Accessing this field typically requires first checking that the value is present (not null) then
     * retrieving the value and then performing some operation. The fluent calls allow development of
     * less verbose code to perform these operations. This method calls the Consumer argument with the value of the
     * field, but it does so only if the field is present (not null).</p>
     *
     * @param ifPresent a method taking a NftID value that may be called if a value corresponding
     *                  to the field is present in this object
     */
    public void ifOwnerPreviousNftId(@NonNull Consumer<NftID> ifPresent) {
        if (hasOwnerPreviousNftId()) {
            ifPresent.accept(ownerPreviousNftId);
        }
    }

    /**
     * <p>Convenience method for returning whether the {@link NftID} field in this object is present.</p>
     * <p>A null "NftID owner_next_nft_id" value indicates that the field is either not set or is set to the default value.</p>
     * @return whether the NftID field has been set
     */
    public boolean hasOwnerNextNftId() {
        // Null check only. A null here is the unset state for the owner list's next link.
        return ownerNextNftId != null;
    }

    /**
     * <p>Convenience method for returning the {@link NftID} field in this object.</p>
     * <p>Instead of having to account for null, this method can return the default value.</p>
     *
     * @param defaultValue the value to return if the field is null
     * @return the value of the NftID field or the argument
     */
    public NftID ownerNextNftIdOrElse(@NonNull NftID defaultValue) {
        return hasOwnerNextNftId() ? ownerNextNftId : defaultValue;
    }

    /**
     * <p>Convenience method for returning the {@link NftID} field in this object.</p>
     * <p>If there is no set value for this field, an exception is thrown.</p>
     *
     * @return a non-null value of the NftID field
     * @throws NullPointerException if the value in this object is null
     */
    @NonNull
    public NftID ownerNextNftIdOrThrow() {
        return Objects.requireNonNull(ownerNextNftId, "Field ownerNextNftId is null");
    }

    /**
     * <p>Convenience method for performing an operation on the {@link NftID} field in this object.</p>
     * <p>Accessing this field typically requires first checking that the value is present (not null) then
     * retrieving the value and then performing some operation. The fluent calls allow development of
     * less verbose code to perform these operations. This method calls the Consumer argument with the value of the
     * field, but it does so only if the field is present (not null).</p>
     *
     * @param ifPresent a method taking a NftID value that may be called if a value corresponding
     *                  to the field is present in this object
     */
    public void ifOwnerNextNftId(@NonNull Consumer<NftID> ifPresent) {
        if (hasOwnerNextNftId()) {
            ifPresent.accept(ownerNextNftId);
        }
    }


    // ----- Builder --------------------------------------------------------------------------------------------------

    /**
     * Return a builder initialized with the fields initialized with
     * the current values of this object.
     */
    public Builder copyBuilder() {
        // Passes the current references. The builder constructor's metadata null check is a no-op
        // here, since metadata is never null.
        return new Builder(nftId, ownerId, spenderId, mintTime, metadata, ownerPreviousNftId, ownerNextNftId);
    }

    /**
     * Returns a new builder.
     */
    public static Builder newBuilder() {
        // A fresh builder starts with every field equal to DEFAULT's.
        return new Builder();
    }

    /**
     * Builder class for conveniently building {@link Nft} objects.
     */
    public static final class Builder {
        /**
         * The unique identifier of this unique token.
         */
        @Nullable
        private NftID nftId = null;
        /**
         * The ID of the account that owns this unique token.
         */
        @Nullable
        private AccountID ownerId = null;
        /**
         * The ID of the account that has allowance to transfer this unique token.
         */
        @Nullable
        private AccountID spenderId = null;
        /**
         * The timestamp at which this unique token was minted.
         */
        @Nullable
        private Timestamp mintTime = null;
        /**
         * The readable metadata associated with this unique token.
         */
        @NonNull
        private Bytes metadata = Bytes.EMPTY;
        /**
         * The ID of the previous unique token in the list of the unique tokens owned by the same account.
         */
        @Nullable
        private NftID ownerPreviousNftId = null;
        /**
         * The ID of the subsequent unique token in the list of the unique tokens owned by the same account.
         */
        @Nullable
        private NftID ownerNextNftId = null;

        /**
         * Create an empty builder. Fields will be set to their default values.
         */
        public Builder() {}

        /**
         * Create a builder initialized with the fields initialized with
         * the current values of this object.
         */
        public Builder(
                NftID nftId,
                AccountID ownerId,
                AccountID spenderId,
                Timestamp mintTime,
                Bytes metadata,
                NftID ownerPreviousNftId,
                NftID ownerNextNftId) {
            // Mirrors the Nft constructor: IDs and timestamp are taken as given, including null.
            this.nftId = nftId;
            this.ownerId = ownerId;
            this.spenderId = spenderId;
            this.mintTime = mintTime;
            // The same normalization as the Nft constructor, so a builder never holds null
            // metadata.
            this.metadata = metadata != null ? metadata : Bytes.EMPTY;
            this.ownerPreviousNftId = ownerPreviousNftId;
            this.ownerNextNftId = ownerNextNftId;
        }

        /**
         * Export this builder to a new built Nft object.
         *
         * @return a new built {@link Nft} filled with the
         *     contents of this builder
         */
        public Nft build() {
            // Every call returns a new Nft with empty caches. The builder can keep being changed
            // and built again without affecting earlier results.
            return new Nft(nftId, ownerId, spenderId, mintTime, metadata, ownerPreviousNftId, ownerNextNftId);
        }

            /**
             * Set the value of the {@link #nftId} field for the Builder.
             * @param value The unique identifier of this unique token.
             * @return This Builder, for chaining.
             */
            public Builder nftId(@Nullable final NftID value) {
                // Passing null clears the field back to its unset state.
                this.nftId = value;
                return this;
            }
            /**
             * Set the value of the {@link #nftId} field for this Builder.
             * This method accepts a blueprint for the builder
             * of an instance of the field value object and
             * will apply the builder's build method to that object.
             * @param builder The unique identifier of this unique token.
             * @return This Builder, for chaining.
             */
             public Builder nftId(@NonNull final NftID.Builder builder) {
                 // The nested builder is built at call time and its result is stored. A null
                 // builder throws NullPointerException here.
                 this.nftId = builder.build();
                 return this;
             }
            /**
             * Set the value of the {@link #ownerId} field for the Builder.
             * @param value The ID of the account that owns this unique token.
             * @return This Builder, for chaining.
             */
            public Builder ownerId(@Nullable final AccountID value) {
                this.ownerId = value;
                return this;
            }
            /**
             * Set the value of the {@link #ownerId} field for this Builder.
             * This method accepts a blueprint for the builder
             * of an instance of the field value object and
             * will apply the builder's build method to that object.
             * @param builder The ID of the account that owns this unique token.
             * @return This Builder, for chaining.
             */
             public Builder ownerId(@NonNull final AccountID.Builder builder) {
                 this.ownerId = builder.build();
                 return this;
             }
            /**
             * Set the value of the {@link #spenderId} field for the Builder.
             * @param value The ID of the account that has allowance to transfer this unique token.
             * @return This Builder, for chaining.
             */
            public Builder spenderId(@Nullable final AccountID value) {
                this.spenderId = value;
                return this;
            }
            /**
             * Set the value of the {@link #spenderId} field for this Builder.
             * This method accepts a blueprint for the builder
             * of an instance of the field value object and
             * will apply the builder's build method to that object.
             * @param builder The ID of the account that has allowance to transfer this unique token.
             * @return This Builder, for chaining.
             */
             public Builder spenderId(@NonNull final AccountID.Builder builder) {
                 this.spenderId = builder.build();
                 return this;
             }
            /**
             * Set the value of the {@link #mintTime} field for the Builder.
             * @param value The timestamp at which this unique token was minted.
             * @return This Builder, for chaining.
             */
            public Builder mintTime(@Nullable final Timestamp value) {
                this.mintTime = value;
                return this;
            }
            /**
             * Set the value of the {@link #mintTime} field for this Builder.
             * This method accepts a blueprint for the builder
             * of an instance of the field value object and
             * will apply the builder's build method to that object.
             * @param builder The timestamp at which this unique token was minted.
             * @return This Builder, for chaining.
             */
             public Builder mintTime(@NonNull final Timestamp.Builder builder) {
                 this.mintTime = builder.build();
                 return this;
             }
            /**
             * Set the value of the {@link #metadata} field for the Builder.
             * @param value The readable metadata associated with this unique token.
             * @return This Builder, for chaining.
             */
            public Builder metadata(@NonNull final Bytes value) {
                // A null value is turned into Bytes.EMPTY despite the @NonNull annotation, keeping
                // the builder's metadata non-null.
                this.metadata = value != null ? value : Bytes.EMPTY;
                return this;
            }
            /**
             * Set the value of the {@link #ownerPreviousNftId} field for the Builder.
             * @param value The ID of the previous unique token in the list of  <br/>
             * unique tokens owned by the same account.
             * @return This Builder, for chaining.
             */
            public Builder ownerPreviousNftId(@Nullable final NftID value) {
                // Nothing here checks that the named token points back at this one. Callers keep
                // the owner's list consistent.
                this.ownerPreviousNftId = value;
                return this;
            }
            /**
             * Set the value of the {@link #ownerPreviousNftId} field for this Builder.
             * This method accepts a blueprint for the builder
             * of an instance of the field value object and
             * will apply the builder's build method to that object.
             * @param builder The ID of the previous unique token in the list of  <br/>
             * unique tokens owned by the same account.
             * @return This Builder, for chaining.
             */
             public Builder ownerPreviousNftId(@NonNull final NftID.Builder builder) {
                 this.ownerPreviousNftId = builder.build();
                 return this;
             }
            /**
             * Set the value of the {@link #ownerNextNftId} field for the Builder.
             * @param value The ID of the subsequent unique token in the list of  <br/>
             * the unique tokens owned by the same account.
             * @return This Builder, for chaining.
             */
            public Builder ownerNextNftId(@Nullable final NftID value) {
                // As with the previous link, consistency with the neighbouring token's
                // ownerPreviousNftId is up to callers.
                this.ownerNextNftId = value;
                return this;
            }
            /**
             * Set the value of the {@link #ownerNextNftId} field for this Builder.
             * This method accepts a blueprint for the builder
             * of an instance of the field value object and
             * will apply the builder's build method to that object.
             * @param builder The ID of the subsequent unique token in the list of  <br/>
             * the unique tokens owned by the same account.
             * @return This Builder, for chaining.
             */
             public Builder ownerNextNftId(@NonNull final NftID.Builder builder) {
                 this.ownerNextNftId = builder.build();
                 return this;
             }
    }
}
