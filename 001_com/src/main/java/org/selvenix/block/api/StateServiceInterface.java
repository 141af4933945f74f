package org.selvenix.block.api;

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
 * The StateService provides a method to obtain state snapshots.
 */
public interface StateServiceInterface extends ServiceInterface {

    String SERVICE_NAME = "StateService";

    /**
     * The client builds its call path from this prefix plus the method name, so this value and the
     * path in StateServiceClient must stay in step.
     */
    String FULL_NAME = "org.selvenix.block.api.StateService";

    /**
     * The constant name is the method segment of the call path used by StateServiceClient, so
     * renaming it changes the path the client calls.
     */
    enum StateServiceMethod implements Method {
        stateSnapshot
    }

    /**
     * Get a state snapshot for the given request.
     */
    @NonNull
    StateSnapshotResponse stateSnapshot(@NonNull StateSnapshotRequest request);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    default String serviceName() {
        return SERVICE_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    default String fullName() {
        return FULL_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    default List<Method> methods() {
        // methods() lists every constant, and open() only accepts Method values of this enum type.
        return Arrays.asList(StateServiceMethod.values());
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    default Pipeline<? super Bytes> open(
            @NonNull Method method,
            @NonNull RequestOptions options,
            @NonNull Pipeline<? super Bytes> replies) {
        // This cast runs outside the try, so a Method of another type throws ClassCastException to
        // the caller and nothing is sent to replies.
        final var m = (StateServiceMethod) method;
        try {
            return switch (m) {
                case stateSnapshot -> Pipelines.<StateSnapshotRequest, StateSnapshotResponse>unary()
                        .mapRequest(bytes -> parseStateSnapshotRequest(bytes, options))
                        .method(req -> stateSnapshot(req))
                        .mapResponse(reply -> serializeStateSnapshotResponse(reply, options))
                        .respondTo(replies)
                        .build();
            };
        } catch (Exception e) {
            // A failure while building the pipeline is reported to the caller's reply pipeline
            // rather than thrown.
            replies.onError(e);
        }
        // The caller still gets a non-null pipeline after an error, but it does nothing with what
        // it receives.
        return Pipelines.noop();
    }

    /**
     * This private helper method will obtain a codec for the specific request and
     * options that are set in the call. The methods, of course, have different request
     * formats (e.g. proto3 vs json). Additionally, some methods use streaming and
     * others use the unary pattern.
     *
     * @param options Options for the request.
     * @return A StateSnapshotRequest codec.
     */
    @NonNull
    private static Codec<StateSnapshotRequest> getStateSnapshotRequestCodec(@NonNull final RequestOptions options) {
        Objects.requireNonNull(options);
        // Protobuf wins whenever it is enabled. JSON is used only when JSON alone is requested,
        // and protobuf is the fallback when neither flag is set.
        return options.isJson() && !options.isProtobuf() ? StateSnapshotRequest.JSON : StateSnapshotRequest.PROTOBUF;
    }

    /**
     * This private helper method will obtain a codec for the specific response and
     * options that are set in the call. The methods, of course, have different response
     * formats (e.g. proto3 vs json). Additionally, some methods use streaming and
     * others use the unary pattern.
     *
     * @param options Options for the request.
     * @return A StateSnapshotResponse codec.
     */
    @NonNull
    private static Codec<StateSnapshotResponse> getStateSnapshotResponseCodec(@NonNull final RequestOptions options) {
        Objects.requireNonNull(options);
        return options.isJson() && !options.isProtobuf() ? StateSnapshotResponse.JSON : StateSnapshotResponse.PROTOBUF;
    }

    /**
     * This private helper method will parse a StateSnapshotRequest. Any errors in
     * parsing will cause the call to fail, and as such a `ParseException` is declared
     * to be thrown.
     *
     * @param message The message to parse. Must not be null.
     * @param options Options for the request. Must not be null.
     * @return The request message.
     * @throws ParseException Thrown if the parse was unsuccessful.
     */
    @NonNull
    private static StateSnapshotRequest parseStateSnapshotRequest(
            @NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        // The parse is non-strict, so unknown fields do not fail it. Nested messages are capped at
        // a depth of 16.
        return getStateSnapshotRequestCodec(options).parse(message.toReadableSequentialData(), false, 16);
    }

    /**
     * This private helper method will serialize a StateSnapshotResponse.
     *
     * @param reply The reply message to serialize.
     * @param options Options for the request. Must not be null.
     * @return The serialized bytes representing the reply.
     */
    @NonNull
    private static Bytes serializeStateSnapshotResponse(
            @NonNull final StateSnapshotResponse reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(options);
        return getStateSnapshotResponseCodec(options).toBytes(reply);
    }

    /**
     * This class provides a client for conveniently calling the StateService methods.
     * Depending on the exact method, the client code may be simpler with the request/reply
     * pattern, or more complex with the pipeline and client stream observer.
     */
    class StateServiceClient implements StateServiceInterface {

        /** The gRPC client to use for making gRPC requests for this service */
        private final GrpcClient grpcClient;
        /** The request options to use. Never null. */
        private final RequestOptions requestOptions;

        /**
         * Create a StateService client.
         *
         * @param grpcClient The grpcClient to use
         * @param requestOptions The request options to use
         */
        public StateServiceClient(
                @NonNull final GrpcClient grpcClient, @NonNull final RequestOptions requestOptions) {
            this.grpcClient = Objects.requireNonNull(grpcClient);
            this.requestOptions = Objects.requireNonNull(requestOptions);
        }

        /**
         * Get a state snapshot for the given request, blocking until the single reply
         * or an error arrives.
         */
        @NonNull
        @Override
        public StateSnapshotResponse stateSnapshot(@NonNull final StateSnapshotRequest request) {
            // unary
            final var replyRef = new AtomicReference<StateSnapshotResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            // A count of one means the first of onNext, onError or onComplete releases the waiting
            // thread. Later signals only update the references.
            final var latch = new CountDownLatch(1);
            final var pipeline = new Pipeline<StateSnapshotResponse>() {
                @Override
                public void onSubscribe(final Flow.Subscription subscription) {
                    // Request without limit; only a single request/reply is expected anyway.
                    subscription.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(final StateSnapshotResponse reply) {
                    // A second reply is rejected inside the callback instead of silently replacing
                    // the first one.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException(
                                "stateSnapshot is unary, but received more than one reply. The latest reply is: "
                                        + reply);
                    }
                    replyRef.set(reply);
                    // The latch is released on the first reply, so the caller does not wait for
                    // onComplete.
                    latch.countDown();
                }

                @Override
                public void onError(final Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            final GrpcCall<StateSnapshotRequest, StateSnapshotResponse> call = grpcClient.createCall(
                    "org.selvenix.block.api.StateService/stateSnapshot",
                    StateServiceInterface.getStateSnapshotRequestCodec(requestOptions),
                    StateServiceInterface.getStateSnapshotResponseCodec(requestOptions),
                    pipeline);
            call.sendRequest(request, true);
            try {
                // This wait has no timeout and blocks until the server replies, fails or
                // completes.
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt reaches the caller as an unchecked exception that wraps the
                // InterruptedException.
                throw new RuntimeException(e);
            }
            // An error recorded before this check takes precedence over a reply that also arrived.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // This is reached when onComplete is the first signal, with no reply and no error
                // recorded.
                throw new RuntimeException(
                        "Call to stateSnapshot completed w/o receiving" + " a reply or an error explicitly. The request was: "
                                + request);
            }
        }
    }
}
