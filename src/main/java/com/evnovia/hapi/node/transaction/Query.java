package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.clpr.ClprGetEndpointManifestQuery;
import com.evnovia.hapi.node.clpr.ClprGetLedgerConfigurationQuery;
import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery;
import com.evnovia.hapi.node.contract.ContractCallLocalQuery;
import com.evnovia.hapi.node.contract.ContractGetBytecodeQuery;
import com.evnovia.hapi.node.contract.ContractGetInfoQuery;
import com.evnovia.hapi.node.contract.ContractGetRecordsQuery;
import com.evnovia.hapi.node.contract.GetBySolidityIDQuery;
import com.evnovia.hapi.node.file.FileGetContentsQuery;
import com.evnovia.hapi.node.file.FileGetInfoQuery;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeQuery;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoQuery;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoQuery;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceQuery;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsQuery;
import com.evnovia.hapi.node.token.CryptoGetInfoQuery;
import com.evnovia.hapi.node.token.CryptoGetLiveHashQuery;
import com.evnovia.hapi.node.token.CryptoGetStakersQuery;
import com.evnovia.hapi.node.token.GetAccountDetailsQuery;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosQuery;
import com.evnovia.hapi.node.token.TokenGetInfoQuery;
import com.evnovia.hapi.node.token.TokenGetNftInfoQuery;
import com.evnovia.hapi.node.token.TokenGetNftInfosQuery;
import com.evnovia.hapi.node.transaction.codec.QueryJsonCodec;
import com.evnovia.hapi.node.transaction.codec.QueryProtoCodec;
import com.evnovia.hapi.node.transaction.schema.QuerySchema;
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

