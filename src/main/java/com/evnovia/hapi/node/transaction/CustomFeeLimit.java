/*
 * Pairs an optional account ID with a list of fixed fees, and can also carry unknown fields kept
 * by the parser so that they count toward the encoded size. The Builder gathers the account and
 * the fee list, and build() uses the two-argument constructor, which passes no unknown fields.
 * Both constructors turn a null fee list into an empty one, so fees is non-null after
 * construction. protobufSize and hashCode each compute once and store the result in a field where
 * -1 marks it unset.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.codec.CustomFeeLimitJsonCodec;
import com.evnovia.hapi.node.transaction.codec.CustomFeeLimitProtoCodec;
import com.evnovia.hapi.node.transaction.schema.CustomFeeLimitSchema;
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

public final class CustomFeeLimit {
    public static final Codec<CustomFeeLimit> PROTOBUF = new CustomFeeLimitProtoCodec();

    public static final JsonCodec<CustomFeeLimit> JSON = new CustomFeeLimitJsonCodec();

    /**
     * Built with no account and an empty fee list; hashCode measures accountId against this null
     * account.
     */
    public static final CustomFeeLimit DEFAULT = newBuilder().build();

    /**
     * The ID of the account to which a custom fee limit applies
     */
    @Nullable
    private final AccountID accountId;

    /**
     * A collection of custom fees that apply to the account
     *
     *
     * This value MUST be set and will never be null
     */
    @NonNull
    private final List<FixedFee> fees;

    private int $hashCode = -1;

    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Delegates with no unknown fields, so getUnknownFields returns an empty list for objects
     * built this way.
     */
    public CustomFeeLimit(AccountID accountId, List<FixedFee> fees) {
        this(accountId, fees, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CustomFeeLimit(AccountID accountId, List<FixedFee> fees, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.accountId = accountId;
        // A non-null fee list is kept as given, not copied, so changes made through the caller's
        // reference show up here if that list is mutable.
        this.fees = fees == null ? Collections.emptyList() : fees;
    }

    public AccountID accountId() {
        return accountId;
    }

    public List<FixedFee> fees() {
        return fees;
    }

    /**
     * Gets the unknown fields from parsing this {@code CustomFeeLimit}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Adds the account message size, the size of the fee list, and the tag and bytes of each
     * unknown field, then caches the total.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CustomFeeLimitSchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(CustomFeeLimitSchema.FEES, fees, FixedFee.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // For example, field 5 with wire type ordinal 2 gives tag 5 << 3 | 2 = 42,
                    // which fits in one varint byte, so that field adds 1 plus its byte length.
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a byte length does not fit in
                    // an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A null account adds nothing to result; a non-null one is folded in through its own
            // hashCode.
            if (accountId != null && !accountId.equals(DEFAULT.accountId)) result = 31 * result + accountId.hashCode();
            // Each fee is folded in by position, so the same fees in a different order usually
            // hash differently, a null element counts as 0 and an empty list adds nothing. Unknown
            // fields take no part in the hash.
            if (fees != null) {
                for (Object o : fees) result = 31 * result + (o==null?0:o.hashCode());
            }
            long hashCode = result;
            // The mixing steps spread the bits of result over the long before the cast keeps its
            // low 32 bits.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final CustomFeeLimit thatObj = (CustomFeeLimit) that;
        // Accounts compare with two nulls counted as equal, then fees compare through List.equals,
        // element by element in order. Unknown fields are not compared, so two objects that differ
        // only in them are equal.
        if (accountId == null && thatObj.accountId != null) return false;
        else if (accountId != null && !accountId.equals(thatObj.accountId)) return false;

        if (fees == null && thatObj.fees != null) return false;
        else if (fees != null && !fees.equals(thatObj.fees)) return false;
        return true;
    }

    @Override
    @SuppressWarnings("StringBuilderReplaceableByString")
    public String toString() {
        final StringBuilder sb = new StringBuilder("CustomFeeLimit[");
        sb.append("accountId=").append(accountId).append(", ");
        sb.append("fees=").append(fees);
        return sb.append(']').toString();
    }

    public boolean hasAccountId() {
        return accountId != null;
    }

    public AccountID accountIdOrElse(@NonNull AccountID defaultValue) {
        return hasAccountId() ? accountId : defaultValue;
    }

    @NonNull
    public AccountID accountIdOrThrow() {
        return Objects.requireNonNull(accountId, "Field accountId is null");
    }

    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountId()) ifPresent.accept(accountId);
    }

    /**
     * Passes only the account and the fee list, so an object built from this builder has no
     * unknown fields.
     */
    public Builder copyBuilder() {
        return new Builder(accountId, fees);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {
        @Nullable
        private AccountID accountId = null;

        @NonNull
        private List<FixedFee> fees = Collections.emptyList();

        public Builder() {
        }

        public Builder(AccountID accountId, List<FixedFee> fees) {
            this.accountId = accountId;
            // A null list becomes empty here too, matching the constructor.
            this.fees = fees == null ? Collections.emptyList() : fees;
        }

        public CustomFeeLimit build() {
            return new CustomFeeLimit(accountId, fees);
        }

        public Builder accountId(@Nullable AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder accountId(final AccountID.Builder builder) {
            this.accountId = builder.build();
            return this;
        }

        /**
         * Stores the list as given, and a null list becomes empty despite the annotation.
         */
        public Builder fees(@NonNull List<FixedFee> fees) {
            this.fees = fees != null ? fees : Collections.emptyList();
            return this;
        }

        /**
         * List.of copies the values into an unmodifiable list and throws NullPointerException if
         * any element is null. A null array gives an empty list, and so does a call with no
         * arguments.
         */
        public Builder fees(FixedFee... values) {
            this.fees = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
