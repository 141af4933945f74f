package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenTransferListJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenTransferListProtoCodec;
import com.evnovia.hapi.node.base.schema.TokenTransferListSchema;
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
 * A token transfer list.<br/>
 * This list contains the transfers of a single token type, identified by its TokenID.
 * It presents a list of fungible token transfers,
 * a list of NFT transfers,
 * and an optional expected decimal value associated with the token of this token transfer list.
 */
public final class TokenTransferList {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TokenTransferList> PROTOBUF = new TokenTransferListProtoCodec();

    /**
     * JSON codec for reading and writing in proto JSON format
     */
    public static final JsonCodec<TokenTransferList> JSON = new TokenTransferListJsonCodec();

    /**
     * Default instance for this class, all fields will be set to default values
     */
    public static final TokenTransferList DEFAULT = TokenTransferList.newBuilder().build();

    /** Identifier of the token type. */
    @Nullable
    private final TokenID token;

    /** Transfers of the token type. */
    @NonNull
    private final List<AccountAmount> transfers;

    /** The NFT Transfer List. */
    @NonNull
    private final List<NftTransfer> nftTransfers;

    /** if present, the expected decimal precision to assume for fungible transfers. */
    @Nullable
    private final Integer expectedDecimals;

    /**
     * Convenience Builder for creating Modified instances of this class.
     */
    public static final class Builder {
        /** Identifier of the token type.*/
        private @Nullable TokenID token = null;

        /** Transfers of the token type.*/
        private @NonNull List<AccountAmount> transfers = Collections.emptyList();

        /** The NFT Transfer List.*/
        private @NonNull List<NftTransfer> nftTransfers = Collections.emptyList();

        /** if present, the expected decimal precision to assume for fungible transfers.*/
        private @Nullable Integer expectedDecimals = null;

        /** Unknown fields carried over from the instance this builder was copied from. */
        private final List<UnknownField> $unknownFields;

        /**
         * The builder constructor
         */
        public Builder() {
            $unknownFields = null;
        }

    /**
     * The builder constructor with all values specified
     */
    public Builder(TokenID token, List<AccountAmount> transfers, List<NftTransfer> nftTransfers,
     Integer expectedDecimals) {
        $unknownFields = null;
        this.token = token;
        // Null is replaced by an empty list, as in the instance constructors, so a builder never
        // holds a null list.
        this.transfers = transfers != null ? transfers : Collections.emptyList();
        this.nftTransfers = nftTransfers != null ? nftTransfers : Collections.emptyList();
        this.expectedDecimals = expectedDecimals;
    }

    /**
     * The builder constructor with all values and unknown fields specified
     */
    public Builder(TokenID token, List<AccountAmount> transfers, List<NftTransfer> nftTransfers,
     Integer expectedDecimals, List<UnknownField> $unknownFields) {
        // Wrapped read-only so that neither this builder nor the instance it builds can change the
        // caller's list through it.
        this.$unknownFields = $unknownFields == null
                ? null : Collections.unmodifiableList($unknownFields);
        this.token = token;
        this.transfers = transfers != null ? transfers : Collections.emptyList();
        this.nftTransfers = nftTransfers != null ? nftTransfers : Collections.emptyList();
        this.expectedDecimals = expectedDecimals;
    }

        /**
         * Build a TokenTransferList incorporating all properties set on this builder
         * @return a TokenTransferList based on the properties set on this builder
         */
        public TokenTransferList build() {
            return new TokenTransferList(token, transfers, nftTransfers, expectedDecimals, $unknownFields);
        }

        /**
         * The builder setter for token
         * @param token Identifier of the token type.
         * @return This builder, with token set
         */
        public Builder token(@Nullable final TokenID token) {
            this.token = token;
            return this;
        }

        /**
         * The builder setter for token
         * @param token Identifier of the token type.
         * @return This builder, with token set
         */
        public Builder token(final TokenID.Builder token) {
            // The nested builder is built at once, so later changes to that builder do not reach
            // this one.
            this.token = token.build();
            return this;
        }

        /**
         * The builder setter for transfers
         * @param transfers Transfers of the token type.
         * @return This builder, with transfers set
         */
        public Builder transfers(@NonNull final List<AccountAmount> transfers) {
            // Despite @NonNull, a null argument is accepted and stored as an empty list.
            this.transfers = transfers != null ? transfers : Collections.emptyList();
            return this;
        }

