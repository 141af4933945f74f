/*
 * Exposes a gRPC service with four unary calls, getVersionInfo, getAccountDetails,
 * getExecutionTime and uncheckedSubmit, for both the server side and the client side. On the
 * server, open() builds one pipeline per call. Each pipeline parses the incoming bytes into a
 * Query or Transaction, invokes the two-argument method and serializes the reply back to bytes for
 * the replies sink. Both directions pick JSON or protobuf codecs from the same RequestOptions, so
 * a reply is encoded the way its request was read. NetworkServiceClient sends one request per call
 * and blocks on a latch until the first reply, error or completion.
 */
package com.evnovia.hapi.node.network;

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
 * An implementer overrides one of the two overloads of each call; any call left alone throws
 * UnsupportedOperationException when it is reached.
 */
public interface NetworkServiceInterface extends ServiceInterface {
    String SERVICE_NAME = "NetworkService";
    /**
     * The qualified name prefixes every client route, for example
     * "proto.NetworkService/getAccountDetails".
     */
    String FULL_NAME = "proto.NetworkService";

     /**
      * Method getVersionInfo
      *
      * This gets information about the version of network that is running.
      */
    @NonNull
    default Response getVersionInfo(
        @NonNull Query request,
        @NonNull RequestOptions options
    ) {
        // The options are dropped here, so an implementation that only overrides the one-argument
        // form never sees them, even though open() always calls this overload.
        return getVersionInfo(request);
    }
    /**
     * Method getVersionInfo
     *
     * This gets information about the version of network that is running.
     */
    @NonNull
    default Response getVersionInfo(
        @NonNull Query request
    ) {
        // This is reached when neither overload is overridden; inside a server pipeline the
        // exception surfaces while the request is handled, not while the pipeline is built.
        throw new UnsupportedOperationException("unimplemented");
    }

     /**
      * Method getAccountDetails
      *
      * This gets information related to a specific account.
      */
    @NonNull
    default Response getAccountDetails(
        @NonNull Query request,
        @NonNull RequestOptions options
    ) {
        // This delegates the same way as getVersionInfo and discards the options.
        return getAccountDetails(request);
    }
    /**
     * Method getAccountDetails
     *
     * This gets information related to a specific account.
     */
    @NonNull
    default Response getAccountDetails(
        @NonNull Query request
    ) {
        throw new UnsupportedOperationException("unimplemented");
    }

     /**
      * Method getExecutionTime
      *
      * Get statistics on transaction execution time from a given node.
      */
    @NonNull
    default Response getExecutionTime(
        @NonNull Query request,
        @NonNull RequestOptions options
    ) {
        // This delegates the same way as getVersionInfo and discards the options.
        return getExecutionTime(request);
    }
    /**
     * Method getExecutionTime
     *
     * Get statistics on transaction execution time from a given node.
     */
    @NonNull
    default Response getExecutionTime(
        @NonNull Query request
    ) {
        throw new UnsupportedOperationException("unimplemented");
    }

     /**
      * Method uncheckedSubmit
      *
      * Submit a transaction to the network.
      */
    @NonNull
    default TransactionResponse uncheckedSubmit(
        @NonNull Transaction request,
        @NonNull RequestOptions options
    ) {
        // This delegates the same way as getVersionInfo, with Transaction in and
        // TransactionResponse out.
        return uncheckedSubmit(request);
    }
    /**
     * Method uncheckedSubmit
     *
     * Submit a transaction to the network.
     */
    @NonNull
    default TransactionResponse uncheckedSubmit(
        @NonNull Transaction request
    ) {
        throw new UnsupportedOperationException("unimplemented");
    }
    @NonNull
    default String serviceName() { return SERVICE_NAME; }
    @NonNull
    default String fullName() { return FULL_NAME; }

    @NonNull
    default List<Method> methods() { return Arrays.asList(NetworkServiceMethod.values()); }

