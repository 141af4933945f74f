package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.token.codec.TokenAirdropTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenAirdropTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenAirdropTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Value wrapping a single list of TokenTransferList entries. A null list is stored as empty, so
 * tokenTransfers() never returns null. The list is kept as passed, not copied, and its order
 * counts for equals, the hash and encoding. Changing it after construction would leave the cached
 * size and hash stale.
 */
public final class TokenAirdropTransactionBody {
    /**
     * Represents the data format for the Protobuf codec.
     */
    public static final Codec<TokenAirdropTransactionBody> PROTOBUF = new TokenAirdropTransactionBodyProtoCodec();

    /**
     * Represents the data format for the JSON codec.
     */
    public static final JsonCodec<TokenAirdropTransactionBody> JSON = new TokenAirdropTransactionBodyJsonCodec();

    /**
     * Represents a default or initial value for a {@link TokenAirdropTransactionBody}, useful for comparisons and initializing
     * default values in the reader.
     */
    public static final TokenAirdropTransactionBody DEFAULT = newBuilder().build();

    /**
     * <p>
     * List of transfers that are each to be airdropped to an arbitrary number of accounts.
     * </p>
     */
    @NonNull private final List<TokenTransferList> tokenTransfers;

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
     * Create a {@link TokenAirdropTransactionBody} record
     *
     * @param tokenTransfers
     */
    public TokenAirdropTransactionBody(final List<TokenTransferList> tokenTransfers) {
        this(tokenTransfers, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenAirdropTransactionBody(final List<TokenTransferList> tokenTransfers, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Null and empty are folded together, so both forms compare, hash and encode the same.
        this.tokenTransfers = tokenTransfers == null ? Collections.emptyList() : tokenTransfers;
    }

    /**
     * <p>
     * List of transfers that are each to be airdropped to an arbitrary number of accounts.
     * </p>
     *
     * @return the value of the property. Never null.
     */
    @NonNull()
    public List<TokenTransferList> tokenTransfers() {
        return tokenTransfers;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenAirdropTransactionBody}.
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
        // -1 marks the size as not yet computed. A real size is never negative, so it is computed
        // once and reused for later calls.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(TokenAirdropTransactionBodySchema.TOKEN_TRANSFERS, tokenTransfers, TokenTransferList.PROTOBUF);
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
        if ($hashCode == -1) {
            int result = 1;
            // Entries are mixed in order, so swapping two entries changes the hash. A null entry
            // is mixed in as 0. An empty list leaves result at 1, which matches DEFAULT.
            if (tokenTransfers != null) {
                for (final Object o : tokenTransfers) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // The mixing rounds spread the int result over a long before the low 32 bits are kept.
            // A result of exactly -1 is never cached and is recomputed on each call.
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
        final TokenAirdropTransactionBody thatObj = (TokenAirdropTransactionBody) that;
        // The null branch cannot fire for objects made here. List.equals compares the entries
        // pairwise in order.
        if (this.tokenTransfers == null && thatObj.tokenTransfers != null) {
            return false;
        } else if (this.tokenTransfers != null && !this.tokenTransfers.equals(thatObj.tokenTransfers)) {
            return false;
        }
        return true;
    }
    /**
     * Converts this <code>TokenAirdropTransactionBody</code> to a {@link String} representation. Primarily
     * used for debugging, not intended for API output. The format of the output is not
     * guaranteed and should not be relied on to stay the same.
     *
     * @return A {@link String} representation of this <code>TokenAirdropTransactionBody</code>.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("TokenAirdropTransactionBody[");

        // Example: DEFAULT prints as TokenAirdropTransactionBody[tokenTransfers=[]].
        builder.append("tokenTransfers=").append(this.tokenTransfers).append(']');
        return builder.toString();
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
        // The builder shares this object's list. Its setters replace the list rather than editing
        // it, so this object is unaffected.
        return new Builder(tokenTransfers);
    }

    /**
     * Creates a builder for building instances of this object. Once the data on the builder
     * has been set up, call {@link Builder#build()} to produce an immutable instance of the
     * {@link TokenAirdropTransactionBody}. A single builder can be used to build as many objects as you need.
     *
     * @return a new {@link Builder} for building instances of this object type. Never null.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of {@link TokenAirdropTransactionBody}. This builder implementation
     * is a "normal" builder that: (a) is NOT THREAD SAFE (b) has NO VALIDATION of the field
     * data (c) DOES NOT MAKE DEFENSIVE COPIES (d) WILL REUSE and MUTATE <b>this</b> instance.
     * This makes this builder an _efficient_ way to build immutable instances while minimizing
     * creation of unnecessary objects. In particular, {@link #build()} will create an instance
     * of the {@link TokenAirdropTransactionBody} but will NOT create a new <b>this</b> and will have _minimal_
     * other object creation impact.
     */
    public static final class Builder {
        /**
         * Starts out matching DEFAULT, with an immutable empty list.
         */
        @NonNull private List<TokenTransferList> tokenTransfers = Collections.emptyList();

        /**
         * Create an empty builder.
         */
        public Builder() {
        }

        /**
         * Create a builder, initialized with the given values.
         *
         * @param tokenTransfers the initial token transfers; null becomes an empty list
         */
        public Builder(final List<TokenTransferList> tokenTransfers) {
            this.tokenTransfers = tokenTransfers == null ? Collections.emptyList() : tokenTransfers;
        }

        /**
         * Build a {@link TokenAirdropTransactionBody} object instance from the contents of this builder.
         * This method does NOT do any defensive copy, nor does it do _any_ data
         * validation on this data.
         *
         * @return a {@link TokenAirdropTransactionBody} built with the data from this builder.
         */
        @NonNull
        public TokenAirdropTransactionBody build() {
            return new TokenAirdropTransactionBody(tokenTransfers);
        }

        /**
         * <p>
         * List of transfers that are each to be airdropped to an arbitrary number of accounts.
         * </p>
         *
         * @param tokenTransfers the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder tokenTransfers(@NonNull final List<TokenTransferList> tokenTransfers) {
            // Null becomes an empty list, whatever the annotation says. A non-null list is stored
            // without copying.
            this.tokenTransfers = tokenTransfers != null ? tokenTransfers : Collections.emptyList();
            return this;
        }

        /**
         * <p>
         * List of transfers that are each to be airdropped to an arbitrary number of accounts.
         * </p>
         *
         * @param values the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder tokenTransfers(final TokenTransferList... values) {
            // List.of copies the array into an immutable list and rejects null entries with
            // NullPointerException. No arguments, or a null array, gives an empty list.
            this.tokenTransfers = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
