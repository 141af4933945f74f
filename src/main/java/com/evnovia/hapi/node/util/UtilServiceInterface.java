package com.evnovia.hapi.node.util;

import static java.util.Objects.requireNonNull;

import com.evnovia.hapi.node.base.Transaction;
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
 * Service interface for UtilService.
 */
public interface UtilServiceInterface extends ServiceInterface {
    /**
     * The name of the service handled by this interface.
     */
    String SERVICE_NAME = "UtilService";
    /**
     * The full name of the service handled by this interface.
     */
    String FULL_NAME = "proto.UtilService";

    /**
     * Implementation of the prng method. By default delegates to {@link #prng(Transaction)}.
     */
    @NonNull
    default TransactionResponse prng(@NonNull final Transaction request, @NonNull final RequestOptions requestOptions) {
        // An implementation that overrides only the one-argument form never sees the per-call
        // options.
        return prng(request);
    }

    /**
     * Implementation of the prng method without request options. Unimplemented by default.
     */
    @NonNull
    default TransactionResponse prng(@NonNull final Transaction request) {
        // A server must override one of the two prng forms, or every call ends here.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * Implementation of the atomicBatch method. By default delegates to {@link #atomicBatch(Transaction)}.
     */
    @NonNull
    default TransactionResponse atomicBatch(@NonNull final Transaction request, @NonNull final RequestOptions requestOptions) {
        return atomicBatch(request);
    }

    /**
     * Implementation of the atomicBatch method without request options. Unimplemented by default.
     */
    @NonNull
    default TransactionResponse atomicBatch(@NonNull final Transaction request) {
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * The name of the service handled by this interface. Defaults to "UtilService".
     */
    @NonNull
    @Override
    default String serviceName() {
        return SERVICE_NAME;
    }

    /**
     * The full name of the service handled by this interface. Defaults to "proto.UtilService".
     */
    @NonNull
    @Override
    default String fullName() {
        return FULL_NAME;
    }

    /**
     * Returns all methods defined by the UtilService service.
     */
    @NonNull
    @Override
    default List<Method> methods() {
        // The enum declaration order is the order returned. Arrays.asList gives a fixed-size list,
        // so callers cannot add or remove entries.
        return Arrays.asList(UtilServiceMethod.values());
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default Pipeline<? super Bytes> open(@NonNull final Method method, @NonNull final RequestOptions options, @NonNull final Pipeline<? super Bytes> replies) {
        // This cast runs before the try. A Method from another service throws ClassCastException
        // to the caller and never reaches replies.
        final var m = (UtilServiceMethod) method;
        // Errors while building the pipeline go to replies.onError. A no-op pipeline is still
        // returned, so the caller always gets something to write to.
        try {
            return switch (m) {
                // The switch expression has no default, so a new UtilServiceMethod constant fails
                // to compile until it gets a case here.
                case prng -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(tx -> prng(tx, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
                case atomicBatch -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(tx -> atomicBatch(tx, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
            };
        } catch (Exception e) {
            replies.onError(e);
            return Pipelines.noop();
        }
    }

    /**
     * Helper method to return the correct {@link com.evnovia.pbj.runtime.Codec} to read from a streaming data based on
     * the {@link RequestOptions}.
     */
    @NonNull
    private static Codec<Transaction> getTransactionCodec(@NonNull final RequestOptions options) {
        requireNonNull(options);
        // JSON is chosen only when JSON is set and protobuf is not. Both set, or neither, selects
        // protobuf.
        return (options.isJson() && !options.isProtobuf())
                ? Transaction.JSON
                : Transaction.PROTOBUF;
    }

    /**
     * Helper method to return the correct {@link com.evnovia.pbj.runtime.Codec} to write to a streaming data based on
     * the {@link RequestOptions}.
     */
    @NonNull
    private static Codec<TransactionResponse> getTransactionResponseCodec(@NonNull final RequestOptions options) {
        requireNonNull(options);
        // Must follow the same rule as getTransactionCodec, so replies use the format the request
        // was read in.
        return (options.isJson() && !options.isProtobuf())
                ? TransactionResponse.JSON
                : TransactionResponse.PROTOBUF;
    }

    /**
     * A helper method that parses the given bytes using the correct {@link Transaction} codec.
     */
    @NonNull
    private static Transaction parseTransaction(@NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        requireNonNull(message);
        requireNonNull(options);
        // Input larger than options.maxMessageSizeBytes() is rejected during parsing, not after.
        return getTransactionCodec(options).parse(message.toReadableSequentialData(), false, false, 16, options.maxMessageSizeBytes());
    }

    /**
     * A helper method that serializes the given {@link TransactionResponse} reply using the correct codec.
     */
    @NonNull
    private static Bytes serializeTransactionResponse(@NonNull final TransactionResponse reply, @NonNull final RequestOptions options) {
        requireNonNull(reply);
        requireNonNull(options);
        return getTransactionResponseCodec(options).toBytes(reply);
    }

    /**
     * The methods defined by the UtilService service.
     */
    enum UtilServiceMethod implements Method {
        /**
         * These constants drive methods() and the switch in open. The client builds its call paths
         * from literal strings, so a rename must be made in both places.
         */
        prng,
        atomicBatch,
    }

    /**
     * The client for the UtilService service. It turns the service method calls into calls on the
     * grpcClient and should be closed once it is no longer needed.
     */
    class UtilServiceClient implements UtilServiceInterface {

        /** The underlying gRPC client. */
        private final GrpcClient grpcClient;
        /** The default request options. */
        private final RequestOptions requestOptions;

        /**
         * Create a new pbj client for this grpc "service". This client should be
         * treated as "managed" and appropriately closed once it is no longer needed.
         *
         * @param grpcClient the underlying grpc client. It must be configured appropriately
         * @param requestOptions the options for this "service": these options are inherited
         *                       by all calls
         */
        public UtilServiceClient(@NonNull final GrpcClient grpcClient, @NonNull final RequestOptions requestOptions) {
            this.grpcClient = requireNonNull(grpcClient);
            // Both are required. requestOptions is the default used by the one-argument calls.
            this.requestOptions = requireNonNull(requestOptions);
        }

        /**
         * Closes the underlying gRPC client.
         */
        public void close() {
            grpcClient.close();
        }

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        public TransactionResponse prng(@NonNull final Transaction request) {
            // Falls back to the options given at construction.
            return prng(request, requestOptions);
        }

        @NonNull
        @Override
        public TransactionResponse prng(@NonNull final Transaction request, @NonNull final RequestOptions requestOptions) {
            // Each call has its own state. The first of onNext, onError or onComplete releases the
            // latch. Later countDowns on a zero latch do nothing.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final var pipeline = new Pipeline<TransactionResponse>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Asking for Long.MAX_VALUE keeps flow control from holding back the single
                    // reply.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    // A second reply throws here. The latch was already released by the first, so
                    // the waiting caller still returns the first reply.
                    if (replyRef.get() != null) {
                        // If this is a unary response pipeline, we should not receive more
                        // than one reply.
                        throw new IllegalStateException("prng is unary, but received more than one reply. The latest reply is: " + reply);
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

            // The path is "proto.UtilService/prng". Codecs and metadata come from this call's
            // options, not from the client's defaults.
            final GrpcCall<Transaction, TransactionResponse> call = grpcClient.createCall(
                    FULL_NAME + "/prng",
                    getTransactionCodec(requestOptions),
                    getTransactionResponseCodec(requestOptions),
                    pipeline,
                    requestOptions.metadata());
            call.sendRequest(request, true); // Note, prng is a unary call
            try {
                // Waits with no timeout. It returns only when a callback fires or the thread is
                // interrupted.
                latch.await();
            } catch (InterruptedException e) {
                // The synchronous API cannot report an interrupt, so it is rethrown unchecked.
                throw new RuntimeException(e);
            }

            // The error is checked first, so if both an error and a reply are recorded, the error
            // is thrown. The cause is kept inside the RuntimeException.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // This is reached when onComplete arrived with no reply and no error.
                throw new RuntimeException("Call to prng completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        public TransactionResponse atomicBatch(@NonNull final Transaction request) {
            return atomicBatch(request, requestOptions);
        }

        @NonNull
        @Override
        public TransactionResponse atomicBatch(@NonNull final Transaction request, @NonNull final RequestOptions requestOptions) {
            // Mirrors prng step for step. A change to one method's callback or latch handling
            // should be made in the other as well.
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
                    if (replyRef.get() != null) {
                        // If this is a unary response pipeline, we should not receive more
                        // than one reply.
                        throw new IllegalStateException("atomicBatch is unary, but received more than one reply. The latest reply is: " + reply);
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

            // The path is "proto.UtilService/atomicBatch". It must match the server's method name.
            final GrpcCall<Transaction, TransactionResponse> call = grpcClient.createCall(
                    FULL_NAME + "/atomicBatch",
                    getTransactionCodec(requestOptions),
                    getTransactionResponseCodec(requestOptions),
                    pipeline,
                    requestOptions.metadata());
            call.sendRequest(request, true); // Note, atomicBatch is a unary call
            try {
                latch.await();
            } catch (InterruptedException e) {
                // The synchronous API cannot report an interrupt, so it is rethrown unchecked.
                throw new RuntimeException(e);
            }

            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException("Call to atomicBatch completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }
    }
}
