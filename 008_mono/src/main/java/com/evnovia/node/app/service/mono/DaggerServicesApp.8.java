package com.evnovia.node.app.service.mono;
import com.evnovia.node.app.service.mono.context.BasicTransactionContext;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.domain.security.HapiOpPermissions;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.contracts.execution.CreateEvmTxProcessor_Factory;
import com.evnovia.node.app.service.mono.contracts.execution.InHandleBlockMetaSource;
import com.evnovia.node.app.service.mono.contracts.execution.LivePricesSource;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;
import com.evnovia.node.app.service.mono.files.TieredEvnoviaFs;
import com.evnovia.node.app.service.mono.grpc.marshalling.ImpliedTransfersMarshal;
import com.evnovia.node.app.service.mono.keys.CharacteristicsFactory_Factory;
import com.evnovia.node.app.service.mono.keys.KeysModule_ProvideActivationHelperFactory;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.PureTransferSemanticChecks;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.accounts.SynthCreationCustomizer_Factory;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.ledger.properties.AccountProperty;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JKey;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.records.TransactionRecordService;
import com.evnovia.node.app.service.mono.records.TxnAwareRecordsHistorian;
import com.evnovia.node.app.service.mono.sigs.order.SigRequirements;
import com.evnovia.node.app.service.mono.state.DualStateAccessor_Factory;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.state.StateModule;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingTopicsFactory;
import com.evnovia.node.app.service.mono.state.expiry.ExpiringCreations;
import com.evnovia.node.app.service.mono.state.logic.NetworkCtxManager;
import com.evnovia.node.app.service.mono.state.logic.NonPayerKeysScreen_Factory;
import com.evnovia.node.app.service.mono.state.logic.RequestedTransition_Factory;
import com.evnovia.node.app.service.mono.state.logic.ScheduledTransactions;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;
import com.evnovia.node.app.service.mono.state.merkle.MerkleSpecialFiles;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.TopicStore_Factory;
import com.evnovia.node.app.service.mono.store.TypedTokenStore;
import com.evnovia.node.app.service.mono.store.contracts.CodeCache;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaMutableWorldState;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaWorldState;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;
import com.evnovia.node.app.service.mono.store.schedule.EvnoviaScheduleStore;
import com.evnovia.node.app.service.mono.store.schedule.ScheduleStore;
import com.evnovia.node.app.service.mono.throttling.TimedFunctionalityThrottling;
import com.evnovia.node.app.service.mono.txns.TransactionLastStep;
import com.evnovia.node.app.service.mono.txns.TransitionLogic;
import com.evnovia.node.app.service.mono.txns.TransitionLogicLookup_Factory;
import com.evnovia.node.app.service.mono.txns.TransitionRunner_Factory;
import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies;
import com.evnovia.node.app.service.mono.txns.consensus.ConsensusLogicModule_ProvideSubmitMessageLogicFactory;
import com.evnovia.node.app.service.mono.txns.consensus.ConsensusLogicModule_ProvideTopicCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.consensus.ConsensusLogicModule_ProvideTopicDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.consensus.ConsensusLogicModule_ProvideTopicUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.consensus.SubmitMessageTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.consensus.TopicCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.consensus.TopicDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.consensus.TopicUpdateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.ContractCallTransitionLogic;
import com.evnovia.node.app.service.mono.txns.contract.ContractCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.ContractDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.ContractLogicModule_ProvideContractCallLogicFactory;
import com.evnovia.node.app.service.mono.txns.contract.ContractLogicModule_ProvideContractCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.contract.ContractLogicModule_ProvideContractDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.contract.ContractLogicModule_ProvideContractUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.contract.helpers.DeletionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.ApproveAllowanceLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoApproveAllowanceTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoDeleteAllowanceTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoApproveAllowanceLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoDeleteAllowanceLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoTransferLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoLogicModule_ProvideCryptoUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoTransferTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.CryptoUpdateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.DeleteAllowanceLogic_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.validators.ApproveAllowanceChecks_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.validators.CryptoCreateChecks_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.validators.DeleteAllowanceChecks_Factory;
import com.evnovia.node.app.service.mono.txns.ethereum.EthereumLogicModule_ProvideEthereumTransactionLogicFactory;
import com.evnovia.node.app.service.mono.txns.ethereum.EthereumTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.network.FreezeTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.network.NetworkLogicModule_ProvideDualStateFactory;
import com.evnovia.node.app.service.mono.txns.network.NetworkLogicModule_ProvideFreezeLogicFactory;
import com.evnovia.node.app.service.mono.txns.network.NetworkLogicModule_ProvideUncheckedSubLogicFactory;
import com.evnovia.node.app.service.mono.txns.network.NetworkLogicModule_ProvideUnzipActionFactory;
import com.evnovia.node.app.service.mono.txns.network.UncheckedSubmitTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.network.UpgradeActions_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleExecutor_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleLogicModule_ProvideScheduleCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleLogicModule_ProvideScheduleDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleLogicModule_ProvideScheduleSignLogicFactory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleProcessing_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleSignTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleSigsVerifier_Factory;
import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpanMapAccessor;
import com.evnovia.node.app.service.mono.txns.span.SpanMapManager;
import com.evnovia.node.app.service.mono.txns.token.AssociateLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.BurnLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.DeleteLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.DissociateLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.FreezeLogic;
import com.evnovia.node.app.service.mono.txns.token.FreezeLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.GrantKycLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.MintLogic;
import com.evnovia.node.app.service.mono.txns.token.MintLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.PauseLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.RevokeKycLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenAssociateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenBurnTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenDissociateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenFreezeTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenFreezeTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenGrantKycTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenAssocLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenBurnLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenDissocLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenFreezeLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenGrantLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenMintLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenPauseLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenRevokeLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenUnfreezeLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenUnpauseLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenWipeLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenMintTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenPauseTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenRevokeKycTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenUnfreezeTransitionLogic;
import com.evnovia.node.app.service.mono.txns.token.TokenUnfreezeTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenUnpauseTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenWipeTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.UnfreezeLogic;
import com.evnovia.node.app.service.mono.txns.token.UnfreezeLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.UnpauseLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.WipeLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.process.DissociationFactory;
import com.evnovia.node.app.service.mono.txns.util.PrngLogic;
import com.evnovia.node.app.service.mono.txns.util.UtilLogicModule_ProvidePrngLogicFactory;
import com.evnovia.node.app.service.mono.txns.util.UtilPrngTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.validation.ContextOptionValidator;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;
import com.evnovia.node.app.service.mono.utils.accessors.AccessorFactory;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.EvnoviaFunctionality;
import com.swirlds.common.crypto.Cryptography;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.crypto.TransactionSignature;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Supplier;

