package com.evnovia.hapi.node.consensus;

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
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Flow;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The gRPC consensus service defined by the Evnovia consensus node.
 * <p>
 * The service defined herein enables clients to interact with the Evnovia
 * distributed hashgraph containing HCS (Evnovia Consensus Service) data structures.
 */
public interface ConsensusServiceInterface extends ServiceInterface {

    /**
     * Create a new topic.
     * <p>
     * The topic ID will be present in the receipt, or, if there is a failure,
     * will be an empty topic ID.
     * <p>
     * This is an asynchronous version of the {@code CreateTopic} RPC
     * endpoint, returning a response as soon as the transaction is received.
     * The client must find the transaction record for the outcome of the 
     * transaction from a later  {@code getTransactionRecord} call.
     *
     * - The {@code CryptoService.createAccount} method is recommended to post HBars anywhere.
     *
     * - The initial balance is cost of service + (100K tinybars / byte-year * size * number-of-years)
     * - TODO add storage cost
     *
     * @param request A signed Transaction with body {@link ConsensusCreateTopicTransactionBody}.
     * @param requestOptions options
     * @return A response with {@link TransactionID}.
     */
    default @NonNull TransactionResponse createTopic(@NonNull Transaction request, @NonNull RequestOptions requestOptions) {
        // The options overload forwards to the one-argument form and drops the options. open()
        // dispatches through this overload, so an implementation may override either form.
        // Overriding neither ends in UnsupportedOperationException. The other four RPCs follow the
        // same pattern.
        return createTopic(request);
    }

    /**
     * Create a new topic.
     * <p>
     * The topic ID will be present in the receipt, or, if there is a failure,
     * will be an empty topic ID.
     * <p>
     * This is an asynchronous version of the {@code CreateTopic} RPC
     * endpoint, returning a response as soon as the transaction is received.
     * The client must find the transaction record for the outcome of the 
     * transaction from a later  {@code getTransactionRecord} call.
     *
     * - The {@code CryptoService.createAccount} method is recommended to post HBars anywhere.
     *
     * - The initial balance is cost of service + (100K tinybars / byte-year * size * number-of-years)
     * - TODO add storage cost
     *
     * @param request A signed Transaction with body {@link ConsensusCreateTopicTransactionBody}.
     * @return A response with {@link TransactionID}.
     */
    default @NonNull TransactionResponse createTopic(@NonNull Transaction request) {
        // Reached only when an implementation overrides neither overload of createTopic.
        throw new UnsupportedOperationException("unimplemented");
    }

    
    // TODO add getRecord info

    /**
     * Update a topic.
     * <p>
     * This is an asynchronous version of the {@code UpdateTopic} RPC
     * endpoint, returning a response as soon as the transaction is received.
     * The client must find the transaction record for the outcome of the 
     * transaction from a later  {@code getTransactionRecord} call.
     *
     * Update properties of an existing topic. No field is required. If a
     * {@code Key} is NOT set, then the field will not be changed.
     * 
     * **THIS MIRRORS CURRENT BEHAVIOR, CHANGE ONLY BEFORE FINAL RELEASE!**
     * If an {@code AutoRenewAccount} is set to the 0.0.0 ID, the topic will
     * not have an {@code AutoRenewAccount} associated with it.
     * 
     * - If no valid {@code adminKey} is present, then the topic is immutable;
     *   This can only be done from a {@code createTopic} call.
     * - If a valid {@code adminKey} is present, then any fields can be
     *   changed, provided there is also a valid {@code submitKey} or the topic
     *   may have its {@code submitKey} removed. If the {@code feeScheduleKey}
     *   is set to a valid key, it may be changed.
     * - If only a valid {@code submitKey} is present, then the only property
     *   that can be changed is the {@code submitKey}.
     * - If an {@code autoRenewAccount} is specified, then a signature from
     *   that account is required.
     *
     * @param request The query header with a signature must specify {@link com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody}.
     * @param requestOptions options
     * @return A response specifying {@link TransactionID}.
     */
    default @NonNull TransactionResponse updateTopic(@NonNull Transaction request, @NonNull RequestOptions requestOptions) {
        return updateTopic(request);
    }

