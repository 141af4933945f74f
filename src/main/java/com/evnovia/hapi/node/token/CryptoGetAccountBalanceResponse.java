/*
 * Holds one immutable balance-query answer: an optional response header, an optional account ID, a
 * long balance and a list of token balances, plus any unknown protobuf fields kept from parsing.
 * Records are built through the nested Builder, or through copyBuilder to change a copy, and the
 * PROTOBUF and JSON codecs handle encoding. The encoded size and the hash code are computed lazily
 * and cached in mutable fields that use -1 as the "not yet computed" mark. This works because
 * every data field is final. DEFAULT is built from an empty Builder, and hashCode compares each
 * field against it to decide whether that field contributes.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountBalanceResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountBalanceResponseProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountBalanceResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The response to a query for the balance of an account: the account, its hbar balance and its token balances.
 */
public final class CryptoGetAccountBalanceResponse {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<CryptoGetAccountBalanceResponse> PROTOBUF = new CryptoGetAccountBalanceResponseProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<CryptoGetAccountBalanceResponse> JSON = new CryptoGetAccountBalanceResponseJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * CryptoGetAccountBalanceResponse objects that are just the default value.
     */
    public static final CryptoGetAccountBalanceResponse DEFAULT = newBuilder().build();
    /**
     * The header.
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * The account ID.
     */
    @Nullable
    private final AccountID accountID;
    /**
     * The balance.
     */
    private final long balance;
    /**
     * The token balances.
     */
    @NonNull
    private final List<TokenBalance> tokenBalances;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param header the header.
     * @param accountID the account ID.
     * @param balance the balance.
     * @param tokenBalances the token balances.
     */
    public CryptoGetAccountBalanceResponse(
        final ResponseHeader header,
        final AccountID accountID,
        final long balance,
        final List<TokenBalance> tokenBalances) {
        // Records made here never carry unknown fields, so getUnknownFields returns an empty list,
        // and equals treats such a record like one built with an empty unknown-field list.
        $unknownFields = null;
        this.header = header;
        this.accountID = accountID;
        this.balance = balance;
        // Replacing null with an empty list means hashCode can iterate tokenBalances and toString
        // can print it without null checks. A non-null list is stored as given, without being
        // wrapped.
        this.tokenBalances = tokenBalances != null ? tokenBalances : Collections.emptyList();
    }

    /**
     * Full constructor for this record.
     *
     * @param header the header.
     * @param accountID the account ID.
     * @param balance the balance.
     * @param tokenBalances the token balances.
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public CryptoGetAccountBalanceResponse(
        final ResponseHeader header,
        final AccountID accountID,
        final long balance,
        final List<TokenBalance> tokenBalances,
        final List<UnknownField> $unknownFields) {
        // A null list stays null rather than becoming empty, and later code checks for both cases.
        // A non-null list is wrapped in an unmodifiable view, so it cannot be changed through this
        // record. Changes the caller makes to the original list still show through the view.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.accountID = accountID;
        this.balance = balance;
        this.tokenBalances = tokenBalances != null ? tokenBalances : Collections.emptyList();
    }

    /**
     * The header.
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * The account ID.
     */
    public AccountID accountID() {
        return accountID;
    }

    /**
     * The balance.
     */
    public long balance() {
        return balance;
    }

