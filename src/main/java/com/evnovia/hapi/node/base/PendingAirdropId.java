package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.PendingAirdropIdJsonCodec;
import com.evnovia.hapi.node.base.codec.PendingAirdropIdProtoCodec;
import com.evnovia.hapi.node.base.schema.PendingAirdropIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A pending airdrop identifier.
 * <p>
 * A pending airdrop is uniquely identified by the sender account identifier,
 * the recipient account identifier, and the token identifier. For a nonfungible/unique token,
 * the specific serial number is also considered part of the token identifier.
 *
 * @param senderId The ID of the Account sending the pending Airdrop.<br/>
 *                 This MUST be the account ID of the sender as specified
 *                 in the `tokenAirdrops` (or future equivalent) transaction used to
 *                 initiate the offer.
 * @param receiverId The ID of the Account intended to receive the requested amount of Tokens.<br/>
 *                 This is the account ID specified as the `receiver` in the
 *                 specified `tokenAirdrops` teansaction (or future equivalent).
 * @param tokenReference Defines the token (fungible or non-fungible) being sent via
 *                 this pending Airdrop.<br/>
 *                 This is required.
 */
public final class PendingAirdropId {

    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<PendingAirdropId> PROTOBUF = new PendingAirdropIdProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<PendingAirdropId> JSON = new PendingAirdropIdJsonCodec();

    /**
     * A pending airdrop identifier with all default values or no values set.
     */
    public static final PendingAirdropId DEFAULT = newBuilder().build();

    /**
     * The ID of the Account sending the pending Airdrop.<br/>
     * This MUST be the account ID of the sender as specified
     * in the `tokenAirdrops` (or future equivalent) transaction used to
     * initiate the offer.
     *
     * <p>
     * This field is <b>optional</b>.
     */
    private final @Nullable AccountID senderId;

    /**
     * The ID of the Account intended to receive the requested amount of Tokens.<br/>
     * This is the account ID specified as the `receiver` in the
     * specified `tokenAirdrops` teansaction (or future equivalent).
     * <p>
     * This field is <b>optional</b>.
     */
    private final @Nullable AccountID receiverId;

    /** Defines the token (fungible or non-fungible) being sent via
     * this pending Airdrop.<br/>
     * This is required.
     * A `oneof` of the following:
     * - fungible_token_type
     * - non_fungible_token
     */
    private final OneOf<TokenReferenceOneOfType> tokenReference;

    /** Java native storage for {@link #hashCode()} cache. */
    private int $hashCode = -1;
    /** Java native storage for {@link #protobufSize()} cache. */
    private int $protobufEncodedSize = -1;

    /** The uninterpreted data that we do store from a parse operation */
    private final List<UnknownField> $unknownFields;


    /**
     * Builds an object with no unknown fields. Both account IDs may be null; the token reference
     * may not.
     */
    public PendingAirdropId(@Nullable AccountID senderId,
                             @Nullable AccountID receiverId,
                             OneOf<TokenReferenceOneOfType> tokenReference) {
        // Objects made this way carry no unknown fields; getUnknownFields() reports an empty list
        // for them.
        this.$unknownFields = null;
        this.senderId = senderId;
        this.receiverId = receiverId;
        // An unset token reference is an UNSET OneOf, never null. Passing null fails here, so a
        // Builder created with a null token reference throws on build().
        if (tokenReference == null) throw new NullPointerException("Parameter 'tokenReference' must be supplied and can not be null");
        this.tokenReference = tokenReference;
    }


    /**
     * Same rules as the three-argument constructor, but keeps the unknown fields from a parse. A
     * null list is stored as null and read back as empty.
     */
    public PendingAirdropId(@Nullable AccountID senderId,
                             @Nullable AccountID receiverId,
                             OneOf<TokenReferenceOneOfType> tokenReference,
                             final List<UnknownField> $unknownFields) {
        // We store a copy of the unknown fields as a parameter. Since our input comes as
        // an already spawned list of objects, we can safely just reference it in our
        // object. Before giving it to any app code, we wrap in an immutable list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.senderId = senderId;
        this.receiverId = receiverId;
        if (tokenReference == null) throw new NullPointerException("Parameter 'tokenReference' must be supplied and can not be null");
        this.tokenReference = tokenReference;
    }