    /**
     * Update a topic.
     * <p>
     * This is an asynchronous version of the {@code UpdateTopic} RPC
     * endpoint, returning a response as soon as the transaction is received.
     * The client must find the transaction record for the outcome of the 
     * transaction from a later  {@code getTransactionRecord} call.
     *
     * Update properties of an existing topic. No field is required. If a
     * {@code Key} is NOT set, then the field will not be changed.
     * 
     * **THIS MIRRORS CURRENT BEHAVIOR, CHANGE ONLY BEFORE FINAL RELEASE!**
     * If an {@code AutoRenewAccount} is set to the 0.0.0 ID, the topic will
     * not have an {@code AutoRenewAccount} associated with it.
     * 
     * - If no valid {@code adminKey} is present, then the topic is immutable;
     *   This can only be done from a {@code createTopic} call.
     * - If a valid {@code adminKey} is present, then any fields can be
     *   changed, provided there is also a valid {@code submitKey} or the topic
     *   may have its {@code submitKey} removed. If the {@code feeScheduleKey}
     *   is set to a valid key, it may be changed.
     * - If only a valid {@code submitKey} is present, then the only property
     *   that can be changed is the {@code submitKey}.
     * - If an {@code autoRenewAccount} is specified, then a signature from
     *   that account is required.
     *
     * @param request The query header with a signature must specify {@link com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody}.
     * @return A response specifying {@link TransactionID}.
     */
    default @NonNull TransactionResponse updateTopic(@NonNull Transaction request) {
        throw new UnsupportedOperationException("unimplemented");
    }

    
    // TODO add getRecord info

    /**
     * Delete a topic.
     * <p>
     * This is an asynchronous version of the {@code DeleteTopic} RPC
     * endpoint, returning a response as soon as the transaction is received.
     * The client must find the transaction record for the outcome of the 
     * transaction from a later  {@code getTransactionRecord} call.
     *
     * - Delete a topic. No more transactions or queries on the topic
     *   will succeed.
     * - If an {@code adminKey} is set, this command must be signed by that
     *   key. If there is no {@code adminKey}, this command will fail.
     * - On success, the topic will be marked as deleted. However, the record
     *   will be kept in state until it's expiry timer has expired, at which
     *   time it will automatically be removed from state.
     * 
     *
     * @param request The query header with a signature must specify {@link ConsensusDeleteTopicTransactionBody }.
     * @param requestOptions options
     * @return A response specifying {@link TransactionID}.
     */
    default @NonNull TransactionResponse deleteTopic(@NonNull Transaction request, @NonNull RequestOptions requestOptions) {
        return deleteTopic(request);
    }

    /**
     * Delete a topic.
     * <p>
     * This is an asynchronous version of the {@code DeleteTopic} RPC
     * endpoint, returning a response as soon as the transaction is received.
     * The client must find the transaction record for the outcome of the 
     * transaction from a later  {@code getTransactionRecord} call.
     *
     * - Delete a topic. No more transactions or queries on the topic
     *   will succeed.
     * - If an {@code adminKey} is set, this command must be signed by that
     *   key. If there is no {@code adminKey}, this command will fail.
     * - On success, the topic will be marked as deleted. However, the record
     *   will be kept in state until it's expiry timer has expired, at which
     *   time it will automatically be removed from state.
     * 
     *
     * @param request The query header with a signature must specify {@link ConsensusDeleteTopicTransactionBody }.
     * @return A response specifying {@link TransactionID}.
     */
    default @NonNull TransactionResponse deleteTopic(@NonNull Transaction request) {
        throw new UnsupportedOperationException("unimplemented");
    }

    
    // TODO add getRecord info

    /**
     * Submit a message for consensus.
     * <p>
     * This is an asynchronous version of the {@code SubmitMessage} RPC
     * endpoint, returning a response as soon as the transaction is received.
     * The client must find the transaction record for the outcome of the 
     * transaction from a later  {@code getTransactionRecord} call.
     *
     * - If there is a failure in either sending the bytes, or in the 
     *   processing of the bytes into a transaction, the payer account will be
     *   charged the <b>full</b> cost of the transaction.
     * - If there is a consensus timeout, the payer account will be charged the
     *   consensus service **only** cost of ('NETWORK_COST_PERCENT' / 100) * 'SVC_COST'
     * - If there is no topic ID, the response is INVALID_TOPIC_ID.
     * - If an {@code adminKey} or {@code submitKey} exists, the client
     *   **must** sign the message payload, and the signature must be valid.
     * - If the user is not authorized or the topic does not exist, the
     *   payer account shall be charged a network and node cost only.
     * - If a valid {@code TopicID} _is_ specified, and there is no topic 
     *   associated with that topic id, the payer account will be charged
     *   'SVC_COST' as well as 'TX_NODE_SIZE' * 'NETWORK_COST_PERCENT'.
     *
     *
     * @param request The query header with a signature must specify {@link ConsensusSubmitMessageTransactionBody }.
     * @param requestOptions options
     * @return A response specifying {@link TransactionID}.
     */
    default @NonNull TransactionResponse submitMessage(@NonNull Transaction request, @NonNull RequestOptions requestOptions) {
        return submitMessage(request);
    }

