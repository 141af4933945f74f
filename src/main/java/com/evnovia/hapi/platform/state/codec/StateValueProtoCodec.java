/*
 * Decodes and encodes StateValue, a message made of one oneof plus any unknown fields it keeps, in
 * protobuf wire format. parseImpl reads tags until the input's limit or end. Each known
 * length-delimited tag goes to the matching child PROTOBUF codec, inside a limit narrowed to the
 * declared length, and the result is kept as a OneOf tagged with that field's kind. Any other tag
 * goes to defaultCase, which rejects it, stores its raw bytes or skips it. Every parse in the
 * process reads and raises one static capacity hint for the unknown-field list. The two writeImpl
 * methods, one for a stream and one for a byte array, emit the field for the current kind and then
 * the unknown fields, and measureRecord must report the same byte count they produce.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.RegisteredNode;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.clpr.ClprChannel;
import com.evnovia.hapi.node.state.clpr.ClprConnector;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifestConstruction;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.hapi.node.state.clpr.ClprMessageValue;
import com.evnovia.hapi.node.state.common.EntityNumber;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.entity.EntityCounts;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.hints.HintsKeySet;
import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.node.state.history.ProofKeySet;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
import com.evnovia.hapi.node.state.history.WrapsMessageHistory;
import com.evnovia.hapi.node.state.hooks.EvmHookState;
import com.evnovia.hapi.node.state.primitives.ProtoBytes;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.schedule.ScheduledCounts;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.NodePayments;
import com.evnovia.hapi.node.state.token.NodeRewards;
import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.hapi.node.state.tss.TssEncryptionKeys;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.PlatformState;
import com.evnovia.hapi.platform.state.QueueState;
import com.evnovia.hapi.platform.state.StateValue;
import com.evnovia.hapi.platform.state.StateValue.ValueOneOfType;
import com.evnovia.hapi.platform.state.schema.StateValueSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Protobuf codec for StateValue: field-by-field parsing of the value oneof, with handling of unknown fields.
public final class StateValueProtoCodec extends Codec<StateValue> {
    /**
     * This is the starting capacity for the unknown-field list. It is static, so every StateValue
     * parse in the JVM shares it. After sorting, parseImpl raises it to the largest count seen,
     * and nothing lowers it again.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * This is the sentinel for "no oneof field read yet". Strict mode compares against it with
     * equals to reject a second oneof field. When the input holds no oneof field at all, this same
     * instance goes into the returned StateValue.
     */
    public static final OneOf<ValueOneOfType> VALUE_UNSET = new OneOf<>(ValueOneOfType.UNSET, null);

    /**
     * Performs parsing of data per rules of protobuf, per tag (field).
     *
     * @param input Sequential binary data input stream
     * @param strictMode If {@code true} then parsing will be more strict in what it allows.
     *                   For example, repeated occurrences of a non-repeated value will be rejected.
     * @param parseUnknownFields If {@code true} then parsing will also store data for unknown fields.
     * @param maxDepth depth limit for nested submessages
     * @param maxSize maximum allowed size of a nested submessage
     * @return An instance of the data object created by parsing the binary data
     * @throws ParseException If the {@code input} cannot be parsed
     */
    @NonNull
    @Override
    protected final StateValue parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // This check runs before any byte is read. Each nested parse started from this method
        // receives maxDepth - 1. So a call with maxDepth 0 can still read this message and any
        // zero-length submessage, because those never recurse. A non-empty submessage, however,
        // would be handed -1.
        if (maxDepth < 0) {
            // Note that message-specific parseImpl() methods decrement the depth before submessage parsing.
            // Once the depth limit goes below 0, throw an exception, to prevent stack overflow for
            // extremely nested messages.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Everything sits inside one try, so any failure, of whatever type, leaves this method as
        // a ParseException.
        try {
            // Holds the single oneof value; every case below overwrites it.
            OneOf<ValueOneOfType> tempValue = VALUE_UNSET;

            // The list is created lazily in defaultCase when the first unknown field is stored. It
            // stays null when none is stored, and null is then what StateValue receives.
            List<UnknownField> unknownFields = null;

            // The loop is bounded by the input's current limit, so when this message is itself
            // nested, the caller's narrowed limit decides where it ends. Empty input skips the
            // loop and returns a StateValue whose oneof is unset.
            while (input.hasRemaining()) {
                // Declared before the try so that the value assigned inside it stays in scope for
                // the field decoding that follows. The compiler accepts this because the only
                // catch path leaves the loop, so tag is always assigned when it is used.
                int tag;
                // Only EOFException is caught here. Any other exception thrown while reading the
                // tag goes on to the outer catch at the end of parseImpl and fails the whole
                // parse.
                try {
                    // The false argument reads a plain varint, not a ZigZag one. An EOF at a tag
                    // boundary ends the loop, and whatever was parsed so far is returned. This is
                    // the only place an EOF is absorbed instead of failing the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // No switch encloses this break yet, so it exits the while loop itself, and
                    // control goes on to the unknown-field sorting and the return.
                    break;
                }
                // The field number is the tag shifted right by three bits, which drops the wire
                // type. Example: tag 10 gives field 1, tag 1010 gives field 126, and tag 80010
                // gives field 10001.
                final int field = tag >>> 3;
                // The definition is looked up for every tag but only read in defaultCase, where it
                // tells an unknown field apart from a known field with the wrong wire type.
                final FieldDefinition f = StateValueSchema.getField(field);

                // Each tag is (field number << 3) | wire type 2 (length-delimited message)
                switch (tag) {
                    // Field 1, EntityNumber. Every case below repeats the same steps in this
                    // order: duplicate check, length, empty shortcut, size check, limit narrowing,
                    // child parse, length check, limit restore, then assignment.
                    case 10: {
                        // In strict mode any second oneof field is rejected, not only a repeat of
                        // field 1. Tag 10 followed by tag 18 throws at this check inside the
                        // second case. Non-strict mode skips the check.
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            // The check runs before the length varint is read, so when this throws
                            // the input sits just past the second oneof tag, with that field's
                            // length and payload still unread.
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        // Declared final with no initial value. Each branch below assigns it
                        // exactly once, and the compiler rejects any path that would reach the
                        // OneOf construction with it unassigned.
                        final EntityNumber value;
                        // The length varint is read without a local EOF catch. A tag at the very
                        // end of the input with no length after it therefore fails the whole
                        // parse, instead of ending the loop as an EOF at the tag read does.
                        final int messageLength = input.readVarInt(false);
                        // A zero length uses no payload bytes and never calls the child parser. It
                        // yields EntityNumber.DEFAULT even when maxDepth is 0, and it is never
                        // compared with maxSize.
                        if (messageLength == 0) {
                            // No object is created here: the value is whatever
                            // EntityNumber.DEFAULT refers to, shared with every other empty field
                            // 1 in any parse.
                            value = EntityNumber.DEFAULT;
                        } else {
                            // maxSize limits each submessage on its own, not the total across the
                            // message. A length exactly equal to maxSize passes.
                            if (messageLength > maxSize) {
                                // Example: length 300 with maxSize 256 throws
                                // 'EntityIdService_I_ENTITY_ID size 300 is greater than max 256'.
                                // The input is left just after the length varint, and the limit
                                // has not been touched yet.
                                throw new ParseException(
                                        "EntityIdService_I_ENTITY_ID size " + messageLength + " is greater than max "
                                                + maxSize);
                            }
                            // Both values are saved before the limit changes: the finally block
                            // needs oldLimit, and the length check after the child parse needs
                            // startPos.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: startPos 100 and messageLength 20 give newLimit 120.
                                final long newLimit = startPos + messageLength;
                                // This is checked before the limit is narrowed: a declared length
                                // that runs past the enclosing limit means the submessage is cut
                                // short. Example: position 100, length 20 and outer limit 110 give
                                // newLimit 120, which is greater than 110, so the parse throws.
                                // The throw is inside the try, so the finally block still restores
                                // oldLimit, which leaves the limit unchanged.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the child inside its declared bytes,
                                // so it cannot read on into the fields that follow in this
                                // StateValue. The finally block below puts the old limit back
                                // whether the child succeeds or throws.
                                input.limit(newLimit);
                                // Passing maxDepth - 1 charges one level for this submessage.
                                // strictMode, parseUnknownFields and maxSize pass through
                                // unchanged.
                                value =
                                        EntityNumber.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                                - 1, maxSize);

                                // After the child returns, its position must sit exactly at
                                // startPos + messageLength. A child that returns before using all
                                // of its bytes trips this check. Example: startPos 100 and length
                                // 20 with the child stopping at 115 leaves 5 bytes unread. The
                                // BufferOverflowException is turned into a ParseException by the
                                // catch at the end of parseImpl.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // Assigning here replaces whatever oneof value was read before, even one
                        // of another kind. The kind, not the Java type, records which field
                        // arrived.
                        tempValue = new OneOf<>(ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID, value);
                        // Without this break, execution would fall into case 18 and read another
                        // length varint from bytes that belong to whatever follows this field.
                        break;
                    }
                    // Field 2, Account. The bytes 0x12 0x00 (tag 18, length 0) give
                    // Account.DEFAULT without touching the child parser.
                    case 18: {
                        // Example in strict mode: the bytes 0x0A 0x00 0x12 0x00 store an empty
                        // entity id first, so this check throws as soon as tag 18 arrives, before
                        // its length byte is read.
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final Account value;
                        // For the bytes 0x12 0x04 followed by four payload bytes, the loop has
                        // already consumed 0x12. This call reads 4 and leaves the position on the
                        // first Account byte.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Account.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 100 with a declared length of 101 throws
                                // 'TokenService_I_ACCOUNTS size 101 is greater than max 100'
                                // before any Account byte is read or the limit is changed.
                                throw new ParseException(
                                        "TokenService_I_ACCOUNTS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 3 at this level the Account parser is called with
                                // 2, so each nesting step through this method costs exactly one
                                // level.
                                value = Account.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // The kind set here, not the Account class, is what the writeImpl methods
                        // test later to choose field 2 when this value is written back.
                        tempValue = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_ACCOUNTS, value);
                        // Leaving out this break would run case 26 next and read a length varint
                        // from bytes that belong to the following field.
                        break;
                    }
                    // Field 3, AccountID. A payload longer than maxSize fails with a message
                    // naming TokenService_I_ALIASES before any of its bytes are read.
                    case 26: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final AccountID value;
                        // The bytes 0x1A 0x02 followed by two payload bytes give a length of 2.
                        // The tag byte was consumed by the loop, so only the length is read here.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "TokenService_I_ALIASES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // startPos is a long, so adding the int length is done in long
                                // arithmetic and cannot wrap, even for the largest int length a
                                // varint can give.
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The AccountID parser gets the parseUnknownFields flag but never
                                // this method's list, so unknown fields found inside the AccountID
                                // are never added to StateValue's own unknown fields.
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // Once this is stored, the loop reads its next tag from startPos plus
                        // messageLength, the byte right after the AccountID payload.
                        tempValue = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_ALIASES, value);
                        break;
                    }
                    // Field 4, SlotValue. Field 52 (tag 418) carries the same Java type, so only
                    // the kind set at the end of this case tells the two apart.
                    case 34: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final SlotValue value;
                        // The bytes 0x22 0x06 followed by six payload bytes yield a length of 6
                        // for the SlotValue.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = SlotValue.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "ContractService_I_STORAGE size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                // Example: position 40, length 6 and outer limit 44 give newLimit
                                // 46. That exceeds 44, so the declared SlotValue would run past
                                // the enclosing bytes and this throws.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = SlotValue.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    // Example: startPos 40, length 6 and a child that stops at 45
                                    // leave one byte unread. The parse fails here instead of
                                    // treating that leftover byte as the next tag.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // The SlotValue from field 4 is stored under its own kind; the same type
                        // read from tag 418 gets a different kind.
                        tempValue = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_STORAGE, value);
                        // Without this break, control would fall into case 42 and try to read a
                        // Bytecode length from the bytes after this SlotValue.
                        break;
                    }
                    // Field 5, Bytecode. The whole payload must fit under both maxSize and the
                    // enclosing limit; failing the first gives a ParseException, failing the
                    // second a BufferUnderflowException that is wrapped later.
                    case 42: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final Bytecode value;
                        // The bytes 0x2A 0x81 0x01 encode a length of 129 in two varint bytes.
                        // readVarInt returns 129 and leaves the position on the first Bytecode
                        // byte.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Bytecode.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "ContractService_I_BYTECODE size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Only this call consumes the Bytecode bytes; this method reads
                                // none of them itself, so the position check below depends
                                // entirely on how far the child read.
                                value =
                                        Bytecode.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    // A Bytecode parser that returns after 100 of 129 declared
                                    // bytes lands here, because startPos plus 129 no longer equals
                                    // the position.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is the only record that the bytes came from field 5, and the
                        // writeImpl branches test it to emit field 5 again.
                        tempValue = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_BYTECODE, value);
                        break;
                    }
                    // Field 6, File. As in every case, an exception from the child parse still
                    // passes through the finally block, so the enclosing limit is restored before
                    // the error leaves parseImpl.
                    case 50: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final File value;
                        // For the bytes 0x32 0x00 this reads 0. No File bytes follow, so the next
                        // tag is read right after the 0x00.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = File.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "FileService_I_FILES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // This call is what moves the position past the File payload. If
                                // the File parser throws, the finally block restores the limit but
                                // not the position, and the parse fails anyway.
                                value = File.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // tempValue now holds FILESERVICE_I_FILES, so in strict mode any oneof tag
                        // that follows fails the check at the top of its own case.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_FILES, value);
                        break;
                    }
                    // Field 7, Token. In non-strict mode, a Token that follows an earlier oneof
                    // field in the same input replaces that field's value.
                    case 58: {
                        // Example in strict mode: the bytes 0x32 0x00 0x3A 0x00 throw here,
                        // because the empty File already moved tempValue off VALUE_UNSET.
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final Token value;
                        // After the 0x3A tag byte, a single byte below 0x80 is the whole length,
                        // so Token payloads up to 127 bytes need one length byte.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Token.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 5000 against maxSize 4096 gives
                                // 'TokenService_I_TOKENS size 5000 is greater than max 4096', with
                                // none of the Token payload read.
                                throw new ParseException(
                                        "TokenService_I_TOKENS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Token.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // Only a Token is ever stored under TOKENSERVICE_I_TOKENS here, and both
                        // writeImpl methods rely on that when they cast the value back to Token.
                        tempValue = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_TOKENS, value);
                        break;
                    }
                    // Field 8, Nft. The tag is the single byte 0x42; every tag up to 127 fits in
                    // one varint byte.
                    case 66: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final Nft value;
                        // The bytes 0x42 0x0A followed by ten payload bytes give a length of 10
                        // for the Nft.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Nft.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "TokenService_I_NFTS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 200, length 10 and outer limit 205 give
                                    // newLimit 210, past 205. The Nft is cut short, so this throws
                                    // before the limit is narrowed.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Nft.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // In non-strict mode, the bytes 0x3A 0x00 0x42 0x00 end with this Nft
                        // kind, and the empty Token read first is discarded.
                        tempValue = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_NFTS, value);
                        // Omitting this break would carry control into case 74, which would read
                        // the next bytes as a TokenRelation length.
                        break;
                    }
                    // Field 9, TokenRelation. Tag 74 is 9 shifted left by three bits (72) plus
                    // wire type 2.
                    case 74: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final TokenRelation value;
                        // The bytes 0x4A 0x03 followed by three payload bytes give a length of 3
                        // for the TokenRelation.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // No TokenRelation parser runs for an empty payload, so a zero-length
                            // field 9 costs only its two bytes, 0x4A and 0x00.
                            value = TokenRelation.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "TokenService_I_TOKEN_RELS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The TokenRelation parser reads only up to newLimit. When it
                                // returns, this method still checks the position and restores the
                                // limit before the value is used.
                                value = TokenRelation.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This assignment runs only after the finally block, so the limit is
                        // already back to oldLimit when tempValue changes.
                        tempValue = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS, value);
                        break;
                    }
                    // Field 10, StakingNodeInfo. The size check runs before the limit is narrowed,
                    // so an oversized length never alters the input state.
                    case 82: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final StakingNodeInfo value;
                        // The bytes 0x52 0x07 followed by seven payload bytes give a length of 7
                        // for the StakingNodeInfo.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = StakingNodeInfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TokenService_I_STAKING_INFOS size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 12, length 7 and outer limit 15 give
                                    // newLimit 19, past 15. This throws, and the outer catch wraps
                                    // it so the caller sees a ParseException.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 2 at this level the StakingNodeInfo parser is
                                // called with 1.
                                value =
                                        StakingNodeInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // After this assignment the loop goes on at the byte after the
                        // StakingNodeInfo payload, or ends if that was the last byte before the
                        // limit.
                        tempValue = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS, value);
                        break;
                    }
                    // Field 11, NetworkStakingRewards. A zero-length payload stores
                    // NetworkStakingRewards.DEFAULT and leaves the position just after the length
                    // byte.
                    case 90: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final NetworkStakingRewards value;
                        // The bytes 0x5A 0x00 give a length of 0, so the empty-payload branch
                        // below runs and the rewards parser is never called.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NetworkStakingRewards.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 70000 with maxSize 65536 yields
                                // 'TokenService_I_STAKING_NETWORK_REWARDS size 70000 is greater
                                // than max 65536'.
                                throw new ParseException("TokenService_I_STAKING_NETWORK_REWARDS size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The NetworkStakingRewards parser cannot see any later StateValue
                                // field, because the limit it reads against ends at startPos plus
                                // messageLength.
                                value = NetworkStakingRewards.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // Non-strict input that holds this field twice keeps the second
                        // NetworkStakingRewards, because each pass builds a new OneOf without
                        // looking at the old one.
                        tempValue = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS, value);
                        break;
                    }
                    // Field 12, ThrottleUsageSnapshots. Field 34 (tag 274) carries the same Java
                    // type under a different kind.
                    case 98: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ThrottleUsageSnapshots value;
                        // The bytes 0x62 0x0C followed by twelve payload bytes give a length of 12
                        // for the snapshots.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ThrottleUsageSnapshots.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("CongestionThrottleService_I_THROTTLE_USAGE_SNAPSHOTS size "
                                        + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 300, length 12 and outer limit 310 give
                                    // newLimit 312, beyond 310, so this throws and the finally
                                    // block leaves the limit at 310.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 4 at this level the ThrottleUsageSnapshots parser
                                // receives 3.
                                value = ThrottleUsageSnapshots.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is the only record that the snapshots came from field 12
                        // rather than field 34.
                        tempValue = new OneOf<>(ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS, value);
                        // Without this break, control would fall into case 106 and treat the next
                        // bytes as a CongestionLevelStarts length.
                        break;
                    }
                    // Field 13, CongestionLevelStarts. Tag 106 is 13 shifted left by three bits
                    // (104) plus 2.
                    case 106: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final CongestionLevelStarts value;
                        // The bytes 0x6A 0x02 followed by two payload bytes give a length of 2.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = CongestionLevelStarts.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("CongestionThrottleService_I_CONGESTION_LEVEL_STARTS size "
                                        + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // BufferUnderflowException carries no message of its own. The
                                    // outer catch wraps it, so the caller sees it as the cause of
                                    // a ParseException.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = CongestionLevelStarts.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    // Example: startPos 50, length 2 and a child that reads only
                                    // one byte leave the position at 51 instead of 52, so this
                                    // throws.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS is the only kind
                        // this case ever stores, whatever the payload holds.
                        tempValue = new OneOf<>(ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS, value);
                        break;
                    }
                    // Field 14, Schedule. A declared length reaching past the enclosing limit
                    // fails before the child parser is called.
                    case 114: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final Schedule value;
                        // The bytes 0x72 0x09 followed by nine payload bytes give a length of 9
                        // for the Schedule.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Schedule.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 2048 with maxSize 1024 gives
                                // 'ScheduleService_I_SCHEDULES_BY_ID size 2048 is greater than max
                                // 1024', with the Schedule payload still unread.
                                throw new ParseException("ScheduleService_I_SCHEDULES_BY_ID size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // If the Schedule parser throws, its exception leaves through the
                                // finally block and then the outer catch, and nothing is assigned
                                // to tempValue.
                                value = Schedule.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind ties the Schedule to field 14. No other case in this switch
                        // stores a Schedule.
                        tempValue = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID, value);
                        break;
                    }
                    // Field 15, ScheduleList. Field 16 (tag 130) carries the same Java type, so
                    // the kind set below is the only thing that separates them.
                    case 122: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ScheduleList value;
                        // The bytes 0x7A 0x05 followed by five payload bytes give a length of 5.
                        // 0x7A is the last tag in this switch that fits in a single byte.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 15 stores ScheduleList.DEFAULT under the expiry kind.
                            // Only that kind sets it apart from an empty field 16.
                            value = ScheduleList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Fields 15 and 16 both go through this same ScheduleList codec,
                                // so the child parser itself cannot tell which field it is
                                // reading.
                                value = ScheduleList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // The kind assigned here, not the value's type, marks this as field 15.
                        tempValue = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, value);
                        // Leaving out this break would fall into case 130 and parse a second
                        // ScheduleList from the following bytes.
                        break;
                    }
                    // Field 16, ScheduleList. Tag 130 is the first tag above 127, so its varint
                    // takes two bytes, 0x82 0x01; readVarInt handles that the same way as
                    // single-byte tags.
                    case 130: {
                        // Example in strict mode: the bytes 0x7A 0x00 0x82 0x01 0x00 throw here,
                        // because the empty field 15 already set the oneof.
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ScheduleList value;
                        // After the two tag bytes 0x82 0x01, a length of 3 is the single byte
                        // 0x03.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ScheduleList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULES_BY_EQUALITY size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = ScheduleList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    // Example: startPos 90, length 3 and a child that stops at 92
                                    // leave one byte unconsumed, so the parse fails here.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // The kind assigned here marks field 16; the value itself is
                        // indistinguishable from one read under tag 122.
                        tempValue = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, value);
                        // Without this break, control would fall into case 138 and read an
                        // ExchangeRateSet length from the wrong place.
                        break;
                    }
                    // Field 17, ExchangeRateSet. Tag 138 is 17 shifted left by three bits (136)
                    // plus 2.
                    case 138: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ExchangeRateSet value;
                        // The bytes 0x8A 0x01 0x08 followed by eight payload bytes give a length
                        // of 8 for the ExchangeRateSet.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ExchangeRateSet.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 600 with maxSize 512 gives
                                // 'FeeService_I_MIDNIGHT_RATES size 600 is greater than max 512'.
                                throw new ParseException("FeeService_I_MIDNIGHT_RATES size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 1 at this level the ExchangeRateSet parser is
                                // called with 0.
                                value = ExchangeRateSet.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FEESERVICE_I_MIDNIGHT_RATES is stored only from tag 138, so the written
                        // and parsed forms of this kind meet at field 17.
                        tempValue = new OneOf<>(ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES, value);
                        break;
                    }
                    // Field 18, RunningHashes. The child sees only its declared bytes; anything it
                    // leaves unread fails the position check after it returns.
                    case 146: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final RunningHashes value;
                        // The bytes 0x92 0x01 0x20 followed by 32 payload bytes give a length of
                        // 32 for the RunningHashes.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = RunningHashes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("BlockRecordService_I_RUNNING_HASHES size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 10, length 32 and outer limit 30 give
                                    // newLimit 42, past 30. The RunningHashes cannot fit, so this
                                    // throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The RunningHashes parser's own loop ends at newLimit, which is
                                // why a shorter declared length makes it stop early even when more
                                // bytes follow.
                                value = RunningHashes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // After the limit is restored, the next iteration's hasRemaining tests the
                        // outer limit again, so any fields after the RunningHashes are still read.
                        tempValue = new OneOf<>(ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES, value);
                        break;
                    }
                    // Field 19, BlockInfo. A zero length yields BlockInfo.DEFAULT whatever the
                    // remaining depth is.
                    case 154: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final BlockInfo value;
                        // The bytes 0x9A 0x01 0x00 give a length of 0 for field 19.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = BlockInfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 257 with maxSize 256 gives
                                // 'BlockRecordService_I_BLOCKS size 257 is greater than max 256'.
                                throw new ParseException(
                                        "BlockRecordService_I_BLOCKS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 6 at this level the BlockInfo parser is called
                                // with 5.
                                value = BlockInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // Only field 19 leads to BLOCKRECORDSERVICE_I_BLOCKS, so the kind recorded
                        // here identifies the source field exactly.
                        tempValue = new OneOf<>(ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS, value);
                        break;
                    }
                    // Field 20, Node. Tag 162 is 20 shifted left by three bits (160) plus 2.
                    case 162: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final Node value;
                        // The bytes 0xA2 0x01 0x0F followed by fifteen payload bytes give a length
                        // of 15 for the Node.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty Node costs three bytes in all, 0xA2 0x01 0x00, and the next
                            // tag is read right after them.
                            value = Node.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "AddressBookService_I_NODES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // If the Node parser fails partway, the position stays wherever it
                                // stopped. Only the limit is reset, and the whole parse fails
                                // anyway.
                                value = Node.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // ADDRESSBOOKSERVICE_I_NODES is assigned only after both the bounds check
                        // and the position check have passed.
                        tempValue = new OneOf<>(ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES, value);
                        break;
                    }
                    // Field 21, Topic. In strict mode, a Topic that follows any other oneof field
                    // is rejected before its length is read.
                    case 170: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final Topic value;
                        // The bytes 0xAA 0x01 0x04 followed by four payload bytes give a length of
                        // 4 for the Topic.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Topic.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "ConsensusService_I_TOPICS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 3, length 4 and outer limit 6 give
                                    // newLimit 7, past 6. The Topic is cut short, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // This call is the only reader of the Topic bytes, and it receives
                                // the same strictMode and parseUnknownFields values this method
                                // was given.
                                value = Topic.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // After this line a strict parse rejects any further oneof tag, because
                        // tempValue no longer equals VALUE_UNSET.
                        tempValue = new OneOf<>(ValueOneOfType.CONSENSUSSERVICE_I_TOPICS, value);
                        break;
                    }
                    // Field 22, ProtoBytes. Many other fields in this switch also carry
                    // ProtoBytes, each under its own kind.
                    case 178: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // The bytes 0xB2 0x01 0x30 followed by 48 payload bytes give a length of
                        // 48 for the wrapped hash bytes.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 48 with maxSize 32 gives
                                // 'FreezeService_I_UPGRADE_FILE_HASH size 48 is greater than max
                                // 32'.
                                throw new ParseException("FreezeService_I_UPGRADE_FILE_HASH size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The payload is decoded by the ProtoBytes message codec, not
                                // copied raw, so it has to be a ProtoBytes message encoding in its
                                // own right.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // Several cases store ProtoBytes. This kind is what records that these
                        // bytes arrived in field 22.
                        tempValue = new OneOf<>(ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH, value);
                        break;
                    }
                    // Field 23, Timestamp. Tag 186 is 23 shifted left by three bits (184) plus 2.
                    case 186: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final Timestamp value;
                        // The bytes 0xBA 0x01 0x06 followed by six payload bytes give a length of
                        // 6 for the Timestamp.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 23 yields Timestamp.DEFAULT, which is then what the
                            // freeze time kind holds.
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "FreezeService_I_FREEZE_TIME size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    // Example: startPos 70, length 6 and a child that stops at 74
                                    // leave two bytes unread, so this throws instead of reading
                                    // them as a tag.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FREEZESERVICE_I_FREEZE_TIME is set only here, from tag 186.
                        tempValue = new OneOf<>(ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME, value);
                        break;
                    }
                    // Field 24, BlockStreamInfo. A failure inside the child parse propagates after
                    // the limit is restored and is then passed through the catch at the end of
                    // parseImpl.
                    case 194: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final BlockStreamInfo value;
                        // The bytes 0xC2 0x01 0x50 followed by 80 payload bytes give a length of
                        // 80 for the BlockStreamInfo.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = BlockStreamInfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 80 with maxSize 64 gives
                                // 'BlockStreamService_I_BLOCK_STREAM_INFO size 80 is greater than
                                // max 64'.
                                throw new ParseException("BlockStreamService_I_BLOCK_STREAM_INFO size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 2 at this level the BlockStreamInfo parser
                                // receives 1.
                                value = BlockStreamInfo.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        tempValue = new OneOf<>(ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO, value);
                        // Without this break, control would fall into case 202 and misread the
                        // next bytes as an airdrop length.
                        break;
                    }
                    // Field 25, AccountPendingAirdrop. Tag 202 is 25 shifted left by three bits
                    // (200) plus 2.
                    case 202: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final AccountPendingAirdrop value;
                        // The bytes 0xCA 0x01 0x0B followed by eleven payload bytes give a length
                        // of 11 for the AccountPendingAirdrop.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountPendingAirdrop.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("TokenService_I_PENDING_AIRDROPS size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 500, length 11 and outer limit 505 give
                                    // newLimit 511, past 505. This throws, and the airdrop is
                                    // never parsed.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Unknown fields found inside the AccountPendingAirdrop stay with
                                // that object, because this method's unknownFields list is never
                                // passed to it.
                                value = AccountPendingAirdrop.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // TOKENSERVICE_I_PENDING_AIRDROPS is only ever stored from tag 202.
                        tempValue = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS, value);
                        break;
                    }
                    // Field 26, PlatformState. This is parsed like every other field here, with
                    // maxDepth - 1 and the same maxSize as the other submessages.
                    case 210: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final PlatformState value;
                        // The bytes 0xD2 0x01 followed by a two-byte length such as 0xC8 0x01 give
                        // 200. readVarInt handles a length of any width the same way.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = PlatformState.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 200 with maxSize 150 gives
                                // 'PlatformStateService_I_PLATFORM_STATE size 200 is greater than
                                // max 150'.
                                throw new ParseException("PlatformStateService_I_PLATFORM_STATE size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 8 at this level the PlatformState parser receives
                                // 7.
                                value = PlatformState.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // PLATFORMSTATESERVICE_I_PLATFORM_STATE comes only from tag 210, so the
                        // writeImpl branches for it have to emit field 26.
                        tempValue = new OneOf<>(ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE, value);
                        break;
                    }
                    // Field 27, RosterState. Tag 218 is 27 shifted left by three bits (216) plus
                    // 2.
                    case 218: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final RosterState value;
                        // The bytes 0xDA 0x01 0x03 followed by three payload bytes give a length
                        // of 3 for the RosterState.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // With a zero length the RosterState parser is skipped, so neither
                            // maxSize nor the remaining depth plays any part for this field.
                            value = RosterState.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "RosterService_I_ROSTER_STATE size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The RosterState parser starts reading at startPos, the first
                                // byte after the length varint.
                                value =
                                        RosterState.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind ties the RosterState to field 27 for both writers.
                        tempValue = new OneOf<>(ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE, value);
                        break;
                    }
                    // Field 28, Roster. A length equal to maxSize is accepted; one byte more is
                    // rejected.
                    case 226: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final Roster value;
                        // The bytes 0xE2 0x01 0x40 followed by 64 payload bytes give a length of
                        // 64 for the Roster.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Roster.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "RosterService_I_ROSTERS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                // Example: position 1000, length 64 and outer limit 1050 give
                                // newLimit 1064, beyond 1050, so this throws.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 3 at this level the Roster parser receives 2.
                                value = Roster.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // ROSTERSERVICE_I_ROSTERS is set only by tag 226.
                        tempValue = new OneOf<>(ValueOneOfType.ROSTERSERVICE_I_ROSTERS, value);
                        break;
                    }
                    // Field 29, ScheduledCounts. Tag 234 is 29 shifted left by three bits (232)
                    // plus 2.
                    case 234: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ScheduledCounts value;
                        // The bytes 0xEA 0x01 0x02 followed by two payload bytes give a length of
                        // 2 for the ScheduledCounts.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ScheduledCounts.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 3 with maxSize 2 gives
                                // 'ScheduleService_I_SCHEDULED_COUNTS size 3 is greater than max
                                // 2'.
                                throw new ParseException("ScheduleService_I_SCHEDULED_COUNTS size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The ScheduledCounts parser is bounded by newLimit, so it stops
                                // after the declared bytes even when more input follows.
                                value = ScheduledCounts.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // SCHEDULESERVICE_I_SCHEDULED_COUNTS is the single kind this case can
                        // produce.
                        tempValue = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS, value);
                        break;
                    }
                    // Field 30, ScheduleID. Field 33 (tag 266) carries the same Java type under a
                    // different kind.
                    case 242: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ScheduleID value;
                        // The bytes 0xF2 0x01 0x04 followed by four payload bytes give a length of
                        // 4 for the ScheduleID.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 30 stores ScheduleID.DEFAULT under the by-equality
                            // kind, while an empty field 33 stores the same object under the
                            // scheduled-orders kind.
                            value = ScheduleID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULE_ID_BY_EQUALITY size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Fields 30 and 33 share this ScheduleID codec, so only the case
                                // that called it decides the kind.
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the ScheduleID as field 30 rather than field 33.
                        tempValue = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, value);
                        // Leaving out this break would fall into case 250 and read a TSS message
                        // length from the bytes after this ScheduleID.
                        break;
                    }
                    // Field 31, TssMessageTransactionBody. Tag 250 is 31 shifted left by three
                    // bits (248) plus 2.
                    case 250: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final TssMessageTransactionBody value;
                        // The bytes 0xFA 0x01 0x10 followed by sixteen payload bytes give a length
                        // of 16. 0xFA 0x01 is the last tag in this switch with 0x01 as its second
                        // byte.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = TssMessageTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 16 with maxSize 15 gives
                                // 'TssBaseService_I_TSS_MESSAGES size 16 is greater than max 15'.
                                throw new ParseException(
                                        "TssBaseService_I_TSS_MESSAGES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 1 at this level the TssMessageTransactionBody
                                // parser receives 0.
                                value = TssMessageTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // TSSBASESERVICE_I_TSS_MESSAGES is stored only from tag 250.
                        tempValue = new OneOf<>(ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES, value);
                        break;
                    }
                    // Field 32, TssVoteTransactionBody. Tag 258 is 32 shifted left by three bits
                    // (256) plus 2.
                    case 258: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final TssVoteTransactionBody value;
                        // The bytes 0x82 0x02 0x05 followed by five payload bytes give a length of
                        // 5. Tag 258 starts the run of tags whose second varint byte is 0x02.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = TssVoteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "TssBaseService_I_TSS_VOTES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 20, length 5 and outer limit 24 give
                                    // newLimit 25, past 24, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The TssVoteTransactionBody parser runs with the limit at
                                // newLimit. The limit goes back to oldLimit only in the finally
                                // block.
                                value = TssVoteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // TSSBASESERVICE_I_TSS_VOTES is stored only from tag 258.
                        tempValue = new OneOf<>(ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES, value);
                        break;
                    }
                    // Field 33, ScheduleID, the same Java type as field 30.
                    case 266: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ScheduleID value;
                        // The bytes 0x8A 0x02 0x04 followed by four payload bytes give a length of
                        // 4 for the ScheduleID.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ScheduleID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 4 with maxSize 3 gives
                                // 'ScheduleService_I_SCHEDULED_ORDERS size 4 is greater than max
                                // 3'.
                                throw new ParseException("ScheduleService_I_SCHEDULED_ORDERS size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // This call is identical to the one in case 242. The two fields
                                // differ only in the kind assigned afterwards.
                                value = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the ScheduleID as field 33 rather than field 30.
                        tempValue = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS, value);
                        // Without this break, control would fall into case 274 and read snapshot
                        // bytes where the next field begins.
                        break;
                    }
                    // Field 34, ThrottleUsageSnapshots, the same Java type as field 12.
                    case 274: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ThrottleUsageSnapshots value;
                        // The bytes 0x92 0x02 0x0C followed by twelve payload bytes give a length
                        // of 12 for the snapshots.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 34 gives ThrottleUsageSnapshots.DEFAULT under the
                            // scheduled-usages kind, not under the congestion throttle kind that
                            // field 12 uses.
                            value = ThrottleUsageSnapshots.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ScheduleService_I_SCHEDULED_USAGES size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // This is the same snapshots codec that field 12 uses; only the
                                // kind assigned below separates the two.
                                value = ThrottleUsageSnapshots.PROTOBUF.parse(input, strictMode,
                                        parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the snapshots as field 34 rather than field 12.
                        tempValue = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES, value);
                        // Leaving out this break would fall into case 282 and parse TSS encryption
                        // keys from the wrong bytes.
                        break;
                    }
                    // Field 35, TssEncryptionKeys. Tag 282 is 35 shifted left by three bits (280)
                    // plus 2.
                    case 282: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final TssEncryptionKeys value;
                        // The bytes 0x9A 0x02 0x08 followed by eight payload bytes give a length
                        // of 8 for the TssEncryptionKeys.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = TssEncryptionKeys.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 9 with maxSize 8 gives
                                // 'TssBaseService_I_TSS_ENCRYPTION_KEYS size 9 is greater than max
                                // 8'.
                                throw new ParseException("TssBaseService_I_TSS_ENCRYPTION_KEYS size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 5 at this level the TssEncryptionKeys parser
                                // receives 4.
                                value = TssEncryptionKeys.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS is stored only from tag 282. The
                        // next case in this switch is tag 298.
                        tempValue = new OneOf<>(ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, value);
                        break;
                    }
                    // Field 37, HintsKeySet. The tags jump from 282 to 298, so field 36 (tag 290)
                    // has no case here, and that tag reaches defaultCase like any other unmatched
                    // tag.
                    case 298: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final HintsKeySet value;
                        // The bytes 0xAA 0x02 0x06 followed by six payload bytes give a length of
                        // 6 for the HintsKeySet.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HintsKeySet.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "HintsService_I_HINTS_KEY_SETS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 60, length 6 and outer limit 65 give
                                    // newLimit 66, past 65, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The HintsKeySet parser is bounded by newLimit, so the declared
                                // bytes are all it can consume.
                                value = HintsKeySet.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // HINTSSERVICE_I_HINTS_KEY_SETS is set only from tag 298.
                        tempValue = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS, value);
                        break;
                    }
                    // Field 38, HintsConstruction. Field 39 (tag 314) carries the same Java type
                    // under a different kind.
                    case 306: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final HintsConstruction value;
                        // The bytes 0xB2 0x02 0x0A followed by ten payload bytes give a length of
                        // 10 for the construction.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HintsConstruction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 11 with maxSize 10 gives
                                // 'HintsService_I_ACTIVE_HINTS_CONSTRUCTION size 11 is greater
                                // than max 10'.
                                throw new ParseException("HintsService_I_ACTIVE_HINTS_CONSTRUCTION size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Fields 38 and 39 call the same HintsConstruction codec, and
                                // which case ran decides whether the value counts as active or
                                // next.
                                value = HintsConstruction.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the construction as field 38 rather than field
                        // 39.
                        tempValue = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION, value);
                        // Without this break, control would fall into case 314 and parse a second
                        // HintsConstruction from the following bytes.
                        break;
                    }
                    // Field 39, HintsConstruction, the same Java type as field 38.
                    case 314: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final HintsConstruction value;
                        // The bytes 0xBA 0x02 0x0A followed by ten payload bytes give a length of
                        // 10 for the construction.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 39 stores HintsConstruction.DEFAULT under the
                            // next-construction kind.
                            value = HintsConstruction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HintsService_I_NEXT_HINTS_CONSTRUCTION size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                value = HintsConstruction.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    // Example: startPos 400, length 10 and a child that stops at
                                    // 408 leave two bytes unread, so this throws.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the construction as field 39 rather than field
                        // 38.
                        tempValue = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION, value);
                        // Leaving out this break would fall into case 322 and read a
                        // PreprocessingVote length from the wrong position.
                        break;
                    }
                    // Field 40, PreprocessingVote. Tag 322 is 40 shifted left by three bits (320)
                    // plus 2.
                    case 322: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final PreprocessingVote value;
                        // The bytes 0xC2 0x02 0x07 followed by seven payload bytes give a length
                        // of 7 for the PreprocessingVote.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = PreprocessingVote.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 8 with maxSize 7 gives
                                // 'HintsService_I_PREPROCESSING_VOTES size 8 is greater than max
                                // 7'.
                                throw new ParseException("HintsService_I_PREPROCESSING_VOTES size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 2 at this level the PreprocessingVote parser
                                // receives 1.
                                value = PreprocessingVote.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // HINTSSERVICE_I_PREPROCESSING_VOTES is set only from tag 322.
                        tempValue = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES, value);
                        break;
                    }
                    // Field 41, EntityCounts. Tag 330 is 41 shifted left by three bits (328) plus
                    // 2.
                    case 330: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final EntityCounts value;
                        // The bytes 0xCA 0x02 0x03 followed by three payload bytes give a length
                        // of 3 for the EntityCounts.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = EntityCounts.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "EntityIdService_I_ENTITY_COUNTS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 5, length 3 and outer limit 7 give
                                    // newLimit 8, past 7, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The EntityCounts parser reads from startPos with the limit at
                                // newLimit and returns the parsed counts.
                                value =
                                        EntityCounts.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // ENTITYIDSERVICE_I_ENTITY_COUNTS is stored only from tag 330, while the
                        // entity number from field 1 has a kind of its own.
                        tempValue = new OneOf<>(ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS, value);
                        break;
                    }
                    // Field 42, ProtoBytes. A zero length stores ProtoBytes.DEFAULT under this
                    // field's kind.
                    case 338: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // The bytes 0xD2 0x02 0x20 followed by 32 payload bytes give a length of
                        // 32 for the wrapped ledger id bytes.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 33 with maxSize 32 gives
                                // 'HistoryService_I_LEDGER_ID size 33 is greater than max 32'.
                                throw new ParseException(
                                        "HistoryService_I_LEDGER_ID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The ledger id is decoded by the ProtoBytes message codec, so its
                                // payload is parsed as a message rather than taken as bare bytes.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // Of all the ProtoBytes kinds, only tag 338 leads to
                        // HISTORYSERVICE_I_LEDGER_ID.
                        tempValue = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID, value);
                        break;
                    }
                    // Field 43, ProofKeySet. Tag 346 is 43 shifted left by three bits (344) plus
                    // 2.
                    case 346: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProofKeySet value;
                        // The bytes 0xDA 0x02 0x05 followed by five payload bytes give a length of
                        // 5 for the ProofKeySet.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 43 stores ProofKeySet.DEFAULT and moves the position
                            // only past the 0x00 length byte.
                            value = ProofKeySet.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HistoryService_I_PROOF_KEY_SETS size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 4 at this level the ProofKeySet parser receives 3.
                                value = ProofKeySet.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // HISTORYSERVICE_I_PROOF_KEY_SETS is set only from tag 346.
                        tempValue = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS, value);
                        break;
                    }
                    // Field 44, HistoryProofConstruction. Field 45 (tag 362) carries the same Java
                    // type under a different kind.
                    case 354: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final HistoryProofConstruction value;
                        // The bytes 0xE2 0x02 0x0E followed by fourteen payload bytes give a
                        // length of 14 for the construction.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HistoryProofConstruction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 15 with maxSize 14 gives
                                // 'HistoryService_I_ACTIVE_PROOF_CONSTRUCTION size 15 is greater
                                // than max 14'.
                                throw new ParseException("HistoryService_I_ACTIVE_PROOF_CONSTRUCTION size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Fields 44 and 45 share this HistoryProofConstruction codec, and
                                // the kind set after it is the only difference.
                                value = HistoryProofConstruction.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the construction as field 44 rather than field
                        // 45.
                        tempValue = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION, value);
                        // Without this break, control would fall into case 362 and parse a second
                        // construction from the next bytes.
                        break;
                    }
                    // Field 45, HistoryProofConstruction, the same Java type as field 44.
                    case 362: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final HistoryProofConstruction value;
                        // The bytes 0xEA 0x02 0x0E followed by fourteen payload bytes give a
                        // length of 14 for the construction.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HistoryProofConstruction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HistoryService_I_NEXT_PROOF_CONSTRUCTION size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 100, length 14 and outer limit 110 give
                                    // newLimit 114, past 110, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 3 at this level the HistoryProofConstruction
                                // parser receives 2.
                                value = HistoryProofConstruction.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the construction as field 45 rather than field
                        // 44.
                        tempValue = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION, value);
                        // Leaving out this break would fall into case 370 and read a signature
                        // length from the wrong position.
                        break;
                    }
                    // Field 46, RecordedHistorySignature. Tag 370 is 46 shifted left by three bits
                    // (368) plus 2.
                    case 370: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final RecordedHistorySignature value;
                        // The bytes 0xF2 0x02 0x09 followed by nine payload bytes give a length of
                        // 9 for the signature.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = RecordedHistorySignature.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 10 with maxSize 9 gives
                                // 'HistoryService_I_HISTORY_SIGNATURES size 10 is greater than max
                                // 9'.
                                throw new ParseException("HistoryService_I_HISTORY_SIGNATURES size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The RecordedHistorySignature parser stops at newLimit, so it
                                // reads at most the declared bytes.
                                value = RecordedHistorySignature.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // HISTORYSERVICE_I_HISTORY_SIGNATURES is stored only from tag 370.
                        tempValue = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES, value);
                        break;
                    }
                    // Field 47, HistoryProofVote. Tag 378 is 47 shifted left by three bits (376)
                    // plus 2.
                    case 378: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final HistoryProofVote value;
                        // The bytes 0xFA 0x02 0x04 followed by four payload bytes give a length of
                        // 4 for the HistoryProofVote.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 47 stores HistoryProofVote.DEFAULT without calling
                            // the vote parser.
                            value = HistoryProofVote.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "HistoryService_I_PROOF_VOTES size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 2 at this level the HistoryProofVote parser
                                // receives 1.
                                value = HistoryProofVote.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // HISTORYSERVICE_I_PROOF_VOTES is set only from tag 378.
                        tempValue = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES, value);
                        break;
                    }
                    // Field 48, CRSState. Field 68 (tag 546) carries the same Java type under a
                    // different kind.
                    case 386: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final CRSState value;
                        // The bytes 0x82 0x03 0x06 followed by six payload bytes give a length of
                        // 6. Tag 386 starts the tags whose second varint byte is 0x03.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = CRSState.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 7 with maxSize 6 gives 'HintsService_I_CRS_STATE
                                // size 7 is greater than max 6'.
                                throw new ParseException(
                                        "HintsService_I_CRS_STATE size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Fields 48 and 68 both use this CRSState codec, and the kind
                                // below marks this one as the current state.
                                value = CRSState.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the state as field 48 rather than field 68.
                        tempValue = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_CRS_STATE, value);
                        // Without this break, control would fall into case 394 and parse a CRS
                        // publication from the following bytes.
                        break;
                    }
                    // Field 49, CrsPublicationTransactionBody. Tag 394 is 49 shifted left by three
                    // bits (392) plus 2.
                    case 394: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final CrsPublicationTransactionBody value;
                        // The bytes 0x8A 0x03 0x05 followed by five payload bytes give a length of
                        // 5 for the publication.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = CrsPublicationTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("HintsService_I_CRS_PUBLICATIONS size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 8, length 5 and outer limit 12 give
                                    // newLimit 13, past 12, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 1 at this level the CrsPublicationTransactionBody
                                // parser receives 0.
                                value = CrsPublicationTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // HINTSSERVICE_I_CRS_PUBLICATIONS is stored only from tag 394.
                        tempValue = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS, value);
                        break;
                    }
                    // Field 50, NodeRewards. Tag 402 is 50 shifted left by three bits (400) plus
                    // 2.
                    case 402: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final NodeRewards value;
                        // The bytes 0x92 0x03 0x0C followed by twelve payload bytes give a length
                        // of 12 for the NodeRewards.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NodeRewards.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 13 with maxSize 12 gives
                                // 'TokenService_I_NODE_REWARDS size 13 is greater than max 12'.
                                throw new ParseException(
                                        "TokenService_I_NODE_REWARDS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The NodeRewards parser sees only the declared bytes, because the
                                // limit stays at newLimit while it runs.
                                value =
                                        NodeRewards.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // TOKENSERVICE_I_NODE_REWARDS is set only from tag 402.
                        tempValue = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS, value);
                        break;
                    }
                    // Field 51, EvmHookState. Tag 410 is 51 shifted left by three bits (408) plus
                    // 2.
                    case 410: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final EvmHookState value;
                        // The bytes 0x9A 0x03 0x08 followed by eight payload bytes give a length
                        // of 8 for the EvmHookState.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 51 stores EvmHookState.DEFAULT and is never compared
                            // with maxSize.
                            value = EvmHookState.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ContractService_I_EVM_HOOK_STATES size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 2 at this level the EvmHookState parser receives
                                // 1.
                                value =
                                        EvmHookState.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // CONTRACTSERVICE_I_EVM_HOOK_STATES is stored only from tag 410.
                        tempValue = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES, value);
                        break;
                    }
                    // Field 52, SlotValue, the same Java type as field 4.
                    case 418: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final SlotValue value;
                        // The bytes 0xA2 0x03 0x06 followed by six payload bytes give a length of
                        // 6 for the SlotValue.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = SlotValue.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 7 with maxSize 6 gives
                                // 'ContractService_I_EVM_HOOK_STORAGE size 7 is greater than max
                                // 6'.
                                throw new ParseException("ContractService_I_EVM_HOOK_STORAGE size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // This is the same SlotValue codec that case 34 calls. The kind
                                // assigned next is what makes this hook storage.
                                value = SlotValue.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the SlotValue as field 52 rather than field 4.
                        tempValue = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE, value);
                        // Without this break, control would fall into case 426 and read a NodeId
                        // length from the wrong position.
                        break;
                    }
                    // Field 53, NodeId. Field 57 (tag 458) carries the same Java type under a
                    // different kind.
                    case 426: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final NodeId value;
                        // The bytes 0xAA 0x03 0x02 followed by two payload bytes give a length of
                        // 2 for the NodeId.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("AddressBookService_I_ACCOUNT_NODE_REL size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 30, length 2 and outer limit 31 give
                                    // newLimit 32, past 31, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Fields 53 and 57 share this NodeId codec; only the kind set
                                // below tells them apart.
                                value =
                                        NodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the NodeId as field 53 rather than field 57.
                        tempValue = new OneOf<>(ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, value);
                        // Leaving out this break would fall into case 434 and parse a message
                        // history from the next bytes.
                        break;
                    }
                    // Field 54, WrapsMessageHistory. Tag 434 is 54 shifted left by three bits
                    // (432) plus 2.
                    case 434: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final WrapsMessageHistory value;
                        // The bytes 0xB2 0x03 0x0A followed by ten payload bytes give a length of
                        // 10 for the history.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = WrapsMessageHistory.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 11 with maxSize 10 gives
                                // 'HistoryService_I_WRAPS_MESSAGE_HISTORIES size 11 is greater
                                // than max 10'.
                                throw new ParseException("HistoryService_I_WRAPS_MESSAGE_HISTORIES size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 3 at this level the WrapsMessageHistory parser
                                // receives 2.
                                value = WrapsMessageHistory.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES is set only from tag 434.
                        tempValue = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, value);
                        break;
                    }
                    // Field 55, NodePayments. Tag 442 is 55 shifted left by three bits (440) plus
                    // 2.
                    case 442: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final NodePayments value;
                        // The bytes 0xBA 0x03 0x04 followed by four payload bytes give a length of
                        // 4 for the NodePayments.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 55 stores NodePayments.DEFAULT and consumes only the
                            // 0x00 length byte after the tag.
                            value = NodePayments.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "TokenService_I_NODE_PAYMENTS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The NodePayments parser reads within newLimit and hands back the
                                // parsed payments.
                                value =
                                        NodePayments.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // TOKENSERVICE_I_NODE_PAYMENTS is stored only from tag 442.
                        tempValue = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS, value);
                        break;
                    }
                    // Field 56, RegisteredNode. Tag 450 is 56 shifted left by three bits (448)
                    // plus 2.
                    case 450: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final RegisteredNode value;
                        // The bytes 0xC2 0x03 0x09 followed by nine payload bytes give a length of
                        // 9 for the RegisteredNode.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = RegisteredNode.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 10 with maxSize 9 gives
                                // 'AddressBookService_I_REGISTERED_NODES size 10 is greater than
                                // max 9'.
                                throw new ParseException("AddressBookService_I_REGISTERED_NODES size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 2 at this level the RegisteredNode parser receives
                                // 1.
                                value = RegisteredNode.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // ADDRESSBOOKSERVICE_I_REGISTERED_NODES is set only from tag 450.
                        tempValue = new OneOf<>(ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES, value);
                        break;
                    }
                    // Field 57, NodeId, the same Java type as field 53.
                    case 458: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final NodeId value;
                        // The bytes 0xCA 0x03 0x02 followed by two payload bytes give a length of
                        // 2 for the NodeId.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "EntityIdService_I_HIGHEST_NODE_ID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 4, length 2 and outer limit 5 give
                                    // newLimit 6, past 5, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // This NodeId call matches the one in case 426; which case ran
                                // fixes the kind.
                                value =
                                        NodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the NodeId as field 57 rather than field 53.
                        tempValue = new OneOf<>(ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID, value);
                        // Without this break, control would fall into case 466 and read a proving
                        // key hash length from the wrong position.
                        break;
                    }
                    // Field 58, ProtoBytes. Tag 466 is 58 shifted left by three bits (464) plus 2.
                    case 466: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // The bytes 0xD2 0x03 0x22 followed by 34 payload bytes give a length of
                        // 34 for the wrapped hash bytes.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 34 with maxSize 33 gives
                                // 'HistoryService_I_WRAPS_PROVING_KEY_HASH size 34 is greater than
                                // max 33'.
                                throw new ParseException("HistoryService_I_WRAPS_PROVING_KEY_HASH size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // As with the other ProtoBytes fields, the payload is decoded by
                                // the ProtoBytes message codec rather than copied as it stands.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH comes only from tag 466.
                        tempValue = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH, value);
                        break;
                    }
                    // Field 59, ClprLedgerConfiguration. Tag 474 is 59 shifted left by three bits
                    // (472) plus 2.
                    case 474: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ClprLedgerConfiguration value;
                        // The bytes 0xDA 0x03 0x0B followed by eleven payload bytes give a length
                        // of 11 for the configuration.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 59 stores ClprLedgerConfiguration.DEFAULT without
                            // calling the configuration parser.
                            value = ClprLedgerConfiguration.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ClprService_I_LEDGER_CONFIGURATION size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 4 at this level the ClprLedgerConfiguration parser
                                // receives 3.
                                value = ClprLedgerConfiguration.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // CLPRSERVICE_I_LEDGER_CONFIGURATION is set only from tag 474.
                        tempValue = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_LEDGER_CONFIGURATION, value);
                        break;
                    }
                    // Field 60, ClprChannel. Tag 482 is 60 shifted left by three bits (480) plus
                    // 2.
                    case 482: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ClprChannel value;
                        // The bytes 0xE2 0x03 0x07 followed by seven payload bytes give a length
                        // of 7 for the ClprChannel.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ClprChannel.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 8 with maxSize 7 gives 'ClprService_I_CHANNELS
                                // size 8 is greater than max 7'.
                                throw new ParseException(
                                        "ClprService_I_CHANNELS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The ClprChannel parser stops at newLimit, after the declared
                                // bytes.
                                value = ClprChannel.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // CLPRSERVICE_I_CHANNELS is stored only from tag 482.
                        tempValue = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_CHANNELS, value);
                        break;
                    }
                    // Field 61, ProtoBytes. Tag 490 is 61 shifted left by three bits (488) plus 2.
                    case 490: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // The bytes 0xEA 0x03 0x03 followed by three payload bytes give a length
                        // of 3 for the commitment bytes.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("ClprService_I_PENDING_COMMITMENTS size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 44, length 3 and outer limit 46 give
                                    // newLimit 47, past 46, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Both commitment fields, 61 and 64, decode through this same
                                // ProtoBytes codec.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // CLPRSERVICE_I_PENDING_COMMITMENTS is set only from tag 490; the
                        // connector commitments of field 64 get a kind of their own.
                        tempValue = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS, value);
                        break;
                    }
                    // Field 62, ClprMessageValue. Tag 498 is 62 shifted left by three bits (496)
                    // plus 2.
                    case 498: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ClprMessageValue value;
                        // The bytes 0xF2 0x03 0x0D followed by thirteen payload bytes give a
                        // length of 13 for the message value.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ClprMessageValue.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 14 with maxSize 13 gives
                                // 'ClprService_I_MESSAGE_QUEUE size 14 is greater than max 13'.
                                throw new ParseException(
                                        "ClprService_I_MESSAGE_QUEUE size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 2 at this level the ClprMessageValue parser
                                // receives 1.
                                value = ClprMessageValue.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // CLPRSERVICE_I_MESSAGE_QUEUE is stored only from tag 498.
                        tempValue = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE, value);
                        break;
                    }
                    // Field 63, ClprConnector. Tag 506 is 63 shifted left by three bits (504) plus
                    // 2.
                    case 506: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ClprConnector value;
                        // The bytes 0xFA 0x03 0x05 followed by five payload bytes give a length of
                        // 5 for the ClprConnector.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 63 stores ClprConnector.DEFAULT, and the next tag is
                            // read right after the 0x00.
                            value = ClprConnector.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "ClprService_I_CONNECTORS size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The ClprConnector parser reads inside newLimit, so it cannot
                                // reach the next StateValue tag.
                                value = ClprConnector.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // CLPRSERVICE_I_CONNECTORS is set only from tag 506.
                        tempValue = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_CONNECTORS, value);
                        break;
                    }
                    // Field 64, ProtoBytes. Tag 514 is 64 shifted left by three bits (512) plus 2.
                    case 514: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // The bytes 0x82 0x04 0x03 followed by three payload bytes give a length
                        // of 3. Tag 514 is the first with 0x04 as its second varint byte.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 4 with maxSize 3 gives
                                // 'ClprService_I_PENDING_CONNECTOR_COMMITMENTS size 4 is greater
                                // than max 3'.
                                throw new ParseException("ClprService_I_PENDING_CONNECTOR_COMMITMENTS size "
                                        + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // This ProtoBytes call is the same as in case 490; the kind below
                                // is what makes these connector commitments.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS comes only from tag 514.
                        tempValue = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS, value);
                        break;
                    }
                    // Field 66, ClprEndpointManifest. Field 65 (tag 522) has no case here, so that
                    // tag goes to defaultCase.
                    case 530: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ClprEndpointManifest value;
                        // The bytes 0x92 0x04 0x08 followed by eight payload bytes give a length
                        // of 8 for the manifest.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ClprEndpointManifest.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "ClprService_I_ENDPOINT_MANIFEST size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 16, length 8 and outer limit 20 give
                                    // newLimit 24, past 20, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 3 at this level the ClprEndpointManifest parser
                                // receives 2.
                                value = ClprEndpointManifest.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // CLPRSERVICE_I_ENDPOINT_MANIFEST is stored only from tag 530.
                        tempValue = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST, value);
                        break;
                    }
                    // Field 67, ClprEndpointManifestConstruction. Tag 538 is 67 shifted left by
                    // three bits (536) plus 2.
                    case 538: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ClprEndpointManifestConstruction value;
                        // The bytes 0x9A 0x04 0x0C followed by twelve payload bytes give a length
                        // of 12 for the construction.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ClprEndpointManifestConstruction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 13 with maxSize 12 gives
                                // 'ClprService_I_ENDPOINT_MANIFEST_CONSTRUCTION size 13 is greater
                                // than max 12'.
                                throw new ParseException("ClprService_I_ENDPOINT_MANIFEST_CONSTRUCTION size "
                                        + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The construction parser stops at newLimit, after the declared
                                // bytes.
                                value =
                                        ClprEndpointManifestConstruction.PROTOBUF.parse(
                                                input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION is set only from tag 538.
                        tempValue = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION, value);
                        break;
                    }
                    // Field 68, CRSState, the same Java type as field 48.
                    case 546: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final CRSState value;
                        // The bytes 0xA2 0x04 0x06 followed by six payload bytes give a length of
                        // 6 for the CRSState.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 68 stores CRSState.DEFAULT under the next-state kind,
                            // while an empty field 48 stores it under the current-state kind.
                            value = CRSState.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "HintsService_I_NEXT_CRS_STATE size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // This CRSState call matches case 386; the kind assigned below
                                // keeps next and current apart.
                                value = CRSState.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // This kind is what marks the state as field 68 rather than field 48.
                        tempValue = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_NEXT_CRS_STATE, value);
                        // Without this break, control would fall into case 1010 and parse receipts
                        // from the following bytes.
                        break;
                    }
                    // Field 126, TransactionReceiptEntries. Tag 1010 is encoded as the two bytes
                    // 0xF2 0x07.
                    case 1010: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final TransactionReceiptEntries value;
                        // After the tag bytes 0xF2 0x07, a length such as 0x90 0x4E decodes to
                        // 10000 and takes two bytes.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = TransactionReceiptEntries.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 10000 with maxSize 8192 gives
                                // 'RecordCache_I_TRANSACTION_RECEIPTS size 10000 is greater than
                                // max 8192'.
                                throw new ParseException("RecordCache_I_TRANSACTION_RECEIPTS size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 2 at this level the TransactionReceiptEntries
                                // parser receives 1.
                                value = TransactionReceiptEntries.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // RECORDCACHE_I_TRANSACTION_RECEIPTS is stored only from tag 1010.
                        tempValue = new OneOf<>(ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS, value);
                        break;
                    }
                    // Field 8001, QueueState. Tag 64010 takes three varint bytes, 0x8A 0xF4 0x03.
                    // Its size error uses the plain name queue_state rather than a
                    // service-prefixed label.
                    case 64010: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final QueueState value;
                        // After the three tag bytes 0x8A 0xF4 0x03, a length of 5 is the single
                        // byte 0x05.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = QueueState.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 6 with maxSize 5 gives 'queue_state size 6 is
                                // greater than max 5'.
                                throw new ParseException(
                                        "queue_state size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The QueueState parser reads within newLimit and returns the
                                // parsed queue state.
                                value =
                                        QueueState.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // QUEUE_STATE is set only from tag 64010.
                        tempValue = new OneOf<>(ValueOneOfType.QUEUE_STATE, value);
                        break;
                    }
                    // Field 10001, ProtoBytes. Tag 80010 is encoded as 0x8A 0xF1 0x04. Fields
                    // 10001 to 10010 follow, with tags stepping by 8.
                    case 80010: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // After the three tag bytes, the length bytes 0x80 0x08 give 1024 for the
                        // wrapped upgrade data.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 1024 with maxSize 1000 gives
                                // 'FileService_I_UPGRADE_DATA_150 size 1024 is greater than max
                                // 1000'.
                                throw new ParseException("FileService_I_UPGRADE_DATA_150 size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Each upgrade data field is decoded by the ProtoBytes message
                                // codec, so its payload is parsed as a ProtoBytes message.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // Each of the ten ProtoBytes fields from 10001 to 10010 gets its own kind,
                        // from _150 to _159. This one, _150, marks field 10001.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150, value);
                        // Without this break, control would fall into case 80018 and read its
                        // length from the wrong position.
                        break;
                    }
                    // Field 10002, ProtoBytes. Tag 80018 is 80010 plus 8, the next field number.
                    case 80018: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // Tag 80018 arrives as the bytes 0x92 0xF1 0x04, and the length varint
                        // read here follows them.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("FileService_I_UPGRADE_DATA_151 size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 5, length 1024 and outer limit 1000 give
                                    // newLimit 1029, past 1000, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 1 at this level the ProtoBytes parser receives 0.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FILESERVICE_I_UPGRADE_DATA_151 marks field 10002.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151, value);
                        break;
                    }
                    // Field 10003, ProtoBytes. Tag 80026 is 10003 shifted left by three bits
                    // (80024) plus 2.
                    case 80026: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // Tag 80026 arrives as the bytes 0x9A 0xF1 0x04 before the length read
                        // here.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 2 with maxSize 1 gives
                                // 'FileService_I_UPGRADE_DATA_152 size 2 is greater than max 1'.
                                throw new ParseException("FileService_I_UPGRADE_DATA_152 size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The ProtoBytes parser stops at newLimit, so one upgrade data
                                // chunk cannot spill into the next field.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FILESERVICE_I_UPGRADE_DATA_152 marks field 10003.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152, value);
                        break;
                    }
                    // Field 10004, ProtoBytes. Tag 80034 is 10004 shifted left by three bits
                    // (80032) plus 2.
                    case 80034: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // Tag 80034 arrives as the bytes 0xA2 0xF1 0x04 before the length read
                        // here.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 10004 stores ProtoBytes.DEFAULT under the _153 kind.
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("FileService_I_UPGRADE_DATA_153 size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 4 at this level the ProtoBytes parser receives 3.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FILESERVICE_I_UPGRADE_DATA_153 marks field 10004.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153, value);
                        break;
                    }
                    // Field 10005, ProtoBytes. Tag 80042 is 10005 shifted left by three bits
                    // (80040) plus 2.
                    case 80042: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // Tag 80042 arrives as the bytes 0xAA 0xF1 0x04 before the length read
                        // here.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 512 with maxSize 511 gives
                                // 'FileService_I_UPGRADE_DATA_154 size 512 is greater than max
                                // 511'.
                                throw new ParseException("FileService_I_UPGRADE_DATA_154 size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // This is the same ProtoBytes call as in the other upgrade data
                                // cases; only the kind below changes.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FILESERVICE_I_UPGRADE_DATA_154 marks field 10005.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154, value);
                        break;
                    }
                    // Field 10006, ProtoBytes. Tag 80050 is 10006 shifted left by three bits
                    // (80048) plus 2.
                    case 80050: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // Tag 80050 arrives as the bytes 0xB2 0xF1 0x04 before the length read
                        // here.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("FileService_I_UPGRADE_DATA_155 size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    // Example: position 7, length 100 and outer limit 100 give
                                    // newLimit 107, past 100, so this throws.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 2 at this level the ProtoBytes parser receives 1.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FILESERVICE_I_UPGRADE_DATA_155 marks field 10006.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155, value);
                        break;
                    }
                    // Field 10007, ProtoBytes. Tag 80058 is 10007 shifted left by three bits
                    // (80056) plus 2.
                    case 80058: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // Tag 80058 arrives as the bytes 0xBA 0xF1 0x04 before the length read
                        // here.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 300 with maxSize 299 gives
                                // 'FileService_I_UPGRADE_DATA_156 size 300 is greater than max
                                // 299'.
                                throw new ParseException("FileService_I_UPGRADE_DATA_156 size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // The ProtoBytes parser reads only within newLimit.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FILESERVICE_I_UPGRADE_DATA_156 marks field 10007.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156, value);
                        break;
                    }
                    // Field 10008, ProtoBytes. Tag 80066 is 10008 shifted left by three bits
                    // (80064) plus 2.
                    case 80066: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // Tag 80066 arrives as the bytes 0xC2 0xF1 0x04 before the length read
                        // here.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty field 10008 stores ProtoBytes.DEFAULT under the _157 kind.
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("FileService_I_UPGRADE_DATA_157 size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 3 at this level the ProtoBytes parser receives 2.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FILESERVICE_I_UPGRADE_DATA_157 marks field 10008.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157, value);
                        break;
                    }
                    // Field 10009, ProtoBytes. Tag 80074 is 10009 shifted left by three bits
                    // (80072) plus 2.
                    case 80074: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // Tag 80074 arrives as the bytes 0xCA 0xF1 0x04 before the length read
                        // here.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 65 with maxSize 64 gives
                                // 'FileService_I_UPGRADE_DATA_158 size 65 is greater than max 64'.
                                throw new ParseException("FileService_I_UPGRADE_DATA_158 size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // Fields 10001 to 10010 all use this same ProtoBytes codec.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FILESERVICE_I_UPGRADE_DATA_158 marks field 10009.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158, value);
                        break;
                    }
                    // Field 10010, ProtoBytes. Tag 80082 is 10010 shifted left by three bits
                    // (80080) plus 2, and it is the last case.
                    case 80082: {
                        if (strictMode && !tempValue.equals(VALUE_UNSET)) {
                            throw new ParseException("A non-repeated value encountered more than once");
                        }
                        final ProtoBytes value;
                        // Tag 80082 arrives as the bytes 0xD2 0xF1 0x04 before the length read
                        // here.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ProtoBytes.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: length 129 with maxSize 128 gives
                                // 'FileService_I_UPGRADE_DATA_159 size 129 is greater than max
                                // 128'.
                                throw new ParseException("FileService_I_UPGRADE_DATA_159 size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(newLimit);
                                // With maxDepth 1 at this level the ProtoBytes parser receives 0.
                                value = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth
                                        - 1, maxSize);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit back to what it was
                                input.limit(oldLimit);
                            }
                        }

                        // FILESERVICE_I_UPGRADE_DATA_159 marks field 10010, the highest field
                        // number that has a case.
                        tempValue = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159, value);
                        // Without this break, control would fall into the default branch and pass
                        // this already handled tag to defaultCase as well.
                        break;
                    }

                    // Every tag not matched above lands here: unknown field numbers, and known
                    // numbers with a wire type other than 2. The returned list replaces the local
                    // reference, because defaultCase may create it.
                    default: {
                        // In strict mode defaultCase throws for every tag it receives, known field
                        // or not, so a strict parse never returns any unknown fields.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            // In non-strict mode, when the oneof is set more than once, the last value read is kept.

            if (unknownFields != null) {
                // Unknown fields are gathered in the order they arrive and are sorted here into
                // UnknownField's natural ordering before StateValue receives them.
                // Collections.sort is stable, so entries that compare equal keep their arrival
                // order.
                Collections.sort(unknownFields);
                // The capacity hint is only ever raised. Example: a parse that stores 3 unknown
                // fields raises it from 1 to 3, and later parses then allocate lists of capacity 3
                // even when they store just one.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // tempValue may still be VALUE_UNSET, and unknownFields may still be null, when the
            // input held no matching field or no stored unknown field.
            return new StateValue(tempValue, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged, so messages such as the size-limit text
            // reach the caller as written. Everything else is wrapped with its cause: the buffer
            // exceptions from the length checks, the IOException thrown by defaultCase, and an EOF
            // while reading a length.
            if (anyException instanceof ParseException parseException) {
                // Example: a size violation reaches the caller with getMessage giving
                // 'TokenService_I_ACCOUNTS size 101 is greater than max 100', not the text of a
                // wrapper.
                throw parseException;
            }
            // Any other exception is wrapped with its cause kept.
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag that no case in parseImpl matched. The checks run in this order: field 0,
     * then the wire type range, then unknown field versus known field with the wrong wire type.
     * The method returns the unknown-field list, which may be created here, so the caller must
     * keep the returned reference rather than its old one.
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
        // The wire type is the low three bits of the tag. Example: tag 8 gives wire type 0 and
        // field 1, and because field 1 is known it is rejected below.
        final int wireType = tag & 7;
        // Field 0 is not a valid protobuf field number; every tag from 0 to 7 decodes to it. The
        // IOException is wrapped into a ParseException by parseImpl.
        if (field == 0) {
            // This branch runs only when field is 0, so the message always ends in 'field value of
            // 0'. A single zero byte where a tag is expected lands here.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5 only, so 6 and 7 are rejected before
        // ProtoConstants.get is called with them.
        if (wireType > 5) {
            // Example: tag 15 is field 1 with wire type 7. It matches no case and is rejected
            // here, before the schema definition is looked at.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A null definition means the schema has no field with this number.
        if (f == null) {
            // The field was not found, so it is either reserved or unknown. As we are a schema parser, we don't
            // know about unknown fields. Either store it or skip it.
            if (strictMode) {
                // Strict mode is tested first, so an unknown field fails the parse in strict mode
                // even when parseUnknownFields is true.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created when the first unknown field is stored, using the shared
                // capacity hint.
                if (unknownFields == null) {
                    // ArrayList grows past this starting capacity when needed, so the hint affects
                    // only allocation, never how many unknown fields can be stored.
                    unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField reads the field's bytes, so the loop resumes at the next tag. The
                // bytes are kept together with the field number and wire type.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the field; otherwise the next readVarInt
                // would read payload bytes as a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field arrived with a wire type that does not match its definition
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // This is null when nothing was stored and the list was null on entry.
        return unknownFields;
    }

    /**
     * Writes at most one known field, the branch whose kind matches the oneof, followed by any
     * retained unknown fields. The checks are independent ifs rather than else-ifs, but a oneof
     * holds a single kind, so only one branch can fire. A kind with no branch below, including an
     * unset value, writes no known field at all. It then produces either an empty message or only
     * its unknown fields, with no error, so every new oneof kind needs its own branch here.
     */
    @Override
    protected final void writeImpl(@NonNull final StateValue data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each branch casts the stored value to the type that belongs to this kind. If the value
        // stored under a kind is of another type, the cast throws ClassCastException at write time
        // instead of producing wrong bytes. The schema constant, the cast and the PROTOBUF codec
        // in a branch must all name the same kind and type.
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID) {
            // Field 1 kind. parseImpl reads this kind only from tag 10, so
            // StateValueSchema.ENTITYIDSERVICE_I_ENTITY_ID has to describe field 1 for the value
            // to come back as the same kind.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ENTITYIDSERVICE_I_ENTITY_ID,
                    (EntityNumber) data.value().as(),
                    EntityNumber.PROTOBUF);
        }
        // An Account under TOKENSERVICE_I_ACCOUNTS goes out as field 2, the field parseImpl reads
        // with tag 18. The cast matches case 18, which only ever stores an Account here.
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_ACCOUNTS) {
            ProtoWriterTools.writeMessage(
                    out, StateValueSchema.TOKENSERVICE_I_ACCOUNTS, (Account) data.value().as(), Account.PROTOBUF);
        }
        // Field 3 kind. An AccountID written here comes back through case 26 only if the schema
        // constant carries field 3.
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_ALIASES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_ALIASES,
                    (AccountID) data.value().as(),
                    AccountID.PROTOBUF);
        }
        // Field 4 kind. Its SlotValue payload has the same type as field 52's, so this branch and
        // the hook storage branch each need their own schema constant.
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_STORAGE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONTRACTSERVICE_I_STORAGE,
                    (SlotValue) data.value().as(),
                    SlotValue.PROTOBUF);
        }
        // Field 5 kind. parseImpl reads Bytecode back only from tag 42, so the bytes written here
        // must start with 0x2A.
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_BYTECODE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONTRACTSERVICE_I_BYTECODE,
                    (Bytecode) data.value().as(),
                    Bytecode.PROTOBUF);
        }
        // Field 6 kind. A File written here is read back by case 50, which is the only case that
        // stores a File.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_FILES) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.FILESERVICE_I_FILES, (File) data.value().as(), File.PROTOBUF);
        }
        // Field 7 kind. Tag 58 is what parseImpl expects for a Token, and the cast here mirrors
        // what that case stores.
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_TOKENS) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.TOKENSERVICE_I_TOKENS, (Token) data.value().as(), Token.PROTOBUF);
        }
        // Field 8 kind. The bytes written for the Nft must begin with the tag byte 0x42 to be read
        // back by case 66.
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NFTS) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.TOKENSERVICE_I_NFTS, (Nft) data.value().as(), Nft.PROTOBUF);
        }
        // Field 9 kind. The TokenRelation is read back from tag 74.
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_TOKEN_RELS,
                    (TokenRelation) data.value().as(),
                    TokenRelation.PROTOBUF);
        }
        // Field 10 kind. The StakingNodeInfo is read back from tag 82.
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_STAKING_INFOS,
                    (StakingNodeInfo) data.value().as(),
                    StakingNodeInfo.PROTOBUF);
        }
        // Field 11 kind. The NetworkStakingRewards is read back from tag 90.
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_STAKING_NETWORK_REWARDS,
                    (NetworkStakingRewards) data.value().as(),
                    NetworkStakingRewards.PROTOBUF);
        }
        // Field 12 kind. Field 34 carries the same snapshots type, so swapping the schema
        // constants of these two branches would swap the kinds on the next parse.
        if (data.value().kind()
                == StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS,
                    (ThrottleUsageSnapshots) data.value().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        // Field 13 kind. The CongestionLevelStarts is read back from tag 106.
        if (data.value().kind()
                == StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS,
                    (CongestionLevelStarts) data.value().as(),
                    CongestionLevelStarts.PROTOBUF);
        }
        // Field 14 kind. The Schedule is read back from tag 114, the only tag that produces a
        // Schedule.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_ID,
                    (Schedule) data.value().as(),
                    Schedule.PROTOBUF);
        }
        // ScheduleList is also the payload of the by-equality kind below. Writing one under the
        // other's schema constant would still serialize, but it would be read back as the wrong
        // kind.
        if (data.value().kind()
                == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
            // Field 15 kind. Case 122 is the only place parseImpl produces it.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC,
                    (ScheduleList) data.value().as(),
                    ScheduleList.PROTOBUF);
        }
        // Field 16 kind. Its tag, 130, needs the two varint bytes 0x82 0x01.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY,
                    (ScheduleList) data.value().as(),
                    ScheduleList.PROTOBUF);
        }
        // Field 17 kind. The ExchangeRateSet is read back from tag 138.
        if (data.value().kind() == StateValue.ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FEESERVICE_I_MIDNIGHT_RATES,
                    (ExchangeRateSet) data.value().as(),
                    ExchangeRateSet.PROTOBUF);
        }
        // Field 18 kind. The RunningHashes are read back from tag 146.
        if (data.value().kind()
                == StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.BLOCKRECORDSERVICE_I_RUNNING_HASHES,
                    (RunningHashes) data.value().as(),
                    RunningHashes.PROTOBUF);
        }
        // Field 19 kind. The BlockInfo is read back from tag 154.
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.BLOCKRECORDSERVICE_I_BLOCKS,
                    (BlockInfo) data.value().as(),
                    BlockInfo.PROTOBUF);
        }
        // Field 20 kind. The Node is read back from tag 162.
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
            ProtoWriterTools.writeMessage(
                    out, StateValueSchema.ADDRESSBOOKSERVICE_I_NODES, (Node) data.value().as(), Node.PROTOBUF);
        }
        // Field 21 kind. The Topic is read back from tag 170.
        if (data.value().kind() == StateValue.ValueOneOfType.CONSENSUSSERVICE_I_TOPICS) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.CONSENSUSSERVICE_I_TOPICS, (Topic) data.value().as(), Topic.PROTOBUF);
        }
        // Raw bytes use the ProtoBytes wrapper so they can be written as a message like every
        // other kind. The same wrapper also serves the ledger id, the proving key hash, the
        // pending commitments and the upgrade data kinds; only the schema field keeps them apart.
        if (data.value().kind() == StateValue.ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH) {
            // Field 22 kind. Case 178 is its parse side, and it decodes the payload with the same
            // ProtoBytes codec used here.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FREEZESERVICE_I_UPGRADE_FILE_HASH,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 23 kind. A Timestamp written here comes back through case 186.
        if (data.value().kind() == StateValue.ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FREEZESERVICE_I_FREEZE_TIME,
                    (Timestamp) data.value().as(),
                    Timestamp.PROTOBUF);
        }
        // Field 24 kind. The BlockStreamInfo is read back from tag 194.
        if (data.value().kind()
                == StateValue.ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO,
                    (BlockStreamInfo) data.value().as(),
                    BlockStreamInfo.PROTOBUF);
        }
        // Field 25 kind. The AccountPendingAirdrop is read back from tag 202.
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_PENDING_AIRDROPS,
                    (AccountPendingAirdrop) data.value().as(),
                    AccountPendingAirdrop.PROTOBUF);
        }
        // Field 26 kind. The PlatformState is read back from tag 210.
        if (data.value().kind() == StateValue.ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.PLATFORMSTATESERVICE_I_PLATFORM_STATE,
                    (PlatformState) data.value().as(),
                    PlatformState.PROTOBUF);
        }
        // Field 27 kind. The RosterState is read back from tag 218.
        if (data.value().kind() == StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ROSTERSERVICE_I_ROSTER_STATE,
                    (RosterState) data.value().as(),
                    RosterState.PROTOBUF);
        }
        // Field 28 kind. The Roster is read back from tag 226.
        if (data.value().kind() == StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTERS) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.ROSTERSERVICE_I_ROSTERS, (Roster) data.value().as(), Roster.PROTOBUF);
        }
        // Field 29 kind. The ScheduledCounts are read back from tag 234.
        if (data.value().kind()
                == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_COUNTS,
                    (ScheduledCounts) data.value().as(),
                    ScheduledCounts.PROTOBUF);
        }
        // ScheduleID is shared with the scheduled-orders kind further down, so the schema constant
        // here is the only thing that marks this value as the equality mapping.
        if (data.value().kind()
                == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
            // Field 30 kind. Case 242 maps tag 242 back to it.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY,
                    (ScheduleID) data.value().as(),
                    ScheduleID.PROTOBUF);
        }
        // Field 31 kind. The TssMessageTransactionBody is read back from tag 250.
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TSSBASESERVICE_I_TSS_MESSAGES,
                    (TssMessageTransactionBody) data.value().as(),
                    TssMessageTransactionBody.PROTOBUF);
        }
        // Field 32 kind. The TssVoteTransactionBody is read back from tag 258.
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TSSBASESERVICE_I_TSS_VOTES,
                    (TssVoteTransactionBody) data.value().as(),
                    TssVoteTransactionBody.PROTOBUF);
        }
        // Field 33 kind. Case 266 is the only parse path to it.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_ORDERS,
                    (ScheduleID) data.value().as(),
                    ScheduleID.PROTOBUF);
        }
        // ThrottleUsageSnapshots is also the payload of the congestion throttle snapshots kind
        // above. As with the other shared types, only the field number separates the two.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
            // Field 34 kind. Case 274 maps it back.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_USAGES,
                    (ThrottleUsageSnapshots) data.value().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        // Field 35 kind. The TssEncryptionKeys are read back from tag 282.
        if (data.value().kind()
                == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS,
                    (TssEncryptionKeys) data.value().as(),
                    TssEncryptionKeys.PROTOBUF);
        }
        // Field 37 kind. The HintsKeySet is read back from tag 298.
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HINTSSERVICE_I_HINTS_KEY_SETS,
                    (HintsKeySet) data.value().as(),
                    HintsKeySet.PROTOBUF);
        }
        // The active and next hints constructions share HintsConstruction. Swapping their schema
        // constants would silently exchange the two values on the next read.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION) {
            // Field 38 kind. Case 306 maps it back as the active construction.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION,
                    (HintsConstruction) data.value().as(),
                    HintsConstruction.PROTOBUF);
        }
        // Field 39 kind. Case 314 maps it back as the next construction.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION,
                    (HintsConstruction) data.value().as(),
                    HintsConstruction.PROTOBUF);
        }
        // Field 40 kind. The PreprocessingVote is read back from tag 322.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HINTSSERVICE_I_PREPROCESSING_VOTES,
                    (PreprocessingVote) data.value().as(),
                    PreprocessingVote.PROTOBUF);
        }
        // Field 41 kind. The EntityCounts are read back from tag 330.
        if (data.value().kind()
                == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ENTITYIDSERVICE_I_ENTITY_COUNTS,
                    (EntityCounts) data.value().as(),
                    EntityCounts.PROTOBUF);
        }
        // Field 42 kind. A ProtoBytes payload read back from tag 338.
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_LEDGER_ID,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 43 kind. The ProofKeySet is read back from tag 346.
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_PROOF_KEY_SETS,
                    (ProofKeySet) data.value().as(),
                    ProofKeySet.PROTOBUF);
        }
        // The active and next proof constructions share HistoryProofConstruction, so each branch
        // must keep its own schema constant.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION) {
            // Field 44 kind. Case 354 maps it back as the active proof construction.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION,
                    (HistoryProofConstruction) data.value().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        // Field 45 kind. Case 362 maps it back as the next proof construction.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION,
                    (HistoryProofConstruction) data.value().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        // Field 46 kind. The RecordedHistorySignature is read back from tag 370.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_HISTORY_SIGNATURES,
                    (RecordedHistorySignature) data.value().as(),
                    RecordedHistorySignature.PROTOBUF);
        }
        // Field 47 kind. The HistoryProofVote is read back from tag 378.
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_PROOF_VOTES,
                    (HistoryProofVote) data.value().as(),
                    HistoryProofVote.PROTOBUF);
        }
        // Field 48 kind. Case 386 maps it back, while field 68 carries the next CRS state.
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_STATE) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.HINTSSERVICE_I_CRS_STATE, (CRSState) data.value().as(), CRSState.PROTOBUF);
        }
        // Field 49 kind. The CrsPublicationTransactionBody is read back from tag 394.
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HINTSSERVICE_I_CRS_PUBLICATIONS,
                    (CrsPublicationTransactionBody) data.value().as(),
                    CrsPublicationTransactionBody.PROTOBUF);
        }
        // Field 50 kind. The NodeRewards are read back from tag 402.
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_NODE_REWARDS,
                    (NodeRewards) data.value().as(),
                    NodeRewards.PROTOBUF);
        }
        // Field 51 kind. The EvmHookState is read back from tag 410.
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONTRACTSERVICE_I_EVM_HOOK_STATES,
                    (EvmHookState) data.value().as(),
                    EvmHookState.PROTOBUF);
        }
        // SlotValue is also the payload of contract storage at the top. Hook storage is told apart
        // only by this field.
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
            // Field 52 kind. Case 418 maps it back.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONTRACTSERVICE_I_EVM_HOOK_STORAGE,
                    (SlotValue) data.value().as(),
                    SlotValue.PROTOBUF);
        }
        // NodeId is shared with the highest node id kind below, and the two differ only in the
        // schema field they are written under.
        if (data.value().kind()
                == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
            // Field 53 kind. Case 426 maps it back.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL,
                    (NodeId) data.value().as(),
                    NodeId.PROTOBUF);
        }
        // Field 54 kind. The WrapsMessageHistory is read back from tag 434.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES,
                    (WrapsMessageHistory) data.value().as(),
                    WrapsMessageHistory.PROTOBUF);
        }
        // Field 55 kind. The NodePayments are read back from tag 442.
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_NODE_PAYMENTS,
                    (NodePayments) data.value().as(),
                    NodePayments.PROTOBUF);
        }
        // Field 56 kind. The RegisteredNode is read back from tag 450.
        if (data.value().kind()
                == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ADDRESSBOOKSERVICE_I_REGISTERED_NODES,
                    (RegisteredNode) data.value().as(),
                    RegisteredNode.PROTOBUF);
        }
        // Field 57 kind. Case 458 maps it back, which is what separates it from the account node
        // relation of field 53.
        if (data.value().kind()
                == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ENTITYIDSERVICE_I_HIGHEST_NODE_ID,
                    (NodeId) data.value().as(),
                    NodeId.PROTOBUF);
        }
        // Field 58 kind. A ProtoBytes payload read back from tag 466.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 59 kind. The ClprLedgerConfiguration is read back from tag 474.
        if (data.value().kind()
                == StateValue.ValueOneOfType.CLPRSERVICE_I_LEDGER_CONFIGURATION) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_LEDGER_CONFIGURATION,
                    (ClprLedgerConfiguration) data.value().as(),
                    ClprLedgerConfiguration.PROTOBUF);
        }
        // Field 60 kind. The ClprChannel is read back from tag 482.
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_CHANNELS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_CHANNELS,
                    (ClprChannel) data.value().as(),
                    ClprChannel.PROTOBUF);
        }
        // Field 61 kind. A ProtoBytes payload read back from tag 490.
        if (data.value().kind()
                == StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_PENDING_COMMITMENTS,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 62 kind. The ClprMessageValue is read back from tag 498.
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_MESSAGE_QUEUE,
                    (ClprMessageValue) data.value().as(),
                    ClprMessageValue.PROTOBUF);
        }
        // Field 63 kind. The ClprConnector is read back from tag 506.
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_CONNECTORS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_CONNECTORS,
                    (ClprConnector) data.value().as(),
                    ClprConnector.PROTOBUF);
        }
        // Field 64 kind. A ProtoBytes payload read back from tag 514, kept apart from field 61
        // only by this constant.
        if (data.value().kind()
                == StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 66 kind. The ClprEndpointManifest is read back from tag 530.
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_ENDPOINT_MANIFEST,
                    (ClprEndpointManifest) data.value().as(),
                    ClprEndpointManifest.PROTOBUF);
        }
        // Field 67 kind. The ClprEndpointManifestConstruction is read back from tag 538.
        if (data.value().kind()
                == StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION,
                    (ClprEndpointManifestConstruction) data.value().as(),
                    ClprEndpointManifestConstruction.PROTOBUF);
        }
        // CRSState is shared with the current CRS state kind. The next state must keep its own
        // field, or it would overwrite the current one when read back.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_CRS_STATE) {
            // Field 68 kind. Case 546 maps it back.
            ProtoWriterTools.writeMessage(out, StateValueSchema.HINTSSERVICE_I_NEXT_CRS_STATE, (CRSState) data.value().as(), CRSState.PROTOBUF);
        }
        // Field 126 kind. The TransactionReceiptEntries are read back from tag 1010, the bytes
        // 0xF2 0x07.
        if (data.value().kind()
                == StateValue.ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.RECORDCACHE_I_TRANSACTION_RECEIPTS,
                    (TransactionReceiptEntries) data.value().as(),
                    TransactionReceiptEntries.PROTOBUF);
        }
        // Queue state is not tied to a single service name like the other kinds, but it is written
        // the same way as a nested message under its own field.
        if (data.value().kind() == StateValue.ValueOneOfType.QUEUE_STATE) {
            // Field 8001 kind. The QueueState is read back from tag 64010.
            ProtoWriterTools.writeMessage(
                    out, StateValueSchema.QUEUE_STATE, (QueueState) data.value().as(), QueueState.PROTOBUF);
        }
        // The upgrade data kinds numbered 150 through 159 all carry raw ProtoBytes and differ only
        // by schema field. Each branch must pair its kind with the schema constant of the same
        // number, or the data would be read back under a different kind.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
            // Field 10001 kind. Case 80010 maps it back.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_150,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 10002 kind. Case 80018 maps it back.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_151,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 10003 kind. Case 80026 maps it back.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_152,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 10004 kind. Case 80034 maps it back.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_153,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 10005 kind. Case 80042 maps it back.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_154,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 10006 kind. Case 80050 maps it back.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_155,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 10007 kind. Case 80058 maps it back.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_156,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 10008 kind. Case 80066 maps it back.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_157,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Field 10009 kind. Case 80074 maps it back.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_158,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // This is the last known kind. Anything not matched above is not written as a known field.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
            // Field 10010 kind. Case 80082 maps it back.
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_159,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }

        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields are written only after the single known field and in the iteration
            // order of the stored collection. The same value therefore always serializes to the
            // same byte sequence, which matters wherever these bytes are compared or hashed.
            data.getUnknownFields().forEach(uf -> {
                // The tag is built the protobuf way, as the field number shifted left three bits
                // OR the wire type, and it relies on the enum's ordinal matching the protobuf
                // wire-type number. Shift binds tighter than OR, so field 5 with ordinal 2 gives
                // (5 << 3) | 2 = 40 | 2 = 42, written as the single varint byte 0x2A. Field
                // numbers above 2^28 - 1 would overflow the int before the wire type is added.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                // The tag is written as a plain varint, not zigzag-encoded, because protobuf tags
                // are unsigned.
                out.writeVarInt(tag, false);
                // The stored bytes go out verbatim right after the tag and are not re-framed here.
                // They must already hold the rest of the field, including the length prefix of a
                // delimited field; otherwise the output cannot be parsed back.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the single oneof value of data into output starting at startOffset and returns the
     * number of bytes written, not the end position. Output must have room for the whole encoding
     * from startOffset onward; writing past the end of the array throws instead of truncating. If
     * the oneof is unset, no branch matches, so only unknown fields are written, and the result is
     * 0 when there are none.
     */
    @Override
    protected final int writeImpl(@NonNull StateValue data, @NonNull byte[] output, int startOffset) {
        // The running write position. Each helper returns the bytes it wrote, so adding that count
        // places the next field right after the previous one.
        int offset = startOffset;
        // These are separate ifs rather than else-ifs, but kind() yields a single constant, so at
        // most one branch ever writes. In each branch the cast after as() must name the type that
        // belongs to that kind, or a ClassCastException is thrown at run time. The schema constant
        // supplies the field number, and the paired PROTOBUF codec encodes the message body.
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID) {
            // For parseImpl to read this back, the bytes placed at offset must start with the tag
            // byte 0x0A, then a length varint and the EntityNumber body. offset moves past all of
            // them.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ENTITYIDSERVICE_I_ENTITY_ID,
                    (EntityNumber) data.value().as(),
                    EntityNumber.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_ACCOUNTS) {
            // offset moves past everything writeMessage wrote. For case 18 to accept it, that is
            // the tag byte 0x12, a length varint and the Account body.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.TOKENSERVICE_I_ACCOUNTS, (Account) data.value().as(), Account.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_ALIASES) {
            // The bytes written here must open with 0x1A, the tag that case 26 turns back into an
            // AccountID.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_ALIASES,
                    (AccountID) data.value().as(),
                    AccountID.PROTOBUF);
        }
        // SlotValue is also the value type for CONTRACTSERVICE_I_EVM_HOOK_STORAGE further down, so
        // each of those branches must keep its own schema constant.
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_STORAGE) {
            // The bytes written here must open with 0x22 so that case 34, not case 418, reads them
            // back.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.CONTRACTSERVICE_I_STORAGE, (SlotValue) data.value().as(), SlotValue.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_BYTECODE) {
            // The bytes written here must open with 0x2A for case 42 to parse the Bytecode.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.CONTRACTSERVICE_I_BYTECODE, (Bytecode) data.value().as(), Bytecode.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_FILES) {
            // The bytes written here must open with 0x32 for case 50 to parse the File.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.FILESERVICE_I_FILES, (File) data.value().as(), File.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_TOKENS) {
            // The bytes written here must open with 0x3A for case 58 to parse the Token.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.TOKENSERVICE_I_TOKENS, (Token) data.value().as(), Token.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NFTS) {
            // The bytes written here must open with 0x42 for case 66 to parse the Nft.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.TOKENSERVICE_I_NFTS, (Nft) data.value().as(), Nft.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
            // The bytes written here must open with 0x4A for case 74 to parse the TokenRelation.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_TOKEN_RELS,
                    (TokenRelation) data.value().as(),
                    TokenRelation.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
            // The bytes written here must open with 0x52 for case 82 to parse the StakingNodeInfo.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_STAKING_INFOS,
                    (StakingNodeInfo) data.value().as(),
                    StakingNodeInfo.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS) {
            // The bytes written here must open with 0x5A for case 90 to parse the
            // NetworkStakingRewards.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_STAKING_NETWORK_REWARDS,
                    (NetworkStakingRewards) data.value().as(),
                    NetworkStakingRewards.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS) {
            // The bytes written here must open with 0x62 so that case 98, not case 274, reads the
            // snapshots back.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS,
                    (ThrottleUsageSnapshots) data.value().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS) {
            // The bytes written here must open with 0x6A for case 106 to parse the
            // CongestionLevelStarts.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS,
                    (CongestionLevelStarts) data.value().as(),
                    CongestionLevelStarts.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
            // The bytes written here must open with 0x72 for case 114 to parse the Schedule.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_ID,
                    (Schedule) data.value().as(),
                    Schedule.PROTOBUF);
        }
        // This kind and SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY in the next branch both carry a
        // ScheduleList. A reader can tell them apart only by the field number.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
            // The bytes written here must open with 0x7A so that case 122 restores the expiry
            // kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC,
                    (ScheduleList) data.value().as(),
                    ScheduleList.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
            // The bytes written here must open with 0x82 0x01, so this field's tag takes two of
            // the bytes counted in offset.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY,
                    (ScheduleList) data.value().as(),
                    ScheduleList.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES) {
            // The bytes written here must open with 0x8A 0x01 for case 138 to parse the
            // ExchangeRateSet.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FEESERVICE_I_MIDNIGHT_RATES,
                    (ExchangeRateSet) data.value().as(),
                    ExchangeRateSet.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES) {
            // The bytes written here must open with 0x92 0x01 for case 146 to parse the
            // RunningHashes.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.BLOCKRECORDSERVICE_I_RUNNING_HASHES,
                    (RunningHashes) data.value().as(),
                    RunningHashes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS) {
            // The bytes written here must open with 0x9A 0x01 for case 154 to parse the BlockInfo.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.BLOCKRECORDSERVICE_I_BLOCKS,
                    (BlockInfo) data.value().as(),
                    BlockInfo.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
            // The bytes written here must open with 0xA2 0x01 for case 162 to parse the Node.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ADDRESSBOOKSERVICE_I_NODES,
                    (Node) data.value().as(),
                    Node.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONSENSUSSERVICE_I_TOPICS) {
            // The bytes written here must open with 0xAA 0x01 for case 170 to parse the Topic.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CONSENSUSSERVICE_I_TOPICS,
                    (Topic) data.value().as(),
                    Topic.PROTOBUF);
        }
        // ProtoBytes is the value type for many kinds in this method: the upgrade file hash, the
        // ledger id, the proving key hash, both CLPR pending commitment kinds and every upgrade
        // data kind. Only the schema constant tells them apart on the wire. A branch copied for a
        // new bytes-valued kind that keeps the old constant would read back as the old kind.
        if (data.value().kind() == StateValue.ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH) {
            // The bytes written here must open with 0xB2 0x01 so that case 178 restores the
            // upgrade file hash kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FREEZESERVICE_I_UPGRADE_FILE_HASH,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME) {
            // The bytes written here must open with 0xBA 0x01 for case 186 to parse the Timestamp.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FREEZESERVICE_I_FREEZE_TIME,
                    (Timestamp) data.value().as(),
                    Timestamp.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO) {
            // The bytes written here must open with 0xC2 0x01 for case 194 to parse the
            // BlockStreamInfo.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO,
                    (BlockStreamInfo) data.value().as(),
                    BlockStreamInfo.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
            // The bytes written here must open with 0xCA 0x01 for case 202 to parse the
            // AccountPendingAirdrop.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_PENDING_AIRDROPS,
                    (AccountPendingAirdrop) data.value().as(),
                    AccountPendingAirdrop.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE) {
            // The bytes written here must open with 0xD2 0x01 for case 210 to parse the
            // PlatformState.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.PLATFORMSTATESERVICE_I_PLATFORM_STATE,
                    (PlatformState) data.value().as(),
                    PlatformState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE) {
            // The bytes written here must open with 0xDA 0x01 for case 218 to parse the
            // RosterState.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ROSTERSERVICE_I_ROSTER_STATE,
                    (RosterState) data.value().as(),
                    RosterState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTERS) {
            // The bytes written here must open with 0xE2 0x01 for case 226 to parse the Roster.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.ROSTERSERVICE_I_ROSTERS, (Roster) data.value().as(), Roster.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
            // The bytes written here must open with 0xEA 0x01 for case 234 to parse the
            // ScheduledCounts.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_COUNTS,
                    (ScheduledCounts) data.value().as(),
                    ScheduledCounts.PROTOBUF);
        }
        // SCHEDULESERVICE_I_SCHEDULED_ORDERS also carries a ScheduleID, so swapping the two schema
        // constants would make each value decode as the other kind.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
            // The bytes written here must open with 0xF2 0x01 so that case 242, not case 266,
            // reads the ScheduleID back.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY,
                    (ScheduleID) data.value().as(),
                    ScheduleID.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
            // The bytes written here must open with 0xFA 0x01 for case 250 to parse the
            // TssMessageTransactionBody.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TSSBASESERVICE_I_TSS_MESSAGES,
                    (TssMessageTransactionBody) data.value().as(),
                    TssMessageTransactionBody.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
            // The bytes written here must open with 0x82 0x02 for case 258 to parse the
            // TssVoteTransactionBody.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TSSBASESERVICE_I_TSS_VOTES,
                    (TssVoteTransactionBody) data.value().as(),
                    TssVoteTransactionBody.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
            // The bytes written here must open with 0x8A 0x02 so that case 266 restores the
            // scheduled-orders kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_ORDERS,
                    (ScheduleID) data.value().as(),
                    ScheduleID.PROTOBUF);
        }
        // This reuses ThrottleUsageSnapshots, the same type as
        // CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS, under a different field.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
            // The bytes written here must open with 0x92 0x02 so that case 274 restores the
            // scheduled-usages kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_USAGES,
                    (ThrottleUsageSnapshots) data.value().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
            // The bytes written here must open with 0x9A 0x02 for case 282 to parse the
            // TssEncryptionKeys.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS,
                    (TssEncryptionKeys) data.value().as(),
                    TssEncryptionKeys.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
            // The bytes written here must open with 0xAA 0x02 for case 298 to parse the
            // HintsKeySet.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_HINTS_KEY_SETS,
                    (HintsKeySet) data.value().as(),
                    HintsKeySet.PROTOBUF);
        }
        // The active and next hints constructions share HintsConstruction and differ only in the
        // schema constant written with them.
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION) {
            // The bytes written here must open with 0xB2 0x02 so that case 306 restores the active
            // construction.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION,
                    (HintsConstruction) data.value().as(),
                    HintsConstruction.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION) {
            // The bytes written here must open with 0xBA 0x02 so that case 314 restores the next
            // construction.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION,
                    (HintsConstruction) data.value().as(),
                    HintsConstruction.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
            // The bytes written here must open with 0xC2 0x02 for case 322 to parse the
            // PreprocessingVote.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_PREPROCESSING_VOTES,
                    (PreprocessingVote) data.value().as(),
                    PreprocessingVote.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS) {
            // The bytes written here must open with 0xCA 0x02 for case 330 to parse the
            // EntityCounts.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ENTITYIDSERVICE_I_ENTITY_COUNTS,
                    (EntityCounts) data.value().as(),
                    EntityCounts.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID) {
            // The bytes written here must open with 0xD2 0x02 so that case 338 restores the ledger
            // id kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_LEDGER_ID,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
            // The bytes written here must open with 0xDA 0x02 for case 346 to parse the
            // ProofKeySet.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_PROOF_KEY_SETS,
                    (ProofKeySet) data.value().as(),
                    ProofKeySet.PROTOBUF);
        }
        // The active and next proof constructions share HistoryProofConstruction and differ only
        // in the schema constant written with them.
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION) {
            // The bytes written here must open with 0xE2 0x02 so that case 354 restores the active
            // proof construction.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION,
                    (HistoryProofConstruction) data.value().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION) {
            // The bytes written here must open with 0xEA 0x02 so that case 362 restores the next
            // proof construction.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION,
                    (HistoryProofConstruction) data.value().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
            // The bytes written here must open with 0xF2 0x02 for case 370 to parse the
            // RecordedHistorySignature.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_HISTORY_SIGNATURES,
                    (RecordedHistorySignature) data.value().as(),
                    RecordedHistorySignature.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
            // The bytes written here must open with 0xFA 0x02 for case 378 to parse the
            // HistoryProofVote.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_PROOF_VOTES,
                    (HistoryProofVote) data.value().as(),
                    HistoryProofVote.PROTOBUF);
        }
        // CRSState is also the type for HINTSSERVICE_I_NEXT_CRS_STATE further down, and the field
        // number keeps the two apart.
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_STATE) {
            // The bytes written here must open with 0x82 0x03 so that case 386 restores the
            // current CRS state.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.HINTSSERVICE_I_CRS_STATE, (CRSState) data.value().as(), CRSState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
            // The bytes written here must open with 0x8A 0x03 for case 394 to parse the
            // CrsPublicationTransactionBody.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_CRS_PUBLICATIONS,
                    (CrsPublicationTransactionBody) data.value().as(),
                    CrsPublicationTransactionBody.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS) {
            // The bytes written here must open with 0x92 0x03 for case 402 to parse the
            // NodeRewards.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_NODE_REWARDS,
                    (NodeRewards) data.value().as(),
                    NodeRewards.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
            // The bytes written here must open with 0x9A 0x03 for case 410 to parse the
            // EvmHookState.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CONTRACTSERVICE_I_EVM_HOOK_STATES,
                    (EvmHookState) data.value().as(),
                    EvmHookState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
            // The bytes written here must open with 0xA2 0x03 so that case 418 restores the hook
            // storage kind, not contract storage.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CONTRACTSERVICE_I_EVM_HOOK_STORAGE,
                    (SlotValue) data.value().as(),
                    SlotValue.PROTOBUF);
        }
        // NodeId is also the type for ENTITYIDSERVICE_I_HIGHEST_NODE_ID further down, and the
        // field number keeps the two apart.
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
            // The bytes written here must open with 0xAA 0x03 so that case 426 restores the
            // account node relation.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL,
                    (NodeId) data.value().as(),
                    NodeId.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
            // The bytes written here must open with 0xB2 0x03 for case 434 to parse the
            // WrapsMessageHistory.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES,
                    (WrapsMessageHistory) data.value().as(),
                    WrapsMessageHistory.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS) {
            // The bytes written here must open with 0xBA 0x03 for case 442 to parse the
            // NodePayments.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_NODE_PAYMENTS,
                    (NodePayments) data.value().as(),
                    NodePayments.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
            // The bytes written here must open with 0xC2 0x03 for case 450 to parse the
            // RegisteredNode.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ADDRESSBOOKSERVICE_I_REGISTERED_NODES,
                    (RegisteredNode) data.value().as(),
                    RegisteredNode.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID) {
            // The bytes written here must open with 0xCA 0x03 so that case 458 restores the
            // highest node id kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ENTITYIDSERVICE_I_HIGHEST_NODE_ID,
                    (NodeId) data.value().as(),
                    NodeId.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH) {
            // The bytes written here must open with 0xD2 0x03 so that case 466 restores the
            // proving key hash kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_LEDGER_CONFIGURATION) {
            // The bytes written here must open with 0xDA 0x03 for case 474 to parse the
            // ClprLedgerConfiguration.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_LEDGER_CONFIGURATION,
                    (ClprLedgerConfiguration) data.value().as(),
                    ClprLedgerConfiguration.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_CHANNELS) {
            // The bytes written here must open with 0xE2 0x03 for case 482 to parse the
            // ClprChannel.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_CHANNELS,
                    (ClprChannel) data.value().as(),
                    ClprChannel.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS) {
            // The bytes written here must open with 0xEA 0x03 so that case 490 restores the
            // pending commitments kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_PENDING_COMMITMENTS,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE) {
            // The bytes written here must open with 0xF2 0x03 for case 498 to parse the
            // ClprMessageValue.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_MESSAGE_QUEUE,
                    (ClprMessageValue) data.value().as(),
                    ClprMessageValue.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_CONNECTORS) {
            // The bytes written here must open with 0xFA 0x03 for case 506 to parse the
            // ClprConnector.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_CONNECTORS,
                    (ClprConnector) data.value().as(),
                    ClprConnector.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS) {
            // The bytes written here must open with 0x82 0x04 so that case 514 restores the
            // connector commitments kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST) {
            // The bytes written here must open with 0x92 0x04 for case 530 to parse the
            // ClprEndpointManifest.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_ENDPOINT_MANIFEST,
                    (ClprEndpointManifest) data.value().as(),
                    ClprEndpointManifest.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION) {
            // The bytes written here must open with 0x9A 0x04 for case 538 to parse the
            // construction.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION,
                    (ClprEndpointManifestConstruction) data.value().as(),
                    ClprEndpointManifestConstruction.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_CRS_STATE) {
            // The bytes written here must open with 0xA2 0x04 so that case 546 restores the next
            // CRS state.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_NEXT_CRS_STATE,
                    (CRSState) data.value().as(),
                    CRSState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
            // The bytes written here must open with 0xF2 0x07 for case 1010 to parse the
            // TransactionReceiptEntries.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.RECORDCACHE_I_TRANSACTION_RECEIPTS,
                    (TransactionReceiptEntries) data.value().as(),
                    TransactionReceiptEntries.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.QUEUE_STATE) {
            // The bytes written here must open with 0x8A 0xF4 0x03, three tag bytes, for case
            // 64010 to parse the QueueState.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.QUEUE_STATE, (QueueState) data.value().as(), QueueState.PROTOBUF);
        }
        // The upgrade data kinds 150 through 159 all hold ProtoBytes, but each has its own field.
        // A value held under one of them must be written with that same constant to come back as
        // the same kind.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
            // The bytes written here must open with 0x8A 0xF1 0x04 so that case 80010 restores the
            // _150 kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_150,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
            // The bytes written here must open with 0x92 0xF1 0x04 so that case 80018 restores the
            // _151 kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_151,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
            // The bytes written here must open with 0x9A 0xF1 0x04 so that case 80026 restores the
            // _152 kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_152,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
            // The bytes written here must open with 0xA2 0xF1 0x04 so that case 80034 restores the
            // _153 kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_153,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
            // The bytes written here must open with 0xAA 0xF1 0x04 so that case 80042 restores the
            // _154 kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_154,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
            // The bytes written here must open with 0xB2 0xF1 0x04 so that case 80050 restores the
            // _155 kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_155,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
            // The bytes written here must open with 0xBA 0xF1 0x04 so that case 80058 restores the
            // _156 kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_156,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
            // The bytes written here must open with 0xC2 0xF1 0x04 so that case 80066 restores the
            // _157 kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_157,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
            // The bytes written here must open with 0xCA 0xF1 0x04 so that case 80074 restores the
            // _158 kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_158,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
            // The bytes written here must open with 0xD2 0xF1 0x04 so that case 80082 restores the
            // _159 kind.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_159,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Unknown fields are written after the known oneof field, in the order getUnknownFields
        // yields them. Fields the parser kept but did not recognise are re-emitted here rather
        // than dropped. When there are none, this loop adds nothing.
        for (UnknownField uf : data.getUnknownFields()) {
            // Builds the protobuf tag by shifting the field number left three bits and OR-ing in
            // the wire type. This relies on the ordinal of the wire type enum matching its
            // protobuf wire type number. For example, field 7 with wire type 2 gives (7 << 3) | 2
            // = 58.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag is written as a varint, so its byte length depends on its value. A tag below
            // 128 takes one byte, while field 16 with wire type 0 gives 128 and takes two bytes.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored bytes go out just as they are after the tag, and offset moves by however
            // many of them were copied.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count written, which excludes startOffset itself. For example, starting at
        // 10 and finishing at 42 returns 32.
        return offset - startOffset;
    }

    /**
     * Reports the size from the record's own protobufSize. That size has to equal what writeImpl
     * produces, unknown fields included. Otherwise a buffer sized from it would be too short, or
     * would be left with unused trailing bytes.
     */
    @Override
    public int measureRecord(StateValue data) {
        // A StateValue with an unset oneof and no unknown fields makes both writeImpl methods
        // write nothing, so protobufSize must give 0 for it to keep the two in step.
        return data.protobufSize();
    }

    /**
     * Returns the shared DEFAULT instance rather than building a new one on each call.
     */
    @Override
    public StateValue getDefaultInstance() {
        // Every call hands back the StateValue.DEFAULT reference itself; nothing here builds or
        // copies a StateValue.
        return StateValue.DEFAULT;
    }
}
