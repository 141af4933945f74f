/*
 * Tests the client of the bidirectional publish method against a stub connection. The stub records
 * each request and request completion, and keeps the reply pipeline the client passes to
 * createCall. The test then plays the server through that pipeline. One shared event list captures
 * client sends and reply callbacks in order, so the final assertion checks how they interleave.
 */
package org.selvenix.block.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.grpc.GrpcCall;
import com.evnovia.pbj.runtime.grpc.GrpcClient;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.ServiceInterface.RequestOptions;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Flow;
import org.junit.jupiter.api.Test;

/** The bidirectional publish method's client, calling through a connection it is given. */
class BlockStreamPublishServiceTest {

    @Test
    void repliesOutliveTheEndOfTheRequestsAndCompleteOnceWhenTheServerDoes() {
        // Requests and replies log into this one list, so their relative order can be asserted.
        final List<String> events = new ArrayList<>();
        final List<Pipeline<PublishStreamResponse>> server = new ArrayList<>();
        // a connection that records what the client sends and keeps the pipeline the server answers on
        final GrpcClient connection = new GrpcClient() {
            @Override
            @SuppressWarnings("unchecked")
            public <Q, R> GrpcCall<Q, R> createCall(final String fullMethodName, final Codec<Q> requestCodec,
                    final Codec<R> replyCodec, final Pipeline<R> pipeline, final Map<String, String> metadata) {
                // The unchecked cast lets the test push typed replies later. If createCall were
                // never called, server.get(0) would throw IndexOutOfBoundsException.
                server.add((Pipeline<PublishStreamResponse>) pipeline);
                return new GrpcCall<>() {
                    @Override
                    public void sendRequest(final Q request, final boolean endOfStream) {
                        events.add("request");
                    }

                    @Override
                    public void completeRequests() {
                        events.add("requests complete");
                    }
                };
            }

            @Override
            public void close() {}
        };
        final Pipeline<PublishStreamResponse> replies = new Pipeline<>() {
            @Override
            public void onSubscribe(final Flow.Subscription subscription) {}

            @Override
            public void onNext(final PublishStreamResponse item) {
                events.add("reply");
            }

            @Override
            public void onError(final Throwable throwable) {
                // No step expects an error, so any onError call adds an extra entry and fails the
                // assertion.
                events.add("error");
            }

            @Override
            public void onComplete() {
                events.add("replies complete");
            }
        };
        // publishBlockStream returns the pipeline the test writes requests into. Server answers
        // reach the replies pipeline.
        final Pipeline<? super PublishStreamRequest> requests =
                new BlockStreamPublishServiceInterface.BlockStreamPublishServiceClient(
                        connection, new RequestOptions(true, false, Codec.DEFAULT_MAX_SIZE, Map.of()))
                        .publishBlockStream(replies);
        requests.onNext(PublishStreamRequest.DEFAULT);
        requests.onComplete();
        // the server answers after the client has finished sending
        server.get(0).onNext(PublishStreamResponse.DEFAULT);
        server.get(0).onComplete();
        // The order shows that completing the requests does not complete the replies. "replies
        // complete" appears once, only after the server's onComplete.
        assertEquals(List.of("request", "requests complete", "reply", "replies complete"), events);
    }
}
