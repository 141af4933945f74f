/*
 * Builds a crypto transfer body, sends it through the protobuf codec and back, and prints both
 * JSON forms and whether the two records are equal. It then sends the encoded transaction to an
 * in-process crypto service and prints the reply. The body bytes are encoded once and used twice:
 * as the parser's input and as the transaction's bodyBytes, so the cost the service quotes is
 * exactly their length. The replies pipeline given to open prints each reply it can decode and
 * passes decode failures to its own onError.
 */
package com.evnovia.example;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.token.CryptoServiceInterface;
import com.evnovia.hapi.node.token.CryptoServiceInterface.CryptoServiceMethod;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.ServiceInterface.RequestOptions;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Flow;

/**
 * The library as a caller uses it: a crypto transfer through the protobuf and JSON codecs, then sent to a crypto
 * service opened as a server opens it. Arguments: a memo (default "rent") and an amount in tinybars (default 10).
 */
public class CryptoTransferExample {

    public static void main(final String[] args) throws ParseException {
        final String memo = args.length > 0 ? args[0] : "rent";
        // A non-numeric second argument makes Long.parseLong throw NumberFormatException. With the
        // arguments "lunch 25", account 1001 gets -25 and account 2002 gets +25, so the two
        // amounts always sum to zero.
        final long amount = args.length > 1 ? Long.parseLong(args[1]) : 10;

        // the amount from account 1001 to account 2002
        final TransactionBody body = TransactionBody.newBuilder()
                .memo(memo)
                .cryptoTransfer(CryptoTransferTransactionBody.newBuilder()
                        .transfers(TransferList.newBuilder()
                                .accountAmounts(List.of(
                                        AccountAmount.newBuilder()
                                                .accountID(AccountID.newBuilder().accountNum(1001).build())
                                                .amount(-amount)
                                                .build(),
                                        AccountAmount.newBuilder()
                                                .accountID(AccountID.newBuilder().accountNum(2002).build())
                                                .amount(amount)
                                                .build()))
                                .build())
                        .build())
                .build();
        // These bytes are parsed on the next line and later become the transaction's bodyBytes, so
        // they are encoded only once.
        final Bytes bytes = TransactionBody.PROTOBUF.toBytes(body);
        // Decoding the bytes just written gives a second record, built only from the wire form,
        // that the lines below print and compare with the first.
        final TransactionBody parsed = TransactionBody.PROTOBUF.parse(bytes.toReadableSequentialData());
        System.out.println("body:   " + TransactionBody.JSON.toJSON(body));
        System.out.println("parsed: " + TransactionBody.JSON.toJSON(parsed));
        System.out.println("equal:  " + body.equals(parsed));

        // a crypto service that accepts each transfer and quotes its body's length as the cost
        final CryptoServiceInterface service = new CryptoServiceInterface() {
            @Override
            public TransactionResponse cryptoTransfer(final Transaction request) {
                // The cost is the length of the request's bodyBytes, which here is the size of the
                // body encoded above.
                return TransactionResponse.newBuilder()
                        .nodeTransactionPrecheckCode(ResponseCodeEnum.OK)
                        .cost(request.bodyBytes().length())
                        .build();
            }
        };
        final Pipeline<Bytes> replies = new Pipeline<>() {
            @Override
            public void onSubscribe(final Flow.Subscription subscription) {}

            @Override
            public void onNext(final Bytes reply) {
                try {
                    // A reply that fails to decode goes to onError, so it is printed rather than
                    // thrown out of onNext.
                    System.out.println("reply:  " + TransactionResponse.PROTOBUF.parse(reply.toReadableSequentialData()));
                } catch (ParseException e) {
                    onError(e);
                }
            }

            @Override
            public void onError(final Throwable throwable) {
                System.out.println("error:  " + throwable);
            }

            @Override
            public void onComplete() {}
        };
        final RequestOptions options = new RequestOptions(true, false, Codec.DEFAULT_MAX_SIZE, Map.of());
        // The transaction wraps the already-encoded body, not the body record itself.
        final Transaction transaction = Transaction.newBuilder().bodyBytes(bytes).build();
        // The transaction is encoded again and fed as one message into the pipeline that open
        // returns for the cryptoTransfer method.
        service.open(CryptoServiceMethod.cryptoTransfer, options, replies).onNext(Transaction.PROTOBUF.toBytes(transaction));
    }
}