        /**
         * The builder setter for transfers
         * @param transfers Transfers of the token type.
         * @return This builder, with transfers set
         */
        public Builder transfers(final AccountAmount... transfers) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null. A null array yields an empty list.
            this.transfers = transfers == null ? Collections.emptyList() : List.of(transfers);
            return this;
        }

        /**
         * The builder setter for nftTransfers
         * @param nftTransfers The NFT Transfer List.
         * @return This builder, with nftTransfers set
         */
        public Builder nftTransfers(@NonNull final List<NftTransfer> nftTransfers) {
            this.nftTransfers = nftTransfers != null ? nftTransfers : Collections.emptyList();
            return this;
        }

        /**
         * The builder setter for nftTransfers
         * @param nftTransfers The NFT Transfer List.
         * @return This builder, with nftTransfers set
         */
        public Builder nftTransfers(final NftTransfer... nftTransfers) {
            // Same rules as the varargs transfers setter: elements are copied, null elements
            // throw, and a null array gives an empty list.
            this.nftTransfers = nftTransfers == null ? Collections.emptyList() : List.of(nftTransfers);
            return this;
        }

        /**
         * The builder setter for expectedDecimals
         * @param expectedDecimals if present, the expected decimal precision to assume for fungible transfers.
         * @return This builder, with expectedDecimals set
         */
        public Builder expectedDecimals(@Nullable final Integer expectedDecimals) {
            this.expectedDecimals = expectedDecimals;
            return this;
        }

        /**
         * Get the current value of token
         * @return the current value of token
          * Identifier of the token type.
        */
        public TokenID token() {
            return token;
        }

        /**
         * Get the current value of transfers
         * @return the current value of transfers
          * Transfers of the token type.
        */
        public List<AccountAmount> transfers() {
            return transfers;
        }

        /**
         * Get the current value of nftTransfers
         * @return the current value of nftTransfers
          * The NFT Transfer List.
        */
        public List<NftTransfer> nftTransfers() {
            return nftTransfers;
        }

