/*
 * Converts TokenCreateTransactionBody records to and from protobuf wire bytes. parseImpl reads
 * tags until the input is exhausted and dispatches on the full tag value. Each nested message is
 * parsed by handing a length-limited slice of the same input to that message's codec, and any
 * other tag goes to defaultCase, which keeps, skips or rejects it; the collected values then build
 * one record. The two writeImpl methods emit the same fields in the same ascending field order, to
 * a stream or into a byte array, followed by any kept unknown fields. The static
 * initialSizeOfUnknownFieldsArray is shared by every parse: defaultCase reads it to size a new
 * list, and parseImpl raises it afterwards.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenCreateTransactionBodySchema;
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

/**
 * Protobuf codec for TokenCreateTransactionBody
 */
public final class TokenCreateTransactionBodyProtoCodec extends Codec<TokenCreateTransactionBody> {
    /**
     * The initial size of the unknown fields array when used. Will grow as needed.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds a record from the bytes between the current position and limit of input. strictMode
     * rejects unknown field numbers and repeated singular messages, and parseUnknownFields decides
     * whether unknown fields are kept or skipped. maxDepth drops by one for each level of nested
     * message, and maxSize caps string, bytes and nested message lengths as well as the number of
     * custom fees. A scalar seen more than once keeps its last value, and every failure reaches
     * the caller as a ParseException.
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final TokenCreateTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // The check runs before any byte is read. Each nested parse is called with maxDepth - 1,
        // so with maxDepth 0 this body still parses, but its first non-empty nested message is
        // called with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each local starts at the protobuf default for its type, so a field absent from the
            // input ends up as an empty string, zero, false, Bytes.EMPTY or an empty list.
            // Singular message fields start null instead of a default instance, so the strict
            // duplicate checks can tell "never seen" apart from "seen with empty content".
            String name = "";
            String symbol = "";
            int decimals = 0;
            long initialSupply = 0L;
            AccountID treasury = null;
            Key adminKey = null;
            Key kycKey = null;
            Key freezeKey = null;
            Key wipeKey = null;
            Key supplyKey = null;
            boolean freezeDefault = false;
            Timestamp expiry = null;
            AccountID autoRenewAccount = null;
            Duration autoRenewPeriod = null;
            String memo = "";
            // Holds either the enum value or the raw ordinal of an unrecognized value
            Object tokenType = TokenType.fromProtobufOrdinal(0);
            // Like tokenType, this starts as the constant for ordinal 0 and may later hold a plain
            // Integer, hence the Object type.
            Object supplyType = TokenSupplyType.fromProtobufOrdinal(0);
            long maxSupply = 0L;
            Key feeScheduleKey = null;
            // Starts as the immutable shared empty list; the first appended fee replaces it with
            // whatever list ProtoParserTools.addToList returns.
            List<CustomFee> customFees = Collections.emptyList();
            Key pauseKey = null;
            Bytes metadata = Bytes.EMPTY;
            Key metadataKey = null;

            // Stays null until defaultCase keeps an unknown field, so inputs without unknown
            // fields allocate no list and pass null to the record.
            List<UnknownField> unknownFields = null;

            // Runs up to the current limit, which for a nested message is the end of the slice its
            // caller set.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag counts as the end of the message, not an
                    // error. EOF inside a field's value is not caught here and fails the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // Drops the three wire-type bits. For tag 0x2a, 42 >>> 3 gives field 5 and 42 & 7
                // gives wire type 2.
                final int field = tag >>> 3;
                // Looked up for every tag but used only by defaultCase, to tell a field number the
                // schema lacks from a known one read with an unexpected wire type.
                final FieldDefinition f = TokenCreateTransactionBodySchema.getField(field);
                // Matching the whole tag, not just the field number, checks field and wire type
                // together. Name is accepted only as 0x0a (field 1, wire type 2), so field 1 sent
                // as a varint, tag 0x08, falls through to the default branch.
                switch (tag) {
                    // Tag 0x0a is field 1, length-delimited, and readString refuses lengths above
                    // maxSize. A repeated string field overwrites the earlier value, even in
                    // strict mode.
                    case 0x0a -> name = ProtoParserTools.readString(input, maxSize); // name
                    case 0x12 -> symbol = ProtoParserTools.readString(input, maxSize); // symbol
                    // Tag 0x18 is field 3, a varint read as an unsigned 32-bit value into an int.
                    case 0x18 -> decimals = ProtoParserTools.readUint32(input); // decimals
                    // Tag 0x20 is field 4, a varint read as unsigned 64-bit and held in a signed
                    // long.
                    case 0x20 -> initialSupply = ProtoParserTools.readUint64(input); // initialSupply
                    // Tag 0x2a is field 5, length-delimited. The steps here recur for every
                    // singular nested message below: optional strict duplicate check, length
                    // prefix, empty shortcut, size cap, bounded nested parse, exact-consumption
                    // check, limit restore.
                    case 0x2a -> { // treasury
                        // Only strict mode rejects a second occurrence. Otherwise the later
                        // message replaces the earlier one whole, with no merging of their fields.
                        if (strictMode && treasury != null) {
                            throw new ParseException("A non-repeated treasury encountered more than once");
                        }
                        // Byte length of the embedded AccountID, read as an unsigned varint.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message becomes the default instance; the nested codec is
                        // not invoked, so its depth check is not applied either.
                        if (messageLength == 0) {
                            treasury = AccountID.DEFAULT;
                        } else {
                            // Checked before the limit is touched, so an oversized message fails
                            // without any of its bytes being read.
                            if (messageLength > maxSize) {
                                throw new ParseException("treasury size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // Both values are kept so the end of the slice can be computed and the
                            // outer limit put back afterwards.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared message must end inside the current limit. With
                                // position 10, length 20 and limit 25, the slice would end at 30 >
                                // 25, so this throws, and the outer catch turns it into a
                                // ParseException.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the end of the slice makes the nested
                                // parser's hasRemaining loop stop exactly there, instead of
                                // reading on into the following fields of this body.
                                input.limit(startPos + messageLength);
                                treasury = AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must have consumed exactly messageLength bytes;
                                // ending at any other position fails the whole parse.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on success and failure alike, so the loop here and any
                                // enclosing parser see their own limit again.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x32 is field 6. It goes through the same steps as treasury, with
                    // Key.PROTOBUF parsing the content and Key.DEFAULT standing for an empty
                    // message.
                    case 0x32 -> { // adminKey
                        if (strictMode && adminKey != null) {
                            throw new ParseException("A non-repeated adminKey encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            adminKey = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("adminKey size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                adminKey = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x3a is field 7, a Key handled like adminKey.
                    case 0x3a -> { // kycKey
                        if (strictMode && kycKey != null) {
                            throw new ParseException("A non-repeated kycKey encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            kycKey = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("kycKey size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                kycKey = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x42 is field 8, a Key handled like adminKey.
                    case 0x42 -> { // freezeKey
                        if (strictMode && freezeKey != null) {
                            throw new ParseException("A non-repeated freezeKey encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            freezeKey = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("freezeKey size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                freezeKey = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x4a is field 9, a Key handled like adminKey.
                    case 0x4a -> { // wipeKey
                        if (strictMode && wipeKey != null) {
                            throw new ParseException("A non-repeated wipeKey encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            wipeKey = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("wipeKey size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                wipeKey = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x52 is field 10, a Key handled like adminKey.
                    case 0x52 -> { // supplyKey
                        if (strictMode && supplyKey != null) {
                            throw new ParseException("A non-repeated supplyKey encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            supplyKey = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("supplyKey size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                supplyKey = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x58 is field 11, a varint. Like every scalar here it has no duplicate
                    // check, so the last value wins.
                    case 0x58 -> freezeDefault = ProtoParserTools.readBool(input); // freezeDefault
                    // Tag 0x6a is field 13, parsed with Timestamp.PROTOBUF. No case exists for
                    // field 12, so a tag carrying it goes to defaultCase.
                    case 0x6a -> { // expiry
                        if (strictMode && expiry != null) {
                            throw new ParseException("A non-repeated expiry encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            expiry = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("expiry size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                expiry = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x72 is field 14, a second AccountID handled like treasury.
                    case 0x72 -> { // autoRenewAccount
                        if (strictMode && autoRenewAccount != null) {
                            throw new ParseException("A non-repeated autoRenewAccount encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            autoRenewAccount = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("autoRenewAccount size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                autoRenewAccount = AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x7a is field 15, parsed with Duration.PROTOBUF.
                    case 0x7a -> { // autoRenewPeriod
                        if (strictMode && autoRenewPeriod != null) {
                            throw new ParseException("A non-repeated autoRenewPeriod encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            autoRenewPeriod = Duration.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("autoRenewPeriod size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                autoRenewPeriod = Duration.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x82 is decimal 130, field 16 with wire type 2. From field 16 on, the
                    // tag takes two varint bytes on the wire (0x82 0x01), but readVarInt has
                    // already decoded it to 130 for the switch.
                    case 0x82 -> memo = ProtoParserTools.readString(input, maxSize); // memo
                    // Tag 0x88 is field 17, a varint holding an enum ordinal.
                    case 0x88 -> {
                        final var fieldOrdinal = ProtoParserTools.readEnum(input);
                        // fromProtobufOrdinal maps ordinals the enum does not define to
                        // TokenType.UNRECOGNIZED.
                        final var value = TokenType.fromProtobufOrdinal(fieldOrdinal);
                        // For an undefined ordinal the raw Integer is kept instead of
                        // UNRECOGNIZED, so the number read is not lost. If 9 were not defined,
                        // tokenType would become Integer 9.
                        tokenType = value != TokenType.UNRECOGNIZED ? value : fieldOrdinal; // tokenType
                    }
                    // Tag 0x90 is field 18; its ordinal follows the same keep-the-raw-number rule
                    // as tokenType.
                    case 0x90 -> {
                        final var fieldOrdinal = ProtoParserTools.readEnum(input);
                        final var value = TokenSupplyType.fromProtobufOrdinal(fieldOrdinal);
                        supplyType = value != TokenSupplyType.UNRECOGNIZED ? value : fieldOrdinal; // supplyType
                    }
                    // Tag 0x98 is field 19, read as a signed int64, unlike initialSupply, which is
                    // read as uint64.
                    case 0x98 -> maxSupply = ProtoParserTools.readInt64(input); // maxSupply
                    // Tag 0xa2 is field 20, a Key handled like adminKey, with error messages that
                    // use the snake_case field name.
                    case 0xa2 -> { // feeScheduleKey
                        if (strictMode && feeScheduleKey != null) {
                            throw new ParseException("A non-repeated fee_schedule_key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            feeScheduleKey = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fee_schedule_key size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                feeScheduleKey = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0xaa is field 21, repeated. Every occurrence appends one CustomFee, none
                    // is ever rejected as a duplicate, and an empty occurrence appends
                    // CustomFee.DEFAULT.
                    case 0xaa -> { // customFees
                        final int messageLength = input.readVarInt(false);
                        final CustomFee value;
                        if (messageLength == 0) {
                            value = CustomFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("custom_fees size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CustomFee.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the element count at maxSize, checked before appending. With
                        // maxSize 3, the fourth fee finds size 3 >= 3 and fails, so at most three
                        // are kept.
                        if (customFees.size() >= maxSize) {
                            throw new ParseException("custom_fees size %d is greater than max maxSize"
                                    .formatted(customFees.size()));
                        }
                        // addToList may return a different list from the one passed in, so its
                        // result must be reassigned.
                        customFees = ProtoParserTools.addToList(customFees, value);
                    }
                    // Tag 0xb2 is field 22, a Key handled like adminKey.
                    case 0xb2 -> { // pauseKey
                        if (strictMode && pauseKey != null) {
                            throw new ParseException("A non-repeated pause_key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            pauseKey = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("pause_key size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                pauseKey = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0xba is field 23, length-delimited bytes capped at maxSize; a repeat
                    // overwrites the earlier value.
                    case 0xba -> metadata = ProtoParserTools.readBytes(input, maxSize); // metadata
                    // Tag 0xc2 is field 24, the highest field number with a case, and a Key
                    // handled like adminKey.
                    case 0xc2 -> { // metadataKey
                        if (strictMode && metadataKey != null) {
                            throw new ParseException("A non-repeated metadata_key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            metadataKey = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("metadata_key size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                metadataKey = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Takes every tag not matched above, including a known field number with the
                    // wrong wire type. defaultCase may create the list on its first kept field, so
                    // its return value replaces unknownFields.
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Runs once after the last append. An UnmodifiableArrayList produced by addToList is
            // made read-only before the record receives it, while the initial empty list needs no
            // such step.
            if (customFees instanceof UnmodifiableArrayList<CustomFee> ual) {
                ual.makeReadOnly();
            }

            // Sort the unknown fields to ensure they are in the correct order for the object to be equal to the
            // original.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Grow the initial size of the unknown fields array when data was found
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Arguments must follow the record's component order. tokenType and supplyType go in
            // as Object, holding either an enum constant or an Integer ordinal.
            return new TokenCreateTransactionBody(
                    name,
                    symbol,
                    decimals,
                    initialSupply,
                    treasury,
                    adminKey,
                    kycKey,
                    freezeKey,
                    wipeKey,
                    supplyKey,
                    freezeDefault,
                    expiry,
                    autoRenewAccount,
                    autoRenewPeriod,
                    memo,
                    tokenType,
                    supplyType,
                    maxSupply,
                    feeScheduleKey,
                    customFees,
                    pauseKey,
                    metadata,
                    metadataKey,
                    unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions, including those thrown by nested codecs, pass through unchanged, so
            // their messages reach the caller as written.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            // Everything else, such as the buffer exceptions thrown for bad slice bounds or an
            // IOException from defaultCase, is wrapped as the cause of a new ParseException.
            throw new ParseException(anyException);
        }
    }

    /**
     * Decides the fate of a tag the switch did not match. Malformed tags, and known field numbers
     * without a matching case, throw IOException. Unknown field numbers throw in strict mode and
     * are otherwise stored or skipped. Returns the list the caller must use from then on, which
     * may be newly allocated or still null.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // Low three bits of the tag. For tag 0x62 (98), 98 & 7 is wire type 2 and 98 >>> 3 is
        // field 12.
        final int wireType = tag & 7;
        // Protobuf has no field 0, so any tag from 0 to 7 is malformed.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines only wire types 0 to 5, so 6 and 7 cannot be decoded.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // f is null only when the schema has no definition for this field number.
        if (f == null) {
            // Strict mode accepts no unknown field number at all.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }

            if (parseUnknownFields) {
                // Sized from the shared hint, which starts at 1 and grows to the largest unknown
                // field count an earlier parse found.
                if (unknownFields == null) {
                    // Allocate upfront with limited size and grow as needed.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Stores the field number, the wire type and the raw value bytes from
                // extractField, so the writers can emit the field again unchanged. The writers
                // rebuild the tag from wireType().ordinal(), so each ProtoConstants value's
                // ordinal must equal its wire type number.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize))); // unknown field
            } else {
                // Advances past the value without keeping it, so the loop resumes at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field number, but parseImpl has no case for this exact tag,
            // for example field 1 with wire type 0. This is rejected whatever the mode.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes fields in ascending field number, the same order as parseImpl's cases and the array
     * writer, so both writers produce the same sequence. initialSupply and maxSupply both go
     * through writeLong here, while the array writer uses writeInt64 for them.
     */
    @Override
    protected final void writeImpl(
            @NonNull final TokenCreateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeString(out, TokenCreateTransactionBodySchema.NAME, data.name(), true);
        ProtoWriterTools.writeString(out, TokenCreateTransactionBodySchema.SYMBOL, data.symbol(), true);
        ProtoWriterTools.writeInteger(out, TokenCreateTransactionBodySchema.DECIMALS, data.decimals(), true);
        ProtoWriterTools.writeLong(out, TokenCreateTransactionBodySchema.INITIAL_SUPPLY, data.initialSupply(), true);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.TREASURY, data.treasury(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.KYC_KEY, data.kycKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, TokenCreateTransactionBodySchema.FREEZE_DEFAULT, data.freezeDefault(), true);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.EXPIRY, data.expiry(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        ProtoWriterTools.writeString(out, TokenCreateTransactionBodySchema.MEMO, data.memo(), true);
        // Enums go out as numbers through the record's ProtoOrdinal accessors, not through the
        // Object-typed values.
        ProtoWriterTools.writeEnumProtoOrdinal(out, TokenCreateTransactionBodySchema.TOKEN_TYPE, data.tokenTypeProtoOrdinal());
        ProtoWriterTools.writeEnumProtoOrdinal(out, TokenCreateTransactionBodySchema.SUPPLY_TYPE, data.supplyTypeProtoOrdinal());
        ProtoWriterTools.writeLong(out, TokenCreateTransactionBodySchema.MAX_SUPPLY, data.maxSupply(), true);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TokenCreateTransactionBodySchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF);
        ProtoWriterTools.writeBytes(out, TokenCreateTransactionBodySchema.METADATA, data.metadata(), true);
        ProtoWriterTools.writeMessage(out, TokenCreateTransactionBodySchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF);
        // Unknown fields go last, after field 24, in list order, which parseImpl sorted.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire type: field 12 with wire type 2
                // gives (12 << 3) | 2 = 98.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                // Writes the tag as an unsigned varint, then the value bytes exactly as
                // extractField captured them.
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Fills output from startOffset and returns the number of bytes written. Each
     * ProtoArrayWriterTools call returns how many bytes it wrote, which moves offset on for the
     * next field. The caller must provide an array with enough room after startOffset.
     */
    @Override
    protected final int writeImpl(
            @NonNull final TokenCreateTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenCreateTransactionBodySchema.NAME, data.name(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenCreateTransactionBodySchema.SYMBOL, data.symbol(), true);
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, TokenCreateTransactionBodySchema.DECIMALS, data.decimals(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenCreateTransactionBodySchema.INITIAL_SUPPLY, data.initialSupply(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.TREASURY, data.treasury(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.KYC_KEY, data.kycKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.FREEZE_KEY, data.freezeKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.WIPE_KEY, data.wipeKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.SUPPLY_KEY, data.supplyKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TokenCreateTransactionBodySchema.FREEZE_DEFAULT, data.freezeDefault(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.EXPIRY, data.expiry(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.AUTO_RENEW_ACCOUNT, data.autoRenewAccount(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, TokenCreateTransactionBodySchema.MEMO, data.memo(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenCreateTransactionBodySchema.TOKEN_TYPE, data.tokenTypeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, TokenCreateTransactionBodySchema.SUPPLY_TYPE, data.supplyTypeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TokenCreateTransactionBodySchema.MAX_SUPPLY, data.maxSupply(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TokenCreateTransactionBodySchema.CUSTOM_FEES, data.customFees(), CustomFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TokenCreateTransactionBodySchema.METADATA, data.metadata(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenCreateTransactionBodySchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF);
        // Uses the same tag rebuild as the stream writer; the varint writer and the raw bytes each
        // report their own length.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns a count, not a position: starting at 100 and ending at 164 gives 64.
        return offset - startOffset;
    }

    /**
     * The size comes from the record itself through protobufSize(), not from a pass over this
     * codec's writers.
     */
    @Override
    public int measureRecord(TokenCreateTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Returns the shared TokenCreateTransactionBody.DEFAULT constant, not a new instance.
     */
    @Override
    public TokenCreateTransactionBody getDefaultInstance() {
        return TokenCreateTransactionBody.DEFAULT;
    }
}
