package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.Query;
import com.evnovia.hapi.node.transaction.Response;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.Pipelines;
import com.evnovia.pbj.runtime.grpc.ServiceInterface;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The interface class that an implementor of the "CryptoService" service needs to fulfill
 *
 * This interface class exists to enable a developer to implement pipelines for transactions and queries.
 *
 * Users of this interface class should not need to deal with parsing or options. They can simply use
 * the PBJ data objects directly.
 *
 */
public interface CryptoServiceInterface extends ServiceInterface {

    /**
     * RPC that creates a new account.
     *
     * @param tx source transaction
     * @return the transaction response
     */
     TransactionResponse createAccount(Transaction tx);

    /**
     * RPC that modifies an existing account.
     *
     * @param tx source transaction
     * @return the transaction response
     */
     TransactionResponse updateAccount(Transaction tx);

    /**
     * RPC that initiates a transfer of cryptocurrency.
     *
     * @param tx source transaction
     * @return the transaction response
     */
     TransactionResponse cryptoTransfer(Transaction tx);

    /**
     * RPC operation to delete an account.
     *
     * @param tx source transaction
     * @return the transaction response
     */
     TransactionResponse cryptoDelete(Transaction tx);

    /**
     * RPC operation to approve allowances.
     *
     * @param tx source transaction
     * @return the transaction response
     */
     TransactionResponse approveAllowances(Transaction tx);

    /**
     * RPC operation to delete allowances.
     *
     * @param tx source transaction
     * @return the transaction response
     */
     TransactionResponse deleteAllowances(Transaction tx);

    /**
     * RPC operation to add a live hash to an account.
     *
     * @param tx source transaction
     * @return the transaction response
     */
     TransactionResponse addLiveHash(Transaction tx);

    /**
     * RPC operation to delete a live hash from an account.
     *
     * @param tx source transaction
     * @return the transaction response
     */
     TransactionResponse deleteLiveHash(Transaction tx);

    /**
     * RPC operation to get a live hash.
     *
     * @param query source query
     * @return Destination for query answer
     */
     Response getLiveHash(Query query);

    /**
     * RPC operation to get records for an account.
     *
     * @param query source query
     * @return Destination for query answer
     */
     Response getAccountRecords(Query query);

    /**
     * RPC operation to get balance for a specific account.
     *
     * @param query source query
     * @return Destination for query answer
     */
     Response cryptoGetBalance(Query query);

    /**
     * RPC operation to get info for a specific account.
     *
     * @param query source query
     * @return Destination for query answer
     */
     Response getAccountInfo(Query query);

    /**
     * RPC operation to get receipt(s) for a specific transaction.
     *
     * @param query source query
     * @return Destination for query answer
     */
     Response getTransactionReceipts(Query query);

    /**
     * RPC operation to get the record of a specific transaction by its transaction ID.
     *
     * @param query source query
     * @return Destination for query answer
     */
     Response getTxRecordByTxID(Query query);

    // -----------------------------------------------
    // ServiceInterface implementation
    // -----------------------------------------------

    /** {@inheritDoc} */
    @Override
    @NonNull
    default String serviceName() {
        return "CryptoService";
    }

    /** {@inheritDoc} */
    @Override
    @NonNull
    default String fullName() {
        // This is the package-qualified form of serviceName(), so keep its last segment equal to
        // that value.
        return "proto.CryptoService";
    }

    /** {@inheritDoc} */
    @Override
    @NonNull
    default List<Method> methods() {
        // The list follows the enum declaration order, so every constant added to
        // CryptoServiceMethod is exposed here with no other change.
        return Arrays.asList(CryptoServiceMethod.values());
    }

