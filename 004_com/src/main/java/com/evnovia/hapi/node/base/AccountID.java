package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.AccountIDJsonCodec;
import com.evnovia.hapi.node.base.codec.AccountIDProtoCodec;
import com.evnovia.hapi.node.base.schema.AccountIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * An account, by number or by alias.
 */
public final class AccountID {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<AccountID> PROTOBUF = new AccountIDProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<AccountID> JSON = new AccountIDJsonCodec();

    /** Default instance with all fields set to their default values */
    public static final AccountID DEFAULT = newBuilder().build();

    /** Shard number */
    private final long shardNum;
    /** Realm number */
    private final long realmNum;
    /** Account, by number or by alias */
    private final OneOf<AccountOneOfType> account;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;

    /**
     * After construction account is never null; an unset oneof is a OneOf value, not null. A
     * Builder holding a null account fails here, at build().
     */
    public AccountID(long shardNum, long realmNum, OneOf<AccountOneOfType> account) {
        this.shardNum = shardNum;
        this.realmNum = realmNum;
        if (account == null) {
            throw new NullPointerException("Parameter 'account' must be supplied and can not be null");
        }
        this.account = account;
    }

    public long shardNum() {
        return shardNum;
    }

    public long realmNum() {
        return realmNum;
    }

    public OneOf<AccountOneOfType> account() {
        return account;
    }

    /**
     * Shard and realm are always sized. For the oneof, only the active case adds bytes, so an
     * unset account adds none. All fields are final, so the cached size stays valid.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(AccountIDSchema.SHARD_NUM, shardNum, true);
            _size += ProtoWriterTools.sizeOfLong(AccountIDSchema.REALM_NUM, realmNum, true);
            if (account.kind() == AccountOneOfType.ACCOUNT_NUM) {
                // The builder stores accountNum boxed as a Long. A OneOf of this kind holding
                // another value type would throw ClassCastException here.
                _size += ProtoWriterTools.sizeOfLong(AccountIDSchema.ACCOUNT_NUM, (Long) account.as(), true);
            }
            if (account.kind() == AccountOneOfType.ALIAS) {
                // The builder's alias setter stores the value as Bytes.
                _size += ProtoWriterTools.sizeOfBytes(AccountIDSchema.ALIAS, (RandomAccessData) account.as(), true);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // A mixed hash of exactly -1 is recomputed on every call, and each call gives the same
        // value.
        if ($hashCode == -1) {
            // fields equal to their defaults do not contribute
            int result = 1;
            // DEFAULT shard and realm are 0, so zero values leave result unchanged.
            if (shardNum != DEFAULT.shardNum) {
                result = 31 * result + Long.hashCode(shardNum);
            }
            if (realmNum != DEFAULT.realmNum) {
                result = 31 * result + Long.hashCode(realmNum);
            }
            // DEFAULT.account is the builder's starting ACCOUNT_UNSET. An account equal to it
            // contributes nothing to the hash.
            if (account != null && !account.equals(DEFAULT.account)) {
                result = 31 * result + account.hashCode();
            }
            // spread the bits of the combined result
            long hashCode = result;
            // This mixing matches AccountAmount: the result is sign-extended, passed through
            // shift-add and xor-shift steps, then cut to its low 32 bits. For result 1, the first
            // two steps give 1073741825 and then 1073741833.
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

    @Override
    public boolean equals(Object that) {
        // The class is final, so only AccountID instances can match, and null is rejected.
        if (that != null && getClass() == that.getClass()) {
            AccountID thatObj = (AccountID) that;
            if (shardNum != thatObj.shardNum) {
                return false;
            }
            if (realmNum != thatObj.realmNum) {
                return false;
            }
            if (account == null && thatObj.account != null) {
                return false;
            }
            if (account != null && !account.equals(thatObj.account)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "AccountID[shardNum=" + shardNum + ", realmNum=" + realmNum + ", account=" + account + "]";
    }

    /**
     * Convenience getter for Account Number<br/>
     * This will be `null` if the oneof {@link #account()} is not set
     * or set to a type other than {@link com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ACCOUNT_NUM }
     *
     * @return Property getter; Will be `null` if unset
     */
    @Nullable
    public Long accountNum() {
        // Returns null when the account is unset as well as when it holds an alias.
        return account.kind() == AccountOneOfType.ACCOUNT_NUM ? (Long) account.value() : null;
    }

