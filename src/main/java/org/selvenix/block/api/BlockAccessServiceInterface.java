/*
 * Describes a block-access RPC service with one unary call, getBlock, which can be served over a
 * byte-based pipeline or called remotely. On the server side, open turns incoming bytes into a
 * BlockRequest, passes it to getBlock with the call's options and turns the BlockResponse back
 * into bytes. BlockAccessServiceClient instead sends a request through a GrpcClient and blocks
 * until a reply, an error or completion arrives. Both sides choose JSON or protobuf per call
 * through the same static codec helpers.
 */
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
import java.util.concurrent.atomic.AtomicReference;

public interface BlockAccessServiceInterface extends ServiceInterface {
    String SERVICE_NAME = "BlockAccessService";
    String FULL_NAME = "org.selvenix.block.api.BlockAccessService";

    /**
     * methods() returns all of these constants and open switches over them, so a new constant
     * needs a matching case in that switch.
     */
    public enum BlockAccessServiceMethod implements Method {
        getBlock
    }

    default String serviceName() {
        return SERVICE_NAME;
    }

    default String fullName() {
        return FULL_NAME;
    }

    default List<Method> methods() {
        return Arrays.asList(BlockAccessServiceMethod.values());
    }

    /**
     * Implementations override this one-argument form. The two-argument form below forwards to it
     * and drops the options, and without an override every call fails with
     * UnsupportedOperationException.
     */
    @NonNull
    default BlockResponse getBlock(@NonNull BlockRequest request) {
        throw new UnsupportedOperationException("unimplemented");
    }

    @NonNull
    default BlockResponse getBlock(@NonNull BlockRequest request, @NonNull RequestOptions requestOptions) {
        return getBlock(request);
    }

    @NonNull
    default Pipeline<? super Bytes> open(@NonNull Method method, @NonNull RequestOptions options, @NonNull Pipeline<? super Bytes> replies) {
        // The cast runs before the try block, so a Method from another service throws
        // ClassCastException to the caller instead of reaching replies.
        final var m = (BlockAccessServiceMethod) method;
        try {
            return switch (m) {
                case getBlock -> Pipelines
                    .<BlockRequest, BlockResponse> unary()
                    .mapRequest(bytes -> parseBlockRequest(bytes, options))
                    .method(request -> getBlock(request, options))
                    .mapResponse(reply -> serializeBlockResponse(reply,options))
                    .respondTo(replies)
                    .build();
            };
        } catch (Exception e) {
            // A failure while building the pipeline is reported to the reply stream, and a no-op
            // pipeline is returned in place of the real one.
            replies.onError(e);
            return Pipelines.noop();
        }
    }

    @NonNull
    private static Codec<BlockRequest> getBlockRequestCodec(@NonNull RequestOptions options) {
        requireNonNull(options);
        // JSON is chosen only when JSON is requested and protobuf is not. For example, options
        // with both flags true, or with neither, get PROTOBUF.
        if (options.isJson() && !options.isProtobuf()) {
            return BlockRequest.JSON;
        }
        return BlockRequest.PROTOBUF;
    }

    @NonNull
    private static Codec<BlockResponse> getBlockResponseCodec(@NonNull RequestOptions options) {
        requireNonNull(options);
        if (options.isJson() && !options.isProtobuf()) {
            return BlockResponse.JSON;
        }
        return BlockResponse.PROTOBUF;
    }

    @NonNull
    private static BlockRequest parseBlockRequest(@NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        requireNonNull(message);
        requireNonNull(options);
        return getBlockRequestCodec(options).parse(message.toReadableSequentialData(), false, false, 16, options.maxMessageSizeBytes());
    }

    @NonNull
    private static Bytes serializeBlockResponse(@NonNull final BlockResponse reply, @NonNull final RequestOptions options) {
        requireNonNull(reply);
        requireNonNull(options);
        return getBlockResponseCodec(options).toBytes(reply);
    }

    /**
     * Holds one GrpcClient and default options for its whole lifetime; close shuts that GrpcClient
     * down, so the client is unusable afterwards.
     */
    class BlockAccessServiceClient implements BlockAccessServiceInterface {
        private final GrpcClient grpcClient;
        private final RequestOptions requestOptions;

        public BlockAccessServiceClient(@NonNull final GrpcClient grpcClient, @NonNull final RequestOptions requestOptions) {
            this.grpcClient = requireNonNull(grpcClient);
            this.requestOptions = requireNonNull(requestOptions);
        }

        public void close() {
            grpcClient.close();
        }

        @NonNull
        public BlockResponse getBlock(@NonNull BlockRequest request) {
            // Uses the options given at construction.
            return getBlock(request, requestOptions);
        }

        @NonNull
        public BlockResponse getBlock(@NonNull BlockRequest request, @NonNull ServiceInterface.RequestOptions requestOptions) {
            // The latch starts at 1, so the first reply, error or completion releases the waiting
            // caller; later countDown calls have no effect.
            final var replyRef = new AtomicReference<BlockResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);
            // Create a Pipeline that receives a reply and captures it's elements
            final var pipeline = new Pipeline<BlockResponse>() {
                @Override
                public void onSubscribe(Flow.Subscription subscription) {
                    // Requests unbounded demand so the call never stalls waiting for the caller to
                    // ask for the reply.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(BlockResponse reply) {
                    // A second reply is rejected to keep the call unary, and the first reply stays
                    // in replyRef.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("getBlock is unary, but received more than one reply. The latest reply is: " + reply);
                    } else {
                        replyRef.set(reply);
                        latch.countDown();
                    }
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
            // Create the entire Call and open it
            final var call = grpcClient.createCall("org.selvenix.block.api.BlockAccessService/getBlock",
                    BlockAccessServiceInterface.getBlockRequestCodec(requestOptions),
                    BlockAccessServiceInterface.getBlockResponseCodec(requestOptions),
                    pipeline,
                    requestOptions.metadata());
            // Send the request
            call.sendRequest(request, true);
            // Wait until the call completes
            try {
                // Blocks with no timeout until one of the callbacks counts the latch down.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Make sure there are no errors
            if (errorRef.get() != null) {
                // An error recorded before this check wins over any reply, and the cause is
                // wrapped.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // Reached when onComplete released the latch before any reply arrived.
                throw new RuntimeException("Call to getBlock completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }
    }
}
