/*
 * Reads, writes and sizes the protobuf wire form of CryptoUpdateTransactionBody. parseImpl reads
 * tags one by one from a ReadableSequentialData and hands each tag to a per-field helper that
 * returns the new value for a local variable. When the input runs out, it builds the body from
 * those locals. Tags the switch does not claim go to defaultCase, which fails on them, keeps them
 * or skips them, depending on the strict and unknown-field flags. Nested messages are read under a
 * temporary input limit with one less unit of depth, and each plain/wrapper tag pair shares one
 * OneOf local, so the later tag wins. The two writeImpl overloads emit the fields, then any kept
 * unknown fields, to a stream or a byte array. The only state shared across calls is a static hint
 * that sizes the unknown-field list.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoUpdateTransactionBodySchema;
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
 * Protobuf codec for com.evnovia.hapi.node.token.CryptoUpdateTransactionBody model objects. Provides parsing,
 * writing and measuring.
 */
@SuppressWarnings({"DuplicatedCode", "jol"})
public final class CryptoUpdateTransactionBodyProtoCodec extends Codec<CryptoUpdateTransactionBody> {
    // Shared sentinel for an absent send-record-threshold choice: the UNSET kind with a null
    // value. parseImpl starts its local from this object, so a body parsed with neither tag 48 nor
    // tag 90 carries this same instance.
    public static final OneOf<CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType>
            SEND_RECORD_THRESHOLD_FIELD_UNSET =
                    new OneOf<>(CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.UNSET, null);

    // Sentinel for an absent receive-record-threshold choice, kept when neither tag 56 nor tag 98
    // appears in the input.
    public static final OneOf<CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType>
            RECEIVE_RECORD_THRESHOLD_FIELD_UNSET =
                    new OneOf<>(CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.UNSET, null);

    // Sentinel for an absent receiver-signature choice, kept when neither tag 80 nor tag 106
    // appears in the input.
    public static final OneOf<CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType>
            RECEIVER_SIG_REQUIRED_FIELD_UNSET =
                    new OneOf<>(CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.UNSET, null);

    // Sentinel for an absent staked id. It is the starting value of the parse local, and
    // stakedIdParse also compares against it with equals in strict mode to detect that a choice
    // was already made.
    public static final OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType> STAKED_ID_UNSET =
            new OneOf<>(CryptoUpdateTransactionBody.StakedIdOneOfType.UNSET, null);

