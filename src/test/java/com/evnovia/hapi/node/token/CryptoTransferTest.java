/*
 * Pins the protobuf bytes and the JSON form of a two-leg crypto transfer. It also checks that a
 * record-style model keeps unknown fields only under lenient parsing with the keep flag set.
 * TRANSFER is public so that other tests can build transaction bodies from it.
 */
package com.evnovia.hapi.node.token;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import java.util.List;
import org.junit.jupiter.api.Test;

public class CryptoTransferTest {

    /** 10 tinybars from account 1001 to account 2002. */
    public static final CryptoTransferTransactionBody TRANSFER = CryptoTransferTransactionBody.newBuilder()
            .transfers(TransferList.newBuilder()
                    .accountAmounts(List.of(
                            AccountAmount.newBuilder()
                                    .accountID(AccountID.newBuilder().accountNum(1001).build())
                                    .amount(-10)
                                    .build(),
                            AccountAmount.newBuilder()
                                    .accountID(AccountID.newBuilder().accountNum(2002).build())
                                    .amount(10)
                                    .build()))
                    .build())
            .build();

    /** transfers (1) > accountAmounts (1) > accountID (1) > accountNum (3), amount (2, zigzag). */
    static final Bytes TRANSFER_BYTES =
            Bytes.wrap(HexFormat.of().parseHex("0a12" + "0a07" + "0a0318e907" + "1013" + "0a07" + "0a0318d20f" + "1014"));

    @Test
    void cryptoTransferThroughBothCodecs() throws Exception {
        // In TRANSFER_BYTES, 0a12 gives the transfer list 18 bytes: two account amounts of 2 + 7
        // bytes each. accountNum 1001 is the varint e9 07 and 2002 is d2 0f. Amounts are zigzag,
        // so -10 becomes 19 (0x13) and 10 becomes 20 (0x14).
        assertEquals(TRANSFER_BYTES, CryptoTransferTransactionBody.PROTOBUF.toBytes(TRANSFER));
        assertEquals(TRANSFER, CryptoTransferTransactionBody.PROTOBUF.parseStrict(TRANSFER_BYTES.toReadableSequentialData()));
        // Hand-written JSON with the 64-bit numbers as quoted strings. The JSON written below is
        // only parsed back, never compared with this text, so its formatting may differ.
        final String json = """
                {"transfers": {"accountAmounts": [
                  {"accountID": {"accountNum": "1001"}, "amount": "-10"},
                  {"accountID": {"accountNum": "2002"}, "amount": "10"}]}}""";
        assertEquals(TRANSFER, CryptoTransferTransactionBody.JSON.parse(Bytes.wrap(json).toReadableSequentialData()));
        final String written = CryptoTransferTransactionBody.JSON.toJSON(TRANSFER);
        assertEquals(TRANSFER, CryptoTransferTransactionBody.JSON.parse(Bytes.wrap(written).toReadableSequentialData()));
    }

    @Test
    void recordModelsKeepUnknownFieldsOnlyWhenAskedTo() throws Exception {
        // LiveHash{hash = "ab"} followed by unknown field 9 as a varint (300)
        final Bytes bytes = Bytes.wrap(HexFormat.of().parseHex("12026162" + "48ac02"));
        assertThrows(UnknownFieldException.class, () -> LiveHash.PROTOBUF.parseStrict(bytes.toReadableSequentialData()));
        // LiveHash's hash is field 2 (tag 0x12, length 2, "ab"), and field 9 is unknown to it. A
        // lenient parse with the keep flag holds that one field and writes it back byte for byte,
        // while the plain parse drops it.
        final LiveHash kept = LiveHash.PROTOBUF.parse(bytes.toReadableSequentialData(), false, true, 10, 100);
        assertEquals(1, kept.getUnknownFields().size());
        assertEquals(bytes, LiveHash.PROTOBUF.toBytes(kept));
        assertEquals(LiveHash.newBuilder().hash(Bytes.wrap("ab")).build(), LiveHash.PROTOBUF.parse(bytes.toReadableSequentialData()));
    }
}
