/*
 * Converts Token records to and from the protobuf wire format. parseImpl reads tags in a loop and
 * matches each full tag value to a local variable for that field. For nested TokenID, AccountID,
 * Key and CustomFee values it calls those types' own codecs under a narrowed input limit, and it
 * builds one Token at the end. Tags it does not match go to defaultCase, which skips, keeps or
 * rejects them. The two writeImpl overloads emit the same fields in the same order, one to a
 * sequential stream and one into a byte array at an offset, and both append any kept unknown
 * fields last. The static capacity hint is shared by every parse made through this class and only
 * ever grows.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.schema.TokenSchema;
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

/** Protobuf codec for reading and writing Token to bytes or a data stream. */
public final class TokenProtoCodec extends Codec<Token> {
    /**
     * Starting capacity for the unknown-field list created in defaultCase. Because it is static,
     * every instance and every call shares it. After each parse that kept unknown fields it is
     * raised to that parse's count, so a later parse with as many unknown fields starts with a
     * list big enough to hold them.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses one Token until the input runs out or a tag cannot be read. strictMode rejects
     * unknown fields and second occurrences of singular message fields. parseUnknownFields decides
     * whether unknown fields are kept or skipped when not strict. maxDepth bounds nesting, and
     * maxSize bounds each length-prefixed value and the number of custom fees. Every failure
     * leaves as a ParseException.
     */
    @Override
    @NonNull
    protected final Token parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested message below is parsed with maxDepth - 1, so a negative value means the
        // nesting budget has run out. A top-level call with 0 can still read this Token's own
        // fields, but its nested messages are handed -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The try covers the whole parse. Buffer errors raised around nested parses, IOExceptions
        // from defaultCase and failures inside nested codecs all reach the single catch at the end
        // and leave as ParseException.
        try {
            // Each local holds its field's value until the Token is built. Message fields start as
            // null, meaning absent, which differs from the DEFAULT instance stored when the field
            // is present with zero length. Scalars start at the protobuf defaults of empty string,
            // 0 and false, so a field missing from the input ends up with that value.
            com.evnovia.hapi.node.base.TokenID temp_token_id = null;
            String temp_name = "";
            String temp_symbol = "";
            int temp_decimals = 0;
            long temp_total_supply = 0L;
            com.evnovia.hapi.node.base.AccountID temp_treasury_account_id = null;
            com.evnovia.hapi.node.base.Key temp_admin_key = null;
            com.evnovia.hapi.node.base.Key temp_kyc_key = null;
            com.evnovia.hapi.node.base.Key temp_freeze_key = null;
            com.evnovia.hapi.node.base.Key temp_wipe_key = null;
            com.evnovia.hapi.node.base.Key temp_supply_key = null;
            com.evnovia.hapi.node.base.Key temp_fee_schedule_key = null;
            com.evnovia.hapi.node.base.Key temp_pause_key = null;
            long temp_last_used_serial_number = 0L;
            boolean temp_deleted = false;
            // holds either the enum value or the raw ordinal of an unrecognized value
            Object temp_token_type = TokenType.fromProtobufOrdinal(0);
            // Starts at the ordinal-0 constant of TokenSupplyType, as token_type does with
            // TokenType, so an absent field yields that constant.
            Object temp_supply_type = TokenSupplyType.fromProtobufOrdinal(0);
            com.evnovia.hapi.node.base.AccountID temp_auto_renew_account_id = null;
            long temp_auto_renew_seconds = 0L;
            long temp_expiration_second = 0L;
            String temp_memo = "";
            long temp_max_supply = 0L;
            boolean temp_paused = false;
            boolean temp_accounts_frozen_by_default = false;
            boolean temp_accounts_kyc_granted_by_default = false;
            // The shared immutable empty list stands for "no fees". Each fee read replaces this
            // variable with what ProtoParserTools.addToList returns, so the code here never adds
            // to the empty list in place.
            List<com.evnovia.hapi.node.transaction.CustomFee> temp_custom_fees = Collections.emptyList();
            // metadata defaults to Bytes.EMPTY rather than null, so an absent field still gives
            // the Token a non-null value.
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_metadata = Bytes.EMPTY;
            com.evnovia.hapi.node.base.Key temp_metadata_key = null;
            // Stays null until the first unknown field is kept, so a message without any allocates
            // no list.
            List<UnknownField> unknownFields = null;
            // The loop ends when the readable region is empty. For a nested parse that region ends
            // at the limit its caller set, not at the end of the whole buffer.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException at this point, with nothing left to read, ends the message
                    // normally instead of failing the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs the field number above three wire-type bits. For tag 210 the field
                // is 210 >>> 3 = 26 and the wire type is 210 & 7 = 2, which is length-delimited.
                final int field = tag >>> 3;
                // Looked up once per tag but used only by defaultCase. It tells an unknown field
                // number apart from a known one that arrived with a wire type no case accepts.
                final FieldDefinition f = TokenSchema.getField(field);
                // Matching the whole tag rather than the field number means a case is taken only
                // when both field number and wire type are as expected. For example, 10 is field 1
                // with wire type 2, and 32 is field 4 with wire type 0.
                switch (tag) {
                    // Field 1, wire type 2. Under strict mode a second occurrence fails; otherwise
                    // the later value overwrites the earlier one.
                    case 10: { // token_id
                        if (strictMode && (temp_token_id != null))
                            throw new ParseException("A non-repeated token_id encountered more than once");

                        // The varint length prefix of the nested TokenID. A zero length yields
                        // TokenID.DEFAULT without calling the nested codec. It still makes the
                        // local non-null, so the strict duplicate check sees it.
                        final int messageLength = input.readVarInt(false);
                        TokenID value;
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            // The declared length is compared with maxSize before any byte of the
                            // body is read.
                            if (messageLength > maxSize) {
                                throw new ParseException("token_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The current limit and position are saved so the outer view can be
                            // restored after the nested parse.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Without this check, the new limit could be pushed past the outer
                                // one. With startPos 100, length 20 and limit 110, the end at 120
                                // exceeds 110, so the body is truncated and the parse fails.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested codec's loop stop at the
                                // end of this submessage instead of reading on into the Token's
                                // following fields.
                                input.limit(startPos + messageLength);
                                // maxDepth - 1 charges one level of the depth budget for this
                                // nesting step.
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested codec cannot read past the narrowed limit, so a
                                // position short of the end means it stopped early. Without this
                                // check the leftover bytes would be read next as Token fields.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer limit is back in place even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }

                        temp_token_id = value;
                        break;
                    }
                    // Field 2, wire type 2, with maxSize passed along as the length bound. String
                    // and scalar fields have no duplicate check, so a repeated occurrence simply
                    // replaces the earlier value.
                    case 18: { // name
                        final var value = ProtoParserTools.readString(input, maxSize);
                        temp_name = value;
                        break;
                    }
                    // Field 3, wire type 2, read the same way as name.
                    case 26: { // symbol
                        final var value = ProtoParserTools.readString(input, maxSize);
                        temp_symbol = value;
                        break;
                    }
                    // Field 4, wire type 0 (varint), read as a 32-bit int.
                    case 32: { // decimals
                        final var value = ProtoParserTools.readInt32(input);
                        temp_decimals = value;
                        break;
                    }
                    // Field 5, varint, read as a 64-bit value; the tag is 5 << 3 = 40.
                    case 40: { // total_supply
                        final var value = ProtoParserTools.readInt64(input);
                        temp_total_supply = value;
                        break;
                    }
                    // Field 6, wire type 2. It uses the same bounded nested parse as token_id,
                    // through the AccountID codec: DEFAULT for a zero length and a strict-mode
                    // duplicate check.
                    case 50: { // treasury_account_id
                        if (strictMode && (temp_treasury_account_id != null))
                            throw new ParseException("A non-repeated treasury_account_id encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("treasury_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_treasury_account_id = value;
                        break;
                    }
                    // Field 7 is the first of eight Key fields (7 to 13 and 28). Each is parsed
                    // the same way through Key.PROTOBUF, with Key.DEFAULT for a zero length and
                    // strict mode rejecting a second occurrence.
                    case 58: { // admin_key
                        if (strictMode && (temp_admin_key != null))
                            throw new ParseException("A non-repeated admin_key encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_admin_key = value;
                        break;
                    }
                    // Field 8: 8 << 3 | 2 = 66.
                    case 66: { // kyc_key
                        if (strictMode && (temp_kyc_key != null))
                            throw new ParseException("A non-repeated kyc_key encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("kyc_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_kyc_key = value;
                        break;
                    }
                    // Field 9: 9 << 3 | 2 = 74.
                    case 74: { // freeze_key
                        if (strictMode && (temp_freeze_key != null))
                            throw new ParseException("A non-repeated freeze_key encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("freeze_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_freeze_key = value;
                        break;
                    }
                    // Field 10: 10 << 3 | 2 = 82.
                    case 82: { // wipe_key
                        if (strictMode && (temp_wipe_key != null))
                            throw new ParseException("A non-repeated wipe_key encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("wipe_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_wipe_key = value;
                        break;
                    }
                    // Field 11: 11 << 3 | 2 = 90.
                    case 90: { // supply_key
                        if (strictMode && (temp_supply_key != null))
                            throw new ParseException("A non-repeated supply_key encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("supply_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_supply_key = value;
                        break;
                    }
                    // Field 12: 12 << 3 | 2 = 98.
                    case 98: { // fee_schedule_key
                        if (strictMode && (temp_fee_schedule_key != null))
                            throw new ParseException("A non-repeated fee_schedule_key encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fee_schedule_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_fee_schedule_key = value;
                        break;
                    }
                    // Field 13: 13 << 3 | 2 = 106.
                    case 106: { // pause_key
                        if (strictMode && (temp_pause_key != null))
                            throw new ParseException("A non-repeated pause_key encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("pause_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_pause_key = value;
                        break;
                    }
                    // Field 14, varint: 14 << 3 = 112, read as a 64-bit value.
                    case 112: { // last_used_serial_number
                        final var value = ProtoParserTools.readInt64(input);
                        temp_last_used_serial_number = value;
                        break;
                    }
                    // Field 15, varint, read as a boolean.
                    case 120: { // deleted
                        final var value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                        break;
                    }
                    // Field 16, varint. Its tag, 16 << 3 = 128, is the first in this codec that
                    // needs two varint bytes on the wire.
                    case 128: { // token_type
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        var value = TokenType.fromProtobufOrdinal(enumOrdinal);
                        // When fromProtobufOrdinal maps the number read to UNRECOGNIZED, the local
                        // keeps that number as a boxed Integer instead, so the value the input
                        // carried is not lost.
                        temp_token_type = value != TokenType.UNRECOGNIZED ? value :
                                enumOrdinal;
                        break;
                    }
                    // Field 17 (17 << 3 = 136), handled like token_type, with the same fallback to
                    // the raw Integer for a value TokenSupplyType does not recognize.
                    case 136: { // supply_type
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        var value = TokenSupplyType.fromProtobufOrdinal(enumOrdinal);
                        temp_supply_type = value != TokenSupplyType.UNRECOGNIZED ? value :
                                enumOrdinal;
                        break;
                    }
                    // Field 18, wire type 2 (146), parsed through the AccountID codec like
                    // treasury_account_id.
                    case 146: { // auto_renew_account_id
                        if (strictMode && (temp_auto_renew_account_id != null))
                            throw new ParseException("A non-repeated auto_renew_account_id encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("auto_renew_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_auto_renew_account_id = value;
                        break;
                    }
                    // Field 19, varint (152), read as a 64-bit value.
                    case 152: { // auto_renew_seconds
                        final var value = ProtoParserTools.readInt64(input);
                        temp_auto_renew_seconds = value;
                        break;
                    }
                    // Field 20, varint (160), read as a 64-bit value.
                    case 160: { // expiration_second
                        final var value = ProtoParserTools.readInt64(input);
                        temp_expiration_second = value;
                        break;
                    }
                    // Field 21, wire type 2 (170), a string bounded by maxSize.
                    case 170: { // memo
                        final var value = ProtoParserTools.readString(input, maxSize);
                        temp_memo = value;
                        break;
                    }
                    // Field 22, varint (176), read as a 64-bit value.
                    case 176: { // max_supply
                        final var value = ProtoParserTools.readInt64(input);
                        temp_max_supply = value;
                        break;
                    }
                    // Field 23, varint (184), read as a boolean; fields 24 and 25 below follow the
                    // same pattern.
                    case 184: { // paused
                        final var value = ProtoParserTools.readBool(input);
                        temp_paused = value;
                        break;
                    }
                    case 192: { // accounts_frozen_by_default
                        final var value = ProtoParserTools.readBool(input);
                        temp_accounts_frozen_by_default = value;
                        break;
                    }
                    case 200: { // accounts_kyc_granted_by_default
                        final var value = ProtoParserTools.readBool(input);
                        temp_accounts_kyc_granted_by_default = value;
                        break;
                    }
                    // Field 26 is a repeated message: every occurrence is parsed and appended, so
                    // there is no duplicate check even in strict mode. Each element goes through
                    // the same bounded nested parse, with CustomFee.DEFAULT for a zero length.
                    case 210: { // custom_fees
                        final int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.transaction.CustomFee value;
                        if (messageLength == 0) {
                            value = CustomFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("custom_fees size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CustomFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        // Checked before appending, so the list holds at most maxSize entries.
                        // With maxSize 3, the fourth fee fails here because the size is already 3.
                        if (temp_custom_fees.size() >= maxSize)
                            throw new ParseException("custom_fees size %d is greater than max maxSize"
                                            .formatted(temp_custom_fees.size()));

                        temp_custom_fees = ProtoParserTools.addToList(temp_custom_fees, value);
                        break;
                    }
                    // Field 27, wire type 2, read as Bytes bounded by maxSize. A later occurrence
                    // replaces an earlier one.
                    case 218: { // metadata
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_metadata = value;
                        break;
                    }
                    // Field 28 (28 << 3 | 2 = 226), the last Key field, parsed like admin_key.
                    case 226: { // metadata_key
                        if (strictMode && (temp_metadata_key != null))
                            throw new ParseException("A non-repeated metadata_key encountered more than once");

                        final int messageLength = input.readVarInt(false);
                        Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("metadata_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_metadata_key = value;
                        break;
                    }
                    // Reached for every tag not listed above, including known field numbers that
                    // arrive with a different wire type. The returned list is assigned back
                    // because defaultCase may create it.
                    default:
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // When the fee list is an UnmodifiableArrayList it is switched to read-only before the
            // Token takes it. The shared empty list needs no such step.
            if (temp_custom_fees instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if (unknownFields != null) {
                // Sorting puts unknown fields into UnknownField's natural order, so their order in
                // the Token no longer depends on the order they arrived in.
                Collections.sort(unknownFields);
                // Raises the shared capacity hint to this parse's count; it never shrinks.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The constructor takes every field by position, in field-number order, with
            // unknownFields last. Adding or removing a field means keeping this argument list
            // aligned with Token's constructor.
            return new Token(
                    temp_token_id,
                    temp_name,
                    temp_symbol,
                    temp_decimals,
                    temp_total_supply,
                    temp_treasury_account_id,
                    temp_admin_key,
                    temp_kyc_key,
                    temp_freeze_key,
                    temp_wipe_key,
                    temp_supply_key,
                    temp_fee_schedule_key,
                    temp_pause_key,
                    temp_last_used_serial_number,
                    temp_deleted,
                    temp_token_type,
                    temp_supply_type,
                    temp_auto_renew_account_id,
                    temp_auto_renew_seconds,
                    temp_expiration_second,
                    temp_memo,
                    temp_max_supply,
                    temp_paused,
                    temp_accounts_frozen_by_default,
                    temp_accounts_kyc_granted_by_default,
                    temp_custom_fees,
                    temp_metadata,
                    temp_metadata_key,
                    unknownFields
            );
        } catch (Exception anyException) {
            // A ParseException is rethrown as is, so its message is not wrapped a second time.
            // Anything else becomes the cause of a new ParseException: for example the
            // BufferUnderflowException or BufferOverflowException raised around nested parses, or
            // an IOException from defaultCase.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case in parseImpl and returns the unknown-field list, which
     * may be newly created, for the caller to keep. It rejects field number 0 and wire types 6 and
     * 7, then checks f. With no definition the field is unknown: it is refused in strict mode,
     * kept as raw bytes when parseUnknownFields is set, and skipped otherwise. With a definition,
     * the field number is known but came with a wire type its case does not accept, and that is an
     * error.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields,
            List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of the tag; for tag 8 this is 0, with field 1.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so any tag from 0 to 7 is rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf wire types run from 0 to 5. Three bits can also hold 6 and 7, which have no
        // meaning.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // Null means TokenSchema has no field with this number.
        if (f == null) {
            // If strict mode is enabled, we fail fast
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // If parse unknown fields is enabled, then we parse the unknown fields
            if (parseUnknownFields) {
                // Created on first use, sized by the shared capacity hint.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The field number, its wire type and the raw bytes are stored so both writeImpl
                // overloads can emit them again unchanged after the known fields.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value is consumed without being stored, so the parse loop resumes at the
                // next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }

        } else {
            // A known field number with an unexpected wire type lands here. Tag 8, for instance,
            // carries field 1 as a varint, while only tag 10 has a case for that field.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes each field to the stream in field-number order through ProtoWriterTools, each with
     * its schema definition. Message fields delegate to their own codecs, and unknown fields kept
     * from parsing follow last.
     */
    @Override
    protected final void writeImpl(@NonNull Token data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, TokenSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeString(out, TokenSchema.NAME, data.name(), true);
        ProtoWriterTools.writeString(out, TokenSchema.SYMBOL, data.symbol(), true);
        ProtoWriterTools.writeInteger(out, TokenSchema.DECIMALS, data.decimals(), true);
        ProtoWriterTools.writeLong(out, TokenSchema.TOTAL_SUPPLY, data.totalSupply(), true);
        ProtoWriterTools.writeMessage(out, TokenSchema.TREASURY_ACCOUNT_ID, data.treasuryAccountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenSchema.KYC_KEY, data.kycKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenSchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenSchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenSchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenSchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenSchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF);
        ProtoWriterTools.writeLong(out, TokenSchema.LAST_USED_SERIAL_NUMBER, data.lastUsedSerialNumber(), true);
        ProtoWriterTools.writeBoolean(out, TokenSchema.DELETED, data.deleted(), true);
        // Written from tokenTypeProtoOrdinal(), a plain number, because the stored value may be
        // either the enum or a raw Integer kept from parsing. The same applies to supply_type on
        // the next line.
        ProtoWriterTools.writeEnumProtoOrdinal(out, TokenSchema.TOKEN_TYPE, data.tokenTypeProtoOrdinal());
        ProtoWriterTools.writeEnumProtoOrdinal(out, TokenSchema.SUPPLY_TYPE, data.supplyTypeProtoOrdinal());
        ProtoWriterTools.writeMessage(out, TokenSchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, TokenSchema.AUTO_RENEW_SECONDS, data.autoRenewSeconds(), true);
        ProtoWriterTools.writeLong(out, TokenSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        ProtoWriterTools.writeString(out, TokenSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeLong(out, TokenSchema.MAX_SUPPLY, data.maxSupply(), true);
        ProtoWriterTools.writeBoolean(out, TokenSchema.PAUSED, data.paused(), true);
        ProtoWriterTools.writeBoolean(out, TokenSchema.ACCOUNTS_FROZEN_BY_DEFAULT, data.accountsFrozenByDefault(), true);
        ProtoWriterTools.writeBoolean(
                out, TokenSchema.ACCOUNTS_KYC_GRANTED_BY_DEFAULT, data.accountsKycGrantedByDefault(), true);
        // Writes the whole fee list under field 26, the counterpart of the repeated read in
        // parseImpl.
        ProtoWriterTools.writeMessageList(out, TokenSchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF);
        ProtoWriterTools.writeBytes(out, TokenSchema.METADATA, data.metadata(), true);
        ProtoWriterTools.writeMessage(out, TokenSchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF);
        // Each unknown field is written back as its tag followed by the raw bytes captured at
        // parse time. The tag is rebuilt from field number and wire type: for field 40 with wire
        // type 0 that is 40 << 3 | 0 = 320.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This depends on the wire-type enum's ordinal equalling its protobuf wire type
                // number, the same number parseImpl turned into that enum through
                // ProtoConstants.get.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Encodes the same field sequence as the stream writer into output, starting at startOffset.
     * Each helper returns the number of bytes it wrote, which moves offset forward. output must
     * have room for the whole encoding from startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull Token data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenSchema.NAME, data.name(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenSchema.SYMBOL, data.symbol(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, TokenSchema.DECIMALS, data.decimals(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenSchema.TOTAL_SUPPLY, data.totalSupply(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.TREASURY_ACCOUNT_ID, data.treasuryAccountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.KYC_KEY, data.kycKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenSchema.LAST_USED_SERIAL_NUMBER, data.lastUsedSerialNumber(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TokenSchema.DELETED, data.deleted(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenSchema.TOKEN_TYPE, data.tokenTypeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenSchema.SUPPLY_TYPE, data.supplyTypeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenSchema.AUTO_RENEW_SECONDS, data.autoRenewSeconds(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenSchema.EXPIRATION_SECOND, data.expirationSecond(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenSchema.MEMO, data.memo(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenSchema.MAX_SUPPLY, data.maxSupply(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TokenSchema.PAUSED, data.paused(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TokenSchema.ACCOUNTS_FROZEN_BY_DEFAULT, data.accountsFrozenByDefault(), true);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TokenSchema.ACCOUNTS_KYC_GRANTED_BY_DEFAULT, data.accountsKycGrantedByDefault(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TokenSchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TokenSchema.METADATA, data.metadata(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenSchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF);
        // Unknown fields are appended as in the stream writer, with the tag written through
        // writeUnsignedVarInt and the stored bytes copied after it.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is a byte count, not a position. For example, startOffset 10 and a final
        // offset of 58 report 48 bytes written.
        return offset - startOffset;
    }

    /**
     * Delegates to the record's own size computation rather than encoding the record to measure
     * it.
     */
    @Override
    public int measureRecord(Token data) {
        return data.protobufSize();
    }

    /**
     * Token.DEFAULT serves as the empty instance for this codec.
     */
    @Override
    public Token getDefaultInstance() { return Token.DEFAULT; }
}