    /**
     * Initial capacity of the unknown fields list, raised to the largest number of unknown fields seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected final CryptoUpdateTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth guard runs before any byte is read. Every nested-message helper passes
        // maxDepth - 1, so each level of nesting spends one unit. A call with maxDepth 0 still
        // reads this body but hands -1 to the codec of any nested message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything below runs inside this try, so any failure leaves as a ParseException (see
        // the catch). That covers a bad varint, a size check that throws BufferUnderflowException
        // and an IOException from defaultCase.
        try {
            // Initialize object to default values
            AccountID accountIdToUpdate = null;
            // These starting values are what the built body carries for any field whose tag never
            // appears. Message, memo and wrapper fields stay null, proxyFraction stays 0, each
            // oneof stays at its UNSET sentinel, the lists stay empty and delegationAddress stays
            // Bytes.EMPTY.
            Key key = null;
            AccountID proxyAccountId = null;
            int proxyFraction = 0;
            // The plain tag 48 and the wrapper tag 90 both assign this one local. Whichever
            // appears later in the input decides both the kind and the value.
            @SuppressWarnings("unchecked")
            OneOf<CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType> sendRecordThresholdField =
                    SEND_RECORD_THRESHOLD_FIELD_UNSET;
            // Shared by the plain tag 56 and the wrapper tag 98; the later of the two in the input
            // wins.
            @SuppressWarnings("unchecked")
            OneOf<CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField =
                    RECEIVE_RECORD_THRESHOLD_FIELD_UNSET;
            Duration autoRenewPeriod = null;
            Timestamp expirationTime = null;
            // Shared by the plain tag 80 and the wrapper tag 106; the later of the two in the
            // input wins.
            @SuppressWarnings("unchecked")
            OneOf<CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField =
                    RECEIVER_SIG_REQUIRED_FIELD_UNSET;
            // Stays null when tag 114 is absent, but becomes "" when the tag carries an empty
            // wrapper. This lets the body tell "no memo change" apart from "set an empty memo".
            String memo = null;
            // Null when tag 122 is absent and 0 when its wrapper is empty, so an explicit zero
            // survives a round trip.
            Integer maxAutomaticTokenAssociations = null;
            // staked_account_id (tag 130) and staked_node_id (tag 136) both assign this local, so
            // the body holds at most one of them.
            @SuppressWarnings("unchecked")
            OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType> stakedId = STAKED_ID_UNSET;
            Boolean declineReward = null;
            // Both lists start as the immutable empty list. The helpers return the list to keep,
            // and this method reassigns it on every call.
            List<Long> hookIdsToDelete = Collections.emptyList();
            List<HookCreationDetails> hookCreationDetails = Collections.emptyList();
            // Each tag 170 replaces the previous value, so only the last delegation_address in the
            // input is kept.
            Bytes delegationAddress = Bytes.EMPTY;
            // Stays null until defaultCase keeps its first unknown field, so a parse without
            // unknown fields allocates no list.
            List<UnknownField> unknownFields = null;

            // For every tag in the input
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag ends the loop instead of failing, so
                    // input that stops exactly at a tag boundary yields the fields read so far.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, tag 18 is field 2 with wire type 2 (length-delimited), and tag 40
                // is field 5 with wire type 0 (varint).
                final int field = tag >>> 3;
                // The schema is looked up for every tag but consulted only in defaultCase. There
                // it separates an unknown field number from a known field that arrived with a wire
                // type the switch does not list.
                final FieldDefinition f = CryptoUpdateTransactionBodySchema.getField(field);

                // The switch keys on the whole tag, not only the field number. A known field sent
                // with another wire type falls through to default: field 2 sent as a varint gives
                // tag 16, which no case matches.
                switch (tag) {
                        // delegate the parsing to the corresponding method for every field
                    case 18: // accountIDToUpdate
                        // Field 2 is a length-delimited AccountID. Strict mode rejects a second
                        // occurrence; otherwise the later value replaces the earlier one, and the
                        // two are not merged.
                        accountIdToUpdate = accountIdToUpdateParse(
                                input,
                                strictMode,
                                parseUnknownFields,
                                accountIdToUpdate,
                                tag,
                                maxDepth,
                                maxSize);
                        break;
                    case 26: // key
                        // Field 3 is a nested Key, with the same duplicate rule as field 2.
                        key = keyParse(input, strictMode, parseUnknownFields, key, tag, maxDepth, maxSize);
                        break;
                    case 34: // proxyAccountID
                        // Field 4 is a nested AccountID, with the same duplicate rule as field 2.
                        proxyAccountId = proxyAccountIdParse(
                                input,
                                strictMode,
                                parseUnknownFields,
                                proxyAccountId,
                                tag,
                                maxDepth,
                                maxSize);
                        break;
                    case 40: // proxyFraction
                        // Field 5 is a varint read as int32. Repeats simply overwrite, whatever
                        // strictMode is.
                        proxyFraction = proxyFractionParse(input, strictMode, parseUnknownFields, proxyFraction, tag);
                        break;
                    case 48: // sendRecordThreshold
                        // Field 6 is a varint. The result replaces any earlier send-threshold
                        // choice, whether it came from tag 48 or tag 90.
                        sendRecordThresholdField = sendRecordThresholdFieldParse(strictMode, tag, input);
                        break;
                    case 56: // receiveRecordThreshold
                        // Field 7 is a varint, and it replaces any earlier receive-threshold
                        // choice from tag 56 or tag 98.
                        receiveRecordThresholdField = receiveRecordThresholdFieldParse(strictMode, tag, input);
                        break;
                    case 66: // autoRenewPeriod
                        // Field 8 is a nested Duration; strict mode rejects a second occurrence.
                        autoRenewPeriod = autoRenewPeriodParse(
                                input,
                                strictMode,
                                parseUnknownFields,
                                autoRenewPeriod,
                                tag,
                                maxDepth,
                                maxSize);
                        break;
                    case 74: // expirationTime
                        // Field 9 is a nested Timestamp; strict mode rejects a second occurrence.
                        expirationTime = expirationTimeParse(
                                input,
                                strictMode,
                                parseUnknownFields,
                                expirationTime,
                                tag,
                                maxDepth,
                                maxSize);
                        break;
                    case 80: // receiverSigRequired
                        // Field 10 is a varint boolean, and it replaces any earlier choice from
                        // tag 80 or tag 106.
                        receiverSigRequiredField = receiverSigRequiredFieldParse(strictMode, tag, input);
                        break;
                    case 90: // sendRecordThresholdWrapper
                        // Field 11 is a length-delimited wrapper around a varint. It lands in the
                        // same local as tag 48, with the WRAPPER kind.
                        sendRecordThresholdField = sendRecordThresholdFieldWrapperParse(strictMode, tag, input);
                        break;
                    case 98: // receiveRecordThresholdWrapper
                        // Field 12 is a wrapper around a varint. It shares its local with tag 56.
                        receiveRecordThresholdField = receiveRecordThresholdFieldWrapperParse(strictMode, tag, input);
                        break;
                    case 106: // receiverSigRequiredWrapper
                        // Field 13 is a wrapper around a boolean. It shares its local with tag 80.
                        receiverSigRequiredField = receiverSigRequiredFieldWrapperParse(strictMode, tag, input);
                        break;
                    case 114: // memo
                        // Field 14 is a wrapped string. maxSize is passed down to bound the
                        // string's byte length.
                        memo = memoParse(strictMode, parseUnknownFields, memo, tag, input, maxSize);
                        break;
                    case 122: // max_automatic_token_associations
                        // Field 15 is a wrapped int32.
                        maxAutomaticTokenAssociations = maxAutomaticTokenAssociationsParse(
                                strictMode, parseUnknownFields, maxAutomaticTokenAssociations, tag, input);
                        break;
                    case 130: // staked_account_id
                        // Field 16 is a nested AccountID that fills the staked-id choice. In
                        // strict mode it fails if any staked id was already chosen.
                        stakedId = stakedIdParse(input, strictMode, parseUnknownFields, stakedId, tag, maxDepth, maxSize);
                        break;
                    case 136: // staked_node_id
                        // Field 17 is a varint int64. This helper has no duplicate check, so it
                        // overwrites any earlier staked-id choice.
                        stakedId = nodeIdParse(input, strictMode, parseUnknownFields, stakedId, tag, maxDepth, maxSize);
                        break;
                    case 146: // decline_reward
                        // Field 18 is a wrapped boolean.
                        declineReward = declineRewardParse(input, strictMode, parseUnknownFields, declineReward, tag);
                        break;
                    // Both tags are field 19. Tag 152 (wire type 0) carries one varint id, and tag
                    // 154 (wire type 2) carries a packed run of ids. Both append to the same list,
                    // so mixed forms add up in input order.
                    case 152: // hook_ids_to_delete, unpacked
                    case 154: // hook_ids_to_delete, packed
                        hookIdsToDelete = hookIdsToDeleteParse(input, strictMode, parseUnknownFields, hookIdsToDelete, tag, maxDepth, maxSize);
                        break;
                    case 170: // delegation_address
                        // Field 21 holds raw bytes. Its case sits before 162 in the source, but
                        // case order has no effect on dispatch.
                        delegationAddress = delegationAddressParse(input, strictMode, parseUnknownFields, delegationAddress, tag, maxDepth, maxSize);
                        break;
                    case 162: // hook_creation_details
                        // Field 20 appends one nested element per occurrence.
                        hookCreationDetails = hookCreationDetailsParse(
                                input,
                                strictMode,
                                parseUnknownFields,
                                hookCreationDetails,
                                tag,
                                maxDepth,
                                maxSize);
                        break;
                    default:
                        // defaultCase may create the unknown-field list on first use, so its
                        // return value must be assigned back.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }
            // Freeze fields that are lists
            if (hookIdsToDelete instanceof UnmodifiableArrayList)
                ((UnmodifiableArrayList) hookIdsToDelete).makeReadOnly();
            // The instanceof checks leave a list that was never added to, still the empty list, as
            // it is. Only a list of the runtime's own UnmodifiableArrayList type is switched to
            // read-only before it goes into the body.
            if (hookCreationDetails instanceof UnmodifiableArrayList)
                ((UnmodifiableArrayList) hookCreationDetails).makeReadOnly();
            // Sanitize array at the end
            if (unknownFields != null) {
                // Sort
                Collections.sort(unknownFields);
                // pre-sizing is last-write-wins, therefore we need to increase the count to a historical maximum
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The arguments are positional, so their order must match the
            // CryptoUpdateTransactionBody constructor. Swapping two arguments of the same type,
            // such as the two AccountID values, would compile and quietly move data between
            // fields.
            return new CryptoUpdateTransactionBody(
                    accountIdToUpdate,
                    key,
                    proxyAccountId,
                    proxyFraction,
                    sendRecordThresholdField,
                    receiveRecordThresholdField,
                    autoRenewPeriod,
                    expirationTime,
                    receiverSigRequiredField,
                    memo,
                    maxAutomaticTokenAssociations,
                    stakedId,
                    declineReward,
                    hookIdsToDelete,
                    hookCreationDetails,
                    delegationAddress,
                    unknownFields);
        } catch (final Exception anyException) {
            // A ParseException raised by a helper, such as a duplicate-field or oversize message,
            // reaches the caller unchanged. Any other exception is wrapped as the cause of a new
            // ParseException.
            if (anyException instanceof ParseException p) throw p;
            throw new ParseException(anyException);
        }
    }

    /**
     * Parse the values for the sendRecordThresholdField one off
     */
    @SuppressWarnings("unchecked")
    private OneOf<CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType> sendRecordThresholdFieldParse(
            final boolean strictMode, final int tag, @NonNull final ReadableSequentialData input)
            throws ParseException, IOException {
        // readUint64 reads the varint as an unsigned 64-bit value held in a long, so values above
        // Long.MAX_VALUE come back negative.
        final var value = ProtoParserTools.readUint64(input);
        return new OneOf<>(CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD, (Long)
                value);
    }

