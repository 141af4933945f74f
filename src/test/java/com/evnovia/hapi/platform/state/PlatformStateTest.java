/*
 * Checks that a field number PlatformState does not declare is kept by a lenient parse with the
 * keep flag. It is written back unchanged and is rejected by a strict parse.
 */
package com.evnovia.hapi.platform.state;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

class PlatformStateTest {

    /** latest_freeze_round (6) = 5, event cutover min birth round (7) = 7, and field 10002 of the older format = 3. */
    static final Bytes STATE = Bytes.wrap(HexFormat.of().parseHex("3005" + "3807" + "90f10403"));

    @Test
    void fieldsOfTheOlderFormatAreUnknownKeptAndWrittenBack() throws Exception {
        // In STATE, 3005 and 3807 are fields 6 and 7. 90 f1 04 is the varint of 10002 × 8 = 80016,
        // with 7-bit groups 16, 113 and 4 and wire type 0, followed by the value 3.
        final PlatformState state = PlatformState.PROTOBUF.parse(STATE.toReadableSequentialData(), false, true, 10, 100);
        assertEquals(5, state.latestFreezeRound());
        assertEquals(7, state.eventCutoverMinBirthRound());
        assertEquals(10002, state.getUnknownFields().getFirst().field());
        assertEquals(STATE, PlatformState.PROTOBUF.toBytes(state));
        assertThrows(UnknownFieldException.class, () -> PlatformState.PROTOBUF.parseStrict(STATE.toReadableSequentialData()));
    }
}