    /**
     * Determine if the {@link #account()} field is set to
     * the {@link com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ACCOUNT_NUM } case.
     *
     * @return true if {@link #account()} is set to the
     *         `com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ACCOUNT_NUM } case.
     */
    public boolean hasAccountNum() {
        return account.kind() == AccountOneOfType.ACCOUNT_NUM;
    }

    /**
     * Get the value of the field
     * {@link com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ACCOUNT_NUM } if it is set
     * in the oneof named {@link #account()}, else return the supplied default value.
     *
     * @param defaultValue The default value to return if the oneof does not have the requested value.
     * @return The value of the field
     *         `com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ACCOUNT_NUM } if set,
     *         or the default value if it is not set
     */
    public Long accountNumOrElse(@NonNull Long defaultValue) {
        // defaultValue is returned whenever the account is not a number, including when it is
        // unset. defaultValue is not null-checked here.
        return hasAccountNum() ? accountNum() : defaultValue;
    }

    /**
     * Get the value of the field
     * {@link com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ACCOUNT_NUM } if it is set
     * in the oneof named {@link #account()}, else throw an exception.
     *
     * @return The value of the field
     *         `com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ACCOUNT_NUM } if set
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public Long accountNumOrThrow() {
        // Throws NullPointerException both for an unset account and for an alias.
        return Objects.requireNonNull(accountNum(), "Field " + "accountNum" + " is null");
    }

    /**
     * Convenience getter for Alias<br/>
     * This will be `null` if the oneof {@link #account()} is not set
     * or set to a type other than {@link com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ALIAS }
     *
     * @return Property getter; Will be `null` if unset
     */
    @Nullable
    public Bytes alias() {
        // Returns null when the account is unset as well as when it holds an account number.
        return account.kind() == AccountOneOfType.ALIAS ? (Bytes) account.value() : null;
    }

    /**
     * Determine if the {@link #account()} field is set to
     * the {@link com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ALIAS } case.
     *
     * @return true if {@link #account()} is set to the
     *         `com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ALIAS } case.
     */
    public boolean hasAlias() {
        return account.kind() == AccountOneOfType.ALIAS;
    }

    /**
     * Get the value of the field
     * {@link com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ALIAS } if it is set
     * in the oneof named {@link #account()}, else return the supplied default value.
     *
     * @param defaultValue The default value to return if the oneof does not have the requested value.
     * @return The value of the field
     *         `com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ALIAS } if set,
     *         or the default value if it is not set
     */
    public Bytes aliasOrElse(@NonNull Bytes defaultValue) {
        // defaultValue is returned whenever the active case is not an alias, including unset.
        return hasAlias() ? alias() : defaultValue;
    }

    /**
     * Get the value of the field
     * {@link com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ALIAS } if it is set
     * in the oneof named {@link #account()}, else throw an exception.
     *
     * @return The value of the field
     *         `com.evnovia.hapi.node.base.AccountID.AccountOneOfType#ALIAS } if set
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public Bytes aliasOrThrow() {
        // Throws NullPointerException both for an unset account and for an account number.
        return Objects.requireNonNull(alias(), "Field " + "alias" + " is null");
    }

    /**
    * Create a new {@link AccountID.Builder} with the values of this instance.
    */
    public Builder copyBuilder() {
        // The builder receives the same OneOf reference. Setting a number or alias there replaces
        // the builder's field and leaves this instance unchanged.
        return new Builder(shardNum, realmNum, account);
    }