    /** {@inheritDoc} */
    @Override
    @NonNull
    default Pipeline<? super Bytes> open(
            @NonNull final Method method,
            @NonNull final RequestOptions options,
            @NonNull final Pipeline<? super Bytes> replies) {
        // The cast sits outside the try, so a Method that is not a CryptoServiceMethod throws
        // ClassCastException to the caller instead of being reported through replies.
        final var m = (CryptoServiceMethod) method;
        try {
            // This switch expression must cover every CryptoServiceMethod constant. Adding a
            // constant without a matching case stops compilation rather than failing at run time.
            return switch (m) {
                // Each transaction RPC is a unary pipeline: parse the request bytes, call the
                // matching abstract method, serialize its TransactionResponse and push it to
                // replies. The same options drive both parsing and serializing, so the reply uses
                // the format the request arrived in.
                case createAccount -> Pipelines.<Transaction, com.evnovia.hapi.node.transaction.TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(tx -> createAccount(tx))
                        .mapResponse(transactionResponse -> serializeTransactionResponse(transactionResponse, options))
                        .respondTo(replies)
                        .build();
                case updateAccount -> Pipelines.<Transaction, com.evnovia.hapi.node.transaction.TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(tx -> updateAccount(tx))
                        .mapResponse(transactionResponse -> serializeTransactionResponse(transactionResponse, options))
                        .respondTo(replies)
                        .build();
                case cryptoTransfer -> Pipelines.<Transaction, com.evnovia.hapi.node.transaction.TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(tx -> cryptoTransfer(tx))
                        .mapResponse(transactionResponse -> serializeTransactionResponse(transactionResponse, options))
                        .respondTo(replies)
                        .build();
                case cryptoDelete -> Pipelines.<Transaction, com.evnovia.hapi.node.transaction.TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(tx -> cryptoDelete(tx))
                        .mapResponse(transactionResponse -> serializeTransactionResponse(transactionResponse, options))
                        .respondTo(replies)
                        .build();
                case approveAllowances -> Pipelines.<Transaction, com.evnovia.hapi.node.transaction.TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(tx -> approveAllowances(tx))
                        .mapResponse(transactionResponse -> serializeTransactionResponse(transactionResponse, options))
                        .respondTo(replies)
                        .build();
                case deleteAllowances -> Pipelines.<Transaction, com.evnovia.hapi.node.transaction.TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(tx -> deleteAllowances(tx))
                        .mapResponse(transactionResponse -> serializeTransactionResponse(transactionResponse, options))
                        .respondTo(replies)
                        .build();
                case addLiveHash -> Pipelines.<Transaction, com.evnovia.hapi.node.transaction.TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(tx -> addLiveHash(tx))
                        .mapResponse(transactionResponse -> serializeTransactionResponse(transactionResponse, options))
                        .respondTo(replies)
                        .build();
                case deleteLiveHash -> Pipelines.<Transaction, com.evnovia.hapi.node.transaction.TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(tx -> deleteLiveHash(tx))
                        .mapResponse(transactionResponse -> serializeTransactionResponse(transactionResponse, options))
                        .respondTo(replies)
                        .build();
                // Query RPCs follow the same shape as the transaction ones, but they parse a Query
                // and serialize a Response.
                case getLiveHash -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(query -> getLiveHash(query))
                        .mapResponse(response -> serializeResponse(response, options))
                        .respondTo(replies)
                        .build();
                case getAccountRecords -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(query -> getAccountRecords(query))
                        .mapResponse(response -> serializeResponse(response, options))
                        .respondTo(replies)
                        .build();
                case cryptoGetBalance -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(query -> cryptoGetBalance(query))
                        .mapResponse(response -> serializeResponse(response, options))
                        .respondTo(replies)
                        .build();
                case getAccountInfo -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(query -> getAccountInfo(query))
                        .mapResponse(response -> serializeResponse(response, options))
                        .respondTo(replies)
                        .build();
                case getTransactionReceipts -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(query -> getTransactionReceipts(query))
                        .mapResponse(response -> serializeResponse(response, options))
                        .respondTo(replies)
                        .build();
                case getTxRecordByTxID -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(query -> getTxRecordByTxID(query))
                        .mapResponse(response -> serializeResponse(response, options))
                        .respondTo(replies)
                        .build();
            };
        } catch (Exception e) {
            // Any exception while building a pipeline is handed to replies instead of being
            // thrown, and control falls through to the no-op pipeline below.
            replies.onError(e);
        }
        // Every switch arm returns, so this line is reached only after an error has already been
        // sent to replies.
        return Pipelines.noop();
    }

