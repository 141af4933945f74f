package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenTransferListJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenTransferListProtoCodec;
import com.evnovia.hapi.node.base.schema.TokenTransferListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Immutable holder whose two lists are kept by reference. Callers must not change a list after
 * passing it in, because the hash and encoded size are cached on first use.
 */
public final class TokenTransferList {
    // Message codecs
    public static final Codec<TokenTransferList> PROTOBUF = new TokenTransferListProtoCodec();
    public static final JsonCodec<TokenTransferList> JSON = new TokenTransferListJsonCodec();

    // Standard message constants
    public static final TokenTransferList DEFAULT = newBuilder().build();

    // Fields
    @Nullable
    private final TokenID token;
    @NonNull
    private final List<AccountAmount> transfers;
    @NonNull
    private final List<NftTransfer> nftTransfers;
    /**
     * Boxed so that "unset" (null) is distinct from an explicit 0. DEFAULT holds null.
     */
    @Nullable
    private final Integer expectedDecimals;
    // Cached hashCode for this instance
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /**
     * Create a new immutable object from the given field values.
     *
     * @param token
     *         The token
     * @param transfers
     *         The transfers
     * @param nftTransfers
     *         The nftTransfers
     * @param expectedDecimals
     *         The expectedDecimals
     */
    public TokenTransferList(
            final TokenID token,
            final List<AccountAmount> transfers,
            final List<NftTransfer> nftTransfers,
            final Integer expectedDecimals) {
        this.token = token;
        // The list passed in is stored as is, not copied. Only null is replaced, with an empty
        // list.
        this.transfers = transfers == null ? Collections.emptyList() : transfers;
        this.nftTransfers = nftTransfers == null ? Collections.emptyList() : nftTransfers;
        this.expectedDecimals = expectedDecimals;
    }

    // Getters

    public TokenID token() {
        return token;
    }

    public List<AccountAmount> transfers() {
        return transfers;
    }

    public List<NftTransfer> nftTransfers() {
        return nftTransfers;
    }

    public Integer expectedDecimals() {
        return expectedDecimals;
    }

