package com.evnovia.hapi.node.freeze;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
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
 * The FreezeService provides the capability to freeze the network.
 */
public interface FreezeServiceInterface extends ServiceInterface {
    /** The short name of the service */
    String SERVICE_NAME = "FreezeService";

    /** The fully qualified name of the service */
    String FULL_NAME = "proto.FreezeService";

    /**
     * Freeze a network.
     * @param request a freeze request
     * @param requestOptions the options for the call
     * @return the response to the request
     */
    @NonNull
    default TransactionResponse freeze(
            @NonNull Transaction request, @NonNull final RequestOptions requestOptions) {
        // The options are ignored in this default implementation.
        // Override this method if you need to use those options.
        return freeze(request);
    }

    /**
     * Freeze a network.
     * @param request a freeze request
     * @return the response to the request
     */
    @NonNull
    default TransactionResponse freeze(
            @NonNull Transaction request) {
        // Reached whenever a server overrides neither freeze overload, because the options
        // overload only forwards here.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    default String serviceName() {
        return SERVICE_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    default String fullName() {
        return FULL_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    default List<Method> methods() {
        // values() returns a fresh array, so each call gets its own fixed-size list that has one
        // entry per FreezeServiceMethod constant.
        return Arrays.asList(FreezeServiceMethod.values());
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @SuppressWarnings("unchecked")
    default Pipeline<? super Bytes> open(
            @NonNull final Method method,
            @NonNull final RequestOptions options,
            @NonNull final Pipeline<? super Bytes> replies) {
        // The cast is outside the try, so a Method that is not a FreezeServiceMethod throws
        // ClassCastException to the caller instead of being sent to replies.
        FreezeServiceMethod m = (FreezeServiceMethod) method;
        try {
            // A switch expression over the enum must be exhaustive, so adding a constant to
            // FreezeServiceMethod without a case here fails to compile.
            return switch (m) {
                case freeze -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, options))
                        .method(request -> freeze(request, options))
                        .mapResponse(reply -> serializeTransactionResponse(reply, options))
                        .respondTo(replies)
                        .build();
            };
        } catch (Exception e) {
            // Any failure while building the pipeline goes to replies, and a no-op pipeline is
            // returned so the caller still gets a non-null pipeline.
            replies.onError(e);
            // Callers get this pipeline whenever building the freeze pipeline failed and replies
            // was already notified.
            return Pipelines.noop();
        }
    }

    /** From options, get the Protobuf or JSON codec for parsing */
    @NonNull
    private static Codec<Transaction> getTransactionCodec(
            @NonNull final RequestOptions options) {
        Objects.requireNonNull(options);
        // JSON is used only when JSON is requested and protobuf is not; if both or neither are
        // set, protobuf wins.
        return options.isJson() && !options.isProtobuf()
                ? Transaction.JSON
                : Transaction.PROTOBUF;
    }

    /** From options, get the Protobuf or JSON codec for response serialising */
    @NonNull
    private static Codec<TransactionResponse> getTransactionResponseCodec(
            @NonNull final RequestOptions options) {
        Objects.requireNonNull(options);
        // Uses the same rule as the request codec, so a call always reads and writes the same
        // format.
        return options.isJson() && !options.isProtobuf()
                ? TransactionResponse.JSON
                : TransactionResponse.PROTOBUF;
    }

    /** From options, Parse the raw bytes into an object */
    @NonNull
    private static Transaction parseTransaction(
            @NonNull final Bytes message,
            @NonNull final RequestOptions options) throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        // The size limit comes from the per-call options, so each call sets the largest message it
        // will parse.
        return getTransactionCodec(options).parse(
                message.toReadableSequentialData(),
                false,
                false,
                16,
                options.maxMessageSizeBytes());
    }

