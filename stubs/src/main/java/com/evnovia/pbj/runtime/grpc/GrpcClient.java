// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.grpc;

import com.evnovia.pbj.runtime.Codec;
import java.util.Map;

/**
 * The connection that the generated service clients call through. The caller of the library hands one in.
 */
public interface GrpcClient {

    /**
     * Starts a call.
     *
     * @param fullMethodName the service's full name, a slash and the method name
     * @param requestCodec writes the requests
     * @param replyCodec reads the replies
     * @param pipeline receives the replies
     * @param metadata sent with the call
     * @return the call, to send requests on
     */
    <RequestT, ReplyT> GrpcCall<RequestT, ReplyT> createCall(String fullMethodName, Codec<RequestT> requestCodec,
            Codec<ReplyT> replyCodec, Pipeline<ReplyT> pipeline, Map<String, String> metadata);

    /** Closes the connection. */
    void close();
}
