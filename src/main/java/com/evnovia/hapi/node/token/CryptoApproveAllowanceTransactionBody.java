package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.CryptoApproveAllowanceTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoApproveAllowanceTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoApproveAllowanceTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Transaction body carrying crypto, NFT and token allowances.
 */
public final class CryptoApproveAllowanceTransactionBody {
    /**
     * Represents the Protobuf codec for reading and writing a CryptoApproveAllowanceTransactionBody to and from protobuf binary format.
     */
    public static final Codec<CryptoApproveAllowanceTransactionBody> PROTOBUF = new CryptoApproveAllowanceTransactionBodyProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing a CryptoApproveAllowanceTransactionBody to and from JSON.
     */
    public static final JsonCodec<CryptoApproveAllowanceTransactionBody> JSON = new CryptoApproveAllowanceTransactionBodyJsonCodec();

    /**
     * Specifies the default CryptoApproveAllowanceTransactionBody message, which is a message with all fields
     * set to their default values.
     */
    public static final CryptoApproveAllowanceTransactionBody DEFAULT = CryptoApproveAllowanceTransactionBody.newBuilder().build();

    /**
     * The crypto allowances.
     */
    @NonNull
    private final List<CryptoAllowance> cryptoAllowances;

    /**
     * The NFT allowances.
     */
    @NonNull
    private final List<NftAllowance> nftAllowances;

    /**
     * The token allowances.
     */
    @NonNull
    private final List<TokenAllowance> tokenAllowances;

    /**
     * Cached hash code, -1 while not yet computed.
     */
    @SuppressWarnings("all")
    private int hashCode = -1;

