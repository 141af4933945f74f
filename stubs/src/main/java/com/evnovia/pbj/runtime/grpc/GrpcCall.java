// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.grpc;

/**
 * One call that a client has started.
 *
 * @param <RequestT> the request type
 * @param <ReplyT> the reply type
 */
public interface GrpcCall<RequestT, ReplyT> {

    /**
     * @param request a request to send
     * @param endOfStream true if no more requests follow
     */
    void sendRequest(RequestT request, boolean endOfStream);

    /** Tells the server that no more requests follow. */
    void completeRequests();
}
