/*
 * Holds an optional token, owner, spender and delegating spender, a list of serial numbers, a
 * three-state approvedForAll flag and any unknown protobuf fields kept from parsing. protobufSize
 * adds the ProtoWriterTools size of each known field and then the tag and payload bytes of every
 * unknown field. Each nullable field has a has, OrElse, OrThrow and if accessor group that tests
 * for null. Builder creates instances through the six-argument constructor, so records built or
 * copied that way carry no unknown fields.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.NftAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.NftAllowanceProtoCodec;
import com.evnovia.hapi.node.token.schema.NftAllowanceSchema;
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

public record NftAllowance(
        @Nullable TokenID tokenId,
        @Nullable AccountID owner,
        @Nullable AccountID spender,
        List<Long> serialNumbers,
        @Nullable Boolean approvedForAll,
        @Nullable AccountID delegatingSpender,
        @Nullable List<UnknownField> $unknownFields) {
    public static final Codec<NftAllowance> PROTOBUF =
            new NftAllowanceProtoCodec();
    public static final JsonCodec<NftAllowance> JSON =
            new NftAllowanceJsonCodec();
    /**
     * Built through the six-argument constructor, so its $unknownFields is null and
     * getUnknownFields() returns an empty list.
     */
    public static final NftAllowance DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public NftAllowance(TokenID tokenId, AccountID owner, AccountID spender, List<Long> serialNumbers, Boolean approvedForAll, AccountID delegatingSpender) {
        // Passes null for $unknownFields, which getUnknownFields and protobufSize both treat as
        // having no unknown fields.
        this(tokenId, owner, spender, serialNumbers, approvedForAll, delegatingSpender, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code NftAllowance}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // When unknown fields are present, the stored list itself is returned, not a copy.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code NftAllowance} in protobuf format.
     */
    public int protobufSize() {
        // Adds one term per known field, each computed by ProtoWriterTools from that field's
        // schema entry, before adding any unknown fields.
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(NftAllowanceSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(NftAllowanceSchema.OWNER, owner, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(NftAllowanceSchema.SPENDER, spender, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfLongList(NftAllowanceSchema.SERIAL_NUMBERS, serialNumbers);
        // approvedForAll is a Boolean, so null, false and true are three distinct inputs to this
        // size term.
        _size += ProtoWriterTools.sizeOfOptionalBoolean(NftAllowanceSchema.APPROVED_FOR_ALL, approvedForAll);
        _size += ProtoWriterTools.sizeOfMessage(NftAllowanceSchema.DELEGATING_SPENDER, delegatingSpender, AccountID.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                // The tag places the field number above three wire-type bits: field 9 with
                // wire-type ordinal 2 gives 9 << 3 | 2 = 74, a one-byte varint, while field 16
                // with ordinal 0 gives 128, which needs two bytes.
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                // Math.toIntExact throws ArithmeticException if a field's byte length does not fit
                // in an int, rather than wrapping around.
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    public boolean hasTokenId() {
        return tokenId != null;
    }

    public TokenID tokenIdOrElse(@NonNull final TokenID value) {
        return hasTokenId() ? this.tokenId : value;
    }

    @NonNull
    public TokenID tokenIdOrThrow() {
        return Objects.requireNonNull(this.tokenId, "Field tokenId is null");
    }

    public void ifTokenId(@NonNull Consumer<TokenID> callback) {
        if (hasTokenId()) {
            callback.accept(this.tokenId);
        }
    }

    public boolean hasOwner() {
        return owner != null;
    }

    public AccountID ownerOrElse(@NonNull final AccountID value) {
        return hasOwner() ? this.owner : value;
    }

    @NonNull
    public AccountID ownerOrThrow() {
        return Objects.requireNonNull(this.owner, "Field owner is null");
    }

    public void ifOwner(@NonNull Consumer<AccountID> callback) {
        if (hasOwner()) {
            callback.accept(this.owner);
        }
    }

    public boolean hasSpender() {
        return spender != null;
    }

    public AccountID spenderOrElse(@NonNull final AccountID value) {
        return hasSpender() ? this.spender : value;
    }

    @NonNull
    public AccountID spenderOrThrow() {
        return Objects.requireNonNull(this.spender, "Field spender is null");
    }

    public void ifSpender(@NonNull Consumer<AccountID> callback) {
        if (hasSpender()) {
            callback.accept(this.spender);
        }
    }

    /**
     * Returns false only when the flag is unset; an explicit Boolean.FALSE still counts as
     * present.
     */
    public boolean hasApprovedForAll() {
        return approvedForAll != null;
    }

    public Boolean approvedForAllOrElse(@NonNull final Boolean value) {
        // Returns the stored Boolean whenever one is set, so a stored false takes precedence over
        // a true fallback.
        return hasApprovedForAll() ? this.approvedForAll : value;
    }

    @NonNull
    public Boolean approvedForAllOrThrow() {
        return Objects.requireNonNull(this.approvedForAll, "Field approvedForAll is null");
    }

    public void ifApprovedForAll(@NonNull Consumer<Boolean> callback) {
        if (hasApprovedForAll()) {
            callback.accept(this.approvedForAll);
        }
    }

    public boolean hasDelegatingSpender() {
        return delegatingSpender != null;
    }

    public AccountID delegatingSpenderOrElse(@NonNull final AccountID value) {
        return hasDelegatingSpender() ? this.delegatingSpender : value;
    }

    @NonNull
    public AccountID delegatingSpenderOrThrow() {
        // Throws NullPointerException with this message when no delegating spender is set.
        return Objects.requireNonNull(this.delegatingSpender, "Field delegatingSpender is null");
    }

    public void ifDelegatingSpender(@NonNull Consumer<AccountID> callback) {
        if (hasDelegatingSpender()) {
            callback.accept(this.delegatingSpender);
        }
    }

    /**
     * Passes only the six known fields and leaves out $unknownFields, so copyBuilder().build()
     * gives a record without the parsed unknown fields even when nothing else changes.
     */
    public Builder copyBuilder() {
        return new Builder(
                tokenId,
                owner,
                spender,
                serialNumbers,
                approvedForAll,
                delegatingSpender);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TokenID tokenId = null;
        private AccountID owner = null;
        private AccountID spender = null;
        private List<Long> serialNumbers = Collections.emptyList();
        /**
         * Starts as null, meaning unset, rather than false.
         */
        private Boolean approvedForAll = null;
        private AccountID delegatingSpender = null;

        public Builder() {}

        /**
         * The parameters follow the record's first six components in order; owner, spender and
         * delegatingSpender all take AccountID, so the compiler cannot catch a mix-up among them.
         */
        public Builder(
                TokenID tokenId,
                AccountID owner,
                AccountID spender,
                List<Long> serialNumbers,
                Boolean approvedForAll,
                AccountID delegatingSpender) {
            this.tokenId = tokenId;
            this.owner = owner;
            this.spender = spender;
            this.serialNumbers = serialNumbers;
            this.approvedForAll = approvedForAll;
            this.delegatingSpender = delegatingSpender;
        }

        /**
         * Uses the six-argument constructor, so every record built here has null $unknownFields.
         */
        public NftAllowance build() {
            return new NftAllowance(
                    tokenId, owner, spender, serialNumbers, approvedForAll, delegatingSpender);
        }

        public Builder tokenId(final TokenID value) {
            this.tokenId = value;
            return this;
        }

        public Builder tokenId(final TokenID.Builder builder) {
            this.tokenId = builder.build();
            return this;
        }

        public Builder owner(final AccountID value) {
            this.owner = value;
            return this;
        }

        public Builder owner(final AccountID.Builder builder) {
            this.owner = builder.build();
            return this;
        }

        public Builder spender(final AccountID value) {
            this.spender = value;
            return this;
        }

        public Builder spender(final AccountID.Builder builder) {
            this.spender = builder.build();
            return this;
        }

        public Builder serialNumbers(final List<Long> value) {
            this.serialNumbers = value;
            return this;
        }

        /**
         * List.of puts the arguments into an unmodifiable list and throws NullPointerException on
         * a null element.
         */
        public Builder serialNumbers(final Long... value) {
            this.serialNumbers = List.of(value);
            return this;
        }

        /**
         * Accepts null, which returns the flag to the unset state.
         */
        public Builder approvedForAll(final Boolean value) {
            this.approvedForAll = value;
            return this;
        }

        public Builder delegatingSpender(final AccountID value) {
            this.delegatingSpender = value;
            return this;
        }

        /**
         * Calls build on the given builder immediately and keeps only the resulting AccountID.
         */
        public Builder delegatingSpender(final AccountID.Builder builder) {
            this.delegatingSpender = builder.build();
            return this;
        }
    }
}
