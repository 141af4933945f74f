/*
 * Converts MapChangeValue records to and from the protobuf wire format. A record holds one
 * value_choice alternative, taken from thirty-six field numbers, plus any unknown fields that were
 * kept. parseImpl reads tags until the input runs out and sends each length-delimited tag to a
 * branch. That branch narrows the input limit to the child's declared length, hands the bytes to
 * that type's PROTOBUF codec with one less depth, checks that the child used every byte, and
 * restores the limit. Tags that no branch matches go to defaultCase, which rejects, keeps or skips
 * them. The two writeImpl overloads emit the chosen alternative and then the unknown fields, one
 * to a stream and one into a byte array.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeValue;
import com.evnovia.hapi.block.stream.output.MapChangeValue.ValueChoiceOneOfType;
import com.evnovia.hapi.block.stream.output.schema.MapChangeValueSchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.RegisteredNode;
import com.evnovia.hapi.node.state.clpr.ClprChannel;
import com.evnovia.hapi.node.state.clpr.ClprConnector;
import com.evnovia.hapi.node.state.clpr.ClprMessageValue;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.hints.HintsKeySet;
import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.node.state.history.ProofKeySet;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
import com.evnovia.hapi.node.state.history.WrapsMessageHistory;
import com.evnovia.hapi.node.state.hooks.EvmHookState;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.schedule.ScheduledCounts;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.hapi.node.state.tss.TssEncryptionKeys;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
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
 * Codec responsible for serializing/deserializing instances of {@link MapChangeValue} to/from
 * their Protocol Buffer binary format.
 */
public final class MapChangeValueProtoCodec extends Codec<MapChangeValue> {

    /**
     * Starting capacity for the unknown-field list that defaultCase creates. After each parse that
     * kept unknown fields, parseImpl raises it to the largest list size seen, so the value only
     * grows. It is static and non-final, so every codec instance and every parse share it. For
     * example, after one record with three unknown fields, every later list starts with capacity
     * 3.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Sentinel for a record with no alternative chosen; it carries kind UNSET and a null value.
     * parseImpl starts every decode from it. In strict mode the message branches compare the
     * current choice against it with equals, so a match means no value_choice field has been read
     * yet.
     */
    public static final OneOf<ValueChoiceOneOfType> VALUE_CHOICE_UNSET =
            new OneOf<>(ValueChoiceOneOfType.UNSET, null);

