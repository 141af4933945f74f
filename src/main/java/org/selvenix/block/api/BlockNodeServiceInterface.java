/*
 * Defines a two-method RPC service over the PBJ gRPC runtime, with a server side and a blocking
 * client. On the server, open() maps a method constant to a unary pipeline. That pipeline parses
 * request bytes, calls the matching service method with the request options, serializes the reply
 * and pushes it to the replies pipeline. Both directions pick JSON or protobuf from the same
 * options, so a request and its reply always share a format. On the client, BlockNodeServiceClient
 * sends one request through a GrpcClient and blocks on a latch until its response pipeline reports
 * a reply, an error or completion.
 */
package org.selvenix.block.api;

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

public interface BlockNodeServiceInterface extends ServiceInterface {
    /** The name of the service that this interface provides. */
    String SERVICE_NAME = "BlockNodeService";
    /**
     * Equals the part before the slash in the client's literal call paths; the two are written
     * separately, so changing one does not change the other.
     */
    String FULL_NAME = "org.selvenix.block.api.BlockNodeService";

    // RPC methods -----------------------------------------------------------------------------------------------------

    @NonNull
    default ServerStatusResponse serverStatus(@NonNull final ServerStatusRequest request, @NonNull final RequestOptions requestOptions) {
        // open() always calls this two-argument form, so by forwarding here a service that
        // overrides only the one-argument method still answers requests; the options are dropped
        // on the way.
        return serverStatus(request);
    }

    /**
     * Server Status unary rpc method
     *
     * @param request the request
     * @return the response, may not be null
     */
    @NonNull
    default ServerStatusResponse serverStatus(@NonNull final ServerStatusRequest request){
        // A service must override this or the two-argument form; otherwise every serverStatus
        // request ends in this exception.
        throw new UnsupportedOperationException("unimplemented");
    }
    /**
     * Same forwarding rule as serverStatus: overriding only the one-argument serverStatusDetail is
     * enough for open() to reach it.
     */
    @NonNull
    default ServerStatusDetailResponse serverStatusDetail(@NonNull final ServerStatusRequest request, @NonNull final RequestOptions requestOptions) {
        return serverStatusDetail(request);
    }

    /**
     * Server Status Detail unary rpc method
     *
     * @param request the request
     * @return the response, may not be null
     */
    @NonNull
    default ServerStatusDetailResponse serverStatusDetail(@NonNull final ServerStatusRequest request){
        throw new UnsupportedOperationException("unimplemented");
    }

    // Service Definition ----------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    @NonNull
    default String serviceName() {
        return SERVICE_NAME;
    }

    /** {@inheritDoc} */
    @Override
    @NonNull
    default String fullName() {
        return FULL_NAME;
    }

    /** {@inheritDoc} */
    @NonNull
    default List<ServiceInterface.Method> methods() {
        // Order follows the enum declaration. Arrays.asList returns a fixed-size list, so callers
        // cannot add or remove methods through it.
        return Arrays.asList(BlockNodeServiceInterface.BlockNodeServiceMethod.values());
    }

    /**
     * The RPC methods provided by the {@link BlockNodeServiceInterface}.
     */
    enum BlockNodeServiceMethod implements Method {
        /**
         * Constant names also appear in the client's call paths
         * ("org.selvenix.block.api.BlockNodeService/serverStatus"), so renaming one means updating
         * those strings too.
         */
        serverStatus,
        /**
         * Takes the same ServerStatusRequest type as serverStatus; only the response type and
         * codec differ.
         */
        serverStatusDetail
    }

