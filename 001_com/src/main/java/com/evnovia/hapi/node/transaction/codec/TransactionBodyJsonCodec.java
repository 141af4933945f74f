/*
 * Converts a TransactionBody to and from JSON, implementing the JsonCodec contract for that
 * message type. parse walks the key/value pairs of an already-parsed JSON object tree and fills
 * local temporaries, starting from defaults. Nested messages are handed to each child type's own
 * JSON codec with the depth budget reduced by one. The temporaries are then passed to the
 * TransactionBody constructor in one call. toJSON does the reverse: it reads the accessors,
 * renders each non-default field as a string line, and joins the lines inside braces using the
 * caller's indent. The JSON key strings used in both methods are the same, so output from toJSON
 * uses the keys parse recognises.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TransactionID;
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
import com.evnovia.hapi.node.hooks.LambdaSStoreTransactionBody;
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
import com.evnovia.hapi.node.util.AtomicBatchTransactionBody;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsPartialSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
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
 * Holds no per-call state apart from the shared DATA_UNSET constant, so one instance can serve any
 * number of parse and toJSON calls. Every nested type is reached through that type's static JSON
 * codec rather than through code in this class.
 */
public final class TransactionBodyJsonCodec implements JsonCodec<TransactionBody> {
  /**
   * Shared marker for a body with no transaction data. Its kind is UNSET and its value is null.
   * parse reuses this one instance whenever the input has none of the data keys, instead of
   * creating a new OneOf each time.
   */
  public static final OneOf<TransactionBody.DataOneOfType> DATA_UNSET = new OneOf<>(TransactionBody.DataOneOfType.UNSET,null);
  /**
   * Builds a TransactionBody from the pairs of a JSON object. Keys may come in any order, and any
   * key that is absent leaves its field at the default set below. If a key appears more than once,
   * the last occurrence wins. strictMode controls only unknown keys at this level, because every
   * nested parse call is given false. maxDepth limits nesting: each nested message costs one
   * level, and a negative budget fails at once. For example, a call made with maxDepth 0 can still
   * read scalar keys such as memo, but any nested message key triggers a child call with -1, and
   * that call throws.
   */
  @NonNull
  @Override
  public TransactionBody parse(
      @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
      throws ParseException {
    // This check runs before the try block, so the depth error reaches the caller as the original
    // ParseException. Failures inside the loop are wrapped a second time by the catch below.
    if (maxDepth < 0) {
      throw new ParseException("Reached maximum allowed depth of nested messages");
    }
    // Any exception raised while reading pairs is caught below and rethrown as ParseException.
    // This covers a child codec failure, a badly formed number, an unknown key in strict mode, and
    // a null root whose pair() call fails.
    try {
      // These temporaries hold the defaults that a missing key leaves in place: null for message
      // fields, 0 for the fee, false for generateRecord, an empty memo, no data, and an empty
      // fee-limit list. toJSON skips these same defaults when writing.
      TransactionID temp_transactionID = null;
      AccountID temp_nodeAccountID = null;
      long temp_transactionFee = 0L;
      Duration temp_transactionValidDuration = null;
      boolean temp_generateRecord = false;
      String temp_memo = "";
      Key temp_batch_key = null;
      // The data fields form a one-of, so they share this single slot. If the input holds two data
      // keys, such as both "tokenMint" and "tokenBurn", both are fully parsed, but only the later
      // one is kept.
      OneOf<DataOneOfType> temp_data = DATA_UNSET;
      // This starts as an immutable empty list. A real list replaces it only when the
      // "maxCustomFees" key is present.
      List<CustomFeeLimit> temp_max_custom_fees = Collections.emptyList();
      // Pairs are handled in the order they appear in the source object. Nothing here depends on
      // that order, except that a later duplicate key overwrites an earlier one.
      for (JSONParser.PairContext kvPair: root.pair()) {
        // The switch matches the exact key text with case-sensitive string equality. A key with
        // different casing, such as "Memo", falls through to the default branch.
        switch (kvPair.STRING().getText()) {
          // For a nested message, the first ObjContext child of the value is taken and parsed by
          // TransactionID's codec. The codec runs in lenient mode with one less level of depth, so
          // unknown keys inside the nested object are ignored even when the outer call is strict.
          case "transactionID" -> temp_transactionID = TransactionID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1);
          case "nodeAccountID" -> temp_nodeAccountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1);
          // JsonTools.parseLong reads the value node directly. A value it cannot read as a long
          // throws here, and the catch then wraps it.
          case "transactionFee" -> temp_transactionFee = JsonTools.parseLong(kvPair.value());
          case "transactionValidDuration" -> temp_transactionValidDuration = Duration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1);
          // The boolean is taken from the value node by JsonTools.parseBoolean, in the same way
          // that parseLong reads the fee.
          case "generateRecord" -> temp_generateRecord = JsonTools.parseBoolean(kvPair.value());
          // The memo is read from the value's STRING token and passed through JsonTools.unescape,
          // which turns JSON escape sequences back into characters before the text is stored.
          case "memo" -> temp_memo = JsonTools.unescape(kvPair.value().STRING().getText());
          // The batch key lives outside the data one-of, so it can sit next to any transaction
          // kind. Like the other nested messages, it is parsed leniently with maxDepth - 1.
          case "batchKey" -> temp_batch_key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1);
          // Each data case from here to hookDispatch pairs one DataOneOfType constant with the
          // matching child codec. The pattern is always the same: first ObjContext child, lenient
          // mode, maxDepth - 1. When adding a new transaction kind, the key string here must match
          // the one used in toJSON, and the enum constant must match the accessor that toJSON
          // reads.
          case "contractCall" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_CALL, ContractCallTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "contractCreateInstance" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE, ContractCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "contractUpdateInstance" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE, ContractUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "cryptoAddLiveHash" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_ADD_LIVE_HASH, CryptoAddLiveHashTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "cryptoCreateAccount" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT, CryptoCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "cryptoDelete" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_DELETE, CryptoDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "cryptoDeleteLiveHash" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_LIVE_HASH, CryptoDeleteLiveHashTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "cryptoTransfer" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER, CryptoTransferTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "cryptoUpdateAccount" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT, CryptoUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "fileAppend" -> temp_data = new OneOf<>(DataOneOfType.FILE_APPEND, FileAppendTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "fileCreate" -> temp_data = new OneOf<>(DataOneOfType.FILE_CREATE, FileCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "fileDelete" -> temp_data = new OneOf<>(DataOneOfType.FILE_DELETE, FileDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "fileUpdate" -> temp_data = new OneOf<>(DataOneOfType.FILE_UPDATE, FileUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "systemDelete" -> temp_data = new OneOf<>(DataOneOfType.SYSTEM_DELETE, SystemDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "systemUndelete" -> temp_data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE, SystemUndeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "contractDeleteInstance" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE, ContractDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "freeze" -> temp_data = new OneOf<>(DataOneOfType.FREEZE, FreezeTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "consensusCreateTopic" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC, ConsensusCreateTopicTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "consensusUpdateTopic" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC, ConsensusUpdateTopicTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "consensusDeleteTopic" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC, ConsensusDeleteTopicTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "consensusSubmitMessage" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, ConsensusSubmitMessageTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          // The uncheckedSubmit key is stored under UNCHECKED_SUBMIT and parsed by
          // UncheckedSubmitBody's codec. That type name does not follow the TransactionBody suffix
          // used by the other data cases.
          case "uncheckedSubmit" -> temp_data = new OneOf<>(DataOneOfType.UNCHECKED_SUBMIT, UncheckedSubmitBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenCreation" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_CREATION, TokenCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenFreeze" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_FREEZE, TokenFreezeAccountTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenUnfreeze" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE, TokenUnfreezeAccountTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenGrantKyc" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC, TokenGrantKycTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenRevokeKyc" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC, TokenRevokeKycTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenDeletion" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_DELETION, TokenDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenUpdate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UPDATE, TokenUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenMint" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_MINT, TokenMintTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenBurn" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_BURN, TokenBurnTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenWipe" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_WIPE, TokenWipeAccountTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenAssociate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE, TokenAssociateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenDissociate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE, TokenDissociateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "scheduleCreate" -> temp_data = new OneOf<>(DataOneOfType.SCHEDULE_CREATE, ScheduleCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "scheduleDelete" -> temp_data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE, ScheduleDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "scheduleSign" -> temp_data = new OneOf<>(DataOneOfType.SCHEDULE_SIGN, ScheduleSignTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenFeeScheduleUpdate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, TokenFeeScheduleUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenPause" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_PAUSE, TokenPauseTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenUnpause" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE, TokenUnpauseTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "cryptoApproveAllowance" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, CryptoApproveAllowanceTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "cryptoDeleteAllowance" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE, CryptoDeleteAllowanceTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "ethereumTransaction" -> temp_data = new OneOf<>(DataOneOfType.ETHEREUM_TRANSACTION, EthereumTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "nodeStakeUpdate" -> temp_data = new OneOf<>(DataOneOfType.NODE_STAKE_UPDATE, NodeStakeUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "utilPrng" -> temp_data = new OneOf<>(DataOneOfType.UTIL_PRNG, com.evnovia.hapi.node.util.UtilPrngTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenUpdateNfts" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UPDATE_NFTS, TokenUpdateNftsTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "nodeCreate" -> temp_data = new OneOf<>(DataOneOfType.NODE_CREATE, NodeCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "nodeUpdate" -> temp_data = new OneOf<>(DataOneOfType.NODE_UPDATE, NodeUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "nodeDelete" -> temp_data = new OneOf<>(DataOneOfType.NODE_DELETE, NodeDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenReject" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_REJECT, TokenRejectTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenAirdrop" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_AIRDROP, TokenAirdropTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenCancelAirdrop" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_CANCEL_AIRDROP, TokenCancelAirdropTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "tokenClaimAirdrop" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_CLAIM_AIRDROP, TokenClaimAirdropTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          // Here the one-of value is a StateSignatureTransaction from the platform event package,
          // not a type from the node transaction packages. It is still stored in the same data
          // slot as every other kind.
          case "stateSignatureTransaction" -> temp_data = new OneOf<>(DataOneOfType.STATE_SIGNATURE_TRANSACTION, StateSignatureTransaction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "hintsPreprocessingVote" -> temp_data = new OneOf<>(DataOneOfType.HINTS_PREPROCESSING_VOTE, HintsPreprocessingVoteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "hintsKeyPublication" -> temp_data = new OneOf<>(DataOneOfType.HINTS_KEY_PUBLICATION, HintsKeyPublicationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "hintsPartialSignature" -> temp_data = new OneOf<>(DataOneOfType.HINTS_PARTIAL_SIGNATURE, HintsPartialSignatureTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "historyProofSignature" -> temp_data = new OneOf<>(DataOneOfType.HISTORY_PROOF_SIGNATURE, HistoryProofSignatureTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "historyProofKeyPublication" -> temp_data = new OneOf<>(DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION, HistoryProofKeyPublicationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "historyProofVote" -> temp_data = new OneOf<>(DataOneOfType.HISTORY_PROOF_VOTE, HistoryProofVoteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "crsPublication" -> temp_data = new OneOf<>(DataOneOfType.CRS_PUBLICATION, CrsPublicationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          // An atomicBatch value is parsed by its own codec with maxDepth - 1. Any further nesting
          // inside it uses up the same depth budget that began with the caller's maxDepth.
          case "atomicBatch" -> temp_data = new OneOf<>(DataOneOfType.ATOMIC_BATCH, AtomicBatchTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "lambdaSstore" -> temp_data = new OneOf<>(DataOneOfType.LAMBDA_SSTORE, LambdaSStoreTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          case "hookDispatch" -> temp_data = new OneOf<>(DataOneOfType.HOOK_DISPATCH, HookDispatchTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth -1));
          // This is the only repeated field. JsonTools.parseObjArray reads the JSON array from
          // value().arr() and parses each element with CustomFeeLimit's codec at maxDepth - 1.
          // Unlike the nested message calls, no strictMode argument is passed here.
          case "maxCustomFees" -> temp_max_custom_fees = JsonTools.parseObjArray(kvPair.value().arr(),CustomFeeLimit.JSON,maxDepth-1);
          // An unrecognised key is silently ignored in lenient mode. This also applies to a key
          // that differs from a known one only in spelling or case.
          default -> {
            // In strict mode the unknown key name is reported through UnknownFieldException.
            // Because this throw happens inside the try, the caller sees it wrapped as the cause
            // of a ParseException.
            if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
          }
        }
      }
      // The constructor arguments must stay in the order the TransactionBody constructor declares.
      // batchKey comes right after memo and before the data one-of, even though its key is handled
      // among the scalar cases above.
      return new TransactionBody(temp_transactionID, temp_nodeAccountID, temp_transactionFee, temp_transactionValidDuration,
          temp_generateRecord, temp_memo, temp_batch_key, temp_data, temp_max_custom_fees);
    } catch (Exception ex) {
      // All exceptions, including ParseException from a child codec, are wrapped here. A nested
      // failure therefore reaches the caller as a ParseException whose cause is another
      // ParseException.
      throw new ParseException(ex);
    }
  }

  /**
   * Renders the body as an indented JSON object string. Fields that hold their default value are
   * left out: null messages, fee 0, generateRecord false, an UNSET data kind, and an empty fee
   * list. For example, with indent "" and inline false, a body with only fee 5 and memo "hi"
   * becomes an opening brace line, then two child lines indented by two spaces and separated by a
   * comma, then the closing brace. No depth limit is applied when writing.
   */
  @Override
  public String toJSON(
      @NonNull final TransactionBody data, String indent, boolean inline) {
      StringBuilder sb=new StringBuilder();
      // inline decides only whether the opening brace gets the caller's indent. inline is meant
      // for a value that follows a key on the same line. The closing brace always gets the indent,
      // at the end of the method.
      sb.append(inline ? "{\n" : indent+"{\n");
      // Child lines sit two spaces deeper than the braces. The same childIndent is passed to
      // nested codecs, so each nesting level adds another two spaces.
      final String childIndent=indent+"  ";
      // Field text is gathered first and joined later, so commas go only between fields. This
      // avoids both a trailing comma and a leading comma, whichever fields happen to be present.
      final List<String> fieldLines=new ArrayList<>();
      // The three-argument-plus-codec form of JsonTools.field lets the child codec render the
      // nested object at childIndent. The scalar fields below use the two-argument form, with no
      // indent.
      if (data.transactionID() != null) fieldLines.add(JsonTools.field(childIndent,"transactionID",TransactionID.JSON, data.transactionID()));
      if (data.nodeAccountID() != null) fieldLines.add(JsonTools.field(childIndent,"nodeAccountID",AccountID.JSON, data.nodeAccountID()));
      // A fee of exactly 0 is left out. parse gives a missing transactionFee the value 0, so
      // writing 0 and then reading it back gives the same field.
      if (data.transactionFee() != 0) fieldLines.add(JsonTools.field("transactionFee",data.transactionFee()));
      if (data.transactionValidDuration() != null) fieldLines.add(JsonTools.field(childIndent,"transactionValidDuration",Duration.JSON, data.transactionValidDuration()));
      // Only true is written. false is the default that parse uses when the key is absent.
      if (data.generateRecord()) fieldLines.add(JsonTools.field("generateRecord",data.generateRecord()));
      if (data.memo() != "") fieldLines.add(JsonTools.field("memo",data.memo()));
      // This is the first of the data checks. Since data().kind() holds a single value, at most
      // one of these lines adds a field, and an UNSET kind adds none. The accessor used on each
      // line, such as contractCall(), must belong to the same kind that the line tests.
      if(data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CALL) fieldLines.add(JsonTools.field(childIndent, "contractCall",ContractCallTransactionBody.JSON,data.contractCall()));
      if(data.data().kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE) fieldLines.add(JsonTools.field(childIndent, "contractCreateInstance",ContractCreateTransactionBody.JSON,data.contractCreateInstance()));
      if(data.data().kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE) fieldLines.add(JsonTools.field(childIndent, "contractUpdateInstance",ContractUpdateTransactionBody.JSON,data.contractUpdateInstance()));
      if(data.data().kind() == DataOneOfType.CRYPTO_ADD_LIVE_HASH) fieldLines.add(JsonTools.field(childIndent, "cryptoAddLiveHash",CryptoAddLiveHashTransactionBody.JSON,data.cryptoAddLiveHash()));
      if(data.data().kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT) fieldLines.add(JsonTools.field(childIndent, "cryptoCreateAccount",CryptoCreateTransactionBody.JSON,data.cryptoCreateAccount()));
      if(data.data().kind() == DataOneOfType.CRYPTO_DELETE) fieldLines.add(JsonTools.field(childIndent, "cryptoDelete",CryptoDeleteTransactionBody.JSON,data.cryptoDelete()));
      if(data.data().kind() == DataOneOfType.CRYPTO_DELETE_LIVE_HASH) fieldLines.add(JsonTools.field(childIndent, "cryptoDeleteLiveHash",CryptoDeleteLiveHashTransactionBody.JSON,data.cryptoDeleteLiveHash()));
      if(data.data().kind() == DataOneOfType.CRYPTO_TRANSFER) fieldLines.add(JsonTools.field(childIndent, "cryptoTransfer",CryptoTransferTransactionBody.JSON,data.cryptoTransfer()));
      if(data.data().kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT) fieldLines.add(JsonTools.field(childIndent, "cryptoUpdateAccount",CryptoUpdateTransactionBody.JSON,data.cryptoUpdateAccount()));
      if(data.data().kind() == DataOneOfType.FILE_APPEND) fieldLines.add(JsonTools.field(childIndent, "fileAppend",FileAppendTransactionBody.JSON,data.fileAppend()));
      if(data.data().kind() == DataOneOfType.FILE_CREATE) fieldLines.add(JsonTools.field(childIndent, "fileCreate",FileCreateTransactionBody.JSON,data.fileCreate()));
      if(data.data().kind() == DataOneOfType.FILE_DELETE) fieldLines.add(JsonTools.field(childIndent, "fileDelete",FileDeleteTransactionBody.JSON,data.fileDelete()));
      if(data.data().kind() == DataOneOfType.FILE_UPDATE) fieldLines.add(JsonTools.field(childIndent, "fileUpdate",FileUpdateTransactionBody.JSON,data.fileUpdate()));
      if(data.data().kind() == DataOneOfType.SYSTEM_DELETE) fieldLines.add(JsonTools.field(childIndent, "systemDelete",SystemDeleteTransactionBody.JSON,data.systemDelete()));
      if(data.data().kind() == DataOneOfType.SYSTEM_UNDELETE) fieldLines.add(JsonTools.field(childIndent, "systemUndelete",SystemUndeleteTransactionBody.JSON,data.systemUndelete()));
      if(data.data().kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE) fieldLines.add(JsonTools.field(childIndent, "contractDeleteInstance",ContractDeleteTransactionBody.JSON,data.contractDeleteInstance()));
      if(data.data().kind() == DataOneOfType.FREEZE) fieldLines.add(JsonTools.field(childIndent, "freeze",FreezeTransactionBody.JSON,data.freeze()));
      if(data.data().kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC) fieldLines.add(JsonTools.field(childIndent, "consensusCreateTopic",ConsensusCreateTopicTransactionBody.JSON,data.consensusCreateTopic()));
      if(data.data().kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC) fieldLines.add(JsonTools.field(childIndent, "consensusUpdateTopic",ConsensusUpdateTopicTransactionBody.JSON,data.consensusUpdateTopic()));
      if(data.data().kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC) fieldLines.add(JsonTools.field(childIndent, "consensusDeleteTopic",ConsensusDeleteTopicTransactionBody.JSON,data.consensusDeleteTopic()));
      if(data.data().kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) fieldLines.add(JsonTools.field(childIndent, "consensusSubmitMessage",ConsensusSubmitMessageTransactionBody.JSON,data.consensusSubmitMessage()));
      // UNCHECKED_SUBMIT writes the key "uncheckedSubmit". This is the same key that parse maps to
      // UncheckedSubmitBody, so the two methods agree on this kind.
      if(data.data().kind() == DataOneOfType.UNCHECKED_SUBMIT) fieldLines.add(JsonTools.field(childIndent, "uncheckedSubmit",UncheckedSubmitBody.JSON,data.uncheckedSubmit()));
      if(data.data().kind() == DataOneOfType.TOKEN_CREATION) fieldLines.add(JsonTools.field(childIndent, "tokenCreation",TokenCreateTransactionBody.JSON,data.tokenCreation()));
      if(data.data().kind() == DataOneOfType.TOKEN_FREEZE) fieldLines.add(JsonTools.field(childIndent, "tokenFreeze",TokenFreezeAccountTransactionBody.JSON,data.tokenFreeze()));
      if(data.data().kind() == DataOneOfType.TOKEN_UNFREEZE) fieldLines.add(JsonTools.field(childIndent, "tokenUnfreeze",TokenUnfreezeAccountTransactionBody.JSON,data.tokenUnfreeze()));
      if(data.data().kind() == DataOneOfType.TOKEN_GRANT_KYC) fieldLines.add(JsonTools.field(childIndent, "tokenGrantKyc",TokenGrantKycTransactionBody.JSON,data.tokenGrantKyc()));
      if(data.data().kind() == DataOneOfType.TOKEN_REVOKE_KYC) fieldLines.add(JsonTools.field(childIndent, "tokenRevokeKyc",TokenRevokeKycTransactionBody.JSON,data.tokenRevokeKyc()));
      if(data.data().kind() == DataOneOfType.TOKEN_DELETION) fieldLines.add(JsonTools.field(childIndent, "tokenDeletion",TokenDeleteTransactionBody.JSON,data.tokenDeletion()));
      if(data.data().kind() == DataOneOfType.TOKEN_UPDATE) fieldLines.add(JsonTools.field(childIndent, "tokenUpdate",TokenUpdateTransactionBody.JSON,data.tokenUpdate()));
      if(data.data().kind() == DataOneOfType.TOKEN_MINT) fieldLines.add(JsonTools.field(childIndent, "tokenMint",TokenMintTransactionBody.JSON,data.tokenMint()));
      if(data.data().kind() == DataOneOfType.TOKEN_BURN) fieldLines.add(JsonTools.field(childIndent, "tokenBurn",TokenBurnTransactionBody.JSON,data.tokenBurn()));
      if(data.data().kind() == DataOneOfType.TOKEN_WIPE) fieldLines.add(JsonTools.field(childIndent, "tokenWipe",TokenWipeAccountTransactionBody.JSON,data.tokenWipe()));
      if(data.data().kind() == DataOneOfType.TOKEN_ASSOCIATE) fieldLines.add(JsonTools.field(childIndent, "tokenAssociate",TokenAssociateTransactionBody.JSON,data.tokenAssociate()));
      if(data.data().kind() == DataOneOfType.TOKEN_DISSOCIATE) fieldLines.add(JsonTools.field(childIndent, "tokenDissociate",TokenDissociateTransactionBody.JSON,data.tokenDissociate()));
      if(data.data().kind() == DataOneOfType.SCHEDULE_CREATE) fieldLines.add(JsonTools.field(childIndent, "scheduleCreate",ScheduleCreateTransactionBody.JSON,data.scheduleCreate()));
      if(data.data().kind() == DataOneOfType.SCHEDULE_DELETE) fieldLines.add(JsonTools.field(childIndent, "scheduleDelete",ScheduleDeleteTransactionBody.JSON,data.scheduleDelete()));
      if(data.data().kind() == DataOneOfType.SCHEDULE_SIGN) fieldLines.add(JsonTools.field(childIndent, "scheduleSign",ScheduleSignTransactionBody.JSON,data.scheduleSign()));
      if(data.data().kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) fieldLines.add(JsonTools.field(childIndent, "tokenFeeScheduleUpdate",TokenFeeScheduleUpdateTransactionBody.JSON,data.tokenFeeScheduleUpdate()));
      if(data.data().kind() == DataOneOfType.TOKEN_PAUSE) fieldLines.add(JsonTools.field(childIndent, "tokenPause",TokenPauseTransactionBody.JSON,data.tokenPause()));
      if(data.data().kind() == DataOneOfType.TOKEN_UNPAUSE) fieldLines.add(JsonTools.field(childIndent, "tokenUnpause",TokenUnpauseTransactionBody.JSON,data.tokenUnpause()));
      if(data.data().kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) fieldLines.add(JsonTools.field(childIndent, "cryptoApproveAllowance",CryptoApproveAllowanceTransactionBody.JSON,data.cryptoApproveAllowance()));
      if(data.data().kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE) fieldLines.add(JsonTools.field(childIndent, "cryptoDeleteAllowance",CryptoDeleteAllowanceTransactionBody.JSON,data.cryptoDeleteAllowance()));
      if(data.data().kind() == DataOneOfType.ETHEREUM_TRANSACTION) fieldLines.add(JsonTools.field(childIndent, "ethereumTransaction",EthereumTransactionBody.JSON,data.ethereumTransaction()));
      if(data.data().kind() == DataOneOfType.NODE_STAKE_UPDATE) fieldLines.add(JsonTools.field(childIndent, "nodeStakeUpdate",NodeStakeUpdateTransactionBody.JSON,data.nodeStakeUpdate()));
      if(data.data().kind() == DataOneOfType.UTIL_PRNG) fieldLines.add(JsonTools.field(childIndent, "utilPrng",UtilPrngTransactionBody.JSON,data.utilPrng()));
      if(data.data().kind() == DataOneOfType.TOKEN_UPDATE_NFTS) fieldLines.add(JsonTools.field(childIndent, "tokenUpdateNfts",TokenUpdateNftsTransactionBody.JSON,data.tokenUpdateNfts()));
      if(data.data().kind() == DataOneOfType.NODE_CREATE) fieldLines.add(JsonTools.field(childIndent, "nodeCreate",NodeCreateTransactionBody.JSON,data.nodeCreate()));
      if(data.data().kind() == DataOneOfType.NODE_UPDATE) fieldLines.add(JsonTools.field(childIndent, "nodeUpdate",NodeUpdateTransactionBody.JSON,data.nodeUpdate()));
      if(data.data().kind() == DataOneOfType.NODE_DELETE) fieldLines.add(JsonTools.field(childIndent, "nodeDelete",NodeDeleteTransactionBody.JSON,data.nodeDelete()));
      if(data.data().kind() == DataOneOfType.TOKEN_REJECT) fieldLines.add(JsonTools.field(childIndent, "tokenReject",TokenRejectTransactionBody.JSON,data.tokenReject()));
      if(data.data().kind() == DataOneOfType.TOKEN_AIRDROP) fieldLines.add(JsonTools.field(childIndent, "tokenAirdrop",TokenAirdropTransactionBody.JSON,data.tokenAirdrop()));
      if(data.data().kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP) fieldLines.add(JsonTools.field(childIndent, "tokenCancelAirdrop",TokenCancelAirdropTransactionBody.JSON,data.tokenCancelAirdrop()));
      if(data.data().kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP) fieldLines.add(JsonTools.field(childIndent, "tokenClaimAirdrop",TokenClaimAirdropTransactionBody.JSON,data.tokenClaimAirdrop()));
      // STATE_SIGNATURE_TRANSACTION is written with the platform event codec, matching the codec
      // that parse uses for this key.
      if(data.data().kind() == DataOneOfType.STATE_SIGNATURE_TRANSACTION) fieldLines.add(JsonTools.field(childIndent, "stateSignatureTransaction",StateSignatureTransaction.JSON,data.stateSignatureTransaction()));
      if(data.data().kind() == DataOneOfType.HINTS_PREPROCESSING_VOTE) fieldLines.add(JsonTools.field(childIndent, "hintsPreprocessingVote",HintsPreprocessingVoteTransactionBody.JSON,data.hintsPreprocessingVote()));
      if(data.data().kind() == DataOneOfType.HINTS_KEY_PUBLICATION) fieldLines.add(JsonTools.field(childIndent, "hintsKeyPublication",HintsKeyPublicationTransactionBody.JSON,data.hintsKeyPublication()));
      if(data.data().kind() == DataOneOfType.HINTS_PARTIAL_SIGNATURE) fieldLines.add(JsonTools.field(childIndent, "hintsPartialSignature",HintsPartialSignatureTransactionBody.JSON,data.hintsPartialSignature()));
      if(data.data().kind() == DataOneOfType.HISTORY_PROOF_SIGNATURE) fieldLines.add(JsonTools.field(childIndent, "historyProofSignature",HistoryProofSignatureTransactionBody.JSON,data.historyProofSignature()));
      if(data.data().kind() == DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION) fieldLines.add(JsonTools.field(childIndent, "historyProofKeyPublication",HistoryProofKeyPublicationTransactionBody.JSON,data.historyProofKeyPublication()));
      if(data.data().kind() == DataOneOfType.HISTORY_PROOF_VOTE) fieldLines.add(JsonTools.field(childIndent, "historyProofVote",HistoryProofVoteTransactionBody.JSON,data.historyProofVote()));
      if(data.data().kind() == DataOneOfType.CRS_PUBLICATION) fieldLines.add(JsonTools.field(childIndent, "crsPublication",CrsPublicationTransactionBody.JSON,data.crsPublication()));
      // batchKey is appended among the data checks rather than next to the other scalar fields. As
      // a result, it appears in the output after any data field from the list above and before
      // atomicBatch, lambdaSstore or hookDispatch. parse accepts keys in any order, so this
      // position does not affect reading.
      if (data.batchKey() != null) fieldLines.add(JsonTools.field(childIndent,"batchKey",Key.JSON, data.batchKey()));
      // These last three data kinds come after batchKey. If the body's kind is ATOMIC_BATCH,
      // LAMBDA_SSTORE or HOOK_DISPATCH, batchKey is written before the data field instead of after
      // it.
      if(data.data().kind() == DataOneOfType.ATOMIC_BATCH) fieldLines.add(JsonTools.field(childIndent, "atomicBatch",AtomicBatchTransactionBody.JSON,data.atomicBatch()));
      if(data.data().kind() == DataOneOfType.LAMBDA_SSTORE) fieldLines.add(JsonTools.field(childIndent, "lambdaSstore",LambdaSStoreTransactionBody.JSON,data.lambdaSstore()));
      if(data.data().kind() == DataOneOfType.HOOK_DISPATCH) fieldLines.add(JsonTools.field(childIndent, "hookDispatch",HookDispatchTransactionBody.JSON,data.hookDispatch()));
      // The fee-limit list is written only when it is non-empty. This matches parse, which uses an
      // empty list when "maxCustomFees" is missing, and JsonTools.arrayField renders each element
      // with CustomFeeLimit's codec.
      if(!data.maxCustomFees().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent,"maxCustomFees",CustomFeeLimit.JSON, data.maxCustomFees()));
      // When every field is at its default, this block is skipped, and the result is just the
      // opening brace line followed by the indented closing brace. With indent "" that gives an
      // opening brace, a newline, then a closing brace.
      if (!fieldLines.isEmpty()) {
          sb.append(childIndent);
          // Only the first field gets childIndent from the append above. Each later field gets it
          // from the separator. For example, lines a and b become "  a,\n  b" when childIndent is
          // two spaces.
          sb.append(String.join(",\n"+childIndent, fieldLines));
          sb.append("\n");
      }
      // No newline follows the closing brace. The caller, or an outer codec that embeds this
      // object, decides what comes after it.
      sb.append(indent+"}");
      return sb.toString();
  }
}