    /**
    * Create a new {@link AccountID.Builder}
    */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
    * Builder class for creating instances of {@link AccountID}.
    */
    public static final class Builder {
        private long shardNum = 0L;
        private long realmNum = 0L;
        /**
         * A fresh builder, and so DEFAULT, starts from this unset oneof with shard and realm 0.
         */
        private OneOf<AccountOneOfType> account = AccountIDProtoCodec.ACCOUNT_UNSET;

        public Builder() {
        }

        /**
        * Creating a builder with initial values.
        *
        * @param shardNum The initial shardNum value.
        * @param realmNum The initial realmNum value.
        * @param account The initial account value.
        */
        public Builder(long shardNum, long realmNum, OneOf<AccountOneOfType> account) {
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            // There is no null check here. A null account is rejected only when build() runs.
            this.account = account;
        }

        /**
        * Build a new AccountID instance with the values set in the builder.
        *
        * @return A new AccountID instance.
        */
        public AccountID build() {
            return new AccountID(shardNum, realmNum, account);
        }

        /**
        * Set the value of the shardNum field for the builder.
        *
        * @param shardNum The value to set the shardNum field to.
        */
        public Builder shardNum(long shardNum) {
            this.shardNum = shardNum;
            return this;
        }

        /**
        * Set the value of the realmNum field for the builder.
        *
        * @param realmNum The value to set the realmNum field to.
        */
        public Builder realmNum(long realmNum) {
            this.realmNum = realmNum;
            return this;
        }

        /**
         * Convenience setter for Account Number
         *
         * @param accountNum to set
         */
        public Builder accountNum(long accountNum) {
            // Number and alias share one field, so whichever setter runs last wins. Setting a
            // number discards any alias.
            this.account = new OneOf<>(AccountOneOfType.ACCOUNT_NUM, accountNum);
            return this;
        }

        /**
         * Convenience setter for Alias
         *
         * @param alias to set
         */
        public Builder alias(@NonNull Bytes alias) {
            // This replaces any account number. The @NonNull annotation is not checked here, so a
            // null alias is stored as given.
            this.account = new OneOf<>(AccountOneOfType.ALIAS, alias);
            return this;
        }
    }

    /**
    * The possible types for the account field in the AccountID message.
    * 
    * UNSET - No value set.
    * ACCOUNT_NUM - Account Number
    * ALIAS - Alias
    */
    public enum AccountOneOfType implements EnumWithProtoMetadata {
        /** No value set. */
        UNSET(-1, "UNSET"),
        /** Account Number */
        ACCOUNT_NUM(3, "accountNum"),
        /** Alias */
        ALIAS(4, "alias");

        /** The ordinal to be used in all methods that expect a protobuf ordinal. */
        private final int protoOrdinal;

        /** The protobuf name. */
        private final String protoName;

        /**
         * protoOrdinal is -1 for UNSET and the message field number for the other cases. It is not
         * the constant's position in the enum.
         */
        AccountOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * The ordinal to be used in all methods that expect a protobuf ordinal.
         * The UNSET case uses -1; the other cases use their protobuf field numbers.
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * The protobuf name.
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Parse from a protobuf field ordinal. Note that this is NOT indexing
         * by array position; but rather, this refers to the field number in
         * the AccountID message.
         *
         * @param ordinal The field ordinal.
         * @return The corresponding enum value.
         * @throws IllegalArgumentException if the ordinal is unknown.
         */
        public static AccountOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only 3 and 4 map. UNSET's -1 and every other number throw, so this method never
            // returns UNSET.
            return switch (ordinal) {
                case 3 -> ACCOUNT_NUM;
                case 4 -> ALIAS;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Return the enum value matching the given name.
         */
        public static AccountOneOfType fromString(final String name) {
            // Accepts either the protobuf name or the constant name, matched case-sensitively.
            // "UNSET" and any other text throw IllegalArgumentException, and a null name throws
            // NullPointerException.
            return switch (name) {
                case "accountNum", "ACCOUNT_NUM" -> ACCOUNT_NUM;
                case "alias", "ALIAS" -> ALIAS;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }
}
