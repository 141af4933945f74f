// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.grpc;

import java.util.concurrent.Flow;

/**
 * A subscriber of the messages of one call, in either direction.
 *
 * @param <T> the message type
 */
public interface Pipeline<T> extends Flow.Subscriber<T> {}