import javax.inject.Provider;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;
import org.hyperledger.besu.evm.processor.MessageCallProcessor;

/**
 * Generated dependency-injection component for the services application.
 */
@DaggerGenerated
public final class DaggerServicesApp {

  /**
   * Holds one provider per binding. The initialize methods assign them in dependency order, since
   * each factory takes the providers it needs at the moment it is created.
   */
  private static final class ServicesAppImpl implements ServicesApp {
    private Provider<MutableStateChildren> provideWorkingStateProvider;

    private Provider<Supplier<MerkleNetworkContext>> provideWorkingNetworkCtxProvider;

    private Provider<NodeInfo> provideNodeInfoProvider;

    private Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;

    private Provider<SystemOpPolicies> systemOpPoliciesProvider;

    private Provider<Supplier<AccountStorageAdapter>> provideWorkingAccountsProvider;

    private Provider<ExpiringCreations> expiringCreationsProvider;

    private Provider<EntityIdSource> provideWorkingEntityIdSourceProvider;

    private Provider<BasicTransactionContext> basicTransactionContextProvider;

    private Provider<ContextOptionValidator> contextOptionValidatorProvider;

    private Provider<AccountStore> accountStoreProvider;

    private Provider<UsageLimits> usageLimitsProvider;

    private Provider<Supplier<ScheduledTransactions>> provideWorkingSchedulesProvider;

    private Provider<EvnoviaScheduleStore> evnoviaScheduleStoreProvider;

    private Provider<AliasManager> aliasManagerProvider;

    private Provider<TxnAwareRecordsHistorian> txnAwareRecordsHistorianProvider;

    private Provider<TransactionalLedger<AccountID, AccountProperty, EvnoviaAccount>> provideAccountsLedgerProvider;

    private Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;

    private Provider<SigImpactHistorian> sigImpactHistorianProvider;

    private Provider<EvnoviaLedger> provideEvnoviaLedgerProvider;

    private Provider<CodeCache> codeCacheProvider;

    private Provider<EvnoviaWorldState> evnoviaWorldStateProvider;

    private Provider<TransactionRecordService> transactionRecordServiceProvider;

    private Provider<Supplier<MerkleSpecialFiles>> provideWorkingSpecialFilesProvider;

    private Provider<TieredEvnoviaFs> tieredEvnoviaFsProvider;

    private Provider<LivePricesSource> livePricesSourceProvider;

    private Provider<GasCalculator> bindEvnoviaGasCalculatorV20Provider;

    private Provider<BiPredicate<JKey, TransactionSignature>> provideValidityTestProvider;

    private Provider<StateView> provideCurrentViewProvider;

    /**
     * Values in this map are providers, so a processor is built only when its entry is fetched.
     */
    private Provider<Map<String, Provider<MessageCallProcessor>>> mapOfStringAndProviderOfMessageCallProcessorProvider;

    private Provider<PrngLogic> prngLogicProvider;

    private Provider<Map<String, Provider<ContractCreationProcessor>>> mapOfStringAndProviderOfContractCreationProcessorProvider;

    private Provider<AccessorFactory> accessorFactoryProvider;

    private Provider<DissociationFactory> provideDissociationFactoryProvider;

    private Provider<PureTransferSemanticChecks> pureTransferSemanticChecksProvider;

