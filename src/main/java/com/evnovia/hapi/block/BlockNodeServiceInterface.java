/*
 * Serves one unary gRPC call that reports the block node's status, plus the names and method list
 * a server uses to route to it. For a call, open wires a pipeline that turns request bytes into a
 * ServerStatusRequest, passes it to serverStatus, and writes the encoded ServerStatusResponse to
 * replies. The format in both directions follows the request options.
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
 * Service interface for providing information about the block node.
 */
public interface BlockNodeServiceInterface extends ServiceInterface {

    // Method definitions

    ServerStatusResponse serverStatus(ServerStatusRequest request);

    // Metadata definitions

    enum BlockNodeServiceMethod implements ServiceInterface.Method {
        /**
         * open switches on this constant and methods() reports it, so renaming or adding one
         * changes routing and needs a matching case.
         */
        serverStatus;
    }

    @NonNull
    default String serviceName() {
        return "BlockNodeService";
    }

    @NonNull
    default String fullName() {
        return "com.evnovia.hapi.block.BlockNodeService";
    }

    @NonNull
    default List<Method> methods() {
        return Arrays.asList(BlockNodeServiceMethod.values());
    }

    @SuppressWarnings({"DuplicatedCode","SpellCheckingInspection","unchecked","unused"})
    default @NonNull Pipeline<? super Bytes> open(
            @NonNull Method method,
            @NonNull RequestOptions options,
            @NonNull Pipeline<? super Bytes> replies) {
        // Because the cast runs before the try, a Method of another type throws to the caller
        // instead of going to replies.onError.
        final BlockNodeServiceMethod m = (BlockNodeServiceMethod) method;
        try {
            return switch (m) {
                case serverStatus -> Pipelines.<ServerStatusRequest, ServerStatusResponse>unary()
                                        .mapRequest(bytes -> parseServerStatusRequest(bytes, options))
                                        .method(this::serverStatus)
                                        .mapResponse(response -> serializeServerStatusResponse(response, options))
                                        .respondTo(replies)
                                        .build();
            };
        } catch (Exception e) {
            // Build failures are passed to the client as an error and a no-op pipeline is handed
            // back, so the caller still gets a non-null pipeline.
            replies.onError(e);
            return Pipelines.noop();
        }
    }

    private @NonNull ServerStatusRequest parseServerStatusRequest(@NonNull final Bytes message, @NonNull final RequestOptions options)
            throws ParseException {
        Objects.requireNonNull( message );
        Objects.requireNonNull( options );
        final ServerStatusRequest request;
        // Only the JSON-and-not-protobuf case parses JSON. For example, options with both flags
        // set take the protobuf branch.
        if (options.isJson() && !options.isProtobuf()) {
            request = ServerStatusRequest.JSON.parse(message.toReadableSequentialData(), false, 16);
        } else {
            request = ServerStatusRequest.PROTOBUF.parse(message.toReadableSequentialData(), false, 16);
        }
        return request;
    }

    private @NonNull Bytes serializeServerStatusResponse(@NonNull final ServerStatusResponse reply, @NonNull final RequestOptions options) {
        Objects.requireNonNull( reply );
        Objects.requireNonNull( options );
        final Bytes jsonBytes;
        // This mirrors the parse test, so a request read as JSON is answered as JSON text and
        // every other request as protobuf bytes.
        if (options.isJson() && !options.isProtobuf()) {
            jsonBytes = Bytes.wrap(ServerStatusResponse.JSON.toJSON(reply));
        } else {
            jsonBytes = ServerStatusResponse.PROTOBUF.toBytes(reply);
        }
        return jsonBytes;
    }
}
