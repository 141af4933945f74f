/*
 * Converts AccountInfo records to and from the protobuf wire format, and works out their encoded
 * size. parse reads tags one at a time into local variables that start at their defaults. It hands
 * nested messages to their own codecs inside a narrowed read limit, and builds an AccountInfo once
 * the input runs out. write emits every field in ascending field-number order, and measureRecord
 * adds up the same fields in the same order, so the two must stay in step. measure and fastEquals
 * both run a full parse on the input and so consume it.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.AccountInfo;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.token.schema.AccountInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading and writing AccountInfo data model objects in proto format
 */
public final class AccountInfoProtoCodec implements Codec<AccountInfo> {
    /**
     * Reads fields until the input has no bytes left, keeping only the last value seen for each
     * singular field and appending to the two lists. Each nested parse gets maxDepth minus one, so
     * with maxDepth 0 a top-level record still parses, but any non-empty nested message fails at
     * its own depth check. Any failure comes out as a ParseException, whether it started as an
     * IOException, a buffer exception or a ParseException thrown by a nested codec.
     */
    @Override
    public @NonNull AccountInfo parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before anything is read, so a record nested too deeply fails without consuming
        // input. Nested codecs are assumed to run the same check against the decremented depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every exception raised inside this block reaches the catch at the end, which turns it
        // into a ParseException. Callers therefore only ever see ParseException.
        try {
            // Message-typed fields start as null, so a field missing from the input stays null in
            // the result. A field that is present with zero length becomes the type's DEFAULT
            // instead, which keeps "absent" and "empty" apart.
            AccountID temp_accountID = null;
            String temp_contractAccountID = "";
            boolean temp_deleted = false;
            AccountID temp_proxyAccountID = null;
            long temp_proxyReceived = 0L;
            Key temp_key = null;
            long temp_balance = 0L;
            long temp_generateSendRecordThreshold = 0L;
            long temp_generateReceiveRecordThreshold = 0L;
            boolean temp_receiverSigRequired = false;
            Timestamp temp_expirationTime = null;
            Duration temp_autoRenewPeriod = null;
            // The repeated fields start as the shared immutable empty list. addToList's return
            // value is always assigned back, so the list it hands back is the one that gets kept.
            List<LiveHash> temp_liveHashes = Collections.emptyList();
            List<TokenRelationship> temp_tokenRelationships = Collections.emptyList();
            String temp_memo = "";
            long temp_ownedNfts = 0L;
            int temp_max_automatic_token_associations = 0;
            Bytes temp_alias = Bytes.EMPTY;
            Bytes temp_ledger_id = Bytes.EMPTY;
            long temp_ethereum_nonce = 0L;
            StakingInfo temp_staking_info = null;
            // Loop until we reach the end of the input data sequence
            while (input.hasRemaining()) {
                // A tag packs the field number and the wire type into one varint: field << 3 |
                // wireType.
                final int tag;
                try {
                    // An end-of-stream while reading a tag counts as a normal end of the record,
                    // not as an error. An end-of-stream in the middle of a value is still wrapped
                    // and thrown.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // Looks like we read the last tag and have no more data, so this object
                    // is fully parsed
                    break;
                }
                // Parse the field number and wire type
                final int field = tag >>> 3;
                // Looked up before the switch but used only in the default branch, to tell a known
                // field with an unexpected tag apart from a field this schema does not know.
                final FieldDefinition fieldDefinition = AccountInfoSchema.getField(field);
                // The switch matches the whole tag, so a field is accepted only with its expected
                // wire type. For example, tag 10 is field 1 with wire type 2 (length-delimited),
                // tag 24 is field 3 with wire type 0 (varint), and tag 130 is field 16 with wire
                // type 2, which takes two varint bytes.
                switch (tag) {
                        /* accountID */
                    case 10:
                        {
                            final AccountID value;
                            // Read the length of the sub-message
                            final int length = input.readVarInt(false);
                            // A zero-length body means an empty message on the wire. It maps to
                            // AccountID.DEFAULT without calling the nested codec or touching the
                            // limit.
                            if (length == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                // Sub-message bodies longer than 2097152 bytes are rejected before
                                // any bytes are read or any limit is changed.
                                if (length > 2097152) {
                                    throw new ParseException("accountID size " + length
                                            + " is greater than max 2097152");
                                }
                                /* Track original limit so we can reset it. */
                                final long oldLimit = input.limit();
                                // The start position and the old limit together define the window
                                // [startPos, startPos + length) that the nested parse may read.
                                final long startPos = input.position();
                                try {
                                    // Protect against malicious payloads with too large of a length
                                    if ((startPos + length) > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    // The nested parse loops while the input has bytes left, so
                                    // narrowing the limit is what makes it stop at the end of this
                                    // field. Without it, it would read on into the fields that
                                    // follow.
                                    input.limit(startPos + length);
                                    // The depth drops by one for each level of nesting, which is
                                    // what bounds recursion through nested messages.
                                    value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // If we didn't fully consume the sub-message then the caller and the message
                                    // disagree on size, which is an encoding problem.
                                    if (startPos + length != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The outer limit is restored on both success and failure, so
                                    // the outer loop keeps seeing the whole record.
                                    input.limit(oldLimit);
                                }
                            }
                            // A second occurrence of tag 10 replaces the earlier AccountID rather
                            // than merging with it.
                            temp_accountID = value;
                            continue;
                        }
                        /* contractAccountID */
                    case 18:
                        {
                            final String value;
                            // Reads a length-prefixed string, with 2097152 as the cap passed for
                            // its length. A repeated tag 18 keeps only the last string.
                            value = ProtoParserTools.readString(input, 2097152L);
                            temp_contractAccountID = value;
                            continue;
                        }
                        /* deleted */
                    case 24:
                        {
                            final boolean value;
                            // Tag 24 is a varint holding the boolean.
                            value = ProtoParserTools.readBool(input);
                            temp_deleted = value;
                            continue;
                        }
                        /* proxyAccountID */
                    case 34:
                        {
                            // Same length-limited nested parse as accountID, stored in its own
                            // variable. The empty case gives AccountID.DEFAULT and the absent case
                            // leaves null.
                            final AccountID value;
                            // Read the length of the sub-message
                            final int length = input.readVarInt(false);
                            if (length == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("proxyAccountID size " + length
                                            + " is greater than max 2097152");
                                }
                                /* Track original limit so we can reset it. */
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Protect against malicious payloads with too large of a length
                                    if ((startPos + length) > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // If we didn't fully consume the sub-message then the caller and the message
                                    // disagree on size, which is an encoding problem.
                                    if (startPos + length != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_proxyAccountID = value;
                            continue;
                        }
                        /* proxyReceived */
                    case 48:
                        {
                            final long value;
                            // Tag 48 is field 6. Field 5 has no case here, so it lands in the
                            // default branch.
                            value = ProtoParserTools.readInt64(input);
                            temp_proxyReceived = value;
                            continue;
                        }
                        /* key */
                    case 58:
                        {
                            // Key bodies go through the same windowed parse, with Key.DEFAULT for
                            // a zero-length body.
                            final Key value;
                            // Read the length of the sub-message
                            final int length = input.readVarInt(false);
                            if (length == 0) {
                                value = Key.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("key size " + length
                                            + " is greater than max 2097152");
                                }
                                /* Track original limit so we can reset it. */
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Protect against malicious payloads with too large of a length
                                    if ((startPos + length) > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // If we didn't fully consume the sub-message then the caller and the message
                                    // disagree on size, which is an encoding problem.
                                    if (startPos + length != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_key = value;
                            continue;
                        }
                        /* balance */
                    case 64:
                        {
                            final long value;
                            // balance is read as an unsigned 64-bit varint into a Java long.
                            // Values above Long.MAX_VALUE come out negative when viewed as a
                            // signed long.
                            value = ProtoParserTools.readUint64(input);
                            temp_balance = value;
                            continue;
                        }
                        /* generateSendRecordThreshold */
                    case 72:
                        {
                            final long value;
                            // The threshold fields at tags 72 and 80 are read as unsigned 64-bit
                            // varints, the same way as balance.
                            value = ProtoParserTools.readUint64(input);
                            temp_generateSendRecordThreshold = value;
                            continue;
                        }
                        /* generateReceiveRecordThreshold */
                    case 80:
                        {
                            final long value;
                            value = ProtoParserTools.readUint64(input);
                            temp_generateReceiveRecordThreshold = value;
                            continue;
                        }
                        /* receiverSigRequired */
                    case 88:
                        {
                            final boolean value;
                            // Tag 88 is field 11 as a varint boolean.
                            value = ProtoParserTools.readBool(input);
                            temp_receiverSigRequired = value;
                            continue;
                        }
                        /* expirationTime */
                    case 98:
                        {
                            // Tag 98 is field 12. A zero-length body gives Timestamp.DEFAULT.
                            final Timestamp value;
                            // Read the length of the sub-message
                            final int length = input.readVarInt(false);
                            if (length == 0) {
                                value = Timestamp.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("expirationTime size " + length
                                            + " is greater than max 2097152");
                                }
                                /* Track original limit so we can reset it. */
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Protect against malicious payloads with too large of a length
                                    if ((startPos + length) > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // If we didn't fully consume the sub-message then the caller and the message
                                    // disagree on size, which is an encoding problem.
                                    if (startPos + length != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_expirationTime = value;
                            continue;
                        }
                        /* autoRenewPeriod */
                    case 106:
                        {
                            // Tag 106 is field 13. A zero-length body gives Duration.DEFAULT.
                            final Duration value;
                            // Read the length of the sub-message
                            final int length = input.readVarInt(false);
                            if (length == 0) {
                                value = Duration.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("autoRenewPeriod size " + length
                                            + " is greater than max 2097152");
                                }
                                /* Track original limit so we can reset it. */
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Protect against malicious payloads with too large of a length
                                    if ((startPos + length) > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // If we didn't fully consume the sub-message then the caller and the message
                                    // disagree on size, which is an encoding problem.
                                    if (startPos + length != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_autoRenewPeriod = value;
                            continue;
                        }
                        /* liveHashes */
                    case 114:
                        {
                            // Tag 114 is field 14 and repeated: each occurrence holds one
                            // LiveHash, and a zero-length body adds LiveHash.DEFAULT to the list.
                            final LiveHash value;
                            // Read the length of the sub-message
                            final int length = input.readVarInt(false);
                            if (length == 0) {
                                value = LiveHash.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("liveHashes size " + length
                                            + " is greater than max 2097152");
                                }
                                /* Track original limit so we can reset it. */
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Protect against malicious payloads with too large of a length
                                    if ((startPos + length) > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = LiveHash.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // If we didn't fully consume the sub-message then the caller and the message
                                    // disagree on size, which is an encoding problem.
                                    if (startPos + length != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            // The count is checked before appending, so the list can reach exactly
                            // 2097152 entries. The next occurrence after that throws, for example
                            // when size is already 2097152.
                            if (temp_liveHashes.size() >= 2097152) {
                                throw new ParseException(
                                        "liveHashes size " + temp_liveHashes.size() + " is greater than max 2097152");
                            }
                            // Entries are kept in the order they appear on the wire.
                            temp_liveHashes = ProtoParserTools.addToList(temp_liveHashes, value);
                            continue;
                        }
                        /* tokenRelationships */
                    case 122:
                        {
                            // Tag 122 is field 15 and repeated, with one TokenRelationship per
                            // occurrence.
                            final TokenRelationship value;
                            // Read the length of the sub-message
                            final int length = input.readVarInt(false);
                            if (length == 0) {
                                value = TokenRelationship.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("tokenRelationships size " + length
                                            + " is greater than max 2097152");
                                }
                                /* Track original limit so we can reset it. */
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Protect against malicious payloads with too large of a length
                                    if ((startPos + length) > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = TokenRelationship.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // If we didn't fully consume the sub-message then the caller and the message
                                    // disagree on size, which is an encoding problem.
                                    if (startPos + length != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            // Same entry-count cap as liveHashes, checked before the append.
                            if (temp_tokenRelationships.size() >= 2097152) {
                                throw new ParseException(
                                        "tokenRelationships size " + temp_tokenRelationships.size()
                                                + " is greater than max 2097152");
                            }
                            temp_tokenRelationships = ProtoParserTools.addToList(temp_tokenRelationships, value);
                            continue;
                        }
                        /* memo */
                    case 130:
                        {
                            final String value;
                            // Tag 130 is field 16. Like the other strings, a later occurrence
                            // replaces an earlier one.
                            value = ProtoParserTools.readString(input, 2097152L);
                            temp_memo = value;
                            continue;
                        }
                        /* ownedNfts */
                    case 136:
                        {
                            final long value;
                            // Tag 136 is field 17, read as a signed 64-bit varint.
                            value = ProtoParserTools.readInt64(input);
                            temp_ownedNfts = value;
                            continue;
                        }
                        /* max_automatic_token_associations */
                    case 144:
                        {
                            final int value;
                            // Tag 144 is field 18, read as a 32-bit varint into an int.
                            value = ProtoParserTools.readInt32(input);
                            temp_max_automatic_token_associations = value;
                            continue;
                        }
                        /* alias */
                    case 154:
                        {
                            final Bytes value;
                            // Tag 154 is field 19, a length-prefixed byte string with 2097152 as
                            // its length cap. When absent it stays Bytes.EMPTY.
                            value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_alias = value;
                            continue;
                        }
                        /* ledger_id */
                    case 162:
                        {
                            final Bytes value;
                            // Tag 162 is field 20, read the same way as alias.
                            value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_ledger_id = value;
                            continue;
                        }
                        /* ethereum_nonce */
                    case 168:
                        {
                            final long value;
                            // Tag 168 is field 21, a signed 64-bit varint.
                            value = ProtoParserTools.readInt64(input);
                            temp_ethereum_nonce = value;
                            continue;
                        }
                        /* staking_info */
                    case 178:
                        {
                            // Tag 178 is field 22, the last field. A zero-length body gives
                            // StakingInfo.DEFAULT.
                            final StakingInfo value;
                            // Read the length of the sub-message
                            final int length = input.readVarInt(false);
                            if (length == 0) {
                                value = StakingInfo.DEFAULT;
                            } else {
                                if (length > 2097152) {
                                    throw new ParseException("staking_info size " + length
                                            + " is greater than max 2097152");
                                }
                                /* Track original limit so we can reset it. */
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // Protect against malicious payloads with too large of a length
                                    if ((startPos + length) > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);
                                    value = StakingInfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // If we didn't fully consume the sub-message then the caller and the message
                                    // disagree on size, which is an encoding problem.
                                    if (startPos + length != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_staking_info = value;
                            continue;
                        }
                    // Reached for any tag without a case above. That covers unknown fields, field
                    // 0, bad wire types, and known fields sent with a different wire type.
                    default: {
                        // Figure out what the wire type is. By masking the lowest three bits off the `tag`
                        // we get the wire type from the last three bits (because only the last three bits
                        // are set by the bit mask).
                        final int wireType = tag & 7;
                        // If the field number is zero, then we have read an invalid field tag.
                        if (field == 0) {
                            // Field number 0 cannot be valid in protobuf, so the input is treated
                            // as corrupt, for example tag 2 or tag 7.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // If the wire type is of an unknown type, then we throw an exception.
                        if (wireType > 5) {
                            // Wire types run 0 to 5, so the 3-bit values 6 and 7 cannot be
                            // decoded.
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // We are in a position where we really don't know what to do, so look into the
                        // field definition and figure out what to do.
                        if (fieldDefinition == null) {
                            // This is an unknown field to us. If we are in STRICT mode we have to throw an
                            // exception. Otherwise, just skip it.
                            if (strictMode) {
                                // In strict mode any field the schema does not define fails the
                                // whole parse.
                                throw new UnknownFieldException(field);
                            }
                            // In lenient mode the value is skipped according to its wire type,
                            // with 2097152 as the size cap passed for it, and parsing goes on with
                            // the next tag.
                            ProtoParserTools.skipField(
                                    input, ProtoConstants.get(wireType), 2097152L);
                            continue;
                        }
                        // The schema knows this field number, but the tag did not match its
                        // expected case. Usually that means the wrong wire type, for example tag
                        // 8, which is field 1 as a varint.
                        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                + "]");
                    }
                }
            }
            // The arguments follow field-number order and must match the AccountInfo constructor's
            // parameter order. Fields never seen keep the defaults set at the top.
            return new AccountInfo(
                    temp_accountID,
                    temp_contractAccountID,
                    temp_deleted,
                    temp_proxyAccountID,
                    temp_proxyReceived,
                    temp_key,
                    temp_balance,
                    temp_generateSendRecordThreshold,
                    temp_generateReceiveRecordThreshold,
                    temp_receiverSigRequired,
                    temp_expirationTime,
                    temp_autoRenewPeriod,
                    temp_liveHashes,
                    temp_tokenRelationships,
                    temp_memo,
                    temp_ownedNfts,
                    temp_max_automatic_token_associations,
                    temp_alias,
                    temp_ledger_id,
                    temp_ethereum_nonce,
                    temp_staking_info);
        } catch (final Exception anyException) {
            // A ParseException, including one from a nested codec, passes through as it is, so its
            // message is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            // Everything else, such as IOException, EOFException in the middle of a value, or the
            // buffer exceptions from the sub-message checks, becomes the cause of a new
            // ParseException.
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes fields in ascending field-number order, 1 through 22 with no field 5, so the output
     * follows the order protobuf recommends. Each call gets the schema definition and the value.
     * measureRecord has to add up exactly the same calls, since it reports the size this method
     * produces.
     */
    @Override
    public void write(@NonNull final AccountInfo data, @NonNull final WritableSequentialData out) throws IOException {
        // The schema definition supplies the field number and type used to build the tag.
        final FieldDefinition f_accountID = AccountInfoSchema.ACCOUNT_ID;
        final AccountID val_accountID = data.accountID();
        final Codec c_accountID = AccountID.PROTOBUF;
        // The nested codec's write and measureRecord are passed together, because a
        // length-delimited field needs the body's size written ahead of the body.
        ProtoWriterTools.writeMessage(
                out,
                f_accountID,
                val_accountID,
                c_accountID::write,
                AccountID.PROTOBUF::measureRecord
        );
        // The trailing true argument is passed the same way to every scalar, string and bytes
        // writer here.
        ProtoWriterTools.writeString(out, AccountInfoSchema.CONTRACT_ACCOUNT_ID, data.contractAccountID(), true);
        ProtoWriterTools.writeBoolean(out, AccountInfoSchema.DELETED, data.deleted(), true);
        // proxyAccountID is written the same way as accountID, under its own field definition.
        final FieldDefinition f_proxyAccountID = AccountInfoSchema.PROXY_ACCOUNT_ID;
        final AccountID val_proxyAccountID = data.proxyAccountID();
        final Codec c_proxyAccountID = AccountID.PROTOBUF;
        ProtoWriterTools.writeMessage(
                out,
                f_proxyAccountID,
                val_proxyAccountID,
                c_proxyAccountID::write,
                AccountID.PROTOBUF::measureRecord
        );
        // proxyReceived goes out under PROXY_RECEIVED, the field that parse reads at tag 48.
        ProtoWriterTools.writeLong(out, AccountInfoSchema.PROXY_RECEIVED, data.proxyReceived(), true);
        final FieldDefinition f_key = AccountInfoSchema.KEY;
        final Key val_key = data.key();

        // The Key codec is handed over both as a write reference and as a measure reference.
        final Codec c_key = Key.PROTOBUF;
        ProtoWriterTools.writeMessage(
                out,
                f_key,
                val_key,
                c_key::write,
                Key.PROTOBUF::measureRecord
        );

        // balance is passed as a plain long. parse reads it back as an unsigned varint.
        ProtoWriterTools.writeLong(out, AccountInfoSchema.BALANCE, data.balance(), true);
        ProtoWriterTools.writeLong(out, AccountInfoSchema.GENERATE_SEND_RECORD_THRESHOLD, data.generateSendRecordThreshold(), true);
        ProtoWriterTools.writeLong(out, AccountInfoSchema.GENERATE_RECEIVE_RECORD_THRESHOLD, data.generateReceiveRecordThreshold(), true);
        // Field 12 comes next, so this boolean must be written before expirationTime to keep the
        // ascending order.
        ProtoWriterTools.writeBoolean(out, AccountInfoSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
        final FieldDefinition f_expirationTime = AccountInfoSchema.EXPIRATION_TIME;
        final Timestamp val_expirationTime = data.expirationTime();
        final Codec c_expirationTime = Timestamp.PROTOBUF;
        // expirationTime is the only Timestamp field in the record.
        ProtoWriterTools.writeMessage(
                out,
                f_expirationTime,
                val_expirationTime,
                c_expirationTime::write,
                Timestamp.PROTOBUF::measureRecord
        );

        final FieldDefinition f_autoRenewPeriod = AccountInfoSchema.AUTO_RENEW_PERIOD;
        final Duration val_autoRenewPeriod = data.autoRenewPeriod();
        final Codec c_autoRenewPeriod = Duration.PROTOBUF;
        // autoRenewPeriod uses the Duration codec, in the same form as the other nested messages.
        ProtoWriterTools.writeMessage(
                out,
                f_autoRenewPeriod,
                val_autoRenewPeriod,
                c_autoRenewPeriod::write,
                Duration.PROTOBUF::measureRecord
        );

        // The two repeated message fields go through writeMessageList, once per list, in list
        // order. That matches how parse appends them, so a round trip keeps the order.
        final FieldDefinition f_liveHashes = AccountInfoSchema.LIVE_HASHES;
        final List<LiveHash> val_liveHashes = data.liveHashes();
        final Codec c_liveHashes = LiveHash.PROTOBUF;
        ProtoWriterTools.writeMessageList(
                out,
                f_liveHashes,
                val_liveHashes,
                c_liveHashes::write,
                LiveHash.PROTOBUF::measureRecord
        );

        final FieldDefinition f_tokenRelationships = AccountInfoSchema.TOKEN_RELATIONSHIPS;
        final List<TokenRelationship> val_tokenRelationships = data.tokenRelationships();
        final Codec c_tokenRelationships = TokenRelationship.PROTOBUF;
        // tokenRelationships follow liveHashes, as field 15 after field 14.
        ProtoWriterTools.writeMessageList(
                out,
                f_tokenRelationships,
                val_tokenRelationships,
                c_tokenRelationships::write,
                TokenRelationship.PROTOBUF::measureRecord
        );

        // memo, ownedNfts and the fields after them finish the record in field order 16 through
        // 21.
        ProtoWriterTools.writeString(out, AccountInfoSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeLong(out, AccountInfoSchema.OWNED_NFTS, data.ownedNfts(), true);
        // Written as an int, matching readInt32 in parse.
        ProtoWriterTools.writeInteger(out, AccountInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        // Both byte fields go out with the same writer and flag. parse reads them back with
        // readBytes and a length cap.
        ProtoWriterTools.writeBytes(out, AccountInfoSchema.ALIAS, data.alias(), true);
        ProtoWriterTools.writeBytes(out, AccountInfoSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeLong(out, AccountInfoSchema.ETHEREUM_NONCE, data.ethereumNonce(), true);
        final FieldDefinition f_stakingInfo = AccountInfoSchema.STAKING_INFO;
        final StakingInfo val_stakingInfo = data.stakingInfo();
        final Codec c_stakingInfo = StakingInfo.PROTOBUF;
        // staking_info is field 22 and the last one written, just as its case is the last one
        // parsed.
        ProtoWriterTools.writeMessage(
                out,
                f_stakingInfo,
                val_stakingInfo,
                c_stakingInfo::write,
                StakingInfo.PROTOBUF::measureRecord
        );
    }

    /**
     * Parses one AccountInfo from the input and returns how many bytes it occupied
     *
     * @param input The input object to read data from to parse the record.
     * @return The number of bytes consumed from the input
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The byte count is the change in position across one full parse. The parsed object is
        // thrown away, and the input is left just past the record.
        final long startPos = input.position();
        parse(input);
        final long endPos = input.position();
        // The position difference is a long, narrowed to int. For example, a start of 10 and an
        // end of 52 return 42.
        return (int) (endPos - startPos);
    }

    /**
     * Method that calculates the length of data written when we call {@link  #write(AccountInfo,
     * WritableSequentialData)} for the given object
     *
     * @param data The object to measure after it would be written
     * @return The size in bytes of data written
     */
    @Override
    public int measureRecord(final AccountInfo data) {
        // Adds up the encoded size of each field with the sizeOf helper that matches its writer in
        // write, field by field in the same order. Any field added to or changed in write needs
        // the same change here, or callers relying on this size will disagree with the bytes
        // actually written.
        int size = 0;

        // Nested messages are sized by their own codec's measureRecord, the same function write
        // passes when it writes them.
        size += ProtoWriterTools.sizeOfMessage(
                AccountInfoSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(AccountInfoSchema.CONTRACT_ACCOUNT_ID, data.contractAccountID(), true);
        size += ProtoWriterTools.sizeOfBoolean(AccountInfoSchema.DELETED, data.deleted(), true);
        size += ProtoWriterTools.sizeOfMessage(
                AccountInfoSchema.PROXY_ACCOUNT_ID, data.proxyAccountID(), AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(AccountInfoSchema.PROXY_RECEIVED, data.proxyReceived(), true);
        size += ProtoWriterTools.sizeOfMessage(AccountInfoSchema.KEY, data.key(), Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(AccountInfoSchema.BALANCE, data.balance(), true);
        size += ProtoWriterTools.sizeOfLong(
                AccountInfoSchema.GENERATE_SEND_RECORD_THRESHOLD, data.generateSendRecordThreshold(), true);
        size += ProtoWriterTools.sizeOfLong(
                AccountInfoSchema.GENERATE_RECEIVE_RECORD_THRESHOLD, data.generateReceiveRecordThreshold(), true);
        size += ProtoWriterTools.sizeOfBoolean(
                AccountInfoSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
        size += ProtoWriterTools.sizeOfMessage(
                AccountInfoSchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(
                AccountInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF::measureRecord);
        // The repeated fields are sized per element with the element codec's measureRecord.
        size += ProtoWriterTools.sizeOfMessageList(
                AccountInfoSchema.LIVE_HASHES, data.liveHashes(), LiveHash.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessageList(
                AccountInfoSchema.TOKEN_RELATIONSHIPS, data.tokenRelationships(), TokenRelationship.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(AccountInfoSchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfLong(AccountInfoSchema.OWNED_NFTS, data.ownedNfts(), true);
        // Sized as an integer, matching writeInteger in write.
        size += ProtoWriterTools.sizeOfInteger(
                AccountInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        size += ProtoWriterTools.sizeOfBytes(AccountInfoSchema.ALIAS, data.alias(), true);
        size += ProtoWriterTools.sizeOfBytes(AccountInfoSchema.LEDGER_ID, data.ledgerId(), true);
        size += ProtoWriterTools.sizeOfLong(AccountInfoSchema.ETHEREUM_NONCE, data.ethereumNonce(), true);
        size += ProtoWriterTools.sizeOfMessage(
                AccountInfoSchema.STAKING_INFO, data.stakingInfo(), StakingInfo.PROTOBUF::measureRecord);

        // The total of all 21 field sizes, one for each field write emits.
        return size;
    }

    /**
     * Compares by fully parsing the input and calling equals on the result. It costs as much as a
     * parse, consumes the input, and throws ParseException instead of returning false when the
     * bytes are malformed.
     */
    @Override
    public boolean fastEquals(@NonNull AccountInfo item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(parse(input));
    }
}
