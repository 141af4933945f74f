package org.selvenix.block.api;

import static java.util.Objects.requireNonNull;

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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Flow;

/**
 * The Reconnect Service is used to request a stream of blocks from a Block Node.
 */
@SuppressWarnings("jol")
public interface ReconnectServiceInterface extends ServiceInterface {
    /**
     * Lists the methods in this service.
     */
    public enum ReconnectServiceMethod implements Method {

        /**
         * Streams requested blocks to the caller.
         */
        reconnect
    }

    /**
     * Stream requested blocks from a Block Node.
     *
     * @param request the reconnect request
     * @param replies response block or error message.
     */
    default void reconnect(
            @NonNull final ReconnectRequest request,
            @NonNull final Pipeline<? super ReconnectResponse> replies,
            @NonNull final RequestOptions requestOptions) {
        // Ignores the options and delegates to the two-argument form, so an implementation that
        // overrides only that form still serves calls from open().
        reconnect(request, replies);
    }

    /**
     * Stream requested blocks from a Block Node.
     *
     * @param request the reconnect request
     * @param replies response block or error message.
     */
    default void reconnect(
            @NonNull final ReconnectRequest request,
            @NonNull final Pipeline<? super ReconnectResponse> replies) {
        // Throws unless an implementation overrides one of the two overloads.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * The service name
     */
    public static final String SERVICE_NAME = "ReconnectService";

    /**
     * The fully qualified proto name for this service
     */
    public static final String FULL_NAME = "org.selvenix.block.api.ReconnectService";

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
        return Arrays.asList(ReconnectServiceMethod.values());
    }

    ;

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    default Pipeline<? super Bytes> open(
            @NonNull final Method method,
            @NonNull final RequestOptions options,
            @NonNull final Pipeline<? super Bytes> replies) {
        // A Method constant from another service fails this cast before the try, so the exception
        // reaches the caller rather than replies.
        final ReconnectServiceMethod m = (ReconnectServiceMethod) method;
        try {
            // The enum switch expression must be exhaustive, so adding a method means adding a
            // case.
            return switch (m) {
                // Server streaming: one request is decoded and handed to reconnect with the reply
                // pipeline. Each response is encoded with the same options.
                case reconnect -> Pipelines.<ReconnectRequest, ReconnectResponse>serverStreaming()
                        .mapRequest(bytes -> parseReconnectRequest(bytes, options))
                        .method((t, u) -> reconnect(t, u, options))
                        .mapResponse(o -> serializeReconnectResponse(o, options))
                        .respondTo(replies)
                        .build();
            };
        } catch (Exception e) {
            // Errors while building the pipeline go to replies instead of being thrown.
            replies.onError(e);
        }
        // Returned only after such an error; input written to it is discarded.
        return Pipelines.noop();
    }

        /**
         * Helper method to return the appropriate codec based on the request options.
         * @param options the request options
         * @return the appropriate codec
         */
        @NonNull
        private static Codec<ReconnectRequest> getReconnectRequestCodec(@NonNull final RequestOptions options) {
            requireNonNull(options);
            // JSON is used only when JSON is requested and protobuf is not; every other
            // combination gives protobuf.
            if (options.isJson() && !options.isProtobuf()) {
                return ReconnectRequest.JSON;
            }
            return ReconnectRequest.PROTOBUF;
        }

        /**
         * Helper method to return the appropriate codec based on the request options.
         * @param options the request options
         * @return the appropriate codec
         */
        @NonNull
        private static Codec<ReconnectResponse> getReconnectResponseCodec(@NonNull RequestOptions options) {
            requireNonNull(options);
            // Matches the request codec rule, so both directions use one encoding.
            if (options.isJson() && !options.isProtobuf()) {
                return ReconnectResponse.JSON;
            }
            return ReconnectResponse.PROTOBUF;
        }

        /**
         * Parses a {@link ReconnectRequest} from the given Bytes.
         *
         * @param message the bytes to parse
         * @param options the request options
         * @return the parsed {@link ReconnectRequest}
         * @throws ParseException if there is an error during parsing
         */
        @NonNull
        private static ReconnectRequest parseReconnectRequest(
                @NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
            requireNonNull(message);
            requireNonNull(options);
            // The size limit is read from the per-call options.
            return getReconnectRequestCodec(options)
                    .parse(message.toReadableSequentialData(), false, false, 16, options.maxMessageSizeBytes());
        }

        /**
         * Serializes a {@link ReconnectResponse} to Bytes.
         *
         * @param reply the reply to serialize
         * @param options the request options
         * @return the serialized Bytes
         */
        @NonNull
        private static Bytes serializeReconnectResponse(@NonNull ReconnectResponse reply, @NonNull RequestOptions options) {
            requireNonNull(reply);
            requireNonNull(options);
            // Encoded with the codec chosen by the same rule used for requests.
            return getReconnectResponseCodec(options).toBytes(reply);
        }

        /**
         * A gRPC stub. Useful from client code to issue gRPC calls to a remote gRPC service using a pre-configured
     * {@link GrpcClient}.
     */
    class ReconnectServiceClient implements ReconnectServiceInterface {
        /**
         * The gRPC client to use to perform the requests.
         */
        private final GrpcClient grpcClient;

        /**
         * The request options to use for the requests.
         */
        private final RequestOptions requestOptions;

        /**
         * Create a new client for calling this service.
         *
         * @param grpcClient the client to use
         */
        public ReconnectServiceClient(
                @NonNull final GrpcClient grpcClient, @NonNull final RequestOptions requestOptions) {
            // Nulls are rejected here rather than when a call is made.
            this.grpcClient = requireNonNull(grpcClient);
            this.requestOptions = requireNonNull(requestOptions);
        }

        /**
         * Closes the gRPC client used by this client.
         */
        public void close() {
            // The GrpcClient comes from the caller, so closing it also affects any other user of
            // that instance.
            grpcClient.close();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void reconnect(
                @NonNull ReconnectRequest request,
                @NonNull final Pipeline<? super ReconnectResponse> replies) {
            // Uses the options fixed at construction.
            reconnect(request, replies, requestOptions);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void reconnect(@NonNull ReconnectRequest request, @NonNull final Pipeline<? super ReconnectResponse> replies, @NonNull RequestOptions requestOptions) {
            // With a count of one, reconnect does not return until the stream ends with an error
            // or with completion.
            final var latch = new CountDownLatch(1);
            // Bridges the wildcard-typed replies to the exact type createCall requires, and
            // releases the latch on either terminal signal.
            final var pipelineHelper = new Pipeline<ReconnectResponse>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    replies.onSubscribe(subscription);
                }

                @Override
                public void onNext(ReconnectResponse reconnectResponse) {
                    replies.onNext(reconnectResponse);
                }

                @Override
                public void onError(Throwable throwable) {
                    replies.onError(throwable);
                    // Released after forwarding, so replies has seen the error before the method
                    // returns.
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    replies.onComplete();
                    // Released after forwarding, so replies has seen completion before the method
                    // returns.
                    latch.countDown();
                }
            };
            final var call = grpcClient.createCall(
                    FULL_NAME + "/reconnect",
                    getReconnectRequestCodec(requestOptions),
                    getReconnectResponseCodec(requestOptions),
                    pipelineHelper,
                    requestOptions.metadata());
            // The only request of this call is sent with true.
            call.sendRequest(request, true);
            try {
                // No timeout, so a server that never ends the stream keeps the calling thread
                // blocked here.
                latch.await();
            } catch (InterruptedException e) {
                // Interruption is wrapped in an unchecked exception because the signature declares
                // none.
                throw new RuntimeException(e);
            }
        }
    }
}
