/*
 * Encodes and decodes the transaction body message in protobuf wire format. parseImpl reads tags
 * in a loop, switches on the full tag value and gathers each field into a local temporary, then
 * builds the body once the input's current limit is reached. Nested messages are parsed by their
 * own codecs under a limit narrowed to their length and with one less unit of depth. Tags with no
 * case go to defaultCase, which rejects, keeps or skips them. The two writeImpl methods emit the
 * known fields in the same fixed order, one to a sequential stream and one into a byte array,
 * followed by any unknown fields; measureRecord takes its size from the record itself. A static
 * capacity hint for unknown-field lists is shared by all parses in this class.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.clpr.ClprCloseChannelTransactionBody;
import com.evnovia.hapi.node.clpr.ClprCompleteChannelTransactionBody;
import com.evnovia.hapi.node.clpr.ClprCompleteConnectorTransactionBody;
import com.evnovia.hapi.node.clpr.ClprDeregisterConnectorTransactionBody;
import com.evnovia.hapi.node.clpr.ClprRegisterChannelTransactionBody;
import com.evnovia.hapi.node.clpr.ClprRegisterConnectorTransactionBody;
import com.evnovia.hapi.node.clpr.ClprSubmitBundleTransactionBody;
import com.evnovia.hapi.node.clpr.ClprUpdateLedgerConfigurationTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.contract.EthereumTransactionBody;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.hooks.HookDispatchTransactionBody;
import com.evnovia.hapi.node.hooks.HookStoreTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleSignTransactionBody;
import com.evnovia.hapi.node.token.CryptoAddLiveHashTransactionBody;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenAssociateTransactionBody;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.hapi.node.token.TokenDissociateTransactionBody;
import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenGrantKycTransactionBody;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.TokenPauseTransactionBody;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody;
import com.evnovia.hapi.node.transaction.CustomFeeLimit;
import com.evnovia.hapi.node.transaction.NodeStakeUpdateTransactionBody;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.hapi.node.transaction.UncheckedSubmitBody;
import com.evnovia.hapi.node.transaction.schema.TransactionBodySchema;
import com.evnovia.hapi.node.tss.LedgerIdPublicationTransactionBody;
import com.evnovia.hapi.node.util.AtomicBatchTransactionBody;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.clpr.ClprEndpointPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.clpr.ClprMaintenanceTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsPartialSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody;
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
 * Protobuf codec for {@link TransactionBody}. The parser reads each tagged
 * field into a temporary value and builds the final body; fields with unknown
 * tags are handled by a helper.
 */
public final class TransactionBodyProtoCodec extends Codec<TransactionBody> {
    /**
     * Only ever raised, never lowered: after each parse that keeps unknown fields it becomes the
     * largest count seen so far. Because it is static, one message with many unknown fields sets
     * the starting capacity of the unknown-field list for every later parse through this class.
     */
    private static int $initialSizeOfUnknownFieldsArray =
            1; // Initial size of the array for unknown fields. We'll grow if needed

