package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.AccountAmountJsonCodec;
import com.evnovia.hapi.node.base.codec.AccountAmountProtoCodec;
import com.evnovia.hapi.node.base.schema.AccountAmountSchema;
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
 * <p>
 * Amount to debit or credit to an account.<br/>
 * This represents a <b>hbar</b> adjustment to an account.
 * </p>
 * <p>
 * When this value represents a transfer with a Hook, a <tt>HookCall</tt> message
 * can be added to the transfer.<br/>
 * </p>
 */
public final class AccountAmount {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<AccountAmount> PROTOBUF = new AccountAmountProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<AccountAmount> JSON = new AccountAmountJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * AccountAmount objects that are just the default value.
     */
    public static final AccountAmount DEFAULT = newBuilder().build();
    /**
     * <p>
     * An account to be adjusted and identifier for the account.
     * </p>
     */
    @Nullable
    private final AccountID accountID;
    /**
     * <p>
     * An amount to be debited or credited.
     * </p>
     */
    private final long amount;
    /**
     * <p>
     * An indicator of whether this transfer is to be allowed from an allowance.
     * </p>
     */
    private final boolean isApproval;
    /**
     * OneOf enum for HookCall types
     */
    private final OneOf<HookCallOneOfType> hookCall;

    /**
     * Caches hashCode(); -1 means not yet computed. If the mixed hash itself comes out as -1, it
     * is recomputed on every call. All hashed fields are final, so a racing thread can only
     * recompute the same value.
     */
    private int $hashCode = -1;

    /**
     * Caches protobufSize(), with -1 meaning not yet computed. This is sound only because every
     * field that feeds the size is final.
     */
    private int $protobufEncodedSize = -1;

    private final List<UnknownField> $unknownFields;

    /**
     * Constructor using only required fields
     */
    public AccountAmount(
        final AccountID accountID,
        final long amount,
        final boolean isApproval,
        final OneOf<HookCallOneOfType> hookCall) {
        // This constructor keeps no unknown fields, so getUnknownFields() returns an empty list
        // and equals() matches an instance whose unknown-field list is empty.
        $unknownFields = null;
        this.accountID = accountID;
        this.amount = amount;
        this.isApproval = isApproval;
        // hookCall must never be null. Use AccountAmountProtoCodec.HOOK_CALL_UNSET for "no hook";
        // every hook accessor calls hookCall.kind() without a null check.
        if (hookCall == null) {
            throw new NullPointerException("Parameter 'hookCall' must be supplied and can not be null");
        }
        this.hookCall = hookCall;
    }

    /**
     * Full constructor for this record.
     */
    public AccountAmount(
        final AccountID accountID,
        final long amount,
        final boolean isApproval,
        final OneOf<HookCallOneOfType> hookCall,
        final List<UnknownField> $unknownFields) {
        // The list is wrapped in a read-only view, so callers cannot change it through
        // getUnknownFields(). The view still reflects later changes to the list passed in.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.accountID = accountID;
        this.amount = amount;
        this.isApproval = isApproval;
        if (hookCall == null) {
            throw new NullPointerException("Parameter 'hookCall' must be supplied and can not be null");
        }
        this.hookCall = hookCall;
    }

    /**
     * <p>
     * An account to be adjusted and identifier for the account.
     * </p>
     */
    public AccountID accountID() {
        return accountID;
    }

    /**
     * <p>
     * An amount to be debited or credited.
     * </p>
     */
    public long amount() {
        return amount;
    }

    /**
     * <p>
     * An indicator of whether this transfer is to be allowed from an allowance.
     * </p>
     */
    public boolean isApproval() {
        return isApproval;
    }

