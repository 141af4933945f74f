/*
 * Serves a single unary gRPC call that fetches one block, and supplies the service name, full name
 * and method list used to route calls to it. For each call, open builds a pipeline that decodes
 * the request bytes, invokes singleBlock, and encodes its response onto the replies pipeline. The
 * request options pick JSON or protobuf for both directions.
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
 * This interface defines the gRPC service contract for retrieving a single
 * block from the block node.
 */
public interface BlockAccessServiceInterface extends ServiceInterface {

    // Method definitions

    SingleBlockResponse singleBlock(SingleBlockRequest request);

    // Metadata definitions

    enum BlockAccessServiceMethod implements ServiceInterface.Method {
        /**
         * The constant's name is what methods() lists and what open switches on, so it must stay
         * in step with the singleBlock method.
         */
        singleBlock;
    }

    @NonNull
    default String serviceName() {
        return "BlockAccessService";
    }

    @NonNull
    default String fullName() {
        return "com.evnovia.hapi.block.BlockAccessService";
    }

    @NonNull
    default List<Method> methods() {
        return Arrays.asList(BlockAccessServiceMethod.values());
    }

    @SuppressWarnings({"DuplicatedCode","SpellCheckingInspection","unchecked","unused"})
    default @NonNull Pipeline<? super Bytes> open(
            @NonNull Method method,
            @NonNull RequestOptions options,
            @NonNull Pipeline<? super Bytes> replies) {
        // The cast sits outside the try, so a Method from another service's enum throws
        // ClassCastException to the caller rather than reaching replies.onError.
        final BlockAccessServiceMethod m = (BlockAccessServiceMethod) method;
        try {
            // A switch expression over the enum must cover every constant, so adding a method
            // without a case here fails to compile.
            return switch (m) {
                case singleBlock -> Pipelines.<SingleBlockRequest, SingleBlockResponse>unary()
                                        .mapRequest(bytes -> parseSingleBlockRequest(bytes, options))
                                        .method(this::singleBlock)
                                        .mapResponse(response -> serializeSingleBlockResponse(response, options))
                                        .respondTo(replies)
                                        .build();
            };
        } catch (Exception e) {
            // A failure while building the pipeline is sent to the client through replies, and a
            // no-op pipeline is returned in place of the unbuilt one.
            replies.onError(e);
            return Pipelines.noop();
        }
    }

    private @NonNull SingleBlockRequest parseSingleBlockRequest(@NonNull final Bytes message, @NonNull final RequestOptions options)
            throws ParseException {
        Objects.requireNonNull( message );
        Objects.requireNonNull( options );
        final SingleBlockRequest request;
        // JSON is chosen only when the options say JSON and not protobuf. If both flags or neither
        // are set, protobuf parsing is used.
        if (options.isJson() && !options.isProtobuf()) {
            request = SingleBlockRequest.JSON.parse(message.toReadableSequentialData(), false, 16);
        } else {
            request = SingleBlockRequest.PROTOBUF.parse(message.toReadableSequentialData(), false, 16);
        }
        return request;
    }

    private @NonNull Bytes serializeSingleBlockResponse(@NonNull final SingleBlockResponse reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull( reply );
        Objects.requireNonNull( options );
        final Bytes jsonBytes;
        // This uses the same test as parsing, so a call answers in the format it was read in. A
        // JSON-only call gets UTF JSON text wrapped as bytes.
        if (options.isJson() && !options.isProtobuf()) {
            jsonBytes = Bytes.wrap(SingleBlockResponse.JSON.toJSON(reply));
        } else {
            jsonBytes = SingleBlockResponse.PROTOBUF.toBytes(reply);
        }
        return jsonBytes;
    }
}
