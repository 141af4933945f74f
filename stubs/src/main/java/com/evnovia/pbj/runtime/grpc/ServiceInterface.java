// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.grpc;

import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import java.util.Map;

/**
 * A gRPC service whose methods take and return encoded messages.
 */
public interface ServiceInterface {

    /** A method of a service; the generated enums of method names implement it. */
    interface Method {}

    /**
     * How the messages of a call are encoded.
     *
     * @param isProtobuf true for protobuf
     * @param isJson true for JSON; JSON is used only when protobuf is not
     * @param maxMessageSizeBytes the largest size allowed for a field's value
     * @param metadata the call's metadata
     */
    record RequestOptions(boolean isProtobuf, boolean isJson, int maxMessageSizeBytes, Map<String, String> metadata) {}

    /** @return the service's name */
    String serviceName();

    /** @return the service's name with its package */
    String fullName();

    /** @return the service's methods */
    List<Method> methods();

    /**
     * Opens a call of a method.
     *
     * @param method the method
     * @param options how the messages are encoded
     * @param replies receives the encoded replies
     * @return receives the encoded requests
     */
    Pipeline<? super Bytes> open(Method method, RequestOptions options, Pipeline<? super Bytes> replies);
}
