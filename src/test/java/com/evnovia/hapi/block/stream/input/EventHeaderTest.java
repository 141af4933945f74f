/*
 * Parses an encoding that still carries a field the current EventHeader no longer reads. The
 * lenient parse keeps that field as an unknown field, writes it back unchanged, and counts it in
 * the measured size. The strict parse rejects it.
 */
package com.evnovia.hapi.block.stream.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import org.junit.jupiter.api.Test;

class EventHeaderTest {

    /** A header of the older message: parents [{index 2}] and signature_middle_bit (field 3) true. */
    private static final Bytes OLDER = Bytes.wrap(new byte[] {0x12, 0x02, 0x10, 0x02, 0x18, 0x01});

    @Test
    void theFieldTheCodecsNoLongerReadIsKeptAsUnknownAndWrittenBack() throws Exception {
        // 0x12 is field 2 as a length-delimited value of 2 bytes, and inside it 0x10 0x02 is
        // varint field 2 set to 2. 0x18 0x01 is varint field 3 set to 1. With these arguments,
        // field 3 is kept rather than rejected.
        final EventHeader header = EventHeader.PROTOBUF.parse(OLDER.toReadableSequentialData(), false, true, 8, 100);
        assertEquals(2, header.parents().getFirst().index());
        assertEquals(3, header.getUnknownFields().getFirst().field());
        // The unknown field is written back after the known one, so the bytes come out identical.
        assertEquals(OLDER, EventHeader.PROTOBUF.toBytes(header));
        assertEquals(OLDER.length(), EventHeader.PROTOBUF.measureRecord(header));
        // The strict parse does not accept the unknown field 3.
        assertThrows(ParseException.class, () -> EventHeader.PROTOBUF.parseStrict(OLDER.toReadableSequentialData()));
    }
}