@SuppressWarnings("JavaDoc")
public record Query(OneOf<QueryOneOfType> query, @Nullable List<UnknownField> $unknownFields) {
    /**
     * Constant to use as the Codec for reading and writing a protobuf object.
     */
    public static final Codec<Query> PROTOBUF = new QueryProtoCodec();
    /**
     * Constant to use as the JSON Codec for reading and writing a JSON object.
     */
    public static final JsonCodec<Query> JSON = new QueryJsonCodec();
    /**
     * A constant for the default value of this object
     */
    public static final Query DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public Query(OneOf<QueryOneOfType> query) {
        this(query, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code Query}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code Query} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        if (query.kind() == QueryOneOfType.GET_BY_KEY) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.GET_BY_KEY, query
                    .as(), GetByKeyQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.GET_BY_SOLIDITY_ID) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.GET_BY_SOLIDITY_ID, query
                    .as(), GetBySolidityIDQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CONTRACT_CALL_LOCAL) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CONTRACT_CALL_LOCAL, query
                    .as(), ContractCallLocalQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CONTRACT_GET_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CONTRACT_GET_INFO, query
                    .as(), ContractGetInfoQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CONTRACT_GET_BYTECODE) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CONTRACT_GET_BYTECODE, query
                    .as(), ContractGetBytecodeQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CONTRACT_GET_RECORDS) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CONTRACT_GET_RECORDS, query
                    .as(), ContractGetRecordsQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CRYPTOGET_ACCOUNT_BALANCE, query
                    .as(), CryptoGetAccountBalanceQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CRYPTO_GET_ACCOUNT_RECORDS, query
                    .as(), CryptoGetAccountRecordsQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CRYPTO_GET_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CRYPTO_GET_INFO, query
                    .as(), CryptoGetInfoQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CRYPTO_GET_LIVE_HASH) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CRYPTO_GET_LIVE_HASH, query
                    .as(), CryptoGetLiveHashQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CRYPTO_GET_PROXY_STAKERS, query
                    .as(), CryptoGetStakersQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.FILE_GET_CONTENTS) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.FILE_GET_CONTENTS, query
                    .as(), FileGetContentsQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.FILE_GET_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.FILE_GET_INFO, query
                    .as(), FileGetInfoQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.TRANSACTION_GET_RECEIPT) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.TRANSACTION_GET_RECEIPT, query
                    .as(), TransactionGetReceiptQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.TRANSACTION_GET_RECORD) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.TRANSACTION_GET_RECORD, query
                    .as(), TransactionGetRecordQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.TRANSACTION_GET_FAST_RECORD) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.TRANSACTION_GET_FAST_RECORD, query
                    .as(), TransactionGetFastRecordQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CONSENSUS_GET_TOPIC_INFO, query
                    .as(), ConsensusGetTopicInfoQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.NETWORK_GET_VERSION_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.NETWORK_GET_VERSION_INFO, query
                    .as(), NetworkGetVersionInfoQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.TOKEN_GET_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.TOKEN_GET_INFO, query
                    .as(), TokenGetInfoQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.SCHEDULE_GET_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.SCHEDULE_GET_INFO, query
                    .as(), ScheduleGetInfoQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.TOKEN_GET_ACCOUNT_NFT_INFOS, query
                    .as(), TokenGetAccountNftInfosQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.TOKEN_GET_NFT_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.TOKEN_GET_NFT_INFO, query
                    .as(), TokenGetNftInfoQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.TOKEN_GET_NFT_INFOS) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.TOKEN_GET_NFT_INFOS, query
                    .as(), TokenGetNftInfosQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.NETWORK_GET_EXECUTION_TIME) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.NETWORK_GET_EXECUTION_TIME, query
                    .as(), NetworkGetExecutionTimeQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.ACCOUNT_DETAILS) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.ACCOUNT_DETAILS, query
                    .as(), GetAccountDetailsQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CLPR_GET_LEDGER_CONFIGURATION) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CLPR_GET_LEDGER_CONFIGURATION, query
                    .as(), ClprGetLedgerConfigurationQuery.PROTOBUF);
        }
        if (query.kind() == QueryOneOfType.CLPR_GET_ENDPOINT_MANIFEST) {
            _size += ProtoWriterTools.sizeOfMessage(QuerySchema.CLPR_GET_ENDPOINT_MANIFEST, query
                    .as(), ClprGetEndpointManifestQuery.PROTOBUF);
        }
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    /**
     * The kinds of field that can be set in the {@code query} oneof
     */
    public enum QueryOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET's -1 is never a field number on the wire. No lookup in this enum returns UNSET, so
         * UNSET can be reached only by naming the constant directly.
         */
        UNSET(-1, "UNSET"),
        GET_BY_KEY(1, "getByKey"),
        GET_BY_SOLIDITY_ID(2, "getBySolidityID"),
        CONTRACT_CALL_LOCAL(3, "contractCallLocal"),
        CONTRACT_GET_INFO(4, "contractGetInfo"),
        CONTRACT_GET_BYTECODE(5, "contractGetBytecode"),
        /**
         * The protobuf name keeps the capital C. Both fromString and protoName() use it exactly as
         * written.
         */
        CONTRACT_GET_RECORDS(6, "ContractGetRecords"),
        CRYPTOGET_ACCOUNT_BALANCE(7, "cryptogetAccountBalance"),
        CRYPTO_GET_ACCOUNT_RECORDS(8, "cryptoGetAccountRecords"),
        CRYPTO_GET_INFO(9, "cryptoGetInfo"),
        CRYPTO_GET_LIVE_HASH(10, "cryptoGetLiveHash"),
        CRYPTO_GET_PROXY_STAKERS(11, "cryptoGetProxyStakers"),
        FILE_GET_CONTENTS(12, "fileGetContents"),
        FILE_GET_INFO(13, "fileGetInfo"),
        TRANSACTION_GET_RECEIPT(14, "transactionGetReceipt"),
        TRANSACTION_GET_RECORD(15, "transactionGetRecord"),
        TRANSACTION_GET_FAST_RECORD(16, "transactionGetFastRecord"),
        /**
         * Numbering jumps from 16 to 50. fromProtobufOrdinal rejects the numbers in between.
         */
        CONSENSUS_GET_TOPIC_INFO(50, "consensusGetTopicInfo"),
        NETWORK_GET_VERSION_INFO(51, "networkGetVersionInfo"),
        TOKEN_GET_INFO(52, "tokenGetInfo"),
        SCHEDULE_GET_INFO(53, "scheduleGetInfo"),
        TOKEN_GET_ACCOUNT_NFT_INFOS(54, "tokenGetAccountNftInfos"),
        TOKEN_GET_NFT_INFO(55, "tokenGetNftInfo"),
        TOKEN_GET_NFT_INFOS(56, "tokenGetNftInfos"),
        NETWORK_GET_EXECUTION_TIME(57, "networkGetExecutionTime"),
        ACCOUNT_DETAILS(58, "accountDetails"),
        CLPR_GET_LEDGER_CONFIGURATION(59, "clprGetLedgerConfiguration"),
        CLPR_GET_ENDPOINT_MANIFEST(60, "clprGetEndpointManifest");

        /**
         * The protobuf field ordinal for this enum member
         */
        private final int protoOrdinal;
        /**
         * The name, as it appears in the protoc file, for this enum member
         */
        private final java.lang.String protoName;

        /**
         * Constructor for the enum name/ordinal
         */
        private QueryOneOfType(final int pbjOrdinal, final java.lang.String pbjName) {
            // The ordinal and the name are stored exactly as declared. fromProtobufOrdinal and
            // fromString keep their own copies of these values, so changing a member here means
            // changing those switches too.
            this.protoOrdinal = pbjOrdinal;
            this.protoName = pbjName;
        }

        /**
         * {@inheritDoc}
         */
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        public java.lang.String protoName() {
            return this.protoName;
        }

        /**
         * Get the {@code QueryOneOfType} enum member for the pbj api serialized ordinal
         */
        public static QueryOneOfType fromProtobufOrdinal(final int pbjOrdinal) {
            return switch (pbjOrdinal) {
                case 1 -> QueryOneOfType.GET_BY_KEY;
                case 2 -> QueryOneOfType.GET_BY_SOLIDITY_ID;
                case 3 -> QueryOneOfType.CONTRACT_CALL_LOCAL;
                case 4 -> QueryOneOfType.CONTRACT_GET_INFO;
                case 5 -> QueryOneOfType.CONTRACT_GET_BYTECODE;
                case 6 -> QueryOneOfType.CONTRACT_GET_RECORDS;
                case 7 -> QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE;
                case 8 -> QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS;
                case 9 -> QueryOneOfType.CRYPTO_GET_INFO;
                case 10 -> QueryOneOfType.CRYPTO_GET_LIVE_HASH;
                case 11 -> QueryOneOfType.CRYPTO_GET_PROXY_STAKERS;
                case 12 -> QueryOneOfType.FILE_GET_CONTENTS;
                case 13 -> QueryOneOfType.FILE_GET_INFO;
                case 14 -> QueryOneOfType.TRANSACTION_GET_RECEIPT;
                case 15 -> QueryOneOfType.TRANSACTION_GET_RECORD;
                case 16 -> QueryOneOfType.TRANSACTION_GET_FAST_RECORD;
                case 50 -> QueryOneOfType.CONSENSUS_GET_TOPIC_INFO;
                case 51 -> QueryOneOfType.NETWORK_GET_VERSION_INFO;
                case 52 -> QueryOneOfType.TOKEN_GET_INFO;
                case 53 -> QueryOneOfType.SCHEDULE_GET_INFO;
                case 54 -> QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS;
                case 55 -> QueryOneOfType.TOKEN_GET_NFT_INFO;
                case 56 -> QueryOneOfType.TOKEN_GET_NFT_INFOS;
                case 57 -> QueryOneOfType.NETWORK_GET_EXECUTION_TIME;
                case 58 -> QueryOneOfType.ACCOUNT_DETAILS;
                case 59 -> CLPR_GET_LEDGER_CONFIGURATION;
                case 60 -> CLPR_GET_ENDPOINT_MANIFEST;
                // Any ordinal without a case throws IllegalArgumentException. That includes
                // UNSET's -1 and the unused range 17 to 49. For example, 57 gives
                // NETWORK_GET_EXECUTION_TIME and 17 throws. A member added to the enum needs a
                // case here too, or reading its ordinal fails.
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + pbjOrdinal);
            };
        }

        /**
         * Get the {@code QueryOneOfType} enum member by its representative
         * {@code string}.
         *
         * @param name A string.
         * @return The {@code QueryOneOfType} enum member with that string representation.
         */
        public static @NonNull QueryOneOfType fromString(final String name) {
            // The switch on a String matches exactly and is case-sensitive, and a null name throws
            // NullPointerException. Each member accepts its protobuf name and its Java constant
            // name. UNSET has no case, so both "UNSET" and "-1" throw.
            return switch (name) {
                case "getByKey", "GET_BY_KEY" -> GET_BY_KEY;
                case "getBySolidityID", "GET_BY_SOLIDITY_ID" -> GET_BY_SOLIDITY_ID;
                case "contractCallLocal", "CONTRACT_CALL_LOCAL" -> CONTRACT_CALL_LOCAL;
                case "contractGetInfo", "CONTRACT_GET_INFO" -> CONTRACT_GET_INFO;
                case "contractGetBytecode", "CONTRACT_GET_BYTECODE" -> CONTRACT_GET_BYTECODE;
                // This protobuf name starts with a capital C. "ContractGetRecords" and
                // "CONTRACT_GET_RECORDS" match, but "contractGetRecords" falls to the default and
                // throws.
                case "ContractGetRecords", "CONTRACT_GET_RECORDS" -> CONTRACT_GET_RECORDS;
                // The protobuf name has a lowercase g after "crypto", so "cryptoGetAccountBalance"
                // does not match and throws.
                case "cryptogetAccountBalance", "CRYPTOGET_ACCOUNT_BALANCE" -> CRYPTOGET_ACCOUNT_BALANCE;
                case "cryptoGetAccountRecords", "CRYPTO_GET_ACCOUNT_RECORDS" -> CRYPTO_GET_ACCOUNT_RECORDS;
                case "cryptoGetInfo", "CRYPTO_GET_INFO" -> CRYPTO_GET_INFO;
                case "cryptoGetLiveHash", "CRYPTO_GET_LIVE_HASH" -> CRYPTO_GET_LIVE_HASH;
                case "cryptoGetProxyStakers", "CRYPTO_GET_PROXY_STAKERS" -> CRYPTO_GET_PROXY_STAKERS;
                case "fileGetContents", "FILE_GET_CONTENTS" -> FILE_GET_CONTENTS;
                case "fileGetInfo", "FILE_GET_INFO" -> FILE_GET_INFO;
                case "transactionGetReceipt", "TRANSACTION_GET_RECEIPT" -> TRANSACTION_GET_RECEIPT;
                case "transactionGetRecord", "TRANSACTION_GET_RECORD" -> TRANSACTION_GET_RECORD;
                case "transactionGetFastRecord", "TRANSACTION_GET_FAST_RECORD" -> TRANSACTION_GET_FAST_RECORD;
                case "consensusGetTopicInfo", "CONSENSUS_GET_TOPIC_INFO" -> CONSENSUS_GET_TOPIC_INFO;
                case "networkGetVersionInfo", "NETWORK_GET_VERSION_INFO" -> NETWORK_GET_VERSION_INFO;
                case "tokenGetInfo", "TOKEN_GET_INFO" -> TOKEN_GET_INFO;
                case "scheduleGetInfo", "SCHEDULE_GET_INFO" -> SCHEDULE_GET_INFO;
                case "tokenGetAccountNftInfos", "TOKEN_GET_ACCOUNT_NFT_INFOS" -> TOKEN_GET_ACCOUNT_NFT_INFOS;
                case "tokenGetNftInfo", "TOKEN_GET_NFT_INFO" -> TOKEN_GET_NFT_INFO;
                case "tokenGetNftInfos", "TOKEN_GET_NFT_INFOS" -> TOKEN_GET_NFT_INFOS;
                case "networkGetExecutionTime", "NETWORK_GET_EXECUTION_TIME" -> NETWORK_GET_EXECUTION_TIME;
                case "accountDetails", "ACCOUNT_DETAILS" -> ACCOUNT_DETAILS;
                case "CLPR_GET_LEDGER_CONFIGURATION", "clprGetLedgerConfiguration" -> CLPR_GET_LEDGER_CONFIGURATION;
                case "CLPR_GET_ENDPOINT_MANIFEST", "clprGetEndpointManifest" -> CLPR_GET_ENDPOINT_MANIFEST;
                // A name that is not listed above throws IllegalArgumentException. No lookup falls
                // back to UNSET.
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

    }

    /**
     * Compact Constructor with validations
     *
     * @throws NullPointerException if any non-optional field is null
     */
    public Query {
        // Every accessor below reads query.kind() with no null check of its own, so this check
        // keeps them from failing later. A null handed to Builder(OneOf) is caught here, when
        // build() is called, not when the builder is created.
        Objects.requireNonNull(query, "Parameter 'query' must be supplied and can not be null");
    }

    /**
     * Returns the value of the {@code GET_BY_KEY} oneof field, or null if it is not set.
     * <p>
     * Specify the "get by key" query
     */
    public @Nullable GetByKeyQuery getByKey() {
        // The kind is checked before the cast, so the cast only runs for the matching kind. It
        // succeeds only if the OneOf pairs GET_BY_KEY with a GetByKeyQuery. The builder setters
        // always pair them that way. A OneOf built elsewhere with a mismatched value throws
        // ClassCastException here instead of returning null.
        return query.kind() == QueryOneOfType.GET_BY_KEY ? (GetByKeyQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code GET_BY_KEY} oneof are set.
     * <p>
     * Specify the "get by key" query
     */
    public boolean hasGetByKey() {
        // Only the kind is compared, so this returns true even when the OneOf holds a null value
        // for GET_BY_KEY.
        return query.kind() == QueryOneOfType.GET_BY_KEY;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code GET_BY_KEY} oneof.
     * <p>
     * Specify the "get by key" query
     *
     * @return The value assigned to the {@code GET_BY_KEY} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public GetByKeyQuery getByKeyOrElse(@NonNull final GetByKeyQuery def) {
        // hasGetByKey looks only at the kind. A matching kind therefore returns the held value,
        // even if it is null, and def is returned only when some other kind is set. def itself is
        // not checked for null.
        return hasGetByKey() ? getByKey() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code GET_BY_KEY} oneof.
     * <p>
     * Specify the "get by key" query
     *
     * @return The value assigned to the {@code GET_BY_KEY} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #getByKey()} is null.
     */
    public @NonNull GetByKeyQuery getByKeyOrThrow() {
        // Throws NullPointerException in two cases: another kind is set, or the kind matches but
        // the held value is null. The message names the field in both cases.
        return Objects.requireNonNull(getByKey(), "Field getByKey is null");
    }

    /**
     * Returns the value of the {@code GET_BY_SOLIDITY_ID} oneof field, or null if it is not set.
     * <p>
     * Query to get the api for a contract by its solidity id
     */
    public @Nullable GetBySolidityIDQuery getBySolidityID() {
        // GET_BY_SOLIDITY_ID is field 2 and must hold a GetBySolidityIDQuery. The cast follows the
        // same kind-before-cast rule as getByKey.
        return query.kind() == QueryOneOfType.GET_BY_SOLIDITY_ID ? (GetBySolidityIDQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code GET_BY_SOLIDITY_ID} oneof are set.
     * <p>
     * Query to get the api for a contract by its solidity id
     */
    public boolean hasGetBySolidityID() {
        return query.kind() == QueryOneOfType.GET_BY_SOLIDITY_ID;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code GET_BY_SOLIDITY_ID} oneof.
     * <p>
     * Query to get the api for a contract by its solidity id
     *
     * @return The value assigned to the {@code GET_BY_SOLIDITY_ID} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public GetBySolidityIDQuery getBySolidityIDOrElse(@NonNull final GetBySolidityIDQuery def) {
        return hasGetBySolidityID() ? getBySolidityID() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code GET_BY_SOLIDITY_ID} oneof.
     * <p>
     * Query to get the api for a contract by its solidity id
     *
     * @return The value assigned to the {@code GET_BY_SOLIDITY_ID} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #getBySolidityID()} is null.
     */
    public @NonNull GetBySolidityIDQuery getBySolidityIDOrThrow() {
        return Objects.requireNonNull(getBySolidityID(), "Field getBySolidityID is null");
    }

    /**
     * Returns the value of the {@code CONTRACT_CALL_LOCAL} oneof field, or null if it is not set.
     * <p>
     * Contract call local query
     */
    public @Nullable ContractCallLocalQuery contractCallLocal() {
        // CONTRACT_CALL_LOCAL is field 3 and must hold a ContractCallLocalQuery. Any other kind
        // returns null.
        return query.kind() == QueryOneOfType.CONTRACT_CALL_LOCAL ? (ContractCallLocalQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code CONTRACT_CALL_LOCAL} oneof are set.
     * <p>
     * Contract call local query
     */
    public boolean hasContractCallLocal() {
        return query.kind() == QueryOneOfType.CONTRACT_CALL_LOCAL;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CONTRACT_CALL_LOCAL} oneof.
     * <p>
     * Contract call local query
     *
     * @return The value assigned to the {@code CONTRACT_CALL_LOCAL} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public ContractCallLocalQuery contractCallLocalOrElse(@NonNull final ContractCallLocalQuery def) {
        return hasContractCallLocal() ? contractCallLocal() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CONTRACT_CALL_LOCAL} oneof.
     * <p>
     * Contract call local query
     *
     * @return The value assigned to the {@code CONTRACT_CALL_LOCAL} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #contractCallLocal()} is null.
     */
    public @NonNull ContractCallLocalQuery contractCallLocalOrThrow() {
        return Objects.requireNonNull(contractCallLocal(), "Field contractCallLocal is null");
    }

    /**
     * Returns the value of the {@code CONTRACT_GET_INFO} oneof field, or null if it is not set.
     * <p>
     * Get information for a Smart Contract instance
     */
    public @Nullable ContractGetInfoQuery contractGetInfo() {
        // CONTRACT_GET_INFO is field 4 and must hold a ContractGetInfoQuery. Any other kind
        // returns null.
        return query.kind() == QueryOneOfType.CONTRACT_GET_INFO ? (ContractGetInfoQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code CONTRACT_GET_INFO} oneof are set.
     * <p>
     * Get information for a Smart Contract instance
     */
    public boolean hasContractGetInfo() {
        return query.kind() == QueryOneOfType.CONTRACT_GET_INFO;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CONTRACT_GET_INFO} oneof.
     * <p>
     * Get information for a Smart Contract instance
     *
     * @return The value assigned to the {@code CONTRACT_GET_INFO} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public ContractGetInfoQuery contractGetInfoOrElse(@NonNull final ContractGetInfoQuery def) {
        return hasContractGetInfo() ? contractGetInfo() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CONTRACT_GET_INFO} oneof.
     * <p>
     * Get information for a Smart Contract instance
     *
     * @return The value assigned to the {@code CONTRACT_GET_INFO} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #contractGetInfo()} is null.
     */
    public @NonNull ContractGetInfoQuery contractGetInfoOrThrow() {
        return Objects.requireNonNull(contractGetInfo(), "Field contractGetInfo is null");
    }

    /**
     * Returns the value of the {@code CONTRACT_GET_BYTECODE} oneof field, or null if it is not set.
     * <p>
     * Contract get bytecode query
     */
    public @Nullable ContractGetBytecodeQuery contractGetBytecode() {
        // CONTRACT_GET_BYTECODE is field 5 and must hold a ContractGetBytecodeQuery. Any other
        // kind returns null.
        return query.kind() == QueryOneOfType.CONTRACT_GET_BYTECODE ? (ContractGetBytecodeQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code CONTRACT_GET_BYTECODE} oneof are set.
     * <p>
     * Contract get bytecode query
     */
    public boolean hasContractGetBytecode() {
        return query.kind() == QueryOneOfType.CONTRACT_GET_BYTECODE;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CONTRACT_GET_BYTECODE} oneof.
     * <p>
     * Contract get bytecode query
     *
     * @return The value assigned to the {@code CONTRACT_GET_BYTECODE} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public ContractGetBytecodeQuery contractGetBytecodeOrElse(@NonNull final ContractGetBytecodeQuery def) {
        return hasContractGetBytecode() ? contractGetBytecode() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CONTRACT_GET_BYTECODE} oneof.
     * <p>
     * Contract get bytecode query
     *
     * @return The value assigned to the {@code CONTRACT_GET_BYTECODE} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #contractGetBytecode()} is null.
     */
    public @NonNull ContractGetBytecodeQuery contractGetBytecodeOrThrow() {
        return Objects.requireNonNull(contractGetBytecode(), "Field contractGetBytecode is null");
    }

    /**
     * Returns the value of the {@code CONTRACT_GET_RECORDS} oneof field, or null if it is not set.
     * <p>
     * Contract get records query
     */
    public @Nullable ContractGetRecordsQuery contractGetRecords() {
        // CONTRACT_GET_RECORDS is field 6 and must hold a ContractGetRecordsQuery. Any other kind
        // returns null.
        return query.kind() == QueryOneOfType.CONTRACT_GET_RECORDS ? (ContractGetRecordsQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code CONTRACT_GET_RECORDS} oneof are set.
     * <p>
     * Contract get records query
     */
    public boolean hasContractGetRecords() {
        return query.kind() == QueryOneOfType.CONTRACT_GET_RECORDS;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CONTRACT_GET_RECORDS} oneof.
     * <p>
     * Contract get records query
     *
     * @return The value assigned to the {@code CONTRACT_GET_RECORDS} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public ContractGetRecordsQuery contractGetRecordsOrElse(@NonNull final ContractGetRecordsQuery def) {
        return hasContractGetRecords() ? contractGetRecords() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CONTRACT_GET_RECORDS} oneof.
     * <p>
     * Contract get records query
     *
     * @return The value assigned to the {@code CONTRACT_GET_RECORDS} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #contractGetRecords()} is null.
     */
    public @NonNull ContractGetRecordsQuery contractGetRecordsOrThrow() {
        return Objects.requireNonNull(contractGetRecords(), "Field contractGetRecords is null");
    }

    /**
     * Returns the value of the {@code CRYPTOGET_ACCOUNT_BALANCE} oneof field, or null if it is not set.
     * <p>
     * Crypto get account balance query
     */
    public @Nullable CryptoGetAccountBalanceQuery cryptogetAccountBalance() {
        // CRYPTOGET_ACCOUNT_BALANCE is field 7 and must hold a CryptoGetAccountBalanceQuery. The
        // accessor keeps the lowercase g of the protobuf name.
        return query.kind() == QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE ? (CryptoGetAccountBalanceQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code CRYPTOGET_ACCOUNT_BALANCE} oneof are set.
     * <p>
     * Crypto get account balance query
     */
    public boolean hasCryptogetAccountBalance() {
        return query.kind() == QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CRYPTOGET_ACCOUNT_BALANCE} oneof.
     * <p>
     * Crypto get account balance query
     *
     * @return The value assigned to the {@code CRYPTOGET_ACCOUNT_BALANCE} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public CryptoGetAccountBalanceQuery cryptogetAccountBalanceOrElse(@NonNull final CryptoGetAccountBalanceQuery def) {
        return hasCryptogetAccountBalance() ? cryptogetAccountBalance() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CRYPTOGET_ACCOUNT_BALANCE} oneof.
     * <p>
     * Crypto get account balance query
     *
     * @return The value assigned to the {@code CRYPTOGET_ACCOUNT_BALANCE} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #cryptogetAccountBalance()} is null.
     */
    public @NonNull CryptoGetAccountBalanceQuery cryptogetAccountBalanceOrThrow() {
        return Objects.requireNonNull(cryptogetAccountBalance(), "Field cryptogetAccountBalance is null");
    }

    /**
     * Returns the value of the {@code CRYPTO_GET_ACCOUNT_RECORDS} oneof field, or null if it is not set.
     * <p>
     * Crypto get account records query
     */
    public @Nullable CryptoGetAccountRecordsQuery cryptoGetAccountRecords() {
        // CRYPTO_GET_ACCOUNT_RECORDS is field 8 and must hold a CryptoGetAccountRecordsQuery. Any
        // other kind returns null.
        return query.kind() == QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS ? (CryptoGetAccountRecordsQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code CRYPTO_GET_ACCOUNT_RECORDS} oneof are
     * set.
     * <p>
     * Crypto get account records query
     */
    public boolean hasCryptoGetAccountRecords() {
        return query.kind() == QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CRYPTO_GET_ACCOUNT_RECORDS} oneof.
     * <p>
     * Crypto get account records query
     *
     * @return The value assigned to the {@code CRYPTO_GET_ACCOUNT_RECORDS} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public CryptoGetAccountRecordsQuery cryptoGetAccountRecordsOrElse(@NonNull final CryptoGetAccountRecordsQuery def) {
        return hasCryptoGetAccountRecords() ? cryptoGetAccountRecords() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CRYPTO_GET_ACCOUNT_RECORDS} oneof.
     * <p>
     * Crypto get account records query
     *
     * @return The value assigned to the {@code CRYPTO_GET_ACCOUNT_RECORDS} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #cryptoGetAccountRecords()} is null.
     */
    public @NonNull CryptoGetAccountRecordsQuery cryptoGetAccountRecordsOrThrow() {
        return Objects.requireNonNull(cryptoGetAccountRecords(), "Field cryptoGetAccountRecords is null");
    }

    /**
     * Returns the value of the {@code CRYPTO_GET_INFO} oneof field, or null if it is not set.
     * <p>
     * Crypto get information query
     */
    public @Nullable CryptoGetInfoQuery cryptoGetInfo() {
        // CRYPTO_GET_INFO is field 9 and must hold a CryptoGetInfoQuery. Any other kind returns
        // null.
        return query.kind() == QueryOneOfType.CRYPTO_GET_INFO ? (CryptoGetInfoQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code CRYPTO_GET_INFO} oneof are set.
     * <p>
     * Crypto get information query
     */
    public boolean hasCryptoGetInfo() {
        return query.kind() == QueryOneOfType.CRYPTO_GET_INFO;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CRYPTO_GET_INFO} oneof.
     * <p>
     * Crypto get information query
     *
     * @return The value assigned to the {@code CRYPTO_GET_INFO} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public CryptoGetInfoQuery cryptoGetInfoOrElse(@NonNull final CryptoGetInfoQuery def) {
        return hasCryptoGetInfo() ? cryptoGetInfo() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CRYPTO_GET_INFO} oneof.
     * <p>
     * Crypto get information query
     *
     * @return The value assigned to the {@code CRYPTO_GET_INFO} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #cryptoGetInfo()} is null.
     */
    public @NonNull CryptoGetInfoQuery cryptoGetInfoOrThrow() {
        return Objects.requireNonNull(cryptoGetInfo(), "Field cryptoGetInfo is null");
    }

    /**
     * Returns the value of the {@code CRYPTO_GET_LIVE_HASH} oneof field, or null if it is not set.
     * <p>
     * Crypto get live hash
     */
    public @Nullable CryptoGetLiveHashQuery cryptoGetLiveHash() {
        // CRYPTO_GET_LIVE_HASH is field 10 and must hold a CryptoGetLiveHashQuery. Any other kind
        // returns null.
        return query.kind() == QueryOneOfType.CRYPTO_GET_LIVE_HASH ? (CryptoGetLiveHashQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code CRYPTO_GET_LIVE_HASH} oneof are set.
     * <p>
     * Crypto get live hash
     */
    public boolean hasCryptoGetLiveHash() {
        return query.kind() == QueryOneOfType.CRYPTO_GET_LIVE_HASH;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CRYPTO_GET_LIVE_HASH} oneof.
     * <p>
     * Crypto get live hash
     *
     * @return The value assigned to the {@code CRYPTO_GET_LIVE_HASH} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public CryptoGetLiveHashQuery cryptoGetLiveHashOrElse(@NonNull final CryptoGetLiveHashQuery def) {
        return hasCryptoGetLiveHash() ? cryptoGetLiveHash() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CRYPTO_GET_LIVE_HASH} oneof.
     * <p>
     * Crypto get live hash
     *
     * @return The value assigned to the {@code CRYPTO_GET_LIVE_HASH} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #cryptoGetLiveHash()} is null.
     */
    public @NonNull CryptoGetLiveHashQuery cryptoGetLiveHashOrThrow() {
        return Objects.requireNonNull(cryptoGetLiveHash(), "Field cryptoGetLiveHash is null");
    }

    /**
     * Returns the value of the {@code CRYPTO_GET_PROXY_STAKERS} oneof field, or null if it is not set.
     * <p>
     * Crypto get proxy stakers query
     */
    public @Nullable CryptoGetStakersQuery cryptoGetProxyStakers() {
        // CRYPTO_GET_PROXY_STAKERS is field 11 and holds a CryptoGetStakersQuery. The class name
        // does not follow the accessor name, so the cast and the builder setter must both use
        // CryptoGetStakersQuery.
        return query.kind() == QueryOneOfType.CRYPTO_GET_PROXY_STAKERS ? (CryptoGetStakersQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code CRYPTO_GET_PROXY_STAKERS} oneof are set.
     * <p>
     * Crypto get proxy stakers query
     */
    public boolean hasCryptoGetProxyStakers() {
        return query.kind() == QueryOneOfType.CRYPTO_GET_PROXY_STAKERS;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CRYPTO_GET_PROXY_STAKERS} oneof.
     * <p>
     * Crypto get proxy stakers query
     *
     * @return The value assigned to the {@code CRYPTO_GET_PROXY_STAKERS} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public CryptoGetStakersQuery cryptoGetProxyStakersOrElse(@NonNull final CryptoGetStakersQuery def) {
        return hasCryptoGetProxyStakers() ? cryptoGetProxyStakers() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CRYPTO_GET_PROXY_STAKERS} oneof.
     * <p>
     * Crypto get proxy stakers query
     *
     * @return The value assigned to the {@code CRYPTO_GET_PROXY_STAKERS} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #cryptoGetProxyStakers()} is null.
     */
    public @NonNull CryptoGetStakersQuery cryptoGetProxyStakersOrThrow() {
        return Objects.requireNonNull(cryptoGetProxyStakers(), "Field cryptoGetProxyStakers is null");
    }

    /**
     * Returns the value of the {@code FILE_GET_CONTENTS} oneof field, or null if it is not set.
     * <p>
     * File content get query
     */
    public @Nullable FileGetContentsQuery fileGetContents() {
        // FILE_GET_CONTENTS is field 12 and must hold a FileGetContentsQuery. Any other kind
        // returns null.
        return query.kind() == QueryOneOfType.FILE_GET_CONTENTS ? (FileGetContentsQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code FILE_GET_CONTENTS} oneof are set.
     * <p>
     * File content get query
     */
    public boolean hasFileGetContents() {
        return query.kind() == QueryOneOfType.FILE_GET_CONTENTS;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code FILE_GET_CONTENTS} oneof.
     * <p>
     * File content get query
     *
     * @return The value assigned to the {@code FILE_GET_CONTENTS} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public FileGetContentsQuery fileGetContentsOrElse(@NonNull final FileGetContentsQuery def) {
        return hasFileGetContents() ? fileGetContents() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code FILE_GET_CONTENTS} oneof.
     * <p>
     * File content get query
     *
     * @return The value assigned to the {@code FILE_GET_CONTENTS} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #fileGetContents()} is null.
     */
    public @NonNull FileGetContentsQuery fileGetContentsOrThrow() {
        return Objects.requireNonNull(fileGetContents(), "Field fileGetContents is null");
    }

    /**
     * Returns the value of the {@code FILE_GET_INFO} oneof field, or null if it is not set.
     * <p>
     * Get information about a file
     */
    public @Nullable FileGetInfoQuery fileGetInfo() {
        // FILE_GET_INFO is field 13 and must hold a FileGetInfoQuery. Any other kind returns null.
        return query.kind() == QueryOneOfType.FILE_GET_INFO ? (FileGetInfoQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code FILE_GET_INFO} oneof are set.
     * <p>
     * Get information about a file
     */
    public boolean hasFileGetInfo() {
        return query.kind() == QueryOneOfType.FILE_GET_INFO;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code FILE_GET_INFO} oneof.
     * <p>
     * Get information about a file
     *
     * @return The value assigned to the {@code FILE_GET_INFO} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public FileGetInfoQuery fileGetInfoOrElse(@NonNull final FileGetInfoQuery def) {
        return hasFileGetInfo() ? fileGetInfo() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code FILE_GET_INFO} oneof.
     * <p>
     * Get information about a file
     *
     * @return The value assigned to the {@code FILE_GET_INFO} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #fileGetInfo()} is null.
     */
    public @NonNull FileGetInfoQuery fileGetInfoOrThrow() {
        return Objects.requireNonNull(fileGetInfo(), "Field fileGetInfo is null");
    }

    /**
     * Returns the value of the {@code TRANSACTION_GET_RECEIPT} oneof field, or null if it is not set.
     * <p>
     * Get a receipt for a transaction
     */
    public @Nullable TransactionGetReceiptQuery transactionGetReceipt() {
        // TRANSACTION_GET_RECEIPT is field 14 and must hold a TransactionGetReceiptQuery, a type
        // in this same package. Any other kind returns null.
        return query.kind() == QueryOneOfType.TRANSACTION_GET_RECEIPT ? (TransactionGetReceiptQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code TRANSACTION_GET_RECEIPT} oneof are set.
     * <p>
     * Get a receipt for a transaction
     */
    public boolean hasTransactionGetReceipt() {
        return query.kind() == QueryOneOfType.TRANSACTION_GET_RECEIPT;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TRANSACTION_GET_RECEIPT} oneof.
     * <p>
     * Get a receipt for a transaction
     *
     * @return The value assigned to the {@code TRANSACTION_GET_RECEIPT} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public TransactionGetReceiptQuery transactionGetReceiptOrElse(@NonNull final TransactionGetReceiptQuery def) {
        return hasTransactionGetReceipt() ? transactionGetReceipt() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TRANSACTION_GET_RECEIPT} oneof.
     * <p>
     * Get a receipt for a transaction
     *
     * @return The value assigned to the {@code TRANSACTION_GET_RECEIPT} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #transactionGetReceipt()} is null.
     */
    public @NonNull TransactionGetReceiptQuery transactionGetReceiptOrThrow() {
        return Objects.requireNonNull(transactionGetReceipt(), "Field transactionGetReceipt is null");
    }

    /**
     * Returns the value of the {@code TRANSACTION_GET_RECORD} oneof field, or null if it is not set.
     * <p>
     * Obtain the record for a (completed) transaction.
     */
    public @Nullable TransactionGetRecordQuery transactionGetRecord() {
        // TRANSACTION_GET_RECORD is field 15 and must hold a TransactionGetRecordQuery. Any other
        // kind returns null.
        return query.kind() == QueryOneOfType.TRANSACTION_GET_RECORD ? (TransactionGetRecordQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code TRANSACTION_GET_RECORD} oneof are set.
     * <p>
     * Obtain the record for a (completed) transaction.
     */
    public boolean hasTransactionGetRecord() {
        return query.kind() == QueryOneOfType.TRANSACTION_GET_RECORD;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TRANSACTION_GET_RECORD} oneof.
     * <p>
     * Obtain the record for a (completed) transaction.
     *
     * @return The value assigned to the {@code TRANSACTION_GET_RECORD} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public TransactionGetRecordQuery transactionGetRecordOrElse(@NonNull final TransactionGetRecordQuery def) {
        return hasTransactionGetRecord() ? transactionGetRecord() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TRANSACTION_GET_RECORD} oneof.
     * <p>
     * Obtain the record for a (completed) transaction.
     *
     * @return The value assigned to the {@code TRANSACTION_GET_RECORD} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #transactionGetRecord()} is null.
     */
    public @NonNull TransactionGetRecordQuery transactionGetRecordOrThrow() {
        return Objects.requireNonNull(transactionGetRecord(), "Field transactionGetRecord is null");
    }

    /**
     * Returns the value of the {@code TRANSACTION_GET_FAST_RECORD} oneof field, or null if it is not set.
     * <p>
     * Obtain the fast record for a (completed) transaction.
     */
    public @Nullable TransactionGetFastRecordQuery transactionGetFastRecord() {
        // TRANSACTION_GET_FAST_RECORD is field 16, the last before the gap, and must hold a
        // TransactionGetFastRecordQuery.
        return query.kind() == QueryOneOfType.TRANSACTION_GET_FAST_RECORD ? (TransactionGetFastRecordQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code TRANSACTION_GET_FAST_RECORD} oneof are
     * set.
     * <p>
     * Obtain the fast record for a (completed) transaction.
     */
    public boolean hasTransactionGetFastRecord() {
        return query.kind() == QueryOneOfType.TRANSACTION_GET_FAST_RECORD;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TRANSACTION_GET_FAST_RECORD} oneof.
     * <p>
     * Obtain the fast record for a (completed) transaction.
     *
     * @return The value assigned to the {@code TRANSACTION_GET_FAST_RECORD} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public TransactionGetFastRecordQuery transactionGetFastRecordOrElse(@NonNull final TransactionGetFastRecordQuery def) {
        return hasTransactionGetFastRecord() ? transactionGetFastRecord() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TRANSACTION_GET_FAST_RECORD} oneof.
     * <p>
     * Obtain the fast record for a (completed) transaction.
     *
     * @return The value assigned to the {@code TRANSACTION_GET_FAST_RECORD} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #transactionGetFastRecord()} is null.
     */
    public @NonNull TransactionGetFastRecordQuery transactionGetFastRecordOrThrow() {
        return Objects.requireNonNull(transactionGetFastRecord(), "Field transactionGetFastRecord is null");
    }

    /**
     * Returns the value of the {@code CONSENSUS_GET_TOPIC_INFO} oneof field, or null if it is not set.
     * <p>
     * Get information for a consensus topic instance
     */
    public @Nullable ConsensusGetTopicInfoQuery consensusGetTopicInfo() {
        // CONSENSUS_GET_TOPIC_INFO is field 50, the first after the gap, and must hold a
        // ConsensusGetTopicInfoQuery.
        return query.kind() == QueryOneOfType.CONSENSUS_GET_TOPIC_INFO ? (ConsensusGetTopicInfoQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code CONSENSUS_GET_TOPIC_INFO} oneof are set.
     * <p>
     * Get information for a consensus topic instance
     */
    public boolean hasConsensusGetTopicInfo() {
        return query.kind() == QueryOneOfType.CONSENSUS_GET_TOPIC_INFO;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CONSENSUS_GET_TOPIC_INFO} oneof.
     * <p>
     * Get information for a consensus topic instance
     *
     * @return The value assigned to the {@code CONSENSUS_GET_TOPIC_INFO} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public ConsensusGetTopicInfoQuery consensusGetTopicInfoOrElse(@NonNull final ConsensusGetTopicInfoQuery def) {
        return hasConsensusGetTopicInfo() ? consensusGetTopicInfo() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code CONSENSUS_GET_TOPIC_INFO} oneof.
     * <p>
     * Get information for a consensus topic instance
     *
     * @return The value assigned to the {@code CONSENSUS_GET_TOPIC_INFO} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #consensusGetTopicInfo()} is null.
     */
    public @NonNull ConsensusGetTopicInfoQuery consensusGetTopicInfoOrThrow() {
        return Objects.requireNonNull(consensusGetTopicInfo(), "Field consensusGetTopicInfo is null");
    }

    /**
     * Returns the value of the {@code NETWORK_GET_VERSION_INFO} oneof field, or null if it is not set.
     * <p>
     * Requests from what version the network is running
     */
    public @Nullable NetworkGetVersionInfoQuery networkGetVersionInfo() {
        // NETWORK_GET_VERSION_INFO is field 51 and must hold a NetworkGetVersionInfoQuery. Any
        // other kind returns null.
        return query.kind() == QueryOneOfType.NETWORK_GET_VERSION_INFO ? (NetworkGetVersionInfoQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code NETWORK_GET_VERSION_INFO} oneof are set.
     * <p>
     * Requests from what version the network is running
     */
    public boolean hasNetworkGetVersionInfo() {
        return query.kind() == QueryOneOfType.NETWORK_GET_VERSION_INFO;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code NETWORK_GET_VERSION_INFO} oneof.
     * <p>
     * Requests from what version the network is running
     *
     * @return The value assigned to the {@code NETWORK_GET_VERSION_INFO} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public NetworkGetVersionInfoQuery networkGetVersionInfoOrElse(@NonNull final NetworkGetVersionInfoQuery def) {
        return hasNetworkGetVersionInfo() ? networkGetVersionInfo() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code NETWORK_GET_VERSION_INFO} oneof.
     * <p>
     * Requests from what version the network is running
     *
     * @return The value assigned to the {@code NETWORK_GET_VERSION_INFO} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #networkGetVersionInfo()} is null.
     */
    public @NonNull NetworkGetVersionInfoQuery networkGetVersionInfoOrThrow() {
        return Objects.requireNonNull(networkGetVersionInfo(), "Field networkGetVersionInfo is null");
    }

    /**
     * Returns the value of the {@code TOKEN_GET_INFO} oneof field, or null if it is not set.
     * <p>
     * Query to get information about a token
     */
    public @Nullable TokenGetInfoQuery tokenGetInfo() {
        // TOKEN_GET_INFO is field 52 and must hold a TokenGetInfoQuery. Any other kind returns
        // null.
        return query.kind() == QueryOneOfType.TOKEN_GET_INFO ? (TokenGetInfoQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code TOKEN_GET_INFO} oneof are set.
     * <p>
     * Query to get information about a token
     */
    public boolean hasTokenGetInfo() {
        return query.kind() == QueryOneOfType.TOKEN_GET_INFO;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TOKEN_GET_INFO} oneof.
     * <p>
     * Query to get information about a token
     *
     * @return The value assigned to the {@code TOKEN_GET_INFO} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public TokenGetInfoQuery tokenGetInfoOrElse(@NonNull final TokenGetInfoQuery def) {
        return hasTokenGetInfo() ? tokenGetInfo() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TOKEN_GET_INFO} oneof.
     * <p>
     * Query to get information about a token
     *
     * @return The value assigned to the {@code TOKEN_GET_INFO} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #tokenGetInfo()} is null.
     */
    public @NonNull TokenGetInfoQuery tokenGetInfoOrThrow() {
        return Objects.requireNonNull(tokenGetInfo(), "Field tokenGetInfo is null");
    }

    /**
     * Returns the value of the {@code SCHEDULE_GET_INFO} oneof field, or null if it is not set.
     * <p>
     * Query to get information about a schedule
     */
    public @Nullable ScheduleGetInfoQuery scheduleGetInfo() {
        // SCHEDULE_GET_INFO is field 53 and must hold a ScheduleGetInfoQuery. Any other kind
        // returns null.
        return query.kind() == QueryOneOfType.SCHEDULE_GET_INFO ? (ScheduleGetInfoQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code SCHEDULE_GET_INFO} oneof are set.
     * <p>
     * Query to get information about a schedule
     */
    public boolean hasScheduleGetInfo() {
        return query.kind() == QueryOneOfType.SCHEDULE_GET_INFO;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code SCHEDULE_GET_INFO} oneof.
     * <p>
     * Query to get information about a schedule
     *
     * @return The value assigned to the {@code SCHEDULE_GET_INFO} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public ScheduleGetInfoQuery scheduleGetInfoOrElse(@NonNull final ScheduleGetInfoQuery def) {
        return hasScheduleGetInfo() ? scheduleGetInfo() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code SCHEDULE_GET_INFO} oneof.
     * <p>
     * Query to get information about a schedule
     *
     * @return The value assigned to the {@code SCHEDULE_GET_INFO} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #scheduleGetInfo()} is null.
     */
    public @NonNull ScheduleGetInfoQuery scheduleGetInfoOrThrow() {
        return Objects.requireNonNull(scheduleGetInfo(), "Field scheduleGetInfo is null");
    }

    /**
     * Returns the value of the {@code TOKEN_GET_ACCOUNT_NFT_INFOS} oneof field, or null if it is not set.
     * <p>
     * Query to get information about all NFTs owned by an account
     */
    public @Nullable TokenGetAccountNftInfosQuery tokenGetAccountNftInfos() {
        // TOKEN_GET_ACCOUNT_NFT_INFOS is field 54 and must hold a TokenGetAccountNftInfosQuery.
        // Any other kind returns null.
        return query.kind() == QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS ? (TokenGetAccountNftInfosQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code TOKEN_GET_ACCOUNT_NFT_INFOS} oneof are
     * set.
     * <p>
     * Query to get information about all NFTs owned by an account
     */
    public boolean hasTokenGetAccountNftInfos() {
        return query.kind() == QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TOKEN_GET_ACCOUNT_NFT_INFOS} oneof.
     * <p>
     * Query to get information about all NFTs owned by an account
     *
     * @return The value assigned to the {@code TOKEN_GET_ACCOUNT_NFT_INFOS} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public TokenGetAccountNftInfosQuery tokenGetAccountNftInfosOrElse(@NonNull final TokenGetAccountNftInfosQuery def) {
        return hasTokenGetAccountNftInfos() ? tokenGetAccountNftInfos() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TOKEN_GET_ACCOUNT_NFT_INFOS} oneof.
     * <p>
     * Query to get information about all NFTs owned by an account
     *
     * @return The value assigned to the {@code TOKEN_GET_ACCOUNT_NFT_INFOS} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #tokenGetAccountNftInfos()} is null.
     */
    public @NonNull TokenGetAccountNftInfosQuery tokenGetAccountNftInfosOrThrow() {
        return Objects.requireNonNull(tokenGetAccountNftInfos(), "Field tokenGetAccountNftInfos is null");
    }

    /**
     * Returns the value of the {@code TOKEN_GET_NFT_INFO} oneof field, or null if it is not set.
     * <p>
     * Query to get the information for an NFT
     */
    public @Nullable TokenGetNftInfoQuery tokenGetNftInfo() {
        // TOKEN_GET_NFT_INFO is field 55 and holds the singular TokenGetNftInfoQuery. Do not
        // confuse it with field 56.
        return query.kind() == QueryOneOfType.TOKEN_GET_NFT_INFO ? (TokenGetNftInfoQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code TOKEN_GET_NFT_INFO} oneof are set.
     * <p>
     * Query to get the information for an NFT
     */
    public boolean hasTokenGetNftInfo() {
        return query.kind() == QueryOneOfType.TOKEN_GET_NFT_INFO;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TOKEN_GET_NFT_INFO} oneof.
     * <p>
     * Query to get the information for an NFT
     *
     * @return The value assigned to the {@code TOKEN_GET_NFT_INFO} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public TokenGetNftInfoQuery tokenGetNftInfoOrElse(@NonNull final TokenGetNftInfoQuery def) {
        return hasTokenGetNftInfo() ? tokenGetNftInfo() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TOKEN_GET_NFT_INFO} oneof.
     * <p>
     * Query to get the information for an NFT
     *
     * @return The value assigned to the {@code TOKEN_GET_NFT_INFO} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #tokenGetNftInfo()} is null.
     */
    public @NonNull TokenGetNftInfoQuery tokenGetNftInfoOrThrow() {
        return Objects.requireNonNull(tokenGetNftInfo(), "Field tokenGetNftInfo is null");
    }

    /**
     * Returns the value of the {@code TOKEN_GET_NFT_INFOS} oneof field, or null if it is not set.
     * <p>
     * Query to get information about multiple NFTs
     */
    public @Nullable TokenGetNftInfosQuery tokenGetNftInfos() {
        // TOKEN_GET_NFT_INFOS is field 56 and holds the plural TokenGetNftInfosQuery. Do not
        // confuse it with field 55.
        return query.kind() == QueryOneOfType.TOKEN_GET_NFT_INFOS ? (TokenGetNftInfosQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code TOKEN_GET_NFT_INFOS} oneof are set.
     * <p>
     * Query to get information about multiple NFTs
     */
    public boolean hasTokenGetNftInfos() {
        return query.kind() == QueryOneOfType.TOKEN_GET_NFT_INFOS;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TOKEN_GET_NFT_INFOS} oneof.
     * <p>
     * Query to get information about multiple NFTs
     *
     * @return The value assigned to the {@code TOKEN_GET_NFT_INFOS} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public TokenGetNftInfosQuery tokenGetNftInfosOrElse(@NonNull final TokenGetNftInfosQuery def) {
        return hasTokenGetNftInfos() ? tokenGetNftInfos() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code TOKEN_GET_NFT_INFOS} oneof.
     * <p>
     * Query to get information about multiple NFTs
     *
     * @return The value assigned to the {@code TOKEN_GET_NFT_INFOS} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #tokenGetNftInfos()} is null.
     */
    public @NonNull TokenGetNftInfosQuery tokenGetNftInfosOrThrow() {
        return Objects.requireNonNull(tokenGetNftInfos(), "Field tokenGetNftInfos is null");
    }

    /**
     * Returns the value of the {@code NETWORK_GET_EXECUTION_TIME} oneof field, or null if it is not set.
     * <p>
     * NetworkGetExecutionTime query
     */
    public @Nullable NetworkGetExecutionTimeQuery networkGetExecutionTime() {
        // NETWORK_GET_EXECUTION_TIME is field 57 and must hold a NetworkGetExecutionTimeQuery. Any
        // other kind returns null.
        return query.kind() == QueryOneOfType.NETWORK_GET_EXECUTION_TIME ? (NetworkGetExecutionTimeQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code NETWORK_GET_EXECUTION_TIME} oneof are
     * set.
     * <p>
     * NetworkGetExecutionTime query
     */
    public boolean hasNetworkGetExecutionTime() {
        return query.kind() == QueryOneOfType.NETWORK_GET_EXECUTION_TIME;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code NETWORK_GET_EXECUTION_TIME} oneof.
     * <p>
     * NetworkGetExecutionTime query
     *
     * @return The value assigned to the {@code NETWORK_GET_EXECUTION_TIME} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public NetworkGetExecutionTimeQuery networkGetExecutionTimeOrElse(@NonNull final NetworkGetExecutionTimeQuery def) {
        return hasNetworkGetExecutionTime() ? networkGetExecutionTime() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code NETWORK_GET_EXECUTION_TIME} oneof.
     * <p>
     * NetworkGetExecutionTime query
     *
     * @return The value assigned to the {@code NETWORK_GET_EXECUTION_TIME} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #networkGetExecutionTime()} is null.
     */
    public @NonNull NetworkGetExecutionTimeQuery networkGetExecutionTimeOrThrow() {
        return Objects.requireNonNull(networkGetExecutionTime(), "Field networkGetExecutionTime is null");
    }

    /**
     * Returns the value of the {@code ACCOUNT_DETAILS} oneof field, or null if it is not set.
     * <p>
     * GetAccountDetails query
     */
    public @Nullable GetAccountDetailsQuery accountDetails() {
        // ACCOUNT_DETAILS is field 58 and holds a GetAccountDetailsQuery. The class name does not
        // follow the accessor name.
        return query.kind() == QueryOneOfType.ACCOUNT_DETAILS ? (GetAccountDetailsQuery)query.value() : null;
    }

    /**
     * Convenience method for checking if the field(s) that make up the {@code ACCOUNT_DETAILS} oneof are set.
     * <p>
     * GetAccountDetails query
     */
    public boolean hasAccountDetails() {
        return query.kind() == QueryOneOfType.ACCOUNT_DETAILS;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code ACCOUNT_DETAILS} oneof.
     * <p>
     * GetAccountDetails query
     *
     * @return The value assigned to the {@code ACCOUNT_DETAILS} oneof field. If this field is not set,
     * then the supplied {@code def} value will be returned.
     */
    @SuppressWarnings("unchecked")
    public GetAccountDetailsQuery accountDetailsOrElse(@NonNull final GetAccountDetailsQuery def) {
        return hasAccountDetails() ? accountDetails() : def;
    }

    /**
     * Convenience method for obtaining the field(s) that make up the {@code ACCOUNT_DETAILS} oneof.
     * <p>
     * GetAccountDetails query
     *
     * @return The value assigned to the {@code ACCOUNT_DETAILS} oneof field. If this field is not set,
     * then an {@link NullPointerException} will be thrown.
     * @throws NullPointerException if {@link #accountDetails()} is null.
     */
    public @NonNull GetAccountDetailsQuery accountDetailsOrThrow() {
        return Objects.requireNonNull(accountDetails(), "Field accountDetails is null");
    }

    // ------------------------------------------------------------------------------------------------------------------------
    // Builder Methods

    /**
     * Return a builder to build a new instance of this class using the values in this record
     *
     * @return A builder to build an instance from
     */
    public Builder copyBuilder() {
        // The builder receives the same OneOf reference. Its setters reassign the builder's own
        // field, so they never change this record.
        return new Builder(query);
    }

    /**
     * Create a builder to build a new instance of this class from scratch
     *
     * @return A builder to build an instance from
     */
    public static Builder newBuilder() {
        // Always starts from the builder's initial oneof, whatever kind this record holds.
        return new Builder();
    }

    /**
     * A Builder class that can be used to build an instance of this record, or modify values in an existing
     * instance and build a modified copy.
     */
    @SuppressWarnings("JavaDoc")
    public static final class Builder {

       /**
        * A fresh builder starts from QueryProtoCodec.QUERY_UNSET. DEFAULT and newBuilder().build()
        * therefore hold that oneof until a setter replaces it.
        */
       private @NonNull OneOf<QueryOneOfType> query = QueryProtoCodec.QUERY_UNSET;

            /**
             * Create a builder starting from an existing oneof value.
             *
             * @param query The oneof value to start from
             */
            public Builder(final @NonNull OneOf<QueryOneOfType> query) {
                // The OneOf is not checked for null here. A null passes through and fails as
                // NullPointerException only when build() calls the record constructor.
                this.query = query;
            }

            /**
             * Create a fresh builder with all default values set.
             */
            public Builder() {
            }
            // ---- Query Oneof Fields ----
            /**
             * Specify the "get by key" query
             *
             * @param value The value being set
             */
            public Builder getByKey(final GetByKeyQuery value) {
                // Each setter replaces the whole oneof, so only the last call counts. Calling
                // getByKey and then contractGetInfo leaves a builder whose kind is
                // CONTRACT_GET_INFO, and the first value is dropped.
                this.query = new OneOf<>(QueryOneOfType.GET_BY_KEY, value);
                return this;
            }

            /**
             * Specify the "get by key" query
             *
             * @param value The builder for the value being set
             */
            public Builder getByKey(final GetByKeyQuery.Builder value) {
                // The nested builder is built right here, so later changes to that builder never
                // reach this one. A null builder throws NullPointerException at value.build().
                this.query = new OneOf<>(QueryOneOfType.GET_BY_KEY, value.build());
                return this;
            }

            /**
             * Query to get the api for a contract by its solidity id
             *
             * @param value The value being set
             */
            public Builder getBySolidityID(final GetBySolidityIDQuery value) {
                // Replaces any kind set before. The value is stored as given, with no null check
                // in this method.
                this.query = new OneOf<>(QueryOneOfType.GET_BY_SOLIDITY_ID, value);
                return this;
            }

            /**
             * Query to get the api for a contract by its solidity id
             *
             * @param value The builder for the value being set
             */
            public Builder getBySolidityID(final GetBySolidityIDQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.GET_BY_SOLIDITY_ID, value.build());
                return this;
            }

            /**
             * Contract call local query
             *
             * @param value The value being set
             */
            public Builder contractCallLocal(final ContractCallLocalQuery value) {
                this.query = new OneOf<>(QueryOneOfType.CONTRACT_CALL_LOCAL, value);
                return this;
            }

            /**
             * Contract call local query
             *
             * @param value The builder for the value being set
             */
            public Builder contractCallLocal(final ContractCallLocalQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.CONTRACT_CALL_LOCAL, value.build());
                return this;
            }

            /**
             * Get information for a Smart Contract instance
             *
             * @param value The value being set
             */
            public Builder contractGetInfo(final ContractGetInfoQuery value) {
                this.query = new OneOf<>(QueryOneOfType.CONTRACT_GET_INFO, value);
                return this;
            }

            /**
             * Get information for a Smart Contract instance
             *
             * @param value The builder for the value being set
             */
            public Builder contractGetInfo(final ContractGetInfoQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.CONTRACT_GET_INFO, value.build());
                return this;
            }

            /**
             * Contract get bytecode query
             *
             * @param value The value being set
             */
            public Builder contractGetBytecode(final ContractGetBytecodeQuery value) {
                this.query = new OneOf<>(QueryOneOfType.CONTRACT_GET_BYTECODE, value);
                return this;
            }

            /**
             * Contract get bytecode query
             *
             * @param value The builder for the value being set
             */
            public Builder contractGetBytecode(final ContractGetBytecodeQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.CONTRACT_GET_BYTECODE, value.build());
                return this;
            }

            /**
             * Contract get records query
             *
             * @param value The value being set
             */
            public Builder contractGetRecords(final ContractGetRecordsQuery value) {
                this.query = new OneOf<>(QueryOneOfType.CONTRACT_GET_RECORDS, value);
                return this;
            }

            /**
             * Contract get records query
             *
             * @param value The builder for the value being set
             */
            public Builder contractGetRecords(final ContractGetRecordsQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.CONTRACT_GET_RECORDS, value.build());
                return this;
            }

            /**
             * Crypto get account balance query
             *
             * @param value The value being set
             */
            public Builder cryptogetAccountBalance(final CryptoGetAccountBalanceQuery value) {
                // Pairs CRYPTOGET_ACCOUNT_BALANCE with the value. A value of any other class would
                // make cryptogetAccountBalance() throw ClassCastException.
                this.query = new OneOf<>(QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE, value);
                return this;
            }

            /**
             * Crypto get account balance query
             *
             * @param value The builder for the value being set
             */
            public Builder cryptogetAccountBalance(final CryptoGetAccountBalanceQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE, value.build());
                return this;
            }

            /**
             * Crypto get account records query
             *
             * @param value The value being set
             */
            public Builder cryptoGetAccountRecords(final CryptoGetAccountRecordsQuery value) {
                this.query = new OneOf<>(QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS, value);
                return this;
            }

            /**
             * Crypto get account records query
             *
             * @param value The builder for the value being set
             */
            public Builder cryptoGetAccountRecords(final CryptoGetAccountRecordsQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS, value.build());
                return this;
            }

            /**
             * Crypto get information query
             *
             * @param value The value being set
             */
            public Builder cryptoGetInfo(final CryptoGetInfoQuery value) {
                this.query = new OneOf<>(QueryOneOfType.CRYPTO_GET_INFO, value);
                return this;
            }

            /**
             * Crypto get information query
             *
             * @param value The builder for the value being set
             */
            public Builder cryptoGetInfo(final CryptoGetInfoQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.CRYPTO_GET_INFO, value.build());
                return this;
            }

            /**
             * Crypto get live hash
             *
             * @param value The value being set
             */
            public Builder cryptoGetLiveHash(final CryptoGetLiveHashQuery value) {
                this.query = new OneOf<>(QueryOneOfType.CRYPTO_GET_LIVE_HASH, value);
                return this;
            }

            /**
             * Crypto get live hash
             *
             * @param value The builder for the value being set
             */
            public Builder cryptoGetLiveHash(final CryptoGetLiveHashQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.CRYPTO_GET_LIVE_HASH, value.build());
                return this;
            }

            /**
             * Crypto get proxy stakers query
             *
             * @param value The value being set
             */
            public Builder cryptoGetProxyStakers(final CryptoGetStakersQuery value) {
                // The parameter type is CryptoGetStakersQuery, not a class named after the setter.
                // It must match the cast in cryptoGetProxyStakers().
                this.query = new OneOf<>(QueryOneOfType.CRYPTO_GET_PROXY_STAKERS, value);
                return this;
            }

            /**
             * Crypto get proxy stakers query
             *
             * @param value The builder for the value being set
             */
            public Builder cryptoGetProxyStakers(final CryptoGetStakersQuery.Builder value) {
                // The nested builder is CryptoGetStakersQuery.Builder, for the same type pairing
                // as the setter above.
                this.query = new OneOf<>(QueryOneOfType.CRYPTO_GET_PROXY_STAKERS, value.build());
                return this;
            }

            /**
             * File content get query
             *
             * @param value The value being set
             */
            public Builder fileGetContents(final FileGetContentsQuery value) {
                this.query = new OneOf<>(QueryOneOfType.FILE_GET_CONTENTS, value);
                return this;
            }

            /**
             * File content get query
             *
             * @param value The builder for the value being set
             */
            public Builder fileGetContents(final FileGetContentsQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.FILE_GET_CONTENTS, value.build());
                return this;
            }

            /**
             * Get information about a file
             *
             * @param value The value being set
             */
            public Builder fileGetInfo(final FileGetInfoQuery value) {
                this.query = new OneOf<>(QueryOneOfType.FILE_GET_INFO, value);
                return this;
            }

            /**
             * Get information about a file
             *
             * @param value The builder for the value being set
             */
            public Builder fileGetInfo(final FileGetInfoQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.FILE_GET_INFO, value.build());
                return this;
            }

            /**
             * Get a receipt for a transaction
             *
             * @param value The value being set
             */
            public Builder transactionGetReceipt(final TransactionGetReceiptQuery value) {
                this.query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_RECEIPT, value);
                return this;
            }

            /**
             * Get a receipt for a transaction
             *
             * @param value The builder for the value being set
             */
            public Builder transactionGetReceipt(final TransactionGetReceiptQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_RECEIPT, value.build());
                return this;
            }

            /**
             * Obtain the record for a (completed) transaction.
             *
             * @param value The value being set
             */
            public Builder transactionGetRecord(final TransactionGetRecordQuery value) {
                this.query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_RECORD, value);
                return this;
            }

            /**
             * Obtain the record for a (completed) transaction.
             *
             * @param value The builder for the value being set
             */
            public Builder transactionGetRecord(final TransactionGetRecordQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_RECORD, value.build());
                return this;
            }

            /**
             * Obtain the fast record for a (completed) transaction.
             *
             * @param value The value being set
             */
            public Builder transactionGetFastRecord(final TransactionGetFastRecordQuery value) {
                this.query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_FAST_RECORD, value);
                return this;
            }

            /**
             * Obtain the fast record for a (completed) transaction.
             *
             * @param value The builder for the value being set
             */
            public Builder transactionGetFastRecord(final TransactionGetFastRecordQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_FAST_RECORD, value.build());
                return this;
            }

            /**
             * Get information for a consensus topic instance
             *
             * @param value The value being set
             */
            public Builder consensusGetTopicInfo(final ConsensusGetTopicInfoQuery value) {
                this.query = new OneOf<>(QueryOneOfType.CONSENSUS_GET_TOPIC_INFO, value);
                return this;
            }

            /**
             * Get information for a consensus topic instance
             *
             * @param value The builder for the value being set
             */
            public Builder consensusGetTopicInfo(final ConsensusGetTopicInfoQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.CONSENSUS_GET_TOPIC_INFO, value.build());
                return this;
            }

            /**
             * Requests from what version the network is running
             *
             * @param value The value being set
             */
            public Builder networkGetVersionInfo(final NetworkGetVersionInfoQuery value) {
                this.query = new OneOf<>(QueryOneOfType.NETWORK_GET_VERSION_INFO, value);
                return this;
            }

            /**
             * Requests from what version the network is running
             *
             * @param value The builder for the value being set
             */
            public Builder networkGetVersionInfo(final NetworkGetVersionInfoQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.NETWORK_GET_VERSION_INFO, value.build());
                return this;
            }

            /**
             * Query to get information about a token
             *
             * @param value The value being set
             */
            public Builder tokenGetInfo(final TokenGetInfoQuery value) {
                this.query = new OneOf<>(QueryOneOfType.TOKEN_GET_INFO, value);
                return this;
            }

            /**
             * Query to get information about a token
             *
             * @param value The builder for the value being set
             */
            public Builder tokenGetInfo(final TokenGetInfoQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.TOKEN_GET_INFO, value.build());
                return this;
            }

            /**
             * Query to get information about a schedule
             *
             * @param value The value being set
             */
            public Builder scheduleGetInfo(final ScheduleGetInfoQuery value) {
                this.query = new OneOf<>(QueryOneOfType.SCHEDULE_GET_INFO, value);
                return this;
            }

            /**
             * Query to get information about a schedule
             *
             * @param value The builder for the value being set
             */
            public Builder scheduleGetInfo(final ScheduleGetInfoQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.SCHEDULE_GET_INFO, value.build());
                return this;
            }

            /**
             * Query to get information about all NFTs owned by an account
             *
             * @param value The value being set
             */
            public Builder tokenGetAccountNftInfos(final TokenGetAccountNftInfosQuery value) {
                this.query = new OneOf<>(QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS, value);
                return this;
            }

            /**
             * Query to get information about all NFTs owned by an account
             *
             * @param value The builder for the value being set
             */
            public Builder tokenGetAccountNftInfos(final TokenGetAccountNftInfosQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS, value.build());
                return this;
            }

            /**
             * Query to get the information for an NFT
             *
             * @param value The value being set
             */
            public Builder tokenGetNftInfo(final TokenGetNftInfoQuery value) {
                this.query = new OneOf<>(QueryOneOfType.TOKEN_GET_NFT_INFO, value);
                return this;
            }

            /**
             * Query to get the information for an NFT
             *
             * @param value The builder for the value being set
             */
            public Builder tokenGetNftInfo(final TokenGetNftInfoQuery.Builder value) {
                // The singular TokenGetNftInfoQuery goes with TOKEN_GET_NFT_INFO, field 55.
                this.query = new OneOf<>(QueryOneOfType.TOKEN_GET_NFT_INFO, value.build());
                return this;
            }

            /**
             * Query to get information about multiple NFTs
             *
             * @param value The value being set
             */
            public Builder tokenGetNftInfos(final TokenGetNftInfosQuery value) {
                this.query = new OneOf<>(QueryOneOfType.TOKEN_GET_NFT_INFOS, value);
                return this;
            }

            /**
             * Query to get information about multiple NFTs
             *
             * @param value The builder for the value being set
             */
            public Builder tokenGetNftInfos(final TokenGetNftInfosQuery.Builder value) {
                // The plural TokenGetNftInfosQuery goes with TOKEN_GET_NFT_INFOS, field 56.
                this.query = new OneOf<>(QueryOneOfType.TOKEN_GET_NFT_INFOS, value.build());
                return this;
            }

            /**
             * NetworkGetExecutionTime query
             *
             * @param value The value being set
             */
            public Builder networkGetExecutionTime(final NetworkGetExecutionTimeQuery value) {
                this.query = new OneOf<>(QueryOneOfType.NETWORK_GET_EXECUTION_TIME, value);
                return this;
            }

            /**
             * NetworkGetExecutionTime query
             *
             * @param value The builder for the value being set
             */
            public Builder networkGetExecutionTime(final NetworkGetExecutionTimeQuery.Builder value) {
                this.query = new OneOf<>(QueryOneOfType.NETWORK_GET_EXECUTION_TIME, value.build());
                return this;
            }

            /**
             * GetAccountDetails query
             *
             * @param value The value being set
             */
            public Builder accountDetails(final GetAccountDetailsQuery value) {
                // The parameter type is GetAccountDetailsQuery, matching the cast in
                // accountDetails().
                this.query = new OneOf<>(QueryOneOfType.ACCOUNT_DETAILS, value);
                return this;
            }

            /**
             * GetAccountDetails query
             *
             * @param value The builder for the value being set
             */
            public Builder accountDetails(final GetAccountDetailsQuery.Builder value) {
                // Builds the GetAccountDetailsQuery immediately, so later edits to the passed
                // builder have no effect here.
                this.query = new OneOf<>(QueryOneOfType.ACCOUNT_DETAILS, value.build());
                return this;
            }

        /**
         * Builds a record instance
         *
         * @return A new instance of Query built from all the field values supplied to this builder.
         */
        public Query build() {
            // Each call creates a new Query from the current oneof, and the builder stays usable
            // afterwards. A setter called after build() reassigns only the builder's field, so
            // records already built keep their value.
            return new Query(query);
        }
    }
}
