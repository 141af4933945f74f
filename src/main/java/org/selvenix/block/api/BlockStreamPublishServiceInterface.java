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
import java.util.concurrent.Flow;

/**
 * Service for publishing a stream of blocks to a Block Node.
 */
@SuppressWarnings("jol")
public interface BlockStreamPublishServiceInterface extends ServiceInterface {

    /**
     * Lists the methods in this service.
     */
    public enum BlockStreamPublishServiceMethod implements Method {

        /**
         * Publishes a stream of blocks to the Block Node as a bidirectional stream.
         */
        publishBlockStream
    }

    /**
     * Streams blocks to the Block Node.
     *
     * @param replies The pipeline for pub-sub responses.
     * @return The pipeline for pub-sub requests.
     */
    @NonNull
    default Pipeline<? super PublishStreamRequest> publishBlockStream(
            @NonNull final Pipeline<? super PublishStreamResponse> replies,
            @NonNull final RequestOptions requestOptions) {
        // Ignores the options and delegates to the one-argument form, so an implementation that
        // overrides only that form is still reached from open().
        return publishBlockStream(replies);
    }

    /**
     * Streams blocks to the Block Node.
     *
     * @param replies The pipeline for pub-sub responses.
     * @return The pipeline for pub-sub requests.
     */
    @NonNull
    default Pipeline<? super PublishStreamRequest> publishBlockStream(
            @NonNull final Pipeline<? super PublishStreamResponse> replies) {
        // An implementation must override one of the two overloads. Otherwise any call lands here
        // and throws.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * The service name
     */
    public static final String SERVICE_NAME = "BlockStreamPublishService";

    /**
     * The fully qualified proto name for this service
     */
    public static final String FULL_NAME = "org.selvenix.block.api.BlockStreamPublishService";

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
        return Arrays.asList(BlockStreamPublishServiceMethod.values());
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
        // A Method constant from another service fails this cast. That happens outside the try, so
        // it reaches the caller and is not sent to replies.
        final BlockStreamPublishServiceMethod m = (BlockStreamPublishServiceMethod) method;
        try {
            // A switch expression over the enum must cover every constant, so adding a method to
            // the enum requires a new case here.
            return switch (m) {
                // Each inbound message is decoded with the codec chosen from these options and fed
                // to publishBlockStream. Each response is encoded with the same options before it
                // goes to replies.
                case publishBlockStream -> Pipelines.<PublishStreamRequest, PublishStreamResponse>bidiStreaming()
                        .mapRequest(bytes -> parsePublishStreamRequest(bytes, options))
                        .method(t -> publishBlockStream(t, options))
                        .mapResponse(o -> serializePublishStreamResponse(o, options))
                        .respondTo(replies)
                        .build();
            };
        } catch (Exception e) {
            // A failure while building the pipeline is reported to replies rather than thrown. The
            // caller then gets the no-op pipeline below.
            replies.onError(e);
        }
        // Reached only after an error; anything written to this pipeline is dropped.
        return Pipelines.noop();
    }

    /**
     * Helper method to return the appropriate codec based on the request options.
     * @param options the request options
     * @return the appropriate codec
     */
    @NonNull
    private static Codec<PublishStreamRequest> getPublishStreamRequestCodec(@NonNull final RequestOptions options) {
        requireNonNull(options);
        // JSON is chosen only when JSON is requested and protobuf is not. If both flags are set,
        // or neither, protobuf is used.
        if (options.isJson() && !options.isProtobuf()) {
            return PublishStreamRequest.JSON;
        }
        return PublishStreamRequest.PROTOBUF;
    }

    /**
     * Helper method to return the appropriate codec based on the request options.
     * @param options the request options
     * @return the appropriate codec
     */
    @NonNull
    private static Codec<PublishStreamResponse> getPublishStreamResponseCodec(@NonNull RequestOptions options) {
        requireNonNull(options);
        // Same rule as the request codec, so both directions of a call use one encoding.
        if (options.isJson() && !options.isProtobuf()) {
            return PublishStreamResponse.JSON;
        }
        return PublishStreamResponse.PROTOBUF;
    }

