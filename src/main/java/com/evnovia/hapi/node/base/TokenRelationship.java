package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenRelationshipJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenRelationshipProtoCodec;
import com.evnovia.hapi.node.base.schema.TokenRelationshipSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * Immutable value with a cached hash and a cached encoded size. Both caches rely on every field
 * being final, so they never go stale.
 */
public final class TokenRelationship {
    // Message codecs
    public static final Codec<TokenRelationship> PROTOBUF = new TokenRelationshipProtoCodec();
    public static final JsonCodec<TokenRelationship> JSON = new TokenRelationshipJsonCodec();

    // Standard message constants
    public static final TokenRelationship DEFAULT = newBuilder().build();

    // Fields
    @Nullable
    private final TokenID tokenId;
    /**
     * Never null. The constructor, the builder constructor and the builder setter all replace null
     * with the empty string.
     */
    @NonNull
    private final String symbol;
    private final long balance;
    /**
     * May be null. Unlike symbol, no default is substituted when null is passed in. Holds a
     * TokenKycStatus, or the raw Integer ordinal of a value parsed that the enum does not know.
     */
    private final Object kycStatus;
    /**
     * Holds a TokenFreezeStatus, or the raw Integer ordinal of a value parsed that the enum does
     * not know.
     */
    private final Object freezeStatus;
    private final int decimals;
    private final boolean automaticAssociation;
    // Cached hashCode for this instance
    private int $hashCode = -1;
    /**
     * -1 means "not yet computed". Zero is a valid cached size.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new immutable object from the given field values.
     *
     * @param tokenId
     *         The tokenId
     * @param symbol
     *         The symbol
     * @param balance
     *         The balance
     * @param kycStatus
     *         The kycStatus
     * @param freezeStatus
     *         The freezeStatus
     * @param decimals
     *         The decimals
     * @param automaticAssociation
     *         The automaticAssociation
     */
    public TokenRelationship(
            final TokenID tokenId,
            final String symbol,
            final long balance,
            final TokenKycStatus kycStatus,
            final TokenFreezeStatus freezeStatus,
            final int decimals,
            final boolean automaticAssociation) {
        this(tokenId, symbol, balance, kycStatus, freezeStatus, decimals, automaticAssociation, null);
    }

    /**
     * Create a new immutable object from the given field values, as parsed. The enum fields hold
     * either an enum value or the raw Integer ordinal of a value the enum does not know.
     *
     * @param tokenId
     *         The tokenId
     * @param symbol
     *         The symbol
     * @param balance
     *         The balance
     * @param kycStatus
     *         The kycStatus, a {@link TokenKycStatus} or an Integer ordinal
     * @param freezeStatus
     *         The freezeStatus, a {@link TokenFreezeStatus} or an Integer ordinal
     * @param decimals
     *         The decimals
     * @param automaticAssociation
     *         The automaticAssociation
     * @param $unknownFields
     *         The unknown fields kept from parsing, or null if there are none
     */
    public TokenRelationship(
            final TokenID tokenId,
            final String symbol,
            final long balance,
            final Object kycStatus,
            final Object freezeStatus,
            final int decimals,
            final boolean automaticAssociation,
            @Nullable final List<UnknownField> $unknownFields) {
        this.tokenId = tokenId;
        // A null symbol becomes "", so a null symbol and an empty one build equal objects with the
        // same hash and size.
        this.symbol = symbol != null ? symbol : "";
        this.balance = balance;
        this.kycStatus = kycStatus;
        this.freezeStatus = freezeStatus;
        this.decimals = decimals;
        this.automaticAssociation = automaticAssociation;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    // Getters

    public TokenID tokenId() {
        return tokenId;
    }

    public String symbol() {
        return symbol;
    }

    public long balance() {
        return balance;
    }

    public TokenKycStatus kycStatus() {
        return TokenKycStatus.fromObject(kycStatus);
    }

    /**
     * The protobuf ordinal of kycStatus, also for a value the enum does not know; 0 if null.
     */
    public int kycStatusProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(kycStatus);
    }

