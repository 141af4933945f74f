package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.clpr.ClprGetEndpointManifestResponse;
import com.evnovia.hapi.node.clpr.ClprGetLedgerConfigurationResponse;
import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse;
import com.evnovia.hapi.node.contract.ContractCallLocalResponse;
import com.evnovia.hapi.node.contract.ContractGetBytecodeResponse;
import com.evnovia.hapi.node.contract.ContractGetInfoResponse;
import com.evnovia.hapi.node.contract.ContractGetRecordsResponse;
import com.evnovia.hapi.node.contract.GetBySolidityIDResponse;
import com.evnovia.hapi.node.file.FileGetContentsResponse;
import com.evnovia.hapi.node.file.FileGetInfoResponse;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeResponse;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoResponse;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceResponse;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsResponse;
import com.evnovia.hapi.node.token.CryptoGetInfoResponse;
import com.evnovia.hapi.node.token.CryptoGetLiveHashResponse;
import com.evnovia.hapi.node.token.CryptoGetStakersResponse;
import com.evnovia.hapi.node.token.GetAccountDetailsResponse;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosResponse;
import com.evnovia.hapi.node.token.TokenGetInfoResponse;
import com.evnovia.hapi.node.token.TokenGetNftInfoResponse;
import com.evnovia.hapi.node.token.TokenGetNftInfosResponse;
import com.evnovia.hapi.node.transaction.codec.ResponseJsonCodec;
import com.evnovia.hapi.node.transaction.codec.ResponseProtoCodec;
import com.evnovia.hapi.node.transaction.schema.ResponseSchema;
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

/**
 * The response type for a query.
 *
 * @param response the kind of response that is set, together with its value
 */
public record Response(OneOf<ResponseOneOfType> response, @Nullable List<UnknownField> $unknownFields) {

