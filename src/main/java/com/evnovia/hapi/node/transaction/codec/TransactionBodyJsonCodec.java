/*
 * Converts a transaction body between a parsed JSON tree and indented JSON text. parse walks the
 * top-level pairs of one object and matches each normalized key against fixed cases. It hands each
 * nested object to that type's own JSON codec with one less unit of depth, then builds the body
 * once through its constructor. toJSON goes the other way: it asks the same nested codecs for text
 * through the shared field helpers and joins the lines inside one pair of braces. Both methods
 * share DATA_UNSET and one set of defaults, so any new field or oneof kind must be added to both
 * methods and to the constructor call.
 */
package com.evnovia.hapi.node.transaction.codec;

import static com.evnovia.pbj.runtime.JsonTools.arrayField;
import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseBoolean;
import static com.evnovia.pbj.runtime.JsonTools.parseLong;
import static com.evnovia.pbj.runtime.JsonTools.parseObjArray;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;
import static com.evnovia.pbj.runtime.JsonTools.unescape;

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
import com.evnovia.hapi.node.transaction.TransactionBody.DataOneOfType;
import com.evnovia.hapi.node.transaction.UncheckedSubmitBody;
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
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts TransactionBody to and from JSON. parse reads one JSON object into a body, and toJSON
 * writes only the fields that differ from their defaults.
 */