    /** From options, Serialize the object to raw bytes */
    @NonNull
    private static Bytes serializeTransactionResponse(@NonNull final TransactionResponse reply,
                                                      @NonNull final RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);
        // The options choose the reply format, and they are the same options used to parse the
        // request.
        return getTransactionResponseCodec(options).toBytes(reply);
    }

    /**
     * Methods of the FreezeService
     */
    enum FreezeServiceMethod implements Method {
        /**
         * Freeze a network.
         */
        freeze
    }

    // ******* Optional Client Below ************

    /**
     * A Freeze Service client.
     * <p>
     * This class is provided for convenience, and is provided by the interface without forcing the user to implement
     * it themselves. It is not required by, and may be ignored by, server implementations.
     * </p>
     */
    class FreezeServiceClient implements FreezeServiceInterface {
        private final GrpcClient grpcClient;

        /**
         * Used by the single-argument freeze, so calls that pass no options still go out with the
         * options given at construction.
         */
        private final RequestOptions requestOptions;

        /**
         * Create an instance
         * @param grpcClient the grpc client to use for making calls
         * @param requestOptions the options to use for the calls
         */
        public FreezeServiceClient(
                @NonNull final GrpcClient grpcClient,
                @NonNull final RequestOptions requestOptions) {
            this.grpcClient = Objects.requireNonNull(grpcClient);
            this.requestOptions = Objects.requireNonNull(requestOptions);
        }

        /** Close the underlying grpc client */
        public void close() {
            // After this the client cannot be used for further calls.
            grpcClient.close();
        }

        /** {@inheritDoc} */
        @NonNull
        public TransactionResponse freeze(@NonNull Transaction request) {
            // This override matters because the interface default of this overload would throw
            // UnsupportedOperationException.
            return freeze(request, requestOptions);
        }

        /** {@inheritDoc} */
        @NonNull
        public TransactionResponse freeze(
                @NonNull final Transaction request,
                @NonNull final RequestOptions requestOptions) {
            // This makes the call blocking: the latch of one is released by whichever of onNext,
            // onError or onComplete fires first, and later releases do nothing.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final var pipeline =
                    new Pipeline<TransactionResponse>() {
                        @Override
                        public void onSubscribe(final Flow.Subscription subscription) {
                            // Unbounded demand, so the transport never holds back a reply waiting
                            // for a request.
                            subscription.request(Long.MAX_VALUE);
                        }
                        @Override
                        public void onNext(final TransactionResponse reply) {
                            // A second reply throws inside the callback. The latch was already
                            // released by the first one, so the caller may have returned by then.
                            if (replyRef.get() != null) {
                                throw new IllegalStateException("freeze is unary, but received more than one reply. The latest reply is: " + reply);
                            }
                            replyRef.set(reply);
                            latch.countDown();
                        }
                        @Override
                        public void onError(final Throwable throwable) {
                            // An error is recorded even if a reply already arrived. Which one the
                            // caller sees depends on the checks after the wait.
                            errorRef.set(throwable);
                            latch.countDown();
                        }
                        @Override
                        public void onComplete() {
                            // Completing without any reply still releases the waiting caller,
                            // which then throws the no-reply exception.
                            latch.countDown();
                        }
                    };
            // The method path is FULL_NAME, a slash and the enum constant name, e.g.
            // "proto.FreezeService/freeze". Codecs come from the per-call options, not the stored
            // ones.
            final var call =
                    grpcClient.createCall(
                            FULL_NAME + "/" + FreezeServiceMethod.freeze,
                            FreezeServiceInterface.getTransactionCodec(requestOptions),
                            FreezeServiceInterface.getTransactionResponseCodec(requestOptions),
                            pipeline,
                            requestOptions.metadata());
            call.sendRequest(request, true);
            try {
                // Waits with no timeout, until one of the callbacks fires.
                latch.await();
            } catch (final InterruptedException e) {
                // Interruption is rethrown unchecked, so callers see a RuntimeException whose
                // cause is the InterruptedException.
                throw new RuntimeException(e);
            }
            // The error is checked before the reply, so if both were set the error wins.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            }
            if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // Reached when onComplete arrives before any onNext or onError.
                throw new RuntimeException("Call to freeze completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }
    }
}
