/*
 * Checks that StateValue's oneof round-trips whether it holds a ScheduleList or nothing: each
 * value is written to protobuf and compared with its expected hex, then parsed strictly, then
 * written to and read from JSON, and each path must give back an equal value.
 */
package com.evnovia.hapi.platform.state;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import java.util.Map;
import org.junit.jupiter.api.Test;

class StateValueTest {

    @Test
    void oneofHoldsANestedStateValueOrNothingThroughBothCodecs() throws Exception {
        final Schedule schedule = Schedule.newBuilder()
                .id(ScheduleID.newBuilder().scheduleNum(7).build())
                .waitForExpiry(true)
                .build();
        final StateValue bySecond = StateValue.newBuilder()
                .scheduleServiceISchedulesByExpirySec(ScheduleList.newBuilder().schedules(schedule).build())
                .build();
        // field 15 holds a ScheduleList whose field 1 holds the schedule: schedule_id (1) {schedule_num (3) = 7},
        // wait_for_expiry (4) = true; the unset oneof writes nothing
        final Map<StateValue, String> expected = Map.of(bySecond, "7a08" + "0a06" + "0a021807" + "2001", StateValue.DEFAULT, "");
        // Map.of keeps no order, but each entry is checked on its own, so the order does not
        // matter.
        for (final var entry : expected.entrySet()) {
            final StateValue value = entry.getKey();
            final Bytes bytes = StateValue.PROTOBUF.toBytes(value);
            assertEquals(Bytes.wrap(HexFormat.of().parseHex(entry.getValue())), bytes);
            final StateValue parsed = StateValue.PROTOBUF.parseStrict(bytes.toReadableSequentialData());
            // Comparing the oneof kinds first makes a failure name the wrong case before the full
            // equality check runs.
            assertEquals(value.value().kind(), parsed.value().kind());
            assertEquals(value, parsed);
            assertEquals(value, StateValue.JSON.parse(Bytes.wrap(StateValue.JSON.toJSON(value)).toReadableSequentialData()));
        }
        // Confirms that the second entry really tests the unset oneof.
        assertEquals(StateValue.ValueOneOfType.UNSET, StateValue.DEFAULT.value().kind());
    }
}
