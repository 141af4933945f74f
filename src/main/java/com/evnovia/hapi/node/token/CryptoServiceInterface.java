/*
 * Defines the crypto gRPC service for both ends of a call. On the server side, a handler turns raw
 * request bytes into a Transaction or Query, runs, and writes back the serialized reply. On the
 * client side, a blocking caller sends one request and waits for one reply. On the server path,
 * open maps a CryptoServiceMethod to a unary pipeline that parses with a codec chosen from the
 * RequestOptions, calls the two-argument handler and sends the serialized result to the replies
 * pipeline. The handlers throw UnsupportedOperationException by default, so an implementation
 * overrides the ones it serves. The nested client wraps a GrpcClient, builds each call path from
 * the full service name, and blocks on a latch until a reply, an error or completion arrives.
 */
package com.evnovia.hapi.node.token;

import static java.util.Objects.requireNonNull;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.Query;
import com.evnovia.hapi.node.transaction.Response;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.grpc.GrpcCall;
import com.evnovia.pbj.runtime.grpc.GrpcClient;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.Pipelines;
import com.evnovia.pbj.runtime.grpc.ServiceInterface;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Flow;
import java.util.concurrent.atomic.AtomicReference;

/**
 * HAPI methods that relate to crypto interfaces.
 *
 * Interface for the service and associated grpc client
 */
public interface CryptoServiceInterface extends ServiceInterface {
    /**
     * Short service name returned by serviceName(); it is the last segment of FULL_NAME.
     */
    String SERVICE_NAME = "CryptoService";
    /**
     * Package-qualified name returned by fullName(). Every client call path is this value followed
     * by a slash and the method name, for example proto.CryptoService/cryptoTransfer.
     */
    String FULL_NAME = "proto.CryptoService";

    /** @see #createAccount(Transaction) */
    @NonNull
    default TransactionResponse createAccount(
            @NonNull Transaction request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // The options are dropped here. An implementation that overrides only the one-argument
        // form still serves calls routed through open, which invokes this two-argument form for
        // every method.
        return createAccount(request);
    }

    /**
     * Creates a crypto account.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default TransactionResponse createAccount(@NonNull Transaction request) {
        // Reached when an implementation overrides neither createAccount overload, so an
        // unsupported method fails when it is called rather than at compile time.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #updateAccount(Transaction) */
    @NonNull
    default TransactionResponse updateAccount(
            @NonNull Transaction request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Same delegation as createAccount: the request options are discarded before the
        // one-argument handler runs.
        return updateAccount(request);
    }

    /**
     * Updates a crypto account.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default TransactionResponse updateAccount(@NonNull Transaction request) {
        // Default for updateAccount when it is not overridden; the client class overrides it to
        // send the call over gRPC instead.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #cryptoTransfer(Transaction) */
    @NonNull
    default TransactionResponse cryptoTransfer(
            @NonNull Transaction request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // cryptoTransfer uses the same Transaction and TransactionResponse pair as the other seven
        // transaction-style methods, so its pipeline in open uses the same parse and serialize
        // helpers.
        return cryptoTransfer(request);
    }

    /**
     * Transfers cryptocurrency among accounts.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default TransactionResponse cryptoTransfer(@NonNull Transaction request) {
        // Throws unless overridden; a server must override at least one of the two cryptoTransfer
        // overloads for this method to do anything.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #cryptoDelete(Transaction) */
    @NonNull
    default TransactionResponse cryptoDelete(
            @NonNull Transaction request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Calls the one-argument cryptoDelete without the options, so per-call metadata is not
        // visible to a handler that overrides only that form.
        return cryptoDelete(request);
    }

    /**
     * Deletes a crypto account.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default TransactionResponse cryptoDelete(@NonNull Transaction request) {
        // Unimplemented default; calling cryptoDelete on an implementation that keeps it fails
        // with UnsupportedOperationException.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #approveAllowances(Transaction) */
    @NonNull
    default TransactionResponse approveAllowances(
            @NonNull Transaction request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Forwards to the one-argument approveAllowances and ignores requestOptions.
        return approveAllowances(request);
    }

    /**
     * Grants allowances to a spender.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default TransactionResponse approveAllowances(@NonNull Transaction request) {
        // Default body for approveAllowances; the client class replaces it with a blocking remote
        // call.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #deleteAllowances(Transaction) */
    @NonNull
    default TransactionResponse deleteAllowances(
            @NonNull Transaction request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Forwards to the one-argument deleteAllowances; overriding this form instead gives a
        // handler access to the options passed by open.
        return deleteAllowances(request);
    }

    /**
     * Removes allowances.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default TransactionResponse deleteAllowances(@NonNull Transaction request) {
        // Throws until overridden, like every one-argument handler in this interface.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #addLiveHash(Transaction) */
    @NonNull
    default TransactionResponse addLiveHash(
            @NonNull Transaction request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Forwards to the one-argument addLiveHash without the options.
        return addLiveHash(request);
    }

