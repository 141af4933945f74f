/*
 * Pins the generated protobuf codec to the wire format. Models round-trip through their bytes, and
 * measureRecord and write agree with toBytes. Single encodings are compared as hex against values
 * worked out by hand. THRESHOLD_KEY is also reused by ParseRulesTest as deeply nested input.
 */
package com.evnovia.hapi.node.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import java.util.List;
import org.junit.jupiter.api.Test;

class ProtobufCodecTest {

    static final Key ED25519_KEY = Key.newBuilder().ed25519(Bytes.wrap(new byte[] {1, 2, 3})).build();

    /** A threshold key holding a list of an ed25519 key and a contract key: nested, repeated, oneof and bytes. */
    static final Key THRESHOLD_KEY = Key.newBuilder()
            .thresholdKey(ThresholdKey.newBuilder()
                    .threshold(1)
                    .keys(KeyList.newBuilder()
                            .keys(List.of(ED25519_KEY, Key.newBuilder()
                                    .contractID(ContractID.newBuilder().contractNum(1001).build())
                                    .build()))
                            .build())
                    .build())
            .build();

    /** A message with a nested message, a string and two enums. */
    static final TokenRelationship RELATIONSHIP = TokenRelationship.newBuilder()
            .tokenId(TokenID.newBuilder().tokenNum(7).build())
            .symbol("TKN")
            .balance(500)
            .kycStatus(TokenKycStatus.GRANTED)
            .freezeStatus(TokenFreezeStatus.FROZEN)
            .decimals(2)
            .build();

    @Test
    void modelsRoundTripThroughTheirProtobufBytes() throws Exception {
        final Bytes key = Key.PROTOBUF.toBytes(THRESHOLD_KEY);
        assertEquals(THRESHOLD_KEY, Key.PROTOBUF.parse(key.toReadableSequentialData()));
        // measureRecord must predict the exact length of toBytes. A write into an array of that
        // size must report filling all of it, and the check after it shows write and toBytes give
        // the same bytes.
        assertEquals(key.length(), Key.PROTOBUF.measureRecord(THRESHOLD_KEY));
        final byte[] array = new byte[(int) key.length()];
        assertEquals(array.length, Key.PROTOBUF.write(THRESHOLD_KEY, array, 0));
        assertEquals(key, Bytes.wrap(array));

        final Bytes relationship = TokenRelationship.PROTOBUF.toBytes(RELATIONSHIP);
        // parseStrict succeeding shows that the writer emits no field the model does not declare,
        // the two enum fields included.
        assertEquals(RELATIONSHIP, TokenRelationship.PROTOBUF.parseStrict(relationship.toReadableSequentialData()));
    }

    @Test
    void fieldsAreEncodedAsTheProtobufWireFormatSays() {
        // field 2, length 3 and the bytes
        assertEquals("1203010203", hex(Key.PROTOBUF.toBytes(ED25519_KEY)));
        // a oneof member is written even when it holds its default value: field 3, varint 0
        assertEquals("1800", hex(AccountID.PROTOBUF.toBytes(AccountID.newBuilder().accountNum(0).build())));
        // sint64 is zigzag encoded: -2 is written as 3
        assertEquals("1003", hex(AccountAmount.PROTOBUF.toBytes(AccountAmount.newBuilder().amount(-2).build())));
        // fields in number order, each a tag and a varint; a negative int32 takes ten bytes
        assertEquals("08011001", hex(Timestamp.PROTOBUF.toBytes(new Timestamp(1, 1))));
        // Zigzag maps n to (n << 1) ^ (n >> 63), so -2 gives -4 ^ -1 = 3. An int32 of -1 is
        // sign-extended to 64 bits, so after tag 0x10 (field 2) its varint is nine bytes of 0xff
        // carrying seven payload bits each, then 0x01.
        assertEquals("10ffffffffffffffffff01", hex(Timestamp.PROTOBUF.toBytes(new Timestamp(0, -1))));
    }

    /**
     * Copies the whole Bytes into a new array. The int cast limits it to lengths under 2 GiB, far
     * above these short messages.
     */
    static String hex(final Bytes bytes) {
        final byte[] array = new byte[(int) bytes.length()];
        bytes.writeTo(array, 0);
        return HexFormat.of().formatHex(array);
    }
}
