/*
 * Builds a Block holding three items of different oneof kinds: a block header, a signed
 * transaction and a state change. It parses the block back from both its protobuf encoding and its
 * JSON text. Both results must equal the original and keep each item's kind, position and nested
 * values.
 */
package com.evnovia.hapi.block.stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.block.stream.BlockItem.ItemOneOfType;
import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.MapDeleteChange;
import com.evnovia.hapi.block.stream.output.StateChange;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import org.junit.jupiter.api.Test;

/** A block whose items are of different kinds, through both codecs. */
class BlockTest {

    @Test
    void aBlockOfDifferentItemsKeepsEachItemInItsPlaceThroughBothCodecs() throws Exception {
        // The transaction bytes are carried as opaque content, and only their exact preservation
        // is checked.
        final Bytes signedTransaction = Bytes.wrap(new byte[] {0x0A, 0x02, 0x01, 0x02});
        final Block block = Block.newBuilder().items(
                BlockItem.newBuilder().blockHeader(BlockHeader.newBuilder().number(42)
                        .blockTimestamp(Timestamp.newBuilder().seconds(1_700_000_000L).build()).build()).build(),
                BlockItem.newBuilder().signedTransaction(signedTransaction).build(),
                BlockItem.newBuilder().stateChanges(StateChanges.newBuilder().stateChanges(List.of(
                        StateChange.newBuilder().stateId(2).mapDelete(MapDeleteChange.newBuilder().key(
                                MapChangeKey.newBuilder().accountIdKey(AccountID.newBuilder().accountNum(1001).build())
                                        .build()).build()).build())).build()).build()).build();

        // The strict parser is used, so any unexpected field in the encoding would fail the test.
        final Block fromProtobuf = Block.PROTOBUF.parseStrict(Block.PROTOBUF.toBytes(block).toReadableSequentialData());
        final Block fromJson = Block.JSON.parse(Bytes.wrap(Block.JSON.toJSON(block)).toReadableSequentialData());

        // Both decoded blocks go through the same checks.
        for (final Block parsed : List.of(fromProtobuf, fromJson)) {
            assertEquals(block, parsed);
            // Repeated items keep their order, and each item's oneof kind survives decoding.
            assertEquals(List.of(ItemOneOfType.BLOCK_HEADER, ItemOneOfType.SIGNED_TRANSACTION, ItemOneOfType.STATE_CHANGES),
                    parsed.items().stream().map(item -> item.item().kind()).toList());
            assertEquals(42, parsed.items().get(0).blockHeader().number());
            assertEquals(signedTransaction, parsed.items().get(1).signedTransaction());
            assertEquals(1001, parsed.items().get(2).stateChanges().stateChanges().get(0).mapDelete().key()
                    .accountIdKey().accountNum());
        }
    }
}
