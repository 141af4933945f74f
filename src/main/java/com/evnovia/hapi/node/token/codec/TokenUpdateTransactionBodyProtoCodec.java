/*
 * Converts TokenUpdateTransactionBody records to and from the protobuf wire format. parseImpl
 * reads tag varints in a loop. Each known tag goes to a branch that reads a string, an enum, a
 * wrapped string or bytes value, or a length-bounded nested message through that type's own
 * PROTOBUF codec, and every other tag goes to defaultCase, which rejects, keeps or skips it. Both
 * writeImpl overloads emit the fields in field-number order, then the kept unknown fields. The
 * static initialSizeOfUnknownFieldsArray is shared by every parse and only grows, while
 * measureRecord and getDefaultInstance delegate to the record type.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKeyValidation;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUpdateTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Protobuf codec for TokenUpdateTransactionBody. */
public final class TokenUpdateTransactionBodyProtoCodec extends Codec<TokenUpdateTransactionBody> {
    /**
     * A "default" or "initial" or "starter" sized collection to use when reading
     * data for the unknown records. It grows to the largest number of unknown
     * fields seen so far, so that later collections are (mostly) already sized
     * to the proper size.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses one TokenUpdateTransactionBody from input, reading until no bytes remain before the
     * current limit or a tag read hits end of stream. strictMode turns a repeated singular message
     * or an unknown field into an error. parseUnknownFields, when not strict, keeps an unknown
     * field's raw bytes instead of skipping them. maxDepth limits nesting and drops by one per
     * nested message, and maxSize caps each declared length. Every failure leaves this method as a
     * ParseException.
     */
    @Override
    @NonNull
    protected final TokenUpdateTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse receives maxDepth - 1, so a chain nested too deeply reaches -1 here
        // and stops instead of recursing further; starting at 2, a message nested three levels
        // below the top fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything thrown inside this block, including the buffer exceptions raised by the
        // bounds checks below, is funneled through the catch at the end of the method.
        try {
            // Message fields start as null for two reasons: the strict-mode duplicate checks can
            // tell whether a field was already seen, and an absent field stays null in the record,
            // while a present zero-length one becomes the type's DEFAULT.
            TokenID token = null;
            // symbol and name start empty, so an absent field and a present empty one produce the
            // same record value.
            String symbol = "";
            String name = "";
            AccountID treasury = null;
            Key adminKey = null;
            Key kycKey = null;
            Key freezeKey = null;
            Key wipeKey = null;
            Key supplyKey = null;
            AccountID autoRenewAccount = null;
            Duration autoRenewPeriod = null;
            Timestamp expiry = null;
            // memo starts null, unlike symbol and name: an absent memo stays null, while a present
            // zero-length wrapper becomes the empty string.
            String memo = null;
            Key feeScheduleKey = null;
            Key pauseKey = null;
            // metadata works like memo: null when absent, Bytes.EMPTY when its wrapper has length
            // zero.
            Bytes metadata = null;
            Key metadataKey = null;
            // Typed as Object because it holds either a TokenKeyValidation constant or a raw
            // Integer. It starts as the constant for ordinal 0, which is what the record gets when
            // field 18 never appears.
            Object keyVerificationMode = TokenKeyValidation.fromProtobufOrdinal(0);
            // Stays null until defaultCase keeps a first unknown field, so a message without
            // unknown fields allocates no list.
            List<UnknownField> unknownFields = null;
            // For a nested call the limit is the end of that nested message, as set by the
            // enclosing parser, so this loop never reads into the parent's following fields.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Each tag is a varint whose upper bits are the field number and whose low
                    // three bits are the wire type.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of data exactly where a tag would start ends the message
                    // normally rather than failing.
                    break;
                }
                // The unsigned shift drops the three wire-type bits; tag 130 gives field 16.
                final int field = tag >>> 3;
                // Looked up before the switch but used only by defaultCase, where it tells an
                // undefined field number from a defined field that arrived with an unexpected wire
                // type.
                final FieldDefinition fieldDefinition = TokenUpdateTransactionBodySchema.getField(field);
                // The switch is on the whole tag, so a case matches only the expected field number
                // paired with its expected wire type. 10 is field 1 shifted left three bits (8)
                // plus wire type 2 for length-delimited data, and 144 is field 18 with wire type 0
                // for a varint.
                switch (tag) {
                    case 10:
                    /* TokenID token = 1 */
                        {
                            // In strict mode a second occurrence of this singular message is an
                            // error; otherwise the later occurrence simply replaces the earlier
                            // one when token is assigned below.
                            if (strictMode && token != null) {
                                throw new ParseException("A non-repeated token encountered more than once");
                            }
                            // The length prefix counts only the bytes of the nested TokenID, not
                            // the prefix itself.
                            final int messageLength = input.readVarInt(false);
                            TokenID value;
                            // A zero-length message is present but empty, so it becomes
                            // TokenID.DEFAULT without calling the nested parser or touching the
                            // limit.
                            if (messageLength == 0) {
                                value = TokenID.DEFAULT;
                            } else {
                                // A declared length above maxSize is rejected before any limit
                                // changes; with maxSize 100, a prefix of 200 fails here.
                                if (messageLength > maxSize) {
                                    throw new ParseException("token size " + messageLength + " is greater than max "
                                            + maxSize);
                                }
                                // The outer limit is saved so the finally block can restore it
                                // whatever happens in the nested parse.
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A nested message may not run past the enclosing limit: at
                                    // position 40 with limit 50, a length of 20 would end at 60
                                    // and is rejected, and the outer catch wraps the exception.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Narrowing the limit makes the nested parser's own
                                    // hasRemaining loop stop exactly at the end of this field.
                                    input.limit(startPos + messageLength);
                                    // maxDepth - 1 charges one level of nesting; the strict,
                                    // unknown-field and size settings pass through unchanged.
                                    value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    // The nested parser must have consumed exactly the declared
                                    // bytes; any mismatch is reported as a
                                    // BufferOverflowException, which the outer catch turns into a
                                    // ParseException.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restoring the limit in finally keeps the outer bound correct
                                    // for the next tag, and also when the nested parse throws.
                                    input.limit(limitBefore);
                                }
                            }
                            token = value;
                            continue;
                        }
                    case 18:
                    /* String symbol = 2 */
                        {
                            // readString reads its own length prefix and bounds it by maxSize; a
                            // later symbol overwrites an earlier one.
                            final String value = ProtoParserTools.readString(input, maxSize);
                            symbol = value;
                            continue;
                        }
                    case 26:
                    /* String name = 3 */
                        {
                            // Handled like symbol: the last occurrence of name wins.
                            final String value = ProtoParserTools.readString(input, maxSize);
                            name = value;
                            continue;
                        }
                    case 34:
                    /* AccountID treasury = 4 */
                        {
                            // treasury follows the same bounded nested-parse pattern as token,
                            // with AccountID.DEFAULT for a zero-length entry.
                            if (strictMode && treasury != null) {
                                throw new ParseException("A non-repeated treasury encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            AccountID value;
                            if (messageLength == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("treasury size " + messageLength + " is greater than max "
                                            + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // With strictMode off, a second treasury entry replaces the first
                            // here.
                            treasury = value;
                            continue;
                        }
                    case 42:
                    /* Key adminKey = 5 */
                        {
                            // The Key fields 5 through 9, and fields 14, 15 and 17 further down,
                            // all repeat this pattern with Key.PROTOBUF; only the variable and the
                            // message text differ.
                            if (strictMode && adminKey != null) {
                                throw new ParseException("A non-repeated adminKey encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Key value;
                            if (messageLength == 0) {
                                value = Key.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("adminKey size " + messageLength + " is greater than max "
                                            + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    // Key values are nested messages too, so their depth budget
                                    // also drops by one here.
                                    value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            adminKey = value;
                            continue;
                        }
                    case 50:
                    /* Key kycKey = 6 */
                        {
                            // kycKey uses the same duplicate check, length bound and limit
                            // handling as adminKey.
                            if (strictMode && kycKey != null) {
                                throw new ParseException("A non-repeated kycKey encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Key value;
                            if (messageLength == 0) {
                                value = Key.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("kycKey size " + messageLength + " is greater than max "
                                            + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            kycKey = value;
                            continue;
                        }
                    case 58:
                    /* Key freezeKey = 7 */
                        {
                            if (strictMode && freezeKey != null) {
                                throw new ParseException("A non-repeated freezeKey encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Key value;
                            if (messageLength == 0) {
                                value = Key.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("freezeKey size " + messageLength + " is greater than max "
                                            + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            freezeKey = value;
                            continue;
                        }
                    case 66:
                    /* Key wipeKey = 8 */
                        {
                            if (strictMode && wipeKey != null) {
                                throw new ParseException("A non-repeated wipeKey encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Key value;
                            if (messageLength == 0) {
                                value = Key.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("wipeKey size " + messageLength + " is greater than max "
                                            + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            wipeKey = value;
                            continue;
                        }
                    case 74:
                    /* Key supplyKey = 9 */
                        {
                            if (strictMode && supplyKey != null) {
                                throw new ParseException("A non-repeated supplyKey encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Key value;
                            if (messageLength == 0) {
                                value = Key.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("supplyKey size " + messageLength + " is greater than max "
                                            + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            supplyKey = value;
                            continue;
                        }
                    case 82:
                    /* AccountID autoRenewAccount = 10 */
                        {
                            // autoRenewAccount reuses the AccountID codec and is parsed inside its
                            // own bounded window, like treasury.
                            if (strictMode && autoRenewAccount != null) {
                                throw new ParseException("A non-repeated autoRenewAccount encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            AccountID value;
                            if (messageLength == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("autoRenewAccount size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            autoRenewAccount = value;
                            continue;
                        }
                    case 90:
                    /* Duration autoRenewPeriod = 11 */
                        {
                            // autoRenewPeriod is parsed by the Duration codec; a zero-length entry
                            // becomes Duration.DEFAULT, not null.
                            if (strictMode && autoRenewPeriod != null) {
                                throw new ParseException("A non-repeated autoRenewPeriod encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Duration value;
                            if (messageLength == 0) {
                                value = Duration.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("autoRenewPeriod size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = Duration.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            autoRenewPeriod = value;
                            continue;
                        }
                    case 98:
                    /* Timestamp expiry = 12 */
                        {
                            // expiry follows the same rule: null in the record means field 12
                            // never appeared, and a zero-length entry means Timestamp.DEFAULT.
                            if (strictMode && expiry != null) {
                                throw new ParseException("A non-repeated expiry encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Timestamp value;
                            if (messageLength == 0) {
                                value = Timestamp.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("expiry size " + messageLength + " is greater than max "
                                            + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            expiry = value;
                            continue;
                        }
                    case 106:
                    /* String memo = 13 */
                        {
                            // memo arrives wrapped in a nested message whose single expected
                            // field, number 1, holds the string, so this prefix is the wrapper's
                            // length and not the string's.
                            final int valueTypeMessageSize = input.readVarInt(false);
                            String value;
                            // A wrapper of length zero means the memo is present but empty, so it
                            // becomes "" rather than staying null.
                            if (valueTypeMessageSize > 0) {
                                if (valueTypeMessageSize > maxSize) {
                                    throw new ParseException("memo size " + valueTypeMessageSize
                                            + " is greater than max " + maxSize);
                                }
                                final long beforeLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // This is the same enclosing-limit check used for nested
                                    // messages, applied here to the wrapper.
                                    if (startPos + valueTypeMessageSize > beforeLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + valueTypeMessageSize);
                                    // The inner tag is expected to be 10, field 1 with wire type
                                    // 2. The asserts below check this only when Java assertions
                                    // are enabled; otherwise the tag is just consumed.
                                    int valueFieldTag = input.readVarInt(false);
                                    assert (valueFieldTag >>> 3) == 1;
                                    assert (valueFieldTag & 7) == 2;
                                    // The string's own length prefix follows the inner tag, and
                                    // readString applies maxSize to it.
                                    value = ProtoParserTools.readString(input, maxSize);
                                } finally {
                                    // The outer limit is restored on success and on failure alike.
                                    input.limit(beforeLimit);
                                }
                            } else {
                                value = "";
                            }
                            // A later memo replaces an earlier one.
                            memo = value;
                            continue;
                        }
                    case 114:
                    /* Key fee_schedule_key = 14 */
                        {
                            // fee_schedule_key, field 14, uses the Key pattern; tag 114 is 14
                            // shifted left three bits (112) plus wire type 2.
                            if (strictMode && feeScheduleKey != null) {
                                throw new ParseException("A non-repeated fee_schedule_key encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Key value;
                            if (messageLength == 0) {
                                value = Key.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("fee_schedule_key size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            feeScheduleKey = value;
                            continue;
                        }
                    case 122:
                    /* Key pause_key = 15 */
                        {
                            // pause_key is field 15 (tag 122 = 120 + 2) and uses the same Key
                            // handling.
                            if (strictMode && pauseKey != null) {
                                throw new ParseException("A non-repeated pause_key encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Key value;
                            if (messageLength == 0) {
                                value = Key.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("pause_key size " + messageLength + " is greater than max "
                                            + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            pauseKey = value;
                            continue;
                        }
                    case 130:
                    /* Bytes metadata = 16 */
                        {
                            // metadata is a wrapped bytes value handled like memo, except that the
                            // payload is read with readBytes. Tag 130 is field 16 (128) with wire
                            // type 2, and it takes two varint bytes on the wire.
                            final int valueTypeMessageSize = input.readVarInt(false);
                            Bytes value;
                            if (valueTypeMessageSize > 0) {
                                if (valueTypeMessageSize > maxSize) {
                                    throw new ParseException("metadata size " + valueTypeMessageSize
                                            + " is greater than max " + maxSize);
                                }
                                final long beforeLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + valueTypeMessageSize > beforeLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + valueTypeMessageSize);
                                    int valueFieldTag = input.readVarInt(false);
                                    assert (valueFieldTag >>> 3) == 1;
                                    assert (valueFieldTag & 7) == 2;
                                    value = ProtoParserTools.readBytes(input, maxSize);
                                } finally {
                                    input.limit(beforeLimit);
                                }
                            } else {
                                // A zero-length wrapper yields Bytes.EMPTY, which keeps
                                // present-but-empty metadata distinct from the null of an absent
                                // field.
                                value = Bytes.EMPTY;
                            }
                            metadata = value;
                            continue;
                        }
                    case 138:
                    /* Key metadata_key = 17 */
                        {
                            // metadata_key, field 17, is the last Key field; tag 138 is 136 plus
                            // wire type 2.
                            if (strictMode && metadataKey != null) {
                                throw new ParseException("A non-repeated metadata_key encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            Key value;
                            if (messageLength == 0) {
                                value = Key.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("metadata_key size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                            maxDepth - 1, maxSize);
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            metadataKey = value;
                            continue;
                        }
                    case 144:
                    /* TokenKeyValidation key_verification_mode = 18 */
                        {
                            // Wire type 0 means the ordinal is a bare varint with no length
                            // prefix.
                            final int enumOrdinal = ProtoParserTools.readEnum(input);
                            // The lookup can return UNRECOGNIZED, and the comparison below checks
                            // for it.
                            final TokenKeyValidation value = TokenKeyValidation.fromProtobufOrdinal(enumOrdinal);
                            // Unrecognized ordinals are kept as the raw Integer
                            keyVerificationMode = value != TokenKeyValidation.UNRECOGNIZED ? value
                                    : Integer.valueOf(enumOrdinal);
                            continue;
                        }
                    default:
                        // defaultCase may create the list on first use, so its return value must
                        // be stored back here. Passing the list in lets every unknown field in
                        // this message share one list.
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDefinition,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                        // The break leaves only the switch; the loop then reads the next tag.
                        break;
                }
            }
            if (unknownFields != null) {
                // Sorting replaces arrival order with UnknownField's own ordering, and the record
                // keeps that order for writing.
                Collections.sort(unknownFields);
                // Raises the shared starting capacity: after a message with 3 unknown fields,
                // later lists start with room for 3. Math.max means the value never shrinks.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Values are passed in field-number order, 1 through 18, followed by the unknown-field
            // list, which is null when none were kept.
            return new TokenUpdateTransactionBody(
                    token,
                    symbol,
                    name,
                    treasury,
                    adminKey,
                    kycKey,
                    freezeKey,
                    wipeKey,
                    supplyKey,
                    autoRenewAccount,
                    autoRenewPeriod,
                    expiry,
                    memo,
                    feeScheduleKey,
                    pauseKey,
                    metadata,
                    metadataKey,
                    keyVerificationMode,
                    unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Every other exception, such as the buffer
            // exceptions above or an IOException from defaultCase, is wrapped, so callers deal
            // with ParseException alone.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles any tag that no switch case matched, checking in order. Field 0 and wire types above
     * 5 are malformed. A field number the schema does not define is rejected in strict mode, kept
     * as raw bytes with its wire type when parseUnknownFields is set, and skipped otherwise. A
     * defined field whose tag still matched no case, such as tag 8 (field 1, wire type 0), is
     * rejected. Returns the list passed in, or a newly created one.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits hold the wire type; for tag 8 this is 0.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            if (strictMode) {
                // Unknown field not allowed
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // On the first unknown field kept in this message, the list is sized from the
                    // shared starting capacity.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the field's payload from input, bounded by maxSize, so the
                // loop resumes at the next tag, and the captured bytes can later be written back
                // as they were.
                unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Even when the field is not kept, its payload must be consumed so that the next
                // read lands on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Streams data to out, one helper call per field in field-number order, using the schema's
     * field definitions and, for message fields, the nested type's codec. The unknown fields the
     * record kept come last.
     */
    @Override
    protected final void writeImpl(@NonNull TokenUpdateTransactionBody data, @NonNull WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        ProtoWriterTools.writeString(out, TokenUpdateTransactionBodySchema.SYMBOL, data.symbol(), true);
        ProtoWriterTools.writeString(out, TokenUpdateTransactionBodySchema.NAME, data.name(), true);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.TREASURY, data.treasury(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.KYC_KEY, data.kycKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.EXPIRY, data.expiry(), Timestamp.PROTOBUF);
        // memo can be null in the record (it is when absent at parse time), so it goes through the
        // optional-string helper rather than writeString.
        ProtoWriterTools.writeOptionalString(out, TokenUpdateTransactionBodySchema.MEMO, data.memo());
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF);
        // metadata can likewise be null, so it uses the optional-bytes helper.
        ProtoWriterTools.writeOptionalBytes(out, TokenUpdateTransactionBodySchema.METADATA, data.metadata());
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF);
        // The record's ordinal accessor is used because the stored value may be either the enum
        // constant or a raw Integer.
        ProtoWriterTools.writeEnumProtoOrdinal(out, TokenUpdateTransactionBodySchema.KEY_VERIFICATION_MODE, data.keyVerificationModeProtoOrdinal());
        // Write the unknown fields *after* everything else.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number shifted left three bits, with the wire
                // type's ordinal in the low bits; field 20 with ordinal 2 gives 160 + 2 = 162.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The captured payload bytes follow the tag exactly as they were stored.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same sequence as the stream version directly into output, starting at
     * startOffset, and returns the number of bytes written. Each helper returns its own byte
     * count, which advances offset, so output needs room for the whole encoding past startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull TokenUpdateTransactionBody data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenUpdateTransactionBodySchema.SYMBOL, data.symbol(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenUpdateTransactionBodySchema.NAME, data.name(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.TREASURY, data.treasury(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.KYC_KEY, data.kycKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.EXPIRY, data.expiry(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, TokenUpdateTransactionBodySchema.MEMO, data.memo());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalBytes(output, offset, TokenUpdateTransactionBodySchema.METADATA, data.metadata());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenUpdateTransactionBodySchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenUpdateTransactionBodySchema.KEY_VERIFICATION_MODE, data.keyVerificationModeProtoOrdinal());
        // Write the unknown fields *after* everything else.
        for (UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag takes as many varint bytes as it needs and the helper returns that count;
            // tag 162 needs two.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Subtracting startOffset turns the end position into a byte count: starting at 10 and
        // ending at 55 returns 45.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TokenUpdateTransactionBody data) {
        // The size comes from the record's own computation rather than from a trial encoding.
        return data.protobufSize();
    }

    @Override
    public TokenUpdateTransactionBody getDefaultInstance() {
        // The record type's shared DEFAULT instance is returned.
        return TokenUpdateTransactionBody.DEFAULT;
    }
}
