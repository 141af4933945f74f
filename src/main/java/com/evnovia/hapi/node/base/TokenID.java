package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenIDJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenIDProtoCodec;
import com.evnovia.hapi.node.base.schema.TokenIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A unique identifier for a token.<br/>
 *
 * <p>This combines the shard and realm in which the token was created with
 * the unique token number in that realm.
 */
public final class TokenID {
    /**
     * The shard number of for this token ID.  The shard number SHALL identify
     * the shard hosting this token ID at the time of creation, and the value
     * MUST be non-negative.<br/>
     *
     * <p>If the _client_ does not specify a value for this field, the shard to
     * be used in the `createToken` call SHALL be determined as follows:<ol>
     *   <li> If any `key` field in `key` or `fee_schedule_key` is set to a
     *        valid `ContractID`, the shard number MUST match the shard number
     *        specified in that reference.</li>
     *   <li> If there is no `ContractID` set as a `key` or `fee_schedule_key`,
     *        but the request transaction includes a valid `ContractID` in
     *        `memo` field, the shard number MUST match the shard_num specified
     *        for that contract.</li>
     *   <li> If there is no reference for the shard number to be used, the
     *        shard number of the submitting node or account SHALL be used.</li>
     * </ol><br/>
     *
     * <p>If the _client_ does specify a shard number, but there is a _conflict_
     * as indicated by one of the three cases above, that conflict MUST be
     * resolved by aborting the operation with an appropriate error.
     * In this case it is _probable_ that the error response code will be
     * `INVALID_CONTRACT_ID`, to inform the client of the issue with the
     * reference contract ID.<br/>
     *
     * <p>If specified by the client, the shard number in the `TokenId` for the
     * token to be created MUST match the shard number of the `FileId` and
     * `ContractId` of the `memo` field, if those are set.
     */
    private final long shardNum;
    /**
     * The realm number of for this token ID.  The realm number SHALL identify
     * the realm hosting this token ID at the time of creation, and the value
     * MUST be non-negative.<br/>
     *
     * <p>If the _client_ does not specify a value for this field, the realm to
     * be used in the `createToken` call SHALL be determined as follows:<ol>
     *   <li> If any `key` field in `key` or `fee_schedule_key` is set to a
     *        valid `ContractID`, the realm number MUST match the realm number
     *        specified in that reference.</li>
     *   <li> If there is no `ContractID` set as a `key` or `fee_schedule_key`,
     *        but the request transaction includes a valid `ContractID` in
     *        `memo` field, the realm number MUST match the realm_num specified
     *        for that contract.</li>
     *   <li> If there is no reference for the realm number to be used, the
     *        realm number of the submitting node or account SHALL be used.</li>
     * </ol><br/>
     *
     * <p>If the _client_ does specify a realm number, but there is a _conflict_
     * as indicated by one of the three cases above, that conflict MUST be
     * resolved by aborting the operation with an appropriate error.
     * In this case it is _probable_ that the error response code will be
     * `INVALID_CONTRACT_ID`, to inform the client of the issue with the
     * reference contract ID.<br/>
     *
     * <p>If specified by the client, the realm number in the `TokenId` for the
     * token to be created MUST match the realm number of the `FileId` and
     * `ContractId` of the `memo` field, if those are set.
     */
    private final long realmNum;
    /**
     * A unique token ID number assigned, upon successful token creation.
     * This number will be unique to this combination of shard and realm
     * nums, and will _also_ be unique within the entire ledger.
     */
    private final long tokenNum;