    @NonNull
    default Pipeline<? super Bytes> open(@NonNull Method method, @NonNull RequestOptions options, @NonNull Pipeline<? super Bytes> replies) {
        // The cast sits outside the try, so a Method that is not a NetworkServiceMethod throws
        // ClassCastException to the caller and is never passed to replies.
        final NetworkServiceMethod m = (NetworkServiceMethod) method;
        try {
            // The switch is exhaustive over the four enum constants, so adding a constant requires
            // a matching case here. The three query calls share the Query/Response codecs, and
            // uncheckedSubmit uses the Transaction codecs.
            final Pipeline<? super Bytes> pipeline = switch (m) {
                case getVersionInfo -> Pipelines.<Query, Response>unary()
                    .mapRequest(bytes -> NetworkServiceInterface.parseQuery(bytes, options))
                    .method(request -> getVersionInfo(request, options))
                    .mapResponse(reply -> NetworkServiceInterface.serializeResponse(reply, options))
                    .respondTo(replies)
                    .build();
                case getAccountDetails -> Pipelines.<Query, Response>unary()
                    .mapRequest(bytes -> NetworkServiceInterface.parseQuery(bytes, options))
                    .method(request -> getAccountDetails(request, options))
                    .mapResponse(reply -> NetworkServiceInterface.serializeResponse(reply, options))
                    .respondTo(replies)
                    .build();
                case getExecutionTime -> Pipelines.<Query, Response>unary()
                    .mapRequest(bytes -> NetworkServiceInterface.parseQuery(bytes, options))
                    .method(request -> getExecutionTime(request, options))
                    .mapResponse(reply -> NetworkServiceInterface.serializeResponse(reply, options))
                    .respondTo(replies)
                    .build();
                // uncheckedSubmit is the one route whose request and reply types differ from the
                // query calls, so it needs its own parse and serialize helpers.
                case uncheckedSubmit -> Pipelines.<Transaction, TransactionResponse>unary()
                    .mapRequest(bytes -> NetworkServiceInterface.parseTransaction(bytes, options))
                    .method(request -> uncheckedSubmit(request, options))
                    .mapResponse(reply -> NetworkServiceInterface.serializeTransactionResponse(reply, options))
                    .respondTo(replies)
                    .build();
            };

            return pipeline;
        } catch (final Exception e) {
            // If building a pipeline fails, the error goes to replies and a no-op pipeline is
            // returned, so the caller always receives a non-null Pipeline.
            replies.onError(e);
            return Pipelines.noop();
        }
    }

private static Codec<Query> getQueryCodec(final @NonNull RequestOptions options) {
    // JSON is chosen only when JSON is requested and protobuf is not. For example, isJson=true
    // with isProtobuf=true yields PROTOBUF, and both false also yields PROTOBUF.
    return options.isJson() && !options.isProtobuf()
           ? Query.JSON
           : Query.PROTOBUF;
}
private static Codec<Response> getResponseCodec(final @NonNull RequestOptions options) {
    return options.isJson() && !options.isProtobuf()
           ? Response.JSON
           : Response.PROTOBUF;
}
private static Codec<Transaction> getTransactionCodec(final @NonNull RequestOptions options) {
    return options.isJson() && !options.isProtobuf()
           ? Transaction.JSON
           : Transaction.PROTOBUF;
}
private static Codec<TransactionResponse> getTransactionResponseCodec(final @NonNull RequestOptions options) {
    return options.isJson() && !options.isProtobuf()
           ? TransactionResponse.JSON
           : TransactionResponse.PROTOBUF;
}


private static @NonNull Query parseQuery(final @NonNull Bytes message, final @NonNull RequestOptions options) throws ParseException {
    Objects.requireNonNull(message);
    Objects.requireNonNull(options);
    // The bytes are read as sequential data, and options.maxMessageSizeBytes() is passed as the
    // final argument. A ParseException here propagates out of the pipeline's request mapping.
    return getQueryCodec(options).parse(message.toReadableSequentialData(), false, false, 16, options.maxMessageSizeBytes());
}

private static @NonNull Transaction parseTransaction(final @NonNull Bytes message, final @NonNull RequestOptions options) throws ParseException {
    Objects.requireNonNull(message);
    Objects.requireNonNull(options);
    // This mirrors parseQuery with the Transaction codec, so the same option rules and final
    // argument apply.
    return getTransactionCodec(options).parse(message.toReadableSequentialData(), false, false, 16, options.maxMessageSizeBytes());
}

private static @NonNull Bytes serializeResponse(final @NonNull Response reply, final @NonNull RequestOptions options) {
    Objects.requireNonNull(reply);
    Objects.requireNonNull(options);
    // Because the codec comes from the same options used to parse the request, the reply goes back
    // in the request's format.
    return getResponseCodec(options).toBytes(reply);
}

private static @NonNull Bytes serializeTransactionResponse(final @NonNull TransactionResponse reply, final @NonNull RequestOptions options) {
    Objects.requireNonNull(reply);
    Objects.requireNonNull(options);
    // This mirrors serializeResponse for the uncheckedSubmit reply type.
    return getTransactionResponseCodec(options).toBytes(reply);
}