    /**
     * Cached protobuf encoded size, -1 while not yet computed.
     */
    @SuppressWarnings("all")
    private int protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Creates a new instance. Each {@code null} list is replaced by an empty list.
     *
     * @param cryptoAllowances The crypto allowances
     * @param nftAllowances The NFT allowances
     * @param tokenAllowances The token allowances
     */
    public CryptoApproveAllowanceTransactionBody(@NonNull List<CryptoAllowance> cryptoAllowances, @NonNull List<NftAllowance> nftAllowances, @NonNull List<TokenAllowance> tokenAllowances) {
        this(cryptoAllowances, nftAllowances, tokenAllowances, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoApproveAllowanceTransactionBody(@NonNull List<CryptoAllowance> cryptoAllowances, @NonNull List<NftAllowance> nftAllowances, @NonNull List<TokenAllowance> tokenAllowances, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.cryptoAllowances = cryptoAllowances == null ? Collections.emptyList() : cryptoAllowances;
        this.nftAllowances = nftAllowances == null ? Collections.emptyList() : nftAllowances;
        // Each null list becomes an empty list, so the getters never return null. The lists are
        // kept as given, not copied. They must not change after construction, or equals would
        // disagree with the cached hash code and encoded size.
        this.tokenAllowances = tokenAllowances == null ? Collections.emptyList() : tokenAllowances;
    }

    @Override
    @SuppressWarnings("all")
    public boolean equals(final Object that) {
        if (that == this) {
            return true;
        }
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final var thatObj = (CryptoApproveAllowanceTransactionBody) that;
        // Each list is compared by List.equals: same length, same order and pairwise equal
        // elements.
        return Objects.equals(this.cryptoAllowances, thatObj.cryptoAllowances) && Objects.equals(this.nftAllowances, thatObj.nftAllowances) && Objects.equals(this.tokenAllowances, thatObj.tokenAllowances);
    }

    @SuppressWarnings("all")
    private int computeHashCode() {
        int result = 1;
        // The three lists feed one running result with no separator between them. An element with
        // hash h gives 31 * 1 + h whether it is the only crypto, NFT or token allowance. equals
        // still tells such bodies apart.
        if (cryptoAllowances != null) {
            for (var element : cryptoAllowances) {
                if (element != null) {
                    // Elements fold in order. For a crypto element with hash 5 followed by a token
                    // element with hash 7, the result is 31 * (31 * 1 + 5) + 7 = 1123.
                    result = 31 * result + element.hashCode();
                } else {
                    // A null element still multiplies the result by 31, so it shifts the
                    // contribution of every later element.
                    result = 31 * result;
                }
            }
        }

        if (nftAllowances != null) {
            for (var element : nftAllowances) {
                if (element != null) {
                    result = 31 * result + element.hashCode();
                } else {
                    result = 31 * result;
                }
            }
        }

        if (tokenAllowances != null) {
            for (var element : tokenAllowances) {
                if (element != null) {
                    result = 31 * result + element.hashCode();
                } else {
                    result = 31 * result;
                }
            }
        }

        // Mix the bits of the result before it is cached.
        long hash = result;
        // These steps run on a long holding the sign-extended result. Only the low 32 bits survive
        // the final cast.
        hash += (hash << 30);
        hash ^= (hash >>> 27);
        hash += (hash << 16);
        hash ^= (hash >>> 20);
        hash += (hash << 5);
        hash ^= (hash >>> 18);
        hash += (hash << 10);
        hash ^= (hash >>> 24);
        hash += (hash << 30);

        return (int) hash;
    }

    @Override
    @SuppressWarnings("all")
    public int hashCode() {
        // -1 marks a hash that has not been computed yet. A mixed hash of exactly -1 is recomputed
        // on each call and gives the same value every time.
        if (hashCode == -1) {
            hashCode = computeHashCode();
        }

        return hashCode;
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoApproveAllowanceTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Convenience method for computing the protobuf wire encoded size of this object.
     *
     * @return The protobuf wire encoded size of this object.
     */
    public int protobufSize() {
        // The size is computed once and cached. It stays right only while none of the three lists
        // is changed.
        if (protobufEncodedSize == -1) {
            var size = 0;
            size += ProtoWriterTools.sizeOfMessageList(CryptoApproveAllowanceTransactionBodySchema.CRYPTO_ALLOWANCES, cryptoAllowances, CryptoAllowance.PROTOBUF);

            size += ProtoWriterTools.sizeOfMessageList(CryptoApproveAllowanceTransactionBodySchema.NFT_ALLOWANCES, nftAllowances, NftAllowance.PROTOBUF);

            size += ProtoWriterTools.sizeOfMessageList(CryptoApproveAllowanceTransactionBodySchema.TOKEN_ALLOWANCES, tokenAllowances, TokenAllowance.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }

        return protobufEncodedSize;
    }

    @Override
    public String toString() {
        var sb = new StringBuilder();
        sb.append("CryptoApproveAllowanceTransactionBody[");
        sb.append("cryptoAllowances=").append(cryptoAllowances).append(", ");
        sb.append("nftAllowances=").append(nftAllowances).append(", ");
        sb.append("tokenAllowances=").append(tokenAllowances);
        sb.append("]");
        return sb.toString();
    }

    // <editor-fold desc="Getters and Builder Converter">
    /**
     * Get the list of crypto allowances.
     * <p>
     * This will <b>not</b> return {@code null}.
     *
     * @return A {@link List} of {@link CryptoAllowance} records.
     */
    public @NonNull List<CryptoAllowance> cryptoAllowances() {
        return cryptoAllowances;
    }

    /**
     * Get the list of NFT allowances.
     * <p>
     * This will <b>not</b> return {@code null}.
     *
     * @return A {@link List} of {@link NftAllowance} records.
     */
    public @NonNull List<NftAllowance> nftAllowances() {
        return nftAllowances;
    }

    /**
     * Get the list of token allowances.
     * <p>
     * This will <b>not</b> return {@code null}.
     *
     * @return A {@link List} of {@link TokenAllowance} records.
     */
    public @NonNull List<TokenAllowance> tokenAllowances() {
        return tokenAllowances;
    }

    /**
     * Converts this object into a {@link Builder} instance. The builder is populated with the
     * same values as this object.
     *
     * @return A new {@link Builder} instance populated with the same values as this object.
     */
    public @NonNull Builder copyBuilder() {
        // The builder receives the same list instances. Builder setters only replace its
        // references, so they never alter this object.
        return new Builder(cryptoAllowances, nftAllowances, tokenAllowances);
    }

    /**
     * Gets the static builder for this object. The builder returned by this static method is
     * exactly equivalent to invoking the default constructor of {@link Builder}. The value
     * of using this static method instead is that it is more fluent, and it is more discoverable.
     *
     * @return A new {@link Builder} instance, populated with the default values.
     */
    public static @NonNull Builder newBuilder() {
        return new Builder();
    }
    // </editor-fold>

    // <editor-fold desc="Builder">
    /**
     * A Builder class for building instances of the {@link CryptoApproveAllowanceTransactionBody} model object.
     */
    public static final class Builder {
        /**
         * The crypto allowances.
         */
        private @NonNull List<CryptoAllowance> cryptoAllowances = Collections.emptyList();

        /**
         * The NFT allowances.
         */
        private @NonNull List<NftAllowance> nftAllowances = Collections.emptyList();

        /**
         * The token allowances.
         */
        private @NonNull List<TokenAllowance> tokenAllowances = Collections.emptyList();

        /**
         * Create a new {@link Builder} instance.
         *
         * @param builderCryptoAllowances The crypto allowances. The new builder instance is populated with the same values.
         * @param builderNftAllowances The NFT allowances. The new builder instance is populated with the same values.
         * @param builderTokenAllowances The token allowances. The new builder instance is populated with the same values.
         */
        public Builder(final @NonNull List<CryptoAllowance> builderCryptoAllowances, final @NonNull List<NftAllowance> builderNftAllowances, final @NonNull List<TokenAllowance> builderTokenAllowances) {
            this.cryptoAllowances = builderCryptoAllowances == null ? Collections.emptyList() : builderCryptoAllowances;
            this.nftAllowances = builderNftAllowances == null ? Collections.emptyList() : builderNftAllowances;
            // This follows the same null-to-empty rule as the constructor, so a builder never
            // holds a null list.
            this.tokenAllowances = builderTokenAllowances == null ? Collections.emptyList() : builderTokenAllowances;
        }

        /**
         * Create a new {@link Builder} instance.
         *
         * Called by the {@link #newBuilder()} method.
         */
        public Builder() {
        }

        /**
         * Constructs a POJO with the populated fields from this {@link Builder}.
         *
         * @return {@link CryptoApproveAllowanceTransactionBody}. A new POJO instance.
         */
        public @NonNull CryptoApproveAllowanceTransactionBody build() {
            // The builder's lists are passed on directly, so two builds without a setter call in
            // between share the same list instances.
            return new CryptoApproveAllowanceTransactionBody(this.cryptoAllowances, this.nftAllowances, this.tokenAllowances);
        }

        // <editor-fold desc="Setters">
        /**
         * Sets the crypto allowances.
         * @param cryptoAllowances A {@link List} of {@link CryptoAllowance}.
         * @return A reference to this builder.
         */
        public @NonNull Builder cryptoAllowances(final @NonNull List<CryptoAllowance> cryptoAllowances) {
            // A null list becomes an empty list, and a non-null list is kept by reference.
            this.cryptoAllowances = cryptoAllowances != null ? cryptoAllowances : Collections.emptyList();
            return this;
        }

        /**
         * Sets the crypto allowances.
         * @param cryptoAllowances A {@link CryptoAllowance} array.
         *                     It will be converted to an <b>immutable</b> list.
         * @return A reference to this builder.
         */
        public @NonNull Builder cryptoAllowances(final CryptoAllowance... cryptoAllowances) {
            // List.of returns an immutable list and throws NullPointerException on any null
            // element. A null array becomes an empty list.
            this.cryptoAllowances = cryptoAllowances == null ? Collections.emptyList() : List.of(cryptoAllowances);
            return this;
        }

        /**
         * Sets the NFT allowances.
         * @param nftAllowances A {@link List} of {@link NftAllowance}.
         * @return A reference to this builder.
         */
        public @NonNull Builder nftAllowances(final @NonNull List<NftAllowance> nftAllowances) {
            // A null list becomes an empty list, and a non-null list is kept by reference.
            this.nftAllowances = nftAllowances != null ? nftAllowances : Collections.emptyList();
            return this;
        }

        /**
         * Sets the NFT allowances.
         * @param nftAllowances A {@link NftAllowance} array.
         *                     It will be converted to an <b>immutable</b> list.
         * @return A reference to this builder.
         */
        public @NonNull Builder nftAllowances(final NftAllowance... nftAllowances) {
            // List.of returns an immutable list and throws NullPointerException on any null
            // element. A null array becomes an empty list.
            this.nftAllowances = nftAllowances == null ? Collections.emptyList() : List.of(nftAllowances);
            return this;
        }

        /**
         * Sets the token allowances.
         * @param tokenAllowances A {@link List} of {@link TokenAllowance}.
         * @return A reference to this builder.
         */
        public @NonNull Builder tokenAllowances(final @NonNull List<TokenAllowance> tokenAllowances) {
            // A null list becomes an empty list, and a non-null list is kept by reference.
            this.tokenAllowances = tokenAllowances != null ? tokenAllowances : Collections.emptyList();
            return this;
        }

        /**
         * Sets the token allowances.
         * @param tokenAllowances A {@link TokenAllowance} array.
         *                     It will be converted to an <b>immutable</b> list.
         * @return A reference to this builder.
         */
        public @NonNull Builder tokenAllowances(final TokenAllowance... tokenAllowances) {
            // List.of returns an immutable list and throws NullPointerException on any null
            // element. A null array becomes an empty list.
            this.tokenAllowances = tokenAllowances == null ? Collections.emptyList() : List.of(tokenAllowances);
            return this;
        }
        // </editor-fold>
    }
    // </editor-fold>
}