    /**
     * Create a TokenID record instance.
     *
     * @param shardNum The shard number of for this token ID.  The shard number SHALL identify
     *                the shard hosting this token ID at the time of creation, and the value
     *                MUST be non-negative.<br/>
     *                <p>
     *                If the _client_ does not specify a value for this field, the shard to
     *                be used in the `createToken` call SHALL be determined as follows:<ol>
     *                <li> If any `key` field in `key` or `fee_schedule_key` is set to a
     *                valid `ContractID`, the shard number MUST match the shard number
     *                specified in that reference.</li>
     *                <li> If there is no `ContractID` set as a `key` or `fee_schedule_key`,
     *                but the request transaction includes a valid `ContractID` in
     *                `memo` field, the shard number MUST match the shard_num specified
     *                for that contract.</li>
     *                <li> If there is no reference for the shard number to be used, the
     *                shard number of the submitting node or account SHALL be used.</li>
     *                </ol><br/>
     *                <p>
     *                If the _client_ does specify a shard number, but there is a _conflict_
     *                as indicated by one of the three cases above, that conflict MUST be
     *                resolved by aborting the operation with an appropriate error.
     *                In this case it is _probable_ that the error response code will be
     *                `INVALID_CONTRACT_ID`, to inform the client of the issue with the
     *                reference contract ID.<br/>
     *                <p>
     *                If specified by the client, the shard number in the `TokenId` for the
     *                token to be created MUST match the shard number of the `FileId` and
     *                `ContractId` of the `memo` field, if those are set.
     *                <blockquote>tag=1;</blockquote>
     * @param realmNum The realm number of for this token ID.  The realm number SHALL identify
     *                the realm hosting this token ID at the time of creation, and the value
     *                MUST be non-negative.<br/>
     *                <p>
     *                If the _client_ does not specify a value for this field, the realm to
     *                be used in the `createToken` call SHALL be determined as follows:<ol>
     *                <li> If any `key` field in `key` or `fee_schedule_key` is set to a
     *                valid `ContractID`, the realm number MUST match the realm number
     *                specified in that reference.</li>
     *                <li> If there is no `ContractID` set as a `key` or `fee_schedule_key`,
     *                but the request transaction includes a valid `ContractID` in
     *                `memo` field, the realm number MUST match the realm_num specified
     *                for that contract.</li>
     *                <li> If there is no reference for the realm number to be used, the
     *                realm number of the submitting node or account SHALL be used.</li>
     *                </ol><br/>
     *                <p>
     *                If the _client_ does specify a realm number, but there is a _conflict_
     *                as indicated by one of the three cases above, that conflict MUST be
     *                resolved by aborting the operation with an appropriate error.
     *                In this case it is _probable_ that the error response code will be
     *                `INVALID_CONTRACT_ID`, to inform the client of the issue with the
     *                reference contract ID.<br/>
     *                <p>
     *                If specified by the client, the realm number in the `TokenId` for the
     *                token to be created MUST match the realm number of the `FileId` and
     *                `ContractId` of the `memo` field, if those are set.
     *                <blockquote>tag=2;</blockquote>
     * @param tokenNum A unique token ID number assigned, upon successful token creation.
     *                This number will be unique to this combination of shard and realm
     *                nums, and will _also_ be unique within the entire ledger.
     *                <blockquote>tag=3;</blockquote>
     */
    public TokenID(final long shardNum, final long realmNum, final long tokenNum) {
        this(shardNum, realmNum, tokenNum, null);
    }

    /**
     * Create a TokenID record instance with the unknown fields kept from parsing. The other
     * parameters are as in {@link #TokenID(long, long, long)}.
     *
     * @param shardNum the shard number
     * @param realmNum the realm number
     * @param tokenNum the token number
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public TokenID(final long shardNum, final long realmNum, final long tokenNum,
            @Nullable final List<UnknownField> $unknownFields) {
        // No checks are made here. The documented non-negative rule for shard and realm is not
        // enforced, and any long is stored as given.
        this.shardNum = shardNum;
        this.realmNum = realmNum;
        this.tokenNum = tokenNum;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field</p><b>shardNum</b></p>
     *
     * <p>The shard number of for this token ID.  The shard number SHALL identify
     * the shard hosting this token ID at the time of creation, and the value
     * MUST be non-negative.<br/>
     * <p>
     * If the _client_ does not specify a value for this field, the shard to
     * be used in the `createToken` call SHALL be determined as follows:<ol>
     * <li> If any `key` field in `key` or `fee_schedule_key` is set to a
     * valid `ContractID`, the shard number MUST match the shard number
     * specified in that reference.</li>
     * <li> If there is no `ContractID` set as a `key` or `fee_schedule_key`,
     * but the request transaction includes a valid `ContractID` in
     * `memo` field, the shard number MUST match the shard_num specified
     * for that contract.</li>
     * <li> If there is no reference for the shard number to be used, the
     * shard number of the submitting node or account SHALL be used.</li>
     * </ol><br/>
     * <p>
     * If the _client_ does specify a shard number, but there is a _conflict_
     * as indicated by one of the three cases above, that conflict MUST be
     * resolved by aborting the operation with an appropriate error.
     * In this case it is _probable_ that the error response code will be
     * `INVALID_CONTRACT_ID`, to inform the client of the issue with the
     * reference contract ID.<br/>
     * <p>
     * If specified by the client, the shard number in the `TokenId` for the
     * token to be created MUST match the shard number of the `FileId` and
     * `ContractId` of the `memo` field, if those are set.
     * <blockquote>tag=1;</blockquote>
     */
    public long shardNum() {
        return shardNum;
    }