    /**
     * Decodes one MapChangeValue from the input's position up to its limit. strictMode rejects a
     * second value_choice in the message branches and rejects unknown fields. When not strict,
     * parseUnknownFields keeps unknown fields instead of skipping them. maxDepth bounds nesting,
     * and each nested codec gets one less. maxSize caps every nested message length prefix and is
     * passed on to the string, bytes and unknown-field readers. Every failure reaches the caller
     * as a ParseException.
     */
    @Override
    @NonNull
    protected final MapChangeValue parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // The depth check runs before any byte is read, so a record nested one level too deep
        // fails without consuming input. Example: a top-level call with maxDepth 2 passes 1 to its
        // children and 0 to their children, while a call made with -1 stops right here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // The try wraps the whole decode. Buffer exceptions from the length checks, IOExceptions
        // from defaultCase and runtime exceptions from nested codecs therefore all reach the
        // single catch at the end, which turns them into ParseException.
        try {
            // Each matching branch reassigns this variable, so the last value_choice field read is
            // the one the record gets. When strictMode is off, field 1 followed by field 11 yields
            // a record whose kind is TOKEN_VALUE, and the Account read first is dropped.
            OneOf<ValueChoiceOneOfType> valueChoice = VALUE_CHOICE_UNSET;
            // Stays null until defaultCase keeps its first unknown field. A record with no kept
            // unknown fields therefore passes null to the constructor and never allocates a list.
            List<UnknownField> unknownFields = null;
            // Decode fields until the input is exhausted
            while (input.hasRemaining()) {
                // An EOFException while reading a tag counts as the normal end of the record, not
                // an error. This covers input that reports remaining bytes but holds no further
                // tag. An end of input in the middle of a field value is not caught here and
                // surfaces as a ParseException through the outer catch.
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // The input ended in a proper manner and is completed
                    break;
                }

                // The field number is held in the bits above the three wire type bits
                final int field = tag >>> 3;
                // The definition is looked up once per tag but only used in defaultCase. There, a
                // non-null definition means the schema knows the field number, yet the tag matched
                // no branch below, so it arrived with a different wire type.
                final FieldDefinition fieldDefinition = MapChangeValueSchema.getField(field);
                // Dispatch is on the full tag, not on the field number, so each branch matches
                // exactly one field number with wire type 2 (length-delimited). The tag equals
                // field * 8 + 2: field 1 gives 10 and field 36 gives 290. The same field number
                // sent with any other wire type falls through to default.
                switch (tag) {
                    // Field 1 (tag 1 * 8 + 2 = 10) holds an Account. Every message branch below
                    // repeats the same steps: optional strict duplicate check, read the length,
                    // reject an oversize length, bound the input to exactly that length, delegate
                    // to the child codec, verify the child used every byte, and restore the limit.
                    case (10) -> { // parse field 1 of type message
                        // A choice other than the sentinel means this record already carried an
                        // alternative. Strict mode refuses the second one. Lenient mode lets this
                        // field overwrite the earlier value when the assignment at the end of the
                        // branch runs.
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final Account value;
                        // Length prefix of the embedded Account, in bytes. A zero length is legal
                        // protobuf for an all-default message and takes the else path. That path
                        // consumes nothing more and never calls the nested codec.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            // The declared length is checked before any limit is changed, so an
                            // oversized prefix fails cheaply and names the field. Example: with
                            // maxSize 1024, a prefix of 5000 throws here, while a prefix of
                            // exactly 1024 passes, because the test is strictly greater than.
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException(
                                        "account_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            // oldLimit keeps the outer record's bound so the finally block can
                            // restore it. startPos is taken after the length prefix was read, so
                            // it marks the child's first byte.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Underflow happens when the child would run past the bytes
                                // available to this record. Example: position 40, length 30 and
                                // limit 60 give 70 > 60 and throw before anything is parsed. The
                                // outer catch wraps the exception into a ParseException.
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // With the limit moved to the child's end, the nested codec sees
                                // end of input exactly where the child message stops. Its own read
                                // loop therefore cannot run into the next sibling field of this
                                // record.
                                input.limit(startPos + valueTypeMessageSize);
                                // The same input object is handed down. The nested codec reads
                                // from startPos up to the narrowed limit, receives maxDepth - 1 as
                                // its depth budget, and gets strictMode, parseUnknownFields and
                                // maxSize unchanged.
                                value = Account.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    // If the child stopped before its declared length, the
                                    // leftover child bytes would be read by this loop as tags.
                                    // Throwing here turns that mismatch into a ParseException
                                    // instead of a misparse.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs both on success and when any exception leaves the try. The
                                // outer bound is therefore back in place before the next tag is
                                // read, or before the error reaches the catch.
                                input.limit(oldLimit);
                            }
                        } else {
                            // A zero-length child maps to the type's DEFAULT instance, so an empty
                            // embedded Account and an omitted payload decode to the same value.
                            value = Account.DEFAULT;
                        }
                        // Pairs the value with its alternative kind. writeImpl later selects the
                        // field number and codec from that kind, so a decoded record is written
                        // back under field 1.
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_VALUE, value);
                    }
                    // Field 2 (tag 18) holds an AccountID, parsed with the same bounded steps as
                    // field 1. An empty payload gives AccountID.DEFAULT.
                    case (18) -> { // parse field 2 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final AccountID value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("account_id_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            // startPos is read after the length varint, so the check below tests
                            // the child's own extent. For example, a prefix of 6 at position 12
                            // bounds the AccountID to positions 12 through 17.
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                // This call is the only thing that moves the position through the
                                // AccountID bytes. The equality check right after it depends on
                                // the call stopping exactly at the narrowed limit.
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = AccountID.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_ID_VALUE, value);
                    }
                    // Field 3 (tag 26) holds a Bytecode. Any payload whose prefix exceeds maxSize
                    // is refused before its bytes are touched, and an empty payload yields
                    // Bytecode.DEFAULT.
                    case (26) -> { // parse field 3 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final Bytecode value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                // The comparison looks only at this one child's declared length.
                                // This method keeps no running total across the record; each
                                // nested codec receives the same maxSize for its own fields.
                                throw new ParseException("bytecode_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                // A ParseException thrown inside Bytecode's codec passes through
                                // the finally block, which restores the limit, and is rethrown
                                // unchanged by the outer catch.
                                value = Bytecode.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = Bytecode.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.BYTECODE_VALUE, value);
                    }
                    // Field 4 (tag 34) holds a File, decoded by File.PROTOBUF under a limit that
                    // matches the File's declared length.
                    case (34) -> { // parse field 4 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final File value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("file_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = File.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    // For example, with startPos 100 and length 20, a child codec
                                    // that returned at position 118 triggers this overflow,
                                    // because 120 differs from 118.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = File.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.FILE_VALUE, value);
                    }
                    // Field 5 (tag 42) holds an Nft. The branch follows the field-1 pattern, with
                    // Nft.DEFAULT for a zero length.
                    case (42) -> { // parse field 5 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final Nft value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("nft_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = Nft.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = Nft.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.NFT_VALUE, value);
                    }
                    // Field 6 (tag 50) holds a string inside a wrapper message. The outer length
                    // covers the whole wrapper. Inside it the code expects one field 1 with wire
                    // type 2 and reads the string with maxSize as its cap. A zero outer length
                    // yields the empty string without reading further.
                    case (50) -> { // parse field 6 of type string
                        final String value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long oldLimit = input.limit();
                            // The limit is moved to the wrapper's end so that readString and the
                            // inner tag read stay within the wrapper's bytes.
                            input.limit(input.position() + valueTypeMessageSize);
                            // The wrapper's inner tag is read here and checked only by the two
                            // asserts. Those run only when the JVM has assertions enabled;
                            // otherwise the string is read right after whatever tag is present.
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            // readString consumes the inner length prefix and the UTF-8 bytes.
                            // maxSize is passed along as the cap on the string's length.
                            value = ProtoParserTools.readString(input, maxSize);
                            // Reached only when readString returns normally. On an exception,
                            // control goes straight to the outer catch, and the whole parse ends
                            // with a ParseException.
                            input.limit(oldLimit);
                        } else {
                            value = "";
                        }
                        // Both an empty and a non-empty string become the PROTO_STRING_VALUE
                        // alternative, so a present-but-empty wrapper still records which
                        // alternative was sent.
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.PROTO_STRING_VALUE, value);
                    }
                    // Field 7 (tag 58) holds a Schedule, parsed under the same bounded limit with
                    // Schedule.DEFAULT for an empty payload.
                    case (58) -> { // parse field 7 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final Schedule value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("schedule_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                // Schedule's codec receives one less depth. A Schedule that itself
                                // embeds further messages consumes more of the budget at each
                                // level.
                                value = Schedule.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = Schedule.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_VALUE, value);
                    }
                    // Field 8 (tag 66) holds a ScheduleList, decoded as a single embedded message.
                    // Any repeated content inside it is left to ScheduleList's own codec within
                    // the narrowed limit.
                    case (66) -> { // parse field 8 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final ScheduleList value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("schedule_list_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = ScheduleList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = ScheduleList.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_LIST_VALUE, value);
                    }
                    // Field 9 (tag 74) holds a SlotValue. Its kind is SLOT_VALUE_VALUE, the type's
                    // name followed by the _VALUE suffix the alternative kinds share.
                    case (74) -> { // parse field 9 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final SlotValue value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("slot_value_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = SlotValue.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = SlotValue.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.SLOT_VALUE_VALUE, value);
                    }
                    // Field 10 (tag 82) holds a StakingNodeInfo, with StakingNodeInfo.DEFAULT for
                    // a zero length.
                    case (82) -> { // parse field 10 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final StakingNodeInfo value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("staking_node_info_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = StakingNodeInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = StakingNodeInfo.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE, value);
                    }
                    // Field 11 (tag 90) holds a Token. In lenient mode, a Token field arriving
                    // after another alternative replaces it.
                    case (90) -> { // parse field 11 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final Token value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("token_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = Token.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = Token.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.TOKEN_VALUE, value);
                    }
                    // Field 12 (tag 98) holds a TokenRelation, decoded with the bounded-limit
                    // pattern.
                    case (98) -> { // parse field 12 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final TokenRelation value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("token_relation_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = TokenRelation.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = TokenRelation.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.TOKEN_RELATION_VALUE, value);
                    }
                    // Field 13 (tag 106) holds a Topic.
                    case (106) -> { // parse field 13 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final Topic value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("topic_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = Topic.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = Topic.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.TOPIC_VALUE, value);
                    }
                    // Field 14 (tag 114) holds a Node.
                    case (114) -> { // parse field 14 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final Node value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("node_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = Node.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = Node.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.NODE_VALUE, value);
                    }
                    // Field 15 (tag 122) holds an AccountPendingAirdrop. Tag 122 is the last of
                    // these tags below 128, so it still fits in a one-byte varint.
                    case (122) -> { // parse field 15 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final AccountPendingAirdrop value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("account_pending_airdrop_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = AccountPendingAirdrop.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = AccountPendingAirdrop.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE, value);
                    }
                    // Field 16 (tag 16 * 8 + 2 = 130) holds a Roster. From this field on, every
                    // tag is above 127 and arrives as a two-byte varint (130 is 0x82 0x01).
                    // readVarInt reassembles it before the switch compares it.
                    case (130) -> { // parse field 16 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final Roster value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("roster_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = Roster.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = Roster.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.ROSTER_VALUE, value);
                    }
                    // Field 17 (tag 138) holds a ScheduledCounts.
                    case (138) -> { // parse field 17 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final ScheduledCounts value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("scheduled_counts_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = ScheduledCounts.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = ScheduledCounts.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE, value);
                    }
                    // Field 18 (tag 146) holds a ScheduleID, parsed like AccountID in field 2.
                    case (146) -> { // parse field 18 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final ScheduleID value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("schedule_id_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = ScheduleID.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_ID_VALUE, value);
                    }
                    // Field 19 (tag 154) holds a ThrottleUsageSnapshots.
                    case (154) -> { // parse field 19 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final ThrottleUsageSnapshots value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("throttle_usage_snapshots_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = ThrottleUsageSnapshots.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = ThrottleUsageSnapshots.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, value);
                    }
                    // Field 20 (tag 162) holds a TssEncryptionKeys.
                    case (162) -> { // parse field 20 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final TssEncryptionKeys value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("tss_encryption_keys_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = TssEncryptionKeys.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = TssEncryptionKeys.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE, value);
                    }
                    // Field 21 (tag 170) holds a TssMessageTransactionBody, decoded with that body
                    // type's own codec.
                    case (170) -> { // parse field 21 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final TssMessageTransactionBody value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("tss_message_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = TssMessageTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = TssMessageTransactionBody.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.TSS_MESSAGE_VALUE, value);
                    }
                    // Field 22 (tag 178) holds a TssVoteTransactionBody.
                    case (178) -> { // parse field 22 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final TssVoteTransactionBody value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("tss_vote_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = TssVoteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = TssVoteTransactionBody.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.TSS_VOTE_VALUE, value);
                    }
                    // Field 23 (tag 186) holds a HintsKeySet.
                    case (186) -> { // parse field 23 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final HintsKeySet value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("hints_key_set_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = HintsKeySet.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = HintsKeySet.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.HINTS_KEY_SET_VALUE, value);
                    }
                    // Field 24 (tag 194) holds a PreprocessingVote.
                    case (194) -> { // parse field 24 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final PreprocessingVote value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("preprocessing_vote_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = PreprocessingVote.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = PreprocessingVote.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE, value);
                    }
                    // Field 25 (tag 202) holds a CrsPublicationTransactionBody.
                    case (202) -> { // parse field 25 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final CrsPublicationTransactionBody value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("crs_publication_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = CrsPublicationTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = CrsPublicationTransactionBody.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.CRS_PUBLICATION_VALUE, value);
                    }
                    // Field 26 (tag 210) holds a RecordedHistorySignature. It is stored under kind
                    // HISTORY_SIGNATURE_VALUE, a name that differs from the type's, and writeImpl
                    // uses the same pairing.
                    case (210) -> { // parse field 26 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final RecordedHistorySignature value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("history_signature_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = RecordedHistorySignature.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = RecordedHistorySignature.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE, value);
                    }
                    // Field 27 (tag 218) holds a HistoryProofVote.
                    case (218) -> { // parse field 27 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final HistoryProofVote value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("history_proof_vote_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = HistoryProofVote.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = HistoryProofVote.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE, value);
                    }
                    // Field 28 (tag 226) holds a ProofKeySet.
                    case (226) -> { // parse field 28 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final ProofKeySet value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("proof_key_set_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = ProofKeySet.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = ProofKeySet.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.PROOF_KEY_SET_VALUE, value);
                    }
                    // Field 29 (tag 234) holds an EvmHookState.
                    case (234) -> { // parse field 29 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final EvmHookState value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("evm_hook_state_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = EvmHookState.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = EvmHookState.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE, value);
                    }
                    // Field 30 (tag 242) holds a NodeId.
                    case (242) -> { // parse field 30 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final NodeId value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("node_id_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = NodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = NodeId.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.NODE_ID_VALUE, value);
                    }
                    // Field 31 (tag 250) holds a WrapsMessageHistory.
                    case (250) -> { // parse field 31 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final WrapsMessageHistory value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("wraps_message_history_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = WrapsMessageHistory.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = WrapsMessageHistory.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE, value);
                    }
                    // Field 32 (tag 258) holds a RegisteredNode.
                    case (258) -> { // parse field 32 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final RegisteredNode value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("registered_node_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = RegisteredNode.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = RegisteredNode.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.REGISTERED_NODE_VALUE, value);
                    }
                    // Field 33 (tag 266) holds a ClprChannel.
                    case (266) -> { // parse field 33 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final ClprChannel value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("clpr_channel_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = ClprChannel.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = ClprChannel.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.CLPR_CHANNEL_VALUE, value);
                    }
                    // Field 34 (tag 274) holds bytes, using the same wrapper layout as the string
                    // in field 6: an outer length, an inner tag expected to be field 1 with wire
                    // type 2, then the length-prefixed bytes. A zero outer length gives
                    // Bytes.EMPTY.
                    case (274) -> { // parse field 34 of type bytes
                        final Bytes value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long oldLimit = input.limit();
                            // The limit is bounded to the wrapper, so readBytes cannot run past
                            // the wrapper even if the inner length claims more than the wrapper
                            // holds.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            // readBytes reads the inner length prefix and that many bytes, with
                            // maxSize passed as its cap, and leaves the position at the wrapper's
                            // end when the inner length fills the wrapper.
                            value = ProtoParserTools.readBytes(input, maxSize);
                            input.limit(oldLimit);
                        } else {
                            value = Bytes.EMPTY;
                        }
                        // Empty and non-empty payloads alike become PROTO_BYTES_VALUE. The writers
                        // below send this alternative through writeOptionalBytes.
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.PROTO_BYTES_VALUE, value);
                    }
                    // Field 35 (tag 282) holds a ClprMessageValue.
                    case (282) -> { // parse field 35 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final ClprMessageValue value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("clpr_message_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = ClprMessageValue.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = ClprMessageValue.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.CLPR_MESSAGE_VALUE, value);
                    }
                    // Field 36 (tag 290) holds a ClprConnector, the highest field number matched
                    // here. A larger field number with wire type 2 reaches the default branch as
                    // an unknown field.
                    case (290) -> { // parse field 36 of type message
                        if (strictMode && !valueChoice.equals(VALUE_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated value_choice encountered more than once");
                        }
                        final ClprConnector value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize != 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("clpr_connector_value size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                value = ClprConnector.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we're in a consistent state, no parser lying around
                                if (startPos + valueTypeMessageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            value = ClprConnector.DEFAULT;
                        }
                        valueChoice = new OneOf<>(ValueChoiceOneOfType.CLPR_CONNECTOR_VALUE, value);
                    }
                    // Every tag no branch matched lands here: an unknown field number, a known
                    // number with the wrong wire type, field 0, or wire type 6 or 7. defaultCase
                    // may create the list, so its return value is stored back.
                    default -> unknownFields = defaultCase(
                            tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Sorting puts the kept unknown fields in the order UnknownField's compareTo defines,
            // independent of the order they arrived in. The writers then emit them in that order.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Raises the shared capacity hint, for example from 1 to 4 after a record with
                // four unknown fields. It is updated only when at least one unknown field was
                // kept.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The record is built once, after the loop, from the last value_choice read and the
            // sorted list, or null when nothing was kept. With no fields at all, the choice is the
            // sentinel.
            return new MapChangeValue(valueChoice, unknownFields);
        } catch (Exception anyException) {
            // A ParseException from this method, a nested codec or defaultCase keeps its type and
            // message. Anything else, such as BufferUnderflowException, BufferOverflowException or
            // IOException, is wrapped below, so callers handle a single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }

            throw new ParseException(anyException);
        }
    }

    /**
     * Handles one tag that parseImpl did not match and returns the unknown-field list, creating it
     * on first use. Checks run in a fixed order. Field 0 and wire types above 5 fail first. Next,
     * a field number the schema knows is reported as a bad tag. Only then is a truly unknown field
     * rejected, kept or skipped according to the flags.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDefinition,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits give the wire type. For example, tag 13 is field 1 with wire type 5,
        // and tag 322 is field 40 with wire type 2.
        final int wireType = tag & 7;

        // Note that wireType 6 and 7 are reserved and unused.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 stop here, so ProtoConstants.get below is only called with values 0
        // to 5.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        // A null definition means the schema has no field with this number. Only in that case is
        // the field treated as unknown.
        if (fieldDefinition == null) {
            // Strict mode refuses any unknown field before parseUnknownFields is consulted, so
            // strictMode wins when both flags are set.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created lazily, sized from the shared capacity hint.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the field's payload according to its wire type, receives
                // maxSize, and returns the raw bytes. These are stored with the field number and
                // wire-type constant, so writeImpl can emit them again after rebuilding the tag.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(
                                input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Lenient mode without preservation still has to move the position past the
                // payload. Otherwise the next loop iteration would read the payload's bytes as the
                // next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the schema knows the field number but the tag matched no branch. For
            // instance, if the schema defines field 1, a varint sent as field 1 gives tag 8 rather
            // than 10 and ends here.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Returns the list it was given, or the one it created on this call, so parseImpl must
        // store the result.
        return unknownFields;
    }

    /**
     * Streams the record. Each check below compares kind() with a different constant, so at most
     * one alternative is written, in field-number order. An UNSET choice writes nothing before the
     * unknown fields.
     */
    @Override
    protected final void writeImpl(@NonNull MapChangeValue data, @NonNull WritableSequentialData out)
            throws IOException {
        if (data.valueChoice().kind() == ValueChoiceOneOfType.ACCOUNT_VALUE) {
            // writeMessage receives the field definition, the value and Account.PROTOBUF to emit
            // the ACCOUNT_VALUE field. The kind check above keeps the value given to as() in step
            // with the codec passed.
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.ACCOUNT_VALUE, data.valueChoice().as(), Account.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.ACCOUNT_ID_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.ACCOUNT_ID_VALUE, data.valueChoice().as(), AccountID.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.BYTECODE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.BYTECODE_VALUE, data.valueChoice().as(), Bytecode.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.FILE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.FILE_VALUE, data.valueChoice().as(), File.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.NFT_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.NFT_VALUE, data.valueChoice().as(), Nft.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.PROTO_STRING_VALUE) {
            // The string goes through writeOptionalString. The parse side of field 6 expects a
            // wrapper holding inner field 1, so changing one side without the other would break
            // round trips.
            ProtoWriterTools.writeOptionalString(out, MapChangeValueSchema.PROTO_STRING_VALUE, data.valueChoice().as());
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.SCHEDULE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.SCHEDULE_VALUE, data.valueChoice().as(), Schedule.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.SCHEDULE_LIST_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.SCHEDULE_LIST_VALUE, data.valueChoice().as(), ScheduleList.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.SLOT_VALUE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.SLOT_VALUE_VALUE, data.valueChoice().as(), SlotValue.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.STAKING_NODE_INFO_VALUE, data.valueChoice().as(), StakingNodeInfo.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TOKEN_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.TOKEN_VALUE, data.valueChoice().as(), Token.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TOKEN_RELATION_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.TOKEN_RELATION_VALUE, data.valueChoice().as(), TokenRelation.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TOPIC_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.TOPIC_VALUE, data.valueChoice().as(), Topic.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.NODE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.NODE_VALUE, data.valueChoice().as(), Node.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.ACCOUNT_PENDING_AIRDROP_VALUE, data.valueChoice().as(), AccountPendingAirdrop.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.ROSTER_VALUE) {
            // Roster is field 16, so the tag for this alternative goes past one varint byte, which
            // is the same split parseImpl handles on read.
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.ROSTER_VALUE, data.valueChoice().as(), Roster.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.SCHEDULED_COUNTS_VALUE, data.valueChoice().as(), ScheduledCounts.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.SCHEDULE_ID_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.SCHEDULE_ID_VALUE, data.valueChoice().as(), ScheduleID.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE, data.valueChoice().as(), ThrottleUsageSnapshots.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.TSS_ENCRYPTION_KEYS_VALUE, data.valueChoice().as(), TssEncryptionKeys.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TSS_MESSAGE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.TSS_MESSAGE_VALUE, data.valueChoice().as(), TssMessageTransactionBody.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TSS_VOTE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.TSS_VOTE_VALUE, data.valueChoice().as(), TssVoteTransactionBody.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.HINTS_KEY_SET_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.HINTS_KEY_SET_VALUE, data.valueChoice().as(), HintsKeySet.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.PREPROCESSING_VOTE_VALUE, data.valueChoice().as(), PreprocessingVote.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.CRS_PUBLICATION_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.CRS_PUBLICATION_VALUE, data.valueChoice().as(), CrsPublicationTransactionBody.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.HISTORY_SIGNATURE_VALUE, data.valueChoice().as(), RecordedHistorySignature.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.HISTORY_PROOF_VOTE_VALUE, data.valueChoice().as(), HistoryProofVote.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.PROOF_KEY_SET_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.PROOF_KEY_SET_VALUE, data.valueChoice().as(), ProofKeySet.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.EVM_HOOK_STATE_VALUE, data.valueChoice().as(), EvmHookState.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.NODE_ID_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.NODE_ID_VALUE, data.valueChoice().as(), NodeId.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.WRAPS_MESSAGE_HISTORY_VALUE, data.valueChoice().as(), WrapsMessageHistory.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.REGISTERED_NODE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.REGISTERED_NODE_VALUE, data.valueChoice().as(), RegisteredNode.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.CLPR_CHANNEL_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.CLPR_CHANNEL_VALUE, data.valueChoice().as(), ClprChannel.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.PROTO_BYTES_VALUE) {
            // Bytes are written through writeOptionalBytes, matching the field 34 parse branch
            // that unwraps inner field 1.
            ProtoWriterTools.writeOptionalBytes(out, MapChangeValueSchema.PROTO_BYTES_VALUE, data.valueChoice().as());
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.CLPR_MESSAGE_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.CLPR_MESSAGE_VALUE, data.valueChoice().as(), ClprMessageValue.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.CLPR_CONNECTOR_VALUE) {
            ProtoWriterTools.writeMessage(out, MapChangeValueSchema.CLPR_CONNECTOR_VALUE, data.valueChoice().as(), ClprConnector.PROTOBUF);
        }
        // Unknown fields are appended after the alternative, so a record parsed with
        // parseUnknownFields and written back keeps them, in the sorted order parseImpl gave them.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal. Shift binds
                // tighter than |, so field 40 with ordinal 2 gives 320 | 2 = 322.
                final int tag = uf.field() << 3|uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written as they are, with no length or other framing added
                // by this method.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Array variant: writes into output starting at startOffset and returns the number of bytes
     * written. This method checks no array bound, so the caller sizes output beforehand, for
     * example from measureRecord.
     */
    @Override
    protected final int writeImpl(@NonNull MapChangeValue data, @NonNull byte[] output, int startOffset) {
        // offset advances by each helper's returned byte count, so later writes land right after
        // earlier ones.
        int offset = startOffset;
        if (data.valueChoice().kind() == ValueChoiceOneOfType.ACCOUNT_VALUE) {
            // Example: an Account encoding to 12 bytes costs one tag byte, one length byte and 12
            // payload bytes. If the helper returns those 14 bytes, offset moves by 14.
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.ACCOUNT_VALUE, data.valueChoice().as(), Account.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.ACCOUNT_ID_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.ACCOUNT_ID_VALUE, data.valueChoice().as(), AccountID.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.BYTECODE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.BYTECODE_VALUE, data.valueChoice().as(), Bytecode.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.FILE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.FILE_VALUE, data.valueChoice().as(), File.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.NFT_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.NFT_VALUE, data.valueChoice().as(), Nft.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.PROTO_STRING_VALUE) {
            // Counterpart of the stream writer's writeOptionalString call; its return value moves
            // offset past the wrapped string.
            offset += ProtoArrayWriterTools.writeOptionalString(output, offset, MapChangeValueSchema.PROTO_STRING_VALUE, data.valueChoice().as());
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.SCHEDULE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.SCHEDULE_VALUE, data.valueChoice().as(), Schedule.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.SCHEDULE_LIST_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.SCHEDULE_LIST_VALUE, data.valueChoice().as(), ScheduleList.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.SLOT_VALUE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.SLOT_VALUE_VALUE, data.valueChoice().as(), SlotValue.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.STAKING_NODE_INFO_VALUE, data.valueChoice().as(), StakingNodeInfo.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TOKEN_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.TOKEN_VALUE, data.valueChoice().as(), Token.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TOKEN_RELATION_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.TOKEN_RELATION_VALUE, data.valueChoice().as(), TokenRelation.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TOPIC_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.TOPIC_VALUE, data.valueChoice().as(), Topic.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.NODE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.NODE_VALUE, data.valueChoice().as(), Node.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.ACCOUNT_PENDING_AIRDROP_VALUE, data.valueChoice().as(), AccountPendingAirdrop.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.ROSTER_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.ROSTER_VALUE, data.valueChoice().as(), Roster.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.SCHEDULED_COUNTS_VALUE, data.valueChoice().as(), ScheduledCounts.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.SCHEDULE_ID_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.SCHEDULE_ID_VALUE, data.valueChoice().as(), ScheduleID.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE, data.valueChoice().as(), ThrottleUsageSnapshots.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.TSS_ENCRYPTION_KEYS_VALUE, data.valueChoice().as(), TssEncryptionKeys.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TSS_MESSAGE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.TSS_MESSAGE_VALUE, data.valueChoice().as(), TssMessageTransactionBody.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.TSS_VOTE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.TSS_VOTE_VALUE, data.valueChoice().as(), TssVoteTransactionBody.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.HINTS_KEY_SET_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.HINTS_KEY_SET_VALUE, data.valueChoice().as(), HintsKeySet.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.PREPROCESSING_VOTE_VALUE, data.valueChoice().as(), PreprocessingVote.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.CRS_PUBLICATION_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.CRS_PUBLICATION_VALUE, data.valueChoice().as(), CrsPublicationTransactionBody.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.HISTORY_SIGNATURE_VALUE, data.valueChoice().as(), RecordedHistorySignature.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.HISTORY_PROOF_VOTE_VALUE, data.valueChoice().as(), HistoryProofVote.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.PROOF_KEY_SET_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.PROOF_KEY_SET_VALUE, data.valueChoice().as(), ProofKeySet.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.EVM_HOOK_STATE_VALUE, data.valueChoice().as(), EvmHookState.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.NODE_ID_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.NODE_ID_VALUE, data.valueChoice().as(), NodeId.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.WRAPS_MESSAGE_HISTORY_VALUE, data.valueChoice().as(), WrapsMessageHistory.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.REGISTERED_NODE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.REGISTERED_NODE_VALUE, data.valueChoice().as(), RegisteredNode.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.CLPR_CHANNEL_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.CLPR_CHANNEL_VALUE, data.valueChoice().as(), ClprChannel.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.PROTO_BYTES_VALUE) {
            // Counterpart of the stream writer's writeOptionalBytes call for field 34.
            offset += ProtoArrayWriterTools.writeOptionalBytes(output, offset, MapChangeValueSchema.PROTO_BYTES_VALUE, data.valueChoice().as());
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.CLPR_MESSAGE_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.CLPR_MESSAGE_VALUE, data.valueChoice().as(), ClprMessageValue.PROTOBUF);
        }
        if (data.valueChoice().kind() == ValueChoiceOneOfType.CLPR_CONNECTOR_VALUE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeValueSchema.CLPR_CONNECTOR_VALUE, data.valueChoice().as(), ClprConnector.PROTOBUF);
        }
        // Unknown fields follow the alternative here too. An empty list simply runs the loop zero
        // times.
        for(UnknownField uf:data.getUnknownFields()) {
            final int tag = uf.field() << 3|uf.wireType().ordinal();
            // The tag is written as an unsigned varint. For example, 322 needs two bytes and 10
            // needs one.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset,tag);
            // The count returned by writeTo is added to offset, so the next unknown field starts
            // right after this one's bytes.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Example: startOffset 10, a 7-byte alternative and a 5-byte unknown field leave offset at
        // 22, so 12 is returned.
        return offset - startOffset;
    }

    /**
     * Delegates to the record's protobufSize. A caller that sizes the array for writeImpl from
     * this value relies on it matching what the writers emit.
     */
    @Override
    public int measureRecord(MapChangeValue data) {
        return data.protobufSize();
    }

    /**
     * Returns MapChangeValue.DEFAULT, the shared default record.
     */
    @Override
    public MapChangeValue getDefaultInstance() {
        return MapChangeValue.DEFAULT;
    }
}
