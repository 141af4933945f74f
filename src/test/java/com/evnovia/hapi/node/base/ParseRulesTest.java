/*
 * Checks how the generated codecs treat input they cannot fully map to a model. Strict parsing
 * turns an unknown field into an error. Lenient parsing can keep unknown fields and write them
 * back unchanged. Depth, size and truncation failures all surface as ParseException. The
 * five-argument parse calls take the input, then the strict flag, the keep-unknown-fields flag,
 * the nesting depth limit and the size limit, as the outcomes asserted here show.
 */
package com.evnovia.hapi.node.base;

import static com.evnovia.hapi.node.base.ProtobufCodecTest.THRESHOLD_KEY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.Arrays;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

class ParseRulesTest {

    /** Timestamp{seconds=1} followed by unknown field 9 as a varint (300) and field 10 as a string ("ab"). */
    static final Bytes WITH_UNKNOWN_FIELDS = Bytes.wrap(HexFormat.of().parseHex("0801" + "48ac02" + "52026162"));

    @Test
    void strictParsingRejectsUnknownFields() {
        assertThrows(UnknownFieldException.class,
                () -> Timestamp.PROTOBUF.parseStrict(WITH_UNKNOWN_FIELDS.toReadableSequentialData()));
        // The JSON codec reports the same problem wrapped: the ParseException it throws carries
        // the UnknownFieldException as its cause.
        final ParseException json = assertThrows(ParseException.class, () -> Key.JSON.parse(
                Bytes.wrap("{\"ed25519\": \"AQID\", \"extra\": 1}").toReadableSequentialData(), true, false, 10, 100));
        assertInstanceOf(UnknownFieldException.class, json.getCause());
    }

    @Test
    void lenientParsingKeepsUnknownFieldsAndWritesThemBack() throws Exception {
        final Timestamp kept =
                Timestamp.PROTOBUF.parse(WITH_UNKNOWN_FIELDS.toReadableSequentialData(), false, true, 10, 100);
        assertEquals(1, kept.seconds());
        assertEquals(2, kept.getUnknownFields().size());
        // The bytes written back equal the input byte for byte, so the kept fields come out after
        // seconds, in the order they were read.
        assertEquals(WITH_UNKNOWN_FIELDS, Timestamp.PROTOBUF.toBytes(kept));
        // kept inside a nested message too (expiryTime, field 2), whose length prefix then counts them
        final Bytes nested = Bytes.wrap(HexFormat.of().parseHex("1209" + "0801" + "48ac02" + "52026162"));
        final FeeSchedule outer =
                FeeSchedule.PROTOBUF.parse(nested.toReadableSequentialData(), false, true, 10, 100);
        assertEquals(nested, FeeSchedule.PROTOBUF.toBytes(outer));
        // and kept by a copy made through the builder
        final AccountID account = AccountID.PROTOBUF.parse(
                Bytes.wrap(HexFormat.of().parseHex("1801" + "48ac02")).toReadableSequentialData(), false, true, 10, 100);
        // The account parsed above is accountNum (field 3) set to 1, followed by the unknown field
        // 9 holding 300; the builder copy must compare equal to it.
        assertEquals(account, account.copyBuilder().build());
        // and dropped when not asked for
        assertEquals(Timestamp.newBuilder().seconds(1).build(),
                Timestamp.PROTOBUF.parse(WITH_UNKNOWN_FIELDS.toReadableSequentialData()));
    }

    @Test
    void limitsAndTruncationAreParseExceptions() {
        // The threshold key's bytes are valid input, so each failure below comes only from the
        // limit applied or the cut made.
        final Bytes bytes = Key.PROTOBUF.toBytes(THRESHOLD_KEY);
        // the key nests four messages deep: key, threshold key, key list, key
        assertThrows(ParseException.class,
                () -> Key.PROTOBUF.parse(bytes.toReadableSequentialData(), false, false, 2, 100));
        // a nested message longer than the size limit
        assertThrows(ParseException.class,
                () -> Key.PROTOBUF.parse(bytes.toReadableSequentialData(), false, false, 10, 4));
        // Copying into an array and dropping the last byte makes the final field end early; even a
        // parse with no explicit limits must report this as a ParseException.
        final byte[] array = new byte[(int) bytes.length()];
        bytes.writeTo(array, 0);
        final Bytes truncated = Bytes.wrap(Arrays.copyOf(array, array.length - 1));
        assertThrows(ParseException.class, () -> Key.PROTOBUF.parse(truncated.toReadableSequentialData()));
    }
}
