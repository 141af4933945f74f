/*
 * Declares a gRPC service with one unary call, stateSnapshot, and wires it for both ends. On the
 * server side, open builds a pipeline that parses request bytes, calls the implementer's
 * stateSnapshot with the request options, and serializes the reply onto the caller's replies
 * pipeline. On the client side, StateServiceClient sends one request through a GrpcClient and
 * blocks until a reply, an error or completion arrives. Both ends pick JSON or protobuf codecs by
 * the same rule from their RequestOptions, so they agree when given matching options.
 */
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

/** basic state service */
public interface StateServiceInterface extends ServiceInterface {

    String SERVICE_NAME = "StateService";

    /**
     * Prefix of the call path the client builds: this name, a slash, then the method enum
     * constant's name.
     */
    String FULL_NAME = "org.selvenix.block.api.StateService";

    /**
     * The server pipeline calls this form; the default drops the options and defers to the
     * one-argument form, so an implementation may override either one.
     */
    @NonNull
    default StateSnapshotResponse stateSnapshot(@NonNull final StateSnapshotRequest request, @NonNull final RequestOptions requestOptions) {
        return this.stateSnapshot(request);
    }


    @NonNull
    default StateSnapshotResponse stateSnapshot(@NonNull final StateSnapshotRequest request) {
        // Unless an implementation overrides one of the two stateSnapshot forms, every call ends
        // in this exception.
        throw new UnsupportedOperationException("unimplemented");
    }


    @NonNull
    default String serviceName() {
        return SERVICE_NAME;
    }

    @NonNull
    default String fullName() {
        return FULL_NAME;
    }

    /** basic state service */
    enum StateServiceMethod implements Method {
        /**
         * The constant's name is used verbatim as the method part of the client's call path, so
         * renaming it changes the path sent on the wire.
         */
        stateSnapshot;
    }

    @NonNull
    default List<Method> methods() { return Arrays.asList(StateServiceMethod.values()); }

    @NonNull
    default Pipeline<? super Bytes> open(@NonNull final Method method,
                                         @NonNull final RequestOptions options,
                                         @NonNull final Pipeline<? super Bytes> replies) {
        // The cast sits outside the try, so a Method from another enum throws ClassCastException
        // to the caller rather than reaching replies.
        final StateServiceMethod m = (StateServiceMethod) method;
        Pipeline<? super Bytes> pipeline;
        try {
            // A switch expression over the enum must be exhaustive, so adding a constant without a
            // case here fails to compile.
            pipeline = switch (m) {
                // Data flows in this order: bytes are parsed into a request with the chosen codec,
                // the request goes to the implementation, and the reply is serialized back to
                // bytes and pushed to replies.
                case stateSnapshot -> Pipelines.<StateSnapshotRequest, StateSnapshotResponse>unary()
                    .mapRequest(bytes -> parseStateSnapshotRequest(bytes, options))
                    .method(request -> stateSnapshot(request, options))
                    .mapResponse(reply -> serializeStateSnapshotResponse(reply, options))
                    .respondTo(replies)
                    .build();
            };
        } catch (Exception e) {
            // A failure while building the pipeline is reported on replies, and the caller still
            // gets a non-null pipeline back.
            replies.onError(e);
            pipeline = Pipelines.noop();
        }
        return pipeline;
    }


    @NonNull
    private static Codec<StateSnapshotRequest> getStateSnapshotRequestCodec(@NonNull final RequestOptions options) {
        Objects.requireNonNull(options);
        // JSON is chosen only when the options ask for JSON and not for protobuf; any other mix,
        // including both or neither, falls back to protobuf. For example, isJson true with
        // isProtobuf true gives PROTOBUF.
        if (options.isJson() && !options.isProtobuf()) {
            return StateSnapshotRequest.JSON;
        } else {
            return StateSnapshotRequest.PROTOBUF;
        }
    }

    @NonNull
    private static Codec<StateSnapshotResponse> getStateSnapshotResponseCodec(@NonNull final RequestOptions options) {
        Objects.requireNonNull(options);
        if (options.isJson() && !options.isProtobuf()) {
            return StateSnapshotResponse.JSON;
        } else {
            return StateSnapshotResponse.PROTOBUF;
        }
    }

