package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.AccountIDJsonCodec;
import com.evnovia.hapi.node.base.codec.AccountIDProtoCodec;
import com.evnovia.hapi.node.base.schema.AccountIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * <p>Uniquely identifies a cryptocurrency account on a Evnovia network.</p>
 * <p>
 * An account ID is made of a shard number, a realm number and either an account number or an alias.
 */
public final class AccountID {
    /**
    * Protobuf codec for reading and writing AccountID.
    */
    public static final Codec<AccountID> PROTOBUF = new AccountIDProtoCodec();

    /**
    * JSON codec for reading and writing AccountID.
    */
    public static final JsonCodec<AccountID> JSON = new AccountIDJsonCodec();

    /**
    * Default instance with all fields at their default values.
    */
    public static final AccountID DEFAULT = newBuilder().build();

    private final long shardNum;

    private final long realmNum;

    private final OneOf<AccountOneOfType> account;

    private int $hashCode = -1;

    private int $protobufEncodedSize = -1;

    /**
     * The account one-of must never be null. A missing value is written as a OneOf of kind UNSET,
     * which is what the builder uses by default. Instances made here have no unknown fields.
     */
    public AccountID(long shardNum, long realmNum, OneOf<AccountOneOfType> account) {
        $unknownFields = null;
        this.shardNum = shardNum;
        this.realmNum = realmNum;
        if (account == null) throw new NullPointerException("Parameter 'account' must be supplied and can not be null");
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
     * A null list is kept as null and means no unknown fields. A non-null list is wrapped in a
     * read-only view, so the caller's list is not copied.
     */
    public AccountID(long shardNum, long realmNum, OneOf<AccountOneOfType> account, List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.shardNum = shardNum;
        this.realmNum = realmNum;
        if (account == null) throw new NullPointerException("Parameter 'account' must be supplied and can not be null");
        this.account = account;
    }

    /**
     * @return the unknown fields of this message, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null list is mapped to an empty list, so callers never receive null.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * The size is computed on the first call and cached, with -1 meaning not computed yet. This is
     * valid because every field is final. Only one of the two one-of branches can add bytes, and
     * UNSET adds none.
     */
    public int protobufSize() {
        if (this.$protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(AccountIDSchema.SHARD_NUM, shardNum ,true);
            _size += ProtoWriterTools.sizeOfLong(AccountIDSchema.REALM_NUM, realmNum ,true);
            if (this.account.kind() == AccountOneOfType.ACCOUNT_NUM) {
                _size += ProtoWriterTools.sizeOfLong(AccountIDSchema.ACCOUNT_NUM, (Long) account.as() ,true);
            }
            if (this.account.kind() == AccountOneOfType.ALIAS) {
                final RandomAccessData f = (account.as());
                _size += ProtoWriterTools.sizeOfBytes(AccountIDSchema.ALIAS, f, true);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // tag = field number shifted past the 3 wire type bits
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a payload length does not fit
                    // in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            this.$protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached, with -1 meaning not computed yet. A field equal to
        // its DEFAULT value adds nothing to the result. For example, shard 0 and realm 0 leave the
        // result at 1, so only the account and any unknown fields change it.
        if (this.$hashCode == -1) {
            final int prime = 31;
            int result = 1;
            if (shardNum != DEFAULT.shardNum) result = prime * result + Long.hashCode(shardNum);
            if (realmNum != DEFAULT.realmNum) result = prime * result + Long.hashCode(realmNum);
            if (account != null && !account.equals(DEFAULT.account)) result = prime * result + account.hashCode();
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = prime * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits so that records with only one field set still get a well-spread hash code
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
            this.$hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // An exact class match is required, so no subclass or other type is ever equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final AccountID thatObj = (AccountID) that;
        // Extra check to avoid comparing all the fields when possible
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        if (shardNum != thatObj.shardNum) return false;
        if (realmNum != thatObj.realmNum) return false;
        if (account == null && thatObj.account != null) return false;
        if (account != null && !account.equals(thatObj.account)) return false;
        // A null unknown-field list and an empty one count as equal.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        } else {
            // Sizes are compared first so that lists of different lengths skip the
            // element-by-element comparison.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when there are some. A plain message ends with
        // "account=...]" and has no trailing separator.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "AccountID[shardNum=" + shardNum + ", realmNum=" + realmNum + ", account=" + account +
            ($ufstr == null ? "" : ", "+$ufstr) + "]";
    }

    /**
     * @return ACCOUNT_NUM for this oneOf if set, or null
     */
    @Nullable
    public Long accountNum() {
        // The cast relies on ACCOUNT_NUM always holding a Long, which Builder.accountNum stores by
        // autoboxing.
        return account.kind() == AccountOneOfType.ACCOUNT_NUM ? (Long)account.value() : null;
    }

    /**
     * @return whether ACCOUNT_NUM exists, and should be used if present
     */
    public boolean hasAccountNum() {
        return account.kind() == AccountOneOfType.ACCOUNT_NUM;
    }

    /**
     * @param defaultValue Default value to provide if ACCOUNT_NUM
     * for this oneOf isn't set
     * @return ACCOUNT_NUM for this oneOf, if present
     */
    public Long accountNumOrElse(@NonNull final Long defaultValue) {
        // The default is returned only when the one-of is not ACCOUNT_NUM. That includes UNSET and
        // ALIAS.
        return hasAccountNum() ? accountNum() : defaultValue;
    }

    /**
     * @return ACCOUNT_NUM for this oneOf if present
     * @throws NullPointerException if it isn't set
     */
    @NonNull 
    public Long accountNumOrThrow() {
        // Throws NullPointerException with this message whenever the kind is not ACCOUNT_NUM.
        return Objects.requireNonNull(accountNum(), "Field accountNum is null");
    }

    /**
     * @return ALIAS for this oneOf if set, or null
     */
    @Nullable
    public Bytes alias() {
        // The cast relies on ALIAS always holding Bytes, as Builder.alias stores them.
        return account.kind() == AccountOneOfType.ALIAS ? (Bytes)account.value() : null;
    }

    /**
     * @return whether ALIAS exists, and should be used if present
     */
    public boolean hasAlias() {
        return account.kind() == AccountOneOfType.ALIAS;
    }

    /**
     * @param defaultValue Default value to provide if ALIAS
     * for this oneOf isn't set
     * @return ALIAS for this oneOf, if present
     */
    public Bytes aliasOrElse(@NonNull final Bytes defaultValue) {
        return hasAlias() ? alias() : defaultValue;
    }

    /**
     * @return ALIAS for this oneOf if present
     * @throws NullPointerException if it isn't set
     */
    @NonNull 
    public Bytes aliasOrThrow() {
        // Throws NullPointerException with this message whenever the kind is not ALIAS.
        return Objects.requireNonNull(alias(), "Field alias is null");
    }

    private final List<UnknownField> $unknownFields;

    /**
     * The builder receives this instance's unknown-field list along with the other fields.
     */
    public AccountID.Builder copyBuilder() {
        return new AccountID.Builder(shardNum, realmNum, account ,$unknownFields);
    }

    public static AccountID.Builder newBuilder() {
        return new AccountID.Builder();
    }

    /**
     * Kinds of value the `account` one-of can hold.
     */
    public enum AccountOneOfType implements EnumWithProtoMetadata {
        /**
        * No value is set.
        */
        UNSET(-1, "UNSET"),
        /**
        * An account number.
        */
        ACCOUNT_NUM(3, "accountNum"),
        /**
        * An alias.
        */
        ALIAS(4, "alias");

        // Constructor
        AccountOneOfType(final int protoOrdinal, String name) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = name;
        }
        private final  int protoOrdinal;
        private final String protoName;

        public int protoOrdinal() { return this.protoOrdinal; }
        public String protoName() { return this.protoName; }
        /**
         * Only 3 and 4 are recognised. Every other ordinal maps to UNSET, including -1.
         */
        public static AccountOneOfType fromProtobufOrdinal(final int ordinal) {
            return switch (ordinal) {
                case 3 -> ACCOUNT_NUM; // 3
                case 4 -> ALIAS; // 4
                default -> UNSET;
            };
        }
        /**
         * Both the constant name and the proto name are accepted, for example "ALIAS" or "alias".
         * UNSET cannot be parsed and throws IllegalArgumentException.
         */
        public static AccountOneOfType fromString(final String name) {
            return switch (name) {
                case "ACCOUNT_NUM", "accountNum" -> ACCOUNT_NUM; // 3
                case "ALIAS", "alias" -> ALIAS; // 4
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
        public static AccountOneOfType fromObject(final Object object) {
            // Null goes through ordinal 0, which is neither 3 nor 4, so it yields UNSET. Any other
            // object that is not this enum also yields UNSET.
            if (object == null) return fromProtobufOrdinal(0);
            else if (object instanceof AccountOneOfType pbjEnum) return pbjEnum;
            else return UNSET;
        }
        public static java.util.List<AccountOneOfType> fromObjects(final java.util.List<?> list) {
            return list.stream().map(AccountOneOfType::fromObject).toList();
        }
        public static int toProtoOrdinal(final Object object) {
            if (object instanceof AccountOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (object instanceof Integer i) {
                // An Integer is returned unchanged with no range check.
                return i;
            } else {
                throw new IllegalArgumentException("Neither AccountOneOfType, nor Integer, but: " + object.getClass().getName());
            }
        }
        public static java.util.List<Integer> toProtoOrdinals(final java.util.List<?> list) {
            return list.stream().map(AccountOneOfType::toProtoOrdinal).toList();
        }
        /**
         * Two enum values compare by declaration order (UNSET, ACCOUNT_NUM, ALIAS). That matches
         * their proto ordinals -1, 3 and 4. A null first argument sorts before a non-null second
         * one.
         */
        public static int compare(final Object object1, Object object2) {
            if (object1 instanceof AccountOneOfType e1 && object2 instanceof AccountOneOfType e2) {
                return e1.compareTo(e2);
            } else if (object1 == null && object2 == null) {
                return 0;
            } else if (object1 == null && object2 != null) {
                return -1;
            } else if (object1 != null && object2 == null) {
                return 1;
            } else {
                final int i1;
                if (object1 instanceof AccountOneOfType e1) {
                    i1 = e1.protoOrdinal();
                } else if (object1 instanceof Integer ii1) {
                    i1 = ii1;
                } else {
                    throw new IllegalArgumentException("o1 is neither AccountOneOfType, nor Integer. It's: " + object1.getClass().getName());
                }
                final int i2;
                if (object2 instanceof AccountOneOfType e2) {
                    i2 = e2.protoOrdinal();
                } else if (object2 instanceof Integer ii2) {
                    i2 = ii2;
                } else {
                    throw new IllegalArgumentException("o2 is neither AccountOneOfType, nor Integer. It's: " + object2.getClass().getName());
                }
                return Integer.compare(i1, i2);
            }
        }
    }

    /**
     * Builder for AccountID.
     */
    public static final class Builder {
        private long shardNum = 0L;

        private long realmNum = 0L;

        /**
         * A builder that never sets accountNum or alias builds an instance whose account kind is
         * UNSET.
         */
        private OneOf<AccountOneOfType> account = AccountIDProtoCodec.ACCOUNT_UNSET;
        
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(long shardNum, long realmNum, OneOf<AccountOneOfType> account) {
            $unknownFields = null;
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            this.account = account;
        }

        public Builder(long shardNum, long realmNum, OneOf<AccountOneOfType> account, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            this.account = account;
        }

        /**
         * Build the instance of AccountID to be created
         */
        public AccountID build() {
            return new AccountID(shardNum, realmNum, account, $unknownFields);
        }

        /**
         * @param value The shard_num to set.
         * @return builder to continue using
         */
        public Builder shardNum(long value) {
            this.shardNum = value;
            return this;
        }


        /**
         * @param value The realm_num to set.
         * @return builder to continue using
         */
        public Builder realmNum(long value) {
            this.realmNum = value;
            return this;
        }

        /**
         * Remove any value for the `account` one of (oneof is unset)
         */
        public void clearAccount() {
            // Unlike the setters, this returns nothing, so it cannot be chained.
            this.account = AccountIDProtoCodec.ACCOUNT_UNSET;
        }

        /**
         * @param value The accountNum to set.
         * @return builder to continue using
         */
        public Builder accountNum(final long value) {
            // Each one-of setter replaces the whole value, so whichever of accountNum and alias is
            // called last wins.
            this.account = new OneOf<>(AccountOneOfType.ACCOUNT_NUM, value);
            return this;
        }

        /**
         * @param value The alias to set.
         * @return builder to continue using
         */
        public Builder alias(@NonNull final Bytes value) {
            this.account = new OneOf<>(AccountOneOfType.ALIAS, value);
            return this;
        }

        /**
         * @return The current value of the shard_num field.
         */
        public long shardNum() {
            return shardNum;
        }


        /**
         * @return The current value of the realm_num field.
         */
        public long realmNum() {
            return realmNum;
        }

        /**
         * *Getter* for the field `account`.
         * 
         * @return The OneOf `account`
         */
        public OneOf<AccountOneOfType> account() {
            return account;
        }

    }

}
