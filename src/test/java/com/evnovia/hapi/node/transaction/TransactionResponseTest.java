/*
 * Checks that an enum number with no constant in the generated enum still parses, even strictly,
 * as UNRECOGNIZED. The number is kept so it can be written back.
 */
package com.evnovia.hapi.node.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

class TransactionResponseTest {

    @Test
    void anEnumNumberTheEnumDoesNotKnowIsKeptAndWrittenBack() throws Exception {
        // nodeTransactionPrecheckCode (1) = 99999, which no ResponseCodeEnum value has; cost (2) = 5
        final Bytes bytes = Bytes.wrap(HexFormat.of().parseHex("089f8d06" + "1005"));
        // 99999 is the varint 9f 8d 06, that is 31 + 13·128 + 6·16384. Strict parsing accepts it
        // because field 1 itself is declared.
        final TransactionResponse parsed = TransactionResponse.PROTOBUF.parseStrict(bytes.toReadableSequentialData());
        assertEquals(ResponseCodeEnum.UNRECOGNIZED, parsed.nodeTransactionPrecheckCode());
        assertEquals(99999, parsed.nodeTransactionPrecheckCodeProtoOrdinal());
        // The kept ordinal is what lets the bytes come back unchanged.
        assertEquals(bytes, TransactionResponse.PROTOBUF.toBytes(parsed));
        // a known value reads back as its constant
        final TransactionResponse known = TransactionResponse.newBuilder()
                .nodeTransactionPrecheckCode(ResponseCodeEnum.INSUFFICIENT_PAYER_BALANCE).cost(5).build();
        // In 080a, field 1 holds 10.
        assertEquals(known, TransactionResponse.PROTOBUF.parseStrict(
                Bytes.wrap(HexFormat.of().parseHex("080a" + "1005")).toReadableSequentialData()));
    }
}
