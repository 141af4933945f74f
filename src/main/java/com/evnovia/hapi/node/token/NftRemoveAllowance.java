package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.NftRemoveAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.NftRemoveAllowanceProtoCodec;
import com.evnovia.hapi.node.token.schema.NftRemoveAllowanceSchema;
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
 * Immutable value holding a token ID, an owner and a list of serial numbers. Either ID may be
 * absent, and an absent list is stored as an empty one, so serialNumbers() never returns null. The
 * list is kept as passed in, not copied. The caller must not change it afterwards, or the cached
 * hash and encoded size will no longer match the contents.
 */
public final class NftRemoveAllowance {
    /**
     * Represents the data format for the Protobuf codec.
     */
    public static final Codec<NftRemoveAllowance> PROTOBUF = new NftRemoveAllowanceProtoCodec();

    /**
     * Represents the data format for the JSON codec.
     */
    public static final JsonCodec<NftRemoveAllowance> JSON = new NftRemoveAllowanceJsonCodec();

    /**
     * Represents a default or initial value for a {@link NftRemoveAllowance}, useful for comparisons and initializing
     * default values in the reader.
     */
    public static final NftRemoveAllowance DEFAULT = newBuilder().build();

    /**
     * <p>
     * The token_id is the ID of the NFT token.
     * </p>
     */
    @Nullable private final TokenID tokenId;
    /**
     * <p>
     * An owner whose allowance is being removed.
     * </p>
     */
    @Nullable private final AccountID owner;
    /**
     * <p>
     * A list of serial numbers to have their allowance removed.
     * </p>
     */
    @NonNull private final List<Long> serialNumbers;