    /**
     * Open a new pipeline to process requests
     *
     * @param method the Java method name for this method
     * @param options the request options including which data format, metadata, etc
     * @param replies the response pipeline to which the service will pipe responses
     * @return the pipeline to which the client can pipe requests
     */
    @NonNull
    default Pipeline<? super Bytes> open(
            @NonNull Method method,
            @NonNull RequestOptions options,
            @NonNull Pipeline<? super Bytes> replies) {
        // A method that is not one of ours fails this cast before any pipeline is built
        BlockNodeServiceInterface.BlockNodeServiceMethod m = (BlockNodeServiceInterface.BlockNodeServiceMethod) method;
        // Only failures while building the pipeline land in the catch; a wrong method type has
        // already failed the cast above.
        try {
            // A switch expression over an enum with no default must cover every constant, so
            // adding a method constant without a case here stops compilation.
            return switch (m) {
                // The same options object is captured by the request and response lambdas, so
                // parsing and serializing use one format for the whole call.
                case serverStatus ->
                        Pipelines.<ServerStatusRequest, ServerStatusResponse>unary()
                                .mapRequest(bytes -> parseServerStatusRequest(bytes, options))
                                .method(request -> serverStatus(request, options))
                                .mapResponse(reply -> serializeServerStatusResponse(reply, options))
                                .respondTo(replies)
                                .build();
                case serverStatusDetail ->
                        Pipelines.<ServerStatusRequest, ServerStatusDetailResponse>unary()
                                .mapRequest(bytes -> parseServerStatusRequest(bytes, options))
                                .method(request -> serverStatusDetail(request, options))
                                .mapResponse(reply -> serializeServerStatusDetailResponse(reply, options))
                                .respondTo(replies)
                                .build();
            };
        } catch (Exception e) {
            // The failure goes to the replies side, and the caller gets a no-op pipeline that
            // quietly takes any request bytes.
            replies.onError(e);
            return Pipelines.noop();
        }
    }

    private static com.evnovia.pbj.runtime.Codec<ServerStatusRequest> getServerStatusRequestCodec(@NonNull final RequestOptions options) {
        // JSON is chosen only when isJson() is true and isProtobuf() is false. Options that report
        // both formats, or neither, fall through to PROTOBUF. Null options throw
        // NullPointerException before any choice is made.
        if (Objects.requireNonNull(options).isJson() && !options.isProtobuf()) {
            return ServerStatusRequest.JSON;
        } else {
            return ServerStatusRequest.PROTOBUF;
        }
    }

    private static com.evnovia.pbj.runtime.Codec<ServerStatusResponse> getServerStatusResponseCodec(@NonNull final RequestOptions options) {
        if (Objects.requireNonNull(options).isJson() && !options.isProtobuf()) {
            return ServerStatusResponse.JSON;
        } else {
            return ServerStatusResponse.PROTOBUF;
        }
    }

    private static com.evnovia.pbj.runtime.Codec<ServerStatusDetailResponse> getServerStatusDetailResponseCodec(@NonNull final RequestOptions options) {
        if (Objects.requireNonNull(options).isJson() && !options.isProtobuf()) {
            return ServerStatusDetailResponse.JSON;
        } else {
            return ServerStatusDetailResponse.PROTOBUF;
        }
    }

    private static ServerStatusRequest parseServerStatusRequest(@NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        // The last argument caps the message size at options.maxMessageSizeBytes(), so each call
        // is held to the limit in its own options.
        return getServerStatusRequestCodec(options).parse(
                message.toReadableSequentialData(),
                false,
                false,
                16,
                options.maxMessageSizeBytes());
    }

    /**
     * Uses the same JSON-or-protobuf rule as parsing, so a request that arrives as JSON gets a
     * JSON reply.
     */
    private static Bytes serializeServerStatusResponse(@NonNull final ServerStatusResponse message, @NonNull final RequestOptions options) {
        Objects.requireNonNull(message);
        return getServerStatusResponseCodec(Objects.requireNonNull(options)).toBytes(message);
    }

    private static Bytes serializeServerStatusDetailResponse(@NonNull final ServerStatusDetailResponse message, @NonNull final RequestOptions options) {
        Objects.requireNonNull(message);
        return getServerStatusDetailResponseCodec(Objects.requireNonNull(options)).toBytes(message);
    }

    /**
     * Implements both overloads of each method as real remote calls, so none of the interface's
     * throwing defaults is reached through this class.
     */
    class BlockNodeServiceClient implements BlockNodeServiceInterface {

        /**
         * Shared by every call this client makes, and closed by close().
         */
        private final GrpcClient grpcClient;
        /**
         * Default options for the one-argument methods; they supply the codecs and the metadata
         * sent with the call.
         */
        private final RequestOptions requestOptions;

        public BlockNodeServiceClient(@NonNull GrpcClient grpcClient, @NonNull RequestOptions requestOptions) {
            this.grpcClient = Objects.requireNonNull(grpcClient);
            this.requestOptions = Objects.requireNonNull(requestOptions);
        }

