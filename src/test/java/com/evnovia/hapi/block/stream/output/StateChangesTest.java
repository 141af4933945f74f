/*
 * Builds three state changes, each of whose values is a oneof member set with an explicit OneOf
 * rather than a builder setter: a singleton ledger configuration, a raw proto-bytes map value and
 * a channel map value. The whole list must round-trip through PROTOBUF, with its size predicted by
 * measureRecord, and through JSON. The JSON must name each member and the raw bytes must come back
 * intact.
 */
package com.evnovia.hapi.block.stream.output;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.hapi.block.stream.output.MapChangeValue.ValueChoiceOneOfType;
import com.evnovia.hapi.block.stream.output.SingletonUpdateChange.NewValueOneOfType;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.clpr.ClprChannel;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import org.junit.jupiter.api.Test;

/** State changes of the kinds that no builder setter reaches. */
class StateChangesTest {

    @Test
    void changesWithoutABuilderSetterGoThroughBothCodecs() throws Exception {
        // These bytes include a high-bit byte and a zero byte, which the base64 text and length
        // prefixes must both carry.
        final Bytes bytes = Bytes.wrap(new byte[] {(byte) 0xFF, 0, 7});
        // The same key is shared by both map updates.
        final MapChangeKey key = MapChangeKey.newBuilder().accountIdKey(AccountID.newBuilder().accountNum(5).build()).build();
        final StateChanges changes = StateChanges.newBuilder().stateChanges(List.of(
                StateChange.newBuilder().stateId(1).singletonUpdate(new SingletonUpdateChange(new OneOf<>(
                        NewValueOneOfType.CLPR_LEDGER_CONFIGURATION_VALUE,
                        ClprLedgerConfiguration.newBuilder().chainId("chain").protocolVersion(3).build()))).build(),
                StateChange.newBuilder().stateId(2).mapUpdate(MapUpdateChange.newBuilder().key(key).identical(true)
                        .value(new MapChangeValue(new OneOf<>(ValueChoiceOneOfType.PROTO_BYTES_VALUE, bytes))).build()).build(),
                StateChange.newBuilder().stateId(3).mapUpdate(MapUpdateChange.newBuilder().key(key)
                        .value(new MapChangeValue(new OneOf<>(ValueChoiceOneOfType.CLPR_CHANNEL_VALUE,
                                ClprChannel.newBuilder().channelId(bytes).chainId("peer").build()))).build()).build())).build();

        final Bytes protobuf = StateChanges.PROTOBUF.toBytes(changes);
        assertEquals(protobuf.length(), StateChanges.PROTOBUF.measureRecord(changes));
        assertEquals(changes, StateChanges.PROTOBUF.parseStrict(protobuf.toReadableSequentialData()));
        final String json = StateChanges.JSON.toJSON(changes);
        // Each oneof member appears in the JSON under its camelCase name, and the text is shown on
        // failure.
        assertTrue(json.contains("\"clprLedgerConfigurationValue\"") && json.contains("\"protoBytesValue\"")
                && json.contains("\"clprChannelValue\""), json);
        final StateChanges fromJson = StateChanges.JSON.parseStrict(Bytes.wrap(json).toReadableSequentialData());
        assertEquals(changes, fromJson);
        // The raw value comes back through its own accessor after the JSON parse.
        assertEquals(bytes, fromJson.stateChanges().get(1).mapUpdate().value().protoBytesValue());
    }
}
