/*
 * Converts ContractUpdateTransactionBody records to and from protobuf wire bytes. parseImpl reads
 * tags in a loop and dispatches on the full tag value. Per-field code fills local temporaries, and
 * nested messages go to their own PROTOBUF codecs with a narrowed input limit and one less depth.
 * Tags with no case go to defaultCase, and the record is built once the input runs out. The two
 * writeImpl variants emit the same fields in field-number order, one to a stream and one into a
 * byte array at an offset, followed by any kept unknown fields. Packed hook ids are read through
 * case130, and a static count of unknown fields, shared by every parse, sizes the next
 * unknown-field list.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.contract.schema.ContractUpdateTransactionBodySchema;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no instance fields; the only mutable state is the static unknown-field size hint.
 * parseImpl and both writeImpl overrides must agree on the field numbers and wire types taken from
 * ContractUpdateTransactionBodySchema.
 */
final public class ContractUpdateTransactionBodyProtoCodec extends Codec<ContractUpdateTransactionBody> {
    /**
     * Default Codec Constructor
     */
    public ContractUpdateTransactionBodyProtoCodec() {}

    // Private constants for unknown fields
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Shared value for a memo oneof with neither branch read; parseImpl starts from it, so a
     * message without field 9 or 10 yields this UNSET state rather than null.
     */
    public static final OneOf<ContractUpdateTransactionBody.MemoFieldOneOfType> MEMO_FIELD_UNSET = new OneOf<>(ContractUpdateTransactionBody.MemoFieldOneOfType.UNSET, null);

    /**
     * Matching sentinel for the staked id oneof; the strict-mode duplicate check for
     * staked_account_id compares against it with equals.
     */
    public static final OneOf<ContractUpdateTransactionBody.StakedIdOneOfType> STAKED_ID_UNSET = new OneOf<>(ContractUpdateTransactionBody.StakedIdOneOfType.UNSET, null);

