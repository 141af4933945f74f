/*
 * Round-trips a two-entry roster through the protobuf and JSON codecs and pins the first entry's
 * exact bytes, nested repeated endpoints included. It also checks that unknown fields inside a
 * nested entry survive a lenient parse and a rewrite.
 */
package com.evnovia.hapi.node.state.roster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import java.util.List;
import org.junit.jupiter.api.Test;

class RosterCodecTest {

    /** Two entries, each with a certificate and two endpoints: nested, repeated messages and bytes. */
    static final Roster ROSTER = Roster.newBuilder()
            .rosterEntries(List.of(entry(3, "node3.example"), entry(4, "node4.example")))
            .build();

    /**
     * Every value is derived from nodeId, so entry 3 gets weight 300, certificate bytes 03 30 82
     * and IPv4 address 10.0.0.3. The second endpoint carries a domain name instead of an address.
     */
    static RosterEntry entry(final long nodeId, final String domain) {
        return RosterEntry.newBuilder()
                .nodeId(nodeId)
                .weight(nodeId * 100)
                .gossipCaCertificate(Bytes.wrap(new byte[] {(byte) nodeId, 0x30, (byte) 0x82}))
                .gossipEndpoint(List.of(
                        ServiceEndpoint.newBuilder().ipAddressV4(Bytes.wrap(new byte[] {10, 0, 0, (byte) nodeId}))
                                .port(50211).build(),
                        ServiceEndpoint.newBuilder().domainName(domain).port(50212).build()))
                .build();
    }

    @Test
    void rosterRoundTripsThroughProtobuf() throws Exception {
        final Bytes bytes = Roster.PROTOBUF.toBytes(ROSTER);
        assertEquals(bytes.length(), Roster.PROTOBUF.measureRecord(ROSTER));
        final Roster parsed = Roster.PROTOBUF.parseStrict(bytes.toReadableSequentialData());
        assertEquals(ROSTER, parsed);
        assertEquals("node4.example", parsed.rosterEntries().get(1).gossipEndpoint().get(1).domainName());

        // the first entry: field 1, length 43; node id 3, weight 300, the certificate, then the two endpoints
        // (field 5 each): ip address and port 50211 (varint a3 88 03), then port 50212 and the domain name
        final String hex = HexFormat.of().formatHex(toArray(bytes));
        // The length 43 (0x2b) is 2 + 3 + 5 bytes for node id, weight and certificate, plus 12 and
        // 21 for the two tagged and length-prefixed endpoints. 50211 splits into 7-bit groups 35,
        // 8 and 3. The second endpoint's length 0x13 is 4 bytes of port plus 15 bytes for the
        // 13-byte name with its tag and length.
        assertTrue(hex.startsWith("0a2b" + "0803" + "10ac02" + "1a03033082" + "2a0a" + "0a040a000003" + "10a38803"
                + "2a13" + "10a48803" + "1a0d" + HexFormat.of().formatHex("node3.example".getBytes())), hex);
    }

    @Test
    void unknownFieldsOfNestedEntriesAreWrittenBack() throws Exception {
        // one entry (field 1) holding node id 3 and unknown field 9 (varint 1)
        final Bytes bytes = Bytes.wrap(HexFormat.of().parseHex("0a04" + "0803" + "4801"));
        final Roster parsed = Roster.PROTOBUF.parse(bytes.toReadableSequentialData(), false, true, 10, 100);
        // The entry's length prefix 04 covers node id and the unknown field, so the written bytes
        // match only if the rewritten entry counts the kept field in its length.
        assertEquals(bytes, Roster.PROTOBUF.toBytes(parsed));
    }

    @Test
    void rosterRoundTripsThroughJson() throws Exception {
        final String json = Roster.JSON.toJSON(ROSTER);
        assertEquals(ROSTER, Roster.JSON.parse(Bytes.wrap(json).toReadableSequentialData()));
        // AzCC is the base64 of node 3's certificate 03 30 82. Weight 400 is node 4's and appears
        // as a quoted string, the JSON form for 64-bit integers.
        assertTrue(json.contains("\"gossipCaCertificate\": \"AzCC\""), json);
        assertTrue(json.contains("\"weight\": \"400\""), json);
    }

    private static byte[] toArray(final Bytes bytes) {
        final byte[] array = new byte[(int) bytes.length()];
        bytes.writeTo(array, 0);
        return array;
    }
}