    /**
     * Getter for the field</p><b>realmNum</b></p>
     *
     * <p>The realm number of for this token ID.  The realm number SHALL identify
     * the realm hosting this token ID at the time of creation, and the value
     * MUST be non-negative.<br/>
     * <p>
     * If the _client_ does not specify a value for this field, the realm to
     * be used in the `createToken` call SHALL be determined as follows:<ol>
     * <li> If any `key` field in `key` or `fee_schedule_key` is set to a
     * valid `ContractID`, the realm number MUST match the realm number
     * specified in that reference.</li>
     * <li> If there is no `ContractID` set as a `key` or `fee_schedule_key`,
     * but the request transaction includes a valid `ContractID` in
     * `memo` field, the realm number MUST match the realm_num specified
     * for that contract.</li>
     * <li> If there is no reference for the realm number to be used, the
     * realm number of the submitting node or account SHALL be used.</li>
     * </ol><br/>
     * <p>
     * If the _client_ does specify a realm number, but there is a _conflict_
     * as indicated by one of the three cases above, that conflict MUST be
     * resolved by aborting the operation with an appropriate error.
     * In this case it is _probable_ that the error response code will be
     * `INVALID_CONTRACT_ID`, to inform the client of the issue with the
     * reference contract ID.<br/>
     * <p>
     * If specified by the client, the realm number in the `TokenId` for the
     * token to be created MUST match the realm number of the `FileId` and
     * `ContractId` of the `memo` field, if those are set.
     * <blockquote>tag=2;</blockquote>
     */
    public long realmNum() {
        return realmNum;
    }

    /**
     * Getter for the field</p><b>tokenNum</b></p>
     *
     * <p>A unique token ID number assigned, upon successful token creation.
     * This number will be unique to this combination of shard and realm
     * nums, and will _also_ be unique within the entire ledger.
     * <blockquote>tag=3;</blockquote>
     */
    public long tokenNum() {
        return tokenNum;
    }

    public static final Codec<TokenID> PROTOBUF = new TokenIDProtoCodec();

    public static final JsonCodec<TokenID> JSON = new TokenIDJsonCodec();

    /**
     * This instance is built from a fresh builder, so all three numbers are 0. hashCode compares
     * each field against it and skips fields that match.
     */
    public static final TokenID DEFAULT = newBuilder().build();

    // Cached hash code and protobuf encoded size
     private int $hashCode = -1;
    /**
     * -1 marks both caches as not computed. All three fields are final, so each cache is filled
     * once.
     */
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Standard getter, see corresponding message field for documentation.
     *
     * @return ProtobufEncodedSize
     */
    public int protobufSize() {
        // calculateSize() method is code-generated
        if ($protobufEncodedSize == -1){
            // Each number is sized as a long field under its own tag from the schema. The sum is
            // computed on the first call only and then reused.
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(TokenIDSchema.SHARD_NUM, this.shardNum, /*writeDefault=*/true);
            _size += ProtoWriterTools.sizeOfLong(TokenIDSchema.REALM_NUM, this.realmNum, /*writeDefault=*/true);
            _size += ProtoWriterTools.sizeOfLong(TokenIDSchema.TOKEN_NUM, this.tokenNum, /*writeDefault=*/true);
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
     * Override for hash code.
     * @return hash code as an integer hash with good overall character distribution.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Zero fields are skipped, so their position is not folded in. TokenID(0,0,5) and
            // TokenID(5,0,0) both give 31 + 5 = 36 before mixing, and equals still tells them
            // apart. For 1.2.3: 31 + 1 = 32, then 31 * 32 + 2 = 994, then 31 * 994 + 3 = 30817.
            if (shardNum != DEFAULT.shardNum) {
                // Long.hashCode xors the high and low 32 bits. For 2^32 + 1 it gives 1 ^ 1 = 0, so
                // that shard number adds only the factor of 31.
                result = 31 * result + Long.hashCode(shardNum);
            }
            if (realmNum != DEFAULT.realmNum) {
                result = 31 * result + Long.hashCode(realmNum);
            }
            if (tokenNum != DEFAULT.tokenNum) {
                result = 31 * result + Long.hashCode(tokenNum);
            }
            // mix the result as a long for a well distributed int hash
            long hashCode = result;
            // These shift-add and shift-xor rounds spread the bits of result across the long
            // before truncation.
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            // The cast keeps the low 32 bits. A mixed value of exactly -1 is not cached and is
            // recomputed on every call, with the same result.
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Standard equals.
     * @param that to compare
     * @return true if and only if all fields match.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so this class check matches instanceof apart from null.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            final TokenID thatObj = (TokenID) that;
            // All three numbers must match. Two IDs with the same tokenNum in different shards or
            // realms are not equal.
            if (this.shardNum != thatObj.shardNum) return false;
            if (this.realmNum != thatObj.realmNum) return false;
            if (this.tokenNum != thatObj.tokenNum) return false;
            return true;
        }
    }

