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
 * Block Stream Subscribe Service streams blocks from a Block Node to subscribers.
 */
@SuppressWarnings("jol")
public interface BlockStreamSubscribeServiceInterface extends ServiceInterface {
    /**
     * Lists the methods in this service.
     */
    public enum BlockStreamSubscribeServiceMethod implements Method {

        /**
         * Streams blocks from a Block Node to a subscriber.
         */
        subscribeBlockStream
    }

    /**
     * Subscribe to a stream of blocks.
     *
     * @param request the subscription request.
     * @param replies response block or error message.
     */
    default void subscribeBlockStream(
            @NonNull final SubscribeStreamRequest request,
            @NonNull final Pipeline<? super SubscribeStreamResponse> replies,
            @NonNull final RequestOptions requestOptions) {
        // Ignores the options and delegates to the two-argument form, so an implementation that
        // overrides only that form is still reached from open().
        subscribeBlockStream(request, replies);
    }

    /**
     * Subscribe to a stream of blocks.
     *
     * @param request the subscription request.
     * @param replies response block or error message.
     */
    default void subscribeBlockStream(
            @NonNull final SubscribeStreamRequest request,
            @NonNull final Pipeline<? super SubscribeStreamResponse> replies) {
        // An implementation must override one of the two overloads; otherwise any call throws
        // here.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * The service name
     */
    public static final String SERVICE_NAME = "BlockStreamSubscribeService";

    /**
     * The fully qualified proto name for this service
     */
    public static final String FULL_NAME = "org.selvenix.block.api.BlockStreamSubscribeService";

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
        return Arrays.asList(BlockStreamSubscribeServiceMethod.values());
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
        // A Method constant from another service fails this cast outside the try. The exception
        // goes to the caller, not to replies.
        final BlockStreamSubscribeServiceMethod m = (BlockStreamSubscribeServiceMethod) method;
        try {
            // The switch expression must cover every enum constant, so a new method needs a new
            // case.
            return switch (m) {
                // Server streaming: exactly one request is decoded, then subscribeBlockStream gets
                // it together with the reply pipeline. Every response is encoded with the same
                // options.
                case subscribeBlockStream -> Pipelines.<SubscribeStreamRequest, SubscribeStreamResponse>
                                serverStreaming()
                        .mapRequest(bytes -> parseSubscribeStreamRequest(bytes, options))
                        .method((t, u) -> subscribeBlockStream(t, u, options))
                        .mapResponse(o -> serializeSubscribeStreamResponse(o, options))
                        .respondTo(replies)
                        .build();
            };
        } catch (Exception e) {
            // Build failures are reported to replies, and the caller receives the no-op pipeline
            // below.
            replies.onError(e);
        }
        return Pipelines.noop();
    }

    /**
     * Helper method to return the appropriate codec based on the request options.
     * @param options the request options
     * @return the appropriate codec
     */
    @NonNull
    private static Codec<SubscribeStreamRequest> getSubscribeStreamRequestCodec(@NonNull final RequestOptions options) {
        requireNonNull(options);
        // JSON only when JSON is requested and protobuf is not. Both set, or neither, means
        // protobuf.
        if (options.isJson() && !options.isProtobuf()) {
            return SubscribeStreamRequest.JSON;
        }
        return SubscribeStreamRequest.PROTOBUF;
    }

    /**
     * Helper method to return the appropriate codec based on the request options.
     * @param options the request options
     * @return the appropriate codec
     */
    @NonNull
    private static Codec<SubscribeStreamResponse> getSubscribeStreamResponseCodec(@NonNull RequestOptions options) {
        requireNonNull(options);
        // Same rule as the request codec, so requests and responses share one encoding.
        if (options.isJson() && !options.isProtobuf()) {
            return SubscribeStreamResponse.JSON;
        }
        return SubscribeStreamResponse.PROTOBUF;
    }