    /**
     * Adds a hash to a user’s livehashes.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default TransactionResponse addLiveHash(@NonNull Transaction request) {
        // addLiveHash is still a transaction-style method, so its pipeline parses a Transaction
        // even though it works on livehashes.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #deleteLiveHash(Transaction) */
    @NonNull
    default TransactionResponse deleteLiveHash(
            @NonNull Transaction request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Forwards to the one-argument deleteLiveHash; this is the last of the eight methods that
        // take a Transaction.
        return deleteLiveHash(request);
    }

    /**
     * Deletes a hash from a user’s livehashes.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default TransactionResponse deleteLiveHash(@NonNull Transaction request) {
        // Unimplemented default for deleteLiveHash.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #getLiveHash(Query) */
    @NonNull
    default Response getLiveHash(
            @NonNull Query request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // First of the six query-style methods: they take a Query and return a Response, but they
        // delegate from the two-argument form to the one-argument form just as the
        // transaction-style methods do.
        return getLiveHash(request);
    }

    /**
     * Gets an account’s livehash info.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default Response getLiveHash(@NonNull Query request) {
        // Throws unless overridden; the server pipeline for getLiveHash would reach this through
        // the two-argument default.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #getAccountRecords(Query) */
    @NonNull
    default Response getAccountRecords(
            @NonNull Query request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Forwards to the one-argument getAccountRecords and ignores the options.
        return getAccountRecords(request);
    }

    /**
     * Gets the records for an account.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default Response getAccountRecords(@NonNull Query request) {
        // Default for getAccountRecords; the client class overrides it with a remote call.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #cryptoGetBalance(Query) */
    @NonNull
    default Response cryptoGetBalance(
            @NonNull Query request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Forwards to the one-argument cryptoGetBalance without the options.
        return cryptoGetBalance(request);
    }

    /**
     * Gets the balance of a crypto-currency account.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default Response cryptoGetBalance(@NonNull Query request) {
        // Unimplemented default for cryptoGetBalance.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #getAccountInfo(Query) */
    @NonNull
    default Response getAccountInfo(
            @NonNull Query request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Forwards to the one-argument getAccountInfo without the options.
        return getAccountInfo(request);
    }

    /**
     * Gets the information about an account.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default Response getAccountInfo(@NonNull Query request) {
        // Throws until an implementation overrides one of the getAccountInfo overloads.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #getTransactionReceipts(Query) */
    @NonNull
    default Response getTransactionReceipts(
            @NonNull Query request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Forwards to the one-argument getTransactionReceipts without the options.
        return getTransactionReceipts(request);
    }

    /**
     * Gets the receipts for a transaction.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default Response getTransactionReceipts(@NonNull Query request) {
        // Unimplemented default for getTransactionReceipts.
        throw new UnsupportedOperationException("unimplemented");
    }

    /** @see #getTxRecordByTxID(Query) */
    @NonNull
    default Response getTxRecordByTxID(
            @NonNull Query request, @NonNull ServiceInterface.RequestOptions requestOptions) {
        // Forwards to the one-argument getTxRecordByTxID, the last query-style method.
        return getTxRecordByTxID(request);
    }