    /**
     * OneOf enum for HookCall types
     */
    public OneOf<HookCallOneOfType> hookCall() {
        return hookCall;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The first call computes the size and stores it; later calls return the stored value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(AccountAmountSchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(AccountAmountSchema.AMOUNT, amount, true);
            _size += ProtoWriterTools.sizeOfBoolean(AccountAmountSchema.IS_APPROVAL, isApproval, true);
            // hookCall holds a single kind, so at most one of these two branches adds bytes. UNSET
            // adds nothing.
            if (hookCall.kind() == HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK) {
                _size +=
                    ProtoWriterTools.sizeOfMessage(
                        AccountAmountSchema.PRE_TX_ALLOWANCE_HOOK, (HookCall)hookCall.as(), HookCall.PROTOBUF);
            }
            if (hookCall.kind() == HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK) {
                _size +=
                    ProtoWriterTools.sizeOfMessage(
                        AccountAmountSchema.PRE_POST_TX_ALLOWANCE_HOOK, (HookCall)hookCall.as(), HookCall.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field is re-emitted as a varint tag plus its raw bytes. The tag
                    // is (field << 3) | wire type ordinal. For example, field 7 with ordinal 2
                    // gives 58, which takes one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a field's byte length does not
                    // fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // The first call computes the hash; later calls reuse the cached value.
        if ($hashCode == -1) {
            int result = 1;
            // A field that equals its DEFAULT value adds nothing to the hash. DEFAULT.accountID is
            // null, so any non-null accountID is hashed. amount 0, isApproval false and an UNSET
            // hookCall are skipped. For example, an instance with only amount = 5 gives result =
            // 31 * 1 + Long.hashCode(5) = 36 before mixing.
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            if (isApproval != DEFAULT.isApproval) {
                result = 31 * result + Boolean.hashCode(isApproval);
            }
            if (hookCall != null && !hookCall.equals(DEFAULT.hookCall)) {
                result = 31 * result + hookCall.hashCode();
            }
            // Unknown fields are folded in order, so the same fields in a different order hash
            // differently. This matches the order-sensitive List.equals used in equals().
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift/add/xor rounds spread the low-entropy 31-multiplier result across all
            // bits. The cast keeps only the low 32 bits.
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
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final AccountAmount thatObj = (AccountAmount) that;
        // This is a fast reject that applies only when both hashes are already cached. It never
        // forces a hash computation.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (accountID == null && (thatObj.accountID != null)) {
            return false;
        } else if (accountID != null && !accountID.equals(thatObj.accountID)) {
            return false;
        }
        if (amount != thatObj.amount) {
            return false;
        }
        if (isApproval != thatObj.isApproval) {
            return false;
        }
        if (hookCall == null && (thatObj.hookCall != null)) {
            return false;
        } else if (hookCall != null && !hookCall.equals(thatObj.hookCall)) {
            return false;
        }
        // A null unknown-field list and an empty one count as equal here, matching hashCode(),
        // which adds nothing for either.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when present, so a plain instance prints just its four
        // fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "AccountAmount[" + "accountID=" + accountID + ", " + "amount=" + amount + ", " + "isApproval="
            + isApproval + ", " + "hookCall=" + hookCall + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenience method to check if accountID has a value.
     *
     * @return true if accountID has a value, otherwise false.
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Gets the value for accountID if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if accountID is null
     * @return the value for accountID if it has a value, or else returns the default value
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        // This returns defaultValue only when accountID is null. The annotation does not stop a
        // null defaultValue from being returned.
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Gets the value for accountID if it has a value, or else throws a NullPointerException.
     *
     * @return the value for accountID if it has a value
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the accountID has a value.
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * Convenience method to get preTxAllowanceHook from a OneOf.
     *
     * @return The value for oneOf field "hook_call.pre_tx_allowance_hook".
     */
    @Nullable
    public HookCall preTxAllowanceHook() {
        // value() is cast without a check. This relies on the kind always being paired with a
        // HookCall by the builder setters.
        return (hookCall.kind() == HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK
            ? (HookCall)hookCall.value()
            : null);
    }

    /**
     * Convenience method to check if hookCall.preTxAllowanceHook has a value.
     *
     * @return True if hookCall.preTxAllowanceHook is set and has a value, otherwise false.
     */
    public boolean hasPreTxAllowanceHook() {
        // This checks only the kind. If preTxAllowanceHook(null) was set on the builder, it
        // returns true while the getter returns null. In that case OrElse returns null and OrThrow
        // throws.
        return hookCall.kind() == HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK;
    }

    /**
     * Gets the value for hookCall.preTxAllowanceHook if it is set, or else returns the default value.
     *
     * @param defaultValue the default value to return if hookCall.preTxAllowanceHook is not set
     * @return the value for hookCall.preTxAllowanceHook if it is set, or else the default value
     */
    public HookCall preTxAllowanceHookOrElse(@NonNull final HookCall defaultValue) {
        return hasPreTxAllowanceHook() ? preTxAllowanceHook() : defaultValue;
    }

    /**
     * Gets the value for hookCall.preTxAllowanceHook if it has a value, or else throws a NullPointerException.
     *
     * @return the value for hookCall.preTxAllowanceHook if it has a value
     */
    @NonNull
    public HookCall preTxAllowanceHookOrThrow() {
        return Objects.requireNonNull(preTxAllowanceHook(), "Field preTxAllowanceHook is null");
    }

    /**
     * Convenience method to get prePostTxAllowanceHook from a OneOf.
     *
     * @return The value for oneOf field "hook_call.pre_post_tx_allowance_hook".
     */
    @Nullable
    public HookCall prePostTxAllowanceHook() {
        return (hookCall.kind() == HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK
            ? (HookCall)hookCall.value()
            : null);
    }

    /**
     * Convenience method to check if hookCall.prePostTxAllowanceHook has a value.
     *
     * @return True if hookCall.prePostTxAllowanceHook is set and has a value, otherwise false.
     */
    public boolean hasPrePostTxAllowanceHook() {
        // This checks only the kind. If prePostTxAllowanceHook(null) was set on the builder, it
        // returns true while the getter returns null. In that case OrElse returns null and OrThrow
        // throws.
        return hookCall.kind() == HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK;
    }

    /**
     * Gets the value for hookCall.prePostTxAllowanceHook if it is set, or else returns the default value.
     *
     * @param defaultValue the default value to return if hookCall.prePostTxAllowanceHook is not set
     * @return the value for hookCall.prePostTxAllowanceHook if it is set, or else the default value
     */
    public HookCall prePostTxAllowanceHookOrElse(@NonNull final HookCall defaultValue) {
        return hasPrePostTxAllowanceHook() ? prePostTxAllowanceHook() : defaultValue;
    }

    /**
     * Gets the value for hookCall.prePostTxAllowanceHook if it has a value, or else throws a NullPointerException.
     *
     * @return the value for hookCall.prePostTxAllowanceHook if it has a value
     */
    @NonNull
    public HookCall prePostTxAllowanceHookOrThrow() {
        return Objects.requireNonNull(prePostTxAllowanceHook(), "Field prePostTxAllowanceHook is null");
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder receives the current hookCall OneOf and unknown-field list as they are;
        // neither is rebuilt.
        return new Builder(accountID, amount, isApproval, hookCall, $unknownFields);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * OneOf type enum for the possible types of hookCall
     */
    public enum HookCallOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1 so it cannot collide with a real field number. 4 and 5 are the protobuf
         * field numbers of the two union members.
         */
        UNSET(-1, "UNSET"),
        PRE_TX_ALLOWANCE_HOOK(4, "pre_tx_allowance_hook"),
        PRE_POST_TX_ALLOWANCE_HOOK(5, "pre_post_tx_allowance_hook");
        private final int protoOrdinal;
        private final String protoName;

        HookCallOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return protoOrdinal;
        }

        public String protoName() {
            return protoName;
        }

        /**
         * Any number other than 4 or 5, including 0 and -1, maps to UNSET and does not throw.
         */
        public static HookCallOneOfType fromProtobufOrdinal(int ordinal) {
            return switch (ordinal) {
                case 4 -> PRE_TX_ALLOWANCE_HOOK;
                case 5 -> PRE_POST_TX_ALLOWANCE_HOOK;
                default -> UNSET;
            };
        }

        /**
         * Both the proto field name and the enum constant name are accepted. "UNSET" and any other
         * text throw IllegalArgumentException. A null name throws NullPointerException from the
         * string switch.
         */
        public static HookCallOneOfType fromString(String name) {
            return switch (name) {
                case "pre_tx_allowance_hook", "PRE_TX_ALLOWANCE_HOOK" -> PRE_TX_ALLOWANCE_HOOK;
                case "pre_post_tx_allowance_hook", "PRE_POST_TX_ALLOWANCE_HOOK" -> PRE_POST_TX_ALLOWANCE_HOOK;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        public static HookCallOneOfType fromObject(Object obj) {
            if (obj == null) {
                // null maps through ordinal 0, which resolves to UNSET.
                return fromProtobufOrdinal(0);
            }
            if (obj instanceof HookCallOneOfType pbjEnum) {
                return pbjEnum;
            }
            // Objects that are not of this enum type, including Integers, become UNSET rather than
            // being looked up by number.
            return UNSET;
        }

        public static List<HookCallOneOfType> fromObjects(final List<?> list) {
            return list.stream().map(HookCallOneOfType::fromObject).toList();
        }

        /**
         * This accepts the enum or a raw Integer, which is returned unchanged. A null argument
         * throws NullPointerException from getClass().
         */
        public static int toProtoOrdinal(final Object obj) {
            if (obj instanceof HookCallOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            }
            if (obj instanceof Integer integer) {
                return integer;
            }
            throw new IllegalArgumentException("Neither HookCallOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(HookCallOneOfType::toProtoOrdinal).toList();
        }

        public static int compare(final Object o1, final Object o2) {
            // Two enum values compare by declaration order. That order (UNSET, 4, 5) agrees with
            // their proto ordinals.
            if (o1 instanceof HookCallOneOfType enum1 && o2 instanceof HookCallOneOfType enum2) {
                return enum1.compareTo(enum2);
            }
            // null sorts before any non-null value.
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null && o2 != null) {
                return -1;
            }
            if (o1 != null && o2 == null) {
                return 1;
            }
            // Mixed enum and Integer arguments are compared by proto ordinal. For example,
            // PRE_PRE_TX_ALLOWANCE_HOOK against Integer 5 compares 4 with 5 and returns a negative
            // value.
            final int ordinal1;
            if (o1 instanceof HookCallOneOfType enum1) {
                ordinal1 = enum1.protoOrdinal();
            } else if (o1 instanceof Integer integer1) {
                ordinal1 = integer1;
            } else {
                throw new IllegalArgumentException("o1 is neither HookCallOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }
            final int ordinal2;
            if (o2 instanceof HookCallOneOfType enum2) {
                ordinal2 = enum2.protoOrdinal();
            } else if (o2 instanceof Integer integer2) {
                ordinal2 = integer2;
            } else {
                throw new IllegalArgumentException("o2 is neither HookCallOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }
            return Integer.compare(ordinal1, ordinal2);
        }

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Builder Class

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see AccountAmount#copyBuilder()
     * @see AccountAmount#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: accountID
         */
        private @Nullable AccountID accountID = null;
        /**
         * Returns the builder data for field: amount
         */
        private long amount = 0L;
        /**
         * Returns the builder data for field: isApproval
         */
        private boolean isApproval = false;
        /**
         * Returns the builder data for field: hookCall
         */
        private OneOf<HookCallOneOfType> hookCall = AccountAmountProtoCodec.HOOK_CALL_UNSET;

        /**
         * List of any unknown protobuf fields found during parsing.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Required Constructor.
         */
        public Builder() {
            // A builder made this way starts with DEFAULT's values: null accountID, 0, false and
            // an UNSET hookCall.
            $unknownFields = null;
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final AccountID accountID,
            final long amount,
            final boolean isApproval,
            final OneOf<HookCallOneOfType> hookCall) {
            $unknownFields = null;
            this.accountID = accountID;
            this.amount = amount;
            this.isApproval = isApproval;
            // No null check is done here. A null hookCall is accepted by the builder, but build()
            // then throws NullPointerException.
            this.hookCall = hookCall;
        }

        /**
         * Constructor for copyBuilder()
         */
        public Builder(
            final AccountID accountID,
            final long amount,
            final boolean isApproval,
            final OneOf<HookCallOneOfType> hookCall,
            final List<UnknownField> $unknownFields) {
            // An already read-only list from copyBuilder() is wrapped again. This only adds one
            // more read-only layer.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.accountID = accountID;
            this.amount = amount;
            this.isApproval = isApproval;
            this.hookCall = hookCall;
        }

        /**
         * Build a new AccountAmount using the fields set in this builder.
         *
         * @return A new AccountAmount built from the fields set in this builder.
         */
        public AccountAmount build() {
            // The four data fields and any unknown fields are passed to the new record.
            return new AccountAmount(accountID, amount, isApproval, hookCall, $unknownFields);
        }

        /**
         * Set the account to be adjusted and identifier for the account.
         *
         * @param accountID the value to set for field accountID
         * @return builder to continue using.
         */
        public Builder accountID(@Nullable final AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
         * Set the account to be adjusted and identifier for the account.
         *
         * @param builder a Builder for the type expected to set for field accountID
         * @return builder to continue using.
         */
        public Builder accountID(final AccountID.Builder builder) {
            // The nested builder is built right away. Later changes to that builder do not affect
            // this one.
            this.accountID = builder.build();
            return this;
        }

        /**
         * Set an amount to be debited or credited.
         *
         * @param amount the value to set for field amount
         * @return builder to continue using.
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Set an indicator of whether this transfer is to be allowed from an allowance.
         *
         * @param isApproval the value to set for field isApproval
         * @return builder to continue using.
         */
        public Builder isApproval(final boolean isApproval) {
            this.isApproval = isApproval;
            return this;
        }

        /**
         * Set the possible types of hookCall
         *
         * Set the <i>set</i> value for the one_of union field `hook_call` to <b>unset</b>.<br/>
         * By default, a OneOf field (and the PBJ data model object) are set to an <i>unset</i> value.
         * If the field has previously been set (and is not "unset") it <b>may</b> be necessary to
         * explicitly clear the prior OneOfs to create quality PBJ data model objects.
         *
         */
        public void clearHookCall() {
            // This returns void, so it cannot be chained like the other setters.
            hookCall = AccountAmountProtoCodec.HOOK_CALL_UNSET;
        }

        /**
         * Set the possible types of hookCall
         *
         * @param preTxAllowanceHook the value to set for field preTxAllowanceHook
         * of union hook_call.
         * @return builder to continue using.
         */
        public Builder preTxAllowanceHook(@Nullable final HookCall preTxAllowanceHook) {
            // Setting either hook replaces whatever hook was set before, because both share one
            // union field. A null value still records this kind.
            this.hookCall = new OneOf<>(HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK, preTxAllowanceHook);
            return this;
        }

        /**
         * Set the possible types of hookCall
         *
         * @param builder a Builder for the type expected to set for field preTxAllowanceHook
         * of union hook_call.
         * @return builder to continue using.
         */
        public Builder preTxAllowanceHook(final HookCall.Builder builder) {
            // The nested builder is built right away. Any hook set earlier is replaced.
            this.hookCall = new OneOf<>(HookCallOneOfType.PRE_TX_ALLOWANCE_HOOK, builder.build());
            return this;
        }

        /**
         * Set the possible types of hookCall
         *
         * @param prePostTxAllowanceHook the value to set for field prePostTxAllowanceHook
         * of union hook_call.
         * @return builder to continue using.
         */
        public Builder prePostTxAllowanceHook(@Nullable final HookCall prePostTxAllowanceHook) {
            // Setting this replaces a pre-transaction hook set earlier, because both share one
            // union field. A null value still records this kind.
            this.hookCall = new OneOf<>(HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK, prePostTxAllowanceHook);
            return this;
        }

        /**
         * Set the possible types of hookCall
         *
         * @param builder a Builder for the type expected to set for field prePostTxAllowanceHook
         * of union hook_call.
         * @return builder to continue using.
         */
        public Builder prePostTxAllowanceHook(final HookCall.Builder builder) {
            // The nested builder is built right away. Any hook set earlier is replaced.
            this.hookCall = new OneOf<>(HookCallOneOfType.PRE_POST_TX_ALLOWANCE_HOOK, builder.build());
            return this;
        }

        /**
         * <p>
         * An account to be adjusted and identifier for the account.
         * </p>
         *
         * @return the field value
         */
        public AccountID accountID() {
            return accountID;
        }

        /**
         * <p>
         * An amount to be debited or credited.
         * </p>
         *
         * @return the field value
         */
        public long amount() {
            return amount;
        }

        /**
         * <p>
         * An indicator of whether this transfer is to be allowed from an allowance.
         * </p>
         *
         * @return the field value
         */
        public boolean isApproval() {
            return isApproval;
        }

        /**
         * OneOf enum for HookCall types
         *
         * @return the field value
         */
        public OneOf<HookCallOneOfType> hookCall() {
            return hookCall;
        }
    }
}