    /**
     * Parses a {@link PublishStreamRequest} from the given Bytes.
     *
     * @param message the bytes to parse
     * @param options the request options
     * @return the parsed {@link PublishStreamRequest}
     * @throws ParseException if there is an error during parsing
     */
    @NonNull
    private static PublishStreamRequest parsePublishStreamRequest(
            @NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        requireNonNull(message);
        requireNonNull(options);
        // The size limit comes from the per-call options, so each call can set its own.
        return getPublishStreamRequestCodec(options)
                .parse(message.toReadableSequentialData(), false, false, 16, options.maxMessageSizeBytes());
    }

    /**
     * Serializes a {@link PublishStreamResponse} to Bytes.
     *
     * @param reply the reply to serialize
     * @param options the request options
     * @return the serialized Bytes
     */
    @NonNull
    private static Bytes serializePublishStreamResponse(@NonNull PublishStreamResponse reply, @NonNull RequestOptions options) {
        requireNonNull(reply);
        requireNonNull(options);
        return getPublishStreamResponseCodec(options).toBytes(reply);
    }

    /**
     * A gRPC stub. Useful from client code to issue gRPC calls to a remote gRPC service using a pre-configured
     * {@link GrpcClient}.
     */
    class BlockStreamPublishServiceClient implements BlockStreamPublishServiceInterface {
        /**
         * The gRPC client to use to perform the requests.
         */
        private final GrpcClient grpcClient;

        /**
         * The request options used by this client
         */
        private final RequestOptions requestOptions;

        /**
         * Create a new client for calling this service.
         *
         * @param grpcClient the client to use
         */
        public BlockStreamPublishServiceClient(
                @NonNull final GrpcClient grpcClient, @NonNull final RequestOptions requestOptions) {
            // Nulls are rejected here, at construction, rather than on the first call.
            this.grpcClient = requireNonNull(grpcClient);
            this.requestOptions = requireNonNull(requestOptions);
        }

        /**
         * Closes the gRPC client used by this client.
         */
        public void close() {
            // The GrpcClient is passed in, not created here, so closing it also closes it for
            // anything else built on the same instance.
            grpcClient.close();
        }

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        public Pipeline<? super PublishStreamRequest> publishBlockStream(
                @NonNull final Pipeline<? super PublishStreamResponse> replies) {
            // Uses the options fixed at construction.
            return publishBlockStream(replies, requestOptions);
        }

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        public Pipeline<? super PublishStreamRequest> publishBlockStream(@NonNull final Pipeline<? super PublishStreamResponse> replies, @NonNull RequestOptions requestOptions) {
            // createCall needs a Pipeline of exactly PublishStreamResponse, while replies is typed
            // with a wildcard. This adapter bridges the two and forwards every signal unchanged.
            final var pipelineHelper = new Pipeline<PublishStreamResponse>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    replies.onSubscribe(subscription);
                }

                @Override
                public void onNext(PublishStreamResponse publishStreamResponse) {
                    replies.onNext(publishStreamResponse);
                }

                @Override
                public void onError(Throwable throwable) {
                    replies.onError(throwable);
                }

                @Override
                public void onComplete() {
                    replies.onComplete();
                }
            };
            // The path is FULL_NAME plus the method name. Codecs and metadata come from the
            // options argument, not the field.
            final var call = grpcClient.createCall(
                    FULL_NAME + "/publishBlockStream",
                    getPublishStreamRequestCodec(requestOptions),
                    getPublishStreamResponseCodec(requestOptions),
                    pipelineHelper,
                    requestOptions.metadata());
            // The returned pipeline is the caller's sending side of the stream.
            return new Pipeline<>() {
                // The subscription passed in is neither stored nor used.
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                }

                @Override
                public void onNext(PublishStreamRequest publishStreamRequest) {
                    // Each message is sent with false; the stream is ended separately by
                    // completeRequests() in onComplete.
                    call.sendRequest(publishStreamRequest, false);
                }

                @Override
                public void onError(Throwable throwable) {
                    // A local error is passed only to replies; nothing is sent on the call.
                    replies.onError(throwable);
                }

                @Override
                public void onComplete() {
                    // Closes the outbound side only; replies complete when the server finishes.
                    call.completeRequests();
                }
            };
        }
    }
}