    /**
     * The constant names are used verbatim as route suffixes through name(), so renaming a
     * constant changes the wire route the client calls.
     */
    enum NetworkServiceMethod implements Method {
        getVersionInfo,
        getAccountDetails,
        getExecutionTime,
        uncheckedSubmit
    }
    /**
     * The client holds a GrpcClient and default RequestOptions; the one-argument calls use the
     * stored options, and the two-argument calls use whatever is passed in.
     */
    class NetworkServiceClient implements NetworkServiceInterface {
        private final GrpcClient grpcClient;
        private final RequestOptions requestOptions;

        public NetworkServiceClient(
            final @NonNull GrpcClient grpcClient,
            final @NonNull RequestOptions requestOptions) {
            this.grpcClient = Objects.requireNonNull(grpcClient);
            this.requestOptions = Objects.requireNonNull(requestOptions);
        }

        public void close() {
            // Closing is delegated entirely to the wrapped GrpcClient.
            grpcClient.close();
        }

        @Override
        @NonNull
        public Response getVersionInfo(@NonNull Query request) {
            // The stored constructor options are forwarded here, because the inherited default
            // would otherwise drop them.
            return getVersionInfo(request, requestOptions);
        }


        @Override
        @NonNull
        public Response getVersionInfo(@NonNull Query request, @NonNull RequestOptions requestOptions) {
            // The calling thread and the pipeline callbacks share these three objects. The latch
            // starts at 1, so whichever of onNext, onError or onComplete runs first releases the
            // wait.
            final AtomicReference<Response> replyRef = new AtomicReference<>();
            final AtomicReference<Throwable> errorRef = new AtomicReference<>();
            final CountDownLatch latch = new CountDownLatch(1);

            final Pipeline<Response> pipeline = new Pipeline<>() {

                public void onSubscribe(Flow.Subscription subscription) {
                    // An unbounded demand means the reply is never held back by flow control.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(Response reply) {
                    // A second reply throws inside the callback rather than overwriting the first
                    // one. The waiting thread may already have been released by then.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("getVersionInfo is unary, but received more than one reply. The latest reply is: " + reply);
                    }
                    replyRef.set(reply);
                    latch.countDown();
                }

                @Override
                public void onError(Throwable throwable) {
                    // The error is stored before the count-down, so the waiting thread sees it
                    // once await returns.
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    // Completion without a prior reply leaves both references null, which leads to
                    // the final throw below.
                    latch.countDown();
                }
            };

            // The route is the service's full name, a slash and the enum name. The codecs and
            // metadata are taken from the per-call options.
            final GrpcCall<Query, Response> call = grpcClient.createCall(
                                    NetworkServiceInterface.FULL_NAME + "/" + NetworkServiceMethod.getVersionInfo.name(),
                                    NetworkServiceInterface.getQueryCodec(requestOptions),
                                    NetworkServiceInterface.getResponseCodec(requestOptions),
                                    pipeline,
                                    requestOptions.metadata());

            call.sendRequest(request, true);
            try {
                // This waits with no timeout, so a call that never replies, fails or completes
                // blocks this thread indefinitely.
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt while waiting becomes an unchecked exception wrapping the
                // InterruptedException.
                throw new RuntimeException(e);
            }

            // The error is checked before the reply, so a recorded error wins even if a reply was
            // also stored.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            }

            if (replyRef.get() != null) {
                return replyRef.get();
            }
            // This is reached only when onComplete released the latch first and no reply had
            // arrived.
            throw new RuntimeException(
                "Call to getVersionInfo completed w/o receiving a reply or an error explicitly. The request was: " + request);
        }

        @Override
        @NonNull
        public Response getAccountDetails(@NonNull Query request) {
            // The stored options are forwarded, as with getVersionInfo.
            return getAccountDetails(request, requestOptions);
        }