    @Override
    @NonNull
    final protected ContractUpdateTransactionBody parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Depth budget: each nested parse receives maxDepth - 1, so with maxDepth 1 the children
        // parse at 0 and any grandchild message fails here at -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything below runs inside one try, so buffer, IO and runtime exceptions all reach
        // callers as ParseException.
        try {
            // Singular fields start as null, meaning absent; a present but empty nested message
            // becomes the type's DEFAULT instead, so the two cases stay distinguishable in the
            // built record.
            ContractID temp_contractID = null;
            Timestamp temp_expirationTime = null;
            Key temp_adminKey = null;
            AccountID temp_proxyAccountID = null;
            Duration temp_autoRenewPeriod = null;
            FileID temp_fileID = null;
            OneOf<ContractUpdateTransactionBody.MemoFieldOneOfType> temp_memoField = MEMO_FIELD_UNSET;
            // Wrapper-typed values are boxed: null when absent, and a value, possibly 0 or false,
            // when the wrapper appeared.
            Integer temp_max_automatic_token_associations = null;
            AccountID temp_auto_renew_account_id = null;
            OneOf<ContractUpdateTransactionBody.StakedIdOneOfType> temp_staked_id = STAKED_ID_UNSET;
            Boolean temp_decline_reward = null;
            // Repeated fields start as the immutable empty list and are replaced by whatever
            // addToList returns, so they are always reassigned rather than mutated in place.
            List<Long> temp_hook_ids_to_delete = Collections.emptyList();
            List<HookCreationDetails> temp_hook_creation_details = Collections.emptyList();

            // Allocated only when the first kept unknown field appears; stays null when there are
            // none.
            List<UnknownField> $unknownFields = null;
            // Reads until the input's current limit; when this codec decodes a nested message, the
            // calling codec has already narrowed that limit to the message's end.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A tag is (field << 3) | wireType; an EOF while reading it means the message
                    // ended cleanly between fields.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // We found the end of the message
                    break;
                }
                final int field = tag >>> TAG_FIELD_OFFSET;
                // Looked up by field number alone; f is non-null for any field the schema knows,
                // which lets defaultCase tell an unknown field from a known field with an
                // unexpected wire type.
                final FieldDefinition f = ContractUpdateTransactionBodySchema.getField(field);
                // Switching on the whole tag, not the field number, means each case matches only
                // its expected wire type; for example 0xa is field 1 with wire type 2,
                // length-delimited, and any other wire type for field 1 falls to default.
                switch(tag) {
                    case 0xa ->
                    {
                        // Handle field contractID of type message with full tag of 10
                        // There is contractID in stream, make sure temp_contractID is fresh
                        if (strictMode && temp_contractID != null) throw new ParseException("A non-repeated contractID encountered more than once");
                        // In strict mode a second occurrence throws; otherwise the last occurrence
                        // replaces the earlier one and is not merged with it.
                        final ContractID value;
                        // Length prefix of the embedded ContractID, in bytes.
                        final int messageLength = input.readVarInt(false);
                        // Zero length means an empty message, which decodes to DEFAULT without
                        // invoking the child codec.
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            // Rejects lengths above maxSize before touching the limit, so one
                            // oversized prefix cannot make the child read a huge range.
                            if (messageLength > maxSize) {
                                throw new ParseException("contractID size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Saves the outer limit and the start so the child can be fenced to
                            // exactly messageLength bytes; for example position 40, length 5 and
                            // limit 100 give a child window from 40 to 45.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length running past the outer limit means truncated input;
                                // throwing here keeps the narrowed limit from reaching beyond the
                                // real end.
                                if ((startPos + messageLength ) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                // The child sees only its own bytes and gets one less depth.
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The child must consume its window exactly; stopping short of
                                // startPos + messageLength is treated as corrupt framing.
                                if     ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally lets the loop continue with the
                                // rest of this message after a successful child parse.
                                input.limit(limitBefore); // in finally to make sure exceptions unwind without damage
                            }
                        }
                        temp_contractID = value;
                    }
                    // Field 2, wire type 2; decoded with the same fenced nested-message steps as
                    // contractID.
                    case 0x12 ->
                    {
                        // Handle field expirationTime of type message with full tag of 18
                        // There is expirationTime in stream, make sure temp_expirationTime is fresh
                        if (strictMode && temp_expirationTime != null) throw new ParseException("A non-repeated expirationTime encountered more than once");
                        final Timestamp value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("expirationTime size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength ) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                // Timestamp parser limited to its own bytes at depth - 1, as for
                                // contractID.
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if     ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore); // in finally to make sure exceptions unwind without damage
                            }
                        }
                        temp_expirationTime = value;
                    }
                    // Field 3, wire type 2.
                    case 0x1a ->
                    {
                        // Handle field adminKey of type message with full tag of 26
                        // There is adminKey in stream, make sure temp_adminKey is fresh
                        if (strictMode && temp_adminKey != null) throw new ParseException("A non-repeated adminKey encountered more than once");
                        final Key value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("adminKey size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength ) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                // Key is decoded with the same fencing; its own nesting also
                                // counts against the reduced depth.
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if     ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore); // in finally to make sure exceptions unwind without damage
                            }
                        }
                        temp_adminKey = value;
                    }
                    // Field 6, wire type 2 (0x32 = 6 << 3 | 2).
                    case 0x32 ->
                    {
                        // Handle field proxyAccountID of type message with full tag of 50
                        // There is proxyAccountID in stream, make sure temp_proxyAccountID is fresh
                        if (strictMode && temp_proxyAccountID != null) throw new ParseException("A non-repeated proxyAccountID encountered more than once");
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("proxyAccountID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength ) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if     ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore); // in finally to make sure exceptions unwind without damage
                            }
                        }
                        temp_proxyAccountID = value;
                    }
                    // Field 7, wire type 2 (0x3a = 7 << 3 | 2).
                    case 0x3a ->
                    {
                        // Handle field autoRenewPeriod of type message with full tag of 58
                        // There is autoRenewPeriod in stream, make sure temp_autoRenewPeriod is fresh
                        if (strictMode && temp_autoRenewPeriod != null) throw new ParseException("A non-repeated autoRenewPeriod encountered more than once");
                        final Duration value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("autoRenewPeriod size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength ) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                value = Duration.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if     ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore); // in finally to make sure exceptions unwind without damage
                            }
                        }
                        temp_autoRenewPeriod = value;
                    }
                    // Field 8, wire type 2 (0x42 = 8 << 3 | 2).
                    case 0x42 ->
                    {
                        // Handle field fileID of type message with full tag of 66
                        // There is fileID in stream, make sure temp_fileID is fresh
                        if (strictMode && temp_fileID != null) throw new ParseException("A non-repeated fileID encountered more than once");
                        final FileID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fileID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength ) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                value = FileID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if     ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore); // in finally to make sure exceptions unwind without damage
                            }
                        }
                        temp_fileID = value;
                    }
                    // Fields 9 and 10 share the memo oneof; whichever appears last in the stream
                    // decides both the branch and the value.
                    case 0x4a ->
                    {
                        // Handle field memoField of type oneof java.lang.String with name memo with full tag of 74
                        final String value = ProtoParserTools.readString(input, maxSize);
                        temp_memoField = new OneOf<>(ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO, value);
                    }
                    case 0x52 ->
                    {
                        // Handle field memoField of type oneof StringValue with name memo_wrapper with full tag of 82
                        @SuppressWarnings("unchecked") final java.lang.String value;
                        // memo_wrapper is a StringValue message whose single field 1 holds the
                        // string; its outer length is read first.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // Narrows the limit to the wrapper's bytes while the inner string is
                            // read, then restores it.
                            input.limit(input.position()+valueTypeMessageSize);
                            int valueFieldTag = input.readVarInt(false);
                            // These asserts run only when the JVM has assertions enabled;
                            // otherwise the inner tag is read without being checked.
                            assert valueFieldTag >>> TAG_FIELD_OFFSET == 1;
                            assert (valueFieldTag & TAG_WIRE_TYPE_MASK) == 2;
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            // An empty wrapper still selects the MEMO_WRAPPER branch, with the
                            // empty string as its value, unlike an absent field, which leaves the
                            // oneof UNSET.
                            value = "";
                        }
                        temp_memoField = new OneOf<>(ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO_WRAPPER, value);
                    }
                    case 0x5a ->
                    {
                        // Handle field max_automatic_token_associations of type message with full tag of 90
                        // There is max_automatic_token_associations in stream, make sure temp_max_automatic_token_associations is fresh
                        final Integer value;
                        // Int32Value wrapper: the length comes first, then inner field 1 as a
                        // varint (wire type 0), the form the asserts expect.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position()+valueTypeMessageSize);
                            int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> TAG_FIELD_OFFSET == 1;
                            assert (valueFieldTag & TAG_WIRE_TYPE_MASK) == 0;
                            value = ProtoParserTools.readInt32(input);
                            input.limit(beforeLimit);
                        } else {
                            // A zero-length wrapper gives 0, so null in the record means only that
                            // field 11 was absent.
                            value = 0;
                        }
                        // A later field 11 overwrites an earlier one.
                        temp_max_automatic_token_associations = value;
                    }
                    // Field 12, wire type 2 (0x62 = 12 << 3 | 2); same account decoding as
                    // proxyAccountID.
                    case 0x62 ->
                    {
                        // Handle field auto_renew_account_id of type message with full tag of 98
                        // There is auto_renew_account_id in stream, make sure temp_auto_renew_account_id is fresh
                        if (strictMode && temp_auto_renew_account_id != null) throw new ParseException("A non-repeated auto_renew_account_id encountered more than once");
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("auto_renew_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength ) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if     ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore); // in finally to make sure exceptions unwind without damage
                            }
                        }
                        temp_auto_renew_account_id = value;
                    }
                    case 0x6a ->
                    {
                        // Handle field stakedId of type message with name staked_account_id with full tag of 106
                        if (strictMode && !temp_staked_id.equals(STAKED_ID_UNSET)) throw new ParseException("A non-repeated staked_id encountered more than once");
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("staked_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength ) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if     ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore); // in finally to make sure exceptions unwind without damage
                            }
                        }
                        // Selecting this branch replaces whatever branch the oneof held before.
                        temp_staked_id = new OneOf<>(ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
                    }
                    case 0x70 ->
                    {
                        // Handle field stakedId of type int64 with name staked_node_id with full tag of 112
                        final long value;
                        // staked_node_id is a plain varint (112 = 14 << 3 | 0); it replaces any
                        // earlier branch of the oneof.
                        value = ProtoParserTools.readInt64(input);
                        temp_staked_id = new OneOf<>(ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID, value);
                    }
                    case 0x7a ->
                    {
                        // Handle field decline_reward of type message with full tag of 122
                        // There is decline_reward in stream, make sure temp_decline_reward is fresh
                        final Boolean value;
                        // BoolValue wrapper, decoded like the Int32Value above; an empty wrapper
                        // yields false rather than null.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position()+valueTypeMessageSize);
                            int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> TAG_FIELD_OFFSET == 1;
                            assert (valueFieldTag & TAG_WIRE_TYPE_MASK) == 0;
                            value = ProtoParserTools.readBool(input);
                            input.limit(beforeLimit);
                        } else {
                            value = false;
                        }
                        temp_decline_reward = value;
                    }
                    case 0x80 ->
                    {
                        // Handle field hook_ids_to_delete of type int64 with full tag of 128
                        final long value;
                        // Unpacked form: one int64 per tag, for writers that did not pack the
                        // repeated field.
                        value = ProtoParserTools.readInt64(input);
                        // There is hook_ids_to_delete in stream. Make sure temp_hook_ids_to_delete is initialized and of correct size
                        if (temp_hook_ids_to_delete.size() >= maxSize) {
                            throw new ParseException("hook_ids_to_delete size %d is greater than max maxSize".formatted(temp_hook_ids_to_delete.size()));
                        }
                        temp_hook_ids_to_delete = ProtoParserTools.addToList(temp_hook_ids_to_delete, value);
                    }
                    // Field 16 with wire type 2 (130 = 16 << 3 | 2) is the packed form; both forms
                    // append to the same list, so mixed encodings accumulate in stream order.
                    case 0x82 ->
                        // Handle field hook_ids_to_delete of type int64 with full tag of 130
                        temp_hook_ids_to_delete = case130(input, maxSize, temp_hook_ids_to_delete);
                    case 0x8a ->
                    {
                        // Handle field hook_creation_details of type message with full tag of 138
                        final HookCreationDetails value;
                        // Each occurrence of field 17 is one element, decoded as a fenced nested
                        // message before it is appended.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HookCreationDetails.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("hook_creation_details size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength ) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos+messageLength);
                                value = HookCreationDetails.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if     ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore); // in finally to make sure exceptions unwind without damage
                            }
                        }
                        // There is hook_creation_details in stream. Make sure temp_hook_creation_details is initialized and of correct size
                        if (temp_hook_creation_details.size() >= maxSize) {
                            throw new ParseException("hook_creation_details size %d is greater than max maxSize".formatted(temp_hook_creation_details.size()));
                        }
                        temp_hook_creation_details = ProtoParserTools.addToList(temp_hook_creation_details, value);
                    }
                    // Any tag without a case, including a known field with an unexpected wire
                    // type, is handled here; the possibly newly created list is returned and must
                    // be kept.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Lists filled by addToList are frozen before they go into the record; an untouched
            // empty list is already immutable and is left as is.
            if (temp_hook_ids_to_delete instanceof UnmodifiableArrayList<Long> ual) ual.makeReadOnly();
            if (temp_hook_creation_details instanceof UnmodifiableArrayList<HookCreationDetails> ual) ual.makeReadOnly();
            if ($unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural ordering before storage, so
                // stored order need not follow arrival order.
                Collections.sort($unknownFields);
                // The static hint grows to the largest unknown-field count seen by any parse, so
                // later parses start with a list big enough; it never shrinks.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Argument order must match the record's component order; absent singular fields pass
            // null here.
            return new ContractUpdateTransactionBody(temp_contractID, temp_expirationTime, temp_adminKey, temp_proxyAccountID, temp_autoRenewPeriod, temp_fileID, temp_memoField, temp_max_automatic_token_associations, temp_auto_renew_account_id, temp_staked_id, temp_decline_reward, temp_hook_ids_to_delete, temp_hook_creation_details, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; every other exception, such as the buffer
            // underflow or overflow thrown for bad framing, is wrapped so callers see one checked
            // type.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no case: rejects malformed tags, rejects, keeps or skips unknown
     * fields, and rejects known fields with a wrong wire type; returns the possibly new
     * unknown-field list.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & TAG_WIRE_TYPE_MASK;
        // The field must be a valid field number according to protobuf
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5, so 6 and 7 cannot be decoded or skipped; for example
        // tag 0x0f is field 1 with wire type 7.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // We found an unknown field, so let's save it as such
            // First we check if we are allowed to have unknown fields
            if (strictMode) throw new UnknownFieldException(field);
            // we are allowed to collect unknown fields
            if (parseUnknownFields) {
                // We are allowed to keep them, so lets read them in
                // If unknown field array does not exist then create one
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // Keeps the field number, wire type and raw field bytes so the writers can emit
                // them again unchanged.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // We were not asked to keep them so lets just skip and ignore them
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // When the field is skipped, the list passed in comes back as it was, possibly still
            // null.
            return $unknownFields;
        }
        else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Writes fields in ascending field-number order, the same order as the parser's cases; for
     * each oneof only the branch named by kind() is written, so UNSET writes nothing for it.
     */
    @Override
    final protected void writeImpl(@NonNull final ContractUpdateTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, ContractUpdateTransactionBodySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractUpdateTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractUpdateTransactionBodySchema.PROXY_ACCOUNT_ID, data.proxyAccountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractUpdateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractUpdateTransactionBodySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
        if (data.memoField().kind() == ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO) {
            ProtoWriterTools.writeString(out, ContractUpdateTransactionBodySchema.MEMO, data.memoField().as(), true);
        }
        if (data.memoField().kind() == ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO_WRAPPER) {
            // memo_wrapper goes through the optional-string writer, paired with the wrapped-string
            // reading under tag 0x52.
            ProtoWriterTools.writeOptionalString(out, ContractUpdateTransactionBodySchema.MEMO_WRAPPER, data.memoField().as());
        }
        // Field 11 uses the optional-integer writer, paired with the Int32Value reading under tag
        // 0x5a.
        ProtoWriterTools.writeOptionalInteger(out, ContractUpdateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations());
        ProtoWriterTools.writeMessage(out, ContractUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), AccountID.PROTOBUF);
        if (data.stakedId().kind() == ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            ProtoWriterTools.writeMessage(out, ContractUpdateTransactionBodySchema.STAKED_ACCOUNT_ID, data.stakedId().as(), AccountID.PROTOBUF);
        }
        if (data.stakedId().kind() == ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            ProtoWriterTools.writeLong(out, ContractUpdateTransactionBodySchema.STAKED_NODE_ID, data.stakedId().as(), true);
        }
        ProtoWriterTools.writeOptionalBoolean(out, ContractUpdateTransactionBodySchema.DECLINE_REWARD, data.declineReward());
        // Hook ids go through the long-list writer; the parser accepts both packed (tag 130) and
        // unpacked (tag 128) input for this field.
        ProtoWriterTools.writeLongList(out, ContractUpdateTransactionBodySchema.HOOK_IDS_TO_DELETE, data.hookIdsToDelete());
        ProtoWriterTools.writeMessageList(out, ContractUpdateTransactionBodySchema.HOOK_CREATION_DETAILS, data.hookCreationDetails(), HookCreationDetails.PROTOBUF);
        // Unknown fields come last, each rebuilt as a tag followed by the raw bytes captured at
        // parse time; for example field 20 with wire type 2 gives tag 162. Using ordinal() as the
        // wire type relies on ProtoConstants being ordered by wire-type number, which
        // ProtoConstants.get(wireType) in defaultCase also assumes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << TAG_FIELD_OFFSET | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    final protected int writeImpl(@NonNull final ContractUpdateTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractUpdateTransactionBodySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractUpdateTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractUpdateTransactionBodySchema.PROXY_ACCOUNT_ID, data.proxyAccountID(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractUpdateTransactionBodySchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractUpdateTransactionBodySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);
        if (data.memoField().kind() == ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO) {
            offset += ProtoArrayWriterTools.writeString(output, offset, ContractUpdateTransactionBodySchema.MEMO, data.memoField().as(), true);
        }
        if (data.memoField().kind() == ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO_WRAPPER) {
            offset += ProtoArrayWriterTools.writeOptionalString(output, offset, ContractUpdateTransactionBodySchema.MEMO_WRAPPER, data.memoField().as());
        }
        // Field 11 uses the Int32Value-specific array writer, in the same position as
        // writeOptionalInteger in the stream writer.
        offset += ProtoArrayWriterTools.writeOptionalInt32Value(output, offset, ContractUpdateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), AccountID.PROTOBUF);
        if (data.stakedId().kind() == ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractUpdateTransactionBodySchema.STAKED_ACCOUNT_ID, data.stakedId().as(), AccountID.PROTOBUF);
        }
        if (data.stakedId().kind() == ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractUpdateTransactionBodySchema.STAKED_NODE_ID, data.stakedId().as(), true);
        }
        offset += ProtoArrayWriterTools.writeOptionalBoolean(output, offset, ContractUpdateTransactionBodySchema.DECLINE_REWARD, data.declineReward());
        offset += ProtoArrayWriterTools.writeInt64List(output, offset, ContractUpdateTransactionBodySchema.HOOK_IDS_TO_DELETE, data.hookIdsToDelete());
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ContractUpdateTransactionBodySchema.HOOK_CREATION_DETAILS, data.hookCreationDetails(), HookCreationDetails.PROTOBUF);
        // Unknown fields are re-emitted in stored, sorted order with the same tag formula as the
        // stream writer.
        for (UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << TAG_FIELD_OFFSET | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // For example, a startOffset of 10 and a final offset of 52 return 42.
        return offset-startOffset;
    }

    @Override
    public int measureRecord(ContractUpdateTransactionBody data) {
        // Size comes from the record's own protobufSize(), so that method and both writers must
        // stay in step when a field changes.
        return data.protobufSize();
    }

    @Override
    public ContractUpdateTransactionBody getDefaultInstance() {
        // Returns the shared DEFAULT record rather than a new one.
        return ContractUpdateTransactionBody.DEFAULT;
    }

    /**
     * Parse HookIds to delete, which is a list of longs, encoded as packed repeated fields
     * @param input Stream to read
     * @param maxSize max size of the field to parse
     * @param output list the parsed elements are added to
     * @return parsed and populated list
     */
    List<Long> case130(@NonNull final ReadableSequentialData input, final int maxSize,
                       @NonNull List<Long> output) throws ParseException, IOException {
        // Packed encoding: one length prefix in bytes, then back-to-back int64 varints until that
        // many bytes are used.
        final long length = input.readVarInt(false);
        // maxSize bounds the byte length here, not the element count; for example, three one-byte
        // varints for ids 1, 2 and 3 give a length of 3.
        if (length > maxSize) throw new ParseException("hook_ids_to_delete size " + length + " is greater than max " + maxSize);
        // Checked before narrowing, so the window cannot extend past the data actually available.
        if (input.remaining() < length) throw new BufferUnderflowException();
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        // Narrowing to the packed run makes hasRemaining stop exactly at its end.
        input.limit(input.position() + length);
        while (input.hasRemaining()) {
            // addToList may return a different list, so output is reassigned each time and the
            // final list goes back to the caller.
            output = ProtoParserTools.addToList(output, ProtoParserTools.readInt64(input));
        }
        input.limit(beforeLimit);
        // Confirms that exactly length bytes were consumed before returning.
        if (input.position() != beforePosition + length) throw new BufferUnderflowException();
        return output;
    }

    // Tag value constants
    private static final int TAG_FIELD_OFFSET = 3; // The offset for the index after the wire-type. Basically: (fieldIndex << TAG_FIELD_OFFSET) | wireType
    /**
     * For example, tag 0x8a (138) gives 138 >>> 3 = 17 as the field and 138 & 7 = 2 as the wire
     * type.
     */
    private static final int TAG_WIRE_TYPE_MASK = 7; // A mask to apply to an integer tag to extract the wire type. I.e.: tag & TAG_WIRE_TYPE_MASK = wireType
}
