package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.token.codec.TokenNftInfoJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenNftInfoProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenNftInfoSchema;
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
 * A message representing information about an NFT._<br/>
 * <p>
 * NFTs are defined by uniqueness and ownership rather than by quantity. While a fungible token is defines an
 * amount of fungibility as a part of token creation, an NFT is a globally unique entity that cannot be broken
 * down. The <tt>ledger_id</tt>, <tt>token_ID</tt>, <tt>serial_number</tt> tuple globally identifies this
 * NFT in a way that no other NFT can be identical to.
 *
 * @param nftID the ID of the NFT.<br/>
 *   	This MUST be a unique identifier, but MAY be the identifier assigned by the <tt>token_create</tt>
 *   	for the NFT class to which this NFT should be added.
 * @param accountID the current owner ID.<br/>
 *   	This is the identifier for the account that currently owns this NFT.
 * @param creationTime the epoch time at which this NFT was minted as a nanoseconds of time value.
 * @param metadata the arbitrary metadata provided for this NFT.<br/>
 *   	This SHOULD be small, on the order of 100 bytes or less.
 * @param ledgerId The network identifier.
 * @param spenderId If an allowance is granted for the NFT, its corresponding spender account.
 */
public final class TokenNftInfo {
    /**
     * Protobuf codec for reading and writing in PROTOBUF format.
     */
    public static final Codec<TokenNftInfo> PROTOBUF = new TokenNftInfoProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<TokenNftInfo> JSON = new TokenNftInfoJsonCodec();

    /**
     * Default instance with all values set to their defaults.
     */
    @NonNull
    public static final TokenNftInfo DEFAULT = newBuilder().build();

    /**
     * the ID of the NFT.<br/>
     * This MUST be a unique identifier, but MAY be the identifier assigned by the <tt>token_create</tt>
     * for the NFT class to which this NFT should be added.
     */
    @Nullable
    private final NftID nftID;

    /**
     * the current owner ID.<br/>
     * This is the identifier for the account that currently owns this NFT.
     */
    @Nullable
    private final AccountID accountID;

    /**
     * the epoch time at which this NFT was minted as a nanoseconds of time value.
     */
    @Nullable
    private final Timestamp creationTime;

    /**
     * the arbitrary metadata provided for this NFT.<br/>
     * This SHOULD be small, on the order of 100 bytes or less.
     */
    @NonNull
    private final Bytes metadata;

    /**
     * The network identifier.
     */
    @NonNull
    private final Bytes ledgerId;

    /**
     * If an allowance is granted for the NFT, its corresponding spender account.
     */
    @Nullable
    private final AccountID spenderId;

    /**
     * Cached result of calling hashCode().
     */
    private int $hashCode = -1;

