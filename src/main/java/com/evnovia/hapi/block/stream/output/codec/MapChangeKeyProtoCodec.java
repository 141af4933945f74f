/*
 * Converts MapChangeKey records to and from protobuf wire bytes, where the key is a oneof that
 * holds exactly one of many key kinds or none. parseImpl reads tags in a loop and sends each
 * key-choice tag to a branch. A branch either hands a nested message to that key type's own
 * PROTOBUF codec inside a narrowed input limit, or unwraps a single-field wrapper message for the
 * scalar kinds. Any other tag goes to defaultCase, which keeps, skips or rejects it. The two
 * writeImpl overloads emit the one set key choice and then any stored unknown fields, one to a
 * stream and one into a byte array at an offset. The only state shared between calls is the static
 * sizing hint for unknown-field lists, which every parse may raise.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.schema.MapChangeKeySchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.AccountTokenAssociation;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.clpr.ClprConnectorKey;
import com.evnovia.hapi.node.state.clpr.ClprMessageKey;
import com.evnovia.hapi.node.state.contract.SlotKey;
import com.evnovia.hapi.node.state.hints.HintsPartyId;
import com.evnovia.hapi.node.state.hints.PreprocessingVoteId;
import com.evnovia.hapi.node.state.history.ConstructionNodeId;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.hapi.node.state.schedule.ScheduledOrder;
import com.evnovia.hapi.node.state.tss.TssMessageMapKey;
import com.evnovia.hapi.node.state.tss.TssVoteMapKey;
import com.evnovia.hapi.platform.state.NodeId;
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
 * A Codec for MapChangeKey that knows only the outer tag layout. Each nested key message is parsed
 * and written by calling that key type's own PROTOBUF codec, and parsing passes that codec the
 * depth reduced by one.
 */