    @NonNull
    private static StateSnapshotRequest parseStateSnapshotRequest(@NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        // Parses leniently and does not keep unknown fields; the size cap comes from the options.
        return getStateSnapshotRequestCodec(options).parse(
            message.toReadableSequentialData(),
            /* not strict */ false,
            /* parseUnknownFields*/ false,
            16,
            options.maxMessageSizeBytes());
    }
    @NonNull
    private static Bytes serializeStateSnapshotResponse(@NonNull final StateSnapshotResponse reply, @NonNull final RequestOptions requestOptions) {
        Objects.requireNonNull(reply);
        Objects.requireNonNull(requestOptions);
        return getStateSnapshotResponseCodec(requestOptions).toBytes(reply);
    }

    class StateServiceClient implements StateServiceInterface {

        private final GrpcClient grpcClient;

        private final RequestOptions requestOptions;

        /**
         * Both arguments are required; the options given here serve every call made through the
         * one-argument stateSnapshot.
         */
        public StateServiceClient(@NonNull final GrpcClient grpcClient, @NonNull final RequestOptions requestOptions) {
            this.grpcClient = Objects.requireNonNull(grpcClient);
            this.requestOptions = Objects.requireNonNull(requestOptions);
        }

        public void close() {
            this.grpcClient.close();
        }

        @Override
        @NonNull
        public StateSnapshotResponse stateSnapshot(@NonNull final StateSnapshotRequest request) {
            return this.stateSnapshot(request, this.requestOptions);
        }
        @Override
        @NonNull
        public StateSnapshotResponse stateSnapshot(@NonNull final StateSnapshotRequest request, @NonNull final RequestOptions requestOptions) {
            // The two references and the latch hand the outcome from the callbacks to this blocked
            // thread; with a count of one, whichever of onNext, onError or onComplete fires first
            // releases the wait.
            final AtomicReference<StateSnapshotResponse> replyRef = new AtomicReference<>();
            final AtomicReference<Throwable> errorRef = new AtomicReference<>();
            final CountDownLatch latch = new CountDownLatch(1);
            final Pipeline<StateSnapshotResponse> pipeline = new Pipeline<>() {
                public void onSubscribe(Flow.Subscription subscription) {
                    // Asks for an unbounded number of replies, so the onNext check below decides
                    // what a second reply does.
                    subscription.request(Long.MAX_VALUE);
                }

                public void onNext(StateSnapshotResponse reply) {
                    // A second reply throws instead of overwriting the first, which the waiting
                    // thread may already have returned.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("stateSnapshot is unary, but received more than one reply. The latest reply is: " + reply);
                    } else {
                        replyRef.set(reply);
                        latch.countDown();
                    }
                }

                public void onError(Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                // Releases the wait even when nothing was set, which leads to the final exception
                // below.
                public void onComplete() {
                    latch.countDown();
                }
            };
            // The path is "org.selvenix.block.api.StateService/stateSnapshot"; the codecs follow the
            // same JSON-or-protobuf rule as the server side.
            final GrpcCall<StateSnapshotRequest, StateSnapshotResponse> call = this.grpcClient.createCall(
                FULL_NAME + "/" + StateServiceMethod.stateSnapshot, getStateSnapshotRequestCodec(requestOptions), getStateSnapshotResponseCodec(requestOptions), pipeline, requestOptions.metadata());
            call.sendRequest(request, true);

            try {
                // Waits with no timeout, so a call that never signals keeps this thread blocked.
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt while waiting comes out as an unchecked RuntimeException that wraps
                // it.
                throw new RuntimeException(e);
            }

            // The error is checked before the reply, so when both are set the error wins.
            if (errorRef.get() != null) {
                throw new RuntimeException(errorRef.get());
            }

            if (replyRef.get() != null) {
                return replyRef.get();
            }

            // Reached when onComplete arrived with neither a reply nor an error recorded.
            throw new RuntimeException("Call to stateSnapshot completed w/o receiving a reply or an error explicitly. The request was: " + request);
        }

    }
}