    /**
     * Parse the values for the sendRecordThresholdFieldWrapper one off
     */
    @SuppressWarnings("unchecked")
    private OneOf<CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType> sendRecordThresholdFieldWrapperParse(
            final boolean strictMode, final int tag, @NonNull final ReadableSequentialData input)
            throws ParseException, IOException {
        final Long value;
        // This is the byte length of the wrapper message. A length of 0 means the wrapper carried
        // its default value and no inner tag follows, which gives 0L below.
        final int valueTypeMessageSize = input.readVarInt(false);
        if (valueTypeMessageSize > 0) {
            final long beforeLimit = input.limit();
            // Narrowing the limit keeps the inner read inside the wrapper body. For example, at
            // position 40 with a size of 3, the limit becomes 43.
            input.limit(input.position() + valueTypeMessageSize);
            // The inner field must be field 1 as a varint, which is tag 8. Java checks asserts
            // only when run with -ea, so by default this tag is read and not checked.
            final int valueFieldTag = input.readVarInt(false);
            assert (valueFieldTag >>> 3) == 1;
            assert (valueFieldTag & 7) == 0;
            value = ProtoParserTools.readUint64(input);
            // Restoring the outer limit lets the loop in parseImpl continue past the wrapper.
            input.limit(beforeLimit);
        } else {
            // An empty wrapper still yields the WRAPPER kind with 0L. The writers key on the kind,
            // so it goes out again as a wrapper and not as an absent field.
            value = 0L;
        }
        return new OneOf<>(
                CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER, value);
    }

    /**
     * Parse the values for the receiveRecordThresholdField one off
     */
    @SuppressWarnings("unchecked")
    private OneOf<CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType>
            receiveRecordThresholdFieldParse(
                    final boolean strictMode, final int tag, @NonNull final ReadableSequentialData input)
                    throws ParseException, IOException {
        // Reads the varint as unsigned 64-bit, like the send-threshold helper.
        final var value = ProtoParserTools.readUint64(input);
        return new OneOf<>(
                CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD, (Long)
                value);
    }

    /**
     * Parse the values for the receiveRecordThresholdFieldWrapper one off
     */
    @SuppressWarnings("unchecked")
    private OneOf<CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType>
            receiveRecordThresholdFieldWrapperParse(
                    final boolean strictMode, final int tag, @NonNull final ReadableSequentialData input)
                    throws ParseException, IOException {
        final Long value;
        // Same wrapper layout as the send-threshold wrapper: a length, then field 1 as a varint
        // inside a temporarily narrowed limit.
        final int valueTypeMessageSize = input.readVarInt(false);
        if (valueTypeMessageSize > 0) {
            final long beforeLimit = input.limit();
            input.limit(input.position() + valueTypeMessageSize);
            final int valueFieldTag = input.readVarInt(false);
            assert (valueFieldTag >>> 3) == 1;
            assert (valueFieldTag & 7) == 0;
            value = ProtoParserTools.readUint64(input);
            input.limit(beforeLimit);
        } else {
            // An empty wrapper yields 0L but keeps the WRAPPER kind.
            value = 0L;
        }

        return new OneOf<>(
                CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER,
                value);
    }

    /**
     * Parse the values for the receiverSigRequiredField one off
     */
    @SuppressWarnings("unchecked")
    private OneOf<CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType> receiverSigRequiredFieldParse(
            final boolean strictMode, final int tag, @NonNull final ReadableSequentialData input)
            throws ParseException, IOException {
        // readBool decodes a varint as a boolean.
        final var value = ProtoParserTools.readBool(input);
        return new OneOf<>(
                CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED, (Boolean)
                value);
    }

    /**
     * Parse the values for the receiverSigRequiredFieldWrapper one off
     */
    @SuppressWarnings("unchecked")
    private OneOf<CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType>
            receiverSigRequiredFieldWrapperParse(
                    final boolean strictMode, final int tag, @NonNull final ReadableSequentialData input)
                    throws ParseException, IOException {
        final Boolean value;
        // A wrapper around one boolean at field 1. A zero length means the wrapper carried false,
        // and no inner bytes are read.
        final int valueTypeMessageSize = input.readVarInt(false);
        if (valueTypeMessageSize > 0) {
            final long beforeLimit = input.limit();
            input.limit(input.position() + valueTypeMessageSize);
            final int valueFieldTag = input.readVarInt(false);
            assert (valueFieldTag >>> 3) == 1;
            assert (valueFieldTag & 7) == 0;
            value = ProtoParserTools.readBool(input);
            input.limit(beforeLimit);
        } else {
            // An empty wrapper stands for false, still with the WRAPPER kind.
            value = false;
        }
        return new OneOf<>(
                CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER,
                value);
    }

