/*
 * Decodes and encodes the crypto-create transaction body in protobuf wire format, converting
 * between a byte stream and an immutable CryptoCreateTransactionBody record. parseImpl reads tags
 * in a loop and dispatches on each full tag value into local variables. It hands nested messages
 * to their own PROTOBUF codecs under a temporarily narrowed read limit, and passes unmatched tags
 * to defaultCase, which rejects, keeps or skips them. Both writeImpl overloads emit the fields in
 * ascending field-number order, write only the active branch of the staked_id oneof, and append
 * any retained unknown fields last. The static initialSizeOfUnknownFieldsArray is shared by every
 * parse and sets the starting capacity of each new unknown-field list.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoCreateTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Protobuf Codec for the CryptoCreateTransactionBody class.
 */
public final class CryptoCreateTransactionBodyProtoCodec extends Codec<CryptoCreateTransactionBody> {
    /** Size of unknown field array for initial collection. */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Marks an absent staked_id oneof. parseImpl starts from this one instance and, in strict
     * mode, compares against it with equals to detect that a staked_id branch was already read.
     */
    public static final OneOf<CryptoCreateTransactionBody.StakedIdOneOfType> STAKED_ID_UNSET =
            new OneOf<>(CryptoCreateTransactionBody.StakedIdOneOfType.UNSET, null);
    /**
     * Rebuilds a record from the input up to its current limit. maxDepth counts the nesting levels
     * still allowed, and maxSize caps each length-prefixed value and the hook list's element
     * count. Any failure other than a ParseException is rewrapped, so callers only ever catch
     * ParseException.
     */
    @Override
    @NonNull
    protected final CryptoCreateTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields, int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested parse receives maxDepth - 1. Starting at 2, the top level runs at 2 and the
        // first two nested levels at 1 and 0; a third nested message arrives with -1 and fails
        // here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Locals start at protobuf defaults, and message fields stay null while absent, which
            // the strict duplicate checks below rely on. The record is only built from these
            // locals after the whole input is consumed.
            com.evnovia.hapi.node.base.Key key = null;
            long initialBalance = 0L;
            com.evnovia.hapi.node.base.AccountID proxyAccountID = null;
            long sendRecordThreshold = 0L;
            long receiveRecordThreshold = 0L;
            boolean receiverSigRequired = false;
            com.evnovia.hapi.node.base.Duration autoRenewPeriod = null;
            com.evnovia.hapi.node.base.ShardID shardID = null;
            com.evnovia.hapi.node.base.RealmID realmID = null;
            com.evnovia.hapi.node.base.Key newRealmAdminKey = null;
            String memo = "";
            int maxAutomaticTokenAssociations = 0;
            OneOf<CryptoCreateTransactionBody.StakedIdOneOfType> stakedId = STAKED_ID_UNSET;
            boolean declineReward = false;
            Bytes alias = Bytes.EMPTY;
            // Starts as the immutable empty list; addToList supplies the list that holds elements,
            // so input without field 19 gives the record an empty list.
            List<HookCreationDetails> hookCreationDetails = Collections.emptyList();
            Bytes delegationAddress = Bytes.EMPTY;