    /**
     * Parses a {@link SubscribeStreamRequest} from the given Bytes.
     *
     * @param message the bytes to parse
     * @param options the request options
     * @return the parsed {@link SubscribeStreamRequest}
     * @throws ParseException if there is an error during parsing
     */
    @NonNull
    private static SubscribeStreamRequest parseSubscribeStreamRequest(
            @NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        requireNonNull(message);
        requireNonNull(options);
        // The size limit is taken from each call's options.
        return getSubscribeStreamRequestCodec(options)
                .parse(message.toReadableSequentialData(), false, false, 16, options.maxMessageSizeBytes());
    }

    /**
     * Serializes a {@link SubscribeStreamResponse} to Bytes.
     *
     * @param reply the reply to serialize
     * @param options the request options
     * @return the serialized Bytes
     */
    @NonNull
    private static Bytes serializeSubscribeStreamResponse(@NonNull SubscribeStreamResponse reply, @NonNull RequestOptions options) {
        requireNonNull(reply);
        requireNonNull(options);
        return getSubscribeStreamResponseCodec(options).toBytes(reply);
    }

    /**
     * A gRPC stub. Useful from client code to issue gRPC calls to a remote gRPC service using a pre-configured
     * {@link GrpcClient}.
     */
    class BlockStreamSubscribeServiceClient implements BlockStreamSubscribeServiceInterface {
        /**
         * The gRPC client to use to perform the requests.
         */
        private final GrpcClient grpcClient;

        /**
         * The request options used by this client.
         */
        private final RequestOptions requestOptions;

        /**
         * Create a new client for calling this service.
         *
         * @param grpcClient the client to use
         */
        public BlockStreamSubscribeServiceClient(
                @NonNull final GrpcClient grpcClient, @NonNull final RequestOptions requestOptions) {
            // Nulls are rejected at construction rather than on the first call.
            this.grpcClient = requireNonNull(grpcClient);
            this.requestOptions = requireNonNull(requestOptions);
        }

        /**
         * Closes the gRPC client used by this client.
         */
        public void close() {
            // The GrpcClient is supplied by the caller, so closing it affects every user of that
            // instance.
            grpcClient.close();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void subscribeBlockStream(
                @NonNull SubscribeStreamRequest request,
                @NonNull final Pipeline<? super SubscribeStreamResponse> replies) {
            // Uses the options fixed at construction.
            subscribeBlockStream(request, replies, requestOptions);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void subscribeBlockStream(@NonNull SubscribeStreamRequest request, @NonNull final Pipeline<? super SubscribeStreamResponse> replies, @NonNull RequestOptions requestOptions) {
            // A count of one makes this method blocking: it returns only after the stream ends
            // with an error or with completion.
            final var latch = new CountDownLatch(1);
            // Adapts the wildcard-typed replies to the exact type createCall needs, and releases
            // the latch on either terminal signal.
            final var pipelineHelper = new Pipeline<SubscribeStreamResponse>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    replies.onSubscribe(subscription);
                }

                @Override
                public void onNext(SubscribeStreamResponse subscribeStreamResponse) {
                    replies.onNext(subscribeStreamResponse);
                }

                @Override
                public void onError(Throwable throwable) {
                    replies.onError(throwable);
                    // Counted down after forwarding, so replies has seen the error before this
                    // method returns.
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    replies.onComplete();
                    // Counted down after forwarding, so replies has seen completion before this
                    // method returns.
                    latch.countDown();
                }
            };
            final var call = grpcClient.createCall(
                    FULL_NAME + "/subscribeBlockStream",
                    getSubscribeStreamRequestCodec(requestOptions),
                    getSubscribeStreamResponseCodec(requestOptions),
                    pipelineHelper,
                    requestOptions.metadata());
            // The single request is sent with true, unlike the publish stream, which sends each
            // message with false.
            call.sendRequest(request, true);
            try {
                // Waits with no timeout. A stream that never ends keeps the calling thread here.
                latch.await();
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked because the method declares no checked
                // exceptions.
                throw new RuntimeException(e);
            }
        }
    }
}
