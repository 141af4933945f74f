package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.AccountAmountJsonCodec;
import com.evnovia.hapi.node.base.codec.AccountAmountProtoCodec;
import com.evnovia.hapi.node.base.schema.AccountAmountSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A transfer of an amount to or from an account.
 */
public final class AccountAmount {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<AccountAmount> PROTOBUF = new AccountAmountProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<AccountAmount> JSON = new AccountAmountJsonCodec();

    /** Default instance with all fields set to their default values */
    public static final AccountAmount DEFAULT = newBuilder().build();

    /** The account that is transferring or receiving the amount. */
    @Nullable
    private final AccountID accountID;
    /** The amount transferred to or from the account. */
    private final long amount;
    /** Flag to indicate pre-approval of the transfer. */
    private final boolean isApproval;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;

    /**
     * There is no null check, so accountID may be null. The has, OrElse, OrThrow and if methods
     * treat null as unset.
     */
    public AccountAmount(AccountID accountID, long amount, boolean isApproval) {
        this.accountID = accountID;
        this.amount = amount;
        this.isApproval = isApproval;
    }

    public AccountID accountID() {
        return accountID;
    }

    public long amount() {
        return amount;
    }

    public boolean isApproval() {
        return isApproval;
    }

    /**
     * All fields are final, so a size computed once stays valid. The value -1 marks it as not yet
     * computed.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(AccountAmountSchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(AccountAmountSchema.AMOUNT, amount, true);
            _size += ProtoWriterTools.sizeOfBoolean(AccountAmountSchema.IS_APPROVAL, isApproval, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // If the mixed hash itself comes out as -1, it is recomputed on every call, with the same
        // result each time.
        if ($hashCode == -1) {
            // fields equal to their defaults do not contribute
            int result = 1;
            // DEFAULT.accountID is null, so any non-null accountID contributes here. Only fields
            // equal to their defaults are skipped, so instances that equals() treats as equal
            // still hash alike.
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }
            // DEFAULT.amount is 0, so a zero amount leaves result unchanged.
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            if (isApproval != DEFAULT.isApproval) {
                result = 31 * result + Boolean.hashCode(isApproval);
            }
            // spread the bits of the combined result
            long hashCode = result;
            // The int result is sign-extended to long before mixing. For result 1, the first two
            // steps give 1073741825 and then 1073741833.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // Only the low 32 bits of the mixed long survive this cast.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The class is final, so this matches only AccountAmount instances and rejects null.
        if (that != null && getClass() == that.getClass()) {
            AccountAmount thatObj = (AccountAmount) that;
            // Two null accountIDs compare equal, but null never equals a non-null accountID.
            if (accountID == null && thatObj.accountID != null) {
                return false;
            }
            if (accountID != null && !accountID.equals(thatObj.accountID)) {
                return false;
            }
            if (amount != thatObj.amount) {
                return false;
            }
            if (isApproval != thatObj.isApproval) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "AccountAmount[accountID=" + accountID + ", amount=" + amount + ", isApproval=" + isApproval + "]";
    }

    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Returns defaultValue only when accountID is null. defaultValue itself is not checked here.
     */
    public AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * The consumer is never called when accountID is null.
     */
    public void ifAccountID(@NonNull Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
    * Create a new {@link AccountAmount.Builder} with the values of this instance.
    */
    public Builder copyBuilder() {
        // The new builder starts from the same field values. The AccountID reference is shared,
        // not rebuilt.
        return new Builder(accountID, amount, isApproval);
    }

    /**
    * Create a new {@link AccountAmount.Builder}
    */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
    * Builder class for creating instances of {@link AccountAmount}.
    */
    public static final class Builder {
        /**
         * These starting values (null, 0, false) are what DEFAULT holds.
         */
        @Nullable private AccountID accountID = null;
        private long amount = 0L;
        private boolean isApproval = false;

        public Builder() {
        }

        /**
        * Creating a builder with initial values.
        *
        * @param accountID The initial accountID value.
        * @param amount The initial amount value.
        * @param isApproval The initial isApproval value.
        */
        public Builder(AccountID accountID, long amount, boolean isApproval) {
            this.accountID = accountID;
            this.amount = amount;
            this.isApproval = isApproval;
        }

        /**
        * Build a new AccountAmount instance with the values set in the builder.
        *
        * @return A new AccountAmount instance.
        */
        public AccountAmount build() {
            return new AccountAmount(accountID, amount, isApproval);
        }

        /**
        * Set the value of the accountID field for the builder.
        *
        * @param accountID The value to set the accountID field to.
        */
        public Builder accountID(@Nullable AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
        * Set the value of the accountID field for the builder to an instance of
        * AccountID.
        *
        * @param accountIDBuilder The AccountIDBuilder to build an instance from
        *           to set the accountID field to.
        */
        public Builder accountID(AccountID.Builder accountIDBuilder) {
            // The AccountID is built at call time, so later changes to accountIDBuilder do not
            // reach this builder. A null accountIDBuilder throws NullPointerException.
            this.accountID = accountIDBuilder.build();
            return this;
        }

        /**
        * Set the value of the amount field for the builder.
        *
        * @param amount The value to set the amount field to.
        */
        public Builder amount(long amount) {
            this.amount = amount;
            return this;
        }

        /**
        * Set the value of the isApproval field for the builder.
        *
        * @param isApproval The value to set the isApproval field to.
        */
        public Builder isApproval(boolean isApproval) {
            this.isApproval = isApproval;
            return this;
        }
    }
}