    // Cache of the hash code for this object.
    private int $hashCode = -1;
    // Cache of the size of this object when encoded in Protobuf format
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a {@link NftRemoveAllowance} record
     *
     * @param tokenId
     * @param owner
     * @param serialNumbers
     */
    public NftRemoveAllowance(@Nullable final TokenID tokenId, @Nullable final AccountID owner, @Nullable final List<Long> serialNumbers) {
        this(tokenId, owner, serialNumbers, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NftRemoveAllowance(@Nullable final TokenID tokenId, @Nullable final AccountID owner, @Nullable final List<Long> serialNumbers, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.tokenId = tokenId;
        this.owner = owner;
        // Null and empty are folded together here. An object built with a null list therefore
        // equals, hashes and encodes the same as one built with an empty list.
        this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
    }

    /**
     * <p>
     * The token_id is the ID of the NFT token.
     * </p>
     *
     * @return the value of the property. May be null.
     */
    @Nullable()
    public TokenID tokenId() {
        return tokenId;
    }
    /**
     * <p>
     * An owner whose allowance is being removed.
     * </p>
     *
     * @return the value of the property. May be null.
     */
    @Nullable()
    public AccountID owner() {
        return owner;
    }
    /**
     * <p>
     * A list of serial numbers to have their allowance removed.
     * </p>
     *
     * @return the value of the property. Never null.
     */
    @NonNull()
    public List<Long> serialNumbers() {
        return serialNumbers;
    }

    /**
     * Gets the unknown fields from parsing this {@code NftRemoveAllowance}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the size of this object when encoded in Protobuf format. This is a calculated
     * value that is cached internally, so that the cost of computing this value is viable.
     *
     * @return Size of object when encoded in Protobuf format
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. A real size is never negative, so the sum is
        // worked out once and then reused. Without locking, two threads may both compute it, but
        // they store the same int.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(NftRemoveAllowanceSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NftRemoveAllowanceSchema.OWNER, owner, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLongList(NftRemoveAllowanceSchema.SERIAL_NUMBERS, serialNumbers);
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
     * Compute a hash code for the data in this object.
     *
     * @return a value suitable for efficiently hashing this object.
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. A hash that happens to mix down to exactly -1 is
        // never cached, so it is recomputed on each call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value are left out of the hash. DEFAULT's tokenId and
            // owner are null, and equals(null) is false, so any non-null ID is mixed in.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            if (owner != null && !owner.equals(DEFAULT.owner)) {
                result = 31 * result + owner.hashCode();
            }
            // Serial numbers are mixed in list order, so [1, 2] and [2, 1] hash differently.
            // Example: no token, no owner and serials [5] give result = 31 * 1 + 5 = 36, since
            // Long.hashCode(5) is 5. A null element is mixed in as 0, the same as serial 0, and an
            // empty list leaves result at 1.
            if (serialNumbers != null) {
                for (final Object o : serialNumbers) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // The int is widened to long and run through shift-add and shift-xor rounds, so that
            // close results such as 36 and 37 spread over all bits before the cast keeps the low
            // 32.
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
            $hashCode = (int) longHash;
        }
        return $hashCode;
    }

    /**
     * Partial equality check with another object (may or may not be the same type). Only tests
     * objects for equality. If {@code that} is the same class and this object and all their
     * properties are <b>equal</b>, then this method returns {@code true}, otherwise {@code false}.
     *
     * @return {@code true} if and only if {@code that} is an instance of the same type,
     *         and all properties are equal. Otherwise <code>false</code>.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final NftRemoveAllowance thatObj = (NftRemoveAllowance) that;
        if (this.tokenId == null && thatObj.tokenId != null) {
            return false;
        } else if (this.tokenId != null && !this.tokenId.equals(thatObj.tokenId)) {
            return false;
        }
        if (this.owner == null && thatObj.owner != null) {
            return false;
        } else if (this.owner != null && !this.owner.equals(thatObj.owner)) {
            return false;
        }
        // The null branches cannot fire for objects made by this class, because the constructor
        // replaces a null list. List.equals compares element by element in order, so two different
        // List types holding the same serials are equal.
        if (this.serialNumbers == null && thatObj.serialNumbers != null) {
            return false;
        } else if (this.serialNumbers != null && !this.serialNumbers.equals(thatObj.serialNumbers)) {
            return false;
        }
        return true;
    }
    /**
     * Converts this <code>NftRemoveAllowance</code> to a {@link String} representation. Primarily
     * used for debugging, not intended for API output. The format of the output is not
     * guaranteed and should not be relied on to stay the same.
     *
     * @return A {@link String} representation of this <code>NftRemoveAllowance</code>.
     */
    @Override
    public String toString() {
        // Example: DEFAULT prints as NftRemoveAllowance[tokenId=null, owner=null,
        // serialNumbers=[]].
        final StringBuilder builder = new StringBuilder("NftRemoveAllowance[");

        builder.append("tokenId=").append(this.tokenId).append(", ");
        builder.append("owner=").append(this.owner).append(", ");
        builder.append("serialNumbers=").append(this.serialNumbers).append(']');
        return builder.toString();
    }
    /**
     * <p>
     * The token_id is the ID of the NFT token.
     * </p>
     *
     * @return true if the value is set
     */
    public boolean hasTokenId() {
        return tokenId != null;
    }

    /**
     * <p>
     * The token_id is the ID of the NFT token.
     * </p>
     *
     * @param defaultValue the value to return if a value is not
     *        yet set or if unknown
     * @return the value set on this object if set, otherwise their
     *        defaultValue
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // defaultValue is returned as given, even if it is null, because the annotation is not
        // checked here.
        return hasTokenId() ? tokenId : defaultValue;
    }

    /**
     * <p>
     * The token_id is the ID of the NFT token.
     * </p>
     *
     * @return the value for the field
     * @throws NullPointerException if the field is not set. Guard
     *        any call to this method with a call to {@link #hasTokenId}.
     */
    @NonNull
    public TokenID tokenIdOrThrow() {
        // Throws NullPointerException with this message when no token ID is set. Call hasTokenId()
        // first if the field is optional.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * <p>
     * The token_id is the ID of the NFT token.
     * </p>
     *
     * @param ifPresent the operation to perform
     *        if the value is set.
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }
    /**
     * <p>
     * An owner whose allowance is being removed.
     * </p>
     *
     * @return true if the value is set
     */
    public boolean hasOwner() {
        return owner != null;
    }

    /**
     * <p>
     * An owner whose allowance is being removed.
     * </p>
     *
     * @param defaultValue the value to return if a value is not
     *        yet set or if unknown
     * @return the value set on this object if set, otherwise their
     *        defaultValue
     */
    public AccountID ownerOrElse(@NonNull final AccountID defaultValue) {
        return hasOwner() ? owner : defaultValue;
    }

    /**
     * <p>
     * An owner whose allowance is being removed.
     * </p>
     *
     * @return the value for the field
     * @throws NullPointerException if the field is not set. Guard
     *        any call to this method with a call to {@link #hasOwner}.
     */
    @NonNull
    public AccountID ownerOrThrow() {
        return Objects.requireNonNull(owner, "Field owner is null");
    }

    /**
     * <p>
     * An owner whose allowance is being removed.
     * </p>
     *
     * @param ifPresent the operation to perform
     *        if the value is set.
     */
    public void ifOwner(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasOwner()) {
            ifPresent.accept(owner);
        }
    }

    /**
     * Creates a builder pre-initialized with the properties of this object. If
     * {@link Builder#build()} is invoked immediately, a new copy of this object
     * will be returned, with all the same properties set. If, however, you modify some or all
     * properties on the builder before calling {@link Builder#build()}, then a new object will
     * be returned with all the same <b>unchanged</b> properties, plus all the <b>changed
     * properties</b>.
     *
     * @return a new {@link Builder} for building instances of this object type. Never null.
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder gets the same list reference. Its setters replace the list rather than edit
        // it, so using the builder leaves this object unchanged.
        return new Builder(tokenId, owner, serialNumbers);
    }

    /**
     * Creates a builder for building instances of this object. Once the data on the builder
     * has been set up, call {@link Builder#build()} to produce an immutable instance of the
     * {@link NftRemoveAllowance}. A single builder can be used to build as many objects as you need.
     *
     * @return a new {@link Builder} for building instances of this object type. Never null.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of {@link NftRemoveAllowance}. This builder implementation
     * is a "normal" builder that: (a) is NOT THREAD SAFE (b) has NO VALIDATION of the field
     * data (c) DOES NOT MAKE DEFENSIVE COPIES (d) WILL REUSE and MUTATE <b>this</b> instance.
     * This makes this builder an _efficient_ way to build immutable instances while minimizing
     * creation of unnecessary objects. In particular, {@link #build()} will create an instance
     * of the {@link NftRemoveAllowance} but will NOT create a new <b>this</b> and will have _minimal_
     * other object creation impact.
     */
    public static final class Builder {
        /**
         * These start values match DEFAULT: no token, no owner and an immutable empty list.
         * build() may be called many times, and each result shares the builder's current list.
         */
        @Nullable private TokenID tokenId = null;
        @Nullable private AccountID owner = null;
        @NonNull private List<Long> serialNumbers = Collections.emptyList();

        /**
         * Create an empty builder.
         */
        public Builder() {
        }

        /**
         * Create a builder, initialized with the given values.
         *
         * @param tokenId the initial tokenId
         * @param owner the initial owner
         * @param serialNumbers the initial serial numbers; null becomes an empty list
         */
        public Builder(final TokenID tokenId, final AccountID owner, final List<Long> serialNumbers) {
            this.tokenId = tokenId;
            this.owner = owner;
            this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
        }

        /**
         * Build a {@link NftRemoveAllowance} object instance from the contents of this builder.
         * This method does NOT do any defensive copy, nor does it do _any_ data
         * validation on this data.
         *
         * @return a {@link NftRemoveAllowance} built with the data from this builder.
         */
        @NonNull
        public NftRemoveAllowance build() {
            return new NftRemoveAllowance(tokenId, owner, serialNumbers);
        }

        /**
         * <p>
         * The token_id is the ID of the NFT token.
         * </p>
         *
         * @param tokenId the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /**
         * <p>
         * The token_id is the ID of the NFT token.
         * </p>
         *
         * @param builder to create tokenId
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder tokenId(@NonNull final TokenID.Builder builder) {
            // The nested builder is built now, so changes made to it after this call are not seen.
            // A null builder throws NullPointerException.
            this.tokenId = builder.build();
            return this;
        }
        /**
         * <p>
         * An owner whose allowance is being removed.
         * </p>
         *
         * @param owner the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder owner(@Nullable final AccountID owner) {
            this.owner = owner;
            return this;
        }

        /**
         * <p>
         * An owner whose allowance is being removed.
         * </p>
         *
         * @param builder to create owner
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder owner(@NonNull final AccountID.Builder builder) {
            this.owner = builder.build();
            return this;
        }
        /**
         * <p>
         * A list of serial numbers to have their allowance removed.
         * </p>
         *
         * @param serialNumbers the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder serialNumbers(@NonNull final List<Long> serialNumbers) {
            // Null becomes an empty list, whatever the annotation says. A non-null list is kept as
            // is, not copied.
            this.serialNumbers = serialNumbers != null ? serialNumbers : Collections.emptyList();
            return this;
        }

        /**
         * <p>
         * A list of serial numbers to have their allowance removed.
         * </p>
         *
         * @param values the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder serialNumbers(final Long... values) {
            // List.of copies the array into an immutable list and throws NullPointerException on a
            // null element. Calling with no arguments, or with a null array, gives an empty list.
            this.serialNumbers = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
