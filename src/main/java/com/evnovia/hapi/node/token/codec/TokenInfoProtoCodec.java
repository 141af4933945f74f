/*
 * Converts TokenInfo records to and from protobuf wire format. parseImpl reads one tag at a time
 * and dispatches on the full tag value, which holds both field number and wire type. Each value
 * goes into a local variable that starts at its proto3 default; nested messages are decoded by
 * their own codecs inside a temporarily narrowed read limit, and the locals are then built into
 * one TokenInfo. Tags that match no case go to doneReadingData, which rejects, records or skips
 * them. The two writeImpl methods emit the same fields in field-number order, one to a stream and
 * one into a byte array, followed by any unknown fields kept from parsing.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenFreezeStatus;
import com.evnovia.hapi.node.base.TokenKycStatus;
import com.evnovia.hapi.node.base.TokenPauseStatus;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.TokenInfo;
import com.evnovia.hapi.node.token.schema.TokenInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for reading and writing {@link TokenInfo} objects.
 */
public final class TokenInfoProtoCodec extends Codec<TokenInfo> {
    /**
     * Starting capacity for the unknown-fields list made during a parse. It is static, so every
     * parse on every instance shares it. After a parse that kept unknown fields it is raised to
     * the largest count seen and never lowered; for example, a parse that keeps 3 unknown fields
     * makes later lists start with room for 3.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Decodes one TokenInfo until the input has no bytes left or reading a tag hits end of data.
     * strictMode turns a repeated singular message field or an unknown field number into an error.
     * parseUnknownFields keeps the raw bytes of unknown fields instead of skipping them. maxDepth
     * bounds nesting and drops by one per nested message. maxSize caps each length-prefixed value
     * and also the number of custom fees. Every failure leaves the method as a ParseException.
     */
    @Override
    @NonNull
    protected final TokenInfo parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth check runs before any read, so a nested call made with maxDepth - 1 fails at
        // once when the budget is spent. With maxDepth 0 the top message still parses, but any
        // non-empty nested message is handed -1 and rejected. An empty nested message never
        // recurses, so it passes at any depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The try covers the whole decode, so any exception below that is not already a
        // ParseException is wrapped by the catch at the end. This includes IOException from
        // doneReadingData and the buffer exceptions used for length mismatches.
        try {
            // Message fields start as null, meaning absent. A field that is present with zero
            // length becomes its type's DEFAULT instead, so after parsing "not sent" and "sent
            // empty" stay distinguishable.
            com.evnovia.hapi.node.base.TokenID tokenId = null;
            // Scalars start at proto3 defaults: empty string, zero, false or empty bytes. An
            // encoder may leave out fields holding those values, and a missing tag must decode to
            // the same result as an explicit default.
            java.lang.String name = "";
            java.lang.String symbol = "";
            int decimals = 0;
            long totalSupply = 0L;
            com.evnovia.hapi.node.base.AccountID treasury = null;
            com.evnovia.hapi.node.base.Key adminKey = null;
            com.evnovia.hapi.node.base.Key kycKey = null;
            com.evnovia.hapi.node.base.Key freezeKey = null;
            com.evnovia.hapi.node.base.Key wipeKey = null;
            com.evnovia.hapi.node.base.Key supplyKey = null;
            // Enum fields are typed Object. They hold the enum constant when the ordinal is known
            // and a boxed Integer otherwise, so an ordinal this code has no constant for is kept
            // and can be written back. The starting value is the constant for ordinal 0.
            java.lang.Object defaultFreezeStatus = TokenFreezeStatus.fromProtobufOrdinal(0);
            java.lang.Object defaultKycStatus = TokenKycStatus.fromProtobufOrdinal(0);
            boolean deleted = false;
            com.evnovia.hapi.node.base.AccountID autoRenewAccount = null;
            com.evnovia.hapi.node.base.Duration autoRenewPeriod = null;
            com.evnovia.hapi.node.base.Timestamp expiry = null;
            java.lang.String memo = "";
            java.lang.Object tokenType = TokenType.fromProtobufOrdinal(0);
            java.lang.Object supplyType = TokenSupplyType.fromProtobufOrdinal(0);
            long maxSupply = 0L;
            com.evnovia.hapi.node.base.Key feeScheduleKey = null;
            // Starts as the shared empty list. Each custom fee read replaces it with the list
            // returned by addToList, so a record with no fees keeps this empty list.
            List<com.evnovia.hapi.node.transaction.CustomFee> customFees = Collections.emptyList();
            com.evnovia.hapi.node.base.Key pauseKey = null;
            java.lang.Object pauseStatus = TokenPauseStatus.fromProtobufOrdinal(0);
            com.evnovia.pbj.runtime.io.buffer.Bytes ledgerId = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.pbj.runtime.io.buffer.Bytes metadata = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.hapi.node.base.Key metadataKey = null;
            // Stays null unless an unknown field is actually kept, so records without unknown
            // fields carry no list.
            List<UnknownField> unknownFields = null;

            // Ends when the input is exhausted up to its current limit. For a nested call, that
            // limit is the end of the enclosing length-delimited field, set by the caller.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A protobuf tag is an unsigned varint holding fieldNumber << 3 | wireType.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // Running out of data while reading a tag counts as a normal end of the
                    // message, not an error.
                    break;
                }