    /**
     * Submit a message for consensus.
     * <p>
     * This is an asynchronous version of the {@code SubmitMessage} RPC
     * endpoint, returning a response as soon as the transaction is received.
     * The client must find the transaction record for the outcome of the 
     * transaction from a later  {@code getTransactionRecord} call.
     *
     * - If there is a failure in either sending the bytes, or in the 
     *   processing of the bytes into a transaction, the payer account will be
     *   charged the <b>full</b> cost of the transaction.
     * - If there is a consensus timeout, the payer account will be charged the
     *   consensus service **only** cost of ('NETWORK_COST_PERCENT' / 100) * 'SVC_COST'
     * - If there is no topic ID, the response is INVALID_TOPIC_ID.
     * - If an {@code adminKey} or {@code submitKey} exists, the client
     *   **must** sign the message payload, and the signature must be valid.
     * - If the user is not authorized or the topic does not exist, the
     *   payer account shall be charged a network and node cost only.
     * - If a valid {@code TopicID} _is_ specified, and there is no topic 
     *   associated with that topic id, the payer account will be charged
     *   'SVC_COST' as well as 'TX_NODE_SIZE' * 'NETWORK_COST_PERCENT'.
     *
     *
     * @param request The query header with a signature must specify {@link ConsensusSubmitMessageTransactionBody }.
     * @return A response specifying {@link TransactionID}.
     */
    default @NonNull TransactionResponse submitMessage(@NonNull Transaction request) {
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * Get topic details.
     * <p>
     * This is an query or the {@code GetTopicInfo} RPC endpoint, returning a
     * response after the entire data structure has been populated.
     *
     * 
     *
     * @param request The query wraps a {@link com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery}
     * @param requestOptions options
     * @return A response containing the {@link com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse}
     */
    default @NonNull Response getTopicInfo(@NonNull Query request, @NonNull RequestOptions requestOptions) {
        return getTopicInfo(request);
    }

    /**
     * Get topic details.
     * <p>
     * This is an query or the {@code GetTopicInfo} RPC endpoint, returning a
     * response after the entire data structure has been populated.
     *
     * 
     *
     * @param request The query wraps a {@link com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery}
     * @return A response containing the {@link com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse}
     */
    default @NonNull Response getTopicInfo(@NonNull Query request) {
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    default @NonNull String serviceName() {
        return SERVICE_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    default @NonNull String fullName() {
        // Derived from SERVICE_NAME: "proto." + "ConsensusService" gives "proto.ConsensusService".
        // The client prefixes every route path with this value.
        return FULL_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    default @NonNull List<Method> methods() {
        // values() returns a new array on each call, so every call gives a new fixed-size list in
        // declaration order. Adding to or removing from that list throws
        // UnsupportedOperationException.
        return Arrays.asList(ConsensusServiceMethod.values());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    default @NonNull Pipeline<? super Bytes> open(@NonNull Method method, @NonNull RequestOptions options, @NonNull Pipeline<? super Bytes> replies) {
        // The cast runs before the try block. A Method that is not a ConsensusServiceMethod
        // therefore throws ClassCastException straight to the caller, and nothing is reported
        // through replies.
        final var m = (ConsensusServiceMethod) method;
        try {
        // This switch expression must cover every ConsensusServiceMethod constant, so adding a
        // constant without a case here fails to compile. Each case builds the same four stages. It
        // decodes the bytes with the codec chosen from options, then calls the two-argument
        // service method so the options reach the implementation. It then encodes the reply and
        // sends it to replies.
        return switch (m) {
            case createTopic -> Pipelines.<Transaction, TransactionResponse>unary()
                .mapRequest(bytes -> ConsensusServiceInterface.parseTransaction(bytes, options))
                .method(request -> createTopic(request, options))
                .mapResponse(reply -> ConsensusServiceInterface.serializeTransactionResponse(reply, options))
                .respondTo(replies)
                .build();
            case updateTopic -> Pipelines.<Transaction, TransactionResponse>unary()
                .mapRequest(bytes -> ConsensusServiceInterface.parseTransaction(bytes, options))
                .method(request -> updateTopic(request, options))
                .mapResponse(reply -> ConsensusServiceInterface.serializeTransactionResponse(reply, options))
                .respondTo(replies)
                .build();
            case deleteTopic -> Pipelines.<Transaction, TransactionResponse>unary()
                .mapRequest(bytes -> ConsensusServiceInterface.parseTransaction(bytes, options))
                .method(request -> deleteTopic(request, options))
                .mapResponse(reply -> ConsensusServiceInterface.serializeTransactionResponse(reply, options))
                .respondTo(replies)
                .build();
            case submitMessage -> Pipelines.<Transaction, TransactionResponse>unary()
                .mapRequest(bytes -> ConsensusServiceInterface.parseTransaction(bytes, options))
                .method(request -> submitMessage(request, options))
                .mapResponse(reply -> ConsensusServiceInterface.serializeTransactionResponse(reply, options))
                .respondTo(replies)
                .build();
            case getTopicInfo -> Pipelines.<Query, Response>unary()
                .mapRequest(bytes -> ConsensusServiceInterface.parseQuery(bytes, options))
                .method(request -> getTopicInfo(request, options))
                .mapResponse(reply -> ConsensusServiceInterface.serializeResponse(reply, options))
                .respondTo(replies)
                .build();
        };
        } catch (Exception e) {
            // An exception thrown while building a pipeline is passed to the caller's replies
            // stream instead of being thrown. The caller learns of the failure through the same
            // channel it reads replies from.
            replies.onError(e);
            // A no-op pipeline is returned so the caller still gets a non-null pipeline to push
            // bytes into.
            return Pipelines.noop();
        }
    }

    /**
     * Gets the {@link Codec} for the request message
     */
    private static @NonNull Codec<Transaction> getTransactionCodec(@NonNull RequestOptions options) {
        // JSON is chosen only when the options ask for JSON and do not also ask for protobuf. If
        // both flags are set, or neither is, protobuf is used. The client methods below use these
        // getters too, so both ends pick the same format from the same options.
        return Objects.requireNonNull(options).isJson() && !options.isProtobuf() ? Transaction.JSON : Transaction.PROTOBUF;
    }

    /**
     * Gets the {@link Codec} for the response message
     */
    private static @NonNull Codec<TransactionResponse> getTransactionResponseCodec(@NonNull RequestOptions options) {
        // This must follow the same rule as getTransactionCodec. Otherwise a request and its reply
        // could be encoded in different formats.
        return Objects.requireNonNull(options).isJson() && !options.isProtobuf() ? TransactionResponse.JSON : TransactionResponse.PROTOBUF;
    }

    /**
     * Gets the {@link Codec} for the request message
     */
    private static @NonNull Codec<Query> getQueryCodec(@NonNull RequestOptions options) {
        // Same JSON-versus-protobuf rule as getTransactionCodec, applied to queries.
        return Objects.requireNonNull(options).isJson() && !options.isProtobuf() ? Query.JSON : Query.PROTOBUF;
    }

    /**
     * Gets the {@link Codec} for the response message
     */
    private static @NonNull Codec<Response> getResponseCodec(@NonNull RequestOptions options) {
        // Same rule again, for query responses. Keep all four getters in step with each other.
        return Objects.requireNonNull(options).isJson() && !options.isProtobuf() ? Response.JSON : Response.PROTOBUF;
    }

    /**
     * Parses an incoming request with the codec chosen from options and passes along the
     * per-request maxMessageSizeBytes from options. Bytes the codec cannot read fail here with
     * ParseException. The fixed arguments match those in parseQuery. Keep the two in step so both
     * request kinds are read under the same settings.
     */
    private static @NonNull Transaction parseTransaction(@NonNull Bytes message, @NonNull RequestOptions options) throws ParseException {
        return getTransactionCodec(Objects.requireNonNull(options))
            .parse(Objects.requireNonNull(message).toReadableSequentialData(), false, false, 16, options.maxMessageSizeBytes());
    }

    /**
     * Query counterpart of parseTransaction, with the same fixed arguments and the size value from
     * options.
     */
    private static @NonNull Query parseQuery(@NonNull Bytes message, @NonNull RequestOptions options) throws ParseException {
        return getQueryCodec(Objects.requireNonNull(options))
            .parse(Objects.requireNonNull(message).toReadableSequentialData(), false, false, 16, options.maxMessageSizeBytes());
    }

    /**
     * Encodes the reply in the format chosen by the same options that were used to parse the
     * request, so a JSON request gets a JSON reply. A null reply throws NullPointerException here.
     */
    private static @NonNull Bytes serializeTransactionResponse(@NonNull TransactionResponse reply, @NonNull RequestOptions options) {
        return getTransactionResponseCodec(Objects.requireNonNull(options))
            .toBytes(Objects.requireNonNull(reply));
    }

    /**
     * Query-side counterpart of serializeTransactionResponse, with the same format rule and the
     * same null check.
     */
    private static @NonNull Bytes serializeResponse(@NonNull Response reply, @NonNull RequestOptions options) {
        return getResponseCodec(Objects.requireNonNull(options))
            .toBytes(Objects.requireNonNull(reply));
    }


    /** This enum defines the methods for the service so we can easily walk them and dispatch them. */
    enum ConsensusServiceMethod implements Method {
        /**
         * Each constant name matches the literal path suffix used by the client methods, for
         * example "createTopic" in "proto.ConsensusService/createTopic". Renaming a constant means
         * changing that string as well. methods() lists the constants in declaration order.
         */
        createTopic,
        updateTopic,
        deleteTopic,
        submitMessage,
        getTopicInfo;
    }
    /** The name used for the gRPC service, used when building the route path. */
    String SERVICE_NAME = "ConsensusService";
    /** The package name specified in the .proto file */
    String FULL_NAME = "proto." + SERVICE_NAME;

    /**
     * A gRPC "client" that knows how to work with the gRPC service. Makes
     * it cleaner and easier to both test and use locally and from a remote
     * client.
     */
    class ConsensusServiceClient implements ConsensusServiceInterface {
        private final GrpcClient grpcClient;
        private final RequestOptions requestOptions;

        /**
         * Both arguments are required. A null for either throws NullPointerException here rather
         * than on the first call. The stored requestOptions are used by every one-argument call.
         */
        public ConsensusServiceClient(@NonNull final GrpcClient grpcClient, @NonNull final RequestOptions requestOptions) {
            this.grpcClient = Objects.requireNonNull(grpcClient);
            this.requestOptions = Objects.requireNonNull(requestOptions);
        }

        /**
         * Closes any resources used. Call this once you are done with the client.
         */
        public void close() {
            // Closes the GrpcClient passed to the constructor. A GrpcClient shared with other
            // holders is closed for them as well.
            grpcClient.close();
        }
                
        /**
         * Create a new topic.
         * <p>
         * The topic ID will be present in the receipt, or, if there is a failure,
         * will be an empty topic ID.
         * <p>
         * This is an asynchronous version of the {@code CreateTopic} RPC
         * endpoint, returning a response as soon as the transaction is received.
         * The client must find the transaction record for the outcome of the 
         * transaction from a later  {@code getTransactionRecord} call.
         *
         * - The {@code CryptoService.createAccount} method is recommended to post HBars anywhere.
         *
         * - The initial balance is cost of service + (100K tinybars / byte-year * size * number-of-years)
         * - TODO add storage cost
         *
         * @param request A signed Transaction with body {@link ConsensusCreateTopicTransactionBody}.
         * @return A response with {@link TransactionID}.
         */    
        @Override
        public @NonNull TransactionResponse createTopic(@NonNull Transaction request) {
            // Uses the options given to the constructor. In the interface defaults the options
            // form calls the one-argument form. Here the direction is reversed, and since this
            // class overrides both forms, neither loops back into the other.
            return createTopic(request, requestOptions);
        }

        /**
         * Create a new topic.
         * <p>
         * The topic ID will be present in the receipt, or, if there is a failure,
         * will be an empty topic ID.
         * <p>
         * This is an asynchronous version of the {@code CreateTopic} RPC
         * endpoint, returning a response as soon as the transaction is received.
         * The client must find the transaction record for the outcome of the 
         * transaction from a later  {@code getTransactionRecord} call.
         *
         * - The {@code CryptoService.createAccount} method is recommended to post HBars anywhere.
         *
         * - The initial balance is cost of service + (100K tinybars / byte-year * size * number-of-years)
         * - TODO add storage cost
         *
         * @param request A signed Transaction with body {@link ConsensusCreateTopicTransactionBody}.
         * @param requestOptions options
         * @return A response with {@link TransactionID}.
         */    
        @Override
        public @NonNull TransactionResponse createTopic(@NonNull Transaction request, @NonNull RequestOptions requestOptions) {
            // The gRPC call is asynchronous, and these references plus the latch turn it into a
            // blocking call. The latch counts down from one, so whichever of onNext, onError or
            // onComplete fires first releases the waiting thread. Later callbacks can still write
            // to the references.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final var pipeline = new Pipeline<TransactionResponse>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Long.MAX_VALUE signals unbounded demand under java.util.concurrent.Flow, so
                    // replies are never held back waiting for a further request.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    // A unary call must produce exactly one reply. A second reply throws here,
                    // inside the callback, and the first reply stays stored.
                    if (replyRef.get() != null) throw new IllegalStateException("createTopic is unary, but received more than one reply. The latest reply is: " + reply);
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    // The error is stored, not thrown, because the caller is blocked in await. The
                    // caller rethrows the error once the latch opens.
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    // Completion with no prior reply still opens the latch. The checks after await
                    // then report the missing reply.
                    latch.countDown();
                }
            };

            // The route is "proto.ConsensusService/createTopic". The codecs and metadata come from
            // the options passed to this method, which may differ from the ones held by the
            // client.
            final var call = grpcClient.createCall(
                              ConsensusServiceInterface.FULL_NAME + "/createTopic",
                              ConsensusServiceInterface.getTransactionCodec(requestOptions),
                              ConsensusServiceInterface.getTransactionResponseCodec(requestOptions),
                              pipeline,
                              requestOptions.metadata()
            );
            call.sendRequest(request, true);
            try {
                // Waits with no timeout and returns only after one of the callbacks fires. An
                // interrupt surfaces as a RuntimeException wrapping the InterruptedException.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Obtain the response or return an error
            if (errorRef.get() != null) throw new RuntimeException(errorRef.get());
            // Reached only when no error has been recorded. The error check runs first, so if an
            // error arrives after a reply but before these checks, the error is thrown and the
            // reply is not returned.
            if (replyRef.get() != null) return replyRef.get();
            // The stream finished with neither a reply nor an error, so there is nothing to
            // return.
            throw new RuntimeException("Call to createTopic completed w/o receiving a reply or an error explicitly. The request was: " + request);
        }
                
        /**
         * Update a topic.
         * <p>
         * This is an asynchronous version of the {@code UpdateTopic} RPC
         * endpoint, returning a response as soon as the transaction is received.
         * The client must find the transaction record for the outcome of the 
         * transaction from a later  {@code getTransactionRecord} call.
         *
         * Update properties of an existing topic. No field is required. If a
         * {@code Key} is NOT set, then the field will not be changed.
         * 
         * **THIS MIRRORS CURRENT BEHAVIOR, CHANGE ONLY BEFORE FINAL RELEASE!**
         * If an {@code AutoRenewAccount} is set to the 0.0.0 ID, the topic will
         * not have an {@code AutoRenewAccount} associated with it.
         * 
         * - If no valid {@code adminKey} is present, then the topic is immutable;
         *   This can only be done from a {@code createTopic} call.
         * - If a valid {@code adminKey} is present, then any fields can be
         *   changed, provided there is also a valid {@code submitKey} or the topic
         *   may have its {@code submitKey} removed. If the {@code feeScheduleKey}
         *   is set to a valid key, it may be changed.
         * - If only a valid {@code submitKey} is present, then the only property
         *   that can be changed is the {@code submitKey}.
         * - If an {@code autoRenewAccount} is specified, then a signature from
         *   that account is required.
         *
         * @param request The query header with a signature must specify {@link com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody}.
         * @return A response specifying {@link TransactionID}.
         */    
        @Override
        public @NonNull TransactionResponse updateTopic(@NonNull Transaction request) {
            // Uses the options given to the constructor, as createTopic does.
            return updateTopic(request, requestOptions);
        }

        /**
         * Update a topic.
         * <p>
         * This is an asynchronous version of the {@code UpdateTopic} RPC
         * endpoint, returning a response as soon as the transaction is received.
         * The client must find the transaction record for the outcome of the 
         * transaction from a later  {@code getTransactionRecord} call.
         *
         * Update properties of an existing topic. No field is required. If a
         * {@code Key} is NOT set, then the field will not be changed.
         * 
         * **THIS MIRRORS CURRENT BEHAVIOR, CHANGE ONLY BEFORE FINAL RELEASE!**
         * If an {@code AutoRenewAccount} is set to the 0.0.0 ID, the topic will
         * not have an {@code AutoRenewAccount} associated with it.
         * 
         * - If no valid {@code adminKey} is present, then the topic is immutable;
         *   This can only be done from a {@code createTopic} call.
         * - If a valid {@code adminKey} is present, then any fields can be
         *   changed, provided there is also a valid {@code submitKey} or the topic
         *   may have its {@code submitKey} removed. If the {@code feeScheduleKey}
         *   is set to a valid key, it may be changed.
         * - If only a valid {@code submitKey} is present, then the only property
         *   that can be changed is the {@code submitKey}.
         * - If an {@code autoRenewAccount} is specified, then a signature from
         *   that account is required.
         *
         * @param request The query header with a signature must specify {@link com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody}.
         * @param requestOptions options
         * @return A response specifying {@link TransactionID}.
         */    
        @Override
        public @NonNull TransactionResponse updateTopic(@NonNull Transaction request, @NonNull RequestOptions requestOptions) {
            // Same blocking pattern as createTopic: a latch of one, unbounded demand, one reply
            // allowed, and an error taking precedence over a reply.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final var pipeline = new Pipeline<TransactionResponse>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    if (replyRef.get() != null) throw new IllegalStateException("updateTopic is unary, but received more than one reply. The latest reply is: " + reply);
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

            // The route is "proto.ConsensusService/updateTopic", and it must match the updateTopic
            // enum constant.
            final var call = grpcClient.createCall(
                              ConsensusServiceInterface.FULL_NAME + "/updateTopic",
                              ConsensusServiceInterface.getTransactionCodec(requestOptions),
                              ConsensusServiceInterface.getTransactionResponseCodec(requestOptions),
                              pipeline,
                              requestOptions.metadata()
            );
            call.sendRequest(request, true);
            try {
                // Waits with no timeout. An interrupt surfaces as a wrapped RuntimeException.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Obtain the response or return an error
            if (errorRef.get() != null) throw new RuntimeException(errorRef.get());
            if (replyRef.get() != null) return replyRef.get();
            throw new RuntimeException("Call to updateTopic completed w/o receiving a reply or an error explicitly. The request was: " + request);
        }
                
        /**
         * Delete a topic.
         * <p>
         * This is an asynchronous version of the {@code DeleteTopic} RPC
         * endpoint, returning a response as soon as the transaction is received.
         * The client must find the transaction record for the outcome of the 
         * transaction from a later  {@code getTransactionRecord} call.
         *
         * - Delete a topic. No more transactions or queries on the topic
         *   will succeed.
         * - If an {@code adminKey} is set, this command must be signed by that
         *   key. If there is no {@code adminKey}, this command will fail.
         * - On success, the topic will be marked as deleted. However, the record
         *   will be kept in state until it's expiry timer has expired, at which
         *   time it will automatically be removed from state.
         * 
         *
         * @param request The query header with a signature must specify {@link ConsensusDeleteTopicTransactionBody }.
         * @return A response specifying {@link TransactionID}.
         */    
        @Override
        public @NonNull TransactionResponse deleteTopic(@NonNull Transaction request) {
            // Uses the options given to the constructor, as createTopic does.
            return deleteTopic(request, requestOptions);
        }

        /**
         * Delete a topic.
         * <p>
         * This is an asynchronous version of the {@code DeleteTopic} RPC
         * endpoint, returning a response as soon as the transaction is received.
         * The client must find the transaction record for the outcome of the 
         * transaction from a later  {@code getTransactionRecord} call.
         *
         * - Delete a topic. No more transactions or queries on the topic
         *   will succeed.
         * - If an {@code adminKey} is set, this command must be signed by that
         *   key. If there is no {@code adminKey}, this command will fail.
         * - On success, the topic will be marked as deleted. However, the record
         *   will be kept in state until it's expiry timer has expired, at which
         *   time it will automatically be removed from state.
         * 
         *
         * @param request The query header with a signature must specify {@link ConsensusDeleteTopicTransactionBody }.
         * @param requestOptions options
         * @return A response specifying {@link TransactionID}.
         */    
        @Override
        public @NonNull TransactionResponse deleteTopic(@NonNull Transaction request, @NonNull RequestOptions requestOptions) {
            // Same blocking pattern as createTopic: a latch of one, unbounded demand, one reply
            // allowed, and an error taking precedence over a reply.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final var pipeline = new Pipeline<TransactionResponse>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    if (replyRef.get() != null) throw new IllegalStateException("deleteTopic is unary, but received more than one reply. The latest reply is: " + reply);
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

            // The route is "proto.ConsensusService/deleteTopic", and it must match the deleteTopic
            // enum constant.
            final var call = grpcClient.createCall(
                              ConsensusServiceInterface.FULL_NAME + "/deleteTopic",
                              ConsensusServiceInterface.getTransactionCodec(requestOptions),
                              ConsensusServiceInterface.getTransactionResponseCodec(requestOptions),
                              pipeline,
                              requestOptions.metadata()
            );
            call.sendRequest(request, true);
            try {
                // Waits with no timeout. An interrupt surfaces as a wrapped RuntimeException.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Obtain the response or return an error
            if (errorRef.get() != null) throw new RuntimeException(errorRef.get());
            if (replyRef.get() != null) return replyRef.get();
            throw new RuntimeException("Call to deleteTopic completed w/o receiving a reply or an error explicitly. The request was: " + request);
        }
                
        /**
         * Submit a message for consensus.
         * <p>
         * This is an asynchronous version of the {@code SubmitMessage} RPC
         * endpoint, returning a response as soon as the transaction is received.
         * The client must find the transaction record for the outcome of the 
         * transaction from a later  {@code getTransactionRecord} call.
         *
         * - If there is a failure in either sending the bytes, or in the 
         *   processing of the bytes into a transaction, the payer account will be
         *   charged the <b>full</b> cost of the transaction.
         * - If there is a consensus timeout, the payer account will be charged the
         *   consensus service **only** cost of ('NETWORK_COST_PERCENT' / 100) * 'SVC_COST'
         * - If there is no topic ID, the response is INVALID_TOPIC_ID.
         * - If an {@code adminKey} or {@code submitKey} exists, the client
         *   **must** sign the message payload, and the signature must be valid.
         * - If the user is not authorized or the topic does not exist, the
         *   payer account shall be charged a network and node cost only.
         * - If a valid {@code TopicID} _is_ specified, and there is no topic 
         *   associated with that topic id, the payer account will be charged
         *   'SVC_COST' as well as 'TX_NODE_SIZE' * 'NETWORK_COST_PERCENT'.
         *
         *
         * @param request The query header with a signature must specify {@link ConsensusSubmitMessageTransactionBody }.
         * @return A response specifying {@link TransactionID}.
         */    
        @Override
        public @NonNull TransactionResponse submitMessage(@NonNull Transaction request) {
            // Uses the options given to the constructor, as createTopic does.
            return submitMessage(request, requestOptions);
        }

        /**
         * Submit a message for consensus.
         * <p>
         * This is an asynchronous version of the {@code SubmitMessage} RPC
         * endpoint, returning a response as soon as the transaction is received.
         * The client must find the transaction record for the outcome of the 
         * transaction from a later  {@code getTransactionRecord} call.
         *
         * - If there is a failure in either sending the bytes, or in the 
         *   processing of the bytes into a transaction, the payer account will be
         *   charged the <b>full</b> cost of the transaction.
         * - If there is a consensus timeout, the payer account will be charged the
         *   consensus service **only** cost of ('NETWORK_COST_PERCENT' / 100) * 'SVC_COST'
         * - If there is no topic ID, the response is INVALID_TOPIC_ID.
         * - If an {@code adminKey} or {@code submitKey} exists, the client
         *   **must** sign the message payload, and the signature must be valid.
         * - If the user is not authorized or the topic does not exist, the
         *   payer account shall be charged a network and node cost only.
         * - If a valid {@code TopicID} _is_ specified, and there is no topic 
         *   associated with that topic id, the payer account will be charged
         *   'SVC_COST' as well as 'TX_NODE_SIZE' * 'NETWORK_COST_PERCENT'.
         *
         *
         * @param request The query header with a signature must specify {@link ConsensusSubmitMessageTransactionBody }.
         * @param requestOptions options
         * @return A response specifying {@link TransactionID}.
         */    
        @Override
        public @NonNull TransactionResponse submitMessage(@NonNull Transaction request, @NonNull RequestOptions requestOptions) {
            // Same blocking pattern as createTopic: a latch of one, unbounded demand, one reply
            // allowed, and an error taking precedence over a reply.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final var pipeline = new Pipeline<TransactionResponse>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    if (replyRef.get() != null) throw new IllegalStateException("submitMessage is unary, but received more than one reply. The latest reply is: " + reply);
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

            // The route is "proto.ConsensusService/submitMessage", and it must match the
            // submitMessage enum constant.
            final var call = grpcClient.createCall(
                              ConsensusServiceInterface.FULL_NAME + "/submitMessage",
                              ConsensusServiceInterface.getTransactionCodec(requestOptions),
                              ConsensusServiceInterface.getTransactionResponseCodec(requestOptions),
                              pipeline,
                              requestOptions.metadata()
            );
            call.sendRequest(request, true);
            try {
                // Waits with no timeout. An interrupt surfaces as a wrapped RuntimeException.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Obtain the response or return an error
            if (errorRef.get() != null) throw new RuntimeException(errorRef.get());
            if (replyRef.get() != null) return replyRef.get();
            throw new RuntimeException("Call to submitMessage completed w/o receiving a reply or an error explicitly. The request was: " + request);
        }
                
        /**
         * Get topic details.
         * <p>
         * This is an query or the {@code GetTopicInfo} RPC endpoint, returning a
         * response after the entire data structure has been populated.
         *
         * 
         *
         * @param request The query wraps a {@link com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery}
         * @return A response containing the {@link com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse}
         */    
        @Override
        public @NonNull Response getTopicInfo(@NonNull Query request) {
            // Uses the options given to the constructor, as createTopic does.
            return getTopicInfo(request, requestOptions);
        }

        /**
         * Get topic details.
         * <p>
         * This is an query or the {@code GetTopicInfo} RPC endpoint, returning a
         * response after the entire data structure has been populated.
         *
         * 
         *
         * @param request The query wraps a {@link com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery}
         * @param requestOptions options
         * @return A response containing the {@link com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse}
         */    
        @Override
        public @NonNull Response getTopicInfo(@NonNull Query request, @NonNull RequestOptions requestOptions) {
            // Same blocking pattern as createTopic, but typed to Response because this RPC takes a
            // Query rather than a Transaction.
            final var replyRef = new AtomicReference<Response>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final var pipeline = new Pipeline<Response>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(Response reply) {
                    if (replyRef.get() != null) throw new IllegalStateException("getTopicInfo is unary, but received more than one reply. The latest reply is: " + reply);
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

            // The route is "proto.ConsensusService/getTopicInfo". The query and response codecs
            // are used here, not the transaction ones, and both are still chosen from the options
            // passed to this method.
            final var call = grpcClient.createCall(
                              ConsensusServiceInterface.FULL_NAME + "/getTopicInfo",
                              ConsensusServiceInterface.getQueryCodec(requestOptions),
                              ConsensusServiceInterface.getResponseCodec(requestOptions),
                              pipeline,
                              requestOptions.metadata()
            );
            call.sendRequest(request, true);
            try {
                // Waits with no timeout. An interrupt surfaces as a wrapped RuntimeException.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Obtain the response or return an error
            if (errorRef.get() != null) throw new RuntimeException(errorRef.get());
            // Reached only when no error has been recorded. As in createTopic, an error takes
            // precedence over a reply that arrived first.
            if (replyRef.get() != null) return replyRef.get();
            throw new RuntimeException("Call to getTopicInfo completed w/o receiving a reply or an error explicitly. The request was: " + request);
        }
            }
}
