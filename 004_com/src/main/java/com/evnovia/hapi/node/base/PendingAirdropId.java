package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.PendingAirdropIdJsonCodec;
import com.evnovia.hapi.node.base.codec.PendingAirdropIdProtoCodec;
import com.evnovia.hapi.node.base.schema.PendingAirdropIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * Uniquely identifies a "pending airdrop"; i.e. the transfer of an amount of fungible/HBAR or non-fungible/unique
 * token from one account to another, that has been initiated but not completed.
 * </p><p>
 * This message identifies the sender of the pending airdrop, the recipient, and the token type (either non-fungible/unique
 * or fungible/common) that identifies this airdrop from others.
 */
public final class PendingAirdropId {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<PendingAirdropId> PROTOBUF = new PendingAirdropIdProtoCodec();

    /**
     * JsonCodec for reading and writing as JSON.
     */
    public static final JsonCodec<PendingAirdropId> JSON = new PendingAirdropIdJsonCodec();

    /**
     * Default instance with all the default values set.
     */
    public static final PendingAirdropId DEFAULT = newBuilder().build();

    /**
     * <p>
     * Identifies the account that generated this pending airdrop.
     * </p><p>
     * This field is REQUIRED.
     * </p>
     */
    @Nullable
    private final AccountID senderId;

    /**
     * <p>
     * Identifies the intended recipient of this pending token airdrop.
     * </p><p>
     * This field is REQUIRED.
     * </p>
     */
    @Nullable
    private final AccountID receiverId;

    /**
     * <p>
     * A one-of type for which token reference the airdrop represents.
     * </p><p>
     * This field is REQUIRED and MUST NOT be <b>UNSET</b>
     * </p>
     */
    private final OneOf<TokenReferenceOneOfType> tokenReference;

    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;

    /**
     * Create a PendingAirdropId object
     * Normally, you should use the {@link #newBuilder() builder} which makes
     * it easy to fill in the values and defaults for missing values.
     */
    public PendingAirdropId(
            final AccountID senderId,
            final AccountID receiverId,
            final OneOf<TokenReferenceOneOfType> tokenReference) {
        // Sender and receiver are stored as given, null included, even though their docs mark them
        // REQUIRED. Only tokenReference is checked here.
        this.senderId = senderId;
        this.receiverId = receiverId;
        // A null tokenReference is rejected, but an UNSET one is accepted. The builder's default
        // of TOKEN_REFERENCE_UNSET is what lets DEFAULT be built at all.
        if (tokenReference == null) {
            throw new NullPointerException("Parameter 'tokenReference' must be supplied and can not be null");
        }
        this.tokenReference = tokenReference;
    }

    /**
     * <p>
     * Identifies the account that generated this pending airdrop.
     * </p><p>
     * This field is REQUIRED.
     * </p>
     */
    public AccountID senderId() {
        return senderId;
    }

    /**
     * <p>
     * Identifies the intended recipient of this pending token airdrop.
     * </p><p>
     * This field is REQUIRED.
     * </p>
     */
    public AccountID receiverId() {
        return receiverId;
    }

    /**
     * <p>
     * A one-of type for which token reference the airdrop represents.
     * </p><p>
     * This field is REQUIRED and MUST NOT be <b>UNSET</b>
     * </p>
     */
    public OneOf<TokenReferenceOneOfType> tokenReference() {
        return tokenReference;
    }