    private Provider<InHandleBlockMetaSource> inHandleBlockMetaSourceProvider;

    private Provider<ContractCallTransitionLogic> contractCallTransitionLogicProvider;

    private Provider<ExpandHandleSpanMapAccessor> expandHandleSpanMapAccessorProvider;

    private Provider<ImpliedTransfersMarshal> provideImpliedTransfersMarshalProvider;

    private Provider<SpanMapManager> spanMapManagerProvider;

    private Provider<HapiOpPermissions> hapiOpPermissionsProvider;

    private Provider<TimedFunctionalityThrottling> provideTimedScheduleThrottlingProvider;

    private Provider<NetworkCtxManager> networkCtxManagerProvider;

    private Provider<SigRequirements> provideWorkingStateSigReqsProvider;

    /**
     * Each functionality maps to a list of transition logic rather than a single one. These list
     * providers are the values put into the functionality table.
     */
    private Provider<List<TransitionLogic>> provideSystemDeleteLogicProvider;

    private Provider<List<TransitionLogic>> provideSystemUndeleteLogicProvider;

    private Provider<List<TransitionLogic>> provideFileUpdateLogicProvider;

    private Provider<List<TransitionLogic>> provideFileCreateLogicProvider;

    private Provider<List<TransitionLogic>> provideFileDeleteLogicProvider;

    private Provider<List<TransitionLogic>> provideFileAppendLogicProvider;

    private Provider<TypedTokenStore> typedTokenStoreProvider;

    private Provider<List<TransitionLogic>> provideTokenCreateLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenUpdateLogicProvider;

    private Provider<List<TransitionLogic>> provideFeesUpdateLogicProvider;

    private Provider<FreezeLogic> freezeLogicProvider;

    private Provider<TokenFreezeTransitionLogic> tokenFreezeTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenFreezeLogicProvider;

    private Provider<UnfreezeLogic> unfreezeLogicProvider;

    private Provider<TokenUnfreezeTransitionLogic> tokenUnfreezeTransitionLogicProvider;

    private Provider<List<TransitionLogic>> provideTokenUnfreezeLogicProvider;

    private Provider<MintLogic> mintLogicProvider;

