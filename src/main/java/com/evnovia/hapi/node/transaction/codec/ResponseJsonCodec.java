/*
 * Converts a Response message, which carries exactly one alternative of a oneof, to and from JSON
 * text. Parsing walks the key/value pairs of a parsed JSON object, matches each key to an
 * alternative, and hands the nested object to that alternative's own codec with one less level of
 * allowed depth. Writing checks which alternative is set and renders only that one as a named
 * field, using the same key spellings that parsing accepts, so output can be parsed back. The
 * class keeps no state apart from a shared constant for the unset oneof.
 */
package com.evnovia.hapi.node.transaction.codec;

import static com.evnovia.pbj.runtime.JsonTools.field;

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
import com.evnovia.hapi.node.transaction.GetByKeyResponse;
import com.evnovia.hapi.node.transaction.Response;
import com.evnovia.hapi.node.transaction.Response.ResponseOneOfType;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordResponse;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptResponse;
import com.evnovia.hapi.node.transaction.TransactionGetRecordResponse;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no mutable fields, so one instance can serve any number of calls; each alternative must
 * appear both as a case in parse and as a kind check in toJSON under the same JSON key for a round
 * trip to work.
 */
public final class ResponseJsonCodec extends JsonCodec<Response> {
    /** The reusable OneOf constant for an unset oneof */
    public static final OneOf<ResponseOneOfType> RESPONSE_UNSET =
            new OneOf<>(ResponseOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Response parse(@Nullable final ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before the try block, so this ParseException reaches the caller directly rather
        // than wrapped. Each nested parse gets maxDepth - 1: with maxDepth 2, this level passes 1
        // to its child codec, which passes 0 to any message nested inside it.
        if (maxDepth < 0)
            throw new ParseException("Reached maximum allowed depth of nested messages");
        // Everything inside is wrapped: an UnknownFieldException, a failure from a child codec, or
        // a null root (root.pair() cannot be called on it) all leave this method as a
        // ParseException with the original as cause.
        try {
            // Starts from the shared unset constant; if no pair matches a known key, for example
            // the object {}, the returned Response has kind UNSET.
            OneOf<ResponseOneOfType> temp_response = RESPONSE_UNSET;
            // Pairs are handled in document order and each known key replaces temp_response, so
            // when two alternatives appear the later one wins: getByKey followed by fileGetInfo
            // yields FILE_GET_INFO.
            for (final PairContext kvPair : root.pair()) {
                // The key text is compared exactly and case-sensitively against the literal names
                // below.
                switch (kvPair.STRING().getText()) {
                    // Every case has the same shape: take the first object child of the value,
                    // parse it with the alternative's codec at maxDepth - 1 with strict mode off,
                    // and pair the result with the matching kind. Strict mode is not passed on, so
                    // an unknown key inside a nested message is handled by the child codec in its
                    // lenient mode.
                    case "getByKey" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.GET_BY_KEY,
                                GetByKeyResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "getBySolidityID" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.GET_BY_SOLIDITY_ID,
                                GetBySolidityIDResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "contractCallLocal" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CONTRACT_CALL_LOCAL,
                                ContractCallLocalResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "contractGetBytecodeResponse" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE,
                                ContractGetBytecodeResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "contractGetInfo" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CONTRACT_GET_INFO,
                                ContractGetInfoResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "contractGetRecordsResponse" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE,
                                ContractGetRecordsResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    // The key is spelled with a lowercase g after crypto; toJSON writes the same
                    // spelling, so both sides must change together.
                    case "cryptogetAccountBalance" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE,
                                CryptoGetAccountBalanceResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "cryptoGetAccountRecords" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS,
                                CryptoGetAccountRecordsResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "cryptoGetInfo" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CRYPTO_GET_INFO,
                                CryptoGetInfoResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "cryptoGetLiveHash" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CRYPTO_GET_LIVE_HASH,
                                CryptoGetLiveHashResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    // The JSON key and kind say proxy stakers while the value type is
                    // CryptoGetStakersResponse, so a search by type name alone will not find this
                    // key.
                    case "cryptoGetProxyStakers" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS,
                                CryptoGetStakersResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "fileGetContents" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.FILE_GET_CONTENTS,
                                FileGetContentsResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "fileGetInfo" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.FILE_GET_INFO,
                                FileGetInfoResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "transactionGetReceipt" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.TRANSACTION_GET_RECEIPT,
                                TransactionGetReceiptResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "transactionGetRecord" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.TRANSACTION_GET_RECORD,
                                TransactionGetRecordResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "transactionGetFastRecord" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.TRANSACTION_GET_FAST_RECORD,
                                TransactionGetFastRecordResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "consensusGetTopicInfo" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO,
                                ConsensusGetTopicInfoResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "networkGetVersionInfo" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.NETWORK_GET_VERSION_INFO,
                                NetworkGetVersionInfoResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "tokenGetInfo" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.TOKEN_GET_INFO,
                                TokenGetInfoResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "scheduleGetInfo" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.SCHEDULE_GET_INFO,
                                ScheduleGetInfoResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "tokenGetAccountNftInfos" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS,
                                TokenGetAccountNftInfosResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "tokenGetNftInfo" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.TOKEN_GET_NFT_INFO,
                                TokenGetNftInfoResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "tokenGetNftInfos" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.TOKEN_GET_NFT_INFOS,
                                TokenGetNftInfosResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "networkGetExecutionTime" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.NETWORK_GET_EXECUTION_TIME,
                                NetworkGetExecutionTimeResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    // The key accountDetails is paired with GetAccountDetailsResponse and kind
                    // ACCOUNT_DETAILS; the three names differ, so all must be kept in step with
                    // the toJSON branch.
                    case "accountDetails" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.ACCOUNT_DETAILS,
                                GetAccountDetailsResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    // The two keys for the last alternatives are matched the same way as the rest;
                    // toJSON reads their values through the oneof itself rather than a typed
                    // accessor.
                    case "clprGetLedgerConfiguration" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CLPR_GET_LEDGER_CONFIGURATION,
                                ClprGetLedgerConfigurationResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "clprGetEndpointManifest" ->
                        temp_response = new OneOf<>(
                                ResponseOneOfType.CLPR_GET_ENDPOINT_MANIFEST,
                                ClprGetEndpointManifestResponse.JSON.parse(
                                        kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    // Any key not listed above lands here; in lenient mode it is skipped without a
                    // trace, so a misspelled key leaves the oneof unset or at the value of an
                    // earlier key.
                    default -> {
                        if (strictMode) {
                            // Thrown inside the try, so the caller receives it as the cause of a
                            // ParseException rather than as an UnknownFieldException.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Built from whichever single alternative survived the loop, or the unset constant.
            return new Response(temp_response);
        } catch (final Exception ex) {
            // Catches every Exception, including a ParseException thrown by a child codec, which
            // is wrapped again, so the root cause may sit several levels down the cause chain.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final Response data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // open object - either inline or a standalone object with newlines and indent
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces: with indent "  " the single field line
        // starts with four spaces.
        final String childIndent = indent + "  ";
        // Collects rendered field lines; kind holds one value and each check below tests a
        // different constant, so at most one line is ever added.
        final List<String> fieldLines = new ArrayList<>();
        // All checks read the same kind, so their order has no effect on output; it differs from
        // the case order in parse (CONTRACT_GET_INFO comes before the bytecode check here) without
        // changing anything.
        if (data.response().kind() == ResponseOneOfType.GET_BY_KEY) {
            fieldLines.add(field(childIndent, "getByKey", GetByKeyResponse.JSON, data.getByKey()));
        }
        if (data.response().kind() == ResponseOneOfType.GET_BY_SOLIDITY_ID) {
            fieldLines.add(field(childIndent, "getBySolidityID", GetBySolidityIDResponse.JSON, data.getBySolidityID()));
        }
        if (data.response().kind() == ResponseOneOfType.CONTRACT_CALL_LOCAL) {
            fieldLines.add(
                    field(childIndent, "contractCallLocal", ContractCallLocalResponse.JSON, data.contractCallLocal()));
        }
        if (data.response().kind() == ResponseOneOfType.CONTRACT_GET_INFO) {
            fieldLines.add(field(childIndent, "contractGetInfo", ContractGetInfoResponse.JSON, data.contractGetInfo()));
        }
        if (data.response().kind() == ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE) {
            fieldLines.add(field(
                    childIndent,
                    "contractGetBytecodeResponse",
                    ContractGetBytecodeResponse.JSON,
                    data.contractGetBytecodeResponse()));
        }
        if (data.response().kind() == ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE) {
            fieldLines.add(field(
                    childIndent,
                    "contractGetRecordsResponse",
                    ContractGetRecordsResponse.JSON,
                    data.contractGetRecordsResponse()));
        }
        // Written with the same lowercase-g key that parse matches, keeping the round trip intact.
        if (data.response().kind() == ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            fieldLines.add(field(
                    childIndent,
                    "cryptogetAccountBalance",
                    CryptoGetAccountBalanceResponse.JSON,
                    data.cryptogetAccountBalance()));
        }
        if (data.response().kind() == ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            fieldLines.add(field(
                    childIndent,
                    "cryptoGetAccountRecords",
                    CryptoGetAccountRecordsResponse.JSON,
                    data.cryptoGetAccountRecords()));
        }
        if (data.response().kind() == ResponseOneOfType.CRYPTO_GET_INFO) {
            fieldLines.add(field(childIndent, "cryptoGetInfo", CryptoGetInfoResponse.JSON, data.cryptoGetInfo()));
        }
        if (data.response().kind() == ResponseOneOfType.CRYPTO_GET_LIVE_HASH) {
            fieldLines.add(field(
                    childIndent, "cryptoGetLiveHash", CryptoGetLiveHashResponse.JSON, data.cryptoGetLiveHash()));
        }
        // Rendered under cryptoGetProxyStakers with the CryptoGetStakersResponse codec, matching
        // the pairing used in parse.
        if (data.response().kind() == ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            fieldLines.add(field(
                    childIndent,
                    "cryptoGetProxyStakers",
                    CryptoGetStakersResponse.JSON,
                    data.cryptoGetProxyStakers()));
        }
        if (data.response().kind() == ResponseOneOfType.FILE_GET_CONTENTS) {
            fieldLines.add(field(childIndent, "fileGetContents", FileGetContentsResponse.JSON, data.fileGetContents()));
        }
        if (data.response().kind() == ResponseOneOfType.FILE_GET_INFO) {
            fieldLines.add(field(childIndent, "fileGetInfo", FileGetInfoResponse.JSON, data.fileGetInfo()));
        }
        if (data.response().kind() == ResponseOneOfType.TRANSACTION_GET_RECEIPT) {
            fieldLines.add(field(
                    childIndent, "transactionGetReceipt", TransactionGetReceiptResponse.JSON, data.transactionGetReceipt()));
        }
        if (data.response().kind() == ResponseOneOfType.TRANSACTION_GET_RECORD) {
            fieldLines.add(field(
                    childIndent, "transactionGetRecord", TransactionGetRecordResponse.JSON, data.transactionGetRecord()));
        }
        if (data.response().kind() == ResponseOneOfType.TRANSACTION_GET_FAST_RECORD) {
            fieldLines.add(field(
                    childIndent,
                    "transactionGetFastRecord",
                    TransactionGetFastRecordResponse.JSON,
                    data.transactionGetFastRecord()));
        }
        if (data.response().kind() == ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            fieldLines.add(field(
                    childIndent, "consensusGetTopicInfo", ConsensusGetTopicInfoResponse.JSON, data.consensusGetTopicInfo()));
        }
        if (data.response().kind() == ResponseOneOfType.NETWORK_GET_VERSION_INFO) {
            fieldLines.add(field(
                    childIndent,
                    "networkGetVersionInfo",
                    NetworkGetVersionInfoResponse.JSON,
                    data.networkGetVersionInfo()));
        }
        if (data.response().kind() == ResponseOneOfType.TOKEN_GET_INFO) {
            fieldLines.add(field(childIndent, "tokenGetInfo", TokenGetInfoResponse.JSON, data.tokenGetInfo()));
        }
        if (data.response().kind() == ResponseOneOfType.SCHEDULE_GET_INFO) {
            fieldLines.add(field(childIndent, "scheduleGetInfo", ScheduleGetInfoResponse.JSON, data.scheduleGetInfo()));
        }
        if (data.response().kind() == ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            fieldLines.add(field(
                    childIndent,
                    "tokenGetAccountNftInfos",
                    TokenGetAccountNftInfosResponse.JSON,
                    data.tokenGetAccountNftInfos()));
        }
        if (data.response().kind() == ResponseOneOfType.TOKEN_GET_NFT_INFO) {
            fieldLines.add(field(childIndent, "tokenGetNftInfo", TokenGetNftInfoResponse.JSON, data.tokenGetNftInfo()));
        }
        if (data.response().kind() == ResponseOneOfType.TOKEN_GET_NFT_INFOS) {
            fieldLines.add(field(childIndent, "tokenGetNftInfos", TokenGetNftInfosResponse.JSON, data.tokenGetNftInfos()));
        }
        if (data.response().kind() == ResponseOneOfType.NETWORK_GET_EXECUTION_TIME) {
            fieldLines.add(field(
                    childIndent,
                    "networkGetExecutionTime",
                    NetworkGetExecutionTimeResponse.JSON,
                    data.networkGetExecutionTime()));
        }
        if (data.response().kind() == ResponseOneOfType.ACCOUNT_DETAILS) {
            fieldLines.add(field(childIndent, "accountDetails", GetAccountDetailsResponse.JSON, data.accountDetails()));
        }
        if (data.response().kind() == ResponseOneOfType.CLPR_GET_LEDGER_CONFIGURATION) {
            // The value is taken from the oneof through as() instead of a typed accessor; the kind
            // check just above is what guarantees it holds a ClprGetLedgerConfigurationResponse.
            fieldLines.add(field(childIndent, "clprGetLedgerConfiguration", ClprGetLedgerConfigurationResponse.JSON, data.response().as()));
        }
        if (data.response().kind() == ResponseOneOfType.CLPR_GET_ENDPOINT_MANIFEST) {
            // Same pattern as the previous branch: the CLPR_GET_ENDPOINT_MANIFEST check is what
            // ensures the oneof value matches the ClprGetEndpointManifestResponse codec.
            fieldLines.add(field(childIndent, "clprGetEndpointManifest", ClprGetEndpointManifestResponse.JSON, data.response().as()));
        }
        // With the oneof unset the list is empty and nothing goes between the braces: indent ""
        // and inline false give "{", a newline, then "}".
        if (!fieldLines.isEmpty()) {
            // The join below only puts childIndent after each separator, so the first line needs
            // its indent added here.
            sb.append(childIndent);
            // Separators are a comma, newline and childIndent; with the single line that can occur
            // here no separator appears, and the result is childIndent followed by that one field
            // line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            // Ends the last field line so the closing brace starts on its own line.
            sb.append("\n");
        }
        // The closing brace is always prefixed with indent, even when inline is true, so it lines
        // up with the key that opened the object; no newline follows, leaving the caller to add a
        // comma or line break.
        sb.append(indent + "}");
        // Returns the finished text; data itself is only read, never changed.
        return sb.toString();
    }
}
