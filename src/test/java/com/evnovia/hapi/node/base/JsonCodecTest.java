/*
 * Checks the JSON codecs of Key and TokenRelationship using fixtures shared from
 * ProtobufCodecTest. The fixtures must round-trip through JSON, and the text must follow the
 * protobuf JSON mapping. The parser must also accept the proto-style field names and numbers
 * written either quoted or bare, and malformed input must raise ParseException.
 */
package com.evnovia.hapi.node.base;

import static com.evnovia.hapi.node.base.ProtobufCodecTest.RELATIONSHIP;
import static com.evnovia.hapi.node.base.ProtobufCodecTest.THRESHOLD_KEY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import org.junit.jupiter.api.Test;

/**
 * RELATIONSHIP, THRESHOLD_KEY and ED25519_KEY are defined in ProtobufCodecTest, so any change to
 * them changes these expectations.
 */
class JsonCodecTest {

    @Test
    void modelsRoundTripThroughTheirJson() throws Exception {
        assertEquals(THRESHOLD_KEY, Key.JSON.parse(Bytes.wrap(Key.JSON.toJSON(THRESHOLD_KEY)).toReadableSequentialData()));
        assertEquals(RELATIONSHIP, TokenRelationship.JSON.parse(
                Bytes.wrap(TokenRelationship.JSON.toJSON(RELATIONSHIP)).toReadableSequentialData()));
    }

    /**
     * The ed25519 bytes 1, 2 and 3 encode in base64 as AQID.
     */
    @Test
    void jsonUsesTheProtobufJsonMapping() throws Exception {
        // bytes as base64, 64 bit integers as strings, enums by name
        assertEquals("{\n  \"ed25519\": \"AQID\"\n}", Key.JSON.toJSON(ProtobufCodecTest.ED25519_KEY));
        final String json = TokenRelationship.JSON.toJSON(RELATIONSHIP);
        // The balance is written as a quoted string, and the enum is written by its proto name
        // rather than its Java constant name.
        assertEquals(true, json.contains("\"balance\": \"500\""), json);
        assertEquals(true, json.contains("\"kycStatus\": \"Granted\""), json);
        // field names are accepted in their proto form too, and numbers with or without quotes
        final String proto = "{\"tokenId\": {\"tokenNum\": 7}, \"symbol\": \"T\\u004bN\", \"balance\": 500,"
                + " \"kyc_status\": \"Granted\", \"freeze_status\": \"Frozen\", \"decimals\": \"2\"}";
        // The symbol contains a JSON unicode escape, and decimals is given as a quoted number.
        // Both must decode to the fixture's values.
        assertEquals(RELATIONSHIP, TokenRelationship.JSON.parse(Bytes.wrap(proto).toReadableSequentialData()));
    }

    @Test
    void malformedJsonIsAParseException() {
        // The input is truncated after the key, with no value.
        assertThrows(ParseException.class,
                () -> Key.JSON.parse(Bytes.wrap("{\"ed25519\": ").toReadableSequentialData()));
    }
}