    /**
     * The token balances.
     */
    public List<TokenBalance> tokenBalances() {
        // Returns the stored list itself. For records built from the Builder, this is the same
        // list the caller handed in.
        return tokenBalances;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers never receive null, whether or not unknown fields were kept.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The size is computed once, because no field can change after construction. The result
        // then serves every later call.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountBalanceResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountBalanceResponseSchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(CryptoGetAccountBalanceResponseSchema.BALANCE, balance, true);
            // The token balances are sized as one repeated message field, with each element
            // encoded under the TOKEN_BALANCES field number.
            _size += ProtoWriterTools.sizeOfMessageList(CryptoGetAccountBalanceResponseSchema.TOKEN_BALANCES, tokenBalances, TokenBalance.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag packs the field number above three wire-type bits. For example,
                    // field 5 with wire type ordinal 2 gives 5<<3|2 = 42, which fits in a single
                    // varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The stored bytes are counted as they are. Math.toIntExact throws
                    // ArithmeticException if their length does not fit in an int.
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
        // If the finished hash happens to equal -1, it is not treated as cached, so it is computed
        // again on every call.
        if ($hashCode == -1) {
            int result = 1;
            // A field that equals the DEFAULT record's value is skipped. A record with only
            // default fields and no unknown fields therefore enters the mixing steps with result
            // still at 1.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }
            // A balance of 0 matches DEFAULT's balance and adds nothing. A balance of 7 adds
            // Long.hashCode(7) = 7 after the multiply by 31.
            if (balance != DEFAULT.balance) {
                result = 31 * result + Long.hashCode(balance);
            }
            // Elements are folded in list order, so the same balances in a different order usually
            // hash differently. A null element counts as 0, and an empty list adds nothing.
            for (final Object element : tokenBalances) {
                result = 31 * result + (element == null ? 0 : element.hashCode());
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The 31-based sum is widened to long and scrambled by alternating shift-add and
            // shift-xor steps. It is then cut back to int, which keeps only the low 32 bits.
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
        final CryptoGetAccountBalanceResponse thatObj = (CryptoGetAccountBalanceResponse) that;
        // If both hashes are already cached and differ, the records cannot be equal, so the field
        // comparisons are skipped.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (header == null && (thatObj.header != null)) {
            return false;
        } else if (header != null && !header.equals(thatObj.header)) {
            return false;
        }
        if (accountID == null && (thatObj.accountID != null)) {
            return false;
        } else if (accountID != null && !accountID.equals(thatObj.accountID)) {
            return false;
        }
        if (balance != thatObj.balance) {
            return false;
        }
        // Both constructors turn a null list into an empty list, so in practice only the list
        // equals comparison decides this step. That comparison is element by element and depends
        // on order.
        if (tokenBalances == null && (thatObj.tokenBalances != null)) {
            return false;
        } else if (tokenBalances != null && !tokenBalances.equals(thatObj.tokenBalances)) {
            return false;
        }
        // A null unknown-field list and an empty one count as equal. Only a non-empty list on
        // either side forces the size check and the element-by-element comparison.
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
        // The unknown fields are appended only when some exist. A default record prints as
        // CryptoGetAccountBalanceResponse[header=null, accountID=null, balance=0,
        // tokenBalances=[]].
        return "CryptoGetAccountBalanceResponse[" + "header=" + header + ", " + "accountID=" + accountID + ", " + "balance=" + balance + ", " + "tokenBalances=" + tokenBalances
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The unknown fields are not passed to the builder. A record rebuilt from this builder
        // encodes without them.
        return new Builder(header, accountID, balance, tokenBalances);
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
     * Builder class for convenience in creating records of this type.
     *
     * @see CryptoGetAccountBalanceResponse#copyBuilder()
     * @see CryptoGetAccountBalanceResponse#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: header
         */
        private @Nullable ResponseHeader header = null;
        /**
         * Returns the builder data for field: accountID
         */
        private @Nullable AccountID accountID = null;
        /**
         * Returns the builder data for field: balance
         */
        private long balance = 0L;
        /**
         * Returns the builder data for field: tokenBalances
         */
        private @NonNull List<TokenBalance> tokenBalances = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final ResponseHeader header,
            final AccountID accountID,
            final long balance,
            final List<TokenBalance> tokenBalances) {
            this.header = header;
            this.accountID = accountID;
            this.balance = balance;
            // The same null-to-empty rule as the record constructors, so a builder never holds a
            // null list.
            this.tokenBalances = tokenBalances != null ? tokenBalances : Collections.emptyList();
        }

        /**
         * Build a new CryptoGetAccountBalanceResponse using the fields set in this builder.
         *
         * @return A new CryptoGetAccountBalanceResponse built from the fields set in this builder.
         */
        public CryptoGetAccountBalanceResponse build() {
            // The builder's list reference is handed straight to the record. If the caller changes
            // that list afterwards, the built record sees the change.
            return new CryptoGetAccountBalanceResponse(header, accountID, balance, tokenBalances);
        }

        /**
         * Set the the header.
         *
         * @param header the value to set for field header
         * @return builder to continue using.
         */
        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Set the the account ID.
         *
         * @param accountID the value to set for field accountID
         * @return builder to continue using.
         */
        public Builder accountID(@Nullable final AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
         * Set the the balance.
         *
         * @param balance the value to set for field balance
         * @return builder to continue using.
         */
        public Builder balance(final long balance) {
            this.balance = balance;
            return this;
        }

        /**
         * Set the the token balances.
         *
         * @param tokenBalances the value to set for field tokenBalances, null is stored as an empty list
         * @return builder to continue using.
         */
        public Builder tokenBalances(@NonNull final List<TokenBalance> tokenBalances) {
            // Unlike the other setters, this one maps a null argument to an empty list, so build()
            // always receives a non-null list.
            this.tokenBalances = tokenBalances != null ? tokenBalances : Collections.emptyList();
            return this;
        }
    }
}
