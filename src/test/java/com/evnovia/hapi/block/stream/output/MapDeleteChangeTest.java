/*
 * Wraps each of four map-key oneof members in a MapDeleteChange: a message key, a connector key, a
 * hook slot key and a token relationship key. Each change goes through both codecs. The map's
 * string key is the JSON member name that must appear in the output, and both strict parsers must
 * return an equal change.
 */
package com.evnovia.hapi.block.stream.output;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.hapi.block.stream.output.MapChangeKey.KeyChoiceOneOfType;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.AccountTokenAssociation;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.clpr.ClprConnectorKey;
import com.evnovia.hapi.node.state.clpr.ClprMessageKey;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.Map;
import org.junit.jupiter.api.Test;

/**
 * The keys are assembled as OneOf values and passed to the record constructors directly.
 */
class MapDeleteChangeTest {

    @Test
    void clprHookAndTokenRelationshipKeysGoThroughBothCodecs() throws Exception {
        // One short byte value is reused as every channel, connector and slot ID.
        final Bytes id = Bytes.wrap(new byte[] {4, 5});
        // Each entry is independent, so the unspecified iteration order of Map.of does not affect
        // the result.
        final Map<String, OneOf<KeyChoiceOneOfType>> keys = Map.of(
                "clprMessageKey", new OneOf<>(KeyChoiceOneOfType.CLPR_MESSAGE_KEY,
                        ClprMessageKey.newBuilder().channelId(id).messageId(6).build()),
                "clprConnectorKey", new OneOf<>(KeyChoiceOneOfType.CLPR_CONNECTOR_KEY,
                        ClprConnectorKey.newBuilder().channelId(id).connectorId(id).build()),
                "evmHookSlotKey", new OneOf<>(KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY,
                        EvmHookSlotKey.newBuilder().key(id).build()),
                "tokenRelationshipKey", new OneOf<>(KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY,
                        AccountTokenAssociation.newBuilder().accountId(AccountID.newBuilder().accountNum(7).build())
                                .tokenId(TokenID.newBuilder().tokenNum(8).build()).build()));
        for (final Map.Entry<String, OneOf<KeyChoiceOneOfType>> key : keys.entrySet()) {
            final MapDeleteChange change = new MapDeleteChange(new MapChangeKey(key.getValue()));
            final Bytes protobuf = MapDeleteChange.PROTOBUF.toBytes(change);
            assertEquals(change, MapDeleteChange.PROTOBUF.parseStrict(protobuf.toReadableSequentialData()));
            final String json = MapDeleteChange.JSON.toJSON(change);
            // The JSON names the oneof member that is set, using its camelCase name.
            assertTrue(json.contains('"' + key.getKey() + '"'), json);
            // The JSON side is also parsed strictly, so every written member must be recognized on
            // the way back.
            assertEquals(change, MapDeleteChange.JSON.parseStrict(Bytes.wrap(json).toReadableSequentialData()), json);
        }
    }
}