        /** Closes the client */
        public void close(){
            // Closes the shared GrpcClient; any later call made through this client goes to that
            // closed instance.
            grpcClient.close();
        }

        @Override
        @NonNull
        public ServerStatusResponse serverStatus(@NonNull ServerStatusRequest request) {
            // Uses the options given to the constructor; the two-argument form lets a caller
            // change format and metadata for a single call.
            return serverStatus(request, requestOptions);
        }

        @Override
        @NonNull
        public ServerStatusResponse serverStatus(@NonNull ServerStatusRequest request, @NonNull RequestOptions requestOptions) {
            // These three objects are shared between the calling thread and the pipeline
            // callbacks. The latch starts at 1, so whichever of reply, error or completion arrives
            // first releases the caller.
            final var replyRef = new AtomicReference<ServerStatusResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final var pipeline = new Pipeline<ServerStatusResponse>() {

                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Demand is unbounded, so the reply is never held back waiting for a request()
                    // call.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(ServerStatusResponse reply) {
                    // A second reply throws inside the callback; the caller was already released
                    // by the first and returns that one.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("serverStatus is unary, but received more than one reply. The latest reply is: " + reply);
                    } else {
                        replyRef.set(reply);
                        latch.countDown();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Records the error even after a reply. The error is checked first below, so
                    // an error stored before the caller checks wins over that reply.
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    // Completion with no reply and no error still releases the latch; that case
                    // ends in the last branch below.
                    latch.countDown();
                }
            };
            // The path string must match the server's service and method names, and the codecs
            // come from the per-call options, not the constructor's.
            GrpcCall<ServerStatusRequest, ServerStatusResponse> call =
                    grpcClient.createCall(
                            "org.selvenix.block.api.BlockNodeService/serverStatus",
                            BlockNodeServiceInterface.getServerStatusRequestCodec(requestOptions),
                            BlockNodeServiceInterface.getServerStatusResponseCodec(requestOptions),
                            pipeline,
                            requestOptions.metadata());
            call.sendRequest(request, true);

            try {
                // Waits with no timeout, so the caller blocks until the server or transport fires
                // one of the callbacks. An interrupt is rethrown wrapped in a RuntimeException.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Checks the error, then the reply, then neither. Example: onComplete alone leaves
            // both empty and gives the "completed w/o" exception with the request in its message.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException(
                        "Call to serverStatus completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }

        @Override
        @NonNull
        public ServerStatusDetailResponse serverStatusDetail(@NonNull ServerStatusRequest request) {
            // Forwards with the constructor's options, as serverStatus does.
            return serverStatusDetail(request, requestOptions);
        }

        @Override
        @NonNull
        public ServerStatusDetailResponse serverStatusDetail(@NonNull ServerStatusRequest request, @NonNull RequestOptions requestOptions) {
            // Follows the same latch and reference protocol as serverStatus; only the call path,
            // response type and response codec differ.
            final var replyRef = new AtomicReference<ServerStatusDetailResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            final var pipeline = new Pipeline<ServerStatusDetailResponse>() {

                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Unbounded demand, for the same reason as in serverStatus.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(ServerStatusDetailResponse reply) {
                    // A duplicate reply is refused here, and the first reply stays the one
                    // returned.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("serverStatusDetail is unary, but received more than one reply. The latest reply is: " + reply);
                    } else {
                        replyRef.set(reply);
                        latch.countDown();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // A stored error takes priority over a stored reply in the checks after the
                    // wait.
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    // Releases the caller even when no reply arrived, which leads to the last
                    // exception branch.
                    latch.countDown();
                }
            };
            // The request codec is shared with serverStatus because both methods take a
            // ServerStatusRequest.
            GrpcCall<ServerStatusRequest, ServerStatusDetailResponse> call =
                    grpcClient.createCall(
                            "org.selvenix.block.api.BlockNodeService/serverStatusDetail",
                            BlockNodeServiceInterface.getServerStatusRequestCodec(requestOptions),
                            BlockNodeServiceInterface.getServerStatusDetailResponseCodec(requestOptions),
                            pipeline,
                            requestOptions.metadata());
            call.sendRequest(request, true);

            try {
                // Blocks with no timeout until one callback counts the latch down.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Order of checks: error, then reply, then the completed-without-reply exception.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException(
                        "Call to serverStatusDetail completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }
    }
}