    /**
     * Gets the record of a transaction.
     *
     * @param request the request.
     * @return the response.
     */
    @NonNull
    default Response getTxRecordByTxID(@NonNull Query request) {
        // Unimplemented default for getTxRecordByTxID.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * Returns SERVICE_NAME; implementations inherit this unless they override the method.
     */
    @NonNull
    @Override
    default String serviceName() {
        return SERVICE_NAME;
    }

    /**
     * Returns FULL_NAME, which is the same prefix the client puts before each method name in its
     * call paths.
     */
    @NonNull
    @Override
    default String fullName() {
        return FULL_NAME;
    }

    /**
     * Wraps a fresh values() array, so the list is fixed-size, follows the enum's declaration
     * order and holds all fourteen methods. Callers cannot add or remove entries.
     */
    @NonNull
    @Override
    default List<Method> methods() {
        return Arrays.asList(CryptoServiceMethod.values());
    }
    @NonNull
    @Override
    @SuppressWarnings("DuplicatedCode")
    default Pipeline<? super Bytes> open(
            @NonNull Method method,
            @NonNull ServiceInterface.RequestOptions options,
            @NonNull Pipeline<? super Bytes> replies) {
        // The cast sits outside the try. A Method that is not a CryptoServiceMethod therefore
        // throws ClassCastException to the caller of open instead of being reported through
        // replies.
        final var m = (CryptoServiceMethod) method;
        // Exceptions thrown while a pipeline is being assembled are caught below, sent to replies
        // and answered with a no-op pipeline.
        try {
            // A switch expression over an enum must be exhaustive, so adding a constant to
            // CryptoServiceMethod without a matching case here fails to compile.
            return switch (m) {
                // Each unary pipeline chains four steps for one call: parse the incoming bytes
                // with the codec picked from options, call the two-argument handler, serialize the
                // reply with the matching codec, and deliver the bytes to replies.
                case createAccount -> Pipelines
                        .<Transaction, TransactionResponse> unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(request -> createAccount(request, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Same shape as createAccount; only the handler called in the method step differs.
                case updateAccount -> Pipelines
                        .<Transaction, TransactionResponse> unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(request -> updateAccount(request, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Transfer requests go through the same Transaction parser and TransactionResponse
                // serializer as account creation.
                case cryptoTransfer -> Pipelines
                        .<Transaction, TransactionResponse> unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(request -> cryptoTransfer(request, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Transaction-style pipeline whose method step calls cryptoDelete with the options
                // from open.
                case cryptoDelete -> Pipelines
                        .<Transaction, TransactionResponse> unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(request -> cryptoDelete(request, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Transaction-style pipeline for approveAllowances.
                case approveAllowances -> Pipelines
                        .<Transaction, TransactionResponse> unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(request -> approveAllowances(request, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Transaction-style pipeline for deleteAllowances.
                case deleteAllowances -> Pipelines
                        .<Transaction, TransactionResponse> unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(request -> deleteAllowances(request, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Transaction-style pipeline for addLiveHash.
                case addLiveHash -> Pipelines
                        .<Transaction, TransactionResponse> unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(request -> addLiveHash(request, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Last transaction-style case; the cases after it switch to the Query and Response
                // helpers.
                case deleteLiveHash -> Pipelines
                        .<Transaction, TransactionResponse> unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(request -> deleteLiveHash(request, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // From here on, bytes parse into a Query with parseQuery and the reply goes out
                // through serializeResponse. Pairing a query method with the Transaction helpers
                // would parse the wrong message type.
                case getLiveHash -> Pipelines
                        .<Query, Response> unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(request -> getLiveHash(request, options))
                        .mapResponse(reply -> serializeResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Query-style pipeline whose method step calls getAccountRecords with the same
                // options used for parsing.
                case getAccountRecords -> Pipelines
                        .<Query, Response> unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(request -> getAccountRecords(request, options))
                        .mapResponse(reply -> serializeResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Query-style pipeline for cryptoGetBalance.
                case cryptoGetBalance -> Pipelines
                        .<Query, Response> unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(request -> cryptoGetBalance(request, options))
                        .mapResponse(reply -> serializeResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Query-style pipeline for getAccountInfo.
                case getAccountInfo -> Pipelines
                        .<Query, Response> unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(request -> getAccountInfo(request, options))
                        .mapResponse(reply -> serializeResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Query-style pipeline for getTransactionReceipts.
                case getTransactionReceipts -> Pipelines
                        .<Query, Response> unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(request -> getTransactionReceipts(request, options))
                        .mapResponse(reply -> serializeResponse(reply, options))
                        .respondTo(replies)
                        .build();
                // Query-style pipeline for getTxRecordByTxID, the last of the fourteen cases.
                case getTxRecordByTxID -> Pipelines
                        .<Query, Response> unary()
                        .mapRequest(bytes -> parseQuery(bytes, options))
                        .method(request -> getTxRecordByTxID(request, options))
                        .mapResponse(reply -> serializeResponse(reply, options))
                        .respondTo(replies)
                        .build();
            };
        } catch (Exception e) {
            // The failure is pushed to the replies pipeline, so the caller of open sees it there
            // rather than as a thrown exception.
            replies.onError(e);
            // A pipeline is still returned, so the @NonNull result of open holds after a failure.
            return Pipelines.noop();
        }
    }

    /**
     * gRPC method names for this service.
     */
    enum CryptoServiceMethod implements Method {
        /**
         * Constant names are spelled exactly like the method segment of the client's call paths,
         * such as createAccount in proto.CryptoService/createAccount. Their declaration order is
         * the order methods() returns.
         */
        createAccount,
        /**
         * Transaction-style method; it pairs with the updateAccount case in open and the
         * updateAccount override in the client.
         */
        updateAccount,
        cryptoTransfer,
        cryptoDelete,
        approveAllowances,
        deleteAllowances,
        /**
         * The first eight constants, through deleteLiveHash, take a Transaction and return a
         * TransactionResponse.
         */
        addLiveHash,
        deleteLiveHash,
        /**
         * This constant and the five after it are query-style: they take a Query and return a
         * Response.
         */
        getLiveHash,
        getAccountRecords,
        cryptoGetBalance,
        getAccountInfo,
        getTransactionReceipts,
        /**
         * Last constant; a new method added after it needs a case in open and a path string in the
         * client.
         */
        getTxRecordByTxID
    }

    /**
     * Get the codec for {@link Transaction}
     */
    @NonNull
    private static Codec<Transaction> getTransactionCodec(
            @NonNull ServiceInterface.RequestOptions options) {
        // A null options value fails fast with NullPointerException before any flag is read.
        requireNonNull(options);
        // JSON is chosen only when JSON is requested and protobuf is not. If both flags are true,
        // or both are false, the codec is protobuf; for example, isJson true with isProtobuf true
        // returns Transaction.PROTOBUF.
        if (options.isJson() && !options.isProtobuf()) {
            return Transaction.JSON;
        } else {
            return Transaction.PROTOBUF;
        }
    }

    /**
     * Get the codec for {@link TransactionResponse}
     */
    @NonNull
    private static Codec<TransactionResponse> getTransactionResponseCodec(
            @NonNull ServiceInterface.RequestOptions options) {
        // Rejects null options before choosing the reply codec.
        requireNonNull(options);
        // Same rule as for requests, so the request and reply codecs of one call always match:
        // both JSON or both protobuf.
        if (options.isJson() && !options.isProtobuf()) {
            return TransactionResponse.JSON;
        } else {
            return TransactionResponse.PROTOBUF;
        }
    }

    /**
     * Get the codec for {@link Query}
     */
    @NonNull
    private static Codec<Query> getQueryCodec(@NonNull ServiceInterface.RequestOptions options) {
        // Rejects null options before choosing the Query codec.
        requireNonNull(options);
        // JSON only when isJson is true and isProtobuf is false; every other flag combination
        // falls through to Query.PROTOBUF.
        if (options.isJson() && !options.isProtobuf()) {
            return Query.JSON;
        } else {
            return Query.PROTOBUF;
        }
    }

    /**
     * Get the codec for {@link Response}
     */
    @NonNull
    private static Codec<Response> getResponseCodec(@NonNull ServiceInterface.RequestOptions options) {
        // Rejects null options before choosing the Response codec.
        requireNonNull(options);
        // Same selection rule as the other three codec helpers, which keeps Query requests and
        // Response replies in one format.
        if (options.isJson() && !options.isProtobuf()) {
            return Response.JSON;
        } else {
            return Response.PROTOBUF;
        }
    }

    /**
     * Parse bytes to build a {@link Transaction}
     */
    @NonNull
    private static Transaction parseTransaction(
            @NonNull Bytes message, @NonNull ServiceInterface.RequestOptions options) throws ParseException {
        // Both arguments are checked before parsing, so a null fails with NullPointerException at
        // this point.
        requireNonNull(message);
        requireNonNull(options);
        // The bytes are read through a sequential view, and the parse is bounded by
        // options.maxMessageSizeBytes(). Parse failures are declared as ParseException.
        return getTransactionCodec(options).parse(
                message.toReadableSequentialData(),
                false,
                false,
                16,
                options.maxMessageSizeBytes());
    }

    /**
     * Parse bytes to build a {@link Query}
     */
    @NonNull
    private static Query parseQuery(
            @NonNull Bytes message, @NonNull ServiceInterface.RequestOptions options) throws ParseException {
        // Same null checks as parseTransaction.
        requireNonNull(message);
        requireNonNull(options);
        // Mirrors parseTransaction with the Query codec. The literal arguments after the data are
        // identical in both helpers, and the size limit again comes from the options.
        return getQueryCodec(options).parse(
                message.toReadableSequentialData(),
                false,
                false,
                16,
                options.maxMessageSizeBytes());
    }

    /**
     * Serialize a reply message to bytes
     */
    @NonNull
    private static Bytes serializeTransactionResponse(
            @NonNull TransactionResponse reply, @NonNull ServiceInterface.RequestOptions options) {
        // Null reply or options fail here, before any encoding starts.
        requireNonNull(reply);
        requireNonNull(options);
        // The reply codec comes from the same options as the request codec, so a call parsed as
        // JSON is answered as JSON.
        return getTransactionResponseCodec(options).toBytes(reply);
    }

    /**
     * Serialize a reply message to bytes
     */
    @NonNull
    private static Bytes serializeResponse(
            @NonNull Response reply, @NonNull ServiceInterface.RequestOptions options) {
        // Null reply or options fail here, before any encoding starts.
        requireNonNull(reply);
        requireNonNull(options);
        // Encodes a query-style Response with the codec picked by getResponseCodec from the same
        // options.
        return getResponseCodec(options).toBytes(reply);
    }

    /**
     * gRPC Client for the service.
     */
    class CryptoServiceClient implements CryptoServiceInterface {
        /**
         * Transport used for every call this client makes; close() closes it.
         */
        private final GrpcClient grpcClient;
        /**
         * Default options for the one-argument methods. The two-argument methods ignore this field
         * and use the options passed in.
         */
        private final ServiceInterface.RequestOptions requestOptions;

        /**
         * Binds one transport and one set of default options for the client's lifetime; both
         * fields are final.
         */
        public CryptoServiceClient(
                @NonNull final GrpcClient grpcClient,
                @NonNull final ServiceInterface.RequestOptions requestOptions) {
            // Null arguments are rejected at construction, so later calls never dereference a null
            // field.
            this.grpcClient = requireNonNull(grpcClient);
            this.requestOptions = requireNonNull(requestOptions);
        }

        /**
         * Closes the wrapped GrpcClient; the class keeps no flag of its own to show it was closed.
         */
        public void close() {
            this.grpcClient.close();
        }

        /* Override: createAccount */
        @Override
        @NonNull
        public TransactionResponse createAccount(@NonNull Transaction request) {
            // Reverses the direction of the interface default: the one-argument form supplies the
            // stored options and calls the two-argument form, so codec choice and metadata come
            // from the constructor's options.
            return createAccount(request, this.requestOptions);
        }

        @Override
        @NonNull
        public TransactionResponse createAccount(
                @NonNull final Transaction request, @NonNull final ServiceInterface.RequestOptions options) {
            // Holds the single reply. AtomicReference lets a value written on the callback thread
            // be seen by the thread waiting below.
            final var replyRef = new AtomicReference<TransactionResponse>();
            // Holds any failure reported through onError; it is checked before the reply, so an
            // error stored before that check wins.
            final var errorRef = new AtomicReference<Throwable>();
            // Count of one: whichever of onNext, onError or onComplete runs first releases the
            // waiting thread, and later countDown calls on a zero count do nothing.
            final var latch = new CountDownLatch(1);
            // Receives the replies for this one call; it lives only as long as the method
            // invocation.
            final Pipeline<TransactionResponse> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Asks for unbounded demand, so delivery of the reply never waits on this
                    // subscriber requesting more.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    // A second reply throws from inside the callback to whatever delivered it; by
                    // then the waiting thread may already have returned the first reply.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "createAccount is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    // Counting down on the first reply lets the caller return without waiting for
                    // onComplete.
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    // The error is stored before the latch is released, so the thread woken by
                    // countDown sees it.
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    // Completion without a reply still releases the latch, which leads to the
                    // 'completed w/o receiving a reply' exception below.
                    latch.countDown();
                }
            };
            // The call path is FULL_NAME plus the method name, and both codecs come from the
            // per-call options using the same JSON-versus-protobuf rule as the server side.
            final GrpcCall<Transaction, TransactionResponse> call = this.grpcClient.createCall(
                    "proto.CryptoService/createAccount",
                    CryptoServiceInterface.getTransactionCodec(options),
                    CryptoServiceInterface.getTransactionResponseCodec(options),
                    pipeline,
                    options.metadata());
            // The pipeline is handed to createCall before the request is sent, so a reply that
            // arrives quickly already has a receiver.
            call.sendRequest(request, true);
            try {
                // Blocks the calling thread with no timeout until one of the callbacks counts the
                // latch down.
                latch.await();
            } catch (InterruptedException e) {
                // Interruption is rethrown as an unchecked RuntimeException whose cause is the
                // InterruptedException.
                throw new RuntimeException(e);
            }
            // Error first: a failure stored by onError is thrown wrapped in RuntimeException, with
            // the original as its cause.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // Reached when onComplete ran first with neither a reply nor an error; the message
                // includes the request's string form.
                throw new RuntimeException(
                        "Call to createAccount completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: updateAccount */
        @Override
        @NonNull
        public TransactionResponse updateAccount(@NonNull Transaction request) {
            // Uses the constructor's options for updateAccount.
            return updateAccount(request, this.requestOptions);
        }

        @Override
        @NonNull
        public TransactionResponse updateAccount(
                @NonNull final Transaction request, @NonNull final ServiceInterface.RequestOptions options) {
            // Slot for the one updateAccount reply, shared between the callback thread and this
            // thread.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            // Released by the first callback, whichever kind it is.
            final var latch = new CountDownLatch(1);
            final Pipeline<TransactionResponse> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    // A second updateAccount reply throws inside onNext instead of replacing the
                    // stored one.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "updateAccount is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Same codec pair as createAccount, since updateAccount also sends a Transaction and
            // expects a TransactionResponse.
            final GrpcCall<Transaction, TransactionResponse> call = this.grpcClient.createCall(
                    "proto.CryptoService/updateAccount",
                    CryptoServiceInterface.getTransactionCodec(options),
                    CryptoServiceInterface.getTransactionResponseCodec(options),
                    pipeline,
                    options.metadata());
            call.sendRequest(request, true);
            try {
                // Waits with no timeout for a reply, an error or completion.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // An error stored by onError takes precedence over any stored reply.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // No reply and no error after completion is turned into an exception instead of
                // returning null, which keeps the @NonNull return type true.
                throw new RuntimeException(
                        "Call to updateAccount completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: cryptoTransfer */
        @Override
        @NonNull
        public TransactionResponse cryptoTransfer(@NonNull Transaction request) {
            // Delegates with the client's stored options.
            return cryptoTransfer(request, this.requestOptions);
        }

        @Override
        @NonNull
        public TransactionResponse cryptoTransfer(
                @NonNull final Transaction request, @NonNull final ServiceInterface.RequestOptions options) {
            // Holds the transfer reply once onNext stores it.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            // Starts at one; the first of the three callbacks drops it to zero and wakes the
            // caller.
            final var latch = new CountDownLatch(1);
            final Pipeline<TransactionResponse> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Unbounded request, so the single reply is not held back for lack of demand.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "cryptoTransfer is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    // Stores the reply before counting down, so the woken thread finds it set.
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Call path proto.CryptoService/cryptoTransfer, with codecs chosen from the options
            // passed to this method, not the stored ones.
            final GrpcCall<Transaction, TransactionResponse> call = this.grpcClient.createCall(
                    "proto.CryptoService/cryptoTransfer",
                    CryptoServiceInterface.getTransactionCodec(options),
                    CryptoServiceInterface.getTransactionResponseCodec(options),
                    pipeline,
                    options.metadata());
            // One request is sent, matching the unary method.
            call.sendRequest(request, true);
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Checks the error slot before the reply slot, as in every method of this client.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // Completion without a reply produces this exception, which names the method and
                // includes the request.
                throw new RuntimeException(
                        "Call to cryptoTransfer completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: cryptoDelete */
        @Override
        @NonNull
        public TransactionResponse cryptoDelete(@NonNull Transaction request) {
            // Delegates with the client's stored options.
            return cryptoDelete(request, this.requestOptions);
        }

        @Override
        @NonNull
        public TransactionResponse cryptoDelete(
                @NonNull final Transaction request, @NonNull final ServiceInterface.RequestOptions options) {
            // Reply slot for cryptoDelete.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final Pipeline<TransactionResponse> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    // Guards the unary contract: a second reply throws instead of replacing the
                    // stored one.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "cryptoDelete is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    // Releases the waiting thread as soon as the first reply is stored.
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    // An error releases the caller too, so a failed call does not leave the thread
                    // blocked.
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Sends to proto.CryptoService/cryptoDelete with metadata from the per-call options.
            final GrpcCall<Transaction, TransactionResponse> call = this.grpcClient.createCall(
                    "proto.CryptoService/cryptoDelete",
                    CryptoServiceInterface.getTransactionCodec(options),
                    CryptoServiceInterface.getTransactionResponseCodec(options),
                    pipeline,
                    options.metadata());
            call.sendRequest(request, true);
            try {
                // Blocks until the latch reaches zero.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                // Wraps the stored Throwable so the checked or unchecked cause reaches the caller
                // inside a RuntimeException.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException(
                        "Call to cryptoDelete completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: approveAllowances */
        @Override
        @NonNull
        public TransactionResponse approveAllowances(@NonNull Transaction request) {
            // Delegates with the client's stored options.
            return approveAllowances(request, this.requestOptions);
        }

        @Override
        @NonNull
        public TransactionResponse approveAllowances(
                @NonNull final Transaction request, @NonNull final ServiceInterface.RequestOptions options) {
            // Reply slot for approveAllowances; it stays null if the call ends with an error or
            // bare completion.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final Pipeline<TransactionResponse> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Unbounded demand for the reply stream of this call.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    // A second reply throws inside the callback, leaving the first one in place.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "approveAllowances is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    // onError counts down too, so failure and success both end the wait.
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    // Bare completion ends the wait as well; the empty reply slot is handled
                    // below.
                    latch.countDown();
                }
            };
            // Call path proto.CryptoService/approveAllowances, with Transaction and
            // TransactionResponse codecs from the per-call options.
            final GrpcCall<Transaction, TransactionResponse> call = this.grpcClient.createCall(
                    "proto.CryptoService/approveAllowances",
                    CryptoServiceInterface.getTransactionCodec(options),
                    CryptoServiceInterface.getTransactionResponseCodec(options),
                    pipeline,
                    options.metadata());
            call.sendRequest(request, true);
            try {
                // Waits with no timeout.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                // Returned only when no error was stored.
                return replyRef.get();
            } else {
                throw new RuntimeException(
                        "Call to approveAllowances completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: deleteAllowances */
        @Override
        @NonNull
        public TransactionResponse deleteAllowances(@NonNull Transaction request) {
            // Delegates with the client's stored options.
            return deleteAllowances(request, this.requestOptions);
        }

        @Override
        @NonNull
        public TransactionResponse deleteAllowances(
                @NonNull final Transaction request, @NonNull final ServiceInterface.RequestOptions options) {
            // Reply slot for deleteAllowances.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            // Only one countDown is needed to release the caller.
            final var latch = new CountDownLatch(1);
            final Pipeline<TransactionResponse> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "deleteAllowances is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    // The first reply wakes the caller immediately, without waiting for
                    // completion.
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Call path proto.CryptoService/deleteAllowances.
            final GrpcCall<Transaction, TransactionResponse> call = this.grpcClient.createCall(
                    "proto.CryptoService/deleteAllowances",
                    CryptoServiceInterface.getTransactionCodec(options),
                    CryptoServiceInterface.getTransactionResponseCodec(options),
                    pipeline,
                    options.metadata());
            // Sends the request once the pipeline is attached to the call.
            call.sendRequest(request, true);
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                // An error from onError is rethrown here with the original as cause.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // Completion with no reply and no error fails with a message naming
                // deleteAllowances.
                throw new RuntimeException(
                        "Call to deleteAllowances completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: addLiveHash */
        @Override
        @NonNull
        public TransactionResponse addLiveHash(@NonNull Transaction request) {
            // Delegates with the client's stored options.
            return addLiveHash(request, this.requestOptions);
        }

        @Override
        @NonNull
        public TransactionResponse addLiveHash(
                @NonNull final Transaction request, @NonNull final ServiceInterface.RequestOptions options) {
            // Reply slot for addLiveHash.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final Pipeline<TransactionResponse> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Unbounded demand, as in the other methods of this client.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    // A second reply throws inside onNext rather than replacing the stored one.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "addLiveHash is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Transaction-style codecs, since addLiveHash sends a Transaction.
            final GrpcCall<Transaction, TransactionResponse> call = this.grpcClient.createCall(
                    "proto.CryptoService/addLiveHash",
                    CryptoServiceInterface.getTransactionCodec(options),
                    CryptoServiceInterface.getTransactionResponseCodec(options),
                    pipeline,
                    options.metadata());
            call.sendRequest(request, true);
            try {
                // Waits with no timeout until a callback releases the latch.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // The message names addLiveHash and includes the request's string form.
                throw new RuntimeException(
                        "Call to addLiveHash completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: deleteLiveHash */
        @Override
        @NonNull
        public TransactionResponse deleteLiveHash(@NonNull Transaction request) {
            // Delegates with the client's stored options.
            return deleteLiveHash(request, this.requestOptions);
        }

        @Override
        @NonNull
        public TransactionResponse deleteLiveHash(
                @NonNull final Transaction request, @NonNull final ServiceInterface.RequestOptions options) {
            // Reply slot for deleteLiveHash.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final Pipeline<TransactionResponse> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    // A second reply throws inside onNext; the caller keeps the first.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "deleteLiveHash is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Call path proto.CryptoService/deleteLiveHash, the last transaction-style call in
            // this client.
            final GrpcCall<Transaction, TransactionResponse> call = this.grpcClient.createCall(
                    "proto.CryptoService/deleteLiveHash",
                    CryptoServiceInterface.getTransactionCodec(options),
                    CryptoServiceInterface.getTransactionResponseCodec(options),
                    pipeline,
                    options.metadata());
            call.sendRequest(request, true);
            try {
                // Waits with no timeout.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                // The error takes precedence over a reply when both are set before this check.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException(
                        "Call to deleteLiveHash completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: getLiveHash */
        @Override
        @NonNull
        public Response getLiveHash(@NonNull Query request) {
            // Delegates with the client's stored options.
            return getLiveHash(request, this.requestOptions);
        }

        @Override
        @NonNull
        public Response getLiveHash(
                @NonNull final Query request, @NonNull final ServiceInterface.RequestOptions options) {
            // The slot type is Response here, because getLiveHash is query-style.
            final var replyRef = new AtomicReference<Response>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final Pipeline<Response> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(Response reply) {
                    // A second Response throws inside onNext, keeping the call unary.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "getLiveHash is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Query-style call: the request is encoded with the Query codec and the reply decoded
            // with the Response codec, both picked from the per-call options.
            final GrpcCall<Query, Response> call = this.grpcClient.createCall(
                    "proto.CryptoService/getLiveHash",
                    CryptoServiceInterface.getQueryCodec(options),
                    CryptoServiceInterface.getResponseCodec(options),
                    pipeline,
                    options.metadata());
            call.sendRequest(request, true);
            try {
                // Blocks until a reply, an error or completion arrives.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // A completion with nothing received fails with a message naming getLiveHash.
                throw new RuntimeException(
                        "Call to getLiveHash completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: getAccountRecords */
        @Override
        @NonNull
        public Response getAccountRecords(@NonNull Query request) {
            // Delegates with the client's stored options.
            return getAccountRecords(request, this.requestOptions);
        }

        @Override
        @NonNull
        public Response getAccountRecords(
                @NonNull final Query request, @NonNull final ServiceInterface.RequestOptions options) {
            // Response slot for getAccountRecords.
            final var replyRef = new AtomicReference<Response>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final Pipeline<Response> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Unbounded demand for the reply.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(Response reply) {
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "getAccountRecords is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    // Releases the waiting thread as soon as the record reply is stored.
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Call path proto.CryptoService/getAccountRecords, with Query and Response codecs.
            final GrpcCall<Query, Response> call = this.grpcClient.createCall(
                    "proto.CryptoService/getAccountRecords",
                    CryptoServiceInterface.getQueryCodec(options),
                    CryptoServiceInterface.getResponseCodec(options),
                    pipeline,
                    options.metadata());
            call.sendRequest(request, true);
            try {
                // Waits with no timeout.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                // A stored error is thrown first, wrapped in RuntimeException.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException(
                        "Call to getAccountRecords completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: cryptoGetBalance */
        @Override
        @NonNull
        public Response cryptoGetBalance(@NonNull Query request) {
            // Delegates with the client's stored options.
            return cryptoGetBalance(request, this.requestOptions);
        }

        @Override
        @NonNull
        public Response cryptoGetBalance(
                @NonNull final Query request, @NonNull final ServiceInterface.RequestOptions options) {
            // Response slot for cryptoGetBalance.
            final var replyRef = new AtomicReference<Response>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final Pipeline<Response> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(Response reply) {
                    // A second balance reply throws inside the callback instead of overwriting the
                    // first.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "cryptoGetBalance is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Call path proto.CryptoService/cryptoGetBalance, with codecs chosen by the shared
            // selection rule.
            final GrpcCall<Query, Response> call = this.grpcClient.createCall(
                    "proto.CryptoService/cryptoGetBalance",
                    CryptoServiceInterface.getQueryCodec(options),
                    CryptoServiceInterface.getResponseCodec(options),
                    pipeline,
                    options.metadata());
            call.sendRequest(request, true);
            try {
                // Blocks until one callback counts down.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                // Returned only when no error was stored before the check.
                return replyRef.get();
            } else {
                throw new RuntimeException(
                        "Call to cryptoGetBalance completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: getAccountInfo */
        @Override
        @NonNull
        public Response getAccountInfo(@NonNull Query request) {
            // Delegates with the client's stored options.
            return getAccountInfo(request, this.requestOptions);
        }

        @Override
        @NonNull
        public Response getAccountInfo(
                @NonNull final Query request, @NonNull final ServiceInterface.RequestOptions options) {
            // Response slot for getAccountInfo.
            final var replyRef = new AtomicReference<Response>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final Pipeline<Response> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(Response reply) {
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "getAccountInfo is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    // The failure is recorded before the latch is released, so the check below
                    // sees it.
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Call path proto.CryptoService/getAccountInfo, with Query and Response codecs and
            // metadata from the per-call options.
            final GrpcCall<Query, Response> call = this.grpcClient.createCall(
                    "proto.CryptoService/getAccountInfo",
                    CryptoServiceInterface.getQueryCodec(options),
                    CryptoServiceInterface.getResponseCodec(options),
                    pipeline,
                    options.metadata());
            call.sendRequest(request, true);
            try {
                // Waits with no timeout.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // Completion with no reply and no error becomes this exception.
                throw new RuntimeException(
                        "Call to getAccountInfo completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: getTransactionReceipts */
        @Override
        @NonNull
        public Response getTransactionReceipts(@NonNull Query request) {
            // Delegates with the client's stored options.
            return getTransactionReceipts(request, this.requestOptions);
        }

        @Override
        @NonNull
        public Response getTransactionReceipts(
                @NonNull final Query request, @NonNull final ServiceInterface.RequestOptions options) {
            // Response slot for getTransactionReceipts.
            final var replyRef = new AtomicReference<Response>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final Pipeline<Response> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(Response reply) {
                    // The unary guard throws on a second receipts reply.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "getTransactionReceipts is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Call path proto.CryptoService/getTransactionReceipts.
            final GrpcCall<Query, Response> call = this.grpcClient.createCall(
                    "proto.CryptoService/getTransactionReceipts",
                    CryptoServiceInterface.getQueryCodec(options),
                    CryptoServiceInterface.getResponseCodec(options),
                    pipeline,
                    options.metadata());
            call.sendRequest(request, true);
            try {
                // Blocks until a callback releases the latch.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                // A stored error is rethrown wrapped, with the original as cause.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException(
                        "Call to getTransactionReceipts completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }

        /* Override: getTxRecordByTxID */
        @Override
        @NonNull
        public Response getTxRecordByTxID(@NonNull Query request) {
            // Delegates with the client's stored options.
            return getTxRecordByTxID(request, this.requestOptions);
        }

        @Override
        @NonNull
        public Response getTxRecordByTxID(
                @NonNull final Query request, @NonNull final ServiceInterface.RequestOptions options) {
            // Response slot for getTxRecordByTxID.
            final var replyRef = new AtomicReference<Response>();
            final var errorRef = new AtomicReference<Throwable>();
            // One count, released by the first of onNext, onError or onComplete.
            final var latch = new CountDownLatch(1);
            final Pipeline<Response> pipeline = new Pipeline<>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Unbounded demand, as in every method of this client.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(Response reply) {
                    // A second record reply throws inside onNext; the first stays stored.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "getTxRecordByTxID is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            // Call path proto.CryptoService/getTxRecordByTxID, with Query and Response codecs from
            // the per-call options.
            final GrpcCall<Query, Response> call = this.grpcClient.createCall(
                    "proto.CryptoService/getTxRecordByTxID",
                    CryptoServiceInterface.getQueryCodec(options),
                    CryptoServiceInterface.getResponseCodec(options),
                    pipeline,
                    options.metadata());
            // Sends the single query once the pipeline is attached.
            call.sendRequest(request, true);
            try {
                // Waits with no timeout.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (errorRef.get() != null) {
                // Error first, then reply, then the no-reply exception: the same order of checks
                // as every other client method.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // Completion with nothing received fails with a message naming getTxRecordByTxID
                // and including the request.
                throw new RuntimeException(
                        "Call to getTxRecordByTxID completed w/o receiving a reply or an error explicitly. The request was: "
                                + request);
            }
        }
    }
}