    // Wires the token, crypto, network, contract, schedule, consensus and util transition logic
    // and the functionality-to-logic lookup built from them.
    @SuppressWarnings("unchecked")
    private void initialize5(final Cryptography cryptography, final Hash initialHash,
        final Platform platform, final StateModule.ConsoleCreator consoleCreator,
        final NodeId selfId, final String staticAccountMemo, final InitTrigger initTrigger,
        final PropertySource bootstrapProps) {
      // Each create() call takes the providers passed to it at that moment. A field therefore has
      // to be assigned before any line that passes it; moving a line above the assignment it reads
      // would hand a null provider to the factory. Fields read here but not assigned in this
      // method, such as typedTokenStoreProvider and accountStoreProvider, have to be set before
      // this method runs. FreezeLogic is not scoped, so each get() builds a new instance. The
      // scoped transition logic on the next line asks for it only once.
      this.freezeLogicProvider = FreezeLogic_Factory.create(typedTokenStoreProvider, accountStoreProvider);
      // The double cast through the raw Provider type is needed because generic types are
      // invariant: a Provider<BasicTransactionContext> cannot be cast straight to
      // Provider<TransactionContext>. Erasure means nothing is checked here, and a mismatch would
      // only show up as a ClassCastException where the value is used. The same pattern is used
      // below for OptionValidator, EvnoviaFs, EntityCreator, RecordsHistorian, ScheduleStore,
      // EvnoviaMutableWorldState and TransactionLastStep. It is why this method suppresses
      // unchecked warnings.
      this.tokenFreezeTransitionLogicProvider = DoubleCheck.provider(TokenFreezeTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, freezeLogicProvider));
      this.provideTokenFreezeLogicProvider = TokenLogicModule_ProvideTokenFreezeLogicFactory.create(tokenFreezeTransitionLogicProvider);
      this.unfreezeLogicProvider = UnfreezeLogic_Factory.create(typedTokenStoreProvider, accountStoreProvider);
      this.tokenUnfreezeTransitionLogicProvider = DoubleCheck.provider(TokenUnfreezeTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, unfreezeLogicProvider));
      this.provideTokenUnfreezeLogicProvider = TokenLogicModule_ProvideTokenUnfreezeLogicFactory.create(tokenUnfreezeTransitionLogicProvider);
      // DoubleCheck makes the provider build its instance on the first get() and return that same
      // instance on every later get(), with locking so concurrent first calls still yield one
      // instance. Unlike freeze and unfreeze above, KYC grant logic is therefore a single shared
      // instance.
      this.grantKycLogicProvider = DoubleCheck.provider(GrantKycLogic_Factory.create(typedTokenStoreProvider, accountStoreProvider));
      this.tokenGrantKycTransitionLogicProvider = DoubleCheck.provider(TokenGrantKycTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, grantKycLogicProvider));
      this.provideTokenGrantLogicProvider = TokenLogicModule_ProvideTokenGrantLogicFactory.create(tokenGrantKycTransitionLogicProvider);
      this.revokeKycLogicProvider = DoubleCheck.provider(RevokeKycLogic_Factory.create(typedTokenStoreProvider, accountStoreProvider));
      this.tokenRevokeKycTransitionLogicProvider = DoubleCheck.provider(TokenRevokeKycTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, revokeKycLogicProvider));
      this.provideTokenRevokeLogicProvider = TokenLogicModule_ProvideTokenRevokeLogicFactory.create(tokenRevokeKycTransitionLogicProvider);
      // Token delete also takes the signature impact historian, which the freeze and KYC logic
      // above do not.
      this.deleteLogicProvider = DeleteLogic_Factory.create(accountStoreProvider, typedTokenStoreProvider, sigImpactHistorianProvider);
      this.tokenDeleteTransitionLogicProvider = DoubleCheck.provider(TokenDeleteTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, deleteLogicProvider));
      this.provideTokenDeleteLogicProvider = TokenLogicModule_ProvideTokenDeleteLogicFactory.create(tokenDeleteTransitionLogicProvider);
      // Mint reads usage limits and dynamic properties in addition to the token and account
      // stores.
      this.mintLogicProvider = DoubleCheck.provider(MintLogic_Factory.create(usageLimitsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, typedTokenStoreProvider, accountStoreProvider, globalDynamicPropertiesProvider));
      this.tokenMintTransitionLogicProvider = DoubleCheck.provider(TokenMintTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, mintLogicProvider));
      this.provideTokenMintLogicProvider = TokenLogicModule_ProvideTokenMintLogicFactory.create(tokenMintTransitionLogicProvider);
      this.burnLogicProvider = DoubleCheck.provider(BurnLogic_Factory.create((Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, typedTokenStoreProvider, accountStoreProvider, globalDynamicPropertiesProvider));
      this.tokenBurnTransitionLogicProvider = DoubleCheck.provider(TokenBurnTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, burnLogicProvider));
      this.provideTokenBurnLogicProvider = TokenLogicModule_ProvideTokenBurnLogicFactory.create(tokenBurnTransitionLogicProvider);
      this.wipeLogicProvider = DoubleCheck.provider(WipeLogic_Factory.create(typedTokenStoreProvider, accountStoreProvider, globalDynamicPropertiesProvider));
      this.tokenWipeTransitionLogicProvider = DoubleCheck.provider(TokenWipeTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, wipeLogicProvider));
      this.provideTokenWipeLogicProvider = TokenLogicModule_ProvideTokenWipeLogicFactory.create(tokenWipeTransitionLogicProvider);
      // Association also reads usage limits, as mint does.
      this.associateLogicProvider = DoubleCheck.provider(AssociateLogic_Factory.create(usageLimitsProvider, typedTokenStoreProvider, accountStoreProvider, globalDynamicPropertiesProvider));
      this.tokenAssociateTransitionLogicProvider = DoubleCheck.provider(TokenAssociateTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, associateLogicProvider));
      this.provideTokenAssocLogicProvider = TokenLogicModule_ProvideTokenAssocLogicFactory.create(tokenAssociateTransitionLogicProvider);
      // Dissociation builds its work through the dissociation factory passed in as the last
      // argument.
      this.dissociateLogicProvider = DoubleCheck.provider(DissociateLogic_Factory.create((Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, typedTokenStoreProvider, accountStoreProvider, provideDissociationFactoryProvider));
      this.tokenDissociateTransitionLogicProvider = DoubleCheck.provider(TokenDissociateTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, dissociateLogicProvider));
      this.provideTokenDissocLogicProvider = TokenLogicModule_ProvideTokenDissocLogicFactory.create(tokenDissociateTransitionLogicProvider);
      this.pauseLogicProvider = DoubleCheck.provider(PauseLogic_Factory.create(typedTokenStoreProvider));
      this.tokenPauseTransitionLogicProvider = DoubleCheck.provider(TokenPauseTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, pauseLogicProvider));
      this.provideTokenPauseLogicProvider = TokenLogicModule_ProvideTokenPauseLogicFactory.create(tokenPauseTransitionLogicProvider);
      this.unpauseLogicProvider = DoubleCheck.provider(UnpauseLogic_Factory.create(typedTokenStoreProvider));
      this.tokenUnpauseTransitionLogicProvider = DoubleCheck.provider(TokenUnpauseTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, unpauseLogicProvider));
      this.provideTokenUnpauseLogicProvider = TokenLogicModule_ProvideTokenUnpauseLogicFactory.create(tokenUnpauseTransitionLogicProvider);
      // These checks are scoped and used only by crypto create on the next line. They read the
      // working accounts, the node info and the alias manager.
      this.cryptoCreateChecksProvider = DoubleCheck.provider(CryptoCreateChecks_Factory.create(globalDynamicPropertiesProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, provideWorkingAccountsProvider, provideNodeInfoProvider, aliasManagerProvider));
      this.cryptoCreateTransitionLogicProvider = DoubleCheck.provider(CryptoCreateTransitionLogic_Factory.create(usageLimitsProvider, provideEvnoviaLedgerProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, aliasManagerProvider, cryptoCreateChecksProvider));
      this.provideCryptoCreateLogicProvider = CryptoLogicModule_ProvideCryptoCreateLogicFactory.create(cryptoCreateTransitionLogicProvider);
      this.cryptoUpdateTransitionLogicProvider = DoubleCheck.provider(CryptoUpdateTransitionLogic_Factory.create(provideEvnoviaLedgerProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider, provideWorkingAccountsProvider, provideNodeInfoProvider));
      this.provideCryptoUpdateLogicProvider = CryptoLogicModule_ProvideCryptoUpdateLogicFactory.create(cryptoUpdateTransitionLogicProvider);
      this.cryptoDeleteTransitionLogicProvider = DoubleCheck.provider(CryptoDeleteTransitionLogic_Factory.create(provideEvnoviaLedgerProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideCryptoDeleteLogicProvider = CryptoLogicModule_ProvideCryptoDeleteLogicFactory.create(cryptoDeleteTransitionLogicProvider);
      // Transfer logic also gets the implied transfers marshal, pure semantic checks and the span
      // map accessor, unlike the other crypto logic.
      this.cryptoTransferTransitionLogicProvider = DoubleCheck.provider(CryptoTransferTransitionLogic_Factory.create(provideEvnoviaLedgerProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider, provideImpliedTransfersMarshalProvider, pureTransferSemanticChecksProvider, expandHandleSpanMapAccessorProvider));
      this.provideCryptoTransferLogicProvider = CryptoLogicModule_ProvideCryptoTransferLogicFactory.create(cryptoTransferTransitionLogicProvider);
      this.approveAllowanceChecksProvider = DoubleCheck.provider(ApproveAllowanceChecks_Factory.create(globalDynamicPropertiesProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider));
      this.approveAllowanceLogicProvider = ApproveAllowanceLogic_Factory.create(accountStoreProvider, typedTokenStoreProvider, globalDynamicPropertiesProvider);
      // Neither the allowance transition logic nor the approve logic on the line above is scoped.
      // The checks they use are scoped and so shared.
      this.cryptoApproveAllowanceTransitionLogicProvider = CryptoApproveAllowanceTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider, approveAllowanceChecksProvider, approveAllowanceLogicProvider, provideCurrentViewProvider);
      this.provideCryptoApproveAllowanceLogicProvider = CryptoLogicModule_ProvideCryptoApproveAllowanceLogicFactory.create(cryptoApproveAllowanceTransitionLogicProvider);
      this.deleteAllowanceChecksProvider = DoubleCheck.provider(DeleteAllowanceChecks_Factory.create(globalDynamicPropertiesProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider));
      this.deleteAllowanceLogicProvider = DeleteAllowanceLogic_Factory.create(accountStoreProvider, typedTokenStoreProvider);
      // The argument order here differs from the approve allowance factory: the current view comes
      // before the delete logic. Keep it in the order this factory declares.
      this.cryptoDeleteAllowanceTransitionLogicProvider = CryptoDeleteAllowanceTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider, deleteAllowanceChecksProvider, provideCurrentViewProvider, deleteAllowanceLogicProvider);
      this.provideCryptoDeleteAllowanceLogicProvider = CryptoLogicModule_ProvideCryptoDeleteAllowanceLogicFactory.create(cryptoDeleteAllowanceTransitionLogicProvider);
      this.provideUnzipActionProvider = DoubleCheck.provider(NetworkLogicModule_ProvideUnzipActionFactory.create());
      this.dualStateAccessorProvider = DoubleCheck.provider(DualStateAccessor_Factory.create());
      this.provideDualStateProvider = DoubleCheck.provider(NetworkLogicModule_ProvideDualStateFactory.create(dualStateAccessorProvider));
      // The dual state reaches the upgrade actions through the scoped accessor on the two lines
      // above, so every holder of the dual state provider sees the same accessor.
      this.upgradeActionsProvider = DoubleCheck.provider(UpgradeActions_Factory.create(provideUnzipActionProvider, globalDynamicPropertiesProvider, provideDualStateProvider, provideWorkingSpecialFilesProvider, provideWorkingNetworkCtxProvider));
      // The freeze transition logic reads the same special files and network context suppliers as
      // the upgrade actions it wraps.
      this.freezeTransitionLogicProvider = DoubleCheck.provider(FreezeTransitionLogic_Factory.create(upgradeActionsProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideWorkingSpecialFilesProvider, provideWorkingNetworkCtxProvider));
      this.provideFreezeLogicProvider = NetworkLogicModule_ProvideFreezeLogicFactory.create(freezeTransitionLogicProvider);
      // Takes no dependencies.
      this.uncheckedSubmitTransitionLogicProvider = DoubleCheck.provider(UncheckedSubmitTransitionLogic_Factory.create());
      this.provideUncheckedSubLogicProvider = NetworkLogicModule_ProvideUncheckedSubLogicFactory.create(uncheckedSubmitTransitionLogicProvider);
      // Every contract create shares this one EVM transaction processor because it is scoped. The
      // world state provider is cast to the mutable world state type the processor asks for. The
      // two processor maps are keyed by String, and each value is a provider, so a processor
      // instance is obtained only when one is fetched from the map.
      this.createEvmTxProcessorProvider = DoubleCheck.provider(CreateEvmTxProcessor_Factory.create((Provider<EvnoviaMutableWorldState>) (Provider) evnoviaWorldStateProvider, livePricesSourceProvider, codeCacheProvider, globalDynamicPropertiesProvider, bindEvnoviaGasCalculatorV20Provider, mapOfStringAndProviderOfMessageCallProcessorProvider, mapOfStringAndProviderOfContractCreationProcessorProvider, aliasManagerProvider, inHandleBlockMetaSourceProvider));
      // Depends on the processor from the previous line, so the two lines cannot swap. The
      // expiring creations and records historian are passed under their interface types through
      // raw casts.
      this.contractCreateTransitionLogicProvider = DoubleCheck.provider(ContractCreateTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, evnoviaWorldStateProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, transactionRecordServiceProvider, createEvmTxProcessorProvider, globalDynamicPropertiesProvider, sigImpactHistorianProvider, syntheticTxnFactoryProvider, provideWorkingAccountsProvider, provideNodeInfoProvider, aliasManagerProvider));
      this.provideContractCreateLogicProvider = ContractLogicModule_ProvideContractCreateLogicFactory.create(contractCreateTransitionLogicProvider);
      // Deletion logic is not scoped. Its only user is the scoped contract delete logic on the
      // next line.
      this.deletionLogicProvider = DeletionLogic_Factory.create(provideEvnoviaLedgerProvider, aliasManagerProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, provideWorkingAccountsProvider);
      this.contractDeleteTransitionLogicProvider = DoubleCheck.provider(ContractDeleteTransitionLogic_Factory.create(deletionLogicProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideContractDeleteLogicProvider = ContractLogicModule_ProvideContractDeleteLogicFactory.create(contractDeleteTransitionLogicProvider);
      // contractCallTransitionLogicProvider is not assigned in this method. It must already be
      // set, because both this entry and the Ethereum logic read it.
      this.provideContractCallLogicProvider = ContractLogicModule_ProvideContractCallLogicFactory.create(contractCallTransitionLogicProvider);
      // This module method builds the update logic itself rather than wrapping a scoped factory,
      // so each get() on this provider runs it again. Through the scoped lookup that happens only
      // once.
      this.provideContractUpdateLogicProvider = ContractLogicModule_ProvideContractUpdateLogicFactory.create(provideEvnoviaLedgerProvider, aliasManagerProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideWorkingAccountsProvider, globalDynamicPropertiesProvider, provideNodeInfoProvider);
      this.synthCreationCustomizerProvider = DoubleCheck.provider(SynthCreationCustomizer_Factory.create(provideAccountsLedgerProvider));
      // The call and create transition logic passed here are scoped, so Ethereum transactions run
      // through the same instances used by the ContractCall and ContractCreate entries of the
      // lookup. The accounts ledger is the same one given to the synthetic creation customizer
      // just above.
      this.ethereumTransitionLogicProvider = DoubleCheck.provider(EthereumTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, syntheticTxnFactoryProvider, synthCreationCustomizerProvider, expandHandleSpanMapAccessorProvider, contractCallTransitionLogicProvider, contractCreateTransitionLogicProvider, transactionRecordServiceProvider, globalDynamicPropertiesProvider, aliasManagerProvider, provideAccountsLedgerProvider, spanMapManagerProvider));
      this.provideEthereumTransactionLogicProvider = EthereumLogicModule_ProvideEthereumTransactionLogicFactory.create(ethereumTransitionLogicProvider);
      // The file system provider is cast to the EvnoviaFs interface. The resulting factory is
      // shared by the activation helper and the schedule signature verifier.
      this.characteristicsFactoryProvider = DoubleCheck.provider(CharacteristicsFactory_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider));
      // Schedule create and schedule sign both receive this helper. The non-payer keys screen at
      // the end of this method receives it too.
      this.provideActivationHelperProvider = DoubleCheck.provider(KeysModule_ProvideActivationHelperFactory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, characteristicsFactoryProvider));
      this.scheduleExecutorProvider = DoubleCheck.provider(ScheduleExecutor_Factory.create(accessorFactoryProvider));
      // The characteristics factory passed here is the same scoped instance used by the activation
      // helper, so schedule signature checks and activation share it.
      this.scheduleSigsVerifierProvider = DoubleCheck.provider(ScheduleSigsVerifier_Factory.create(provideWorkingStateSigReqsProvider, characteristicsFactoryProvider));
      // Schedule create and schedule sign both receive this one scoped instance. It reads the
      // timed schedule throttling and the working schedules.
      this.scheduleProcessingProvider = DoubleCheck.provider(ScheduleProcessing_Factory.create(sigImpactHistorianProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, scheduleExecutorProvider, globalDynamicPropertiesProvider, scheduleSigsVerifierProvider, provideTimedScheduleThrottlingProvider, provideWorkingSchedulesProvider));
      this.scheduleCreateTransitionLogicProvider = DoubleCheck.provider(ScheduleCreateTransitionLogic_Factory.create(usageLimitsProvider, globalDynamicPropertiesProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideActivationHelperProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, scheduleExecutorProvider, sigImpactHistorianProvider, scheduleProcessingProvider));
      this.provideScheduleCreateLogicProvider = ScheduleLogicModule_ProvideScheduleCreateLogicFactory.create(scheduleCreateTransitionLogicProvider);
      this.scheduleSignTransitionLogicProvider = DoubleCheck.provider(ScheduleSignTransitionLogic_Factory.create(globalDynamicPropertiesProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideActivationHelperProvider, scheduleExecutorProvider, scheduleProcessingProvider));
      this.provideScheduleSignLogicProvider = ScheduleLogicModule_ProvideScheduleSignLogicFactory.create(scheduleSignTransitionLogicProvider);
      this.scheduleDeleteTransitionLogicProvider = DoubleCheck.provider(ScheduleDeleteTransitionLogic_Factory.create((Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sigImpactHistorianProvider));
      this.provideScheduleDeleteLogicProvider = ScheduleLogicModule_ProvideScheduleDeleteLogicFactory.create(scheduleDeleteTransitionLogicProvider);
      // The topics view is derived from the working state. Being scoped, one instance is shared by
      // the topic store and by the update, delete and submit logic below.
      this.provideWorkingTopicsProvider = DoubleCheck.provider(StateModule_ProvideWorkingTopicsFactory.create(provideWorkingStateProvider));
      // Topic creation goes through this store. Update, delete and submit instead read the working
      // topics directly.
      this.topicStoreProvider = DoubleCheck.provider(TopicStore_Factory.create(provideWorkingTopicsProvider, transactionRecordServiceProvider));
      // Uses the working entity id source to assign the new topic's id. The runner at the end of
      // this method receives the same source.
      this.topicCreateTransitionLogicProvider = DoubleCheck.provider(TopicCreateTransitionLogic_Factory.create(usageLimitsProvider, topicStoreProvider, provideWorkingEntityIdSourceProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider));
      this.provideTopicCreateLogicProvider = ConsensusLogicModule_ProvideTopicCreateLogicFactory.create(topicCreateTransitionLogicProvider);
      this.topicUpdateTransitionLogicProvider = DoubleCheck.provider(TopicUpdateTransitionLogic_Factory.create(provideWorkingAccountsProvider, provideWorkingTopicsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideEvnoviaLedgerProvider, sigImpactHistorianProvider));
      this.provideTopicUpdateLogicProvider = ConsensusLogicModule_ProvideTopicUpdateLogicFactory.create(topicUpdateTransitionLogicProvider);
      this.topicDeleteTransitionLogicProvider = DoubleCheck.provider(TopicDeleteTransitionLogic_Factory.create(provideWorkingTopicsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideTopicDeleteLogicProvider = ConsensusLogicModule_ProvideTopicDeleteLogicFactory.create(topicDeleteTransitionLogicProvider);
      this.submitMessageTransitionLogicProvider = DoubleCheck.provider(SubmitMessageTransitionLogic_Factory.create(provideWorkingTopicsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider));
      this.provideSubmitMessageLogicProvider = ConsensusLogicModule_ProvideSubmitMessageLogicFactory.create(submitMessageTransitionLogicProvider);
      // Prng transition logic reads the prng logic provider, which is not assigned in this method.
      this.utilPrngTransitionLogicProvider = DoubleCheck.provider(UtilPrngTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, prngLogicProvider));
      this.providePrngLogicProvider = UtilLogicModule_ProvidePrngLogicFactory.create(utilPrngTransitionLogicProvider);
      // Builds the table from each functionality to its list of transition logic. The 42 passed to
      // builder() is only a size hint, and it matches the 42 entries put here; keep it in step
      // when adding or removing a functionality. This factory is not scoped, so each get() builds
      // a new map by calling get() on every entry's provider. The raw Provider cast is needed
      // because the builder's result type does not match the declared field type under invariant
      // generics.
      this.mapOfEvnoviaFunctionalityAndListOfTransitionLogicProvider = (Provider) MapFactory.<EvnoviaFunctionality, List<TransitionLogic>>builder(42).put(EvnoviaFunctionality.SystemDelete, provideSystemDeleteLogicProvider).put(EvnoviaFunctionality.SystemUndelete, provideSystemUndeleteLogicProvider).put(EvnoviaFunctionality.FileUpdate, provideFileUpdateLogicProvider).put(EvnoviaFunctionality.FileCreate, provideFileCreateLogicProvider).put(EvnoviaFunctionality.FileDelete, provideFileDeleteLogicProvider).put(EvnoviaFunctionality.FileAppend, provideFileAppendLogicProvider).put(EvnoviaFunctionality.TokenCreate, provideTokenCreateLogicProvider).put(EvnoviaFunctionality.TokenUpdate, provideTokenUpdateLogicProvider).put(EvnoviaFunctionality.TokenFeeScheduleUpdate, provideFeesUpdateLogicProvider).put(EvnoviaFunctionality.TokenFreezeAccount, provideTokenFreezeLogicProvider).put(EvnoviaFunctionality.TokenUnfreezeAccount, provideTokenUnfreezeLogicProvider).put(EvnoviaFunctionality.TokenGrantKycToAccount, provideTokenGrantLogicProvider).put(EvnoviaFunctionality.TokenRevokeKycFromAccount, provideTokenRevokeLogicProvider).put(EvnoviaFunctionality.TokenDelete, provideTokenDeleteLogicProvider).put(EvnoviaFunctionality.TokenMint, provideTokenMintLogicProvider).put(EvnoviaFunctionality.TokenBurn, provideTokenBurnLogicProvider).put(EvnoviaFunctionality.TokenAccountWipe, provideTokenWipeLogicProvider).put(EvnoviaFunctionality.TokenAssociateToAccount, provideTokenAssocLogicProvider).put(EvnoviaFunctionality.TokenDissociateFromAccount, provideTokenDissocLogicProvider).put(EvnoviaFunctionality.TokenPause, provideTokenPauseLogicProvider).put(EvnoviaFunctionality.TokenUnpause, provideTokenUnpauseLogicProvider).put(EvnoviaFunctionality.CryptoCreate, provideCryptoCreateLogicProvider).put(EvnoviaFunctionality.CryptoUpdate, provideCryptoUpdateLogicProvider).put(EvnoviaFunctionality.CryptoDelete, provideCryptoDeleteLogicProvider).put(EvnoviaFunctionality.CryptoTransfer, provideCryptoTransferLogicProvider).put(EvnoviaFunctionality.CryptoApproveAllowance, provideCryptoApproveAllowanceLogicProvider).put(EvnoviaFunctionality.CryptoDeleteAllowance, provideCryptoDeleteAllowanceLogicProvider).put(EvnoviaFunctionality.Freeze, provideFreezeLogicProvider).put(EvnoviaFunctionality.UncheckedSubmit, provideUncheckedSubLogicProvider).put(EvnoviaFunctionality.ContractCreate, provideContractCreateLogicProvider).put(EvnoviaFunctionality.ContractDelete, provideContractDeleteLogicProvider).put(EvnoviaFunctionality.ContractCall, provideContractCallLogicProvider).put(EvnoviaFunctionality.ContractUpdate, provideContractUpdateLogicProvider).put(EvnoviaFunctionality.EthereumTransaction, provideEthereumTransactionLogicProvider).put(EvnoviaFunctionality.ScheduleCreate, provideScheduleCreateLogicProvider).put(EvnoviaFunctionality.ScheduleSign, provideScheduleSignLogicProvider).put(EvnoviaFunctionality.ScheduleDelete, provideScheduleDeleteLogicProvider).put(EvnoviaFunctionality.ConsensusCreateTopic, provideTopicCreateLogicProvider).put(EvnoviaFunctionality.ConsensusUpdateTopic, provideTopicUpdateLogicProvider).put(EvnoviaFunctionality.ConsensusDeleteTopic, provideTopicDeleteLogicProvider).put(EvnoviaFunctionality.ConsensusSubmitMessage, provideSubmitMessageLogicProvider).put(EvnoviaFunctionality.UtilPrng, providePrngLogicProvider).build();
      // Because the lookup is scoped, the table above is built once, the first time the lookup is
      // requested. The entry providers are called at that moment, so any entry whose provider is
      // unscoped still yields a single list for the life of this component.
      this.transitionLogicLookupProvider = DoubleCheck.provider(TransitionLogicLookup_Factory.create(mapOfEvnoviaFunctionalityAndListOfTransitionLogicProvider));
      // The runner combines the entity id source, the transaction context and the lookup. The
      // lookup must be assigned on the line above before this call.
      this.transitionRunnerProvider = DoubleCheck.provider(TransitionRunner_Factory.create(provideWorkingEntityIdSourceProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, transitionLogicLookupProvider));
      // The runner is passed as a TransactionLastStep through a raw cast. Requested transitions
      // also consult the system op policies, the network context manager and the HAPI op
      // permissions.
      this.requestedTransitionProvider = DoubleCheck.provider(RequestedTransition_Factory.create((Provider<TransactionLastStep>) (Provider) transitionRunnerProvider, systemOpPoliciesProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, networkCtxManagerProvider, hapiOpPermissionsProvider));
      // Uses the same activation helper as scheduling, together with the key validity test.
      this.nonPayerKeysScreenProvider = DoubleCheck.provider(NonPayerKeysScreen_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideActivationHelperProvider, provideValidityTestProvider));
    }
  }
}