        /**
         * Get the current value of expectedDecimals
         * @return the current value of expectedDecimals
          * if present, the expected decimal precision to assume for fungible transfers.
        */
        public Integer expectedDecimals() {
            return expectedDecimals;
        }
    }

    /**
     * Converts this instance of {@link TokenTransferList} to a new {@link Builder}.
     * @return the builder
     */
    public Builder copyBuilder() {
        // Unknown fields are passed to the new builder, so the builder carries them along with the
        // other fields.
        return new Builder(token, transfers, nftTransfers, expectedDecimals, $unknownFields
        );
    }

    /**
     * Create a new builder for building instances of this class
     * @return a builder of TokenTransferList
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Gets the value of {@code token}.
     * @return the value or {@code null}
     */
    public TokenID token() {
        return token;
    }

    /**
     * Gets the value of {@code transfers}.
     * @return the value, never {@code null}
     */
    public List<AccountAmount> transfers() {
        return transfers;
    }

    /**
     * Gets the value of {@code nftTransfers}.
     * @return the value, never {@code null}
     */
    public List<NftTransfer> nftTransfers() {
        return nftTransfers;
    }

    /**
     * Gets the value of {@code expectedDecimals}.
     * @return the value or {@code null}
     */
    public Integer expectedDecimals() {
        return expectedDecimals;
    }

    /**
     * Checks whether {@code token} is set.
     * @return true if {@code token} is non-null
     */
    public boolean hasToken() {
        return token != null;
    }

    /**
     * Gets the value of {@code token} or a provided default.
     * @return the value if non-null, otherwise the provided default
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        return hasToken() ? token : defaultValue;
    }

    /**
     * Gets the value of {@code token} or throws a {@link NullPointerException}.
     * @return the value if non-null, otherwise throws
     * @throws NullPointerException If {@code token} is {@code null}
     */
    @NonNull
    public TokenID tokenOrThrow() {
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * Executes a provided operation if {@code token} is non-null,
     * otherwise is a no-op.
     * @param ifPresent an operation to execute with a non-null value
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            ifPresent.accept(token);
        }
    }

    /**
     * Checks whether {@code expectedDecimals} is set.
     * @return true if {@code expectedDecimals} is non-null
     */
    public boolean hasExpectedDecimals() {
        return expectedDecimals != null;
    }

    /**
     * Gets the value of {@code expectedDecimals} or a provided default.
     * @return the value if non-null, otherwise the provided default
     */
    public Integer expectedDecimalsOrElse(@NonNull final Integer defaultValue) {
        return hasExpectedDecimals() ? expectedDecimals : defaultValue;
    }

    /**
     * Gets the value of {@code expectedDecimals} or throws a {@link NullPointerException}.
     * @return the value if non-null, otherwise throws
     * @throws NullPointerException If {@code expectedDecimals} is {@code null}
     */
    @NonNull
    public Integer expectedDecimalsOrThrow() {
        return Objects.requireNonNull(expectedDecimals, "Field expectedDecimals is null");
    }

    /**
     * Executes a provided operation if {@code expectedDecimals} is non-null,
     * otherwise is a no-op.
     * @param ifPresent an operation to execute with a non-null value
     */
    public void ifExpectedDecimals(@NonNull final Consumer<Integer> ifPresent) {
        if (hasExpectedDecimals()) {
            ifPresent.accept(expectedDecimals);
        }
    }

    /**
     * An array of all unknown field entries encountered reading this object from the wireformat.
     * Most applications will simply ignore this.
     * When writing this object back out as protobuf, this data will be included, allowing proper forward compatibility.
     */
    @SuppressWarnings("DataFlowIssue")
    private final List<UnknownField> $unknownFields;

    // Lazily computed caches
    private int $hashCode = -1;
    /**
     * These fields are not volatile, so two threads may each compute a cache. Both reach the same
     * value, so either write is correct.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Create a new instance without unknown fields.
     *
     * @param token Identifier of the token type.
     * @param transfers Transfers of the token type.
     * @param nftTransfers The NFT Transfer List.
     * @param expectedDecimals if present, the expected decimal precision to assume for fungible transfers.
     */
    public TokenTransferList(
        final TokenID token,
        final List<AccountAmount> transfers,
        final List<NftTransfer> nftTransfers,
        final Integer expectedDecimals)
    {
        // Instances built from field values alone carry no unknown fields. They add nothing to
        // size, hash, equality or toString.
        this.$unknownFields = null;
        this.token = token;
        // Null lists become empty lists, so the transfers() and nftTransfers() getters never
        // return null. A non-null list is kept as the same instance.
        this.transfers = transfers != null ? transfers : Collections.emptyList();
        this.nftTransfers = nftTransfers != null ? nftTransfers : Collections.emptyList();
        this.expectedDecimals = expectedDecimals;
    }

    /**
     * Create a new instance including the unknown fields read from the wire.
     *
     * @param token Identifier of the token type.
     * @param transfers Transfers of the token type.
     * @param nftTransfers The NFT Transfer List.
     * @param expectedDecimals if present, the expected decimal precision to assume for fungible transfers.
     * @param $unknownFields for proper forward compatibility
     */
    public TokenTransferList(
        final TokenID token,
        final List<AccountAmount> transfers,
        final List<NftTransfer> nftTransfers,
        final Integer expectedDecimals,
        final List<UnknownField> $unknownFields)
    {
        // The list is wrapped in an unmodifiable view, not copied. Changes the caller later makes
        // to the original list still show through.
        this.$unknownFields = $unknownFields == null
                ? null : Collections.unmodifiableList($unknownFields);
        this.token = token;
        this.transfers = transfers != null ? transfers : Collections.emptyList();
        this.nftTransfers = nftTransfers != null ? nftTransfers : Collections.emptyList();
        this.expectedDecimals = expectedDecimals;
    }

    /**
     * An array of all unknown field entries encountered reading this object from the wireformat.
     * Most applications will simply ignore this.
     * When writing this object back out as protobuf, this data will be included, allowing proper forward compatibility.
     * @return the list of un-decoded wire data for fields unknown to protocol schema at the time of parsing
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers never get null; with no unknown fields they get the shared immutable empty list.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Get the number of bytes required to write this object to a protobuf output stream
     * @return the number of bytes required
     */
    public int protobufSize() {
        // The size is computed once and cached, with -1 meaning not yet computed. Every field is
        // final, but the transfer lists are stored as given rather than copied, so the cached size
        // stays right only if those lists are not changed after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenTransferListSchema.TOKEN, token, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TokenTransferListSchema.TRANSFERS, transfers, AccountAmount.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TokenTransferListSchema.NFT_TRANSFERS, nftTransfers, NftTransfer.PROTOBUF);
            _size += ProtoWriterTools.sizeOfOptionalInteger(TokenTransferListSchema.EXPECTED_DECIMALS, expectedDecimals);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire
                    // type's enum ordinal. For example, field 5 with ordinal 2 gives (5 << 3) | 2
                    // = 42, which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal()); // field tag size
                    // toIntExact throws ArithmeticException if the raw length does not fit in an
                    // int, so the total cannot silently wrap.
                    _size += Math.toIntExact(uf.bytes().length()); // field size
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes the overall hash code of this object ({@code this})
     *
     * @return the computed hash
     */
    @Override
    public int hashCode() {
        // The hash is cached the same way as the size, with -1 meaning not yet computed. If the
        // mixed hash itself happens to be -1, it is recomputed on every call, with the same
        // result.
        if ($hashCode == -1){
            int result = 1;
            // Fields equal to DEFAULT's value are skipped. DEFAULT leaves token null, so in effect
            // any non-null token is mixed in.
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
            if (transfers != null) {
                // Elements are mixed in list order, so the same transfers in a different order
                // hash differently, just as List.equals treats them as different.
                for (final Object field : transfers) {
                    result = 31 * result + (field == null? 0: field.hashCode());
                }
            }
            if (nftTransfers != null) {
                for (final Object field : nftTransfers) {
                    result = 31 * result + (field == null? 0: field.hashCode());
                }
            }
            // DEFAULT leaves expectedDecimals null, so any set value, including 0, is mixed in.
            // This keeps 0 distinct from unset.
            if (expectedDecimals != null && !expectedDecimals.equals(DEFAULT.expectedDecimals)) {
                result = 31 * result + expectedDecimals.hashCode();
            }
            // A null unknown-field list and an empty one both add nothing here, which matches
            // equals treating them as equal.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits of the accumulated result
            long longHash = result;
            // Alternating shift-add and shift-xor rounds spread small differences in the plain
            // 31-multiplier result into the higher bits before truncation. For example, a result
            // of 1 becomes 1 + 2^30 after the first round.
            longHash = longHash + ((longHash << 30));
            longHash = longHash ^ ((longHash >>> 27));
            longHash = longHash + ((longHash << 16));
            longHash = longHash ^ ((longHash >>> 20));
            longHash = longHash + ((longHash << 5));
            longHash = longHash ^ ((longHash >>> 18));
            longHash = longHash + ((longHash << 10));
            longHash = longHash ^ ((longHash >>> 24));
            longHash = longHash + ((longHash << 30));
            // Only the low 32 bits of the mixed long are kept.
            $hashCode = (int)longHash;
        }
        return $hashCode;
    }

    /**
     * Checks the equality of this object against another ({@code obj})
     *
     * @param that the other object to compare with
     * @return true if and only if the objects are equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        TokenTransferList thatObj = (TokenTransferList)that;
        // Cached hashes serve only as a quick rejection, and only when both sides have computed
        // one. Equal hashes still need the full field comparison below.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        // Elementary fields
        if (token == null && thatObj.token != null) return false;
        if (token != null && !token.equals(thatObj.token)) return false;
        // List of object fields
        if (transfers == null && thatObj.transfers != null) return false;
        if (transfers != null && !transfers.equals(thatObj.transfers)) return false;
        if (nftTransfers == null && thatObj.nftTransfers != null) return false;
        if (nftTransfers != null && !nftTransfers.equals(thatObj.nftTransfers)) return false;
        // Elementary fields
        if (expectedDecimals == null && thatObj.expectedDecimals != null) return false;
        if (expectedDecimals != null && !expectedDecimals.equals(thatObj.expectedDecimals)) return false;

        // unknown fields
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            // Now we know both lists are not null and are not empty and are the same size
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }

        return true;
    }

    /**common toString method.*/
    @Override
    public String toString() {
        // Unknown fields are appended only when there are some, separated by commas after the
        // known fields.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "TokenTransferList["
            + "token=" + token + ", "
            + "transfers=" + transfers + ", "
            + "nftTransfers=" + nftTransfers + ", "
            + "expectedDecimals=" + expectedDecimals
            + ($ufstr == null ? "" : ", " + $ufstr)
            + "]";
    }
}
