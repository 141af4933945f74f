package com.evnovia.node.app.service.mono;

import com.evnovia.node.app.service.mono.contracts.execution.CreateEvmTxProcessor;
import com.evnovia.node.app.service.mono.fees.charging.FeeChargingPolicy;
import com.evnovia.node.app.service.mono.fees.charging.TxnChargingPolicyAgent;
import com.evnovia.node.app.service.mono.keys.CharacteristicsFactory;
import com.evnovia.node.app.service.mono.keys.InHandleActivationHelper;
import com.evnovia.node.app.service.mono.ledger.accounts.SynthCreationCustomizer;
import com.evnovia.node.app.service.mono.state.DualStateAccessor;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.initialization.BackedSystemAccountsCreator;
import com.evnovia.node.app.service.mono.state.initialization.BlocklistAccountCreator;
import com.evnovia.node.app.service.mono.state.initialization.TreasuryCloner;
import com.evnovia.node.app.service.mono.state.logic.AwareNodeDiligenceScreen;
import com.evnovia.node.app.service.mono.state.logic.NetworkUtilization;
import com.evnovia.node.app.service.mono.state.logic.NonPayerKeysScreen;
import com.evnovia.node.app.service.mono.state.logic.RequestedTransition;
import com.evnovia.node.app.service.mono.state.logic.TopLevelTransition;
import com.evnovia.node.app.service.mono.state.logic.TriggeredTransition;
import com.evnovia.node.app.service.mono.state.merkle.MerkleTopic;
import com.evnovia.node.app.service.mono.store.TopicStore;
import com.evnovia.node.app.service.mono.store.TypedTokenStore;
import com.evnovia.node.app.service.mono.txns.TransitionLogic;
import com.evnovia.node.app.service.mono.txns.TransitionLogicLookup;
import com.evnovia.node.app.service.mono.txns.TransitionRunner;
import com.evnovia.node.app.service.mono.txns.consensus.SubmitMessageTransitionLogic;
import com.evnovia.node.app.service.mono.txns.consensus.TopicCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.consensus.TopicDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.consensus.TopicUpdateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.contract.ContractCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.contract.ContractDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.contract.ContractSysUndelTransitionLogic;
import com.evnovia.node.app.service.mono.txns.contract.helpers.DeletionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.ApproveAllowanceLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoApproveAllowanceTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoDeleteAllowanceTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoTransferTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoUpdateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.crypto.DeleteAllowanceLogic;
import com.evnovia.node.app.service.mono.txns.crypto.HollowAccountFinalizationLogic;
import com.evnovia.node.app.service.mono.txns.crypto.validators.ApproveAllowanceChecks;
import com.evnovia.node.app.service.mono.txns.crypto.validators.CryptoCreateChecks;
import com.evnovia.node.app.service.mono.txns.crypto.validators.DeleteAllowanceChecks;
import com.evnovia.node.app.service.mono.txns.ethereum.EthereumTransitionLogic;
import com.evnovia.node.app.service.mono.txns.file.FileAppendTransitionLogic;
import com.evnovia.node.app.service.mono.txns.file.FileCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.file.FileDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.file.FileUpdateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.network.FreezeTransitionLogic;
import com.evnovia.node.app.service.mono.txns.network.UncheckedSubmitTransitionLogic;
import com.evnovia.node.app.service.mono.txns.network.UpgradeActions;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleExecutor;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleProcessing;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleSignTransitionLogic;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleSigsVerifier;
import com.evnovia.node.app.service.mono.txns.token.AssociateLogic;
import com.evnovia.node.app.service.mono.txns.token.BurnLogic;
import com.evnovia.node.app.service.mono.txns.token.CreateLogic;
import com.evnovia.node.app.service.mono.txns.token.DeleteLogic;
import com.evnovia.node.app.service.mono.txns.token.DissociateLogic;
import com.evnovia.node.app.service.mono.txns.token.FreezeLogic;
import com.evnovia.node.app.service.mono.txns.token.GrantKycLogic;
import com.evnovia.node.app.service.mono.txns.token.MintLogic;
import com.evnovia.node.app.service.mono.txns.token.PauseLogic;
import com.evnovia.node.app.service.mono.txns.token.RevokeKycLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenAssociateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenBurnTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenCreateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenDeleteTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenDissociateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenFeeScheduleUpdateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenFreezeTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenGrantKycTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenMintTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenPauseTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenRevokeKycTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenUnfreezeTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenUnpauseTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenUpdateTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenWipeTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.UnfreezeLogic;
import com.evnovia.node.app.service.mono.txns.token.UnpauseLogic;
import com.evnovia.node.app.service.mono.txns.token.WipeLogic;
import com.evnovia.node.app.service.mono.txns.token.validators.CreateChecks;
import com.evnovia.node.app.service.mono.txns.util.UtilPrngTransitionLogic;
import com.evnovia.node.app.service.mono.utils.EntityNum;
import com.evretor.api.proto.java.EvnoviaFunctionality;
import com.evretor.api.proto.java.TokenUpdateTransactionBody;
import com.swirlds.common.system.SwirldDualState;