    /**
     * Parse the values for the stakedId one off
     */
    @SuppressWarnings("unchecked")
    private OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType> stakedIdParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType> current,
            final int field,
            final int maxDepth,
            final int maxSize)
            throws ParseException, IOException {
        // This compares with equals against the shared UNSET sentinel. A staked_node_id read
        // earlier through tag 136 therefore also makes a later staked_account_id fail in strict
        // mode.
        if (strictMode) {
            // In strict mode, we throw an exception when the stakedId one of was already set.
            if (!current.equals(STAKED_ID_UNSET)) {
                throw new ParseException("A non-repeated staked_id encountered more than once");
            }
        }

        // A zero length gives AccountID.DEFAULT without calling the nested codec, so no depth is
        // spent and no bytes past the prefix are read.
        final int messageSize = input.readVarInt(false);
        final AccountID value;

        if (messageSize == 0) {
            value = AccountID.DEFAULT;
        } else {
            // Check for oversize message
            if (messageSize > maxSize) {
                // The declared size is checked against maxSize before any byte of the nested
                // message is read.
                throw new ParseException("staked_account_id size " + messageSize + " is greater than max " + maxSize);
            }
            final long oldLimit = input.limit();
            final long messageStartPosition = input.position();
            try {
                // A size that reaches past the current limit means the message is truncated. For
                // example, at position 100 with limit 110, a size of 20 ends at 120, which is more
                // than 110. The BufferUnderflowException becomes a ParseException in parseImpl.
                if (messageStartPosition + messageSize > oldLimit) {
                    throw new BufferUnderflowException();
                }

                // With position 100 and size 20, the limit becomes 120. The nested codec then
                // stops at byte 120 even though more of this body follows.
                input.limit(messageStartPosition + messageSize);
                // The nested parse gets maxDepth - 1 and the same maxSize.
                value = AccountID.PROTOBUF.parse(
                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                // Make sure the parsing ends at the good location. This should never happen except in the unlikely
                // scenario where the message attempted to revert back to itself using sub messages, and the last
                // one didn't have a size set, resulting in it reading beyond its size.
                // Mark this as a corrupted stream.
                if (messageStartPosition + messageSize != input.position()) {
                    throw new BufferOverflowException();
                }
            } finally {
                // Make sure to reset the size limit to the original value, no matter what
                input.limit(oldLimit);
            }
        }
        // The result is tagged STAKED_ACCOUNT_ID, so the writers emit it as a nested message at
        // that schema field.
        return new OneOf<>(
                CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID,
                value);
    }

    // Reads a signed 64-bit varint without looking at current. A later tag 136 therefore replaces
    // any earlier staked-id choice, in strict mode as well.
    @SuppressWarnings("unchecked")
    private OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType> nodeIdParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType> current,
            final int field,
            final int maxDepth,
            final int maxSize)
            throws ParseException, IOException {
        final var value = ProtoParserTools.readInt64(input);
        return new OneOf<>(
                CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID, (Long)
                value);
    }

    /**
     * Parse the values for the accountIdToUpdate field
     */
    private AccountID accountIdToUpdateParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            AccountID current,
            final int field,
            final int maxDepth,
            final int maxSize)
            throws ParseException, IOException {
        // In non-strict mode a repeated field is accepted, and the caller stores the newer value
        // over the older one.
        if (strictMode) {
            // In strict mode, we fail if the field is repeated and we are PROTO3, or if this field was
            // previously set as part of a oneOf.
            if (current != null) {
                throw new ParseException("A non-repeated accountIDToUpdate encountered more than once");
            }
        }

        // This length prefix counts the nested message's bytes only, not the prefix itself.
        final int messageSize = input.readVarInt(false);
        final AccountID value;

        // An empty nested message yields AccountID.DEFAULT and not null, so the body records the
        // field as present.
        if (messageSize == 0) {
            value = AccountID.DEFAULT;
        } else {
            // Check for oversize message
            if (messageSize > maxSize) {
                throw new ParseException("accountIDToUpdate size " + messageSize + " is greater than max " + maxSize);
            }
            final long oldLimit = input.limit();
            final long messageStartPosition = input.position();
            try {
                // This check uses the limit in force before narrowing. The nested message must fit
                // inside whatever bound the caller set, not merely inside the buffer.
                if (messageStartPosition + messageSize > oldLimit) {
                    throw new BufferUnderflowException();
                }

                input.limit(messageStartPosition + messageSize);
                // AccountID is parsed with one less unit of depth. The finally block restores the
                // caller's limit even if this call throws.
                value = AccountID.PROTOBUF.parse(
                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                // Make sure the parsing ends at the good location. This should never happen except in the unlikely
                // scenario where the message attempted to revert back to itself using sub messages, and the last
                // one didn't have a size set, resulting in it reading beyond its size.
                // Mark this as a corrupted stream.
                if (messageStartPosition + messageSize != input.position()) {
                    throw new BufferOverflowException();
                }
            } finally {
                // Make sure to reset the size limit to the original value, no matter what
                input.limit(oldLimit);
            }
        }
        // The caller assigns this value over its local, so under strict mode's duplicate check
        // each message field is set at most once.
        return value;
    }

    /**
     * Parse the values for the key field
     */
    private Key keyParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            Key current,
            final int field,
            final int maxDepth,
            final int maxSize)
            throws ParseException, IOException {
        // The Key field follows the same duplicate rule as accountIDToUpdate.
        if (strictMode) {
            // In strict mode, we fail if the field is repeated and we are PROTO3, or if this field was
            // previously set as part of a oneOf.
            if (current != null) {
                throw new ParseException("A non-repeated key encountered more than once");
            }
        }

        final int messageSize = input.readVarInt(false);
        final Key value;

        // A zero-length Key gives Key.DEFAULT without entering the nested codec.
        if (messageSize == 0) {
            value = Key.DEFAULT;
        } else {
            // Check for oversize message
            if (messageSize > maxSize) {
                throw new ParseException("key size " + messageSize + " is greater than max " + maxSize);
            }
            final long oldLimit = input.limit();
            final long messageStartPosition = input.position();
            try {
                // The narrowed limit may never exceed the outer one; a size that would exceed it
                // throws before the limit changes.
                if (messageStartPosition + messageSize > oldLimit) {
                    throw new BufferUnderflowException();
                }

                input.limit(messageStartPosition + messageSize);
                // Key is parsed with maxDepth - 1, and any bytes past its declared end are caught
                // by the position check below.
                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                // Make sure the parsing ends at the good location. This should never happen except in the unlikely
                // scenario where the message attempted to revert back to itself using sub messages, and the last
                // one didn't have a size set, resulting in it reading beyond its size.
                // Mark this as a corrupted stream.
                if (messageStartPosition + messageSize != input.position()) {
                    throw new BufferOverflowException();
                }
            } finally {
                // Make sure to reset the size limit to the original value, no matter what
                input.limit(oldLimit);
            }
        }
        return value;
    }

    /**
     * Parse the values for the proxyAccountId field
     */
    private AccountID proxyAccountIdParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            AccountID current,
            final int field,
            final int maxDepth,
            final int maxSize)
            throws ParseException, IOException {
        // The proxy account follows the same duplicate rule as accountIDToUpdate.
        if (strictMode) {
            // In strict mode, we fail if the field is repeated and we are PROTO3, or if this field was
            // previously set as part of a oneOf.
            if (current != null) {
                throw new ParseException("A non-repeated proxyAccountID encountered more than once");
            }
        }

        final int messageSize = input.readVarInt(false);
        final AccountID value;

        // A zero-length proxy account gives AccountID.DEFAULT.
        if (messageSize == 0) {
            value = AccountID.DEFAULT;
        } else {
            // Check for oversize message
            if (messageSize > maxSize) {
                throw new ParseException("proxyAccountID size " + messageSize + " is greater than max " + maxSize);
            }
            final long oldLimit = input.limit();
            final long messageStartPosition = input.position();
            try {
                if (messageStartPosition + messageSize > oldLimit) {
                    throw new BufferUnderflowException();
                }

                input.limit(messageStartPosition + messageSize);
                // This is the same bounded nested parse as accountIDToUpdate, with its own error
                // text for oversize input.
                value = AccountID.PROTOBUF.parse(
                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                // Make sure the parsing ends at the good location. This should never happen except in the unlikely
                // scenario where the message attempted to revert back to itself using sub messages, and the last
                // one didn't have a size set, resulting in it reading beyond its size.
                // Mark this as a corrupted stream.
                if (messageStartPosition + messageSize != input.position()) {
                    throw new BufferOverflowException();
                }
            } finally {
                // Make sure to reset the size limit to the original value, no matter what
                input.limit(oldLimit);
            }
        }
        return value;
    }

    /**
     * Parse the values for the proxyFraction field
     */
    private int proxyFractionParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int current,
            final int field)
            throws ParseException, IOException {
        // No duplicate check is made: each occurrence's int32 value replaces the last one.
        return ProtoParserTools.readInt32(input);
    }

    /**
     * Parse the values for the autoRenewPeriod field
     */
    private Duration autoRenewPeriodParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            Duration current,
            final int field,
            final int maxDepth,
            final int maxSize)
            throws ParseException, IOException {
        // A second autoRenewPeriod fails in strict mode and replaces the earlier value otherwise.
        if (strictMode) {
            // In strict mode, we fail if the field is repeated and we are PROTO3, or if this field was
            // previously set as part of a oneOf.
            if (current != null) {
                throw new ParseException("A non-repeated autoRenewPeriod encountered more than once");
            }
        }

        final int messageSize = input.readVarInt(false);
        final Duration value;

        // A zero-length Duration gives Duration.DEFAULT.
        if (messageSize == 0) {
            value = Duration.DEFAULT;
        } else {
            // Check for oversize message
            if (messageSize > maxSize) {
                throw new ParseException("autoRenewPeriod size " + messageSize + " is greater than max " + maxSize);
            }
            final long oldLimit = input.limit();
            final long messageStartPosition = input.position();
            try {
                if (messageStartPosition + messageSize > oldLimit) {
                    throw new BufferUnderflowException();
                }

                input.limit(messageStartPosition + messageSize);
                // The Duration is parsed inside the narrowed limit with one less unit of depth.
                value = Duration.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                // Make sure the parsing ends at the good location. This should never happen except in the unlikely
                // scenario where the message attempted to revert back to itself using sub messages, and the last
                // one didn't have a size set, resulting in it reading beyond its size.
                // Mark this as a corrupted stream.
                if (messageStartPosition + messageSize != input.position()) {
                    throw new BufferOverflowException();
                }
            } finally {
                // Make sure to reset the size limit to the original value, no matter what
                input.limit(oldLimit);
            }
        }
        return value;
    }

    /**
     * Parse the values for the expirationTime field
     */
    private Timestamp expirationTimeParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            Timestamp current,
            final int field,
            final int maxDepth,
            final int maxSize)
            throws ParseException, IOException {
        // A second expirationTime fails in strict mode and replaces the earlier value otherwise.
        if (strictMode) {
            // In strict mode, we fail if the field is repeated and we are PROTO3, or if this field was
            // previously set as part of a oneOf.
            if (current != null) {
                throw new ParseException("A non-repeated expirationTime encountered more than once");
            }
        }

        final int messageSize = input.readVarInt(false);
        final Timestamp value;

        // A zero-length Timestamp gives Timestamp.DEFAULT.
        if (messageSize == 0) {
            value = Timestamp.DEFAULT;
        } else {
            // Check for oversize message
            if (messageSize > maxSize) {
                throw new ParseException("expirationTime size " + messageSize + " is greater than max " + maxSize);
            }
            final long oldLimit = input.limit();
            final long messageStartPosition = input.position();
            try {
                if (messageStartPosition + messageSize > oldLimit) {
                    throw new BufferUnderflowException();
                }

                input.limit(messageStartPosition + messageSize);
                // The Timestamp is parsed inside the narrowed limit with one less unit of depth.
                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                // Make sure the parsing ends at the good location. This should never happen except in the unlikely
                // scenario where the message attempted to revert back to itself using sub messages, and the last
                // one didn't have a size set, resulting in it reading beyond its size.
                // Mark this as a corrupted stream.
                if (messageStartPosition + messageSize != input.position()) {
                    throw new BufferOverflowException();
                }
            } finally {
                // Make sure to reset the size limit to the original value, no matter what
                input.limit(oldLimit);
            }
        }
        return value;
    }

    /**
     * Parse the values for the memo field
     */
    private String memoParse(
            boolean strictMode,
            boolean parseUnknownFields,
            String current,
            final int field,
            @NonNull ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Unpack the size of the wrapper message and read its single value field.
        final int valueTypeMessageSize = input.readVarInt(false);
        final String value;
        // A positive length means the wrapper holds an inner string. A length of 0 gives "", which
        // is different from the null that parseImpl keeps when tag 114 is absent.
        if (valueTypeMessageSize > 0) {
            final long beforeLimit = input.limit();
            // The limit is confined to the wrapper body so that readString cannot run into the
            // next outer field.
            input.limit(input.position() + valueTypeMessageSize);
            final int valueFieldTag = input.readVarInt(false);
            assert (valueFieldTag >>> 3) == 1;
            // The inner field is a length-delimited string, tag 10 (field 1, wire type 2), unlike
            // the varint wrappers, which expect tag 8.
            assert (valueFieldTag & 7) == 2;
            // maxSize caps the string's byte length as it is read.
            value = ProtoParserTools.readString(input, maxSize);
            input.limit(beforeLimit);
        } else {
            // An empty wrapper stands for the empty string.
            value = "";
        }
        return value;
    }

    /**
     * Parse the values for the maxAutomaticTokenAssociations field
     */
    private Integer maxAutomaticTokenAssociationsParse(
            boolean strictMode, boolean parseUnknownFields, Integer current, final int field, ReadableSequentialData in)
            throws ParseException, IOException {
        // Unpack the size of the wrapper message and read its single value field.
        final int valueTypeMessageSize = in.readVarInt(false);
        final Integer value;
        // A zero length means the wrapper held 0, and the inner read is skipped.
        if (valueTypeMessageSize > 0) {
            final long beforeLimit = in.limit();
            in.limit(in.position() + valueTypeMessageSize);
            final int valueFieldTag = in.readVarInt(false);
            assert (valueFieldTag >>> 3) == 1;
            assert (valueFieldTag & 7) == 0;
            // The value is read as int32 inside the narrowed limit, and the outer limit is
            // restored right after.
            value = ProtoParserTools.readInt32(in);
            in.limit(beforeLimit);
        } else {
            // An empty wrapper gives 0, which is distinct from the null that stands for an absent
            // field.
            value = 0;
        }
        return value;
    }

    /**
     * Parse the values for the declineReward field
     */
    private Boolean declineRewardParse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            Boolean current,
            final int field)
            throws ParseException, IOException {
        // Unpack the size of the wrapper message and read its single value field.
        final int valueTypeMessageSize = input.readVarInt(false);
        final Boolean value;
        // A zero length means the wrapper held false.
        if (valueTypeMessageSize > 0) {
            final long beforeLimit = input.limit();
            input.limit(input.position() + valueTypeMessageSize);
            final int valueFieldTag = input.readVarInt(false);
            assert (valueFieldTag >>> 3) == 1;
            assert (valueFieldTag & 7) == 0;
            // The boolean is read as a varint within the wrapper's bounds.
            value = ProtoParserTools.readBool(input);
            input.limit(beforeLimit);
        } else {
            // An empty wrapper gives false, while an absent tag 146 leaves declineReward null.
            value = false;
        }
        return value;
    }

    /**
     * Parse the values for the hookIdsToDelete field
     */
    private List<Long> hookIdsToDeleteParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            List<Long> current,
            final int field,
            final int maxDepth,
            final int maxSize)
            throws ParseException, IOException {
        // A delimited wire type means the values arrive in packed form
        if ((field & 7) == 2) {
            // The parameter named field actually holds the whole tag, so masking it with 7 gives
            // the wire type. Tag 154 gives 2 (packed), and tag 152 gives 0.
            current = readHookIdsToDelete(input, maxSize, current);
        } else {
            // The unpacked form is one varint id per tag, read before the count check.
            final long value = ProtoParserTools.readInt64(input);
            // This caps the number of ids at maxSize. With maxSize 3, a fourth unpacked id throws
            // once the list already holds 3.
            if (current.size() >= maxSize) {
                throw new ParseException("hook_ids_to_delete size %d is greater than max maxSize"
                        .formatted(current.size()));
            }
            // The list returned by addToList replaces current, so the caller must keep the
            // returned list.
            current = ProtoParserTools.addToList(
                    current,
                    value);
        }
        return current;
    }

    /**
     * Parse the values for the delegationAddress field
     */
    private Bytes delegationAddressParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            Bytes current,
            final int field,
            final int maxDepth,
            final int maxSize)
            throws ParseException, IOException {
        // Only the bytes of the latest tag 170 are kept; maxSize bounds their length.
        current = ProtoParserTools.readBytes(input, maxSize);
        return current;
    }

    /**
     * Parse the values for the hookCreationDetails field
     */
    private List<HookCreationDetails> hookCreationDetailsParse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            List<HookCreationDetails> current,
            final int field,
            final int maxDepth,
            final int maxSize)
            throws ParseException, IOException {
        final int messageSize = input.readVarInt(false);
        final HookCreationDetails value;

        // A zero-length element is stored as HookCreationDetails.DEFAULT, so an empty entry still
        // adds one element to the list.
        if (messageSize == 0) {
            value = HookCreationDetails.DEFAULT;
        } else {
            // Check for oversize message
            if (messageSize > maxSize) {
                throw new ParseException(
                        "hook_creation_details size " + messageSize + " is greater than max " + maxSize);
            }
            final long oldLimit = input.limit();
            final long messageStartPosition = input.position();
            try {
                if (messageStartPosition + messageSize > oldLimit) {
                    throw new BufferUnderflowException();
                }

                input.limit(messageStartPosition + messageSize);
                // Each element is parsed as its own bounded nested message with one less unit of
                // depth.
                value = HookCreationDetails.PROTOBUF.parse(
                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                // Make sure the parsing ends at the good location. This should never happen except in the unlikely
                // scenario where the message attempted to revert back to itself using sub messages, and the last
                // one didn't have a size set, resulting in it reading beyond its size.
                // Mark this as a corrupted stream.
                if (messageStartPosition + messageSize != input.position()) {
                    throw new BufferOverflowException();
                }
            } finally {
                // Make sure to reset the size limit to the original value, no matter what
                input.limit(oldLimit);
            }
        }
        // This caps the element count at maxSize. The check runs after the element is parsed, so
        // an element is read before the count can be rejected.
        if (current.size() >= maxSize) {
            throw new ParseException("hook_creation_details size %d is greater than max maxSize"
                    .formatted(current.size()));
        }
        // Elements are appended in input order, and the caller reassigns the returned list.
        current = ProtoParserTools.addToList(current, value);
        return current;
    }

    // Handles every tag the switch did not claim. It either throws, keeps the field's raw bytes in
    // the unknown-field list (creating the list on first use) or skips the field's bytes. In every
    // case that does not throw, the input ends positioned after the field.
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Else we have an unknown field, so keep it
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so a tag below 8 means the input is corrupt.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are not defined in protobuf, so there is no way to tell how many
        // bytes to skip.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null schema entry means the field number is unknown to this message, as opposed to a
        // known field sent with an unexpected wire type.
        if (f == null) {
            // Strict mode refuses any unknown field number, even if parseUnknownFields is set.
            if (strictMode) {
                // In strict mode, we fail if we read a field we do not expect.
                throw new UnknownFieldException(field);
            }
            // Or else we can just preserve the original data
            else if (parseUnknownFields) {
                // The list is created lazily with the largest size seen so far, which is tracked
                // in the static field after each parse.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The field's encoded bytes are copied so that the writers can emit them again
                // unchanged after the known fields.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without keeping, the field's bytes are consumed so the next tag read starts at
                // the right place.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // The possibly new list is returned because the caller's local may still be null.
            return unknownFields;
        }
        // A known field arrived with a tag that the main switch does not handle
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(@NonNull final CryptoUpdateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in the same order as the tags listed in the parse switch, so a parse
        // followed by a write keeps the field order.
        ProtoWriterTools.writeMessage(
                out,
                CryptoUpdateTransactionBodySchema.ACCOUNT_ID_TO_UPDATE,
                data.accountIDToUpdate(),
                AccountID.PROTOBUF);

        ProtoWriterTools.writeMessage(out, CryptoUpdateTransactionBodySchema.KEY, data.key(), Key.PROTOBUF);

        ProtoWriterTools.writeMessage(
                out,
                CryptoUpdateTransactionBodySchema.PROXY_ACCOUNT_ID,
                data.proxyAccountID(),
                AccountID.PROTOBUF);

        // proxyFraction is an int and is always passed to the writer; the flag and the writer
        // together decide what reaches the output.
        ProtoWriterTools.writeInteger(
                out, CryptoUpdateTransactionBodySchema.PROXY_FRACTION, data.proxyFraction(), true);

        // At most one of the two send-threshold branches fires, because a OneOf holds a single
        // kind. An UNSET choice writes neither.
        if (data.sendRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD) {
            ProtoWriterTools.writeLong(
                    out,
                    CryptoUpdateTransactionBodySchema.SEND_RECORD_THRESHOLD,
                    (Long) data.sendRecordThresholdField().as(),
                    true);
        }

        if (data.receiveRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD) {
            ProtoWriterTools.writeLong(
                    out,
                    CryptoUpdateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD,
                    (Long) data.receiveRecordThresholdField().as(),
                    true);
        }

        ProtoWriterTools.writeMessage(
                out,
                CryptoUpdateTransactionBodySchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF);

        ProtoWriterTools.writeMessage(
                out,
                CryptoUpdateTransactionBodySchema.EXPIRATION_TIME,
                data.expirationTime(),
                Timestamp.PROTOBUF);

        if (data.receiverSigRequiredField().kind()
                == CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED) {
            ProtoWriterTools.writeBoolean(
                    out,
                    CryptoUpdateTransactionBodySchema.RECEIVER_SIG_REQUIRED,
                    (Boolean) data.receiverSigRequiredField().as(),
                    true);
        }

        // The WRAPPER kind is written as an optional value, so a wrapped 0 parsed from an empty
        // wrapper goes out as a wrapper again.
        if (data.sendRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER) {
            ProtoWriterTools.writeOptionalLong(
                    out,
                    CryptoUpdateTransactionBodySchema.SEND_RECORD_THRESHOLD_WRAPPER,
                    (Long) data.sendRecordThresholdField().as());
        }

        if (data.receiveRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER) {
            ProtoWriterTools.writeOptionalLong(
                    out,
                    CryptoUpdateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD_WRAPPER,
                    (Long) data.receiveRecordThresholdField().as());
        }

        if (data.receiverSigRequiredField().kind()
                == CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER) {
            ProtoWriterTools.writeOptionalBoolean(
                    out,
                    CryptoUpdateTransactionBodySchema.RECEIVER_SIG_REQUIRED_WRAPPER,
                    (Boolean) data.receiverSigRequiredField().as());
        }

        // memo, maxAutomaticTokenAssociations and declineReward use optional writers, because null
        // in the model means the field was absent.
        ProtoWriterTools.writeOptionalString(out, CryptoUpdateTransactionBodySchema.MEMO, data.memo());

        ProtoWriterTools.writeOptionalInteger(
                out,
                CryptoUpdateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS,
                data.maxAutomaticTokenAssociations());

        // Exactly one of the two staked-id branches runs when a choice is set. The cast matches
        // the type the parser stored for each kind.
        if (data.stakedId().kind() == CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    CryptoUpdateTransactionBodySchema.STAKED_ACCOUNT_ID,
                    (AccountID) data.stakedId().as(),
                    AccountID.PROTOBUF);
        }

        if (data.stakedId().kind() == CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            ProtoWriterTools.writeLong(
                    out, CryptoUpdateTransactionBodySchema.STAKED_NODE_ID, (Long) data.stakedId().as(), true);
        }

        ProtoWriterTools.writeOptionalBoolean(out, CryptoUpdateTransactionBodySchema.DECLINE_REWARD, data.declineReward());

        // Writes the whole id list, however its ids were spread across packed and unpacked tags on
        // input.
        ProtoWriterTools.writeLongList(out, CryptoUpdateTransactionBodySchema.HOOK_IDS_TO_DELETE, data.hookIdsToDelete());

        ProtoWriterTools.writeMessageList(out, CryptoUpdateTransactionBodySchema.HOOK_CREATION_DETAILS, data.hookCreationDetails(), HookCreationDetails.PROTOBUF);

        // The delegation address is written as bytes under field 21, after the hook fields.
        ProtoWriterTools.writeBytes(out, CryptoUpdateTransactionBodySchema.DELEGATION_ADDRESS, data.delegationAddress(), true);

        // Unknown fields go last, in the sorted order parseImpl gave them.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. For
                // example, field 30 with wire type 2 gives 30 << 3 | 2 = 242.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(
            @NonNull final CryptoUpdateTransactionBody data,
            @NonNull final byte[] output,
            final int startOffset) {
        // cursor tracks the next free index in output. Each array writer returns the number of
        // bytes it wrote, which is added to cursor.
        int cursor = startOffset;
        // The order matches the stream writer, so both overloads produce the same bytes for the
        // same body.
        cursor += ProtoArrayWriterTools.writeMessage(
                output,
                cursor,
                CryptoUpdateTransactionBodySchema.ACCOUNT_ID_TO_UPDATE,
                data.accountIDToUpdate(),
                AccountID.PROTOBUF);

        cursor += ProtoArrayWriterTools.writeMessage(
                output, cursor, CryptoUpdateTransactionBodySchema.KEY, data.key(), Key.PROTOBUF);

        cursor += ProtoArrayWriterTools.writeMessage(
                output,
                cursor,
                CryptoUpdateTransactionBodySchema.PROXY_ACCOUNT_ID,
                data.proxyAccountID(),
                AccountID.PROTOBUF);

        cursor += ProtoArrayWriterTools.writeInt32(output, cursor, CryptoUpdateTransactionBodySchema.PROXY_FRACTION,
                data.proxyFraction(), true);

        if (data.sendRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD) {
            cursor += ProtoArrayWriterTools.writeInt64(
                    output,
                    cursor,
                    CryptoUpdateTransactionBodySchema.SEND_RECORD_THRESHOLD,
                    (Long) data.sendRecordThresholdField().as(),
                    true);
        }

        if (data.receiveRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD) {
            cursor += ProtoArrayWriterTools.writeInt64(
                    output,
                    cursor,
                    CryptoUpdateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD,
                    (Long) data.receiveRecordThresholdField().as(),
                    true);
        }

        cursor += ProtoArrayWriterTools.writeMessage(
                output,
                cursor,
                CryptoUpdateTransactionBodySchema.AUTO_RENEW_PERIOD,
                data.autoRenewPeriod(),
                Duration.PROTOBUF);

        cursor += ProtoArrayWriterTools.writeMessage(
                output,
                cursor,
                CryptoUpdateTransactionBodySchema.EXPIRATION_TIME,
                data.expirationTime(),
                Timestamp.PROTOBUF);

        if (data.receiverSigRequiredField().kind()
                == CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED) {
            cursor += ProtoArrayWriterTools.writeBoolean(
                    output,
                    cursor,
                    CryptoUpdateTransactionBodySchema.RECEIVER_SIG_REQUIRED,
                    (Boolean) data.receiverSigRequiredField().as(),
                    true);
        }

        if (data.sendRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER) {
            // As in the stream writer, only the WRAPPER kind reaches this branch, and only one
            // branch per oneof writes.
            cursor += ProtoArrayWriterTools.writeOptionalInt64Value(
                    output,
                    cursor,
                    CryptoUpdateTransactionBodySchema.SEND_RECORD_THRESHOLD_WRAPPER,
                    (Long) data.sendRecordThresholdField().as());
        }

        if (data.receiveRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER) {
            cursor += ProtoArrayWriterTools.writeOptionalInt64Value(
                    output,
                    cursor,
                    CryptoUpdateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD_WRAPPER,
                    (Long) data.receiveRecordThresholdField().as());
        }

        if (data.receiverSigRequiredField().kind()
                == CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER) {
            cursor += ProtoArrayWriterTools.writeOptionalBoolean(
                    output,
                    cursor,
                    CryptoUpdateTransactionBodySchema.RECEIVER_SIG_REQUIRED_WRAPPER,
                    (Boolean) data.receiverSigRequiredField().as());
        }

        cursor += ProtoArrayWriterTools.writeOptionalString(
                output, cursor, CryptoUpdateTransactionBodySchema.MEMO, data.memo());

        cursor += ProtoArrayWriterTools.writeOptionalInt32Value(
                output,
                cursor,
                CryptoUpdateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS,
                data.maxAutomaticTokenAssociations());

        if (data.stakedId().kind() == CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            cursor += ProtoArrayWriterTools.writeMessage(
                    output,
                    cursor,
                    CryptoUpdateTransactionBodySchema.STAKED_ACCOUNT_ID,
                    (AccountID) data.stakedId().as(),
                    AccountID.PROTOBUF);
        }

        if (data.stakedId().kind() == CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            cursor += ProtoArrayWriterTools.writeInt64(
                    output,
                    cursor,
                    CryptoUpdateTransactionBodySchema.STAKED_NODE_ID,
                    (Long) data.stakedId().as(),
                    true);
        }

        cursor += ProtoArrayWriterTools.writeOptionalBoolean(output, cursor,
                CryptoUpdateTransactionBodySchema.DECLINE_REWARD, data.declineReward());

        cursor += ProtoArrayWriterTools.writeInt64List(output, cursor,
                CryptoUpdateTransactionBodySchema.HOOK_IDS_TO_DELETE, data.hookIdsToDelete());

        cursor += ProtoArrayWriterTools.writeMessageList(output, cursor,
                CryptoUpdateTransactionBodySchema.HOOK_CREATION_DETAILS, data.hookCreationDetails(),
                HookCreationDetails.PROTOBUF);

        cursor += ProtoArrayWriterTools.writeBytes(output, cursor,
                CryptoUpdateTransactionBodySchema.DELEGATION_ADDRESS, data.delegationAddress(), true);

        // Each kept unknown field is written as its rebuilt tag varint followed by its stored
        // bytes.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            cursor += ProtoArrayWriterTools.writeUnsignedVarInt(output, cursor, tag);
            cursor += uf.bytes().writeTo(output, cursor);
        }

        // The result is the count of bytes written, not the end position. For example, a start
        // offset of 10 and a final cursor of 35 return 25.
        return cursor - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(CryptoUpdateTransactionBody data) {
        // The size comes from the model's own protobufSize instead of being recomputed here.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public CryptoUpdateTransactionBody getDefaultInstance() {
        // The shared default body, against which callers can compare.
        return CryptoUpdateTransactionBody.DEFAULT;
    }

    // Reads one packed run of int64 varints and appends each id to current, returning the list to
    // keep. Every value inside the run is read, so a run holding ids 5 and 300 (one byte and two
    // bytes as varints) has a length of 3 and adds two ids.
    List<Long> readHookIdsToDelete(
            final ReadableSequentialData input,
            final int maxSize,
            List<Long> current)
            throws ParseException, IOException {
        // This length is the byte count of the packed run, not the number of ids.
        final long length = input.readVarInt(false); // length of the packed hook id data
        // The byte length, not the id count, is checked against maxSize here.
        if (length > maxSize) {
            throw new ParseException("hook_ids_to_delete size " + length + " is greater than max " + maxSize);
        }

        // A run longer than the bytes left in the current bound is rejected before the limit is
        // narrowed.
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }

        final long beforeLimit = input.limit();
        final long beforePosition = input.position();

        // The narrowed limit makes hasRemaining false exactly at the end of the run.
        input.limit(input.position() + length);
        // The loop reads varints until the run is used up. An empty run of length 0 adds nothing.
        while (input.hasRemaining()) {
            current = ProtoParserTools.addToList(
                    current,
                    ProtoParserTools.readInt64(input));
        }

        // The caller's limit is restored before the position check, so parseImpl's loop sees its
        // original bound.
        input.limit(beforeLimit);
        // The reads must end exactly at the end of the declared run. Any other end position is
        // treated as corrupt input.
        if (input.position() != beforePosition + length) {
            throw new BufferUnderflowException();
        }

        return current;
    }
}