                // The unsigned shift drops the three wire-type bits; for example, tag 130 gives
                // field 16 and tag 10 gives field 1.
                final int fieldNum = tag >>> 3;
                // Looked up for every tag but used only by the default branch. There it separates
                // a known field sent with an unexpected wire type from a field number the schema
                // does not have.
                final FieldDefinition field = TokenInfoSchema.getField(fieldNum);
                // Matching the full tag means a known field with the wrong wire type misses every
                // case; for example, field 1 sent as a varint has tag 8, not 10, and falls to
                // default. Each case value is fieldNumber * 8 + wireType, where wire type 2 is
                // length-delimited and 0 is varint; so field 1 as a message is 1 * 8 + 2 = 10.
                switch (tag) {
                    case 10 -> { // field 1 type: MESSAGE
                        // A second copy of a singular message is rejected only in strict mode;
                        // otherwise the later copy replaces the earlier one. The null test also
                        // catches an empty first copy, because that leaves DEFAULT, not null.
                        if (strictMode && tokenId != null) {
                            throw new ParseException("A non-repeated tokenId encountered more than once");
                        }
                        com.evnovia.hapi.node.base.TokenID value;
                        // Length prefix of the nested message, in bytes.
                        final int len = input.readVarInt(false);
                        // A zero-length nested message has no bytes to parse, so the type's
                        // DEFAULT is used with no recursion and no depth check.
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            // Oversized declared lengths are rejected before the limit is touched,
                            // so a huge prefix cannot make the child parser scan far ahead.
                            if (len > maxSize)
                                throw new ParseException("tokenId size " + len + " is greater than max " + maxSize);
                            // The current limit is saved so it can be restored after the nested
                            // parse narrows it.
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                // The declared length must fit inside the data still readable. For
                                // example, pos 20 and len 10 against a limit of 25 would run 5
                                // bytes past, so it fails with BufferUnderflowException, which the
                                // outer catch turns into a ParseException.
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                // Narrowing the limit to pos + len makes the child parser's loop
                                // stop exactly at the end of this field, so it cannot read the
                                // bytes of the fields that follow.
                                input.limit(pos + len);
                                // Passing maxDepth - 1 charges one level of nesting to the child
                                // parse.
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The child must consume exactly len bytes. If it stops early, for
                                // example at pos + len - 1 after its end-of-data break, the
                                // mismatch is raised as BufferOverflowException.
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally puts the outer bound back even
                                // when the child parse throws, so the outer loop never reads with
                                // a narrowed limit.
                                input.limit(limitBefore);
                            }
                        }
                        tokenId = value;
                    }
                    case 18 -> { // field 2 type: STRING
                        // readString gets maxSize so an over-long string length is refused. A
                        // repeated string field simply overwrites the earlier value; scalars have
                        // no strict-mode duplicate check.
                        java.lang.String value = com.evnovia.pbj.runtime.ProtoParserTools.readString(input, maxSize);
                        name = value;
                    }
                    case 26 -> { // field 3 type: STRING
                        java.lang.String value = com.evnovia.pbj.runtime.ProtoParserTools.readString(input, maxSize);
                        // Tag 26 is field 3 with wire type 2; as with name, the last occurrence
                        // wins.
                        symbol = value;
                    }
                    case 32 -> { // field 4 type: UINT32
                        // Tag 32 is field 4 with varint wire type, read by readUint32 into an int.
                        int value = com.evnovia.pbj.runtime.ProtoParserTools.readUint32(input);
                        decimals = value;
                    }
                    case 40 -> { // field 5 type: UINT64
                        // Tag 40 is field 5 with varint wire type, read by readUint64 into a long.
                        long value = com.evnovia.pbj.runtime.ProtoParserTools.readUint64(input);
                        totalSupply = value;
                    }
                    case 50 -> { // field 6 type: MESSAGE
                        // Tag 50 is 6 * 8 + 2. The treasury account goes through the same bounded
                        // nested-parse steps as tokenId, using AccountID.PROTOBUF.
                        if (strictMode && treasury != null) {
                            throw new ParseException("A non-repeated treasury encountered more than once");
                        }
                        com.evnovia.hapi.node.base.AccountID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("treasury size " + len + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        treasury = value;
                    }
                    case 58 -> { // field 7 type: MESSAGE
                        // Tag 58 is 7 * 8 + 2. This key and the kyc, freeze, wipe and supply keys
                        // after it all parse through Key.PROTOBUF, but each goes into its own
                        // variable, so strict-mode duplicates are judged per field, never across
                        // keys.
                        if (strictMode && adminKey != null) {
                            throw new ParseException("A non-repeated adminKey encountered more than once");
                        }
                        com.evnovia.hapi.node.base.Key value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("adminKey size " + len + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        adminKey = value;
                    }
                    case 66 -> { // field 8 type: MESSAGE
                        // Tag 66 is 8 * 8 + 2; a second kycKey is refused in strict mode even if
                        // adminKey was also present.
                        if (strictMode && kycKey != null) {
                            throw new ParseException("A non-repeated kycKey encountered more than once");
                        }
                        com.evnovia.hapi.node.base.Key value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("kycKey size " + len + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        kycKey = value;
                    }
                    case 74 -> { // field 9 type: MESSAGE
                        // Tag 74 is 9 * 8 + 2, the freeze key.
                        if (strictMode && freezeKey != null) {
                            throw new ParseException("A non-repeated freezeKey encountered more than once");
                        }
                        com.evnovia.hapi.node.base.Key value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("freezeKey size " + len + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        freezeKey = value;
                    }
                    case 82 -> { // field 10 type: MESSAGE
                        // Tag 82 is 10 * 8 + 2, the wipe key.
                        if (strictMode && wipeKey != null) {
                            throw new ParseException("A non-repeated wipeKey encountered more than once");
                        }
                        com.evnovia.hapi.node.base.Key value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("wipeKey size " + len + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        wipeKey = value;
                    }
                    case 90 -> { // field 11 type: MESSAGE
                        // Tag 90 is 11 * 8 + 2, the supply key; it is the last of the consecutive
                        // key fields before the enum and bool fields.
                        if (strictMode && supplyKey != null) {
                            throw new ParseException("A non-repeated supplyKey encountered more than once");
                        }
                        com.evnovia.hapi.node.base.Key value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("supplyKey size " + len + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        supplyKey = value;
                    }
                    case 96 -> { // field 12 type: ENUM
                        // readEnum yields the raw ordinal, and fromProtobufOrdinal maps an ordinal
                        // that has no constant to UNRECOGNIZED.
                        final int ordinal = com.evnovia.pbj.runtime.ProtoParserTools.readEnum(input);
                        final TokenFreezeStatus value = TokenFreezeStatus.fromProtobufOrdinal(ordinal);
                        // If an ordinal maps to UNRECOGNIZED, the Integer itself is stored; for
                        // example, an unmapped 9 is kept as Integer 9, because storing
                        // UNRECOGNIZED would lose the exact number.
                        defaultFreezeStatus = value != TokenFreezeStatus.UNRECOGNIZED ? value : ordinal;
                    }
                    case 104 -> { // field 13 type: ENUM
                        final int ordinal = com.evnovia.pbj.runtime.ProtoParserTools.readEnum(input);
                        final TokenKycStatus value = TokenKycStatus.fromProtobufOrdinal(ordinal);
                        // Same rule for KYC status; tag 104 is 13 * 8 + 0.
                        defaultKycStatus = value != TokenKycStatus.UNRECOGNIZED ? value : ordinal;
                    }
                    case 112 -> { // field 14 type: BOOL
                        // Tag 112 is field 14 as a varint; the last occurrence wins.
                        boolean value = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                        deleted = value;
                    }
                    case 122 -> { // field 15 type: MESSAGE
                        // Tag 122 is 15 * 8 + 2, the auto-renew account, parsed with
                        // AccountID.PROTOBUF like treasury.
                        if (strictMode && autoRenewAccount != null) {
                            throw new ParseException("A non-repeated autoRenewAccount encountered more than once");
                        }
                        com.evnovia.hapi.node.base.AccountID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("autoRenewAccount size " + len + " is greater than max "
                                        + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        autoRenewAccount = value;
                    }
                    case 130 -> { // field 16 type: MESSAGE
                        // Field 16 gives tag 130, which is over 127 and so takes two varint bytes
                        // on the wire. readVarInt has already produced the full int, so the switch
                        // matches it like any single-byte tag.
                        if (strictMode && autoRenewPeriod != null) {
                            throw new ParseException("A non-repeated autoRenewPeriod encountered more than once");
                        }
                        com.evnovia.hapi.node.base.Duration value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.Duration.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("autoRenewPeriod size " + len + " is greater than max "
                                        + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.Duration.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        autoRenewPeriod = value;
                    }
                    case 138 -> { // field 17 type: MESSAGE
                        // Tag 138 is 17 * 8 + 2; expiry parses through Timestamp.PROTOBUF.
                        if (strictMode && expiry != null) {
                            throw new ParseException("A non-repeated expiry encountered more than once");
                        }
                        com.evnovia.hapi.node.base.Timestamp value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.Timestamp.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("expiry size " + len + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        expiry = value;
                    }
                    case 146 -> { // field 18 type: STRING
                        // Memo, field 18, uses the same maxSize bound as name and symbol.
                        java.lang.String value = com.evnovia.pbj.runtime.ProtoParserTools.readString(input, maxSize);
                        memo = value;
                    }
                    case 152 -> { // field 19 type: ENUM
                        final int ordinal = com.evnovia.pbj.runtime.ProtoParserTools.readEnum(input);
                        final TokenType value = TokenType.fromProtobufOrdinal(ordinal);
                        // Tag 152 is 19 * 8 + 0. Unknown token-type ordinals are kept as Integer,
                        // as for the status enums.
                        tokenType = value != TokenType.UNRECOGNIZED ? value : ordinal;
                    }
                    case 160 -> { // field 20 type: ENUM
                        final int ordinal = com.evnovia.pbj.runtime.ProtoParserTools.readEnum(input);
                        final TokenSupplyType value = TokenSupplyType.fromProtobufOrdinal(ordinal);
                        // Tag 160 is 20 * 8 + 0, with the same Integer fallback.
                        supplyType = value != TokenSupplyType.UNRECOGNIZED ? value : ordinal;
                    }
                    case 168 -> { // field 21 type: INT64
                        // Tag 168 is field 21, read as a signed int64, unlike the unsigned read
                        // used for totalSupply.
                        long value = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                        maxSupply = value;
                    }
                    case 178 -> { // field 22 type: MESSAGE
                        // Tag 178 is 22 * 8 + 2. The error text uses the schema-style name
                        // fee_schedule_key.
                        if (strictMode && feeScheduleKey != null) {
                            throw new ParseException("A non-repeated fee_schedule_key encountered more than once");
                        }
                        com.evnovia.hapi.node.base.Key value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("fee_schedule_key size " + len + " is greater than max "
                                        + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        feeScheduleKey = value;
                    }
                    case 186 -> { // field 23 type: MESSAGE
                        // Custom fees is a repeated field, so there is no duplicate check. Each
                        // occurrence of tag 186 adds one element, in input order, and an empty
                        // entry adds CustomFee.DEFAULT.
                        com.evnovia.hapi.node.transaction.CustomFee value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.transaction.CustomFee.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("custom_fees size " + len + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.transaction.CustomFee.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so at most maxSize fees are
                        // accepted; for example, with maxSize 3 the fourth fee finds size 3 and
                        // throws.
                        if (customFees.size() >= maxSize) {
                            throw new ParseException("custom_fees size %d is greater than max maxSize"
                                    .formatted(customFees.size()));
                        }
                        // The variable is reassigned because addToList returns the list that must
                        // be kept from here on.
                        customFees = com.evnovia.pbj.runtime.ProtoParserTools.addToList(customFees, value);
                    }
                    case 194 -> { // field 24 type: MESSAGE
                        // Tag 194 is 24 * 8 + 2, the pause key.
                        if (strictMode && pauseKey != null) {
                            throw new ParseException("A non-repeated pause_key encountered more than once");
                        }
                        com.evnovia.hapi.node.base.Key value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("pause_key size " + len + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        pauseKey = value;
                    }
                    case 200 -> { // field 25 type: ENUM
                        // Pause status, tag 200 = 25 * 8 + 0, with the same Integer fallback for
                        // unknown ordinals.
                        final int ordinal = com.evnovia.pbj.runtime.ProtoParserTools.readEnum(input);
                        final TokenPauseStatus value = TokenPauseStatus.fromProtobufOrdinal(ordinal);
                        pauseStatus = value != TokenPauseStatus.UNRECOGNIZED ? value : ordinal;
                    }
                    case 210 -> { // field 26 type: BYTES
                        // Tag 210 is 26 * 8 + 2. readBytes is bounded by maxSize, and a later
                        // occurrence replaces ledgerId.
                        com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                com.evnovia.pbj.runtime.ProtoParserTools.readBytes(input, maxSize);
                        ledgerId = value;
                    }
                    case 218 -> { // field 27 type: BYTES
                        // Tag 218 is 27 * 8 + 2, read the same way as ledgerId.
                        com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                com.evnovia.pbj.runtime.ProtoParserTools.readBytes(input, maxSize);
                        metadata = value;
                    }
                    case 226 -> { // field 28 type: MESSAGE
                        // Tag 226 is 28 * 8 + 2, the highest field number this switch handles.
                        if (strictMode && metadataKey != null) {
                            throw new ParseException("A non-repeated metadata_key encountered more than once");
                        }
                        com.evnovia.hapi.node.base.Key value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("metadata_key size " + len + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long pos = input.position();
                            try {
                                if (pos + len > limitBefore) {
                                    throw new java.nio.BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (pos + len != input.position()) {
                                    throw new java.nio.BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        metadataKey = value;
                    }
                    // Reached for unknown field numbers and for known numbers sent with a wire
                    // type that no case matches. The returned list may have been created inside
                    // the call, so it is assigned back.
                    default -> {
                        unknownFields = doneReadingData(
                                tag,
                                fieldNum,
                                field,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // Once parsing is done, the fee list is fixed against later change. A list that stayed
            // Collections.emptyList() is not an UnmodifiableArrayList and is left as is.
            if (customFees instanceof UnmodifiableArrayList unmodifiable) unmodifiable.makeReadOnly();
            if (unknownFields != null) {
                // Sorted into UnknownField's natural order, so the same set of kept fields ends up
                // in the same order whatever order they arrived in. This is also the order the
                // writers later emit them.
                Collections.sort(unknownFields);
                // Raises the shared capacity hint so later parses start with room for this many
                // unknown fields.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The arguments go in field-number order, 1 to 28, then the unknown fields. They must
            // match the TokenInfo constructor's parameter order; several share a type, such as the
            // eight Key fields, so a swap would still compile.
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
        } catch (Exception anyException) {
            // A ParseException thrown inside passes through unchanged; anything else is wrapped,
            // so callers see a single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag no case matched and returns the unknown-field list, which may be created here.
     * The checks run in this order: field 0 is rejected, then wire types above 5, then a known
     * field with an unmatched wire type. An unknown field number is then refused in strict mode,
     * stored when parseUnknownFields is set, or otherwise skipped. Errors leave as IOException or
     * UnknownFieldException, and parseImpl's catch passes them through or wraps them.
     */
    private List<UnknownField> doneReadingData(
            final int tag,
            final int fieldNum,
            final FieldDefinition field,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type; for example, tag 240 gives wire type 0
        // and field 30.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so tag values 0 through 7 are rejected.
        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        // Protobuf wire types go from 0 to 5; a value of 6 or 7 gives no way to tell how many
        // bytes to consume.
        if (wireType <= 5) {
            // A null schema entry means the field number is unknown. A non-null entry means the
            // number is known but its wire type matched no case, which goes to the else branch as
            // a bad tag.
            if (field == null) {
                if (strictMode) throw new UnknownFieldException(fieldNum);
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // The list is created lazily, sized by the shared hint.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // extractField consumes this field's value bytes under the maxSize bound and
                    // returns them, so they can be written back verbatim later.
                    final Bytes bytes = ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize);
                    unknownFields.add(new UnknownField(fieldNum, ProtoConstants.get(wireType), bytes));
                } else {
                    // Even when the field is not kept, its value must still be consumed so the
                    // next read starts on a tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
        } else {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        return unknownFields;
    }

    /**
     * Streams the record in field-number order, then any unknown fields in their stored list
     * order. Each helper gets the schema definition, which carries the field number and wire type
     * for the tag it writes.
     */
    @Override
    protected final void writeImpl(@NonNull final TokenInfo data, @NonNull final WritableSequentialData out)
            throws IOException {
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.TOKEN_ID, data.tokenId(), com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeString(out, TokenInfoSchema.NAME, data.name(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeString(out, TokenInfoSchema.SYMBOL, data.symbol(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeInteger(out, TokenInfoSchema.DECIMALS, data.decimals(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, TokenInfoSchema.TOTAL_SUPPLY, data.totalSupply(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.TREASURY, data.treasury(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.ADMIN_KEY, data.adminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.KYC_KEY, data.kycKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.FREEZE_KEY, data.freezeKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.WIPE_KEY, data.wipeKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.SUPPLY_KEY, data.supplyKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        // Enum fields are written from their ordinal accessors, so a value parsed as a bare
        // Integer can still be emitted.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeEnumProtoOrdinal(
                out, TokenInfoSchema.DEFAULT_FREEZE_STATUS, data.defaultFreezeStatusProtoOrdinal());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeEnumProtoOrdinal(
                out, TokenInfoSchema.DEFAULT_KYC_STATUS, data.defaultKycStatusProtoOrdinal());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean(out, TokenInfoSchema.DELETED, data.deleted(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), com.evnovia.hapi.node.base.Duration.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.EXPIRY, data.expiry(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeString(out, TokenInfoSchema.MEMO, data.memo(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeEnumProtoOrdinal(
                out, TokenInfoSchema.TOKEN_TYPE, data.tokenTypeProtoOrdinal());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeEnumProtoOrdinal(
                out, TokenInfoSchema.SUPPLY_TYPE, data.supplyTypeProtoOrdinal());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, TokenInfoSchema.MAX_SUPPLY, data.maxSupply(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        // Custom fees go through the list writer, matching the parse side, which adds one element
        // per occurrence.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(
                out, TokenInfoSchema.CUSTOM_FEES, data.customFees(), com.evnovia.hapi.node.transaction.CustomFee.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.PAUSE_KEY, data.pauseKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeEnumProtoOrdinal(
                out, TokenInfoSchema.PAUSE_STATUS, data.pauseStatusProtoOrdinal());
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(out, TokenInfoSchema.LEDGER_ID, data.ledgerId(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(out, TokenInfoSchema.METADATA, data.metadata(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out, TokenInfoSchema.METADATA_KEY, data.metadataKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        // The isEmpty test lets records without unknown fields skip the lambda.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire type, using the wire-type ordinal as
                // its protobuf number, the same mapping parsing used with
                // ProtoConstants.get(wireType). For example, field 30 with wire type 2 gives 30 <<
                // 3 | 2 = 242.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes follow the tag unchanged, as extractField returned them during
                // parsing.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same fields in the same order as the stream version, but into output starting at
     * startOffset. Each helper returns the number of bytes it wrote, and that count advances
     * offset. This method does no bounds checks of its own, so the array must already have room
     * for the whole record past startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull final TokenInfo data, @NonNull final byte[] output, final int startOffset) {
        // offset always points just past the last byte written so far.
        int offset = startOffset;
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.TOKEN_ID, data.tokenId(), com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeString(
                output, offset, TokenInfoSchema.NAME, data.name(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeString(
                output, offset, TokenInfoSchema.SYMBOL, data.symbol(), true);
        // Decimals go through the UInt32 writer and, like every call here, add their byte count to
        // offset before the next field is written.
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUInt32(
                output, offset, TokenInfoSchema.DECIMALS, data.decimals(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt64(
                output, offset, TokenInfoSchema.TOTAL_SUPPLY, data.totalSupply(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.TREASURY, data.treasury(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.ADMIN_KEY, data.adminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.KYC_KEY, data.kycKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.FREEZE_KEY, data.freezeKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.WIPE_KEY, data.wipeKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.SUPPLY_KEY, data.supplyKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        // As in the stream writer, enums are written from their ordinal accessors.
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, TokenInfoSchema.DEFAULT_FREEZE_STATUS, data.defaultFreezeStatusProtoOrdinal());
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, TokenInfoSchema.DEFAULT_KYC_STATUS, data.defaultKycStatusProtoOrdinal());
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeBoolean(
                output, offset, TokenInfoSchema.DELETED, data.deleted(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), com.evnovia.hapi.node.base.Duration.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.EXPIRY, data.expiry(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeString(
                output, offset, TokenInfoSchema.MEMO, data.memo(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, TokenInfoSchema.TOKEN_TYPE, data.tokenTypeProtoOrdinal());
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, TokenInfoSchema.SUPPLY_TYPE, data.supplyTypeProtoOrdinal());
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt64(
                output, offset, TokenInfoSchema.MAX_SUPPLY, data.maxSupply(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        // Custom fees go through the array list writer, which returns the total bytes for all
        // entries.
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessageList(
                output, offset, TokenInfoSchema.CUSTOM_FEES, data.customFees(), com.evnovia.hapi.node.transaction.CustomFee.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.PAUSE_KEY, data.pauseKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, TokenInfoSchema.PAUSE_STATUS, data.pauseStatusProtoOrdinal());
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeBytes(
                output, offset, TokenInfoSchema.LEDGER_ID, data.ledgerId(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeBytes(
                output, offset, TokenInfoSchema.METADATA, data.metadata(), true);
        offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(
                output, offset, TokenInfoSchema.METADATA_KEY, data.metadataKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
        // An empty unknown-field list means no iterations, so records without unknown fields end
        // with the metadata key.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();

            // The tag is written as an unsigned varint, and the count of bytes written advances
            // offset; for example, tag 242 takes two bytes.
            offset += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored bytes are copied right after their tag, and the copied length moves
            // offset on.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the length written, not the end position; for example, starting at 10 and ending
        // at 58 returns 48.
        return offset - startOffset;
    }

    /**
     * Delegates to the record's own protobufSize.
     */
    @Override
    public int measureRecord(TokenInfo data) {
        return data.protobufSize();
    }

    /**
     * Returns the shared TokenInfo.DEFAULT constant instead of building a new record.
     */
    @Override
    public TokenInfo getDefaultInstance() {
        return TokenInfo.DEFAULT;
    }
}
