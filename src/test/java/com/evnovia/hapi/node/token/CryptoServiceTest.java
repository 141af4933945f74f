/*
 * Drives the crypto service the way a server would: open is called with per-request options and a
 * pipeline that collects replies. This is done for protobuf requests, JSON requests and a
 * malformed request. It then runs the generated client over a hand-made GrpcClient that hands each
 * encoded request straight to the same service. The service records every transfer it receives, so
 * each test checks both the replies and what the service saw. Replies are read right after onNext
 * returns, so the tests rely on each request being answered within that call.
 */
package com.evnovia.hapi.node.token;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.token.CryptoServiceInterface.CryptoServiceClient;
import com.evnovia.hapi.node.token.CryptoServiceInterface.CryptoServiceMethod;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.hapi.node.transaction.TransactionBodyTest;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.grpc.GrpcCall;
import com.evnovia.pbj.runtime.grpc.GrpcClient;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.ServiceInterface.RequestOptions;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Flow;
import org.junit.jupiter.api.Test;

/** The crypto service opened as a server opens it, and its client calling through a connection. */
class CryptoServiceTest {

    /**
     * The two options differ only in which of the first two flags is set; both use the default
     * size limit and no metadata.
     */
    private static final RequestOptions PROTOBUF = new RequestOptions(true, false, Codec.DEFAULT_MAX_SIZE, Map.of());
    private static final RequestOptions JSON = new RequestOptions(false, true, Codec.DEFAULT_MAX_SIZE, Map.of());

    /**
     * The transaction carries the encoded TransactionBodyTest.BODY as opaque body bytes.
     */
    private static final Transaction TRANSFER =
            Transaction.newBuilder().bodyBytes(TransactionBody.PROTOBUF.toBytes(TransactionBodyTest.BODY)).build();

    /** What a pipeline receives. */
    private static class Received<T> implements Pipeline<T> {
        /**
         * Replies in arrival order; the tests read index 0 as the single reply. The error field
         * keeps only the last throwable and stays null when none arrived.
         */
        private final List<T> items = new ArrayList<>();
        private Throwable error;

        /**
         * The subscription is never used: items reach onNext here without any demand being
         * requested through it.
         */
        @Override
        public void onSubscribe(final Flow.Subscription subscription) {}

        @Override
        public void onNext(final T item) {
            items.add(item);
        }

        @Override
        public void onError(final Throwable throwable) {
            error = throwable;
        }

        @Override
        public void onComplete() {}
    }

    /**
     * Filled by the service below. JUnit's default lifecycle creates a new instance per test
     * method, so each test starts with this list empty.
     */
    private final List<Transaction> transfers = new ArrayList<>();

    /** Accepts each transfer and quotes its body's length as the cost. */
    private final CryptoServiceInterface service = new CryptoServiceInterface() {
        @Override
        public TransactionResponse cryptoTransfer(final Transaction request) {
            transfers.add(request);
            // The cost is the body's byte length, so the expected response can be built from
            // TRANSFER alone without calling the service.
            return TransactionResponse.newBuilder()
                    .nodeTransactionPrecheckCode(ResponseCodeEnum.OK)
                    .cost(request.bodyBytes().length())
                    .build();
        }
    };

    private final TransactionResponse expected = TransactionResponse.newBuilder()
            .nodeTransactionPrecheckCode(ResponseCodeEnum.OK)
            .cost(TRANSFER.bodyBytes().length())
            .build();

    @Test
    void openAnswersProtobufAndJsonRequests() throws Exception {
        final Received<Bytes> replies = new Received<>();
        // One onNext carrying a whole encoded request is enough to produce a reply, which is
        // protobuf bytes and is parsed strictly.
        service.open(CryptoServiceMethod.cryptoTransfer, PROTOBUF, replies).onNext(Transaction.PROTOBUF.toBytes(TRANSFER));
        assertEquals(expected, TransactionResponse.PROTOBUF.parseStrict(replies.items.get(0).toReadableSequentialData()));

        final Received<Bytes> jsonReplies = new Received<>();
        service.open(CryptoServiceMethod.cryptoTransfer, JSON, jsonReplies)
                .onNext(Bytes.wrap(Transaction.JSON.toJSON(TRANSFER)));
        assertEquals(expected, TransactionResponse.JSON.parse(jsonReplies.items.get(0).toReadableSequentialData()));
        // Both requests, one sent as protobuf and one as JSON text, reached the service as equal
        // Transaction values.
        assertEquals(List.of(TRANSFER, TRANSFER), transfers);
        assertNull(replies.error);
        assertNull(jsonReplies.error);
    }

    @Test
    void aMalformedRequestTakesTheErrorPath() {
        final Received<Bytes> replies = new Received<>();
        // field 4 (bodyBytes) announces five bytes, one follows
        service.open(CryptoServiceMethod.cryptoTransfer, PROTOBUF, replies).onNext(Bytes.wrap(new byte[] {0x22, 0x05, 0x01}));
        // Tag 0x22 is field 4, length-delimited. The parse failure reaches the pipeline's onError
        // instead of escaping from onNext, and the service method is never invoked.
        assertInstanceOf(ParseException.class, replies.error);
        assertTrue(transfers.isEmpty());
        assertTrue(replies.items.isEmpty());
    }

    @Test
    void theClientCallsThroughTheConnectionItIsGiven() {
        final List<String> calls = new ArrayList<>();
        // a connection that carries each call's encoded messages to the service in this process
        final GrpcClient connection = new GrpcClient() {
            @Override
            public <Q, R> GrpcCall<Q, R> createCall(final String fullMethodName, final Codec<Q> requestCodec,
                    final Codec<R> replyCodec, final Pipeline<R> pipeline, final Map<String, String> metadata) {
                // Records the method name so the test can check which method the client asked for.
                calls.add(fullMethodName);
                // Turns each encoded reply back into an R with the reply codec and forwards it. A
                // parse failure goes to the client's pipeline as an error rather than being
                // thrown.
                final Pipeline<Bytes> decoder = new Received<>() {
                    @Override
                    public void onNext(final Bytes reply) {
                        try {
                            pipeline.onNext(replyCodec.parse(reply.toReadableSequentialData()));
                        } catch (ParseException e) {
                            pipeline.onError(e);
                        }
                    }
                };
                return new GrpcCall<>() {
                    @Override
                    public void sendRequest(final Q request, final boolean endOfStream) {
                        // Ignores fullMethodName and endOfStream and always opens cryptoTransfer
                        // with protobuf options, so this connection serves only the one method the
                        // test calls.
                        service.open(CryptoServiceMethod.cryptoTransfer, PROTOBUF, decoder)
                                .onNext(requestCodec.toBytes(request));
                    }

                    // There is nothing to flush: each request was already answered inside
                    // sendRequest.
                    @Override
                    public void completeRequests() {}
                };
            }

            @Override
            public void close() {}
        };
        final CryptoServiceClient client = new CryptoServiceClient(connection, PROTOBUF);
        // client.cryptoTransfer returns the reply that the decoder handed to its pipeline during
        // sendRequest.
        assertEquals(expected, client.cryptoTransfer(TRANSFER));
        assertEquals(List.of("proto.CryptoService/cryptoTransfer"), calls);
        assertEquals(List.of(TRANSFER), transfers);
    }
}