    public TokenFreezeStatus freezeStatus() {
        return TokenFreezeStatus.fromObject(freezeStatus);
    }

    /**
     * The protobuf ordinal of freezeStatus, also for a value the enum does not know; 0 if null.
     */
    public int freezeStatusProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(freezeStatus);
    }

    public int decimals() {
        return decimals;
    }

    public boolean automaticAssociation() {
        return automaticAssociation;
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

    public int protobufSize() {
        // Computed on the first call and reused after that. There is no locking, but racing
        // threads compute the same value from final fields, and an int write cannot tear.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size +=
                    ProtoWriterTools.sizeOfMessage(TokenRelationshipSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(TokenRelationshipSchema.SYMBOL, symbol, true);
            _size += ProtoWriterTools.sizeOfLong(TokenRelationshipSchema.BALANCE, balance, true);
            _size += ProtoWriterTools.sizeOfEnum(TokenRelationshipSchema.KYC_STATUS, kycStatus);
            _size += ProtoWriterTools.sizeOfEnum(TokenRelationshipSchema.FREEZE_STATUS, freezeStatus);
            _size += ProtoWriterTools.sizeOfInteger(TokenRelationshipSchema.DECIMALS, decimals, true);
            _size += ProtoWriterTools.sizeOfBoolean(TokenRelationshipSchema.AUTOMATIC_ASSOCIATION, automaticAssociation, true);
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
     * A custom hash code implementation that skips fields at their default value, mixes the bits and
     * caches the result.
     *
     * @return The hash code for this instance.
     */
    @Override
    @SuppressWarnings("ForLoopReplaceableByForEach")
    public int hashCode() {
        // -1 also serves as the "not computed" marker. An instance whose mixed hash is exactly -1
        // therefore recomputes on every call, though it returns the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's value adds nothing, so an all-default instance keeps
            // result at 1 before mixing. A null field is skipped too. Null and default therefore
            // hash alike, while equals still tells them apart.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            if (symbol != null && !symbol.equals(DEFAULT.symbol)) {
                result = 31 * result + symbol.hashCode();
            }
            if (balance != DEFAULT.balance) {
                result = 31 * result + Long.hashCode(balance);
            }
            if (kycStatus != null && !kycStatus.equals(DEFAULT.kycStatus)) {
                // Hashes the proto ordinal rather than the enum's own hashCode. Enum hashCode is
                // identity-based and varies between JVM runs, while the ordinal does not.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(kycStatus));
            }
            if (freezeStatus != null && !freezeStatus.equals(DEFAULT.freezeStatus)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(freezeStatus));
            }
            if (decimals != DEFAULT.decimals) {
                result = 31 * result + Integer.hashCode(decimals);
            }
            if (automaticAssociation != DEFAULT.automaticAssociation) {
                result = 31 * result + Boolean.hashCode(automaticAssociation);
            }
            // Widened to long and scrambled with shift-add and shift-xor steps, so results that
            // differ by little spread across the bits. The cast keeps only the low 32 bits.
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
        // Requires an exact class match. The class is final, so this behaves like instanceof apart
        // from null.
        if (that == null || this.getClass() != that.getClass()) return false;

        //noinspection ConstantConditions
        final TokenRelationship thatObj = (TokenRelationship)that;
        // A null tokenId only equals null. A non-null one defers to TokenID.equals.
        if (this.tokenId == null && thatObj.tokenId != null) {
            return false;
        } else if (this.tokenId != null && !tokenId.equals(thatObj.tokenId)) {
            return false;
        }
        if (this.symbol == null && thatObj.symbol != null) {
            return false;
        } else if (this.symbol != null && !symbol.equals(thatObj.symbol)) {
            return false;
        }
        if (this.balance != thatObj.balance) {
            return false;
        }
        // A null status is not equal to the ordinal-0 default, even though hashCode treats the two
        // the same.
        if (this.kycStatus == null && thatObj.kycStatus != null) {
            return false;
        } else if (this.kycStatus != null && !kycStatus.equals(thatObj.kycStatus)) {
            return false;
        }
        if (this.freezeStatus == null && thatObj.freezeStatus != null) {
            return false;
        } else if (this.freezeStatus != null && !freezeStatus.equals(thatObj.freezeStatus)) {
            return false;
        }
        if (this.decimals != thatObj.decimals) {
            return false;
        }
        return this.automaticAssociation == thatObj.automaticAssociation;
    }

    @Override
    public String toString() {
        return "TokenRelationship["
                + "tokenId="
                + tokenId
                + ", "
                + "symbol="
                + symbol
                + ", "
                + "balance="
                + balance
                + ", "
                + "kycStatus="
                + kycStatus
                + ", "
                + "freezeStatus="
                + freezeStatus
                + ", "
                + "decimals="
                + decimals
                + ", "
                + "automaticAssociation="
                + automaticAssociation
                + ']';
    }

    // --- Optional getters ---
    /**
     * Does the optional field tokenId exist
     *
     * @return True if the field exists in this object
     */
    public boolean hasTokenId() {
        return tokenId != null;
    }

    /**
     * Get the {@link #tokenId} field, or a default value if not set.
     *
     * @param defaultValue
     *         A value to return if {@link #tokenId} is not set (i.e. is null)
     * @return The value of {@link #tokenId} or an explicitly provided default value
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // Returns the fallback only when tokenId is null. The fallback itself is not checked.
        return hasTokenId() ? tokenId : defaultValue;
    }

    /**
     * Get the {@link #tokenId} field, or throw an exception if not set.
     *
     * @return The value of {@link #tokenId}
     */
    @NonNull
    public TokenID tokenIdOrThrow() {
        // Throws NullPointerException with this message when tokenId is unset.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Run some code against the {@link #tokenId} field, if the field is present, otherwise do nothing.
     *
     * @param ifPresent
     *         The code to run, with the value of {@link #tokenId}
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenId()) {
            // The consumer runs at most once and never runs when tokenId is null.
            ifPresent.accept(tokenId);
        }
    }
    // --- Builder Factory ------------------------------------------------------------------------------------------

    /**
     * Build a new {@link TokenRelationship} by either copying the values from {@code this} object, or
     * optionally override individual fields.
     *
     * @return new builder
     */
    public Builder copyBuilder() {
        // The builder starts from this object's values. Building from it creates a new instance
        // and leaves this one unchanged.
        return new Builder(tokenId, symbol, balance, kycStatus(), freezeStatus(), decimals, automaticAssociation);
    }

    /**
     * Create a new {@link Builder} to create a {@link TokenRelationship} from scratch.
     *
     * @return new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // --- Builder --------------------------------------------------------------------------------------------------
    /**
     * Builder class for {@link TokenRelationship}
     */
    public static final class Builder {
        // Fields
        @Nullable
        private TokenID tokenId = null;
        @NonNull
        private String symbol = "";
        private long balance = 0;
        /**
         * The default is the enum value for proto ordinal 0. That matches what DEFAULT holds, so
         * hashCode skips it.
         */
        private TokenKycStatus kycStatus = TokenKycStatus.fromProtobufOrdinal(0);
        private TokenFreezeStatus freezeStatus = TokenFreezeStatus.fromProtobufOrdinal(0);
        private int decimals = 0;
        private boolean automaticAssociation = false;

        /**
         * Create a new empty {@link Builder} initialized with the default values
         */
        public Builder() {}

        /**
         * Create a new {@link Builder} initialized with the given field values.
         *
         * @param tokenId
         *         The {@link #tokenId} field value to initialize the {@link Builder} field to
         * @param symbol
         *         The {@link #symbol} field value to initialize the {@link Builder} field to
         * @param balance
         *         The {@link #balance} field value to initialize the {@link Builder} field to
         * @param kycStatus
         *         The {@link #kycStatus} field value to initialize the {@link Builder} field to
         * @param freezeStatus
         *         The {@link #freezeStatus} field value to initialize the {@link Builder} field to
         * @param decimals
         *         The {@link #decimals} field value to initialize the {@link Builder} field to
         * @param automaticAssociation
         *         The {@link #automaticAssociation} field value to initialize the {@link Builder} field to
         */
        public Builder(
                final TokenID tokenId,
                final String symbol,
                final long balance,
                final TokenKycStatus kycStatus,
                final TokenFreezeStatus freezeStatus,
                final int decimals,
                final boolean automaticAssociation) {
            this.tokenId = tokenId;
            // Uses the same null-to-empty rule as the outer constructor, so copyBuilder and direct
            // construction agree.
            this.symbol = symbol != null ? symbol : "";
            this.balance = balance;
            this.kycStatus = kycStatus;
            this.freezeStatus = freezeStatus;
            this.decimals = decimals;
            this.automaticAssociation = automaticAssociation;
        }

        /**
         * Build a {@link TokenRelationship} from this builders values.
         *
         * @return built immutable {@link TokenRelationship} object
         */
        public TokenRelationship build() {
            return new TokenRelationship(
                    tokenId,
                    symbol,
                    balance,
                    kycStatus,
                    freezeStatus,
                    decimals,
                    automaticAssociation);
        }

        // --- Bulder setters for fields ----------------------------------------------------------------------------

        /**
         * Set the field {@link Builder#tokenId} to the given value. The value may be null.
         *
         * @param tokenId
         *         the value to set the {@link #tokenId} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /**
         * Set the field {@link Builder#tokenId} from a builder for {@link TokenID}.
         *
         * @param builder
         *         the builder for the value to set the {@link #tokenId} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder tokenId(TokenID.Builder builder) {
            // The nested builder is built immediately, so later changes to it do not reach this
            // field. A null builder throws NullPointerException.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * Set the field {@link Builder#symbol} to the given value. A null value is stored as an empty string.
         *
         * @param symbol
         *         the value to set the {@link #symbol} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder symbol(@NonNull final String symbol) {
            // Null is turned into "" even though the parameter is marked @NonNull. This keeps the
            // symbol-never-null rule.
            this.symbol = symbol != null ? symbol : "";
            return this;
        }

        /**
         * Set the field {@link Builder#balance} to the given value.
         *
         * @param balance
         *         the value to set the {@link #balance} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder balance(final long balance) {
            this.balance = balance;
            return this;
        }

        /**
         * Set the field {@link Builder#kycStatus} to the given value.
         *
         * @param kycStatus
         *         the value to set the {@link #kycStatus} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder kycStatus(final TokenKycStatus kycStatus) {
            // A null status is not replaced. It passes through to the built object.
            this.kycStatus = kycStatus;
            return this;
        }

        /**
         * Set the field {@link Builder#freezeStatus} to the given value.
         *
         * @param freezeStatus
         *         the value to set the {@link #freezeStatus} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder freezeStatus(final TokenFreezeStatus freezeStatus) {
            this.freezeStatus = freezeStatus;
            return this;
        }

        /**
         * Set the field {@link Builder#decimals} to the given value.
         *
         * @param decimals
         *         the value to set the {@link #decimals} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder decimals(final int decimals) {
            this.decimals = decimals;
            return this;
        }

        /**
         * Set the field {@link Builder#automaticAssociation} to the given value.
         *
         * @param automaticAssociation
         *         the value to set the {@link #automaticAssociation} field to
         * @return A reference to this object so that method calls can be chained together
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder automaticAssociation(final boolean automaticAssociation) {
            this.automaticAssociation = automaticAssociation;
            return this;
        }
    }
}
