/*
 * Encodes and decodes a token-update transaction body in protobuf wire format. parse walks the
 * input tag by tag and collects each known field into a local variable. Nested messages go to
 * their own codecs inside a temporarily narrowed read limit, and every unmatched tag goes to
 * defaultCase, which rejects it, skips it or keeps it as an unknown field. Once the input runs
 * out, the collected values build one TokenUpdateTransactionBody. The two write methods emit the
 * same fields in the order parse's tags run, then any retained unknown fields, either to a stream
 * or to a byte array. measure, measureRecord and fastEquals reuse parse or the record's own size.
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

/**
 * Holds no instance fields. The only field is the static capacity hint below, which every instance
 * and every parse call share.
 */
public final class TokenUpdateTransactionBodyProtoCodec implements Codec<TokenUpdateTransactionBody> {

    /**
     * Initial capacity for the unknown-field list that defaultCase creates. After each parse that
     * kept unknown fields, the hint is raised to the largest count seen so far and is never
     * lowered. For example, one body carrying 3 unknown fields makes every later list start with
     * room for 3.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads fields until the input has no bytes left or reading a tag hits end of stream. A field
     * that appears more than once keeps its last value, because each case overwrites its local.
     * maxSize bounds every length-prefixed field, maxDepth bounds nesting, strictMode turns
     * unknown fields into errors, and parseUnknownFields decides whether unknown fields are kept
     * or skipped.
     */
    @NonNull
    @Override
    public TokenUpdateTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Checked before anything is read. Each nested message is parsed with maxDepth - 1, so a
        // call made with 0 still reads its own flat fields. It fails only when it meets a
        // non-empty nested message, whose parse then receives -1 and throws here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any exception thrown inside this try is turned into a ParseException by the catch at the
        // end. That includes buffer underflow and overflow, end-of-stream errors inside a field
        // and the IOExceptions from defaultCase.
        try {
                    // Fields absent from the input keep these starting values: null for every
                    // nested message, empty strings for symbol and name, and ordinal 0 for the
                    // verification mode.
                    TokenID temp_token = null;
                    String temp_symbol = "";
                    String temp_name = "";
                    AccountID temp_treasury = null;
                    Key temp_adminKey = null;
                    Key temp_kycKey = null;
                    Key temp_freezeKey = null;
                    Key temp_wipeKey = null;
                    Key temp_supplyKey = null;
                    AccountID temp_autoRenewAccount = null;
                    Duration temp_autoRenewPeriod = null;
                    Timestamp temp_expiry = null;
                    // Null means the memo wrapper never appeared. A wrapper that is present but
                    // has length 0 yields the empty string instead, so a reader of the record can
                    // tell "not set" from "set to empty".
                    String temp_memo = null;
                    Key temp_fee_schedule_key = null;
                    Key temp_pause_key = null;
                    // Stays null unless tag 130 appears; an empty wrapper gives Bytes.EMPTY rather
                    // than null.
                    Bytes temp_metadata = null;
                    Key temp_metadata_key = null;
                    // Typed as Object because it holds either a TokenKeyValidation constant or,
                    // when the ordinal maps to UNRECOGNIZED, the raw int ordinal read from the
                    // wire.
                    Object temp_key_verification_mode = TokenKeyValidation.fromProtobufOrdinal(0);
                    // Stays null until defaultCase keeps its first unknown field, so a body
                    // without retained unknown fields passes null to the constructor.
                    List<UnknownField> $unknownFields = null;
                    while (input.hasRemaining()) {
                        int tag;
                        try {
                            // End of stream while reading a tag ends the loop normally rather than
                            // failing. Input that stops exactly between two fields therefore
                            // parses as complete.
                            tag = input.readVarInt(false);
                        } catch (EOFException e) {
                            break;
                        }
                        // The low three bits of a protobuf tag are the wire type and the remaining
                        // bits are the field number. For tag 42, 42 >>> 3 = 5 and 42 & 7 = 2.
                        final int field = tag >>> 3;
                        // Only defaultCase uses this. A null result there marks a field the schema
                        // doesn't define, while a non-null result marks a known field that arrived
                        // with a wire type no case expects.
                        final FieldDefinition f = TokenUpdateTransactionBodySchema.getField(field);
                        // Switches on the whole tag rather than the field number, so a field
                        // matches its case only when it also has the expected wire type. For
                        // example, 10 is field 1 length-delimited, 106 is field 13
                        // length-delimited and 144 is field 18 varint.
                        switch (tag) {
                            case 10 -> {
                                final TokenID value;
                                int messageLength = input.readVarInt(false);
                                // A zero-length nested message maps straight to the default
                                // instance without calling the nested codec, so it consumes no
                                // depth and needs no limit change.
                                if (messageLength == 0) value = TokenID.DEFAULT;
                                else {
                                    // Rejects an oversized declared length before touching the
                                    // limit, so a huge length fails without any read being
                                    // attempted.
                                    if (messageLength > maxSize)
                                        throw new ParseException("token size " + messageLength
                                                + " is greater than max " + maxSize);
                                    // Saved so the finally block can restore the outer limit
                                    // whether the nested parse succeeds or throws. Without the
                                    // restore, every later field would be cut off at this
                                    // message's end.
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        // Ensures the declared length fits inside the current
                                        // limit. With position 100, length 20 and limit 110, the
                                        // end would be 120 > 110, so the field is rejected as an
                                        // underflow.
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        // Narrowing the limit makes the nested parser's own
                                        // hasRemaining loop stop at the end of this field, instead
                                        // of consuming the fields that follow it.
                                        input.limit(startPos + messageLength);
                                        value = TokenID.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        // The nested parse must consume exactly the declared
                                        // bytes. If it stops at 115 when 120 was expected, the
                                        // mismatch is reported as an overflow.
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_token = value;
                            }
                            case 18 -> {
                                // Symbol and name are plain strings read with maxSize as the
                                // length bound. They are not wrapped, so a missing field leaves
                                // the empty string rather than null.
                                final String value = ProtoParserTools.readString(input, maxSize);
                                temp_symbol = value;
                            }
                            case 26 -> {
                                final String value = ProtoParserTools.readString(input, maxSize);
                                temp_name = value;
                            }
                            // Treasury uses the same bounded nested-message steps as the token
                            // case, this time through AccountID's codec and with the error text
                            // naming treasury.
                            case 34 -> {
                                final AccountID value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = AccountID.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("treasury size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = AccountID.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_treasury = value;
                            }
                            // This case and every other key case below repeat the same steps:
                            // length check, limit narrowing, exact-consumption check and limit
                            // restore. They differ only in the local they fill and the name in the
                            // error text.
                            case 42 -> {
                                final Key value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = Key.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("adminKey size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = Key.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_adminKey = value;
                            }
                            case 50 -> {
                                final Key value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = Key.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("kycKey size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = Key.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_kycKey = value;
                            }
                            case 58 -> {
                                final Key value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = Key.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("freezeKey size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = Key.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_freezeKey = value;
                            }
                            case 66 -> {
                                final Key value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = Key.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("wipeKey size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = Key.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_wipeKey = value;
                            }
                            case 74 -> {
                                final Key value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = Key.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("supplyKey size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = Key.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_supplyKey = value;
                            }
                            // The auto-renew account, period and expiry follow the same nested
                            // pattern, each through its own type's codec and default instance.
                            case 82 -> {
                                final AccountID value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = AccountID.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("autoRenewAccount size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = AccountID.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_autoRenewAccount = value;
                            }
                            case 90 -> {
                                final Duration value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = Duration.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("autoRenewPeriod size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = Duration.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_autoRenewPeriod = value;
                            }
                            case 98 -> {
                                final Timestamp value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = Timestamp.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("expiry size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = Timestamp.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_expiry = value;
                            }
                            // The memo arrives wrapped in its own length-delimited message whose
                            // single field 1 holds the string. The code reads the wrapper length
                            // first, then the inner tag, then the string.
                            case 106 -> {
                                final String value;
                                final int valueTypeMessageSize = input.readVarInt(false);
                                // A wrapper of length 0 carries no inner field, so it yields the
                                // empty string without reading further.
                                if (valueTypeMessageSize > 0) {
                                    final long beforeLimit = input.limit();
                                    // Narrowing to the wrapper's length keeps the inner string
                                    // read from running past the wrapper into the next outer
                                    // field.
                                    input.limit(input.position() + valueTypeMessageSize);
                                    int valueFieldTag = input.readVarInt(false);
                                    // These checks run only when assertions are enabled. Otherwise
                                    // the inner tag is consumed and ignored whatever its field
                                    // number or wire type.
                                    assert (valueFieldTag >>> 3) == 1;
                                    assert (valueFieldTag & 0b111) == 2;
                                    value = ProtoParserTools.readString(input, maxSize);
                                    // Puts back the outer limit so the loop can read the fields
                                    // that follow the wrapper. This happens on the normal path
                                    // only; an exception here ends the whole parse through the
                                    // outer catch.
                                    input.limit(beforeLimit);
                                } else {
                                     value = "";
                                }
                                temp_memo = value;
                            }
                            case 114 -> {
                                final Key value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = Key.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("fee_schedule_key size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = Key.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_fee_schedule_key = value;
                            }
                            case 122 -> {
                                final Key value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = Key.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("pause_key size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = Key.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_pause_key = value;
                            }
                            // Metadata uses the same wrapper layout as the memo, with tag 130
                            // meaning field 16 length-delimited, but it reads bytes instead of a
                            // string.
                            case 130 -> {
                                final Bytes value;
                                final int valueTypeMessageSize = input.readVarInt(false);
                                if (valueTypeMessageSize > 0) {
                                    final long beforeLimit = input.limit();
                                    input.limit(input.position() + valueTypeMessageSize);
                                    int valueFieldTag = input.readVarInt(false);
                                    assert (valueFieldTag >>> 3) == 1;
                                    assert (valueFieldTag & 0b111) == 2;
                                    value = ProtoParserTools.readBytes(input, maxSize);
                                    input.limit(beforeLimit);
                                } else {
                                     // An empty wrapper gives the empty byte sequence. This stays
                                     // distinct from the null left when the field never appears.
                                     value = Bytes.EMPTY;
                                }
                                temp_metadata = value;
                            }
                            case 138 -> {
                                final Key value;
                                int messageLength = input.readVarInt(false);
                                if (messageLength == 0) value = Key.DEFAULT;
                                else {
                                    if (messageLength > maxSize)
                                        throw new ParseException("metadata_key size " + messageLength
                                                + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = Key.PROTOBUF.parse(
                                                input,
                                                strictMode,
                                                parseUnknownFields,
                                                maxDepth - 1,
                                                maxSize);
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Reset the limit to what it was before we started
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_metadata_key = value;
                            }
                            // Tag 144 is field 18 with wire type 0, so the ordinal is read as a
                            // varint with no length prefix.
                            case 144 -> {
                                final TokenKeyValidation value;
                                final int enumOrdinal = ProtoParserTools.readEnum(input);
                                value = TokenKeyValidation.fromProtobufOrdinal(enumOrdinal);
                                // Keeps the wire value when it has no matching constant. If
                                // ordinal 7 maps to UNRECOGNIZED, the local holds the Integer 7
                                // rather than the UNRECOGNIZED constant, and the number survives
                                // the parse.
                                temp_key_verification_mode = value != TokenKeyValidation.UNRECOGNIZED
                                        ? value
                                        : enumOrdinal;
                            }
                            default -> {
                                // Every tag without a case comes here, including a known field
                                // sent with the wrong wire type. The returned list replaces the
                                // local because defaultCase may have just created it.
                                $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                            }
                        }
                    }
        // Sorted by UnknownField's natural ordering, so retained unknown fields end up in the same
        // order whatever order they arrived in.
        if ($unknownFields != null) {
            Collections.sort($unknownFields);
            $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
        }
                // The list passed is the sorted one, or null when no unknown fields were kept.
                // Locals never set by the input keep their starting values.
                return new TokenUpdateTransactionBody(
                        temp_token,
                        temp_symbol,
                        temp_name,
                        temp_treasury,
                        temp_adminKey,
                        temp_kycKey,
                        temp_freezeKey,
                        temp_wipeKey,
                        temp_supplyKey,
                        temp_autoRenewAccount,
                        temp_autoRenewPeriod,
                        temp_expiry,
                        temp_memo,
                        temp_fee_schedule_key,
                        temp_pause_key,
                        temp_metadata,
                        temp_metadata_key,
                        temp_key_verification_mode,
                $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged so its own message survives. Anything
            // else, from buffer exceptions to IOExceptions, is wrapped in a new ParseException, so
            // callers see a single checked exception type.
            if (anyException instanceof ParseException pe)
                throw pe;
            else
                throw new ParseException(anyException);
        }
    }

        /**
         * Decides the fate of one unmatched tag and returns the unknown-field list, which it may
         * have just created. Field 0 and wire types 6 and 7 are rejected first. Then fields
         * missing from the schema are rejected, kept or skipped, and known fields with an
         * unexpected wire type are rejected.
         */
        private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
                int maxSize) throws ParseException, IOException {
            // The wire type is the low three bits of the tag; for tag 40, 40 & 7 = 0.
            final int wireType = tag & 0x07;
            // Any tag from 0 to 7, such as a stray zero byte, has field number 0 and lands here.
            if (field == 0) {
                // Field number zero is illegal in PBJ
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            } else if (wireType > 5) {
                // Protobuf defines wire types 0 to 5 only, so 6 and 7 are rejected before any
                // attempt to skip or extract the field.
                throw new IOException("Cannot understand wire_type of " + wireType);
            } else if (f == null) {
                // Strict mode rejects any field the schema doesn't define, before any of the
                // field's bytes are read.
                if (strictMode)
                    throw new UnknownFieldException(field);
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The starting capacity comes from the shared hint, so a list sized to
                        // earlier bodies avoids growing.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // Keeps the field number, the wire type and the raw extracted value, so both
                    // write methods can emit the field again unchanged.
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    maxSize)));
                } else {
                    // Even when a field isn't retained, its bytes are consumed so the loop resumes
                    // at the next tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                // Reached when the schema knows the field but its wire type matched no case. For
                // example, field 5 sent as a varint (tag 40) instead of length-delimited (tag 42)
                // ends up here.
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
            return $unknownFields;
        }
    /**
     * Writes the known fields in the same order as parse's tags, then the retained unknown fields.
     * Whether an absent or default value produces any bytes is left to the writer tools.
     */
    @Override
    public void write(@NonNull final TokenUpdateTransactionBody data, @NonNull final WritableSequentialData out)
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
        // Memo and metadata are the two fields parse reads in wrapper form, and they go through
        // the optional writers rather than the plain string writer used for symbol and name.
        ProtoWriterTools.writeOptionalString(out, TokenUpdateTransactionBodySchema.MEMO, data.memo());
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.FEE_SCHEDULE_KEY, data.feeScheduleKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.PAUSE_KEY, data.pauseKey(), Key.PROTOBUF);
        ProtoWriterTools.writeOptionalBytes(out, TokenUpdateTransactionBodySchema.METADATA, data.metadata());
        ProtoWriterTools.writeMessage(out, TokenUpdateTransactionBodySchema.METADATA_KEY, data.metadataKey(), Key.PROTOBUF);
        // Takes the ordinal form of the mode, since parse may have stored a raw int instead of an
        // enum constant.
        ProtoWriterTools.writeEnumProtoOrdinal(out, TokenUpdateTransactionBodySchema.KEY_VERIFICATION_MODE, data.keyVerificationModeProtoOrdinal());
        // Unknown fields go after every known field, each as a rebuilt tag followed by its stored
        // value bytes.
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // Rebuilds the tag from the field number and the wire type's ordinal. Field 20 with
            // ordinal 0 gives 20 << 3 | 0 = 160.
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

            /**
             * Array variant of write. Each writer call returns the number of bytes it wrote, which
             * advances offset. The result is the total written, not the end position: writing 12
             * bytes from startOffset 40 leaves offset at 52 and returns 12.
             */
            @Override
        public int write(@NonNull final TokenUpdateTransactionBody data, @NonNull final byte[] output, final int startOffset) {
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
            // Iterating an empty list writes nothing, so this variant needs no isEmpty check
            // before the loop.
            for (UnknownField uf : data.getUnknownFields()) {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                // Each unknown field is written as the tag varint followed by its stored bytes,
                // and both calls report their byte counts to advance offset.
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Counts the bytes a full parse consumes from the current position. As a result the input
         * is left just past the message, and any parse failure propagates to the caller. The long
         * difference is narrowed to int.
         */
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            long start = input.position();
            parse(input);
            long end = input.position();
            return (int) (end - start);

        }

        @Override
        public int measureRecord(TokenUpdateTransactionBody data) {
            // Delegates to the record's own size computation; no bytes are written or read.
            return data.protobufSize();
        }

        @Override
        public boolean fastEquals(@NonNull TokenUpdateTransactionBody item, @NonNull ReadableSequentialData input)
                throws ParseException {
            // Compares by parsing the input fully and calling equals. It costs a full parse,
            // advances the input and throws on malformed data rather than returning false.
            return item.equals(parse(input));
        }

    @Override
    public TokenUpdateTransactionBody getDefaultInstance() {
        // Returns the shared default instance, the same one used for zero-length nested messages
        // of this type.
        return TokenUpdateTransactionBody.DEFAULT;
    }
}