public final class TransactionBodyJsonCodec extends JsonCodec<TransactionBody> {
    /**
     * Parses one JSON object into a TransactionBody. maxDepth limits nesting and maxSize is passed
     * to every size check and nested parser. Fields missing from the input keep the defaults set
     * below.
     */
    @NonNull
    @Override
    public TransactionBody parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth,
            int maxSize) throws ParseException {
        // Checked before anything else. Every nested message below is parsed with maxDepth - 1, so
        // each level of nesting uses one unit. With maxDepth 0 a flat body still parses, but any
        // nested object makes its child parser start at -1 and fail.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Everything from here to the constructor call sits inside one try, and the body is built
        // only after every pair has been read. A failure at any pair discards all the temporaries,
        // so the caller never receives a partly filled body.
        try {
            // These initial values are the defaults a body gets when its key is absent. toJSON
            // omits exactly these values (null, 0, false, "", unset, empty list), so writing a
            // body out and parsing it back gives the same field values.
            TransactionID temp_transactionID = null;
            // Stays null unless a nodeAccountID key is present. toJSON tests this field only
            // against null, so any non-null value that parse stores is written back out, even one
            // whose own fields are all at their defaults.
            AccountID temp_nodeAccountID = null;
            // Stored exactly as parseLong returns it. This codec applies no sign or range check,
            // so a negative fee parses and is written back, because toJSON skips a fee only when
            // it equals 0.
            long temp_transactionFee = 0L;
            // Null when absent. toJSON writes transactionValidDuration for any non-null value and
            // does not look at its content.
            Duration temp_transactionValidDuration = null;
            // toJSON writes this field only when it is true, so an input of false and a missing
            // key produce the same body.
            boolean temp_generateRecord = false;
            // Defaults to "" and not null, so a body parsed without a memo key has an empty memo,
            // never a null one.
            String temp_memo = "";
            // The local name uses the proto spelling, while the JSON key is batchKey. Only the
            // case label decides matching, so renaming this variable changes nothing in the JSON.
            // It is separate from temp_data, so one body can carry both a batch key and any oneof
            // variant.
            Key temp_batch_key = null;
            // The shared DATA_UNSET sentinel keeps temp_data non-null when no oneof key is
            // present. toJSON calls data().kind() without a null check.
            OneOf<DataOneOfType> temp_data = DATA_UNSET;
            // An absent maxCustomFees yields an empty, unmodifiable list, never null. toJSON calls
            // isEmpty() on this list without a null check.
            List<CustomFeeLimit> temp_max_custom_fees = Collections.emptyList();
            // Like generateRecord, toJSON writes this only when it is true. It is the last
            // constructor argument and comes after the custom fee list.
            boolean temp_high_volume = false;
            // Keys are handled in document order, and a repeated key simply overwrites the earlier
            // value. This also applies across the oneof: several different data keys in one object
            // do not raise an error, and only the last one survives in temp_data.
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are passed through toJsonFieldName before matching, so every case label
                // must be written in that form and not as the proto field name.
                switch (toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are always parsed with strictMode false, whatever this call
                    // received. An unknown key is rejected only at this top level; inside a nested
                    // object it is passed down as non-strict.
                    case "transactionID" -> temp_transactionID = TransactionID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Gets the same budget as transactionID: the AccountID parser starts at
                    // maxDepth - 1 and receives the same maxSize. That size limit is passed down
                    // unchanged and is not reduced for nested objects.
                    case "nodeAccountID" -> temp_nodeAccountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // parseLong receives the whole value context, not a STRING token as memo does,
                    // so parseLong decides which number forms it accepts. Whatever it throws for
                    // bad input is caught at the end of the method and becomes a ParseException.
                    case "transactionFee" -> temp_transactionFee = parseLong(kvPair.value());
                    // Depth example: with maxDepth 2, this Duration parser starts at 1, and an
                    // object inside the duration would be handed 0. An object one level deeper
                    // still would be handed -1, which is the value the guard at the top of this
                    // method rejects.
                    case "transactionValidDuration" -> temp_transactionValidDuration = Duration.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Follows the same pattern as transactionFee: parseBoolean receives the whole
                    // value context. An unreadable value fails through the catch and does not fall
                    // back to false.
                    case "generateRecord" -> temp_generateRecord = parseBoolean(kvPair.value());
                    // The size check is applied to the token text before unescape, so the limit
                    // counts the escaped form as it appears in the JSON. When the value is not a
                    // JSON string, null is passed through checkSize and unescape instead of
                    // throwing here.
                    case "memo" -> temp_memo = unescape(checkSize("memo", kvPair.value().STRING() == null?null:kvPair.value().STRING().getText(), maxSize));
                    // This case assigns only temp_batch_key and never touches temp_data. A
                    // batchKey key therefore never clears or replaces a data variant that appeared
                    // before it in the input.
                    case "batchKey" -> temp_batch_key = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // From here on, each case fills the single data oneof. The kind tag and the
                    // nested codec must belong to the same variant, because toJSON picks the
                    // output key from the kind alone.
                    case "contractCall" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_CALL,
                            ContractCallTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The JSON key ends in Instance while the nested type's name does not, so keys
                    // cannot be derived from type names. This label and the key string in toJSON
                    // must be copied exactly and kept identical.
                    case "contractCreateInstance" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE,
                            ContractCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The order of the cases has no meaning, because each label is matched by
                    // string equality. What must line up is the pairing of label, DataOneOfType
                    // constant and nested codec on each line.
                    case "contractUpdateInstance" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE,
                            ContractUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "cryptoAddLiveHash" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_ADD_LIVE_HASH,
                            CryptoAddLiveHashTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // cryptoCreateAccount is paired with CryptoCreateTransactionBody. The key, not
                    // the type name, is what appears in the JSON on both the parse and the write
                    // side.
                    case "cryptoCreateAccount" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT,
                            CryptoCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // Each data case runs its nested parse before it assigns temp_data. An earlier
                    // data key that a later one will replace is therefore still parsed in full. If
                    // that earlier object is malformed or too deep, the whole call fails, even
                    // though its value would not have been kept.
                    case "cryptoDelete" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_DELETE,
                            CryptoDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "cryptoDeleteLiveHash" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_LIVE_HASH,
                            CryptoDeleteLiveHashTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The nested codec receives the first object child of the value. When the
                    // value is not an object, the result is decided by that codec and by the catch
                    // at the end of this method, not by a check here.
                    case "cryptoTransfer" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER,
                            CryptoTransferTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "cryptoUpdateAccount" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT,
                            CryptoUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "fileAppend" -> temp_data = new OneOf<>(DataOneOfType.FILE_APPEND,
                            FileAppendTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // Every file variant needs its own kind constant. If a line is copied from a
                    // neighbour and the constant is left unchanged, fileCreate data is tagged with
                    // the other kind, and toJSON then writes it under that kind's key.
                    case "fileCreate" -> temp_data = new OneOf<>(DataOneOfType.FILE_CREATE,
                            FileCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "fileDelete" -> temp_data = new OneOf<>(DataOneOfType.FILE_DELETE,
                            FileDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "fileUpdate" -> temp_data = new OneOf<>(DataOneOfType.FILE_UPDATE,
                            FileUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "systemDelete" -> temp_data = new OneOf<>(DataOneOfType.SYSTEM_DELETE,
                            SystemDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "systemUndelete" -> temp_data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE,
                            SystemUndeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "contractDeleteInstance" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE,
                            ContractDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "freeze" -> temp_data = new OneOf<>(DataOneOfType.FREEZE,
                            FreezeTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "consensusCreateTopic" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC,
                            ConsensusCreateTopicTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "consensusUpdateTopic" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC,
                            ConsensusUpdateTopicTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "consensusDeleteTopic" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC,
                            ConsensusDeleteTopicTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "consensusSubmitMessage" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE,
                            ConsensusSubmitMessageTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // uncheckedSubmit is paired with UncheckedSubmitBody, whose name lacks the
                    // TransactionBody suffix most other variants use. The import, this label and
                    // the toJSON check must be kept in step by hand.
                    case "uncheckedSubmit" -> temp_data = new OneOf<>(DataOneOfType.UNCHECKED_SUBMIT,
                            UncheckedSubmitBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // tokenCreation maps to TokenCreateTransactionBody, and further down
                    // tokenDeletion maps to TokenDeleteTransactionBody. The keys use noun forms
                    // while the types use verb forms, so here too the key cannot be guessed from
                    // the type.
                    case "tokenCreation" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_CREATION,
                            TokenCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // tokenFreeze, tokenUnfreeze and tokenWipe leave out the Account part that
                    // their types' names carry. The mapping exists only in these labels and in the
                    // matching checks in toJSON.
                    case "tokenFreeze" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_FREEZE,
                            TokenFreezeAccountTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenUnfreeze" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE,
                            TokenUnfreezeAccountTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenGrantKyc" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC,
                            TokenGrantKycTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenRevokeKyc" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC,
                            TokenRevokeKycTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenDeletion" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_DELETION,
                            TokenDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenUpdate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UPDATE,
                            TokenUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenMint" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_MINT,
                            TokenMintTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenBurn" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_BURN,
                            TokenBurnTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenWipe" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_WIPE,
                            TokenWipeAccountTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenAssociate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE,
                            TokenAssociateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenDissociate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE,
                            TokenDissociateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The three schedule variants come from one package, but each still needs its
                    // own constant. toJSON checks them in this same relative order, which makes
                    // the two lists easier to compare side by side.
                    case "scheduleCreate" -> temp_data = new OneOf<>(DataOneOfType.SCHEDULE_CREATE,
                            ScheduleCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "scheduleDelete" -> temp_data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE,
                            ScheduleDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "scheduleSign" -> temp_data = new OneOf<>(DataOneOfType.SCHEDULE_SIGN,
                            ScheduleSignTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenFeeScheduleUpdate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE,
                            TokenFeeScheduleUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenPause" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_PAUSE,
                            TokenPauseTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenUnpause" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE,
                            TokenUnpauseTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "cryptoApproveAllowance" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE,
                            CryptoApproveAllowanceTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "cryptoDeleteAllowance" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE,
                            CryptoDeleteAllowanceTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // ethereumTransaction is parsed by EthereumTransactionBody's codec. This
                    // method does not inspect its content at all and leaves every check on the
                    // inner fields to that codec.
                    case "ethereumTransaction" -> temp_data = new OneOf<>(DataOneOfType.ETHEREUM_TRANSACTION,
                            EthereumTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "nodeStakeUpdate" -> temp_data = new OneOf<>(DataOneOfType.NODE_STAKE_UPDATE,
                            NodeStakeUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "utilPrng" -> temp_data = new OneOf<>(DataOneOfType.UTIL_PRNG,
                            UtilPrngTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenUpdateNfts" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UPDATE_NFTS,
                            TokenUpdateNftsTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "nodeCreate" -> temp_data = new OneOf<>(DataOneOfType.NODE_CREATE,
                            NodeCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "nodeUpdate" -> temp_data = new OneOf<>(DataOneOfType.NODE_UPDATE,
                            NodeUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "nodeDelete" -> temp_data = new OneOf<>(DataOneOfType.NODE_DELETE,
                            NodeDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenReject" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_REJECT,
                            TokenRejectTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenAirdrop" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_AIRDROP,
                            TokenAirdropTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenCancelAirdrop" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_CANCEL_AIRDROP,
                            TokenCancelAirdropTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "tokenClaimAirdrop" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_CLAIM_AIRDROP,
                            TokenClaimAirdropTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // stateSignatureTransaction is the only variant whose type comes from the
                    // platform event package, and its type name has no Body suffix. It is still
                    // just another kind of the same oneof, parsed and written under the same key.
                    case "stateSignatureTransaction" -> temp_data = new OneOf<>(DataOneOfType.STATE_SIGNATURE_TRANSACTION,
                            StateSignatureTransaction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "hintsPreprocessingVote" -> temp_data = new OneOf<>(DataOneOfType.HINTS_PREPROCESSING_VOTE,
                            HintsPreprocessingVoteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "hintsKeyPublication" -> temp_data = new OneOf<>(DataOneOfType.HINTS_KEY_PUBLICATION,
                            HintsKeyPublicationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "hintsPartialSignature" -> temp_data = new OneOf<>(DataOneOfType.HINTS_PARTIAL_SIGNATURE,
                            HintsPartialSignatureTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "historyProofSignature" -> temp_data = new OneOf<>(DataOneOfType.HISTORY_PROOF_SIGNATURE,
                            HistoryProofSignatureTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "historyProofKeyPublication" -> temp_data = new OneOf<>(DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION,
                            HistoryProofKeyPublicationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "historyProofVote" -> temp_data = new OneOf<>(DataOneOfType.HISTORY_PROOF_VOTE,
                            HistoryProofVoteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "crsPublication" -> temp_data = new OneOf<>(DataOneOfType.CRS_PUBLICATION,
                            CrsPublicationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // atomicBatch is parsed like every other variant, with maxDepth - 1 and the
                    // same maxSize. However deep its own codec nests, it stays inside the budget
                    // handed down from this call.
                    case "atomicBatch" -> temp_data = new OneOf<>(DataOneOfType.ATOMIC_BATCH,
                            AtomicBatchTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "hookStore" -> temp_data = new OneOf<>(DataOneOfType.HOOK_STORE,
                            HookStoreTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "hookDispatch" -> temp_data = new OneOf<>(DataOneOfType.HOOK_DISPATCH,
                            HookDispatchTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "ledgerIdPublication" -> temp_data = new OneOf<>(DataOneOfType.LEDGER_ID_PUBLICATION,
                            LedgerIdPublicationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The three registered node variants are separate kinds from nodeCreate,
                    // nodeUpdate and nodeDelete above, each with its own codec and constant, even
                    // though their keys share a stem.
                    case "registeredNodeCreate" -> temp_data = new OneOf<>(DataOneOfType.REGISTERED_NODE_CREATE,
                            RegisteredNodeCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "registeredNodeUpdate" -> temp_data = new OneOf<>(DataOneOfType.REGISTERED_NODE_UPDATE,
                            RegisteredNodeUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "registeredNodeDelete" -> temp_data = new OneOf<>(DataOneOfType.REGISTERED_NODE_DELETE,
                            RegisteredNodeDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "migrationRootHashVote" -> temp_data = new OneOf<>(DataOneOfType.MIGRATION_ROOT_HASH_VOTE,
                            MigrationRootHashVoteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The clpr cases are parsed exactly like the others. toJSON, however, reads
                    // their values through data().as() instead of named accessors, so for these
                    // kinds the constant set here is the only link between the stored value and
                    // the codec used to write it.
                    case "clprUpdateLedgerConfiguration" -> temp_data = new OneOf<>(DataOneOfType.CLPR_UPDATE_LEDGER_CONFIGURATION,
                            ClprUpdateLedgerConfigurationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "clprRegisterChannel" -> temp_data = new OneOf<>(DataOneOfType.CLPR_REGISTER_CHANNEL,
                            ClprRegisterChannelTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "clprCompleteChannel" -> temp_data = new OneOf<>(DataOneOfType.CLPR_COMPLETE_CHANNEL,
                            ClprCompleteChannelTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "clprCloseChannel" -> temp_data = new OneOf<>(DataOneOfType.CLPR_CLOSE_CHANNEL,
                            ClprCloseChannelTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "clprSubmitBundle" -> temp_data = new OneOf<>(DataOneOfType.CLPR_SUBMIT_BUNDLE,
                            ClprSubmitBundleTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "clprRegisterConnector" -> temp_data = new OneOf<>(DataOneOfType.CLPR_REGISTER_CONNECTOR,
                            ClprRegisterConnectorTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "clprDeregisterConnector" -> temp_data = new OneOf<>(DataOneOfType.CLPR_DEREGISTER_CONNECTOR,
                            ClprDeregisterConnectorTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "clprCompleteConnector" -> temp_data = new OneOf<>(DataOneOfType.CLPR_COMPLETE_CONNECTOR,
                            ClprCompleteConnectorTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "clprEndpointPublication" -> temp_data = new OneOf<>(DataOneOfType.CLPR_ENDPOINT_PUBLICATION,
                            ClprEndpointPublicationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // clprMaintenance is the last data case. The two keys after it are plain
                    // fields again and leave temp_data untouched.
                    case "clprMaintenance" -> temp_data = new OneOf<>(DataOneOfType.CLPR_MAINTENANCE,
                            ClprMaintenanceTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The size check runs on the raw array before any element is parsed, so an
                    // oversized list fails without building elements. The label passed to
                    // checkSize is "max_custom_fees", not the JSON key "maxCustomFees", and this
                    // is the name used in size errors. Each element is parsed one level deeper. A
                    // non-array value makes arr() return null and fails through the catch below.
                    case "maxCustomFees" -> temp_max_custom_fees =
                            parseObjArray(checkSize("max_custom_fees", kvPair.value().arr().value(), maxSize), CustomFeeLimit.JSON, maxDepth - 1, maxSize);
                    // highVolume is matched like every other key, so it may appear anywhere in the
                    // input object, before or after the data variant, with the same result.
                    case "highVolume" -> temp_high_volume = parseBoolean(kvPair.value());
                    // The UnknownFieldException thrown here is itself caught at the end of the
                    // method and wrapped. A strict-mode caller must look at the cause to tell an
                    // unknown key apart from any other parse failure.
                    default -> {
                        // Strict mode rejects any key not matched above and reports the key as
                        // written in the input. In lenient mode the pair is ignored and parsing
                        // continues. Any new field or oneof kind therefore needs its own case, or
                        // it is dropped or rejected.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // The arguments are positional and must follow the constructor's parameter order.
            // generateRecord and highVolume are both boolean, and several fields are objects, so
            // swapping two of them would still compile and silently corrupt every parsed body.
            return new TransactionBody(
                    temp_transactionID,
                    temp_nodeAccountID,
                    temp_transactionFee,
                    temp_transactionValidDuration,
                    temp_generateRecord,
                    temp_memo,
                    temp_batch_key,
                    temp_data,
                    temp_max_custom_fees,
                    temp_high_volume);
        } catch (Exception ex) {
            // Every failure inside the try becomes a ParseException. That includes
            // UnknownFieldException in strict mode, a null root (root.pair() throws), a value of
            // the wrong JSON type, and a ParseException already thrown by a nested codec, which
            // gets wrapped again. Callers only ever see ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes the body as a JSON object. Fields equal to their parse defaults are left out, and the
     * oneof adds at most one line because kind() has a single value. Output order is fixed by the
     * order of the checks below, not by the input order. parse accepts keys in any order, so this
     * has no effect on a round trip.
     */
    @Override
    public String toJSON(@NonNull final TransactionBody data, final String indent, final boolean inline) {
        // Everything is built in this one buffer: the opening brace, then the joined field lines,
        // then the closing brace. Nested codecs only return strings, which are collected as lines
        // before being appended here.
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace carries no indent of its own, while the closing brace
        // always gets indent. For example, indent "  " with inline false starts "  {\n"; with
        // inline true it starts "{\n".
        sb.append(inline ? "{\n" : indent + "{\n");
        // Nested objects receive childIndent so that their inner lines sit one level deeper. The
        // scalar field(name, value) calls take no indent, because the join below puts childIndent
        // in front of every line.
        final String childIndent = indent + "  ";
        // Lines are collected first and joined later, so commas fall only between entries. No
        // comma follows the last entry, and none is written at all when the list is empty.
        final List<String> fieldLines = new ArrayList<>();
        // Nested messages use the four-argument field helper with childIndent and their codec,
        // which lets that codec lay out its own braces one level deeper. Scalar fields use the
        // two-argument form with no codec.
        if (data.transactionID() != null) fieldLines.add(field(childIndent, "transactionID", TransactionID.JSON, data.transactionID()));
        // Written whenever the value is not null. There is no check for a default-valued
        // AccountID, so an account that was set explicitly with all fields at their defaults is
        // still written.
        if (data.nodeAccountID() != null) fieldLines.add(field(childIndent, "nodeAccountID", AccountID.JSON, data.nodeAccountID()));
        // A fee of 0 is omitted, and parse turns a missing fee back into 0. An explicit 0 and an
        // absent fee are therefore written the same way.
        if (data.transactionFee() != 0) fieldLines.add(field("transactionFee", data.transactionFee()));
        // Follows the same null rule as the other message fields. Its position between
        // transactionFee and generateRecord only decides where it appears in the output.
        if (data.transactionValidDuration() != null) fieldLines.add(field(childIndent, "transactionValidDuration", Duration.JSON, data.transactionValidDuration()));
        // The comparison with false is simply a test for true, so only a true value produces a
        // line.
        if (data.generateRecord() != false) fieldLines.add(field("generateRecord", data.generateRecord()));
        // An empty memo is omitted just like a null one, and parse turns a missing memo back into
        // "", so a null memo is read back as "".
        if (data.memo() != null && !data.memo().isEmpty()) fieldLines.add(field("memo", data.memo()));
        // Each kind check below needs a matching case in parse, and the reverse is also true. A
        // kind with no check here is silently dropped from the output, and UNSET writes nothing.
        if (data.data().kind() == DataOneOfType.CONTRACT_CALL)
            fieldLines.add(field(childIndent, "contractCall", ContractCallTransactionBody.JSON, data.contractCall()));
        // These are separate if statements, not an else-if chain or a switch. Every check is
        // evaluated on each call, even after a match, but because the body has one kind, at most
        // one of them adds a line.
        if (data.data().kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE)
            fieldLines.add(field(childIndent, "contractCreateInstance", ContractCreateTransactionBody.JSON, data.contractCreateInstance()));
        if (data.data().kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE)
            fieldLines.add(field(childIndent, "contractUpdateInstance", ContractUpdateTransactionBody.JSON, data.contractUpdateInstance()));
        if (data.data().kind() == DataOneOfType.CRYPTO_ADD_LIVE_HASH)
            fieldLines.add(field(childIndent, "cryptoAddLiveHash", CryptoAddLiveHashTransactionBody.JSON, data.cryptoAddLiveHash()));
        if (data.data().kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT)
            fieldLines.add(field(childIndent, "cryptoCreateAccount", CryptoCreateTransactionBody.JSON, data.cryptoCreateAccount()));
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE)
            fieldLines.add(field(childIndent, "cryptoDelete", CryptoDeleteTransactionBody.JSON, data.cryptoDelete()));
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE_LIVE_HASH)
            fieldLines.add(field(childIndent, "cryptoDeleteLiveHash", CryptoDeleteLiveHashTransactionBody.JSON, data.cryptoDeleteLiveHash()));
        // Example: a body parsed from a cryptoTransfer key has kind CRYPTO_TRANSFER and passes
        // only this check. It is written back under the key cryptoTransfer with
        // CryptoTransferTransactionBody.JSON, which matches the case in parse.
        if (data.data().kind() == DataOneOfType.CRYPTO_TRANSFER)
            fieldLines.add(field(childIndent, "cryptoTransfer", CryptoTransferTransactionBody.JSON, data.cryptoTransfer()));
        if (data.data().kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT)
            fieldLines.add(field(childIndent, "cryptoUpdateAccount", CryptoUpdateTransactionBody.JSON, data.cryptoUpdateAccount()));
        if (data.data().kind() == DataOneOfType.FILE_APPEND)
            fieldLines.add(field(childIndent, "fileAppend", FileAppendTransactionBody.JSON, data.fileAppend()));
        if (data.data().kind() == DataOneOfType.FILE_CREATE)
            fieldLines.add(field(childIndent, "fileCreate", FileCreateTransactionBody.JSON, data.fileCreate()));
        if (data.data().kind() == DataOneOfType.FILE_DELETE)
            fieldLines.add(field(childIndent, "fileDelete", FileDeleteTransactionBody.JSON, data.fileDelete()));
        if (data.data().kind() == DataOneOfType.FILE_UPDATE)
            fieldLines.add(field(childIndent, "fileUpdate", FileUpdateTransactionBody.JSON, data.fileUpdate()));
        if (data.data().kind() == DataOneOfType.SYSTEM_DELETE)
            fieldLines.add(field(childIndent, "systemDelete", SystemDeleteTransactionBody.JSON, data.systemDelete()));
        if (data.data().kind() == DataOneOfType.SYSTEM_UNDELETE)
            fieldLines.add(field(childIndent, "systemUndelete", SystemUndeleteTransactionBody.JSON, data.systemUndelete()));
        // contractDeleteInstance is checked here, after the file and system variants rather than
        // beside the other contract checks. This is the same order parse uses, and it affects only
        // where the line appears, not whether it is written.
        if (data.data().kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE)
            fieldLines.add(field(childIndent, "contractDeleteInstance", ContractDeleteTransactionBody.JSON, data.contractDeleteInstance()));
        if (data.data().kind() == DataOneOfType.FREEZE)
            fieldLines.add(field(childIndent, "freeze", FreezeTransactionBody.JSON, data.freeze()));
        // A matching line can hold the nested object's full text over several lines. The join
        // below indents only that text's first line; its inner lines rely on the childIndent
        // handed to field.
        if (data.data().kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC)
            fieldLines.add(field(childIndent, "consensusCreateTopic", ConsensusCreateTopicTransactionBody.JSON, data.consensusCreateTopic()));
        if (data.data().kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC)
            fieldLines.add(field(childIndent, "consensusUpdateTopic", ConsensusUpdateTopicTransactionBody.JSON, data.consensusUpdateTopic()));
        if (data.data().kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC)
            fieldLines.add(field(childIndent, "consensusDeleteTopic", ConsensusDeleteTopicTransactionBody.JSON, data.consensusDeleteTopic()));
        if (data.data().kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE)
            fieldLines.add(field(childIndent, "consensusSubmitMessage", ConsensusSubmitMessageTransactionBody.JSON, data.consensusSubmitMessage()));
        // Named accessors such as uncheckedSubmit() supply the value. The kind check in front
        // ensures each accessor is read only when the body holds its own variant.
        if (data.data().kind() == DataOneOfType.UNCHECKED_SUBMIT)
            fieldLines.add(field(childIndent, "uncheckedSubmit", UncheckedSubmitBody.JSON, data.uncheckedSubmit()));
        if (data.data().kind() == DataOneOfType.TOKEN_CREATION)
            fieldLines.add(field(childIndent, "tokenCreation", TokenCreateTransactionBody.JSON, data.tokenCreation()));
        if (data.data().kind() == DataOneOfType.TOKEN_FREEZE)
            fieldLines.add(field(childIndent, "tokenFreeze", TokenFreezeAccountTransactionBody.JSON, data.tokenFreeze()));
        if (data.data().kind() == DataOneOfType.TOKEN_UNFREEZE)
            fieldLines.add(field(childIndent, "tokenUnfreeze", TokenUnfreezeAccountTransactionBody.JSON, data.tokenUnfreeze()));
        if (data.data().kind() == DataOneOfType.TOKEN_GRANT_KYC)
            fieldLines.add(field(childIndent, "tokenGrantKyc", TokenGrantKycTransactionBody.JSON, data.tokenGrantKyc()));
        if (data.data().kind() == DataOneOfType.TOKEN_REVOKE_KYC)
            fieldLines.add(field(childIndent, "tokenRevokeKyc", TokenRevokeKycTransactionBody.JSON, data.tokenRevokeKyc()));
        if (data.data().kind() == DataOneOfType.TOKEN_DELETION)
            fieldLines.add(field(childIndent, "tokenDeletion", TokenDeleteTransactionBody.JSON, data.tokenDeletion()));
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE)
            fieldLines.add(field(childIndent, "tokenUpdate", TokenUpdateTransactionBody.JSON, data.tokenUpdate()));
        if (data.data().kind() == DataOneOfType.TOKEN_MINT)
            fieldLines.add(field(childIndent, "tokenMint", TokenMintTransactionBody.JSON, data.tokenMint()));
        if (data.data().kind() == DataOneOfType.TOKEN_BURN)
            fieldLines.add(field(childIndent, "tokenBurn", TokenBurnTransactionBody.JSON, data.tokenBurn()));
        if (data.data().kind() == DataOneOfType.TOKEN_WIPE)
            fieldLines.add(field(childIndent, "tokenWipe", TokenWipeAccountTransactionBody.JSON, data.tokenWipe()));
        if (data.data().kind() == DataOneOfType.TOKEN_ASSOCIATE)
            fieldLines.add(field(childIndent, "tokenAssociate", TokenAssociateTransactionBody.JSON, data.tokenAssociate()));
        if (data.data().kind() == DataOneOfType.TOKEN_DISSOCIATE)
            fieldLines.add(field(childIndent, "tokenDissociate", TokenDissociateTransactionBody.JSON, data.tokenDissociate()));
        // The schedule checks keep the same create, delete, sign order as their cases in parse. A
        // new schedule kind needs a check here as well as a case there.
        if (data.data().kind() == DataOneOfType.SCHEDULE_CREATE)
            fieldLines.add(field(childIndent, "scheduleCreate", ScheduleCreateTransactionBody.JSON, data.scheduleCreate()));
        if (data.data().kind() == DataOneOfType.SCHEDULE_DELETE)
            fieldLines.add(field(childIndent, "scheduleDelete", ScheduleDeleteTransactionBody.JSON, data.scheduleDelete()));
        if (data.data().kind() == DataOneOfType.SCHEDULE_SIGN)
            fieldLines.add(field(childIndent, "scheduleSign", ScheduleSignTransactionBody.JSON, data.scheduleSign()));
        if (data.data().kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE)
            fieldLines.add(field(childIndent, "tokenFeeScheduleUpdate", TokenFeeScheduleUpdateTransactionBody.JSON, data.tokenFeeScheduleUpdate()));
        if (data.data().kind() == DataOneOfType.TOKEN_PAUSE)
            fieldLines.add(field(childIndent, "tokenPause", TokenPauseTransactionBody.JSON, data.tokenPause()));
        if (data.data().kind() == DataOneOfType.TOKEN_UNPAUSE)
            fieldLines.add(field(childIndent, "tokenUnpause", TokenUnpauseTransactionBody.JSON, data.tokenUnpause()));
        if (data.data().kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE)
            fieldLines.add(field(childIndent, "cryptoApproveAllowance", CryptoApproveAllowanceTransactionBody.JSON, data.cryptoApproveAllowance()));
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE)
            fieldLines.add(field(childIndent, "cryptoDeleteAllowance", CryptoDeleteAllowanceTransactionBody.JSON, data.cryptoDeleteAllowance()));
        if (data.data().kind() == DataOneOfType.ETHEREUM_TRANSACTION)
            fieldLines.add(field(childIndent, "ethereumTransaction", EthereumTransactionBody.JSON, data.ethereumTransaction()));
        if (data.data().kind() == DataOneOfType.NODE_STAKE_UPDATE)
            fieldLines.add(field(childIndent, "nodeStakeUpdate", NodeStakeUpdateTransactionBody.JSON, data.nodeStakeUpdate()));
        if (data.data().kind() == DataOneOfType.UTIL_PRNG)
            fieldLines.add(field(childIndent, "utilPrng", UtilPrngTransactionBody.JSON, data.utilPrng()));
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE_NFTS)
            fieldLines.add(field(childIndent, "tokenUpdateNfts", TokenUpdateNftsTransactionBody.JSON, data.tokenUpdateNfts()));
        if (data.data().kind() == DataOneOfType.NODE_CREATE)
            fieldLines.add(field(childIndent, "nodeCreate", NodeCreateTransactionBody.JSON, data.nodeCreate()));
        if (data.data().kind() == DataOneOfType.NODE_UPDATE)
            fieldLines.add(field(childIndent, "nodeUpdate", NodeUpdateTransactionBody.JSON, data.nodeUpdate()));
        if (data.data().kind() == DataOneOfType.NODE_DELETE)
            fieldLines.add(field(childIndent, "nodeDelete", NodeDeleteTransactionBody.JSON, data.nodeDelete()));
        // tokenReject and the three airdrop kinds are checked in the same relative order as their
        // parse cases. Each one pairs its key with the codec that parse uses for the same key.
        if (data.data().kind() == DataOneOfType.TOKEN_REJECT)
            fieldLines.add(field(childIndent, "tokenReject", TokenRejectTransactionBody.JSON, data.tokenReject()));
        if (data.data().kind() == DataOneOfType.TOKEN_AIRDROP)
            fieldLines.add(field(childIndent, "tokenAirdrop", TokenAirdropTransactionBody.JSON, data.tokenAirdrop()));
        if (data.data().kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP)
            fieldLines.add(field(childIndent, "tokenCancelAirdrop", TokenCancelAirdropTransactionBody.JSON, data.tokenCancelAirdrop()));
        if (data.data().kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP)
            fieldLines.add(field(childIndent, "tokenClaimAirdrop", TokenClaimAirdropTransactionBody.JSON, data.tokenClaimAirdrop()));
        // Written under the stateSignatureTransaction key with the platform event codec, which is
        // the same pairing parse uses, so this variant reads back under the same kind.
        if (data.data().kind() == DataOneOfType.STATE_SIGNATURE_TRANSACTION)
            fieldLines.add(field(childIndent, "stateSignatureTransaction", StateSignatureTransaction.JSON, data.stateSignatureTransaction()));
        if (data.data().kind() == DataOneOfType.HINTS_PREPROCESSING_VOTE)
            fieldLines.add(field(childIndent, "hintsPreprocessingVote", HintsPreprocessingVoteTransactionBody.JSON, data.hintsPreprocessingVote()));
        if (data.data().kind() == DataOneOfType.HINTS_KEY_PUBLICATION)
            fieldLines.add(field(childIndent, "hintsKeyPublication", HintsKeyPublicationTransactionBody.JSON, data.hintsKeyPublication()));
        if (data.data().kind() == DataOneOfType.HINTS_PARTIAL_SIGNATURE)
            fieldLines.add(field(childIndent, "hintsPartialSignature", HintsPartialSignatureTransactionBody.JSON, data.hintsPartialSignature()));
        if (data.data().kind() == DataOneOfType.HISTORY_PROOF_SIGNATURE)
            fieldLines.add(field(childIndent, "historyProofSignature", HistoryProofSignatureTransactionBody.JSON, data.historyProofSignature()));
        if (data.data().kind() == DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION)
            fieldLines.add(field(childIndent, "historyProofKeyPublication", HistoryProofKeyPublicationTransactionBody.JSON, data.historyProofKeyPublication()));
        if (data.data().kind() == DataOneOfType.HISTORY_PROOF_VOTE)
            fieldLines.add(field(childIndent, "historyProofVote", HistoryProofVoteTransactionBody.JSON, data.historyProofVote()));
        if (data.data().kind() == DataOneOfType.CRS_PUBLICATION)
            fieldLines.add(field(childIndent, "crsPublication", CrsPublicationTransactionBody.JSON, data.crsPublication()));
        // batchKey is written between crsPublication and atomicBatch, which is not where parse
        // lists it. Moving it changes only where it appears in the output.
        if (data.batchKey() != null) fieldLines.add(field(childIndent, "batchKey", Key.JSON, data.batchKey()));
        // From here the oneof checks resume after the batchKey line. A body with both a batch key
        // and atomicBatch therefore writes batchKey first and atomicBatch right after it. With
        // crsPublication instead, crsPublication comes first and batchKey follows.
        if (data.data().kind() == DataOneOfType.ATOMIC_BATCH)
            fieldLines.add(field(childIndent, "atomicBatch", AtomicBatchTransactionBody.JSON, data.atomicBatch()));
        if (data.data().kind() == DataOneOfType.HOOK_STORE)
            fieldLines.add(field(childIndent, "hookStore", HookStoreTransactionBody.JSON, data.hookStore()));
        if (data.data().kind() == DataOneOfType.HOOK_DISPATCH)
            fieldLines.add(field(childIndent, "hookDispatch", HookDispatchTransactionBody.JSON, data.hookDispatch()));
        if (data.data().kind() == DataOneOfType.LEDGER_ID_PUBLICATION)
            fieldLines.add(field(childIndent, "ledgerIdPublication", LedgerIdPublicationTransactionBody.JSON, data.ledgerIdPublication()));
        // The registered node checks are separate from the nodeCreate, nodeUpdate and nodeDelete
        // checks above. Each uses its own codec and its own key.
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_CREATE)
            fieldLines.add(field(childIndent, "registeredNodeCreate", RegisteredNodeCreateTransactionBody.JSON, data.registeredNodeCreate()));
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_UPDATE)
            fieldLines.add(field(childIndent, "registeredNodeUpdate", RegisteredNodeUpdateTransactionBody.JSON, data.registeredNodeUpdate()));
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_DELETE)
            fieldLines.add(field(childIndent, "registeredNodeDelete", RegisteredNodeDeleteTransactionBody.JSON, data.registeredNodeDelete()));
        if (data.data().kind() == DataOneOfType.MIGRATION_ROOT_HASH_VOTE)
            fieldLines.add(field(childIndent, "migrationRootHashVote", MigrationRootHashVoteTransactionBody.JSON, data.migrationRootHashVote()));
        // For the clpr kinds the value comes from data().as(), which returns the stored value
        // typed to match the codec's parameter. This is correct only because the kind check in
        // front ensures the value belongs to this variant. A line copied for a new kind must
        // change both the constant and the codec together.
        if (data.data().kind() == DataOneOfType.CLPR_UPDATE_LEDGER_CONFIGURATION)
            fieldLines.add(field(childIndent, "clprUpdateLedgerConfiguration", ClprUpdateLedgerConfigurationTransactionBody.JSON, data.data().as()));
        if (data.data().kind() == DataOneOfType.CLPR_REGISTER_CHANNEL)
            fieldLines.add(field(childIndent, "clprRegisterChannel", ClprRegisterChannelTransactionBody.JSON, data.data().as()));
        if (data.data().kind() == DataOneOfType.CLPR_COMPLETE_CHANNEL)
            fieldLines.add(field(childIndent, "clprCompleteChannel", ClprCompleteChannelTransactionBody.JSON, data.data().as()));
        if (data.data().kind() == DataOneOfType.CLPR_CLOSE_CHANNEL)
            fieldLines.add(field(childIndent, "clprCloseChannel", ClprCloseChannelTransactionBody.JSON, data.data().as()));
        if (data.data().kind() == DataOneOfType.CLPR_SUBMIT_BUNDLE)
            fieldLines.add(field(childIndent, "clprSubmitBundle", ClprSubmitBundleTransactionBody.JSON, data.data().as()));
        if (data.data().kind() == DataOneOfType.CLPR_REGISTER_CONNECTOR)
            fieldLines.add(field(childIndent, "clprRegisterConnector", ClprRegisterConnectorTransactionBody.JSON, data.data().as()));
        if (data.data().kind() == DataOneOfType.CLPR_DEREGISTER_CONNECTOR)
            fieldLines.add(field(childIndent, "clprDeregisterConnector", ClprDeregisterConnectorTransactionBody.JSON, data.data().as()));
        if (data.data().kind() == DataOneOfType.CLPR_COMPLETE_CONNECTOR)
            fieldLines.add(field(childIndent, "clprCompleteConnector", ClprCompleteConnectorTransactionBody.JSON, data.data().as()));
        if (data.data().kind() == DataOneOfType.CLPR_ENDPOINT_PUBLICATION)
            fieldLines.add(field(childIndent, "clprEndpointPublication", ClprEndpointPublicationTransactionBody.JSON, data.data().as()));
        // This is the last oneof check. Only the repeated fee list and the final boolean are
        // written after it.
        if (data.data().kind() == DataOneOfType.CLPR_MAINTENANCE)
            fieldLines.add(field(childIndent, "clprMaintenance", ClprMaintenanceTransactionBody.JSON, data.data().as()));
        // Requires a non-null list. An empty list is omitted, and parse gives back an empty list
        // for the missing key.
        if (!data.maxCustomFees().isEmpty())
            fieldLines.add(arrayField(childIndent, "maxCustomFees", CustomFeeLimit.JSON, data.maxCustomFees()));
        // Like generateRecord, written only when true. It is the last line, so the closing newline
        // and brace follow straight after it.
        if (data.highVolume() != false) fieldLines.add(field("highVolume", data.highVolume()));
        // When no field is set, the result is just the two braces, for example "{\n}" for indent
        // "" with inline false.
        if (!fieldLines.isEmpty()) {
            // The first line's indent is added here because String.join puts the separator only
            // between elements, never before the first one.
            sb.append(childIndent);
            // The separator carries childIndent for every line after the first, and the append
            // above supplies it for the first. For two lines A and B with indent "", the output is
            // "{\n  A,\n  B\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            // The newline after the last line is added separately so that the closing brace starts
            // on its own line. When no lines were collected, this step is skipped and the brace
            // follows the opening newline directly.
            sb.append("\n");
        }
        // The closing brace uses indent, one level shallower than the fields, whether or not
        // inline was set. Example: indent "  " with inline true and a single line A gives "{\n
        // A\n  }".
        sb.append(indent + "}");
        // No newline is added after the closing brace, so a caller that embeds this text in a
        // parent object decides what comes after it.
        return sb.toString();
    }

    /**
     * The single shared instance for a body with no oneof variant: kind UNSET and value null. It
     * is used as the parse default so that data() is never null.
     */
    public static final OneOf<DataOneOfType> DATA_UNSET = new OneOf<>(DataOneOfType.UNSET, null);
}