    /**
     * Override toString for pretty printing
     * @return the pretty printed object
     */
    @Override
    public String toString() {
        // TokenID(0,0,5) prints as "TokenID[shardNum=0, realmNum=0, tokenNum=5]".
        final StringBuilder builder = new StringBuilder("TokenID[");
        builder.append("shardNum=");
        builder.append(this.shardNum);
        builder.append(", ");
        builder.append("realmNum=");
        builder.append(this.realmNum);
        builder.append(", ");
        builder.append("tokenNum=");
        builder.append(this.tokenNum);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Provides a new Builder from the field values in this TokenID.
     * @return A new Builder initialized with the field values of <b>this</b>.
     */
    public Builder copyBuilder() {
        // The arguments follow the constructor order of shard, realm and token. All three are
        // long, so a swap would compile and quietly yield a different ID.
        return new Builder(this.shardNum, this.realmNum, this.tokenNum);
    }

    /**
     * Static factory for a new Builder, initialized to default values.
     * @return A new default-constructed Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This builder produces non-mutable instances of TokenID.
     *
     * A unique identifier for a token.<br/>
     * This combines the shard and realm in which the token was created with
     * the unique token number in that realm.
     */
    public static final class Builder {

        // Fields code-gen from TokenID
        private long shardNum = 0L;
        /**
         * These defaults match DEFAULT, so a builder used without setters builds an instance equal
         * to DEFAULT.
         */
        private long realmNum = 0L;
        private long tokenNum = 0L;

        /** Create a Builder with all fields unset */
        public Builder() {
            super();
        }

        /** Create a Builder from an existing instance of TokenID */
        public Builder(final long shardNum, final long realmNum, final long tokenNum) {
            // The parameter order is shard, realm, token, as in copyBuilder. A mismatch would not
            // be caught by the compiler.
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            this.tokenNum = tokenNum;
        }

        // Code-gen from here down
        /** Create a TokenID record from this in-progress Builder */
        public TokenID build() {
            // The order here must match the TokenID constructor. Since every parameter is a long,
            // a swap would build a different ID without any error.
            return new TokenID(
                shardNum,
                realmNum,
                tokenNum);
        }

        /**
         * <p>Set the builder field, and return the builder pipeline for chaining.
         * @param shardNum the field value to set
         * @return <b>this</b>the current builder for method chaining.
         **/
        public Builder shardNum(final long shardNum) {
            // Any long is accepted, including negative numbers. Validation, if any, happens
            // elsewhere.
            this.shardNum = shardNum;
            return this;
        }

        /**
         * <p>Set the builder field, and return the builder pipeline for chaining.
         * @param realmNum the field value to set
         * @return <b>this</b>the current builder for method chaining.
         **/
        public Builder realmNum(final long realmNum) {
            this.realmNum = realmNum;
            return this;
        }

        /**
         * <p>Set the builder field, and return the builder pipeline for chaining.
         * @param tokenNum the field value to set
         * @return <b>this</b>the current builder for method chaining.
         **/
        public Builder tokenNum(final long tokenNum) {
            this.tokenNum = tokenNum;
            return this;
        }
    }
}