    /**
     * Computed size of this object in protobuf form. This is an expensive operation
     * as it has to compute the size, so it should be avoided.
     *
     * @return Computed size of this object in protobuf form
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. All fields are final, so a stored size
        // never goes stale. Two threads racing here compute the same value, and an int write is
        // atomic.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    PendingAirdropIdSchema.SENDER_ID, senderId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    PendingAirdropIdSchema.RECEIVER_ID, receiverId, AccountID.PROTOBUF);
            // At most one of these two branches adds to the size, because the oneof holds a single
            // kind. UNSET adds nothing.
            if (tokenReference.kind() == TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        PendingAirdropIdSchema.FUNGIBLE_TOKEN_TYPE, (TokenID) tokenReference.as(), TokenID.PROTOBUF);
            }
            if (tokenReference.kind() == TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN) {
                _size += ProtoWriterTools.sizeOfMessage(
                        PendingAirdropIdSchema.NON_FUNGIBLE_TOKEN, (NftID) tokenReference.as(), NftID.PROTOBUF);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * This method returns a hash code based on the values of the field in the
     * object. It is used to hash the key to a value in a dictionary.
     *
     * @return hash for the key values in this object
     */
    @Override
    public int hashCode() {
        // A real hash that happens to equal -1 looks like the sentinel, so it is recomputed on
        // each call. The value returned is the same every time.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value are left out. DEFAULT has null sender and receiver,
            // so any non-null account is mixed in, and an UNSET tokenReference contributes
            // nothing. Skipped fields leave no trace of position. An instance with only sender X
            // and one with only receiver X both reach result = 31 + X.hashCode(), and only equals
            // tells them apart.
            if (senderId != null && !senderId.equals(DEFAULT.senderId)) {
                result = 31 * result + senderId.hashCode();
            }
            if (receiverId != null && !receiverId.equals(DEFAULT.receiverId)) {
                result = 31 * result + receiverId.hashCode();
            }
            if (tokenReference != null && !tokenReference.equals(DEFAULT.tokenReference)) {
                result = 31 * result + tokenReference.hashCode();
            }
            // The shift-add and xor-shift steps spread the 31-based sum across the bits of a long
            // before it is cut back to int. An all-default instance keeps result = 1, so every
            // such instance gets the same hash.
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
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Effeciently compare with another object and see if this is the sane object or one that is equivalent.
     *
     * @param that Other object to compare to
     * @return True if this and other are equal in value, otherwise false
     */
    @Override
    public boolean equals(final Object that) {
        // Exact class comparison and instanceof accept the same objects here, since the class is
        // final. A null argument gives false.
        if (that == null || this.getClass() != that.getClass()) return false;
        final PendingAirdropId thatObj = (PendingAirdropId) that;
        // Two null senders count as equal, while a null and a non-null sender do not. The receiver
        // checks below follow the same rule.
        if (senderId == null && thatObj.senderId != null) return false;
        if (senderId != null && !senderId.equals(thatObj.senderId)) return false;
        if (receiverId == null && thatObj.receiverId != null) return false;
        if (receiverId != null && !receiverId.equals(thatObj.receiverId)) return false;
        if (tokenReference == null && thatObj.tokenReference != null) return false;
        if (tokenReference != null && !tokenReference.equals(thatObj.tokenReference)) return false;
        return true;
    }

    /**
     * Generates a string representation of this object. This is not guaranteed to return a JSON formatted object,
     * but will be reasonably JSON like. It is also guaranteed to be a single line suitable for logging.
     *
     * @return A json representation of this object
     */
    @Override
    public String toString() {
        return "PendingAirdropId["
                + "senderId=" + senderId
                + ", receiverId=" + receiverId
                + ", tokenReference=" + tokenReference + ']';
    }

    /**
     * Check if field {@code senderId} is set.
     *
     * @return field is set
     */
    public boolean hasSenderId() {
        return senderId != null;
    }

    /**
     * <p>
     * Identifies the account that generated this pending airdrop.
     * </p><p>
     * This field is REQUIRED.
     * </p>
     *
     * @param defaultValue default value to use if not set
     * @return field value, or default value
     */
    public AccountID senderIdOrElse(@NonNull final AccountID defaultValue) {
        // Only null counts as unset. defaultValue is returned without any check, so the @NonNull
        // is not enforced here.
        return hasSenderId() ? senderId : defaultValue;
    }

    /**
     * <p>
     * Identifies the account that generated this pending airdrop.
     * </p><p>
     * This field is REQUIRED.
     * </p>
     *
     * @return field value
     * @throws NullPointerException if field is not set
     */
    @NonNull
    public AccountID senderIdOrThrow() {
        return Objects.requireNonNull(senderId, "Field senderId is null");
    }

    /**
     * <p>
     * Identifies the account that generated this pending airdrop.
     * </p><p>
     * This field is REQUIRED.
     * </p>
     *
     * @param ifPresent consumer to call with field value, if present
     */
    public void ifSenderId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSenderId()) {
            ifPresent.accept(senderId);
        }
    }

    /**
     * Check if field {@code receiverId} is set.
     *
     * @return field is set
     */
    public boolean hasReceiverId() {
        return receiverId != null;
    }

    /**
     * <p>
     * Identifies the intended recipient of this pending token airdrop.
     * </p><p>
     * This field is REQUIRED.
     * </p>
     *
     * @param defaultValue default value to use if not set
     * @return field value, or default value
     */
    public AccountID receiverIdOrElse(@NonNull final AccountID defaultValue) {
        return hasReceiverId() ? receiverId : defaultValue;
    }

    /**
     * <p>
     * Identifies the intended recipient of this pending token airdrop.
     * </p><p>
     * This field is REQUIRED.
     * </p>
     *
     * @return field value
     * @throws NullPointerException if field is not set
     */
    @NonNull
    public AccountID receiverIdOrThrow() {
        return Objects.requireNonNull(receiverId, "Field receiverId is null");
    }

    /**
     * <p>
     * Identifies the intended recipient of this pending token airdrop.
     * </p><p>
     * This field is REQUIRED.
     * </p>
     *
     * @param ifPresent consumer to call with field value, if present
     */
    public void ifReceiverId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasReceiverId()) {
            ifPresent.accept(receiverId);
        }
    }

    /**
     * <p>
     * A <i>fungible</i> token type (HBAR is a special-case _status_),
     * for which the pending airdrop represents multiple fungible (or common) units.
     * </p><p>
     * Notes that HBAR, but not other fungible units, always represents
     * the sending &amp; receiving accounts' ID when used as the
     * <b>fungible_token_type</b>.
     * </p><p>
     * This field is REQUIRED if the <b>token_reference</b> oneof is set to <b>fungible_token_type</b>.
     * </p>
     */
    @Nullable
    public TokenID fungibleTokenType() {
        // Returns null when the oneof holds the other kind. It also returns null when it holds
        // FUNGIBLE_TOKEN_TYPE with a null value, which the @Nullable builder setter permits.
        return tokenReference.kind() == TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE
                ? (TokenID) this.tokenReference.value()
                : null;
    }

    /**
     * Check if the {@link TokenReferenceOneOfType#FUNGIBLE_TOKEN_TYPE} is set for oneof "token_reference"
     *
     * @return true if the oneof field is set to {@code fungibleTokenType}
     */
    public boolean hasFungibleTokenType() {
        // True whenever the kind is FUNGIBLE_TOKEN_TYPE, even if the stored value is null.
        return tokenReference.kind() == TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE;
    }

    /**
     * <p>
     * A <i>fungible</i> token type (HBAR is a special-case _status_),
     * for which the pending airdrop represents multiple fungible (or common) units.
     * </p><p>
     * Notes that HBAR, but not other fungible units, always represents
     * the sending &amp; receiving accounts' ID when used as the
     * <b>fungible_token_type</b>.
     * </p><p>
     * This field is REQUIRED if the <b>token_reference</b> oneof is set to <b>fungible_token_type</b>.
     * </p>
     *
     * @param defaultValue default value to use if not set
     * @return field value, or default value
     */
    public TokenID fungibleTokenTypeOrElse(@NonNull final TokenID defaultValue) {
        // hasFungibleTokenType checks only the kind, so a fungible kind holding null returns null
        // here, not defaultValue.
        return hasFungibleTokenType() ? fungibleTokenType() : defaultValue;
    }

    /**
     * <p>
     * A <i>fungible</i> token type (HBAR is a special-case _status_),
     * for which the pending airdrop represents multiple fungible (or common) units.
     * </p><p>
     * Notes that HBAR, but not other fungible units, always represents
     * the sending &amp; receiving accounts' ID when used as the
     * <b>fungible_token_type</b>.
     * </p><p>
     * This field is REQUIRED if the <b>token_reference</b> oneof is set to <b>fungible_token_type</b>.
     * </p>
     *
     * @return field value
     * @throws NullPointerException if field is not set
     */
    @NonNull
    public TokenID fungibleTokenTypeOrThrow() {
        // Throws when the oneof holds another kind, and also when it holds the fungible kind with
        // a null value.
        return Objects.requireNonNull(fungibleTokenType(), "Field fungibleTokenType is null");
    }

    /**
     * <p>
     * The <i>non-fungible</i> or _unique_ token instance,
     * for which the pending airdrop represents a single unique unit.
     * </p>
     * Notes that non-fungible (or unique) token units are distinguished
     * from HBAR and other fungible units by the fact that it represents
     * a single, non-fractional unit, and by this field identifying a
     * specific unit of a specific type.
     * </p><p>
     * This field is REQUIRED if the <b>token_reference</b> oneof is set to <b>non_fungible_token</b>.
     * </p>
     */
    @Nullable
    public NftID nonFungibleToken() {
        // Like fungibleTokenType, this returns null for the other kind and also for
        // NON_FUNGIBLE_TOKEN with a null value.
        return tokenReference.kind() == TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN
                ? (NftID) this.tokenReference.value()
                : null;
    }

    /**
     * Check if the {@link TokenReferenceOneOfType#NON_FUNGIBLE_TOKEN} is set for oneof "token_reference"
     *
     * @return true if the oneof field is set to {@code nonFungibleToken}
     */
    public boolean hasNonFungibleToken() {
        return tokenReference.kind() == TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN;
    }

    /**
     * <p>
     * The <i>non-fungible</i> or _unique_ token instance,
     * for which the pending airdrop represents a single unique unit.
     * </p>
     * Notes that non-fungible (or unique) token units are distinguished
     * from HBAR and other fungible units by the fact that it represents
     * a single, non-fractional unit, and by this field identifying a
     * specific unit of a specific type.
     * </p><p>
     * This field is REQUIRED if the <b>token_reference</b> oneof is set to <b>non_fungible_token</b>.
     * </p>
     *
     * @param defaultValue default value to use if not set
     * @return field value, or default value
     */
    public NftID nonFungibleTokenOrElse(@NonNull final NftID defaultValue) {
        // A non-fungible kind holding a null value returns null here rather than defaultValue.
        return hasNonFungibleToken() ? nonFungibleToken() : defaultValue;
    }

    /**
     * <p>
     * The <i>non-fungible</i> or _unique_ token instance,
     * for which the pending airdrop represents a single unique unit.
     * </p>
     * Notes that non-fungible (or unique) token units are distinguished
     * from HBAR and other fungible units by the fact that it represents
     * a single, non-fractional unit, and by this field identifying a
     * specific unit of a specific type.
     * </p><p>
     * This field is REQUIRED if the <b>token_reference</b> oneof is set to <b>non_fungible_token</b>.
     * </p>
     *
     * @return field value
     * @throws NullPointerException if field is not set
     */
    @NonNull
    public NftID nonFungibleTokenOrThrow() {
        // Throws when the oneof holds another kind, and also when it holds the non-fungible kind
        // with a null value.
        return Objects.requireNonNull(nonFungibleToken(), "Field nonFungibleToken is null");
    }
    /**
     * This method returns a builder which is pre-filled with values from this
     * object.
     *
     * @return A builder pre-filled with the values from this object
     */
    public Builder copyBuilder() {
        // The builder starts with the same references this instance holds. The fields here are
        // final, so changing the builder never alters this object.
        return new Builder(senderId, receiverId, tokenReference);
    }

    /**
     * Utility method for quickly creating a "factory" like object, the builder,
     * that can be used to create a new instance of PendingAirdropId. This
     * is generally used by code and not humans.
     *
     * @return A new instance of the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Enumeration for the one-of for field {@code token_reference} of PendingAirdropId.
     */
    public enum TokenReferenceOneOfType implements EnumWithProtoMetadata {
        /**
         * Used to indicate that the token_reference oneof field is not set. {@code ordinal == -1}
         */
        UNSET(-1, "UNSET"),
        /**
         * Constant for the {@code fungible_token_type} field.
         */
        FUNGIBLE_TOKEN_TYPE(3, "fungible_token_type"),
        /**
         * Constant for the {@code non_fungible_token} field.
         */
        NON_FUNGIBLE_TOKEN(4, "non_fungible_token");

        /** The protobuf ordinal for this enum. @return The protobuf ordinal for this enum */
        private final int protoOrdinal;
        /** The name for this field in the protobuf. @return The name for this field in the protobuf */
        private final String protoName;

        /**
         * protoOrdinal is the protobuf field number of the oneof member, 3 or 4. UNSET uses -1,
         * which no field number can take.
         */
        TokenReferenceOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Gets the protobuf defined ordinal ID for this enumerated value.
         *
         * @return The protobuf defined ordinal ID for this enumerated value
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the protobuf defined name for this enumerated value.
         *
         * @return The protobuf defined name for this enumerated value.
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Parse from protobuf ordinal value to enum. Unknown values will throw {@link IllegalArgumentException}.
         *
         * @param fieldNumber protobuf ordinal value
         * @return enum value
         */
        public static TokenReferenceOneOfType fromProtobufOrdinal(final int fieldNumber) {
            // Only 3 and 4 map to a constant. -1 throws, so UNSET can never be obtained from an
            // ordinal.
            return switch (fieldNumber) {
                case 3 -> FUNGIBLE_TOKEN_TYPE;
                case 4 -> NON_FUNGIBLE_TOKEN;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + fieldNumber);
            };
        }

        /**
         * Parse from fieldName (proto/JSON name) to enum. Unknown values will throw {@link IllegalArgumentException}.
         *
         * @param fieldName protobuf/JSON name
         * @return enum value
         */
        public static TokenReferenceOneOfType fromString(final String fieldName) {
            // Both the protobuf name and the enum constant name are accepted. "UNSET" is not
            // accepted and throws. A null fieldName makes the switch throw NullPointerException.
            return switch (fieldName) {
                case "fungible_token_type", "FUNGIBLE_TOKEN_TYPE" -> FUNGIBLE_TOKEN_TYPE;
                case "non_fungible_token", "NON_FUNGIBLE_TOKEN" -> NON_FUNGIBLE_TOKEN;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + fieldName);
            };
        }
    }

    /**
     * Builder class for easy creation, supports fluent style.
     */
    public static final class Builder {
        @Nullable
        private AccountID senderId = null;

        @Nullable
        private AccountID receiverId = null;

        /**
         * Starting UNSET rather than null lets build() succeed when no token setter was called,
         * since the constructor rejects only null.
         */
        private OneOf<TokenReferenceOneOfType> tokenReference = PendingAirdropIdProtoCodec.TOKEN_REFERENCE_UNSET;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a builder pre-filled with values from a record.
         *
         * @param senderId Identifies the account that generated this pending airdrop.
         * @param receiverId Identifies the intended recipient of this pending token airdrop.
         * @param tokenReference A one-of type for which token reference the airdrop represents.
         */
        public Builder(
                final AccountID senderId,
                final AccountID receiverId,
                final OneOf<TokenReferenceOneOfType> tokenReference) {
            this.senderId = senderId;
            this.receiverId = receiverId;
            // No null check here. A null tokenReference fails only later, when build() runs the
            // constructor.
            this.tokenReference = tokenReference;
        }

        /**
         * Build a PendingAirdropId object from the fields in this builder. The fields
         * will be validated to ensure they are not null and meet size requirements,
         * if necessary.
         *
         * @return A new PendingAirdropId built from the fields in this builder
         */
        public PendingAirdropId build() {
            // The only check applied is the constructor's: a null tokenReference throws
            // NullPointerException. Null accounts and an UNSET oneof pass.
            return new PendingAirdropId(
                    senderId, receiverId, tokenReference);
        }

        /**
         * <p>
         * Identifies the account that generated this pending airdrop.
         * </p><p>
         * This field is REQUIRED.
         * </p>
         *
         * @param senderId the field value to use
         * @return builder to continue working with
         */
        public Builder senderId(@Nullable final AccountID senderId) {
            this.senderId = senderId;
            return this;
        }

        /**
         * <p>
         * Identifies the account that generated this pending airdrop.
         * </p><p>
         * This field is REQUIRED.
         * </p>
         *
         * @param builder a builder for the new field value
         * @return builder to continue working with
         */
        public Builder senderId(@NonNull final AccountID.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // field.
            this.senderId = builder.build();
            return this;
        }
        /**
         * <p>
         * Identifies the intended recipient of this pending token airdrop.
         * </p><p>
         * This field is REQUIRED.
         * </p>
         *
         * @param receiverId the field value to use
         * @return builder to continue working with
         */
        public Builder receiverId(@Nullable final AccountID receiverId) {
            this.receiverId = receiverId;
            return this;
        }

        /**
         * <p>
         * Identifies the intended recipient of this pending token airdrop.
         * </p><p>
         * This field is REQUIRED.
         * </p>
         *
         * @param builder a builder for the new field value
         * @return builder to continue working with
         */
        public Builder receiverId(@NonNull final AccountID.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // field.
            this.receiverId = builder.build();
            return this;
        }
        /**
         * <p>
         * A <i>fungible</i> token type (HBAR is a special-case _status_),
         * for which the pending airdrop represents multiple fungible (or common) units.
         * </p><p>
         * Notes that HBAR, but not other fungible units, always represents
         * the sending &amp; receiving accounts' ID when used as the
         * <b>fungible_token_type</b>.
         * </p><p>
         * This field is REQUIRED if the <b>token_reference</b> oneof is set to <b>fungible_token_type</b>.
         * </p>
         *
         * @param fungibleTokenType the field value to use
         * @return builder to continue working with
         */
        public Builder fungibleTokenType(@Nullable final TokenID fungibleTokenType) {
            // Each token setter replaces the whole oneof, so whichever of fungibleTokenType and
            // nonFungibleToken is called last wins. A null argument still sets kind
            // FUNGIBLE_TOKEN_TYPE, with a null value.
            this.tokenReference = new OneOf<>(TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE, fungibleTokenType);
            return this;
        }

        /**
         * <p>
         * A <i>fungible</i> token type (HBAR is a special-case _status_),
         * for which the pending airdrop represents multiple fungible (or common) units.
         * </p><p>
         * Notes that HBAR, but not other fungible units, always represents
         * the sending &amp; receiving accounts' ID when used as the
         * <b>fungible_token_type</b>.
         * </p><p>
         * This field is REQUIRED if the <b>token_reference</b> oneof is set to <b>fungible_token_type</b>.
         * </p>
         *
         * @param builder a builder for the new field value
         * @return builder to continue working with
         */
        public Builder fungibleTokenType(@NonNull final TokenID.Builder builder) {
            this.tokenReference = new OneOf<>(TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE, builder.build());
            return this;
        }
        /**
         * <p>
         * The <i>non-fungible</i> or _unique_ token instance,
         * for which the pending airdrop represents a single unique unit.
         * </p>
         * Notes that non-fungible (or unique) token units are distinguished
         * from HBAR and other fungible units by the fact that it represents
         * a single, non-fractional unit, and by this field identifying a
         * specific unit of a specific type.
         * </p><p>
         * This field is REQUIRED if the <b>token_reference</b> oneof is set to <b>non_fungible_token</b>.
         * </p>
         *
         * @param nonFungibleToken the field value to use
         * @return builder to continue working with
         */
        public Builder nonFungibleToken(@Nullable final NftID nonFungibleToken) {
            // This replaces any fungible token set earlier. A null argument still sets kind
            // NON_FUNGIBLE_TOKEN, with a null value.
            this.tokenReference = new OneOf<>(TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN, nonFungibleToken);
            return this;
        }

        /**
         * <p>
         * The <i>non-fungible</i> or _unique_ token instance,
         * for which the pending airdrop represents a single unique unit.
         * </p>
         * Notes that non-fungible (or unique) token units are distinguished
         * from HBAR and other fungible units by the fact that it represents
         * a single, non-fractional unit, and by this field identifying a
         * specific unit of a specific type.
         * </p><p>
         * This field is REQUIRED if the <b>token_reference</b> oneof is set to <b>non_fungible_token</b>.
         * </p>
         *
         * @param builder a builder for the new field value
         * @return builder to continue working with
         */
        public Builder nonFungibleToken(@NonNull final NftID.Builder builder) {
            this.tokenReference = new OneOf<>(TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN, builder.build());
            return this;
        }
    }
}