    /**
     * Marks an empty oneof. temp_data starts as this value, and the strict-mode duplicate check
     * compares against it with equals. A data member parsed from zero bytes still counts as set,
     * because its kind is not UNSET.
     */
    public static final OneOf<TransactionBody.DataOneOfType> DATA_UNSET =
            new OneOf<>(TransactionBody.DataOneOfType.UNSET, null);
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final  TransactionBody parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Impossible to parse nested message, we have reached the max allowed depth... fail parse
        if (maxDepth < 0) { throw new ParseException("Reached maximum allowed depth of nested messages"); }
        // Reads tags until the input has no bytes left before its current limit. Each field is
        // stored in a temp variable, and the body is built once at the end. Nested messages get
        // maxDepth - 1 and a limit narrowed to their own length, so every level of nesting uses up
        // one unit of depth. An empty nested message is taken as DEFAULT without any call, so it
        // uses no depth. Any failure leaves this method as a ParseException.
        try {
            // Initialize default values for temp variables;
            TransactionID temp_transactionID = null;
            // Message fields start as null, not DEFAULT. Null means the field never appeared, and
            // the strict duplicate checks rely on that; an occurrence with zero length yields
            // DEFAULT instead.
            AccountID temp_nodeAccountID = null;
            // Scalars start at the proto3 defaults, so a missing field and one sent with its
            // default value produce the same body.
            long temp_transactionFee = 0L;
            // Stays null when field 4 never appears, and the body is then built with a null
            // duration. The strict check in the tag 34 case tests this null to spot a second
            // occurrence.
            Duration temp_transactionValidDuration = null;
            boolean temp_generateRecord = false;
            // The empty string is the value when field 6 never appears. Later occurrences
            // overwrite it with no duplicate check.
            String temp_memo = "";
            // Holds field 73, read by the tag 586 case outside the data oneof. It stays null when
            // that tag never appears, and that null is what the case's strict check tests.
            Key temp_batch_key = null;
            // UNSET until a data member is read. A body with no member reaches the constructor
            // with DATA_UNSET itself.
            OneOf<TransactionBody.DataOneOfType> temp_data = DATA_UNSET;
            // The shared immutable empty list. The first element replaces it with the list
            // returned from addToList; with no elements it reaches the constructor as is.
            List<CustomFeeLimit> temp_max_custom_fees = Collections.emptyList();
            // Passed to the constructor just before the unknown-field list. It stays false unless
            // a tag 8016 occurrence carries true.
            boolean temp_high_volume = false;
            // Stays null unless defaultCase keeps an unknown field, so the body receives null
            // rather than an empty list when nothing was kept.
            List<UnknownField> unknownFields = null; // Read all the fields as defined by the schema
            // Stops when position reaches the current limit. The nested parses in this file narrow
            // that limit to the embedded message's end, so a nested loop stops at the message
            // boundary and not at the end of the whole buffer.
            while (input.hasRemaining()) {
                // Declared outside the try so it can be used after it. The catch always breaks out
                // of the loop, so Java treats tag as definitely assigned wherever the switch reads
                // it.
                final int tag;
                try {
                    // The tag is read as an unsigned varint; false means no zigzag decoding.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes while reading a tag ends the message normally. Running
                    // out inside a field value is not caught here; it becomes a ParseException in
                    // the outer catch.
                    break;
                }
                // Example: tag 8010 gives field 1001 with wire type 2, and tag 24 gives field 3
                // with wire type 0.
                final int field = tag >>> 3;
                // Null when the schema has no such field number. Only defaultCase uses it, to
                // decide between rejecting, keeping and skipping a field.
                final FieldDefinition f = TransactionBodySchema.getField(field);
                // Each tag is (field number << 3) | wire type
                switch (tag) {
                    // Tag 24 = (3 << 3) | 0, sent as 0x18: field 3, varint. If field 3 arrives
                    // with another wire type, the tag does not match this case. It then reaches
                    // defaultCase, which throws because the schema knows the field. A repeat
                    // overwrites the earlier value in both modes, because scalars have no
                    // duplicate check.
                    case 24 -> {
                        // The wire value is an unsigned 64-bit integer held in a Java long, so a
                        // value above Long.MAX_VALUE comes out negative.
                        final long value = ProtoParserTools.readUint64(input);
                        // Example: the bytes 0x18 0x64 store 100 here, and a later 0x18 0x00 in
                        // the same message sets the fee back to 0.
                        temp_transactionFee = value;
                    }
                    // Tag 40 = (5 << 3) | 0, sent as 0x28: field 5, varint. The last occurrence
                    // wins.
                    case 40 -> {
                        final boolean value = ProtoParserTools.readBool(input);
                        // Example: the bytes 0x28 0x01 store true. With no tag 40 in the input,
                        // the flag keeps its starting false.
                        temp_generateRecord = value;
                    }
                    // Tag 8016 = (1002 << 3) | 0: field 1002, varint. Its tag takes two bytes on
                    // the wire, 0xD0 0x3E. The last occurrence wins.
                    case 8016 -> {
                        final boolean value = ProtoParserTools.readBool(input);
                        // Example: the bytes 0xD0 0x3E 0x01 store true. It is the only varint
                        // field here whose tag takes two bytes.
                        temp_high_volume = value;
                    }
                    // Tag 10 = (1 << 3) | 2, sent as 0x0A: field 1, length-delimited. This case
                    // sets the pattern that every singular message field below repeats: duplicate
                    // check, length read, size check, limit narrowing, nested parse,
                    // exact-consumption check, limit restore.
                    case 10 -> {
                        // Only strict mode rejects a second occurrence. Otherwise the later
                        // message replaces the earlier one, and the two are not merged. An earlier
                        // empty occurrence has already stored DEFAULT, so it counts as an
                        // occurrence too.
                        if (strictMode && temp_transactionID != null) {
                            // Thrown inside the try, so the outer catch rethrows this same object
                            // and the caller sees this exact message. The test runs before the
                            // length is read, so none of the second occurrence's bytes are
                            // consumed.
                            throw new ParseException("A non-repeated transactionID encountered more than once");
                        }
                        // Declared final with no value. Each branch below assigns it once or
                        // throws, which satisfies Java's definite-assignment rule for the store
                        // after the if.
                        final TransactionID value;
                        // The length prefix of the embedded message in bytes, read as an unsigned
                        // varint.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message is the default instance. Nothing is parsed and no
                        // depth is used.
                        if (messageLength == 0) {
                            // The bytes 0x0A 0x00 land here: tag 10 with a length of zero. Only
                            // those two bytes are consumed and no nested codec runs.
                            value = TransactionID.DEFAULT;
                        } else {
                            // Checked before the limit is touched, so an oversized length fails
                            // without changing the input. maxSize bounds each nested message on
                            // its own, not the total of all of them.
                            if (messageLength > maxSize) {
                                // Example: with maxSize 512, a length of 600 fails with
                                // "transactionID size 600 is greater than max 512". A
                                // ParseException thrown here leaves the outer catch unwrapped.
                                throw new ParseException("transactionID size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Saved so the outer limit can be restored whatever the nested parse
                            // does.
                            final long oldLimit = input.limit();
                            // Taken after the length prefix has been read, so it points at the
                            // first byte of the embedded message and not at its tag.
                            final long startPos = input.position();
                            // The finally attached to this try covers the underflow check, the
                            // nested parse and the overflow check alike, so none of them can leave
                            // the narrowed limit behind.
                            try {
                                // The claimed length must fit inside the bytes the outer message
                                // still owns. Example: position 10, length 20 and limit 25 give an
                                // end of 30, which is past 25, so the parse fails instead of
                                // reading into the bytes that follow. The sum is a long, so a
                                // length near Integer.MAX_VALUE cannot wrap.
                                if ((startPos + messageLength) > oldLimit) {
                                    // An unchecked java.nio exception. The outer catch wraps it in
                                    // a ParseException, so a caller never receives it bare.
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of the embedded bytes. Without it, the nested
                                // parser would read the outer message's following fields as its
                                // own.
                                input.limit(startPos + messageLength);
                                // Depth drops by one per level of nesting; strict mode,
                                // unknown-field handling and maxSize pass down unchanged.
                                value = TransactionID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the embedded message's end.
                                // A mismatch leaves the outer loop out of step with the tags, so
                                // it is thrown, and the outer catch wraps it as a ParseException.
                                if ((startPos + messageLength) != input.position()) {
                                    // Example: startPos 10 and length 20 expect position 30 here.
                                    // If the nested codec stopped at 28, this throws, the finally
                                    // restores the limit, and the outer catch wraps the error.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer limit is back in place even
                                // when the nested parse throws. On success, position already sits
                                // at the embedded end, so the next tag read starts right after it.
                                input.limit(oldLimit);
                            }
                        }
                        // An empty occurrence stores DEFAULT, not null, so a later duplicate is
                        // still caught in strict mode.
                        temp_transactionID = value;
                    }
                    // Tag 18 = (2 << 3) | 2, sent as 0x12: field 2, length-delimited. Handled the
                    // same way as transactionID, including the non-merging replacement in
                    // non-strict mode.
                    case 18 -> {
                        // Strict example: the bytes 0x12 0x00 0x12 0x00 store AccountID.DEFAULT
                        // from the first pair, then fail here on the second because the field is
                        // no longer null.
                        if (strictMode && temp_nodeAccountID != null) {
                            throw new ParseException("A non-repeated nodeAccountID encountered more than once");
                        }
                        final AccountID value;
                        // Example: for the bytes 0x12 0x05 followed by five bytes, this reads 5
                        // and leaves the position on the first of those five.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 64 and a length of 65 fail with "nodeAccountID
                                // size 65 is greater than max 64" before the limit is touched.
                                throw new ParseException("nodeAccountID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 50 and length 8 against an outer limit of 55
                                // give an end of 58, three bytes too far, so the account ID is
                                // rejected.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The AccountID codec sees only this member's bytes and gets one
                                // less unit of depth. A call made with maxDepth 5 hands it 4.
                                value = AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Put back before the value is stored, so the next tag read in
                                // this loop is bounded by the outer message's limit again.
                                input.limit(oldLimit);
                            }
                        }
                        // Stored only after every check above has passed. If any of them threw,
                        // this line never runs and the whole parse fails.
                        temp_nodeAccountID = value;
                    }
                    // Tag 34 = (4 << 3) | 2, sent as 0x22: field 4, length-delimited. An empty
                    // occurrence gives Duration.DEFAULT, which is distinct from the null of an
                    // absent field.
                    case 34 -> {
                        // Strict example: a duration followed by a second tag 34 fails here, even
                        // when the two are byte-for-byte equal.
                        if (strictMode && temp_transactionValidDuration != null) {
                            throw new ParseException("A non-repeated transactionValidDuration encountered more than once");
                        }
                        final Duration value;
                        final int messageLength = input.readVarInt(false);
                        // Zero length picks the shared Duration.DEFAULT instance instead of
                        // parsing an empty range. Neither the maxSize check nor the depth
                        // decrement applies on this path.
                        if (messageLength == 0) {
                            value = Duration.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 16 and a length of 17 fail with
                                // "transactionValidDuration size 17 is greater than max 16".
                                throw new ParseException("transactionValidDuration size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 0, length 4 and limit 4 give an end of exactly
                                // 4, which passes. A length of 5 would end at 5 and fail.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // A top-level parse started with maxDepth 0 hands -1 to the
                                // Duration codec, even though this method itself accepted 0.
                                value = Duration.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Example: startPos 100 and length 6 require position 106 once the
                                // Duration codec returns. Any other position throws.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Every path to this line sets a non-null Duration. After one occurrence,
                        // the strict duplicate check above therefore trips on the next.
                        temp_transactionValidDuration = value;
                    }
                    // Tag 50 = (6 << 3) | 2, sent as 0x32: field 6, length-delimited text. Unlike
                    // the message fields, there is no strict duplicate check, so the last memo
                    // wins in both modes.
                    case 50 -> {
                        // maxSize is passed to readString as the bound for the string.
                        final String value = ProtoParserTools.readString(input, maxSize);
                        // Example: a tag 50 with length 2 followed by two UTF-8 bytes stores a
                        // two-character memo. A later tag 50 then replaces it outright.
                        temp_memo = value;
                    }
                    // Tag 586 = (73 << 3) | 2, sent as 0xCA 0x04: field 73, length-delimited. It
                    // is a plain message field, not a member of the data oneof, so it can appear
                    // together with any data member.
                    case 586 -> {
                        // This test looks only at the batch key itself. In strict mode, a batch
                        // key next to any data member is therefore accepted.
                        if (strictMode && temp_batch_key != null) {
                            throw new ParseException("A non-repeated batch_key encountered more than once");
                        }
                        final Key value;
                        // The length follows the two tag bytes 0xCA 0x04. For 0xCA 0x04 0x00 it is
                        // 0, and the next branch picks Key.DEFAULT.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 200 and a length of 300 fail with "batch_key
                                // size 300 is greater than max 200".
                                throw new ParseException("batch_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 20, length 10 and limit 29 give an end of 30,
                                // one byte past the limit, so the key is rejected.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Called with maxDepth 2, the Key codec receives 1, together with
                                // the same strictMode and parseUnknownFields settings.
                                value = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs whether the Key codec returned or threw, so on success the
                                // following tag is read with the limit the caller set.
                                input.limit(oldLimit);
                            }
                        }
                        // The key lives outside temp_data, so storing it leaves the chosen data
                        // member and its kind unchanged.
                        temp_batch_key = value;
                    }
                    // Tag 58 = (7 << 3) | 2, sent as 0x3A: field 7, oneof kind CONTRACT_CALL.
                    // Every data case from here to tag 738 follows the transactionID pattern and
                    // then stores its value tagged with its kind.
                    case 58 -> {
                        // This check covers the whole oneof. In strict mode any second member
                        // fails, whether it has the same kind or a different one. In non-strict
                        // mode the last member read wins and may change the kind.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            // Strict example: a contractCall after any other member, or after an
                            // earlier contractCall of zero length, fails with this message.
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ContractCallTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x3A 0x00 select CONTRACT_CALL with
                            // ContractCallTransactionBody.DEFAULT as the value and consume only
                            // those two bytes.
                            value = ContractCallTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1000 and a length of 1001 fail with
                                // "contractCall size 1001 is greater than max 1000". A length of
                                // exactly 1000 would pass.
                                throw new ParseException("contractCall size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 12, length 40 and limit 50 give an end of 52,
                                // two bytes past 50, so this throws before the limit is narrowed.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Returns the ContractCallTransactionBody that the store below
                                // tags with CONTRACT_CALL. With maxDepth 3 here, the nested codec
                                // gets 2.
                                value = ContractCallTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // A zero-length member still sets the kind, so an empty contractCall can
                        // be told apart from an unset oneof.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONTRACT_CALL, value);
                    }
                    // Tag 66 = (8 << 3) | 2, sent as 0x42: field 8, oneof kind
                    // CONTRACT_CREATE_INSTANCE. An empty body still selects this kind.
                    case 66 -> {
                        // In non-strict mode the test is skipped. A contractCreateInstance that
                        // follows a contractCall then switches the stored kind to
                        // CONTRACT_CREATE_INSTANCE, and the call is discarded.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ContractCreateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x42 0x00 end here. The kind is set with
                            // ContractCreateTransactionBody.DEFAULT as its value, and only those
                            // two bytes are consumed.
                            value = ContractCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 4096 and a length of 5000 fail with
                                // "contractCreateInstance size 5000 is greater than max 4096"
                                // before startPos is even recorded.
                                throw new ParseException("contractCreateInstance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 200, length 30 and limit 225 give an end of
                                // 230, five bytes beyond the outer message, so the member is
                                // rejected.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: a top-level parse with maxDepth 10 hands 9 to the
                                // ContractCreateTransactionBody codec.
                                value = ContractCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // A fresh OneOf is built for each occurrence, and nothing from an earlier
                        // member is carried into it.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE, value);
                    }
                    // Tag 74 = (9 << 3) | 2, sent as 0x4A: field 9, oneof kind
                    // CONTRACT_UPDATE_INSTANCE. In non-strict mode it replaces any member read
                    // earlier.
                    case 74 -> {
                        // The test compares with equals against DATA_UNSET. Any OneOf whose kind
                        // is not UNSET therefore counts as present, even one holding a DEFAULT
                        // value.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ContractUpdateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x4A 0x00 store ContractUpdateTransactionBody.DEFAULT
                            // under CONTRACT_UPDATE_INSTANCE, and this counts as the data member
                            // for later strict checks.
                            value = ContractUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 256 and a length of 257 fail with
                                // "contractUpdateInstance size 257 is greater than max 256". A
                                // length of exactly 256 passes this check.
                                throw new ParseException("contractUpdateInstance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 64, length 64 and limit 128 end at exactly
                                // 128, which is allowed. One more byte of length would fail here.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // strictMode and parseUnknownFields pass through as given, so the
                                // nested codec receives the same settings as this parse.
                                value = ContractUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Stored only after the finally has restored the limit. If the nested
                        // parse threw, control never reaches this line.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE, value);
                    }
                    // Tag 82 = (10 << 3) | 2, sent as 0x52: field 10, oneof kind
                    // CRYPTO_ADD_LIVE_HASH. The nested parse sees only the bytes of this member.
                    case 82 -> {
                        // Strict example: a cryptoAddLiveHash after a contractCall fails here,
                        // even though the two members are different kinds.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final CryptoAddLiveHashTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x52 0x00 store CryptoAddLiveHashTransactionBody.DEFAULT
                            // without calling its codec, so no depth is used.
                            value = CryptoAddLiveHashTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 100 and a length of 128 fail with
                                // "cryptoAddLiveHash size 128 is greater than max 100".
                                throw new ParseException("cryptoAddLiveHash size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Example: startPos 30 and length 25 set the limit to 55, so the
                                // nested read loop ends at byte 55 even if the outer message runs
                                // on to 90.
                                input.limit(startPos + messageLength);
                                value = CryptoAddLiveHashTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Replaces temp_data as a whole. In non-strict mode, an earlier member of
                        // any kind is dropped at this point.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH, value);
                    }
                    // Tag 90 = (11 << 3) | 2, sent as 0x5A: field 11, oneof kind
                    // CRYPTO_CREATE_ACCOUNT. A strict parse fails here if any data member came
                    // before.
                    case 90 -> {
                        // The message names "data" and not the member, so the same text reports
                        // both a repeated cryptoCreateAccount and one that follows some other
                        // member.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final CryptoCreateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x5A 0x00 give CryptoCreateTransactionBody.DEFAULT under
                            // CRYPTO_CREATE_ACCOUNT.
                            value = CryptoCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 2048 and a length of 3000 fail with
                                // "cryptoCreateAccount size 3000 is greater than max 2048".
                                throw new ParseException("cryptoCreateAccount size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 10, length 100 and limit 60 give an end of
                                // 110, fifty bytes past the limit, so this throws before any
                                // nested read.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: a parse started with maxDepth 1 gives this codec 0.
                                // This class's own parseImpl accepts 0 and rejects only values
                                // below it.
                                value = CryptoCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT, value);
                    }
                    // Tag 98 = (12 << 3) | 2, sent as 0x62: field 12, oneof kind CRYPTO_DELETE.
                    // Zero length stores the default body under this kind.
                    case 98 -> {
                        // Non-strict example: a cryptoDelete after a cryptoCreateAccount skips
                        // this test, and the stored kind becomes CRYPTO_DELETE.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final CryptoDeleteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x62 0x00 select CRYPTO_DELETE with the shared
                            // CryptoDeleteTransactionBody.DEFAULT instance.
                            value = CryptoDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 32 and a length of 40 fail with "cryptoDelete
                                // size 40 is greater than max 32".
                                throw new ParseException("cryptoDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CryptoDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    // Example: startPos 70 and length 9 expect position 79. If the
                                    // CryptoDeleteTransactionBody codec leaves it at 75, this
                                    // throws and the outer catch wraps it.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_DELETE, value);
                    }
                    // Tag 106 = (13 << 3) | 2, sent as 0x6A: field 13, oneof kind
                    // CRYPTO_DELETE_LIVE_HASH. Same size, limit and depth rules as every data
                    // member.
                    case 106 -> {
                        // The check runs before the length varint is read, so in strict mode a
                        // second member fails with its length still unread.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final CryptoDeleteLiveHashTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x6A 0x00 give CryptoDeleteLiveHashTransactionBody.DEFAULT
                            // under CRYPTO_DELETE_LIVE_HASH.
                            value = CryptoDeleteLiveHashTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 300 and a length of 301 fail with
                                // "cryptoDeleteLiveHash size 301 is greater than max 300".
                                throw new ParseException("cryptoDeleteLiveHash size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 5, length 10 and limit 15 end at exactly 15,
                                // which passes. The nested codec then reads bytes 5 to 14.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = CryptoDeleteLiveHashTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally here too. Otherwise a ParseException from
                                // the nested codec would leave the input's limit at this member's
                                // end for the caller.
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH, value);
                    }
                    // Tag 114 = (14 << 3) | 2, sent as 0x72: field 14, oneof kind CRYPTO_TRANSFER.
                    // A length above maxSize fails before any byte of the body is read.
                    case 114 -> {
                        // A cryptoTransfer that arrives second is rejected here in strict mode,
                        // whatever kind came first.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final CryptoTransferTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x72 0x00 store CryptoTransferTransactionBody.DEFAULT
                            // under CRYPTO_TRANSFER.
                            value = CryptoTransferTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 6144 and a length of 7000 fail with
                                // "cryptoTransfer size 7000 is greater than max 6144".
                                throw new ParseException("cryptoTransfer size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 300, length 120 and limit 400 give an end of
                                // 420, twenty bytes past 400, so the transfer is rejected.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4 here, the CryptoTransferTransactionBody
                                // codec receives 3.
                                value = CryptoTransferTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_TRANSFER, value);
                    }
                    // Tag 122 = (15 << 3) | 2, sent as 0x7A: field 15, oneof kind
                    // CRYPTO_UPDATE_ACCOUNT. This is the last data member whose tag fits in one
                    // byte.
                    case 122 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final CryptoUpdateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x7A 0x00 store CryptoUpdateTransactionBody.DEFAULT under
                            // CRYPTO_UPDATE_ACCOUNT.
                            value = CryptoUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 512 and a length of 513 fail with
                                // "cryptoUpdateAccount size 513 is greater than max 512".
                                throw new ParseException("cryptoUpdateAccount size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 40, length 60 and limit 99 give an end of 100,
                                // one byte past 99, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Given maxDepth 6, the nested codec receives 5, with this
                                // member's bytes as its only input.
                                value = CryptoUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The kind stored here is the one writeImpl tests to pick its
                        // CRYPTO_UPDATE_ACCOUNT branch when the body is written again.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT, value);
                    }
                    // Tag 130 = (16 << 3) | 2: field 16, oneof kind FILE_APPEND. From field 16 on,
                    // the tag takes two varint bytes, here 0x82 0x01.
                    case 130 -> {
                        // The tag for this member is two bytes long, but the strict test is the
                        // same oneof-wide equality check as for the one-byte tags.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final FileAppendTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The three bytes 0x82 0x01 0x00 store
                            // FileAppendTransactionBody.DEFAULT under FILE_APPEND.
                            value = FileAppendTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 4096 and a length of 4097 fail with "fileAppend
                                // size 4097 is greater than max 4096".
                                throw new ParseException("fileAppend size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 3, length 2000 and limit 1500 give an end of
                                // 2003, far past 1500, so the append body is rejected.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 8, the FileAppendTransactionBody codec
                                // receives 7.
                                value = FileAppendTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.FILE_APPEND, value);
                    }
                    // Tag 138 = (17 << 3) | 2, sent as 0x8A 0x01: field 17, oneof kind
                    // FILE_CREATE.
                    case 138 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final FileCreateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x8A 0x01 0x00 store FileCreateTransactionBody.DEFAULT
                            // under FILE_CREATE.
                            value = FileCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1100 fail with "fileCreate
                                // size 1100 is greater than max 1024".
                                throw new ParseException("fileCreate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 18, length 12 and limit 30 end at exactly 30,
                                // which passes, so the file create body may use every remaining
                                // byte.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the nested codec receives 1 and reads
                                // at most 12 bytes, up to the narrowed limit.
                                value = FileCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.FILE_CREATE, value);
                    }
                    // Tag 146 = (18 << 3) | 2, sent as 0x92 0x01: field 18, oneof kind
                    // FILE_DELETE.
                    case 146 -> {
                        // In strict mode, a fileDelete that follows a fileCreate fails here,
                        // because the whole oneof allows only one member.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final FileDeleteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x92 0x01 0x00 give FileDeleteTransactionBody.DEFAULT
                            // under FILE_DELETE.
                            value = FileDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 20 and a length of 21 fail with "fileDelete
                                // size 21 is greater than max 20".
                                throw new ParseException("fileDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 77, length 4 and limit 80 give an end of 81,
                                // one byte past 80, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: at maxDepth 3, the FileDeleteTransactionBody codec is
                                // called with 2.
                                value = FileDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.FILE_DELETE, value);
                    }
                    // Tag 154 = (19 << 3) | 2, sent as 0x9A 0x01: field 19, oneof kind
                    // FILE_UPDATE.
                    case 154 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final FileUpdateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x9A 0x01 0x00 store FileUpdateTransactionBody.DEFAULT
                            // under FILE_UPDATE.
                            value = FileUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 2048 and a length of 2049 fail with "fileUpdate
                                // size 2049 is greater than max 2048".
                                throw new ParseException("fileUpdate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 100, length 50 and limit 140 give an end of
                                // 150, ten bytes past 140, so the update body is rejected.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Called with maxDepth 5, this hands 4 to the
                                // FileUpdateTransactionBody codec.
                                value = FileUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Stores FILE_UPDATE. In non-strict mode a later member can still replace
                        // it before the loop ends.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.FILE_UPDATE, value);
                    }
                    // Tag 162 = (20 << 3) | 2, sent as 0xA2 0x01: field 20, oneof kind
                    // SYSTEM_DELETE.
                    case 162 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final SystemDeleteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xA2 0x01 0x00 store SystemDeleteTransactionBody.DEFAULT
                            // under SYSTEM_DELETE.
                            value = SystemDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 64 and a length of 80 fail with "systemDelete
                                // size 80 is greater than max 64".
                                throw new ParseException("systemDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 0, length 9 and limit 8 give an end of 9, one
                                // byte past 8, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 7, the SystemDeleteTransactionBody codec
                                // receives 6.
                                value = SystemDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.SYSTEM_DELETE, value);
                    }
                    // Tag 170 = (21 << 3) | 2, sent as 0xAA 0x01: field 21, oneof kind
                    // SYSTEM_UNDELETE.
                    case 170 -> {
                        // Strict example: a systemDelete followed by a systemUndelete fails here
                        // on the second member.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final SystemUndeleteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xAA 0x01 0x00 store SystemUndeleteTransactionBody.DEFAULT
                            // under SYSTEM_UNDELETE.
                            value = SystemUndeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 64 and a length of 65 fail with "systemUndelete
                                // size 65 is greater than max 64".
                                throw new ParseException("systemUndelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 1, the SystemUndeleteTransactionBody
                                // codec receives 0.
                                value = SystemUndeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.SYSTEM_UNDELETE, value);
                    }
                    // Tag 178 = (22 << 3) | 2, sent as 0xB2 0x01: field 22, oneof kind
                    // CONTRACT_DELETE_INSTANCE. It sits apart from the other contract members
                    // because it has a later field number.
                    case 178 -> {
                        // The duplicate test is the same single check for every data member, so a
                        // contractDeleteInstance after a contractCall fails in strict mode.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ContractDeleteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xB2 0x01 0x00 give ContractDeleteTransactionBody.DEFAULT
                            // under CONTRACT_DELETE_INSTANCE.
                            value = ContractDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 128 and a length of 200 fail with
                                // "contractDeleteInstance size 200 is greater than max 128".
                                throw new ParseException("contractDeleteInstance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 60, length 30 and limit 90 end at exactly 90,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: maxDepth 4 here becomes 3 for the
                                // ContractDeleteTransactionBody codec.
                                value = ContractDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE, value);
                    }
                    // Tag 186 = (23 << 3) | 2, sent as 0xBA 0x01: field 23, oneof kind FREEZE.
                    case 186 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final FreezeTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xBA 0x01 0x00 store FreezeTransactionBody.DEFAULT under
                            // FREEZE.
                            value = FreezeTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 48 and a length of 49 fail with "freeze size 49
                                // is greater than max 48".
                                throw new ParseException("freeze size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 12, length 20 and limit 31 give an end of 32,
                                // one byte past 31, so the freeze body is rejected.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 9, the FreezeTransactionBody codec
                                // receives 8.
                                value = FreezeTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The FREEZE kind stored here is what the writers test to choose their
                        // FREEZE branch.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.FREEZE, value);
                    }
                    // Tag 194 = (24 << 3) | 2, sent as 0xC2 0x01: field 24, oneof kind
                    // CONSENSUS_CREATE_TOPIC.
                    case 194 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ConsensusCreateTopicTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xC2 0x01 0x00 store
                            // ConsensusCreateTopicTransactionBody.DEFAULT under
                            // CONSENSUS_CREATE_TOPIC.
                            value = ConsensusCreateTopicTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1025 fail with
                                // "consensusCreateTopic size 1025 is greater than max 1024".
                                throw new ParseException("consensusCreateTopic size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 7, length 300 and limit 200 give an end of
                                // 307, past 200, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the
                                // ConsensusCreateTopicTransactionBody codec receives 1.
                                value = ConsensusCreateTopicTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC, value);
                    }
                    // Tag 202 = (25 << 3) | 2, sent as 0xCA 0x01: field 25, oneof kind
                    // CONSENSUS_UPDATE_TOPIC.
                    case 202 -> {
                        // Non-strict example: a consensusUpdateTopic after a consensusCreateTopic
                        // leaves CONSENSUS_UPDATE_TOPIC as the stored kind.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ConsensusUpdateTopicTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xCA 0x01 0x00 store
                            // ConsensusUpdateTopicTransactionBody.DEFAULT under
                            // CONSENSUS_UPDATE_TOPIC.
                            value = ConsensusUpdateTopicTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 512 and a length of 600 fail with
                                // "consensusUpdateTopic size 600 is greater than max 512".
                                throw new ParseException("consensusUpdateTopic size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 40, length 40 and limit 80 end at exactly 80,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 5, the nested codec gets 4.
                                value = ConsensusUpdateTopicTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC, value);
                    }
                    // Tag 210 = (26 << 3) | 2, sent as 0xD2 0x01: field 26, oneof kind
                    // CONSENSUS_DELETE_TOPIC.
                    case 210 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ConsensusDeleteTopicTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xD2 0x01 0x00 store
                            // ConsensusDeleteTopicTransactionBody.DEFAULT under
                            // CONSENSUS_DELETE_TOPIC.
                            value = ConsensusDeleteTopicTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 16 and a length of 30 fail with
                                // "consensusDeleteTopic size 30 is greater than max 16".
                                throw new ParseException("consensusDeleteTopic size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 90, length 11 and limit 100 give an end of
                                // 101, one byte past 100, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the
                                // ConsensusDeleteTopicTransactionBody codec receives 2.
                                value = ConsensusDeleteTopicTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC, value);
                    }
                    // Tag 218 = (27 << 3) | 2, sent as 0xDA 0x01: field 27, oneof kind
                    // CONSENSUS_SUBMIT_MESSAGE.
                    case 218 -> {
                        // Strict example: a consensusSubmitMessage after any earlier member fails
                        // with "A non-repeated data encountered more than once".
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ConsensusSubmitMessageTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xDA 0x01 0x00 store
                            // ConsensusSubmitMessageTransactionBody.DEFAULT under
                            // CONSENSUS_SUBMIT_MESSAGE.
                            value = ConsensusSubmitMessageTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 6144 and a length of 6145 fail with
                                // "consensusSubmitMessage size 6145 is greater than max 6144". The
                                // bound applies to this member alone.
                                throw new ParseException("consensusSubmitMessage size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 20, length 1000 and limit 1020 end at exactly
                                // 1020, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the
                                // ConsensusSubmitMessageTransactionBody codec receives 3.
                                value = ConsensusSubmitMessageTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, value);
                    }
                    // Tag 226 = (28 << 3) | 2, sent as 0xE2 0x01: field 28, oneof kind
                    // UNCHECKED_SUBMIT. It is parsed with the same rules as every other member.
                    case 226 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final UncheckedSubmitBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xE2 0x01 0x00 store UncheckedSubmitBody.DEFAULT under
                            // UNCHECKED_SUBMIT.
                            value = UncheckedSubmitBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 4096 and a length of 9000 fail with
                                // "uncheckedSubmit size 9000 is greater than max 4096".
                                throw new ParseException("uncheckedSubmit size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 2, length 50 and limit 51 give an end of 52,
                                // one byte past 51, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The nested codec here is UncheckedSubmitBody.PROTOBUF. With
                                // maxDepth 6 it receives 5.
                                value = UncheckedSubmitBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Unlike the other members, the value type has no TransactionBody in its
                        // name, and the writers' UNCHECKED_SUBMIT branches cast to this same
                        // UncheckedSubmitBody type.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.UNCHECKED_SUBMIT, value);
                    }
                    // Tag 234 = (29 << 3) | 2, sent as 0xEA 0x01: field 29, oneof kind
                    // TOKEN_CREATION.
                    case 234 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenCreateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xEA 0x01 0x00 store TokenCreateTransactionBody.DEFAULT
                            // under TOKEN_CREATION.
                            value = TokenCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 2048 and a length of 2500 fail with
                                // "tokenCreation size 2500 is greater than max 2048".
                                throw new ParseException("tokenCreation size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 150, length 100 and limit 240 give an end of
                                // 250, ten bytes past 240, so the token create body is rejected.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 7, the TokenCreateTransactionBody codec
                                // receives 6.
                                value = TokenCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_CREATION, value);
                    }
                    // Tag 250 = (31 << 3) | 2, sent as 0xFA 0x01: field 31, oneof kind
                    // TOKEN_FREEZE. Tag 242 (field 30) has no case here, so it goes to
                    // defaultCase.
                    case 250 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenFreezeAccountTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xFA 0x01 0x00 store
                            // TokenFreezeAccountTransactionBody.DEFAULT under TOKEN_FREEZE.
                            value = TokenFreezeAccountTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 64 and a length of 70 fail with "tokenFreeze
                                // size 70 is greater than max 64".
                                throw new ParseException("tokenFreeze size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 33, length 7 and limit 40 end at exactly 40,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the TokenFreezeAccountTransactionBody
                                // codec receives 1.
                                value = TokenFreezeAccountTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_FREEZE, value);
                    }
                    // Tag 258 = (32 << 3) | 2, sent as 0x82 0x02: field 32, oneof kind
                    // TOKEN_UNFREEZE.
                    case 258 -> {
                        // Strict example: a tokenUnfreeze after a tokenFreeze fails here on the
                        // second member.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenUnfreezeAccountTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x82 0x02 0x00 store
                            // TokenUnfreezeAccountTransactionBody.DEFAULT under TOKEN_UNFREEZE.
                            value = TokenUnfreezeAccountTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 64 and a length of 65 fail with "tokenUnfreeze
                                // size 65 is greater than max 64".
                                throw new ParseException("tokenUnfreeze size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 10, length 8 and limit 17 give an end of 18,
                                // one byte past 17, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the nested codec receives 2.
                                value = TokenUnfreezeAccountTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_UNFREEZE, value);
                    }
                    // Tag 266 = (33 << 3) | 2, sent as 0x8A 0x02: field 33, oneof kind
                    // TOKEN_GRANT_KYC.
                    case 266 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenGrantKycTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x8A 0x02 0x00 store TokenGrantKycTransactionBody.DEFAULT
                            // under TOKEN_GRANT_KYC.
                            value = TokenGrantKycTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 40 and a length of 41 fail with "tokenGrantKyc
                                // size 41 is greater than max 40".
                                throw new ParseException("tokenGrantKyc size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 0, length 40 and limit 40 end at exactly 40,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 5, the TokenGrantKycTransactionBody codec
                                // receives 4.
                                value = TokenGrantKycTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_GRANT_KYC, value);
                    }
                    // Tag 274 = (34 << 3) | 2, sent as 0x92 0x02: field 34, oneof kind
                    // TOKEN_REVOKE_KYC.
                    case 274 -> {
                        // In non-strict mode a tokenRevokeKyc after a tokenGrantKyc replaces it,
                        // and TOKEN_REVOKE_KYC is the kind left at the end.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenRevokeKycTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x92 0x02 0x00 store TokenRevokeKycTransactionBody.DEFAULT
                            // under TOKEN_REVOKE_KYC.
                            value = TokenRevokeKycTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 40 and a length of 50 fail with "tokenRevokeKyc
                                // size 50 is greater than max 40".
                                throw new ParseException("tokenRevokeKyc size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 25, length 30 and limit 50 give an end of 55,
                                // five bytes past 50, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the TokenRevokeKycTransactionBody
                                // codec receives 1.
                                value = TokenRevokeKycTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC, value);
                    }
                    // Tag 282 = (35 << 3) | 2, sent as 0x9A 0x02: field 35, oneof kind
                    // TOKEN_DELETION.
                    case 282 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenDeleteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x9A 0x02 0x00 store TokenDeleteTransactionBody.DEFAULT
                            // under TOKEN_DELETION.
                            value = TokenDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 24 and a length of 25 fail with "tokenDeletion
                                // size 25 is greater than max 24".
                                throw new ParseException("tokenDeletion size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 8, length 16 and limit 24 end at exactly 24,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 6, the TokenDeleteTransactionBody codec
                                // receives 5.
                                value = TokenDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_DELETION, value);
                    }
                    // Tag 290 = (36 << 3) | 2, sent as 0xA2 0x02: field 36, oneof kind
                    // TOKEN_UPDATE.
                    case 290 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenUpdateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xA2 0x02 0x00 store TokenUpdateTransactionBody.DEFAULT
                            // under TOKEN_UPDATE.
                            value = TokenUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1500 fail with
                                // "tokenUpdate size 1500 is greater than max 1024".
                                throw new ParseException("tokenUpdate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 200, length 60 and limit 259 give an end of
                                // 260, one byte past 259, so the update is rejected.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the TokenUpdateTransactionBody codec
                                // receives 3.
                                value = TokenUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The TOKEN_UPDATE kind is what the writers test. A body carrying it is
                        // written through that branch and no other.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_UPDATE, value);
                    }
                    // Tag 298 = (37 << 3) | 2, sent as 0xAA 0x02: field 37, oneof kind TOKEN_MINT.
                    case 298 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenMintTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xAA 0x02 0x00 store TokenMintTransactionBody.DEFAULT
                            // under TOKEN_MINT.
                            value = TokenMintTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 4096 and a length of 4100 fail with "tokenMint
                                // size 4100 is greater than max 4096".
                                throw new ParseException("tokenMint size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 50, length 500 and limit 550 end at exactly
                                // 550, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the TokenMintTransactionBody codec
                                // receives 2.
                                value = TokenMintTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_MINT, value);
                    }
                    // Tag 306 = (38 << 3) | 2, sent as 0xB2 0x02: field 38, oneof kind TOKEN_BURN.
                    case 306 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenBurnTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xB2 0x02 0x00 store TokenBurnTransactionBody.DEFAULT
                            // under TOKEN_BURN.
                            value = TokenBurnTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 256 and a length of 257 fail with "tokenBurn
                                // size 257 is greater than max 256".
                                throw new ParseException("tokenBurn size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 4, length 100 and limit 90 give an end of 104,
                                // past 90, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 8, the TokenBurnTransactionBody codec
                                // receives 7.
                                value = TokenBurnTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_BURN, value);
                    }
                    // Tag 314 = (39 << 3) | 2, sent as 0xBA 0x02: field 39, oneof kind TOKEN_WIPE.
                    case 314 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenWipeAccountTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xBA 0x02 0x00 store
                            // TokenWipeAccountTransactionBody.DEFAULT under TOKEN_WIPE.
                            value = TokenWipeAccountTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 256 and a length of 300 fail with "tokenWipe
                                // size 300 is greater than max 256".
                                throw new ParseException("tokenWipe size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 30, length 45 and limit 75 end at exactly 75,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the TokenWipeAccountTransactionBody
                                // codec receives 1.
                                value = TokenWipeAccountTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_WIPE, value);
                    }
                    // Tag 322 = (40 << 3) | 2, sent as 0xC2 0x02: field 40, oneof kind
                    // TOKEN_ASSOCIATE.
                    case 322 -> {
                        // Strict example: a tokenAssociate that follows a tokenWipe fails here,
                        // because the oneof already holds TOKEN_WIPE.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenAssociateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xC2 0x02 0x00 store TokenAssociateTransactionBody.DEFAULT
                            // under TOKEN_ASSOCIATE.
                            value = TokenAssociateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 512 and a length of 513 fail with
                                // "tokenAssociate size 513 is greater than max 512".
                                throw new ParseException("tokenAssociate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 61, length 40 and limit 100 give an end of
                                // 101, one byte past 100, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 5, the TokenAssociateTransactionBody
                                // codec receives 4.
                                value = TokenAssociateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_ASSOCIATE, value);
                    }
                    // Tag 330 = (41 << 3) | 2, sent as 0xCA 0x02: field 41, oneof kind
                    // TOKEN_DISSOCIATE.
                    case 330 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenDissociateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xCA 0x02 0x00 store
                            // TokenDissociateTransactionBody.DEFAULT under TOKEN_DISSOCIATE.
                            value = TokenDissociateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 512 and a length of 700 fail with
                                // "tokenDissociate size 700 is greater than max 512".
                                throw new ParseException("tokenDissociate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 12, length 88 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the TokenDissociateTransactionBody
                                // codec receives 2.
                                value = TokenDissociateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_DISSOCIATE, value);
                    }
                    // Tag 338 = (42 << 3) | 2, sent as 0xD2 0x02: field 42, oneof kind
                    // SCHEDULE_CREATE. Its nested body is one level deeper, so it receives
                    // maxDepth - 1.
                    case 338 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ScheduleCreateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xD2 0x02 0x00 store ScheduleCreateTransactionBody.DEFAULT
                            // under SCHEDULE_CREATE.
                            value = ScheduleCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 6144 and a length of 6200 fail with
                                // "scheduleCreate size 6200 is greater than max 6144".
                                throw new ParseException("scheduleCreate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 16, length 400 and limit 410 give an end of
                                // 416, six bytes past 410, so the schedule body is rejected.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the ScheduleCreateTransactionBody
                                // codec receives 2, and anything that codec parses in turn has
                                // that smaller budget.
                                value = ScheduleCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Stores SCHEDULE_CREATE. In strict mode any later data member now fails
                        // its duplicate test.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.SCHEDULE_CREATE, value);
                    }
                    // Tag 346 = (43 << 3) | 2, sent as 0xDA 0x02: field 43, oneof kind
                    // SCHEDULE_DELETE.
                    case 346 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ScheduleDeleteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xDA 0x02 0x00 store ScheduleDeleteTransactionBody.DEFAULT
                            // under SCHEDULE_DELETE.
                            value = ScheduleDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 32 and a length of 33 fail with "scheduleDelete
                                // size 33 is greater than max 32".
                                throw new ParseException("scheduleDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 0, length 12 and limit 12 end at exactly 12,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the ScheduleDeleteTransactionBody
                                // codec receives 3.
                                value = ScheduleDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.SCHEDULE_DELETE, value);
                    }
                    // Tag 354 = (44 << 3) | 2, sent as 0xE2 0x02: field 44, oneof kind
                    // SCHEDULE_SIGN.
                    case 354 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ScheduleSignTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xE2 0x02 0x00 store ScheduleSignTransactionBody.DEFAULT
                            // under SCHEDULE_SIGN.
                            value = ScheduleSignTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 32 and a length of 48 fail with "scheduleSign
                                // size 48 is greater than max 32".
                                throw new ParseException("scheduleSign size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 70, length 31 and limit 100 give an end of
                                // 101, one byte past 100, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the ScheduleSignTransactionBody codec
                                // receives 1.
                                value = ScheduleSignTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.SCHEDULE_SIGN, value);
                    }
                    // Tag 362 = (45 << 3) | 2, sent as 0xEA 0x02: field 45, oneof kind
                    // TOKEN_FEE_SCHEDULE_UPDATE.
                    case 362 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenFeeScheduleUpdateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xEA 0x02 0x00 store
                            // TokenFeeScheduleUpdateTransactionBody.DEFAULT under
                            // TOKEN_FEE_SCHEDULE_UPDATE.
                            value = TokenFeeScheduleUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // The label in this message is token_fee_schedule_update. Example:
                                // maxSize 1024 and a length of 1030 give
                                // "token_fee_schedule_update size 1030 is greater than max 1024".
                                throw new ParseException("token_fee_schedule_update size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 44, length 56 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 6, the
                                // TokenFeeScheduleUpdateTransactionBody codec receives 5.
                                value = TokenFeeScheduleUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, value);
                    }
                    // Tag 370 = (46 << 3) | 2, sent as 0xF2 0x02: field 46, oneof kind
                    // TOKEN_PAUSE.
                    case 370 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenPauseTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xF2 0x02 0x00 store TokenPauseTransactionBody.DEFAULT
                            // under TOKEN_PAUSE.
                            value = TokenPauseTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 16 and a length of 17 fail with "token_pause
                                // size 17 is greater than max 16".
                                throw new ParseException("token_pause size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 90, length 20 and limit 105 give an end of
                                // 110, five bytes past 105, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 1, the TokenPauseTransactionBody codec
                                // receives 0.
                                value = TokenPauseTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_PAUSE, value);
                    }
                    // Tag 378 = (47 << 3) | 2, sent as 0xFA 0x02: field 47, oneof kind
                    // TOKEN_UNPAUSE.
                    case 378 -> {
                        // Non-strict example: a tokenUnpause after a tokenPause leaves
                        // TOKEN_UNPAUSE as the final kind, and the pause body is dropped.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenUnpauseTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xFA 0x02 0x00 store TokenUnpauseTransactionBody.DEFAULT
                            // under TOKEN_UNPAUSE.
                            value = TokenUnpauseTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 16 and a length of 20 fail with "token_unpause
                                // size 20 is greater than max 16".
                                throw new ParseException("token_unpause size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 3, length 13 and limit 16 end at exactly 16,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the TokenUnpauseTransactionBody codec
                                // receives 2.
                                value = TokenUnpauseTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_UNPAUSE, value);
                    }
                    // Tag 386 = (48 << 3) | 2, sent as 0x82 0x03: field 48, oneof kind
                    // CRYPTO_APPROVE_ALLOWANCE.
                    case 386 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final CryptoApproveAllowanceTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x82 0x03 0x00 store
                            // CryptoApproveAllowanceTransactionBody.DEFAULT under
                            // CRYPTO_APPROVE_ALLOWANCE.
                            value = CryptoApproveAllowanceTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 2048 and a length of 2049 fail with
                                // "cryptoApproveAllowance size 2049 is greater than max 2048".
                                throw new ParseException("cryptoApproveAllowance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 500, length 600 and limit 1000 give an end of
                                // 1100, a hundred bytes past 1000, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 5, the
                                // CryptoApproveAllowanceTransactionBody codec receives 4.
                                value = CryptoApproveAllowanceTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, value);
                    }
                    // Tag 394 = (49 << 3) | 2, sent as 0x8A 0x03: field 49, oneof kind
                    // CRYPTO_DELETE_ALLOWANCE.
                    case 394 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final CryptoDeleteAllowanceTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x8A 0x03 0x00 store
                            // CryptoDeleteAllowanceTransactionBody.DEFAULT under
                            // CRYPTO_DELETE_ALLOWANCE.
                            value = CryptoDeleteAllowanceTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1025 fail with
                                // "cryptoDeleteAllowance size 1025 is greater than max 1024".
                                throw new ParseException("cryptoDeleteAllowance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 10, length 90 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the
                                // CryptoDeleteAllowanceTransactionBody codec receives 1.
                                value = CryptoDeleteAllowanceTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE, value);
                    }
                    // Tag 402 = (50 << 3) | 2, sent as 0x92 0x03: field 50, oneof kind
                    // ETHEREUM_TRANSACTION. Like every member, the whole body must fit within
                    // maxSize.
                    case 402 -> {
                        // Strict example: an ethereumTransaction after a contractCall fails here,
                        // because both belong to the same oneof.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final EthereumTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x92 0x03 0x00 store EthereumTransactionBody.DEFAULT under
                            // ETHEREUM_TRANSACTION.
                            value = EthereumTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 131072 and a length of 140000 fail with
                                // "ethereumTransaction size 140000 is greater than max 131072".
                                throw new ParseException("ethereumTransaction size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 30, length 5000 and limit 4000 give an end of
                                // 5030, past 4000, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the EthereumTransactionBody codec
                                // receives 3.
                                value = EthereumTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION, value);
                    }
                    // Tag 410 = (51 << 3) | 2, sent as 0x9A 0x03: field 51, oneof kind
                    // NODE_STAKE_UPDATE.
                    case 410 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final NodeStakeUpdateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x9A 0x03 0x00 store
                            // NodeStakeUpdateTransactionBody.DEFAULT under NODE_STAKE_UPDATE.
                            value = NodeStakeUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // The label here is node_stake_update. Example: maxSize 256 and a
                                // length of 257 give "node_stake_update size 257 is greater than
                                // max 256".
                                throw new ParseException("node_stake_update size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 100, length 100 and limit 200 end at exactly
                                // 200, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the NodeStakeUpdateTransactionBody
                                // codec receives 2.
                                value = NodeStakeUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.NODE_STAKE_UPDATE, value);
                    }
                    // Tag 418 = (52 << 3) | 2, sent as 0xA2 0x03: field 52, oneof kind UTIL_PRNG.
                    case 418 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final UtilPrngTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xA2 0x03 0x00 store UtilPrngTransactionBody.DEFAULT under
                            // UTIL_PRNG.
                            value = UtilPrngTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 8 and a length of 9 fail with "util_prng size 9
                                // is greater than max 8".
                                throw new ParseException("util_prng size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 14, length 6 and limit 19 give an end of 20,
                                // one byte past 19, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the UtilPrngTransactionBody codec
                                // receives 1.
                                value = UtilPrngTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The UTIL_PRNG kind stored here is what writeImpl matches to emit this
                        // member again.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.UTIL_PRNG, value);
                    }
                    // Tag 426 = (53 << 3) | 2, sent as 0xAA 0x03: field 53, oneof kind
                    // TOKEN_UPDATE_NFTS.
                    case 426 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenUpdateNftsTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xAA 0x03 0x00 store
                            // TokenUpdateNftsTransactionBody.DEFAULT under TOKEN_UPDATE_NFTS.
                            value = TokenUpdateNftsTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1024 pass this check, and
                                // 1025 fails with "token_update_nfts size 1025 is greater than max
                                // 1024".
                                throw new ParseException("token_update_nfts size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 22, length 78 and limit 99 give an end of 100,
                                // one byte past 99, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 5, the TokenUpdateNftsTransactionBody
                                // codec receives 4.
                                value = TokenUpdateNftsTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS, value);
                    }
                    // Tag 434 = (54 << 3) | 2, sent as 0xB2 0x03: field 54, oneof kind
                    // NODE_CREATE.
                    case 434 -> {
                        // Strict example: a nodeCreate after a nodeUpdate, or after another
                        // nodeCreate, fails here.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final NodeCreateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xB2 0x03 0x00 store NodeCreateTransactionBody.DEFAULT
                            // under NODE_CREATE.
                            value = NodeCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 2048 and a length of 3000 fail with "nodeCreate
                                // size 3000 is greater than max 2048".
                                throw new ParseException("nodeCreate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 0, length 500 and limit 500 end at exactly
                                // 500, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the NodeCreateTransactionBody codec
                                // receives 2.
                                value = NodeCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.NODE_CREATE, value);
                    }
                    // Tag 442 = (55 << 3) | 2, sent as 0xBA 0x03: field 55, oneof kind
                    // NODE_UPDATE.
                    case 442 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final NodeUpdateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xBA 0x03 0x00 store NodeUpdateTransactionBody.DEFAULT
                            // under NODE_UPDATE.
                            value = NodeUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 2048 and a length of 2049 fail with "nodeUpdate
                                // size 2049 is greater than max 2048".
                                throw new ParseException("nodeUpdate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 60, length 200 and limit 250 give an end of
                                // 260, ten bytes past 250, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the NodeUpdateTransactionBody codec
                                // receives 3.
                                value = NodeUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.NODE_UPDATE, value);
                    }
                    // Tag 450 = (56 << 3) | 2, sent as 0xC2 0x03: field 56, oneof kind
                    // NODE_DELETE.
                    case 450 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final NodeDeleteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xC2 0x03 0x00 store NodeDeleteTransactionBody.DEFAULT
                            // under NODE_DELETE.
                            value = NodeDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 16 and a length of 18 fail with "nodeDelete
                                // size 18 is greater than max 16".
                                throw new ParseException("nodeDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 9, length 7 and limit 16 end at exactly 16,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the NodeDeleteTransactionBody codec
                                // receives 1.
                                value = NodeDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.NODE_DELETE, value);
                    }
                    // Tag 458 = (57 << 3) | 2, sent as 0xCA 0x03: field 57, oneof kind
                    // TOKEN_REJECT.
                    case 458 -> {
                        // Non-strict example: a tokenReject after a nodeDelete replaces it, and
                        // TOKEN_REJECT is stored.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenRejectTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xCA 0x03 0x00 store TokenRejectTransactionBody.DEFAULT
                            // under TOKEN_REJECT.
                            value = TokenRejectTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 512 and a length of 520 fail with "tokenReject
                                // size 520 is greater than max 512".
                                throw new ParseException("tokenReject size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 88, length 13 and limit 100 give an end of
                                // 101, one byte past 100, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the TokenRejectTransactionBody codec
                                // receives 2.
                                value = TokenRejectTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_REJECT, value);
                    }
                    // Tag 466 = (58 << 3) | 2, sent as 0xD2 0x03: field 58, oneof kind
                    // TOKEN_AIRDROP.
                    case 466 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenAirdropTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xD2 0x03 0x00 store TokenAirdropTransactionBody.DEFAULT
                            // under TOKEN_AIRDROP.
                            value = TokenAirdropTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 4096 and a length of 5000 fail with
                                // "tokenAirdrop size 5000 is greater than max 4096".
                                throw new ParseException("tokenAirdrop size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 200, length 300 and limit 500 end at exactly
                                // 500, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 6, the TokenAirdropTransactionBody codec
                                // receives 5.
                                value = TokenAirdropTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_AIRDROP, value);
                    }
                    // Tag 474 = (59 << 3) | 2, sent as 0xDA 0x03: field 59, oneof kind
                    // TOKEN_CANCEL_AIRDROP.
                    case 474 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenCancelAirdropTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xDA 0x03 0x00 store
                            // TokenCancelAirdropTransactionBody.DEFAULT under
                            // TOKEN_CANCEL_AIRDROP.
                            value = TokenCancelAirdropTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1025 fail with
                                // "tokenCancelAirdrop size 1025 is greater than max 1024".
                                throw new ParseException("tokenCancelAirdrop size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 40, length 70 and limit 105 give an end of
                                // 110, five bytes past 105, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the TokenCancelAirdropTransactionBody
                                // codec receives 1.
                                value = TokenCancelAirdropTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP, value);
                    }
                    // Tag 482 = (60 << 3) | 2, sent as 0xE2 0x03: field 60, oneof kind
                    // TOKEN_CLAIM_AIRDROP.
                    case 482 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final TokenClaimAirdropTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xE2 0x03 0x00 store
                            // TokenClaimAirdropTransactionBody.DEFAULT under TOKEN_CLAIM_AIRDROP.
                            value = TokenClaimAirdropTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1200 fail with
                                // "tokenClaimAirdrop size 1200 is greater than max 1024".
                                throw new ParseException("tokenClaimAirdrop size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 5, length 95 and limit 100 end at exactly 100,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the TokenClaimAirdropTransactionBody
                                // codec receives 3.
                                value = TokenClaimAirdropTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP, value);
                    }
                    // Tag 522 = (65 << 3) | 2, sent as 0x8A 0x04: field 65, oneof kind
                    // STATE_SIGNATURE_TRANSACTION. Fields 61 to 64 have no case here, so they go
                    // to defaultCase.
                    case 522 -> {
                        // Strict example: a state_signature_transaction after any other member
                        // fails here, even though its nested type sits in a different package from
                        // the others.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final StateSignatureTransaction value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x8A 0x04 0x00 store StateSignatureTransaction.DEFAULT
                            // under STATE_SIGNATURE_TRANSACTION.
                            value = StateSignatureTransaction.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1100 fail with
                                // "state_signature_transaction size 1100 is greater than max
                                // 1024".
                                throw new ParseException("state_signature_transaction size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 10, length 100 and limit 109 give an end of
                                // 110, one byte past 109, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The nested codec is StateSignatureTransaction.PROTOBUF. With
                                // maxDepth 3 it receives 2.
                                value = StateSignatureTransaction.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.STATE_SIGNATURE_TRANSACTION, value);
                    }
                    // Tag 530 = (66 << 3) | 2, sent as 0x92 0x04: field 66, oneof kind
                    // HINTS_PREPROCESSING_VOTE.
                    case 530 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final HintsPreprocessingVoteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x92 0x04 0x00 store
                            // HintsPreprocessingVoteTransactionBody.DEFAULT under
                            // HINTS_PREPROCESSING_VOTE.
                            value = HintsPreprocessingVoteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 256 and a length of 257 fail with
                                // "hints_preprocessing_vote size 257 is greater than max 256".
                                throw new ParseException("hints_preprocessing_vote size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 50, length 50 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the
                                // HintsPreprocessingVoteTransactionBody codec receives 1.
                                value = HintsPreprocessingVoteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.HINTS_PREPROCESSING_VOTE, value);
                    }
                    // Tag 538 = (67 << 3) | 2, sent as 0x9A 0x04: field 67, oneof kind
                    // HINTS_KEY_PUBLICATION.
                    case 538 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final HintsKeyPublicationTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x9A 0x04 0x00 store
                            // HintsKeyPublicationTransactionBody.DEFAULT under
                            // HINTS_KEY_PUBLICATION.
                            value = HintsKeyPublicationTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 2048 and a length of 2100 fail with
                                // "hints_key_publication size 2100 is greater than max 2048".
                                throw new ParseException("hints_key_publication size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 300, length 250 and limit 540 give an end of
                                // 550, ten bytes past 540, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 5, the HintsKeyPublicationTransactionBody
                                // codec receives 4.
                                value = HintsKeyPublicationTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.HINTS_KEY_PUBLICATION, value);
                    }
                    // Tag 546 = (68 << 3) | 2, sent as 0xA2 0x04: field 68, oneof kind
                    // HINTS_PARTIAL_SIGNATURE.
                    case 546 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final HintsPartialSignatureTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xA2 0x04 0x00 store
                            // HintsPartialSignatureTransactionBody.DEFAULT under
                            // HINTS_PARTIAL_SIGNATURE.
                            value = HintsPartialSignatureTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 512 and a length of 513 fail with
                                // "hints_partial_signature size 513 is greater than max 512".
                                throw new ParseException("hints_partial_signature size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 0, length 96 and limit 96 end at exactly 96,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the
                                // HintsPartialSignatureTransactionBody codec receives 2.
                                value = HintsPartialSignatureTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.HINTS_PARTIAL_SIGNATURE, value);
                    }
                    // Tag 554 = (69 << 3) | 2, sent as 0xAA 0x04: field 69, oneof kind
                    // HISTORY_PROOF_SIGNATURE.
                    case 554 -> {
                        // Strict example: a history_proof_signature after a
                        // hints_partial_signature fails here on the second member.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final HistoryProofSignatureTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xAA 0x04 0x00 store
                            // HistoryProofSignatureTransactionBody.DEFAULT under
                            // HISTORY_PROOF_SIGNATURE.
                            value = HistoryProofSignatureTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 2000 fail with
                                // "history_proof_signature size 2000 is greater than max 1024".
                                throw new ParseException("history_proof_signature size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 75, length 26 and limit 100 give an end of
                                // 101, one byte past 100, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the
                                // HistoryProofSignatureTransactionBody codec receives 3.
                                value = HistoryProofSignatureTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.HISTORY_PROOF_SIGNATURE, value);
                    }
                    // Tag 562 = (70 << 3) | 2, sent as 0xB2 0x04: field 70, oneof kind
                    // HISTORY_PROOF_KEY_PUBLICATION.
                    case 562 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final HistoryProofKeyPublicationTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xB2 0x04 0x00 store
                            // HistoryProofKeyPublicationTransactionBody.DEFAULT under
                            // HISTORY_PROOF_KEY_PUBLICATION.
                            value = HistoryProofKeyPublicationTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 512 and a length of 600 fail with
                                // "history_proof_key_publication size 600 is greater than max
                                // 512".
                                throw new ParseException("history_proof_key_publication size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 20, length 80 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the
                                // HistoryProofKeyPublicationTransactionBody codec receives 1.
                                value = HistoryProofKeyPublicationTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION, value);
                    }
                    // Tag 570 = (71 << 3) | 2, sent as 0xBA 0x04: field 71, oneof kind
                    // HISTORY_PROOF_VOTE.
                    case 570 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final HistoryProofVoteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xBA 0x04 0x00 store
                            // HistoryProofVoteTransactionBody.DEFAULT under HISTORY_PROOF_VOTE.
                            value = HistoryProofVoteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 4096 and a length of 4097 fail with
                                // "history_proof_vote size 4097 is greater than max 4096".
                                throw new ParseException("history_proof_vote size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 1000, length 100 and limit 1095 give an end of
                                // 1100, five bytes past 1095, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 6, the HistoryProofVoteTransactionBody
                                // codec receives 5.
                                value = HistoryProofVoteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.HISTORY_PROOF_VOTE, value);
                    }
                    // Tag 578 = (72 << 3) | 2, sent as 0xC2 0x04: field 72, oneof kind
                    // CRS_PUBLICATION.
                    case 578 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final CrsPublicationTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xC2 0x04 0x00 store CrsPublicationTransactionBody.DEFAULT
                            // under CRS_PUBLICATION.
                            value = CrsPublicationTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 8192 and a length of 9000 fail with
                                // "crs_publication size 9000 is greater than max 8192".
                                throw new ParseException("crs_publication size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 100, length 900 and limit 1000 end at exactly
                                // 1000, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the CrsPublicationTransactionBody
                                // codec receives 2.
                                value = CrsPublicationTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // CRS_PUBLICATION is the last kind the writers handle before they write
                        // the batch key, so on output this member comes before the key.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CRS_PUBLICATION, value);
                    }
                    // Tag 594 = (74 << 3) | 2, sent as 0xD2 0x04: field 74, oneof kind
                    // ATOMIC_BATCH. Field 73 is batch_key, handled outside the oneof.
                    case 594 -> {
                        // Strict example: an atomic_batch that follows a batch key passes this
                        // test, because the key is not part of temp_data. An atomic_batch after
                        // another data member fails.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final AtomicBatchTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xD2 0x04 0x00 store AtomicBatchTransactionBody.DEFAULT
                            // under ATOMIC_BATCH.
                            value = AtomicBatchTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 6144 and a length of 6145 fail with
                                // "atomic_batch size 6145 is greater than max 6144".
                                throw new ParseException("atomic_batch size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 64, length 1000 and limit 1060 give an end of
                                // 1064, four bytes past 1060, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the AtomicBatchTransactionBody codec
                                // receives 3.
                                value = AtomicBatchTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.ATOMIC_BATCH, value);
                    }
                    // Tag 602 = (75 << 3) | 2, sent as 0xDA 0x04: field 75, oneof kind HOOK_STORE.
                    case 602 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final HookStoreTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xDA 0x04 0x00 store HookStoreTransactionBody.DEFAULT
                            // under HOOK_STORE.
                            value = HookStoreTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 2048 and a length of 2049 fail with "hook_store
                                // size 2049 is greater than max 2048".
                                throw new ParseException("hook_store size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 12, length 188 and limit 200 end at exactly
                                // 200, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 5, the HookStoreTransactionBody codec
                                // receives 4.
                                value = HookStoreTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.HOOK_STORE, value);
                    }
                    // Tag 610 = (76 << 3) | 2, sent as 0xE2 0x04: field 76, oneof kind
                    // HOOK_DISPATCH.
                    case 610 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final HookDispatchTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xE2 0x04 0x00 store HookDispatchTransactionBody.DEFAULT
                            // under HOOK_DISPATCH.
                            value = HookDispatchTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1500 fail with
                                // "hook_dispatch size 1500 is greater than max 1024".
                                throw new ParseException("hook_dispatch size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 30, length 71 and limit 100 give an end of
                                // 101, one byte past 100, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the HookDispatchTransactionBody codec
                                // receives 2.
                                value = HookDispatchTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.HOOK_DISPATCH, value);
                    }
                    // Tag 618 = (77 << 3) | 2, sent as 0xEA 0x04: field 77, oneof kind
                    // LEDGER_ID_PUBLICATION.
                    case 618 -> {
                        // Non-strict example: a ledger_id_publication after a hook_dispatch
                        // replaces it, and LEDGER_ID_PUBLICATION is the stored kind.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final LedgerIdPublicationTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xEA 0x04 0x00 store
                            // LedgerIdPublicationTransactionBody.DEFAULT under
                            // LEDGER_ID_PUBLICATION.
                            value = LedgerIdPublicationTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 512 and a length of 513 fail with
                                // "ledger_id_publication size 513 is greater than max 512".
                                throw new ParseException("ledger_id_publication size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 0, length 64 and limit 64 end at exactly 64,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the LedgerIdPublicationTransactionBody
                                // codec receives 1.
                                value = LedgerIdPublicationTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.LEDGER_ID_PUBLICATION, value);
                    }
                    // Tag 626 = (78 << 3) | 2, sent as 0xF2 0x04: field 78, oneof kind
                    // REGISTERED_NODE_CREATE.
                    case 626 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final RegisteredNodeCreateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xF2 0x04 0x00 store
                            // RegisteredNodeCreateTransactionBody.DEFAULT under
                            // REGISTERED_NODE_CREATE.
                            value = RegisteredNodeCreateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 2048 and a length of 2600 fail with
                                // "registeredNodeCreate size 2600 is greater than max 2048".
                                throw new ParseException("registeredNodeCreate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 400, length 120 and limit 510 give an end of
                                // 520, ten bytes past 510, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the
                                // RegisteredNodeCreateTransactionBody codec receives 3.
                                value = RegisteredNodeCreateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.REGISTERED_NODE_CREATE, value);
                    }
                    // Tag 634 = (79 << 3) | 2, sent as 0xFA 0x04: field 79, oneof kind
                    // REGISTERED_NODE_UPDATE.
                    case 634 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final RegisteredNodeUpdateTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xFA 0x04 0x00 store
                            // RegisteredNodeUpdateTransactionBody.DEFAULT under
                            // REGISTERED_NODE_UPDATE.
                            value = RegisteredNodeUpdateTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 2048 and a length of 2049 fail with
                                // "registeredNodeUpdate size 2049 is greater than max 2048".
                                throw new ParseException("registeredNodeUpdate size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 48, length 52 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the
                                // RegisteredNodeUpdateTransactionBody codec receives 2.
                                value = RegisteredNodeUpdateTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.REGISTERED_NODE_UPDATE, value);
                    }
                    // Tag 642 = (80 << 3) | 2, sent as 0x82 0x05: field 80, oneof kind
                    // REGISTERED_NODE_DELETE.
                    case 642 -> {
                        // Strict example: a registeredNodeDelete after a registeredNodeUpdate
                        // fails here on the second member.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final RegisteredNodeDeleteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x82 0x05 0x00 store
                            // RegisteredNodeDeleteTransactionBody.DEFAULT under
                            // REGISTERED_NODE_DELETE.
                            value = RegisteredNodeDeleteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 16 and a length of 17 fail with
                                // "registeredNodeDelete size 17 is greater than max 16".
                                throw new ParseException("registeredNodeDelete size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 91, length 10 and limit 100 give an end of
                                // 101, one byte past 100, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the
                                // RegisteredNodeDeleteTransactionBody codec receives 1.
                                value = RegisteredNodeDeleteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.REGISTERED_NODE_DELETE, value);
                    }
                    // Tag 650 = (81 << 3) | 2, sent as 0x8A 0x05: field 81, oneof kind
                    // MIGRATION_ROOT_HASH_VOTE.
                    case 650 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final MigrationRootHashVoteTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x8A 0x05 0x00 store
                            // MigrationRootHashVoteTransactionBody.DEFAULT under
                            // MIGRATION_ROOT_HASH_VOTE.
                            value = MigrationRootHashVoteTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 256 and a length of 300 fail with
                                // "migration_root_hash_vote size 300 is greater than max 256".
                                throw new ParseException("migration_root_hash_vote size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 36, length 64 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 5, the
                                // MigrationRootHashVoteTransactionBody codec receives 4.
                                value = MigrationRootHashVoteTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.MIGRATION_ROOT_HASH_VOTE, value);
                    }
                    // Tag 658 = (82 << 3) | 2, sent as 0x92 0x05: field 82, oneof kind
                    // CLPR_UPDATE_LEDGER_CONFIGURATION.
                    case 658 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ClprUpdateLedgerConfigurationTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x92 0x05 0x00 store
                            // ClprUpdateLedgerConfigurationTransactionBody.DEFAULT under
                            // CLPR_UPDATE_LEDGER_CONFIGURATION.
                            value = ClprUpdateLedgerConfigurationTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 4096 and a length of 4097 fail with
                                // "clprUpdateLedgerConfiguration size 4097 is greater than max
                                // 4096".
                                throw new ParseException("clprUpdateLedgerConfiguration size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 600, length 500 and limit 1090 give an end of
                                // 1100, ten bytes past 1090, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the
                                // ClprUpdateLedgerConfigurationTransactionBody codec receives 2.
                                value = ClprUpdateLedgerConfigurationTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CLPR_UPDATE_LEDGER_CONFIGURATION, value);
                    }
                    // Tag 666 = (83 << 3) | 2, sent as 0x9A 0x05: field 83, oneof kind
                    // CLPR_REGISTER_CHANNEL.
                    case 666 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ClprRegisterChannelTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0x9A 0x05 0x00 store
                            // ClprRegisterChannelTransactionBody.DEFAULT under
                            // CLPR_REGISTER_CHANNEL.
                            value = ClprRegisterChannelTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1025 fail with
                                // "clprRegisterChannel size 1025 is greater than max 1024".
                                throw new ParseException("clprRegisterChannel size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 10, length 90 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the ClprRegisterChannelTransactionBody
                                // codec receives 3.
                                value = ClprRegisterChannelTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CLPR_REGISTER_CHANNEL, value);
                    }
                    // Tag 674 = (84 << 3) | 2, sent as 0xA2 0x05: field 84, oneof kind
                    // CLPR_COMPLETE_CHANNEL.
                    case 674 -> {
                        // Non-strict example: a clprCompleteChannel after a clprRegisterChannel
                        // replaces it, and CLPR_COMPLETE_CHANNEL is the final kind.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ClprCompleteChannelTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xA2 0x05 0x00 store
                            // ClprCompleteChannelTransactionBody.DEFAULT under
                            // CLPR_COMPLETE_CHANNEL.
                            value = ClprCompleteChannelTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 512 and a length of 700 fail with
                                // "clprCompleteChannel size 700 is greater than max 512".
                                throw new ParseException("clprCompleteChannel size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 50, length 55 and limit 100 give an end of
                                // 105, five bytes past 100, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the ClprCompleteChannelTransactionBody
                                // codec receives 1.
                                value = ClprCompleteChannelTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CLPR_COMPLETE_CHANNEL, value);
                    }
                    // Tag 682 = (85 << 3) | 2, sent as 0xAA 0x05: field 85, oneof kind
                    // CLPR_CLOSE_CHANNEL.
                    case 682 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ClprCloseChannelTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xAA 0x05 0x00 store
                            // ClprCloseChannelTransactionBody.DEFAULT under CLPR_CLOSE_CHANNEL.
                            value = ClprCloseChannelTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 256 and a length of 257 fail with
                                // "clprCloseChannel size 257 is greater than max 256".
                                throw new ParseException("clprCloseChannel size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 0, length 32 and limit 32 end at exactly 32,
                                // which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the ClprCloseChannelTransactionBody
                                // codec receives 2.
                                value = ClprCloseChannelTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CLPR_CLOSE_CHANNEL, value);
                    }
                    // Tag 690 = (86 << 3) | 2, sent as 0xB2 0x05: field 86, oneof kind
                    // CLPR_SUBMIT_BUNDLE.
                    case 690 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ClprSubmitBundleTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xB2 0x05 0x00 store
                            // ClprSubmitBundleTransactionBody.DEFAULT under CLPR_SUBMIT_BUNDLE.
                            value = ClprSubmitBundleTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 65536 and a length of 70000 fail with
                                // "clprSubmitBundle size 70000 is greater than max 65536".
                                throw new ParseException("clprSubmitBundle size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 20, length 3000 and limit 3010 give an end of
                                // 3020, ten bytes past 3010, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 5, the ClprSubmitBundleTransactionBody
                                // codec receives 4.
                                value = ClprSubmitBundleTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CLPR_SUBMIT_BUNDLE, value);
                    }
                    // Tag 706 = (88 << 3) | 2, sent as 0xC2 0x05: field 88, oneof kind
                    // CLPR_REGISTER_CONNECTOR. Tag 698 (field 87) has no case here, so it goes to
                    // defaultCase.
                    case 706 -> {
                        // Strict example: a clprRegisterConnector after a clprSubmitBundle fails
                        // here on the second member.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ClprRegisterConnectorTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xC2 0x05 0x00 store
                            // ClprRegisterConnectorTransactionBody.DEFAULT under
                            // CLPR_REGISTER_CONNECTOR.
                            value = ClprRegisterConnectorTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1025 fail with
                                // "clprRegisterConnector size 1025 is greater than max 1024".
                                throw new ParseException("clprRegisterConnector size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 40, length 60 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the
                                // ClprRegisterConnectorTransactionBody codec receives 1.
                                value = ClprRegisterConnectorTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CLPR_REGISTER_CONNECTOR, value);
                    }
                    // Tag 714 = (89 << 3) | 2, sent as 0xCA 0x05: field 89, oneof kind
                    // CLPR_DEREGISTER_CONNECTOR.
                    case 714 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ClprDeregisterConnectorTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xCA 0x05 0x00 store
                            // ClprDeregisterConnectorTransactionBody.DEFAULT under
                            // CLPR_DEREGISTER_CONNECTOR.
                            value = ClprDeregisterConnectorTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 128 and a length of 129 fail with
                                // "clprDeregisterConnector size 129 is greater than max 128".
                                throw new ParseException("clprDeregisterConnector size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 70, length 35 and limit 100 give an end of
                                // 105, five bytes past 100, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the
                                // ClprDeregisterConnectorTransactionBody codec receives 2.
                                value = ClprDeregisterConnectorTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CLPR_DEREGISTER_CONNECTOR, value);
                    }
                    // Tag 722 = (90 << 3) | 2, sent as 0xD2 0x05: field 90, oneof kind
                    // CLPR_COMPLETE_CONNECTOR.
                    case 722 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ClprCompleteConnectorTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xD2 0x05 0x00 store
                            // ClprCompleteConnectorTransactionBody.DEFAULT under
                            // CLPR_COMPLETE_CONNECTOR.
                            value = ClprCompleteConnectorTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 512 and a length of 513 fail with
                                // "clprCompleteConnector size 513 is greater than max 512".
                                throw new ParseException("clprCompleteConnector size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 25, length 75 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 4, the
                                // ClprCompleteConnectorTransactionBody codec receives 3.
                                value = ClprCompleteConnectorTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CLPR_COMPLETE_CONNECTOR, value);
                    }
                    // Tag 730 = (91 << 3) | 2, sent as 0xDA 0x05: field 91, oneof kind
                    // CLPR_ENDPOINT_PUBLICATION.
                    case 730 -> {
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ClprEndpointPublicationTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xDA 0x05 0x00 store
                            // ClprEndpointPublicationTransactionBody.DEFAULT under
                            // CLPR_ENDPOINT_PUBLICATION.
                            value = ClprEndpointPublicationTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 1024 and a length of 1100 fail with
                                // "clpr_endpoint_publication size 1100 is greater than max 1024".
                                throw new ParseException("clpr_endpoint_publication size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 99, length 2 and limit 100 give an end of 101,
                                // one byte past 100, so this throws.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 2, the
                                // ClprEndpointPublicationTransactionBody codec receives 1.
                                value = ClprEndpointPublicationTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CLPR_ENDPOINT_PUBLICATION, value);
                    }
                    // Tag 738 = (92 << 3) | 2, sent as 0xE2 0x05: field 92, oneof kind
                    // CLPR_MAINTENANCE. This is the last data member handled here.
                    case 738 -> {
                        // Strict example: a clpr_maintenance after a clpr_endpoint_publication
                        // fails here, as it would after any other member.
                        if (strictMode && !temp_data.equals(DATA_UNSET)) {
                            throw new ParseException("A non-repeated data encountered more than once");
                        }
                        final ClprMaintenanceTransactionBody value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // The bytes 0xE2 0x05 0x00 store
                            // ClprMaintenanceTransactionBody.DEFAULT under CLPR_MAINTENANCE.
                            value = ClprMaintenanceTransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 256 and a length of 400 fail with
                                // "clpr_maintenance size 400 is greater than max 256".
                                throw new ParseException("clpr_maintenance size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 0, length 100 and limit 100 end at exactly
                                // 100, which passes.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Example: with maxDepth 3, the ClprMaintenanceTransactionBody
                                // codec receives 2.
                                value = ClprMaintenanceTransactionBody.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // CLPR_MAINTENANCE is also the last kind the writers test, so it pairs
                        // with the final oneof branch in each writeImpl.
                        temp_data = new OneOf<>(TransactionBody.DataOneOfType.CLPR_MAINTENANCE, value);
                    }
                    // Tag 8010 = (1001 << 3) | 2, sent as 0xCA 0x3E: field 1001, length-delimited
                    // and repeated. Each occurrence adds one element, so there is no duplicate
                    // check.
                    case 8010 -> {
                        final CustomFeeLimit value;
                        // Example: the bytes 0xCA 0x3E 0x07 followed by seven bytes give
                        // messageLength 7 for one fee-limit element.
                        final int messageLength = input.readVarInt(false);
                        // A zero-length element still adds CustomFeeLimit.DEFAULT to the list and
                        // counts toward the element cap.
                        if (messageLength == 0) {
                            // The bytes 0xCA 0x3E 0x00 add one CustomFeeLimit.DEFAULT element, so
                            // three such triples in a row add three default elements.
                            value = CustomFeeLimit.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                // Example: maxSize 50 and an element length of 51 fail with
                                // "max_custom_fees size 51 is greater than max 50". This bounds
                                // one element's bytes, while the check further down bounds the
                                // count.
                                throw new ParseException("max_custom_fees size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 90, length 15 and limit 100 give an end of
                                // 105, so this element is rejected before the CustomFeeLimit codec
                                // runs.
                                if ((startPos + messageLength) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Each element is parsed separately with maxDepth - 1. Ten
                                // elements each start one level down; they do not add up to ten
                                // levels.
                                value = CustomFeeLimit.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored before the count check below, so even a failure on the
                                // count leaves the outer limit in place.
                                input.limit(oldLimit);
                            }
                        }
                        // maxSize also caps the element count. With maxSize 3, a fourth element
                        // fails however small each one is. The check runs after the element is
                        // parsed, so its bytes have already been read when it fails.
                        if (temp_max_custom_fees.size() >= maxSize) {
                            // Example: with maxSize 2 and two elements already kept, a third
                            // reaches here and fails with "max_custom_fees size 2 is greater than
                            // max maxSize". The message shows the current count, not the value of
                            // maxSize.
                            throw new ParseException("max_custom_fees size %d is greater than max maxSize".formatted(temp_max_custom_fees.size()));
                        }
                        // The returned list is kept because the starting value is
                        // Collections.emptyList(), which cannot be added to in place.
                        temp_max_custom_fees = ProtoParserTools.addToList(
                                temp_max_custom_fees, value);
                    }
                    // Every tag without a case above lands here, including a known field number
                    // sent with an unexpected wire type. The result replaces unknownFields because
                    // the first kept field creates the list.
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Create object and return
            if (temp_max_custom_fees instanceof UnmodifiableArrayList ual) {
                // Only a list that actually grew is frozen. With no elements the field is still
                // Collections.emptyList(), which is already unmodifiable.
                ual.makeReadOnly();
            }
            // Sort unknown fields
            if (unknownFields != null) {
                // Stored in the natural order of UnknownField, not in the order read from the
                // input.
                Collections.sort(unknownFields);
                // Records the largest count so that later parses which keep unknown fields start
                // with enough capacity.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is null when none were kept, either because none appeared or because
            // parseUnknownFields was false. temp_data is DATA_UNSET when no member appeared.
            return new TransactionBody(temp_transactionID, temp_nodeAccountID, temp_transactionFee, temp_transactionValidDuration, temp_generateRecord, temp_memo, temp_batch_key, temp_data, temp_max_custom_fees, temp_high_volume, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions from this method or from nested parsers pass through unwrapped.
            // Anything else is wrapped so that callers see only ParseException: the buffer
            // underflow and overflow checks, an IOException from defaultCase, or running out of
            // bytes inside a field value.
            if (anyException instanceof ParseException parseException) {
                // Rethrown as the same object, so its message stays as the thrower set it. This is
                // the path for the duplicate and size failures raised in this method.
                throw parseException;
            }
            // Example: a BufferUnderflowException from a length check arrives here and leaves
            // wrapped in a new ParseException.
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matches and returns the unknown-field list to keep, which is the
     * one passed in, a new one, or null. The checks run in order: field 0, impossible wire type,
     * field unknown to the schema, and last a known field whose tag matched no case.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strict,
                final boolean parseUnknownFields, final List<UnknownField> unknownFields, final ReadableSequentialData input, int maxSize)
           throws ParseException, IOException {
        // The low three bits of the tag; for example, 8010 & 7 = 2.
        final int wireType = tag & 7;
        // Field number 0 is reserved in protobuf, and any tag from 0 to 7 gives it. A zero byte
        // read where a tag is expected therefore fails here, so trailing zero padding is not
        // accepted.
        if (field == 0){
            // Example: a stray byte 0x05 read as a tag gives field 0 with wire type 5 and fails
            // here, before the wire type is even checked.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Example: tag 14 is field 1 with wire type 6. The field number is not zero, so this
            // branch rejects it with wire type 6 in the message.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode rejects any unknown field, even when parseUnknownFields is true.
            if (strict) {
                // Thrown before any byte of the field's value is read, so the input position is
                // left just after the tag.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Reuses the list passed in when there is one. Otherwise the first kept field
                // creates a list with the shared hint as its capacity, for example 4 after an
                // earlier parse kept four.
                final List<UnknownField> localUnknownFields =
                        unknownFields != null ? unknownFields : new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The stored bytes are whatever extractField reads for this wire type, with
                // maxSize as its bound. The field number and wire type are kept beside them so
                // that the writers can rebuild the tag.
                localUnknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                // The caller assigns this return value to its own variable, which is how a list
                // created here reaches the rest of the parse.
                return localUnknownFields;
            } else {
                // Skipping still consumes the bytes so the next tag read lines up. maxSize is
                // passed as the bound.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            // Returned unchanged and possibly still null.
            return unknownFields;
        } else {
            // Reached when the schema knows the field number but no case matched the tag, as when
            // a field arrives with a different wire type. Example: field 3 sent length-delimited
            // gives tag 26 instead of 24.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in the fixed order below, with no sorting. Protobuf readers accept
        // fields in any order, but the output bytes are not the same if the order changes, so
        // equal bodies give identical bytes only while this order is kept.
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        // Uses the AccountID codec, the same one the tag 18 case calls when reading, so an account
        // ID written here reads back through that case.
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_ACCOUNT_ID, data.nodeAccountID(), AccountID.PROTOBUF);
        // The trailing true lets the writer leave out a fee of 0, the proto3 default, rather than
        // write a zero-valued field.
        ProtoWriterTools.writeLong(out, TransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        // Duration.PROTOBUF encodes the nested bytes, the same codec the tag 34 case uses in
        // parseImpl.
        ProtoWriterTools.writeMessage(
                out, TransactionBodySchema.TRANSACTION_VALID_DURATION, data.transactionValidDuration(), Duration.PROTOBUF);
        // With the same default skipping, a false flag is not written at all.
        ProtoWriterTools.writeBoolean(out, TransactionBodySchema.GENERATE_RECORD, data.generateRecord(), true);
        // With default skipping, an empty memo is left out of the output.
        ProtoWriterTools.writeString(out, TransactionBodySchema.MEMO, data.memo(), true);
        // Every branch tests the same single kind, so at most one payload is written and the
        // choice stays exclusive on the wire. If the kind matches none of the branches, no payload
        // is written. The cast in each branch must agree with its kind. A value of another type
        // stored under that kind fails with ClassCastException before any of its bytes are
        // written.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CALL) {
            // A body parsed from tag 58 holds this kind, so it leaves through this branch and no
            // other.
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_CALL, (ContractCallTransactionBody) data.data().as(), ContractCallTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 66 case: the kind stored there is the kind tested here, and the cast
        // expects the type that case stores.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_CREATE_INSTANCE, (ContractCreateTransactionBody) data.data().as(), ContractCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 74 case, which stores a ContractUpdateTransactionBody under this
        // kind.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_UPDATE_INSTANCE, (ContractUpdateTransactionBody) data.data().as(), ContractUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 82 case, which stores a CryptoAddLiveHashTransactionBody under this
        // kind.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_ADD_LIVE_HASH, (CryptoAddLiveHashTransactionBody) data.data().as(), CryptoAddLiveHashTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 90 case. A parsed cryptoCreateAccount is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_CREATE_ACCOUNT, (CryptoCreateTransactionBody) data.data().as(), CryptoCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 98 case, including a member that was read with zero length and holds
        // the DEFAULT body.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE, (CryptoDeleteTransactionBody) data.data().as(), CryptoDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 106 case, which stores a CryptoDeleteLiveHashTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH, (CryptoDeleteLiveHashTransactionBody) data.data().as(), CryptoDeleteLiveHashTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 114 case. A cryptoTransfer body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_TRANSFER, (CryptoTransferTransactionBody) data.data().as(), CryptoTransferTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 122 case, the last member whose tag fits in one byte when read.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT, (CryptoUpdateTransactionBody) data.data().as(), CryptoUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 130 case, which stores a FileAppendTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_APPEND) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_APPEND, (FileAppendTransactionBody) data.data().as(), FileAppendTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 138 case. A fileCreate body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_CREATE, (FileCreateTransactionBody) data.data().as(), FileCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 146 case, which stores a FileDeleteTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_DELETE, (FileDeleteTransactionBody) data.data().as(), FileDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 154 case. A fileUpdate body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_UPDATE, (FileUpdateTransactionBody) data.data().as(), FileUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 162 case, which stores a SystemDeleteTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SYSTEM_DELETE, (SystemDeleteTransactionBody) data.data().as(), SystemDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 170 case. A systemUndelete body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SYSTEM_UNDELETE, (SystemUndeleteTransactionBody) data.data().as(), SystemUndeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 178 case. It is tested after the system branches because its branch
        // follows the parser's field-number order.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_DELETE_INSTANCE, (ContractDeleteTransactionBody) data.data().as(), ContractDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 186 case, which stores a FreezeTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.FREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FREEZE, (FreezeTransactionBody) data.data().as(), FreezeTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 194 case. A consensusCreateTopic body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_CREATE_TOPIC, (ConsensusCreateTopicTransactionBody) data.data().as(), ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 202 case, which stores a ConsensusUpdateTopicTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_UPDATE_TOPIC, (ConsensusUpdateTopicTransactionBody) data.data().as(), ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 210 case. A consensusDeleteTopic body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_DELETE_TOPIC, (ConsensusDeleteTopicTransactionBody) data.data().as(), ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 218 case, which stores a ConsensusSubmitMessageTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE, (ConsensusSubmitMessageTransactionBody) data.data().as(), ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 226 case. The cast is to UncheckedSubmitBody, the type that case
        // stores.
        if (data.data().kind() == TransactionBody.DataOneOfType.UNCHECKED_SUBMIT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.UNCHECKED_SUBMIT, (UncheckedSubmitBody) data.data().as(), UncheckedSubmitBody.PROTOBUF);
        }
        // Pairs with the tag 234 case, which stores a TokenCreateTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CREATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CREATION, (TokenCreateTransactionBody) data.data().as(), TokenCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 250 case. A tokenFreeze body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_FREEZE, (TokenFreezeAccountTransactionBody) data.data().as(), TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 258 case, which stores a TokenUnfreezeAccountTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UNFREEZE, (TokenUnfreezeAccountTransactionBody) data.data().as(), TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 266 case. A tokenGrantKyc body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_GRANT_KYC, (TokenGrantKycTransactionBody) data.data().as(), TokenGrantKycTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 274 case, which stores a TokenRevokeKycTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_REVOKE_KYC, (TokenRevokeKycTransactionBody) data.data().as(), TokenRevokeKycTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 282 case. A tokenDeletion body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DELETION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_DELETION, (TokenDeleteTransactionBody) data.data().as(), TokenDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 290 case, which stores a TokenUpdateTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UPDATE, (TokenUpdateTransactionBody) data.data().as(), TokenUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 298 case. A tokenMint body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_MINT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_MINT, (TokenMintTransactionBody) data.data().as(), TokenMintTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 306 case, which stores a TokenBurnTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_BURN) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_BURN, (TokenBurnTransactionBody) data.data().as(), TokenBurnTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 314 case. A tokenWipe body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_WIPE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_WIPE, (TokenWipeAccountTransactionBody) data.data().as(), TokenWipeAccountTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 322 case, which stores a TokenAssociateTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_ASSOCIATE, (TokenAssociateTransactionBody) data.data().as(), TokenAssociateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 330 case. A tokenDissociate body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_DISSOCIATE, (TokenDissociateTransactionBody) data.data().as(), TokenDissociateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 338 case, which stores a ScheduleCreateTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_CREATE, (ScheduleCreateTransactionBody) data.data().as(), ScheduleCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 346 case. A scheduleDelete body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_DELETE, (ScheduleDeleteTransactionBody) data.data().as(), ScheduleDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 354 case, which stores a ScheduleSignTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_SIGN) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_SIGN, (ScheduleSignTransactionBody) data.data().as(), ScheduleSignTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 362 case. A fee schedule update body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE, (TokenFeeScheduleUpdateTransactionBody) data.data().as(), TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 370 case, which stores a TokenPauseTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_PAUSE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_PAUSE, (TokenPauseTransactionBody) data.data().as(), TokenPauseTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 378 case. A token unpause body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UNPAUSE, (TokenUnpauseTransactionBody) data.data().as(), TokenUnpauseTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 386 case, which stores a CryptoApproveAllowanceTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE, (CryptoApproveAllowanceTransactionBody) data.data().as(), CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 394 case. A cryptoDeleteAllowance body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE, (CryptoDeleteAllowanceTransactionBody) data.data().as(), CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 402 case, which stores an EthereumTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.ETHEREUM_TRANSACTION, (EthereumTransactionBody) data.data().as(), EthereumTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 410 case. A node stake update body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_STAKE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_STAKE_UPDATE, (NodeStakeUpdateTransactionBody) data.data().as(), NodeStakeUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 418 case, which stores a UtilPrngTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.UTIL_PRNG) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.UTIL_PRNG, (UtilPrngTransactionBody) data.data().as(), UtilPrngTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 426 case. A token NFT update body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UPDATE_NFTS, (TokenUpdateNftsTransactionBody) data.data().as(), TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 434 case, which stores a NodeCreateTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_CREATE, (NodeCreateTransactionBody) data.data().as(), NodeCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 442 case. A nodeUpdate body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_UPDATE, (NodeUpdateTransactionBody) data.data().as(), NodeUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 450 case, which stores a NodeDeleteTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_DELETE, (NodeDeleteTransactionBody) data.data().as(), NodeDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 458 case. A tokenReject body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REJECT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_REJECT, (TokenRejectTransactionBody) data.data().as(), TokenRejectTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 466 case, which stores a TokenAirdropTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_AIRDROP, (TokenAirdropTransactionBody) data.data().as(), TokenAirdropTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 474 case. A tokenCancelAirdrop body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CANCEL_AIRDROP, (TokenCancelAirdropTransactionBody) data.data().as(), TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 482 case, which stores a TokenClaimAirdropTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CLAIM_AIRDROP, (TokenClaimAirdropTransactionBody) data.data().as(), TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 522 case. The cast is to StateSignatureTransaction, the type that
        // case stores.
        if (data.data().kind() == TransactionBody.DataOneOfType.STATE_SIGNATURE_TRANSACTION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.STATE_SIGNATURE_TRANSACTION, (StateSignatureTransaction) data.data().as(), StateSignatureTransaction.PROTOBUF);
        }
        // Pairs with the tag 530 case, which stores a HintsPreprocessingVoteTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PREPROCESSING_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_PREPROCESSING_VOTE, (HintsPreprocessingVoteTransactionBody) data.data().as(), HintsPreprocessingVoteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 538 case. A hints key publication body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_KEY_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_KEY_PUBLICATION, (HintsKeyPublicationTransactionBody) data.data().as(), HintsKeyPublicationTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 546 case, which stores a HintsPartialSignatureTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PARTIAL_SIGNATURE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_PARTIAL_SIGNATURE, (HintsPartialSignatureTransactionBody) data.data().as(), HintsPartialSignatureTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 554 case. A history proof signature body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_SIGNATURE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_SIGNATURE, (HistoryProofSignatureTransactionBody) data.data().as(), HistoryProofSignatureTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 562 case, which stores a HistoryProofKeyPublicationTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_KEY_PUBLICATION, (HistoryProofKeyPublicationTransactionBody) data.data().as(), HistoryProofKeyPublicationTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 570 case. A history proof vote body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_VOTE, (HistoryProofVoteTransactionBody) data.data().as(), HistoryProofVoteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 578 case. This is the last oneof branch written before the batch key.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRS_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRS_PUBLICATION, (CrsPublicationTransactionBody) data.data().as(), CrsPublicationTransactionBody.PROTOBUF);
        }
        // The batch key is not one of the payload choices and is written whatever the kind is.
        // Keep it at this point in the sequence, because moving it changes the output bytes even
        // though the decoded body stays the same.
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.BATCH_KEY, data.batchKey(), Key.PROTOBUF);
        // Pairs with the tag 594 case. When this kind is set, its bytes follow the batch key in
        // the output.
        if (data.data().kind() == TransactionBody.DataOneOfType.ATOMIC_BATCH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.ATOMIC_BATCH, (AtomicBatchTransactionBody) data.data().as(), AtomicBatchTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 602 case, which stores a HookStoreTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_STORE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HOOK_STORE, (HookStoreTransactionBody) data.data().as(), HookStoreTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 610 case. A hook dispatch body is written back out here, after the
        // batch key.
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_DISPATCH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HOOK_DISPATCH, (HookDispatchTransactionBody) data.data().as(), HookDispatchTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 618 case, which stores a LedgerIdPublicationTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.LEDGER_ID_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.LEDGER_ID_PUBLICATION, (LedgerIdPublicationTransactionBody) data.data().as(), LedgerIdPublicationTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 626 case. A registeredNodeCreate body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_CREATE, (RegisteredNodeCreateTransactionBody) data.data().as(), RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 634 case, which stores a RegisteredNodeUpdateTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_UPDATE, (RegisteredNodeUpdateTransactionBody) data.data().as(), RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 642 case. A registeredNodeDelete body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_DELETE, (RegisteredNodeDeleteTransactionBody) data.data().as(), RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 650 case, which stores a MigrationRootHashVoteTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.MIGRATION_ROOT_HASH_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.MIGRATION_ROOT_HASH_VOTE, (MigrationRootHashVoteTransactionBody) data.data().as(), MigrationRootHashVoteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 658 case. A ledger configuration update body is written back out
        // here.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_UPDATE_LEDGER_CONFIGURATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_UPDATE_LEDGER_CONFIGURATION, (ClprUpdateLedgerConfigurationTransactionBody) data.data().as(), ClprUpdateLedgerConfigurationTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 666 case, which stores a ClprRegisterChannelTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_REGISTER_CHANNEL) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_REGISTER_CHANNEL, (ClprRegisterChannelTransactionBody) data.data().as(), ClprRegisterChannelTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 674 case. A clprCompleteChannel body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_COMPLETE_CHANNEL) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_COMPLETE_CHANNEL, (ClprCompleteChannelTransactionBody) data.data().as(), ClprCompleteChannelTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 682 case, which stores a ClprCloseChannelTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_CLOSE_CHANNEL) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_CLOSE_CHANNEL, (ClprCloseChannelTransactionBody) data.data().as(), ClprCloseChannelTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 690 case. A clprSubmitBundle body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_SUBMIT_BUNDLE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_SUBMIT_BUNDLE, (ClprSubmitBundleTransactionBody) data.data().as(), ClprSubmitBundleTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 706 case, which stores a ClprRegisterConnectorTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_REGISTER_CONNECTOR) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_REGISTER_CONNECTOR, (ClprRegisterConnectorTransactionBody) data.data().as(), ClprRegisterConnectorTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 714 case. A clprDeregisterConnector body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_DEREGISTER_CONNECTOR) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_DEREGISTER_CONNECTOR, (ClprDeregisterConnectorTransactionBody) data.data().as(), ClprDeregisterConnectorTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 722 case, which stores a ClprCompleteConnectorTransactionBody.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_COMPLETE_CONNECTOR) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_COMPLETE_CONNECTOR, (ClprCompleteConnectorTransactionBody) data.data().as(), ClprCompleteConnectorTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 730 case. An endpoint publication body is written back out here.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_ENDPOINT_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_ENDPOINT_PUBLICATION, (ClprEndpointPublicationTransactionBody) data.data().as(), ClprEndpointPublicationTransactionBody.PROTOBUF);
        }
        // A kind added to DataOneOfType needs a branch of its own. Without one, a body of that
        // kind is written with its header and trailing fields but no payload, and no error is
        // raised.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_MAINTENANCE) {
            // Pairs with the tag 738 case. After this branch only the repeated fee limits, the
            // high-volume flag and unknown fields remain.
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_MAINTENANCE, (ClprMaintenanceTransactionBody) data.data().as(), ClprMaintenanceTransactionBody.PROTOBUF);
        }
        // Repeated message fields cannot be packed, so each fee limit is written as its own entry
        // under the same field number, in list order.
        ProtoWriterTools.writeMessageList(out, TransactionBodySchema.MAX_CUSTOM_FEES, data.maxCustomFees(), CustomFeeLimit.PROTOBUF);
        // A false flag is skipped as a default, like the other booleans.
        ProtoWriterTools.writeBoolean(out, TransactionBodySchema.HIGH_VOLUME, data.highVolume(), true);
        // Unknown fields go last, after every known field. A body that carries fields this schema
        // does not define keeps them when it is written again. The isEmpty check only skips the
        // loop, because an empty collection would write nothing anyway.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Re-emit each unknown field with its original field number and wire type
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                // The tag puts the field number above the three low bits that hold the wire type.
                // For example, field 5 with wire type 2 gives 5 << 3 | 2 = 42. Shift binds tighter
                // than OR, so no parentheses are needed. The wire type enum's ordinal is used as
                // the wire type number, so that enum has to stay declared in protobuf wire type
                // order. The false writes the tag as a plain varint, not zigzag, because protobuf
                // tags are unsigned.
                out.writeVarInt(tag, false);
                // The stored bytes are written right after the tag with nothing added, so they
                // must already be exactly what follows a tag of that wire type on the wire,
                // including any length prefix.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * This returns the one shared constant rather than a new instance, so every caller gets the
     * same object.
     */
    @Override
    @NonNull
    public TransactionBody getDefaultInstance() {
        return TransactionBody.DEFAULT;
    }
    
    /**
     * The size reported here comes from the record's own protobufSize, not from a dry run of
     * writeImpl. The two must stay in step. Any field added, removed or reordered in writeImpl
     * needs the same change in the size calculation, or the measured length and the written length
     * will disagree.
     */
    @Override
    public int measureRecord(@NonNull TransactionBody data) {
        return data.protobufSize();
    }
    
    /**
     * Writes start at startOffset and move forward without any bounds check in this method. The
     * caller must supply an output array with at least the measured size available from
     * startOffset. Otherwise Java raises ArrayIndexOutOfBoundsException partway through, leaving
     * the bytes already written in place.
     */
    @Override
    protected final int writeImpl(
            @NonNull TransactionBody data, @NonNull byte[] output, final int startOffset) {
        // Every writer returns the count of bytes it wrote, and that count is added to the offset.
        // Each field therefore begins exactly where the previous one ended.
        int offset = startOffset;
        // Nested messages are length-delimited, so the nested codec supplies a size for the
        // prefix. A prefix needs one byte for up to 127 bytes of content and two bytes from 128
        // upward. A 300-byte transaction ID therefore costs two prefix bytes plus the tag.
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionBodySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        // The node account ID follows the transaction ID. These writes run in a fixed order, and
        // the bytes come out in that same order.
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionBodySchema.NODE_ACCOUNT_ID, data.nodeAccountID(), AccountID.PROTOBUF);
        // The fee is a signed 64-bit varint, so its length grows with its magnitude. For example,
        // 100 fits in one value byte, while 100,000,000 (27 bits) takes four. A negative fee would
        // take the full ten bytes that protobuf uses for negative int64 values.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, TransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        // The valid duration is a nested message encoded by its own codec, so its size follows
        // that message's contents.
        offset += ProtoArrayWriterTools.writeMessage(
                        output, offset, TransactionBodySchema.TRANSACTION_VALID_DURATION,
                        data.transactionValidDuration(), Duration.PROTOBUF);
        // The boolean is a one-byte varint value after its tag.
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, TransactionBodySchema.GENERATE_RECORD, data.generateRecord(), true);
        // The memo is written as a length-delimited UTF-8 string. Its length prefix counts bytes,
        // not characters, so "héllo" has 5 characters but takes 6 bytes.
        offset += ProtoArrayWriterTools.writeString(
                output, offset, TransactionBodySchema.MEMO, data.memo(), true);
        // Each oneof variant has its own independent check rather than an else-if chain. Since
        // kind() returns a single value, at most one branch matches, so at most one variant is
        // ever written. If no variant is set, none of these branches writes anything. Adding a
        // variant means adding a branch here, or that variant's data is silently dropped from the
        // output.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CALL) {
            // The cast is only reached after kind() has matched. If the stored value ever
            // disagreed with its kind, the cast would throw ClassCastException instead of writing
            // bytes under the wrong field.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONTRACT_CALL, (ContractCallTransactionBody) data.data().as(),
                    ContractCallTransactionBody.PROTOBUF);
        }
        // Same test as the stream writer's CONTRACT_CREATE_INSTANCE branch. When it fails, offset
        // is unchanged and the next test starts from the same position.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONTRACT_CREATE_INSTANCE, (ContractCreateTransactionBody) data.data().as(),
                    ContractCreateTransactionBody.PROTOBUF);
        }
        // Example: offset 57 before this branch and 20 bytes returned by writeMessage leave offset
        // at 77 for the next field.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONTRACT_UPDATE_INSTANCE, (ContractUpdateTransactionBody) data.data().as(),
                    ContractUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 82 case when reading. Only a matching kind adds anything to offset.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_ADD_LIVE_HASH, (CryptoAddLiveHashTransactionBody) data.data().as(),
                    CryptoAddLiveHashTransactionBody.PROTOBUF);
        }
        // Example: a 150-byte account create body written at offset 40 moves offset past its tag,
        // length prefix and the 150 bytes.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_CREATE_ACCOUNT, (CryptoCreateTransactionBody) data.data().as(),
                    CryptoCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 98 case. A non-matching kind leaves offset where it was.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_DELETE, (CryptoDeleteTransactionBody) data.data().as(),
                    CryptoDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 106 case when reading, and with the stream writer's
        // CRYPTO_DELETE_LIVE_HASH branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH, (CryptoDeleteLiveHashTransactionBody) data.data().as(),
                    CryptoDeleteLiveHashTransactionBody.PROTOBUF);
        }
        // Example: a transfer body whose writeMessage call returns 64 moves offset from 30 to 94.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_TRANSFER, (CryptoTransferTransactionBody) data.data().as(),
                    CryptoTransferTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 122 case. The byte count added to offset comes from writeMessage's
        // return value.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT, (CryptoUpdateTransactionBody) data.data().as(),
                    CryptoUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 130 case. The array must have room for the whole append body at
        // offset, or the write fails partway.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_APPEND) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.FILE_APPEND, (FileAppendTransactionBody) data.data().as(),
                    FileAppendTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 138 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.FILE_CREATE, (FileCreateTransactionBody) data.data().as(),
                    FileCreateTransactionBody.PROTOBUF);
        }
        // Example: offset 12 and a returned count of 6 leave offset at 18 for the branches that
        // follow.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.FILE_DELETE, (FileDeleteTransactionBody) data.data().as(),
                    FileDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 154 case when reading, and with the stream writer's FILE_UPDATE
        // branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.FILE_UPDATE, (FileUpdateTransactionBody) data.data().as(),
                    FileUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 162 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.SYSTEM_DELETE, (SystemDeleteTransactionBody) data.data().as(),
                    SystemDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 170 case. The branch order here matches the stream writer, so both
        // produce fields in the same sequence.
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.SYSTEM_UNDELETE, (SystemUndeleteTransactionBody) data.data().as(),
                    SystemUndeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 178 case. Like the stream writer, it sits after the system branches.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONTRACT_DELETE_INSTANCE, (ContractDeleteTransactionBody) data.data().as(),
                    ContractDeleteTransactionBody.PROTOBUF);
        }
        // Example: a freeze body whose writeMessage call returns 14 moves offset from 100 to 114.
        if (data.data().kind() == TransactionBody.DataOneOfType.FREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.FREEZE, (FreezeTransactionBody) data.data().as(),
                    FreezeTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 194 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONSENSUS_CREATE_TOPIC, (ConsensusCreateTopicTransactionBody) data.data().as(),
                    ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 202 case when reading, and with the stream writer's
        // CONSENSUS_UPDATE_TOPIC branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONSENSUS_UPDATE_TOPIC, (ConsensusUpdateTopicTransactionBody) data.data().as(),
                    ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 210 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONSENSUS_DELETE_TOPIC, (ConsensusDeleteTopicTransactionBody) data.data().as(),
                    ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        // Example: a submit-message body whose writeMessage call returns 1030 moves offset from 8
        // to 1038.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE, (ConsensusSubmitMessageTransactionBody) data.data().as(),
                    ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 226 case. The cast is to UncheckedSubmitBody, as in the stream
        // writer.
        if (data.data().kind() == TransactionBody.DataOneOfType.UNCHECKED_SUBMIT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.UNCHECKED_SUBMIT, (UncheckedSubmitBody) data.data().as(),
                    UncheckedSubmitBody.PROTOBUF);
        }
        // Pairs with the tag 234 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CREATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_CREATION, (TokenCreateTransactionBody) data.data().as(),
                    TokenCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 250 case when reading, and with the stream writer's TOKEN_FREEZE
        // branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_FREEZE, (TokenFreezeAccountTransactionBody) data.data().as(),
                    TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        // Example: offset 200 and a returned count of 25 leave offset at 225.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_UNFREEZE, (TokenUnfreezeAccountTransactionBody) data.data().as(),
                    TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 266 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_GRANT_KYC, (TokenGrantKycTransactionBody) data.data().as(),
                    TokenGrantKycTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 274 case. Its position here matches the stream writer's.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_REVOKE_KYC, (TokenRevokeKycTransactionBody) data.data().as(),
                    TokenRevokeKycTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 282 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DELETION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_DELETION, (TokenDeleteTransactionBody) data.data().as(),
                    TokenDeleteTransactionBody.PROTOBUF);
        }
        // Example: an update body whose writeMessage call returns 300 moves offset from 50 to 350.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_UPDATE, (TokenUpdateTransactionBody) data.data().as(),
                    TokenUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 298 case when reading, and with the stream writer's TOKEN_MINT
        // branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_MINT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_MINT, (TokenMintTransactionBody) data.data().as(),
                    TokenMintTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 306 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_BURN) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_BURN, (TokenBurnTransactionBody) data.data().as(),
                    TokenBurnTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 314 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_WIPE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_WIPE, (TokenWipeAccountTransactionBody) data.data().as(),
                    TokenWipeAccountTransactionBody.PROTOBUF);
        }
        // Example: an associate body whose writeMessage call returns 40 moves offset from 0 to 40.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_ASSOCIATE, (TokenAssociateTransactionBody) data.data().as(),
                    TokenAssociateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 330 case when reading, and with the stream writer's TOKEN_DISSOCIATE
        // branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_DISSOCIATE, (TokenDissociateTransactionBody) data.data().as(),
                    TokenDissociateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 338 case. The whole schedule body is written in one call, so offset
        // jumps by its full encoded size.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.SCHEDULE_CREATE, (ScheduleCreateTransactionBody) data.data().as(),
                    ScheduleCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 346 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.SCHEDULE_DELETE, (ScheduleDeleteTransactionBody) data.data().as(),
                    ScheduleDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 354 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_SIGN) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.SCHEDULE_SIGN, (ScheduleSignTransactionBody) data.data().as(),
                    ScheduleSignTransactionBody.PROTOBUF);
        }
        // Example: offset 70 and a returned count of 110 leave offset at 180.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE, (TokenFeeScheduleUpdateTransactionBody) data.data().as(),
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 370 case when reading, and with the stream writer's TOKEN_PAUSE
        // branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_PAUSE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_PAUSE, (TokenPauseTransactionBody) data.data().as(),
                    TokenPauseTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 378 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_UNPAUSE, (TokenUnpauseTransactionBody) data.data().as(),
                    TokenUnpauseTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 386 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE, (CryptoApproveAllowanceTransactionBody) data.data().as(),
                    CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        // Example: a delete-allowance body whose writeMessage call returns 52 moves offset from 16
        // to 68.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE, (CryptoDeleteAllowanceTransactionBody) data.data().as(),
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 402 case. A large Ethereum body needs an output array sized from
        // measureRecord, or this write runs off its end.
        if (data.data().kind() == TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.ETHEREUM_TRANSACTION, (EthereumTransactionBody) data.data().as(),
                    EthereumTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 410 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_STAKE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.NODE_STAKE_UPDATE, (NodeStakeUpdateTransactionBody) data.data().as(),
                    NodeStakeUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 418 case when reading, and with the stream writer's UTIL_PRNG branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.UTIL_PRNG) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.UTIL_PRNG, (UtilPrngTransactionBody) data.data().as(),
                    UtilPrngTransactionBody.PROTOBUF);
        }
        // Example: offset 33 and a returned count of 47 leave offset at 80.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_UPDATE_NFTS, (TokenUpdateNftsTransactionBody) data.data().as(),
                    TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 434 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.NODE_CREATE, (NodeCreateTransactionBody) data.data().as(),
                    NodeCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 442 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.NODE_UPDATE, (NodeUpdateTransactionBody) data.data().as(),
                    NodeUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 450 case when reading, and with the stream writer's NODE_DELETE
        // branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.NODE_DELETE, (NodeDeleteTransactionBody) data.data().as(),
                    NodeDeleteTransactionBody.PROTOBUF);
        }
        // Example: a reject body whose writeMessage call returns 90 moves offset from 10 to 100.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REJECT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_REJECT, (TokenRejectTransactionBody) data.data().as(),
                    TokenRejectTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 466 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_AIRDROP, (TokenAirdropTransactionBody) data.data().as(),
                    TokenAirdropTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 474 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_CANCEL_AIRDROP, (TokenCancelAirdropTransactionBody) data.data().as(),
                    TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 482 case when reading, and with the stream writer's
        // TOKEN_CLAIM_AIRDROP branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_CLAIM_AIRDROP, (TokenClaimAirdropTransactionBody) data.data().as(),
                    TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 522 case. The cast is to StateSignatureTransaction, as in the stream
        // writer.
        if (data.data().kind() == TransactionBody.DataOneOfType.STATE_SIGNATURE_TRANSACTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.STATE_SIGNATURE_TRANSACTION, (StateSignatureTransaction) data.data().as(),
                    StateSignatureTransaction.PROTOBUF);
        }
        // Example: offset 5 and a returned count of 35 leave offset at 40.
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PREPROCESSING_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HINTS_PREPROCESSING_VOTE, (HintsPreprocessingVoteTransactionBody) data.data().as(),
                    HintsPreprocessingVoteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 538 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_KEY_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HINTS_KEY_PUBLICATION, (HintsKeyPublicationTransactionBody) data.data().as(),
                    HintsKeyPublicationTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 546 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PARTIAL_SIGNATURE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HINTS_PARTIAL_SIGNATURE, (HintsPartialSignatureTransactionBody) data.data().as(),
                    HintsPartialSignatureTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 554 case when reading, and with the stream writer's
        // HISTORY_PROOF_SIGNATURE branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_SIGNATURE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HISTORY_PROOF_SIGNATURE, (HistoryProofSignatureTransactionBody) data.data().as(),
                    HistoryProofSignatureTransactionBody.PROTOBUF);
        }
        // Example: a key publication body whose writeMessage call returns 130 moves offset from 20
        // to 150.
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HISTORY_PROOF_KEY_PUBLICATION, (HistoryProofKeyPublicationTransactionBody) data.data().as(),
                    HistoryProofKeyPublicationTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 570 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HISTORY_PROOF_VOTE, (HistoryProofVoteTransactionBody) data.data().as(),
                    HistoryProofVoteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 578 case. As in the stream writer, this is the last variant written
        // before the batch key.
        if (data.data().kind() == TransactionBody.DataOneOfType.CRS_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRS_PUBLICATION, (CrsPublicationTransactionBody) data.data().as(),
                    CrsPublicationTransactionBody.PROTOBUF);
        }
        // The batch key write sits between the oneof checks, so its place in the byte stream
        // depends on which variant is set. When the variant is ATOMIC_BATCH or any later branch,
        // the key's bytes come before the variant. For every earlier branch they come after it.
        // Moving this line changes the encoded bytes for some transactions, even though the
        // decoded values stay the same.
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionBodySchema.BATCH_KEY, data.batchKey(), Key.PROTOBUF);
        // This is the first variant written after the batch key, so an atomic batch's bytes always
        // follow the key's bytes.
        if (data.data().kind() == TransactionBody.DataOneOfType.ATOMIC_BATCH) {
            // Example: a batch key of 40 bytes ending at offset 140, followed by an atomic batch
            // body whose call returns 500, leaves offset at 640.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.ATOMIC_BATCH, (AtomicBatchTransactionBody) data.data().as(),
                    AtomicBatchTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 602 case. Like every variant from here on, its bytes come after the
        // batch key.
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_STORE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HOOK_STORE, (HookStoreTransactionBody) data.data().as(),
                    HookStoreTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 610 case when reading, and with the stream writer's HOOK_DISPATCH
        // branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_DISPATCH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HOOK_DISPATCH, (HookDispatchTransactionBody) data.data().as(),
                    HookDispatchTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 618 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.LEDGER_ID_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.LEDGER_ID_PUBLICATION, (LedgerIdPublicationTransactionBody) data.data().as(),
                    LedgerIdPublicationTransactionBody.PROTOBUF);
        }
        // Example: offset 300 and a returned count of 210 leave offset at 510.
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.REGISTERED_NODE_CREATE, (RegisteredNodeCreateTransactionBody) data.data().as(),
                    RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 634 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.REGISTERED_NODE_UPDATE, (RegisteredNodeUpdateTransactionBody) data.data().as(),
                    RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 642 case when reading, and with the stream writer's
        // REGISTERED_NODE_DELETE branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.REGISTERED_NODE_DELETE, (RegisteredNodeDeleteTransactionBody) data.data().as(),
                    RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 650 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.MIGRATION_ROOT_HASH_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.MIGRATION_ROOT_HASH_VOTE, (MigrationRootHashVoteTransactionBody) data.data().as(),
                    MigrationRootHashVoteTransactionBody.PROTOBUF);
        }
        // Example: a configuration body whose writeMessage call returns 800 moves offset from 100
        // to 900.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_UPDATE_LEDGER_CONFIGURATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_UPDATE_LEDGER_CONFIGURATION, (ClprUpdateLedgerConfigurationTransactionBody) data.data().as(),
                    ClprUpdateLedgerConfigurationTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 666 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_REGISTER_CHANNEL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_REGISTER_CHANNEL, (ClprRegisterChannelTransactionBody) data.data().as(),
                    ClprRegisterChannelTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 674 case when reading, and with the stream writer's
        // CLPR_COMPLETE_CHANNEL branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_COMPLETE_CHANNEL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_COMPLETE_CHANNEL, (ClprCompleteChannelTransactionBody) data.data().as(),
                    ClprCompleteChannelTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 682 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_CLOSE_CHANNEL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_CLOSE_CHANNEL, (ClprCloseChannelTransactionBody) data.data().as(),
                    ClprCloseChannelTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 690 case. A bundle body can be large, so the array must be sized from
        // measureRecord before this call.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_SUBMIT_BUNDLE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_SUBMIT_BUNDLE, (ClprSubmitBundleTransactionBody) data.data().as(),
                    ClprSubmitBundleTransactionBody.PROTOBUF);
        }
        // Example: offset 60 and a returned count of 90 leave offset at 150.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_REGISTER_CONNECTOR) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_REGISTER_CONNECTOR, (ClprRegisterConnectorTransactionBody) data.data().as(),
                    ClprRegisterConnectorTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 714 case. The offset moves only when this kind is set.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_DEREGISTER_CONNECTOR) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_DEREGISTER_CONNECTOR, (ClprDeregisterConnectorTransactionBody) data.data().as(),
                    ClprDeregisterConnectorTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 722 case when reading, and with the stream writer's
        // CLPR_COMPLETE_CONNECTOR branch.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_COMPLETE_CONNECTOR) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_COMPLETE_CONNECTOR, (ClprCompleteConnectorTransactionBody) data.data().as(),
                    ClprCompleteConnectorTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 730 case. A non-matching kind adds zero.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_ENDPOINT_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_ENDPOINT_PUBLICATION, (ClprEndpointPublicationTransactionBody) data.data().as(),
                    ClprEndpointPublicationTransactionBody.PROTOBUF);
        }
        // Pairs with the tag 738 case. It is the last variant test, so offset here already covers
        // every field up to the fee limits.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_MAINTENANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_MAINTENANCE, (ClprMaintenanceTransactionBody) data.data().as(),
                    ClprMaintenanceTransactionBody.PROTOBUF);
        }
        // Each element of the list becomes its own entry carrying the same field number, in list
        // order. Reordering the list therefore changes the encoded bytes.
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, TransactionBodySchema.MAX_CUSTOM_FEES, data.maxCustomFees(),
                CustomFeeLimit.PROTOBUF);
        // This is the last known field. Only unknown fields are written after it.
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, TransactionBodySchema.HIGH_VOLUME, data.highVolume(), true);
        // Unknown fields are written back after every known field, whatever their field numbers.
        // This lets a record decoded with fields this schema does not know survive a re-encode.
        // Protobuf parsers accept fields in any order, so putting them last does not affect
        // decoding.
        for (UnknownField uf : data.getUnknownFields()) {
            // The tag packs the field number above the low three bits, which hold the wire type.
            // For example, field 5 with wire type ordinal 2 gives (5 << 3) | 2 = 42, a single
            // varint byte. This relies on the ordinals of the wire type enum matching the protobuf
            // wire type numbers, so reordering that enum would corrupt every tag written here.
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag goes out as an unsigned varint, so field numbers up to 15 fit in one byte
            // and larger ones take more.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored bytes must hold only the payload that follows the tag, because the tag
            // was already written on the line above. writeTo returns the number of bytes it
            // copied, which keeps the offset correct.
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the number of bytes written, not the final position. For example, a
        // start of 10 and a final offset of 42 return 32.
        return offset - startOffset;
    }
}
