/*
 * Converts TokenInfo records to and from the protobuf wire format. parse reads tags in a loop and
 * switches on the full tag value. Each nested message is parsed by that type's own codec inside a
 * narrowed input limit, and any tag with no case is sent to defaultCase, which rejects, keeps or
 * skips it. The two write methods emit the same known fields in the same order, one to a stream
 * and one to a byte array, and then append any kept unknown fields. A static counter, shared by
 * every parse, sets the starting size of the unknown-field list; measure and fastEquals are both
 * built on a full parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenFreezeStatus;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKycStatus;
import com.evnovia.hapi.node.base.TokenPauseStatus;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.TokenInfo;
import com.evnovia.hapi.node.token.schema.TokenInfoSchema;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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

public final class TokenInfoProtoCodec implements Codec<TokenInfo> {
    /**
     * Starting capacity for the unknown-field list, shared by all instances and all parse calls.
     * It starts at 1 and only ever grows, to the largest unknown-field count any single parse has
     * kept.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Decodes one TokenInfo from input until the input has no bytes left. strictMode makes
     * undefined fields an error; parseUnknownFields keeps them instead of skipping them. depth is
     * the nesting still allowed, and maxSize bounds every length prefix, string and byte field,
     * and the number of custom fees.
     */
    @Override
    public @NonNull TokenInfo parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize)
            throws ParseException {
        // Each nested parse is passed depth - 1, so with depth 0 this message still parses, but
        // its first nested message gets -1 and fails here.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Field values, starting at their defaults
            TokenID tokenId = null;
            // Locals start at the proto3 defaults, so a field absent from the input keeps its
            // default in the built record.
            String name = String.valueOf("");
            String symbol = String.valueOf("");
            int decimals = 0;
            long totalSupply = 0;
            AccountID treasury = null;
            Key adminKey = null;
            Key kycKey = null;
            Key freezeKey = null;
            Key wipeKey = null;
            Key supplyKey = null;
            // Enum fields hold either the enum constant or the raw ordinal when it is not recognized
            Object defaultFreezeStatus = TokenFreezeStatus.fromProtobufOrdinal(0);
            Object defaultKycStatus = TokenKycStatus.fromProtobufOrdinal(0);
            boolean deleted = false;
            AccountID autoRenewAccount = null;
            Duration autoRenewPeriod = null;
            Timestamp expiry = null;
            String memo = String.valueOf("");
            Object tokenType = TokenType.fromProtobufOrdinal(0);
            Object supplyType = TokenSupplyType.fromProtobufOrdinal(0);
            long maxSupply = 0L;
            Key feeScheduleKey = null;
            // Starts as the immutable shared empty list, so a message with no custom fees
            // allocates nothing.
            List<CustomFee> customFees = Collections.emptyList();
            Key pauseKey = null;
            Object pauseStatus = TokenPauseStatus.fromProtobufOrdinal(0);
            Bytes ledgerId = Bytes.EMPTY;
            Bytes metadata = Bytes.EMPTY;
            Key metadataKey = null;
            // Stash for unknown fields; only allocated once an unknown field is kept.
            var unknownFields = (List<UnknownField>) null;

            int tag = 0;
            // Singular fields that appear more than once are overwritten, so the last occurrence
            // wins; a repeated nested message replaces the earlier value rather than merging into
            // it.
            while (input.hasRemaining()) {
                try {
                    // An end-of-stream while reading a tag is treated as the normal end of the
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException anyEofException) {
                    // This is considered a clean exit.
                    break;
                }
                // The low three bits are the wire type and the rest is the field number; for
                // example, tag 186 gives field 186 >>> 3 = 23 with wire type 2.
                final int fieldNum = tag >>> 3;
                // The schema lookup is used only by defaultCase, to tell an undefined field number
                // from a defined one that arrived with an unexpected wire type.
                final FieldDefinition fieldDefinition = TokenInfoSchema.getField(fieldNum);
                // Tags are (field number << 3) | wire type
                switch (tag) {
                    // Tag 10 is field 1, wire type 2 (1 << 3 | 2): a length-prefixed TokenID.
                    case 10: {
                        final TokenID value;
                        final int tokenIdLen = input.readVarInt(false);
                        // A zero length is an empty embedded message, so the shared default
                        // instance is used and the nested codec is never called.
                        if (tokenIdLen == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            // The length is checked against maxSize before any buffer work, so an
                            // oversized prefix fails quickly as a ParseException.
                            if (tokenIdLen > maxSize) {
                                throw new ParseException(
                                        "tokenId size " + tokenIdLen + " is greater than max " + maxSize);
                            }
                            // The current limit and position are saved so the limit can be
                            // narrowed to this sub-message and then restored.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Fails if the prefix claims more bytes than remain before the
                                // current limit; for example, position 100, length 30 and limit
                                // 120 would need bytes up to 130.
                                if (startPos + tokenIdLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parse, which runs until no
                                // bytes remain, from reading into the fields that follow.
                                input.limit(startPos + tokenIdLen);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // The nested parse must stop exactly at the declared end; with
                                // position 100 and length 5 it must finish at 105, or the framing
                                // is inconsistent.
                                if (startPos + tokenIdLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally, so the outer limit comes back even when the
                                // nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        tokenId = value;
                        break;
                    }
                    // Tag 18 is field 2, wire type 2; readString enforces maxSize on the string's
                    // length.
                    case 18: {
                        final String value = ProtoParserTools.readString(input, maxSize);
                        name = value;
                        break;
                    }
                    // Tag 26 is field 3, wire type 2.
                    case 26: {
                        final String value = ProtoParserTools.readString(input, maxSize);
                        symbol = value;
                        break;
                    }
                    // Tag 32 is field 4, wire type 0, read as an unsigned 32-bit varint.
                    case 32: {
                        final int value = ProtoParserTools.readUint32(input);
                        decimals = value;
                        break;
                    }
                    // Tag 40 is field 5, wire type 0, read as an unsigned 64-bit varint.
                    case 40: {
                        final long value = ProtoParserTools.readUint64(input);
                        totalSupply = value;
                        break;
                    }
                    // Tag 50 is field 6, a length-prefixed AccountID, framed and bounded the same
                    // way as field 1.
                    case 50: {
                        final AccountID value;
                        final int treasuryLen = input.readVarInt(false);
                        if (treasuryLen == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (treasuryLen > maxSize) {
                                throw new ParseException(
                                        "treasury size " + treasuryLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + treasuryLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + treasuryLen);
                                value =
                                        AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + treasuryLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        treasury = value;
                        break;
                    }
                    // Tag 58 is field 7, the first of several Key fields that share the same
                    // bounded sub-message framing.
                    case 58: {
                        final Key value;
                        final int adminKeyLen = input.readVarInt(false);
                        if (adminKeyLen == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (adminKeyLen > maxSize) {
                                throw new ParseException(
                                        "adminKey size " + adminKeyLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + adminKeyLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + adminKeyLen);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + adminKeyLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        adminKey = value;
                        break;
                    }
                    // Tag 66 is field 8, a Key.
                    case 66: {
                        final Key value;
                        final int kycKeyLen = input.readVarInt(false);
                        if (kycKeyLen == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (kycKeyLen > maxSize) {
                                throw new ParseException("kycKey size " + kycKeyLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + kycKeyLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + kycKeyLen);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + kycKeyLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        kycKey = value;
                        break;
                    }
                    // Tag 74 is field 9, a Key.
                    case 74: {
                        final Key value;
                        final int freezeKeyLen = input.readVarInt(false);
                        if (freezeKeyLen == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (freezeKeyLen > maxSize) {
                                throw new ParseException(
                                        "freezeKey size " + freezeKeyLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + freezeKeyLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + freezeKeyLen);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + freezeKeyLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        freezeKey = value;
                        break;
                    }
                    // Tag 82 is field 10, a Key.
                    case 82: {
                        final Key value;
                        final int wipeKeyLen = input.readVarInt(false);
                        if (wipeKeyLen == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (wipeKeyLen > maxSize) {
                                throw new ParseException(
                                        "wipeKey size " + wipeKeyLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + wipeKeyLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + wipeKeyLen);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + wipeKeyLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        wipeKey = value;
                        break;
                    }
                    // Tag 90 is field 11, a Key.
                    case 90: {
                        final Key value;
                        final int supplyKeyLen = input.readVarInt(false);
                        if (supplyKeyLen == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (supplyKeyLen > maxSize) {
                                throw new ParseException(
                                        "supplyKey size " + supplyKeyLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + supplyKeyLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + supplyKeyLen);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + supplyKeyLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        supplyKey = value;
                        break;
                    }
                    // Tag 96 is field 12, wire type 0; an ordinal that maps to UNRECOGNIZED is
                    // stored as its raw Integer so it can be written back unchanged.
                    case 96: {
                        final var tempValue = ProtoParserTools.readEnum(input);
                        final var value = TokenFreezeStatus.fromProtobufOrdinal(tempValue);
                        defaultFreezeStatus =
                                (value != TokenFreezeStatus.UNRECOGNIZED) ? value : Integer.valueOf(tempValue);
                        break;
                    }
                    // Tag 104 is field 13, an enum handled the same way as field 12.
                    case 104: {
                        final var tempValue = ProtoParserTools.readEnum(input);
                        final var value = TokenKycStatus.fromProtobufOrdinal(tempValue);
                        defaultKycStatus = (value != TokenKycStatus.UNRECOGNIZED) ? value : Integer.valueOf(tempValue);
                        break;
                    }
                    // Tag 112 is field 14, wire type 0, read as a boolean.
                    case 112: {
                        final boolean value = ProtoParserTools.readBool(input);
                        deleted = value;
                        break;
                    }
                    // Tag 122 is field 15, a length-prefixed AccountID.
                    case 122: {
                        final AccountID value;
                        final int autoRenewAccountLen = input.readVarInt(false);
                        if (autoRenewAccountLen == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (autoRenewAccountLen > maxSize) {
                                throw new ParseException("autoRenewAccount size " + autoRenewAccountLen
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + autoRenewAccountLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + autoRenewAccountLen);
                                value =
                                        AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + autoRenewAccountLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        autoRenewAccount = value;
                        break;
                    }
                    // Tag 130 is field 16 (16 << 3 | 2), a length-prefixed Duration.
                    case 130: {
                        final Duration value;
                        final int autoRenewPeriodLen = input.readVarInt(false);
                        if (autoRenewPeriodLen == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (autoRenewPeriodLen > maxSize) {
                                throw new ParseException("autoRenewPeriod size " + autoRenewPeriodLen
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + autoRenewPeriodLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + autoRenewPeriodLen);
                                value =
                                        Duration.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + autoRenewPeriodLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        autoRenewPeriod = value;
                        break;
                    }
                    // Tag 138 is field 17, a length-prefixed Timestamp.
                    case 138: {
                        final Timestamp value;
                        final int expiryLen = input.readVarInt(false);
                        if (expiryLen == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (expiryLen > maxSize) {
                                throw new ParseException("expiry size " + expiryLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + expiryLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + expiryLen);
                                value =
                                        Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + expiryLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        expiry = value;
                        break;
                    }
                    // Tag 146 is field 18, a string bounded by maxSize.
                    case 146: {
                        final String value = ProtoParserTools.readString(input, maxSize);
                        memo = value;
                        break;
                    }
                    // Tag 152 is field 19, an enum whose unrecognized ordinals are kept as
                    // Integer.
                    case 152: {
                        final var tempValue = ProtoParserTools.readEnum(input);
                        final var value = TokenType.fromProtobufOrdinal(tempValue);
                        tokenType = (value != TokenType.UNRECOGNIZED) ? value : Integer.valueOf(tempValue);
                        break;
                    }
                    // Tag 160 is field 20, an enum handled the same way.
                    case 160: {
                        final var tempValue = ProtoParserTools.readEnum(input);
                        final var value = TokenSupplyType.fromProtobufOrdinal(tempValue);
                        supplyType = (value != TokenSupplyType.UNRECOGNIZED) ? value : Integer.valueOf(tempValue);
                        break;
                    }
                    // Tag 168 is field 21, wire type 0, read as a signed 64-bit value, unlike
                    // field 5, which is read as unsigned.
                    case 168: {
                        final long value = ProtoParserTools.readInt64(input);
                        maxSupply = value;
                        break;
                    }
                    // Tag 178 is field 22, a Key.
                    case 178: {
                        final Key value;
                        final int feeScheduleKeyLen = input.readVarInt(false);
                        if (feeScheduleKeyLen == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (feeScheduleKeyLen > maxSize) {
                                throw new ParseException(
                                        "fee_schedule_key size " + feeScheduleKeyLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + feeScheduleKeyLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + feeScheduleKeyLen);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + feeScheduleKeyLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        feeScheduleKey = value;
                        break;
                    }
                    // Tag 186 is field 23, a repeated message: each occurrence adds one CustomFee,
                    // and a zero-length entry adds the default instance.
                    case 186: {
                        final CustomFee value;
                        final int customFeesLen = input.readVarInt(false);
                        if (customFeesLen == 0) {
                            value = CustomFee.DEFAULT;
                        } else {
                            if (customFeesLen > maxSize) {
                                throw new ParseException(
                                        "custom_fees size " + customFeesLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + customFeesLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + customFeesLen);
                                value = CustomFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + customFeesLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before appending, so with maxSize 3 and three fees
                        // already read, a fourth occurrence throws.
                        if (customFees.size() >= maxSize) {
                            throw new ParseException("custom_fees size %d is greater than max maxSize"
                                    .formatted(customFees.size()));
                        }
                        // The result is reassigned, because the starting empty list cannot be
                        // added to and addToList returns the list that holds the new element.
                        customFees = ProtoParserTools.addToList(customFees, value);
                        break;
                    }
                    // Tag 194 is field 24, a Key.
                    case 194: {
                        final Key value;
                        final int pauseKeyLen = input.readVarInt(false);
                        if (pauseKeyLen == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (pauseKeyLen > maxSize) {
                                throw new ParseException(
                                        "pause_key size " + pauseKeyLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + pauseKeyLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + pauseKeyLen);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + pauseKeyLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        pauseKey = value;
                        break;
                    }
                    // Tag 200 is field 25, an enum that keeps unrecognized ordinals as Integer.
                    case 200: {
                        final var tempValue = ProtoParserTools.readEnum(input);
                        final var value = TokenPauseStatus.fromProtobufOrdinal(tempValue);
                        pauseStatus = (value != TokenPauseStatus.UNRECOGNIZED) ? value : Integer.valueOf(tempValue);
                        break;
                    }
                    // Tag 210 is field 26, a byte field bounded by maxSize.
                    case 210: {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        ledgerId = value;
                        break;
                    }
                    // Tag 218 is field 27, a byte field bounded by maxSize.
                    case 218: {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        metadata = value;
                        break;
                    }
                    // Tag 226 is field 28, a Key.
                    case 226: {
                        final Key value;
                        final int metadataKeyLen = input.readVarInt(false);
                        if (metadataKeyLen == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (metadataKeyLen > maxSize) {
                                throw new ParseException(
                                        "metadata_key size " + metadataKeyLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + metadataKeyLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + metadataKeyLen);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + metadataKeyLen != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        metadataKey = value;
                        break;
                    }
                    default: {
                        // defaultCase may allocate the unknown-field list, so its return value
                        // replaces the local each time.
                        unknownFields = defaultCase(
                                tag,
                                fieldNum,
                                fieldDefinition,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // When at least one fee was read, the list is sealed so the record's list cannot be
            // changed; the empty default list skips this check.
            if (customFees instanceof UnmodifiableArrayList<CustomFee> ual) {
                ual.makeReadOnly();
            }
            if (unknownFields != null) {
                // Unknown fields are sorted by UnknownField's own ordering, so the stored order
                // does not depend on the order they arrived in.
                Collections.sort(unknownFields);

                // Remember the largest number of unknown fields seen so far to size the next list.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // --- Build the response object or fail ---
            return new TokenInfo(
                    tokenId,
                    name,
                    symbol,
                    decimals,
                    totalSupply,
                    treasury,
                    adminKey,
                    kycKey,
                    freezeKey,
                    wipeKey,
                    supplyKey,
                    defaultFreezeStatus,
                    defaultKycStatus,
                    deleted,
                    autoRenewAccount,
                    autoRenewPeriod,
                    expiry,
                    memo,
                    tokenType,
                    supplyType,
                    maxSupply,
                    feeScheduleKey,
                    customFees,
                    pauseKey,
                    pauseStatus,
                    ledgerId,
                    metadata,
                    metadataKey,
                    unknownFields);
        } catch (Exception e) {
            // ParseExceptions pass through; anything else is wrapped in one.
            if (e instanceof ParseException pe) {
                // An existing ParseException is rethrown as it is, so its message is kept.
                throw pe;
            } else {
                // Buffer underflow or overflow from the framing checks, IOExceptions from
                // defaultCase and any other failure all reach the caller as a ParseException.
                throw new ParseException(e);
            }
        }
    }

    /**
     * Handles a tag that matched no case, and returns the unknown-field list, which may have been
     * newly allocated.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int fieldNum,
            final FieldDefinition field,
            final boolean strictMode,
            final boolean parseUnknownFields,

            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int pbjMaxSize)
            throws ParseException, IOException {
        // Read the data, ignoring it if we are not strict mode. If we are in strict
        // mode, then fail.
        final var wireType = tag & 7;
        // Field number 0 means the tag was below 8, which no valid field can encode.
        if (fieldNum == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        }

        // Protobuf defines wire types 0 through 5 only; 6 and 7 cannot be decoded or skipped.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no field with this number, which is the only case
        // where the field may be kept or skipped.
        if (field == null) {
            if (strictMode) {
                // In strict mode, we have encountered a field that isn't defined!
                // Throw an exception.
                throw new UnknownFieldException(fieldNum);
            } else {
                // Unknown field: keep its raw bytes when asked to, otherwise skip it.
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // The list is created on first use, with the shared capacity hint, so
                        // parses without unknown fields allocate nothing.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // extractField reads the field's raw encoded bytes, bounded by pbjMaxSize, so
                    // the write methods can emit them again unchanged.
                    unknownFields.add(new UnknownField(
                            fieldNum,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), pbjMaxSize)));
                } else {
                    // skipField moves past the value according to its wire type, so the loop
                    // resumes at the next tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), pbjMaxSize);
                }
            }
        } else {
            // The schema defines this field number but the tag matched no case, so it came with a
            // wire type other than the one the switch expects.
            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
        }
        // Callers must use the returned reference, since the list passed in may have been null.
        return unknownFields;
    }

    /**
     * Writes the known fields in ascending field-number order, the same order the array writer
     * uses.
     */
    @Override
    public void write(@NonNull final TokenInfo data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeString(out, TokenInfoSchema.NAME, data.name(), true);
        ProtoWriterTools.writeString(out, TokenInfoSchema.SYMBOL, data.symbol(), true);
        ProtoWriterTools.writeInteger(out, TokenInfoSchema.DECIMALS, data.decimals(), true);
        ProtoWriterTools.writeLong(out, TokenInfoSchema.TOTAL_SUPPLY, data.totalSupply(), true);
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.TREASURY, data.treasury(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.KYC_KEY, data.kycKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF);
        // Enums are written through the record's ProtoOrdinal accessors rather than the enum
        // constants, since the stored value may be a raw Integer.
        ProtoWriterTools.writeEnumProtoOrdinal(
                out, TokenInfoSchema.DEFAULT_FREEZE_STATUS, data.defaultFreezeStatusProtoOrdinal());
        ProtoWriterTools.writeEnumProtoOrdinal(
                out, TokenInfoSchema.DEFAULT_KYC_STATUS, data.defaultKycStatusProtoOrdinal());
        ProtoWriterTools.writeBoolean(out, TokenInfoSchema.DELETED, data.deleted(), true);
        ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.EXPIRY, data.expiry(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeString(out, TokenInfoSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeEnumProtoOrdinal(out, TokenInfoSchema.TOKEN_TYPE, data.tokenTypeProtoOrdinal());
        ProtoWriterTools.writeEnumProtoOrdinal(out, TokenInfoSchema.SUPPLY_TYPE, data.supplyTypeProtoOrdinal());
        ProtoWriterTools.writeLong(out, TokenInfoSchema.MAX_SUPPLY, data.maxSupply(), true);
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        // Each CustomFee is written as its own occurrence of field 23, which matches how parse
        // reads one fee per tag.
        ProtoWriterTools.writeMessageList(out, TokenInfoSchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF);
        ProtoWriterTools.writeEnumProtoOrdinal(out, TokenInfoSchema.PAUSE_STATUS, data.pauseStatusProtoOrdinal());
        ProtoWriterTools.writeBytes(out, TokenInfoSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeBytes(out, TokenInfoSchema.METADATA, data.metadata(), true);
        ProtoWriterTools.writeMessage(out, TokenInfoSchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF);

        // Kept unknown fields go after all known fields, each as a rebuilt tag followed by its
        // stored raw bytes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is the field number shifted left three bits, OR'd with the wire type's
                // ordinal; for example, field 40 with ordinal 2 gives 322.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Encodes into output starting at startOffset and returns the number of bytes written. Each
     * helper returns the bytes it wrote, which moves offset forward for the next field.
     */
    @Override
    public int write(@NonNull final TokenInfo data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset +=
                ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenInfoSchema.NAME, data.name(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenInfoSchema.SYMBOL, data.symbol(), true);
        // Field 4 is written here as an unsigned 32-bit varint, matching how parse reads it.
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, TokenInfoSchema.DECIMALS, data.decimals(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenInfoSchema.TOTAL_SUPPLY, data.totalSupply(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.TREASURY, data.treasury(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.KYC_KEY, data.kycKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenInfoSchema.DEFAULT_FREEZE_STATUS, data.defaultFreezeStatusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenInfoSchema.DEFAULT_KYC_STATUS, data.defaultKycStatusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TokenInfoSchema.DELETED, data.deleted(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.EXPIRY, data.expiry(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenInfoSchema.MEMO, data.memo(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenInfoSchema.TOKEN_TYPE, data.tokenTypeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenInfoSchema.SUPPLY_TYPE, data.supplyTypeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenInfoSchema.MAX_SUPPLY, data.maxSupply(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TokenInfoSchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenInfoSchema.PAUSE_STATUS, data.pauseStatusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TokenInfoSchema.LEDGER_ID, data.ledgerId(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TokenInfoSchema.METADATA, data.metadata(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenInfoSchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF);

        // Unknown fields are appended after the known fields, as in the stream writer, with the
        // tag written as an unsigned varint.
        for (UnknownField uf: data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written, not the end offset; for example, startOffset 10 with a final
        // offset of 60 returns 50.
        return offset - startOffset;
    }

    /**
     * Finds the encoded length by parsing the whole message with the single-argument parse and
     * measuring how far the position moved. The input is consumed, so callers that need the bytes
     * again must reset the position themselves.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        // The position difference is a long and is narrowed to int for the return value.
        return (int) (end - start);
    }

    /**
     * Gets the encoded size from the record itself, without encoding anything.
     */
    @Override
    public int measureRecord(TokenInfo data) {
        return data.protobufSize();
    }

    /**
     * Compares by fully parsing input and calling equals on the result, so the input is consumed
     * and any parse error reaches the caller as a ParseException.
     */
    @Override
    public boolean fastEquals(@NonNull TokenInfo item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }

    /**
     * Returns the shared default record, which has every field at its default.
     */
    @Override
    public TokenInfo getDefaultInstance() {
        return TokenInfo.DEFAULT;
    }

}
