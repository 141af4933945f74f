/*
 * Shows that Account's stakedId oneof keeps only the member set last. Each state, node id, account
 * id or none, round-trips through protobuf, measureRecord and JSON.
 */
package com.evnovia.hapi.node.state.token;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

class AccountTest {

    @Test
    void stakedIdHoldsOneMemberThroughBothCodecs() throws Exception {
        // the later member replaces the earlier one; a member holding zero is still written: field 11, varint 0
        final Account toNode = Account.newBuilder()
                .stakedAccountId(AccountID.newBuilder().accountNum(98).build())
                .stakedNodeId(0)
                .build();
        assertEquals(Account.StakedIdOneOfType.STAKED_NODE_ID, toNode.stakedId().kind());
        assertNull(toNode.stakedAccountId());
        // Tag 0x58 is 88, field 11 shifted left by three with wire type 0, followed by the value
        // 0.
        assertEquals("5800", hex(Account.PROTOBUF.toBytes(toNode)));

        final Account toAccount = toNode.copyBuilder().stakedAccountId(AccountID.newBuilder().accountNum(98).build())
                .build();
        assertEquals(98, toAccount.stakedAccountId().accountNum());
        // Account.DEFAULT covers the case with no member set. The JSON text is passed as the
        // failure message, so a mismatch shows what was written.
        for (final Account account : new Account[] {toNode, toAccount, Account.DEFAULT}) {
            final Bytes bytes = Account.PROTOBUF.toBytes(account);
            assertEquals(bytes.length(), Account.PROTOBUF.measureRecord(account));
            assertEquals(account, Account.PROTOBUF.parseStrict(bytes.toReadableSequentialData()));
            final String json = Account.JSON.toJSON(account);
            assertEquals(account, Account.JSON.parse(Bytes.wrap(json).toReadableSequentialData()), json);
        }
    }

    private static String hex(final Bytes bytes) {
        final byte[] array = new byte[(int) bytes.length()];
        bytes.writeTo(array, 0);
        return HexFormat.of().formatHex(array);
    }
}
