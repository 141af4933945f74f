/*
 * Opens the block stream service's subscribe method the way a server does and drives it with raw
 * JSON request bytes. The anonymous implementation records each decoded request in received. For
 * every block in the requested range it sends one item-set reply, then a status reply, then
 * completes. Replies collects the encoded replies together with the completion or error signal.
 * The first test decodes those replies back into messages. The second shows that undecodable input
 * goes to onError before the implementation is ever called.
 */
package com.evnovia.hapi.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.hapi.block.stream.BlockItem;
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

/** The server-streaming subscribe method of the block stream service, opened as a server opens it, with JSON. */
class BlockStreamServiceTest {

    /**
     * Both tests open the method with these options. Requests are sent as JSON text and replies
     * are read back with the JSON codec, capped at the codec's default maximum size.
     */
    private static final RequestOptions JSON = new RequestOptions(false, true, Codec.DEFAULT_MAX_SIZE, Map.of());

    /** What the service sends back to the caller. */
    private static final class Replies implements Pipeline<Bytes> {
        /**
         * Encoded replies, in the order the service sent them.
         */
        private final List<Bytes> items = new ArrayList<>();
        /**
         * Stays null unless the pipeline reports a failure.
         */
        private Throwable error;
        private boolean completed;

        /**
         * No demand is requested here. The service pushes replies without waiting for any.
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
     * Requests after decoding, as the implementation received them. It stays empty when decoding
     * fails.
     */
    private final List<SubscribeStreamRequest> received = new ArrayList<>();

    /** Sends one block item set for each block asked for, then the status. */
    private final BlockStreamServiceInterface service = new BlockStreamServiceInterface() {
        @Override
        public Pipeline<? super PublishStreamRequest> publishBlockStream(
                final Pipeline<? super PublishStreamResponse> replies) {
            // Publishing is not exercised by these tests.
            throw new UnsupportedOperationException();
        }

        @Override
        public void subscribeBlockStream(
                final SubscribeStreamRequest request, final Pipeline<? super SubscribeStreamResponse> replies) {
            received.add(request);
            // Both ends are inclusive, so the range 5 to 7 yields three replies. Each reply's
            // single item carries one byte, the block number cast to byte.
            for (long block = request.startBlockNumber(); block <= request.endBlockNumber(); block++) {
                replies.onNext(SubscribeStreamResponse.newBuilder().blockItems(BlockItemSet.newBuilder().blockItems(
                        BlockItem.newBuilder().signedTransaction(Bytes.wrap(new byte[] {(byte) block})).build()).build())
                        .build());
            }
            // The status always follows the last item, so it is the final reply.
            replies.onNext(SubscribeStreamResponse.newBuilder()
                    .status(SubscribeStreamResponseCode.READ_STREAM_SUCCESS).build());
            replies.onComplete();
        }
    };

    @Test
    void subscribeSendsEveryReplyOfTheImplementationAsJson() throws Exception {
        final Replies replies = new Replies();
        // The returned pipeline accepts request bytes, and the service decodes them with the JSON
        // options.
        final Pipeline<? super Bytes> requests =
                service.open(BlockStreamServiceInterface.BlockStreamServiceMethod.subscribeBlockStream, JSON, replies);
        // The numbers are quoted strings, which is how JSON carries 64-bit integers.
        requests.onNext(Bytes.wrap("{\"startBlockNumber\": \"5\", \"endBlockNumber\": \"7\"}"));

        assertEquals(List.of(SubscribeStreamRequest.newBuilder().startBlockNumber(5).endBlockNumber(7).build()), received);
        // Three item replies for blocks 5, 6 and 7, plus the status reply, make four.
        assertEquals(4, replies.items.size());
        for (int i = 0; i < 3; i++) {
            final SubscribeStreamResponse reply =
                    SubscribeStreamResponse.JSON.parse(replies.items.get(i).toReadableSequentialData());
            // Reply i carries the block number 5 + i as a single byte.
            assertEquals(Bytes.wrap(new byte[] {(byte) (5 + i)}),
                    reply.blockItems().blockItems().get(0).signedTransaction());
        }
        assertEquals(SubscribeStreamResponseCode.READ_STREAM_SUCCESS,
                SubscribeStreamResponse.JSON.parse(replies.items.get(3).toReadableSequentialData()).status());
        assertTrue(replies.completed);
        assertNull(replies.error);
    }

    @Test
    void aMalformedJsonRequestTakesTheErrorPath() {
        final Replies replies = new Replies();
        final Pipeline<? super Bytes> requests =
                service.open(BlockStreamServiceInterface.BlockStreamServiceMethod.subscribeBlockStream, JSON, replies);
        // The text stops after the key, so it cannot be parsed.
        requests.onNext(Bytes.wrap("{\"startBlockNumber\": "));
        // The ParseException arrives through onError rather than being thrown from onNext.
        assertInstanceOf(ParseException.class, replies.error);
        assertTrue(received.isEmpty());
        assertTrue(replies.items.isEmpty());
    }
}
