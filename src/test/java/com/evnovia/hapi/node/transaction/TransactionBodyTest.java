/*
 * Round-trips a crypto transfer transaction body through both codecs and through the bodyBytes of
 * a Transaction. It also checks that a repeated field set to null equals one set to an empty list.
 * BODY is public and is also the request body in CryptoServiceTest.
 */
package com.evnovia.hapi.node.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.CryptoTransferTest;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import org.junit.jupiter.api.Test;

public class TransactionBodyTest {

    /** A crypto transfer paid by account 1001, valid from second 1700000000. */
    public static final TransactionBody BODY = TransactionBody.newBuilder()
            .transactionID(TransactionID.newBuilder()
                    .transactionValidStart(Timestamp.newBuilder().seconds(1_700_000_000L).nanos(5).build())
                    .accountID(AccountID.newBuilder().accountNum(1001).build())
                    .build())
            .memo("rent")
            .cryptoTransfer(CryptoTransferTest.TRANSFER)
            .build();

    @Test
    void aCryptoTransferBodyThroughBothCodecs() throws Exception {
        final Bytes bytes = TransactionBody.PROTOBUF.toBytes(BODY);
        // measureRecord must equal the written length, and a successful strict parse shows that
        // nothing undeclared was written.
        assertEquals(bytes.length(), TransactionBody.PROTOBUF.measureRecord(BODY));
        assertEquals(BODY, TransactionBody.PROTOBUF.parseStrict(bytes.toReadableSequentialData()));
        // The plain parse must rebuild the nested transfer, so that its accessor returns a value
        // equal to CryptoTransferTest.TRANSFER.
        assertEquals(CryptoTransferTest.TRANSFER, TransactionBody.PROTOBUF.parse(bytes.toReadableSequentialData()).cryptoTransfer());
        final String json = TransactionBody.JSON.toJSON(BODY);
        assertEquals(BODY, TransactionBody.JSON.parse(Bytes.wrap(json).toReadableSequentialData()));
    }

    @Test
    void aTransactionHoldingTheBodyBytesGivesTheBodyBack() throws Exception {
        // The body travels as opaque bytes. Parsing the Transaction only yields those bytes, and
        // the body is parsed in a second step from parsed.bodyBytes().
        final Transaction transaction =
                Transaction.newBuilder().bodyBytes(TransactionBody.PROTOBUF.toBytes(BODY)).build();
        final Transaction parsed = Transaction.PROTOBUF.parseStrict(
                Transaction.PROTOBUF.toBytes(transaction).toReadableSequentialData());
        assertEquals(BODY, TransactionBody.PROTOBUF.parseStrict(parsed.bodyBytes().toReadableSequentialData()));
    }

    @Test
    void aNodeCreateBodyGivenNoAssociatedNodesHasAnEmptyList() throws Exception {
        final NodeCreateTransactionBody none = NodeCreateTransactionBody.newBuilder()
                .description("node 3").associatedRegisteredNode(null).build();
        final NodeCreateTransactionBody empty = none.copyBuilder().associatedRegisteredNode(List.of()).build();
        // Null given for the repeated associatedRegisteredNode compares equal to an empty list
        // with the same hash code. After a protobuf round trip, the field reads back as that empty
        // list.
        assertEquals(empty, none);
        assertEquals(empty.hashCode(), none.hashCode());
        assertEquals(empty, NodeCreateTransactionBody.PROTOBUF.parseStrict(
                NodeCreateTransactionBody.PROTOBUF.toBytes(none).toReadableSequentialData()));
    }
}
