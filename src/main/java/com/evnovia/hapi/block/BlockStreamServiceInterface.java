/*
 * Serves two streaming gRPC calls for block items: a two-way publish stream and a one-request,
 * many-response subscribe stream. open picks the pipeline shape by method. For publishing it is
 * bidirectional, and the implementation returns the pipeline that receives each decoded
 * PublishStreamRequest while writing PublishStreamResponse values to replies. For subscribing it
 * is server-streaming, where one decoded SubscribeStreamRequest is handed over with replies for
 * any number of responses. Every message in either direction goes through the parse and serialize
 * helpers below, with the format taken from the request options.
 */
package com.evnovia.hapi.block;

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
 * Service interface for publishing and subscribing to streams of block items.
 */
public interface BlockStreamServiceInterface extends ServiceInterface {

    // Method definitions

    Pipeline<? super PublishStreamRequest> publishBlockStream(Pipeline<? super PublishStreamResponse> replies);

    /**
     * This has no return value. Results reach the client only through the replies pipeline it is
     * given, each encoded by serializeSubscribeStreamResponse.
     */
    void subscribeBlockStream(SubscribeStreamRequest request, Pipeline<? super SubscribeStreamResponse> replies);

    // Metadata definitions

    enum BlockStreamServiceMethod implements ServiceInterface.Method {
        /**
         * The two constants choose different pipeline shapes in open, so they cannot be swapped or
         * renamed without changing how calls are wired.
         */
        publishBlockStream,
        subscribeBlockStream;
    }

    @NonNull
    default String serviceName() {
        return "BlockStreamService";
    }

    @NonNull
    default String fullName() {
        return "com.evnovia.hapi.block.BlockStreamService";
    }

    @NonNull
    default List<Method> methods() {
        return Arrays.asList(BlockStreamServiceMethod.values());
    }

    @SuppressWarnings({"DuplicatedCode","SpellCheckingInspection","unchecked","unused"})
    default @NonNull Pipeline<? super Bytes> open(
            @NonNull Method method,
            @NonNull RequestOptions options,
            @NonNull Pipeline<? super Bytes> replies) {
        // The cast runs before the try, so passing a Method that is not a BlockStreamServiceMethod
        // throws ClassCastException straight to the caller.
        final BlockStreamServiceMethod m = (BlockStreamServiceMethod) method;
        try {
            return switch (m) {
                // Every incoming message on the stream is parsed on its own, so a stream of N
                // requests makes N calls to parsePublishStreamRequest.
                case publishBlockStream -> Pipelines.<PublishStreamRequest, PublishStreamResponse>bidiStreaming()
                                        .mapRequest(bytes -> parsePublishStreamRequest(bytes, options))
                                        .method(this::publishBlockStream)
                                        .mapResponse(response -> serializePublishStreamResponse(response, options))
                                        .respondTo(replies)
                                        .build();
                // A server-streaming pipeline decodes the single request and then lets
                // subscribeBlockStream push responses. Each one is serialized as it is sent.
                case subscribeBlockStream -> Pipelines.<SubscribeStreamRequest, SubscribeStreamResponse>serverStreaming()
                                        .mapRequest(bytes -> parseSubscribeStreamRequest(bytes, options))
                                        .method(this::subscribeBlockStream)
                                        .mapResponse(response -> serializeSubscribeStreamResponse(response, options))
                                        .respondTo(replies)
                                        .build();
            };
        } catch (Exception e) {
            // Errors while building either pipeline go to the client as an error on replies, and
            // the caller receives a no-op pipeline instead.
            replies.onError(e);
            return Pipelines.noop();
        }
    }

    private @NonNull PublishStreamRequest parsePublishStreamRequest(@NonNull final Bytes message, @NonNull final RequestOptions options)
            throws ParseException {
        Objects.requireNonNull( message );
        Objects.requireNonNull( options );
        final PublishStreamRequest request;
        // JSON is used only when the JSON flag is set and the protobuf flag is not. With both or
        // neither set, the bytes are read as protobuf.
        if (options.isJson() && !options.isProtobuf()) {
            request = PublishStreamRequest.JSON.parse(message.toReadableSequentialData(), false, 16);
        } else {
            request = PublishStreamRequest.PROTOBUF.parse(message.toReadableSequentialData(), false, 16);
        }
        return request;
    }

    private @NonNull SubscribeStreamRequest parseSubscribeStreamRequest(@NonNull final Bytes message, @NonNull final RequestOptions options)
            throws ParseException {
        Objects.requireNonNull( message );
        Objects.requireNonNull( options );
        final SubscribeStreamRequest request;
        // The choice of format matches parsePublishStreamRequest, so both calls read the same
        // options the same way.
        if (options.isJson() && !options.isProtobuf()) {
            request = SubscribeStreamRequest.JSON.parse(message.toReadableSequentialData(), false, 16);
        } else {
            request = SubscribeStreamRequest.PROTOBUF.parse(message.toReadableSequentialData(), false, 16);
        }
        return request;
    }

    private @NonNull Bytes serializePublishStreamResponse(@NonNull final PublishStreamResponse reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull( reply );
        Objects.requireNonNull( options );
        final Bytes jsonBytes;
        // Responses take the same branch as requests, so a client that sent JSON gets JSON text
        // back as bytes, and all others get protobuf.
        if (options.isJson() && !options.isProtobuf()) {
            jsonBytes = Bytes.wrap(PublishStreamResponse.JSON.toJSON(reply));
        } else {
            jsonBytes = PublishStreamResponse.PROTOBUF.toBytes(reply);
        }
        return jsonBytes;
    }

    private @NonNull Bytes serializeSubscribeStreamResponse(@NonNull final SubscribeStreamResponse reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull( reply );
        Objects.requireNonNull( options );
        final Bytes jsonBytes;
        // This is checked again for every response sent on the subscription, using the options
        // captured when open built the pipeline.
        if (options.isJson() && !options.isProtobuf()) {
            jsonBytes = Bytes.wrap(SubscribeStreamResponse.JSON.toJSON(reply));
        } else {
            jsonBytes = SubscribeStreamResponse.PROTOBUF.toBytes(reply);
        }
        return jsonBytes;
    }
}
