/*
 * Checks that StateKey's oneof carries two kinds of key through both codecs: the hex queue key
 * must parse strictly to the queue kind with message id 7 and be written back byte for byte, and
 * both it and a built hook storage key must survive a JSON write and parse.
 */
package com.evnovia.hapi.platform.state;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.node.state.clpr.ClprMessageKey;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import java.util.List;
import org.junit.jupiter.api.Test;

class StateKeyTest {

    /** ClprService_I_MESSAGE_QUEUE (62): a ClprMessageKey with channel id 0102 and message id 7. */
    static final Bytes QUEUE_KEY = Bytes.wrap(HexFormat.of().parseHex("f20306" + "0a020102" + "1007"));

    @Test
    void clprQueueAndHookStorageKeysPassThroughBothCodecs() throws Exception {
        final StateKey queue = StateKey.PROTOBUF.parseStrict(QUEUE_KEY.toReadableSequentialData());
        assertEquals(StateKey.KeyOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE, queue.key().kind());
        assertEquals(7, ((ClprMessageKey) queue.key().as()).messageId());
        // Byte equality shows the writer drops and reorders nothing that the parser read.
        assertEquals(QUEUE_KEY, StateKey.PROTOBUF.toBytes(queue));
        final StateKey hookStorage = StateKey.newBuilder()
                .contractServiceIEvmHookStorage(EvmHookSlotKey.newBuilder().key(Bytes.wrap("slot"))).build();
        for (final StateKey key : List.of(queue, hookStorage)) {
            assertEquals(key, StateKey.JSON.parse(Bytes.wrap(StateKey.JSON.toJSON(key)).toReadableSequentialData()));
        }
    }
}
