/*
 * Drives ReconnectServiceInterface's open the way a server does: Replies records everything the
 * service sends back, and the tests push encoded request bytes into the pipeline that open
 * returns. The fake implementation records each request it is handed and answers with three
 * default responses and then completion. The tests can therefore see request decoding and reply
 * encoding, and can check that malformed bytes end in onError before the implementation runs.
 */
package org.selvenix.block.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.ServiceInterface.RequestOptions;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Flow;
import org.junit.jupiter.api.Test;

/** The server-streaming reconnect method of the block node, opened as a server opens it. */
class ReconnectServiceTest {

    private static final RequestOptions PROTOBUF = new RequestOptions(true, false, Codec.DEFAULT_MAX_SIZE, Map.of());

    /** What the service sends back to the caller. */
    private static final class Replies implements Pipeline<Bytes> {
        /**
         * The tests read these fields as soon as onNext returns, so they rely on replies being
         * delivered before that call returns.
         */
        private final List<Bytes> items = new ArrayList<>();
        private Throwable error;
        private boolean completed;

        /**
         * The subscription is dropped; this sink never requests or cancels.
         */
        @Override
        public void onSubscribe(final Flow.Subscription subscription) {}

        @Override
        public void onNext(final Bytes item) {
            items.add(item);
        }

        @Override
        public void onError(final Throwable throwable) {
            error = throwable;
        }

        @Override
        public void onComplete() {
            completed = true;
        }
    }

    /**
     * This is an instance field, and JUnit makes a new instance for each test method, so every
     * test starts with it empty.
     */
    private final List<ReconnectRequest> received = new ArrayList<>();

    /** Answers each request with three replies. */
    private final ReconnectServiceInterface service = new ReconnectServiceInterface() {
        @Override
        public void reconnect(final ReconnectRequest request, final Pipeline<? super ReconnectResponse> replies) {
            received.add(request);
            for (int i = 0; i < 3; i++) {
                replies.onNext(ReconnectResponse.DEFAULT);
            }
            replies.onComplete();
        }
    };

    @Test
    void reconnectSendsEveryReplyOfTheImplementation() throws Exception {
        final Replies replies = new Replies();
        // The replies arrive as encoded response bytes, which is why Replies is a Pipeline of
        // Bytes.
        final Pipeline<? super Bytes> requests =
                service.open(ReconnectServiceInterface.ReconnectServiceMethod.reconnect, PROTOBUF, replies);
        requests.onNext(ReconnectRequest.PROTOBUF.toBytes(ReconnectRequest.DEFAULT));
        assertEquals(List.of(ReconnectRequest.DEFAULT), received);
        assertEquals(3, replies.items.size());
        for (final Bytes reply : replies.items) {
            assertEquals(ReconnectResponse.DEFAULT, ReconnectResponse.PROTOBUF.parse(reply.toReadableSequentialData()));
        }
        assertTrue(replies.completed);
        assertNull(replies.error);
    }

    @Test
    void aMalformedRequestTakesTheErrorPath() {
        final Replies replies = new Replies();
        final Pipeline<? super Bytes> requests =
                service.open(ReconnectServiceInterface.ReconnectServiceMethod.reconnect, PROTOBUF, replies);
        // field 1 announces five bytes, one follows
        requests.onNext(Bytes.wrap(new byte[] {0x0A, 0x05, 0x01}));
        // The ParseException reaches onError rather than escaping onNext, since the test would
        // already have failed had onNext thrown.
        assertInstanceOf(ParseException.class, replies.error);
        // Nothing reached the implementation or the replies, so the parse failure stops the call
        // before it runs.
        assertTrue(received.isEmpty());
        assertTrue(replies.items.isEmpty());
    }
}
