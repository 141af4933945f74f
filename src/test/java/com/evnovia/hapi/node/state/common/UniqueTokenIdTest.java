/*
 * Runs one model's codec through its plain and four-argument parse overloads to show each applies
 * the shared rules. Unknown fields are dropped by default and rejected in strict mode, and
 * malformed or cut-off input is reported as ParseException.
 */
package com.evnovia.hapi.node.state.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

/** UniqueTokenId's codec is of an older generation: it overrides parse and parseStrict themselves. */
class UniqueTokenIdTest {

    @Test
    void olderCodecAppliesTheParseRulesThroughEveryOverload() throws Exception {
        final UniqueTokenId id = new UniqueTokenId(new TokenID(0, 0, 1001), 5);
        // The appended 1801 is tag 0x18, field 3 as a varint, holding 1; field 3 is unknown to
        // UniqueTokenId, which is why strict parsing fails below.
        final Bytes withUnknownField = bytes(hex(UniqueTokenId.PROTOBUF.toBytes(id)) + "1801");

        assertEquals(id, UniqueTokenId.PROTOBUF.parse(withUnknownField.toReadableSequentialData()));
        // This overload takes the strict flag and the keep-unknown flag before the depth limit,
        // and has no size argument.
        assertThrows(UnknownFieldException.class, () -> UniqueTokenId.PROTOBUF.parse(
                withUnknownField.toReadableSequentialData(), true, false, Codec.DEFAULT_MAX_DEPTH));
        // field 2 is a varint; sent length-delimited it is malformed
        assertThrows(ParseException.class, () -> UniqueTokenId.PROTOBUF.parse(bytes("1200").toReadableSequentialData()));
        // input that ends inside a field: the token id says 4 bytes and 2 follow; the serial number's varint is cut
        assertThrows(ParseException.class, () -> UniqueTokenId.PROTOBUF.parse(bytes("0a041801").toReadableSequentialData()));
        // In 1080, tag 0x10 is field 2 as a varint, and 0x80 has its continuation bit set with no
        // byte after it.
        assertThrows(ParseException.class, () -> UniqueTokenId.PROTOBUF.parse(bytes("1080").toReadableSequentialData()));
    }

    private static Bytes bytes(final String hex) {
        return Bytes.wrap(HexFormat.of().parseHex(hex));
    }

    private static String hex(final Bytes bytes) {
        final byte[] array = new byte[(int) bytes.length()];
        bytes.writeTo(array, 0);
        return HexFormat.of().formatHex(array);
    }
}
