/*
 * Exercises the generated model API. It covers builders and copy builders, value equality and hash
 * codes, oneof accessors, and how enums map numbers and names. It also covers how unknown enum
 * numbers survive a parse followed by a write, and how schema classes look fields up by number.
 * Each test stands alone except for the ED25519_KEY fixture from ProtobufCodecTest.
 */
package com.evnovia.hapi.node.base;

import static com.evnovia.hapi.node.base.ProtobufCodecTest.ED25519_KEY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnovia.hapi.node.base.Key.KeyOneOfType;
import com.evnovia.hapi.node.base.schema.KeySchema;
import com.evnovia.hapi.node.base.schema.TimestampSchema;
import com.evnovia.hapi.node.transaction.ThrottleGroup;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

/**
 * No test here mutates a shared model, so the tests can run in any order.
 */
class ModelApiTest {

    @Test
    void buildersMakeValuesAndCopyBuildersChangeCopies() {
        final TokenID token = TokenID.newBuilder().shardNum(1).tokenNum(2).build();
        // copyBuilder starts from every field of the token. Only tokenNum changes, and token
        // itself keeps 2.
        final TokenID changed = token.copyBuilder().tokenNum(3).build();
        assertEquals(2, token.tokenNum());
        assertEquals(1, changed.shardNum());
        assertEquals(3, changed.tokenNum());
        assertEquals(token, TokenID.newBuilder().shardNum(1).tokenNum(2).build());
        // Equal values built separately must also have equal hash codes.
        assertEquals(token.hashCode(), TokenID.newBuilder().shardNum(1).tokenNum(2).build().hashCode());
        assertNotEquals(token, changed);
        // A builder with nothing set builds a value equal to DEFAULT.
        assertEquals(TokenID.DEFAULT, TokenID.newBuilder().build());
    }

    @Test
    void oneOfAccessorsTellWhichMemberIsSet() {
        // The default key has no member set, so its kind is UNSET.
        assertSame(KeyOneOfType.UNSET, Key.DEFAULT.key().kind());
        assertTrue(ED25519_KEY.hasEd25519());
        assertEquals(Bytes.wrap(new byte[] {1, 2, 3}), ED25519_KEY.ed25519());
        assertFalse(ED25519_KEY.hasKeyList());
        assertNull(ED25519_KEY.keyList());
        // The OrThrow accessor throws NullPointerException when another member is the one set.
        assertThrows(NullPointerException.class, ED25519_KEY::keyListOrThrow);
        // Setting a different member replaces ed25519, because only one member can be set at a
        // time.
        final Key list = ED25519_KEY.copyBuilder().keyList(KeyList.DEFAULT).build();
        assertSame(KeyOneOfType.KEY_LIST, list.key().kind());
        assertFalse(list.hasEd25519());
    }

    @Test
    void enumsMapProtobufNumbersAndNamesAndKeepUnknownNumbers() throws Exception {
        assertSame(TokenKycStatus.REVOKED, TokenKycStatus.fromProtobufOrdinal(2));
        // An unknown number maps to UNRECOGNIZED instead of failing.
        assertSame(TokenKycStatus.UNRECOGNIZED, TokenKycStatus.fromProtobufOrdinal(99));
        assertEquals("Granted", TokenKycStatus.GRANTED.protoName());
        // compare treats two nulls as equal.
        assertEquals(0, TokenKycStatus.compare(null, null));
        assertSame(ResponseCodeEnum.NOT_SUPPORTED,
                ResponseCodeEnum.fromProtobufOrdinal(ResponseCodeEnum.NOT_SUPPORTED.protoOrdinal()));
        // kycStatus 99, which TokenKycStatus does not know, is read as UNRECOGNIZED and written back as 99
        final Bytes bytes = Bytes.wrap(HexFormat.of().parseHex("2063"));
        final TokenRelationship parsed = TokenRelationship.PROTOBUF.parse(bytes.toReadableSequentialData());
        assertSame(TokenKycStatus.UNRECOGNIZED, parsed.kycStatus());
        // The original number is written back even though it was read as UNRECOGNIZED.
        assertEquals(bytes, TokenRelationship.PROTOBUF.toBytes(parsed));
        // and in a repeated field sent unpacked: ThrottleGroup's operations (field 1) holding 99, written back packed
        final ThrottleGroup group = ThrottleGroup.PROTOBUF.parse(Bytes.wrap(new byte[] {0x08, 0x63}).toReadableSequentialData());
        assertEquals(Bytes.wrap(new byte[] {0x0a, 0x01, 0x63}), ThrottleGroup.PROTOBUF.toBytes(group));
    }

    @Test
    void schemasFindFieldsByNumber() {
        // Field number 2 of Key is ED25519.
        assertSame(KeySchema.ED25519, KeySchema.getField(2));
        // An unknown field number gives null.
        assertNull(KeySchema.getField(99));
        assertTrue(KeySchema.valid(KeySchema.ED25519));
        // A field from another message's schema is not valid for Key, and neither is null.
        assertFalse(KeySchema.valid(TimestampSchema.SECONDS));
        assertFalse(KeySchema.valid(null));
    }
}