    /**
     * Parses a Transaction based on request headers
     * @param block the bytes to parse
     * @param options the request options selecting JSON or protobuf
     * @return Destination transaction
     * @throws ParseException thrown when a parsing problem is detected
     */
    private @NonNull Transaction parseTransaction(@NonNull final Bytes block, @NonNull final RequestOptions options) throws ParseException {
        // Null arguments throw NullPointerException here, before any parsing starts.
        Objects.requireNonNull(block);
        Objects.requireNonNull(options);

        final Transaction obj;
        // Protobuf is the default. JSON is used only when the options ask for JSON and not for
        // protobuf, so a request flagged as both, or as neither, is parsed as protobuf. The same
        // test appears in all four helpers, which keeps the reply format in step with the request
        // format.
        if (!options.isJson() || options.isProtobuf()) {
            // The protobuf and JSON branches pass identical arguments after the input. Change them
            // together so both formats parse under the same settings.
            obj = Transaction.PROTOBUF.parse(
                block.toReadableSequentialData(),
                false,
                16);
        } else {
            obj = Transaction.JSON.parse(
                block.toReadableSequentialData(),
                false,
                16);
        }
        return obj;
    }
    /**
     * Parses a Query based on request headers
     * @param block the bytes to parse
     * @param options the request options selecting JSON or protobuf
     * @return Destination query
     * @throws ParseException thrown when a parsing problem is detected
     */
    private @NonNull Query parseQuery(@NonNull final Bytes block, @NonNull final RequestOptions options) throws ParseException {
        // Null arguments throw NullPointerException here, before any parsing starts.
        Objects.requireNonNull(block);
        Objects.requireNonNull(options);

        final Query obj;
        if (!options.isJson() || options.isProtobuf()) {
            obj = Query.PROTOBUF.parse(
                block.toReadableSequentialData(),
                false,
                16);
        } else {
            obj = Query.JSON.parse(
                block.toReadableSequentialData(),
                false,
                16);
        }
        return obj;
    }
    /**
     * Serializes a TransactionResponse based on request headers
     * @param reply the response to serialize
     * @param options the request options selecting JSON or protobuf
     * @return Serialized bytes
     */
    private @NonNull Bytes serializeTransactionResponse(@NonNull final TransactionResponse reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);

        final Bytes replyBytes;
        if (!options.isJson() || options.isProtobuf()) {
            replyBytes = TransactionResponse.PROTOBUF.toBytes(reply);
        } else {
            // JSON replies are produced as text and then wrapped, while protobuf replies are
            // written straight to bytes.
            replyBytes = Bytes.wrap(TransactionResponse.JSON.toJSON(reply));
        }
        return replyBytes;
    }
    /**
     * Serializes a Response based on request headers
     * @param reply the response to serialize
     * @param options the request options selecting JSON or protobuf
     * @return Serialized bytes
     */
    private @NonNull Bytes serializeResponse(@NonNull final Response reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);

        final Bytes replyBytes;
        if (!options.isJson() || options.isProtobuf()) {
            replyBytes = Response.PROTOBUF.toBytes(reply);
        } else {
            replyBytes = Bytes.wrap(Response.JSON.toJSON(reply));
        }
        return replyBytes;
    }

    /**
     * A list of methods under this service
     */
    enum CryptoServiceMethod implements Method {
        /**
         * Constant names match the abstract RPC methods above one for one, and open() dispatches
         * on them.
         */
        createAccount,
        updateAccount,
        cryptoTransfer,
        cryptoDelete,
        approveAllowances,
        deleteAllowances,
        addLiveHash,
        deleteLiveHash,
        getLiveHash,
        getAccountRecords,
        cryptoGetBalance,
        getAccountInfo,
        getTransactionReceipts,
        getTxRecordByTxID,

        /**
         * The lone semicolon closes the constant list, so members could follow it. The trailing
         * comma before it is allowed.
         */
        ;
    }
}