    /**
     * Constant for the default value of this data class
     */
    public static final com.evnovia.hapi.node.transaction.Response DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public Response(OneOf<ResponseOneOfType> response) {
        this(response, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code Response}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code Response} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        if (response.kind() == Response.ResponseOneOfType.GET_BY_KEY) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.GET_BY_KEY, response.as(), GetByKeyResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.GET_BY_SOLIDITY_ID) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.GET_BY_SOLIDITY_ID, response.as(), GetBySolidityIDResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CONTRACT_CALL_LOCAL) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CONTRACT_CALL_LOCAL, response.as(), ContractCallLocalResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CONTRACT_GET_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CONTRACT_GET_INFO, response.as(), ContractGetInfoResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CONTRACT_GET_BYTECODE_RESPONSE, response.as(), ContractGetBytecodeResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CONTRACT_GET_RECORDS_RESPONSE, response.as(), ContractGetRecordsResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CRYPTOGET_ACCOUNT_BALANCE, response.as(), CryptoGetAccountBalanceResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CRYPTO_GET_ACCOUNT_RECORDS, response.as(), CryptoGetAccountRecordsResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CRYPTO_GET_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CRYPTO_GET_INFO, response.as(), CryptoGetInfoResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CRYPTO_GET_LIVE_HASH) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CRYPTO_GET_LIVE_HASH, response.as(), CryptoGetLiveHashResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CRYPTO_GET_PROXY_STAKERS, response.as(), CryptoGetStakersResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.FILE_GET_CONTENTS) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.FILE_GET_CONTENTS, response.as(), FileGetContentsResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.FILE_GET_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.FILE_GET_INFO, response.as(), FileGetInfoResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.TRANSACTION_GET_RECEIPT) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.TRANSACTION_GET_RECEIPT, response.as(), TransactionGetReceiptResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.TRANSACTION_GET_RECORD) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.TRANSACTION_GET_RECORD, response.as(), TransactionGetRecordResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.TRANSACTION_GET_FAST_RECORD) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.TRANSACTION_GET_FAST_RECORD, response.as(), TransactionGetFastRecordResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CONSENSUS_GET_TOPIC_INFO, response.as(), ConsensusGetTopicInfoResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.NETWORK_GET_VERSION_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.NETWORK_GET_VERSION_INFO, response.as(), NetworkGetVersionInfoResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.TOKEN_GET_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.TOKEN_GET_INFO, response.as(), TokenGetInfoResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.SCHEDULE_GET_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.SCHEDULE_GET_INFO, response.as(), ScheduleGetInfoResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.TOKEN_GET_ACCOUNT_NFT_INFOS, response.as(), TokenGetAccountNftInfosResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.TOKEN_GET_NFT_INFO) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.TOKEN_GET_NFT_INFO, response.as(), TokenGetNftInfoResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.TOKEN_GET_NFT_INFOS) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.TOKEN_GET_NFT_INFOS, response.as(), TokenGetNftInfosResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.NETWORK_GET_EXECUTION_TIME) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.NETWORK_GET_EXECUTION_TIME, response.as(), NetworkGetExecutionTimeResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.ACCOUNT_DETAILS) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.ACCOUNT_DETAILS, response.as(), GetAccountDetailsResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CLPR_GET_LEDGER_CONFIGURATION) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CLPR_GET_LEDGER_CONFIGURATION, response.as(), ClprGetLedgerConfigurationResponse.PROTOBUF);
        }
        if (response.kind() == Response.ResponseOneOfType.CLPR_GET_ENDPOINT_MANIFEST) {
            _size += ProtoWriterTools.sizeOfMessage(ResponseSchema.CLPR_GET_ENDPOINT_MANIFEST, response.as(), ClprGetEndpointManifestResponse.PROTOBUF);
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
     * ProtoBuf codec for reading and writing to PBJ protobuf binary format using 
     * protocol buffer tag and wire-type encoding strategy. This is the standard
     * codec helper for protocol buffer compatible encoding and decoding.
     */
    public static final Codec<com.evnovia.hapi.node.transaction.Response> PROTOBUF = new ResponseProtoCodec();

    /**
     * JSON codec for converting to and from PBJ JSON format.
     */
    public static final JsonCodec<com.evnovia.hapi.node.transaction.Response> JSON = new ResponseJsonCodec();

    /**
     * Rejects only a null holder. "Nothing chosen" is a non-null OneOf whose kind is UNSET, which
     * the no-argument Builder supplies. The kind and value inside the holder are not checked here,
     * so a kind paired with a value of another type is accepted.
     */
    public Response {
        if (response == null) {
            // Null is refused so that every getter can read the kind without a null check of its
            // own.
            throw new NullPointerException("Parameter 'response' must be supplied and can not be null");
        }
    }

    /**
     * Replacement for the union class. Gets the value of the 'getByKey' field.
     * 
     * A response to get all the entities related to a given entity.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of GetByKeyResponse.
     */
    public @Nullable GetByKeyResponse getByKey() {
        // The cast depends on every GET_BY_KEY holder carrying a GetByKeyResponse. The typed
        // Builder setters keep that pairing; a OneOf passed whole to a constructor is unchecked,
        // and a mismatch shows up here as ClassCastException. Null means another kind is chosen,
        // the kind is UNSET, or GET_BY_KEY was set with a null value.
        return response.kind() == ResponseOneOfType.GET_BY_KEY ? (GetByKeyResponse)response.value() : null;
    }


    /**
     * Check if the field `getByKey` is set.
     * 
     * A response to get all the entities related to a given entity.
     * 
     * @return true if field getByKey is set, false otherwise
     */
    public boolean hasGetByKey() {
        // Tests only the kind, not the value. A setter called with null still makes this true
        // while getByKey() returns null.
        return response.kind() == ResponseOneOfType.GET_BY_KEY;
    }


    /**
     * Getter for the field `getByKey`.
     * 
     * A response to get all the entities related to a given entity.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public GetByKeyResponse getByKeyOrElse(@NonNull GetByKeyResponse defaultValue) {
        // Because the kind alone decides, a GET_BY_KEY holder with a null value returns null here,
        // not defaultValue. defaultValue is returned for UNSET and for every other kind.
        return hasGetByKey()? getByKey(): defaultValue;
    }

    /**
     * Getter for the `getByKey` field of this object.
     * 
     * A response to get all the entities related to a given entity.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull GetByKeyResponse getByKeyOrThrow() {
        // Throws in two cases: another kind or UNSET is chosen, or GET_BY_KEY was set with a null
        // value. hasGetByKey() only tells these cases apart from a set value when the value is
        // non-null.
        return Objects.requireNonNull(getByKey(), "Field getByKey is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'getBySolidityID' field.
     * 
     * A response for a get-by-Solidity-ID query.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of GetBySolidityIDResponse.
     */
    public @Nullable GetBySolidityIDResponse getBySolidityID() {
        // Null unless the kind is GET_BY_SOLIDITY_ID, field 2. The cast relies on the typed
        // setters pairing this kind with GetBySolidityIDResponse.
        return response.kind() == ResponseOneOfType.GET_BY_SOLIDITY_ID ? (GetBySolidityIDResponse)response.value() : null;
    }


    /**
     * Check if the field `getBySolidityID` is set.
     * 
     * A response for a get-by-Solidity-ID query.
     * 
     * @return true if field getBySolidityID is set, false otherwise
     */
    public boolean hasGetBySolidityID() {
        return response.kind() == ResponseOneOfType.GET_BY_SOLIDITY_ID;
    }


    /**
     * Getter for the field `getBySolidityID`.
     * 
     * A response for a get-by-Solidity-ID query.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public GetBySolidityIDResponse getBySolidityIDOrElse(@NonNull GetBySolidityIDResponse defaultValue) {
        // A GET_BY_SOLIDITY_ID holder with a null value returns null here, not defaultValue.
        return hasGetBySolidityID()? getBySolidityID(): defaultValue;
    }

    /**
     * Getter for the `getBySolidityID` field of this object.
     * 
     * A response for a get-by-Solidity-ID query.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull GetBySolidityIDResponse getBySolidityIDOrThrow() {
        // Throws both when another kind is chosen and when this kind holds null.
        return Objects.requireNonNull(getBySolidityID(), "Field getBySolidityID is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'contractCallLocal' field.
     * 
     * A response to a request for a query of a smart contract.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of ContractCallLocalResponse.
     */
    public @Nullable ContractCallLocalResponse contractCallLocal() {
        // Null unless the kind is CONTRACT_CALL_LOCAL, field 3. A holder of this kind set with
        // null also gives null.
        return response.kind() == ResponseOneOfType.CONTRACT_CALL_LOCAL ? (ContractCallLocalResponse)response.value() : null;
    }


    /**
     * Check if the field `contractCallLocal` is set.
     * 
     * A response to a request for a query of a smart contract.
     * 
     * @return true if field contractCallLocal is set, false otherwise
     */
    public boolean hasContractCallLocal() {
        return response.kind() == ResponseOneOfType.CONTRACT_CALL_LOCAL;
    }


    /**
     * Getter for the field `contractCallLocal`.
     * 
     * A response to a request for a query of a smart contract.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public ContractCallLocalResponse contractCallLocalOrElse(@NonNull ContractCallLocalResponse defaultValue) {
        // Returns defaultValue only when the kind differs. A CONTRACT_CALL_LOCAL holder with null
        // returns null.
        return hasContractCallLocal()? contractCallLocal(): defaultValue;
    }

    /**
     * Getter for the `contractCallLocal` field of this object.
     * 
     * A response to a request for a query of a smart contract.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull ContractCallLocalResponse contractCallLocalOrThrow() {
        return Objects.requireNonNull(contractCallLocal(), "Field contractCallLocal is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'contractGetBytecodeResponse' field.
     * 
     * A response to the query requesting the bytecode of a smart contract.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of ContractGetBytecodeResponse.
     */
    public @Nullable ContractGetBytecodeResponse contractGetBytecodeResponse() {
        // Null unless the kind is CONTRACT_GET_BYTECODE_RESPONSE, field 5, although this getter
        // comes before contractGetInfo, field 4.
        return response.kind() == ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE ? (ContractGetBytecodeResponse)response.value() : null;
    }


    /**
     * Check if the field `contractGetBytecodeResponse` is set.
     * 
     * A response to the query requesting the bytecode of a smart contract.
     * 
     * @return true if field contractGetBytecodeResponse is set, false otherwise
     */
    public boolean hasContractGetBytecodeResponse() {
        return response.kind() == ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE;
    }


    /**
     * Getter for the field `contractGetBytecodeResponse`.
     * 
     * A response to the query requesting the bytecode of a smart contract.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public ContractGetBytecodeResponse contractGetBytecodeResponseOrElse(@NonNull ContractGetBytecodeResponse defaultValue) {
        // A null value under this kind returns null rather than defaultValue.
        return hasContractGetBytecodeResponse()? contractGetBytecodeResponse(): defaultValue;
    }

    /**
     * Getter for the `contractGetBytecodeResponse` field of this object.
     * 
     * A response to the query requesting the bytecode of a smart contract.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull ContractGetBytecodeResponse contractGetBytecodeResponseOrThrow() {
        return Objects.requireNonNull(contractGetBytecodeResponse(), "Field contractGetBytecodeResponse is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'contractGetInfo' field.
     * 
     * A response to get information about a smart contract entity.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of ContractGetInfoResponse.
     */
    public @Nullable ContractGetInfoResponse contractGetInfo() {
        // Null unless the kind is CONTRACT_GET_INFO, field 4. Other kinds and UNSET give null.
        return response.kind() == ResponseOneOfType.CONTRACT_GET_INFO ? (ContractGetInfoResponse)response.value() : null;
    }


    /**
     * Check if the field `contractGetInfo` is set.
     * 
     * A response to get information about a smart contract entity.
     * 
     * @return true if field contractGetInfo is set, false otherwise
     */
    public boolean hasContractGetInfo() {
        return response.kind() == ResponseOneOfType.CONTRACT_GET_INFO;
    }


    /**
     * Getter for the field `contractGetInfo`.
     * 
     * A response to get information about a smart contract entity.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public ContractGetInfoResponse contractGetInfoOrElse(@NonNull ContractGetInfoResponse defaultValue) {
        // defaultValue is returned only for other kinds or UNSET; a null value under
        // CONTRACT_GET_INFO comes back as null.
        return hasContractGetInfo()? contractGetInfo(): defaultValue;
    }

    /**
     * Getter for the `contractGetInfo` field of this object.
     * 
     * A response to get information about a smart contract entity.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull ContractGetInfoResponse contractGetInfoOrThrow() {
        return Objects.requireNonNull(contractGetInfo(), "Field contractGetInfo is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'contractGetRecordsResponse' field.
     * 
     * A response to get the records of contract transactions.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of ContractGetRecordsResponse.
     */
    public @Nullable ContractGetRecordsResponse contractGetRecordsResponse() {
        // Null unless the kind is CONTRACT_GET_RECORDS_RESPONSE, field 6.
        return response.kind() == ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE ? (ContractGetRecordsResponse)response.value() : null;
    }


    /**
     * Check if the field `contractGetRecordsResponse` is set.
     * 
     * A response to get the records of contract transactions.
     * 
     * @return true if field contractGetRecordsResponse is set, false otherwise
     */
    public boolean hasContractGetRecordsResponse() {
        return response.kind() == ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE;
    }


    /**
     * Getter for the field `contractGetRecordsResponse`.
     * 
     * A response to get the records of contract transactions.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public ContractGetRecordsResponse contractGetRecordsResponseOrElse(@NonNull ContractGetRecordsResponse defaultValue) {
        return hasContractGetRecordsResponse()? contractGetRecordsResponse(): defaultValue;
    }

    /**
     * Getter for the `contractGetRecordsResponse` field of this object.
     * 
     * A response to get the records of contract transactions.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull ContractGetRecordsResponse contractGetRecordsResponseOrThrow() {
        return Objects.requireNonNull(contractGetRecordsResponse(), "Field contractGetRecordsResponse is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'cryptogetAccountBalance' field.
     * 
     * A response to retrieve the balance for a crypto-currency account.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of CryptoGetAccountBalanceResponse.
     */
    public @Nullable CryptoGetAccountBalanceResponse cryptogetAccountBalance() {
        // Null unless the kind is CRYPTOGET_ACCOUNT_BALANCE, field 7. The lower-case "g" in the
        // name is matched exactly by fromString.
        return response.kind() == ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE ? (CryptoGetAccountBalanceResponse)response.value() : null;
    }


    /**
     * Check if the field `cryptogetAccountBalance` is set.
     * 
     * A response to retrieve the balance for a crypto-currency account.
     * 
     * @return true if field cryptogetAccountBalance is set, false otherwise
     */
    public boolean hasCryptogetAccountBalance() {
        return response.kind() == ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE;
    }


    /**
     * Getter for the field `cryptogetAccountBalance`.
     * 
     * A response to retrieve the balance for a crypto-currency account.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public CryptoGetAccountBalanceResponse cryptogetAccountBalanceOrElse(@NonNull CryptoGetAccountBalanceResponse defaultValue) {
        return hasCryptogetAccountBalance()? cryptogetAccountBalance(): defaultValue;
    }

    /**
     * Getter for the `cryptogetAccountBalance` field of this object.
     * 
     * A response to retrieve the balance for a crypto-currency account.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull CryptoGetAccountBalanceResponse cryptogetAccountBalanceOrThrow() {
        return Objects.requireNonNull(cryptogetAccountBalance(), "Field cryptogetAccountBalance is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'cryptoGetAccountRecords' field.
     * 
     * A response containing the records for recent transfers of an account.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of CryptoGetAccountRecordsResponse.
     */
    public @Nullable CryptoGetAccountRecordsResponse cryptoGetAccountRecords() {
        // Null unless the kind is CRYPTO_GET_ACCOUNT_RECORDS, field 8.
        return response.kind() == ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS ? (CryptoGetAccountRecordsResponse)response.value() : null;
    }


    /**
     * Check if the field `cryptoGetAccountRecords` is set.
     * 
     * A response containing the records for recent transfers of an account.
     * 
     * @return true if field cryptoGetAccountRecords is set, false otherwise
     */
    public boolean hasCryptoGetAccountRecords() {
        return response.kind() == ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS;
    }


    /**
     * Getter for the field `cryptoGetAccountRecords`.
     * 
     * A response containing the records for recent transfers of an account.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public CryptoGetAccountRecordsResponse cryptoGetAccountRecordsOrElse(@NonNull CryptoGetAccountRecordsResponse defaultValue) {
        return hasCryptoGetAccountRecords()? cryptoGetAccountRecords(): defaultValue;
    }

    /**
     * Getter for the `cryptoGetAccountRecords` field of this object.
     * 
     * A response containing the records for recent transfers of an account.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull CryptoGetAccountRecordsResponse cryptoGetAccountRecordsOrThrow() {
        return Objects.requireNonNull(cryptoGetAccountRecords(), "Field cryptoGetAccountRecords is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'cryptoGetInfo' field.
     * 
     * A response to get information about a crypto entity.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of CryptoGetInfoResponse.
     */
    public @Nullable CryptoGetInfoResponse cryptoGetInfo() {
        // Null unless the kind is CRYPTO_GET_INFO, field 9.
        return response.kind() == ResponseOneOfType.CRYPTO_GET_INFO ? (CryptoGetInfoResponse)response.value() : null;
    }


    /**
     * Check if the field `cryptoGetInfo` is set.
     * 
     * A response to get information about a crypto entity.
     * 
     * @return true if field cryptoGetInfo is set, false otherwise
     */
    public boolean hasCryptoGetInfo() {
        return response.kind() == ResponseOneOfType.CRYPTO_GET_INFO;
    }


    /**
     * Getter for the field `cryptoGetInfo`.
     * 
     * A response to get information about a crypto entity.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public CryptoGetInfoResponse cryptoGetInfoOrElse(@NonNull CryptoGetInfoResponse defaultValue) {
        return hasCryptoGetInfo()? cryptoGetInfo(): defaultValue;
    }

    /**
     * Getter for the `cryptoGetInfo` field of this object.
     * 
     * A response to get information about a crypto entity.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull CryptoGetInfoResponse cryptoGetInfoOrThrow() {
        return Objects.requireNonNull(cryptoGetInfo(), "Field cryptoGetInfo is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'cryptoGetLiveHash' field.
     * 
     * A response to retrieve the livehash data of a crypto-currency entity.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of CryptoGetLiveHashResponse.
     */
    public @Nullable CryptoGetLiveHashResponse cryptoGetLiveHash() {
        // Null unless the kind is CRYPTO_GET_LIVE_HASH, field 10.
        return response.kind() == ResponseOneOfType.CRYPTO_GET_LIVE_HASH ? (CryptoGetLiveHashResponse)response.value() : null;
    }


    /**
     * Check if the field `cryptoGetLiveHash` is set.
     * 
     * A response to retrieve the livehash data of a crypto-currency entity.
     * 
     * @return true if field cryptoGetLiveHash is set, false otherwise
     */
    public boolean hasCryptoGetLiveHash() {
        return response.kind() == ResponseOneOfType.CRYPTO_GET_LIVE_HASH;
    }


    /**
     * Getter for the field `cryptoGetLiveHash`.
     * 
     * A response to retrieve the livehash data of a crypto-currency entity.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public CryptoGetLiveHashResponse cryptoGetLiveHashOrElse(@NonNull CryptoGetLiveHashResponse defaultValue) {
        return hasCryptoGetLiveHash()? cryptoGetLiveHash(): defaultValue;
    }

    /**
     * Getter for the `cryptoGetLiveHash` field of this object.
     * 
     * A response to retrieve the livehash data of a crypto-currency entity.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull CryptoGetLiveHashResponse cryptoGetLiveHashOrThrow() {
        return Objects.requireNonNull(cryptoGetLiveHash(), "Field cryptoGetLiveHash is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'cryptoGetProxyStakers' field.
     * 
     * A response for a `cryptoGetStakers` query.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of CryptoGetStakersResponse.
     */
    public @Nullable CryptoGetStakersResponse cryptoGetProxyStakers() {
        // Null unless the kind is CRYPTO_GET_PROXY_STAKERS, field 11. The value type is
        // CryptoGetStakersResponse, not a type named after the field.
        return response.kind() == ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS ? (CryptoGetStakersResponse)response.value() : null;
    }


    /**
     * Check if the field `cryptoGetProxyStakers` is set.
     * 
     * A response for a `cryptoGetStakers` query.
     * 
     * @return true if field cryptoGetProxyStakers is set, false otherwise
     */
    public boolean hasCryptoGetProxyStakers() {
        return response.kind() == ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS;
    }


    /**
     * Getter for the field `cryptoGetProxyStakers`.
     * 
     * A response for a `cryptoGetStakers` query.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public CryptoGetStakersResponse cryptoGetProxyStakersOrElse(@NonNull CryptoGetStakersResponse defaultValue) {
        return hasCryptoGetProxyStakers()? cryptoGetProxyStakers(): defaultValue;
    }

    /**
     * Getter for the `cryptoGetProxyStakers` field of this object.
     * 
     * A response for a `cryptoGetStakers` query.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull CryptoGetStakersResponse cryptoGetProxyStakersOrThrow() {
        return Objects.requireNonNull(cryptoGetProxyStakers(), "Field cryptoGetProxyStakers is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'fileGetContents' field.
     * 
     * A response to get the bytes stored in the file corresponding to a given file id.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of FileGetContentsResponse.
     */
    public @Nullable FileGetContentsResponse fileGetContents() {
        // Null unless the kind is FILE_GET_CONTENTS, field 12.
        return response.kind() == ResponseOneOfType.FILE_GET_CONTENTS ? (FileGetContentsResponse)response.value() : null;
    }


    /**
     * Check if the field `fileGetContents` is set.
     * 
     * A response to get the bytes stored in the file corresponding to a given file id.
     * 
     * @return true if field fileGetContents is set, false otherwise
     */
    public boolean hasFileGetContents() {
        return response.kind() == ResponseOneOfType.FILE_GET_CONTENTS;
    }


    /**
     * Getter for the field `fileGetContents`.
     * 
     * A response to get the bytes stored in the file corresponding to a given file id.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public FileGetContentsResponse fileGetContentsOrElse(@NonNull FileGetContentsResponse defaultValue) {
        return hasFileGetContents()? fileGetContents(): defaultValue;
    }

    /**
     * Getter for the `fileGetContents` field of this object.
     * 
     * A response to get the bytes stored in the file corresponding to a given file id.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull FileGetContentsResponse fileGetContentsOrThrow() {
        return Objects.requireNonNull(fileGetContents(), "Field fileGetContents is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'fileGetInfo' field.
     * 
     * A response to get information about a file and its contents.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of FileGetInfoResponse.
     */
    public @Nullable FileGetInfoResponse fileGetInfo() {
        // Null unless the kind is FILE_GET_INFO, field 13.
        return response.kind() == ResponseOneOfType.FILE_GET_INFO ? (FileGetInfoResponse)response.value() : null;
    }


    /**
     * Check if the field `fileGetInfo` is set.
     * 
     * A response to get information about a file and its contents.
     * 
     * @return true if field fileGetInfo is set, false otherwise
     */
    public boolean hasFileGetInfo() {
        return response.kind() == ResponseOneOfType.FILE_GET_INFO;
    }


    /**
     * Getter for the field `fileGetInfo`.
     * 
     * A response to get information about a file and its contents.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public FileGetInfoResponse fileGetInfoOrElse(@NonNull FileGetInfoResponse defaultValue) {
        return hasFileGetInfo()? fileGetInfo(): defaultValue;
    }

    /**
     * Getter for the `fileGetInfo` field of this object.
     * 
     * A response to get information about a file and its contents.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull FileGetInfoResponse fileGetInfoOrThrow() {
        return Objects.requireNonNull(fileGetInfo(), "Field fileGetInfo is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'transactionGetReceipt' field.
     * 
     * A response to get the receipt for a given transaction.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of TransactionGetReceiptResponse.
     */
    public @Nullable TransactionGetReceiptResponse transactionGetReceipt() {
        // Null unless the kind is TRANSACTION_GET_RECEIPT, field 14.
        return response.kind() == ResponseOneOfType.TRANSACTION_GET_RECEIPT ? (TransactionGetReceiptResponse)response.value() : null;
    }


    /**
     * Check if the field `transactionGetReceipt` is set.
     * 
     * A response to get the receipt for a given transaction.
     * 
     * @return true if field transactionGetReceipt is set, false otherwise
     */
    public boolean hasTransactionGetReceipt() {
        return response.kind() == ResponseOneOfType.TRANSACTION_GET_RECEIPT;
    }


    /**
     * Getter for the field `transactionGetReceipt`.
     * 
     * A response to get the receipt for a given transaction.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public TransactionGetReceiptResponse transactionGetReceiptOrElse(@NonNull TransactionGetReceiptResponse defaultValue) {
        return hasTransactionGetReceipt()? transactionGetReceipt(): defaultValue;
    }

    /**
     * Getter for the `transactionGetReceipt` field of this object.
     * 
     * A response to get the receipt for a given transaction.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull TransactionGetReceiptResponse transactionGetReceiptOrThrow() {
        return Objects.requireNonNull(transactionGetReceipt(), "Field transactionGetReceipt is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'transactionGetRecord' field.
     * 
     * A response to get the record for a given transaction.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of TransactionGetRecordResponse.
     */
    public @Nullable TransactionGetRecordResponse transactionGetRecord() {
        // Null unless the kind is TRANSACTION_GET_RECORD, field 15.
        return response.kind() == ResponseOneOfType.TRANSACTION_GET_RECORD ? (TransactionGetRecordResponse)response.value() : null;
    }


    /**
     * Check if the field `transactionGetRecord` is set.
     * 
     * A response to get the record for a given transaction.
     * 
     * @return true if field transactionGetRecord is set, false otherwise
     */
    public boolean hasTransactionGetRecord() {
        return response.kind() == ResponseOneOfType.TRANSACTION_GET_RECORD;
    }


    /**
     * Getter for the field `transactionGetRecord`.
     * 
     * A response to get the record for a given transaction.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public TransactionGetRecordResponse transactionGetRecordOrElse(@NonNull TransactionGetRecordResponse defaultValue) {
        return hasTransactionGetRecord()? transactionGetRecord(): defaultValue;
    }

    /**
     * Getter for the `transactionGetRecord` field of this object.
     * 
     * A response to get the record for a given transaction.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull TransactionGetRecordResponse transactionGetRecordOrThrow() {
        return Objects.requireNonNull(transactionGetRecord(), "Field transactionGetRecord is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'transactionGetFastRecord' field.
     * 
     * A response for a fast transaction record query.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of TransactionGetFastRecordResponse.
     */
    public @Nullable TransactionGetFastRecordResponse transactionGetFastRecord() {
        // Null unless the kind is TRANSACTION_GET_FAST_RECORD, field 16, the last number before
        // the jump to 150.
        return response.kind() == ResponseOneOfType.TRANSACTION_GET_FAST_RECORD ? (TransactionGetFastRecordResponse)response.value() : null;
    }


    /**
     * Check if the field `transactionGetFastRecord` is set.
     * 
     * A response for a fast transaction record query.
     * 
     * @return true if field transactionGetFastRecord is set, false otherwise
     */
    public boolean hasTransactionGetFastRecord() {
        return response.kind() == ResponseOneOfType.TRANSACTION_GET_FAST_RECORD;
    }


    /**
     * Getter for the field `transactionGetFastRecord`.
     * 
     * A response for a fast transaction record query.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public TransactionGetFastRecordResponse transactionGetFastRecordOrElse(@NonNull TransactionGetFastRecordResponse defaultValue) {
        return hasTransactionGetFastRecord()? transactionGetFastRecord(): defaultValue;
    }

    /**
     * Getter for the `transactionGetFastRecord` field of this object.
     * 
     * A response for a fast transaction record query.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull TransactionGetFastRecordResponse transactionGetFastRecordOrThrow() {
        return Objects.requireNonNull(transactionGetFastRecord(), "Field transactionGetFastRecord is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'consensusGetTopicInfo' field.
     * 
     * Get the current state of a topic.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of ConsensusGetTopicInfoResponse.
     */
    public @Nullable ConsensusGetTopicInfoResponse consensusGetTopicInfo() {
        // Null unless the kind is CONSENSUS_GET_TOPIC_INFO, field 150.
        return response.kind() == ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO ? (ConsensusGetTopicInfoResponse)response.value() : null;
    }


    /**
     * Check if the field `consensusGetTopicInfo` is set.
     * 
     * Get the current state of a topic.
     * 
     * @return true if field consensusGetTopicInfo is set, false otherwise
     */
    public boolean hasConsensusGetTopicInfo() {
        return response.kind() == ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO;
    }


    /**
     * Getter for the field `consensusGetTopicInfo`.
     * 
     * Get the current state of a topic.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public ConsensusGetTopicInfoResponse consensusGetTopicInfoOrElse(@NonNull ConsensusGetTopicInfoResponse defaultValue) {
        return hasConsensusGetTopicInfo()? consensusGetTopicInfo(): defaultValue;
    }

    /**
     * Getter for the `consensusGetTopicInfo` field of this object.
     * 
     * Get the current state of a topic.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull ConsensusGetTopicInfoResponse consensusGetTopicInfoOrThrow() {
        return Objects.requireNonNull(consensusGetTopicInfo(), "Field consensusGetTopicInfo is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'networkGetVersionInfo' field.
     * 
     * Get the running version of HAPI protobuf.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of NetworkGetVersionInfoResponse.
     */
    public @Nullable NetworkGetVersionInfoResponse networkGetVersionInfo() {
        // Null unless the kind is NETWORK_GET_VERSION_INFO, field 151.
        return response.kind() == ResponseOneOfType.NETWORK_GET_VERSION_INFO ? (NetworkGetVersionInfoResponse)response.value() : null;
    }


    /**
     * Check if the field `networkGetVersionInfo` is set.
     * 
     * Get the running version of HAPI protobuf.
     * 
     * @return true if field networkGetVersionInfo is set, false otherwise
     */
    public boolean hasNetworkGetVersionInfo() {
        return response.kind() == ResponseOneOfType.NETWORK_GET_VERSION_INFO;
    }


    /**
     * Getter for the field `networkGetVersionInfo`.
     * 
     * Get the running version of HAPI protobuf.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public NetworkGetVersionInfoResponse networkGetVersionInfoOrElse(@NonNull NetworkGetVersionInfoResponse defaultValue) {
        return hasNetworkGetVersionInfo()? networkGetVersionInfo(): defaultValue;
    }

    /**
     * Getter for the `networkGetVersionInfo` field of this object.
     * 
     * Get the running version of HAPI protobuf.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull NetworkGetVersionInfoResponse networkGetVersionInfoOrThrow() {
        return Objects.requireNonNull(networkGetVersionInfo(), "Field networkGetVersionInfo is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'tokenGetInfo' field.
     * 
     * Get the info for the token.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of TokenGetInfoResponse.
     */
    public @Nullable TokenGetInfoResponse tokenGetInfo() {
        // Null unless the kind is TOKEN_GET_INFO, field 152.
        return response.kind() == ResponseOneOfType.TOKEN_GET_INFO ? (TokenGetInfoResponse)response.value() : null;
    }


    /**
     * Check if the field `tokenGetInfo` is set.
     * 
     * Get the info for the token.
     * 
     * @return true if field tokenGetInfo is set, false otherwise
     */
    public boolean hasTokenGetInfo() {
        return response.kind() == ResponseOneOfType.TOKEN_GET_INFO;
    }


    /**
     * Getter for the field `tokenGetInfo`.
     * 
     * Get the info for the token.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public TokenGetInfoResponse tokenGetInfoOrElse(@NonNull TokenGetInfoResponse defaultValue) {
        return hasTokenGetInfo()? tokenGetInfo(): defaultValue;
    }

    /**
     * Getter for the `tokenGetInfo` field of this object.
     * 
     * Get the info for the token.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull TokenGetInfoResponse tokenGetInfoOrThrow() {
        return Objects.requireNonNull(tokenGetInfo(), "Field tokenGetInfo is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'scheduleGetInfo' field.
     * 
     * Get the info for the given schedule
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of ScheduleGetInfoResponse.
     */
    public @Nullable ScheduleGetInfoResponse scheduleGetInfo() {
        // Null unless the kind is SCHEDULE_GET_INFO, field 153.
        return response.kind() == ResponseOneOfType.SCHEDULE_GET_INFO ? (ScheduleGetInfoResponse)response.value() : null;
    }


    /**
     * Check if the field `scheduleGetInfo` is set.
     * 
     * Get the info for the given schedule
     * 
     * @return true if field scheduleGetInfo is set, false otherwise
     */
    public boolean hasScheduleGetInfo() {
        return response.kind() == ResponseOneOfType.SCHEDULE_GET_INFO;
    }


    /**
     * Getter for the field `scheduleGetInfo`.
     * 
     * Get the info for the given schedule
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public ScheduleGetInfoResponse scheduleGetInfoOrElse(@NonNull ScheduleGetInfoResponse defaultValue) {
        return hasScheduleGetInfo()? scheduleGetInfo(): defaultValue;
    }

    /**
     * Getter for the `scheduleGetInfo` field of this object.
     * 
     * Get the info for the given schedule
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull ScheduleGetInfoResponse scheduleGetInfoOrThrow() {
        return Objects.requireNonNull(scheduleGetInfo(), "Field scheduleGetInfo is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'tokenGetAccountNftInfos' field.
     * 
     * Get all the NFTs owned an account
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of TokenGetAccountNftInfosResponse.
     */
    public @Nullable TokenGetAccountNftInfosResponse tokenGetAccountNftInfos() {
        // Null unless the kind is TOKEN_GET_ACCOUNT_NFT_INFOS, field 154.
        return response.kind() == ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS ? (TokenGetAccountNftInfosResponse)response.value() : null;
    }


    /**
     * Check if the field `tokenGetAccountNftInfos` is set.
     * 
     * Get all the NFTs owned an account
     * 
     * @return true if field tokenGetAccountNftInfos is set, false otherwise
     */
    public boolean hasTokenGetAccountNftInfos() {
        return response.kind() == ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS;
    }


    /**
     * Getter for the field `tokenGetAccountNftInfos`.
     * 
     * Get all the NFTs owned an account
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public TokenGetAccountNftInfosResponse tokenGetAccountNftInfosOrElse(@NonNull TokenGetAccountNftInfosResponse defaultValue) {
        return hasTokenGetAccountNftInfos()? tokenGetAccountNftInfos(): defaultValue;
    }

    /**
     * Getter for the `tokenGetAccountNftInfos` field of this object.
     * 
     * Get all the NFTs owned an account
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull TokenGetAccountNftInfosResponse tokenGetAccountNftInfosOrThrow() {
        return Objects.requireNonNull(tokenGetAccountNftInfos(), "Field tokenGetAccountNftInfos is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'tokenGetNftInfo' field.
     * 
     * Get the info for a single NFT.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of TokenGetNftInfoResponse.
     */
    public @Nullable TokenGetNftInfoResponse tokenGetNftInfo() {
        // Null unless the kind is TOKEN_GET_NFT_INFO, field 155. This is distinct from
        // TOKEN_GET_NFT_INFOS, field 156.
        return response.kind() == ResponseOneOfType.TOKEN_GET_NFT_INFO ? (TokenGetNftInfoResponse)response.value() : null;
    }


    /**
     * Check if the field `tokenGetNftInfo` is set.
     * 
     * Get the info for a single NFT.
     * 
     * @return true if field tokenGetNftInfo is set, false otherwise
     */
    public boolean hasTokenGetNftInfo() {
        return response.kind() == ResponseOneOfType.TOKEN_GET_NFT_INFO;
    }


    /**
     * Getter for the field `tokenGetNftInfo`.
     * 
     * Get the info for a single NFT.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public TokenGetNftInfoResponse tokenGetNftInfoOrElse(@NonNull TokenGetNftInfoResponse defaultValue) {
        return hasTokenGetNftInfo()? tokenGetNftInfo(): defaultValue;
    }

    /**
     * Getter for the `tokenGetNftInfo` field of this object.
     * 
     * Get the info for a single NFT.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull TokenGetNftInfoResponse tokenGetNftInfoOrThrow() {
        return Objects.requireNonNull(tokenGetNftInfo(), "Field tokenGetNftInfo is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'tokenGetNftInfos' field.
     * 
     * Get the NFTs in a given class
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of TokenGetNftInfosResponse.
     */
    public @Nullable TokenGetNftInfosResponse tokenGetNftInfos() {
        // Null unless the kind is TOKEN_GET_NFT_INFOS, field 156.
        return response.kind() == ResponseOneOfType.TOKEN_GET_NFT_INFOS ? (TokenGetNftInfosResponse)response.value() : null;
    }


    /**
     * Check if the field `tokenGetNftInfos` is set.
     * 
     * Get the NFTs in a given class
     * 
     * @return true if field tokenGetNftInfos is set, false otherwise
     */
    public boolean hasTokenGetNftInfos() {
        return response.kind() == ResponseOneOfType.TOKEN_GET_NFT_INFOS;
    }


    /**
     * Getter for the field `tokenGetNftInfos`.
     * 
     * Get the NFTs in a given class
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public TokenGetNftInfosResponse tokenGetNftInfosOrElse(@NonNull TokenGetNftInfosResponse defaultValue) {
        return hasTokenGetNftInfos()? tokenGetNftInfos(): defaultValue;
    }

    /**
     * Getter for the `tokenGetNftInfos` field of this object.
     * 
     * Get the NFTs in a given class
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull TokenGetNftInfosResponse tokenGetNftInfosOrThrow() {
        return Objects.requireNonNull(tokenGetNftInfos(), "Field tokenGetNftInfos is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'networkGetExecutionTime' field.
     * 
     * Get the execution times for a single transaction or all transactions
     * handled by consensus nodes running a given HAPI release.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of NetworkGetExecutionTimeResponse.
     */
    public @Nullable NetworkGetExecutionTimeResponse networkGetExecutionTime() {
        // Null unless the kind is NETWORK_GET_EXECUTION_TIME, field 157.
        return response.kind() == ResponseOneOfType.NETWORK_GET_EXECUTION_TIME ? (NetworkGetExecutionTimeResponse)response.value() : null;
    }


    /**
     * Check if the field `networkGetExecutionTime` is set.
     * 
     * Get the execution times for a single transaction or all transactions
     * handled by consensus nodes running a given HAPI release.
     * 
     * @return true if field networkGetExecutionTime is set, false otherwise
     */
    public boolean hasNetworkGetExecutionTime() {
        return response.kind() == ResponseOneOfType.NETWORK_GET_EXECUTION_TIME;
    }


    /**
     * Getter for the field `networkGetExecutionTime`.
     * 
     * Get the execution times for a single transaction or all transactions
     * handled by consensus nodes running a given HAPI release.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public NetworkGetExecutionTimeResponse networkGetExecutionTimeOrElse(@NonNull NetworkGetExecutionTimeResponse defaultValue) {
        return hasNetworkGetExecutionTime()? networkGetExecutionTime(): defaultValue;
    }

    /**
     * Getter for the `networkGetExecutionTime` field of this object.
     * 
     * Get the execution times for a single transaction or all transactions
     * handled by consensus nodes running a given HAPI release.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull NetworkGetExecutionTimeResponse networkGetExecutionTimeOrThrow() {
        return Objects.requireNonNull(networkGetExecutionTime(), "Field networkGetExecutionTime is null");
    }


    /**
     * Replacement for the union class. Gets the value of the 'accountDetails' field.
     * 
     * A response to getting all the important information related to an account.
     * 
     * @return the value of the field. The value may be null or cannot non-null and instance of GetAccountDetailsResponse.
     */
    public @Nullable GetAccountDetailsResponse accountDetails() {
        // Null unless the kind is ACCOUNT_DETAILS, field 158.
        return response.kind() == ResponseOneOfType.ACCOUNT_DETAILS ? (GetAccountDetailsResponse)response.value() : null;
    }


    /**
     * Check if the field `accountDetails` is set.
     * 
     * A response to getting all the important information related to an account.
     * 
     * @return true if field accountDetails is set, false otherwise
     */
    public boolean hasAccountDetails() {
        return response.kind() == ResponseOneOfType.ACCOUNT_DETAILS;
    }


    /**
     * Getter for the field `accountDetails`.
     * 
     * A response to getting all the important information related to an account.
     * 
     * @param defaultValue - if the field is not set then this value is returned
     * @return the value of the field, else defaultValue if not set
     */
    public GetAccountDetailsResponse accountDetailsOrElse(@NonNull GetAccountDetailsResponse defaultValue) {
        // A null value under ACCOUNT_DETAILS returns null, not defaultValue.
        return hasAccountDetails()? accountDetails(): defaultValue;
    }

    /**
     * Getter for the `accountDetails` field of this object.
     * 
     * A response to getting all the important information related to an account.
     * 
     * @return the value of the field if field present, else throws NullPointException
     * @throws NullPointerException if no field data present - check with hasXXX first.
     */
    public @NonNull GetAccountDetailsResponse accountDetailsOrThrow() {
        // Throws both when another kind is chosen and when ACCOUNT_DETAILS holds null.
        return Objects.requireNonNull(accountDetails(), "Field accountDetails is null");
    }


    /**
     * Creates a builder pre-filled with the values of this record
     * @return builder set with all values from this record
     */
    public Builder copyBuilder() {
        // The new builder starts from this record's holder. Builder setters replace the holder
        // rather than change it, so editing the copy leaves this record as it was.
        return new Builder(response);
    }


    /**
     * Static method to get new builder instance for this data class
     * @return new builder with default values for record
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Custom builder class for this data class
     *
     */
    public static final class Builder {


        /**
         * The selected kind and value for "response".
         */
        private OneOf<ResponseOneOfType> response;


        public Builder() {
            // The proto codec's shared unset holder is the starting state, so DEFAULT and every
            // fresh builder carry it. Leaving this null would make build() throw from the record
            // constructor.
            this.response = ResponseProtoCodec.RESPONSE_UNSET;
        }


        /**
         * Takes the holder as given with no null or type check. A null only fails later, in
         * build(), and a kind paired with the wrong type only fails in the matching record getter.
         */
        public Builder(OneOf<ResponseOneOfType> response) {
            this.response = response;
        }


        /**
         * Build a new record instance based on the state of this builder.
         * 
         * @return new immutable record instance for the builder state
         */
        public com.evnovia.hapi.node.transaction.Response build() {
            // Each call makes a new record from the current holder. The null check runs here, so a
            // builder made with a null holder fails on this line, not on construction.
            return new com.evnovia.hapi.node.transaction.Response(response);
        }


        /**
         * Setter for a new value for `getByKey`.
         * 
         * A response to get all the entities related to a given entity.
         * @param getByKey the new field value to apply
         * @return this builder instance
         */
        public Builder getByKey(GetByKeyResponse getByKey) {
            // Each setter replaces the whole holder, so only the last setter called before build()
            // decides the kind. For example, getByKey(a) then fileGetInfo(b) builds a
            // FILE_GET_INFO response. A null argument is stored as the value with the kind still
            // set.
            this.response = new OneOf<>(ResponseOneOfType.GET_BY_KEY, getByKey);
            return this;
        }


        /**
         * Setter for a new value for `getByKey`.
         * 
         * A response to get all the entities related to a given entity.
         * @param getByKey the new field value to apply
         * @return this builder instance
         */
        public Builder getByKey(GetByKeyResponse.Builder getByKey) {
            // build() is called at once, so later changes to the passed builder do not reach this
            // response. A null builder throws NullPointerException here.
            this.response = new OneOf<>(ResponseOneOfType.GET_BY_KEY, getByKey.build());
            return this;
        }


        /**
         * Setter for a new value for `getBySolidityID`.
         * 
         * A response for a get-by-Solidity-ID query.
         * @param getBySolidityID the new field value to apply
         * @return this builder instance
         */
        public Builder getBySolidityID(GetBySolidityIDResponse getBySolidityID) {
            // Replaces any earlier choice with GET_BY_SOLIDITY_ID. A null argument still sets the
            // kind.
            this.response = new OneOf<>(ResponseOneOfType.GET_BY_SOLIDITY_ID, getBySolidityID);
            return this;
        }


        /**
         * Setter for a new value for `getBySolidityID`.
         * 
         * A response for a get-by-Solidity-ID query.
         * @param getBySolidityID the new field value to apply
         * @return this builder instance
         */
        public Builder getBySolidityID(GetBySolidityIDResponse.Builder getBySolidityID) {
            // Builds the nested value now, so later edits to the passed builder are not seen.
            this.response = new OneOf<>(ResponseOneOfType.GET_BY_SOLIDITY_ID, getBySolidityID.build());
            return this;
        }


        /**
         * Setter for a new value for `contractCallLocal`.
         * 
         * A response to a request for a query of a smart contract.
         * @param contractCallLocal the new field value to apply
         * @return this builder instance
         */
        public Builder contractCallLocal(ContractCallLocalResponse contractCallLocal) {
            // Replaces any earlier choice with CONTRACT_CALL_LOCAL. A null argument still sets the
            // kind.
            this.response = new OneOf<>(ResponseOneOfType.CONTRACT_CALL_LOCAL, contractCallLocal);
            return this;
        }


        /**
         * Setter for a new value for `contractCallLocal`.
         * 
         * A response to a request for a query of a smart contract.
         * @param contractCallLocal the new field value to apply
         * @return this builder instance
         */
        public Builder contractCallLocal(ContractCallLocalResponse.Builder contractCallLocal) {
            // Builds the nested value immediately. A null builder throws NullPointerException.
            this.response = new OneOf<>(ResponseOneOfType.CONTRACT_CALL_LOCAL, contractCallLocal.build());
            return this;
        }


        /**
         * Setter for a new value for `contractGetBytecodeResponse`.
         * 
         * A response to the query requesting the bytecode of a smart contract.
         * @param contractGetBytecodeResponse the new field value to apply
         * @return this builder instance
         */
        public Builder contractGetBytecodeResponse(ContractGetBytecodeResponse contractGetBytecodeResponse) {
            // Replaces any earlier choice with CONTRACT_GET_BYTECODE_RESPONSE, field 5.
            this.response = new OneOf<>(ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE, contractGetBytecodeResponse);
            return this;
        }


        /**
         * Setter for a new value for `contractGetBytecodeResponse`.
         * 
         * A response to the query requesting the bytecode of a smart contract.
         * @param contractGetBytecodeResponse the new field value to apply
         * @return this builder instance
         */
        public Builder contractGetBytecodeResponse(ContractGetBytecodeResponse.Builder contractGetBytecodeResponse) {
            // The nested builder is built here, so later edits to it are not seen.
            this.response = new OneOf<>(ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE, contractGetBytecodeResponse.build());
            return this;
        }


        /**
         * Setter for a new value for `contractGetInfo`.
         * 
         * A response to get information about a smart contract entity.
         * @param contractGetInfo the new field value to apply
         * @return this builder instance
         */
        public Builder contractGetInfo(ContractGetInfoResponse contractGetInfo) {
            // Replaces any earlier choice with CONTRACT_GET_INFO, field 4.
            this.response = new OneOf<>(ResponseOneOfType.CONTRACT_GET_INFO, contractGetInfo);
            return this;
        }


        /**
         * Setter for a new value for `contractGetInfo`.
         * 
         * A response to get information about a smart contract entity.
         * @param contractGetInfo the new field value to apply
         * @return this builder instance
         */
        public Builder contractGetInfo(ContractGetInfoResponse.Builder contractGetInfo) {
            this.response = new OneOf<>(ResponseOneOfType.CONTRACT_GET_INFO, contractGetInfo.build());
            return this;
        }


        /**
         * Setter for a new value for `contractGetRecordsResponse`.
         * 
         * A response to get the records of contract transactions.
         * @param contractGetRecordsResponse the new field value to apply
         * @return this builder instance
         */
        public Builder contractGetRecordsResponse(ContractGetRecordsResponse contractGetRecordsResponse) {
            // Replaces any earlier choice with CONTRACT_GET_RECORDS_RESPONSE.
            this.response = new OneOf<>(ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE, contractGetRecordsResponse);
            return this;
        }


        /**
         * Setter for a new value for `contractGetRecordsResponse`.
         * 
         * A response to get the records of contract transactions.
         * @param contractGetRecordsResponse the new field value to apply
         * @return this builder instance
         */
        public Builder contractGetRecordsResponse(ContractGetRecordsResponse.Builder contractGetRecordsResponse) {
            this.response = new OneOf<>(ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE, contractGetRecordsResponse.build());
            return this;
        }


        /**
         * Setter for a new value for `cryptogetAccountBalance`.
         * 
         * A response to retrieve the balance for a crypto-currency account.
         * @param cryptogetAccountBalance the new field value to apply
         * @return this builder instance
         */
        public Builder cryptogetAccountBalance(CryptoGetAccountBalanceResponse cryptogetAccountBalance) {
            // Replaces any earlier choice with CRYPTOGET_ACCOUNT_BALANCE. A null argument still
            // sets the kind.
            this.response = new OneOf<>(ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE, cryptogetAccountBalance);
            return this;
        }


        /**
         * Setter for a new value for `cryptogetAccountBalance`.
         * 
         * A response to retrieve the balance for a crypto-currency account.
         * @param cryptogetAccountBalance the new field value to apply
         * @return this builder instance
         */
        public Builder cryptogetAccountBalance(CryptoGetAccountBalanceResponse.Builder cryptogetAccountBalance) {
            this.response = new OneOf<>(ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE, cryptogetAccountBalance.build());
            return this;
        }


        /**
         * Setter for a new value for `cryptoGetAccountRecords`.
         * 
         * A response containing the records for recent transfers of an account.
         * @param cryptoGetAccountRecords the new field value to apply
         * @return this builder instance
         */
        public Builder cryptoGetAccountRecords(CryptoGetAccountRecordsResponse cryptoGetAccountRecords) {
            // Replaces any earlier choice with CRYPTO_GET_ACCOUNT_RECORDS.
            this.response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS, cryptoGetAccountRecords);
            return this;
        }


        /**
         * Setter for a new value for `cryptoGetAccountRecords`.
         * 
         * A response containing the records for recent transfers of an account.
         * @param cryptoGetAccountRecords the new field value to apply
         * @return this builder instance
         */
        public Builder cryptoGetAccountRecords(CryptoGetAccountRecordsResponse.Builder cryptoGetAccountRecords) {
            this.response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS, cryptoGetAccountRecords.build());
            return this;
        }


        /**
         * Setter for a new value for `cryptoGetInfo`.
         * 
         * A response to get information about a crypto entity.
         * @param cryptoGetInfo the new field value to apply
         * @return this builder instance
         */
        public Builder cryptoGetInfo(CryptoGetInfoResponse cryptoGetInfo) {
            // Replaces any earlier choice with CRYPTO_GET_INFO.
            this.response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_INFO, cryptoGetInfo);
            return this;
        }


        /**
         * Setter for a new value for `cryptoGetInfo`.
         * 
         * A response to get information about a crypto entity.
         * @param cryptoGetInfo the new field value to apply
         * @return this builder instance
         */
        public Builder cryptoGetInfo(CryptoGetInfoResponse.Builder cryptoGetInfo) {
            this.response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_INFO, cryptoGetInfo.build());
            return this;
        }


        /**
         * Setter for a new value for `cryptoGetLiveHash`.
         * 
         * A response to retrieve the livehash data of a crypto-currency entity.
         * @param cryptoGetLiveHash the new field value to apply
         * @return this builder instance
         */
        public Builder cryptoGetLiveHash(CryptoGetLiveHashResponse cryptoGetLiveHash) {
            // Replaces any earlier choice with CRYPTO_GET_LIVE_HASH.
            this.response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_LIVE_HASH, cryptoGetLiveHash);
            return this;
        }


        /**
         * Setter for a new value for `cryptoGetLiveHash`.
         * 
         * A response to retrieve the livehash data of a crypto-currency entity.
         * @param cryptoGetLiveHash the new field value to apply
         * @return this builder instance
         */
        public Builder cryptoGetLiveHash(CryptoGetLiveHashResponse.Builder cryptoGetLiveHash) {
            this.response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_LIVE_HASH, cryptoGetLiveHash.build());
            return this;
        }


        /**
         * Setter for a new value for `cryptoGetProxyStakers`.
         * 
         * A response for a `cryptoGetStakers` query.
         * @param cryptoGetProxyStakers the new field value to apply
         * @return this builder instance
         */
        public Builder cryptoGetProxyStakers(CryptoGetStakersResponse cryptoGetProxyStakers) {
            // Replaces any earlier choice with CRYPTO_GET_PROXY_STAKERS, pairing it with
            // CryptoGetStakersResponse as the getter's cast expects.
            this.response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS, cryptoGetProxyStakers);
            return this;
        }


        /**
         * Setter for a new value for `cryptoGetProxyStakers`.
         * 
         * A response for a `cryptoGetStakers` query.
         * @param cryptoGetProxyStakers the new field value to apply
         * @return this builder instance
         */
        public Builder cryptoGetProxyStakers(CryptoGetStakersResponse.Builder cryptoGetProxyStakers) {
            this.response = new OneOf<>(ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS, cryptoGetProxyStakers.build());
            return this;
        }


        /**
         * Setter for a new value for `fileGetContents`.
         * 
         * A response to get the bytes stored in the file corresponding to a given file id.
         * @param fileGetContents the new field value to apply
         * @return this builder instance
         */
        public Builder fileGetContents(FileGetContentsResponse fileGetContents) {
            // Replaces any earlier choice with FILE_GET_CONTENTS.
            this.response = new OneOf<>(ResponseOneOfType.FILE_GET_CONTENTS, fileGetContents);
            return this;
        }


        /**
         * Setter for a new value for `fileGetContents`.
         * 
         * A response to get the bytes stored in the file corresponding to a given file id.
         * @param fileGetContents the new field value to apply
         * @return this builder instance
         */
        public Builder fileGetContents(FileGetContentsResponse.Builder fileGetContents) {
            this.response = new OneOf<>(ResponseOneOfType.FILE_GET_CONTENTS, fileGetContents.build());
            return this;
        }


        /**
         * Setter for a new value for `fileGetInfo`.
         * 
         * A response to get information about a file and its contents.
         * @param fileGetInfo the new field value to apply
         * @return this builder instance
         */
        public Builder fileGetInfo(FileGetInfoResponse fileGetInfo) {
            // Replaces any earlier choice with FILE_GET_INFO.
            this.response = new OneOf<>(ResponseOneOfType.FILE_GET_INFO, fileGetInfo);
            return this;
        }


        /**
         * Setter for a new value for `fileGetInfo`.
         * 
         * A response to get information about a file and its contents.
         * @param fileGetInfo the new field value to apply
         * @return this builder instance
         */
        public Builder fileGetInfo(FileGetInfoResponse.Builder fileGetInfo) {
            this.response = new OneOf<>(ResponseOneOfType.FILE_GET_INFO, fileGetInfo.build());
            return this;
        }


        /**
         * Setter for a new value for `transactionGetReceipt`.
         * 
         * A response to get the receipt for a given transaction.
         * @param transactionGetReceipt the new field value to apply
         * @return this builder instance
         */
        public Builder transactionGetReceipt(TransactionGetReceiptResponse transactionGetReceipt) {
            // Replaces any earlier choice with TRANSACTION_GET_RECEIPT.
            this.response = new OneOf<>(ResponseOneOfType.TRANSACTION_GET_RECEIPT, transactionGetReceipt);
            return this;
        }


        /**
         * Setter for a new value for `transactionGetReceipt`.
         * 
         * A response to get the receipt for a given transaction.
         * @param transactionGetReceipt the new field value to apply
         * @return this builder instance
         */
        public Builder transactionGetReceipt(TransactionGetReceiptResponse.Builder transactionGetReceipt) {
            this.response = new OneOf<>(ResponseOneOfType.TRANSACTION_GET_RECEIPT, transactionGetReceipt.build());
            return this;
        }


        /**
         * Setter for a new value for `transactionGetRecord`.
         * 
         * A response to get the record for a given transaction.
         * @param transactionGetRecord the new field value to apply
         * @return this builder instance
         */
        public Builder transactionGetRecord(TransactionGetRecordResponse transactionGetRecord) {
            // Replaces any earlier choice with TRANSACTION_GET_RECORD.
            this.response = new OneOf<>(ResponseOneOfType.TRANSACTION_GET_RECORD, transactionGetRecord);
            return this;
        }


        /**
         * Setter for a new value for `transactionGetRecord`.
         * 
         * A response to get the record for a given transaction.
         * @param transactionGetRecord the new field value to apply
         * @return this builder instance
         */
        public Builder transactionGetRecord(TransactionGetRecordResponse.Builder transactionGetRecord) {
            this.response = new OneOf<>(ResponseOneOfType.TRANSACTION_GET_RECORD, transactionGetRecord.build());
            return this;
        }


        /**
         * Setter for a new value for `transactionGetFastRecord`.
         * 
         * A response for a fast transaction record query.
         * @param transactionGetFastRecord the new field value to apply
         * @return this builder instance
         */
        public Builder transactionGetFastRecord(TransactionGetFastRecordResponse transactionGetFastRecord) {
            // Replaces any earlier choice with TRANSACTION_GET_FAST_RECORD.
            this.response = new OneOf<>(ResponseOneOfType.TRANSACTION_GET_FAST_RECORD, transactionGetFastRecord);
            return this;
        }


        /**
         * Setter for a new value for `transactionGetFastRecord`.
         * 
         * A response for a fast transaction record query.
         * @param transactionGetFastRecord the new field value to apply
         * @return this builder instance
         */
        public Builder transactionGetFastRecord(TransactionGetFastRecordResponse.Builder transactionGetFastRecord) {
            this.response = new OneOf<>(ResponseOneOfType.TRANSACTION_GET_FAST_RECORD, transactionGetFastRecord.build());
            return this;
        }


        /**
         * Setter for a new value for `consensusGetTopicInfo`.
         * 
         * Get the current state of a topic.
         * @param consensusGetTopicInfo the new field value to apply
         * @return this builder instance
         */
        public Builder consensusGetTopicInfo(ConsensusGetTopicInfoResponse consensusGetTopicInfo) {
            // Replaces any earlier choice with CONSENSUS_GET_TOPIC_INFO, field 150.
            this.response = new OneOf<>(ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO, consensusGetTopicInfo);
            return this;
        }


        /**
         * Setter for a new value for `consensusGetTopicInfo`.
         * 
         * Get the current state of a topic.
         * @param consensusGetTopicInfo the new field value to apply
         * @return this builder instance
         */
        public Builder consensusGetTopicInfo(ConsensusGetTopicInfoResponse.Builder consensusGetTopicInfo) {
            this.response = new OneOf<>(ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO, consensusGetTopicInfo.build());
            return this;
        }


        /**
         * Setter for a new value for `networkGetVersionInfo`.
         * 
         * Get the running version of HAPI protobuf.
         * @param networkGetVersionInfo the new field value to apply
         * @return this builder instance
         */
        public Builder networkGetVersionInfo(NetworkGetVersionInfoResponse networkGetVersionInfo) {
            // Replaces any earlier choice with NETWORK_GET_VERSION_INFO.
            this.response = new OneOf<>(ResponseOneOfType.NETWORK_GET_VERSION_INFO, networkGetVersionInfo);
            return this;
        }


        /**
         * Setter for a new value for `networkGetVersionInfo`.
         * 
         * Get the running version of HAPI protobuf.
         * @param networkGetVersionInfo the new field value to apply
         * @return this builder instance
         */
        public Builder networkGetVersionInfo(NetworkGetVersionInfoResponse.Builder networkGetVersionInfo) {
            this.response = new OneOf<>(ResponseOneOfType.NETWORK_GET_VERSION_INFO, networkGetVersionInfo.build());
            return this;
        }


        /**
         * Setter for a new value for `tokenGetInfo`.
         * 
         * Get the info for the token.
         * @param tokenGetInfo the new field value to apply
         * @return this builder instance
         */
        public Builder tokenGetInfo(TokenGetInfoResponse tokenGetInfo) {
            // Replaces any earlier choice with TOKEN_GET_INFO.
            this.response = new OneOf<>(ResponseOneOfType.TOKEN_GET_INFO, tokenGetInfo);
            return this;
        }


        /**
         * Setter for a new value for `tokenGetInfo`.
         * 
         * Get the info for the token.
         * @param tokenGetInfo the new field value to apply
         * @return this builder instance
         */
        public Builder tokenGetInfo(TokenGetInfoResponse.Builder tokenGetInfo) {
            this.response = new OneOf<>(ResponseOneOfType.TOKEN_GET_INFO, tokenGetInfo.build());
            return this;
        }


        /**
         * Setter for a new value for `scheduleGetInfo`.
         * 
         * Get the info for the given schedule
         * @param scheduleGetInfo the new field value to apply
         * @return this builder instance
         */
        public Builder scheduleGetInfo(ScheduleGetInfoResponse scheduleGetInfo) {
            // Replaces any earlier choice with SCHEDULE_GET_INFO.
            this.response = new OneOf<>(ResponseOneOfType.SCHEDULE_GET_INFO, scheduleGetInfo);
            return this;
        }


        /**
         * Setter for a new value for `scheduleGetInfo`.
         * 
         * Get the info for the given schedule
         * @param scheduleGetInfo the new field value to apply
         * @return this builder instance
         */
        public Builder scheduleGetInfo(ScheduleGetInfoResponse.Builder scheduleGetInfo) {
            this.response = new OneOf<>(ResponseOneOfType.SCHEDULE_GET_INFO, scheduleGetInfo.build());
            return this;
        }


        /**
         * Setter for a new value for `tokenGetAccountNftInfos`.
         * 
         * Get all the NFTs owned an account
         * @param tokenGetAccountNftInfos the new field value to apply
         * @return this builder instance
         */
        public Builder tokenGetAccountNftInfos(TokenGetAccountNftInfosResponse tokenGetAccountNftInfos) {
            // Replaces any earlier choice with TOKEN_GET_ACCOUNT_NFT_INFOS.
            this.response = new OneOf<>(ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS, tokenGetAccountNftInfos);
            return this;
        }


        /**
         * Setter for a new value for `tokenGetAccountNftInfos`.
         * 
         * Get all the NFTs owned an account
         * @param tokenGetAccountNftInfos the new field value to apply
         * @return this builder instance
         */
        public Builder tokenGetAccountNftInfos(TokenGetAccountNftInfosResponse.Builder tokenGetAccountNftInfos) {
            this.response = new OneOf<>(ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS, tokenGetAccountNftInfos.build());
            return this;
        }


        /**
         * Setter for a new value for `tokenGetNftInfo`.
         * 
         * Get the info for a single NFT.
         * @param tokenGetNftInfo the new field value to apply
         * @return this builder instance
         */
        public Builder tokenGetNftInfo(TokenGetNftInfoResponse tokenGetNftInfo) {
            // Replaces any earlier choice with TOKEN_GET_NFT_INFO.
            this.response = new OneOf<>(ResponseOneOfType.TOKEN_GET_NFT_INFO, tokenGetNftInfo);
            return this;
        }


        /**
         * Setter for a new value for `tokenGetNftInfo`.
         * 
         * Get the info for a single NFT.
         * @param tokenGetNftInfo the new field value to apply
         * @return this builder instance
         */
        public Builder tokenGetNftInfo(TokenGetNftInfoResponse.Builder tokenGetNftInfo) {
            this.response = new OneOf<>(ResponseOneOfType.TOKEN_GET_NFT_INFO, tokenGetNftInfo.build());
            return this;
        }


        /**
         * Setter for a new value for `tokenGetNftInfos`.
         * 
         * Get the NFTs in a given class
         * @param tokenGetNftInfos the new field value to apply
         * @return this builder instance
         */
        public Builder tokenGetNftInfos(TokenGetNftInfosResponse tokenGetNftInfos) {
            // Replaces any earlier choice with TOKEN_GET_NFT_INFOS.
            this.response = new OneOf<>(ResponseOneOfType.TOKEN_GET_NFT_INFOS, tokenGetNftInfos);
            return this;
        }


        /**
         * Setter for a new value for `tokenGetNftInfos`.
         * 
         * Get the NFTs in a given class
         * @param tokenGetNftInfos the new field value to apply
         * @return this builder instance
         */
        public Builder tokenGetNftInfos(TokenGetNftInfosResponse.Builder tokenGetNftInfos) {
            this.response = new OneOf<>(ResponseOneOfType.TOKEN_GET_NFT_INFOS, tokenGetNftInfos.build());
            return this;
        }


        /**
         * Setter for a new value for `networkGetExecutionTime`.
         * 
         * Get the execution times for a single transaction or all transactions
         * handled by consensus nodes running a given HAPI release.
         * @param networkGetExecutionTime the new field value to apply
         * @return this builder instance
         */
        public Builder networkGetExecutionTime(NetworkGetExecutionTimeResponse networkGetExecutionTime) {
            // Replaces any earlier choice with NETWORK_GET_EXECUTION_TIME.
            this.response = new OneOf<>(ResponseOneOfType.NETWORK_GET_EXECUTION_TIME, networkGetExecutionTime);
            return this;
        }


        /**
         * Setter for a new value for `networkGetExecutionTime`.
         * 
         * Get the execution times for a single transaction or all transactions
         * handled by consensus nodes running a given HAPI release.
         * @param networkGetExecutionTime the new field value to apply
         * @return this builder instance
         */
        public Builder networkGetExecutionTime(NetworkGetExecutionTimeResponse.Builder networkGetExecutionTime) {
            this.response = new OneOf<>(ResponseOneOfType.NETWORK_GET_EXECUTION_TIME, networkGetExecutionTime.build());
            return this;
        }


        /**
         * Setter for a new value for `accountDetails`.
         * 
         * A response to getting all the important information related to an account.
         * @param accountDetails the new field value to apply
         * @return this builder instance
         */
        public Builder accountDetails(GetAccountDetailsResponse accountDetails) {
            // Replaces any earlier choice with ACCOUNT_DETAILS, field 158. A null argument still
            // sets the kind.
            this.response = new OneOf<>(ResponseOneOfType.ACCOUNT_DETAILS, accountDetails);
            return this;
        }


        /**
         * Setter for a new value for `accountDetails`.
         * 
         * A response to getting all the important information related to an account.
         * @param accountDetails the new field value to apply
         * @return this builder instance
         */
        public Builder accountDetails(GetAccountDetailsResponse.Builder accountDetails) {
            // Builds the nested value now. A null builder throws NullPointerException before the
            // holder is replaced, so the earlier choice stays.
            this.response = new OneOf<>(ResponseOneOfType.ACCOUNT_DETAILS, accountDetails.build());
            return this;
        }

    }


    /**
     * enum defining the list of possible values for field "response".
     */
    public enum ResponseOneOfType
            implements
                EnumWithProtoMetadata {

        /**
         * No value set for this OneOf field
         */
        UNSET(-1, "UNSET"),

        /**
         * Response of getByKey field.
         */
        GET_BY_KEY(1, "getByKey"),

        /**
         * Response of getBySolidityID field.
         */
        GET_BY_SOLIDITY_ID(2, "getBySolidityID"),

        /**
         * Response of contractCallLocal field.
         */
        CONTRACT_CALL_LOCAL(3, "contractCallLocal"),

        /**
         * Response of contractGetInfo field.
         */
        CONTRACT_GET_INFO(4, "contractGetInfo"),

        /**
         * Response of contractGetBytecodeResponse field.
         */
        CONTRACT_GET_BYTECODE_RESPONSE(5, "contractGetBytecodeResponse"),

        /**
         * Response of contractGetRecordsResponse field.
         */
        CONTRACT_GET_RECORDS_RESPONSE(6, "contractGetRecordsResponse"),

        /**
         * Response of cryptogetAccountBalance field.
         */
        CRYPTOGET_ACCOUNT_BALANCE(7, "cryptogetAccountBalance"),

        /**
         * Response of cryptoGetAccountRecords field.
         */
        CRYPTO_GET_ACCOUNT_RECORDS(8, "cryptoGetAccountRecords"),

        /**
         * Response of cryptoGetInfo field.
         */
        CRYPTO_GET_INFO(9, "cryptoGetInfo"),

        /**
         * Response of cryptoGetLiveHash field.
         */
        CRYPTO_GET_LIVE_HASH(10, "cryptoGetLiveHash"),

        /**
         * Response of cryptoGetProxyStakers field.
         */
        CRYPTO_GET_PROXY_STAKERS(11, "cryptoGetProxyStakers"),

        /**
         * Response of fileGetContents field.
         */
        FILE_GET_CONTENTS(12, "fileGetContents"),

        /**
         * Response of fileGetInfo field.
         */
        FILE_GET_INFO(13, "fileGetInfo"),

        /**
         * Response of transactionGetReceipt field.
         */
        TRANSACTION_GET_RECEIPT(14, "transactionGetReceipt"),

        /**
         * Response of transactionGetRecord field.
         */
        TRANSACTION_GET_RECORD(15, "transactionGetRecord"),

        /**
         * Response of transactionGetFastRecord field.
         */
        TRANSACTION_GET_FAST_RECORD(16, "transactionGetFastRecord"),

        /**
         * Response of consensusGetTopicInfo field.
         */
        CONSENSUS_GET_TOPIC_INFO(150, "consensusGetTopicInfo"),

        /**
         * Response of networkGetVersionInfo field.
         */
        NETWORK_GET_VERSION_INFO(151, "networkGetVersionInfo"),

        /**
         * Response of tokenGetInfo field.
         */
        TOKEN_GET_INFO(152, "tokenGetInfo"),

        /**
         * Response of scheduleGetInfo field.
         */
        SCHEDULE_GET_INFO(153, "scheduleGetInfo"),

        /**
         * Response of tokenGetAccountNftInfos field.
         */
        TOKEN_GET_ACCOUNT_NFT_INFOS(154, "tokenGetAccountNftInfos"),

        /**
         * Response of tokenGetNftInfo field.
         */
        TOKEN_GET_NFT_INFO(155, "tokenGetNftInfo"),

        /**
         * Response of tokenGetNftInfos field.
         */
        TOKEN_GET_NFT_INFOS(156, "tokenGetNftInfos"),

        /**
         * Response of networkGetExecutionTime field.
         */
        NETWORK_GET_EXECUTION_TIME(157, "networkGetExecutionTime"),

        /**
         * Response of accountDetails field.
         */
        ACCOUNT_DETAILS(158, "accountDetails"),
        CLPR_GET_LEDGER_CONFIGURATION(159, "clprGetLedgerConfiguration"),
        CLPR_GET_ENDPOINT_MANIFEST(160, "clprGetEndpointManifest");

        /**
         * Protobuf ordinal of this enum value
         */
        private final int protoOrdinal;

        /**
         * Protobuf name of this enum value
         */
        private final String protoName;


        /**
         * protoOrdinal is the protobuf field number of each choice. UNSET uses -1, which no field
         * number can take, so it never clashes with a decoded field.
         */
        ResponseOneOfType(int ordinal, String protoName) {
            this.protoOrdinal = ordinal;
            this.protoName = protoName;
        }


        /**
         * Protobuf ordinal of this enum value
         */
        public int protoOrdinal() {
            // Used when writing the chosen field; it must stay equal to the case that maps back to
            // this constant in fromProtobufOrdinal.
            return protoOrdinal;
        }


        /**
         * Protobuf name of this enum value
         */
        public String protoName() {
            // Matches the second label of this constant's case in fromString, so a name read back
            // from JSON resolves to the same constant.
            return protoName;
        }


        /**
         * Get the enum instance that matches a protobuf ordinal
         * 
         * @param ordinal protobuf ordinal to find matching enum value
         * @return enum instance that matches a protobuf ordinal
         * @throws IllegalArgumentException If no matching instance found
         */
        public static ResponseOneOfType fromProtobufOrdinal(int ordinal) {
            // Maps field numbers back to kinds. UNSET is absent, so -1 throws like any other
            // unknown number. Adding a kind means adding its constant, a case here and a case in
            // fromString; otherwise decoding that field number fails with
            // IllegalArgumentException.
            return switch (ordinal) {
                case 1 -> GET_BY_KEY;
                case 2 -> GET_BY_SOLIDITY_ID;
                case 3 -> CONTRACT_CALL_LOCAL;
                // 4 is CONTRACT_GET_INFO and 5 is CONTRACT_GET_BYTECODE_RESPONSE. The getters and
                // setters above list these two in the opposite order; the wire number follows this
                // switch, not the method order.
                case 4 -> CONTRACT_GET_INFO;
                case 5 -> CONTRACT_GET_BYTECODE_RESPONSE;
                case 6 -> CONTRACT_GET_RECORDS_RESPONSE;
                case 7 -> CRYPTOGET_ACCOUNT_BALANCE;
                case 8 -> CRYPTO_GET_ACCOUNT_RECORDS;
                case 9 -> CRYPTO_GET_INFO;
                case 10 -> CRYPTO_GET_LIVE_HASH;
                case 11 -> CRYPTO_GET_PROXY_STAKERS;
                case 12 -> FILE_GET_CONTENTS;
                case 13 -> FILE_GET_INFO;
                case 14 -> TRANSACTION_GET_RECEIPT;
                case 15 -> TRANSACTION_GET_RECORD;
                case 16 -> TRANSACTION_GET_FAST_RECORD;
                case 150 -> CONSENSUS_GET_TOPIC_INFO;
                case 151 -> NETWORK_GET_VERSION_INFO;
                case 152 -> TOKEN_GET_INFO;
                case 153 -> SCHEDULE_GET_INFO;
                case 154 -> TOKEN_GET_ACCOUNT_NFT_INFOS;
                case 155 -> TOKEN_GET_NFT_INFO;
                case 156 -> TOKEN_GET_NFT_INFOS;
                case 157 -> NETWORK_GET_EXECUTION_TIME;
                case 158 -> ACCOUNT_DETAILS;
                case 159 -> CLPR_GET_LEDGER_CONFIGURATION;
                case 160 -> CLPR_GET_ENDPOINT_MANIFEST;
                // Numbers jump from 16 to 150, so 17 through 149 all fall to the default branch
                // and throw.
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }


        /**
         * Get the enum instance with the matching name, throwing on no match.
         * 
         * @param name The enum value name to find
         * @return The unique enum instance that matches the name and PBJ field ordinal
         * @throws IllegalArgumentException If no unique matching instance found
         */
        public static ResponseOneOfType fromString(final String name) {
            // Accepts both the constant name and the protobuf name, e.g. "FILE_GET_INFO" and
            // "fileGetInfo" both give FILE_GET_INFO. "UNSET" is not accepted and throws. A null
            // name throws NullPointerException from the string switch.
            return switch (name) {
                case "GET_BY_KEY", "getByKey" -> GET_BY_KEY;
                case "GET_BY_SOLIDITY_ID", "getBySolidityID" -> GET_BY_SOLIDITY_ID;
                case "CONTRACT_CALL_LOCAL", "contractCallLocal" -> CONTRACT_CALL_LOCAL;
                case "CONTRACT_GET_INFO", "contractGetInfo" -> CONTRACT_GET_INFO;
                case "CONTRACT_GET_BYTECODE_RESPONSE", "contractGetBytecodeResponse" -> CONTRACT_GET_BYTECODE_RESPONSE;
                case "CONTRACT_GET_RECORDS_RESPONSE", "contractGetRecordsResponse" -> CONTRACT_GET_RECORDS_RESPONSE;
                case "CRYPTOGET_ACCOUNT_BALANCE", "cryptogetAccountBalance" -> CRYPTOGET_ACCOUNT_BALANCE;
                case "CRYPTO_GET_ACCOUNT_RECORDS", "cryptoGetAccountRecords" -> CRYPTO_GET_ACCOUNT_RECORDS;
                case "CRYPTO_GET_INFO", "cryptoGetInfo" -> CRYPTO_GET_INFO;
                case "CRYPTO_GET_LIVE_HASH", "cryptoGetLiveHash" -> CRYPTO_GET_LIVE_HASH;
                case "CRYPTO_GET_PROXY_STAKERS", "cryptoGetProxyStakers" -> CRYPTO_GET_PROXY_STAKERS;
                case "FILE_GET_CONTENTS", "fileGetContents" -> FILE_GET_CONTENTS;
                case "FILE_GET_INFO", "fileGetInfo" -> FILE_GET_INFO;
                case "TRANSACTION_GET_RECEIPT", "transactionGetReceipt" -> TRANSACTION_GET_RECEIPT;
                case "TRANSACTION_GET_RECORD", "transactionGetRecord" -> TRANSACTION_GET_RECORD;
                case "TRANSACTION_GET_FAST_RECORD", "transactionGetFastRecord" -> TRANSACTION_GET_FAST_RECORD;
                case "CONSENSUS_GET_TOPIC_INFO", "consensusGetTopicInfo" -> CONSENSUS_GET_TOPIC_INFO;
                case "NETWORK_GET_VERSION_INFO", "networkGetVersionInfo" -> NETWORK_GET_VERSION_INFO;
                case "TOKEN_GET_INFO", "tokenGetInfo" -> TOKEN_GET_INFO;
                case "SCHEDULE_GET_INFO", "scheduleGetInfo" -> SCHEDULE_GET_INFO;
                case "TOKEN_GET_ACCOUNT_NFT_INFOS", "tokenGetAccountNftInfos" -> TOKEN_GET_ACCOUNT_NFT_INFOS;
                case "TOKEN_GET_NFT_INFO", "tokenGetNftInfo" -> TOKEN_GET_NFT_INFO;
                case "TOKEN_GET_NFT_INFOS", "tokenGetNftInfos" -> TOKEN_GET_NFT_INFOS;
                case "NETWORK_GET_EXECUTION_TIME", "networkGetExecutionTime" -> NETWORK_GET_EXECUTION_TIME;
                case "ACCOUNT_DETAILS", "accountDetails" -> ACCOUNT_DETAILS;
                case "CLPR_GET_LEDGER_CONFIGURATION", "clprGetLedgerConfiguration" -> CLPR_GET_LEDGER_CONFIGURATION;
                case "CLPR_GET_ENDPOINT_MANIFEST", "clprGetEndpointManifest" -> CLPR_GET_ENDPOINT_MANIFEST;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }


    }

}