    /**
     * The ID of the Account sending the pending Airdrop.<br/>
     * This MUST be the account ID of the sender as specified
     * in the `tokenAirdrops` (or future equivalent) transaction used to
     * initiate the offer.
     *
     * <p>
     * This field is <b>optional</b>.
     * @return the value of the "senderId" field. May be {@code null}
     */
    public AccountID senderId() {
        return senderId;
    }


    /**
     * The ID of the Account intended to receive the requested amount of Tokens.<br/>
     * This is the account ID specified as the `receiver` in the
     * specified `tokenAirdrops` teansaction (or future equivalent).
     * <p>
     * This field is <b>optional</b>.
     * @return the value of the "receiverId" field. May be {@code null}
     */
    public AccountID receiverId() {
        return receiverId;
    }


    /**
     * Defines the token (fungible or non-fungible) being sent via
     * this pending Airdrop.<br/>
     * This is required.
     * A `oneof` of the following:
     * - fungible_token_type
     * - non_fungible_token
     * @return the value of the "tokenReference" field. This
     *         OneOf is never null, but it may contain a null value
     */
    public OneOf<TokenReferenceOneOfType> tokenReference() {
        return tokenReference;
    }

    /**
     * Gets the list of unknown fields found while parsing this object.
     * <p>
     * Unknown fields are part of a protocol buffer specification that allows us
     * to continue to parse and pass along fields that we don't yet know about.
     * This can happen on versioning, or if the specification is modified after
     * we've built our model classes. Although we don't know *what* was sent to
     * us, we sent bytes over the wire, so we can just pass that along if we can
     * properly serialize.
     * <p>
     * <b>WARNING:</b> The unknown fields list will be EMPTY (but not `null`) most
     * of the time. Don't rely on the unknown fields *unless* your model is out
     * of sync with a message specification. Presumably, it is in the future, but
     * you shouldn't ever *require* unknown field logic.
     * <p>
     * If not-null, the list is unmodifiable. If you need to persist this, you'll
     * need to copy the list first into a local list.
     *
     * @return A never-null unmodifiable list of UnknownFields. If not-empty,
     *         these *will* be serialized if the parent builder is serialized while
     *         this list is either null or empty, nothing weird will happen. You'll
     *         just have less data passed around.
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Callers always get a list, because null becomes an empty list. Checks therefore need
        // only isEmpty().
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the number of bytes that this model will take when written out
     * as protobuf bytes.
     *
     * @return The number of bytes this model take when written as protobuf bytes.
     */
    public int protobufSize() {
        // -1 marks an uncomputed size, and a real size is never negative. The first call computes
        // the total and later calls reuse it, which stays valid because every field is final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(PendingAirdropIdSchema.SENDER_ID, senderId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(PendingAirdropIdSchema.RECEIVER_ID, receiverId, AccountID.PROTOBUF);
            // At most one of these two branches adds bytes, chosen by the oneof kind. An UNSET
            // token reference adds nothing.
            if (tokenReference.kind() == TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE) _size += ProtoWriterTools.sizeOfMessage(PendingAirdropIdSchema.FUNGIBLE_TOKEN_TYPE, (TokenID) tokenReference.as(), TokenID.PROTOBUF);
            if (tokenReference.kind() == TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN) _size += ProtoWriterTools.sizeOfMessage(PendingAirdropIdSchema.NON_FUNGIBLE_TOKEN, (NftID) tokenReference.as(), NftID.PROTOBUF);
            if ($unknownFields != null) {
                for(int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag plus its raw bytes. The tag is the field
                    // number shifted left three bits, ORed with the wire type ordinal. Field 5
                    // with ordinal 2 gives 42, which fits in one varint byte; field 16 with
                    // ordinal 0 gives 128, which takes two.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException if the byte length is beyond the int
                    // range, instead of wrapping to a wrong size.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes the hash code value for this {@link PendingAirdropId} object.
     *
     * The value is computed if it is not yet cached.
     *
     * @return Computed or cached hash code value of this object
     */
    @Override
    public int hashCode() {
        // -1 marks an uncomputed hash, so a hash that truly comes out as -1 is not kept and is
        // recomputed on every call. Every field is final, so concurrent callers compute the same
        // number, and an int write cannot tear.
        if ($hashCode == -1) {
            // Skipping fields equal to DEFAULT keeps this in line with equals. DEFAULT has null
            // accounts and an UNSET token reference, so a null or unset field contributes nothing,
            // exactly like an absent one.
            int result = 1;
            // Fields equal to the default value do not contribute to the hash
            if (senderId != null && !senderId.equals(DEFAULT.senderId)) {
                result = 31 * result + senderId.hashCode();
            }
            if (receiverId != null && !receiverId.equals(DEFAULT.receiverId)) {
                result = 31 * result + receiverId.hashCode();
            }
            if (tokenReference != null && !tokenReference.equals(DEFAULT.tokenReference)) {
                result = 31 * result + tokenReference.hashCode();
            }
            // A null and an empty unknown-field list both add nothing here, matching equals, which
            // treats the two as equal.
            if ($unknownFields != null) {
                for(int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Spread the bits of the result
            long hashCode = result;
            // The 31-multiplier sum leaves its variation mostly in the low bits. These shift-add
            // and shift-xor rounds on a 64-bit copy spread each input bit across the word, and the
            // cast below keeps only the low 32 bits.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Standard method to test this object for equivalence to another.
     * This method will evaluate <b>all</b> of the data elements,
     * recursively testing for equivalence to each element.
     * The parameter is typed as an Object, but if not an instance
     * of PendingAirdropId, this will return false.
     *
     * @param that An object to compare with this object
     * @return true if this object is equal to the specified object; otherwise false
     */
    @Override
    public boolean equals(final Object that) {
        // This uses an exact class match rather than instanceof. The class is final, so the test
        // rejects null and every other type and nothing more.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final PendingAirdropId thatObj = (PendingAirdropId) that;
        // Cached hash codes give a quick reject only when both sides have already computed theirs.
        // -1 means not yet computed, so a missing cache never decides the result and the field
        // checks below still run.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;

        if (this.senderId == null && thatObj.senderId != null) return false;
        if (this.senderId != null && !this.senderId.equals(thatObj.senderId)) return false;
        if (this.receiverId == null && thatObj.receiverId != null) return false;
        if (this.receiverId != null && !this.receiverId.equals(thatObj.receiverId)) return false;
        if (this.tokenReference == null && thatObj.tokenReference != null) return false;
        if (this.tokenReference != null && !this.tokenReference.equals(thatObj.tokenReference)) return false;
        // A null list and an empty list count as equal on both sides. The size check is a cheap
        // exit before the element-by-element list comparison.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are listed only when present, so objects without them print just the
        // three named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "PendingAirdropId[" +
                "senderId=" + senderId +
                ", receiverId=" + receiverId +
                ", tokenReference=" + tokenReference +
                ($ufstr == null ? "" : (", " + $ufstr)) +
                "]";
    }

    /**
     * Helper method for testing whether the "senderId" field is set.
     * @return true if the "senderId" field is set.
     */
    public boolean hasSenderId() {
        return senderId != null;
    }

    /**
     * Helper method for accessing the value of "senderId"
     * field, but with a default if the field is unset.
     * @param defaultValue the value to return if senderId is not set.
     * @return the value of the "senderId" field, or the passed in default.
     */
    public AccountID senderIdOrElse(@NonNull AccountID defaultValue) {
        return hasSenderId() ? senderId : defaultValue;
    }

    /**
     * Helper method for accessing the value of "senderId"
     * field, but throwing an exception if the field is unset.
     * @return the value of the "senderId" field.
     * @throws NullPointerException if the "senderId" field is unset.
     */
    public @NonNull AccountID senderIdOrThrow() {
        return Objects.requireNonNull(senderId, "Field senderId is null");
    }

    /**
     * Event dispatch method to pass the value of senderId
     * to a method, if it is set.
     * @param ifPresent An event handler for the value, if present
     */
    public void ifSenderId(@NonNull Consumer<AccountID> ifPresent) {
        if (hasSenderId()) {
            ifPresent.accept(senderId);
        }
    }

    /**
     * Helper method for testing whether the "receiverId" field is set.
     * @return true if the "receiverId" field is set.
     */
    public boolean hasReceiverId() {
        return receiverId != null;
    }

    /**
     * Helper method for accessing the value of "receiverId"
     * field, but with a default if the field is unset.
     * @param defaultValue the value to return if receiverId is not set.
     * @return the value of the "receiverId" field, or the passed in default.
     */
    public AccountID receiverIdOrElse(@NonNull AccountID defaultValue) {
        return hasReceiverId() ? receiverId : defaultValue;
    }

    /**
     * Helper method for accessing the value of "receiverId"
     * field, but throwing an exception if the field is unset.
     * @return the value of the "receiverId" field.
     * @throws NullPointerException if the "receiverId" field is unset.
     */
    public @NonNull AccountID receiverIdOrThrow() {
        return Objects.requireNonNull(receiverId, "Field receiverId is null");
    }

    /**
     * Event dispatch method to pass the value of receiverId
     * to a method, if it is set.
     * @param ifPresent An event handler for the value, if present
     */
    public void ifReceiverId(@NonNull Consumer<AccountID> ifPresent) {
        if (hasReceiverId()) {
            ifPresent.accept(receiverId);
        }
    }

    /**
     * A simple value pass-through that allows the method to
     * treat a oneof field as if it were a simple field.<br/>
     * If the oneof is unset, or represents a different
     * data element, then this will be null.<br/>
     *
     * This field is a member of a `oneof` group called `token_reference`,
     * @return the value of the "fungibleTokenType" field. May be {@code null}
     */
    @Nullable
    public TokenID fungibleTokenType() {
        // Returns null for UNSET, for the other kind, and for this kind holding a null value.
        return tokenReference.kind() == TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE ? (TokenID) tokenReference.value() : null;
    }

    /**
     * Indicates whether the field is set for this oneof.
     *
     * This field is a member of a `oneof` group called `token_reference`,
     * @return whether the oneof's kind the "fungibleTokenType" field.
     */
    public boolean hasFungibleTokenType() {
        return tokenReference.kind() == TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE;
    }

    /**
     * Helper method for accessing the value of "fungibleTokenType",
     * but with a default if the oneof is not set to that field.
     * @param defaultValue the value to return if fungibleTokenType is not set.
     * @return the value of the "fungibleTokenType" field, or the passed in default.
     */
    public TokenID fungibleTokenTypeOrElse(@NonNull TokenID defaultValue) {
        // When the oneof is of this kind but holds a null value, as fungibleTokenType(null) on the
        // builder allows, this returns null, not defaultValue.
        return hasFungibleTokenType() ? fungibleTokenType() : defaultValue;
    }

    /**
     * A null-hostile getter for the fungibleTokenType field.
     *
     * This field is a member of a `oneof` group called `token_reference`,
     *
     * @return The value of the field; never null
     * @throws NullPointerException if the value is null
     */
    public @NonNull TokenID fungibleTokenTypeOrThrow() {
        // Throws both when the oneof holds another kind and when it holds this kind with a null
        // value.
        return Objects.requireNonNull(fungibleTokenType(), "Field fungibleTokenType is null");
    }

    /**
     * A simple value pass-through that allows the method to
     * treat a oneof field as if it were a simple field.<br/>
     * If the oneof is unset, or represents a different
     * data element, then this will be null.<br/>
     *
     * This field is a member of a `oneof` group called `token_reference`,
     * @return the value of the "nonFungibleToken" field. May be {@code null}
     */
    @Nullable
    public NftID nonFungibleToken() {
        return tokenReference.kind() == TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN ? (NftID) tokenReference.value() : null;
    }

    /**
     * Indicates whether the field is set for this oneof.
     *
     * This field is a member of a `oneof` group called `token_reference`,
     * @return whether the oneof's kind the "nonFungibleToken" field.
     */
    public boolean hasNonFungibleToken() {
        return tokenReference.kind() == TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN;
    }

    /**
     * Helper method for accessing the value of "nonFungibleToken",
     * but with a default if the oneof is not set to that field.
     * @param defaultValue the value to return if nonFungibleToken is not set.
     * @return the value of the "nonFungibleToken" field, or the passed in default.
     */
    public NftID nonFungibleTokenOrElse(@NonNull NftID defaultValue) {
        // Same rule as fungibleTokenTypeOrElse: a null value under the matching kind comes back as
        // null rather than defaultValue.
        return hasNonFungibleToken() ? nonFungibleToken() : defaultValue;
    }

    /**
     * A null-hostile getter for the nonFungibleToken field.
     *
     * This field is a member of a `oneof` group called `token_reference`,
     *
     * @return The value of the field; never null
     * @throws NullPointerException if the value is null
     */
    public @NonNull NftID nonFungibleTokenOrThrow() {
        // Throws both when the oneof holds another kind and when it holds this kind with a null
        // value.
        return Objects.requireNonNull(nonFungibleToken(), "Field nonFungibleToken is null");
    }

    /**
     * Convert this PendingAirdropId to the builder for extension.
     * @return a {@link Builder} containing all field values.
     */
    public Builder copyBuilder() {
        // The builder receives the same unknown-field list, wrapped again as an unmodifiable view.
        return new Builder(
                senderId,
                receiverId,
                tokenReference,
                PendingAirdropId.this.$unknownFields);
    }

    /**
     * Returns a builder for creating a new PendingAirdropId.
     * @return a {@link Builder} instance
     */
    public static Builder newBuilder() { return new Builder(); }

    /**
     * Builder class for a PendingAirdropId.
     */
    public static final class Builder {
        private @Nullable AccountID senderId = null;
        private @Nullable AccountID receiverId = null;
        /**
         * Starts as the UNSET oneof rather than null, so build() succeeds when no token reference
         * is ever set.
         */
        private OneOf<TokenReferenceOneOfType> tokenReference = PendingAirdropIdProtoCodec.TOKEN_REFERENCE_UNSET;

        private final List<UnknownField> $unknownFields;


        public Builder() { $unknownFields = null; }

        public Builder(@Nullable AccountID senderId, @Nullable AccountID receiverId, OneOf<TokenReferenceOneOfType> tokenReference) {
            $unknownFields = null;
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.tokenReference = tokenReference;
        }

        public Builder(@Nullable AccountID senderId, @Nullable AccountID receiverId, OneOf<TokenReferenceOneOfType> tokenReference, final List<UnknownField> $unknownFields) {
            // unmodifiableList wraps the list without copying it. Changes made through the
            // caller's own reference still show through, but nothing can change the list through
            // this builder.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.tokenReference = tokenReference;
        }

        /**
         * Build the defined PendingAirdropId object.
         */
        public PendingAirdropId build() {
            return new PendingAirdropId(senderId, receiverId, tokenReference,
                    $unknownFields);
        }

        /**
         * Set the value of the {@link #senderId(AccountID)} field.
         *
         * The ID of the Account sending the pending Airdrop.<br/>
         * This MUST be the account ID of the sender as specified
         * in the `tokenAirdrops` (or future equivalent) transaction used to
         * initiate the offer.
         *
         * <p>
         * This field is <b>optional</b>.
         * @param senderId The new value of the field senderId
         * @return this builder
         */
        public Builder senderId(final @Nullable AccountID senderId) {
            this.senderId = senderId;
            return this;
        }

        /**
         * Set the value of the {@link #senderId(AccountID)} field.
         *
         * The ID of the Account sending the pending Airdrop.<br/>
         * This MUST be the account ID of the sender as specified
         * in the `tokenAirdrops` (or future equivalent) transaction used to
         * initiate the offer.
         *
         * <p>
         * This field is <b>optional</b>.
         * @param builder A builder representing The new value of the field senderId. The builder is
         *                finalized.
         * @return this builder
         */
        public Builder senderId(final @NonNull AccountID.Builder builder) {
            // The given builder is built right away, so later changes to it do not reach this
            // field.
            this.senderId = builder.build();
            return this;
        }

        /**
         * Set the value of the {@link #receiverId(AccountID)} field.
         *
         * The ID of the Account intended to receive the requested amount of Tokens.<br/>
         * This is the account ID specified as the `receiver` in the
         * specified `tokenAirdrops` teansaction (or future equivalent).
         * <p>
         * This field is <b>optional</b>.
         * @param receiverId The new value of the field receiverId
         * @return this builder
         */
        public Builder receiverId(final @Nullable AccountID receiverId) {
            this.receiverId = receiverId;
            return this;
        }

        /**
         * Set the value of the {@link #receiverId(AccountID)} field.
         *
         * The ID of the Account intended to receive the requested amount of Tokens.<br/>
         * This is the account ID specified as the `receiver` in the
         * specified `tokenAirdrops` teansaction (or future equivalent).
         * <p>
         * This field is <b>optional</b>.
         * @param builder A builder representing The new value of the field receiverId. The builder is
         *                finalized.
         * @return this builder
         */
        public Builder receiverId(final @NonNull AccountID.Builder builder) {
            this.receiverId = builder.build();
            return this;
        }

        /**
         * Clear the oneof field {@code tokenReference}.
         */
        public void clearTokenReference() {
            // Resets to the same UNSET oneof the builder starts with, not to null, which build()
            // would reject. Unlike the setters it returns nothing, so it cannot be chained.
            this.tokenReference = PendingAirdropIdProtoCodec.TOKEN_REFERENCE_UNSET;
        }

        /**
        * Set the value of the tokenReference field to a oneof for which the "fungibleTokenType" field
        * will be set to fungibleTokenType
        * @param fungibleTokenType the value to which the "fungibleTokenType" field will be set
        */
        public Builder fungibleTokenType(final @Nullable TokenID fungibleTokenType) {
            // A null value is accepted and still selects this kind. hasFungibleTokenType() then
            // returns true while fungibleTokenType() returns null.
            this.tokenReference = new OneOf<>(TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE, fungibleTokenType);
            return this;
        }

        /**
        * Set the value of the tokenReference field to a oneof for which the "fungibleTokenType" field
        * will be set by a mutable builder
        * @param builder the builder for the message to which the "fungibleTokenType" field will be set
        */
        public Builder fungibleTokenType(final @NonNull TokenID.Builder builder) {
            this.tokenReference = new OneOf<>(TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE, builder.build());
            return this;
        }

        /**
        * Set the value of the tokenReference field to a oneof for which the "nonFungibleToken" field
        * will be set to nonFungibleToken
        * @param nonFungibleToken the value to which the "nonFungibleToken" field will be set
        */
        public Builder nonFungibleToken(final @Nullable NftID nonFungibleToken) {
            // A null value is accepted and still selects this kind. hasNonFungibleToken() then
            // returns true while nonFungibleToken() returns null.
            this.tokenReference = new OneOf<>(TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN, nonFungibleToken);
            return this;
        }

        /**
        * Set the value of the tokenReference field to a oneof for which the "nonFungibleToken" field
        * will be set by a mutable builder
        * @param builder the builder for the message to which the "nonFungibleToken" field will be set
        */
        public Builder nonFungibleToken(final @NonNull NftID.Builder builder) {
            this.tokenReference = new OneOf<>(TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN, builder.build());
            return this;
        }

        /**
         * Gets the value of the field senderId.
         * @return the value of the field senderId
         */
        public AccountID senderId() {
            return senderId;
        }

        /**
         * Gets the value of the field receiverId.
         * @return the value of the field receiverId
         */
        public AccountID receiverId() {
            return receiverId;
        }

        /**
         * Gets the value of the field tokenReference.
         * @return the value of the field tokenReference
         */
        public OneOf<TokenReferenceOneOfType> tokenReference() {
            return tokenReference;
        }
    }

    /**
     * {@link com.evnovia.pbj.runtime.OneOf} type for PendingAirdropId.tokenReference
     */
    public enum TokenReferenceOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET's -1 is not a valid protobuf field number, so it can never collide with the
         * numbered kinds.
         */
        UNSET(-1, "UNSET"),
        /** For use with {@link com.evnovia.hapi.node.base.TokenID TokenID} objects. */
        FUNGIBLE_TOKEN_TYPE(3, "fungible_token_type"),
        /** For use with {@link com.evnovia.hapi.node.base.NftID NftID} objects. */
        NON_FUNGIBLE_TOKEN(4, "non_fungible_token")
        ;

        private final int protoOrdinal;
        private final String protoName;

        TokenReferenceOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Gets the Protocol Buffers defined ordinal value for this OneOf enum kind.
         * @return The ordinal value
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the Protocol Buffers defined name for this OneOf enum kind.
         * @return The proto name
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Gets the {@link TokenReferenceOneOfType} for the given ordinal, or {@link #UNSET}
         * if the ordinal is not supported.
         *
         * @param ordinal To get the kind for
         * @return The kind, or {@link #UNSET} if the ordinal is not supported
         */
        public static TokenReferenceOneOfType fromProtobufOrdinal(int ordinal) {
            // Every ordinal other than 3 and 4, including 0 and negatives, maps to UNSET, so this
            // lookup never throws.
            return switch (ordinal) {
                case 3 -> FUNGIBLE_TOKEN_TYPE;
                case 4 -> NON_FUNGIBLE_TOKEN;
                default -> UNSET;
            };
        }

        /**
         * Gets the {@link TokenReferenceOneOfType} for the given name string.
         *
         * @param name The name to get the kind for
         * @return The kind for the name
         * @throws IllegalArgumentException if the name is not known
         */
        public static TokenReferenceOneOfType fromString(String name) {
            // Both the proto name and the constant name are accepted. "UNSET" is not listed and
            // throws, and a null name throws NullPointerException from the string switch.
            switch (name) {
                case "fungible_token_type", "FUNGIBLE_TOKEN_TYPE" -> {
                    return FUNGIBLE_TOKEN_TYPE;
                }
                case "non_fungible_token", "NON_FUNGIBLE_TOKEN" -> {
                    return NON_FUNGIBLE_TOKEN;
                }
            }
            throw new IllegalArgumentException("Unknown token kyc status " + name);
        }

        /**
         * Reverse-lookup a {@link TokenReferenceOneOfType} from an unknown object. If the object
         * is null, then {@link #UNSET} is returned. If it is a {@link TokenReferenceOneOfType},
         * then it is narrowed to that kind. Otherwise, {@link #UNSET} is returned.
         *
         * @param obj The object to convert to a {@link TokenReferenceOneOfType} if possible.
         * @return The appropriate {@link TokenReferenceOneOfType} or {@link #UNSET}
         */
        public static TokenReferenceOneOfType fromObject(Object obj) {
            // A null object takes the ordinal-0 path, which falls through to UNSET in
            // fromProtobufOrdinal.
            if (obj == null) return fromProtobufOrdinal(0);
            if (obj instanceof TokenReferenceOneOfType pbjEnum) return pbjEnum;
            return UNSET;
        }

        /**
         * Converts a list of objects to a list of oneof kinds.
         *
         * @param list The list of objects to convert
         */
        public static List<TokenReferenceOneOfType> fromObjects(List<?> list) {
            // Stream.toList gives an unmodifiable list. Null elements map to UNSET, and a null
            // list throws NullPointerException.
            return list.stream().map(TokenReferenceOneOfType::fromObject).toList();
        }

        /**
         * Convert either a TokenReferenceOneOfType, or an Integer to an integer value.
         * @param obj an object. Must be a TokenReferenceOneOfType or Integer.
         * @return the integer value of the given object
         */
        public static int toProtoOrdinal(Object obj) {
            if (obj instanceof TokenReferenceOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (obj instanceof Integer i) return (int) i;
            // A null argument matches neither test and fails on getClass() with
            // NullPointerException rather than IllegalArgumentException.
            throw new IllegalArgumentException("Neither TokenReferenceOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        /**
         * Convert a list of either a TokenReferenceOneOfType, or an Integer to a list of integer values.
         * @param list a list of objects. Assumed to all be a TokenReferenceOneOfType or Integer.
         * @return the integer values of the list contents
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            // Any element that is neither a kind nor an Integer aborts the whole conversion with
            // IllegalArgumentException.
            return list.stream().map(TokenReferenceOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compare two objects that should either be TokenReferenceOneOfType kinds, or can
         * be ints.
         * @param o1 object 1
         * @param o2 object 2
         * @return a negative integer, zero, or a positive integer
         * as the first argument is less than, equal to, or greater than the second.
         */
        public static int compare(Object o1, Object o2) {
            // Two kinds compare by declaration order, which here agrees with protoOrdinal order
            // (-1, 3, 4). That keeps results consistent with the mixed enum and Integer path
            // below. For example, FUNGIBLE_TOKEN_TYPE against Integer 4 compares 3 with 4 and
            // gives a negative result.
            if ((o1 instanceof TokenReferenceOneOfType e1) && (o2 instanceof TokenReferenceOneOfType e2)) {
                return e1.compareTo(e2);
            }
            // Null sorts before any non-null value, and two nulls compare equal.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            int i1, i2;
            if (o1 instanceof TokenReferenceOneOfType e1) i1 = e1.protoOrdinal(); else
            if (o1 instanceof Integer ii1) i1 = ii1; else
                throw new IllegalArgumentException("o1 is neither TokenReferenceOneOfType, nor Integer. It's: " + o1.getClass().getName());
            if (o2 instanceof TokenReferenceOneOfType e2) i2 = e2.protoOrdinal(); else
            if (o2 instanceof Integer ii2) i2 = ii2; else
                throw new IllegalArgumentException("o2 is neither TokenReferenceOneOfType, nor Integer. It's: " + o2.getClass().getName());
            return Integer.compare(i1, i2);
        }
    }
}