    public int protobufSize() {
        // Computed once and reused after that. Racing threads compute the same value, since the
        // fields are final and the lists are expected not to change.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenTransferListSchema.TOKEN, token, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TokenTransferListSchema.TRANSFERS, transfers, AccountAmount.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TokenTransferListSchema.NFT_TRANSFERS, nftTransfers, NftTransfer.PROTOBUF);
            _size += ProtoWriterTools.sizeOfOptionalInteger(TokenTransferListSchema.EXPECTED_DECIMALS, expectedDecimals);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * A custom hash code implementation that skips fields at their default value, mixes the bits and
     * caches the result.
     *
     * @return The hash code for this instance.
     */
    @Override
    @SuppressWarnings("ForLoopReplaceableByForEach")
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
            // Lists are hashed element by element, in order, with no skip for DEFAULT. An empty
            // list adds nothing. Reordering the transfers changes the hash, just as it changes
            // List.equals.
            if (transfers != null) {
                for (int i = 0; i < transfers.size(); i++) {
                    AccountAmount value = transfers.get(i);
                    if (value != null) {
                        result = 31 * result + value.hashCode();
                    } else {
                        // A null element still advances the result by one step, so [null, x] and
                        // [x] hash differently.
                        result = 31 * result;
                    }
                }
            }
            if (nftTransfers != null) {
                for (int i = 0; i < nftTransfers.size(); i++) {
                    NftTransfer value = nftTransfers.get(i);
                    if (value != null) {
                        result = 31 * result + value.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // DEFAULT.expectedDecimals is null, so any set value contributes, including 0. With
            // only expectedDecimals = 2 set, result is 31*1+2 = 33 before mixing.
            if (expectedDecimals != null && !expectedDecimals.equals(DEFAULT.expectedDecimals)) {
                result = 31 * result + Integer.hashCode(expectedDecimals);
            }
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;

        //noinspection ConstantConditions
        final TokenTransferList thatObj = (TokenTransferList)that;
        if (this.token == null && thatObj.token != null) {
            return false;
        } else if (this.token != null && !token.equals(thatObj.token)) {
            return false;
        }
        // List.equals compares elements in order and ignores the list implementation, so an empty
        // List.of() equals Collections.emptyList().
        if (this.transfers == null && thatObj.transfers != null) {
            return false;
        } else if (this.transfers != null && !transfers.equals(thatObj.transfers)) {
            return false;
        }
        if (this.nftTransfers == null && thatObj.nftTransfers != null) {
            return false;
        } else if (this.nftTransfers != null && !nftTransfers.equals(thatObj.nftTransfers)) {
            return false;
        }
        // Null only equals null, so an explicit 0 is not equal to unset.
        if (this.expectedDecimals == null && thatObj.expectedDecimals != null) {
            return false;
        } else if (this.expectedDecimals != null && !expectedDecimals.equals(thatObj.expectedDecimals)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "TokenTransferList["
                + "token="
                + token
                + ", "
                + "transfers="
                + transfers
                + ", "
                + "nftTransfers="
                + nftTransfers
                + ", "
                + "expectedDecimals="
                + expectedDecimals
                + ']';
    }

    // --- Optional getters ---
    /**
     * Does the optional field token exist
     *
     * @return True if the field exists in this object
     */
    public boolean hasToken() {
        return token != null;
    }

    /**
     * Get the {@link #token} field, or a default value if not set.
     *
     * @param defaultValue
     *         A value to return if {@link #token} is not set (i.e. is null)
     * @return The value of {@link #token} or an explicitly provided default value
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        return hasToken() ? token : defaultValue;
    }

    /**
     * Get the {@link #token} field, or throw an exception if not set.
     *
     * @return The value of {@link #token}
     */
    @NonNull
    public TokenID tokenOrThrow() {
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * Run some code against the {@link #token} field, if the field is present, otherwise do nothing.
     *
     * @param ifPresent
     *         The code to run, with the value of {@link #token}
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            ifPresent.accept(token);
        }
    }
    /**
     * Does the optional field expectedDecimals exist
     *
     * @return True if the field exists in this object
     */
    public boolean hasExpectedDecimals() {
        return expectedDecimals != null;
    }

    /**
     * Get the {@link #expectedDecimals} field, or a default value if not set.
     *
     * @param defaultValue
     *         A value to return if {@link #expectedDecimals} is not set (i.e. is null)
     * @return The value of {@link #expectedDecimals} or an explicitly provided default value
     */
    public Integer expectedDecimalsOrElse(@NonNull final Integer defaultValue) {
        // Returns the fallback only when the field is null. A stored 0 is returned as is.
        return hasExpectedDecimals() ? expectedDecimals : defaultValue;
    }

    /**
     * Get the {@link #expectedDecimals} field, or throw an exception if not set.
     *
     * @return The value of {@link #expectedDecimals}
     */
    @NonNull
    public Integer expectedDecimalsOrThrow() {
        // Throws NullPointerException with this message when expectedDecimals is unset.
        return Objects.requireNonNull(expectedDecimals, "Field expectedDecimals is null");
    }

    /**
     * Run some code against the {@link #expectedDecimals} field, if the field is present, otherwise do nothing.
     *
     * @param ifPresent
     *         The code to run, with the value of {@link #expectedDecimals}
     */
    public void ifExpectedDecimals(@NonNull final Consumer<Integer> ifPresent) {
        if (hasExpectedDecimals()) {
            ifPresent.accept(expectedDecimals);
        }
    }
    // --- Builder Factory ------------------------------------------------------------------------------------------

    /**
     * Build a new {@link TokenTransferList} by either copying the values from {@code this} object, or
     * optionally override individual fields.
     *
     * @return new builder
     */
    public Builder copyBuilder() {
        // The builder receives the same list references. Its setters replace them rather than
        // changing them, so this object is not affected.
        return new Builder(token, transfers, nftTransfers, expectedDecimals);
    }

    /**
     * Create a new {@link Builder} to create a {@link TokenTransferList} from scratch.
     *
     * @return new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // --- Builder --------------------------------------------------------------------------------------------------
    /**
     * Builder class for {@link TokenTransferList}
     */
    public static final class Builder {
        // Fields
        @Nullable
        private TokenID token = null;
        /**
         * Builder fields start at DEFAULT's values: no token, empty lists and no expected
         * decimals.
         */
        @NonNull
        private List<AccountAmount> transfers = Collections.emptyList();
        @NonNull
        private List<NftTransfer> nftTransfers = Collections.emptyList();
        @Nullable
        private Integer expectedDecimals = null;

        /**
         * Create a new empty {@link Builder} initialized with the default values
         */
        public Builder() {}

        /**
         * Create a new {@link Builder} initialized with the given field values.
         *
         * @param token
         *         The {@link #token} field value to initialize the {@link Builder} field to
         * @param transfers
         *         The {@link #transfers} field value to initialize the {@link Builder} field to
         * @param nftTransfers
         *         The {@link #nftTransfers} field value to initialize the {@link Builder} field to
         * @param expectedDecimals
         *         The {@link #expectedDecimals} field value to initialize the {@link Builder} field to
         */
        public Builder(
                final TokenID token,
                final List<AccountAmount> transfers,
                final List<NftTransfer> nftTransfers,
                final Integer expectedDecimals) {
            this.token = token;
            this.transfers = transfers == null ? Collections.emptyList() : transfers;
            this.nftTransfers = nftTransfers == null ? Collections.emptyList() : nftTransfers;
            this.expectedDecimals = expectedDecimals;
        }

        /**
         * Build a {@link TokenTransferList} from this builders values.
         *
         * @return built immutable {@link TokenTransferList} object
         */
        public TokenTransferList build() {
            return new TokenTransferList(
                    token,
                    transfers,
                    nftTransfers,
                    expectedDecimals);
        }

        // --- Bulder setters for fields ----------------------------------------------------------------------------

        /**
         * Set the field {@link Builder#token} to the given value. The value may be null.
         *
         * @param token
         *         the value to set the {@link #token} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder token(@Nullable final TokenID token) {
            this.token = token;
            return this;
        }

        /**
         * Set the field {@link Builder#token} from a builder for {@link TokenID}.
         *
         * @param builder
         *         the builder for the value to set the {@link #token} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder token(TokenID.Builder builder) {
            // The nested builder is built immediately, so later changes to it do not reach this
            // field. A null builder throws NullPointerException.
            this.token = builder.build();
            return this;
        }

        /**
         * Set the field {@link Builder#transfers} to the given value. A null value is stored as an empty list.
         *
         * @param transfers
         *         the value to set the {@link #transfers} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder transfers(@NonNull final List<AccountAmount> transfers) {
            // Stores the caller's list by reference. Null becomes an empty list.
            this.transfers = transfers != null ? transfers : Collections.emptyList();
            return this;
        }

        /**
         * Set the field {@link Builder#transfers} to the given values wrapped in a list. A null array is stored
         * as an empty list.
         *
         * @param value
         *         the value to set the {@link #transfers} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("unused")
        public Builder transfers(AccountAmount... value) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // for any null element. A null array, or a call with no arguments, gives an empty
            // list.
            transfers = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }

        /**
         * Set the field {@link Builder#nftTransfers} to the given value. A null value is stored as an empty list.
         *
         * @param nftTransfers
         *         the value to set the {@link #nftTransfers} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder nftTransfers(@NonNull final List<NftTransfer> nftTransfers) {
            this.nftTransfers = nftTransfers != null ? nftTransfers : Collections.emptyList();
            return this;
        }

        /**
         * Set the field {@link Builder#nftTransfers} to the given values wrapped in a list. A null array is
         * stored as an empty list.
         *
         * @param value
         *         the value to set the {@link #nftTransfers} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("unused")
        public Builder nftTransfers(NftTransfer... value) {
            // Same rules as the varargs transfers setter: null elements throw, and a null array
            // gives an empty list.
            nftTransfers = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }

        /**
         * Set the field {@link Builder#expectedDecimals} to the given value. The value may be null.
         *
         * @param expectedDecimals
         *         the value to set the {@link #expectedDecimals} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder expectedDecimals(@Nullable final Integer expectedDecimals) {
            this.expectedDecimals = expectedDecimals;
            return this;
        }
    }
}
