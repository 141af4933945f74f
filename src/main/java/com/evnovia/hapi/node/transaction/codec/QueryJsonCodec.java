/*
 * Converts a Query message to and from JSON. A Query holds at most one of 27 query bodies, stored
 * as a OneOf tagged with a QueryOneOfType kind. parse walks the key/value pairs of an already
 * parsed JSON object and hands each recognised key's object value to that body type's own JSON
 * codec, one nesting level deeper. It then wraps the result in a OneOf. toJSON goes the other way:
 * it tests the Query's kind against each case and writes at most one field through the shared
 * field helper, using the same key spelling that parse reads.
 */
package com.evnovia.hapi.node.transaction.codec;

import static com.evnovia.pbj.runtime.JsonTools.field;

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
import com.evnovia.hapi.node.transaction.GetByKeyQuery;
import com.evnovia.hapi.node.transaction.Query;
import com.evnovia.hapi.node.transaction.Query.QueryOneOfType;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordQuery;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptQuery;
import com.evnovia.hapi.node.transaction.TransactionGetRecordQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for Query
 */
public final class QueryJsonCodec extends JsonCodec<Query> {
    /** OneOf value for: query == UNSET */
    public static final OneOf<QueryOneOfType> QUERY_UNSET = new OneOf<>(QueryOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @NonNull
    @Override
    public Query parse(@Nullable final JSONParser.ObjContext objContext, final boolean strictMode, int maxDepth)
            throws ParseException {
        // The depth budget is checked before anything is read, and each nested body is parsed with
        // maxDepth - 1. So maxDepth 0 accepts an empty object, or one holding only unknown keys
        // when not strict. With {"getByKey": {...}} at maxDepth 0, GetByKeyQuery's parse sees -1
        // and fails. This throw sits outside the try, so it reaches the caller as is rather than
        // wrapped.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // The catch below rethrows every exception raised in this block as a ParseException that
        // wraps it. That covers UnknownFieldException from strict mode, a failing nested parse and
        // any unchecked error while walking the parse tree.
        try {
            // Starts as the shared UNSET value, so an empty object {} yields a Query whose kind is
            // UNSET. Each matching key replaces it. When several oneof keys appear, every body is
            // still parsed, but only the last one in document order is kept.
            OneOf<QueryOneOfType> temp_query = QUERY_UNSET;
            // Pairs are visited in the order they appear in the object, and a key appearing twice
            // is not rejected; the later pair simply overwrites the earlier result.
            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                // Keys are matched by exact, case-sensitive string comparison. Spellings such as
                // ContractGetRecords and cryptogetAccountBalance must appear exactly as listed to
                // select a body. Otherwise they fall to the default branch.
                switch (kvPair.STRING().getText()) {
                    // Each case takes the first object child of the pair's value and parses it
                    // with the body type's codec. It always passes false for strict mode, whatever
                    // the caller's strictMode, so unknown keys inside a nested body are skipped
                    // rather than rejected.
                    case "getByKey" -> {
                        // The kind constant chosen here must match the body codec used, and the
                        // branch in toJSON that writes this kind must use the same key and codec.
                        // Otherwise JSON written by this class would not read back into the same
                        // kind.
                        temp_query = new OneOf<>(
                                QueryOneOfType.GET_BY_KEY,
                                GetByKeyQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "getBySolidityID" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.GET_BY_SOLIDITY_ID,
                                GetBySolidityIDQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // Like every case, this one parses its body one level deeper than the Query
                    // itself. A body that nests further messages therefore needs a larger starting
                    // maxDepth than a Query with a flat body.
                    case "contractCallLocal" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CONTRACT_CALL_LOCAL,
                                ContractCallLocalQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "contractGetInfo" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CONTRACT_GET_INFO,
                                ContractGetInfoQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "contractGetBytecode" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CONTRACT_GET_BYTECODE,
                                ContractGetBytecodeQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // This key begins with a capital C, unlike its neighbours, and toJSON writes
                    // the same spelling. So output from this codec reads back as
                    // CONTRACT_GET_RECORDS, while a lower-case contractGetRecords key is treated
                    // as unknown.
                    case "ContractGetRecords" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CONTRACT_GET_RECORDS,
                                ContractGetRecordsQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // The key has a lower-case g after crypto, matching the kind
                    // CRYPTOGET_ACCOUNT_BALANCE and the key toJSON writes. A key spelled
                    // cryptoGetAccountBalance would fall to the default branch.
                    case "cryptogetAccountBalance" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE,
                                CryptoGetAccountBalanceQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // Differs from the preceding key in its casing after crypto; the two are
                    // independent cases, and each spelling selects only its own kind.
                    case "cryptoGetAccountRecords" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS,
                                CryptoGetAccountRecordsQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "cryptoGetInfo" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CRYPTO_GET_INFO,
                                CryptoGetInfoQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "cryptoGetLiveHash" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CRYPTO_GET_LIVE_HASH,
                                CryptoGetLiveHashQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // The key and kind name proxy stakers, while the body is parsed with
                    // CryptoGetStakersQuery's codec. toJSON pairs the same key with the same
                    // codec, so this mapping round-trips.
                    case "cryptoGetProxyStakers" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CRYPTO_GET_PROXY_STAKERS,
                                CryptoGetStakersQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "fileGetContents" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.FILE_GET_CONTENTS,
                                FileGetContentsQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "fileGetInfo" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.FILE_GET_INFO,
                                FileGetInfoQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // The three transaction keys that start here are distinct strings with
                    // distinct kinds. Because matching is exact, none of them is ever chosen by a
                    // prefix of another.
                    case "transactionGetReceipt" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.TRANSACTION_GET_RECEIPT,
                                TransactionGetReceiptQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "transactionGetRecord" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.TRANSACTION_GET_RECORD,
                                TransactionGetRecordQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "transactionGetFastRecord" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.TRANSACTION_GET_FAST_RECORD,
                                TransactionGetFastRecordQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "consensusGetTopicInfo" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CONSENSUS_GET_TOPIC_INFO,
                                ConsensusGetTopicInfoQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // Both network keys, this one and networkGetExecutionTime further down, follow
                    // the same pattern with their own kind and body codec.
                    case "networkGetVersionInfo" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.NETWORK_GET_VERSION_INFO,
                                NetworkGetVersionInfoQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "tokenGetInfo" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.TOKEN_GET_INFO,
                                TokenGetInfoQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "scheduleGetInfo" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.SCHEDULE_GET_INFO,
                                ScheduleGetInfoQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // tokenGetAccountNftInfos, tokenGetNftInfo and tokenGetNftInfos are three
                    // separate keys. The last two differ only by the trailing s, and each selects
                    // its own kind and body type.
                    case "tokenGetAccountNftInfos" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS,
                                TokenGetAccountNftInfosQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "tokenGetNftInfo" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.TOKEN_GET_NFT_INFO,
                                TokenGetNftInfoQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "tokenGetNftInfos" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.TOKEN_GET_NFT_INFOS,
                                TokenGetNftInfosQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "networkGetExecutionTime" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.NETWORK_GET_EXECUTION_TIME,
                                NetworkGetExecutionTimeQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // The key accountDetails maps to kind ACCOUNT_DETAILS with a
                    // GetAccountDetailsQuery body, and toJSON reads it back through
                    // accountDetails().
                    case "accountDetails" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.ACCOUNT_DETAILS,
                                GetAccountDetailsQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // The two CLPR cases are parsed like all the others. Only on output does
                    // toJSON take their bodies straight from the OneOf with as() rather than a
                    // named accessor.
                    case "clprGetLedgerConfiguration" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CLPR_GET_LEDGER_CONFIGURATION,
                                ClprGetLedgerConfigurationQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    case "clprGetEndpointManifest" -> {
                        temp_query = new OneOf<>(
                                QueryOneOfType.CLPR_GET_ENDPOINT_MANIFEST,
                                ClprGetEndpointManifestQuery.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    }
                    // Any key not listed above ends here. In non-strict mode it is dropped and
                    // parsing moves on to the next pair. In strict mode an UnknownFieldException
                    // naming the key is thrown, which the catch then wraps in a ParseException.
                    default -> {
                        if (strictMode)
                            throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Only the selected oneof is carried into the result. Everything else in the object
            // has already been skipped or has caused an exception above.
            return new Query(temp_query);
        } catch (Exception ex) {
            // Wrapping means callers only ever see ParseException from inside the loop, whether
            // the cause was a nested ParseException, an UnknownFieldException or an unchecked
            // error.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final Query data, final String indent, final boolean inline) {
        // The object text is built by hand: an opening brace, at most one indented field entry,
        // then a closing brace at the caller's indent.
        final StringBuilder sb = new StringBuilder();
        // When inline is true the caller has already placed the text, so the opening brace gets no
        // indent. The closing brace below is indented either way. With indent "" and inline false,
        // an UNSET Query prints as {, a newline, then }.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Entries sit two spaces deeper than the braces. This string is handed to field for each
        // entry and used as the separator prefix when joining.
        final String childIndent = indent + "  ";
        // Rendered entries are collected so that commas go only between them. Every branch below
        // compares the same kind against a different constant, so at most one entry is ever added.
        final List<String> fieldLines = new ArrayList<>();
        // Each typed accessor is called only after its kind check passes, so an accessor is never
        // read for a Query holding a different kind.
        if (data.query().kind() == QueryOneOfType.GET_BY_KEY) {
            fieldLines.add(
                    field(childIndent, "getByKey", GetByKeyQuery.JSON, data.getByKey()));
        }
        if (data.query().kind() == QueryOneOfType.GET_BY_SOLIDITY_ID) {
            fieldLines.add(field(
                    childIndent, "getBySolidityID", GetBySolidityIDQuery.JSON, data.getBySolidityID()));
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_CALL_LOCAL) {
            fieldLines.add(field(
                    childIndent, "contractCallLocal", ContractCallLocalQuery.JSON, data.contractCallLocal()));
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_INFO) {
            fieldLines.add(
                    field(childIndent, "contractGetInfo", ContractGetInfoQuery.JSON, data.contractGetInfo()));
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_BYTECODE) {
            fieldLines.add(field(
                    childIndent, "contractGetBytecode", ContractGetBytecodeQuery.JSON, data.contractGetBytecode()));
        }
        // Written under the same capitalised key that parse accepts, so this output parses back
        // into CONTRACT_GET_RECORDS.
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_RECORDS) {
            fieldLines.add(field(
                    childIndent, "ContractGetRecords", ContractGetRecordsQuery.JSON, data.contractGetRecords()));
        }
        // The key keeps the lower-case g used by parse; writing it any other way would make the
        // output unreadable by this codec in strict mode.
        if (data.query().kind() == QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            fieldLines.add(field(
                    childIndent,
                    "cryptogetAccountBalance",
                    CryptoGetAccountBalanceQuery.JSON,
                    data.cryptogetAccountBalance()));
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            fieldLines.add(field(
                    childIndent,
                    "cryptoGetAccountRecords",
                    CryptoGetAccountRecordsQuery.JSON,
                    data.cryptoGetAccountRecords()));
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_INFO) {
            fieldLines.add(
                    field(childIndent, "cryptoGetInfo", CryptoGetInfoQuery.JSON, data.cryptoGetInfo()));
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_LIVE_HASH) {
            fieldLines.add(field(
                    childIndent, "cryptoGetLiveHash", CryptoGetLiveHashQuery.JSON, data.cryptoGetLiveHash()));
        }
        // The key names proxy stakers while the codec is CryptoGetStakersQuery's, matching the
        // pairing in parse.
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            fieldLines.add(field(
                    childIndent,
                    "cryptoGetProxyStakers",
                    CryptoGetStakersQuery.JSON,
                    data.cryptoGetProxyStakers()));
        }
        if (data.query().kind() == QueryOneOfType.FILE_GET_CONTENTS) {
            fieldLines.add(field(
                    childIndent, "fileGetContents", FileGetContentsQuery.JSON, data.fileGetContents()));
        }
        if (data.query().kind() == QueryOneOfType.FILE_GET_INFO) {
            fieldLines.add(
                    field(childIndent, "fileGetInfo", FileGetInfoQuery.JSON, data.fileGetInfo()));
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_RECEIPT) {
            fieldLines.add(field(
                    childIndent,
                    "transactionGetReceipt",
                    TransactionGetReceiptQuery.JSON,
                    data.transactionGetReceipt()));
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_RECORD) {
            fieldLines.add(field(
                    childIndent, "transactionGetRecord", TransactionGetRecordQuery.JSON, data.transactionGetRecord()));
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_FAST_RECORD) {
            fieldLines.add(field(
                    childIndent,
                    "transactionGetFastRecord",
                    TransactionGetFastRecordQuery.JSON,
                    data.transactionGetFastRecord()));
        }
        if (data.query().kind() == QueryOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            fieldLines.add(field(
                    childIndent,
                    "consensusGetTopicInfo",
                    ConsensusGetTopicInfoQuery.JSON,
                    data.consensusGetTopicInfo()));
        }
        if (data.query().kind() == QueryOneOfType.NETWORK_GET_VERSION_INFO) {
            fieldLines.add(field(
                    childIndent,
                    "networkGetVersionInfo",
                    NetworkGetVersionInfoQuery.JSON,
                    data.networkGetVersionInfo()));
        }
        // Like every other branch, this one adds an entry only for its own kind; an UNSET Query
        // matches none of them and leaves the list empty.
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_INFO) {
            fieldLines.add(field(childIndent, "tokenGetInfo", TokenGetInfoQuery.JSON, data.tokenGetInfo()));
        }
        if (data.query().kind() == QueryOneOfType.SCHEDULE_GET_INFO) {
            fieldLines.add(field(
                    childIndent, "scheduleGetInfo", ScheduleGetInfoQuery.JSON, data.scheduleGetInfo()));
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            fieldLines.add(field(
                    childIndent,
                    "tokenGetAccountNftInfos",
                    TokenGetAccountNftInfosQuery.JSON,
                    data.tokenGetAccountNftInfos()));
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_NFT_INFO) {
            fieldLines.add(
                    field(childIndent, "tokenGetNftInfo", TokenGetNftInfoQuery.JSON, data.tokenGetNftInfo()));
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_NFT_INFOS) {
            fieldLines.add(
                    field(childIndent, "tokenGetNftInfos", TokenGetNftInfosQuery.JSON, data.tokenGetNftInfos()));
        }
        if (data.query().kind() == QueryOneOfType.NETWORK_GET_EXECUTION_TIME) {
            fieldLines.add(field(
                    childIndent,
                    "networkGetExecutionTime",
                    NetworkGetExecutionTimeQuery.JSON,
                    data.networkGetExecutionTime()));
        }
        if (data.query().kind() == QueryOneOfType.ACCOUNT_DETAILS) {
            fieldLines.add(field(
                    childIndent, "accountDetails", GetAccountDetailsQuery.JSON, data.accountDetails()));
        }
        // These two branches pass data.query().as(), the raw value held by the OneOf, instead of a
        // Query accessor. The kind check just above is what guarantees that value is a body of the
        // matching type.
        if (data.query().kind() == QueryOneOfType.CLPR_GET_LEDGER_CONFIGURATION) {
            fieldLines.add(field(childIndent, "clprGetLedgerConfiguration", ClprGetLedgerConfigurationQuery.JSON, data.query().as()));
        }
        if (data.query().kind() == QueryOneOfType.CLPR_GET_ENDPOINT_MANIFEST) {
            fieldLines.add(field(childIndent, "clprGetEndpointManifest", ClprGetEndpointManifestQuery.JSON, data.query().as()));
        }
        // Skipped for UNSET, so an empty Query renders with nothing between the braces but the
        // newline already written after the opening brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // With a single entry the join adds no comma; the separator would only come into play
            // if more than one entry were collected. For indent "" and a getByKey body, the output
            // is {, a newline, two spaces, field's text, a newline, then }.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always uses the caller's indent, even when inline is true. No newline
        // follows it, so whatever comes next is left to the caller.
        sb.append(indent + "}");
        return sb.toString();
    }
}