public final class MapChangeKeyProtoCodec extends Codec<MapChangeKey> {
    /**
     * Sentinel for a oneof with no key chosen. It is the starting value in parseImpl and the value
     * the strict-mode checks compare against to detect a second key_choice field. It is also what
     * a parsed record carries when the input held no key field at all, for example zero-length
     * input, which parses to a record with this choice and a null unknown-field list.
     */
    public static final OneOf<MapChangeKey.KeyChoiceOneOfType> KEY_CHOICE_UNSET = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.UNSET, null);
    /**
     * Parses one MapChangeKey from input up to its current limit. Each key branch overwrites
     * keyChoice, so outside strict mode the last key field wins: tags 10 then 34 in one message
     * yield FILE_ID_KEY. maxSize caps each declared nested length, and maxDepth bounds recursion
     * into the nested codecs. Every failure leaves this method as a ParseException.
     */
    @Override
    @NonNull
    protected final MapChangeKey parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // The depth check runs before any byte is read, so a negative depth fails even for empty
        // input. Nested calls pass maxDepth - 1, so a top-level maxDepth of 0 reaches the nested
        // key codecs with -1.
        if(maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // final data fields
        OneOf<MapChangeKey.KeyChoiceOneOfType> keyChoice = KEY_CHOICE_UNSET;
        // unknown data fields
        List<UnknownField> unknownFields = null;
        // Buffer underflow and overflow, IOExceptions from defaultCase and any other exception
        // raised while reading all reach the catch at the end, which turns them into
        // ParseException.
        try {
            // Reads up to the input's current limit. When this codec runs for a message nested in
            // another, the caller has already narrowed the limit to that message's length, so the
            // loop stops at the message boundary and not at the end of the buffer.
            while (input.hasRemaining()) {
                // Holds the field number in the upper bits and the wire type in the low three
                // bits.
                int tag = 0;
                try {
                    // A clean end of data while reading a tag ends the loop instead of failing.
                    // Input that stops exactly on a field boundary therefore parses normally,
                    // while a truncated value later in a branch still raises an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }
                // Drops the three wire-type bits: tag 130 gives field 16, and tag 10 gives field
                // 1.
                final int field = tag >>> 3;
                // Looked up for every tag but consulted only by defaultCase, which uses it to tell
                // a field number the schema defines apart from one it does not.
                final FieldDefinition f = com.evnovia.hapi.block.stream.output.schema.MapChangeKeySchema.getField(field);
                // Switches on the full tag, not on the field number. A case therefore matches only
                // when both the field number and wire type 2 (length-delimited) agree, and the
                // same field number with any other wire type falls through to defaultCase.
                switch (tag) {
                    // Tag 10 is field 1 shifted left by three (8) plus wire type 2. In strict mode
                    // a second key field of a message kind is rejected. The check compares against
                    // the unset sentinel, so an earlier key of any kind, message or scalar, counts
                    // as a duplicate.
                    case 10 -> { // type_skip - field 1 - key_choice - account_id_key type AccountID
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        // The varint length prefix of the nested message, counted in bytes from
                        // the current position.
                        final int messageLength = input.readVarInt(false);
                        final AccountID value;
                        // A zero length means an empty nested message. It becomes the type's
                        // DEFAULT instance without calling the nested codec, so no limit juggling
                        // is needed.
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // Rejects a declared length above maxSize before any of its bytes are
                            // consumed. For example, length 5000 with maxSize 4096 fails at once
                            // with the field name in the message.
                            if (messageLength > maxSize) {
                                throw new ParseException("account_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Catches a length that runs past the outer limit. With position
                                // 10, length 20 and limit 25, the end 30 exceeds 25, so
                                // BufferUnderflowException is thrown, and the catch at the end of
                                // the method turns it into a ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrows the limit so that the nested codec's own read loop ends
                                // exactly at this message.
                                input.limit(startPos + messageLength);
                                // Depth drops by one for each nesting level, while strictMode,
                                // parseUnknownFields and maxSize pass through unchanged.
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared bytes. With
                                // startPos 10 and length 20 the position must be 30 afterwards; if
                                // the nested codec stopped early, BufferOverflowException is
                                // thrown.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on success and on failure, so the input is never left
                                // narrowed to the nested message.
                                input.limit(limitBefore);
                            }
                        }
                        // Replaces any earlier choice, because the oneof holds one kind at a time.
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.ACCOUNT_ID_KEY, value);
                    }
                    // Tag 26 is field 3 (24) plus wire type 2. The uint64 arrives inside a wrapper
                    // message and not as a bare varint, so this branch reads a wrapper length,
                    // then an inner tag for field 1, then the value.
                    case 26 -> { // field 3 - key_choice - entity_number_key type uint64
                        final long value;
                        // an empty wrapper message means the default value
                        final int valueTypeMessageSize = input.readVarInt(false);
                        // A wrapper length of 0 means the wrapper was empty, and the value is then
                        // 0.
                        if(valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // Confines reads to the wrapper body; the outer limit is put back once
                            // the value has been read.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // The inner tag should be field 1 with wire type 0, which is the
                            // single byte 8. These asserts run only when the JVM has assertions
                            // enabled; otherwise the tag is read and dropped. For example, wrapper
                            // bytes 0x08 0x2A yield the value 42.
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            value = ProtoParserTools.readUint64(input);
                            // Restores the outer limit so the main loop carries on past the
                            // wrapper.
                            input.limit(beforeLimit);
                        } else {
                            value = 0;
                        }
                        // The kind is recorded even for an empty wrapper, so value 0 still selects
                        // ENTITY_NUMBER_KEY and does not leave the choice unset.
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.ENTITY_NUMBER_KEY, value);
                    }
                    // Tag 34 is field 4 (32) plus wire type 2. The branch runs the same bounded
                    // nested parse as the account branch, this time through FileID's codec.
                    case 34 -> { // type_skip - field 4 - key_choice - file_id_key type FileID
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        // Read only after the duplicate check, so in strict mode a second key
                        // fails before its length is consumed.
                        final int messageLength = input.readVarInt(false);
                        final FileID value;
                        // For example, the bytes 0x22 0x00 yield FileID.DEFAULT as a FILE_ID_KEY
                        // choice.
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("file_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            // The start position anchors both the bounds check and the
                            // exact-consumption check that follow.
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // After this call FileID's codec sees hasRemaining() become false
                                // at the message end.
                                input.limit(startPos + messageLength);
                                value = FileID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs even if FileID's parse throws, so the wrapped
                                // ParseException leaves the input with its outer limit intact.
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.FILE_ID_KEY, value);
                    }
                    // Tag 42 is field 5 times 8 plus wire type 2, parsed with NftID's codec.
                    case 42 -> { // type_skip - field 5 - key_choice - nft_id_key type NftID
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final NftID value;
                        if (messageLength == 0) {
                            value = NftID.DEFAULT;
                        } else {
                            // The size cap applies only to this declared outer length; limits
                            // inside the NftID message are enforced by NftID's own codec through
                            // the maxSize it receives.
                            if (messageLength > maxSize) {
                                throw new ParseException("nft_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            // Positions and limits are longs, so startPos + messageLength is
                            // computed in long arithmetic.
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // With startPos 40 and length 6, NftID's codec may read bytes 40
                                // through 45 only.
                                input.limit(startPos + messageLength);
                                value = NftID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.NFT_ID_KEY, value);
                    }
                    // Tag 50 is field 6 (48) plus wire type 2. The bytes value sits in a wrapper
                    // message whose field 1 is itself length-delimited.
                    case 50 -> { // field 6 - key_choice - proto_bytes_key type bytes
                        final Bytes value;
                        // an empty wrapper message means the default value
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if(valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // Confines reading to the wrapper body for the inner tag, the inner
                            // length and the payload.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            // The expected inner tag is 10 (0x0A), meaning field 1 with wire type
                            // 2; as above, this is checked only under enabled assertions.
                            assert (valueFieldTag & 7) == 2;
                            // readBytes takes the inner length and that many bytes, with maxSize
                            // passed as its size cap. For example, the wrapper body 0x0A 0x02 0xAB
                            // 0xCD yields two bytes.
                            value = ProtoParserTools.readBytes(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            // An empty wrapper yields Bytes.EMPTY, not null, so the choice always
                            // holds a usable value.
                            value = Bytes.EMPTY;
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_BYTES_KEY, value);
                    }
                    // Tag 58 is field 7 (56) plus wire type 2. The layout matches the
                    // entity-number branch, but the inner varint is read as a signed int64.
                    case 58 -> { // field 7 - key_choice - proto_long_key type int64
                        final long value;
                        // an empty wrapper message means the default value
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if(valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 0;
                            // The value is read with readInt64, whereas the uint64 field 3 uses
                            // readUint64.
                            value = ProtoParserTools.readInt64(input);
                            input.limit(beforeLimit);
                        } else {
                            value = 0;
                        }
                        // As with the other scalar kinds, an empty wrapper still records the kind,
                        // here with value 0.
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY, value);
                    }
                    // Tag 66 is field 8 times 8 plus wire type 2; the string is wrapped in a
                    // message whose field 1 is length-delimited.
                    case 66 -> { // field 8 - key_choice - proto_string_key type string
                        final String value;
                        // an empty wrapper message means the default value
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if(valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert valueFieldTag >>> 3 == 1;
                            assert (valueFieldTag & 7) == 2;
                            // readString reads the inner length and decodes that many bytes as
                            // text, with maxSize passed along as its cap.
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            // An empty wrapper yields the empty string rather than null.
                            value = "";
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PROTO_STRING_KEY, value);
                    }
                    // Tag 74 is field 9 (72) plus wire type 2, parsed with ScheduleID's codec.
                    case 74 -> { // type_skip - field 9 - key_choice - schedule_id_key type ScheduleID
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ScheduleID value;
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // The error text names the field and both numbers, which helps
                                // tell which key kind exceeded the cap.
                                throw new ParseException("schedule_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // If ScheduleID's codec throws a ParseException it passes through
                                // the catch below unchanged; other exceptions are wrapped.
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.SCHEDULE_ID_KEY, value);
                    }
                    // Tag 82 is field 10 (80) plus wire type 2, parsed with SlotKey's codec.
                    case 82 -> { // type_skip - field 10 - key_choice - slot_key_key type SlotKey
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final SlotKey value;
                        if (messageLength == 0) {
                            value = SlotKey.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("slot_key_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Compared against the saved outer limit and not the buffer
                                // capacity, so a nested message can never extend past an enclosing
                                // message.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SlotKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.SLOT_KEY_KEY, value);
                    }
                    // Tag 90 is field 11 (88) plus wire type 2, parsed with TokenID's codec.
                    case 90 -> { // type_skip - field 11 - key_choice - token_id_key type TokenID
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // For example, a declared length of 4 where TokenID's codec
                                // consumed only 3 bytes leaves the position one short, and this
                                // check throws.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TOKEN_ID_KEY, value);
                    }
                    // Tag 98 is field 12 (96) plus wire type 2, parsed with TopicID's codec.
                    case 98 -> { // type_skip - field 12 - key_choice - topic_id_key type TopicID
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TopicID value;
                        if (messageLength == 0) {
                            value = TopicID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("topic_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TopicID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TOPIC_ID_KEY, value);
                    }
                    // Tag 106 is field 13 (104) plus wire type 2, parsed with ContractID's codec.
                    case 106 -> { // type_skip - field 13 - key_choice - contract_id_key type ContractID
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ContractID value;
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contract_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.CONTRACT_ID_KEY, value);
                    }
                    // Tag 114 is field 14 (112) plus wire type 2, parsed with PendingAirdropId's
                    // codec.
                    case 114 -> { // type_skip - field 14 - key_choice - pending_airdrop_id_key type PendingAirdropId
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final PendingAirdropId value;
                        if (messageLength == 0) {
                            value = PendingAirdropId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("pending_airdrop_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = PendingAirdropId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY, value);
                    }
                    // Tag 122 is field 15 (120) plus wire type 2. It is the last handled tag below
                    // 128, so it is the last one that fits in a one-byte varint.
                    case 122 -> { // type_skip - field 15 - key_choice - timestamp_seconds_key type TimestampSeconds
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TimestampSeconds value;
                        if (messageLength == 0) {
                            value = TimestampSeconds.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("timestamp_seconds_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TimestampSeconds.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TIMESTAMP_SECONDS_KEY, value);
                    }
                    // Tag 130 is field 16 (128) plus wire type 2. From here on the tags are
                    // two-byte varints (130 is 0x82 0x01), which readVarInt decodes like any
                    // other.
                    case 130 -> { // type_skip - field 16 - key_choice - scheduled_order_key type ScheduledOrder
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ScheduledOrder value;
                        if (messageLength == 0) {
                            value = ScheduledOrder.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("scheduled_order_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ScheduledOrder.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.SCHEDULED_ORDER_KEY, value);
                    }
                    // Tag 138 is field 17 (136) plus wire type 2, parsed with TssMessageMapKey's
                    // codec.
                    case 138 -> { // type_skip - field 17 - key_choice - tss_message_map_key type TssMessageMapKey
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TssMessageMapKey value;
                        if (messageLength == 0) {
                            value = TssMessageMapKey.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tss_message_map_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TssMessageMapKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TSS_MESSAGE_MAP_KEY, value);
                    }
                    // Tag 146 is field 18 (144) plus wire type 2, parsed with TssVoteMapKey's
                    // codec.
                    case 146 -> { // type_skip - field 18 - key_choice - tss_vote_map_key type TssVoteMapKey
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TssVoteMapKey value;
                        if (messageLength == 0) {
                            value = TssVoteMapKey.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tss_vote_map_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TssVoteMapKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TSS_VOTE_MAP_KEY, value);
                    }
                    // Tag 154 is field 19 (152) plus wire type 2, parsed with HintsPartyId's
                    // codec.
                    case 154 -> { // type_skip - field 19 - key_choice - hints_party_id_key type HintsPartyId
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final HintsPartyId value;
                        if (messageLength == 0) {
                            value = HintsPartyId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("hints_party_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HintsPartyId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.HINTS_PARTY_ID_KEY, value);
                    }
                    // Tag 162 is field 20 (160) plus wire type 2, parsed with
                    // PreprocessingVoteId's codec.
                    case 162 -> { // type_skip - field 20 - key_choice - preprocessing_vote_id_key type PreprocessingVoteId
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final PreprocessingVoteId value;
                        if (messageLength == 0) {
                            value = PreprocessingVoteId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("preprocessing_vote_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = PreprocessingVoteId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.PREPROCESSING_VOTE_ID_KEY, value);
                    }
                    // Tag 170 is field 21 (168) plus wire type 2, parsed with NodeId's codec.
                    case 170 -> { // type_skip - field 21 - key_choice - node_id_key type NodeId
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final NodeId value;
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("node_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.NODE_ID_KEY, value);
                    }
                    // Tag 178 is field 22 (176) plus wire type 2, parsed with ConstructionNodeId's
                    // codec.
                    case 178 -> { // type_skip - field 22 - key_choice - construction_node_id_key type ConstructionNodeId
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ConstructionNodeId value;
                        if (messageLength == 0) {
                            value = ConstructionNodeId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("construction_node_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ConstructionNodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.CONSTRUCTION_NODE_ID_KEY, value);
                    }
                    // Tag 186 is field 23 (184) plus wire type 2, parsed with HookId's codec.
                    case 186 -> { // type_skip - field 23 - key_choice - hook_id_key type HookId
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final HookId value;
                        if (messageLength == 0) {
                            value = HookId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("hook_id_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HookId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.HOOK_ID_KEY, value);
                    }
                    // Tag 194 is field 24 (192) plus wire type 2, parsed with EvmHookSlotKey's
                    // codec.
                    case 194 -> { // type_skip - field 24 - key_choice - evm_hook_slot_key type EvmHookSlotKey
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final EvmHookSlotKey value;
                        if (messageLength == 0) {
                            value = EvmHookSlotKey.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("evm_hook_slot_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EvmHookSlotKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY, value);
                    }
                    // Tag 202 is field 25 (200) plus wire type 2. The field is named
                    // token_relationship_key but is parsed with AccountTokenAssociation's codec,
                    // and the recorded kind is TOKEN_RELATIONSHIP_KEY.
                    case 202 -> { // type_skip - field 25 - key_choice - token_relationship_key type AccountTokenAssociation
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final AccountTokenAssociation value;
                        if (messageLength == 0) {
                            value = AccountTokenAssociation.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token_relationship_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountTokenAssociation.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY, value);
                    }
                    // Tag 210 is field 26 (208) plus wire type 2, parsed with ClprMessageKey's
                    // codec.
                    case 210 -> { // type_skip - field 26 - key_choice - clpr_message_key type ClprMessageKey
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ClprMessageKey value;
                        if (messageLength == 0) {
                            value = ClprMessageKey.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("clpr_message_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ClprMessageKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.CLPR_MESSAGE_KEY, value);
                    }
                    // Tag 218 is field 27 (216) plus wire type 2, the highest field number with
                    // its own branch here.
                    case 218 -> { // type_skip - field 27 - key_choice - clpr_connector_key type ClprConnectorKey
                        if(strictMode && !keyChoice.equals(KEY_CHOICE_UNSET)) {
                            throw new ParseException("A non-repeated key_choice encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ClprConnectorKey value;
                        if (messageLength == 0) {
                            value = ClprConnectorKey.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("clpr_connector_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            // limit the input to this nested message while it is parsed
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ClprConnectorKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        keyChoice = new OneOf<>(MapChangeKey.KeyChoiceOneOfType.CLPR_CONNECTOR_KEY, value);
                    }
                    // Every tag not matched above goes here, including a known field number sent
                    // with an unexpected wire type. The returned list replaces unknownFields
                    // because defaultCase may create it on first use.
                    default -> { //  default unknown handler
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // sort unknown fields
            if (unknownFields != null) {
                // Sorts the kept unknown fields by UnknownField's own ordering, so the stored list
                // does not depend on the order in which the fields arrived.
                Collections.sort(unknownFields);
                // remember the largest count seen so later lists start with enough room
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray , unknownFields.size());
            }
            // return data
            return new MapChangeKey(
                keyChoice, unknownFields
            );

        } catch (final Exception anyException) {
            // ParseExceptions from the strict, size and depth checks or from the nested codecs are
            // rethrown as they are. Every other exception is wrapped, so callers handle a single
            // checked type.
            if(anyException instanceof ParseException pe) {
                throw  pe;
            } else {
                throw new ParseException(anyException);
            }
        }

    }

    /**
     * Handles a tag with no dedicated case and returns the unknown-field list, which may be newly
     * created. Field number 0 fails first, then wire types above 5. A field the schema does not
     * define is then rejected in strict mode, kept when parseUnknownFields is set, or skipped. A
     * field the schema does define that still reached here is rejected.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of the tag: tag 8 gives wire type 0, and tag 13 gives 5.
        final int wireType = tag & 7;
        // Field 0 comes from tags 0 through 7, for example a stray zero byte where a tag was
        // expected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are not protobuf wire types, so they are rejected here before
        // ProtoConstants.get is asked to map them.
        if (wireType > 5) { // according to spec 3 and 4 are depreciated, but we should still be able to parse data that contains them and ignore them
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Null means the schema has no definition for this field number.
        if (f == null) {
            // Strict mode refuses any field the schema does not define, even when
            // parseUnknownFields is set.
            if(strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is created lazily, so records without unknown fields keep null and
                // parseImpl skips the sort. The initial capacity comes from the shared hint.
                if (unknownFields == null)
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // extractField consumes the field's value bytes according to its wire type and
                // keeps them. writeImpl later re-emits these bytes after a tag it rebuilds.
                unknownFields.add(
                    new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Consumes the value without keeping it, so the read position lands on the next
                // tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the schema defines the field number but the switch had no case for the
            // full tag. One example is a key field sent with varint wire type, such as field 1 as
            // tag 8, provided the schema defines field 1.
            throw new IOException("Bad tag ["+tag+
                "], field ["+field+
                "] wireType ["+wireType+ "]");
        }

        // return unknown fields
        return unknownFields;
    }

    /**
     * Writes the set key choice through its schema field definition, then appends the stored
     * unknown fields. The kind is compared with each choice in turn; since kind() returns a single
     * value, at most one branch writes, and an UNSET choice writes nothing from this chain. The
     * output is therefore the choice, if any, followed by the unknown fields in their stored
     * order.
     */
    @Override
    protected final void writeImpl(@NonNull final MapChangeKey data, @NonNull final WritableSequentialData out) throws IOException {
        // The cast follows the kind, so when the kind is ACCOUNT_ID_KEY, as() must hold an
        // AccountID. A mismatch would fail here with ClassCastException.
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.ACCOUNT_ID_KEY) { // field 1 - key_choice - account_id_key type AccountID
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.ACCOUNT_ID_KEY, (AccountID)data.keyChoice().as(), AccountID.PROTOBUF);
        }
        // The parse side reads this field back through the tag 26 branch, which expects a wrapper
        // message around the value.
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.ENTITY_NUMBER_KEY) { // field 3 - key_choice - entity_number_key type uint64
            ProtoWriterTools.writeOptionalLong(out, MapChangeKeySchema.ENTITY_NUMBER_KEY, (Long)data.keyChoice().as());
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.FILE_ID_KEY) { // field 4 - key_choice - file_id_key type FileID
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.FILE_ID_KEY, (FileID)data.keyChoice().as(), FileID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.NFT_ID_KEY) { // field 5 - key_choice - nft_id_key type NftID
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.NFT_ID_KEY, (NftID)data.keyChoice().as(), NftID.PROTOBUF);
        }
        // Parsed back through the tag 50 branch, which turns an empty wrapper into Bytes.EMPTY.
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_BYTES_KEY) { // field 6 - key_choice - proto_bytes_key type bytes
            ProtoWriterTools.writeOptionalBytes(out, MapChangeKeySchema.PROTO_BYTES_KEY, (Bytes)data.keyChoice().as());
        }
        // Uses the same helper as the uint64 field 3; only the parse side tells the two apart,
        // using readInt64 versus readUint64.
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY) { // field 7 - key_choice - proto_long_key type int64
            ProtoWriterTools.writeOptionalLong(out, MapChangeKeySchema.PROTO_LONG_KEY, (Long)data.keyChoice().as());
        }
        // Parsed back through the tag 66 branch, where an empty wrapper becomes the empty string.
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_STRING_KEY) { // field 8 - key_choice - proto_string_key type string
            ProtoWriterTools.writeOptionalString(out, MapChangeKeySchema.PROTO_STRING_KEY, (String)data.keyChoice().as());
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SCHEDULE_ID_KEY) { // field 9 - key_choice - schedule_id_key type ScheduleID
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.SCHEDULE_ID_KEY, (ScheduleID)data.keyChoice().as(), ScheduleID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SLOT_KEY_KEY) { // field 10 - key_choice - slot_key_key type SlotKey
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.SLOT_KEY_KEY, (SlotKey)data.keyChoice().as(), SlotKey.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOKEN_ID_KEY) { // field 11 - key_choice - token_id_key type TokenID
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.TOKEN_ID_KEY, (TokenID)data.keyChoice().as(), TokenID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOPIC_ID_KEY) { // field 12 - key_choice - topic_id_key type TopicID
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.TOPIC_ID_KEY, (TopicID)data.keyChoice().as(), TopicID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CONTRACT_ID_KEY) { // field 13 - key_choice - contract_id_key type ContractID
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.CONTRACT_ID_KEY, (ContractID)data.keyChoice().as(), ContractID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY) { // field 14 - key_choice - pending_airdrop_id_key type PendingAirdropId
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.PENDING_AIRDROP_ID_KEY, (PendingAirdropId)data.keyChoice().as(), PendingAirdropId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TIMESTAMP_SECONDS_KEY) { // field 15 - key_choice - timestamp_seconds_key type TimestampSeconds
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.TIMESTAMP_SECONDS_KEY, (TimestampSeconds)data.keyChoice().as(), TimestampSeconds.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SCHEDULED_ORDER_KEY) { // field 16 - key_choice - scheduled_order_key type ScheduledOrder
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.SCHEDULED_ORDER_KEY, (ScheduledOrder)data.keyChoice().as(), ScheduledOrder.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TSS_MESSAGE_MAP_KEY) { // field 17 - key_choice - tss_message_map_key type TssMessageMapKey
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.TSS_MESSAGE_MAP_KEY, (TssMessageMapKey)data.keyChoice().as(), TssMessageMapKey.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TSS_VOTE_MAP_KEY) { // field 18 - key_choice - tss_vote_map_key type TssVoteMapKey
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.TSS_VOTE_MAP_KEY, (TssVoteMapKey)data.keyChoice().as(), TssVoteMapKey.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.HINTS_PARTY_ID_KEY) { // field 19 - key_choice - hints_party_id_key type HintsPartyId
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.HINTS_PARTY_ID_KEY, (HintsPartyId)data.keyChoice().as(), HintsPartyId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PREPROCESSING_VOTE_ID_KEY) { // field 20 - key_choice - preprocessing_vote_id_key type PreprocessingVoteId
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.PREPROCESSING_VOTE_ID_KEY, (PreprocessingVoteId)data.keyChoice().as(), PreprocessingVoteId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.NODE_ID_KEY) { // field 21 - key_choice - node_id_key type NodeId
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.NODE_ID_KEY, (NodeId)data.keyChoice().as(), NodeId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CONSTRUCTION_NODE_ID_KEY) { // field 22 - key_choice - construction_node_id_key type ConstructionNodeId
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.CONSTRUCTION_NODE_ID_KEY, (ConstructionNodeId)data.keyChoice().as(), ConstructionNodeId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.HOOK_ID_KEY) { // field 23 - key_choice - hook_id_key type HookId
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.HOOK_ID_KEY, (HookId)data.keyChoice().as(), HookId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY) { // field 24 - key_choice - evm_hook_slot_key type EvmHookSlotKey
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.EVM_HOOK_SLOT_KEY, (EvmHookSlotKey)data.keyChoice().as(), EvmHookSlotKey.PROTOBUF);
        }
        // Written under the TOKEN_RELATIONSHIP_KEY definition with AccountTokenAssociation's
        // codec, which mirrors tag 202 in parseImpl.
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY) { // field 25 - key_choice - token_relationship_key type AccountTokenAssociation
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.TOKEN_RELATIONSHIP_KEY, (AccountTokenAssociation)data.keyChoice().as(), AccountTokenAssociation.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CLPR_MESSAGE_KEY) { // field 26 - key_choice - clpr_message_key type ClprMessageKey
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.CLPR_MESSAGE_KEY, (ClprMessageKey)data.keyChoice().as(), ClprMessageKey.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CLPR_CONNECTOR_KEY) { // field 27 - key_choice - clpr_connector_key type ClprConnectorKey
            ProtoWriterTools.writeMessage(out, MapChangeKeySchema.CLPR_CONNECTOR_KEY, (ClprConnectorKey)data.keyChoice().as(), ClprConnectorKey.PROTOBUF);
        }
        // Skipped when the list is empty, so a record without unknown fields ends right after its
        // key choice.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal, the reverse
                // of ProtoConstants.get(wireType) in defaultCase. For example, field 30 with wire
                // type 0 gives 240.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Only the value bytes captured by extractField follow; the tag itself was never
                // stored, which is why it is rebuilt above.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Follows the same order as the stream writer, but each helper writes into output at offset
     * and returns its byte count, which is added to offset. The return value is the total number
     * of bytes written: startOffset 4 and a final offset of 19 return 15. Output must have enough
     * room from startOffset onward.
     */
    @Override
    protected final int writeImpl(@NonNull final MapChangeKey data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.ACCOUNT_ID_KEY) { // field 1 - key_choice - account_id_key type AccountID
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.ACCOUNT_ID_KEY, (AccountID)data.keyChoice().as(), AccountID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.ENTITY_NUMBER_KEY) { // field 3 - key_choice - entity_number_key type uint64
            // Uses writeOptionalInt64Value for this uint64 field, the same helper as the int64
            // field 7 below.
            offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, MapChangeKeySchema.ENTITY_NUMBER_KEY, (Long)data.keyChoice().as());
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.FILE_ID_KEY) { // field 4 - key_choice - file_id_key type FileID
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.FILE_ID_KEY, (FileID)data.keyChoice().as(), FileID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.NFT_ID_KEY) { // field 5 - key_choice - nft_id_key type NftID
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.NFT_ID_KEY, (NftID)data.keyChoice().as(), NftID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_BYTES_KEY) { // field 6 - key_choice - proto_bytes_key type bytes
            // Each helper's return value is the full byte length of what it wrote, so offset
            // always points just past the last byte written.
            offset += ProtoArrayWriterTools.writeOptionalBytes(output, offset, MapChangeKeySchema.PROTO_BYTES_KEY, (Bytes)data.keyChoice().as());
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_LONG_KEY) { // field 7 - key_choice - proto_long_key type int64
            offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, MapChangeKeySchema.PROTO_LONG_KEY, (Long)data.keyChoice().as());
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PROTO_STRING_KEY) { // field 8 - key_choice - proto_string_key type string
            offset += ProtoArrayWriterTools.writeOptionalString(output, offset, MapChangeKeySchema.PROTO_STRING_KEY, (String)data.keyChoice().as());
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SCHEDULE_ID_KEY) { // field 9 - key_choice - schedule_id_key type ScheduleID
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.SCHEDULE_ID_KEY, (ScheduleID)data.keyChoice().as(), ScheduleID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SLOT_KEY_KEY) { // field 10 - key_choice - slot_key_key type SlotKey
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.SLOT_KEY_KEY, (SlotKey)data.keyChoice().as(), SlotKey.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOKEN_ID_KEY) { // field 11 - key_choice - token_id_key type TokenID
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.TOKEN_ID_KEY, (TokenID)data.keyChoice().as(), TokenID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOPIC_ID_KEY) { // field 12 - key_choice - topic_id_key type TopicID
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.TOPIC_ID_KEY, (TopicID)data.keyChoice().as(), TopicID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CONTRACT_ID_KEY) { // field 13 - key_choice - contract_id_key type ContractID
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.CONTRACT_ID_KEY, (ContractID)data.keyChoice().as(), ContractID.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY) { // field 14 - key_choice - pending_airdrop_id_key type PendingAirdropId
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.PENDING_AIRDROP_ID_KEY, (PendingAirdropId)data.keyChoice().as(), PendingAirdropId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TIMESTAMP_SECONDS_KEY) { // field 15 - key_choice - timestamp_seconds_key type TimestampSeconds
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.TIMESTAMP_SECONDS_KEY, (TimestampSeconds)data.keyChoice().as(), TimestampSeconds.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.SCHEDULED_ORDER_KEY) { // field 16 - key_choice - scheduled_order_key type ScheduledOrder
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.SCHEDULED_ORDER_KEY, (ScheduledOrder)data.keyChoice().as(), ScheduledOrder.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TSS_MESSAGE_MAP_KEY) { // field 17 - key_choice - tss_message_map_key type TssMessageMapKey
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.TSS_MESSAGE_MAP_KEY, (TssMessageMapKey)data.keyChoice().as(), TssMessageMapKey.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TSS_VOTE_MAP_KEY) { // field 18 - key_choice - tss_vote_map_key type TssVoteMapKey
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.TSS_VOTE_MAP_KEY, (TssVoteMapKey)data.keyChoice().as(), TssVoteMapKey.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.HINTS_PARTY_ID_KEY) { // field 19 - key_choice - hints_party_id_key type HintsPartyId
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.HINTS_PARTY_ID_KEY, (HintsPartyId)data.keyChoice().as(), HintsPartyId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.PREPROCESSING_VOTE_ID_KEY) { // field 20 - key_choice - preprocessing_vote_id_key type PreprocessingVoteId
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.PREPROCESSING_VOTE_ID_KEY, (PreprocessingVoteId)data.keyChoice().as(), PreprocessingVoteId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.NODE_ID_KEY) { // field 21 - key_choice - node_id_key type NodeId
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.NODE_ID_KEY, (NodeId)data.keyChoice().as(), NodeId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CONSTRUCTION_NODE_ID_KEY) { // field 22 - key_choice - construction_node_id_key type ConstructionNodeId
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.CONSTRUCTION_NODE_ID_KEY, (ConstructionNodeId)data.keyChoice().as(), ConstructionNodeId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.HOOK_ID_KEY) { // field 23 - key_choice - hook_id_key type HookId
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.HOOK_ID_KEY, (HookId)data.keyChoice().as(), HookId.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY) { // field 24 - key_choice - evm_hook_slot_key type EvmHookSlotKey
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.EVM_HOOK_SLOT_KEY, (EvmHookSlotKey)data.keyChoice().as(), EvmHookSlotKey.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY) { // field 25 - key_choice - token_relationship_key type AccountTokenAssociation
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.TOKEN_RELATIONSHIP_KEY, (AccountTokenAssociation)data.keyChoice().as(), AccountTokenAssociation.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CLPR_MESSAGE_KEY) { // field 26 - key_choice - clpr_message_key type ClprMessageKey
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.CLPR_MESSAGE_KEY, (ClprMessageKey)data.keyChoice().as(), ClprMessageKey.PROTOBUF);
        }
        if(data.keyChoice().kind() == MapChangeKey.KeyChoiceOneOfType.CLPR_CONNECTOR_KEY) { // field 27 - key_choice - clpr_connector_key type ClprConnectorKey
            offset += ProtoArrayWriterTools.writeMessage(output, offset, MapChangeKeySchema.CLPR_CONNECTOR_KEY, (ClprConnectorKey)data.keyChoice().as(), ClprConnectorKey.PROTOBUF);
        }
        // Has no separate empty check; an empty list simply adds nothing.
        for (UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // The tag goes out as an unsigned varint, so 240 takes two bytes (0xF0 0x01).
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // writeTo returns the number of bytes it copied, which keeps offset in step.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Subtracting startOffset turns the absolute position back into a count of bytes written.
        return offset-startOffset;
    }

    /**
     * Delegates to MapChangeKey.protobufSize(); this codec does no measuring of its own.
     */
    @Override
    public int measureRecord(MapChangeKey data) {
        return data.protobufSize();
    }

    /**
     * Returns MapChangeKey.DEFAULT, the same shared instance on every call.
     */
    @Override
    public MapChangeKey getDefaultInstance() { return MapChangeKey.DEFAULT; }

    /**
     * Capacity hint for new unknown-field lists, starting at 1. It is static, so one value is
     * shared by every parse through this class, grows to the largest unknown-field count seen, and
     * never shrinks.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
}
