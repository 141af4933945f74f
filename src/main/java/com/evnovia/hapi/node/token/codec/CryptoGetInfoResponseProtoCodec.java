/*
 * Encodes and decodes a protobuf response that holds an optional response header and an optional
 * account-information message, and holds a nested codec for that account message. Parsing reads
 * one tag after another from a sequential input and dispatches on the full tag value. Each
 * length-delimited submessage goes to that type's PROTOBUF codec with the input limit clamped to
 * the submessage's bytes and a depth budget one lower. Tags that match no case go to a helper that
 * rejects, records or skips them, depending on strictMode and parseUnknownFields. Two writers, one
 * to a sequential stream and one to a byte array at an offset, emit the known fields in the same
 * order and then replay any kept unknown fields.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.CryptoGetInfoResponse;
import com.evnovia.hapi.node.token.AccountInfo;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.token.schema.AccountInfoSchema;
import com.evnovia.hapi.node.token.schema.CryptoGetInfoResponseSchema;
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
 * Decodes only two fields by case: tag 10 is field 1 and tag 18 is field 2, both with wire type 2
 * (length-delimited), because a tag is field << 3 | wireType.
 */
public final class CryptoGetInfoResponseProtoCodec extends Codec<CryptoGetInfoResponse> {
    /**
     * Starting capacity for a new unknown-field list. It is static, so every parse through this
     * class shares it, and it only rises: after one message with 4 kept unknown fields, later
     * lists start with capacity 4.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final CryptoGetInfoResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The budget drops by one for each nested message. With 2 passed in, this message, its
        // children and its grandchildren parse, and a great-grandchild fails on entry. A negative
        // budget fails before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent submessages stay null and go straight to the constructor, so an input with
            // neither field gives a response with both fields null.
            ResponseHeader temp_header = null;
            AccountInfo temp_accountInfo = null;
            List<UnknownField> unknownFields = null;
            // Loops until the input has nothing left. When an enclosing parser has set the limit,
            // that point is the end of this message's bytes.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An end-of-stream while reading a tag counts as a normal end of message, not
                    // an error, and the fields gathered so far are returned.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag without its low three wire-type bits. The schema
                // lookup is done for every tag, but only the default branch uses it.
                int field = tag >>> 3;
                final FieldDefinition f = CryptoGetInfoResponseSchema.getField(field);
                // Because the switch uses the whole tag rather than the field number, a known
                // field that arrives with another wire type falls to the default branch: field 1
                // sent as a varint has tag 8, not 10.
                switch (tag) {
                    case 10: { // header
                        // Only strict mode rejects a repeat. Otherwise a second header replaces
                        // the first and is not merged with it.
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final ResponseHeader value;
                        // A zero length means an empty submessage. It becomes the shared default
                        // instance without any nested parse call, so no depth check runs for it,
                        // and a present-but-empty header is non-null while an absent one stays
                        // null.
                        final int length_of_header = input.readVarInt(false);
                        if (length_of_header == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            // Rejects an oversized declared length before the buffer or its limit
                            // is touched.
                            if (length_of_header > maxSize)
                                throw new ParseException("header size " + length_of_header + " is greater than max "
                                        + maxSize);
                            // Saves the outer limit so the nested parser can be fenced to exactly
                            // this submessage and the fence removed afterwards.
                            final long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit throws here;
                                // for example, 20 bytes claimed at position 90 with limit 100. The
                                // outer catch turns it into a ParseException.
                                if (startPos + length_of_header > limitBefore) throw new BufferUnderflowException();
                                // Clamping the limit makes the nested parser's hasRemaining loop
                                // stop at the submessage end, so it cannot consume the fields of
                                // this message that follow.
                                input.limit(startPos + length_of_header);
                                value = ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // If the nested parser stopped early, for instance on an
                                // end-of-stream during a tag read, the position falls short of the
                                // declared end and this throws, so a partial submessage is never
                                // accepted.
                                if ((startPos + length_of_header) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Runs even when the nested parse throws, so the input gets back
                                // its original limit for whoever keeps reading it.
                                if (limitBefore != input.limit()) input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                    }
                    break;
                    // Field 2 uses the same fenced, depth-reduced nested parse as the header,
                    // through AccountInfo.PROTOBUF, with its own strict-mode duplicate check.
                    case 18: { // accountInfo
                        if (strictMode && temp_accountInfo != null) {
                            throw new ParseException("A non-repeated accountInfo encountered more than once");
                        }
                        final AccountInfo value;
                        final int length_of_accountInfo = input.readVarInt(false);
                        if (length_of_accountInfo == 0) {
                            value = AccountInfo.DEFAULT;
                        } else {
                            if (length_of_accountInfo > maxSize)
                                throw new ParseException("accountInfo size " + length_of_accountInfo
                                        + " is greater than max "
                                        + maxSize);
                            final long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + length_of_accountInfo > limitBefore)
                                    throw new BufferUnderflowException();
                                input.limit(startPos + length_of_accountInfo);
                                value = AccountInfo.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + length_of_accountInfo) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                if (limitBefore != input.limit()) input.limit(limitBefore);
                            }
                        }
                        temp_accountInfo = value;
                    }
                    break;
                    // Any other tag, including a known field with the wrong wire type, goes to the
                    // helper. The helper returns the unknown-field list, which it may have just
                    // created, so the result must be stored back.
                    default:
                        unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                        break;
                }
            }
            // Sorting puts the kept unknown fields in UnknownField's natural ordering. The writers
            // replay them in that order after all known fields.
            if (unknownFields != null) {
                // sort the UnknownField list by field order
                Collections.sort(unknownFields);
                // Raises the shared capacity hint to this message's unknown-field count if that
                // count is larger.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The unknown-field list is null when none were kept and is passed to the constructor
            // as it is.
            return new CryptoGetInfoResponse(temp_header, temp_accountInfo, unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched. It returns the unknown-field list, which the caller must
     * keep because the first kept field creates it here.
     */
    @SuppressWarnings("DuplicatedCode")
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The wire type is the tag's low three bits. Values 6 and 7 are rejected below; for
        // example, tag 15 is field 1 with wire type 7.
        final int wireType = tag & 7;
        // Field 0 comes from any tag below 8 and is never a valid field number.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A null schema entry means this message does not know the field number. A non-null entry
        // means a known field with an unexpected wire type, which always throws.
        if (f == null) {
            // Strict mode fails on the first unknown field. Otherwise the field's bytes are either
            // kept for re-encoding or skipped, so parsing can go on.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, so messages without unknown fields carry a null
                    // list and allocate nothing for it.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Keeps the field number, the wire-type constant and the extracted field bytes.
                // The writers later emit these bytes after a rebuilt tag.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the field's value, and the main loop depends
                // on that to read the next tag from the right place.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes the header, then accountInfo, each through its own codec, then appends kept unknown
     * fields. The array writer below keeps this same order.
     */
    @Override
    protected final void writeImpl(
            @NonNull final CryptoGetInfoResponse data, @NonNull final WritableSequentialData out) throws IOException {
        // Either submessage can be null after parsing input that lacked it; the value is handed to
        // writeMessage unchanged.
        ProtoWriterTools.writeMessage(out, CryptoGetInfoResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CryptoGetInfoResponseSchema.ACCOUNT_INFO, data.accountInfo(),
                AccountInfo.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal, then writes
                // the stored bytes after it; for example, field 40 with ordinal 2 gives 40 << 3 |
                // 2 = 322.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Array form of the stream writer. Each helper returns the number of bytes it wrote, and that
     * number advances offset, so fields land back to back from startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull final CryptoGetInfoResponse data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetInfoResponseSchema.HEADER, data.header(),
                ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetInfoResponseSchema.ACCOUNT_INFO,
                data.accountInfo(), AccountInfo.PROTOBUF);
        // No emptiness test is needed here, because an empty list simply skips the loop.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count for this record, not the final offset; startOffset 10 and a final
        // offset of 57 give 47.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(CryptoGetInfoResponse data) {
        return data.protobufSize();
    }

    @Override
    public CryptoGetInfoResponse getDefaultInstance() { return CryptoGetInfoResponse.DEFAULT; }


    /**
     * Codec for AccountInfo. It uses the same tag loop, fenced nested parses, unknown-field helper
     * and two writers as the outer codec, and decodes 22 fields by case at numbers 1 to 4 and 6 to
     * 23.
     */
    public static final class AccountInfoProtoCodec extends Codec<AccountInfo> {
        /**
         * Separate static capacity hint from the outer class's. Only account parses raise it.
         */
        private static int initialSizeOfUnknownFieldsArray = 1;

        @Override
        @NonNull
        @SuppressWarnings("DuplicatedCode")
        protected final AccountInfo parseImpl(
                @NonNull final ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth,
                final int maxSize)
                throws ParseException {
            // Nested account parts such as key, expirationTime or staking_info are parsed with
            // maxDepth - 1, so this budget also limits how deep they may nest.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Starting values match protobuf's absent values: null for messages, the empty
                // string or Bytes.EMPTY, zero and false for scalars, and an empty list for
                // repeated fields until a first element arrives.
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
                // Collections.emptyList is immutable, so elements are added only through
                // addToList, whose returned list replaces this one.
                List<LiveHash> temp_liveHashes = Collections.emptyList();
                List<TokenRelationship> temp_tokenRelationships = Collections.emptyList();
                String temp_memo = "";
                long temp_ownedNfts = 0L;
                int temp_max_automatic_token_associations = 0;
                Bytes temp_alias = Bytes.EMPTY;
                Bytes temp_ledger_id = Bytes.EMPTY;
                long temp_ethereum_nonce = 0L;
                StakingInfo temp_staking_info = null;
                Bytes temp_delegation_address = Bytes.EMPTY;
                List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    int field = tag >>> 3;
                    final FieldDefinition f = AccountInfoSchema.getField(field);
                    // Length-delimited fields have tags such as 10, 18 and 34, and varint fields
                    // have tags such as 24, 48 and 64. Field 5 has no case, so any tag for it goes
                    // to the default branch.
                    switch (tag) {
                        case 10: { // accountID
                            // Duplicate checks apply only to single message fields. Scalar, string
                            // and bytes fields keep the last value read, even in strict mode.
                            if (strictMode && temp_accountID != null) {
                                throw new ParseException("A non-repeated accountID encountered more than once");
                            }
                            final AccountID value;
                            final int length_of_accountID = input.readVarInt(false);
                            // A present but empty accountID becomes AccountID.DEFAULT, while an
                            // absent one stays null, so the built record tells the two apart.
                            if (length_of_accountID == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                if (length_of_accountID > maxSize)
                                    throw new ParseException("accountID size " + length_of_accountID
                                            + " is greater than max "
                                            + maxSize);
                                final long limitBefore = input.limit();
                                long startPos = input.position();
                                try {
                                    if (startPos + length_of_accountID > limitBefore)
                                        throw new BufferUnderflowException();
                                    input.limit(startPos + length_of_accountID);
                                    value = AccountID.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + length_of_accountID) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    if (limitBefore != input.limit()) input.limit(limitBefore);
                                }
                            }
                            temp_accountID = value;
                        }
                        break;
                        case 18: { // contractAccountID
                            // Reads a length-prefixed string, with maxSize passed as the cap.
                            final String value = ProtoParserTools.readString(input, maxSize);
                            temp_contractAccountID = value;
                        }
                        break;
                        case 24: { // deleted
                            final boolean value = ProtoParserTools.readBool(input);
                            temp_deleted = value;
                        }
                        break;
                        case 34: { // proxyAccountID
                            // proxyAccountID reuses the AccountID codec in the same way as field
                            // 1, with its own duplicate check.
                            if (strictMode && temp_proxyAccountID != null) {
                                throw new ParseException("A non-repeated proxyAccountID encountered more than once");
                            }
                            final AccountID value;
                            final int length_of_proxyAccountID = input.readVarInt(false);
                            if (length_of_proxyAccountID == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                if (length_of_proxyAccountID > maxSize)
                                    throw new ParseException("proxyAccountID size " + length_of_proxyAccountID
                                            + " is greater than max "
                                            + maxSize);
                                final long limitBefore = input.limit();
                                long startPos = input.position();
                                try {
                                    if (startPos + length_of_proxyAccountID > limitBefore)
                                        throw new BufferUnderflowException();
                                    input.limit(startPos + length_of_proxyAccountID);
                                    value = AccountID.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + length_of_proxyAccountID) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    if (limitBefore != input.limit()) input.limit(limitBefore);
                                }
                            }
                            temp_proxyAccountID = value;
                        }
                        break;
                        case 48: { // proxyReceived
                            final long value = ProtoParserTools.readInt64(input);
                            temp_proxyReceived = value;
                        }
                        break;
                        // key gets the same fenced parse, so a key's nested structure also spends
                        // depth from maxDepth.
                        case 58: { // key
                            if (strictMode && temp_key != null) {
                                throw new ParseException("A non-repeated key encountered more than once");
                            }
                            final Key value;
                            final int length_of_key = input.readVarInt(false);
                            if (length_of_key == 0) {
                                value = Key.DEFAULT;
                            } else {
                                if (length_of_key > maxSize)
                                    throw new ParseException("key size " + length_of_key + " is greater than max "
                                            + maxSize);
                                final long limitBefore = input.limit();
                                long startPos = input.position();
                                try {
                                    if (startPos + length_of_key > limitBefore) throw new BufferUnderflowException();
                                    input.limit(startPos + length_of_key);
                                    value = Key.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + length_of_key) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    if (limitBefore != input.limit()) input.limit(limitBefore);
                                }
                            }
                            temp_key = value;
                        }
                        break;
                        case 64: { // balance
                            // balance is read as uint64 but written with writeLong and writeInt64.
                            // Protobuf gives both the same varint encoding, so a value above
                            // Long.MAX_VALUE comes back as a negative Java long and is written
                            // back unchanged.
                            final long value = ProtoParserTools.readUint64(input);
                            temp_balance = value;
                        }
                        break;
                        case 72: { // generateSendRecordThreshold
                            final long value = ProtoParserTools.readUint64(input);
                            temp_generateSendRecordThreshold = value;
                        }
                        break;
                        case 80: { // generateReceiveRecordThreshold
                            final long value = ProtoParserTools.readUint64(input);
                            temp_generateReceiveRecordThreshold = value;
                        }
                        break;
                        case 88: { // receiverSigRequired
                            final boolean value = ProtoParserTools.readBool(input);
                            temp_receiverSigRequired = value;
                        }
                        break;
                        case 98: { // expirationTime
                            if (strictMode && temp_expirationTime != null) {
                                throw new ParseException(
                                        "A non-repeated expirationTime encountered more than once");
                            }
                            final Timestamp value;
                            final int length_of_expirationTime = input.readVarInt(false);
                            if (length_of_expirationTime == 0) {
                                value = Timestamp.DEFAULT;
                            } else {
                                if (length_of_expirationTime > maxSize)
                                    throw new ParseException("expirationTime size " + length_of_expirationTime
                                            + " is greater than max "
                                            + maxSize);
                                final long limitBefore = input.limit();
                                long startPos = input.position();
                                try {
                                    if (startPos + length_of_expirationTime > limitBefore)
                                        throw new BufferUnderflowException();
                                    input.limit(startPos + length_of_expirationTime);
                                    value = Timestamp.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + length_of_expirationTime) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    if (limitBefore != input.limit()) input.limit(limitBefore);
                                }
                            }
                            temp_expirationTime = value;
                        }
                        break;
                        case 106: { // autoRenewPeriod
                            if (strictMode && temp_autoRenewPeriod != null) {
                                throw new ParseException(
                                        "A non-repeated autoRenewPeriod encountered more than once");
                            }
                            final Duration value;
                            final int length_of_autoRenewPeriod = input.readVarInt(false);
                            if (length_of_autoRenewPeriod == 0) {
                                value = Duration.DEFAULT;
                            } else {
                                if (length_of_autoRenewPeriod > maxSize)
                                    throw new ParseException("autoRenewPeriod size " + length_of_autoRenewPeriod
                                            + " is greater than max "
                                            + maxSize);
                                final long limitBefore = input.limit();
                                long startPos = input.position();
                                try {
                                    if (startPos + length_of_autoRenewPeriod > limitBefore)
                                        throw new BufferUnderflowException();
                                    input.limit(startPos + length_of_autoRenewPeriod);
                                    value = Duration.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + length_of_autoRenewPeriod) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    if (limitBefore != input.limit()) input.limit(limitBefore);
                                }
                            }
                            temp_autoRenewPeriod = value;
                        }
                        break;
                        // liveHashes is repeated, so it has no duplicate check. Each occurrence
                        // adds one element, and a zero-length entry still adds a default LiveHash.
                        case 114: { // liveHashes
                            final LiveHash value;
                            final int length_of_liveHashes = input.readVarInt(false);
                            if (length_of_liveHashes == 0) {
                                value = LiveHash.DEFAULT;
                            } else {
                                if (length_of_liveHashes > maxSize)
                                    throw new ParseException("liveHashes size " + length_of_liveHashes
                                            + " is greater than max "
                                            + maxSize);
                                final long limitBefore = input.limit();
                                long startPos = input.position();
                                try {
                                    if (startPos + length_of_liveHashes > limitBefore)
                                        throw new BufferUnderflowException();
                                    input.limit(startPos + length_of_liveHashes);
                                    value = LiveHash.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + length_of_liveHashes) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    if (limitBefore != input.limit()) input.limit(limitBefore);
                                }
                            }
                            // Caps the number of elements, not bytes, at maxSize: with maxSize 3
                            // the fourth entry throws because the list already holds 3. The check
                            // runs after the element is parsed, so its bytes are already consumed.
                            if (temp_liveHashes.size() >= maxSize) {
                                throw new ParseException(
                                        "liveHashes size %d is greater than max maxSize".formatted(temp_liveHashes.size()));
                            }
                            // The variable must take addToList's return value, because the
                            // starting list is the immutable empty list.
                            temp_liveHashes = ProtoParserTools.addToList(temp_liveHashes, value);
                        }
                        break;
                        // Same repeated-field handling as liveHashes, with its own element cap of
                        // maxSize.
                        case 122: { // tokenRelationships
                            final TokenRelationship value;
                            final int length_of_tokenRelationships = input.readVarInt(false);
                            if (length_of_tokenRelationships == 0) {
                                value = TokenRelationship.DEFAULT;
                            } else {
                                if (length_of_tokenRelationships > maxSize)
                                    throw new ParseException("tokenRelationships size " + length_of_tokenRelationships
                                            + " is greater than max "
                                            + maxSize);
                                final long limitBefore = input.limit();
                                long startPos = input.position();
                                try {
                                    if (startPos + length_of_tokenRelationships > limitBefore)
                                        throw new BufferUnderflowException();
                                    input.limit(startPos + length_of_tokenRelationships);
                                    value = TokenRelationship.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + length_of_tokenRelationships) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    if (limitBefore != input.limit()) input.limit(limitBefore);
                                }
                            }
                            if (temp_tokenRelationships.size() >= maxSize) {
                                throw new ParseException("tokenRelationships size %d is greater than max maxSize"
                                        .formatted(temp_tokenRelationships.size()));
                            }
                            temp_tokenRelationships = ProtoParserTools.addToList(temp_tokenRelationships, value);
                        }
                        break;
                        // From field 16 on, tags need two varint bytes; 130, which is field 16
                        // with wire type 2, is above 127.
                        case 130: { // memo
                            final String value = ProtoParserTools.readString(input, maxSize);
                            temp_memo = value;
                        }
                        break;
                        case 136: { // ownedNfts
                            final long value = ProtoParserTools.readInt64(input);
                            temp_ownedNfts = value;
                        }
                        break;
                        case 144: { // max_automatic_token_associations
                            // Read as int32 and kept as a Java int. The array writer writes it
                            // back with writeInt32.
                            final int value = ProtoParserTools.readInt32(input);
                            temp_max_automatic_token_associations = value;
                        }
                        break;
                        case 154: { // alias
                            // alias, ledger_id and delegation_address are raw byte fields capped
                            // at maxSize. Absent ones stay Bytes.EMPTY.
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_alias = value;
                        }
                        break;
                        case 162: { // ledger_id
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_ledger_id = value;
                        }
                        break;
                        case 168: { // ethereum_nonce
                            final long value = ProtoParserTools.readInt64(input);
                            temp_ethereum_nonce = value;
                        }
                        break;
                        // The last single message field. As with the others, an empty one becomes
                        // StakingInfo.DEFAULT and an absent one stays null.
                        case 178: { // staking_info
                            if (strictMode && temp_staking_info != null) {
                                throw new ParseException(
                                        "A non-repeated staking_info encountered more than once");
                            }
                            final StakingInfo value;
                            final int length_of_staking_info = input.readVarInt(false);
                            if (length_of_staking_info == 0) {
                                value = StakingInfo.DEFAULT;
                            } else {
                                if (length_of_staking_info > maxSize)
                                    throw new ParseException("staking_info size " + length_of_staking_info
                                            + " is greater than max "
                                            + maxSize);
                                final long limitBefore = input.limit();
                                long startPos = input.position();
                                try {
                                    if (startPos + length_of_staking_info > limitBefore)
                                        throw new BufferUnderflowException();
                                    input.limit(startPos + length_of_staking_info);
                                    value = StakingInfo.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + length_of_staking_info) != input.position())
                                        throw new BufferOverflowException();
                                } finally {
                                    if (limitBefore != input.limit()) input.limit(limitBefore);
                                }
                            }
                            temp_staking_info = value;
                        }
                        break;
                        case 186: { // delegation_address
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_delegation_address = value;
                        }
                        break;
                        // Unknown field numbers, field 5, and known fields with the wrong wire
                        // type all end up in the helper below.
                        default:
                            unknownFields = defaultCase(
                                    tag,
                                    field,
                                    f,
                                    strictMode,
                                    parseUnknownFields,
                                    unknownFields,
                                    input,
                                    maxSize);
                            break;
                    }
                }
                // addToList may have returned an UnmodifiableArrayList. Freezing happens only
                // after the loop, so appends during parsing still work, and lists still equal to
                // the empty list are not that type and are left alone.
                if (temp_liveHashes instanceof UnmodifiableArrayList liveHashesList) {
                    liveHashesList.makeReadOnly();
                }
                if (temp_tokenRelationships instanceof UnmodifiableArrayList tokenRelationshipsList) {
                    tokenRelationshipsList.makeReadOnly();
                }
                // Same ordering and capacity-hint update as the outer codec, using this class's
                // own static hint.
                if (unknownFields != null) {
                    // sort the UnknownField list by field order
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray =
                            Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
                // Arguments follow field-number order, with the unknown-field list last; it is
                // null when none were kept.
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
                        temp_staking_info,
                        temp_delegation_address,
                        unknownFields);
            } catch (Exception anyException) {
                // As in the outer codec, a ParseException passes through and any other failure is
                // wrapped in one.
                if (anyException instanceof ParseException parseException) throw parseException;
                throw new ParseException(anyException);
            }
        }

        /**
         * Same rules as the outer helper, but f comes from the account schema and new lists take
         * this class's static capacity hint.
         */
        @SuppressWarnings("DuplicatedCode")
        private List<UnknownField> defaultCase(
                final int tag,
                final int field,
                final FieldDefinition f,
                final boolean strictMode,
                final boolean parseUnknownFields,
                List<UnknownField> unknownFields,
                final ReadableSequentialData input,
                final int maxSize)
                throws ParseException, IOException {
            final int wireType = tag & 7;
            if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }

        /**
         * Emits fields in ascending field-number order, writes repeated messages through
         * writeMessageList, and puts kept unknown fields last whatever their numbers.
         */
        @Override
        protected final void writeImpl(
                @NonNull final AccountInfo data,
                @NonNull final WritableSequentialData out)
                throws IOException {
            ProtoWriterTools.writeMessage(out, AccountInfoSchema.ACCOUNT_ID,
                    data.accountID(), AccountID.PROTOBUF);
            ProtoWriterTools.writeString(out, AccountInfoSchema.CONTRACT_ACCOUNT_ID,
                    data.contractAccountID(), true);
            ProtoWriterTools.writeBoolean(out, AccountInfoSchema.DELETED, data.deleted(),
                    true);
            ProtoWriterTools.writeMessage(out, AccountInfoSchema.PROXY_ACCOUNT_ID,
                    data.proxyAccountID(), AccountID.PROTOBUF);
            ProtoWriterTools.writeLong(out, AccountInfoSchema.PROXY_RECEIVED,
                    data.proxyReceived(), true);
            ProtoWriterTools.writeMessage(out, AccountInfoSchema.KEY, data.key(),
                    Key.PROTOBUF);
            ProtoWriterTools.writeLong(out, AccountInfoSchema.BALANCE, data.balance(), true);
            ProtoWriterTools.writeLong(out,
                    AccountInfoSchema.GENERATE_SEND_RECORD_THRESHOLD,
                    data.generateSendRecordThreshold(), true);
            ProtoWriterTools.writeLong(out,
                    AccountInfoSchema.GENERATE_RECEIVE_RECORD_THRESHOLD,
                    data.generateReceiveRecordThreshold(), true);
            ProtoWriterTools.writeBoolean(out, AccountInfoSchema.RECEIVER_SIG_REQUIRED,
                    data.receiverSigRequired(), true);
            ProtoWriterTools.writeMessage(out, AccountInfoSchema.EXPIRATION_TIME,
                    data.expirationTime(), Timestamp.PROTOBUF);
            ProtoWriterTools.writeMessage(out, AccountInfoSchema.AUTO_RENEW_PERIOD,
                    data.autoRenewPeriod(), Duration.PROTOBUF);
            // Each list element is written as its own tagged submessage through the element codec,
            // matching how the parser adds one element per occurrence.
            ProtoWriterTools.writeMessageList(out, AccountInfoSchema.LIVE_HASHES,
                    data.liveHashes(), LiveHash.PROTOBUF);
            ProtoWriterTools.writeMessageList(out, AccountInfoSchema.TOKEN_RELATIONSHIPS,
                    data.tokenRelationships(), TokenRelationship.PROTOBUF);
            ProtoWriterTools.writeString(out, AccountInfoSchema.MEMO, data.memo(), true);
            ProtoWriterTools.writeLong(out, AccountInfoSchema.OWNED_NFTS, data.ownedNfts(),
                    true);
            ProtoWriterTools.writeInteger(out,
                    AccountInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS,
                    data.maxAutomaticTokenAssociations(), true);
            ProtoWriterTools.writeBytes(out, AccountInfoSchema.ALIAS, data.alias(), true);
            ProtoWriterTools.writeBytes(out, AccountInfoSchema.LEDGER_ID, data.ledgerId(),
                    true);
            ProtoWriterTools.writeLong(out, AccountInfoSchema.ETHEREUM_NONCE,
                    data.ethereumNonce(), true);
            ProtoWriterTools.writeMessage(out, AccountInfoSchema.STAKING_INFO,
                    data.stakingInfo(), StakingInfo.PROTOBUF);
            ProtoWriterTools.writeBytes(out, AccountInfoSchema.DELEGATION_ADDRESS,
                    data.delegationAddress(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    // Same tag rebuild as the outer writer: field number shifted left three bits,
                    // OR'd with the stored wire type's ordinal.
                    final int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Array counterpart of the stream writer with the same field order. Each helper's return
         * advances offset, and the method returns the total written from startOffset.
         */
        @Override
        protected final int writeImpl(@NonNull final AccountInfo data, @NonNull final byte[] output, int startOffset) {
            int offset = startOffset;
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    AccountInfoSchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
            offset += ProtoArrayWriterTools.writeString(output, offset,
                    AccountInfoSchema.CONTRACT_ACCOUNT_ID, data.contractAccountID(), true);
            offset += ProtoArrayWriterTools.writeBoolean(output, offset,
                    AccountInfoSchema.DELETED, data.deleted(), true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    AccountInfoSchema.PROXY_ACCOUNT_ID, data.proxyAccountID(),
                    AccountID.PROTOBUF);
            // The uint64 and int64 fields both go through writeInt64 here, which is consistent
            // with the shared varint encoding noted at the parser.
            offset += ProtoArrayWriterTools.writeInt64(output, offset,
                    AccountInfoSchema.PROXY_RECEIVED, data.proxyReceived(), true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    AccountInfoSchema.KEY, data.key(), Key.PROTOBUF);
            offset += ProtoArrayWriterTools.writeInt64(output, offset,
                    AccountInfoSchema.BALANCE, data.balance(), true);
            offset += ProtoArrayWriterTools.writeInt64(output, offset,
                    AccountInfoSchema.GENERATE_SEND_RECORD_THRESHOLD,
                    data.generateSendRecordThreshold(), true);
            offset += ProtoArrayWriterTools.writeInt64(output, offset,
                    AccountInfoSchema.GENERATE_RECEIVE_RECORD_THRESHOLD,
                    data.generateReceiveRecordThreshold(), true);
            offset += ProtoArrayWriterTools.writeBoolean(output, offset,
                    AccountInfoSchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(),
                    true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    AccountInfoSchema.EXPIRATION_TIME, data.expirationTime(),
                    Timestamp.PROTOBUF);
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    AccountInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(),
                    Duration.PROTOBUF);
            offset += ProtoArrayWriterTools.writeMessageList(output, offset,
                    AccountInfoSchema.LIVE_HASHES, data.liveHashes(), LiveHash.PROTOBUF);
            offset += ProtoArrayWriterTools.writeMessageList(output, offset,
                    AccountInfoSchema.TOKEN_RELATIONSHIPS, data.tokenRelationships(),
                    TokenRelationship.PROTOBUF);
            offset += ProtoArrayWriterTools.writeString(output, offset,
                    AccountInfoSchema.MEMO, data.memo(), true);
            offset += ProtoArrayWriterTools.writeInt64(output, offset,
                    AccountInfoSchema.OWNED_NFTS, data.ownedNfts(), true);
            offset += ProtoArrayWriterTools.writeInt32(output, offset,
                    AccountInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS,
                    data.maxAutomaticTokenAssociations(), true);
            offset += ProtoArrayWriterTools.writeBytes(output, offset,
                    AccountInfoSchema.ALIAS, data.alias(), true);
            offset += ProtoArrayWriterTools.writeBytes(output, offset,
                    AccountInfoSchema.LEDGER_ID, data.ledgerId(), true);
            offset += ProtoArrayWriterTools.writeInt64(output, offset,
                    AccountInfoSchema.ETHEREUM_NONCE, data.ethereumNonce(), true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset,
                    AccountInfoSchema.STAKING_INFO, data.stakingInfo(),
                    StakingInfo.PROTOBUF);
            offset += ProtoArrayWriterTools.writeBytes(output, offset,
                    AccountInfoSchema.DELEGATION_ADDRESS, data.delegationAddress(), true);
            // Unknown fields follow all 22 known fields, in the sorted order the parser left them
            // in.
            for (UnknownField uf : data.getUnknownFields()) {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            // For example, with startOffset 0 and 35 bytes written, offset ends at 35 and 35 is
            // returned.
            return offset - startOffset;
        }

        @Override
        public int measureRecord(AccountInfo data) {
            // Relies on AccountInfo.protobufSize matching what the writers above emit, including
            // replayed unknown fields.
            return data.protobufSize();
        }

        @Override
        public AccountInfo getDefaultInstance() { return AccountInfo.DEFAULT; }
    }
}