        @Override
        @NonNull
        public Response getAccountDetails(@NonNull Query request, @NonNull RequestOptions requestOptions) {
            final AtomicReference<Response> replyRef = new AtomicReference<>();
            final AtomicReference<Throwable> errorRef = new AtomicReference<>();
            // This uses the same one-shot latch protocol as getVersionInfo, with the shared state
            // confined to this call.
            final CountDownLatch latch = new CountDownLatch(1);

            final Pipeline<Response> pipeline = new Pipeline<>() {

                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(Response reply) {
                    if (replyRef.get() != null) {
                        // A duplicate reply is rejected rather than replacing the stored one.
                        throw new IllegalStateException("getAccountDetails is unary, but received more than one reply. The latest reply is: " + reply);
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

            // The route suffix is "getAccountDetails", taken from the enum constant's name.
            final GrpcCall<Query, Response> call = grpcClient.createCall(
                                    NetworkServiceInterface.FULL_NAME + "/" + NetworkServiceMethod.getAccountDetails.name(),
                                    NetworkServiceInterface.getQueryCodec(requestOptions),
                                    NetworkServiceInterface.getResponseCodec(requestOptions),
                                    pipeline,
                                    requestOptions.metadata());

            call.sendRequest(request, true);
            try {
                // This blocks without a timeout until the first callback fires.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // As before, an error takes precedence over a reply.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            }

            if (replyRef.get() != null) {
                return replyRef.get();
            }
            throw new RuntimeException(
                "Call to getAccountDetails completed w/o receiving a reply or an error explicitly. The request was: " + request);
        }

        @Override
        @NonNull
        public Response getExecutionTime(@NonNull Query request) {
            // The stored options are forwarded, as with getVersionInfo.
            return getExecutionTime(request, requestOptions);
        }


        @Override
        @NonNull
        public Response getExecutionTime(@NonNull Query request, @NonNull RequestOptions requestOptions) {
            final AtomicReference<Response> replyRef = new AtomicReference<>();
            final AtomicReference<Throwable> errorRef = new AtomicReference<>();
            // This uses the same one-shot latch protocol, with fresh state per call.
            final CountDownLatch latch = new CountDownLatch(1);

            final Pipeline<Response> pipeline = new Pipeline<>() {

                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(Response reply) {
                    if (replyRef.get() != null) {
                        // A second reply for this unary call throws instead of overwriting.
                        throw new IllegalStateException("getExecutionTime is unary, but received more than one reply. The latest reply is: " + reply);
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

            // The route suffix is "getExecutionTime", and it uses the same Query/Response codecs
            // as the other query calls.
            final GrpcCall<Query, Response> call = grpcClient.createCall(
                                    NetworkServiceInterface.FULL_NAME + "/" + NetworkServiceMethod.getExecutionTime.name(),
                                    NetworkServiceInterface.getQueryCodec(requestOptions),
                                    NetworkServiceInterface.getResponseCodec(requestOptions),
                                    pipeline,
                                    requestOptions.metadata());

            call.sendRequest(request, true);
            try {
                // This blocks without a timeout until a reply, error or completion arrives.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // An error is reported before any stored reply is considered.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            }

            if (replyRef.get() != null) {
                return replyRef.get();
            }
            throw new RuntimeException(
                "Call to getExecutionTime completed w/o receiving a reply or an error explicitly. The request was: " + request);
        }

        @Override
        @NonNull
        public TransactionResponse uncheckedSubmit(@NonNull Transaction request) {
            // The stored options are forwarded, as with the other calls.
            return uncheckedSubmit(request, requestOptions);
        }


        @Override
        @NonNull
        public TransactionResponse uncheckedSubmit(@NonNull Transaction request, @NonNull RequestOptions requestOptions) {
            final AtomicReference<TransactionResponse> replyRef = new AtomicReference<>();
            final AtomicReference<Throwable> errorRef = new AtomicReference<>();
            // This uses the same latch protocol, typed for TransactionResponse.
            final CountDownLatch latch = new CountDownLatch(1);

            final Pipeline<TransactionResponse> pipeline = new Pipeline<>() {

                public void onSubscribe(Flow.Subscription subscription) {
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(TransactionResponse reply) {
                    if (replyRef.get() != null) {
                        // A duplicate TransactionResponse is rejected rather than replacing the
                        // first.
                        throw new IllegalStateException("uncheckedSubmit is unary, but received more than one reply. The latest reply is: " + reply);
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

            // Unlike the query calls, the request and reply here use the Transaction and
            // TransactionResponse codecs selected from the options.
            final GrpcCall<Transaction, TransactionResponse> call = grpcClient.createCall(
                                    NetworkServiceInterface.FULL_NAME + "/" + NetworkServiceMethod.uncheckedSubmit.name(),
                                    NetworkServiceInterface.getTransactionCodec(requestOptions),
                                    NetworkServiceInterface.getTransactionResponseCodec(requestOptions),
                                    pipeline,
                                    requestOptions.metadata());

            call.sendRequest(request, true);
            try {
                // This blocks without a timeout until the first callback fires.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // An error is checked before the reply, as in the other calls.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            }

            if (replyRef.get() != null) {
                return replyRef.get();
            }
            // This is reached when the call completed without a TransactionResponse or an error.
            throw new RuntimeException(
                "Call to uncheckedSubmit completed w/o receiving a reply or an error explicitly. The request was: " + request);
        }


    }
}
