// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime.grpc;

import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.concurrent.Flow;

/**
 * Builds the pipelines that service interfaces return from {@code open}: each turns the encoded requests it
 * receives into calls of the service method, and sends the encoded replies on.
 */
public final class Pipelines {

    private Pipelines() {}

    /** A function that may throw. */
    @FunctionalInterface
    public interface ExceptionalFunction<T, R> {
        /** @return the result for the argument */
        R apply(T t) throws Exception;
    }

    /** A method that answers one request with any number of replies. */
    @FunctionalInterface
    public interface ServerStreamingMethod<T, R> {
        /** Answers the request through replies. */
        void apply(T request, Pipeline<? super R> replies) throws Exception;
    }

    /** A method that takes a stream of requests and answers with a stream of replies. */
    @FunctionalInterface
    public interface BidiStreamingMethod<T, R> {
        /** @return the pipeline that receives the requests */
        Pipeline<? super T> apply(Pipeline<? super R> replies) throws Exception;
    }

    /** @return a pipeline that ignores everything it receives */
    public static Pipeline<? super Bytes> noop() {
        return new Forwarder<>(null, null);
    }

    /** @return a builder for a method with one request and one reply */
    public static <T, R> UnaryBuilder<T, R> unary() {
        return new UnaryBuilder<>();
    }

    /** @return a builder for a method with one request and a stream of replies */
    public static <T, R> ServerStreamingBuilder<T, R> serverStreaming() {
        return new ServerStreamingBuilder<>();
    }

    /** @return a builder for a method with a stream of requests and a stream of replies */
    public static <T, R> BidiStreamingBuilder<T, R> bidiStreaming() {
        return new BidiStreamingBuilder<>();
    }

    /**
     * Passes each message through a function to a target; a failing function sends the failure to the target's
     * onError. With no target it drops everything.
     */
    private static final class Forwarder<A, B> implements Pipeline<A> {
        private final ExceptionalFunction<A, B> function;
        private final Pipeline<? super B> target;

        Forwarder(final ExceptionalFunction<A, B> function, final Pipeline<? super B> target) {
            this.function = function;
            this.target = target;
        }

        @Override
        public void onSubscribe(final Flow.Subscription subscription) {
            if (target != null) {
                target.onSubscribe(subscription);
            }
        }

        @Override
        public void onNext(final A item) {
            if (target != null) {
                final B mapped;
                try {
                    mapped = function.apply(item);
                } catch (Exception e) {
                    target.onError(e);
                    return;
                }
                target.onNext(mapped);
            }
        }

        @Override
        public void onError(final Throwable throwable) {
            if (target != null) {
                target.onError(throwable);
            }
        }

        @Override
        public void onComplete() {
            if (target != null) {
                target.onComplete();
            }
        }
    }

    /** The parts that every builder takes. */
    public abstract static class Builder<T, R, B extends Builder<T, R, B>> {
        ExceptionalFunction<Bytes, T> mapRequest;
        ExceptionalFunction<R, Bytes> mapResponse;
        Pipeline<? super Bytes> replies;

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        /** @param mapRequest decodes a request */
        public B mapRequest(final ExceptionalFunction<Bytes, T> mapRequest) {
            this.mapRequest = mapRequest;
            return self();
        }

        /** @param mapResponse encodes a reply */
        public B mapResponse(final ExceptionalFunction<R, Bytes> mapResponse) {
            this.mapResponse = mapResponse;
            return self();
        }

        /** @param replies receives the encoded replies */
        public B respondTo(final Pipeline<? super Bytes> replies) {
            this.replies = replies;
            return self();
        }

        /** @return the pipeline that receives the encoded requests */
        public abstract Pipeline<? super Bytes> build();
    }

    /**
     * Receives the requests of a method that takes one request: asks for all of them, and passes each to
     * {@code handle}. A failure goes to the replies' onError.
     */
    private abstract static class RequestReceiver implements Pipeline<Bytes> {
        private final Pipeline<? super Bytes> replies;

        RequestReceiver(final Pipeline<? super Bytes> replies) {
            this.replies = replies;
        }

        abstract void handle(Bytes request) throws Exception;

        @Override
        public void onSubscribe(final Flow.Subscription subscription) {
            subscription.request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(final Bytes request) {
            try {
                handle(request);
            } catch (Exception e) {
                replies.onError(e);
            }
        }

        @Override
        public void onError(final Throwable throwable) {
            replies.onError(throwable);
        }

        @Override
        public void onComplete() {}
    }

    /** Builds the pipeline of a method with one request and one reply. */
    public static final class UnaryBuilder<T, R> extends Builder<T, R, UnaryBuilder<T, R>> {
        private ExceptionalFunction<T, R> method;

        /** @param method the service method */
        public UnaryBuilder<T, R> method(final ExceptionalFunction<T, R> method) {
            this.method = method;
            return this;
        }

        /** Each request is answered by one reply, then the replies complete. */
        @Override
        public Pipeline<? super Bytes> build() {
            return new RequestReceiver(replies) {
                @Override
                void handle(final Bytes request) throws Exception {
                    replies.onNext(mapResponse.apply(method.apply(mapRequest.apply(request))));
                    replies.onComplete();
                }
            };
        }
    }

    /** Builds the pipeline of a method with one request and a stream of replies. */
    public static final class ServerStreamingBuilder<T, R> extends Builder<T, R, ServerStreamingBuilder<T, R>> {
        private ServerStreamingMethod<T, R> method;

        /** @param method the service method */
        public ServerStreamingBuilder<T, R> method(final ServerStreamingMethod<T, R> method) {
            this.method = method;
            return this;
        }

        /** Each request is passed to the method with a pipeline that encodes its replies. */
        @Override
        public Pipeline<? super Bytes> build() {
            final Pipeline<R> encodedReplies = new Forwarder<>(mapResponse, replies);
            return new RequestReceiver(replies) {
                @Override
                void handle(final Bytes request) throws Exception {
                    method.apply(mapRequest.apply(request), encodedReplies);
                }
            };
        }
    }

    /** Builds the pipeline of a method with a stream of requests and a stream of replies. */
    public static final class BidiStreamingBuilder<T, R> extends Builder<T, R, BidiStreamingBuilder<T, R>> {
        private BidiStreamingMethod<T, R> method;

        /** @param method the service method */
        public BidiStreamingBuilder<T, R> method(final BidiStreamingMethod<T, R> method) {
            this.method = method;
            return this;
        }

        /** Opens the method at once; its request pipeline then receives each decoded request. */
        @Override
        public Pipeline<? super Bytes> build() {
            try {
                return new Forwarder<>(mapRequest, method.apply(new Forwarder<>(mapResponse, replies)));
            } catch (Exception e) {
                replies.onError(e);
                return noop();
            }
        }
    }
}