    /**
     * Cached result of calling protobufSize().
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new TokenNftInfo.
     *
     * @param nftID the ID of the NFT.<br/>
     *   	This MUST be a unique identifier, but MAY be the identifier assigned by the <tt>token_create</tt>
     *   	for the NFT class to which this NFT should be added.
     * @param accountID the current owner ID.<br/>
     *   	This is the identifier for the account that currently owns this NFT.
     * @param creationTime the epoch time at which this NFT was minted as a nanoseconds of time value.
     * @param metadata the arbitrary metadata provided for this NFT.<br/>
     *   	This SHOULD be small, on the order of 100 bytes or less.
     * @param ledgerId The network identifier.
     * @param spenderId If an allowance is granted for the NFT, its corresponding spender account.
     */
    public TokenNftInfo(
            @Nullable final NftID nftID,
            @Nullable final AccountID accountID,
            @Nullable final Timestamp creationTime,
            @NonNull final Bytes metadata,
            @NonNull final Bytes ledgerId,
            @Nullable final AccountID spenderId) {
        this(nftID, accountID, creationTime, metadata, ledgerId, spenderId, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenNftInfo(
            @Nullable final NftID nftID,
            @Nullable final AccountID accountID,
            @Nullable final Timestamp creationTime,
            @NonNull final Bytes metadata,
            @NonNull final Bytes ledgerId,
            @Nullable final AccountID spenderId,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // The three message fields and spenderId keep null to mean "unset". The has, OrElse,
        // OrThrow and if accessors for each of them test for that null.
        this.nftID = nftID;
        this.accountID = accountID;
        this.creationTime = creationTime;
        // Null metadata becomes Bytes.EMPTY, so metadata is never null and has no has method. An
        // empty value and an unset value cannot be told apart.
        this.metadata = metadata != null ? metadata : Bytes.EMPTY;
        // ledgerId follows the same rule: null is stored as Bytes.EMPTY and never returned.
        this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
        this.spenderId = spenderId;
    }

    /**
     * the ID of the NFT.<br/>
     * This MUST be a unique identifier, but MAY be the identifier assigned by the <tt>token_create</tt>
     * for the NFT class to which this NFT should be added.
     *
     * @return the value of the <tt>nftID</tt> field
     */
    @Nullable
    public NftID nftID() {
        return nftID;
    }

    /**
     * the current owner ID.<br/>
     * This is the identifier for the account that currently owns this NFT.
     *
     * @return the value of the <tt>accountID</tt> field
     */
    @Nullable
    public AccountID accountID() {
        return accountID;
    }

    /**
     * the epoch time at which this NFT was minted as a nanoseconds of time value.
     *
     * @return the value of the <tt>creationTime</tt> field
     */
    @Nullable
    public Timestamp creationTime() {
        return creationTime;
    }

    /**
     * the arbitrary metadata provided for this NFT.<br/>
     * This SHOULD be small, on the order of 100 bytes or less.
     *
     * @return the value of the <tt>metadata</tt> field
     */
    @NonNull
    public Bytes metadata() {
        return metadata;
    }

    /**
     * The network identifier.
     *
     * @return the value of the <tt>ledgerId</tt> field
     */
    @NonNull
    public Bytes ledgerId() {
        return ledgerId;
    }

    /**
     * If an allowance is granted for the NFT, its corresponding spender account.
     *
     * @return the value of the <tt>spenderId</tt> field
     */
    @Nullable
    public AccountID spenderId() {
        return spenderId;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenNftInfo}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the serialized size of this PBJ object. This is needed to write out the size as a header
     * in protobuf serialization.
     *
     * @return The size of the PBJ object.
     */
    public int protobufSize() {
        // The total is computed once from the six fields and cached, with -1 meaning not yet
        // computed. A second thread racing here recomputes and stores the same total.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field adds its own term. A field added to this type needs a matching line here
            // and in hashCode, equals, toString, copyBuilder and both builder constructors.
            _size += ProtoWriterTools.sizeOfMessage(TokenNftInfoSchema.NFT_ID, nftID, NftID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenNftInfoSchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenNftInfoSchema.CREATION_TIME, creationTime, Timestamp.PROTOBUF);
            // metadata and ledgerId are sized as bytes fields rather than nested messages because
            // they hold raw Bytes.
            _size += ProtoWriterTools.sizeOfBytes(TokenNftInfoSchema.METADATA, metadata, true);
            _size += ProtoWriterTools.sizeOfBytes(TokenNftInfoSchema.LEDGER_ID, ledgerId, true);
            _size += ProtoWriterTools.sizeOfMessage(TokenNftInfoSchema.SPENDER_ID, spenderId, AccountID.PROTOBUF);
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
     * Returns a "hash code" value for this object. This is useful for O(1) Java maps for fast look up.
     *
     * @return The hash code value for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks an uncomputed hash. An object whose mixed hash is exactly -1 recomputes it on
        // each call and gets the same result.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT holds null for the four message fields, so any non-null one is mixed in.
            if (nftID != null && !nftID.equals(DEFAULT.nftID)) {
                result = 31 * result + nftID.hashCode();
            }
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }
            if (creationTime != null && !creationTime.equals(DEFAULT.creationTime)) {
                result = 31 * result + creationTime.hashCode();
            }
            // DEFAULT.metadata and DEFAULT.ledgerId are Bytes.EMPTY, so empty bytes add nothing to
            // the hash, just like an instance built without them.
            if (metadata != null && !metadata.equals(DEFAULT.metadata)) {
                result = 31 * result + metadata.hashCode();
            }
            if (ledgerId != null && !ledgerId.equals(DEFAULT.ledgerId)) {
                result = 31 * result + ledgerId.hashCode();
            }
            if (spenderId != null && !spenderId.equals(DEFAULT.spenderId)) {
                result = 31 * result + spenderId.hashCode();
            }
            // Fields are folded in a fixed order. With field hashes a then b, the sum is 31 * (31
            // + a) + b = 961 + 31a + b, which differs from the result with the two swapped. When
            // every field is unset or default, result stays 1 and the hash equals DEFAULT's.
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
     * Return a flag indicating if some <i>other</i> PBJ object is "equal to" this one.
     *
     * @param that An object to compare.
     * @return True if and only if this object is "equal to" the <i>other</i> object.
     */
    @Override
    public boolean equals(final Object that) {
        // This needs an exact class match, not instanceof. The cached hash and size take no part
        // in equality.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TokenNftInfo thatObj = (TokenNftInfo) that;
        // Each pair is checked the same way: null matches only null, otherwise equals decides. The
        // method returns at the first mismatch.
        if (nftID == null && thatObj.nftID != null) {
            return false;
        }
        if (nftID != null && !nftID.equals(thatObj.nftID)) {
            return false;
        }
        if (accountID == null && thatObj.accountID != null) {
            return false;
        }
        if (accountID != null && !accountID.equals(thatObj.accountID)) {
            return false;
        }
        if (creationTime == null && thatObj.creationTime != null) {
            return false;
        }
        if (creationTime != null && !creationTime.equals(thatObj.creationTime)) {
            return false;
        }
        if (metadata == null && thatObj.metadata != null) {
            return false;
        }
        if (metadata != null && !metadata.equals(thatObj.metadata)) {
            return false;
        }
        if (ledgerId == null && thatObj.ledgerId != null) {
            return false;
        }
        if (ledgerId != null && !ledgerId.equals(thatObj.ledgerId)) {
            return false;
        }
        if (spenderId == null && thatObj.spenderId != null) {
            return false;
        }
        // For the last field the result is returned directly. A null spenderId equals only another
        // null spenderId.
        return spenderId == null || spenderId.equals(thatObj.spenderId);
    }

    /**
     * Converts a PBJ object into a human-readable string for logging and debugging.
     *
     * @return The PBJ object in string format.
     */
    @Override
    public String toString() {
        // Every field is printed, unset message fields as "null". metadata and ledgerId print
        // through Bytes.toString.
        return "TokenNftInfo[" + "nftID=" + nftID + ", " + "accountID=" + accountID + ", "
                + "creationTime=" + creationTime + ", " + "metadata=" + metadata + ", " + "ledgerId="
                + ledgerId + ", " + "spenderId=" + spenderId + ']';
    }

    /**
     * Indicates whether the field "nftID" is <b>set</b>.
     *
     * @return true if the field has been set, otherwise false.
     */
    public boolean hasNftID() {
        return nftID != null;
    }

    /**
     * Access the field "nftID" <b>or else</b> return a default value.
     *
     * @param defaultValue a value to return if the field has not been set.
     * @return a reference to the field value, or else {@code defaultValue} if the
     * field has not been set.
     */
    public NftID nftIDOrElse(@NonNull final NftID defaultValue) {
        // defaultValue is returned as passed when nftID is unset. It is not checked for null here.
        // The other OrElse accessors behave the same way.
        return hasNftID() ? nftID : defaultValue;
    }

    /**
     * Access the field "nftID" <b>or else</b> throw a NullPointerException.
     *
     * @return a reference to the field value
     * @throws NullPointerException if the field has not been set.
     */
    @NonNull
    public NftID nftIDOrThrow() {
        return Objects.requireNonNull(nftID, "Field nftID is null");
    }

    /**
     * Conditionally perform an action with the value of the "nftID" field
     * if and only if it is <b>set</b>.
     *
     * @param ifPresent a consumer that will receive the value of the
     *                     "nftID" field if, and only if, it is <b>set</b>.
     */
    public void ifNftID(@NonNull final Consumer<NftID> ifPresent) {
        // The consumer runs at most once and only when the field is set. A null consumer therefore
        // throws only if the field is set.
        if (hasNftID()) {
            ifPresent.accept(nftID);
        }
    }

    /**
     * Indicates whether the field "accountID" is <b>set</b>.
     *
     * @return true if the field has been set, otherwise false.
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Access the field "accountID" <b>or else</b> return a default value.
     *
     * @param defaultValue a value to return if the field has not been set.
     * @return a reference to the field value, or else {@code defaultValue} if the
     * field has not been set.
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Access the field "accountID" <b>or else</b> throw a NullPointerException.
     *
     * @return a reference to the field value
     * @throws NullPointerException if the field has not been set.
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Conditionally perform an action with the value of the "accountID" field
     * if and only if it is <b>set</b>.
     *
     * @param ifPresent a consumer that will receive the value of the
     *                     "accountID" field if, and only if, it is <b>set</b>.
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * Indicates whether the field "creationTime" is <b>set</b>.
     *
     * @return true if the field has been set, otherwise false.
     */
    public boolean hasCreationTime() {
        return creationTime != null;
    }

    /**
     * Access the field "creationTime" <b>or else</b> return a default value.
     *
     * @param defaultValue a value to return if the field has not been set.
     * @return a reference to the field value, or else {@code defaultValue} if the
     * field has not been set.
     */
    public Timestamp creationTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasCreationTime() ? creationTime : defaultValue;
    }

    /**
     * Access the field "creationTime" <b>or else</b> throw a NullPointerException.
     *
     * @return a reference to the field value
     * @throws NullPointerException if the field has not been set.
     */
    @NonNull
    public Timestamp creationTimeOrThrow() {
        return Objects.requireNonNull(creationTime, "Field creationTime is null");
    }

    /**
     * Conditionally perform an action with the value of the "creationTime" field
     * if and only if it is <b>set</b>.
     *
     * @param ifPresent a consumer that will receive the value of the
     *                     "creationTime" field if, and only if, it is <b>set</b>.
     */
    public void ifCreationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasCreationTime()) {
            ifPresent.accept(creationTime);
        }
    }

    /**
     * Indicates whether the field "spenderId" is <b>set</b>.
     *
     * @return true if the field has been set, otherwise false.
     */
    public boolean hasSpenderId() {
        return spenderId != null;
    }

    /**
     * Access the field "spenderId" <b>or else</b> return a default value.
     *
     * @param defaultValue a value to return if the field has not been set.
     * @return a reference to the field value, or else {@code defaultValue} if the
     * field has not been set.
     */
    public AccountID spenderIdOrElse(@NonNull final AccountID defaultValue) {
        return hasSpenderId() ? spenderId : defaultValue;
    }

    /**
     * Access the field "spenderId" <b>or else</b> throw a NullPointerException.
     *
     * @return a reference to the field value
     * @throws NullPointerException if the field has not been set.
     */
    @NonNull
    public AccountID spenderIdOrThrow() {
        return Objects.requireNonNull(spenderId, "Field spenderId is null");
    }

    /**
     * Conditionally perform an action with the value of the "spenderId" field
     * if and only if it is <b>set</b>.
     *
     * @param ifPresent a consumer that will receive the value of the
     *                     "spenderId" field if, and only if, it is <b>set</b>.
     */
    public void ifSpenderId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSpenderId()) {
            ifPresent.accept(spenderId);
        }
    }

    /**
     * Build a new Builder with has all the values copied from "this" object.
     *
     * @return a new Builder with all the values copied from this object.
     */
    public Builder copyBuilder() {
        // The builder gets the same references, including the two Bytes values. Building it
        // unchanged gives an object equal to this one.
        return new Builder(
                nftID,
                accountID,
                creationTime,
                metadata,
                ledgerId,
                spenderId);
    }

    /**
     * Create a new Builder for creating a new instance.
     *
     * @return a new, empty {@code Builder} for constructing new objects.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A class for creating new instances.
     */
    public static final class Builder {
        /**
         * the ID of the NFT.<br/>
         * This MUST be a unique identifier, but MAY be the identifier assigned by the <tt>token_create</tt>
         * for the NFT class to which this NFT should be added.
         */
        @Nullable
        private NftID nftID = null;

        /**
         * the current owner ID.<br/>
         * This is the identifier for the account that currently owns this NFT.
         */
        @Nullable
        private AccountID accountID = null;

        /**
         * the epoch time at which this NFT was minted as a nanoseconds of time value.
         */
        @Nullable
        private Timestamp creationTime = null;

        /**
         * the arbitrary metadata provided for this NFT.<br/>
         * This SHOULD be small, on the order of 100 bytes or less.
         */
        @NonNull
        private Bytes metadata = Bytes.EMPTY;

        /**
         * The network identifier.
         */
        @NonNull
        private Bytes ledgerId = Bytes.EMPTY;

        /**
         * If an allowance is granted for the NFT, its corresponding spender account.
         */
        @Nullable
        private AccountID spenderId = null;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create an builder pre-initialized with values from a source item.
         *
         * @param nftID the ID of the NFT.<br/>
         *   	This MUST be a unique identifier, but MAY be the identifier assigned by the <tt>token_create</tt>
         *   	for the NFT class to which this NFT should be added.
         * @param accountID the current owner ID.<br/>
         *   	This is the identifier for the account that currently owns this NFT.
         * @param creationTime the epoch time at which this NFT was minted as a nanoseconds of time value.
         * @param metadata the arbitrary metadata provided for this NFT.<br/>
         *   	This SHOULD be small, on the order of 100 bytes or less.
         * @param ledgerId The network identifier.
         * @param spenderId If an allowance is granted for the NFT, its corresponding spender account.
         */
        public Builder(
                @Nullable NftID nftID,
                @Nullable AccountID accountID,
                @Nullable Timestamp creationTime,
                @NonNull Bytes metadata,
                @NonNull Bytes ledgerId,
                @Nullable AccountID spenderId) {
            this.nftID = nftID;
            this.accountID = accountID;
            this.creationTime = creationTime;
            // Same null-to-EMPTY rule as the main constructor for metadata and ledgerId, so build
            // never passes null for either.
            this.metadata = metadata != null ? metadata : Bytes.EMPTY;
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            this.spenderId = spenderId;
        }

        /**
         * Build a TokenNftInfo object.
         *
         * @return A new {@code TokenNftInfo} object built from the
         * contents of this {@code Builder}.
         */
        public TokenNftInfo build() {
            // Each call makes a new object from the current values. The builder may be changed and
            // built again.
            return new TokenNftInfo(
                nftID,
                accountID,
                creationTime,
                metadata,
                ledgerId,
                spenderId);
        }

        /**
         * Set the value for the "nftID" field.
         *
         * @param nftID the desired value to set, can be null.
         * @return a reference to this {@code Builder}.
         */
        public Builder nftID(@Nullable final NftID nftID) {
            this.nftID = nftID;
            return this;
        }

        /**
         * Set the value for the "nftID" field.
         *
         * @param builder a partially constructed NftID Builder, this is what you get when you call {@link NftID#newBuilder()}
         * @return a reference to this {@code Builder}.
         */
        public Builder nftID(NftID.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException. The accountID, creationTime and
            // spenderId overloads behave the same way.
            this.nftID = builder.build();
            return this;
        }

        /**
         * Set the value for the "accountID" field.
         *
         * @param accountID the desired value to set, can be null.
         * @return a reference to this {@code Builder}.
         */
        public Builder accountID(@Nullable final AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
         * Set the value for the "accountID" field.
         *
         * @param builder a partially constructed AccountID Builder, this is what you get when you call {@link AccountID#newBuilder()}
         * @return a reference to this {@code Builder}.
         */
        public Builder accountID(AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }

        /**
         * Set the value for the "creationTime" field.
         *
         * @param creationTime the desired value to set, can be null.
         * @return a reference to this {@code Builder}.
         */
        public Builder creationTime(@Nullable final Timestamp creationTime) {
            this.creationTime = creationTime;
            return this;
        }

        /**
         * Set the value for the "creationTime" field.
         *
         * @param builder a partially constructed Timestamp Builder, this is what you get when you call {@link Timestamp#newBuilder()}
         * @return a reference to this {@code Builder}.
         */
        public Builder creationTime(Timestamp.Builder builder) {
            this.creationTime = builder.build();
            return this;
        }

        /**
         * Set the value for the "metadata" field.
         *
         * @param metadata the desired value to set, must not be null.
         * @return a reference to this {@code Builder}.
         */
        public Builder metadata(@NonNull final Bytes metadata) {
            // Null is accepted despite the annotation and stored as Bytes.EMPTY.
            this.metadata = metadata != null ? metadata : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value for the "ledgerId" field.
         *
         * @param ledgerId the desired value to set, must not be null.
         * @return a reference to this {@code Builder}.
         */
        public Builder ledgerId(@NonNull final Bytes ledgerId) {
            // Null is accepted despite the annotation and stored as Bytes.EMPTY.
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the value for the "spenderId" field.
         *
         * @param spenderId the desired value to set, can be null.
         * @return a reference to this {@code Builder}.
         */
        public Builder spenderId(@Nullable final AccountID spenderId) {
            this.spenderId = spenderId;
            return this;
        }

        /**
         * Set the value for the "spenderId" field.
         *
         * @param builder a partially constructed AccountID Builder, this is what you get when you call {@link AccountID#newBuilder()}
         * @return a reference to this {@code Builder}.
         */
        public Builder spenderId(AccountID.Builder builder) {
            this.spenderId = builder.build();
            return this;
        }
    }
}