            // Created lazily by defaultCase, so a message with no retained unknown fields passes
            // null to the constructor.
            List<UnknownField> unknownFields = null;
            // Reads until the current limit, which for a nested parse is the narrowed limit set by
            // the enclosing codec.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading a tag ends the loop normally, and the
                    // fields read so far form the result.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest the field number.
                // For example, tag 10 is field 1 with wire type 2 (length-delimited), and tag 16
                // is field 2 with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = CryptoCreateTransactionBodySchema.getField(field);
                // Switching on the whole tag means a known field number that arrives with an
                // unexpected wire type matches no case and falls through to defaultCase.
                switch (tag) {
                    case 10 -> // field 1 of type MESSAGE
                    {
                        // Strict mode rejects a second occurrence of a singular message. Otherwise
                        // the later occurrence replaces the earlier one without merging. A
                        // zero-length occurrence still counts, because it sets the field to
                        // Key.DEFAULT.
                        if (strictMode && (key != null)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        // A zero length is a present but empty message, so the default instance is
                        // used and no nested parse or limit change happens.
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any bytes are
                            // read, so an oversized prefix fails without parsing anything.
                            if (messageLength > maxSize) {
                                throw new ParseException("key size " + messageLength + " is greater than max " + maxSize);
                            }
                            // limit reading to the nested message, then restore the outer limit
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the outer limit means the
                                // nested message is truncated. The unchecked exception is turned
                                // into a ParseException by the outer catch.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested codec from reading on into
                                // the fields of the enclosing message.
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must stop exactly at the declared end. With
                                // startPos 20 and length 30, the position must be 50 afterwards,
                                // and stopping early or late is treated as malformed input.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally keeps the outer limit intact even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        key = value;
                    }
                    // Scalar fields have no duplicate check: each occurrence overwrites the
                    // previous value, in strict mode too.
                    case 16 -> // field 2 of type UINT64
                            initialBalance = ProtoParserTools.readUint64(input);
                    case 26 -> // field 3 of type MESSAGE
                    {
                        // Follows the same nested-message sequence as field 1, with the same size,
                        // limit and exact-end checks, but produces an AccountID.
                        if (strictMode && (proxyAccountID != null)) {
                            throw new ParseException("A non-repeated proxyAccountID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("proxyAccountID size " + messageLength + " is greater than max " + maxSize);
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
                        proxyAccountID = value;
                    }
                    // Tags for field numbers 4 and 5 match no case and go to defaultCase.
                    case 48 -> // field 6 of type UINT64
                            sendRecordThreshold = ProtoParserTools.readUint64(input);
                    case 56 -> // field 7 of type UINT64
                            receiveRecordThreshold = ProtoParserTools.readUint64(input);
                    case 64 -> // field 8 of type BOOL
                            receiverSigRequired = ProtoParserTools.readBool(input);
                    case 74 -> // field 9 of type MESSAGE
                    {
                        // A repeated autoRenewPeriod is rejected in strict mode; in lenient mode
                        // the last one wins.
                        if (strictMode && (autoRenewPeriod != null)) {
                            throw new ParseException("A non-repeated autoRenewPeriod encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final Duration value;
                        if (messageLength == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("autoRenewPeriod size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Duration.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        autoRenewPeriod = value;
                    }
                    case 82 -> // field 10 of type MESSAGE
                    {
                        // ShardID follows the same rules: strict duplicate rejection, DEFAULT for
                        // zero length, and an exact-end check.
                        if (strictMode && (shardID != null)) {
                            throw new ParseException("A non-repeated shardID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ShardID value;
                        if (messageLength == 0) {
                            value = ShardID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("shardID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ShardID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        shardID = value;
                    }
                    case 90 -> // field 11 of type MESSAGE
                    {
                        // RealmID is handled like shardID, with its own duplicate check against
                        // null.
                        if (strictMode && (realmID != null)) {
                            throw new ParseException("A non-repeated realmID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final RealmID value;
                        if (messageLength == 0) {
                            value = RealmID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("realmID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RealmID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        realmID = value;
                    }
                    case 98 -> // field 12 of type MESSAGE
                    {
                        // This is a second Key-typed field, independent of field 1; a duplicate is
                        // detected only against newRealmAdminKey.
                        if (strictMode && (newRealmAdminKey != null)) {
                            throw new ParseException("A non-repeated newRealmAdminKey encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("newRealmAdminKey size " + messageLength + " is greater than max " + maxSize);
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
                        newRealmAdminKey = value;
                    }
                    // The string's length is bounded by maxSize, and a repeated memo replaces the
                    // earlier one.
                    case 106 -> // field 13 of type STRING
                            memo = ProtoParserTools.readString(input, maxSize);
                    case 112 -> // field 14 of type INT32
                            maxAutomaticTokenAssociations = ProtoParserTools.readInt32(input);
                    // Fields 15 and 16 are the two branches of the staked_id oneof and share one
                    // variable. In strict mode, any branch already set, not only an earlier field
                    // 15, makes this occurrence fail.
                    case 122 -> // field 15 of type MESSAGE
                    {
                        if (strictMode && !(stakedId.equals(STAKED_ID_UNSET))) {
                            throw new ParseException("A non-repeated staked_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("staked_account_id size " + messageLength + " is greater than max " + maxSize);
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
                        // Stores which branch is set together with its value, so the writers can
                        // emit only this branch.
                        stakedId = new OneOf<>(CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
                    }
                    // Setting the node-id branch overwrites any earlier staked_id value, so
                    // whichever of fields 15 and 16 comes last in the input decides the branch.
                    case 128 -> // field 16 of type INT64
                            stakedId = new OneOf<>(CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID, ProtoParserTools.readInt64(input));
                    case 136 -> // field 17 of type BOOL
                            declineReward = ProtoParserTools.readBool(input);
                    // Alias bytes are bounded by maxSize, and a repeated alias replaces the
                    // earlier one.
                    case 146 -> // field 18 of type BYTES
                            alias = ProtoParserTools.readBytes(input, maxSize);
                    // Field 19 is repeated: each occurrence adds one element, so there is no
                    // duplicate check. Each element is parsed with the same nested-limit steps as
                    // field 1.
                    case 154 -> // field 19 of type MESSAGE
                    {
                        final int messageLength = input.readVarInt(false);
                        final HookCreationDetails hookCreationDetails1;
                        if (messageLength == 0) {
                            hookCreationDetails1 = HookCreationDetails.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("hook_creation_details size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                hookCreationDetails1 = HookCreationDetails.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The current count is compared with maxSize before adding, so at most
                        // maxSize elements are accepted. With maxSize 3, the fourth element fails
                        // here.
                        if (hookCreationDetails.size() >= maxSize) {
                            throw new ParseException("hook_creation_details size %d is greater than max maxSize".formatted(hookCreationDetails.size()));
                        }
                        hookCreationDetails = ProtoParserTools.addToList(hookCreationDetails, hookCreationDetails1);
                    }
                    case 162 -> // field 20 of type BYTES
                            delegationAddress = ProtoParserTools.readBytes(input, maxSize);
                    // Every other tag goes to defaultCase. It may create the unknown-field list,
                    // so the returned list is reassigned here each time.
                    default -> unknownFields = defaultCase(
                            tag,
                            field,
                            fieldDef,
                            strictMode,
                            parseUnknownFields,
                            unknownFields,
                            input,
                            maxSize);
                }
            }
            // Freezes the accumulated list once parsing ends, so the record's hook list cannot be
            // changed. The initial empty list is not an UnmodifiableArrayList and is left as it
            // is.
            if (hookCreationDetails instanceof UnmodifiableArrayList unmodifiableList) {
                unmodifiableList.makeReadOnly();
            }
            if (unknownFields != null) {
                // Sorts the retained unknown fields into UnknownField's natural order before they
                // are stored in the record.
                Collections.sort(unknownFields);
                // Raises the shared size hint to the largest count seen, so later parses start
                // with a list big enough not to regrow. The hint never shrinks.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new CryptoCreateTransactionBody(
                    key,
                    initialBalance,
                    proxyAccountID,
                    sendRecordThreshold,
                    receiveRecordThreshold,
                    receiverSigRequired,
                    autoRenewPeriod,
                    shardID,
                    realmID,
                    newRealmAdminKey,
                    memo,
                    maxAutomaticTokenAssociations,
                    stakedId,
                    declineReward,
                    alias,
                    hookCreationDetails,
                    delegationAddress,
                    unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. IOExceptions from defaultCase, buffer
            // underflows and overflows from the length checks, and any other exception are
            // wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that no case in parseImpl matched and returns the unknown-field list, which it
     * may have created. It checks in order for an invalid field number, then an invalid wire type,
     * then whether the schema knows the field.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDef, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so a tag from 0 to 7 means the bytes are not
        // a valid message.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 through 5. Values 6 and 7 cannot be skipped because their
        // length cannot be determined.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no field with this number.
        if (fieldDef == null) {
            if (strictMode) {
                // Strict mode treats any field outside the schema as an error instead of keeping
                // or skipping it.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created only when the first unknown field is retained, using the
                // shared size hint as its capacity.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Keeps the raw content with its field number and wire type so that both writeImpl
                // overloads can re-emit it.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are neither rejected nor retained, the value is consumed and
                // discarded, which leaves the input positioned at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field, but its tag matched no case, so it arrived with a
            // different wire type. If the schema defines field 2, a length-delimited encoding of
            // it gives tag 18 and is rejected here rather than skipped.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Returns the list, which may now exist where the caller passed null, so the caller must
        // keep the returned reference.
        return unknownFields;
    }

    /**
     * Streams every field in ascending field-number order, the same order as the parser's cases,
     * using the schema constant for each field.
     */
    @Override
    protected final void writeImpl(
            @NonNull final CryptoCreateTransactionBody data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(
                out, CryptoCreateTransactionBodySchema.KEY, data.key(), Key.PROTOBUF);
        ProtoWriterTools.writeLong(
                out, CryptoCreateTransactionBodySchema.INITIAL_BALANCE, data.initialBalance(), true);
        ProtoWriterTools.writeMessage(
                out, CryptoCreateTransactionBodySchema.PROXY_ACCOUNT_ID, data.proxyAccountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(
                out, CryptoCreateTransactionBodySchema.SEND_RECORD_THRESHOLD, data.sendRecordThreshold(), true);
        ProtoWriterTools.writeLong(
                out, CryptoCreateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD, data.receiveRecordThreshold(), true);
        ProtoWriterTools.writeBoolean(
                out, CryptoCreateTransactionBodySchema.RECEIVER_SIG_REQUIRED, data.receiverSigRequired(), true);
        ProtoWriterTools.writeMessage(
                out, CryptoCreateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, CryptoCreateTransactionBodySchema.SHARD_ID, data.shardID(), ShardID.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, CryptoCreateTransactionBodySchema.REALM_ID, data.realmID(), RealmID.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, CryptoCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, data.newRealmAdminKey(), Key.PROTOBUF);
        // Writes the memo, a string, through its own helper.
        ProtoWriterTools.writeString(out, CryptoCreateTransactionBodySchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeInteger(
                out, CryptoCreateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        // Only the branch recorded in the oneof is written. An UNSET oneof writes neither field 15
        // nor field 16, and parsing the output yields STAKED_ID_UNSET again.
        if (data.stakedId().kind() == CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            ProtoWriterTools.writeMessage(out, CryptoCreateTransactionBodySchema.STAKED_ACCOUNT_ID, (AccountID)data.stakedId().as(), AccountID.PROTOBUF);
        }
        if (data.stakedId().kind() == CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            // The cast matches the Long value stored by the parser's field 16 case.
            ProtoWriterTools.writeLong(out, CryptoCreateTransactionBodySchema.STAKED_NODE_ID, (Long) data.stakedId().as(), true);
        }
        ProtoWriterTools.writeBoolean(out, CryptoCreateTransactionBodySchema.DECLINE_REWARD, data.declineReward(), true);
        ProtoWriterTools.writeBytes(out, CryptoCreateTransactionBodySchema.ALIAS, data.alias(), true);
        // Each hook element is written as its own field 19 entry, which the parser re-reads one
        // occurrence at a time.
        ProtoWriterTools.writeMessageList(out, CryptoCreateTransactionBodySchema.HOOK_CREATION_DETAILS, data.hookCreationDetails(), HookCreationDetails.PROTOBUF);
        ProtoWriterTools.writeBytes(out, CryptoCreateTransactionBodySchema.DELEGATION_ADDRESS, data.delegationAddress(), true);
        // Unknown fields are appended after all known fields, in the sorted order they were stored
        // in when parsed.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal, which must
                // equal the wire-type number for the output to decode. For example, field 25 with
                // wire type 2 gives tag 202.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written unchanged after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same layout as the stream writer, but into a byte array starting at startOffset.
     * Each helper returns the number of bytes it wrote.
     */
    @Override
    protected final int writeImpl(
            @NonNull final CryptoCreateTransactionBody data,
            @NonNull final byte[] output,
            int startOffset) {
        // offset tracks the next free index. If startOffset is 10 and the key takes 5 bytes, the
        // initial balance is written starting at 15.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, CryptoCreateTransactionBodySchema.KEY, data.key(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                CryptoCreateTransactionBodySchema.INITIAL_BALANCE,
                data.initialBalance(),
                true);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                CryptoCreateTransactionBodySchema.PROXY_ACCOUNT_ID,
                data.proxyAccountID(),
                AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                CryptoCreateTransactionBodySchema.SEND_RECORD_THRESHOLD,
                data.sendRecordThreshold(),
                true);
        offset += ProtoArrayWriterTools.writeInt64(
                output,
                offset,
                CryptoCreateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD,
                data.receiveRecordThreshold(),
                true);
        offset += ProtoArrayWriterTools.writeBoolean(
                output,
                offset,
                CryptoCreateTransactionBodySchema.RECEIVER_SIG_REQUIRED,
                data.receiverSigRequired(),
                true);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                CryptoCreateTransactionBodySchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, CryptoCreateTransactionBodySchema.SHARD_ID, data.shardID(), ShardID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, CryptoCreateTransactionBodySchema.REALM_ID, data.realmID(), RealmID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                CryptoCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY,
                data.newRealmAdminKey(),
                Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(
                output, offset, CryptoCreateTransactionBodySchema.MEMO, data.memo(), true);
        offset += ProtoArrayWriterTools.writeInt32(
                output,
                offset,
                CryptoCreateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS,
                data.maxAutomaticTokenAssociations(),
                true);
        // As in the stream writer, only the active oneof branch adds bytes; UNSET adds none.
        if (data.stakedId().kind() == CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoCreateTransactionBodySchema.STAKED_ACCOUNT_ID, (AccountID)data.stakedId().as(), AccountID.PROTOBUF);
        }
        if (data.stakedId().kind() == CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            // The cast matches the Long stored by the parser's field 16 case.
            offset += ProtoArrayWriterTools.writeInt64(output, offset, CryptoCreateTransactionBodySchema.STAKED_NODE_ID, (Long) data.stakedId().as(), true);
        }
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, CryptoCreateTransactionBodySchema.DECLINE_REWARD, data.declineReward(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, CryptoCreateTransactionBodySchema.ALIAS, data.alias(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, CryptoCreateTransactionBodySchema.HOOK_CREATION_DETAILS, data.hookCreationDetails(), HookCreationDetails.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, CryptoCreateTransactionBodySchema.DELEGATION_ADDRESS, data.delegationAddress(), true);
        // Uses the same tag formula as the stream writer, so both writers produce the same bytes
        // for unknown fields.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // The tag goes out as an unsigned varint, matching the unsigned readVarInt that the
            // parser uses for tags.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count, not the end index. With startOffset 10 and a final offset of 74,
        // it returns 64.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public int measureRecord(CryptoCreateTransactionBody data) {
		// The size comes from the record's own protobufSize, which must agree with the bytes both
		// writeImpl overloads produce.
		return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public CryptoCreateTransactionBody getDefaultInstance() {
		// Returns the record type's shared default instance.
		return CryptoCreateTransactionBody.DEFAULT;
	}
}