import dagger.internal.DaggerGenerated;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Warnings about unchecked and raw types are silenced for the whole class, so a wrong generic
 * argument on one of the Provider fields below will not be flagged. Check the type arguments by
 * hand when changing them.
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerServicesApp {
  // Holds one javax.inject.Provider per binding. The fields are not final and start as null, so
  // each must be assigned before its get() is first called, or that call throws
  // NullPointerException. Whether get() hands back a new object or a shared one depends on the
  // binding behind it, not on these fields.
  private static final class ServicesAppImpl implements ServicesApp {
    /**
     * The provided type is the LegacySystemUndeleter nested in ContractSysUndelTransitionLogic,
     * not a top-level class, so its import goes through the enclosing class.
     */
    private Provider<ContractSysUndelTransitionLogic.LegacySystemUndeleter> provideLegacySystemUndeleterProvider;

    private Provider<ContractSysUndelTransitionLogic> contractSysUndelTransitionLogicProvider;

    /**
     * Each operation gets a List<TransitionLogic> rather than a single logic. One operation can
     * therefore be served by several logics, and an empty list is still a legal value of this
     * type.
     */
    private Provider<List<TransitionLogic>> provideSystemUndeleteLogicProvider;

    private Provider<FileUpdateTransitionLogic> fileUpdateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFileUpdateLogicProvider;

    private Provider<FileCreateTransitionLogic> fileCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFileCreateLogicProvider;

    private Provider<FileDeleteTransitionLogic> fileDeleteTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFileDeleteLogicProvider;

    private Provider<FileAppendTransitionLogic> fileAppendTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFileAppendLogicProvider;

    private Provider<TypedTokenStore> typedTokenStoreProvider;

    private Provider<CreateLogic> createLogicProvider;

    private Provider<CreateChecks> createChecksProvider;

    private Provider<TokenCreateTransitionLogic> tokenCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenCreateLogicProvider;

    /**
     * get() yields a boxed Boolean, so a null result would throw NullPointerException wherever it
     * is unboxed into a boolean.
     */
    private Provider<Boolean> provideAreTreasuryWildcardsEnabledProvider;

    /**
     * The predicate is applied to a TokenUpdateTransactionBody and is bound on its own, apart from
     * the TokenUpdateTransitionLogic provider that follows.
     */
    private Provider<Predicate<TokenUpdateTransactionBody>> provideAffectsExpiryOnlyProvider;

    private Provider<TokenUpdateTransitionLogic> tokenUpdateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenUpdateLogicProvider;

    private Provider<TokenFeeScheduleUpdateTransitionLogic> tokenFeeScheduleUpdateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFeesUpdateLogicProvider;

    private Provider<FreezeLogic> freezeLogicProvider;

    private Provider<TokenFreezeTransitionLogic> tokenFreezeTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenFreezeLogicProvider;

    private Provider<UnfreezeLogic> unfreezeLogicProvider;

    private Provider<TokenUnfreezeTransitionLogic> tokenUnfreezeTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenUnfreezeLogicProvider;

    private Provider<GrantKycLogic> grantKycLogicProvider;

    private Provider<TokenGrantKycTransitionLogic> tokenGrantKycTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenGrantLogicProvider;

    private Provider<RevokeKycLogic> revokeKycLogicProvider;

    private Provider<TokenRevokeKycTransitionLogic> tokenRevokeKycTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenRevokeLogicProvider;

    private Provider<DeleteLogic> deleteLogicProvider;

    private Provider<TokenDeleteTransitionLogic> tokenDeleteTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenDeleteLogicProvider;

    private Provider<MintLogic> mintLogicProvider;

    private Provider<TokenMintTransitionLogic> tokenMintTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenMintLogicProvider;

    private Provider<BurnLogic> burnLogicProvider;

    private Provider<TokenBurnTransitionLogic> tokenBurnTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenBurnLogicProvider;

    private Provider<WipeLogic> wipeLogicProvider;

    private Provider<TokenWipeTransitionLogic> tokenWipeTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenWipeLogicProvider;

    private Provider<AssociateLogic> associateLogicProvider;

    private Provider<TokenAssociateTransitionLogic> tokenAssociateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenAssocLogicProvider;

    private Provider<DissociateLogic> dissociateLogicProvider;

    private Provider<TokenDissociateTransitionLogic> tokenDissociateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenDissocLogicProvider;

    private Provider<PauseLogic> pauseLogicProvider;

    private Provider<TokenPauseTransitionLogic> tokenPauseTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenPauseLogicProvider;

    private Provider<UnpauseLogic> unpauseLogicProvider;

    private Provider<TokenUnpauseTransitionLogic> tokenUnpauseTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenUnpauseLogicProvider;

    /**
     * The create checks have their own provider, so they can be obtained apart from the create
     * logic.
     */
    private Provider<CryptoCreateChecks> cryptoCreateChecksProvider;

    private Provider<CryptoCreateTransitionLogic> cryptoCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoCreateLogicProvider;

    private Provider<CryptoUpdateTransitionLogic> cryptoUpdateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoUpdateLogicProvider;

    private Provider<CryptoDeleteTransitionLogic> cryptoDeleteTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoDeleteLogicProvider;

    private Provider<CryptoTransferTransitionLogic> cryptoTransferTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoTransferLogicProvider;

    /**
     * Approval checks and approval logic are separate bindings, each obtained through its own
     * get().
     */
    private Provider<ApproveAllowanceChecks> approveAllowanceChecksProvider;

    private Provider<ApproveAllowanceLogic> approveAllowanceLogicProvider;

    private Provider<CryptoApproveAllowanceTransitionLogic> cryptoApproveAllowanceTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoApproveAllowanceLogicProvider;

    /**
     * Deletion checks and deletion logic are separate bindings, matching the approval pair above.
     */
    private Provider<DeleteAllowanceChecks> deleteAllowanceChecksProvider;

    private Provider<DeleteAllowanceLogic> deleteAllowanceLogicProvider;

    private Provider<CryptoDeleteAllowanceTransitionLogic> cryptoDeleteAllowanceTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideCryptoDeleteAllowanceLogicProvider;

    /**
     * The provided type is the UnzipAction nested in UpgradeActions, bound apart from the
     * UpgradeActions provider further down.
     */
    private Provider<UpgradeActions.UnzipAction> provideUnzipActionProvider;

    private Provider<DualStateAccessor> dualStateAccessorProvider;

    /**
     * A holder receives a Supplier and calls it when it needs the SwirldDualState, instead of
     * being handed the state itself when it is wired. Changing this to a Provider<SwirldDualState>
     * would move that lookup to wiring time.
     */
    private Provider<Supplier<SwirldDualState>> provideDualStateProvider;

    private Provider<UpgradeActions> upgradeActionsProvider;

    private Provider<FreezeTransitionLogic> freezeTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideFreezeLogicProvider;

    private Provider<UncheckedSubmitTransitionLogic> uncheckedSubmitTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideUncheckedSubLogicProvider;

    private Provider<CreateEvmTxProcessor> createEvmTxProcessorProvider;

    private Provider<ContractCreateTransitionLogic> contractCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideContractCreateLogicProvider;

    private Provider<DeletionLogic> deletionLogicProvider;

    private Provider<ContractDeleteTransitionLogic> contractDeleteTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideContractDeleteLogicProvider;

    private Provider<List<TransitionLogic>> provideContractCallLogicProvider;

    private Provider<List<TransitionLogic>> provideContractUpdateLogicProvider;

    private Provider<SynthCreationCustomizer> synthCreationCustomizerProvider;

    private Provider<EthereumTransitionLogic> ethereumTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideEthereumTransactionLogicProvider;

    private Provider<CharacteristicsFactory> characteristicsFactoryProvider;

    private Provider<InHandleActivationHelper> provideActivationHelperProvider;

    private Provider<ScheduleExecutor> scheduleExecutorProvider;

    private Provider<ScheduleSigsVerifier> scheduleSigsVerifierProvider;

    private Provider<ScheduleProcessing> scheduleProcessingProvider;

    private Provider<ScheduleCreateTransitionLogic> scheduleCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideScheduleCreateLogicProvider;

    private Provider<ScheduleSignTransitionLogic> scheduleSignTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideScheduleSignLogicProvider;

    private Provider<ScheduleDeleteTransitionLogic> scheduleDeleteTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideScheduleDeleteLogicProvider;

    /**
     * As with the dual state, the topics map arrives behind a Supplier and is looked up on each
     * call rather than at wiring time. Its keys are EntityNum and its values MerkleTopic.
     */
    private Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> provideWorkingTopicsProvider;

    private Provider<TopicStore> topicStoreProvider;

    private Provider<TopicCreateTransitionLogic> topicCreateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTopicCreateLogicProvider;

    private Provider<TopicUpdateTransitionLogic> topicUpdateTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTopicUpdateLogicProvider;

    private Provider<TopicDeleteTransitionLogic> topicDeleteTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTopicDeleteLogicProvider;

    private Provider<SubmitMessageTransitionLogic> submitMessageTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideSubmitMessageLogicProvider;

    private Provider<UtilPrngTransitionLogic> utilPrngTransitionLogicProvider;

    private Provider<List<TransitionLogic>> providePrngLogicProvider;

    /**
     * Keys are EvnoviaFunctionality values, each mapped to a List<TransitionLogic>. A functionality
     * with no key is a different case from one whose key maps to an empty list, and Map.get
     * returns null only for the first.
     */
    private Provider<Map<EvnoviaFunctionality, List<TransitionLogic>>> mapOfEvnoviaFunctionalityAndListOfTransitionLogicProvider;

    /**
     * The lookup is bound apart from the map provider above, so the map and the lookup can each be
     * obtained on their own.
     */
    private Provider<TransitionLogicLookup> transitionLogicLookupProvider;

    private Provider<TransitionRunner> transitionRunnerProvider;

    private Provider<RequestedTransition> requestedTransitionProvider;

    private Provider<NonPayerKeysScreen> nonPayerKeysScreenProvider;

    private Provider<FeeChargingPolicy> feeChargingPolicyProvider;

    private Provider<AwareNodeDiligenceScreen> awareNodeDiligenceScreenProvider;

    private Provider<TxnChargingPolicyAgent> txnChargingPolicyAgentProvider;

    private Provider<NetworkUtilization> networkUtilizationProvider;

    private Provider<HollowAccountFinalizationLogic> hollowAccountFinalizationLogicProvider;

    private Provider<TopLevelTransition> topLevelTransitionProvider;

    private Provider<TriggeredTransition> triggeredTransitionProvider;

    private Provider<TreasuryCloner> treasuryClonerProvider;

    private Provider<BackedSystemAccountsCreator> backedSystemAccountsCreatorProvider;

    private Provider<BlocklistAccountCreator> blocklistAccountCreatorProvider;
  }
}
