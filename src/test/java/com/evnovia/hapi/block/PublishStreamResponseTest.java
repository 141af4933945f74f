/*
 * Builds one PublishStreamResponse for each member of its response oneof: acknowledgement, end of
 * stream, skip and resend. Each one goes through the PROTOBUF codec and the JSON codec and must
 * compare equal afterwards. The skip response is then pinned to its exact wire bytes and its exact
 * JSON text.
 */
package com.evnovia.hapi.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.block.PublishStreamResponse.Acknowledgement;
import com.evnovia.hapi.block.PublishStreamResponse.BlockAcknowledgement;
import com.evnovia.hapi.block.PublishStreamResponse.EndOfStream;
import com.evnovia.hapi.block.PublishStreamResponse.ResendBlock;
import com.evnovia.hapi.block.PublishStreamResponse.SkipBlock;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Nested messages are made with their record constructors rather than builders.
 */
class PublishStreamResponseTest {

    @Test
    void everyMemberOfTheResponseOneofGoesThroughBothCodecs() throws Exception {
        // This response is kept in its own variable so the exact-encoding assertions after the
        // loop can reuse it.
        final PublishStreamResponse skip = PublishStreamResponse.newBuilder().skipBlock(new SkipBlock(9)).build();
        final List<PublishStreamResponse> responses = List.of(
                PublishStreamResponse.newBuilder().acknowledgement(new Acknowledgement(
                        new BlockAcknowledgement(7, Bytes.wrap(new byte[] {1, 2}), true))).build(),
                PublishStreamResponse.newBuilder().endStream(
                        new EndOfStream(PublishStreamResponseCode.STREAM_ITEMS_TIMEOUT, 8)).build(),
                skip,
                PublishStreamResponse.newBuilder().resendBlock(new ResendBlock(10)).build());
        for (final PublishStreamResponse response : responses) {
            final Bytes protobuf = PublishStreamResponse.PROTOBUF.toBytes(response);
            assertEquals(response, PublishStreamResponse.PROTOBUF.parseStrict(protobuf.toReadableSequentialData()));
            final String json = PublishStreamResponse.JSON.toJSON(response);
            // The JSON text is the failure message, so a mismatch shows what was written.
            assertEquals(response, PublishStreamResponse.JSON.parse(Bytes.wrap(json).toReadableSequentialData()), json);
        }
        // skip_block is field 3 of the response, and its block number is field 2 of SkipBlock
        assertEquals(Bytes.wrap(new byte[] {0x1A, 0x02, 0x10, 0x09}), PublishStreamResponse.PROTOBUF.toBytes(skip));
        // In the bytes just above, 0x1A is (3 << 3) | 2, a length-delimited field 3 of 2 bytes.
        // 0x10 is (2 << 3) | 0, a varint field 2, holding 9. The JSON uses camelCase names,
        // two-space indentation and the 64-bit block number as a string.
        assertEquals("{\n  \"skipBlock\": {\n    \"blockNumber\": \"9\"\n  }\n}", PublishStreamResponse.JSON.toJSON(skip));
    }
}
